/*
 * Shows a small dialog panel that copies the bill of materials identified by a record key onto a
 * new stock ID, which the user types or picks from a list. Each edit of the ID field looks up the
 * stock name in the STKMAS table. OK requires a non-blank ID and name. It then asks the remote
 * server to copy the master, pulls the new BOMMAS row and its four detail tables for that stock
 * ID, and stores them locally in one transaction. Once the panel is disposed, callers read
 * isCancelled and getNewStkId to learn the outcome.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.BommasByprod;
import com.bririren.pst.entity.Bommasorg;
import com.bririren.pst.entity.Bommat;
import com.bririren.pst.entity.BommatAlt;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BomCopyBomView extends View {

    private static final Log LOG = LogFactory.getLog(BomCopyBomView.class);

    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final BigDecimal recKey;
    /**
     * Set by doOK from the text field before validation runs, so it can hold a value even when the
     * copy failed; read isCancelled first.
     */
    private String stkId;
    private final Action okAction;
    private final Action cancelAction;
    private final Action selectStkIdAction;
    /**
     * Starts true, so any close other than a fully successful OK reads as cancelled.
     */
    private boolean cancelled = true;
    private ButtonGroup buttonGroup;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    private JButton selectToUserIdButton;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;

    /**
     * The actions must exist before initComponents and postInit, because postInit binds them to
     * the buttons and keys.
     */
    public BomCopyBomView(ApplicationHome applicationHome, BigDecimal recKey) {
        this.applicationHome = applicationHome;
        this.recKey = recKey;

        this.okAction = new AbstractAction(this.bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(this.bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // The name is empty and only the icon shows; putActionValues copies that empty name into
        // the tooltips.
        this.selectStkIdAction = new AbstractAction("", new ImageIcon(this.getClass().getResource("/com/solrolin/app/bommas/resource/find16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectStkId();
            }
        };
        this.initComponents();
        this.postInit();
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public String getNewStkId() {
        return this.stkId;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Setting an Action on a button replaces its text with the action's name, so the "OK" and
     * "Cancel" captions from initComponents give way to the bundle strings. Enter and Escape reach
     * the same actions as the buttons, so the keyboard and the mouse follow one path.
     */
    private void postInit() {
        this.putActionValues(this.selectStkIdAction);
        this.okButton.setAction(this.okAction);
        this.cancelButton.setAction(this.cancelAction);
        this.selectToUserIdButton.setAction(this.selectStkIdAction);
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", this.okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", this.cancelAction);
        this.stkIdLabel.setText(this.bundle.getString("LABEL_STK_ID2"));
        this.setupTriggers();
    }

    private void setupTriggers() {
        // Each insert or remove runs a database lookup, so typing "A12" queries three times, once
        // per keystroke. A programmatic setText fires these events too, which is how a list
        // selection fills in the name.
        this.stkIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                doGetStkName();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                doGetStkName();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                doGetStkName();
            }
        });
    }

    /**
     * Gives the action a tooltip and a long description equal to its display name.
     */
    private void putActionValues(Action action) {
        action.putValue(AbstractAction.SHORT_DESCRIPTION, action.getValue(AbstractAction.NAME));
        action.putValue(AbstractAction.LONG_DESCRIPTION, action.getValue(AbstractAction.NAME));
    }

    /**
     * The trimmed text serves as both the list's filter and the key to preselect. A null result
     * means the list dialog was dismissed, and the field is left as it was.
     */
    private void doSelectStkId() {
        String inputStkId = this.stkIdTextField.getText().trim();
        List<String> userIds = new ArrayList<String>();
        if (inputStkId != null || inputStkId.length() != 0) {
            userIds.add(inputStkId);
        }
        String initialFilterString = inputStkId;
        Object[] recoveringSelectionKeys = userIds.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Stock", LOVBeanMarks.STKMASINV(), new ValueContext[]{this.applicationHome}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        // Only the first selection is used; an empty array clears the field, and the name lookup
        // then clears the name too.
        this.stkIdTextField.setText(selections.length > 0 ? selections[0].toString() : null);
    }

    /**
     * Blank text or an unknown ID clears the name, which makes doOK reject the input. The text is
     * not trimmed here, so " A1" is queried with its leading space.
     */
    private void doGetStkName() {
        try {
            String inputStkId = this.stkIdTextField.getText();
            if (inputStkId == null || "".equals(inputStkId)) {
                this.stkNameTextField.setText(null);
                return;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{inputStkId}));
            if (stkmas == null) {
                this.stkNameTextField.setText(null);
                return;
            }
            this.stkNameTextField.setText(stkmas.getName());
        } catch (Exception ex) {
            LOG.error("error getting name", ex);
        }
    }

    /**
     * Uses its own connection with auto-commit off, so the header and detail rows are committed
     * together or not at all. With no header row it returns false and persists nothing. Example:
     * one header plus five Bommat rows and empty other tables give a six-entity list, header
     * first. The finally block closes the connection on every path, including the early return.
     */
    private boolean performSynchronization(final String stkId) {
        Connection adHocConnection = null;
        try {
            adHocConnection = LocalPersistence.getNewConnection();
            adHocConnection.setAutoCommit(false);
            List toPersist = new ArrayList();
            // The header is pulled first, so it leads the list handed to the persister.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM BOMMAS WHERE STK_ID = ?", new Object[]{stkId}, Bommas.class);
            if (entities == null || entities.isEmpty()) {
                return false;
            }
            toPersist.addAll(entities);
            entities.clear();
            // The loop runs four passes (0 to 3), one for each mapped class, so each table's rows
            // are fetched once into toPersist.
            for (int i = 0; i <= 3; ++i) {
                Class subClass = (i == 0 ? Bommat.class : (i == 1 ? Bommasorg.class : (i == 2 ? BommasByprod.class : BommatAlt.class)));
                // The SQL table name is derived from the entity's simple class name, so the query
                // depends on those class names matching their tables.
                String subTableName = StyleConvertor.toDatabaseStyle(subClass.getSimpleName());
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM " + subTableName + " WHERE STK_ID = ?", new Object[]{stkId}, subClass);
                // Empty detail tables are skipped, so a header with no details still synchronizes.
                if (entities == null || entities.isEmpty()) continue;
                toPersist.addAll(entities);
                entities.clear();
            }
            boolean synched = EpbApplicationUtility.persistEntityBeanWithRecKey(toPersist, adHocConnection);
            if (synched) {
                adHocConnection.commit();
            } else {
                adHocConnection.rollback();
            }
            toPersist.clear();
            return synched;
        } catch (Throwable throwable) {
            LOG.error("error performing synchronization", throwable);
            LocalPersistence.rollbackConnection(adHocConnection);
            return false;
        } finally {
            LocalPersistence.closeConnection(adHocConnection);
        }
    }

    /**
     * The buttons are disabled during the remote call so that a second click cannot start a second
     * copy. The finally block re-enables them on every exit. Validation checks the ID first, then
     * the name; a blank name means the lookup found no such stock.
     */
    private void doOK() {
        try {
            this.okButton.setEnabled(false);
            this.cancelButton.setEnabled(false);
            this.stkId = this.stkIdTextField.getText();
            String stkName = this.stkNameTextField.getText();
            if (this.stkId == null || this.stkId.trim().length() == 0) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_STK_ISNULL"), BomCopyBomView.class.getName(), JOptionPane.INFORMATION_MESSAGE);
                this.stkIdTextField.requestFocus();
                return;
            }
            if (stkName == null || stkName.trim().length() == 0) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_STKNAME_ISNULL"), BomCopyBomView.class.getName(), JOptionPane.INFORMATION_MESSAGE);
                this.stkNameTextField.requestFocus();
                return;
            }
            String tableName = "BOMMAS";
            // Caret-delimited key, operator and value triples; for example ID "A1" with name
            // "Gear" gives "STK_ID^=^A1^NAME^=^Gear".
            String parameterString = "STK_ID^=^" + this.stkId + "^NAME^=^" + stkName;
            Properties responseProperties = EPBRemoteFunctionCall.copyMaster(this.applicationHome.getCharset(), this.applicationHome.getUserId(), this.recKey + "", "BOMMAS", parameterString);
            // If either check fails, the method returns with the panel still open, so the user can
            // correct the input and retry.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                return;
            }
            // If the remote copy succeeded but the local store failed, the dialog stays open and
            // cancelled stays true.
            boolean synched = this.performSynchronization(this.stkId);
            if (!synched) {
                return;
            }
            // Cleared before disposal so that the caller sees success once the container closes.
            this.cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            LOG.error("error performing synchronization", throwable);
        } finally {
            this.okButton.setEnabled(true);
            this.cancelButton.setEnabled(true);
        }
    }

    /**
     * Marks the outcome as cancelled and closes the container without contacting the server.
     */
    private void doCancel() {
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * In the size arguments, -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE. The two
     * empty labels stretch to pad the space above and below the input row.
     */
    private void initComponents() {
        this.buttonGroup = new ButtonGroup();
        this.dummyLabel1 = new JLabel();
        this.stkIdLabel = new JLabel();
        this.stkIdTextField = new JTextField();
        this.stkNameTextField = new JTextField();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.dummyLabel2 = new JLabel();
        this.selectToUserIdButton = new JButton();
        // Font style 1 is Font.BOLD and 0 is Font.PLAIN.
        this.stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        this.stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        this.stkIdLabel.setText("Stk ID:");
        this.stkIdLabel.setMaximumSize(new Dimension(120, 23));
        this.stkIdLabel.setMinimumSize(new Dimension(120, 23));
        this.stkIdLabel.setName("vslIdLabel");
        this.stkIdLabel.setPreferredSize(new Dimension(120, 23));
        this.stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkIdTextField.setName("deptIdTextField");
        this.stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        this.stkNameTextField.setName("deptNameTextField");
        this.stkNameTextField.setPreferredSize(new Dimension(150, 23));
        this.okButton.setText("OK");
        this.cancelButton.setText("Cancel");
        this.selectToUserIdButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/bommas/resource/find16_2.png"))); // NOI18N
        this.selectToUserIdButton.setFocusPainted(false);
        this.selectToUserIdButton.setFocusable(false);
        this.selectToUserIdButton.setHideActionText(true);
        this.selectToUserIdButton.setOpaque(false);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.dummyLabel1, -1, -1, Short.MAX_VALUE).addComponent(this.dummyLabel2, -1, -1, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGap(100, 100, 100).addComponent(this.okButton, -2, 60, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cancelButton, -2, 78, -2).addContainerGap()).addGroup(layout.createSequentialGroup().addComponent(this.stkIdLabel, -2, 100, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.stkIdTextField, -2, 100, -2).addGap(2, 2, 2).addComponent(this.stkNameTextField, -2, -1, -2).addGap(2, 2, 2).addComponent(this.selectToUserIdButton, -2, 22, -2).addContainerGap()));
        // Axis 0 is horizontal, so OK and Cancel share a width; the call after the vertical group
        // uses axis 1 to equalize their heights.
        layout.linkSize(0, this.cancelButton, this.okButton);
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(this.dummyLabel1).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.stkNameTextField, -2, 23, -2).addComponent(this.stkIdTextField, -2, 23, -2).addComponent(this.stkIdLabel, -2, 23, -2).addComponent(this.selectToUserIdButton, -2, 22, -2)).addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.cancelButton).addComponent(this.okButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.dummyLabel2)));
        layout.linkSize(1, this.cancelButton, this.okButton);
    }
}
