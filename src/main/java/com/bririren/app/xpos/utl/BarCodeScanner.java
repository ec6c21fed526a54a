package com.bririren.app.xpos.utl;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;
import javax.comm.SerialPortEvent;
import javax.comm.SerialPortEventListener;

/**
 *
 * Reads barcodes from a scanner on a serial port and passes them to the last registered listener.
 */

public class BarCodeScanner implements Runnable, SerialPortEventListener, COMPortConfiguration {
    /**
     * The eight rates below are the only ones lauch() accepts; they are mutable statics, so
     * changing one changes that check for every instance.
     */
    public static int BAUD_RATE_1200   = 1200;
    public static int BAUD_RATE_2400  = 2400;
    public static int BAUD_RATE_4800  = 4800;
    public static int BAUD_RATE_9600  = 9600;
    public static int BAUD_RATE_19200 = 19200;
    public static int BAUD_RATE_38400 = 38400;
    public static int BAUD_RATE_57600 = 57600;
    public static int BAUD_RATE_115200 = 115200;
    
    public static int TIMEOUT_OPEN_SERIAL_PORT = 2000;
    
    public static String APPLICATION_NAME_COMM = "EPBrowser POS client - BarCodeScanner";
    public static int COM_BUFFER_SIZE = 64;
    public static String DEFAULT_COM_PORT_NAME = "COM1";
    
    static CommPortIdentifier portIdentifier = null;

    private InputStream inputStream = null;
    private SerialPort serialPort = null;
    private Thread readThread = null;
    private String barcodeString;
    private String comPortName = DEFAULT_COM_PORT_NAME;
    
    private List barcodeScannerListenerList = null;
        
    /*
     * <dateBits>: The number of data bits in each character, valid values are DATABITS_5, DATABITS_6, DATABITS_7, DATABITS_8.
     * <Parity>: The type of parity used. Valid values are PARITY_NONE, PARITY_ODD, PARITY_EVEN, PARITY_MARK and PARITY_SPACE.
     * <stopBits>: The number of stop bits used. Valid values are STOPBITS_1, STOPBITS_1_5, STOPBITS_2.
     */
    public BarCodeScanner() {
    }
    
    /*
     * constructor
     */
    public BarCodeScanner(String comPortName, int baudRate, int dataBits, int paritySchema, int stopBits) {
        setComPortName(comPortName);
        setBaudRate(baudRate);
        setDataBits(dataBits);
        setParitySchema(paritySchema);
        setStopBits(stopBits);
    }
    
    /**
     * To register to a BarCodeScanner listener
     */
    public void registerBarCodeScannerListener(BarCodeScannerListener listener){
        if (barcodeScannerListenerList == null) {
            barcodeScannerListenerList = new ArrayList();
        }
        barcodeScannerListenerList.add(listener);
    }
    
    /**
     * To remove BarCodeScannerListener
     */
    public void removeBarCodeScannerListener(BarCodeScannerListener listener) {
        if (barcodeScannerListenerList == null) return;
        
        barcodeScannerListenerList.remove(listener);
    }

    /**
     * To clear BarCodeScannerListener
     */
    public void clearBarCodeScannerListener() {
        if (barcodeScannerListenerList == null) return;
        
        barcodeScannerListenerList.clear();
    }
    
    /**
     * To alert the last registered BarCodeScanner listener
     */
    public void alertListeners(String barCode) {
        // Only the most recently registered listener gets the barcode; earlier ones are skipped
        // until it is removed.
        if (barcodeScannerListenerList == null || barcodeScannerListenerList.isEmpty()) return;
            
        if (barcodeScannerListenerList.size() > 0) {
           BarCodeScannerListener lastRegisteredOne = (BarCodeScannerListener) barcodeScannerListenerList.get(barcodeScannerListenerList.size() - 1);
           lastRegisteredOne.handleBarCode(barCode);
        }
    }  
    
