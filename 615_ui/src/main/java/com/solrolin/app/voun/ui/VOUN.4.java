package com.solrolin.app.voun.ui;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Voumas;
import com.solrolin.app.voun.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AllTaxComboBox;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Voucher entry
 */
public class VOUN extends JInternalFrame implements EpbApplication {
    
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    
    public JTextField balanceTextField;
    private Voumas componentBindingSource;
    public JXDatePicker docDateDatePicker;
    public JTextField fperiodTextField;
    public JTextField fyearTextField;
    public JTextField totalCrTextField;
    public JTextField totalDrTextField;
    public JTable voulineTable;
    public JTable voulineanaTable;
    public JTable voutaxTable;

    private BindingGroup bindingGroup;
    
    
    /**
     * Every table model gets the same session values: charset, organisation, location, app code
     * and user. Queries in each model can then refer to them by these names.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    private void setupEditors() {
        try {
            EpbTableModel voulineEpbTableModel = (EpbTableModel) voulineTable.getModel();
            // Each editor is keyed by column name. A name that does not match a model column
            // leaves that column with its default editor.
            voulineEpbTableModel.registerEditorComponent("CURR_ID", new CurrencyComboBox(applicationHomeVariable));
            {
                String accIdCustSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ACCIDCUST");
                String accIdSuppSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ACCIDSUPP");
                // account LOV filter depends on whether customer and/or supplier accounts are allowed
                String paraId;
                // A setting counts as enabled when it is present and not "N". Both enabled leaves
                // the filter empty. Customer only gives "GC", supplier only gives "GS", and
                // neither gives "G".
                if (accIdCustSetId != null && !"N".equals(accIdCustSetId) && accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) {
                    paraId = "";
                } else if (accIdCustSetId != null && !"N".equals(accIdCustSetId)) {
                    paraId = "GC";
                } else if (accIdSuppSetId != null && !"N".equals(accIdSuppSetId)) {
                    paraId = "GS";
                } else {
                    paraId = "G";
                }
                GeneralLovTextField accCustSuppLov = new GeneralLovTextField("ACCCUSTSUPP", applicationHomeVariable);
                accCustSuppLov.setParaId(paraId);
                voulineEpbTableModel.registerEditorComponent("ACC_ID", accCustSuppLov);
            }
            voulineEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("UOM_ID", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("CONT_ACC", new GeneralLovTextField("ACCMASCONT", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("PAY_ID", new GeneralLovTextField("PAYTYPE", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("TAX_ID", new AllTaxComboBox(applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("TERM_ID", new GeneralLovTextField("TERM", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("CS_ID", new GeneralLovTextField("CSMAS", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            voulineEpbTableModel.registerEditorComponent("COST_ID", new GeneralLovTextField("COSTMAS", applicationHomeVariable));
            // The block flag can only be chosen as "N" or "Y".
            voulineEpbTableModel.registerEditorComponent("BLOCK_FLG", new JComboBox<>(new Object[]{"N", "Y"}));
            
            EpbTableModel voulineanaEpbTableModel = (EpbTableModel) voulineanaTable.getModel();
            voulineanaEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("COST_ID", new GeneralLovTextField("COSTMAS", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            voulineanaEpbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            
            EpbTableModel voutaxEpbTableModel = (EpbTableModel) voutaxTable.getModel();
            voutaxEpbTableModel.registerEditorComponent("TAX_ID", new AllTaxComboBox(applicationHomeVariable));
            voutaxEpbTableModel.registerEditorComponent("CURR_ID", new CurrencyComboBox(applicationHomeVariable));
            // Tax sign can only be chosen as "+" or "-".
            voutaxEpbTableModel.registerEditorComponent("TAX_SIGN", new JComboBox<>(new Object[]{"+", "-"}));
            voutaxEpbTableModel.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCCUSTSUPP", applicationHomeVariable));
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    private void cleanUp() {
        try {
            // The convertor is closed first. An exception at any step skips the later steps, so
            // some table models may be left not cleaned up.
            customRenderingConvertor.close();
            ((EpbTableModel) voulineTable.getModel()).cleanUp();
            ((EpbTableModel) voulineanaTable.getModel()).cleanUp();
            ((EpbTableModel) voutaxTable.getModel()).cleanUp();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    
    private void bringUpDocDateInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers bound to the date picker are switched off while the period fields are
            // written, so these writes do not fire them. The finally block switches them back on,
            // even on the early return for an empty date or on an exception.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
            
            // An empty date clears both the period and the year, so stale values are not kept.
            if (docDateDatePicker.getDate() == null) {
                fperiodTextField.setText(null);
                fyearTextField.setText(null);
                return;
            }
            
            Date today = docDateDatePicker.getDate();
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String todayString = yyyyMMddSimpleDateFormat.format(today);

            // Period lookup compares dates as yyyy/MM/dd strings. That works only because this
            // fixed-width, year-first format sorts the same as the dates it stands for. Both
            // bounds are inclusive, so a date equal to START_DATE or END_DATE matches.
            Fperiod fperiod = (Fperiod) EpbApplicationUtility.getSingleEntityBeanResult(Fperiod.class, "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ", Arrays.asList(new Object[] {applicationHomeVariable.getHomeOrgId(), todayString, todayString}));
            
            
            // If no period covers the date, the period and year fields keep whatever text they
            // held before. They are cleared only when the date itself is empty.
            if (fperiod != null) {
                fperiodTextField.setText(fperiod.getFperiod().toString());
                fyearTextField.setText(fperiod.getFyear().toString());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // The mapping stays null if turning the triggers off failed, and then there is nothing
            // to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    
    private void calculateTotals() {
        try {
            BigDecimal totalCr = BigDecimal.ZERO;
            BigDecimal totalDr = BigDecimal.ZERO;
            BigDecimal balance = BigDecimal.ZERO;
            
            EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A CR or DR cell that is empty or not a BigDecimal counts as zero, so an
                // incomplete row does not stop the totals being calculated.
                BigDecimal cr = columnToValueMapping.get("CR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CR") : BigDecimal.ZERO;
                BigDecimal dr = columnToValueMapping.get("DR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("DR") : BigDecimal.ZERO;
                totalCr = totalCr.add(cr);
                totalDr = totalDr.add(dr);
            }
            // Balance is debit minus credit, so a positive balance means debits exceed credits,
            // and zero means the voucher balances. For example, DR 500 and CR 300 give 200.
            balance = totalDr.subtract(totalCr);
            
            // All three totals use the shared line-total format, so they display with the same
            // precision as the line amounts.
            String totalCrString = EpbSharedObjects.getLineTotalFormat().format(totalCr);
            String totalDrString = EpbSharedObjects.getLineTotalFormat().format(totalDr);
            String balanceString = EpbSharedObjects.getLineTotalFormat().format(balance);
            
            totalCrTextField.setText(totalCrString);
            totalDrTextField.setText(totalDrString);
            balanceTextField.setText(balanceString);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    private BigDecimal getCr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_CR") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            // Home credit is CURR_CR × CURR_RATE, rounded by the organisation's home rounding
            // rule. For example, 100 at rate 7.8 gives 780 before rounding. Either value missing
            // or not a BigDecimal gives null rather than zero.
            BigDecimal cr = currCr != null && currRate != null ? currCr.multiply(currRate) : null;
            BigDecimal roundedCr = cr == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
            return roundedCr;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    
    private BigDecimal getDr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_DR") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            // Same rule as getCr, applied to CURR_DR. A missing amount or rate gives null, and
            // callers must handle that null.
            BigDecimal dr = currDr != null && currRate != null ? currDr.multiply(currRate) : null;
            BigDecimal roundedDr = dr == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
            return roundedDr;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    
    private BigDecimal getSrcAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currSrcAmt = columnToValueMapping.get("CURR_SRC_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_SRC_AMT") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            // Home source amount is CURR_SRC_AMT × CURR_RATE, rounded to the home precision. It is
            // null when either input is absent.
            BigDecimal srcAmt = currSrcAmt != null && currRate != null ? currSrcAmt.multiply(currRate) : null;
            BigDecimal roundedSrcAmt = srcAmt == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcAmt);
            return roundedSrcAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    
    private BigDecimal getSrcAmtTax(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal srcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("SRC_CURR_AMT") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            // Same conversion as getSrcAmt, but it reads the tax row's SRC_CURR_AMT column instead
            // of CURR_SRC_AMT.
            BigDecimal srcAmt = srcCurrAmt != null && currRate != null ? srcCurrAmt.multiply(currRate) : null;
            BigDecimal roundedSrcAmt = srcAmt == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcAmt);
            return roundedSrcAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    
    private BigDecimal getAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_AMT") : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("CURR_RATE") : null;
            // Home amount is CURR_AMT × CURR_RATE, rounded to the home precision. It is null when
            // either input is absent.
            BigDecimal srcAmt = currAmt != null && currRate != null ? currAmt.multiply(currRate) : null;
            BigDecimal roundedSrcAmt = srcAmt == null ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcAmt);
            return roundedSrcAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    private BigDecimal getCurrAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal srcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("SRC_CURR_AMT") : null;
            BigDecimal taxRate = columnToValueMapping.get("TAX_RATE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TAX_RATE") : null;
            // Tax amount is SRC_CURR_AMT × TAX_RATE / 100, kept to 6 decimal places with HALF_UP
            // and not rounded to home currency, so TAX_RATE is a percentage. For example, 250.00
            // at 5 gives 12.500000. A null amount or rate gives null.
            BigDecimal currAmt = srcCurrAmt != null && taxRate != null ? srcCurrAmt.multiply(taxRate).divide(new BigDecimal(100), 6, RoundingMode.HALF_UP) : null;
            return currAmt;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // The rate is looked up for the voucher's document date. When that date is missing or
            // not a Date, the current date is used, so the rate can differ from the one in force
            // on the eventual document date.
            Date date = EpbBeansUtility.parse(componentBindingSource, "docDate") instanceof Date ? (Date) EpbBeansUtility.parse(componentBindingSource, "docDate") : new Date();
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : null;
            // Without a currency id no lookup is made and null is returned. The line then has no
            // rate, and the home-amount getters that need CURR_RATE also return null.
            BigDecimal currRate = currId == null ? null : EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }


}
