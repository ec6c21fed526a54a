// Stand-in for the Java Communications API (javax.comm serial ports): no serial port exists here.
package javax.comm;

public class PortInUseException extends Exception {

    private static final long serialVersionUID = 1L;

    public PortInUseException() {
    }

    public PortInUseException(String message) {
        super(message);
    }
}
