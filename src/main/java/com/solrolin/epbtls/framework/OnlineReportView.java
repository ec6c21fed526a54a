/*
 * Shows a modal dialog that lists the EP_RPT reports set up for the calling application, then
 * fills the chosen report on the server and previews, prints, saves, emails or faxes it. The
 * static entry point first removes documents that fail the POSTREPORT posting rule. It then builds
 * the view, whose constructor wires the actions and starts a background load of the report list.
 * Each button runs its job on a new thread; the jobs share the printingReport flag, the epRpts
 * list and the single table selection. All jobs go through fillReportAndGetPrintedObject, which
 * gets a JasperPrint from pullJasperPrint and either returns it or exports it to an xlsx, docx or
 * pdf file.
 */
package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epactivex.OutlookApp;
import com.bririren.epbutl.string.EpbStringUtil;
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
import com.bririren.persistence.utl.MasterFileQuery;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.CustStatementSum;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpRptLoc;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.PosVipMas;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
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
import java.util.regex.Matcher;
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
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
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
import net.sf.jasperreports.engine.JRAbstractExporter;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.export.ooxml.JRXlsxExporter;
import net.sf.jasperreports.export.Exporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.swing.JRViewer;
import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View that lists the online reports available to the user and prints,
 * previews or exports the selected report.
 */
public final class OnlineReportView extends View implements ListSelectionListener {
    /**
     * Shared by every instance. The worker methods log their failures here and swallow them, so a
     * failed job shows up only in the log unless the method also opens a message.
     */
    private static final Log LOG =
            LogFactory.getLog(OnlineReportView.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_MARKING = "marking";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_EMAIL_ADDR = "emailAddr";
    private static final String PROPERTY_EMAIL_ADDR_ACC = "emailAddrAcc";
    private static final String PROPERTY_RPT_TYPE = "rptType";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_CUST_NAME = "name";
    private static final String PROPERTY_CUST_REF = "custRef";
    private static final String PROPERTY_DR_ACC_TYPE = "drAccType";
    private static final String PROPERTY_DR_ACC_ID = "drAccId";
    private static final String PROPERTY_CR_ACC_TYPE = "crAccType";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    private static final String DOCUMENT_ID_SEPARATOR = ", ";
    private static final String LINE_BREAK = "\n";
    private static final String EMPTY_STRING = "";
    private static final String SPACE = " ";
    private static final String SEPARATOR_CHARACTER = "\b";
    public static final String CONSTANT_EMPTY = "";
    /**
     * Set on the view in postInit. It only affects the packed size, because the dialog is then
     * resized from the screen in showOnlineReportDialog.
     */
    private static final Dimension PREFERRED_SIZE = new Dimension(680, 500);
    private static final int REPORT_TABLE_COLUMN_COUNT = 2;
    private static final int COLUMN_REPORT_CODE = 0;
    private static final int COLUMN_REPORT_NAME = 1;
    private static final int COLUMN_REPORT_TYPE = 2;
    private static final int WIDTH_REPORT_CODE = 190;
    private static final int WIDTH_REPORT_NAME = 400;
    private static final int WIDTH_REPORT_TYPE = 190;
    private static final int WIDTH_MAIL_CLIENT = 180;
    /**
     * These are the values EpRpt.getRptType can hold. The methods below compare the same literal
     * strings directly, so a new type has to be added at each comparison.
     */
    private static final String REPORT_TYPE_EXCEL = "MS Excel";
    private static final String REPORT_TYPE_WORD = "MS Word";
    private static final String REPORT_TYPE_PDF = "PDF";
    private static final String REPORT_TYPE_EMAIL = "eMail";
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
    private static final String TEMPLATE_EXCEL_SUFFIX = ".ftl.html";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    private static final String AUTO_SEND_TYPE_EMAIL = "B";
    private static final String AUTO_SEND_TYPE_FAX = "C";
    private static final String APP_CODE_SUFFIX = "N";
    private static final String POSTED_STATUS_POSTED = "E";
    private static final String POSTED_STATUS_INACTIVE = "F";
    private static final String POSTED_STATUS_LOCKED = "L";
    private static final String COMMA = ",";
    private static final String EMAIL_ADDRESS_COMMA = ",";
    private static final String EMAIL_ADDRESS_SEMICOLONS = ";";
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * Mail client codes, as held in the combo box items and in EpRpt.getMailClient. 'Y' and 'A' go
     * through OutlookApp.outlookMail, and 'A' makes its last argument true. 'E' collects EmailBean
     * objects for the EmailView dialog. 'N' sends a JSON request to the consumeEmailJasperReport
     * web service. 'Y' is used when nothing is selected. On Mac OS X the code changes 'Y' and 'A'
     * to 'E'.
     */
    private static final Character EMAIL_OUTLOOKMAILMANAUL = 'Y';
    private static final Character EMAIL_OUTLOOKMAILAUTOSEND = 'A';
    private static final Character EMAIL_EPB_CLIENT = 'E';
    private static final Character EMAIL_BACKEND_MAIL = 'N';
    /**
     * Compared with EpRpt.getEmailPdfFlg. 'S' makes emailReport fill one attachment per document
     * in a mail group. Any other value, 'C' included, fills one attachment for the whole group.
     * emailReportWithAtt always sends 'S' to the backend.
     */
    private static final Character COMBINE_ALL_DOCUMENT = 'C';
    private static final Character SEPERATE_BY_DOCUMENT = 'S';
    private static final String POINT = ".";
    private static final String SUPPLIER = "S";
    private static final String CUSTOMER = "C";
    private static final String EMP = "E";
    private static final String POSVIP = "V";
    /**
     * App codes that turn on special handling: by-line mailing, account-based grouping, duplicate
     * checks and disabled actions. The methods compare the same literals inline.
     */
    private static final String ARSTAT = "ARSTAT";
    private static final String APPAYBH = "APPAYBH";
    private static final String APPAYBHN = "APPAYBHN";
    private static final String NRIN = "NRIN";
    private static final String INV = "INV";
    private static final String NRINN = "NRINN";
    private static final String NPOUT = "NPOUT";
    private static final String NPOUTN = "NPOUTN";
    private static final String PROJNOTE = "PROJNOTE";
    private static final String APPCODE_POSVIP = "POSVIP";
    private static final String APPCODE_CUSTOMER = "CUSTOMER";
    private static final String APPCODE_SUPPLIER = "SUPPLIER";
    private static final String SMTP_CC_SENDER = "SMTP_CC_SENDER";
    private static final String MRG_DOC_FOR_RPT_ATT = "MRG_DOC_FOR_RPT_ATT";
    private static final String PRIVILEGE_REPRINT = "REPRINT";
    private static final String PRIVILEGE_PICKLISTN = "PICKLISTN";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private static final String PO = "PO";
    private static final String PON = "PON";
    private static final String LETTER = "LETTER";
    private static final String LETTERN = "LETTERN";
    private static final String ARAGE = "ARAGE";
    private static final String APAGE = "APAGE";
    private static final String ARAGEENQ = "ARAGEENQ";
    private static final String APAGEENQ = "APAGEENQ";
    private static final String SETTING_DUPREPORT = "DUPREPORT";
    private static final String SETTING_BATCHPRNBYDOC = "BATCHPRNBYDOC";
    /**
     * Messages, column headers and action names all come from the epbtls bundle, through the
     * library's BundleControl.
     */
    private final ResourceBundle bundle;
    private final String suggestedTitle;
    /**
     * Supplies the app code, user, organisation, location and charset. Every query, setting lookup
     * and remote call in this class uses them.
     */
    private final ApplicationHome clientApplicationHome;
    /**
     * Class of the document beans. Its property names set the three Applicable flags, and
     * chkMailDuplicate uses it as the entity class for its duplicate query.
     */
    private final Class clientDocumentTemplateClass;
    /**
     * Documents the report is produced for. Null selects enquiry mode, where the where clause and
     * its parameters choose the data instead. This is the caller's own list:
     * showOnlineReportDialog removes unposted beans from it in place.
     */
    private final List<Object> clientDocumentBeans;
    /**
     * Enquiry-mode inputs. pullJasperPrint passes them to EPBRemoteFunctionCall unchanged. The
     * by-line apps append the SQL text after a SELECT ... FROM table, and getWhereClauseParameters
     * renders it for updateEnqReportFlag.
     */
    private final String clientReportPreparationProcedureParameterString;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    /**
     * True only when the template class has a custId property. It selects customer lookups for
     * email and fax and adds the EP_RPT_CUST filter to the report list.
     */
    private final boolean customerInformationApplicable;
    /**
     * Same test for suppId. It is consulted only when customerInformationApplicable is false, so a
     * class with both properties is handled as a customer document.
     */
    private final boolean supplierInformationApplicable;
    /**
     * Adds the EP_RPT_LOC filter in loadReports. It is also true when there is no template class
     * or no beans. In that case enquiry reports are filtered by the user's home location.
     */
    private final boolean locationInformationApplicable;
    /**
     * Reused by getSuggestedReportName for every timestamp. It is reset to the current time on
     * each call before the second offset is added.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Rows of the report table, in query order. The table model reads it live. loadReports appends
     * to it on the event thread, and every action indexes it by the selected row. cleanup clears
     * it once the dialog closes.
     */
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();
    private final AbstractTableModel reportTableModel;
    private final DefaultTableColumnModel reportTableColumnModel;
    /**
     * Single selection. getMinSelectionIndex is therefore the one chosen row, or -1 when no row is
     * selected.
     */
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final View reportTableView;
    /**
     * Each action wraps one button. postInit also binds printReportAction to Enter and
     * cancelAction to Escape.
     */
    private final Action reportSettingAction;
    private final Action printReportAction;
    private final Action quickPrintReportAction;
    private final Action emailReportAction;
    private final Action savePDFAction;
    private final Action faxReportAction;
    private final Action cancelAction;
    private static final int REPORT_ACTION_EMAIL =1;
    private static final int REPORT_ACTION_OTHERS =0;
    /**
     * Set while a print, email, save or fax runs. The entry methods return at once when it is
     * already set, so a second click does nothing. doCancel will not close the dialog while it is
     * set, and resetEnablements keeps every action disabled. The finally block of each entry
     * method clears it.
     */
    private boolean printingReport = false;
    /**
     * Seconds added to each successive name timestamp, so files named within the same second still
     * get different names. It only grows for the life of the view. Example: three names built in
     * one second get now, now+1s and now+2s.
     */
    private int calendarSecondIncrementer = 0;
    /**
     * The constructor overwrites it with the BATCHPRNBYDOC setting. "Y" makes printReport fill and
     * print each document on its own when there are two or more.
     */
    private String settingBatchPrnByDoc = NO;
    private JButton cancelButton;
    private JLabel dummyLabel;
    private JButton emailReportButton;
    private JCheckBox emailWithAttachmentCheckBox;
    private JButton faxReportButton;
    private JComboBox mailClientTypeComboBox;
    private JButton printReportButton;
    private JProgressBar progressBar;
    private JButton quickPrintReportButton;
    private JButton reportSettingButton;
    private JButton savePdfButton;
    private JSeparator separator;
    private JLabel tableViewPlaceHolder;

    /**
     * Document mode: produces reports for the given beans. Their class supplies the property names
     * that choose the customer, supplier and location handling. The call blocks until the dialog
     * closes.
     */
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

    /**
     * Enquiry mode: there are no document beans, so the POSTREPORT check is skipped. The data
     * comes from the procedure parameter string, the where clause, its parameters and the
     * parameter map.
     */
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

    /**
     * Forwards the same enquiry-mode arguments as the overload above to the private overload.
     */
    public static void showOnlineReportDialog(
            String suggestedTitle,
            ApplicationHome clientApplicationHome,
            String clientReportPreparationProcedureParameterString,
            String clientReportWhereClauseSQL,
            Object[] clientReportWhereClauseParameters,
            Map<String, Object> clientReportParameterMap,int w, int h) {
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
     * Runs on the caller's thread and returns only after the modal dialog has closed. It then
     * releases the view's report list and table.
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
        // POSTREPORT is read with getAppSetting's "N" fallbacks. "Y" allows only documents whose
        // statusFlg is E or F, and "A" also allows L. Any other value, or none, skips the posting
        // check.
        String postreportSetting = getAppSetting(clientApplicationHome, "POSTREPORT");
        if (clientDocumentBeans != null) {
            if ("Y".equals(postreportSetting)
                    ||
                    "A".equals(postreportSetting)) {
                // Looks for a SUPERPRINT privilege defined for this app. The check is skipped only
                // when such a row exists and checkPrivilege grants it to the user at the home
                // location. When no row is defined, every user is checked.
                List<Object> entities = LocalPersistence.getResultList(
                        EpAppPrivilege.class,
                        "SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND UPPER(PRI_ID) = ?",
                        new Object[]{clientApplicationHome.getAppCode(), "SUPERPRINT"});
                if (entities.isEmpty() ||
                        !BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), clientApplicationHome.getLocId(), clientApplicationHome.getAppCode(), "SUPERPRINT")) {
                    System.out.println("postreportSetting:"+ postreportSetting +",appcode:"+clientApplicationHome.getAppCode());
                    // A null return here, from a bean without a readable statusFlg, filters
                    // nothing.
                    List<Object> toBeFiltered = getUnpostedDocumentBeans(clientApplicationHome, postreportSetting, clientDocumentBeans);
                    if (toBeFiltered != null && !toBeFiltered.isEmpty()) {
                        ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
                        // Every document failed. Sizes can be compared because each entry of
                        // toBeFiltered was taken from clientDocumentBeans. The "none" message is
                        // shown and the method returns without opening the dialog.
                        if (toBeFiltered.size() == clientDocumentBeans.size()) {                            
                            JOptionPane.showMessageDialog(
                                    null,                                    
                                    "A".equals(postreportSetting)?bundle.getString("MESSAGE_REPORT_REQUIRES_POSTEDLOCK_DOCUMENT_NONE"):bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_NONE"),
                                    suggestedTitle,
                                    JOptionPane.INFORMATION_MESSAGE);
                            toBeFiltered.clear();
                            return;
                        } else {                            
                            // Some documents failed. Their docIds are listed five to a line after
                            // the message, then they are removed from the caller's list and the
                            // rest go on. Example: 3 unposted out of 8 leaves 5 documents for the
                            // view.
                            JOptionPane.showMessageDialog(
                                    null,
                                    ("A".equals(postreportSetting)?bundle.getString("MESSAGE_REPORT_REQUIRES_POSTEDLOCK_DOCUMENT_SOME"):bundle.getString("MESSAGE_REPORT_REQUIRES_POSTED_DOCUMENT_SOME")) + getDocumentInfoString(toBeFiltered, "docId", true),
                                    suggestedTitle,
                                    JOptionPane.INFORMATION_MESSAGE);
                            // removeAll matches by equals, so any bean equal to an unposted one is
                            // removed as well.
                            clientDocumentBeans.removeAll(toBeFiltered);
                            toBeFiltered.clear();
                        }
                    }
                }
            }
        }
        // The constructor also starts the background thread that loads the report list.
        final OnlineReportView onlineReportView = new OnlineReportView(
                suggestedTitle,
                clientApplicationHome,
                clientDocumentTemplateClass,
                clientDocumentBeans,
                clientReportPreparationProcedureParameterString,
                clientReportWhereClauseSQL,
                clientReportWhereClauseParameters,
                clientReportParameterMap);
        // A modal dialog with no owner frame. setVisible(true) below does not return until the
        // dialog is hidden or disposed.
        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        dialog.getContentPane().add(onlineReportView);
        // pack lays out the view first; the size set below replaces the packed size.
        dialog.pack();

        // size the dialog to two thirds of the screen
        int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;       
        // Two thirds of each screen dimension, using integer arithmetic. Example: a 1920x1080
        // screen gives a 1280x720 dialog, centred by setLocationRelativeTo(null).
        int h = (screenHeight *2/3);
        int w = (screenWidth  *2/3);               
        dialog.setPreferredSize(new Dimension(w,h));
        
