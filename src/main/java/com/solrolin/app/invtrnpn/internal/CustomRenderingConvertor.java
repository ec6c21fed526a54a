/*
 * Turns raw field values from a row into display names by looking them up in the database and
 * caching each answer per instance. The constructor prepares one parameterized query per lookup
 * kind on the engine's shared connection and lists them so close() can release them.
 * getConvertedValueString then picks a cache and query by field name and builds a cache key from
 * the row's ids. It runs a query only on a cache miss. Source-code names come from a utility call
 * instead of a query, and finalize also calls close().
 */
package com.solrolin.app.invtrnpn.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class CustomRenderingConvertor implements RenderingConvertor {

    /**
     * Returns the display text for fieldName. It falls back to value's own text when the field has
     * no lookup, when no row is found, or when anything throws. A null or empty value gives an
     * empty string before any lookup runs, so nothing is queried or cached for it.
     */
    @Override
    public String getConvertedValueString(String fieldName, Object value, Map<String, Object> rows, Map<String, Object> parameters) {
        ResultSet rs = null;
        try {

            if (value == null || value.toString().length() == 0) { return ""; }

            // The organisation id prefers the row's ORG_ID, then the ORG_ID parameter, then an
            // empty string; only the department lookup uses it.
            String orgId = (String)(rows.get("ORG_ID") == null? (parameters.get("ORG_ID") == null? "" : (String)parameters.get("ORG_ID")) : (String)rows.get("ORG_ID"));
            // Every row entry is cast to String, so a non-String value throws ClassCastException
            // here, which the catch below turns into returning value's text.
            String projId = (String)rows.get("PROJ_ID");
            String deptId = (String)rows.get("DEPT_ID");
            String stkId = (String)rows.get("STK_ID");
            String stkattr1Id = (String)rows.get("STKATTR1_ID");
            String stkattr1 = (String)rows.get("STKATTR1");
            String stkattr2Id = (String)rows.get("STKATTR2_ID");
            String stkattr2 = (String)rows.get("STKATTR2");
            String stkattr3Id = (String)rows.get("STKATTR3_ID");
            String stkattr3 = (String)rows.get("STKATTR3");
            String stkattr4Id = (String)rows.get("STKATTR4_ID");
            String stkattr4 = (String)rows.get("STKATTR4");
            String stkattr5Id = (String)rows.get("STKATTR5_ID");
            String stkattr5 = (String)rows.get("STKATTR5");
            String uom = (String)rows.get("UOM");
            String uomId = (String)rows.get("UOM_ID");
            String assortmentId = (String)rows.get("ASSORTMENT_ID");
            String srcCode = (String)rows.get("SRC_CODE");

            Map<String, String> matchedMapping;
            PreparedStatement matchedStatement;
            String matchedId;
            String matchedAltId;
            // Each branch picks the cache, the query and its bind values, mapping a null id to an
            // empty string. Attributes 1 and 2 are qualified by the stock id, and attributes 3 to
            // 5 by their own attribute id.
            if ("STKATTR1_NAME".equals(fieldName)) {
                matchedMapping = stkattr1IdToStkattr1NameMapping;
                matchedStatement = stkattr1NameStatement;
                matchedId = stkattr1 == null? "" : stkattr1;
                matchedAltId = stkId == null? "" : stkId;
            } else if ("STKATTR2_NAME".equals(fieldName)) {
                matchedMapping = stkattr2IdToStkattr2NameMapping;
                matchedStatement = stkattr2NameStatement;
                matchedId = stkattr2 == null? "" : stkattr2;
                matchedAltId = stkId == null? "" : stkId;
            } else if ("STKATTR3_NAME".equals(fieldName)) {
                matchedMapping = stkattr3IdToStkattr3NameMapping;
                matchedStatement = stkattr3NameStatement;
                matchedId = stkattr3 == null? "" : stkattr3;
                matchedAltId = stkattr3Id == null? "" : stkattr3Id;
            } else if ("STKATTR4_NAME".equals(fieldName)) {
                matchedMapping = stkattr4IdToStkattr4NameMapping;
                matchedStatement = stkattr4NameStatement;
                matchedId = stkattr4 == null? "" : stkattr4;
                matchedAltId = stkattr4Id == null? "" : stkattr4Id;
            } else if ("STKATTR5_NAME".equals(fieldName)) {
                matchedMapping = stkattr5IdToStkattr5NameMapping;
                matchedStatement = stkattr5NameStatement;
                matchedId = stkattr5 == null? "" : stkattr5;
                matchedAltId = stkattr5Id == null? "" : stkattr5Id;
            } else if ("PROJ_NAME".equals(fieldName)) {
                matchedMapping = projIdToProjNameMapping;
                matchedStatement = projNameStatement;
                matchedId = projId == null? "" : projId;
                matchedAltId = null;
            } else if ("DEPT_NAME".equals(fieldName)) {
                matchedMapping = deptIdToDeptNameMapping;
                matchedStatement = deptNameStatement;
                matchedId = deptId == null? "" : deptId;
                // Departments are qualified by the organisation id resolved above.
                matchedAltId = orgId;
            } else if ("UOM_NAME".equals(fieldName)) {
                matchedMapping = uomToUomNameMapping;
                matchedStatement = uomNameStatement;
                matchedId = uom == null? "" : uom;
                matchedAltId = null;
            } else if ("UOM_ID_NAME".equals(fieldName)) {
                matchedMapping = uomIdToUomIdNameMapping;
                matchedStatement = uomIdNameStatement;
                matchedId = uomId == null? "" : uomId;
                matchedAltId = null;
            } else if ("ASSORTMENT_NAME".equals(fieldName)) {
                matchedMapping = assortmentToAssortmentNameMapping;
                matchedStatement = assortmentIdNameStatement;
                matchedId = assortmentId == null? "" : assortmentId;
                matchedAltId = null;
            } else if ("SRC_CODE_NAME".equals(fieldName)) {
                String matchedSrcName;
                if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
                    matchedSrcName = srcCodeToSrcCodeNameMapping.get(srcCode);
                } else {
                    matchedSrcName = EpbCommonSysUtility.getAppName("", srcCode);
                    srcCodeToSrcCodeNameMapping.put(srcCode, matchedSrcName);
                }
                matchedMapping = null;
                matchedStatement = null;
                matchedId = null;
                matchedAltId = null;
                return matchedSrcName;
            } else {
                // Fields without a lookup pass through as value's text.
                return value == null? null : value.toString();
            }

            // cache key joins the primary and secondary lookup ids with a backspace separator
            String queriedId = matchedId +(matchedAltId == null? "" : ("\b"+ matchedAltId));
            // For example, STKATTR3 RED with STKATTR3_ID COLOR gives the key RED\bCOLOR, while
            // project P1 gives just P1. A hit, including a cached fallback, returns without
            // touching the database.
            if (matchedMapping.containsKey(queriedId)) {
                return matchedMapping.get(queriedId);
            } else {
                // Parameter 1 is the primary id and parameter 2 the qualifier, matching the
                // placeholder order of the queries prepared in the constructor.
                matchedStatement.setString(1, matchedId);
                if (matchedAltId != null) {
                    matchedStatement.setString(2, matchedAltId);
                }
                System.out.println(matchedStatement.toString());
                // execute returns false when the statement produced an update count rather than a
                // result set, and the value's text is then cached as the answer.
                if (!matchedStatement.execute()) {

                    String returnValue = value == null? "" : value.toString(); 
                    matchedMapping.put(queriedId, returnValue);
                    return returnValue;

                }
                rs = matchedStatement.getResultSet();
                // Only the first row's first column is used; a NULL name is stored as an empty
                // string rather than falling back to the raw value.
                if (rs != null && rs.next()) {

                    String returnValue = rs.getString(1);
                    if (returnValue == null) {
                        returnValue = "";
                    }
                    matchedMapping.put(queriedId, returnValue);
                    return returnValue;

                } else {

                    // A miss is cached too, so the same unknown key is not queried again for the
                    // life of this instance.
                    String returnValue = value == null? "" : value.toString(); 
                    matchedMapping.put(queriedId, returnValue);
                    return returnValue;

                }
            }

        } catch (Throwable t) {

            // The failure is logged at the globally configured level and shown to the user, then
            // control falls through to the final return. The failed key is not cached, so the next
            // call retries.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);

        } finally {

            // This runs before each early return above completes, so the result set is closed on
            // every path.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }

        // Reached only after an exception, since every successful path returns earlier.
        return value == null? null : value.toString();

    }

    /**
     * Releases the statements when the instance is garbage collected, after the superclass
     * finalizer runs.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * The try wraps the whole loop, so an exception from one close stops the remaining closes and
     * is only printed.
     */
    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement assortmentIdNameStatement = null;

    /**
     * These are the statements owned by this instance and released by close(); the list is filled
     * only after all ten prepares succeed.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();

    /**
     * Per-field caches map a key (the id, or the id plus a backspace and the qualifier) to a
     * display name. Nothing in this class removes entries, so they hold every key seen.
     */
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<String, String>();
    private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();

    /**
     * Prepares all lookups up front on the engine's shared connection. Any failure is printed and
     * the instance is still created, with the statements not yet prepared left null.
     */
    public CustomRenderingConvertor() {

        try {

            final Connection connection = Engine.getSharedConnection();
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            assortmentIdNameStatement = connection.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");

            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(assortmentIdNameStatement);

        } catch (Throwable t) {

            t.printStackTrace();

        }

    }

}
