/*
 * Updates print flags by running procedures in the EP_DOCUTL package through the remote
 * runProcedure operation. Both methods send a property map holding the shared database id and the
 * default time zone id. Each Procedure registers V_ERR_CODE and V_ERR_MSG with the flag false and
 * a null value, and the caller's values with true. updateEnqReportFlag makes a single call that
 * selects records by an SQL where clause. updatePrintFlg joins record keys into comma-separated
 * strings and runs one call per batch. Each method returns null when no port is available or when
 * the service returns null.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.EPBAP;
import com.bririren.ap.XProperties;
import com.bririren.rfc.struct.Procedure;
import com.bririren.rfc.util.XProcedureAdapter;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.sql.Types;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

public class UpdatePrintFlgStub {
    
    public Properties updateEnqReportFlag(String charset,
                                          String siteNum,
                                          String appCode,
                                          String userId,
                                          String reportCode,
                                          String updateReportWhereClauseSql) {
        EPBAP port = EpbWebServiceConsumer.getPort();
        if (port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<String, Object>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        XProperties xProperties = null;
        // One call covers every record matched by the where clause, so no batching is needed here.
        Procedure procedure = new Procedure("EP_DOCUTL", "UPDATE_ENQ_PRINT_FLG");
        procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, charset);
        procedure.addProcedureParameter("V_SITE_NUM", true, Types.VARCHAR, siteNum);
        procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, appCode);
        procedure.addProcedureParameter("V_WHERE_CLAUSE_SQL", true, Types.VARCHAR, updateReportWhereClauseSql);
        procedure.addProcedureParameter("V_USER_ID", true, Types.VARCHAR, userId);
        procedure.addProcedureParameter("V_RPT_CODE", true, Types.VARCHAR, reportCode);
        // The reply is converted to Properties unchanged; any error code or message is left in it
        // for the caller to read.
        xProperties = port.runProcedure(XPropertiesAdapter.toXProperties(propertyMap), XProcedureAdapter.toXProcedure(procedure));
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }

    public Properties updatePrintFlg(String charset,
                                     String siteNum,
                                     String appCode,
                                     String userId,
                                     String reportCode,
                                     List reportDocumentRecKeys) {
        EPBAP port = EpbWebServiceConsumer.getPort();
        if (port == null) {
            return null;
        }
        
        Map<String, Object> propertyMap = new HashMap<String, Object>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        // Stays null when the key list is empty, because the loop never calls the service; the
        // method then returns null.
        XProperties xProperties = null;
        
        StringBuilder recKeyStringBuilder = new StringBuilder();
        for (int i = 0; i<reportDocumentRecKeys.size(); i++) {
            Object reportDocumentRecKey = reportDocumentRecKeys.get(i);
            // A comma goes only between keys within a batch, and the builder is empty at the start
            // of each batch. append(Object) writes a null key as the text "null".
            if (recKeyStringBuilder.length() != 0) {
                recKeyStringBuilder.append(",");
            }
            recKeyStringBuilder.append(reportDocumentRecKey);
            
            // call procedure up to 100 rec keys
            if (i == reportDocumentRecKeys.size()-1 || (i>0 && i%99==0)) {
                // A batch is sent when i is the last index or a positive multiple of 99. For 250
                // keys, calls happen at i=99 (keys 0 to 99, 100 keys), i=198 (keys 100 to 198, 99
                // keys) and i=249 (keys 199 to 249, 51 keys).
                Procedure procedure = new Procedure("EP_DOCUTL", "UPDATE_PRINT_FLG");
                procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
                procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
                procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, charset);
                procedure.addProcedureParameter("V_SITE_NUM", true, Types.VARCHAR, siteNum);
                procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, appCode);
                procedure.addProcedureParameter("V_REC_KEY", true, Types.VARCHAR, recKeyStringBuilder.toString());
                procedure.addProcedureParameter("V_USER_ID", true, Types.VARCHAR, userId);
                procedure.addProcedureParameter("V_RPT_CODE", true, Types.VARCHAR, reportCode);
            
                // The batch string has already been copied into V_REC_KEY, so the builder can be
                // replaced for the next batch.
                recKeyStringBuilder = new StringBuilder();
                
                xProperties = port.runProcedure(XPropertiesAdapter.toXProperties(propertyMap), XProcedureAdapter.toXProcedure(procedure));
                // A null reply stops the loop; the keys in later batches are never sent.
                if (xProperties == null) {
                    break;
                }                
            }
        }
        
        // Only the reply from the last batch that ran is returned; replies from earlier batches
        // are discarded.
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }
}
