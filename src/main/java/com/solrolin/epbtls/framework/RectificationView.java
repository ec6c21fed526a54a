/*
 * Shows a modal dialog that lets a user overwrite one field of a record bean after checking that
 * such overwrites are configured, and lists that field's past overwrite history.
 * showRectificationDialog builds the view, and opening the window starts checkAndLoad on a worker
 * thread, which queries EP_EDITLOG_SETUP and then EP_DOCEDITLOG and hands results back to the
 * Swing thread before enabling the new-value field. doRectify sends the change through a remote
 * call and, on success, stores a modified clone of the bean and clears the cancelled flag. The
 * static method blocks until the dialog is disposed, then returns that clone or null.
 */
package com.solrolin.epbtls.framework;

import com.bririren.beans.EpDoceditlog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds the state of one rectification dialog: the target bean and field, the loaded history rows,
 * a user-name cache, and the outcome flags read after the dialog closes.
 */
class RectificationView
        extends View {

    /**
     * Because the dialog is modal, setVisible(true) blocks until doCancel or a successful
     * doRectify disposes it; only then are the listener removed, the view cleaned up and the
     * outcome read. Returns null when cancelled, otherwise the clone built by doRectify whose
     * field holds the new text.
     */
    static Object showRectificationDialog(final ValueContext[] clientValueContexts,
            final Object rectifyingRecordBean,
            final String rectifyingFieldName,
            final TransformSupport rectifyingFieldTransformSupport,
            final LOVBean rectifyingFieldLOVBean) {
        final RectificationView rectificationView = new RectificationView(clientValueContexts,
                rectifyingRecordBean, rectifyingFieldName, rectifyingFieldTransformSupport,
                rectifyingFieldLOVBean);
        final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        final JDialog dialog = new JDialog((Frame) null, bundle.getString("STRING_RECTIFICATION"), true);
        dialog.getContentPane().add(rectificationView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Default closing is disabled so that the window's close button goes through windowClosing
        // and doCancel, which sets the cancelled flag.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowOpened(final WindowEvent e) {
                // Starts the background check and history load once the window is open; until it
                // succeeds the new-value field stays read-only.
                rectificationView.checkAndLoad();
            }

            @Override
            public void windowClosing(final WindowEvent e) {
                rectificationView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        rectificationView.cleanup();
        if (rectificationView.isCancelled()) {
            return null;
        } else {
            return rectificationView.getRectifiedRecordBean();
        }
    }

    /**
     * Clears the history rows and the user-name cache and cleans up the embedded table view;
     * showRectificationDialog calls it after the dialog has closed.
     */
    @Override
    public void cleanup() {
        logBeans.clear();
        logTableView.cleanup();
        userIdToUserName.clear();
    }

    /**
     * Must run after initComponents, since it swaps the generated placeholder label for the real
     * table view and configures the generated fields. Any exception is logged, leaving the form
     * partly set up rather than failing construction.
     */
    private void postInit() {
        try {
            setupColumns();
            ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, logTableView);
            rectifyButton.setAction(rectifyAction);
            cancelButton.setAction(cancelAction);
            getActionMap().put("enter", rectifyAction);
            // Bound with WHEN_IN_FOCUSED_WINDOW so Enter and Escape trigger rectify and cancel
            // from whichever component in the dialog has focus.
            getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ENTER, "enter");
            getActionMap().put("escape", cancelAction);
            getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ESCAPE, "escape");
            setPreferredSize(PREFERRED_SIZE);
            // The current value is the bean property rendered as a string by BeanUtils; doRectify
            // later sends this text as the old value.
            currentValueTextField.setText(BeanUtils.getProperty(rectifyingRecordBean, rectifyingFieldName));
            // Stays read-only until checkAndLoad has loaded the history; doRectify uses this flag
            // as its gate.
            newValueTextField.setEditable(false);
            progressBar.setVisible(false);
            // Indeterminate with painted text, so the bar shows the current status message instead
            // of a percentage.
            progressBar.setIndeterminate(true);
            progressBar.setStringPainted(true);
            progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
            TableViewBuilder.setAutoResizeMode(logTableView, JTable.AUTO_RESIZE_OFF);
            currentValueLabel.setText(bundle.getString("STRING_CURRENT_VALUE"));
            newValueLabel.setText(bundle.getString("STRING_NEW_VALUE"));
        } catch (final Throwable throwable) {
            LOG.error("error post initializing", throwable);
        }
    }

    /**
     * Each TableColumn is created with its model index, which getLogTableValueAt matches against
     * the COLUMN_ constants; only the date column gets a preferred width.
     */
    private void setupColumns() {
        TableColumn tableColumn = new TableColumn(COLUMN_DATE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_LOG_DATE"));
        tableColumn.setPreferredWidth(COLUMN_WIDTH_DATE);
        logTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_USER_ID);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_LOG_USER_ID"));
        logTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_USER_NAME);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_LOG_USER_NAME"));
        logTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_OLD_VALUE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_LOG_OLD_VALUE"));
        logTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_NEW_VALUE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_LOG_NEW_VALUE"));
        logTableColumnModel.addColumn(tableColumn);
    }

    /**
     * Runs both database queries off the Swing thread and posts every UI change through
     * invokeLater. If no setup row matches the app code, table and column, the user is told
     * overwriting is not allowed and the dialog is cancelled. Otherwise history rows are collected
     * into a local list and added to logBeans only on the Swing thread, after which the table is
     * refreshed and the new-value field enabled. Any exception is logged and leaves the field
     * read-only.
     */
    private void checkAndLoad() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisible(true);
                            progressBar.setString(bundle.getString("MESSAGE_CHECKING_OVERWRITE_CONFIGS"));
                        }
                    });
                    final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(clientValueContexts);
                    final String appCode = applicationHome.getAppCode();
                    // Table and column names come from converting the bean's class simple name and
                    // the field name with StyleConvertor; the same conversion is repeated in
                    // doRectify.
                    final String tableName = StyleConvertor.toDatabaseStyle(rectifyingRecordBean.getClass().getSimpleName());
                    final String columnName = StyleConvertor.toDatabaseStyle(rectifyingFieldName);
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(
                                             "SELECT 1 FROM EP_EDITLOG_SETUP WHERE APP_CODE = '" + escapeLiteral(appCode) + "' " +
                                             "AND TABLE_NAME = '" + escapeLiteral(tableName) + "' " +
                                             "AND COLUMN_NAME = '" + escapeLiteral(columnName) + "'");
                    // A null or empty result list, or a first row set with no rows, all count as
                    // having no setup entry.
                    if (rowSets == null || rowSets.isEmpty() || !rowSets.get(0).next()) {
                        recoverProgressBar();
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                JOptionPane.showMessageDialog(RectificationView.this, bundle.getString("MESSAGE_OVERWRITE_NOT_ALLOWED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
                                RectificationView.this.doCancel();
                            }
                        });
                    } else {
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setString(bundle.getString("MESSAGE_LOADING_OVERWRITE_HISTORY"));
                            }
                        });
                        final String recKey = BeanUtils.getProperty(rectifyingRecordBean, PROPERTY_REC_KEY);
                        // The record key is normalized through BigDecimal before it is placed
                        // unquoted in the query; for example " 0042 " becomes "42". A null or
                        // non-numeric key throws here and ends in the catch block.
                        final String recKeyNumber = new java.math.BigDecimal(recKey.trim()).toPlainString();
                        rowSets = EPBRemoteFunctionCall.pullRowSet(
                                "SELECT CREATE_DATE, CREATE_USER_ID, OLD_VALUE, NEW_VALUE FROM EP_DOCEDITLOG WHERE APP_CODE = '" + escapeLiteral(appCode) + "' " +
                                "AND TABLE_NAME = '" + escapeLiteral(tableName) + "' " +
                                "AND COLUMN_NAME = '" + escapeLiteral(columnName) + "' " +
                                "AND SRC_REC_KEY = " + recKeyNumber + " " +
                                "ORDER BY REC_KEY DESC");
                        // When no row sets come back, the new-value field stays read-only and
                        // overwriting cannot proceed.
                        if (rowSets == null || rowSets.isEmpty()) {
                            recoverProgressBar();
                        } else {
                            // Rows from every returned row set are gathered in query order,
                            // highest REC_KEY first.
                            final List<EpDoceditlog> loadedBeans = new ArrayList<>();
                            for (final RowSet rowSet : rowSets) {
                                while (rowSet.next()) {
                                    final EpDoceditlog logBean = new EpDoceditlog();
                                    logBean.setCreateDate(rowSet.getTimestamp("CREATE_DATE"));
                                    logBean.setCreateUserId(rowSet.getString("CREATE_USER_ID"));
                                    logBean.setOldValue(rowSet.getString("OLD_VALUE"));
                                    logBean.setNewValue(rowSet.getString("NEW_VALUE"));
                                    loadedBeans.add(logBean);
                                }
                            }
                            rowSets.clear();
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    // Adding on the Swing thread keeps logBeans touched only
                                    // there, since the table model reads it during painting.
                                    logBeans.addAll(loadedBeans);
                                    logTableModel.fireTableDataChanged();
                                    newValueTextField.setEditable(true);
                                }
                            });
                        }
                    }
                } catch (final Throwable throwable) {
                    LOG.error("error checking and loading", throwable);
                } finally {
                    // Runs on every exit path, so the progress bar is hidden even after an
                    // exception; posting the reset again after a branch already did only repeats
                    // the same state.
                    recoverProgressBar();
                }
            }

            private void recoverProgressBar() {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setString(null);
                        progressBar.setVisible(false);
                    }
                });
            }
        }).start();
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, for example
     * O'Neil becomes O''Neil; null is returned as null.
     */
    private static String escapeLiteral(final String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Backs the table model; out-of-range rows and unknown columns yield null. The user-name
     * column looks up a name once per user id through EpbCommonQueryUtility and caches it;
     * containsKey is used so that a null name is cached too and not queried again.
     */
    private Object getLogTableValueAt(final int rowIndex, final int columnIndex) {
        if (rowIndex < 0 || rowIndex >= logBeans.size()) {
            return null;
        }
        final EpDoceditlog logBean = logBeans.get(rowIndex);
        if (COLUMN_DATE == columnIndex) {
            return logBean.getCreateDate();
        } else if (COLUMN_USER_ID == columnIndex) {
            return logBean.getCreateUserId();
        } else if (COLUMN_USER_NAME == columnIndex) {
            final String userId = logBean.getCreateUserId();
            if (userId == null || userId.isEmpty()) {
                return userId;
            } else if (userIdToUserName.containsKey(userId)) {
                return userIdToUserName.get(userId);
            } else {
                final String userName = EpbCommonQueryUtility.getUserName(userId);
                userIdToUserName.put(userId, userName);
                return userName;
            }
        } else if (COLUMN_OLD_VALUE == columnIndex) {
            return logBean.getOldValue();
        } else if (COLUMN_NEW_VALUE == columnIndex) {
            return logBean.getNewValue();
        } else {
            return null;
        }
    }

    /**
     * The editable check makes Enter and the Rectify button do nothing until the history has
     * loaded. Values equal after trimming are rejected with a message; otherwise the untrimmed
     * texts go to the remote rectifyRecord call. On a responsive, positive reply the bean is
     * cloned, the field set to the new text, cancelled cleared and the dialog disposed; on any
     * other reply the dialog stays open for another try. Exceptions are only logged.
     */
    private void doRectify() {
        if (!newValueTextField.isEditable()) {
            return;
        }
        try {
            final String currentValueString = currentValueTextField.getText();
            final String newValueString = newValueTextField.getText();
            if (currentValueString.trim().equals(newValueString.trim())) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_OVERWRITING_VALUE_UNCHANGED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
            } else {
                final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(clientValueContexts);
                final String appCode = applicationHome.getAppCode();
                final String tableName = StyleConvertor.toDatabaseStyle(rectifyingRecordBean.getClass().getSimpleName());
                final String columnName = StyleConvertor.toDatabaseStyle(rectifyingFieldName);
                final String recKey = BeanUtils.getProperty(rectifyingRecordBean, PROPERTY_REC_KEY);
                final String userId = applicationHome.getUserId();
                final Properties responseProperties = EPBRemoteFunctionCall.rectifyRecord(appCode, tableName, columnName, recKey, userId, currentValueString, newValueString);
                if (EPBRemoteFunctionCall.isResponsive(responseProperties)
                        && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                    // The original bean is left untouched; the caller receives this clone instead.
                    rectifiedRecordBean = BeanUtils.cloneBean(rectifyingRecordBean);
                    BeanUtils.setProperty(rectifiedRecordBean, rectifyingFieldName, newValueString);
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_OVERWRITING_SUCCEEDED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
                    cancelled = false;
                    super.cleanUpAndDisposeContainer();
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_OVERWRITING_FAILED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
                }
            }
        } catch (final Throwable throwable) {
            LOG.error("error rectifying", throwable);
        }
    }

    /**
     * Shared by the Cancel button, Escape, window closing and the not-allowed branch of
     * checkAndLoad; setting cancelled makes showRectificationDialog return null.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Creates new form RectificationView
     */
    public RectificationView(final ValueContext[] clientValueContexts,
            final Object rectifyingRecordBean,
            final String rectifyingFieldName,
            final TransformSupport rectifyingFieldTransformSupport,
            final LOVBean rectifyingFieldLOVBean) {
        this.clientValueContexts = clientValueContexts;
        this.rectifyingRecordBean = rectifyingRecordBean;
        this.rectifyingFieldName = rectifyingFieldName;
        this.rectifyingFieldTransformSupport = rectifyingFieldTransformSupport;
        this.rectifyingFieldLOVBean = rectifyingFieldLOVBean;
        // The model reads logBeans directly, so adding beans and calling fireTableDataChanged is
        // enough to show them.
        logTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return logBeans.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return getLogTableValueAt(rowIndex, columnIndex);
            }
        };
        // Only one history row can be selected at a time.
        this.logTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.rectifyAction = new AbstractAction(bundle.getString("ACTION_RECTIFY")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doRectify();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCancel();
            }
        };
        // The model, column model and selection model must exist before the table view is built
        // here, and the actions must exist before postInit assigns them to buttons; initComponents
        // must precede postInit. The bundle field is already set by its declaration when the
        // action names are read.
        this.logTableView = TableViewBuilder.buildTableView(logTableModel, logTableColumnModel, logTableSelectionModel, null);
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Object getRectifiedRecordBean() {
        return rectifiedRecordBean;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dummyLabel1 = new JLabel();
        currentValueLabel = new JLabel();
        currentValueTextField = new JTextField();
        newValueLabel = new JLabel();
        newValueTextField = new JTextField();
        separator1 = new JSeparator();
        tableViewPlaceHolder = new JLabel();
        separator2 = new JSeparator();
        progressBar = new JProgressBar();
        rectifyButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        currentValueLabel.setText("Current Value:");

        currentValueTextField.setEditable(false);

        newValueLabel.setText("New Value:");

        // The placeholder only reserves the table's place in the layout; postInit replaces it with
        // logTableView.
        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");

        progressBar.setPreferredSize(new Dimension(200, 14));

        rectifyButton.setText("Rectify");
        rectifyButton.setFocusPainted(false);
        rectifyButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator2, Alignment.TRAILING)
            .addComponent(separator1)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(newValueLabel, Alignment.TRAILING)
                            .addComponent(currentValueLabel, Alignment.TRAILING))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(newValueTextField)
                            .addComponent(currentValueTextField))
                        .addContainerGap())
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 92, Short.MAX_VALUE)
                        .addComponent(rectifyButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addGap(10, 10, 10))))
        );
        // Gives the Rectify and Cancel buttons the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, rectifyButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(currentValueLabel)
                    .addComponent(currentValueTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(newValueTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(newValueLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rectifyButton)
                    .addComponent(cancelButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );
        // Gives both buttons and the progress bar the same height so they line up in the bottom
        // row.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, progressBar, rectifyButton});

    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JLabel currentValueLabel;
    private JTextField currentValueTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JLabel newValueLabel;
    private JTextField newValueTextField;
    private JProgressBar progressBar;
    private JButton rectifyButton;
    private JSeparator separator1;
    private JSeparator separator2;
    private JLabel tableViewPlaceHolder;
    // End of variables declaration//GEN-END:variables
    private static final Log LOG = LogFactory.getLog(RectificationView.class);
    private static final Dimension PREFERRED_SIZE = new Dimension(450, 350);
    private static final int COLUMN_WIDTH_DATE = 110;
    private static final int COLUMN_COUNT = 5;
    private static final int COLUMN_DATE = 0;
    private static final int COLUMN_USER_ID = 1;
    private static final int COLUMN_USER_NAME = 2;
    private static final int COLUMN_OLD_VALUE = 3;
    private static final int COLUMN_NEW_VALUE = 4;
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Loaded per instance from the epbtls bundle; its strings replace the generated English label
     * and button texts.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ValueContext[] clientValueContexts;
    private final Object rectifyingRecordBean;
    private final String rectifyingFieldName;
    private final TransformSupport rectifyingFieldTransformSupport;
    private final LOVBean rectifyingFieldLOVBean;
    /**
     * Filled only on the Swing thread by checkAndLoad and read by the table model; cleared in
     * cleanup.
     */
    private final List<EpDoceditlog> logBeans = new ArrayList<>();
    private final View logTableView;
    /**
     * Caches user names by user id for the user-name column, including null names; cleared in
     * cleanup.
     */
    private final Map<String, String> userIdToUserName = new HashMap<>();
    private final AbstractTableModel logTableModel;
    private final DefaultTableColumnModel logTableColumnModel = new DefaultTableColumnModel();
    private final DefaultListSelectionModel logTableSelectionModel = new DefaultListSelectionModel();
    private final Action rectifyAction;
    private final Action cancelAction;
    /**
     * Starts true so that every way out except a successful rectify counts as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Stays null until a successful rectify stores the modified clone here.
     */
    private Object rectifiedRecordBean;
}
