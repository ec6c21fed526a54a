/*
 * A modal dialog for recording how a workflow node is completed: a completion flag chosen from a
 * combo box, an optional endorser, and a free-text comment, shown alongside a read-only remark and
 * approval history. The constructor builds and packs the layout, creates the endorser lookup
 * action, then runs postInit, which wires that action, applies per-user UI properties, installs
 * listeners and sets the flag to "Y". Choosing flag "A" or "B" unlocks the endorser field and
 * lookup button; any other value clears and locks them. Each change to the endorser text looks up
 * that user's name for the read-only field beside it. Because the dialog is modal, the caller's
 * setVisible(true) returns only after OK or Cancel dispose it, after which the caller reads
 * isOkButtonClicked and the getters.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CompleteDialog extends JDialog implements Translatable {

    /**
     * Returns the simple class name of WFDNODEN, the same application code doSelectToUser passes
     * when it builds the ApplicationHome for the user lookup.
     */
    public String getAppCode() {
        return WFDNODEN.class.getSimpleName();
    }

    /**
     * Set to true only by a successful OK; Cancel, the window close box and a rejected OK leave it
     * false, so after the modal dialog closes it tells the caller whether to read the entered
     * values.
     */
    private boolean okButtonClicked = false;
    /**
     * Supplies the home user id for applyUiProperties and the charset, location, organisation and
     * user ids for the endorser lookup context; it is never reassigned.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Opens the user lookup; it is created in the constructor before postInit, which installs it
     * on the endorser button.
     */
    private final Action selectToUserAction;

    /**
     * Casts the selected item to String, so the combo's items must be Strings; the code compares
     * the result with "A", "B" and "Y".
     */
    public String getComplete() {
        return (String) completeFlgComboBox.getSelectedItem();
    }

    /**
     * Passes the Character straight to setSelectedItem; the selection changes only if the combo
     * holds an item equal to that Character.
     */
    public void setComplete(Character completeflg) {
        completeFlgComboBox.setSelectedItem(completeflg);
    }

    public void setRemark(String remark) {
        remarkTextArea.setText(remark);
    }

    public String getRemark() {
        return remarkTextArea.getText();
    }

    public void setApproveHistory(String approveHistory) {
        approveHistoryTextArea.setText(approveHistory);
    }

    public String getApproveHistory() {
        return approveHistoryTextArea.getText();
    }

    public void setComment(String comment) {
        commentTextArea.setText(comment);
    }

    public String getComment() {
        return commentTextArea.getText();
    }

    /**
     * Returns the endorser text as typed, untrimmed; it is empty whenever the flag is not "A" or
     * "B", because selectCompleteFlg clears it.
     */
    public String getEndorser() {
        return endorserTextField.getText();
    }

    /**
     * Runs after initComponents and after selectToUserAction exists, because setAction here would
     * otherwise install null on the button.
     */
    private void postInit() {
        // setAction replaces the button's icon and text with the action's properties, which are
        // the same find icon and an empty name.
        selectEndorserButton.setAction(selectToUserAction);

        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // The listeners are installed before the default flag is set, so selecting "Y" below fires
        // selectCompleteFlg when the selection actually changes.
        setupTriggers();

        completeFlgComboBox.setSelectedItem("Y");
        // The endorser controls are disabled explicitly as well, because no change event fires if
        // "Y" was already selected or is not among the combo's items.
        endorserTextField.setEnabled(false);
        selectEndorserButton.setEnabled(false);

    }

    private void setupTriggers() {
        completeFlgComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // A JComboBox sends "comboBoxChanged" when the selection changes and
                // "comboBoxEdited" after an edit; only selection changes update the endorser
                // controls.
                if ("comboBoxChanged".equals(e.getActionCommand())) {
                    selectCompleteFlg();
                }
            }
        });
        // setText on a text field sends a remove event and then an insert event, so programmatic
        // changes such as clearing in selectCompleteFlg or filling in from the lookup also refresh
        // the name, and each keystroke runs one database lookup.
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
     * Only flags "A" and "B" take an endorser. For example, switching from "A" to "Y" empties the
     * endorser field, whose document listener then blanks the name field, and locks both controls
     * so the field stays empty until "A" or "B" is chosen again.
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
     * Opens the user list of values, filtered and preselected by the current endorser text, and
     * writes the first chosen user id back into the endorser field.
     */
    private void doSelectToUser() {

        // The lookup context is built fresh on each call from the home variables, so it reflects
        // the charset, location, organisation and user ids held when the button is pressed.
        ApplicationHome applicationHome = new ApplicationHome(WFDNODEN.class.getSimpleName(),
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        // trim never returns null, so toUserId is always a non-null, possibly empty string.
        String toUserId = endorserTextField.getText().trim();

        List<String> userIds = new ArrayList<>();
        if (toUserId != null || toUserId.length() != 0) {
            userIds.add(toUserId);
        }

        // The trimmed text is used both as the dialog's starting filter and, through userIds, as
        // the key the dialog tries to show as already selected.
        String initialFilterString = toUserId;
        Object[] recoveringSelectionKeys = userIds.toArray();
        // The single-selection flag is false; the call returns null when nothing is chosen,
        // otherwise an array whose first element is taken.
        Object[] selections = LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USERGRPVIEW(), new ValueContext[]{applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        // A null result leaves the endorser field and the name beside it unchanged.
        if (null == selections) {
            return;
        }
        // An empty array clears the field, since setText(null) on a JTextField empties it;
        // otherwise the first selection's toString becomes the user id, and the document listener
        // then fetches the name.
        endorserTextField.setText((selections.length > 0) ? selections[0].toString() : null);

    }

    /**
     * Called by the endorser document listener; it fills the read-only name field from the EP_USER
     * row whose USER_ID equals the exact endorser text, untrimmed.
     */
    private void doGetUserName() {
        try {
            String userId = endorserTextField.getText();

            // An empty id skips the query and blanks the name.
            if (null == userId || "".equals(userId)) {
                endorserNameTextField.setText(null);
            } else {
                // The id is bound as a query parameter instead of being joined into the SQL text;
                // a single matching entity or null is expected back.
                EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{userId}));
                // No matching user blanks the name, so a partly typed id such as "AD" shows
                // nothing until it matches a user in full.
                if (null == epUser) {
                    endorserNameTextField.setText(null);
                } else {
                    endorserNameTextField.setText(epUser.getName());
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Closes without touching okButtonClicked, so the caller sees false and ignores the values.
     */
    private void doCancelButtonActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * For flags "A" and "B" an endorser is required: blank or whitespace-only text keeps the
     * dialog open with focus on the field and okButtonClicked still false. Only blankness is
     * checked; whether the id matched a user is not.
     */
    private void doOkButtonActionPerformed(ActionEvent evt) {
        String value = (String) completeFlgComboBox.getSelectedItem();
        if ("A".equals(value) || "B".equals(value)) {
            String eedorser = endorserTextField.getText();
            if (null == eedorser || "".equals(eedorser.trim())) {
                endorserTextField.requestFocusInWindow();
                return;
            }

        }
        okButtonClicked = true;
        // dispose ends the modal loop, so the caller's setVisible(true) returns after this line.
        this.dispose();
    }

    /**
     * Read by the caller after the modal dialog has closed, to tell OK from Cancel.
     */
    public boolean isOkButtonClicked() {
        return okButtonClicked;
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Owned by the shared shell frame; building the components and packing come first so the
     * dialog already has its size when it is centred.
     */
    public CompleteDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame());
        this.applicationHomeVariable = applicationHomeVariable;
        initComponents();
        // A null argument centres the dialog on the screen, not on the owner frame.
        this.setLocationRelativeTo(null);

        // The action has an empty name and the find icon, so the button stays icon-only when
        // postInit installs it.
        selectToUserAction = new AbstractAction(
                "",
                new ImageIcon(getClass().getResource("/com/solrolin/app/wfdnoden/resources/find16_2.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doSelectToUser();
                    }
                };

        postInit();
    }

    /**
     * Creates all components, sets their fonts, sizes and names, and lays them out with
     * GroupLayout in upperPanel, which fills the content pane.
     */
    private void initComponents() {

        upperPanel = new JPanel();

        dualLabel1 = new JLabel();

        completeIdLabel = new JLabel();

        completeFlgComboBox = new GeneralSystemConstantComboBox();

        remarkScrollPane = new JScrollPane();

        remarkTextArea = new JTextArea();

        okButton = new JButton();
        cancelButton = new JButton();

        remarkLabel = new JLabel();

        approveHistoryScrollPane = new JScrollPane();

        approveHistoryTextArea = new JTextArea();

        approveHistoryLabel = new JLabel();

        commentLabel = new JLabel();

        commentScrollPane = new JScrollPane();

        commentTextArea = new JTextArea();

        dualLabel2 = new JLabel();

        endorserLabel = new JLabel();

        endorserTextField = new JTextField();

        selectEndorserButton = new JButton();
        endorserNameTextField = new JTextField();

        setTitle("Complete Flg");
        // Modal, so setVisible(true) blocks the calling code until OK or Cancel disposes the
        // dialog.
        setModal(true);
        setName("CompleteFlg");
        setResizable(false);

        upperPanel.setName("upperPanel");

        dualLabel1.setName("dualLabel1");

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN; labels and buttons are bold, input fields
        // plain.
        completeIdLabel.setFont(new Font("SansSerif", 1, 12));
        completeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        completeIdLabel.setText("Complete:");
        completeIdLabel.setMaximumSize(new Dimension(120, 23));
        completeIdLabel.setMinimumSize(new Dimension(120, 23));
        completeIdLabel.setName("completeIdLabel");
        completeIdLabel.setPreferredSize(new Dimension(120, 23));

        completeFlgComboBox.setFont(new Font("SansSerif", 0, 12));
        // The combo box is configured with column COMPLETE_FLG of table WFD_NODE; the choices it
        // offers come from that component, and the rest of this class compares them with the
        // strings "Y", "A" and "B".
        completeFlgComboBox.setSpecifiedColName("COMPLETE_FLG");
        completeFlgComboBox.setSpecifiedTableName("WFD_NODE");

        remarkScrollPane.setName("remarkScrollPane");

        // The remark is shown read-only; the caller fills it through setRemark.
        remarkTextArea.setEditable(false);
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(5);
        remarkTextArea.setName("remarkTextArea");
        remarkScrollPane.setViewportView(remarkTextArea);

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setMaximumSize(new Dimension(120, 23));
        okButton.setMinimumSize(new Dimension(120, 23));
        okButton.setName("okButton");
        okButton.setPreferredSize(new Dimension(120, 23));

        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setMaximumSize(new Dimension(120, 23));
        cancelButton.setMinimumSize(new Dimension(120, 23));
        cancelButton.setName("cancelButton");
        cancelButton.setPreferredSize(new Dimension(120, 23));

        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        approveHistoryScrollPane.setName("remarkScrollPane");

        // The approval history is read-only as well and only three rows tall by default; the
        // layout stretches its scroll pane to 120 pixels.
        approveHistoryTextArea.setEditable(false);
        approveHistoryTextArea.setColumns(20);
        approveHistoryTextArea.setFont(new Font("SansSerif", 0, 12));
        approveHistoryTextArea.setRows(3);
        approveHistoryTextArea.setName("remarkTextArea");
        approveHistoryScrollPane.setViewportView(approveHistoryTextArea);

        approveHistoryLabel.setFont(new Font("SansSerif", 1, 12));
        approveHistoryLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        approveHistoryLabel.setText("Approve History:");
        approveHistoryLabel.setName("remarkLabel");

        commentLabel.setFont(new Font("SansSerif", 1, 12));
        commentLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        commentLabel.setText("Comment:");
        commentLabel.setName("remarkLabel");

        commentScrollPane.setName("remarkScrollPane");

        // The comment area is the only editable text area; getComment returns its text.
        commentTextArea.setColumns(20);
        commentTextArea.setFont(new Font("SansSerif", 0, 12));
        commentTextArea.setRows(3);
        commentTextArea.setName("remarkTextArea");
        commentScrollPane.setViewportView(commentTextArea);

        dualLabel2.setName("dualLabel2");

        endorserLabel.setFont(new Font("SansSerif", 1, 12));
        endorserLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        endorserLabel.setText("Endorser:");
        endorserLabel.setName("permitNoLabel");
        endorserLabel.setPreferredSize(new Dimension(120, 23));

        endorserTextField.setFont(new Font("SansSerif", 0, 12));
        // The endorser field starts editable but is disabled in postInit until flag "A" or "B" is
        // chosen.
        endorserTextField.setName("docIdTextField");
        endorserTextField.setPreferredSize(new Dimension(120, 23));

        // This icon is soon replaced by the icon of selectToUserAction; the button is not
        // focusable, so tabbing skips it, and hideActionText keeps the action's empty name off it.
        selectEndorserButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/wfdnoden/resources/find16_2.png")));
        selectEndorserButton.setFocusPainted(false);
        selectEndorserButton.setFocusable(false);
        selectEndorserButton.setHideActionText(true);
        selectEndorserButton.setOpaque(false);

        // Read-only; it changes only when doGetUserName writes a looked-up name.
        endorserNameTextField.setEditable(false);
        endorserNameTextField.setFont(new Font("SansSerif", 0, 12));
        endorserNameTextField.setName("docIdTextField");
        endorserNameTextField.setPreferredSize(new Dimension(120, 23));

        // Horizontally, a 120-pixel column of right-aligned labels sits beside a column of inputs:
        // the comment pane is fixed at 300, the remark and history panes grow from 300, the combo
        // is 150, and the endorser row is 150 + 2 + 146 + 2 + 22 = 322 pixels wide. The two empty
        // labels span the full width above and below.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
                upperPanelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(
                        upperPanelLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addComponent(
                                approveHistoryLabel,
                                Alignment.TRAILING,
                                GroupLayout.PREFERRED_SIZE,
                                120,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                commentLabel,
                                Alignment.TRAILING,
                                GroupLayout.PREFERRED_SIZE,
                                120,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                remarkLabel,
                                Alignment.TRAILING,
                                GroupLayout.PREFERRED_SIZE,
                                120,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                endorserLabel,
                                Alignment.TRAILING,
                                GroupLayout.PREFERRED_SIZE,
                                120,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                completeIdLabel,
                                Alignment.TRAILING,
                                GroupLayout.PREFERRED_SIZE,
                                120,
                                GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(
                                ComponentPlacement.RELATED)
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addGroup(
                                upperPanelLayout
                                .createSequentialGroup()
                                .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addComponent(
                                commentScrollPane,
                                GroupLayout.PREFERRED_SIZE,
                                300,
                                GroupLayout.PREFERRED_SIZE)
                                .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.TRAILING,
                                false)
                                .addComponent(
                                remarkScrollPane)
                                .addComponent(
                                approveHistoryScrollPane,
                                GroupLayout.DEFAULT_SIZE,
                                300,
                                Short.MAX_VALUE)))
                                .addGap(25, 25,
                                25))
                                .addGroup(
                                upperPanelLayout
                                .createSequentialGroup()
                                .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addGroup(
                                upperPanelLayout
                                .createSequentialGroup()
                                .addComponent(
                                okButton,
                                GroupLayout.PREFERRED_SIZE,
                                80,
                                GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                ComponentPlacement.RELATED)
                                .addComponent(
                                cancelButton,
                                GroupLayout.PREFERRED_SIZE,
                                80,
                                GroupLayout.PREFERRED_SIZE))
                                .addComponent(
                                completeFlgComboBox,
                                GroupLayout.PREFERRED_SIZE,
                                150,
                                GroupLayout.PREFERRED_SIZE))
                                .addGap(
                                0,
                                0,
                                Short.MAX_VALUE)))
                                .addGroup(
                                upperPanelLayout
                                .createSequentialGroup()
                                .addComponent(
                                endorserTextField,
                                GroupLayout.PREFERRED_SIZE,
                                150,
                                GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(
                                endorserNameTextField,
                                GroupLayout.PREFERRED_SIZE,
                                146,
                                GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(
                                selectEndorserButton,
                                GroupLayout.PREFERRED_SIZE,
                                22,
                                GroupLayout.PREFERRED_SIZE)))));
        // Vertically, the rows run top to bottom as flag, endorser, remark, history (120 high) and
        // comment (120 high), then a flexible gap of at least 24 pixels, the 23-pixel buttons and
        // a 15-pixel margin before the bottom label. Single-line rows are 23 pixels high with
        // 2-pixel gaps.
        upperPanelLayout.setVerticalGroup(
                upperPanelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(
                        upperPanelLayout
                        .createSequentialGroup()
                        .addComponent(dualLabel1)
                        .addGap(4, 4, 4)
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.CENTER)
                                .addComponent(completeIdLabel,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(completeFlgComboBox,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.CENTER)
                                .addComponent(
                                selectEndorserButton,
                                GroupLayout.PREFERRED_SIZE,
                                22,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                endorserTextField,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                endorserLabel,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                endorserNameTextField,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addComponent(remarkLabel,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                remarkScrollPane,
                                GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(
                                ComponentPlacement.RELATED)
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addComponent(
                                approveHistoryLabel,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                approveHistoryScrollPane,
                                GroupLayout.PREFERRED_SIZE,
                                120,
                                GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(
                                ComponentPlacement.RELATED)
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.LEADING)
                                .addComponent(commentLabel,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(
                                commentScrollPane,
                                GroupLayout.PREFERRED_SIZE,
                                120,
                                GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(
                                ComponentPlacement.RELATED,
                                24, Short.MAX_VALUE)
                        .addGroup(
                                upperPanelLayout
                                .createParallelGroup(
                                Alignment.CENTER)
                                .addComponent(okButton,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE)
                                .addComponent(cancelButton,
                                GroupLayout.PREFERRED_SIZE,
                                23,
                                GroupLayout.PREFERRED_SIZE))
                        .addGap(15, 15, 15)
                        .addComponent(dualLabel2)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // pack sizes the dialog to the preferred sizes above; since it is not resizable, that size
        // is final.
        pack();
    }

    /**
     * Delegates to doCancelButtonActionPerformed, which only disposes the dialog.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {

        doCancelButtonActionPerformed(evt);
    }

    /**
     * Delegates to doOkButtonActionPerformed, which may keep the dialog open when a required
     * endorser is missing.
     */
    private void okButtonActionPerformed(ActionEvent evt) {

        doOkButtonActionPerformed(evt);
    }

    public static void main(String args[]) {

        CompleteDialog completeDialog = new CompleteDialog(null);
        completeDialog.setVisible(true);
    }

    /**
     * The components are public fields so other code can reach them directly; only
     * selectEndorserButton is private, and its enabled state is managed by postInit and
     * selectCompleteFlg.
     */
    public JButton cancelButton;
    public JButton okButton;
    public JLabel approveHistoryLabel;
    public JLabel commentLabel;
    public JLabel remarkLabel;
    public GeneralSystemConstantComboBox completeFlgComboBox;
    public JLabel completeIdLabel;
    public JLabel endorserLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane approveHistoryScrollPane;
    public JTextArea approveHistoryTextArea;
    public JScrollPane commentScrollPane;
    public JTextArea commentTextArea;
    public JPanel upperPanel;
    public JTextField endorserTextField;
    public JTextField endorserNameTextField;
    private JButton selectEndorserButton;
}
