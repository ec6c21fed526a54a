// Stand-in for the Java Communications API (javax.comm serial ports): no serial port exists here.
package javax.comm;

public class UnsupportedCommOperationException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportedCommOperationException() {
    }

    public UnsupportedCommOperationException(String message) {
        super(message);
    }
}
