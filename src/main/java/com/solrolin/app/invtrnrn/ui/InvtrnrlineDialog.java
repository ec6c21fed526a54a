/*
 * Edits one Invtrnrline record, a line that belongs to an Invtrnrmas header, in a Swing dialog
 * built on ItemLevelDetailDialogTemplate. The constructor gives the home variable to preInit.
 * initComponents then builds every widget and collects Beans Binding auto-bindings against one
 * shared Invtrnrline bean. postInit scopes the lookup buttons, registers the editable components,
 * attaches triggers and installs input verifiers. The triggers keep related fields in step: UOM
 * quantity, ratio and stock quantity recompute one another, list price, discount text and net
 * price do the same, and a new PLU, stock id or line type refills item, stock-level and price data
 * from lookups. Most handlers switch other UI triggers off while they write fields and back on
 * afterwards, and the DISABLEUOMRATIO and attrValidate settings, read while the dialog is built,
 * change how the ratio fields and the PLU field behave.
 */
package com.solrolin.app.invtrnrn.ui;

import com.bririren.pst.entity.Invtrnrline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.logging.Logger;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTaskPane;

import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.util.List;
import java.util.Map;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Invtrnrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbrui.StkqtyButton;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
/**
 * Detail dialog for a single line of the INVTRNRN document. It hands the template this dialog's
 * toolbar, availability controller, binding source and binding group through the getFactual
 * methods.
 */
