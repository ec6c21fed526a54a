package com.solrolin.app.assetgenn.ui;

import com.bririren.pst.entity.AssetCat;
import com.bririren.pst.entity.Assetgenmas;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Asset generation form. Holds the form's fields and helpers that set up
 * triggers and validators, look up employee and asset category data, and
 * recalculate per-line asset amounts and depreciation.
 */
public class ASSETGENN extends javax.swing.JInternalFrame implements EpbApplication{
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;


    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JTable assetgenlineTable;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;

    //definition for populate bean
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule(){
        Assetgenmas assetgenmas = new Assetgenmas();
        assetgenmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        assetgenmas.setLocId(applicationHomeVariable.getHomeLocId());
        assetgenmas.setStatusFlg(new Character('A'));
        assetgenmas.setUserId(applicationHomeVariable.getHomeUserId());
        assetgenmas.setDocDate(new Date(System.currentTimeMillis()));
        assetgenmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        assetgenmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return assetgenmas;
    }

    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(this.empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(Binding binding, PropertyStateEvent pse) {
                    // Employee details are fetched only when the typed id is in the LOV result
                    // list, so partial or unknown ids do not trigger a lookup.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });

            EpbTableModel epbTableModel = (EpbTableModel) this.assetgenlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            // Totals are recalculated whenever the line table's data model finishes a round of
            // work.
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dme) {
                    calculateTotals();
                }

            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupInputVerifiers(){
        // Initialize the verifier for validating user input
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
    }

    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field are switched off while it is read, so that changing
            // the department does not re-enter the trigger logic. The finally block switches them
            // back on, even after an early return or an error.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (empId == null || empId.length() == 0) {
                return;
            }

