package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpRpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.Desktop;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * View that lists the online reports available to the user and prints,
 * previews or exports the selected report.
 */
public final class OnlineReportView extends View implements ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(OnlineReportView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final List<Object> clientDocumentBeans;
    private final String clientReportWhereClauseSQL;
    private final Object[] clientReportWhereClauseParameters;
    private final Map<String, Object> clientReportParameterMap;
    private final boolean customerInformationApplicable;
    private final boolean locationInformationApplicable;
    private final List<EpRpt> epRpts = new ArrayList<EpRpt>();
    private final AbstractTableModel reportTableModel;
    private final DefaultListSelectionModel reportTableSelectionModel;
    private final Action printReportAction;
    private boolean printingReport = Boolean.FALSE;
    private String settingBatchPrnByDoc = "N";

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
            // Builds a de-duplicated, quoted id list from the beans' custId property. For example,
            // custIds A, B and A give 'A','B'. Null or empty ids are skipped.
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
                // The set only de-duplicates while the list is built. The builder now holds the
                // result.
                custIds.clear();
                String custIdsInClause;
                if (custIdsBuilder.length() == 0) {
                    custIdsInClause = "1=1";
                } else {
                    custIdsInClause = "CUST_ID IN (" + custIdsBuilder.toString() + ")";
                }
                // The report is offered when it has no customer restriction (flag null, empty or
                // 'N'), or when EP_RPT_CUST links it to the current organisation and at least one
                // of the collected customers. With no customers collected, the inner condition
                // falls back to 1=1, so any link for the organisation qualifies.
                customerClause = "\b(CUST_FLG IS NULL OR CUST_FLG = '' OR CUST_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_CUST WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' AND " + custIdsInClause + "))";
            } else {
                customerClause = "\b1=1";
            }
            String locationClause;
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
                // Same rule as the customer clause, applied to EP_RPT_LOC with the location ids
                // taken from the document beans.
                locationClause = "\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(orgId) + "' AND " + locIdsInClause + "))";
            } else if (locationInformationApplicable) {
                // Without document beans but with location information applicable, the only
                // location used is the one from the application home.
                locationClause = "\b(LOC_FLG IS NULL OR LOC_FLG = '' OR LOC_FLG = 'N' OR EXISTS (SELECT 1 FROM EP_RPT_LOC WHERE APP_CODE = EP_RPT.APP_CODE AND RPT_CODE = EP_RPT.RPT_CODE AND ORG_ID = '" + smoothParameter(clientApplicationHome.getOrgId()) + "' AND LOC_ID = '" + smoothParameter(clientApplicationHome.getLocId()) + "'))";
            } else {
                locationClause = "\b1=1";
            }
            if (BusinessUtility.isAdmin(userId)) {
                // Admins skip the user clause, so every active report for the application that
                // passes the customer and location filters is listed. Raw clauses go in as whole
                // strings starting with "\b", with a null operator and a null value at the same
                // position in the parallel arrays.
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", customerClause, locationClause}, new String[]{"=", "!=", null, null}, new Object[]{appCode, new Character('N'), null, null}, null, null, new String[]{"SORT_NUM", "RPT_CODE"}, new boolean[]{true, true});
            } else {
                // Non-admin users see a report when it is open to everyone (USER_FLG = 'N') or
                // when EP_RPT_USER grants it to the user directly or to any user group the user
                // belongs to.
                String userClause = "\b(USER_FLG = 'N' OR (RPT_CODE IN (SELECT RPT_CODE FROM EP_RPT_USER WHERE APP_CODE = '" + smoothParameter(appCode) + "' AND (USER_ID = '" + smoothParameter(userId) + "' OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = '" + smoothParameter(userId) + "')))))";
                sql = EpbApplicationUtility.getAssembledSqlForOracle("EP_RPT", new String[]{"*"}, new String[]{"APP_CODE", "STATUS_FLG", userClause, customerClause, locationClause}, new String[]{"=", "!=", null, null, null}, new Object[]{appCode, new Character('N'), null, null, null}, null, null, new String[]{"SORT_NUM", "RPT_CODE"}, new boolean[]{true, true});
            }
            // Rows are appended to epRpts and never cleared here, so calling this again would list
            // duplicates.
            List<Object> entities = LocalPersistence.getResultList(EpRpt.class, sql, new Object[0]);
            if (!entities.isEmpty()) {
                for (Object entity : entities) {
                    epRpts.add((EpRpt) entity);
                }
            }
            if (!epRpts.isEmpty()) {
                reportTableModel.fireTableDataChanged();
                // Selects the first row so that printing works without the user having to click a
                // report first.
                reportTableSelectionModel.setSelectionInterval(0, 0);
            }
        } catch (Throwable throwable) {
            LOG.error("error loading reports", throwable);
        } finally {
            adjustProgressBar(false, null);
            resetEnablements(true);
        }
    }

    private void printReport(boolean preview) {
        try {
            // Re-entry guard: a second print request made while one is running is ignored. The
            // flag is reset in the finally block on every exit path.
            if (printingReport) {
                return;
            }
            Object printedObject;
            int index = reportTableSelectionModel.getMinSelectionIndex();
            // A negative minimum index means nothing is selected.
            if (index < 0) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_SELECT_REPORT_TO_PRINT"), (String) printReportAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            printingReport = Boolean.TRUE;
            adjustProgressBar(true, bundle.getString("STRING_REPORT_FILLING"));
            resetEnablements(false);
            EpRpt epRpt = epRpts.get(index);
            // Leaving here still goes through the finally block, so the controls are enabled
            // again.
            if (epRpt == null) {
                LOG.info("epRpt is empty");
                return;
            }
            String rtpType = epRpt.getRptType();
            // eMail reports are sent instead of printed. The flag is cleared first because
            // emailReport runs while this call is still inside the guarded section.
            if ("eMail".equals(rtpType)) {
                printingReport = Boolean.FALSE;
                emailReport(Boolean.FALSE);
                return;
            }
            if (!checkDuplicateReport(epRpt, clientDocumentBeans)) {
                return;
            }
            // customized report: let the web service prepare its data before filling
            if ("BILL".equals(clientApplicationHome.getAppCode())) {
                if ("REVENUESUM".equals(epRpt.getRptCode())) {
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
            // With batch printing by document switched on and more than one bean, each document is
            // filled on its own as a PDF file and sent to the printer. The loop stops at the first
            // document that yields nothing.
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
                    printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, Boolean.FALSE, Boolean.TRUE, null, 0);
                } else {
                    printedObject = fillReportAndGetPrintedObject(epRpt, clientDocumentBeans, Boolean.FALSE, Boolean.TRUE, null, 0);
                }
                if (printedObject == null) {
                    return;
                }
                if (preview) {
                    // Preview closes this selection view before the viewer or file is shown. A
                    // direct print closes it through doCancel after printing.
                    super.cleanUpAndDisposeContainer();
                }
                // The print flag, or the enquiry report flag when there are no document beans, is
                // updated before the print actually happens. Failures here are swallowed so they
                // do not block printing.
                if (!preview) {
                    try {
                        String whereClauseParameters;
                        // A non-empty bean list means document printing keyed by each bean's
                        // recKey. Otherwise the enquiry where-clause parameters identify what was
                        // printed.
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
                        // These entries let the viewer record the print itself. LOG = "Y" asks for
                        // logging, and KEYLIST or ENQCLAUSEPARAMETERS identify the records,
                        // following the same document rule as the direct print path.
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
                        JRViewer viewer = new JRViewer(jasperPrint, Locale.getDefault(), null, parameterMap);
                        JFrame frame = new JFrame();
                        frame.setTitle(jasperPrint.getName());
                        frame.getContentPane().add(viewer);
                        frame.setPreferredSize(new Dimension(800, 650));
                        frame.pack();
                        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                        frame.setLocationRelativeTo(null);
                        frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
                        frame.setVisible(true);
                    } else {
                        // The false argument prints without showing the print dialog.
                        JasperPrintManager.printReport(jasperPrint, Boolean.FALSE);
                        printingReport = Boolean.FALSE;
                        doCancel();
                    }
                } else if (printedObject instanceof File) {
                    if (preview) {
                        // An exported file is opened with the desktop's default application when
                        // the platform supports it. Only then is the print flag updated. Otherwise
                        // the user just gets an exported notice.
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
}
