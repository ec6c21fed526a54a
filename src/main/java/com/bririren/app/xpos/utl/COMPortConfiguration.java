package com.bririren.app.xpos.utl;

/**
 *
 * To configure the parameters of a COM port.
 */

public interface COMPortConfiguration {
    /**
     * Setters only; they take effect on a port only if called before it is opened.
     */
    public void setBaudRate(int baudRate);
    public void setDataBits(int dataBits);
    public void setStopBits(int stopBits);
    public void setParitySchema(int paritySchema);
    public void setFlowControl(int flowControl);
    /**
     * Milliseconds to wait after data arrives before the input is read.
     */
    public void setDelayTimeForDataReady(int mSeconds);
}
