/*
 * Shows a modal dialog in which a user overwrites one field of a record bean, after
 * EP_EDITLOG_SETUP confirms that edits to that table and column are enabled for the current
 * application code. The static entry point builds the view inside a JDialog. When the window
 * opens, a background thread loads the field's edit history from EP_DOCEDITLOG into a five-column
 * table, and only after that does it make the new-value field editable. Rectify sends the old and
 * new text to a remote call and, on a positive reply, keeps a clone of the bean holding the new
 * value; Cancel, Escape and the close box leave the cancelled flag set. Once the modal dialog
 * returns, the caller gets that clone, or null.
 */
package com.solrolin.epbtls.framework;

import com.bririren.beans.EpDoceditlog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVBean;
import com.bririren.framework.MultiLineView;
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
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.text.AbstractDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * WARNING: DO NOT CREATE THIS CLASS DIRECTLY!
 */
class RectificationView extends View {

    /**
     * Blocks until the modal dialog is hidden, because setVisible(true) on a modal JDialog only
     * returns then. Returns null when the setup check fails or the dialog ends with cancelled
     * still true; otherwise it returns the cloned bean carrying the new value.
     */
    static Object showRectificationDialog(ValueContext[] clientValueContexts, Object rectifyingRecordBean, String rectifyingFieldName, TransformSupport rectifyingFieldTransformSupport, LOVBean rectifyingFieldLOVBean) {
        // The setup check runs before any UI is built, so a field without a setup row never opens
        // the dialog; checkBeforeOpen shows its own message.
        if (!checkBeforeOpen(clientValueContexts, rectifyingRecordBean, rectifyingFieldName)) {
            return null;
        }

        final RectificationView rectificationView = new RectificationView(clientValueContexts, rectifyingRecordBean, rectifyingFieldName, rectifyingFieldTransformSupport, rectifyingFieldLOVBean);
        final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        final JDialog dialog = new JDialog((Frame) null, bundle.getString("STRING_RECTIFICATION"), true);
        dialog.getContentPane().add(rectificationView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The close box is routed to doCancel through windowClosing rather than closing directly,
        // so the frame's close follows the same path as the Cancel button and Escape.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent e) {
                // History loading starts only once the window is shown, so the dialog appears and
                // the progress text is visible while the remote query runs.
                rectificationView.checkAndLoad();
            }

            @Override
            public void windowClosing(WindowEvent e) {
                rectificationView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        // These steps run only after the modal dialog has stopped showing, since setVisible(true)
        // blocks until then.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        rectificationView.cleanup();
        // cancelled starts true, and only doRectify sets it false, after a positive remote reply.
        if (rectificationView.isCancelled()) {
            return null;
        } else {
            return rectificationView.getRectifiedRecordBean();
        }
    }

    /**
     * Empties the loaded history rows, the table view and the user-name cache;
     * showRectificationDialog calls it after the dialog closes.
     */
    @Override
    public void cleanup() {
        logBeans.clear();
        logTableView.cleanup();
        userIdToUserName.clear();
    }

    /**
     * Finishes setup after initComponents. It puts the real table view in place of the
     * placeholder, binds Enter to rectify and Escape to cancel anywhere in the focused window,
     * binds Ctrl+Enter in both text fields to the multi-line editor, and fills in the current
     * value from the bean. Any failure is logged, and the view then opens partly configured.
     */
    private void postInit() {
        try {
            setupColumns();
            ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, logTableView);
            rectifyButton.setAction(rectifyAction);
            cancelButton.setAction(cancelAction);
            getActionMap().put("enter", rectifyAction);
            getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ENTER, "enter");
            getActionMap().put("escape", cancelAction);
            getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ESCAPE, "escape");
            currentValueTextField.getActionMap().put(ACTION_MAP_KEY_CTRL_ENTER, showMultiLineDialogAction);
            currentValueTextField.getInputMap().put(KEY_STROKE_CTRL_ENTER, ACTION_MAP_KEY_CTRL_ENTER);
            newValueTextField.getActionMap().put(ACTION_MAP_KEY_CTRL_ENTER, showMultiLineDialogAction);
            newValueTextField.getInputMap().put(KEY_STROKE_CTRL_ENTER, ACTION_MAP_KEY_CTRL_ENTER);
            setPreferredSize(PREFERRED_SIZE);
            ((AbstractDocument) currentValueTextField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
            ((AbstractDocument) newValueTextField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
            TableViewBuilder.setAutoResizeMode(logTableView, JTable.AUTO_RESIZE_OFF);
            // BeanUtils.getProperty returns the property converted to a String; this exact text is
            // also what doRectify compares with and sends as the old value.
            currentValueTextField.setText(BeanUtils.getProperty(rectifyingRecordBean, rectifyingFieldName));
            // The new-value field stays read-only until the history load succeeds, and doRectify
            // returns at once while it is not editable.
            newValueTextField.setEditable(false);
            progressBar.setVisible(false);
            // Indeterminate mode suits a remote query that reports no progress count, so the bar
            // only carries the loading text.
            progressBar.setIndeterminate(true);
            progressBar.setStringPainted(true);
            progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
            currentValueLabel.setText(bundle.getString("STRING_CURRENT_VALUE"));
            newValueLabel.setText(bundle.getString("STRING_NEW_VALUE"));
        } catch (Throwable t) {
            LOG.error("error post initializing", t);
        }
    }

