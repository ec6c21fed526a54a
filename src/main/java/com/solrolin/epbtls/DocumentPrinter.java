/*
 * Prints documents either in the online report viewer or by syncing the records and then opening
 * the "EPRPT" application. Both variants require the "PRINT" privilege and at least one record.
 * They build one REC_KEY map per record and pass the maps to DocumentDownloader, then show a
 * message and stop if syncing fails. The list variant can skip syncing when the "OLRPT" setting
 * enables online reports. The table-model variant prints only the checked rows.
 */
package com.solrolin.epbtls;

import com.bririren.framework.ApplicationHome;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * General Document Printer
 *
 */
class DocumentPrinter {

    /**
     * PROPERTY_REC_KEY is the bean property name, read from entity beans. COLUMN_REC_KEY is the
     * map key that the downloader expects.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String COLUMN_REC_KEY = "REC_KEY";

    /**
     * The list may mix entity beans and Number record keys, and null entries are skipped in both
     * paths. The list itself is handed to EPRPT unchanged.
     */
    void printDocument(ApplicationHomeVariable applicationHomeVariable, List instanceListCopy) {
        try {
            if (new PrivilegeChecker().checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "PRINT") == false) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to print these documents");
                return;
            }

            if (instanceListCopy.isEmpty()) {
                EpbSimpleMessenger.showSimpleMessage("No record to print");
                return;
            }

            // If the "OLRPT" setting is "Y", the online report viewer is used for printing
            String onlineReportSetting = EpbCommonQueryUtility.getSetting("OLRPT");
            // The list stays empty unless "OLRPT" is "Y". In that case the sync-and-EPRPT path
            // below is taken.
            List<Object> clientDocumentBeans = new ArrayList<Object>();
            if ("Y".equals(onlineReportSetting)) {
                for (Object object : instanceListCopy) {
                    if (object == null) {
                        continue;
                    }

                    // Numbers are bare record keys and cannot feed the online viewer. With OLRPT
                    // "Y" but only Numbers in the list, printing falls through to the EPRPT path.
                    if (object instanceof Number) {
                        continue;
                    }

                    clientDocumentBeans.add(object);
                }
            }
            if (!clientDocumentBeans.isEmpty()) {
                String suggestedTitle = null;
                ApplicationHome applicationHome = new ApplicationHome(applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
                // The first bean's class is passed as the report type. This assumes all collected
                // beans are of that class. The title is left null.
                OnlineReportView.showOnlineReportDialog(suggestedTitle, applicationHome, clientDocumentBeans.get(0).getClass(), clientDocumentBeans);
                return;
            }

            //Call web service to synch table
            List<Map<String, Object>> columnToValueMappings = new ArrayList<Map<String, Object>>();
            // Each record becomes a one-entry map keyed by REC_KEY. For example, a BigDecimal 101
            // gives {REC_KEY=101}, and a bean gives its "recKey" property read by reflection.
            for (Object object : instanceListCopy) {
                Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                // The fresh map for a null entry is dropped before it is added, so nulls produce
                // no sync request.
                if (object == null) {
                    continue;
                }

                if (object instanceof Number) {
                    columnToValueMapping.put(COLUMN_REC_KEY, object);
                } else {
                    columnToValueMapping.put(COLUMN_REC_KEY, PropertyUtils.getProperty(object, PROPERTY_REC_KEY));
                }

                columnToValueMappings.add(columnToValueMapping);
            }

            // A null table name is passed, because this path has only keys or beans and no table.
            boolean synched = new DocumentDownloader().downloadDocument(applicationHomeVariable, null, columnToValueMappings);

            // After the sync, the maps are cleared and removed whatever the outcome, so the list
            // is empty before the result is checked.
            for (Iterator<Map<String, Object>> it = columnToValueMappings.iterator();
                    it.hasNext();) {
                Map<String, Object> content = it.next();
                content.clear();
                it.remove();
            }

            // If the sync fails, EPRPT is not opened, so a report never runs on records that were
            // not synced.
            if (synched == false) {
                EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                return;
            }

            //Call report app
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            // The original list goes to EPRPT, Numbers and beans alike, not the REC_KEY maps.
            parameters.put("ENTITY_INSTANCE_LIST", instanceListCopy);
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Table-model variant. It prints the checked rows, or every row when the model has no CHK_FLG
     * values. Rows are synced by their column mappings, and EPRPT receives the keys and the table
     * name.
     */
    void printDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        try {
            if (new PrivilegeChecker().checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "PRINT") == false) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to print these documents");
                return;
            }

            if (epbTableModel.getRowCount() == 0) {
                EpbSimpleMessenger.showSimpleMessage("No record to print");
                return;
            }

            // A model still filling its buffer may not hold all rows yet, so printing is refused
            // rather than run on a partial set.
            if (epbTableModel.getDataModel().isWorking()) {
                EpbSimpleMessenger.showSimpleMessage("Please wait for the buffering thread to finish");
                return;
            }

            //Call web service to synch table
            List<Map<String, Object>> columnToValueMappings = new ArrayList<Map<String, Object>>();
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A null CHK_FLG counts as checked, so tables without a check column print all
                // rows. A non-Boolean value throws ClassCastException, which the catch block
                // reports.
                Boolean checked = columnToValueMapping.get("CHK_FLG") == null ? null : (Boolean) columnToValueMapping.get("CHK_FLG");
                if (checked == null || checked) {
                    columnToValueMappings.add(columnToValueMapping);
                    Object recKey = columnToValueMapping.get(COLUMN_REC_KEY);
                    // REC_KEY is converted through its string form to a BigDecimal. For example,
                    // Integer 42 becomes BigDecimal 42. A null key throws and aborts printing.
                    recKeyList.add(new BigDecimal(recKey.toString()));
                }
            }

            // If every row is unchecked, the downloader is still called, with an empty list.
            boolean synched = new DocumentDownloader().downloadDocument(applicationHomeVariable, tableName, columnToValueMappings);

            if (synched == false) {
                EpbSimpleMessenger.showSimpleMessage("Can not synch document(s)");
                return;
            }

            //Call report app
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("HOME_VARIABLE", applicationHomeVariable);
            // Unlike the list variant, EPRPT gets BigDecimal keys plus TABLE_NAME, not entity
            // instances.
            parameters.put("ENTITY_INSTANCE_LIST", recKeyList);
            parameters.put("TABLE_NAME", tableName);
            EpbApplicationUtility.callEpbApplication("EPRPT", parameters, false, applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
