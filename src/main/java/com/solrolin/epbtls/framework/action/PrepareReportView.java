/*
 * Shows a modal Swing panel that queues a server-side report for the current screen using the
 * caller's criteria. On construction it turns the caller's criteria into display-only string
 * copies for the "new criteria" table. It also starts a background query of the report log for
 * this site and application code, which fills the last submission and ready timestamps and the
 * "last criteria" table and decides whether submitting is allowed. Submitting turns the caller's
 * original criteria into a parameter string and calls the remote prepare-report function on
 * another thread; a positive response closes the container and shows a confirmation. The enabled
 * state of submitAction is the shared gate between the status check and the submit thread.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Formatting;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ParameterStringBuilder;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.apache.commons.beanutils.converters.BigIntegerConverter;
import org.apache.commons.beanutils.converters.ByteConverter;
import org.apache.commons.beanutils.converters.CharacterConverter;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.beanutils.converters.DoubleConverter;
import org.apache.commons.beanutils.converters.FloatConverter;
import org.apache.commons.beanutils.converters.IntegerConverter;
import org.apache.commons.beanutils.converters.LongConverter;
import org.apache.commons.beanutils.converters.ShortConverter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * View for setup report generation.
 * 
 */
class PrepareReportView extends View {

    /**
     * Builds the view, hosts it in a modal ownerless dialog and blocks in setVisible until the
     * container is disposed by submit or cancel; the statements after setVisible therefore run
     * only after the dialog is gone and release the listener, the children and the view's lists
     * and table views.
     */
    static void showPrepareReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, Set<CriteriaItem> clientCriteriaItems, Map<String, String> clientCriteriaTitles) {
        final PrepareReportView prepareReportView = new PrepareReportView(suggestedTitle, clientApplicationHome, clientCriteriaItems, clientCriteriaTitles);
        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        dialog.getContentPane().add(prepareReportView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The window close button does nothing by itself, so closing goes through the listener
        // below and takes the same path as the Cancel button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        final WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                prepareReportView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);

        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        prepareReportView.cleanup();
    }

    /**
     * Empties both criteria lists and releases both table views; showPrepareReportDialog calls it
     * after the modal dialog returns.
     */
    @Override
    public void cleanup() {
        lastCriteriaItems.clear();
        newCriteriaItems.clear();
        lastCriteriaTableView.cleanup();
        newCriteriaTableView.cleanup();
    }

    /**
     * Runs after initComponents, because it replaces the placeholder tabs, installs the actions
     * and overwrites the design-time texts on components that method creates. The "new" criteria
     * are built before the status check starts, so that tab already has content when the check
     * selects it.
     */
    private void postInit() {
        buildNewCriteriaItems();

        progressBar.setVisible(false);
        tabbedPane.setComponentAt(0, lastCriteriaTableView);
        tabbedPane.setComponentAt(1, newCriteriaTableView);

        submitButton.setAction(submitAction);
        cancelButton.setAction(cancelAction);

        /*
         * bind ENTER and ESCAPE to submit and cancel button respectively.
         */
        getActionMap().put("enter", submitAction);
        // WHEN_IN_FOCUSED_WINDOW lets ENTER and ESCAPE work whichever child has focus, not only
        // when this panel itself is focused.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");

        lastSubmissionLabel.setText(bundle.getString("STRING_LAST_SUBMISSION"));
        lastReadyLabel.setText(bundle.getString("STRING_LAST_READY"));
        tabbedPane.setTitleAt(0, bundle.getString("STRING_LAST_CRITERIA"));
        tabbedPane.setTitleAt(1, bundle.getString("STRING_NEW_CRITERIA"));

        // The fixed size of 350 by 400 replaces the size the group layout would compute, so the
        // dialog packs to this size.
        setPreferredSize(PREFERRED_SIZE);

        // Starts the asynchronous log query; submitting stays disabled until that query finds
        // either no earlier submission or an earlier one with status "C".
        checkQueueStatus();
    }

    /**
     * Build table column model contains 3 columns - criteria name, keyword and value.
     *
     * @return the column model
     */
    private DefaultTableColumnModel buildTableColumnModel() {
        // The three TableColumn model indexes match the column constants, so
        // getCriteriaTableValueAt receives 0, 1 or 2 for name, keyword and value whatever order
        // the columns appear in.
        final DefaultTableColumnModel defaultTableColumnModel = new DefaultTableColumnModel();

        TableColumn tableColumn = new TableColumn(COLUMN_CRITERIA_NAME);
        tableColumn.setHeaderValue(bundle.getString("STRING_CRITERIA_NAME"));
        defaultTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_CRITERIA_KEYWORD);
        tableColumn.setHeaderValue(bundle.getString("STRING_CRITERIA_KEYWORD"));
        defaultTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_CRITERIA_VALUE);
        tableColumn.setHeaderValue(bundle.getString("STRING_CRITERIA_VALUE"));
        defaultTableColumnModel.addColumn(tableColumn);

        return defaultTableColumnModel;
    }

    /**
     * Fills newCriteriaItems with one String-typed copy of each non-composed client criterion, so
     * the "new criteria" table shows text rather than typed values. Composed items are skipped and
     * get no row. The display name comes from clientCriteriaTitles and is null when the field has
     * no title; the table then falls back to the field name.
     */
    private void buildNewCriteriaItems() {
        for (CriteriaItem criteriaItem : clientCriteriaItems) {
            if (criteriaItem.isComposed()) {
                continue;
            }

            CriteriaItem criteriaItemCopy = new CriteriaItem(criteriaItem.getFieldName(), String.class);
            criteriaItemCopy.setDisplayName(clientCriteriaTitles.get(criteriaItemCopy.getFieldName()));

            final String keyword = criteriaItem.getKeyWord();
            criteriaItemCopy.setKeyWord(keyword);

            /*
             * converting value into string.
             */
            if (" BETWEEN ".equals(keyword) || " IN ".equals(keyword) || " NOT IN ".equals(keyword)) {
                final StringBuilder stringBuilder = new StringBuilder();
                final Object[] valuesCopy = criteriaItem.getValuesCopy();
                for (Object aValue : valuesCopy) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(SEPARATOR);
                    }
                    stringBuilder.append(toStringValue(aValue));
                }
                // Clears the references held in the returned array once they have been joined into
                // the string.
                Arrays.fill(valuesCopy, null);
                criteriaItemCopy.setValue(stringBuilder.toString());
            } else if (" IS NOT NULL ".equals(keyword) || " IS NULL ".equals(keyword)) {
                // Null checks carry no operand, so the copy shows an empty value cell.
                criteriaItemCopy.setValue(null);
            } else {
                criteriaItemCopy.setValue(toStringValue(criteriaItem.getValue()));
            }

            newCriteriaItems.add(criteriaItemCopy);
        }
    }

    /**
     * Disables submitting and then queries the report log on a new thread, so the dialog stays
     * responsive while the remote call runs. No earlier log row means submitting is allowed and
     * the "new" tab is selected. Otherwise the earlier timestamps and criteria are shown. Status
     * "B" keeps submit disabled and shows a work-in-process error. Status "C" re-enables submit
     * with a warning. Any other status leaves submit disabled and the checking message in place.
     */
    private void checkQueueStatus() {
        submitAction.setEnabled(false);
        final Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    progressBar.setIndeterminate(true);
                    progressBar.setVisible(true);

                    messageLabel.setIcon(waitIcon);
                    messageLabel.setText(bundle.getString("MESSAGE_PREPARE_REPORT_CHECKING_QUEUE_STATUS"));

                    /*
                     * querying
                     */
                    final String siteNum = EpbSharedObjects.getSiteNum();
                    final String appCode = clientApplicationHome.getAppCode();
                    // Filters the report log by the current site number and the client
                    // application's code; exactly one row set is expected back.
                    final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT * FROM EPB_RPT_LOG WHERE SITE_NUM = '" + siteNum + "' " + "AND APP_CODE = '" + appCode + "'");

                    /*
                     * check row sets.
                     */
                    if (rowSets == null || rowSets.size() != 1) {
                        throw new RuntimeException("row sets not available");
                    }

                    final RowSet rowSet = rowSets.get(0);
                    // Only the first row of the result is read; any further rows are ignored.
                    if (!rowSet.next()) {
                        /*
                         * this is the first time user generates a report of this screen, user can submit.
                         */
                        submitAction.setEnabled(true);
                        tabbedPane.setSelectedIndex(1);

                        messageLabel.setIcon(readyIcon);
                        messageLabel.setText(bundle.getString("MESSAGE_PREPARE_REPORT_READY_TO_SUBMIT"));
                    } else {
                        /*
                         * this is not the first time user generates a report of this screen, display status flag, last log date
                         * and executed criteria.
                         */
                        final String statusFlg = rowSet.getString("STATUS_FLG");
                        final Date logDate = rowSet.getTimestamp("LOG_DATE");
                        final Date stopDate = rowSet.getTimestamp("STOP_DATE");
                        final String reportPara = rowSet.getString("REPORT_PARA");
                        // The needed columns have already been copied into locals, so the row set
                        // list can be emptied.
                        rowSets.clear();

                        if (logDate != null) {
                            lastSubmissionTextField.setText(Formatting.getTimestampFormatInstance().format(logDate));
                        }
                        if (stopDate != null) {
                            lastReadyTextField.setText(Formatting.getTimestampFormatInstance().format(stopDate));
                        }
                        // Parses the stored parameter string back into criteria items; they get
                        // the same title lookup as the new criteria before being added to the
                        // "last" table's list.
                        final List<CriteriaItem> criteriaItems = ParameterStringBuilder.toReportCriteriaItems(reportPara, null);
                        for (CriteriaItem criteriaItem : criteriaItems) {
                            criteriaItem.setDisplayName(clientCriteriaTitles.get(criteriaItem.getFieldName()));
                            lastCriteriaItems.add(criteriaItem);
                        }
                        // The table model reads lastCriteriaItems directly, so it must be told the
                        // rows changed after they are added.
                        lastCriteriaTableModel.fireTableDataChanged();
                        tabbedPane.setSelectedIndex(0);
                        criteriaItems.clear();

                        if ("B".equals(statusFlg)) {
                            messageLabel.setIcon(errorIcon);
                            messageLabel.setText(bundle.getString("MESSAGE_PREPARE_REPORT_WORK_IN_PROCESS"));
                        } else if ("C".equals(statusFlg)) {
                            submitAction.setEnabled(true);
                            tabbedPane.setSelectedIndex(1);

                            messageLabel.setIcon(warningIcon);
                            messageLabel.setText(bundle.getString("MESSAGE_PREPARE_REPORT_AGAIN"));
                        }
                    }
                } catch (Throwable throwable) {
                    LOG.error("error checking queue status", throwable);

                    messageLabel.setIcon(errorIcon);
                    messageLabel.setText(bundle.getString("MESSAGE_PREPARE_REPORT_ERROR_CHECKING_QUEUE_STATUS"));
                } finally {
                    progressBar.setVisible(false);
                }
            }
        });
        thread.start();
    }

    /**
     * Turns a criterion value into display text. Dates go through the shared date format and
     * numbers through the shared decimal format; anything else uses toString, and null stays null.
     * The Date test comes first, so a value is never run through the number format when it is a
     * Date.
     */
    private String toStringValue(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof Date) {
            return dateFormat.format(object);
        } else if (object instanceof Number) {
            return numberFormat.format(object);
        } else {
            return object.toString();
        }
    }

    /**
     * Shared by both table models to map a cell to a criterion property. A row index outside the
     * list yields null instead of throwing. The name column shows the display name, or the field
     * name when the display name is null. Any column index other than the three constants returns
     * the whole CriteriaItem.
     */
    private Object getCriteriaTableValueAt(List<CriteriaItem> reportCriteriaItems, int rowIndex, int columnIndex) {
        Object result = null;
        if (rowIndex >= 0 && rowIndex < reportCriteriaItems.size()) {
            final CriteriaItem criteriaItem = reportCriteriaItems.get(rowIndex);
            if (COLUMN_CRITERIA_NAME == columnIndex) {
                result = criteriaItem.getDisplayName() == null ? criteriaItem.getFieldName() : criteriaItem.getDisplayName();
            } else if (COLUMN_CRITERIA_KEYWORD == columnIndex) {
                result = criteriaItem.getKeyWord();
            } else if (COLUMN_CRITERIA_VALUE == columnIndex) {
                result = criteriaItem.getValue();
            } else {
                result = criteriaItem;
            }
        }
        return result;
    }

    /**
     * Returns at once while submitAction is disabled, so a trigger during the status check or
     * during a running submission does nothing. The action is disabled before the thread starts,
     * so a second quick trigger is also rejected.
     */
    private void doSubmit() {
        if (!submitAction.isEnabled()) {
            return;
        }

        submitAction.setEnabled(false);
        final Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                // The current message is saved so the finally block can put it back after the
                // request ends.
                final Icon oldIcon = messageLabel.getIcon();
                final String oldText = messageLabel.getText();
                try {
                    progressBar.setIndeterminate(true);
                    progressBar.setVisible(true);

                    messageLabel.setIcon(waitIcon);
                    messageLabel.setText(bundle.getString("MESSAGE_PREPARE_REPORT_SUBMITTING_REQUEST"));

                    /*
                     * parameter string.
                     */
                    final String parameterString = ParameterStringBuilder.buildParameterString(clientCriteriaItems.toArray(new CriteriaItem[0]));
                    LOG.debug("parameterString: " + parameterString);

                    /*
                     * invoke remote function.
                     */
                    final Properties responseProperties = EPBRemoteFunctionCall.prepareReport(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), parameterString);
                    // Either failed check returns early. The finally block still runs, restoring
                    // the message and re-enabling submit so the user can retry.
                    if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true)) {
                        return;
                    }
                    if (!EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
                        return;
                    }

                    /*
                     * success...
                     */
                    cleanUpAndDisposeContainer();
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PREPARE_REPORT_SUCCEEDED"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
                } catch (Throwable throwable) {
                    LOG.error("error submitting", throwable);
                    messageLabel.setIcon(errorIcon);
                    messageLabel.setText(bundle.getString("MESSAGE_PREPARE_REPORT_ERROR_SUBMITTING_REQUEST"));
                } finally {
                    progressBar.setVisible(false);
                    messageLabel.setIcon(oldIcon);
                    messageLabel.setText(oldText);
                    submitAction.setEnabled(true);
                }
            }
        });
        thread.start();
    }

    /**
     * Shared by the Cancel button, the ESCAPE binding and the window close listener; it only
     * disposes the container.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(PrepareReportView.class);

    /**
     * Applied in postInit as the panel's preferred size, so it decides the dialog size that pack
     * computes.
     */
    private static final Dimension PREFERRED_SIZE = new Dimension(350, 400);

    /**
     * Returned by both table models as their column count; it must equal the number of columns
     * built in buildTableColumnModel.
     */
    private static final int CRITERIA_TABLE_COLUMN_COUNT = 3;
    private static final int COLUMN_CRITERIA_NAME = 0;
    private static final int COLUMN_CRITERIA_KEYWORD = 1;
    private static final int COLUMN_CRITERIA_VALUE = 2;

    /**
     * Placed between values when a multi-value criterion is joined into one display string.
     */
    private static final String SEPARATOR = ", ";
    /*
     * model, view and control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * These four icons mark the message label's state: warning for a resubmission, error for
     * failures or work in process, wait while busy, and a tick when ready.
     */
    private final Icon warningIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/warn16.png"));
    private final Icon errorIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    private final Icon waitIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/wait16.png"));
    private final Icon readyIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/tick16.png"));
    /**
     * Shared formats used only by toStringValue to render dates and numbers in the "new criteria"
     * table.
     */
    private final Format dateFormat = Formatting.getDateFormatInstance();
    private final Format numberFormat = Formatting.getDecimalFormatInstance();

    private final String suggestedTitle;
    private final ApplicationHome clientApplicationHome;
    /**
     * Kept as passed in: buildNewCriteriaItems reads it for display, and doSubmit serializes it
     * into the request.
     */
    private final Set<CriteriaItem> clientCriteriaItems;
    /**
     * Maps a criterion field name to its display title; it is used for both the new criteria and
     * the criteria parsed from the log.
     */
    private final Map<String, String> clientCriteriaTitles;

    /**
     * Filled by the status-check thread from the logged parameter string; it is empty until that
     * check finds a row.
     */
    private final List<CriteriaItem> lastCriteriaItems = new ArrayList<CriteriaItem>();
    /**
     * Built once in postInit and not changed afterwards until cleanup.
     */
    private final List<CriteriaItem> newCriteriaItems = new ArrayList<CriteriaItem>();

    private final AbstractTableModel lastCriteriaTableModel;
    private final AbstractTableModel newCriteriaTableModel;

    private final DefaultTableColumnModel lastCriteriaTableColumnModel;
    private final DefaultTableColumnModel newCriteriaTableColumnModel;

    private final View lastCriteriaTableView;
    private final View newCriteriaTableView;

    private final Action submitAction;
    private final Action cancelAction;

    /**
     * The table models and actions are created before initComponents and postInit, because
     * postInit installs the table views into the tabs and binds the actions to the buttons and
     * keys. The criteria lists are field initializers, so they already exist when the anonymous
     * models refer to them.
     */
    private PrepareReportView(String suggestedTitle, ApplicationHome clientApplicationHome, Set<CriteriaItem> clientCriteriaItems, Map<String, String> clientCriteriaTitles) {
        this.suggestedTitle = suggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        this.clientCriteriaItems = clientCriteriaItems;
        this.clientCriteriaTitles = clientCriteriaTitles;

        this.lastCriteriaTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return lastCriteriaItems.size();
            }

            @Override
            public int getColumnCount() {
                return CRITERIA_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getCriteriaTableValueAt(lastCriteriaItems, rowIndex, columnIndex);
            }
        };
        this.newCriteriaTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return newCriteriaItems.size();
            }

            @Override
            public int getColumnCount() {
                return CRITERIA_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getCriteriaTableValueAt(newCriteriaItems, rowIndex, columnIndex);
            }
        };
        // Each table view gets its own column model, built the same way, instead of the two
        // sharing one model.
        this.lastCriteriaTableColumnModel = buildTableColumnModel();
        this.newCriteriaTableColumnModel = buildTableColumnModel();
        this.lastCriteriaTableView = TableViewBuilder.buildTableView(lastCriteriaTableModel, lastCriteriaTableColumnModel, null, null);
        this.newCriteriaTableView = TableViewBuilder.buildTableView(newCriteriaTableModel, newCriteriaTableColumnModel, null, null);


        this.submitAction = new AbstractAction(bundle.getString("ACTION_SUBMIT_REPORT_PREPARATION")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSubmit();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // initComponents must run first, since postInit uses the components it creates.
        initComponents();
        postInit();
    }

    /**
     * Creates and lays out the form components.
     */
    private void initComponents() {

        dualLabel1 = new JLabel();
        messageLabel = new JLabel();
        progressBar = new JProgressBar();
        separator1 = new JSeparator();
        lastSubmissionLabel = new JLabel();
        lastSubmissionTextField = new JTextField();
        lastReadyLabel = new JLabel();
        lastReadyTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        tableViewPlaceHolder1 = new JLabel();
        tableViewPlaceHolder2 = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // Gives the panel a light red background.
        setBackground(new Color(255, 204, 204));

        messageLabel.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/wait16.png"))); // NOI18N
        messageLabel.setText("Message");

        progressBar.setBorderPainted(false);
        progressBar.setFocusable(false);

        lastSubmissionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastSubmissionLabel.setText("Last Submission");

        lastSubmissionTextField.setEditable(false);

        lastReadyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastReadyLabel.setText("Last Ready");

        lastReadyTextField.setEditable(false);

        tabbedPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        tableViewPlaceHolder1.setText("TABLE VIEW PLACE HOLDER 1");
        // The two placeholder tabs only reserve positions 0 and 1; postInit swaps in the real
        // table views at those indexes.
        tabbedPane.addTab("Last Criteria", tableViewPlaceHolder1);

        tableViewPlaceHolder2.setText("TABLE VIEW PLACE HOLDER 2");
        tabbedPane.addTab("New Criteria", tableViewPlaceHolder2);

        submitButton.setText("Submit");
        submitButton.setFocusPainted(false);
        submitButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator1, GroupLayout.Alignment.TRAILING)
            .addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(messageLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 122, Short.MAX_VALUE)
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lastSubmissionLabel)
                            .addComponent(lastReadyLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lastSubmissionTextField)
                            .addComponent(lastReadyTextField)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
            .addComponent(tabbedPane)
        );

        // Gives both caption labels the same width so the two text fields line up, and does the
        // same for the two buttons.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {lastReadyLabel, lastSubmissionLabel});

        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, submitButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(messageLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastSubmissionTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastSubmissionLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastReadyTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastReadyLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 258, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(submitButton)
                    .addComponent(cancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        // Makes the message label and the progress bar the same height so the message row does not
        // jump when the bar is shown or hidden.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {messageLabel, progressBar});
    }

    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String args[]) throws Throwable {
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.defaultlog", "debug");
        // Sets the beanutils logger to fatal, keeping conversion messages out of the debug output.
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.beanutils", "fatal");
        System.setProperty("org.apache.commons.logging.simplelog.log.com.epb.framework.Block", "error");

        /*
         * set look and feel settings.
         */
        UIManager.put("Table.alternateRowColor", new Color(222, 222, 222));
        UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(Color.WHITE));
        UIManager.put("TabbedPane.tabInsets", new Insets(2, 0, 0, 8));
        UIManager.put("TabbedPane.selectedTabInsets", new Insets(2, 0, 0, 8));
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        /*
         * set-up BeanUtil converters.
         */
        ConvertUtils.register(new DateConverter(null), Date.class);
        ConvertUtils.register(new ByteConverter(null), Byte.class);
        ConvertUtils.register(new ShortConverter(null), Short.class);
        ConvertUtils.register(new IntegerConverter(null), Integer.class);
        ConvertUtils.register(new LongConverter(null), Long.class);
        ConvertUtils.register(new FloatConverter(null), Float.class);
        ConvertUtils.register(new DoubleConverter(null), Double.class);
        ConvertUtils.register(new BigDecimalConverter(null), BigDecimal.class);
        ConvertUtils.register(new BigIntegerConverter(null), BigInteger.class);
        ConvertUtils.register(new CharacterConverter(null), Character.class);

        /*
         * set-up persistence.
         */
        System.setProperty("persistenceConfigFilePath", "d:\\sandbox\\persistence.properties");
        System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
        System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
        System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");

        System.setProperty("appConfigFolderPath", "D:\\SANDBOX\\EPB\\Shell\\appcfg");
        ConfigUtility.setPackageName("default");

        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");

        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        criteriaItems.add(new CriteriaItem("accId", String.class));

        final PrepareReportView prepareReportView = new PrepareReportView("test", new ApplicationHome("STOREASAT", "eng", "01", "01", "Admin"), criteriaItems, new HashMap<String, String>());
        // Unlike showPrepareReportDialog, this path uses View.showDialog and so skips the explicit
        // cleanup call.
        View.showDialog(prepareReportView, "test");
    }

    /**
     * Form components, created in initComponents and then configured by postInit and the worker
     * threads.
     */
    private JButton cancelButton;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    private JLabel lastReadyLabel;
    private JTextField lastReadyTextField;
    private JLabel lastSubmissionLabel;
    private JTextField lastSubmissionTextField;
    private JLabel messageLabel;
    private JProgressBar progressBar;
    private JSeparator separator1;
    private JButton submitButton;
    private JTabbedPane tabbedPane;
    private JLabel tableViewPlaceHolder1;
    private JLabel tableViewPlaceHolder2;
}
