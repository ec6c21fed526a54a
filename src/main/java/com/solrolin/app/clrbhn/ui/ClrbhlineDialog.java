/*
 * Swing dialog that shows and edits one Clrbhline detail row belonging to a Clrbhmas parent, built
 * on ItemLevelDetailDialogTemplate. The constructor runs preInit, initComponents and postInit in
 * that order. initComponents builds the widgets and binds each one to a property of the shared
 * componentBindingSource bean through bindingGroup. postInit scopes the lookup buttons to the home
 * organisation, registers input widgets with componentEditable, and adds a currency-rate trigger
 * and input verifiers. The template reaches the bean, bindings, editability controller and toolbar
 * only through the getFactual overrides, and new rows come from getFactualNewEntityInstance, keyed
 * to the parent.
 */
package com.solrolin.app.clrbhn.ui;

import com.bririren.pst.entity.Clrbhline;
import com.bririren.pst.entity.Clrbhmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.AnalysisPostQueryConverter;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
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
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/**
 * Most widget fields are public, so other code can reach them directly, while the bean, the
 * editability controller and the binding group are private and reachable only through the
 * getFactual overrides. parentEntityInstance, entityInstanceList and applicationHomeVariable are
 * used here without being declared in this class, so they come from the template superclass chain
 * and must be set before the methods that read them run.
 */
public class ClrbhlineDialog extends ItemLevelDetailDialogTemplate {
    
    public JLabel accIdLabel;
    /**
     * Account lookup: initComponents gives it list id ACCMAS and makes accIdTextField the field
     * that takes value position 1 of a chosen entry. postInit sets its home charset, location and
     * organisation, and setupInputVerifiers pairs it with accIdTextField as the list that field's
     * input is checked against.
     */
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    /**
     * Display-only account name. Its only binding is a one-way post-query binding fed from
     * accIdTextField, it is never bound to the bean, and it is left out of componentEditable, so
     * it keeps the setEditable(false) from initComponents in every mode.
     */
    public JTextField accNameTextField;
    public JLabel anaId10Label;
    /**
     * The ten AnalysisLovButton fields pair with anaIdNTextField and anaNameNTextField of the same
     * number. Each button carries the slot id GLANAIDnn of its number and is also the button
     * returned by the matching name converter, so renumbering one of the three widgets means
     * renumbering the other two.
     */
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
    /**
     * Read-only names for the ten analysis slots. Each is filled only by a READ binding from the
     * anaIdNTextField of the same number, so nothing typed here can reach the bean.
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
     * Content panel for the Analysis task pane. initComponents lays it out and adds it to
     * taskPaneContainer, and postInit pairs it with analysisInformationTaskPane.
     */
    public JPanel analysisInformationPanel;
    public JXTaskPane analysisInformationTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * Together with openAmt, currOpenAmt, dr, cr, currDr and currCr, the clr open amounts go
     * through NumberToStringConvertor with the Amount format and are right-aligned. This class
     * never computes one amount from another, so each field is edited on its own.
     */
    public JLabel clrCurrOpenAmtLabel;
    public JTextField clrCurrOpenAmtTextField;
    public JLabel clrOpenAmtLabel;
    public JTextField clrOpenAmtTextField;
    /**
     * Single Clrbhline instance that every READ_WRITE binding reads from and writes into. It is
     * created empty in initComponents and handed to the template through
     * getFactualComponentBindingSource. The EL property names used below (lineNo, accId, currRate
     * and so on) must match Clrbhline bean properties, or the bindings cannot resolve them.
     */
    private Clrbhline componentBindingSource;
    /**
     * Availability controller returned to the template. postInit registers the input widgets with
     * it; name fields, system reference fields and log fields are never registered, so they keep
     * the editability initComponents gave them.
     */
    private BooleanBean componentEditable;
    public JLabel crLabel;
    public JTextField crTextField;
    /**
     * Read-only date picker in the Log section, bound to createDate and not registered with
     * componentEditable.
     */
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JLabel currCrLabel;
    public JTextField currCrTextField;
    public JLabel currDrLabel;
    public JTextField currDrTextField;
    /**
     * Currency selector bound both ways to the bean's currId. setupTriggers finds this binding by
     * component and listens to it, and its specifiedOrgId is bound to the dialog's home
     * organisation id.
     */
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel currOpenAmtLabel;
    public JTextField currOpenAmtTextField;
    /**
     * Rate field with no label of its own. The layout puts it 2 pixels after currIdComboBox on the
     * Curr Id row, and the currency trigger overwrites its text whenever the selected currency
     * changes.
     */
    public JTextField currRateTextField;
    public JLabel deptIdLabel;
    public JTextField deptIdTextField;
    public GeneralLovButton deptLovButton;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JScrollPane descriptionScrollPane;
    public JTextArea descriptionTextArea;
    /**
     * Toolbar handed to the template by getFactualDetailRecordNavigationToolBar. The content-pane
     * layout pins it to the top edge, above scrollPane.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel drLabel;
    public JTextField drTextField;
    public JLabel dtlRecKeyLabel;
    public JTextField dtlRecKeyTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JXDatePicker itemDateDatePicker;
    public JLabel itemDateLabel;
    public JLabel itemRefLabel;
    public JTextField itemRefTextField;
    /**
     * Unlabelled component in the system reference panel. initComponents never sets its text, and
     * the layout reserves a 23-pixel column for it between the left and right halves.
     */
    public JLabel jLabel2;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel openAmtLabel;
    public JTextField openAmtTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JLabel refIdLabel;
    public JTextField refIdTextField;
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    /**
     * Scrolls the whole taskPaneContainer, so expanded sections can run past the window height.
     */
    public JScrollPane scrollPane;
    public JLabel srcCodeLabel;
    public JTextField srcCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JPanel systemReferencePanel;
    public JXTaskPane systemReferenceTaskPane;
    /**
     * Vertical stack holding the five task panes and then their five panels. initComponents adds
     * both groups directly in the same section order, and postInit pairs each pane with its panel.
     */
    public JXTaskPaneContainer taskPaneContainer;
    /**
     * Every binding created in initComponents is added here. The template gets the group through
     * getFactualBindingGroup, and setupTriggers and applyLazyBindingBehaviour both read it, so a
     * binding left out of the group is invisible to all of them.
     */
    private BindingGroup bindingGroup;

