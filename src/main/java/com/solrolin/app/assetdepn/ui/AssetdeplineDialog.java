/*
 * Edits one Assetdepline record, a line under a parent Assetdepmas, in a dialog whose record
 * navigation and editable switching are driven by the detail-dialog template it extends. The
 * constructor runs preInit, initComponents and postInit in that order. initComponents builds each
 * component and binds it to one placeholder line inside a single BindingGroup. postInit points the
 * lookup buttons at the home organisation, registers the components that follow the editable flag,
 * then attaches the triggers and input verifiers. When the currency, foreign amount or rate
 * changes, a trigger pauses the other UI triggers and recomputes the home amount as amount times
 * rate, rounded by the home organisation's rule.
 */
package com.solrolin.app.assetdepn.ui;

import com.bririren.pst.entity.Assetdepline;
import com.bririren.pst.entity.Assetdepmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 <p>
 This class is the detail dialog for the Assetdepline lines of an Assetdepmas entity.
 </p>
 */
@SuppressWarnings({
    "Convert2Diamond", "Convert2Lambda"
})
public class AssetdeplineDialog extends ItemLevelDetailDialogTemplate {

    // Key under which the ASSETDEPMAS parameter is registered in parameterMap during postInit.
    public static final String PARAMETER_DEPMAS = "ASSETDEPMAS";
    // Every binding made in initComponents is added to this one group. findBinding,
    // turnOffUiTriggers and applyLazyBindingBehaviour are all handed this group, so a binding that
    // is created but never added here cannot be found by findBinding when a trigger is attached.
    private BindingGroup bindingGroup;
    // Created once in initComponents and never reassigned anywhere in this class. Every ELProperty
    // path used for record data, such as ${lineNo}, ${currId} or ${remark}, is resolved against
    // this object, and the template gets it back through getFactualComponentBindingSource.
    private Assetdepline componentBindingSource;
    // Starts empty in initComponents. postInit adds the lookup buttons, the ID fields, the batch,
    // SRN and reference fields, the remark area and the depreciation amount field to it, and
    // nothing else in this class changes its contents.
    private BooleanBean componentEditable;
    // Every component field below is public and is assigned only inside initComponents, so each
    // one stays null until the constructor has called that method.
    public JLabel accuDeprLabel;
    public JTextField accuDeprTextField;
    public JLabel accuProvisionLabel;
    public JTextField accuProvisionTextField;
    public JLabel amntLabel;
    // Holds the home-currency amount. It is non-editable and not registered with
    // componentEditable, so the only writers in this class are calculateHomeAmt and the field's
    // own binding to amnt.
    public JTextField amntTextField;
    // The analysis section repeats one pattern ten times: a label, an ID field bound to anaIdN on
    // the line, a lookup button and a read-only name field. Setting N's name converter, input
    // verifier and lookup button all refer to setting N's components, so the parts of one setting
    // have to stay matched by number when any of them is changed.
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    // The anaName fields carry no record data. Each is non-editable, is never registered with
    // componentEditable, and is filled only by a READ binding from its matching ID field.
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
    // Panels and task panes are declared in pairs, one pair per section. Both halves of each pair
    // are created in initComponents, and postInit passes each pair to assembleTaskPaneAndPanel, so
    // a section added later needs both a panel and a pane.
    public JPanel accountInformationPanel;
    public JXTaskPane accountInformationTaskPane;
    public JPanel analysisInformationPanel;
    public JXTaskPane analysisInformationTaskPane;
    // Each account setting has four parts: a label, an ID field bound to the line, a read-only
    // name field looked up in Accmas from the ID text, and a button on the ACCMAS list. The
    // deprAcc, feeAcc and reduceAcc settings follow the same pattern.
    public JLabel assetAccIdLabel;
    public GeneralLovButton assetAccIdLovButton;
    public JTextField assetAccIdTextField;
    public JTextField assetAccNameTextField;
    public JLabel assetIdLabel;
    public JTextField assetIdTextField;
    public JPanel assetLocationInformationPanel;
    public JXTaskPane assetLocationInformationTaskPane;
    public JLabel balanceAmtLabel;
    public JTextField balanceAmtTextField;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    // The four batch fields, like srnIdTextField, are plain text bound straight to the line. They
    // have no lookup button, no name field and no input verifier, so whatever the user types is
    // accepted.
    public JLabel batchId1Label;
    public JTextField batchId1TextField;
    public JLabel batchId2Label;
    public JTextField batchId2TextField;
    public JLabel batchId3Label;
    public JTextField batchId3TextField;
    public JLabel batchId4Label;
    public JTextField batchId4TextField;
    public JLabel currAmntLabel;
    public JTextField currAmntTextField;
    // Disabled in initComponents and never registered with componentEditable, so the user cannot
    // pick a currency in this dialog. Its selected item still changes through its binding to
    // currId, and that change is what the currency trigger listens for.
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    // Non-editable and not registered, so its text changes through its binding to currRate or when
    // the currency trigger writes a new rate. calculateHomeAmt reads whatever text it holds at the
    // moment it runs.
    public JTextField currRateTextField;
    public JLabel depAmtLabel;
    public JTextField depAmtTextField;
    public JLabel deprAccIdLabel;
    public GeneralLovButton deprAccIdLovButton;
    public JTextField deprAccIdTextField;
    public JTextField deprAccNameTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    // Despite its name this scroll pane wraps nameTextArea. The remark area has a separate
    // remarkScrollPane.
    public JScrollPane descriptionScrollPane;
    // Created in initComponents and placed at the top of the content pane above the scroll pane.
    // The template reaches it only through getFactualDetailRecordNavigationToolBar.
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel feeAccIdLabel;
    public GeneralLovButton feeAccIdLovButton;
    public JTextField feeAccIdTextField;
    public JTextField feeAccNameTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JLabel lineRefLabel;
    public JTextField lineRefTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel nameLabel;
    // Shows the line's name in six rows by sixteen columns. It is non-editable and outside
    // componentEditable, and its background is bound to assetIdTextField's background.
    public JTextArea nameTextArea;
    public JLabel qtyLabel;
    public JTextField qtyTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel reduceAccIdLabel;
    public GeneralLovButton reduceAccIdLovButton;
    public JTextField reduceAccIdTextField;
    public JTextField reduceAccNameTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel refRecKeyLabel;
    public JTextField refRecKeyTextField;
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
    public JLabel remainPlanLabel;
    public JTextField remainPlanTextField;
    public JLabel remainRateLabel;
    public JTextField remainRateTextField;
    public JLabel remainValueLabel;
    public JTextField remainValueTextField;
    public JLabel remarkLabel;
    // Wraps remarkTextArea. The basic layout fixes its height at 69 pixels and lets its width grow
    // from 613.
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    // Wraps taskPaneContainer, so all six sections scroll as one when the expanded panes are
    // taller than the dialog.
    public JScrollPane scrollPane;
    public JLabel srnIdLabel;
    public JTextField srnIdTextField;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    // The text of this field feeds three bindings: the line's stkId, the stock name lookup, and
    // the lookup button's specifiedParaId.
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    // Holds the six task panes in the order they are added in initComponents, with Basic first and
    // Log last.
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public UomComboBox uomComboBox;
    public JLabel uomLabel;

