package com.solrolin.app.jobattrn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Jobattrline;
import com.bririren.pst.entity.Jobattrmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class JOBATTRN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        // Nothing is brought up while the table model runs in back-end mode.
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        
        // Missing keys default to -1. Missing strings default to "", and a missing UOM_RATIO
        // defaults to 1, so the line object built below never holds nulls in these fields.
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal)columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal)columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal)columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String)columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String)columnToValueMapping.get("NAME");
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String)columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String)columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String)columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String)columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String)columnToValueMapping.get("STKATTR5");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String)columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String)columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal)columnToValueMapping.get("UOM_RATIO");

        
        // Without a PLU_ID there is nothing to look up, so the related-information call is
        // skipped.
        if (pluId.equals("")) {
            return;
        }

        Jobattrline jobattrline = new Jobattrline();
        jobattrline.setRecKey(recKey);
        // The master and main keys are stored as BigInteger, so any fractional part is dropped. A
        // missing key becomes -1.
        jobattrline.setMasRecKey(masRecKey.toBigInteger());
        jobattrline.setMainRecKey(mainRecKey.toBigInteger());
        jobattrline.setStkId(stkId);
        jobattrline.setName(name);
        jobattrline.setStkattr1(stkattr1);
        jobattrline.setStkattr2(stkattr2);
        jobattrline.setStkattr3(stkattr3);
        jobattrline.setStkattr4(stkattr4);
        jobattrline.setStkattr5(stkattr5);
        jobattrline.setUomId(uomId);
        jobattrline.setUom(uom);
        jobattrline.setUomRatio(uomRatio);
        // The filled line and the current header are passed to the shared utility, which fills
        // related information into this window.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, jobattrline, this);
    }

    /**
     * Works out TO_PLU_ID from the TO_ columns and writes the result back into the same map. Any
     * failure is logged and shown to the user, never thrown to the caller.
     */
    private void bringUpToPluId(Map<String, Object> columnToValueMapping) {
        try {
            String toPluId = columnToValueMapping.get("TO_PLU_ID") == null ? "" : (String) columnToValueMapping.get("TO_PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String toStattr1 = columnToValueMapping.get("TO_STKATTR1") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR1");
            String toStattr2 = columnToValueMapping.get("TO_STKATTR2") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR2");
            String toStattr3 = columnToValueMapping.get("TO_STKATTR3") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR3");
            String toStattr4 = columnToValueMapping.get("TO_STKATTR4") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR4");
            String toStattr5 = columnToValueMapping.get("TO_STKATTR5") == null ? "" : (String) columnToValueMapping.get("TO_STKATTR5");

            if (toPluId == null || "".equals(toPluId)) {
            } else {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), toPluId, setFlg);
                // The reuse branch returns at once, so the lookup by stock id below runs only when
                // this condition is false. A "*" in a TO_STKATTR value is compared as an empty
                // string against the looked-up record.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (toStattr1.equals("*") ? "" : toStattr1).equals(pluBean.getStkattr1()) && (toStattr2.equals("*") ? "" : toStattr2).equals(pluBean.getStkattr2()) && (toStattr3.equals("*") ? "" : toStattr3).equals(pluBean.getStkattr3()) && (toStattr4.equals("*") ? "" : toStattr4).equals(pluBean.getStkattr4()) && (toStattr5.equals("*") ? "" : toStattr5).equals(pluBean.getStkattr5())) {
                    // If the record has no replacement id, the entered TO_PLU_ID is kept.
                    // TO_PLU_ID is written back only when the two differ, which avoids a needless
                    // column change.
                    String pluId = pluBean.getNewPluId() == null ? toPluId : pluBean.getNewPluId();
                    if (!pluId.equals(toPluId)) {
                        columnToValueMapping.put("TO_PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }

            // A blank STK_ID clears TO_PLU_ID to null. With a stock id, TO_PLU_ID is replaced only
            // when the lookup returns a non-empty id that differs from the current one, so a
            // failed lookup leaves the entered value in place.
            if (stkId == null || "".equals(stkId)) {
                columnToValueMapping.put("TO_PLU_ID", null);
            } else {
                String pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, toPluId);
                if (pluId != null && !pluId.equals("") && !pluId.equals(toPluId)) {
                    columnToValueMapping.put("TO_PLU_ID", pluId);
                }
            }
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);
        }
    }

    /**
     * Works out PLU_ID from STK_ID and STKATTR1 to STKATTR5, in place in the map. Errors are
     * logged and shown, not thrown.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String toStattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String toStattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String toStattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String toStattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String toStattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            if (pluId == null || "".equals(pluId)) {
            } else {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                // This follows the same rules as the TO_PLU_ID check above, but reads PLU_ID and
                // the plain STKATTR1 to STKATTR5 columns. A "*" attribute is compared as an empty
                // string.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) && stkId.equals(pluBean.getStkId()) && (toStattr1.equals("*") ? "" : toStattr1).equals(pluBean.getStkattr1()) && (toStattr2.equals("*") ? "" : toStattr2).equals(pluBean.getStkattr2()) && (toStattr3.equals("*") ? "" : toStattr3).equals(pluBean.getStkattr3()) && (toStattr4.equals("*") ? "" : toStattr4).equals(pluBean.getStkattr4()) && (toStattr5.equals("*") ? "" : toStattr5).equals(pluBean.getStkattr5())) {
                    String newPluId = pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId();
                    if (!newPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }

            // A blank STK_ID clears PLU_ID to null. Otherwise PLU_ID is changed only when the
            // lookup returns a non-empty id that differs from it.
            if (stkId == null || "".equals(stkId)) {
                columnToValueMapping.put("PLU_ID", null);
            } else {
                String newPluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, toStattr1, toStattr2, toStattr3, toStattr4, toStattr5, pluId);
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            }
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);
        }
    }

    /**
     * Builds a new header that defaults to the home org, location, user, employee and department.
     * It starts with status 'A', today's date, and the default store of the home location.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Jobattrmas model = new Jobattrmas();
        model.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        model.setLocId(this.applicationHomeVariable.getHomeLocId());
        model.setStatusFlg(new Character('A'));
        model.setUserId(this.applicationHomeVariable.getHomeUserId());
        model.setDocDate(new Date(System.currentTimeMillis()));
        model.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId()));
        model.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        model.setDeptId(this.applicationHomeVariable.getHomeDeptId());
        return model;
    }

    /**
     * Each text field is checked against the list of its lookup button. The field and button names
     * must pair up one to one.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
    }

    /**
     * When the employee field changes to a value found in its list, the employee's department is
     * filled in.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                if (JOBATTRN.this.empIdLovButton.getLov().validateFromResultList(JOBATTRN.this.empIdTextField.getText())) {
                    JOBATTRN.this.bringUpEmpInformation();
                }
            }
        });
    }

    /**
     * Copies the department of the entered employee into the department field. Triggers on the
     * employee field are turned off during the update so that setting text does not fire the
     * listener again.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> m = null;
        
        try {
            // m stays null if turning triggers off fails, and the finally block then skips turning
            // them back on.
            m = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            
            String empId = this.empIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // A blank employee id or an unknown employee leaves the department unchanged. Triggers
            // are still restored in finally.
            if (empId == null || empId.length() == 0) {
                return;
            }

            EpEmp emp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (emp == null) {
                return;
            }

            
            // An empty department on the employee record never overwrites what the user already
            // entered.
            if (emp.getDeptId() != null && !"".equals(emp.getDeptId())) {
                this.deptIdTextField.setText(emp.getDeptId());
            }

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

        } finally {
            
            // Triggers are restored on every exit path, including the early returns and errors.
            if (m != null) {
                EpbApplicationUtility.turnOnUiTriggers(m);
            }
        }

    }

    /**
     * Computes the stock quantity from UOM_QTY and UOM_RATIO. It returns null if either is missing
     * or is not a BigDecimal, or if the calculation fails.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // The value is re-parsed from its string form with commas removed, which gives a new
            // BigDecimal.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;

            BigDecimal stkQty = null;
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }

            return stkQty;
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            return null;
        }
    }

    /**
     * Looks up the ratio from UOM_ID to UOM for the stock item in the home org. It returns null on
     * any error, after showing that error.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;

            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

            return uomRatio;
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            return null;
        }
    }

    /**
     * Derives the unit ratio back from STK_QTY and UOM_QTY. It returns null if either quantity is
     * missing or the calculation fails.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;

            BigDecimal uomRatio = null;
            if (stkQty != null && uomQty != null) {
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }

            return uomRatio;
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            return null;
        }
    }

    /**
     * Returns "" for a blank code, for an unknown code, or on any error. Errors here are swallowed
     * without logging or a message.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }

            Stkuom row = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ?", Arrays.asList(new Object[]{uom}));
            if (row == null) {
                return "";
            } else {
                return row.getName();
            }
        } catch (Throwable epbExceptionThrowable) {
            return "";
        }
    }

    /**
     * Always returns a non-null Stkmas. An empty instance stands for a blank id, an unknown id, or
     * an error, so callers need no null check.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;

            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));

            if (stkmas != null) {
                return stkmas;
            } else {
                return new Stkmas();
            }
        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);

            return new Stkmas();
        }
    }

    /**
     * Sets STKATTR1_NAME in the map. It is "" when the stock id or attribute is blank or no row
     * matches. On an error the column is left unchanged.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
                return;
            }

            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));

            if (stkmasAttr1 != null) {
                columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
            } else {
                columnToValueMapping.put("STKATTR1_NAME", "");
            }

        } catch (Throwable epbExceptionThrowable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), epbExceptionThrowable.getMessage(), epbExceptionThrowable);
            EpbExceptionMessenger.showExceptionMessage(epbExceptionThrowable);
        }
    }

    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    private Jobattrmas componentBindingSource;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;

}
