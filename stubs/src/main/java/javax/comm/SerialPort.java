// Stand-in for the Java Communications API (javax.comm serial ports): no serial port exists here.
package javax.comm;

import java.util.TooManyListenersException;

/**
 * An open RS-232 port.
 */
public abstract class SerialPort extends CommPort {

    public static final int DATABITS_5 = 5;
    public static final int DATABITS_6 = 6;
    public static final int DATABITS_7 = 7;
    public static final int DATABITS_8 = 8;
    public static final int STOPBITS_1 = 1;
    public static final int STOPBITS_2 = 2;
    public static final int STOPBITS_1_5 = 3;
    public static final int PARITY_NONE = 0;
    public static final int PARITY_ODD = 1;
    public static final int PARITY_EVEN = 2;
    public static final int PARITY_MARK = 3;
    public static final int PARITY_SPACE = 4;
    public static final int FLOWCONTROL_NONE = 0;
    public static final int FLOWCONTROL_RTSCTS_IN = 1;
    public static final int FLOWCONTROL_RTSCTS_OUT = 2;
    public static final int FLOWCONTROL_XONXOFF_IN = 4;
    public static final int FLOWCONTROL_XONXOFF_OUT = 8;

    /**
     * Unlike the SerialPort of the Java Communications API, this stub declares no getters such as
     * getBaudRate and no line-control methods such as setDTR or setRTS.
     */
    public abstract void setSerialPortParams(int baudRate, int dataBits, int stopBits, int parity) throws UnsupportedCommOperationException;

    public abstract void setFlowControlMode(int flowControl) throws UnsupportedCommOperationException;

    public abstract void addEventListener(SerialPortEventListener listener) throws TooManyListenersException;

    public abstract void removeEventListener();

    public abstract void notifyOnDataAvailable(boolean enable);

    public abstract void notifyOnOutputEmpty(boolean enable);
}
