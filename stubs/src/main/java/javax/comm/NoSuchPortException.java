// Stand-in for the Java Communications API (javax.comm serial ports): no serial port exists here.
package javax.comm;

public class NoSuchPortException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoSuchPortException() {
    }

    public NoSuchPortException(String message) {
        super(message);
    }
}
