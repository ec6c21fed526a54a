package com.solrolin.app.sinvn.ui;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Sinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class SINVN extends JInternalFrame implements EpbApplication {

    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");

    /**
     * Builds a Sinvline from the row's column values and asks for related information on that
     * line. It does nothing in back-end mode, or when PLU_ID or STORE_ID is empty.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> baseColumnToValueMap, EpbTableModel tableModel) {
        if (tableModel.isBackEndMode()) {
            return;
        }
        // Missing keys become -1 and a missing UOM_RATIO becomes 1. This lets an unsaved or partly
        // filled line still build a Sinvline without null checks downstream.
        BigDecimal recKey = baseColumnToValueMap.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) baseColumnToValueMap.get("REC_KEY");
        BigDecimal masRecKey = baseColumnToValueMap.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) baseColumnToValueMap.get("MAS_REC_KEY");
        BigDecimal mainRecKey = baseColumnToValueMap.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) baseColumnToValueMap.get("MAIN_REC_KEY");

        String pluId = baseColumnToValueMap.get("PLU_ID") == null ? "" : (String) baseColumnToValueMap.get("PLU_ID");
        String stkId = baseColumnToValueMap.get("STK_ID") == null ? "" : (String) baseColumnToValueMap.get("STK_ID");
        String name = baseColumnToValueMap.get("NAME") == null ? "" : (String) baseColumnToValueMap.get("NAME");
        String lineType = baseColumnToValueMap.get("LINE_TYPE") == null ? "" : (String) baseColumnToValueMap.get("LINE_TYPE");
        String stkattr1 = baseColumnToValueMap.get("STKATTR1") == null ? "" : (String) baseColumnToValueMap.get("STKATTR1");
        String stkattr2 = baseColumnToValueMap.get("STKATTR2") == null ? "" : (String) baseColumnToValueMap.get("STKATTR2");
        String stkattr3 = baseColumnToValueMap.get("STKATTR3") == null ? "" : (String) baseColumnToValueMap.get("STKATTR3");
        String stkattr4 = baseColumnToValueMap.get("STKATTR4") == null ? "" : (String) baseColumnToValueMap.get("STKATTR4");
        String stkattr5 = baseColumnToValueMap.get("STKATTR5") == null ? "" : (String) baseColumnToValueMap.get("STKATTR5");
        String storeId = baseColumnToValueMap.get("STORE_ID") == null ? "" : (String) baseColumnToValueMap.get("STORE_ID");
        String uomId = baseColumnToValueMap.get("UOM_ID") == null ? "" : (String) baseColumnToValueMap.get("UOM_ID");
        String uom = baseColumnToValueMap.get("UOM") == null ? "" : (String) baseColumnToValueMap.get("UOM");
        BigDecimal uomRatio = baseColumnToValueMap.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) baseColumnToValueMap.get("UOM_RATIO");
        // The defaults above run before this check, so an empty PLU or store ends the method
        // before any Sinvline is built.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Sinvline sinvline = new Sinvline();
        sinvline.setRecKey(recKey);
        sinvline.setMasRecKey(masRecKey.toBigInteger());
        sinvline.setMainRecKey(mainRecKey.toBigInteger());
        sinvline.setStkId(stkId);
        sinvline.setName(name);
        // charAt(0) throws when LINE_TYPE is missing, because a missing value defaults to "". The
        // guard above checks only PLU_ID and STORE_ID, so a line with no LINE_TYPE fails here.
        sinvline.setLineType(lineType.charAt(0));
        sinvline.setStkattr1(stkattr1);
        sinvline.setStkattr2(stkattr2);
        sinvline.setStkattr3(stkattr3);
        sinvline.setStkattr4(stkattr4);
        sinvline.setStkattr5(stkattr5);
        sinvline.setStoreId(storeId);
        sinvline.setUomId(uomId);
        sinvline.setUom(uom);
        sinvline.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, sinvline, this);
    }

    /**
     * Lighter variant that passes the header entity in place of a line entity. It needs both
     * PLU_ID and STORE_ID to be non-null and non-empty.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> baseColumnToValueMap) {
        try {
            String pluId = (String) baseColumnToValueMap.get("PLU_ID");
            String storeId = (String)baseColumnToValueMap.get("STORE_ID");
            if ((pluId == null) || pluId.equals("") || (storeId == null) || storeId.equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);

        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }

    /**
     * Purchase currency rate for the selected currency at the document date, for the home
     * organisation.
     */
    private BigDecimal getCurrencyRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        // With no document date picked, today's date is used, so the rate is the one in effect
        // now.
        Date docDate = docDateDatePicker.getDate()==null?new Date():docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getPurchaseCurrRate(homeOrgId, currId, docDate);
    }

    /**
     * Tax rate for the tax id in the text field at the document date, for the home organisation.
     */
    private BigDecimal getTaxRate() {
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String taxId = taxIdTextField.getText();
        Date docDate = docDateDatePicker.getDate()==null?new Date():docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getTaxRate(homeOrgId, taxId, docDate);
    }

    private void setupListeners() {
        try {           
            sinvgrTable.addMouseListener(new MouseAdapter() {

                private void action(MouseEvent evt) {
                    try {
                        int modifer = evt.getModifiers();
                        // Only a right button click shows the operations menu, at the click point
                        // on the table.
                        if ((modifer & MouseEvent.BUTTON3_MASK) != 0) {
                            rightClickMenu.show(sinvgrTable, evt.getX(), evt.getY());
                        }
                    } catch (Throwable thr) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
                        EpbExceptionMessenger.showExceptionMessage(thr);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent evt) {
                    this.action(evt);
                }
            });
        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }
    public CurrencyComboBox currIdComboBox;

    public JXDatePicker docDateDatePicker;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Sinvmas componentBindingSource;

    /**
     * Reloads the other-line table for the header row whose REC_KEY is given. Without a BigDecimal
     * REC_KEY the table is left as it was, not cleared.
     */
    private void doFactualQueryForSinvother(Map<String, Object> parentRowCriteriaMap) {
        try {             
            BigDecimal parentRec = parentRowCriteriaMap==null?null:parentRowCriteriaMap.get("REC_KEY") instanceof BigDecimal?(BigDecimal)parentRowCriteriaMap.get("REC_KEY"):null;
            if (parentRec == null) {
                return;
            }
            EpbTableModel master = (EpbTableModel) sinvotherTable.getModel();
            // The model is cleared before the SQL is built. If assembly returns null, the table
            // stays empty.
            master.cleanUp();          
            // Each ID AS NAME column reads the id a second time into a display-name column.
            // doColumnUpdatedForSinvother keeps those name columns in step when an id changes.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SINVOTHER",
                    new String[]{"LINE_NO",
                        "ACC_TYPE",
                        "ACC_ID",
                        "ACC_ID AS ACC_NAME",
                        "DESCRIPTION",
                        "ITEM_REF",
                        "CURR_ID",
                        "CURR_RATE",
                        "CURR_DR",
                        "CURR_CR",
                        "DR",
                        "CR",
                        "REMARK",
                        "BASELINE_DATE",
                        "TERM_ID",
                        "TERM_ID AS TERM_NAME",
                        "TERMS",
                        "DUE_DATE",
                        "PAY_ID",
                        "PAY_ID AS PAY_NAME",
                        "PAY_REF",
                        "TAX_ID",
                        "TAX_RATE",
                        "CURR_SRC_AMT",
                        "SRC_AMT",
                        "CONT_ACC",
                        "CONT_ACC AS CONT_ACC_NAME",
                        "REF_ID",
                        "EMP_ID",
                        "EMP_ID AS EMP_NAME",
                        "PROJ_ID",
                        "PROJ_ID AS PROJ_NAME",
                        "DEPT_ID",
                        "DEPT_ID AS DEPT_NAME",
                        "ANA_ID1",
                        "ANA_ID2",
                        "ANA_ID3",
                        "ANA_ID4",
                        "ANA_ID5",
                        "ANA_ID6",
                        "ANA_ID7",
                        "ANA_ID8",
                        "ANA_ID9",
                        "ANA_ID10",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",                        
                        "CREATE_DATE",
                        "CREATE_USER_ID",
                        "LASTUPDATE",
                        "LASTUPDATE_USER_ID",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY "
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{parentRec},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            master.query(sql);
            
        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }

    /**
     * Default values for a new other line. Both MAIN_REC_KEY and MAS_REC_KEY take the header
     * REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvother(Map<String, Object> parentRowCriteriaMap) {
        try{
            Map<String, Object> columnToValueMapping = new HashMap<>();
            BigDecimal mainRecKey = (BigDecimal)parentRowCriteriaMap.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)parentRowCriteriaMap.get("REC_KEY");
            // A negative key from the current time marks the row as new. For example,
            // 1700000000000 ms gives -1700000000000. Two rows made in the same millisecond would
            // share a key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1l);
            // The next line number is the row count plus one. With 3 rows shown it is 4, even if
            // existing numbers have gaps.
            BigDecimal lineNo = new BigDecimal(sinvotherTable.getRowCount() + 1);
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            String accType = "G";
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);     
            columnToValueMapping.put("REC_KEY",recKey);
            columnToValueMapping.put("LINE_NO",lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("ACC_TYPE", accType);
            return columnToValueMapping;
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure an empty map is returned, so the new row gets no defaults.
            return new HashMap<>();
        }
    }

    /**
     * Columns the user may edit. The derived NAME columns, DR, CR and the audit and key columns
     * are left out.
     */
    private String[] doGetFactualEditableColumnsForSinvother(Map<String, Object> parentRowCriteriaMap) {
        try{                                    
            return new String[]{"LINE_NO",
                "ACC_TYPE",
                "ACC_ID",
                "DESCRIPTION",
                "ITEM_REF",
                "CURR_ID",
                "CURR_RATE",
                "CURR_DR",
                "CURR_CR",
                "REMARK",
                "BASELINE_DATE",
                "TERM_ID",
                "TERMS",
                "DUE_DATE",
                "PAY_ID",
                "PAY_REF",
                "TAX_ID",
                "TAX_RATE",
                "CURR_SRC_AMT",
                "SRC_AMT",
                "CONT_ACC",
                "REF_ID",
                "EMP_ID",
                "PROJ_ID",
                "DEPT_ID",
                "ANA_ID1",
                "ANA_ID2",
                "ANA_ID3",
                "ANA_ID4",
                "ANA_ID5",
                "ANA_ID6",
                "ANA_ID7",
                "ANA_ID8",
                "ANA_ID9",
                "ANA_ID10",
                "REF1",
                "REF2",
                "REF3",
                "REF4"};           
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Recomputes dependent columns after one cell changes, working on a copy of the row that is
     * written back with setRow. The ACC_TYPE branch does not call setRow itself.
     */
    private void doColumnUpdatedForSinvother(int row, String columnName, Object newColumnValue, Map<String, Object> currentColumnToValueMapping) {
        try{
            EpbTableModel master = (EpbTableModel)sinvotherTable.getModel();
            Map<String, Object> dataMap = new HashMap<>(currentColumnToValueMapping);
            if("PROJ_ID".equals(columnName)){
                dataMap.put("PROJ_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("DEPT_ID".equals(columnName)){
                dataMap.put("DEPT_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("ACC_ID".equals(columnName)){
                dataMap.put("ACC_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("PAY_ID".equals(columnName)){
                dataMap.put("PAY_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("EMP_ID".equals(columnName)){
                dataMap.put("EMP_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("TERM_ID".equals(columnName)){
                dataMap.put("TERM_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("CONT_ACC".equals(columnName)){
                dataMap.put("CONT_ACC_NAME", newColumnValue);
                master.setRow(row, dataMap);
            }else if("ACC_TYPE".equals(columnName)){//SET EDITORS
                dataMap.put("ACC_ID", null);
                dataMap.put("ACC_NAME", null);
                this.setupEditorsForNrinother(dataMap);
            }else if("TAX_ID".equals(columnName)){
                BigDecimal taxRate = this.getTaxRate(dataMap);
                dataMap.put("TAX_RATE", taxRate);
                this.calculateCurrSrcAmtDr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);
                master.setRow(row, dataMap);                
            }else if("TAX_RATE".equals(columnName)){
                this.calculateCurrSrcAmtDr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);
                master.setRow(row, dataMap);                                             
            }else if("CURR_ID".equals(columnName)){
                BigDecimal currRate = this.getCurrRate(dataMap);
                dataMap.put("CURR_RATE", currRate);
                // A new currency brings a new rate, so the home amounts CR and DR are recomputed
                // before the source amounts and the totals.
                this.calculateCr(dataMap);
                this.calculateDr(dataMap);
                this.calculateCurrSrcAmtDr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);                
                master.setRow(row, dataMap);
                this.calculateOtherTotals();
            }else if("CURR_RATE".equals(columnName)){
                BigDecimal currRate = dataMap.get("CURR_RATE")==null?new BigDecimal("0"):(BigDecimal)dataMap.get("CURR_RATE");
                // A missing or zero rate clears all four amounts instead of computing with a zero
                // rate.
                if(currRate.compareTo(new BigDecimal("0"))==0){
                    dataMap.put("CURR_DR", null);
                    dataMap.put("CURR_CR", null);
                    dataMap.put("DR", null);
                    dataMap.put("CR", null);
                }else{
                    this.calculateCr(dataMap);
                    this.calculateDr(dataMap);
                    this.calculateCurrSrcAmtDr(dataMap);
                    this.calculateCurrSrcAmtCr(dataMap);                    
                }
                master.setRow(row, dataMap);
                this.calculateOtherTotals();
            }else if("CURR_CR".equals(columnName)){
                dataMap.put("CURR_DR", null);
                dataMap.put("DR", null);
                this.calculateCr(dataMap);
                this.calculateCurrSrcAmtCr(dataMap);
                master.setRow(row, dataMap);
                this.calculateOtherTotals();                
            }else if("CURR_DR".equals(columnName)){
                dataMap.put("CURR_CR", null);
                dataMap.put("CR", null);
                this.calculateDr(dataMap);
                this.calculateCurrSrcAmtDr(dataMap);
                master.setRow(row, dataMap);
                this.calculateOtherTotals();
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    public JTable sinvgrTable;
    public JTable sinvotherTable;
    public JTextField taxIdTextField;

    /**
     * New header defaults: home organisation, location, user, employee and department; today for
     * the document and delivery dates; home currency at rate 1; and status A.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Sinvmas sinvmas = new Sinvmas();
        sinvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sinvmas.setLocId(applicationHomeVariable.getHomeLocId());
        sinvmas.setStatusFlg(new Character('A'));
        sinvmas.setUserId(applicationHomeVariable.getHomeUserId());
        sinvmas.setDocDate(new Date(System.currentTimeMillis()));
        sinvmas.setDlyDate(new Date(System.currentTimeMillis()));
        sinvmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sinvmas.setCurrRate(new BigDecimal("1"));
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        // When the DiscFormat setting is B, the discount defaults to 100%, otherwise to 0%.
        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            sinvmas.setDiscChr("100%");
            sinvmas.setDiscNum(new BigDecimal("100"));
        } else {
            sinvmas.setDiscChr("0%");
            sinvmas.setDiscNum(new BigDecimal("0"));
        }
        sinvmas.setLumpsumDisc(new BigDecimal("0"));
        sinvmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        sinvmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // TRANSACTIONFLG is copied only when it is N or Y. Any other value leaves the flag unset.
        String defTransactSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable,"TRANSACTIONFLG");
        if("N".equals(defTransactSetId)){
            sinvmas.setTransactionFlg(new Character('N'));
        }else if("Y".equals(defTransactSetId)){
            sinvmas.setTransactionFlg(new Character('Y'));
        }
        sinvmas.setTaxOnlyFlg('N');
        return sinvmas;
        
    }
    
    /**
     * Resolves the PLU_ID of a line from the typed PLU or from STK_ID plus STKATTR1..5, and
     * updates the passed map in place. Errors are logged and shown, never thrown.
     */
    private void bringUpPluId(Map<String, Object> baseColumnToValueMap){
        try{
            String inputPluId = baseColumnToValueMap.get("PLU_ID") == null ? "" : (String) baseColumnToValueMap.get("PLU_ID");
            String stkId = baseColumnToValueMap.get("STK_ID") == null ? "" : (String) baseColumnToValueMap.get("STK_ID");
            String stkattr1 =  baseColumnToValueMap.get("STKATTR1") == null ? "" : (String) baseColumnToValueMap.get("STKATTR1");
            String stkattr2 =  baseColumnToValueMap.get("STKATTR2") == null ? "" : (String) baseColumnToValueMap.get("STKATTR2");
            String stkattr3 =  baseColumnToValueMap.get("STKATTR3") == null ? "" : (String) baseColumnToValueMap.get("STKATTR3");
            String stkattr4 =  baseColumnToValueMap.get("STKATTR4") == null ? "" : (String) baseColumnToValueMap.get("STKATTR4");
            String stkattr5 =  baseColumnToValueMap.get("STKATTR5") == null ? "" : (String) baseColumnToValueMap.get("STKATTR5");
            if(inputPluId != null && !"".equals(inputPluId)){
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), inputPluId, "N");
                //with pluId inputted, compare pluId matching with stkId and stkattrIs
                if(    pluBean != null
                    && ((pluBean.getStkId() == null) || ("").equals(pluBean.getStkId()))
                    && stkId.equals(pluBean.getStkId()) // may be stkId = ""
                    && (stkattr1.equals("*")?"":stkattr1).equals(pluBean.getStkattr1())  // "*" is compared as ""
                    && (stkattr2.equals("*")?"":stkattr2).equals(pluBean.getStkattr2())
                    && (stkattr3.equals("*")?"":stkattr3).equals(pluBean.getStkattr3())
                    && (stkattr4.equals("*")?"":stkattr4).equals(pluBean.getStkattr4())
                    && (stkattr5.equals("*")?"":stkattr5).equals(pluBean.getStkattr5())){
                    // A missing new PLU id counts as the input id, so no replacement is written.
                    // When a different id exists it replaces PLU_ID in the caller's map, and the
                    // method returns before the stkId lookup.
                    String newPluId = pluBean.getNewPluId()==null? inputPluId:pluBean.getNewPluId();
                    if(!newPluId.equals(inputPluId)){
                        baseColumnToValueMap.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            // otherwise look the plu up by stkId and stkattrX
            if(stkId != null && !"".equals(stkId)){
                String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, inputPluId);
                // The map is only written when the lookup yields a non-empty id that differs from
                // the input. A failed lookup leaves the typed PLU_ID in place.
                if((pluId != null) && (!pluId.equals("")) && (!pluId.equals(inputPluId))){
                    baseColumnToValueMap.put("PLU_ID", pluId);
                }
            }else{
                baseColumnToValueMap.put("PLU_ID",null);
            }
        } catch (Throwable thr) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), thr.getMessage(), thr);
            EpbExceptionMessenger.showExceptionMessage(thr);
        }
    }
}
