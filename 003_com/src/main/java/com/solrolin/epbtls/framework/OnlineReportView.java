package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

public final class OnlineReportView extends View implements ListSelectionListener {

    private final static Log LOG = LogFactory.getLog(OnlineReportView.class);
    private final static Dimension PREFERRED_SIZE = new Dimension(680, 500);
        
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    private final ApplicationHome clientApplicationHome;
    private final List<Object> clientDocumentBeans;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    private final boolean customerInformationApplicable;
    private final boolean supplierInformationApplicable;
    
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();
    private final DefaultTableColumnModel reportTableColumnModel;
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final View reportTableView;

    private final Action reportSettingAction;
    private final Action printReportAction;    
    private final Action quickPrintReportAction;
    private final Action emailReportAction;
    private final Action savePDFAction;
    private final Action faxReportAction;
    private final Action cancelAction;

    private JButton cancelButton;
    private JButton emailReportButton;
    private JCheckBox emailWithAttachmentCheckBox;
    private JButton faxReportButton;
    private JComboBox mailClientTypeComboBox;
    private JButton printReportButton;
    private JProgressBar progressBar;
    private JButton quickPrintReportButton;
    private JButton reportSettingButton;
    private JButton savePdfButton;
    private JLabel tableViewPlaceHolder;

    public static void showOnlineReportDialog(
            String suggestedTitle,
            ApplicationHome clientApplicationHome,
            Class clientDocumentTemplateClass,
            List<Object> clientDocumentBeans) {
        showOnlineReportDialog(
                suggestedTitle,
                clientApplicationHome,
                clientDocumentTemplateClass,
                clientDocumentBeans,
                null,
                null,
                null,
                null);
    }

    public static void showOnlineReportDialog(
            String suggestedTitle,
            ApplicationHome clientApplicationHome,
            String clientReportPreparationProcedureParameterString,
            String clientReportWhereClauseSQL,
            Object[] clientReportWhereClauseParameters,
            Map<String, Object> clientReportParameterMap) {
            showOnlineReportDialog(
                    suggestedTitle,
                    clientApplicationHome,
                    null,
                    null,
                    clientReportPreparationProcedureParameterString,
                    clientReportWhereClauseSQL,
                    clientReportWhereClauseParameters,
                    clientReportParameterMap);

    } 

    public static void showOnlineReportDialog(
            String suggestedTitle,
            ApplicationHome clientApplicationHome,
            String clientReportPreparationProcedureParameterString,
            String clientReportWhereClauseSQL,
            Object[] clientReportWhereClauseParameters,
            Map<String, Object> clientReportParameterMap,int w, int h) {
        // The width and height arguments are accepted but never passed on; the dialog is always
        // sized from the screen as in the other overloads.
        showOnlineReportDialog(
                suggestedTitle,
                clientApplicationHome,
                null,
                null,
                clientReportPreparationProcedureParameterString,
                clientReportWhereClauseSQL,
                clientReportWhereClauseParameters,
                clientReportParameterMap);
        
    }

