/*
 * Converts raw column values in rendered rows into display names by picking, per column name, one
 * of seventeen prepared SQL lookups made on the engine's shared connection. The constructor
 * prepares those statements and records them in a list. The four-argument getConvertedValueString
 * reads ids from the two value maps and builds a cache key. It checks that column's cache, and
 * only on a miss binds and runs the statement, storing the name or a fallback. close() later walks
 * the statement list, and finalize() calls it.
 */
package com.solrolin.app.rncn.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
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

/**
 * Turns row values into display names by running one prepared lookup per rendered column. Each
 * answer is cached per instance, keyed on the query parameters.
 */
public class RnclineRenderingConvertor implements RenderingConvertor {

    /**
     * The three-argument overload carries no column name, so it cannot choose a lookup and always
     * throws UnsupportedOperationException; callers must use the four-argument form.
     */
    public String getConvertedValueString(Object originalValue, Map<String, Object> pkValueMappingModel, Map<String, Object> additionalValueMappingModel) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Runs super.finalize() and then close() when the object is collected. close() catches
     * everything itself, so a statement failing to close does not raise here.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
    
    /**
     * Returns "" for a null or empty original value. It returns null for an unrecognised column or
     * any failure, the cached string on a hit, or otherwise the first column of the first matching
     * row. For example, ACC_NAME with ACC_ID "A01" and ORG_ID "01" gives key "A01\b01" and binds
     * parameter 1 to "A01" and parameter 2 to "01". The original value is never bound; it only
     * gates the empty case and serves as the fallback text.
     */
    public String getConvertedValueString(String columnName, Object originalValue, Map<String, Object> pkValueMappingModel, Map<String, Object> additionalValueMappingModel) {
        ResultSet resultSet = null;

        try {
            // This check comes before the column match, so an empty original value returns "" even
            // for a column this class does not handle.
            if (originalValue == null || originalValue.toString().length() == 0) {
                return "";
            }
            // ORG_ID is read from the additional map, while every other key comes from the
            // primary-key map. The casts assume String values and throw ClassCastException
            // otherwise, which ends in a null result.
            String orgId = (String) additionalValueMappingModel.get("ORG_ID");
            String storeId = (String) pkValueMappingModel.get("STORE_ID");
            String accId = (String) pkValueMappingModel.get("ACC_ID");
            String projId = (String) pkValueMappingModel.get("PROJ_ID");
            String deptId = (String) pkValueMappingModel.get("DEPT_ID");
            String hsId = (String) pkValueMappingModel.get("HS_ID");
            String dlytypeId = (String) pkValueMappingModel.get("DLYTYPE_ID");
            String dlycodeId = (String) pkValueMappingModel.get("DLYCODE_ID");
            String dlyzoneId = (String) pkValueMappingModel.get("DLYZONE_ID");
            String stkattr1Id = (String) pkValueMappingModel.get("STKATTR1_ID");
            String stkattr2Id = (String) pkValueMappingModel.get("STKATTR2_ID");
            String stkattr3Id = (String) pkValueMappingModel.get("STKATTR3_ID");
            String stkattr4Id = (String) pkValueMappingModel.get("STKATTR4_ID");
            String stkattr5Id = (String) pkValueMappingModel.get("STKATTR5_ID");
            String stkattr1 = (String) pkValueMappingModel.get("STKATTR1");
            String stkattr2 = (String) pkValueMappingModel.get("STKATTR2");
            String stkattr3 = (String) pkValueMappingModel.get("STKATTR3");
            String stkattr4 = (String) pkValueMappingModel.get("STKATTR4");
            String stkattr5 = (String) pkValueMappingModel.get("STKATTR5");
            String uom = (String) pkValueMappingModel.get("UOM");
            String uomId = (String) pkValueMappingModel.get("UOM_ID");
            String empId = (String) pkValueMappingModel.get("EMP_ID");
            String stkId = (String) pkValueMappingModel.get("STK_ID");
            String assortmentId = (String) pkValueMappingModel.get("ASSORTMENT_ID");
            
            // The branch below fills all four. secondParam stays null for one-placeholder lookups,
            // and that null is what later skips the second bind and the "\b" suffix in the key.
            Map<String, String> targetMapping = null;
            PreparedStatement targetStatement = null;
            String firstParam = null;
            String secondParam = null;

            // Each test calls equals on the literal, so a null columnName matches no branch and
            // ends in the else, returning null.
            if ("STORE_NAME".equals(columnName)) {
                targetMapping = this.storeIdToStoreNameMapping;
                targetStatement = this.storeNameStatement;
                firstParam = storeId == null ? "" : storeId;
            } else if ("ACC_NAME".equals(columnName)) {
                targetMapping = this.accIdToAccNameMapping;
                targetStatement = this.accNameStatement;
                firstParam = accId == null ? "" : accId;
                // For ACC_NAME, DEPT_NAME and EMP_NAME, a missing ORG_ID is bound as an empty
                // string, so parameter 2 is always set on this call.
                secondParam = orgId == null ? "" : orgId;
            } else if ("PROJ_NAME".equals(columnName)) {
                targetMapping = this.projIdToProjNameMapping;
                targetStatement = this.projNameStatement;
                firstParam = projId == null ? "" : projId;
            } else if ("DEPT_NAME".equals(columnName)) {
                targetMapping = this.deptIdToDeptNameMapping;
                targetStatement = this.deptNameStatement;
                firstParam = deptId == null ? "" : deptId;
                secondParam = orgId == null ? "" : orgId;
            } else if ("HS_NAME".equals(columnName)) {
                targetMapping = this.hsIdToHsNameMapping;
                targetStatement = this.hsNameStatement;
                firstParam = hsId == null ? "" : hsId;
            } else if ("DLYTYPE_NAME".equals(columnName)) {
                targetMapping = this.dlytypeIdToDlytypeNameMapping;
                targetStatement = this.dlytypeNameStatement;
                firstParam = dlytypeId == null ? "" : dlytypeId;
            } else if ("DLYCODE_NAME".equals(columnName)) {
                targetMapping = this.dlycodeIdToDlycodeNameMapping;
                targetStatement = this.dlycodeNameStatement;
                firstParam = dlycodeId == null ? "" : dlycodeId;
            } else if ("DLYZONE_NAME".equals(columnName)) {
                targetMapping = this.dlyzoneIdToDlyzoneNameMapping;
                targetStatement = this.dlyzoneNameStatement;
                firstParam = dlyzoneId == null ? "" : dlyzoneId;
            } else if ("STKATTR1_NAME".equals(columnName)) {
                targetMapping = this.stkattr1IdToStkattr1NameMapping;
                targetStatement = this.stkattr1NameStatement;
                // STKATTR1 and STKATTR2 match on the attribute value plus STK_ID. STKATTR3 to
                // STKATTR5 instead match on the attribute id plus the attribute value. The
                // parameter order must follow the SQL in the constructor.
                firstParam = stkattr1 == null ? "" : stkattr1;
                secondParam = stkId == null ? "" : stkId;
            } else if ("STKATTR2_NAME".equals(columnName)) {
                targetMapping = this.stkattr2IdToStkattr2NameMapping;
                targetStatement = this.stkattr2NameStatement;
                firstParam = stkattr2 == null ? "" : stkattr2;
                secondParam = stkId == null ? "" : stkId;
            } else if ("STKATTR3_NAME".equals(columnName)) {
                targetMapping = this.stkattr3IdToStkattr3NameMapping;
                targetStatement = this.stkattr3NameStatement;
                firstParam = stkattr3Id == null ? "" : stkattr3Id;
                secondParam = stkattr3 == null ? "" : stkattr3;
            } else if ("STKATTR4_NAME".equals(columnName)) {
                targetMapping = this.stkattr4IdToStkattr4NameMapping;
                targetStatement = this.stkattr4NameStatement;
                firstParam = stkattr4Id == null ? "" : stkattr4Id;
                secondParam = stkattr4 == null ? "" : stkattr4;
            } else if ("STKATTR5_NAME".equals(columnName)) {
                targetMapping = this.stkattr5IdToStkattr5NameMapping;
                targetStatement = this.stkattr5NameStatement;
                firstParam = stkattr5Id == null ? "" : stkattr5Id;
                secondParam = stkattr5 == null ? "" : stkattr5;
            } else if ("UOM_NAME".equals(columnName)) {
                targetMapping = this.uomToUomNameMapping;
                targetStatement = this.uomNameStatement;
                firstParam = uom == null ? "" : uom;
            } else if ("UOM_ID_NAME".equals(columnName)) {
                targetMapping = this.uomIdToUomIdNameMapping;
                targetStatement = this.uomIdNameStatement;
                firstParam = uomId == null ? "" : uomId;
            } else if ("EMP_NAME".equals(columnName)) {
                targetMapping = this.empIdToEmpNameMapping;
                targetStatement = this.empNameStatement;
                firstParam = empId == null ? "" : empId;
                secondParam = orgId == null ? "" : orgId;
            } else if ("ASSORTMENT_NAME".equals(columnName)) {
                targetMapping = this.assortmentToAssortmentNameMapping;
                targetStatement = this.assortmentIdNameStatement;
                firstParam = assortmentId == null ? "" : assortmentId;
            } else {
                // Unknown columns return before any cache or statement is touched, so no SQL runs
                // for them.
                return null;
            }

            // cache key combines both query parameters
            String key = firstParam + (secondParam == null ? "" : "\b" + secondParam);
            // containsKey is used, so a cached entry counts as a hit whatever its value.
            if (targetMapping.containsKey(key)) {
                // A hit returns without touching the database, so a name changed in the table
                // after the first lookup is not seen by this instance.
                return targetMapping.get(key);
            }
            // Only misses reach here. secondParam is non-null exactly for the ACC, DEPT, EMP and
            // STKATTR1 to STKATTR5 lookups, whose SQL has two placeholders, so every placeholder
            // is rebound on each execution. For STORE_NAME with STORE_ID "S1" the key is just
            // "S1". For DEPT_NAME with DEPT_ID "D1" and no ORG_ID it is "D1\b".
            targetStatement.setString(1, firstParam);
            if (secondParam != null) {
                targetStatement.setString(2, secondParam);
            }
            // Prints the statement to standard output on every cache miss. What the text contains
            // depends on the JDBC driver's toString.
            System.out.println(targetStatement.toString());
            // When execute() returns false there is no result set, so the raw original value is
            // cached and shown instead.
            if (!targetStatement.execute()) {
                String smoothedOriginalValue = originalValue == null ? "" : originalValue.toString();
                targetMapping.put(key, smoothedOriginalValue);//save the original value to avoid sql execution next time
                return smoothedOriginalValue;
            }
            // Reached only when execute() reported a result set, which this code then reads.
            resultSet = targetStatement.getResultSet();
            // When no row matches, the raw original value is cached under this key. Every later
            // row with the same key shows that same fallback.
            if (resultSet == null || !resultSet.next()) {
                String smoothedOriginalValue = originalValue == null ? "" : originalValue.toString();
                targetMapping.put(key, smoothedOriginalValue);//save the original value to avoid sql execution next time
                return smoothedOriginalValue;
            }
            // Only column 1 of the first row is read; any further matching rows are ignored.
            String retrivedString = resultSet.getString(1);
            // A NULL name column becomes an empty string, and that empty string is cached.
            String smoothedString = retrivedString == null ? "" : retrivedString;
            targetMapping.put(key, smoothedString);
            return smoothedString;
        } catch (Throwable t) {
            // Catches everything, including ClassCastException from the map casts and SQLException
            // from binding or executing. It also catches the failure when this column's statement
            // is null because construction stopped early. Each is logged at the configured level
            // and then shown through the messenger.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Null means the lookup failed. The error has already been logged and shown to the
            // user.
            return null;
        } finally {
            // Runs on every return path. On cache hits and unknown columns resultSet is still null
            // and nothing happens. A failure while closing is only printed, so it cannot replace
            // the value already being returned.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
        }
    }
    

