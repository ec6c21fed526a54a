/*
 * Gives a Swing dialog for viewing and editing the Womat lines that belong to one parent record,
 * on top of ItemLevelDetailDialogTemplate. initComponents builds four collapsible task panes and
 * binds every field two-way to the single Womat held in componentBindingSource, and all those
 * bindings are collected in bindingGroup. The getFactual methods hand that source, the binding
 * group, the editability bean and the navigation toolbar back to the template, which drives record
 * switching and editing. Two listeners added in setupTriggers keep the stock fields consistent.
 * Changing the line type wipes the stock id and all attributes. A stock id that passes its list
 * check pulls the five attribute ids from STKMAS, and those ids in turn steer the attribute pick
 * lists. The constructor must run preInit, initComponents and postInit in that order, because
 * postInit works on the components and bindings that initComponents creates.
 */
package com.solrolin.app.won.ui;

import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Womat;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbcvt.YesNoAndBoolean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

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
 * This class is used for user to maintain detail records in womat details.
 */
public class WomatDialog extends ItemLevelDetailDialogTemplate {
	
	
    /**
     * Returns the fixed application code for this dialog. Every call yields the same literal, so
     * any lookup keyed on the code always sees the same value.
     */
    public String getFactualAppCode() {
        return "WON";
    }

