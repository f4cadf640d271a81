package bll;

import be.Company;
import be.Relation;

import dal.CompanyDAO;

import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

public class RelationalLogicTest {

    private final RelationalLogic logic = new RelationalLogic();

    // Taken from a separate CompanyDAO, as the start does; the shipped data and seed are fixed.
    private Company company(String name) throws IOException {
        return new CompanyDAO().getAllCompanies().stream()
                .filter(c -> c.getName().equals(name)).findFirst().orElseThrow();
    }

    @Test
    public void relationsForCompanyHoldBothDirections() throws IOException {
        Company company = company("Offshore Cables");
        List<Relation> relations = logic.getRelationsForCompany(company);
        assertTrue(relations.stream().allMatch(r -> r.getSource().equals(company) || r.getTarget().equals(company)));
        assertTrue(relations.stream().anyMatch(r -> r.getSource().equals(company)));
        assertTrue(relations.stream().anyMatch(r -> r.getTarget().equals(company)));
    }

    @Test
    public void targetedRelationsLeaveOutThoseWhereCompanyIsOnlyTarget() throws IOException {
        Company company = company("Offshore Cables");
        List<Relation> targeted = logic.getTargetedRelationsFrom(company);
        assertFalse(targeted.isEmpty());
        assertTrue(targeted.stream().allMatch(r -> r.getSource().equals(company)));
        assertTrue(targeted.size() < logic.getRelationsForCompany(company).size());
    }

    @Test
    public void networkGrowsByOneRingPerDepth() throws IOException {
        Company company = company("Nordic Wind");
        List<Relation> own = logic.getRelationsForCompany(company);
        assertTrue(logic.getRelationalNetwork(company, 0).isEmpty());
        assertEquals(own, logic.getRelationalNetwork(company, 1));
        List<Relation> network = logic.getRelationalNetwork(company, 2);
        for (Relation relation : own) {
            Company other = relation.getSource().equals(company) ? relation.getTarget() : relation.getSource();
            assertTrue(network.containsAll(logic.getRelationsForCompany(other)));
        }
    }
}
