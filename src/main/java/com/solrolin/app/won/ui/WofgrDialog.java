/*
 * Shows and edits one Wofgr line of a parent record in a Swing dialog built on
 * ItemLevelDetailDialogTemplate, which reads this class's parts through its getFactual methods.
 * The constructor runs preInit, initComponents and postInit in that order. initComponents creates
 * the fields and binds them to one shared Wofgr inside a single BindingGroup. postInit scopes the
 * list-of-values buttons, registers the components the template can switch on and off, and
 * attaches triggers to bindings it finds in that group. The triggers keep UOM Qty, UOM Ratio and
 * Stk Qty in step, and a valid stock id pulls stock master details into the form.
 */
package com.solrolin.app.won.ui;

import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Wofgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Each component is a public field, so code holding the dialog can reach any field directly. The
 * template sees only four things: the navigation toolbar, the availability controller, the binding
 * source and the binding group, each through its getter, plus the new-entity factory.
 */
public class WofgrDialog  extends ItemLevelDetailDialogTemplate {


    /**
     * Every public component below is created in initComponents. Each one is null from object
     * creation until initComponents runs, which includes the whole superclass constructor.
     */
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    public JLabel costDistLabel;
    public JTextField costDistTextField;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel fgrtypeIdLabel;
    public GeneralLovButton fgrtypeIdLovButton;
    public JTextField fgrtypeIdTextField;
    public JTextField fgrtypeNameTextField;
    public JLabel finishQtyLabel;
    public JTextField finishQtyTextField;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    /**
     * Despite its name, masRecKeyLabel1 shows the text "Src Rec Key:". The log layout puts it on
     * the same row as srcRecKeyTextField, which has no label field named after it.
     */
    public JLabel masRecKeyLabel1;
    public JTextField masRecKeyTextField;
    public JLabel matNoLabel;
    public JTextField matNoTextField;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel nameLabel;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel srcAppCodeLabel;
    public JTextField srcAppcodeTextField;
    public JLabel srcItemRecKeyLabel;
    public JTextField srcItemRecKeyTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    /**
     * srcRecKeyTextField is labelled by masRecKeyLabel1 and is bound read-only to the entity's
     * srcRecKey.
     */
    public JTextField srcRecKeyTextField;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JLabel stkQtyLabel;
    public JTextField stkQtyTextField;
    public JLabel stkattr1IdLabel;
    public JTextField stkattr1IdTextField;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public JLabel stkattr2IdLabel;
    public JTextField stkattr2IdTextField;
    public GeneralLovButton stkattr2LovButton;
    public JTextField stkattr2TextField;
    public JLabel stkattr3IdLabel;
    public JTextField stkattr3IdTextField;
    public GeneralLovButton stkattr3LovButton;
    public JTextField stkattr3TextField;
    public JLabel stkattr4IdLabel;
    public JTextField stkattr4IdTextField;
    public GeneralLovButton stkattr4LovButton;
    public JTextField stkattr4TextField;
    public JLabel stkattr5IdLabel;
    public JTextField stkattr5IdTextField;
    public GeneralLovButton stkattr5LovButton;
    public JTextField stkattr5TextField;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    /**
     * uomIdTextField shows the stock's base unit and is not editable. The UOM combo handler reads
     * it as the unit to convert from. It is filled by the stock list's third value, by
     * bringUpStockLevelInformation or by its binding.
     */
    public JTextField uomIdTextField;
    public JLabel uomQtyLabel;
    public JTextField uomQtyTextField;
    public JLabel uomRatioLabel;
    /**
     * The ratio field is one of three linked fields. Typing here rewrites Stk Qty, and typing in
     * Stk Qty rewrites this field.
     */
    public JTextField uomRatioTextField;
    /**
     * componentEditable collects the components whose availability the template controls as a
     * group. initComponents creates it empty, postInit registers the inputs, and
     * getFactualComponentAvailabilityController returns it.
     */
    private BooleanBean componentEditable;
    /**
     * componentBindingSource is the single Wofgr that every entity binding in initComponents reads
     * and writes. The template receives it through getFactualComponentBindingSource. The UOM combo
     * handler reads its stkId when looking up a ratio.
     */
    private Wofgr componentBindingSource;
    /**
     * The toolbar sits at the top of the content pane, above the scroll pane. The template
     * receives it through getFactualDetailRecordNavigationToolBar.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JPanel attributeInformationPanel;
    public JXTaskPane attributeInformationTaskPane;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane; 
    public JXTaskPaneContainer taskPaneContainer;
    public JScrollPane scrollPane;
    public JTextArea descriptionTextArea;
    /**
     * uomComboBox gets its organisation from a binding to the home variable. A new selection fires
     * the trigger that looks up a ratio and recalculates Stk Qty.
     */
    public UomComboBox uomComboBox;
    public JXDatePicker creatDateDatePicker;
    public JLabel createDateLabel;
    public JScrollPane descriptionScrollPane;
    /**
     * bindingGroup holds every binding made in initComponents. setupTriggers and
     * applyLazyBindingBehaviour look bindings up in this same group, and the template receives it
     * through getFactualBindingGroup.
     */
    private BindingGroup bindingGroup;
    
    @Override
    public String getFactualAppCode() {
        // The application code that this dialog reports to the template.
        return  "WON";
    }