    @Override
    public String getFactualAppCode() {
        // Fixed application code, the same letters as the clrbhn package segment.
        return "CLRBHN";
    }

    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        // Same toolbar instance that initComponents places at the top of the content pane.
        return detailRecordNavigationToolBar;
    }

    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        // Controller filled in postInit. It is null until initComponents has run, so the template
        // must not ask for it earlier.
        return componentEditable;
    }

    @Override
    public Object getFactualComponentBindingSource() {
        // Returned as Object. The template only knows it as the bound bean, so every property
        // access on it goes through the EL bindings.
        return componentBindingSource;
    }

    @Override
    public BindingGroup getFactualBindingGroup() {
        // The group holding every binding of the dialog. It is null before initComponents.
        return bindingGroup;
    }

    /**
     * Builds the row added when a new line is created. mainRecKey and masRecKey both come from the
     * same parsed key of parentEntityInstance, so a new line refers to its parent through two
     * equal keys.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Clrbhline line = new Clrbhline();
        // new BigInteger(String) throws NumberFormatException if the parsed key text is not an
        // integer, and NullPointerException if it is null, so a parent without a usable key stops
        // line creation here.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // Both setters receive a value parsed from the same parent key, so the two keys start out
        // equal.
        line.setMainRecKey(mainRecKey);
        line.setMasRecKey(masRecKey);
        // Temporary key taken from the clock and negated, so it is always below zero. For example,
        // a clock reading of 5000 ms gives a recKey of -5000. recKeyTextField in the Log section
        // shows this value for a new line.
        line.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
        // The line number comes from the utility applied to the list of rows this dialog
        // navigates, so it depends on the rows already in that list.
        line.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        // The currency defaults to the home currency of the home organisation.
        line.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate of exactly 1 goes with that home currency. It is set directly here rather than
        // fetched through the currency trigger.
        line.setCurrRate(new BigDecimal("1"));
        return line;
    }
    

    /**
     * Finishes setup after initComponents in a fixed order: lookup buttons, editability
     * registration, task-pane pairing, lazy binding, the currency trigger, the template's own
     * postInit, and last the input verifiers. setupTriggers needs the currIdComboBox binding
     * already in bindingGroup, so this must run after initComponents, as the constructor ensures.
     */
    @Override
    public void postInit() {
        // set up bean init value
        accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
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
        deptLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        deptLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        deptLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // add editable controller
        componentEditable.addComponent(accIdLovButton);
        componentEditable.addComponent(accIdTextField);
        componentEditable.addComponent(anaId10LovButton);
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
        componentEditable.addComponent(clrCurrOpenAmtTextField);
        componentEditable.addComponent(clrOpenAmtTextField);
        componentEditable.addComponent(crTextField);
        componentEditable.addComponent(currCrTextField);
        componentEditable.addComponent(currDrTextField);
        componentEditable.addComponent(currIdComboBox);
        componentEditable.addComponent(currOpenAmtTextField);
        componentEditable.addComponent(currRateTextField);
        componentEditable.addComponent(deptIdTextField);
        componentEditable.addComponent(deptLovButton);
        componentEditable.addComponent(descriptionTextArea);
        componentEditable.addComponent(drTextField);
        componentEditable.addComponent(empIdLovButton);
        componentEditable.addComponent(empIdTextField);
        componentEditable.addComponent(itemDateDatePicker);
        componentEditable.addComponent(itemRefTextField);
        componentEditable.addComponent(lineNoTextField);
        componentEditable.addComponent(openAmtTextField);
        componentEditable.addComponent(projIdLovButton);
        componentEditable.addComponent(projIdTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(refIdTextField);
        componentEditable.addComponent(remarkTextArea);
        // add together the taskPane and content panel
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(analysisInformationTaskPane, analysisInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(systemReferenceTaskPane, systemReferencePanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // binding group setup
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        //setup triggers
        setupTriggers();
        // post init
        super.postInit();
        // setup input verifiers
        setupInputVerifiers();
    }
    
    /**
     * Pairs each id text field with the lookup button whose list its input must come from. The
     * fourteen pairs use the same fourteen buttons configured in postInit, so a new lookup field
     * needs an entry in both methods.
     */
    private void setupInputVerifiers() {
        // for those text field which allow only input value from lovButton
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
        // Department, project, account and employee fields use GeneralLovButton lookups. The ten
        // lines above use AnalysisLovButton lookups, each tied to its GLANAID slot.
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField, accIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
    }
    
    /**
     * Hooks the binding that connects currIdComboBox to the bean's currId. When that binding
     * reports a target change, the rate for the new currency on the parent document's date is
     * fetched and written into currRateTextField. That field's own READ_WRITE binding then carries
     * the text into the bean's currRate through the CurrencyRate converter.
     */
    private void setupTriggers() {
        // currIdComboBox change trigger
        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            // Called by Beans Binding whenever the combo's selectedItem changes, whether the user
            // picked a currency or the target was updated another way.
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // Suspends the group's UI trigger listeners around the rate write. The returned
                // map records which listeners belong to which binding, so turnOnUiTriggers can
                // restore exactly those.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                // The rate is looked up for the home organisation, the same org id the combo's
                // specifiedOrgId is bound to.
                String orgId = applicationHomeVariable.getHomeOrgId();
                // The selected item is cast to String, so the combo's items must be currency id
                // strings; any other type throws ClassCastException here.
                String currId = (String) currIdComboBox.getSelectedItem();
                // The rate date comes from the parent document, not from this line's itemDate.
                // parentEntityInstance must be a Clrbhmas, or this cast throws.
                Date date = ((Clrbhmas)parentEntityInstance).getDocDate();
                BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date); 
                // The text is written to the field, not to the bean, so the value enters currRate
                // through the field's binding and its CurrencyRate converter, just like a rate the
                // user types.
                currRateTextField.setText(currRate.toString());
                // Restores the listeners suspended above, using the map returned by
                // turnOffUiTriggers.
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
    }
    
    /**
     * applicationHomeVariable goes to preInit before anything else. Both initComponents (the
     * org-id binding on currIdComboBox) and postInit read applicationHomeVariable, and postInit
     * also needs the widgets initComponents creates. The list, parent, start position and the
     * editable and createNew flags go straight to the template constructor.
     */
    public ClrbhlineDialog(List entityInstanceList, Object parentEntityInstance, int initPosition,
            boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable){
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Creates every widget first, then configures each one, binds it into bindingGroup, and lays
     * out the five panels and the content pane. Because all constructors run in the opening block,
     * later lines can refer to widgets configured further down, as the remark area's background
     * binding does with ref4TextField.
     */
    private void initComponents() {

        // Created before anything else, because every binding below is added to it.
        bindingGroup = new BindingGroup();

        // Same controller object that postInit fills and getFactualComponentAvailabilityController
        // returns.
        componentEditable = new BooleanBean();
        // Fresh, empty bean. Every READ_WRITE binding in this method attaches to this one
        // instance.
        componentBindingSource = new com.bririren.pst.entity.Clrbhline();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        analysisInformationTaskPane = new JXTaskPane();
        referenceInformationTaskPane = new JXTaskPane();
        systemReferenceTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        lineNoLabel = new JLabel();
        lineNoTextField = new JTextField();
        itemDateLabel = new JLabel();
        itemDateDatePicker = new JXDatePicker();
        accIdLabel = new JLabel();
        accIdTextField = new JTextField();
        accNameTextField = new JTextField();
        accIdLovButton = new GeneralLovButton();
        itemRefLabel = new JLabel();
        itemRefTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        drLabel = new JLabel();
        drTextField = new JTextField();
        crLabel = new JLabel();
        crTextField = new JTextField();
        currOpenAmtLabel = new JLabel();
        currOpenAmtTextField = new JTextField();
        openAmtLabel = new JLabel();
        openAmtTextField = new JTextField();
        clrCurrOpenAmtLabel = new JLabel();
        clrCurrOpenAmtTextField = new JTextField();
        clrOpenAmtLabel = new JLabel();
        clrOpenAmtTextField = new JTextField();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        currDrLabel = new JLabel();
        currDrTextField = new JTextField();
        refIdLabel = new JLabel();
        refIdTextField = new JTextField();
        currCrLabel = new JLabel();
        currCrTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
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
        projIdLabel = new JLabel();
        projIdTextField = new JTextField();
        projNameTextField = new JTextField();
        deptIdTextField = new JTextField();
        deptIdLabel = new JLabel();
        deptNameTextField = new JTextField();
        projIdLovButton = new GeneralLovButton();
        deptLovButton = new GeneralLovButton();
        referenceInformationPanel = new JPanel();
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
        jLabel2 = new JLabel();
        logInformationPanel = new JPanel();
        recKeyTextField = new JTextField();
        mainRecKeyLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        dtlRecKeyLabel = new JLabel();
        dtlRecKeyTextField = new JTextField();
        mainRecKeyTextField = new JTextField();
        recKeyLabel = new JLabel();
        createDateLabel = new JLabel();
        createDateDatePicker = new JXDatePicker();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();

        // With DO_NOTHING_ON_CLOSE, the close button does nothing by itself. The WindowAdapter
        // below routes it through formWindowClosing and doExit instead.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        // Lets the platform choose where the dialog first appears.
        setLocationByPlatform(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // One-pixel empty border around the scroll pane.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // Basic is the only section left expanded; the other four task panes start collapsed.
        basicInformationTaskPane.setFocusable(false);
        // Font style 1 is Font.BOLD and 0 is Font.PLAIN. Section titles and labels use bold
        // 12-point SansSerif, and input widgets use plain.
        basicInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicInformationTaskPane.setTitle("Basic");
        taskPaneContainer.add(basicInformationTaskPane);

        analysisInformationTaskPane.setCollapsed(true);
        analysisInformationTaskPane.setFocusable(false);
        analysisInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        analysisInformationTaskPane.setName("analysisInformationTaskPane"); // NOI18N
        analysisInformationTaskPane.setTitle("Analysis");
        taskPaneContainer.add(analysisInformationTaskPane);

        referenceInformationTaskPane.setCollapsed(true);
        referenceInformationTaskPane.setFocusable(false);
        referenceInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        referenceInformationTaskPane.setName("referenceInformationTaskPane"); // NOI18N
        referenceInformationTaskPane.setTitle("Reference");
        taskPaneContainer.add(referenceInformationTaskPane);

        systemReferenceTaskPane.setCollapsed(true);
        systemReferenceTaskPane.setFocusable(false);
        systemReferenceTaskPane.setFont(new Font("SansSerif", 1, 12));
        systemReferenceTaskPane.setName("systemReferenceTaskPane"); // NOI18N
        systemReferenceTaskPane.setTitle("System Reference");
        taskPaneContainer.add(systemReferenceTaskPane);

        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", 1, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        lineNoLabel.setFont(new Font("SansSerif", 1, 12));
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        // Labels are fixed at 120 by 23 pixels, the same label width and row height the
        // GroupLayouts below use.
        lineNoLabel.setMaximumSize(new Dimension(120, 23));
        lineNoLabel.setMinimumSize(new Dimension(120, 23));
        lineNoLabel.setName("lineNoLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new Dimension(120, 23));

        lineNoTextField.setFont(new Font("SansSerif", 0, 12));
        lineNoTextField.setName("lineNoTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new Dimension(120, 23));

        // The same local binding variable is reused for every binding that follows. That works
        // because each binding is added to bindingGroup before the variable is overwritten.
        org.jdesktop.beansbinding.Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, BeanProperty.create("text"));
        // lineNo is shown in the LineNumber format and parsed back through the same converter when
        // edited.
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        itemDateLabel.setFont(new Font("SansSerif", 1, 12));
        itemDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemDateLabel.setText("Item Date:");
        itemDateLabel.setMaximumSize(new Dimension(120, 23));
        itemDateLabel.setMinimumSize(new Dimension(120, 23));
        itemDateLabel.setName("itemDateLabel"); // NOI18N
        itemDateLabel.setPreferredSize(new Dimension(120, 23));

        itemDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        itemDateDatePicker.setName("itemDateDatePicker"); // NOI18N

        // JXDatePicker exposes its value as the date property, so itemDate is bound to date rather
        // than text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${itemDate}"), itemDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        accIdLabel.setFont(new Font("SansSerif", 1, 12));
        accIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        accIdLabel.setText("Acc Id:");

        accIdTextField.setFont(new Font("SansSerif", 0, 12));

        // Two-way: a typed account id goes into the bean's accId, and loading a bean fills the
        // field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${accId}"), accIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accNameTextField.setEditable(false);
        accNameTextField.setFont(new Font("SansSerif", 0, 12));

        // One-way binding from the id field's text to the name field. The converter is built with
        // Accmas, accId and accName, and its refresh hook adds orgId equal to the home
        // organisation as an extra where-clause pair. The name follows every change of
        // accIdTextField, including values placed there by accIdLovButton.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, accIdTextField, ELProperty.create("${text}"), accNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {
            // The home org id is read anew each time this hook runs, not fixed when the converter
            // is created.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // The icon is resolved through getClass().getResource. If zoom.png is missing, getResource
        // returns null and the ImageIcon constructor fails, so the dialog cannot be built. Every
        // lookup button in this dialog uses the same icon path.
        accIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        accIdLovButton.setSpecifiedLovId("ACCMAS");
        // Position 1 of a chosen list entry goes into accIdTextField. The name field then updates
        // through its own binding; the button never fills it directly.
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);

        itemRefLabel.setFont(new Font("SansSerif", 1, 12));
        itemRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemRefLabel.setText("Item Ref:");
        itemRefLabel.setName("userIdLabel"); // NOI18N

        itemRefTextField.setFont(new Font("SansSerif", 0, 12));
        itemRefTextField.setName("userIdTextField"); // NOI18N

        // Free-text item reference, bound both ways with no converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${itemRef}"), itemRefTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new Dimension(120, 23));
        descriptionLabel.setMinimumSize(new Dimension(120, 23));
        descriptionLabel.setName("descriptionLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new Dimension(120, 23));

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        // Six rows by sixteen columns. The layout fixes the scroll pane's height at 148 pixels
        // regardless.
        descriptionTextArea.setColumns(16);
        descriptionTextArea.setFont(new Font("SansSerif", 0, 12));
        descriptionTextArea.setRows(6);
        descriptionTextArea.setName("remarkTextArea"); // NOI18N

        // Description text goes both ways with no converter, so an empty area gives the bean an
        // empty string.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${description}"), descriptionTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Keeps the description area's background equal to accIdTextField's, so whatever colour
        // that field takes is copied onto the text area inside its scroll pane.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, accIdTextField, ELProperty.create("${background}"), descriptionTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        drLabel.setFont(new Font("SansSerif", 1, 12));
        drLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        drLabel.setText("DR:");
        drLabel.setName("userIdLabel"); // NOI18N

        drTextField.setFont(new Font("SansSerif", 0, 12));
        drTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        drTextField.setName("userIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dr}"), drTextField, BeanProperty.create("text"));
        // Amount format is shared by all eight money fields in the Basic section.
        binding.setConverter(new NumberToStringConvertor(drTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        crLabel.setFont(new Font("SansSerif", 1, 12));
        crLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        crLabel.setText("CR:");
        crLabel.setMaximumSize(new Dimension(120, 23));
        crLabel.setMinimumSize(new Dimension(120, 23));
        crLabel.setName("crLabel"); // NOI18N
        crLabel.setPreferredSize(new Dimension(120, 23));

        crTextField.setFont(new Font("SansSerif", 0, 12));
        crTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Credit counterpart of drTextField, with the same converter and alignment.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${cr}"), crTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(crTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        currOpenAmtLabel.setFont(new Font("SansSerif", 1, 12));
        currOpenAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currOpenAmtLabel.setText("Curr Open Amt:");

        currOpenAmtTextField.setFont(new Font("SansSerif", 0, 12));
        currOpenAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Currency-side open amount; like the other amounts it goes both ways through the Amount
        // converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currOpenAmt}"), currOpenAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currOpenAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        openAmtLabel.setFont(new Font("SansSerif", 1, 12));
        openAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        openAmtLabel.setText("Open Amt:");

        openAmtTextField.setFont(new Font("SansSerif", 0, 12));
        openAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${openAmt}"), openAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(openAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        clrCurrOpenAmtLabel.setFont(new Font("SansSerif", 1, 12));
        clrCurrOpenAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        clrCurrOpenAmtLabel.setText("Clr Curr Open Amt:");

        clrCurrOpenAmtTextField.setFont(new Font("SansSerif", 0, 12));
        clrCurrOpenAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Cleared-amount pair: clrCurrOpenAmt and clrOpenAmt are bound separately, with nothing
        // here linking them to openAmt or currOpenAmt.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${clrCurrOpenAmt}"), clrCurrOpenAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(clrCurrOpenAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        clrOpenAmtLabel.setFont(new Font("SansSerif", 1, 12));
        clrOpenAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        clrOpenAmtLabel.setText("Clr Open Amt:");

        clrOpenAmtTextField.setFont(new Font("SansSerif", 0, 12));
        clrOpenAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${clrOpenAmt}"), clrOpenAmtTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(clrOpenAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new Dimension(120, 23));
        currIdLabel.setMinimumSize(new Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new Dimension(120, 23));

        currIdComboBox.setFont(new Font("SansSerif", 0, 12));

        // setupTriggers finds this exact binding through findBinding(currIdComboBox, bindingGroup)
        // and listens to it, so it has to stay in the group.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currId}"), currIdComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // Binds this dialog's applicationHomeVariable.homeOrgId into the combo's specifiedOrgId.
        // The source is the dialog itself, so the EL path is resolved on the dialog's
        // applicationHomeVariable bean property.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currRate}"), currRateTextField, BeanProperty.create("text"));
        // CurrencyRate format applies both to rates typed by the user and to the text written by
        // the currency trigger.
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        currDrLabel.setFont(new Font("SansSerif", 1, 12));
        currDrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currDrLabel.setText("Curr Dr:");

        currDrTextField.setFont(new Font("SansSerif", 0, 12));
        currDrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Currency-side debit, shown in the Curr Dr row next to the employee fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currDr}"), currDrTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currDrTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        refIdLabel.setFont(new Font("SansSerif", 1, 12));
        refIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refIdLabel.setText("Ref Id:");

        refIdTextField.setFont(new Font("SansSerif", 0, 12));

        // Free-text reference id with no lookup and no verifier, unlike the id fields that have
        // buttons.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refId}"), refIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        currCrLabel.setFont(new Font("SansSerif", 1, 12));
        currCrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currCrLabel.setText("Curr Cr:");

        currCrTextField.setFont(new Font("SansSerif", 0, 12));
        currCrTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${currCr}"), currCrTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currCrTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");

        empIdTextField.setFont(new Font("SansSerif", 0, 12));

        // Employee id, bound both ways; its name and lookup follow below.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));

        // Name for the typed employee id. The converter is built with EpEmp, empId and name, and
        // adds orgId equal to the home organisation as an extra where-clause pair.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        // List id EMP, writing value position 1 into empIdTextField.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Three rows, matching the 69-pixel height (3 × 23) the layout gives remarkScrollPane.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // Remark text is bound both ways with no converter.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area copies ref4TextField's background, the same way the description area
        // copies accIdTextField's. ref4TextField already exists here even though it is configured
        // much later in the method.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        // Without this viewport call the text area would not appear; only the scroll pane is added
        // to the layout.
        remarkScrollPane.setViewportView(remarkTextArea);

        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontally, a 120-pixel label column (line no, acc id, description, remark, curr id,
        // curr dr, curr cr) comes first. To its right, under the line number, account and
        // description, a second label column (item date, item ref, dr, cr and the four open
        // amounts) has its own fields. The employee and ref-id fields share that right-hand field
        // column, and the remark area stretches across with a 613-pixel default.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                        .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currDrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currCrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                    .addComponent(currCrTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(currDrTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, 115, Short.MAX_VALUE)
                                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, 115, Short.MAX_VALUE)
                                .addComponent(refIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                            .addComponent(descriptionScrollPane, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                                            .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(accNameTextField, GroupLayout.DEFAULT_SIZE, 140, Short.MAX_VALUE)))
                                        .addGap(2, 2, 2)
                                        .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(itemRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(itemDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(drLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(crLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(currOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(openAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(clrCurrOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(clrOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                            .addComponent(clrOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(clrCurrOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(openAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(drTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(crTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemRefTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                            .addComponent(refIdTextField, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );
        // Rows are 23 pixels high with 2-pixel gaps. The description scroll pane is 148 pixels
        // tall so it spans the six rows from DR to Clr Open Amt: 6 × 23 + 5 × 2 = 148.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(drLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(drTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(crTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(crLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(currOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(openAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(openAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(clrCurrOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(clrCurrOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(clrOpenAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(clrOpenAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currDrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currDrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currCrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currCrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // Basic panel goes in after the five panes; the other four panels follow in section order.
        taskPaneContainer.add(basicInformationPanel);

        analysisInformationPanel.setName("analysisInformationPanel"); // NOI18N

        anaId1Label.setFont(new Font("SansSerif", 1, 12));
        anaId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId1Label.setText("Ana Id1:");
        anaId1Label.setName("anaId1Label"); // NOI18N

        anaId1TextField.setFont(new Font("SansSerif", 0, 12));
        anaId1TextField.setName("anaId1TextField"); // NOI18N

        // Analysis ids are stored as typed. The list check comes from the verifiers attached in
        // setupInputVerifiers.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId1}"), anaId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId2Label.setFont(new Font("SansSerif", 1, 12));
        anaId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId2Label.setText("Ana Id2:");
        anaId2Label.setName("anaId2Label"); // NOI18N

        anaId2TextField.setFont(new Font("SansSerif", 0, 12));
        anaId2TextField.setName("anaId2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId2}"), anaId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId3Label.setFont(new Font("SansSerif", 1, 12));
        anaId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId3Label.setText("Ana Id3:");
        anaId3Label.setName("anaId3Label"); // NOI18N

        anaId3TextField.setFont(new Font("SansSerif", 0, 12));
        anaId3TextField.setName("anaId3TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId3}"), anaId3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId4Label.setFont(new Font("SansSerif", 1, 12));
        anaId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId4Label.setText("Ana Id4:");
        anaId4Label.setName("anaId4Label"); // NOI18N

        anaId4TextField.setFont(new Font("SansSerif", 0, 12));
        anaId4TextField.setName("anaId4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId4}"), anaId4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId5Label.setFont(new Font("SansSerif", 1, 12));
        anaId5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId5Label.setText("Ana Id5:");
        anaId5Label.setName("anaId5Label"); // NOI18N

        anaId5TextField.setFont(new Font("SansSerif", 0, 12));
        anaId5TextField.setName("anaId5TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId5}"), anaId5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId6Label.setFont(new Font("SansSerif", 1, 12));
        anaId6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId6Label.setText("Ana Id6:");
        anaId6Label.setName("anaId6Label"); // NOI18N

        anaId6TextField.setFont(new Font("SansSerif", 0, 12));
        anaId6TextField.setName("anaId6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId6}"), anaId6TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId7Label.setFont(new Font("SansSerif", 1, 12));
        anaId7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId7Label.setText("Ana Id7:");
        anaId7Label.setName("anaId7Label"); // NOI18N

        anaId7TextField.setFont(new Font("SansSerif", 0, 12));
        anaId7TextField.setName("anaId7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId7}"), anaId7TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId8Label.setFont(new Font("SansSerif", 1, 12));
        anaId8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId8Label.setText("Ana Id8:");
        anaId8Label.setName("anaId8Label"); // NOI18N

        anaId8TextField.setFont(new Font("SansSerif", 0, 12));
        anaId8TextField.setName("anaId8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId8}"), anaId8TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId9Label.setFont(new Font("SansSerif", 1, 12));
        anaId9Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId9Label.setText("Ana Id9:");
        anaId9Label.setName("anaId9Label"); // NOI18N

        anaId9TextField.setFont(new Font("SansSerif", 0, 12));
        anaId9TextField.setName("anaId9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId9}"), anaId9TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaId10Label.setFont(new Font("SansSerif", 1, 12));
        anaId10Label.setHorizontalAlignment(SwingConstants.TRAILING);
        anaId10Label.setText("Ana Id10:");
        anaId10Label.setName("anaId10Label"); // NOI18N

        anaId10TextField.setFont(new Font("SansSerif", 0, 12));
        anaId10TextField.setName("anaId10TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${anaId10}"), anaId10TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        anaName3TextField.setEditable(false);
        anaName3TextField.setFont(new Font("SansSerif", 0, 12));
        anaName3TextField.setName("anaName3TextField"); // NOI18N

        // Name for slot 3: one-way from anaId3TextField, with a converter whose button is
        // anaId3LovButton, so the lookup follows that button's GLANAID03 slot. The anonymous class
        // reads the outer field each time it is called, so it sees the button even though the
        // button is configured later.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId3TextField, ELProperty.create("${text}"), anaName3TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId3LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName2TextField.setEditable(false);
        anaName2TextField.setFont(new Font("SansSerif", 0, 12));
        anaName2TextField.setName("anaName2TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId2TextField, ELProperty.create("${text}"), anaName2TextField, BeanProperty.create("text"));
        // Slot 2 works the same as slot 3, through anaId2LovButton.
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId2LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName1TextField.setEditable(false);
        anaName1TextField.setFont(new Font("SansSerif", 0, 12));
        anaName1TextField.setName("anaName1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId1TextField, ELProperty.create("${text}"), anaName1TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId1LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName4TextField.setEditable(false);
        anaName4TextField.setFont(new Font("SansSerif", 0, 12));
        anaName4TextField.setName("anaName4TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId4TextField, ELProperty.create("${text}"), anaName4TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId4LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName5TextField.setEditable(false);
        anaName5TextField.setFont(new Font("SansSerif", 0, 12));

        // Slot 5 name. Unlike its siblings, this field is given no component name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId5TextField, ELProperty.create("${text}"), anaName5TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId5LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        // Slot id for analysis 1. The ten buttons carry GLANAID01 to GLANAID10 by their number,
        // though they are configured out of numeric order (1, 2, 4, 3, 5, then 10 down to 6).
        anaId1LovButton.setSpecifiedGlanaId("GLANAID01");
        anaId1LovButton.setTextFieldForValueAtPosition1(anaId1TextField);

        anaId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId2LovButton.setSpecifiedGlanaId("GLANAID02");
        anaId2LovButton.setTextFieldForValueAtPosition1(anaId2TextField);

        anaId4LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId4LovButton.setSpecifiedGlanaId("GLANAID04");
        anaId4LovButton.setTextFieldForValueAtPosition1(anaId4TextField);

        anaId3LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId3LovButton.setSpecifiedGlanaId("GLANAID03");
        anaId3LovButton.setTextFieldForValueAtPosition1(anaId3TextField);

        anaId5LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId5LovButton.setSpecifiedGlanaId("GLANAID05");
        anaId5LovButton.setTextFieldForValueAtPosition1(anaId5TextField);

        anaName10TextField.setEditable(false);
        anaName10TextField.setFont(new Font("SansSerif", 0, 12));
        anaName10TextField.setName("anaName10TextField"); // NOI18N

        // Slot 10 name, paired with anaId10LovButton; the converters for slots 6 to 9 below follow
        // the same pattern.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId10TextField, ELProperty.create("${text}"), anaName10TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId10LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName9TextField.setEditable(false);
        anaName9TextField.setFont(new Font("SansSerif", 0, 12));
        anaName9TextField.setName("anaName9TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId9TextField, ELProperty.create("${text}"), anaName9TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId9LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName8TextField.setEditable(false);
        anaName8TextField.setFont(new Font("SansSerif", 0, 12));
        anaName8TextField.setName("anaName8TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId8TextField, ELProperty.create("${text}"), anaName8TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId8LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName7TextField.setEditable(false);
        anaName7TextField.setFont(new Font("SansSerif", 0, 12));
        anaName7TextField.setName("anaName7TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId7TextField, ELProperty.create("${text}"), anaName7TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId7LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        anaName6TextField.setEditable(false);
        anaName6TextField.setFont(new Font("SansSerif", 0, 12));
        anaName6TextField.setName("anaName6TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, anaId6TextField, ELProperty.create("${text}"), anaName6TextField, BeanProperty.create("text"));
        binding.setConverter(new AnalysisPostQueryConverter() {
            public AnalysisLovButton getFactualAnalysisLovButton() {
                return anaId6LovButton;
            }
        });
        bindingGroup.addBinding(binding);

        // The GLANAID10 slot id keeps two digits like the others.
        anaId10LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId10LovButton.setSpecifiedGlanaId("GLANAID10");
        anaId10LovButton.setTextFieldForValueAtPosition1(anaId10TextField);

        anaId9LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId9LovButton.setSpecifiedGlanaId("GLANAID09");
        anaId9LovButton.setTextFieldForValueAtPosition1(anaId9TextField);

        anaId8LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId8LovButton.setSpecifiedGlanaId("GLANAID08");
        anaId8LovButton.setTextFieldForValueAtPosition1(anaId8TextField);

        anaId7LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId7LovButton.setSpecifiedGlanaId("GLANAID07");
        anaId7LovButton.setTextFieldForValueAtPosition1(anaId7TextField);

        anaId6LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        anaId6LovButton.setSpecifiedGlanaId("GLANAID06");
        anaId6LovButton.setTextFieldForValueAtPosition1(anaId6TextField);

        projIdLabel.setFont(new Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setName("anaId1Label"); // NOI18N

        projIdTextField.setFont(new Font("SansSerif", 0, 12));
        projIdTextField.setName("anaId1TextField"); // NOI18N

        // Project id, bound both ways; its name and lookup follow.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${projId}"), projIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12));
        projNameTextField.setName("anaName1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        // Project name uses a ready-made converter from PostQueryFactory instead of an inline
        // PostQueryConverter. Unlike the account, employee and department names, no orgId
        // where-clause pair is added here.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        deptIdTextField.setFont(new Font("SansSerif", 0, 12));
        deptIdTextField.setName("anaId1TextField"); // NOI18N

        // Department id, bound both ways.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${deptId}"), deptIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setName("anaId1Label"); // NOI18N

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12));
        deptNameTextField.setName("anaName1TextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // Department name converter, built with EpDept, deptId and name and filtered by orgId
        // equal to the home organisation.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        // List id PROJMAS, writing value position 1 into projIdTextField.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        deptLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/clrbhn/ui/resources/zoom.png"))); // NOI18N
        // List id DEPT, writing value position 1 into deptIdTextField.
        deptLovButton.setSpecifiedLovId("DEPT");
        deptLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        GroupLayout analysisInformationPanelLayout = new GroupLayout(analysisInformationPanel);
        analysisInformationPanel.setLayout(analysisInformationPanelLayout);
        // Two mirrored halves 18 pixels apart. The left holds project and analysis 1 to 5, and the
        // right holds department and analysis 6 to 10. Each row is a 120-pixel label, an 80-pixel
        // id, a stretchable name field (141 by default) and a 23-pixel button.
        analysisInformationPanelLayout.setHorizontalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId3TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId4TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId5TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName1TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName2TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName3TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName4TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName5TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(anaId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId4LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(anaId5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaId6TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(anaName6TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName7TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName8TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName10TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(anaName9TextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId6LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId7LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId8LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId10LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(anaId9LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );
        // The first row is project and department. After it, analysis n shares a row with n+5 (1
        // with 6 through 5 with 10). The name fields and buttons of slots 9 and 10 sit in a
        // separate sequential group beside rows 4 and 5. Both groups start at the same y and step
        // 23 + 2 + 23, so they line up.
        analysisInformationPanelLayout.setVerticalGroup(
            analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(analysisInformationPanelLayout.createSequentialGroup()
                .addGroup(analysisInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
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

        // Analysis panel follows the basic panel in the container.
        taskPaneContainer.add(analysisInformationPanel);

        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        // Reference fields have a preferred width of 150, but the layout below stretches them from
        // a 224 or 222 default.
        ref1TextField.setPreferredSize(new Dimension(150, 23));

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
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));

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
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));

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
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));

        // Last of the four free-text references, all bound both ways with no converter. Its
        // background is also the source for the remark area's background.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        // Ref 1 and 2 sit on the left with 120-pixel labels, and ref 3 and 4 on the right with
        // 145-pixel labels. There are 18 pixels between the halves and 25 at the right edge.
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
                .addGap(25, 25, 25))
        );
        // Rows pair ref 1 with ref 3 and ref 2 with ref 4.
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
                    .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Reference panel follows the analysis panel in the container.
        taskPaneContainer.add(referenceInformationPanel);

        systemReferencePanel.setName("systemReferencePanel"); // NOI18N

        srcCodeLabel.setFont(new Font("SansSerif", 1, 12));
        srcCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcCodeLabel.setName("srcCodeLabel"); // NOI18N
        srcCodeLabel.setPreferredSize(new Dimension(120, 23));

        // Source fields are read-only and not registered with componentEditable. Their READ_WRITE
        // bindings can only move the bean's values into them, since the user cannot type there.
        srcCodeTextField.setEditable(false);
        srcCodeTextField.setFont(new Font("SansSerif", 0, 12));
        srcCodeTextField.setName("srcCodeTextField"); // NOI18N
        srcCodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcCode}"), srcCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcLocIdLabel.setName("srcLocIdLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcLocIdTextField.setName("srcLocIdTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("srcRecKeyLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        srcRecKeyTextField.setName("srcRecKeyTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("srcDocIdLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        srcDocIdTextField.setName("srcDocIdTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout systemReferencePanelLayout = new GroupLayout(systemReferencePanel);
        systemReferencePanel.setLayout(systemReferencePanelLayout);
        // Source code and source rec key form the left column and source location and document id
        // the right, with jLabel2's 23-pixel column and a 22-pixel gap between them.
        systemReferencePanelLayout.setHorizontalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(systemReferencePanelLayout.createSequentialGroup()
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcCodeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcCodeTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22)
                .addGroup(systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .addGroup(systemReferencePanelLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)))
                .addGap(24, 24, 24))
        );
        // Left and right columns are two separate sequential groups inside one parallel group, so
        // each column stacks its two rows from the top on its own.
        systemReferencePanelLayout.setVerticalGroup(
            systemReferencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // System reference panel follows the reference panel in the container.
        taskPaneContainer.add(systemReferencePanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        // Shows the bean's recKey. For a new line this is the negative key made in
        // getFactualNewEntityInstance.
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new Dimension(120, 23));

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

        // Parent link keys: mainRecKey and masRecKey are shown in separate fields, and for a new
        // line both hold the same parent key.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${masRecKey}"), masRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dtlRecKeyLabel.setFont(new Font("SansSerif", 1, 12));
        dtlRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dtlRecKeyLabel.setText("Dtl Rec Key:");
        dtlRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        dtlRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        dtlRecKeyLabel.setName("redKeyLabe"); // NOI18N
        dtlRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        dtlRecKeyTextField.setEditable(false);
        dtlRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        dtlRecKeyTextField.setName("timeStampTextField"); // NOI18N
        dtlRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dtlRecKey}"), dtlRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText(" Rec Key:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // Log date pickers are not editable and not registered with componentEditable, so they
        // only display the bean's dates.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), createDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        // Log user ids are shown as plain text, read-only like the rest of this section.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), createUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        // Main key, mas key, create date and last update form the left column; rec key, dtl key,
        // creator and last update by form the right. The right labels are 145 pixels wide, and the
        // creator labels get 4 extra pixels before the shared field column.
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dtlRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                        .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(dtlRecKeyTextField, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Rows pair main key with rec key, dtl key with mas key, create date with creator, and
        // last update with last update by.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dtlRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dtlRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Log panel is the last child of the container.
        taskPaneContainer.add(logInformationPanel);

        // The container becomes the scroll pane's view, so all five sections scroll together.
        scrollPane.setViewportView(taskPaneContainer);

        // Toolbar and scroll pane both span the full width, 800 pixels by default. Vertically the
        // scroll pane starts 27 pixels down, leaving the top strip to the toolbar, which sits at y
        // 0 at its preferred height.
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

        // Sizes the dialog from preferred sizes: 800 wide, and 27 + 623 = 650 tall from the scroll
        // pane's defaults unless the toolbar column is taller, plus the window's insets.
        pack();
    }

    /**
     * The close button's only path out: it passes a null argument to the template's doExit.
     */
    private void formWindowClosing(WindowEvent evt) {
        doExit(null);
    }

}
