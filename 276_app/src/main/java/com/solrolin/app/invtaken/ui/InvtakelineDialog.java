package com.solrolin.app.invtaken.ui;

import com.bririren.pst.entity.Invtakeline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * A detail dialog for a single Invtakeline row. Its fields are bound through bindingGroup to
 * componentBindingSource, and changes to the UOM, quantity and ratio fields are cross-recalculated
 * by the listeners in setupTriggers.
 */
public class InvtakelineDialog extends ItemLevelDetailDialogTemplate {

    public javax.swing.JTextField actUomQtyTextField;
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
    public javax.swing.JPanel analysisPanel;
    public org.jdesktop.swingx.JXTaskPane analysisTaskPane;
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public javax.swing.JTextField batchId1TextField;
    public javax.swing.JTextField batchId2TextField;
    public javax.swing.JTextField batchId3TextField;
    public javax.swing.JTextField batchId4TextField;
    public javax.swing.JTextField deptIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptLovButton;
    public javax.swing.JTextArea descriptionTextArea;
    public com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public javax.swing.JTextField lineNoTextField;
    public javax.swing.JTextField lineRefTextField;
    public javax.swing.JPanel logInformationPanel;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public javax.swing.JTextField modelTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton pluIdLovButton;
    public javax.swing.JTextField pluIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JPanel referencePanel;
    public org.jdesktop.swingx.JXTaskPane referenceTaskPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JTextField srnIdTextField;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkQtyTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr1LovButton;
    public javax.swing.JTextField stkattr1TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr2LovButton;
    public javax.swing.JTextField stkattr2TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr3LovButton;
    public javax.swing.JTextField stkattr3TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr4LovButton;
    public javax.swing.JTextField stkattr4TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr5LovButton;
    public javax.swing.JTextField stkattr5TextField;
    public javax.swing.JPanel systemReferencePanel;
    public org.jdesktop.swingx.JXTaskPane systemReferenceTaskPane;
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JTextField uomQtyTextField;
    public javax.swing.JTextField uomRatioTextField;
    private Invtakeline componentBindingSource;
    private BooleanBean componentEditable;
    private BindingGroup bindingGroup;

