package com.solrolin.epbtls.internal;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Wffunc;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.Wftask;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Field initializers (bundle, actions, parameter map, cancelled) run before the constructor body,
 * so the bundle strings and actions already exist when postInit wires them to buttons and keys.
 */
public class WfdCompleteView extends View {

    
    public void cleanup() {
    }

    /**
     * Returns the remark text as shown; the area is read-only and was filled from the REMARK
     * parameter, so a missing REMARK gives an empty string rather than null.
     */
    public String getRemark() {
        return remarkTextArea.getText();
    }

    /**
     * Returns the selected raw code such as "Y" or "A", not the display name the renderer shows;
     * with nothing selected, for instance when no EP_SYS_CONSTANT rows were found and the combo is
     * empty, it returns an empty string.
     */
    public String getCompleteFlg() {
        return completeFlgComboBox.getSelectedItem() == null ? "" : completeFlgComboBox.getSelectedItem().toString();
    }
    
    /**
     * The comment area is the only text area initComponents leaves editable, so this returns the
     * user's free-text input, or an empty string if it was never touched.
     */
    public String getCommment() {
        return commentTextArea.getText();
    }

    /**
     * Returns the raw user ID, untrimmed; selectCompleteFlg clears it whenever the flag changes to
     * something other than A or B.
     */
    public String getEndorser() {
        return endorserTextField.getText();
    }

    /**
     * Must run after initComponents, because every statement here touches components it creates.
     * Inside, flag codes are loaded and defaults filled before setupTriggers attaches listeners,
     * so filling the combo does not reach selectCompleteFlg.
     */
    private void postInit() {
        // Binding an action replaces the button text and icon set in initComponents with the
        // action's localized name and icon.
        this.okButton.setAction(okAction);
        this.cancelButton.setAction(cancelAction);
        this.selectEndorserButton.setAction(selectToUserAction);

        // Enter and Escape go through the view's input and action maps to the same actions as the
        // buttons, so keyboard confirmation still passes the A/B endorser check in doOK.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        // Localized labels from the epbtls bundle overwrite the English defaults written in
        // initComponents; a missing key makes getString throw, which aborts construction.
        this.completeFlgLabel.setText(bundle.getString("STRING_COMPLETE_FLG"));
        this.funcIdLabel.setText(bundle.getString("STRING_FUNC_ID"));
        this.nodeIdLabel.setText(bundle.getString("STRING_NODE_ID"));
        this.taskIdLabel.setText(bundle.getString("STRING_TASK_ID"));
        this.remarkLabel.setText(bundle.getString("STRING_REMARK"));
        this.redKeyLabel.setText(bundle.getString("STRING_REC_KEY"));
        this.approveHistoryLabel.setText(bundle.getString("STRING_APPROVE_HISTORY"));
        this.commentLabel.setText(bundle.getString("STRING_COMMENT"));
        this.endorserLabel.setText(bundle.getString("STRING_ENDORSER"));

        customizeUI();
        defValue(parametersMap);
        setupTriggers();
        // Default flag is Y. Whether or not this selection reaches selectCompleteFlg, the next two
        // lines leave the endorser input disabled, matching the rule that only A and B take an
        // endorser.
        completeFlgComboBox.setSelectedItem("Y");
        endorserTextField.setEnabled(false);
        selectEndorserButton.setEnabled(false);
    }

