/*
 * Presents a modal dialog listing the reports allowed for the current application and, when given,
 * a set of document beans, then turns the chosen report into output: a Jasper viewer, a chosen or
 * temporary Excel, Word or PDF file, a printer job, an email or a fax. The static
 * showOnlineReportDialog entry may drop unposted documents, builds the view and blocks until the
 * dialog closes. The view loads allowed EP_RPT rows on a worker thread into epRpts, which backs
 * the table model. The print, email, fax and auto-send buttons each start a new thread whose
 * method checks and sets the shared printingReport flag. Every output path goes through
 * fillReportAndGetPrintedObject, which fetches a JasperPrint remotely, either by document record
 * keys or by the caller's SQL criteria, and exports it.
 */
package com.solrolin.epbtls.framework;

import com.bririren.epactivex.OutlookApp;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.CustStatementSum;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpRptLoc;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.util.FaxUtl;
import com.bririren.tls.util.MailByLineUtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.DocAttributeSet;
import javax.print.attribute.HashDocAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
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
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends the framework View. As a ListSelectionListener it receives events from its own
 * single-selection table model, registered in postInit.
 */
public final class OnlineReportView extends View implements ListSelectionListener {

    /** Shows the online report dialog for the given document beans. */
    public static void showOnlineReportDialog(final String suggestedTitle,
            final ApplicationHome clientApplicationHome,
            final Class clientDocumentTemplateClass,
            final List<Object> clientDocumentBeans) {
        // Bean mode: the four query-mode arguments are passed as null, so pullJasperPrint later
        // fetches the report by the beans' record keys rather than by SQL criteria.
        showOnlineReportDialog(suggestedTitle,
                clientApplicationHome,
                clientDocumentTemplateClass,
                clientDocumentBeans,
                null,
                null,
                null,
                null);
    }

    public static void showOnlineReportDialog(final String suggestedTitle,
            final ApplicationHome clientApplicationHome,
            final String clientReportPreparationProcedureParameterString,
            final String clientReportWhereClauseSQL,
            final Object[] clientReportWhereClauseParameters,
            final Map<String, Object> clientReportParameterMap) {
        // Query mode: no template class and no beans. The constructor then turns the customer and
        // supplier paths off and location on, and reports are fetched through the procedure
        // parameter string, where clause, parameters and parameter map.
        showOnlineReportDialog(suggestedTitle,
                clientApplicationHome,
                null,
                null,
                clientReportPreparationProcedureParameterString,
                clientReportWhereClauseSQL,
                clientReportWhereClauseParameters,
                clientReportParameterMap);
    }