    /**
     * The application code under which this dialog identifies itself to the template.
     */
    public String getFactualAppCode() {
        return "INVTAKEN";
    }

    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    public org.jdesktop.beansbinding.BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    public Object getFactualNewEntityInstance() {
        Invtakeline invtakeline = new Invtakeline();
        // The new line points at the parent document by record key, and both the main and master
        // keys are set to it. parseRecKey must return a decimal integer string, or the BigInteger
        // constructor throws NumberFormatException.
        invtakeline.setMainRecKey(new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance)));
        invtakeline.setMasRecKey(new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance)));
        // Uses the negated current time in milliseconds so a new line gets a negative key; for
        // example, 1700000000000 ms becomes -1700000000000. Two lines created within the same
        // millisecond get the same key.
        invtakeline.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));

        // The line number is derived from the lines already in entityInstanceList, so that list
        // must be current before a new entity is requested.
        invtakeline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        // The quantities start at zero and the ratio at one, so stock quantity equals UOM quantity
        // times ratio: 0 times 1 gives 0. The stock quantity stays consistent until the user edits
        // either value.
        invtakeline.setUomQty(new BigDecimal("0"));
        invtakeline.setUomRatio(new BigDecimal("1"));
        invtakeline.setStkQty(new BigDecimal("0"));
        invtakeline.setCostPrice(new BigDecimal("0"));
        return invtakeline;
    }

    @Override
    public void postInit() {
        // Each LOV button is scoped to the home charset, location and organisation. Any new LOV
        // button needs the same three calls.
        anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        stkattr1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkattr1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkattr1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        stkattr2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkattr2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkattr2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        stkattr3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkattr3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkattr3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        stkattr4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkattr4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkattr4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        stkattr5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkattr5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkattr5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

        // Every component registered here has its editability driven by componentEditable, so a
        // newly added input field must be registered too or it stays editable regardless of state.
        componentEditable.addComponent(actUomQtyTextField);
        componentEditable.addComponent(anaId10TextField);
        componentEditable.addComponent(anaId1TextField);
        componentEditable.addComponent(anaId2TextField);
        componentEditable.addComponent(anaId3TextField);
        componentEditable.addComponent(anaId4TextField);
        componentEditable.addComponent(anaId5TextField);
        componentEditable.addComponent(anaId6TextField);
        componentEditable.addComponent(anaId7TextField);
        componentEditable.addComponent(anaId8TextField);
        componentEditable.addComponent(anaId9TextField);
        componentEditable.addComponent(anaId1LovButton);
        componentEditable.addComponent(anaId10LovButton);
        componentEditable.addComponent(anaId2LovButton);
        componentEditable.addComponent(anaId3LovButton);
        componentEditable.addComponent(anaId4LovButton);
        componentEditable.addComponent(anaId5LovButton);
        componentEditable.addComponent(anaId6LovButton);
        componentEditable.addComponent(anaId7LovButton);
        componentEditable.addComponent(anaId8LovButton);
        componentEditable.addComponent(anaId9LovButton);
        componentEditable.addComponent(batchId1TextField);
        componentEditable.addComponent(batchId2TextField);
        componentEditable.addComponent(batchId3TextField);
        componentEditable.addComponent(batchId4TextField);
        componentEditable.addComponent(deptIdTextField);
        componentEditable.addComponent(deptLovButton);
        componentEditable.addComponent(descriptionTextArea);
        componentEditable.addComponent(lineNoTextField);
        componentEditable.addComponent(lineRefTextField);
        componentEditable.addComponent(modelTextField);
        componentEditable.addComponent(pluIdLovButton);
        componentEditable.addComponent(pluIdTextField);
        componentEditable.addComponent(projIdLovButton);
        componentEditable.addComponent(projIdTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(srnIdTextField);
        componentEditable.addComponent(stkIdTextField);
        componentEditable.addComponent(stkQtyTextField);
        componentEditable.addComponent(stkattr1LovButton);
        componentEditable.addComponent(stkattr1TextField);
        componentEditable.addComponent(stkattr2LovButton);
        componentEditable.addComponent(stkattr2TextField);
        componentEditable.addComponent(stkattr3LovButton);
        componentEditable.addComponent(stkattr3TextField);
        componentEditable.addComponent(stkattr4LovButton);
        componentEditable.addComponent(stkattr4TextField);
        componentEditable.addComponent(stkattr5LovButton);
        componentEditable.addComponent(stkattr5TextField);
        componentEditable.addComponent(uomComboBox);
        componentEditable.addComponent(uomQtyTextField);
        componentEditable.addComponent(uomRatioTextField);

        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(analysisTaskPane, analysisPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceTaskPane, referencePanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(systemReferenceTaskPane, systemReferencePanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);

        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);

        // Triggers are attached after the lazy binding behaviour is applied, because they are
        // added to the bindings that findBinding locates in bindingGroup.
        setupTriggers();

        // The template's own initialisation runs after the triggers are in place. The input
        // verifiers are added only after it returns.
        super.postInit();

        setupInputVerifiers();
    }

    /**
     * Attaches the recalculation listeners to the bindings. Each listener suspends UI triggers
     * around its own writes and restores them afterwards.
     */
    private void setupTriggers() {
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers are turned off while this handler writes the ratio and stock quantity
                // fields. Without this, the writes would fire the ratio and stock quantity
                // listeners and loop back into the recalculations. The returned mapping must be
                // handed back to turnOnUiTriggers.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                // The source unit is read from uomIdTextField, and the target unit is the one just
                // chosen in the combo box. The ratio is looked up for this stock item in the home
                // organisation.
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // If getUomRatio returns null, toString throws here, and turnOnUiTriggers below is
                // then skipped.
                uomRatioTextField.setText(uomRatio.toString());
                // The ratio text is set first so that calculateStkQty sees the new ratio.
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // The UOM quantity and the ratio both feed the stock quantity, so either change triggers
        // calculateStkQty.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // An edited stock quantity goes the other way and recomputes the ratio instead of the
        // quantity. This is why triggers must be off while either side is written.
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                calculateUomRatio();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // The actual quantity has its own calculation, calculateActStkQty, which is independent of
        // the UOM and stock quantity chain above.
        EpbApplicationUtility.findBinding(actUomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, actUomQtyTextField);
                calculateActStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // The PLU listener depends on the attrValidate setting, which is read once when triggers
        // are set up. Changing the setting later has no effect on an open dialog.
        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Stock level information is refreshed only when the typed PLU is found in the
                    // LOV result list. Unmatched input is ignored silently.
                    if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                        bringUpStockLevelInformation("N");
                    }
                }
            });
        } else {
            // With validation off, the PLU edit is only flagged through pluIsEdit, and nothing is
            // looked up here.
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    pluIsEdit = true;
                }
            });
        }

    }

    /**
     * This is set only when the attrValidate setting is not "Y", and it is never cleared within
     * this class.
     */
    private boolean pluIsEdit = false;

}
