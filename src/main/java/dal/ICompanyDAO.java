/*
 * Declares company storage: reading companies from CSV or serialized files, and writing a company
 * list serialized.
 */
package dal;

import be.Company;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface ICompanyDAO {

    List<Company> readCompaniesFromCSV(File file) throws IOException;

    List<Company> readCompaniesFromSer(File file) throws IOException;

    void writeCompaniesToSer(List<Company> companies) throws IOException;
}
