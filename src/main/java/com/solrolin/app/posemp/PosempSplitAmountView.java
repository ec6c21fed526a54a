/*
 * Shows a form where the user enters a second employee and an amount split off a document's grand
 * total, and reports the choice back to its caller. The constructor creates the OK, Cancel and
 * lookup actions, builds the components, binds keys and listeners, fills the read-only fields from
 * the parameter map, and keeps the shop, total and transaction type for later checks. Each edit to
 * an employee ID field resolves it to a name through a database query. OK checks the employee and
 * the amount's sign and bound for the transaction type, then stores the amount, clears the
 * cancelled flag and disposes the container. The caller then reads isCancelled, getSplitEmpId and
 * getSplitAmout.
 */
package com.solrolin.app.posemp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * PosempSplitAmountView
 */
public class PosempSplitAmountView extends View {
    
    private static final Log LOG = LogFactory.getLog(PosempSplitAmountView.class);
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String PROPERTIES_SHOP_ID = "shopId";
    /**
     * Transaction type codes compared with TRANS_TYPE in doOK: SALES and COLLECTION take the
     * positive-amount branch, and any other value, null included, takes the negative-amount
     * branch.
     */
    private static final Character SALES = new Character('A');
    private static final Character RETURN = new Character('E');
    private static final Character COLLECTION = new Character('H');
    /**
     * The field initializer runs before the constructor body, so the bundle already exists when
     * the constructor creates the action labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posemp", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final Action selectSplitEmpAction;
    private final ApplicationHome applicationHome;
    private final String shopId;
    /**
     * Raw GRANT_TOTAL value that bounds the split amount in doOK; defValue shows a formatted copy
     * of the same value in grantTotalTextField.
     */
    private final BigDecimal grantTotal;
    private final Character transType;

    /**
     * Stays ZERO until doOK accepts an amount, so a cancelled dialog reports ZERO.
     */
    private BigDecimal splitAmt = ZERO;
    /**
     * Starts true, so closing the dialog any way other than a successful OK reads as cancelled.
     */
    private boolean cancelled = true;

