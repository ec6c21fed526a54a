/*
 * Edits one Matiline line of a Matimas document in a Swing dialog by filling in the hooks of
 * ItemLevelDetailDialogTemplate. The constructor runs preInit, initComponents and postInit in that
 * order. initComponents builds a form of task panes and binds each entity field to one shared
 * Matiline bean. postInit then configures the lookup buttons, registers the editable components
 * and attaches listeners to the bindings. Those listeners chain lookups and arithmetic: a valid
 * PLU id loads its PLUMASALL row into the stock fields, choosing a UOM fetches a ratio, and
 * quantity edits recompute the stock quantity or the ratio, each burst of writes bracketed by
 * turnOffUiTriggers and turnOnUiTriggers.
 */
package com.solrolin.app.matin.ui;

import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.Matimas;
import com.bririren.pst.entity.Plumasall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * The fields declared at the end are the form's components. bindingGroup, componentBindingSource
 * and componentEditable are private, and the template reaches them only through the getFactual
 * overrides. parentEntityInstance, entityInstanceList, applicationHomeVariable and parameterMap
 * are used here but not declared, so they come from the template.
 */
public class MatilineDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Key that postInit stores in the inherited parameterMap with a null value; nothing in this
     * class writes another value under it.
     */
    public static final String PARAMETER_MATIMAS = "MATIMAS";

    /**
     * Application code that identifies this dialog to the template; it is a fixed constant, not
     * read from settings.
     */
    @Override
    public String getFactualAppCode() {
        return "MATIN";
    }

    /**
     * Returns the toolbar built in initComponents, so the template drives record navigation
     * through the same instance that the content layout places across the top of the dialog.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Hands the template the BooleanBean that postInit fills with components. Only the components
     * registered there are governed by it; the rest keep the editable flag set in initComponents.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * The single Matiline that each entity-field binding uses as its source. The template works
     * through this bean, and the UOM listener reads it directly for the stock id.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Exposes the group that holds every binding created in initComponents. findBinding and the
     * trigger helpers search this same group, so a binding left out of it could carry no listener.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds the line used for a new record. Both parent keys come from the parent's key through
     * parseRecKey, so they start equal. recKey is a negative timestamp, and the line type is 'S'.
     * Quantities and ratio start at 1 and cost at 0. The store comes from the home location and
     * the work-order key from the parent. The parent must be a Matimas, or the cast on the
     * woRecKey line throws ClassCastException.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Matiline item = new Matiline();
        // new BigInteger(String) throws NumberFormatException if parseRecKey yields text that is
        // not an integer, so the parent must already carry a numeric key.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        item.setMainRecKey(mainRecKey);
        item.setMasRecKey(masRecKey);
        // Negating the current time gives a provisional key below zero; for example 5000 ms
        // becomes -5000. It is shown read-only as recKey in the log pane.
        item.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        item.setLineType(Character.valueOf('S'));
        // The next line number comes from the helper, which is given the whole entityInstanceList,
        // so it depends on the lines already in that list.
        item.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        item.setUomQty(new BigDecimal("1")); //default value
        item.setUomRatio(new BigDecimal("1")); //default value
        item.setStkQty(new BigDecimal("1")); //default value
        item.setCostPrice(new BigDecimal("0")); //default value
        // The default store is looked up for the home location. If the user later changes
        // storeIdTextField, the store listener fetches the related line information again,
        // provided a PLU id is also present.
        item.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Copying the parent's work-order key also fills woRecKeyTextField. That field's text is
        // bound into optIdLovButton's specifiedParaId, so the operation lookup is parameterised by
        // this key.
        item.setWoRecKey(((Matimas) parentEntityInstance).getWoRecKey());
        return item;
    }

    /**
     * Runs after initComponents, so every component and binding already exists. The order matters:
     * the lookups are configured and components registered first, lazy binding applied, and
     * triggers attached to the existing bindings. Then the template's postInit runs, then the
     * input verifiers, and last the UOM-ratio setting may lock two fields.
     */
    @Override
    public void postInit() {
        // All steps share one try block. A failure at any step logs the error, shows a message and
        // skips every later step, which can leave the triggers or the input verifiers unattached.
        try {
            //setup charsets
            optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each lookup button gets the home charset, location and organisation. The same three
            // calls repeat for the operation, PLU and store buttons and the five stock-attribute
            // buttons.
            optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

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

            //setup component availability appearance
            componentEditable.addComponent(optIdLovButton);
            // These components are switched together through componentEditable. Fields left out,
            // such as costPriceTextField, uomIdTextField, the stkattr id fields and the name, key
            // and log fields, keep only the editability set in initComponents.
            componentEditable.addComponent(optIdTextField);

            componentEditable.addComponent(batchId1TextField);
            componentEditable.addComponent(batchId2TextField);
            componentEditable.addComponent(batchId3TextField);
            componentEditable.addComponent(batchId4TextField);
            componentEditable.addComponent(descriptionTextArea);
            componentEditable.addComponent(lineNoTextField);
            componentEditable.addComponent(lineRefTextField);
            componentEditable.addComponent(lineTypeComboBox);
            componentEditable.addComponent(modelTextField);
            componentEditable.addComponent(pluIdTextField);
            componentEditable.addComponent(pluIdLovButton);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(srnIdTextField);
            componentEditable.addComponent(stkIdTextField);
            componentEditable.addComponent(stkQtyTextField);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(storeIdTextField);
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

            // Pairs each of the five task panes with its panel through the helper. The panes were
            // added to taskPaneContainer in initComponents without contents of their own.
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeInformationTaskPane, attributeInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(systemReferenceTaskPane, systemReferencePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
            // initComponents creates this pane collapsed, and expanding it here shows the
            // work-order references when the dialog opens. The reference and log panes stay
            // collapsed. The attribute pane is expanded later by the line-type listener and by a
            // successful PLU lookup.
            systemReferenceTaskPane.setCollapsed(false);

            // Runs before super.postInit, so the MATIMAS key already exists in parameterMap when
            // the template's own setup runs.
            parameterMap.put(PARAMETER_MATIMAS, null);

            // Applied before setupTriggers and super.postInit, so lazy binding is already in place
            // when the listeners are attached and when the template continues its setup.
            EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);

            // Needs the bindings from initComponents, because each listener is attached to a
            // binding that findBinding locates in bindingGroup by its target component.
            setupTriggers();

            // The template's own initialisation runs only after the MATIMAS key, lazy binding and
            // triggers are in place. The input verifiers are attached after it.
            super.postInit();
            setupInputVerifiers();

            //Setting to disable user to input uom ratio
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // Only the exact value "Y" locks the fields; null or any other value leaves both
            // editable. When locked, the ratio is written only by the UOM listener and the stock
            // quantity only by calculateStkQty. The user then steers both through the UOM quantity
            // and the UOM choice.
            if ("Y".equals(disableUomRatio)) {
                uomRatioTextField.setEditable(false);
                stkQtyTextField.setEditable(false);
            }

        } catch (Throwable throwable) {
            // The Throwable is logged at the global logging level and shown to the user, not
            // rethrown. The constructor therefore completes and the dialog exists even if setup
            // stopped partway.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Pairs each of the eight lookup-backed text fields with its button, so a typed value is
     * checked against that button's list. Fields without a button, such as the batch ids, the SRN
     * id and the references, get no such check.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);
    }

    /**
     * Attaches seven listeners, each to the binding found for one component, and each reacts in
     * targetChanged when that component's value changes. Five of them wrap all their writes in
     * turnOffUiTriggers and turnOnUiTriggers. The PLU listener wraps only its line-type reset, and
     * the store listener wraps nothing.
     */
    private void setupTriggers() {
        // Choosing a line type discards the item picked so far. The PLU id, stock id, model,
        // description and UOM are blanked, and the three quantities return to 1, matching a new
        // line. All ten attribute id and value fields are cleared, with the attribute pane opened.
        EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // The mapping returned here records what was switched off, and it is handed back
                // at the end of the listener. The PLU listener selects "M" when the PLU id is
                // empty, so the clearing below runs only while triggers are off.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);

                pluIdTextField.setText(null);

                stkIdTextField.setText(null);
                modelTextField.setText(null);
                descriptionTextArea.setText(null);
                uomComboBox.setSelectedItem(null);
                uomIdTextField.setText(null);
                // "1" for UOM quantity, stock quantity and ratio matches the defaults set in
                // getFactualNewEntityInstance. These writes happen with triggers off, as do the
                // writes above.
                uomQtyTextField.setText("1");
                stkQtyTextField.setText("1");
                uomRatioTextField.setText("1");

                // The attribute pane is expanded before its fields are cleared, the same step
                // bringUpStockLevelInformation takes before filling them.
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

                // Hands back the mapping taken at the start of this listener, so the triggers
                // turned off there resume.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // When the UOM choice changes, it fetches the ratio from the item's base UOM to the
        // selected UOM for the home organisation and writes it to the ratio field. The base UOM is
        // the one in uomIdTextField, filled from the PLU row. The stock quantity is then
        // recomputed from that ratio.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                String orgId = applicationHomeVariable.getHomeOrgId();
                // The stock id is read from the bound Matiline, not from stkIdTextField, so it is
                // the value last written back into the bean.
                String stkId = componentBindingSource.getStkId();
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();

                // getUomRatio takes organisation, stock id, from-UOM and to-UOM in that order. The
                // result is written as BigDecimal text; for example, a ratio of 12 becomes "12",
                // which calculateStkQty then parses back from the field.
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                uomRatioTextField.setText(uomRatio.toString());

                // Runs after the ratio is written, because calculateStkQty reads the ratio from
                // uomRatioTextField, not from the local variable.
                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // A change to the UOM quantity recomputes the stock quantity from it and the current
        // ratio. The ratio itself is left as it is.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomQtyTextField);

                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // A ratio edit also recomputes the stock quantity. This listener and the stock-quantity
        // one below each write the other's field, and both do so between turnOffUiTriggers and
        // turnOnUiTriggers.
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomRatioTextField);

                calculateStkQty();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // Works in the other direction: when the stock quantity is edited, the UOM quantity is
        // kept and the ratio is derived from the two quantities.
        EpbApplicationUtility.findBinding(stkQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkQtyTextField);

                calculateUomRatio();

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // Not bracketed as a whole. bringUpStockLevelInformation turns triggers off and on itself,
        // and bringUpRelatedInformationForDocumentLine runs after they are back on. The stock data
        // is loaded before the related-information call.
        EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // Data loads only when validateFromResultList accepts the id against the PLU
                // button's lookup list. An unknown id leaves the other fields untouched.
                if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                    bringUpStockLevelInformation();
                    bringUpRelatedInformationForDocumentLine();
                }

                // An empty or null id selects line type "M", and the selection is made with the
                // line-type triggers turned off. The line-type listener's clearing is therefore
                // kept out of this path.
                if (pluIdTextField.getText() == null || pluIdTextField.getText().length() == 0) {
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);
                    lineTypeComboBox.setSelectedItem("M"); //reset line type when the plu id is empty
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            }
        });

        // A valid store id refreshes the related information. This happens only when a PLU id is
        // also present, because bringUpRelatedInformationForDocumentLine returns early otherwise.
        EpbApplicationUtility.findBinding(storeIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                if (storeIdLovButton.getLov().validateFromResultList(storeIdTextField.getText())) {
                    bringUpRelatedInformationForDocumentLine();
                }
            }
        });
    }

    /**
     * Derives the stock quantity from the UOM quantity and ratio through Calculator.getStkQty,
     * passing the stock id along. The field is blanked first, so any parse failure leaves it empty
     * rather than showing a value from older inputs.
     */
    private void calculateStkQty() {

        stkQtyTextField.setText(null);

        //get uom qty and uom ratio
        BigDecimal uomQty = null;
        BigDecimal uomRatio = null;
        String stkId = stkIdTextField.getText();
        try {
            // Thousands separators are stripped before parsing, so "1,250.5" becomes 1250.5. Empty
            // or non-numeric text makes the BigDecimal constructor throw.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            // Any failure, including a null from getText, is printed to standard output and ends
            // the method with the stock quantity left blank. No message is shown to the user.
            System.out.println("calculateStkQty: " + t);
            return;
        }

        // The result goes back through the text field, so the stkQty binding and its Quantity
        // converter carry it into the bound Matiline.
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        stkQtyTextField.setText(stkQty.toString());
    }

    /**
     * Mirror of calculateStkQty. It clears the ratio, parses the stock and UOM quantities with
     * commas stripped, and on any parse failure prints the error and leaves the ratio blank.
     */
    private void calculateUomRatio() {

        uomRatioTextField.setText(null);

        //get stk qty  and uom qty
        BigDecimal stkQty = null;
        BigDecimal uomQty = null;
        String stkId = stkIdTextField.getText();
        try {
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            System.out.println("calculateUomRatio: " + t);
            return;
        }

        // The UOM quantity is passed first and the stock quantity second, the reverse of the
        // reading order above. The stock id is passed along as in calculateStkQty.
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        uomRatioTextField.setText(uomRatio.toString());
    }

    /**
     * Guard for the shared lookup: the PLU id and the store id must both be non-null and
     * non-empty. The PLU and store listeners both call this method, and only a call made once both
     * fields are filled reaches the helper.
     */
    private void bringUpRelatedInformationForDocumentLine() {
        // get related information for document line
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return;
        }
        if (storeIdTextField.getText() == null || storeIdTextField.getText().equals("")) {
            return;
        }
        // Passes the home variables, the parent Matimas, the bound Matiline and this dialog to the
        // helper, which receives the whole context rather than the two ids alone.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, parentEntityInstance, componentBindingSource, this);
    }


    /**
     * This method is to bring up the stock level information of a stock item.
     */
    private void bringUpStockLevelInformation() {
        // Starts null so the finally block can tell whether triggers were turned off; the empty-id
        // return below happens before that point.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }

            // Triggers are turned off only after the empty check. From here on, the finally block
            // restores them on every exit, including the not-found return and exceptions.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);

            // Selects the PLUMASALL row whose PLU_ID equals the typed id and whose ORG_ID is null,
            // empty, the home organisation, or a MAS_ORG_ID that EP_ORG lists for the home
            // organisation. The home org id is supplied twice, once for each placeholder that
            // needs it.
            Plumasall plumasall = (Plumasall) EpbApplicationUtility.getSingleEntityBeanResult(Plumasall.class,
                    "SELECT * FROM PLUMASALL WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID='' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                    Arrays.asList(new Object[]{pluIdTextField.getText(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            // With no matching row, the fields stay as they are; the finally block still restores
            // the triggers.
            if (plumasall == null) {
                return;
            }

            // The line type is set from the row while triggers are off. The line-type listener
            // would otherwise blank the stock, UOM and attribute fields that this method fills
            // next.
            lineTypeComboBox.setSelectedItem(plumasall.getLineType());
            modelTextField.setText(plumasall.getModel());
            stkIdTextField.setText(plumasall.getStkId());
            descriptionTextArea.setText(plumasall.getName());
            // The base UOM goes into uomIdTextField before the combo is set to the same text. The
            // UOM listener later uses this field as the from-UOM for ratio lookups.
            uomIdTextField.setText(plumasall.getUomId());
            attributeInformationTaskPane.setCollapsed(false);
            stkattr1TextField.setText(plumasall.getStkattr1());
            stkattr1IdTextField.setText(plumasall.getStkattr1Id());

            stkattr2TextField.setText(plumasall.getStkattr2());
            stkattr2IdTextField.setText(plumasall.getStkattr2Id());

            stkattr3TextField.setText(plumasall.getStkattr3());
            stkattr3IdTextField.setText(plumasall.getStkattr3Id());

            stkattr4TextField.setText(plumasall.getStkattr4());
            stkattr4IdTextField.setText(plumasall.getStkattr4Id());

            stkattr5TextField.setText(plumasall.getStkattr5());
            stkattr5IdTextField.setText(plumasall.getStkattr5Id());

            // Selecting the base UOM happens with triggers off, so no ratio lookup runs here. The
            // ratio and quantities keep their current values until the user changes a UOM or a
            // quantity.
            uomComboBox.setSelectedItem(uomIdTextField.getText());

        } catch (Throwable t) {
            // Errors from the query or the setters are logged and shown to the user. The finally
            // block still turns triggers back on.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The mapping is null only when the method returned at the empty-id check, before
            // anything was turned off.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /** Creates new form MatilineDialog */
    public MatilineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the entity list, the parent, the start position and the edit and
        // create flags. applicationHomeVariable is handed to preInit separately.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // preInit receives applicationHomeVariable before initComponents runs. initComponents
        // already reads it in stkqtyButton.setSpecifiedHomeVariable, in the PostQueryConverter
        // where clauses and in the UOM combo's organisation binding.
        preInit(applicationHomeVariable);
        initComponents();
        // postInit needs the components and bindings from initComponents, so it comes last.
        postInit();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The binding group is created first. Each binding below is added to it, and findBinding
        // later looks bindings up in it by target component.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new BooleanBean();
        // componentBindingSource is a new Matiline here. Each entity-field binding below uses it
        // as its source, and stkqtyButton is handed this same instance.
        componentBindingSource = new com.bririren.pst.entity.Matiline();
        detailRecordNavigationToolBar = new com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar();
        scrollPane = new javax.swing.JScrollPane();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        attributeInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        referenceInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        systemReferenceTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        basicInformationPanel = new javax.swing.JPanel();
        lineNoLabel = new javax.swing.JLabel();
        lineNoTextField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        lineRefLabel = new javax.swing.JLabel();
        modelLabel = new javax.swing.JLabel();
        optIdLabel = new javax.swing.JLabel();
        optIdTextField = new javax.swing.JTextField();
        optNameTextField = new javax.swing.JTextField();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        uomQtyLabel = new javax.swing.JLabel();
        uomQtyTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        optIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        lineTypeLabel = new javax.swing.JLabel();
        lineTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        lineRefTextField = new javax.swing.JTextField();
        pluIdLabel = new javax.swing.JLabel();
        pluIdTextField = new javax.swing.JTextField();
        pluIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        uomRatioLabel = new javax.swing.JLabel();
        uomRatioTextField = new javax.swing.JTextField();
        stkQtyLabel = new javax.swing.JLabel();
        stkQtyTextField = new javax.swing.JTextField();
        costPriceLabel = new javax.swing.JLabel();
        costPriceTextField = new javax.swing.JTextField();
        descriptionScrollPane = new javax.swing.JScrollPane();
        descriptionTextArea = new javax.swing.JTextArea();
        modelTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        uomComboBox = new com.solrolin.epbrui.UomComboBox();
        uomIdTextField = new javax.swing.JTextField();
        stkqtyButton = new com.solrolin.epbrui.StkqtyButton();
        attributeInformationPanel = new javax.swing.JPanel();
        batchId1TextField = new javax.swing.JTextField();
        batchId1Label = new javax.swing.JLabel();
        batchId2Label = new javax.swing.JLabel();
        batchId2TextField = new javax.swing.JTextField();
        batchId3Label = new javax.swing.JLabel();
        batchId3TextField = new javax.swing.JTextField();
        batchId4Label = new javax.swing.JLabel();
        batchId4TextField = new javax.swing.JTextField();
        srnIdLabel = new javax.swing.JLabel();
        srnIdTextField = new javax.swing.JTextField();
        stkattr5IdLabel = new javax.swing.JLabel();
        stkattr4IdLabel = new javax.swing.JLabel();
        stkattr3IdLabel = new javax.swing.JLabel();
        stkattr2IdLabel = new javax.swing.JLabel();
        stkattr1IdLabel = new javax.swing.JLabel();
        stkattr5IdTextField = new javax.swing.JTextField();
        stkattr4IdTextField = new javax.swing.JTextField();
        stkattr3IdTextField = new javax.swing.JTextField();
        stkattr2IdTextField = new javax.swing.JTextField();
        stkattr1IdTextField = new javax.swing.JTextField();
        stkattr5TextField = new javax.swing.JTextField();
        stkattr4TextField = new javax.swing.JTextField();
        stkattr3TextField = new javax.swing.JTextField();
        stkattr2TextField = new javax.swing.JTextField();
        stkattr1TextField = new javax.swing.JTextField();
        stkattr2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr1LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr3LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr4LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkattr5LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        systemReferencePanel = new javax.swing.JPanel();
        woDocIdLabel = new javax.swing.JLabel();
        woDocIdTextField = new javax.swing.JTextField();
        womatRecKeyLabel = new javax.swing.JLabel();
        womatRecKeyTextField = new javax.swing.JTextField();
        woRecKeyLabel = new javax.swing.JLabel();
        woRecKeyTextField = new javax.swing.JTextField();
        womatMatNoLabel = new javax.swing.JLabel();
        womatMatNoTextField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        logInformationPanel = new javax.swing.JPanel();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        mainRecKeyLabel = new javax.swing.JLabel();
        masRecKeyLabel = new javax.swing.JLabel();
        masRecKeyTextField = new javax.swing.JTextField();
        mainRecKeyTextField = new javax.swing.JTextField();

        // A close request does nothing by itself. The window listener routes it to
        // formWindowClosing, which calls doExit(null), so closing goes through the template's exit
        // path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The scroll pane gets a 1-pixel empty border and later wraps taskPaneContainer as its
        // viewport.
        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Five task panes are added to the container in this order: Basic, Attributes, Reference,
        // System Reference, Log. Style 1 in these fonts is java.awt.Font.BOLD, at 12 points.
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic");
        taskPaneContainer.add(basicInformationTaskPane);

        // Every pane but Basic starts collapsed. postInit expands System Reference, and the
        // line-type listener and the PLU lookup expand Attributes.
        attributeInformationTaskPane.setCollapsed(true);
        attributeInformationTaskPane.setFocusable(false);
        attributeInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        attributeInformationTaskPane.setName("attributeInformationTaskPane"); // NOI18N
        attributeInformationTaskPane.setTitle("Attributes");
        taskPaneContainer.add(attributeInformationTaskPane);

        referenceInformationTaskPane.setCollapsed(true);
        referenceInformationTaskPane.setFocusable(false);
        referenceInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        referenceInformationTaskPane.setName("referenceInformationTaskPane"); // NOI18N
        referenceInformationTaskPane.setTitle("Reference");
        taskPaneContainer.add(referenceInformationTaskPane);

        systemReferenceTaskPane.setCollapsed(true);
        systemReferenceTaskPane.setFocusable(false);
        systemReferenceTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        systemReferenceTaskPane.setName("systemReferenceTaskPane"); // NOI18N
        systemReferenceTaskPane.setTitle("System Reference");
        taskPaneContainer.add(systemReferenceTaskPane);

        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Labels in this form follow one pattern: bold 12-point, right-aligned text with a fixed
        // 120 x 23 size. The layouts below use that size for their 120-wide label columns and
        // 23-high rows.
        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Input fields use style 0, java.awt.Font.PLAIN, at 12 points.
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lineNoTextField.setName("lineNoTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Binds lineNo both ways. The LineNumber converter turns the number into display text and
        // turns edited text back into a number for the bean.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineNo}"), lineNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        nameLabel.setText("Description:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lineRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineRefLabel.setText("Line Reference:");
        lineRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setName("lineRefLabel"); // NOI18N
        lineRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        modelLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        modelLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        modelLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        modelLabel.setName("modelLabel"); // NOI18N
        modelLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        optIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        optIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        optIdLabel.setText("Opt Id:");

        optIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The operation id is bound both ways without a converter, so its text reaches the bean as
        // typed.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${optId}"), optIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        optNameTextField.setEditable(false);
        optNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Read-only binding from the operation id text to its name. The PostQueryConverter is
        // given Optmas, optId and description, so optNameTextField follows each change of
        // optIdTextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, optIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), optNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Optmas", "optId", "description") {
            // Each refresh narrows the post-query to the home organisation, reading the id from
            // applicationHomeVariable at that moment.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The store id is bound both ways, and the store listener in setupTriggers hangs on this
        // binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${storeId}"), storeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // Same post-query pattern as the operation name, taking name from Storemas by storeId
        // within the home organisation.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        uomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomQtyLabel.setText("UOM Qty:");

        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The UOM quantity uses the Quantity converter. calculateStkQty and calculateUomRatio
        // parse this field's text after stripping commas, so displayed text with thousands
        // separators still parses.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomQty}"), uomQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.uomQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // Each lookup button gets the same zoom icon from the module's resources, a LOV id, and
        // the text field it fills at position 1.
        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        optIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        optIdLovButton.setSpecifiedLovId("WOOPT2");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);

        // Ties the work-order key to the operation lookup: the text of woRecKeyTextField becomes
        // optIdLovButton's specifiedParaId, so the operation list depends on the line's work
        // order.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, woRecKeyTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), optIdLovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        lineTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineTypeLabel.setText("LineType:");

        lineTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo is told its column LINE_TYPE and table MATILINE, which define the system
        // constants it offers.
        lineTypeComboBox.setSpecifiedColName("LINE_TYPE");
        lineTypeComboBox.setSpecifiedTableName("MATILINE");

        // The line type is bound through selectedItem, and the line-type listener in setupTriggers
        // hangs on this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineType}"), lineTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        lineRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineRef}"), lineRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pluIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        pluIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pluIdLabel.setText("Plu Id:");
        pluIdLabel.setName("userIdLabel"); // NOI18N

        pluIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        pluIdTextField.setName("userIdTextField"); // NOI18N

        // The PLU id is bound both ways. This binding carries the PLU listener, and the field's
        // background is also bound to the description area further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${pluId}"), pluIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        pluIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        // Uses the PLUMASALL list, the same table bringUpStockLevelInformation queries once
        // validateFromResultList accepts an id.
        pluIdLovButton.setSpecifiedLovId("PLUMASALL");
        pluIdLovButton.setTextFieldForValueAtPosition1(pluIdTextField);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setName("userIdLabel"); // NOI18N

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setName("userIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        uomRatioLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomRatioLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomRatioLabel.setText("UOM Ratio:");

        uomRatioTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomRatioTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The ratio uses the UomRate format, distinct from the Quantity format of the two quantity
        // fields.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomRatio}"), uomRatioTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.uomRatioTextField, NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkQtyLabel.setText("Stk Qty:");

        stkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The stock quantity, like the UOM quantity, uses the Quantity converter, and this binding
        // carries the listener that recomputes the ratio.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkQty}"), stkQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.stkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        costPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        costPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        costPriceLabel.setText("Cost Price:");

        // Cost price is read-only and is not registered with componentEditable, so nothing in this
        // class lets the user type it. New lines start at 0, and any other value reaches the field
        // through the bound Matiline.
        costPriceTextField.setEditable(false);
        costPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        costPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${costPrice}"), costPriceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.costPriceTextField, NumberToStringConvertor.SupportedFormat.UnitCost));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        descriptionTextArea.setColumns(16);
        descriptionTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        descriptionTextArea.setRows(6);
        descriptionTextArea.setName("remarkTextArea"); // NOI18N

        // The entity's name property is what the description area shows and edits.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The description area takes its background from pluIdTextField. The binding is
        // READ_WRITE, so the two backgrounds are linked in both directions.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, pluIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        modelTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${model}"), modelTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // In the same way, the remark area takes its background from ref4TextField.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The combo's selectedItem is bound to the entity's uom, which is separate from uomId, the
        // base UOM taken from the PLU row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uom}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The combo's organisation follows applicationHomeVariable.homeOrgId, read through this
        // dialog, so applicationHomeVariable must be set before the group binds.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // uomId is read-only for the user. bringUpStockLevelInformation writes it, and the
        // line-type listener clears it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomId}"), uomIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkqtyButton.setMaximumSize(new java.awt.Dimension(23, 23));
        stkqtyButton.setMinimumSize(new java.awt.Dimension(23, 23));
        stkqtyButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The stock-quantity button is handed the Matiline this form is bound to and the home
        // variables.
        stkqtyButton.setSpecifiedEntityInstance(componentBindingSource);
        stkqtyButton.setSpecifiedHomeVariable(applicationHomeVariable);

        // Basic panel layout: a 120-wide label column, then a left block for line number, type,
        // PLU and description, then a right block with its own labels for stock, store, operation,
        // quantities and cost. The remark area spans both blocks beneath.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Widths are chosen to line up; for example, stock quantity 80 plus a 2-pixel gap plus
        // uomId 68 gives 150, the width of uomRatioTextField above them.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(lineTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 75, Short.MAX_VALUE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(pluIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                    .addComponent(descriptionScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                                .addGap(2, 2, 2)))
                        .addGap(0, 0, 0)
                        .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(modelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(modelTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                .addGap(25, 25, 25))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lineRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomRatioLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(optIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(costPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(costPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(stkIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                                .addComponent(lineRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                                .addComponent(uomRatioTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                    .addGap(2, 2, 2)
                                                    .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                    .addGap(2, 2, 2)
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(storeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE))))
                                            .addGap(2, 2, 2)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(stkqtyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(optIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(optNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)
                                            .addGap(2, 2, 2)
                                            .addComponent(optIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(0, 0, 0)))))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Rows are 23 high with 2-pixel gaps. The description area is 148 high because six
        // right-hand rows stack beside it: 6 x 23 + 5 x 2 = 148. The remark area below is 69,
        // three rows of 23.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkqtyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 148, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(optIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(optNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(optIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(uomRatioLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomRatioTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(costPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(costPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The panel goes straight into the container; assembleTaskPaneAndPanel in postInit pairs
        // it with basicInformationTaskPane.
        taskPaneContainer.add(basicInformationPanel);

        attributeInformationPanel.setName("attributeInformationPanel"); // NOI18N

        batchId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId1TextField.setName("deptIdTextField"); // NOI18N

        // The batch ids and the SRN id are plain two-way text bindings with no converter and no
        // lookup.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId1}"), batchId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");
        batchId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setName("vslIdLabel"); // NOI18N
        batchId1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");
        batchId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setName("vslIdLabel"); // NOI18N
        batchId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId2TextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId2}"), batchId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");
        batchId3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId3Label.setName("vslIdLabel"); // NOI18N
        batchId3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId3TextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId3}"), batchId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");
        batchId4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId4Label.setName("vslIdLabel"); // NOI18N
        batchId4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId4TextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId4}"), batchId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srnIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srnIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srnIdLabel.setText("SRN Id:");
        srnIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srnIdLabel.setName("vslIdLabel"); // NOI18N
        srnIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srnIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srnIdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srnId}"), srnIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The five stock-attribute id labels follow the common 120 x 23 pattern. Each attribute
        // row pairs an id, a value field and a lookup button.
        stkattr5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr5IdLabel.setText("Stk Attr5 Id:");
        stkattr5IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr5IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr5IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr4IdLabel.setText("Stk Attr4 Id:");
        stkattr4IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr4IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr4IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr3IdLabel.setText("Stk Attr3 Id:");
        stkattr3IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr3IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr3IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr2IdLabel.setText("Stk Attr2 Id:");
        stkattr2IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr2IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr2IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkattr1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkattr1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkattr1IdLabel.setText("Stk Attr1 Id:");
        stkattr1IdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkattr1IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr1IdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Attribute id fields are read-only and not registered with componentEditable.
        // bringUpStockLevelInformation sets them from the PLU row, and the line-type listener
        // clears them.
        stkattr5IdTextField.setEditable(false);
        stkattr5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr5IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr5Id}"), stkattr5IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4IdTextField.setEditable(false);
        stkattr4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr4IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr4Id}"), stkattr4IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3IdTextField.setEditable(false);
        stkattr3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr3Id}"), stkattr3IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2IdTextField.setEditable(false);
        stkattr2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1IdTextField.setEditable(false);
        stkattr1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr1IdTextField.setName("deptIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr1Id}"), stkattr1IdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Attribute value fields are editable, and setupInputVerifiers checks them against their
        // lookup buttons.
        stkattr5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr5TextField.setName("deptNameTextField"); // NOI18N
        stkattr5TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr5}"), stkattr5TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr4TextField.setName("deptNameTextField"); // NOI18N
        stkattr4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr4}"), stkattr4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr3TextField.setName("deptNameTextField"); // NOI18N
        stkattr3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr3}"), stkattr3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr2TextField.setName("deptNameTextField"); // NOI18N
        stkattr2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr2}"), stkattr2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkattr1TextField.setName("deptNameTextField"); // NOI18N
        stkattr1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkattr1}"), stkattr1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Each attribute button has its own LOV id and fills its own value field. The binding that
        // follows gives it the matching id field's text as specifiedParaId, so attribute 2's
        // choices depend on stkattr2IdTextField.
        stkattr2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr2LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1");
        stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr1LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        stkattr3LovButton.setSpecifiedLovId("STKATTRDTL3");
        stkattr3LovButton.setTextFieldForValueAtPosition1(stkattr3TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr3LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        stkattr4LovButton.setSpecifiedLovId("STKATTRDTL4");
        stkattr4LovButton.setTextFieldForValueAtPosition1(stkattr4TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr4LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/matin/ui/resources/zoom.png"))); // NOI18N
        stkattr5LovButton.setSpecifiedLovId("STKATTRDTL5");
        stkattr5LovButton.setTextFieldForValueAtPosition1(stkattr5TextField);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkattr5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkattr5LovButton, org.jdesktop.beansbinding.BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        // Two independent columns. The first holds five attribute rows: a 120 label, an 80 id
        // field, a 142 value field that can grow, and a 23 button. After an 18-pixel gap, the
        // second holds five batch and SRN rows with 222-wide fields.
        javax.swing.GroupLayout attributeInformationPanelLayout = new javax.swing.GroupLayout(attributeInformationPanel);
        attributeInformationPanel.setLayout(attributeInformationPanelLayout);
        attributeInformationPanelLayout.setHorizontalGroup(
            attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr5TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(stkattr4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(stkattr3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(stkattr2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                    .addComponent(stkattr1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(stkattr2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(batchId2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(batchId4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(batchId3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(srnIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Both columns start at the top. Each is five 23-high rows with 2-pixel gaps: 5 x 23 + 4 x
        // 2 = 123 pixels.
        attributeInformationPanelLayout.setVerticalGroup(
            attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkattr1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr1LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkattr2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkattr3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr3LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkattr4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr4LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkattr5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr5TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkattr5LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(attributeInformationPanelLayout.createSequentialGroup()
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(batchId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(batchId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(batchId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(batchId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(attributeInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(srnIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(srnIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
        );

        // Added straight to the container like the basic panel, and paired with its pane in
        // postInit.
        taskPaneContainer.add(attributeInformationPanel);

        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // Reference fields are created read-only, and postInit registers all four with
        // componentEditable.
        ref1TextField.setEditable(false);
        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setEditable(false);
        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setEditable(false);
        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setEditable(false);
        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // References 1 and 2 sit on the left and 3 and 4 on the right, with wider 145-pixel
        // labels. Vertically, 1 shares a row with 3, and 2 with 4.
        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(referenceInformationPanel);

        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        woDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        woDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woDocIdLabel.setText("Wo Doc Id:");
        woDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        woDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        woDocIdLabel.setName("woDocIdLabel"); // NOI18N
        woDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The work-order document id and the other system-reference fields are read-only and
        // outside componentEditable.
        woDocIdTextField.setEditable(false);
        woDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        woDocIdTextField.setName("woDocIdTextField"); // NOI18N
        woDocIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woDocId}"), woDocIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        womatRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        womatRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        womatRecKeyLabel.setText("Womat Rec Key:");
        womatRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        womatRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        womatRecKeyLabel.setName("womatRecKeyLabel"); // NOI18N
        womatRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        womatRecKeyTextField.setEditable(false);
        womatRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        womatRecKeyTextField.setName("womatRecKeyTextField"); // NOI18N
        womatRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${womatRecKey}"), womatRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        woRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        woRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        woRecKeyLabel.setText("Wo Rec Key");
        woRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        woRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        woRecKeyLabel.setName("woRecKeyLabel"); // NOI18N
        woRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        woRecKeyTextField.setEditable(false);
        woRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        woRecKeyTextField.setName("woRecKeyTextField"); // NOI18N
        woRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // woRecKey is shown here, and its text also parameterises the operation lookup through the
        // binding on optIdLovButton.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${woRecKey}"), woRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        womatMatNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        womatMatNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        womatMatNoLabel.setText("Womat Mat No:");
        womatMatNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        womatMatNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        womatMatNoLabel.setName("womatMatNoLabel"); // NOI18N
        womatMatNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        womatMatNoTextField.setEditable(false);
        womatMatNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        womatMatNoTextField.setName("womatMatNoTextField"); // NOI18N
        womatMatNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${womatMatNo}"), womatMatNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The left column holds the work-order doc id and key. jLabel2 fills a 23-pixel spacer
        // column before the womat key and number on the right.
        javax.swing.GroupLayout systemReferencePanelLayout = new javax.swing.GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(woDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(woDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(woRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(woRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(womatRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(womatRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(womatMatNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(womatMatNoTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(woDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(woRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(woRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(womatRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(womatRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(systemReferencePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(womatMatNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(womatMatNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(systemReferencePanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // For a new line this shows the negative provisional key set in
        // getFactualNewEntityInstance.
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The time-stamp field gets no binding in this method.
        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mainRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        masRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N
        masRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        masRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The mas and main keys are shown read-only. For a new line both hold the same parent key.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Three key rows on the left. The time stamp sits to the right on the recKey row, with a
        // 145-wide label.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(mainRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(logInformationPanel);

        scrollPane.setViewportView(taskPaneContainer);

        // Content pane: the scroll pane and the toolbar both stretch to the full width, 800 by
        // default.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // Vertically the two overlap in one parallel group. The toolbar hangs from the top with 2
        // pixels beneath it, and the scroll pane starts 27 pixels down, leaving that band to the
        // toolbar.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)))
        );

        // pack sizes the dialog from the preferred sizes laid out above, before postInit expands
        // any pane.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * With DO_NOTHING_ON_CLOSE set, this handler is what acts on a close request, passing null to
     * the template's doExit.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.doExit(null);
    }//GEN-LAST:event_formWindowClosing
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JLabel costPriceLabel;
    public javax.swing.JTextArea descriptionTextArea;
    public javax.swing.JTextField costPriceTextField;
    public javax.swing.JTextField modelTextField;
    /**
     * Carries no text; it only fills a 23-pixel column in the system-reference panel.
     */
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel optIdLabel;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JTextField stkattr5TextField;
    public javax.swing.JTextField stkattr4TextField;
    public javax.swing.JTextField stkattr3TextField;
    public javax.swing.JTextField stkattr2TextField;
    public javax.swing.JLabel batchId3Label;
    public javax.swing.JTextField batchId3TextField;
    public javax.swing.JTextField batchId4TextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JLabel batchId4Label;
    /**
     * Supplies the PLU lookup list and, through getLov().validateFromResultList, the check that
     * gates bringUpStockLevelInformation.
     */
    public com.solrolin.epblovext.ui.GeneralLovButton pluIdLovButton;
    /**
     * Both calculate methods read this field for the stock id passed to Calculator, while the UOM
     * listener reads the bean's stkId instead.
     */
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField batchId1TextField;
    public javax.swing.JTextField ref2TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public javax.swing.JTextField stkattr3IdTextField;
    public javax.swing.JTextField mainRecKeyTextField;
    public javax.swing.JTextField stkattr4IdTextField;
    public javax.swing.JTextField recKeyTextField;
    /**
     * Holds the base UOM from the PLU row, which the UOM listener uses as the from-UOM.
     */
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JTextField srnIdTextField;
    public javax.swing.JTextField stkattr2IdTextField;
    public javax.swing.JTextField stkattr1IdTextField;
    public javax.swing.JLabel pluIdLabel;
    public javax.swing.JTextField optIdTextField;
    public javax.swing.JLabel womatRecKeyLabel;
    public javax.swing.JLabel lineTypeLabel;
    public javax.swing.JTextField uomQtyTextField;
    public javax.swing.JLabel lineNoLabel;
    public javax.swing.JLabel stkattr1IdLabel;
    public javax.swing.JTextField woDocIdTextField;
    /**
     * Holds every binding of the form; the template reaches it through getFactualBindingGroup.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    public javax.swing.JLabel stkattr4IdLabel;
    public javax.swing.JLabel batchId2Label;
    public javax.swing.JLabel lineRefLabel;
    /**
     * The one Matiline that the entity-field bindings use as their source; the UOM listener reads
     * its stkId directly.
     */
    private com.bririren.pst.entity.Matiline componentBindingSource;
    public javax.swing.JTextField stkattr5IdTextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JLabel woDocIdLabel;
    public javax.swing.JLabel womatMatNoLabel;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField storeNameTextField;
    public javax.swing.JTextField storeIdTextField;
    public javax.swing.JTextField batchId2TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr5LovButton;
    public javax.swing.JLabel mainRecKeyLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton optIdLovButton;
    public javax.swing.JLabel stkQtyLabel;
    /**
     * The selected UOM, used as the to-UOM in ratio lookups; its organisation follows the home org
     * through a binding.
     */
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextField stkattr1TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr2LovButton;
    public javax.swing.JLabel masRecKeyLabel;
    public javax.swing.JTextField womatRecKeyTextField;
    /**
     * Given the bound Matiline and the home variables in initComponents.
     */
    public com.solrolin.epbrui.StkqtyButton stkqtyButton;
    public javax.swing.JTextField womatMatNoTextField;
    /**
     * Collects the components that postInit registers, and is handed to the template by
     * getFactualComponentAvailabilityController.
     */
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JLabel woRecKeyLabel;
    /**
     * Its text feeds optIdLovButton's specifiedParaId, so changing the work-order key changes the
     * operation lookup.
     */
    public javax.swing.JTextField woRecKeyTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr4LovButton;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JLabel stkattr3IdLabel;
    /**
     * Created collapsed and expanded by postInit.
     */
    public org.jdesktop.swingx.JXTaskPane systemReferenceTaskPane;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JPanel systemReferencePanel;
    public javax.swing.JPanel referenceInformationPanel;
    public javax.swing.JPanel attributeInformationPanel;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JLabel batchId1Label;
    public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
    public javax.swing.JLabel stkattr5IdLabel;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JLabel stkIdLabel;
    /**
     * Its binding carries the PLU listener, and an empty value selects line type "M".
     */
    public javax.swing.JTextField pluIdTextField;
    public javax.swing.JTextField masRecKeyTextField;
    public javax.swing.JScrollPane scrollPane;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr1LovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton stkattr3LovButton;
    public javax.swing.JTextField lineRefTextField;
    public javax.swing.JTextField ref4TextField;
    /**
     * Written by calculateStkQty, and read by calculateUomRatio when the user edits it; locked
     * when the DISABLEUOMRATIO setting is "Y".
     */
    public javax.swing.JTextField stkQtyTextField;
    public javax.swing.JTextField optNameTextField;
    /**
     * Expanded by the line-type listener and by a successful PLU lookup.
     */
    public org.jdesktop.swingx.JXTaskPane attributeInformationTaskPane;
    public javax.swing.JLabel uomQtyLabel;
    public javax.swing.JScrollPane descriptionScrollPane;
    /**
     * Its binding carries the listener that clears the item fields on every change of line type.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox lineTypeComboBox;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel modelLabel;
    public javax.swing.JTextField ref3TextField;
    /**
     * No binding in initComponents feeds this field.
     */
    public javax.swing.JTextField timeStampTextField;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public javax.swing.JTextField lineNoTextField;
    public javax.swing.JLabel storeIdLabel;
    public javax.swing.JLabel uomRatioLabel;
    /**
     * Written by the UOM listener and by calculateUomRatio, and locked together with the stock
     * quantity when DISABLEUOMRATIO is "Y".
     */
    public javax.swing.JTextField uomRatioTextField;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public org.jdesktop.swingx.JXTaskPane referenceInformationTaskPane;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JLabel srnIdLabel;
    public javax.swing.JLabel stkattr2IdLabel;
    public javax.swing.JLabel ref2Label;
    // End of variables declaration//GEN-END:variables

}
