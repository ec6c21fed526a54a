package com.solrolin.app.posn.internal;
import com.solrolin.app.posn.printer.MacPrinter;
import com.solrolin.app.posn.util.COMPortParameters;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class PosdayendPrint {

    private String appSettingMacLprRpt;
    private String appSettingMacLprRptPrn;

    private String custDispPriceCommand = null;

    // Parses "baud/dataBits/stopBits/parity/flowControl"; returns null on any invalid part
    public COMPortParameters parseCOMPortParametersString(String comPortParametersString) {
        if (comPortParametersString == null || comPortParametersString.equals("")) {
            return null;
        }

        StringTokenizer strTokenizer = new StringTokenizer(comPortParametersString, "/");
        if (strTokenizer.countTokens() != 5) {
            return null;
        }

        COMPortParameters comPortParameters = new COMPortParameters();

        // A second tokenizer is built because countTokens() above did not consume anything; the
        // check guarantees exactly five nextToken() calls succeed. Empty segments are skipped by
        // StringTokenizer, so "9600//1/NONE/NONE" counts four tokens and is rejected.
        strTokenizer = new StringTokenizer(comPortParametersString, "/");
        String baudRates = strTokenizer.nextToken();

        if (baudRates == null || baudRates.trim().equals("")) {
            return null;
        } else if (baudRates.trim().equals("1200") || baudRates.trim().equals("2400") || baudRates.trim().equals("4800") || baudRates.trim().equals("9600") || baudRates.trim().equals("19200") || baudRates.trim().equals("38400") || baudRates.trim().equals("57600") || baudRates.trim().equals("115200")) {
            comPortParameters.setBaudRates(Integer.parseInt(baudRates.trim()));
        } else {
            return null;
        }

        String dataBits = strTokenizer.nextToken();
        // Only a single character 5 to 8 is accepted; anything longer, such as "08", returns null.
        if (dataBits == null || dataBits.trim().equals("") || dataBits.trim().length() != 1) {
            return null;
        } else if (dataBits.trim().equals("5")) {
            comPortParameters.setDataBits(5);
        } else if (dataBits.trim().equals("6")) {
            comPortParameters.setDataBits(6);
        } else if (dataBits.trim().equals("7")) {
            comPortParameters.setDataBits(7);
        } else if (dataBits.trim().equals("8")) {
            comPortParameters.setDataBits(8);
        } else {
            return null;
        }

        String stopBits = strTokenizer.nextToken();
        if (stopBits == null || stopBits.trim().equals("")) {
            return null;
        } else if (stopBits.trim().equals("1")) {
            comPortParameters.setStopBits(1);
        } else if (stopBits.trim().equals("2")) {
            comPortParameters.setStopBits(2);
        } else if (stopBits.trim().equals("15")) {
            comPortParameters.setStopBits(3);
        } else {
            return null;
        }

        String paritySchema = strTokenizer.nextToken();
        if (paritySchema == null || paritySchema.trim().equals("")) {
            return null;
        } else if (paritySchema.trim().toUpperCase().equals("NONE")) {
            comPortParameters.setParitySchema(0);
        } else if (paritySchema.trim().toUpperCase().equals("ODD")) {
            comPortParameters.setParitySchema(1);
        } else if (paritySchema.trim().toUpperCase().equals("EVEN")) {
            comPortParameters.setParitySchema(2);
        } else if (paritySchema.trim().toUpperCase().equals("SPACE")) {
            comPortParameters.setParitySchema(4);
        } else if (paritySchema.trim().toUpperCase().equals("MARK")) {
            comPortParameters.setParitySchema(3);
        } else {
            return null;
        }

        String flowControl = strTokenizer.nextToken();
        if (flowControl == null || flowControl.trim().equals("")) {
            return null;
        } else if (flowControl.trim().toUpperCase().equals("NONE")) {
            comPortParameters.setFlowControl(0);
        } else if (flowControl.trim().toUpperCase().equals("RTSCTS_IN")) {
            comPortParameters.setFlowControl(1);
        } else if (flowControl.trim().toUpperCase().equals("RTSCTS_OUT")) {
            comPortParameters.setFlowControl(2);
        } else if (flowControl.trim().toUpperCase().equals("XONXOFF_IN")) {
            comPortParameters.setFlowControl(4);
        } else if (flowControl.trim().toUpperCase().equals("XONXOFF_OUT")) {
            comPortParameters.setFlowControl(8);
        } else {
            return null;
        }

        return comPortParameters;
    }

    /**
     * Returns null when no command string is set or when it fails to parse; callers must handle
     * both the same way.
     */
    public COMPortParameters getCashCOMPortParameters() {
        if (custDispPriceCommand == null) {
            return null;
        }
        return parseCOMPortParametersString(custDispPriceCommand);
    }

    /**
     * Prints the day-end receipt in a fixed section order: A, transactions, D, drawer E, then F. A
     * printPort that is a network address goes to port 9100 over a socket; anything else is opened
     * as a file or device path.
     */
    private void startToPrintReceiptRefToTemplete(ApplicationHomeVariable applicationHomeVariable, String printPort, String printmodelId) throws FileNotFoundException, IOException {
        if (EpbPosCheckUtility.isNetPort(printPort)) {
            System.out.println("net print:" + printPort);
            String defaultEncoding;
            String encoding;
            Socket client = new Socket();
            // raw printing port, 1 second connect timeout
            client.connect(new InetSocketAddress(printPort, 9100), 1000);
            
            defaultEncoding = System.getProperty("file.encoding");
            
            // The printer charset setting overrides the JVM default; an empty or missing setting
            // falls back to file.encoding.
            encoding = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnCharset;

            if (encoding == null || encoding.length() == 0) {
                encoding    =   defaultEncoding;
            }
            
            // Autoflush is on, so each println is sent straight away rather than being held until
            // close.
            PrintWriter socketWriter = new PrintWriter(new OutputStreamWriter(client.getOutputStream(),encoding), true);

            try {
                if (socketWriter == null) {
                    return;
                }
                
                this.printReceiptNormal(null, printmodelId, "A", true, socketWriter);
                this.printReceiptTransiction(null, printmodelId, true, socketWriter);
                this.printReceiptNormal(null, printmodelId, "D", true, socketWriter);
                // In both branches exactly one of the stream and the writer is non-null, and the
                // boolean flag says which one the section methods should use.
                this.printReceiptDrawer(applicationHomeVariable, null, printmodelId, "E", true, socketWriter);
                this.printReceiptNormal(null, printmodelId, "F", true, socketWriter);
            } finally {
                // Closing the socket in finally releases the connection even when a section
                // throws; the exception itself still propagates to the caller.
                if (client != null) {
                    client.close();
                }
            }
        } else {
            System.out.println("serial print:" + printPort);

            FileOutputStream ioPrint;
            // Any failure to open the port, including a runtime error, is turned into a user
            // message and an early return instead of an exception.
            try {
                ioPrint = new FileOutputStream(printPort);
            } catch (Throwable ex) {
                ioPrint = null;
            }
            if (ioPrint == null) {
                EpbSimpleMessenger.showSimpleMessage("Init print port failed!");
                return;
            }

            boolean isOk	=	false;

            try {
                String line = "";

                this.printReceiptNormal(ioPrint, printmodelId, "A", false, null);
                this.printReceiptTransiction(ioPrint, printmodelId, false, null);
                this.printReceiptNormal(ioPrint, printmodelId, "D", false, null);
                this.printReceiptDrawer(applicationHomeVariable, ioPrint, printmodelId, "E", false, null);
                this.printReceiptNormal(ioPrint, printmodelId, "F", false, null);

                isOk	=	true;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                ioPrint.flush();
                ioPrint.close();
                
                // The lpr hand-off runs only after all sections were written without error and the
                // stream was closed, so a partial file is never sent.
                if (isOk && "Y".equals(appSettingMacLprRpt)) {
                    MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
                }
            }
        }
    }

}
