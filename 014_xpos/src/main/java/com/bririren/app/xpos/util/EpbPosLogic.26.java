package com.bririren.app.xpos.util;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import org.eclipse.persistence.internal.helper.NonSynchronizedVector;

public class EpbPosLogic {
    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;
    
    
    public void custDispPay(){
        try {
           if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
           
            if (singleCustDisp("TOTAL")){
                return;
            }
            
            String command = "";
            String output1 = "", output2 = "";
            
            String mustPay = String.format("%1$.2f", epbPosMas.mustPay);            
            if(epbPosSetting.custDispType.equals("2")){
                output1 = EpbPosStringParser.setStringAlignment("Please Pay", "L", epbPosSetting.custDispLineSize,"N","Y" );
                output2 = EpbPosStringParser.setStringAlignment(mustPay, "R", epbPosSetting.custDispLineSize, "N","Y");
                
                custDisp(output1+output2 ,0);
            }                            
            else{
                output1 = EpbPosStringParser.setStringAlignment("Please Pay" + mustPay, "L", epbPosSetting.custDispLineSize,"N","N" );
                custDisp(output1,0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display pay failed!");
            return;
        } 
    }
    
    public void custDispPayDetail(){
        try {
            if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            if (singleCustDisp("CHANGE")){
                return;
            }
            
            String command = "";
            String output1 = "", output2 = "";
            String temp = "0.00";
            int length;
           
            if(epbPosSetting.custDispType.equals("2")){
                
                temp = String.format("%1$.2f", epbPosMas.receive);
                length = epbPosSetting.custDispLineSize - temp.length() - 1;
          
                output1 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispPayTitle, "L", length,"N","Y") + " " + temp;
            
                temp = String.format("%1$.2f", epbPosMas.change);
                length = epbPosSetting.custDispLineSize - temp.length() - 1;
                output2 = EpbPosStringParser.setStringAlignment(epbPosSetting.custDispChangeTitle, "L", length, "N","Y") + " " + temp;
                
                custDisp(output1+output2 ,0);
            }                
            else{
                temp = String.format("%1$.2f", epbPosMas.receive);
                output1 = EpbPosStringParser.setStringAlignment(temp, "L", epbPosSetting.custDispLineSize,"Y","N" );
                custDisp(output1,0);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display pay details failed!");
            return;
        } 
    }
    
    public boolean singleCustDisp(String dispCode) {
        try {
            
            if(dispCode.equals("PRICE")){
                if (epbPosSetting.dispPriceCmd == null ||"".equals(epbPosSetting.dispPriceCmd) ){
                    return false;
                }
                
                if("Y".equals(epbPosSetting.appSettingDispUnitPrice)){
                    return true;
                }
                
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispPriceCmd);
                
                String output2 = "";
                String netPrice="0.00";
                
                if(epbPosSetting.appSettingFirstLine!=null && epbPosSetting.appSettingFirstLine.equals("Y")){
                    getPosLine(0);
                }else{
                    getPosLine(epbPosLineList.size()-1);
                }
                
                netPrice = String.format("%1$.2f", epbPosLine.structEpbPosLine.netPrice);
                
                output2 = netPrice;
                custDisp(output2,0);
                return true;
            } else if(dispCode.equals("TOTAL")){
                if (epbPosSetting.dispTotalCmd == null ||"".equals(epbPosSetting.dispTotalCmd) ){
                    return false;
                }
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispTotalCmd);
                
                String output2 = "";
                String grandTotal="0.00";
                
                if(epbPosSetting.appSettingFirstLine!=null && epbPosSetting.appSettingFirstLine.equals("Y")){
                    getPosLine(0);
                }else{
                    getPosLine(epbPosLineList.size()-1);
                }
                
                grandTotal = String.format("%1$.2f", epbPosMas.grandTotal);
                output2 = grandTotal;
                custDisp(output2,0);
                return true;
            } else if(dispCode.equals("PAY")){
                if (epbPosSetting.dispPayCmd == null ||"".equals(epbPosSetting.dispPayCmd) ){
                    return false;
                }
            
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispPayCmd);
                
                String mustPay = String.format("%1$.2f", epbPosMas.mustPay);
                
                custDisp(mustPay,0);
                return true;
            } 
            else if(dispCode.equals("CHANGE")){
                if (epbPosSetting.dispChangeCmd == null ||"".equals(epbPosSetting.dispChangeCmd) ){
                    return false;
                }
            
                custDispSingle(epbPosSetting.custDispInitCommand); 
                custDispSingle(epbPosSetting.dispChangeCmd);
                
                String mustPay = String.format("%1$.2f", epbPosMas.change);
                
                custDisp(mustPay,0);
                return true;
            } 
            else if(dispCode.equals("WELCOME")){
                if(epbPosSetting.custDispType.equals("1")) {
                    if (epbPosSetting.dispComand1 == null ||"".equals(epbPosSetting.dispComand1) ){
                        return false;
                    }
                    custDispSingle(epbPosSetting.custDispInitCommand);                 
                    custDispSingle(epbPosSetting.dispComand1);
                }
                else {
                    if ((epbPosSetting.dispComand1 == null ||"".equals(epbPosSetting.dispComand1)) &&
                        (epbPosSetting.dispComand2 == null ||"".equals(epbPosSetting.dispComand2))){
                        return false;
                    }
                    custDispSingle(epbPosSetting.custDispInitCommand); 
                    custDispSingle(epbPosSetting.dispComand1);
                    custDispSingle(epbPosSetting.dispComand2);
                }                
                return true;
            }             
        } catch (Throwable ex) {
            System.out.println("Single Customer display sales failed!");
            return false;
        }
        return false;
    }
    
    public void custDisp(String input, int type) {
        
        try {
            if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            String command = null;
            switch (type) {
                case 1:
                    command = epbPosSetting.custDispComand1;
                    break;
                case 2:
                    command = epbPosSetting.custDispComand2;
                    break;
            }
            
            EpbPosPrint epbPosPrint = new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort);

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort.toUpperCase().startsWith("COM") &&
                    EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand != null &&
                    !EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand.trim().equals("")) {
                String osName = System.getProperty("os.name");
                if (osName.toLowerCase().startsWith("windows")) {
                    COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getCustomerDisplayCOMPortParameters();
                    if (parameters == null) {
                        System.out.println("Customer Display port parameters hasn't been set or has been wrongly set!");
                        return;
                    }
                    epbPosPrint.setBaudRate(parameters.getBaudRates());
                    epbPosPrint.setDateBits(parameters.getDataBits());
                    epbPosPrint.setStopBits(parameters.getStopBits());
                    epbPosPrint.setParitySchema(parameters.getParitySchema());
                    epbPosPrint.setFlowControl(parameters.getFlowControl());
                    
                    String custDispBlinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand.length()!=0 ? 
                            EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand) : "";
                    String custDispClinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand.length()!=0 ? 
                            EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand) : "";
                    epbPosPrint.sendCommand(custDispBlinecommandSpilt + input + custDispClinecommandSpilt);
                    
                    return;
                }
                else {
                    Exception e = new Exception("System only supports customer display of COM port on Windows platforms");
                    throw e;
                }    
            }
            else {
                String commandSpilt = EpbPosStringParser.getSplitString(command);
                String custDispBlinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand.length()!=0 ? 
                        EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispBlineComand) : "";
                String custDispClinecommandSpilt = EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand != null && EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand.length()!=0 ? 
                        EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispClineComand) : "";
                epbPosPrint.sendCommand(custDispBlinecommandSpilt + input + custDispClinecommandSpilt + commandSpilt);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display failed!");
            return;
        }
    }
    
    
    
    // sends a single raw command to the customer display
    private void custDispSingle(String input) {        
        try {
            if(!EpbPosLogicEx.enableCustomerDisp()) {
                return;
            }
            
            EpbPosPrint epbPosPrint = new EpbPosPrint(EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort);

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.custDispPort.toUpperCase().startsWith("COM") &&
                    EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand != null &&
                    !EpbPosGlobal.epbPoslogic.epbPosSetting.custDispTotalCommand.trim().equals("")) {
                String osName = System.getProperty("os.name");
                if (osName.toLowerCase().startsWith("windows")) {
                    COMPortParameters parameters = EpbPosGlobal.epbPoslogic.epbPosSetting.getCustomerDisplayCOMPortParameters();
                    if (parameters == null) {
                        System.out.println("Customer Display port parameters hasn't been set or has been wrongly set!");
                        return;
                    }
                    epbPosPrint.setBaudRate(parameters.getBaudRates());
                    epbPosPrint.setDateBits(parameters.getDataBits());
                    epbPosPrint.setStopBits(parameters.getStopBits());
                    epbPosPrint.setParitySchema(parameters.getParitySchema());
                    epbPosPrint.setFlowControl(parameters.getFlowControl());
                    String commandSpilt = EpbPosStringParser.getSplitString(input);
                    epbPosPrint.sendCommand(commandSpilt);
                    return;
                }
                else {
                    Exception e = new Exception("System only supports customer display of COM port on Windows platforms");
                    throw e;
                }    
            }
            else {
                String commandSpilt = EpbPosStringParser.getSplitString(input);
                System.out.println("---convert cmd:" + commandSpilt);
                epbPosPrint.sendCommand(commandSpilt);
            }
                       
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Customer display failed!");
            return;
        }
    }
    
    public List sanitizeNativeQueryResult(List l) {
        if (l == null || l.isEmpty()) return l;
        List lResult = l;
        if (l.get(0) instanceof NonSynchronizedVector) {
            lResult = new ArrayList();
            for (Object lObject : l) {
                NonSynchronizedVector lNonSynchronizedVector = (NonSynchronizedVector) lObject;
                if (lNonSynchronizedVector.size() == 1) {
                    lResult.add(lNonSynchronizedVector.get(0));
                } else {
                    lResult.add(lNonSynchronizedVector.toArray());
                }
            }
        }
        return lResult;
    }
      
    public Boolean addDocument () throws InterruptedException, SQLException {
        return addDocument(false);
    }
    
    
   
}
