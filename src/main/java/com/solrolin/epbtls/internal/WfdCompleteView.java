/*
 * Builds a Swing form for completing a workflow step. It shows the function, node, task and record
 * key passed in a parameter map, and looks up their display names in the WFFUNC, WFNODE and WFTASK
 * tables. The user chooses a completion flag and writes a comment; for flags A or B the user also
 * picks one or more endorsers. The constructor copies the parameters, creates the components in
 * initComponents, then runs postInit, which binds actions, loads captions, fills the flag combo
 * from EP_SYS_CONSTANT, fills the read-only fields and attaches listeners, in that order. The flag
 * combo drives the endorser controls, and the endorser text drives the endorser-name lookup. OK or
 * Cancel set the cancelled flag before disposing the container, and callers read the outcome
 * through isCancelled and the getters.
 */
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
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * The getters read straight from the live components and no separate result object is kept, so a
 * caller checking isCancelled after the container closes reads whatever the user left in the
 * fields.
 */
public class WfdCompleteView extends View {
    
    @Override
    public void cleanup() {
        
    }
    
    /**
     * Returns the read-only remark area, which defValue filled from REMARK; a missing REMARK
     * leaves it empty, so this returns an empty string rather than null.
     */
    public String getRemark() {
        return remarkTextArea.getText();
    }

    /**
     * Yields the raw constant value such as Y, A or B, not the localized name the renderer shows.
     * Returns an empty string instead of null when nothing is selected, for example when no
     * COMPLETE_FLG rows were found and the combo is empty.
     */
    public String getCompleteFlg() {
        return (completeFlgComboBox.getSelectedItem() == null) ? "" : completeFlgComboBox.getSelectedItem().toString();
    }
    
    /**
     * The comment area is the only text area the user can type in, so this is the user's free
     * text, returned untrimmed.
     */
    public String getCommment() {
        return commentTextArea.getText();
    }
    
    /**
     * Returns the ids joined by doSelectToUser, for example U1/U2 for two picks. It is empty
     * whenever the flag is neither A nor B, because selectCompleteFlg clears the field in that
     * case.
     */
    public String getEndorser() {
        return endorserTextField.getText();
    }
    
    /**
     * Runs once from the constructor after initComponents, because every line here dereferences
     * components created there. Binding the actions replaces the placeholder button texts from
     * initComponents with the localized action names.
     */
    private void postInit(){
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        
        selectEndorserButton.setAction(selectToUserAction);
        
        // Enter and Escape reach the same Action objects as the buttons, so a keystroke goes
        // through the same endorser check in doOK as a click does.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        // These bundle captions overwrite the English texts that initComponents set on the labels.
        completeFlgLabel.setText(bundle.getString("STRING_COMPLETE_FLG"));
        funcIdLabel.setText(bundle.getString("STRING_FUNC_ID"));
        nodeIdLabel.setText(bundle.getString("STRING_NODE_ID"));
        taskIdLabel.setText(bundle.getString("STRING_TASK_ID"));
        remarkLabel.setText(bundle.getString("STRING_REMARK"));
        redKeyLabel.setText(bundle.getString("STRING_REC_KEY"));
        approveHistoryLabel.setText(bundle.getString("STRING_APPROVE_HISTORY"));
        commentLabel.setText(bundle.getString("STRING_COMMENT"));
        endorserLabel.setText(bundle.getString("STRING_ENDORSER"));
        
        // Order matters here. customizeUI fills the combo before setupTriggers attaches its
        // listener, so loading the items does not run selectCompleteFlg, and defValue reads
        // parametersMap, which the constructor filled before calling postInit.
        customizeUI();
        defValue(parametersMap);
        setupTriggers();
        // Reasserts Y with the listener now attached, then turns the endorser controls off
        // unconditionally, so the form opens with them disabled whichever branch the listener
        // took.
        completeFlgComboBox.setSelectedItem("Y");
        endorserTextField.setEnabled(false);
        selectEndorserButton.setEnabled(false);
    }
    