    /**
     * Shared entry point for all overloads: filters document beans by posting status when
     * POSTREPORT requires it, then shows the report view in a modal dialog and cleans it up once
     * the dialog closes.
     */
    private static void showOnlineReportDialog(
            String suggestedTitle,
            ApplicationHome clientApplicationHome,
            Class clientDocumentTemplateClass,
            List<Object> clientDocumentBeans,
            String clientReportPreparationProcedureParameterString,
            String clientReportWhereClauseSQL,
            Object[] clientReportWhereClauseParameters,
            Map<String, Object> clientReportParameterMap) {        
        // POSTREPORT "Y" allows only documents with status E or F; "A" also allows L. Any other
        // value, including null, skips the status check.
        String postreportSetting = getAppSetting(clientApplicationHome, "POSTREPORT");
        if (clientDocumentBeans != null) {
            if ("Y".equals(postreportSetting)
                    ||
                    "A".equals(postreportSetting)) {
                // Users may bypass the posting check only when the SUPERPRINT privilege is defined
                // for this app and the user also holds it; if it is not defined at all, everyone
                // is checked.
                List<Object> entities = LocalPersistence.getResultList(
                        EpAppPrivilege.class,
                        "SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND UPPER(PRI_ID) = ?",
                        new Object[]{clientApplicationHome.getAppCode(), "SUPERPRINT"});
                if (entities.isEmpty() ||
                        !BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), clientApplicationHome.getAppCode(), "SUPERPRINT")) {
                    System.out.println("postreportSetting:"+ postreportSetting +",appcode:"+clientApplicationHome.getAppCode());
                    // A null return here, from a bean without a readable statusFlg, would throw at
                    // the isEmpty call below.
                    List<Object> toBeFiltered = getUnpostedDocumentBeans(clientApplicationHome, postreportSetting, clientDocumentBeans);
                    if (!toBeFiltered.isEmpty()) {
                        ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
                        // When every bean fails the check, no dialog is opened at all; when only
                        // some fail, they are listed and removed from the caller's own list before
                        // the view is built.
                        if (toBeFiltered.size() == clientDocumentBeans.size()) {                            
                            JOptionPane.showMessageDialog(
                                    null,                                    
                                    "A".equals(postreportSetting)?bundle.getString("MESSAGE_REPORT_REQUIRES_POSTEDLOCK_DOCUMENT_NONE"):bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_NONE"),
                                    suggestedTitle,
                                    JOptionPane.INFORMATION_MESSAGE);
                            toBeFiltered.clear();
                            return;
                        } else {                            
                            JOptionPane.showMessageDialog(
                                    null,
                                    ("A".equals(postreportSetting)?bundle.getString("MESSAGE_REPORT_REQUIRES_POSTEDLOCK_DOCUMENT_SOME"):bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_SOME")) + getDocumentInfoString(toBeFiltered, "docId", true),
                                    suggestedTitle,
                                    JOptionPane.INFORMATION_MESSAGE);
                            // This mutates the list passed in by the caller, so the caller sees
                            // the filtered list afterwards.
                            clientDocumentBeans.removeAll(toBeFiltered);
                            toBeFiltered.clear();
                        }
                    }
                }
            }
        }
        final OnlineReportView onlineReportView = new OnlineReportView(
                suggestedTitle,
                clientApplicationHome,
                clientDocumentTemplateClass,
                clientDocumentBeans,
                clientReportPreparationProcedureParameterString,
                clientReportWhereClauseSQL,
                clientReportWhereClauseParameters,
                clientReportParameterMap);
        // The dialog is modal, so setVisible below blocks until it is closed, and the listener
        // removal and cleanup run only after that.
        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        dialog.getContentPane().add(onlineReportView);
        dialog.pack();

        // size the dialog to two thirds of the screen
        int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;       
        // Two thirds of each screen dimension, e.g. a 1920x1080 screen gives a 1280x720 dialog;
        // this replaces the size from pack.
        int h = (screenHeight *2/3);
        int w = (screenWidth  *2/3);               
        dialog.setPreferredSize(new Dimension(w,h));
        
