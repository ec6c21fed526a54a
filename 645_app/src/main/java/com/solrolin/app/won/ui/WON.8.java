package com.solrolin.app.won.ui;

import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Swing internal frame whose text fields, date picker and material table feed the row helpers
 * below. Several helpers read these fields directly, so they must be initialised before any helper
 * runs.
 */
public class WON extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Supplies the home organisation ID that scopes the UOM, option and supplier lookups.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField attr3IdTextField;
    public JTextField attr4IdTextField;
    public JXDatePicker startDateDatePicker;
    public JTextField stkIdTextField;
    public JTable womatTable;

    // Copies the start date into the DUE_DATE column of every material row
    private void bringUpDueDateInformation() {
        try {
            // A cleared picker gives null, and then no row is touched, so existing due dates stay
            // as they were.
            Date startDate = this.startDateDatePicker.getDate();
            if (startDate == null) {
                return;
            }
            // The cast assumes the material table always carries an EpbTableModel. Any other model
            // fails here and goes to the catch block.
            EpbTableModel epbTableModel = (EpbTableModel) this.womatTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // Each row's values are fetched as a map, changed, and written back with setRow.
                // Editing the map alone does not count as updating the table.
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("DUE_DATE", startDate);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable ex) {
            // A failure stops the loop, so rows before the failing one keep the new date and later
            // rows do not.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Looks up the conversion ratio from the row's UOM_ID (source unit) to its UOM (target unit)
     * for that stock item, scoped to the home organisation. Any key whose value is not a String is
     * passed as null.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> core) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = null;
            if (core.get("STK_ID") instanceof String) {
                stkId = (String) core.get("STK_ID");
            }
            String orgUomId = null;
            if (core.get("UOM_ID") instanceof String) {
                orgUomId = (String) core.get("UOM_ID");
            }
            String desUomId = null;
            if (core.get("UOM") instanceof String) {
                desUomId = (String) core.get("UOM");
            }
            return EpbCommonQueryUtility.getUomRatio(orgId, stkId, orgUomId, desUomId);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            // Null means the lookup failed and the user has already been shown the error. Callers
            // must tolerate a null ratio.
            return null;
        }
    }

    /**
     * Derives the stock quantity from UOM_QTY and UOM_RATIO. For example, a UOM quantity of 3 at a
     * ratio of 12 is expected to give 36 stock units, with STK_ID passed so the calculator can
     * apply that item's rules.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID");
            }
            BigDecimal uomQty = null;
            // Only BigDecimal values are accepted. A quantity held as a String or Integer is
            // treated as absent. The value is rebuilt from its text with commas removed, so the
            // original object is never reused.
            if (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) {
                uomQty = new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            }
            BigDecimal uomRatio = null;
            if (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) {
                uomRatio = new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", ""));
            }
            BigDecimal stkQty = null;
            // If either input is missing the result is null and no calculation happens.
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * The reverse of getStkQty: the ratio is derived from UOM_QTY and STK_QTY. For example, 3 UOM
     * units matching 36 stock units gives a ratio of 12.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID");
            }
            BigDecimal stkQty = null;
            // As in getStkQty, only BigDecimal cells count. Other types leave the value null and
            // the result null.
            if (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) {
                stkQty = new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            }
            BigDecimal uomQty = null;
            if (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) {
                uomQty = new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            }
            BigDecimal uomRatio = null;
            if (stkQty != null && uomQty != null) {
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }
            return uomRatio;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Never returns null. A blank ID, a missing record or a query failure all give an empty
     * Stkmas, so callers can call getters without a null check but must treat empty fields as "not
     * found".
     */
    private Stkmas getStkmas(String stkId) {
        try {
            // A blank ID returns before any query, so no database call is made.
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{
                stkId
            }));
            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Stkmas();
        }
    }

    /**
     * Unlike getStkmas, this returns null when nothing matches, and errors are swallowed with no
     * log or message. Callers must null-check.
     */
    private Optmas getOptmas(String optId) {
        try {
            // Parameter order must follow the placeholders: option ID first, then the home
            // organisation.
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class, "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {optId, applicationHomeVariable.getHomeOrgId()}));
            if (optmas != null) {
                return optmas;
            } else {
                return null;
            }
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Returns null on no match or on any error, silently. The lookup is limited to the home
     * organisation.
     */
    private Supplier getSupplier(String suppId) {
        try {
            Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {suppId, applicationHomeVariable.getHomeOrgId()}));
            if (supp != null) {
                return supp;
            } else {
                return null;
            }
        } catch (Throwable ex) {
            return null;
        }
    }
    
    /**
     * Always returns a String. A blank ID, an unknown store or an error all give an empty name, so
     * the display never shows null.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{
                storeId
            }));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Fills STKATTR1_NAME in a material row. Here the stock item comes from the row's own
     * STK_ID_MAT, not from the header stock field used by getWofgStkattr1Name.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID_MAT") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID_MAT");
            }
            String stkAttr1 = null;
            if (columnToValueMapping.get("STKATTR1") instanceof String) {
                stkAttr1 = (String) columnToValueMapping.get("STKATTR1");
            }
            // Both keys are needed. If either is blank, the name is cleared rather than left stale
            // from an earlier value.
            if (stkId == null || "".equals(stkId) || stkAttr1 == null || "".equals(stkAttr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            // The bind order is attribute value first, then stock ID, matching the WHERE clause.
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr1, stkId
            }));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same rule as the attribute 1 lookup, against STKMAS_ATTR2 and keyed by the row's STK_ID_MAT.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = null;
            if (columnToValueMapping.get("STK_ID_MAT") instanceof String) {
                stkId = (String) columnToValueMapping.get("STK_ID_MAT");
            }
            String stkAttr2 = null;
            if (columnToValueMapping.get("STKATTR2") instanceof String) {
                stkAttr2 = (String) columnToValueMapping.get("STKATTR2");
            }
            if (stkId == null || "".equals(stkId) || stkAttr2 == null || "".equals(stkAttr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr2, stkId
            }));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * For a material row, the attribute 3 group ID comes from the row's STKATTR3_ID column. The
     * header variant takes it from attr3IdTextField instead.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = null;
            if (columnToValueMapping.get("STKATTR3_ID") instanceof String) {
                stkattr3Id = (String) columnToValueMapping.get("STKATTR3_ID");
            }
            String stkattr3 = null;
            if (columnToValueMapping.get("STKATTR3") instanceof String) {
                stkattr3 = (String) columnToValueMapping.get("STKATTR3");
            }
            // A missing group ID or value clears the name, so an unmatched pair never shows an old
            // description.
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL  WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{
                stkattr3, stkattr3Id
            }));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same pattern for attribute 4, using the row's STKATTR4_ID as the group.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = null;
            if (columnToValueMapping.get("STKATTR4_ID") instanceof String) {
                stkattr4Id = (String) columnToValueMapping.get("STKATTR4_ID");
            }
            String stkattr4 = null;
            if (columnToValueMapping.get("STKATTR4") instanceof String) {
                stkattr4 = (String) columnToValueMapping.get("STKATTR4");
            }
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{
                stkattr4, stkattr4Id
            }));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Same pattern for attribute 5. There is no header-field variant for attribute 5 here.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = null;
            if (columnToValueMapping.get("STKATTR5_ID") instanceof String) {
                stkattr5Id = (String) columnToValueMapping.get("STKATTR5_ID");
            }
            String stkattr5 = null;
            if (columnToValueMapping.get("STKATTR5") instanceof String) {
                stkattr5 = (String) columnToValueMapping.get("STKATTR5");
            }
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{
                stkattr5, stkattr5Id
            }));
            if (stkattr5Dtl != null) {
                columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Returns the model row for the single selected view row, or -1 when zero or several rows are
     * selected.
     */
    private int getModelIndex(JTable table) {
        try {
            if (table.getSelectedRowCount() != 1) {
                return -1;
            }
            int viewRowIndex = table.getSelectedRows()[0];
            // The view index must be converted because sorting or filtering can change the view
            // order. Using the view index directly could address the wrong model row.
            int modelIndex = table.convertRowIndexToModel(viewRowIndex);
            return modelIndex;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return -1;
        }
    }

    /**
     * Finished-goods variant. The stock ID is taken from the header stkIdTextField, not from the
     * row, so every row is resolved against the same item.
     */
    private void getWofgStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            // getText returns an empty string for an empty field, and the blank check below then
            // clears the name.
            String stkId = this.stkIdTextField.getText();
            String stkAttr1 = null;
            if (columnToValueMapping.get("STKATTR1") instanceof String) {
                stkAttr1 = (String) columnToValueMapping.get("STKATTR1");
            }
            if (stkId == null || "".equals(stkId) || stkAttr1 == null || "".equals(stkAttr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr1, stkId
            }));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Finished-goods variant of the attribute 2 lookup, keyed by the header stock ID.
     */
    private void getWofgStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = this.stkIdTextField.getText();
            String stkAttr2 = null;
            if (columnToValueMapping.get("STKATTR2") instanceof String) {
                stkAttr2 = (String) columnToValueMapping.get("STKATTR2");
            }
            if (stkId == null || "".equals(stkId) || stkAttr2 == null || "".equals(stkAttr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{
                stkAttr2, stkId
            }));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Finished-goods variant. The attribute 3 group ID comes from attr3IdTextField and is shared
     * by all rows.
     */
    private void getWofgStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = this.attr3IdTextField.getText();
            String stkattr3 = null;
            if (columnToValueMapping.get("STKATTR3") instanceof String) {
                stkattr3 = (String) columnToValueMapping.get("STKATTR3");
            }
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL  WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(new Object[]{
                stkattr3, stkattr3Id
            }));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Finished-goods variant. The attribute 4 group ID comes from attr4IdTextField and is shared
     * by all rows.
     */
    private void getWofgStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = this.attr4IdTextField.getText();
            String stkattr4 = null;
            if (columnToValueMapping.get("STKATTR4") instanceof String) {
                stkattr4 = (String) columnToValueMapping.get("STKATTR4");
            }
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{
                stkattr4, stkattr4Id
            }));
            if (stkattr4Dtl != null) {
                columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                return;
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
                return;
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
}
