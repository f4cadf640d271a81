package dal;

import be.Company;
import be.Relation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RelationDAO  {

    private final String DATA = "relations.csv";

    private List<Relation> allRelations;
    private List<String> relationTypes = new ArrayList<>();
    private Random rnd;
    private CompanyDAO companyDAO = new CompanyDAO();

    public RelationDAO() throws IOException {
        //Make random only return deterministic values
        rnd = new Random(666);

        allRelations = new ArrayList<>();
        // The file is read relative to the working directory; a missing file makes the constructor
        // throw IOException.
        try(BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(DATA))))){
            String line = br.readLine();
            while (line!=null) {
                try {
                    //Currently no feedback to the user
                    allRelations.add(mapToItem(line));
                } catch (IllegalArgumentException ex) {
                    //Ill-formatted lines are skipped.
                }
                line = br.readLine();

            }
        }
    }

    private Relation mapToItem(String line) {
        //Easy split to get the data needed.
        String[] p = line.split(",");

        //Make sure the line has exactly 4 fields,
        //otherwise the line is ill formatted, and this is an error.
        if (p.length != 4)
            throw new IllegalArgumentException("Line not correctly formatted: " + line);

        // Every line, including any header, goes through mapToItem; only lines without exactly
        // four comma fields are dropped.
        String type = p[2];
        String strength = p[3];
        // Fields 0 and 1 are ignored; both ends are drawn at random from the company list, which
        // must hold at least two companies or the redraw loop never ends.
        int id = rnd.nextInt(companyDAO.getAllCompanies().size());
        int id2 = rnd.nextInt(companyDAO.getAllCompanies().size());
        // Redraw until the two ends differ, so no relation links a company to itself.
        while (id2 == id)
            id2 = rnd.nextInt(companyDAO.getAllCompanies().size());

        //Add the relation type to distinct list
        if (!relationTypes.contains(type))
            relationTypes.add(type);


        return new Relation(companyDAO.getAllCompanies().get(id), companyDAO.getAllCompanies().get(id2), type, strength);
    }

    /**
     * Retrieve a list of all relations
     * @return
     */
    public List<Relation> getAllRelations() {
        return allRelations;
    }





}
