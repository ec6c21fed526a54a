/*
 * Updates print flags for report documents through EP_DOCUTL on the shared web service port, in
 * two ways. updatePrintFlg takes a list of record keys, joins them into comma-separated groups of
 * up to 100, and sends one UPDATE_PRINT_FLG procedure per group in a single batch call.
 * updateEnqReportFlag sends one UPDATE_ENQ_PRINT_FLG procedure that carries a WHERE clause instead
 * of keys. Each has an overload without a location id that passes null.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.XProcedure;
import com.bririren.ap.XProperties;
import com.bririren.rfc.struct.Procedure;
import com.bririren.rfc.util.XProcedureAdapter;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

public class UpdatePrintFlgStub {
    
    public Properties updatePrintFlg(String charset, String siteNum, String appCode, String userId, String reportCode, List reportDocumentRecKeys) {
        // Delegates with a null locId and otherwise behaves exactly like the full overload.
        return updatePrintFlg(charset, siteNum, appCode, null, userId, reportCode, reportDocumentRecKeys);
    }

    /**
     * locId (V_LOC_ID) is sent only when given.
     */
    public Properties updatePrintFlg(String charset, String siteNum, String appCode, String locId, String userId, String reportCode, List reportDocumentRecKeys) {
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new java.util.HashMap<>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        
        XProperties xProperties = null;
        
        // rec keys are sent in comma-separated batches of 100
        List<String> keys = new java.util.ArrayList<>();
        StringBuilder recKeyStringBuilder = new StringBuilder();
        int i = 0;
        // Elements are appended through StringBuilder.append(Object), so any object is accepted
        // and a null element becomes the text "null". i counts the keys in the current group and
        // is reset at each flush, which is why a comma goes before every key except the first of a
        // group.
        for (Object key : reportDocumentRecKeys) {
            if (i != 0) {
                recKeyStringBuilder.append(",");
            }
            recKeyStringBuilder.append(key);
            // Example: with 250 keys, the groups of keys 1-100 and 101-200 are flushed here, and
            // keys 201-250 stay in the builder for the check below. Exactly 100 keys flush here
            // and leave the builder empty.
            if(++i == 100) {
                i = 0;
                keys.add(recKeyStringBuilder.toString());
                recKeyStringBuilder = new StringBuilder();
            }                        
        }
        // Flushes the last partial group. The length check keeps an empty string out of keys when
        // the count is a multiple of 100 or the list is empty.
        if (recKeyStringBuilder.toString().length() > 0) {
            keys.add(recKeyStringBuilder.toString());
            recKeyStringBuilder = new StringBuilder();
        }
        
        List<XProcedure> xProcedureList = new java.util.ArrayList<>();
        // Each group becomes its own procedure, and the procedures differ only in V_REC_KEY, so
        // 250 keys yield three procedures.
        for (String key : keys) {
            Procedure procedure = new Procedure("EP_DOCUTL", "UPDATE_PRINT_FLG");
            procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
            procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
            procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, charset);
            procedure.addProcedureParameter("V_SITE_NUM", true, Types.VARCHAR, siteNum);
            procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, appCode);
            procedure.addProcedureParameter("V_REC_KEY", true, Types.VARCHAR, key);
            procedure.addProcedureParameter("V_USER_ID", true, Types.VARCHAR, userId);
            procedure.addProcedureParameter("V_RPT_CODE", true, Types.VARCHAR, reportCode);
            if (locId != null) {
                procedure.addProcedureParameter("V_LOC_ID", true, Types.VARCHAR, locId);
            }
            xProcedureList.add(XProcedureAdapter.toXProcedure(procedure));
        }
        // All procedures go out in one batchRunProcedure call and one combined Properties reply
        // comes back. With an empty key list, the list passed is empty.
        xProperties =
        EpbWebServiceConsumer.port.batchRunProcedure(XPropertiesAdapter.toXProperties(propertyMap), xProcedureList);
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }
    
    public Properties updateEnqReportFlag(String charset, String siteNum, String appCode, String userId, String reportCode, String updateReportWhereClauseSql) {
        return updateEnqReportFlag(charset, siteNum, appCode, null, userId, reportCode, updateReportWhereClauseSql);
    }

    /**
     * locId (V_LOC_ID) is sent only when given.
     */
    public Properties updateEnqReportFlag(String charset, String siteNum, String appCode, String locId, String userId, String reportCode, String updateReportWhereClauseSql) {
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new java.util.HashMap<>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        
        XProperties xProperties = null;
                
        Procedure procedure = new Procedure("EP_DOCUTL", "UPDATE_ENQ_PRINT_FLG");
        procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, charset);
        procedure.addProcedureParameter("V_SITE_NUM", true, Types.VARCHAR, siteNum);
        procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, appCode);
        // The WHERE clause text is passed on as a VARCHAR parameter and not run here. The single
        // procedure goes out through runProcedure, not the batch call.
        procedure.addProcedureParameter("V_WHERE_CLAUSE_SQL", true, Types.VARCHAR, updateReportWhereClauseSql);
        procedure.addProcedureParameter("V_USER_ID", true, Types.VARCHAR, userId);
        procedure.addProcedureParameter("V_RPT_CODE", true, Types.VARCHAR, reportCode);
        if (locId != null) {
            procedure.addProcedureParameter("V_LOC_ID", true, Types.VARCHAR, locId);
        }
        xProperties =
        EpbWebServiceConsumer.port.runProcedure(XPropertiesAdapter.toXProperties(propertyMap), XProcedureAdapter.toXProcedure(procedure));
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }
    
}
