/*
 * Provides a modal dialog for viewing and editing Crntax rows that belong to a Crnmas parent
 * record, built on ItemLevelDetailDialogTemplate. The getFactual* overrides give the template its
 * app code, navigation toolbar, availability controller, binding source, binding group and new-row
 * factory. The constructor runs preInit, initComponents and postInit in that order. initComponents
 * builds the widgets and READ_WRITE beansbinding links from each field to the shared
 * componentBindingSource, and postInit registers editable components, applies lazy binding and
 * then installs the triggers. The triggers keep derived values in step: a currency change fetches
 * an exchange rate, a tax id change fetches a tax rate, and a change to an amount or the rate
 * recomputes amt and srcAmt as amount times rate, rounded for the home organisation.
 */
package com.solrolin.app.crnn.ui;

import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.Crntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

/** Detail dialog for Crntax records.
 */
public class CrntaxDialog extends ItemLevelDetailDialogTemplate {

    /**
     * The single Crntax instance that every entity binding in initComponents uses as its source.
     * It is created empty there, handed to the template through getFactualComponentBindingSource,
     * and read by the currency trigger to compare the selected currency with the stored one.
     */
    private Crntax componentBindingSource;
    /**
     * Account lookup group: the LOV button writes the first value of the picked list row into
     * accIdTextField and the fourth into accNameTextField, and setupInputVerifiers ties
     * accIdTextField to the same list so typed ids are checked against it.
     */
    public JLabel accIdLabel;
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public JTextField accNameTextField;
    public JLabel amtLabel;
    /**
     * Read-only display of amt. Its text is written by calculateAmt (currAmt times currRate,
     * rounded) or by the binding when a record loads, and the READ_WRITE binding carries computed
     * text back into the entity.
     */
    public JTextField amtTextField;
    /**
     * Holds the main input fields; initComponents lays them out, and postInit pairs this panel
     * with basicTaskPane through assembleTaskPaneAndPanel.
     */
    public JPanel basicPanel;
    public JXTaskPane basicTaskPane;
    /**
     * Collects the components whose availability the template controls, returned by
     * getFactualComponentAvailabilityController. postInit adds only the user inputs, so computed
     * amounts, keys and log fields are never placed in it.
     */
    public BooleanBean componentEditable;

    /**
     * Log section widgets: the pickers and text fields are set non-editable in initComponents and
     * are not added to componentEditable, so they only show the entity's create and last-update
     * values.
     */
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;

    public JLabel currAmtLabel;
    /**
     * Amount in the row's currency. Its binding listener in setupTriggers reruns calculateAmt
     * whenever the text changes.
     */
    public JTextField currAmtTextField;
    /**
     * Currency selection, limited to the home organisation through the specifiedOrgId binding. Its
     * ItemListener looks up a rate for the parent's document date and then recomputes both home
     * amounts.
     */
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;

    /**
     * Exchange rate text, formatted by NumberToStringConvertor as a currency rate. calculateAmt
     * and calculateSrcAmt both parse it, and its own trigger reruns both methods.
     */
    public JTextField currRateTextField;
    public JLabel descriptionLabel;
    public JScrollPane descriptionScrollPane;
    /**
     * Its background is bound to taxRef4TextField's background, so this text area always shows the
     * same colour as that field.
     */
    public JTextArea descriptionTextArea;

    /**
     * Navigation toolbar placed above the form, returned to the template by
     * getFactualDetailRecordNavigationToolBar.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    /**
     * jLabel8 and jLabel9 get no text; in the log layout they only fill the grid cells beside the
     * rec key row.
     */
    public JLabel jLabel8;
    public JLabel jLabel9;

    /**
     * Last-update picker and user field are read-only mirrors of lastupdate and lastupdateUserId.
     */
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;

    /**
     * Second section of the form; its task pane starts collapsed, so the log details stay hidden
     * until the user opens them.
     */
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;

    /**
     * Read-only key displays; for a new row getFactualNewEntityInstance fills mainRecKey,
     * masRecKey and recKey before they appear here.
     */
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;

    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;

