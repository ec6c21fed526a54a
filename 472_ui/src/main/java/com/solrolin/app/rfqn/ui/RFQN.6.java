package com.solrolin.app.rfqn.ui;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rfqmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import org.jdesktop.swingx.JXDatePicker;

public class RFQN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Rfqmas componentBindingSource;
    public CurrencyComboBox currIdComboBox;
    public JXDatePicker docDateDatePicker;
    public JTable rfqlineDistTable;
    public JTable rfqlineKitTable;
    public JTable rfqlineTable;
    public JTable rfqrefTable;
    public InputTaxComboBox taxIdComboBox;

    /**
     * Default column values for a new row of rfqlineTable.
     * @param referenceColumnToValueMapping the header row
     * @return the new row's column values
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");

            Map<String, Object> columnToValueMapping = new HashMap();
            // Both the main and master keys come from the header's REC_KEY, because a line hangs
            // directly off the header.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A new row gets a negative key from the current time, so it cannot clash with
            // positive stored keys; two rows made within the same millisecond would share a key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rfqlineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;

            // Only the setting "B" starts the discount at "100%" with number 100; any other value,
            // empty or null gives "0%" and 0. The null and empty checks are implied by the equals
            // test and change nothing.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    /**
     * Default column values for a new row of rfqlineKitTable.
     * @param referenceColumnToValueMapping the parent line row
     * @return the new row's column values
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap();
            // A kit row inherits the main and master keys of its parent line and records the
            // parent's own key as REF_REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The parent line number may arrive as a formatted string such as "1,250"; commas are
            // removed before parsing, so it becomes 1250. A null line number is passed on as null.
            BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            String lineType = "S";
            // Kit line numbers are drawn from the kit table in relation to the parent key and
            // parent line number.
            BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(rfqlineKitTable, "LINE_NO", refRecKey, itemLineNo);
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;

            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }

            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REF_REC_KEY", refRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("LAST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rfqrefTable, "LINE_NO");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRfqlineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap();
            // The main key is taken from the parent line's MAIN_REC_KEY, while the master key is
            // the parent line's own REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The distribution line number is the visible row count plus one, so three rows give
            // 4; after deleting a row this can repeat an existing number.
            BigDecimal lineNo = new BigDecimal(rfqlineDistTable.getRowCount() + 1);
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
            columnToValueMapping.put("DIST_QTY", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap();
        }
    }

    /**
     * Builds a header with home organisation, location, user, employee and department, status 'A',
     * today's document and delivery date, the home currency at rate 1, and no lump-sum discount.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Rfqmas rfqmas = new Rfqmas();

        rfqmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rfqmas.setLocId(applicationHomeVariable.getHomeLocId());
        rfqmas.setStatusFlg(new Character('A'));
        rfqmas.setUserId(applicationHomeVariable.getHomeUserId());
        rfqmas.setDocDate(new Date(System.currentTimeMillis()));
        rfqmas.setDlyDate(new Date(System.currentTimeMillis()));
        rfqmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        rfqmas.setCurrRate(new BigDecimal("1"));

        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");

        // Same discount rule as the line defaults, so header and new lines start with the same
        // discount.
        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            rfqmas.setDiscChr("100%");
            rfqmas.setDiscNum(new BigDecimal("100"));
        } else {
            rfqmas.setDiscChr("0%");
            rfqmas.setDiscNum(new BigDecimal("0"));
        }

        rfqmas.setLumpsumDisc(new BigDecimal("0"));
        rfqmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rfqmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return rfqmas;
    }

    /**
     * Keeps PLU_ID consistent with the row's stock id and attributes by updating the map in place.
     * Missing values are read as empty strings; failures are logged and shown without being
     * rethrown.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {

        try {

            String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
            String toStattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
            String toStattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
            String toStattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
            String toStattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
            String toStattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");



            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";

                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");

                // A PLU is kept, or swapped for its newer PLU id, only when the lookup has an
                // empty stock id that equals this row's stock id and every attribute matches; a
                // "*" attribute is compared as empty. Any mismatch falls through to resolving the
                // PLU from the stock id.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (toStattr1.equals("*") ? "" : toStattr1).equals(pluBean.getStkattr1()) && (toStattr2.equals("*") ? "" : toStattr2).equals(pluBean.getStkattr2()) && (toStattr3.equals("*") ? "" : toStattr3).equals(pluBean.getStkattr3()) && (toStattr4.equals("*") ? "" : toStattr4).equals(pluBean.getStkattr4()) && (toStattr5.equals("*") ? "" : toStattr5).equals(pluBean.getStkattr5())) {

                    String cureentPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();

                    //PLU changed
                    if (!cureentPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }

            }

            if (stkId != null && !"".equals(stkId)) {

                // A PLU found from the stock id and attributes replaces the current one only when
                // it is non-empty and different.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);

                }


            } else {
                // With no stock id, an unmatched PLU is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping, final EpbTableModel epbTableModel) {
        // In back-end mode no lookups run, so bulk loads do not trigger per-row queries.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        // Missing keys default to -1 and a missing UOM ratio to 1, so the line entity can be
        // filled without null checks.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

        // Nothing is looked up until both the PLU and the store are set.
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }

        Rfqline rfqline = new Rfqline();
        rfqline.setRecKey(recKey);
        rfqline.setMasRecKey(masRecKey.toBigInteger());
        rfqline.setMainRecKey(mainRecKey.toBigInteger());
        rfqline.setStkId(stkId);
        rfqline.setName(name);

        // An empty LINE_TYPE would make charAt(0) throw here; new rows always set "S".
        rfqline.setLineType(lineType.charAt(0));
        rfqline.setStkattr1(stkattr1);
        rfqline.setStkattr2(stkattr2);
        rfqline.setStkattr3(stkattr3);
        rfqline.setStkattr4(stkattr4);
        rfqline.setStkattr5(stkattr5);
        rfqline.setStoreId(storeId);
        rfqline.setUomId(uomId);
        rfqline.setUom(uom);
        rfqline.setUomRatio(uomRatio);

        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, rfqline, this);
    }

    /**
     * Header-level variant: requires a non-empty PLU and store in the map, then passes the bound
     * header as both document and line.
     */
    private void bringUpRelatedInformationForDocumentLine(final Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            if (pluId == null || (pluId).equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Uses the document date, or today when no date is picked, to find the purchase rate for the
     * chosen currency.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate() == null ? new Date() : docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
    }

    /**
     * Uses the document date, or today when no date is picked, to find the rate of the chosen tax
     * code.
     */
    private BigDecimal getTaxRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date date = docDateDatePicker.getDate() == null ? new Date() : docDateDatePicker.getDate();
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }

}
