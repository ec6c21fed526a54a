package com.solrolin.app.posn.util;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.util.logging.Logger;

// Customer display methods that send text to a display port, with COM port setup on Windows.
public class EpbPosLogic {
    /**
     * Instance setting read only by the two enable/port checks; every later port and command
     * lookup goes through EpbPosGloabl.epbPoslogic instead, so both must hold the same setting for
     * the checks to match what is used.
     */
    public EpbPosSetting epbPosSetting;
    /**
     * Sends one display line; lineno 1 or 2 picks the command appended after the text, any other
     * value leaves it null and passes null to getSplitString.
     */
    public void custDisp(String customerDisplay, int lineno) {
        try {
            // Only the exact value "Y" enables the display; a null isCustDisp or custDispPort
            // throws and ends in the failure message below.
            if (!epbPosSetting.isCustDisp.equals("Y")) {
                return;
            }
            if (epbPosSetting.custDispPort.equals("")) {
                return;
            }
            String spilt = null;
            switch (lineno) {
                case 1:
                    spilt = epbPosSetting.custDispComand1;
                    break;
                case 2:
                    spilt = epbPosSetting.custDispComand2;
                    break;
            }
            EpbPosPrint posPrint = new EpbPosPrint(EpbPosGloabl.epbPoslogic.epbPosSetting.custDispPort);
            // Any port whose name starts with "com", in any case, is handled as a serial port.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.custDispPort.toLowerCase().startsWith("com")) {
                // With no total command, a COM port is written with its current port settings and
                // the split command is still appended.
                if ((EpbPosGloabl.epbPoslogic.epbPosSetting.custDispTotalCommand == null) ||
                    EpbPosGloabl.epbPoslogic.epbPosSetting.custDispTotalCommand.trim().equals("")) {
                    String customerDisplaySplit = EpbPosStringParser.getSplitString(spilt);
                    String printString = customerDisplay + customerDisplaySplit;
                    posPrint.sendCommand(printString);
                    return;
                }
                // Explicit baud, data, stop, parity and flow settings are applied only on Windows;
                // any other OS takes the exception path below.
                String osName = System.getProperty("os.name");
                if (osName.toLowerCase().startsWith("windows")) {
                    COMPortParameters parameter = EpbPosGloabl.epbPoslogic.epbPosSetting.getCustomerDisplayCOMPortParameters();
                    // Missing parameters print to the console and return, with no dialog to the
                    // user.
                    if (parameter == null) {
                        System.out.println("Customer Display port parameters hasn't been set or has been wrongly set!");
                        return;
                    }
                    posPrint.setBaudRate(parameter.getBaudRates());
                    posPrint.setDateBits(parameter.getDataBits());
                    posPrint.setStopBits(parameter.getStopBits());
                    posPrint.setParitySchema(parameter.getParitySchema());
                    posPrint.setFlowControl(parameter.getFlowControl());
                    // This branch sends the text alone, without the line command appended.
                    posPrint.sendCommand(customerDisplay);
                }
                else {
                    Exception e = new Exception("System only supports customer display of COM port on Windows platforms");
                    throw e;
                }
            }
            else {
                String customerDisplaySplit = EpbPosStringParser.getSplitString(spilt);
                String printString = customerDisplay + customerDisplaySplit;
                posPrint.sendCommand(printString);
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                                                null,
                                                                                throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Customer display failed!");
        }
    }

    /**
     * Like custDisp but with no line command; the text itself goes through getSplitString on every
     * path, so all three sends are the same.
     */
    private void custDispSingle(String customerDisplay) {
        try {
            if (!epbPosSetting.isCustDisp.equals("Y")) {
                return;
            }
            if (epbPosSetting.custDispPort.equals("")) {
                return;
            }
            EpbPosPrint posPrint = new EpbPosPrint(EpbPosGloabl.epbPoslogic.epbPosSetting.custDispPort);
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.custDispPort.toLowerCase().startsWith("com")) {
                if ((EpbPosGloabl.epbPoslogic.epbPosSetting.custDispTotalCommand == null) ||
                    EpbPosGloabl.epbPoslogic.epbPosSetting.custDispTotalCommand.trim().equals("")) {
                    String customerDisplaySplit = EpbPosStringParser.getSplitString(customerDisplay);
                    posPrint.sendCommand(customerDisplaySplit);
                    return;
                }
                String osName = System.getProperty("os.name");
                if (osName.toLowerCase().startsWith("windows")) {
                    COMPortParameters parameter = EpbPosGloabl.epbPoslogic.epbPosSetting.getCustomerDisplayCOMPortParameters();
                    if (parameter == null) {
                        System.out.println("Customer Display port parameters hasn't been set or has been wrongly set!");
                        return;
                    }
                    posPrint.setBaudRate(parameter.getBaudRates());
                    posPrint.setDateBits(parameter.getDataBits());
                    posPrint.setStopBits(parameter.getStopBits());
                    posPrint.setParitySchema(parameter.getParitySchema());
                    posPrint.setFlowControl(parameter.getFlowControl());
                    String customerDisplaySplit = EpbPosStringParser.getSplitString(customerDisplay);
                    posPrint.sendCommand(customerDisplaySplit);
                }
                else {
                    Exception e = new Exception("System only supports customer display of COM port on Windows platforms");
                    throw e;
                }
            }
            else {
                String customerDisplaySplit = EpbPosStringParser.getSplitString(customerDisplay);
                posPrint.sendCommand(customerDisplaySplit);
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                                                null,
                                                                                throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Customer display failed!");
        }
    }

}