    /**
     * Applies the look-and-feel label font and loads the flag choices. It runs before any listener
     * exists on the combo.
     */
    private void customizeUI() {
        // getComponents returns only direct children, so the text areas, which sit inside scroll
        // panes, are not reached by this loop and get their font set one by one below.
        Component[] list = getComponents();
        for (Component component : list) {
            if (component instanceof JLabel || component instanceof JTextField
                    || component instanceof JComboBox
                    || component instanceof JTextArea
                    || component instanceof JScrollPane) {
                component.setFont((Font) UIManager.getDefaults().get("Label.font"));
            }
        }
        remarkTextArea.setFont((Font) UIManager.getDefaults().get("Label.font"));
        approveHistoryTextArea.setFont((Font) UIManager.getDefaults().get("Label.font"));
        commentTextArea.setFont((Font) UIManager.getDefaults().get("Label.font"));
        
        // Removes any items the combo already held, so only the rows queried below remain as
        // choices.
        completeFlgComboBox.removeAllItems();
        
        // Maps each raw value to its display name. It is final because the renderer below keeps
        // reading it after this method returns.
        final Map<String, String> valueToValueNameMapping = new HashMap<String, String>();
        List epSysConstants = LocalPersistence.getResultList(
                EpSysConstant.class,
                "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC",
                new Object[]{(Character.valueOf('I').equals(todoType) || Character.valueOf('T').equals(todoType)) ? "WFDTASKACT" : "WFDNODEACT", "COMPLETE_FLG"});
        if (epSysConstants != null && !epSysConstants.isEmpty()) {
            for (Object object : epSysConstants) {
                EpSysConstant epSysConstant = (EpSysConstant) object;
                // Looks up a translation of each value for the current charset. When one exists it
                // replaces the value name; otherwise the name stored on the EP_SYS_CONSTANT row is
                // kept.
                EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(
                        EpSysConstantLang.class,
                        "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC",
                        Arrays.asList(new Object[]{(Character.valueOf('I').equals(todoType) || Character.valueOf('T').equals(todoType)) ? "WFDTASKACT" : "WFDNODEACT", "COMPLETE_FLG", epSysConstant.getValue(), EpbSharedObjects.getCharset()}));
                if (epSysConstantLang != null) {
                    epSysConstant.setValueName(epSysConstantLang.getValueName());
                }
                completeFlgComboBox.addItem(epSysConstant.getValue());
                valueToValueNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            // The list is cleared only after every value has been copied into both the combo and
            // the map.
            epSysConstants.clear();
            // The combo stores raw values but shows names. For an item A, the list and the closed
            // combo display A's mapped name, while getSelectedItem still returns A. A value
            // missing from the map renders with null text, which shows blank. This renderer is
            // installed only when rows were found.
            completeFlgComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {     
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText((String) valueToValueNameMapping.get(value));
                    return label;
                }
            });
        }
        
