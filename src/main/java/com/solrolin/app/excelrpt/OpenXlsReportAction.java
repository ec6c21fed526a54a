/*
 * Builds and opens an Excel report for the selected row. act reads the report code, organisation,
 * macro flag and template file type from the bean, and asks for criteria when EXCEL_RPT_PARAM has
 * rows for that report. The rest runs in a modal progress dialog's Callable: a common web-service
 * call with a caret-delimited parameter string, an Excel template fetched over FTP or an empty
 * xlsx the user creates, the EPB_REPORT rows for the current site and user, and Epbexcel printing
 * a file from template and rows. After the dialog closes, that file may pass through an Excel
 * macro over COM and is then opened with the desktop's default application.
 */
package com.solrolin.app.excelrpt;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbexcel.Epbexcel;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.UISetting;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.ExcelRptParam;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.excelrpt.criterialModel.CriterialView;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.FtpUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;

import java.awt.Desktop;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Action to open report generated in XLS format.<br>
 */
public class OpenXlsReportAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(OpenXlsReportAction.class);
    /**
     * Bean property names read in act through BeanUtils and PropertyUtils; they must match the
     * getters of the selected row's bean or act logs the error and stops.
     */
    private static final String PROPERTY_REPORT_CODE = "reportCode";
    private static final String PROPERTY_REPORT_NAME = "reportName";
    private static final String PROPERTY_TEMPLATE_CODE = "templateCode";
    private static final String PROPERTY_MACRO_FLG = "macroFlg";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_EXCEL_FILE_TYPE = "excelFileType";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";
    /**
     * The excelrpt bundle supplies the action name and the web-service error text; a missing key
     * throws MissingResourceException, in the constructor through postInit or inside act.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("excelrpt", BundleControl.getAppBundleControl());
    private static final SimpleDateFormat YYYYMMDDDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * Creates a new OpenXlsReportAction
     */
    public OpenXlsReportAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after super so the action's NAME is set from the bundle; act later reads NAME as
        // the title of the web-service error message.
        postInit();
    }

    /**
     * Runs the whole report flow for one selected bean, catching and logging every exception so
     * the caller never sees one. It does nothing when the bean or application home is null, and
     * stops early when a property cannot be read or the criteria dialog is left without
     * confirming.
     */
    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }

            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            final String reportCode;
            final String orgId;
            final Character macroFlg;
            final String xltFileType;

            // macroFlg goes through PropertyUtils to keep its Character type, while the others
            // come back as Strings from BeanUtils; any read failure ends the action.
            try {
                reportCode = BeanUtils.getProperty(bean, PROPERTY_REPORT_CODE);
                BeanUtils.getProperty(bean, PROPERTY_REPORT_NAME);
                orgId = BeanUtils.getProperty(bean, PROPERTY_ORG_ID);
                macroFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_MACRO_FLG);
                xltFileType = BeanUtils.getProperty(bean, PROPERTY_EXCEL_FILE_TYPE);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // Parameters for this report and organisation, in PARAM_SEQUENCE order, drive the
            // criteria dialog; the loop casts the raw result list into typed entries.
            final List<Object> entities = LocalPersistence.getResultList(
                    ExcelRptParam.class,
                    "SELECT * FROM EXCEL_RPT_PARAM WHERE REPORT_CODE = ? AND ORG_ID = ? ORDER BY PARAM_SEQUENCE ASC",
                    new Object[]{reportCode, orgId});
            final List<ExcelRptParam> excelRptParamList = new ArrayList<>();
            for (Object entity : entities) {
                excelRptParamList.add((ExcelRptParam) entity);
            }
            Map<String, Object> returnMap;
            // With no parameters, the empty map has no LIST key, so the parameter string later
            // carries only the report code.
            if (excelRptParamList.isEmpty()) {
                returnMap = new HashMap<>();
            } else {
                returnMap = CriterialView.showDialog(applicationHome, excelRptParamList);
                // An empty map from the dialog, or any CANCELLED value other than exactly "N"
                // (including a missing key), aborts before any web-service work.
                if (returnMap.isEmpty()) {
                    return;
                }
                if (!"N".equals(returnMap.get("CANCELLED"))) {
                    LOG.info("Cancelled");
                    return;
                }
            }
            // Captured as final locals by the Callable below, which runs on another thread.
            final String errTalkWsMsg = bundle.getString("MESSAGE_ERR_TALK_WS");
            final String title = (String) getValue(Action.NAME);
            final ProgressDialog<File> progressDialog = new ProgressDialog<>("");
            // The Callable runs once the modal dialog opens; its finally disposes of the dialog on
            // every path, which is what lets setVisible(true) further down return.
            progressDialog.registerCallable(new Callable() {
                @Override
                public Object call() throws Exception {
                    try {

                        progressDialog.getLabel().setText("Building data");
                        String parameters = "";

                        // Criteria are copied into a set first, so equal items collapse before
                        // conversion. For report code R01 and a clause C the result is
                        // "XLS_REPORT_CODE^=^R01^C"; without criteria it is
                        // "XLS_REPORT_CODE^=^R01^".
                        if (returnMap.containsKey("LIST")) {
                            final List<CriteriaItem> mandatoryCriteriaItems = (ArrayList<CriteriaItem>) returnMap.get("LIST");
                            Set<CriteriaItem> criteriaItemList = new HashSet<>();
                            for (final CriteriaItem it : mandatoryCriteriaItems) {
                                criteriaItemList.add(it);
                            }
                            parameters = BusinessUtility.criteriaItemToDBClause(criteriaItemList);
                            parameters = "XLS_REPORT_CODE^=^" + reportCode + "^" + parameters;
                        } else {
                            parameters = "XLS_REPORT_CODE^=^" + reportCode + "^";
                        }
                        LOG.info(parameters);
                        // Sends the parameters as action OPENXLSREPORT of module EXCELRPT with the
                        // session's site, org, location and user; every remaining argument is
                        // null.
                        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                                applicationHome.getCharset(),
                                "commonWsAction",
                                "OPENXLSREPORT",
                                "EXCELRPT",
                                com.solrolin.epbfrw.EpbSharedObjects.getSiteNum(),
                                com.solrolin.epbfrw.EpbSharedObjects.getOrgId(),
                                com.solrolin.epbfrw.EpbSharedObjects.getLocId(),
                                com.solrolin.epbfrw.EpbSharedObjects.getUserId(),
                                parameters, null, null, null, null, null, null, null, null,
                                null);

                        // An unreachable service or a negative response shows the bundle's error
                        // text; a reply whose message id is not "OK" shows the server's formatted
                        // details instead. Either way null is returned, so nothing is opened.
                        if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                            JOptionPane.showMessageDialog(null, errTalkWsMsg, title, JOptionPane.INFORMATION_MESSAGE);
                            LOG.info("Failed to call w/s");
                            return null;
                        }

                        if (!"OK".equals(returnValueManager.getMsgID())) {
                            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                            LOG.info("Failed to call w/s");
                            return null;
                        }
                        progressDialog.getLabel().setText("Loading data");

                        File excelTemplate;
                        // An empty or null report code skips all file work and the Callable ends
                        // with null.
                        if (reportCode == null || reportCode.length() == 0) {
                            LOG.info("templateCode is empty");
                        } else {
                            // Appends the file type unless the code already ends with xlt or xltx
                            // in any case: "SALES" with type xltx gives "SALES.xltx", while
                            // "SALES.xlt" stays as it is.
                            String templateCode
                                    = !reportCode.toLowerCase().endsWith("xlt") && !reportCode.toLowerCase().endsWith("xltx")
                                    ? reportCode + "." + xltFileType : reportCode;

                            excelTemplate = FtpUtility.downloadExcelReportTemplate(templateCode);

                            if (excelTemplate == null || !excelTemplate.exists()) {
                                // no template available: let the user pick a target file and create an empty workbook there
                                LOG.info("Continue. Failed to download excel template file.-->" + templateCode);
                                JFileChooser fileChooser;
                                // If creating the chooser in its default directory throws, it is
                                // created again starting in the application launch path.
                                try {
                                    fileChooser = new JFileChooser();
                                } catch (Throwable ex) {
                                    LOG.debug("error JFileChooser", ex);
                                    System.out.println("**F5.1:" + EpbSharedObjects.getApplicationLaunchPath());
                                    fileChooser = new JFileChooser(EpbSharedObjects.getApplicationLaunchPath());
                                }
                                fileChooser.setSelectedFile(new File(reportCode));
                                fileChooser.setFileHidingEnabled(false);
                                fileChooser.setDragEnabled(false);
                                fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
                                fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                                fileChooser.setMultiSelectionEnabled(false);
                                fileChooser.setFileFilter(new FileNameExtensionFilter(("Microsoft Office Excel Workbook (*.xlsx)"), "xlsx"));
                                int userSelection = fileChooser.showSaveDialog(null);
                                // Cancel or no selection ends the run with no file. A chosen name
                                // without the .xlsx extension gets it appended, so "report"
                                // becomes "report.xlsx".
                                if (userSelection == JFileChooser.CANCEL_OPTION || fileChooser.getSelectedFile() == null) {
                                    return null;
                                }

                                excelTemplate = fileChooser.getSelectedFile();
                                if (excelTemplate.getName() != null && !excelTemplate.getName().toLowerCase().endsWith(".xlsx")) {
                                    excelTemplate = new File(excelTemplate.getAbsolutePath() + ".xlsx");
                                }
                                // An existing file is replaced only after the user answers Yes;
                                // any other answer stops the run.
                                if (excelTemplate.exists()) {
                                    int decision = JOptionPane.showConfirmDialog(EpbSharedObjects.getShellFrame(), "Do you want to overwrite the existing file?", "File Exists", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
                                    if (JOptionPane.YES_OPTION != decision) {
                                        return null;
                                    }
                                }
                                // Writes an empty workbook with one sheet so Epbexcel receives a
                                // readable xlsx as its template; createNewFile then covers the
                                // case where no file exists after that step.
                                createExportFile(excelTemplate);

                                if (!excelTemplate.exists()) {
                                    excelTemplate.createNewFile();
                                }
                            }

                            final String sql
                                    = "SELECT * FROM EPB_REPORT WHERE SITE_NUM = ? AND USER_ID = ? ORDER BY REC_KEY ASC";

                            LOG.info("SQL:" + sql);

                            // Reads every EPB_REPORT row for the current site and user in REC_KEY
                            // order; the site number must parse as an integer, otherwise
                            // NumberFormatException reaches the catch below and the result is
                            // null.
                            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql,
                                    new Object[]{
                                        Integer.parseInt(com.solrolin.epbfrw.EpbSharedObjects.getSiteNum()),
                                        com.solrolin.epbfrw.EpbSharedObjects.getUserId()
                                    });
                            // No rows means nothing to print, so no file is returned.
                            if (rowSets == null || rowSets.isEmpty()) {
                                LOG.info("No data found");
                                return null;
                            }
                            progressDialog.getLabel().setText("Creating excel file, please wait a few minus");
                            if (rowSets != null && !rowSets.isEmpty()) {
                                // The printed file is returned even when it does not exist; the
                                // exists() check after the dialog closes then skips opening it.
                                File tempFile = com.bririren.epbexcel.Epbexcel.printExcelFile(excelTemplate, macroFlg, rowSets);
                                if(tempFile.exists()){
                                LOG.info("tempFile:" + tempFile.getPath());
                                } else {
                                    LOG.info("Failed to print excel template file.-->" + excelTemplate.getName());
                                }
                                return tempFile;
                            }
                        }
                        progressDialog.getLabel().setText("Done");
                    } catch (Throwable t) {
                        LOG.error("Failed to call w/s", t);
                    } finally {
                        progressDialog.dispose();
                    }
                    return null;
                }
            });
            progressDialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
            // Blocks on the modal dialog until the Callable disposes of it; getReturnValue then
            // yields the printed File or null.
            progressDialog.setVisible(true);
            File tempFile = progressDialog.getReturnValue();
            // Opens only an existing file on a platform whose Desktop supports OPEN. With macro
            // flag 'Y' the macro runs and saves first; a macro failure is only printed, and the
            // file is opened afterwards either way.
            if (tempFile != null && tempFile.exists() && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                System.out.println("support open");
                if (Character.valueOf('Y').equals(macroFlg)) {
                    System.out.println("call macro");
                    callExcelMacro(tempFile.getPath());
                    Desktop.getDesktop().open(tempFile);
                } else {
                    Desktop.getDesktop().open(tempFile);
                }

            }

        } catch (Exception ex) {
            LOG.error("error opening report", ex);
        }
    }

    /**
     * Writes a workbook with one empty sheet named "1" to exportFile, replacing any earlier
     * content. SXSSFWorkbook(100) keeps at most 100 rows per sheet in memory. Failures are logged,
     * not thrown.
     */
    private void createExportFile(File exportFile) {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(exportFile, false));

            Workbook wb = new SXSSFWorkbook(100);
            wb.createSheet("1");
            wb.getCreationHelper();
            FileOutputStream out = new FileOutputStream(exportFile.getPath());
            wb.write(out);
            out.close();
        } catch (Throwable th) {
            LOG.error("Failed to createExportFile", th);
        } finally {
            try {
                closeIO(bos);
            } catch (Throwable th) {
                LOG.error("error close", th);
            }
        }
    }

    /**
     * Closes quietly: a null argument is ignored and any failure while closing is logged, not
     * thrown.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                LOG.error("error closeIO", th);
            }
        }
    }

    /**
     * Drives a hidden Excel instance over COM through JACOB: it opens filePath, runs the macro
     * report_macro_begin, saves, and then closes the workbook and quits Excel. InitSTA and Release
     * bracket all COM use on the calling thread, and exceptions are printed rather than thrown, so
     * the caller carries on.
     */
    public static void callExcelMacro(String filePath) {
        ComThread.InitSTA(); // 初始化COM线程
        try {
            ActiveXComponent excel = new ActiveXComponent("Excel.Application");
            excel.setProperty("Visible", false); // 设置为true表示显示Excel窗口
            Dispatch workbooks = excel.getProperty("Workbooks").toDispatch();
            Dispatch workbook = Dispatch.call(workbooks, "Open", filePath).toDispatch();
            try {
                // If Run throws, Save is skipped, but the inner finally still closes the workbook
                // and quits Excel before the exception reaches the outer catch.
                Dispatch.call(excel, "Run", "report_macro_begin");
                Dispatch.call(workbook, "Save");
            } finally {
                // Closes without saving again; a successful run has already saved above.
                Dispatch.call(workbook, "Close", false);
                excel.invoke("Quit");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ComThread.Release(); // 释放COM线程
        }
    }

    private void postInit() {
        // Sets the action's display name from the bundle; act reuses it as the title of its
        // web-service error message.
        putValue(Action.NAME, bundle.getString("ACTION_OPEN_XLS_REPORT"));
    }
}
