package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpbPosLogic
{
    public List<EpbPosPay> epbPosPayList;
    public EpbPosPay epbPosPay;
    public EpbPosMas epbPosMas;
    public EpbStructPrint epbStructPrint;
    
    /**
     * Prints the payment section of a receipt: for every payment in epbPosPayList, every distinct
     * line number of the print model's 'L' rows is rendered once. Output goes to the socket writer
     * when isNetPrint is true, otherwise to the file stream, which must then be non-null. Returns
     * false on an empty model id, a model with no lines, or any error, which is also logged and
     * shown to the user.
     */
    public Boolean printReceiptPay(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) 
    {
        try 
        {
            if (printmodelid == null || printmodelid.equals("")) 
            {
                return false;
            }
            String sql = "";
            sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' ORDER BY LINE_NO ";
            java.util.List<Vector> list = (java.util.List<Vector>)EpbApplicationUtility.getResultList(sql, Arrays.asList(printmodelid));
            if (list == null || list.isEmpty())
            {
                return false;
            }
            // getPosPay sets epbPosPay to the payment at index i; every placeholder below reads
            // that current payment.
            for(int i = 0 ; i < epbPosPayList.size() ; i ++) {
                getPosPay(i);

                for (int j = 0 ; j < list.size() ; j ++)
                {
                    Vector vec = (Vector)list.get(j);
                    BigDecimal rows = vec.get(0) == null ? null : new BigDecimal(vec.get(0).toString());
                    if (rows != null)
                    {
                        // The fields of one line are concatenated in ORDER_NO order, so a field's
                        // position on the line comes from that column.
                        sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? ORDER BY ORDER_NO";
                        java.util.List<Object> posList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(printmodelid, rows));
                        PosPrintModelDtl pmDtl = new PosPrintModelDtl();
                        String reStr = "", align = "";
                        boolean printFlg = false;
                        for (int k = 0 ; k < posList.size() ; k ++)
                        {
                            printFlg = false;
                            pmDtl = (PosPrintModelDtl)posList.get(k);
                            String str1 = pmDtl.getPrintCommand() == null ? "" : pmDtl.getPrintCommand();
                            String str2 = pmDtl.getConst1() == null ? "" : pmDtl.getConst1();
                            String str3 = pmDtl.getConst2() == null ? "" : pmDtl.getConst2();
                            String str4 = pmDtl.getVariable() == null ? "" : pmDtl.getVariable();
                            // A variable of the form "A\B" picks B when the receipt has a tax
                            // reference number and A otherwise; for example "@PM_NAME@\@PAY_REF@"
                            // becomes "@PAY_REF@" when taxRefNo is set. Only the first backslash
                            // splits the value.
                            int index = str4.indexOf("\\");
                            if(index != -1) {
                                if(epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                    str4 = str4.substring(index + 1, str4.length());
                                }
                                else {
                                    str4 = str4.substring(0, index);
                                }
                            }
                            
                            String format = pmDtl.getFormat() == null ? "" : pmDtl.getFormat();
                            Integer lenth = pmDtl.getLenth();
                            align = pmDtl.getAlign() == null ? "" : pmDtl.getAlign().toString();
                            String breakFlg = pmDtl.getBreakFlg() == null ? "" : pmDtl.getBreakFlg().toString();
                            String fillBlankFlg = pmDtl.getFillBlankFlg() == null ? "" : pmDtl.getFillBlankFlg().toString();
                            if (str1 != null && !str1.equals("")) 
                            {
                                reStr += EpbPosStringParser.getSplitString(str1);
                            }
                            
                            String value = "";
                            if(str4.equals("@LINE_NO@"))
                            {
                                value = epbPosPay.structPosPay.lineNo + "";
                            }
                            else if(str4.equals("@PM_ID@"))
                            {
                                value = epbPosPay.structPosPay.pmId + "";
                            }
                            else if(str4.equals("@PM_NAME@"))
                            {
                                value = epbPosPay.structPosPay.name;
                            }
                            else if(str4.equals("@PAY_CURR_ID@"))
                            {
                                value = epbPosPay.structPosPay.payCurrId;
                            }
                            else if(str4.equals("@PAY_CURR_RATE@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payCurrRate);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payCurrRate + "";
                                }
                            }
                            else if(str4.equals("@PAY_CURR_MONEY@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payCurrMoney);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payCurrMoney + "";
                                }
                            }
                            else if(str4.equals("@PAY_MONEY@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    // The amount actually kept is received minus change, for
                                    // example 100.00 received and 12.50 change gives 87.50. Both
                                    // fields must be non-null or the subtraction throws and the
                                    // whole print fails.
                                    value = String.format(format, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange));
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange) + "";
                                }
                            }
                            else if(str4.equals("@PAY_RECEIVE@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payReceive);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payReceive + "";
                                }
                            }
                            else if(str4.equals("@PAY_CHANGE@"))
                            {
                                // changeFlg must be non-null for every payment, or this comparison
                                // throws and the print fails.
                                if(epbPosPay.structPosPay.changeFlg.equals("N"))
                                {
                                    // Here printFlg stays false, so skipping the field only leaves
                                    // it out of the line; the rest of the line is still printed.
                                    continue;
                                }
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payChange);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payChange + "";
                                }
                            }
                            else if(str4.equals("@ROUND_AMT@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosMas.RoundAmt);
                                }
                                else 
                                {
                                    value = epbPosMas.RoundAmt + "";
                                }
                            }
                            else if(str4.equals("@PAY_REF@"))
                            {
                                value = EpbPosLogicEx.getPayRef();
                            }
                            else if(str4.equals("@REMARK@"))
                            {
                                value = (epbPosMas.remark == null ) ? "" : epbPosMas.remark;
                            }
                            else 
                            {
                                // Any variable that is not a known placeholder is printed as
                                // literal text.
                                value = str4;
                            }
                            
                            // When a field has a prefix or suffix constant but its variable
                            // resolves to nothing, the constants are dropped too, so no label
                            // appears without a value. A field with no variable keeps its
                            // constants as literal text.
                            if (((str2 != null && !str2.equals("")) || (str3 != null && !str3.equals(""))) &&
                                    (value == null || value.equals("")) && 
                                    (str4 != null && !str4.equals(""))) {
                                value = "";
                            }
                            else
                            {
                                value = str2 + value + str3;
                            }
                             
                             
                              
                            // Alignment is skipped only when the field carries a printer command
                            // and produced no text, so a pure command field adds no padding to the
                            // line.
                            if (str1 == null || str1.equals("") || value != null && !value.equals("")) 
                            {
                                value = EpbPosStringParser.setStringAlignment(value, align, lenth, breakFlg, "Y");
                            }
                            
                            reStr += value;
                        }
                        if (!printFlg)
                        {
                            if(isNetPrint){
                                // Net printing uses println, so the line ending is the platform
                                // separator rather than the CR LF used for file output.
                                socketWriter.println(reStr);
                                socketWriter.flush();
                            }else{
                                // Written in the platform default charset with CR LF appended per
                                // line.
                                ioprint.write((reStr + "\r\n").getBytes());
                            } 
                            
                        }
                    }
                }
            }
            return true;
        }
        catch (Throwable ex) 
        {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            return false;
        }
    }
    
    /**
     * Same rendering as printReceiptPay but written only to the given COM port stream, with lines
     * ending in CR LF. Returns false when the stream is null.
     */
    public Boolean printReceiptPayWithCOMPrinter(OutputStream ioprint, String printmodelid) 
    {
        try 
        {
            if (ioprint==null){
                return false;
            }
            if (printmodelid == null || printmodelid.equals("")) 
            {
                return false;
            }
            String sql = "";
            sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' ORDER BY LINE_NO ";
            java.util.List<Vector> list = (java.util.List<Vector>)EpbApplicationUtility.getResultList(sql, Arrays.asList(printmodelid));
            if (list == null || list.isEmpty())
            {
                return false;
            }
            // getPosPay sets epbPosPay to the payment at index i before its lines are rendered.
            for(int i = 0 ; i < epbPosPayList.size() ; i ++) {
                getPosPay(i);

                for (int j = 0 ; j < list.size() ; j ++)
                {
                    Vector vec = (Vector)list.get(j);
                    BigDecimal rows = vec.get(0) == null ? null : new BigDecimal(vec.get(0).toString());
                    if (rows != null)
                    {
                        sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? ORDER BY ORDER_NO";
                        java.util.List<Object> posList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(printmodelid, rows));
                        PosPrintModelDtl pmDtl = new PosPrintModelDtl();
                        String reStr = "", align = "";
                        boolean printFlg = false;
                        for (int k = 0 ; k < posList.size() ; k ++)
                        {
                            printFlg = false;
                            pmDtl = (PosPrintModelDtl)posList.get(k);
                            String str1 = pmDtl.getPrintCommand() == null ? "" : pmDtl.getPrintCommand();
                            String str2 = pmDtl.getConst1() == null ? "" : pmDtl.getConst1();
                            String str3 = pmDtl.getConst2() == null ? "" : pmDtl.getConst2();
                            String str4 = pmDtl.getVariable() == null ? "" : pmDtl.getVariable();
                            // A variable of the form "A\B" picks B when the receipt has a tax
                            // reference number and A otherwise. Only the first backslash splits
                            // the value.
                            int index = str4.indexOf("\\");
                            if(index != -1) {
                                if(epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                    str4 = str4.substring(index + 1, str4.length());
                                }
                                else {
                                    str4 = str4.substring(0, index);
                                }
                            }
                            
                            String format = pmDtl.getFormat() == null ? "" : pmDtl.getFormat();
                            Integer lenth = pmDtl.getLenth();
                            align = pmDtl.getAlign() == null ? "" : pmDtl.getAlign().toString();
                            String breakFlg = pmDtl.getBreakFlg() == null ? "" : pmDtl.getBreakFlg().toString();
                            String fillBlankFlg = pmDtl.getFillBlankFlg() == null ? "" : pmDtl.getFillBlankFlg().toString();
                            if (str1 != null && !str1.equals("")) 
                            {
                                reStr += EpbPosStringParser.getSplitString(str1);
                            }
                            
                            String value = "";
                            if(str4.equals("@LINE_NO@"))
                            {
                                value = epbPosPay.structPosPay.lineNo + "";
                            }
                            else if(str4.equals("@PM_ID@"))
                            {
                                value = epbPosPay.structPosPay.pmId + "";
                            }
                            else if(str4.equals("@PM_NAME@"))
                            {
                                value = epbPosPay.structPosPay.name;
                            }
                            else if(str4.equals("@PAY_CURR_ID@"))
                            {
                                value = epbPosPay.structPosPay.payCurrId;
                            }
                            else if(str4.equals("@PAY_CURR_RATE@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payCurrRate);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payCurrRate + "";
                                }
                            }
                            else if(str4.equals("@PAY_CURR_MONEY@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payCurrMoney);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payCurrMoney + "";
                                }
                            }
                            else if(str4.equals("@PAY_MONEY@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    // Received minus change, for example 100.00 received and 12.50
                                    // change gives 87.50; both must be non-null.
                                    value = String.format(format, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange));
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange) + "";
                                }
                            }
                            else if(str4.equals("@PAY_RECEIVE@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payReceive);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payReceive + "";
                                }
                            }
                            else if(str4.equals("@PAY_CHANGE@"))
                            {
                                // In this method an @PAY_CHANGE@ field with changeFlg "N" sets
                                // printFlg, so the whole line is dropped unless a later field on
                                // the same line resets the flag; printFlg is reset at the top of
                                // every field, so only the last field decides.
                                if(epbPosPay.structPosPay.changeFlg.equals("N"))
                                {
                                    printFlg = true;
                                    continue;
                                }
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payChange);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payChange + "";
                                }
                            }
                            else if(str4.equals("@ROUND_AMT@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosMas.RoundAmt);
                                }
                                else 
                                {
                                    value = epbPosMas.RoundAmt + "";
                                }
                            }
                            else if(str4.equals("@PAY_REF@"))
                            {
                                value = EpbPosLogicEx.getPayRef();
                            }
                            else if(str4.equals("@REMARK@"))
                            {
                                value = (epbPosMas.remark == null ) ? "" : epbPosMas.remark;
                            }
                            else 
                            {
                                // Unknown variables print as literal text.
                                value = str4;
                            }
                            
                            // Constants are dropped with an empty variable value so no label
                            // prints without its value.
                            if (((str2 != null && !str2.equals("")) || (str3 != null && !str3.equals(""))) &&
                                    (value == null || value.equals("")) && 
                                    (str4 != null && !str4.equals(""))) {
                                value = "";
                            }
                            else
                            {
                                value = str2 + value + str3;
                            }
                             
                             
                              
                            // A pure printer-command field with no text is left unpadded.
                            if (str1 == null || str1.equals("") || value != null && !value.equals("")) 
                            {
                                value = EpbPosStringParser.setStringAlignment(value, align, lenth, breakFlg, "Y");
                            }
                            
                            reStr += value;
                        }
                        if (!printFlg)
                        {
                            // Written in the platform default charset with CR LF appended per
                            // line.
                            ioprint.write((reStr + "\r\n").getBytes());
                            
                        }
                    }
                }
            }
            return true;
        }
        catch (Throwable ex) 
        {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            return false;
        }
    }
    
    /**
     * Page-aware variant of printReceiptPay: each rendered line is counted in
     * epbStructPrint.currentPagePrintRows, and a null line number is not skipped but passed to the
     * detail query as is.
     */
    public Boolean printReceiptPayPage(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) 
    {
        try 
        {
            if (printmodelid == null || printmodelid.equals("")) 
            {
                return false;
            }
            String sql = "";
            sql = "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' ORDER BY LINE_NO ";
            java.util.List<Vector> list = (java.util.List<Vector>)EpbApplicationUtility.getResultList(sql, Arrays.asList(printmodelid));
            if (list == null || list.isEmpty())
            {
                return false;
            }
            for(int i = 0 ; i < epbPosPayList.size() ; i ++) 
            {
                // getPosPay sets epbPosPay to the payment at index i before its lines are
                // rendered.
                getPosPay(i);
                
                for (int j = 0 ; j < list.size() ; j++)
                {
                    // Counted before the line is built, so a line that ends up not printed still
                    // adds to the page row count.
                    epbStructPrint.currentPagePrintRows ++;
                    Vector vec = (Vector)list.get(j);
                    BigDecimal rows = vec.get(0) == null ? null : new BigDecimal(vec.get(0).toString());
                    {
                        sql = "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? ORDER BY ORDER_NO";
                        java.util.List<Object> posList = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, sql, Arrays.asList(printmodelid, rows));
                        PosPrintModelDtl pmDtl = new PosPrintModelDtl();
                        String reStr = "", align = "";
                        boolean printFlg = false;
                        for (int k = 0 ; k < posList.size() ; k ++)
                        {
                            printFlg = false;
                            pmDtl = (PosPrintModelDtl)posList.get(k);
                            String str1 = pmDtl.getPrintCommand() == null ? "" : pmDtl.getPrintCommand();
                            String str2 = pmDtl.getConst1() == null ? "" : pmDtl.getConst1();
                            String str3 = pmDtl.getConst2() == null ? "" : pmDtl.getConst2();
                            String str4 = pmDtl.getVariable() == null ? "" : pmDtl.getVariable();
                            // A variable of the form "A\B" picks B when the receipt has a tax
                            // reference number and A otherwise. Only the first backslash splits
                            // the value.
                            int index = str4.indexOf("\\");
                            if(index != -1) {
                                if(epbPosMas.taxRefNo != null && !epbPosMas.taxRefNo.equals("")) {
                                    str4 = str4.substring(index + 1, str4.length());
                                }
                                else {
                                    str4 = str4.substring(0, index);
                                }
                            }
                            
                            String format = pmDtl.getFormat() == null ? "" : pmDtl.getFormat();
                            Integer lenth = pmDtl.getLenth();
                            align = pmDtl.getAlign() == null ? "" : pmDtl.getAlign().toString();
                            String breakFlg = pmDtl.getBreakFlg() == null ? "" : pmDtl.getBreakFlg().toString();
                            String fillBlankFlg = pmDtl.getFillBlankFlg() == null ? "" : pmDtl.getFillBlankFlg().toString();
                            if (str1 != null && !str1.equals("")) 
                            {
                                reStr += EpbPosStringParser.getSplitString(str1);
                            }
                            
                            String value = "";
                            if(str4.equals("@LINE_NO@"))
                            {
                                value = epbPosPay.structPosPay.lineNo + "";
                            }
                            else if(str4.equals("@PM_ID@"))
                            {
                                value = epbPosPay.structPosPay.pmId + "";
                            }
                            else if(str4.equals("@PM_NAME@"))
                            {
                                value = epbPosPay.structPosPay.name;
                            }
                            else if(str4.equals("@PAY_CURR_ID@"))
                            {
                                value = epbPosPay.structPosPay.payCurrId;
                            }
                            else if(str4.equals("@PAY_CURR_RATE@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payCurrRate);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payCurrRate + "";
                                }
                            }
                            else if(str4.equals("@PAY_CURR_MONEY@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payCurrMoney);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payCurrMoney + "";
                                }
                            }
                            else if(str4.equals("@PAY_MONEY@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    // Received minus change, for example 100.00 received and 12.50
                                    // change gives 87.50; both must be non-null.
                                    value = String.format(format, epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange));
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange) + "";
                                }
                            }
                            else if(str4.equals("@PAY_RECEIVE@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payReceive);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payReceive + "";
                                }
                            }
                            else if(str4.equals("@PAY_CHANGE@"))
                            {
                                if(epbPosPay.structPosPay.changeFlg.equals("N"))
                                {
                                    // Here printFlg stays false, so skipping the field only leaves
                                    // it out of the line; the rest of the line is still printed.
                                    continue;
                                }
                                if (format != null && !format.equals("")) 
                                {
                                    value = String.format(format, epbPosPay.structPosPay.payChange);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.payChange + "";
                                }
                            }
                            else if(str4.equals("@ROUND_AMT@"))
                            {
                                if (format != null && !format.equals("")) 
                                {
                                    // This page variant takes the rounding amount from the current
                                    // payment line, while the other two methods take it from the
                                    // receipt master.
                                    value = String.format(format, epbPosPay.structPosPay.roundAmt);
                                }
                                else 
                                {
                                    value = epbPosPay.structPosPay.roundAmt + "";
                                }
                            }
                            else if(str4.equals("@PAY_REF@"))
                            {
                                value = EpbPosLogicEx.getPayRef();
                            }
                            else if(str4.equals("@REMARK@"))
                            {
                                value = (epbPosMas.remark == null ) ? "" : epbPosMas.remark;
                            }
                            else 
                            {
                                // Unknown variables print as literal text.
                                value = str4;
                            }
                            
                            // Constants are dropped with an empty variable value so no label
                            // prints without its value.
                            if (((str2 != null && !str2.equals("")) || (str3 != null && !str3.equals(""))) &&
                                    (value == null || value.equals("")) && 
                                    (str4 != null && !str4.equals(""))) {
                                value = "";
                            }
                            else
                            {
                                value = str2 + value + str3;
                            }
                             
                             
                              
                            // A pure printer-command field with no text is left unpadded.
                            if (str1 == null || str1.equals("") || value != null && !value.equals("")) 
                            {
                                value = EpbPosStringParser.setStringAlignment(value, align, lenth, breakFlg, "Y");
                            }
                            
                            reStr += value;
                        }
                        if (!printFlg)
                        {
                            if(isNetPrint){
                                socketWriter.println(reStr);
                                socketWriter.flush();
                            }else{
                                ioprint.write((reStr + "\r\n").getBytes());
                            } 
                            
                        }
                    }
                }
            }
            return true;
        }
        catch (Throwable ex) 
        {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment page failed!");
            return false;
        }
    }
    
}
