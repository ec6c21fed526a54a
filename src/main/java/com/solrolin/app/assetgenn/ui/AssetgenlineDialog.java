package com.solrolin.app.assetgenn.ui;

import com.bririren.pst.entity.Assetgenline;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;
import java.math.BigDecimal;
import java.math.BigInteger;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import com.bririren.pst.entity.Assetgenmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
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
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Detail-line dialog for one Assetgenline record under an Assetgenmas parent. The template drives
 * it through the getFactual* hooks below, so each must return the same objects the form's bindings
 * use.
 */
public class AssetgenlineDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Key under which the parent Assetgenmas is passed to this dialog. Renaming it breaks callers
     * that look it up by this string.
     */
    public static final String PARAMETER_ASSETGENMAS = "ASSETGENMAS";
    /**
     * Holds the made-in, made-by, made-date and install-value rows and the four account rows.
     * initComponents adds it to taskPaneContainer directly, and postInit later passes it, together
     * with accountInformationTaskPane, to assembleTaskPaneAndPanel.
     */
    public JPanel accountInformationPanel;
    /**
     * Titled Account and created collapsed, so its rows are out of view when the dialog first
     * opens until the user expands it.
     */
    public JXTaskPane accountInformationTaskPane;
    /**
     * Accumulated depreciation is shown read-only. It receives a copy of the original depreciation
     * text whenever orgDeprTextField changes, and calculateValueAndBalaceAmt reads it as the first
     * amount to subtract from the home amount.
     */
    public JLabel accuDeprLabel;
    public JTextField accuDeprTextField;
    /**
     * Accumulated provision is read-only, and no trigger in this class writes it, so its value
     * comes from the record. It is the second deduction when the balance is worked out, after
     * accumulated depreciation.
     */
    public JLabel accuProvisionLabel;
    public JTextField accuProvisionTextField;
    /**
     * The home amount is computed, not typed: calculateHomeAmt writes it as the rounded product of
     * the foreign amount and the rate. calculateRemainPlan, calculateRemainRate and
     * calculateValueAndBalaceAmt then read it back from this field's text, so its text must hold a
     * parseable number for them to produce anything.
     */
    public JLabel amntLabel;
    public JTextField amntTextField;
    /**
     * Each of the ten analysis slots combines a label, an AnalysisLovButton tied to one analysis
     * code, an id field and a name field. The fields below are declared in alphabetical order,
     * which puts slot 10 ahead of slot 2.
     */
    public JLabel anaId10Label;
    /**
     * Each analysis button's list is narrowed by two things: the home charset, location and
     * organisation set in postInit, and its own code, from GLANAID01 to GLANAID10, set in
     * initComponents.
     */
    public AnalysisLovButton anaId10LovButton;
    /**
     * The analysis id fields are created non-editable in initComponents, but postInit registers
     * them with componentEditable, and setupInputVerifiers checks each one against its button's
     * result list.
     */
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
    /**
     * The analysis name fields are display-only. Each is filled by a READ binding from its id
     * field through an AnalysisPostQueryConverter, is not bound to the entity, and is left out of
     * the componentEditable group.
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
    /**
     * Holds the ten analysis slots plus the four batch ids and the SRN id, laid out in two columns
     * with the batch and SRN rows underneath.
     */
    public JPanel analysisInformationPanel;
    public JXTaskPane analysisInformationTaskPane;
    /**
     * The asset account row: the button opens the ACCMAS list, the id field is bound to assetAccId
     * and verified against that list, and the name field shows accName looked up from Accmas for
     * the home organisation.
     */
    public JLabel assetAccIdLabel;
    public GeneralLovButton assetAccIdLovButton;
    public JTextField assetAccIdTextField;
    public JTextField assetAccNameTextField;
    public JLabel assetIdLabel;
    /**
     * Asset id is shown read-only from the record. Its component name, userIdTextField, is also
     * set on refAssetIdTextField.
     */
    public JTextField assetIdTextField;
    /**
     * The asset location row differs from the other lookup rows: its name field is bound to the
     * entity's assetLocName and filled from position 4 of the ASSETLOC list, instead of being
     * looked up by a converter from the id text.
     */
    public JLabel assetLocIdLabel;
    public GeneralLovButton assetLocIdLovButton;
    public JTextField assetLocIdTextField;
    public JTextField assetLocNameTextField;
    /**
     * Holds the location row, categories 1 to 3, stock, reference leasing and customer, use date,
     * employee, department and the two tax-free rows.
     */
    public JPanel assetLocationInformationPanel;
    public JXTaskPane assetLocationInformationTaskPane;
    /**
     * The balance is the home amount less accumulated depreciation and accumulated provision. Only
     * calculateValueAndBalaceAmt writes it, and it is not registered for editing in postInit.
     */
    public JLabel balanceAmtLabel;
    public JTextField balanceAmtTextField;
    /**
     * Holds the main amounts and the depreciation fields. Its task pane is the only one not set
     * collapsed, so this is the section visible when the dialog opens.
     */
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * Four free-text batch ids bound to batchId1 to batchId4, with no lookup button, converter or
     * verifier.
     */
    public JLabel batchId1Label;
    public JTextField batchId1TextField;
    public JLabel batchId2Label;
    public JTextField batchId2TextField;
    public JLabel batchId3Label;
    public JTextField batchId3TextField;
    public JLabel batchId4Label;
    public JTextField batchId4TextField;
    /**
     * Categories 1 to 3 each bind their id text two ways: to the entity's property and to the
     * button's specifiedParaId. Their names come from converters made by PostQueryFactory.
     */
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    /**
     * The main category row. The binding of catIdTextField is the one setupTriggers watches, so
     * that bringUpAssetCatInformation runs once the typed id is found in the ASSETCAT list.
     */
    public JLabel catIdLabel;
    public GeneralLovButton catIdLovButton;
    public JTextField catIdTextField;
    /**
     * Shows the category name looked up from AssetCat by catId for the home organisation. The
     * binding that fills it is READ, so the name is not written back anywhere.
     */
    public JTextField catNameTextField;
    /**
     * Entity the form fields are bound to. It is exposed only through
     * getFactualComponentBindingSource.
     */
    private Assetgenline componentBindingSource;
    /**
     * Flag that switches the form's components between editable and read-only. The template reads
     * it through getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    /**
     * The foreign-currency amount. A change to its text runs calculateHomeAmt through the listener
     * set up in setupTriggers, with the triggers switched off around that work.
     */
    public JLabel currAmntLabel;
    public JTextField currAmntTextField;
    /**
     * Its selection is bound to currId. A change fetches the rate for the selected currency at the
     * parent's document date and then recomputes the home amount and everything that depends on
     * it.
     */
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    /**
     * The exchange rate is shown read-only. The currency listener overwrites it with the fetched
     * rate, and a change to its text on its own path recomputes the home amount.
     */
    public JTextField currRateTextField;
    /**
     * The depreciation account row uses the ACCMAS list and an Accmas name lookup limited to the
     * home organisation, the same pattern as the fee, asset and reduction account rows.
     */
    public JLabel deprAccIdLabel;
    public GeneralLovButton deprAccIdLovButton;
    public JTextField deprAccIdTextField;
    public JTextField deprAccNameTextField;
    /**
     * Offers system constants for the DEPR_FLG column of ASSETGENLINE and is bound to deprFlg
     * through its selected item.
     */
    public GeneralSystemConstantComboBox deprFlgComboBox;
    public JLabel deprFlgLabel;
    /**
     * The depreciation rate is output only: calculateDeprRate writes it, and nothing in this class
     * reads its text back.
     */
    public JLabel deprRateLabel;
    public JTextField deprRateTextField;
    /**
     * Offers system constants for the DEPR_TYPE column of ASSETGENLINE and is bound to deprType
     * through its selected item.
     */
    public GeneralSystemConstantComboBox deprTypeComboBox;
    public JLabel deprTypeLabel;
    /**
     * The department row shows names from EpDept by deptId within the home organisation and uses
     * the DEPT list.
     */
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    /**
     * Scrolls nameTextArea. Its component name is remarkScrollPane, the same as the name given to
     * remarkScrollPane itself.
     */
    public JScrollPane descriptionScrollPane;
    /**
     * Returned to the template by getFactualDetailRecordNavigationToolBar. The content layout puts
     * it at the top, above the scroll pane.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    /**
     * Captions planMonthTextField; initComponents gives it the text Plan Month.
     */
    public JLabel dlytypeIdLabel;
    /**
     * The economic category row takes names from the shared AssetEcoCat_Name converter and its
     * list from ASSETECO.
     */
    public JLabel ecoIdLabel;
    public GeneralLovButton ecoIdLovButton;
    public JTextField ecoIdTextField;
    public JTextField ecoNameTextField;
    /**
     * The employee row shows names from EpEmp by empId within the home organisation and uses the
     * EMP list.
     */
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    /**
     * The fee account row follows the same ACCMAS pattern as the other three account rows, with
     * its own Accmas name lookup.
     */
    public JLabel feeAccIdLabel;
    public GeneralLovButton feeAccIdLovButton;
    public JTextField feeAccIdTextField;
    public JTextField feeAccNameTextField;
    /**
     * Install value is an editable amount bound to installValue with the Amount format; no
     * calculation in this class reads it.
     */
    public JLabel installValueLabel;
    public JTextField installValueTextField;
    /**
     * Line number is display-only in this form; for a new line getFactualNewEntityInstance fills
     * it from the existing list.
     */
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JLabel lineRefLabel;
    public JTextField lineRefTextField;
    /**
     * Holds the record keys and the time stamp, all created read-only.
     */
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    /**
     * Bound to madedate through the picker's date property, and created non-editable.
     */
    public JXDatePicker madeDateDatePicker;
    public JLabel madebyLabel;
    public JTextField madebyTextField;
    public JLabel madedateLabel;
    public JLabel madeinLabel;
    public JTextField madeinTextField;
    /**
     * Main, master and reference record keys are display-only. For a new line the main and master
     * keys both come from the parent's record key.
     */
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel modelLabel;
    public JTextField modelTextField;
    public JLabel nameLabel;
    /**
     * Bound to the entity's name and shown in descriptionScrollPane. Its background follows
     * assetIdTextField through a binding, so it matches that read-only field.
     */
    public JTextArea nameTextArea;
    /**
     * Original amount is editable, but calculateHomeAmt overwrites it with the home amount
     * whenever that is recomputed, so a typed value lasts only until the next currency, amount or
     * rate change.
     */
    public JLabel orgAmntLabel;
    public JTextField orgAmntTextField;
    /**
     * Original depreciation is editable and carries two listeners on the same binding: one copies
     * its text into accuDeprTextField, the other recomputes the remaining value and balance.
     */
    public JLabel orgDeprLabel;
    public JTextField orgDeprTextField;
    /**
     * The number of planned months. calculateDeprRate divides by it, so it must parse as a nonzero
     * number for a depreciation rate to appear.
     */
    public JTextField planMonthTextField;
    /**
     * A label with no text, used only as a fixed-width spacer in the Basic layout.
     */
    public JLabel pluIdLabel1;
    /**
     * Quantity, shown with the Quantity format. A new line starts at 1, and no calculation in this
     * class uses it.
     */
    public JLabel qtyLabel;
    public JTextField qtyTextField;
    public JLabel recKeyLabel;
    /**
     * Shows the record key; for a new line that is the negative temporary key set in
     * getFactualNewEntityInstance.
     */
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
    public JLabel refAssetIdLabel;
    public JTextField refAssetIdTextField;
    public JLabel refCustIdLabel;
    public GeneralLovButton refCustIdLovButton;
    public JTextField refCustIdTextField;
    public JTextField refCustNameTextField;
    /**
     * Bound to refLeasing through YesNoAndBoolean; a null or unreadable source shows as unchecked.
     */
    public JCheckBox refLeasingCheckBox;
    public JLabel refLeasingLabel;
    public JLabel refRecKeyLabel;
    public JTextField refRecKeyTextField;
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
    public JLabel remainPlanLabel;
    /**
     * Remaining plan is editable and derived both ways: calculateRemainPlan writes it from amount
     * and rate, and typing into it runs calculateRemainRate and then calculateDeprRate.
     */
    public JTextField remainPlanTextField;
    public JLabel remainRateLabel;
    /**
     * Remaining rate, a percentage of the home amount. Typing into it recomputes the remaining
     * plan first and then the depreciation rate.
     */
    public JTextField remainRateTextField;
    public JLabel remainValueLabel;
    /**
     * Remaining value is the home amount less accumulated depreciation; only
     * calculateValueAndBalaceAmt writes it.
     */
    public JTextField remainValueTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    /**
     * Wraps taskPaneContainer so the six sections can scroll when together they are taller than
     * the window.
     */
    public JScrollPane scrollPane;
    public JLabel srnIdLabel;
    public JTextField srnIdTextField;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    /**
     * Holds the six task panes and, as siblings, the six section panels added to it in
     * initComponents.
     */
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel taxFreeNoLabel;
    /**
     * Bound to taxFreeFlg through YesNoAndBoolean, the same mapping as refLeasingCheckBox, with
     * null and unreadable values shown unchecked.
     */
    public JCheckBox taxFreeflgCheckBox;
    public JLabel taxFreeflgLabel;
    public JTextField taxfreeNoTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    /**
     * Bound to uom through its selected item; its specifiedOrgId is bound to the home organisation
     * held by applicationHomeVariable.
     */
    public UomComboBox uomComboBox;
    public JLabel uomLabel;
    /**
     * Offers system constants for the USAGE_CAT column of ASSETGENLINE and is bound to usageCat.
     */
    public GeneralSystemConstantComboBox usageCatComboBox;
    public JLabel usageCatLabel;
    /**
     * Bound to useDate through the picker's date property and, unlike madeDateDatePicker, not made
     * non-editable.
     */
    public JXDatePicker useDateDatePicker;
    public JLabel useDateLabel;
    public JLabel usedMonthLabel;
    /**
     * Used months, a Short on the entity. A new line starts at 0, and no calculation in this class
     * reads it.
     */
    public JTextField usedMonthTextField;
    /**
     * Binding group holding the field-to-entity bindings. It is returned as is from
     * getFactualBindingGroup.
     */
    private BindingGroup bindingGroup;

    @Override
    public String getFactualAppCode() {
        // Application code for this module. It must match the code the rest of the ASSETGENN
        // application uses.
        return "ASSETGENN";
    }

    /**
     * Hands the template the toolbar built in initComponents; until initComponents has run the
     * field is still null.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Builds a blank line for the current parent. The record key is the current time in
     * milliseconds, negated, so 1700000000000 becomes -1700000000000. Two lines created in the
     * same millisecond get the same temporary key.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        // The instance is only built and returned here; this method does not add it to
        // entityInstanceList or point the form's bindings at it.
        Assetgenline assetgenline = new Assetgenline();
        // Main and master keys both come from the same parent record key, so the two always hold
        // the same value here. new BigInteger throws NumberFormatException if the parsed key is
        // not a plain integer string.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // Both keys must be set before the line is used, since they tie it to its parent.
        assetgenline.setMainRecKey(mainRecKey);
        assetgenline.setMasRecKey(masRecKey);
        // temporary negative key until the record is saved
        assetgenline.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // Line number is derived from the lines already in entityInstanceList. Adding or removing
        // lines before this call changes the number returned.
        assetgenline.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        // Amounts start at zero instead of null, so the bound fields show 0 on a new line. new
        // BigDecimal("0") has scale 0, unlike values carrying decimals read back from storage.
        assetgenline.setCurrAmnt(new BigDecimal("0"));
        // With currAmnt 0 and currRate 1, calculateHomeAmt would give 0 × 1 = 0, so setting amnt
        // to 0 directly keeps the home amount consistent with the foreign amount from the start.
        assetgenline.setAmnt(new BigDecimal("0"));
        // UsedMonth is a Short, so this field holds whole months in the range -32768 to 32767.
        assetgenline.setUsedMonth(new Short("0"));
        // Remaining plan and rate at 0 agree with each other under calculateRemainPlan for any
        // amount, for example 10000 × 0 / 100 = 0.
        assetgenline.setRemainPlan(new BigDecimal("0"));
        assetgenline.setRemainRate(new BigDecimal("0"));
        // Remaining value, accumulated depreciation, provision and balance all start at 0, which
        // matches calculateValueAndBalaceAmt on a zero amount: 0 - 0 = 0 for the value and 0 - 0 =
        // 0 for the balance.
        assetgenline.setRemainValue(new BigDecimal("0"));
        assetgenline.setAccuDepr(new BigDecimal("0"));
        assetgenline.setAccuProvision(new BigDecimal("0"));
        assetgenline.setBalanceAmt(new BigDecimal("0"));
        // A new line stands for a single asset unit until the user changes it.
        assetgenline.setQty(new BigDecimal("1"));
        // Currency defaults to the home currency of the user's home location. It depends on
        // applicationHomeVariable having been set before a line is created.
        assetgenline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeLocId()));
        // A rate of 1 matches the home currency set just above. If the currency on the line is
        // changed, this rate stays at 1 unless something else updates it.
        assetgenline.setCurrRate(new BigDecimal("1"));
        // The caller receives a line with parent keys, a temporary key, a line number, zero
        // amounts, quantity 1 and the home currency at rate 1; every other property keeps the
        // value the Assetgenline constructor gives it.
        return assetgenline;
    }

    @Override
    public Object getFactualComponentBindingSource() {
        // Returns the object the bindings were created against in initComponents. The bindings
        // hold that object, so assigning a different Assetgenline to this field would not move
        // them to it.
        return componentBindingSource;
    }

    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        // Returns the BooleanBean created in initComponents and filled with widgets in postInit,
        // which is what the template toggles to lock or unlock the line.
        return componentEditable;
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        // Returns the group holding every binding made in initComponents, including the
        // field-to-field name lookups and the bindings whose listeners setupTriggers attaches.
        return bindingGroup;
    }


    /**
     * Runs once after the generated components exist. All statements before super.postInit() read
     * from applicationHomeVariable and the generated fields, so both must be non-null at this
     * point.
     */
    @Override
    public void postInit() {
        // Each LOV button gets the home charset, home location id and home organisation id, so its
        // lookup is confined to the current home location and organisation. All fourteen buttons
        // from anaId10 to anaId9 and the account, category, department, employee and other lookups
        // follow the same three-line pattern. A new LOV button needs all three calls, or its
        // lookup ignores the home context.
        anaId10LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId10LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId10LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The analysis buttons receive only the shared home context here; the analysis code that
        // decides which list each one opens was already set in initComponents.
        anaId1LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId1LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId1LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId2LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId2LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId2LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId3LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId3LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId3LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId4LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId4LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId4LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId5LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId5LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId5LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId6LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId6LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId6LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId7LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId7LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId7LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId8LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId8LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId8LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        anaId9LovButton.setCharset (applicationHomeVariable.getHomeCharset());
        anaId9LovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        anaId9LovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // assetAccIdLovButton, deprAccIdLovButton, feeAccIdLovButton and reduceAccIdLovButton all
        // open ACCMAS, and all four receive identical home values here, so the four account rows
        // offer the same set of accounts.
        assetAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        assetAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        assetAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The location button also gets its parameter id from a binding to assetLocIdTextField's
        // text, on top of the three values set here.
        assetLocIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        assetLocIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        assetLocIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The three sub-category buttons and the stock button likewise have a parameter id bound
        // to their own id text in initComponents; the home context set here applies in addition.
        cat1IdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        cat1IdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        cat1IdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        cat2IdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        cat2IdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        cat2IdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        cat3IdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        cat3IdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        cat3IdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The catId trigger asks this button's list whether the typed id is valid, so the home
        // values set here also decide when bringUpAssetCatInformation is reached.
        catIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        catIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        catIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        deprAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        deprAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        deprAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // Department and employee use GeneralLovButtons with the DEPT and EMP lists; their name
        // fields are also filtered to the home organisation, there through their converters.
        deptIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        deptIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        deptIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The economic category button opens ASSETECO; its name comes from a shared factory
        // converter, and no organisation filter for it is set in this class.
        ecoIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        ecoIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        ecoIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        empIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        empIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        empIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        feeAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        feeAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        feeAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        reduceAccIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        reduceAccIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        reduceAccIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The customer button opens CUSTOMER, and its name lookup is limited to the home
        // organisation by the converter defined in initComponents.
        refCustIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        refCustIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        refCustIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The stock button is the last lookup button; every button configured in this block also
        // receives an input verifier in setupInputVerifiers.
        stkIdLovButton.setCharset (applicationHomeVariable.getHomeCharset());
        stkIdLovButton.setSpecifiedLocId (applicationHomeVariable.getHomeLocId());
        stkIdLovButton.setSpecifiedOrgId (applicationHomeVariable.getHomeOrgId());
        // The system-constant combo boxes take only the charset, with no location or organisation
        // id. currIdComboBox and uomComboBox get no charset here, so they keep whatever they were
        // created with.
        deprFlgComboBox.setCharset (applicationHomeVariable.getHomeCharset());
        // deprTypeComboBox and usageCatComboBox, like deprFlgComboBox, were given their table and
        // column in initComponents; only the charset is added here.
        deprTypeComboBox.setCharset (applicationHomeVariable.getHomeCharset());
        usageCatComboBox.setCharset (applicationHomeVariable.getHomeCharset());
        // Every data-entry widget of the line is registered in one editable group, each LOV button
        // together with its text field, so one switch on componentEditable toggles the whole line.
        // A widget added to the form but left out of this list keeps its own editable state.
        // componentEditable is never assigned in this class, so it must be set elsewhere before
        // postInit runs, or the first addComponent call throws a NullPointerException.
        componentEditable.addComponent(anaId10LovButton);
        // Button and text field are registered as a pair for each lookup row, so when the line is
        // locked the button cannot fill a field that the user cannot type into either.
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
        // Only the id fields of lookup rows are registered; the name fields beside them, such as
        // assetAccNameTextField, are left out and keep the non-editable state they were created
        // with.
        componentEditable.addComponent(assetAccIdLovButton);
        componentEditable.addComponent(assetAccIdTextField);
        // assetIdTextField, assetLocNameTextField, the batch, reference and amount fields have no
        // LOV button, so only the text field is registered for them.
        componentEditable.addComponent(assetIdTextField);
        componentEditable.addComponent(assetLocIdLovButton);
        componentEditable.addComponent(assetLocIdTextField);
        // Unlike the other name fields, assetLocNameTextField is registered, because it is bound
        // to the entity's assetLocName and filled by position 4 of the ASSETLOC list rather than
        // looked up.
        componentEditable.addComponent(assetLocNameTextField);
        componentEditable.addComponent(batchId1TextField);
        componentEditable.addComponent(batchId2TextField);
        componentEditable.addComponent(batchId3TextField);
        componentEditable.addComponent(batchId4TextField);
        componentEditable.addComponent(cat1IdLovButton);
        componentEditable.addComponent(cat1IdTextField);
        componentEditable.addComponent(cat2IdLovButton);
        componentEditable.addComponent(cat2IdTextField);
        componentEditable.addComponent(cat3IdLovButton);
        componentEditable.addComponent(cat3IdTextField);
        componentEditable.addComponent(catIdLovButton);
        componentEditable.addComponent(catIdTextField);
        // Currency amount, currency and rate are registered together; all three are sources for
        // the listeners that recompute the home amount.
        componentEditable.addComponent(currAmntTextField);
        componentEditable.addComponent(currIdComboBox);
        componentEditable.addComponent(currRateTextField);
        componentEditable.addComponent(deprAccIdLovButton);
        componentEditable.addComponent(deprAccIdTextField);
        // The three system-constant combo boxes, uomComboBox and the two checkboxes are registered
        // in the same way as the text fields.
        componentEditable.addComponent(deprFlgComboBox);
        componentEditable.addComponent(deprTypeComboBox);
        componentEditable.addComponent(deptIdLovButton);
        componentEditable.addComponent(deptIdTextField);
        componentEditable.addComponent(ecoIdLovButton);
        componentEditable.addComponent(ecoIdTextField);
        componentEditable.addComponent(empIdLovButton);
        componentEditable.addComponent(empIdTextField);
        componentEditable.addComponent(feeAccIdLovButton);
        componentEditable.addComponent(feeAccIdTextField);
        componentEditable.addComponent(installValueTextField);
        componentEditable.addComponent(lineNoTextField);
        componentEditable.addComponent(lineRefTextField);
        componentEditable.addComponent(madeDateDatePicker);
        componentEditable.addComponent(madebyTextField);
        componentEditable.addComponent(madeinTextField);
        componentEditable.addComponent(modelTextField);
        componentEditable.addComponent(nameTextArea);
        // orgAmntTextField and orgDeprTextField are registered; the first is overwritten by
        // calculateHomeAmt and the second drives two listeners.
        componentEditable.addComponent(orgAmntTextField);
        componentEditable.addComponent(orgDeprTextField);
        componentEditable.addComponent(planMonthTextField);
        componentEditable.addComponent(qtyTextField);
        componentEditable.addComponent(reduceAccIdLovButton);
        componentEditable.addComponent(reduceAccIdTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(refAssetIdTextField);
        componentEditable.addComponent(refCustIdLovButton);
        componentEditable.addComponent(refCustIdTextField);
        componentEditable.addComponent(refLeasingCheckBox);
        // remainPlanTextField and remainRateTextField are registered because the user may type
        // into them; amntTextField, accuDeprTextField, remainValueTextField, balanceAmtTextField
        // and deprRateTextField, which the calculations write, are not in this list.
        componentEditable.addComponent(remainPlanTextField);
        componentEditable.addComponent(remainRateTextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(srnIdTextField);
        componentEditable.addComponent(stkIdLovButton);
        componentEditable.addComponent(stkIdTextField);
        componentEditable.addComponent(taxFreeflgCheckBox);
        componentEditable.addComponent(taxfreeNoTextField);
        componentEditable.addComponent(uomComboBox);
        componentEditable.addComponent(usageCatComboBox);
        componentEditable.addComponent(useDateDatePicker);
        // usedMonthTextField closes the list; the record-key and time-stamp fields of the Log
        // section are not registered.
        componentEditable.addComponent(usedMonthTextField);
        // Each task pane is paired with its panel in the same order as the sections on screen:
        // basic, account, asset location, analysis, reference and log information. A panel not
        // assembled here is never placed in its task pane.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(accountInformationTaskPane, accountInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(assetLocationInformationTaskPane, assetLocationInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(analysisInformationTaskPane, analysisInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // The ASSETGENMAS key is placed in parameterMap with a null value before super.postInit()
        // runs, so the key already exists when the template takes over; only the key is set here,
        // the value stays null.
        parameterMap.put("ASSETGENMAS", null);
        // Lazy binding is applied to bindingGroup before super.postInit(). The template's own
        // setup therefore runs after this call, so keep this call ahead of it when reordering.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        // The template's postInit runs only after every widget below has its charset, home ids and
        // editable group set, so that all template logic sees fully configured widgets. Moving
        // this call earlier would run the template against unconfigured LOV buttons and combo
        // boxes.
        super.postInit();
        // Triggers and input verifiers are set up after super.postInit(), so they attach to the
        // widgets and bindings in their final state. Keep these two calls last.
        setupTriggers();
        setupInputVerifiers();
    }

    
    /**
     * Each code field is checked against the result list of its paired LOV button.
     */
    private void setupInputVerifiers() {
        // Analysis ids are verified against their AnalysisLovButtons; the same provider call is
        // used for the GeneralLovButton pairs further down.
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
        // Each of the twenty-four lookup buttons configured in postInit appears in this method
        // exactly once, so a new lookup pair needs a line in both places.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(assetAccIdTextField, assetAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(feeAccIdTextField, feeAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(reduceAccIdTextField, reduceAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(ecoIdTextField, ecoIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deprAccIdTextField, deprAccIdLovButton);
        // catIdTextField is verified here and is also checked against the same list inside the
        // catId listener, which calls bringUpAssetCatInformation only on a match.
        EpbFunctionProvider.provideValidateFromListFunctionFor(catIdTextField, catIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(assetLocIdTextField, assetLocIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat1IdTextField, cat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat2IdTextField, cat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat3IdTextField, cat3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(refCustIdTextField, refCustIdLovButton);
    }
    
    

    /**
     * Every listener below follows the same pattern: it turns off the UI triggers around its own
     * field, writes the derived fields, then turns them back on. Without this, each setText would
     * fire the other fields' listeners and the calculations would cascade or loop.
     */
    private void setupTriggers() {
        // A currency change fetches the rate for the new currency and then recomputes every amount
        // that depends on it.
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // turnOffUiTriggers returns the listeners it detached, keyed by binding; that same
                // map must be handed to turnOnUiTriggers, or those listeners stay detached for the
                // rest of the dialog's life.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                // The rate is written while triggers are off, so the currRateTextField listener
                // does not run a second home-amount calculation.
                currRateTextField.setText(getCurrencyRate().toString());
                // calculateHomeAmt parses currRateTextField, so the new rate has to be in that
                // field before this call; with the old text the home amount would use the previous
                // currency's rate.
                calculateHomeAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        

        // A change to the foreign amount needs no new rate, so this listener only recomputes the
        // home amount from the rate text already shown.
        EpbApplicationUtility.findBinding(currAmntTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currAmntTextField);
                // For example, 1,000.50 at a rate of 7.8 gives 1000.50 × 7.8 = 7803.900 before
                // home rounding, and the remaining plan, value and balance then follow from that
                // amount.
                calculateHomeAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // A change to the rate text recomputes the home amount with the foreign amount already
        // shown, the same work as for an amount change.
        EpbApplicationUtility.findBinding(currRateTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currRateTextField);
                calculateHomeAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

         // The first of two listeners on orgDeprTextField's binding. Both are added to the same
         // binding, and each turns the triggers off and on again around its own work.
         EpbApplicationUtility.findBinding(orgDeprTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, orgDeprTextField);
                // The original depreciation is copied into accumulated depreciation. A second
                // listener on the same binding recomputes the remaining value and balance, which
                // read accuDeprTextField.
                accuDeprTextField.setText(orgDeprTextField.getText().toString());
                // Restoring the triggers here does not stop the second listener; it is attached to
                // the same binding and runs on the same change.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
         
         // This recomputes the remaining value and balance from amntTextField, accuDeprTextField
         // and accuProvisionTextField.
         EpbApplicationUtility.findBinding(orgDeprTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, orgDeprTextField);
                calculateValueAndBalaceAmt();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        
      
  // A typed remaining rate keeps the home amount fixed and recomputes the plan from it; for
  // example 10000 at 4 gives a plan of 400, and then the depreciation rate over the plan months.
  EpbApplicationUtility.findBinding(remainRateTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, remainRateTextField);
                         // This order is needed because calculateDeprRate reads
                         // remainRateTextField.
                         calculateRemainPlan();
                        calculateDeprRate();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
  
        // Plan month does not enter the remaining plan, so only the depreciation rate is
        // recomputed; 95 remaining percent over 12 months gives 95 / 12 = 7.916..., shown as 7.91.
        EpbApplicationUtility.findBinding(planMonthTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, planMonthTextField);
                        calculateDeprRate();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        // A typed remaining plan is turned back into a percentage of the home amount; 2500 on
        // 10000 gives 25.000000, and over 60 months the depreciation rate is then 75 / 60 = 1.25.
        EpbApplicationUtility.findBinding(remainPlanTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, remainPlanTextField);
                        // The remaining rate is recomputed first so that calculateDeprRate then
                        // uses the new value.
                        calculateRemainRate();
                        calculateDeprRate();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // Unlike the other listeners, this one does not switch triggers off itself;
        // bringUpAssetCatInformation does that once the id has been confirmed against the list.
        EpbApplicationUtility.findBinding(catIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The category defaults are brought up only when the typed id matches an entry in
                // the LOV result list.
                if (catIdLovButton.getLov().validateFromResultList(catIdTextField.getText())) {
                    // Reached only for ids in the list; for a typed id that is not found, nothing
                    // is brought up and the verifier from setupInputVerifiers is left to deal with
                    // it.
                    bringUpAssetCatInformation();   
                }
            }
        });

       

    }
    //RETRIEVE ORG CURRENCY RATE
    private BigDecimal getCurrencyRate() {
        
        // Rates are always taken for the home organisation, not for the line's own organisation.
        String orgId =applicationHomeVariable.getHomeOrgId();
        // The selected item is used directly as the currency id; with nothing selected it is null
        // and is passed on to the rate query as is.
        String currId = (String)currIdComboBox.getSelectedItem();
        // The parent entity must be an Assetgenmas, otherwise this cast throws. The rate is looked
        // up for the home organisation, the selected currency and the document date.
        Date date = ((Assetgenmas)parentEntityInstance).getDocDate();

        
        // Whatever getCurrRate returns goes straight back to the currency listener, which calls
        // toString on it to fill the rate field.
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    /**
     * The home amount is the foreign amount times the rate. Any failure other than a parse error
     * is logged and shown to the user.
     */
    private void calculateHomeAmt() {
        // The outer try catches anything after parsing, such as a failure inside home rounding,
        // while the inner try handles bad input without a message.
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            amntTextField.setText(null);
            BigDecimal currAmt = null;
            BigDecimal currRate = null;

            // The commas are stripped so grouped numbers like "1,000.50" parse. Empty or
            // unparsable text, including null text, returns early, which leaves the already
            // cleared amount field blank rather than showing a stale result.
            try {
                currAmt = new BigDecimal(currAmntTextField.getText().replaceAll(",", ""));
                // If the amount parses but the rate does not, nothing is written, because both
                // values are needed before the multiply.
                currRate = new BigDecimal(currRateTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateHomeAmt: " + throwable);
                return;
            }
            // BigDecimal keeps the combined scale of its operands: 1000.50 has two places and 7.8
            // one, so the product 7803.900 has three before rounding.
            BigDecimal tempHomeAmt = currAmt.multiply(currRate);
            // The product is rounded with the home organisation's rounding rule before it is
            // displayed.
            BigDecimal amntRound = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  tempHomeAmt);
            
            // The amount field must be written before the two calls below, because both read
            // amntTextField. The original amount is kept equal to the home amount.
            amntTextField.setText(amntRound.toString());
            orgAmntTextField.setText(amntRound.toString());
                    // The remaining plan is rebuilt from the remaining rate already shown, so a
                    // new amount keeps the percentage and moves the plan: 5 percent of 8000 gives
                    // 400.
                    calculateRemainPlan();
                     // Remaining value and balance then use the new amount; with accumulated
                     // depreciation 1000 and provision 0, an amount of 8000 gives 7000 for both.
                     calculateValueAndBalaceAmt();
        } catch (Throwable throwable) {
            // The log level comes from EpbGlobalSetting, and the same throwable is also shown to
            // the user in a message.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        
    }

    /**
     * This derives the remaining plan from the home amount and the remaining rate as a percentage.
     */
    private void calculateRemainPlan()
{
                
        // The inner try covers only parsing, so a blank or non-numeric amount or rate leaves the
        // plan blank without a message.
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            remainPlanTextField.setText(null);
            BigDecimal amnt = null;
            BigDecimal remainRate = null;
            
            
            try {
                // Both inputs come from text: the amount as last written by calculateHomeAmt or
                // loaded from the record, the rate as typed or loaded.
                amnt = new BigDecimal(amntTextField.getText().replaceAll(",", ""));
                remainRate = new BigDecimal(remainRateTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateRemainPlan: " + throwable);
                return;
            }
            // For example, 1234.56 at a rate of 3.3 gives 4074.048 here, and 40.740480 after the
            // division below.
            BigDecimal temp = amnt.multiply(remainRate);
            // The product is divided by 100 to 6 decimal places, rounded down, and then rounded
            // again to the home currency. For example, an amount of 10000 at a rate of 5 gives
            // 500.000000, which is then home-rounded.
            BigDecimal remainPlain = temp.divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN);
            // The cut to six places happens before home rounding, so the home rule sees at most
            // six decimals.
            BigDecimal remainPlain2 = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  remainPlain);
            // Writing the plan text here passes the new value to the entity's remainPlan through
            // its READ_WRITE binding and Amount converter.
            remainPlanTextField.setText(remainPlain2.toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * This is the inverse of calculateRemainPlan: it derives the rate as a percentage from the
     * plan and the home amount.
     */
    private void calculateRemainRate()
    {
        // Same shape as calculateRemainPlan, with the plan and the amount as inputs and the rate
        // as output.
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            remainRateTextField.setText(null);
            BigDecimal amnt = null;
            BigDecimal remainPlan = null;


            try {
                // The amount is read as last written by calculateHomeAmt; a blank home amount
                // returns here before any division.
                amnt = new BigDecimal(amntTextField.getText().replaceAll(",", ""));
                remainPlan = new BigDecimal(remainPlanTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateRemainRate: " + throwable);
                return;
            }
            // The plan is divided by the amount to 6 decimal places, rounded down, and then scaled
            // to a percentage. For example, 500 / 10000 gives 0.050000, and times 100 that is
            // 5.000000. An amount of zero throws ArithmeticException here; the outer catch reports
            // it and the rate field stays blank.
            BigDecimal temp = remainPlan.divide(amnt, 6, BigDecimal.ROUND_DOWN);
            // Because the quotient is cut before scaling, the last two decimals here are 0: 2 on 3
            // gives 0.666666 and then 66.666600, not 66.666667.
            BigDecimal remainRate = temp.multiply(new BigDecimal("100"));
            // The percentage is then rounded with the home organisation's rule, the same call used
            // for the money values in this class.
            BigDecimal remainRate2 = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  remainRate);
            // The remainPlan listener relies on this text being written before it calls
            // calculateDeprRate, which parses the rate from this field.
            remainRateTextField.setText(remainRate2.toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
     /**
      * This spreads the non-remaining percentage evenly over the planned months.
      */
     private void calculateDeprRate()
     {
        // The inner try covers parsing of planMonth and remainRate; a blank in either leaves the
        // depreciation rate field empty.
        try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
            deprRateTextField.setText(null);
            BigDecimal planMonth = null;
            BigDecimal remainRate = null;
            BigDecimal num100 = null;

            try {
                planMonth = new BigDecimal(planMonthTextField.getText().replaceAll(",", ""));
                remainRate = new BigDecimal(remainRateTextField.getText().replaceAll(",", ""));
                // Building this constant cannot fail; only the two parse calls above can lead to
                // the inner catch.
                num100 = new BigDecimal("100");
            } catch (Throwable throwable) {
                System.out.println("calculateDeprRate: " + throwable);
                return;
            }
            
            // The depreciation rate is (100 - remainRate) / planMonth, cut to 2 decimal places.
            // For example, a rate of 5 over 60 months gives 95 / 60 = 1.583..., which becomes
            // 1.58. A planMonth of zero throws ArithmeticException, which the outer catch reports.
            BigDecimal temp = num100.subtract(remainRate);
            // Unlike the other calculations, this value does not go through home rounding; the
            // scale of 2 alone fixes its form.
            BigDecimal deprRate = temp.divide(planMonth, 2, BigDecimal.ROUND_DOWN);
            
            // The text is written with the scale from the division, so 1.25 shows as 1.25 and 7.9
            // over one month shows as 7.90 before the CurrencyRate converter formats it.
            deprRateTextField.setText(deprRate.toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
     
    /**
     * This derives the remaining value and balance from the home amount, accumulated depreciation
     * and accumulated provision.
     */
    private void calculateValueAndBalaceAmt()
    {
      // All three inputs must parse, or both output fields stay blank; a missing input is not
      // treated as 0.
      try {
            //READLLY CALUCATE AMOUNT , GIVE IT TO UI
             remainValueTextField.setText(null);
            balanceAmtTextField.setText(null);
            BigDecimal amnt = null;
            BigDecimal accuDepr = null;
            BigDecimal accuPro = null;


            try {
                amnt = new BigDecimal(amntTextField.getText().replaceAll(",", ""));
                accuDepr = new BigDecimal(accuDeprTextField.getText().replaceAll(",", ""));
                // replace with a literal and replaceAll with the pattern "," strip commas in the
                // same way, so both styles give the same number here.
                accuPro = new BigDecimal(accuProvisionTextField.getText().replace(",", ""));
            } catch (Throwable throwable) {
                // One parse failure prints both lines, whichever of the three inputs caused it.
                System.out.println("calculateAccuDepr: " + throwable);
                System.out.println("calculateAccuProsivion: " + throwable);
                return;
            }
            
            
            // The remaining value is the amount less accumulated depreciation, and the balance is
            // that less the accumulated provision. For example, 10000 - 2000 = 8000, and 8000 -
            // 500 = 7500. Both are home-rounded only after subtracting.
            BigDecimal remainValue = amnt.subtract(accuDepr);
            // The provision is taken off the unrounded remaining value, so rounding is applied
            // once to each result rather than in a chain.
            BigDecimal balanceAmt = remainValue.subtract(accuPro);
            
            // Both results use the home organisation's rule; with 8000.004 - 0 as the value, the
            // balance is rounded from the same unrounded number.
            remainValue = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  remainValue);
            balanceAmt = Calculator.getHomeRoundedValue( applicationHomeVariable.getHomeOrgId(),  balanceAmt);
            remainValueTextField.setText(remainValue.toString());
            balanceAmtTextField.setText(balanceAmt.toString());
        } catch (Throwable throwable) {
           Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }       
    }
    
     
       
      
    
  
    /**Bring up default information of Assetcattabview*/
    private void bringUpAssetCatInformation(){
        // Declared outside the try so the finally block can reach the map returned by
        // turnOffUiTriggers.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers stay off while category defaults are applied, so the catId listener is not
            // re-entered.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, catIdTextField);
            // The id is read again from the field rather than passed in from the listener, which
            // has just checked the same text against the list.
            String catId = catIdTextField.getText();
            applicationHomeVariable.getHomeOrgId();
            // Both null and empty text count as no id, and the method ends here with the finally
            // block still to run.
            if (catId==null||catId.length()==0) return;
            
        } catch (Throwable throwable) {
            // The message is logged at the global level and also shown to the user, like the
            // calculation helpers.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Triggers are restored only if they were actually turned off. The finally block makes
            // sure this also happens on the early return and after an error.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }        
    }
    /**Creates new form AssetgenlineDialog
     * @param entityInstanceList
     * @param parentEntityInstance
     * @param initPosition
     * @param editable
     * @param createNew
     * @param applicationHomeVariable
     */
    public AssetgenlineDialog(
        List entityInstanceList, Object parentEntityInstance,
        int initPosition, boolean editable, boolean createNew,
        ApplicationHomeVariable applicationHomeVariable) {
        // The first five arguments go to the template; applicationHomeVariable is handed over
        // separately through preInit.
        super(entityInstanceList, parentEntityInstance,
            initPosition, editable, createNew);
        // The home variable is handed over before the components are built, and postInit runs only
        // once they exist.
        preInit(applicationHomeVariable);
        // initComponents creates componentEditable, bindingGroup and every widget that postInit
        // then uses, so it has to run between preInit and postInit.
        initComponents();
        // postInit is called from the constructor, so the template's own postInit also runs before
        // the constructor returns.
        postInit();
    }

    /**
     * Builds every component, binding and layout in a fixed order. Each component is constructed
     * first, because the bindings and layouts below refer to components declared later in the
     * list, such as ref2TextField at the remark background binding. Ends with pack(), so the
     * window size comes from the preferred sizes set here.
     */
    private void initComponents() {
        // All bindings are collected into this one group so they can be bound and unbound together
        // rather than one by one.
        bindingGroup = new BindingGroup();
        // Created empty here; postInit then fills it with the widgets that the template switches
        // between editable and read-only.
        componentEditable = new BooleanBean();
        // A blank entity serves as the binding source until a real record is supplied. Bindings
        // created against it read its properties, so it must exist before any createAutoBinding
        // call below.
        componentBindingSource = new Assetgenline();

        // Widgets are created section by section: toolbar and containers first, then Basic,
        // Account, Asset Location, Analysis, Reference and Log.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        accountInformationTaskPane = new JXTaskPane();
        assetLocationInformationTaskPane = new JXTaskPane();
        analysisInformationTaskPane = new JXTaskPane();
        referenceInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        // Basic section widgets start here, including the category row and the currency, amount
        // and depreciation fields.
        basicInformationPanel = new JPanel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        nameLabel = new JLabel();
        lineRefLabel = new JLabel();
        lineRefTextField = new JTextField();
        deprTypeComboBox = new GeneralSystemConstantComboBox();
        modelLabel = new JLabel();
        catIdLabel = new JLabel();
        catIdTextField = new JTextField();
        catNameTextField = new JTextField();
        catIdLovButton = new GeneralLovButton();
        uomLabel = new JLabel();
        dlytypeIdLabel = new JLabel();
        planMonthTextField = new JTextField();
        accuDeprLabel = new JLabel();
        accuDeprTextField = new JTextField();
        deprFlgComboBox = new GeneralSystemConstantComboBox();
        assetIdLabel = new JLabel();
        assetIdTextField = new JTextField();
        refAssetIdTextField = new JTextField();
        currAmntLabel = new JLabel();
        amntLabel = new JLabel();
        amntTextField = new JTextField();
        ecoIdLabel = new JLabel();
        ecoIdTextField = new JTextField();
        ecoNameTextField = new JTextField();
        ecoIdLovButton = new GeneralLovButton();
        accuProvisionLabel = new JLabel();
        accuProvisionTextField = new JTextField();
        usageCatLabel = new JLabel();
        usageCatComboBox = new GeneralSystemConstantComboBox();
        qtyLabel = new JLabel();
        qtyTextField = new JTextField();
        currAmntTextField = new JTextField();
        deprTypeLabel = new JLabel();
        remainRateTextField = new JTextField();
        uomComboBox = new UomComboBox();
        remainValueLabel = new JLabel();
        remainValueTextField = new JTextField();
        deprRateLabel = new JLabel();
        deprRateTextField = new JTextField();
        remainPlanLabel = new JLabel();
        remainPlanTextField = new JTextField();
        usedMonthLabel = new JLabel();
        usedMonthTextField = new JTextField();
        descriptionScrollPane = new JScrollPane();
        nameTextArea = new JTextArea();
        refAssetIdLabel = new JLabel();
        modelTextField = new JTextField();
        remainRateLabel = new JLabel();
        deprFlgLabel = new JLabel();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        balanceAmtLabel = new JLabel();
        balanceAmtTextField = new JTextField();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        pluIdLabel1 = new JLabel();
        orgAmntTextField = new JTextField();
        orgAmntLabel = new JLabel();
        orgDeprTextField = new JTextField();
        orgDeprLabel = new JLabel();
        // Account section widgets follow: made-in, made-by, made date, install value and the four
        // account rows.
        accountInformationPanel = new JPanel();
        madeinTextField = new JTextField();
        madeinLabel = new JLabel();
        madebyTextField = new JTextField();
        madebyLabel = new JLabel();
        deprAccIdTextField = new JTextField();
        deprAccIdLabel = new JLabel();
        deprAccNameTextField = new JTextField();
        deprAccIdLovButton = new GeneralLovButton();
        feeAccIdTextField = new JTextField();
        feeAccIdLabel = new JLabel();
        feeAccNameTextField = new JTextField();
        feeAccIdLovButton = new GeneralLovButton();
        madedateLabel = new JLabel();
        madeDateDatePicker = new JXDatePicker();
        installValueLabel = new JLabel();
        installValueTextField = new JTextField();
        assetAccIdLabel = new JLabel();
        assetAccIdTextField = new JTextField();
        assetAccNameTextField = new JTextField();
        assetAccIdLovButton = new GeneralLovButton();
        reduceAccIdLabel = new JLabel();
        reduceAccIdTextField = new JTextField();
        reduceAccNameTextField = new JTextField();
        reduceAccIdLovButton = new GeneralLovButton();
        // Asset Location section widgets, including the sub-category, stock, customer, employee
        // and department rows.
        assetLocationInformationPanel = new JPanel();
        assetLocIdTextField = new JTextField();
        assetLocIdLabel = new JLabel();
        assetLocNameTextField = new JTextField();
        assetLocIdLovButton = new GeneralLovButton();
        cat1IdTextField = new JTextField();
        cat1IdLabel = new JLabel();
        cat1NameTextField = new JTextField();
        cat1IdLovButton = new GeneralLovButton();
        cat2IdTextField = new JTextField();
        cat2IdLabel = new JLabel();
        cat2NameTextField = new JTextField();
        cat2IdLovButton = new GeneralLovButton();
        cat3IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat3IdLovButton = new GeneralLovButton();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        refLeasingLabel = new JLabel();
        refLeasingCheckBox = new JCheckBox();
        refCustIdLabel = new JLabel();
        refCustIdTextField = new JTextField();
        refCustNameTextField = new JTextField();
        refCustIdLovButton = new GeneralLovButton();
        taxFreeflgLabel = new JLabel();
        taxFreeflgCheckBox = new JCheckBox();
        taxFreeNoLabel = new JLabel();
        taxfreeNoTextField = new JTextField();
        useDateLabel = new JLabel();
        useDateDatePicker = new JXDatePicker();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        // Analysis section widgets; within each half the labels and id fields are created first,
        // then the name fields and buttons.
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
        batchId1Label = new JLabel();
        batchId1TextField = new JTextField();
        batchId2Label = new JLabel();
        batchId2TextField = new JTextField();
        batchId3Label = new JLabel();
        batchId3TextField = new JTextField();
        batchId4Label = new JLabel();
        batchId4TextField = new JTextField();
        srnIdLabel = new JLabel();
        srnIdTextField = new JTextField();
        // Reference and Log section widgets close the list of constructors.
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

        // The window ignores the platform close action. Closing is routed through the listener
        // below, so the template's exit handling always runs instead of a plain dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // A plain title; nothing here names the record being shown.
        setTitle("Detail");
        // The platform chooses the window position; pack at the end of this method chooses the
        // size.
        setLocationByPlatform(true);
        // The window-closing event is forwarded to formWindowClosing, which calls doExit.
        addWindowListener(new java.awt.event.WindowAdapter() {
            // Only windowClosing is overridden; the other window events go to WindowAdapter's
            // empty methods.
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A one-pixel empty border replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        basicInformationTaskPane.setTitle("Basic");
        // Task pane headers are kept out of keyboard focus, so tabbing moves between fields only.
        basicInformationTaskPane.setFocusable(false);
        // Font style 1 is Font.BOLD; section titles and field labels here use bold 12-point
        // SansSerif, and the fields use plain style 0.
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        // Task panes are added in display order. Basic stays expanded, and every later pane starts
        // collapsed.
        taskPaneContainer.add(basicInformationTaskPane);

        accountInformationTaskPane.setTitle("Account");
        // The Account pane and those after it open collapsed, so the first view shows only the
        // Basic section.
        accountInformationTaskPane.setCollapsed(true);
        accountInformationTaskPane.setFocusable(false);
        accountInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        // This component name differs from the field name; any lookup by name must use the string
        // given here.
        accountInformationTaskPane.setName("attributeInformationTaskPane"); // NOI18N
        taskPaneContainer.add(accountInformationTaskPane);

        assetLocationInformationTaskPane.setTitle("Asset Location");
        assetLocationInformationTaskPane.setCollapsed(true);
        assetLocationInformationTaskPane.setFocusable(false);
        assetLocationInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        assetLocationInformationTaskPane.setName("assetLocationInformationTaskPane"); // NOI18N
        taskPaneContainer.add(assetLocationInformationTaskPane);

        analysisInformationTaskPane.setTitle("Analysis");
        analysisInformationTaskPane.setCollapsed(true);
        analysisInformationTaskPane.setFocusable(false);
        analysisInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        analysisInformationTaskPane.setName("analysisInformationTaskPane"); // NOI18N
        taskPaneContainer.add(analysisInformationTaskPane);

        referenceInformationTaskPane.setTitle("Reference");
        referenceInformationTaskPane.setCollapsed(true);
        referenceInformationTaskPane.setFocusable(false);
        referenceInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        referenceInformationTaskPane.setName("referenceInformationTaskPane"); // NOI18N
        taskPaneContainer.add(referenceInformationTaskPane);

        logInformationTaskPane.setTitle("Log");
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Most labels share a 120 by 23 size, matching the 120 px label columns and 23 px rows in
        // the layouts below.
        lineNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new Dimension(120, 23));
        lineNoLabel.setMinimumSize(new Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new Dimension(120, 23));

        // Line number is display-only; new values come from getFactualNewEntityInstance.
        lineNoTextField.setEditable(false);
        lineNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lineNoTextField.setName("lineNoTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new Dimension(120, 23));
        // Line number is bound both ways. The LineNumber format of NumberToStringConvertor turns
        // the entity's number into display text and back. The field is not editable, so in
        // practice the value flows only from the record.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        nameLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        nameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nameLabel.setText("Name:");
        nameLabel.setMaximumSize(new Dimension(120, 23));
        nameLabel.setMinimumSize(new Dimension(120, 23));
        nameLabel.setName("nameLabel"); // NOI18N
        nameLabel.setPreferredSize(new Dimension(120, 23));

        lineRefLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        lineRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineRefLabel.setText("Line Reference:");
        lineRefLabel.setMaximumSize(new Dimension(120, 23));
        lineRefLabel.setMinimumSize(new Dimension(120, 23));
        lineRefLabel.setName("lineRefLabel"); // NOI18N
        lineRefLabel.setPreferredSize(new Dimension(120, 23));

        // Line reference has no converter, so its text is bound as a plain string.
        lineRefTextField.setEditable(false);
        lineRefTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineRef}"), lineRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deprTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo box is keyed to the DEPR_TYPE column of ASSETGENLINE; postInit adds the
        // charset for its entries.
        deprTypeComboBox.setSpecifiedColName("DEPR_TYPE");
        deprTypeComboBox.setSpecifiedTableName("ASSETGENLINE");
        // The selected item, not the displayed text, is what the binding writes to deprType.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deprType}"), deprTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        modelLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        modelLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        modelLabel.setText("Model:");
        modelLabel.setMaximumSize(new Dimension(120, 23));
        modelLabel.setMinimumSize(new Dimension(120, 23));
        modelLabel.setName("modelLabel"); // NOI18N
        modelLabel.setPreferredSize(new Dimension(120, 23));

        catIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        catIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        catIdLabel.setText("Cat Id:");

        // catIdTextField is created non-editable; the button fills it, and its binding is the
        // source the catId listener watches.
        catIdTextField.setEditable(false);
        catIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${catId}"), catIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        catNameTextField.setEditable(false);
        catNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The category name is a READ-only binding sourced from the id text field, not from the
        // entity. Whenever catIdTextField changes, the converter looks up the name in AssetCat by
        // catId. The name is never written back.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, catIdTextField, ELProperty.create("${text}"), catNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("AssetCat", "catId", "name") {
            // Called by the converter before each lookup. The query gains an orgId = home org
            // condition, so only categories of the current home organisation match. The org id is
            // read at call time, so a change of home org takes effect on the next lookup.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath; getResource returns null if zoom.png is not at
        // that path.
        catIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // ASSETCAT is the list id; the catId verifier and the catId listener both check typed ids
        // against this list.
        catIdLovButton.setSpecifiedLovId("ASSETCAT");
        // A value picked from the ASSETCAT list goes into catIdTextField. That change then drives
        // the name lookup above.
        catIdLovButton.setTextFieldForValueAtPosition1(catIdTextField);

        uomLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomLabel.setText("UOM:");

        dlytypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dlytypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dlytypeIdLabel.setText("Plan Month:");

        // Plan month is created non-editable and right-aligned, like the other numeric fields.
        planMonthTextField.setEditable(false);
        planMonthTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        planMonthTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${planMonth}"), planMonthTextField, BeanProperty.create("text"));
        // Plan month uses the LineNumber format, so it shows as a whole number rather than as an
        // amount.
        binding.setConverter(new NumberToStringConvertor(planMonthTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        accuDeprLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        accuDeprLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accuDeprLabel.setText("Accu Depr:");

        // Accumulated depreciation is display-only; the first orgDepr listener writes its text.
        accuDeprTextField.setEditable(false);
        accuDeprTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        accuDeprTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accuDepr}"), accuDeprTextField, BeanProperty.create("text"));
        // Amount fields use the Amount format of NumberToStringConvertor. Rates use CurrencyRate,
        // and qty uses Quantity.
        binding.setConverter(new NumberToStringConvertor(accuDeprTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        deprFlgComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        deprFlgComboBox.setSpecifiedColName("DEPR_FLG");
        deprFlgComboBox.setSpecifiedTableName("ASSETGENLINE");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deprFlg}"), deprFlgComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        assetIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        assetIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assetIdLabel.setText("Asset Id:");
        // The component name userIdLabel is shared by assetIdLabel, refAssetIdLabel and
        // pluIdLabel1.
        assetIdLabel.setName("userIdLabel"); // NOI18N

        assetIdTextField.setEditable(false);
        assetIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        assetIdTextField.setName("userIdTextField"); // NOI18N
        // The name "userIdTextField" is shared with refAssetIdTextField, so a lookup by component
        // name cannot tell these two apart.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${assetId}"), assetIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refAssetIdTextField.setEditable(false);
        refAssetIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refAssetIdTextField.setName("userIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refAssetId}"), refAssetIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        currAmntLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currAmntLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currAmntLabel.setText("Curr Amnt:");
        currAmntLabel.setMaximumSize(new Dimension(120, 23));
        currAmntLabel.setMinimumSize(new Dimension(120, 23));
        currAmntLabel.setName("currAmntLabel"); // NOI18N
        currAmntLabel.setPreferredSize(new Dimension(120, 23));

        amntLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        amntLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        amntLabel.setText("Amnt:");

        // The home amount is display-only; calculateHomeAmt fills it.
        amntTextField.setEditable(false);
        amntTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        amntTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${amnt}"), amntTextField, BeanProperty.create("text"));
        // The calculations strip commas before parsing text from these fields, so a grouped
        // display such as 7,803.90 still parses.
        binding.setConverter(new NumberToStringConvertor(amntTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        ecoIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        ecoIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ecoIdLabel.setText("Eco Id:");

        ecoIdTextField.setEditable(false);
        ecoIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The id field's preferred width of 80 px matches the 80 px id columns of the other lookup
        // rows.
        ecoIdTextField.setPreferredSize(new Dimension(80, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ecoId}"), ecoIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ecoNameTextField.setEditable(false);
        ecoNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // A READ binding: text flows only from ecoIdTextField to ecoNameTextField.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, ecoIdTextField, ELProperty.create("${text}"), ecoNameTextField, BeanProperty.create("text"));
        // The economic-category name comes from a shared factory converter, unlike catName, which
        // uses an inline converter with an org filter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.AssetEcoCat_Name));
        bindingGroup.addBinding(binding);

        ecoIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // ASSETECO list; a pick writes position 1 into ecoIdTextField, which then drives the name
        // binding above.
        ecoIdLovButton.setSpecifiedLovId("ASSETECO");
        ecoIdLovButton.setTextFieldForValueAtPosition1(ecoIdTextField);

        accuProvisionLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        accuProvisionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accuProvisionLabel.setText("Accu Provision:");

        // Accumulated provision is created display-only and is read by calculateValueAndBalaceAmt
        // as the second deduction.
        accuProvisionTextField.setEditable(false);
        accuProvisionTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        accuProvisionTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accuProvision}"), accuProvisionTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(accuProvisionTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        usageCatLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        usageCatLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        usageCatLabel.setText("Usage Cat:");

        usageCatComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        usageCatComboBox.setSpecifiedColName("USAGE_CAT");
        usageCatComboBox.setSpecifiedTableName("ASSETGENLINE");
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${usageCat}"), usageCatComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        qtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        qtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        qtyLabel.setText("Qty:");

        // Quantity is display-only here and bound with the Quantity format.
        qtyTextField.setEditable(false);
        qtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        qtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${qty}"), qtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(qtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // currAmntTextField is created non-editable but is a trigger source for calculateHomeAmt.
        currAmntTextField.setEditable(false);
        currAmntTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currAmntTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currAmnt}"), currAmntTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currAmntTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        deprTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deprTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deprTypeLabel.setText("Depr Type:");

        // Remain rate is left editable, unlike most numeric fields on this pane. The entity
        // receives the parsed number on edit.
        remainRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        remainRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Through this READ_WRITE binding, a change to the field's text is written back to
        // remainRate through the Amount converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remainRate}"), remainRateTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(remainRateTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The selected UOM is bound to the entity's uom property.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uom}"), uomComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The combo box's org is tied to the dialog's home org, so the UOM list it offers follows
        // applicationHomeVariable.homeOrgId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        remainValueLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remainValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remainValueLabel.setText("Remain Value:");

        remainValueTextField.setEditable(false);
        remainValueTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        remainValueTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remainValue}"), remainValueTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(remainValueTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        deprRateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deprRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deprRateLabel.setText("Depr Rate:");

        deprRateTextField.setEditable(false);
        deprRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deprRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deprRate}"), deprRateTextField, BeanProperty.create("text"));
        // Depreciation rate is formatted as a currency rate, not as an amount, so it keeps the
        // finer precision of that format.
        binding.setConverter(new NumberToStringConvertor(deprRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        remainPlanLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remainPlanLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remainPlanLabel.setText("Remain Plan:");

        // Remain Plan is left editable too; typing here runs calculateRemainRate and then
        // calculateDeprRate.
        remainPlanTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        remainPlanTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remainPlan}"), remainPlanTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(remainPlanTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        usedMonthLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        usedMonthLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        usedMonthLabel.setText("Used Month:");

        // Used month is display-only and is not read by any calculation in this class.
        usedMonthTextField.setEditable(false);
        usedMonthTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        usedMonthTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${usedMonth}"), usedMonthTextField, BeanProperty.create("text"));
        // Used month is shown as a whole number with the LineNumber format, the same as plan
        // month.
        binding.setConverter(new NumberToStringConvertor(usedMonthTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        // This scroll pane holds nameTextArea but carries the name remarkScrollPane, the same as
        // the remark scroll pane.
        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        // Sixteen columns and six rows give the name area its preferred size; the layout then
        // fixes its scroll pane at 148 px high.
        nameTextArea.setColumns(16);
        nameTextArea.setEditable(false);
        nameTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        nameTextArea.setRows(6);
        // This text area reuses the name "remarkTextArea", the same name as the real remark area.
        // Name-based lookups will find either one.
        nameTextArea.setName("remarkTextArea"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The name area copies its background from assetIdTextField, so it looks the same as the
        // other read-only fields. If that field's background changes, this area's background
        // changes with it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, assetIdTextField, ELProperty.create("${background}"), nameTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(nameTextArea);

        refAssetIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refAssetIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refAssetIdLabel.setText("Ref Asset Id:");
        refAssetIdLabel.setName("userIdLabel"); // NOI18N

        modelTextField.setEditable(false);
        modelTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${model}"), modelTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remainRateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remainRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remainRateLabel.setText("Remain Rate:");

        deprFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deprFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deprFlgLabel.setText("Depr Flag:");

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // The remark area is twenty columns by three rows, display-only and bound to remark; the
        // layout gives its scroll pane 69 px.
        remarkTextArea.setColumns(20);
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area takes its background from ref2TextField, a read-only field in the
        // Reference pane. That field must be constructed before this line, which is why all
        // components are created up front.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref2TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        balanceAmtLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        balanceAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        balanceAmtLabel.setText("Balance Amt:");

        // The balance is display-only and filled by calculateValueAndBalaceAmt.
        balanceAmtTextField.setEditable(false);
        balanceAmtTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        balanceAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${balanceAmt}"), balanceAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(balanceAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The selected currency id is bound to currId. The combo box list is scoped to the home
        // org by the next binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The currency combo box receives the home org id in the same way as the UOM box.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        // The rate field is display-only, 120 by 23, and carries the component name
        // docIdTextField.
        currRateTextField.setEditable(false);
        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // The exchange rate uses the CurrencyRate format, so small rates keep their decimals.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        pluIdLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        pluIdLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        // This label has no text and is only a 23-pixel spacer beside assetIdTextField in the
        // layout.
        pluIdLabel1.setName("userIdLabel"); // NOI18N

        // orgAmntTextField is left editable; calculateHomeAmt overwrites it with the home amount.
        orgAmntTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        orgAmntTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        orgAmntTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${orgAmnt}"), orgAmntTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(orgAmntTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        orgAmntLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        orgAmntLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        orgAmntLabel.setText("Org Amnt:");
        orgAmntLabel.setMaximumSize(new Dimension(120, 23));
        orgAmntLabel.setMinimumSize(new Dimension(120, 23));
        orgAmntLabel.setName("vslIdLabel"); // NOI18N
        orgAmntLabel.setPreferredSize(new Dimension(120, 23));

        // orgDeprTextField is left editable; its binding carries the two listeners added in
        // setupTriggers.
        orgDeprTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        orgDeprTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        orgDeprTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${orgDepr}"), orgDeprTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(orgDeprTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        orgDeprLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        orgDeprLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        orgDeprLabel.setText("Org Depr:");
        orgDeprLabel.setMaximumSize(new Dimension(120, 23));
        orgDeprLabel.setMinimumSize(new Dimension(120, 23));
        orgDeprLabel.setName("vslIdLabel"); // NOI18N
        orgDeprLabel.setPreferredSize(new Dimension(120, 23));

        // Basic pane layout. Labels are 120 px wide and most fields 150 px, with 2 px gaps between
        // rows. The name area spans 148 px of height, level with the Model to UOM rows.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        // GroupLayout needs each component in both the horizontal and the vertical group; one
        // missing from either makes the layout fail when the panel is laid out.
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // In each addComponent the three numbers are minimum, preferred and maximum:
        // PREFERRED_SIZE, 120, PREFERRED_SIZE pins a label at 120 px, while DEFAULT_SIZE, 229,
        // Short.MAX_VALUE lets a field grow from 229 px.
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
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(orgAmntLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(orgDeprLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deprRateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(assetIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                                            .addComponent(descriptionScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                                        .addGap(2, 2, 2)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(pluIdLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(amntTextField, GroupLayout.Alignment.LEADING)
                                .addComponent(currAmntTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                            .addComponent(orgAmntTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(orgDeprTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deprRateTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(balanceAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(balanceAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(accuDeprLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(accuDeprTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap())
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(ecoIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(ecoIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(ecoNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(ecoIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 0, 0))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(refAssetIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(lineRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(catIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(usageCatLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                    .addComponent(usageCatComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addContainerGap())
                                                .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(refAssetIdTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                                                        .addComponent(lineRefTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                                                        .addComponent(modelTextField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                                                        .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                            .addComponent(catIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                            .addGap(2, 2, 2)
                                                            .addComponent(catNameTextField, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)))
                                                    .addGap(2, 2, 2)
                                                    .addComponent(catIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                    .addGap(0, 0, 0))
                                            .addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addContainerGap())))
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(deprTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(deprTypeComboBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(deprFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(deprFlgComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap())
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(remainRateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(remainRateTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(remainPlanLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(remainPlanTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                                    .addContainerGap()))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(accuProvisionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(accuProvisionTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(remainValueLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(remainValueTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(usedMonthLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(usedMonthTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(dlytypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(planMonthTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Rows are 23 px tall with 2 px gaps. For example, the six rows from Model to UOM take
        // 6×23 + 5×2 = 148 px, which matches the height given to descriptionScrollPane.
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
                    .addComponent(assetIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assetIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refAssetIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refAssetIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pluIdLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(modelLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(modelTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(catIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(catIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(catNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(catIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(ecoIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ecoIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ecoNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ecoIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(usageCatComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(usageCatLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(qtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(qtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(deprFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deprFlgComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currAmntLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deprTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currAmntTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deprTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(amntLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(remainRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(remainRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(amntTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(orgAmntTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(orgAmntLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(orgDeprLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(orgDeprTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(planMonthTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dlytypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(usedMonthLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(usedMonthTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(remainPlanLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(remainPlanTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(accuDeprLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(accuDeprTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(accuProvisionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(accuProvisionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(remainValueTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(remainValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(deprRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deprRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(balanceAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(balanceAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
            )
        );

        // The panel is added to the container directly, as a sibling of the task panes.
        taskPaneContainer.add(basicInformationPanel);

        // The component name is attributeInformationPanel, matching the task pane's component name
        // rather than the field names.
        accountInformationPanel.setName("attributeInformationPanel"); // NOI18N

        madeinTextField.setEditable(false);
        madeinTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        madeinTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${madein}"), madeinTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        madeinLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        madeinLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        madeinLabel.setText("Madein:");
        madeinLabel.setMaximumSize(new Dimension(120, 23));
        madeinLabel.setMinimumSize(new Dimension(120, 23));
        // vslIdLabel is reused as the component name of many labels across the sections.
        madeinLabel.setName("vslIdLabel"); // NOI18N
        madeinLabel.setPreferredSize(new Dimension(120, 23));

        madebyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        madebyTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${madeby}"), madebyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        madebyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        madebyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        madebyLabel.setText("Madeby:");
        madebyLabel.setMaximumSize(new Dimension(120, 23));
        madebyLabel.setMinimumSize(new Dimension(120, 23));
        madebyLabel.setName("vslIdLabel"); // NOI18N
        madebyLabel.setPreferredSize(new Dimension(120, 23));

        deprAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deprAccIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deprAccId}"), deprAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deprAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deprAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deprAccIdLabel.setText("Depr Acc Id:");
        deprAccIdLabel.setMaximumSize(new Dimension(120, 23));
        deprAccIdLabel.setMinimumSize(new Dimension(120, 23));
        deprAccIdLabel.setName("vslIdLabel"); // NOI18N
        deprAccIdLabel.setPreferredSize(new Dimension(120, 23));

        deprAccNameTextField.setEditable(false);
        deprAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deprAccNameTextField.setName("deptNameTextField"); // NOI18N
        deprAccNameTextField.setPreferredSize(new Dimension(150, 23));
        // The account name is derived from the id field's text by a lookup. Its converter turns an
        // accId into accName from Accmas for the home org only.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, deprAccIdTextField, ELProperty.create("${text}"), deprAccNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            // The lookup is restricted to the current home org, read each time the lookup runs.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deprAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        deprAccIdLovButton.setSpecifiedLovId("ACCMAS");
        // A pick from the ACCMAS list fills the id field, which then triggers the name lookup.
        deprAccIdLovButton.setTextFieldForValueAtPosition1(deprAccIdTextField);

        feeAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        feeAccIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${feeAccId}"), feeAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        feeAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        feeAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        feeAccIdLabel.setText("Fee Acc Id:");
        feeAccIdLabel.setMaximumSize(new Dimension(120, 23));
        feeAccIdLabel.setMinimumSize(new Dimension(120, 23));
        feeAccIdLabel.setName("vslIdLabel"); // NOI18N
        feeAccIdLabel.setPreferredSize(new Dimension(120, 23));

        feeAccNameTextField.setEditable(false);
        feeAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        feeAccNameTextField.setName("deptNameTextField"); // NOI18N
        feeAccNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, feeAccIdTextField, ELProperty.create("${text}"), feeAccNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        feeAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        feeAccIdLovButton.setSpecifiedLovId("ACCMAS");
        feeAccIdLovButton.setTextFieldForValueAtPosition1(feeAccIdTextField);

        madedateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        madedateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        madedateLabel.setText("Made Date:");
        madedateLabel.setMaximumSize(new Dimension(120, 23));
        madedateLabel.setMinimumSize(new Dimension(120, 23));
        madedateLabel.setName("vslIdLabel"); // NOI18N
        madedateLabel.setPreferredSize(new Dimension(120, 23));

        madeDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The date picker is not editable, so the made date comes only from the record.
        madeDateDatePicker.setEditable(false);
        madeDateDatePicker.setName("madeDateDatePicker"); // NOI18N
        // Bound to the picker's date property, so the entity's madedate is a date value rather
        // than text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${madedate}"), madeDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        installValueLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        installValueLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        installValueLabel.setText("Install Value:");
        installValueLabel.setMaximumSize(new Dimension(120, 23));
        installValueLabel.setMinimumSize(new Dimension(120, 23));
        installValueLabel.setName("vslIdLabel"); // NOI18N
        installValueLabel.setPreferredSize(new Dimension(120, 23));

        installValueTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        installValueTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        installValueTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${installValue}"), installValueTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(installValueTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        assetAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        assetAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assetAccIdLabel.setText("Asset Acc Id:");
        assetAccIdLabel.setMaximumSize(new Dimension(120, 23));
        assetAccIdLabel.setMinimumSize(new Dimension(120, 23));
        // stkattr4IdLabel is reused as the component name of several labels.
        assetAccIdLabel.setName("stkattr4IdLabel"); // NOI18N
        assetAccIdLabel.setPreferredSize(new Dimension(120, 23));

        assetAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        assetAccIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${assetAccId}"), assetAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        assetAccNameTextField.setEditable(false);
        assetAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        assetAccNameTextField.setName("deptNameTextField"); // NOI18N
        assetAccNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, assetAccIdTextField, ELProperty.create("${text}"), assetAccNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        assetAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        assetAccIdLovButton.setSpecifiedLovId("ACCMAS");
        assetAccIdLovButton.setTextFieldForValueAtPosition1(assetAccIdTextField);

        reduceAccIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        reduceAccIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        reduceAccIdLabel.setText("Reduce Acc Id:");
        reduceAccIdLabel.setMaximumSize(new Dimension(120, 23));
        reduceAccIdLabel.setMinimumSize(new Dimension(120, 23));
        reduceAccIdLabel.setName("stkattr4IdLabel"); // NOI18N
        reduceAccIdLabel.setPreferredSize(new Dimension(120, 23));

        reduceAccIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reduceAccIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${reduceAccId}"), reduceAccIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        reduceAccNameTextField.setEditable(false);
        reduceAccNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reduceAccNameTextField.setName("deptNameTextField"); // NOI18N
        reduceAccNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, reduceAccIdTextField, ELProperty.create("${text}"), reduceAccNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        reduceAccIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        reduceAccIdLovButton.setSpecifiedLovId("ACCMAS");
        reduceAccIdLovButton.setTextFieldForValueAtPosition1(reduceAccIdTextField);

        // Account pane layout. There are two columns separated by an 18 px gap. Each id field is
        // 80 px, its name field stretches, and its list button is 23 px.
        GroupLayout accountInformationPanelLayout = new GroupLayout(accountInformationPanel);
        accountInformationPanel.setLayout(accountInformationPanelLayout);
        // Two columns: the left holds made-in, made date, asset account and reduction account; the
        // right, after an 18 px gap, holds made-by, install value, depreciation account and fee
        // account.
        accountInformationPanelLayout.setHorizontalGroup(
            accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(accountInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(madedateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reduceAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assetAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(madeinLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(accountInformationPanelLayout.createSequentialGroup()
                        .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(accountInformationPanelLayout.createSequentialGroup()
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(reduceAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(assetAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(reduceAccNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                                    .addComponent(assetAccNameTextField, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)))
                            .addComponent(madeinTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(assetAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(reduceAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(madeDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(accountInformationPanelLayout.createSequentialGroup()
                        .addComponent(installValueLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(installValueTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(102, 102, 102))
                    .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(accountInformationPanelLayout.createSequentialGroup()
                            .addComponent(feeAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(feeAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(feeAccNameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                            .addGap(2, 2, 2)
                            .addComponent(feeAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, 0))
                        .addGroup(accountInformationPanelLayout.createSequentialGroup()
                            .addComponent(madebyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(madebyTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                            .addGap(25, 25, 25))
                        .addGroup(accountInformationPanelLayout.createSequentialGroup()
                            .addComponent(deprAccIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(deprAccIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(deprAccNameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                            .addGap(2, 2, 2)
                            .addComponent(deprAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, 0)))))
        );
        // Four rows of 23 px with 2 px gaps, 4×23 + 3×2 = 98 px in all; each row centre-aligns one
        // left and one right entry.
        accountInformationPanelLayout.setVerticalGroup(
            accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(accountInformationPanelLayout.createSequentialGroup()
                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(madeinLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(madeinTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(madebyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(madebyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(accountInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(madedateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(madeDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(installValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(installValueTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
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
                    .addComponent(feeAccIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        taskPaneContainer.add(accountInformationPanel);

        assetLocationInformationPanel.setName("assetLocationInformationPanel"); // NOI18N

        assetLocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        assetLocIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${assetLocId}"), assetLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        assetLocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        assetLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        assetLocIdLabel.setText("Asset Loc Id:");
        assetLocIdLabel.setMaximumSize(new Dimension(120, 23));
        assetLocIdLabel.setMinimumSize(new Dimension(120, 23));
        assetLocIdLabel.setName("vslIdLabel"); // NOI18N
        assetLocIdLabel.setPreferredSize(new Dimension(120, 23));

        // assetLocNameTextField is left editable, unlike the other name fields.
        assetLocNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        assetLocNameTextField.setName("deptNameTextField"); // NOI18N
        assetLocNameTextField.setPreferredSize(new Dimension(150, 23));
        // The location name is bound straight to the entity rather than looked up. It is filled by
        // the list button at position 4 or by the record.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${assetLocName}"), assetLocNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        assetLocIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // ASSETLOC list: position 1 fills the id, position 4 the name.
        assetLocIdLovButton.setSpecifiedLovId("ASSETLOC");
        assetLocIdLovButton.setTextFieldForValueAtPosition1(assetLocIdTextField);
        // Position 4 of the ASSETLOC list result is written into the name field. The id goes to
        // position 1.
        assetLocIdLovButton.setTextFieldForValueAtPosition4(assetLocNameTextField);
        // The id field's current text is passed to the list button as its parameter id, so the
        // list opens relative to what is typed.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, assetLocIdTextField, ELProperty.create("${text}"), assetLocIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat1Id}"), cat1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setMaximumSize(new Dimension(120, 23));
        cat1IdLabel.setMinimumSize(new Dimension(120, 23));
        cat1IdLabel.setName("vslIdLabel"); // NOI18N
        cat1IdLabel.setPreferredSize(new Dimension(120, 23));

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1NameTextField.setName("deptNameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, ELProperty.create("${text}"), cat1NameTextField, BeanProperty.create("text"));
        // Category names 1 to 3 come from shared factory converters keyed on each id field's text.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.AssetCat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // Each sub-category button uses its own list, ASSETCAT1 to ASSETCAT3.
        cat1IdLovButton.setSpecifiedLovId("ASSETCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);
        // The same parameter passing is used for the cat1 list button: its parameter id follows
        // the id text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, ELProperty.create("${text}"), cat1IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat2Id}"), cat2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setMaximumSize(new Dimension(120, 23));
        cat2IdLabel.setMinimumSize(new Dimension(120, 23));
        cat2IdLabel.setName("vslIdLabel"); // NOI18N
        cat2IdLabel.setPreferredSize(new Dimension(120, 23));

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2NameTextField.setName("deptNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, ELProperty.create("${text}"), cat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.AssetCat2_Name));
        bindingGroup.addBinding(binding);

        cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("ASSETCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, ELProperty.create("${text}"), cat2IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setMaximumSize(new Dimension(120, 23));
        cat3IdLabel.setMinimumSize(new Dimension(120, 23));
        // This label is named cat3IdLabel, while the cat1 and cat2 labels use vslIdLabel.
        cat3IdLabel.setName("cat3IdLabel"); // NOI18N
        cat3IdLabel.setPreferredSize(new Dimension(120, 23));

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cat3Id}"), cat3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3NameTextField.setName("deptNameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, ELProperty.create("${text}"), cat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.AssetCat3_Name));
        bindingGroup.addBinding(binding);

        cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("ASSETCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, ELProperty.create("${text}"), cat3IdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setName("deptNameTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        // The stock name is looked up through the Stkmas factory converter.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // The STKMAS list fills stkIdTextField, and the id text is bound to the button's parameter
        // id just below.
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, ELProperty.create("${text}"), stkIdLovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        refLeasingLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refLeasingLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refLeasingLabel.setText("Ref Leasing");
        refLeasingLabel.setMaximumSize(new Dimension(120, 23));
        refLeasingLabel.setMinimumSize(new Dimension(120, 23));
        refLeasingLabel.setName("stkattr4IdLabel"); // NOI18N
        refLeasingLabel.setPreferredSize(new Dimension(120, 23));

        // The tooltip reads Tax Flg here as well as on taxFreeflgCheckBox.
        refLeasingCheckBox.setToolTipText("Tax Flg");
        // The checkbox is bound through YesNoAndBoolean, so the entity's yes/no value maps to
        // checked or unchecked.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refLeasing}"), refLeasingCheckBox, BeanProperty.create("selected"));
        // A null or unreadable source shows as unchecked instead of failing the binding.
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        refCustIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refCustIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refCustIdLabel.setText("Ref Cust Id");
        refCustIdLabel.setMaximumSize(new Dimension(120, 23));
        refCustIdLabel.setMinimumSize(new Dimension(120, 23));
        refCustIdLabel.setName("stkattr4IdLabel"); // NOI18N
        refCustIdLabel.setPreferredSize(new Dimension(120, 23));

        refCustIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refCustIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refCustId}"), refCustIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refCustNameTextField.setEditable(false);
        refCustNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refCustNameTextField.setName("deptNameTextField"); // NOI18N
        refCustNameTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, refCustIdTextField, ELProperty.create("${text}"), refCustNameTextField, BeanProperty.create("text"));
        // Customer names come from Customer by custId, filtered to the home org in the same way as
        // the account lookups.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        refCustIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // The CUSTOMER list fills refCustIdTextField, which then drives the Customer name lookup
        // above.
        refCustIdLovButton.setSpecifiedLovId("CUSTOMER");
        refCustIdLovButton.setTextFieldForValueAtPosition1(refCustIdTextField);

        taxFreeflgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxFreeflgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxFreeflgLabel.setText("Tax Free Flag:");
        taxFreeflgLabel.setMaximumSize(new Dimension(120, 23));
        taxFreeflgLabel.setMinimumSize(new Dimension(120, 23));
        taxFreeflgLabel.setName("vslIdLabel"); // NOI18N
        taxFreeflgLabel.setPreferredSize(new Dimension(120, 23));

        taxFreeflgCheckBox.setToolTipText("Tax Flg");
        // The tax-free flag uses the same yes/no mapping, with null and unreadable values
        // defaulting to unchecked.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFreeFlg}"), taxFreeflgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        taxFreeNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        taxFreeNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taxFreeNoLabel.setText("Tax Free No:");
        taxFreeNoLabel.setMaximumSize(new Dimension(120, 23));
        taxFreeNoLabel.setMinimumSize(new Dimension(120, 23));
        taxFreeNoLabel.setName("vslIdLabel"); // NOI18N
        taxFreeNoLabel.setPreferredSize(new Dimension(120, 23));

        taxfreeNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        taxfreeNoTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxFreeNo}"), taxfreeNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        useDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        useDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        useDateLabel.setText("Use Date:");
        useDateLabel.setMaximumSize(new Dimension(120, 23));
        useDateLabel.setMinimumSize(new Dimension(120, 23));
        useDateLabel.setName("vslIdLabel"); // NOI18N
        useDateLabel.setPreferredSize(new Dimension(120, 23));

        useDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The name "docDateDatePicker" is reused here, and this picker is left editable.
        useDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${useDate}"), useDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");

        // This label reuses the analysis name "anaId1Label", which is also set on anaId1Label.
        empIdLabel.setName("anaId1Label"); // NOI18N

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The employee id field reuses the component name anaId1TextField, which anaId1TextField
        // itself also carries.
        empIdTextField.setName("anaId1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("anaName1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Employee names come from EpEmp by empId within the home org.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // The EMP list fills empIdTextField, which then drives the EpEmp name lookup above.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Dept Id:");

        // The department label reuses anaId6Label, and its id and name fields reuse
        // anaId6TextField and anaName6TextField.
        deptIdLabel.setName("anaId6Label"); // NOI18N

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("anaId6TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("anaName6TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // Department names come from EpDept by deptId within the home org.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{AssetgenlineDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // The DEPT list fills deptIdTextField, which then drives the EpDept name lookup above.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        // Asset Location layout. Its vertical group places cat2 and cat3 on a separate track that
        // starts 50 px down. That is two 23 px rows plus two 2 px gaps (2×23 + 2×2 = 50), so they
        // line up under cat1.
        GroupLayout assetLocationInformationPanelLayout = new GroupLayout(assetLocationInformationPanel);
        assetLocationInformationPanel.setLayout(assetLocationInformationPanelLayout);
        // Two columns: location and categories with the leasing and customer rows on the left,
        // then after an 18 px gap use date, stock, department, employee and the tax-free rows.
        assetLocationInformationPanelLayout.setHorizontalGroup(
            assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(refLeasingLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assetLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refCustIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assetLocIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, 0)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat3NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                            .addComponent(cat2NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                            .addComponent(cat1NameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                            .addComponent(assetLocNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assetLocIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(refLeasingCheckBox)
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addComponent(refCustIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(refCustNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(refCustIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addComponent(useDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(useDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addComponent(taxFreeflgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(taxFreeflgCheckBox))
                    .addGroup(GroupLayout.Alignment.TRAILING, assetLocationInformationPanelLayout.createSequentialGroup()
                        .addComponent(taxFreeNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(taxfreeNoTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                        .addGap(25, 25, 25)))
                .addContainerGap())
        );
        // The first track stacks six rows; cat2 and cat3 sit on a second track starting 50 px
        // down, so they line up with the stock and use-date rows.
        assetLocationInformationPanelLayout.setVerticalGroup(
            assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(assetLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assetLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assetLocNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assetLocIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(useDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(useDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(refLeasingLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refLeasingCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxFreeflgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxFreeflgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(refCustIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refCustIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refCustNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refCustIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxFreeNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxfreeNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(assetLocationInformationPanelLayout.createSequentialGroup()
                        .addGap(50, 50, 50)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(assetLocationInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 0, 0))
        );

        taskPaneContainer.add(assetLocationInformationPanel);

        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");

        anaId1Label.setName("anaId1Label"); // NOI18N

        // Analysis id fields start non-editable; the button writes the picked id into position 1.
        anaId1TextField.setEditable(false);
        anaId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");

        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setEditable(false);
        anaId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");

        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setEditable(false);
        anaId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");

        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setEditable(false);
        anaId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");

        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setEditable(false);
        anaId5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");

        anaId6Label.setName("anaId6Label"); // NOI18N

        anaId6TextField.setEditable(false);
        anaId6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");

        anaId7Label.setName("anaId7Label"); // NOI18N

        anaId7TextField.setEditable(false);
        anaId7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");

        anaId8Label.setName("anaId8Label"); // NOI18N

        anaId8TextField.setEditable(false);
        anaId8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");

        anaId9Label.setName("anaId9Label"); // NOI18N

        anaId9TextField.setEditable(false);
        anaId9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");

        anaId10Label.setName("anaId10Label"); // NOI18N

        anaId10TextField.setEditable(false);
        anaId10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField"); // NOI18N
        // The name is looked up from the id text through a READ binding, so it is never written to
        // the entity.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        // Each analysis name converter resolves the name through the list button it returns. The
        // button field is read when the converter runs, and was already assigned when the
        // component was constructed.
        binding.setConverter(new AnalysisPostQueryConverter() {
            // The returned button carries the analysis code, so the name lookup and the list use
            // the same code.
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // anaName5TextField gets no component name, unlike the other nine name fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        // Each analysis button is tied to its own analysis id code, GLANAID01 to GLANAID10, and
        // fills the matching id field.
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/assetgenn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");
        batchId1Label.setMaximumSize(new Dimension(120, 23));
        batchId1Label.setMinimumSize(new Dimension(120, 23));
        batchId1Label.setName("vslIdLabel"); // NOI18N
        batchId1Label.setPreferredSize(new Dimension(120, 23));

        // Batch ids are plain editable text fields bound to the entity, with no converter, lookup
        // or verifier.
        batchId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId1TextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId1}"), batchId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");
        batchId2Label.setMaximumSize(new Dimension(120, 23));
        batchId2Label.setMinimumSize(new Dimension(120, 23));
        batchId2Label.setName("vslIdLabel"); // NOI18N
        batchId2Label.setPreferredSize(new Dimension(120, 23));

        batchId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId2TextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId2}"), batchId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");
        batchId3Label.setMaximumSize(new Dimension(120, 23));
        batchId3Label.setMinimumSize(new Dimension(120, 23));
        batchId3Label.setName("vslIdLabel"); // NOI18N
        batchId3Label.setPreferredSize(new Dimension(120, 23));

        batchId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId3TextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId3}"), batchId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        batchId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");
        batchId4Label.setMaximumSize(new Dimension(120, 23));
        batchId4Label.setMinimumSize(new Dimension(120, 23));
        batchId4Label.setName("vslIdLabel"); // NOI18N
        batchId4Label.setPreferredSize(new Dimension(120, 23));

        batchId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        batchId4TextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${batchId4}"), batchId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srnIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srnIdLabel.setText("SRN Id:");
        srnIdLabel.setMaximumSize(new Dimension(120, 23));
        srnIdLabel.setMinimumSize(new Dimension(120, 23));
        srnIdLabel.setName("vslIdLabel"); // NOI18N
        srnIdLabel.setPreferredSize(new Dimension(120, 23));

        srnIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        srnIdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srnId}"), srnIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Analysis layout. Ids 1 to 5 are on the left and 6 to 10 on the right, with batch and SRN
        // ids below. A 415 px container gap pads the lower rows to the panel width.
        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Ids 1 to 5 sit on the left and 6 to 10 on the right after an 18 px gap; batch 3 and 4
        // share the right label column, while batch 1, batch 2 and SRN form a second group below.
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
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
                            .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(batchId4TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                            .addComponent(batchId3TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(anaId7TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(anaId8TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(anaId9TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(anaId10TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0))
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srnIdTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(batchId1TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(batchId2TextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addContainerGap(415, Short.MAX_VALUE))
        );
        // Rows: analysis 1 and 6, 2 and 7, 3 and 8, then 4 and 9 and 5 and 10; the names and
        // buttons of 9 and 10 sit on a separate track of those same two rows.
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, analysisInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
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
                            .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        taskPaneContainer.add(analysisInformationPanel);

        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        // Reference fields are created non-editable but are registered with componentEditable in
        // postInit.
        ref1TextField.setEditable(false);
        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setEditable(false);
        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setEditable(false);
        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setEditable(false);
        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Reference layout: two columns of two rows, with 120 px labels on the left and 145 px
        // labels on the right.
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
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
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        taskPaneContainer.add(referenceInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        // The label name redKeyLabe is also used by refRecKeyLabel.
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new Dimension(150, 23));
        // No converter is set, unlike the amount fields, so this class applies no number
        // formatting to the key text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(120, 23));
        timeStampLabel.setMinimumSize(new Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        // mainRecKeyLabel and masRecKeyLabel carry the name timeStampLabel, as does timeStampLabel
        // itself.
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        masRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N
        masRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // masRecKeyTextField, refRecKeyTextField and mainRecKeyTextField all use the component
        // name timeStampTextField.
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        masRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${masRecKey}"), masRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        refRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refRecKeyLabel.setText("Ref Rec Key:");
        refRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        refRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        refRecKeyLabel.setName("redKeyLabe"); // NOI18N
        refRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        refRecKeyTextField.setEditable(false);
        refRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        refRecKeyTextField.setName("timeStampTextField"); // NOI18N
        refRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refRecKey}"), refRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log layout. Key fields stretch from 223 px, and the right-hand labels are 145 px wide.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Keys in the left column, then time stamp and reference key in the right column after an
        // 18 px gap.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(refRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Rows: main key, then master and reference keys, then record key and time stamp.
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
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        taskPaneContainer.add(logInformationPanel);

        // taskPaneContainer becomes the scroll pane's view, so all sections scroll together.
        scrollPane.setViewportView(taskPaneContainer);

        // The toolbar and the scroll pane share the same content area in overlapping parallel
        // groups.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Both the scroll pane and the toolbar start 800 px wide and can grow to the full content
        // width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // The scroll pane starts 27 px down, leaving the top to the toolbar, which is laid out at
        // its preferred height with a 2 px gap below.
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

        // Sizes the window from the preferred sizes set above, about 800 px wide.
        pack();
    }

    /**
     * Every close request goes through doExit with no event argument, for the same handling as an
     * explicit exit.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // The WindowEvent is not passed on; doExit receives null whatever the event.
        doExit(null);
    }
}