        completeFlgComboBox.setSelectedItem("Y");
    }
    
    /**
     * Copies identifiers and texts from the parameter map into the read-only fields and resolves
     * each non-empty id to a name. Id values are converted with toString, so any type works, but
     * REMARK and APPROVE_HISTORY are cast and must be Strings when present.
     */
    private void defValue(Map<String, Object> parametersMap) {
        String funcId = parametersMap.get("FUNC_ID") == null ? null : parametersMap.get("FUNC_ID").toString();
        String nodeId = parametersMap.get("NODE_ID") == null ? null : parametersMap.get("NODE_ID").toString();
        String taskId = parametersMap.get("TASK_ID") == null ? null : parametersMap.get("TASK_ID").toString();
        
        // Passing null to setText leaves the field empty rather than showing the word null.
        redKeyTextField.setText(parametersMap.get("REC_KEY") == null ? null :parametersMap.get("REC_KEY").toString());
        funcIdTextField.setText(funcId);
        nodeIdTextField.setText(nodeId);
        taskIdTextField.setText(taskId);
        remarkTextArea.setText(parametersMap.get("REMARK") == null ? null :(String) parametersMap.get("REMARK"));
        approveHistoryTextArea.setText(parametersMap.get("APPROVE_HISTORY") == null ? null :(String) parametersMap.get("APPROVE_HISTORY"));
        
        // Each name lookup runs only for a non-empty id and takes the first matching row; with no
        // match the name field stays empty. For example, FUNC_ID F01 queries WFFUNC for F01 and
        // shows that row's name beside the id.
        if (null != funcId && funcId.length() != 0) {
            List<?> entities = LocalPersistence.getResultList(Wffunc.class, "SELECT * FROM WFFUNC WHERE FUNC_ID = ?", new Object[]{funcId});
            if (entities != null && !entities.isEmpty()) {
                funcNameTextField.setText(((Wffunc) entities.get(0)).getName());
            }
        }
        
        if (null != nodeId && nodeId.length() != 0) {
            List<?> entities = LocalPersistence.getResultList(Wfnode.class, "SELECT * FROM WFNODE WHERE NODE_ID = ?", new Object[]{nodeId});
            if (entities != null && !entities.isEmpty()) {
                nodeNameTextField.setText(((Wfnode) entities.get(0)).getName());
            }
        }
        
        if (null != taskId && taskId.length() != 0) {
            List<?> entities = LocalPersistence.getResultList(Wftask.class, "SELECT * FROM WFTASK WHERE TASK_ID = ?", new Object[]{taskId});
            if (entities != null && !entities.isEmpty()) {
                taskNameTextField.setText(((Wftask) entities.get(0)).getName());
            }
        }
    }
    
    /**
     * Called after customizeUI and defValue, so neither the initial item load nor the initial
     * field values fire these listeners.
     */
    private void setupTriggers() {
        completeFlgComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only comboBoxChanged, the command JComboBox sends on a selection change, is
                // handled; other action commands from the combo are ignored.
                if("comboBoxChanged".equals(e.getActionCommand())) {
                    selectCompleteFlg();
                }
            }
        });
        
        // Every change to the endorser text refreshes the endorser name. That includes the clear
        // done by selectCompleteFlg and the text set by doSelectToUser; changedUpdate covers
        // attribute changes, which a plain text field rarely sends.
        endorserTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetUserName();
            }
            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetUserName();
            }
            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetUserName();
            }
        });
    }
    
    /**
     * Ties endorser input to the flag. A or B enable the field and the picker; any other value, or
     * no selection, clears and disables them. Clearing the text fires the document listener, so
     * the endorser name empties too. For example, switching from A with endorser U1 to Y blanks
     * both fields.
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
     * Opens the user lookup dialog seeded with the ids currently in the endorser field, then
     * writes the picked ids back joined by slashes.
     */
    private void doSelectToUser() {
        // The dialog gets a new application context whose application id is WFDNODEN. Charset,
        // location, organisation and user are carried over from this view's context.
        ApplicationHome modifiedApplicationHome = new ApplicationHome("WFDNODEN", applicationHome.getCharset(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                applicationHome.getUserId());
        String toUserId = endorserTextField.getText().trim();
        // The -1 limit keeps empty pieces. U1/U2 gives [U1, U2], U1/ gives [U1, ""], and an empty
        // field gives a single empty key. split never returns null, so keys always holds at least
        // one element.
        String[] keys = toUserId.split("/", -1); 

        // These keys become the selections handed back to the dialog for restoring.
        List<String> userIds = new ArrayList<String>();
        if (toUserId != null || toUserId.length() != 0) {
            for(String key : keys){
                userIds.add(key);
            }
        }
        String initialFilterString = "";
        // A filter string is passed only when there is a single key. U1 opens the dialog filtered
        // by U1, while U1/U2 opens it with no filter and both ids passed as keys to restore.
        if (keys == null || keys.length <= 1) {
            initialFilterString = toUserId;
        }
        Object[] recoveringSelectionKeys = userIds.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USERGRPVIEW(),
                new ValueContext[]{modifiedApplicationHome}, true, initialFilterString, recoveringSelectionKeys);

        // A null result, such as a dismissed dialog, leaves the endorser field as it was.
        if (selections == null) {
            return;
        }
        // Joins the selections with slashes and no leading slash: [U1, U2] builds U1, then U1/U2.
        // An empty array leaves the result empty, which clears the field below.
        String result = "";
        for (Object selection : selections) {
            if( result != null && result.length() != 0) {
                result = result + "/" + (selection);
            } else {
                result = (selection) + "";
            }
        }
        // Setting the text fires the document listener, which looks up a name for the whole
        // string. With U1/U2 the query matches USER_ID against that exact joined text.
        endorserTextField.setText(result);
    }
    
    /**
     * Shows the name of the user whose id equals the full endorser text, or clears the name when
     * the text is empty or no row matches. Any exception from the lookup is caught and dropped,
     * leaving the name field as it was.
     */
    private void doGetUserName() {
        try {
            String userId = endorserTextField.getText();
            if ((userId == null || "".equals(userId)) ) {
                endorserNameTextField.setText(null);
            } else {
                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{userId}));
                if (epUser == null) {
                    endorserNameTextField.setText(null);
                } else {
                    endorserNameTextField.setText(epUser.getName());
                }
            }
        } catch (Exception ex) {
        }
    }
    
    /**
     * Flags A and B require an endorser. A blank or whitespace-only field moves focus to it and
     * returns, keeping the dialog open with cancelled unchanged. Any other flag closes right away.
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
        // cancelled is cleared before disposing, so a caller checking isCancelled after the
        // container closes sees the OK outcome.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Both the Cancel button and the Escape key end up here.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Field initializers run in the order written and before the constructor body. bundle must
     * stay above okAction and cancelAction, whose initializers read it; moved below them, it would
     * still be null when they run.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
        @Override
        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    
    /**
     * Returned by getCancelAction, so outside code can run the same path as the Cancel button.
     */
    private final AbstractAction cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
        @Override
        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };
    
    /**
     * Holds a copy of the caller's entries, filled in the constructor before postInit reads it in
     * defValue. Later puts or removes on the caller's map do not reach it.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Starts true, so the dialog reports cancelled unless doOK gets past its endorser check.
     */
    private boolean cancelled = true;
    /**
     * Icon-only action for the endorser picker. Its empty name leaves the button showing only the
     * icon.
     */
    private final Action selectToUserAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16_2.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            doSelectToUser();
        }
    };
    private final ApplicationHome applicationHome;
    private final Character todoType;
    
    public WfdCompleteView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        this.parametersMap.putAll(parametersMap);
        todoType = parametersMap.containsKey("TODO_TYPE") ? (Character) parametersMap.get("TODO_TYPE") : null;
        // initComponents must run first, because postInit uses every component it creates.
        initComponents();
        postInit();
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    public AbstractAction getCancelAction() {
        return cancelAction;
    }

    /**
     * Creates the components and lays them out with GroupLayout. The fonts and texts set here are
     * defaults that postInit and customizeUI later replace.
     */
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
        // Both fillers can stretch to 32767 wide, so they share the spare width on either side of
        // the OK and Cancel buttons.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));

        setPreferredSize(new Dimension(500, 590));

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN.
        redKeyLabel.setFont(new Font("SansSerif", 1, 14));
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        redKeyLabel.setName("redKeyLabe");
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 1, 14));
        redKeyTextField.setName("redKeyTextField");
        redKeyTextField.setPreferredSize(new Dimension(150, 23));
        redKeyTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                redKeyTextFieldActionPerformed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 0, 14));
        okButton.setText("OK");

        cancelButton.setFont(new Font("SansSerif", 0, 14));
        cancelButton.setText("Cancel");

        remarkScrollPane.setFont(new Font("SansSerif", 1, 14));
        remarkScrollPane.setName("remarkScrollPane");

        // Remarks and approve history are read-only text filled by defValue; only the comment area
        // accepts typing.
        remarkTextArea.setEditable(false);
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 1, 14));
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
        funcIdTextField.setFont(new Font("SansSerif", 1, 14));
        funcIdTextField.setMinimumSize(new Dimension(6, 23));
        funcIdTextField.setName("svtypeIdTextField");
        funcIdTextField.setPreferredSize(new Dimension(6, 23));

        funcNameTextField.setEditable(false);
        funcNameTextField.setFont(new Font("SansSerif", 1, 14));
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
        nodeIdTextField.setFont(new Font("SansSerif", 1, 14));
        nodeIdTextField.setMinimumSize(new Dimension(6, 23));
        nodeIdTextField.setName("svtypeIdTextField");
        nodeIdTextField.setPreferredSize(new Dimension(6, 23));

        nodeNameTextField.setEditable(false);
        nodeNameTextField.setFont(new Font("SansSerif", 1, 14));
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
        taskIdTextField.setFont(new Font("SansSerif", 1, 14));
        taskIdTextField.setMinimumSize(new Dimension(6, 23));
        taskIdTextField.setName("svtypeIdTextField");
        taskIdTextField.setPreferredSize(new Dimension(6, 23));

        taskNameTextField.setEditable(false);
        taskNameTextField.setFont(new Font("SansSerif", 1, 14));
        taskNameTextField.setMinimumSize(new Dimension(6, 23));
        taskNameTextField.setName("accIdTextField");
        taskNameTextField.setPreferredSize(new Dimension(6, 23));

        approveHistoryScrollPane.setFont(new Font("SansSerif", 1, 14));
        approveHistoryScrollPane.setName("remarkScrollPane");

        approveHistoryTextArea.setEditable(false);
        approveHistoryTextArea.setColumns(20);
        approveHistoryTextArea.setFont(new Font("SansSerif", 1, 14));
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
        commentTextArea.setFont(new Font("SansSerif", 1, 14));
        commentTextArea.setRows(3);
        commentTextArea.setName("remarkTextArea");
        commentScrollPane.setViewportView(commentTextArea);

        endorserLabel.setFont(new Font("SansSerif", 1, 14));
        endorserLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        endorserLabel.setText("Endorser:");
        endorserLabel.setName("permitNoLabel");
        endorserLabel.setPreferredSize(new Dimension(120, 23));

        // Not editable, so ids reach this field only through doSelectToUser. setEnabled in
        // selectCompleteFlg controls only whether the field appears active.
        endorserTextField.setEditable(false);
        endorserTextField.setFont(new Font("SansSerif", 1, 14));
        endorserTextField.setName("docIdTextField");
        endorserTextField.setPreferredSize(new Dimension(120, 23));

        endorserNameTextField.setEditable(false);
        endorserNameTextField.setFont(new Font("SansSerif", 1, 14));
        endorserNameTextField.setName("docIdTextField");
        endorserNameTextField.setPreferredSize(new Dimension(120, 23));

        // postInit's setAction replaces this icon with the action's own icon, and
        // setHideActionText keeps any action text off the button.
        selectEndorserButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/find16_2.png"))); // NOI18N
        selectEndorserButton.setFocusPainted(false);
        selectEndorserButton.setFocusable(false);
        selectEndorserButton.setHideActionText(true);
        selectEndorserButton.setOpaque(false);

        // Horizontally, all labels share a 120-wide column. The id fields are 120 wide, with their
        // name fields stretching beside them, and the three scroll panes start at 341 and grow
        // with the width. The empty dummy labels span the full width and frame the form at top and
        // bottom.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filler2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(18, 18, 18))
                    .addGroup(layout.createSequentialGroup()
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
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(taskIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(taskNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addComponent(redKeyTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(nodeIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(nodeNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(funcIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(funcNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addComponent(completeFlgComboBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
                                    .addComponent(approveHistoryScrollPane, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
                                    .addComponent(commentScrollPane, GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(endorserLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(endorserTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(endorserNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(2, 2, 2)
                                .addComponent(selectEndorserButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                        .addGap(25, 25, 25))))
        );

        // Gives OK and Cancel the same width, the larger of the two; the vertical link below does
        // the same for height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, rows are separated by 2-pixel gaps. The remark, history and comment panes
        // start 119 high and absorb any extra height, and the button row sits 18 pixels below
        // them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                    .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(approveHistoryLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(approveHistoryScrollPane, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(commentLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(commentScrollPane, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler1, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler2, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }

    private void redKeyTextFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Most components are public, so outside code can read or change them directly, bypassing the
     * getters.
     */
    public JLabel approveHistoryLabel;
    public JScrollPane approveHistoryScrollPane;
    public JTextArea approveHistoryTextArea;
    private JButton cancelButton;
    public JLabel commentLabel;
    public JScrollPane commentScrollPane;
    public JTextArea commentTextArea;
    /**
     * Its items are raw constant values; the display names come from the renderer installed in
     * customizeUI.
     */
    public GeneralSystemConstantComboBox completeFlgComboBox;
    public JLabel completeFlgLabel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel endorserLabel;
    public JTextField endorserNameTextField;
    public JTextField endorserTextField;
    private Box.Filler filler1;
    private Box.Filler filler2;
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
}
