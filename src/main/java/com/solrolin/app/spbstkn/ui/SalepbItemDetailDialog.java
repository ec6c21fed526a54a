/*
 * Edits a single SalepbItem line that belongs to a parent record, as a Swing detail dialog built
 * on ItemLevelDetailDialogTemplate. The template reaches this dialog's own parts through the
 * getFactual* hooks: the app code, the navigation toolbar, the availability controller, the bound
 * bean, the binding group and a factory for new lines. The constructor runs preInit, then
 * initComponents, then postInit. initComponents creates every widget and binds almost every field
 * to the shared componentBindingSource inside one BindingGroup. postInit then registers the
 * editable widgets, assembles the task panes and attaches triggers to the bindings. The triggers
 * reset the stock fields when the stock flag changes, look up the unit ratio when the UOM changes,
 * keep list price, discount and net price in step, and fill stock details once a valid stock id is
 * entered.
 */
package com.solrolin.app.spbstkn.ui;

import com.bririren.pst.entity.Plumassale;
import com.bririren.pst.entity.SalepbItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.DetailRecordNavigationToolBar;
import com.solrolin.epbrui.StkqtyButton;
import com.solrolin.epbrui.UomComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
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
 * Subclass that supplies concrete widgets, bindings and defaults to ItemLevelDetailDialogTemplate.
 * It reads the inherited entityInstanceList, parentEntityInstance and applicationHomeVariable,
 * which the constructor and preInit hand to the template.
 */
public class SalepbItemDetailDialog extends ItemLevelDetailDialogTemplate {

    /**
     * Returns the fixed code "SPBSTKN" to the template; nothing in this class reads it back.
     */
    public String getFactualAppCode() {
        return "SPBSTKN";
    }

    /**
     * Gives the template the toolbar built in initComponents. The constructor calls initComponents
     * before postInit, so the field is already set when super.postInit runs.
     */
    public DetailRecordNavigationToolBar getFactualDetailRecordNavigationToolBar() {
        return this.detailRecordNavigationToolBar;
    }

    /**
     * The controller returned here holds only the widgets that postInit adds to it. Read-only
     * fields such as uomIdTextField, ratioTextField and discNumTextField are not registered;
     * initComponents marks them non-editable instead.
     */
    public BooleanBean getFactualComponentAvailabilityController() {
        return this.componentEditable;
    }

    /**
     * Every READ_WRITE field binding in initComponents uses this same SalepbItem as its source,
     * and stkqtyButton is handed the same instance. A value the template places in it therefore
     * reaches all bound fields at once.
     */
    public Object getFactualComponentBindingSource() {
        return this.componentBindingSource;
    }

    /**
     * Returns the single BindingGroup that holds every binding. setupTriggers and
     * EpbApplicationUtility.findBinding look up bindings by component in this group.
     */
    public BindingGroup getFactualBindingGroup() {
        return this.bindingGroup;
    }

    /**
     * Builds a default line for a new record. The parent's rec key is parsed twice into two
     * separate BigIntegers. For example, a parent key of "1001" makes both mainRecKey and
     * masRecKey 1001.
     */
    public Object getFactualNewEntityInstance() {
        SalepbItem salepbItem = new SalepbItem();
        BigInteger mainRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        BigInteger masRecKey = new BigInteger(EpbBeansUtility.parseRecKey(parentEntityInstance));
        salepbItem.setMainRecKey(mainRecKey);
        salepbItem.setMasRecKey(masRecKey);
        // The temporary key is the current clock reading in milliseconds, negated. A clock reading
        // of 1,700,000,000,000 gives a rec key of -1700000000000.
        salepbItem.setRecKey(new BigDecimal(System.currentTimeMillis() * -1));
        // The line number comes from fillAndGetDocumentLineNo over the same entityInstanceList
        // that the constructor passed to the template.
        salepbItem.setLineNo(EpbApplicationUtility.fillAndGetDocumentLineNo(entityInstanceList));
        // The flag starts as 'S', and qty1, ratio and qty2 start at 1. These are the same values
        // the stock-flag trigger writes back and the same source-null text ("1") that the qty and
        // ratio bindings show.
        salepbItem.setStkFlg(new Character('S'));
        salepbItem.setQty1(new BigDecimal("1"));
        salepbItem.setRatio(new BigDecimal("1"));
        salepbItem.setQty2(new BigDecimal("1"));
        // List and net price start at zero, matching the "0" source-null values on their bindings.
        // Net price is not computed here; it is only recomputed once a list price or discount edit
        // fires a trigger.
        salepbItem.setListPrice(new BigDecimal("0"));
        salepbItem.setNetPrice(new BigDecimal("0"));
        // The DiscFormat setting chooses the starting discount. The exact value "B" gives "100%"
        // with discNum 100. Any other value, including null or empty, gives "0%" with discNum 0.
        // The text and numeric discounts are always set as a matching pair.
        String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
        if (setId != null && !"".equals(setId) && "B".equals(setId)) {
            salepbItem.setDiscChr("100%");
            salepbItem.setDiscNum(new BigDecimal("100"));
        } else {
            salepbItem.setDiscChr("0%");
            salepbItem.setDiscNum(new BigDecimal("0"));
        }
        // Min and cost price start at zero. The cost price binding sets no source-null value, so
        // this zero is what a new line shows in that field.
        salepbItem.setMinPrice(new BigDecimal("0"));
        salepbItem.setCostPrice(new BigDecimal("0"));
        return salepbItem;
    }

