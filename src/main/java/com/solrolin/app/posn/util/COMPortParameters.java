/*
 * Holds serial-port settings as plain mutable ints. They start at 9600 baud, 8 data bits, 1 stop
 * bit, parity 0 and flow control 0. Callers either keep these defaults through the no-argument
 * constructor or supply all five at once, and can change any one later through its setter.
 */
package com.solrolin.app.posn.util;

/**
 * Parameters for COM port. Used to set to all printers using serial port.
 */
public class COMPortParameters {
	
	private int baudRates = 9600;
	private int dataBits = 8;
	private int stopBits = 1;
	private int paritySchema = 0;
	private int flowControl = 0;    //set to NONE by default, reserved function

	public int getBaudRates() {
		return baudRates;
	}

	public void setBaudRates(int baudRates) {
		this.baudRates = baudRates;
	}

	public COMPortParameters() {
	}

	/**
	 * Stores all five values as given with no range checks, so zero or negative ints are kept
	 * unchanged.
	 */
	public COMPortParameters(int baudRate, int dataBits, int stopBits, int paritySchema, int flowControl) {
		this.baudRates = baudRate;
		this.dataBits = dataBits;
		this.stopBits = stopBits;
		this.paritySchema = paritySchema;
		this.flowControl = flowControl;

	}
	
	public int getDataBits() {
		return dataBits;
	}

	public void setDataBits(int dataBits) {
		this.dataBits = dataBits;
	}

	public int getFlowControl() {
		return flowControl;
	}

	public void setFlowControl(int flowControl) {
		this.flowControl = flowControl;
	}

	public int getParitySchema() {
		return paritySchema;
	}

	public void setParitySchema(int paritySchema) {
		this.paritySchema = paritySchema;
	}

	public int getStopBits() {
		return stopBits;
	}

	public void setStopBits(int stopBits) {
		this.stopBits = stopBits;
	}


}