    /**
     * Returns the toolbar created in initComponents. If the template called this from its own
     * constructor, it would get null, because the field is only assigned later.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * The controller only affects the components registered in postInit. Cost Dist, Finish Qty,
     * Bad Qty, the line number and the Log pane fields are not among them.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Returns the same Wofgr instance that the bindings use, so anything the template sets on it
     * reaches every bound field.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Handing out the group lets the template work on all bindings from initComponents at once.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }
    

    /**
     * Builds the Wofgr used for a new line, linked to the parent record and filled with defaults.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        // This instance goes back to the template. It is a separate object from
        // componentBindingSource, which initComponents creates for the bindings. Only the fields
        // set below differ from a bare Wofgr.
        Wofgr wofgr = new Wofgr();
        // The main and master record keys both come from the same parent record key, so a new line
        // always points at the parent in both fields. The parsed key text must be an integer,
        // because the BigInteger constructor rejects anything else.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // The parent key text is parsed a second time rather than reusing mainRecKey. The two
        // fields end up with separate BigInteger objects of equal value.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        wofgr.setMainRecKey(mainRecKey);
        wofgr.setMasRecKey(masRecKey);
        // The temporary record key is the negated current time in milliseconds, so a line that has
        // not been saved always has a negative key. For example, a clock reading of 1700000000000
        // gives -1700000000000. Two lines created within the same millisecond would get the same
        // key.
        wofgr.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));

        // The line number is taken from the current list of lines, so it depends on
        // entityInstanceList already holding the sibling lines when this runs.
        wofgr.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        // A new line starts at 1 UOM unit × ratio 1 = 1 stock unit, so the three quantity fields
        // agree with each other before the user edits anything.
        wofgr.setUomQty(new BigDecimal("1"));
        wofgr.setUomRatio(new BigDecimal("1"));
        wofgr.setStkQty(new BigDecimal("1"));
        // Cost distribution defaults to 100, so a new line carries the whole amount until it is
        // changed.
        wofgr.setCostDist(new BigDecimal("100"));
        // The default store follows the home location, so the value depends on
        // applicationHomeVariable, which preInit sets before this can be called.
        wofgr.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // No field of this class keeps the new Wofgr. Only the template holds it after this
        // returns.
        return wofgr;
    }
    
    /**
     * Sets up the list-of-values buttons, editable components, task panes, bindings and triggers
     * after the components have been created.
     */
    @Override
    public void postInit() {
        // All of postInit runs in one try block. The first failure skips every later step,
        // including super.postInit and the DISABLEUOMRATIO check. The error is then logged and
        // shown, so the constructor still completes.
        try {
            // Every list-of-values button is scoped to the home charset, location and
            // organisation, so lookups only return records visible from there.
            fgrtypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Charset, location and organisation are set one button at a time. Each of the eight
            // buttons below receives the same three values from applicationHomeVariable.
            fgrtypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            fgrtypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // The stock list gets the same scope. The stock trigger's validateFromResultList check
            // runs against this button's list, so the scope also decides which typed stock ids
            // count as valid.
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // All five attribute buttons get this scope. Each one also takes its list parameter
            // from the matching attribute id field, through a binding made in initComponents.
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
            
            // The store list is scoped like the others. Its first value fills storeIdTextField,
            // and the store name lookup on that field adds its own home organisation filter.
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            /*
             * put all components that can be disabled into here
             */
            componentEditable.addComponent(fgrtypeIdLovButton);
            // Registered components are the user inputs: list buttons and their text fields,
            // model, description, remark, the three quantity fields and the combo box.
            // Display-only fields are left out: line number, Cost Dist, Finish Qty, Bad Qty, base
            // unit, attribute ids and every Log pane field.
            componentEditable.addComponent(fgrtypeIdTextField);
            componentEditable.addComponent(matNoTextField);
            componentEditable.addComponent(modelTextField);
            componentEditable.addComponent(descriptionTextArea);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stkIdLovButton);
            componentEditable.addComponent(stkIdTextField);
            // Stk Qty is registered here. The DISABLEUOMRATIO check at the end of postInit can
            // still lock it separately through setEditable.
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
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);
            // The combo box shares the controller with the quantity and ratio fields that its
            // trigger rewrites.
            componentEditable.addComponent(uomComboBox);
            componentEditable.addComponent(uomQtyTextField);
            componentEditable.addComponent(uomRatioTextField);
          