    /**
     * Adds five columns whose model indexes are the COLUMN_* constants, which are the indexes
     * getLogTableValueAt receives. Only the date column gets a preset width, since auto-resize is
     * off.
     */
    private void setupColumns() {
        TableColumn column = new TableColumn(COLUMN_DATE);
        column.setHeaderValue(bundle.getString("COLUMN_LOG_DATE"));
        column.setPreferredWidth(COLUMN_WIDTH_DATE);
        logTableColumnModel.addColumn(column);
        column = new TableColumn(COLUMN_USER_ID);
        column.setHeaderValue(bundle.getString("COLUMN_LOG_USER_ID"));
        logTableColumnModel.addColumn(column);
        column = new TableColumn(COLUMN_USER_NAME);
        column.setHeaderValue(bundle.getString("COLUMN_LOG_USER_NAME"));
        logTableColumnModel.addColumn(column);
        column = new TableColumn(COLUMN_OLD_VALUE);
        column.setHeaderValue(bundle.getString("COLUMN_LOG_OLD_VALUE"));
        logTableColumnModel.addColumn(column);
        column = new TableColumn(COLUMN_NEW_VALUE);
        column.setHeaderValue(bundle.getString("COLUMN_LOG_NEW_VALUE"));
        logTableColumnModel.addColumn(column);
    }

