package bll;

public class Inn2PowerException extends Exception {

    public Inn2PowerException(String exception) {
        // The message is passed unchanged as the exception detail.
        super(exception);

    }
}
