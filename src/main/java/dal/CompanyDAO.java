/*
 * Reads companies from a comma-separated file of id,name lines and caches the list when the object
 * is constructed. It can also write a company list to a fixed serialized file and read such a file
 * back. The constructor reads companies.csv from the working directory, so construction fails with
 * an IOException if that file is missing. Writes always go to companies.ser, but reads take any
 * file, so a round trip must pass that path.
 */
package dal;

import be.Company;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CompanyDAO implements ICompanyDAO {

    private final String DATA = "companies.csv";
    private final String SER = "companies.ser";

    private List<Company> allCompanies;

    public CompanyDAO() throws IOException {
        // Read once, relative to the working directory like relations.csv.
        allCompanies = readCompaniesFromCSV(new File(DATA));
    }

    @Override
    public List<Company> readCompaniesFromCSV(File file) throws IOException {
        List<Company> companies = new ArrayList<>();
        try(BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)))){
            String line = br.readLine();
            while (line!=null) {
                // The line is split on every comma, so a name that contains a comma gives more
                // than two parts and the line is dropped; a blank line gives one part and is
                // dropped too.
                String[] p = line.split(",");
                try {
                    // A line such as "x,Broken" throws when its id is parsed, and reading goes on
                    // with the next line.
                    if (p.length == 2)
                        companies.add(new Company(Integer.parseInt(p[0]), p[1]));
                } catch (NumberFormatException ex) {
                    //Ill-formatted lines are skipped.
                }
                line = br.readLine();
            }
        }
        return companies;
    }

    @Override
    public List<Company> readCompaniesFromSer(File file) throws IOException {
        try(ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))){
            return (List<Company>) in.readObject();
        } catch (ClassNotFoundException ex) {
            // A missing class during reading is wrapped, so callers only have to handle
            // IOException.
            throw new IOException(ex);
        }
    }

    @Override
    public void writeCompaniesToSer(List<Company> companies) throws IOException {
        try(ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(SER))){
            // Written as an ArrayList, since the given list need not be serializable.
            out.writeObject(new ArrayList<>(companies));
        }
    }

    /**
     * Retrieve the companies read at construction
     * @return
     */
    public List<Company> getAllCompanies() {
        return allCompanies;
    }
}