public class InvtrnrlineDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Returns a constant, so every instance of this dialog reports the same application code. The
     * record, parent or entity list it was opened with makes no difference to this value.
     */
    @Override
    public String getFactualAppCode() {
        return "INVTRNRN";
    }

    /**
     * The toolbar field is assigned only inside initComponents. A call made before the constructor
     * reaches that step therefore gets null rather than a toolbar.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Hands out the BooleanBean that postInit fills with the input components. Before
     * initComponents runs it is null, and until postInit runs it holds no components, so
     * editability changes made through it before then reach nothing.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * The instance returned here is also read by the field bindings, the stock quantity button,
     * the UOM trigger and the attribute-name converters, so all of them look at one record.
     * Replacing this field after initComponents would leave those bindings pointing at the old
     * object.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * setupTriggers and applyLazyBindingBehaviour both work on this group, and findBinding
     * searches it for the binding of a given component. A binding created but never added here
     * gets no trigger, because findBinding cannot find it.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds a new detail line tied to the parent entity and pre-filled with line type 'S', unit
     * quantities of 1, and zero weight, volume, prices and discount.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        // Each call builds a separate object, so two new lines never share state. Only the parent
        // keys, taken from the same parentEntityInstance, are equal between them.
        Invtrnrline invtrnrline = new Invtrnrline();
        // Both the main and master keys are parsed from the parent entity's key, so a new line
        // always points at the same parent in both columns. A key that parseRecKey cannot render
        // as an integer string makes the BigInteger constructor throw NumberFormatException here.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // parseRecKey is called a second time instead of reusing mainRecKey, so the two keys are
        // separate BigInteger objects that hold the same value.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        invtrnrline.setMainRecKey(mainRecKey);
        invtrnrline.setMasRecKey(masRecKey);
        // The key is the current epoch milliseconds negated, so a new line gets a negative key
        // until it is saved; two lines created within the same millisecond would receive the same
        // key.
        invtrnrline.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // The line number is computed from the current entity list, so it depends on the lines
        // already loaded into this dialog.
        invtrnrline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(this.entityInstanceList));
        // 'S' is the starting line type. If the user later picks another type in the combo box,
        // the line-type trigger in setupTriggers clears the item fields and writes the same
        // quantity 1, ratio 1, weight 0 and volume 0 that this method sets below.
        invtrnrline.setLineType(new Character('S'));
        // Quantity, ratio and stock quantity all start at 1, which keeps them consistent with one
        // another: 1 unit at ratio 1 gives a stock quantity of 1.
        invtrnrline.setUomQty(new BigDecimal("1"));
        // Ratio 1 means one UOM unit counts as one stock unit. calculateStkQty multiplies uomQty
        // by this ratio, so the starting values 1 and 1 agree with the starting stock quantity.
        invtrnrline.setUomRatio(new BigDecimal("1"));
        invtrnrline.setStkQty(new BigDecimal("1"));
        // Zero weight with unit "Kg" is the starting pair. A PLU fill in
        // bringUpStockLevelInformation replaces both values, and turns a blank weight from the
        // lookup back into "0".
        invtrnrline.setUnitWeight(new BigDecimal("0"));
        invtrnrline.setUnitWeightUom("Kg");
        // Volume starts at 0. The PLU fill writes the same "0" when the item has no volume, and
        // the line-type reset writes it when the type changes.
        invtrnrline.setVolumn(new BigDecimal("0"));
        // Both prices start at 0. The list and net price bindings also show "0" for a null bean
        // value, so a line without a looked-up price reads 0 on screen either way.
        invtrnrline.setListPrice(new BigDecimal("0"));
        invtrnrline.setNetPrice(new BigDecimal("0"));
        // The discount text and its numeric value start as "0%" and 0, so a new line carries no
        // discount and its net price starts equal to its list price of 0.
        invtrnrline.setDiscChr("0%");
        // discNum is the numeric partner of discChr. calculateNetPrice, calculateDiscount and
        // bringUpPrices always write the two together, so the pair starts in step here and is kept
        // in step from then on.
        invtrnrline.setDiscNum(new BigDecimal("0"));
        // The line is returned as built. This method does not bind it, add it to a list or put it
        // into componentBindingSource.
        return invtrnrline;
    }


    /**
     * Finishes setting up the dialog after its components exist. Any Throwable is logged and shown
     * to the user instead of being propagated, so a failure part-way through leaves the dialog
     * only partly configured.
     */
    @Override
    public void postInit() {
        try {


            // Each lookup button is pointed at the home charset, location and organisation, so its
            // lookups are scoped to the current home context.
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Location and organisation come from applicationHomeVariable. The constructor passes
            // that object to preInit before postInit runs, and the charset line just above reads
            // the same object.
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The analysis buttons are set up in the order 10, then 1 to 9. The order has no
            // effect, because each block only sets properties on its own button.
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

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

            // The department lookup is scoped here. The department name next to the id is resolved
            // by a converter in initComponents that also filters EpDept on the home organisation,
            // so the list and the shown name agree on the organisation.
            deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The PLU button is scoped to the same home org and location that checkPluValid and
            // bringUpStockLevelInformation pass to EpPluallutl. A PLU picked from this list is
            // therefore verified and filled in under the same context it was chosen in.
            pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The project list is scoped like the other lists. The project name shown next to the
            // id comes from the Projmas_Name converter, which this code gives no org or location.
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Each attribute button also gets a paraId, bound from its attribute id field in
            // initComponents. Its list is therefore narrowed twice: by the home context set here
            // and by the attribute group of the current item.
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


            // Both combo boxes get only the charset; unlike the lookup buttons, they are given no
            // location or organisation.
            lineTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            // Both combo boxes also have their charset bound to
            // ${applicationHomeVariable.homeCharset} in initComponents. This direct call sets the
            // same value once more after construction.
            unitWeightUomComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            // Every component registered here has its editability switched by the shared
            // availability controller. A field left off this list does not follow the dialog's
            // editable state.
            componentEditable.addComponent(anaId10LovButton);
            // Each lookup button is registered together with the text field it writes into, so the
            // controller makes the button and its field editable or read-only together.
            componentEditable.addComponent(anaId10TextField);

            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId1TextField);

            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId2TextField);

            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId3TextField);

            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId4TextField);

            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId5TextField);

            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId6TextField);

            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId7TextField);

            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId8TextField);

            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(anaId9TextField);

            // The four batch id fields have no lookup buttons, so only their text fields are
            // registered.
            componentEditable.addComponent(batchId1TextField);

            componentEditable.addComponent(batchId2TextField);

            componentEditable.addComponent(batchId3TextField);

            componentEditable.addComponent(batchId4TextField);

            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(deptLovButton);

            // Only the discount text is registered. discNumTextField is not on this list, so the
            // controller does not switch it, and it keeps the read-only state set in
            // initComponents.
            componentEditable.addComponent(discChrTextField);

            // The line number is registered as editable. While the dialog is editable, a user can
            // therefore overwrite the number that fillAndGetDocumentLineNo gave a new line.
            componentEditable.addComponent(lineNoTextField);

            componentEditable.addComponent(lineRefTextField);

            componentEditable.addComponent(lineTypeComboBox);

            // List price is editable, and an edit runs calculateNetPrice through its trigger. The
            // net price and the numeric discount follow a typed list price at once.
            componentEditable.addComponent(listPriceTextField);

            componentEditable.addComponent(modelTextField);

            componentEditable.addComponent(nameTextArea);

            // Net price is editable too, and an edit runs calculateDiscount. The discount is then
            // worked out backwards from the typed net price and the current list price.
            componentEditable.addComponent(netPriceTextField);

            componentEditable.addComponent(pluIdLovButton);
            // The PLU field is registered like the other inputs. The custom verifier in
            // setupInputVerifiers also checks isEditable and skips every lookup while the field is
            // read-only, so locking the dialog stops PLU lookups as well.
            componentEditable.addComponent(pluIdTextField);

            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);

            componentEditable.addComponent(ref1TextField);

            componentEditable.addComponent(ref2TextField);

            componentEditable.addComponent(ref3TextField);

            componentEditable.addComponent(ref4TextField);

            componentEditable.addComponent(remarkTextArea);

            componentEditable.addComponent(srnIdTextField);

            // Typing a stock id directly fires the stock id trigger. That trigger refreshes prices
            // for the new id, but it does not reload the name, model, attributes or UOM.
            componentEditable.addComponent(stkIdTextField);

            // Stock quantity and ratio are registered here. When DISABLEUOMRATIO is "Y", the end
            // of postInit sets both fields read-only after this registration.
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

            componentEditable.addComponent(unitWeightTextField);

            componentEditable.addComponent(unitWeightUomComboBox);

            // The UOM combo box is registered, but uomIdTextField is not. The id field stays
            // read-only and keeps the unit the ratio is converted from.
            componentEditable.addComponent(uomComboBox);

            componentEditable.addComponent(uomQtyTextField);

            componentEditable.addComponent(uomRatioTextField);

            componentEditable.addComponent(volumnTextField);

            // Each task pane is paired with the panel it holds before bindings are applied.
            EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
            // Each call takes a pane first and its panel second. All five panes, and then all five
            // panels, were already added to taskPaneContainer in initComponents.
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(analysisTaskPane, analysisPanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(referenceTaskPane, referencePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
            // Lazy binding is applied first, then triggers are set up, then the template's
            // postInit runs, then input verifiers are installed. Keep this order, because later
            // steps may depend on the earlier ones having run.
            EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
            // setupTriggers reads attrValidate here, and setupInputVerifiers reads it again two
            // lines later. With "Y", the PLU field gets the lookup trigger and a plain list check.
            // With any other value, it gets the flag trigger and the custom verifier.
            setupTriggers();
            // The template's own postInit runs between trigger setup and verifier setup. Anything
            // it installs on the fields is therefore already in place when setupInputVerifiers
            // runs.
            super.postInit();
            // The custom PLU verifier built in setupInputVerifiers wraps the field's current input
            // verifier. It therefore wraps whatever the steps above have installed on
            // pluIdTextField.
            setupInputVerifiers();

            // With the DISABLEUOMRATIO setting equal to exactly "Y", the ratio and stock quantity
            // fields become read-only. Any other value, including null, leaves them editable.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // The setting is fetched each time a dialog is built. Changing it affects dialogs
            // opened afterwards, not one that is already on screen.
            if ("Y".equals(disableUomRatio)) {
                // This runs after super.postInit and after the components were registered with the
                // availability controller. Whether the controller can later make these fields
                // editable again is decided by code not in this file.
                uomRatioTextField.setEditable(false);
                // Both fields are made read-only with setEditable on the components themselves,
                // not through componentEditable.
                stkQtyTextField.setEditable(false);
            }
        } catch (Throwable t) {
            // The throwable is logged at the level taken from EpbGlobalSetting and then shown by
            // the messenger. Nothing is rethrown, so the constructor still returns a dialog after
            // a setup failure.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The task panes and panels are public fields built in initComponents. postInit pairs them
     * with assembleTaskPaneAndPanel, and the line-type trigger and the PLU fill expand
     * attributeTaskPane so that cleared or refilled attributes are in view.
     */
    public JXTaskPane basicInformationTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane attributeTaskPane;
    public JPanel attributePanel;
    public JXTaskPane analysisTaskPane;
    public JPanel analysisPanel;
    public JXTaskPane referenceTaskPane;
    public JPanel referencePanel;
    public JXTaskPane logInformationTaskPane;
    public JPanel logInformationPanel;
    /**
     * Each analysis slot has a lookup button, an id field, a label and a read-only name field. The
     * number in each name matches the GLANAID set given to the button in initComponents; for
     * example, anaId3LovButton uses GLANAID03.
     */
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
    /**
     * The batch id fields are plain inputs bound to batchId1 to batchId4. They have no lookup and
     * no verifier.
     */
    public JTextField batchId1TextField;
    public JTextField batchId2TextField;
    public JTextField batchId3TextField;
    public JTextField batchId4TextField;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    /**
     * Holds the discount as text, such as "10%", and is the field the user types into.
     * calculateNetPrice parses it with Calculator.getNetDiscount, and calculateDiscount writes it
     * back as a number with a "%" suffix.
     */
    public JTextField discChrTextField;
    /**
     * Created in initComponents and placed at the top of the content pane, overlapping the scroll
     * pane. getFactualDetailRecordNavigationToolBar hands this same instance to the template.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    /**
     * Bound to lineNo with the LineNumber format. For a new line, the starting number comes from
     * fillAndGetDocumentLineNo.
     */
    public JTextField lineNoTextField;
    public JTextField lineRefTextField;
    /**
     * The PLU handler selects "M" here, the PLU fill selects the looked-up line type, and
     * bringUpPrices reads the selection back as a String. Any change of the selection fires the
     * line-type trigger unless triggers are off at that moment.
     */
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JTextField listPriceTextField;
    public JTextField modelTextField;
    /**
     * Holds the item description, bound to the bean's name property. The PLU fill writes it and
     * the line-type trigger clears it.
     */
    public JTextArea nameTextArea;
    public JTextField netPriceTextField;
    /**
     * Its list, PLUMASALL, also controls the attrValidate PLU trigger. That trigger calls
     * getLov().validateFromResultList on the typed text and refills the line only when the text is
     * found in this list.
     */
    public GeneralLovButton pluIdLovButton;
    public JTextField pluIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTextField srnIdTextField;
    /**
     * Written by the PLU fill and cleared by the line-type trigger. A change here fires the stock
     * id trigger, and calculateStkQty, calculateUomRatio and bringUpPrices all read this field as
     * input.
     */
    public JTextField stkIdTextField;
    /**
     * Holds the stock quantity. calculateStkQty writes it from the UOM quantity and ratio, while a
     * user edit of this field runs calculateUomRatio instead.
     */
    public JTextField stkQtyTextField;
    public GeneralLovButton stkattr1LovButton;
    public JTextField stkattr1TextField;
    public GeneralLovButton stkattr2LovButton;
    public JTextField stkattr2TextField;
    public GeneralLovButton stkattr3LovButton;
    public JTextField stkattr3TextField;
    public GeneralLovButton stkattr4LovButton;
    public JTextField stkattr4TextField;
    public GeneralLovButton stkattr5LovButton;
    public JTextField stkattr5TextField;
    public JTextField unitWeightTextField;
    /**
     * Its list comes from the UNIT_WEIGHT_UOM constants. The PLU fill selects the item's weight
     * unit, and the line-type trigger clears the selection.
     */
    public GeneralSystemConstantComboBox unitWeightUomComboBox;
    /**
     * The selection is bound to the bean's uom property, and the list follows the home org id.
     * Changing the selection runs the UOM trigger, which looks up a ratio from the unit in
     * uomIdTextField to the unit chosen here.
     */
    public UomComboBox uomComboBox;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    public JTextField volumnTextField;
    /**
     * This is the object returned by getFactualComponentBindingSource for the template to bind the
     * fields against.
     */
    private Invtrnrline componentBindingSource;
    /**
     * Created in initComponents and filled in postInit. This is the same object that
     * getFactualComponentAvailabilityController returns.
     */
    private BooleanBean componentEditable;
    /**
     * Created at the start of initComponents, before any binding is added. Every binding in the
     * dialog ends up in this one group.
     */
    private BindingGroup bindingGroup;

    /**
     * Set to true by the PLU trigger that is used when attrValidate is not "Y", and set back to
     * false only after the custom verifier finds the PLU valid. While it is false, that verifier
     * accepts the field without a lookup. It starts false, so a PLU already on an opened record is
     * not looked up again when focus leaves the field.
     */
    private boolean pluIsEdit;
    /**
     * Declared apart from the other inputs, but created and bound in initComponents like them.
     * calculateNetPrice, calculateDiscount and bringUpPrices write it, and it is not registered
     * with the availability controller.
     */
    public JTextField discNumTextField;
    /**
     * The five attribute id fields hold the attribute group of the item. They are read-only,
     * filled by the PLU fill and cleared by the line-type trigger. Their text feeds each attribute
     * button's paraId directly, and feeds the name converters' filter through the bean.
     */
    public JTextField stkattr1IdTextField;
    public JTextField stkattr2IdTextField;
    public JTextField stkattr3IdTextField;
    public JTextField stkattr4IdTextField;
    public JTextField stkattr5IdTextField;
    /**
     * Holds the UOM that the item's ratio is measured from, written by the PLU fill. The UOM
     * trigger passes it to getUomRatio as the source unit, and the PLU fill selects the same value
     * in uomComboBox.
     */
    public JTextField uomIdTextField;
    /**
     * Triggers are not part of the bindings. This method attaches them to the bindings of the
     * components they monitor in the binding group.
     */
    private void setupTriggers() {
        // findBinding picks out the binding in bindingGroup whose target is the combo box, and the
        // listener is attached to that binding. targetChanged therefore runs when the combo box's
        // selected item changes.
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
                // The stock id is cleared together with the PLU. setText(null) leaves a JTextField
                // empty, so the price lookup at the end of this handler runs with an empty stock
                // id.
                stkIdTextField.setText(null);
                modelTextField.setText(null);
                nameTextArea.setText(null);
                uomComboBox.setSelectedItem(null);
                uomIdTextField.setText(null);
                unitWeightUomComboBox.setSelectedItem(null);
                // The attribute pane is expanded so the cleared attribute fields are visible. The
                // PLU fill does the same before it writes new attributes.
                attributeTaskPane.setCollapsed(false);
                // Each attribute's id and value are both cleared. The button's paraId binding and
                // the name converter that read them therefore end up with empty input as well.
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
                // These resets are written as field text, and the bindings carry them into uomQty,
                // stkQty and uomRatio on the bean. With triggers off, the quantity handlers do not
                // recompute from the half-written values in between.
                uomQtyTextField.setText("1");
                stkQtyTextField.setText("1");
                uomRatioTextField.setText("1");
                unitWeightTextField.setText("0");
                volumnTextField.setText("0");
                // The price lookup runs after the reset, so it sees the new line type, an empty
                // stock id and quantities of 1. bringUpPrices turns triggers off and on around its
                // own writes, nested inside this handler's own pair.
                bringUpPrices(lineTypeComboBox);
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Choosing a UOM first replaces the ratio with one looked up for the item, from the stored
        // uomId to the chosen unit. It then recomputes stock quantity from that ratio and the
        // current UOM quantity.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, uomComboBox);
                // The ratio converts from the UOM currently stored in uomIdTextField to the UOM
                // just picked. The stock quantity is then recalculated from the new ratio.
                String orgId = applicationHomeVariable.getHomeOrgId();
                // The stock id is read from the bound bean here, while calculateStkQty reads
                // stkIdTextField. Once the stkId binding has synced, both hold the same id.
                String stkId = componentBindingSource.getStkId();
                String uomId = uomIdTextField.getText();
                String toUomId = (String) uomComboBox.getSelectedItem();
                BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                // The ratio trigger does not run for this write, because triggers are off.
                // calculateStkQty is called directly on the next line to finish the update.
                uomRatioTextField.setText(uomRatio.toString());
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Editing the UOM quantity keeps the ratio as it is and recomputes only the stock
        // quantity.
        EpbApplicationUtility.findBinding(uomQtyTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, uomQtyTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Editing the ratio keeps the UOM quantity as it is and recomputes only the stock
        // quantity.
        EpbApplicationUtility.findBinding(uomRatioTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, uomRatioTextField);
                calculateStkQty();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Editing the stock quantity works the other way round: the UOM quantity is kept and
        // calculateUomRatio rewrites the ratio.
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
            // A new stock id refreshes prices only. Name, model, attributes and UOM stay as they
            // were until a PLU refill replaces them.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                bringUpPrices(stkIdTextField);
            }
        });
        // A list price change recomputes the net price from the current discount text, and
        // rewrites discNum from that same text.
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, listPriceTextField);
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // Editing the discount text runs the same calculation as a list price change, so both the
        // net price and discNum follow the typed discount.
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                        bindingGroup, discChrTextField);
                calculateNetPrice();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        // A net price edit rewrites both discount fields. Because triggers are off here, the
        // discount trigger does not then run calculateNetPrice back again.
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
            // This listener acts on every change of the PLU binding's target. The custom verifier
            // used in the other branch runs only when focus tries to leave the field.
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The PLU only pulls stock level, price and related line data when the typed
                    // value is found in the LOV result list. Text that is not in the list leaves
                    // those fields as they are.
                    if (pluIdLovButton.getLov().validateFromResultList(pluIdTextField.getText())) {
                        // This path asks EpPluallutl for flag "N", where the verifier path uses
                        // "Y". Otherwise the three refill steps run in the same order in both
                        // paths: stock level, then prices, then related information.
                        bringUpStockLevelInformation("N");
                        bringUpPrices(pluIdTextField);
                        bringUpRelatedInformationForDocumentLine();
                    }
                    // An empty PLU switches the line type to "M". Triggers are off during that
                    // switch, so the line-type handler does not run and wipe the other fields a
                    // second time.
                    if (pluIdTextField.getText() == null || pluIdTextField.getText().length() == 0) {
                        // Triggers are turned off, with the PLU field as the source, only for the
                        // switch to "M", and are turned back on right after it.
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(
                                bindingGroup, pluIdTextField);
                        // The switch to "M" comes after the refill block.
                        // bringUpStockLevelInformation and
                        // bringUpRelatedInformationForDocumentLine both return at once on an empty
                        // PLU, so by this point they have left the other fields alone.
                        lineTypeComboBox.setSelectedItem("M");
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                }
            });
        } else
            EpbApplicationUtility.findBinding(pluIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Marks the PLU as changed since it was last accepted. The custom verifier
                    // reads this flag and looks the PLU up only when it is true.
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
        // Calculator.getStkQty receives the stock id as a third input, besides the quantity and
        // the ratio.
        String stkId = stkIdTextField.getText();
        try {
            // Commas are removed so that grouped text such as "1,200" parses as 1200. Empty text
            // makes the BigDecimal constructor throw NumberFormatException, which the catch below
            // handles.
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            // The failure goes only to standard output. It is not logged through Logger, and the
            // user is not told.
            System.out.println("calculateStkQty: " + t);
            return;
        }
        BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
        // The result is written as plain BigDecimal text. The stkQty binding's Quantity converter
        // then carries it into the bean.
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
            // Both inputs are read with commas removed, as in calculateStkQty.
            // Calculator.getUomRatio then takes them in the order uomQty, stkQty, stkId.
            stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            // As in calculateStkQty, a parse failure is only printed, and the ratio field stays
            // empty from the method's first line.
            System.out.println("calculateUomRatio: " + t);
            return;
        }
        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
        // The stkQty handler has triggers off while this runs, so writing the ratio does not
        // recompute the stock quantity from the new ratio.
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
            // A list price that cannot be parsed, or a discount text for which getNetDiscount
            // throws, ends the method here. Both netPrice and discNum then stay empty.
            listPrice = new BigDecimal(listPriceTextField.getText());
            discNum = Calculator.getNetDiscount(discChrTextField.getText());
        } catch (Throwable t) {
            System.out.println("calculateNetPrice: " + t);
            return;
        }
        // Calculator.getNetPrice works from the parsed list price and the discount number. The net
        // price is written first, then discNum from the same discount value.
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        netPriceTextField.setText(netPrice.toString());
        // discNum is written from the value parsed out of discChr, so after each recalculation the
        // two discount fields describe the same discount.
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
        // The discount number is derived from the two prices alone. The current discount text is
        // not read, because it was cleared at the start of the method.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The "%" suffix on discChr is the form written back for the user. getNetDiscount is
        // expected to parse it when the list price changes later.
        discChrTextField.setText(discNum.toString() + "%");
        discNumTextField.setText(discNum.toString());
    }

    /**
     * Installs a list-of-values check on every id field that has a lookup button: the ten analysis
     * ids, the department, the project and the five attribute values, each checked against its own
     * button. The PLU field gets either that same check or a custom verifier, depending on the
     * attrValidate setting.
     */
    private void setupInputVerifiers() {
        // Analysis ids 1 to 9 are checked first and 10 last. Each field is paired with the button
        // of the same number.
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
        // The department and project ids are checked against the DEPT and PROJMAS lists that their
        // buttons were given in initComponents.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        // Each attribute value is checked against its own button's list, which is narrowed by the
        // paraId bound from the matching attribute id field.
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);
        
        // unless the "attrValidate" setting is on, the PLU is checked and its stock, price and related data are filled in
        if (!"Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
            // The wrapper is built from the field's current verifier, so the verifier installed
            // earlier still applies alongside this one. The cast requires that verifier to be an
            // AllInOneInputVerifierWrapper.
            pluIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) pluIdTextField.getInputVerifier()) {

                // Adds this dialog's own check on top of the wrapped verifier. A true result
                // accepts the PLU field, and false reports it as not valid.
                public boolean selfishVerify(JComponent component) {
                    try {
                        // A read-only PLU field is never checked or looked up. An unchanged value
                        // is accepted as it stands because pluIsEdit is false.
                        if (pluIdTextField.isEditable() == false) {
                            // The read-only test comes first, so a locked field passes even if
                            // pluIsEdit is still true from an earlier edit.
                            return true;
                        } else if (pluIsEdit == false) {
                            return true;
                        }


                        String verifyingValue = pluIdTextField.getText();
                        // An empty PLU passes verification and leaves the other fields untouched,
                        // so clearing the field does not block leaving it.
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            // An empty PLU returns before checkPluValid is called, so no lookup is
                            // made and pluIsEdit is left as it was.
                            return true;
                        } else {
                            // Stock level must be filled before prices. bringUpPrices reads the
                            // line type and stock id that bringUpStockLevelInformation has just
                            // written into the form.
                            final Boolean isOk = checkPluValid();
                            // checkPluValid only ever returns true or false, so unboxing isOk here
                            // never meets a null.
                            if (isOk) {
                                // Clearing the flag once the PLU is found means a later focus
                                // change with no new typing passes straight through, without
                                // re-running the lookup and overwriting the stock, price and
                                // attribute fields; a failed check runs again instead.
                                pluIsEdit = false;
                                // Flag "Y" matches the lookup that checkPluValid has just made, so
                                // the data filled in comes from the same kind of query that judged
                                // the PLU valid.
                                bringUpStockLevelInformation("Y");
                                bringUpPrices(pluIdTextField);
                                bringUpRelatedInformationForDocumentLine();
                            }
                            return isOk;
                        }
                    } catch (Throwable throwable) {
                        // A failure in the lookups or refills is logged and shown to the user. The
                        // PLU is then reported as not valid by the false return that follows.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        return false;
                    }

                }
            });
        } else {
            // With "attrValidate" on, the PLU is only checked against its list of values. No
            // stock, price or related data is filled in automatically.
            EpbFunctionProvider.provideValidateFromListFunctionFor(pluIdTextField, pluIdLovButton);
        }

    }

    /**
     * Does nothing for an empty PLU. Otherwise it fills related line data from the parent document
     * and the bound line entity.
     */
    private void bringUpRelatedInformationForDocumentLine() {
        // Null and the empty string both count as empty. Text made only of spaces does not, and
        // goes on to the helper.
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return;
        }
        // The helper receives the home variable, the parent document, the bound line bean and this
        // dialog, so it has the header, the line and the screen to work with.
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, parentEntityInstance, componentBindingSource, this);
    }

    /**
     * A PLU is valid only if the lookup returns a bean with a non-empty stock id. An empty field,
     * a null bean or a blank stock id all count as invalid.
     */
    private Boolean checkPluValid() {
        // An empty PLU is judged invalid here, so checkPluValid makes no query for it.
        if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
            return false;
        }

        PluBean pluBean = new PluBean();

        // This uses the same lookup as bringUpStockLevelInformation with flag "Y", for the home
        // org and location. The PluBean created just above is replaced and never used.
        pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
        
        if (pluBean == null) {
            return false;
        } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
            return false;
        }
        return true;
    }

    /**
     * Fills the line's item fields from the PLU lookup. validFlg "Y" or anything else selects the
     * lookup flag "Y" or "N". It returns without changes if the PLU is empty or resolves to no
     * stock id.
     */
    private void bringUpStockLevelInformation(String validFlg) {
        // The mapping starts as null so the finally block can tell whether triggers were actually
        // turned off. An empty PLU returns before turnOffUiTriggers and leaves nothing to restore.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            if (pluIdTextField.getText() == null || pluIdTextField.getText().equals("")) {
                return;
            }

            PluBean pluBean = new PluBean();

            // Triggers bound to the PLU field are switched off while the fields below are written.
            // Otherwise each setText could fire bound triggers partway through the fill. The
            // finally block always switches them back on, even on an early return.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, pluIdTextField);
            // The attrValidate trigger passes "N" and the custom verifier passes "Y". The org and
            // location arguments are the same home values in both cases.
            if ("Y".equals(validFlg)) {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "Y");
            } else {
                pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluIdTextField.getText(), "N");
            }

            // A failed lookup returns before any field is written, so the form keeps its earlier
            // item data. The finally block still turns the triggers back on.
            if (pluBean == null) {
                return;
            } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                return;
            }

            // Every listed field is overwritten, including with nulls from the bean. Values the
            // user typed earlier for attributes, weight or volume are lost.
            lineTypeComboBox.setSelectedItem(pluBean.getLineType());
            // Model, stock id and name are copied from the bean as strings. A null value leaves
            // the field empty.
            modelTextField.setText(pluBean.getModel());
            stkIdTextField.setText(pluBean.getStkId());
            nameTextArea.setText(pluBean.getName());
            // The attribute pane is expanded before the ten attribute fields are filled, so the
            // new attribute ids and values are shown.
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
            // A null weight is written as null text, not as the word "null". The check further
            // down then turns the empty field into "0".
            unitWeightTextField.setText(pluBean.getUnitWeight() == null ? null : pluBean.getUnitWeight().toString());
            // The weight unit is selected from the bean as given, so a null unit clears the combo
            // box's selection.
            unitWeightUomComboBox.setSelectedItem(pluBean.getUnitWeightUom());
            // The UOM id written here is the source unit that the UOM trigger later converts from.
            uomIdTextField.setText(pluBean.getUomId());
            volumnTextField.setText(pluBean.getVolumn() == null ? null : pluBean.getVolumn().toString());

            // Must follow setting uomIdTextField, because the combo box is selected from that
            // field's freshly written text.
            uomComboBox.setSelectedItem(uomIdTextField.getText());
            
            // Blank weight or volume becomes "0" so the numeric field holds a parseable value. For
            // example, a bean with no unit weight ends with "0", not an empty field.
            if (unitWeightTextField.getText()==null || unitWeightTextField.getText().trim().length()==0) {
                unitWeightTextField.setText("0");
            }
            
            // Volume follows the same rule as weight: empty text or text of only spaces becomes
            // "0".
            if (volumnTextField.getText()==null || volumnTextField.getText().trim().length()==0) {
                volumnTextField.setText("0");
            }            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Triggers are restored only if they were turned off, which a non-null mapping shows.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Looks up a selling price for the current line and fills the discount, list price and net
     * price fields. sourceComponent names whose triggers are suppressed while those fields are
     * written.
     */
    private void bringUpPrices(JComponent sourceComponent) {
        // Stays null until turnOffUiTriggers returns, so the finally block skips restoring if the
        // turn-off itself failed.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // The caller passes the component that started the refresh: the line-type combo box,
            // the stock id field or the PLU field.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);

                    String lineType = null;
                    String stkId = null;
                    BigDecimal uomQty = null;
                    BigDecimal uomRatio = null;
                    BigDecimal stkQty = null;
                    
                    // Quantities are read from the form with thousands separators removed. For
                    // example, "1,200.50" parses as 1200.50. If any quantity field is empty or
                    // unparseable, pricing is skipped quietly with only a console message, and the
                    // finally block still restores the triggers.
                    try {
                        // The line type is cast to String. A failed cast is caught by the same
                        // inner catch as the number parsing, and pricing is skipped.
                        lineType = (String) lineTypeComboBox.getSelectedItem();
                        stkId = stkIdTextField.getText();
                        // The quantities are read back from the fields. A caller that has just
                        // written "1" into them, such as the line-type trigger, is therefore
                        // priced with those new values.
                        uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                        uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                        stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
                    } catch (Throwable e) {
                        System.out.println("bringUpPrices: " + e);
                        return;
                    }                    
                                                  
            // Pricing uses the header document date, the home currency of the home org, and an
            // exchange rate of 1. The third argument is always null. A parent entity that is not
            // an Invtrnrmas fails the cast and is reported through the catch.
            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                    applicationHomeVariable.getHomeOrgId(),
                    applicationHomeVariable.getHomeLocId(), 
                    null, 
                    ((Invtrnrmas)parentEntityInstance).getDocDate(),
                    EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), 
                    new BigDecimal("1"), 
                    (lineType == null) ? null : lineType.toString(), 
                    stkId, 
                    uomQty, 
                    uomRatio, 
                    stkQty);
            // Null numeric results are written as null text, not as "0".
            discChrTextField.setText(sellingPriceBean.getDiscChar());
            // All four price fields are written from one SellingPriceBean, so the discount text,
            // discount number, list price and net price come from a single lookup.
            discNumTextField.setText(sellingPriceBean.getDiscNum() == null ? null : sellingPriceBean.getDiscNum().toString());
            // List price and net price are both taken from the bean rather than recomputed here,
            // so the net price is exactly what the pricing lookup returned.
            listPriceTextField.setText(sellingPriceBean.getListPrice() == null ? null : sellingPriceBean.getListPrice().toString());
            netPriceTextField.setText(sellingPriceBean.getNetPrice() == null ? null : sellingPriceBean.getNetPrice().toString());

        } catch (Throwable throwable) {
            // Any failure in the lookup or the field writes, such as a null result bean, is logged
            // and shown to the user. The finally block then turns the triggers back on.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    /**
     * Labels are declared public like the inputs. None of the labels or read-only name fields is
     * registered with the availability controller in postInit.
     */
    public JLabel anaId10Label;
    public JLabel anaId1Label;
    public JLabel anaId2Label;
    public JLabel anaId3Label;
    public JLabel anaId4Label;
    public JLabel anaId5Label;
    public JLabel anaId6Label;
    public JLabel anaId7Label;
    public JLabel anaId8Label;
    public JLabel anaId9Label;
    /**
     * Each name field shows the name for the id in the matching anaId field. The name is found by
     * an AnalysisPostQueryConverter that uses the button with the same number.
     */
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JLabel batchId1Label;
    public JLabel batchId2Label;
    public JLabel batchId3Label;
    public JLabel batchId4Label;
    public JLabel deptIdLabel;
    /**
     * Shows the department name for deptIdTextField, found by the EpDept converter filtered on the
     * home organisation.
     */
    public JTextField deptNameTextField;
    public JLabel discChrLabel;
    public JLabel lineNoLabel;
    public JLabel lineRefLabel;
    public JLabel lineTypeLabel;
    public JLabel listPriceLabel;
    /**
     * The key fields of the log pane, such as the main, master, original and source keys, are
     * read-only. They are not registered with the controller, so the dialog's editable state does
     * not switch them.
     */
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel modelLabel;
    public JLabel nameLabel;
    /**
     * Wraps nameTextArea so the description can scroll within the fixed 148 px height that the
     * layout gives it.
     */
    public JScrollPane nameScrollPane;
    public JLabel netPriceLabel;
    public JLabel oriRecKeyLabel;
    public JTextField oriRecKeyTextField;
    public JLabel pluIdLabel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JLabel remarkLabel;
    /**
     * Wraps remarkTextArea. The vertical layout fixes its height at 69 px.
     */
    public JScrollPane remarkScrollPane;
    /**
     * Holds the whole taskPaneContainer, so the panes scroll as one when expanded panes need more
     * height than the window has.
     */
    public JScrollPane scrollPane;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcLineRecKeyLabel;
    public JTextField srcLineRecKeyTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel srnIdLabel;
    public JLabel stkIdLabel;
    public JLabel stkQtyLabel;
    public JTextField stkattr1DtlNameTextField;
    public JLabel stkattr1IdLabel;
    public JLabel stkattr2IdLabel;
    public JTextField stkattr2dtlNameTextField;
    public JTextField stkattr3DtlNameTextField;
    public JLabel stkattr3IdLabel;
    public JTextField stkattr4DtlNameTextField;
    public JLabel stkattr4IdLabel;
    public JTextField stkattr5DtlNameTextField;
    public JLabel stkattr5IdLabel;
    /**
     * Receives the binding source and the home variable in initComponents and sits at the right
     * end of the stock id row. It is not registered with the availability controller.
     */
    public StkqtyButton stkqtyButton;
    /**
     * Holds the five panes and the five panels. They are added in initComponents and paired up in
     * postInit.
     */
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel unitWeightLabel;
    public JLabel uomQtyLabel;
    public JLabel uomRatioLabel;
    public JLabel volumnLabel;

    /**
     * Construction order matters: preInit receives the home variable before initComponents builds
     * the widgets, and postInit runs only once the widgets exist.
     */
    public InvtrnrlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable,
            boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The super constructor receives the list, the parent, the start position and the editable
        // and create-new flags. The home variable is not passed to it and reaches the dialog only
        // through preInit.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All bindings below are added to this one group. Fields take part in synchronisation only
        // once the group is bound; a binding created but never added here would stay inactive.
        bindingGroup = new BindingGroup();
        // Created empty here. Components are added to it only in postInit, once every one of them
        // exists.
        componentEditable = new BooleanBean();
        // This bean is the source of almost every binding in the dialog. Any code that swaps the
        // record must work through this instance, or the fields stop following the record.
        componentBindingSource = new Invtrnrline();
        // Every component is constructed before any of them is configured or bound, so the later
        // lines can refer to any field.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        // The outer scroll pane is created here and receives taskPaneContainer as its view at the
        // end of this method.
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        attributeTaskPane = new JXTaskPane();
        analysisTaskPane = new JXTaskPane();
        referenceTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        lineTypeLabel = new JLabel();
        lineTypeComboBox = new GeneralSystemConstantComboBox();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        pluIdLabel = new JLabel();
        pluIdTextField = new JTextField();
        lineRefLabel = new JLabel();
        lineRefTextField = new JTextField();
        uomRatioLabel = new JLabel();
        uomRatioTextField = new JTextField();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        listPriceLabel = new JLabel();
        listPriceTextField = new JTextField();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        discNumTextField = new JTextField();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        nameLabel = new JLabel();
        uomQtyLabel = new JLabel();
        uomQtyTextField = new JTextField();
        stkQtyLabel = new JLabel();
        stkQtyTextField = new JTextField();
        modelTextField = new JTextField();
        modelLabel = new JLabel();
        unitWeightLabel = new JLabel();
        unitWeightTextField = new JTextField();
        unitWeightUomComboBox = new GeneralSystemConstantComboBox();
        volumnLabel = new JLabel();
        volumnTextField = new JTextField();
        nameScrollPane = new JScrollPane();
        nameTextArea = new JTextArea();
        uomIdTextField = new JTextField();
        uomComboBox = new UomComboBox();
        stkqtyButton = new StkqtyButton();
        pluIdLovButton = new GeneralLovButton();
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
        stkattr1DtlNameTextField = new JTextField();
        stkattr2dtlNameTextField = new JTextField();
        stkattr3DtlNameTextField = new JTextField();
        stkattr4DtlNameTextField = new JTextField();
        stkattr5DtlNameTextField = new JTextField();
        analysisPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId2Label = new JLabel();
        anaId3Label = new JLabel();
        anaId4Label = new JLabel();
        anaId5Label = new JLabel();
        anaId6Label = new JLabel();
        anaId7Label = new JLabel();
        anaId8Label = new JLabel();
        anaId9Label = new JLabel();
        anaId10Label = new JLabel();
        anaId1TextField = new JTextField();
        anaId2TextField = new JTextField();
        anaId3TextField = new JTextField();
        anaId4TextField = new JTextField();
        anaId5TextField = new JTextField();
        anaId6TextField = new JTextField();
        anaId7TextField = new JTextField();
        anaId8TextField = new JTextField();
        anaId9TextField = new JTextField();
        anaId10TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaName5TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaName10TextField = new JTextField();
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
        projIdLovButton = new GeneralLovButton();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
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
        logInformationPanel = new JPanel();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        srcLineRecKeyLabel = new JLabel();
        srcLineRecKeyTextField = new JTextField();
        srcLocIdLabel = new JLabel();
        srcLocIdTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcCodeTextField = new JTextField();
        srcCodeLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        srcDocIdTextField = new JTextField();
        srcDocIdLabel = new JLabel();
        mainRecKeyLabel = new JLabel();
        mainRecKeyTextField = new JTextField();
        oriRecKeyLabel = new JLabel();
        oriRecKeyTextField = new JTextField();

        // The window does not close on its own. The close request goes to formWindowClosing, so
        // doExit decides whether and how the dialog goes away.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // The title is the fixed text "Detail" and does not depend on the record.
        setTitle("Detail");
        // Lets the windowing system choose where the dialog first appears, instead of using a
        // fixed position.
        setLocationByPlatform(true);
        // Only windowClosing is overridden. Other window events fall through to the adapter's
        // empty default methods.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A 1 px empty border leaves only a thin margin between the panes and the edge of the
        // window.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Task pane headers are made non-focusable, so tabbing moves between inputs and skips
        // them. The attribute and analysis panes do not set this and keep the default.
        basicInformationTaskPane.setFocusable(false);
        // Font style 1 is bold and style 0 is plain, both at 12 points. Pane titles and labels use
        // bold, and inputs use plain.
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic");
        // Panes are added in the order basic, attribute, analysis, reference, log. Their panels
        // are added later in the same order, each after its layout has been built.
        taskPaneContainer.add(basicInformationTaskPane);

        attributeTaskPane.setTitle("Attribute");
        // The attribute, analysis, reference and log panes start collapsed, so only the basic pane
        // is open on first show.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new Font("SansSerif", 1, 12));
        // The component name differs from the field name. Anything that looks this pane up by name
        // must use "glanaTaskPane".
        attributeTaskPane.setName("glanaTaskPane"); // NOI18N
        taskPaneContainer.add(attributeTaskPane);

        // This and the other setCollapsed calls set the opening state. Later, the line-type
        // trigger and the PLU fill expand only the attribute pane.
        analysisTaskPane.setCollapsed(true);
        analysisTaskPane.setFont(new Font("SansSerif", 1, 12));
        analysisTaskPane.setName("analysisTaskPane"); // NOI18N
        analysisTaskPane.setTitle("Analysis");
        taskPaneContainer.add(analysisTaskPane);

        referenceTaskPane.setCollapsed(true);
        referenceTaskPane.setFocusable(false);
        referenceTaskPane.setFont(new Font("SansSerif", 1, 12));
        referenceTaskPane.setName("referenceTaskPane"); // NOI18N
        referenceTaskPane.setTitle("Reference");
        taskPaneContainer.add(referenceTaskPane);

        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        lineTypeLabel.setFont(new Font("SansSerif", 1, 12));
        lineTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineTypeLabel.setText("Line type:");
        // Minimum, preferred and maximum sizes are all 120 by 23, so the label keeps that size.
        // The layouts below also give labels 120 px.
        lineTypeLabel.setMaximumSize(new Dimension(120, 23));
        lineTypeLabel.setMinimumSize(new Dimension(120, 23));
        // Several components share a component name, such as creatDateLabel, redKeyTextField or
        // timeStampTextField, so a search by name can return more than one match.
        lineTypeLabel.setName("creatDateLabel"); // NOI18N
        lineTypeLabel.setPreferredSize(new Dimension(120, 23));

        lineTypeComboBox.setFont(new Font("SansSerif", 0, 12));
        // The column and table names select which system-constant list fills the combo box. They
        // must match the column the box is bound to below.
        lineTypeComboBox.setSpecifiedColName("LINE_TYPE");
        lineTypeComboBox.setSpecifiedTableName("INVTRNRLINE");

        // READ_WRITE: a chosen type is written into the bean's lineType, and a loaded bean sets
        // the selection. The line-type trigger in setupTriggers is attached to this binding.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineType}"), lineTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The combo box's charset follows the application home variable. If the home charset
        // changes while the dialog is bound, the box picks up the new value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeCharset}"), lineTypeComboBox, BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);

        lineNoLabel.setFont(new Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new Dimension(120, 23));
        lineNoLabel.setMinimumSize(new Dimension(120, 23));
        lineNoLabel.setName("creatDateLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new Dimension(120, 23));

        lineNoTextField.setFont(new Font("SansSerif", 0, 12));
        lineNoTextField.setName("redKeyTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new Dimension(150, 23));

        // lineNo is READ_WRITE, so a typed line number goes back into the bean through the
        // converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, BeanProperty.create("text"));
        // The line number is formatted with the LineNumber format in both directions. Text that
        // cannot be parsed goes through this converter before it reaches the bean.
        binding.setConverter(new NumberToStringConvertor(lineNoTextField
        ,NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        pluIdLabel.setFont(new Font("SansSerif", 1, 12));
        pluIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pluIdLabel.setText("PLU:");
        pluIdLabel.setMaximumSize(new Dimension(120, 23));
        pluIdLabel.setMinimumSize(new Dimension(120, 23));
        pluIdLabel.setName("redKeyLabe"); // NOI18N
        pluIdLabel.setPreferredSize(new Dimension(120, 23));

        pluIdTextField.setFont(new Font("SansSerif", 0, 12));
        pluIdTextField.setName("redKeyTextField"); // NOI18N
        pluIdTextField.setPreferredSize(new Dimension(150, 23));

        // Both PLU triggers attach to this binding. The PLU lookup button writes into the same
        // text field, so a picked PLU fires them just as typed text does.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${pluId}"), pluIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lineRefLabel.setFont(new Font("SansSerif", 1, 12));
        lineRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineRefLabel.setText("Line ref:");
        lineRefLabel.setMaximumSize(new Dimension(120, 23));
        lineRefLabel.setMinimumSize(new Dimension(120, 23));
        lineRefLabel.setName("timeStampLabel"); // NOI18N
        lineRefLabel.setPreferredSize(new Dimension(120, 23));

        lineRefTextField.setFont(new Font("SansSerif", 0, 12));
        lineRefTextField.setName("timeStampTextField"); // NOI18N
        lineRefTextField.setPreferredSize(new Dimension(150, 23));

        // The line reference is a plain text binding, with no converter and no trigger.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineRef}"), lineRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        uomRatioLabel.setFont(new Font("SansSerif", 1, 12));
        uomRatioLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomRatioLabel.setText("UOM Ratio:");
        uomRatioLabel.setMaximumSize(new Dimension(120, 23));
        uomRatioLabel.setMinimumSize(new Dimension(120, 23));
        uomRatioLabel.setName("redKeyLabe"); // NOI18N
        uomRatioLabel.setPreferredSize(new Dimension(120, 23));

        uomRatioTextField.setFont(new Font("SansSerif", 0, 12));
        uomRatioTextField.setHorizontalAlignment(JTextField.TRAILING);
        uomRatioTextField.setToolTipText("Ratio"); // NOI18N
        uomRatioTextField.setName("timeStampTextField"); // NOI18N
        uomRatioTextField.setPreferredSize(new Dimension(150, 23));

        // The ratio trigger attaches to this binding. It also carries the ratios written by the
        // UOM and stock-quantity triggers into the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomRatio}"), uomRatioTextField, BeanProperty.create("text"));
        // A null or unreadable ratio on the bean shows as "1" instead of an empty field. For
        // example, a new line with no ratio shows 1 for the ratio.
        binding.setSourceNullValue("1");
        // Unreadable means the binding could not read uomRatio from its source. In that case the
        // field also shows "1".
        binding.setSourceUnreadableValue("1");
        // Ratio values use the UomRate format, which is a different format from the quantity
        // fields.
        binding.setConverter(new NumberToStringConvertor(uomRatioTextField
        ,NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stock Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("redKeyLabe"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));

        // The stock id trigger attaches to this binding. The UOM trigger reads stkId back from the
        // bean that this binding writes to.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        listPriceLabel.setFont(new Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");
        listPriceLabel.setMaximumSize(new Dimension(120, 23));
        listPriceLabel.setMinimumSize(new Dimension(120, 23));
        listPriceLabel.setName("timeStampLabel"); // NOI18N
        listPriceLabel.setPreferredSize(new Dimension(120, 23));

        listPriceTextField.setFont(new Font("SansSerif", 0, 12));
        listPriceTextField.setHorizontalAlignment(JTextField.TRAILING);
        listPriceTextField.setName("timeStampTextField"); // NOI18N
        listPriceTextField.setPreferredSize(new Dimension(150, 23));

        // The list price trigger attaches to this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${listPrice}"), listPriceTextField, BeanProperty.create("text"));
        // A null or unreadable list price shows as "0" instead of blank.
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // The number converter is wrapped by ConcealedConvertor under the key "LISTPRICE", so
        // whether the real price is shown depends on the home variable. Formatting to UnitPrice
        // happens inside that wrapper.
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "LISTPRICE",
                new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)
            )
        );
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");
        discChrLabel.setMaximumSize(new Dimension(120, 23));
        discChrLabel.setMinimumSize(new Dimension(120, 23));
        discChrLabel.setName("redKeyLabe"); // NOI18N
        discChrLabel.setPreferredSize(new Dimension(120, 23));

        discChrTextField.setFont(new Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(JTextField.TRAILING);
        discChrTextField.setName("redKeyTextField"); // NOI18N
        discChrTextField.setPreferredSize(new Dimension(150, 23));

        // The discount text has no converter, so the bean receives exactly what is typed, such as
        // "10%". The discount trigger attaches to this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The numeric discount is display only. The user enters discChr, and discNum is bound
        // read-write to the bean but cannot be typed into.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(JTextField.TRAILING);

        // Values written by calculateNetPrice, calculateDiscount and bringUpPrices reach the
        // bean's discNum through this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        // The discount number reuses the LineNumber format, not a price format.
        binding.setConverter(new NumberToStringConvertor(discNumTextField
        ,NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");
        netPriceLabel.setMaximumSize(new Dimension(120, 23));
        netPriceLabel.setMinimumSize(new Dimension(120, 23));
        netPriceLabel.setName("redKeyLabe"); // NOI18N
        netPriceLabel.setPreferredSize(new Dimension(120, 23));

        netPriceTextField.setFont(new Font("SansSerif", 0, 12));
        netPriceTextField.setHorizontalAlignment(JTextField.TRAILING);
        netPriceTextField.setName("redKeyTextField"); // NOI18N
        netPriceTextField.setPreferredSize(new Dimension(150, 23));

        // The net price trigger attaches to this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        // The net price behaves like the list price: null shows "0".
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        // The net price is concealed under the same "LISTPRICE" key as the list price, so both are
        // shown or hidden together.
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "LISTPRICE",
                new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice)
            )
        );
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // The area asks for 20 columns and 3 rows, but the vertical layout below fixes its scroll
        // pane at 69 px high.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // Remarks are free text, with no trigger and no verifier.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area takes its background colour from ref4TextField. The multi-line area then
        // matches a plain text field's look, for example when editability changes its colour.
        // Removing ref4TextField breaks this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        nameLabel.setFont(new Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Description:");
        nameLabel.setMaximumSize(new Dimension(120, 23));
        nameLabel.setMinimumSize(new Dimension(120, 23));
        nameLabel.setName("redKeyLabe"); // NOI18N
        nameLabel.setPreferredSize(new Dimension(120, 23));

        uomQtyLabel.setFont(new Font("SansSerif", 1, 12));
        uomQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomQtyLabel.setText("UOM Qty:");
        uomQtyLabel.setMaximumSize(new Dimension(120, 23));
        uomQtyLabel.setMinimumSize(new Dimension(120, 23));
        uomQtyLabel.setName("timeStampLabel"); // NOI18N
        uomQtyLabel.setPreferredSize(new Dimension(120, 23));

        uomQtyTextField.setFont(new Font("SansSerif", 0, 12));
        uomQtyTextField.setHorizontalAlignment(JTextField.TRAILING);
        uomQtyTextField.setName("timeStampTextField"); // NOI18N
        uomQtyTextField.setPreferredSize(new Dimension(150, 23));

        // The UOM quantity trigger attaches here. Text written by the line-type reset also passes
        // through this binding into the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomQty}"), uomQtyTextField, BeanProperty.create("text"));
        // Quantity fields share the Quantity format. Stock qty below uses the same one.
        binding.setConverter(new NumberToStringConvertor(uomQtyTextField
        ,NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkQtyLabel.setFont(new Font("SansSerif", 1, 12));
        stkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkQtyLabel.setText("Stock Qty:");
        stkQtyLabel.setMaximumSize(new Dimension(120, 23));
        stkQtyLabel.setMinimumSize(new Dimension(120, 23));
        stkQtyLabel.setName("timeStampLabel"); // NOI18N
        stkQtyLabel.setPreferredSize(new Dimension(120, 23));

        stkQtyTextField.setFont(new Font("SansSerif", 0, 12));
        stkQtyTextField.setHorizontalAlignment(JTextField.TRAILING);
        stkQtyTextField.setName("timeStampTextField"); // NOI18N
        stkQtyTextField.setPreferredSize(new Dimension(150, 23));

        // The stock quantity trigger attaches to this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkQty}"), stkQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(stkQtyTextField
        ,NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        modelTextField.setFont(new Font("SansSerif", 0, 12));
        modelTextField.setName("redKeyTextField"); // NOI18N
        modelTextField.setPreferredSize(new Dimension(150, 23));

        // The model is filled by the PLU fill and cleared by the line-type trigger. It has no
        // trigger of its own.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${model}"), modelTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        modelLabel.setFont(new Font("SansSerif", 1, 12));
        modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new Dimension(120, 23));
        modelLabel.setMinimumSize(new Dimension(120, 23));
        modelLabel.setName("redKeyLabe"); // NOI18N
        modelLabel.setPreferredSize(new Dimension(120, 23));

        unitWeightLabel.setFont(new Font("SansSerif", 1, 12));
        unitWeightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        unitWeightLabel.setText("Unit weight:");
        unitWeightLabel.setMaximumSize(new Dimension(120, 23));
        unitWeightLabel.setMinimumSize(new Dimension(120, 23));
        unitWeightLabel.setName("timeStampLabel"); // NOI18N
        unitWeightLabel.setPreferredSize(new Dimension(120, 23));

        unitWeightTextField.setFont(new Font("SansSerif", 0, 12));
        unitWeightTextField.setHorizontalAlignment(JTextField.TRAILING);
        unitWeightTextField.setName("timeStampTextField"); // NOI18N
        unitWeightTextField.setPreferredSize(new Dimension(150, 23));

        // Unit weight text written as "0" by the PLU fill or by the reset passes through this
        // converter into the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${unitWeight}"), unitWeightTextField, BeanProperty.create("text"));
        // Unit weight is formatted with the LineNumber format.
        binding.setConverter(new NumberToStringConvertor(unitWeightTextField
        ,NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        unitWeightUomComboBox.setFont(new Font("SansSerif", 0, 12));
        // The combo content comes from the UNIT_WEIGHT_UOM constants of INVTRNRLINE.
        unitWeightUomComboBox.setSpecifiedColName("UNIT_WEIGHT_UOM");
        unitWeightUomComboBox.setSpecifiedTableName("INVTRNRLINE");

        // The PLU fill and the line-type reset both set this selection, and the binding writes it
        // to unitWeightUom. A new line starts with "Kg".
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${unitWeightUom}"), unitWeightUomComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeCharset}"), unitWeightUomComboBox, BeanProperty.create("charset"));
        bindingGroup.addBinding(binding);

        volumnLabel.setFont(new Font("SansSerif", 1, 12));
        volumnLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        volumnLabel.setText("Volumn:");
        volumnLabel.setMaximumSize(new Dimension(120, 23));
        volumnLabel.setMinimumSize(new Dimension(120, 23));
        volumnLabel.setName("timeStampLabel"); // NOI18N
        volumnLabel.setPreferredSize(new Dimension(120, 23));

        volumnTextField.setFont(new Font("SansSerif", 0, 12));
        volumnTextField.setHorizontalAlignment(JTextField.TRAILING);
        volumnTextField.setName("timeStampTextField"); // NOI18N
        volumnTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${volumn}"), volumnTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(volumnTextField
        ,NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        nameScrollPane.setName("remarkScrollPane"); // NOI18N

        // The area asks for 16 columns and 6 rows, but the layout fixes its scroll pane at 148 px
        // high.
        nameTextArea.setColumns(16);
        nameTextArea.setFont(new Font("SansSerif", 0, 12));
        nameTextArea.setRows(6);
        nameTextArea.setName("remarkTextArea"); // NOI18N

        // The PLU fill writes the description here and the line-type trigger clears it. The
        // binding carries both changes into the bean's name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The description area copies the background of pluIdTextField, so it looks editable or
        // locked exactly when the PLU field does.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, pluIdTextField, ELProperty.create("${background}"), nameTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        nameScrollPane.setViewportView(nameTextArea);

        // The UOM id is shown next to the stock qty but cannot be edited here. It changes only
        // through the bean.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new Font("SansSerif", 0, 12));
        uomIdTextField.setName("redKeyTextField"); // NOI18N
        uomIdTextField.setPreferredSize(new Dimension(150, 23));

        // READ_WRITE, so the id written by the PLU fill reaches the bean even though the field
        // cannot be typed into.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomId}"), uomIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        uomComboBox.setFont(new Font("SansSerif", 0, 12));

        // The selected UOM is written straight into the bean's uom property.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uom}"), uomComboBox, BeanProperty.create("selectedItem"));
        // The UOM trigger attaches to this binding, so every new selection leads to a ratio
        // lookup.
        bindingGroup.addBinding(binding);

        // The UOM list is filtered by the home organisation id and follows it if it changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty.create("specifiedOrgId"));
        // specifiedOrgId on the combo box follows the home org id read through the dialog's
        // applicationHomeVariable property.
        bindingGroup.addBinding(binding);

        // The button is fixed at 23 by 23, which is the height of every row and the width of every
        // lookup button.
        stkqtyButton.setMaximumSize(new Dimension(23, 23));
        stkqtyButton.setMinimumSize(new Dimension(23, 23));
        stkqtyButton.setPreferredSize(new Dimension(23, 23));
        // The stock qty button works on the same bean instance the fields are bound to. It must be
        // given the current record, not a copy.
        stkqtyButton.setSpecifiedEntityInstance(componentBindingSource);
        // The button also gets the home variable. The same object is used by the price concealment
        // above.
        stkqtyButton.setSpecifiedHomeVariable(applicationHomeVariable);

        pluIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        // The lookup writes the chosen PLU into pluIdTextField. That text is then pushed into the
        // bean by the pluId binding.
        pluIdLovButton.setSpecifiedLovId("PLUMASALL");
        // The chosen PLU goes into pluIdTextField, the field that the PLU triggers and the PLU
        // verifier watch.
        pluIdLovButton.setTextFieldForValueAtPosition1(pluIdTextField);

        // GroupLayout for the basic pane: a left column of labels and fields, then a right column
        // starting after an 18 px gap. The stock qty button sits at the far right, on the stock id
        // row.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        // The basic pane's layout is built in full before the panel is added to the container.
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontal group: labels are 120 px wide, short fields 80 or 150 px, and long fields
        // stretch from 223 px. A field and its button are separated by a 2 px gap.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                    .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unitWeightLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(volumnLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(nameScrollPane, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(volumnTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(unitWeightTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addComponent(unitWeightUomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(pluIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomRatioLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(modelTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addComponent(stkIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addComponent(lineRefTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                                    .addComponent(uomRatioTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))))
                        .addGap(0, 0, 0)))
                .addGap(2, 2, 2)
                .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        // Rows are 23 px high with 2 px gaps. The description area is 148 px tall, which lines up
        // the left column's height with the longer right column.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(pluIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(nameScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                        .addGap(3, 3, 3)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(unitWeightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unitWeightTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unitWeightUomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(volumnLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(volumnTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(uomQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(uomRatioLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomRatioTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(stkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // Each content panel is added directly after its task pane header in the container. The
        // add order sets the on-screen order.
        taskPaneContainer.add(basicInformationPanel);

        // This panel's component name matches its field name, unlike attributeTaskPane above.
        attributePanel.setName("attributePanel"); // NOI18N

        // The attribute group id is display only. Its text feeds the matching lookup button's
        // parameter below.
        stkattr1IdTextField.setEditable(false);
        stkattr1IdTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr1IdTextField.setName("deptIdTextField"); // NOI18N

        // The id is bound READ_WRITE, so the PLU fill's writes reach the bean. Through the bean
        // they also reach the name converter's filter for this attribute.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1Id}"), stkattr1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1IdLabel.setFont(new Font("SansSerif", 1, 12));
        stkattr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr1IdLabel.setText("Stk Attr1 Id:");
        stkattr1IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr1IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr1IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr1IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr1TextField.setFont(new Font("SansSerif", 0, 12));
        stkattr1TextField.setName("deptNameTextField"); // NOI18N
        stkattr1TextField.setPreferredSize(new Dimension(150, 23));

        // The attribute value is the code the user types or picks. It feeds the name field through
        // the converter further down.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1}"), stkattr1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        // Each attribute button uses its own list, STKATTRDTL1 to STKATTRDTL5, matching its
        // number.
        stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1");
        // The lookup result is written into stkattr1TextField, and from there into the bean.
        stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);

        // The lookup is parameterised by the text of the attribute id field. Each time the bean's
        // stkattr1Id changes, the LOV searches under that id. The same pattern repeats for
        // attributes 2 to 5.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr1IdTextField, ELProperty.create("${text}"), stkattr1LovButton, BeanProperty.create("specifiedParaId"));
        // The binding runs from the text field to the button property, so the button's paraId
        // follows the id text.
        bindingGroup.addBinding(binding);

        batchId1TextField.setFont(new Font("SansSerif", 0, 12));
        batchId1TextField.setName("deptIdTextField"); // NOI18N

        // Batch ids are free text bound straight to the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId1}"), batchId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId1Label.setFont(new Font("SansSerif", 1, 12));
        batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");
        batchId1Label.setMaximumSize(new Dimension(120, 23));
        batchId1Label.setMinimumSize(new Dimension(120, 23));
        batchId1Label.setName("vslIdLabel"); // NOI18N
        batchId1Label.setPreferredSize(new Dimension(120, 23));

        // Each attribute id field from 2 to 5 is read-only like the first one. Only the PLU fill
        // and the line-type reset write them.
        stkattr2IdTextField.setEditable(false);
        stkattr2IdTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr2IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2IdLabel.setFont(new Font("SansSerif", 1, 12));
        stkattr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr2IdLabel.setText("Stk Attr2 Id:");
        stkattr2IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr2IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr2IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr2TextField.setFont(new Font("SansSerif", 0, 12));
        stkattr2TextField.setName("deptNameTextField"); // NOI18N
        stkattr2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2}"), stkattr2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr2IdTextField, ELProperty.create("${text}"), stkattr2LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr3IdTextField.setEditable(false);
        stkattr3IdTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr3IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3Id}"), stkattr3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3IdLabel.setFont(new Font("SansSerif", 1, 12));
        stkattr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr3IdLabel.setText("Stk Attr3 Id:");
        stkattr3IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr3IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr3IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr3IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr3TextField.setFont(new Font("SansSerif", 0, 12));
        stkattr3TextField.setName("deptNameTextField"); // NOI18N
        stkattr3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3}"), stkattr3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        stkattr3LovButton.setSpecifiedLovId("STKATTRDTL3");
        stkattr3LovButton.setTextFieldForValueAtPosition1(stkattr3TextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr3IdTextField, ELProperty.create("${text}"), stkattr3LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId2Label.setFont(new Font("SansSerif", 1, 12));
        batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");
        batchId2Label.setMaximumSize(new Dimension(120, 23));
        batchId2Label.setMinimumSize(new Dimension(120, 23));
        batchId2Label.setName("vslIdLabel"); // NOI18N
        batchId2Label.setPreferredSize(new Dimension(120, 23));

        batchId2TextField.setFont(new Font("SansSerif", 0, 12));
        batchId2TextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId2}"), batchId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId3Label.setFont(new Font("SansSerif", 1, 12));
        batchId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");
        batchId3Label.setMaximumSize(new Dimension(120, 23));
        batchId3Label.setMinimumSize(new Dimension(120, 23));
        batchId3Label.setName("vslIdLabel"); // NOI18N
        batchId3Label.setPreferredSize(new Dimension(120, 23));

        batchId3TextField.setFont(new Font("SansSerif", 0, 12));
        batchId3TextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId3}"), batchId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4IdLabel.setFont(new Font("SansSerif", 1, 12));
        stkattr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr4IdLabel.setText("Stk Attr4 Id:");
        stkattr4IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr4IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr4IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr4IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr4IdTextField.setEditable(false);
        stkattr4IdTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr4IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4Id}"), stkattr4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4TextField.setFont(new Font("SansSerif", 0, 12));
        stkattr4TextField.setName("deptNameTextField"); // NOI18N
        stkattr4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4}"), stkattr4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        stkattr4LovButton.setSpecifiedLovId("STKATTRDTL4");
        stkattr4LovButton.setTextFieldForValueAtPosition1(stkattr4TextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr4IdTextField, ELProperty.create("${text}"), stkattr4LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        batchId4Label.setFont(new Font("SansSerif", 1, 12));
        batchId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");
        batchId4Label.setMaximumSize(new Dimension(120, 23));
        batchId4Label.setMinimumSize(new Dimension(120, 23));
        batchId4Label.setName("vslIdLabel"); // NOI18N
        batchId4Label.setPreferredSize(new Dimension(120, 23));

        batchId4TextField.setFont(new Font("SansSerif", 0, 12));
        batchId4TextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId4}"), batchId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5IdLabel.setFont(new Font("SansSerif", 1, 12));
        stkattr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr5IdLabel.setText("Stk Attr5 Id:");
        stkattr5IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr5IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr5IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr5IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr5IdTextField.setEditable(false);
        stkattr5IdTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr5IdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5Id}"), stkattr5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5TextField.setFont(new Font("SansSerif", 0, 12));
        stkattr5TextField.setName("deptNameTextField"); // NOI18N
        stkattr5TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5}"), stkattr5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        stkattr5LovButton.setSpecifiedLovId("STKATTRDTL5");
        stkattr5LovButton.setTextFieldForValueAtPosition1(stkattr5TextField);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr5IdTextField, ELProperty.create("${text}"), stkattr5LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        srnIdLabel.setFont(new Font("SansSerif", 1, 12));
        srnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srnIdLabel.setText("SRN Id:");
        srnIdLabel.setMaximumSize(new Dimension(120, 23));
        srnIdLabel.setMinimumSize(new Dimension(120, 23));
        srnIdLabel.setName("vslIdLabel"); // NOI18N
        srnIdLabel.setPreferredSize(new Dimension(120, 23));

        srnIdTextField.setFont(new Font("SansSerif", 0, 12));
        srnIdTextField.setName("deptIdTextField"); // NOI18N

        // The SRN id is free text bound straight to the bean, and postInit registers it as
        // editable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srnId}"), srnIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The detail name is computed from the attribute value and is never typed in.
        stkattr1DtlNameTextField.setEditable(false);
        stkattr1DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr1DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr1DtlNameTextField.setPreferredSize(new Dimension(150, 23));


        // The name field follows stkattr1TextField, not the bean directly. The converter turns the
        // code into its name by looking it up in Stkattr1Dtl.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr1TextField, ELProperty.create("${text}"), stkattr1DtlNameTextField, BeanProperty.create("text"));
        // The final false argument is passed to PostQueryConverter as given. The override adds a
        // second filter column so that a code is matched only within its attribute group.
        binding.setConverter( new PostQueryConverter("Stkattr1Dtl", "stkattr1", "name", false){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The filter value is read from the bean at query time, not when the converter is
                // built. A later change to stkattr1Id affects the next lookup.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                        new String[]{"stkattr1Id"});
                // If the bean has no stkattr1Id, null is passed as the filter value.
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                        new Object[]{componentBindingSource.getStkattr1Id()});
            }

        }
        
        );
        // Added to the same group as the field bindings, so the name updates whenever the
        // attribute text changes while the group is bound.
        bindingGroup.addBinding(binding);

        stkattr2dtlNameTextField.setEditable(false);
        stkattr2dtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr2dtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr2dtlNameTextField.setPreferredSize(new Dimension(150, 23));

        // As for attribute 1, the name field follows the attribute text field rather than the
        // bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr2TextField, ELProperty.create("${text}"), stkattr2dtlNameTextField, BeanProperty.create("text"));
        // Same lookup as attribute 1, against Stkattr2Dtl and filtered by stkattr2Id.
        binding.setConverter( new PostQueryConverter("Stkattr2Dtl", "stkattr2", "name", false){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                        new String[]{"stkattr2Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                        new Object[]{componentBindingSource.getStkattr2Id()});
            }

        }
        
        );
        bindingGroup.addBinding(binding);

        stkattr3DtlNameTextField.setEditable(false);
        stkattr3DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr3DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr3DtlNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr3TextField, ELProperty.create("${text}"), stkattr3DtlNameTextField, BeanProperty.create("text"));
        // Same lookup against Stkattr3Dtl, filtered by stkattr3Id.
        binding.setConverter( new PostQueryConverter("Stkattr3Dtl", "stkattr3", "name", false){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                        new String[]{"stkattr3Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                        new Object[]{componentBindingSource.getStkattr3Id()});
            }

        }
        
        );
        bindingGroup.addBinding(binding);

        stkattr4DtlNameTextField.setEditable(false);
        stkattr4DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr4DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr4DtlNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr4TextField, ELProperty.create("${text}"), stkattr4DtlNameTextField, BeanProperty.create("text"));
        // Same lookup against Stkattr4Dtl, filtered by stkattr4Id.
        binding.setConverter( new PostQueryConverter("Stkattr4Dtl", "stkattr4", "name", false){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                        new String[]{"stkattr4Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                        new Object[]{componentBindingSource.getStkattr4Id()});
            }

        }
        
        );
        bindingGroup.addBinding(binding);

        stkattr5DtlNameTextField.setEditable(false);
        stkattr5DtlNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkattr5DtlNameTextField.setName("deptNameTextField"); // NOI18N
        stkattr5DtlNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr5TextField, ELProperty.create("${text}"), stkattr5DtlNameTextField, BeanProperty.create("text"));
        // Same lookup against Stkattr5Dtl, filtered by stkattr5Id.
        binding.setConverter( new PostQueryConverter("Stkattr5Dtl", "stkattr5", "name", false){

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(
                        new String[]{"stkattr5Id"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(
                        new Object[]{componentBindingSource.getStkattr5Id()});
            }

        }
        
        );
        bindingGroup.addBinding(binding);

        // Attribute rows run from 1 down to 5. The batch id and SRN fields share rows with them on
        // the right: batch 1 to 4 sit on rows 1 to 4, and SRN sits on row 5.
        GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        // Horizontal group: labels, then id and value fields at 80 px each, then name fields
        // stretching from 61 px, buttons at 23 px, an 18 px gap, and finally the batch and SRN
        // column.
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
                        .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(attributePanelLayout.createSequentialGroup()
                        .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkattr2dtlNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .addComponent(stkattr1DtlNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .addComponent(stkattr3DtlNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .addComponent(stkattr4DtlNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .addComponent(stkattr5DtlNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                    .addComponent(srnIdTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(batchId4TextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(batchId3TextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(batchId2TextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                    .addComponent(batchId1TextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Vertical group: five rows of 23 px with 2 px gaps. Each row centres an attribute's
        // label, id, value, name and button together with the batch or SRN field beside it.
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attributePanelLayout.createSequentialGroup()
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr1DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr2dtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr3DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr4DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkattr5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkattr5DtlNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The attribute panel is added after the basic panel, following the pane order.
        taskPaneContainer.add(attributePanel);

        analysisPanel.setName("analysisPanel"); // NOI18N

        // Analysis labels get no fixed size. The layout below gives them a width of 120 px and the
        // 23 px row height.
        anaId1Label.setFont(new Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId2Label.setFont(new Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId3Label.setFont(new Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId4Label.setFont(new Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId5Label.setFont(new Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId6Label.setFont(new Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N

        anaId7Label.setFont(new Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N

        anaId8Label.setFont(new Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N

        anaId9Label.setFont(new Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N

        anaId10Label.setFont(new Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N

        anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N

        // Each analysis id is bound READ_WRITE to the bean, with no converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField"); // NOI18N

        // The name field is fed from the id text field, not the bean. The converter resolves the
        // name through whichever LOV button getFactualAnalysisLovButton returns.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        // This override ties converter 1 to anaId1LovButton. Pointing it at another button would
        // resolve names against that button's analysis set.
        binding.setConverter(new AnalysisPostQueryConverter(){

            // The converter calls this method to get its button, so analysis 1 always resolves
            // names through anaId1LovButton.
            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField"); // NOI18N

        // For analysis fields 3 to 10 the binding is READ: the name only follows the id field and
        // never writes back. Fields 1 and 2 are created READ_WRITE.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        // The converter for field 3 resolves names through anaId3LovButton, just as fields 1 and 2
        // use their own buttons.
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        // This name field has no component name set, unlike its neighbours. Any lookup by name
        // will not find it.
        anaName5TextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter(){

            @Override
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }

        });
        bindingGroup.addBinding(binding);

        // Every lookup button loads the same zoom.png from this package's resources folder.
        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        // Each button is tied to one analysis set, GLANAID01 to GLANAID10, matching its field
        // number. The name converters resolve through these buttons.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        // Picking a value writes it into the id field, which triggers the name lookup above.
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);
        // The project and department rows reuse the component names of analysis 1, such as
        // anaId1Label, anaId1TextField and anaName1TextField.
        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setName("anaId1Label"); // NOI18N
        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("anaId1TextField"); // NOI18N
        // The project id is bound READ_WRITE to projId, with no converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("anaName1TextField"); // NOI18N
        // The project name follows the id field text. It is resolved through the factory's
        // Projmas_Name converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        // The converter comes from the factory. Unlike the department name, no extra filter is set
        // here.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);
        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        // PROJMAS is also the list that the project field's verifier checks against.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setName("anaId1Label"); // NOI18N
        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("anaId1TextField"); // NOI18N
        // The department id is bound READ_WRITE to deptId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("anaName1TextField"); // NOI18N
        // The department name follows the id field text and is looked up in EpDept by deptId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            // The hook supplies one extra column, orgId, with one matching value.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The lookup is also limited to the home organisation, so the same department id
                // in another organisation is not matched.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                
                // The org id is read at query time from applicationHomeVariable.
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        // The name binding is added to the group only after its converter is set.
        bindingGroup.addBinding(binding);
        deptLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/invtrnrn/ui/resources/zoom.png"))); // NOI18N
        // DEPT is also the list that the department field's verifier checks against.
        deptLovButton.setSpecifiedLovId("DEPT");
        deptLovButton.setTextFieldForValueAtPosition1(deptIdTextField);
        
        
        // The analysis pane has two columns. Project and department form the top row, analysis 1
        // to 5 sit on the left and 6 to 10 on the right.
        GroupLayout analysisPanelLayout = new GroupLayout(analysisPanel);
        analysisPanel.setLayout(analysisPanelLayout);
        // Horizontal group: the left column holds project and analysis 1 to 5, then an 18 px gap,
        // then the right column holds department and analysis 6 to 10. In each, the id is 80 px,
        // the name stretches from 141 px and the button is 23 px.
        analysisPanelLayout.setHorizontalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        // In the last two rows, the right-hand names and buttons for 9 and 10 sit in their own
        // sequential group. They line up with rows 4 and 5 only because of the equal 23 px heights
        // and the 2 px gap.
        analysisPanelLayout.setVerticalGroup(
            analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisPanelLayout.createSequentialGroup()
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisPanelLayout.createSequentialGroup()
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    )
        );

        // The analysis panel is added third, after the basic and attribute panels.
        taskPaneContainer.add(analysisPanel);

        referencePanel.setName("referencePanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        // A 6 px minimum width lets the reference fields shrink while their height stays at 23.
        ref1TextField.setMinimumSize(new Dimension(6, 23));
        ref1TextField.setName("ref1TextField"); // NOI18N

        // Reference fields are free text bound straight to the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setMinimumSize(new Dimension(6, 23));
        ref2TextField.setName("ref2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setMinimumSize(new Dimension(6, 23));
        ref3TextField.setName("ref3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setMinimumSize(new Dimension(6, 23));
        ref4TextField.setName("ref4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Reference 1 and 3 are on the left and 2 and 4 on the right. The right-hand labels are
        // 145 px wide, the left-hand ones 120 px.
        GroupLayout referencePanelLayout = new GroupLayout(referencePanel);
        referencePanel.setLayout(referencePanelLayout);
        // Horizontal group: references 1 and 3 on the left with 120 px labels, references 2 and 4
        // on the right with 145 px labels, and a 25 px right margin.
        referencePanelLayout.setHorizontalGroup(
            referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, referencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                    .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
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
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(referencePanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        // The label shows the column name REC_KEY rather than a worded caption.
        recKeyLabel.setText("REC_KEY:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        // Every field in the log pane is set not editable. The bindings are still READ_WRITE, so
        // the bean can update what is shown.
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new Dimension(150, 23));

        // For a line built by getFactualNewEntityInstance, this shows the negative key set there.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(120, 23));
        timeStampLabel.setMinimumSize(new Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        // The time stamp is display only; no code in this dialog writes it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLineRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcLineRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLineRecKeyLabel.setText("Src Line Rec Key:");
        srcLineRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcLineRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcLineRecKeyLabel.setName("redKeyLabe"); // NOI18N
        srcLineRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcLineRecKeyTextField.setEditable(false);
        srcLineRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcLineRecKeyTextField.setName("redKeyTextField"); // NOI18N
        srcLineRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLineRecKey}"), srcLineRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcLocIdLabel.setName("timeStampLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("timeStampTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("timeStampLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("timeStampTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCodeTextField.setEditable(false);
        srcCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcCodeTextField.setName("redKeyTextField"); // NOI18N
        srcCodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCode}"), srcCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcCodeLabel.setName("redKeyLabe"); // NOI18N
        srcCodeLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        masRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N
        masRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        masRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        // For a new line, this shows the parent key copied in getFactualNewEntityInstance. The
        // main key field shows the same value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${masRecKey}"), masRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("redKeyTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("redKeyLabe"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        mainRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        oriRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        oriRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        oriRecKeyLabel.setText("Ori Rec Key:");
        oriRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        oriRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        oriRecKeyLabel.setName("creatDateLabel"); // NOI18N
        // The preferred width is 145, wider than the 120 maximum. The layout fixes it at 145 in
        // the right column anyway.
        oriRecKeyLabel.setPreferredSize(new Dimension(145, 23));

        oriRecKeyTextField.setEditable(false);
        oriRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        oriRecKeyTextField.setName("timeStampTextField"); // NOI18N
        oriRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        // The original key is display only; no code here writes oriRecKey.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${oriRecKey}"), oriRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log fields are laid out as pairs of rows: source location with original key, source code
        // with source key, source line key with source document id, main key with master key, and
        // record key with time stamp.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Horizontal group: a left column of 120 px labels, an 18 px gap, then a right column of
        // 145 px labels. Each label is followed by a field that stretches from 223 px.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(srcCodeTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(oriRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(srcLineRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Vertical group: five rows of 23 px with 2 px gaps, one row for each of the label pairs.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oriRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcLineRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLineRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The log panel is added last, matching the log pane's position.
        taskPaneContainer.add(logInformationPanel);

        // The container becomes the scroll pane's view only after all five panels are in it.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane holds only the scroll pane and the navigation toolbar, both stretched
        // across the full width of 800 px minimum preferred.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both the scroll pane and the toolbar stretch across the full width, each starting from
        // 800 px.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // The scroll pane starts 27 px from the top and the toolbar is placed at the top in an
        // overlapping group. This gap keeps the toolbar from covering the task panes. Changing the
        // toolbar height needs this gap changed too.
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

        // Sizes the dialog from the preferred sizes above. Bindings are still only collected in
        // bindingGroup at this point.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Handles the window close request. It calls doExit with a null argument instead of disposing
     * directly, so any exit handling in doExit runs.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doExit(null);
    }

}
