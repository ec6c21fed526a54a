/*
 * Supplies four static helpers for document entry screens: checking a line's stock attributes
 * against its stock master, spreading a line quantity over the rows of a table model, building and
 * handing off a vessel notification email, and asking the user to confirm documents that contain
 * zero-price lines. Each public static method builds a new instance and delegates to a private
 * method of the same purpose, so no state is kept between calls. Every private method catches
 * Throwable and logs it. On failure they return an error text, or false for the boolean helpers,
 * instead of throwing.
 */
package com.solrolin.epbett.util;

import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Dpline;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Mlddtl;
import com.bririren.pst.entity.Mldline;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlemail;
import com.bririren.pst.entity.Mlemailline;
import com.bririren.pst.entity.Mlmas;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncrline;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.Rnsrline;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Spline;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Additional application utility.
 */
public class EpbAppUtl {
    
    /**
     * Passed with the id "MSG_ID_1" and the key "EPBETTUTL" to the message lookup in
     * doCheckZorePriceItems; the looked-up message text and title are what the confirmation dialog
     * shows.
     */
    public static final String MSG_ID_1 = "There is zero price items in this document, Continue?";

    /**
     * Private, so callers go through the static methods; instances are created only inside this
     * class, one per call.
     */
    private EpbAppUtl() {
    }
    
    /**
     * Check application row.
     * 
     * @param applicationHomeVariable
     * @param columnToValueMapping
     * @return the error message.
     *          return "" if no error
     */
    public static String checkAppRow(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping) {
        // Returns "" when the row passes, otherwise the first problem found, such as a missing
        // mandatory attribute or an unknown stock id.
        return new EpbAppUtl().doCheckAppRow(applicationHomeVariable, columnToValueMapping);
    }

    /**
     * Distribute evenly.
     * 
     * @param applicationHomeVariable
     * @param lineStkQty the line pkg qty (1-N matched)
     * @param distEpbTableModel match to line
     * @return
     */
    public static boolean distributeEvenly(ApplicationHomeVariable applicationHomeVariable, BigDecimal lineStkQty, EpbTableModel distEpbTableModel) {
        // Writes DIST_QTY into each row of distEpbTableModel in place and returns true when a
        // distribution was made; false means an empty model or an error.
        return new EpbAppUtl().doDistributeEvenly(applicationHomeVariable, lineStkQty, distEpbTableModel);
    }
    
    /**
     * Send email for the document.
     * 
     * @param applicationHomeVariable
     * @param recKey
     * @param emailType
     * @return the error message, "" if sent
     */
    public static String sendEmail(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey, String emailType) {
        // Returns "" once the mail has been handed off without an exception, otherwise a short
        // reason text.
        return new EpbAppUtl().doSendEmail(applicationHomeVariable, recKey, emailType);
    }
    
    /**
     * 
     * @param appCode
     * @param recKey
     * @param isOnline true:call online entity; false:call local entity
     * @return true: user want to continue; false: cancel
     */
    public static boolean checkZorePriceItems(String appCode, BigDecimal recKey, boolean isOnline) {
        // Returns true to continue (no zero-price lines, an unhandled app code, or the user
        // confirmed); false when the user declines or an error occurs.
        return new EpbAppUtl().doCheckZorePriceItems(appCode, recKey, isOnline);
    }

