/*
 * Answers company network queries over a relation list loaded once in the constructor, so every
 * query scans that cached list instead of rereading data. The network search expands breadth-first
 * from one company, while the other queries filter by a company as either endpoint or only as
 * source.
 */
package bll;

import be.Company;
import be.Relation;

import dal.RelationDAO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RelationalLogic {

    private RelationDAO relationalDAO;
    private List<Relation> allRelations;

    public RelationalLogic() throws Inn2PowerException {
        try {
            relationalDAO = new RelationDAO();
            // If reading fails, the logic is not built and the read error is passed on.
            allRelations = relationalDAO.getAllRelations();
        }catch (IOException ex){
            // Only the message text survives; the original exception is not attached as a cause.
            throw new Inn2PowerException("Could not read the data files: " + ex.getMessage());
        }
    }

    /**
     * Creates a network by taking in a source company and searching up to "depth"
     * cycles of networks to do so.
     * @param sourceCompany
     * @param depth
     * @return
     */
    public List<Relation> getRelationalNetwork(Company sourceCompany, int depth){
        List<Relation> result = new ArrayList<>();
        List<Company> visited = new ArrayList<>();
        List<Company> border = new ArrayList<>();
        visited.add(sourceCompany);
        border.add(sourceCompany);
        // Each pass expands one hop, and the loop also stops early once a pass finds no new
        // company. Depth 0 returns an empty list, depth 1 gives every relation touching the
        // source, and depth 2 adds the relations of its direct partners.
        for (int k = 0; k < depth && border.size() > 0; k++) {
            List<Company> newBorder = new ArrayList<>();
            for (Company current : border) {
                for (Relation edge : allRelations) {
                    if (edge.getSource().equals(current) || edge.getTarget().equals(current)) {
                        // A relation between two reached companies is met from both ends, so this
                        // keeps it once.
                        if (!result.contains(edge))
                            result.add(edge);
                        Company other = edge.getSource().equals(current) ? edge.getTarget() : edge.getSource();
                        // Marking a company visited when it is found stops it from entering the
                        // next border twice.
                        if (!visited.contains(other)) {
                            newBorder.add(other);
                            visited.add(other);
                        }
                    }
                }
            }
            border = newBorder;
        }
        return result;
    }

    /**
     * Grabs all relations for a company.
     * @param company
     * @return
     */
    public List<Relation> getRelationsForCompany(Company company){
        List<Relation> relations = new ArrayList<>();
        for (Relation relation : allRelations) {
            if (relation.getSource().equals(company) || relation.getTarget().equals(company)) {
                relations.add(relation);
            }
        }
        return relations;
    }

    public List<Relation> getTargetedRelationsFrom(Company company){
        List<Relation> relations = new ArrayList<>();
        allRelations.stream().filter(relation -> relation.getSource().equals(company))
                .forEach(relation -> relations.add(relation));
        return relations;
    }
}
