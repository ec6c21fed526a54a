/*
 * Edits one Invtakeline record in a Swing detail dialog whose fields are bound through one
 * BindingGroup to the shared entity componentBindingSource. The constructor passes the record list
 * and parent to the template, initComponents builds the components and bindings, and postInit then
 * scopes the LOV buttons, registers inputs with componentEditable, attaches listeners, runs the
 * template setup and installs verifiers. Listeners turn UI triggers off while they write. UOM, UOM
 * quantity and ratio edits recompute stock quantity, stock quantity edits recompute the ratio, and
 * actual UOM quantity edits recompute actual stock quantity. PLU edits fill item fields from a PLU
 * lookup, and the pluIsEdit flag links the PLU listener with the PLU verifier.
 */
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

import com.bririren.pst.entity.Invtakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.maths.Calculator;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JPanel;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor.SupportedFormat;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrui.StkqtyButton;
import com.solrolin.epbrui.UomComboBox;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
/**
 * A detail dialog for a single Invtakeline row. Its fields are bound through bindingGroup to
 * componentBindingSource, and changes to the UOM, quantity and ratio fields are cross-recalculated
 * by the listeners in setupTriggers.
 */
public class InvtakelineDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Holds the actual UOM quantity. A change to its binding's target runs calculateActStkQty,
     * which reads this text with commas removed and multiplies it by the ratio text. The field is
     * registered with componentEditable, so its editability follows the dialog state.
     */
    public javax.swing.JTextField actUomQtyTextField;
    /**
     * Each of the ten analysis buttons is tied in initComponents to the anaId text field with the
     * same number and to its own GLANAID code. postInit scopes it to the home charset, location
     * and organisation, and setupInputVerifiers pairs it with that text field.
     */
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
    /**
     * Panel and task pane come in pairs for each of the six sections. postInit hands each pair to
     * assembleTaskPaneAndPanel, after initComponents has added both to taskPaneContainer.
     */
    public javax.swing.JPanel analysisPanel;
    public org.jdesktop.swingx.JXTaskPane analysisTaskPane;
    public javax.swing.JPanel attributePanel;
    /**
     * Starts collapsed in initComponents. bringUpStockLevelInformation expands it once a PLU
     * lookup has filled the attribute fields, so the new values are in view.
     */
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public javax.swing.JTextField batchId1TextField;
    public javax.swing.JTextField batchId2TextField;
    public javax.swing.JTextField batchId3TextField;
    public javax.swing.JTextField batchId4TextField;
    /**
     * The department id text drives two things: the EpDept name converter that fills
     * deptNameTextField, and the list check that setupInputVerifiers attaches with deptLovButton.
     */
    public javax.swing.JTextField deptIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptLovButton;
    /**
     * Bound to the entity's name property. bringUpStockLevelInformation overwrites it with the PLU
     * bean's name whenever a lookup returns a stock id, even if the user typed a description
     * before.
     */
    public javax.swing.JTextArea descriptionTextArea;
    /**
     * Returned to the template by getFactualDetailRecordNavigationToolBar. In the content pane it
     * sits at the top, with the scroll pane starting 27 pixels lower.
     */
    public com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    /**
     * Shows the numeric lineNo through a LineNumber converter. For a new record the value comes
     * from fillAndGetDocumentLineNo in getFactualNewEntityInstance, but the field stays editable
     * under componentEditable.
     */
    public javax.swing.JTextField lineNoTextField;
    public javax.swing.JTextField lineRefTextField;
    public javax.swing.JPanel logInformationPanel;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public javax.swing.JTextField modelTextField;
    /**
     * Its LOV is PLUMASALL and it writes the chosen value into pluIdTextField. With attrValidate
     * set to Y its result list decides whether a typed PLU triggers a lookup; otherwise it is used
     * only for picking.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton pluIdLovButton;
    /**
     * The PLU text is the key for every item lookup in this class. Its binding listener either
     * looks up stock data at once or sets pluIsEdit, depending on attrValidate, and its verifier
     * may also run the lookup.
     */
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
    /**
     * Its text is passed as the stock id to Calculator.getStkQty and Calculator.getUomRatio.
     * bringUpStockLevelInformation fills it from the PLU bean, so a PLU pick changes the id used
     * by later quantity calculations.
     */
    public javax.swing.JTextField stkIdTextField;
    /**
     * Stock quantity is both an output and an input. calculateStkQty writes it, while a user edit
     * to it runs calculateUomRatio, which writes the ratio field instead.
     */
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
    /**
     * The combo's selected item is bound to the entity's uom and used as the target unit in the
     * ratio lookup. Its specifiedOrgId is bound to the home org id, so its choices follow that
     * org.
     */
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    /**
     * Read-only and bound to the entity's uomId. It is the source unit in the UOM listener's ratio
     * lookup, and bringUpStockLevelInformation fills it from the PLU bean before selecting the
     * same value in the combo.
     */
    public javax.swing.JTextField uomIdTextField;
    /**
     * UOM quantity feeds calculateStkQty together with the ratio. Its text may carry thousands
     * separators from the Quantity converter, which the calculations strip before parsing.
     */
    public javax.swing.JTextField uomQtyTextField;
    /**
     * The ratio is read by calculateStkQty and calculateActStkQty and is written by the UOM
     * listener and by calculateUomRatio. Its binding shows 1 when the entity's ratio is null or
     * unreadable.
     */
    public javax.swing.JTextField uomRatioTextField;
    /**
     * The single entity instance that every READ_WRITE field binding in initComponents uses as its
     * source. stkqtyButton is given the same instance, and getFactualComponentBindingSource
     * exposes it to the template.
     */
    private Invtakeline componentBindingSource;
    /**
     * Collects the input components added in postInit and is handed to the template as the
     * component availability controller. Components never added to it keep whatever editable state
     * initComponents gave them.
     */
    private BooleanBean componentEditable;
    /**
     * Created first in initComponents, before any binding is added. setupTriggers finds bindings
     * in it by target component, and applyLazyBindingBehaviour and turnOffUiTriggers both work on
     * this same group.
     */
    private BindingGroup bindingGroup;

    /**
     * The application code under which this dialog identifies itself to the template.
     */
    public String getFactualAppCode() {
        return "INVTAKEN";
    }

    /**
     * Returns the toolbar created in initComponents. The field is still null if this is called
     * before the constructor reaches initComponents.
     */
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Returns the BooleanBean that postInit fills with components, so the template can switch all
     * of them with one controller.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Returns the entity that every field is bound to. It is typed as Object for the template,
     * which holds no Invtakeline type here.
     */
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Returns the group that holds every binding created in initComponents, including the
     * READ-only analysis name bindings and the background-copy bindings.
     */
    public org.jdesktop.beansbinding.BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds a fresh Invtakeline for the template when a line is added. It takes keys from
     * parentEntityInstance and the line number from entityInstanceList, and it sets numeric
     * defaults so the quantity fields parse at once.
     */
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
        // Cost price starts at zero. Its field is read-only in this dialog with the UnitCost
        // format, so this default stays unless code elsewhere changes it.
        invtakeline.setCostPrice(new BigDecimal("0"));
        // The entity is returned without being added to entityInstanceList. Whatever holds that
        // list decides where the new line goes.
        return invtakeline;
    }

    /**
     * Runs once from the constructor after initComponents, so every component and binding
     * referenced below already exists. The order of its steps is set out in the comments inside
     * it.
     */
    @Override
    public void postInit() {
        // Each LOV button is scoped to the home charset, location and organisation. Any new LOV
        // button needs the same three calls.
        anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // anaId10LovButton is configured second, ahead of anaId2LovButton. Each call sequence
        // names only its own button.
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
        // Department and project buttons take the same home scope as the analysis buttons. Their
        // LOV ids, DEPT and PROJMAS, are set in initComponents.
        deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // This is the button whose LOV the attrValidate listener queries with
        // validateFromResultList and which setupInputVerifiers pairs with pluIdTextField when
        // attrValidate is Y.
        pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The five attribute buttons also take specifiedParaId from the matching stkattr id field
        // through bindings in initComponents. The calls here add the home charset, location and
        // organisation to that.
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
        // Controller registration is separate from the LOV setup above. Both text fields and their
        // LOV buttons are added, so a read-only state also disables the pickers.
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
        // Line number is registered here even though new records get it computed. It can therefore
        // be edited whenever the other inputs can.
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
        // Serial number id has no LOV or verifier. Registering it is the only setup it gets beyond
        // its binding.
        componentEditable.addComponent(srnIdTextField);
        componentEditable.addComponent(stkIdTextField);
        // Stock quantity is registered as an input because editing it drives calculateUomRatio.
        // The read-only actStkQtyTextField, costPriceTextField, uomIdTextField and stkattr id
        // fields are not in this list.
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
        // The combo box is registered like the text fields, so its UOM selection, and with it the
        // ratio recalculation, is available only while the controller allows editing.
        componentEditable.addComponent(uomComboBox);
        componentEditable.addComponent(uomQtyTextField);
        componentEditable.addComponent(uomRatioTextField);

        // Each section's task pane is handed together with its panel. The six calls cover every
        // pane created in initComponents.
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

        // Comes after super.postInit. In the branch that wraps pluIdTextField's verifier, the cast
        // depends on a wrapper verifier already being on that field by this point.
        setupInputVerifiers();
    }

    /**
     * Attaches the recalculation listeners to the bindings. Each listener suspends UI triggers
     * around its own writes and restores them afterwards.
     */
    private void setupTriggers() {
        // findBinding locates the combo box's selectedItem binding in bindingGroup. The listener
        // reacts when the combo's target value changes, which happens on user selection and when
        // bringUpStockLevelInformation sets the item.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers are turned off while this handler writes the ratio and stock quantity
                // fields. Without this, the writes would fire the ratio and stock quantity
                // listeners and loop back into the recalculations. The returned mapping must be
                // handed back to turnOnUiTriggers.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                // Org id comes from the home variables set by preInit, the same org the combo box
                // is bound to through specifiedOrgId.
                String orgId = applicationHomeVariable.getHomeOrgId();
                // The stock id here comes from the bound entity, while calculateStkQty reads
                // stkIdTextField. With the READ_WRITE binding the two normally hold the same
                // value.
                String stkId = componentBindingSource.getStkId();
                // The source unit is read from uomIdTextField, and the target unit is the one just
                // chosen in the combo box. The ratio is looked up for this stock item in the home
                // organisation.
                String uomId = uomIdTextField.getText();
                // The selected item is cast to String, so the combo must hold String items. An
                // empty selection gives a null target unit to getUomRatio.
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // If getUomRatio returns null, toString throws here, and turnOnUiTriggers below is
                // then skipped.
                uomRatioTextField.setText(uomRatio.toString());
                // The ratio text is set first so that calculateStkQty sees the new ratio.
                calculateStkQty();
                // The mapping saved by turnOffUiTriggers is passed back unchanged, so the
                // listeners that were suspended are the ones restored.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // The UOM quantity and the ratio both feed the stock quantity, so either change triggers
        // calculateStkQty.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers are switched off for this field's binding group before calculateStkQty
                // writes stkQtyTextField. Otherwise the stock quantity listener would run
                // calculateUomRatio and rewrite the ratio that was just used.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                // The stock quantity is recomputed from the new UOM quantity and the current ratio
                // text.
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Same pattern for the ratio. A typed ratio or one written by bindings reaches
        // calculateStkQty, but the writes made inside the UOM listener run with triggers off.
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Turning triggers off here stops the stock quantity write in calculateStkQty from
                // starting calculateUomRatio, which would otherwise write the ratio field again.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // An edited stock quantity goes the other way and recomputes the ratio instead of the
        // quantity. This is why triggers must be off while either side is written.
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // The reverse direction: a stock quantity edit keeps the UOM quantity and recomputes
            // the ratio from both quantities.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // With triggers off, the ratio written by calculateUomRatio does not run the ratio
                // listener, which would call calculateStkQty and overwrite the stock quantity just
                // entered.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                calculateUomRatio();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // The actual quantity has its own calculation, calculateActStkQty, which is independent of
        // the UOM and stock quantity chain above.
        EpbApplicationUtility.findBinding(actUomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Actual UOM quantity drives only actStkQtyTextField. No other listener writes
            // actUomQtyTextField, so no other calculation starts from here.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers are still turned off around the write, even though actStkQtyTextField
                // has no listener of its own in this class.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, actUomQtyTextField);
                calculateActStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // The PLU listener depends on the attrValidate setting, which is read once when triggers
        // are set up. Changing the setting later has no effect on an open dialog.
        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // In this branch each change to the PLU field's bound text is checked at once against
            // the LOV result list, with no flag left for the verifier.
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Stock level information is refreshed only when the typed PLU is found in the
                    // LOV result list. Unmatched input is ignored silently.
                    if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                        // "N" is passed here, while the verifier path passes "Y". The flag is
                        // forwarded to getPluallutl as its last argument.
                        bringUpStockLevelInformation("N");
                    }
                }
            });
        } else {
            // With validation off, the PLU edit is only flagged through pluIsEdit, and nothing is
            // looked up here.
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The flag is read by the verifier's selfishVerify, which skips its lookup
                    // while this is false.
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
    
    public javax.swing.JLabel actStkQtyLabel;
    /**
     * Read-only and written only by calculateActStkQty in this class. Its READ_WRITE binding with
     * the Quantity converter then carries the shown value to the entity's actStkQty.
     */
    public javax.swing.JTextField actStkQtyTextField;
    public javax.swing.JLabel actUomQtyLabel;
    public javax.swing.JTextField ana1NameTextField;
    public javax.swing.JLabel anaId10Label;
    public javax.swing.JLabel anaId1Label;
    public javax.swing.JLabel anaId2Label;
    public javax.swing.JLabel anaId3Label;
    public javax.swing.JLabel anaId4Label;
    public javax.swing.JLabel anaId5Label;
    public javax.swing.JLabel anaId6Label;
    public javax.swing.JLabel anaId7Label;
    public javax.swing.JLabel anaId8Label;
    public javax.swing.JLabel anaId9Label;
    public javax.swing.JTextField ana10NameTextField;
    public javax.swing.JTextField ana2NameTextField;
    public javax.swing.JTextField ana3NameTextField;
    public javax.swing.JTextField ana4NameTextField;
    public javax.swing.JTextField ana5NameTextField;
    public javax.swing.JTextField ana6NameTextField;
    public javax.swing.JTextField ana7NameTextField;
    public javax.swing.JTextField ana8NameTextField;
    public javax.swing.JTextField ana9NameTextField;
    public javax.swing.JLabel batchId1Label;
    public javax.swing.JLabel batchId2Label;
    public javax.swing.JLabel batchId3Label;
    public javax.swing.JLabel batchId4Label;
    public javax.swing.JLabel costPriceLabel;
    /**
     * Read-only and bound with the UnitCost format. getFactualNewEntityInstance sets the new
     * line's cost price to zero.
     */
    public javax.swing.JTextField costPriceTextField;
    public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JScrollPane descriptionScrollPane;
    private javax.swing.JLabel jLabel1;
    /**
     * Has no text set in this class. The system reference layout gives it a 23-pixel slot between
     * the two column groups.
     */
    public javax.swing.JLabel jLabel2;
    public org.jdesktop.swingx.JXDatePicker lastUpdateDatePicker;
    public javax.swing.JLabel lastUpdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JLabel lineNoLabel;
    public javax.swing.JLabel lineRefLabel;
    public javax.swing.JLabel mainRecKeyLabel;
    public javax.swing.JTextField mainRecKeyTextField;
    public javax.swing.JLabel masRecKeyLabel;
    public javax.swing.JTextField masRecKeyTextField;
    public javax.swing.JLabel modelLabel;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JLabel oriRecKeyLabel;
    public javax.swing.JTextField oriRecKeyTextField;
    public javax.swing.JLabel pluIdLabel;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel redKeyLabel;
    /**
     * Shows the entity's recKey, read-only. For a line from getFactualNewEntityInstance this is
     * the negative time-based key.
     */
    public javax.swing.JTextField redKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel srcCodeLabel;
    public javax.swing.JTextField srcCodeTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    public javax.swing.JLabel srcLineRecKeyLabel;
    public javax.swing.JTextField srcLineRecKeyTextField;
    public javax.swing.JLabel srcLocIdLabel;
    public javax.swing.JTextField srcLocIdTextField;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JTextField srcRecKeyTextField;
    public javax.swing.JLabel srnIdLabel;
    public javax.swing.JLabel stkIdLabel;
    public javax.swing.JLabel stkQtyLabel;
    public javax.swing.JLabel stkattr1IdLabel;
    /**
     * Read-only, filled from the PLU bean's stkattr1Id. Its text is bound to stkattr1LovButton's
     * specifiedParaId, so it sets what the attribute 1 picker lists.
     */
    public javax.swing.JTextField stkattr1IdTextField;
    public javax.swing.JLabel stkattr2IdLabel;
    public javax.swing.JTextField stkattr2IdTextField;
    public javax.swing.JLabel stkattr3IdLabel;
    public javax.swing.JTextField stkattr3IdTextField;
    public javax.swing.JLabel stkattr4IdLabel;
    public javax.swing.JTextField stkattr4IdTextField;
    public javax.swing.JLabel stkattr5IdLabel;
    public javax.swing.JTextField stkattr5IdTextField;
    /**
     * Given componentBindingSource and applicationHomeVariable in initComponents. It sits to the
     * right of the quantity column in the basic panel.
     */
    public com.solrolin.epbrui.StkqtyButton stkqtyButton;
    public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    /**
     * Label for the UOM quantity row. The name lacks a final l, and layout code refers to it under
     * that name.
     */
    public javax.swing.JLabel uomQtyLabe;
    public javax.swing.JLabel uomRatioLabel;
    
    /** Creates new form InvtakelineDialog */
    public InvtakelineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The base template receives the record list, the parent record, the start position and
        // the edit and create flags before any component exists; preInit gets the home variables,
        // whose org and location ids the PLU lookups below read, and it runs before initComponents
        // so they are in place when the form is built.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        // postInit runs last because it works on the components and bindings that initComponents
        // has just created.
        postInit();
    }
    
    /**
     * Each ID field is paired with its list-of-values button so that what is typed can be checked
     * against that button's list; the PLU field is handled separately below.
     */
    private void setupInputVerifiers() {
        // Each analysis field is paired with the button that writes into it through
        // setTextFieldForValueAtPosition1, so list checks and picks use the same LOV.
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
        // Department and project fields get the same list check. Their buttons use the DEPT and
        // PROJMAS LOV ids set in initComponents.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        
        // The attribute checks are attached to the stkattr id fields, which initComponents makes
        // read-only, paired with the attribute buttons.
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1IdTextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2IdTextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3IdTextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4IdTextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5IdTextField, stkattr5LovButton);
        
        // When the attrValidate setting is anything but "Y", including unset, the PLU field gets
        // its own lookup check instead of the plain list check used in the else branch.
        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // The field's current verifier is cast to AllInOneInputVerifierWrapper and wrapped, so
            // it must already be of that type when this runs or the cast throws.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {

                // Runs when the PLU field is about to lose focus. Returning false keeps the value
                // rejected by the wrapper's verify process.
                @Override
                public boolean selfishVerify(JComponent component) {
                    // Every step, including checkPluValid's lookup, runs inside this try, so no
                    // exception leaves the verifier.
                    try {
                        // A read-only PLU field always passes.
                        if (!pluIdTextField.isEditable()) {
                            return true;
                        }
                        
                        // Only an edited PLU is looked up; without a pending edit the verifier
                        // passes at once and does no lookup.
                        if(!pluIsEdit) {
                            return true;
                        }

                        // The text is read again here rather than taken from the component
                        // parameter, which refers to the field this verifier is attached to.
                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU is allowed and leaves the other fields untouched.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }
                        // plu is from the list
                        Boolean isOk = checkPluValid();
                        
                        // Item details are filled in only after the PLU has been found with a
                        // stock id.
                        if(isOk) {
                            // The flag is cleared only once the PLU is found, so a later verify
                            // with no new edit checks again if this lookup failed or threw.
                            pluIsEdit = false;
                            // show the stock level information
                            bringUpStockLevelInformation("Y");
                        }
                        
                        // checkPluValid returns Boolean.TRUE or Boolean.FALSE and never null, so
                        // unboxing into the return value cannot fail.
                        return isOk;
                    } catch (Throwable throwable) {
                        // Any error is logged and shown, and the method returns false so the field
                        // is rejected.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        // The exception is shown to the user as well as logged, and the field then
                        // fails verification through the false returned below.
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                    // Reached only after a caught error, since each path in the try returns.
                    return false;
                }
            });
        } else {
            // With attrValidate set to Y, the PLU field gets the same plain list check as the
            // analysis fields, and the listener in setupTriggers handles the lookup.
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }

    }
    
    /**
     * Derives the stock quantity from the UOM quantity and the UOM ratio; the stock id is also
     * passed to Calculator.getStkQty.
     */
    private void calculateStkQty() {

        // The old value is cleared first, so when either input is empty or not a number the field
        // is left blank rather than stale.
        stkQtyTextField.setText(null);
        
        // Locals start as null and are assigned only inside the try. A failed parse returns before
        // any of them is used.
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        BigDecimal stkQty = null;  
        // The stock id is read from the field before parsing. A blank stock id still reaches
        // Calculator.getStkQty, since only the two numbers are checked.
        String stkId = stkIdTextField.getText();        
        
        try {
            // new BigDecimal throws on null, empty or non-numeric text; that case is caught below
            // and the method returns with the result still blank.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            // The ratio is parsed from the field text, not from the entity, so a ratio just
            // written by the UOM listener is already seen here.
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            // The failure is only printed to standard output. The user sees no message, just the
            // empty stock quantity field.
            System.out.println("calculateStkQty: " + throwable);
            return;
        } 
        
        // The calculation is delegated with the stock id, so the result can depend on per-item
        // settings inside Calculator.
        stkQty = Calculator.getStkQty(uomQty,uomRatio,stkId);
        // The result is written as text. The stkQty binding's Quantity converter then carries it
        // to the entity.
        stkQtyTextField.setText(stkQty.toString());
            
    }
    
    /**
     * Works back from the stock quantity and the UOM quantity to the ratio, using the stock id as
     * well; the ratio field is blank if either input is not a number.
     */
    private void calculateUomRatio() {
        
        // Clearing first means a parse failure below leaves the ratio blank rather than keeping
        // the previous value.
        uomRatioTextField.setText(null);
        BigDecimal stkQty = null;
        BigDecimal uomQty = null;    
        BigDecimal uomRatio = null;
        // The stock id is taken from the text field as in calculateStkQty, so both directions use
        // the same item.
        String stkId = stkIdTextField.getText();        
        
        try {
            // Stock quantity is parsed first. Commas are stripped as in calculateStkQty, so
            // "1,200" becomes "1200".
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));

        } catch (Throwable throwable) {
            // As in calculateStkQty, the parse error goes only to standard output and the ratio
            // stays blank.
            System.out.println("calculateUomRatio: " + throwable);
            return;
        } 
        
        // Both inputs have parsed by this point; Calculator.getUomRatio receives the UOM quantity
        // first and the stock quantity second.
        uomRatio = Calculator.getUomRatio(uomQty,stkQty,stkId);
        // The computed ratio is written as text. The ratio binding's UomRate converter applies
        // when the value goes back to the entity.
        uomRatioTextField.setText(uomRatio.toString());        
    }
    
    /**
     * Actual stock quantity is the actual UOM quantity times the UOM ratio, with no rounding; for
     * example 2.5 times 12 gives 30.0, keeping the scale that BigDecimal.multiply produces.
     */
    private void calculateActStkQty() {

        // Cleared first so that unparsable input leaves the field blank.
        actStkQtyTextField.setText(null);
        
        // The result variable is named stkQty but holds the actual stock quantity. It is written
        // only to actStkQtyTextField.
        BigDecimal actUomQty = null;
        BigDecimal uomRatio = null;
        BigDecimal stkQty = null;  
        
        try {
            // For example "1,200" becomes "1200", scale 0.
            actUomQty = new BigDecimal(actUomQtyTextField.getText().replaceAll(",", ""));
            // The ratio is read from uomRatioTextField, the same text calculateStkQty uses, so
            // both stock figures share one ratio.
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateStkQty: " + throwable);
            return;
        } 
        
        // Scales add under BigDecimal.multiply: 1200 (scale 0) times 0.25 (scale 2) gives 300.00,
        // scale 2.
        stkQty = actUomQty.multiply(uomRatio);
        // Written as text into the read-only field. The actStkQty binding's converter then carries
        // it to the entity.
        actStkQtyTextField.setText(stkQty.toString());
            
    }
    
    /**
     * A PLU counts as valid only when the lookup for the home org and location returns a bean that
     * has a non-empty stock id; an empty field is invalid here.
     */
    private Boolean checkPluValid() {
        // Checks both null and empty text. JTextField.getText is called twice, so the value
        // checked and the value looked up are read separately.
        if(pluIdTextField.getText() != null && !pluIdTextField.getText().equals("")) {
            // This placeholder bean is discarded at once, because the next statement assigns the
            // lookup result.
            PluBean pluBean = new PluBean();
            // The bean created on the line above is replaced by the lookup result, which may be
            // null.
            pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            
            if(pluBean == null) {
                // No match for this PLU in the home org and location gives false, and the verifier
                // then rejects the field.
                return false;
            }
                        
            // A bean without a stock id is also treated as invalid. Only a PLU that resolves to a
            // stock item passes.
            if(pluBean.getStkId() == null || "".equals(pluBean.getStkId()))
                return false;
            
            // Success here lets the verifier clear pluIsEdit and fill the item fields through
            // bringUpStockLevelInformation.
            return true;
            
        }
        // Empty or null text ends here with false. The verifier has already returned true for
        // empty text before it calls this method.
        return false;
    }
    
    /**
     * Fills the item fields from the PLU lookup; validFlg "Y" is passed through to the lookup as
     * "Y", and any other value is passed as "N".
     */
    private void bringUpStockLevelInformation(String validFlg) {
        // Starts null so the finally block can tell whether triggers were turned off. A return
        // before turnOffUiTriggers leaves nothing to restore.
        java.util.Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {

            // An empty PLU returns before the UI triggers are turned off, so the finally block has
            // nothing to restore.
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                // An empty PLU changes nothing, not even the attribute pane.
                return;
            }
            // Only a placeholder, since one of the two branches below always replaces it.
            PluBean pluBean = new PluBean();

            // UI triggers bound to the PLU field are turned off while the fields below are set
            // from code; the finally block turns them back on on every path, including the early
            // returns and errors.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
            // Only the exact string "Y" selects the first branch. A null validFlg, or "y", takes
            // the "N" branch.
            if ("Y".equals(validFlg)) {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");
            }

            // When the lookup finds nothing or gives no stock id, no field is changed.
            if (pluBean == null) {
                // A lookup that finds no bean leaves every field as it was, and the finally block
                // restores the triggers.
                return;
            }

            if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                // Same outcome for a bean with no stock id: the fields, including the UOM, keep
                // their old values.
                return;
            }

            // From here on the fields are written in sequence without checks. An exception part
            // way through leaves the earlier ones changed, and the catch below reports it.
            modelTextField.setText(pluBean.getModel());
            // Writing the stock id changes the id that later calls to calculateStkQty and
            // calculateUomRatio pass to Calculator.
            stkIdTextField.setText(pluBean.getStkId());
            // The PLU bean's name replaces the description, which is bound to the entity's name.
            descriptionTextArea.setText(pluBean.getName());
            // The attribute pane is expanded so the attribute values filled in below are visible.
            attributeTaskPane.setCollapsed(false);
            // Each attribute's display text and id are copied as a pair. The id text also feeds
            // the matching LOV button's specifiedParaId through its binding.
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
            // Filled before the combo is set, so the UOM listener, if it runs, can read this id as
            // the source unit.
            uomIdTextField.setText(pluBean.getUomId());
            // The UOM combo box is set to the same UOM id that was just written to the text field.
            uomComboBox.setSelectedItem(uomIdTextField.getText());
            
            // The parent record must be an Invtakemas here, or the cast throws and is handled by
            // the catch below.
            String storeId = ((Invtakemas) parentEntityInstance).getStoreId();
            // The home org id is read into orId but not used by the check below.
            String orId = applicationHomeVariable.getHomeOrgId();
            String stkId = pluBean.getStkId();
            // Both outcomes of this check end the method; the store and stock ids are only checked
            // here and are not used further.
            if (storeId == null || storeId.equals("") || stkId == null || stkId.equals("")) {
                // Reached only when the store id or stock id is missing, and the method would end
                // here even without the return.
                return;
            }
            
        } catch (Throwable throwable) {
            // Errors are logged and shown instead of being thrown, so a caller such as the PLU
            // verifier still gets its own return value.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Builds all components, wires their bindings into bindingGroup and lays them out; the setName
     * values are only component names, several are shared between fields and do not identify them.
     */
    private void initComponents() {

        // bindingGroup must exist before any binding is added below; each createAutoBinding result
        // only takes effect once it is added here.
        bindingGroup = new BindingGroup();
        // Created together with the binding group. postInit fills it with components, and the
        // template receives it through getFactualComponentAvailabilityController.
        componentEditable = new BooleanBean();
        // This entity is the binding source for every field; stkqtyButton also receives this same
        // instance, so replacing it later would leave the button pointing at the old object.
        componentBindingSource = new com.bririren.pst.entity.Invtakeline();
        jLabel1 = new JLabel();
        // The navigation toolbar is laid out above the scroll pane in the content pane, not inside
        // the task pane container.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        // Holds all six task panes and the six section panels, and is itself the view of
        // scrollPane.
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        attributeTaskPane = new org.jdesktop.swingx.JXTaskPane();
        analysisTaskPane = new org.jdesktop.swingx.JXTaskPane();
        referenceTaskPane = new org.jdesktop.swingx.JXTaskPane();
        systemReferenceTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        // Each section panel is built and laid out below and then added to taskPaneContainer right
        // after its GroupLayout.
        basicInformationPanel = new JPanel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        nameLabel = new JLabel();
        pluIdTextField = new JTextField();
        lineRefLabel = new JLabel();
        lineRefTextField = new JTextField();
        uomRatioLabel = new JLabel();
        uomRatioTextField = new JTextField();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        pluIdLabel = new JLabel();
        // GeneralLovButton is used for the PLU, attribute, project and department pickers, and
        // AnalysisLovButton for the ten analysis pickers.
        pluIdLovButton = new GeneralLovButton();
        uomQtyLabe = new JLabel();
        uomQtyTextField = new JTextField();
        stkQtyLabel = new JLabel();
        stkQtyTextField = new JTextField();
        modelTextField = new JTextField();
        modelLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        uomIdTextField = new JTextField();
        // UomComboBox provides the specifiedOrgId property that the binding below sets from the
        // home variables.
        uomComboBox = new UomComboBox();
        actUomQtyLabel = new JLabel();
        actUomQtyTextField = new JTextField();
        actStkQtyTextField = new JTextField();
        actStkQtyLabel = new JLabel();
        costPriceLabel = new JLabel();
        costPriceTextField = new JTextField();
        // The stock quantity button's entity and home variable are set later in this method.
        stkqtyButton = new StkqtyButton();
        attributePanel = new JPanel();
        stkattr1IdTextField = new JTextField();
        stkattr1IdLabel = new JLabel();
        stkattr1TextField = new JTextField();
        stkattr1LovButton = new GeneralLovButton();
        batchId1TextField = new JTextField();
        batchId1Label = new JLabel();
        stkattr2IdTextField = new JTextField();
        stkattr2IdLabel = new JLabel();
        stkattr2TextField = new JTextField();
        stkattr2LovButton = new GeneralLovButton();
        stkattr3IdTextField = new JTextField();
        stkattr3IdLabel = new JLabel();
        stkattr3TextField = new JTextField();
        stkattr3LovButton = new GeneralLovButton();
        batchId2Label = new JLabel();
        batchId2TextField = new JTextField();
        batchId3Label = new JLabel();
        batchId3TextField = new JTextField();
        stkattr4IdLabel = new JLabel();
        stkattr4IdTextField = new JTextField();
        stkattr4TextField = new JTextField();
        stkattr4LovButton = new GeneralLovButton();
        batchId4Label = new JLabel();
        batchId4TextField = new JTextField();
        stkattr5IdLabel = new JLabel();
        stkattr5IdTextField = new JTextField();
        stkattr5TextField = new JTextField();
        stkattr5LovButton = new GeneralLovButton();
        srnIdLabel = new JLabel();
        srnIdTextField = new JTextField();
        analysisPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId6Label = new JLabel();
        anaId2Label = new JLabel();
        anaId4Label = new JLabel();
        anaId7Label = new JLabel();
        anaId3Label = new JLabel();
        anaId8Label = new JLabel();
        anaId9Label = new JLabel();
        anaId5Label = new JLabel();
        anaId10Label = new JLabel();
        anaId1TextField = new JTextField();
        ana1NameTextField = new JTextField();
        anaId2TextField = new JTextField();
        ana2NameTextField = new JTextField();
        anaId3TextField = new JTextField();
        ana3NameTextField = new JTextField();
        anaId4TextField = new JTextField();
        ana4NameTextField = new JTextField();
        anaId5TextField = new JTextField();
        ana5NameTextField = new JTextField();
        anaId6TextField = new JTextField();
        ana6NameTextField = new JTextField();
        anaId7TextField = new JTextField();
        ana7NameTextField = new JTextField();
        anaId8TextField = new JTextField();
        ana8NameTextField = new JTextField();
        anaId9TextField = new JTextField();
        ana9NameTextField = new JTextField();
        anaId10TextField = new JTextField();
        ana10NameTextField = new JTextField();
        anaId1LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaId6LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId10LovButton = new AnalysisLovButton();
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        deptLovButton = new GeneralLovButton();
        referencePanel = new JPanel();
        ref1Label = new JLabel();
        ref1TextField = new JTextField();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref3Label = new JLabel();
        ref3TextField = new JTextField();
        ref4Label = new JLabel();
        ref4TextField = new JTextField();
        systemReferencePanel = new JPanel();
        srcCodeLabel = new JLabel();
        srcCodeTextField = new JTextField();
        srcLocIdLabel = new JLabel();
        srcLocIdTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcDocIdLabel = new JLabel();
        srcDocIdTextField = new JTextField();
        srcLineRecKeyLabel = new JLabel();
        srcLineRecKeyTextField = new JTextField();
        jLabel2 = new JLabel();
        logInformationPanel = new JPanel();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        oriRecKeyLabel = new JLabel();
        oriRecKeyTextField = new JTextField();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
        createDateLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        lastUpdateLabel = new JLabel();
        mainRecKeyLabel = new JLabel();
        mainRecKeyTextField = new JTextField();
        // Two date pickers show the create and last-update dates. Both are made non-editable
        // further down.
        createDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastUpdateDatePicker = new org.jdesktop.swingx.JXDatePicker();

        jLabel1.setText("jLabel1"); // NOI18N

        // Closing is routed through formWindowClosing and doExit instead of disposing directly, so
        // the template's exit handling always runs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The title is the fixed text "Detail".
        setTitle("Detail");
        // The platform chooses the window position when it is first shown.
        setLocationByPlatform(true);
        // The adapter forwards only windowClosing. Other window events use the default empty
        // handlers.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A one-pixel empty border replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        basicInformationTaskPane.setTitle("Basic"); // NOI18N
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        // Panes are added to taskPaneContainer in section order: Basic, Attribute, Analysis,
        // Reference, System Reference, Log.
        taskPaneContainer.add(basicInformationTaskPane);

        attributeTaskPane.setTitle("Attribute"); // NOI18N
        // The attribute pane starts collapsed. bringUpStockLevelInformation expands it after a
        // successful PLU lookup.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // The component name is glanaTaskPane even though this pane holds the attribute fields.
        attributeTaskPane.setName("glanaTaskPane"); // NOI18N
        taskPaneContainer.add(attributeTaskPane);

        analysisTaskPane.setTitle("Analysis"); // NOI18N
        // Every section after Basic starts collapsed, so only the basic information is open when
        // the dialog appears.
        analysisTaskPane.setCollapsed(true);
        analysisTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        analysisTaskPane.setName("analysisTaskPane"); // NOI18N
        taskPaneContainer.add(analysisTaskPane);

        referenceTaskPane.setTitle("Reference"); // NOI18N
        referenceTaskPane.setCollapsed(true);
        referenceTaskPane.setFocusable(false);
        referenceTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        referenceTaskPane.setName("referenceTaskPane"); // NOI18N
        taskPaneContainer.add(referenceTaskPane);

        systemReferenceTaskPane.setTitle("System Reference"); // NOI18N
        systemReferenceTaskPane.setCollapsed(true);
        systemReferenceTaskPane.setFocusable(false);
        systemReferenceTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        systemReferenceTaskPane.setName("systemReferenceTaskPane"); // NOI18N
        taskPaneContainer.add(systemReferenceTaskPane);

        logInformationTaskPane.setTitle("Log"); // NOI18N
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("creatDateLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lineNoTextField.setName("redKeyTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Line number is shown through a LineNumber-format converter, so text typed here is parsed
        // back into the entity's numeric lineNo.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, BeanProperty.create("text"));
        // With the LineNumber converter the field shows the entity's numeric lineNo as text and
        // turns typed text back into a number.
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Description:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("redKeyLabe"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        pluIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        pluIdTextField.setName("redKeyTextField"); // NOI18N
        pluIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // This pluId binding is the one setupTriggers finds for pluIdTextField, so its listener
        // runs whenever the bound text changes.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${pluId}"), pluIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lineRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lineRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineRefLabel.setText("Line ref:");
        lineRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setName("timeStampLabel"); // NOI18N
        lineRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lineRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lineRefTextField.setName("timeStampTextField"); // NOI18N
        lineRefTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Line reference is plain text with no converter or trigger.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineRef}"), lineRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        uomRatioLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        uomRatioLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomRatioLabel.setText("UOM Ratio:");
        uomRatioLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        uomRatioLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        uomRatioLabel.setName("redKeyLabe"); // NOI18N
        uomRatioLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        uomRatioTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        uomRatioTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        uomRatioTextField.setToolTipText("Ratio");
        uomRatioTextField.setName("timeStampTextField"); // NOI18N
        uomRatioTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // A null or unreadable uomRatio is shown as "1", so a line with no ratio displays as
        // one-to-one instead of an empty field.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomRatio}"), uomRatioTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        // The UomRate converter formats the ratio and also parses typed ratio text back into the
        // entity's uomRatio.
        binding.setConverter(new NumberToStringConvertor(uomRatioTextField, SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stock Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("redKeyLabe"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // The stock id binding has no converter. bringUpStockLevelInformation writes the text, and
        // the binding carries it to the entity.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // The remark text is bound to the entity's remark with no converter.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area copies ref4TextField's background, so it follows whatever colouring is
        // applied to that field.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, ref4TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The remark area sits inside its own scroll pane, which the layout sizes at 69 pixels
        // high.
        remarkScrollPane.setViewportView(remarkTextArea);

        pluIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pluIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdLabel.setText("PLU:");
        pluIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        pluIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        pluIdLabel.setName("redKeyLabe"); // NOI18N
        pluIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // getResource returns null when the image is missing from the classpath, and the ImageIcon
        // constructor then fails, so zoom.png must ship beside this class for every picker.
        pluIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // The lookup writes the chosen value into pluIdTextField, which is bound to pluId, so a
        // pick updates the entity.
        pluIdLovButton.setSpecifiedLovId("PLUMASALL");
        pluIdLovButton.setTextFieldForValueAtPosition1(pluIdTextField);

        uomQtyLabe.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        uomQtyLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        uomQtyLabe.setText("UOM Qty:");
        uomQtyLabe.setMaximumSize(new java.awt.Dimension(120, 23));
        uomQtyLabe.setMinimumSize(new java.awt.Dimension(120, 23));
        uomQtyLabe.setName("timeStampLabel"); // NOI18N
        uomQtyLabe.setPreferredSize(new java.awt.Dimension(120, 23));

        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        uomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        uomQtyTextField.setName("timeStampTextField"); // NOI18N
        uomQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // setupTriggers attaches its UOM quantity listener to this binding. The Quantity converter
        // parses typed text into the entity's uomQty.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomQty}"), uomQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(uomQtyTextField, SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkQtyLabel.setText("Stock Qty:");
        stkQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkQtyLabel.setName("timeStampLabel"); // NOI18N
        stkQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        stkQtyTextField.setName("timeStampTextField"); // NOI18N
        stkQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // setupTriggers attaches the stock quantity listener to this binding. Text written by
        // calculateStkQty reaches the entity through it.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkQty}"), stkQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(stkQtyTextField, SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        modelTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        modelTextField.setName("redKeyTextField"); // NOI18N
        modelTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Model is plain text, overwritten by bringUpStockLevelInformation with the PLU bean's
        // model.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${model}"), modelTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        modelLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        modelLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        modelLabel.setName("redKeyLabe"); // NOI18N
        modelLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        descriptionTextArea.setColumns(16);
        descriptionTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        descriptionTextArea.setRows(6);
        descriptionTextArea.setName("remarkTextArea"); // NOI18N

        // The description area is bound to the entity's name property, not to a description
        // property.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), descriptionTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The description area follows pluIdTextField's background for the same reason the remark
        // area follows ref4TextField.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, pluIdTextField, ELProperty.create("${background}"), descriptionTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        // The user cannot type a UOM id. It changes only through the binding or through
        // bringUpStockLevelInformation.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        uomIdTextField.setName("redKeyTextField"); // NOI18N
        uomIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The uomId binding keeps the source unit text used by the UOM listener in step with the
        // entity.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomId}"), uomIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // Unit of measure is bound to the combo box's selected item; the next binding gives the
        // combo the home org id so its choices are for that org.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uom}"), uomComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The source is this dialog, read through the EL path applicationHomeVariable.homeOrgId,
        // so the home variables must be set before bindings are bound.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        actUomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        actUomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        actUomQtyLabel.setText("Act Uom Qty:");
        actUomQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        actUomQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        actUomQtyLabel.setName("redKeyLabe"); // NOI18N
        actUomQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        actUomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        actUomQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // setupTriggers attaches the actual quantity listener to this binding, and the Quantity
        // converter parses the typed text.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${actUomQty}"), actUomQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(actUomQtyTextField, SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // Actual stock quantity is read-only here and is only shown, while actual UOM quantity
        // above is entered by the user.
        actStkQtyTextField.setEditable(false);
        actStkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        actStkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Actual stock quantity is bound READ_WRITE although the field is read-only. Values
        // written by calculateActStkQty reach the entity's actStkQty this way.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${actStkQty}"), actStkQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(actStkQtyTextField, SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        actStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        actStkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        actStkQtyLabel.setText("Act Stk Qty:");
        actStkQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        actStkQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        actStkQtyLabel.setName("redKeyLabe"); // NOI18N
        actStkQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        costPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        costPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costPriceLabel.setText("Cost Price:");
        costPriceLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        costPriceLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        costPriceLabel.setName("redKeyLabe"); // NOI18N
        costPriceLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        costPriceTextField.setEditable(false);
        costPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // Cost price uses the UnitCost format and is read-only in this dialog.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${costPrice}"), costPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(costPriceTextField, SupportedFormat.UnitCost));
        bindingGroup.addBinding(binding);

        stkqtyButton.setMaximumSize(new java.awt.Dimension(23, 23));
        stkqtyButton.setMinimumSize(new java.awt.Dimension(23, 23));
        stkqtyButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The stock quantity button works on this same entity and on the application home
        // variable, so both must be set before it is used.
        stkqtyButton.setSpecifiedEntityInstance(componentBindingSource);
        // applicationHomeVariable is read while initComponents runs, which is why the constructor
        // calls preInit before initComponents.
        stkqtyButton.setSpecifiedHomeVariable(applicationHomeVariable);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontally, the basic panel has a label column of width 120, the PLU and description
        // column, and a second label and field column to its right. Quantity fields are 80 wide
        // with 68-wide UOM partners, 2 pixels apart.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(actUomQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 612, Short.MAX_VALUE)
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(descriptionScrollPane, 0, 0, Short.MAX_VALUE)
                            .addComponent(actUomQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                            .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(actStkQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(actStkQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(96, 96, 96))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(uomRatioLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(uomQtyLabe, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stkQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(modelTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                            .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                            .addComponent(uomRatioTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(lineRefTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                            .addComponent(stkIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                            .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                        .addGap(2, 2, 2)
                                        .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0))))))))
        );
        // Rows are 23 pixels tall with 2-pixel gaps. The description pane, 123 tall plus a 2-pixel
        // top gap, spans 125 pixels, the same as the five rows from model to cost price: 25 for
        // the model row and 4 times 25 for the rest.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                            .addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomQtyLabe, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(uomRatioLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomRatioTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(stkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(actStkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(actStkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(actUomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(actUomQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // The basic panel goes into the container right after the Basic task pane and the other
        // five panes added earlier.
        taskPaneContainer.add(basicInformationPanel);

        attributePanel.setName("attributePanel"); // NOI18N

        // Attribute id fields are read-only. They change only through the binding or
        // bringUpStockLevelInformation, and their text scopes the matching attribute picker.
        stkattr1IdTextField.setEditable(false);
        stkattr1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr1IdTextField.setName("deptIdTextField"); // NOI18N

        // Binds the attribute 1 id, which the PLU lookup fills together with the attribute 1 text.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1Id}"), stkattr1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr1IdLabel.setText("Stk Attr1 Id:");
        stkattr1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr1TextField.setName("deptNameTextField"); // NOI18N
        stkattr1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1}"), stkattr1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Each attribute picker uses its own LOV id, STKATTRDTL1 to STKATTRDTL5, and writes into
        // the matching stkattr text field.
        stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1");
        stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);

        // Each attribute lookup is filtered by the current attribute id text, so the list shown
        // depends on stkattr1Id; the same pattern repeats for attributes 2 to 5.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, stkattr1IdTextField, ELProperty.create("${text}"), stkattr1LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        batchId1TextField.setName("deptIdTextField"); // NOI18N

        // Batch ids are plain text fields with no picker, trigger or verifier, bound straight to
        // batchId1 to batchId4.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId1}"), batchId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");
        batchId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setName("vslIdLabel"); // NOI18N
        batchId1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // Attribute 2 repeats the attribute 1 setup: a read-only id, an editable text, a picker
        // and the id-to-specifiedParaId binding.
        stkattr2IdTextField.setEditable(false);
        stkattr2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr2IdLabel.setText("Stk Attr2 Id:");
        stkattr2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr2TextField.setName("deptNameTextField"); // NOI18N
        stkattr2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2}"), stkattr2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, stkattr2IdTextField, ELProperty.create("${text}"), stkattr2LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        // Attribute 3 uses the same four pieces as attributes 1 and 2.
        stkattr3IdTextField.setEditable(false);
        stkattr3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3Id}"), stkattr3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr3IdLabel.setText("Stk Attr3 Id:");
        stkattr3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr3TextField.setName("deptNameTextField"); // NOI18N
        stkattr3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3}"), stkattr3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        stkattr3LovButton.setSpecifiedLovId("STKATTRDTL3");
        stkattr3LovButton.setTextFieldForValueAtPosition1(stkattr3TextField);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, stkattr3IdTextField, ELProperty.create("${text}"), stkattr3LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");
        batchId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setName("vslIdLabel"); // NOI18N
        batchId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        batchId2TextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId2}"), batchId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");
        batchId3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setName("vslIdLabel"); // NOI18N
        batchId3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        batchId3TextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId3}"), batchId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr4IdLabel.setText("Stk Attr4 Id:");
        stkattr4IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr4IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Attribute 4 follows the same pattern. Its label carries the component name
        // stkattr4IdLabel.
        stkattr4IdTextField.setEditable(false);
        stkattr4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr4IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4Id}"), stkattr4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr4TextField.setName("deptNameTextField"); // NOI18N
        stkattr4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4}"), stkattr4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        stkattr4LovButton.setSpecifiedLovId("STKATTRDTL4");
        stkattr4LovButton.setTextFieldForValueAtPosition1(stkattr4TextField);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, stkattr4IdTextField, ELProperty.create("${text}"), stkattr4LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");
        batchId4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setName("vslIdLabel"); // NOI18N
        batchId4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        batchId4TextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId4}"), batchId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkattr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr5IdLabel.setText("Stk Attr5 Id:");
        stkattr5IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        // The attribute 5 label reuses the component name stkattr4IdLabel.
        stkattr5IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr5IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Attribute 5 completes the set of five read-only id fields.
        stkattr5IdTextField.setEditable(false);
        stkattr5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr5IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5Id}"), stkattr5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkattr5TextField.setName("deptNameTextField"); // NOI18N
        stkattr5TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5}"), stkattr5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        stkattr5LovButton.setSpecifiedLovId("STKATTRDTL5");
        stkattr5LovButton.setTextFieldForValueAtPosition1(stkattr5TextField);

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, stkattr5IdTextField, ELProperty.create("${text}"), stkattr5LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        srnIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srnIdLabel.setText("SRN Id:");
        srnIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setName("vslIdLabel"); // NOI18N
        srnIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srnIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srnIdTextField.setName("deptIdTextField"); // NOI18N

        // Serial number id is bound like the batch ids, as plain editable text.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srnId}"), srnIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Horizontally, the attribute panel has five label-id-text-picker rows on the left and, 18
        // pixels to the right, the batch and serial number labels and fields.
        GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributePanelLayout.createSequentialGroup()
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr5TextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(1, 1, 1)
                        .addComponent(stkattr4TextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(1, 1, 1)
                        .addComponent(stkattr3TextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr2TextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr1TextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srnIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(batchId4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(batchId3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(batchId2TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(batchId1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Vertically, each of the five rows pairs one attribute with one batch field, and the last
        // row pairs attribute 5 with the serial number id.
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributePanelLayout.createSequentialGroup()
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The attribute panel follows the Attribute task pane in the container.
        taskPaneContainer.add(attributePanel);

        // Clearing the maximum size leaves the panel's maximum to its layout.
        analysisPanel.setMaximumSize(null);
        analysisPanel.setName("analysisPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        // The label texts are set exactly as written here for all ten analysis ids.
        anaId1Label.setText("Aanlysis Id1:");
        anaId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId1Label.setName("anaId1Label"); // NOI18N
        anaId1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Aanlysis Id6:");
        anaId6Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId6Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId6Label.setName("anaId6Label"); // NOI18N
        anaId6Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Aanlysis Id2:");
        anaId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId2Label.setName("anaId2Label"); // NOI18N
        anaId2Label.setPreferredSize(new java.awt.Dimension(120, 23));
        // Labels 2 to 5 also have requestFocusEnabled set to false, and the other analysis labels
        // keep the default.
        anaId2Label.setRequestFocusEnabled(false);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Aanlysis Id4:");
        anaId4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId4Label.setName("anaId4Label"); // NOI18N
        anaId4Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId4Label.setRequestFocusEnabled(false);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Aanlysis Id7:");
        anaId7Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId7Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId7Label.setName("anaId7Label"); // NOI18N
        anaId7Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Aanlysis Id3:");
        anaId3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId3Label.setName("anaId3Label"); // NOI18N
        anaId3Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId3Label.setRequestFocusEnabled(false);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Aanlysis Id8:");
        anaId8Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId8Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId8Label.setName("anaId8Label"); // NOI18N
        anaId8Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Aanlysis Id9:");
        anaId9Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId9Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId9Label.setName("anaId9Label"); // NOI18N
        anaId9Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Aanlysis Id5:");
        anaId5Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId5Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId5Label.setName("anaId5Label"); // NOI18N
        anaId5Label.setPreferredSize(new java.awt.Dimension(120, 23));
        anaId5Label.setRequestFocusEnabled(false);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Aanlysis Id10:");
        anaId10Label.setMaximumSize(new java.awt.Dimension(120, 23));
        anaId10Label.setMinimumSize(new java.awt.Dimension(120, 23));
        anaId10Label.setName("anaId10Label"); // NOI18N
        anaId10Label.setPreferredSize(new java.awt.Dimension(120, 23));

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Each analysis id is bound READ_WRITE to the entity's anaId property with the same
        // number, with no converter.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana1NameTextField.setEditable(false);
        ana1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana1NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        // READ-only binding: the name field is filled from the id text through a converter that
        // looks up the name with the matching analysis button, and nothing is written back.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), ana1NameTextField, BeanProperty.create("text"));
        // The anonymous converter returns anaId1LovButton, so the name lookup uses the same
        // GLANAID01 button that writes and verifies this id.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 2 repeats the pattern: the id bound to the entity and the name filled READ-only
        // from the id text.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana2NameTextField.setEditable(false);
        ana2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana2NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), ana2NameTextField, BeanProperty.create("text"));
        // Returns anaId2LovButton. Each later slot returns its own numbered button in the same
        // way.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 3 follows the same pattern as slots 1 and 2.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana3NameTextField.setEditable(false);
        ana3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana3NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), ana3NameTextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 4 follows the same pattern.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana4NameTextField.setEditable(false);
        ana4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana4NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), ana4NameTextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId5TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 5 follows the same pattern.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana5NameTextField.setEditable(false);
        ana5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana5NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), ana5NameTextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId6TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 6 follows the same pattern and is laid out in the right column.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana6NameTextField.setEditable(false);
        ana6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana6NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), ana6NameTextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId7TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 7 follows the same pattern.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana7NameTextField.setEditable(false);
        ana7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana7NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), ana7NameTextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId8TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 8 follows the same pattern.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana8NameTextField.setEditable(false);
        ana8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana8NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), ana8NameTextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId9TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 9 follows the same pattern.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana9NameTextField.setEditable(false);
        ana9NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana9NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), ana9NameTextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("stkattr1IdTextField"); // NOI18N
        anaId10TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Analysis 10 completes the ten bound analysis ids.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ana10NameTextField.setEditable(false);
        ana10NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ana10NameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), ana10NameTextField, BeanProperty.create("text"));
        // The last converter returns anaId10LovButton, tying slot 10's name lookup to GLANAID10.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Each analysis button is tied to its own GLANAID code, which matches the button that the
        // name converter for the same slot uses.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        // The button writes its pick into anaId1TextField, and through that field's binding into
        // the entity's anaId1.
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // GLANAID02 through GLANAID10 follow in order, one per button.
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("anaId1Label"); // NOI18N
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("stkattr1IdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Project id is bound to the entity's projId, and its text also drives the project name
        // converter below.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        // Project name is derived from the project id through the Projmas_Name post-query, so it
        // changes whenever the id text changes.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        // The converter comes from PostQueryFactory, not from an anonymous class like the
        // department converter, so it adds no home org condition.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("anaId6Label"); // NOI18N
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("stkattr1IdTextField"); // NOI18N
        deptIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Department id is bound to the entity's deptId, and its text drives the EpDept name
        // converter below.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("stkattr1IdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // Department names are looked up in EpDept by deptId; the extra orgId condition limits the
        // match to the home org.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("EpDept", "deptId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Column names and values must stay in the same order, since each name is paired
                // with the value at the same position.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                // The org value is read each time refreshAdditionalWhereClauseColumnPairs runs, so
                // the lookup uses the home org current at that moment.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Project picks use the PROJMAS LOV and write into projIdTextField.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        deptLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        // Department picks use the DEPT LOV and write into deptIdTextField.
        deptLovButton.setSpecifiedLovId("DEPT");
        deptLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        // Horizontally, the left column holds project and analysis 1 to 5, and the right column
        // holds department and analysis 6 to 10.
        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        analysisPanelLayout.setHorizontalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(ana3NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                            .addComponent(ana4NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                            .addComponent(ana2NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                            .addComponent(ana5NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                            .addComponent(ana1NameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(ana6NameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(ana10NameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addComponent(ana9NameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addComponent(ana8NameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisPanelLayout.createSequentialGroup()
                                .addComponent(ana7NameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
                .addGap(0, 0, 0))
        );
        // Vertically, each row pairs a left item with a right one: project with department, 1 with
        // 6, 2 with 7, 3 with 8, 4 with 9 and 5 with 10.
        analysisPanelLayout.setVerticalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana9NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana10NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ana5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The analysis panel follows the Analysis task pane in the container.
        taskPaneContainer.add(analysisPanel);

        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N

        // The four reference fields are plain READ_WRITE text bindings with no converter.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N

        // ref4TextField is also the background source for the remark area, through the binding
        // made with the remark field.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Reference 1 and 3 sit in the left column and 2 and 4 in the right, whose labels are 145
        // wide instead of 120.
        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(referencePanelLayout.createSequentialGroup()
                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .addGroup(referencePanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referencePanelLayout.setVerticalGroup(
            referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(referencePanelLayout.createSequentialGroup()
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The reference panel follows the Reference task pane in the container.
        taskPaneContainer.add(referencePanel);

        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        srcCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setName("srcCodeLabel"); // NOI18N
        srcCodeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Every system reference field is read-only, so these values come only from the entity.
        srcCodeTextField.setEditable(false);
        srcCodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcCodeTextField.setName("srcCodeTextField"); // NOI18N
        srcCodeTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The source code and the other system reference values are plain READ_WRITE bindings with
        // no converter.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCode}"), srcCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcRecKeyLabel.setName("srcRecKeyLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcRecKeyTextField.setName("srcRecKeyTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The source record key is bound as text with no converter.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setName("srcDocIdLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcDocIdTextField.setName("srcDocIdTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLineRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcLineRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLineRecKeyLabel.setText("Src Line Rec Key:");
        srcLineRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcLineRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcLineRecKeyLabel.setName("srcLineRecKeyLabel"); // NOI18N
        srcLineRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcLineRecKeyTextField.setEditable(false);
        srcLineRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcLineRecKeyTextField.setName("srcLineRecKeyTextField"); // NOI18N
        srcLineRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The source line record key is the last system reference binding.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLineRecKey}"), srcLineRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Source doc id, code and record key sit on the left, jLabel2 fills a 23-pixel gap, and
        // source location and line record key sit on the right.
        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcCodeTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(srcLineRecKeyTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Vertically, code is paired with location and record key with line record key, and source
        // doc id takes a row of its own below.
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcLineRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The system reference panel follows its task pane in the container.
        taskPaneContainer.add(systemReferencePanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        redKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // recKey is shown read-only. A new line shows the negative key set in
        // getFactualNewEntityInstance.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), redKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The time stamp is bound as plain text, read-only.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last Update User:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("redKeyLabe"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("redKeyTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The last update user id is shown read-only.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        oriRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        oriRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        oriRecKeyLabel.setText("Ori Rec Key:");
        oriRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        oriRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        oriRecKeyLabel.setName("timeStampLabel"); // NOI18N
        oriRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        oriRecKeyTextField.setEditable(false);
        oriRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        oriRecKeyTextField.setName("timeStampTextField"); // NOI18N
        oriRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The original record key is shown read-only.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${oriRecKey}"), oriRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("timeStampLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("timeStampTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The creator id is shown read-only.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), createUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("Create Date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("redKeyLabe"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        masRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N
        masRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        masRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // masRecKey shows the parent key copied into a new line by getFactualNewEntityInstance.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${masRecKey}"), masRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastUpdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastUpdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastUpdateLabel.setText("Last Update");
        lastUpdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastUpdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastUpdateLabel.setName("redKeyLabe"); // NOI18N
        lastUpdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // mainRecKey holds the same parent key as masRecKey for lines created in this dialog.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        createDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The create date picker cannot be edited, so the date changes only through the entity.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the picker's date property rather than text, so no string conversion is involved.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), createDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastUpdateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastUpdateDatePicker.setEditable(false);
        lastUpdateDatePicker.setName("creatDateDatePicker"); // NOI18N
        lastUpdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        // The last update date is bound to the entity's lastupdate property in the same way.
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastUpdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // The left column holds record key, original key, main key and the two dates. The right
        // column, 22 pixels further, holds time stamp, master key and the two user ids.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastUpdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(oriRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                    .addComponent(lastUpdateDatePicker, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                .addGap(22, 22, 22)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Vertically, the original key sits alone in the first row, and the record key with the
        // time stamp fills the last row.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(oriRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastUpdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastUpdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The log panel is the last component added, after the Log task pane.
        taskPaneContainer.add(logInformationPanel);

        // The whole task pane container scrolls as one view, so collapsing panes changes the
        // scrolled height.
        scrollPane.setViewportView(taskPaneContainer);

        // The toolbar and scroll pane share the content pane; the 27-pixel top gap keeps the
        // scroll pane below the toolbar.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Toolbar and scroll pane both stretch to a width of 800 by default.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // The scroll pane's preferred height is 623 below the 27-pixel gap, 650 in all. The
        // toolbar keeps its preferred height from the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        // pack sizes the window from the preferred sizes set above, so it must run after all
        // layouts are built.
        pack();
    }

    /**
     * Passing null lets doExit handle a window-close request the same way as any other exit.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // The window event is not used. doExit receives null and takes over closing, since the
        // default close operation does nothing.
        doExit(null);
    }

}
