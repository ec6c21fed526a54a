// Stand-in for the Java Communications API (javax.comm serial ports): no serial port exists here.
package javax.comm;

import java.util.Collections;
import java.util.Enumeration;

/**
 * Names a communications port. This stand-in knows no ports: {@link #getPortIdentifier(String)}
 * throws {@link NoSuchPortException} and {@link #getPortIdentifiers()} is empty.
 */
public class CommPortIdentifier {

    public static final int PORT_SERIAL = 1;
    public static final int PORT_PARALLEL = 2;

    private final String name;
    private final int portType;

    protected CommPortIdentifier(String name, int portType) {
        this.name = name;
        this.portType = portType;
    }

    public static CommPortIdentifier getPortIdentifier(String portName) throws NoSuchPortException {
        throw new NoSuchPortException(portName);
    }

    public static Enumeration getPortIdentifiers() {
        return Collections.enumeration(Collections.emptyList());
    }

    public String getName() {
        return name;
    }

    public int getPortType() {
        return portType;
    }

    public String getCurrentOwner() {
        return null;
    }

    public boolean isCurrentlyOwned() {
        return false;
    }

    /**
     * Always throws here, even for an unowned port; javax.comm opens the port and throws only when
     * another application owns it.
     */
    public CommPort open(String appName, int timeout) throws PortInUseException {
        throw new PortInUseException(name);
    }
}
