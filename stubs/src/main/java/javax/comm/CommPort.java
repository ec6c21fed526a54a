// Stand-in for the Java Communications API (javax.comm serial ports): no serial port exists here.
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An open communications port.
 */
public abstract class CommPort {

    protected String name;

    public String getName() {
        return name;
    }

    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream() throws IOException;

    /**
     * Empty here; javax.comm's close also releases port ownership.
     */
    public void close() {
    }
}