    public JLabel recKeyLabel;
    public JTextField recKeyTextField;

    /**
     * Reference date picker bound to refDate, which new rows set to the current time. Its
     * component name is set to docDateDatePicker, and any lookup by name has to use that string.
     */
    public JXDatePicker refDateDatePicke;
    public JLabel refDateLabel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;

    /**
     * Bound to remark; like descriptionTextArea, its background is mirrored from taxRef4TextField.
     */
    public JTextArea remarkTextArea;
    public JLabel srcAmtLabel;
    /**
     * Read-only result of calculateSrcAmt, srcCurrAmt times currRate rounded for the home
     * organisation.
     */
    public JTextField srcAmtTextField;

    public JLabel srcCurrAmtLabel;
    /**
     * Source amount in the row currency; its trigger reruns calculateSrcAmt. Unlike the currAmt,
     * amt and srcAmt bindings, its converter is not wrapped in ConcealedConvertor.
     */
    public JTextField srcCurrAmtTextField;

    /**
     * Tax code selection, limited to the home organisation through specifiedOrgId. A change on its
     * binding makes the trigger overwrite taxRateTextField with the result of getTaxRate.
     */
    public OutputTaxComboBox taxIdComboBox;
    public JLabel taxIdLabel;
    public JLabel taxInvNoLabel;
    /**
     * Tax invoice number, a plain text binding with no converter and no trigger.
     */
    public JTextField taxInvNoTextField;

    /**
     * Tax rate text in the TaxRate format. It is copied from the parent for new rows and replaced
     * by the tax id trigger. Because it is in componentEditable, the user can also type over it.
     */
    public JTextField taxRateTextField;

    /**
     * taxRef and the four numbered references are plain text bindings to their entity properties,
     * with no converter and no trigger attached.
     */
    public JLabel taxRef1Label;
    public JTextField taxRef1TextField;

    public JLabel taxRef2Label;
    public JTextField taxRef2TextField;

    public JLabel taxRef3Label;
    public JTextField taxRef3TextField;

    public JLabel taxRef4Label;
    public JTextField taxRef4TextField;

    public JLabel taxRefLabel;
    public JTextField taxRefTextField;

    /**
     * Offers exactly the two items "+" and "-", bound to taxSign as the selected item; postInit
     * selects index 0.
     */
    public JComboBox taxSignComboBox;
    public JLabel taxSignLabel;

    /**
     * Outer panel: taxdtlTaskPaneContainer stacks the Basic and Log sections and sits inside
     * taxdtlScrollPane, so the form scrolls when the dialog is smaller than its layout.
     */
    public JPanel taxdtlPanel;
    public JScrollPane taxdtlScrollPane;
    public JXTaskPaneContainer taxdtlTaskPaneContainer;

    /** Binding group for UI component and entityInstance property.
     */
    private BindingGroup bindingGroup;


    /**
     * Application code the template uses for this dialog.
     */
    @Override
    public String getFactualAppCode() {
        return "CRNN";
    }

    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * The availability controller is the bean that postInit filled with the editable inputs.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Exposes the Crntax every widget is bound to; the currency trigger reads the same object.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * Returns the group built in initComponents. setupTriggers finds bindings in it with
     * findBinding, so it must already hold the widget bindings when postInit runs.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds the row used when a new record is created. Both parent keys come from the parent's
     * rec key, so mainRecKey equals masRecKey on new rows. Currency starts as the home currency at
     * rate 1, and refDate starts at the current time. Tax id and rate are copied from the parent,
     * which must be a Crnmas, or the casts throw ClassCastException.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        Crntax crntax = new Crntax();