    /**
     * Check application row.
     * 
     * @param applicationHomeVariable
     * @param columnToValueMapping
     * @return
     *          return "" if no error
     */
    private String doCheckAppRow(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping) {
        // Any Throwable, including a ClassCastException when a column value is not a String, is
        // caught below and its message becomes the returned error text.
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            // A missing or null column becomes "", which the attribute checks below treat the same
            // as "*": as not specified.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            
            String errMsg = "";
            
            // The map is created fresh on each call, so the containsKey branch finds nothing and
            // the stock master query runs every time this method is called.
            Map<String, Stkmas> stkIdToStkmases = new HashMap<String, Stkmas>();
            Stkmas stkmas;
            // Rows without a stock id have nothing to validate and pass at once with "".
            if ("".equals(stkId)) {
                return errMsg;
            } else {
                if (stkIdToStkmases.containsKey(stkId)) {
                    stkmas = stkIdToStkmases.get(stkId);
                } else {
                    //  stock master of the org or its master org
                    stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, orgId, orgId));
                    
                    // No stock master row for this id, whether global (blank ORG_ID), of this org
                    // or of its master org, makes the row invalid.
                    if (stkmas == null) {
                        return "not valid stkId:" + stkId;
                    }
                    stkIdToStkmases.put(stkId, stkmas);
                }
            }

            // Every app code listed here ends in "N"; for any other app code the row passes once
            // the stock id is found, without checking attribute flags.
            if (appCode.equals("QUOTN")
                    || appCode.equals("SON") 
                    || appCode.equals("DPN")
                    || appCode.equals("DNN")
                    || appCode.equals("INVN") 
                    || appCode.equals("RNCRN")
                    || appCode.equals("RNCN") 
                    || appCode.equals("CRNRN")
                    || appCode.equals("CRNN")
                    || appCode.equals("DRNN") 
                    || appCode.equals("SAMPLERN") 
                    || appCode.equals("SAMPLEIN") 
                    || appCode.equals("SAMPLETN") 
                    || appCode.equals("RFQN") 
                    || appCode.equals("PON") 
                    || appCode.equals("SPN") 
                    || appCode.equals("GRN") 
                    || appCode.equals("SINVN") 
                    || appCode.equals("RNSRN")
                    || appCode.equals("RNSN") 
                    || appCode.equals("SCRNRN")
                    || appCode.equals("SCRNN")
                    || appCode.equals("SDRNN")
                    || appCode.equals("INVINRN")
                    || appCode.equals("INVINN")
                    || appCode.equals("INVOURN")
                    || appCode.equals("INVOUN"))
            {
                // A flag of 'Y' makes that attribute mandatory, and "" or "*" counts as missing.
                // The five checks run in order and only the first failure is returned; for
                // example, with flags 1 and 3 set and STKATTR1 equal to "*", the result is "Please
                // specify stkattr1." and attribute 3 is not looked at.
                if (stkmas.getStkattr1Flg() != null && stkmas.getStkattr1Flg().equals(new Character('Y'))) {
                    if ("".equals(stkattr1) || "*".equals(stkattr1)) {
                        return "Please specify " + "stkattr1" + ".";
                    }
                }
                if (stkmas.getStkattr2Flg() != null && stkmas.getStkattr2Flg().equals(new Character('Y'))) {
                    if ("".equals(stkattr2) || "*".equals(stkattr2)) {
                        return "Please specify " + "stkattr2" + ".";
                    }
                }
                if (stkmas.getStkattr3Flg() != null && stkmas.getStkattr3Flg().equals(new Character('Y'))) {
                    if ("".equals(stkattr3) || "*".equals(stkattr3)) {
                        return "Please specify " + "stkattr3" + ".";
                    }
                }
                if (stkmas.getStkattr4Flg() != null && stkmas.getStkattr4Flg().equals(new Character('Y'))) {
                    if ("".equals(stkattr4) || "*".equals(stkattr4)) {
                        return "Please specify " + "stkattr4" + ".";
                    }
                }
                if (stkmas.getStkattr5Flg() != null && stkmas.getStkattr5Flg().equals(new Character('Y'))) {
                    if ("".equals(stkattr5) || "*".equals(stkattr5)) {
                        return "Please specify " + "stkattr5" + ".";
                    }
                }
            }
            // errMsg is not reassigned after its declaration, so reaching here always means the
            // row passed.
            return errMsg;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // The returned text is whatever the Throwable carries, which can be null.
            return t.getMessage();
        }
    }
    
    /**
     * Distribute evenly.
     * 
     * @param applicationHomeVariable
     * @param lineStkQty the line pkg qty (1-N matched)
     * @param distEpbTableModel match to line
     * @return
     */
    private boolean doDistributeEvenly(ApplicationHomeVariable applicationHomeVariable, BigDecimal lineStkQty, EpbTableModel distEpbTableModel) {
        try {
            // Set to false only when some row has a positive STK_QTY, and that can happen only
            // when lineStkQty is positive.
            boolean allLineBeZoreQty = true;
            BigDecimal totalDistStkQty = BigDecimal.ZERO;
            BigDecimal totalAssignQty = BigDecimal.ZERO;

            // Together these track the row whose rounded share lost the most, meaning tmpAssignQty
            // minus assignQty. That row later absorbs the rounding remainder so that the shares
            // add up to lineStkQty.
            int maxCutModelIndex = 0;
            BigDecimal maxCutStkQty = BigDecimal.ZERO;
            for (int i = 0; i < distEpbTableModel.getRowCount(); i++) {
                Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
                
                // With a non-positive line quantity every row gets DIST_QTY 0 and nothing is
                // totalled, so control falls through to the equal-share branch below.
                if(lineStkQty.compareTo(BigDecimal.ZERO) <=0 ){
                    distColumnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
                    distEpbTableModel.setRow(i, distColumnToValueMapping);
                }else{
                    // STK_QTY may hold formatted text, so commas are stripped before parsing;
                    // "1,200" becomes 1200. Text that still is not numeric throws
                    // NumberFormatException, which is caught at the end.
                    BigDecimal distStkQty = distColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(distColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    
                    // DIST_QTY is cleared first so rows with zero, negative or missing STK_QTY end
                    // with 0 and are skipped by the proportional pass.
                    distColumnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
                    distEpbTableModel.setRow(i, distColumnToValueMapping);
                    if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                        allLineBeZoreQty = false;
                        totalDistStkQty = totalDistStkQty.add(distStkQty);
                    }
                }
                

            }
            // Proportional branch: each row with positive STK_QTY gets lineStkQty times its
            // STK_QTY divided by the total of all positive STK_QTY values.
            if (totalDistStkQty.compareTo(BigDecimal.ZERO) > 0) {
                for (int i = 0; i < distEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
        
                    BigDecimal distStkQty = distColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(distColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    if (distStkQty.compareTo(BigDecimal.ZERO) > 0) {
                        // The share is computed to 6 decimals and then rounded half up to a whole
                        // number. For example, lineStkQty 10 over STK_QTY 1, 1, 1 gives 3.333333
                        // for each row, so each row gets 3 and totalAssignQty is 9.
                        BigDecimal tmpAssignQty = lineStkQty.multiply(distStkQty).divide(totalDistStkQty, 6, BigDecimal.ROUND_HALF_UP);
                        BigDecimal assignQty = tmpAssignQty.setScale(0, BigDecimal.ROUND_HALF_UP);
                        distColumnToValueMapping.put("DIST_QTY", assignQty);
                        distEpbTableModel.setRow(i, distColumnToValueMapping);
                        totalAssignQty = totalAssignQty.add(assignQty);
                        // A running maximum of zero is replaced by the current row, and otherwise
                        // only a strictly larger loss wins. Equal losses therefore keep the
                        // earlier row: in the 10 over 1, 1, 1 case row 0 is chosen with a loss of
                        // 0.333333.
                        maxCutModelIndex = maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? i : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty)) < 0 ? i : maxCutModelIndex);
                        maxCutStkQty = maxCutStkQty.compareTo(BigDecimal.ZERO) == 0 ? tmpAssignQty.subtract(assignQty) : (maxCutStkQty.compareTo(tmpAssignQty.subtract(assignQty))<0 ? tmpAssignQty.subtract(assignQty) : maxCutStkQty);
                    }
                }
                // The difference can be positive or negative and goes to a single row. 10 over 1,
                // 1, 1 becomes 4, 3, 3. 2 over 1, 1, 1 first rounds to 1, 1, 1 (total 3); the
                // losses are all -0.333333, so row 0 is picked and receives 1 + (2 - 3), giving 0,
                // 1, 1.
                if (totalAssignQty.compareTo(lineStkQty) != 0) {
                    Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(maxCutModelIndex);
                    BigDecimal distStkQty = distColumnToValueMapping.get("DIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal((distColumnToValueMapping.get("DIST_QTY")).toString().replaceAll(",", ""));
                    distColumnToValueMapping.put("DIST_QTY", distStkQty.add(lineStkQty.subtract(totalAssignQty)));
                    distEpbTableModel.setRow(maxCutModelIndex, distColumnToValueMapping);
                }
                return true;
            } else {
                // Reached when no row has a positive STK_QTY, which includes every non-positive
                // lineStkQty; the line quantity is then split equally across all rows.
                if (allLineBeZoreQty && distEpbTableModel.getRowCount() > 0) {
                    int rowCount = distEpbTableModel.getRowCount();
                    // This is the equal share per row, rounded down to a whole number. For
                    // example, 10 over 4 rows is 2.5, which gives 2 each and 2 left over. The
                    // result is truncated to an int, so a fractional lineStkQty loses its fraction
                    // here and keeps it only in the remainder.
                    int unitQty = lineStkQty.divide(new BigDecimal(String.valueOf(rowCount)),0, RoundingMode.FLOOR).intValue();
                    // Every row first receives the same floored unit quantity, and the total is
                    // counted so the leftover can be found.
                    for(int i=0; i< rowCount; i++){
                        Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
                        BigDecimal assignedQty = new BigDecimal(String.valueOf(unitQty));
                        distColumnToValueMapping.put("DIST_QTY", assignedQty);
                        distEpbTableModel.setRow(i, distColumnToValueMapping);
                        totalAssignQty = totalAssignQty.add(assignedQty);
                    }
                    //  keep on assigning the unassigned qty
                    BigDecimal unAssignedQty = lineStkQty.subtract(totalAssignQty);
                    
                    // The leftover is handed out one unit per row from the top, and a last piece
                    // smaller than 1 is added whole to the next row. For example, 10 over 4 rows
                    // gives 2, 2, 2, 2 and then 3, 3, 2, 2; 10.5 over 4 rows gives 3, 3, 2.5, 2.
                    // With lineStkQty 0 every row stays at 0.
                    for(int i=0; i< rowCount; i++){
                        Map<String, Object> distColumnToValueMapping = distEpbTableModel.getColumnToValueMapping(i);
                        BigDecimal distQty = distColumnToValueMapping.get("DIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal(distColumnToValueMapping.get("DIST_QTY").toString().replaceAll(",", ""));
                        distColumnToValueMapping.put("DIST_QTY", distQty.add(unAssignedQty.compareTo(BigDecimal.ONE) >= 0 ? BigDecimal.ONE : unAssignedQty));
                        distEpbTableModel.setRow(i, distColumnToValueMapping);
                        unAssignedQty = unAssignedQty.subtract(BigDecimal.ONE);
                        // For a positive lineStkQty the leftover is smaller than the row count, so
                        // the loop runs out of leftover before it runs out of rows.
                        if(unAssignedQty.compareTo(BigDecimal.ZERO) <=0){
                            break;
                        }
                    }
                    return true;
                } else {
                    // Only an empty model gets here, because any row with a positive STK_QTY would
                    // have made totalDistStkQty positive.
                    return false;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // The error is shown to the user, and execution then falls through to the final return
            // false.
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }

    private String doSendEmail(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey, String emailType){
        try{
            //  email attachments, if any
            List<EpAttach> epAttachs = EpbApplicationUtility.getOnlineEnquiryResultList(
                    "SELECT * FROM EP_ATTACH WHERE SRC_APP_CODE = '" + applicationHomeVariable.getHomeAppCode() + "' " +
                    "AND SRC_REC_KEY = " + recKey, EpAttach.class);
            
            //  Current user's email address
            EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,"SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(applicationHomeVariable.getHomeUserId()));
            // The sender is the current user's own address; if there is no user row or the address
            // is blank, the method stops before any document is read.
            String fromEmailAddr = epUser==null ? null : epUser.getEmailAddr();
            if(fromEmailAddr==null || "".equals(fromEmailAddr)){
                return "Send email address unknown";
            }
            String toEmailAddr = "";
            String ccEmailAddr = "";
            String mlownerId = "";
            String vslId = "";
            String vslName = "";
            Mlmas mlmas = null;
            Mldmas mldmas = null;
            
            // ML and MLN read the master record by recKey, while MLD and MLDN read the delivery
            // master; both need a customer id. Other app codes skip both reads, leaving vslId ""
            // for the vessel query.
            if (applicationHomeVariable.getHomeAppCode().equals("ML") || applicationHomeVariable.getHomeAppCode().equals("MLN")) {
                  mlmas = (Mlmas) EpbApplicationUtility.findEntityBeanWithRecKey(Mlmas.class, recKey);
                  if(mlmas == null || mlmas.getCustId()==null || "".equals(mlmas.getCustId())){
                        return "contact id is null";  
                  }
                  mlownerId =  mlmas.getCustId();
                  vslId =  mlmas.getVslId();          
            }else if(applicationHomeVariable.getHomeAppCode().equals("MLD") || applicationHomeVariable.getHomeAppCode().equals("MLDN")){
                mldmas = (Mldmas) EpbApplicationUtility.findEntityBeanWithRecKey(Mldmas.class, recKey);
                if(mldmas == null || mldmas.getCustId()==null || "".equals(mldmas.getCustId())){
                    return "contact id is null";   
                }
                mlownerId =  mldmas.getCustId();
                vslId =  mldmas.getVslId();  
            }
 
            // When there is no vessel row, the vessel id itself stands in as the name used in the
            // subject and body.
            Mlvessel mlvessel = (Mlvessel) EpbApplicationUtility.getSingleEntityBeanResult(Mlvessel.class, "SELECT * FROM MLVESSEL WHERE VSL_ID = ?", Arrays.asList(vslId));
            vslName = mlvessel==null?vslId:mlvessel.getName();
            // The only recipient is the vessel's email, given a trailing ";" if it lacks one. A
            // vessel without an email therefore always ends with "Delivery email address unknown",
            // and ccEmailAddr stays "".
            if(mlvessel != null && mlvessel.getEmail() != null && !"".equals(mlvessel.getEmail())){
                toEmailAddr = toEmailAddr + (mlvessel.getEmail().endsWith(";")?mlvessel.getEmail():mlvessel.getEmail()+";"); 
            }
            if(toEmailAddr == null || "".equals(toEmailAddr.trim())){
                return "Delivery email address unknown";
            }
            // The template header and its enabled lines are looked up by emailType, with the lines
            // in ITEM_NO order; a missing header row stops the send with "No Email Template".
            Mlemail mlemail =(Mlemail) EpbApplicationUtility.getSingleEntityBeanResult(Mlemail.class, "SELECT * FROM MLEMAIL WHERE TYPE = ?", Arrays.asList(emailType));
            List<Mlemailline> mlemaillines = EpbApplicationUtility.getEntityBeanResultList(Mlemailline.class, "SELECT * FROM MLEMAILLINE WHERE TYPE = ? AND ENABLE_FLG = 'Y' ORDER BY ITEM_NO ASC", Arrays.asList(emailType));
            
            if(mlemail == null){
                return "No Email Template";
            }
            String subject = "";
            String msgHeader = "";

            // The subject is the template description, " - ", then the vessel name; for example,
            // "Notice" and "Star" give "Notice - Star". Null parts become "" but the separator is
            // always present.
            subject = (mlemail.getDescription() ==null ? "" : mlemail.getDescription()) + " - " + (vslName==null?"":vslName) ;
            
            msgHeader = mlemail.getHeader()==null ? "" : mlemail.getHeader() ;
            // The footer is the template sender, a blank line, then the template footer text.
            StringBuilder footStringBuilder = new StringBuilder();

            
            footStringBuilder.append(mlemail.getSender()==null ? "" : mlemail.getSender());
            footStringBuilder.append("\n");
            footStringBuilder.append("\n");
            footStringBuilder.append(mlemail.getFooter()==null ? "" : mlemail.getFooter());

 
            String msgFooter = footStringBuilder.toString();
      
            
            StringBuilder bodyStringBuilder = new StringBuilder();
       
            String colValue = "";
            // For ML documents each enabled template line adds a new line of "<column desc> :
            // <value>". MAS_DATE and DOC_DATE both print the document date, and a column name not
            // matched here still prints with an empty value.
            if (applicationHomeVariable.getHomeAppCode().equals("ML") || applicationHomeVariable.getHomeAppCode().equals("MLN")) {
                  for(Mlemailline mlemailline : mlemaillines){
                        colValue = "";
                        if(mlemailline. getColumnName().equals("VSL_NAME")){
                              colValue = vslName;
                        }else if(mlemailline.getColumnName().equals("MAS_DATE")){
                              colValue = mlmas == null ? "" : (mlmas.getDocDate()==null ? "" : mlmas.getDocDate().toString());
                        }else if(mlemailline.getColumnName().equals("DOC_DATE")){
                              colValue = mlmas == null ? "" : (mlmas.getDocDate()==null ? "" : mlmas.getDocDate().toString());
                        }else if(mlemailline.getColumnName().equals("TRANSPORT")){
                              colValue = mlmas == null ? "" : (mlmas.getArrColBy()==null?"":mlmas.getArrColBy());
                        }else if(mlemailline.getColumnName().equals("PKG_NUM")){
                              colValue = mlmas == null ? "" : (mlmas.getPkgNum()==null?"":EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgNum())) + " " + (mlmas.getPkgUom()==null?"":mlmas.getPkgUom());
                        }else if(mlemailline.getColumnName().equals("PKG_WT")){
                              colValue = mlmas == null ? "" : (mlmas.getPkgWt()==null?"":EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgWt()));
                        }else if(mlemailline.getColumnName().equals("ORDER_DESC")){
                              colValue = mlmas == null ? "" : (mlmas.getDescription()==null?"":mlmas.getDescription());
                        }else if(mlemailline.getColumnName().equals("SUPP_NAME")){
                              colValue = mlmas == null ? "" : (mlmas.getSuppName()==null?"":mlmas.getSuppName());
                        }else if(mlemailline.getColumnName().equals("AWB_NO")){
                              colValue = mlmas == null ? "" : (mlmas.getAwbNo()==null?"":mlmas.getAwbNo());
                        }
                        bodyStringBuilder.append("\n");
                        bodyStringBuilder.append(mlemailline.getColumnDesc());
                        bodyStringBuilder.append(" : ");
                        bodyStringBuilder.append(colValue);
                  }
            }else if(applicationHomeVariable.getHomeAppCode().equals("MLD") || applicationHomeVariable.getHomeAppCode().equals("MLDN")){
                // For MLD documents only the "PREPARED" type builds a body here; any other type
                // leaves just the template message. In the header part, column names other than
                // VSL_NAME, TRANSPORT and AWB_NO are hidden because they are used in the schedule
                // and order rows below.
                if ("PREPARED".equals(emailType)) {
                   String dispFlg = "Y";
                   for (Mlemailline mlemailline : mlemaillines) {
                        dispFlg = "Y";
                        if (mlemailline.getColumnName().equals("VSL_NAME")) {
                            colValue = vslName;
                        } else if (mlemailline.getColumnName().equals("TRANSPORT")) {
                            colValue = mldmas == null ? "" : (mldmas.getTransportId() == null ? "" : mldmas.getTransportId());
                        } else if (mlemailline.getColumnName().equals("AWB_NO")) {
                            colValue = mldmas == null ? "" : (mldmas.getAwbNo() == null ? "" : mldmas.getAwbNo());
                        } else {
                            colValue = "";
                            dispFlg = "N";
                        }
                        if (dispFlg.equals("Y")) {
                            bodyStringBuilder.append("\n");
                            bodyStringBuilder.append(mlemailline.getColumnDesc());
                            bodyStringBuilder.append(" : ");
                            bodyStringBuilder.append(colValue);
                        }
                    }
                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append("SCHEDULE  :  ");
                   bodyStringBuilder.append("\n");
                        // One schedule row per detail record, in REC_KEY order. The fields follow
                        // the template line order and are joined by " / ", and ETD and ETA are
                        // printed with their column description and in dd-MM-yyyy form.
                        List<Mlddtl> mlddtls = EpbApplicationUtility.getEntityBeanResultList(Mlddtl.class, "SELECT * FROM MLDDTL WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(recKey));
                        if (mlddtls != null) {
                            for (Mlddtl mlddtl : mlddtls) {
                                SimpleDateFormat ddMMyyyySimpleDateFormat  = new SimpleDateFormat("dd-MM-yyyy");
                                colValue = "";
                                for (Mlemailline mlemailline : mlemaillines) {
                                    if (mlemailline.getColumnName().equals("CARRIER")) {
                                            colValue = colValue + (mlddtl.getCarrier() == null ? "" : mlddtl.getCarrier()) + " / ";
                                        } else if (mlemailline.getColumnName().equals("ETD")) {
                                            colValue = colValue + mlemailline.getColumnDesc() + "  :  " + (mlddtl.getEtd() == null ? "" : ddMMyyyySimpleDateFormat.format(mlddtl.getEtd())) + " / ";
                                        } else if (mlemailline.getColumnName().equals("ORIGIN")) {
                                            colValue = colValue + (mlddtl.getOrigin() == null ? "" : mlddtl.getOrigin()) + " / ";
                                        }  else if (mlemailline.getColumnName().equals("DESTINATION")) {
                                            colValue = colValue + (mlddtl.getDestination() == null ? "" : mlddtl.getDestination()) + " / ";
                                        } else if (mlemailline.getColumnName().equals("ETA")) {
                                            colValue = colValue + mlemailline.getColumnDesc() + "  :  " + (mlddtl.getEta()== null ? "": ddMMyyyySimpleDateFormat.format(mlddtl.getEta()));
                                        } 
                                    }
                                bodyStringBuilder.append(colValue);
                                bodyStringBuilder.append("\n");  
                            }
                        } 
                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append("\n");
                    bodyStringBuilder.append("ORDERS  :  ");
                    bodyStringBuilder.append("\n");
                        // One order row per delivery line in ITEM_NO order. Each row loads the
                        // source master record through SRC_REC_KEY and prints empty values when
                        // the line has none, which reuses the mlmas variable.
                        List<Mldline> mldlines = EpbApplicationUtility.getEntityBeanResultList(Mldline.class, "SELECT * FROM MLDLINE WHERE MAS_REC_KEY = ? ORDER BY ITEM_NO ASC", Arrays.asList(recKey));
                        if (mldlines != null) {
                            for (Mldline mldline : mldlines) {
                                if (mldline.getSrcRecKey() != null) {
                                    mlmas = (Mlmas) EpbApplicationUtility.findEntityBeanWithRecKey(Mlmas.class, mldline.getSrcRecKey());
                                } else {
                                    mlmas = null;
                                }
                                colValue = "";
                                for (Mlemailline mlemailline : mlemaillines) {
                                    if (mlemailline.getColumnName().equals("PKG_NUM")) {
                                        colValue = colValue + (mlmas == null ? "" : (mlmas.getPkgNum() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgNum()))) + " " + (mlmas == null || mlmas.getPkgUom() == null ? "" : mlmas.getPkgUom()) + " / ";
                                    } else if (mlemailline.getColumnName().equals("PKG_WT")) {
                                        colValue = colValue + (mlmas == null ? "" : (mlmas.getPkgWt() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(mlmas.getPkgWt())))+ " / ";
                                    } else if (mlemailline.getColumnName().equals("SUPP_NAME")) {
                                        colValue = colValue + (mlmas == null ? "" : (mlmas.getSuppName() == null ? "" : mlmas.getSuppName())) + " / ";
                                    } else if (mlemailline.getColumnName().equals("ORDER_DESC")) {
                                        colValue = colValue + (mlmas == null ? "" : (mlmas.getDescription() == null ? "" : mlmas.getDescription()));
                                    } 
                                }
                                bodyStringBuilder.append(colValue);
                                bodyStringBuilder.append("\n");
                            }
                        } 
                }
            }
            
            // The template's message text closes the body for every app code, including those that
            // produced no column lines.
            bodyStringBuilder.append("\n");
            bodyStringBuilder.append("\n");
            bodyStringBuilder.append(mlemail.getMessage()==null ? "" : mlemail.getMessage());
            bodyStringBuilder.append("\n");
                
            String msgBody = bodyStringBuilder.toString();
            
            // Header, body and footer are joined with no separator of their own; only the body's
            // leading and trailing newlines divide them.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(msgHeader);
            stringBuilder.append(msgBody);
            stringBuilder.append(msgFooter);
            
            String message = stringBuilder.toString();
            

            // The mail is passed as a parameter map to the "EPMAIL" application together with the
            // attachment list. The "" returned after it means that call completed without
            // throwing, not that the mail was delivered.
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("ACTION","NEW");
            parameters.put("INTERNAL_FLG", new Character('N'));
            parameters.put("FROM_USER", fromEmailAddr);
            parameters.put("TO_USER", toEmailAddr);
            parameters.put("CC",ccEmailAddr);
            parameters.put("SUBJECT", subject);
            parameters.put("MESSAGE", message);
            parameters.put("ATTACHLIST", epAttachs);
            EpbApplicationUtility.callEpbApplication("EPMAIL", parameters, applicationHomeVariable);
            return "";            
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Any failure, including a null column name on a template line, shows the exception
            // and returns this fixed text.
            return "Send failure.";            
        }
   }
    
    private boolean doCheckZorePriceItems(String appCode, BigDecimal recKey, boolean isOnline) {
        try {
            Class entityClass = null;
            String tableName = "";
            

            // A null or blank app code is treated as nothing to check, so the caller continues.
            if (appCode == null || "".equals(appCode.trim())) {
                return true;
            }

            // Both the plain code and its "N" form are accepted for each document type; any other
            // code leaves tableName "" and returns true below.
            if (appCode.equals("QUOT") 
                    || appCode.equals("QUOTN") 
                    || appCode.equals("SO")
                    || appCode.equals("SON") 
                    || appCode.equals("DP") 
                    || appCode.equals("DPN")
                    || appCode.equals("DN") 
                    || appCode.equals("DNN") 
                    || appCode.equals("INV") 
                    || appCode.equals("INVN") 
                    || appCode.equals("RNC") 
                    || appCode.equals("RNCN")
                    || appCode.equals("RNCR") 
                    || appCode.equals("RNCRN") 
                    || appCode.equals("RFQ")
                    || appCode.equals("RFQN") 
                    || appCode.equals("PO") 
                    || appCode.equals("PON") 
                    || appCode.equals("SP") 
                    || appCode.equals("SPN") 
                    || appCode.equals("GR") 
                    || appCode.equals("GRN") 
                    || appCode.equals("SINV") 
                    || appCode.equals("SINVN") 
                    || appCode.equals("RNSR")
                    || appCode.equals("RNSRN") 
                    || appCode.equals("RNS") 
                    || appCode.equals("RNSN") 
                    ) {

                // The line table name is the code without its trailing "N", plus "LINE": SINVN
                // gives SINVLINE and PO gives POLINE. DN and DNN are special-cased to DOLINE,
                // since stripping the "N" from DN would leave "DLINE".
                tableName = (appCode.equals("DN") || appCode.equals("DNN")) ? "DOLINE" : (appCode.endsWith("N") ? appCode.substring(0, appCode.length() - 1) + "LINE" : appCode + "LINE");

                entityClass =
                        appCode.equals("QUOT") || appCode.equals("QUOTN") ? Quotline.class
                        : (appCode.equals("SO") || appCode.equals("SON") ? Soline.class
                        : (appCode.equals("DP") || appCode.equals("DPN") ? Dpline.class
                        : (appCode.equals("DN") || appCode.equals("DNN") ? Doline.class
                        : (appCode.equals("INV") || appCode.equals("INVN") ? Invline.class
                        : (appCode.equals("RNCR") || appCode.equals("RNCRN") ? Rncrline.class
                        : (appCode.equals("RNC") || appCode.equals("RNCN") ? Rncline.class 
                        : (appCode.equals("RFQ") || appCode.equals("RFQN") ? Rfqline.class
                        : (appCode.equals("PO") || appCode.equals("PON") ? Poline.class
                        : (appCode.equals("SP") || appCode.equals("SPN") ? Spline.class
                        : (appCode.equals("GR") || appCode.equals("GRN") ? Grline.class
                        : (appCode.equals("SINV") || appCode.equals("SINVN") ? Sinvline.class
                        : (appCode.equals("RNSR") || appCode.equals("RNSRN") ? Rnsrline.class
                        : (appCode.equals("RNS") || appCode.equals("RNSN") ? Rnsline.class
                        : null )))))))))))));
            }

            if (tableName.equals("") || entityClass == null) {
                return true;
            }

            // The confirmation text is looked up before the query runs, so a failing lookup ends
            // in the catch block even when there are no zero-price lines.
            EpMsg epMsg = 
                    EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", this.getClass().getSimpleName(), 
                    "MSG_ID_1", EpbAppUtl.MSG_ID_1, null);
            // This matches lines of this document whose NET_PRICE equals 0 exactly; under SQL
            // comparison rules a null NET_PRICE does not match.
            String sql = "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = " + recKey +  " AND NET_PRICE = 0";
            
            // isOnline chooses between the online enquiry and the entity-bean query. Both treat a
            // null or empty result as having no zero-price lines and continue.
            if(isOnline){
                List<Object> resultList = EpbApplicationUtility.getOnlineEnquiryResultList(sql, entityClass);
                if (resultList == null || resultList.isEmpty()) {
                    return true;
                }else{
                    // Only option 0 counts as consent to continue; any other answer returns false.
                    int decision = EpbSimpleMessenger.showSimpleConfirmation(null,
                            epMsg.getMsg(), epMsg.getMsgTitle(),
                            0);                
                    if (0 == decision) {
                        return true;
                    }else{
                        return false;
                    }
                }
            }else{
                List<Vector> resultList = EpbApplicationUtility.getEntityBeanResultList(entityClass, sql, Collections.EMPTY_LIST);
                if (resultList == null || resultList.isEmpty()) {
                    return true;
                }else{
                    int decision = EpbSimpleMessenger.showSimpleConfirmation(null,
                            epMsg.getMsg(), epMsg.getMsgTitle(),
                            0);                
                    if (0 == decision) {
                        return true;
                    }else{
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Errors block the caller by returning false after the exception has been logged and
            // shown.
            return false;
        }
    }

    
    /** 
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    }}
