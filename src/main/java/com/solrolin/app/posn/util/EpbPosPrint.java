/*
 * Sends a command string to one device port and chooses the transport from the port name on every
 * call. Names starting with COM in any case open a serial port with the settings given through the
 * setters. A name EpbPosCheckUtility.isNetPort accepts gets a socket, and any other name is opened
 * as a file. Each call opens, writes, flushes and closes its own connection, so nothing stays open
 * between calls.
 */
package com.solrolin.app.posn.util;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

/**
 * Sends command text to a POS device port: the cash drawer, the customer display or the receipt
 * printer. A port named COMn is opened as a serial port with the parameters set (9600 8N1 by
 * default); an IP address is a network printer (port 9100); any other name is a device or file
 * written directly.
 */
public class EpbPosPrint {

    private static final Logger LOG = Logger.getLogger(EpbPosPrint.class.getName());
    private static final int OPEN_TIMEOUT = 2000;
    private static final int NETWORK_PRINTER_PORT = 9100;

    /**
     * Trimmed and never null, so the empty check in sendCommand also covers a null name.
     */
    private final String port;
    /**
     * Used for serial ports only. Each sendCommand reads these when it opens the port, so the
     * setters must run before the call.
     */
    private int baudRate = 9600;
    private int dateBits = SerialPort.DATABITS_8;
    private int stopBits = SerialPort.STOPBITS_1;
    private int paritySchema = SerialPort.PARITY_NONE;
    private int flowControl = SerialPort.FLOWCONTROL_NONE;

    public EpbPosPrint(String port) {
        this.port = port == null ? "" : port.trim();
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setDateBits(int dateBits) {
        this.dateBits = dateBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public void setParitySchema(int paritySchema) {
        this.paritySchema = paritySchema;
    }

    public void setFlowControl(int flowControl) {
        this.flowControl = flowControl;
    }

    /**
     * Writes the command to the port; false (logged) when the port cannot be written.
     */
    public boolean sendCommand(String command) {
        // An empty port or a null command returns false without logging anything.
        if (port.isEmpty() || command == null) {
            return false;
        }
        byte[] bytes = command.getBytes(StandardCharsets.ISO_8859_1);
        try {
            // The COM test comes first, so such a name never reaches the network or file branch.
            if (port.toUpperCase().startsWith("COM")) {
                return sendToSerialPort(bytes);
            }
            if (EpbPosCheckUtility.isNetPort(port)) {
                Socket socket = new Socket(port, NETWORK_PRINTER_PORT);
                try {
                    write(socket.getOutputStream(), bytes);
                } finally {
                    // The socket is closed even when the write fails; that failure is then logged
                    // below.
                    socket.close();
                }
                return true;
            }
            OutputStream out = new FileOutputStream(port);
            try {
                write(out, bytes);
            } finally {
                out.close();
            }
            return true;
        } catch (Throwable ex) {
            // Every failure, whether from opening, writing or closing, ends here: it is logged as
            // a warning and returned as false.
            LOG.log(Level.WARNING, "cannot write to port " + port, ex);
            return false;
        }
    }

    private boolean sendToSerialPort(byte[] bytes) throws Exception {
        CommPortIdentifier identifier = CommPortIdentifier.getPortIdentifier(port);
        // open waits up to OPEN_TIMEOUT milliseconds for another owner to release the port, and
        // registers this class's name as the new owner.
        SerialPort serialPort = (SerialPort) identifier.open(EpbPosPrint.class.getName(), OPEN_TIMEOUT);
        try {
            serialPort.setSerialPortParams(baudRate, dateBits, stopBits, paritySchema);
            serialPort.setFlowControlMode(flowControl);
            write(serialPort.getOutputStream(), bytes);
            return true;
        } finally {
            serialPort.close();
        }
    }

    private static void write(OutputStream out, byte[] bytes) throws Exception {
        out.write(bytes);
        out.flush();
    }
}
