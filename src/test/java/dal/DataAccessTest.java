/*
 * Tests company CSV parsing with a bad line, a serialize and read-back round trip, and loading
 * relations from relations.csv.
 */
package dal;

import be.Company;
import be.Relation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

public class DataAccessTest {

    @Test
    public void readsCompaniesFromCsvSkippingIllFormattedLines(@TempDir Path dir) throws IOException {
        Path csv = dir.resolve("c.csv");
        // The middle line has a non-numeric id, so only Alpha and Beta should remain; the lists
        // are compared by id and name.
        Files.writeString(csv, "1,Alpha\nx,Broken\n2,Beta\n");
        List<Company> companies = new CompanyDAO().readCompaniesFromCSV(csv.toFile());
        assertEquals(List.of(new Company(1, "Alpha"), new Company(2, "Beta")), companies);
    }

    @Test
    public void savesCompaniesToSerAndReadsThemBack() throws IOException {
        CompanyDAO dao = new CompanyDAO();
        // writeCompaniesToSer always writes companies.ser in the working directory, so the test
        // reads that path and deletes it even if the assertion fails.
        File ser = new File("companies.ser");
        try {
            dao.writeCompaniesToSer(dao.getAllCompanies());
            assertEquals(dao.getAllCompanies(), dao.readCompaniesFromSer(ser));
        } finally {
            ser.delete();
        }
    }

    @Test
    public void loadsOneRelationPerWellFormedLineBetweenTwoCompanies() throws IOException {
        long lines = Files.readAllLines(Path.of("relations.csv")).stream()
                .filter(line -> line.split(",").length == 4).count();
        List<Relation> relations = new RelationDAO().getAllRelations();
        assertEquals(lines, relations.size());
        for (Relation relation : relations)
            assertNotEquals(relation.getSource(), relation.getTarget());
    }
}
