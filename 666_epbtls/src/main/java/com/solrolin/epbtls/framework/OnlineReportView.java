/*
 * Shows a modal dialog that lists the reports available to the caller's application, lets the user
 * pick one, and fills it remotely so it can be exported, viewed or emailed. The static entry
 * points wrap the view in a dialog. The constructor wires the table models and actions. postInit
 * starts a background query of EP_RPT rows, filtered by admin status, per-user grants and, when
 * the document beans carry a custId property, per-customer grants. Print and email fill a
 * JasperPrint through EPBRemoteFunctionCall on a worker thread, using either the beans' recKey
 * values or the caller's procedure string, where clause and parameters. The shared printingReport
 * flag blocks further actions and closing until that job ends.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.Quotmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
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
 * View for online reporting.
 */
public final class OnlineReportView extends View implements ListSelectionListener {

    /**
     * To show online report dialog.
     * @param suggestedTitle suggested title
     * @param clientApplicationHome application home
     * @param clientDocumentTemplateClass template class of document
     * @param clientDocumentBeans documents in beans
     */
    public static void showOnlineReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans) {
        // Document mode. Report filling later sends each bean's recKey, and the template class
        // decides whether customer filtering applies. All query-mode arguments are null.
        showOnlineReportDialog(suggestedTitle, clientApplicationHome, clientDocumentTemplateClass, clientDocumentBeans, null, null, null, null);
    }

    /**
     * To show online report dialog.
     * @param suggestedTitle suggested title
     * @param clientApplicationHome application home
     * @param clientReportPreparationProcedureParameterString client report preparation procedure parameter string
     * @param clientReportWhereClauseSQL client report where clause SQL
     * @param clientReportWhereClauseParameters client report where clause parameters
     * @param clientReportParameterMap client report parameter map
     */
    public static void showOnlineReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        // Query mode. With no beans, print and email pass the procedure string, the where clause,
        // its parameters and the parameter map to the remote fill instead of record keys.
        showOnlineReportDialog(suggestedTitle, clientApplicationHome, null, null, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters, clientReportParameterMap);
    }

    /**
     * Both public entry points end here. The dialog is modal, so setVisible blocks until the view
     * disposes its container; only then are the listener removed and cleanup run.
     */
    private static void showOnlineReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        final OnlineReportView onlineReportView = new OnlineReportView(suggestedTitle, clientApplicationHome, clientDocumentTemplateClass, clientDocumentBeans, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters, clientReportParameterMap);
        // A null owner with modal set to true blocks input to the application's other windows
        // while the report list is open.
        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        dialog.getContentPane().add(onlineReportView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The frame's close button is routed through doCancel, so the dialog cannot be dismissed
        // while a report is being filled.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                onlineReportView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        // Runs only after the modal dialog has closed, dropping the listener and child components
        // before cleanup empties the report list.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        onlineReportView.cleanup();
    }

    /**
     * To clean-up.
     */
    @Override
    public void cleanup() {
        // Empties the loaded reports and releases the table view. It is called once, after the
        // dialog closes.
        epRpts.clear();
        reportTableView.cleanup();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Reacts only to settled selection changes on the report table. Actions are enabled when a
        // row is selected, and resetEnablements still holds them off while printingReport is true.
        if (e.getSource() == reportTableSelectionModel) {
            if (!e.getValueIsAdjusting()) {
                resetEnablements(!reportTableSelectionModel.isSelectionEmpty());
            }
        }
    }

    /**
     * Must run after initComponents, because it swaps in the real table view for the placeholder
     * created there and attaches actions to the generated buttons. Column model indexes follow the
     * COLUMN_ constants read by getReportTableValueAt.
     */
    private void postInit() {
        TableColumn tableColumn;
        tableColumn = new TableColumn(COLUMN_REPORT_CODE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_CODE"));
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_REPORT_NAME);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_NAME"));
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_REPORT_TYPE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_TYPE"));
        reportTableColumnModel.addColumn(tableColumn);
        ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, reportTableView);

        // Setting an action replaces the generated button text with the action's bundle name and
        // ties the button's enabled state to the action.
        reportSettingButton.setAction(reportSettingAction);
        emailReportButton.setAction(emailReportAction);
        printReportButton.setAction(printReportAction);
        cancelButton.setAction(cancelAction);

        reportTableSelectionModel.addListSelectionListener(this);

        // Enter prints and Escape cancels whenever the dialog window has focus, whichever child
        // component holds it.
        getActionMap().put("enter", printReportAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");

        setPreferredSize(PREFERRED_SIZE);

        // Painted text lets the bar show the description passed to adjustProgressBar, such as the
        // loading message.
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));

        // Starts hidden and disabled. loadReports shows progress again and re-enables the actions
        // when its thread finishes.
        adjustProgressBar(false, null);
        resetEnablements(false);
        loadReports();
    }

    /**
     * The query runs on a new thread so the dialog stays responsive. Every UI change goes through
     * invokeLater, either directly or via adjustProgressBar.
     */
    private void loadReports() {
        final Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    adjustProgressBar(true, bundle.getString("STRING_LOADING_AVAILABLE_REPORTS"));
                    resetEnablements(false);

                    // The session's app code and user id scope the query. isAdmin decides whether
                    // the per-user and per-customer clauses are added.
                    String appCode = clientApplicationHome.getAppCode();
                    String userId = clientApplicationHome.getUserId();
                    String select;
                    if (EpbCommonQueryUtility.isAdmin(userId)) {
                        // Admin users see every EP_RPT row for the app whose STATUS_FLG is not
                        // 'N', ordered by RPT_CODE.
                        select = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG"}, new String[]{"=", "!="}, new Object[]{appCode, new Character('N')}, null, null, new String[]{"RPT_CODE"}, new boolean[]{true});
                    } else {
                        // Non-admin users see rows open to everyone (USER_FLG = 'N') or granted to
                        // this user in EP_RPT_USER. Values embedded in the SQL text go through
                        // smoothParameter, which doubles single quotes, so O'Neil becomes O''Neil.
                        String userClause = "\b(USER_FLG = 'N' OR (RPT_CODE IN (SELECT RPT_CODE FROM EP_RPT_USER WHERE APP_CODE = '" + smoothParameter(appCode) + "' " + "AND USER_ID = '" + smoothParameter(userId) + "')))";
                        String customerClause;
                        // True only when the constructor found a custId property on the template
                        // class and the bean list is not empty.
                        if (customerInformationAvailable) {
                            String orgId = clientApplicationHome.getOrgId();
                            final String propertyCustId = "custId";
                            Set<String> custIds = new HashSet<String>();
                            StringBuilder custIdsBuilder = new StringBuilder();
                            // Collects distinct, non-empty custId values into a quoted comma list.
                            // For example, beans with C1, null, C1, C2 give 'C1','C2'.
                            for (Object clientDocumentBean : clientDocumentBeans) {
                                String custId = BeanUtils.getProperty(clientDocumentBean, propertyCustId);
                                if (custId != null && !custId.isEmpty() && !custIds.contains(custId)) {
                                    if (custIdsBuilder.length() != 0) {
                                        custIdsBuilder.append(",");
                                    }
                                    custIdsBuilder.append("'").append(smoothParameter(custId)).append("'");
                                    custIds.add(custId);
                                }
                            }
                            custIds.clear();
                            // If no bean has a custId, 1=1 stands in, so the EXISTS test accepts
                            // any customer grant row for this app, report and org.
                            String custIdsInClause = (custIdsBuilder.length() == 0) ? "1=1" : "CUST_ID IN (" + custIdsBuilder.toString() + ")";
                            // A report passes when it is not customer-restricted (CUST_FLG null,
                            // empty or 'N') or when an EP_RPT_CUST row links it to this org and
                            // one of the collected customers.
                            customerClause = "\b(CUST_FLG IS NULL OR CUST_FLG = '' OR CUST_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_CUST WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' " + "AND " + custIdsInClause + "))";
                        } else {
                            // A tautology keeps the clause list the same shape when customer
                            // filtering is off.
                            customerClause = "\b1=1";
                        }
                        // The two raw clauses go in as condition entries with a null operator and
                        // a null value, each starting with a backspace character, next to the
                        // APP_CODE and STATUS_FLG comparisons.
                        select = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", userClause, customerClause}, new String[]{"=", "!=", null, null}, new Object[]{appCode, new Character('N'), null, null}, null, null, new String[]{"RPT_CODE"}, new boolean[]{true});
                    }
                    // A null or empty result leaves the table empty. The finally block still hides
                    // the progress bar and re-enables the actions.
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(select);
                    if (rowSets == null || rowSets.isEmpty()) {
                        return;
                    }
                    final List<EpRpt> loadedRpts = new ArrayList<EpRpt>();
                    Map descriptionMap = null;
                    for (RowSet rowSet : rowSets) {
                        while (rowSet.next()) {
                            EpRpt epRpt = new EpRpt();
                            // PropertyUtils.describe runs once, on the first row's bean. Its key
                            // set serves as the list of EpRpt property names for every later row.
                            descriptionMap = (descriptionMap == null) ? PropertyUtils.describe(epRpt) : descriptionMap;
                            ResultSetMetaData metaData = rowSet.getMetaData();
                            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                                String columnName = metaData.getColumnName(i);
                                // Column names are converted with StyleConvertor.toJavaStyle. A
                                // column with no matching EpRpt property is skipped.
                                String fieldName = StyleConvertor.toJavaStyle(columnName);
                                if (descriptionMap.containsKey(fieldName)) {
                                    Object value = rowSet.getObject(i);
                                    // A null is stored directly through PropertyUtils, without
                                    // conversion. Non-null values go through BeanUtils, which
                                    // converts them to the property's type.
                                    if (value == null) {
                                        PropertyUtils.setProperty(epRpt, fieldName, value);
                                    } else {
                                        BeanUtils.setProperty(epRpt, fieldName, value);
                                    }
                                }
                            }
                            loadedRpts.add(epRpt);
                        }
                    }
                    // Rows are added on the event thread, since the table model reads epRpts
                    // there. The first row is then selected, so Enter prints it straight away.
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            epRpts.addAll(loadedRpts);
                            if (!epRpts.isEmpty()) {
                                reportTableModel.fireTableDataChanged();
                                reportTableSelectionModel.setSelectionInterval(0, 0);
                            }
                        }
                    });
                } catch (Throwable t) {
                    // Any failure, including a bean without custId, is only logged. The table
                    // keeps whatever it already held.
                    LOG.error("error loading reports", t);
                } finally {
                    // Runs after the early return for an empty result as well, so the actions
                    // never stay disabled once loading ends.
                    adjustProgressBar(false, null);
                    resetEnablements(true);
                }
            }
        });
        thread.start();
    }

    /**
     * Safe to call from any thread, because the update is queued to the event thread. With active
     * true the bar is shown as indeterminate with the description as text and tooltip; with false
     * it is hidden and its text cleared.
     */
    private void adjustProgressBar(final boolean active, final String description) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                progressBar.setVisible(active);
                progressBar.setIndeterminate(active);
                progressBar.setString(description);
                progressBar.setToolTipText(description);
            }
        });
    }

    /**
     * Setting, print and email are enabled only when enablement is true and no report job is
     * running. The cancel action is never disabled here. Worker threads call this as well as the
     * event thread.
     */
    private void resetEnablements(boolean enablement) {
        reportSettingAction.setEnabled(!printingReport && enablement);
        printReportAction.setEnabled(!printingReport && enablement);
        emailReportAction.setEnabled(!printingReport && enablement);
    }

    private String smoothParameter(String parameter) {
        // Null becomes an empty string, and each single quote is doubled so the value can sit
        // inside an SQL string literal.
        return (parameter == null) ? "" : parameter.replace("'", "''");
    }

    /**
     * Appends the current timestamp in parentheses to the report name, as in "Sales (timestamp)",
     * and passes the result through FileUtility.smoothFileName.
     */
    private String getSuggestedReportName(String reportName) {
        final String timestamp = Formatting.getTimestampFormatInstance().format(new Date());
        final String suggestedReportName = reportName + LEFT_P + timestamp + RIGHT_P;
        final String smoothedName = FileUtility.smoothFileName(suggestedReportName);
        return smoothedName;
    }

    /**
     * Builds a path in java.io.tmpdir from the suggested name plus the suffix. Nothing is created
     * here; the exporter writes the file, and deleteOnExit removes it when the JVM exits.
     */
    private File getTempReportFile(String reportName, String suffix) {
        String suggestedReportName = getSuggestedReportName(reportName);
        String tempReportFileName = suggestedReportName + suffix;
        File tmpdir = new File(System.getProperty("java.io.tmpdir"));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    /**
     * Returns null for a row outside epRpts. The type column maps the three known codes to their
     * descriptions and shows REPORT_TYPE_DESCRIPTION_JASPER for any other code, including null.
     * Any other column index returns the whole EpRpt.
     */
    private Object getReportTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < epRpts.size()) {
            final EpRpt epRpt = epRpts.get(rowIndex);
            if (COLUMN_REPORT_CODE == columnIndex) {
                return epRpt.getRptCode();
            } else if (COLUMN_REPORT_NAME == columnIndex) {
                return epRpt.getName();
            } else if (COLUMN_REPORT_TYPE == columnIndex) {
                String reportType = epRpt.getRptType();
                return REPORT_TYPE_EXCEL.equals(reportType) ? REPORT_TYPE_DESCRIPTION_EXCEL : REPORT_TYPE_PDF.equals(reportType) ? REPORT_TYPE_DESCRIPTION_PDF : REPORT_TYPE_WORD.equals(reportType) ? REPORT_TYPE_DESCRIPTION_WORD : REPORT_TYPE_DESCRIPTION_JASPER;
            } else {
                return epRpt;
            }
        } else {
            return null;
        }
    }

    /**
     * Opens the RPTSET application for this app code, then closes this dialog. The report list is
     * not reloaded here.
     */
    private void doReportSetting() {
        if (printingReport) {
            return;
        }
        String appCode = clientApplicationHome.getAppCode();
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("APP_CODE", appCode);
        // A SourceObjectValueContext is stored under the ValueContext class name, next to
        // APP_CODE.
        parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(appCode));
        EpbApplicationUtility.callEpbApplication("RPTSET", parameters, new ApplicationHomeVariable(clientApplicationHome));
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Exports the selected report to a temp file and hands it to EmailView, leaving this dialog
     * open. Unlike printing, any type other than Excel or Word, including codes printing would
     * show in a viewer, is exported as PDF.
     */
    private void doEmailReport() {
        if (printingReport) {
            return;
        }
        // With single selection the minimum index is the selected row, or -1 when nothing is
        // selected.
        final int index = reportTableSelectionModel.getMinSelectionIndex();
        if (index < 0) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final EpRpt epRpt = epRpts.get(index);
        final String reportName = epRpt.getName();
        final String reportType = epRpt.getRptType();
        final File exportFile;
        final Object exporter;
        if (REPORT_TYPE_EXCEL.equals(reportType)) {
            exportFile = getTempReportFile(reportName, REPORT_SUFFIX_XLSX);
            exporter = new JRXlsxExporter();
        } else if (REPORT_TYPE_WORD.equals(reportType)) {
            exportFile = getTempReportFile(reportName, REPORT_SUFFIX_DOCX);
            exporter = new JRDocxExporter();
        } else {
            exportFile = getTempReportFile(reportName, REPORT_SUFFIX_PDF);
            exporter = new JRPdfExporter();
        }
        // Session values are read on the event thread before the worker starts, and the worker
        // uses these final copies.
        final String reportCode = epRpt.getRptCode();
        final String charset = clientApplicationHome.getCharset();
        final String appCode = clientApplicationHome.getAppCode();
        final String userId = clientApplicationHome.getUserId();
        final String orgId = clientApplicationHome.getOrgId();
        final String locId = clientApplicationHome.getLocId();
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    // Set on the worker thread. resetEnablements and doCancel read it to block new
                    // actions and closing until the finally block clears it.
                    printingReport = true;
                    adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
                    resetEnablements(false);
                    final JasperPrint jasperPrint;
                    // Document mode sends one recKey per bean, in list order. A bean without that
                    // property makes BeanUtils throw; the catch logs it and no email is sent.
                    if (clientDocumentBeans != null) {
                        final String propertyRecKey = "recKey";
                        String[] documentRecKeys = new String[clientDocumentBeans.size()];
                        for (int i = 0; i < clientDocumentBeans.size(); i++) {
                            documentRecKeys[i] = BeanUtils.getProperty(clientDocumentBeans.get(i), propertyRecKey);
                        }
                        jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
                    } else {
                        // Query mode replaces a null parameter array or map with an empty one
                        // before the remote fill.
                        jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, (clientReportWhereClauseParameters == null) ? new Object[0] : clientReportWhereClauseParameters, (clientReportParameterMap == null) ? new HashMap() : clientReportParameterMap);
                    }
                    // A null fill shows a message and returns. The finally block still clears the
                    // flag and restores the UI.
                    if (jasperPrint == null) {
                        JOptionPane.showMessageDialog(OnlineReportView.this, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    ((JRExporter) exporter).setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    ((JRExporter) exporter).setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
                    ((JRExporter) exporter).exportReport();
                    // Each EmailBean wraps the exported file. Both branches currently build the
                    // same single-file list.
                    List<EmailBean> clientEmailBeans = new ArrayList<EmailBean>();
                    if (clientDocumentTemplateClass == null) {
                        clientEmailBeans.add(new EmailBean(exportFile));
                    } else {
                        EmailBean emailBean;
                        emailBean = new EmailBean(exportFile);
                        clientEmailBeans.add(emailBean);
                    }
                    // The email dialog's title is the email action's name. printingReport stays
                    // true until showEmailDialog returns, so the actions remain disabled
                    // meanwhile.
                    EmailView.showEmailDialog((String) emailReportAction.getValue(Action.NAME), clientApplicationHome, clientEmailBeans);
                    clientEmailBeans.clear();
                } catch (Throwable t) {
                    LOG.error("error printing report", t);
                } finally {
                    printingReport = false;
                    adjustProgressBar(false, null);
                    resetEnablements(true);
                }
            }
        });
        thread.start();
    }

    /**
     * For Excel, PDF and Word, a target file is chosen on the event thread first, and the method
     * returns silently if the chooser gives null. Any other type gets no file and is shown in a
     * JRViewer frame after filling.
     */
    private void doPrintReport() {
        if (printingReport) {
            return;
        }
        // With single selection, the minimum index is the selected row; -1 means nothing is
        // selected.
        final int index = reportTableSelectionModel.getMinSelectionIndex();
        if (index < 0) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final EpRpt epRpt = epRpts.get(index);
        final String reportName = epRpt.getName();
        final String reportType = epRpt.getRptType();
        final String suggestedReportName = getSuggestedReportName(reportName);
        final File exportFile;
        final Object exporter;
        if (REPORT_TYPE_EXCEL.equals(reportType)) {
            exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_XLSX);
            if (exportFile == null) {
                return;
            }
            exporter = new JRXlsxExporter();
        } else if (REPORT_TYPE_PDF.equals(reportType)) {
            exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_PDF);
            if (exportFile == null) {
                return;
            }
            exporter = new JRPdfExporter();
        } else if (REPORT_TYPE_WORD.equals(reportType)) {
            exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_DOCX);
            if (exportFile == null) {
                return;
            }
            exporter = new JRDocxExporter();
        } else {
            // Null file and exporter select the viewer path after the report is filled.
            exportFile = null;
            exporter = null;
        }
        // Session values are captured on the event thread before the worker starts.
        final String reportCode = epRpt.getRptCode();
        final String charset = clientApplicationHome.getCharset();
        final String appCode = clientApplicationHome.getAppCode();
        final String userId = clientApplicationHome.getUserId();
        final String orgId = clientApplicationHome.getOrgId();
        final String locId = clientApplicationHome.getLocId();
        Thread thread = new Thread(new Runnable() {

            public void run() {
                try {
                    // Blocks new actions and closing until the finally block runs.
                    printingReport = true;
                    adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
                    resetEnablements(false);
                    final JasperPrint jasperPrint;
                    // Same record-key and query-mode fill as doEmailReport. A missing recKey
                    // property throws and is only logged.
                    if (clientDocumentBeans != null) {
                        final String propertyRecKey = "recKey";
                        String[] documentRecKeys = new String[clientDocumentBeans.size()];
                        for (int i = 0; i < clientDocumentBeans.size(); i++) {
                            documentRecKeys[i] = BeanUtils.getProperty(clientDocumentBeans.get(i), propertyRecKey);
                        }
                        jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
                    } else {
                        jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, (clientReportWhereClauseParameters == null) ? new Object[0] : clientReportWhereClauseParameters, (clientReportParameterMap == null) ? new HashMap() : clientReportParameterMap);
                    }
                    // A failed fill keeps the dialog open with a message so the user can try
                    // another report.
                    if (jasperPrint == null) {
                        JOptionPane.showMessageDialog(OnlineReportView.this, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // The dialog closes once the report is filled, before exporting or viewing.
                    // This lets the modal setVisible in showOnlineReportDialog return while this
                    // thread carries on.
                    cleanUpAndDisposeContainer();
                    if (exportFile != null && exporter != null) {
                        ((JRExporter) exporter).setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                        ((JRExporter) exporter).setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
                        ((JRExporter) exporter).exportReport();
                        // Opens the exported file with the desktop's default application when OPEN
                        // is supported. Otherwise a message says the report was exported.
                        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                            Desktop.getDesktop().open(exportFile);
                        } else {
                            JOptionPane.showMessageDialog(OnlineReportView.this, bundle.getString("MESSAGE_REPORT_EXPORTED"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
                        }
                    } else {
                        // The viewer frame is independent of the disposed dialog, maximized, and
                        // disposed on close. The 800 by 650 size applies only when it is restored
                        // from maximized.
                        final JRViewer viewer = new JRViewer(jasperPrint);
                        final JFrame frame = new JFrame();
                        frame.setTitle(suggestedReportName);
                        frame.getContentPane().add(viewer);
                        frame.setPreferredSize(new Dimension(800, 650));
                        frame.pack();
                        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                        frame.setLocationRelativeTo(null);
                        frame.setExtendedState(Frame.MAXIMIZED_BOTH);
                        frame.setVisible(true);
                    }
                } catch (Throwable t) {
                    LOG.error("error printing report", t);
                } finally {
                    // Cleared even on failure, so a later action is never blocked by a finished
                    // job.
                    printingReport = false;
                    adjustProgressBar(false, null);
                    resetEnablements(true);
                }
            }
        });
        thread.start();
    }

    /**
     * Refuses to close while a report job runs and shows a message instead. Otherwise it disposes
     * the container, which ends the modal dialog.
     */
    private void doCancel() {
        if (printingReport) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_PRINTING"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        super.cleanUpAndDisposeContainer();
    }

    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * A property with this name on the template class turns on customer filtering in loadReports.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * The panel's preferred size, applied in postInit; the dialog is packed around it.
     */
    private static final Dimension PREFERRED_SIZE = new Dimension(500, 400);
    /**
     * Must equal the number of COLUMN_ constants. The table model reports this count.
     */
    private static final int REPORT_TABLE_COLUMN_COUNT = 3;
    private static final int COLUMN_REPORT_CODE = 0;
    private static final int COLUMN_REPORT_NAME = 1;
    private static final int COLUMN_REPORT_TYPE = 2;
    /**
     * The three type codes are compared with equals against EpRpt.getRptType; any other value
     * counts as a Jasper report.
     */
    private static final String REPORT_TYPE_EXCEL = "MS Excel";
    private static final String REPORT_TYPE_WORD = "MS Word";
    private static final String REPORT_TYPE_PDF = "PDF";
    /**
     * Shown in the type column only; export suffixes come from the REPORT_SUFFIX_ constants.
     */
    private static final String REPORT_TYPE_DESCRIPTION_EXCEL = "Microsoft Office Excel (*.xlsx)";
    private static final String REPORT_TYPE_DESCRIPTION_WORD = "Microsoft Office Word (*.docx)";
    private static final String REPORT_TYPE_DESCRIPTION_PDF = "Adobe Acrobat (*.pdf)";
    private static final String REPORT_TYPE_DESCRIPTION_JASPER = "Jasper Report (*.jasper)";
    private static final String REPORT_SUFFIX_XLSX = ".xlsx";
    private static final String REPORT_SUFFIX_DOCX = ".docx";
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    /**
     * Wraps the timestamp in the suggested file name.
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";

    /**
     * Loaded from the epbtls bundle; it supplies action names, column headers, progress text and
     * messages.
     */
    private final ResourceBundle bundle;
    private final String suggestedTitle;
    private final ApplicationHome clientApplicationHome;
    private final Class clientDocumentTemplateClass;
    private final List<Object> clientDocumentBeans;
    private final String clientReportPreparationProcedureParameterString;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    /**
     * Fixed in the constructor: true only with a template class, a non-empty bean list, and a
     * custId property on the template.
     */
    private final boolean customerInformationAvailable;

    /**
     * Rows shown in the table. They are added only on the event thread via invokeLater and cleared
     * by cleanup.
     */
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();
    private final AbstractTableModel reportTableModel;
    private final DefaultTableColumnModel reportTableColumnModel;
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final View reportTableView;
    private final Action reportSettingAction;
    private final Action emailReportAction;
    private final Action printReportAction;
    private final Action cancelAction;
    /**
     * Shared between the event thread and worker threads. While true, it holds actions disabled
     * and blocks cancel.
     */
    private boolean printingReport = false;

    /**
     * Creates new form OnlineReportView
     */
    private OnlineReportView(String suggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        // The bundle must be loaded before the actions are built, because their names come from
        // it.
        bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        this.suggestedTitle = suggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        this.clientDocumentTemplateClass = clientDocumentTemplateClass;
        this.clientDocumentBeans = clientDocumentBeans;
        this.clientReportPreparationProcedureParameterString = clientReportPreparationProcedureParameterString;
        this.clientReportWhereClauseSQL = clientReportWhereClauseSQL;
        this.clientReportWhereClauseParameters = clientReportWhereClauseParameters;
        this.clientReportParameterMap = clientReportParameterMap;

        // Property names come from the template class, not from the bean instances, so an empty or
        // null bean list skips the check entirely.
        if (this.clientDocumentTemplateClass != null && this.clientDocumentBeans != null && !this.clientDocumentBeans.isEmpty()) {
            Set<String> fieldNames = new HashSet<String>();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(this.clientDocumentTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNames.add(propertyDescriptor.getName());
            }
            customerInformationAvailable = fieldNames.contains(PROPERTY_CUST_ID);
            fieldNames.clear();
        } else {
            customerInformationAvailable = false;
        }

        // Reads epRpts directly, so the row count follows the list once fireTableDataChanged is
        // sent.
        reportTableModel = new AbstractTableModel() {

            public int getRowCount() {
                return epRpts.size();
            }

            public int getColumnCount() {
                return REPORT_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getReportTableValueAt(rowIndex, columnIndex);
            }
        };
        reportTableColumnModel = new DefaultTableColumnModel();
        reportTableSelectionModel = new DefaultListSelectionModel();
        // Single selection makes getMinSelectionIndex the one chosen row in print and email.
        reportTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        reportTableView = TableViewBuilder.buildTableView(reportTableModel, reportTableColumnModel, reportTableSelectionModel, null);

        reportSettingAction = new AbstractAction(bundle.getString("ACTION_REPORT_SETTING")) {

            public void actionPerformed(ActionEvent e) {
                doReportSetting();
            }
        };
        emailReportAction = new AbstractAction(bundle.getString("ACTION_EMAIL_REPORT")) {

            public void actionPerformed(ActionEvent e) {
                doEmailReport();
            }
        };
        printReportAction = new AbstractAction(bundle.getString("ACTION_PRINT_REPORT")) {

            public void actionPerformed(ActionEvent e) {
                doPrintReport();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // initComponents must come before postInit, which replaces the placeholder it creates.
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Generated form setup. The placeholder label only reserves the table's place in the
        // GroupLayout until postInit swaps it out.
        tableViewPlaceHolder = new JLabel();
        progressBar = new JProgressBar();
        reportSettingButton = new JButton();
        printReportButton = new JButton();
        emailReportButton = new JButton();
        cancelButton = new JButton();
        separator = new JSeparator();
        dummyLabel = new JLabel();

        setBackground(new Color(255, 204, 204));

        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");

        progressBar.setPreferredSize(new Dimension(150, 14));

        // These texts are replaced by the action names when postInit sets the actions.
        reportSettingButton.setText("Setting");
        reportSettingButton.setFocusPainted(false);
        reportSettingButton.setOpaque(false);

        printReportButton.setText("Print");
        printReportButton.setFocusPainted(false);
        printReportButton.setOpaque(false);

        emailReportButton.setText("Email");
        emailReportButton.setFocusPainted(false);
        emailReportButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
            .addComponent(dummyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(reportSettingButton)
                .addGap(18, 18, 18)
                .addComponent(printReportButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(emailReportButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(separator, GroupLayout.Alignment.TRAILING)
        );
        // Gives cancel, email and print the same width. The setting button is sized on its own.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, emailReportButton, printReportButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(reportSettingButton)
                    .addComponent(printReportButton)
                    .addComponent(emailReportButton)
                    .addComponent(cancelButton)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel))
        );
        // Gives all buttons and the progress bar the same height, so the row stays aligned.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, emailReportButton, printReportButton, progressBar, reportSettingButton});

    }

    /**
     * @param args
     */
    public static void main(String[] args) throws Throwable {
        // A standalone harness. It sets up logging, look and feel, converters, system properties
        // and session values, points the web service consumer at a fixed endpoint, and opens the
        // dialog in document mode for Quotmas.
        System.setProperty("org.apache.commons.logging.Log",
                "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.defaultlog",
                "debug");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.beanutils",
                "fatal");
        System.setProperty("org.apache.commons.logging.simplelog.log.com.epb.framework.Block",
                "error");

        UIManager.put("Table.alternateRowColor", new Color(222, 222, 222));
        UIManager.put("Table.focusCellHighlightBorder",
                BorderFactory.createLineBorder(Color.WHITE));

        UIManager.put("TabbedPane.tabInsets",
                new Insets(2, 0, 0, 8));
        UIManager.put("TabbedPane.selectedTabInsets",
                new Insets(2, 0, 0, 8));

        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        // Converters with a null default return null instead of a fallback value when a conversion
        // fails.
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

        System.setProperty("persistenceConfigFilePath", "d:\\sandbox\\persistence.properties");
        System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
        System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
        System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");
        System.setProperty("appConfigFolderPath", "D:\\SANDBOX\\EPB\\Shell\\appcfg");

        // Session values shared by the framework's remote calls.
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setDbType(0);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");

        // Remote calls in this run go to the fixed endpoint set here.
        EpbWebServiceConsumer.redirect("http://203.0.113.10:8080/EPB_AP_EPB/EPB_AP?wsdl");

        final ApplicationHome clientApplicationHome = new ApplicationHome("QUOT", "eng", "01", "01", "Admin");

        // An empty bean list leaves customer filtering off, and printing sends an empty recKey
        // array.
        showOnlineReportDialog("test", clientApplicationHome, Quotmas.class, new ArrayList<Object>(), null, null, null, null);
    }
    // Variables declaration - do not modify
    private JButton cancelButton;
    /**
     * An empty label at the bottom of the layout, adding spacing below the button row.
     */
    private JLabel dummyLabel;
    private JButton emailReportButton;
    private JButton printReportButton;
    private JProgressBar progressBar;
    private JButton reportSettingButton;
    private JSeparator separator;
    /**
     * Replaced by the real table view in postInit.
     */
    private JLabel tableViewPlaceHolder;
    // End of variables declaration
}
