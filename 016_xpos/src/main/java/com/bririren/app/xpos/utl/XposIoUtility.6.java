package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosPrintModelDtl;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Prints receipt sections from the POS_PRINT_MODEL_DTL template. A template line is all rows
 * sharing a LINE_NO, joined in ORDER_NO order. Each row is built as print command, then const1 +
 * value + const2, then aligned.
 */
public class XposIoUtility {

    /**
     * CRLF is added after each line written to the file stream; the bytes use the platform default
     * charset.
     */
    private static final byte[] CTL_LF = "\r\n".getBytes();
    private static final Log LOG = LogFactory.getLog(XposIoUtility.class);
    /**
     * Prints the payment ('L') template once for each entry in xpospayList, so three payments
     * print the whole template three times. Returns false on a missing model id, a template with
     * no lines, or any exception.
     */
    private static Boolean printReceiptPay(final FileOutputStream ioprint, final String printmodelid, final Boolean isNetPrint, final PrintWriter socketWriter) {
        try {

            if (printmodelid == null || "".equals(printmodelid)) {
                return false;
            }

            // Only the distinct line numbers are read here. Each line's fields are fetched
            // separately below, one query per line per payment.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L'  ORDER BY LINE_NO ", new Object[]{printmodelid});

            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            for(int l = 0; l< XposGlobal.xposlogic.xpospayList.size(); l++)
            {
               // The return value is not kept. The fields below are read through
               // XposGlobal.xposlogic.xpospay.
               XposGlobal.xposlogic.getXpospay(l);

                for (int j = 0; j < list1.size(); j++) {
                    int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();

                   List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ?  ORDER BY ORDER_NO", new Object[]{printmodelid,lineNo});

                    String line = "";
                    boolean skipPrintLine = false;
                    for (int k = 0; k < list2.size(); k++)
                    {
                        skipPrintLine = false;
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // A variable of the form "A\B" picks B when the document has a non-empty
                        // taxRefNo, and A otherwise. The chosen half is then matched against the
                        // placeholders below.
                        int signIndex = varialbe.indexOf("\\");
                        if(signIndex!=-1)
                        {
                            if(XposGlobal.xposlogic.xposmas.taxRefNo!=null&&!"".equals(XposGlobal.xposlogic.xposmas.taxRefNo))
                            varialbe = varialbe.substring(signIndex+1, varialbe.length());
                            else
                            varialbe = varialbe.substring(0,signIndex);
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign().toString() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        if (!(printCommand == null || "".equals(printCommand))) {

                            // With comtype "B", the command is parsed by getSplitAsciiString with
                            // a space separator; any other comtype uses getSplitString. The
                            // command bytes are appended before the field value.
                            if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                                line += XposStringParser.getSplitAsciiString(printCommand," ");
                            } else {
                                line += XposStringParser.getSplitString(printCommand);
                            }
                        }
                        String output = "";
                       if(varialbe.equals("@LINE_NO@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.lineNo+"";
                        }
                       else if (varialbe.equals("@PM_ID@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.pmId+"";
                        }
                        else if (varialbe.equals("@PM_NAME@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.name;
                        }
                        else if (varialbe.equals("@SUB_PM_ID@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.subPmId+"";
                        }
                         else if (varialbe.equals("@SUB_PM_NAME@"))
                        {
                            output = XposCommonUtility.getSubPmName(XposGlobal.xposlogic.xpospay.structXpospay.subPmId);
                        }
                        else if (varialbe.equals("@PAY_CURR_ID@"))
                        {
                            output = XposGlobal.xposlogic.xpospay.structXpospay.payCurrId;
                        }
                        else if (varialbe.equals("@PAY_CURR_RATE@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate+"";
                            }
                            else
                            {
                              // The template's format string goes to String.format. A format that
                              // does not fit the value type throws, the catch below returns false,
                              // and lines already written stay written.
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate);
                            }
                        }
                        else if (varialbe.equals("@PAY_CURR_MONEY@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney);
                            }
                        }
                        else if (varialbe.equals("@PAY_MONEY@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              // The amount paid is received minus change. For example, 100
                              // received with 20 change prints 80.
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(XposGlobal.xposlogic.xpospay.structXpospay.payChange)+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payReceive.subtract(XposGlobal.xposlogic.xpospay.structXpospay.payChange));
                            }
                        }
                        else if (varialbe.equals("@PAY_RECEIVE@"))
                        {

                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payReceive+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payReceive);
                            }
                        }
                         else if (varialbe.equals("@PAY_CHANGE@"))
                        {
                            if(XposGlobal.xposlogic.xpospay.structXpospay.changeFlg.equals("N"))
                            {
                                // When changeFlg is "N", the rest of this field is skipped: no
                                // constants, alignment or value are added. A print command already
                                // appended to the line stays.
                                continue;
                            }
                            else if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xpospay.structXpospay.payChange+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xpospay.structXpospay.payChange);
                            }
                        }
                        else if (varialbe.equals("@ROUND_AMT@"))
                        {
                            if(format==null|| format.equals(""))
                            {
                              output = XposGlobal.xposlogic.xposmas.RoundAmt+"";
                            }
                            else
                            {
                              output = String.format(format, XposGlobal.xposlogic.xposmas.RoundAmt);
                            }
                            
                        }
                         else if (varialbe.equals("@PAY_REF@"))
                        {
                            output = XposCommonUtility.getPrintPayRef();
                           
                        }
                          else if (varialbe.equals("@REMARK@"))
                        {
                            output = XposGlobal.xposlogic.xposmas.remark==null?"":XposGlobal.xposlogic.xposmas.remark;

                        }

                        else
                            output = varialbe;

                        // When a field has constants but its value is empty, the whole field,
                        // constants included, becomes empty. For example, const1 "Ref: " with an
                        // empty value prints nothing. A row with no variable prints its constants
                        // alone.
                        if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && !varialbe.equals("")) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }

                        // Padding and alignment are skipped only for a row that has a print
                        // command and an empty output, so command-only rows add no blanks. The
                        // fill flag is always "Y" here.
                        if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                            output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }
                        line += output;
                    }
                    if (!skipPrintLine)
                    {
                        // Network printing uses println, which ends the line with the platform
                        // line separator. File printing writes CRLF explicitly.
                        if (isNetPrint)
                        {
                            socketWriter.println(line);
                            socketWriter.flush();
                        }
                        else
                        {
                            ioprint.write(line.getBytes());
                            ioprint.write(CTL_LF);
                        }
                    }

                }
            }
            // Also returned when xpospayList is empty and nothing was printed.
            return true;

        } catch (Throwable ex) {
            // Every error, including format and database errors, ends here. Output sent before the
            // failure is not undone.
            LOG.error("Print receipt payment failed!", ex);
            return false;
        }
    }
    /**
     * Prints every 'V' template row for the given voucher, including rows whose DESCRIPTION is
     * HEADER. Returns false on a missing model id, an empty template, or any exception.
     */
    public Boolean printReceiptDiscVoucher(final FileOutputStream ioprint, final PosDiscVoucher posDiscVoucher) {
        try {
            String printmodelId = posDiscVoucher.getPrintmodelId();
            if (printmodelId == null || "".equals(printmodelId)) {
                return false;
            }

            // Template lines are printed in LINE_NO order, and each line's fields in ORDER_NO
            // order.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V'  ORDER BY LINE_NO ", new Object[]{printmodelId});

            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int j = 0; j < list1.size(); j++) {
                int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();

                List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ?  ORDER BY ORDER_NO", new Object[]{printmodelId,lineNo});

                String line = "";
                boolean skipPrintLine = false;
                for (int k = 0; k < list2.size(); k++) {
                    skipPrintLine = false;
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign().toString() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    if (!(printCommand == null || "".equals(printCommand))) {

                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                            line += XposStringParser.getSplitAsciiString(printCommand," ");
                        } else {
                            line += XposStringParser.getSplitString(printCommand);
                        }
                    }
                    String output = "";
                   if (varialbe.equals("@DISC_VOUCHER_ID@")){
                        // Voucher fields come from posDiscVoucher. DOC_*, USER_ID, REMARK and
                        // CREATE_DATE come from the current document in XposGlobal.
                        output = posDiscVoucher.getDiscVoucherId();
                    }
                   else if (varialbe.equals("@NAME@")){
                        output = posDiscVoucher.getName();
                    }
                   else if (varialbe.equals("@STK_ID@")){
                       output = posDiscVoucher.getStkId();
                    }
                   else if (varialbe.equals("@RECEIPT_AMT@")){
                        if(format == null || format.equals(""))
                        {
                            // Without a format, the value is joined as text, so a null amount
                            // prints as "null".
                            output = posDiscVoucher.getReceiptAmt()+"";
                        }
                        else
                        {
                           output = String.format(format, posDiscVoucher.getReceiptAmt());
                        }
                    }
                   else if (varialbe.equals("@DISC_AMT@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getDiscAmt()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getDiscAmt());
                        }
                    }
                   else if (varialbe.equals("@EFT_START_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getEftStartDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getEftStartDate());
                        }
                    }
                   else if (varialbe.equals("@EFT_END_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getEftEndDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getEftEndDate());
                        }
                    }
                   else if (varialbe.equals("@DISC_START_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getDiscStartDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getDiscStartDate());
                        }
                    }
                   else if (varialbe.equals("@DISC_END_DATE@")){
                        if(format == null || format.equals(""))
                        {
                            output = posDiscVoucher.getDiscEndDate()+"";
                        }
                        else
                        {
                            output = String.format(format, posDiscVoucher.getDiscEndDate());
                        }
                    }
                   else if (varialbe.equals("@DOC_ID@"))
                  {
                      output = XposGlobal.xposlogic.xposmas.docId;

                  }
                  else if (varialbe.equals("@DOC_DATE@"))
                  {
                      if(format == null || format.equals(""))
                      {
                         output = XposGlobal.xposlogic.xposmas.docDate +"";

                      }
                      else
                      {
                         output = String.format(format, XposGlobal.xposlogic.xposmas.docDate);
                      }
                  }
                  else if (varialbe.equals("@REMARK@"))
                  {
                      output = XposGlobal.xposlogic.xposmas.remark==null?"":XposGlobal.xposlogic.xposmas.remark;

                  }
                  else if (varialbe.equals("@USER_ID@"))
                  {
                      output = XposGlobal.xposlogic.xposmas.userId;
                  }
                   else if (varialbe.equals("@CREATE_DATE@"))
                  {
                      if(format == null || format.equals(""))
                      {
                         output = XposGlobal.xposlogic.xposmas.createDate +"";

                      }
                      else
                      {
                         output = String.format(format, XposGlobal.xposlogic.xposmas.createDate);
                      }
                  }
                    else{
                       output = varialbe;
                    }

                    // This suppresses labelled fields whose value is empty, the same rule as in
                    // the payment section.
                    if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals("")) && (output == null || output.equals("")) && !varialbe.equals("")) {
                        output = "";
                    } else {
                        output = const1 + output + const2;
                    }

                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                    }
                    line += output;
                }
                if (!skipPrintLine)
                {
                   // Every template line ends with CRLF, including lines whose fields are all
                   // empty.
                   ioprint.write(line.getBytes());
                   ioprint.write(CTL_LF);

                }

            }
            return true;
        } catch (Throwable ex) {

            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }
   /**
    * Prints only the 'V' rows marked HEADER. Nothing is returned, and errors are only logged.
    */
   private void printReceiptSvHeader(final FileOutputStream ioprint, final String printModelId) {
        try {

            if (printModelId == null || "".equals(printModelId)) {
                return;
            }

            // The DESCRIPTION filter keeps this header section separate from the body rows.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = 'HEADER'  ORDER BY LINE_NO ", new Object[]{printModelId});

            if (list1 == null || list1.isEmpty()) {
                return;
            }

            for (int j = 0; j < list1.size(); j++) {
                int lineNo = ((PosPrintModelDtl) list1.get(j)).getLineNo();

                List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = 'HEADER'  ORDER BY ORDER_NO", new Object[]{printModelId,lineNo});

                String line = "";
                for (int k = 0; k < list2.size(); k++) {

                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign().toString() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    // A missing fill flag defaults to "N" here and is passed on. The other
                    // sections always pass "Y".
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "N" : posprintmodeldtl.getFillBlankFlg().toString();
                    if (!(printCommand == null || "".equals(printCommand))) {

                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                            line += XposStringParser.getSplitAsciiString(printCommand," ");
                        } else {
                            line += XposStringParser.getSplitString(printCommand);
                        }
                    }
                    // No variables are substituted in the header, so the output starts empty
                    // before the check below.
                    String output = "";
                    // Because output is always empty at this point, a row with a variable and
                    // constants prints nothing. Without a variable, its constants print.
                    if ((const1 != null && !"".equals(const1) || const2 != null && !"".equals(const2)) && (output == null || "".equals(output)) && !"".equals(varialbe)) {
                        output = "";
                    } else {
                        output = const1 + output + const2;
                    }

                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }
                    line += output;
                }


                // Each header line is written even when it is empty, so blank template lines still
                // advance the paper.
                ioprint.write(line.getBytes());
                ioprint.write(CTL_LF);
            }
        } catch (Throwable ex) {

            // Header errors are logged and not rethrown, so the caller cannot tell a failed header
            // from a printed one.
            LOG.error("Print receipt discount voucher failed!", ex);
        }
    }
}