    private void customizeUI() {
        // Removes whatever the combo held before, so only the codes read below are offered.
        completeFlgComboBox.removeAllItems();
        // Shared with the renderer below: the combo stores codes, and this map turns each code
        // into the text the user sees.
        final Map<String, String> valueToValueNameMapping = new HashMap<String, String>();
        List<Object> epSysConstants = LocalPersistence.getResultList(
            EpSysConstant.class, "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{(!Character.valueOf('I').equals(todoType) && !Character.valueOf('T').equals(todoType) ? "WFDNODEACT" : "WFDTASKACT"), "COMPLETE_FLG"});
        if (epSysConstants != null && !epSysConstants.isEmpty()) {
            for (Object object : epSysConstants) {
                EpSysConstant epSysConstant = (EpSysConstant) object;
                // One language lookup runs per constant row, matching the same table and column
                // plus the row's value and the current charset.
                EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpSysConstantLang.class, "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC", Arrays.asList(new Object[]{(!Character.valueOf('I').equals(todoType) && !Character.valueOf('T').equals(todoType) ? "WFDNODEACT" : "WFDTASKACT"), "COMPLETE_FLG", epSysConstant.getValue(), EpbSharedObjects.getCharset()}));
                // Without a translation for the session charset, the constant's own value name is
                // kept.
                if (epSysConstantLang != null) {
                    epSysConstant.setValueName(epSysConstantLang.getValueName());
                }
                completeFlgComboBox.addItem(epSysConstant.getValue());
                // A duplicate code would be listed twice in the combo, but the map keeps only the
                // name from the later row.
                valueToValueNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            epSysConstants.clear();
            // The renderer is installed only when rows were found. It shows the mapped name
            // instead of the code, and a code missing from the map renders as blank text.
            completeFlgComboBox.setRenderer(new BasicComboBoxRenderer() {

                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(valueToValueNameMapping.get(value));
                    return label;
                }
            });
        }
        // Runs before any listener is attached, so setting the initial Y selection here triggers
        // no endorser handling.
        completeFlgComboBox.setSelectedItem("Y");
    }

    /**
     * Copies the caller's parameters into the read-only fields and resolves each ID to a display
     * name. IDs go through toString, so any non-null value type works, but REMARK and
     * APPROVE_HISTORY are cast and must be Strings. A null value leaves the field as empty text.
     */
    private void defValue(Map<String, Object> parametersMap) {
        String funcId = parametersMap.get("FUNC_ID") == null ? null : parametersMap.get("FUNC_ID").toString();
        String nodeId = parametersMap.get("NODE_ID") == null ? null : parametersMap.get("NODE_ID").toString();
        String taskId = parametersMap.get("TASK_ID") == null ? null : parametersMap.get("TASK_ID").toString();

        this.redKeyTextField.setText(parametersMap.get("REC_KEY") == null ? null : parametersMap.get("REC_KEY").toString());
        this.funcIdTextField.setText(funcId);
        this.nodeIdTextField.setText(nodeId);
        this.taskIdTextField.setText(taskId);
        this.remarkTextArea.setText(parametersMap.get("REMARK") == null ? null : (String) parametersMap.get("REMARK"));
        this.approveHistoryTextArea.setText(parametersMap.get("APPROVE_HISTORY") == null ? null : (String) parametersMap.get("APPROVE_HISTORY"));
        
        // Name lookups run only for non-empty IDs and take the first matching row; with no match
        // the name field stays empty. For example, FUNC_ID "F1" with one WFFUNC row shows that
        // row's name next to F1.
        if (funcId != null && funcId.length() != 0) {
            List<Object> entities = LocalPersistence.getResultList(Wffunc.class, "SELECT * FROM WFFUNC WHERE FUNC_ID = ?", new Object[]{funcId});
            if (entities != null && !entities.isEmpty()) {
                this.funcNameTextField.setText(((Wffunc) entities.get(0)).getName());
            }
        }
        if (nodeId != null && nodeId.length() != 0) {
            List<Object> entities = LocalPersistence.getResultList(Wfnode.class, "SELECT * FROM WFNODE WHERE NODE_ID = ?", new Object[]{nodeId});
            if (entities != null && !entities.isEmpty()) {
                this.nodeNameTextField.setText(((Wfnode) entities.get(0)).getName());
            }
        }
        if (taskId != null && taskId.length() != 0) {
            List<Object> entities = LocalPersistence.getResultList(Wftask.class, "SELECT * FROM WFTASK WHERE TASK_ID = ?", new Object[]{taskId});
            if (entities != null && !entities.isEmpty()) {
                this.taskNameTextField.setText(((Wftask) entities.get(0)).getName());
            }
        }
    }

