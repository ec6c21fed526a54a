/*
 * Prints pick documents chosen in a multi-select list, one group at a time, then records each
 * group as printed. The documents are grouped by app code under a master table key. When the OLRPT
 * setting is not "Y", each group is first downloaded through DocumentDownloader, then filled
 * locally from .jasper files through a temporary print pool row. When OLRPT is "Y", ready-made
 * reports are pulled remotely instead. After a group prints offline, one UPDATEPRINT web-service
 * call sends that group's rec keys, and any failure along the way stops the whole run.
 */
package com.solrolin.app.pickdoc;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Pickdoc;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpRptCust;
import com.bririren.pst.entity.TmpPrintPool;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

/**
 * Menu action that batch-prints the selected Pickdoc beans; it uses the shared TMP_PRINT_POOL
 * table as a one-row hand-off to locally filled reports.
 */
public class BatchPrintAction extends MultiSelectAction {

    /**
     * The display name is set here after the field initialisers have run, so the bundle is already
     * loaded when postInit reads it.
     */
    public BatchPrintAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex, null);
        postInit();
    }

    /**
     * Runs four passes over the selection: group the beans, optionally download, print each copy
     * of each report, then flag the group as printed; any Throwable is logged and shown, not
     * rethrown.
     */
    @Override
    public void act(List<Object> beans) {
        try {
            Pickdoc pickdoc;

            // A null list returns without a message, while an empty one gets a reminder dialog, so
            // only a real but empty selection is reported to the user.
            if (beans == null) {
                return;
            }

            ApplicationHome applicationHome = this.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            if (beans.isEmpty()) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_REMIND_SELECTION"), (String) this.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }


            // "Y" selects the online path (remote JasperPrint, no download, no UPDATEPRINT); any
            // other value, including null, selects the offline path.
            String onlinereport = BusinessUtility.getSetting("OLRPT");

            // Maps master table key to the list of Pickdocs for it, e.g. two "DNN" documents and
            // one "INVN" give {DOMAS=[d1,d2], INVMAS=[i1]}.
            Map tableNameToPickdocs = new HashMap();
            String tableName;
            List<Pickdoc> pickdocs;
            String key;
            Iterator it = beans.iterator();
            while (it.hasNext()) {
                pickdoc = (Pickdoc) it.next();
                // Each bean is removed from the caller's list as it is read, so that list is left
                // empty whether or not the bean is kept; a list without remove support throws here
                // and lands in the outer catch.
                it.remove();
                String printAppCode = pickdoc.getAppCode();
                if (printAppCode == null || "".equals(printAppCode)) {
                    continue;
                }
                if (printAppCode == null || "".equals(printAppCode)) {
                    continue;
                }
                // Only these six app codes are printable; each one maps to its master table key,
                // which also becomes the table name passed to the download.
                if ("DNN".equals(printAppCode)) {
                    key = "DOMAS";
                } else if ("INVOUTN".equals(printAppCode)) {
                    key = "INVOUTMAS";
                } else if ("INVTRNIN".equals(printAppCode)) {
                    key = "INVTRNIMAS";
                } else if ("SAMPLEIN".equals(printAppCode)) {
                    key = "SAMPLEIMAS";
                } else if ("RNSN".equals(printAppCode)) {
                    key = "RNSMAS";

                } else if ("INVN".equals(printAppCode)) {
                    key = "INVMAS";
                } else {
                    // Beans with any other app code are dropped and are not printed or updated.
                    continue;
                }

                // A new list is created on the first bean for a key; put is repeated for existing
                // keys but simply re-stores the same list.
                if (tableNameToPickdocs.containsKey(key)) {
                    pickdocs = (List<Pickdoc>) tableNameToPickdocs.get(key);
                    pickdocs.add(pickdoc);
                } else {
                    pickdocs = new ArrayList<>();
                    pickdocs.add(pickdoc);
                }
                tableNameToPickdocs.put(key, pickdocs);
            }


            // In offline mode every group must be downloaded before any printing starts, so one
            // failed download prints nothing at all.
            if (!"Y".equals(onlinereport)) {
                Iterator keyIt = tableNameToPickdocs.keySet().iterator();
                while (keyIt.hasNext()) {
                    key = (String) keyIt.next();
                    tableName = key;
                    pickdocs = (List<Pickdoc>) tableNameToPickdocs.get(key);
                    ApplicationHomeVariable mofidiedApplicationHomeVariable = new ApplicationHomeVariable();
                    mofidiedApplicationHomeVariable.setHomeCharset(applicationHome.getCharset());
                    mofidiedApplicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
                    mofidiedApplicationHomeVariable.setHomeLocId(applicationHome.getLocId());
                    mofidiedApplicationHomeVariable.setHomeUserId(applicationHome.getUserId());
                    // Turns the master table key back into the app code without its trailing N,
                    // e.g. "INVOUTMAS" becomes "INVOUT" and "RNSMAS" becomes "RNS", so the home
                    // variables carry the base document's app code.
                    mofidiedApplicationHomeVariable.setHomeAppCode((key.equals("DOMAS") ? "DN" : (key.equals("INVOUTMAS") ? "INVOUT" : (key.equals("INVTRNIMAS") ? "INVTRNI" : (key.equals("SAMPLEIMAS") ? "SAMPLEI" : (key.equals("RNSMAS") ? "RNS" : (key.equals("INVMAS") ? "INV" : null))))))==null?null:(key.equals("DOMAS") ? "DN" : (key.equals("INVOUTMAS") ? "INVOUT" : (key.equals("INVTRNIMAS") ? "INVTRNI" : (key.equals("SAMPLEIMAS") ? "SAMPLEI" : (key.equals("RNSMAS") ? "RNS" : (key.equals("INVMAS") ? "INV" : null)))))).toString());
                    boolean synched = new DocumentDownloader().downloadDocument(mofidiedApplicationHomeVariable, tableName, pickdocs);
                    // A failed download ends the action with a message; groups downloaded earlier
                    // in this loop are not printed.
                    if (!synched) {
                        EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                        return;
                    }
                }
            }


            // strWhere collects the rec keys printed in this group, and srcAppCode ends as the app
            // code of the last document that passed the app-code filter, which is the code used
            // for UPDATEPRINT.
            for (String key0 : (Set<String>) tableNameToPickdocs.keySet()) {
                String strWhere = "";
                String srcAppCode = "";
                List<Pickdoc> pickdocs0 = (List<Pickdoc>) tableNameToPickdocs.get(key0);
                for (Pickdoc pickdoc0 : pickdocs0) {
                    String printAppCode = pickdoc0.getAppCode();
                    // The map is rebuilt for each document so custom reports found for one
                    // customer never carry over to the next document.
                    Map<String, Integer> reportNameToPrintTimesValue = new HashMap<>();
                    if (printAppCode == null || "".equals(printAppCode)) {
                        continue;
                    }
                    if (printAppCode == null || "".equals(printAppCode)) {
                        continue;
                    } else if (!"DNN".equals(printAppCode) && !"INVOUTN".equals(printAppCode) && !"INVTRNIN".equals(printAppCode) && !"SAMPLEIN".equals(printAppCode) && !"RNSN".equals(printAppCode) && !"INVN".equals(printAppCode)) {
                        continue;
                    }
                    srcAppCode = printAppCode;

                    String custId;
                    // Only delivery notes, sample-ins and invoices look for customer-specific
                    // reports, and only when the document has a customer id.
                    if ("DNN".equals(printAppCode) || "SAMPLEIN".equals(printAppCode)|| "INVN".equals(printAppCode)) {
                        custId = pickdoc0.getCustId();
                        if (custId != null && !"".equals(custId)) {
                            String appCodeForSearchingCustomRpt;
                            List<EpRptCust> epRptCusts;
                            appCodeForSearchingCustomRpt = "DNN".equals(printAppCode) ? "DN" : ("SAMPLEIN".equals(printAppCode) ? "SAMPLEI" : "INV");
                            // Fetches the customer's report assignments for the base app code,
                            // keeping only reports whose EP_RPT row exists with a status other
                            // than 'N'.
                            epRptCusts = EpbApplicationUtility.getEntityBeanResultList(EpRptCust.class, "SELECT * FROM EP_RPT_CUST WHERE CUST_ID = ? AND APP_CODE = ? AND EXISTS(SELECT 1 FROM EP_RPT WHERE APP_CODE = EP_RPT_CUST.APP_CODE AND RPT_CODE = EP_RPT_CUST.RPT_CODE AND STATUS_FLG != 'N')", Arrays.asList(new Object[]{custId, appCodeForSearchingCustomRpt}));
                            for (EpRptCust epRptCust : epRptCusts) {
                                String ireportFileName = epRptCust == null ? "" : epRptCust.getRptCode();
                                // Copies default to 1 when the count is null or not positive, e.g.
                                // noofcopy 3 prints three times and 0 prints once.
                                int printTimes = epRptCust == null || epRptCust.getNoofcopy() == null || epRptCust.getNoofcopy().shortValue() <= 0 ? 1 : epRptCust.getNoofcopy().intValue();
                                // A report code listed twice keeps the copy count of the last row
                                // read.
                                reportNameToPrintTimesValue.put(ireportFileName, printTimes);
                            }
                        }
                    }

                    // Without custom reports the app setting keyed by the document's own app code
                    // (e.g. "INVN") names a single report printed once; no setting skips the
                    // document.
                    if (reportNameToPrintTimesValue.isEmpty()) {
                        String ireportFileName = BusinessUtility.getAppSetting(applicationHome, printAppCode);
                        if (ireportFileName == null || ireportFileName.length() == 0) {
                            continue;
                        }
                        reportNameToPrintTimesValue.put(ireportFileName, 1);
                    }

                    if (reportNameToPrintTimesValue.isEmpty()) {
                        continue;
                    }

                    // The rec key is appended only after the checks above, so a skipped document
                    // is left out of the print update. For keys 101 and 102 the string builds up
                    // as "101,102,".
                    strWhere += pickdoc0.getRecKey().toString() + ",";
                    // Every copy of every report gets its own pool row and its own print job.
                    for (String ireportFileName : reportNameToPrintTimesValue.keySet()) {
                        int printTimes = (int) reportNameToPrintTimesValue.get(ireportFileName);
                        for (int k = 0; k < printTimes; ++k) {
                            // A null prn key means the pool row could not be written; the action
                            // stops at once, so this and later groups are not flagged as printed.
                            Integer prnKey = this.createTmpPrintPool(pickdoc0.getRecKey());
                            if (prnKey == null) {
                                return;
                            }

                            // The online path still writes a pool row, but the remote report is
                            // chosen by the document's rec key, org and location, not by the prn
                            // key.
                            if ("Y".equals(onlinereport)) {
                                // print
                                String[] documentRecKeys = {pickdoc0.getRecKey().toString()};
                                JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(EpbSharedObjects.getCharset(), printAppCode, pickdoc0.getOrgId(), pickdoc0.getLocId(), applicationHome.getUserId(), ireportFileName, documentRecKeys);
                                // Passing false prints straight to the default printer without
                                // showing a print dialog.
                                JasperPrintManager.printReport(jasperPrint, false);
                            } else {
                                // The offline path fills the local report with P_PRN_KEY, which
                                // always equals 1 from createTmpPrintPool, over the engine's
                                // shared connection.
                                Map reportParameters = this.buildReportParameters(prnKey);
                                if (reportParameters == null) {
                                    return;
                                }

                                Connection connection = Engine.getSharedConnection();
                                JasperPrint print;
                                try {
                                    String sourceFileName = this.getReportSourceFileName(ireportFileName);
                                    print = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                                } catch (JRException ex) {
                                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                                    EpbExceptionMessenger.showExceptionMessage(ex);
                                    return;
                                }

                                JasperPrintManager.printReport(print, false);
                            }
                        }
                    }
                }

                if (strWhere.length() > 0) {
                    // Drops the trailing comma, e.g. "101,102," becomes "101,102".
                    strWhere = strWhere.substring(0, strWhere.length() - 1);
                }


                // Only offline runs that printed at least one document in this group send the
                // update; srcAppCode can only hold one of the six N codes here because of the
                // earlier filter.
                if (!"Y".equals(onlinereport) && srcAppCode != null && ("DN".equals(srcAppCode) || "DNN".equals(srcAppCode) || "INVOUT".equals(srcAppCode) || "INVOUTN".equals(srcAppCode) || "INVTRNI".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode) || "RNS".equals(srcAppCode) || "RNSN".equals(srcAppCode) || "SAMPLEI".equals(srcAppCode) || "SAMPLEIN".equals(srcAppCode) || "INV".equals(srcAppCode) || "INVN".equals(srcAppCode)) && strWhere != null && !strWhere.equals("")) {

                    // Sends the group's comma-separated rec keys with the "UPDATEPRINT" action so
                    // the server can flag them as printed.
                    ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), strWhere, "NULL", applicationHome.getUserId(), srcAppCode, "UPDATEPRINT", null, null, null, null);
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return;
                    } else if (!returnValueManager.getMsgID().equals("OK")) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    }
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Builds the only report parameter, P_PRN_KEY, which ties the filled report to the pool row
     * just written.
     */
    private Map buildReportParameters(Integer prnKey) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_PRN_KEY", prnKey);
            return reportParameters;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Builds the path launch dir/report/code.jasper with the platform separator, e.g. "/app" and
     * "DN01" give "/app/report/DN01.jasper" on Unix; errors yield null.
     */
    private String getReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper"; //$NON-NLS-1$
            return sourceFileName;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Deletes every row in TMP_PRINT_POOL, not only rows for the current document; it returns true
     * when the table is already empty and false on error.
     */
    private boolean cleanupHistory() {
        try {
            List<TmpPrintPool> tmpPrintPoolsToDelete = EpbApplicationUtility.getEntityBeanResultList(TmpPrintPool.class, "SELECT * FROM TMP_PRINT_POOL", Collections.EMPTY_LIST);
            if (tmpPrintPoolsToDelete == null || tmpPrintPoolsToDelete.isEmpty()) {
                return true;
            }
            return EpbApplicationUtility.removeEntityBeanWithRecKey(tmpPrintPoolsToDelete);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Clears the pool and then inserts one row pointing at the document, so prn key 1 names only
     * that document when its report is filled.
     */
    private Integer createTmpPrintPool(BigDecimal recKey) {
        try {
            this.cleanupHistory();
            List tmpPrintPoolsToPersist = new ArrayList();
            Integer nextPrnKey = 1;

            TmpPrintPool tmpPrintPool = new TmpPrintPool();
            // Rec key is the site number followed by the current millis (plus the list size, 0
            // here), e.g. site 5 and 1234 ms give 51234.
            tmpPrintPool.setRecKey(new BigDecimal(EpbSharedObjects.getSiteNum() + Long.toString(System.currentTimeMillis() + tmpPrintPoolsToPersist.size())));
            tmpPrintPool.setPrnKey(new BigDecimal((int) nextPrnKey).toBigInteger());
            tmpPrintPool.setRefRecKey(recKey.toBigInteger());
            tmpPrintPool.setPrnDate(new Date());
            tmpPrintPoolsToPersist.add(tmpPrintPool);

            if (tmpPrintPoolsToPersist.isEmpty()) {
                return null;
            }

            // Returns the fixed prn key 1 when the row is persisted, otherwise null, which makes
            // the caller stop.
            return EpbApplicationUtility.persistEntityBeanWithRecKey(tmpPrintPoolsToPersist) ? nextPrnKey : null;
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Sets the action's visible name from the "ACTION_BATCH_PRINT" bundle entry.
     */
    private void postInit() {
        this.putValue(NAME, this.bundle.getString("ACTION_BATCH_PRINT")); //$NON-NLS-1$
    }
    /**
     * Loads the "pickdoc" bundle through the application's bundle control; it supplies the action
     * name and the empty-selection reminder.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pickdoc", BundleControl.getAppBundleControl()); //$NON-NLS-1$
}