    /**
     * Hands the template the toolbar that initComponents creates and places above the scroll pane.
     * Before initComponents has run, this returns null because the field is not yet assigned.
     */
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }    

    /**
     * Exposes the BooleanBean that postInit fills with the editable components, letting the
     * template switch all of them at once rather than one by one.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }
    
    /**
     * Returns the Womat instance that every READ_WRITE binding in initComponents uses as its
     * source, so whatever the template places in it is what the fields display and edit.
     */
    public Object getFactualComponentBindingSource() {
    	return componentBindingSource;
    }
    
    /**
     * Returns the group that holds every binding made in initComponents. postInit passes the same
     * group to applyLazyBindingBehaviour, and the trigger code uses it to find and mute bindings.
     */
    public BindingGroup getFactualBindingGroup() {
    	return bindingGroup;
    }

    /**
     * Builds a blank Womat for a new line. It links the line to the parent, gives it a provisional
     * negative key, sets line type 'S', takes the next item number from the existing list, starts
     * each quantity and the over-issue rate at zero, and defaults the store from the home
     * location.
     */
    public Object getFactualNewEntityInstance() {
    	Womat womat = new Womat();
    	
        // The parent's record key is parsed once for mainRecKey and, on the next line, again for
        // masRecKey, so both links start out equal. The parse result must be a decimal integer
        // string, or the BigInteger constructor throws NumberFormatException.
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        
        // Both key setters take the BigInteger values parsed above. The log pane shows them
        // read-only through the mainRecKey and masRecKey bindings.
        womat.setMainRecKey(mainRecKey);
        womat.setMasRecKey(masRecKey);
        // The provisional key is the negated clock in milliseconds, so a clock reading of 1500
        // gives -1500. The key is always negative for any positive clock, which keeps it clear of
        // the zero or positive range. Two lines created in the same millisecond would get the same
        // value.
        womat.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // A new line starts with line type 'S'. The line type combo is bound to this property, so
        // the combo shows 'S' once the record is displayed.
        womat.setLineType(new Character('S'));
        // The item number comes from the template's entityInstanceList, so the value depends on
        // the lines already in that list. The field showing it is read-only and formatted as a
        // line number.
        womat.setMatNo(EpbApplicationUtility.fillAndGetDocumentItemNo(entityInstanceList));
        // Quantities are set to BigDecimal zero rather than left null, so the Quantity converters
        // on the bound text fields always have a number to format for a new line.
        womat.setMatQty(new BigDecimal("0"));
        womat.setShrinkQty(new BigDecimal("0"));
        womat.setAdjQty(new BigDecimal("0"));
        womat.setIssueQty(new BigDecimal("0"));
        womat.setReturnQty(new BigDecimal("0"));
        // The over-issue rate also starts at zero. Its field uses the UomRate format rather than
        // Quantity, so it may show a different scale.
        womat.setOverIssueRate(new BigDecimal("0"));
        // The default store is looked up from the home location id in applicationHomeVariable.
        // That field must already be set when a new record is created, and the store name field
        // then resolves its text through its post-query converter.
        womat.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));

        return womat;
    }


    

    /**
     * Finishes setup after initComponents. It points each pick-list button at the home charset,
     * location and organisation, registers the editable components, attaches panels to their task
     * panes, applies lazy binding, runs the template's own postInit, and only then attaches
     * triggers and input verifiers.
     */
    public void postInit() {
        // Each of the five attribute LOV buttons gets the same three settings: charset, location
        // id and organisation id, all read from applicationHomeVariable. Lists are therefore
        // scoped to the home location and organisation.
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
        // The store and stock LOV buttons get the same home scoping as the attribute buttons. A
        // new button added to the form needs these three calls too, or it would run without them.
        storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The line type combo only takes the charset; unlike the LOV buttons, it is given no
        // location or organisation here.
        lineTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

        // Only the components added from here to the end of this block are switched by
        // componentEditable. Fields never registered, such as adjQtyTextField, issueQtyTextField,
        // returnQtyTextField and the key fields, stay as initComponents left them, which is
        // read-only.
        componentEditable.addComponent(chkFlgCheckBox);
        componentEditable.addComponent(dueDateDatePicker);
        componentEditable.addComponent(lineTypeComboBox);
        componentEditable.addComponent(matNoTextField);
        componentEditable.addComponent(matQtyTextField);
        componentEditable.addComponent(overIssueRateTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(shrinkQtyTextField);
        // The stock id field and its LOV button are registered together, so the value and its pick
        // button are always enabled or disabled as a pair. Each attribute row below registers both
        // its LOV button and its text field the same way.
        componentEditable.addComponent(stkIdMatTextField);
        componentEditable.addComponent(stkIdLovButton);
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
        
        
        // Each task pane is joined to the panel built for it. In initComponents the panels were
        // added straight to taskPaneContainer, so this step is what places them inside their
        // collapsible panes.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(attributeInformationTaskPane, attributeInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        
        // Lazy binding is applied to the whole bindingGroup before super.postInit runs. The
        // template's own setup therefore already sees the group in that state.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        super.postInit();
        
        // Triggers and verifiers are attached only after super.postInit, as the last two steps.
        // Both rely on components and bindings created in initComponents, so they cannot move
        // earlier than that call.
        setupTriggers();
        setupInputVerifiers();
    }
    
    /**
     * Attaches a from-list check to every text field that has a LOV button. Each field is paired
     * with the button whose list it must match, covering all five attributes, the store and the
     * stock id.
     */
    private void setupInputVerifiers() {
    	EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr1TextField, stkattr1LovButton);
    	EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr2TextField, stkattr2LovButton);
    	EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr3TextField, stkattr3LovButton);
    	EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr4TextField, stkattr4LovButton);
    	EpbFunctionProvider.provideValidateFromListFunctionFor(stkattr5TextField, stkattr5LovButton);
    	EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
    	// The stock id field is checked against the stock LOV. The stock trigger in setupTriggers
    	// calls the same LOV's validateFromResultList before loading stock data.
    	EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdMatTextField, stkIdLovButton);
    }
    
    /**
     * Adds two listeners to bindings found in bindingGroup. One fires when the line type target
     * changes, the other when the stock id text changes. Both bindings must exist in the group, so
     * this has to run after initComponents.
     */
    private void setupTriggers() {
    	// Fires when the line type combo's bound value changes and clears the stock id and all
    	// attribute ids and values. The cleared values reach the Womat source through their
    	// READ_WRITE bindings.
    	EpbApplicationUtility.findBinding(lineTypeComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
    		public void targetChanged(Binding binding, PropertyStateEvent event) {
    			// UI triggers on the group are switched off around the clearing, with the combo
    			// passed in. The returned mapping records which listeners were removed, and it is
    			// the only input turnOnUiTriggers needs to restore them. Without this, setting the
    			// stock id to null would fire the stock trigger while the fields are still being
    			// cleared.
    			Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping =
    				EpbApplicationUtility.turnOffUiTriggers(bindingGroup, lineTypeComboBox);

    	    	// Clearing the stock id also clears the stock name field, which is bound to this
    	    	// text through the Stkmas_Name post-query converter.
    	    	stkIdMatTextField.setText(null);
    	    	// The attributes pane is expanded so the user can see that every attribute was
    	    	// just emptied and must be filled again.
    	    	attributeInformationTaskPane.setCollapsed(false);
    	    	// Each attribute id is cleared with its value field. The id fields feed
    	    	// specifiedParaId on their LOV buttons, so the attribute pick lists also lose
    	    	// their parameter.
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
    	    	
    	    	// The same mapping returned above is handed back here, which re-attaches the
    	    	// listeners. This call is not in a finally block.
    	    	EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
    	    	
    		}
    	});

    	// Fires whenever the stock id text changes through its binding. Stock data is loaded only
    	// when the stock LOV accepts the text as one of its results, so a partly typed id loads
    	// nothing.
    	EpbApplicationUtility.findBinding(stkIdMatTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
    		public void targetChanged(Binding binding, PropertyStateEvent event) {
    			if (stkIdLovButton.getLov().validateFromResultList(stkIdMatTextField.getText())) {
    				bringUpStockLevelInformation();
    			}
    		}
    	});    	
    }
    
    /**
     * Loads the STKMAS row for the entered stock id and copies its five attribute ids into the
     * attribute id fields. Those fields pass the ids into the Womat source and into the attribute
     * LOV buttons' specifiedParaId. Any failure is logged and shown to the user instead of being
     * thrown.
     */
    private void bringUpStockLevelInformation() {
    	// Starts as null so the finally block can tell whether triggers were ever turned off. An
    	// early return before that point leaves nothing to restore.
    	Map<Binding, java.util.List<UiTriggerBindingListener>> bindingToListenersMapping = null;
    	
    	try {
	    	// A null or empty stock id returns at once, before any trigger is touched and before
	    	// any query is run.
	    	if (stkIdMatTextField.getText() == null || stkIdMatTextField.getText().equals("")) {
	    		return;
	    	}
	    	
	    	// Triggers on the group are muted while the attribute ids are written, so the writes
	    	// below do not set off other UI triggers in the group.
	    	bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkIdMatTextField);
	    	// Runs a parameterised query with the stock id as its only bound value. It expects at
	    	// most one row back, cast to Stkmas.
	    	Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
	    			   "SELECT * FROM STKMAS WHERE STK_ID = ? ",
	    			   Arrays.asList(new Object[] {stkIdMatTextField.getText()}));
	    	
	    	// No matching stock row leaves the attribute fields unchanged. The finally block still
	    	// restores the triggers muted just above.
	    	if (stkmas == null) {
	    		return;
	    	}
	    	// The attributes pane is opened so the freshly copied ids are visible. The attribute
	    	// value fields are not changed here, only the ids.
	    	attributeInformationTaskPane.setCollapsed(false);
	    	// Each id is copied from the matching Stkmas getter into the matching field, attribute
	    	// 1 to 1 through 5 to 5. A null id from the row clears that field.
	    	stkattr1IdTextField.setText(stkmas.getStkattr1Id());
	    	stkattr2IdTextField.setText(stkmas.getStkattr2Id());
	    	stkattr3IdTextField.setText(stkmas.getStkattr3Id());
	    	stkattr4IdTextField.setText(stkmas.getStkattr4Id());
	    	stkattr5IdTextField.setText(stkmas.getStkattr5Id());
    	} catch (Throwable t) {
    		// The throwable is logged at the level given by EpbGlobalSetting, with its message and
    		// stack trace, before the user sees it.
    		Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
			// The same throwable is shown to the user. The method then finishes normally, so the
			// stock listener that called it never sees the error.
			EpbExceptionMessenger.showExceptionMessage(t);
    	} finally {
    		// Triggers are restored only when they were actually turned off. This holds on
    		// success, on the no-row return and after an exception.
    		if (bindingToListenersMapping != null) {
    			EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
    		}
    	}
    }

    /**
     * Constructs the dialog over the template's record list, parent record, start position and
     * edit and create flags. The call order is fixed: super, then preInit with the home variable,
     * then initComponents to build the form, then postInit to configure it.
     */
    public WomatDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable ahv) {
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // preInit is given the ApplicationHomeVariable before any component exists. initComponents
        // and postInit then read applicationHomeVariable, the first through the store name
        // converter and the second when it configures the LOV buttons.
        preInit(ahv);
        
        initComponents();
        postInit();
    }

    /** Builds the form's components, bindings and layouts.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The binding group, the editability bean and the Womat binding source are created first,
        // because nearly every binding below names componentBindingSource or is added to
        // bindingGroup.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        // This Womat is only the initial source object. The getFactual methods hand the same field
        // to the template.
        componentBindingSource = new Womat();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        attributeInformationTaskPane = new JXTaskPane();
        referenceInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        matNoLabel = new JLabel();
        stkIdMatLabel = new JLabel();
        matQtyLabel = new JLabel();
        matQtyTextField = new JTextField();
        chkFlgLabel = new JLabel();
        remarkLabel = new JLabel();
        shrinkQtyLabel = new JLabel();
        shrinkQtyTextField = new JTextField();
        matNoTextField = new JTextField();
        chkFlgCheckBox = new JCheckBox();
        stkIdMatTextField = new JTextField();
        lineTypeLabel = new JLabel();
        lineTypeComboBox = new GeneralSystemConstantComboBox();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        adjQtyLabel = new JLabel();
        adjQtyTextField = new JTextField();
        issueQtyLabel = new JLabel();
        issueQtyTextField = new JTextField();
        overIssueRateLabel = new JLabel();
        overIssueRateTextField = new JTextField();
        dueDateLabel = new JLabel();
        dueDateDatePicker = new JXDatePicker();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        returnQtyLabel = new JLabel();
        returnQtyTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkNameTextField = new JTextField();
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
        mainRecKeyLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        mainRecKeyTextField = new JTextField();
        matRecKeyLabel = new JLabel();
        matRecKeyTextField = new JTextField();

        // Closing the window does nothing by default. The listener below routes the close request
        // to formWindowClosing, and from there to the template's doExit.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A 1-pixel empty border on the outer scroll pane. The task pane container becomes its
        // viewport near the end of this method.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // The Basic pane is the only pane left expanded. Attributes, Reference and Log start
        // collapsed, and the triggers open Attributes when they change it.
        basicInformationTaskPane.setTitle("Basic");
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        // The four panes are added to the container in the order Basic, Attributes, Reference,
        // Log. Their panels are added to the same container later and are attached to the panes in
        // postInit.
        taskPaneContainer.add(basicInformationTaskPane);

        // Attributes starts collapsed. Both the line type trigger and bringUpStockLevelInformation
        // expand it with setCollapsed(false).
        attributeInformationTaskPane.setTitle("Attributes");
        attributeInformationTaskPane.setCollapsed(true);
        attributeInformationTaskPane.setFocusable(false);
        attributeInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        attributeInformationTaskPane.setName("attributeInformationTaskPane"); // NOI18N
        taskPaneContainer.add(attributeInformationTaskPane);

        referenceInformationTaskPane.setTitle("Reference");
        referenceInformationTaskPane.setCollapsed(true);
        referenceInformationTaskPane.setFocusable(false);
        referenceInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        referenceInformationTaskPane.setName("referenceInformationTaskPane"); // NOI18N
        taskPaneContainer.add(referenceInformationTaskPane);

        logInformationTaskPane.setTitle("Log");
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        // Labels in this form share one pattern: bold 12-point SansSerif, right-aligned, and fixed
        // at 120 by 23 through equal minimum, preferred and maximum sizes, so every label column
        // keeps the same width.
        matNoLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        matNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        matNoLabel.setText("Mat No:");
        matNoLabel.setMaximumSize(new Dimension(120, 23));
        matNoLabel.setMinimumSize(new Dimension(120, 23));
        matNoLabel.setName("matNoLabel"); // NOI18N
        matNoLabel.setPreferredSize(new Dimension(120, 23));

        stkIdMatLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        stkIdMatLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdMatLabel.setText("Stk Id Mat:");
        stkIdMatLabel.setMaximumSize(new Dimension(120, 23));
        stkIdMatLabel.setMinimumSize(new Dimension(120, 23));
        stkIdMatLabel.setName("stkIdMatLabel"); // NOI18N
        stkIdMatLabel.setPreferredSize(new Dimension(120, 23));

        matQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        matQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        matQtyLabel.setText("Mat Qty:");
        matQtyLabel.setMaximumSize(new Dimension(120, 23));
        matQtyLabel.setMinimumSize(new Dimension(120, 23));
        matQtyLabel.setName("matQtyLabel"); // NOI18N
        matQtyLabel.setPreferredSize(new Dimension(120, 23));

        // Numeric fields are right-aligned, so figures line up on the right edge. Their text is
        // produced by the converter set on each binding.
        matQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        matQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        matQtyTextField.setName("nameLangTextField"); // NOI18N
        matQtyTextField.setPreferredSize(new Dimension(150, 23));
        // matQty is bound READ_WRITE between the Womat property and the field text. The Quantity
        // converter turns the number into text for display and parses edited text back, and each
        // binding in this method is added to bindingGroup the same way.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${matQty}"), matQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(matQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        chkFlgLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        chkFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        chkFlgLabel.setText("Chk Flag:");
        chkFlgLabel.setMaximumSize(new Dimension(120, 23));
        chkFlgLabel.setMinimumSize(new Dimension(120, 23));
        chkFlgLabel.setName("shrinkRateLabel"); // NOI18N
        chkFlgLabel.setPreferredSize(new Dimension(120, 23));

        remarkLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        shrinkQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        shrinkQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shrinkQtyLabel.setText("Shrink Qty:");
        shrinkQtyLabel.setMaximumSize(new Dimension(120, 23));
        shrinkQtyLabel.setMinimumSize(new Dimension(120, 23));
        shrinkQtyLabel.setName("shrinkQtyLabel"); // NOI18N
        shrinkQtyLabel.setPreferredSize(new Dimension(120, 23));

        shrinkQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        shrinkQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        shrinkQtyTextField.setName("nameLangTextField"); // NOI18N
        shrinkQtyTextField.setPreferredSize(new Dimension(150, 23));
        // shrinkQty uses the same Quantity conversion as matQty. Both fields are registered in
        // componentEditable, so both can be edited.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${shrinkQty}"), shrinkQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(shrinkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // The item number field is always read-only. Its value is set by
        // getFactualNewEntityInstance and shown with the LineNumber format instead of the Quantity
        // format.
        matNoTextField.setEditable(false);
        matNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        matNoTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        matNoTextField.setName("matNoTextField"); // NOI18N
        matNoTextField.setPreferredSize(new Dimension(120, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${matNo}"), matNoTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(matNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        chkFlgCheckBox.setToolTipText("Tax Flg");
        // The checkbox's selected state is bound to chkFlg through the YesNoAndBoolean converter.
        // If the source is null or unreadable, the box shows false rather than failing.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${chkFlg}"), chkFlgCheckBox, BeanProperty.create("selected"));
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        binding.setConverter(new YesNoAndBoolean());
        bindingGroup.addBinding(binding);

        stkIdMatTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkIdMatTextField.setName("stkIdMatTextField"); // NOI18N
        stkIdMatTextField.setPreferredSize(new Dimension(150, 23));
        // Plain text binding with no converter: the typed stock id goes straight into stkIdMat.
        // The stock trigger and the stock name post-query both listen to this field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkIdMat}"), stkIdMatTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lineTypeLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        lineTypeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineTypeLabel.setText("Line Type:");
        lineTypeLabel.setMaximumSize(new Dimension(120, 23));
        lineTypeLabel.setMinimumSize(new Dimension(120, 23));
        lineTypeLabel.setName("descriptionLabel"); // NOI18N
        lineTypeLabel.setPreferredSize(new Dimension(120, 23));

        // The line type combo starts disabled even though it is bound and registered in
        // componentEditable. Its state after setup depends on how componentEditable is applied.
        lineTypeComboBox.setEnabled(false);
        lineTypeComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        // The combo is configured with column LINE_TYPE of table WOMAT. This is the same column
        // pair the record's lineType property is bound to just below.
        lineTypeComboBox.setSpecifiedColName("LINE_TYPE");
        lineTypeComboBox.setSpecifiedTableName("WOMAT");
        // selectedItem is bound to lineType, and a target change on this binding is what fires the
        // line type trigger in setupTriggers.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineType}"), lineTypeComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        // The remark area is read-only at creation but is also registered in componentEditable, so
        // its final state follows that bean.
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark area's background is bound to ref4TextField's background. Whatever color the
        // read-only ref4 field has is mirrored here, which keeps the text area looking like the
        // single-line fields.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        adjQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        adjQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        adjQtyLabel.setText("Adj Qty:");
        adjQtyLabel.setMaximumSize(new Dimension(120, 23));
        adjQtyLabel.setMinimumSize(new Dimension(120, 23));
        adjQtyLabel.setName("matQtyLabel"); // NOI18N
        adjQtyLabel.setPreferredSize(new Dimension(120, 23));

        // Adjusted, issued and returned quantities and the over-issue rate are read-only fields.
        // Only the adjusted, issued and returned fields are left out of componentEditable, so they
        // stay read-only for every record. The over-issue rate field is registered in
        // componentEditable, so its final state follows that bean.
        adjQtyTextField.setEditable(false);
        adjQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        adjQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        adjQtyTextField.setName("nameLangTextField"); // NOI18N
        adjQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${adjQty}"), adjQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(adjQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        issueQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        issueQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        issueQtyLabel.setText("Issue Qty:");
        issueQtyLabel.setMaximumSize(new Dimension(120, 23));
        issueQtyLabel.setMinimumSize(new Dimension(120, 23));
        issueQtyLabel.setName("matQtyLabel"); // NOI18N
        issueQtyLabel.setPreferredSize(new Dimension(120, 23));

        issueQtyTextField.setEditable(false);
        issueQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        issueQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        issueQtyTextField.setName("nameLangTextField"); // NOI18N
        issueQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${issueQty}"), issueQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(issueQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        overIssueRateLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        overIssueRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        overIssueRateLabel.setText("Over Issue Rate:");
        overIssueRateLabel.setMaximumSize(new Dimension(120, 23));
        overIssueRateLabel.setMinimumSize(new Dimension(120, 23));
        overIssueRateLabel.setName("matQtyLabel"); // NOI18N
        overIssueRateLabel.setPreferredSize(new Dimension(120, 23));

        overIssueRateTextField.setEditable(false);
        overIssueRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        overIssueRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        overIssueRateTextField.setName("nameLangTextField"); // NOI18N
        overIssueRateTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${overIssueRate}"), overIssueRateTextField, BeanProperty.create("text"));
        // The over-issue rate uses the UomRate format, unlike the Quantity format used for the
        // other numeric fields in this panel.
        binding.setConverter(new NumberToStringConvertor(overIssueRateTextField, NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        dueDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        dueDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dueDateLabel.setText("Due Date:");
        dueDateLabel.setMaximumSize(new Dimension(120, 23));
        dueDateLabel.setMinimumSize(new Dimension(120, 23));
        dueDateLabel.setName("matQtyLabel"); // NOI18N
        dueDateLabel.setPreferredSize(new Dimension(120, 23));

        dueDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        dueDateDatePicker.setName("dueDateDatePicker"); // NOI18N
        // The due date picker's date property is bound directly to dueDate, with no converter, so
        // the picker and the Womat field carry the same value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${dueDate}"), dueDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        storeIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");

        storeIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        // storeId is bound to the text field without a converter. The default from
        // getFactualNewEntityInstance appears here for new lines.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${storeId}"), storeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        // Store name is derived, not stored. A binding from storeIdTextField's text feeds a
        // post-query converter that looks up name from Storemas by storeId. The anonymous subclass
        // adds orgId equal to the home organisation as an extra filter, so the same store id can
        // resolve to different names in different organisations.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Storemas", "storeId", "name") {
            // Supplies the extra where-clause pair for each lookup by filling column names and
            // values as two parallel arrays, orgId matched with the home organisation id. Both
            // arrays must have the same length and order.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath. If the resource is missing, getResource returns
        // null and the ImageIcon constructor then fails, stopping the dialog from being built.
        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // The store button uses LOV id STOREMASLOC, and storeIdTextField is set as the field for
        // its value at position 1. The same button/field pair is given to the from-list check in
        // setupInputVerifiers.
        storeIdLovButton.setSpecifiedLovId("STOREMASLOC");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        returnQtyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        returnQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        returnQtyLabel.setText("Return Qty:");
        returnQtyLabel.setMaximumSize(new Dimension(120, 23));
        returnQtyLabel.setMinimumSize(new Dimension(120, 23));
        returnQtyLabel.setName("matQtyLabel"); // NOI18N
        returnQtyLabel.setPreferredSize(new Dimension(120, 23));

        returnQtyTextField.setEditable(false);
        returnQtyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        returnQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        returnQtyTextField.setName("nameLangTextField"); // NOI18N
        returnQtyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${returnQty}"), returnQtyTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(returnQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // The stock button uses LOV id STKMAS with stkIdMatTextField at position 1. Its getLov()
        // result is what the stock trigger asks to validate the typed id.
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdMatTextField);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        // Stock name is derived the same way as store name, from the stock id text, but through
        // the factory's Stkmas_Name converter and with no extra organisation filter set here.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdMatTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        // Basic panel layout: a 120-pixel label column on the left and a nested right side holding
        // the field column. Stock and store rows are 80-pixel id field, 2-pixel gap, stretchable
        // name field (default 141), 2-pixel gap, then a 23-pixel LOV button.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdMatLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(overIssueRateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(issueQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(issueQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(matQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                                .addGap(25, 25, 25))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(matNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(stkIdMatTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                            .addComponent(overIssueRateTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(chkFlgCheckBox)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addComponent(returnQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(returnQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addContainerGap())
                                        .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                    .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(adjQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(shrinkQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(adjQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(shrinkQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                                .addContainerGap())
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                                                .addGap(2, 2, 2)
                                                .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap()))))))));
        // Rows are 23 pixels high with 2-pixel gaps. The adjusted/returned pair and the
        // issue/check pair sit side by side, each 48 pixels tall, and the remark box is 69 pixels,
        // three 23-pixel rows. The preferred height adds up to 23+2+23+2+23+2+48+2+23+2+23+2+69 =
        // 244.
        basicInformationPanelLayout.setVerticalGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(matNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdMatLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdMatTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(matQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shrinkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(shrinkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(adjQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(adjQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(returnQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(returnQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(issueQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(issueQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(chkFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(chkFlgCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(overIssueRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(overIssueRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))));

        // The panel goes into the container as a plain child here. postInit later joins it to
        // basicInformationTaskPane.
        taskPaneContainer.add(basicInformationPanel);

        attributeInformationPanel.setName("attributeInformationPanel"); // NOI18N

        stkattr5IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        stkattr5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr5IdLabel.setText("Stk Attr5 Id:");
        stkattr5IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr5IdLabel.setMinimumSize(new Dimension(120, 23));
        // Label names here don't always follow their fields, so look components up by field, not
        // by setName text.
        stkattr5IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr5IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr4IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        stkattr4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr4IdLabel.setText("Stk Attr4 Id:");
        stkattr4IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr4IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr4IdLabel.setName("stkattr4IdLabel"); // NOI18N
        stkattr4IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr3IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        stkattr3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr3IdLabel.setText("Stk Attr3 Id:");
        stkattr3IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr3IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr3IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr3IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr2IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        stkattr2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr2IdLabel.setText("Stk Attr2 Id:");
        stkattr2IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr2IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr2IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr2IdLabel.setPreferredSize(new Dimension(120, 23));

        stkattr1IdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        stkattr1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkattr1IdLabel.setText("Stk Attr1 Id:");
        stkattr1IdLabel.setMaximumSize(new Dimension(120, 23));
        stkattr1IdLabel.setMinimumSize(new Dimension(120, 23));
        stkattr1IdLabel.setName("vslIdLabel"); // NOI18N
        stkattr1IdLabel.setPreferredSize(new Dimension(120, 23));

        // The five attribute id fields are read-only and are not in componentEditable. They change
        // only through the triggers, which set them from STKMAS or clear them.
        stkattr5IdTextField.setEditable(false);
        stkattr5IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr5IdTextField.setName("deptIdTextField"); // NOI18N
        // Each attribute id binds to stkattrNId on the source, so ids copied by
        // bringUpStockLevelInformation are stored on the Womat line, not only shown.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5Id}"), stkattr5IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4IdTextField.setEditable(false);
        stkattr4IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr4IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4Id}"), stkattr4IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3IdTextField.setEditable(false);
        stkattr3IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr3IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3Id}"), stkattr3IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2IdTextField.setEditable(false);
        stkattr2IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr2IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2Id}"), stkattr2IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1IdTextField.setEditable(false);
        stkattr1IdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr1IdTextField.setName("deptIdTextField"); // NOI18N
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1Id}"), stkattr1IdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The five attribute value fields can be edited and are registered in componentEditable.
        // Each is checked against its own LOV by setupInputVerifiers.
        stkattr5TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr5TextField.setName("deptNameTextField"); // NOI18N
        stkattr5TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr5}"), stkattr5TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr4TextField.setName("deptNameTextField"); // NOI18N
        stkattr4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr4}"), stkattr4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr3TextField.setName("deptNameTextField"); // NOI18N
        stkattr3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr3}"), stkattr3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr2TextField.setName("deptNameTextField"); // NOI18N
        stkattr2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr2}"), stkattr2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkattr1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        stkattr1TextField.setName("deptNameTextField"); // NOI18N
        stkattr1TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkattr1}"), stkattr1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Each attribute LOV button uses its own list id, STKATTRDTL1 to STKATTRDTL5, with the
        // matching value field at position 1.
        stkattr2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        stkattr2LovButton.setSpecifiedLovId("STKATTRDTL2");
        stkattr2LovButton.setTextFieldForValueAtPosition1(stkattr2TextField);
        // The attribute id text is bound to the button's specifiedParaId. Whenever an id changes,
        // from STKMAS or from clearing, the parameter passed to that pick list changes with it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkattr2IdTextField, ELProperty.create("${text}"), stkattr2LovButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        stkattr1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        stkattr1LovButton.setSpecifiedLovId("STKATTRDTL1");
        stkattr1LovButton.setTextFieldForValueAtPosition1(stkattr1TextField);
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

        // The attribute panel has two side-by-side columns. Attributes 1 to 3 are on the left and
        // 4 and 5 on the right, split by an 18-pixel gap, and each row is label 120, id 80, value
        // (default 141), then button 23, joined by 2-pixel gaps.
        GroupLayout attributeInformationPanelLayout = new GroupLayout(attributeInformationPanel);
        attributeInformationPanel.setLayout(attributeInformationPanelLayout);
        attributeInformationPanelLayout.setHorizontalGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
        // Vertically the two columns are independent sequences. The left one is 23+2+23+2+23 = 73
        // pixels tall, and the right one is 23+2+23 = 48.
        attributeInformationPanelLayout.setVerticalGroup(attributeInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                    .addComponent(stkattr3LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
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
                    .addComponent(stkattr5LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // Attached to attributeInformationTaskPane later, in postInit.
        taskPaneContainer.add(attributeInformationPanel);

        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        // All four reference fields are read-only at creation but are registered in
        // componentEditable, so their final state follows that bean, like the remark area.
        ref1TextField.setEditable(false);
        ref1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setEditable(false);
        ref2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setEditable(false);
        ref3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref4TextField.setEditable(false);
        ref4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Reference layout: Reference1 and 2 on the left with 120-pixel labels, Reference3 and 4
        // on the right with 145-pixel labels. The right-hand fields stretch from a default of 222,
        // and the left-hand fields from 224.
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
        // Two 23-pixel rows with a 2-pixel gap. Reference1 sits beside Reference3, and Reference2
        // beside Reference4.
        referenceInformationPanelLayout.setVerticalGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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

        recKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new Dimension(120, 23));
        recKeyLabel.setMinimumSize(new Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new Dimension(120, 23));

        // Key fields in the log pane are read-only and not registered in componentEditable, so
        // they can never be edited. They show the provisional and parent keys set when a line is
        // created.
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        mainRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main Rec Key:");
        mainRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        mainRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        mainRecKeyLabel.setName("timeStampLabel"); // NOI18N
        mainRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        masRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas Rec Key:");
        masRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        masRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N
        masRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        masRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${masRecKey}"), masRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${mainRecKey}"), mainRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        matRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        matRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        matRecKeyLabel.setText("Mat Rec Key:");
        matRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        matRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        matRecKeyLabel.setName("redKeyLabe"); // NOI18N
        matRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        matRecKeyTextField.setEditable(false);
        matRecKeyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        matRecKeyTextField.setName("recKeyTextField"); // NOI18N
        matRecKeyTextField.setPreferredSize(new Dimension(150, 23));
        // matRecKey is bound like the others, but getFactualNewEntityInstance never sets it, so on
        // a new line it holds whatever a fresh Womat starts with.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${matRecKey}"), matRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Log layout: main and mas keys on the left behind 120-pixel labels, rec key and mat rec
        // key on the right behind 145-pixel labels, with fields stretching from a default of 223.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(matRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(matRecKeyTextField, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)))
                .addGap(25, 25, 25))
        );
        // Two 23-pixel rows with a 2-pixel gap. The main key sits beside the rec key, and the mas
        // key beside the mat rec key.
        logInformationPanelLayout.setVerticalGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(matRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))));

        taskPaneContainer.add(logInformationPanel);

        // The whole task pane container scrolls as one unit inside scrollPane, so a tall set of
        // expanded panes stays reachable.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane stacks the toolbar and the scroll pane in one parallel group, both
        // defaulting to 800 pixels wide and stretching with the window.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // The scroll pane starts 27 pixels down while the toolbar sits at the top with its
        // preferred height plus a 2-pixel gap. They share the same vertical space, so the toolbar
        // plus gap must fit within the 27 pixels or the two overlap.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)))
        );

        // pack sizes the dialog to the preferred sizes set above, such as the 800-pixel width and
        // the 623-pixel default scroll height, plus the 27-pixel offset.
        pack();
    }// </editor-fold>

    /**
     * Runs on every close request, since the default close action does nothing. It hands control
     * to the template's doExit with a null argument.
     */
    private void formWindowClosing(WindowEvent evt) {
        doExit(null);
    }

    // Variables declaration
    public JLabel adjQtyLabel;
    public JTextField adjQtyTextField;
    public JPanel attributeInformationPanel;
    public JXTaskPane attributeInformationTaskPane;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JCheckBox chkFlgCheckBox;
    public JLabel chkFlgLabel;
    /**
     * The Womat bound to every field. It is private and reached by the template only through
     * getFactualComponentBindingSource.
     */
    private Womat componentBindingSource;
    /**
     * Holds the components registered in postInit so their editability can be switched together.
     * It is exposed through getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    /**
     * Navigates between the detail records. It is created in initComponents and returned by
     * getFactualDetailRecordNavigationToolBar.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JXDatePicker dueDateDatePicker;
    public JLabel dueDateLabel;
    public JLabel issueQtyLabel;
    public JTextField issueQtyTextField;
    /**
     * Line type selector. A change in its bound value clears the stock and attribute fields
     * through the trigger in setupTriggers.
     */
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JLabel lineTypeLabel;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel matNoLabel;
    public JTextField matNoTextField;
    public JLabel matQtyLabel;
    public JTextField matQtyTextField;
    public JLabel matRecKeyLabel;
    public JTextField matRecKeyTextField;
    public JLabel overIssueRateLabel;
    public JTextField overIssueRateTextField;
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
    public JPanel referenceInformationPanel;
    public JXTaskPane referenceInformationTaskPane;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel returnQtyLabel;
    public JTextField returnQtyTextField;
    public JScrollPane scrollPane;
    public JLabel shrinkQtyLabel;
    public JTextField shrinkQtyTextField;
    /**
     * Stock pick-list button. Besides filling stkIdMatTextField, its LOV decides whether a typed
     * stock id is accepted before stock data is loaded.
     */
    public GeneralLovButton stkIdLovButton;
    public JLabel stkIdMatLabel;
    /**
     * Stock id entry field. Its binding drives the stock name lookup and the stock trigger, and it
     * is cleared when the line type changes.
     */
    public JTextField stkIdMatTextField;
    public JTextField stkNameTextField;
    public JLabel stkattr1IdLabel;
    /**
     * Attribute id fields are filled from STKMAS or cleared by the triggers, and each drives
     * specifiedParaId on the matching stkattr LOV button.
     */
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
    /**
     * Store pick-list button, scoped to the home location and organisation in postInit and paired
     * with storeIdTextField for both picking and validation.
     */
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    /**
     * All bindings made in initComponents. The triggers search it to find bindings and to mute and
     * restore UI triggers, and the template receives it through getFactualBindingGroup.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration
}
