/*
 * Edits the lines of an inventory value adjustment, one at a time, in a Swing dialog built on
 * ItemLevelDetailDialogTemplate, which gets its toolbar, editable-component bean, bound
 * Invvalueline and binding group from the getFactual methods. The constructor runs preInit,
 * initComponents and postInit in that order, because postInit attaches triggers and verifiers to
 * what initComponents builds. A chosen PLU fills the stock fields. INVVAL rows for the home org,
 * the parent's valuation area and the stock then give quantity, old unit cost and stock value.
 * Leaving the adjustment field recomputes new value and new unit cost, with UI triggers switched
 * off during each programmatic update.
 */
package com.solrolin.app.valueadjn.ui;

import com.bririren.pst.entity.Invval;
import com.bririren.pst.entity.Invvalueline;
import com.bririren.pst.entity.Plumaspur;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

/**
 * The dialog hands the template its parts through the getFactual methods and adds the
 * line-specific behaviour itself: the PLU lookup, the quantity and value lookup, and the
 * recalculation of new value and unit cost. The warning suppression covers the raw List the
 * constructor accepts and passes to the template.
 */
@SuppressWarnings({"unchecked", "rawtypes", "UseOfObsoleteCollectionType"})
public class InvvaluelineDialog extends ItemLevelDetailDialogTemplate {

    // This app code identifies the dialog to the template.
    public String getFactualAppCode() {
        return "VALUEADJN";
    }

    // The toolbar is created in initComponents, so this returns null if it is called before that
    // step of the constructor has run.
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    // The template receives the same bean that postInit fills with the fields and the lookup
    // button. Components that postInit does not add to this bean are not switched through it.
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    // Every binding built in initComponents reads and writes this Invvalueline instance. The UOM
    // trigger also reads the stock id from it directly, not from the stock id text field.
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    // Every binding built in initComponents is added to this group. postInit passes it to
    // applyLazyBindingBehaviour, and the trigger helpers look up bindings by component inside it.
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    // Both branches set the same defaults: the negative time-based key, the next line number from
    // fillAndGetDocumentLineNo over entityInstanceList, and a quantity of 1. Only the source of
    // the main and master keys differs between them.
    public Object getFactualNewEntityInstance() {
        // For a kit line, main and master keys are copied from the parent's own mainRecKey and
        // masRecKey fields. Otherwise both keys are the parent's record key.
        if (isKit) {
            Invvalueline invvalueline = new Invvalueline();
            // The parent must expose mainRecKey and masRecKey as BigInteger values, because the
            // casts here fail with a ClassCastException for any other type.
            java.math.BigInteger mainRecKey = (java.math.BigInteger) EpbBeansUtility.parse(parentEntityInstance, "mainRecKey");
            java.math.BigInteger masRecKey = (java.math.BigInteger) EpbBeansUtility.parse(parentEntityInstance, "masRecKey");
            java.math.BigInteger recKey = new java.math.BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
            invvalueline.setMainRecKey(mainRecKey);
            invvalueline.setMasRecKey(masRecKey);
            // A new line gets a negative, time-based record key. It differs from the positive keys
            // of stored rows and from other lines created at a different millisecond.
            invvalueline.setRecKey(new java.math.BigDecimal(System.currentTimeMillis() * -1));
            // default params
            invvalueline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
            // The field bound to stkQty shows this 1 until a PLU lookup writes the summed open
            // quantity over it.
            invvalueline.setStkQty(new BigDecimal("1"));
            return invvalueline;
        } else {
            Invvalueline invvalueline = new Invvalueline();
            // The parent's record key arrives as a string and must be a plain decimal integer, or
            // the BigInteger constructor throws. For example, a parent key "1005" gives main and
            // master keys of 1005 on the new line.
            java.math.BigInteger mainRecKey = new java.math.BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
            java.math.BigInteger masRecKey = new java.math.BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
            invvalueline.setMainRecKey(mainRecKey);
            invvalueline.setMasRecKey(masRecKey);
            invvalueline.setRecKey(new java.math.BigDecimal(System.currentTimeMillis() * -1));
            // default params
            invvalueline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
            // This default of 1 is the same one the kit branch sets. A later PLU lookup overwrites
            // the quantity field in the same way in both branches.
            invvalueline.setStkQty(new BigDecimal("1"));
            return invvalueline;
        }
    }

