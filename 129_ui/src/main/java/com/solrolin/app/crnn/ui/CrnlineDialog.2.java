package com.solrolin.app.crnn.ui;

import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.Crnmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.Date;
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
 * Detail dialog for one Crnline; each binding listener below turns off the other UI triggers while
 * it writes derived fields, so a change does not cascade back into the field that caused it.
 */
public class CrnlineDialog extends ItemLevelDetailDialogTemplate {

    /**
     * When true, the header Crnmas is taken from parameterMap under "CRNMAS" rather than from
     * parentEntityInstance.
     */
    private final boolean isKit;

    /**
     * Set by the PLU binding listener and read and cleared by the PLU input verifier; used only
     * when attrValidate is not "Y".
     */
    private boolean pluIsEdit = false;
    private Crnline componentBindingSource;
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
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
    public JXTaskPane attributeInformationTaskPane;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public GeneralLovButton dlycodeIdLovButton;
    public JTextField dlycodeIdTextField;
    public GeneralLovButton dlytypeIdLovButton;
    public JTextField dlytypeIdTextField;
    public GeneralLovButton dlyzoneIdLovButton;
    public JTextField dlyzoneIdTextField;
    public GeneralLovButton hsIdLovButton;
    public JTextField hsIdTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JTextField listPriceTextField;
    public JTextField modelTextField;
    public JTextArea nameTextArea;
    public JTextField netPriceTextField;
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField stkIdTextField;
    public JTextField stkQtyTextField;
    public JTextField stkattr1IdTextField;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public JTextField stkattr2IdTextField;
    public GeneralLovButton stkattr2LovButton;
    public JTextField stkattr2TextField;
    public JTextField stkattr3IdTextField;
    public GeneralLovButton stkattr3LovButton;
    public JTextField stkattr3TextField;
    public JTextField stkattr4IdTextField;
    public GeneralLovButton stkattr4LovButton;
    public JTextField stkattr4TextField;
    public JTextField stkattr5IdTextField;
    public GeneralLovButton stkattr5LovButton;
    public JTextField stkattr5TextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
    private BindingGroup bindingGroup;

