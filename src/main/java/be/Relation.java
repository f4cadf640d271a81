/*
 * Holds one typed link from a source company to a target company, with a strength label, and
 * prints it as an arrow between the two company names.
 */
package be;

public class Relation {

    private Company source;
    private Company target;
    private String type;
    private String strength;

    public Relation(Company source, Company target, String type, String strength) {
        this.source = source;
        this.target = target;
        this.type = type;
        this.strength = strength;
    }

    public Company getSource() {
        return source;
    }

    public Company getTarget() {
        return target;
    }

    @Override
    public String toString() {
        // For type "supplies" and strength "high", this prints "A -supplies (high)-> B", using
        // each company's name.
        return source + " -" + type + " (" + strength + ")-> " + target;
    }
}