    // Application code this dialog reports to the template.
    @Override
    public String getFactualAppCode() {
        return "ASSETDEPN";
    }

    // Gives the template the toolbar made in initComponents. Called before that method has run, it
    // returns null.
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    // The template uses this bean to switch all registered components between editable and
    // read-only together.
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    // The placeholder entity that every field binding reads and writes.
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    // Returns the group that initComponents filled and that postInit passed to
    // applyLazyBindingBehaviour before calling super.postInit.
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    // Builds a blank line for the current parent: keys copied from the parent, a temporary
    // negative record key, the next line number, zeroed amounts and the home currency at rate 1.
    @Override
    public Object getFactualNewEntityInstance() {
        // A new instance is made on every call. Nothing in this method adds it to
        // entityInstanceList or attaches it to the bindings; that is left to the caller.
        Assetdepline assetdepline = new Assetdepline();
        // Both keys are parsed from the parent's record key. The BigInteger constructor throws
        // NumberFormatException if that text is not a plain integer, so the parent must already
        // carry a numeric key.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // This is the same source as mainRecKey, so on a new line mainRecKey and masRecKey always
        // start equal.
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // Setting both keys ties the new line to the parent whose key was parsed above. The Log
        // pane later shows both keys as read-only text.
        assetdepline.setMainRecKey(mainRecKey);
        assetdepline.setMasRecKey(masRecKey);
        // The new line's key is the current time in milliseconds, negated. For example,
        // 1700000000000 ms gives -1700000000000. Two lines created in the same millisecond get the
        // same value.
        assetdepline.setRecKey(new BigDecimal(System.currentTimeMillis() * (-1)));

        // The line number is worked out from the lines already in entityInstanceList, so this must
        // run against the list the dialog was opened with.
        assetdepline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));

        // All amount fields start at zero rather than null. calculateHomeAmt and the number
        // converters then have a value to read on a fresh line.
        assetdepline.setCurrAmnt(new BigDecimal("0"));
        assetdepline.setAmnt(new BigDecimal("0"));
        assetdepline.setRemainPlan(new BigDecimal("0"));
        assetdepline.setRemainRate(new BigDecimal("0"));
        assetdepline.setRemainValue(new BigDecimal("0"));
        assetdepline.setAccuDepr(new BigDecimal("0"));
        assetdepline.setAccuProvision(new BigDecimal("0"));
        assetdepline.setBalanceAmt(new BigDecimal("0"));
        // depAmt also starts at zero. Its binding has no number converter, so this value reaches
        // the field without any formatting.
        assetdepline.setDepAmt(new BigDecimal("0"));

        // The currency defaults to the home currency of the home location, looked up at creation
        // time.
        assetdepline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeLocId()));
        // A rate of 1 goes with the home currency set on the line before it. The foreign and home
        // amounts of a new line stay equal until the currency or rate is changed.
        assetdepline.setCurrRate(new BigDecimal("1"));
        // Fields not set in this method, such as assetId, uom, name, model, the accounts, batches
        // and references, are left as the new Assetdepline had them.
        return assetdepline;
    }

    // Finishes setup after the components exist. The order matters: lookup buttons and editable
    // components are configured first, then lazy binding, then the template's postInit, and only
    // after that the triggers and verifiers.
    @Override
    public void postInit() {
        // Every lookup button is pointed at the home charset, location and organisation, so its
        // list and its validation search the home organisation's data.
        anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        // These settings read applicationHomeVariable, which preInit received before
        // initComponents ran, so postInit must not be moved ahead of preInit. The analysis buttons
        // get charset, location and organisation in that order, and the same three calls repeat
        // for every other button below.
        anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
        // The four account buttons take the same charset, location and organisation as the
        // analysis buttons. Their name lookups in initComponents also filter Accmas by the home
        // organisation ID, so the list and the shown name search the same organisation.
        assetAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        assetAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        assetAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        deprAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        deprAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        deprAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The department and employee buttons are limited the same way, matching the orgId filter
        // used by the EpDept and EpEmp name lookups.
        deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        feeAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        feeAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        feeAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        reduceAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        reduceAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        reduceAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The stock button gets the same three settings. Its name lookup comes from
        // PostQueryFactory, which is given no organisation by this class.
        stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // Only the components registered with componentEditable follow the dialog's editable
        // state. Fields left out keep whatever editable flag initComponents gave them.
        componentEditable.addComponent(anaId10LovButton);
        // Left out of this list, and so fixed by initComponents alone, are the line number, line
        // reference, model, name, quantity, UOM, currency, rate and every amount except depAmt,
        // together with all name fields and the Log pane keys.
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
        componentEditable.addComponent(assetAccIdLovButton);
        componentEditable.addComponent(assetAccIdTextField);
        // assetIdTextField is registered although initComponents made it non-editable, so its
        // editable state is in componentEditable's hands. nameTextArea copies its background, so
        // both change look together.
        componentEditable.addComponent(assetIdTextField);
        // The four batch fields are registered here, as are srnIdTextField and the four reference
        // fields further down. None of them has a verifier, so when editable they take free text.
        componentEditable.addComponent(batchId1TextField);
        componentEditable.addComponent(batchId2TextField);
        componentEditable.addComponent(batchId3TextField);
        componentEditable.addComponent(batchId4TextField);
        // depAmtTextField is the only amount field registered here, and it is also the only amount
        // field not made read-only in initComponents.
        componentEditable.addComponent(depAmtTextField);
        // Account, department, employee and stock settings are each registered as a pair of button
        // and ID field, so a button and the field it fills become editable or read-only together.
        componentEditable.addComponent(deprAccIdLovButton);
        componentEditable.addComponent(deprAccIdTextField);
        componentEditable.addComponent(deptIdLovButton);
        componentEditable.addComponent(deptIdTextField);
        componentEditable.addComponent(empIdLovButton);
        componentEditable.addComponent(empIdTextField);
        componentEditable.addComponent(feeAccIdLovButton);
        componentEditable.addComponent(feeAccIdTextField);
        componentEditable.addComponent(reduceAccIdLovButton);
        componentEditable.addComponent(reduceAccIdTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        // remarkTextArea starts non-editable in initComponents. Registering it hands that flag to
        // componentEditable, while its background is bound to ref2TextField's.
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(srnIdTextField);
        componentEditable.addComponent(stkIdLovButton);
        componentEditable.addComponent(stkIdTextField);
        // Each task pane gets its panel here. initComponents adds the panels straight to the
        // container, and this call reassembles them into their panes.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        // Pane and panel have to be matched by section. A panel passed with the wrong pane would
        // appear under that pane's title.
        EpbApplicationUtility.assembleTaskPaneAndPanel(accountInformationTaskPane, accountInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(assetLocationInformationTaskPane, assetLocationInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(analysisInformationTaskPane, analysisInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // Registers the ASSETDEPMAS parameter key with a null value.
        parameterMap.put(PARAMETER_DEPMAS, null);
        // Lazy binding is applied before super.postInit, so the template starts from bindings that
        // already behave lazily.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        // The template's own setup runs before the triggers are attached. Whatever values it loads
        // are therefore not routed through the home amount recalculation.
        super.postInit();
        // Triggers are added after bindingGroup is fully set up, because findBinding looks each
        // binding up in that group.
        setupTriggers();
        // Verifiers are installed last, once each lookup button has its organisation and list
        // settings.
        setupInputVerifiers();
    }

    // Each ID field is checked against its lookup button's list, so a typed code has to exist in
    // that list.
    private void setupInputVerifiers() {
        // Each call links one text field to one button, and the field is checked against that
        // button's list. postInit has already limited every button to the home organisation by the
        // time this runs.
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
        // The ten analysis fields are checked against the lists fixed by each button's GLANAID
        // setting.
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);

        // Department, employee, the four accounts and stock get the same list check. The batch,
        // SRN and reference fields get none.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(assetAccIdTextField, assetAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(feeAccIdTextField, feeAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(reduceAccIdTextField, reduceAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deprAccIdTextField, deprAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
    }

    // Wires the three inputs of the home amount (currency, foreign amount and rate) so that a
    // change to any one of them recomputes the amount.
    private void setupTriggers() {
        // When the currency changes, the rate is reset to the default for the new currency, and
        // the amount is then recomputed from it.
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Runs when the currency combo's selected item changes. It pauses the UI triggers,
            // writes the new currency's default rate as plain BigDecimal text, and calls
            // calculateHomeAmt directly rather than waiting for the rate trigger, which is
            // switched off along with the others at that point. It then restores the triggers from
            // the map that turnOffUiTriggers returned.
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Turn off the UI triggers temporary
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                // Set the default currency rate when user select the currency
                currRateTextField.setText(getCurrencyRate().toString());
                // Calculate the HOME Amnt with the currency rate and foreign amnt
                calculateHomeAmt();
                // Turn on the UI triggers back
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }

        });
        // Any change to the foreign amount recomputes the home amount. The same off/on pairing
        // keeps the amount update from re-entering the triggers.
        EpbApplicationUtility.findBinding(currAmntTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Runs when currAmntTextField's text changes. The map returned by turnOffUiTriggers
            // must be handed back to turnOnUiTriggers unchanged, so that the same set of triggers
            // comes back on once the amount is recomputed.
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Turn off the UI triggers temporary
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currAmntTextField);
                // Calculate the HOME Amnt with the currency rate and foreign amnt
                calculateHomeAmt();
                // Turn on the UI triggers back
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }

        });
        // Any change to the rate recomputes the home amount. This also runs on text the user is
        // still typing, in which case a parse failure leaves the amount blank.
        EpbApplicationUtility.findBinding(currRateTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            // Same off, recompute, on pattern as the amount trigger, keyed on the rate field's
            // binding. When the currency trigger writes a new rate it has already paused the
            // triggers, which is why it calls calculateHomeAmt itself.
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Turn off the UI triggers temporary
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currRateTextField);
                // Calculate the HOME Amnt with the currency rate and foreign amnt
                calculateHomeAmt();
                // Turn on the UI triggers back
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }

        });

    }

    // Looks up the exchange rate for the selected currency in the home organisation, as of the
    // parent document's date.
    private BigDecimal getCurrencyRate() {
        // The organisation passed to the rate lookup is always the home one, never anything taken
        // from the line being edited.
        String orgId = applicationHomeVariable.getHomeOrgId();
        // The combo's selected item is read as a String. A null selection passes null through to
        // the rate lookup.
        String currId = (String) currIdComboBox.getSelectedItem();
        // The parent is cast to Assetdepmas. A parent of any other type throws ClassCastException
        // here, and the rate depends on the parent's docDate.
        Date date = ((Assetdepmas) parentEntityInstance).getDocDate();
        // The currency trigger writes the returned value with toString, so the rate text is in
        // plain BigDecimal notation, such as 7.8, before the CurrencyRate converter handles it on
        // the way back to currRate.
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    // Recomputes the home amount as foreign amount times rate, then rounds it with the home
    // organisation's rounding rule. For example, "1,234.50" times "7.8" gives 9629.100, which is
    // then rounded per the home setting.
    private void calculateHomeAmt() {
        // The outer try covers failures after parsing, such as in rounding or setText, and reports
        // them to the user. Parse failures, by contrast, are caught by the inner try and stay
        // silent.
        try {
            // The home amount is cleared first, so if either input fails to parse, the field stays
            // blank instead of showing a stale result.
            amntTextField.setText(null);
            // Both start null and are set only inside the inner try. That try returns on any
            // failure, so both are non-null by the time the multiply runs.
            BigDecimal currAmt = null;
            BigDecimal currRate = null;
            try {
                // Commas are stripped so grouped text like "1,234.50" parses. Empty text, or text
                // that still isn't a number, throws here and the method returns with the amount
                // blank.
                currAmt = new BigDecimal(currAmntTextField.getText().replaceAll(",", ""));
                // The rate is parsed only after the amount has parsed. For example, an amount of
                // 100 with rate text 7.8.1 throws here, so the home amount stays blank even though
                // the amount text itself was valid.
                currRate = new BigDecimal(currRateTextField.getText().replaceAll(",", ""));
            } catch (Throwable t) {
                // A parse failure is only printed and is not shown to the user. A half-typed
                // number should not raise a dialog.
                System.out.println("calculateHomeAmt: " + t);
                // Returning here skips the multiply. With either input unreadable, the home amount
                // field keeps the null written at the start of the method.
                return;
            }

            // multiply keeps the full scale of both operands. Rounding to the home precision
            // happens only in the next step.
            BigDecimal tempHomeAmt = currAmt.multiply(currRate);
            // For example, 250.00 times 7.75 gives 1937.5000, whose scale of 4 is the sum of the
            // operands' scales. getHomeRoundedValue then rounds that result with the home
            // organisation's setting.
            BigDecimal amntRound = com.solrolin.epbtls.maths.Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), tempHomeAmt);

            // BigDecimal.toString gives plain digits for a positive scale, such as 1937.50. It
            // uses exponent form, such as 1E+3, when the scale is negative.
            amntTextField.setText(amntRound.toString());
        } catch (Throwable t) {
            // Failures here are logged with their stack trace at the logging level taken from
            // EpbGlobalSetting, and then shown to the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     Creates new form AssetdeplineDialog
     */
    public AssetdeplineDialog(
            java.util.List entityInstanceList,
            Object parentEntityInstance,
            int initPosition,
            boolean editable,
            boolean createNew,
            ApplicationHomeVariable applicationHomeVariable) {
        // The template constructor runs before preInit, so entityInstanceList and
        // parentEntityInstance are set by the time anything reads them.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // preInit must come before initComponents. The bindings built there read
        // applicationHomeVariable, for example as the organisation of the UOM and currency combos.
        preInit(applicationHomeVariable);
        // Until this call every component field, bindingGroup and componentEditable included, is
        // null, so the getFactual methods have nothing to hand the template.
        initComponents();
        // postInit needs the components created by initComponents, so it must be called after it.
        postInit();
    }

    // Builds every component, binding and layout. Fields are bound READ_WRITE to
    // componentBindingSource, a placeholder Assetdepline that the template swaps for the current
    // record.
    private void initComponents() {

        // Made before any component, so each later createAutoBinding can be added to it as soon as
        // the binding is configured.
        bindingGroup = new BindingGroup();
        // An empty BooleanBean. Components are added to it in postInit, not here.
        componentEditable = new BooleanBean();
        // The source object of every record binding. It is created before those bindings so that
        // their ELProperty paths start from a non-null object.
        componentBindingSource = new Assetdepline();
        // The toolbar is created here with the other components and is laid out above the scroll
        // pane at the end of this method.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        accountInformationTaskPane = new JXTaskPane();
        assetLocationInformationTaskPane = new JXTaskPane();
        analysisInformationTaskPane = new JXTaskPane();
        referenceInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        // Each section panel is filled and laid out first and then added to taskPaneContainer, in
        // the same order as the panes above it.
        basicInformationPanel = new JPanel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        nameLabel = new JLabel();
        lineRefLabel = new JLabel();
        lineRefTextField = new JTextField();
        modelLabel = new JLabel();
        uomLabel = new JLabel();
        accuDeprLabel = new JLabel();
        accuDeprTextField = new JTextField();
        assetIdLabel = new JLabel();
        assetIdTextField = new JTextField();
        currAmntLabel = new JLabel();
        amntLabel = new JLabel();
        amntTextField = new JTextField();
        accuProvisionLabel = new JLabel();
        accuProvisionTextField = new JTextField();
        qtyLabel = new JLabel();
        qtyTextField = new JTextField();
        currAmntTextField = new JTextField();
        remainRateTextField = new JTextField();
        // UomComboBox and CurrencyComboBox both expose a specifiedOrgId property. It is set below
        // through bindings to the dialog's home organisation, not through direct setter calls.
        uomComboBox = new UomComboBox();
        remainValueLabel = new JLabel();
        remainValueTextField = new JTextField();
        remainPlanLabel = new JLabel();
        remainPlanTextField = new JTextField();
        descriptionScrollPane = new JScrollPane();
        nameTextArea = new JTextArea();
        modelTextField = new JTextField();
        remainRateLabel = new JLabel();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        balanceAmtLabel = new JLabel();
        balanceAmtTextField = new JTextField();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        depAmtLabel = new JLabel();
        depAmtTextField = new JTextField();
        accountInformationPanel = new JPanel();
        deprAccIdTextField = new JTextField();
        deprAccIdLabel = new JLabel();
        deprAccNameTextField = new JTextField();
        // GeneralLovButton serves the account, department, employee and stock lookups, each given
        // its list through setSpecifiedLovId. The analysis lookups use AnalysisLovButton instead.
        deprAccIdLovButton = new GeneralLovButton();
        feeAccIdTextField = new JTextField();
        feeAccIdLabel = new JLabel();
        feeAccNameTextField = new JTextField();
        feeAccIdLovButton = new GeneralLovButton();
        assetAccIdLabel = new JLabel();
        assetAccIdTextField = new JTextField();
        assetAccNameTextField = new JTextField();
        assetAccIdLovButton = new GeneralLovButton();
        reduceAccIdLabel = new JLabel();
        reduceAccIdTextField = new JTextField();
        reduceAccNameTextField = new JTextField();
        reduceAccIdLovButton = new GeneralLovButton();
        assetLocationInformationPanel = new JPanel();
        batchId1TextField = new JTextField();
        batchId1Label = new JLabel();
        batchId2Label = new JLabel();
        batchId2TextField = new JTextField();
        batchId3Label = new JLabel();
        batchId3TextField = new JTextField();
        batchId4Label = new JLabel();
        batchId4TextField = new JTextField();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        srnIdLabel = new JLabel();
        srnIdTextField = new JTextField();
        analysisInformationPanel = new JPanel();
        anaId1Label = new JLabel();
        anaId1TextField = new JTextField();
        anaId2Label = new JLabel();
        anaId2TextField = new JTextField();
        anaId3Label = new JLabel();
        anaId3TextField = new JTextField();
        anaId4Label = new JLabel();
        anaId4TextField = new JTextField();
        anaId5Label = new JLabel();
        anaId5TextField = new JTextField();
        anaId6Label = new JLabel();
        anaId6TextField = new JTextField();
        anaId7Label = new JLabel();
        anaId7TextField = new JTextField();
        anaId8Label = new JLabel();
        anaId8TextField = new JTextField();
        anaId9Label = new JLabel();
        anaId9TextField = new JTextField();
        anaId10Label = new JLabel();
        anaId10TextField = new JTextField();
        anaName3TextField = new JTextField();
        anaName2TextField = new JTextField();
        anaName1TextField = new JTextField();
        anaName4TextField = new JTextField();
        anaName5TextField = new JTextField();
        // The order in which the analysis buttons are created does not matter. Where each one
        // appears is fixed by the GroupLayout groups further down.
        anaId1LovButton = new AnalysisLovButton();
        anaId2LovButton = new AnalysisLovButton();
        anaId4LovButton = new AnalysisLovButton();
        anaId3LovButton = new AnalysisLovButton();
        anaId5LovButton = new AnalysisLovButton();
        anaName10TextField = new JTextField();
        anaName9TextField = new JTextField();
        anaName8TextField = new JTextField();
        anaName7TextField = new JTextField();
        anaName6TextField = new JTextField();
        anaId10LovButton = new AnalysisLovButton();
        anaId9LovButton = new AnalysisLovButton();
        anaId8LovButton = new AnalysisLovButton();
        anaId7LovButton = new AnalysisLovButton();
        anaId6LovButton = new AnalysisLovButton();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        empIdLovButton = new GeneralLovButton();
        referenceInformationPanel = new JPanel();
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
        mainRecKeyLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        refRecKeyLabel = new JLabel();
        refRecKeyTextField = new JTextField();
        mainRecKeyTextField = new JTextField();

        // The window does not close itself. Closing goes through formWindowClosing and doExit, so
        // the template decides whether and how the dialog exits.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The title, like every label text in this method, is a fixed English string set directly
        // rather than looked up per locale.
        setTitle("Detail");
        // The window position is left to the platform's default placement, rather than being
        // centred on a parent window.
        setLocationByPlatform(true);
        // This is the only window listener added in this class. It routes closing requests to
        // formWindowClosing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A one-pixel empty border on each side replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Names given with setName are separate from the Java field names, and several further
        // down do not match their fields. Nothing in this class reads them back.
        scrollPane.setName("scrollPane"); // NOI18N
        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // The Basic pane is the only one not set collapsed, so it is the section open when the
        // dialog appears. The other five start closed.
        basicInformationTaskPane.setFocusable(false);
        // Font style 1 is bold and style 0 is plain. Panes and labels use bold 12-point SansSerif,
        // and text fields and combo boxes use plain.
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic");
        // Panes are added in display order: Basic, Account, Batch, Analysis, Reference, Log.
        taskPaneContainer.add(basicInformationTaskPane);

        accountInformationTaskPane.setCollapsed(true);
        accountInformationTaskPane.setFocusable(false);
        accountInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        accountInformationTaskPane.setName("attributeInformationTaskPane"); // NOI18N
        accountInformationTaskPane.setTitle("Account");
        taskPaneContainer.add(accountInformationTaskPane);

        // This pane holds the four batch IDs, the stock setting and the SRN field under the title
        // Batch.
        assetLocationInformationTaskPane.setTitle("Batch");
        assetLocationInformationTaskPane.setCollapsed(true);
        assetLocationInformationTaskPane.setFocusable(false);
        assetLocationInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        assetLocationInformationTaskPane.setName("assetLocationInformationTaskPane"); // NOI18N
        taskPaneContainer.add(assetLocationInformationTaskPane);

        // Besides the ten analysis settings, this pane also holds the employee and department
        // settings.
        analysisInformationTaskPane.setTitle("Analysis");
        analysisInformationTaskPane.setCollapsed(true);
        analysisInformationTaskPane.setFocusable(false);
        analysisInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        analysisInformationTaskPane.setName("analysisInformationTaskPane"); // NOI18N
        taskPaneContainer.add(analysisInformationTaskPane);

        referenceInformationTaskPane.setCollapsed(true);
        referenceInformationTaskPane.setFocusable(false);
        referenceInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        referenceInformationTaskPane.setName("referenceInformationTaskPane"); // NOI18N
        referenceInformationTaskPane.setTitle("Reference");
        taskPaneContainer.add(referenceInformationTaskPane);

        // The Log pane shows the record keys and the time stamp, all of them non-editable and
        // outside componentEditable.
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // TRAILING alignment right-aligns each label's text so that it sits next to its field.
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        // Minimum, maximum and preferred sizes are all 120 by 23, so the label keeps that size
        // whatever room the layout offers.
        lineNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // This field is never editable: it is set non-editable here and is not registered with
        // componentEditable.
        lineNoTextField.setEditable(false);
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lineNoTextField.setName("lineNoTextField"); // NOI18N
        // The layout overrides this preferred width, because the horizontal group fixes
        // lineNoTextField at 150 pixels.
        lineNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // The line number goes through a converter with the LineNumber format, so the text shown
        // is formatted and is parsed back through the same converter.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // The name label has no row of its own. It is aligned to the top of the 148-pixel name
        // area beside it.
        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        nameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Line Reference sits in the right-hand column of the first row, level with the line
        // number.
        lineRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lineRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineRefLabel.setText("Line Reference:");
        lineRefLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lineRefLabel.setName("lineRefLabel"); // NOI18N
        lineRefLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Non-editable and unregistered, so the line reference is display-only in this dialog.
        lineRefTextField.setEditable(false);
        lineRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // Bound without a converter, so the text passes to and from lineRef unchanged.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineRef}"), lineRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        modelLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        modelLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        modelLabel.setName("modelLabel"); // NOI18N
        modelLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Unlike most labels, uomLabel has no size pins set here. The horizontal group fixes its
        // width at 120 and the vertical group its height at 23.
        uomLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        uomLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomLabel.setText("UOM:");

        accuDeprLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        accuDeprLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accuDeprLabel.setText("Accu Depr:");

        // Amount fields right-align their digits with TRAILING, matching the labels beside them.
        accuDeprTextField.setEditable(false);
        accuDeprTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        accuDeprTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accuDepr}"), accuDeprTextField, BeanProperty.create("text"));
        // Accumulated depreciation is shown in LineTotal format and is read-only.
        binding.setConverter(new NumberToStringConvertor(accuDeprTextField, NumberToStringConvertor.SupportedFormat.LineTotal));
        bindingGroup.addBinding(binding);

        assetIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        assetIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assetIdLabel.setText("Asset Id:");
        assetIdLabel.setName("userIdLabel"); // NOI18N

        assetIdTextField.setEditable(false);
        assetIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        assetIdTextField.setName("userIdTextField"); // NOI18N

        // assetId is plain text with no lookup, converter or verifier.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${assetId}"), assetIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        currAmntLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currAmntLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currAmntLabel.setText("Curr Amnt:");
        currAmntLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currAmntLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currAmntLabel.setName("currAmntLabel"); // NOI18N
        currAmntLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        amntLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        amntLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        amntLabel.setText("Amnt:");

        // Non-editable and unregistered, so only calculateHomeAmt and this field's binding change
        // its text.
        amntTextField.setEditable(false);
        amntTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        amntTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${amnt}"), amntTextField, BeanProperty.create("text"));
        // The home amount uses the Amount format. calculateHomeAmt writes plain text into this
        // field, and the converter parses it back into amnt.
        binding.setConverter(new NumberToStringConvertor(amntTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        accuProvisionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        accuProvisionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accuProvisionLabel.setText("Accu Provision:");

        // Read-only and right-aligned, like the other amount fields in the right-hand column.
        accuProvisionTextField.setEditable(false);
        accuProvisionTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        accuProvisionTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Accumulated provision uses the LineTotal format, the same format as accumulated
        // depreciation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accuProvision}"), accuProvisionTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(accuDeprTextField, NumberToStringConvertor.SupportedFormat.LineTotal));
        bindingGroup.addBinding(binding);

        qtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        qtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        qtyLabel.setText("Qty:");

        qtyTextField.setEditable(false);
        qtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        qtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Quantity is shown in the Quantity format and cannot be changed in this dialog, because
        // the field is non-editable and unregistered.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${qty}"), qtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(qtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // Non-editable and unregistered, yet its binding is the one setupTriggers looks up to
        // attach the amount trigger.
        currAmntTextField.setEditable(false);
        currAmntTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        currAmntTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currAmnt}"), currAmntTextField, BeanProperty.create("text"));
        // The foreign amount is read-only here, so in this dialog its trigger fires on value
        // changes that come through the binding.
        binding.setConverter(new NumberToStringConvertor(currAmntTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        remainRateTextField.setEditable(false);
        remainRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remainRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remainRate}"), remainRateTextField, BeanProperty.create("text"));
        // The remaining rate uses the Quantity number format, not a rate format.
        binding.setConverter(new NumberToStringConvertor(remainRateTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // setEnabled(false) blocks selection and focus altogether. On a combo box, setEditable
        // would control only typing, not picking from the list.
        uomComboBox.setEnabled(false);
        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // The UOM combo is bound to the line's uom and is disabled, so it only displays the value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uom}"), uomComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The UOM combo lists units for the home organisation, taken from this dialog's
        // applicationHomeVariable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty.create("specifiedOrgId"));
        // The source of this binding is the dialog itself. The EL path reaches
        // applicationHomeVariable as a property of this object and reads homeOrgId from it.
        bindingGroup.addBinding(binding);

        remainValueLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remainValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remainValueLabel.setText("Remain Value:");

        remainValueTextField.setEditable(false);
        remainValueTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remainValueTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Remaining value is bound with the Quantity format, like remaining rate and remaining
        // plan.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remainValue}"), remainValueTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(remainRateTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        remainPlanLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remainPlanLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remainPlanLabel.setText("Remain Plan:");

        // All three remaining fields, rate, value and plan, are non-editable and outside
        // componentEditable.
        remainPlanTextField.setEditable(false);
        remainPlanTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remainPlanTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remainPlan}"), remainPlanTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(remainRateTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        // Sixteen columns by six rows set the area's preferred size. The vertical layout then
        // fixes its scroll pane at 148 pixels whatever that preferred size is.
        nameTextArea.setColumns(16);
        nameTextArea.setEditable(false);
        nameTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        nameTextArea.setRows(6);
        nameTextArea.setName("remarkTextArea"); // NOI18N

        // The name text area is bound READ_WRITE but is non-editable, so it effectively only
        // displays the name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The name area copies the asset ID field's background, so both look the same whether
        // editable or not.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, assetIdTextField, ELProperty.create("${background}"), nameTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // The text area becomes the viewport of descriptionScrollPane. The layout places the
        // scroll pane, not the area itself.
        descriptionScrollPane.setViewportView(nameTextArea);

        modelTextField.setEditable(false);
        modelTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${model}"), modelTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remainRateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remainRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remainRateLabel.setText("Remain Rate:");

        // The remark label is pinned at 120 by 23 and aligned with the top of the 69-pixel remark
        // area beside it.
        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Twenty columns by three rows set the preferred size. The horizontal group lets the
        // remark scroll pane start at 613 pixels and grow with the panel.
        remarkTextArea.setColumns(20);
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // Remarks are plain text bound with no converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area copies ref2TextField's background. That field is registered as editable,
        // so the remark follows the editable look of the reference fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref2TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        balanceAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        balanceAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceAmtLabel.setText("Balance Amt:");

        // Balance amount is read-only, right-aligned and shown in the Amount format.
        balanceAmtTextField.setEditable(false);
        balanceAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        balanceAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${balanceAmt}"), balanceAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(balanceAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The combo stays disabled while the dialog is open, since it is not registered with
        // componentEditable.
        currIdComboBox.setEnabled(false);
        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // The currency combo is disabled, but its binding is what the currency trigger listens on
        // through findBinding. This binding must stay in bindingGroup.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The currency list is limited to the home organisation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        // Non-editable and unregistered, so the rate text changes only through its binding and the
        // currency trigger.
        currRateTextField.setEditable(false);
        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        // The layout fixes this field at 68 pixels wide. With the 80-pixel combo and a 2-pixel
        // gap, the row spans 80 + 2 + 68 = 150, the width of the amount fields below it.
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // The rate uses the CurrencyRate format. The trigger also writes BigDecimal.toString()
        // text here, which this converter has to accept.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        depAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        depAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        depAmtLabel.setText("Dep Amt:");

        // No setEditable call is made here, so the field keeps a JTextField's default of editable
        // and then follows componentEditable once registered in postInit.
        depAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        depAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // The depreciation amount has no converter, so its text is converted by the binding's
        // default handling with no number formatting.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${depAmt}"), depAmtTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // In the name block, six rows of 23 pixels and five gaps of 2 give 6 × 23 + 5 × 2 = 148,
        // the fixed height of the name scroll pane beside them.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The name area spans the rows beside quantity through accumulated provision. Its
        // 148-pixel height in the vertical group must match those rows.
        basicInformationPanelLayout.setHorizontalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(assetIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(amntLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(currAmntLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                        .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                        .addComponent(assetIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                                                                                        .addComponent(descriptionScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE))
                                                                                .addGap(2, 2, 2)))
                                                                .addGap(23, 23, 23))
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(2, 2, 2)
                                                                .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                .addComponent(amntTextField, GroupLayout.Alignment.LEADING)
                                                                .addComponent(currAmntTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                                                ).addGap(18, 18, 18)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(remainValueLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(remainValueTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                .addContainerGap())
                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                        .addComponent(depAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                        .addComponent(depAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                        .addContainerGap())
                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                .addComponent(balanceAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                .addComponent(balanceAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                .addGap(90, 90, 90))
                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                        .addComponent(accuProvisionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                        .addComponent(accuProvisionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                        .addContainerGap())
                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                .addComponent(accuDeprLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                .addComponent(accuDeprTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                .addContainerGap())
                                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                                                .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addComponent(remainRateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addComponent(remainPlanLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                                                                                        .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                                .addComponent(remainPlanTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addContainerGap())
                                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                                                .addComponent(qtyTextField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                                                                                        .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addContainerGap())
                                                                                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                                                                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                                                                                .addComponent(modelTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                                                                                                                                .addComponent(lineRefTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE))
                                                                                                                        .addGap(25, 25, 25))
                                                                                                                .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                                                                                        .addComponent(remainRateTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                                                                                        .addContainerGap()))))))))))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                                                .addGap(25, 25, 25)))));
        // The vertical layout puts each label and its field in a CENTER group, with fixed 23-pixel
        // rows and 2-pixel gaps.
        basicInformationPanelLayout.setVerticalGroup(
                basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lineRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(assetIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(assetIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup().addGap(0, 0, 0)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(remainRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(remainRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(remainPlanTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(remainPlanLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(accuDeprLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(accuDeprTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(accuProvisionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(accuProvisionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(currAmntLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(currAmntTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGap(0, 0, 0)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(remainValueTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(remainValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(balanceAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(balanceAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(depAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(depAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addComponent(amntLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(amntTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))));
        // All six panels are added straight to taskPaneContainer in this method, each right after
        // its layout is finished.
        taskPaneContainer.add(basicInformationPanel);

        accountInformationPanel.setName("attributeInformationPanel"); // NOI18N

        // The account ID fields get no setEditable call, so they start editable and are registered
        // with componentEditable in postInit.
        deprAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deprAccIdTextField.setName("deptIdTextField"); // NOI18N

        // deprAccId on the line is written from this field's text, and the name field below reads
        // the same text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deprAccId}"), deprAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deprAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deprAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deprAccIdLabel.setText("Depr Acc Id:");
        deprAccIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deprAccIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deprAccIdLabel.setName("vslIdLabel"); // NOI18N
        deprAccIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Output only: this field is non-editable and is filled by the lookup converter from the
        // ID field's text.
        deprAccNameTextField.setEditable(false);
        deprAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deprAccNameTextField.setName("deptNameTextField"); // NOI18N
        deprAccNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The account name is derived from the typed account ID. The converter looks up accName in
        // Accmas by accId on each change of the ID text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, deprAccIdTextField, ELProperty.create("${text}"), deprAccNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            // The method reads applicationHomeVariable when it is called, not when the converter
            // is made, so the filter uses whatever home organisation the dialog holds at that
            // time.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Names and values are parallel arrays. The single column name orgId pairs with
                // the single value at the same index.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // The icon path is absolute on the class path, and getResource returns null when the image
        // is not there. The same path is used for every lookup button in this dialog.
        deprAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        // The button opens the ACCMAS list and writes the chosen code into the depreciation
        // account field.
        deprAccIdLovButton.setSpecifiedLovId("ACCMAS");
        // Position 1 names the field this button fills: here the depreciation account ID field,
        // whose text then drives the name lookup through its binding.
        deprAccIdLovButton.setTextFieldForValueAtPosition1(deprAccIdTextField);

        feeAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        feeAccIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${feeAccId}"), feeAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        feeAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        feeAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        feeAccIdLabel.setText("Fee Acc Id:");
        feeAccIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        feeAccIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        feeAccIdLabel.setName("vslIdLabel"); // NOI18N
        feeAccIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        feeAccNameTextField.setEditable(false);
        feeAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        feeAccNameTextField.setName("deptNameTextField"); // NOI18N
        feeAccNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The fee account name follows the fee account ID text through this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, feeAccIdTextField, ELProperty.create("${text}"), feeAccNameTextField, BeanProperty.create("text"));
        // Same lookup as the depreciation account: fee account name from Accmas, limited to the
        // home organisation.
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            // Same filter as the depreciation account lookup: orgId equal to the home
            // organisation, read at call time.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        feeAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        // All four account buttons use the ACCMAS list.
        feeAccIdLovButton.setSpecifiedLovId("ACCMAS");
        feeAccIdLovButton.setTextFieldForValueAtPosition1(feeAccIdTextField);

        assetAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        assetAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assetAccIdLabel.setText("Asset Acc Id:");
        assetAccIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        assetAccIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        assetAccIdLabel.setName("stkattr4IdLabel"); // NOI18N
        assetAccIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        assetAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        assetAccIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${assetAccId}"), assetAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        assetAccNameTextField.setEditable(false);
        assetAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        assetAccNameTextField.setName("deptNameTextField"); // NOI18N
        assetAccNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, assetAccIdTextField, ELProperty.create("${text}"), assetAccNameTextField, BeanProperty.create("text"));
        // Same lookup for the asset account name, limited to the home organisation.
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            // Each account converter has its own copy of this override, so a change to the filter
            // has to be made in all four copies.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        assetAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        assetAccIdLovButton.setSpecifiedLovId("ACCMAS");
        assetAccIdLovButton.setTextFieldForValueAtPosition1(assetAccIdTextField);

        reduceAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        reduceAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        reduceAccIdLabel.setText("Reduce Acc Id:");
        reduceAccIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        reduceAccIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        reduceAccIdLabel.setName("stkattr4IdLabel"); // NOI18N
        reduceAccIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        reduceAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        reduceAccIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reduceAccId}"), reduceAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        reduceAccNameTextField.setEditable(false);
        reduceAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        reduceAccNameTextField.setName("deptNameTextField"); // NOI18N
        reduceAccNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, reduceAccIdTextField, ELProperty.create("${text}"), reduceAccNameTextField, BeanProperty.create("text"));
        // Same lookup for the reduce account name, limited to the home organisation.
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        reduceAccIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        reduceAccIdLovButton.setSpecifiedLovId("ACCMAS");
        reduceAccIdLovButton.setTextFieldForValueAtPosition1(reduceAccIdTextField);

        // Two rows of two settings. The left column holds the asset and reduce accounts, the right
        // column the fee and depreciation accounts.
        GroupLayout accountInformationPanelLayout = new GroupLayout(accountInformationPanel);
        accountInformationPanel.setLayout(accountInformationPanelLayout);
        // Left settings use a 120-pixel label, an 80-pixel ID field, a name field that grows from
        // 137 and a 23-pixel button. The right settings use the same widths with names growing
        // from 145, after an 18-pixel gap.
        accountInformationPanelLayout.setHorizontalGroup(
                accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(accountInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(reduceAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(assetAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(reduceAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(assetAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(reduceAccNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                                        .addComponent(assetAccNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(assetAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(reduceAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(accountInformationPanelLayout.createSequentialGroup()
                                                .addComponent(feeAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(feeAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(feeAccNameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(feeAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(accountInformationPanelLayout.createSequentialGroup()
                                                .addComponent(deprAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(deprAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(deprAccNameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(deprAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(0, 0, 0)));
        // Row one pairs the asset account with the depreciation account, and row two pairs the
        // reduce account with the fee account. Each row is 23 pixels high, 2 pixels apart.
        accountInformationPanelLayout.setVerticalGroup(
                accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(accountInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(assetAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(assetAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(assetAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(assetAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deprAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deprAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deprAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deprAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(reduceAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(reduceAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(reduceAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(reduceAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(feeAccIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(feeAccIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(feeAccNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(feeAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        taskPaneContainer.add(accountInformationPanel);

        assetLocationInformationPanel.setName("assetLocationInformationPanel"); // NOI18N

        batchId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        batchId1TextField.setName("deptIdTextField"); // NOI18N

        // Batch IDs map one to one: batchId1TextField to batchId1, and so on up to batchId4.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId1}"), batchId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");
        batchId1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId1Label.setName("vslIdLabel"); // NOI18N
        batchId1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");
        batchId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        batchId2Label.setName("vslIdLabel"); // NOI18N
        batchId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        batchId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        batchId2TextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId2}"), batchId2TextField, BeanProperty.create("text"));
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

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId3}"), batchId3TextField, BeanProperty.create("text"));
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

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId4}"), batchId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setName("deptIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkNameTextField.setName("deptNameTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        // The stock name comes from the shared Stkmas name lookup rather than an inline query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        // The button opens the STKMAS list and fills stkIdTextField.
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        // The typed stock ID is also pushed into the lookup button's specifiedParaId, so the
        // button's parameter follows the field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${text}"), stkIdLovButton, BeanProperty.create("specifiedParaId"));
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

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srnId}"), srnIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Left column: batch IDs 1 and 2, then stock with its name field and button. Right column:
        // batch IDs 3 and 4, then SRN.
        GroupLayout assetLocationInformationPanelLayout = new GroupLayout(assetLocationInformationPanel);
        assetLocationInformationPanel.setLayout(assetLocationInformationPanelLayout);
        // Batch fields grow from 221 or 225 pixels. The stock ID is fixed at 80 with its name
        // growing from 139, and the stock button sits between the two columns.
        assetLocationInformationPanelLayout.setHorizontalGroup(
                assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(batchId1TextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                                                        .addComponent(batchId2TextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                                        )
                                        .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                                                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(srnIdTextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                        .addComponent(batchId4TextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                        .addComponent(batchId3TextField, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE))
                                .addGap(25, 25, 25)));
        // Vertically the columns line up row by row: batch 1 beside batch 3, batch 2 beside batch
        // 4, and stock beside SRN in the last row, even though SRN is listed first among the
        // right-hand labels.
        assetLocationInformationPanelLayout.setVerticalGroup(
                assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                                                .addGap(0, 0, 0)
                                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                .addGap(2, 2, 2)
                                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        taskPaneContainer.add(assetLocationInformationPanel);

        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        // Analysis labels have no size pins; the horizontal group fixes each one at 120 pixels.
        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId1TextField.setName("anaId1TextField"); // NOI18N

        // anaIdN on the line is bound to anaIdNTextField for N from 1 to 10, and the same text
        // feeds the matching name field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N

        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N

        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N

        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N

        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N

        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Analysis name fields are non-editable and hold no line data of their own.
        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName3TextField.setName("anaName3TextField"); // NOI18N

        // Analysis names are bound READ only: the name follows the ID field and is never written
        // back. The converter uses the matching button to know which analysis list to search.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        // An anonymous subclass whose only member here names the button, anaId3LovButton, whose
        // list the converter searches.
        binding.setConverter(new AnalysisPostQueryConverter() {
            // Returns a field of the dialog, read on each call, so the button must already exist
            // by the time the converter runs.
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName1TextField.setName("anaName1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        // Each analysis button is fixed to its own list, GLANAID01 through GLANAID10, matching the
        // field's number.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        // Position 1 of each analysis button is its own ID field, so a value picked from GLANAID01
        // goes into anaId1TextField.
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId3LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName10TextField.setName("anaName10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        anaId9LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId8LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId7LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId6LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setName("anaId1Label"); // NOI18N

        // The employee ID is plain text bound to empId and checked against the EMP list by its
        // verifier.
        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setName("anaId1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setName("anaName1TextField"); // NOI18N

        // The employee name is looked up in EpEmp by empId within the home organisation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            // Same home-organisation filter as the account lookups, applied here to EpEmp.
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Dept Id:");
        deptIdLabel.setName("anaId6Label"); // NOI18N

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("anaId6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setName("anaName6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // The department name is looked up in EpDept by deptId within the home organisation.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        // The DEPT and EMP lists feed deptIdTextField and empIdTextField respectively.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/assetdepn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        // The analysis panel puts employee and department in row one and analysis 1 and 6 in row
        // two, then analysis 2 to 5 on the left beside 7 to 10 on the right.
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Each setting is a 120-pixel label, an 80-pixel ID field, a name field growing from 141
        // and a 23-pixel button. The two columns are 18 pixels apart.
        analysisInformationPanelLayout.setHorizontalGroup(
                analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                        .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                        .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                        .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(18, 18, 18)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(GroupLayout.Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(GroupLayout.Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(4, 4, 4)
                                                                .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(GroupLayout.Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(GroupLayout.Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                                                                .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(4, 4, 4)
                                                                .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                        .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                        .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                        .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(0, 0, 0)));
        // Every row is 23 pixels high with 2-pixel gaps. The name fields and buttons of settings 9
        // and 10 sit in their own sub-rows, which line up with settings 4 and 5.
        analysisInformationPanelLayout.setVerticalGroup(
                analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaName1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaName6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaName7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaName3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaName8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaName4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaName5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(anaName9TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                                .addGap(2, 2, 2)
                                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                        .addComponent(anaName10TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))))
        );
        taskPaneContainer.add(analysisInformationPanel);

        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // The layout overrides this preferred width of 150 and lets the reference fields grow from
        // 224 or 222 pixels.
        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Reference fields are free text bound to ref1 through ref4 with no converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // remarkTextArea copies this field's background, so changes to this field's look carry
        // over to the remark area.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The right-hand reference labels are given 145 pixels in the layout, wider than the 120
        // given to ref1 and ref2.
        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
                referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, referenceInformationPanelLayout.createSequentialGroup()
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)))
                                .addGap(18, 18, 18)
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                                .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)))
                                .addGap(25, 25, 25)));
        // Row one holds references 1 and 3, and row two holds references 2 and 4.
        referenceInformationPanelLayout.setVerticalGroup(
                referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        taskPaneContainer.add(referenceInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The record key is shown read-only. New lines display the negative key set in
        // getFactualNewEntityInstance.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The time stamp is bound with no converter, so no number or date formatter from this
        // class is applied to it.
        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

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

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${masRecKey}"), masRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        refRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refRecKeyLabel.setText("Ref Rec Key:");
        refRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        refRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        refRecKeyLabel.setName("redKeyLabe"); // NOI18N
        refRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        refRecKeyTextField.setEditable(false);
        refRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        refRecKeyTextField.setName("timeStampTextField"); // NOI18N
        refRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // refRecKey is not set by getFactualNewEntityInstance, so a new line shows whatever value
        // the fresh Assetdepline holds.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refRecKey}"), refRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The main and master record keys are shown read-only and both come from the parent's key.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log panel: the main, master and record keys are on the left, and the time stamp and
        // reference key are on the right.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
                logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(logInformationPanelLayout.createSequentialGroup()
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                                        .addComponent(refRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                                .addGap(25, 25, 25)));
        // Rows from the top: the main key alone, then the master key beside the reference key,
        // then the record key beside the time stamp.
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
                                        .addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(refRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));
        taskPaneContainer.add(logInformationPanel);

        // The container, not the individual panes, is the scroll pane's view, so all sections
        // scroll together.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane holds only two components, the scroll pane and the navigation toolbar.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane and toolbar share a parallel group, so both stretch to the full width,
        // 800 by default.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                                        .addGap(0, 0, 0)))
        );
        // The scroll pane starts 27 pixels down. The navigation toolbar sits in a parallel group
        // at the top, so that gap is what keeps the toolbar from covering the task panes.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(27, 27, 27)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
                        )
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 0, 0)
                                        .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)))
        );

        // pack sizes the dialog from the preferred sizes in the layouts above.
        pack();
    }

    // Handles the window close request through the template's exit path, passing no argument.
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // The window event is not passed on; doExit receives null, so what it does cannot depend
        // on which window event started the close.
        doExit(null);
    }

}
