/*
 * Checks the relation queries against the shipped data: all of a company's relations, those where
 * it is source, and a network that grows ring by ring. Each company is looked up by name through a
 * new CompanyDAO, so companies.csv must be in the working directory. The last test runs the
 * program in another JVM in a directory with no relations.csv.
 */
package bll;

import be.Company;
import be.Relation;

import dal.CompanyDAO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

public class RelationalLogicTest {

    private final RelationalLogic logic;

    public RelationalLogicTest() throws Inn2PowerException {
        logic = new RelationalLogic();
    }

    // Taken from a separate CompanyDAO, as the start does; the shipped data and seed are fixed.
    private Company company(String name) throws IOException {
        // orElseThrow fails the test at once if the name is not in companies.csv, instead of
        // passing null on.
        return new CompanyDAO().getAllCompanies().stream()
                .filter(c -> c.getName().equals(name)).findFirst().orElseThrow();
    }

    @Test
    public void relationsForCompanyHoldBothDirections() throws IOException {
        Company company = company("Offshore Cables");
        List<Relation> relations = logic.getRelationsForCompany(company);
        assertTrue(relations.stream().allMatch(r -> r.getSource().equals(company) || r.getTarget().equals(company)));
        assertTrue(relations.stream().anyMatch(r -> r.getSource().equals(company)));
        // The data must hold at least one relation where this company is source and one where it
        // is target.
        assertTrue(relations.stream().anyMatch(r -> r.getTarget().equals(company)));
    }

    @Test
    public void targetedRelationsLeaveOutThoseWhereCompanyIsOnlyTarget() throws IOException {
        Company company = company("Offshore Cables");
        List<Relation> targeted = logic.getTargetedRelationsFrom(company);
        assertFalse(targeted.isEmpty());
        assertTrue(targeted.stream().allMatch(r -> r.getSource().equals(company)));
        // Strictly smaller means the company is target in at least one relation, and the targeted
        // list must leave that relation out.
        assertTrue(targeted.size() < logic.getRelationsForCompany(company).size());
    }

    @Test
    public void networkGrowsByOneRingPerDepth() throws IOException {
        Company company = company("Nordic Wind");
        List<Relation> own = logic.getRelationsForCompany(company);
        assertTrue(logic.getRelationalNetwork(company, 0).isEmpty());
        // assertEquals on lists also requires the same order as the company's own relations.
        assertEquals(own, logic.getRelationalNetwork(company, 1));
        List<Relation> network = logic.getRelationalNetwork(company, 2);
        for (Relation relation : own) {
            // The neighbour is whichever end is not the start company, and depth 2 must hold all
            // of that neighbour's relations.
            Company other = relation.getSource().equals(company) ? relation.getTarget() : relation.getSource();
            assertTrue(network.containsAll(logic.getRelationsForCompany(other)));
        }
    }

    @Test
    public void startStopsWithTheReadErrorWhenRelationsFileIsMissing(@TempDir Path dir) throws Exception {
        Files.copy(Path.of("companies.csv"), dir.resolve("companies.csv"));
        // Only companies.csv is copied into the temp directory, so relations.csv is missing there;
        // stderr is merged into stdout so the exception text can be captured.
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", Path.of("target/classes").toAbsolutePath().toString(),
                "ui.Main", "Nordic Wind", "2").directory(dir.toFile()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the child cannot block on a full output
        // pipe.
        String output = new String(start.getInputStream().readAllBytes());
        assertNotEquals(0, start.waitFor());
        assertTrue(output.contains("Inn2PowerException: Could not read the data files: relations.csv"), output);
    }
}
