package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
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
 * Detail dialog for one Prline row of a Prmas document. Quantity, ratio, price and discount fields
 * recalculate one another through binding triggers, and each trigger mutes the others while it
 * writes so that one edit does not set off a cascade.
 */
public class PrlineDialog extends ItemLevelDetailDialogTemplate {
    // set when the PLU field changes, so the verifier only re-checks edited values
    private boolean pluIsEdit = false;
    /**
     * Entity behind the bindings. calculateDiscount writes discNum here directly as well as into
     * the text fields, so it must be set before any trigger fires.
     */
    private Prline componentBindingSource;
    private BindingGroup bindingGroup;

    /**
     * Registers list validation on every lookup field. The PLU field is the only one handled two
     * ways, depending on the attrValidate setting: it checks its list directly when the setting is
     * "Y", and otherwise runs a custom verifier that also pulls in stock, price and line details.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);

        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // This wraps the verifier already on the field instead of replacing it, so earlier
            // checks still run alongside this one.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {
                public boolean selfishVerify(JComponent component) {
                    try {
                        if (!pluIdTextField.isEditable()) {
                            return true;
                        }
                        // Focus can leave an untouched field many times. Skipping unless the
                        // binding listener set pluIsEdit means a value that was not edited does
                        // not fetch prices again or overwrite what the user typed since.
                        if (!pluIsEdit) {
                            return true;
                        }
                        // The flag is cleared before the lookups run. A failed or throwing check
                        // then does not re-run the next time focus leaves an unedited field.
                        pluIsEdit = false;

                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU passes so the user can leave the field blank without being
                        // blocked.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }

                        Boolean isOk = checkPluValid();
                        if (isOk) {
                            bringUpStockLevelInformation("Y");
                            bringUpPrices(pluIdTextField);
                            bringUpRelatedInformationForDocumentLine();
                        }
                        return isOk;
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }
                }
            });
        } else {
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }
    }

    /**
     * Adds listeners that keep derived fields in step. Each one that writes to other fields turns
     * the other triggers off first and back on afterwards; without that, for example, stkQty and
     * uomRatio would recalculate each other endlessly.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // A change of line type clears everything tied to the previous item, including
                    // stock attributes. It then resets quantity and ratio to 1 and weight and
                    // volume to 0, so the quantity calculations start from parseable values.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);

                    pluIdTextField.setText(null);
                    stkIdTextField.setText(null);
                    modelTextField.setText(null);
                    descriptionTextArea.setText(null);
                    uomComboBox.setSelectedItem(null);
                    uomIdTextField.setText(null);
                    unitWeightUomComboBox.setSelectedItem(null);
                    // The attribute pane is expanded because its fields were just cleared.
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

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    // This runs after the triggers are back on, so the price lookup's own writes
                    // can cascade into the net price as usual.
                    bringUpPrices(lineTypeComboBox);
                }
            });
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);

                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String stkId = componentBindingSource.getStkId();
                    String uomId = uomIdTextField.getText();
                    String toUomId = (String) uomComboBox.getSelectedItem();
                    // The ratio converts from the UOM held in uomIdTextField to the newly chosen
                    // one. Stock quantity is then derived from it, while the entered UOM quantity
                    // stays as it was.
                    BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                    // This assumes getUomRatio never returns null; a null here would throw inside
                    // the listener.
                    uomRatioTextField.setText(uomRatio.toString());
                    calculateStkQty();

                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                    // The UOM quantity drives the stock quantity. Prices are re-fetched only when
                    // QTYPRICE is "Y", and only after the triggers are restored, so the refreshed
                    // price recalculates the net price.
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                    if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                        bringUpPrices(uomQtyTextField);
                    }
                }
            });
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                    calculateStkQty();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                    if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                        bringUpPrices(uomRatioTextField);
                    }
                }
            });
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                    // Editing the stock quantity keeps the UOM quantity fixed and solves for the
                    // ratio instead. This is the reverse direction of calculateStkQty.
                    calculateUomRatio();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

                    if ("Y".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE"))) {
                        bringUpPrices(stkQtyTextField);
                    }
                }
            });
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                    // The list price and the discount text both feed the net price. Editing the
                    // net price works backwards to a discount instead, and muting the triggers
                    // stops these two directions from looping.
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    calculateNetPrice();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                    calculateDiscount();
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

        // In validate mode there is no custom verifier, so this listener does the lookups itself
        // on each change. It fetches stock level with "N", whereas the verifier path uses "Y".
        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                            bringUpStockLevelInformation("N");
                            bringUpPrices(pluIdTextField);
                            bringUpRelatedInformationForDocumentLine();
                        }
                        // Clearing the PLU turns the line back to type "M" and blanks the
                        // reference stock id. Triggers are muted so the line-type listener does
                        // not also wipe the quantities.
                        if (pluIdTextField.getText() == null || pluIdTextField.getText().length() == 0) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                            lineTypeComboBox.setSelectedItem("M");
                            refStkIdTextField.setText("");
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    }
                });
        } else {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(
                new UiTriggerBindingListener() {
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // Outside validate mode, a change only records that an edit happened. The
                        // verifier acts on it when focus leaves the field.
                        pluIsEdit = true;
                    }
                });
        }
        EpbApplicationUtility.findBinding(storeIdTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    if (storeIdLovButton.getLov().validateFromResultList(storeIdTextField.getText())) {
                        bringUpRelatedInformationForDocumentLine();
                    }
                }
            });
        EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Supplier information is fetched on every change, even an invalid id. Prices
                    // and line details are fetched only for an id found in the list.
                    bringUpSupplierInformation();
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        bringUpPrices(suppIdTextField);
                        bringUpRelatedInformationForDocumentLine();
                    }
                }
            });
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(
            new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    // The rate uses the parent document's date, so parentEntityInstance must
                    // already be a Prmas.
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });
    }

    /**
     * Recomputes stkQty from uomQty and uomRatio. The field is cleared first, so if either input
     * is blank or not a number, stkQty stays empty instead of keeping a stale value.
     */
    private void calculateStkQty() {
        stkQtyTextField.setText(null);

        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();
        try {
            // new BigDecimal throws on null or non-numeric text; an empty field ends up in the
            // catch below.
            uomQty = new BigDecimal(uomQtyTextField.getText());
            uomRatio = new BigDecimal(uomRatioTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateStkQty: " + throwable);
            return;
        }

        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * The inverse of calculateStkQty: it derives uomRatio from stkQty and uomQty, leaving the
     * ratio empty if either input cannot be parsed. What happens with a zero uomQty is left to
     * Calculator.getUomRatio.
     */
    private void calculateUomRatio() {
        uomRatioTextField.setText(null);

        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = stkIdTextField.getText();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText());
            uomQty = new BigDecimal(uomQtyTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateUomRatio: " + throwable);
            return;
        }

        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Derives the net price from the list price and the discount text. discNum is written only on
     * success, so after a parse failure the net price is empty and discNum keeps its previous
     * value.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            discNum = Calculator.getNetDiscount(discChrTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    /**
     * The reverse of calculateNetPrice. It clears both the discount text and the entity's discNum
     * first, so a failed parse leaves no stale discount behind.
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        componentBindingSource.setDiscNum(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            netPrice = new BigDecimal(netPriceTextField.getText());
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        componentBindingSource.setDiscNum(discNum);
        // The discount is shown as a percentage string; for example, a discNum of 10 gives "10%".
        // calculateNetPrice parses this same text back through Calculator.getNetDiscount.
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = ((Prmas) parentEntityInstance).getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    public JTextField anaId10TextField;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId9TextField;
    public AnalysisLovButton anaId9LovButton;
    public JXTaskPane attributeInformationTaskPane;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextArea descriptionTextArea;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JTextField listPriceTextField;
    public JTextField modelTextField;
    public JTextField netPriceTextField;
    public JTextField pluIdTextField;
    public GeneralLovButton pluIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField refStkIdTextField;
    public JTextField stkIdTextField;
    public JTextField stkQtyTextField;
    public JTextField stkattr1IdTextField;
    public JTextField stkattr1TextField;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr2IdTextField;
    public JTextField stkattr2TextField;
    public GeneralLovButton stkattr2LovButton;
    public JTextField stkattr3IdTextField;
    public JTextField stkattr3TextField;
    public GeneralLovButton stkattr3LovButton;
    public JTextField stkattr4IdTextField;
    public JTextField stkattr4TextField;
    public GeneralLovButton stkattr4LovButton;
    public JTextField stkattr5IdTextField;
    public JTextField stkattr5TextField;
    public GeneralLovButton stkattr5LovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
}