    /**
     * Runs after initComponents, so every widget and binding it touches already exists. The
     * widgets are registered with componentEditable before super.postInit, so whatever the
     * template does with the controller during its own postInit sees the full set. Triggers are
     * attached last.
     */
    public void postInit() {
        // The stock LOV is scoped by the home charset, location and organisation. This reads
        // applicationHomeVariable, so preInit must already have received it in the constructor.
        pluIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        pluIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        pluIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // Only these fourteen widgets are switched by the availability controller. uomIdTextField,
        // ratioTextField, discNumTextField, stkNameTextArea and the log fields are left out and
        // made non-editable in initComponents.
        componentEditable.addComponent(costPriceTextField);
        componentEditable.addComponent(discChrTextField);
        componentEditable.addComponent(lineNoTextField);
        componentEditable.addComponent(listPriceTextField);
        componentEditable.addComponent(masRecKeyTextField);
        componentEditable.addComponent(minPriceTextField);
        componentEditable.addComponent(netPriceTextField);
        componentEditable.addComponent(pluIdLovButton);
        componentEditable.addComponent(qty1TextField);
        componentEditable.addComponent(qty2TextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(stkFlgSystemConstantComboBox);
        componentEditable.addComponent(stkIdTextField);
        componentEditable.addComponent(uomComboBox);
        super.postInit();
        // Input verifiers are set up after super.postInit and before the bindings are made lazy
        // and the triggers are attached.
        setupInputVerifiers();
        // Pairs each collapsible task pane with the panel holding its fields. Both panels were
        // created, laid out and added to taskPaneContainer in initComponents.
        EpbApplicationUtility.assembleTaskPaneAndPanel(basicInformationTaskPane, basicInformationPanel);
        EpbApplicationUtility.assembleTaskPaneAndPanel(logInformationTaskPane, logInformationPanel);
        // The lazy binding behaviour is applied to the whole group before any trigger listener is
        // attached to bindings in that group.
        EpbApplicationUtility.applyLazyBindingBehaviour(this, bindingGroup);
        // Runs last because each trigger looks up its binding through findBinding in bindingGroup,
        // which initComponents filled.
        setupTriggers();
    }

    /**
     * Ties the stock id text field to the stock LOV button. The stkId trigger later asks the same
     * LOV whether the entered text is in its result list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, pluIdLovButton);
    }

    /**
     * Attaches six listeners to the bindings of the stock flag, UOM, list price, discount text,
     * net price and stock id widgets. List price and discount edits call calculateNetPrice, which
     * writes the net price field. Net price edits call calculateDiscount, which writes the
     * discount text field. The handlers that write into fields which have triggers of their own
     * call turnOffUiTriggers first and pass the returned mapping to turnOnUiTriggers when their
     * writes are done.
     */
    private void setupTriggers() {
        // A change of stock flag resets every stock-dependent field. Quantities and ratio return
        // to the same "1" defaults that getFactualNewEntityInstance gives a new line.
        EpbApplicationUtility.findBinding(stkFlgSystemConstantComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkFlgSystemConstantComboBox);
                        // These values are written as widget text, so the READ_WRITE bindings
                        // carry the cleared stock id, UOM and reset quantities back into
                        // componentBindingSource.
                        stkIdTextField.setText(null);
                        uomComboBox.setSelectedItem(null);
                        uomIdTextField.setText(null);
                        qty1TextField.setText("1");
                        qty2TextField.setText("1");
                        ratioTextField.setText("1");
                        // Hands back the exact mapping returned by turnOffUiTriggers, so the
                        // listeners taken off at the start of the handler are the ones put back.
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });
        // On a UOM change, recomputes the conversion ratio from the stock's own UOM
        // (uomIdTextField) to the newly selected UOM (the combo selection) for the home
        // organisation.
        EpbApplicationUtility.findBinding(uomComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, uomComboBox);
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        // uomIdTextField holds the UOM that bringUpStockLevelInformation filled
                        // from the matched stock row, so the ratio depends on a stock lookup
                        // having run first.
                        String stkId = stkIdTextField.getText();
                        String uomId = uomIdTextField.getText();
                        String toUomId = (String) uomComboBox.getSelectedItem();
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        // ratioTextField is non-editable. This line, the stock-flag reset and the
                        // new-line default are the only places in this class that change the
                        // ratio.
                        ratioTextField.setText(uomRatio.toString());
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });
        // Editing the list price recomputes the net price from the new list price and the current
        // discount text.
        EpbApplicationUtility.findBinding(listPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, listPriceTextField);
                        calculateNetPrice();
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });
        // Editing the discount text recomputes the net price in the same way as a list price edit.
        EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                        calculateNetPrice();
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }

                });
        // Editing the net price works in the opposite direction: it derives the discount from list
        // price and net price.
        EpbApplicationUtility.findBinding(netPriceTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, netPriceTextField);
                        calculateDiscount();
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        // When the stock id changes, the stock lookup runs only if the text is in the LOV's result
        // list. This handler does not take the off/on bracket itself, because
        // bringUpStockLevelInformation takes its own around its writes.
        EpbApplicationUtility.findBinding(stkIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        if (pluIdLovButton.getLov().validateFromResultList(stkIdTextField.getText())) {
                            bringUpStockLevelInformation();
                        }
                    }
                });
    }

    /**
     * Derives discNum and the net price from the list price text and the discount text, and writes
     * both back as text. Both fields are cleared first, so a parse failure leaves them blank
     * rather than showing values that belong to older inputs.
     */
    private void calculateNetPrice() {
        netPriceTextField.setText(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal discNum = null;

        try {
            // Thousands separators are removed before parsing, so "1,250.50" becomes 1250.50. An
            // empty field makes new BigDecimal("") throw, which leads to the catch below.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // The discount text, also without commas, goes to Calculator.getNetDiscount. Its
            // result is used both for the net price and for the value shown in discNumTextField.
            discNum = Calculator.getNetDiscount(discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateNetPrice: " + throwable);
            return;
        }

        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);

        // The BigDecimal toString text goes into the fields, and their bindings'
        // NumberToStringConvertor carries it back to componentBindingSource.
        discNumTextField.setText(discNum.toString());
        netPriceTextField.setText(netPrice.toString());
    }

    /**
     * Reverse of calculateNetPrice: derives the discount from list price and net price, then
     * writes it both as a number and as the discount text.
     */
    private void calculateDiscount() {
        discChrTextField.setText(null);
        // discNum on the bound bean is cleared directly as well as through its text field. If
        // parsing fails below, the bean is left with no discount number.
        componentBindingSource.setDiscNum(null);
        discNumTextField.setText(null);

        BigDecimal listPrice = null;
        BigDecimal netPrice = null;

        try {
            // Both prices have their commas removed before parsing. For example, list "1,000" and
            // net "900" parse as 1000 and 900. A blank field throws, and the catch leaves all
            // three discount values blank.
            listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            return;
        }

        // Calculator.getDiscNum produces the numeric discount from the two parsed prices.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

        discNumTextField.setText(discNum.toString());
        // The discount text is the number followed by "%". A discNum of 10 becomes "10%", the form
        // that calculateNetPrice later reads back through Calculator.getNetDiscount.
        discChrTextField.setText(discNum.toString() + "%");
    }

    /**
     * Looks up the entered code in PLUMASSALE and copies its stock id, name and UOM into the
     * dialog. Any exception is logged and shown to the user, and the triggers that were turned off
     * are always restored.
     */
    private void bringUpStockLevelInformation() {
        // Starts as null so the finally block can tell whether turnOffUiTriggers was ever reached.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // A blank code returns before any trigger is turned off. The finally block then sees a
            // null mapping and does nothing.
            if (stkIdTextField.getText() == null || stkIdTextField.getText().equals("")) {
                return;
            }
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkIdTextField);
            // The three placeholders are bound in order: the entered code, the home org, and the
            // home org again. A row matches when its ORG_ID is null, empty, equal to the home org,
            // or listed in EP_ORG as the MAS_ORG_ID of the home org.
            Plumassale plumassale = (Plumassale) EpbApplicationUtility.getSingleEntityBeanResult(Plumassale.class, "SELECT * FROM PLUMASSALE WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[]{stkIdTextField.getText(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            // No matching row leaves every field as the user typed it; the finally block still
            // restores the triggers.
            if (plumassale == null) {
                return;
            }
            // The entered code is replaced by the stock id of the matched row, so the field ends
            // up holding the row's STK_ID rather than the PLU that was typed.
            stkIdTextField.setText(plumassale.getStkId());
            stkNameTextArea.setText(plumassale.getName());
            // uomIdTextField is filled before the combo selection changes. Anything that reads it
            // on that selection change, such as the UOM trigger's getUomRatio call, therefore sees
            // the new stock's UOM.
            uomIdTextField.setText(plumassale.getUomId());
            uomComboBox.setSelectedItem(uomIdTextField.getText());
        } catch (Throwable throwable) {
            // Logs at the level returned by EpbGlobalSetting, then reports the same throwable to
            // the user through EpbExceptionMessenger.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The null check skips the restore when the method returned early on a blank code, or
            // when turnOffUiTriggers itself threw.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /** Creates new form SalepbItemDetailDialog plus invocation of all init
    methods associated with this dialog. */
    public SalepbItemDetailDialog(java.util.List entityInstanceList, Object parentEntityInstance, int initPosition, boolean editable, boolean createNew, ApplicationHomeVariable applicationHomeVariable) {
        // The template receives the list, parent, start position and edit/create flags.
        // getFactualNewEntityInstance and the line-number logic later read the list and the parent
        // from it.
        super(entityInstanceList, parentEntityInstance, initPosition, editable, createNew);
        // preInit receives the home variable before initComponents runs. initComponents already
        // reads applicationHomeVariable for stkqtyButton and for the UOM combo's org binding.
        preInit(applicationHomeVariable);
        this.initComponents();
        // postInit has to follow initComponents, because it registers and binds widgets that
        // initComponents creates.
        postInit();
    }

    /** This method is called from within the constructor to
    initialize the form.
     */
    private void initComponents() {

        // The group and the bound bean are created before any widget, because every binding made
        // below is added to this one group and, for most fields, uses this one bean as its source.
        bindingGroup = new BindingGroup();
        componentEditable = new BooleanBean();
        // A blank SalepbItem serves as the initial binding source. The bindings stay attached to
        // this object, and stkqtyButton receives the same reference further down.
        componentBindingSource = new SalepbItem();
        detailRecordNavigationToolBar = new DetailRecordNavigationToolBar();
        scrollPane = new JScrollPane();
        taskPaneContainer = new JXTaskPaneContainer();
        basicInformationTaskPane = new JXTaskPane();
        logInformationTaskPane = new JXTaskPane();
        basicInformationPanel = new JPanel();
        stkFlgLabel = new JLabel();
        stkFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        stkIdLabel = new JLabel();
        qty1Label = new JLabel();
        qty1TextField = new JTextField();
        qty2TextField = new JTextField();
        uomIdTextField = new JTextField();
        uomLabel = new JLabel();
        ratioTextField = new JTextField();
        listPriceLabel = new JLabel();
        listPriceTextField = new JTextField();
        discChrLabel = new JLabel();
        discChrTextField = new JTextField();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        minPriceLabel = new JLabel();
        minPriceTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        uomIdLabel = new JLabel();
        lineNoTextField = new JTextField();
        lineNoLabel = new JLabel();
        stkNameLabel = new JLabel();
        stkNameScrollPane = new JScrollPane();
        stkNameTextArea = new JTextArea();
        discNumTextField = new JTextField();
        uomComboBox = new UomComboBox();
        spaceLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkqtyButton = new StkqtyButton();
        pluIdLovButton = new GeneralLovButton();
        costPriceLabel = new JLabel();
        costPriceTextField = new JTextField();
        logInformationPanel = new JPanel();
        creatDateDatePicker = new JXDatePicker();
        creatDateLabel = new JLabel();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        creatUserIdLabel = new JLabel();
        creatUserIdTextField = new JTextField();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        srcOrgIdLabel = new JLabel();
        srcOrgIdTextField = new JTextField();
        srcLocIdLabel = new JLabel();
        srcLocIdTextField = new JTextField();
        srcRecKeyLabel = new JLabel();
        srcRecKeyTextField = new JTextField();
        srcAppCodeTextField = new JTextField();
        srcAppCodeLabel = new JLabel();
        masRecKeyLabel = new JLabel();
        masRecKeyTextField = new JTextField();
        srcDocIdTextField = new JTextField();
        srcDocIdLabel = new JLabel();

        // The window does not close on its own. The listener below sends the close request to
        // formWindowClosing, and from there to the template's doExit.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Detail");
        setLocationByPlatform(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setName("scrollPane"); // NOI18N

        taskPaneContainer.setName("taskPaneContainer"); // NOI18N

        // The Basic pane starts expanded, while the Log pane below starts collapsed.
        basicInformationTaskPane.setTitle("Basic"); // NOI18N
        basicInformationTaskPane.setFocusable(false);
        basicInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        basicInformationTaskPane.setName("basicInformationTaskPane"); // NOI18N
        taskPaneContainer.add(basicInformationTaskPane);

        logInformationTaskPane.setTitle("Log"); // NOI18N
        logInformationTaskPane.setCollapsed(true);
        logInformationTaskPane.setFocusable(false);
        logInformationTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        logInformationTaskPane.setName("logInformationTaskPane"); // NOI18N
        taskPaneContainer.add(logInformationTaskPane);

        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        stkFlgLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        stkFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkFlgLabel.setText("Stk Flg:");
        stkFlgLabel.setMaximumSize(new Dimension(120, 23));
        stkFlgLabel.setMinimumSize(new Dimension(120, 23));
        stkFlgLabel.setName("creatDateLabel"); // NOI18N
        stkFlgLabel.setPreferredSize(new Dimension(120, 23));

        stkFlgSystemConstantComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));
        // The combo's choices are scoped to column STK_FLG of table SALEPB_ITEM.
        stkFlgSystemConstantComboBox.setSpecifiedColName("STK_FLG");
        stkFlgSystemConstantComboBox.setSpecifiedTableName("SALEPB_ITEM");

        // This stkFlg binding is the one setupTriggers finds by component to attach the stock-flag
        // reset.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkFlg}"), stkFlgSystemConstantComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        stkIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("creatDateLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        qty1Label.setFont(new Font("SansSerif", Font.BOLD, 12));
        qty1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        qty1Label.setText("Qty1:");
        qty1Label.setMaximumSize(new Dimension(120, 23));
        qty1Label.setMinimumSize(new Dimension(120, 23));
        qty1Label.setName("redKeyLabe"); // NOI18N
        qty1Label.setPreferredSize(new Dimension(120, 23));

        qty1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        qty1TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        qty1TextField.setName("redKeyTextField"); // NOI18N
        qty1TextField.setPreferredSize(new Dimension(150, 23));

        // A null qty1 on the bean is shown as "1". The Quantity-format converter translates
        // between the text and the numeric bean property in both directions.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${qty1}"), qty1TextField, BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(qty1TextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        qty2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        qty2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
        qty2TextField.setToolTipText("qty2");
        qty2TextField.setName("timeStampTextField"); // NOI18N
        qty2TextField.setPreferredSize(new Dimension(150, 23));

        // qty2 uses the same "1" source-null value and Quantity format as qty1.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${qty2}"), qty2TextField, BeanProperty.create("text"));
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        binding.setConverter(new NumberToStringConvertor(qty2TextField, NumberToStringConvertor.SupportedFormat.Quantity));
        bindingGroup.addBinding(binding);

        // The UOM id field is read-only. Only bringUpStockLevelInformation fills it and only the
        // stock-flag trigger clears it, yet it is still bound READ_WRITE, so those writes reach
        // the bean's uomId.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        uomIdTextField.setName("redKeyTextField"); // NOI18N
        uomIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uomId}"), uomIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        uomLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        uomLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomLabel.setText("UOM:");
        uomLabel.setMaximumSize(new Dimension(120, 23));
        uomLabel.setMinimumSize(new Dimension(120, 23));
        uomLabel.setName("timeStampLabel"); // NOI18N
        uomLabel.setPreferredSize(new Dimension(120, 23));

        // The ratio field is read-only and shows the value computed by the UOM trigger.
        ratioTextField.setEditable(false);
        ratioTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        ratioTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        ratioTextField.setToolTipText("Ratio");
        ratioTextField.setName("timeStampTextField"); // NOI18N
        ratioTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ratio}"), ratioTextField, BeanProperty.create("text"));
        // A null ratio is shown as "1", the same as the default for new lines.
        binding.setSourceNullValue("1");
        binding.setSourceUnreadableValue("1");
        // Ratio text uses the UomRate format rather than the Quantity format used by the two qty
        // fields.
        binding.setConverter(new NumberToStringConvertor(ratioTextField, NumberToStringConvertor.SupportedFormat.UomRate));
        bindingGroup.addBinding(binding);

        listPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");
        listPriceLabel.setMaximumSize(new Dimension(120, 23));
        listPriceLabel.setMinimumSize(new Dimension(120, 23));
        listPriceLabel.setName("timeStampLabel"); // NOI18N
        listPriceLabel.setPreferredSize(new Dimension(120, 23));

        listPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        listPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceTextField.setName("timeStampTextField"); // NOI18N
        listPriceTextField.setPreferredSize(new Dimension(150, 23));

        // List price shows "0" when the bean holds null, and uses the UnitPrice format. Edits here
        // fire the net-price trigger.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${listPrice}"), listPriceTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(listPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        discChrLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("Disc Chr:");
        discChrLabel.setMaximumSize(new Dimension(120, 23));
        discChrLabel.setMinimumSize(new Dimension(120, 23));
        discChrLabel.setName("redKeyLabe"); // NOI18N
        discChrLabel.setPreferredSize(new Dimension(120, 23));

        discChrTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discChrTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrTextField.setName("redKeyTextField"); // NOI18N
        discChrTextField.setPreferredSize(new Dimension(150, 23));

        // The discount text has no converter, so the bean's discChr receives the raw text, for
        // example "10%". A null discChr is shown as "0%".
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discChr}"), discChrTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0%");
        binding.setSourceUnreadableValue("0%");
        bindingGroup.addBinding(binding);

        netPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");
        netPriceLabel.setMaximumSize(new Dimension(120, 23));
        netPriceLabel.setMinimumSize(new Dimension(120, 23));
        netPriceLabel.setName("redKeyLabe"); // NOI18N
        netPriceLabel.setPreferredSize(new Dimension(120, 23));

        netPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceTextField.setName("redKeyTextField"); // NOI18N
        netPriceTextField.setPreferredSize(new Dimension(150, 23));

        // Net price has the same "0" source-null value and UnitPrice format as list price. Edits
        // here fire the discount trigger.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(netPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        minPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        minPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        minPriceLabel.setText("Min Price:");
        minPriceLabel.setMaximumSize(new Dimension(120, 23));
        minPriceLabel.setMinimumSize(new Dimension(120, 23));
        minPriceLabel.setName("timeStampLabel"); // NOI18N
        minPriceLabel.setPreferredSize(new Dimension(120, 23));

        minPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        minPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        minPriceTextField.setName("timeStampTextField"); // NOI18N
        minPriceTextField.setPreferredSize(new Dimension(150, 23));

        // Min price has the same "0" source-null value and UnitPrice format as the other price
        // fields, but no trigger is attached to it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${minPrice}"), minPriceTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(minPriceTextField, NumberToStringConvertor.SupportedFormat.UnitPrice));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        // Remarks are bound as plain text with no converter and no source-null value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area takes its background from qty1TextField, so it follows whatever
        // appearance the editable qty1 field is given.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, qty1TextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        uomIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        uomIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        uomIdLabel.setText("UOM Id:");
        uomIdLabel.setMaximumSize(new Dimension(120, 23));
        uomIdLabel.setMinimumSize(new Dimension(120, 23));
        uomIdLabel.setName("timeStampLabel"); // NOI18N
        uomIdLabel.setPreferredSize(new Dimension(120, 23));

        lineNoTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lineNoTextField.setName("redKeyTextField"); // NOI18N
        lineNoTextField.setPreferredSize(new Dimension(150, 23));

        // Line number uses the LineNumber format and sets no source-null value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lineNo}"), lineNoTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(lineNoTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        lineNoLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lineNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lineNoLabel.setText("Line No:");
        lineNoLabel.setMaximumSize(new Dimension(120, 23));
        lineNoLabel.setMinimumSize(new Dimension(120, 23));
        lineNoLabel.setName("timeStampLabel"); // NOI18N
        lineNoLabel.setPreferredSize(new Dimension(120, 23));

        stkNameLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        stkNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkNameLabel.setText("Stk Name:");
        stkNameLabel.setMaximumSize(new Dimension(120, 23));
        stkNameLabel.setMinimumSize(new Dimension(120, 23));
        stkNameLabel.setName("creatDateLabel"); // NOI18N
        stkNameLabel.setPreferredSize(new Dimension(120, 23));

        stkNameScrollPane.setName("remarkScrollPane"); // NOI18N

        stkNameTextArea.setColumns(20);
        stkNameTextArea.setEditable(false);
        stkNameTextArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
        stkNameTextArea.setRows(3);
        stkNameTextArea.setName("remarkTextArea"); // NOI18N

        // The stock name is read one way from the stock id field's text, not from the bean. The
        // Itemmas_Name post-query converter turns the id text into the displayed name each time
        // the id text changes.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, ELProperty.create("${text}"), stkNameTextArea, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Itemmas_Name));
        bindingGroup.addBinding(binding);
        // The read-only stock name area also mirrors qty1TextField's background.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, qty1TextField, ELProperty.create("${background}"), stkNameTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        stkNameScrollPane.setViewportView(stkNameTextArea);

        discNumTextField.setEditable(false);
        discNumTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        discNumTextField.setName("redKeyTextField"); // NOI18N
        discNumTextField.setPreferredSize(new Dimension(150, 23));

        // discNum is shown read-only with the LineNumber format, and a null value is shown as "0".
        // Both price calculations write this field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${discNum}"), discNumTextField, BeanProperty.create("text"));
        binding.setSourceNullValue("0");
        binding.setSourceUnreadableValue("0");
        binding.setConverter(new NumberToStringConvertor(discNumTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        uomComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // The combo is bound to the bean's uom property, separate from uomId, which is the stock's
        // own UOM shown in uomIdTextField.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${uom}"), uomComboBox, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        // The combo's organisation follows the dialog's applicationHomeVariable.homeOrgId through
        // a binding whose source is the dialog itself, not the item bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${applicationHomeVariable.homeOrgId}"), uomComboBox, BeanProperty.create("specifiedOrgId"));
        bindingGroup.addBinding(binding);

        // Text-less label used only as stretchable filler after qty2 in the horizontal layout.
        spaceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        spaceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        spaceLabel.setMaximumSize(new Dimension(120, 23));
        spaceLabel.setMinimumSize(new Dimension(120, 23));
        spaceLabel.setName("redKeyLabe"); // NOI18N
        spaceLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        stkIdTextField.setName("redKeyTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(150, 23));

        // The stock id binding is the one that fires the stock lookup trigger in setupTriggers.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${stkId}"), stkIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkqtyButton.setMaximumSize(new Dimension(23, 23));
        stkqtyButton.setMinimumSize(new Dimension(23, 23));
        stkqtyButton.setPreferredSize(new Dimension(23, 23));
        // The stock quantity button is handed the bound bean itself and the home variable. It
        // therefore works on the same item the fields edit.
        stkqtyButton.setSpecifiedEntityInstance(componentBindingSource);
        stkqtyButton.setSpecifiedHomeVariable(applicationHomeVariable);

        pluIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/spbstkn/ui/resources/zoom.png"))); // NOI18N
        // The LOV uses list id "ITEMMAS" and writes the value at position 1 of the chosen row into
        // stkIdTextField. That change then reaches the stkId trigger.
        pluIdLovButton.setSpecifiedLovId("ITEMMAS");
        pluIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        costPriceLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        costPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costPriceLabel.setText("Cost Price:");
        costPriceLabel.setMaximumSize(new Dimension(120, 23));
        costPriceLabel.setMinimumSize(new Dimension(120, 23));
        costPriceLabel.setName("timeStampLabel"); // NOI18N
        costPriceLabel.setPreferredSize(new Dimension(120, 23));

        costPriceTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        costPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        costPriceTextField.setName("timeStampTextField"); // NOI18N
        costPriceTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${costPrice}"), costPriceTextField, BeanProperty.create("text"));
        // Cost price uses the UnitCost format and, unlike the other prices, has no source-null
        // value.
        binding.setConverter(new NumberToStringConvertor(costPriceTextField, NumberToStringConvertor.SupportedFormat.UnitCost));
        bindingGroup.addBinding(binding);

        // The Basic panel is laid out as a narrow left label column and a wide stock column,
        // followed by the two 23-pixel buttons, a second label column and a field column 150
        // pixels wide.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // Paired fields fill the 150-pixel column exactly. For example, qty1 at 80, a 2-pixel gap
        // and qty2 at 68 add up to 150, and the discount and UOM/ratio pairs use the same widths.
        // The stock id and stock name fields start at 241 pixels and grow with the dialog.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdTextField, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
                            .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameScrollPane, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(minPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(qty1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
                            .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(minPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addComponent(stkFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(qty1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(qty2TextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(spaceLabel, GroupLayout.PREFERRED_SIZE, 94, Short.MAX_VALUE))
                                .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addGap(2, 2, 2)
                                    .addComponent(ratioTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))))
                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)))
        );
        // The rows are 23 pixels high with 2-pixel gaps. The stock name pane starts after a
        // 50-pixel gap, which places it below the first two 23-pixel rows, and it is 148 pixels
        // tall. Cost price and remarks follow below the tallest column.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(lineNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lineNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(spaceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(qty1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(qty1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(qty2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pluIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(uomLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(uomIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(uomIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(discChrTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(minPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(minPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                            .addComponent(stkNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(ratioTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkqtyButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(50, 50, 50)
                        .addComponent(stkNameScrollPane, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE))
                    .addComponent(stkFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
        );

        // The panel is added to the container here. postInit later pairs it with its task pane
        // through assembleTaskPaneAndPanel.
        taskPaneContainer.add(basicInformationPanel);

        logInformationPanel.setName("logInformationPanel"); // NOI18N

        // Every log field below is non-editable but bound READ_WRITE, so it shows what the bean
        // holds without letting the user type into it.
        creatDateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker"); // NOI18N
        creatDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), creatDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatDateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        creatDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatDateLabel.setText("Create date:");
        creatDateLabel.setMaximumSize(new Dimension(120, 23));
        creatDateLabel.setMinimumSize(new Dimension(120, 23));
        creatDateLabel.setName("creatDateLabel"); // NOI18N
        creatDateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        creatUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel"); // NOI18N
        creatUserIdLabel.setPreferredSize(new Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        creatUserIdTextField.setName("creatUserIdTextField"); // NOI18N
        creatUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), creatUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        redKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe"); // NOI18N
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), redKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time stamp:");
        timeStampLabel.setMaximumSize(new Dimension(120, 23));
        timeStampLabel.setMinimumSize(new Dimension(120, 23));
        timeStampLabel.setName("timeStampLabel"); // NOI18N
        timeStampLabel.setPreferredSize(new Dimension(120, 23));

        timeStampTextField.setEditable(false);
        timeStampTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        timeStampTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcOrgIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcOrgIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcOrgIdLabel.setText("Src Org Id:");
        srcOrgIdLabel.setMaximumSize(new Dimension(120, 23));
        srcOrgIdLabel.setMinimumSize(new Dimension(120, 23));
        srcOrgIdLabel.setName("redKeyLabe"); // NOI18N
        srcOrgIdLabel.setPreferredSize(new Dimension(120, 23));

        srcOrgIdTextField.setEditable(false);
        srcOrgIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        srcOrgIdTextField.setName("redKeyTextField"); // NOI18N
        srcOrgIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcOrgId}"), srcOrgIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcLocIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcLocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcLocIdLabel.setText("Src Loc Id:");
        srcLocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcLocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcLocIdLabel.setName("timeStampLabel"); // NOI18N
        srcLocIdLabel.setPreferredSize(new Dimension(120, 23));

        srcLocIdTextField.setEditable(false);
        srcLocIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        srcLocIdTextField.setName("timeStampTextField"); // NOI18N
        srcLocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcLocId}"), srcLocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcRecKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcRecKeyLabel.setText("Src Rec Key:");
        srcRecKeyLabel.setMaximumSize(new Dimension(120, 23));
        srcRecKeyLabel.setMinimumSize(new Dimension(120, 23));
        srcRecKeyLabel.setName("timeStampLabel"); // NOI18N
        srcRecKeyLabel.setPreferredSize(new Dimension(120, 23));

        srcRecKeyTextField.setEditable(false);
        srcRecKeyTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        srcRecKeyTextField.setName("timeStampTextField"); // NOI18N
        srcRecKeyTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcRecKey}"), srcRecKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeTextField.setEditable(false);
        srcAppCodeTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        srcAppCodeTextField.setName("redKeyTextField"); // NOI18N
        srcAppCodeTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcAppCode}"), srcAppCodeTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcAppCodeLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcAppCodeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcAppCodeLabel.setText("Src App Code:");
        srcAppCodeLabel.setMaximumSize(new Dimension(120, 23));
        srcAppCodeLabel.setMinimumSize(new Dimension(120, 23));
        srcAppCodeLabel.setName("redKeyLabe"); // NOI18N
        srcAppCodeLabel.setPreferredSize(new Dimension(120, 23));

        masRecKeyLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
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

        srcDocIdTextField.setEditable(false);
        srcDocIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        srcDocIdTextField.setName("redKeyTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${srcDocId}"), srcDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        srcDocIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        srcDocIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new Dimension(120, 23));
        srcDocIdLabel.setName("redKeyLabe"); // NOI18N
        srcDocIdLabel.setPreferredSize(new Dimension(120, 23));

        // The Log panel uses two label/field pairs per row. The first column holds labels 120 wide
        // with fields starting at 246, and the second holds labels 145 wide with fields starting
        // at 245. Both field columns can stretch.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcOrgIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(srcDocIdTextField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(srcAppCodeTextField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .addComponent(srcOrgIdTextField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(creatUserIdTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(masRecKeyTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(srcRecKeyTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE)
                    .addComponent(srcLocIdTextField, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                )
        );
        // The Log panel stacks six centred or leading rows, each 23 pixels high, with 2-pixel gaps
        // between them.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcOrgIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcLocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcOrgIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcAppCodeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcAppCodeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(masRecKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(creatDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        taskPaneContainer.add(logInformationPanel);

        scrollPane.setViewportView(taskPaneContainer);

        // The content pane puts the navigation toolbar at full width above the scroll pane. Both
        // start 800 wide, and the scroll pane starts 623 high and takes any extra height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(detailRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 623, Short.MAX_VALUE))
        );

        // pack sizes the dialog to the preferred sizes set by the layouts above.
        pack();
    }

    /**
     * Every close request goes through the template's doExit with a null argument, because the
     * default close operation was set to do nothing.
     */
    private void formWindowClosing(WindowEvent evt) {
        doExit(null);
    }

    // Variables declaration
    public JPanel basicInformationPanel;
    public JXTaskPane basicInformationTaskPane;
    /**
     * The one SalepbItem that the bindings, the calculations (calculateDiscount writes discNum on
     * it directly) and stkqtyButton all share.
     */
    private SalepbItem componentBindingSource;
    /**
     * Holds the fourteen widgets registered in postInit and is handed to the template as the
     * availability controller.
     */
    private BooleanBean componentEditable;
    public JLabel costPriceLabel;
    public JTextField costPriceTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    /**
     * Created in initComponents and placed above the scroll pane. The template receives it through
     * getFactualDetailRecordNavigationToolBar.
     */
    public DetailRecordNavigationToolBar detailRecordNavigationToolBar;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    /**
     * Read-only numeric discount, written only by calculateNetPrice and calculateDiscount.
     */
    public JTextField discNumTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel lineNoLabel;
    public JTextField lineNoTextField;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel logInformationPanel;
    public JXTaskPane logInformationTaskPane;
    public JLabel masRecKeyLabel;
    public JTextField masRecKeyTextField;
    public JLabel minPriceLabel;
    public JTextField minPriceTextField;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    /**
     * Stock LOV button. Its value goes into stkIdTextField, and the stkId trigger uses its result
     * list to decide whether to run the stock lookup.
     */
    public GeneralLovButton pluIdLovButton;
    public JLabel qty1Label;
    public JTextField qty1TextField;
    public JTextField qty2TextField;
    /**
     * Read-only ratio field, written by the UOM trigger and reset to "1" by the stock-flag
     * trigger.
     */
    public JTextField ratioTextField;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    /**
     * Filler label with no text, used only to take up the space after qty2 in the layout.
     */
    public JLabel spaceLabel;
    public JLabel srcAppCodeLabel;
    public JTextField srcAppCodeTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcOrgIdLabel;
    public JTextField srcOrgIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel stkFlgLabel;
    public GeneralSystemConstantComboBox stkFlgSystemConstantComboBox;
    public JLabel stkIdLabel;
    /**
     * Stock id field. The stock-flag trigger clears it, the LOV and the user fill it, and
     * bringUpStockLevelInformation replaces its text with the matched row's stock id.
     */
    public JTextField stkIdTextField;
    public JLabel stkNameLabel;
    public JScrollPane stkNameScrollPane;
    /**
     * Display-only name area. It is driven both by the READ binding from stkIdTextField and by a
     * direct write in bringUpStockLevelInformation.
     */
    public JTextArea stkNameTextArea;
    public StkqtyButton stkqtyButton;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public UomComboBox uomComboBox;
    public JLabel uomIdLabel;
    public JTextField uomIdTextField;
    public JLabel uomLabel;
    /**
     * The single group that holds every binding created in initComponents. findBinding and the
     * turnOff/turnOn calls in the trigger handlers all work against it.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration
}