        dialog.setSize(dialog.getPreferredSize());
        dialog.setLocationRelativeTo(null);
        // The window's close button is routed to doCancel. doCancel refuses while printingReport
        // is set, so a running job keeps the dialog open.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                onlineReportView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        // Blocks here. Once the dialog is gone, the listener and the content are detached, and
        // cleanup clears epRpts and the table view.
        dialog.setVisible(true);
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        onlineReportView.cleanup();
    }

    /**
     * Reads a setting for the home app. When the value is null or empty it retries with "N"
     * appended to the home app code, at most twice, and returns the last answer, which may still
     * be null. Example: app code INV tries INV, then INVN, then INVNN.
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
     * Returns the beans that count as unposted for the POSTREPORT value. Under "A" that is a
     * statusFlg other than E, F or L; otherwise a statusFlg other than E or F. A null statusFlg
     * counts as unposted. Example: statuses E, L and A give [L, A] under "Y" and [A] under "A".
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
     * Joins the named property of each bean with ", ". With useLineBreak it starts a new line
     * before every fifth bean after the first and puts a line break in front of the whole string,
     * for use in message dialogs. Example: docIds A to G give a newline, "A, B, C, D, E, ", a
     * newline, then "F, G". Returns null if a property cannot be read.
     */
    private static String getDocumentInfoString(List<Object> documentBeans, String fieldName, boolean useLineBreak) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < documentBeans.size(); i++) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(", ");
                }
                // The separator is appended before the break, so every wrapped line except the
                // last ends in ", ".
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
     * Encrypts an exported PDF in place when an edit or open password is configured. ARSTAT reads
     * both passwords as settings of its app; every other app reads them as global settings.
     * Failures are only logged, and the caller still gets the file back.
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
            // Nothing happens when both passwords are null or empty. When only one is set, the
            // other is passed as "".
            if ((editPassword != null && editPassword.length() > 0) || (openPassword != null && openPassword.length() > 0)) {
                //Loading an existing document
                PDDocument _pdfDocument = PDDocument.load(new File(pdfFile.getPath()));
                _pdfDocument.getNumberOfPages();

                // Permissions for a reader who opens the file with the open password: read-only,
                // no modification.
                AccessPermission accessPermission = new AccessPermission();
                accessPermission.setCanModify(false);
                accessPermission.setReadOnly();

                //Protecting the document
                StandardProtectionPolicy spp = new StandardProtectionPolicy((editPassword == null ? "" : editPassword), (openPassword == null ? "" : openPassword), accessPermission);

                //Setting the length of the encryption key
                spp.setEncryptionKeyLength(128);


                // PDFBox takes the owner password first and the user password second. EDITPDFPWD
                // becomes the owner password, and OPENPDFPWD is the one asked for when opening. An
                // empty open password lets the file open without a prompt while the restrictions
                // still apply. The file is then saved over its own path and closed.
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

   

    /**
     * Called after the dialog has closed. Clears the shared report list and releases the table
     * view, so it must not run while a worker thread still reads epRpts.
     */
    @Override
    public void cleanup() {
        epRpts.clear();
        reportTableView.cleanup();
    }

    /**
     * Ignores events from other sources and events that are still adjusting, so a click updates
     * the controls once.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == reportTableSelectionModel && !e.getValueIsAdjusting()) {
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index >= 0) {
                EpRpt epRpt = epRpts.get(index);
                // Shows the report's default mail client. The Character code becomes a
                // one-character String such as "N" so it matches the combo items. The combo box is
                // not editable, so a code that is not among the items leaves the current choice
                // unchanged.
                mailClientTypeComboBox.setSelectedItem(epRpt.getMailClient() + "");
                // Every new selection starts with the attachment box cleared, so Email runs the
                // grouped emailReport path until the user ticks it.
                emailWithAttachmentCheckBox.setSelected(false);
            }
            // Actions are enabled only while a row is selected; resetEnablements also keeps them
            // off while a job runs.
            resetEnablements(!reportTableSelectionModel.isSelectionEmpty());
        }
    }

    /**
     * Second stage of construction. It needs the actions from the constructor and the components
     * from initComponents, and it ends by starting the report load.
     */
    private void postInit() {
        // Three columns for model indexes 0, 1 and 2, 190, 400 and 190 pixels wide.
        // AUTO_RESIZE_OFF below keeps those widths and lets the table scroll sideways.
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
        // setAction replaces the button texts set in initComponents with each action's bundle
        // name. The settings action has no name, so that button shows only the icon and the
        // tooltip.
        reportSettingButton.setAction(reportSettingAction);
        printReportButton.setAction(printReportAction);
        quickPrintReportButton.setAction(quickPrintReportAction);
        emailReportButton.setAction(emailReportAction);
        faxReportButton.setAction(faxReportAction);
        cancelButton.setAction(cancelAction);

        savePdfButton.setAction(savePDFAction);
        // From now on selection changes call valueChanged. loadReports selects the first row,
        // which fires it.
        reportTableSelectionModel.addListSelectionListener(this);
        // Enter runs a preview print and Escape runs cancel, whenever the window holding this view
        // has focus.
        getActionMap().put("enter", printReportAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(View.KEY_STROKE_ESCAPE, "escape");
        TableViewBuilder.setAutoResizeMode(reportTableView, JTable.AUTO_RESIZE_OFF);
        setPreferredSize(PREFERRED_SIZE);
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
        // Faxing needs customer or supplier ids, so the button is hidden when the document class
        // has neither property.
        if (!customerInformationApplicable && !supplierInformationApplicable) {
            faxReportButton.setVisible(false);
        }



        // Each optional button is shown only when its RPTSET setting for the home location and
        // organisation is "Y". A null setting hides it as well.
        if (!"Y".equals(BusinessUtility.getAppSetting("RPTSET", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "FAX"))) {
            faxReportButton.setVisible(false);
        }
        if (!"Y".equals(BusinessUtility.getAppSetting("RPTSET", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "QUICKPRINT"))) {
            quickPrintReportButton.setVisible(false);
        }
        if (!"Y".equals(BusinessUtility.getAppSetting("RPTSET", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "SAVEPDF"))) {
            savePdfButton.setVisible(false);
        }
        // Quick print is disabled, not hidden, when the system property asks for mac printing.
        // resetEnablements sets this action's state again later, from printingReport and the
        // selection.
        if ("mac".equals(System.getProperty("com.bririren.jasperreport.printos"))) {
            quickPrintReportAction.setEnabled(false);
        }


        // Order matters here: the combo box is filled before any selection can set its value, and
        // all actions stay disabled until the report load finishes.
        customizeUI();
        adjustProgressBar(false, null);
        resetEnablements(false);
        loadReportsInThread();
    }

    /**
     * Fills the mail client combo box with the raw MAIL_CLIENT codes. A renderer shows each code
     * as its name, using the translation for the user's charset when there is one and the default
     * VALUE_NAME otherwise.
     */
    private void customizeUI() {
        emailWithAttachmentCheckBox.setSelected(false);
        mailClientTypeComboBox.removeAllItems();
        List<Object> entities = LocalPersistence.getResultList(
                EpSysConstant.class,
                "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ?",
                new Object[]{"EP_RPT", "MAIL_CLIENT"});
        List<Object> langEntities = LocalPersistence.getResultList(
                EpSysConstantLang.class,
                "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?",
                new Object[]{"EP_RPT", "MAIL_CLIENT", clientApplicationHome.getCharset()});
        // Code-to-name map. The codes are added to the combo box in HashMap order, not in query
        // order.
        Map<String, String> mapping = new HashMap<String, String>();
        for (Object entity : entities) {
            String value = ((EpSysConstant) entity).getValue();
            String valueName = ((EpSysConstant) entity).getValueName();
            for (Object langEntity : langEntities) {
                // The first translation with the same value wins; without one the default name
                // stays.
                if (value.equals(((EpSysConstantLang) langEntity).getValue())) {
                    valueName = ((EpSysConstantLang) langEntity).getValueName();
                    break;
                }
            }
            mapping.put(value, valueName);
        }
        for (String key : mapping.keySet()) {
            mailClientTypeComboBox.addItem(key);
        }
        // The items stay one-character codes, which the email methods read with charAt(0); only
        // the displayed text changes. Example: item "N" is drawn as the name stored for N, or as
        // "N" when there is no mapping.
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
     * Loads off the event thread so the dialog can appear at once. loadReports hands its rows back
     * with invokeLater.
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
     * Every final field must be set before initComponents and postInit run, because postInit binds
     * the actions and reads the flags computed here.
     */
    private OnlineReportView(final String suggestedTitle, final ApplicationHome clientApplicationHome, final Class clientDocumentTemplateClass, final List<Object> clientDocumentBeans, final String clientReportPreparationProcedureParameterString, final String clientReportWhereClauseSQL, final Object[] clientReportWhereClauseParameters, final Map<String, Object> clientReportParameterMap) {
        bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        
        this.suggestedTitle = suggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        this.clientDocumentTemplateClass = clientDocumentTemplateClass;
        this.clientDocumentBeans = clientDocumentBeans;
        this.clientReportPreparationProcedureParameterString = clientReportPreparationProcedureParameterString;
        this.clientReportWhereClauseSQL = clientReportWhereClauseSQL;
        this.clientReportWhereClauseParameters = clientReportWhereClauseParameters;
        this.clientReportParameterMap = clientReportParameterMap;
        
        // The flags come from the bean class, not from bean values, so they hold for every
        // document even when a value is empty.
        if (this.clientDocumentTemplateClass != null && this.clientDocumentBeans != null && !this.clientDocumentBeans.isEmpty()) {
            final Set<String> fieldNames = new HashSet<String>();
            final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(this.clientDocumentTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                fieldNames.add(propertyDescriptor.getName());
            }
            customerInformationApplicable = fieldNames.contains(PROPERTY_CUST_ID);
            supplierInformationApplicable = fieldNames.contains(PROPERTY_SUPP_ID);
            locationInformationApplicable = fieldNames.contains(PROPERTY_LOC_ID);
            fieldNames.clear();
        } else {
            // With no template class or no beans there are no customer or supplier ids to use, but
            // location filtering stays on and uses the home location.
            customerInformationApplicable = false;
            supplierInformationApplicable = false;
            locationInformationApplicable = true;
        }
        
        // The model reads epRpts on every call, so loadReports only needs fireTableDataChanged
        // after appending rows.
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
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return getReportTableValueAt(rowIndex, columnIndex);
            }
        };
        reportTableColumnModel = new DefaultTableColumnModel();
        reportTableSelectionModel = new DefaultListSelectionModel();
        reportTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        reportTableView = TableViewBuilder.buildTableView(reportTableModel, reportTableColumnModel, reportTableSelectionModel, null);
        
        reportSettingAction = new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doReportSetting();
            }
        };
        reportSettingAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png")));
        reportSettingAction.putValue(Action.SHORT_DESCRIPTION, bundle.getString("ACTION_REPORT_SETTING"));
        // Print previews the report: a JasperPrint in a viewer frame, or a file opened in the
        // desktop application. Quick print sends it to the printer with no preview.
        printReportAction = new AbstractAction(bundle.getString("ACTION_PRINT_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doPrintReport(true);
            }
        };
        quickPrintReportAction = new AbstractAction(bundle.getString("ACTION_QUICK_PRINT_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doPrintReport(false);
            }
        };
        // The attachment box chooses between one mail per document with its stored attachments
        // (batchEmailReportWithAtt) and the grouped path (emailReport).
        emailReportAction = new AbstractAction(bundle.getString("ACTION_EMAIL_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                if (emailWithAttachmentCheckBox.isSelected()){
                    doBatchEmailReportWithAtt();
                }else{
                    doEmailReport();
                }
            }
        };
        savePDFAction = new AbstractAction(bundle.getString("ACTION_SAVE_PDF")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSavePDF();
            }
        };
        faxReportAction = new AbstractAction(bundle.getString("ACTION_FAX_REPORT")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doFaxReport();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCancel();
            }
        };

        // Read before initComponents. A null value counts as not "Y".
        settingBatchPrnByDoc = BusinessUtility.getSetting(SETTING_BATCHPRNBYDOC);
        
        initComponents();
        postInit();
    }

    /**
     * Each click starts a new thread. Overlapping jobs are stopped by printReport's printingReport
     * check, not here.
     */
    private void doPrintReport(final boolean preview) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                printReport(preview);
            }
        });

        thread.start();
    }

    /**
     * Passes false, so apps mailed per record go on to emailReportByLine.
     */
    private void doEmailReport() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                emailReport(false);
            }
        });

        thread.start();
    }

    /**
     * One mail per document, with the report file and the document's stored attachments.
     */
    private void doBatchEmailReportWithAtt() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                batchEmailReportWithAtt();
            }
        });

        thread.start();
    }

    /**
     * savePDF itself decides between a PDF print service, by-record files, and files in a chosen
     * directory.
     */
    private void doSavePDF() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                savePDF();
            }
        });

        thread.start();
    }

    /**
     * faxReport checks for Windows and for customer or supplier ids before doing any work.
     */
    private void doFaxReport() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                faxReport();
            }
        });

        thread.start();
    }

    /**
     * Closing path for Cancel, Escape and the window's close button. While a job runs it only
     * shows a message and leaves the dialog open.
     */
    private void doCancel() {
        if (printingReport) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_PRINTING"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
        } else {
            super.cleanUpAndDisposeContainer();
        }
    }    
    /**
     * Builds the components and lays them out with GroupLayout. The table placeholder fills the
     * top; below a separator, one row holds the settings button, the stretching progress bar, the
     * mail client combo, the attachment box and the action buttons.
     */
    private void initComponents() {
        tableViewPlaceHolder = new JLabel();
        reportSettingButton = new JButton();
        progressBar = new JProgressBar();
        printReportButton = new JButton();
        quickPrintReportButton = new JButton();
        emailReportButton = new JButton();
        savePdfButton = new JButton();
        faxReportButton = new JButton();
        cancelButton = new JButton();
        separator = new JSeparator();
        dummyLabel = new JLabel();
        emailWithAttachmentCheckBox = new JCheckBox();
        mailClientTypeComboBox =new JComboBox<String>();
        setBackground(new Color(255, 204, 204));
        // Placeholder only; postInit swaps the real table view into its place in the layout.
        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");
        reportSettingButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/config16_3.png")));
        reportSettingButton.setFocusPainted(false);
        reportSettingButton.setMaximumSize(new Dimension(60, 25));
        reportSettingButton.setMinimumSize(new Dimension(48, 25));
        reportSettingButton.setOpaque(false);
        reportSettingButton.setPreferredSize(new Dimension(48, 25));
        progressBar.setMaximumSize(new Dimension(1000, 55));
        progressBar.setMinimumSize(new Dimension(10, 25));
        progressBar.setPreferredSize(new Dimension(100, 25));
        printReportButton.setFont(new Font("SansSerif", 0, 14));
        printReportButton.setText("Print");
        printReportButton.setFocusPainted(false);
        printReportButton.setMaximumSize(new Dimension(100, 25));
        printReportButton.setMinimumSize(new Dimension(62, 25));
        printReportButton.setOpaque(false);
        printReportButton.setPreferredSize(new Dimension(90, 25));                
        quickPrintReportButton.setFont(new Font("SansSerif", 0, 14));
        quickPrintReportButton.setText("Quick Print");
        quickPrintReportButton.setFocusPainted(false);
        quickPrintReportButton.setMaximumSize(new Dimension(150, 25));
        quickPrintReportButton.setMinimumSize(new Dimension(98, 25));
        quickPrintReportButton.setOpaque(false);
        quickPrintReportButton.setPreferredSize(new Dimension(110, 25));
        emailReportButton.setFont(new Font("SansSerif", 0, 14));
        emailReportButton.setText("Email");
        emailReportButton.setFocusPainted(false);
        emailReportButton.setMaximumSize(new Dimension(100, 25));
        emailReportButton.setMinimumSize(new Dimension(60, 25));
        emailReportButton.setOpaque(false);
        emailReportButton.setPreferredSize(new Dimension(80, 25));
        savePdfButton.setFont(new Font("SansSerif", 0, 14));
        savePdfButton.setText("Save PDF");
        savePdfButton.setToolTipText("Save To PDF File");
        savePdfButton.setFocusPainted(false);
        savePdfButton.setMaximumSize(new Dimension(150, 25));
        savePdfButton.setMinimumSize(new Dimension(86, 25));
        savePdfButton.setOpaque(false);
        savePdfButton.setPreferredSize(new Dimension(100, 25));
        faxReportButton.setFont(new Font("SansSerif", 0, 14));
        faxReportButton.setText("Fax");
        faxReportButton.setFocusPainted(false);
        faxReportButton.setMaximumSize(new Dimension(100, 25));
        faxReportButton.setMinimumSize(new Dimension(50, 25));
        faxReportButton.setOpaque(false);
        faxReportButton.setPreferredSize(new Dimension(60, 25));
        cancelButton.setFont(new Font("SansSerif", 0, 14));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setMaximumSize(new Dimension(120, 25));
        cancelButton.setMinimumSize(new Dimension(50, 25));
        cancelButton.setOpaque(false);
        cancelButton.setPreferredSize(new Dimension(80, 25));
        emailWithAttachmentCheckBox.setFont(new Font("SansSerif", 0, 14));
        // Tick box that switches the Email action to batchEmailReportWithAtt.
        emailWithAttachmentCheckBox.setText("@");
        emailWithAttachmentCheckBox.setToolTipText("Email WIth Attachment");
        mailClientTypeComboBox.setFont(new Font("SansSerif", 0, 14));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
            .addComponent(separator)
            .addGroup(layout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(reportSettingButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mailClientTypeComboBox, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(emailWithAttachmentCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(quickPrintReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)                        
                        .addGap(2, 2, 2)
                        .addComponent(emailReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(savePdfButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(faxReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(faxReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(savePdfButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(quickPrintReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(printReportButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailWithAttachmentCheckBox)
                    .addComponent(mailClientTypeComboBox, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(reportSettingButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel))
        );
        // Gives the listed buttons and the progress bar the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, emailReportButton, faxReportButton, printReportButton, progressBar, quickPrintReportButton, reportSettingButton});
    }

    /**
     * Runs on the loader thread. It builds the EP_RPT query for this app and user, runs it, and
     * hands the rows to the event thread.
     */
    private void loadReports() {
        try {
            adjustProgressBar(true, bundle.getString("STRING_LOADING_AVAILABLE_REPORTS"));
            resetEnablements(false);
            String appCode;
            String userId;
            String sql;
            appCode = clientApplicationHome.getAppCode();
            userId = clientApplicationHome.getUserId();
            String customerClause;
            // Customer filter, document mode only. A report qualifies when CUST_FLG is null, empty
            // or N, or when EP_RPT_CUST lists it for this organisation and one of the documents'
            // customers. Distinct non-empty ids are quoted. Example: C1, C1 and C2 give CUST_ID IN
            // ('C1','C2'). With no ids at all the inner test becomes 1=1, so any EP_RPT_CUST row
            // for the organisation qualifies.
            if (clientDocumentBeans != null && customerInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();
                Set<String> custIds = new HashSet<String>();
                StringBuilder custIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String custId = BeanUtils.getProperty(clientDocumentBean, "custId");
                    if (custId != null && !custId.isEmpty()) {
                        if (!custIds.contains(custId)) {
                            if (custIdsBuilder.length() != 0) {
                                custIdsBuilder.append(",");
                            }
                            custIdsBuilder.append("'").append(smoothParameter(custId)).append("'");
                            custIds.add(custId);
                        }
                    }
                }
                custIds.clear();
                String custIdsInClause;
                if (custIdsBuilder.length() == 0) {
                    custIdsInClause = "1=1";
                } else {
                    custIdsInClause = "CUST_ID IN (" + custIdsBuilder.toString() + ")";
                }
                // Like the other free clauses, this one starts with the \b character. It is passed
                // to getAssembledSqlForOracle with a null operator and a null value, unlike the
                // APP_CODE and STATUS_FLG column tests.
                customerClause = "\b(CUST_FLG IS NULL OR CUST_FLG = '' OR CUST_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_CUST WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' AND " + custIdsInClause + "))";
            } else {
                customerClause = "\b1=1";
            }
            String locationClause;
            // Location filter, built the same way from the documents' distinct locIds against
            // EP_RPT_LOC.
            if (clientDocumentBeans != null && locationInformationApplicable) {
                String orgId = clientApplicationHome.getOrgId();
                Set<String> locIds = new HashSet<String>();
                StringBuilder locIdsBuilder = new StringBuilder();
                for (Object clientDocumentBean : clientDocumentBeans) {
                    String locId = BeanUtils.getProperty(clientDocumentBean, "locId");
                    if (locId != null && !locId.isEmpty()) {
                        if (!locIds.contains(locId)) {
                            if (locIdsBuilder.length() != 0) {
                                locIdsBuilder.append(",");
                            }
                            locIdsBuilder.append("'").append(smoothParameter(locId)).append("'");
                            locIds.add(locId);
                        }
                    }
                }
                locIds.clear();
                String locIdsInClause;
                if (locIdsBuilder.length() == 0) {
                    locIdsInClause = "1=1";
                } else {
                    locIdsInClause = "LOC_ID IN (" + locIdsBuilder.toString() + ")";
                }
                locationClause = "\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' AND " + locIdsInClause + "))";
            } else if (locationInformationApplicable) {
                locationClause = "\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(clientApplicationHome.getOrgId()) + "' AND LOC_ID = '" + smoothParameter(clientApplicationHome.getLocId()) + "'))";
            } else {
                locationClause = "\b1=1";
            }
            // Administrators see every report of the app whose STATUS_FLG is not N. Other users
            // also need USER_FLG N, or an EP_RPT_USER entry for themselves or for a user group
            // they belong to. Rows are ordered by SORT_NUM, then RPT_CODE.
            if (BusinessUtility.isAdmin(userId)) {
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", customerClause, locationClause}, new String[]{"=", "!=", null, null}, new Object[]{appCode, new Character('N'), null, null}, null, null, new String[]{"SORT_NUM", "RPT_CODE"}, new boolean[]{true, true});
            } else {
                String userClause = "\b(USER_FLG = 'N' OR (RPT_CODE IN (SELECT RPT_CODE FROM EP_RPT_USER WHERE APP_CODE = '" + smoothParameter(appCode) + "' AND (USER_ID = '" + smoothParameter(userId) + "' OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = '" + smoothParameter(userId) + "')))))";
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", userClause, customerClause, locationClause}, new String[]{"=", "!=", null, null, null}, new Object[]{appCode, new Character('N'), null, null, null}, null, null, new String[]{"SORT_NUM", "RPT_CODE"}, new boolean[]{true, true});
            }
            // Empty parameter array: every value is already inlined in the SQL text, which is why
            // each one goes through smoothParameter.
            final List<Object> entities = LocalPersistence.getResultList(EpRpt.class, sql, new Object[0]);
            // epRpts is changed only on the event thread. Selecting row 0 fires valueChanged,
            // which sets the mail client and enables the actions.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    for (Object entity : entities) {
                        epRpts.add((EpRpt) entity);
                    }
                    if (!epRpts.isEmpty()) {
                        reportTableModel.fireTableDataChanged();
                        reportTableSelectionModel.setSelectionInterval(0, 0);
                    }
                }
            });
        } catch (Throwable throwable) {
            LOG.error("error loading reports", throwable);
        } finally {
            // Runs on the loader thread, possibly before the rows are added. An action started
            // before a row is selected stops at its index < 0 check.
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Prints or previews the selected report. Steps: the duplicate-print check, the BILL pre-step,
     * then either one PDF per document (BATCHPRNBYDOC) or one fill for all documents. After a
     * direct print it records the print and closes the dialog.
     */
    private void printReport(boolean preview) {
        try {
            if (printingReport) {
                return;
            }
            Object printedObject;
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // From here until the finally block, Cancel and the other actions are blocked.
            printingReport = Boolean.TRUE;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            String rtpType = epRpt.getRptType();
            // eMail reports are not printed; they go to emailReport instead. The flag is cleared
            // first so emailReport's own guard lets it in, and emailReport's finally block
            // restores the controls.
            if ("eMail".equals(rtpType)) {
                printingReport = Boolean.FALSE;
                emailReport(Boolean.FALSE);
                return;
            }
            // Stops when some documents were already printed and this user may not reprint them.
            // checkDuplicateReport has already shown which ones.
            if (!checkDuplicateReport(epRpt, clientDocumentBeans)) {
                return;
            }
            // customized report: let the web service prepare its data before filling
            if ("BILL".equals(clientApplicationHome.getAppCode())) {
                if ("REVENUESUM".equals(epRpt.getRptCode())) {
                    // Read from the caller's parameter map. Example: a value W becomes
                    // W^CUSTOMIZE_REPORT_CODE^=^REVENUESUM for the web service.
                    String RRPT_WHERE_PARAMETER = (String) clientReportParameterMap.get("P_RPT_WHERE_PARAMETER");
                    String charset = clientApplicationHome.getCharset();
                    String parameter = RRPT_WHERE_PARAMETER + "^CUSTOMIZE_REPORT_CODE^=^" + epRpt.getRptCode();
                    LOG.info("prepare customize data for pullJasperPrintNoInjectClause");
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(charset, "commonWsAction", "CUSTOMIZEPREREPORT", clientApplicationHome.getAppCode(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return;
                    } else if (!"OK".equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    }
                }
            }
            // Batch mode: each document is filled on its own as a PDF in the temp directory and
            // passed to printFile, whichever button was used. A failed fill stops the loop;
            // documents before it are already printed.
            if ("Y".equals(settingBatchPrnByDoc) && (clientDocumentBeans != null && clientDocumentBeans.size() > 1)) {
                for (Object bean : clientDocumentBeans) {
                    printedObject = fillReportAndGetPrintedObject(epRpt, Arrays.asList(bean), Boolean.TRUE, Boolean.FALSE, "PDF", 0);
                    if (printedObject == null) {
                        return;
                    }
                    if (printedObject instanceof File) {
                        printFile((File) printedObject);
                    }
                }
            } else {
                if (preview) {
                    // autoCreateFile is false and allowJasperPrint is true. An Excel, PDF or Word
                    // report asks the user where to save it and gives null on cancel. Any other
                    // type comes back as an unexported JasperPrint.
                    printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, Boolean.FALSE, Boolean.TRUE, null, 0);
                } else {
                    printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, Boolean.FALSE, Boolean.TRUE, null, 0);
                }
                if (printedObject == null) {
                    return;
                }
                // A preview closes this dialog as soon as the report is filled. The viewer frame
                // or the opened file stays up on its own.
                if (preview) {
                    super.cleanUpAndDisposeContainer();
                }
                // A direct print is recorded before output. Document mode sends every document's
                // recKey to updatePrintFlg; enquiry mode sends the rendered where clause to
                // updateEnqReportFlag. Any failure is ignored and printing goes on.
                if (!preview) {
                    try {
                        String whereClauseParameters;
                        boolean isDocument = clientDocumentBeans != null && !clientDocumentBeans.isEmpty();
                        if (isDocument) {
                            List<Object> keyList = new ArrayList<Object>();
                            for (int i = 0; i < clientDocumentBeans.size(); i++) {
                                keyList.add(BeanUtils.getProperty(clientDocumentBeans.get(i), "recKey"));
                            }
                            EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                        } else {
                            whereClauseParameters = getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters);
                            EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), whereClauseParameters);
                        }
                    } catch (Throwable ignore) {
                    }
                }
                if (printedObject instanceof JasperPrint) {
                    JasperPrint jasperPrint = (JasperPrint) printedObject;
                    if (preview) {
                        Map<String, Object> parameterMap = new HashMap<String, Object>();
                        boolean isDocument = clientDocumentBeans != null && !clientDocumentBeans.isEmpty();
                        parameterMap.put("LOG", "Y");
                        parameterMap.put("DOCUMENT", isDocument ? "Y" : "N");
                        parameterMap.put("CHARSET", clientApplicationHome.getCharset());
                        parameterMap.put("SITENUM", EpbSharedObjects.getSiteNum());
                        parameterMap.put("APPCODE", clientApplicationHome.getAppCode());
                        parameterMap.put("USERID", clientApplicationHome.getUserId());
                        parameterMap.put("RPTCODE", epRpt.getRptCode());
                        parameterMap.put("LOC_ID", clientApplicationHome.getLocId());
                        List<Object> keyList = new ArrayList<Object>();
                        String whereClauseParameters;
                        if (isDocument) {
                            for (int i = 0; i < clientDocumentBeans.size(); i++) {
                                keyList.add(BeanUtils.getProperty(clientDocumentBeans.get(i), "recKey"));
                            }
                            parameterMap.put("KEYLIST", keyList);
                        } else {
                            whereClauseParameters = getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters);
                            parameterMap.put("ENQCLAUSEPARAMETERS", whereClauseParameters);
                        }
                        // The viewer gets its own frame, and DISPOSE_ON_CLOSE releases only that
                        // frame when the user closes it.
                        // The JasperReports 6 viewer takes no report parameters; the map above
                        // stays with the report that was filled.
                        JRViewer viewer = new JRViewer(jasperPrint, Locale.getDefault(), null);
                        JFrame frame = new JFrame();
                        frame.setTitle(jasperPrint.getName());
                        frame.getContentPane().add(viewer);
                        frame.setPreferredSize(new Dimension(800, 650));
                        frame.pack();
                        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                        frame.setLocationRelativeTo(null);
                        // Opens maximised; the packed 800x650 size is used when the user restores
                        // the frame.
                        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                        frame.setVisible(true);
                    } else {
                        // Prints to the default printer with no print dialog. The flag is then
                        // cleared so that doCancel can close the dialog.
                        JasperPrintManager.printReport(jasperPrint, Boolean.FALSE);
                        printingReport = Boolean.FALSE;
                        doCancel();
                    }
                } else if (printedObject instanceof File) {
                    if (preview) {
                        // A file preview opens in the desktop's default application for its type
                        // and then records the print as above. Without desktop support the user is
                        // only told that the file was exported.
                        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                            Desktop.getDesktop().open((File) printedObject);
                            try {
                                String whereClauseParameters;
                                boolean isDocument = clientDocumentBeans != null && !clientDocumentBeans.isEmpty();
                                if (isDocument) {
                                    List<Object> keyList = new ArrayList<Object>();
                                    for (int i = 0; i < clientDocumentBeans.size(); i++) {
                                        keyList.add(BeanUtils.getProperty(clientDocumentBeans.get(i), "recKey"));
                                    }
                                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                                } else {
                                    whereClauseParameters = getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters);
                                    EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), whereClauseParameters);
                                }
                            } catch (Throwable throwable) {
                                LOG.error("error", throwable);
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_EXPORTED"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        }
                    } else {
                        // printFile sends a PDF or an image straight to the default print service
                        // when it accepts that type, and opens the file otherwise. It does neither
                        // for an xlsx or docx.
                        printFile((File) printedObject);
                        printingReport = Boolean.FALSE;
                        doCancel();
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error printing report", throwable);
        } finally {
            printingReport = Boolean.FALSE;
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Emails the currently selected report for the passed-in document beans.
     * 
     * 
     * @param withAttachment if true, applications that are emailed by line
     *                       are skipped
     */
    private void emailReport(boolean withAttachment) {
        try {
            if (printingReport) {
                return;
            }
            // These apps mail one report per record. emailReportByLine does the work under this
            // method's printingReport guard and finally block. The attachment path returns without
            // sending for them.
            if ("APPAYBH".equals(this.clientApplicationHome.getAppCode()) || "APPAYBHN".equals(this.clientApplicationHome.getAppCode()) || "ARSTAT".equals(this.clientApplicationHome.getAppCode()) || "PROJNOTE".equals(this.clientApplicationHome.getAppCode()) || "CUSTOMER".equals(this.clientApplicationHome.getAppCode()) || "SUPPLIER".equals(this.clientApplicationHome.getAppCode()) || "POSVIP".equals(this.clientApplicationHome.getAppCode()) || "LETTERN".equals(this.clientApplicationHome.getAppCode()) || "LETTER".equals(this.clientApplicationHome.getAppCode())) {
                if (withAttachment) {
                    OnlineReportView.LOG.debug("Early return, it does not support");
                    return;
                }
                this.emailReportByLine();
                return;
            }
            int index = this.reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, this.bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) this.emailReportAction.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            this.printingReport = true;
            this.adjustProgressBar(true, this.bundle.getString("STRING_REPORT_FILLING"));
            this.resetEnablements(false);
            EpRpt epRpt = this.epRpts.get(index);
            if (epRpt == null) {
                OnlineReportView.LOG.info("epRpt is empty");
                return;
            }
            String reportCode = epRpt.getRptCode();
            String rtpType = epRpt.getRptType();
            String templateFile = epRpt.getTemplateFile();
            Character emailPdfFlg = epRpt.getEmailPdfFlg();
            // The first character of the selected code is the mail client. With no selection it
            // falls back to 'Y'.
            Character mailClientType = this.mailClientTypeComboBox.getSelectedItem() == null ? null : ((String) this.mailClientTypeComboBox.getSelectedItem()).charAt(0);
            mailClientType = mailClientType == null ? OnlineReportView.EMAIL_OUTLOOKMAILMANAUL : mailClientType;
            //CC home
            String emailSenderInCc = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? MasterFileQuery.getHomeEmail(this.clientApplicationHome.getOrgId(), this.clientApplicationHome.getUserId()) : null;
            //CC user
            String ccEmailTo = MasterFileQuery.getCcEmail(this.clientApplicationHome.getOrgId(), this.clientApplicationHome.getUserId());
            //不同时存在时，取存在的
            String cc = (emailSenderInCc != null && emailSenderInCc.trim().length() != 0 && ccEmailTo != null && ccEmailTo.trim().length() != 0) ? (emailSenderInCc + "," + ccEmailTo) : ((emailSenderInCc != null && emailSenderInCc.trim().length() != 0) ? emailSenderInCc : ((ccEmailTo != null && ccEmailTo.trim().length() != 0) ? ccEmailTo : null));
            // The cc above joins the sender's home address (only when SMTP_CC_SENDER is Y) and the
            // user's CC address with a comma. If only one is not blank, that one is used;
            // otherwise cc is null. Example: a@x and b@y give a@x,b@y. chkMailDuplicate returns
            // false for a null or empty document list, so enquiry-mode emails stop here.
            if (this.chkMailDuplicate(this.clientDocumentBeans)) {
            } else {
                return;
            }
            boolean mrgDoc = "Y".equals(BusinessUtility.getSetting("MRG_DOC_FOR_RPT_ATT"));
            String osName = System.getProperty("os.name");
            // On Mac OS X the OutlookApp codes Y and A become E, so the mail goes to the EmailView
            // dialog.
            if (osName.indexOf("Mac OS X") >= 0) {
                mailClientType = OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) || OnlineReportView.EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) ? OnlineReportView.EMAIL_EPB_CLIENT : mailClientType;
            }
            boolean combinedById = true;
            // Groups the documents by recipient key. See buildEmailToDocumentBeansMap for the key
            // format.
            Map<String, List<Object>> emailToDocumentBeansMap = this.buildEmailToDocumentBeansMap(combinedById);
            // Backend mail: the server fills and sends the reports. One JSON request carries a buf
            // array with a recipient entry per document or per group.
            if (OnlineReportView.EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                JSONObject requestJSONObject = new JSONObject();
                requestJSONObject.put("reportCode", epRpt.getRptCode());
                requestJSONObject.put("appCode", this.clientApplicationHome.getAppCode());
                requestJSONObject.put("orgId", this.clientApplicationHome.getOrgId());
                requestJSONObject.put("locId", this.clientApplicationHome.getLocId());
                requestJSONObject.put("templateCode", epRpt.getTemplateFile() == null ? "" : epRpt.getTemplateFile());
                requestJSONObject.put("pdpa", "N");
                requestJSONObject.put("emailPdfFlg", emailPdfFlg);
                
                JSONArray bufJSONArray = new JSONArray();
                JSONObject bufObject;
                String appCode = this.clientApplicationHome.getAppCode();
                Map meta = null;
                if (this.chkMailDuplicate(this.clientDocumentBeans)) {
                } else {
                    LOG.info("Failed to chkMailDuplicate");
                    return ;
                }
                // NRIN and NRINN use each document's credit account; NPOUT and NPOUTN use the
                // debit account. Only customer (C) and supplier (S) accounts are mailed. The
                // account address is preferred over the general one, and ';' becomes ','. Example:
                // an empty emailAddrAcc and emailAddr "a@x;b@y" send to "a@x,b@y".
                if ("NRIN".equals(appCode) || "NRINN".equals(appCode) || "NPOUT".equals(appCode) || "NPOUTN".equals(appCode)) {
                    for (Object documentLine : this.clientDocumentBeans) {
                        if (meta == null) {
                            meta = PropertyUtils.describe(documentLine);
                        }
                        String accIdProperty = "NRIN".equals(appCode) || "NRINN".equals(appCode) ? "crAccId" : "drAccId";
                        String accTypeProperty = "NRIN".equals(appCode) || "NRINN".equals(appCode) ? "crAccType" : "drAccType";
                        
                        String accId = BeanUtils.getProperty(documentLine, accIdProperty);
                        String accType = BeanUtils.getProperty(documentLine, accTypeProperty) + "";
                        if ("C".equals(accType) || "S".equals(accType)) {
                        } else {
                            LOG.info("it is not customer or supplier, continue");
                            continue;
                        }

                        Object customerOrSupplier = ("C".equals(accType) ? MasterFileQuery.getCustomer(this.clientApplicationHome.getOrgId(), accId) : MasterFileQuery.getSupplier(this.clientApplicationHome.getOrgId(), accId));
                        if (customerOrSupplier == null) {
                            LOG.info("Customer or supplier does not exists, continue");
                            continue;
                        }
                        String emailAcc = BeanUtils.getProperty(customerOrSupplier, "emailAddrAcc");
                        String email = emailAcc == null || emailAcc.trim().length() == 0 ? BeanUtils.getProperty(customerOrSupplier, "emailAddr") : emailAcc;
                        if (email == null || email.isEmpty()) {
                            LOG.info("email is empty, continue");
                            continue;
                        }
                        email = email.trim();
                        if (email == null || email.trim().length() == 0) {
                            if (meta.containsKey("docId")) {
                                LOG.info("srcDocId is " + BeanUtils.getProperty(documentLine, "docId") + ", email is null, next email!");
                            } else {
                                LOG.info("srcDocId is " + BeanUtils.getProperty(documentLine, "docId") + ", email is null");
                            }
                            continue;
                        }
                        email = email.replaceAll(";", ",");
                        bufObject = new JSONObject();
                        bufObject.put("srcRecKey", BeanUtils.getProperty(documentLine, "recKey"));
                        bufObject.put("srcDocId", BeanUtils.getProperty(documentLine, "docId"));
                        bufObject.put("email", email);
                        bufObject.put("userId", this.clientApplicationHome.getUserId());
                        bufJSONArray.put(bufObject);
                    }
                    // No usable recipient at all: the failure is reported and nothing is sent.
                    if (bufJSONArray == null || bufJSONArray.length() == 0) {
                        EpbSimpleMessenger.showSimpleMessage(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        LOG.info(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        return;
                    }
                    requestJSONObject.put("apGenFlg", "N");
                    requestJSONObject.put("buf", bufJSONArray);
                } else {
                    // Other apps: a group of several documents becomes one entry with a bufdtl
                    // list. It goes to the key's address when that has '@' after its first
                    // character, and to a null address otherwise. A single document uses its own
                    // emailAddr, else the emailAddr of its customer or supplier record, and is
                    // skipped when it has neither.
                    for (String emailKey : emailToDocumentBeansMap.keySet()) {
                        String[] emailList = emailKey.split("\b", -1);
                        //同一个email， 修正
                        String email = emailList[0];
                        email = email != null && email.indexOf("@") > 0 ? email.replaceAll(";", ",") : null;
                        List<Object> mappedDocumentBeans = emailToDocumentBeansMap.get(emailKey);
                        if (mappedDocumentBeans != null && mappedDocumentBeans.size() > 1) {
                            bufObject = new JSONObject();
                            bufObject.put("email", email);
                            bufObject.put("userId", this.clientApplicationHome.getUserId());
                            JSONArray bufdtlJSONArray = new JSONArray();
                            for (Object entity : mappedDocumentBeans) {
                                JSONObject bufdtlObject = new JSONObject();
                                bufdtlObject.put("srcRecKey", BeanUtils.getProperty(entity, "recKey"));
                                bufdtlObject.put("srcDocId", BeanUtils.getProperty(entity, "docId"));
                                bufdtlJSONArray.put(bufdtlObject);
                            }
                            bufObject.put("bufdtl", bufdtlJSONArray);
                            bufJSONArray.put(bufObject);
                        } else if (mappedDocumentBeans != null && mappedDocumentBeans.size() == 1) {
                            // meta is read once, from the first single-document bean, and reused
                            // for the ones that follow.
                            if (meta == null) {
                                meta = PropertyUtils.describe(mappedDocumentBeans.get(0));
                            }
                            //先看entity上有没有email
                            String documentEmailAddr = meta.containsKey("emailAddr") ? BeanUtils.getProperty(mappedDocumentBeans.get(0), "emailAddr") : null;
                            if (documentEmailAddr == null || documentEmailAddr.length() == 0) {
                                //如果有，则不再需要customer信息，如果没有，再去customer中取邮件
                                Object customerOrSupplier;
                                if (this.customerInformationApplicable) {
                                    customerOrSupplier = meta.containsKey("custId") ? MasterFileQuery.getCustomer(this.clientApplicationHome.getOrgId(), BeanUtils.getProperty(mappedDocumentBeans.get(0), "custId")) : null;
                                } else if (this.supplierInformationApplicable) {
                                    customerOrSupplier = meta.containsKey("suppId") ? MasterFileQuery.getSupplier(this.clientApplicationHome.getOrgId(), BeanUtils.getProperty(mappedDocumentBeans.get(0), "suppId")) : null;
                                } else {
                                    customerOrSupplier = null;
                                }
                                if (customerOrSupplier == null) {
                                    LOG.info("it is not customer or supplier, continue");
                                    continue;
                                }
                                email = BeanUtils.getProperty(customerOrSupplier, "emailAddr");
                            } else {
                                email = documentEmailAddr;
                            }
                            if (email == null || email.trim().length() == 0) {
                                if (meta.containsKey("docId")) {
                                    LOG.info("srcDocId is " + BeanUtils.getProperty(mappedDocumentBeans.get(0), "docId") + ", email is null, next email!");
                                } else {
                                    LOG.info("srcDocId is " + BeanUtils.getProperty(mappedDocumentBeans.get(0), "docId") + ", email is null");
                                }
                                continue;
                            }
                            email = email.replaceAll(";", ",");
                            bufObject = new JSONObject();
                            bufObject.put("srcRecKey", BeanUtils.getProperty(mappedDocumentBeans.get(0), "recKey"));
                            bufObject.put("srcDocId", BeanUtils.getProperty(mappedDocumentBeans.get(0), "docId"));
                            bufObject.put("email", email);
                            bufObject.put("userId", this.clientApplicationHome.getUserId());
                            bufJSONArray.put(bufObject);
                        }
                    }
                    if (bufJSONArray == null || bufJSONArray.length() == 0) {
                        EpbSimpleMessenger.showSimpleMessage(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        LOG.info(this.bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        return;
                    }
                    requestJSONObject.put("apGenFlg", "N");
                    requestJSONObject.put("buf", bufJSONArray);
                }
                // The whole request is logged before it is sent.
                OnlineReportView.LOG.info("EmailJasperReport Request data:" + requestJSONObject.toString());
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEmailJasperReport(this.clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), this.clientApplicationHome.getUserId(), requestJSONObject.toString());
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    LOG.info("Error talking to web service");
                    return;
                }
                // Any msgID other than OK is shown to the user in formatted form. The controls are
                // restored by the finally block.
                if ("OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage("Done");
                    return;
                } else {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }
            // Client-side mail. For each group: fill the attachments, record the print, then
            // either build an EmailBean for the EmailView dialog or hand the mail to OutlookApp
            // straight away.
            List<EmailBean> clientEmailBeans = new ArrayList<>();
            for (String emailKey : emailToDocumentBeansMap.keySet()) {
                String[] emailList = emailKey.split("\b", -1);
                String email = emailList[0];
                List<Object> mappedDocumentBeans = emailToDocumentBeansMap.get(emailKey);
                Map<String, String> returnMap = new HashMap<>();
                // The group's recKeys joined by commas, e.g. 101 and 102 give "101,102". They are
                // sent to the web service to get the subject and the attachment name.
                String srcRecKeyList = "";
                // The first bean's properties decide whether orgId, locId and recKey come from the
                // beans or from the home settings.
                Map meta = PropertyUtils.describe(mappedDocumentBeans.get(0));
                String orgId = meta.containsKey("orgId") ? BeanUtils.getProperty(mappedDocumentBeans.get(0), "orgId") : this.clientApplicationHome.getOrgId();
                String locId = meta.containsKey("locId") ? BeanUtils.getProperty(mappedDocumentBeans.get(0), "locId") : this.clientApplicationHome.getLocId();
                for (Object bean : mappedDocumentBeans) {
                    if (srcRecKeyList == null || srcRecKeyList.length() == 0) {
                        srcRecKeyList = meta.containsKey("recKey") ? BeanUtils.getProperty(bean, "recKey") : null;
                    } else {
                        srcRecKeyList += ("," + (meta.containsKey("recKey") ? BeanUtils.getProperty(bean, "recKey") : null));
                    }
                }
                returnMap = this.getEmailSubjectAndAttachmentName(orgId, locId, this.clientApplicationHome.getAppCode(), srcRecKeyList, epRpt.getRptCode(), this.clientApplicationHome.getUserId());
                String suggestName = (String) returnMap.get("ATTACHMENTNAME");
                String subject = (String) returnMap.get("SUBJECT");
                List<Object> printedObjectList = new ArrayList<>();
                // Flag S: one attachment per document, each named by its own web service lookup.
                // Otherwise one attachment covers the whole group. An eMail report fills nothing.
                // A failed fill ends the whole method, so later groups are not sent.
                if (OnlineReportView.SEPERATE_BY_DOCUMENT.equals(emailPdfFlg)) {
                    for (Object obj : mappedDocumentBeans) {
                        String xRecKey = BeanUtils.getProperty(obj, "recKey");
                        returnMap = this.getEmailSubjectAndAttachmentName(orgId, locId, this.clientApplicationHome.getAppCode(), xRecKey, epRpt.getRptCode(), this.clientApplicationHome.getUserId());
                        suggestName = (String) returnMap.get("ATTACHMENTNAME");
                        List<Object> xDocumentBeans = new ArrayList<>();
                        xDocumentBeans.add(obj);
                        // reportAction 1 selects the email naming of getSuggestedReportName, which
                        // is used when the web service returned no name.
                        Object printedObject = "eMail".equals(rtpType) ? null : this.fillReportAndGetPrintedObject(epRpt, xDocumentBeans, "", true, false, null, 1, null, suggestName);
                        if (!"eMail".equals(rtpType)) {
                            if (printedObject instanceof File) {
                                printedObjectList.add(printedObject);
                            } else {
                                return;
                            }
                        }
                    }
                } else {
                    Object printedObject = "eMail".equals(rtpType) ? null : this.fillReportAndGetPrintedObject(epRpt, mappedDocumentBeans, "", true, false, null, 1, null, suggestName);
                    if (!"eMail".equals(rtpType)) {
                        if (printedObject instanceof File) {
                            printedObjectList.add(printedObject);
                        } else {
                            return;
                        }
                    }
                }
                // Print flags for the group are updated before the mail is composed; failures are
                // only logged.
                List<Object> keyList = new ArrayList<>();
                try {
                    for (int i = 0; i < mappedDocumentBeans.size(); i++) {
                        keyList.add(BeanUtils.getProperty(mappedDocumentBeans.get(i), "recKey"));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(this.clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), this.clientApplicationHome.getAppCode(), this.clientApplicationHome.getLocId(), this.clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    OnlineReportView.LOG.error("error", throwable);
                }
                // Not an OutlookApp code: build an EmailBean with the group's files, recipient,
                // cc, subject and body.
                if (!OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) && !OnlineReportView.EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)) {
                    File[] fileList = new File[printedObjectList.size()];
                    for (int k = 0; k < printedObjectList.size(); k++) {
                        if (printedObjectList.get(k) instanceof File) {
                            fileList[k] = (File) printedObjectList.get(k);
                        }
                    }
                    EmailBean emailBean = new EmailBean(fileList);
                    // The recipient is set only when the key's address has '@' after its first
                    // character, with ';' turned into ','. Otherwise it is null.
                    emailBean.setRecipient((email != null && email.indexOf("@") > 0 ? email.replaceAll(";", ",") : null));
                    emailBean.setCc(cc);
                    emailBean.setSubject(subject);
                    String emailBody;
                    // the body comes from the local template, with its ${...} placeholders filled in
                    if (templateFile == null || templateFile.length() == 0) {
                        emailBody = epRpt.getEmailMsg();
                    } else {

                        String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + (templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile : templateFile + ".ftl.html");
                        LOG.info("templateFilePath:" + templateFilePath);
                        StringBuilder sb = new StringBuilder();

                        File file = new File(templateFilePath);
                        Set<String> emailParameters = new HashSet<>();
                        if (file.exists()) {
                            InputStream is = new FileInputStream(file.getAbsoluteFile());
                            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                            String s;

                            // Lines are joined with no line breaks, so the body is the whole
                            // template run together on one line.
                            for (s = reader.readLine(); s != null; s = reader.readLine()) {
                                sb.append(s);

                                // Collects every ${...} token on the line. Example: "Dear ${name},
                                // see ${docId}" yields ${name} and ${docId}. The loop ends when no
                                // further ${ is found after the last }.
                                if (s.contains("${") && s.contains("}")) {
                                    int endIndex = 0;
                                    int startIndex;
                                    String val;

                                    do {
                                        startIndex = s.indexOf("${", endIndex);
                                        endIndex = s.indexOf("}", startIndex);
                                        val = "";
                                        if (startIndex >= 0 && endIndex > 0) {
                                            val = s.substring(startIndex, endIndex + 1);
                                            emailParameters.add(val);
                                        }
                                    } while (val != null && val.length() > 0 && startIndex >= 0 && endIndex > 0);
                                }
                            }
                            is.close();
                        }

                        // Token values are looked up for the first document's recKey only, even
                        // when the group holds several documents.
                        Map<String, String> map = this.getEmailTemplateParameterValue(this.clientApplicationHome.getAppCode(), keyList.isEmpty() ? null : keyList.get(0) + "", reportCode, emailParameters);
                        // A missing or empty template falls back to the report's plain email
                        // message.
                        if (sb.length() == 0) {
                            emailBody = epRpt.getEmailMsg();
                        } else {
                            String[] potentialKeys;
                            potentialKeys = new String[map.keySet().size()];
                            potentialKeys = map.keySet().toArray(potentialKeys);
                            String body = sb.toString();
                            // Each token is replaced throughout the body. The key goes through
                            // EpbStringUtil.quoteReplacement before it is used as the pattern.
                            // Matcher.quoteReplacement keeps any $ or backslash in the value
                            // literal, and a null value blanks the token.
                            for (String key : potentialKeys) {
                                String quoteKey = EpbStringUtil.quoteReplacement(key);
                                String value = map.get(key) == null ? "" : map.get(key);
                                LOG.info("repalce items:" + key + "," + value);
                                body = body.replaceAll(quoteKey, Matcher.quoteReplacement(value));
                            }
                            emailBody = body;
                        }
                    }
                    emailBean.setMessage(emailBody);
                    
                    emailBean.setRptCode(epRpt.getRptCode());
                    // The doc ids and recKeys are stored on the bean as comma-separated strings.
                    emailBean.setDocIds(getDocumentInfoString(mappedDocumentBeans, "docId", false));
                    emailBean.setDocRecKeys(getDocumentInfoString(mappedDocumentBeans, "recKey", false));
                    clientEmailBeans.add(emailBean);
                } else {
                    // OutlookApp codes: the mail goes to OutlookApp.outlookMail now, group by
                    // group. Code A passes true as the last argument.
                    try {
                        String[] fileNameList;
                        int i;
                        // No template and not an eMail report: the body is the report's plain
                        // message, the html flag is false and the group's files are attached.
                        // Addresses use ';' for OutlookApp.
                        if (!"eMail".equals(rtpType) && (templateFile == null || templateFile.length() == 0)) {
                            fileNameList = new String[printedObjectList.size()];
                            for (i = 0; i < printedObjectList.size(); i++) {
                                if (printedObjectList.get(i) instanceof File) {
                                    fileNameList[i] = ((File) printedObjectList.get(i)).getAbsolutePath();
                                }
                            }
                            OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, epRpt.getEmailMsg(), false, fileNameList, OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                        } else {
                            // Template case: the template is read as above and sent as HTML. If
                            // the template file is missing or empty, nothing is sent and only a
                            // log line is written.
                            String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + (templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile : templateFile + ".ftl.html");
                            LOG.info("templateFilePath:" + templateFilePath);
                            StringBuilder sb = new StringBuilder();

                            File file = new File(templateFilePath);
                            Set<String> emailParameters = new HashSet<>();
                            if (file.exists()) {
                                InputStream is = new FileInputStream(file.getAbsoluteFile());
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                String s;

                                for (s = reader.readLine(); s != null; s = reader.readLine()) {
                                    sb.append(s);

                                    if (s.contains("${") && s.contains("}")) {
                                        int endIndex = 0;
                                        int startIndex;
                                        String val;

                                        do {
                                            startIndex = s.indexOf("${", endIndex);
                                            endIndex = s.indexOf("}", startIndex);
                                            val = "";
                                            if (startIndex >= 0 && endIndex > 0) {
                                                val = s.substring(startIndex, endIndex + 1);
                                                emailParameters.add(val);
                                            }
                                        } while (val != null && val.length() > 0 && startIndex >= 0 && endIndex > 0);
                                    }
                                }
                                is.close();
                            }

                            Map<String, String> map = this.getEmailTemplateParameterValue(this.clientApplicationHome.getAppCode(), keyList.isEmpty() ? null : keyList.get(0) + "", reportCode, emailParameters);
                            if (sb.length() == 0) {
                                LOG.info("Not found email template");
                            } else {
                                String[] potentialKeys;
                                potentialKeys = new String[map.keySet().size()];
                                potentialKeys = map.keySet().toArray(potentialKeys);
                                String body = sb.toString();
                                for (String key : potentialKeys) {
                                    String quoteKey = EpbStringUtil.quoteReplacement(key);
                                    String value = map.get(key) == null ? "" : map.get(key);
                                    LOG.info("repalce items:" + key + "," + value);
                                    body = body.replaceAll(quoteKey, Matcher.quoteReplacement(value));
                                }
                                fileNameList = new String[printedObjectList.size()];
                                for (i = 0; i < printedObjectList.size(); i++) {
                                    if (printedObjectList.get(i) instanceof File) {
                                        fileNameList[i] = ((File) printedObjectList.get(i)).getAbsolutePath();
                                    }
                                }
                                OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, body, true, fileNameList, OnlineReportView.EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                            }
                        }
                    } catch (Throwable throwable) {
                        // Any failure while composing the mail is shown with its message and ends
                        // the method, skipping the log call and any later groups.
                        JOptionPane.showMessageDialog(this, throwable.getMessage(), (String) this.emailReportAction.getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // Each OutlookApp mail is logged on the server with the group's doc ids,
                    // recKeys and recipients joined by ';'.
                    Properties responsePropeties = EPBRemoteFunctionCall.logEmail(this.clientApplicationHome.getCharset(), epRpt.getRptCode(), this.clientApplicationHome.getAppCode(), getDocumentInfoString(mappedDocumentBeans, "docId", false), getDocumentInfoString(mappedDocumentBeans, "recKey", false), this.clientApplicationHome.getOrgId(), this.clientApplicationHome.getLocId(), email.replaceAll(",", ";"), this.clientApplicationHome.getUserId());
                    OnlineReportView.LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                }
            }
            emailToDocumentBeansMap.clear();
            //select emailsender
            if (OnlineReportView.EMAIL_EPB_CLIENT.equals(mailClientType)) {
                EmailView.showEmailDialog(this, (String) this.emailReportAction.getValue("Name"), this.clientApplicationHome, clientEmailBeans);
            }
            clientEmailBeans.clear();
        } catch (Throwable throwable) {
            OnlineReportView.LOG.error("error emailing report", throwable);
        } finally {
            this.printingReport = false;
            this.adjustProgressBar(false, null);
            this.resetEnablements(true);
        }
    }

    /**
     * Mails one document with its report and its stored attachments through the chosen client.
     * batchEmailReportWithAtt calls it once per document, with the address and cc already worked
     * out.
     */
    private void emailReportWithAtt(EpRpt epRpt, Object clientDocumentBean, Character mailClientType, String email, String cc) {
        try {
            if (epRpt == null) {
                LOG.info("epRpt is empty"); 
                return;
            }
            
            String reportCode = epRpt.getRptCode(); 
            String rtpType = epRpt.getRptType();
            String templateFile = epRpt.getTemplateFile();
            Map<String,String> returnMap = new HashMap<String,String>();
            
            Map meta = PropertyUtils.describe(clientDocumentBean);
            String orgId = meta.containsKey("orgId") ? BeanUtils.getProperty(clientDocumentBean, "orgId") : clientApplicationHome.getOrgId();
            String locId = meta.containsKey("locId") ? BeanUtils.getProperty(clientDocumentBean, "locId") : clientApplicationHome.getLocId();
            String srcRecKey = meta.containsKey("recKey") ? BeanUtils.getProperty(clientDocumentBean, "recKey") : null;
            
            // Subject and attachment name come from the web service for this document alone. On
            // failure the map is empty, so the file gets a generated name and the subject is null.
            returnMap = getEmailSubjectAndAttachmentName(orgId, locId, clientApplicationHome.getAppCode(), srcRecKey, epRpt.getRptCode(),clientApplicationHome.getUserId());
            String suggestName = returnMap.get("ATTACHMENTNAME");
            String subject = returnMap.get("SUBJECT");
            
            java.util.List<EmailBean> clientEmailBeans = new ArrayList<>();
            java.util.List<Object> documentBeans = new ArrayList<>();
            
            documentBeans.add(clientDocumentBean); 

            LOG.info("docId:"+BeanUtils.getProperty(clientDocumentBean, "docId"));
            // eMail reports have no report file; only the attachments are sent.
            Object printedObject = "eMail".equals(rtpType) ? null : fillReportAndGetPrintedObject(epRpt, documentBeans, "", true, false, null, 1, null, suggestName);
            
            // When the fill fails (no File comes back), this document is skipped; the only trace
            // is the log entry written by the fill.
            if ("eMail".equals(rtpType) || printedObject instanceof File) {
                String attachgrossdocSetting = BusinessUtility.getSetting("ATTACHCROSSDOC");
                
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(clientDocumentBean, "recKey");
                // With ATTACHCROSSDOC Y, the query also takes the attachments of documents linked
                // to this one through EP_TRACE, walking the trace in both directions with CONNECT
                // BY. Otherwise only this document's own attachments are taken. recKey is bound
                // once per placeholder.
                List<java.lang.Object> epAttachEntities = EPBRemoteFunctionCall.pullEntities(
                        "Y".equals(attachgrossdocSetting) ? ("SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ? "
                                + "OR SRC_REC_KEY IN ("
                                + "select mas_rec_key from EP_TRACE start with MAS_REC_KEY = ? connect by prior MAS_REC_KEY=SRC_MAS_REC_KEY "
                                + "union "
                                + "select mas_rec_key from EP_TRACE start with MAS_REC_KEY = ? connect by prior SRC_MAS_REC_KEY=MAS_REC_KEY"
                                + ")") : "SELECT * FROM EP_ATTACH WHERE SRC_REC_KEY = ?",
                        "Y".equals(attachgrossdocSetting) ? new Object[]{recKey, recKey, recKey} : new Object[]{recKey},
                        EpAttach.class);
                List<File> files = new ArrayList<>();
                // Backend mail refers to the attachments by recKey, so nothing is downloaded for
                // it. A failed download abandons this document.
                if (!epAttachEntities.isEmpty() && !EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                    for (Object entity : epAttachEntities) {
                        EpAttach epAttach = (EpAttach) entity;
                        File file = FtpUtility.downloadFileToReportFolder(epAttach);
                        if (file == null) {
                            LOG.info("Failed to download " + epAttach.getName());
                            return;
                        } else {
                            files.add(file);
                        }
                    }
                }

                
                // Print flag for this one document; errors are only logged.
                List<Object> keyList = new ArrayList<>();
                try {
                    keyList.add(BeanUtils.getProperty(clientDocumentBean, "recKey"));
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    LOG.error("error", throwable);
                }

                if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)) {
                    try {
                        int i = 0;
                        String[] fileNameList;
                        // For an eMail report only the downloaded files are attached. Otherwise
                        // the report comes first, then the attachments. Example: two attachments
                        // give [report, att1, att2].
                        if ("eMail".equals(rtpType)) {
                            fileNameList = new String[files.size()];
                            for (File file : files) {
                                fileNameList[i++] = file.getAbsolutePath();
                            }
                        } else {
                            fileNameList = new String[files.size() + 1];
                            fileNameList[i] = ((File) printedObject).getAbsolutePath();
                            for (File file : files) {
                                fileNameList[++i] = file.getAbsolutePath();
                            }
                        }
                        
                        // eMail reports and reports with a template file use the HTML email template
                        if ("eMail".equals(rtpType) || (templateFile != null && templateFile.length() != 0)) {
                           String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath()+System.getProperty("file.separator")+ "report"+System.getProperty("file.separator")+(templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile :(templateFile+".ftl.html"));
                           LOG.info("templateFilePath:"+templateFilePath);
                            
                           StringBuilder sb = new StringBuilder(); //read in 
                           File file = new File(templateFilePath); 
                           
                           Set<String> emailParameters=new HashSet<String>(); //paramlist 
                           if(file.exists()){//Read-in 
                                InputStream is = new FileInputStream(file.getAbsoluteFile());  
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                for (String line = reader.readLine(); line!=null;line = reader.readLine())
                                { 
                                        sb.append(line);
                                        //extract the paramters like ${xxx}
                                        if(line.contains("${") && line.contains("}")) {
                                                int endIndex = 0;
                                                int startIndex;
                                                String val = ""; 
                                                do{ 
                                                        startIndex = line.indexOf("${",endIndex);
                                                        endIndex = line.indexOf("}",startIndex);
                                                         val = "";
                                                         if(startIndex >= 0 && endIndex > 0) {
                                                                  val = line.substring(startIndex,endIndex+1);
                                                                  emailParameters.add(val);
                                                          }
                                                       
                                                }while(val!=null && val.length() > 0 && (startIndex >= 0 && endIndex > 0)); 
                                        }
                                }
                                is.close(); 
                            }
                           
                           Map<String,String> map = getEmailTemplateParameterValue(clientApplicationHome.getAppCode(),keyList.isEmpty() ? null : (keyList.get(0) + ""),reportCode,emailParameters);
                           if(sb.length()==0){
                                   LOG.info("Not found email template");
                           } else { //build the html msg 
                                   String body = sb.toString();
                                   for(String key : map.keySet()) {
                                           String quoteKey = EpbStringUtil.quoteReplacement(key);
                                           String value = map.get(key)==null ? "" : map.get(key);
                                           LOG.info("repalce items:"+ key + "," + value);
                                           body = body.replaceAll(quoteKey,Matcher.quoteReplacement(value));
                                   }
                                   OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, body, true, fileNameList, EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                           }
			   
                        } else {
				OutlookApp.outlookMail(email != null && email.indexOf("@") > 0 ? email.replaceAll(",", ";") : null, cc, subject, epRpt.getEmailMsg(), false, fileNameList, EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));   
			}
                    } catch (Throwable throwable) {
                        JOptionPane.showMessageDialog(this, throwable.getMessage(), (String)this.emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // Logged only after OutlookApp returned without throwing.
                    Properties responsePropeties = EPBRemoteFunctionCall.logEmail(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), getDocumentInfoString(documentBeans, "docId", false), getDocumentInfoString(documentBeans, "recKey", false), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), email.replaceAll(",", ";"), clientApplicationHome.getUserId());
                    LOG.debug("email logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                } else
                if (!EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                    LOG.info("EPB Client mail");
                    
                    String body = epRpt.getEmailMsg();
                    
                    if (templateFile != null && templateFile.length() != 0){ 
                           String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath()+System.getProperty("file.separator")+ "report"+System.getProperty("file.separator")+(templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile :(templateFile+".ftl.html"));
                           LOG.info("templateFilePath:"+templateFilePath);
                            
                           StringBuilder sb = new StringBuilder(); //read in 
                           File file = new File(templateFilePath);
                           
                           Set<String> emailParameters=new HashSet<String>(); //paramlist
                           
                           if(file.exists()){//Read-in 
                                InputStream is = new FileInputStream(file.getAbsoluteFile());  
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                for (String line = reader.readLine(); line!=null;line = reader.readLine())
                                { 
                                        sb.append(line); 
                                        //extract the paramters like ${xxx}
                                        if(line.contains("${") && line.contains("}")) {
                                                int endIndex = 0;
                                                int startIndex;
                                                String val = ""; 
                                                do{ 
                                                        startIndex = line.indexOf("${",endIndex);
                                                        endIndex = line.indexOf("}",startIndex);
                                                         val = "";
                                                         if(startIndex >= 0 && endIndex > 0) {
                                                                  val = line.substring(startIndex,endIndex+1);
                                                                  emailParameters.add(val);
                                                          }
                                                       
                                                }while(val!=null && val.length() > 0 && (startIndex >= 0 && endIndex > 0)); 
                                        }
                                }
                                is.close(); 
                            }
                           
                           Map<String,String> map = getEmailTemplateParameterValue(clientApplicationHome.getAppCode(),keyList.isEmpty() ? null : (keyList.get(0) + ""),reportCode,emailParameters);
                           if(sb.length()==0){
                                   LOG.info("Not found email template"); 
                           } else { //build the html msg 
                                   body = sb.toString();
                                   for(String key : map.keySet()) {
                                           String quoteKey = EpbStringUtil.quoteReplacement(key);
                                           String value = map.get(key)==null ? "" : map.get(key);
                                           LOG.info("repalce items:"+ key + "," + value);
                                           body = body.replaceAll(quoteKey,Matcher.quoteReplacement(value));
                                   }
                                  
                           } 
			
		    } 
                    
                    int i = 0;
                    // The report file takes the first slot, followed by the attachments in query
                    // order.
                    File[] fileList = new File[files.size() + 1];
                    fileList[i] = (File) printedObject;
                    for (File attachmentFile : files) {
                        fileList[++i] = attachmentFile;
                    }
                    EmailBean emailBean = new EmailBean(fileList);
                    emailBean.setRecipient(email != null && email.indexOf("@") > 0 ? email.replaceAll(";", ",") : null);
                    emailBean.setCc(cc);
                    emailBean.setSubject(subject);
                    emailBean.setMessage(body);
                    emailBean.setRptCode(epRpt.getRptCode());
                    emailBean.setDocIds(getDocumentInfoString(documentBeans, "docId", false));
                    emailBean.setDocRecKeys(getDocumentInfoString(documentBeans, "recKey", false));
                    clientEmailBeans.add(emailBean);
                    EmailView.showEmailDialog(this, (String) this.emailReportAction.getValue(Action.NAME), clientApplicationHome, clientEmailBeans);
                    clientEmailBeans.clear();
                } else {
                    // Backend: one request for this document with attachmentFlg Y, emailPdfFlg S
                    // and an attachments list. The list names each EP_ATTACH row by its recKey for
                    // the server. An empty address sends nothing and shows the failure message.
                    JSONObject requestJSONObject = new JSONObject();
                    requestJSONObject.put("reportCode", epRpt.getRptCode());
                    requestJSONObject.put("appCode", clientApplicationHome.getAppCode());
                    requestJSONObject.put("orgId", clientApplicationHome.getOrgId());
                    requestJSONObject.put("locId", clientApplicationHome.getLocId());
                    requestJSONObject.put("templateCode", epRpt.getTemplateFile() == null ? "" : epRpt.getTemplateFile());
                    requestJSONObject.put("attachmentFlg", "Y");
                    requestJSONObject.put("pdpa", "N");
                    requestJSONObject.put("emailPdfFlg", SEPERATE_BY_DOCUMENT);
                    JSONArray bufJSONArray = new JSONArray();
                    JSONObject bufObject = new JSONObject();
                    if (email == null || email.length() == 0) {
                        LOG.info("email is empty");
                    } else {
                        bufObject.put("email", email);
                        bufObject.put("userId", clientApplicationHome.getUserId());
                        JSONArray bufdtlJSONArray = new JSONArray();
                        for (Object entity : documentBeans) {
                            JSONObject bufdtlObject = new JSONObject();
                            bufdtlObject.put("srcRecKey", BeanUtils.getProperty(entity, "recKey"));
                            bufdtlObject.put("srcDocId", BeanUtils.getProperty(entity, "docId"));
                            JSONArray bufdtlAttachJSONArray = new JSONArray();
                            for (Object epAttachEntity : epAttachEntities) {
                                JSONObject bufdtlAttachObject = new JSONObject();
                                bufdtlAttachObject.put("refTableName", "EP_ATTACH");
                                bufdtlAttachObject.put("refRecKey", BeanUtils.getProperty(epAttachEntity, "recKey"));
                                bufdtlAttachJSONArray.put(bufdtlAttachObject);
                            }
                            bufdtlObject.put("attachments", bufdtlAttachJSONArray);
                            bufdtlJSONArray.put(bufdtlObject);
                        }
                        bufObject.put("bufdtl", bufdtlJSONArray);
                        bufJSONArray.put(bufObject);
                    }
                    if (bufJSONArray == null || bufJSONArray.length() == 0) {
                        EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        LOG.info(bundle.getString("MESSAGE_EMAIL_SENT_FAILED"));
                        return;
                    }
                    requestJSONObject.put("apGenFlg", "N");
                    requestJSONObject.put("buf", bufJSONArray);
                    LOG.info("EmailJasperReport Request data:" + requestJSONObject.toString());
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEmailJasperReport(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getUserId(), requestJSONObject.toString());
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        LOG.info("Error talking to web service");
                        return;
                    }
                    // Success is only logged; failures are shown to the user.
                    if ("OK".equals(returnValueManager.getMsgID())) {
                        LOG.info("Done");
                        return;
                    }
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        }
    }

    /**
     * Email-with-attachment path. Works out the client, the cc and one address per document, then
     * calls emailReportWithAtt for each document in list order.
     */
    private void batchEmailReportWithAtt() {
        try {
            if (printingReport) {
                return;
            }
            // These apps are not handled by this path; the button does nothing for them.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode()) || 
                    "APPAYBHN".equals(clientApplicationHome.getAppCode()) || 
                    "ARSTAT".equals(clientApplicationHome.getAppCode()) || 
                    "PROJNOTE".equals(clientApplicationHome.getAppCode()) || 
                    "CUSTOMER".equals(clientApplicationHome.getAppCode()) || 
                    "SUPPLIER".equals(clientApplicationHome.getAppCode()) ||
                    "POSVIP".equals(clientApplicationHome.getAppCode())) {
                LOG.debug("Early return, it does not support");
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String)this.emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            Character mailClientType = mailClientTypeComboBox.getSelectedItem() == null ? null : Character.valueOf(((String) mailClientTypeComboBox.getSelectedItem()).charAt(0));
            mailClientType = mailClientType == null ? EMAIL_OUTLOOKMAILMANAUL : mailClientType;
            String senderEmail = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? MasterFileQuery.getHomeEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId()) : null;
            String userCcEmail = MasterFileQuery.getCcEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId());
            String cc = null;
            // Same cc rule as emailReport: both addresses joined by a comma, else the one that is
            // not blank, else null.
            if (senderEmail != null && senderEmail.trim().length() != 0 && userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = senderEmail + "," + userCcEmail;
            } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                cc = senderEmail;
            } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                cc = userCcEmail;
            }

            // Also stops for a null or empty list, so the loop below always has documents.
            if (!chkMailDuplicate(clientDocumentBeans)) {
                return;
            }
            String osName = System.getProperty("os.name");
            if (osName.indexOf("Mac OS X") >= 0) {
                mailClientType = (EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) || EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)) ? EMAIL_EPB_CLIENT : mailClientType;
            }
            for (Object clientDocumentBean : clientDocumentBeans) {
                Object customerOrSupplier;
                String id;
                // The recipient comes from the customer or the supplier master, whichever applies.
                // If neither applies, or the record is not found, no master-file address is used.
                if (customerInformationApplicable) {
                    id = BeanUtils.getProperty(clientDocumentBean, "custId");
                    customerOrSupplier = MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id);
                } else if (supplierInformationApplicable) {
                    id = BeanUtils.getProperty(clientDocumentBean, "suppId");
                    customerOrSupplier = MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);
                } else {
                    id = "";
                    customerOrSupplier = null;
                }
                // Only the master emailAddr is used here; the account address is not consulted.
                String email = customerOrSupplier == null ? null : BeanUtils.getProperty(customerOrSupplier, "emailAddr");

                Map meta = PropertyUtils.describe(clientDocumentBean);
                String documentEmailAddr;
                if (meta.containsKey("emailAddr")) {
                    documentEmailAddr = BeanUtils.getProperty(clientDocumentBean, "emailAddr");
                } else {
                    documentEmailAddr = null;
                }
                // A non-blank emailAddr on the document itself wins over the master address.
                if (documentEmailAddr != null && documentEmailAddr.trim().length() != 0) {
                    email = documentEmailAddr;
                }
                // No address at all gives "". The OutlookApp and EmailView paths then pass a null
                // recipient, and the backend path refuses to send.
                String smoothedEmail = email == null ? "" : email.trim();
                emailReportWithAtt(epRpt, clientDocumentBean, mailClientType, smoothedEmail, cc);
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
     * Saves the selected report as PDF output, one document at a time. It uses a PDF print service
     * when one is installed, and otherwise writes files to a directory the user picks.
     */
    private void savePDF() {
        try {
            if (printingReport) {
                return;
            }
            // These apps save one file per record through savePDFByLine, under this method's guard
            // and finally block.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode())
                    || "APPAYBHN".equals(clientApplicationHome.getAppCode())
                    || "ARSTAT".equals(clientApplicationHome.getAppCode())
                    || "PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                savePDFByLine();
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            
            String printerName = "Microsoft Print to PDF";
            
            // look for an installed PDF printer; without one the reports are saved as files
            PrintService[] pss = PrinterJob.lookupPrintServices();
            PrintService ps = null;
            // A name containing the fixed printer name is taken at once. The exact toString match
            // is remembered, but a later name match still replaces it.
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
            
            if (ps != null) {
            LOG.info("PDF printer");
            // Enquiry mode runs once with a null list; document mode runs once per document with a
            // one-element list.
            for (Object documentBean : null == clientDocumentBeans ? Arrays.asList((Object) null) : clientDocumentBeans) {
                List<Object> documentBeansList = null == clientDocumentBeans ? null : new ArrayList<>(Arrays.asList(documentBean));
                JasperPrint jasperPrint = pullJasperPrint(epRpt.getRptCode(), documentBeansList);
                if (jasperPrint == null) {
                    LOG.info("jasperPrint is empty");
                    return;
                }

                // Sends the filled report to the found print service with both the page and print
                // dialogs turned off.
                JRAbstractExporter je = new JRPrintServiceExporter();
                je.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
                je.setParameter(JRExporterParameter.CHARACTER_ENCODING, ps);
                
                je.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, ps);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PAGE_DIALOG, false);
                je.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, false);
                
                je.exportReport();
                try {
                    // Enquiry mode records the print through the where clause and continues, which
                    // also skips the clear on the null list.
                    if (null == documentBeansList) {
                        EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters));
                        continue;
                    }
                    List<Object> keyList = new ArrayList<>();
                    for (int i = 0; i < documentBeansList.size(); i++) {
                    	keyList.add(BeanUtils.getProperty(documentBeansList.get(i), "recKey"));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                } catch (Throwable throwable) {
                    LOG.error("error", throwable);
                }
                documentBeansList.clear();
            }
            
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            
            return;
            }
            
            LOG.info("Save PDF File");
            // The user picks one directory for all the files. Cancelling ends the job without any
            // output.
            File fileDirectory = getFileDirectory();
            if (fileDirectory == null) {
                LOG.info("fileDirectory is empty");
                return;
            }
            for (Object documentBean : null == clientDocumentBeans ? Arrays.asList((Object) null) : clientDocumentBeans) {
                List<Object> documentBeansList = null == clientDocumentBeans ? null : new ArrayList<>(Arrays.asList(documentBean));
                // Empty override and allowJasperPrint false: Excel, PDF and Word reports keep
                // their own format, and any other type becomes a PDF. reportAction 1 applies the
                // EMAILFILENAME naming.
                Object printedObject = saveReportAndGetPrintedObject(epRpt, documentBeansList, "", "", 1, fileDirectory);
                // The first failure ends the run; files already written stay where they are.
                if (!(printedObject instanceof File)) {
                    LOG.info("printedObject can not cast to File");
                    return;
                }
                
                try {
                    if (null == documentBeansList) {
                        EPBRemoteFunctionCall.updateEnqReportFlag(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), getWhereClauseParameters(clientReportWhereClauseSQL, clientReportWhereClauseParameters));
                        continue;
                    }
                    List<Object> keyList = new ArrayList<>();
                    for (int i = 0; i < documentBeansList.size(); i++) {
                    	keyList.add(BeanUtils.getProperty(documentBeansList.get(i), "recKey"));
                    }
                    EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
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
     * Faxes the selected report per customer or supplier. Documents are grouped by id; each group
     * is filled as a Word file, passed to FaxUtl.openWordAndFax, and logged.
     */
    private void faxReport() {
        
        // to be used in case MESSAGE_FAX_LIST box
        String faxDocIds = "";
        
        try {
            if (printingReport) {
                return;
            }
            // Faxing works only on Windows.
            if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_FAX"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            boolean forCustomer;
            // Customer ids take precedence when the bean class has both properties.
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (idToDocumentBeansMap != null && !idToDocumentBeansMap.isEmpty()) {
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(clientApplicationHome);
                // The FAXPRN app setting is passed to openWordAndFax unchanged for every group.
                String setting = BusinessUtility.getAppSetting(clientApplicationHome, "FAXPRN");
                LOG.info("FAXPRN setting:" + setting);
                for (String id : idToDocumentBeansMap.keySet()) {
                    List<Object> documentBeans = idToDocumentBeansMap.get(id);
                    // Always MS Word into the temp directory, whatever the report's own type. A
                    // failure ends the run, and groups already processed stay faxed.
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, true, false, "MS Word", 0);
                    if (!(printedObject instanceof File)) {
                        return;
                    }
                    
                    try {
                        List<Object> keyList = new ArrayList<>();
                        for (int i = 0; i < documentBeans.size(); i++) {
                        	keyList.add(BeanUtils.getProperty(documentBeans.get(i), "recKey"));
                        }
                        EPBRemoteFunctionCall.updatePrintFlg(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getAppCode(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), epRpt.getRptCode(), keyList);
                    } catch (Throwable throwable) {}
                    
                    // Only groups that openWordAndFax reports as done add their docIds, one per
                    // line, to the list shown at the end. The fax is logged either way.
                    if (FaxUtl.openWordAndFax(applicationHomeVariable, ((File) printedObject).getAbsolutePath(), setting)) {
                        
                        // MESSAGE_FAX_LIST data setup
                        for (Object object : documentBeans) {
                            if (object != null && EpbBeansUtility.hasField(object, "docId")) {
                                faxDocIds = faxDocIds == null || "".equals(faxDocIds) ? (String) BeanUtils.getProperty(object, "docId") : faxDocIds + "\n" + (String) BeanUtils.getProperty(object, "docId");
                            }
                        }
                    }
                    
                    String docIds = getDocumentInfoString(documentBeans, "docId", false);
                    String docRecKeys = getDocumentInfoString(documentBeans, "recKey", false);
                    final Properties responsePropeties = EPBRemoteFunctionCall.logFax(clientApplicationHome.getCharset(), epRpt.getRptCode(), clientApplicationHome.getAppCode(), docIds, docRecKeys, clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), null, clientApplicationHome.getUserId());
                    LOG.debug("fax logged: " + (EPBRemoteFunctionCall.isResponsive(responsePropeties, false) && EPBRemoteFunctionCall.isPositiveResponse(responsePropeties, false)));
                }
                // Closes the dialog after all groups; the finally block still shows the fax list.
                super.cleanUpAndDisposeContainer();
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Throwable throwable) {
            LOG.error("error faxing report", throwable);
        } finally {
            printingReport = false;
            
            // to be used in case MESSAGE_FAX_LIST box
            if (faxDocIds != null && !"".equals(faxDocIds)) {
                // Shown even when a later group failed, listing the documents that did go out.
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_FAX_LIST") + "\n" + faxDocIds, (String) faxReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
            
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    /**
     * Mails one report per record (CustStatementSum, Appaydtl, Projnote, Customer, Supplier,
     * PosVipMas or a letter document) for the apps that emailReport sends here. emailReport's
     * finally block undoes its printingReport, progress and enablement changes.
     */
    private void emailReportByLine() {
        try {
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_EMAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);

            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            } else {
                String reportCode = epRpt.getRptCode();
                String templateFile = epRpt.getTemplateFile();
                Character mailClientType = mailClientTypeComboBox.getSelectedItem() == null
                        ? null
                        : Character.valueOf(((String) mailClientTypeComboBox.getSelectedItem()).charAt(0));
                mailClientType = mailClientType == null
                        ? EMAIL_OUTLOOKMAILMANAUL
                        : mailClientType;
                String osName = System.getProperty("os.name");
                if (osName.indexOf("Mac OS X") >= 0) {
                    mailClientType = EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)
                            || EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)
                            ? EMAIL_EPB_CLIENT
                            : mailClientType;
                }
                // OutlookApp codes need Windows; on Mac they were already changed to E.
                if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)
                        || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)) {
                    if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_WINDOWS_ONLY"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
                printingReport = true;
                // Backend mail: each record becomes a buf entry with its recKey, an empty srcDocId
                // and its address, and the server does the rest.
                if (EMAIL_BACKEND_MAIL.equals(mailClientType)) {
                    List<Object> documentLines = new ArrayList<Object>();
                    JSONObject requestJSONObject = new JSONObject();
                    requestJSONObject.put("reportCode", epRpt.getRptCode());
                    requestJSONObject.put("appCode", clientApplicationHome.getAppCode());
                    requestJSONObject.put("orgId", clientApplicationHome.getOrgId());
                    requestJSONObject.put("locId", clientApplicationHome.getLocId());

                    requestJSONObject.put("templateCode", epRpt.getTemplateFile() == null ? "" : epRpt.getTemplateFile());
                    requestJSONObject.put("pdpa", "N");

                    JSONArray bufJSONArray = new JSONArray();
                    // ARSTAT mails the given CustStatementSum beans, or in enquiry mode the rows
                    // picked by the where clause, ordered by REC_KEY.
                    if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                        List<Object> entities = new ArrayList<Object>();
                        if (clientDocumentBeans == null || clientDocumentBeans.isEmpty()) {
                            entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, CustStatementSum.class);
                        } else {
                            entities.addAll(clientDocumentBeans);
                        }
                        if (entities != null && !entities.isEmpty()) {
                            for (Object entity : entities) {
                                documentLines.add(entity);
                            }
                        }
                        entities.clear();

                        if (documentLines == null || documentLines.isEmpty()) {
                            LOG.info("documentLines is empty");
                            return;
                        } else {
                            Map<String, Object> describedBean = null;
                            for (Object documentLine : documentLines) {
                                describedBean = describedBean == null
                                        ? PropertyUtils.describe(documentLine)
                                        : describedBean;
                                String id = (String) BeanUtils.getProperty(documentLine, "custId");
                                // When the bean class has emailAddr, that value is used even if it
                                // is empty. Only classes without it fall back to the customer's
                                // account address, then its general address.
                                String email = describedBean.containsKey("emailAddr")
                                        ? (String) BeanUtils.getProperty(documentLine, "emailAddr")
                                        : null;
                                if (!describedBean.containsKey("emailAddr")) {
                                    Customer customer = MasterFileQuery
                                            .getCustomer(clientApplicationHome.getOrgId(), id);
                                    email = (customer == null) ? null
                                            : customer.getEmailAddrAcc() != null
                                                    && customer.getEmailAddrAcc().trim().length() != 0
                                                            ? customer.getEmailAddrAcc()
                                                            : customer.getEmailAddr();
                                }
                                // Records without an address are logged and left out of the
                                // request.
                                if (email == null || email.length() == 0) {
                                    LOG.info("email is empty.-->ID:" + id);
                                } else {
                                    email = email.replaceAll(";", ",");
                                    JSONObject bufObject = new JSONObject();
                                    bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                    bufObject.put("srcDocId", "");
                                    bufObject.put("email", email);
                                    bufObject.put("userId", clientApplicationHome.getUserId());
                                    bufJSONArray.put(bufObject);
                                }
                            }
                        }
                        requestJSONObject.put("apGenFlg", "Y");
                        requestJSONObject.put("buf", bufJSONArray);
                    } else {
                        if ("APPAYBH".equals(clientApplicationHome.getAppCode())
                                || "APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                            // APPAYBH and APPAYBHN use the first document only. Its drAccType says
                            // whether the payment lines' drAccIds are employees, suppliers or
                            // customers, and its recKey selects the APPAYDTL lines. Lines with an
                            // empty drAccId are dropped.
                            Object documentBean = clientDocumentBeans.get(0);
                            String drAccType = (String) BeanUtils.getProperty(documentBean, "drAccType");
                            String recKey = (String) BeanUtils.getProperty(documentBean, "recKey");
                            String accType;
                            if ("E".equals(drAccType)) {
                                accType = "E";
                            } else if ("S".equals(drAccType)) {
                                accType = "S";
                            } else if ("C".equals(drAccType)) {
                                accType = "C";
                            } else {
                                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                                return;
                            }
                            List<Appaydtl> appaydtls = new ArrayList<Appaydtl>();
                            // recKey is parsed as a BigDecimal for the bind variable.
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{new BigDecimal(recKey)}, Appaydtl.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    appaydtls.add((Appaydtl) entity);
                                }
                            }
                            entities.clear();
                            if (appaydtls == null || appaydtls.isEmpty()) {
                                LOG.info("appaydtls is empty");
                                return;
                            } else {
                                for (Appaydtl appaydtl : appaydtls) {
                                    if (appaydtl.getDrAccId() != null
                                            && appaydtl.getDrAccId().length() != 0) {
                                        documentLines.add(appaydtl);
                                    }
                                }
                                if (documentLines == null || documentLines.isEmpty()) {
                                    LOG.info("documentLines is empty");
                                    return;
                                } else {
                                    Map<String, Object> describedBean = null;
                                    for (Object documentLine : documentLines) {
                                        describedBean = describedBean == null
                                                ? PropertyUtils.describe(documentLine)
                                                : describedBean;
                                        String id = ((Appaydtl) documentLine).getDrAccId();
                                        String email = null;
                                        if ("S".equals(accType)) {
                                            Supplier supplier = MasterFileQuery
                                                    .getSupplier(clientApplicationHome.getOrgId(), id);
                                            email = (supplier == null) ? null
                                                    : supplier.getEmailAddrAcc() != null
                                                            && supplier.getEmailAddrAcc().trim().length() != 0
                                                                    ? supplier.getEmailAddrAcc()
                                                                    : supplier.getEmailAddr();
                                        } else if ("C".equals(accType)) {
                                            Customer customer = MasterFileQuery
                                                    .getCustomer(clientApplicationHome.getOrgId(), id);
                                            email = (customer == null) ? null
                                                    : customer.getEmailAddrAcc() != null
                                                            && customer.getEmailAddrAcc().trim().length() != 0
                                                                    ? customer.getEmailAddrAcc()
                                                                    : customer.getEmailAddr();
                                        } else {
                                            // Employee (E) lines use the employee's emailAddr.
                                            EpEmp epEmp = MasterFileQuery.getEpEmp(clientApplicationHome.getOrgId(), id);
                                            email = (epEmp == null) ? null : epEmp.getEmailAddr();
                                        }
                                        if (email == null || email.length() == 0) {
                                            LOG.info("email is empty.-->ID:" + id);
                                        } else {
                                            email = email.replaceAll(";", ",");
                                            JSONObject bufObject = new JSONObject();
                                            bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                            bufObject.put("srcDocId", "");
                                            bufObject.put("email", email);
                                            bufObject.put("userId", clientApplicationHome.getUserId());
                                            bufJSONArray.put(bufObject);
                                        }
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                            List<Projnote> projnotes = new ArrayList<Projnote>();
                            // PROJNOTE, CUSTOMER, SUPPLIER and POSVIP select their records with
                            // the caller's where clause placed after the table name. The clause
                            // must therefore start with WHERE or be empty.
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Projnote.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    projnotes.add((Projnote) entity);
                                }
                            }
                            entities.clear();
                            if (projnotes == null || projnotes.isEmpty()) {
                                LOG.info("projnotes is empty");
                                return;
                            } else {
                                Map<String, Object> describedBean = null;
                                for (Projnote documentLine : projnotes) {
                                    describedBean = describedBean == null
                                            ? PropertyUtils.describe(documentLine)
                                            : describedBean;
                                    String id = documentLine.getCustId();
                                    String email = null;
                                    Customer customer = MasterFileQuery
                                            .getCustomer(clientApplicationHome.getOrgId(), id);
                                    email = (customer == null) ? null
                                            : customer.getEmailAddrAcc() != null
                                                    && customer.getEmailAddrAcc().trim().length() != 0
                                                            ? customer.getEmailAddrAcc()
                                                            : customer.getEmailAddr();
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("CUSTOMER".equals(clientApplicationHome.getAppCode())) {
                            List<Customer> customerList = new ArrayList<Customer>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUSTOMER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Customer.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    customerList.add((Customer) entity);
                                }
                            }
                            entities.clear();
                            if (customerList == null || customerList.isEmpty()) {
                                LOG.info("customer list is empty");
                                return;
                            } else {
                                for (Customer customer : customerList) {
                                    String id = customer.getCustId();
                                    // Account address first, general address second.
                                    String email = (customer.getEmailAddrAcc() != null
                                            && customer.getEmailAddrAcc().trim().length() != 0)
                                                    ? customer.getEmailAddrAcc()
                                                    : customer.getEmailAddr();
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", (customer.getRecKey() + ""));
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("SUPPLIER".equals(clientApplicationHome.getAppCode())) {
                            List<Supplier> supplierList = new ArrayList<Supplier>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SUPPLIER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Supplier.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    supplierList.add((Supplier) entity);
                                }
                            }
                            entities.clear();
                            if (supplierList == null || supplierList.isEmpty()) {
                                LOG.info("supplier list is empty");
                                return;
                            } else {
                                for (Supplier supplier : supplierList) {
                                    String id = supplier.getSuppId();
                                    String email = (supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().trim().length() != 0)
                                            ? supplier.getEmailAddrAcc()
                                            : supplier.getEmailAddr();
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", (supplier.getRecKey() + ""));
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("POSVIP".equals(clientApplicationHome.getAppCode())) {
                            List<PosVipMas> posVipMasList = new ArrayList<PosVipMas>();
                            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, PosVipMas.class);
                            if (entities != null && !entities.isEmpty()) {
                                for (Object entity : entities) {
                                    posVipMasList.add((PosVipMas) entity);
                                }
                            }
                            entities.clear();
                            if (posVipMasList == null || posVipMasList.isEmpty()) {
                                LOG.info("VIP list is empty");
                                return;
                            } else {
                                for (PosVipMas posVipMas : posVipMasList) {
                                    String id = posVipMas.getVipId();
                                    // VIPs have only emailAddr. A blank one becomes "" and the
                                    // record is skipped.
                                    String email = (posVipMas.getEmailAddr() != null && posVipMas.getEmailAddr().trim().length() != 0)
                                            ? posVipMas.getEmailAddr()
                                            : "";
                                    if (email == null || email.length() == 0) {
                                        LOG.info("email is empty.-->ID:" + id);
                                    } else {
                                        email = email.replaceAll(";", ",");
                                        JSONObject bufObject = new JSONObject();
                                        bufObject.put("srcRecKey", posVipMas.getRecKey() + "");
                                        bufObject.put("srcDocId", "");
                                        bufObject.put("email", email);
                                        bufObject.put("userId", clientApplicationHome.getUserId());
                                        bufJSONArray.put(bufObject);
                                    }
                                }
                            }
                            requestJSONObject.put("apGenFlg", "Y");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else if ("LETTER".equals(clientApplicationHome.getAppCode()) || "LETTERN".equals(clientApplicationHome.getAppCode())) {
                            if (!chkMailDuplicate(clientDocumentBeans)) {
                                LOG.info("Failed to chkMailDuplicate");
                                return;
                            }
                            for (Object documentLine : clientDocumentBeans) {
                                String email = "";
                                JSONObject bufObject = new JSONObject();
                                bufObject.put("srcRecKey", (String) BeanUtils.getProperty(documentLine, "recKey"));
                                bufObject.put("srcDocId", (String) BeanUtils.getProperty(documentLine, "docId"));
                                bufObject.put("email", email);
                                bufObject.put("userId", clientApplicationHome.getUserId());
                                bufJSONArray.put(bufObject);
                            }
                            requestJSONObject.put("apGenFlg", "N");
                            requestJSONObject.put("buf", bufJSONArray);
                        } else {
                            LOG.info("Early return, Not implement");
                            EpbSimpleMessenger.showSimpleMessage("Early return, Not implement");
                            return;
                        }
                    }
                    // One request covers all records; the reply's msgID decides which message is
                    // shown.
                    LOG.info("EmailJasperReport Request data:" + requestJSONObject.toString());
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEmailJasperReport(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), clientApplicationHome.getUserId(), requestJSONObject.toString());
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        LOG.info("Error talking to web service");
                        return;
                    } else if (!"OK".equals(returnValueManager.getMsgID())) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        LOG.info(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    } else {
                        EpbSimpleMessenger.showSimpleMessage("Done");
                        return;
                    }
                } else if ("LETTER".equals(clientApplicationHome.getAppCode()) || "LETTERN".equals(clientApplicationHome.getAppCode())) {
                    LOG.info("Only support backend mail");
                    return;
                }
                // Client-side mail: each record becomes its own one-element group, keyed by
                // recKey.
                Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap<BigDecimal, List<Object>>();
                String accType;
                List<CustStatementSum> custStatementSums = new ArrayList<CustStatementSum>();
                // On this path APPAYBH accepts only E and S payees; anything else shows the
                // not-available message.
                if ("APPAYBH".equals(clientApplicationHome.getAppCode())
                        || "APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                    Object documentBean = clientDocumentBeans.get(0);
                    String drAccType = (String) BeanUtils.getProperty(documentBean, "drAccType");
                    String recKey = (String) BeanUtils.getProperty(documentBean, "recKey");
                    if ("E".equals(drAccType)) {
                        accType = "E";
                    } else if ("S".equals(drAccType)) {
                        accType = "S";
                    } else {
                        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    List<Appaydtl> appaydtls = new ArrayList<Appaydtl>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{new BigDecimal(recKey)}, Appaydtl.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            appaydtls.add((Appaydtl) entity);
                        }
                    }
                    entities.clear();
                    if (appaydtls == null || appaydtls.isEmpty()) {
                        LOG.info("appaydtls is empty");
                        return;
                    } else {
                        for (Appaydtl appaydtl : appaydtls) {
                            if (appaydtl.getDrAccId() != null
                                    && appaydtl.getDrAccId().length() != 0) {
                                List<Object> documentLines = new ArrayList<Object>();
                                documentLines.add(appaydtl);
                                idToDocumentBeansMap.put(appaydtl.getRecKey(), documentLines);
                            }
                        }
                    }
                } else if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                    // ARSTAT mails customers.
                    accType = "C";
                    List<Object> entities = new ArrayList<Object>();
                    if (!"ARSTAT".equals(clientApplicationHome.getAppCode())
                            || clientDocumentBeans == null
                            || clientDocumentBeans.isEmpty()) {
                        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, CustStatementSum.class);
                    } else {
                        entities.addAll(clientDocumentBeans);
                    }
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            custStatementSums.add((CustStatementSum) entity);
                        }
                    }
                    entities.clear();
                    if (custStatementSums == null || custStatementSums.isEmpty()) {
                        LOG.info("custStatementSums is empty");
                        return;
                    } else {
                        for (CustStatementSum custStatementSum : custStatementSums) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(custStatementSum);
                            idToDocumentBeansMap.put(custStatementSum.getRecKey(), documentLines);
                        }
                    }
                } else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                    accType = "C";
                    List<Projnote> projnotes = new ArrayList<Projnote>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Projnote.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            projnotes.add((Projnote) entity);
                        }
                    }
                    entities.clear();
                    if (projnotes == null || projnotes.isEmpty()) {
                        LOG.info("projnotes is empty");
                        return;
                    } else {
                        for (Projnote projnote : projnotes) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(projnote);
                            idToDocumentBeansMap.put(projnote.getRecKey(), documentLines);
                        }
                    }
                } else if ("CUSTOMER".equals(clientApplicationHome.getAppCode())) {
                    accType = "C";
                    List<Customer> customerList = new ArrayList<Customer>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUSTOMER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Customer.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            customerList.add((Customer) entity);
                        }
                    }
                    entities.clear();
                    if (customerList == null || customerList.isEmpty()) {
                        LOG.info("customer list is empty");
                        return;
                    } else {
                        for (Customer customer : customerList) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(customer);
                            idToDocumentBeansMap.put(customer.getRecKey(), documentLines);
                        }
                    }
                } else if ("SUPPLIER".equals(clientApplicationHome.getAppCode())) {
                    accType = "S";
                    List<Supplier> supplierList = new ArrayList<Supplier>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SUPPLIER " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, Supplier.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            supplierList.add((Supplier) entity);
                        }
                    }
                    entities.clear();
                    if (supplierList == null || supplierList.isEmpty()) {
                        LOG.info("supplier list is empty");
                        return;
                    } else {
                        for (Supplier supplier : supplierList) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(supplier);
                            idToDocumentBeansMap.put(supplier.getRecKey(), documentLines);
                        }
                    }
                } else if ("POSVIP".equals(clientApplicationHome.getAppCode())) {
                    accType = "V";
                    List<PosVipMas> vipList = new ArrayList<PosVipMas>();
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC", clientReportWhereClauseParameters, PosVipMas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            vipList.add((PosVipMas) entity);
                        }
                    }
                    entities.clear();
                    if (vipList == null || vipList.isEmpty()) {
                        LOG.info("VIP list is empty");
                        return;
                    } else {
                        for (PosVipMas posVipMas : vipList) {
                            List<Object> documentLines = new ArrayList<Object>();
                            documentLines.add(posVipMas);
                            idToDocumentBeansMap.put(posVipMas.getRecKey(), documentLines);
                        }
                    }
                } else {
                    LOG.info("early return");
                    return;
                }
                if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                // sendEmailCount counts successes, errEmailList collects failed addresses joined
                // by commas, and i numbers the OutlookApp sends for the log.
                int sendEmailCount = 0;
                String errEmailList = "";
                int i = 0;
                Object[] keyList = idToDocumentBeansMap.keySet().toArray();
                // BigDecimal keys sort numerically, so records are mailed in ascending recKey
                // order.
                Arrays.sort(keyList);
                for (int j = 0; j < keyList.length; j++) {
                    BigDecimal key = (BigDecimal) keyList[j];
                    if (key == null) {
                        LOG.info("key is null, continue");
                        continue;
                    }
                    // For ARSTAT the subject gets "as at" plus the statement's docDate in the
                    // app's date format. For other apps this part stays empty.
                    String asat = "";
                    for (CustStatementSum custStatementSum : custStatementSums) {
                        if (key.compareTo(custStatementSum.getRecKey()) == 0) {
                            asat = "as at " + Formatting.getDateFormatInstance().format(custStatementSum.getDocDate());
                        }
                    }
                    List<Object> documentBeans = idToDocumentBeansMap.get(key);
                    // The master id comes from whichever entity class the record belongs to.
                    String id = documentBeans.get(0) instanceof Appaydtl
                            ? ((Appaydtl) documentBeans.get(0)).getDrAccId()
                            : documentBeans.get(0) instanceof CustStatementSum
                                    ? ((CustStatementSum) documentBeans.get(0)).getCustId()
                                    : documentBeans.get(0) instanceof Projnote
                                            ? ((Projnote) documentBeans.get(0)).getCustId()
                                            : documentBeans.get(0) instanceof Customer
                                                    ? ((Customer) documentBeans.get(0)).getCustId()
                                                    : documentBeans.get(0) instanceof Supplier
                                                            ? ((Supplier) documentBeans.get(0)).getSuppId()
                                                            : documentBeans.get(0) instanceof PosVipMas
                                                                    ? ((PosVipMas) documentBeans.get(0)).getVipId()
                                                                    : null;
                    if (id == null || id.length() == 0) {
                        LOG.info("ID is empty, continue");
                        continue;
                    }
                    // Each record is filled to a temp file named with "_" and its id appended,
                    // e.g. "..._C001". The report's own type decides the format, with PDF for any
                    // other type. A failure ends the whole run.
                    Object printedObject = fillReportAndGetPrintedObject(epRpt, documentBeans, id, true, false, null, 0);
                    if (!(printedObject instanceof File)) {
                        LOG.info("printedObject is not file, early return");
                        return;
                    } else {
                        String email = null;
                        String accName = null;
                        // Address and name depend on the account type: suppliers and customers
                        // prefer the account address, VIPs use emailAddr, and E uses the employee
                        // record.
                        if ("S".equals(accType)) {
                            Supplier supplier = MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);
                            email = (supplier == null) ? null : supplier.getEmailAddrAcc() != null && supplier.getEmailAddrAcc().trim().length() != 0 ? supplier.getEmailAddrAcc() : supplier.getEmailAddr();
                            accName = (supplier == null) ? null : supplier.getName();
                        } else if ("C".equals(accType)) {
                            Customer customer = MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id);
                            email = (customer == null) ? null : customer.getEmailAddrAcc() != null && customer.getEmailAddrAcc().trim().length() != 0 ? customer.getEmailAddrAcc() : customer.getEmailAddr();
                            accName = (customer == null) ? null : customer.getName();
                        } else if ("V".equals(accType)) {
                            PosVipMas posVipMas = MasterFileQuery.getPosVipMas(clientApplicationHome.getOrgId(), id);
                            email = (posVipMas == null) ? null : posVipMas.getEmailAddr() != null && posVipMas.getEmailAddr().trim().length() != 0 ? posVipMas.getEmailAddr() : "";
                            accName = (posVipMas == null) ? null : posVipMas.getName();
                        } else {
                            EpEmp epEmp = MasterFileQuery.getEpEmp(clientApplicationHome.getOrgId(), id);
                            email = (epEmp == null) ? null : epEmp.getEmailAddr();
                            accName = (epEmp == null) ? null : epEmp.getName();
                        }
                        // Client Y may go on with an empty address; every other client skips
                        // records without one.
                        if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType)) {
                            email = email == null ? "" : email;
                        } else if (email == null || email.length() == 0) {
                            LOG.info("email is empty, continue");
                            continue;
                        }
                        // Outlook expects ";" as address separator, other clients expect ","
                        email = email.replaceAll(
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? "," : ";",
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? ";" : ",");
                        // "".contains(x.trim()) is true only for a blank value, so a blank subject
                        // falls back to the app code. Example: subject Statement on ARSTAT for
                        // ACME gives "Statement as at <date> [ACME]".
                        String subject = epRpt.getEmailSubject() == null || "".contains(epRpt.getEmailSubject().trim())
                                ? clientApplicationHome.getAppCode() + " " + asat + " " + "[" + accName + "]"
                                : epRpt.getEmailSubject() + " " + asat + " " + "[" + accName + "]";
                        String body = epRpt.getEmailMsg() == null || "".contains(epRpt.getEmailMsg().trim())
                                ? clientApplicationHome.getAppCode()
                                : epRpt.getEmailMsg();
                        // cc is rebuilt for each record, using ';' as separator for OutlookApp and
                        // ',' for other clients.
                        String senderEmail = "Y".equals(BusinessUtility.getSetting("SMTP_CC_SENDER")) ? MasterFileQuery.getHomeEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId()) : null;
                        String userCcEmail = MasterFileQuery.getCcEmail(clientApplicationHome.getOrgId(), clientApplicationHome.getUserId());
                        String cc = null;
                        if ((senderEmail != null && senderEmail.trim().length() != 0)
                                && (userCcEmail != null && userCcEmail.trim().length() != 0)) {
                            cc = senderEmail + (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? ";" : ",") + userCcEmail;
                        } else if (senderEmail != null && senderEmail.trim().length() != 0) {
                            cc = senderEmail;
                        } else if (userCcEmail != null && userCcEmail.trim().length() != 0) {
                            cc = userCcEmail;
                        }
                        cc = cc == null ? null : cc.replaceAll(
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? "," : ";",
                                EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType) ? ";" : ",");
                        // A template replaces the body; its tokens are valued for this record's
                        // recKey.
                        if (epRpt.getTemplateFile() != null && epRpt.getTemplateFile().length() != 0) {
                            String templateFilePath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator")
                                    + "report" + System.getProperty("file.separator")
                                    + (templateFile.toLowerCase().endsWith(".ftl.html") ? templateFile : templateFile + ".ftl.html");
                            LOG.info("templateFilePath:" + templateFilePath);
                            StringBuilder sb = new StringBuilder();
                            File file = new File(templateFilePath);
                            Set<String> emailParameters = new HashSet<String>();
                            if (file.exists()) {
                                InputStream is = new FileInputStream(file.getAbsoluteFile());
                                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                                String line = reader.readLine();
                                while (line != null) {
                                    sb.append(line);
                                    // collect every ${...} placeholder on this line
                                    if (line.contains("${") && line.contains("}")) {
                                        int startIndex = 0, endIndex = 0;
                                        String val = "";
                                        do {
                                            startIndex = line.indexOf("${", endIndex);
                                            endIndex = line.indexOf("}", startIndex);
                                            val = "";
                                            if (startIndex >= 0 && endIndex > 0) {
                                                val = line.substring(startIndex, endIndex + 1);
                                                emailParameters.add(val);
                                            }

                                        } while (val != null && val.length() > 0 && startIndex >= 0 && endIndex > 0);
                                    }
                                    // read next line
                                    line = reader.readLine();
                                }
                                is.close();
                            }
                            Map<String, String> map = getEmailTemplateParameterValue(clientApplicationHome.getAppCode(), key + "", reportCode, emailParameters);
                            if (sb.length() == 0) {
                                LOG.info("Not found email template");
                            } else {
                                body = sb.toString();
                                for (String templateKey : map.keySet()) {
                                    String quoteKey = EpbStringUtil.quoteReplacement(templateKey);
                                    String value = map.get(templateKey) == null ? "" : map.get(templateKey);
                                    LOG.info("repalce items:" + templateKey + "," + value);
                                    body = body.replaceAll(quoteKey, Matcher.quoteReplacement(value));
                                }
                            }
                        }
                        boolean isSuccess;
                        // OutlookApp sends are spaced one second apart. A failure is shown and the
                        // next record is tried.
                        if (EMAIL_OUTLOOKMAILMANAUL.equals(mailClientType) || EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType)) {
                            try {
                                LOG.info("ready exec outlookMail, index is " + ++i);
                                isSuccess = OutlookApp.outlookMail(email, cc, subject, body, false, new String[]{((File) printedObject).getAbsolutePath()}, EMAIL_OUTLOOKMAILAUTOSEND.equals(mailClientType));
                                Thread.sleep(1000);
                            } catch (Throwable ex) {
                                LOG.error("Failed to exec emailReportByLine, key is " + key + ", file name is " + ((File) printedObject).getAbsolutePath(), ex);
                                JOptionPane.showMessageDialog(this, ex.getMessage(), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                                continue;
                            }
                        } else {
                            LOG.info("ready exec emailByLine");
                            // Other clients send through MailByLineUtl.emailByLine with the file
                            // attached.
                            isSuccess = MailByLineUtl.emailByLine(clientApplicationHome, email, cc, subject, body, (File) printedObject);
                        }
                        if (isSuccess) {
                            sendEmailCount++;
                        } else {
                            errEmailList = errEmailList != null
                                    && errEmailList.length() != 0
                                    ? errEmailList + "," + email
                                    : email;
                        }
                    }
                }
                // All sent gives the success message; some sent gives the not-sent message with
                // the failed addresses; none sent gives the failure message. The dialog then
                // closes.
                if (sendEmailCount > 0
                        && (errEmailList == null
                        || errEmailList.length() == 0)) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                } else if (sendEmailCount > 0) {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_NOT_SENT") + " " + errEmailList, (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    LOG.error("error email list:" + errEmailList);
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_SENT_FAILED"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                }
                super.cleanUpAndDisposeContainer();
            }

        } catch (Throwable throwable) {
            LOG.error("error emailing report", throwable);
        }

    }


    /**
     * Saves one file per record to a chosen directory for APPAYBH, APPAYBHN, ARSTAT and PROJNOTE,
     * named with the record's id. savePDF's finally block restores the guard, the progress bar and
     * the enablements.
     */
    private void savePDFByLine() {
        try {
            int index = reportTableSelectionModel.getMinSelectionIndex();
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = true;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);

            String accType = "";
            EpRpt epRpt = epRpts.get(index);
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }

            Map<BigDecimal, List<Object>> idToDocumentBeansMap = new HashMap<BigDecimal, List<Object>>();
            List<CustStatementSum> custStatementSums = new ArrayList<>();

            // Payment lines come from the first document's recKey; only employee or supplier
            // payees are accepted.
            if ("APPAYBH".equals(clientApplicationHome.getAppCode()) || "APPAYBHN".equals(clientApplicationHome.getAppCode())) {
                Object documentBean = clientDocumentBeans.get(0);
                String drAccType = BeanUtils.getProperty(documentBean, "drAccType");
                String recKey = BeanUtils.getProperty(documentBean, "recKey");
                if ("E".equals(drAccType)) {
                    accType = "E";
                } else if ("S".equals(drAccType)) {
                    accType = "S";
                } else {
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CUSTOMER_SUPPLIER_NOT_AVAILABLE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }

                
                List<Appaydtl> appaydtls = new ArrayList<>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM APPAYDTL WHERE MAIN_REC_KEY = ? ORDER BY LINE_NO ASC",
                        new Object[]{new BigDecimal(recKey)},
                        Appaydtl.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        appaydtls.add((Appaydtl) entity);
                    }
                }
                entities.clear();
                
                if (appaydtls == null || appaydtls.isEmpty()) {
                    LOG.info("appaydtls is empty");
                    return;
                }
                for (Appaydtl appaydtl : appaydtls) {
                    if (appaydtl.getDrAccId()==null || appaydtl.getDrAccId().length()==0) {
                        continue;
                    }
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(appaydtl);
                    idToDocumentBeansMap.put(appaydtl.getRecKey(), documentLines);
                }
            }else if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                accType = "C";
                // ARSTAT here always selects with the where clause, while emailReportByLine uses
                // the given beans when there are any.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM CUST_STATEMENT_SUM " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                        clientReportWhereClauseParameters,
                        CustStatementSum.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        custStatementSums.add((CustStatementSum) entity);
                    }
                }
                entities.clear();
                if (custStatementSums == null || custStatementSums.isEmpty()) {
                    LOG.info("custStatementSums is empty");
                    return;
                }
                for(CustStatementSum custStatementSum : custStatementSums){
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(custStatementSum);
                    idToDocumentBeansMap.put(custStatementSum.getRecKey(), documentLines);
                }
                 
            }else if ("PROJNOTE".equals(clientApplicationHome.getAppCode())) {
                accType = "C";
                
                List<Projnote> projnotes = new ArrayList<>();
                List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                        "SELECT * FROM PROJNOTE " + clientReportWhereClauseSQL + " ORDER BY REC_KEY ASC",
                        clientReportWhereClauseParameters,
                        Projnote.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        projnotes.add((Projnote) entity);
                    }
                }
                entities.clear();
                
                if (projnotes == null || projnotes.isEmpty()) {
                    LOG.info("projnotes is empty");
                    return;
                }
                for(Projnote projnote : projnotes){
                    List<Object> documentLines = new ArrayList<Object>();
                    documentLines.add(projnote);
                    idToDocumentBeansMap.put(projnote.getRecKey(), documentLines);
                }
                
            }else {
                LOG.info("early return");
                return;
            }
            
            if (idToDocumentBeansMap == null || idToDocumentBeansMap.isEmpty()) {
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
                if (key == null) {
                    LOG.info("key is null, continue");
                    continue;
                }
                List<Object> documentBeans = idToDocumentBeansMap.get(key);

                String id = null;
                if (documentBeans.get(0) instanceof Appaydtl) {
                    id = ((Appaydtl) documentBeans.get(0)).getDrAccId();
                } else if (documentBeans.get(0) instanceof CustStatementSum) {
                    id = ((CustStatementSum) documentBeans.get(0)).getCustId();
                } else if (documentBeans.get(0) instanceof Projnote) {
                    id = ((Projnote) documentBeans.get(0)).getCustId();
                }
                if (id == null || id.length() == 0) {
                    LOG.info("ID is empty, continue");
                    continue;
                }
                // reportAction 0 gives the default name with a timestamp, followed by "_" and the
                // id. The null override keeps the report's own format, and other types are saved
                // as PDF.
                Object printedObject = saveReportAndGetPrintedObject(epRpt, documentBeans, id, null, 0, fileDirectory);
                if (!(printedObject instanceof File)) {
                    LOG.info("printedObject is not file, early return");
                    return;
                }
            }

            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) savePDFAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            super.cleanUpAndDisposeContainer();
        } catch (Throwable ex) {
            LOG.error("error emailing report", ex);
        }
    }
    
    
    /**
     * Groups NRIN, NRINN, NPOUT and NPOUTN documents by their account's address. NRIN and NRINN
     * use the credit account; NPOUT and NPOUTN use the debit account. Documents left without an
     * address are kept together under the key "".
     */
    private Map<String, List<Object>> customBuildEmailToDocumentBeansMap() {
        try {
            Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<String, List<Object>>();
            if (clientDocumentBeans == null) {
                return emailToDocumentBeansMap;
            }

            String appCode = clientApplicationHome.getAppCode();
            if (("NRIN".equals(appCode) || "NRINN".equals(appCode) || "NPOUT".equals(appCode) || "NPOUTN".equals(appCode))) {

            } else {

                // Other apps are not split: all documents share the "" key.
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            Map<String, List<Object>> idToDocumentBeansMap = new HashMap<String, List<Object>>();

            String accIdProperty;
            String accTypeProperty;

            if (("NRIN".equals(appCode) || "NRINN".equals(appCode))) {
                accIdProperty = "crAccId";
                accTypeProperty = "crAccType";
            } else {
                accIdProperty = "drAccId";
                accTypeProperty = "drAccType";
            }

            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, accIdProperty);
                if (id == null || id.isEmpty()) {
                    continue;
                }
                // Groups by account id; documents without an id end up only in the leftovers.
                List<Object> documentBeans = idToDocumentBeansMap.containsKey(id) ? idToDocumentBeansMap.get(id) : new ArrayList<Object>();
                documentBeans.add(clientDocumentBean);
                idToDocumentBeansMap.put(id, documentBeans);
            }

            if (idToDocumentBeansMap == null) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }

            List<Object> documentBeansCopy = new ArrayList<Object>(clientDocumentBeans);

            for (String id : idToDocumentBeansMap.keySet()) {
                // The account type of a group's first document decides customer or supplier. Any
                // other type leaves the group in the leftovers.
                String accType = BeanUtils.getProperty(idToDocumentBeansMap.get(id).get(0), accTypeProperty) + "";
                if (!("C".equals(accType) || "S".equals(accType))) {
                    continue;
                }
                Object customerOrSupplier = "C".equals(accType)
                        ? MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id)
                        : MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);

                if (customerOrSupplier == null) {
                    continue;
                }

                String email;
                String emailAcc = BeanUtils.getProperty(customerOrSupplier, "emailAddrAcc");
                if (emailAcc == null || emailAcc.trim().length() == 0) {
                    email = BeanUtils.getProperty(customerOrSupplier, "emailAddr");
                } else {
                    email = emailAcc;
                }
                if (email == null || email.isEmpty()) {
                    continue;
                }
                String smoothedEmail = email.trim();
                // Several accounts with the same address merge into one list, and removing before
                // adding keeps a document from appearing twice. Example: C001 and C002 both
                // mailing to a@x give one key a@x holding all their documents.
                List<Object> documentBeans = emailToDocumentBeansMap.containsKey(smoothedEmail) ? emailToDocumentBeansMap.get(smoothedEmail) : new ArrayList<Object>();
                documentBeans.removeAll(idToDocumentBeansMap.get(id));
                documentBeans.addAll(idToDocumentBeansMap.get(id));
                emailToDocumentBeansMap.put(smoothedEmail, documentBeans);
                // Whatever remains in the copy after all groups had no address; it is returned
                // under "".
                documentBeansCopy.removeAll(documentBeans);
            }
            idToDocumentBeansMap.clear();
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put("", documentBeansCopy);
            }
            return emailToDocumentBeansMap;
        } catch (Throwable ex) {
            LOG.error("error building email to document beans map", ex);
            return null;
        }
    }

    /**
     * Maps a recipient key to the documents mailed together. For customer or supplier documents
     * the key is the address, the id and the document's locId joined by \b, e.g. a@x, C001 and L1.
     * emailReport splits on \b and uses the first part. Ungrouped documents go under "", and null
     * means the build failed.
     */
    private Map<String, List<Object>> buildEmailToDocumentBeansMap(boolean combinedByID) {
        try {
            String appCode = clientApplicationHome.getAppCode();
            // NRIN-family apps use the account-based grouping instead.
            if (("NRIN".equals(appCode) || "NRINN".equals(appCode) || "NPOUT".equals(appCode) || "NPOUTN".equals(appCode))) {
                return customBuildEmailToDocumentBeansMap();
            }
            Map<String, List<Object>> emailToDocumentBeansMap = new HashMap<String, List<Object>>();
            if (clientDocumentBeans == null) {
                return emailToDocumentBeansMap;
            }

            boolean forCustomer;
            if (customerInformationApplicable) {
                forCustomer = true;
            } else if (supplierInformationApplicable) {
                forCustomer = false;
            } else {
                // Without customer or supplier ids, all documents share the "" key.
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            Map<String, List<Object>> idToDocumentBeansMap = buildIdToDocumentBeansMap(forCustomer);
            if (idToDocumentBeansMap == null) {
                emailToDocumentBeansMap.put("", clientDocumentBeans);
                return emailToDocumentBeansMap;
            }
            List<Object> documentBeansCopy = new ArrayList<Object>(clientDocumentBeans);
            for (String id : idToDocumentBeansMap.keySet()) {
                Object customerOrSupplier = forCustomer ? MasterFileQuery.getCustomer(clientApplicationHome.getOrgId(), id) : MasterFileQuery.getSupplier(clientApplicationHome.getOrgId(), id);
                if (customerOrSupplier == null) {
                    continue;
                }
                String email = BeanUtils.getProperty(customerOrSupplier, "emailAddr");
                // No master address: the id itself goes into the key, and the '@' check in
                // emailReport then gives a null recipient.
                if (email == null || email.isEmpty()) {
                    email = id;
                }
                String smoothedEmail = email.trim();
                // Keys are built only in combined mode; emailReport always asks for it.
                if (combinedByID) {

                    List<Object> documentBeans = new ArrayList<Object>();
                    documentBeans.removeAll(idToDocumentBeansMap.get(id));
                    documentBeans.addAll(idToDocumentBeansMap.get(id));

                    for (Object documentBean : documentBeans) {
                        Map meta = PropertyUtils.describe(documentBean);
                        // A non-blank emailAddr on the document replaces the master address in the
                        // key.
                        if (meta.containsKey("emailAddr")) {
                            String documentEmailAddr = BeanUtils.getProperty(documentBean, "emailAddr");
                            if (documentEmailAddr != null && documentEmailAddr.trim().length() != 0) {
                                smoothedEmail = documentEmailAddr.trim();
                            }
                        }
                        // locId is part of the key, so one customer's documents from two locations
                        // become two mails.
                        String documentLocId = meta.containsKey("locId") ? BeanUtils.getProperty(documentBean, "locId") : "";
                        String userKey = smoothedEmail + "\b" + id + "\b" + documentLocId;
                        if(emailToDocumentBeansMap.containsKey(userKey)){
                            List<Object> updateDocumentBeans = emailToDocumentBeansMap.get(userKey);
                            updateDocumentBeans.add(documentBean);
                            emailToDocumentBeansMap.put(userKey, updateDocumentBeans);
                        }else{
                            List<Object> updateDocumentBeans = new ArrayList<Object>();
                            updateDocumentBeans.add(documentBean);
                            emailToDocumentBeansMap.put(userKey, updateDocumentBeans);
                        }
                    }
                    documentBeansCopy.removeAll(documentBeans);
                }
            }
            idToDocumentBeansMap.clear();
            if (!documentBeansCopy.isEmpty()) {
                emailToDocumentBeansMap.put("", documentBeansCopy);
            }
            return emailToDocumentBeansMap;
        } catch (Throwable ex) {
            LOG.error("error building email to document beans map", ex);
            return null;
        }
    }

    

    /**
     * Groups documents by custId (forCustomer) or suppId, dropping those with an empty id. Returns
     * null when there are no beans, when the property is not on the bean class, or on a read
     * error. Example: custIds C1, C2, C1 give C1 with the first and third documents and C2 with
     * the second.
     */
    private Map<String, List<Object>> buildIdToDocumentBeansMap(boolean forCustomer) {
        try {
            if (clientDocumentBeans == null) {
                return null;
            }

            if (forCustomer) {
                if (!customerInformationApplicable) {
                    return null;
                }
            } else {
                if (!supplierInformationApplicable) {
                    return null;
                }
            }

            Map<String, List<Object>> idToDocumentBeansMap = new HashMap<String, List<Object>>();
            String property = forCustomer ? "custId" : "suppId";
            for (Object clientDocumentBean : clientDocumentBeans) {
                String id = BeanUtils.getProperty(clientDocumentBean, property);
                if (id == null || id.isEmpty()) {
                    continue;
                }
                List<Object> documentBeans = idToDocumentBeansMap.containsKey(id) ? idToDocumentBeansMap.get(id) : new ArrayList<Object>();
                documentBeans.add(clientDocumentBean);
                idToDocumentBeansMap.put(id, documentBeans);
            }

            return idToDocumentBeansMap;
        } catch (Throwable ex) {
            LOG.error("error building id to document beans map", ex);
            return null;
        }
    }

    /**
     * Asks the GETEMAILSUBJECTANDNAME web service action for the subject and attachment name of
     * the given documents. Example: recKey 101 and report INV give
     * REC_KEY^=^101^REPORT_CODE^=^INV. On any failure a message is shown and the map is returned
     * empty, so both lookups give null.
     */
    private Map<String, String> getEmailSubjectAndAttachmentName(String orgId, String locId, String srcAppCode, String srcRecKey, String reportCode, String userId) {
        Map<String, String> mapping = new HashMap<String, String>();
        String charset = clientApplicationHome.getCharset();
        String parameter = "REC_KEY^=^" + srcRecKey + "^REPORT_CODE^=^" + reportCode;
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                charset,
                "commonWsAction",
                "GETEMAILSUBJECTANDNAME", srcAppCode, EpbSharedObjects.getSiteNum(), orgId, locId, userId, parameter,
                null, null, null, null, null, null, null, null, null);

        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");

            return mapping;
        }
        if (!"OK".equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));

            return mapping;
        }
        String returnMsg = returnValueManager.getMsg();
        // Both values are parsed out of the reply message by
        // BusinessUtility.getReportParamterValue.
        mapping.put("SUBJECT", BusinessUtility.getReportParamterValue(returnMsg, "SUBJECT"));
        mapping.put("ATTACHMENTNAME", BusinessUtility.getReportParamterValue(returnMsg, "ATTACHMENTNAME"));
        return mapping;
    }

    /**
     * Gets a value for each template token in one query: a SELECT from DUAL per token calling
     * ep_pingutl.get_rpt_template_para with the app code, recKey, report code and token, joined by
     * UNION. Example: tokens ${a} and ${b} give two rows with PARAM_ID ${a} and ${b}. Returns an
     * empty map when there are no tokens or the query fails.
     */
    private Map<String, String> getEmailTemplateParameterValue(String appCode, String recKey, String reportCode, Set<String> parameters) {
        Map<String, String> map = new HashMap<String, String>();

        try {

            StringBuilder sb = new StringBuilder();
            sb.append("SELECT * FROM (");
            Object[] array = parameters.toArray();
            int size = array.length;
            if (size == 0) {
                return map;
            }

            // single quotes are doubled so values stay inside their SQL string literals
            String quotedAppCode = String.valueOf(appCode).replace("'", "''");
            // A null recKey is written into the SQL as the text null.
            String quotedRecKey = String.valueOf(recKey).replace("'", "''");
            String quotedReportCode = String.valueOf(reportCode).replace("'", "''");
            for (int i = 0; i < size; i++) {
                String key = (String) array[i];
                String quotedKey = String.valueOf(key).replace("'", "''");
                sb.append("SELECT ");
                sb.append("'").append(quotedKey).append("'").append(" AS ").append("PARAM_ID, ");
                sb.append("ep_pingutl.get_rpt_template_para('").append(quotedAppCode).append("','").append(quotedRecKey).append("','").append(quotedReportCode).append("','").append(quotedKey).append("') AS ").append("PARAM_VAL ");
                sb.append(" FROM DUAL");
                if (i < size - 1) {
                    sb.append(" UNION ");
                }
            }
            sb.append(")");

            String sql = sb.toString();

            LOG.info("SQL:" + sql);

            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets != null && !rowSets.isEmpty()) {
                for (RowSet rowSet : rowSets) {
                    while (rowSet.next()) {
                        Object paramId = rowSet.getObject("PARAM_ID");
                        Object paramVal = rowSet.getObject("PARAM_VAL");
                        // Values are cast to String, so the function's result has to come back as
                        // text.
                        map.put((String) paramId, (String) paramVal);
                    }
                }
            }

            return map;
        } catch (Throwable ex) {
            LOG.error("error getEmailTemplateParameterValue", ex);
        }
        return map;
    }

    /**
     * Gate before emailing. Returns false for a null or empty list and on any error, and both
     * cases stop the mail. Returns true for any app other than PO, PON, WPO and WPON. For those
     * four it checks the documents' table for rows with EMAIL_COUNT > 0 and, if there are any,
     * asks the user to confirm.
     */
    private boolean chkMailDuplicate(List<Object> documentBeans) {
        try {
            if (documentBeans == null || documentBeans.isEmpty()) {
                return false;
            }
            if ("PO".equals(clientApplicationHome.getAppCode())
                    || "PON".equals(clientApplicationHome.getAppCode())
                    || "WPO".equals(clientApplicationHome.getAppCode())
                    || "WPON".equals(clientApplicationHome.getAppCode())) {

            } else {
                return true;
            }

            Object obj = documentBeans.get(0);
            Class masClass = obj.getClass();
            // The table name comes from the first bean's class through
            // StyleConvertor.toDatabaseStyle, and every recKey is looked up in that table.
            String tableName = StyleConvertor.toDatabaseStyle(masClass.getSimpleName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT * FROM ");
            stringBuilder.append(tableName);
            stringBuilder.append(" WHERE REC_KEY IN (");
            for (int i = 0; i < documentBeans.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(", ");
                }
                Object object = documentBeans.get(i);
                // recKeys are written straight into the IN list. Example: 101 and 102 give REC_KEY
                // IN (101, 102).
                stringBuilder.append(BeanUtils.getProperty(object, "recKey"));
            }
            stringBuilder.append(") AND EMAIL_COUNT > 0");

            String sql = stringBuilder.toString();

            List<Object> beans = EPBRemoteFunctionCall.pullEntities(sql, clientDocumentTemplateClass);

            if (beans == null || beans.isEmpty()) {
                return true;
            }
            beans.clear();
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_DUPLICATE_MAIL"), (String) emailReportAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION == decision) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            LOG.error("error checking mail duplicate control", ex);
        }
        return false;
    }

    /**
     * Blocks a print when a document was already printed with this report, its location's
     * DUPREPORT setting is Y, and the user lacks REPRINT there. Returns true for no beans, or for
     * beans without locId, docId or recKey. Returns false after listing the blocked docIds, or on
     * any error.
     */
    private boolean checkDuplicateReport(EpRpt epRpt, List<Object> documentBeans) {

        try {
            if (documentBeans == null || documentBeans.isEmpty()) {
                return true;
            }
            Map meta = PropertyUtils.describe(documentBeans.get(0));
            if (!meta.containsKey("locId") || !meta.containsKey("docId") || !meta.containsKey("recKey")) {
                return true;
            }
            // Settings and log entries use the app code with N appended, and PR maps to PRNN.
            // Example: INV gives INVN.
            String appCodeSuffix = "PR".equals(clientApplicationHome.getAppCode()) ? "PRNN" : clientApplicationHome.getAppCode() + "N";
            // When a scan-back report code is set, the log is checked against it instead of the
            // report's own code.
            String rptCode = epRpt.getScanbackRptCode() != null && epRpt.getScanbackRptCode().length() != 0 ? epRpt.getScanbackRptCode() : epRpt.getRptCode();
            String docIds = "";
            for (Object documentBean : documentBeans) {
                String docLocId = BeanUtils.getProperty(documentBean, "locId");
                String docId = BeanUtils.getProperty(documentBean, "docId");
                BigDecimal recKey = new BigDecimal(BeanUtils.getProperty(documentBean, "recKey"));
                if ("Y".equals(BusinessUtility.getAppSetting(appCodeSuffix, docLocId, clientApplicationHome.getOrgId(), "DUPREPORT")) && !BusinessUtility.checkPrivilege(clientApplicationHome.getUserId(), docLocId, clientApplicationHome.getAppCode(), "REPRINT")) {
                    // Any EP_RPT_LOG row for this recKey, app code and report code counts as a
                    // previous print. Rows are read into EpRptLoc objects, and only whether there
                    // are any matters.
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT APP_CODE FROM EP_RPT_LOG WHERE SRC_REC_KEY = ? AND APP_CODE = ? AND RPT_CODE = ?", new Object[]{recKey, appCodeSuffix, rptCode}, EpRptLoc.class);
                    if (entities != null && !entities.isEmpty()) {
                        docIds = docIds != null && docIds.length() != 0 ? docIds + "," + docId : docId;
                    }
                }
            }
            if (docIds == null || docIds.length() == 0) {
                return true;
            } else {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DUPLICATE_REPORT") + "\n\t" + docIds, (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable th) {
            LOG.error("error checking duplicate report", th);
            return false;
        }
    }

    /**
     * Same fill with attachId "", no target directory and no suggested file name.
     */
    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction) {

        return fillReportAndGetPrintedObject(epRpt, documentBeans, "", autoCreateFile, allowJasperPrint, overriddenReportType, reportAction);
    }

    /**
     * Save-to-directory form: it always creates the file, never returns a JasperPrint, and uses
     * the generated name.
     */
    private Object saveReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, String overriddenReportType, int reportAction, File fileDirectory) {

        return fillReportAndGetPrintedObject(epRpt, documentBeans, attachId, true, false, overriddenReportType, reportAction, fileDirectory, null);
    }

    /**
     * No target directory and no suggested file name.
     */
    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction) {

        return fillReportAndGetPrintedObject(epRpt, documentBeans, attachId, autoCreateFile, allowJasperPrint, overriddenReportType, reportAction, null, null);
    }

    /**
     * Fills the report on the server and returns it as an exported File or a JasperPrint, or null
     * on cancel or failure. The name is suggestedFileName when given; otherwise
     * getSuggestedReportName plus "_" and attachId when attachId is not empty. The name is then
     * cleaned by FileUtility.smoothFileName.
     */
    private Object fillReportAndGetPrintedObject(EpRpt epRpt, List<Object> documentBeans, String attachId, boolean autoCreateFile, boolean allowJasperPrint, String overriddenReportType, int reportAction, File fileDirectory, String suggestedFileName) {

        try {
            String reportCode = epRpt.getRptCode();
            String reportName = epRpt.getName();
            String reportType = epRpt.getRptType();
            String suggestedReportName = suggestedFileName != null && suggestedFileName.trim().length() != 0 ? suggestedFileName : getSuggestedReportName(reportName, documentBeans, reportAction) + (attachId != null && attachId.length() != 0 ? "_" + attachId : "");
            suggestedReportName = FileUtility.smoothFileName(suggestedReportName);
            File exportFile;
            Object o;
            // The report's own type and the override are tested together, in the order Excel, PDF,
            // Word. An override therefore matters only when the own type is not an earlier match.
            // Example: an MS Excel report with override PDF still gives xlsx, while a Jasper
            // report with override MS Word gives docx.
            if ("MS Excel".equals(reportType) || "MS Excel".equals(overriddenReportType)) {
                // With autoCreateFile the file goes into fileDirectory, or into the temp directory
                // when that is null. Otherwise the user chooses the file, and cancelling returns
                // null.
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, ".xlsx");
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".xlsx");
                    }
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".xlsx");
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRXlsxExporter();
            } else if ("PDF".equals(reportType) || "PDF".equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, ".pdf");
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".pdf");
                    }
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".pdf");
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRPdfExporter();
            } else if ("MS Word".equals(reportType) || "MS Word".equals(overriddenReportType)) {
                if (autoCreateFile) {
                    if (fileDirectory == null) {
                        exportFile = getTempReportFile(suggestedReportName, ".docx");
                    } else {
                        exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".docx");
                    }
                } else {
                    exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".docx");
                    if (exportFile == null) {
                        return null;
                    }
                }
                o = new JRDocxExporter();
            } else {
                // Any other type: returned as a JasperPrint when that is allowed, else exported as
                // PDF.
                if (allowJasperPrint) {
                    exportFile = null;
                    o = null;
                } else {
                    if (autoCreateFile) {
                        if (fileDirectory == null) {
                            exportFile = getTempReportFile(suggestedReportName, ".pdf");
                        } else {
                            exportFile = getSpecifyDirReportFile(fileDirectory, suggestedReportName, ".pdf");
                        }
                    } else {
                        exportFile = FileUtility.chooseFileForCreation(suggestedReportName, ".pdf");
                        if (exportFile == null) {
                            return null;
                        }
                    }
                    o = new JRPdfExporter();
                }
            }
            // The remote fill happens after the target file is chosen, so cancelling the chooser
            // costs no fill.
            JasperPrint jasperPrint = pullJasperPrint(reportCode, documentBeans);
            if (jasperPrint == null) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REPORT_RETRIEVEMENT_FAILED"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            if (exportFile == null || o == null) {
                // printReport uses this name as the viewer frame's title.
                jasperPrint.setName(suggestedReportName);
                return jasperPrint;
            } else {
                ((Exporter) o).setExporterInput(new SimpleExporterInput(jasperPrint));
                ((Exporter) o).setExporterOutput(new SimpleOutputStreamExporterOutput(exportFile));
                ((Exporter) o).exportReport();
                // PDF output is then password-protected when passwords are configured.
                if (exportFile.getName().toUpperCase().endsWith("PDF")) {
                    setPdfPasswordControl(clientApplicationHome, exportFile);
                }
                return exportFile;
            }
        } catch (Throwable th) {
            LOG.error("error filling report", th);
            return null;
        }
    }

    /**
     * Gets a filled JasperPrint from EPBRemoteFunctionCall. Document mode sends the documents'
     * recKeys as strings, and ARSTAT also sends the enquiry inputs. Enquiry mode (null list) sends
     * the procedure parameters, where clause, parameters and parameter map; BILL's REVENUESUM uses
     * pullJasperPrintNoInjectClause. Null arrays and maps are sent as empty ones. Returns null on
     * any error.
     */
    private JasperPrint pullJasperPrint(String reportCode, List<Object> documentBeans) {

        try {
            String charset = clientApplicationHome.getCharset();
            String appCode = clientApplicationHome.getAppCode();
            String userId = clientApplicationHome.getUserId();
            String orgId = clientApplicationHome.getOrgId();
            String locId = clientApplicationHome.getLocId();
            JasperPrint jasperPrint;
            if (documentBeans != null) {
                String[] documentRecKeys = new String[documentBeans.size()];
                for (int i = 0; i < documentBeans.size(); i++) {
                    documentRecKeys[i] = BeanUtils.getProperty(documentBeans.get(i), "recKey");
                }
                if ("ARSTAT".equals(clientApplicationHome.getAppCode())) {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys,
                            clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters == null ? new Object[0] : clientReportWhereClauseParameters, clientReportParameterMap == null ? new HashMap() : clientReportParameterMap);
                } else {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode, documentRecKeys);
                }
            } else {
                if ("BILL".equals(clientApplicationHome.getAppCode()) && "REVENUESUM".equals(reportCode)) {
                    LOG.info("call pullJasperPrintNoInjectClause");
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrintNoInjectClause(charset, appCode, orgId, locId, userId, reportCode,
                            clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters == null ? new Object[0] : clientReportWhereClauseParameters,
                            clientReportParameterMap == null ? new HashMap() : clientReportParameterMap);
                } else {
                    jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(charset, appCode, orgId, locId, userId, reportCode,
                            clientReportPreparationProcedureParameterString, clientReportWhereClauseSQL, clientReportWhereClauseParameters == null ? new Object[0] : clientReportWhereClauseParameters,
                            clientReportParameterMap == null ? new HashMap() : clientReportParameterMap);
                }
            }
            return jasperPrint;
        } catch (Throwable th) {
            LOG.error("error pulling jasper print", th);
            return null;
        }
    }

    /**
     * Posts the progress bar change to the event thread, so worker threads can call it directly.
     * Active shows an indeterminate bar with the text; inactive hides the bar, and the layout
     * keeps its space.
     */
    private void adjustProgressBar(final boolean active, final String description) {

        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {

                OnlineReportView.this.progressBar.setVisible(active);
                OnlineReportView.this.progressBar.setIndeterminate(active);
                OnlineReportView.this.progressBar.setString(description);
                OnlineReportView.this.progressBar.setToolTipText(description);
            }
        });
    }

    /**
     * Enables the actions only when enablement is true and no job is running. Email and fax also
     * stay off for ARAGE, APAGE, ARAGEENQ and APAGEENQ. It is called from worker threads as well
     * as from the event thread.
     */
    private void resetEnablements(boolean enablement) {

        reportSettingAction.setEnabled(!printingReport && enablement);
        printReportAction.setEnabled(!printingReport && enablement);
        emailReportAction.setEnabled(!printingReport && enablement && !"ARAGE".equals(clientApplicationHome.getAppCode()) && !"APAGE".equals(clientApplicationHome.getAppCode()) && !"ARAGEENQ".equals(clientApplicationHome.getAppCode()) && !"APAGEENQ".equals(clientApplicationHome.getAppCode()));
        faxReportAction.setEnabled(!printingReport && enablement && !"ARAGE".equals(clientApplicationHome.getAppCode()) && !"APAGE".equals(clientApplicationHome.getAppCode()) && !"ARAGEENQ".equals(clientApplicationHome.getAppCode()) && !"APAGEENQ".equals(clientApplicationHome.getAppCode()));
        quickPrintReportAction.setEnabled(!printingReport && enablement);
        savePDFAction.setEnabled(!printingReport && enablement);
    }

    /**
     * Doubles single quotes for SQL string literals, and null becomes "". Example: O'Neil gives
     * O''Neil.
     */
    private String smoothParameter(String parameter) {
        return parameter == null ? "" : parameter.replace("'", "''");
    }


    /**
     * Builds a file name from the report name, the first docId and a timestamp. Each call moves
     * the timestamp one more second ahead through calendarSecondIncrementer.
     */
    private String getSuggestedReportName(String reportName, List<Object> documentBeans, int reportAction) {
        String suggestedReportName = "";

        try {
            String documentString;
            // Document part: empty when there are no beans or no docId property, the docId for one
            // bean, or the first docId plus the bundle's "and more" text for several.
            if (documentBeans == null || documentBeans.isEmpty() || (!EpbBeansUtility.hasField(documentBeans.get(0), "docId"))) {
 
                documentString = "";
            } else if (documentBeans.size() == 1) {
 
                documentString = getDocumentInfoString(documentBeans, "docId", false);
            } else {
 
                documentString = getDocumentInfoString(documentBeans.subList(0, 1), "docId", false) + " " + bundle.getString("STRING_AND_MORE").trim();
            }

            calendar.setTimeInMillis(System.currentTimeMillis());
            // Example: the third name built gives now plus two seconds, so names made in a loop do
            // not collide in the temp directory.
            calendar.add(Calendar.SECOND, calendarSecondIncrementer++);

            String timestamp = Formatting.getTimestampFormatInstance().format(calendar.getTime());

            clientApplicationHome.getAppCode();
            // For email (reportAction 1) the ORG setting EMAILFILENAME picks the form. B gives
            // docId (timestamp); C gives docId alone; D gives report (docId) (docDate) (name)
            // (custRef), leaving out blank parts; anything else gives report (docId) (timestamp).
            // Other actions always use the last form. Example: report Invoice with docId INV1
            // gives Invoice (INV1) (<timestamp>).
            if (1 == reportAction) {
                String emailFileName = BusinessUtility.getAppSetting("ORG", clientApplicationHome.getLocId(), clientApplicationHome.getOrgId(), "EMAILFILENAME");
                if ("B".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    suggestedReportName = documentString + " (" + timestamp + ")";
                } else if ("C".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    suggestedReportName = documentString;
                } else if ("D".equals(emailFileName) && documentString != null && !"".equals(documentString)) {
                    Map meta = PropertyUtils.describe(documentBeans.get(0));
                    String custNameString = documentBeans != null && !documentBeans.isEmpty() && meta.containsKey("name") ? (String) PropertyUtils.getProperty(documentBeans.get(0), "name") : "";
                    String custRef = documentBeans != null && !documentBeans.isEmpty() && meta.containsKey("custRef") ? (String) PropertyUtils.getProperty(documentBeans.get(0), "custRef") : "";
                    // docDate falls back to today when the bean has no docDate property.
                    Date docDate = documentBeans != null && !documentBeans.isEmpty() && meta.containsKey("docDate") ? (Date) PropertyUtils.getProperty(documentBeans.get(0), "docDate") : new Date();

                    suggestedReportName = "".equals(documentString)
                            ? reportName
                            : reportName + " (" + documentString + ")"
                            + " (" + (Formatting.getDateFormatInstance().format(docDate) + ")")
                            + (custNameString == null || custNameString.length() == 0 ? "" : " (" + custNameString + ")")
                            + (custRef == null || custRef.length() == 0 ? "" : " (" + custRef + ")");
                } else {
                    suggestedReportName = "".equals(documentString)
                            ? reportName
                            : reportName + " (" + documentString + ")"
                            + " (" + timestamp + ")";
                }
            } else {
                suggestedReportName = "".equals(documentString)
                        ? reportName
                        : reportName + " (" + documentString + ")"
                        + " (" + timestamp + ")";
            }

            String smoothedName = FileUtility.smoothFileName(suggestedReportName);
            return smoothedName;
        } catch (Throwable ex) {
            LOG.error("Failed to getSuggestedReportName", ex);
            // On error the name built so far is returned, which may be "".
            return suggestedReportName;
        }
    }

    /**
     * Gets a report file which is in system temporary directory and delete
     * automatically on exit.
     */
    private File getTempReportFile(String reportName, String suffix) {

        // The same report name and suffix always map to the same file, so a later fill with that
        // name overwrites it.
        String tempReportFileName = reportName + suffix;
        File tmpdir = new File(System.getProperty("java.io.tmpdir"));
        File tempReportFile = new File(tmpdir, tempReportFileName);
        tempReportFile.deleteOnExit();
        return tempReportFile;
    }

    /**
     * Gets a report file in a specified directory.
     */
    private File getSpecifyDirReportFile(File fileDirectory, String reportName, String suffix) {

        // An existing file with that name is overwritten by the export.
        String reportFileName = reportName + suffix;
        File reportFile = new File(fileDirectory, reportFileName);
        return reportFile;
    }

    /**
     * Column 0 gives the code, 1 the name, and 2 a description of the type, with the .jasper
     * description for any type other than xlsx, pdf or docx. Any other column index gives the
     * EpRpt itself, and out-of-range rows give null.
     */
    private Object getReportTableValueAt(int rowIndex, int columnIndex) {

        if (rowIndex >= 0 && rowIndex < epRpts.size()) {
            EpRpt epRpt = epRpts.get(rowIndex);

            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return null;
            }
            if (0 == columnIndex) {
                return epRpt.getRptCode();
            } else if (1 == columnIndex) {
                return epRpt.getName();
            } else if (2 == columnIndex) {
                String reportType = epRpt.getRptType();
                return "MS Excel".equals(reportType) ? "Microsoft Office Excel (*.xlsx)"
                        : "PDF".equals(reportType) ? "Adobe Acrobat (*.pdf)"
                                : "MS Word".equals(reportType) ? "Microsoft Office Word (*.docx)"
                                        : "Jasper Report (*.jasper)";
            } else {
                return epRpt;
            }
        } else {
            return null;
        }
    }

    /**
     * Renders the where clause with its parameters as one Oracle SQL string through
     * BusinessUtility.toOracleSqlString, for updateEnqReportFlag. Character parameters are turned
     * into Strings on a copy, so the caller's array is left untouched. Returns "" when the clause
     * or the parameters are null.
     */
    private String getWhereClauseParameters(String reportWhereClauseSQL, Object[] reportWhereClauseParameters) {

        Object[] convertedWhereClauseParameters = null;
        if (reportWhereClauseParameters != null) {
            convertedWhereClauseParameters = Arrays.copyOf(reportWhereClauseParameters, reportWhereClauseParameters.length);
            for (int i = 0; i < convertedWhereClauseParameters.length; i++) {
                Object parameter = convertedWhereClauseParameters[i];
                if (parameter instanceof Character) {
                    convertedWhereClauseParameters[i] = ((Character) parameter).toString();
                }
            }
        }
        String updateReportWhereClauseSql = reportWhereClauseSQL != null && convertedWhereClauseParameters != null ? BusinessUtility.toOracleSqlString(reportWhereClauseSQL, convertedWhereClauseParameters) : "";
        return updateReportWhereClauseSql;
    }

    /**
     * Prints a PDF, JPEG, GIF or PNG file on the default print service when it accepts that type,
     * and opens it in the desktop application otherwise. Missing files and files of any other type
     * are ignored.
     */
    private  void printFile(File pdfFile) throws Exception {
        if (pdfFile == null) {
            return;
        }
        if (!pdfFile.exists()) {
            return;
        }
        // The extension is everything after the first dot, matched by its ending. So "report
        // (A.1).pdf" still counts as PDF, while a .jpg file does not count as JPEG.
        String fileExt = pdfFile.getName().substring(pdfFile.getName().indexOf(".") + 1, pdfFile.getName().length());
        if (fileExt.toUpperCase().endsWith("PDF") || fileExt.toUpperCase().endsWith("JPEG") || fileExt.toUpperCase().endsWith("GIF") || fileExt.toUpperCase().endsWith("PNG")) {
            //OK, this is a file I'm prepared to deal with...
            PrintRequestAttributeSet pras = new HashPrintRequestAttributeSet();
            // The print job is named after the file.
            pras.add(new JobName(pdfFile.getName(), null));
            //A Flavor is essentially the format of the document you are talking to the printer about
            DocFlavor flavor;
            if (fileExt.toUpperCase().endsWith("PDF")) {
                flavor = DocFlavor.INPUT_STREAM.PDF;
            } else if (fileExt.toUpperCase().endsWith("JPEG")) {
                flavor = DocFlavor.INPUT_STREAM.JPEG;
            } else if (fileExt.toUpperCase().endsWith("PNG")) {
                flavor = DocFlavor.INPUT_STREAM.PNG;
            } else if (fileExt.toUpperCase().endsWith("GIF")) {
                flavor = DocFlavor.INPUT_STREAM.GIF;
            } else {
                flavor = DocFlavor.INPUT_STREAM.AUTOSENSE;
            }
            PrintService defaultService = PrintServiceLookup.lookupDefaultPrintService();
            // The file is sent to the print service as a stream; a default printer that does not
            // accept the type gets the file opened instead.
            if (defaultService != null && defaultService.isDocFlavorSupported(flavor)) {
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

    /**
     * Opens the RPTSET application for this app code, then closes this dialog. Ignored while a job
     * is running.
     */
    private void doReportSetting() {

        if (printingReport) {
            return;
        }
        String appCode = clientApplicationHome.getAppCode();

        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("APP_CODE", appCode);
        parameters.put(ValueContext.class.getName(), new SourceObjectValueContext(appCode));

        EpbApplicationUtility.callEpbApplication("RPTSET", parameters, new ApplicationHomeVariable(clientApplicationHome));

        super.cleanUpAndDisposeContainer();
    }

    /**
     * Directory chooser with hidden files shown and no parent window. Returns null unless the user
     * approves a choice.
     */
    private File getFileDirectory() {

        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileHidingEnabled(false);
        fileChooser.setDragEnabled(false);
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setDialogTitle("Save");
        int userSelection = fileChooser.showSaveDialog(null);
        if (userSelection != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File fileDirectory = fileChooser.getSelectedFile();
        return fileDirectory;
    }

}
