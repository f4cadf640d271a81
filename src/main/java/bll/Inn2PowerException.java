/*
 * Checked, message-only exception; the logic layer reports unreadable data files with it.
 */
package bll;

public class Inn2PowerException extends Exception {

    public Inn2PowerException(String message) {
        super(message);

    }
}