        // mainRecKey and masRecKey both come from the parent record
        BigInteger mainRecKey
            = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // parseRecKey's text must be a whole number; BigInteger's constructor throws
        // NumberFormatException otherwise.
        BigInteger masRecKey
            = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));

        crntax.setMainRecKey(mainRecKey);
        crntax.setMasRecKey(masRecKey);
        // Negating the millisecond clock gives a key below zero; for example, 1000 ms becomes
        // -1000.
        crntax.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        crntax.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A home-currency row needs no conversion, so the rate of 1 makes amt equal currAmt once
        // calculateAmt runs (e.g. 250 × 1 = 250).
        crntax.setCurrRate(new BigDecimal("1"));
        crntax.setRefDate(new Date(System.currentTimeMillis()));
        // Tax id and rate are taken from the parent header, so a new row starts with the parent's
        // tax setting.
        crntax.setTaxId(((Crnmas) parentEntityInstance).getTaxId());
        crntax.setTaxRate(((Crnmas) parentEntityInstance).getTaxRate());
        return crntax;
    }

    /**
     * Runs after initComponents, when every widget and binding exists. Components are registered
     * and panes assembled first, and lazy binding is applied before the template's own postInit.
     * The triggers are attached last, so whatever super.postInit does to the fields happens before
     * any trigger listener exists.
     */
    @Override
    public void postInit() {
        // Hook the indicator button and text field to LOV
        accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());

        // Limits the account list lookup to the home location and organisation of the running
        // application.
        accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // Add freshly instantiated components into componentEditable
        componentEditable.addComponent(accIdLovButton);
        componentEditable.addComponent(accIdTextField);
        componentEditable.addComponent(accNameTextField);
        componentEditable.addComponent(currAmtTextField);
        componentEditable.addComponent(currIdComboBox);
        componentEditable.addComponent(currRateTextField);
        componentEditable.addComponent(descriptionTextArea);
        componentEditable.addComponent(refDateDatePicke);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(srcCurrAmtTextField);
        componentEditable.addComponent(taxIdComboBox);
        componentEditable.addComponent(taxInvNoTextField);
        componentEditable.addComponent(taxRateTextField);
        componentEditable.addComponent(taxRef1TextField);
        componentEditable.addComponent(taxRef2TextField);
        componentEditable.addComponent(taxRef3TextField);
        componentEditable.addComponent(taxRef4TextField);
        componentEditable.addComponent(taxRefTextField);
        componentEditable.addComponent(taxSignComboBox);
        // Attach the panels to their collapsible task panes
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicTaskPane, basicPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // Apply lazy binding behaviour before doing anything else
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        super.postInit();
        // Selects "+", the first of the two items set in initComponents, so the sign box does not
        // start blank.
        taxSignComboBox.setSelectedIndex(0);
        
        // Triggers are installed after super.postInit and after the sign reset above;
        // setupInputVerifiers then attaches list validation to the account id.
        setupTriggers();
        setupInputVerifiers();
    }
    
    // Recalculates rates and amounts when currency, tax or amount inputs change
    private void setupTriggers() {
        this.currIdComboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // JComboBox fires DESELECTED for the old item and SELECTED for the new one; only
                // SELECTED is handled, so each change is processed once.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    Object selectedCurrId = e.getItem();
                    Object currIdInEntity = componentBindingSource.getCurrId();
                    // Returns early when the selection matches the entity's currId, both null or
                    // equal by toString (e.g. the combo showing USD while the entity holds USD).
                    // No rate lookup happens then, so a rate already on the record stays as it is.
                    if (selectedCurrId == null && currIdInEntity == null || selectedCurrId != null && currIdInEntity != null && selectedCurrId.toString().equals(currIdInEntity.toString())) {
                        return;
                    }
                    // The rate is fetched for the home organisation, the newly selected currency
                    // and the parent's docDate, not the row's refDate.
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String currId = (String) selectedCurrId;
                    Date date = ((Crnmas) parentEntityInstance).getDocDate();
                    BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
                    // Writing the text updates currRate through its binding; the two calls that
                    // follow then use the new rate for both amounts.
                    currRateTextField.setText(currRate.toString());
                    calculateAmt();
                    calculateSrcAmt();
                }
            }
        });
        
    // When the tax id binding's target changes, the tax rate for the new id is fetched and shown.
    // Trigger listeners are switched off for the duration of the write and switched back on from
    // the map that turnOffUiTriggers returns.
    EpbApplicationUtility.findBinding(taxIdComboBox, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
        @Override
        public void targetChanged(Binding binding, PropertyStateEvent pse) {
            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping
                    = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
            // getTaxRate reads the combo's current item, so this write always reflects the newly
            // selected tax id.
            taxRateTextField.setText(getTaxRate().toString());
            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
        }
    });
      
       // Any change to the currency amount text recomputes amt, with triggers suspended around the
       // write and restored from the returned map.
       EpbApplicationUtility.findBinding(currAmtTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
           @Override
           public void targetChanged(Binding binding, PropertyStateEvent pse) {
               Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping
                       = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currAmtTextField);
               calculateAmt();
               EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
           }
       });
       
       // Any change to the source currency amount recomputes srcAmt, with triggers suspended and
       // restored in the same way.
       EpbApplicationUtility.findBinding(srcCurrAmtTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
           @Override
           public void targetChanged(Binding binding, PropertyStateEvent pse) {
               Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping
                       = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, srcCurrAmtTextField);
               calculateSrcAmt();
               EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
           }
       });
       
       // The rate feeds both products, so a rate change reruns calculateAmt and then
       // calculateSrcAmt inside one suspended-trigger window.
       EpbApplicationUtility.findBinding(currRateTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener() {
           @Override
           public void targetChanged(Binding binding, PropertyStateEvent pse) {
               Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping
                       = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currRateTextField);
               calculateAmt();
               calculateSrcAmt();
               EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
           }
       });
    }
    
    /**
     * Looks up the tax rate for the home organisation, the combo's current item and the parent's
     * docDate. The item is cast to String, so the combo must hold String ids.
     */
    private BigDecimal getTaxRate(){
        String orgId = applicationHomeVariable.getHomeOrgId();
        String taxId = (String) taxIdComboBox.getSelectedItem();
        Date date = ((Crnmas) parentEntityInstance).getDocDate();
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }
    
    /**
     * Computes amt = currAmt × currRate and writes it to amtTextField, from where the binding
     * carries it to the entity. Each text is parsed on its own, and a parse failure (e.g. an empty
     * field, which BigDecimal rejects) prints the message and leaves that value null. Nothing is
     * written in that case, so amtTextField keeps its previous text.
     */
    private void calculateAmt() {
       BigDecimal currAmt = null;
       BigDecimal currRate = null;

        try {
            currAmt = new BigDecimal(currAmtTextField.getText());
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        try {
            currRate = new BigDecimal(currRateTextField.getText());
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        // Both operands must have parsed; one bad field skips the update entirely rather than
        // using zero.
        if (currAmt != null && currRate != null) {
            // BigDecimal multiply keeps every digit, and the scale is the sum of both scales:
            // 100.50 × 7.8 gives 783.900 with scale 3. The rounding step below decides the
            // precision that is shown.
            BigDecimal amt = currAmt.multiply(currRate);
            // Rounds with the home organisation's rule from Calculator before the value reaches
            // the text field.
            BigDecimal amtRound
                    = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),
                            amt);
            amtTextField.setText(amtRound.toString());
        }
    }

    /**
     * Same steps as calculateAmt, with srcCurrAmt as the amount and srcAmtTextField as the target,
     * e.g. 40 × 7.8 = 312.0 before rounding. It reads the same currRate text, which is why the
     * rate and currency triggers rerun both methods.
     */
    private void calculateSrcAmt(){
        BigDecimal srcCurrAmt = null;
        BigDecimal currRate = null;

        try {
            srcCurrAmt = new BigDecimal(srcCurrAmtTextField.getText());
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        try {
            currRate = new BigDecimal(currRateTextField.getText());
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        // As in calculateAmt, an unparsable amount or rate leaves srcAmtTextField unchanged.
        if (srcCurrAmt != null && currRate != null) {
            BigDecimal srcAmt = srcCurrAmt.multiply(currRate);
            BigDecimal srcAmtRound
                    = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),
                            srcAmt);
            srcAmtTextField.setText(srcAmtRound.toString());
        }
    }

    /**
     * Ties the account id field to the CUSTOMER list behind accIdLovButton, so typed account ids
     * are validated against that list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(accIdTextField,
                this.accIdLovButton);
    }

    /** Constructor
     */
    public CrntaxDialog(java.util.List entityInstanceList, Object parentEntityInstance,
                        int initPosition, boolean editable, boolean createNew,
                        ApplicationHomeVariable applicationHomeVariable) {
        // The template takes the record list, the parent, the start position and the editable and
        // createNew flags. preInit receives the home variable ahead of initComponents and
        // postInit, both of which read applicationHomeVariable.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        preInit(applicationHomeVariable);
        // Widgets and bindings must exist before postInit registers components and finds bindings
        // in bindingGroup.
        initComponents();
        postInit();
    }

    /** This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // The binding group, availability bean and an empty Crntax are created first, because
        // every binding below takes componentBindingSource as its source and is added to
        // bindingGroup.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        componentBindingSource = new Crntax();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        taxdtlPanel = new JPanel();
        taxdtlScrollPane = new JScrollPane();
        taxdtlTaskPaneContainer = new JXTaskPaneContainer();
        basicTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicPanel = new JPanel();
        taxIdLabel = new JLabel();
        taxRateTextField = new JTextField();
        taxInvNoLabel = new JLabel();
        taxInvNoTextField = new JTextField();
        refDateLabel = new JLabel();
        refDateDatePicke = new JXDatePicker();
        taxRefLabel = new JLabel();
        taxRefTextField = new JTextField();
        accIdLabel = new JLabel();
        accIdTextField = new JTextField();
        accNameTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        taxSignLabel = new JLabel();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
        currRateTextField = new JTextField();
        currAmtLabel = new JLabel();
        currAmtTextField = new JTextField();
        amtLabel = new JLabel();
        amtTextField = new JTextField();
        srcCurrAmtLabel = new JLabel();
        srcCurrAmtTextField = new JTextField();
        srcAmtLabel = new JLabel();
        srcAmtTextField = new JTextField();
        taxRef1Label = new JLabel();
        taxRef1TextField = new JTextField();
        taxRef2Label = new JLabel();
        taxRef2TextField = new JTextField();
        taxRef3Label = new JLabel();
        taxRef3TextField = new JTextField();
        taxRef4Label = new JLabel();
        taxRef4TextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        taxSignComboBox = new JComboBox<String>();
        accIdLovButton = new GeneralLovButton();
        taxIdComboBox = new OutputTaxComboBox();
        logInformationPanel = new JPanel();
        creatDateLabel = new JLabel();
        creatDateDatePicker = new JXDatePicker();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        mainRecKeyLabel = new JLabel();
        mainRecKeyTextField = new JTextField();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();

        // Closing does nothing by itself; the window listener below routes the close to
        // formWindowClosing, which calls doExit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Invtax");
        // Modal, so the caller's window is blocked until this dialog closes.
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        taxdtlPanel.setName("taxdtlPanel"); // NOI18N

        taxdtlScrollPane.setBorder(null);
        taxdtlScrollPane.setName("taxdtlScrollPane"); // NOI18N

        taxdtlTaskPaneContainer.setName("taxdtlTaskPaneContainer"); // NOI18N

        // The Basic pane is left expanded, while the Log pane below is set collapsed.
        basicTaskPane.setFocusable(false);
        basicTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        basicTaskPane.setName("basicInformationTaskPane"); // NOI18N
        basicTaskPane.setTitle("Basic");
        taxdtlTaskPaneContainer.add(basicTaskPane);

        // The log section starts collapsed, so only the Basic section shows when the dialog opens.
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        logInformationTaskPane.setTitle("Log");
        taxdtlTaskPaneContainer.add(logInformationTaskPane);

        // The panel's component name is morePanel, which differs from the field name basicPanel.
        basicPanel.setName("morePanel"); // NOI18N

        taxIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxIdLabel.setText("Tax Id:");

        taxRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // Tax rate text uses the TaxRate format of NumberToStringConvertor in both directions of
        // the READ_WRITE binding.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRate}"), taxRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(taxRateTextField, NumberToStringConvertor.SupportedFormat.TaxRate));
        bindingGroup.addBinding(binding);

        taxInvNoLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxInvNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxInvNoLabel.setText("Tax Inv No:");
        taxInvNoLabel.setName("taxInvNoLabel"); // NOI18N

        taxInvNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        taxInvNoTextField.setName("taxInvNoTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxInvNo}"), taxInvNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        refDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refDateLabel.setText("Ref Date:");

        refDateDatePicke.setFont(new Font("SansSerif", Font.PLAIN, 12));
        refDateDatePicke.setName("docDateDatePicker"); // NOI18N

        // Date pickers bind their date property rather than text, so refDate travels as a Date
        // with no converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${refDate}"), refDateDatePicke, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        taxRefLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxRefLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRefLabel.setText("Tax Ref:");
        taxRefLabel.setName("taxRefLabel"); // NOI18N

        taxRefTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        taxRefTextField.setName("taxRefTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRef}"), taxRefTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        accIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        accIdLabel.setText("Acc Id:");
        accIdLabel.setName("accIdLabel"); // NOI18N

        accIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        accIdTextField.setName("accIdTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${accId}"), accIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        accNameTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        accNameTextField.setName("accNameTextField"); // NOI18N

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${accName}"), accNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("descriptionLabel"); // NOI18N

        descriptionScrollPane.setFont(new Font("SansSerif", Font.PLAIN, 12));

        descriptionTextArea.setColumns(16);
        descriptionTextArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
        descriptionTextArea.setRows(2);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // Source is taxRef4TextField's background property, not the entity; the description area's
        // background follows that field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, taxRef4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        taxSignLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxSignLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxSignLabel.setText("Tax Sign:");
        taxSignLabel.setName("taxSignLabel"); // NOI18N

        currIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setName("currIdLabel"); // NOI18N

        currIdComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The selected item is bound to currId, and a second binding below sets specifiedOrgId
        // from this dialog's applicationHomeVariable.homeOrgId.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // This binding has the dialog itself as source, so applicationHomeVariable must already be
        // set when initComponents runs.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        currRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Component name docIdTextField differs from the field name currRateTextField. The
        // preferred width of 120 set here is overridden by the 68 that the layout gives this
        // field.
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currRate}"), currRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(currRateTextField, NumberToStringConvertor.SupportedFormat.CurrencyRate));
        bindingGroup.addBinding(binding);

        currAmtLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        currAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currAmtLabel.setText("Curr Amt:");
        currAmtLabel.setName("currAmtLabel"); // NOI18N

        currAmtTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        currAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currAmt}"), currAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The Amount-format converter is wrapped in ConcealedConvertor, built from the home
        // variable and the key SALEPRICE; amt and srcAmt use the same wrapping.
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "SALEPRICE", new NumberToStringConvertor(currAmtTextField, NumberToStringConvertor.SupportedFormat.Amount)));
        bindingGroup.addBinding(binding);

        amtLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        amtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        amtLabel.setText("Amt:");
        amtLabel.setName("amtLabel"); // NOI18N

        // Not editable, since its value is computed by calculateAmt rather than typed.
        amtTextField.setEditable(false);
        amtTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        amtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${amt}"), amtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "SALEPRICE", new NumberToStringConvertor(amtTextField, NumberToStringConvertor.SupportedFormat.Amount)));
        bindingGroup.addBinding(binding);

        srcCurrAmtLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcCurrAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcCurrAmtLabel.setText("SRC curr Amt:");
        srcCurrAmtLabel.setName("srcCurrAmtLabel"); // NOI18N

        srcCurrAmtTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        srcCurrAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        srcCurrAmtTextField.setName("srcCurrAmtTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcCurrAmt}"), srcCurrAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Plain Amount-format converter with no ConcealedConvertor wrapper, unlike the other
        // amount fields.
        binding.setConverter(new NumberToStringConvertor(srcCurrAmtTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        srcAmtLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcAmtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcAmtLabel.setText("SRC Amt:");
        srcAmtLabel.setName("srcAmtLabel"); // NOI18N

        // Not editable, since calculateSrcAmt supplies its value.
        srcAmtTextField.setEditable(false);
        srcAmtTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        srcAmtTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        srcAmtTextField.setName("srcAmtTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${srcAmt}"), srcAmtTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new ConcealedConvertor(applicationHomeVariable, "SALEPRICE", new NumberToStringConvertor(srcAmtTextField, NumberToStringConvertor.SupportedFormat.Amount)));
        bindingGroup.addBinding(binding);

        taxRef1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxRef1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRef1Label.setText("Tax Ref1:");

        taxRef1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRef1}"), taxRef1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxRef2Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxRef2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRef2Label.setText("Tax Ref2:");

        taxRef2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRef2}"), taxRef2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxRef3Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxRef3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRef3Label.setText("Tax Ref3:");

        taxRef3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        taxRef3TextField.setName("taxRef3TextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRef3}"), taxRef3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxRef4Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        taxRef4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRef4Label.setText("Tax Ref4:");

        taxRef4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxRef4}"), taxRef4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");

        remarkScrollPane.setFont(new Font("SansSerif", Font.PLAIN, 12));

        remarkTextArea.setColumns(16);
        remarkTextArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
        remarkTextArea.setRows(2);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, taxRef4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        taxSignComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The model holds exactly "+" and "-", and the bound taxSign is read and written as one of
        // these strings.
        taxSignComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "+", "-" }));
        // Binds the selected sign to taxSign; postInit later selects index 0, which is "+".
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxSign}"), taxSignComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The icon is loaded from the classpath; if the resource is missing, getResource returns
        // null and the ImageIcon constructor throws NullPointerException.
        accIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/crnn/ui/resources/zoom.png"))); // NOI18N
        // The list id and target fields determine where a picked row goes: position 1 to the
        // account id, position 4 to the account name.
        accIdLovButton.setSpecifiedLovId("CUSTOMER");
        accIdLovButton.setTextFieldForValueAtPosition1(accIdTextField);
        accIdLovButton.setTextFieldForValueAtPosition4(accNameTextField);

        taxIdComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${taxId}"), taxIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // As with the currency combo, the tax list is limited to the home organisation through
        // specifiedOrgId bound to the dialog's home variable.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${applicationHomeVariable.homeOrgId}"), taxIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        // The horizontal layout has two label columns 120 wide. The left field column is 262 wide,
        // matching taxId 80 + gap 2 + rate 68 + gap 112 = 262. On the right, account id 80 + 2 +
        // name 145 + 2 + button 23 = 252, matching taxInvNo 227 + trailing gap 25. currId 80 + 2 +
        // rate 68 = 150 lines up with the 150-wide amount fields.
        GroupLayout basicPanelLayout = new GroupLayout(basicPanel);
        basicPanel.setLayout(basicPanelLayout);
        basicPanelLayout.setHorizontalGroup(
            basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(taxRefLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(taxRef1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addComponent(taxRef2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                            .addComponent(taxRef3Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addComponent(taxRef4Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicPanelLayout.createSequentialGroup()
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicPanelLayout.createSequentialGroup()
                                .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(112, 112, 112))
                            .addComponent(taxRefTextField, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                            .addComponent(taxRef1TextField, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                            .addComponent(taxRef2TextField, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                            .addComponent(taxRef4TextField, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                            .addComponent(taxRef3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                            .addComponent(descriptionScrollPane, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE))
                        .addGap(18, 18, 18)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(amtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxSignLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(basicPanelLayout.createSequentialGroup()
                                    .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(accNameTextField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                                    .addGap(2, 2, 2)
                                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGroup(basicPanelLayout.createSequentialGroup()
                                    .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(taxInvNoTextField, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                                        .addComponent(srcAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(srcCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(amtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(currAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(refDateDatePicke, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicPanelLayout.createSequentialGroup()
                                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                            .addGap(2, 2, 2)
                                            .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                                    .addGap(25, 25, 25)))
                            .addGroup(basicPanelLayout.createSequentialGroup()
                                .addComponent(taxSignComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(basicPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 631, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        // Rows are 23 high with 2-pixel gaps. The description and remark scroll panes are 73 high,
        // which equals three rows: 23 + 2 + 23 + 2 + 23, matching taxInvNo, taxSign and currId
        // beside the description. The amount rows on the right stack beside the four tax reference
        // rows.
        basicPanelLayout.setVerticalGroup(
            basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicPanelLayout.createSequentialGroup()
                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(accIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(accIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refDateDatePicke, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicPanelLayout.createSequentialGroup()
                        .addComponent(taxInvNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(taxSignLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxSignComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicPanelLayout.createSequentialGroup()
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(taxRef1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxRef1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(taxRef2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxRef2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(taxRef3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxRef3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(taxRef4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxRef4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicPanelLayout.createSequentialGroup()
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(currAmtLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(amtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(amtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(srcAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(srcAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    )
                .addGap(2, 2, 2)
                .addGroup(basicPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // basicPanel is added to the container directly; postInit's assembleTaskPaneAndPanel then
        // pairs it with basicTaskPane.
        taxdtlTaskPaneContainer.add(basicPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        creatDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        creatDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatDateLabel.setText("   Create date:");
        creatDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The log dates are read-only; the binding only shows createDate and lastupdate from the
        // entity.
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        mainRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mainRecKeyLabel.setText("Main rec key:");
        // The label and field names used here are recKeyLabel and recKeyTextField, although they
        // show mainRecKey, while the actual rec key widgets below have no name set.
        mainRecKeyLabel.setName("recKeyLabel"); // NOI18N

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        masRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        masRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        masRecKeyLabel.setText("Mas rec key:");
        // The names timeStampLabel and timeStampTextField are on the masRecKey widgets; name-based
        // lookups must use these strings.
        masRecKeyLabel.setName("timeStampLabel"); // NOI18N

        masRecKeyTextField.setEditable(false);
        masRecKeyTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec key:");

        recKeyTextField.setEditable(false);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Four columns: labels 120, fields 245, an 18 gap, labels 120, fields 242, then a 25
        // trailing gap. jLabel8 and jLabel9 occupy the right pair of the rec key row.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addComponent(jLabel9, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Four rows of 23 separated by 2-pixel gaps: the two parent keys, rec key with the blank
        // labels, creator details, then last-update details.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        // Added after the Basic panel, so the log section appears below it in the container.
        taxdtlTaskPaneContainer.add(logInformationPanel);

        // The whole container scrolls as one, keeping both sections reachable in a small dialog.
        taxdtlScrollPane.setViewportView(taxdtlTaskPaneContainer);

        // The scroll pane fills this panel, with a default size of 800 by 623 that can grow
        // without limit.
        GroupLayout taxdtlPanelLayout = new GroupLayout(taxdtlPanel);
        taxdtlPanel.setLayout(taxdtlPanelLayout);
        taxdtlPanelLayout.setHorizontalGroup(
            taxdtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(taxdtlScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        taxdtlPanelLayout.setVerticalGroup(
            taxdtlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(taxdtlScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE)
        );

        // The toolbar sits on top with a 2-pixel gap and keeps its preferred height; taxdtlPanel
        // takes the remaining space and stretches both ways.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(taxdtlPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(taxdtlPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Called through the window listener because the default close operation does nothing; every
     * close request goes through doExit with a null argument.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) { //GEN-FIRST:event_formWindowClosing

        doExit(null);
    }//GEN-LAST:event_formWindowClosing
}
