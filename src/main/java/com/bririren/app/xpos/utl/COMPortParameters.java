/*
 * Holds one set of serial-port settings as plain ints, filled through the five-argument
 * constructor or one setter at a time, with no checks on any value; an object made with the
 * no-argument constructor keeps the field defaults of 9600 baud, 8 data bits and 1 stop bit.
 */
package com.bririren.app.xpos.utl;

/**
 *
 * Holds the parameters of a COM port.
 */

public class COMPortParameters {
    
    public COMPortParameters() {}
    
    /**
     * The arguments run baud, data bits, stop bits, parity, flow control, while BarCodeScanner's
     * constructor takes parity before stop bits, so stop bits and parity trade places when values
     * pass between the two.
     */
    public COMPortParameters(int baudRate, int dataBits, int stopBits, int paritySchema, int flowControl) {
        this.baudRates = baudRate;
        this.dataBits = dataBits;
        this.stopBits = stopBits;
        this.paritySchema = paritySchema;
        this.flowControl = flowControl;
    }
    
    
    /**
     * @return the baudRates
     */
    public int getBaudRates() {
        return baudRates;
    }

    /**
     * @param baudRates
     */
    public void setBaudRates(int baudRates) {
        this.baudRates = baudRates;
    }

    /**
     * @return the dataBits
     */
    public int getDataBits() {
        return dataBits;
    }

    /**
     * @param dataBits
     */
    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }
    
    /**
     * @return the flowControl
     */
    public int getFlowControl() {
        return flowControl;
    }

    /**
     * @param flowControl
     */
    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }
    
    /**
     * @return the paritySchema
     */
    public int getParitySchema() {
        return paritySchema;
    }

    /**
     * @param paritySchema
     */
    public void setParitySchema(int paritySchema) {
        this.paritySchema = paritySchema;
    }
    
    /**
     * @return the stopBits
     */
    public int getStopBits() {
        return stopBits;
    }

    /**
     * @param stopBits
     */
    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }
    
    
    /**
     * Field initializers run before any constructor body, so the five-argument constructor
     * overwrites these defaults even though they are written below it.
     */
    private int baudRates = 9600;
    private int dataBits = 8;
    private int stopBits = 1;    
    private int paritySchema = 0;
    private int flowControl = 0;
    
}
