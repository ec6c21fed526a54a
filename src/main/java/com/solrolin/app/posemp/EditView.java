/*
 * Presents one payment line for editing and reports the outcome through isCancelled and the
 * getters once the container is disposed. The constructor first creates the OK and Cancel actions
 * and builds the components. In postInit it sets the captions, binds Enter and Escape and
 * registers the ID listener, and only then fills the fields from the parameter map, so a preset ID
 * shows its method name at once. Every change to the ID field, whether typed, picked from the LOV
 * or preset, queries POS_PAY_METHOD for the name within the application's organisation. OK closes
 * only when its checks pass, while Cancel always closes.
 */
package com.solrolin.app.posemp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.PosPayMethod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * This is a modal-style edit form for one payment line. Only the payment method and payment
 * reference are editable. The currency, rate, amounts, document ID and dates are display-only
 * copies of the caller's parameters.
 */
public class EditView extends View {

    /**
     * This does nothing. Closing goes through cleanUpAndDisposeContainer in doOK and doCancel.
     */
    @Override
    public void cleanup() {
    }

    /**
     * This returns the ID text as typed or chosen, not a checked key. doOK does not block when the
     * lookup finds no row, so an ID such as "XX" with no matching method still passes OK and is
     * returned here.
     */
    public String getPmId() {
        return pmIdTextField.getText();
    }

    @Override
    public String getName() {
        // This returns the looked-up method name, not a title for the view. It is empty when the
        // ID matches no method for the organisation.
        return nameTextField.getText();
    }

    public String getPayCurrId() {
        // This throws if no currency is selected, for example when PAY_CURR_ID was absent from the
        // parameters.
        return payCurrIdComboBox.getSelectedItem().toString();
    }

    /**
     * The rate text is exactly what defValue wrote with BigDecimal.toString, or empty when
     * PAY_CURR_RATE was absent. The user cannot change it because the field is read-only.
     */
    public String getPayCurrRate() {
        return payCurrRateTextField.getText();
    }

    /**
     * These getters return the raw text of read-only fields. The text is whatever defValue wrote,
     * so callers parse it themselves, and an empty string means the parameter was absent.
     */
    public String getPayCurrMoney() {
        return payCurrAmtTextField.getText();
    }

    /**
     * This is the home-currency amount text. It is read-only, like the foreign amount.
     */
    public String getPayMoney() {
        return payHomeAmtTextField.getText();
    }

    /**
     * This returns null when DOC_DATE was absent, because defValue then passes null to the picker.
     */
    public Date getDocDate() {
        return docDateDatePicker.getDate();
    }

    public String getDocId() {
        return docIdTextField.getText();
    }

    /**
     * This may be empty after a successful OK. That happens when the method's ref flag is not "Y",
     * or when no method row matched the ID.
     */
    public String getPayRef() {
        return payRefTextField.getText();
    }

    /**
     * This runs once from the constructor, after initComponents, so every component it touches
     * already exists.
     */
    private void postInit() {
        // The LOV picks its orgId and locId from the application home here. This replaces the
        // empty values set in initComponents, so the list shows the current organisation's payment
        // methods.
        pmIdLovButton.setCharset(EpbSharedObjects.getCharset());
        pmIdLovButton.setSpecifiedLocId(this.applicationHome.getLocId());
        pmIdLovButton.setSpecifiedOrgId(this.applicationHome.getOrgId());

        // Attaching the actions makes a click run doOK or doCancel. setAction also takes the
        // button caption from the action.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape go through the same actions as the buttons. Pressing Enter is therefore
        // held to the same ID and reference checks as OK.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        // The strings "enter" and "escape" only link the input map to the action map, so each must
        // be spelled the same in both put calls.
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);

        // The bundle captions replace the hard-coded English label text set in initComponents. A
        // missing key throws MissingResourceException and stops the view from being built.
        pmIdLabel.setText(bundle.getString("LABEL_PM_ID"));
        payCurrIdLabel.setText(bundle.getString("LABEL_PAY_CURR_ID"));
        payCurrAmtLabel.setText(bundle.getString("LABEL_PAY_CURR_AMT"));
        payHomeAmtLabel.setText(bundle.getString("LABEL_PAY_HOME_AMT"));
        docIdLabel.setText(bundle.getString("LABEL_DOC_ID"));
        docDateLabel.setText(bundle.getString("LABEL_DOC_DATE"));
        payDateLabel.setText(bundle.getString("LABEL_PAY_DATE"));
        payRefLabel.setText(bundle.getString("LABEL_PAY_REF"));

