package com.solrolin.app.invinrn.ui;

import com.bririren.pst.entity.Invinrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Detail dialog for an Invinrline document line: wires line pricing and stock
 * conversion, lookup-based validation, and fills line details from a product record.
 */
public class InvinrlineDialog extends ItemLevelDetailDialogTemplate {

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
    public JXTaskPane attributeTaskPane;
    private Invinrline componentBindingSource;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JTextField listPriceTextField;
    public JTextField modelTextField;
    public JTextArea nameTextArea;
    public JTextField netPriceTextField;
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public JTextField stkIdTextField;
    public JTextField stkQtyTextField;
    public GeneralLovButton stkattr1IdLovButton;
    public JTextField stkattr1IdTextField;
    public JTextField stkattr1TextField;
    public GeneralLovButton stkattr2IdLovButton;
    public JTextField stkattr2IdTextField;
    public JTextField stkattr2TextField;
    public GeneralLovButton stkattr3IdLovButton;
    public JTextField stkattr3IdTextField;
    public JTextField stkattr3TextField;
    public GeneralLovButton stkattr4IdLovButton;
    public JTextField stkattr4IdTextField;
    public JTextField stkattr4TextField;
    public GeneralLovButton stkattr5IdLovButton;
    public JTextField stkattr5IdTextField;
    public JTextField stkattr5TextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
    private BindingGroup bindingGroup;

    public InvinrlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Registers the field-to-field recalculation chain. Each listener switches UI triggers off
     * around its own writes, so a computed value written into another bound field does not fire
     * that field's listener and loop back; the matching turnOnUiTriggers call must run on every
     * path or the other triggers stay silent.
     */
    private void setupTriggers() {
        
        // Changing the line type discards everything taken from the previous product and resets
        // quantities and ratio to 1 and weight and volume to 0, so a line never keeps stock
        // details that belong to another type.
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                pluIdTextField.setText(null);
                stkIdTextField.setText(null);
                modelTextField.setText(null);
                nameTextArea.setText(null);
                uomComboBox.setSelectedItem(null);
                uomIdTextField.setText(null);
                unitWeightUomComboBox.setSelectedItem(null);
                attributeTaskPane.setCollapsed(false);
                stkattr1IdTextField.setText(null);
                stkattr1TextField.setText(null);
                stkattr2IdTextField.setText(null);
                stkattr2TextField.setText(null);
                stkattr3IdTextField.setText(null);
                stkattr3TextField.setText(null);
                stkattr4IdTextField.setText(null);
                stkattr4TextField.setText(null);
                stkattr5IdTextField.setText(null);
                stkattr5TextField.setText(null);
                // Quantities and ratio are written as text while triggers are off, so no
                // stock-quantity or ratio recalculation runs for these defaults.
                uomQtyTextField.setText("1");
                stkQtyTextField.setText("1");
                uomRatioTextField.setText("1");
                unitWeightTextField.setText("0"); 
                volumnTextField.setText("0");  

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // Picking another unit fetches the ratio from the line's current unit (uomIdTextField) to
        // the chosen one, then recomputes the stock quantity from it; the ratio must be set before
        // calculateStkQty reads it.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);

                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // getUomRatio is assumed to return a value here; a null result would throw before
                // triggers are switched back on.
                uomRatioTextField.setText(uomRatio.toString());
                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        // Unit quantity and ratio both drive the stock quantity, while an edited stock quantity
        // drives the ratio instead; the quantity field is never recomputed from the other two.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                calculateUomRatio();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // List price and discount text drive the net price; an edited net price drives the
        // discount back. Triggers being off during each write stops the two directions from
        // feeding each other.
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = 
                        EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                calculateDiscount();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // When the attrValidate setting is "Y", the product code is checked against the lookup
        // list as the value changes, and product details are loaded with flag "N"; otherwise the
        // input verifier below handles it with flag "Y". Both branches read the same setting, so
        // they stay exclusive.
        String attrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
        if ("Y".equals(attrValidate)) {

        EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {                
                if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {  

                    bringUpStockLevelInformation("N");
                    bringUpRelatedInformationForDocumentLine();
                }                
                // Clearing the product code sets the line type back to "M" with triggers off, so
                // the line-type listener's reset of all product fields does not run for this
                // change.
                if(pluIdTextField.getText() == null || pluIdTextField.getText().length() ==0){
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping =
                            EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
                    lineTypeComboBox.setSelectedItem("M");
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            }
        });
        }

