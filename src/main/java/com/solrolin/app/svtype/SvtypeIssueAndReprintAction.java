/*
 * Issues stored-value vouchers for the row picked in a single-selection view and prints each
 * coupon that comes back on the register's receipt printer. act reads the row's svtypeId and
 * triggerAmt and passes them to callSv. callSv calls EpbSvApi.issueVoucherWithReceipt and turns
 * each returned SvCoupon into a map of P_ keys. startToPrintReceiptSv opens the print port as a
 * file and writes the model's HEADER section once, then one detail block per coupon with a
 * LINEBREAK section between blocks, then the END section. Each section is built from
 * POS_PRINT_MODEL_DTL rows of type V, grouped by LINE_NO and ordered by ORDER_NO, and all settings
 * come from postInit, which runs once when the action is built.
 */
package com.solrolin.app.svtype;

import com.bririren.epbescpos.Epbescpos;
import com.bririren.epbescpos.QRCodeException;
import com.bririren.epbupower.EpbSvApi;
import com.bririren.epbupower.beans.SvCoupon;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.bririren.pst.entity.PosRegMas;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.app.xpos.utl.XposStringParser;

public class SvtypeIssueAndReprintAction extends SingleSelectAction {
    private static final Log LOG = LogFactory.getLog(SvtypeIssueAndReprintAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final Character ACTIVE = new Character('A');
    private static final Character RUNNING = new Character('B');
    private static final Character BLOCK = new Character('C');
    private static final Character INACTIVE = new Character('D');
    private static final String EMPTY   =   "";
    private static final String OK   =   "OK";
    private static final String STRING_YES   =   "Y";
    private static final String COMMA   =   ",";
    private static final String ERR_CODE   =   "errCode";
    private static final String ERR_MSG   =   "errMsg";
    private static final String ERR_TYPE   =   "errType";
    /**
     * Line ending written after every printed line; the line text before it is encoded with the
     * platform default charset.
     */
    private static final byte[] CTL_LF=("\r\n").getBytes();
    private static final String SPACE   =   " ";
    /**
     * Prefixes are tested with startsWith against a detail row's PRINT_COMMAND. Each 115200 form
     * also starts with its shorter form, so the branches below check for the longer prefix inside
     * to choose the 115200 baud call.
     */
    private static final String COMMAND_QR   =   "qr";
    private static final String COMMAND_QR115200   =   "qr115200";
    private static final String COMMAND_IMAGE   =   "pi";
    private static final String COMMAND_IMAGE115200   =   "pi115200";
    private static final String COMMAND_BARCODE128   =   "b128";
    private static final String COMMAND_BARCODE128_115200   =   "b128_115200";
    private static final String COMMAND_BARCODEF128   =   "bf128";
    private static final String COMMAND_BARCODEF128_115200   =   "bf128_115200";
    private static final String COMMAND_HIDE_IF_NUMBER_IS_ZERO   =   "hnz";
    private static final String COMMAND_HIDE_IF_STRING_IS_EMPTY   =   "hse";
    private static final String POSMAS   =   "POSMAS";
    private static final String POSLINE   =   "POSLINE";
    private static final String POSPAY   =   "POSPAY";
    private static final String UTF8 = "utf-8";
    /**
     * These settings are filled by postInit and read by callSv and the print path; they keep the
     * values set at construction.
     */
    private String appSettingSv=null;
    private String appSettingSvUrl = null;
    private String orgId = null;
    private String locId = null;
    private String shopId = null;
    private String posNo = null;
    /**
     * Print model id taken from the register row; when it is blank, coupons are still issued but
     * nothing is printed.
     */
    private String printmodelIdSv = null;
    /**
     * Path opened with FileOutputStream. It stays null when the register row has no IO model id,
     * and printReceiptSv then returns false.
     */
    private String printPort;
    private final ResourceBundle bundle = ResourceBundle.getBundle("svtype", BundleControl.getAppBundleControl());
    
    /**
     * postInit runs once here, so settings changed later are not picked up by this instance.
     */
    public SvtypeIssueAndReprintAction(View compoundView, Block block){
        super(compoundView, block);
        postInit();
    }
    

    /**
     * Issues a voucher of the row's type and prints it. The row bean must expose svtypeId as a
     * String and triggerAmt as a BigDecimal; otherwise the lookup or cast throws and the error is
     * only logged.
     */
    @Override
    public void act(Object beanCopyToUpdate) {
        try {
            // A null row or a missing application home ends the action silently, with no dialog.
            if (beanCopyToUpdate == null) {
               
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                
                return;
            }
            
            // svtypeId chooses the single voucher type that callSv sends to the service.
            String svtypeId=(String)PropertyUtils.getProperty(beanCopyToUpdate, "svtypeId");
            BigDecimal triggerAmt=(BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, "triggerAmt");
            System.out.println("--x1");
            // The document id is fixed to "reprint" and the VIP id is empty; a missing trigger
            // amount is sent as 68.
            callSv(this.locId, "reprint", "", svtypeId, triggerAmt==null ? new BigDecimal(68) :   triggerAmt);
            // Shown whenever callSv returns without throwing, because callSv reports no outcome,
            // so the dialog also appears when the service declined or nothing printed.
            JOptionPane.showMessageDialog(null, "Done", (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error changing status", ex);
            
        }
    }
    
    /**
     * Runs only when appSettingSv is "Y" and the URL is longer than 8 characters, so a blank or
     * very short SVURL setting makes the whole action do nothing.
     */
    private void callSv(String locId, String docId, String vipId, String svtypeId,BigDecimal totalAmt){
        if(STRING_YES.equals(this.appSettingSv)&&this.appSettingSvUrl!=null&&this.appSettingSvUrl.length()>8){
            // The service takes a list of voucher types; this call always sends one.
            List<String> svtypeList=new ArrayList();
            svtypeList.add(svtypeId);
            // The voucher is issued under the fixed user name "Admin", with shopId equal to locId
            // as set in postInit.
            Map<String, Object> retMapping = EpbSvApi.issueVoucherWithReceipt(this.appSettingSvUrl, this.orgId, locId,  this.shopId , docId, vipId,  svtypeList,  totalAmt, "Admin");
            if (retMapping != null && !retMapping.isEmpty()) {
                // Only a returnId of exactly "OK" goes on; any other reply, or a null or empty
                // map, ends here without printing or logging.
                if(!OK.equals(retMapping.get("returnId"))){
                    return ;
                }
                
                System.out.println("--x3");
                List<Map<String, Object>>  keyToValueMappingList=new ArrayList();
                // COUPONLIST is cast unchecked to a list of SvCoupon; a null or empty list leaves
                // nothing to print.
                List<SvCoupon> list=(List<SvCoupon>)retMapping.get("COUPONLIST");
                if(list!=null && !list.isEmpty()){
                    System.out.println("--x4");
                    for(SvCoupon svCoupon: list){
                        String retSvId          =   svCoupon.getSvId();               //coupon code
                        String retName          =   svCoupon.getName();
                        String retSvIdMd5              =   svCoupon.getSvIdMd5();
                        String retValidPeriod          =   svCoupon.getValidPeriod();
                        String retSvtypeId            =   svCoupon.getSvtypeId();
                        String retDescription1       =   svCoupon.getDescription1();
                        String retDescription2       =   svCoupon.getDescription2();
                        String retDescription3       =   svCoupon.getDescription3();
                        String retDescription4       =   svCoupon.getDescription4();
                        LOG.debug(retSvId+","+retName+","+retSvIdMd5+","+retValidPeriod+","+retSvtypeId+","+retDescription1+","+
                                retDescription2+","+retDescription3+","+retDescription4);
                        // These P_ keys are the ones printReceiptSv reads for the @SV_ID@, @NAME@,
                        // @SV_ID_MD5@, @VALID_PERIOD@ and @DESCRIPTION1@ to @DESCRIPTION4@ tokens,
                        // so renaming a key here blanks that token's output. P_ORG_ID is stored,
                        // but no token reads it.
                        Map<String, Object> svMapping = new HashMap();
                        svMapping.put("P_ORG_ID", this.orgId);
                        svMapping.put("P_SV_ID", retSvId);
                        svMapping.put("P_NAME", retName);
                        svMapping.put("P_SV_ID_MD5", retSvIdMd5);
                        svMapping.put("P_VALID_PERIOD", retValidPeriod);
                        svMapping.put("P_DESCRIPTION1", retDescription1);
                        svMapping.put("P_DESCRIPTION2", retDescription2);
                        svMapping.put("P_DESCRIPTION3", retDescription3);
                        svMapping.put("P_DESCRIPTION4", retDescription4);
                        
                        // Without a print model no coupon is queued, so the list stays empty and
                        // the print step below is skipped.
                        if (printmodelIdSv == null||printmodelIdSv.trim().length()==0) {
                            //no print model, nothing to print
                            System.out.println("--print i report");
                        }else{
                            keyToValueMappingList.add(svMapping);
                        }
                    }
                    
                    System.out.println("--x5");
                    if(!keyToValueMappingList.isEmpty()){
                        System.out.println("--x6");
                        if (printmodelIdSv != null&&printmodelIdSv.trim().length()!=0) {
                            System.out.println("--x7");
                            // All coupons go out as one job on the port set in postInit; the
                            // boolean result is ignored.
                            printReceiptSv(this.printPort, printmodelIdSv,   keyToValueMappingList);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Checks the model id and the port before printing and turns any error into false, so callers
     * never see an exception. An empty port string passes this check and only fails when the file
     * is opened.
     */
    public Boolean printReceiptSv(String printPort, String printModelId, List<Map<String, Object>> keyToValueMappingList){
        try{
            if(printModelId == null || "".equals(printModelId)){
                return false;
            }
 
            System.out.println("--x8");
            // printPort is null when the register row had no IO model id.
            if(printPort == null){
                return false;
            }

            boolean isOK =  startToPrintReceiptSv(printPort, printModelId, keyToValueMappingList);
            return isOK;
        }catch(Throwable ex){
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }
     
    }
    
    /**
     * Opens the port once and writes every coupon through that one stream. Three coupons print as
     * header, coupon 1, break, coupon 2, break, coupon 3, end, so the LINEBREAK section appears
     * size minus 1 times.
     */
    private Boolean startToPrintReceiptSv(String printPort, String printModelId, List<Map<String, Object>> keyToValueMappingList) throws FileNotFoundException, IOException{
        FileOutputStream ioPrint;
	System.out.println("--x9");
        try {
            // The port is opened as a file path, so bytes go straight to whatever that path names;
            // any failure to open is printed and ends with false.
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            System.out.println("--ex:"+ex.getMessage());
            
            ioPrint = null;
        }

        if (ioPrint == null) {
            return false;
        }
        // Each section writer catches its own errors, so a failed section is logged and the next
        // one is still tried.
        try{
            int size = keyToValueMappingList.size();
            System.out.println("--x10:"+size);
            printReceiptSvHeader(  ioPrint,  printModelId);
            for(int i = 0; i < size; i++){
                Map<String, Object> keyToValueMapping = keyToValueMappingList.get(i);
                // The per-coupon result is ignored, so a model with no detail lines still reports
                // true.
                printReceiptSv( ioPrint, printModelId,  keyToValueMapping);
                if(i < size-1){
                    printReceiptSvLineBreak( ioPrint, printModelId);
                }
            }
            printReceiptSvEnd( ioPrint, printModelId); 
            return true;
        }catch(Throwable ex){
            LOG.error("Print receipt discount voucher failed!", ex);
            return false;
        }finally{
            ioPrint.flush();
            ioPrint.close();
        }
   
    }
    
    private void printReceiptSvHeader(FileOutputStream ioprint, String printModelId) {
        try{ 
 
       
            if(printModelId==null || "".equals(printModelId)){
                return;
            }
            System.out.println("--h1");
            List<Object> lineNoList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = '"+"HEADER"
                    + "' "
                    + " ORDER BY LINE_NO ", new Object[]{printModelId});
            // A model without HEADER rows prints no header, and the job goes on to the coupons.
            if(lineNoList==null||lineNoList.isEmpty()){
                System.out.println("--h2");
                return;
            }
            System.out.println("--h3");
            for(int j=0;j<lineNoList.size();j++){
                System.out.println("--h4");
                // Each distinct LINE_NO from the first query produces exactly one printed line.
                int lineNo = ((PosPrintModelDtl)lineNoList.get(j)).getLineNo();
            
                List<Object> dtlList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = '"+"HEADER"
                        + "' "
                        + " ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
                String line = EMPTY;
                for (int k = 0 ; k < dtlList.size(); k++) {
                    System.out.println("--h5");
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl)dtlList.get(k);
                    // Null columns become empty strings so the tests below need no null checks;
                    // fillBlankFlg defaults to N.
                    String printCommand = (posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand()); //n,qr
                    String const1 = (posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1()); 
                    String const2 = (posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2());
                    String varialbe = (posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable());
                    String format = (posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat());
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "N" : posprintmodeldtl.getFillBlankFlg().toString();
                    //command
                    if(printCommand != null && !"".equals(printCommand)){
                        // XposStringParser.getSplitString turns the command into printer text,
                        // which is placed ahead of this element's own text.
                        line += XposStringParser.getSplitString(printCommand); 
                    }
    
                    String output = EMPTY;
                    // output is always empty at this point, so the test reduces to this: if a
                    // constant is set and the variable column is not empty, print nothing;
                    // otherwise print const1 then const2. For example, const1 "Thank", const2 "
                    // you" and no variable give "Thank you".
                    if(((const1 != null && !"".equals(const1)) || (const2 != null && !"".equals(const2))) && ((output == null || "".equals(output)) && !"".equals(varialbe))){
                        output = "";
                    }else{
                        output = const1 + output + const2;
                    }
                    // Alignment to lineLength is applied to elements without a command, and to
                    // commanded elements only when they produced text; a command with no text adds
                    // only its command text.
                    if(printCommand == null || printCommand.equals("")||(output != null && !output.equals(""))){
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }
                    line += output; 
                }
                System.out.println("--print header:"+line);
                // One output line per LINE_NO, each ended with CRLF.
                ioprint.write(line.getBytes());
                ioprint.write(CTL_LF);
            }
        }catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
        }

    }
    
    /**
     * Writes the LINEBREAK section between two coupons, using the same two-step query and element
     * layout as the header but with DESCRIPTION LINEBREAK. Without LINEBREAK rows, coupon blocks
     * follow each other directly.
     */
    private void printReceiptSvLineBreak(FileOutputStream ioprint, String printModelId) {
        try{
        
            if(printModelId==null || "".equals(printModelId)){
                return;
            }
            List<Object> lineNoList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = '"+"LINEBREAK"
                    + "' "
                    + " ORDER BY LINE_NO ", new Object[]{printModelId});
            if(lineNoList==null||lineNoList.isEmpty()){
                return;
            }
            for(int j=0;j<lineNoList.size();j++){
                int lineNo = ((PosPrintModelDtl)lineNoList.get(j)).getLineNo();
            
                List<Object> dtlList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = '"+"LINEBREAK"
                        + "' "
                        + " ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
                String line = EMPTY;
                for (int k = 0 ; k < dtlList.size(); k++) {
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl)dtlList.get(k);
                    String printCommand = (posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand()); //n,qr
                    String const1 = (posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1()); 
                    String const2 = (posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2());
                    String varialbe = (posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable());
                    String format = (posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat());
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "N" : posprintmodeldtl.getFillBlankFlg().toString();
                    //command
                    if(printCommand != null && !"".equals(printCommand)){
                        line += XposStringParser.getSplitString(printCommand); 
                    }
 
                    String output = EMPTY;
                    // Same rule as the header: the constants print only when the variable column
                    // is empty.
                    if(((const1 != null && !"".equals(const1)) || (const2 != null && !"".equals(const2))) && ((output == null || "".equals(output)) && !"".equals(varialbe))){
                        output = "";
                    }else{
                        output = const1 + output + const2;
                    }
                    if(printCommand == null || printCommand.equals("")||(output != null && !output.equals(""))){
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                   }
                    line += output; 
                }
                // Each break line is ended with CRLF, just like header lines.
                ioprint.write(line.getBytes());
                ioprint.write(CTL_LF);
            }
        }catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
        }

    }
    
    /**
     * Writes the END section once after the last coupon, built the same way as the header from
     * rows whose DESCRIPTION is END.
     */
    private void printReceiptSvEnd(FileOutputStream ioprint, String printModelId) {
        try{
        
            if(printModelId==null || "".equals(printModelId)){
                return;
            }
            List<Object> lineNoList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND DESCRIPTION = '"+"END"
                    + "' "
                    + " ORDER BY LINE_NO ", new Object[]{printModelId});
            // Without END rows, the job ends right after the last coupon block.
            if(lineNoList==null||lineNoList.isEmpty()){
                return;
            }
            for(int j=0;j<lineNoList.size();j++){
                int lineNo = ((PosPrintModelDtl)lineNoList.get(j)).getLineNo();
            
                List<Object> dtlList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND DESCRIPTION = '"+"END"
                        + "' "
                        + " ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
                String line = EMPTY;
                for (int k = 0 ; k < dtlList.size(); k++) {
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl)dtlList.get(k);
                    String printCommand = (posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand()); //n,qr
                    String const1 = (posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1()); 
                    String const2 = (posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2());
                    String varialbe = (posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable());
                    String format = (posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat());
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "N" : posprintmodeldtl.getFillBlankFlg().toString();
                    //command
                    if(printCommand != null && !"".equals(printCommand)){
                        line += XposStringParser.getSplitString(printCommand); 
                    }
 
                    String output = EMPTY;
                    if(((const1 != null && !"".equals(const1)) || (const2 != null && !"".equals(const2))) && ((output == null || "".equals(output)) && !"".equals(varialbe))){
                        output = "";
                    }else{
                        output = const1 + output + const2;
                    }
                    if(printCommand == null || printCommand.equals("")||(output != null && !output.equals(""))){
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }
                    line += output; 
                }
                ioprint.write(line.getBytes());
                ioprint.write(CTL_LF);
            }
        }catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
        }

    }