        // Nothing in postInit changes the ID field, so registering the listener here starts no
        // lookup yet. The first lookup comes from defValue.
        this.setupTriggers();
    }

    /**
     * Every keystroke in the ID field triggers a database lookup. LOV selection, typing, and the
     * default value set by defValue all go through this same path.
     */
    private void setupTriggers() {
        // Replacing non-empty text with setText fires removeUpdate and then insertUpdate. For
        // example, changing "CASH" to "CARD" runs doGetPmName twice: the first call sees an empty
        // field and only clears the name, and the second call queries for "CARD".
        pmIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetPmName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetPmName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetPmName();
            }
        });
    }

    /**
     * This fills the form from the caller's parameter map. Any key that is missing or null leaves
     * its field empty or unselected. A value of the wrong type, such as a non-BigDecimal amount,
     * fails with a ClassCastException here in the constructor.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // A null value passes through as null. A present value must already be a BigDecimal, so an
        // amount passed as a String or a Double throws here.
        BigDecimal payCurrMoney = parametersMap.get("PAY_CURR_AMT") == null ? null : (BigDecimal) parametersMap.get("PAY_CURR_AMT");
        BigDecimal payMoney = parametersMap.get("PAY_HOME_AMT") == null ? null : (BigDecimal) parametersMap.get("PAY_HOME_AMT");
        BigDecimal payCurrRate = parametersMap.get("PAY_CURR_RATE") == null ? null : (BigDecimal) parametersMap.get("PAY_CURR_RATE");

        // PM_ID is set first, and setting it fires the document listener. So the name lookup runs
        // during construction, after setupTriggers has been registered in postInit.
        pmIdTextField.setText(parametersMap.get("PM_ID") == null ? null : (String) parametersMap.get("PM_ID"));
        // Amounts and the rate are shown with BigDecimal.toString(). A value like 1.50 keeps its
        // scale and shows "1.50", while a value with a large negative exponent may show in
        // scientific notation.
        payCurrAmtTextField.setText(payCurrMoney == null ? null : payCurrMoney.toString());
        payHomeAmtTextField.setText(payMoney == null ? null : payMoney.toString());
        payCurrRateTextField.setText(payCurrRate == null ? null : payCurrRate.toString());
        // This selects the currency by its ID string. getPayCurrId later calls toString() on the
        // selection, so a null or missing PAY_CURR_ID makes that getter throw.
        payCurrIdComboBox.setSelectedItem(parametersMap.get("PAY_CURR_ID") == null ? null : (String) parametersMap.get("PAY_CURR_ID"));
        // A null DOC_DATE clears the picker, and getDocDate then returns null.
        docDateDatePicker.setDate(parametersMap.get("DOC_DATE") == null ? null : (Date) parametersMap.get("DOC_DATE"));
        docIdTextField.setText(parametersMap.get("DOC_ID") == null ? null : (String) parametersMap.get("DOC_ID"));
        // A preset PAY_REF counts as entered. For a method flagged "Y", doOK then passes the
        // reference check without the user typing anything.
        payRefTextField.setText(parametersMap.get("PAY_REF") == null ? null : (String) parametersMap.get("PAY_REF"));
        // The pay date is display-only because its picker is non-editable, and this view has no
        // getter for it.
        payDateDatePicker.setDate(parametersMap.get("PAY_DATE") == null ? null : (Date) parametersMap.get("PAY_DATE"));
    }

    /**
     * The name field follows the ID field. It shows the matched method's name, or it is cleared
     * when the ID is empty or matches nothing for the current organisation. A lookup failure is
     * logged and leaves the name showing whatever it showed before.
     */
    private void doGetPmName() {
        // Any exception from reading the field or from the lookup is caught and logged, so it
        // never leaves the document listener. The query runs inside the listener on the thread
        // that edits the field, so each edit waits for the lookup to return.
        try {
            // An empty or null ID clears the name without querying the database.
            if (this.pmIdTextField.getText() != null && !"".equals(this.pmIdTextField.getText())) {
                // The lookup is limited to the application's organisation, so a method that exists
                // only under another organisation shows no name.
                PosPayMethod posPayMethod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{this.pmIdTextField.getText(), this.applicationHome.getOrgId()}));
                // A null result means there is no row for this ID and organisation. The name is
                // then cleared rather than left showing the previous method's name.
                if (posPayMethod == null) {
                    this.nameTextField.setText(null);
                } else {
                    // A method whose name is null also clears the field, because setText(null)
                    // leaves it empty.
                    this.nameTextField.setText(posPayMethod.getName());
                }
            } else {
                this.nameTextField.setText(null);
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * This handles both the OK button and the Enter key. It closes the dialog only when a payment
     * method ID is entered and, for a method whose ref flag is "Y", a payment reference is entered
     * too. Every other case returns without closing or reporting anything.
     */
    private void doOK() {
        // Only the ID and reference fields are read here. The name field is never consulted, so a
        // name cleared by a failed lookup does not block OK.
        String pmId = pmIdTextField.getText();
        String payref = payRefTextField.getText();

        // An empty payment method ID makes OK do nothing. The dialog stays open and cancelled
        // keeps its value, so the caller never sees an accepted result without a method.
        if (pmId == null || pmId.length() == 0) {
            return;
        }
        
        // a payment method flagged as needing a reference keeps the dialog open until one is entered
        if(payref == null || payref.length() == 0){
            // This query runs only when the reference is empty. A filled-in reference skips the
            // lookup, so a method that needs a reference never costs a query on OK once one is
            // entered.
            PosPayMethod pospayMethod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, this.applicationHome.getOrgId()}));
            // Only the exact string "Y" counts. The ref flag is appended to "" before the compare,
            // so a null flag becomes the text "null" and a lowercase "y" stays "y"; neither of
            // those keeps the dialog open.
            if(pospayMethod != null && "Y".equals(pospayMethod.getRefFlg()+"")){
                return;
            }
        }
        
        // Clear cancelled before disposing. The caller reads isCancelled() once the container is
        // gone, and that flag is the only way it can tell OK apart from Cancel.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This runs from the Cancel button and from the Escape binding. It always closes and performs
     * no checks.
     */
    private void doCancel() {
        // Set cancelled to true even though that is its starting value. An earlier blocked OK
        // never changes the flag, so this keeps Cancel and Escape explicit about the result.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    /**
     * This logger is shared by all instances, and only doGetPmName writes to it.
     */
    private static final Log LOG = LogFactory.getLog(EditView.class);
    /**
     * Action and label captions come from the posemp bundle, located through the application's
     * BundleControl. If no bundle is found, getBundle throws MissingResourceException and the view
     * cannot be created.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posemp", BundleControl.getAppBundleControl());
    /**
     * Each action is a single object referenced from both a button and a key binding. Disabling it
     * would therefore disable both routes together.
     */
    private final Action okAction;
    private final Action cancelAction;
    /**
     * This supplies orgId and locId to the LOV, and orgId to both POS_PAY_METHOD queries. It is
     * never reassigned after construction.
     */
    private final ApplicationHome applicationHome;
    /**
     * This starts as true, so closing the container by any path other than a successful OK reads
     * as cancelled.
     */
    private boolean cancelled = true;

    /** Creates new form EditView */
    public EditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        // This is assigned first because postInit and the lookups triggered from defValue both
        // read applicationHome.
        this.applicationHome = applicationHome;

        // The actions are built before initComponents because postInit attaches them to the
        // buttons and key bindings. The bundle field is initialized before this constructor body
        // runs, so the captions can be read here.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The order matters here. Components must exist before postInit wires actions and labels,
        // and the listener must be in place before defValue, so that the preset ID fills the name.
        initComponents();
        postInit();
        // defValue runs last, so the caller's values overwrite anything the earlier steps placed
        // in the fields.
        defValue(parametersMap);
    }

    /**
     * This is meaningful only after the container is disposed. It reports true unless OK passed
     * its checks.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    //GEN-BEGIN:initComponents
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // dummyLabel1 and dummyLabel2 carry no text and both span the full width. The vertical
        // layout gives dummyLabel1 zero height at the top and places dummyLabel2 below the
        // buttons.
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        pmIdLabel = new JLabel();
        pmIdTextField = new JTextField();
        nameTextField = new JTextField();
        pmIdLovButton = new GeneralLovButton();
        payCurrRateTextField = new JTextField();
        payCurrIdComboBox = new CurrencyComboBox();
        payCurrIdLabel = new JLabel();
        payCurrAmtLabel = new JLabel();
        payCurrAmtTextField = new JTextField();
        payHomeAmtTextField = new JTextField();
        payHomeAmtLabel = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        payRefLabel = new JLabel();
        payRefTextField = new JTextField();
        payDateLabel = new JLabel();
        payDateDatePicker = new JXDatePicker();

        // This caption lasts only until postInit calls setAction, which replaces it with the
        // ACTION_OK caption from the bundle. The same happens to Cancel.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Font style 1 is bold and 0 is plain, so every label is bold and every field is plain.
        pmIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pmIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        pmIdLabel.setText("PM ID:");
        // Labels are fixed at 120 by 23, which matches the width the layout gives the label
        // columns.
        pmIdLabel.setMaximumSize(new Dimension(120, 23));
        pmIdLabel.setMinimumSize(new Dimension(120, 23));
        pmIdLabel.setName("pmIdLabel"); // NOI18N
        pmIdLabel.setPreferredSize(new Dimension(120, 23));

        pmIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        pmIdTextField.setMaximumSize(new Dimension(80, 23));
        pmIdTextField.setMinimumSize(new Dimension(80, 23));
        pmIdTextField.setName("pmIdTextField"); // NOI18N
        pmIdTextField.setPreferredSize(new Dimension(80, 23));

        // The name field is not set read-only. Any edit to the ID field rewrites it from the
        // database, and only getName reads it.
        nameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        nameTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        nameTextField.setMaximumSize(new Dimension(150, 23));
        nameTextField.setMinimumSize(new Dimension(150, 23));
        nameTextField.setName("nameTextField"); // NOI18N
        // The layout overrides this 150 width with 68. With the 80-wide ID field, the 23-wide LOV
        // button and two 2-pixel gaps, the whole row is 175 pixels.
        nameTextField.setPreferredSize(new Dimension(150, 23));

        // These placeholders are overwritten in postInit with the application's organisation and
        // location.
        pmIdLovButton.setSpecifiedLocId("");
        pmIdLovButton.setSpecifiedLovId("POSPM");
        pmIdLovButton.setSpecifiedOrgId("");
        pmIdLovButton.setTextFieldForValueAtPosition1(pmIdTextField);

        // The rate, amount, document and date fields are non-editable. What the getters return is
        // always what the caller passed in.
        payCurrRateTextField.setEditable(false);
        payCurrRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        payCurrRateTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payCurrRateTextField.setName("docIdTextField"); // NOI18N
        payCurrRateTextField.setPreferredSize(new Dimension(120, 23));

        // The combo box is disabled rather than merely non-editable, so the user cannot open the
        // list and pick another currency. The selection comes only from defValue.
        payCurrIdComboBox.setEnabled(false);
        payCurrIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N

        payCurrIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payCurrIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payCurrIdLabel.setText("Pay Curr Id:");
        payCurrIdLabel.setMaximumSize(new Dimension(120, 23));
        payCurrIdLabel.setMinimumSize(new Dimension(120, 23));
        payCurrIdLabel.setName("payCurrIdLabel"); // NOI18N
        payCurrIdLabel.setPreferredSize(new Dimension(120, 23));

        payCurrAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payCurrAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payCurrAmtLabel.setText("Pay Curr Amt:");
        payCurrAmtLabel.setMaximumSize(new Dimension(120, 23));
        payCurrAmtLabel.setMinimumSize(new Dimension(120, 23));
        payCurrAmtLabel.setName("taxRateLabel"); // NOI18N
        payCurrAmtLabel.setPreferredSize(new Dimension(120, 23));

        payCurrAmtTextField.setEditable(false);
        payCurrAmtTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        payCurrAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payCurrAmtTextField.setMaximumSize(new Dimension(150, 23));
        payCurrAmtTextField.setMinimumSize(new Dimension(150, 23));
        payCurrAmtTextField.setName("taxRateTextField"); // NOI18N
        payCurrAmtTextField.setPreferredSize(new Dimension(150, 23));

        payHomeAmtTextField.setEditable(false);
        payHomeAmtTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        payHomeAmtTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payHomeAmtTextField.setMaximumSize(new Dimension(150, 23));
        payHomeAmtTextField.setMinimumSize(new Dimension(150, 23));
        payHomeAmtTextField.setName("taxRateTextField"); // NOI18N
        payHomeAmtTextField.setPreferredSize(new Dimension(150, 23));

        payHomeAmtLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payHomeAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payHomeAmtLabel.setText("Pay Home Amt:");
        payHomeAmtLabel.setMaximumSize(new Dimension(120, 23));
        payHomeAmtLabel.setMinimumSize(new Dimension(120, 23));
        payHomeAmtLabel.setName("taxRateLabel"); // NOI18N
        payHomeAmtLabel.setPreferredSize(new Dimension(120, 23));

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setEditable(false);
        docDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("taxRateLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdTextField.setMaximumSize(new Dimension(150, 23));
        docIdTextField.setMinimumSize(new Dimension(150, 23));
        docIdTextField.setName("taxRateTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(150, 23));

        payRefLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payRefLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payRefLabel.setText("Pay Ref:");
        payRefLabel.setMaximumSize(new Dimension(120, 23));
        payRefLabel.setMinimumSize(new Dimension(120, 23));
        payRefLabel.setName("taxRateLabel"); // NOI18N
        payRefLabel.setPreferredSize(new Dimension(120, 23));

        // Unlike the fields around it, the reference field stays editable. Its text is what doOK
        // checks against the method's ref flag.
        payRefTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        payRefTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        payRefTextField.setMaximumSize(new Dimension(150, 23));
        payRefTextField.setMinimumSize(new Dimension(150, 23));
        payRefTextField.setName("taxRateTextField"); // NOI18N
        payRefTextField.setPreferredSize(new Dimension(150, 23));

        payDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        payDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        payDateLabel.setText("Pay Date:");
        payDateLabel.setMaximumSize(new Dimension(120, 23));
        payDateLabel.setMinimumSize(new Dimension(120, 23));
        payDateLabel.setName("docDateLabel"); // NOI18N
        payDateLabel.setPreferredSize(new Dimension(120, 23));

        payDateDatePicker.setEditable(false);
        payDateDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        payDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // GroupLayout needs every component in both the horizontal and the vertical group. A
        // component left out of either group makes layout fail at runtime.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The horizontal group has three parts. The left column holds the ID, currency and home
        // amount, and the right column holds the reference, document ID and foreign amount. Below
        // them is a row with the pay date and the doc date, and the OK and Cancel buttons are
        // right-aligned, ending 212 pixels from the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                .addGap(212, 212, 212))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(payHomeAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(payCurrIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(payCurrIdComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(payCurrRateTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                            .addComponent(payHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(payRefLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(payRefTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 11, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(payCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(payCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(payDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(payDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()))
                )
        );

        // linkSize gives OK and Cancel the same width here and the same height below.
        layout.linkSize(0, new Component[] {cancelButton, okButton});

        // Vertically the rows are 23 pixels high with 2-pixel gaps. The order is ID with
        // reference, currency with foreign amount, home amount with document ID, and then the two
        // dates. An 18-pixel gap follows before the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(payRefTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(payRefLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payCurrIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payCurrAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payHomeAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payHomeAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(payDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(payDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(1, new Component[] {cancelButton, okButton});

    }// </editor-fold>
    //GEN-END:initComponents
    // Variables declaration//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * Most components are public, so other classes can read or change them directly without going
     * through the getters or defValue.
     */
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    /**
     * nameTextField is public and editable, so its text can differ from the lookup result until
     * the ID field next changes.
     */
    public JTextField nameTextField;
    private JButton okButton;
    public JLabel payCurrAmtLabel;
    public JTextField payCurrAmtTextField;
    public CurrencyComboBox payCurrIdComboBox;
    public JLabel payCurrIdLabel;
    public JTextField payCurrRateTextField;
    public JXDatePicker payDateDatePicker;
    public JLabel payDateLabel;
    public JLabel payHomeAmtLabel;
    public JTextField payHomeAmtTextField;
    public JLabel payRefLabel;
    public JTextField payRefTextField;
    public JLabel pmIdLabel;
    public GeneralLovButton pmIdLovButton;
    public JTextField pmIdTextField;
    // End of variables declaration//GEN-END:variables
}