        // Store changes only pull related line information once the store passes its lookup check;
        // bringUpRelatedInformationForDocumentLine also needs a product code.
        EpbApplicationUtility.findBinding(storeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                if (storeIdLovButton.getLov().validateFromResultList(storeIdTextField.getText())) {
                    bringUpRelatedInformationForDocumentLine();
                }
            }
        });
    }

    /**
     * Ties each lookup-backed field to its list validation. The product field gets either the
     * custom verifier or list validation, depending on attrValidate.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);

        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1IdTextField, stkattr1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2IdTextField, stkattr2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3IdTextField, stkattr3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4IdTextField, stkattr4IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5IdTextField, stkattr5IdLovButton);
        
        String attrValidate = EpbCommonQueryUtility.getSetting("attrValidate");
        if (!"Y".equals(attrValidate)) {
         // Wraps the product field's existing verifier so its checks still apply next to this one.
         // This assumes the current verifier is an AllInOneInputVerifierWrapper; any other type
         // fails the cast.
         pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.
              getInputVerifier()) {

           @Override
           public boolean selfishVerify(JComponent component) {
            try {
               // Read-only and empty fields always pass, so focus can leave a blank or locked
               // product field.
               if (!pluIdTextField.isEditable()) {
                  return true;
               }
               String verifyingValue = pluIdTextField.getText();
               if (verifyingValue == null || verifyingValue.length() == 0) {
                  return true;
               }

               // A product code is valid only when the product lookup finds a record with a
               // non-empty stock id. Line details are filled only then, and a false result keeps
               // focus in the field.
               Boolean isOk = checkPluValid();
               if (isOk) {

                 bringUpStockLevelInformation("Y");
                 bringUpRelatedInformationForDocumentLine();
               }
               return isOk;
            } catch (Throwable throwable) {
               // Any failure during verification is logged and shown, and the field is then
               // rejected.
               Logger.getLogger(this.getClass().getName()).
                       log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
               EpbExceptionMessenger.showExceptionMessage(throwable);
            }
            return false;
           }
         });}else {        //if "Y", always validate from the lov list
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);  
            }
    }

    /**
     * Recomputes stock quantity from unit quantity and ratio. The field is cleared first, so a
     * non-numeric or empty input leaves it blank and does not leave an old value behind.
     */
    private void calculateStkQty() {
        stkQtyTextField.setText(null);
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();
        try {
            uomQty = new BigDecimal(uomQtyTextField.getText());
            uomRatio = new BigDecimal(uomRatioTextField.getText());
        } catch (Throwable ex) {
            System.out.println("calculateStkQty: " + ex);
            return;
        }

        // The stock id goes to the calculator with the quantities, so the result may depend on the
        // item and not on the product of the two numbers alone.
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        stkQtyTextField.setText(stkQty.toString());

    }

    /**
     * The reverse of calculateStkQty: ratio comes from stock and unit quantity, and the field
     * stays empty when either one does not parse.
     */
    private void calculateUomRatio() {
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = stkIdTextField.getText();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText());
            uomQty = new BigDecimal(uomQtyTextField.getText());
        } catch (Throwable ex) {
            System.out.println("calculateUomRatio: " + ex);
            return;
        }
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * The discount text is parsed by Calculator.getNetDiscount into a numeric discount, which is
     * applied to the list price and also shown in discNumTextField. Both outputs are cleared
     * first, so bad input leaves both empty.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            discNum = Calculator.getNetDiscount(discChrTextField.getText());
        } catch (Throwable ex) {
            System.out.println("calculateNetPrice: " + ex);
            return;
        }

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Works back from list and net price to a percentage discount. The entity's discNum is set to
     * null first, so a failed parse does not leave a stale discount on the record; the text form
     * gets a "%" suffix, for example 10 becomes "10%".
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        discNumTextField.setText(null);

        componentBindingSource.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            netPrice = new BigDecimal(netPriceTextField.getText());
        } catch (Throwable ex) {
            System.out.println("calculateDiscount: " + ex);
            return;
        }

        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        componentBindingSource.setDiscNum(discNum);
        discNumTextField.setText(discNum.toString());
        discChrTextField.setText(discNum.toString() + "%");
    }

    /**
     * Related line information is fetched only when both product code and store are filled in;
     * otherwise nothing is changed.
     */
    private void bringUpRelatedInformationForDocumentLine() {

        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return;
        }

        if (storeIdTextField.getText() == null || storeIdTextField.getText().equals("")) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentLine(
                applicationHomeVariable, this.parentEntityInstance, this.componentBindingSource, this);

    }
    
        /**
         * True only when the product lookup (flag "Y") returns a record with a non-empty stock id;
         * empty code or no match gives false.
         */
        private Boolean checkPluValid() {
         if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return false;
        }    
        PluBean pluBean = new PluBean();

        pluBean = EpPluallutl.getPluallutl(
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                pluIdTextField.getText(), "Y");
    

    if (pluBean == null) {
        return false;
    }

        if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
            return false;
        }
        return true;    
    }

    /**
     * Copies the product record's details into the line fields. validFlg is passed to the product
     * lookup as its last argument. Triggers on the product field's binding group are off while
     * fields are filled, and the finally block turns them on again on every exit, including the
     * early returns after they were switched off.
     */
    private void bringUpStockLevelInformation( String validFlg) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }


            PluBean pluBean = new PluBean();


            bindingToListenersMapping =
                    EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);

            if ("Y".equals(validFlg)  )
            {     
                pluBean = EpPluallutl.getPluallutl(
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                pluIdTextField.getText(),"Y");
            }
            else{
                pluBean = EpPluallutl.getPluallutl(
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                pluIdTextField.getText(), "N");
             }  

            // A missing record or an empty stock id leaves every field as it was.
            if (pluBean == null) {
                return;
            }
  
            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {

            return;}
            


                // Line type is set first; the line-type listener is muted here, so the fields
                // filled below are not cleared by it.
                lineTypeComboBox.setSelectedItem(pluBean.getLineType());
                modelTextField.setText(pluBean.getModel());
                stkIdTextField.setText(pluBean.getStkId());
                nameTextArea.setText(pluBean.getName());

                attributeTaskPane.setCollapsed(false);
                stkattr1TextField.setText(pluBean.getStkattr1());
                stkattr1IdTextField.setText(pluBean.getStkattr1Id());
                stkattr2TextField.setText(pluBean.getStkattr2());
                stkattr2IdTextField.setText(pluBean.getStkattr2Id());
                stkattr3TextField.setText(pluBean.getStkattr3());
                stkattr3IdTextField.setText(pluBean.getStkattr3Id());
                stkattr4TextField.setText(pluBean.getStkattr4());
                stkattr4IdTextField.setText(pluBean.getStkattr4Id());
                stkattr5TextField.setText(pluBean.getStkattr5());
                stkattr5IdTextField.setText(pluBean.getStkattr5Id());
                
                unitWeightTextField.setText(pluBean.getUnitWeight() == null ? null : pluBean.getUnitWeight().toString());
                unitWeightUomComboBox.setSelectedItem(pluBean.getUnitWeightUom());
                // uomIdTextField holds the product's base unit and is copied into the unit combo
                // box. The uomComboBox listener later uses it as the source unit of the ratio
                // lookup, so it has to be set before the combo box.
                uomIdTextField.setText(pluBean.getUomId());
                volumnTextField.setText(pluBean.getVolumn() == null ? null : pluBean.getVolumn().toString());
                uomComboBox.setSelectedItem(uomIdTextField.getText());
                // Weight and volume are never left blank: a null or whitespace value from the
                // product becomes "0", matching the defaults set when the line type changes.
                if (unitWeightTextField.getText() == null || unitWeightTextField.getText().trim().length() == 0) {
                    unitWeightTextField.setText("0");
                }
                if (volumnTextField.getText() == null || volumnTextField.getText().trim().length() == 0) {
                    volumnTextField.setText("0");
                }

            

        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            if (null != bindingToListenersMapping) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

        
}