        dialog.setSize(dialog.getPreferredSize());
        dialog.setLocationRelativeTo(null);
        // Closing through the window frame goes through doCancel via the listener below instead of
        // disposing the dialog directly.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                onlineReportView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        onlineReportView.cleanup();
    }

    /**
     * Looks the setting up under the home app code, then retries with one "N" appended, then with
     * two, stopping at the first non-empty value. The result may still be null or empty.
     */
    private static String getAppSetting(ApplicationHome applicationHome, String settingId) {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
        if (setting == null || setting.isEmpty()) {
            applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + "N");
            setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
            if (setting == null || setting.isEmpty()) {
                applicationHomeVariable.setHomeAppCode(applicationHomeVariable.getHomeAppCode() + "N");
                setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, settingId);
            }
        }
        return setting;
    }

    /**
     * Returns the beans whose statusFlg is not allowed for the given POSTREPORT mode; a null
     * statusFlg is always treated as not allowed. Returns null if any property read fails.
     */
    private static List<Object> getUnpostedDocumentBeans(ApplicationHome clientApplicationHome, String postreportSetting, List<Object> documentBeans) {
        try {
            List<Object> unpostedDocumentBeans = new ArrayList<Object>();
            for (Object documentBean : documentBeans) {
                String statusFlg = BeanUtils.getProperty(documentBean, "statusFlg");
                if ("A".equals(postreportSetting)) {
                    if (!"E".equals(statusFlg) && !"F".equals(statusFlg) && !"L".equals(statusFlg)) {
                        unpostedDocumentBeans.add(documentBean);
                    }
                } else {
                    if (!"E".equals(statusFlg) && !"F".equals(statusFlg)) {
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
     * Joins the named property of each bean with ", ". With line breaks on, a newline goes after
     * every fifth entry and one leads the string, e.g. seven beans give "\nA, B, C, D, E, \nF, G".
     * Returns null if a property read fails.
     */
    private static String getDocumentInfoString(List<Object> documentBeans, String fieldName, boolean useLineBreak) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < documentBeans.size(); i++) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(", ");
                }
                if (useLineBreak && i > 0 && i % 5 == 0) {
                    stringBuilder.append("\n");
                }
                Object object = documentBeans.get(i);
                stringBuilder.append(BeanUtils.getProperty(object, fieldName));
            }
            if (useLineBreak) {
                stringBuilder.insert(0, "\n");
            }
            return stringBuilder.toString();
        } catch (Throwable throwable) {
            LOG.error("error getting document info string", throwable);
            return null;
        }
    }

    /**
     * Rewrites the PDF in place with encryption when an edit or open password is set. ARSTAT reads
     * app-level settings; other apps read the general setting. Errors are only logged, so the file
     * may stay unprotected.
     */
    private static void setPdfPasswordControl(ApplicationHome applicationHome, File pdfFile) {
        try {
            LOG.info("setPdfPasswordControl(" + pdfFile.getPath() + ")");
            String editPassword;
            String openPassword;
            if ("ARSTAT".equals(applicationHome.getAppCode())) {
                editPassword = BusinessUtility.getAppSetting(applicationHome, "EDITPDFPWD");
                openPassword = BusinessUtility.getAppSetting(applicationHome, "OPENPDFPWD");
            } else {
                editPassword = BusinessUtility.getSetting("EDITPDFPWD");
                openPassword = BusinessUtility.getSetting("OPENPDFPWD");
            }
            // With neither password set, the file is left untouched; a missing password becomes
            // the empty string for the policy.
            if ((editPassword != null && editPassword.length() > 0) || (openPassword != null && openPassword.length() > 0)) {
                //Loading an existing document
                PDDocument _pdfDocument = PDDocument.load(new File(pdfFile.getPath()));
                _pdfDocument.getNumberOfPages();

                AccessPermission accessPermission = new AccessPermission();
                accessPermission.setCanModify(false);
                accessPermission.setReadOnly();

                //Protecting the document
                StandardProtectionPolicy spp = new StandardProtectionPolicy((editPassword == null ? "" : editPassword), (openPassword == null ? "" : openPassword), accessPermission);

                //Setting the length of the encryption key
                spp.setEncryptionKeyLength(128);


                // The document is saved to the same path it was loaded from, so the protected
                // version replaces the original file.
                _pdfDocument.protect(spp);

                //Saving the document
                _pdfDocument.save(pdfFile.getPath());

                //Closing the document
                _pdfDocument.close();
            }
        } catch (Throwable thrl) {
            LOG.error("error to setPdfReadonly", thrl);
        }
    }

   

    @Override
    public void cleanup() {
        epRpts.clear();
        reportTableView.cleanup();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Adjusting events are skipped so the combo box and enablements update once per completed
        // selection.
        if (e.getSource() == reportTableSelectionModel && !e.getValueIsAdjusting()) {
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index >= 0) {
                // The selection index is used directly as an index into epRpts, so the table rows
                // must stay in the same order as that list.
                EpRpt epRpt = epRpts.get(index);
                // Appending "" turns the mail client value into a string matching the combo keys;
                // a null value becomes "null" and matches no item.
                mailClientTypeComboBox.setSelectedItem(epRpt.getMailClient() + "");
                emailWithAttachmentCheckBox.setSelected(false);
            }
            resetEnablements(!reportTableSelectionModel.isSelectionEmpty());
        }
    }

    /**
     * Column model indexes 0, 1 and 2 map to report code, name and type.
     */
    private void postInit() {
        TableColumn tableColumn = new TableColumn(0, 190);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_CODE"));
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(1, 400);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_NAME"));
        reportTableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(2, 190);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_REPORT_TYPE"));
        reportTableColumnModel.addColumn(tableColumn);
        ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, reportTableView);
        ((GroupLayout) getLayout()).setHonorsVisibility(progressBar, false);
        reportSettingButton.setAction(reportSettingAction);
        printReportButton.setAction(printReportAction);
        quickPrintReportButton.setAction(quickPrintReportAction);
        emailReportButton.setAction(emailReportAction);
        faxReportButton.setAction(faxReportAction);
        cancelButton.setAction(cancelAction);

        savePdfButton.setAction(savePDFAction);
        reportTableSelectionModel.addListSelectionListener(this);
        getActionMap().put("enter", printReportAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ESCAPE, "escape");
        TableViewBuilder.setAutoResizeMode(reportTableView, JTable.AUTO_RESIZE_OFF);
        setPreferredSize(PREFERRED_SIZE);
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
        // Faxing is hidden unless customer or supplier information applies, and also unless RPTSET
        // FAX is "Y"; either check alone can hide it.
        if (!customerInformationApplicable && !supplierInformationApplicable) {
            faxReportButton.setVisible(false);
        }



        if (!"Y".equals(BusinessUtility.getAppSetting("RPTSET", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "FAX"))) {
            faxReportButton.setVisible(false);
        }
        if (!"Y".equals(BusinessUtility.getAppSetting("RPTSET", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "QUICKPRINT"))) {
            quickPrintReportButton.setVisible(false);
        }
        if (!"Y".equals(BusinessUtility.getAppSetting("RPTSET", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "SAVEPDF"))) {
            savePdfButton.setVisible(false);
        }
        // On mac the quick print action is disabled though its button may still be visible.
        if ("mac".equals(System.getProperty("com.bririren.jasperreport.printos"))) {
            quickPrintReportAction.setEnabled(false);
        }


        // The order matters: the combo box is filled before any selection can set it, and actions
        // start disabled until reports load and a row is chosen.
        customizeUI();
        adjustProgressBar(false, null);
        resetEnablements(false);
        loadReportsInThread();
    }

    private void customizeUI() {
        emailWithAttachmentCheckBox.setSelected(false);
        mailClientTypeComboBox.removeAllItems();
        // Items are the constant values; the renderer shows the name for the current charset,
        // falling back to the base name when no translation matches.
        List<Object> entities = LocalPersistence.getResultList(
                EpSysConstant.class,
                "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ?",
                new Object[]{"EP_RPT", "MAIL_CLIENT"});
        List<Object> langEntities = LocalPersistence.getResultList(
                EpSysConstantLang.class,
                "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?",
                new Object[]{"EP_RPT", "MAIL_CLIENT", clientApplicationHome.getCharset()});
        Map<String, String> mapping = new HashMap<String, String>();
        for (Object entity : entities) {
            String value = ((EpSysConstant) entity).getValue();
            String valueName = ((EpSysConstant) entity).getValueName();
            for (Object langEntity : langEntities) {
                if (value.equals(((EpSysConstantLang) langEntity).getValue())) {
                    valueName = ((EpSysConstantLang) langEntity).getValueName();
                    break;
                }
            }
            mapping.put(value, valueName);
        }
        // HashMap key order is unspecified, so the combo item order is not fixed.
        for (String key : mapping.keySet()) {
            mailClientTypeComboBox.addItem(key);
        }
        mailClientTypeComboBox.setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof String) {
                    String mappedStringValue = mapping.get((String) value);
                    if (mappedStringValue != null) {
                        setText(mappedStringValue);
                    }
                }
                return this;
            }
        });
        mailClientTypeComboBox.setBorder(null);
    }

    /**
     * Loading runs off the event dispatch thread so the dialog can show before reports arrive; any
     * Swing updates made by loadReports must allow for that.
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
}
