/*
 * A modal Swing dialog that lists Mlmas rows for the Mldmas passed in and sends the chosen ones to
 * the server. The constructor builds a read-only, multi-select table and fills it through
 * loadMlmases, keeping the loaded entities in a list in the same order as the table rows. The
 * transfer button calls doTransfer, which joins the selected record keys and makes one
 * document-logic call. Only an OK reply marks the dialog as not cancelled and closes it, so
 * callers read isCancelled after the modal dialog returns.
 */
package com.solrolin.app.mldn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.BundleControl;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Mlmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Transfers mail-logistics documents (ML) into the delivery being edited (parameter MLDMAS): it
 * lists the ML documents of the delivery's customer (and vessel, when the delivery has one), and
 * the application server adds the chosen ones to the delivery (the TRANSFERML action of MLDN, with
 * the chosen record keys separated by commas).
 */
class TransferMlDialog extends JDialog {

    private static final Log LOG = LogFactory.getLog(TransferMlDialog.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("mldn", BundleControl.getAppBundleControl());
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Null when parameters are missing or hold no MLDMAS entry; the table then stays empty and
     * transfer only shows a prompt.
     */
    private final Mldmas mldmas;
    /**
     * Indexed like the table model, so mlmases.get(i) is the entity shown in model row i.
     */
    private final List<Mlmas> mlmases = new ArrayList<Mlmas>();
    /**
     * isCellEditable always returns false, so rows can be selected but never edited.
     */
    private final DefaultTableModel tableModel = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(tableModel);
    /**
     * Starts true and becomes false only after the server answers OK, so closing the window or any
     * failure reads as cancelled.
     */
    private boolean cancelled = true;

    TransferMlDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // Modal over the shared shell frame, so setVisible(true) blocks the caller until dispose
        // is called.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        this.mldmas = parameters == null ? null : (Mldmas) parameters.get("MLDMAS");
        setTitle(bundle.getString("TITLE_TRANSFER_ML"));
        // Six columns; every row added in loadMlmases must supply its values in this order.
        tableModel.setColumnIdentifiers(new Object[]{
            bundle.getString("COLUMN_DOC_DATE"), bundle.getString("COLUMN_AWB_NO"), bundle.getString("COLUMN_ITEM_REF"),
            bundle.getString("COLUMN_DESCRIPTION"), bundle.getString("COLUMN_PKG_NUM"), bundle.getString("COLUMN_PKG_WT")});
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(new JButton(new AbstractAction(bundle.getString("ACTION_TRANSFER")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doTransfer();
            }
        }));
        buttonPanel.add(new JButton(new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                dispose();
            }
        }));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        loadMlmases();
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private void loadMlmases() {
        // Without a customer there is nothing to filter on, so the list stays empty.
        if (mldmas == null || mldmas.getCustId() == null) {
            return;
        }
        try {
            // An empty vessel id counts as no vessel, and the query then filters by customer only.
            final boolean byVessel = mldmas.getVslId() != null && mldmas.getVslId().length() != 0;
            // For example, customer "C1" with vessel "V2" adds "AND VSL_ID = ?" and passes
            // ["C1","V2"]; the SQL and the parameter array are chosen by the same flag, so
            // placeholders and values stay paired.
            final String sql = "SELECT * FROM MLMAS WHERE CUST_ID = ?" + (byVessel ? " AND VSL_ID = ?" : "") + " ORDER BY DOC_DATE, REC_KEY";
            final List<Object> rows = EPBRemoteFunctionCall.pullEntities(sql,
                    byVessel ? new Object[]{mldmas.getCustId(), mldmas.getVslId()} : new Object[]{mldmas.getCustId()}, Mlmas.class);
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // A null result is treated as no rows.
            for (Object row : rows == null ? new ArrayList<Object>() : rows) {
                final Mlmas mlmas = (Mlmas) row;
                // Each entity is added to mlmases in the same step as its table row, which keeps
                // the two indexes aligned.
                mlmases.add(mlmas);
                tableModel.addRow(new Object[]{
                    mlmas.getDocDate() == null ? "" : dateFormat.format(mlmas.getDocDate()), mlmas.getAwbNo(), mlmas.getItemRef(),
                    mlmas.getDescription(), mlmas.getPkgNum(), mlmas.getPkgWt()});
            }
        } catch (Throwable throwable) {
            // On a failure, the rows loaded so far stay in the table and the error is only logged.
            LOG.error("error loading ML documents", throwable);
        }
    }

    private void doTransfer() {
        final int[] selectedRows = table.getSelectedRows();
        // Nothing is sent when no row is chosen or the delivery has no record key; one prompt
        // covers both cases.
        if (selectedRows.length == 0 || mldmas == null || mldmas.getRecKey() == null) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_ML"), getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final StringBuilder recKeys = new StringBuilder();
        for (int selectedRow : selectedRows) {
            // Selected indexes belong to the view, so they are converted to model indexes before
            // looking up mlmases.
            final Mlmas mlmas = mlmases.get(table.convertRowIndexToModel(selectedRow));
            // For example, choosing the rows with record keys 101 and 105 builds "101,105".
            if (recKeys.length() != 0) {
                recKeys.append(',');
            }
            recKeys.append(mlmas.getRecKey());
        }
        // Sends the delivery's record key and timestamp together with the joined keys in a single
        // call.
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), mldmas.getRecKey().toString(), mldmas.getTimeStamp(),
                applicationHomeVariable.getHomeUserId(), "MLDN", "ACTION", "TRANSFERML", recKeys.toString(), null, null);
        // A null reply means the call itself failed; the dialog stays open so the user can try
        // again or cancel.
        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_ERR_TALK_WS"), getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Any message id other than "OK" is shown to the user and leaves cancelled set to true.
        if (!"OK".equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        cancelled = false;
        dispose();
    }
}
