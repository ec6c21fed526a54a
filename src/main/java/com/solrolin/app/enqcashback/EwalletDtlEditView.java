/*
 * A Swing form that collects one e-wallet detail entry: customer id, amount, type code, source
 * document date, expiry date and remark. The constructor creates the OK, Cancel and
 * customer-lookup actions, builds the components, then postInit binds keys, fills the type list
 * from EP_SYS_CONSTANT and defaults both dates. Each edit of the customer id looks up the customer
 * name. OK checks the customer and parses the amount before clearing the cancelled flag and
 * disposing the container, and the caller then reads isCancelled and the getters.
 */
package com.solrolin.app.enqcashback;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * The cancelled flag starts true, so the form reports a cancellation however it closes unless doOK
 * passes all its checks.
 */
public class EwalletDtlEditView extends View {

    /**
     * Left empty: teardown goes through super.cleanUpAndDisposeContainer in doOK and doCancel.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Returns the text as typed, untrimmed; doOK only requires its trimmed form to be non-empty
     * and the untrimmed text to match a customer in the current org.
     */
    public String getCustId() {
        return custIdTextField.getText();
    }

    /**
     * Strips every comma before parsing, so "1,234.50" gives 1234.50. Unlike checkEwalletAmt it
     * does not catch a parse failure, so read it only after isCancelled returns false.
     */
    public BigDecimal getEwalletAmt() {
        return new BigDecimal(ewallectAmtTextField.getText().replaceAll(",", ""));
    }

    /**
     * Returns the raw constant value held by the combo, not the localized name the renderer shows;
     * it needs a selected item from the list customizeUI loads.
     */
    public String getType() {
        return (String) typeComboBox.getSelectedItem().toString();
    }

    public String getRemark() {
        return remarkTextArea.getText();
    }

    /**
     * doOK does not check the dates, so this and getExpireDate return whatever the picker holds,
     * including null if the user cleared it.
     */
    public Date getSrcDocDate() {
        return srcDocDatePicker.getDate();
    }
    
    public Date getExpireDate() {
        return expireDatePicker.getDate();
    }

    /**
     * Runs once from the constructor after initComponents, so every component and all three
     * actions already exist.
     */
    private void postInit() {
        // setAction also replaces the button text set in initComponents with the action's bundle
        // name.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // ENTER and ESCAPE go to the panel's own input map, so they fire OK or Cancel through the
        // action map rather than through the buttons.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        final String actionKeyF9 = "F9";
        final KeyStroke strokeF9 = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
        // WHEN_IN_FOCUSED_WINDOW lets F9 open the customer lookup from any component in the
        // window, not only when the button has focus.
        custIdLovButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(strokeF9, actionKeyF9);
        custIdLovButton.getActionMap().put(actionKeyF9, selectCustIdAction);
        // The listener handles mouse clicks on the button; the F9 key goes through the action map
        // above.
        custIdLovButton.addActionListener(selectCustIdAction);

        // The type list is loaded before the document listener is added and before focus moves, so
        // the form opens with its list filled and the cursor in the customer id.
        customizeUI();

        setupTriggers();
        custIdTextField.requestFocusInWindow();
        // Bundle texts replace the English label texts set in initComponents.
        ewalletAmtLabel.setText(bundle.getString("STRING_EWALLET_AMT"));
        typeLabel.setText(bundle.getString("STRING_TYPE"));
        custIdLabel.setText(bundle.getString("STRING_CUST_ID"));
        remarkLabel.setText(bundle.getString("STRING_REMARK"));
        srcDocDateLabel.setText(bundle.getString("STRING_SRC_DOC_DATE"));
        expireDateLabel.setText(bundle.getString("STRING_EXPIRE_DATE"));
        
        // The default expiry is today plus the EXPDAYS setting for this location and org. With
        // "30", day 100 of the year gives day 130; Calendar.add rolls over the year end, so day
        // 360 plus 30 in a 365-day year gives day 25 of the next year.
        final Date today = BusinessUtility.today();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        String expdaysSetting = BusinessUtility.getAppSetting("ECASHBACK", applicationHome.getLocId(), applicationHome.getOrgId(), "EXPDAYS");
        int expdays;
        try {
            // parseInt also accepts a signed value such as "-5", which moves the default expiry
            // before today.
            expdays = Integer.parseInt(expdaysSetting);
        } catch (Throwable throwable) {
            // missing or non-numeric setting: expire on the same day
            expdays = 0;
        }
        calendar.add(Calendar.DAY_OF_YEAR, expdays);
        final Date expireDate = calendar.getTime();
        
        // Both pickers are set last, after the type list and listeners are ready.
        srcDocDatePicker.setDate(today);
        expireDatePicker.setDate(expireDate);
    }