    /**
     * Called last in postInit's setup, so only later changes reach these handlers.
     */
    private void setupTriggers() {
        completeFlgComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Reacts only to the selection command "comboBoxChanged", not to edit commands
                // such as "comboBoxEdited".
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    selectCompleteFlg();
                }
            }
        });
        // Every insert, removal or attribute change to the endorser text re-runs the name lookup,
        // whether the change is typed or comes from doSelectToUser or selectCompleteFlg. One
        // setText can fire both a removal and an insert, so a single change may trigger two
        // lookups.
        this.endorserTextField.getDocument().addDocumentListener(new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                doGetUserName();
            }

            public void removeUpdate(DocumentEvent e) {
                doGetUserName();
            }

            public void changedUpdate(DocumentEvent e) {
                doGetUserName();
            }
        });
    }
    
    /**
     * Only A and B take an endorser. Any other code, or no selection, clears the endorser ID,
     * which through the document listener also blanks the name, and disables both endorser
     * controls.
     */
    private void selectCompleteFlg() {
        String value = (String) completeFlgComboBox.getSelectedItem();
        if ("A".equals(value) || "B".equals(value)) {
            endorserTextField.setEnabled(true);
            selectEndorserButton.setEnabled(true);
        } else {
            endorserTextField.setText("");
            endorserTextField.setEnabled(false);
            selectEndorserButton.setEnabled(false);
        }
    }
    
    /**
     * Opens the user lookup list with a new application context whose first argument is "WFDNODEN"
     * and whose charset, loc ID, org ID and user ID are copied from the current one. The trimmed
     * endorser text serves both as the initial filter and as the key to preselect.
     */
    private void doSelectToUser() {
        ApplicationHome modifiedApplicationHome = new ApplicationHome("WFDNODEN", applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
        String toUserId = endorserTextField.getText().trim();
        List<String> userIds = new ArrayList<String>();
        if (toUserId != null || toUserId.length() != 0) {
            userIds.add(toUserId);
        }
        String initialFilterString = toUserId;
        Object[] recoveringSelectionKeys = userIds.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USERGRPVIEW(), new ValueContext[]{modifiedApplicationHome}, false, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the field untouched. An empty array clears the field, and otherwise
        // the first selection's toString becomes the ID.
        if (selections == null) {
            return;
        }
        // Setting the text fires the document listener, which refreshes the endorser name.
        endorserTextField.setText(selections.length > 0 ? selections[0].toString() : null);
    }
    
    /**
     * Looks up the endorser's name by exact USER_ID match on the untrimmed text, so leading or
     * trailing spaces prevent a match. An empty ID or an unknown user blanks the name field. Any
     * exception thrown during the lookup is caught and discarded, leaving the name field as it
     * was.
     */
    private void doGetUserName() {
        try {
            String userId = endorserTextField.getText();
            if (userId != null && !"".equals(userId)) {
                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{userId}));
                if (epUser == null) {
                    endorserNameTextField.setText(null);
                } else {
                    endorserNameTextField.setText(epUser.getName());
                }
            } else {
                endorserNameTextField.setText(null);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Confirms only when the entry is complete. For flag A or B, an endorser made only of spaces
     * counts as missing: focus moves to the endorser field and the form stays open with cancelled
     * unchanged. Example: flag B with endorser "  " returns here, while flag Y with no endorser
     * goes on to close.
     */
    private void doOK() {
        String value = (String) completeFlgComboBox.getSelectedItem();
        if ("A".equals(value) || "B".equals(value)) {
            String endorser = endorserTextField.getText();
            if (endorser == null || "".equals(endorser.trim())) {
                endorserTextField.requestFocusInWindow();
                return;
            }
        }
        // cancelled is cleared before disposal, so a caller checking isCancelled after the form
        // closes sees a confirmed result.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Marks the result as cancelled and disposes. Because cancelled also starts true and only doOK
     * clears it, closing the container any way that skips doOK also reads as a cancel.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Loaded during field initialization and used by the action initializers just below, so it has
     * to stay declared above them or those initializers would not compile.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    private final AbstractAction cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };
    /**
     * Private copy of the caller's map, filled in the constructor; later changes to the caller's
     * map do not reach the form.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Only doOK sets this to false.
     */
    private boolean cancelled = true;
    
    /**
     * Action with an empty name and the search icon; the button hides action text, so only the
     * icon shows.
     */
    private final Action selectToUserAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16_2.png"))) {

        public void actionPerformed(ActionEvent e) {
            doSelectToUser();
        }
    };
    /**
     * Supplies the charset, loc ID, org ID and user ID copied into the lookup context built in
     * doSelectToUser.
     */
    private final ApplicationHome applicationHome;
    private final Character todoType;

    /**Creates new form WfdCompleteView
     * @param applicationHome
     * @param parametersMap
     */
    public WfdCompleteView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        this.parametersMap.putAll(parametersMap);
        this.todoType = parametersMap.containsKey("TODO_TYPE") ? (Character) parametersMap.get("TODO_TYPE") : null;
        // initComponents must come before postInit, which configures the components created here.
        initComponents();
        postInit();
    }

    /**
     * True until doOK succeeds; the caller reads it after the form closes to tell OK from cancel.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Gives outside code the same action that Escape and the Cancel button use, so invoking it
     * sets cancelled and disposes the container.
     */
    public AbstractAction getCancelAction() {
        return cancelAction;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dummyLabel1 = new JLabel();
        redKeyLabel = new JLabel();
        redKeyTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        remarkLabel = new JLabel();
        completeFlgLabel = new JLabel();
        completeFlgComboBox = new GeneralSystemConstantComboBox();
        funcIdLabel = new JLabel();
        funcIdTextField = new JTextField();
        funcNameTextField = new JTextField();
        nodeIdLabel = new JLabel();
        nodeIdTextField = new JTextField();
        nodeNameTextField = new JTextField();
        taskIdLabel = new JLabel();
        taskIdTextField = new JTextField();
        taskNameTextField = new JTextField();
        approveHistoryScrollPane = new JScrollPane();
        approveHistoryTextArea = new JTextArea();
        approveHistoryLabel = new JLabel();
        commentLabel = new JLabel();
        commentScrollPane = new JScrollPane();
        commentTextArea = new JTextArea();
        endorserLabel = new JLabel();
        endorserTextField = new JTextField();
        endorserNameTextField = new JTextField();
        selectEndorserButton = new JButton();
        dummyLabel2 = new JLabel();

        // Preferred size is 500 by 630; the top dummy label's preferred width of 500 in the layout
        // matches this width.
        setPreferredSize(new Dimension(500, 630));

        redKeyLabel.setFont(new Font("SansSerif", 1, 14));
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe");
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 0, 14));
        redKeyTextField.setName("redKeyTextField");
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        okButton.setFont(new Font("SansSerif", 0, 14));
        okButton.setText("OK");

        cancelButton.setFont(new Font("SansSerif", 0, 14));
        cancelButton.setText("Cancel");

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setEditable(false);
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 14));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new Font("SansSerif", 1, 14));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel");

        completeFlgLabel.setFont(new Font("SansSerif", 1, 14));
        completeFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        completeFlgLabel.setText("Complete Flag:");
        completeFlgLabel.setName("taxTypeLabel");

        // The combo's own table and column settings are blank; its items come from customizeUI,
        // which clears and refills it.
        completeFlgComboBox.setFont(new Font("SansSerif", 1, 14));
        completeFlgComboBox.setSpecifiedColName("");
        completeFlgComboBox.setSpecifiedTableName("");

        funcIdLabel.setFont(new Font("SansSerif", 1, 14));
        funcIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        funcIdLabel.setText("Func ID:");
        funcIdLabel.setMaximumSize(new Dimension(120, 23));
        funcIdLabel.setMinimumSize(new Dimension(120, 23));
        funcIdLabel.setName("svtypeIdLabel");
        funcIdLabel.setPreferredSize(new Dimension(80, 23));

        funcIdTextField.setEditable(false);
        funcIdTextField.setFont(new Font("SansSerif", 0, 14));
        funcIdTextField.setMinimumSize(new Dimension(6, 23));
        funcIdTextField.setName("svtypeIdTextField");
        funcIdTextField.setPreferredSize(new Dimension(6, 23));

        funcNameTextField.setEditable(false);
        funcNameTextField.setFont(new Font("SansSerif", 0, 14));
        funcNameTextField.setMinimumSize(new Dimension(6, 23));
        funcNameTextField.setName("accIdTextField");
        funcNameTextField.setPreferredSize(new Dimension(6, 23));

        nodeIdLabel.setFont(new Font("SansSerif", 1, 14));
        nodeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nodeIdLabel.setText("Node ID:");
        nodeIdLabel.setMaximumSize(new Dimension(120, 23));
        nodeIdLabel.setMinimumSize(new Dimension(120, 23));
        nodeIdLabel.setName("svtypeIdLabel");
        nodeIdLabel.setPreferredSize(new Dimension(80, 23));

        nodeIdTextField.setEditable(false);
        nodeIdTextField.setFont(new Font("SansSerif", 0, 14));
        nodeIdTextField.setMinimumSize(new Dimension(6, 23));
        nodeIdTextField.setName("svtypeIdTextField");
        nodeIdTextField.setPreferredSize(new Dimension(6, 23));

        nodeNameTextField.setEditable(false);
        nodeNameTextField.setFont(new Font("SansSerif", 0, 14));
        nodeNameTextField.setMinimumSize(new Dimension(6, 23));
        nodeNameTextField.setName("accIdTextField");
        nodeNameTextField.setPreferredSize(new Dimension(6, 23));

        taskIdLabel.setFont(new Font("SansSerif", 1, 14));
        taskIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taskIdLabel.setText("Task Id:");
        taskIdLabel.setMaximumSize(new Dimension(120, 23));
        taskIdLabel.setMinimumSize(new Dimension(120, 23));
        taskIdLabel.setName("svtypeIdLabel");
        taskIdLabel.setPreferredSize(new Dimension(80, 23));

        taskIdTextField.setEditable(false);
        taskIdTextField.setFont(new Font("SansSerif", 0, 14));
        taskIdTextField.setMinimumSize(new Dimension(6, 23));
        taskIdTextField.setName("svtypeIdTextField");
        taskIdTextField.setPreferredSize(new Dimension(6, 23));

        taskNameTextField.setEditable(false);
        taskNameTextField.setFont(new Font("SansSerif", 0, 14));
        taskNameTextField.setMinimumSize(new Dimension(6, 23));
        taskNameTextField.setName("accIdTextField");
        taskNameTextField.setPreferredSize(new Dimension(6, 23));

        approveHistoryScrollPane.setName("remarkScrollPane");

        approveHistoryTextArea.setEditable(false);
        approveHistoryTextArea.setColumns(20);
        approveHistoryTextArea.setFont(new Font("SansSerif", 0, 14));
        approveHistoryTextArea.setRows(3);
        approveHistoryTextArea.setName("remarkTextArea");
        approveHistoryScrollPane.setViewportView(approveHistoryTextArea);

        approveHistoryLabel.setFont(new Font("SansSerif", 1, 14));
        approveHistoryLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        approveHistoryLabel.setText("Approve History:");
        approveHistoryLabel.setName("remarkLabel");

        commentLabel.setFont(new Font("SansSerif", 1, 14));
        commentLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        commentLabel.setText("Comment:");
        commentLabel.setName("remarkLabel");

        commentScrollPane.setName("remarkScrollPane");

        commentTextArea.setColumns(20);
        commentTextArea.setFont(new Font("SansSerif", 0, 14));
        commentTextArea.setRows(3);
        commentTextArea.setName("remarkTextArea");
        commentScrollPane.setViewportView(commentTextArea);

        endorserLabel.setFont(new Font("SansSerif", 1, 14));
        endorserLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        endorserLabel.setText("Endorser:");
        endorserLabel.setName("permitNoLabel");
        endorserLabel.setPreferredSize(new Dimension(120, 23));

        endorserTextField.setFont(new Font("SansSerif", 0, 14));
        endorserTextField.setName("docIdTextField");
        endorserTextField.setPreferredSize(new Dimension(120, 23));

        endorserNameTextField.setEditable(false);
        endorserNameTextField.setFont(new Font("SansSerif", 0, 14));
        endorserNameTextField.setName("docIdTextField");
        endorserNameTextField.setPreferredSize(new Dimension(120, 23));

        // When postInit sets the action, this icon is replaced by selectToUserAction's icon, which
        // loads the same resource.
        selectEndorserButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16_2.png")));
        selectEndorserButton.setFocusPainted(false);
        selectEndorserButton.setFocusable(false);
        // Hides the empty action name so that only the icon is painted.
        selectEndorserButton.setHideActionText(true);
        selectEndorserButton.setOpaque(false);

        // The horizontal layout has two columns after the container gap: 120-pixel labels and a
        // 300-pixel field column. Each ID/name pair fills that column exactly, as 80 + 2 + 218 =
        // 300. The endorser row sits outside this column group and adds a 2-pixel gap and the
        // 22-pixel lookup button, so it is 24 pixels wider than the other rows.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Within the field column, OK starts 58 pixels from the left edge and Cancel starts 58 +
        // 92 = 150 pixels from it. The two dummy labels span the full width, above and below the
        // form.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(approveHistoryLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(commentLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taskIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(nodeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(funcIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(completeFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(58, 58, 58)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(92, 92, 92)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))))
                            .addComponent(approveHistoryScrollPane, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                            .addComponent(commentScrollPane, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(taskIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(taskNameTextField, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))
                            .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(nodeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(nodeNameTextField, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(funcIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(funcNameTextField, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE))
                            .addComponent(completeFlgComboBox, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(endorserLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endorserTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(endorserNameTextField, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(selectEndorserButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Links the widths so OK and Cancel share one width, even though the rows above give them
        // 60 and 78 pixels.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Rows run from top to bottom as flag, endorser, func, node, task, REC_KEY, then the three
        // 120-pixel text areas, each separated by 2 pixels. An 18-pixel gap comes before the
        // buttons. Below them, a gap with a minimum of 18 and a preferred size of 50 grows without
        // limit to absorb extra height above the bottom dummy label.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(completeFlgComboBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(selectEndorserButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endorserNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endorserTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(endorserLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(funcIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(funcNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(funcIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(nodeIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taskIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taskNameTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taskIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(approveHistoryLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(approveHistoryScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(commentLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(commentScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 50, Short.MAX_VALUE)
                .addComponent(dummyLabel2))
        );
        // The same link applied vertically gives both buttons one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel approveHistoryLabel;
    public JScrollPane approveHistoryScrollPane;
    public JTextArea approveHistoryTextArea;
    private JButton cancelButton;
    public JLabel commentLabel;
    public JScrollPane commentScrollPane;
    /**
     * The only editable text area; getCommment returns its contents.
     */
    public JTextArea commentTextArea;
    /**
     * Holds flag codes rather than display names; customizeUI's renderer supplies the visible
     * text.
     */
    public GeneralSystemConstantComboBox completeFlgComboBox;
    public JLabel completeFlgLabel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel endorserLabel;
    /**
     * Read-only; only doGetUserName writes to it.
     */
    public JTextField endorserNameTextField;
    /**
     * Disabled unless the flag is A or B; its document listener drives the name lookup.
     */
    public JTextField endorserTextField;
    public JLabel funcIdLabel;
    public JTextField funcIdTextField;
    public JTextField funcNameTextField;
    public JLabel nodeIdLabel;
    public JTextField nodeIdTextField;
    public JTextField nodeNameTextField;
    private JButton okButton;
    public JLabel redKeyLabel;
    public JTextField redKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    private JButton selectEndorserButton;
    public JLabel taskIdLabel;
    public JTextField taskIdTextField;
    public JTextField taskNameTextField;
    // End of variables declaration//GEN-END:variables
}
