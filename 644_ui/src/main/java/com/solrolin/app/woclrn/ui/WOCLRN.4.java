package com.solrolin.app.woclrn.ui;

import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Woclrmas;
import com.bririren.pst.entity.Womas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame for a WOCLRN record bound to a Woclrmas. The helpers below read and fill
 * column-to-value maps keyed by database column names.
 */
public class WOCLRN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String lineStkId = "";

    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dcityIdTextField;
    public JTextField dcountryIdTextField;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public JTextField empIdTextField;
    public JTextField mpsDocIdTextField;
    public JTextField mpsItemRecKeyTextField;
    public JTextField mpsRecKeyTextField;
    public JTextField planQtyTextField;
    public JTextField projIdTextField;
    public JTextField srcAppCodeTextField;
    public JTextField srcCustIdTextField;
    public JTextField srcDocIdTextField;
    public JTextField srcItemRecKeyTextField;
    public JTextField srcRecKeyTextField;
    public JTextField stkIdProdTextField;
    public JTextField stkIdTextField;
    public JTextField storeIdTextField;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public JTextField woRecKeyTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    private Woclrmas componentBindingSource;
    private BindingGroup bindingGroup;

    private void bringUpWorkOrderInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            String woDocId = woDocIdTextField.getText();
            // An empty id clears the work order keys and source/MPS fields, both in the bound
            // Woclrmas and in the text fields. Fields filled further down, such as supplier, store
            // and delivery address, are not cleared here.
            if (woDocId == null || woDocId.length() == 0) {
                componentBindingSource.setWoRecKey(null);
                woRecKeyTextField.setText(null);
                componentBindingSource.setSrcDocId(null);
                componentBindingSource.setMpsDocId(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                componentBindingSource.setSrcAppCode(null);
                stkIdProdTextField.setText(null);
                return;
            }
            // An id the lookup list does not accept clears exactly the same fields as an empty id.
            // The two branches must stay in step, or a rejected id would leave stale work order
            // data on screen.
            if (!woDocIdLovButton.getLov().validateFromResultList(woDocId)) {
                componentBindingSource.setWoRecKey(null);
                woRecKeyTextField.setText(null);
                componentBindingSource.setSrcDocId(null);
                componentBindingSource.setMpsDocId(null);
                srcDocIdTextField.setText(null);
                mpsDocIdTextField.setText(null);
                planQtyTextField.setText(null);
                srcAppCodeTextField.setText(null);
                srcRecKeyTextField.setText(null);
                srcItemRecKeyTextField.setText(null);
                srcCustIdTextField.setText(null);
                mpsRecKeyTextField.setText(null);
                mpsItemRecKeyTextField.setText(null);
                componentBindingSource.setSrcAppCode(null);
                stkIdProdTextField.setText(null);
                return;
            }
            // UI triggers are switched off only after both early-return checks, so those returns
            // have nothing to restore. While they are off, the many setters below do not fire
            // bound listeners that could re-enter this method or overwrite fields mid-fill. The
            // finally block turns them back on only when this line has run.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, woDocIdTextField);

            // quotes are doubled so the document id stays a single SQL literal
            List<Womas> womases = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM WOMAS "
                    + "WHERE DOC_ID = '" + woDocId.replace("'", "''") + "' "
                    + "AND LOC_ID = '" + applicationHomeVariable.getHomeLocId() + "' ", Womas.class);
            // When no WOMAS row matches the id at the home location, the method returns without
            // clearing anything, so the fields keep what they showed before.
            if (womases == null || womases.isEmpty()) {
                return;
            }
            // Only the first matching row is used, even if the query returns several.
            Womas womas = womases.get(0);
            // The bound entity keeps the key as a BigInteger, while the text field shows the
            // decimal string of the same value.
            componentBindingSource.setWoRecKey(womas.getRecKey().toBigInteger());
            woRecKeyTextField.setText(womas.getRecKey().toString());
            componentBindingSource.setSrcDocId(womas.getSrcDocId());
            srcDocIdTextField.setText(womas.getSrcDocId());
            componentBindingSource.setMpsDocId(womas.getMpsDocId());
            mpsDocIdTextField.setText(womas.getMpsDocId());
            planQtyTextField.setText(womas.getPlanQty().toString());
            componentBindingSource.setSrcAppCode(womas.getSrcAppCode());
            srcAppCodeTextField.setText(womas.getSrcAppCode());
            componentBindingSource.setSrcRecKey(womas.getSrcRecKey());
            // A null source key shows as an empty string in the text field, while null is stored
            // in the bound entity.
            srcRecKeyTextField.setText(womas.getSrcRecKey() == null ? "" : womas.getSrcRecKey().toString());
            componentBindingSource.setSrcItemRecKey(womas.getSrcItemRecKey());
            srcItemRecKeyTextField.setText(womas.getSrcItemRecKey() == null ? "" : womas.getSrcItemRecKey().toString());
            srcCustIdTextField.setText(womas.getSrcCustId());
            componentBindingSource.setMpsRecKey(womas.getMpsRecKey());
            mpsRecKeyTextField.setText(womas.getMpsRecKey() == null ? "" : womas.getMpsRecKey().toString());
            componentBindingSource.setMpsItemRecKey(womas.getMpsItemRecKey());
            mpsItemRecKeyTextField.setText(womas.getMpsItemRecKey() == null ? null : womas.getMpsItemRecKey().toString());
            suppIdTextField.setText(womas.getSuppId());
            suppNameTextField.setText(womas.getSuppName());
            descriptionTextField.setText(womas.getDescription());
            empIdTextField.setText(womas.getEmpId());
            deptIdTextField.setText(womas.getDeptId());
            storeIdTextField.setText(womas.getStoreId());
            projIdTextField.setText(womas.getProjId());
            stkIdTextField.setText(womas.getStkId());
            // The combo box gets the raw WO type value. Selection only changes if that value
            // matches one of its items.
            woTypeComboBox.setSelectedItem(womas.getWoType());
            stkIdProdTextField.setText(womas.getStkIdProd());
            daddrNameTextField.setText(womas.getDaddrName());
            daddress1TextField.setText(womas.getDaddress1());
            daddress2TextField.setText(womas.getDaddress2());
            daddress3TextField.setText(womas.getDaddress3());
            daddress4TextField.setText(womas.getDaddress4());
            dcityIdTextField.setText(womas.getDcityId());
            dstateIdTextField.setText(womas.getDstateId());
            dcountryIdTextField.setText(womas.getDcountryId());
            dzoneIdTextField.setText(womas.getDzoneId());
            dpostalcodeTextField.setText(womas.getDpostalcode());
            dphoneTextField.setText(womas.getDphone());
            dfaxTextField.setText(womas.getDfax());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Returns the stock quantity for a line from UOM_QTY and UOM_RATIO. If either value is missing
     * or not a BigDecimal, it returns null without calling the calculator. STK_ID is passed
     * through and may be null.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // A value is accepted only when it is already a BigDecimal. It is rebuilt from its
            // string with commas removed, so 12.50 becomes "12.50" and then 12.50 again. Values
            // held as text yield null.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null);
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Looks up the default ratio between the line's UOM_ID and the UOM column for the home
     * organisation. On any failure it shows the error and returns null.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Falls back to the last known line stock id when STK_ID is absent or not a String.
            // The field starts as "", never null.
            if (stkId == null) {
                stkId = lineStkId;
            }
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Derives the ratio from STK_QTY and UOM_QTY, the reverse of getStkQty. Both must be
     * BigDecimal values, or null is returned.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Always returns a non-null string. A blank id, an unknown UOM or any exception gives "", and
     * failures are neither logged nor shown, unlike the map helpers.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Same contract as getUomName: a blank or unknown store id or an exception gives "", silently.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                    Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            }
            return storemas.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Returns null for a blank or non-String STK_ID, for no match, or after a reported exception,
     * so callers must handle null in every case.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Writes the result into the map as OPT_NAME instead of returning it. The key is set to ""
     * when the option id is blank or not found. On an exception the key is left untouched.
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (optId == null || "".equals(optId)) {
                columnToValueMapping.put("OPT_NAME", "");
                return;
            }

            // The option is looked up within the home organisation only.
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                    "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ",
                    Arrays.asList(new Object[]{orgId, optId}));
            if (optmas != null) {
                columnToValueMapping.put("OPT_NAME", optmas.getDescription());
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts STKATTR1_NAME into the map. Both STK_ID and STKATTR1 must be non-blank strings,
     * otherwise the name is "". The attribute is matched per stock item, not globally.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                    Arrays.asList(new Object[]{stkattr1, stkId}));
            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rules as getStkattr1Name, for STKATTR2 and STKATTR2_NAME.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                    Arrays.asList(new Object[]{stkattr2, stkId}));
            if (stkmasAttr2 != null) {
                columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
            } else {
                columnToValueMapping.put("STKATTR2_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rules as the other attribute helpers, for STKATTR3 and STKATTR3_NAME.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkId == null || "".equals(stkId) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
                return;
            }
            // Attribute 3 values belong to the STKATTR3_ID set on the stock master, so the stock
            // id is resolved through STKMAS instead of being matched directly.
            Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID = ?)",
                    Arrays.asList(new Object[]{stkattr3, stkId}));
            if (stkattr3Dtl != null) {
                columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
            } else {
                columnToValueMapping.put("STKATTR3_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
