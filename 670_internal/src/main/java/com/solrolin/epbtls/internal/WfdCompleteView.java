/*
 * Shows a Swing dialog panel for completing a workflow step. The user sees read-only function,
 * node and task details, picks a complete flag and types a comment. The constructor copies the
 * caller's parameters, builds the widgets in initComponents, then runs postInit. postInit binds OK
 * and Cancel to buttons and to the Enter and Escape keys, loads localized label texts, fills the
 * flag combo from EP_SYS_CONSTANT, and fills the fields from the copied parameters plus name
 * lookups in WFFUNC, WFNODE and WFTASK. After OK or Cancel, the caller reads isCancelled and the
 * getters to learn the outcome and the entered values.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class WfdCompleteView extends View {

    /**
     * Left empty, so this view releases nothing of its own through this hook.
     */
    @Override
    public void cleanup() {
    }
    
    /**
     * The remark area is not editable, so this returns the REMARK text that defValue put there,
     * unchanged.
     */
    public String getRemark(){
        return remarkTextArea.getText();
    }
    /**
     * Returns the stored constant value, such as Y, and not the localized name the renderer shows.
     * toString is called directly on the selection, so an item must be selected when this runs.
     */
    public String getCompleteFlg(){
        return completeFlgComboBox.getSelectedItem().toString();
    }
    /**
     * The comment area is the only text area the user can edit, so this is the sole free-text
     * input the dialog collects.
     */
    public String getCommment(){
        return commentTextArea.getText();
    }
    
    /**
     * Must run after initComponents, because every widget it touches is created there. setAction
     * replaces the hard-coded OK and Cancel button texts with the actions' localized names.
     */
    private void postInit(){
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // The keys map to the same Action objects as the buttons, so pressing Enter or Escape
        // takes exactly the same path as clicking OK or Cancel.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        // These localized texts overwrite the English placeholder texts set in initComponents.
        completeFlgLabel.setText(bundle.getString("STRING_COMPLETE_FLG"));
        funcIdLabel.setText(bundle.getString("STRING_FUNC_ID"));
        nodeIdLabel.setText(bundle.getString("STRING_NODE_ID"));
        taskIdLabel.setText(bundle.getString("STRING_TASK_ID"));
        remarkLabel.setText(bundle.getString("STRING_REMARK"));
        redKeyLabel.setText(bundle.getString("STRING_REC_KEY"));
        approveHistoryLabel.setText(bundle.getString("STRING_APPROVE_HISTORY"));
        commentLabel.setText(bundle.getString("STRING_COMMENT"));
        
        // The combo is filled before defValue runs; defValue reads the field copy of the
        // parameters, not the caller's map.
        customizeUI();
        defValue(parametersMap);
    }
    
    /**
     * Builds the flag choices. The combo items are the raw constant values, and a value-to-name
     * map lets the renderer show the localized name instead. For example, a row with value Y is
     * added as "Y", and the list shows that row's valueName.
     */
    private void customizeUI(){
        // Clears any items already in the combo, so it ends up holding only the rows loaded below.
        completeFlgComboBox.removeAllItems();
        final Map<String, String> valueToValueNameMapping = new HashMap<>();
        List<Object> epSysConstants = LocalPersistence.getResultList(EpSysConstant.class,
                "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[] {"WFD_NODE", "COMPLETE_FLG"});
        // When the query returns no rows, the combo stays empty and keeps its default renderer,
        // because the renderer below is installed only inside this branch.
        if (epSysConstants != null && !epSysConstants.isEmpty()) {
            for (Object object : epSysConstants) {
                final EpSysConstant epSysConstant = (EpSysConstant) object;
                // Looks up the name for the current charset. When no language row exists, the
                // constant keeps its own valueName.
                final EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class,
                        "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ? ORDER BY VALUE ASC",
                        Arrays.asList(new Object[] {"WFD_NODE", "COMPLETE_FLG", epSysConstant.getValue(), EpbSharedObjects.getCharset()}));
                
                if (epSysConstantLang != null) {
                    epSysConstant.setValueName(epSysConstantLang.getValueName());
                }
                
                completeFlgComboBox.addItem(epSysConstant.getValue());
                // If two rows share a value, the combo gets both items, but the map keeps only the
                // name from the later row.
                valueToValueNameMapping.put(epSysConstant.getValue(), epSysConstant.getValueName());
            }
            // The combo and the map already hold the values and names, so emptying the result list
            // afterwards does not change what is shown.
            epSysConstants.clear();
            completeFlgComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // Reuses the base renderer's colours and selection look, and only swaps the
                    // text. A value with no map entry, including a null selection, gets null text
                    // and so shows a blank label.
                    final JLabel result = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    result.setText(valueToValueNameMapping.get(value));
                    return result;
                }
            });
        }
        
        // Preselects Y. This runs whether or not any rows were loaded.
        completeFlgComboBox.setSelectedItem("Y");
    }
    
    /**
     * Fills the read-only fields from the parameter map. A missing key gives a null field text.
     * IDs and REC_KEY go through toString, so any value type works for them. REMARK and
     * APPROVE_HISTORY are cast, so they must be Strings when present.
     */
    private void defValue(Map<String, Object> parametersMap){
        final String funcId = parametersMap.get("FUNC_ID") == null ? null : parametersMap.get("FUNC_ID").toString();
        final String nodeId = parametersMap.get("NODE_ID") == null ? null : parametersMap.get("NODE_ID").toString();
        final String taskId = parametersMap.get("TASK_ID") == null ? null : parametersMap.get("TASK_ID").toString();
        
        redKeyTextField.setText(parametersMap.get("REC_KEY") == null ? null : parametersMap.get("REC_KEY").toString());
        
        funcIdTextField.setText(funcId);
        nodeIdTextField.setText(nodeId);
        taskIdTextField.setText(taskId);
        
        remarkTextArea.setText(
                parametersMap.get("REMARK") == null ? null : (String)parametersMap.get("REMARK")
        );
        approveHistoryTextArea.setText(
                parametersMap.get("APPROVE_HISTORY") == null ? null : (String)parametersMap.get("APPROVE_HISTORY")
        );
        
        // The name lookup runs only for a non-empty ID. For example, FUNC_ID "" skips the query
        // and leaves funcNameTextField empty.
        if (funcId != null && funcId.length() != 0) {
            final List<Object> entities = LocalPersistence.getResultList(
                    Wffunc.class, "SELECT * FROM WFFUNC WHERE FUNC_ID = ?", new Object[]{funcId});
            // Only the first matching row's name is used; if nothing matches, the name field stays
            // empty.
            if (entities != null && !entities.isEmpty()) {
                funcNameTextField.setText(((Wffunc) entities.get(0)).getName());
            }
        }
        // Same rule as the function lookup: query only for a non-empty ID, take the first row's
        // name, leave the field empty when nothing matches.
        if(nodeId != null && nodeId.length() != 0) {
            final List<Object> entities = LocalPersistence.getResultList(
                    Wfnode.class, "SELECT * FROM WFNODE WHERE NODE_ID = ?", new Object[]{nodeId});
            if (entities != null && !entities.isEmpty()) {
                nodeNameTextField.setText(((Wfnode) entities.get(0)).getName());
            }
        }
        // Same pattern once more, for the task name.
        if(taskId != null && taskId.length() != 0) {
            final List<Object> entities = LocalPersistence.getResultList(
                    Wftask.class, "SELECT * FROM WFTASK WHERE TASK_ID = ?", new Object[]{taskId});
            if (entities != null && !entities.isEmpty()) {
                taskNameTextField.setText(((Wftask) entities.get(0)).getName());
            }
        }
    }
    
    /**
     * The flag is cleared before the container is disposed, so a caller checking isCancelled after
     * disposal sees false.
     */
    private void doOK(){
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Sets the flag explicitly, although it defaults to true, so a repeated call after OK still
     * reports a cancel.
     */
    private void doCancel(){
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    
    /**
     * Must stay above okAction and cancelAction. Field initializers run in textual order, and both
     * actions read bundle for their names; moving it below them would leave bundle null at that
     * point.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    /**
     * Typed as Action because it is only bound to the button and the Enter key inside this class.
     */
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
        @Override
        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    /**
     * Kept as AbstractAction so getCancelAction can hand the same instance to outside code.
     */
    private final AbstractAction cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
        @Override
        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };
    /**
     * Holds a copy of the caller's entries, so later changes to the caller's map do not reach this
     * view. The copy is shallow, so the values themselves are shared.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Starts true, so any path that never reaches doOK reports the dialog as cancelled.
     */
    private boolean cancelled = true;
    
    /**
     * Step order matters: putAll needs a non-null map and throws otherwise, initComponents creates
     * the widgets, and postInit then configures them and fills them from the copy.
     */
    public WfdCompleteView(Map<String, Object> parametersMap){
        super();
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }
    
    /**
     * Meaningful once OK or Cancel has run; before that it returns the initial true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the same action bound to the Cancel button and the Escape key, so outside code
     * triggering it sets cancelled to true and disposes the container.
     */
    public AbstractAction getCancelAction() {
        return cancelAction;
    }

        
    /**
     * Creates every widget, sets fonts, sizes and editability, then lays them out with
     * GroupLayout. The label texts set here are placeholders that postInit replaces. The two dummy
     * labels are empty spacers that fill the full width and sit above and below the form rows.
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
        dummyLabel2 = new JLabel();

        // Preferred panel size is 600 by 625 pixels.
        setPreferredSize(new Dimension(600, 625));

        // Labels use style 1, which is Font.BOLD; fields and text areas use style 0, which is
        // Font.PLAIN.
        redKeyLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        redKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        redKeyLabel.setText("REC_KEY:");
        redKeyLabel.setMaximumSize(new Dimension(120, 23));
        redKeyLabel.setMinimumSize(new Dimension(120, 23));
        // Component names repeat across several widgets below, for example the three ID fields, so
        // a name cannot be used to pick out one widget.
        redKeyLabel.setName("redKeyLabe");
        redKeyLabel.setPreferredSize(new Dimension(120, 23));

        redKeyTextField.setEditable(false);
        redKeyTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        redKeyTextField.setName("redKeyTextField"); // NOI18N
        redKeyTextField.setPreferredSize(new Dimension(150, 23));

        // These texts are replaced by the actions' names when postInit calls setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // Read-only: the remark is shown for reference and comes from the REMARK parameter.
        remarkTextArea.setEditable(false);
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        remarkScrollPane.setViewportView(remarkTextArea);

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setName("remarkLabel"); // NOI18N

        completeFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        completeFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        completeFlgLabel.setText("Complete Flag:");
        completeFlgLabel.setName("taxTypeLabel"); // NOI18N

        completeFlgComboBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        completeFlgComboBox.setSpecifiedColName("");
        completeFlgComboBox.setSpecifiedTableName("");

        funcIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        funcIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        funcIdLabel.setText("Func ID:");
        funcIdLabel.setMaximumSize(new Dimension(120, 23));
        funcIdLabel.setMinimumSize(new Dimension(120, 23));
        funcIdLabel.setName("svtypeIdLabel"); // NOI18N
        // The preferred width of 80 does not decide the width. The horizontal group sets the
        // label's preferred size to 120, and minimum and maximum follow it, so the label is 120
        // wide like the others.
        funcIdLabel.setPreferredSize(new Dimension(80, 23));

        funcIdTextField.setEditable(false);
        funcIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The tiny 6-pixel width is overridden by the layout, which gives ID fields 80 pixels and
        // name fields 218.
        funcIdTextField.setMinimumSize(new Dimension(6, 23));
        funcIdTextField.setName("svtypeIdTextField"); // NOI18N
        funcIdTextField.setPreferredSize(new Dimension(6, 23));

        funcNameTextField.setEditable(false);
        funcNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        funcNameTextField.setMinimumSize(new Dimension(6, 23));
        funcNameTextField.setName("accIdTextField"); // NOI18N
        funcNameTextField.setPreferredSize(new Dimension(6, 23));

        nodeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        nodeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nodeIdLabel.setText("Node ID:");
        nodeIdLabel.setMaximumSize(new Dimension(120, 23));
        nodeIdLabel.setMinimumSize(new Dimension(120, 23));
        nodeIdLabel.setName("svtypeIdLabel"); // NOI18N
        nodeIdLabel.setPreferredSize(new Dimension(80, 23));

        nodeIdTextField.setEditable(false);
        nodeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        nodeIdTextField.setMinimumSize(new Dimension(6, 23));
        nodeIdTextField.setName("svtypeIdTextField"); // NOI18N
        nodeIdTextField.setPreferredSize(new Dimension(6, 23));

        nodeNameTextField.setEditable(false);
        nodeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        nodeNameTextField.setMinimumSize(new Dimension(6, 23));
        nodeNameTextField.setName("accIdTextField"); // NOI18N
        nodeNameTextField.setPreferredSize(new Dimension(6, 23));

        taskIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        taskIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        taskIdLabel.setText("Task Id:");
        taskIdLabel.setMaximumSize(new Dimension(120, 23));
        taskIdLabel.setMinimumSize(new Dimension(120, 23));
        taskIdLabel.setName("svtypeIdLabel"); // NOI18N
        taskIdLabel.setPreferredSize(new Dimension(80, 23));

        taskIdTextField.setEditable(false);
        taskIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        taskIdTextField.setMinimumSize(new Dimension(6, 23));
        taskIdTextField.setName("svtypeIdTextField"); // NOI18N
        taskIdTextField.setPreferredSize(new Dimension(6, 23));

        taskNameTextField.setEditable(false);
        taskNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        taskNameTextField.setMinimumSize(new Dimension(6, 23));
        taskNameTextField.setName("accIdTextField"); // NOI18N
        taskNameTextField.setPreferredSize(new Dimension(6, 23));

        approveHistoryScrollPane.setName("remarkScrollPane"); // NOI18N

        // Read-only, like the remark area; its text comes from APPROVE_HISTORY.
        approveHistoryTextArea.setEditable(false);
        approveHistoryTextArea.setColumns(20);
        approveHistoryTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        approveHistoryTextArea.setRows(3);
        approveHistoryTextArea.setName("remarkTextArea"); // NOI18N
        approveHistoryScrollPane.setViewportView(approveHistoryTextArea);

        approveHistoryLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        approveHistoryLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        approveHistoryLabel.setText("Approve History:");
        approveHistoryLabel.setName("remarkLabel"); // NOI18N

        commentLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        commentLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        commentLabel.setText("Comment:");
        commentLabel.setName("remarkLabel"); // NOI18N

        commentScrollPane.setName("remarkScrollPane"); // NOI18N

        // Unlike the remark and history areas, this area is left editable, so it is the one place
        // the user types text.
        commentTextArea.setColumns(20);
        commentTextArea.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        commentTextArea.setRows(3);
        commentTextArea.setName("remarkTextArea"); // NOI18N
        commentScrollPane.setViewportView(commentTextArea);

        // Horizontally there are two columns: labels 120 wide, a related gap, then inputs 300
        // wide. Each ID row splits its 300 as 80 + 2 + 218, so its right edge lines up with the
        // full-width widgets. OK sits 58 pixels into the input column and Cancel 58 + 92 = 150
        // pixels in. The trailing gap is at least 166 and absorbs extra width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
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
                    .addComponent(completeFlgComboBox, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(166, Short.MAX_VALUE))
        );

        // Gives both buttons the same width, the larger of their sizes: 78 from Cancel, against 60
        // for OK.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, each row stacks below the last with related gaps. Single-line rows are 23
        // high and the three text areas are 120 high. An 18-pixel gap sits on each side of the
        // button row, and the dummy labels cap the top and bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(completeFlgComboBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(completeFlgLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(funcIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(funcNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(funcIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(nodeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nodeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taskIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taskNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taskIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(redKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(redKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(approveHistoryLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(approveHistoryScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(commentLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(commentScrollPane, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        // Gives both buttons the same height, matching their widths.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }

    /**
     * Most widgets are public fields, so code outside this class can reach and change them after
     * construction; the buttons and spacers stay private.
     */
    public JLabel approveHistoryLabel;
    public JScrollPane approveHistoryScrollPane;
    public JTextArea approveHistoryTextArea;
    private JButton cancelButton;
    public JLabel commentLabel;
    public JScrollPane commentScrollPane;
    public JTextArea commentTextArea;
    public GeneralSystemConstantComboBox completeFlgComboBox;
    public JLabel completeFlgLabel;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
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
    public JLabel taskIdLabel;
    public JTextField taskIdTextField;
    public JTextField taskNameTextField;
    
}
