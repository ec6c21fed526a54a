/*
 * Builds a modal table dialog from four subclass hooks: a title key, the plan SQL, the column keys
 * and the generation type. It loads the table once from the database for one procurement id, and
 * can ask the server to generate that plan's documents. The constructor runs initComponents and
 * then loadPlan, so the hooks are called while the superclass is still being built and must return
 * constants that do not depend on subclass fields. The Generate and Close buttons lead to
 * doGenerate and dispose. The generated flag is the only state a caller reads back, once the modal
 * show has returned.
 */
package com.solrolin.app.pstore.ui;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the planned rows of one procurement (the rows the store procurement screen logged) and
 * lets the user generate the documents of the plan on the application server. The dialog is
 * modal; {@link #isGenerated()} tells whether the documents were generated.
 */
abstract class PlanDialog extends JDialog {

    /**
     * Loaded from the "pstore" base name. The subclasses' title and column keys, and every message
     * key used here, must exist in it, or getString throws MissingResourceException and the dialog
     * cannot be built.
     */
    protected final ResourceBundle bundle = ResourceBundle.getBundle("pstore");
    private final String procureId;
    /**
     * Cells are never editable, so the plan is view-only and rows reach the model only through
     * loadPlan.
     */
    private final DefaultTableModel tableModel = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    /**
     * Becomes true only after a server reply of "OK". It stays false when the user closes the
     * dialog, cancels the confirmation or the call fails.
     */
    private boolean generated = false;

    PlanDialog(String procureId) {
        // The owner is the shared shell frame and modal is true, so setVisible(true) blocks the
        // caller until dispose runs.
        super(EpbSharedObjects.getShellFrame(), true);
        this.procureId = procureId;
        // Column identifiers must exist before loadPlan adds rows, because DefaultTableModel sizes
        // every added row to the current column count. With no columns, every row would be cut
        // down to nothing.
        initComponents();
        loadPlan();
    }

    /** The dialog title key of the bundle. */
    protected abstract String getTitleKey();

    /** The SQL listing the plan rows; its only parameter is the procurement id. */
    protected abstract String getPlanSql();

    /** The column titles, in the order of the SQL's columns. */
    protected abstract String[] getColumnKeys();

    /** The generation the server runs for this plan. */
    protected abstract String getGenerationType();

    private void initComponents() {
        // For example, a procurement id P001 gives the title text of the key followed by " -
        // P001".
        setTitle(bundle.getString(getTitleKey()) + " - " + procureId);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        String[] columnKeys = getColumnKeys();
        Object[] titles = new Object[columnKeys.length];
        // Title i must describe SQL column i. Each added row is resized to this count, so a key
        // array shorter than the SELECT list drops the trailing values and a longer one pads them
        // with nulls.
        for (int i = 0; i < columnKeys.length; i++) {
            titles[i] = bundle.getString(columnKeys[i]);
        }
        tableModel.setColumnIdentifiers(titles);
        JTable table = new JTable(tableModel);
        // The sorter reorders only the view; the model's row count, which doGenerate checks, is
        // unaffected.
        table.setAutoCreateRowSorter(true);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(720, 360));
        JButton generateButton = new JButton(bundle.getString("BUTTON_GENERATE"));
        generateButton.addActionListener(e -> doGenerate());
        JButton closeButton = new JButton(bundle.getString("BUTTON_CLOSE"));
        // Close disposes without touching generated, so isGenerated stays false.
        closeButton.addActionListener(e -> dispose());
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(generateButton);
        buttonPanel.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
    }

    private void loadPlan() {
        try {
            // The procurement id is bound to the single placeholder of the subclass SQL.
            List<Vector> rows = EpbApplicationUtility.getResultList(getPlanSql(), Arrays.asList(new Object[]{procureId}));
            // A null result leaves the table empty; Generate then reports that there is no plan
            // instead of calling the server.
            if (rows == null) {
                return;
            }
            for (Vector row : rows) {
                tableModel.addRow(row);
            }
        } catch (Throwable throwable) {
            // Failures are logged and shown but not rethrown, so the dialog still opens, with an
            // empty table.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doGenerate() {
        try {
            // An empty table, whether from no plan rows or a failed load, stops here before any
            // confirmation or server call.
            if (tableModel.getRowCount() == 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NO_PLAN"), getTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any answer other than Yes, including closing the confirmation box, returns without
            // calling the server.
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_ASK_GENERATE"), getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            // Only the generation type and the procurement id differ between the subclasses. Site,
            // user and organisation come from the shared session objects, and the remaining
            // arguments are fixed literals or null.
            ReturnValueManager result = new EpbWebServiceConsumer().consumeDocumentLogic(null, EpbSharedObjects.getSiteNum(), "1", "NULL",
                    EpbSharedObjects.getUserId(), "PSTORE", "ACTION", getGenerationType(), procureId, EpbSharedObjects.getOrgId(), null);
            // A null reply is treated as failure to reach the web service. The dialog stays open
            // so the user can try again.
            if (result == null) {
                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_ERR_TALK_WS"));
                return;
            }
            // Any message id other than "OK" counts as a refusal. The formatted return value is
            // shown and the dialog stays open with generated still false.
            if (!"OK".equals(result.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(result));
                return;
            }
            // The flag is set before dispose, so the caller sees true as soon as dispose ends the
            // modal wait.
            generated = true;
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_GENERATED"));
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Meaningful once the modal dialog has closed; it is true only if a generate call returned
     * "OK".
     */
    public boolean isGenerated() {
        return generated;
    }
}