    // The constructor calls this once, after initComponents, so every field, the lookup button and
    // the binding group used here already exist.
    @Override
    public void postInit() {
        // set up lov buttons
        pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        // The PLU lookup is limited to the home location, org and charset.
        pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

        // prepare for "updatable" components - all
        componentEditable.addComponent(this.batchId1TextField);
        componentEditable.addComponent(this.batchId2TextField);
        componentEditable.addComponent(this.batchId3TextField);
        componentEditable.addComponent(this.batchId4TextField);
        componentEditable.addComponent(this.batchId4TextField);
        componentEditable.addComponent(this.batchId3TextField);
        componentEditable.addComponent(this.batchId1TextField);
        componentEditable.addComponent(this.batchId2TextField);
        componentEditable.addComponent(this.srnIdTextField);
        componentEditable.addComponent(this.lineNoTextField);
        componentEditable.addComponent(this.lineRefTextField);
        componentEditable.addComponent(this.modelTextField);
        componentEditable.addComponent(this.nameTextArea);
        componentEditable.addComponent(this.adjValueTextField);
        componentEditable.addComponent(this.pluIdTextField);
        componentEditable.addComponent(this.pluIdLovButton);
        componentEditable.addComponent(this.ref1TextField);
        componentEditable.addComponent(this.ref2TextField);
        componentEditable.addComponent(this.ref3TextField);
        componentEditable.addComponent(this.ref4TextField);
        componentEditable.addComponent(this.remarkTextArea);
        componentEditable.addComponent(this.srnIdTextField);
        componentEditable.addComponent(this.stkIdTextField);
        componentEditable.addComponent(this.uomComboBox);

        // assemble task pane and panel claimers
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);

        // put parameter
        parameterMap.put(PARAMETER_INVCOSTMAS, null);