            // initComponents adds each panel straight to taskPaneContainer. These three calls pair
            // the Basic, Attributes and Log panes with their panels, in the same order the panes
            // were added.
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeInformationTaskPane, attributeInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);

            // Lazy binding behaviour is applied before the triggers are added. The trigger setup
            // looks up bindings in this same group.
            EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
            // Triggers must be added before super.postInit, which presumably loads the first
            // record. The order here should be kept.
            setupTriggers();
            super.postInit();      
            // The verifiers use the list buttons configured at the top of this method. Every check
            // therefore runs against lists already scoped to the home charset, location and
            // organisation.
            setupInputVerifiers();
            // When the DISABLEUOMRATIO setting is "Y", both the ratio and the stock quantity are
            // locked. The stock quantity then follows only from the UOM quantity and the unit
            // chosen. This is done after super.postInit, so the template's own handling of
            // editable state runs before these two fields are locked.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Putting the literal first keeps the check from throwing if getSetting returns null.
            // Any value other than exactly "Y", including lower-case "y", leaves both fields
            // editable.
            if ("Y".equals(disableUomRatio)) {
                // With both fields locked, the user can still change UOM Qty and the unit. The
                // triggers for those two then write Stk Qty, and in the combo's case the ratio
                // too.
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);
            }

        } catch (Throwable throwable) {
            // The log level comes from EpbGlobalSetting rather than being fixed here. The
            // throwable itself is passed so that its stack trace is logged together with the
            // message.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // The same throwable is then shown to the user. Steps after the failure point in
            // postInit simply do not run.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Each free-text field that has a list-of-values button is checked against that list. The
     * attribute fields are checked against lists that depend on the attribute ids bound below.
     */
    private void setupInputVerifiers() {
        // Each call pairs a text field with the button whose list it is checked against. The pairs
        // match setTextFieldForValueAtPosition1 in initComponents, where each button writes its
        // first value into that same field.
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);
        // Only fields with a list button get a verifier. The read-only attribute id fields and the
        // converter-filled fgrtype and store name fields get none.
        EpbFunctionProvider.provideValidateFromListFunctionFor(fgrtypeIdTextField, fgrtypeIdLovButton);
        
        // Store and stock ids are checked against the STOREMASLOC and STKMAS lists. A stock id
        // that fails this check also fails the stock trigger's own list check, so it brings up no
        // stock details.
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
    }

    
    /**
     * Adds binding listeners that keep UOM Qty, UOM Ratio and Stk Qty consistent, and that fill in
     * stock details when the stock id changes.
     */
    private void setupTriggers(){
        // findBinding searches bindingGroup for a binding on uomComboBox. The listener runs when
        // that binding reports a change on the combo box side, such as a new selection.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers on the combo box are turned off while the ratio and stock quantity are
                // rewritten. Otherwise writing uomRatioTextField would fire its own trigger and
                // recompute the ratio a second time. The triggers are turned back on at the end of
                // the handler.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                // The stock id comes from the bound entity rather than from stkIdTextField. It is
                // therefore whatever the stkId binding last wrote into componentBindingSource.
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                // The from-unit is the base unit shown in uomIdTextField, not the entity's uom,
                // which already holds the new selection.
                String uomId = uomIdTextField.getText();
                // The selected item is cast to String, so the combo box must hold unit codes as
                // strings. The chosen code is the to-unit for the lookup.
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = null;
                // The ratio converts from the stock's base unit, as shown in uomIdTextField, to
                // the unit just chosen in the combo box, and it is looked up for this organisation
                // and stock item.
                uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // The ratio is written as plain BigDecimal text, without going through the UomRate
                // converter. It reaches the entity through the ratio binding on its way back from
                // the field.
                uomRatioTextField.setText(uomRatio.toString());
                // The stock quantity is recalculated from the new ratio, so picking a unit changes
                // Stk Qty without the user typing a number.
                calculateStkQty();
                // The mapping returned by turnOffUiTriggers is passed back in, so the listeners it
                // recorded are switched on again. A handler that forgot this step would leave the
                // combo triggers off for the rest of the session.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        
            
        });
        
        // If the UOM quantity changes, the stock quantity is recalculated. The ratio is kept as it
        // is.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
        
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The listeners tied to uomQtyTextField are paused while calculateStkQty writes
                // Stk Qty. They are then restored from the returned mapping, following the same
                // pattern as the combo handler.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);
                // Stk Qty is rebuilt from the UOM Qty just typed and the current ratio. With
                // new-line defaults, changing UOM Qty from 1 to 5 passes 5 and 1 to
                // Calculator.getStkQty.
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        
           
        });
        // If the ratio changes, the stock quantity is recalculated. The UOM quantity is kept as it
        // is.
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
        
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Listeners tied to uomRatioTextField are paused in the same way while Stk Qty is
                // rewritten.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);
                // For example, UOM Qty 3 with a ratio typed as 2 reaches Calculator.getStkQty as 3
                // and 2, together with the stock id text.
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        
            
        });
        // Editing the stock quantity works the other way round from the other quantity triggers.
        // The ratio is derived from the stock and UOM quantities, so the three fields stay
        // consistent whichever one the user edits last.
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
        
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Here the listeners tied to stkQtyTextField are paused, and the write goes to the
                // ratio field instead of to Stk Qty.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);
                // For example, Stk Qty 10 with UOM Qty 5 reaches Calculator.getUomRatio as 5 then
                // 10, UOM Qty first, with the stock id text.
                calculateUomRatio();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        
            
        });
        
        // Unlike the quantity handlers, this one does not pause triggers itself.
        // bringUpStockLevelInformation pauses the ones tied to stkIdTextField while it fills the
        // dependent fields.
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Stock master details are only pulled in when the typed stock id is found in the
                // stock list-of-values results. An unknown id leaves the model, name, UOM and
                // attribute fields unchanged.
                boolean valid = stkIdLovButton.getLov().validateFromResultList(stkIdTextField.getText());
                if (valid) {
                     bringUpStockLevelInformation();
                }
            }
        });


    }
    
    /**
     * Computes Stk Qty from UOM Qty and UOM Ratio through Calculator, which also receives the
     * stock id. The field is cleared first, so if either input cannot be parsed it stays empty
     * rather than showing a stale number.
     */
    private void calculateStkQty() {
         stkQtyTextField.setText(null);
         // Both inputs start as null. A failed parse returns before Calculator is reached, so
         // Calculator is never called with a null quantity or ratio.
         BigDecimal uomQty = null;
         BigDecimal uomRatio = null;
         // Here the stock id is read from the text field, whereas the combo handler reads it from
         // componentBindingSource.
         String stkId = stkIdTextField.getText();
         try {
             // Thousands separators are removed before parsing, because the quantity converter may
             // display values such as "1,200". In that case "1,200" is parsed as 1200.
             uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
             // The ratio text gets the same comma removal. A ratio field left blank by
             // calculateUomRatio fails this parse as well, so Stk Qty then stays blank too.
             uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
         } catch (Throwable throwable) {
             // A parse failure goes to standard output, not to the user. The early return leaves
             // Stk Qty blank, as cleared at the start of the method.
             System.out.println("calculateStkQty: " + throwable);
             return;
         }
         // Calculator receives UOM Qty, then the ratio, then the stock id. Its result replaces the
         // blank written at the start.
         BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
         // Writing the text fires the Stk Qty binding, which converts the text back into the
         // entity's stkQty.
         stkQtyTextField.setText(stkQty.toString());
     }
     
     /**
      * The reverse of calculateStkQty: it computes UOM Ratio from Stk Qty and UOM Qty. The ratio
      * field is cleared first, so it stays blank when either quantity cannot be parsed.
      */
     private void calculateUomRatio() {
         uomRatioTextField.setText(null);
         BigDecimal stkQty = null;
         BigDecimal uomQty = null;
         // As in calculateStkQty, the stock id is read from the text field and not from
         // componentBindingSource.
         String stkId = stkIdTextField.getText();
         try {
             // Commas are removed from both inputs for the same reason as in calculateStkQty.
             stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
             // UOM Qty is parsed second here. Either parse failing sends control to the catch
             // block, before the ratio is computed.
             uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
         } catch (Throwable throwable) {
             // After a failed parse the ratio stays blank. Because calculateStkQty also reads the
             // ratio, a later UOM Qty change then leaves Stk Qty blank as well, until a ratio is
             // entered.
             System.out.println("calculateUomRatio: " + throwable);
             return;
         }
         // UOM Qty is passed first and Stk Qty second, the reverse of the order they were parsed
         // in above.
         BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
         // The new ratio goes through the ratio binding into the entity's uomRatio.
         uomRatioTextField.setText(uomRatio.toString());
     }
     
     
     
     /**
      * Copies the model, name, base UOM and the five attribute ids from the stock master into the
      * form for the stock id just entered. It does nothing when the id is empty or matches no
      * stock record.
      */
     private void bringUpStockLevelInformation() {
         // Starting at null lets the finally block tell whether triggers were switched off. They
         // are only switched off after the empty-id check has passed.
         Map <Binding,List<UiTriggerBindingListener>> bindingToListenersMapping = null;
         try{
             // This return comes before the triggers are turned off, so the finally block finds a
             // null mapping and skips turning them back on.
             if (stkIdTextField.getText() == null || stkIdTextField.getText().equals("")) return;
             // Triggers tied to the stock id field are turned off while dependent fields are
             // filled in, so those writes do not cause further trigger handling. The finally block
             // always turns them back on, including after an exception.
             bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkIdTextField);
             // The stock id is passed as a query parameter list, not joined into the SQL text.
             // Stkmas.class names the bean type of the single row, which is why the result can be
             // cast.
             Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkIdTextField.getText()}));
             // When no stock matches, the method ends here. The finally block still runs, and
             // because the mapping is set by now, the triggers are switched back on.
             if (stkmas == null) return;
             // These writes go through the text fields, so the field bindings carry the model,
             // name and base unit into componentBindingSource.
             modelTextField.setText(stkmas.getModel());
             // The stock name goes into descriptionTextArea, which is bound to the entity's name
             // property.
             descriptionTextArea.setText(stkmas.getName());
             // The base unit lands in the read-only uomIdTextField, and through its binding in the
             // entity's uomId.
             uomIdTextField.setText(stkmas.getUomId());
         
             // The attribute pane is expanded so the attribute ids that are about to be filled in
             // can be seen.
             attributeInformationTaskPane.setCollapsed(false);
             // Writing the five ids also resets the parameter of each attribute list button,
             // through the bindings made in initComponents. This changes which values the
             // attribute verifiers accept.
             stkattr1IdTextField.setText(stkmas.getStkattr1Id());
             stkattr2IdTextField.setText(stkmas.getStkattr2Id());
             stkattr3IdTextField.setText(stkmas.getStkattr3Id());
             stkattr4IdTextField.setText(stkmas.getStkattr4Id());
             stkattr5IdTextField.setText(stkmas.getStkattr5Id());
             // The combo box is set to the stock's base unit last. This happens after
             // uomIdTextField has been filled, so if the combo trigger fires it sees matching from
             // and to units.
             uomComboBox.setSelectedItem(uomIdTextField.getText());
         } catch (Throwable throwable) {
             // Failures in the query or while filling fields are logged at the global level.
             // Fields written before the failure keep their new values.
             Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
             // The user sees the same throwable. The finally block below still restores any paused
             // triggers.
             EpbExceptionMessenger.showExceptionMessage(throwable);
         } finally {
             // A null mapping means the method returned before switching triggers off, so there is
             // nothing to restore.
             if (bindingToListenersMapping != null) {
                 EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
             }
         }
     }
     



    /**
     * The order is required: preInit must set applicationHomeVariable before initComponents,
     * because the store-name binding and the UOM combo binding read it. postInit needs the
     * components that initComponents creates.
     */
    public WofgrDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the sibling list, the parent record, the start position and the
        // editable and create-new flags. getFactualNewEntityInstance later reads the inherited
        // entityInstanceList and parentEntityInstance.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        // postInit calls super.postInit itself, so the template's own setup happens at the very
        // end of construction, once every component and binding exists.
        postInit();
    }


    /**
     * Creates every component and its binding. Each binding is added to bindingGroup, and the
     * triggers and lazy binding in postInit look bindings up there.
     */
    private void initComponents() {
        // The group is created before any component so that each binding below has a group to
        // join.
        bindingGroup = new BindingGroup();
        // componentEditable starts empty here and is filled by postInit.
        componentEditable = new BooleanBean();
        // This Wofgr is the source of every entity binding below and the object the template
        // receives through getFactualComponentBindingSource. It is not the entity built by
        // getFactualNewEntityInstance.
        componentBindingSource = new Wofgr();
        // The toolbar is created here and placed at the top of the content pane in the layout at
        // the end of this method.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        attributeInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        matNoLabel = new JLabel();
        costDistLabel = new JLabel();
        costDistTextField = new JTextField();
        remarkLabel = new JLabel();
        matNoTextField = new JTextField();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        finishQtyLabel = new JLabel();
        finishQtyTextField = new JTextField();
        badQtyLabel = new JLabel();
        badQtyTextField = new JTextField();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        nameLabel = new JLabel();
        modelLabel = new JLabel();
        modelTextField = new JTextField();
        fgrtypeIdLabel = new JLabel();
        fgrtypeIdTextField = new JTextField();
        fgrtypeNameTextField = new JTextField();
        fgrtypeIdLovButton = new GeneralLovButton();
        uomQtyLabel = new JLabel();
        uomQtyTextField = new JTextField();
        uomComboBox = new UomComboBox();
        uomRatioLabel = new JLabel();
        uomRatioTextField = new JTextField();
        stkQtyLabel = new JLabel();
        stkQtyTextField = new JTextField();
        uomIdTextField = new JTextField();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        attributeInformationPanel = new JPanel();
        stkattr5IdLabel = new JLabel();
        stkattr4IdLabel = new JLabel();
        stkattr3IdLabel = new JLabel();
        stkattr2IdLabel = new JLabel();
        stkattr1IdLabel = new JLabel();
        stkattr5IdTextField = new JTextField();
        stkattr4IdTextField = new JTextField();
        stkattr3IdTextField = new JTextField();
        stkattr2IdTextField = new JTextField();
        stkattr1IdTextField = new JTextField();
        stkattr5TextField = new JTextField();
        stkattr4TextField = new JTextField();
        stkattr3TextField = new JTextField();
        stkattr2TextField = new JTextField();
        stkattr1TextField = new JTextField();
        stkattr2LovButton = new GeneralLovButton();
        stkattr1LovButton = new GeneralLovButton();
        stkattr3LovButton = new GeneralLovButton();
        stkattr4LovButton = new GeneralLovButton();
        stkattr5LovButton = new GeneralLovButton();
        logInformationPanel = new JPanel();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        mainRecKeyLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        mainRecKeyTextField = new JTextField();
        masRecKeyLabel1 = new JLabel();
        srcAppCodeLabel = new JLabel();
        srcAppcodeTextField = new JTextField();
        srcRecKeyTextField = new JTextField();
        srcLocIdLabel = new JLabel();
        srcLocIdTextField = new JTextField();
        srcItemRecKeyLabel = new JLabel();
        srcItemRecKeyTextField = new JTextField();
        createDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();

        // Closing the window does nothing by default. The window listener sends closing to doExit
        // instead, so the template decides how the dialog is dismissed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The title is fixed text and does not change with the record shown.
        setTitle("Detail");
        // The window system chooses where the dialog first appears.
        setLocationByPlatform(true);
        // The anonymous adapter forwards only windowClosing. Other window events get the adapter's
        // empty defaults.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(final WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // An empty border of one pixel on each side replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane");

        taskPaneContainer.setName("taskPaneContainer");

        // Task panes are made non-focusable, so keyboard focus does not stop on the pane itself.
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane");
        // The three panes, Basic, Attributes and Log, are added to the container in the order they
        // appear on screen.
        basicInformationTaskPane.setTitle("Basic");
        taskPaneContainer.add(basicInformationTaskPane);

        // The attribute and log panes start collapsed. bringUpStockLevelInformation expands the
        // attribute pane when a stock is loaded.
        attributeInformationTaskPane.setCollapsed(true);
        attributeInformationTaskPane.setFocusable(false);
        attributeInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        attributeInformationTaskPane.setName("attributeInformationTaskPane");
        attributeInformationTaskPane.setTitle("Attributes");
        taskPaneContainer.add(attributeInformationTaskPane);

        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane");
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        // The Basic panel holds the line, stock, quantity, store, fgrtype, cost and remark fields.
        basicInformationPanel.setName("basicInformationPanel");

        matNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        matNoLabel.setHorizontalAlignment(11);
        // The label reads Line No even though the components are named matNo. The field beside it
        // is bound to lineNo.
        matNoLabel.setText("Line No:");
        // Minimum, preferred and maximum sizes are all 120 by 23, and the layout places labels at
        // preferred width 120, so every label keeps one width.
        matNoLabel.setMaximumSize(new Dimension(120, 23));
        matNoLabel.setMinimumSize(new Dimension(120, 23));
        matNoLabel.setName("matNoLabel");
        matNoLabel.setPreferredSize(new Dimension(120, 23));

        costDistLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        costDistLabel.setHorizontalAlignment(11);
        costDistLabel.setText("Cost Dist:");
        costDistLabel.setMaximumSize(new Dimension(120, 23));
        costDistLabel.setMinimumSize(new Dimension(120, 23));
        costDistLabel.setName("costDistLabel");
        costDistLabel.setPreferredSize(new Dimension(120, 23));

        // Cost Dist is read-only and is not registered with componentEditable. It shows the
        // default of 100 for new lines, or the loaded value.
        costDistTextField.setEditable(false);
        costDistTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        costDistTextField.setHorizontalAlignment(11);
        costDistTextField.setName("nameLangTextField");
        costDistTextField.setPreferredSize(new Dimension(150, 23));

        // Cost distribution is shown without a number converter, unlike the quantity fields.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${costDist}"), costDistTextField, BeanProperty.create("text"));
        // The binding is read-write, but the field is read-only, so in practice values only flow
        // from the entity into the field.
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(11);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        // The line number comes from getFactualNewEntityInstance or the loaded record. It is
        // read-only and stays outside componentEditable.
        matNoTextField.setEditable(false);
        matNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        matNoTextField.setHorizontalAlignment(11);
        matNoTextField.setName("matNoTextField");
        matNoTextField.setPreferredSize(new Dimension(120, 23));

        // lineNo is bound without a converter, unlike the quantity fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), matNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        // The remark area starts read-only, but postInit registers it with componentEditable, so
        // the template's setting decides whether it can be edited.
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");

        // Remarks bind straight to the entity's remark property.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The scroll pane lets remarks longer than three rows scroll.
        remarkScrollPane.setViewportView(remarkTextArea);

        finishQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        finishQtyLabel.setHorizontalAlignment(11);
        finishQtyLabel.setText("Finish Qty:");
        finishQtyLabel.setMaximumSize(new Dimension(120, 23));
        finishQtyLabel.setMinimumSize(new Dimension(120, 23));
        finishQtyLabel.setName("matQtyLabel");
        finishQtyLabel.setPreferredSize(new Dimension(120, 23));

        // Finish Qty is read-only and unregistered, so it only displays the entity's finishQty.
        finishQtyTextField.setEditable(false);
        finishQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        finishQtyTextField.setHorizontalAlignment(11);
        finishQtyTextField.setName("nameLangTextField");
        finishQtyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${finishQty}"), finishQtyTextField, BeanProperty.create("text"));
        // Finish Qty uses the Quantity format, as do Bad Qty, UOM Qty and Stk Qty.
        binding.setConverter(new NumberToStringConvertor(finishQtyTextField,NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        badQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        badQtyLabel.setHorizontalAlignment(11);
        badQtyLabel.setText("Bad Qty:");
        badQtyLabel.setMaximumSize(new Dimension(120, 23));
        badQtyLabel.setMinimumSize(new Dimension(120, 23));
        badQtyLabel.setName("matQtyLabel");
        badQtyLabel.setPreferredSize(new Dimension(120, 23));

        // Bad Qty is read-only and unregistered, like Finish Qty.
        badQtyTextField.setEditable(false);
        badQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        badQtyTextField.setHorizontalAlignment(11);
        badQtyTextField.setName("nameLangTextField");
        badQtyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${badQty}"), badQtyTextField, BeanProperty.create("text"));
        // Bad Qty gets the same Quantity converter as Finish Qty.
        binding.setConverter(new NumberToStringConvertor(badQtyTextField,NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(11);
        storeIdLabel.setText("Store Id:");

        // Store Id has no fixed preferred size. The layout gives it a width of 80, next to the
        // store name.
        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The store id is read-write, so a typed or picked value flows into the entity's storeId,
        // including the default set for new lines.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The store name is never typed. It comes only from the converter on the binding below.
        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The store name is derived from the store id text. The lookup is also restricted to the
        // home organisation, so a store id from another organisation shows no name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        // The converter looks up Storemas by storeId and returns its name.
        // refreshAdditionalWhereClauseColumnPairs reads applicationHomeVariable each time it runs,
        // so the orgId filter uses the current home variable rather than one captured here.
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name"){
                public void refreshAdditionalWhereClauseColumnPairs() {
                        getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                        getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
                }
        });
        bindingGroup.addBinding(binding);

        // Every list button uses this same icon, loaded as a classpath resource.
        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // STOREMASLOC is the list id for store lookups. postInit later narrows it to the home
        // charset, location and organisation.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        // The first value picked from the list goes into storeIdTextField. That field then updates
        // the entity's storeId and, through the converter above, the store name.
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(11);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setName("userIdLabel");

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setName("userIdTextField");

        // setupTriggers attaches the stock trigger to this stkId binding. A change on the field
        // side leads to bringUpStockLevelInformation when the id passes the list check.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // STKMAS is the stock list id. Its results are also what the stock trigger checks typed
        // ids against.
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);
        // Choosing a stock from the list also fills the model field (the second value) and
        // the base UOM field (the third value).
        stkIdLovButton.setTextFieldForValueAtPosition2(modelTextField);
        stkIdLovButton.setTextFieldForValueAtPosition3(uomIdTextField);

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(11);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new Dimension(120, 23));
        nameLabel.setMinimumSize(new Dimension(120, 23));
        nameLabel.setName("nameLabel");
        nameLabel.setPreferredSize(new Dimension(120, 23));

        modelLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        modelLabel.setHorizontalAlignment(11);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new Dimension(120, 23));
        modelLabel.setMinimumSize(new Dimension(120, 23));
        modelLabel.setName("modelLabel");
        modelLabel.setPreferredSize(new Dimension(120, 23));

        // Model is editable and registered with componentEditable. The stock list and
        // bringUpStockLevelInformation overwrite it whenever a stock is chosen.
        modelTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The model binding writes straight to the entity's model property.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${model}"), modelTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        fgrtypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        fgrtypeIdLabel.setHorizontalAlignment(11);
        fgrtypeIdLabel.setText("Fgrtype Id:");
        fgrtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        fgrtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        fgrtypeIdLabel.setName("vslIdLabel");
        fgrtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        fgrtypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        fgrtypeIdTextField.setName("deptIdTextField");

        // The fgrtype id binds to the entity's fgrtypeId. Its verifier checks it against the
        // FGRTYPE list.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${fgrtypeId}"), fgrtypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        fgrtypeNameTextField.setEditable(false);
        fgrtypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        fgrtypeNameTextField.setName("deptNameTextField");
        fgrtypeNameTextField.setPreferredSize(new Dimension(150, 23));

        // Like the store name, the fgrtype name follows the id text. Its converter comes from
        // PostQueryFactory, and this class adds no organisation filter to it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, fgrtypeIdTextField, ELProperty.create("${text}"), fgrtypeNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Fgrtype_Description));
        bindingGroup.addBinding(binding);

        fgrtypeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // FGRTYPE is the list id. Only the first value is mapped, into fgrtypeIdTextField.
        fgrtypeIdLovButton.setSpecifiedLovId("FGRTYPE");
        fgrtypeIdLovButton.setTextFieldForValueAtPosition1(fgrtypeIdTextField);

        uomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomQtyLabel.setHorizontalAlignment(11);
        uomQtyLabel.setText("UOM Qty:");

        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomQtyTextField.setHorizontalAlignment(11);

        // setupTriggers attaches the UOM Qty trigger to this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomQty}"), uomQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(uomQtyTextField,NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The combo box is bound to the uom property, and its organisation is bound to the home
        // organisation. The list of units is therefore scoped to that organisation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uom}"), uomComboBox, BeanProperty.create("selectedItem"));
        // The entity's uom value selects the combo item, and a user selection is written back to
        // uom.
        bindingGroup.addBinding(binding);

        // The source here is the dialog itself, so the path reads the applicationHomeVariable
        // field through this object.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        uomRatioLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomRatioLabel.setHorizontalAlignment(11);
        uomRatioLabel.setText("UOM Ratio:");

        uomRatioTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomRatioTextField.setHorizontalAlignment(11);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomRatio}"), uomRatioTextField, BeanProperty.create("text"));
        // The ratio uses the UomRate format rather than the Quantity format of the other three
        // numeric fields.
        binding.setConverter(new NumberToStringConvertor(uomRatioTextField,NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkQtyLabel.setHorizontalAlignment(11);
        stkQtyLabel.setText("Stk Qty:");

        stkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkQtyTextField.setHorizontalAlignment(11);

        // setupTriggers attaches the Stk Qty trigger to this binding. That trigger rewrites the
        // ratio, not the UOM Qty.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkQty}"), stkQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(stkQtyTextField,NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // The base unit field is read-only. It is filled by the stock list's third value, by
        // bringUpStockLevelInformation or by the loaded record.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The base unit binds to uomId, kept apart from uom, the combo box's selected unit.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomId}"), uomIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setName("remarkScrollPane");

        descriptionTextArea.setColumns(16);
        // The description shows the stock name and starts read-only. It is registered with
        // componentEditable, so the template's setting applies to it as well.
        descriptionTextArea.setEditable(false);
        descriptionTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        descriptionTextArea.setRows(3);
        descriptionTextArea.setName("remarkTextArea");

        // The description area is bound to the entity's name, which bringUpStockLevelInformation
        // fills from the stock master.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), descriptionTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The description area takes its background colour from the stock id field, so both fields
        // share the same look.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${background}"), descriptionTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The description sits in its own scroll pane, three rows high.
        descriptionScrollPane.setViewportView(descriptionTextArea);

        // Horizontally the Basic panel has two label and field columns. On the left: line no,
        // stock id, name, fgrtype, finish qty and cost dist. On the right: model, UOM qty with
        // unit, ratio, Stk Qty with base unit, store and bad qty. The remarks span beneath both
        // columns.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fgrtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(matNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(costDistLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(costDistTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap())
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(descriptionScrollPane, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                            .addComponent(matNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(fgrtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(fgrtypeNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                                            .addComponent(stkIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                        .addGap(2, 2, 2)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(fgrtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(uomRatioLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(stkQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(uomRatioTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addGap(7, 7, 7))
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                .addGap(3, 3, 3))
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                                                        .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                .addComponent(modelTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                    .addGap(2, 2, 2)
                                                                    .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)))
                                                            .addGap(2, 2, 2)
                                                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                        .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(2, 2, 2)
                                                        .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(0, 0, 0)))))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                                    .addGap(25, 25, 25)))))))
        );
        
        // Rows run top to bottom: line no; stock id with model; the description beside UOM Qty,
        // ratio and Stk Qty; fgrtype with store; finish with bad qty; cost dist; remarks. Each row
        // has a 2-pixel gap between them.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(matNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(uomRatioLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomRatioTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(stkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(fgrtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fgrtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fgrtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(fgrtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(finishQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(costDistLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDistTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
            )
        );
        
        // The panel is added to the container directly. postInit's assembleTaskPaneAndPanel calls
        // then pair it with the Basic pane.
        taskPaneContainer.add(basicInformationPanel);

        // The Attributes panel holds the five stock attribute rows.
        attributeInformationPanel.setName("attributeInformationPanel");

        // Attribute labels use the same fixed 120 by 23 size as the Basic labels.
        stkattr5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr5IdLabel.setHorizontalAlignment(11);
        stkattr5IdLabel.setText("Stk Attr5 Id:");
        stkattr5IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr5IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr5IdLabel.setName("stkattr4IdLabel");
        stkattr5IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr4IdLabel.setHorizontalAlignment(11);
        stkattr4IdLabel.setText("Stk Attr4 Id:");
        stkattr4IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr4IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr4IdLabel.setName("stkattr4IdLabel");
        stkattr4IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr3IdLabel.setHorizontalAlignment(11);
        stkattr3IdLabel.setText("Stk Attr3 Id:");
        stkattr3IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr3IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr3IdLabel.setName("vslIdLabel");
        stkattr3IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr2IdLabel.setHorizontalAlignment(11);
        stkattr2IdLabel.setText("Stk Attr2 Id:");
        stkattr2IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr2IdLabel.setName("vslIdLabel");
        stkattr2IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr1IdLabel.setHorizontalAlignment(11);
        stkattr1IdLabel.setText("Stk Attr1 Id:");
        stkattr1IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr1IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr1IdLabel.setName("vslIdLabel");
        stkattr1IdLabel.setPreferredSize(new Dimension(120, 23));

        // Attribute id fields are read-only. bringUpStockLevelInformation fills them from the
        // stock master, and each drives the parameter of its attribute list button.
        stkattr5IdTextField.setEditable(false);
        stkattr5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr5IdTextField.setName("deptIdTextField");

        // The id bindings write into stkattr1Id to stkattr5Id on the entity.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5Id}"), stkattr5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4IdTextField.setEditable(false);
        stkattr4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr4IdTextField.setName("deptIdTextField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4Id}"), stkattr4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3IdTextField.setEditable(false);
        stkattr3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr3IdTextField.setName("deptIdTextField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3Id}"), stkattr3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2IdTextField.setEditable(false);
        stkattr2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2IdTextField.setName("deptIdTextField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1IdTextField.setEditable(false);
        stkattr1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr1IdTextField.setName("deptIdTextField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1Id}"), stkattr1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Attribute value fields are editable, registered with componentEditable and checked by a
        // list verifier in setupInputVerifiers.
        stkattr5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr5TextField.setName("deptNameTextField");
        stkattr5TextField.setPreferredSize(new Dimension(150, 23));

        // Values chosen for the attributes bind to stkattr1 to stkattr5, separate from the id
        // properties.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5}"), stkattr5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr4TextField.setName("deptNameTextField");
        stkattr4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4}"), stkattr4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr3TextField.setName("deptNameTextField");
        stkattr3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3}"), stkattr3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2TextField.setName("deptNameTextField");
        stkattr2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2}"), stkattr2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr1TextField.setName("deptNameTextField");
        stkattr1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1}"), stkattr1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // STKATTRDTL2 is the list for the second attribute's values. The other four buttons use
        // the matching numbered ids.
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);

        // The attribute id text sets the list parameter for this lookup. As a result, the choices
        // offered for stkattr2 depend on the attribute id copied from the stock master. The same
        // applies to attributes 1, 3, 4 and 5.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr2IdTextField, ELProperty.create("${text}"), stkattr2LovButton, BeanProperty.create("specifiedParaId"));
        // The binding runs from the id field to the button, so the id text is copied into
        // specifiedParaId.
        bindingGroup.addBinding(binding);

        stkattr1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1");
        stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);

        // Attribute 1 follows the same id-to-parameter binding as attribute 2.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr1IdTextField, ELProperty.create("${text}"), stkattr1LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        stkattr3LovButton.setSpecifiedLovId("STKATTRDTL3");
        stkattr3LovButton.setTextFieldForValueAtPosition1(stkattr3TextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr3IdTextField, ELProperty.create("${text}"), stkattr3LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        stkattr4LovButton.setSpecifiedLovId("STKATTRDTL4");
        stkattr4LovButton.setTextFieldForValueAtPosition1(stkattr4TextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr4IdTextField, ELProperty.create("${text}"), stkattr4LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        stkattr5LovButton.setSpecifiedLovId("STKATTRDTL5");
        stkattr5LovButton.setTextFieldForValueAtPosition1(stkattr5TextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr5IdTextField, ELProperty.create("${text}"), stkattr5LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        // Attributes 1 to 3 form the left column and 4 and 5 the right. Each row has a label, a
        // read-only id 80 wide, a value field that stretches, and a list button 23 wide.
        GroupLayout attributeInformationPanelLayout = new GroupLayout(attributeInformationPanel);
        attributeInformationPanel.setLayout(attributeInformationPanelLayout);
        attributeInformationPanelLayout.setHorizontalGroup(
            attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr3TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(stkattr2TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(stkattr1TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr5TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(stkattr4TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        // Two sequences run in parallel vertically, rows 1 to 3 on the left and rows 4 and 5 on
        // the right. Both start at the top, so row 4 lines up with row 1.
        attributeInformationPanelLayout.setVerticalGroup(
            attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Added directly and paired with the Attributes pane in postInit, like the Basic panel.
        taskPaneContainer.add(attributeInformationPanel);

        // The Log panel shows record keys, source references and creation details, all read-only.
        logInformationPanel.setName("logInformationPanel");

        // Log labels use the same fixed size as the others.
        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(11);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe");
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        // The rec key is read-only. A line not yet saved shows the negative temporary key set by
        // getFactualNewEntityInstance.
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField");
        recKeyTextField.setPreferredSize(new Dimension(150, 23));

        // recKey binds without a converter, so the raw key text is shown.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mainRecKeyLabel.setHorizontalAlignment(11);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel");
        mainRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        masRecKeyLabel.setHorizontalAlignment(11);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel");
        masRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        // The master rec key is read-only and shows the parent key copied into new lines.
        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        masRecKeyTextField.setName("timeStampTextField");
        masRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        // Main and master rec keys are bound separately, although new lines get the same parent
        // value in both.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${masRecKey}"), masRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField");
        mainRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        // The main rec key is bound read-only, like every field in the Log pane.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        masRecKeyLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        masRecKeyLabel1.setHorizontalAlignment(11);
        // This label shows Src Rec Key and sits on the same layout row as srcRecKeyTextField.
        masRecKeyLabel1.setText("Src Rec Key:");
        masRecKeyLabel1.setMaximumSize(new Dimension(120, 23));
        masRecKeyLabel1.setMinimumSize(new Dimension(120, 23));
        masRecKeyLabel1.setName("timeStampLabel");
        masRecKeyLabel1.setPreferredSize(new Dimension(120, 23));

        srcAppCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcAppCodeLabel.setHorizontalAlignment(11);
        srcAppCodeLabel.setText("Src App Code::");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("timeStampLabel");
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        srcAppcodeTextField.setEditable(false);
        srcAppcodeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcAppcodeTextField.setName("timeStampTextField");
        srcAppcodeTextField.setPreferredSize(new Dimension(150, 23));

        // The source app code binds to srcAppCode, which nothing in this class sets.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcAppCode}"), srcAppcodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("timeStampTextField");
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        // srcRecKey is only displayed. This class never writes to it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(11);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcLocIdLabel.setName("redKeyLabe");
        srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("recKeyTextField");
        srcLocIdTextField.setPreferredSize(new Dimension(150, 23));

        // The source location id binds to srcLocId for display only.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcItemRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srcItemRecKeyLabel.setHorizontalAlignment(11);
        srcItemRecKeyLabel.setText("Src Item Rec Key:");
        srcItemRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcItemRecKeyLabel.setName("redKeyLabe");
        srcItemRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcItemRecKeyTextField.setEditable(false);
        srcItemRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srcItemRecKeyTextField.setName("recKeyTextField");
        srcItemRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        // The source item rec key binds to srcItemRecKey for display only.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcItemRecKey}"), srcItemRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(11);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // The date picker is not editable, so the create date can only be displayed.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        // The create date is bound to the date picker's date property. The picker is not editable,
        // so it only displays the value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        // The binding targets the picker's date property, so the value is a date, not text.
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        creatUserIdLabel.setHorizontalAlignment(11);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        // The creator field shows createUserId. Like every field in the Log pane, it is read-only.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The left column covers main, master and source rec keys, source app code and create
        // date. The right column covers rec key, source location, source item rec key and creator,
        // with labels 145 wide.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(srcAppcodeTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Main rec key has a row to itself. Each later row pairs one left field with one right
        // field, with 2-pixel gaps between rows.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppcodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masRecKeyLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcItemRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        

        // Added directly and paired with the Log pane in postInit.
        taskPaneContainer.add(logInformationPanel);

        // The task pane container sits inside scrollPane, so content taller than the window
        // scrolls.
        scrollPane.setViewportView(taskPaneContainer);

        // Horizontally the scroll pane and the toolbar both stretch across the full width, each
        // with a default width of 800.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // Vertically the toolbar sits at the top at its preferred height. The scroll pane starts
        // 27 pixels down and grows from a default height of 623.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)))
        );

        // The window size comes from the preferred sizes of the layouts above.
        pack();
    }

    /**
     * Every window close goes through doExit with a null argument, the same path as the template's
     * own exit.
     */
    private void formWindowClosing(final WindowEvent evt) {
        // Closing the window is handled in the same way as the template's exit with a null
        // argument.
        doExit(null);
    }
}
