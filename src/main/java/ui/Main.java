package ui;

import be.Company;
import bll.Inn2PowerException;
import bll.RelationalLogic;

import dal.CompanyDAO;

import java.io.IOException;

public class Main {

    /**
     * Prints the relations of the company named in args[0], and its network up to depth args[1].
     * @param args
     * @throws IOException
     * @throws Inn2PowerException
     */
    public static void main(String[] args) throws IOException, Inn2PowerException {
        RelationalLogic logic = new RelationalLogic();
        // Needs at least two arguments, and args[1] must parse as an int, or the program stops
        // here.
        int depth = Integer.parseInt(args[1]);
        Company company = null;
        // If several companies share the name, the last one wins; if none matches, company stays
        // null.
        for (Company c : new CompanyDAO().getAllCompanies()) {
            if (c.getName().equals(args[0]))
                company = c;
        }
        System.out.println("Relations for " + args[0] + ": " + logic.getRelationsForCompany(company));
        System.out.println("Targeted relations from " + args[0] + ": " + logic.getTargetedRelationsFrom(company));
        System.out.println("Network to depth " + depth + ": " + logic.getRelationalNetwork(company, depth));
    }
}
