/*
 * Modal Swing dialog that lists import set-ups from the EPBIMPSETUP table and runs an Excel import
 * with the one the user picks. The caller sets the template code, calls initTemplateTable to fill
 * the table through the shared local connection, then shows the dialog. The Import button reads
 * the selected row's IMP_ID, asks for a file and passes both, with the home org, location and user
 * ids, to Epbexcelimp.doImport. The outcome is kept in imported for the caller to read after the
 * dialog closes.
 */
package com.solrolin.app.epbimport.ui;

import com.bririren.epbexcel.Epbexcelimp;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Imports an Excel file through one of the import set-ups (EPBIMPSETUP) of a template code: the
 * dialog lists the set-ups whose id or reference id is the template code (or starts with it), the
 * user picks one and a file, and the rows are loaded into the import buffer and posted by the
 * server (Epbexcelimp). The master and item table names and the importing app code are kept for
 * the set-ups that need them.
 */
public class EpbImportTemplateDialog extends JDialog {

    private static final Log LOG = LogFactory.getLog(EpbImportTemplateDialog.class);
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Cells are read-only because the table only offers a choice of set-up.
     */
    private final DefaultTableModel templateTableModel = new DefaultTableModel(new Object[]{"Import ID", "Name", "Remark"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable templateTable = new JTable(templateTableModel);
    private String masterTableName;
    private String itemTableName;
    private String templateCode;
    private String impAppCode;
    /**
     * Set by every import that returns a result, so a later failed import turns it back to false;
     * an exception leaves it as it was.
     */
    private boolean imported;

    public EpbImportTemplateDialog(final ApplicationHomeVariable applicationHomeVariable) {
        // The dialog has no owner frame and is modal, so setVisible(true) blocks the caller until
        // the dialog is closed.
        super((java.awt.Frame) null, "Import", true);
        this.applicationHomeVariable = applicationHomeVariable;
        templateTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        final JButton importButton = new JButton("Import...");
        importButton.addActionListener(e -> doImport());
        final JButton closeButton = new JButton("Close");
        closeButton.addActionListener(e -> dispose());
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(importButton);
        buttonPanel.add(closeButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(templateTable), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setSize(560, 360);
    }

    public void setMasterTableName(final String masterTableName) {
        this.masterTableName = masterTableName;
    }

    public String getMasterTableName() {
        return masterTableName;
    }

    public void setItemTableName(final String itemTableName) {
        this.itemTableName = itemTableName;
    }

    public String getItemTableName() {
        return itemTableName;
    }

    public void setTemplateCode(final String templateCode) {
        this.templateCode = templateCode;
    }

    public void setImpAppCode(final String impAppCode) {
        this.impAppCode = impAppCode;
    }

    public String getImpAppCode() {
        return impAppCode;
    }

    /**
     * True once a file has been imported.
     */
    public boolean isImported() {
        return imported;
    }

    /**
     * Lists the import set-ups of the template code.
     */
    public void initTemplateTable() {
        // Rows are cleared first so a repeated call never duplicates them, and a missing template
        // code leaves the table empty.
        templateTableModel.setRowCount(0);
        if (templateCode == null || templateCode.length() == 0) {
            return;
        }
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // The template code fills three placeholders: with code SO the query matches IMP_ID
            // SO, REF_IMP_ID SO, and IMP_ID SO01 through LIKE 'SO%'. Any % or _ inside the code
            // also acts as a LIKE wildcard.
            statement = connection.prepareStatement("SELECT IMP_ID, NAME, REMARK FROM EPBIMPSETUP WHERE IMP_ID = ? OR REF_IMP_ID = ? OR IMP_ID LIKE ? ORDER BY IMP_ID",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setString(1, templateCode);
            statement.setString(2, templateCode);
            statement.setString(3, templateCode + "%");
            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                templateTableModel.addRow(new Object[]{resultSet.getString(1), resultSet.getString(2), resultSet.getString(3)});
            }
            // The first set-up is preselected so Import works without a click.
            if (templateTableModel.getRowCount() > 0) {
                templateTable.setRowSelectionInterval(0, 0);
            }
        } catch (Throwable throwable) {
            LOG.error("error listing import set-ups of " + templateCode, throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    private void doImport() {
        final int row = templateTable.getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected.
        if (row < 0) {
            EpbSimpleMessenger.showSimpleMessage("Please select an import set-up.");
            return;
        }
        // Column 0 holds IMP_ID from the query.
        final String impId = (String) templateTableModel.getValueAt(row, 0);
        final JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileFilter(new FileNameExtensionFilter("Excel", "xls", "xlsx"));
        // Cancelling the file chooser ends the import with no message.
        if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        final File excelFile = fileChooser.getSelectedFile();
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            final String result = Epbexcelimp.doImport(connection, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeUserId(), impId, excelFile);
            // Only the exact string OK counts as success; any other result text is shown to the
            // user as it is.
            imported = "OK".equals(result);
            EpbSimpleMessenger.showSimpleMessage(imported ? "Imported." : result);
        } catch (Throwable throwable) {
            LOG.error("error importing " + excelFile + " with " + impId, throwable);
            // String.valueOf shows the text null when the throwable has no message.
            EpbSimpleMessenger.showSimpleMessage(String.valueOf(throwable.getMessage()));
        } finally {
            // No result set or statement is opened here, so only the connection is closed.
            LocalPersistence.closeConnection(connection);
        }
    }
}