    /**
     * Every code field is tied to its list button so typed values are checked against that
     * button's list.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);

        EpbFunctionProvider.provideValidateFromListFunctionFor(hsIdTextField, hsIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dlytypeIdTextField, dlytypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dlycodeIdTextField, dlycodeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dlyzoneIdTextField, dlyzoneIdLovButton);

        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);

        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // The custom verifier is installed only when the "attrValidate" setting is not "Y";
            // otherwise the PLU field gets the standard list validation in the else branch, and
            // the PLU binding listener below is chosen by the same setting, so the two must stay
            // paired.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {
                public boolean selfishVerify(JComponent component) {
                    try {
                        if (!pluIdTextField.isEditable()) {
                            return true;
                        }

                        // pluIsEdit is set only by the PLU binding listener, so focus leaving the
                        // field without a text change passes without a database check or reloading
                        // stock and price data.
                        if (pluIsEdit == false) {
                            return true;
                        }

                        // The flag is cleared before validation, so a failed check is not repeated
                        // on the next focus change unless the text changes again.
                        pluIsEdit = false;
                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU is accepted as valid here; clearing the field does not
                        // reset the line type on this path.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }

                        Boolean isOk = checkPluValid();

                        if (isOk) {
                            // Lookups run only after checkPluValid succeeds, and in the order
                            // stock level, prices, then related line data; "Y" is passed here
                            // while the attrValidate path passes "N".
                            bringUpStockLevelInformation("Y");
                            bringUpPrices(pluIdTextField);
                            bringUpRelatedInformationForDocumentLine();
                        }

                        // A false result keeps focus in the field, as does any exception, which is
                        // logged and shown before false is returned.
                        return isOk;
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }

                    return false;
                }
            });
        } else {
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }
    }

    private void setupTriggers() {
        // line type:
        // 1. clear pluIdTextField & related
        // 2. clear stkIdTextField
        // 3. clear modelTextField
        // 4. clear nameTextArea
        // 5. clear uomComboBox
        // 6. clear uomIdTextField
        // 7. clear stkattr1IdTextField
        // 8. clear stkattr1TextField
        // 9. clear stkattr2IdTextField
        // 10. clear stkattr2TextField
        // 11. clear stkattr3IdTextField
        // 12. clear stkattr3TextField
        // 13. clear stkattr4IdTextField
        // 14. clear stkattr4TextField
        // 15. clear stkattr5IdTextField
        // 16. clear stkattr5TextField
        // 17. set uomQtyTextField to 1
        // 18. set stkQtyTextField to 1
        // 19. set uomRatioTextField to 1
        // 20. set unitWeightTextField to 0
        // 21. set unitWeightUomComboBox to null
        // 22. set volumnTextField to 0
        // 23. get prices
        //
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers are turned off during the reset, so clearing the PLU, stock and
                // quantity fields does not run their own listeners (ratio, stock qty, price
                // lookups) once for each field.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                pluIdTextField.setText(null);
                stkIdTextField.setText(null);
                modelTextField.setText(null);
                nameTextArea.setText(null);
                uomComboBox.setSelectedItem(null);
                uomIdTextField.setText(null);
                unitWeightUomComboBox.setSelectedItem(null);

                attributeInformationTaskPane.setCollapsed(false);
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

                uomQtyTextField.setText("1");
                stkQtyTextField.setText("1");
                uomRatioTextField.setText("1");
                unitWeightTextField.setText("0");
                volumnTextField.setText("0");

                // Triggers are turned back on before prices are fetched, so the price fields set
                // by bringUpPrices can still run their net price and discount listeners.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                bringUpPrices(lineTypeComboBox);
            }
        });

        // tax id:
        // 1. get tax rate
        //
        EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                String orgId = applicationHomeVariable.getHomeOrgId();
                String taxId = (String) taxIdComboBox.getSelectedItem();
                Date date;
                // The document date decides which tax rate applies; a kit line reads it from the
                // Crnmas passed in parameterMap, which must be present or this throws.
                if (isKit) {
                    Crnmas crnmas = (Crnmas) parameterMap.get("CRNMAS");
                    date = crnmas.getDocDate();
                } else {
                    date = ((Crnmas) parentEntityInstance).getDocDate();
                }
                BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
                // getTaxRate is expected to return non-null; a null rate would throw here, leaving
                // triggers off for this binding group.
                taxRateTextField.setText(taxRate.toString());

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // uom id:
        // 1. get uom ratio
        //
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                // The ratio converts from the line's current UOM in uomIdTextField to the UOM just
                // selected; the stock id comes from the bound entity, not from the text field.
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                uomRatioTextField.setText(uomRatio.toString());

                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // qty:
        // 1. get stock qty
        //
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);

                calculateStkQty();

                // Triggers are restored before prices are requested, so that price changes still
                // recalculate the net price.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                // Quantity-based pricing is reread from the app setting on every change; prices
                // refresh only when QTYPRICE is "Y".
                if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                    bringUpPrices(uomQtyTextField);
                }

            }
        });


        //uom ratio
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);

                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                    bringUpPrices(uomRatioTextField);
                }
            }
        });



        // stk qty:
        // 1. get uom ratio
        //
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);

                // Editing the stock qty derives the ratio, where editing the UOM qty or ratio
                // derives the stock qty; with triggers off the two never recompute each other in a
                // loop.
                calculateUomRatio();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                    bringUpPrices(stkQtyTextField);
                }
            }
        });

        // stk id:
        // 1. get prices
        //
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Triggers are not turned off here, so fields set by bringUpPrices fire their own
            // listeners as usual.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                bringUpPrices(stkIdTextField);
            }
        });


        // list price:
        // 1. get net price & discount number
        //
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);

                calculateNetPrice();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // discount chart:
        // 1. get net price & discount number
        //
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);

                calculateNetPrice();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // net price:
        // 1. get discount number
        //
        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);

                calculateDiscount();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // plu id:
        // 1. get stock level information, prices & related line information
        // 2. reset line type when cleared
        //
        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                        bringUpStockLevelInformation("N");
                        bringUpPrices(pluIdTextField);
                        bringUpRelatedInformationForDocumentLine();
                    }
                    // A cleared PLU resets the line type to "M" with triggers off, so the line
                    // type listener does not clear the other fields again.
                    if ((pluIdTextField.getText() == null) || (pluIdTextField.getText().length() == 0)) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                        lineTypeComboBox.setSelectedItem("M");

                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                }
            });


        } else {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // This only marks the PLU as changed; the input verifier does the check and
                    // lookups when focus leaves the field.
                    pluIsEdit = true;
                }
            });

        }

        EpbApplicationUtility.findBinding(storeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Related line information is loaded only when the store id is in the store list;
                // an invalid or empty store changes nothing.
                if (storeIdLovButton.getLov().validateFromResultList(storeIdTextField.getText())) {
                    bringUpRelatedInformationForDocumentLine();
                }

            }
        });

    }

    /**
     * Stock qty is cleared first, so if either input does not parse, the field stays empty rather
     * than keeping a value from old inputs.
     */
    private void calculateStkQty() {
        stkQtyTextField.setText(null);

        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();

        try {
            // Thousands separators are removed before parsing, so "1,200" reads as 1200; a null or
            // non-numeric text ends the method through the catch.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));

        } catch (Throwable throwable) {
            System.out.println("calculateStkQty: " + throwable);
            return;
        }
        // Calculator gets the stock id too, so the result may depend on the item, e.g. uomQty 3
        // with ratio 12 gives a stock qty of about 36.
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * This is the inverse of calculateStkQty; the ratio is cleared first and stays empty if either
     * quantity does not parse.
     */
    private void calculateUomRatio() {
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = stkIdTextField.getText();

        try {
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateUomRatio: " + throwable);
            return;
        }

        // The ratio comes from both quantities and the stock id, e.g. stock qty 36 over UOM qty 3
        // gives about 12; the handling of a zero UOM qty is left to Calculator.
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Net price and the numeric discount are set together from the list price and the discount
     * text; on a parse failure the net price stays cleared and the discount number is left
     * unchanged.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;

        try {
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // The discount text is passed to Calculator with commas removed; any exception from
            // parsing it is caught with the list price failures.
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

}
