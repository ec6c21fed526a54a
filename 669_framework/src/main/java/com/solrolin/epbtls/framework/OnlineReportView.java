/*
 * Shows a modal dialog that lists the report definitions (EP_RPT rows) allowed for the current app
 * code, user, customers and locations, and outputs the selected one for the given document beans
 * or the given where clause. The static entry point can first drop beans that are not posted,
 * according to the POSTREPORT setting. It then builds the view, blocks until the dialog closes,
 * and cleans up. Each button starts a new thread that runs one action method; the actions share
 * the printingReport flag, the progress bar and the action enablement. Every action obtains its
 * output through fillReportAndGetPrintedObject, which pulls a JasperPrint from the server and
 * exports it to a file or returns it as is. Afterwards it records the output through remote
 * print-flag, email or fax log calls.
 */
package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epactivex.OutlookApp;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.CustStatementSum;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpRptLoc;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Projnote;
import com.bririren.pst.entity.Supplier;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.tls.util.FaxUtl;
import com.bririren.tls.util.MailByLineUtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.FtpUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PrinterJob;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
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
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.xml.datatype.XMLGregorianCalendar;

import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/**
 *
 * @description This view is for ePBLET framework. It provides some common features for reporting.
 */
public final class OnlineReportView extends View implements ListSelectionListener {
    /**
     * This method is for creating the online report dialog in which online report can be viewed or
     * retrieved with fancy features.
     *
     * @param suggestedTitle the suggested title which will be shown in the dialog
     * @param clientApplicationHome the application home from which web service will be connected to
     * server side
     * @param clientDocumentTemplateClass the template class which will be used for reporting
     * @param clientDocumentBeans the documents which are to be reported on
     */
    public static void showOnlineReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans) {
        // Calls the private eight-argument form with a null procedure string, where clause,
        // parameter array and parameter map. A dialog opened this way therefore reports on the
        // given beans, and pullJasperPrint takes its record-key path whenever the bean list is
        // non-null.
        OnlineReportView.showOnlineReportDialog(suggestedTitle, clientApplicationHome, clientDocumentTemplateClass, clientDocumentBeans,
                null, null, null, null);
    }

    /**
     * This method is for creating the online report dialog in which online report can be viewed or
     * retrieved with fancy features.
     *
     * @param suggestedTitle the suggested title which will be shown in the dialog
     * @param clientApplicationHome the application home from which web service will be connected to
     * server side
     * @param clientReportPreparationProcedureParameterString the parameter string for the procedure
     * for report preparation
     * @param clientReportWhereClauseSQL the where clause SQL for retrieval of the report
     * @param clientReportWhereClauseParameters the where clause parameters for retrieval of the
     * report
     * @param clientReportParameterMap the report parameter map
     */
    public static void showOnlineReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        // The template class and the bean list are both null here. The constructor therefore marks
        // customer and supplier information as not applicable and location as applicable, and
        // pullJasperPrint builds the report from the where clause, its parameters and the
        // parameter map.
        OnlineReportView.showOnlineReportDialog(suggestedTitle, clientApplicationHome, null, null, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters, clientReportParameterMap);
    }

    public static void showOnlineReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap, int w, int h) {
        // Forwards to the private form with a null template class and a null bean list, the same
        // as the six-argument overload.
        OnlineReportView.showOnlineReportDialog(suggestedTitle, clientApplicationHome, null, null, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters, clientReportParameterMap);
    }

    private static void showOnlineReportDialog(String suggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        // getAppSetting reads POSTREPORT for the app code and, when that is empty, for the code
        // with one and then two "N" suffixes. Only the values "Y" and "A" turn on the
        // posted-status filter below, and the filter applies only when a bean list was passed.
        String postreportSetting = OnlineReportView.getAppSetting(clientApplicationHome, "POSTREPORT");
        if (null != clientDocumentBeans && ("Y".equals(postreportSetting) || "A".equals(postreportSetting))) {
            // Checks whether a SUPERPRINT privilege is defined for this app at all. The filter is
            // skipped only when such a row exists and the user also holds the privilege at the
            // current location.
            List<Object> entities = LocalPersistence.getResultList(EpAppPrivilege.class, "SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND UPPER(PRI_ID) = ?", clientApplicationHome.getAppCode(), "SUPERPRINT");
            if (entities.isEmpty() || !BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), clientApplicationHome.getAppCode(), "SUPERPRINT")) {
                System.out.println("postreportSetting:" + postreportSetting + ",appcode:" + clientApplicationHome.getAppCode());
                // getUnpostedDocumentBeans returns null when reading a bean property fails. In
                // that case nothing is filtered and every bean goes on to the dialog.
                List<Object> toBeFiltered = getUnpostedDocumentBeans(clientApplicationHome, postreportSetting, clientDocumentBeans);
                if (toBeFiltered != null && !toBeFiltered.isEmpty()) {
                    ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
                    // When every bean is unposted, a message is shown and the method returns
                    // before any dialog is built. DN and DNN get the "posted or locked" wording,
                    // because for them the setting "A" also accepts locked documents.
                    if (toBeFiltered.size() == clientDocumentBeans.size()) {
                        JOptionPane.showMessageDialog(null, "DN".equals(clientApplicationHome.getAppCode()) || "DNN".equals(clientApplicationHome.getAppCode()) ? bundle.getString("MESSAGE_REPORT_REQUIRES_POSTEDLOCK_DOCUMENT_NONE") : bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_NONE"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
                        toBeFiltered.clear();
                        return;
                    } else {
                        JOptionPane.showMessageDialog(null, "DN".equals(clientApplicationHome.getAppCode()) || "DNN".equals(clientApplicationHome.getAppCode()) ? bundle.getString("MESSAGE_REPORT_REQUIRES_POSTEDLOCK_DOCUMENT_SOME") : bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_SOME") + OnlineReportView.getDocumentInfoString(toBeFiltered, PROPERTY_DOC_ID, true), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
                        // Removes the unposted beans from the list the caller passed in, so the
                        // caller's own list is reduced too. The message appends the removed doc
                        // IDs, broken onto a new line after every five by getDocumentInfoString.
                        clientDocumentBeans.removeAll(toBeFiltered);
                        toBeFiltered.clear();
                    }
                }
            }
        }
        // The constructor reads settings, derives the customer, supplier and location flags,
        // builds the table and actions, and starts loading the report list on a background thread.
        final OnlineReportView onlineReportView = new OnlineReportView(suggestedTitle, clientApplicationHome, clientDocumentTemplateClass, clientDocumentBeans, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters, clientReportParameterMap);
        // The dialog is modal and has no owner, so setVisible(true) below blocks this caller until
        // the view disposes its container, either through doCancel or at the end of an action.
        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        dialog.getContentPane().add(onlineReportView);
        dialog.pack();
        final int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        final int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        // The dialog size overrides the packed size with two thirds of the screen. For example, a
        // 1920x1080 screen gives a 1280x720 dialog, centred by setLocationRelativeTo(null).
        int h = screenHeight * 2 / 3;
        int w = screenWidth * 2 / 3;
        dialog.setPreferredSize(new Dimension(w, h));
        dialog.setSize(dialog.getPreferredSize());
        dialog.setLocationRelativeTo(null);
        // The window's close box does nothing by itself. It is routed to doCancel, which refuses
        // to close while an output run is active and shows a message instead.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                onlineReportView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        // Runs once the modal call returns. The listener is detached, the dialog's contents are
        // removed, and cleanup empties the report list and releases the table view.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        onlineReportView.cleanup();
    }

    /**
     * Reads settingId for the app code. When the result is null or empty it appends
     * APP_CODE_SUFFIX and tries again, then once more, and the suffix accumulates because the
     * already suffixed code is stored back. For "INV" the codes tried are "INV", "INVN" and
     * "INVNN". The result may still be null or empty.
     */
    private static String getAppSetting(ApplicationHome applicationHome, String settingId) {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        if (null == setting || setting.isEmpty()) {
            applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + APP_CODE_SUFFIX);
            setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
            if (null == setting || setting.isEmpty()) {
                applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + APP_CODE_SUFFIX);
                setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
            }
        }
        return setting;
    }

    /**
     * Collects the beans whose statusFlg is neither "E" nor "F". For DN and DNN with the setting
     * "A", the flag "L" also counts as acceptable. For example, a DN bean flagged "L" is kept
     * under "A" but listed as unposted under "Y". Any exception, such as a bean without statusFlg,
     * makes the method return null.
     */
    private static List<Object> getUnpostedDocumentBeans(ApplicationHome clientApplicationHome, String postreportSetting, List<Object> documentBeans) {
        try {
            List<Object> unpostedDocumentBeans = new ArrayList<>();
            for (Object documentBean : documentBeans) {
                String statusFlg = BeanUtils.getProperty(documentBean, PROPERTY_STATUS_FLG);
                if ("DN".equals(clientApplicationHome.getAppCode()) || "DNN".equals(clientApplicationHome.getAppCode())) {
                    if ("A".equals(postreportSetting) && !POSTED_STATUS_POSTED.equals(statusFlg) && !POSTED_STATUS_INACTIVE.equals(statusFlg) && !POSTED_STATUS_LOCKED.equals(statusFlg)) {
                        unpostedDocumentBeans.add(documentBean);
                    } else if ("Y".equals(postreportSetting) && !POSTED_STATUS_POSTED.equals(statusFlg) && !POSTED_STATUS_INACTIVE.equals(statusFlg)) {
                        unpostedDocumentBeans.add(documentBean);
                    }
                } else {
                    if (!POSTED_STATUS_POSTED.equals(statusFlg) && !POSTED_STATUS_INACTIVE.equals(statusFlg)) {
                        unpostedDocumentBeans.add(documentBean);
                    }
                }
            }
            return unpostedDocumentBeans;
        } catch (Throwable throwable) {
            LOG.error("error getting unposted document beans", throwable);
            return null;
        }
    }

    /**
     * Joins the named property of each bean with ", ". When useLineBreak is set, a line break
     * follows the separator before every fifth item and one more is put in front. Seven IDs A to G
     * give "\nA, B, C, D, E, \nF, G". A null property value is appended as the text "null", and
     * any exception returns null.
     */
    private static String getDocumentInfoString(List<Object> documentBeans, String fieldName, boolean useLineBreak) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < documentBeans.size(); i++) {
                if (0 != stringBuilder.length()) {
                    stringBuilder.append(DOCUMENT_ID_SEPARATOR);
                }
                if (useLineBreak && i > 0 && i % 5 == 0) {
                    stringBuilder.append(LINE_BREAK);
                }
                Object object = documentBeans.get(i);
                stringBuilder.append(BeanUtils.getProperty(object, fieldName));
            }
            if (useLineBreak) {
                stringBuilder.insert(0, LINE_BREAK);
            }
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            LOG.error("error getting document info string", throwable);
            return null;
        }
    }

    /**
     * Protects the PDF file with the edit and open passwords from the settings, if any.
     *
     * @param pdfFile
     */
    private static void setPdfPasswordControl(File pdfFile) {
        // Reads the EDITPDFPWD and OPENPDFPWD settings and returns untouched when both are null or
        // empty. Otherwise the file is loaded with PDFBox and protected with a 128-bit key, using
        // the edit password as owner password and the open password as user password. The
        // permissions forbid modification and are set read-only, and the result is saved over the
        // same path. Any exception is only logged, and the file then stays as exported.
        try {
            LOG.info("setPdfPasswordControl(" + pdfFile.getPath() + ")");
            String editPassword = BusinessUtility.getSetting("EDITPDFPWD");
            String openPassword = BusinessUtility.getSetting("OPENPDFPWD");
            if ((null == editPassword || editPassword.length() == 0) && (null == openPassword || openPassword.length() == 0)) {
                return;
            }

            PDDocument pdfDocument;
            pdfDocument = PDDocument.load(new File(pdfFile.getPath()));
            pdfDocument.getNumberOfPages();

            // Define the length of the encryption key.
            int keyLength = 128;
            AccessPermission accessPermission = new AccessPermission();

            accessPermission.setCanModify(false);
            accessPermission.setReadOnly();

            // StandardProtectionPolicy takes the owner password first and the user password
            // second. A setting that is missing is passed as an empty string rather than null.
            StandardProtectionPolicy spp = new StandardProtectionPolicy(editPassword == null ? "" : editPassword, openPassword == null ? "" : openPassword, accessPermission);

            // Set the length of the encryption key.
            spp.setEncryptionKeyLength(keyLength);

            // Add the policy to the document
            pdfDocument.protect(spp);

            // Save the document
            pdfDocument.save(pdfFile.getPath());
            pdfDocument.close();
        } catch (Throwable throwable) {
            LOG.error("error to setPdfReadonly", throwable);
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings({"BoxedValueEquality", "ResultOfMethodCallIgnored", "EqualsBetweenInconvertibleTypes", "unchecked"})
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds the panel: a placeholder label where the report table goes, a separator, and one
        // bottom row with the settings icon button, a stretching progress bar and eight text
        // buttons. The texts and tooltips set here are replaced once postInit binds an Action to
        // each button.
        tableViewPlaceHolder = new JLabel();
        reportSettingButton = new JButton();
        progressBar = new JProgressBar();
        printReportButton = new JButton();
        quickPrintReportButton = new JButton();
        emailReportButton = new JButton();
        emailReportWithAttButton = new JButton();
        savePdfButton = new JButton();
        faxReportButton = new JButton();
        autoSendReportButton = new JButton();
        cancelButton = new JButton();
        separator = new JSeparator();
        dummyLabel = new JLabel();

        setBackground(new Color(255, 204, 204));

        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");

        reportSettingButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png"))); // NOI18N
        reportSettingButton.setFocusPainted(false);
        reportSettingButton.setMaximumSize(new Dimension(60, 25));
        reportSettingButton.setMinimumSize(new Dimension(48, 25));
        reportSettingButton.setOpaque(false);
        reportSettingButton.setPreferredSize(new Dimension(48, 25));

        progressBar.setMaximumSize(new Dimension(1000, 55));
        progressBar.setMinimumSize(new Dimension(10, 25));
        progressBar.setPreferredSize(new Dimension(100, 25));

        printReportButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        printReportButton.setText("Print");
        printReportButton.setFocusPainted(false);
        printReportButton.setMaximumSize(new Dimension(100, 25));
        printReportButton.setMinimumSize(new Dimension(62, 25));
        printReportButton.setOpaque(false);
        printReportButton.setPreferredSize(new Dimension(90, 25));

        quickPrintReportButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        quickPrintReportButton.setText("Quick Print");
        quickPrintReportButton.setFocusPainted(false);
        quickPrintReportButton.setMaximumSize(new Dimension(150, 25));
        quickPrintReportButton.setMinimumSize(new Dimension(98, 25));
        quickPrintReportButton.setOpaque(false);
        quickPrintReportButton.setPreferredSize(new Dimension(110, 25));

        emailReportButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        emailReportButton.setText("Email");
        emailReportButton.setFocusPainted(false);
        emailReportButton.setMaximumSize(new Dimension(100, 25));
        emailReportButton.setMinimumSize(new Dimension(60, 25));
        emailReportButton.setOpaque(false);
        emailReportButton.setPreferredSize(new Dimension(80, 25));

        emailReportWithAttButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        emailReportWithAttButton.setText("Email ATT");
        emailReportWithAttButton.setToolTipText("Email With Attachment");
        emailReportWithAttButton.setFocusPainted(false);
        emailReportWithAttButton.setMaximumSize(new Dimension(150, 25));
        emailReportWithAttButton.setMinimumSize(new Dimension(86, 25));
        emailReportWithAttButton.setOpaque(false);
        emailReportWithAttButton.setPreferredSize(new Dimension(100, 25));

        savePdfButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        savePdfButton.setText("Save PDF");
        savePdfButton.setToolTipText("Save To PDF File");
        savePdfButton.setFocusPainted(false);
        savePdfButton.setMaximumSize(new Dimension(150, 25));
        savePdfButton.setMinimumSize(new Dimension(86, 25));
        savePdfButton.setOpaque(false);
        savePdfButton.setPreferredSize(new Dimension(100, 25));

        faxReportButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        faxReportButton.setText("Fax");
        faxReportButton.setFocusPainted(false);
        faxReportButton.setMaximumSize(new Dimension(100, 25));
        faxReportButton.setMinimumSize(new Dimension(50, 25));
        faxReportButton.setOpaque(false);
        faxReportButton.setPreferredSize(new Dimension(60, 25));

        autoSendReportButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        autoSendReportButton.setText("Auto-Send");
        autoSendReportButton.setFocusPainted(false);
        autoSendReportButton.setMaximumSize(new Dimension(150, 25));
        autoSendReportButton.setMinimumSize(new Dimension(70, 25));
        autoSendReportButton.setOpaque(false);
        autoSendReportButton.setPreferredSize(new Dimension(100, 25));

        cancelButton.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setMaximumSize(new Dimension(120, 25));
        cancelButton.setMinimumSize(new Dimension(50, 25));
        cancelButton.setOpaque(false);
        cancelButton.setPreferredSize(new Dimension(80, 25));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the bottom row is a sequence with 2-pixel gaps in which only the progress
        // bar may grow, up to Short.MAX_VALUE. The placeholder and the separator span the full
        // width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator)
                .addGroup(layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(reportSettingButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 12, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(printReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(quickPrintReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(emailReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(emailReportWithAttButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(savePdfButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(faxReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(autoSendReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))));
        // Vertically, the placeholder takes the spare height, with a preferred height of 374,
        // above the separator. Below it, the buttons are centred in one parallel group over
        // dummyLabel. The progress bar and the settings button sit in a second group with a
        // 6-pixel bottom gap.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(printReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(quickPrintReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(emailReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(emailReportWithAttButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(savePdfButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(faxReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(autoSendReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(progressBar, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(reportSettingButton, GroupLayout.Alignment.CENTER, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)))));

        // Linking the vertical size gives every listed component the same height, the largest
        // preferred height among them, so the bar and the buttons line up.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {autoSendReportButton, cancelButton, emailReportButton, faxReportButton, printReportButton, progressBar, quickPrintReportButton, reportSettingButton});

    }// </editor-fold>

    /**
     * Called once by showOnlineReportDialog after the modal dialog returns. With epRpts emptied,
     * the table model reports zero rows and getReportTableValueAt returns null for any row.
     */
    @Override
    public void cleanup() {
        epRpts.clear();
        reportTableView.cleanup();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Events that are still adjusting, such as during a mouse drag, are ignored. With single
        // selection, the actions are enabled exactly when a row is selected, and resetEnablements
        // still keeps them off while printingReport is set.
        if (e.getSource() == reportTableSelectionModel && !e.getValueIsAdjusting()) {
            resetEnablements(!reportTableSelectionModel.isSelectionEmpty());
        }
    }

    private void postInit() {
        // Columns are added with model indexes 0, 1 and 2, which getReportTableValueAt maps to
        // code, name and type. The widths of 190, 400 and 190 stay fixed, because auto-resize is
        // turned off below.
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
        // Binding an Action copies its name, icon and enabled state onto the button. From here on,
        // enablement is controlled only through the Action objects in resetEnablements.
        reportSettingButton.setAction(reportSettingAction);
        printReportButton.setAction(printReportAction);
        quickPrintReportButton.setAction(quickPrintReportAction);
        emailReportButton.setAction(emailReportAction);
        emailReportWithAttButton.setAction(emailReportWithAttAction);
        faxReportButton.setAction(faxReportAction);
        autoSendReportButton.setAction(autoSendReportAction);
        cancelButton.setAction(cancelAction);
        savePdfButton.setAction(savePDFAction);
        reportTableSelectionModel.addListSelectionListener(this);
        // Enter runs the preview print action and Escape runs cancel. Both are bound for
        // WHEN_IN_FOCUSED_WINDOW, so they work whichever component in the dialog has focus.
        getActionMap().put("enter", printReportAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        TableViewBuilder.setAutoResizeMode(reportTableView, JTable.AUTO_RESIZE_OFF);
        setPreferredSize(PREFERRED_SIZE);
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
        // Fax and auto-send group documents by custId or suppId, so their buttons are hidden when
        // the template class has neither property.
        if (!customerInformationApplicable
                && !supplierInformationApplicable) {
            autoSendReportButton.setVisible(false);
            faxReportButton.setVisible(false);
        }
        // The view starts with the bar hidden and every action disabled. loadReports re-enables
        // the actions in its finally block once the list is loaded or has failed.
        adjustProgressBar(false, null);
        resetEnablements(false);
        loadReportsInThread();
        // Quick print is switched off when the com.bririren.jasperreport.printos property is "mac".
        if ("mac".equals(System.getProperty("com.bririren.jasperreport.printos"))) {
            quickPrintReportAction.setEnabled(false);
        }
    }

    /**
     * Runs loadReports on a new thread so that the constructor returns and the modal dialog can
     * appear while the query is still running. postInit calls this once.
     */
    private void loadReportsInThread() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadReports();
            }
        });
        thread.start();
    }

    /**
     * Builds a query over EP_RPT for this app code with STATUS_FLG not 'N', restricted by a
     * customer clause, a location clause and, for non-admin users, a user clause, ordered by
     * SORT_NUM and then RPT_CODE. The raw clauses are passed in the column slot with a null
     * operator and a null value. epRpts is appended to and never cleared here, so this method
     * relies on running only once.
     */
    private void loadReports() {
        try {
            adjustProgressBar(true, bundle.getString("STRING_LOADING_AVAILABLE_REPORTS"));
            resetEnablements(false);
            String appCode = clientApplicationHome.getAppCode();
            String userId = clientApplicationHome.getUserId();
            String customerClause;
            // A report passes the customer clause when its CUST_FLG is null, empty or 'N', or when
            // EP_RPT_CUST has a row for this app, report and org whose CUST_ID is one of the
            // documents' distinct customer IDs. For beans with custId A, A and B, the clause
            // contains CUST_ID IN ('A','B').
            if (null != clientDocumentBeans
                    && customerInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();
                Set<String> custIds = new HashSet<>();
                StringBuilder custIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String custId = BeanUtils.getProperty(clientDocumentBean, PROPERTY_CUST_ID);
                    if (null != custId && !custId.isEmpty() && !custIds.contains(custId)) {
                        if (0 != custIdsBuilder.length()) {
                            custIdsBuilder.append(",");
                        }
                        // smoothParameter doubles each single quote, so that an ID such as AB'C is
                        // embedded as 'AB''C' inside the quoted literal.
                        custIdsBuilder.append("'").append(smoothParameter(custId)).append("'");
                        custIds.add(custId);
                    }
                }
                custIds.clear();
                String custIdsInClause;
                if (0 == custIdsBuilder.length()) {
                    // With no non-empty customer IDs, the inner condition becomes 1=1, so any
                    // EP_RPT_CUST row for the org admits a flagged report.
                    custIdsInClause = "1=1";
                } else {
                    custIdsInClause = "CUST_ID IN (" + custIdsBuilder.toString() + ")";
                }
                customerClause = new StringBuilder().append("\b(CUST_FLG IS NULL OR CUST_FLG = '' OR CUST_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_CUST WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '").append(smoothParameter(orgId)).append("' ").append("AND ").append(custIdsInClause).append("))").toString();
            } else {
                customerClause = "\b1=1";
            }
            String locationClause;
            // The location clause mirrors the customer clause using LOC_ID. Without beans but with
            // location applicable, which the constructor sets for where-clause reports, the user's
            // home location is used. When the template class has no locId, there is no location
            // filter.
            if (null != clientDocumentBeans
                    && locationInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();
                Set<String> locIds = new HashSet<>();
                StringBuilder locIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String locId = BeanUtils.getProperty(clientDocumentBean, PROPERTY_LOC_ID);
                    if (null != locId && !locId.isEmpty() && !locIds.contains(locId)) {
                        if (0 != locIdsBuilder.length()) {
                            locIdsBuilder.append(",");
                        }
                        locIdsBuilder.append("'").append(smoothParameter(locId)).append("'");
                        locIds.add(locId);
                    }
                }
                locIds.clear();
                String locIdsInClause;
                if (0 == locIdsBuilder.length()) {
                    locIdsInClause = "1=1";
                } else {
                    locIdsInClause = "LOC_ID IN (" + locIdsBuilder.toString() + ")";
                }
                locationClause = new StringBuilder().append("\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '").append(smoothParameter(orgId)).append("' ").append("AND ").append(locIdsInClause).append("))").toString();
            } else if (locationInformationApplicable) {
                locationClause = new StringBuilder().append("\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '").append(smoothParameter(clientApplicationHome.getOrgId())).append("' ").append("AND LOC_ID = '").append(smoothParameter(clientApplicationHome.getLocId())).append("'))").toString();
            } else {
                locationClause = "\b1=1";
            }
            String sql;
            // Admin users skip the user clause, so they see every active report that passes the
            // customer and location clauses.
            if (BusinessUtility.isAdmin(userId)) {
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", customerClause, locationClause}, new String[]{"=", "!=", null, null}, new Object[]{appCode, new Character('N'), null, null}, null, null, new String[]{"SORT_NUM", "RPT_CODE"}, new boolean[]{true, true});
            } else {
                // For other users, a report passes when USER_FLG is 'N', or when EP_RPT_USER lists
                // the report for this app under the user ID or under any group ID the user belongs
                // to in EP_USER_GROUP_DTL.
                String userClause = new StringBuilder().append("\b(USER_FLG = 'N' OR (RPT_CODE IN (SELECT RPT_CODE FROM EP_RPT_USER WHERE APP_CODE = '").append(smoothParameter(appCode)).append("' ").append("AND (USER_ID = '").append(smoothParameter(userId)).append("' OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = '").append(smoothParameter(userId)).append("')))))").toString();
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", userClause, customerClause, locationClause}, new String[]{"=", "!=", null, null, null}, new Object[]{appCode, new Character('N'), null, null, null}, null, null, new String[]{"SORT_NUM", "RPT_CODE"}, new boolean[]{true, true});
            }
            List<Object> entities = LocalPersistence.getResultList(EpRpt.class, sql);
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    epRpts.add((EpRpt) entity);
                }
            }
            // Refreshes the table from epRpts and selects the first row. Through valueChanged,
            // this selection is what enables the actions. When no reports load, the finally block
            // still enables the actions, and each action then asks the user to select a report.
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

    /**
     *
     * @param preview
     */
    private void printReport(boolean preview) {
        // Outputs the selected report. With preview, the report is shown in a viewer frame or
        // opened as a file. Without preview, the report goes straight to the default printer and
        // the dialog closes. Setting printingReport blocks any parallel action and makes doCancel
        // refuse to close until the finally block clears the flag.
        try {
            // A second click while an earlier run is still active returns at once. The finally
            // block then resets the flag and the enablement anyway.
            if (printingReport) {
                return;
            }
            // getMinSelectionIndex returns -1 when nothing is selected, which is the case the next
            // check handles.
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            // checkDuplicateReport returns false to block a reprint that DUPREPORT forbids. The
            // return runs the finally block, which restores the buttons.
            if (!checkDuplicateReport(epRpt, clientDocumentBeans)) {
                return;
            }
            // prepare the customized report data on the server before the report is pulled
            if ("BILL".equals(clientApplicationHome.getAppCode()) && "REVENUESUM".equals(epRpt.getRptCode())) {
                // P_RPT_WHERE_PARAMETER must be in clientReportParameterMap here. A value X is
                // sent as "X^CUSTOMIZE_REPORT_CODE^=^REVENUESUM" through the CUSTOMIZEPREREPORT
                // common web-service action before pullJasperPrint uses its no-inject path for
                // this report.
                String rRptWhereParameter = (String) clientReportParameterMap.get("P_RPT_WHERE_PARAMETER");
                String charset = clientApplicationHome.getCharset();
                String parameter = rRptWhereParameter + "^" + "CUSTOMIZE_REPORT_CODE" + "^" + "=" + "^" + epRpt.getRptCode();
                LOG.info("prepare customize data for pullJasperPrintNoInjectClause");
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer()
                        .consumeCommonWsInterface(charset,
                                "commonWsAction",
                                "CUSTOMIZEPREREPORT",
                                clientApplicationHome.getAppCode(),
                                EpbSharedObjects.getSiteNum(),
                                EpbSharedObjects.getOrgId(),
                                EpbSharedObjects.getLocId(),
                                EpbSharedObjects.getUserId(),
                                parameter,
                                null, null, null, null, null, null, null, null, null);
                // Stops before any report is pulled when the service gives no answer or answers
                // with a message ID other than "OK". The formatted reply is shown to the user.
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }
            // With BATCHPRNBYDOC "Y" and more than one bean, each bean is filled on its own as a
            // temp PDF and sent to printFile. No preview or file chooser appears. A fill that
            // returns null ends the loop, and this branch returns before the print-flag updates
            // further down.
            if ("Y".equals(settingBatchPrnByDoc) && null != clientDocumentBeans && clientDocumentBeans.size() > 1) {
                for (Object bean : clientDocumentBeans) {
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, Arrays.asList(bean), true, false, REPORT_TYPE_PDF, REPORT_ACTION_OTHERS);
                    if (null == printedObject) {
                        return;
                    } else if (printedObject instanceof File) {
                        printFile((File)printedObject);
                    }
                }
                return;
            }
            if (preview) {
                // autoCreateFile is false, so the user picks the target file, and a cancelled
                // chooser gives null. allowJasperPrint is true, so a report type other than Excel,
                // PDF or Word comes back as an in-memory JasperPrint.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, false, true, null, REPORT_ACTION_OTHERS);              
                if (null == printedObject) {
                    return;
                }
                // Disposes the report dialog before the result is shown. The modal call in
                // showOnlineReportDialog therefore returns and runs cleanup, while the viewer
                // frame opened below stays independent.
                super.cleanUpAndDisposeContainer();
                if (printedObject instanceof JasperPrint) {
                    // The map handed to the viewer holds LOG, DOCUMENT, CHARSET, SITENUM, APPCODE,
                    // USERID and RPTCODE. It also holds either KEYLIST with the beans' record
                    // keys, or ENQCLAUSEPARAMETERS with the where clause after its parameters are
                    // written in as literals.
                    Map<String, Object> parameterMap = new HashMap<>();
                    boolean isDocument = (null != clientDocumentBeans && !clientDocumentBeans.isEmpty());
                    parameterMap.put("LOG", "Y");
                    parameterMap.put("DOCUMENT", isDocument ? "Y" : "N");
                    parameterMap.put("CHARSET", clientApplicationHome.getCharset());
                    parameterMap.put("SITENUM", EpbSharedObjects.getSiteNum());
                    parameterMap.put("APPCODE", clientApplicationHome.getAppCode());
                    parameterMap.put("USERID", clientApplicationHome.getUserId());
                    parameterMap.put("RPTCODE", epRpt.getRptCode());
                    List<Object> keyList = new ArrayList<>();
                    if (isDocument) {
                        for (int i = 0; i < clientDocumentBeans.size(); i++) {
                            keyList.add(BeanUtils.getProperty(clientDocumentBeans.get(i), PROPERTY_REC_KEY));
                        }
                        parameterMap.put("KEYLIST", keyList);
                    } else {
                        String whereClauseParameters = getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters);
                        parameterMap.put("ENQCLAUSEPARAMETERS", whereClauseParameters);
                    }
                    JRViewer viewer = new JRViewer((JasperPrint) printedObject, Locale.getDefault(), null, parameterMap);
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
                    // A file result is opened with the desktop's associated application, and the
                    // output is then recorded. updatePrintFlg receives the record keys for
                    // documents, and updateEnqReportFlag receives the filled-in where clause
                    // otherwise. A failure in recording is only logged.
                    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {             
                        Desktop.getDesktop().open((File) printedObject);
                        try {
                            boolean isDocument = (null != clientDocumentBeans && !clientDocumentBeans.isEmpty());
                            if (isDocument) {
                                List<Object> keyList = new ArrayList<>();
                                for (int i = 0; i < clientDocumentBeans.size(); i++) {
                                    keyList.add(BeanUtils.getProperty(clientDocumentBeans.get(i), PROPERTY_REC_KEY));
                                }
                                EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                            } else {
                                String whereClauseParameters = getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters);
                                EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), whereClauseParameters);
                            }
                        } catch (Throwable throwable) {
                            LOG.error("error", throwable);
                        }
                    } else {
                        // When the desktop cannot open files, the user is only told that the
                        // report was exported to the chosen file.
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_EXPORTED"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            } else {
                // Quick print uses the same fill as preview and records the print before printing.
                // Any failure while recording is swallowed without a log entry.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, false, true, null, REPORT_ACTION_OTHERS);
                if (null != printedObject) {
                    try {
                        boolean isDocument = (null != clientDocumentBeans && !clientDocumentBeans.isEmpty());
                        if (isDocument) {
                            List<Object> keyList = new ArrayList<>();
                            for (int i = 0; i < clientDocumentBeans.size(); i++) {
                                keyList.add(BeanUtils.getProperty(clientDocumentBeans.get(i), PROPERTY_REC_KEY));
                            }
                            EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                        } else {
                            String whereClauseParameters = getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters);
                            EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), whereClauseParameters);
                        }
                    } catch (Throwable throwable) {
                    }
                    if (printedObject instanceof JasperPrint) {
                        // The false argument prints the JasperPrint to the default printer without
                        // showing a print dialog.
                        JasperPrintManager.printReport((JasperPrint) printedObject, false);
                        // The flag is cleared before doCancel, so that doCancel disposes the
                        // dialog instead of showing the "still printing" message.
                        printingReport = false;
                        doCancel();
                        return;
                    } else if (printedObject instanceof File) {
                        // printFile acts only on file names ending in PDF, JPEG, GIF or PNG, and
                        // the dialog closes after the call either way.
                        printFile((File) printedObject);

                        printingReport = false;
                        doCancel();
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error printing report", throwable);
        } finally {
            // Runs on every exit, including the early returns, so the flag, the bar and the
            // enablement are always restored.
            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Groups the beans by recipient address, fills one report per group, or per bean when merging
     * is off, and records each print. When MSOUTLOOK is "Y" or "A", each file is sent at once
     * through OutlookApp and the email is logged. Otherwise one EmailBean per file is collected,
     * and a single EmailView dialog shows them all at the end.
     */
    private void emailReport() {
        try {
            if (printingReport) {
                return;
            }
            // These app codes email one report per line through emailReportByLine. That method
            // does its own selection check, and the finally block below still resets the flag and
            // the buttons after it returns.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode()) || "APPAYBHN".equals(clientApplicationHome.getAppCode()) || "ARSTAT".equals(clientApplicationHome.getAppCode()) || "PROJNOTE".equals(clientApplicationHome.getAppCode()))
            {
                emailReportByLine();
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            // With SMTP_CC_SENDER "Y", the user's own EP_USER address is copied in, together with
            // the user's CC address. For example, "a@x" and "b@y" give the cc "a@x,b@y". Blank
            // parts are dropped, and cc stays null when both are blank.
            String senderEmail = YES.equals(BusinessUtility.getSetting(SMTP_CC_SENDER)) ? getHomeEmail() : null;
            String userCcEmail = getCcEmail();
            String cc;
            if (senderEmail != null && senderEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = senderEmail + COMMA + userCcEmail;
            } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                cc = senderEmail;
            } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = userCcEmail;
            } else {
                cc = null;
            }
            // chkMailDuplicate returns false for a null or empty bean list, so this path needs at
            // least one document bean. For PO-type apps it also asks before mailing documents that
            // were emailed before.
            if (!chkMailDuplicate(clientDocumentBeans)) {
                return;
            }
            // With MRG_DOC_FOR_RPT_ATT "Y", all beans for one address go into a single report.
            // Otherwise each bean becomes its own report and its own email.
            boolean mergeDocument = YES.equals(BusinessUtility.getSetting(MRG_DOC_FOR_RPT_ATT));
            String msoutlookSetting;
            String osName = System.getProperty("os.name");
            // Outside macOS the MSOUTLOOK setting decides the route. On macOS it is forced to "N",
            // so the EmailView path is always used there.
            if (osName.indexOf("Mac OS X") < 0) {
                msoutlookSetting = BusinessUtility.getSetting(MSOUTLOOK);
            } else {
                msoutlookSetting = NO;
            }
            Map<String, List<Object>> emailToDocumentBeansMap = buildEmailToDocumentBeansMap();
            List<EmailBean> clientEmailBeans = new ArrayList<>();
            for (String email : emailToDocumentBeansMap.keySet()) {
                List<Object> mappedDocumentBeans = emailToDocumentBeansMap.get(email);
                List<List<Object>> documentBeansList = new ArrayList<>();
                if (mergeDocument) {
                    documentBeansList.add(mappedDocumentBeans);
                } else {
                    for (Object mappedDocumentBean : mappedDocumentBeans) {
                        documentBeansList.add(Arrays.asList(mappedDocumentBean));
                    }
                }
                for (List<Object> documentBeans : documentBeansList) {
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, null, REPORT_ACTION_EMAIL);
                    // A fill that does not yield a File, because of a failure or a JasperPrint
                    // result, ends the whole run before EmailView is shown.
                    if (!(printedObject instanceof File)) {
                        return;
                    }
                    try {
                        List<Object> keyList = new ArrayList<>();
                        for (int i = 0; i < documentBeans.size(); i++) {
                            keyList.add(BeanUtils.getProperty(documentBeans.get(i), PROPERTY_REC_KEY));
                        }
                        EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                    } catch (Throwable throwable) {
                        LOG.error("error", throwable);
                    }
                    if (YES.equals(msoutlookSetting) || OUTLOOKMAILAUTOSEND.equals(msoutlookSetting)) {
                        try {
                            // OutlookApp receives semicolon-separated addresses. An address
                            // without "@" at a position after the first character, such as the ""
                            // key or the ID fallback from buildEmailToDocumentBeansMap, gives no
                            // recipient. The subject is the report's email subject, or "",
                            // followed by getEmailSubjectSuffix.
                            OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(EMAIL_ADDRESS_COMMA, EMAIL_ADDRESS_SEMICOLONS) : null, cc, (null != epRpt.getEmailSubject() ? epRpt.getEmailSubject() : EMPTY_STRING) + getEmailSubjectSuffix(documentBeans), epRpt.getEmailMsg(), false, new String[]{((File) printedObject).getAbsolutePath()}, OUTLOOKMAILAUTOSEND.equals(msoutlookSetting));
                        } catch (Throwable throwable) {
                            JOptionPane.showMessageDialog(this, throwable.getMessage(), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                            return;
                        }
                        // Logs the sent email with the doc IDs and record keys of this group. Map
                        // keys are never null, so the replaceAll on email is applied to a real
                        // string.
                        Properties responsePropeties = EPBRemoteFunctionCall.logEmail(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false), getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), email.replaceAll(EMAIL_ADDRESS_COMMA, EMAIL_ADDRESS_SEMICOLONS), clientApplicationHome.getUserId());
                        LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                    } else {
                        File[] fileList = new File[]{(File) printedObject};
                        EmailBean emailBean = new EmailBean(fileList);
                        // EmailView takes comma-separated recipients, so semicolons are turned
                        // into commas here, the reverse of the OutlookApp path.
                        emailBean.setRecipient(email != null && email.indexOf("@") > 0 ? email.replaceAll(EMAIL_ADDRESS_SEMICOLONS, EMAIL_ADDRESS_COMMA) : null);
                        emailBean.setCc(cc);
                        emailBean.setSubject((null != epRpt.getEmailSubject() ? epRpt.getEmailSubject() : EMPTY_STRING) + getEmailSubjectSuffix(documentBeans));
                        emailBean.setMessage(epRpt.getEmailMsg());
                        emailBean.setRptCode(epRpt.getRptCode());
                        emailBean.setDocIds(getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false));
                        emailBean.setDocRecKeys(getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false));
                        clientEmailBeans.add(emailBean);
                    }
                }
                documentBeansList.clear();
            }
            emailToDocumentBeansMap.clear();
            if (!(YES.equals(msoutlookSetting) || OUTLOOKMAILAUTOSEND.equals(msoutlookSetting))) {
                // One dialog lists every EmailBean collected across all addresses. It is skipped
                // in OutlookApp mode, where the mails were already handed over in the loop.
                EmailView.showEmailDialog(this, (String) emailReportAction.getValue(Action.NAME), clientApplicationHome, clientEmailBeans);
            }
            clientEmailBeans.clear();
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        } finally {

            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Emails one bean's report together with its attachments. The report is filled into a temp
     * file, the EP_ATTACH files are downloaded into the report folder, and the print is recorded.
     * Then either OutlookApp or a one-entry EmailView gets the report first and the attachments
     * after it. Any exception is logged and ends this bean only.
     */
    private void emailReportWithAtt(EpRpt epRpt, Object clientDocumentBean, String msoutlookSetting, String email, String cc) {
        try {
            List<EmailBean> clientEmailBeans = new ArrayList<>();
            List<Object> documentBeans = new ArrayList<>();
            documentBeans.add(clientDocumentBean);
            LOG.info("docId:" + BeanUtils.getProperty(clientDocumentBean, PROPERTY_DOC_ID));
            Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, null, REPORT_ACTION_EMAIL);
            if (!(printedObject instanceof File)) {
                return;
            }
            String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
            // recKey is read with PropertyUtils and cast, so the bean's recKey property must hold
            // a BigDecimal. Any other type throws ClassCastException, which is caught below.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(clientDocumentBean, "recKey");
            // With ATTACHCROSSDOC "Y", attachments also come from documents linked through
            // EP_TRACE. The first hierarchical subquery follows records whose SRC_MAS_REC_KEY
            // points at the current one, the second follows SRC_MAS_REC_KEY back up the chain, and
            // the union of both is used.
            List<Object> entities =
                    EPBRemoteFunctionCall.pullEntities(
                            "Y".equals(attachgrossdocSetting) ? "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? OR SRC_REC_KEY IN (select mas_rec_key from EP_TRACE start with MAS_REC_KEY = ? connect by prior MAS_REC_KEY=SRC_MAS_REC_KEY union select mas_rec_key from EP_TRACE start with MAS_REC_KEY = ? connect by prior SRC_MAS_REC_KEY=MAS_REC_KEY)"
                                    : "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?",
                            "Y".equals(attachgrossdocSetting) ? new Object[]{recKey, recKey, recKey}
                                    : new Object[]{recKey},
                            EpAttach.class);
            List<File> files = new ArrayList<>();
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    EpAttach epAttach = (EpAttach) entity;
                    File file = FtpUtility.downloadFileToReportFolder(epAttach);
                    // A single download that returns null ends this bean without sending and
                    // without recording the print.
                    if (null == file) {
                        return;
                    } else {
                        files.add(file);
                    }
                }
            }
            try {
                List<Object> keyList = new ArrayList<>();
                keyList.add(BeanUtils.getProperty(clientDocumentBean, PROPERTY_REC_KEY));
                EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
            } catch (Throwable throwable) {
                LOG.error("error", throwable);
            }
            if (YES.equals(msoutlookSetting) || OUTLOOKMAILAUTOSEND.equals(msoutlookSetting)) {
                try {
                    int i = 0;
                    // Holds the report at index 0 and the attachments after it, so two attachments
                    // give three entries.
                    String[] fileNameList = new String[files.size() + 1];
                    fileNameList[i] = ((File) printedObject).getAbsolutePath();
                    for (File file : files) {
                        i = i + 1;
                        fileNameList[i] = file.getAbsolutePath();
                    }
                    OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(EMAIL_ADDRESS_COMMA, EMAIL_ADDRESS_SEMICOLONS) : null, cc, (null != epRpt.getEmailSubject() ? epRpt.getEmailSubject() : EMPTY_STRING) + getEmailSubjectSuffix(documentBeans), epRpt.getEmailMsg(), false, fileNameList, OUTLOOKMAILAUTOSEND.equals(msoutlookSetting));
                } catch (Throwable throwable) {
                    JOptionPane.showMessageDialog(this, throwable.getMessage(), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                Properties responsePropeties = EPBRemoteFunctionCall.logEmail(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false), getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), email.replaceAll(EMAIL_ADDRESS_COMMA, EMAIL_ADDRESS_SEMICOLONS), clientApplicationHome.getUserId());
                LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
            } else {
                int i = 0;
                File[] fileList = new File[files.size() + 1];
                fileList[i] = (File) printedObject;
                for (File file : files) {
                    i = i + 1;
                    fileList[i] = file;
                }
                EmailBean emailBean = new EmailBean(fileList);
                emailBean.setRecipient(email != null && email.indexOf("@") > 0 ? email.replaceAll(EMAIL_ADDRESS_SEMICOLONS, EMAIL_ADDRESS_COMMA) : null);
                emailBean.setCc(cc);
                emailBean.setSubject((null != epRpt.getEmailSubject() ? epRpt.getEmailSubject() : EMPTY_STRING) + getEmailSubjectSuffix(documentBeans));
                emailBean.setMessage(epRpt.getEmailMsg());
                emailBean.setRptCode(epRpt.getRptCode());
                emailBean.setDocIds(getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false));
                emailBean.setDocRecKeys(getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false));
                clientEmailBeans.add(emailBean);
                EmailView.showEmailDialog(this, (String) emailReportAction.getValue(Action.NAME), clientApplicationHome, clientEmailBeans);
                clientEmailBeans.clear();
            }
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        }
    }

    /**
     * Emails each bean separately with its attachments through emailReportWithAtt, one mail or one
     * EmailView dialog per bean. The recipient is the customer's or supplier's emailAddr. These
     * app codes are not supported, and their action is also kept disabled by resetEnablements.
     */
    private void batchEmailReportWithAtt() {
        try {
            if (printingReport) {
                return;
            }
            if ("APPAYBH".equals(clientApplicationHome.getAppCode())
                    || "APPAYBHN".equals(clientApplicationHome.getAppCode())
                    || "ARSTAT".equals(clientApplicationHome.getAppCode())
                    || "PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                LOG.debug("Early return, it does not support");
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            String senderEmail = YES.equals(BusinessUtility.getSetting(SMTP_CC_SENDER)) ? getHomeEmail() : null;
            String userCcEmail = getCcEmail();
            String cc;
            if (senderEmail != null && senderEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = senderEmail + COMMA + userCcEmail;
            } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                cc = senderEmail;
            } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = userCcEmail;
            } else {
                cc = null;
            }
            // chkMailDuplicate returns false for a null bean list, so the loop below only runs
            // with at least one bean.
            if (!chkMailDuplicate(clientDocumentBeans)) {
                return;
            }
            String msoutlookSetting;
            String osName = System.getProperty("os.name");
            if (osName.indexOf("Mac OS X") < 0) {
                msoutlookSetting = BusinessUtility.getSetting(MSOUTLOOK);
            } else {
                msoutlookSetting = NO;
            }
            for (Object clientDocumentBean : clientDocumentBeans) {
                Object customerOrSupplier;
                if (customerInformationApplicable) {
                    String id = BeanUtils.getProperty(clientDocumentBean, PROPERTY_CUST_ID);
                    customerOrSupplier = getCustomer(id);
                } else if (supplierInformationApplicable) {
                    String id = BeanUtils.getProperty(clientDocumentBean, PROPERTY_SUPP_ID);
                    customerOrSupplier = getSupplier(id);
                } else {
                    String id = CONSTANT_EMPTY;
                    customerOrSupplier = null;
                }
                // When no customer or supplier is found, or the template class has neither ID, the
                // address becomes "" and emailReportWithAtt passes no recipient.
                String email = customerOrSupplier == null ? null : BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR);
                String smoothedEmail = email == null ? CONSTANT_EMPTY : email.trim();
                emailReportWithAtt(epRpt, clientDocumentBean, msoutlookSetting, smoothedEmail, cc);
            }
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        } finally {

            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Writes PDFs for the selected report. When a matching PDF print service exists, each bean's
     * report is sent to it without page or print dialogs. Otherwise the user picks a folder, and
     * each bean's report is exported there as a separate file. With no bean list, a single null
     * iteration uses pullJasperPrint's where-clause path and updateEnqReportFlag.
     */
    private void savePDF() {
        try {
            if (printingReport) {
                return;
            }
            if ("APPAYBH".equals(clientApplicationHome.getAppCode()) || "APPAYBHN".equals(clientApplicationHome.getAppCode()) || "ARSTAT".equals(clientApplicationHome.getAppCode()) || "PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                savePDFByLine();
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);

            String printerName = "Microsoft Print to PDF";
            javax.print.PrintService[] pss = PrinterJob.lookupPrintServices();
            javax.print.PrintService ps = null;
            // The first service whose name contains printerName wins and stops the loop. A service
            // whose toString matches the second name exactly is remembered, but the loop goes on,
            // so a later name match can still replace it.
            for (int i = 0; i < pss.length; i++) {
                if (pss[i].getName().indexOf(printerName) != -1) {
                    ps = pss[i];
                    break;
                }
                String sps = pss[i].toString();
                if (sps.equalsIgnoreCase("Win32 Printer : pdfFactory Pro")) {
                    ps = pss[i];
                }
            }
            if (null != ps) {
                // Arrays.asList((Object) null) is a one-element list holding null, so the loop
                // runs exactly once when there are no beans.
                for (Object documentBean : null == clientDocumentBeans ? Arrays.asList((Object) null) : clientDocumentBeans) {
                    // Each iteration gets a fresh mutable list, because the list is cleared at the
                    // end of the iteration. It stays null for the where-clause case.
                    List<Object> documentBeansList = null == clientDocumentBeans ? null : new ArrayList<>(Arrays.asList(documentBean));
                    JasperPrint jasperPrint = pullJasperPrint(epRpt.getRptCode(), documentBeansList);
                    if (jasperPrint == null) {
                        LOG.info("jasperPrint is empty");
                        return;
                    }
                    JRAbstractExporter je = new JRPrintServiceExporter();
                    je.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                    je.setParameter(JRExporterParameter.CHARACTER_ENCODING, ps);
                    je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                    je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, false);
                    je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, false);
                    je.exportReport();
                    try {
                        if (null == documentBeansList) {
                            EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters));
                            // continue skips the clear() below, which would otherwise be called on
                            // the null list of the where-clause case.
                            continue;
                        }
                        List<Object> keyList = new ArrayList<>();
                        for (int i = 0; i < documentBeansList.size(); i++) {
                            keyList.add(BeanUtils.getProperty(documentBeansList.get(i), PROPERTY_REC_KEY));
                        }
                        EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                    } catch (Throwable throwable) {
                        LOG.error("error", throwable);
                    }
                    documentBeansList.clear();
                }
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The folder chooser is only reached when no PDF print service was found. Cancelling
            // it ends the run with nothing saved.
            File fileDirectory = getFileDirectory();
            if (fileDirectory == null) {
                LOG.info("fileDirectory is empty");
                return;
            }
            for (Object documentBean : null == clientDocumentBeans ? Arrays.asList((Object) null) : clientDocumentBeans) {
                List<Object> documentBeansList = null == clientDocumentBeans ? null : new ArrayList<>(Arrays.asList(documentBean));
                // REPORT_ACTION_EMAIL makes the EMAILFILENAME setting shape the file names. The
                // empty attachId adds no suffix. The empty override matches no type, so the
                // report's own type decides, and an unknown type becomes PDF.
                Object printedObject = saveReportAndGetPrintedObject(epRpt, documentBeansList, CONSTANT_EMPTY, CONSTANT_EMPTY, REPORT_ACTION_EMAIL, fileDirectory);
                if (!(printedObject instanceof File)) {
                    LOG.info("printedObject can not cast to File");
                    return;
                }
                try {
                    if (null == documentBeansList) {
                        EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters));
                        continue;
                    }
                    List<Object> keyList = new ArrayList<>();
                    for (int i = 0; i < documentBeansList.size(); i++) {
                        keyList.add(BeanUtils.getProperty(documentBeansList.get(i), PROPERTY_REC_KEY));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    LOG.error("error", throwable);
                }
                documentBeansList.clear();
            }
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        } finally {

            printingReport = false;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }

    }

    /**
     * Windows only. Groups the beans by customer or supplier ID, and for each group fills a Word
     * report into a temp file, records the print and passes the file to FaxUtl.openWordAndFax with
     * the FAXPRN app setting. Every group's fax is logged. The doc IDs of groups whose fax call
     * succeeded are listed in the finally block.
     */
    private void faxReport() {
        String faxDocIds = "";
        try {
            if (printingReport) {
                return;
            }
            if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_FAX"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (null == idToDocumentBeansMap || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            String setting = BusinessUtility.getAppSetting(clientApplicationHome, "FAXPRN");
            LOG.info("FAXPRN setting:" + setting);
            for (String id : idToDocumentBeansMap.keySet()) {
                List<Object> documentBeans = idToDocumentBeansMap.get(id);
                // The Word override applies only when the report type is neither Excel nor PDF.
                // The fill method tests Excel and PDF first against either the report type or the
                // override.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, REPORT_TYPE_WORD, REPORT_ACTION_OTHERS);
                if (!(printedObject instanceof File)) {
                    return;
                }

                try {
                    List<Object> keyList = new ArrayList<>();
                    for (int i = 0; i < documentBeans.size(); i++) {
                        keyList.add(BeanUtils.getProperty(documentBeans.get(i), PROPERTY_REC_KEY));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                }
                if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                    for (Object object : documentBeans) {
                        if (object != null && EpbBeansUtility.hasField(object, PROPERTY_DOC_ID)) {
                            // Builds a newline-separated list of the doc IDs of beans that have a
                            // docId property, only for groups where openWordAndFax returned true.
                            faxDocIds = null == faxDocIds || "".equals(faxDocIds) ? BeanUtils.getProperty(object, PROPERTY_DOC_ID)
                                    : faxDocIds + "\n" + BeanUtils.getProperty(object, PROPERTY_DOC_ID);
                        }
                    }
                }
                String docIds = getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false);
                String docRecKeys = getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false);
                // The fax is logged for every group, whether openWordAndFax reported success or
                // not. The fax number argument is null.
                Properties responsePropeties = EPBRemoteFunctionCall.logFax(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), null, clientApplicationHome.getUserId());
                LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
            }
            // Disposes the dialog after all groups. The finally block then shows the list of faxed
            // documents.
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            LOG.error("error faxing report", throwable);
        } finally {

            printingReport = false;
            if (faxDocIds != null && !"".equals(faxDocIds)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds, (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Emails the report line by line, one mail per account of the document lines.
     */
    private void emailReportByLine() {
        // Builds a map from line record key to a one-line list. ARSTAT reads CUST_STATEMENT_SUM
        // rows and PROJNOTE reads PROJNOTE rows, both with the caller's where clause. APPAYBH and
        // APPAYBHN read the APPAYDTL lines of the first bean. In ascending key order, each line
        // gets its own report, file and recipient, and is sent through OutlookApp or
        // MailByLineUtl. A summary of the successes and failures is shown at the end.
        try {
            String osName = System.getProperty("os.name");
            String msoutlookSetting;
            if (osName.indexOf("Mac OS X") < 0) {
                msoutlookSetting = EpbCommonQueryUtility.getSetting(MSOUTLOOK);
            } else {
                msoutlookSetting = NO;
            }
            // Both OutlookApp modes need Windows. On macOS the setting is forced to "N" above, so
            // this check passes there.
            if ((YES.equals(msoutlookSetting) || OUTLOOKMAILAUTOSEND.equals(msoutlookSetting)) && !System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap<>();
            String accType;
            List<CustStatementSum> custStatementSums = new ArrayList<>();
            // ARSTAT and PROJNOTE always mail customers. For APPAYBH and APPAYBHN, the first
            // bean's drAccType picks employee ("E") or supplier ("S"), and any other type stops
            // the run with a message.
            if (!"APPAYBH".equals(clientApplicationHome.getAppCode()) && !"APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                    accType = CUSTOMER;
                    // clientReportWhereClauseSQL is put between the table name and ORDER BY
                    // exactly as given. It must be empty or a full WHERE clause whose ?
                    // placeholders match clientReportWhereClauseParameters.
                    List<Object> entities =
                            EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                                    clientReportWhereClauseParameters,
                                    CustStatementSum.class);
                    if (null != entities && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            custStatementSums.add((CustStatementSum) entity);
                        }
                    }
                    entities.clear();
                    if (null == custStatementSums || custStatementSums.isEmpty()) {
                        LOG.info("custStatementSums is empty");
                        return;
                    }
                    for (CustStatementSum custStatementSum : custStatementSums) {
                        List<Object> documentLines = new ArrayList<>();
                        documentLines.add(custStatementSum);
                        idToDocumentBeansMap.put(custStatementSum.getRecKey(), documentLines);
                    }
                } else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                    accType = CUSTOMER;
                    List<Projnote> projnotes = new ArrayList<>();
                    List<Object> entities =
                            EPBRemoteFunctionCall.pullEntities("SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                                    clientReportWhereClauseParameters,
                                    Projnote.class);
                    if (null != entities && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            projnotes.add((Projnote) entity);
                        }
                    }
                    entities.clear();
                    if (null == projnotes || projnotes.isEmpty()) {
                        LOG.info("projnotes is empty");
                        return;
                    }
                    for (Projnote projnote : projnotes) {
                        List<Object> documentLines = new ArrayList<>();
                        documentLines.add(projnote);
                        idToDocumentBeansMap.put(projnote.getRecKey(), documentLines);
                    }
                } else {
                    LOG.info("early return");
                    return;
                }
            } else {
                // Only the first bean's payment lines are mailed. Its recKey string is parsed into
                // a BigDecimal for the APPAYDTL query.
                Object documentBean = clientDocumentBeans.get(0);
                String drAccType = BeanUtils.getProperty(documentBean, PROPERTY_DR_ACC_TYPE);
                String recKey = BeanUtils.getProperty(documentBean, PROPERTY_REC_KEY);
                if (EMP.equals(drAccType)) {
                    accType = EMP;
                } else if (SUPPLIER.equals(drAccType)) {
                    accType = SUPPLIER;
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                List<Appaydtl> appaydtls = new ArrayList<>();
                List<Object> entities =
                        EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC",
                                new Object[]{new BigDecimal(recKey)},
                                Appaydtl.class
                        );
                if (null != entities && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        appaydtls.add((Appaydtl) entity);
                    }
                }
                entities.clear();
                if (null == appaydtls || appaydtls.isEmpty()) {
                    LOG.info("appaydtls is empty");
                    return;
                }
                for (Appaydtl appaydtl : appaydtls) {
                    // Lines without a debit account ID are left out of the map, so they get no
                    // report and no email.
                    if (appaydtl.getDrAccId() == null || appaydtl.getDrAccId().length() == 0) {
                        continue;
                    }
                    List<Object> documentLines = new ArrayList<>();
                    documentLines.add(appaydtl);
                    idToDocumentBeansMap.put(appaydtl.getRecKey(), documentLines);
                }
            }
            if (null == idToDocumentBeansMap || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int sendEmailCount = 0;
            String errEmailList = "";
            int i = 0;
            // The keys are sorted so that mails go out in ascending record-key order, which
            // HashMap iteration would not give.
            Object[] keyList = idToDocumentBeansMap.keySet().toArray();
            Arrays.sort(keyList);
            for (int j = 0; j < keyList.length; j++) {
                BigDecimal key = (BigDecimal) keyList[j];
                if (null == key) {
                    LOG.info("key is null, continue");
                    continue;
                }
                // For statement summaries, asat becomes "as at " plus the summary's formatted doc
                // date. For the other line types it stays "".
                String asat = "";
                for (CustStatementSum custStatementSum : custStatementSums) {
                    if (key.compareTo(custStatementSum.getRecKey()) == 0) {
                        asat = "as at " + Formatting.getDateFormatInstance().format(custStatementSum.getDocDate());
                    }
                }
                List<Object> documentBeans = idToDocumentBeansMap.get(key);
                String id;
                if (documentBeans.get(0) instanceof Appaydtl) {
                    id = ((Appaydtl) documentBeans.get(0)).getDrAccId();
                } else if (documentBeans.get(0) instanceof CustStatementSum) {
                    id = ((CustStatementSum) documentBeans.get(0)).getCustId();
                } else if (documentBeans.get(0) instanceof Projnote) {
                    id = ((Projnote) documentBeans.get(0)).getCustId();
                } else {
                    id = null;
                }
                if (id == null || id.length() == 0) {
                    LOG.info("ID is empty, continue");
                    continue;
                }
                // The account ID is passed as attachId, which appends "_" plus the ID to the file
                // name, so each account gets its own file.
                Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, id, true, false, null, REPORT_ACTION_OTHERS);
                if (!(printedObject instanceof File)) {
                    LOG.info("printedObject is not file, early return");
                    return;
                }
                String email;
                String accName;
                if (SUPPLIER.equals(accType)) {
                    Supplier supplier = getSupplier(id);
                    // Uses the account email emailAddrAcc when it is non-blank, and the general
                    // emailAddr otherwise. Employees have only emailAddr.
                    email = supplier == null ? null : supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().trim().length() != 0 ? supplier.getEmailAddrAcc() : supplier.getEmailAddr();
                    accName = supplier == null ? null : supplier.getName();
                } else if (CUSTOMER.equals(accType)) {
                    Customer customer = getCustomer(id);
                    email = customer == null ? null : customer.getEmailAddrAcc() != null && customer.getEmailAddrAcc().trim().length() != 0 ? customer.getEmailAddrAcc() : customer.getEmailAddr();
                    accName = customer == null ? null : customer.getName();
                } else {
                    EpEmp epEmp = getEpEmp(id);
                    email = epEmp == null ? null : epEmp.getEmailAddr();
                    accName = epEmp == null ? null : epEmp.getName();
                }
                // In OutlookApp mode "Y", a missing address becomes "", so the user can type it in
                // the mail. In mode "A" and on the MailByLineUtl path, lines without an address
                // are skipped.
                if (YES.equals(msoutlookSetting)) {
                    email = email == null ? EMPTY_STRING : email;
                } else {
                    if (email == null || email.length() == 0) {
                        LOG.info("email is empty, continue");
                        continue;
                    }
                }
                // Normalises separators for the route: "a@x;b@y" becomes "a@x,b@y" for
                // MailByLineUtl, and commas become semicolons for OutlookApp.
                email = email.replaceAll(!YES.equals(msoutlookSetting) && !OUTLOOKMAILAUTOSEND.equals(msoutlookSetting) ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA,
                        !YES.equals(msoutlookSetting) && !OUTLOOKMAILAUTOSEND.equals(msoutlookSetting) ? EMAIL_ADDRESS_COMMA : EMAIL_ADDRESS_SEMICOLONS);
                // "".contains(s) is true only when s is empty, so the report subject is used when
                // its trimmed text is non-empty, and the app code is used otherwise. For example,
                // "Statement" with an empty asat and account "X" gives "Statement  [X]". The body
                // follows the same rule with the email message.
                String subject = epRpt.getEmailSubject() != null && !"".contains(epRpt.getEmailSubject().trim())
                        ? epRpt.getEmailSubject() + " " + asat + " " + "[" + accName + "]"
                        : clientApplicationHome.getAppCode() + " " + asat + " " + "[" + accName + "]";
                String body = epRpt.getEmailMsg() != null && !"".contains(epRpt.getEmailMsg().trim())
                        ? epRpt.getEmailMsg()
                        : clientApplicationHome.getAppCode();
                // The CC is rebuilt for every line, joined with a comma for MailByLineUtl or a
                // semicolon for OutlookApp, and normalised again below.
                String senderEmail = YES.equals(BusinessUtility.getSetting(SMTP_CC_SENDER)) ? getHomeEmail() : null;
                String userCcEmail = getCcEmail();
                String cc;
                if (senderEmail != null && senderEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                    cc = senderEmail + (!YES.equals(msoutlookSetting) && !OUTLOOKMAILAUTOSEND.equals(msoutlookSetting)
                            ? COMMA : EMAIL_ADDRESS_SEMICOLONS) + userCcEmail;
                } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                    cc = senderEmail;
                } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                    cc = userCcEmail;
                } else {
                    cc = null;
                }

                cc = cc == null ? null
                        : cc.replaceAll(!YES.equals(msoutlookSetting) && !OUTLOOKMAILAUTOSEND.equals(msoutlookSetting)
                                        ? EMAIL_ADDRESS_SEMICOLONS : EMAIL_ADDRESS_COMMA,
                                !YES.equals(msoutlookSetting) && !OUTLOOKMAILAUTOSEND.equals(msoutlookSetting) ? COMMA : EMAIL_ADDRESS_SEMICOLONS);
                boolean isSuccess;
                if (YES.equals(msoutlookSetting) || OUTLOOKMAILAUTOSEND.equals(msoutlookSetting)) {
                    try {
                        // i only numbers the OutlookApp attempts in the log. Each send is followed
                        // by a one-second pause before the next line.
                        LOG.info("ready exec outlookMail, index is " + ++i);
                        isSuccess = OutlookApp.outlookMail(email, cc, subject, body, false, new String[]{((File) printedObject).getAbsolutePath()}, OUTLOOKMAILAUTOSEND.equals(msoutlookSetting));
                        Thread.sleep(1000L);
                    } catch (Throwable throwable) {
                        LOG.error("Failed to exec emailReportByLine, key is " + key + ", file name is " + ((File) printedObject).getAbsolutePath(), throwable);
                        JOptionPane.showMessageDialog(this, throwable.getMessage(), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        // On an exception the message is shown and the loop goes on. Such a line
                        // is counted neither as sent nor in errEmailList.
                        continue;
                    }
                } else {
                    LOG.info("ready exec emailByLine");
                    isSuccess = MailByLineUtl.emailByLine(clientApplicationHome, email, cc, subject, body, (File) printedObject);
                }
                if (isSuccess) {
                    sendEmailCount++;
                } else {
                    errEmailList = errEmailList == null || errEmailList.length() == 0 ? email : errEmailList + COMMA + email;
                }
            }
            // All sends succeeded shows "sent". Some succeeded shows "not sent" with the failed
            // addresses. None succeeded, including the case where every line was skipped, shows
            // "failed".
            if (sendEmailCount > 0 && (errEmailList == null || errEmailList.length() == 0)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else if (sendEmailCount > 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_NOT_SENT") + " " + errEmailList, (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                LOG.error("error email list:" + errEmailList);
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT_FAILED"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        }
    }

    /**
     * Uses the same per-line map as emailReportByLine, then saves each line's report into one
     * user-chosen folder, named with the account ID. Nothing is sent and no print flag is
     * recorded. The finally block of savePDF resets the flag and the buttons after this returns.
     */
    private void savePDFByLine() {
        try {
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap<>();
            String accType;
            List<CustStatementSum> custStatementSums = new ArrayList<>();
            if (!"APPAYBH".equals(clientApplicationHome.getAppCode()) && !"APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                    accType = CUSTOMER;
                    List<Object> entities =
                            EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                                    clientReportWhereClauseParameters,
                                    CustStatementSum.class);
                    if (null != entities && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            custStatementSums.add((CustStatementSum) entity);
                        }
                    }
                    entities.clear();
                    if (null == custStatementSums || custStatementSums.isEmpty()) {
                        LOG.info("custStatementSums is empty");
                        return;
                    }
                    for (CustStatementSum custStatementSum : custStatementSums) {
                        List<Object> documentLines = new ArrayList<>();
                        documentLines.add(custStatementSum);
                        idToDocumentBeansMap.put(custStatementSum.getRecKey(), documentLines);
                    }
                } else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                    accType = CUSTOMER;
                    List<Projnote> projnotes = new ArrayList<>();
                    List<Object> entities =
                            EPBRemoteFunctionCall.pullEntities("SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                                    clientReportWhereClauseParameters,
                                    Projnote.class);
                    if (null != entities && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            projnotes.add((Projnote) entity);
                        }
                    }
                    entities.clear();
                    if (null == projnotes || projnotes.isEmpty()) {
                        LOG.info("projnotes is empty");
                        return;
                    }
                    for (Projnote projnote : projnotes) {
                        List<Object> documentLines = new ArrayList<>();
                        documentLines.add(projnote);
                        idToDocumentBeansMap.put(projnote.getRecKey(), documentLines);
                    }
                } else {
                    LOG.info("early return");
                    return;
                }
            } else {
                Object documentBean = clientDocumentBeans.get(0);
                String drAccType = BeanUtils.getProperty(documentBean, PROPERTY_DR_ACC_TYPE);
                String recKey = BeanUtils.getProperty(documentBean, PROPERTY_REC_KEY);
                if (EMP.equals(drAccType)) {
                    accType = EMP;
                } else if (SUPPLIER.equals(drAccType)) {
                    accType = SUPPLIER;
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                List<Appaydtl> appaydtls = new ArrayList<>();
                List<Object> entities =
                        EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC",
                                new Object[]{new BigDecimal(recKey)},
                                Appaydtl.class
                        );
                if (null != entities && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        appaydtls.add((Appaydtl) entity);
                    }
                }
                entities.clear();
                if (null == appaydtls || appaydtls.isEmpty()) {
                    LOG.info("appaydtls is empty");
                    return;
                }
                for (Appaydtl appaydtl : appaydtls) {
                    if (appaydtl.getDrAccId() == null || appaydtl.getDrAccId().length() == 0) {
                        continue;
                    }
                    List<Object> documentLines = new ArrayList<>();
                    documentLines.add(appaydtl);
                    idToDocumentBeansMap.put(appaydtl.getRecKey(), documentLines);
                }
            }
            if (null == idToDocumentBeansMap || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            Object[] keyList = idToDocumentBeansMap.keySet().toArray();
            Arrays.sort(keyList);
            if (keyList.length == 0) {
                LOG.info("keyList is empty");
                return;
            }
            File fileDirectory = getFileDirectory();
            if (fileDirectory == null) {
                LOG.info("fileDirectory is empty");
                return;
            }
            for (int j = 0; j < keyList.length; j++) {
                BigDecimal key = (BigDecimal) keyList[j];
                if (null == key) {
                    LOG.info("key is null, continue");
                    continue;
                }
                List<Object> documentBeans = idToDocumentBeansMap.get(key);
                String id;
                if (documentBeans.get(0) instanceof Appaydtl) {
                    id = ((Appaydtl) documentBeans.get(0)).getDrAccId();
                } else if (documentBeans.get(0) instanceof CustStatementSum) {
                    id = ((CustStatementSum) documentBeans.get(0)).getCustId();
                } else if (documentBeans.get(0) instanceof Projnote) {
                    id = ((Projnote) documentBeans.get(0)).getCustId();
                } else {
                    id = null;
                }
                if (id == null || id.length() == 0) {
                    LOG.info("ID is empty, continue");
                    continue;
                }
                // The null override lets the report's own type decide, and an unknown type is
                // written as PDF. The first line that does not yield a File ends the loop without
                // the completion message.
                Object printedObject = saveReportAndGetPrintedObject(epRpt, documentBeans, id, null, REPORT_ACTION_OTHERS, fileDirectory);
                if (!(printedObject instanceof File)) {
                    LOG.info("printedObject is not file, early return");
                    return;
                }
            }
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        }
    }

    /**
     * Windows only. Groups the beans by customer or supplier ID and reads each account's rptType.
     * "B" fills a PDF and sends it through OutlookApp with a logged email, "C" fills a Word file
     * and faxes it through FaxUtl with a logged fax, and accounts with any other type or no record
     * are skipped.
     */
    private void autoSendReport() {
        String faxDocIds = "";
        try {
            if (printingReport) {
                return;
            }
            if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (0 > index) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_SEND"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (null == idToDocumentBeansMap || idToDocumentBeansMap.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) autoSendReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Unlike faxReport, this path runs the duplicate-mail check, so PO-type documents
            // already emailed need confirmation before any email or fax goes out.
            if (!chkMailDuplicate(clientDocumentBeans)) {
                return;
            }
            String senderEmail = YES.equals(BusinessUtility.getSetting(SMTP_CC_SENDER)) ? getHomeEmail() : null;
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
            String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FAXPRN");
            boolean mergeDocument = YES.equals(BusinessUtility.getSetting(MRG_DOC_FOR_RPT_ATT));
            // One account ID whose report fill does not yield a File ends the whole run, including
            // the accounts not yet processed.
            for (String id : idToDocumentBeansMap.keySet()) {
                Object customerOrSupplier;
                if (forCustomer) {
                    customerOrSupplier = getCustomer(id);
                } else {
                    customerOrSupplier = getSupplier(id);
                }
                if (customerOrSupplier == null) {
                    continue;
                }
                String autoSendType = BeanUtils.getProperty(customerOrSupplier, PROPERTY_RPT_TYPE);
                if (!AUTO_SEND_TYPE_EMAIL.equals(autoSendType) && !AUTO_SEND_TYPE_FAX.equals(autoSendType)) {
                    continue;
                }
                List<Object> mappedDocumentBeans = idToDocumentBeansMap.get(id);
                List<List<Object>> documentBeansList = new ArrayList<>();
                if (mergeDocument) {
                    documentBeansList.add(mappedDocumentBeans);
                } else {
                    for (Object mappedDocumentBean : mappedDocumentBeans) {
                        documentBeansList.add(Arrays.asList(mappedDocumentBean));
                    }
                }
                for (List<Object> documentBeans : documentBeansList) {
                    Object printedObject;
                    printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, AUTO_SEND_TYPE_EMAIL.equals(autoSendType) ? REPORT_TYPE_PDF : REPORT_TYPE_WORD, AUTO_SEND_TYPE_EMAIL.equals(autoSendType) ? REPORT_ACTION_EMAIL : REPORT_ACTION_OTHERS);
                    if (!(printedObject instanceof File)) {
                        return;
                    }
                    String docIds = getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false);
                    String docRecKeys = getDocumentInfoString(documentBeans, PROPERTY_REC_KEY, false);
                    Properties responsePropeties;
                    if (AUTO_SEND_TYPE_EMAIL.equals(autoSendType)) {
                        String email = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR);
                        String userCcEmail = getCcEmail();
                        String cc;

                        if (senderEmail != null && senderEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                            // The CC is joined with a semicolon here, because it always goes to
                            // OutlookApp.
                            cc = senderEmail + ";" + userCcEmail;
                        } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                            cc = senderEmail;
                        } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                            cc = userCcEmail;
                        } else {
                            cc = null;
                        }
                        // Passes false as the last argument, the flag that the other callers set
                        // only for MSOUTLOOK mode "A". The recipient is the account's emailAddr as
                        // stored, with no separator conversion.
                        OutlookApp.outlookMail(email, cc, (null != epRpt.getEmailSubject() ? epRpt.getEmailSubject() : "") + getEmailSubjectSuffix(documentBeans), epRpt.getEmailMsg(), false, new String[]{((File) printedObject).getAbsolutePath()}, false);
                        responsePropeties = EPBRemoteFunctionCall.logEmail(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), email, clientApplicationHome.getUserId());
                        LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                    } else {
                        if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                            for (Object object : documentBeans) {
                                if (object != null && EpbBeansUtility.hasField(object, PROPERTY_DOC_ID)) {
                                    faxDocIds = null == faxDocIds || "".equals(faxDocIds) ? BeanUtils.getProperty(object, PROPERTY_DOC_ID) : faxDocIds + "\n" + BeanUtils.getProperty(object, PROPERTY_DOC_ID);
                                }
                            }
                        }
                        responsePropeties = EPBRemoteFunctionCall.logFax(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), null, clientApplicationHome.getUserId());
                        LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                    }
                }
                documentBeansList.clear();
            }
            idToDocumentBeansMap.clear();
            // Disposes the dialog once every account has been handled. Returns caused by errors
            // skip this and leave the dialog open.
            super.cleanUpAndDisposeContainer();
        } catch (Throwable throwable) {
            LOG.error("error auto sending report", throwable);
        } finally {

            printingReport = false;
            // The fax list is shown unless MSOUTLOOK is "Y". On macOS the setting counts as "N",
            // so the list is shown there.
            String msoutlookSetting;
            String osName = System.getProperty("os.name");
            if (osName.indexOf("Mac OS X") < 0) {
                msoutlookSetting = EpbCommonQueryUtility.getSetting(MSOUTLOOK);
            } else {
                msoutlookSetting = NO;
            }
            if (faxDocIds != null && !"".equals(faxDocIds) && !YES.equals(msoutlookSetting)) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds, (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * For NRIN and NRINN, beans are grouped by crAccId, and for NPOUT and NPOUTN by drAccId. A
     * group whose first bean has account type "C" or "S" is matched to the customer or supplier,
     * and its emailAddrAcc, or else emailAddr, becomes the key. Groups sharing a trimmed address
     * are merged, and every bean left unmatched goes under "". Any exception returns null.
     */
    private Map<String, List<Object>> customBuildEmailToDocumentBeansMap() {
        try {
            Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<>();
            if (null == clientDocumentBeans) {
                return emailToDocumentBeansMap;
            } else {
                String appCode = clientApplicationHome.getAppCode();
                if (NRIN.equals(appCode) || NRINN.equals(appCode) || NPOUT.equals(appCode) || NPOUTN.equals(appCode)) {
                } else {
                    emailToDocumentBeansMap.put(CONSTANT_EMPTY, clientDocumentBeans);
                    return emailToDocumentBeansMap;
                }
            }
            Map<String, List<Object>> idToDocumentBeansMap = new HashMap<>();
            String accIdProperty = NRIN.equals(clientApplicationHome.getAppCode()) || NRINN.equals(clientApplicationHome.getAppCode()) ? PROPERTY_CR_ACC_ID : PROPERTY_DR_ACC_ID;
            String accTypeProperty = NRIN.equals(clientApplicationHome.getAppCode()) || NRINN.equals(clientApplicationHome.getAppCode()) ? PROPERTY_CR_ACC_TYPE : PROPERTY_DR_ACC_TYPE;
            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, accIdProperty);
                if (null != id && !id.isEmpty()) {
                    List<Object> documentBeans = idToDocumentBeansMap.containsKey(id) ? idToDocumentBeansMap.get(id) : new ArrayList<>();
                    documentBeans.add(clientDocumentBean);
                    idToDocumentBeansMap.put(id, documentBeans);
                }
            }
            if (null == idToDocumentBeansMap) {
                emailToDocumentBeansMap.put(CONSTANT_EMPTY, clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            List<Object> documentBeansCopy = new ArrayList<>(clientDocumentBeans);
            for (String id : idToDocumentBeansMap.keySet()) {
                // Adding "" turns a null account type into the text "null", which matches neither
                // code, so that group is skipped and its beans fall under "".
                String accType = BeanUtils.getProperty(idToDocumentBeansMap.get(id).get(0), accTypeProperty) + "";
                if (CUSTOMER.equals(accType) || SUPPLIER.equals(accType)) {
                } else {
                    continue;
                }
                Object customerOrSupplier;
                if (CUSTOMER.equals(accType)) {
                    customerOrSupplier = getCustomer(id);
                } else {
                    customerOrSupplier = getSupplier(id);
                }
                if (customerOrSupplier == null) {
                    continue;
                }
                String emailAcc = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR_ACC);
                String email = emailAcc == null || emailAcc.trim().length() == 0 ? BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR) : emailAcc;
                if (email == null || email.isEmpty()) {
                    continue;
                }
                String smoothedEmail = email.trim();
                List<Object> documentBeans = emailToDocumentBeansMap.containsKey(smoothedEmail) ? emailToDocumentBeansMap.get(smoothedEmail) : new ArrayList<>();
                // removeAll before addAll keeps each bean from appearing twice in one address
                // list.
                documentBeans.removeAll(idToDocumentBeansMap.get(id));
                documentBeans.addAll(idToDocumentBeansMap.get(id));
                emailToDocumentBeansMap.put(smoothedEmail, documentBeans);
                // Beans assigned to an address are removed from the copy. Whatever remains after
                // the loop is grouped under the "" key.
                documentBeansCopy.removeAll(documentBeans);
            }
            idToDocumentBeansMap.clear();
            //add beans which no email
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put(CONSTANT_EMPTY, documentBeansCopy);
            }
            return emailToDocumentBeansMap;
        } catch (Throwable throwable) {
            LOG.error("error building email to document beans map", throwable);
            return null;
        }
    }

    /**
     * Groups beans by custId or suppId and keys each group by the account's trimmed emailAddr, or
     * by the ID itself when the address is empty. For example, C1 and C2 sharing a@x and C3
     * without an email give "a@x" with both groups and "C3" with its beans. Beans without an ID,
     * or with an ID not found, go under "".
     */
    private Map<String, List<Object>> buildEmailToDocumentBeansMap() {
        try {
            String appCode = clientApplicationHome.getAppCode();
            if (NRIN.equals(appCode) || NRINN.equals(appCode) || NPOUT.equals(appCode) || NPOUTN.equals(appCode)) {
                return customBuildEmailToDocumentBeansMap();
            }
            Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<>();
            if (null == clientDocumentBeans) {
                return emailToDocumentBeansMap;
            }
            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                // Without customer or supplier information there is nothing to resolve, so every
                // bean goes under the single "" key, which callers send without a recipient.
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (null == idToDocumentBeansMap) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            List<Object> documentBeansCopy = new ArrayList<>(clientDocumentBeans);
            for (String id : idToDocumentBeansMap.keySet()) {
                Object customerOrSupplier;
                if (forCustomer) {
                    customerOrSupplier = getCustomer(id);
                } else {
                    customerOrSupplier = getSupplier(id);
                }
                if (customerOrSupplier == null) {
                    continue;
                }
                String email = BeanUtils.getProperty(customerOrSupplier, PROPERTY_EMAIL_ADDR);
                if (email == null || email.isEmpty()) {
                    email = id;
                }
                String smoothedEmail = email.trim();
                List<Object> documentBeans = emailToDocumentBeansMap.containsKey(smoothedEmail)
                        ? emailToDocumentBeansMap.get(smoothedEmail)
                        : new ArrayList<>();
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
            return null;
        }
    }

    /**
     * Groups the beans by custId or suppId, keeping bean order within each group, and leaves out
     * beans with a null or empty ID. For example, X(c1), Y(c2), Z(c1) give c1 with [X, Z] and c2
     * with [Y]. Returns null when there are no beans or the property is not applicable, and also
     * on error.
     */
    private Map<String, List<Object>> buildIdToDocumentBeansMap(boolean forCustomer) {
        try {
            if (null == clientDocumentBeans) {
                return null;
            } else if (forCustomer) {
                if (!customerInformationApplicable) {
                    return null;
                }
            } else if (!supplierInformationApplicable) {
                return null;
            }
            Map<String, List<Object>> idToDocumentBeansMap = new HashMap<>();
            String property = forCustomer ? PROPERTY_CUST_ID : PROPERTY_SUPP_ID;
            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, property);
                if (null != id && !id.isEmpty()) {
                    List<Object> documentBeans = idToDocumentBeansMap.containsKey(id)
                            ? idToDocumentBeansMap.get(id)
                            : new ArrayList<>();
                    documentBeans.add(clientDocumentBean);
                    idToDocumentBeansMap.put(id, documentBeans);
                }
            }
            return idToDocumentBeansMap;
        } catch (Throwable throwable) {
            LOG.error("error building id to document beans map", throwable);
            return null;
        }
    }

    /**
     * Builds " (account name) (doc) (marking)", leaving out each blank part. Doc is the first
     * docId, followed by the bundle's "and more" text when there are several beans. The account
     * name comes from the first bean only. For example, customer ABC with docs D1 and D2 gives "
     * (ABC) (D1 <STRING_AND_MORE>)". Marking is added only for PO and PON.
     */
    private String getEmailSubjectSuffix(List<Object> documentBeans) {
        try {
            String documentString = null != documentBeans && !documentBeans.isEmpty() && EpbBeansUtility.hasField(documentBeans.get(0), PROPERTY_DOC_ID)
                    ? (documentBeans.size() == 1 ? getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false)
                            : getDocumentInfoString(documentBeans.subList(0, 1), PROPERTY_DOC_ID, false) + " " + bundle.getString("STRING_AND_MORE").trim())
                    : EMPTY_STRING;
            if (null == documentBeans || documentBeans.isEmpty()) {
                return EMPTY_STRING;
            }
            String accName;
            if (customerInformationApplicable) {
                String id = BeanUtils.getProperty(documentBeans.get(0), PROPERTY_CUST_ID);
                Customer customer = getCustomer(id);
                accName = customer == null ? null : customer.getName();
            } else if (supplierInformationApplicable) {
                String id = BeanUtils.getProperty(documentBeans.get(0), PROPERTY_SUPP_ID);
                Supplier supplier = getSupplier(id);
                accName = supplier == null ? null : supplier.getName();
            } else {
                return EMPTY_STRING;
            }
            String sfx3 = "PO".equals(clientApplicationHome.getAppCode()) || "PON".equals(clientApplicationHome.getAppCode())
                    ? BeanUtils.getProperty(documentBeans.get(0), PROPERTY_MARKING)
                    : EMPTY_STRING;
            return (null == accName || accName.trim().length() == 0 ? EMPTY_STRING : (LEFT_P + accName + RIGHT_P)) + (null == documentString || documentString.trim().length() == 0 ? EMPTY_STRING : (LEFT_P + documentString + RIGHT_P)) + (sfx3 == null || sfx3.trim().length() == 0 ? EMPTY_STRING : (LEFT_P + sfx3 + RIGHT_P));
        } catch (Throwable throwable) {
            LOG.error("error getting name", throwable);
            return EMPTY_STRING;
        }
    }

    /**
     * Returns false for a null or empty list and true for apps other than PO, PON, WPO and WPON.
     * For those, it queries the beans' own table, named from the class name by StyleConvertor, for
     * records with EMAIL_COUNT > 0, and asks the user when any are found. Any exception returns
     * false, which blocks the email.
     */
    private boolean chkMailDuplicate(List<Object> documentBeans) {
        try {
            if (null == documentBeans || documentBeans.isEmpty()) {
                return false;
            }
            if (!"PO".equals(clientApplicationHome.getAppCode()) && !"PON".equals(clientApplicationHome.getAppCode()) && !"WPO".equals(clientApplicationHome.getAppCode()) && !"WPON".equals(clientApplicationHome.getAppCode())) {
                return true;
            }
            Class masClass = documentBeans.get(0).getClass();
            String tableName = StyleConvertor.toDatabaseStyle(masClass.getSimpleName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT * FROM ");
            stringBuilder.append(tableName);
            stringBuilder.append(" WHERE REC_KEY IN (");
            for (int i = 0; i < documentBeans.size(); i++) {
                if (0 != i) {
                    stringBuilder.append(DOCUMENT_ID_SEPARATOR);
                }
                Object object = documentBeans.get(i);
                // The record keys are written into the IN list as plain values separated by ", ",
                // for example REC_KEY IN (101, 102).
                stringBuilder.append(BeanUtils.getProperty(object, PROPERTY_REC_KEY));
            }
            stringBuilder.append(") AND EMAIL_COUNT > 0");
            String sql = stringBuilder.toString();
            List<Object> beans = EPBRemoteFunctionCall.pullEntities(sql, clientDocumentTemplateClass);
            if (null == beans || beans.isEmpty()) {
                return true;
            }
            beans.clear();
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_DUPLICATE_MAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION == decision) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking mail duplicate control", throwable);
            return false;
        }
    }

    /**
     * Returns true when there are no beans, or when the first bean lacks locId, docId or recKey.
     * For each bean, DUPREPORT is read for the app code plus "N" ("PR" becomes "PRNN") at that
     * bean's location. When it is "Y" and the user lacks REPRINT there, any EP_RPT_LOG row for the
     * record blocks it. Blocked doc IDs are shown and false is returned.
     */
    private boolean checkDuplicateReport(EpRpt epRpt, List<Object> documentBeans) {
        try {
            if (null == documentBeans || documentBeans.isEmpty()) {
                return true;
            }
            Map meta = PropertyUtils.describe(documentBeans.get(0));
            if (!meta.containsKey(PROPERTY_LOC_ID)
                    || !meta.containsKey(PROPERTY_DOC_ID)
                    || !meta.containsKey(PROPERTY_REC_KEY)) {
                return true;
            }
            String appCodeSuffix = PR.equals(clientApplicationHome.getAppCode()) ? "PRNN" : clientApplicationHome.getAppCode() + "N";
            // The scanback report code is used for the log lookup when it is set and non-empty,
            // and the report's own code otherwise.
            String rptCode = null != epRpt.getScanbackRptCode() && 0 != epRpt.getScanbackRptCode().length() ? epRpt.getScanbackRptCode() : epRpt.getRptCode();
            String docIds = "";
            for (Object documentBean : documentBeans) {
                String docLocId = BeanUtils.getProperty(documentBean, PROPERTY_LOC_ID);
                String docId = BeanUtils.getProperty(documentBean, PROPERTY_DOC_ID);
                BigDecimal recKey = new BigDecimal(BeanUtils.getProperty(documentBean, PROPERTY_REC_KEY));
                String picklist = BusinessUtility.getAppSetting(appCodeSuffix, docLocId, clientApplicationHome.getOrgId(), SETTING_DUPREPORT);
                if ("Y".equals(picklist) && !BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), docLocId, clientApplicationHome.getAppCode(), "REPRINT")) {
                    // The query only tests whether a log row exists. EpRptLoc serves as the entity
                    // class for the single APP_CODE column it returns.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT APP_CODE FROM EP_RPT_LOG WHERE SRC_REC_KEY = ? AND APP_CODE = ? AND RPT_CODE = ?",
                            new Object[]{recKey, appCodeSuffix, rptCode},
                            EpRptLoc.class);
                    if (null != entities && !entities.isEmpty()) {
                        docIds = null == docIds || docIds.length() == 0 ? docId : docIds + "," + docId;
                    }
                }
            }
            if (null == docIds || docIds.length() == 0) {
                return true;
            }
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DUPLICATE_REPORT") + "\n\t" + docIds, (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable throwable) {
            // An exception also returns false, so printing is blocked rather than let through
            // unchecked.
            LOG.error("error checking duplicate report", throwable);
            return false;
        }
    }

    private Customer getCustomer(String custId) {
        // Looks up one customer by org and ID. Callers treat a null result as "not found" and skip
        // or blank the address.
        return (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getOrgId(), custId}));
    }

    private Supplier getSupplier(String suppId) {
        // Looks up one supplier by org and ID. Callers treat a null result as "not found".
        return (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ?", Arrays.asList(new Object[]{clientApplicationHome.getOrgId(), suppId}));
    }

    private EpEmp getEpEmp(String empId) {
        String orgId = clientApplicationHome.getOrgId();

        // Rows whose ORG_ID is null, empty or the current org all qualify. The CASE in ORDER BY
        // puts the current org's row first, so it wins over an org-less row with the same employee
        // ID.
        List<Object> entities = LocalPersistence.getResultList(EpEmp.class,
                "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = '" + smoothParameter(orgId) + "' THEN 1 ELSE 2 END) ASC",
                empId, orgId);
        return entities.isEmpty() ? null : (EpEmp) entities.get(0);
    }

    private String getHomeEmail() {
        String orgId = clientApplicationHome.getOrgId();
        String userId = clientApplicationHome.getUserId();

        // Finds the current user's EP_USER row, preferring the current org over an org-less row
        // the same way getEpEmp does. Returns its emailAddr, or null when no row exists.
        List<Object> entities = LocalPersistence.getResultList(EpUser.class,
                "SELECT * FROM EP_USER WHERE USER_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = '" + smoothParameter(orgId) + "' THEN 1 ELSE 2 END) ASC",
                userId, orgId);
        return entities.isEmpty() ? null : ((EpUser) entities.get(0)).getEmailAddr();
    }

    private String getCcEmail() {
        String orgId = clientApplicationHome.getOrgId();
        String userId = clientApplicationHome.getUserId();

        // Runs the same preferred-org query afresh on each call and returns the row's CC address,
        // emailAddrCc.
        List<Object> entities = LocalPersistence.getResultList(EpUser.class,
                "SELECT * FROM EP_USER WHERE USER_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = '" + smoothParameter(orgId) + "' THEN 1 ELSE 2 END) ASC",
                userId, orgId);
        return entities.isEmpty() ? null : ((EpUser) entities.get(0)).getEmailAddrCc();
    }

    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction) {
        // Delegates with an empty attachId, so no "_" suffix is added, and with no target folder.
        return fillReportAndGetPrintedObject(epRpt, documentBeans, EMPTY_STRING, autoCreateFile, allowJasperPrint, overriddenReportType, reportAction);
    }

    private Object saveReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, String overriddenReportType, int reportAction, File fileDirectory) {
        // Always creates the file without a chooser, never returns a JasperPrint, and writes into
        // the given folder.
        return fillReportAndGetPrintedObject(epRpt, documentBeans, attachId, true, false, overriddenReportType, reportAction, fileDirectory);
    }

    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction) {
        return fillReportAndGetPrintedObject(epRpt, documentBeans, attachId, autoCreateFile, allowJasperPrint, overriddenReportType, reportAction, null);
    }

    /**
     * Picks the output in a fixed order: Excel when the report type or the override is Excel, then
     * PDF, then Word. Otherwise it returns the JasperPrint itself when that is allowed, and
     * exports a PDF when it is not. The target is a temp file, a file in fileDirectory, or a
     * user-chosen file, in which case cancelling returns null. The report is then pulled and
     * exported, and PDFs get passwords. Errors return null.
     */
    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction, File fileDirectory) {
        try {
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            String reportType = epRpt.getRptType();

            // A non-empty attachId is appended after an underscore, so that per-line files in one
            // folder get distinct names.
            String suggestedReportName = getSuggestedReportName(reportName, documentBeans, reportAction) + ((null == attachId || attachId.length() == 0) ? "" : ("_" + attachId));
            File exportFile;
            Object exporter;

            if (REPORT_TYPE_EXCEL.equals(reportType)
                    || REPORT_TYPE_EXCEL.equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_XLSX);
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, REPORT_SUFFIX_XLSX);
                    }
                } else {
                    if (null == (exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_XLSX))) {
                        return null;
                    }
                }
                exporter = new JRXlsxExporter();
            } else if (REPORT_TYPE_PDF.equals(reportType)
                    || REPORT_TYPE_PDF.equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_PDF);
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, REPORT_SUFFIX_PDF);
                    }
                } else {
                    if (null == (exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_PDF))) {
                        return null;
                    }
                }
                exporter = new JRPdfExporter();
            } else if (REPORT_TYPE_WORD.equals(reportType)
                    || REPORT_TYPE_WORD.equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_DOCX);
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, REPORT_SUFFIX_DOCX);
                    }
                } else {
                    if (null == (exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_DOCX))) {
                        return null;
                    }
                }
                exporter = new JRDocxExporter();
            } else {
                if (allowJasperPrint) {
                    exportFile = null;
                    exporter = null;
                } else {
                    if (autoCreateFile) {
                        if (fileDirectory == null) {
                            exportFile = getTempReportFile(suggestedReportName, REPORT_SUFFIX_PDF);
                        } else {
                            exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, REPORT_SUFFIX_PDF);
                        }
                    } else {
                        if (null == (exportFile = FileUtility.chooseFileForCreation(suggestedReportName, REPORT_SUFFIX_PDF))) {
                            return null;
                        }
                    }
                    exporter = new JRPdfExporter();
                }
            }
            // The report is pulled only after the target file is settled, so a cancelled chooser
            // costs no server call.
            JasperPrint jasperPrint = pullJasperPrint(reportCode, documentBeans);
            if (null == jasperPrint) {
                // A failed pull is reported with the print action's name as the dialog title, for
                // every caller.
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            if (null != exportFile && null != exporter) {
                ((JRExporter) exporter).setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                ((JRExporter) exporter).setParameter(JRExporterParameter.OUTPUT_FILE, exportFile);
                ((JRExporter) exporter).exportReport();
                // The uppercased name is compared with "PDF", so "X.pdf" becomes "X.PDF" and gets
                // the password step.
                if (exportFile.getName().toUpperCase().endsWith(REPORT_TYPE_PDF)) {
                    setPdfPasswordControl(exportFile);
                }
                return exportFile;
            } else {
                // The JasperPrint is named with the suggested name, which printReport uses as the
                // viewer frame's title.
                jasperPrint.setName(suggestedReportName);
                return jasperPrint;
            }
        } catch (Throwable throwable) {
            LOG.error("error filling report", throwable);
            return null;
        }
    }

    private JasperPrint pullJasperPrint(String reportCode, List<Object> documentBeans) {
        try {
            // With beans, the server gets their record keys as strings. ARSTAT also sends the
            // procedure string, the where clause, its parameters and the parameter map. Without
            // beans, BILL/REVENUESUM goes through the no-inject call, and every other report goes
            // through the where-clause call. Null parameters and maps are replaced by empty ones,
            // and any exception returns null.
            String charset = clientApplicationHome.getCharset();
            String appCode = clientApplicationHome.getAppCode();
            String userId = clientApplicationHome.getUserId();
            String orgId = clientApplicationHome.getOrgId();
            String locId = clientApplicationHome.getLocId();
            JasperPrint jasperPrint;
            if (null != documentBeans) {
                String[] documentRecKeys = new String[documentBeans.size()];
                for (int i = 0; i < documentBeans.size(); i++) {
                    documentRecKeys[i] = BeanUtils.getProperty(documentBeans.get(i), PROPERTY_REC_KEY);
                }
                if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, null == clientReportWhereClauseParameters ? new Object[0] : clientReportWhereClauseParameters, null == clientReportParameterMap ? new HashMap() : clientReportParameterMap);
                } else {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
                }
            } else {
                if ("BILL".equals(clientApplicationHome.getAppCode()) && "REVENUESUM".equals(reportCode)) {
                    LOG.info("call pullJasperPrintNoInjectClause");
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrintNoInjectClause(charset, appCode, orgId, locId, userId, reportCode, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, null == clientReportWhereClauseParameters ? new Object[0] : clientReportWhereClauseParameters, null == clientReportParameterMap ? new HashMap() : clientReportParameterMap);
                } else {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, null == clientReportWhereClauseParameters ? new Object[0] : clientReportWhereClauseParameters, null == clientReportParameterMap ? new HashMap() : clientReportParameterMap);
                }
            }
            return jasperPrint;
        } catch (Throwable throwable) {
            LOG.error("error pulling jasper print", throwable);
            return null;
        }
    }

    /**
     * Posts the change to the event thread, because the actions call it from worker threads.
     * Active shows an indeterminate bar with the text. Inactive hides it and clears the text, and
     * postInit made the layout keep the bar's space while it is hidden.
     */
    private void adjustProgressBar(final boolean active, final String description) {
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

    private void resetEnablements(boolean enablement) {
        // Every action is off while printingReport is set or enablement is false. Email, fax and
        // auto-send stay off for the aging apps ARAGE, APAGE, ARAGEENQ and APAGEENQ.
        // Email-with-attachment is also off for the per-line apps.
        reportSettingAction.setEnabled(!printingReport && enablement);
        printReportAction.setEnabled(!printingReport && enablement);
        emailReportAction.setEnabled(!printingReport && enablement
                && !"ARAGE".equals(clientApplicationHome.getAppCode())
                && !"APAGE".equals(clientApplicationHome.getAppCode())
                && !"ARAGEENQ".equals(clientApplicationHome.getAppCode())
                && !"APAGEENQ".equals(clientApplicationHome.getAppCode()));
        emailReportWithAttAction.setEnabled(!printingReport && enablement
                && !"ARAGE".equals(clientApplicationHome.getAppCode())
                && !"APAGE".equals(clientApplicationHome.getAppCode())
                && !"ARAGEENQ".equals(clientApplicationHome.getAppCode())
                && !"APAGEENQ".equals(clientApplicationHome.getAppCode())               
                && !"APPAYBH".equals(clientApplicationHome.getAppCode())
                && !"APPAYBHN".equals(clientApplicationHome.getAppCode())
                && !"ARSTAT".equals(clientApplicationHome.getAppCode())
                && !"PROJNOTE".equals(clientApplicationHome.getAppCode()));
        faxReportAction.setEnabled(!printingReport && enablement && !"ARAGE".equals(clientApplicationHome.getAppCode())
                && !"APAGE".equals(clientApplicationHome.getAppCode())
                && !"ARAGEENQ".equals(clientApplicationHome.getAppCode())
                && !"APAGEENQ".equals(clientApplicationHome.getAppCode()));
        autoSendReportAction.setEnabled(!printingReport && enablement && !"ARAGE".equals(clientApplicationHome.getAppCode())
                && !"APAGE".equals(clientApplicationHome.getAppCode())
                && !"ARAGEENQ".equals(clientApplicationHome.getAppCode())
                && !"APAGEENQ".equals(clientApplicationHome.getAppCode()));
        quickPrintReportAction.setEnabled(!printingReport && enablement);
        savePDFAction.setEnabled(!printingReport && enablement);
    }

    private String smoothParameter(String parameter) {
        // Null becomes an empty string, and each single quote is doubled, so "A'B" becomes "A''B"
        // for embedding inside a single-quoted SQL literal.
        return null == parameter
                ? ""
                : parameter.replace("'", "''");
    }

    /**
     * This method used to get the suggested report name.
     */
    private String getSuggestedReportName(String reportName, List<Object> documentBeans, int reportAction) {
        // Names a report file as "report (docs) (timestamp)", or the bare report name when there
        // is no doc ID. For email output, EMAILFILENAME "B" gives "docs (timestamp)", "C" gives
        // just the docs, and "D" for INV gives "report (docs) (first 10 chars) (name) (custRef)".
        // The result goes through FileUtility.smoothFileName. On error the unsmoothed value built
        // so far is returned, which may be "".
        String suggestedReportName = "";
        try {
            String documentString = null != documentBeans && !documentBeans.isEmpty() && EpbBeansUtility.hasField(documentBeans.get(0), PROPERTY_DOC_ID)
                    ? (documentBeans.size() == 1 ? getDocumentInfoString(documentBeans, PROPERTY_DOC_ID, false) : getDocumentInfoString(documentBeans.subList(0, 1), PROPERTY_DOC_ID, false) + " " + bundle.getString("STRING_AND_MORE").trim())
                    : EMPTY_STRING;
            // The timestamp is the current time plus calendarSecondIncrementer seconds, and the
            // counter rises on every call. Names built within the same second therefore still
            // differ.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.SECOND, calendarSecondIncrementer++);
            String timestamp = Formatting.getTimestampFormatInstance().format(calendar.getTime());
            String appCode = clientApplicationHome.getAppCode();
            if (1 == reportAction) {
                String emailFileName = BusinessUtility.getSetting("EMAILFILENAME");
                if ("B".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    suggestedReportName = documentString + LEFT_P + timestamp + RIGHT_P;
                } else if ("C".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    suggestedReportName = documentString;
                } else if ("D".equals(emailFileName) && documentString != null && !"".equals(documentString) && INV.equals(appCode)) {
                    String custNameString;
                    // meta lists the first bean's properties, so the customer name and custRef are
                    // read only when the bean has them. Otherwise they are left out of the name.
                    Map meta = PropertyUtils.describe(documentBeans.get(0));
                    custNameString = null != documentBeans && !documentBeans.isEmpty() && meta.containsKey("name")
                            ? (String) PropertyUtils.getProperty(documentBeans.get(0), PROPERTY_CUST_NAME)
                            : CONSTANT_EMPTY;
                    String custRef = null != documentBeans && !documentBeans.isEmpty() && meta.containsKey("custRef")
                            ? (String) PropertyUtils.getProperty(documentBeans.get(0), "custRef")
                            : "";
                    suggestedReportName = "".equals(documentString) ? reportName
                            : reportName + LEFT_P + documentString + RIGHT_P + LEFT_P + timestamp.substring(0, 10) + RIGHT_P
                            + (null == custNameString || custNameString.length() == 0 ? EMPTY_STRING : (LEFT_P + custNameString + RIGHT_P))
                            + (null == custRef || custRef.length() == 0 ? EMPTY_STRING : (LEFT_P + custRef + RIGHT_P));
                } else {
                    suggestedReportName = "".equals(documentString) ? reportName
                            : reportName + LEFT_P + documentString + RIGHT_P + LEFT_P + timestamp + RIGHT_P;
                }
            } else {
                suggestedReportName = "".equals(documentString) ? reportName
                        : reportName + LEFT_P + documentString + RIGHT_P + LEFT_P + timestamp + RIGHT_P;
            }
            String smoothedName = FileUtility.smoothFileName(suggestedReportName);
            return smoothedName;
        } catch (Throwable ex) {
            LOG.error("Failed to getSuggestedReportName", ex);
        }
        return suggestedReportName;
    }

    private File getTempReportFile(String reportName, String suffix) {
        // Builds a path in java.io.tmpdir from the name and suffix and marks it for deletion when
        // the JVM exits. The file itself is written later by the exporter.
        String tempReportFileName = reportName + suffix;
        File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    private File getSpecifyDirReportFile(File fileDirectory, String reportName, String suffix) {
        // Only builds the path inside the chosen folder. The exporter then writes to that path.
        String reportFileName = reportName + suffix;
        File reportFile = new File(fileDirectory, reportFileName);
        return reportFile;
    }

    private Object getReportTableValueAt(int rowIndex, int columnIndex) {
        // Returns null for a row outside epRpts, for example after cleanup. Unknown column indexes
        // return the whole EpRpt.
        if (0 <= rowIndex && rowIndex < epRpts.size()) {
            EpRpt epRpt = epRpts.get(rowIndex);
            if (COLUMN_REPORT_CODE == columnIndex) {
                return epRpt.getRptCode();
            } else if (COLUMN_REPORT_NAME == columnIndex) {
                return epRpt.getName();
            } else if (COLUMN_REPORT_TYPE == columnIndex) {
                String reportType = epRpt.getRptType();
                // Maps the stored type codes to descriptions. Any other value, including null, is
                // shown as a Jasper report, which matches the fill method's fallback.
                return REPORT_TYPE_EXCEL.equals(reportType) ? REPORT_TYPE_DESCRIPTION_EXCEL
                        : REPORT_TYPE_PDF.equals(reportType) ? REPORT_TYPE_DESCRIPTION_PDF
                        : REPORT_TYPE_WORD.equals(reportType) ? REPORT_TYPE_DESCRIPTION_WORD
                        : REPORT_TYPE_DESCRIPTION_JASPER;
            } else {
                return epRpt;
            }
        }
        return null;
    }

    private String getWhereClauseParameters(String reportWhereClauseSQL, Object[] reportWhereClauseParameters) {
        // Copies the parameters and turns each Character into a String, so that it is written as a
        // quoted text literal. Returns "" when the SQL or the parameter array is null, otherwise
        // the SQL with the literals written in.
        Object[] convertedWhereClauseParameters = null;
        if (null != reportWhereClauseParameters) {
            convertedWhereClauseParameters = Arrays.copyOf(reportWhereClauseParameters, reportWhereClauseParameters.length);
            for (int i = 0; i < convertedWhereClauseParameters.length; i++) {
                Object parameter = convertedWhereClauseParameters[i];
                if (parameter instanceof Character) {
                    convertedWhereClauseParameters[i] = ((Character) parameter).toString();
                }
            }
        }
        String updateReportWhereClauseSql = null != reportWhereClauseSQL && null != convertedWhereClauseParameters ? toOracleSqlString(reportWhereClauseSQL, convertedWhereClauseParameters) : "";
        return updateReportWhereClauseSql;
    }

    /**
     * Replaces the placeholders of the prepared statement SQL with Oracle literals of the parameters.
     */
    private String toOracleSqlString(String preparedStatementSql, Object[] preparedStatementParameters) {
        // Walks the SQL character by character, and each ? takes the next parameter in order. A
        // date type becomes TO_DATE('<yyyy-MM-dd HH:mm:ss text>', 'YYYY-MM-DD HH24:MI:SS'), and
        // anything else becomes a quoted string with its quotes doubled. A ? inside a literal in
        // the SQL is replaced too. A null parameter throws NullPointerException, and more ? than
        // parameters throws ArrayIndexOutOfBoundsException.
        LOG.debug("preparedStatementSql:" + preparedStatementSql);
        LOG.debug("preparedStatementParameters size:" + (null == preparedStatementParameters ? 0 : preparedStatementParameters.length));
        StringBuilder stringBuilder = new StringBuilder();
        char[] characters = preparedStatementSql.toCharArray();
        int parameterIndex = 0;
        for (int i = 0; i < characters.length; i++) {
            char character = characters[i];
            if (QUESTION_MARK != character) {
                stringBuilder.append(character);
            } else {
                Object parameter = preparedStatementParameters[parameterIndex++];
                if (parameter instanceof Date) {
                    String dateString = dateFormat.format((Date) parameter);
                    stringBuilder.append("TO_DATE('").append(dateString).append("', 'YYYY-MM-DD HH24:MI:SS')");
                } else if (parameter instanceof java.sql.Date) {
                    String dateString = dateFormat.format((java.sql.Date) parameter);
                    stringBuilder.append("TO_DATE('").append(dateString).append("', 'YYYY-MM-DD HH24:MI:SS')");
                } else if (parameter instanceof Timestamp) {
                    String dateString = dateFormat.format((Timestamp) parameter);
                    stringBuilder.append("TO_DATE('").append(dateString).append("', 'YYYY-MM-DD HH24:MI:SS')");
                } else if (parameter instanceof XMLGregorianCalendar) {
                    // The XMLGregorianCalendar is converted to epoch milliseconds and then
                    // formatted like the other dates.
                    Date clientDate = new Date(((XMLGregorianCalendar) parameter).toGregorianCalendar().getTimeInMillis());
                    String dateString = dateFormat.format(clientDate);
                    stringBuilder.append("TO_DATE('").append(dateString).append("', 'YYYY-MM-DD HH24:MI:SS')");
                } else {
                    // For example, the parameter X'Y is written as 'X''Y', and a number 5 is
                    // written as the string literal '5'.
                    stringBuilder.append("'").append(parameter.toString().replace("'", "''")).append("'");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Does nothing for a null or missing file. The extension is everything after the first dot, so
     * "Rpt (A.1).pdf" gives "1).pdf", which still ends in PDF when uppercased. PDF, JPEG, GIF and
     * PNG go to the default print service when it supports the flavor, and are opened on the
     * desktop otherwise. Other endings, such as .docx or .xlsx, are left unprinted.
     */
    private void printFile(File pdfFile) throws Exception {
        if (null == pdfFile) {
            return;
        } else if (!pdfFile.exists()) {
            return;
        }
        String fileExt = pdfFile.getName().substring(pdfFile.getName().indexOf(POINT) + 1, pdfFile.getName().length());
        if (fileExt.toUpperCase().endsWith(REPORT_TYPE_PDF.toUpperCase())
                || fileExt.toUpperCase().endsWith(FILE_TYPE_JPEG.toUpperCase())
                || fileExt.toUpperCase().endsWith(FILE_TYPE_GIF.toUpperCase())
                || fileExt.toUpperCase().endsWith(FILE_TYPE_PNG.toUpperCase())) {
            PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
            pras.add(new JobName(pdfFile.getName(), null));
            DocFlavor flavor;
            if (fileExt.toUpperCase().endsWith(REPORT_TYPE_PDF.toUpperCase())) {
                flavor = DocFlavor.INPUT_STREAM.PDF;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_JPEG.toUpperCase())) {
                flavor = DocFlavor.INPUT_STREAM.JPEG;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_PNG.toUpperCase())) {
                flavor = DocFlavor.INPUT_STREAM.PNG;
            } else if (fileExt.toUpperCase().endsWith(FILE_TYPE_GIF.toUpperCase())) {
                flavor = DocFlavor.INPUT_STREAM.GIF;
            } else {
                flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
            }

            PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
            if (defaultService.isDocFlavorSupported(flavor)) {
                DocPrintJob job = defaultService.createPrintJob();
                DocAttributeSet das = new HashDocAttributeSet();
                InputStream fis = new FileInputStream(pdfFile);
                Doc doc = new SimpleDoc(fis, flavor, das);
                job.print(doc, pras);
            } else {
                Desktop.getDesktop().open(pdfFile);
            }
        }
    }

    private void doReportSetting() {
        // Report settings cannot open while an output run is active.
        if (printingReport) {
            return;
        }
        String appCode = clientApplicationHome.getAppCode();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("APP_CODE", appCode);
        // The RPTSET application receives the app code both as APP_CODE and wrapped in a
        // SourceObjectValueContext under the ValueContext class name. The report dialog is then
        // disposed.
        parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(appCode));
        EpbApplicationUtility.callEpbApplication("RPTSET", parameters, new ApplicationHomeVariable(this.clientApplicationHome));
        super.cleanUpAndDisposeContainer();
    }

    private File getFileDirectory() {
        JFileChooser fileChooser;
        // Offers a folder-only save chooser with hidden files visible and no owner window. Any
        // answer other than approve returns null, and callers then stop without output.
        fileChooser = new JFileChooser();
        fileChooser.setFileHidingEnabled(false);
        fileChooser.setDragEnabled(false);
        fileChooser.setFileSelectionMode(javax.swing.JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setDialogTitle("Save");
        int userSelection = fileChooser.showSaveDialog(null);
        if (userSelection != javax.swing.JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File fileDirectory = fileChooser.getSelectedFile();
        return fileDirectory;
    }

    private void doPrintReport(final boolean preview) {
        // Each output action runs on its own new thread so that the modal dialog stays responsive.
        // The printingReport check inside the action keeps two runs from overlapping.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                printReport(preview);
            }
        });
        thread.start();
    }

    private void doEmailReport() {
        // Email runs off the event thread. The progress bar updates are posted back through
        // adjustProgressBar.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                emailReport();
            }
        });
        thread.start();
    }

    private void doBatchEmailReportWithAtt() {
        // Starts the per-bean email with attachments on a new thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                batchEmailReportWithAtt();
            }
        });
        thread.start();
    }

    private void doSavePDF() {
        // Starts saving PDFs on a new thread. The folder chooser is shown from that thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                savePDF();
            }
        });
        thread.start();
    }

    private void doFaxReport() {
        // Starts faxing on a new thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                faxReport();
            }
        });
        thread.start();
    }

    private void doAutoSendReport() {
        // Starts auto-send on a new thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                autoSendReport();
            }
        });
        thread.start();
    }

    private void doCancel() {
        // Serves the cancel button, Escape, the window close box and the end of quick print. While
        // a run is active it only shows a message, and otherwise it disposes the container, which
        // ends the modal call.
        if (printingReport) {
            JOptionPane.showMessageDialog(OnlineReportView.this, bundle.getString("MESSAGE_REPORT_PRINTING"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
        } else {
            super.cleanUpAndDisposeContainer();
        }
    }
    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_MARKING = "marking";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_EMAIL_ADDR = "emailAddr";
    private static final String PROPERTY_EMAIL_ADDR_ACC = "emailAddrAcc";
    private static final String PROPERTY_RPT_TYPE = "rptType";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_CUST_NAME = "name";
    private static final String PROPERTY_CUST_REF = "custRef";
    private static final String PROPERTY_DR_ACC_TYPE = "drAccType";
    private static final String PROPERTY_DR_ACC_ID = "drAccId";
    private static final String PROPERTY_CR_ACC_TYPE = "crAccType";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    /**
     * Separates doc IDs in messages and subjects, and record keys in chkMailDuplicate's IN list.
     */
    private static final String DOCUMENT_ID_SEPARATOR = ", ";
    private static final String LINE_BREAK = "\n";
    private static final String EMPTY_STRING = "";
    private static final String SPACE = " ";
    private static final char QUESTION_MARK = '?';
    /**
     * Produces the date text that toOracleSqlString puts inside TO_DATE with the matching
     * 'YYYY-MM-DD HH24:MI:SS' pattern.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final Dimension PREFERRED_SIZE = new Dimension(680, 500);
    /**
     * Must equal the number of columns that postInit adds, 0 to 2.
     */
    private static final int REPORT_TABLE_COLUMN_COUNT = 3;
    private static final int COLUMN_REPORT_CODE = 0;
    private static final int COLUMN_REPORT_NAME = 1;
    private static final int COLUMN_REPORT_TYPE = 2;
    private static final int WIDTH_REPORT_CODE = 190;
    private static final int WIDTH_REPORT_NAME = 400;
    private static final int WIDTH_REPORT_TYPE = 190;
    /**
     * The stored EP_RPT.RPT_TYPE values compared in fillReportAndGetPrintedObject and shown
     * through the description constants below.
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
    private static final String FILE_TYPE_JPEG = "JPEG";
    private static final String FILE_TYPE_PNG = "PNG";
    private static final String FILE_TYPE_GIF = "GIF";
    /**
     * LEFT_P starts with a space, so the parts of names and subjects read like "Report (D1)
     * (time)".
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    /**
     * Customer or supplier rptType values that autoSendReport acts on: "B" for email and "C" for
     * fax.
     */
    private static final String AUTO_SEND_TYPE_EMAIL = "B";
    private static final String AUTO_SEND_TYPE_FAX = "C";
    /**
     * Appended by getAppSetting to fall back from the app code to its "N" variants.
     */
    private static final String APP_CODE_SUFFIX = "N";
    /**
     * statusFlg values that getUnpostedDocumentBeans accepts as posted; "L" is accepted only for
     * DN and DNN with POSTREPORT "A".
     */
    private static final String POSTED_STATUS_POSTED = "E";
    private static final String POSTED_STATUS_INACTIVE = "F";
    private static final String POSTED_STATUS_LOCKED = "L";
    private static final String COMMA = ",";
    /**
     * Recipient lists use commas for EmailView and MailByLineUtl and semicolons for OutlookApp.
     * The email paths swap between the two.
     */
    private static final String EMAIL_ADDRESS_COMMA = ",";
    private static final String EMAIL_ADDRESS_SEMICOLONS = ";";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String OUTLOOKMAILMANAUL = "Y";
    /**
     * MSOUTLOOK values: "Y" and "A" both send through OutlookApp, and only "A" passes true as
     * OutlookApp's last argument.
     */
    private static final String OUTLOOKMAILAUTOSEND = "A";
    private static final String POINT = ".";
    private static final String MSOUTLOOK = "MSOUTLOOK";
    public static final String CONSTANT_EMPTY = "";
    /**
     * Account type codes read from drAccType or crAccType to choose between supplier, customer and
     * employee lookups.
     */
    private static final String SUPPLIER = "S";
    private static final String CUSTOMER = "C";
    private static final String EMP = "E";
    private static final String ARSTAT = "ARSTAT";
    private static final String APPAYBH = "APPAYBH";
    private static final String APPAYBHN = "APPAYBHN";
    private static final String NRIN = "NRIN";
    private static final String INV = "INV";
    private static final String NRINN = "NRINN";
    private static final String NPOUT = "NPOUT";
    private static final String NPOUTN = "NPOUTN";
    private static final String PROJNOTE = "PROJNOTE";
    private static final String SMTP_CC_SENDER = "SMTP_CC_SENDER";
    private static final String MRG_DOC_FOR_RPT_ATT = "MRG_DOC_FOR_RPT_ATT";
    private static final String PRIVILEGE_REPRINT = "REPRINT";
    private static final String PRIVILEGE_PICKLISTN = "PICKLISTN";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private static final String PO = "PO";
    private static final String PON = "PON";

    private static final String SETTING_DUPREPORT = "DUPREPORT";
    private static final String SETTING_BATCHPRNBYDOC = "BATCHPRNBYDOC";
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
     * Derived once in the constructor from the template class's bean properties. They decide the
     * report filters, the grouping and the visible buttons.
     */
    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;
    private final boolean locationInformationApplicable;
    /**
     * Used only to build the file-name timestamps in getSuggestedReportName.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Backs the table model. loadReports fills it and cleanup empties it, and actions read the
     * selected row from it by index.
     */
    private final List<EpRpt> epRpts = new ArrayList<>();
    private final AbstractTableModel reportTableModel;
    private final DefaultTableColumnModel reportTableColumnModel;
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final View reportTableView;
    private final Action reportSettingAction;
    private final Action printReportAction;
    private final Action quickPrintReportAction;
    private final Action emailReportAction;
    private final Action emailReportWithAttAction;
    private final Action savePDFAction;
    private final Action faxReportAction;
    private final Action autoSendReportAction;
    private final Action cancelAction;
    /**
     * Passed as reportAction. Only the value 1 makes getSuggestedReportName apply the
     * EMAILFILENAME setting.
     */
    private static final int REPORT_ACTION_EMAIL = 1;
    private static final int REPORT_ACTION_OTHERS = 0;
    /**
     * Set by the output actions and cleared in their finally blocks. It gates every action in
     * resetEnablements and makes doCancel refuse to close.
     */
    private boolean printingReport = false;
    private int calendarSecondIncrementer = 0;
    /**
     * Replaced in the constructor by the BATCHPRNBYDOC setting. "Y" splits a multi-document print
     * into one print per bean.
     */
    private String settingBatchPrnByDoc = "N";

    private OnlineReportView(String clientSuggestedTitle, ApplicationHome clientApplicationHome, Class clientDocumentTemplateClass, List<Object> clientDocumentBeans, String clientReportPreparationProcedureParameterString, String clientReportWhereClauseSQL, Object[] clientReportWhereClauseParameters, Map<String, Object> clientReportParameterMap) {
        // Stores the caller's inputs, which stay fixed for the view's lifetime. printReport reads
        // clientReportParameterMap for BILL/REVENUESUM, and pullJasperPrint replaces a null map or
        // parameter array with an empty one.
        this.suggestedTitle = clientSuggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        this.clientDocumentTemplateClass = clientDocumentTemplateClass;
        this.clientDocumentBeans = clientDocumentBeans;
        this.clientReportPreparationProcedureParameterString = clientReportPreparationProcedureParameterString;
        this.clientReportWhereClauseSQL = clientReportWhereClauseSQL;
        this.clientReportWhereClauseParameters = clientReportWhereClauseParameters;
        this.clientReportParameterMap = clientReportParameterMap;
        // Without a template class or beans, customer and supplier grouping is off and location
        // filtering uses the home location. Otherwise each flag reflects whether the template
        // class has custId, suppId or locId. For example, a class with custId and locId gives
        // customer true, supplier false and location true.
        if (null == this.clientDocumentTemplateClass
                || null == this.clientDocumentBeans
                || this.clientDocumentBeans.isEmpty()) {
            customerInformationApplicable = false;
            supplierInformationApplicable = false;
            locationInformationApplicable = true;
        } else {
            Set<String> fieldNames = new HashSet<>();
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(this.clientDocumentTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNames.add(propertyDescriptor.getName());
            }
            customerInformationApplicable = fieldNames.contains(PROPERTY_CUST_ID);
            supplierInformationApplicable = fieldNames.contains(PROPERTY_SUPP_ID);
            locationInformationApplicable = fieldNames.contains(PROPERTY_LOC_ID);
            fieldNames.clear();
        }
        // The rows are read live from epRpts, so fireTableDataChanged after loading is enough to
        // show the new reports.
        reportTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return epRpts.size();
            }

            @Override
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
        // Single selection matches the actions, which always use the minimum selected index as the
        // one report to output.
        reportTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        reportTableView = TableViewBuilder.buildTableView(reportTableModel, reportTableColumnModel, reportTableSelectionModel, null);
        reportSettingAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doReportSetting();
            }
        };
        reportSettingAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png")));
        reportSettingAction.putValue(Action.SHORT_DESCRIPTION, bundle.getString("ACTION_REPORT_SETTING"));
        // The "Print" action previews (true). Quick print, below, prints directly (false).
        printReportAction = new AbstractAction(bundle.getString("ACTION_PRINT_REPORT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPrintReport(true);
            }
        };
        quickPrintReportAction = new AbstractAction(bundle.getString("ACTION_QUICK_PRINT_REPORT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPrintReport(false);
            }
        };
        emailReportAction = new AbstractAction(bundle.getString("ACTION_EMAIL_REPORT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doEmailReport();
            }
        };
        // This action runs the per-bean email with attachments, not the grouped email.
        emailReportWithAttAction = new AbstractAction(bundle.getString("ACTION_EMAIL_REPORT_WITH_ATT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doBatchEmailReportWithAtt();
            }
        };
        savePDFAction = new AbstractAction(bundle.getString("ACTION_SAVE_PDF")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSavePDF();
            }
        };
        emailReportWithAttAction.putValue(Action.SHORT_DESCRIPTION, bundle.getString("STRING_EMAIL_REPORT_WITH_ATT"));
        faxReportAction = new AbstractAction(bundle.getString("ACTION_FAX_REPORT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFaxReport();
            }
        };
        autoSendReportAction = new AbstractAction(bundle.getString("ACTION_AUTO_SEND_REPORT")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doAutoSendReport();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Read before the components are built. Only printReport consults it.
        settingBatchPrnByDoc = BusinessUtility.getSetting(SETTING_BATCHPRNBYDOC);
        // Must come before postInit, which replaces the placeholder built here with the report
        // table and binds the actions to these buttons.
        initComponents();
        postInit();
    }
    /**
     * Created in initComponents. tableViewPlaceHolder is replaced in the layout by the report
     * table in postInit.
     */
    private JButton autoSendReportButton;
    private JButton cancelButton;
    private JLabel dummyLabel;
    private JButton emailReportButton;
    private JButton emailReportWithAttButton;
    private JButton faxReportButton;
    private JButton printReportButton;
    private JProgressBar progressBar;
    private JButton quickPrintReportButton;
    private JButton reportSettingButton;
    private JButton savePdfButton;
    private JSeparator separator;
    private JLabel tableViewPlaceHolder;
}