    private static void showOnlineReportDialog(final String suggestedTitle,
            final ApplicationHome clientApplicationHome,
            final Class clientDocumentTemplateClass,
            final List<Object> clientDocumentBeans,
            final String clientReportPreparationProcedureParameterString,
            final String clientReportWhereClauseSQL,
            final Object[] clientReportWhereClauseParameters,
            final Map<String, Object> clientReportParameterMap) {
        // Only in bean mode, and only when the POSTREPORT app setting resolves to Y, documents
        // whose statusFlg is neither E nor F are taken out before the dialog opens. getAppSetting
        // may try up to three app codes to find that value.
        if (clientDocumentBeans != null
                && YES.equals(getAppSetting(clientApplicationHome, "POSTREPORT"))) {
            List<Object> toBeFiltered = getUnpostedDocumentBeans(clientDocumentBeans);
            // A null result means reading a status failed. In that case no filtering happens and
            // every bean stays in the list.
            if (toBeFiltered != null && !toBeFiltered.isEmpty()) {
                ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
                // When every bean is unposted nothing is left to report, so the user is told and
                // no dialog is built. Example: three beans, all with a statusFlg of A, give a size
                // match of 3 and an early return.
                if (toBeFiltered.size() == clientDocumentBeans.size()) {
                    JOptionPane.showMessageDialog(null,
                            bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_NONE"),
                            suggestedTitle,
                            JOptionPane.INFORMATION_MESSAGE);
                    // Clearing the filtered list only empties this temporary list. The caller's
                    // list is untouched on this branch.
                    toBeFiltered.clear();
                    return;
                } else {
                    // Otherwise the message lists the dropped document ids, five per line, using
                    // getDocumentInfoString with limitPerLine, before those beans are removed.
                    JOptionPane.showMessageDialog(null,
                            bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_SOME") + getDocumentInfoString(toBeFiltered, PROPERTY_DOC_ID, true),
                            suggestedTitle,
                            JOptionPane.INFORMATION_MESSAGE);
                    // removeAll changes the list the caller passed in, not a copy. The view is
                    // then built on this same, shortened list, and the caller sees it shortened
                    // after the call.
                    clientDocumentBeans.removeAll(toBeFiltered);
                    toBeFiltered.clear();
                }
            }
        }

        
        final OnlineReportView onlineReportView = new OnlineReportView(suggestedTitle,
                clientApplicationHome,
                clientDocumentTemplateClass,
                clientDocumentBeans,
                clientReportPreparationProcedureParameterString,
                clientReportWhereClauseSQL,
                clientReportWhereClauseParameters,
                clientReportParameterMap);
        
        // Modal with no owner frame. setVisible below blocks this thread until the dialog is
        // hidden, so the detach and cleanup lines that follow run only once the user is done.
        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        dialog.getContentPane().add(onlineReportView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Closing through the window frame is sent to doCancel, which refuses while printingReport
        // is set. DO_NOTHING_ON_CLOSE keeps the frame from closing on its own while a job runs.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                onlineReportView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        // Runs after the modal dialog returns. The listener and the content are detached, and
        // cleanup empties epRpts and the table view.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        onlineReportView.cleanup();
    }

    private static String getAppSetting(ApplicationHome applicationHome, String settingId) {
        // Resolves an app setting with up to three lookups and stops at the first non-empty value:
        // the home app code as given, then with N appended, then with another N appended. Example:
        // home code PO tries PO, then PON, then PONN. The third result is returned as it is, even
        // when null or empty.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        if (appSetting != null && !appSetting.isEmpty()) {
            return appSetting;
        }
        applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + NO);
        appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        if (appSetting != null && !appSetting.isEmpty()) {
            return appSetting;
        }
        applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + NO);
        appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        return appSetting;
    }

    private static List<Object> getUnpostedDocumentBeans(List<Object> documentBeans) {
        // Collects beans whose statusFlg is neither E nor F. The flag is read through BeanUtils,
        // so any bean type with that property works, and a null statusFlg counts as unposted. A
        // read error is logged and null is returned, which the caller treats as no filtering.
        try {
            List<Object> unpostedDocumentBeans = new ArrayList<Object>();
            for (Object documentBean : documentBeans) {
                String statusFlg = BeanUtils.getProperty(documentBean, PROPERTY_STATUS_FLG);
                if (!POSTED_STATUS_E.equals(statusFlg)
                        && !POSTED_STATUS_F.equals(statusFlg)) {
                    unpostedDocumentBeans.add(documentBean);
                }
            }
            return unpostedDocumentBeans;
        } catch (Throwable throwable) {
            LOG.error("error getting unposted document beans", throwable);
        }
        return null;
    }

    private static String getDocumentInfoString(List<Object> documentBeans, String propertyName, boolean limitPerLine) {
        // Joins one bean property across the list with a comma and space. With limitPerLine a line
        // break goes before every fifth item, plus one at the very start. Example: seven ids A to
        // G give a line break, A, B, C, D, E, a line break, F, G. Without limitPerLine the same
        // ids give A, B, C, D, E, F, G. On a read error null is returned.
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int index = 0; index < documentBeans.size(); index++) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(DOCUMENT_ID_SEPARATOR);
                }
                // The separator is appended before the break, so each wrapped line ends with a
                // trailing comma and space.
                if (limitPerLine && index > 0 && index % 5 == 0) {
                    stringBuilder.append(LINE_BREAK);
                }
                Object documentBean = documentBeans.get(index);
                stringBuilder.append(BeanUtils.getProperty(documentBean, propertyName));
            }
            if (limitPerLine) {
                // Inserted last so the whole list starts on a new line after the message text it
                // is appended to.
                stringBuilder.insert(0, LINE_BREAK);
            }
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            LOG.error("error getting document info string", throwable);
        }
        return null;
    }

    /** Creates new form OnlineReportView  */
    private OnlineReportView(final String suggestedTitle,
            final ApplicationHome clientApplicationHome,
            final Class clientDocumentTemplateClass,
            final List<Object> clientDocumentBeans,
            final String clientReportPreparationProcedureParameterString,
            final String clientReportWhereClauseSQL,
            final Object[] clientReportWhereClauseParameters,
            final Map<String, Object> clientReportParameterMap) {
        // Stores the caller's arguments as they are. clientDocumentBeans is the same list object
        // the static entry may already have shortened.
        this.suggestedTitle = suggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        this.clientDocumentTemplateClass = clientDocumentTemplateClass;
        this.clientDocumentBeans = clientDocumentBeans;
        this.clientReportPreparationProcedureParameterString = clientReportPreparationProcedureParameterString;
        this.clientReportWhereClauseSQL = clientReportWhereClauseSQL;
        this.clientReportWhereClauseParameters = clientReportWhereClauseParameters;
        this.clientReportParameterMap = clientReportParameterMap;
        // The template class decides which filters and groupings apply: a property named custId,
        // suppId or locId turns on the matching flag. Example: a template with custId and locId
        // but no suppId gives customer true, supplier false and location true.
        if (this.clientDocumentTemplateClass != null
                && this.clientDocumentBeans != null
                && !this.clientDocumentBeans.isEmpty()) {
            Set<String> fieldNames = new HashSet<String>();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(this.clientDocumentTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNames.add(propertyDescriptor.getName());
            }
            // Property descriptors come from PropertyUtils, so only bean properties with getters
            // or setters count, not plain fields.
            customerInformationApplicable = fieldNames.contains(PROPERTY_CUST_ID);
            supplierInformationApplicable = fieldNames.contains(PROPERTY_SUPP_ID);
            locationInformationApplicable = fieldNames.contains(PROPERTY_LOC_ID);
            fieldNames.clear();
        } else {
            // Without a template or without beans there is nothing to group by, so the customer
            // and supplier paths are off. Location stays on. loadReports then filters by the home
            // location when the beans are null, or by organisation only when the list is empty.
            customerInformationApplicable = false;
            supplierInformationApplicable = false;
            locationInformationApplicable = true;
        }
        // The table model reads straight from epRpts, which loadReports fills on a worker thread.
        // The row count is whatever the list holds when the table asks.
        reportTableModel = new AbstractTableModel() {

            public int getRowCount() {
                return epRpts.size();
            }

            public int getColumnCount() {
                return REPORT_TABLE_COLUMN_COUNT;
            }

            public Object getValueAt(int rowIndex, int columnIndex) {
                return getReportTableValueAt(rowIndex, columnIndex);
            }
        };
        reportTableColumnModel = new DefaultTableColumnModel();
        reportTableSelectionModel = new DefaultListSelectionModel();
        // Single selection, because every action takes getMinSelectionIndex as the one chosen
        // report.
        reportTableSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        reportTableView = TableViewBuilder.buildTableView(reportTableModel, reportTableColumnModel, reportTableSelectionModel, null);
        // Each action only forwards to a do method. The button texts set in initComponents are
        // replaced by these names when postInit assigns the actions.
        reportSettingAction = new AbstractAction(bundle.getString("ACTION_REPORT_SETTING"),
                new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png"))) {

            public void actionPerformed(ActionEvent e) {
                doReportSetting();
            }
        };
        printReportAction = new AbstractAction(bundle.getString("ACTION_PRINT_REPORT")) {

            public void actionPerformed(ActionEvent e) {
                doPrintReport();
            }
        };
        emailReportAction = new AbstractAction(bundle.getString("ACTION_EMAIL_REPORT")) {

            public void actionPerformed(ActionEvent e) {
                doEmailReport();
            }
        };
        faxReportAction = new AbstractAction(bundle.getString("ACTION_FAX_REPORT")) {

            public void actionPerformed(ActionEvent e) {
                doFaxReport();
            }
        };
        autoSendReportAction = new AbstractAction(bundle.getString("ACTION_AUTO_SEND_REPORT")) {

            public void actionPerformed(ActionEvent e) {
                doAutoSendReport();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Read once per dialog. printReport uses it to decide whether documents are printed one by
        // one to the default printer.
        settingBatchPrnByDoc = BusinessUtility.getSetting(SETTING_BATCHPRNBYDOC);
        // initComponents must run before postInit, because postInit swaps the placeholder label
        // and binds actions to the buttons that initComponents creates.
        initComponents();
        postInit();
    }

    /** Invoked by subclass and superclass. */
    @Override
    public void cleanup() {
        // Called by the static entry after the modal dialog returns. It empties the report list,
        // then calls the table view's own cleanup.
        epRpts.clear();
        reportTableView.cleanup();
    }

    /** Invoked by {@link #reportTableSelectionModel reportTableSelectionModel}. */
    public void valueChanged(final ListSelectionEvent e) {
        // Ignores events from other sources and intermediate adjusting events. Actions are enabled
        // while a row is selected, and resetEnablements also requires printingReport to be clear.
        if (e.getSource() == reportTableSelectionModel) {
            if (!e.getValueIsAdjusting()) {
                resetEnablements(!reportTableSelectionModel.isSelectionEmpty());
            }
        }
    }

    private void postInit() {
        // Columns are added in model index order 0, 1, 2 with widths of 150, 340 and 150. Auto
        // resize is turned off below, so these widths are kept as set.
        TableColumn tableColumn = new TableColumn(COLUMN_REPORT_CODE, WIDTH_REPORT_CODE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_CODE"));
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_REPORT_NAME, WIDTH_REPORT_NAME);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_NAME"));
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_REPORT_TYPE, WIDTH_REPORT_TYPE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_TYPE"));
        reportTableColumnModel.addColumn(tableColumn);
        ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, reportTableView);
        ((GroupLayout) getLayout()).setHonorsVisibility(progressBar, false);
        // setAction replaces each button's text and icon with the action's name and icon and ties
        // the button's enablement to the action.
        reportSettingButton.setAction(reportSettingAction);
        printReportButton.setAction(printReportAction);
        emailReportButton.setAction(emailReportAction);
        faxReportButton.setAction(faxReportAction);
        autoSendReportButton.setAction(autoSendReportAction);
        cancelButton.setAction(cancelAction);
        // The view listens to its own selection model. valueChanged checks the event source before
        // acting.
        reportTableSelectionModel.addListSelectionListener(this);
        // Enter anywhere in the dialog window triggers Print and Escape triggers Cancel, through
        // the window-wide input map.
        getActionMap().put("enter", printReportAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        // With AUTO_RESIZE_OFF the fixed column widths above are not stretched to the table's
        // width.
        TableViewBuilder.setAutoResizeMode(reportTableView, JTable.AUTO_RESIZE_OFF);
        setPreferredSize(PREFERRED_SIZE);
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
        // Starts with the bar hidden and all actions disabled until the report list has been
        // loaded.
        adjustProgressBar(false, null);
        resetEnablements(false);
        // Loading runs off the event thread because it makes a remote query. The constructor
        // returns while loading is still in progress.
        loadReportsInThread();
    }

    private void loadReportsInThread() {
        Thread thread = new Thread(new Runnable() {

            public void run() {
                loadReports();
            }
        });
        thread.start();
    }

    private void loadReports() {
        // Builds one SQL query against EP_RPT from up to five conditions: the app code, STATUS_FLG
        // other than N, an optional user clause, a customer clause and a location clause, sorted
        // by SORT_NUM and then RPT_CODE. Each row becomes a new EpRpt. Whatever happens, the
        // finally block hides the progress bar and re-enables the actions.
        try {
            adjustProgressBar(true, bundle.getString("STRING_LOADING_AVAILABLE_REPORTS"));
            resetEnablements(false);
            final String appCode = clientApplicationHome.getAppCode();
            final String userId = clientApplicationHome.getUserId();
            final String customerClause;
            // Customer clause, used in bean mode when custId is a template property. A report
            // passes when its CUST_FLG is null, empty or N, or when EP_RPT_CUST has a row for it
            // in the home organisation whose CUST_ID matches any custId among the documents.
            if (clientDocumentBeans != null
                    && customerInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();
                Set<String> custIds = new HashSet<String>();
                StringBuilder custIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String custId = BeanUtils.getProperty(clientDocumentBean, PROPERTY_CUST_ID);
                    // Only distinct, non-empty ids are used, and the set keeps repeats out of the
                    // IN list. Example: custIds C1, C1, empty and C2 give IN ('C1','C2').
                    if (custId != null
                            && !custId.isEmpty()
                            && !custIds.contains(custId)) {
                        if (custIdsBuilder.length() != 0) {
                            custIdsBuilder.append(COMMA);
                        }
                        // smoothParameter doubles single quotes, so an id that holds a quote stays
                        // inside its SQL literal.
                        custIdsBuilder.append(QUOTE).append(smoothParameter(custId)).append(QUOTE);
                        custIds.add(custId);
                    }
                }
                custIds.clear();
                final String custIdsInClause;
                // With no usable ids the IN test becomes 1=1, so any EP_RPT_CUST row for the
                // report in this organisation satisfies the EXISTS.
                if (custIdsBuilder.length() == 0) {
                    custIdsInClause = "1=1";
                } else {
                    custIdsInClause = "CUST_ID IN (" + custIdsBuilder.toString() + ")";
                }
                StringBuilder customerClauseBuilder = new StringBuilder();
                // The clause opens with a backspace character, as every raw clause built here
                // does. It is handed to the SQL assembler with a null operator and a null value in
                // the matching slots.
                customerClauseBuilder.append("\b");
                customerClauseBuilder.append("(");
                customerClauseBuilder.append("CUST_FLG IS NULL ");
                customerClauseBuilder.append("OR CUST_FLG = '' ");
                customerClauseBuilder.append("OR CUST_FLG = 'N' ");
                customerClauseBuilder.append("OR EXISTS (");
                customerClauseBuilder.append("SELECT 1 FROM EP_RPT_CUST ");
                customerClauseBuilder.append("WHERE APP_CODE = EP_RPT.APP_CODE ");
                customerClauseBuilder.append("AND RPT_CODE = EP_RPT.RPT_CODE ");
                customerClauseBuilder.append("AND ORG_ID = ").append(QUOTE).append(smoothParameter(orgId)).append(QUOTE).append(" ");
                customerClauseBuilder.append("AND ").append(custIdsInClause).append(")");
                customerClauseBuilder.append(")");

                customerClause = customerClauseBuilder.toString();
            } else {
                // No customer filter applies, so a condition that is true for every row takes the
                // slot.
                customerClause = "\b1=1";
            }
            final String locationClause;
            // Location clause, three cases. In bean mode with locId, the documents' distinct
            // locIds are used as for customers. Without beans but with location on, the home
            // location id is used. Otherwise 1=1. Example: query mode with home location L1 keeps
            // reports whose LOC_FLG is null, empty or N, or that have an EP_RPT_LOC row for L1 in
            // the organisation.
            if (clientDocumentBeans != null && locationInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();
                Set<String> locIds = new HashSet<String>();
                StringBuilder locIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String locId = BeanUtils.getProperty(clientDocumentBean, PROPERTY_LOC_ID);
                    if (locId != null
                            && !locId.isEmpty()
                            && !locIds.contains(locId)) {
                        if (locIdsBuilder.length() != 0) {
                            locIdsBuilder.append(COMMA);
                        }
                        locIdsBuilder.append(QUOTE).append(smoothParameter(locId)).append(QUOTE);
                        locIds.add(locId);
                    }
                }
                locIds.clear();
                final String locIdsInClause;
                if (locIdsBuilder.length() == 0) {
                    locIdsInClause = "1=1";
                } else {
                    locIdsInClause = "LOC_ID IN (" + locIdsBuilder.toString() + ")";
                }
                StringBuilder locationClauseBuilder = new StringBuilder();
                locationClauseBuilder.append("\b");
                locationClauseBuilder.append("(");
                locationClauseBuilder.append("LOC_FLG IS NULL ");
                locationClauseBuilder.append("OR LOC_FLG = '' ");
                locationClauseBuilder.append("OR LOC_FLG = 'N' ");
                locationClauseBuilder.append("OR EXISTS (");
                locationClauseBuilder.append("SELECT 1 FROM EP_RPT_LOC ");
                locationClauseBuilder.append("WHERE APP_CODE = EP_RPT.APP_CODE ");
                locationClauseBuilder.append("AND RPT_CODE = EP_RPT.RPT_CODE ");
                locationClauseBuilder.append("AND ORG_ID = ").append(QUOTE).append(smoothParameter(orgId)).append(QUOTE).append(" ");
                locationClauseBuilder.append("AND ").append(locIdsInClause).append(")");
                locationClauseBuilder.append(")");
                locationClause = locationClauseBuilder.toString();
            } else if (locationInformationApplicable) {
                StringBuilder locationClauseBuilder = new StringBuilder();
                locationClauseBuilder.append("\b");
                locationClauseBuilder.append("(");
                locationClauseBuilder.append("LOC_FLG IS NULL ");
                locationClauseBuilder.append("OR LOC_FLG = '' ");
                locationClauseBuilder.append("OR LOC_FLG = 'N' ");
                locationClauseBuilder.append("OR EXISTS (");
                locationClauseBuilder.append("SELECT 1 FROM EP_RPT_LOC ");
                locationClauseBuilder.append("WHERE APP_CODE = EP_RPT.APP_CODE ");
                locationClauseBuilder.append("AND RPT_CODE = EP_RPT.RPT_CODE ");
                locationClauseBuilder.append("AND ORG_ID = ").append(QUOTE).append(smoothParameter(clientApplicationHome.getOrgId())).append(QUOTE).append(" ");
                locationClauseBuilder.append("AND LOC_ID = ").append(QUOTE).append(smoothParameter(clientApplicationHome.getLocId())).append(QUOTE).append(")");
                locationClauseBuilder.append(")");
                locationClause = locationClauseBuilder.toString();
            } else {
                locationClause = "\b1=1";
            }
            String sql;
            // Admin users see every active report of the app without a user clause. Other users
            // get the clause built below.
            if (EpbCommonQueryUtility.isAdmin(userId)) {
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT",
                        new String[]{"*"},
                        new String[]{"APP_CODE", "STATUS_FLG", customerClause, locationClause},
                        new String[]{"=", "!=", null, null},
                        new Object[]{appCode, new Character('N'), null, null},
                        null, null,
                        new String[]{"SORT_NUM", "RPT_CODE"},
                        new boolean[]{true, true});
            } else {
                // User clause: a report passes when USER_FLG is N or when the report code is
                // listed in EP_RPT_USER for this app and user. Under SQL rules a null USER_FLG
                // does not equal N, so such a report needs an EP_RPT_USER row to appear.
                StringBuilder userClauseBuilder = new StringBuilder();
                userClauseBuilder.append("\b");
                userClauseBuilder.append("(");
                userClauseBuilder.append("USER_FLG = 'N' ");
                userClauseBuilder.append("OR (RPT_CODE IN (");
                userClauseBuilder.append("SELECT RPT_CODE FROM EP_RPT_USER ");
                userClauseBuilder.append("WHERE APP_CODE = ").append(QUOTE).append(smoothParameter(appCode)).append(QUOTE).append(" ");
                userClauseBuilder.append("AND USER_ID = ").append(QUOTE).append(smoothParameter(userId)).append(QUOTE).append(")))");
                final String userClause = userClauseBuilder.toString();
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT",
                        new String[]{"*"},
                        new String[]{"APP_CODE", "STATUS_FLG", userClause, customerClause, locationClause},
                        new String[]{"=", "!=", null, null, null},
                        new Object[]{appCode, new Character('N'), null, null, null},
                        null, null,
                        new String[]{"SORT_NUM", "RPT_CODE"},
                        new boolean[]{true, true});
            }
            // The remote call returns a list of row sets. Null or empty means no reports, and the
            // early return still runs the finally block that enables the actions.
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null || rowSets.isEmpty()) {
                return;
            }
            // The property map of EpRpt is built once, on the first row, and reused to test which
            // columns have a matching property.
            Map descriptionMap = null;
            for (RowSet rowSet : rowSets) {
                while (rowSet.next()) {
                    EpRpt epRpt = new EpRpt();
                    descriptionMap = descriptionMap == null ? PropertyUtils.describe(epRpt) : descriptionMap;
                    ResultSetMetaData metaData = rowSet.getMetaData();
                    // Column names are converted by StyleConvertor.toJavaStyle and copied only
                    // when EpRpt has a property of that name. Other columns are skipped.
                    for (int columnIndex = 1; columnIndex <= metaData.getColumnCount(); columnIndex++) {
                        String columnName = metaData.getColumnName(columnIndex);
                        String fieldName = StyleConvertor.toJavaStyle(columnName);
                        if (descriptionMap.containsKey(fieldName)) {
                            Object value = rowSet.getObject(columnIndex);
                            // Null values go through PropertyUtils, which sets the value without
                            // conversion, so they are stored as null. Non-null values go through
                            // BeanUtils, which converts them to the property's type.
                            if (value == null) {
                                PropertyUtils.setProperty(epRpt, fieldName, value);
                            } else {
                                BeanUtils.setProperty(epRpt, fieldName, value);
                            }
                        }
                    }
                    // Rows from all row sets are appended in the order the query returned them,
                    // which the table shows as is.
                    epRpts.add(epRpt);
                }
            }
            // Selecting row 0 fires valueChanged, which enables the actions. With no rows the
            // table stays empty, but the finally block still enables the actions, so Print then
            // asks the user to pick a report.
            if (!epRpts.isEmpty()) {
                reportTableModel.fireTableDataChanged();
                reportTableSelectionModel.setSelectionInterval(0, 0);
            }
        } catch (Throwable throwable) {
            LOG.error("error loading reports", throwable);
        } finally {
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    private void printReport() {
        // Runs on a worker thread started by doPrintReport. It returns at once when printingReport
        // is already set. The flag is set only after a report is chosen, and it is cleared in
        // finally together with the progress bar and the enablements.
        try {
            if (printingReport) {
                return;
            }
            // With no selected row the index is -1, and the user is asked to pick a report before
            // anything is filled.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"),
                        (String) printReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            final EpRpt epRpt = epRpts.get(index);

            // Stops when a duplicate-report rule applies to any document or when the check itself
            // fails. The finally block still resets the flag, bar and actions.
            if (!checkDuplicateReport(epRpt, clientDocumentBeans)) {
                return;
            }

            // print each document separately
            if (clientDocumentBeans != null
                    && (YES.equals(settingBatchPrnByDoc)
                    || clientDocumentBeans.size() > 1)) {
                // Batch path, taken when BATCHPRNBYDOC is Y or there is more than one document.
                // Each bean gets its own temporary file and is sent to printFile. The PDF override
                // loses only to a stored Excel type, which is matched first. Example: three beans
                // give three fills and three print jobs. A null fill stops the remaining ones.
                for (Object bean : clientDocumentBeans) {
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, Arrays.asList(bean), true, false, REPORT_TYPE_PDF);
                    if (printedObject == null) {
                        return;
                    }
                    if (printedObject instanceof File) {
                        File pdfFile = (File) printedObject;
                        // Only File results are printed. The dialog stays open after batch
                        // printing, because this path returns before any dispose call.
                        printFile(pdfFile);
                    }
                }
                return;
            }

            // Single path. With autoCreateFile false the user chooses where to save Excel, PDF or
            // Word output. Any other stored type comes back as a JasperPrint, because
            // allowJasperPrint is true.
            Object printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, false, true, null);
            // A null result leaves the dialog open and shows nothing further.
            if (printedObject != null) {
                // Cleanup of the view's container is requested through View before the result is
                // shown.
                super.cleanUpAndDisposeContainer();
                if (printedObject instanceof JasperPrint) {
                    // A JasperPrint opens in its own maximised frame, titled with the suggested
                    // report name set during the fill. Closing that frame disposes only that
                    // frame.
                    final JRViewer viewer = new JRViewer((JasperPrint) printedObject);
                    JFrame frame = new JFrame();
                    frame.setTitle(((JasperPrint) printedObject).getName());
                    frame.getContentPane().add(viewer);
                    frame.setPreferredSize(new Dimension(800, 650));
                    frame.pack();
                    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                    frame.setLocationRelativeTo(null);
                    frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                    frame.setVisible(true);
                } else if (printedObject instanceof File) {
                    // Exported files open in the desktop's default application. Where that is not
                    // available, the user is only told that the report was exported.
                    if (Desktop.isDesktopSupported()
                            && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                        Desktop.getDesktop().open((File) printedObject);
                    } else {
                        JOptionPane.showMessageDialog(this,
                                bundle.getString("MESSAGE_REPORT_EXPORTED"),
                                (String) printReportAction.getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error printing report", throwable);
        } finally {
            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    private void emailReport() {
        // Runs on a worker thread. The by-line app codes APPAYBH, APPAYBHN and ARSTAT are handed
        // to emailReportByLine. For other codes, documents are grouped by recipient address, one
        // file is made per group or per document, and each file is sent through Outlook at once or
        // collected for EmailView.
        try {
            if (printingReport) {
                return;
            }
            if (!APPAYBH.equals(clientApplicationHome.getAppCode())
                    && !APPAYBHN.equals(clientApplicationHome.getAppCode())
                    && !ARSTAT.equals(clientApplicationHome.getAppCode())
                    ) {
                int index = reportTableSelectionModel.getMinSelectionIndex();
                if (index < 0) {
                    JOptionPane.showMessageDialog(this,
                            bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"),
                            (String) emailReportAction.getValue(Action.NAME),
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                printingReport = true;
                adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
                resetEnablements(false);
                final EpRpt epRpt = epRpts.get(index);

                // CC combines the user's own address, taken only when SMTP_CC_SENDER is Y, and the
                // user's CC address, joined with a comma when both are non-blank. Example: a@x and
                // b@x give a@x,b@x. Only b@x gives b@x. Neither gives null.
                String homeEmail = YES.equals(BusinessUtility.getSetting(SMTP_CC_SENDER)) ? getHomeEmail() : null;
                String userCcEmail = getCcEmail();
                final String cc;
                if (homeEmail != null && homeEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                    cc = homeEmail + EMAIL_ADDRESS_COMMA + userCcEmail;
                } else if (homeEmail != null && homeEmail.trim().length() != 0) {
                    cc = homeEmail;
                } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                    cc = userCcEmail;
                } else {
                    cc = null;
                }

                // Stops when the documents are null or empty, when a PO-type duplicate prompt is
                // declined, or when the check fails. Otherwise the send goes ahead.
                if (!chkMailDuplicate(clientDocumentBeans)) {
                    return;
                }

                // when enabled, the documents of one recipient are merged into one attachment
                boolean mrgDocForRptAtt = YES.equals(BusinessUtility.getSetting(MRG_DOC_FOR_RPT_ATT));
                // MSOUTLOOK Y sends each mail through Outlook right away. Any other value collects
                // EmailBeans and shows one EmailView dialog at the end.
                String msoutlook = EpbCommonQueryUtility.getSetting(MSOUTLOOK);
                // Keys are trimmed recipient addresses. Documents without a resolvable address sit
                // under the empty key and go out with an empty recipient.
                final Map<String, List<Object>> emailToDocumentBeansMap = buildEmailToDocumentBeansMap();
                List<EmailBean> local_emailBeans = new ArrayList<EmailBean>();
                for (String email : emailToDocumentBeansMap.keySet()) {
                    List<Object> tmpLst = emailToDocumentBeansMap.get(email);
                    List<List<Object>> lst_tmpLst = new ArrayList<List<Object>>();

                    // Merged means one attachment per address. Not merged means one attachment per
                    // document. Example: three documents for one address give one file when merged
                    // and three files otherwise.
                    if (mrgDocForRptAtt) {
                        lst_tmpLst.add(tmpLst);
                    } else {
                        for (Object obj_m : tmpLst) {
                            lst_tmpLst.add(Arrays.asList(obj_m));
                        }
                    }

                    for (List<Object> tmp : lst_tmpLst) {
                        // Always a temporary file, in the report's stored type or PDF for unknown
                        // types. A null result ends the whole run, including groups not yet sent.
                        Object printedObject = fillReportAndGetPrintedObject(epRpt, tmp, true, false, null);
                        if (!(printedObject instanceof File)) {
                            return;
                        }
                        // Outlook gets commas turned into semicolons. The subject is the report's
                        // subject, or empty when it has none, followed by the name and document
                        // suffix.
                        if (YES.equals(msoutlook)) {
                            String tmpEmail = email;
                            OutlookApp.outlookMail(tmpEmail.replaceAll(EMAIL_ADDRESS_COMMA, EMAIL_ADDRESS_SEMICOLONS),
                                    cc,
                                    (epRpt.getEmailSubject() == null ? "" : epRpt.getEmailSubject())
                                    + getEmailSubjectSuffix(tmp),
                                    epRpt.getEmailMsg(), false,
                                    new String[]{((File) printedObject).getAbsolutePath()}, false);
                        } else {
                            // Other mailers get semicolons turned into commas. The report code,
                            // document ids and record keys are carried on the bean with the file.
                            EmailBean tmp_email = new EmailBean((File) printedObject);
                            tmp_email.setRecipient(email.replaceAll(EMAIL_ADDRESS_SEMICOLONS, COMMA));
                            tmp_email.setCc(cc);
                            tmp_email.setSubject((epRpt.getEmailSubject() == null ? "" : epRpt.getEmailSubject()) + getEmailSubjectSuffix(tmp));
                            tmp_email.setMessage(epRpt.getEmailMsg());
                            tmp_email.setRptCode(epRpt.getRptCode());
                            tmp_email.setDocIds(getDocumentInfoString(tmp, PROPERTY_DOC_ID, false));
                            tmp_email.setDocRecKeys(getDocumentInfoString(tmp, PROPERTY_REC_KEY, false));
                            local_emailBeans.add(tmp_email);
                        }
                    }
                    // Clearing the per-address split lists is done after each address's sends, so
                    // nothing is held beyond its group.
                    lst_tmpLst.clear();
                }
                emailToDocumentBeansMap.clear();

                // Only the non-Outlook path opens the dialog. With Outlook, each mail has already
                // been handed over inside the loop.
                if (!YES.equals(msoutlook)) {
                    EmailView.showEmailDialog((String) emailReportAction.getValue(Action.NAME),
                            clientApplicationHome, local_emailBeans);
                }
                local_emailBeans.clear();
            } else {
                emailReportByLine();
            }

        } catch (Throwable th) {
            LOG.error("error emailing report", th);
        } finally {
            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    private void faxReport() {
        // Declared outside the try so the finally block can list the faxed documents even after an
        // early return or an error.
        String faxDocIds = "";
        try {
            if (printingReport) {
                return;
            }
            // Faxing goes through Word, so only hosts whose os.name starts with windows, ignoring
            // case, are allowed.
            if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_WINDOWS_ONLY"),
                        (String) faxReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_SELECT_REPORT_TO_FAX"),
                        (String) faxReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            final EpRpt epRpt = epRpts.get(index);
            final boolean asCustomer;
            // Groups by customer when custId is a template property, otherwise by supplier. With
            // neither property there is no one to fax.
            if (customerInformationApplicable) {
                asCustomer = true;
            } else if (supplierInformationApplicable) {
                asCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"),
                        (String) faxReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Null or empty means no beans, or no document with a usable id, so the user is told
            // that customer or supplier data is missing.
            final Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(asCustomer);
            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"),
                        (String) faxReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            // The FAXPRN app setting is read once, without the N-suffix fallback of getAppSetting,
            // and handed to FaxUtl for every group.
            final String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FAXPRN");
            for (String id : idToDocumentBeansMap.keySet()) {
                List<Object> documentBeans = idToDocumentBeansMap.get(id);

                // Word is requested for each customer or supplier group, but a stored type of
                // Excel or PDF is matched first and wins. A null result ends the run.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, REPORT_TYPE_WORD);
                if (!(printedObject instanceof File)) {
                    return;
                }

                // Doc ids are collected only when FaxUtl reports success. The audit log below is
                // written for every group either way.
                if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                    for (Object object : documentBeans) {
                        if (object != null
                                && EpbBeansUtility.hasField(object, PROPERTY_DOC_ID)) {
                            // collect the ids of the faxed documents, one per line
                            faxDocIds = faxDocIds != null && !"".equals(faxDocIds) ? faxDocIds + "\n" + BeanUtils.getProperty(object, PROPERTY_DOC_ID) : BeanUtils.getProperty(object, PROPERTY_DOC_ID);
                        }
                    }
                }
                //for audit track
                String docIds = getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false);
                String docRecKeys = getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false);
                // Records the fax with the group's doc ids and record keys. The recipient slot is
                // null for faxes.
                Properties responsePropeties = EPBRemoteFunctionCall.logFax(
                        clientApplicationHome.getCharset(),
                        epRpt.getRptCode(),
                        clientApplicationHome.getAppCode(),
                        docIds,
                        docRecKeys,
                        clientApplicationHome.getOrgId(),
                        clientApplicationHome.getLocId(),
                        null,
                        clientApplicationHome.getUserId());
                // Only logs whether the audit call succeeded. A failed audit write does not stop
                // the loop.
                LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false)
                        && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
            }
            // Reached only when every group produced a file. Early returns above leave the dialog
            // open.
            super.cleanUpAndDisposeContainer();
        } catch (Throwable th) {
            LOG.error("error faxing report", th);
        } finally {
            printingReport = false;
            // The faxed ids are shown one per line after printingReport has already been cleared.
            if (faxDocIds != null && !"".equals(faxDocIds)) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds,
                        (String) faxReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
            }
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Emails the selected report for each document line to the address of the
     * line's account, through Outlook or the by-line mailer.
     */
    private void emailReportByLine() {
        // Runs inside emailReport's try, so emailReport's finally clears printingReport and the
        // progress bar even though this method has no finally of its own. Each line or statement
        // is mailed separately, and the outcome is reported in one summary message.
        try {
            if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_WINDOWS_ONLY"),
                        (String) emailReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"),
                        (String) emailReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            final EpRpt epRpt = epRpts.get(index);
            String accType = null;
            Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap<BigDecimal, List<Object>>();
            // APPAYBH and APPAYBHN read the first document's drAccType, E for employee or S for
            // supplier, and mail one Appaydtl line at a time. The lines are fetched by the first
            // document's record key in LINE_NO order.
            if (APPAYBH.equals(clientApplicationHome.getAppCode())
                    || APPAYBHN.equals(clientApplicationHome.getAppCode())) {
                Object obj = clientDocumentBeans.get(0);
                String type = BeanUtils.getProperty(obj, PROPERTY_DR_ACC_TYPE);
                String key = BeanUtils.getProperty(obj, PROPERTY_REC_KEY);
                if (EMP.equals(type)) {
                    accType = EMP;
                } else if (SUPPLIER.equals(type)) {
                    accType = SUPPLIER;
                } else {
                    JOptionPane.showMessageDialog(this,
                            bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"),
                            (String) emailReportAction.getValue(Action.NAME),
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                java.util.List<Appaydtl> appaydtlLst = new java.util.ArrayList();
                // The record key is parsed as a BigDecimal. A non-numeric key throws, and the
                // outer catch only logs it.
                java.util.List<Object> tmp = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{new BigDecimal(key)}, Appaydtl.class);
                if (tmp != null && !tmp.isEmpty()) {
                    for (Object tmp_o : tmp) {
                        appaydtlLst.add((Appaydtl) tmp_o);
                    }
                }
                tmp.clear();
                if (appaydtlLst == null || appaydtlLst.isEmpty()) {
                    return;
                }
                // Lines without a drAccId are skipped. Each remaining line is keyed by its own
                // record key, so every line gets its own mail.
                for (Appaydtl tmp_dtl : appaydtlLst) {
                    if (tmp_dtl.getDrAccId() == null || tmp_dtl.getDrAccId().length() == 0) {
                        continue;
                    }
                    java.util.List<Object> lines = new java.util.ArrayList();
                    lines.add(tmp_dtl);
                    idToDocumentBeansMap.put(tmp_dtl.getRecKey(), lines);
                }
            } else if (ARSTAT.equals(clientApplicationHome.getAppCode())) {
                accType = CUSTOMER;

                java.util.List<CustStatementSum> cTmp = new java.util.ArrayList();
                // clientReportWhereClauseSQL is placed between the table name and the ORDER BY, so
                // it must be a complete WHERE clause or empty.
                java.util.List<Object> tmp = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, CustStatementSum.class);
                if (tmp != null && !tmp.isEmpty()) {
                    for (Object tmp_o : tmp) {
                        cTmp.add((CustStatementSum) tmp_o);
                    }
                }
                tmp.clear();
                if (cTmp == null || cTmp.isEmpty()) {
                    return;
                }
                for (CustStatementSum tmp_csum : cTmp) {
                    java.util.List<Object> lines = new java.util.ArrayList();
                    lines.add(tmp_csum);
                    idToDocumentBeansMap.put(tmp_csum.getRecKey(), lines);
                }
            } else {
                return;
            }
            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"),
                        (String) emailReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // count holds successful sends. failMail collects the addresses that failed, comma
            // joined.
            int count = 0;
            String failMail = "";
            String success_msg = "";
            String currMsoutlook = EpbCommonQueryUtility.getSetting(MSOUTLOOK);
            // HashMap order, so lines are sent in no particular order. Null keys are skipped.
            for (BigDecimal key : idToDocumentBeansMap.keySet()) {
                if (key == null) {
                    continue;
                }
                List<Object> documentBeans = idToDocumentBeansMap.get(key);
                String dbId = "";
                // The account id comes from drAccId for payment lines or from custId for
                // statements. Rows without it are skipped.
                if (documentBeans.get(0) instanceof Appaydtl) {
                    dbId = ((Appaydtl) documentBeans.get(0)).getDrAccId();
                } else if (documentBeans.get(0) instanceof CustStatementSum) {
                    dbId = ((CustStatementSum) documentBeans.get(0)).getCustId();
                }

                if (dbId == null || dbId.length() == 0) {
                    continue;
                }

                // One temporary file per line, in the stored type or PDF. A null result ends the
                // run without a summary.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, null);
                if (!(printedObject instanceof File)) {
                    return;
                }

                String email = null;
                String accountName = null;
                // Suppliers and customers prefer the account email, emailAddrAcc, when it is
                // non-blank, and fall back to emailAddr. Employees use emailAddr. Accounts with no
                // email are skipped silently and count neither as sent nor as failed.
                if (SUPPLIER.equals(accType)) {
                    final Supplier supplier = getSupplier(dbId);
                    email = supplier == null ? null : (supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().trim().length() != 0) ? supplier.getEmailAddrAcc() : supplier.getEmailAddr();
                    accountName = supplier == null ? null : supplier.getName();
                } else if (CUSTOMER.equals(accType)) {
                    final Customer customer = getCustomer(dbId);
                    email = customer == null ? null : (customer.getEmailAddrAcc() != null && customer.getEmailAddrAcc().trim().length() != 0) ? customer.getEmailAddrAcc() : customer.getEmailAddr();
                    accountName = customer == null ? null : customer.getName();
                } else if (EMP.equals(accType)) {
                    final EpEmp employee = getEpEmp(dbId);
                    email = employee == null ? null : employee.getEmailAddr();
                    accountName = employee == null ? null : employee.getName();
                }
                if (email == null || email.length() == 0) {
                    continue;
                }

                // Separators are normalised for the channel: with Outlook commas become
                // semicolons, otherwise semicolons become commas. Example: a@x;b@x without Outlook
                // becomes a@x,b@x.
                String currEmail = email.replaceAll(YES.equals(currMsoutlook) ? EMAIL_ADDRESS_COMMA : EMAIL_ADDRESS_SEMICOLONS, YES.equals(currMsoutlook) ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA);
                String currSub = "";
                // An empty string contains s only when s is empty, so the report's subject is used
                // when it is non-blank, otherwise the app code. The account name follows in
                // brackets. Example: a blank subject, app ARSTAT and name N1 give ARSTAT[N1].
                currSub = (epRpt.getEmailSubject() != null && !"".contains(epRpt.getEmailSubject().trim())) ? epRpt.getEmailSubject() + "[" + accountName + "]" : clientApplicationHome.getAppCode() + "[" + accountName + "]";
                String currMsg = (epRpt.getEmailMsg() != null && !"".contains(epRpt.getEmailMsg().trim())) ? epRpt.getEmailMsg() : clientApplicationHome.getAppCode();

                // CC is rebuilt for every line, joined with the channel's separator.
                String homeEmail = YES.equals(BusinessUtility.getSetting(SMTP_CC_SENDER)) ? getHomeEmail() : null;
                String userCcEmail = getCcEmail();
                final String cc;
                if (homeEmail != null && homeEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                    cc = homeEmail + (YES.equals(currMsoutlook) ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA) + userCcEmail;
                } else if (homeEmail != null && homeEmail.trim().length() != 0) {
                    cc = homeEmail;
                } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                    cc = userCcEmail;
                } else {
                    cc = null;
                }
                // The CC then gets the same separator normalisation as the recipient.
                String currCc = cc == null ? null : cc.replaceAll(YES.equals(currMsoutlook) ? EMAIL_ADDRESS_COMMA : EMAIL_ADDRESS_SEMICOLONS, YES.equals(currMsoutlook) ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA);

                boolean flg;
                // Outlook and the by-line mailer both return a success flag, which decides whether
                // the address is counted or listed as failed.
                if (YES.equals(currMsoutlook)) {
                    flg = OutlookApp.outlookMail(currEmail,
                            currCc,
                            currSub,
                            currMsg, false,
                            new String[]{((File) printedObject).getAbsolutePath()}, false);
                } else {
                    flg = MailByLineUtl.emailByLine(clientApplicationHome,
                            currEmail, currCc, currSub,
                            currMsg, (File) printedObject);
                }
                // Successes are counted. A failed address is added to the comma-joined failure
                // list.
                if (flg) {
                    count += 1;
                } else {
                    failMail = (failMail != null && failMail.length() != 0) ? failMail + "," + currEmail : currEmail;
                }
            }
            // Three outcomes: all sent, some sent with the failed addresses listed, or none sent.
            // A run in which every line was skipped shows the none-sent message.
            if (count > 0 && (failMail == null || failMail.length() == 0)) {
                success_msg = bundle.getString("MESSAGE_EMAIL_SENT");
                JOptionPane.showMessageDialog(this,
                        success_msg,
                        (String) emailReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
            } else if (count > 0) {
                success_msg = bundle.getString("MESSAGE_EMAIL_NOT_SENT");
                JOptionPane.showMessageDialog(this,
                        success_msg + " " + failMail,
                        (String) emailReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
            } else {
                success_msg = bundle.getString("MESSAGE_EMAIL_SENT_FAILED");
                JOptionPane.showMessageDialog(this,
                        success_msg,
                        (String) emailReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
            }
            // The dialog is disposed only after the summary. The early returns above leave it
            // open.
            super.cleanUpAndDisposeContainer();
        } catch (Throwable th) {
            LOG.error("error emailing report", th);
        }
    }

    private void autoSendReport() {
        // Sends each customer or supplier its documents by the channel stored on its record:
        // rptType B emails a PDF through Outlook, C faxes a Word file, and any other value skips
        // the account. Each send is written to the audit log. faxDocIds sits outside the try for
        // the finally message.
        String faxDocIds = "";
        try {
            if (printingReport) {
                return;
            }
            // Windows only, as both channels here rely on Outlook or on Word faxing.
            if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_WINDOWS_ONLY"),
                        (String) autoSendReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_SELECT_REPORT_TO_SEND"),
                        (String) autoSendReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            final EpRpt epRpt = epRpts.get(index);
            final boolean asCustomer;
            if (customerInformationApplicable) {
                asCustomer = true;
            } else if (supplierInformationApplicable) {
                asCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"),
                        (String) autoSendReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Grouped by custId or suppId as in faxReport. No groups means no accounts to send to.
            final Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(asCustomer);
            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"),
                        (String) autoSendReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Uses the same duplicate-mail rule as the Email action. It applies to the whole list
            // even when only faxes will be sent.
            if (!chkMailDuplicate(clientDocumentBeans)) {
                return;
            }

            // The user's own address is looked up once. The CC address is looked up again for each
            // mail.
            String homeEmail = YES.equals(BusinessUtility.getSetting(SMTP_CC_SENDER)) ? getHomeEmail() : null;

            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            final String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FAXPRN");

            // when enabled, the documents of one account are merged into one attachment
            boolean mrgDocForRptAtt = YES.equals(BusinessUtility.getSetting(MRG_DOC_FOR_RPT_ATT));
            // HashMap order, so accounts are handled in no particular order.
            for (String id : idToDocumentBeansMap.keySet()) {
                String autoSendType;
                // Accounts not found in the organisation are skipped, and their documents stay
                // unsent.
                final Object customerOrSupplier = asCustomer ? getCustomer(id) : getSupplier(id);
                if (customerOrSupplier == null) {
                    continue;
                }

                // The channel code is read through BeanUtils from whichever of Customer or
                // Supplier was found.
                autoSendType = BeanUtils.getProperty(customerOrSupplier, PROPERTY_RPT_TYPE);

                if (!(AUTO_SEND_TYPE_EMAIL.equals(autoSendType)
                        || AUTO_SEND_TYPE_FAX.equals(autoSendType))) {
                    continue;
                }

                List<Object> documentBeans = idToDocumentBeansMap.get(id);

                List<List<Object>> lst_tmpLst = new ArrayList<List<Object>>();
                // Merged means one file per account. Otherwise there is one file per document, as
                // in emailReport.
                if (mrgDocForRptAtt) {
                    lst_tmpLst.add(documentBeans);
                } else {
                    for (Object obj_m : documentBeans) {
                        lst_tmpLst.add(Arrays.asList(obj_m));
                    }
                }

                for (List<Object> tmp : lst_tmpLst) {
                    // Email asks for PDF and fax asks for Word. A stored Excel type still wins,
                    // and a stored PDF type wins over the Word request. A null result ends the
                    // run.
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, tmp, true, false,
                            AUTO_SEND_TYPE_EMAIL.equals(autoSendType) ? REPORT_TYPE_PDF : REPORT_TYPE_WORD);
                    if (!(printedObject instanceof File)) {
                        return;
                    }
                    //for audit track
                    String docIds = getDocumentInfoString(tmp, PROPERTY_DOC_ID, false);
                    String docRecKeys = getDocumentInfoString(tmp, PROPERTY_REC_KEY, false);

                    if (AUTO_SEND_TYPE_EMAIL.equals(autoSendType)) {//EMail
                        // Only emailAddr is used here, not the account email, and the mail goes
                        // through Outlook whatever MSOUTLOOK says.
                        String email = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR);

                        String userCcEmail = getCcEmail();
                        final String cc;
                        if (homeEmail != null && homeEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                            // Joined with a semicolon, the Outlook separator. Example: a@x and b@x
                            // give a@x;b@x.
                            cc = homeEmail + EMAIL_ADDRESS_SEMICOLONS + userCcEmail;
                        } else if (homeEmail != null && homeEmail.trim().length() != 0) {
                            cc = homeEmail;
                        } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                            cc = userCcEmail;
                        } else {
                            cc = null;
                        }

                        // Outlook's return value is not checked. The audit log below records the
                        // address either way.
                        OutlookApp.outlookMail(
                                email,
                                cc,
                                (epRpt.getEmailSubject() != null ? epRpt.getEmailSubject() : "") + getEmailSubjectSuffix(tmp), epRpt.getEmailMsg(), false,
                                new String[]{((File) printedObject).getAbsolutePath()}, false);
                        //audit track
                        Properties currPps = EPBRemoteFunctionCall.logEmail(
                                clientApplicationHome.getCharset(),
                                epRpt.getRptCode(),
                                clientApplicationHome.getAppCode(),
                                docIds,
                                docRecKeys,
                                clientApplicationHome.getOrgId(),
                                clientApplicationHome.getLocId(),
                                email,
                                clientApplicationHome.getUserId());
                        LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(currPps, false)
                                && EPBRemoteFunctionCall.isPositiveResponse(currPps, false)));

                    } else { // fax
                        // Doc ids are collected only when FaxUtl reports success. The fax is
                        // logged for every file either way.
                        if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                            for (Object object : tmp) {
                                if (object != null
                                        && EpbBeansUtility.hasField(object, PROPERTY_DOC_ID)) {
                                    // collect the ids of the faxed documents, one per line
                                    faxDocIds = faxDocIds != null && !"".equals(faxDocIds) ? faxDocIds + "\n" + BeanUtils.getProperty(object, PROPERTY_DOC_ID) : BeanUtils.getProperty(object, PROPERTY_DOC_ID);
                                }
                            }
                        }
                        //for audit track
                        Properties currPps = EPBRemoteFunctionCall.logFax(
                                clientApplicationHome.getCharset(),
                                epRpt.getRptCode(),
                                clientApplicationHome.getAppCode(),
                                docIds,
                                docRecKeys,
                                clientApplicationHome.getOrgId(),
                                clientApplicationHome.getLocId(),
                                null,
                                clientApplicationHome.getUserId());
                        LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(currPps, false)
                                && EPBRemoteFunctionCall.isPositiveResponse(currPps, false)));

                    }
                }
                lst_tmpLst.clear();
            }
            idToDocumentBeansMap.clear();

            super.cleanUpAndDisposeContainer();
        } catch (Throwable th) {
            LOG.error("error auto sending report", th);
        } finally {
            printingReport = false;
            // The faxed list is shown only when MSOUTLOOK is not Y. The title uses the Fax
            // action's name.
            if (faxDocIds != null && !"".equals(faxDocIds) && !YES.equals(EpbCommonQueryUtility.getSetting(MSOUTLOOK))) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds,
                        (String) faxReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
            }
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    private Map<String, List<Object>> customBuildEmailToDocumentBeansMap() {
        // Grouping for NRIN, NRINN, NPOUT and NPOUTN. Accounts come from crAccId and crAccType for
        // the NRIN codes and from drAccId and drAccType for the NPOUT codes. For other app codes
        // every document goes under the empty key. A read error returns null.
        try {
            final Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<String, List<Object>>();
            if (clientDocumentBeans == null) {
                return emailToDocumentBeansMap;
            }
            final String appCode = clientApplicationHome.getAppCode();
            if (!(NRIN.equals(appCode)
                    || NRINN.equals(appCode)
                    || NPOUT.equals(appCode)
                    || NPOUTN.equals(appCode))) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            // NRIN codes group by the credit account, and NPOUT codes by the debit account.
            final String propertyName = NRIN.equals(appCode) || NRINN.equals(appCode) ? PROPERTY_CR_ACC_ID : PROPERTY_DR_ACC_ID;
            final String propertyName1 = NRIN.equals(appCode) || NRINN.equals(appCode) ? PROPERTY_CR_ACC_TYPE : PROPERTY_DR_ACC_TYPE;

            final Map<String, List<Object>> idToDocumentBeansMap = new HashMap<String, List<Object>>();
            for (Object clientDocumentBean : clientDocumentBeans) {
                // Documents without an account id are not grouped, and they end up under the empty
                // key through the copy below.
                String customerId = BeanUtils.getProperty(clientDocumentBean, propertyName);
                if (customerId == null || customerId.isEmpty()) {
                    continue;
                }
                final List<Object> documentBeans = idToDocumentBeansMap.containsKey(customerId)
                        ? idToDocumentBeansMap.get(customerId) : new ArrayList<Object>();
                documentBeans.add(clientDocumentBean);
                idToDocumentBeansMap.put(customerId, documentBeans);
            }
            if (idToDocumentBeansMap == null) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            final List<Object> documentBeansCopy = new ArrayList<Object>(clientDocumentBeans);
            for (String id : idToDocumentBeansMap.keySet()) {
                // The type comes from the group's first document. A null type becomes the text
                // null and is skipped like any value other than C or S.
                String tmpAccType = BeanUtils.getProperty(idToDocumentBeansMap.get(id).get(0), propertyName1) + "";
                if (!(CUSTOMER.equals(tmpAccType)
                        || SUPPLIER.equals(tmpAccType))) {
                    continue;
                }
                final Object customerOrSupplier = CUSTOMER.equals(tmpAccType) ? getCustomer(id) : getSupplier(id);
                if (customerOrSupplier == null) {
                    continue;
                }
                // Prefers the account email and falls back to emailAddr when it is blank.
                String emImail = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR_ACC);
                String email = (emImail == null || emImail.trim().length() == 0) ? BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR) : emImail;
                if (email == null || email.isEmpty()) {
                    continue;
                }
                // Trimmed addresses are the keys, so groups of different accounts that share an
                // address are merged. removeAll before addAll keeps a document from appearing
                // twice in one list.
                final String smoothedEmail = email.trim();
                final List<Object> documentBeans = emailToDocumentBeansMap.containsKey(smoothedEmail)
                        ? emailToDocumentBeansMap.get(smoothedEmail) : new ArrayList<Object>();
                documentBeans.removeAll(idToDocumentBeansMap.get(id));
                documentBeans.addAll(idToDocumentBeansMap.get(id));
                emailToDocumentBeansMap.put(smoothedEmail, documentBeans);
                // Whatever is left in the copy had no usable account, type or address. Example: D1
                // for C1 and D2 for C2, both with a@x, and D3 for C3 with no email give a@x with
                // D1 and D2, and the empty key with D3.
                documentBeansCopy.removeAll(documentBeans);
            }
            idToDocumentBeansMap.clear();
            // The empty key is added only when something is left, so a fully matched list has only
            // real addresses.
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put("", documentBeansCopy);
            }
            return emailToDocumentBeansMap;
        } catch (Throwable throwable) {
            LOG.error("error building email to document beans map", throwable);
        }
        return null;
    }

    private Map<String, List<Object>> buildEmailToDocumentBeansMap() {
        // Maps each trimmed recipient address to its documents for emailReport. A read error
        // returns null.
        try {
            final String appCode = clientApplicationHome.getAppCode();
            // NR and NP app codes use the account-type grouping above. Other codes group by
            // custId, or else by suppId.
            if (NRIN.equals(appCode)
                    || NRINN.equals(appCode)
                    || NPOUT.equals(appCode)
                    || NPOUTN.equals(appCode)) {
                return customBuildEmailToDocumentBeansMap();
            }
            final Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<String, List<Object>>();
            if (clientDocumentBeans == null) {
                return emailToDocumentBeansMap;
            }
            final boolean asCustomer;
            // With neither property, all documents go under the empty key and are sent as one
            // group without an address.
            if (customerInformationApplicable) {
                asCustomer = true;
            } else if (supplierInformationApplicable) {
                asCustomer = false;
            } else {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            // Null here only means a read failed, since both flags were checked just above. Then
            // all documents go under the empty key.
            final Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(asCustomer);
            if (idToDocumentBeansMap == null) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            final List<Object> documentBeansCopy = new ArrayList<Object>(clientDocumentBeans);
            for (String id : idToDocumentBeansMap.keySet()) {
                final Object customerOrSupplier = asCustomer ? getCustomer(id) : getSupplier(id);
                if (customerOrSupplier == null) {
                    continue;
                }
                // Only emailAddr is used on this path. The account email is not consulted.
                String email = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR);
                if (email == null || email.isEmpty()) {
                    continue;
                }
                final String smoothedEmail = email.trim();
                final List<Object> documentBeans = emailToDocumentBeansMap.containsKey(smoothedEmail)
                        ? emailToDocumentBeansMap.get(smoothedEmail) : new ArrayList<Object>();
                documentBeans.removeAll(idToDocumentBeansMap.get(id));
                documentBeans.addAll(idToDocumentBeansMap.get(id));
                emailToDocumentBeansMap.put(smoothedEmail, documentBeans);
                documentBeansCopy.removeAll(documentBeans);
            }
            idToDocumentBeansMap.clear();
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put("", documentBeansCopy);
            }
            return emailToDocumentBeansMap;
        } catch (Throwable throwable) {
            LOG.error("error building email to document beans map", throwable);
        }
        return null;
    }

    private Map<String, List<Object>> buildIdToDocumentBeansMap(boolean asCustomer) {
        // Groups documents by custId or by suppId and skips empty ids. Returns null when there are
        // no beans, when the requested kind is not a template property, or on a read error.
        // Example: D1 for C1, D2 for C1 and D3 with an empty id give C1 with D1 and D2.
        try {
            if (clientDocumentBeans == null) {
                return null;
            }
            if (asCustomer) {
                if (!customerInformationApplicable) {
                    return null;
                }
            } else {
                if (!supplierInformationApplicable) {
                    return null;
                }
            }
            final Map<String, List<Object>> idToDocumentBeansMap = new HashMap<String, List<Object>>();
            // HashMap keys, so callers iterate accounts in no particular order.
            final String property = asCustomer ? PROPERTY_CUST_ID : PROPERTY_SUPP_ID;
            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, property);
                if (id == null || id.isEmpty()) {
                    continue;
                }
                final List<Object> documentBeans = idToDocumentBeansMap.containsKey(id)
                        ? idToDocumentBeansMap.get(id) : new ArrayList<Object>();
                documentBeans.add(clientDocumentBean);
                idToDocumentBeansMap.put(id, documentBeans);
            }
            return idToDocumentBeansMap;
        } catch (Throwable throwable) {
            LOG.error("error building id to document beans map", throwable);
        }
        return null;
    }

    private String getEmailSubjectSuffix(List<Object> documentBeans) {
        // Builds the subject tail from the first document: the customer or supplier name, then the
        // doc id, each as a space and bracketed text and each left out when blank. Example: one
        // document D1 for a customer named N1 gives [N1] [D1] with leading spaces. Two documents
        // give the first id followed by the bundle's and-more text.
        try {
            final String name;
            final String docId = documentBeans != null
                    && !documentBeans.isEmpty()
                    && EpbBeansUtility.hasField(documentBeans.get(0), PROPERTY_DOC_ID)
                    ? (documentBeans.size() == 1 ? getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false)
                    : getDocumentInfoString(documentBeans.subList(0, 1), PROPERTY_DOC_ID, false) + SPACE + bundle.getString("STRING_AND_MORE").trim()) : "";

            // This guard comes after docId because docId handles null itself, while the name
            // lookup below needs a first document.
            if (documentBeans == null || documentBeans.isEmpty()) {
                return "";
            }
            if (customerInformationApplicable) {
                String custId = BeanUtils.getProperty(documentBeans.get(0), PROPERTY_CUST_ID);
                final Customer customer = getCustomer(custId);
                name = customer == null ? null : customer.getName();
            } else if (supplierInformationApplicable) {
                String suppId = BeanUtils.getProperty(documentBeans.get(0), PROPERTY_SUPP_ID);
                final Supplier supplier = getSupplier(suppId);
                name = supplier == null ? null : supplier.getName();
            } else {
                return "";
            }
            // The pieces are built independently, so a missing name still leaves the doc id part.
            return (name == null || name.trim().length() == 0 ? "" : LEFT_SB + name + RIGHT_SB)
                    + (docId == null || docId.trim().length() == 0 ? "" : LEFT_SB + docId + RIGHT_SB);
        } catch (Throwable throwable) {
            LOG.error("error getting name", throwable);
        }
        return "";
    }

    private boolean chkMailDuplicate(List<Object> documentBeans) {
        // Returns false for a null or empty list, which stops the caller's send, and also false on
        // any error. Only the PO, PON, WPO and WPON app codes are checked. Other codes return
        // true.
        try {
            if (documentBeans == null || documentBeans.isEmpty()) {
                return false;
            }
            if (!"PO".equals(clientApplicationHome.getAppCode())
                    && !"PON".equals(clientApplicationHome.getAppCode())
                    && !"WPO".equals(clientApplicationHome.getAppCode())
                    && !"WPON".equals(clientApplicationHome.getAppCode())) {
                return true;
            }
            // The table name comes from the first bean's simple class name through
            // StyleConvertor.toDatabaseStyle, so every bean must be of a type stored in that
            // table.
            Class masClass = documentBeans.get(0).getClass();
            String tableName = StyleConvertor.toDatabaseStyle(masClass.getSimpleName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT * FROM ");
            stringBuilder.append(tableName);
            stringBuilder.append(" WHERE REC_KEY IN (");
            // Record keys are joined unquoted with a comma and space. Example: keys 10 and 11 give
            // REC_KEY IN (10, 11) AND EMAIL_COUNT > 0.
            for (int i = 0; i < documentBeans.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(DOCUMENT_ID_SEPARATOR);
                }
                Object object = documentBeans.get(i);
                stringBuilder.append(BeanUtils.getProperty(object, PROPERTY_REC_KEY));
            }
            stringBuilder.append(") AND EMAIL_COUNT > 0");
            String sql = stringBuilder.toString();
            // Any returned row means at least one document has already been emailed, which
            // triggers the prompt.
            java.util.List<Object> beans = EPBRemoteFunctionCall.pullEntities(sql, clientDocumentTemplateClass);
            if (beans == null || beans.isEmpty()) {
                return true;
            }
            beans.clear();
            int res = JOptionPane.showConfirmDialog(this,
                    bundle.getString("MESSAGE_CONFIRM_DUPLICATE_MAIL"),
                    (String) emailReportAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            // 0 is JOptionPane.YES_OPTION. No, or closing the prompt, cancels the send.
            if (0 == res) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            LOG.error("error checking mail duplicate control", th);
        }
        return false;
    }

    private boolean checkDuplicateReport(final EpRpt epRpt, List<Object> lst_documentBeans) {
        // Returns true, meaning go ahead, when there are no documents or when they lack the needed
        // properties. Returns false after warning about already-printed documents, and also on any
        // error.
        try {
            if (lst_documentBeans == null || lst_documentBeans.isEmpty()) {
                return true;
            }

            final Map meta = PropertyUtils.describe(lst_documentBeans.get(0));
            // Only the first bean's properties decide. Documents whose type lacks locId, docId or
            // recKey are not checked at all.
            if (!meta.containsKey(PROPERTY_LOC_ID) || !meta.containsKey(PROPERTY_DOC_ID) || !meta.containsKey(PROPERTY_REC_KEY)) {
                return true;
            }

            // The app code checked is PRNN for PR and the code plus N for any other. It is used
            // both for the DUPREPORT setting and in the report log query. Example: INV gives INVN.
            String appCode_n = PR.equals(clientApplicationHome.getAppCode()) ? PRNN : clientApplicationHome.getAppCode() + NO;
            String rptCode = epRpt.getRptCode();

            String docIds = "";
            for (Object obj : lst_documentBeans) {
                String tmp_locId = BeanUtils.getProperty(obj, PROPERTY_LOC_ID);
                String tmp_docId = BeanUtils.getProperty(obj, PROPERTY_DOC_ID);
                // A non-numeric recKey throws here. The catch then returns false, which blocks
                // printing.
                BigDecimal srcRecKey = new BigDecimal(BeanUtils.getProperty(obj, PROPERTY_REC_KEY));

                // The check applies per document location. It runs only when DUPREPORT is Y for
                // that location and organisation and the user lacks the REPRINT privilege on it.
                // Then any EP_RPT_LOG row for this record, report code and user marks the document
                // as already printed.
                String val = BusinessUtility.getAppSetting(appCode_n, tmp_locId, clientApplicationHome.getOrgId(), SETTING_DUPREPORT);
                if (YES.equals(val)
                        && !BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), tmp_locId, clientApplicationHome.getAppCode(), PRIVILEGE_REPRINT)) {
                    List<Object> epRptLogList = EPBRemoteFunctionCall.pullEntities("SELECT APP_CODE FROM EP_RPT_LOG WHERE SRC_REC_KEY = ? AND APP_CODE = ? AND RPT_CODE = ? AND USER_ID = ?",
                            new Object[]{srcRecKey, appCode_n, rptCode, clientApplicationHome.getUserId()}, EpRptLoc.class);
                    if (epRptLogList == null || epRptLogList.isEmpty()) {
                        continue;
                    }

                    docIds = (docIds != null && docIds.length() != 0) ? docIds + "," + tmp_docId : tmp_docId;
                }
            }

            // No flagged documents means printing may go ahead.
            if (docIds == null || docIds.length() == 0) {
                return true;
            }

            // Lists the already-printed doc ids, comma joined on a tab-indented line, and refuses
            // the print.
            String warning = bundle.getString("MESSAGE_DUPLICATE_REPORT");
            JOptionPane.showMessageDialog(this,
                    warning + "\n\t" + docIds,
                    (String) printReportAction.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable th) {
            LOG.error("error checking duplicate report", th);
        }
        return false;
    }

    private Customer getCustomer(String customerId) {
        // Customer lookup within the home organisation. Callers treat a null result as not found.
        return (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getOrgId(), customerId}));
    }

    private Supplier getSupplier(String supplierId) {
        // Supplier lookup within the home organisation. Callers treat a null result as not found.
        return (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getOrgId(), supplierId}));
    }

    private EpEmp getEpEmp(String empId) {
        // Employee lookup. The parameter order matches EMP_ID first, then ORG_ID, as in the SQL.
        return (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{empId, clientApplicationHome.getOrgId()}));
    }

    private String getHomeEmail() {
        // Both this and getCcEmail fetch the same EP_USER row for the current user. This one
        // returns emailAddr, and getCcEmail returns emailAddrCc.
        EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getUserId()}));
        return epUser == null ? null : epUser.getEmailAddr();
    }

    private String getCcEmail() {
        EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getUserId()}));
        return epUser == null ? null : epUser.getEmailAddrCc();
    }

    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, boolean autoCreateFile,
            boolean allowJasperPrint, String overriddenReportType) {
        try {
            // Chooses the output by type, then fetches and exports. Types are matched in the order
            // Excel, PDF, Word, testing the stored type or the override at each step. Example:
            // stored Word with a PDF override exports PDF. With no match a JasperPrint is returned
            // when allowed, otherwise a PDF. autoCreateFile picks a temporary file instead of
            // asking the user. Errors return null.
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            String reportType = epRpt.getRptType();

            // the suggested name carries the document id
            String suggestedReportName = getSuggestedReportName(reportName, documentBeans);

            File exportFile;
            Object exporter;
            if (REPORT_TYPE_EXCEL.equals(reportType)
                    || REPORT_TYPE_EXCEL.equals(overriddenReportType)) {
                // A null from the chooser ends the fill before any remote call is made.
                if (autoCreateFile) {
                    if ((exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_XLSX)) == null) {
                        return null;
                    }
                } else {
                    if ((exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_XLSX)) == null) {
                        return null;
                    }
                }
                exporter = new JRXlsxExporter();
            } else if (REPORT_TYPE_PDF.equals(reportType)
                    || REPORT_TYPE_PDF.equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if ((exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_PDF)) == null) {
                        return null;
                    }
                } else {
                    if ((exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_PDF)) == null) {
                        return null;
                    }
                }
                exporter = new JRPdfExporter();
            } else if (REPORT_TYPE_WORD.equals(reportType)
                    || REPORT_TYPE_WORD.equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if ((exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_DOCX)) == null) {
                        return null;
                    }
                } else {
                    if ((exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_DOCX)) == null) {
                        return null;
                    }
                }
                exporter = new JRDocxExporter();
            } else if (allowJasperPrint) {
                exportFile = null;
                exporter = null;
            } else {
                // Unknown types fall back to PDF when a file is required.
                if (autoCreateFile) {
                    if ((exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_PDF)) == null) {
                        return null;
                    }
                } else {
                    if ((exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_PDF)) == null) {
                        return null;
                    }
                }
                exporter = new JRPdfExporter();
            }
            // Fetched after the file is settled, so declining the chooser costs no remote call. A
            // null result is reported to the user.
            JasperPrint jasperPrint = pullJasperPrint(reportCode, documentBeans);
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"),
                        (String) printReportAction.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            // The exporter writes the whole print to the file, which is returned. Otherwise the
            // print is renamed to the suggested name, which printReport uses as the viewer title.
            if (exportFile != null && exporter != null) {
                ((JRExporter) exporter).setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                ((JRExporter) exporter).setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
                ((JRExporter) exporter).exportReport();
                return exportFile;
            } else {
                jasperPrint.setName(suggestedReportName);
                return jasperPrint;
            }
        } catch (Throwable th) {
            LOG.error("error filling report", th);
        }
        return null;
    }

    private JasperPrint pullJasperPrint(String reportCode, List<Object> documentBeans) {
        try {
            // Bean mode sends every document's recKey as text. Query mode sends the caller's
            // procedure parameter string and where clause, replacing null parameters with an empty
            // array and a null map with an empty map. The home charset, app, org, location and
            // user go with both.
            String charset = clientApplicationHome.getCharset();
            String appCode = clientApplicationHome.getAppCode();
            String userId = clientApplicationHome.getUserId();
            String orgId = clientApplicationHome.getOrgId();
            String locId = clientApplicationHome.getLocId();
            JasperPrint jasperPrint;
            if (documentBeans != null) {
                // The array follows the list order. Example: beans with keys 10 and 11 give the
                // strings 10 and 11 in that order.
                String[] documentRecKeys = new String[documentBeans.size()];
                for (int i = 0; i < documentBeans.size(); i++) {
                    documentRecKeys[i] = BeanUtils.getProperty(documentBeans.get(i), PROPERTY_REC_KEY);
                }
                jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId,
                        userId, reportCode, documentRecKeys);
            } else {
                jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId,
                        reportCode, clientReportPreparationProcedureParameterString,
                        clientReportWhereClauseSQL,
                        clientReportWhereClauseParameters == null ? new Object[0] : clientReportWhereClauseParameters,
                        clientReportParameterMap == null ? new HashMap() : clientReportParameterMap);
            }
            return jasperPrint;
        } catch (Throwable th) {
            LOG.error("error pulling jasper print", th);
        }
        return null;
    }

    private void adjustProgressBar(final boolean active, final String description) {
        // Posts the change to the event thread, so worker threads can call it. active shows a
        // spinning bar with the text. Inactive hides it and sets its string to null.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                progressBar.setVisible(active);
                progressBar.setIndeterminate(active);
                progressBar.setString(description);
                progressBar.setToolTipText(description);
            }
        });
    }

    private void resetEnablements(final boolean enablement) {
        // Every action except Cancel is enabled only when the flag is clear and the caller asks
        // for it, so Cancel stays usable during a job. Unlike the progress bar, this runs on the
        // calling thread.
        reportSettingAction.setEnabled(!printingReport && enablement);
        printReportAction.setEnabled(!printingReport && enablement);
        emailReportAction.setEnabled(!printingReport && enablement);
        faxReportAction.setEnabled(!printingReport && enablement);
        autoSendReportAction.setEnabled(!printingReport && enablement);
    }

    private String smoothParameter(String parameter) {
        // Doubles single quotes for SQL literals, and turns null into an empty string. Example:
        // A'B becomes A''B.
        return parameter == null ? EMPTY_STRING : parameter.replace(QUOTE, QUOTE + QUOTE);
    }

    private String getSuggestedReportName(String reportName, List<Object> documentBeans) {
        // Takes the doc id of the first document. With more than one document the bundle's
        // and-more text follows it. With no docId property it is empty.
        final String docId = documentBeans != null
                && !documentBeans.isEmpty()
                && EpbBeansUtility.hasField(documentBeans.get(0), PROPERTY_DOC_ID)
                ? (documentBeans.size() == 1 ? getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false)
                : getDocumentInfoString(documentBeans.subList(0, 1), PROPERTY_DOC_ID, false) + SPACE + bundle.getString("STRING_AND_MORE").trim()) : "";
        // The counter is added in seconds and grows on every call, so names made within the same
        // second still differ. Example: the third call in this dialog adds 2 seconds to the
        // current time.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, calendarSecondIncrementer++);
        String timestamp = Formatting.getTimestampFormatInstance().format(calendar.getTime());

        // Without a doc id the bare report name is used, with no timestamp. Otherwise the form is
        // name [id] (timestamp). The result then goes through FileUtility.smoothFileName.
        final String suggestedReportName = ("".equals(docId)) ? reportName : reportName + LEFT_SB + docId + RIGHT_SB + LEFT_P + timestamp + RIGHT_P;
        String returnName = FileUtility.smoothFileName(suggestedReportName);
        return returnName;
    }

    private File getTempReportFile(String reportName, String suffix) {
        // Places the name and suffix in the directory named by java.io.tmpdir.
        final String tempReportFileName = reportName + suffix;
        File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        // The file is removed when the JVM exits, so it outlives the dialog and can still be
        // printed, opened or attached.
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    private Object getReportTableValueAt(final int rowIndex, final int columnIndex) {
        // Rows outside the list give null, which covers a table asking while loadReports is still
        // filling it.
        if (rowIndex < 0
                || rowIndex >= epRpts.size()) {
            return null;
        }
        final EpRpt epRpt = epRpts.get(rowIndex);
        if (COLUMN_REPORT_CODE == columnIndex) {
            return epRpt.getRptCode();
        } else if (COLUMN_REPORT_NAME == columnIndex) {
            return epRpt.getName();
        } else if (COLUMN_REPORT_TYPE == columnIndex) {
            final String reportType = epRpt.getRptType();
            // Stored types map to display descriptions. Any other value, including null, is shown
            // as Jasper.
            return REPORT_TYPE_EXCEL.equals(reportType) ? REPORT_TYPE_DESCRIPTION_EXCEL
                    : REPORT_TYPE_PDF.equals(reportType) ? REPORT_TYPE_DESCRIPTION_PDF
                    : REPORT_TYPE_WORD.equals(reportType) ? REPORT_TYPE_DESCRIPTION_WORD : REPORT_TYPE_DESCRIPTION_JASPER;
        }
        // Column indexes other than 0 to 2 return the EpRpt itself.
        return epRpt;
    }

    private void printFile(File pdfFile) throws Exception {
        // Prints a file on the default printer when the printer supports the file's flavor, and
        // otherwise opens it on the desktop. Missing files, and names whose extension does not end
        // in PDF, JPEG, GIF or PNG ignoring case, are left alone.
        if (pdfFile == null) {
            return;
        }
        if (!pdfFile.exists()) {
            return;
        }
        // The extension is everything after the first dot, and matching by endsWith keeps names
        // with more dots working. Example: a.b.pdf gives b.pdf, which ends with PDF.
        final String fileExt = pdfFile.getName().substring(pdfFile.getName().indexOf(POINT) + 1, pdfFile.getName().length());
        if (fileExt.toUpperCase().endsWith(FILE_TYPE_PDF)
                || fileExt.toUpperCase().endsWith(FILE_TYPE_JPEG)
                || fileExt.toUpperCase().endsWith(FILE_TYPE_GIF)
                || fileExt.toUpperCase().endsWith(FILE_TYPE_PNG)) {
            PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
            // The print job is named after the file.
            pras.add(new JobName(pdfFile.getName(), null));

            DocFlavor flavor;
            if (fileExt.toUpperCase().endsWith(FILE_TYPE_PDF)) {
                flavor = DocFlavor.INPUT_STREAM.PDF;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_JPEG)) {
                flavor = DocFlavor.INPUT_STREAM.JPEG;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_PNG)) {
                flavor = DocFlavor.INPUT_STREAM.PNG;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_GIF)) {
                flavor = DocFlavor.INPUT_STREAM.GIF;
            } else {// other type
                flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
            }
            // Only the default printer is used. There is no printer dialog.
            final PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService(); //Get Default Printer
            if (defaultService.isDocFlavorSupported(flavor)) {
                DocPrintJob job = defaultService.createPrintJob();
                DocAttributeSet das = new HashDocAttributeSet();
                InputStream fis = new FileInputStream(pdfFile);
                Doc doc = new SimpleDoc(fis, flavor, das);
                job.print(doc, pras);
            } else {
                // When the printer cannot take the flavor, the file is opened in the desktop's
                // default application instead.
                Desktop.getDesktop().open(pdfFile);
            }
        }
    }

    private void doReportSetting() {
        // Opens the RPTSET application for this app code, passing both the code and a
        // SourceObjectValueContext built from it, then asks for the view's container to be cleaned
        // up. It does nothing while a job runs.
        if (printingReport) {
            return;
        }
        final String appCode = clientApplicationHome.getAppCode();
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("APP_CODE", appCode);
        parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(appCode));
        EpbApplicationUtility.callEpbApplication("RPTSET", parameters, new ApplicationHomeVariable(clientApplicationHome));
        super.cleanUpAndDisposeContainer();
    }

    private void doPrintReport() {
        // Runs printReport on a new thread so the event thread stays free during the remote fill
        // and export. The email, fax and auto-send actions below follow the same pattern.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                printReport();
            }
        });
        thread.start();
    }

    private void doEmailReport() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                emailReport();
            }
        });
        thread.start();
    }

    private void doFaxReport() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                faxReport();
            }
        });
        thread.start();
    }

    private void doAutoSendReport() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                autoSendReport();
            }
        });
        thread.start();
    }

    private void doCancel() {
        // While a job runs the user is told to wait and the dialog stays. Otherwise the view's
        // container is cleaned up.
        if (printingReport) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_PRINTING"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);
    /**
     * Bean property names read through BeanUtils and PropertyUtils on document, customer, supplier
     * and report beans.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_EMAIL_ADDR = "emailAddr";
    private static final String PROPERTY_EMAIL_ADDR_ACC = "emailAddrAcc";
    private static final String PROPERTY_RPT_TYPE = "rptType";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_DOC_ID = "docId";
     
    private static final String PROPERTY_DR_ACC_TYPE = "drAccType";
    private static final String PROPERTY_DR_ACC_ID = "drAccId";
    
    private static final String PROPERTY_CR_ACC_TYPE = "crAccType";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    /**
     * Used between joined doc ids and between the unquoted record keys in the PO duplicate query.
     */
    private static final String DOCUMENT_ID_SEPARATOR = ", ";
    private static final String LINE_BREAK = "\n";
    private static final String EMPTY_STRING = "";
    private static final String SPACE = " ";
    private static final String QUOTE = "'";
    private static final Dimension PREFERRED_SIZE = new Dimension(680, 500);
    /**
     * The column count and the model indexes must agree with postInit and getReportTableValueAt.
     */
    private static final int REPORT_TABLE_COLUMN_COUNT = 3;
    private static final int COLUMN_REPORT_CODE = 0;
    private static final int COLUMN_REPORT_NAME = 1;
    private static final int COLUMN_REPORT_TYPE = 2;
    private static final int WIDTH_REPORT_CODE = 150;
    private static final int WIDTH_REPORT_NAME = 340;
    private static final int WIDTH_REPORT_TYPE = 150;
    /**
     * Stored EpRpt type values. Any other value is shown as Jasper in the table and handled by the
     * fallback in fillReportAndGetPrintedObject.
     */
    private static final String REPORT_TYPE_EXCEL = "MS Excel";
    private static final String REPORT_TYPE_WORD = "MS Word";
    private static final String REPORT_TYPE_PDF = "PDF";
    private static final String REPORT_TYPE_DESCRIPTION_EXCEL = "Microsoft Office Excel (*.xlsx)";
    private static final String REPORT_TYPE_DESCRIPTION_WORD = "Microsoft Office Word (*.docx)";
    private static final String REPORT_TYPE_DESCRIPTION_PDF = "Adobe Acrobat (*.pdf)";
    private static final String REPORT_TYPE_DESCRIPTION_JASPER = "Jasper Report (*.jasper)";
    private static final String REPORT_SUFFIX_XLSX = ".xlsx";
    private static final String REPORT_SUFFIX_DOCX = ".docx";
    private static final String REPORT_SUFFIX_PDF = ".pdf";
    /**
     * Compared with the upper-cased file extension in printFile.
     */
    private static final String FILE_TYPE_PDF = "PDF";
    private static final String FILE_TYPE_JPEG = "JPEG";
    private static final String FILE_TYPE_PNG = "PNG";
    private static final String FILE_TYPE_GIF = "GIF";
    private static final String LEFT_SB = " ["; // Left Space Bracket
    private static final String RIGHT_SB = "]";// Right Bracket
    private static final String LEFT_P = " ("; // Left Space Parenthesis
    private static final String RIGHT_P = ")";// Right Parenthesis
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    /**
     * rptType values on a customer or supplier record that pick the auto-send channel.
     */
    private static final String AUTO_SEND_TYPE_EMAIL = "B";
    private static final String AUTO_SEND_TYPE_FAX = "C";
    private static final String APP_CODE_SUFFIX = "N";
    /**
     * statusFlg values that count as posted for the POSTREPORT filter.
     */
    private static final String POSTED_STATUS_E = "E";
    private static final String POSTED_STATUS_F = "F";
    
    private static final String COMMA = ",";
    /**
     * Address separators swapped between channels: semicolons for Outlook, commas otherwise.
     */
    private static final String EMAIL_ADDRESS_COMMA = ",";
    private static final String EMAIL_ADDRESS_SEMICOLONS = ";";
    private static final String YES = "Y";
    private static final String NO = "N";

    private static final String POINT = ".";
    
    private static final String MSOUTLOOK = "MSOUTLOOK";
    /**
     * Account type codes. S and C are shared by drAccType, crAccType and the by-line accType. E
     * means employee.
     */
    private static final String SUPPLIER = "S";
    private static final String CUSTOMER = "C";
    private static final String EMP = "E";
    /**
     * App codes whose email goes through emailReportByLine.
     */
    private static final String ARSTAT = "ARSTAT";
    private static final String APPAYBH = "APPAYBH";
    private static final String APPAYBHN = "APPAYBHN";
    
    /**
     * App codes that group email by account type in customBuildEmailToDocumentBeansMap.
     */
    private static final String NRIN = "NRIN";
    private static final String NRINN = "NRINN";
    private static final String NPOUT = "NPOUT";
    private static final String NPOUTN = "NPOUTN";
      
    private static final String SMTP_CC_SENDER = "SMTP_CC_SENDER";

    private static final String MRG_DOC_FOR_RPT_ATT = "MRG_DOC_FOR_RPT_ATT";
    
    /**
     * Privilege and setting names used by checkDuplicateReport. PR maps to PRNN there.
     */
    private static final String PRIVILEGE_REPRINT = "REPRINT";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private static final String SETTING_DUPREPORT = "DUPREPORT";
    private static final String SETTING_BATCHPRNBYDOC = "BATCHPRNBYDOC";
    /**
     * Messages and labels come from the epbtls bundle, loaded through the library bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String suggestedTitle;
    private final ApplicationHome clientApplicationHome;
    private final Class clientDocumentTemplateClass;
    private final List<Object> clientDocumentBeans;
    private final String clientReportPreparationProcedureParameterString;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    /**
     * Set once in the constructor from the template class's properties. They drive the report
     * filters, the grouping and the subject names.
     */
    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;
    private final boolean locationInformationApplicable;
    /**
     * Used with calendarSecondIncrementer by getSuggestedReportName, and reused across fills in
     * this dialog.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Filled by loadReports and read by the table model and by every action through the selected
     * index.
     */
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();
    private final AbstractTableModel reportTableModel;
    private final DefaultTableColumnModel reportTableColumnModel;
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final View reportTableView;
    private final Action reportSettingAction;
    private final Action printReportAction;
    private final Action emailReportAction;
    private final Action faxReportAction;
    private final Action autoSendReportAction;
    private final Action cancelAction;
    /**
     * Set while a fill or send runs. resetEnablements, doCancel and doReportSetting check it.
     */
    private boolean printingReport = false;
    private int calendarSecondIncrementer = 0;
    /**
     * Replaced in the constructor by the BATCHPRNBYDOC setting.
     */
    private String settingBatchPrnByDoc = NO;
    // Variables declaration - do not modify
    private JButton autoSendReportButton;
    private JButton cancelButton;
    private JLabel dummyLabel;
    private JButton emailReportButton;
    private JButton faxReportButton;
    private JButton printReportButton;
    private JProgressBar progressBar;
    private JButton reportSettingButton;
    private JSeparator separator;
    /**
     * Only holds the table's place in the layout until postInit replaces it with the table view.
     */
    private JLabel tableViewPlaceHolder;
    // End of variables declaration

    private void initComponents() {
        // Builds the controls and a GroupLayout: the table area on top, a separator, then one row
        // with the setting button, the progress bar and the action buttons, and an empty label at
        // the bottom.
        tableViewPlaceHolder = new JLabel();
        reportSettingButton = new JButton();
        progressBar = new JProgressBar();
        printReportButton = new JButton();
        emailReportButton = new JButton();
        faxReportButton = new JButton();
        autoSendReportButton = new JButton();
        cancelButton = new JButton();
        separator = new JSeparator();
        dummyLabel = new JLabel();

        setBackground(new Color(255, 204, 204));
        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");

        reportSettingButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png"))); // NOI18N
        reportSettingButton.setText("Setting");
        reportSettingButton.setFocusPainted(false);
        reportSettingButton.setOpaque(false);

        // In the horizontal group the bar's preferred width becomes 119 and it stretches to fill
        // the row. Because postInit sets honorsVisibility false, it keeps its space while hidden,
        // so the buttons do not shift.
        progressBar.setPreferredSize(new Dimension(100, 14));

        printReportButton.setText("Print");
        printReportButton.setFocusPainted(false);
        printReportButton.setOpaque(false);

        emailReportButton.setText("Email");
        emailReportButton.setFocusPainted(false);
        emailReportButton.setOpaque(false);

        faxReportButton.setText("Fax");
        faxReportButton.setFocusPainted(false);
        faxReportButton.setOpaque(false);

        autoSendReportButton.setText("Auto-Send");
        autoSendReportButton.setFocusPainted(false);
        autoSendReportButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(reportSettingButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printReportButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(emailReportButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(faxReportButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(autoSendReportButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
                .addComponent(separator, GroupLayout.Alignment.TRAILING)
        );
        // Print, Email, Fax and Cancel share one width. Setting and Auto-Send keep their own
        // widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, emailReportButton, faxReportButton, printReportButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 412, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(reportSettingButton)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(printReportButton)
                .addComponent(emailReportButton)
                .addComponent(faxReportButton)
                .addComponent(autoSendReportButton)
                .addComponent(cancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel))
        );
        // All controls in the button row, including the progress bar, share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{autoSendReportButton, cancelButton, emailReportButton, faxReportButton, printReportButton, progressBar, reportSettingButton});

    }
}
