package com.solrolin.app.invtrnrn.ui;

import com.bririren.pst.entity.Invtrnrline;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Detail dialog for a document line. Wires up the UI triggers for line fields and runs the
 * quantity, ratio, price and discount calculations.
 */
public class InvtrnrlineDialog extends ItemLevelDetailDialogTemplate {

    private boolean pluIsEdit;
    public JXTaskPane attributeTaskPane;
    private BindingGroup bindingGroup;
    private Invtrnrline componentBindingSource;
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
    public JTextField stkattr1IdTextField;
    public JTextField stkattr1TextField;
    public JTextField stkattr2IdTextField;
    public JTextField stkattr2TextField;
    public JTextField stkattr3IdTextField;
    public JTextField stkattr3TextField;
    public JTextField stkattr4IdTextField;
    public JTextField stkattr4TextField;
    public JTextField stkattr5IdTextField;
    public JTextField stkattr5TextField;
    public JTextField unitWeightTextField;
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    public UomComboBox uomComboBox;
    public JTextField uomIdTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
    /**
     * Triggers are not part of the bindings. This method attaches them to the bindings of the
     * components they monitor in the binding group.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Each handler turns off the UI triggers for the duration of its own field writes
                // and turns them back on at the end. Without this, setting stkQty would fire the
                // stkQty trigger, which recalculates uomRatio, which fires calculateStkQty again,
                // and the fields would loop.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, lineTypeComboBox);
                // A new line type invalidates the item, so every item field and the five attribute
                // id/value pairs are cleared. Quantities and the UOM ratio reset to 1, weight and
                // volume to 0, and then prices are fetched again for the cleared line.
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
                uomQtyTextField.setText("1");
                stkQtyTextField.setText("1");
                uomRatioTextField.setText("1");
                unitWeightTextField.setText("0");
                volumnTextField.setText("0");
                bringUpPrices(lineTypeComboBox);
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, uomComboBox);
                // The ratio converts from the UOM currently stored in uomIdTextField to the UOM
                // just picked. The stock quantity is then recalculated from the new ratio.
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                uomRatioTextField.setText(uomRatio.toString());
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, uomQtyTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, uomRatioTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, stkQtyTextField);
                calculateUomRatio();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Unlike the other handlers, this one leaves triggers on, so fields changed by
        // bringUpPrices can fire their own handlers, such as the net price recalculation.
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                bringUpPrices(stkIdTextField);
            }
        });
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, listPriceTextField);
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, discChrTextField);
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, netPriceTextField);
                calculateDiscount();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // The attrValidate setting is read once, when the triggers are attached. Changing it later
        // has no effect on an open dialog. When the setting is not "Y", editing the PLU only sets
        // pluIsEdit and looks nothing up.
        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The PLU only pulls stock level, price and related line data when the typed
                    // value is found in the LOV result list. Text that is not in the list leaves
                    // those fields as they are.
                    if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                        bringUpStockLevelInformation("N");
                        bringUpPrices(pluIdTextField);
                        bringUpRelatedInformationForDocumentLine();
                    }
                    // An empty PLU switches the line type to "M". Triggers are off during that
                    // switch, so the line-type handler does not run and wipe the other fields a
                    // second time.
                    if (pluIdTextField.getText() == null || pluIdTextField.getText().length() == 0) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                                bindingGroup, pluIdTextField);
                        lineTypeComboBox.setSelectedItem("M");
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                }
            });
        } else
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    pluIsEdit = true;
                }
            });
    }

    /**
     * Stock quantity is derived from UOM quantity times ratio, with Calculator given the stock id.
     * For example, 3 UOM at ratio 12 gives 36. The field is cleared first, so a blank or
     * non-numeric input leaves stkQty empty rather than stale.
     */
    private void calculateStkQty() {
        stkQtyTextField.setText(null);
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();
        try {
            uomQty = new BigDecimal(uomQtyTextField.getText());
            uomRatio = new BigDecimal(uomRatioTextField.getText());
        } catch (Throwable t) {
            System.out.println("calculateStkQty: " + t);
            return;
        }
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * This is the reverse of calculateStkQty. When the user edits the stock quantity, the ratio is
     * recomputed from stkQty and uomQty instead of changing the UOM quantity. For example, stkQty
     * 36 with uomQty 3 gives a ratio of 12.
     */
    private void calculateUomRatio() {
        uomRatioTextField.setText(null);
        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = stkIdTextField.getText();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText());
            uomQty = new BigDecimal(uomQtyTextField.getText());
        } catch (Throwable t) {
            System.out.println("calculateUomRatio: " + t);
            return;
        }
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Net price comes from the list price and the discount text parsed by
     * Calculator.getNetDiscount. Both netPrice and discNum are cleared first, so a failed parse
     * leaves both empty. discNum keeps the numeric form of the discount that discChr shows.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);
        discNumTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            discNum = Calculator.getNetDiscount(discChrTextField.getText());
        } catch (Throwable t) {
            System.out.println("calculateNetPrice: " + t);
            return;
        }
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        discNumTextField.setText(discNum.toString());
    }

    /**
     * This is the reverse of calculateNetPrice. Editing the net price rewrites the discount from
     * the list and net prices. discChr is written as the number with a trailing "%" and discNum as
     * the bare number, so both text fields stay in step.
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        discNumTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(listPriceTextField.getText());
            netPrice = new BigDecimal(netPriceTextField.getText());
        } catch (Throwable t) {
            System.out.println("calculateDiscount: " + t);
            return;
        }
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The "%" suffix on discChr is the form written back for the user. getNetDiscount is
        // expected to parse it when the list price changes later.
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }
}