    /**
     * Creates new form PosempSplitAmountView
     * 
     * @param parametersMap
     * @param applicationHome
     */
    public PosempSplitAmountView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        // The actions are built before initComponents and postInit because postInit attaches them
        // to the buttons and key bindings.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Shared by the F9 key binding and the lookup button's action listener in postInit.
        selectSplitEmpAction = new AbstractAction(EMPTY) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectShopEmpAction();
            }
        };
        // Order matters: initComponents creates the fields, postInit attaches the document
        // listeners, and defValue then sets field text that those listeners react to.
        initComponents();
        postInit();
        defValue(parametersMap);
        // Assigned after defValue; the lookup's value context reads shopId only when the user
        // opens the lookup, which happens after construction.
        this.shopId = (String) parametersMap.get("SHOP_ID");
        this.grantTotal = (BigDecimal) parametersMap.get("GRANT_TOTAL");
        this.transType = (Character) parametersMap.get("TRANS_TYPE");
    }
    
    @Override
    public void cleanup() {
        
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Returns the raw, untrimmed text of the split employee field, whether or not the dialog was
     * cancelled.
     */
    public String getSplitEmpId() {
        return splitEmpIdTextField.getText();
    }
    
    /**
     * ZERO unless doOK passed validation, in which case it returns the parsed amount that was
     * accepted.
     */
    public BigDecimal getSplitAmout() {
        return splitAmt;
    }

    /**
     * After Init
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter anywhere in the panel runs the same validation as the OK button, and Escape runs
        // Cancel.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        //LOV
        String ACTION_MAPKEY_F9 = "F9";
        KeyStroke keyStrokeF9 = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
        // WHEN_IN_FOCUSED_WINDOW lets F9 open the employee lookup from any focused component in
        // the window, not only from the button.
        splitEmpIdLovButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keyStrokeF9, ACTION_MAPKEY_F9);
        splitEmpIdLovButton.getActionMap().put(ACTION_MAPKEY_F9, selectSplitEmpAction);
        splitEmpIdLovButton.addActionListener(selectSplitEmpAction);
        
        // Replaces the hard-coded English label texts set in initComponents with localized strings
        // from the posemp bundle.
        docIdLabel.setText(bundle.getString("STRING_DOC_ID"));
        docDateLabel.setText(bundle.getString("STRING_DOC_DATE"));
        empIdLabel.setText(bundle.getString("STRING_EMP_ID"));
        splitEmpIdLabel.setText(bundle.getString("STRING_SPLIT_EMP_ID"));
        grantTotalLabel.setText(bundle.getString("STRING_GRANT_TOTAL"));
        splitAmountLabel.setText(bundle.getString("STRING_SPLIT_AMOUNT"));
        setupTriggers();
        customizeUI();
    }

    /**
     * Setup Triggers
     */
    private void setupTriggers() {
        // Every insert, remove or attribute change reruns the name query, so typing an ID runs one
        // database lookup per keystroke.
        empIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                getEmpName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                getEmpName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                getEmpName();
            }
        });
        // This listener keeps splitEmpNameTextField in step with whatever the user types or the
        // lookup inserts into the split employee ID field.
        splitEmpIdTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                getSplitEmpName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                getSplitEmpName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                getSplitEmpName();
            }
        });
    }

    private void customizeUI() {
    }

    /**
     * Default Value
     * 
     * @param parametersMap
     */
    private void defValue(Map<String, Object> parametersMap) {
        // A missing DOC_DATE passes null, which leaves the picker with no date.
        docDateDatePicker.setDate((Date) (parametersMap.get("DOC_DATE") == null ? null : (Date) parametersMap.get("DOC_DATE")));
        docIdTextField.setText(parametersMap.get("DOC_ID") == null ? "" : (String) (parametersMap.get("DOC_ID")));
        empIdTextField.setText(parametersMap.get("EMP_ID") == null ? "" : (String) (parametersMap.get("EMP_ID")));
        // Setting the text above already fires the listener. This explicit call gives the same
        // result, and a missing EMP_ID leaves both the ID and the name empty.
        getEmpName();
        // Formatted only for display with the shared line-total format; validation uses the
        // unformatted grantTotal field.
        grantTotalTextField.setText(parametersMap.get("GRANT_TOTAL") == null ? "" : 
            EpbSharedObjects.getLineTotalFormat().format((BigDecimal) (parametersMap.get("GRANT_TOTAL"))));
    }

    /**
     * A non-blank selection replaces the split employee ID and refreshes the name. A null or blank
     * result, such as a closed lookup or an empty selection, clears both the ID and the name.
     */
    private void doSelectShopEmpAction() {
        String oriEmpId = splitEmpIdTextField.getText();
        String empId = selectShopEmp(oriEmpId);
        if (empId != null && !EMPTY.equals(empId.trim())) {
            splitEmpIdTextField.setText(empId);
            getSplitEmpName();
        } else {
            splitEmpIdTextField.setText(EMPTY);
            splitEmpNameTextField.setText(EMPTY);
        }
    }

    /**
     * The current ID serves both as the lookup's initial filter and as the key to re-select, so an
     * empty ID opens the lookup unfiltered with nothing pre-selected. The result is the first
     * selection's string form, or null when nothing comes back.
     */
    private String selectShopEmp(String oriEmpId) {
        List<String> empIds = new ArrayList();
        if (oriEmpId != null && oriEmpId.length() != 0) {
            empIds.add(oriEmpId);
        }
        String initialFilterString = oriEmpId;
        Object[] recoveringSelectionKeys = empIds.toArray();
        // getContextValue ignores the requested name and always answers with this dialog's shopId,
        // which restricts the lookup to the shop passed in SHOP_ID.
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return "shopId";
            }

            @Override
            public Object getContextValue(String name) {
                return shopId;
            }
        };
        // applicationHome is passed as a value context alongside the shop context.
        ValueContext[] valueContexts = {applicationHome, valueContext};
        Object[] selections = LOVViewBuilder.showLOVDialog("EMP", LOVBeanMarks.EMPSHOP(), valueContexts, false, initialFilterString, recoveringSelectionKeys);

        if (selections == null) {
            return null;
        } else {
            // Only the first element is used; an empty array gives null, the same as a null
            // result.
            return selections.length > 0 ? selections[0].toString() : null;
        }
    }

    private void getEmpName() {
        String empId = empIdTextField.getText();
        empNameTextField.setText(doGetEmpName(empId));
    }

    private void getSplitEmpName() {
        String empId = splitEmpIdTextField.getText();
        splitEmpNameTextField.setText(doGetEmpName(empId));
    }

    /**
     * A blank ID returns EMPTY without querying. Otherwise the untrimmed ID and the organisation
     * from applicationHome are bound to the EP_EMP query. No matching row, or any exception, gives
     * EMPTY, so an empty name means the ID did not resolve, and doOK rejects it.
     */
    private String doGetEmpName(String empId) {
        try {
            if (empId == null || EMPTY.equals(empId.trim())) {
                return EMPTY;
            } else {
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                        "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                        Arrays.asList(new Object[]{empId, applicationHome.getOrgId()}));
                if (epEmp == null) {
                    return EMPTY;
                } else {
                    return epEmp.getName();
                }
            }
        } catch (Exception ex) {
            return EMPTY;
        }
    }
    
    /**
     * Blank text gives ZERO, and text BigDecimal cannot parse also gives ZERO through the catch.
     * For example "12.50" gives 12.50, while "1,000" or "abc" gives ZERO, which both branches of
     * doOK then reject.
     */
    private BigDecimal getAmt() {
        try {
            String amtStr = splitAmountTextField.getText();
            if (amtStr == null || EMPTY.equals(amtStr.trim())) {
                return ZERO;
            } else {
                return new BigDecimal(amtStr.trim());
            }
        } catch (Throwable throwable) {
            return ZERO;
        }
    }

    /**
     * Each failed check moves focus to the offending field and returns without a message, so the
     * dialog stays open with cancelled still true.
     */
    private void doOK() {
        String empId = splitEmpIdTextField.getText();
        String empName = doGetEmpName(empId);
        BigDecimal amt = getAmt();
        // The split employee must be non-blank and must resolve to a non-blank name in the current
        // organisation.
        if (empId == null || EMPTY.equals(empId.trim()) || 
                empName == null || EMPTY.equals(empName.trim())) {
            splitEmpIdTextField.requestFocusInWindow();
            return;
        }
        
        // Accepts only 0 < amount <= grantTotal. With a total of 100, the values 100 and 0.01
        // pass, while 0, -5 and 100.01 are rejected.
        if(SALES.equals(transType)||COLLECTION.equals(transType)){
            //split amount must be positive
            if (ZERO.compareTo(amt) >= 0){
                    splitAmountTextField.requestFocusInWindow();
                    return;
            }else if(amt.compareTo(grantTotal)>0){
                //split amount cannot exceed the grand total
                splitAmountTextField.requestFocusInWindow();
                return;
            }
        }else{
                //split amount must be negative
                if (ZERO.compareTo(amt) <= 0){
                    splitAmountTextField.requestFocusInWindow();
                    return;
                }
                else if(amt.compareTo(grantTotal)<0){
                    //split amount cannot go below the grand total
                    splitAmountTextField.requestFocusInWindow();
                         return;   
                }
        }
           
        // Reached only after every check passes; this and doCancel are the only places that change
        // the result fields.
        this.splitAmt = amt;
        cancelled = false;
        // Disposes the hosting container; the caller reads the results through the getters
        // afterwards.
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Leaves splitAmt unchanged and only forces the cancelled flag, so callers must check
        // isCancelled before using the results.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        dummyLabel1 = new JLabel();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        splitEmpIdLabel = new JLabel();
        splitEmpIdTextField = new JTextField();
        splitEmpNameTextField = new JTextField();
        grantTotalLabel = new JLabel();
        grantTotalTextField = new JTextField();
        splitAmountTextField = new JTextField();
        splitAmountLabel = new JLabel();
        splitEmpIdLovButton = new JButton();

        docDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        // The date picker and the doc ID, employee ID and name fields are read-only; only
        // splitEmpIdTextField and splitAmountTextField accept typing.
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
        docIdTextField.setMaximumSize(new Dimension(150, 23));
        docIdTextField.setMinimumSize(new Dimension(150, 23));
        docIdTextField.setName("taxRateTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(150, 23));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        empIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp ID:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("taxRateLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setEditable(false);
        empIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empIdTextField.setMaximumSize(new Dimension(150, 23));
        empIdTextField.setMinimumSize(new Dimension(150, 23));
        empIdTextField.setName("taxRateTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        empNameTextField.setMinimumSize(new Dimension(6, 23));
        empNameTextField.setName("accIdTextField"); // NOI18N
        empNameTextField.setPreferredSize(new Dimension(6, 23));

        splitEmpIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        splitEmpIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        splitEmpIdLabel.setText("Split Emp ID:");
        splitEmpIdLabel.setMaximumSize(new Dimension(120, 23));
        splitEmpIdLabel.setMinimumSize(new Dimension(120, 23));
        splitEmpIdLabel.setName("svtypeIdLabel"); // NOI18N
        splitEmpIdLabel.setPreferredSize(new Dimension(80, 23));

        splitEmpIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        splitEmpIdTextField.setMinimumSize(new Dimension(6, 23));
        splitEmpIdTextField.setName("svtypeIdTextField"); // NOI18N
        splitEmpIdTextField.setPreferredSize(new Dimension(6, 23));

        splitEmpNameTextField.setEditable(false);
        splitEmpNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        splitEmpNameTextField.setMinimumSize(new Dimension(6, 23));
        splitEmpNameTextField.setName("accIdTextField"); // NOI18N
        splitEmpNameTextField.setPreferredSize(new Dimension(6, 23));

        grantTotalLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        grantTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grantTotalLabel.setText("Grant Total:");
        grantTotalLabel.setMaximumSize(new Dimension(120, 23));
        grantTotalLabel.setMinimumSize(new Dimension(120, 23));
        grantTotalLabel.setName("taxRateLabel"); // NOI18N
        grantTotalLabel.setPreferredSize(new Dimension(120, 23));

        grantTotalTextField.setEditable(false);
        grantTotalTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        grantTotalTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        grantTotalTextField.setMaximumSize(new Dimension(150, 23));
        grantTotalTextField.setMinimumSize(new Dimension(150, 23));
        grantTotalTextField.setName("taxRateTextField"); // NOI18N
        grantTotalTextField.setPreferredSize(new Dimension(150, 23));

        splitAmountTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        splitAmountTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        splitAmountTextField.setMaximumSize(new Dimension(150, 23));
        splitAmountTextField.setMinimumSize(new Dimension(150, 23));
        splitAmountTextField.setName("taxRateTextField"); // NOI18N
        splitAmountTextField.setPreferredSize(new Dimension(150, 23));

        splitAmountLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        splitAmountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        splitAmountLabel.setText("Split Amount:");
        splitAmountLabel.setMaximumSize(new Dimension(120, 23));
        splitAmountLabel.setMinimumSize(new Dimension(120, 23));
        splitAmountLabel.setName("taxRateLabel"); // NOI18N
        splitAmountLabel.setPreferredSize(new Dimension(120, 23));

        // The lookup button shows only an icon; postInit attaches its action listener and F9
        // binding.
        splitEmpIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posemp/resources/find16_2.png"))); // NOI18N

        // Two columns: the left holds doc ID, employee ID and name, and split employee ID, name
        // and lookup button, with OK below; the right holds doc date, grand total and split
        // amount, with Cancel below.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(splitEmpIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(splitEmpIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(okButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(25, 25, 25))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(splitEmpNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(splitEmpIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(grantTotalLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(grantTotalTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(splitAmountLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(splitAmountTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Makes OK and Cancel the same width; the call after the vertical group does the same for
        // their height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grantTotalTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(splitEmpIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitEmpNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitEmpIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitAmountLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitAmountTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitEmpIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>
    //GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel empIdLabel;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel grantTotalLabel;
    public JTextField grantTotalTextField;
    private JButton okButton;
    public JLabel splitAmountLabel;
    public JTextField splitAmountTextField;
    public JLabel splitEmpIdLabel;
    private JButton splitEmpIdLovButton;
    /**
     * The only editable ID field; its text is what getSplitEmpId returns, what the lookup fills
     * and what doOK validates.
     */
    public JTextField splitEmpIdTextField;
    public JTextField splitEmpNameTextField;
    // End of variables declaration//GEN-END:variables
}