    /**
     * Writes one coupon's block from model rows whose DESCRIPTION is null or anything other than
     * HEADER, LINEBREAK and END, and fills tokens from keyToValueMapping. Returns false for a
     * blank model, a model with no such rows, or any error, and true otherwise.
     */
    private Boolean printReceiptSv(FileOutputStream ioprint, String printModelId, Map<String, Object> keyToValueMapping) {
        try{
        
            if(printModelId==null || "".equals(printModelId)){
                

                return false;
            }
            // The IS NULL test is needed because in SQL NOT IN alone never matches a null
            // DESCRIPTION, so rows without a description would be dropped.
            List<Object> lineNoList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND (DESCRIPTION IS NULL OR DESCRIPTION NOT IN ('HEADER', 'LINEBREAK', 'END')) "
                    + " ORDER BY LINE_NO ", new Object[]{printModelId});
            if(lineNoList==null||lineNoList.isEmpty()){
                return false;
            }
            for(int j=0;j<lineNoList.size();j++){
                int lineNo = ((PosPrintModelDtl)lineNoList.get(j)).getLineNo();
            
                List<Object> dtlList = LocalPersistence.getResultList(PosPrintModelDtl.class,"SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'V' AND LINE_NO = ? AND (DESCRIPTION IS NULL OR DESCRIPTION NOT IN ('HEADER', 'LINEBREAK', 'END')) "
                        + " ORDER BY ORDER_NO", new Object[]{printModelId, lineNo});
                String line = EMPTY;
                boolean skipPrintLine = false;
                for (int k = 0 ; k < dtlList.size(); k++) {
                    String output = EMPTY;
                    skipPrintLine = false;
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl)dtlList.get(k);
                    String printCommand = (posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand()); //n,qr
                    String const1 = (posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1()); 
                    String const2 = (posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2());
                    String varialbe = (posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable());
                    String format = (posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat());
                    Integer lineLength = posprintmodeldtl.getLenth();
                    String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                    String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "N" : posprintmodeldtl.getFillBlankFlg().toString();
                    //command
                    if(printCommand != null && !"".equals(printCommand)){
                        line += XposStringParser.getSplitString(printCommand); 
                    }
                    // Each known token takes the coupon value that callSv stored under the
                    // matching P_ key; any other variable text, including an empty one, is printed
                    // literally.
                    if (varialbe.equals("@SV_ID@")) {
                        output = (String)keyToValueMapping.get("P_SV_ID");
                    } else if (varialbe.equals("@NAME@")) {
                        output = (String)keyToValueMapping.get("P_NAME");
                    }else if (varialbe.equals("@SV_ID_MD5@")) {
                        output = (String)keyToValueMapping.get("P_SV_ID_MD5");
                    }else if (varialbe.equals("@VALID_PERIOD@")) {
                        output = (String)keyToValueMapping.get("P_VALID_PERIOD");
                    }else if (varialbe.equals("@DESCRIPTION1@")) {
                        output = (String)keyToValueMapping.get("P_DESCRIPTION1");
                    }else if (varialbe.equals("@DESCRIPTION2@")) {
                        output = (String)keyToValueMapping.get("P_DESCRIPTION2");
                    }else if (varialbe.equals("@DESCRIPTION3@")) {
                        output = (String)keyToValueMapping.get("P_DESCRIPTION3");
                    }else if (varialbe.equals("@DESCRIPTION4@")) {
                        output = (String)keyToValueMapping.get("P_DESCRIPTION4");
                    }else if (varialbe.equals("@PRINT_TIME@")) {
                        // format is a java.util.Formatter pattern applied to the current time, so
                        // %1$tH:%1$tM gives hour and minute; without a format, the Date's toString
                        // form is printed.
                        if (format!=null&&!format.equals("")) {
                             output = String.format(format, new Date());
                         } else {
                             output = new Date() + "";
                         }
                    } else {
                         output = varialbe;
                         
                    }
                  // A QR element prints the resolved value as a QR code and adds no text. The
                  // command reads command, position, size, so "qr,1,200" gives position 1 and size
                  // 200.
                  if (printCommand!=null && printCommand.length() != 0 && ( printCommand.startsWith(COMMAND_QR) || printCommand.startsWith(COMMAND_QR115200) ) ) {
                        String[] qrArray = printCommand.split(COMMA);
                        // "qr,1" has only two parts, so reading qrArray[2] throws and the size
                        // falls back to 150; a non-numeric position falls back to 0. A command
                        // with one part falls through to plain text handling.
                        if(qrArray.length >= 2){
                            //command, position, size
                            int position = 0;
                            try {
                                position =   Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position =  0;   
                            }
                            int qrSize = 150;
                            try {
                                qrSize =   Integer.parseInt(qrArray[2]);
                            } catch (Throwable ex) {
                                qrSize =  150;   
                            }
                            try {
                                if (printCommand.startsWith(COMMAND_QR115200)) {
                                    Epbescpos.printQRCodeBaudrate115200(ioprint, position, output, qrSize);
                                } else {
                                    Epbescpos.printQRCode(ioprint, position, output, qrSize);
                                }

                                if (ioprint == null) {
                                    LOG.debug("ioprint is null");
                                } else {
                                    
                                    ioprint.flush();
                                }
                            } catch (QRCodeException ex) {
                                LOG.error("failed to print QR code", ex);
                            } catch (IOException ex) {
                                LOG.error("failed to print QR code", ex);
                            }
                            // Clearing line drops the text that earlier elements of this line
                            // added, including this element's command text appended above; the
                            // line's CRLF is still written at the end.
                            line = "";
                            continue;
                        }
                    }else if(printCommand != null && printCommand.length() != 0 && ( printCommand.startsWith(COMMAND_IMAGE) || printCommand.startsWith(COMMAND_IMAGE115200))){
                        String[] qrArray = printCommand.split(COMMA);
                        if(qrArray.length == 3){
                            //command, position, image path
                            int position = 0;
                            try {
                                position =   Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position =  0;   
                            }
                            String imagePath = "";
                            try {
                                imagePath =   qrArray[2];
                            } catch (Throwable ex) {
                                imagePath =  "";   
                            } 
                            if(imagePath != null && imagePath.length() != 0){
                                if (printCommand.startsWith(COMMAND_IMAGE115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                                } else {
                                    Epbescpos.printImage(ioprint, position, imagePath);
                                }
                                line = "";
                                continue;
                            }
                        }
                    } else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_BARCODEF128) || printCommand.startsWith(COMMAND_BARCODEF128_115200))) {
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length >= 2) {
                            //command, position
                            int position = 0;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }
                            String barcodeImgPath = Epbescpos.generateBarcode128(output, 5);
                            // If no image path comes back, nothing is printed, but the line is
                            // still cleared and the element is skipped.
                            if(barcodeImgPath != null && barcodeImgPath.length() != 0){
                                if (printCommand.startsWith(COMMAND_BARCODEF128_115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                                } else {
                                    Epbescpos.printImage(ioprint, position, barcodeImgPath);
                                }
                            }
                            line = "";
                            continue;
                        }
                    } else if (printCommand != null && printCommand.length() != 0 && (printCommand.startsWith(COMMAND_BARCODE128) || printCommand.startsWith(COMMAND_BARCODE128_115200))) {
                        String[] qrArray = printCommand.split(COMMA);
                        if (qrArray.length >= 2) {
                            //command, position
                            int position = 0;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }
                            String barcodeImgPath = Epbescpos.generateBarcode128(output);
                            if(barcodeImgPath != null && barcodeImgPath.length() != 0){
                                if (printCommand.startsWith(COMMAND_BARCODE128_115200)) {
                                    Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                                } else {
                                    Epbescpos.printImage(ioprint, position, barcodeImgPath);
                                }
                            }
                            line = "";
                            continue;
                        }
                    }else if(printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_NUMBER_IS_ZERO)){
                        String[] qrArray = printCommand.split(COMMA);
                        if(qrArray.length == 2){
                            //command, variable
                            String cmdVarialbe = EMPTY;
                            try {
                                cmdVarialbe =   qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe =  EMPTY;   
                            }
                            line = "";
                            if(numberIsZero(POSMAS, cmdVarialbe)){
                                continue;
                            }
                        }
                    }else if(printCommand != null && printCommand.length() != 0 && printCommand.startsWith(COMMAND_HIDE_IF_STRING_IS_EMPTY)){
                        // Same layout as the number check above, but it asks stringIsEmpty about
                        // the named variable.
                        String[] qrArray = printCommand.split(COMMA);
                        if(qrArray.length == 2){
                            //command, variable
                            String cmdVarialbe = EMPTY;
                            try {
                                cmdVarialbe =   qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe =  EMPTY;   
                            }
                            line = "";
                            if(stringIsEmpty(POSMAS, cmdVarialbe)){
                                continue;
                            }
                        }
                    }
                    // After substitution the constants wrap the value, so const1 "Valid: " with
                    // @VALID_PERIOD@ prints "Valid: " followed by the period. When a variable is
                    // set but its value is null or empty, the whole element prints nothing,
                    // constants included.
                    if(((const1 != null && !"".equals(const1)) || (const2 != null && !"".equals(const2))) && ((output == null || "".equals(output)) && !"".equals(varialbe))){
                        output = "";
                    }else{
                        output = const1 + output + const2;
                    }
                    // Alignment runs on elements without a command, and on commanded elements only
                    // when they have text.
                    if(printCommand == null || printCommand.equals("")||(output != null && !output.equals(""))){
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, fillBlankFlg);
                    }
                    line += output; 
                }
                // Every LINE_NO ends with CRLF, including lines emptied by a QR, image or barcode
                // element.
                if(!skipPrintLine){
                    ioprint.write(line.getBytes());
                    ioprint.write(CTL_LF);
                }
            }
            return true;
        }catch (Throwable ex) {
            LOG.error("Print receipt discount voucher failed!", ex);
            
            return false;
        }
    }
 
        
    /**
     * Loads every setting the action uses, once, from shared session objects, application settings
     * and the register tables.
     */
    private void postInit() {
        // This label is the action's name and also the title of the completion dialog in act.
        putValue(Action.NAME, "Issue And Report");

        this.orgId = EpbSharedObjects.getOrgId();
        this.locId =   EpbSharedObjects.getLocId();
        // The shop id is taken from the location id, so the register lookup and the service call
        // both use the location as the shop.
        this.shopId =  EpbSharedObjects.getLocId();
        // The stored-value switch is fixed on here, so whether callSv runs depends only on the
        // SVURL setting.
        this.appSettingSv="Y";
        // SVURL is read from the XPOS application settings for this location and organisation.
        this.appSettingSvUrl=BusinessUtility.getAppSetting("XPOS", this.locId, this.orgId, "SVURL");
        
        // The register row is looked up by shop and site number, and only the first match is used.
        // With no match, posNo and printmodelIdSv become empty, which turns printing off.
        List<Object> beans = LocalPersistence.getResultList(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE SHOP_ID = ? AND POS_ID = ?", new Object[]{this.shopId, EpbSharedObjects.getSiteNum()});
        this.posNo = (beans != null && !beans.isEmpty() ? ((PosRegMas)beans.get(0)).getPosNo() : EMPTY);
        this.printmodelIdSv = (beans != null && !beans.isEmpty() ? ((PosRegMas)beans.get(0)).getPrintmodelIdSv() : EMPTY);
        
        // The IO model supplies the print port. Without an IO model id printPort stays null; with
        // an id but no matching row it becomes empty.
        String modelId = (beans != null && !beans.isEmpty() ? ((PosRegMas)beans.get(0)).getIomodelId() : EMPTY);
        if (modelId != null && modelId.length() != 0) {
            beans = LocalPersistence.getResultList(PosIoModel.class, "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ?", new Object[]{modelId});
            this.printPort = (beans != null && !beans.isEmpty() ? ((PosIoModel)beans.get(0)).getPrintPort() : EMPTY);
        }
        System.out.println("--locId:"+this.locId);
        System.out.println("--posNo:"+this.posNo);
        System.out.println("--printmodelIdSv:"+this.printmodelIdSv);
        System.out.println("--siteNum:"+EpbSharedObjects.getSiteNum());
        System.out.println("--printPort:"+this.printPort);
    }
    
    private boolean numberIsZero(String tableName, String  varialbe){
        if(POSMAS.equals(tableName) || POSLINE.equals(tableName) || POSPAY.equals(tableName)){
            if(POSLINE.equals(tableName)){
                
            }
        }
        return false;
    }
    
    private boolean stringIsEmpty(String tableName, String  varialbe){
        if(POSMAS.equals(tableName) || POSLINE.equals(tableName) || POSPAY.equals(tableName)){
            if(POSMAS.equals(tableName)){
                if("@VIP_ID@".equals(varialbe)){
                    
                }
            }else if(POSLINE.equals(tableName)){
                if("@STK_ID@".equals(varialbe)){
                    
                }
            }
        }
        return false;
    }

    /**
     * Treats null as zero, and uses compareTo so values such as 0.00 also count as zero.
     */
    private boolean numberIsZero(BigDecimal num){
        return num == null || BigDecimal.ZERO.compareTo(num) == 0;
    }
    
    /**
     * Treats null the same as an empty string.
     */
    private boolean stringIsEmpty(String str){
        return str == null || str.length() == 0;
    }
}