    /**
     * To initialize the COM port
     */
    public void lauch() throws Exception {
        
        if (comPortName == null || comPortName.trim().equals("")) {
             throw new BarCodeScannerParameterException("comPortName");
        }
        
        // Only the rate is checked here; data bits, parity and stop bits go straight to
        // setSerialPortParams, which rejects values it does not support.
        if (baudRate != BAUD_RATE_1200 && baudRate != BAUD_RATE_2400
            && baudRate != BAUD_RATE_4800 && baudRate != BAUD_RATE_9600
            && baudRate != BAUD_RATE_19200 && baudRate != BAUD_RATE_38400
            && baudRate != BAUD_RATE_57600 && baudRate != BAUD_RATE_115200) {
             throw new BarCodeScannerParameterException("dateBits");
        }
                
        try {
              // Throws if no port of this name exists; open() waits up to TIMEOUT_OPEN_SERIAL_PORT
              // milliseconds for a port held by another owner.
              portIdentifier = (CommPortIdentifier.getPortIdentifier(comPortName));
              serialPort = (SerialPort) portIdentifier.open(APPLICATION_NAME_COMM, TIMEOUT_OPEN_SERIAL_PORT);
              inputStream = serialPort.getInputStream();
              // The listener and the data-available flag are set before the port parameters, so
              // from here on serialEvent can run before setSerialPortParams completes.
              serialPort.addEventListener(this);
              serialPort.notifyOnDataAvailable(true);
              serialPort.setFlowControlMode(flowControl);
              serialPort.setSerialPortParams(baudRate, dataBits, stopBits, paritySchema);
              // run() only sleeps; data is handled by serialEvent on the comm library's thread,
              // not on readThread.
              readThread = new Thread(this);
              readThread.start();
        } catch (Exception e) {
            throw e;
        }
    }
    
    /**
     * Defaults used when the no-argument constructor is used or a setter is never called: 9600
     * baud, 8 data bits, no parity, 1 stop bit, no flow control.
     */
    private int baudRate = BAUD_RATE_9600;    
    private int dataBits = SerialPort.DATABITS_8;
    private int paritySchema = SerialPort.PARITY_NONE;
    private int stopBits = SerialPort.STOPBITS_1;
    private int flowControl = SerialPort.FLOWCONTROL_NONE;
    
    /**
     * @return the baudRate
     */
    public int getBaudRate() {
        return baudRate;
    }

    /**
     * @param baudRate the baudRate to set
     */
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    /**
     * @return the comPortName
     */
    public String getComPortName() {
        return comPortName;
    }

    /**
     * @param comPortName the comPortName to set
     */
    public void setComPortName(String comPortName) {
        this.comPortName = comPortName;
    }

    /**
     * @return the dataBits
     */
    public int getDataBits() {
        return dataBits;
    }

    /**
     * @param dataBits the dataBits to set
     */
    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    /**
     * @return the paritySchema
     */
    public int getParitySchema() {
        return paritySchema;
    }

    /**
     * @param paritySchema the paritySchema to set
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
     * @param stopBits the stopBits to set
     */
    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    /**
     * @return the flowControl
     */
    public int getFlowControl() {
        return flowControl;
    }

    /**
     * @param flowControl the flowControl to set
     */
    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }
       
    //===========================================================  implement method from interface ===========================================
    public void run() {
        try {
            Thread.sleep(20000);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Milliseconds serialEvent sleeps after DATA_AVAILABLE before reading.
     */
    private int delayTimeForDataReady = 100;
    public void setDelayTimeForDataReady(int mSeconds) {
        this.delayTimeForDataReady = mSeconds;
    }
    
    /**
     * @component inputStream: is defined to read character from serial port.
     */
    public void serialEvent(SerialPortEvent event) {
        
        switch (event.getEventType()) {

            case SerialPortEvent.BI:
            case SerialPortEvent.OE:
            case SerialPortEvent.FE:
            case SerialPortEvent.PE:
            case SerialPortEvent.CD:
            case SerialPortEvent.CTS:
            case SerialPortEvent.DSR:
            case SerialPortEvent.RI:
            case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                break;
            case SerialPortEvent.DATA_AVAILABLE:
                try {
                    
                    // Waits so the scanner can finish sending the whole barcode before the buffer
                    // is drained; one read would otherwise hand over a partial code.
                    Thread.sleep(delayTimeForDataReady);
                    
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                
                // A buffer of COM_BUFFER_SIZE, 64 bytes, per read; longer input is gathered across
                // loop turns, e.g. 70 bytes give 64 then 6.
                byte[] readBuffer = new byte[COM_BUFFER_SIZE];
                barcodeString = "";
                try {
                    while (inputStream.available() > 0) {
                        int numBytes = inputStream.read(readBuffer);
                        // Only the first numBytes characters are taken, so stale bytes from an
                        // earlier, longer read in readBuffer are dropped; conversion uses the
                        // platform default charset.
                        barcodeString += (new String(readBuffer)).substring(0, numBytes);
                    }
                    
                    if (barcodeString.length() == 0) {
                        break;
                    }
                    // drop the first character sent by the scanner
                    barcodeString = barcodeString.substring(1);
                    
                    alertListeners(barcodeString);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                break;
        }
    }
}