    /**
     * Runs the history query on a new thread so the event thread is not blocked, and passes every
     * Swing change back through invokeLater. Rows are collected in a local list first and added to
     * logBeans only on the event thread, so the table model is not read while the list is being
     * filled.
     */
    private void checkAndLoad() {
        final Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            progressBar.setVisible(true);
                            progressBar.setString(bundle.getString("MESSAGE_LOADING_OVERWRITE_HISTORY"));
                        }
                    });
                    ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(clientValueContexts);
                    String appCode = applicationHome.getAppCode();
                    // checkBeforeOpen and doRectify use the same conversions of the bean's simple
                    // class name and the field name, so all three remote calls address the same
                    // table and column names.
                    String tableName = StyleConvertor.toDatabaseStyle(rectifyingRecordBean.getClass().getSimpleName());
                    String columnName = StyleConvertor.toDatabaseStyle(rectifyingFieldName);
                    String sourceRowKey = BeanUtils.getProperty(rectifyingRecordBean, PROPERTY_REC_KEY);
                    // Rows are ordered by REC_KEY descending, so the newest edits come first.
                    // SRC_REC_KEY is appended without quotes, so the recKey property text goes
                    // into the query as a number.
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(new StringBuilder()
                            .append("SELECT CREATE_DATE, CREATE_USER_ID, OLD_VALUE, NEW_VALUE FROM EP_DOCEDITLOG ")
                            .append("WHERE APP_CODE = '").append(appCode).append("' ")
                            .append("AND TABLE_NAME = '").append(tableName).append("' ")
                            .append("AND COLUMN_NAME = '").append(columnName).append("' ")
                            .append("AND SRC_REC_KEY = ").append(sourceRowKey).append(" ")
                            .append("ORDER BY REC_KEY DESC")
                            .toString());
                    // With no row sets, the progress bar is hidden and the new-value field stays
                    // read-only, so rectifying cannot start.
                    if (rowSets == null || rowSets.isEmpty()) {
                        recoverProgressBar();
                        return;
                    }
                    final List<EpDoceditlog> loadedBeans = new ArrayList<EpDoceditlog>();
                    // Each returned row set is read to its end in list order, which keeps the
                    // descending order within each set.
                    for (RowSet rowSet : rowSets) {
                        while (rowSet.next()) {
                            EpDoceditlog logBean = new EpDoceditlog();
                            logBean.setCreateDate(rowSet.getTimestamp("CREATE_DATE"));
                            logBean.setCreateUserId(rowSet.getString("CREATE_USER_ID"));
                            logBean.setOldValue(rowSet.getString("OLD_VALUE"));
                            logBean.setNewValue(rowSet.getString("NEW_VALUE"));
                            loadedBeans.add(logBean);
                        }
                    }
                    // The row sets are cleared once their rows have been copied.
                    rowSets.clear();
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            // logBeans is changed here on the event thread before the change is
                            // fired, so the model's row count matches what the table paints.
                            logBeans.addAll(loadedBeans);
                            logTableModel.fireTableDataChanged();
                            // Editing is enabled once any row set came back, even when those sets
                            // held zero rows.
                            newValueTextField.setEditable(true);
                        }
                    });
                } catch (Throwable t) {
                    LOG.error("error checking and loading", t);
                } finally {
                    // Runs after both success and failure, so the loading message is always
                    // cleared.
                    recoverProgressBar();
                }
            }

            // Clears the text and hides the bar on the event thread; a second call just repeats
            // the same settings.
            private void recoverProgressBar() {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        progressBar.setString(null);
                        progressBar.setVisible(false);
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Asks EP_EDITLOG_SETUP for a row matching the application code, table and column, and returns
     * true only when the first row set has at least one row. When there is no such row, it shows
     * the not-allowed message itself. An exception is logged and also yields false, with no
     * message.
     */
    private static boolean checkBeforeOpen(ValueContext[] clientValueContexts, Object rectifyingRecordBean, String rectifyingFieldName) {
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(clientValueContexts);
            String appCode = applicationHome.getAppCode();
            String tableName = StyleConvertor.toDatabaseStyle(rectifyingRecordBean.getClass().getSimpleName());
            String columnName = StyleConvertor.toDatabaseStyle(rectifyingFieldName);
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(new StringBuilder()
                    .append("SELECT 1 FROM EP_EDITLOG_SETUP ")
                    .append("WHERE APP_CODE = '").append(appCode).append("' ")
                    .append("AND TABLE_NAME = '").append(tableName).append("' ")
                    .append("AND COLUMN_NAME = '").append(columnName).append("'")
                    .toString());
            // next() on the first row set both tests for a row and moves the cursor; nothing is
            // read from the row afterwards.
            if (rowSets == null || rowSets.isEmpty() || !rowSets.get(0).next()) {
                ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_OVERWRITE_NOT_ALLOWED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            return true;
        } catch (Throwable t) {
            LOG.error("error checking", t);
        }
        return false;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Object getRectifiedRecordBean() {
        return rectifiedRecordBean;
    }
    private static final Log LOG = LogFactory.getLog(RectificationView.class);
    private static final String FILTER_NEW_LINES_PROPERTY = "filterNewlines";
    private static final String ACTION_MAP_KEY_CTRL_ENTER = "ctrlEnter";
    private static final KeyStroke KEY_STROKE_CTRL_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
    /**
     * Preferred size of the whole view, set in postInit and used by the dialog's pack().
     */
    private static final Dimension PREFERRED_SIZE = new Dimension(450, 350);
    private static final int COLUMN_WIDTH_DATE = 110;
    /**
     * Column count reported by the table model; it equals the number of columns added in
     * setupColumns.
     */
    private static final int COLUMN_COUNT = 5;
    /**
     * Model column indexes shared by setupColumns and getLogTableValueAt.
     */
    private static final int COLUMN_DATE = 0;
    private static final int COLUMN_USER_ID = 1;
    private static final int COLUMN_USER_NAME = 2;
    private static final int COLUMN_OLD_VALUE = 3;
    private static final int COLUMN_NEW_VALUE = 4;
    /**
     * Bean property holding the record's key, read for the history query and for the rectify call.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ValueContext[] clientValueContexts;
    private final Object rectifyingRecordBean;
    private final String rectifyingFieldName;
    private final TransformSupport rectifyingFieldTransformSupport;
    private final LOVBean rectifyingFieldLOVBean;
    /**
     * Rows behind the table model; filled on the event thread by the loader and emptied in
     * cleanup.
     */
    private final List<EpDoceditlog> logBeans = new ArrayList<EpDoceditlog>();
    private final View logTableView;
    /**
     * Maps user ID to name so that each ID is looked up once, even though getValueAt runs on every
     * repaint.
     */
    private final Map<String, String> userIdToUserName = new HashMap<String, String>();
    private final AbstractTableModel logTableModel;
    private final DefaultTableColumnModel logTableColumnModel = new DefaultTableColumnModel();
    private final DefaultListSelectionModel logTableSelectionModel = new DefaultListSelectionModel();
    private final Action showMultiLineDialogAction;
    private final Action rectifyAction;
    private final Action cancelAction;
    /**
     * Starts true, so every way of closing the dialog other than a successful rectify counts as
     * cancelled.
     */
    private boolean cancelled = true;
    /**
     * Clone of the input bean holding the new value; set only after a positive remote reply.
     */
    private Object rectifiedRecordBean;

    /**
     * WARNING: DO NOT CREATE THIS CLASS DIRECTLY!
     */
    public RectificationView(final ValueContext[] clientValueContexts, Object rectifyingRecordBean, String rectifyingFieldName, TransformSupport rectifyingFieldTransformSupport, LOVBean rectifyingFieldLOVBean) {
        // The table model, actions and table view are built before initComponents and postInit,
        // because postInit binds these actions and puts logTableView into the layout.
        this.clientValueContexts = clientValueContexts;
        this.rectifyingRecordBean = rectifyingRecordBean;
        this.rectifyingFieldName = rectifyingFieldName;
        this.rectifyingFieldTransformSupport = rectifyingFieldTransformSupport;
        this.rectifyingFieldLOVBean = rectifyingFieldLOVBean;
        // The model reads logBeans live, so the table shows new rows once fireTableDataChanged is
        // called.
        this.logTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return logBeans.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getLogTableValueAt(rowIndex, columnIndex);
            }
        };
        logTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        showMultiLineDialogAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doShowMultiLineDialog(e);
            }
        };
        rectifyAction = new AbstractAction(bundle.getString("ACTION_RECTIFY")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doRectify();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The table view has to exist before postInit runs, since postInit puts it in place of the
        // placeholder.
        this.logTableView = TableViewBuilder.buildTableView(logTableModel, logTableColumnModel, logTableSelectionModel, null);
        initComponents();
        postInit();
    }

    /**
     * Maps a row and a model column to a value; rows out of range give null. For the user-name
     * column, the creator ID is resolved through the cache and EpbCommonQueryUtility.getUserName
     * is called on the first miss, so three rows by the same ID cause one lookup and two cache
     * hits. A null or empty ID is returned as it is, with no lookup.
     */
    private Object getLogTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= logBeans.size()) {
            return null;
        }
        EpDoceditlog logBean = logBeans.get(rowIndex);
        if (COLUMN_DATE == columnIndex) {
            return logBean.getCreateDate();
        } else if (COLUMN_USER_ID == columnIndex) {
            return logBean.getCreateUserId();
        } else if (COLUMN_USER_NAME == columnIndex) {
            String userId = logBean.getCreateUserId();
            if (userId == null || userId.isEmpty()) {
                return userId;
            } else if (userIdToUserName.containsKey(userId)) {
                return userIdToUserName.get(userId);
            } else {
                // The result is cached even when it is null, because the check uses containsKey
                // rather than the value, so a lookup is never repeated for the same ID.
                String userName = EpbCommonQueryUtility.getUserName(userId);
                userIdToUserName.put(userId, userName);
                return userName;
            }
        } else if (COLUMN_OLD_VALUE == columnIndex) {
            return logBean.getOldValue();
        } else if (COLUMN_NEW_VALUE == columnIndex) {
            return logBean.getNewValue();
        }
        return null;
    }

    /**
     * Ctrl+Enter opens a multi-line view of the field that fired the action. It passes false for
     * the current value and true for the new value, and only the new value's result is written
     * back to its field.
     */
    private void doShowMultiLineDialog(ActionEvent e) {
        if (e.getSource() == currentValueTextField) {
            String dialogTitle = currentValueLabel.getText();
            String initialText = currentValueTextField.getText();
            MultiLineView.showMultiLineViewDialog(dialogTitle, initialText, false);
        } else if (e.getSource() == newValueTextField) {
            String dialogTitle = newValueLabel.getText();
            String initialText = newValueTextField.getText();
            String editedText = MultiLineView.showMultiLineViewDialog(dialogTitle, initialText, true);
            newValueTextField.setText(editedText);
        }
    }

    /**
     * Does nothing until the history load has made the new value editable. It rejects values that
     * differ from the current one only by leading or trailing spaces, asks for confirmation, and
     * then sends the old and new text to the remote rectify call. Only a responsive, positive
     * reply builds the result bean, sets cancelled to false and closes the view. Any exception is
     * logged, and the dialog stays open.
     */
    private void doRectify() {
        if (!newValueTextField.isEditable()) {
            return;
        }
        try {
            String currentValueString = currentValueTextField.getText();
            String newValueString = newValueTextField.getText();
            // For example, a current value of " ABC" and a new value of "ABC " both trim to "ABC",
            // so the unchanged message appears and nothing is sent.
            if (currentValueString.trim().equals(newValueString.trim())) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_OVERWRITING_VALUE_UNCHANGED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_OVERWRITING_VALUE"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(clientValueContexts);
            String appCode = applicationHome.getAppCode();
            String tableName = StyleConvertor.toDatabaseStyle(rectifyingRecordBean.getClass().getSimpleName());
            String columnName = StyleConvertor.toDatabaseStyle(rectifyingFieldName);
            String recKey = BeanUtils.getProperty(rectifyingRecordBean, PROPERTY_REC_KEY);
            String userId = applicationHome.getUserId();
            // The field's declared type decides the outcome: a Date or a subclass gets the text
            // parsed into a date, and any other type gets it as a string.
            boolean isDateType = Date.class.isAssignableFrom(PropertyUtils.getPropertyDescriptor(rectifyingRecordBean, rectifyingFieldName).getPropertyType());
            Date newDate = null;
            // Empty new text leaves newDate null, so a Date field ends up set to null.
            if (newValueString != null && newValueString.length() != 0) {
                if (isDateType) {
                    // Date text has to follow the yyyy/MM/dd pattern; text that does not parse
                    // throws before the remote call, so nothing is sent and the error is only
                    // logged.
                    newDate = new SimpleDateFormat("yyyy/MM/dd").parse(newValueString);
                }
            }
            // Both fields' raw text is sent rather than the parsed date, so the remote side
            // receives the same strings the user saw.
            Properties responseProperties = EPBRemoteFunctionCall.rectifyRecord(appCode, tableName, columnName, recKey, userId, currentValueString, newValueString);
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_OVERWRITING_FAILED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The input bean is left as it was, and the caller gets this clone. For types other
            // than Date, BeanUtils.setProperty converts the string to the property's type.
            rectifiedRecordBean = BeanUtils.cloneBean(rectifyingRecordBean);
            BeanUtils.setProperty(rectifiedRecordBean, rectifyingFieldName, isDateType ? newDate : newValueString);
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_OVERWRITING_SUCCEEDED"), bundle.getString("STRING_RECTIFICATION"), JOptionPane.INFORMATION_MESSAGE);
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        } catch (Throwable t) {
            LOG.error("error rectifying", t);
        }
    }

    private boolean check() {
        return true;
    }

    /**
     * Reached from the Cancel button, Escape and the close box; it sets cancelled, so
     * showRectificationDialog returns null.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Creates the widgets and lays them out with GroupLayout: labels and text fields at the top,
     * the placeholder table between two separators, and the progress bar and buttons at the
     * bottom. postInit later replaces the English texts set here with bundle texts and actions.
     */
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
        // This text only marks the slot that postInit fills with the table view.
        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");
        progressBar.setPreferredSize(new Dimension(200, 14));
        rectifyButton.setText("Rectify");
        rectifyButton.setFocusPainted(false);
        rectifyButton.setOpaque(false);
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(separator2, GroupLayout.Alignment.TRAILING).addComponent(separator1).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(newValueLabel, GroupLayout.Alignment.TRAILING).addComponent(currentValueLabel, GroupLayout.Alignment.TRAILING)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(newValueTextField).addComponent(currentValueTextField)).addContainerGap()).addGroup(GroupLayout.Alignment.TRAILING,
                        layout.createSequentialGroup().addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 92, Short.MAX_VALUE).addComponent(rectifyButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addGap(10, 10, 10)))));
        // Both buttons get the same width, and in the vertical group they share a height with the
        // progress bar.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, rectifyButton});
        // Vertically, only the placeholder row may grow without limit, so extra dialog height goes
        // to the history table.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(dummyLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(currentValueLabel).addComponent(currentValueTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(newValueTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(newValueLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separator1, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE).addGap(0, 0, 0).addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(rectifyButton).addComponent(cancelButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dummyLabel2)));
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, progressBar, rectifyButton});
    }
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
}
