/*
 * Shows and edits one Woopt line of a parent record in a Swing dialog built on
 * ItemLevelDetailDialogTemplate. The constructor runs preInit, initComponents and postInit in that
 * order. initComponents creates the widgets, binds each to a property of one shared Woopt binding
 * source inside a single BindingGroup, and lays out three task panes. postInit scopes the two lov
 * buttons to the home charset, location and org, registers the switchable widgets with
 * componentEditable, and attaches a trigger and two verifiers, while the getFactual accessors hand
 * these shared objects to the template. When the opt id text matches the OPTMAS list, a binding
 * listener looks up the OPTMAS row and copies its description and type into the form, muting
 * triggers while it writes.
 */
package com.solrolin.app.won.ui;

import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Woopt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.template.ItemLevelDetailDialogTemplate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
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

/**
 * Detail dialog for a single Woopt line belonging to a parent record. The template drives record
 * navigation, editability and binding through the getFactual accessors below.
 */
public class WooptDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Returns the same constant for every instance, whatever record is shown. Nothing else in this
     * class reads the value, so it matters only to whoever calls this accessor.
     */
    @Override
    public String getFactualAppCode() {
        return "WON";
    }

    /**
     * The toolbar field is assigned in initComponents, so this accessor returns null if it is
     * called before the constructor reaches that call. After that it returns the toolbar placed at
     * the top of the content pane, above the scroll pane.
     */
    @Override
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return detailRecordNavigationToolBar;
    }

    /**
     * Hands out the BooleanBean that postInit fills through addComponent. A widget that postInit
     * does not add is outside its reach. The accessor returns null until initComponents has
     * created the bean.
     */
    @Override
    public BooleanBean getFactualComponentAvailabilityController() {
        return componentEditable;
    }

    /**
     * Returns the Woopt object that initComponents creates as the source of the record bindings.
     * Every binding built there points at this object, except the background binding from
     * ref4TextField. That makes it the one place where bound record values and the widgets meet.
     */
    @Override
    public Object getFactualComponentBindingSource() {
        return componentBindingSource;
    }

    /**
     * The same group is searched by setupTriggers and muted by bringUpOptmasInformation and the
     * listener. Handing it out lets the template work on exactly the bindings those methods depend
     * on.
     */
    @Override
    public BindingGroup getFactualBindingGroup() {
        return bindingGroup;
    }

    /**
     * Builds a blank operation line under the parent entity. The quantities start at zero, the
     * convert rate at one, the type at "I", and the currency at the home org's home currency.
     */
    @Override
    public Object getFactualNewEntityInstance() {
        // Only the fields set below get values here. optId, optNo, mpsRecKey, dates, supplier, uom
        // and reference fields stay as a fresh Woopt holds them, so anything the form needs for
        // them must come from elsewhere.
        Woopt woopt = new Woopt();
        // Both the main and the master record key are parsed from the same parent entity, so a new
        // operation line starts with mainRecKey equal to masRecKey. new BigInteger throws
        // NumberFormatException if the parsed key is not a plain integer string.
        final BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        // Parsed a second time from the same parent instead of reusing mainRecKey. The two values
        // are equal but are separate BigInteger objects, and a parse failure on either line stops
        // the method before anything is returned.
        final BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        woopt.setMainRecKey(mainRecKey);
        woopt.setMasRecKey(masRecKey);
        // The new record key is the current time in milliseconds with its sign flipped, so a fresh
        // row always carries a negative key; for example, a clock reading of 1700000000000 gives
        // -1700000000000. Two rows created within the same millisecond would get the same key.
        woopt.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
        woopt.setOptType(new Character('I'));
        // Each quantity gets its own BigDecimal built from the string "0", which has scale 0.
        // Open, completed, hold, bad, transfer and rework quantities therefore never start null on
        // a new line, and the Quantity-formatted fields have a number to format.
        woopt.setOpenQty(new BigDecimal("0"));
        woopt.setCompQty(new BigDecimal("0"));
        woopt.setHoldQty(new BigDecimal("0"));
        woopt.setBadQty(new BigDecimal("0"));
        woopt.setTrnQty(new BigDecimal("0"));
        woopt.setReworkQty(new BigDecimal("0"));
        // The convert rate defaults to 1 and not 0, so a new line starts with a neutral
        // conversion.
        woopt.setConvertRate(new BigDecimal("1"));
        // Price starts at zero with scale 0, like the quantities. Its field formats it with the
        // UnitPrice format and not with the Quantity format used for the quantities.
        woopt.setPrice(new BigDecimal("0"));
        // The currency lookup runs once for each new line. If it returns null, the currency field
        // of the new line stays null.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        // applicationHomeVariable is read here without a null check, so creating a new line needs
        // preInit to have run first. currIdComboBox is bound to currId through selectedItem, so
        // this home currency is the value that combo box is tied to.
        woopt.setCurrId(currId);
        // The caller receives the new line. This method neither puts it into
        // componentBindingSource nor adds it to any list itself.
        return woopt;
    }

    /**
     * Called from the constructor right after initComponents, so every widget field it touches has
     * already been assigned. The work runs in four steps: scope the lov buttons, register the
     * switchable widgets, pair panes with panels and prepare the binding group, then run the
     * template's postInit and attach the trigger and verifiers.
     */
    @Override
    public void postInit() {
        // The lov buttons are scoped to the home charset, location and org. These values come from
        // applicationHomeVariable, which preInit must already have stored before postInit runs.
        optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        // The supplier lov is scoped with the same three home values as the opt id lov. Both lists
        // are therefore restricted the same way, and both verifiers set up later check against
        // those restricted lists.
        suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        
        // Only the components registered here follow the editable switch that
        // getFactualComponentAvailabilityController returns. optTypeComboBox is not registered, so
        // it keeps the disabled state set in initComponents. Its value changes only through the
        // opt id trigger and its binding to the record.
        componentEditable.addComponent(badQtyTextField);
        componentEditable.addComponent(compQtyTextField);
        componentEditable.addComponent(descriptionTextArea);
        componentEditable.addComponent(durationTextField);
        componentEditable.addComponent(endDateDatePicker);
        componentEditable.addComponent(holdQtyTextField);
        componentEditable.addComponent(openQtyTextField);
        componentEditable.addComponent(optIdLovButton);
        componentEditable.addComponent(optIdTextField);
        componentEditable.addComponent(optNoTextField);
        componentEditable.addComponent(preOptNoTextField);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(reworkQtyTextField);
        componentEditable.addComponent(startDateDatePicker);
        componentEditable.addComponent(trnQtyTextField);
        // The supplier id field, name field and lov button are registered side by side. All three
        // follow the editable switch together, so the button is never usable while its target
        // fields are not, or the other way round.
        componentEditable.addComponent(suppIdTextField);
        componentEditable.addComponent(suppIdLovButton);
        componentEditable.addComponent(suppNameTextField);
        // Convert rate, currency, price and uom are registered here. Unlike the quantity fields,
        // convertRateTextField and priceTextField were not set read-only in initComponents, so
        // they differ from the quantities whenever the switch leaves editability as set at
        // creation.
        componentEditable.addComponent(convertRateTextField);
        componentEditable.addComponent(currIdComboBox);
        componentEditable.addComponent(priceTextField);
        componentEditable.addComponent(uomComboBox);

        // initComponents adds each panel straight into taskPaneContainer beside its pane, not
        // inside it. Each call here gets one task pane and the panel that belongs under it, giving
        // one call for each of the three panes.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(referenceInformationTaskPane, referenceInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // The lazy binding behaviour is applied to the complete binding group before
        // super.postInit(). Any binding added after this call would miss it.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);

        // The template's own post-initialisation runs after the components are registered and the
        // panels are assembled. Triggers and input verifiers are attached only after it returns.
        super.postInit();

        // Triggers are set up before the verifiers. Both depend on the lov buttons having the
        // charset, location and org set at the top of this method.
        this.setupTriggers();
        // Verifiers are attached after the optId listener exists. optIdTextField ends up with both
        // a trigger and a verifier, while suppIdTextField gets only a verifier.
        this.setupInputVerifiers();
    }

    /**
     * Attaches a list-based check to each of the two lov-backed id fields. No other widget in the
     * dialog gets a verifier, so quantities, dates and prices rely only on their converters or
     * pickers.
     */
    private void setupInputVerifiers() {
        // Each id field is checked against its own lov result list, so free text that does not
        // match is caught by the verifier.
        EpbFunctionProvider.provideValidateFromListFunctionFor(optIdTextField, optIdLovButton);
        // The supplier id is checked against the SUPPLIER list of suppIdLovButton. The same button
        // also fills the supplier name, but the name field itself gets no check.
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
    }

    /**
     * Only the optId binding gets a listener. The supplier fields are filled by their lov button
     * alone and get no trigger, so choosing a supplier never starts a database lookup in this
     * class.
     */
    private void setupTriggers() {
        // findBinding has to locate the optId binding added in initComponents. For that reason
        // setupTriggers must run after initComponents and after the binding group has been
        // prepared in postInit.
        EpbApplicationUtility.findBinding(optIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            // Runs whenever the optId binding reports a change on its target. The two checks below
            // are independent. If the list check ever accepts empty text, bringUpOptmasInformation
            // still returns at its own empty-text guard, so for an empty field only the reset
            // block changes anything.
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // The master data is only copied in when the typed text matches an entry in the
                // OPTMAS list of values. Text that does not match leaves the description and type
                // unchanged.
                if (optIdLovButton.getLov().validateFromResultList(optIdTextField.getText())) {
                    // The lookup mutes triggers itself and restores them in its own finally block.
                    // The listener therefore does not have to wrap this call the way it wraps the
                    // reset below.
                    bringUpOptmasInformation();
                }
                
                // When the opt id is cleared, the derived fields go back to their defaults: an
                // empty description and type "I", which is the same type
                // getFactualNewEntityInstance sets. Triggers are muted around these writes so the
                // reset does not start another round of this listener. They are turned back on
                // only when the code runs without an exception, because there is no finally block
                // here.
                if (optIdTextField.getText() == null || optIdTextField.getText().length() == 0) {
                    // The map returned by turnOffUiTriggers is the only handle that
                    // turnOnUiTriggers gets for putting the removed listeners back. Dropping it
                    // would leave those triggers off for the rest of the dialog's life.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
                    bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, optIdTextField);
                    // Writing through the text area instead of the bean lets the READ_WRITE
                    // description binding carry the cleared text towards componentBindingSource.
                    // The muted triggers keep this write from setting off the listener again.
                    descriptionTextArea.setText("");
                    optTypeComboBox.setSelectedItem("I");
                    // Restores the listeners recorded in the map from the mute call a few lines
                    // up, and only those.
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            }
        });
    }

    /**
     * Copies description and opt type from the OPTMAS master row whose opt id is in the text
     * field.
     */
    private void bringUpOptmasInformation() {
        // Starts null so that the finally block can tell whether triggers were muted. It turns
        // non-null only after turnOffUiTriggers has returned a map.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        // Everything from the empty check to the two field writes sits in one try block. A failed
        // query or a failing setter is caught below and is not passed to the caller of this
        // method.
        try {
            // This guard also covers the early return that follows. At this point
            // bindingToListenersMapping is still null, so the finally block skips the re-enable
            // call, which matches the fact that nothing has been turned off yet.
            if (optIdTextField.getText() == null || optIdTextField.getText().equals("")) {
                // Returns before the query runs, so an empty opt id makes no database call.
                return;
            }
            // Triggers on the opt id binding are switched off before the description and type are
            // written. This keeps those writes from firing listeners again while the lookup is
            // still running. The finally block turns them back on on every path, including both
            // early returns and any exception.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, optIdTextField);
            // The lookup is keyed on opt id plus the home org id, so an id that exists only under
            // another org finds nothing here. Values go in as bound parameters, not concatenated
            // into the SQL.
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{optIdTextField.getText(), applicationHomeVariable.getHomeOrgId()}));
            // When no OPTMAS row matches, the description and type already on screen are left as
            // they are. The finally block still turns the triggers back on.
            if (optmas == null) {
                // A null result covers an opt id with no OPTMAS row whose OPT_ID matches and whose
                // ORG_ID is the home org. That can happen even after the listener's list check
                // accepted the text.
                return;
            }
            // JTextComponent.setText with null clears the area. An OPTMAS row without a
            // description therefore empties the field instead of keeping the old text.
            descriptionTextArea.setText(optmas.getDescription());
            // The row's optType object is handed to the combo box as it is. The description is
            // written first, so if this call throws, the description has already changed while the
            // type has not.
            optTypeComboBox.setSelectedItem(optmas.getOptType());
        } catch (Throwable throwable) {
            // Catching Throwable also catches errors, not only exceptions. The message and the
            // stack trace are logged at the level that EpbGlobalSetting supplies, so what appears
            // in the log depends on that setting.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // The user is shown the exception as well. Nothing here closes the dialog, and the
            // method then ends through the finally block.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Null here means the early return for empty text was taken, or something failed
            // before the mute call returned. In either case there are no muted listeners to
            // restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * The order of the calls matters. preInit has to store applicationHomeVariable before
     * initComponents builds the fields. postInit then depends on both the home variables and the
     * components that initComponents creates.
     */
    public WooptDialog(List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the list, the parent, the start position and the editable and
        // createNew flags. applicationHomeVariable is not passed to super.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // applicationHomeVariable reaches the dialog only through this call. It happens before any
        // widget exists, so nothing built in initComponents can have seen it earlier.
        this.preInit(applicationHomeVariable);
        // After this call every widget, componentBindingSource, componentEditable, bindingGroup
        // and the toolbar are assigned. postInit and the getFactual accessors rely on that.
        initComponents();
        this.postInit();
    }


    /**
     * Builds the widgets, binds each one to a property of componentBindingSource, and lays out
     * three task panes: Basic, Reference and Log. The Reference and Log panes start collapsed.
     */
    private void initComponents() {
        // The group is created before any binding, so every createAutoBinding result below can be
        // added to it at once. This method adds bindings but never calls bind on them.
        bindingGroup = new BindingGroup();
        // Starts empty. postInit adds the widgets it governs, and
        // getFactualComponentAvailabilityController hands it out.
        componentEditable = new BooleanBean();
        // A blank Woopt that all record bindings below use as their source object, so widgets and
        // bean are tied to this instance from the start.
        componentBindingSource = new Woopt();
        // The navigation toolbar is returned by getFactualDetailRecordNavigationToolBar. At the
        // end of this method it is placed at the top of the content pane, above the scroll pane
        // that starts 27 pixels down.
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        referenceInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        optNoLabel = new JLabel();
        optNoTextField = new JTextField();
        preOptnoLabel = new JLabel();
        openQtyLabel = new JLabel();
        openQtyTextField = new JTextField();
        remarkLabel = new JLabel();
        compQtyLabel = new JLabel();
        compQtyTextField = new JTextField();
        optTypeLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        badQtyLabel = new JLabel();
        badQtyTextField = new JTextField();
        durationLabel = new JLabel();
        durationTextField = new JTextField();
        holdQtyLabel = new JLabel();
        holdQtyTextField = new JTextField();
        startDateLabel = new JLabel();
        startDateDatePicker = new JXDatePicker();
        optIdLabel = new JLabel();
        optIdTextField = new JTextField();
        // The opt id lov button is created here, but its charset, location and org are set only in
        // postInit. Its list id and target field are set further down in this method.
        optIdLovButton = new GeneralLovButton();
        preOptNoTextField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionScrollPane = new JScrollPane();
        descriptionTextArea = new JTextArea();
        endDateLabel = new JLabel();
        endDateDatePicker = new JXDatePicker();
        reworkQtyLabel = new JLabel();
        reworkQtyTextField = new JTextField();
        trnQtyLabel = new JLabel();
        trnQtyTextField = new JTextField();
        // The opt type combo box gets its choices from a table and a column name set below, not
        // from a fixed item list in this class.
        optTypeComboBox = new GeneralSystemConstantComboBox();
        suppIdLabel = new JLabel();
        suppIdTextField = new JTextField();
        suppNameTextField = new JTextField();
        suppIdLovButton = new GeneralLovButton();
        converttRateLabel = new JLabel();
        convertRateTextField = new JTextField();
        priceLabel = new JLabel();
        priceTextField = new JTextField();
        uomIdLabel = new JLabel();
        // The uom and currency combo boxes are bound through selectedItem instead of text. The
        // bean therefore receives the selected item object and not a formatted string.
        uomComboBox = new UomComboBox();
        currIdLabel = new JLabel();
        currIdComboBox = new CurrencyComboBox();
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
        mpsRecKeyLabel = new JLabel();
        mpsRecKeyTextField = new JTextField();

        // Closing is routed through formWindowClosing to doExit. Because the default close
        // operation does nothing, the window is not disposed without that route.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The title is the fixed text "Detail" and does not change with the record shown.
        setTitle("Detail");
        // The platform picks where the window first appears.
        setLocationByPlatform(true);
        // This is the only window listener added here, and its windowClosing is the route to
        // doExit.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A 1-pixel empty border on each side takes the place of the scroll pane's default border.
        scrollPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        basicInformationTaskPane.setTitle("Basic");
        // Task panes are not focusable, so keyboard focus moves between fields instead of stopping
        // on pane components. Style 1 in the Font constructor is bold, used for every pane title
        // and label.
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new java.awt.Font("SansSerif", 1, 12));
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        taskPaneContainer.add(basicInformationTaskPane);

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

        // Labels use bold 12-point SansSerif, and fields use plain (style 0). Equal minimum,
        // preferred and maximum sizes fix each label at 120 by 23 pixels.
        optNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        optNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        optNoLabel.setText("Opt No:");
        optNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optNoLabel.setName("optNoLabel"); // NOI18N
        optNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Opt no is read-only from creation, although postInit also registers it with
        // componentEditable.
        optNoTextField.setEditable(false);
        optNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        optNoTextField.setName("optNoTextField"); // NOI18N
        optNoTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        // Every record binding below follows this pattern: READ_WRITE between an EL property of
        // componentBindingSource and one widget property, so values can travel in both directions
        // once the group is bound. optNo gets no converter, so conversion is left to the binding's
        // defaults.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${optNo}"), optNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        preOptnoLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        preOptnoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        preOptnoLabel.setText("Pre Opt No:");
        preOptnoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        preOptnoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        preOptnoLabel.setName("preOptnoLabel"); // NOI18N
        preOptnoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        openQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        openQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        openQtyLabel.setText("Open Qty:");
        openQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        openQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        openQtyLabel.setName("openQtyLabel"); // NOI18N
        openQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The quantity fields are read-only, right-aligned and prefer a width of 150 pixels.
        openQtyTextField.setEditable(false);
        openQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        openQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        openQtyTextField.setName("nameLangTextField"); // NOI18N
        openQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${openQty}"), openQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Each quantity field uses the Quantity number format for display and parsing. convertRate
        // uses LineNumber and price uses UnitPrice instead.
        binding.setConverter(new NumberToStringConvertor(openQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        compQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        compQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        compQtyLabel.setText("Comp Qty:");
        compQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        compQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        compQtyLabel.setName("compQtyLabel"); // NOI18N
        compQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        compQtyTextField.setEditable(false);
        compQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        compQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        compQtyTextField.setName("nameLangTextField"); // NOI18N
        compQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${compQty}"), compQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(compQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        optTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        optTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        optTypeLabel.setText("Opt Type:");
        optTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        optTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        optTypeLabel.setName("descriptionLabel"); // NOI18N
        optTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Remarks use a 20-column, 3-row area inside its own scroll pane. The layout fixes that
        // scroll pane at 69 pixels high.
        remarkTextArea.setColumns(20);
        remarkTextArea.setEditable(false);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // No converter is set, so the area's text goes to remark as it is.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        badQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        badQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        badQtyLabel.setText("Bad Qty:");
        badQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        badQtyLabel.setName("matQtyLabel"); // NOI18N
        badQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        badQtyTextField.setEditable(false);
        badQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        badQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        badQtyTextField.setName("nameLangTextField"); // NOI18N
        badQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${badQty}"), badQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(badQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        durationLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        durationLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        durationLabel.setText("Duration:");
        durationLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        durationLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        durationLabel.setName("matQtyLabel"); // NOI18N
        durationLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        durationTextField.setEditable(false);
        durationTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        durationTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        durationTextField.setName("nameLangTextField"); // NOI18N
        durationTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${duration}"), durationTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Duration is not a quantity, but it uses the same Quantity format for display and parsing
        // as the quantity fields around it.
        binding.setConverter(new NumberToStringConvertor(durationTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        holdQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        holdQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        holdQtyLabel.setText("Hold Qty:");
        holdQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        holdQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        holdQtyLabel.setName("matQtyLabel"); // NOI18N
        holdQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        holdQtyTextField.setEditable(false);
        holdQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        holdQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        holdQtyTextField.setName("nameLangTextField"); // NOI18N
        holdQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${holdQty}"), holdQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(holdQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        startDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        startDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        startDateLabel.setText("Start Date:");
        startDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        startDateLabel.setName("matQtyLabel"); // NOI18N
        startDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        startDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        startDateDatePicker.setName("startDateDatePicker"); // NOI18N

        // The date picker is bound through its date property, so the start date moves as a Date
        // object and not as formatted text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${startDate}"), startDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        optIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        optIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        optIdLabel.setText("Opt Id:");

        // The opt id field sets no preferred size. Its width comes from the layout: 238 pixels by
        // default, and it can grow.
        optIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        // setupTriggers later finds this binding by its target field and attaches the OPTMAS
        // listener to it. It must stay in bindingGroup for that lookup to succeed.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${optId}"), optIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // getResource returns null when the icon is missing from the classpath, and an ImageIcon
        // cannot be built from a null URL. The zoom image must therefore be packaged with this
        // class.
        optIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // The OPTMAS list fills only the opt id field, at value position 1. Description and type
        // are filled by the binding trigger.
        optIdLovButton.setSpecifiedLovId("OPTMAS");
        optIdLovButton.setTextFieldForValueAtPosition1(optIdTextField);

        // Pre opt no is read-only from creation, like opt no.
        preOptNoTextField.setEditable(false);
        preOptNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        preOptNoTextField.setName("ref1TextField"); // NOI18N
        preOptNoTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${preOptNo}"), preOptNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        descriptionLabel.setName("ref1Label"); // NOI18N
        descriptionLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        descriptionScrollPane.setName("remarkScrollPane"); // NOI18N

        // The description area is 16 columns by 3 rows. The layout fixes its scroll pane at 73
        // pixels, matching the three rows it sits beside.
        descriptionTextArea.setColumns(16);
        descriptionTextArea.setEditable(false);
        descriptionTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        descriptionTextArea.setRows(3);
        descriptionTextArea.setName("remarkTextArea"); // NOI18N

        // setupTriggers and bringUpOptmasInformation write the description through this area, and
        // this binding links the area's text to the bean's description.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // the description area takes its background from ref4TextField
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), descriptionTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        descriptionScrollPane.setViewportView(descriptionTextArea);

        endDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        endDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        endDateLabel.setText("End Date:");
        endDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        endDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        endDateLabel.setName("matQtyLabel"); // NOI18N
        endDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        endDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        endDateDatePicker.setName("dueDateDatePicker"); // NOI18N

        // End date is bound the same way as start date. No code in this class compares the two
        // dates.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${endDate}"), endDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        reworkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        reworkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        reworkQtyLabel.setText("Rework Qty:");
        reworkQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        reworkQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        reworkQtyLabel.setName("matQtyLabel"); // NOI18N
        reworkQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        reworkQtyTextField.setEditable(false);
        reworkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reworkQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        reworkQtyTextField.setName("nameLangTextField"); // NOI18N
        reworkQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${reworkQty}"), reworkQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(reworkQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        trnQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        trnQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        trnQtyLabel.setText("Trn Qty:");
        trnQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        trnQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        trnQtyLabel.setName("matQtyLabel"); // NOI18N
        trnQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        trnQtyTextField.setEditable(false);
        trnQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        trnQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        trnQtyTextField.setName("nameLangTextField"); // NOI18N
        trnQtyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${trnQty}"), trnQtyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(trnQtyTextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // The combo box stays disabled because it is not in componentEditable, so enabling the
        // dialog does not unlock it.
        optTypeComboBox.setEnabled(false);
        optTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        // The combo box loads its choices from the system constants for WOOPT.OPT_TYPE. It is
        // bound to the bean's optType; the opt id trigger sets its value.
        optTypeComboBox.setSpecifiedColName("OPT_TYPE");
        optTypeComboBox.setSpecifiedTableName("WOOPT");

        // Bound on selectedItem, so the bean's optType and the combo box selection are linked both
        // ways. While the combo box is disabled, the user cannot change it from the list.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${optType}"), optTypeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Supplier id is laid out 80 pixels wide. The rest of the row goes to the supplier name
        // and the 23-pixel lov button, each 2 pixels apart.
        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N

        // suppName is bound like suppId, so the name that the SUPPLIER lov writes into this field
        // can reach the bean along with the id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/won/ui/resources/zoom.png"))); // NOI18N
        // The SUPPLIER list fills the id at position 1 and the name at position 4 of the chosen
        // row.
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        converttRateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        converttRateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        converttRateLabel.setText("Convert Rate:");
        converttRateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        converttRateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        converttRateLabel.setName("shrinkRateLabel"); // NOI18N
        converttRateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Convert rate is right-aligned like the quantities but is not set read-only, so it stays
        // editable at creation.
        convertRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        convertRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        convertRateTextField.setName("nameLangTextField"); // NOI18N
        convertRateTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${convertRate}"), convertRateTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(convertRateTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        priceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        priceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        priceLabel.setText("Price:");

        priceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        priceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${price}"), priceTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(priceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        uomIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomIdLabel.setText("UOM Id:");

        uomComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        // uomId is bound through selectedItem. getFactualNewEntityInstance sets no uom, so a new
        // line starts with whatever a fresh Woopt holds.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${uomId}"), uomComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        // currId, which new lines take from the home org's currency, is shown through this combo
        // box's selectedItem.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${currId}"), currIdComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The Basic panel uses GroupLayout with a 120-pixel label column at the left edge. A
        // second label column begins 18 pixels to the right of the left block of fields.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Horizontally, the left block holds opt no, opt id with its lov button, description,
        // rework qty and the supplier row. The right block holds convert rate, the trn qty to
        // duration labels with their fields, and price. Remarks spans from the field column to the
        // right edge, starting at 648 pixels and able to grow.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(uomIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(openQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(holdQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reworkQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(openQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(holdQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 648, Short.MAX_VALUE)
                                .addGap(0, 0, 0))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(descriptionScrollPane, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE)
                                            .addComponent(optNoTextField, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                                            .addComponent(reworkQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(optIdTextField, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE))
                                        .addGap(2, 2, 2)
                                        .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(suppNameTextField, GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                                        .addGap(2, 2, 2)
                                        .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                                .addGap(18, 18, 18)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(converttRateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(convertRateTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(trnQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(preOptnoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(compQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(optTypeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(endDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(durationLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(trnQtyTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(preOptNoTextField, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)
                                                    .addComponent(compQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(startDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(endDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(durationTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                                .addGap(0, 0, 0))
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(optTypeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                .addContainerGap())))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(priceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(priceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap())))))))
        );
        // Rows are 23 pixels high with 2-pixel gaps and are aligned on their centres. The
        // description scroll pane is 73 pixels, the height of the start date, end date and
        // duration rows beside it: 23 + 2 + 23 + 2 + 23 = 73.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(optNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(preOptnoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(preOptNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(optIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(optIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(startDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(endDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(endDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(durationTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(durationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(openQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(openQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(compQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(compQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(holdQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(holdQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(badQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(badQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(reworkQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reworkQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(trnQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(trnQtyTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(convertRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(converttRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(priceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(priceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(uomIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The Basic panel goes into the container here. Pairing it with its task pane happens in
        // postInit.
        taskPaneContainer.add(basicInformationPanel);

        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // All four reference fields are read-only from creation, although postInit still registers
        // each one with componentEditable.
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

        // ref4TextField serves two bindings: this one for its text, and the earlier one whose
        // background the description area follows.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The Reference panel has two pairs per row. ref1 and ref2 sit on the left with 120-pixel
        // labels, and ref3 and ref4 on the right with 145-pixel labels, 18 pixels apart.
        GroupLayout referenceInformationPanelLayout = new GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                    .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))))
        );
        // Row one holds ref1 and ref3, and row two holds ref2 and ref4, with a 2-pixel gap between
        // the rows.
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
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        recKeyLabel.setName("redKeyLabe"); // NOI18N
        recKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The Log pane's key fields are read-only from creation and are not registered with
        // componentEditable. The editable switch therefore never reaches them.
        recKeyTextField.setEditable(false);
        recKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        recKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // For a line built by getFactualNewEntityInstance, this field shows the negative key
        // derived from the clock.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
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

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${masRecKey}"), masRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mainRecKeyTextField.setEditable(false);
        mainRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mainRecKeyTextField.setName("timeStampTextField"); // NOI18N
        mainRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mainRecKey}"), mainRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        mpsRecKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        mpsRecKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        mpsRecKeyLabel.setText("Mps Rec Key:");
        mpsRecKeyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        mpsRecKeyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        mpsRecKeyLabel.setName("redKeyLabe"); // NOI18N
        mpsRecKeyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        mpsRecKeyTextField.setEditable(false);
        mpsRecKeyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        mpsRecKeyTextField.setName("recKeyTextField"); // NOI18N
        mpsRecKeyTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // getFactualNewEntityInstance never sets mpsRecKey, so for a new line this field shows
        // whatever a fresh Woopt holds.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${mpsRecKey}"), mpsRecKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The Log layout mirrors Reference. Main and mas rec keys sit on the left with 120-pixel
        // labels, and rec key and mps rec key on the right with 145-pixel labels.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mainRecKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mainRecKeyTextField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))
                    .addGroup(logInformationPanelLayout.createSequentialGroup()
                        .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mpsRecKeyTextField, GroupLayout.DEFAULT_SIZE, 235, Short.MAX_VALUE))))
        );
        // Row one pairs main rec key with rec key, and row two pairs mas rec key with mps rec key.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                    .addComponent(mpsRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mpsRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                )
        );

        // The Log panel is added last, after the Basic and Reference panels.
        taskPaneContainer.add(logInformationPanel);

        // The task pane container sits inside a scroll pane. Expanding the Reference or Log pane
        // therefore adds scrolling instead of growing the window.
        scrollPane.setViewportView(taskPaneContainer);

        // The content pane holds only the scroll pane and the toolbar, both 800 pixels wide by
        // default and able to grow.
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
        // The scroll pane starts after a 27-pixel gap and is 623 pixels high by default. The
        // toolbar sits at the top at its preferred height in a parallel group, so the 27-pixel gap
        // is the room left for it.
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

        // pack sizes the window from these preferred sizes, about 800 by 650 pixels of content (27
        // + 623) before window decorations.
        pack();
    }

	/**
	 * Called only by the window listener added in initComponents, the one path from closing the
	 * window to doExit.
	 */
	private void formWindowClosing(java.awt.event.WindowEvent evt) {
		// A null event is passed, so doExit gets no window event details.
		doExit(null);
	}

    /**
     * Widget fields are public and are assigned in initComponents. They are null until the
     * constructor reaches that call.
     */
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    public JLabel compQtyLabel;
    public JTextField compQtyTextField;
    /**
     * All record bindings point at this object. It is reachable from outside only through
     * getFactualComponentBindingSource.
     */
    private Woopt componentBindingSource;
    /**
     * Holds the widgets that postInit registers. It is handed out through
     * getFactualComponentAvailabilityController.
     */
    private BooleanBean componentEditable;
    public JTextField convertRateTextField;
    public JLabel converttRateLabel;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel descriptionLabel;
    public JScrollPane descriptionScrollPane;
    public JTextArea descriptionTextArea;
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel durationLabel;
    public JTextField durationTextField;
    public JXDatePicker endDateDatePicker;
    public JLabel endDateLabel;
    public JLabel holdQtyLabel;
    public JTextField holdQtyTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel mainRecKeyLabel;
    public JTextField mainRecKeyTextField;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel mpsRecKeyLabel;
    public JTextField mpsRecKeyTextField;
    public JLabel openQtyLabel;
    public JTextField openQtyTextField;
    public JLabel optIdLabel;
    /**
     * Uses the OPTMAS list and fills optIdTextField. Its list also backs the verifier and the
     * listener's match check.
     */
    public GeneralLovButton optIdLovButton;
    /**
     * Target of the binding that carries the OPTMAS listener. Both setupTriggers and
     * bringUpOptmasInformation read its text.
     */
    public JTextField optIdTextField;
    public JLabel optNoLabel;
    public JTextField optNoTextField;
    /**
     * Disabled at creation and not registered with componentEditable. In this class only the opt
     * id listener and the OPTMAS lookup set its selection.
     */
    public GeneralSystemConstantComboBox optTypeComboBox;
    public JLabel optTypeLabel;
    public JTextField preOptNoTextField;
    public JLabel preOptnoLabel;
    public JLabel priceLabel;
    public JTextField priceTextField;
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
    public JLabel reworkQtyLabel;
    public JTextField reworkQtyTextField;
    public JScrollPane scrollPane;
    public JXDatePicker startDateDatePicker;
    public JLabel startDateLabel;
    public JLabel suppIdLabel;
    /**
     * Uses the SUPPLIER list and fills the supplier id and name fields. Its list also backs the
     * supplier id verifier.
     */
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel trnQtyLabel;
    public JTextField trnQtyTextField;
    public UomComboBox uomComboBox;
    public JLabel uomIdLabel;
    /**
     * Holds every binding built in initComponents. setupTriggers finds the optId binding in it,
     * and the trigger code mutes and restores listeners through it.
     */
    private BindingGroup bindingGroup;

}