    /**
     * Clears the combo, then adds one item per EP_SYS_CONSTANT row for table EWALLET_DTL and
     * column TYPE, in ascending value order. The combo holds raw values while a value-to-name map
     * feeds a custom renderer. With no rows the combo stays empty and keeps its default renderer.
     */
    private void customizeUI() {
        typeComboBox.removeAllItems();
        final Map<String, String> valueToValueNameMapping = new HashMap<>();

        List<Object> epSysConstants = LocalPersistence.getResultList(EpSysConstant.class, SQL_SELECT_EPSYSCONSTANT_SEL, new Object[]{"EWALLET_DTL", "TYPE"});
        if (epSysConstants != null && !epSysConstants.isEmpty()) {
            for (Object object : epSysConstants) {
                EpSysConstant epSysConstant = (EpSysConstant) object;
                // One extra query per row fetches the localized name, keyed by the site number
                // passed as CHARSET.
                EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class, SQL_SELECT_EPSYSCONSTANTLANG_SEL, Arrays.asList(new Object[]{"EWALLET_DTL", "TYPE", epSysConstant.getValue(), EpbSharedObjects.getSiteNum()}));
                if (epSysConstantLang != null) {
                    // The constant's own value name is kept when no localized row exists.
                    epSysConstant.setValueName(epSysConstantLang.getValueName());
                }
                typeComboBox.addItem(epSysConstant.getValue());
                // A repeated value keeps one map entry, the name of the last row seen, but is
                // added to the combo once per row.
                valueToValueNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            epSysConstants.clear();

            // The renderer shows the mapped name, while the selected item stays the raw value that
            // getType returns. A value missing from the map, such as null when nothing is
            // selected, renders as blank text.
            typeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                    label.setText(valueToValueNameMapping.get(value));

                    return label;
                }
            });
        }
    }

    /**
     * Every insert, removal or attribute change in the customer id runs doGetCustName, so each
     * keystroke and each setText causes a database lookup.
     */
    private void setupTriggers() {
        custIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetCustName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetCustName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetCustName();
            }
        });
    }

    /**
     * Opens the customer lookup seeded with the current id. A null or blank result clears both id
     * and name, so dismissing the lookup also drops an id typed before; a chosen id is written
     * back and its name fetched.
     */
    private void doSelectCustIdAction() {
        final String oriCustId = custIdTextField.getText();
        final String custId = selectCustId(oriCustId);

        if ((custId == null) || "".equals(custId.trim())) {
            custIdTextField.setText(EMPTY);
            custNameTextField.setText(EMPTY);
        } else {
            custIdTextField.setText(custId);
            doGetCustName();
        }
    }

    /**
     * Returns the first selected key as text, or null when the dialog returns null or an empty
     * array.
     */
    private String selectCustId(String oriCustId) {
        final List<String> custIds = new ArrayList<>();
        // An empty id adds no preselection key, so the lookup opens without a selected row.
        if (oriCustId != null && oriCustId.length() != 0) {
            custIds.add(oriCustId);
        }

        // The same id serves as both the initial filter text and the row to reselect.
        final String initialFilterString = oriCustId;
        final Object[] recoveringSelectionKeys = custIds.toArray();
        final ValueContext[] valueContexts = new ValueContext[]{applicationHome};
        final Object[] selections = LOVViewBuilder.showLOVDialog("Customer", LOVBeanMarks.CUSTOMERFORCLASS(), valueContexts, false, initialFilterString, recoveringSelectionKeys);

        if (selections == null) {
            return null;
        }

        return (selections.length > 0) ? selections[0].toString() : null;
    }

    /**
     * True only when the id is non-blank and at least one CUSTOMER row has this exact id in the
     * current org. Any exception is logged and reported as false, so a failed query shows the
     * invalid-customer message in doOK.
     */
    private boolean checkCustomer() {
        try {
            String custId = custIdTextField.getText();

            if ((custId == null) || "".equals(custId.trim())) {
                return false;
            }

            // The id is not trimmed, so "C001 " with a trailing space is queried as-is and does
            // not match "C001".
            List<Object> entities = LocalPersistence.getResultList(Customer.class, SQL_SELECT_CUSTOMER_FOR_ORG_ONLY, new Object[]{custId, applicationHome.getOrgId()});

            return (entities != null) && !entities.isEmpty();
        } catch (Exception ex) {
            LOG.error("error checking", ex);

            return false;
        }
    }

    /**
     * Shows the name of the customer whose id and org match the text field, or blank when the id
     * is blank or unmatched. On an exception it only logs, leaving the previous name in place.
     */
    private void doGetCustName() {
        try {
            final String custId = custIdTextField.getText();

            if ((custId == null) || "".equals(custId.trim())) {
                custNameTextField.setText(null);
            } else {
                final Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));

                if (customer == null) {
                    custNameTextField.setText(null);
                } else {
                    custNameTextField.setText(customer.getName());
                }
            }
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Returns null instead of throwing when the text does not parse. "1,000" gives 1000, "1e3"
     * gives 1000 since BigDecimal accepts exponents, and "" or "abc" give null. Zero and negative
     * amounts pass.
     */
    private BigDecimal checkEwalletAmt() {
        try {
            final BigDecimal ewalletAmt = new BigDecimal(ewallectAmtTextField.getText().replaceAll(",", ""));
            return ewalletAmt;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Checks run in order: blank id, customer existence, then amount. The first failure shows its
     * message, moves focus and returns with cancelled still true and the form open.
     */
    private void doOK() {
        final String custId = custIdTextField.getText();
        // A blank id also clears any stale name.
        if ((custId == null) || "".equals(custId.trim())) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EMPTY_CUSTOMER"), EMPTY, JOptionPane.INFORMATION_MESSAGE);
            custNameTextField.setText(null);
            custIdTextField.requestFocusInWindow();
            return;
        } else if (!checkCustomer()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_CUSTOMER"), EMPTY, JOptionPane.INFORMATION_MESSAGE);
            custIdTextField.requestFocusInWindow();
            return;
        }
        
        final BigDecimal ewalletAmt = checkEwalletAmt();
        if (ewalletAmt == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_AMOUNT"), EMPTY, JOptionPane.INFORMATION_MESSAGE);
            custIdTextField.requestFocusInWindow();
            ewallectAmtTextField.requestFocusInWindow();
            return;
        }
        
        // The flag is cleared before disposing so a caller that resumes after the container closes
        // sees the confirmed state.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Sets cancelled explicitly, since an earlier failed OK attempt may have run, then closes the
     * form.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private final static Log LOG = LogFactory.getLog(EwalletDtlEditView.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the
     * constructor reads the action names from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqcashback", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final Action selectCustIdAction;
    private final ApplicationHome applicationHome;
    /**
     * Stays true unless doOK completes.
     */
    private boolean cancelled = true;
    /**
     * Only NAME is selected; checkCustomer uses the row count, not the column.
     */
    private final static String SQL_SELECT_CUSTOMER_FOR_ORG_ONLY = "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
    /**
     * The ORDER BY fixes the order of the type items in the combo.
     */
    private final static String SQL_SELECT_EPSYSCONSTANT_SEL = "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC";
    /**
     * CHARSET is bound to the site number, giving one localized name per site.
     */
    private final static String SQL_SELECT_EPSYSCONSTANTLANG_SEL = "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC";
    private final static String EMPTY = "";

    
    /**
     * The actions must be created before initComponents and postInit, because postInit attaches
     * them to buttons and key maps and a null action would leave OK, Cancel and F9 without effect.
     */
    public EwalletDtlEditView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        
        // The action name, read from the bundle, becomes the OK button's text once postInit calls
        // setAction.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };

        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // The empty name is never displayed, because this action is attached as a listener and key
        // binding rather than through setAction.
        selectCustIdAction = new AbstractAction(EMPTY) {
            public void actionPerformed(ActionEvent e) {
                doSelectCustIdAction();
            }
        };

        initComponents();
        postInit();
    }

    /**
     * Read by the caller after the form closes; only a successful doOK makes it false.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this method
     * is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The two dummy labels carry no text and serve as the top and bottom rows of the layout.
        dummyLabel1 = new JLabel();
        custIdLabel = new JLabel();
        custIdTextField = new JTextField();
        custNameTextField = new JTextField();
        custIdLovButton = new JButton();
        ewalletAmtLabel = new JLabel();
        ewallectAmtTextField = new JTextField();
        typeLabel = new JLabel();
        // customizeUI later removes every item this combo holds and refills it from
        // EP_SYS_CONSTANT.
        typeComboBox = new GeneralSystemConstantComboBox();
        srcDocDateLabel = new JLabel();
        srcDocDatePicker = new JXDatePicker();
        expireDateLabel = new JLabel();
        expireDatePicker = new JXDatePicker();
        remarkLabel = new JLabel();
        scrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        custIdLabel.setFont(new Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        custIdLabel.setText("Customer:");
        custIdLabel.setMaximumSize(new Dimension(120, 23));
        custIdLabel.setMinimumSize(new Dimension(120, 23));
        custIdLabel.setName("svtypeIdLabel");
        custIdLabel.setPreferredSize(new Dimension(80, 23));

        custIdTextField.setFont(new Font("SansSerif", 0, 12));
        custIdTextField.setMinimumSize(new Dimension(6, 23));
        custIdTextField.setName("svtypeIdTextField");
        custIdTextField.setPreferredSize(new Dimension(6, 23));

        // The name field is filled only by doGetCustName and the lookup, never by typing.
        custNameTextField.setEditable(false);
        custNameTextField.setFont(new Font("SansSerif", 0, 12));
        custNameTextField.setMinimumSize(new Dimension(6, 23));
        custNameTextField.setName("accIdTextField");
        custNameTextField.setPreferredSize(new Dimension(6, 23));

        // The search icon is loaded from the classpath resource next to this package.
        custIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/enqcashback/resources/find16_2.png"))); // NOI18N

        ewalletAmtLabel.setFont(new Font("SansSerif", 1, 12));
        ewalletAmtLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        ewalletAmtLabel.setText("Ewallet Amt:");
        ewalletAmtLabel.setMaximumSize(new Dimension(120, 23));
        ewalletAmtLabel.setMinimumSize(new Dimension(120, 23));
        ewalletAmtLabel.setName("checkInLabel");
        ewalletAmtLabel.setPreferredSize(new Dimension(120, 23));

        ewallectAmtTextField.setFont(new Font("SansSerif", 0, 12));
        ewallectAmtTextField.setName("checkInTextField");
        ewallectAmtTextField.setPreferredSize(new Dimension(150, 23));

        typeLabel.setFont(new Font("SansSerif", 1, 12));
        typeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        typeLabel.setText("Type:");
        typeLabel.setMaximumSize(new Dimension(120, 23));
        typeLabel.setMinimumSize(new Dimension(120, 23));
        typeLabel.setName("checkInLabel");
        typeLabel.setPreferredSize(new Dimension(120, 23));

        typeComboBox.setFont(new Font("SansSerif", 1, 12));
        typeComboBox.setSpecifiedColName("TAX_TYPE");
        typeComboBox.setSpecifiedTableName("EP_TAX");

        srcDocDateLabel.setFont(new Font("SansSerif", 1, 12));
        srcDocDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srcDocDateLabel.setText("Src Doc Date:");
        srcDocDateLabel.setMaximumSize(new Dimension(120, 23));
        srcDocDateLabel.setMinimumSize(new Dimension(120, 23));
        srcDocDateLabel.setName("checkInLabel");
        srcDocDateLabel.setPreferredSize(new Dimension(120, 23));

        srcDocDatePicker.setFont(new Font("SansSerif", 0, 18));
        srcDocDatePicker.setName("srcDocDatePicker");
        srcDocDatePicker.setPreferredSize(new Dimension(150, 23));

        expireDateLabel.setFont(new Font("SansSerif", 1, 12));
        expireDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        expireDateLabel.setText("Expire Date:");
        expireDateLabel.setMaximumSize(new Dimension(120, 23));
        expireDateLabel.setMinimumSize(new Dimension(120, 23));
        expireDateLabel.setName("checkInLabel");
        expireDateLabel.setPreferredSize(new Dimension(120, 23));

        expireDatePicker.setFont(new Font("SansSerif", 0, 18));
        expireDatePicker.setName("xDateDatePicker");
        expireDatePicker.setPreferredSize(new Dimension(150, 23));

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(5);
        remarkTextArea.setPreferredSize(new Dimension(180, 84));
        scrollPane.setViewportView(remarkTextArea);

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Horizontally, labels share a 100-pixel column and fields a second column, with the dummy
        // labels spanning the full width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ewalletAmtLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                    .addComponent(srcDocDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(expireDatePicker, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocDatePicker, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addComponent(ewallectAmtTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(typeComboBox, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(scrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Vertically, rows stack from top to bottom in the order customer, amount, type, source
        // date, expiry date and remark, then the buttons, with 18-pixel gaps around the button
        // row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(ewallectAmtTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ewalletAmtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(srcDocDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(expireDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(expireDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );
    }// </editor-fold>//GEN-END:initComponents
    /**
     * The public component fields let other code read or change the form directly, outside the
     * getters.
     */
    private JButton cancelButton;
    public JLabel custIdLabel;
    private JButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custNameTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JTextField ewallectAmtTextField;
    public JLabel ewalletAmtLabel;
    public JLabel expireDateLabel;
    public JXDatePicker expireDatePicker;
    private JButton okButton;
    public JLabel remarkLabel;
    private JTextArea remarkTextArea;
    private JScrollPane scrollPane;
    public JLabel srcDocDateLabel;
    public JXDatePicker srcDocDatePicker;
    public GeneralSystemConstantComboBox typeComboBox;
    public JLabel typeLabel;
    // End of variables declaration//GEN-END:variables
}
