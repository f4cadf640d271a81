package be;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable so that lists of companies can be written to and read back from companies.ser.
 */
public class Company implements Serializable {

    private int id;
    private String name;

    public Company(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Companies are equal by value, so a company read again from file equals the one already loaded.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Company))
            return false;
        Company other = (Company) o;
        return id == other.id && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal companies always get the same
        // hash.
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        return name;
    }
}
