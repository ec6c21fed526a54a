package com.solrolin.app.assetgenn.ui;

import com.bririren.pst.entity.Assetgenmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * Item level detail dialog for asset lines.
 */
public class AssetgenlineDialog extends ItemLevelDetailDialogTemplate {

    public JTextField accuDeprTextField;
    public JTextField accuProvisionTextField;
    public JTextField amntTextField;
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
    public GeneralLovButton assetAccIdLovButton;
    public JTextField assetAccIdTextField;
    public GeneralLovButton assetLocIdLovButton;
    public JTextField assetLocIdTextField;
    public JTextField balanceAmtTextField;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public GeneralLovButton catIdLovButton;
    public JTextField catIdTextField;
    public JTextField currAmntTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton deprAccIdLovButton;
    public JTextField deprAccIdTextField;
    public JTextField deprRateTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public GeneralLovButton ecoIdLovButton;
    public JTextField ecoIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton feeAccIdLovButton;
    public JTextField feeAccIdTextField;
    public JTextField orgAmntTextField;
    public JTextField orgDeprTextField;
    public JTextField planMonthTextField;
    public GeneralLovButton reduceAccIdLovButton;
    public JTextField reduceAccIdTextField;
    public GeneralLovButton refCustIdLovButton;
    public JTextField refCustIdTextField;
    public JTextField remainPlanTextField;
    public JTextField remainRateTextField;
    public JTextField remainValueTextField;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    private BindingGroup bindingGroup;

    
    /**
     * Each code field is checked against the result list of its paired LOV button.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(assetAccIdTextField, assetAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(feeAccIdTextField, feeAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(reduceAccIdTextField, reduceAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(ecoIdTextField, ecoIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deprAccIdTextField, deprAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(catIdTextField, catIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(assetLocIdTextField, assetLocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat1IdTextField, cat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat2IdTextField, cat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat3IdTextField, cat3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(refCustIdTextField, refCustIdLovButton);
    }
    
    

    /**
     * Every listener below follows the same pattern: it turns off the UI triggers around its own
     * field, writes the derived fields, then turns them back on. Without this, each setText would
     * fire the other fields' listeners and the calculations would cascade or loop.
     */
    private void setupTriggers() {
        // A currency change fetches the rate for the new currency and then recomputes every amount
        // that depends on it.
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                // The rate is written while triggers are off, so the currRateTextField listener
                // does not run a second home-amount calculation.
                currRateTextField.setText(getCurrencyRate().toString());
                calculateHomeAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        

        EpbApplicationUtility.findBinding(currAmntTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currAmntTextField);
                calculateHomeAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        EpbApplicationUtility.findBinding(currRateTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currRateTextField);
                calculateHomeAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

         EpbApplicationUtility.findBinding(orgDeprTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, orgDeprTextField);
                // The original depreciation is copied into accumulated depreciation. A second
                // listener on the same binding recomputes the remaining value and balance, which
                // read accuDeprTextField.
                accuDeprTextField.setText(orgDeprTextField.getText().toString());
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
         
         // This recomputes the remaining value and balance from amntTextField, accuDeprTextField
         // and accuProvisionTextField.
         EpbApplicationUtility.findBinding(orgDeprTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, orgDeprTextField);
                calculateValueAndBalaceAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        
      
  EpbApplicationUtility.findBinding(remainRateTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, remainRateTextField);
                         // This order is needed because calculateDeprRate reads
                         // remainRateTextField.
                         calculateRemainPlan();
                        calculateDeprRate();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
  
        EpbApplicationUtility.findBinding(planMonthTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, planMonthTextField);
                        calculateDeprRate();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        EpbApplicationUtility.findBinding(remainPlanTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, remainPlanTextField);
                        // The remaining rate is recomputed first so that calculateDeprRate then
                        // uses the new value.
                        calculateRemainRate();
                        calculateDeprRate();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        EpbApplicationUtility.findBinding(catIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The category defaults are brought up only when the typed id matches an entry in
                // the LOV result list.
                if (catIdLovButton.getLov().validateFromResultList(catIdTextField.getText())) {
                    bringUpAssetCatInformation();   
                }
            }
        });

       

    }
    //RETRIEVE ORG CURRENCY RATE
    private BigDecimal getCurrencyRate() {
        
        // Rates are always taken for the home organisation, not for the line's own organisation.
        String orgId =applicationHomeVariable.getHomeOrgId();
        String currId = (String)currIdComboBox.getSelectedItem();
        // The parent entity must be an Assetgenmas, otherwise this cast throws. The rate is looked
        // up for the home organisation, the selected currency and the document date.
        Date date = ((Assetgenmas)parentEntityInstance).getDocDate();

        
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    /**
     * The home amount is the foreign amount times the rate. Any failure other than a parse error
     * is logged and shown to the user.
     */
    private void calculateHomeAmt() {
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            amntTextField.setText(null);
            BigDecimal currAmt = null;
            BigDecimal currRate = null;

            // The commas are stripped so grouped numbers like "1,000.50" parse. Empty or
            // unparsable text, including null text, returns early, which leaves the already
            // cleared amount field blank rather than showing a stale result.
            try {
                currAmt = new BigDecimal(currAmntTextField.getText().replaceAll(",", ""));
                currRate = new BigDecimal(currRateTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateHomeAmt: " + throwable);
                return;
            }
            BigDecimal tempHomeAmt = currAmt.multiply(currRate);
            // The product is rounded with the home organisation's rounding rule before it is
            // displayed.
            BigDecimal amntRound = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  tempHomeAmt);
            
            // The amount field must be written before the two calls below, because both read
            // amntTextField. The original amount is kept equal to the home amount.
            amntTextField.setText(amntRound.toString());
            orgAmntTextField.setText(amntRound.toString());
                    calculateRemainPlan();
                     calculateValueAndBalaceAmt();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        
    }

    /**
     * This derives the remaining plan from the home amount and the remaining rate as a percentage.
     */
    private void calculateRemainPlan()
{
                
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            remainPlanTextField.setText(null);
            BigDecimal amnt = null;
            BigDecimal remainRate = null;
            
            
            try {
                amnt = new BigDecimal(amntTextField.getText().replaceAll(",", ""));
                remainRate = new BigDecimal(remainRateTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateRemainPlan: " + throwable);
                return;
            }
            BigDecimal temp = amnt.multiply(remainRate);
            // The product is divided by 100 to 6 decimal places, rounded down, and then rounded
            // again to the home currency. For example, an amount of 10000 at a rate of 5 gives
            // 500.000000, which is then home-rounded.
            BigDecimal remainPlain = temp.divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN);
            BigDecimal remainPlain2 = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  remainPlain);
            remainPlanTextField.setText(remainPlain2.toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This is the inverse of calculateRemainPlan: it derives the rate as a percentage from the
     * plan and the home amount.
     */
    private void calculateRemainRate()
    {
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            remainRateTextField.setText(null);
            BigDecimal amnt = null;
            BigDecimal remainPlan = null;


            try {
                amnt = new BigDecimal(amntTextField.getText().replaceAll(",", ""));
                remainPlan = new BigDecimal(remainPlanTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateRemainRate: " + throwable);
                return;
            }
            // The plan is divided by the amount to 6 decimal places, rounded down, and then scaled
            // to a percentage. For example, 500 / 10000 gives 0.050000, and times 100 that is
            // 5.000000. An amount of zero throws ArithmeticException here; the outer catch reports
            // it and the rate field stays blank.
            BigDecimal temp = remainPlan.divide(amnt, 6, BigDecimal.ROUND_DOWN);
            BigDecimal remainRate = temp.multiply(new BigDecimal("100"));
            BigDecimal remainRate2 = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  remainRate);
            remainRateTextField.setText(remainRate2.toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
     /**
      * This spreads the non-remaining percentage evenly over the planned months.
      */
     private void calculateDeprRate()
     {
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            deprRateTextField.setText(null);
            BigDecimal planMonth = null;
            BigDecimal remainRate = null;
            BigDecimal num100 = null;

            try {
                planMonth = new BigDecimal(planMonthTextField.getText().replaceAll(",", ""));
                remainRate = new BigDecimal(remainRateTextField.getText().replaceAll(",", ""));
                num100 = new BigDecimal("100");
            } catch (Throwable throwable) {
                System.out.println("calculateDeprRate: " + throwable);
                return;
            }
            
            // The depreciation rate is (100 - remainRate) / planMonth, cut to 2 decimal places.
            // For example, a rate of 5 over 60 months gives 95 / 60 = 1.583..., which becomes
            // 1.58. A planMonth of zero throws ArithmeticException, which the outer catch reports.
            BigDecimal temp = num100.subtract(remainRate);
            BigDecimal deprRate = temp.divide(planMonth, 2, BigDecimal.ROUND_DOWN);
            
            deprRateTextField.setText(deprRate.toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
     
    /**
     * This derives the remaining value and balance from the home amount, accumulated depreciation
     * and accumulated provision.
     */
    private void calculateValueAndBalaceAmt()
    {
      try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
             remainValueTextField.setText(null);
            balanceAmtTextField.setText(null);
            BigDecimal amnt = null;
            BigDecimal accuDepr = null;
            BigDecimal accuPro = null;


            try {
                amnt = new BigDecimal(amntTextField.getText().replaceAll(",", ""));
                accuDepr = new BigDecimal(accuDeprTextField.getText().replaceAll(",", ""));
                accuPro = new BigDecimal(accuProvisionTextField.getText().replace(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateAccuDepr: " + throwable);
                System.out.println("calculateAccuProsivion: " + throwable);
                return;
            }
            
            
            // The remaining value is the amount less accumulated depreciation, and the balance is
            // that less the accumulated provision. For example, 10000 - 2000 = 8000, and 8000 -
            // 500 = 7500. Both are home-rounded only after subtracting.
            BigDecimal remainValue = amnt.subtract(accuDepr);
            BigDecimal balanceAmt = remainValue.subtract(accuPro);
            
            remainValue = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  remainValue);
            balanceAmt = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  balanceAmt);
            remainValueTextField.setText(remainValue.toString());
            balanceAmtTextField.setText(balanceAmt.toString());
        } catch (Throwable throwable) {
           Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }       
    }
    
     
       
      
    
  
    /**Bring up default information of Assetcattabview*/
    private void bringUpAssetCatInformation(){
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers stay off while category defaults are applied, so the catId listener is not
            // re-entered.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, catIdTextField);
            String catId = catIdTextField.getText();
            applicationHomeVariable.getHomeOrgId();
            if (catId==null||catId.length()==0) return;
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Triggers are restored only if they were actually turned off. The finally block makes
            // sure this also happens on the early return and after an error.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }        
    }
    /**Creates new form AssetgenlineDialog
     * @param entityInstanceList
     * @param parentEntityInstance
     * @param initPosition
     * @param editable
     * @param createNew
     * @param applicationHomeVariable
     */
    public AssetgenlineDialog(
        List entityInstanceList, Object parentEntityInstance,
        int initPosition, boolean editable, boolean createNew,
        ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance,
            initPosition, editable, createNew);
        // The home variable is handed over before the components are built, and postInit runs only
        // once they exist.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
}
