// Stand-in for the Java Communications API (javax.comm serial ports): no serial port exists here.
package javax.comm;

import java.util.EventListener;

/**
 * Receives the events of a serial port.
 */
public interface SerialPortEventListener extends EventListener {

    /**
     * Unlike javax.comm, declares throws Exception.
     */
    void serialEvent(SerialPortEvent event) throws Exception;
}