    /**
     * Closing stops at the first statement that throws, so any statements after it in the list
     * stay open. The shared connection is not closed here.
     */
    public void close() {
        try {
            // Statements are closed in the order the constructor added them. After close() the
            // fields still hold the closed statements, so keys already cached keep returning
            // names, while misses fail in execute and return null.
            for (PreparedStatement ps : this.preparedStatements) {
                ps.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * All statements are prepared on the engine's shared connection, in order. If one fails, the
     * rest stay null and none of them are added to the list, so close() releases nothing. Any
     * column whose statement is null throws on lookup and returns null.
     */
    public RnclineRenderingConvertor() {
        try {
            // Every statement shares this one connection from Engine. This class prepares
            // statements on it but never closes it.
            Connection conn = Engine.getSharedConnection();
            this.storeNameStatement = conn.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            // Unlike the others this selects the ACC_NAME column. Its placeholder order, account
            // id then org id, matches the binding in the ACC_NAME branch.
            this.accNameStatement = conn.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            this.projNameStatement = conn.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            this.deptNameStatement = conn.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            this.hsNameStatement = conn.prepareStatement("SELECT NAME FROM STKHS WHERE HS_ID = ?");
            this.dlycodeNameStatement = conn.prepareStatement("SELECT NAME FROM DLYCODE WHERE DLYCODE_ID = ?");
            this.dlytypeNameStatement = conn.prepareStatement("SELECT NAME FROM DLYTYPE WHERE DLYTYPE_ID = ?");
            // DLYZONE_NAME looks up EP_ZONE by ZONE_ID, using the row's DLYZONE_ID value as the
            // parameter.
            this.dlyzoneNameStatement = conn.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
            // Placeholder order here decides what the STKATTR branches bind: attribute value then
            // STK_ID for STKATTR1 and STKATTR2, attribute id then attribute value for STKATTR3 to
            // STKATTR5.
            this.stkattr1NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            this.stkattr2NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            this.stkattr3NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            this.stkattr4NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            this.stkattr5NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
            // UOM_NAME and UOM_ID_NAME run the same SQL through separate statements and caches.
            // The first binds the row's UOM and the second its UOM_ID.
            this.uomNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.uomIdNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.assortmentIdNameStatement = conn.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
            // EMP_NAME binds EMP_ID then ORG_ID, and a missing ORG_ID is bound as "" rather than
            // skipped.
            this.empNameStatement = conn.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            // Statements are added only after all seventeen have been prepared, so the list is
            // either complete or empty.
            this.preparedStatements.add(this.storeNameStatement);
            this.preparedStatements.add(this.accNameStatement);
            this.preparedStatements.add(this.projNameStatement);
            this.preparedStatements.add(this.deptNameStatement);
            this.preparedStatements.add(this.hsNameStatement);
            this.preparedStatements.add(this.dlycodeNameStatement);
            this.preparedStatements.add(this.dlytypeNameStatement);
            this.preparedStatements.add(this.dlyzoneNameStatement);
            this.preparedStatements.add(this.stkattr1NameStatement);
            this.preparedStatements.add(this.stkattr2NameStatement);
            this.preparedStatements.add(this.stkattr3NameStatement);
            this.preparedStatements.add(this.stkattr4NameStatement);
            this.preparedStatements.add(this.stkattr5NameStatement);
            this.preparedStatements.add(this.uomNameStatement);
            this.preparedStatements.add(this.uomIdNameStatement);
            this.preparedStatements.add(this.assortmentIdNameStatement);
            this.preparedStatements.add(this.empNameStatement);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /**
     * Each statement starts null and keeps that value if preparing it or an earlier one throws in
     * the constructor.
     */
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement accNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement hsNameStatement = null;
    private PreparedStatement dlycodeNameStatement = null;
    private PreparedStatement dlytypeNameStatement = null;
    private PreparedStatement dlyzoneNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement assortmentIdNameStatement = null;
    private PreparedStatement empNameStatement = null;
    /**
     * Holds the statements for close(). It is filled only by the constructor, in the order the
     * lookups were prepared.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each column has its own cache keyed by the string built from its query parameters. Nothing
     * in this class removes entries, so a cache grows with every distinct key for the life of the
     * instance.
     */
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> hsIdToHsNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlycodeIdToDlycodeNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlytypeIdToDlytypeNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlyzoneIdToDlyzoneNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    /**
     * Used by the UOM_ID_NAME branch, which keys it on the row's UOM_ID value.
     */
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    /**
     * Used by the UOM_NAME branch, which keys it on the row's UOM value, even though both run the
     * same STKUOM query.
     */
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<String, String>();
    /**
     * Keys combine EMP_ID and ORG_ID, so the same employee id under two organisations is cached
     * separately.
     */
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
}
