package com.bririren.app.xpos.utl;

import com.bririren.epbescpos.Epbescpos;
import com.bririren.epbescpos.QRCodeException;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPrintModelDtl;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds voucher print output from POS_PRINT_MODEL_DTL rows of TYPE 'V', writing one text line per
 * distinct LINE_NO in LINE_NO order.
 */
public class XposIoUtility {
    
/**
 * Every text line ends in CR LF, whatever the platform line separator is.
 */
private static final byte[] CTL_LF = "\r\n".getBytes();

private static final Log LOG = LogFactory.getLog(XposIoUtility.class);

/**
 * Writes the LINEBREAK rows of the model. Because nv always starts empty, each cell prints only
 * its command and its constants, or nothing when a variable is also set.
 */
private void printReceiptSvLineBreak(FileOutputStream ioprint,String printModelId)
{
   try
   {
       if(printModelId==null||"".equals(printModelId))
       {
           return;
       }

       List<Object> l1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = 'LINEBREAK'  ORDER BY LINE_NO ", new Object[]{printModelId});
       if (l1 == null || l1.isEmpty()) {
          return;
       }

       for (int j = 0; j < l1.size(); j++) {
            PosPrintModelDtl _currentRow;
            _currentRow = (PosPrintModelDtl) l1.get(j);
            int lineNo = _currentRow.getLineNo();
            List<Object> l2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = 'LINEBREAK'  ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
            String line = "";
            for (int k = 0; k < l2.size(); k++) {
                PosPrintModelDtl posprintmodeldtl;
                posprintmodeldtl = (PosPrintModelDtl) l2.get(k);
        String printCommand = posprintmodeldtl.getPrintCommand()==null?"":posprintmodeldtl.getPrintCommand();
		String const1= posprintmodeldtl.getConst1()==null?"":posprintmodeldtl.getConst1();
        String const2= posprintmodeldtl.getConst2()==null?"":posprintmodeldtl.getConst2();
        String varialbe = posprintmodeldtl.getVariable()==null?"":posprintmodeldtl.getVariable();
        String format = posprintmodeldtl.getFormat()==null?"":posprintmodeldtl.getFormat();
        Integer lineLength = posprintmodeldtl.getLenth();
        String align = posprintmodeldtl.getAlign()==null?"":posprintmodeldtl.getAlign().toString();
        String breakFlg = posprintmodeldtl.getBreakFlg()==null?"":posprintmodeldtl.getBreakFlg().toString();
        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg()==null?"N":posprintmodeldtl.getFillBlankFlg().toString();
            if(printCommand!=null&&!"".equals(printCommand))
            {
                if("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype))
                {
                    line+=XposStringParser.getSplitAsciiString(printCommand, " ");
                }
                else
                {
                    line+=XposStringParser.getSplitString( printCommand);
                }
            }
            String nv = "";

            if((const1!=null&&!"".equals(const1))
                    ||(const2!=null&&!"".equals(const2)))
            {
                // nv is always empty at this point, so any cell that has a variable prints no
                // constants.
                if((nv==null||"".equals(nv))&&!"".equals(varialbe))
                {
                    nv="";
                }
                else
                {
                    nv=const1+nv+const2;
                }
            }
            
            if(printCommand==null||printCommand.equals("")||(nv!=null&&!nv.equals("")))
            {
                nv = XposStringParser.setStringAlignment(nv, align, lineLength, breakFlg,fillBlankFlg);
            }
            line+=nv;
            }
                
            ioprint.write(line.getBytes());
            ioprint.write(CTL_LF);
        }
       }
catch (Throwable ex) {
            // The Throwable is swallowed, and lines written before the failure remain in the
            // stream.
            LOG.error("Print receipt discount voucher failed!", ex);
        }

}
/**
 * Writes the END rows of the model with the same per-cell rules as printReceiptSvLineBreak. Errors
 * are logged and not rethrown, so callers get no failure signal.
 */
private void printReceiptSvEnd(FileOutputStream ioprint,String printModelId)
{
   try
   {
       if(printModelId==null||"".equals(printModelId))
       {
           return;
       }

       List<Object> l1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = 'END'  ORDER BY LINE_NO ", new Object[]{printModelId});
       if (l1 == null || l1.isEmpty()) {
          return;
       }

       for (int j = 0; j < l1.size(); j++) {
            PosPrintModelDtl _currentRow;
            _currentRow = (PosPrintModelDtl) l1.get(j);
            int lineNo = _currentRow.getLineNo();
            List<Object> l2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = 'END'  ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
            String line = "";
            for (int k = 0; k < l2.size(); k++) {
                PosPrintModelDtl posprintmodeldtl;
                posprintmodeldtl = (PosPrintModelDtl) l2.get(k);
        String printCommand = posprintmodeldtl.getPrintCommand()==null?"":posprintmodeldtl.getPrintCommand();
		String const1= posprintmodeldtl.getConst1()==null?"":posprintmodeldtl.getConst1();
        String const2= posprintmodeldtl.getConst2()==null?"":posprintmodeldtl.getConst2();
        String varialbe = posprintmodeldtl.getVariable()==null?"":posprintmodeldtl.getVariable();
        String format = posprintmodeldtl.getFormat()==null?"":posprintmodeldtl.getFormat();
        Integer lineLength = posprintmodeldtl.getLenth();
        String align = posprintmodeldtl.getAlign()==null?"":posprintmodeldtl.getAlign().toString();
        String breakFlg = posprintmodeldtl.getBreakFlg()==null?"":posprintmodeldtl.getBreakFlg().toString();
        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg()==null?"N":posprintmodeldtl.getFillBlankFlg().toString();
            if(printCommand!=null&&!"".equals(printCommand))
            {
                if("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype))
                {
                    line+=XposStringParser.getSplitAsciiString(printCommand, " ");
                }
                else
                {
                    line+=XposStringParser.getSplitString( printCommand);
                }
            }
            String nv = "";

            if((const1!=null&&!"".equals(const1))
                    ||(const2!=null&&!"".equals(const2)))
            {
                if((nv==null||"".equals(nv))&&!"".equals(varialbe))
                {
                    nv="";
                }
                else
                {
                    nv=const1+nv+const2;
                }
            }
            
            if(printCommand==null||printCommand.equals("")||(nv!=null&&!nv.equals("")))
            {
                nv = XposStringParser.setStringAlignment(nv, align, lineLength, breakFlg,fillBlankFlg);
            }
            line+=nv;
            }
                
            ioprint.write(line.getBytes());
            ioprint.write(CTL_LF);
        }
       }
catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
        }

}


public Boolean printReceiptSv(FileOutputStream ioprint,String printModelId,Map<String,Object> keyToValueMapping) 
{
      try
       {
       if(printModelId==null||"".equals(printModelId))
       {
           return false;
       }

       // Rows whose DESCRIPTION is HEADER, LINEBREAK or END are left out here. LINEBREAK and END
       // rows are printed by the two private methods.
       List<Object> l1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND (DESCRIPTION IS NULL OR DESCRIPTION NOT IN ('HEADER', 'LINEBREAK', 'END'))  ORDER BY LINE_NO ", new Object[]{printModelId});
       if (l1 == null || l1.isEmpty()) {
          return false;
       }

       for (int j = 0; j < l1.size(); j++) {
            PosPrintModelDtl _currentRow;
            _currentRow = (PosPrintModelDtl) l1.get(j);
            int lineNo = _currentRow.getLineNo();
            // Cells within a line are joined in ORDER_NO order with no separator. Each cell's
            // width comes from setStringAlignment.
            List<Object> l2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND (DESCRIPTION IS NULL OR DESCRIPTION NOT IN ('HEADER', 'LINEBREAK', 'END'))  ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
            String line = "";
            boolean skipPrintLine = false;
            for (int k = 0; k < l2.size(); k++) {
                skipPrintLine = false;
                PosPrintModelDtl posprintmodeldtl;
                posprintmodeldtl = (PosPrintModelDtl) l2.get(k);
        String printCommand = posprintmodeldtl.getPrintCommand()==null?"":posprintmodeldtl.getPrintCommand();
		String const1= posprintmodeldtl.getConst1()==null?"":posprintmodeldtl.getConst1();
        String const2= posprintmodeldtl.getConst2()==null?"":posprintmodeldtl.getConst2();
        String varialbe = posprintmodeldtl.getVariable()==null?"":posprintmodeldtl.getVariable();
        String format = posprintmodeldtl.getFormat()==null?"":posprintmodeldtl.getFormat();
        Integer lineLength = posprintmodeldtl.getLenth();
        String align = posprintmodeldtl.getAlign()==null?"":posprintmodeldtl.getAlign().toString();
        String breakFlg = posprintmodeldtl.getBreakFlg()==null?"":posprintmodeldtl.getBreakFlg().toString();
        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg()==null?"N":posprintmodeldtl.getFillBlankFlg().toString();
            if(printCommand!=null&&!"".equals(printCommand))
            {
                // Comtype "B" treats printCommand as space-separated values passed to
                // getSplitAsciiString. Any other comtype uses getSplitString.
                if("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype))
                {
                    line+=XposStringParser.getSplitAsciiString(printCommand, " ");
                }
                else
                {
                    line+=XposStringParser.getSplitString( printCommand);
                }
            }
            String nv;
            // Placeholders in VARIABLE map to keys in keyToValueMapping. Any other text is printed
            // literally. A missing key yields null and is cast as a String.
            if (varialbe.equals("@SV_ID@")) {
                nv = (String)keyToValueMapping.get("P_SV_ID");
            } else if (varialbe.equals("@NAME@")) {
                nv = (String)keyToValueMapping.get("P_NAME");
            } else if (varialbe.equals("@SV_ID_MD5@")) {
                nv = (String)keyToValueMapping.get("P_SV_ID_MD5");
            } else if (varialbe.equals("@VALID_PERIOD@")) {
                nv = (String)keyToValueMapping.get("P_VALID_PERIOD");
            } else if (varialbe.equals("@DESCRIPTION1@")) {
                nv = (String)keyToValueMapping.get("P_DESCRIPTION1");
            } else if (varialbe.equals("@DESCRIPTION2@")) {
                 nv = (String)keyToValueMapping.get("P_DESCRIPTION2");
             } else if (varialbe.equals("@DESCRIPTION3@")) {
                  nv = (String)keyToValueMapping.get("P_DESCRIPTION3");
             } else if (varialbe.equals("@DESCRIPTION4@")) {
                  nv = (String)keyToValueMapping.get("P_DESCRIPTION4");       
            } else if (varialbe.equals("@PRINT_TIME@")) {
                if (format != null && !format.equals("")) {
                    // The format is passed to String.format with the current Date, so it needs a
                    // Date conversion such as "%tY-%<tm-%<td" to give 2024-01-31. A bad format
                    // throws, and the outer catch ends the whole print with false.
                    nv = String.format(format, new Date());
                } else {
                    nv = (new Date()) + "";
                }
            } else {
                nv = varialbe;
            }
                 
                
                // QR code command: "qr[115200],position,size"
                if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("qr") || printCommand.startsWith("qr115200"))) {
                    String[] qrArray = printCommand.split(",");
                    if (qrArray.length >= 2) {
                        int position;
                        try {
                            position = Integer.parseInt(qrArray[1]);
                        } catch (Throwable ex) {
                            position = 0;
                        }
                        int qrSize;
                        try {
                            // A command with only two parts throws ArrayIndexOutOfBoundsException
                            // here, which the catch turns into the default size of 150.
                            qrSize = Integer.parseInt(qrArray[2]);
                        } catch (Throwable ex) {
                            qrSize = 150;
                        }

                        if (ioprint != null) {
                            try {
                                // The configured pause runs before the QR data is sent, while for
                                // images and barcodes it runs after sending.
                                if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                                {
                                    Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                                }
                                if (printCommand.startsWith("qr115200")) {
                                    Epbescpos.printQRCodeBaudrate115200(ioprint, position, nv, qrSize);
                                } else {
                                    Epbescpos.printQRCode(ioprint, position, nv, qrSize);
                                }

                                if (ioprint == null) {
                                    LOG.debug("ioprint is null");
                                }
                                else
                                {
                                    ioprint.flush();
                                }
                            } catch (QRCodeException ex) {
                                LOG.error("failed to print QR code", ex);
                            } catch (IOException ex) {
                                LOG.error("failed to print QR code", ex);
                            }
                        }
                        // A printed QR code discards any text already built for this line, and
                        // continue skips the alignment step. The line still ends with CTL_LF
                        // below, because skipPrintLine stays false.
                        line = "";

                        continue;

                    }

                }
                // image command: "pi[115200],position,imagePath"
                else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("pi")||printCommand.startsWith("pi115200")))
                {
                    String[] qrArray = printCommand.split(",");
                    // Image commands need exactly three comma parts. A path containing a comma
                    // splits into more parts and falls through to plain text handling.
                    if(qrArray.length==3)
                    {
                        int position;
                        try {
                            position = Integer.parseInt(qrArray[1]);
                        } catch (Throwable ex) {
                            position = 0;
                        }

                        String imagePath;
                        try {
                            imagePath = qrArray[2];
                        } catch (Throwable ex) {
                            imagePath = "";
                        }
                        if(imagePath!=null&&imagePath.length()!=0)
                        {
                            if(printCommand.startsWith("pi115200"))
                            {
                                 Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                            }
                            else
                            {
                                 Epbescpos.printImage(ioprint, position, imagePath);
                            }                         
                            if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                            {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                            line = "";

                            continue;
                        }
                    }
                }
                // Code 128 barcode printed as an image: "bf128[_115200],position"
                else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("bf128") ||printCommand.startsWith("bf128_115200"))) {
                    String[] qrArray = printCommand.split(",");
                    if (qrArray.length >= 2) {
                         int position;
                        try {
                            position = Integer.parseInt(qrArray[1]);
                        } catch (Throwable ex) {
                            position = 0;
                        }

                        // The bf128 and b128 commands differ only in the extra argument 5 passed
                        // to generateBarcode128. Because "b128" is tested after "bf128", the two
                        // prefixes do not overlap.
                        String barcodeImgPath = Epbescpos.generateBarcode128(nv,5);
                        if (barcodeImgPath != null && barcodeImgPath.length() != 0) {
                            if (printCommand.startsWith("bf128_115200")) {
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            } else {
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                            {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                        } 
                        // The line is cleared and the cell skipped even when barcode generation
                        // returns no path, so nothing prints for that cell in that case.
                        line = "";

                        continue;

                    }

                }
                // Code 128 barcode printed as an image: "b128[_115200],position"
                else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith("b128") ||printCommand.startsWith("b128_115200"))) {
                    String[] qrArray = printCommand.split(",");
                    if (qrArray.length >= 2) {
                         int position;
                        try {
                            position = Integer.parseInt(qrArray[1]);
                        } catch (Throwable ex) {
                            position = 0;
                        }

                        String barcodeImgPath = Epbescpos.generateBarcode128(nv);
                        if (barcodeImgPath != null && barcodeImgPath.length() != 0) {
                            if (printCommand.startsWith("b128_115200")) {
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            } else {
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs>0)
                            {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                        } 
                        line = "";

                        continue;

                    }

                }
                else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz"))
                {
                    String[] qrArray = printCommand.split(",");
                    if(qrArray.length==2)
                    {
                         String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }
                            // Text built from earlier cells is discarded even when the check below
                            // passes and the cell goes on to print.
                            line = "";
                            // When numberIsZero reports zero for the given "POSMAS" field, this
                            // cell is skipped. The line is still written, now holding only what
                            // later cells add.
                            if(new XposIoUtility().numberIsZero("POSMAS",cmdVarialbe))
                            {
                                continue;
                            }
                    }
                }
                 else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse"))
                {
                    String[] qrArray = printCommand.split(",");
                    if(qrArray.length==2)
                    {
                         String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }
                            line = "";
                            // Behaves the same as the hnz branch, but tests stringIsEmpty on the
                            // named "POSMAS" field.
                            if(new XposIoUtility().stringIsEmpty("POSMAS",cmdVarialbe))
                            {
                                continue;
                            }
                    }
                }
                // When a constant is configured and the variable resolved to null or empty, the
                // whole cell is blanked so the constants do not print around a missing value. With
                // no constants, a null nv concatenates as the text "null".
                if(((const1!=null&&!"".equals(const1))
                        ||(const2!=null&&!"".equals(const2)))
                        &&(nv==null||"".equals(nv))&&!"".equals(varialbe))
                {
                    nv="";
                }
                else
                {
                    nv=const1+nv+const2;
                }
                
                // Alignment is skipped only when a print command is set and the value is empty, so
                // a command-only cell adds no padding.
                if(printCommand==null||printCommand.equals("")||(nv!=null&&!nv.equals("")))
                {
                    nv = XposStringParser.setStringAlignment(nv, align, lineLength, breakFlg,fillBlankFlg);
                }
                line+=nv;
            }
            if(!skipPrintLine)
            {
                // line.getBytes() uses the platform default charset, so the bytes sent for
                // non-ASCII text depend on the JVM.
                ioprint.write(line.getBytes());
                ioprint.write(CTL_LF);
            }
        }
       
           // Returns false when no model id is given, when the model has no voucher rows, or when
           // any Throwable is thrown. In the last case, lines already written stay in the stream.
           return true;
        } catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
    }

}