            // The employee is looked up within the home organisation only, so the same EMP_ID
            // under another organisation is never matched here. If there is no row, the form is
            // left as it is.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, 
                "SELECT * " + "FROM EP_EMP " + "WHERE EMP_ID = ? " + "AND ORG_ID = ? ",
                Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }

            // An empty or missing department on the employee does not overwrite the department
            // already on the form.
            if (!(epEmp.getDeptId() == null || "".equals(epEmp.getDeptId()))) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    private void bringUpAssetCatInformation(Map<String, Object> columnToValueMapping) {
        try {
            // A missing CAT_ID is treated as empty, so the method returns without a lookup.
            String catId = (columnToValueMapping.get("CAT_ID") == null ? "" : (String) columnToValueMapping.get("CAT_ID"));
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (catId == null || catId.length() == 0) {
                return;
            }

            // The category is looked up within the home organisation only. If there is no row, the
            // line is left unchanged.
            AssetCat assetCat = (AssetCat) EpbApplicationUtility.getSingleEntityBeanResult(AssetCat.class, 
                "SELECT * FROM ASSET_CAT WHERE CAT_ID = ? AND ORG_ID = ?",
                Arrays.asList(new Object[]{catId, orgId}));

            if (assetCat == null) {
                return;
            }

            // Copies the category's useful life, depreciation type, remain rate and account ids
            // into the line. Any values the line already had for these columns are overwritten.
            columnToValueMapping.put("PLAN_MONTH", assetCat.getUseMonth());
            columnToValueMapping.put("DEPR_TYPE", assetCat.getDeprType());
            columnToValueMapping.put("REMAIN_RATE", assetCat.getRemainRate());

            columnToValueMapping.put("ASSET_ACC_ID", assetCat.getAssetAccId());
            columnToValueMapping.put("DEPR_ACC_ID", assetCat.getDeprAccId());
            columnToValueMapping.put("REDUCE_ACC_ID", assetCat.getReduceAccId());
            columnToValueMapping.put("FEE_ACC_ID", assetCat.getFeeAccId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private BigDecimal getCurrencyRate(Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = this.applicationHomeVariable.getHomeOrgId();
            // A CURR_ID that is not a String is passed as null. The rate is looked up for the
            // document date currently shown in the picker.
            final String currId = (columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : null);
            final Date date = docDateDatePicker.getDate();

            final BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Null is returned when the lookup throws, after the error has been shown to the user.
        return null;

    }

    private void calculateHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currAmnt = (columnToValueMapping.get("CURR_AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null);
            // The home amount is the currency amount times the rate, rounded by the home
            // organisation's rules. For example, 100 at a rate of 7.8 gives 780. Both values are
            // used only when they are already BigDecimal; they are re-parsed from their text with
            // commas removed.
            BigDecimal homeAmnt = com.solrolin.epbtls.maths.Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmnt.multiply(currRate));

            // AMNT and ORG_AMNT always receive the same home value here.
            columnToValueMapping.put("AMNT", homeAmnt);
            columnToValueMapping.put("ORG_AMNT", homeAmnt);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void calculateRemainPlan(Map<String, Object> columnToValueMapping) {
        try {

            // A null CURR_ID is turned into the text "null" by string concatenation.
            String currId = columnToValueMapping.get("CURR_ID") + "";
            BigDecimal amnt = (columnToValueMapping.get("AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal remainRate = (columnToValueMapping.get("REMAIN_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REMAIN_RATE").toString().replaceAll(",", "")) : null);

            // A missing remain rate counts as 0, which gives a remain plan of 0.
            if (remainRate == null) {
                remainRate = new BigDecimal("0");
            }

            BigDecimal temp = amnt.multiply(remainRate);
            // The remain plan is the amount times the remain rate as a percentage. The result is
            // cut to 6 places and then rounded by the currency's rules. For example, 10000 × 5 /
            // 100 gives 500.000000, which is then rounded for the line's currency.
            BigDecimal remainPlan = EpbCommonSysUtility.getCurrRoundedValue(applicationHomeVariable.getHomeOrgId(), currId, temp.divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN));

            columnToValueMapping.put("REMAIN_PLAN", remainPlan);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void calculateValueAndBalaceAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal amnt = (columnToValueMapping.get("AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal accuDepr = (columnToValueMapping.get("ACCU_DEPR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACCU_DEPR").toString().replaceAll(",", "")) : null);
            BigDecimal accuPro = (columnToValueMapping.get("ACCU_PROVISION") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ACCU_PROVISION").toString().replaceAll(",", "")) : null);

            // The remaining value is the amount less accumulated depreciation. The balance amount
            // further subtracts accumulated provision. For example, 10000 - 3000 - 500 leaves a
            // balance amount of 6500.
            BigDecimal remainValue = amnt.subtract(accuDepr);
            BigDecimal balanceAmt = remainValue.subtract(accuPro);
            columnToValueMapping.put("REMAIN_VALUE", remainValue);
            columnToValueMapping.put("BALANCE_AMT", balanceAmt);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void calculateDeprRate(Map<String, Object> columnToValueMapping) {
        try {
            Short planMonth = (columnToValueMapping.get("PLAN_MONTH") == null ? null : new Short(columnToValueMapping.get("PLAN_MONTH").toString().replaceAll(",", "")));
            BigDecimal remainRate = (columnToValueMapping.get("REMAIN_RATE") == null ? null : new BigDecimal(columnToValueMapping.get("REMAIN_RATE").toString().replaceAll(",", "")));
            BigDecimal num100 = new BigDecimal("100");
            // With no planned months there is nothing to spread the depreciation over, so the rate
            // is zero.
            if (planMonth == null) {
                columnToValueMapping.put("DEPR_RATE", BigDecimal.ZERO);
                return;
            }

            // Zero planned months would make the division above fail, so the rate is set to zero
            // instead.
            if (planMonth.compareTo(new Short("0")) == 0) {
                columnToValueMapping.put("DEPR_RATE", BigDecimal.ZERO);
                return;
            }

            BigDecimal temp = num100.subtract(remainRate);
            // The monthly depreciation rate is the percentage not kept as remainder, spread over
            // the planned months and rounded up to 4 places. For example, with a remain rate of 5
            // and 60 months, 95 / 60 = 1.58333..., which becomes 1.5834.
            BigDecimal deprRate = temp.divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
            BigDecimal deprRate4 = deprRate.setScale(4, BigDecimal.ROUND_HALF_UP);

            columnToValueMapping.put("DEPR_RATE", deprRate4);

            // default the remain rate from the plan month unless the AUTOREMAINRATE setting is off
            String autoremainrate = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOREMAINRATE");

            // Unless the setting is exactly "N", the remain rate derived from the planned life
            // replaces the category's rate, and DEPR_RATE is overwritten again.
            if ("N".equals(autoremainrate)) {
                return;
            } else {
                // Only whole years count. For example, 60 months gives yearnum 5, and 11 months
                // gives yearnum 0. With 0 years the remain rate becomes 100 and the depreciation
                // rate becomes 0.
                Integer yearnum = new BigDecimal(planMonth.shortValue()).divide(new BigDecimal("12"), 0, BigDecimal.ROUND_DOWN).intValue();
                // The remain rate is 100 split over (years + 1), rounded up to 2 places. For
                // example, 5 years gives 100 / 6 = 16.666..., which becomes 16.67.
                remainRate = new BigDecimal("100").divide(new BigDecimal(yearnum.intValue()).add(BigDecimal.ONE), 2, BigDecimal.ROUND_UP);
                columnToValueMapping.put("REMAIN_RATE", remainRate);

                // The depreciation rate is recalculated from the derived remain rate so the two
                // stay consistent. For example, (100 - 16.67) / 60 = 1.388833..., which rounds up
                // to 1.3889.
                deprRate = new BigDecimal("100").subtract(remainRate).divide(new BigDecimal(planMonth.shortValue()), 4, BigDecimal.ROUND_UP);
                deprRate4 = deprRate.setScale(4, BigDecimal.ROUND_HALF_UP);

                columnToValueMapping.put("DEPR_RATE", deprRate4);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void calculateRemainRate(Map<String, Object> columnToValueMapping) {
        try {
            Short planMonth = (columnToValueMapping.get("PLAN_MONTH") == null ? null : new Short(columnToValueMapping.get("PLAN_MONTH").toString().replaceAll(",", "")));
            BigDecimal amnt = (columnToValueMapping.get("AMNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("AMNT").toString().replaceAll(",", "")) : null);
            BigDecimal remainPlan = (columnToValueMapping.get("REMAIN_PLAN") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REMAIN_PLAN").toString().replaceAll(",", "")) : null);
            BigDecimal remainRate;

            // A zero amount would make the division fail, so the rate is zero instead.
            if (amnt.compareTo(BigDecimal.ZERO) == 0) {
                columnToValueMapping.put("REMAIN_RATE", BigDecimal.ZERO);
                return;
            }

            // The remain rate is the remain plan as a percentage of the amount. The quotient is
            // truncated to 6 places before multiplying by 100. For example, 500 / 10000 gives
            // 0.050000, which becomes 5.000000.
            BigDecimal temp = remainPlan.divide(amnt, 6, BigDecimal.ROUND_DOWN);

            remainRate = temp.multiply(new BigDecimal("100"));

            columnToValueMapping.put("REMAIN_RATE", remainRate);

            // default the remain rate from the plan month unless the AUTOREMAINRATE setting is off
            String autoremainrate = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOREMAINRATE");

            if (planMonth == null) {
                return;
            }

            // When the setting is not "N" and planned months are known, the rate from the plan
            // month replaces the one just derived from REMAIN_PLAN.
            if ("N".equals(autoremainrate)) {
                return;
            } else {

                Integer yearnum = new BigDecimal(planMonth.shortValue()).divide(new BigDecimal("12"), 0, BigDecimal.ROUND_DOWN).intValue();
                System.out.println("ddddd" + yearnum);
                remainRate = new BigDecimal("100").divide(new BigDecimal(yearnum.intValue()).add(BigDecimal.ONE), 2, BigDecimal.ROUND_UP);
                columnToValueMapping.put("REMAIN_RATE", remainRate);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


}