        // apply binding groups
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);

        // set triggers
        setupTriggers();

        // let super handle
        super.postInit();

        // set up input verifier
        setupInputVerifiers();

    }

    // Installs the PLU field's list check and wraps the adjustment field's verifier. The wrapping
    // step relies on the verifier already present on that field when this runs.
    private void setupInputVerifiers() {

        // The PLU text field is tied to its lookup button for list-based validation. The PLU
        // trigger later consults the same lookup's result list through validateFromResultList.
        EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);

        // This replaces the field's verifier with a wrapper around the current one, and the cast
        // requires that verifier to already be an AllInOneInputVerifierWrapper. That is why
        // setupInputVerifiers runs after super.postInit(): it wraps whatever the superclass
        // installed instead of replacing it.
        adjValueTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) adjValueTextField.getInputVerifier()) {
            // This override adds the adjustment field's own rule on top of the wrapped verifier.
            // Any exception is logged, shown to the user through EpbExceptionMessenger, and then
            // falls through to a false result.
            public boolean selfishVerify(final javax.swing.JComponent component) {
                try {
                    // A read-only field always passes, so focus can leave a non-editable record
                    // without a check or a recalculation.
                    if (adjValueTextField.isEditable() == false) {
                        return true;//no more process
                    }
                    String verifyingValue = adjValueTextField.getText();
                    // An empty adjustment is rejected, not treated as zero. The user has to type a
                    // number, for example "0", to leave the field.
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return false;
                    }
                    Boolean isOk = checkAdjValueValid();
                    // Derived fields are recalculated only after the text parses as a number, so
                    // bringUpAdjValueInformation never sees unparsable input from this path.
                    if (isOk) {
                        bringUpAdjValueInformation();
                    }
                    return isOk;
                } catch (Throwable throwable) {
                    // The throwable is logged at the global logging level before the message
                    // dialog is shown, so the stack trace stays in the log even after the user
                    // dismisses the dialog.
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
                return false;
            }
        });

    }

    // Adds three listeners, one each on the UOM, adjustment and PLU bindings. Each one reacts in
    // targetChanged, which means it reacts to a change on the component side of its binding.
    private void setupTriggers() {

        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                // Triggers are switched off around the ratio lookup so nothing done here fires
                // other bound listeners. They are switched back on at the end.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                // The ratio lookup takes four inputs: the home org, the stock id held by the bound
                // line, the base UOM shown in uomIdTextField as the source unit, and the UOM now
                // selected in the combo box as the target unit.
                String orgId = applicationHomeVariable.getHomeOrgId();
                String stkId = componentBindingSource.getStkId();
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();

                EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }

        });

        // This listener sits on the adjustment field's binding. The verifier installed in
        // setupInputVerifiers does the recalculation, and this listener only records that a change
        // happened.
        EpbApplicationUtility.findBinding(adjValueTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                // This flag is set on every change to the adjustment field, including changes made
                // by code while triggers are on.
                adjValueIsEdit = true;
            }

        });

        // The PLU trigger runs whenever the PLU field's bound text changes. That includes typing
        // and the lookup button writing its chosen value into the field.
        EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(final Binding binding, final PropertyStateEvent evt) {
                // The stock details are filled only when the typed PLU validates against the
                // lookup list, so free text that matches nothing leaves the line unchanged.
                if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                    bringUpStockLevelInformation();
                }

                if (pluIdTextField.getText() != null && pluIdTextField.getText().length() == 0) {
                }
            }

        });
    }

    // This is called from the PLU trigger after the typed PLU passes the lookup-list check. It
    // fills model, stock id, name and UOM from the PLU record and then hands the stock id to
    // refreshQtyAndValueInformation for the quantity and value fields.
    private void bringUpStockLevelInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {

            // A blank PLU returns before the triggers are switched off, so the mapping stays null
            // and the finally block has nothing to restore.
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }

            // Triggers bound around the PLU field are switched off, so the fields filled below do
            // not fire their own listeners during this update. The finally block switches them
            // back on even when an exception occurs.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);

            // The PLU matches when its row has no org, the home org, or the master org of the home
            // org. The home org id is bound twice, once for each of those two placeholders.
            Plumaspur plumaspur = (Plumaspur) EpbApplicationUtility.getSingleEntityBeanResult(
                    Plumaspur.class,
                    "SELECT * FROM PLUMASALL WHERE PLU_ID = ? "
                    + "AND (ORG_ID IS NULL OR ORG_ID='' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                    Arrays.asList(new Object[]{pluIdTextField.getText(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));

            // An unknown PLU changes nothing, but the triggers are still switched back on in the
            // finally block.
            if (plumaspur == null) {
                return;
            }

            // These fields are READ_WRITE bound, so the text set here also reaches the matching
            // properties of the bound line.
            modelTextField.setText(plumaspur.getModel());
            stkIdTextField.setText(plumaspur.getStkId());
            nameTextArea.setText(plumaspur.getName());

            // Expanding the Basic pane shows the just-filled fields even if the user had collapsed
            // the pane.
            basicInformationTaskPane.setCollapsed(false);

            // The base UOM comes from the PLU record. The UOM trigger later reads this field as
            // the source unit of its ratio lookup.
            uomIdTextField.setText(plumaspur.getUomId());
            // The combo box is set to the stock's base UOM, taken from the field just filled.
            uomComboBox.setSelectedItem(uomIdTextField.getText());
            // A default of "0" is set only when the new value is blank, so an existing value is
            // kept.
            if (newValueTextField.getText() == null || newValueTextField.getText().trim().length() == 0) {
                newValueTextField.setText("0");
            }

            // Quantity and value are looked up by the stock id that the PLU lookup just wrote, not
            // by the PLU.
            refreshQtyAndValueInformation(stkIdTextField.getText());

        } catch (Throwable throwable) {
            // Any failure, whether in the PLU query or in the field updates, is logged and shown.
            // Fields filled before the failure keep their new text.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    // This method does not switch triggers itself. On the PLU path it runs while
    // bringUpStockLevelInformation has them switched off. It writes quantity, old unit cost, stock
    // value, new value and new unit cost as plain text, and the bindings carry that text to the
    // line.
    private void refreshQtyAndValueInformation(String stkId) {
        try {
            // The stock row is only tested for existence, and none of its fields are read. An
            // unknown stock id returns at once and leaves all quantity and value fields unchanged.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }

            // The valuation area comes from the parent header. Without one, the method returns and
            // the quantity and value fields keep their current text.
            String valareaId = (String) EpbBeansUtility.parse(parentEntityInstance, "valareaId");

            if (valareaId == null || "".equals(valareaId)) {
                return;

            }

            // Both running values start at 0. A quantity or cost that is never found therefore
            // counts as zero in the arithmetic below.
            BigDecimal openStkQty = new BigDecimal("0");
            BigDecimal oldUnitCost = new BigDecimal("0");

            // Invval rows are filtered by home org, valuation area and stock id, all with
            // equality.
            String[] cachedColumnNames = new String[]{"orgId", "valareaId", "stkId"};
            String[] cachedOperators = new String[]{"=", "=", "="};
            Object[] cachedColumnValues = new Object[]{applicationHomeVariable.getHomeOrgId(), valareaId, stkId};
            // Three column names, three operators and three values are passed in the same order.
            // Changing one array without the others would pair a column with the wrong operator or
            // value.
            java.lang.String sql = EpbApplicationUtility.getAssembledSqlForOracle(Invval.class, cachedColumnNames, cachedOperators, cachedColumnValues, null, null);
            // With no SQL assembled there is nothing to query, so the fields are left as they are.
            if (sql == null) {
                return;
            }
            // Each row returned here is one Invval record matching the home org, the valuation
            // area and the stock id.
            java.util.List<Invval> invvals = EpbApplicationUtility.getOnlineEnquiryResultList(sql, Invval.class);
            if (invvals != null && invvals.size() != 0) {
                for (Invval invval : invvals) {
                    // Open quantity is summed across every matching row, and a null quantity
                    // counts as 0. Example: rows with 5, null and 2 give 7.
                    openStkQty = openStkQty.add(invval.getOpenStkQty() == null ? new BigDecimal("0") : invval.getOpenStkQty());
                }
                // Unit cost comes from the first row only, while quantity is the total over all
                // rows.
                Invval invval = invvals.get(0);
                oldUnitCost = invval.getOpenUnitCost() == null ? new BigDecimal("0") : invval.getOpenUnitCost();
            } else {
                // With no matching rows, both totals stay at 0. The zero-quantity branch below
                // then runs, and the old unit cost is shown as 0.
                openStkQty = new BigDecimal("0");
                oldUnitCost = new BigDecimal("0");
            }
            // A zero total quantity leaves no unit cost to divide by. All value fields are set to
            // "0" and only the old unit cost is shown.
            if (openStkQty == null || openStkQty.compareTo(new BigDecimal("0")) == 0) {
                stkQtyTextField.setText("0");
                // The old unit cost is shown even when the quantity is zero, so the user still
                // sees the cost that a row reported.
                oldUnitCostTextField.setText(oldUnitCost.toString());
                stkValueTextField.setText("0");
                newValueTextField.setText("0");
                newUnitCostTextField.setText("0");
                return;
            }

            // This pattern has no grouping separators, keeps at least one integer digit, and shows
            // up to 6 fraction digits with trailing zeros dropped. Example: 7.500000 becomes "7.5"
            // and 0.25 stays "0.25".
            DecimalFormat df = new DecimalFormat("###################0.######");

            // Quantity and old cost are written through toString, so they keep their stored scale.
            // For example, 7.500 stays "7.500", while the value fields go through the
            // DecimalFormat pattern and lose trailing zeros.
            stkQtyTextField.setText(openStkQty.toString());
            oldUnitCostTextField.setText(oldUnitCost.toString());
            // Stock value is quantity times old unit cost, rounded half-up to 6 places and then
            // trimmed by the pattern. Example: quantity 3 and cost 2.5 give 7.500000, which is
            // shown as "7.5".
            stkValueTextField.setText(df.format(openStkQty.multiply(oldUnitCost).setScale(6, BigDecimal.ROUND_HALF_UP)).toString());

            // New value is stock value (quantity times old unit cost, rounded half-up to 6 places)
            // plus the adjustment typed so far. A blank adjustment counts as 0. Example: qty 3,
            // cost 2.5, adj -1.5 gives 7.500000 - 1.5 = 6.000000.
            BigDecimal newValue = openStkQty.multiply(oldUnitCost).setScale(6, BigDecimal.ROUND_HALF_UP).add(adjValueTextField.getText() != null && !"".equals(adjValueTextField.getText()) ? (new BigDecimal(adjValueTextField.getText())) : new BigDecimal("0"));
            newValueTextField.setText(df.format(newValue).toString());
            // Division truncates to 9 places, then rounds half-up to 6. Example: 10 / 3 gives
            // 3.333333333, which becomes 3.333333. openStkQty cannot be zero here because the zero
            // case returned earlier.
            newUnitCostTextField.setText(df.format(newValue.divide(openStkQty, 9, BigDecimal.ROUND_DOWN).setScale(6, BigDecimal.ROUND_HALF_UP)).toString());

        } catch (Throwable throwable) {
            // Errors are logged and shown, but nothing is rethrown. The caller,
            // bringUpStockLevelInformation, still reaches its finally block and switches the
            // triggers back on.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Returns true only when the adjustment text parses as a BigDecimal. Examples: "12.5" and "-3"
    // pass, "1e3" passes because BigDecimal accepts an exponent, and "abc", "1,000" and a lone "-"
    // fail.
    private Boolean checkAdjValueValid() {
        if (adjValueTextField.getText() == null || adjValueTextField.getText().equals("")) {
            return false;
        }
        // A lone minus sign, which is what the field holds partway through typing a negative
        // number, is rejected.
        if ("-".equals(adjValueTextField.getText())) {
            return false;
        }
        boolean isOk = false;
        try {
            // The parse is only a test, and its result is discarded. Any parse failure makes the
            // value invalid.
            new BigDecimal(adjValueTextField.getText());
            // isOk becomes true only after the parse has succeeded. Any exception skips this line
            // and reaches the catch.
            isOk = true;
        } catch (Throwable throwable) {
            isOk = false;
        }
        return isOk;
    }

    // The verifier calls this after checkAdjValueValid has passed. It recomputes new value and new
    // unit cost from the texts now shown in the stock value, stock quantity and adjustment fields,
    // so it depends on a PLU lookup having filled those fields first.
    private void bringUpAdjValueInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers around the adjustment field are switched off so that the fields written
            // below do not fire the bound listeners. The finally block restores them.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, adjValueTextField);

            // The adjustment starts at zero. An unparsable text therefore ends in the
            // zero-adjustment branch instead of an exception.
            BigDecimal adjValue = new BigDecimal("0");
            // A bare "-" is turned into "-0" so the parse below sees a number.
            if ("-".equals(adjValueTextField.getText())) {
                adjValueTextField.setText("-0");
            }

            try {
                // If parsing fails, the adjustment falls back to 0. The zero branch then copies
                // the stock value and the old unit cost across.
                adjValue = (new BigDecimal(adjValueTextField.getText()));
            } catch (Throwable throwable) {
                adjValue = new BigDecimal("0");
            }
            // A zero adjustment makes the new value equal to the stock value. The new unit cost is
            // set back to the old unit cost.
            if (adjValue == null || adjValue.compareTo(new BigDecimal("0")) == 0) {
                newValueTextField.setText(stkValueTextField.getText());
                newUnitCostTextField.setText(oldUnitCostTextField.getText());
                return;
            }

            // The pattern is the same one that refreshQtyAndValueInformation uses: no grouping
            // separators and at most 6 fraction digits.
            DecimalFormat df = new DecimalFormat("###################0.######");

            // When the stock value text is null or empty, the new value is 0 and the adjustment is
            // not added. Otherwise the new value is stock value plus adjustment. Example: 7.5 + -1.5
            // gives 6.0.
            BigDecimal newValue = stkValueTextField.getText() == null || stkValueTextField.getText().length() == 0 ? (new BigDecimal("0")) : (new BigDecimal(stkValueTextField.getText())).add(adjValue);
            // The new value is written with toString, not the pattern, so the scale of the inputs
            // is kept. For example, 7.5 plus -1.5 is shown as "6.0", not "6".
            newValueTextField.setText(newValue.toString());
            // Only the exact text "0", empty text or null takes the zero-cost branch. Any other
            // quantity text is used as the divisor.
            if (stkQtyTextField.getText() == null || "0".equals(stkQtyTextField.getText()) || stkQtyTextField.getText().length() == 0) {
                newUnitCostTextField.setText("0");
            } else {
                // The result is truncated to 9 places and then shown with at most 6 fraction
                // digits. Example: 6.0 / 3 gives 2.000000000, shown as "2".
                newUnitCostTextField.setText(df.format(newValue.divide(new BigDecimal(stkQtyTextField.getText()), 9, BigDecimal.ROUND_DOWN)).toString());
            }

        } catch (Throwable throwable) {
            // Failures are logged and shown. The finally block still restores the triggers
            // switched off at the start.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    // This works in the reverse direction from bringUpAdjValueInformation. It derives the
    // adjustment from the new value, as new value minus stock value.
    private void bringUpNewValueInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, newValueTextField);
            // A blank or non-numeric new value makes this parse throw. The catch below returns,
            // and no field is changed.
            BigDecimal newValue = new BigDecimal(newValueTextField.getText());
            // A zero new value copies the stock value text into the adjustment field and then
            // returns.
            if (newValue == null || newValue.compareTo(new BigDecimal("0")) == 0) {
                adjValueTextField.setText(stkValueTextField.getText());
                return;
            }

            // A null stock value counts as 0. An empty stock value text instead makes the parse
            // throw, which ends in the silent catch.
            BigDecimal stkValue = stkValueTextField.getText() == null ? (new BigDecimal("0")) : (new BigDecimal(stkValueTextField.getText()));
            BigDecimal adjValue = newValue.subtract(stkValue);
            adjValueTextField.setText(adjValue.toString());
            // divide without a scale throws an ArithmeticException when the quotient has no exact
            // decimal form. For example, 10 / 3 throws, and the catch returns after the adjustment
            // has already been written but before the unit cost is set.
            newUnitCostTextField.setText(newValue.divide(new BigDecimal(stkQtyTextField.getText())).toString());
        } catch (Throwable throwable) {
            // Unlike the other handlers, this one neither logs failures nor shows them to the
            // user. The finally block still switches the triggers back on.
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    // This flag is set to true by the adjustment trigger in setupTriggers. Nothing in this class
    // clears it.
    private boolean adjValueIsEdit = false;

    // The key that postInit registers in the inherited parameter map.
    public static final String PARAMETER_INVCOSTMAS = "INVCOSTMAS";
    // This value is set once in the constructor and read by getFactualNewEntityInstance to decide
    // where a new line's main and master keys come from.
    private final boolean isKit;

    /**
     * Creates new form InvValueline
     */
    public InvvaluelineDialog(
            List entityInstanceList,
            Object parentEntityInstance,
            int initPosition,
            boolean editable,
            boolean createNew,
            boolean isKit,
            ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the line list, the parent, the start position and the editable and
        // create-new flags. The kit flag and the home variables are handled by this class after
        // the call.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // isKit must be assigned before the init steps because they may create a new entity
        // through getFactualNewEntityInstance.
        this.isKit = isKit;
        // The order is fixed. preInit stores the home variables, initComponents builds the fields
        // and bindings, and postInit wires the triggers onto those bindings.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    // Builds every component, creates one binding for each bound field in bindingGroup, and lays
    // out the three panels under a task pane container. Next to them sits the navigation toolbar,
    // and the whole dialog is then packed.
    private void initComponents() {

        // The binding group is created before any binding, because each binding below is added to
        // it as soon as it is made.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        // This line instance is the source of every field binding. The template reaches it through
        // getFactualComponentBindingSource.
        componentBindingSource = new com.bririren.pst.entity.Invvalueline();
        detailRecordNavigationToolBar = new com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar();
        scrollPane = new javax.swing.JScrollPane();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        basicInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        referenceInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        logInformationTaskPane = new org.jdesktop.swingx.JXTaskPane();
        basicInformationPanel = new javax.swing.JPanel();
        lineNoLabel = new javax.swing.JLabel();
        lineNoTextField = new javax.swing.JTextField();
        nameLabel = new javax.swing.JLabel();
        lineRefLabel = new javax.swing.JLabel();
        modelLabel = new javax.swing.JLabel();
        uomLabel = new javax.swing.JLabel();
        batchId1Label = new javax.swing.JLabel();
        batchId1TextField = new javax.swing.JTextField();
        batchId4Label = new javax.swing.JLabel();
        batchId4TextField = new javax.swing.JTextField();
        lineRefTextField = new javax.swing.JTextField();
        pluIdLabel = new javax.swing.JLabel();
        pluIdTextField = new javax.swing.JTextField();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        oldUnitCostLabel = new javax.swing.JLabel();
        oldUnitCostTextField = new javax.swing.JTextField();
        batchId3Label = new javax.swing.JLabel();
        batchId3TextField = new javax.swing.JTextField();
        batchId2Label = new javax.swing.JLabel();
        batchId2TextField = new javax.swing.JTextField();
        stkQtyLabel = new javax.swing.JLabel();
        stkQtyTextField = new javax.swing.JTextField();
        stkValueLabel = new javax.swing.JLabel();
        newUnitCostLabel = new javax.swing.JLabel();
        newUnitCostTextField = new javax.swing.JTextField();
        adjValueLabel = new javax.swing.JLabel();
        adjValueTextField = new javax.swing.JTextField();
        descriptionScrollPane = new javax.swing.JScrollPane();
        nameTextArea = new javax.swing.JTextArea();
        modelTextField = new javax.swing.JTextField();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        uomIdTextField = new javax.swing.JTextField();
        newValueLabel = new javax.swing.JLabel();
        newValueTextField = new javax.swing.JTextField();
        uomComboBox = new com.solrolin.epbrui.UomComboBox();
        pluIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        srnIdLabel = new javax.swing.JLabel();
        srnIdTextField = new javax.swing.JTextField();
        stkValueTextField = new javax.swing.JTextField();
        stdCostLabel = new javax.swing.JLabel();
        stdCostTextField = new javax.swing.JTextField();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        mainRecKeyLabel = new javax.swing.JLabel();
        masRecKeyLabel = new javax.swing.JLabel();
        masRecKeyTextField = new javax.swing.JTextField();
        mainRecKeyTextField = new javax.swing.JTextField();

        // Closing the window does nothing by itself and is routed through doExit, so the
        // template's exit handling always runs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);
        // The window-closing event is routed to formWindowClosing, which is the only close path
        // because the default close operation does nothing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Only the Basic pane starts expanded, while Reference and Log start collapsed. A PLU
        // lookup opens Basic again if the user has collapsed it.
        basicInformationTaskPane.setTitle("Basic");
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane");
        // The panes are added to the container here. The panels are added separately further down,
        // and postInit pairs each pane with its panel.
        taskPaneContainer.add(basicInformationTaskPane);

        referenceInformationTaskPane.setTitle("Reference");
        referenceInformationTaskPane.setCollapsed(true);
        referenceInformationTaskPane.setFocusable(false);
        referenceInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        referenceInformationTaskPane.setName("referenceInformationTaskPane");
        taskPaneContainer.add(referenceInformationTaskPane);

        logInformationTaskPane.setTitle("Log");
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Labels in this dialog use a bold 12-point SansSerif font and, where sizes are set, a
        // fixed 120 by 23 size, so the label columns line up.
        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The line number is shown read-only. It is set on new lines by fillAndGetDocumentLineNo,
        // not by typing.
        lineNoTextField.setEditable(false);
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lineNoTextField.setName("lineNoTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Numeric entity fields are bound through converters that render them in line-number,
        // quantity, unit-cost or amount format.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lineNo}"), lineNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The LineNumber format of the converter controls how the numeric line number is shown as
        // text and read back.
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

        uomLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomLabel.setText("UOM:");

        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");

        batchId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The batch, line reference, PLU and stock id bindings carry plain text and set no
        // converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId1}"), batchId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");

        batchId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId4}"), batchId4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        // The PLU trigger in setupTriggers is attached to this binding. Its text also serves as
        // the lookup button's target.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${pluId}"), pluIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setName("userIdLabel"); // NOI18N

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setName("userIdTextField"); // NOI18N

        // Text written to this field by the PLU lookup passes through this binding to the line's
        // stkId. The UOM trigger reads it from there.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId}"), stkIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        oldUnitCostLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        oldUnitCostLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        oldUnitCostLabel.setText("Old Unit Cost:");

        // The old unit cost is read-only. It is filled only by refreshQtyAndValueInformation or
        // through the binding.
        oldUnitCostTextField.setEditable(false);
        oldUnitCostTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The cost fields bound to oldUnitCost, newUnitCost and stdCost all use the UnitCost
        // format.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${oldUnitCost}"), oldUnitCostTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.oldUnitCostTextField, NumberToStringConvertor.SupportedFormat.UnitCost));
        bindingGroup.addBinding(binding);

        batchId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");

        batchId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId3}"), batchId3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");

        batchId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${batchId2}"), batchId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkQtyLabel.setText("Stk Qty:");

        // Stock quantity is read-only and right-aligned, like the other numeric result fields.
        stkQtyTextField.setEditable(false);
        stkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkQtyTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkQty}"), stkQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Text that refreshQtyAndValueInformation writes here passes back through this Quantity
        // converter into the line's stkQty.
        binding.setConverter(new NumberToStringConvertor(this.stkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkValueLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkValueLabel.setText("Stk Value:");

        newUnitCostLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        newUnitCostLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        newUnitCostLabel.setText("New Unit Cost:");

        // The new unit cost is read-only. Its text comes only from the value calculations or from
        // the bound line.
        newUnitCostTextField.setEditable(false);
        newUnitCostTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        newUnitCostTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${newUnitCost}"), newUnitCostTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.newUnitCostTextField, NumberToStringConvertor.SupportedFormat.UnitCost));
        bindingGroup.addBinding(binding);

        adjValueLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        adjValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        adjValueLabel.setText("Adj Value:");

        // The adjustment is the only right-aligned numeric field left editable. Its verifier and
        // trigger drive the recalculation of the derived fields.
        adjValueTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        adjValueTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        // Unlike the other numeric fields, this binding sets no converter. The adjustment trigger
        // in setupTriggers listens on it.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${adjValue}"), adjValueTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        nameTextArea.setColumns(15);
        nameTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextArea.setRows(6);
        nameTextArea.setName(""); // NOI18N

        // The description area is filled from the PLU record's name during a PLU lookup and is
        // otherwise edited freely.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${name}"), nameTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The description area takes its background from the PLU field, so both show the same
        // state colour.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.pluIdTextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), nameTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(nameTextArea);

        modelTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The model field is filled from the PLU record during a lookup.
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

        // The remark binding carries free text to the line with no converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area takes its background from the Reference4 field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this.ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        // This read-only field holds the stock's base UOM. It seeds the combo box selection and is
        // the source unit for the UOM trigger.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomId}"), uomIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        newValueLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        newValueLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        newValueLabel.setText("New Value:");

        // The new value is read-only, so it changes only through the adjustment recalculation, the
        // quantity refresh or the binding.
        newValueTextField.setEditable(false);
        newValueTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        newValueTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${newValue}"), newValueTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // New value and stock value are both shown in the Amount format.
        binding.setConverter(new NumberToStringConvertor(this.newValueTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The combo box's selected item is bound to the line's uom property, and the UOM trigger
        // listens on this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uom}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The UOM combo box is given the home org id, which the combo box receives as
        // specifiedOrgId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        // The lookup button's icon is loaded from a classpath resource next to this package.
        pluIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/valueadjn/ui/resources/zoom.png"))); // NOI18N
        // The lookup button fills the PLU text field from position 1 of the PLUMASALL lookup
        // result.
        pluIdLovButton.setSpecifiedLovId("PLUMASALL");
        pluIdLovButton.setTextFieldForValueAtPosition1(pluIdTextField);

        srnIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srnIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srnIdLabel.setText("Srn Id:");

        srnIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // The serial number field is bound as plain text and registered as editable in postInit.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srnId}"), srnIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Stock value is read-only. It is written by refreshQtyAndValueInformation and read back
        // as text by both recalculation methods.
        stkValueTextField.setEditable(false);
        stkValueTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkValueTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkValue}"), stkValueTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.stkValueTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        stdCostLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stdCostLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stdCostLabel.setText("Std Cost:");

        // Standard cost is read-only, and no method in this class sets its text, so it shows only
        // what the bound line holds.
        stdCostTextField.setEditable(false);
        stdCostTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stdCostTextField.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stdCost}"), stdCostTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(this.stdCostTextField, NumberToStringConvertor.SupportedFormat.UnitCost));
        bindingGroup.addBinding(binding);

        // The Basic panel uses four columns: labels, fields, a second column of labels 18 pixels
        // further on, and their fields. The remark area spans the width after a 124-pixel indent.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(oldUnitCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(srnIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(batchId3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                            .addComponent(batchId1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                            .addComponent(srnIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                            .addComponent(oldUnitCostTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                            .addComponent(descriptionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                        .addGap(25, 25, 25))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(lineRefTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
                            .addComponent(pluIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(uomLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stdCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newUnitCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(batchId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newUnitCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stdCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newValueTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjValueTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modelTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(uomIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkValueTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        // Rows are 23 pixels high with 2-pixel gaps. The 148-pixel description area sits beside
        // the stack that runs from UOM to standard cost.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(modelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(uomComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(stkValueTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(adjValueTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(adjValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(newValueTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(newValueLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(stdCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stdCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(descriptionScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 148, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(oldUnitCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(oldUnitCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newUnitCostTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(newUnitCostLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(batchId4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(srnIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The Basic panel goes into the container right after its task pane and before the
        // Reference panel, matching the pane order.
        taskPaneContainer.add(basicInformationPanel);

        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        // The reference labels and fields use the same fonts and the same 120 by 23 and 150 by 23
        // sizes as the rest of the dialog.
        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The four reference fields are bound as plain text to ref1 through ref4 and are
        // registered as editable in postInit.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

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

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The Reference panel puts Reference1 and Reference2 on the left, and Reference3 and
        // Reference4 on the right behind wider 145-pixel labels.
        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE))))
        );
        // Two rows of 23 pixels pair Reference1 with Reference3 and Reference2 with Reference4,
        // centred on each row.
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
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The Reference panel is added after the Basic panel, in the same order as its task pane.
        taskPaneContainer.add(referenceInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The record key field is read-only and, for a line created in this dialog, shows the
        // negative time-based key set in getFactualNewEntityInstance.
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

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The time stamp binding shows the line's timeStamp property and is read-only.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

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

        // The master and main record key fields show the keys copied from the parent when a line
        // is created, and neither can be edited.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The Log panel puts the main and record keys on the left and the master key and time
        // stamp on the right.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE)
                    .addComponent(mainRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(masRecKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                        .addGap(0, 0, 0)))
            )
        );
        // The main and master keys form the first row, and the record key and time stamp form the
        // second.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The Log panel is added last, matching the order of its task pane.
        taskPaneContainer.add(logInformationPanel);

        scrollPane.setViewportView(taskPaneContainer);

        // The toolbar and the scroll pane share the content area. The scroll pane starts 27 pixels
        // down, leaving the top strip to the toolbar.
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

        // pack sizes the dialog from the preferred sizes above, so the 800-pixel width and
        // 623-pixel scroll height act as starting values.
        pack();
    }

    // The window listener added in initComponents calls this method on every close request.
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Passing null leaves the exit handling entirely to the template's doExit.
        doExit(null);
    }

    // Variables declaration - do not modify
    public javax.swing.JLabel adjValueLabel;
    // This is the adjustment field that the wrapped verifier and the adjustment trigger both work
    // on.
    public javax.swing.JTextField adjValueTextField;
    public javax.swing.JPanel basicInformationPanel;
    public org.jdesktop.swingx.JXTaskPane basicInformationTaskPane;
    public javax.swing.JLabel batchId1Label;
    public javax.swing.JTextField batchId1TextField;
    public javax.swing.JLabel batchId2Label;
    public javax.swing.JTextField batchId2TextField;
    public javax.swing.JLabel batchId3Label;
    public javax.swing.JTextField batchId3TextField;
    public javax.swing.JLabel batchId4Label;
    public javax.swing.JTextField batchId4TextField;
    // This private field is the Invvalueline that all bindings use, as returned by
    // getFactualComponentBindingSource.
    private com.bririren.pst.entity.Invvalueline componentBindingSource;
    // This bean collects the editable components registered in postInit and is returned as the
    // availability controller.
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JScrollPane descriptionScrollPane;
    public com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public javax.swing.JLabel lineNoLabel;
    public javax.swing.JTextField lineNoTextField;
    public javax.swing.JLabel lineRefLabel;
    public javax.swing.JTextField lineRefTextField;
    public javax.swing.JPanel logInformationPanel;
    public org.jdesktop.swingx.JXTaskPane logInformationTaskPane;
    public javax.swing.JLabel mainRecKeyLabel;
    public javax.swing.JTextField mainRecKeyTextField;
    public javax.swing.JLabel masRecKeyLabel;
    public javax.swing.JTextField masRecKeyTextField;
    public javax.swing.JLabel modelLabel;
    public javax.swing.JTextField modelTextField;
    public javax.swing.JLabel nameLabel;
    public javax.swing.JTextArea nameTextArea;
    public javax.swing.JLabel newUnitCostLabel;
    public javax.swing.JTextField newUnitCostTextField;
    public javax.swing.JLabel newValueLabel;
    public javax.swing.JTextField newValueTextField;
    public javax.swing.JLabel oldUnitCostLabel;
    public javax.swing.JTextField oldUnitCostTextField;
    public javax.swing.JLabel pluIdLabel;
    // The lookup button fills pluIdTextField from the PLUMASALL list and is limited to the home
    // location, org and charset.
    public com.solrolin.epblovext.ui.GeneralLovButton pluIdLovButton;
    public javax.swing.JTextField pluIdTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JPanel referenceInformationPanel;
    public org.jdesktop.swingx.JXTaskPane referenceInformationTaskPane;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel srnIdLabel;
    public javax.swing.JTextField srnIdTextField;
    public javax.swing.JLabel stdCostLabel;
    public javax.swing.JTextField stdCostTextField;
    public javax.swing.JLabel stkIdLabel;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JLabel stkQtyLabel;
    public javax.swing.JTextField stkQtyTextField;
    public javax.swing.JLabel stkValueLabel;
    public javax.swing.JTextField stkValueTextField;
    public org.jdesktop.swingx.JXTaskPaneContainer taskPaneContainer;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    // The combo box is bound both to the line's uom and to the home org id, which it receives as
    // specifiedOrgId.
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    // This field holds the base UOM written by the PLU lookup and is read as the source unit by
    // the UOM trigger.
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JLabel uomLabel;
    // This group holds every binding and is the group that the trigger helpers switch off and on.
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
