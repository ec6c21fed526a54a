/*
 * Holds customer-specific POS steps. printReportAftGenerate checks the document header, then
 * collects "printer|report" pairs from the remarks of templates whose items appear on the
 * document. It fills each named Jasper report with the session's user, organisation and location,
 * then prints it to the named printer. getBatchId1 looks up a batch for a serial number remotely
 * and writes it into a Swing field. main only traces the pair-splitting on a sample string.
 */
package com.bririren.app.xpos.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosTmpMas;
import com.bririren.pst.entity.Posmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.sql.Connection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.posn.util.EpbPosLogicEx;

public class EpbPosCustomizeUtl {
    
private static final Log LOG = LogFactory.getLog(EpbPosCustomizeUtl.class);

    /**
     * Does nothing unless the customize-code setting equals SUGIBEE.
     */
    public static void printReportAftGenerate(String docId){
        if(EpbPosConstants.CUSTOMIZE_CODE_SUGIBEE.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)){
            // Only the first returned row is used. A missing document ends the method quietly.
            List<Object> posMasList = LocalPersistence.getResultList(Posmas.class, "SELECT DOC_ID, STATUS_FLG, TRANS_TYPE FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (posMasList == null || posMasList.isEmpty()) {
                return;
            }
            // A status flag of 'A' means no printing.
            if( Character.valueOf('A').equals(((Posmas)posMasList.get(0)).getStatusFlg())){
                //no print
                return;
            }
            // Only transaction types 'G', 'A' and 'B' go on to printing.
            if( !Character.valueOf('G').equals(((Posmas)posMasList.get(0)).getTransType()) && 
                    !Character.valueOf('A').equals(((Posmas)posMasList.get(0)).getTransType()) && 
                    !Character.valueOf('B').equals(((Posmas)posMasList.get(0)).getTransType()) ){
                return;
            }
            // posMasList is reused for template rows. The query selects each distinct remark
            // longer than one character from templates that share at least one STK_ID with the
            // document's lines.
            posMasList = LocalPersistence.getResultList(
                PosTmpMas.class
                ,
                "SELECT DISTINCT REMARK FROM POS_TMP_MAS "
                + "WHERE REMARK IS NOT NULL AND LENGTH(REMARK) > 1 "
                + "AND EXISTS (SELECT 1 FROM POS_TMP_ITEM WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND STK_ID IN (SELECT STK_ID FROM POSLINE WHERE DOC_ID = ?))"
                , 
                new Object[] {
                    docId
                }
            );
            
            // The set drops duplicate pairs across templates, so each printer/report pair prints
            // once, in no defined order.
            Set<String> printSet = new HashSet<String>();
            for(Object posTmpMas : posMasList){
                String remark = ((PosTmpMas)posTmpMas).getRemark();
                // indexOf > 0 needs at least one character before "|", so a remark starting with
                // "|" is skipped.
                if(remark.indexOf("|") > 0){
                    if(remark.indexOf("~") > 0){
                        // The limit of -1 keeps trailing empty parts, which are then dropped by
                        // the "|" test. For example, "P1|R1~P2|R2~x" yields "P1|R1" and "P2|R2".
                        String[] list = remark.split("~", -1);
                        for(int i = 0; i < list.length; i++){
                            if(list[i].indexOf("|") > 0){
                                printSet.add(list[i]);
                            }
                        }
                    }else{
                        // A remark without "~" is kept whole. In "P1|R1|R2" the printer is then
                        // "P1" and the report is "R1|R2".
                        printSet.add(remark);
                    }
                }
            }
            
            for(String s : printSet){
               
                if(s.indexOf("|") > 0){
                    // The string splits at the first "|" only: the printer is before it and the
                    // report name is after it.
                    String printerName = s.substring(0, s.indexOf("|"));
                    String reportName = s.substring(s.indexOf("|")+1);
                    
                    LOG.info("printerName:"+printerName+",reportName:"+reportName);
                    
                    Map reportParameters = new HashMap();
                    reportParameters.put("P_DOC_ID", docId);
                    String userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                    String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
                    String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
                    reportParameters.put("P_USER_ID", userId);
                    reportParameters.put("P_ORG_ID", orgId);
                    reportParameters.put("P_LOC_ID", locId);
                    // Display names are looked up so the report can show them next to the ids.
                    String userName = EpbCommonQueryUtility.getUserName(userId);
                    String orgName = EpbCommonQueryUtility.getOrgName(orgId);
                    String locName = EpbCommonQueryUtility.getLocName(locId);
                    reportParameters.put("P_USER_NAME", userName);
                    reportParameters.put("P_ORG_NAME", orgName);
                    reportParameters.put("P_LOC_NAME", locName);
                    reportParameters.put("P_DOC_ID", docId);
                    // The connection comes from the engine's shared pool and is not closed here.
                    Connection connection = Engine.getSharedConnection();
                    JasperPrint jasperPrint;
                    try {

                        // The report name is mapped to a source file path before filling.
                        String sourceFileName = EpbPosLogicEx.getReportSourceFileName(reportName);
                        jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                      
                    } catch (Throwable th) {
                        LOG.error("Failed to printReportAftGenerate", th);
                        
                        // A fill failure leaves the whole method, so pairs not yet reached in the
                        // set are not printed.
                        return;
                    }
                    
                    EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, printerName, "N");
                    
                }
                
            }
            
        }
    }
    /**
     * Customisation "SA": the first batch (BATCH_ID1) in stock on the server for a serial number
     * of an item in a store (INVQTY with quantity left, oldest first) is put into the given field;
     * the field is cleared when there is none.
     */
    public static void getBatchId1(String orgId, String storeId, String stkId, String srnId, javax.swing.JTextField batchId1TextField) {
        // The default of "" means the field is cleared when srnId is blank, when no row is found,
        // or when the lookup fails.
        String batchId1 = "";
        try {
            if (srnId != null && srnId.trim().length() != 0) {
                // The query goes through a remote call. With rows ordered by IN_DATE, the first
                // row is the earliest receipt.
                List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM INVQTY WHERE ORG_ID = ? AND STORE_ID = ? AND STK_ID = ? AND SRN_ID = ? AND OPEN_QTY > 0 ORDER BY IN_DATE",
                        new Object[]{orgId, storeId, stkId, srnId}, com.bririren.pst.entity.Invqty.class);
                if (entities != null && !entities.isEmpty()) {
                    String found = ((com.bririren.pst.entity.Invqty) entities.get(0)).getBatchId1();
                    // A null batch on the row becomes "" so setText never receives null.
                    batchId1 = found == null ? "" : found;
                }
            }
        } catch (Throwable t) {
            // The failure is only logged, and the field is still set to "".
            LOG.error("error reading the batch of serial number " + srnId, t);
        }
        // A null field is tolerated: the lookup runs but nothing is shown.
        if (batchId1TextField != null) {
            batchId1TextField.setText(batchId1);
        }
    }

        /**
         * Prints "printername" and "reportName", the same split used for the remark pairs.
         */
        public static void main(String args[]){
            String s ="printername|reportName";
            String printerName = s.substring(0, s.indexOf("|"));
            String reportName = s.substring(s.indexOf("|")+1);
            System.out.println("printerName:"+printerName);
            System.out.println("reportName:"+reportName);
        }  
}
