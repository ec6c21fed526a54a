/*
 * Turns ID columns of a table row into display names by looking each ID up in the database. The
 * constructor prepares one SELECT per supported property on the shared engine connection.
 * getConvertedValueString uses the property name to pick that property's statement and its own
 * cache map. It builds a key from the row's ID, plus ORG_ID for some properties, and queries only
 * on a cache miss, storing whatever it returns. close, also reached through finalize, closes every
 * registered statement, while the caches are only ever added to and keep each result for the life
 * of the instance.
 */
package com.solrolin.app.po.internal;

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
 * A rendering convertor that resolves names by property: only the overload that receives a
 * property name does any work, and it keeps per-property caches so each distinct ID costs at most
 * one query per instance.
 */
public class PomasRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
        // The superclass finalizer runs first, then close releases the prepared statements if the
        // collector finalizes an instance that was never closed explicitly.
        super.finalize();
        this.close();
    }

    /**
     * Control passes through three stages: the branch chain sets nameMapping, SQLPrepStmt, key and
     * subKey; the cache is checked under the combined key; on a miss the statement runs and its
     * outcome is cached before returning. Expected returns are the stored name, the original
     * value's text when no row is found, "" for an empty input, and null for an unknown property
     * or a failure.
     */
    @Override
    public String getConvertedValueString(
            String propertyName,
            Object originalValue,
            Map<String, Object> originalValueRowMap, Map<String, Object> genericNamedParameters) {

        ResultSet rs = null;

        try {

            // An empty original value short-circuits before any cache or database access, so
            // nothing is stored. For example, an originalValue of "" returns "" even when USER_ID
            // in the row holds a real ID.
            if ((originalValue == null) || (originalValue.toString().length() == 0)) {
                return "";
            }

            // I/P
            String orgId = (String) originalValueRowMap.get("ORG_ID");

            // The lookup IDs come from the row map, not from originalValue; originalValue only
            // decides the early return and serves as the fallback text. A missing column reads as
            // null, and a non-String value fails the cast, which lands in the catch and yields
            // null.
            String userId = (String) originalValueRowMap.get("USER_ID");
            String empId = (String) originalValueRowMap.get("EMP_ID");
            String projId = (String) originalValueRowMap.get("PROJ_ID");
            String deptId = (String) originalValueRowMap.get("DEPT_ID");
            String transportId = (String) originalValueRowMap.get("TRANSPORT_ID");
            String purtypeId = (String) originalValueRowMap.get("PURTYPE_ID");
            String purcat1Id = (String) originalValueRowMap.get("PURCAT1_ID");
            String purcat2Id = (String) originalValueRowMap.get("PURCAT2_ID");
            String purcat3Id = (String) originalValueRowMap.get("PURCAT3_ID");
            String vslId = (String) originalValueRowMap.get("VSL_ID");
            String marking = (String) originalValueRowMap.get("MARKING");
            String cityId = (String) originalValueRowMap.get("CITY_ID");
            String stateId = (String) originalValueRowMap.get("STATE_ID");
            String countryId = (String) originalValueRowMap.get("COUNTRY_ID");
            String zoneId = (String) originalValueRowMap.get("ZONE_ID");
            String dcityId = (String) originalValueRowMap.get("DCITY_ID");
            String dstateId = (String) originalValueRowMap.get("DSTATE_ID");
            String dcountryId = (String) originalValueRowMap.get("DCOUNTRY_ID");
            String dzoneId = (String) originalValueRowMap.get("DZONE_ID");
            String termId = (String) originalValueRowMap.get("TERM_ID");
            String tradeId = (String) originalValueRowMap.get("TRADE_ID");
            String taxId = (String) originalValueRowMap.get("TAX_ID");
            String currId = (String) originalValueRowMap.get("CURR_ID");

            // Each branch below assigns these four together; a null subKey marks a one-parameter
            // query, and a non-null one means the statement's second parameter is ORG_ID.
            PreparedStatement SQLPrepStmt;
            Map<String, String> nameMapping;
            String key;
            String subKey;

            // Six properties (EMP, DEPT, MARKING, TERM, TAX, CURR) set subKey from ORG_ID,
            // matching the statements that filter on ORG_ID as well; every other branch leaves
            // subKey null.
            if ("USER_NAME".equals(propertyName)) {
                nameMapping = userIdToUserNameMapping;
                SQLPrepStmt = userNameStatement;
                // A null ID becomes "", so the query still runs with an empty parameter and its
                // outcome is cached under the key "".
                key = (userId == null) ? ("") : (userId);
                subKey = null;

            } else if ("EMP_NAME".equals(propertyName)) {
                nameMapping = empIdToEmpNameMapping;
                SQLPrepStmt = empNameStatement;
                key = (empId == null) ? ("") : (empId);
                subKey = (orgId == null) ? ("") : (orgId);

            } else if ("PROJ_NAME".equals(propertyName)) {
                nameMapping = projIdToProjNameMapping;
                SQLPrepStmt = projNameStatement;
                key = (projId == null) ? ("") : (projId);
                subKey = null;

            } else if ("DEPT_NAME".equals(propertyName)) {
                nameMapping = deptIdToDeptNameMapping;
                SQLPrepStmt = deptNameStatement;
                key = (deptId == null) ? ("") : (deptId);
                subKey = (orgId == null) ? ("") : (orgId);

            } else if ("TRANSPORT_NAME".equals(propertyName)) {
                nameMapping = transportIdToTransportNameMapping;
                SQLPrepStmt = transportNameStatement;
                key = (transportId == null) ? ("") : (transportId);
                subKey = null;

            } else if ("PURTYPE_NAME".equals(propertyName)) {
                nameMapping = purtypeIdToPurtypeNameMapping;
                SQLPrepStmt = purtypeNameStatement;
                key = (purtypeId == null) ? ("") : (purtypeId);
                subKey = null;

            } else if ("PURCAT1_NAME".equals(propertyName)) {
                nameMapping = purcat1IdToPurcat1NameMapping;
                SQLPrepStmt = purcat1NameStatement;
                key = (purcat1Id == null) ? ("") : (purcat1Id);
                subKey = null;

            } else if ("PURCAT2_NAME".equals(propertyName)) {
                nameMapping = purcat2IdToPurcat2NameMapping;
                SQLPrepStmt = purcat2NameStatement;
                key = (purcat2Id == null) ? ("") : (purcat2Id);
                subKey = null;

            } else if ("PURCAT3_NAME".equals(propertyName)) {
                nameMapping = purcat3IdToPurcat3NameMapping;
                SQLPrepStmt = purcat3NameStatement;
                key = (purcat3Id == null) ? ("") : (purcat3Id);
                subKey = null;

            } else if ("VSL_NAME".equals(propertyName)) {
                nameMapping = vslIdToVslNameMapping;
                SQLPrepStmt = vslNameStatement;
                key = (vslId == null) ? ("") : (vslId);
                subKey = null;

            } else if ("MARKING_NAME".equals(propertyName)) {
                nameMapping = markingToMarkingNameMapping;
                SQLPrepStmt = markingNameStatement;
                key = (marking == null) ? ("") : (marking);
                subKey = (orgId == null) ? ("") : (orgId);

            } else if ("CITY_NAME".equals(propertyName)) {
                nameMapping = cityIdToCityNameMapping;
                SQLPrepStmt = cityNameStatement;
                key = (cityId == null) ? ("") : (cityId);
                subKey = null;

            } else if ("STATE_NAME".equals(propertyName)) {
                nameMapping = stateIdToStateNameMapping;
                SQLPrepStmt = stateNameStatement;
                key = (stateId == null) ? ("") : (stateId);
                subKey = null;

            } else if ("COUNTRY_NAME".equals(propertyName)) {
                nameMapping = countryIdToCountryNameMapping;
                SQLPrepStmt = countryNameStatement;
                key = (countryId == null) ? ("") : (countryId);
                subKey = null;

            } else if ("ZONE_NAME".equals(propertyName)) {
                nameMapping = zoneIdToZoneNameMapping;
                SQLPrepStmt = zoneNameStatement;
                key = (zoneId == null) ? ("") : (zoneId);
                subKey = null;

            } else if ("DCITY_NAME".equals(propertyName)) {
                // The D-prefixed branches read their own row columns and have their own cache and
                // statement, but query the same tables as CITY, STATE, COUNTRY and ZONE, so the
                // same ID may be fetched once per property.
                nameMapping = dcityIdToDcityNameMapping;
                SQLPrepStmt = dcityNameStatement;
                key = (dcityId == null) ? ("") : (dcityId);
                subKey = null;

            } else if ("DSTATE_NAME".equals(propertyName)) {
                nameMapping = dstateIdToDstateNameMapping;
                SQLPrepStmt = dstateNameStatement;
                key = (dstateId == null) ? ("") : (dstateId);
                subKey = null;

            } else if ("DCOUNTRY_NAME".equals(propertyName)) {
                nameMapping = dcountryIdToDcountryNameMapping;
                SQLPrepStmt = dcountryNameStatement;
                key = (dcountryId == null) ? ("") : (dcountryId);
                subKey = null;

            } else if ("DZONE_NAME".equals(propertyName)) {
                nameMapping = dzoneIdToDzoneNameMapping;
                SQLPrepStmt = dzoneNameStatement;
                key = (dzoneId == null) ? ("") : (dzoneId);
                subKey = null;

            } else if ("TERM_NAME".equals(propertyName)) {
                // The cache for TERM_NAME is the field named termIdToTearmNameMapping; keep that
                // spelling when referring to it.
                nameMapping = termIdToTearmNameMapping;
                SQLPrepStmt = termNameStatement;
                key = (termId == null) ? ("") : (termId);
                subKey = (orgId == null) ? ("") : (orgId);

            } else if ("TRADE_NAME".equals(propertyName)) {
                nameMapping = tradeIdToTradeNameMapping;
                SQLPrepStmt = tradeNameStatement;
                key = (tradeId == null) ? ("") : (tradeId);
                subKey = null;

            } else if ("TAX_NAME".equals(propertyName)) {
                nameMapping = taxIdToTaxNameMapping;
                SQLPrepStmt = taxNameStatement;
                key = (taxId == null) ? ("") : (taxId);
                subKey = (orgId == null) ? ("") : (orgId);

            } else if ("CURR_NAME".equals(propertyName)) {
                nameMapping = currIdToCurrNameMapping;
                SQLPrepStmt = currNameStatement;
                key = (currId == null) ? ("") : (currId);
                subKey = (orgId == null) ? ("") : (orgId);

            } else {
                // Property names outside this list return null at once, without touching any cache
                // or statement.
                return null;
            }

            // Start querying!
            String combinedKey = key + ((subKey == null) ? ("") : ("\b" + subKey));
            // The separator "\b" keeps two-part keys distinct from one-part ones; for example,
            // EMP_ID "E01" with ORG_ID "HQ" gives "E01\bHQ", and TAX_ID "E01" with the same org
            // gives the same string, but in a different map. A hit also returns fallbacks cached
            // from earlier misses, so a row added later is not seen by this instance.
            if (nameMapping.containsKey(combinedKey)) {
                return nameMapping.get(combinedKey);

            } else {
                // Parameters are bound again on every miss because the same statement object is
                // reused across calls and still holds the previous binding.
                SQLPrepStmt.setString(1, key);
                if (subKey != null) {
                    SQLPrepStmt.setString(2, subKey);
                }

                System.out.println(SQLPrepStmt.toString());
                // execute returns false when the first result is an update count rather than a
                // result set; the original value's text is then cached and returned as if no row
                // matched.
                if (!SQLPrepStmt.execute()) {
                    String value = (originalValue == null) ? ("") : (originalValue.toString());
                    nameMapping.put(combinedKey, value);
                    return value;

                } else {
                    rs = SQLPrepStmt.getResultSet();

                    // No matching row falls back to the original value's text and caches it, so
                    // later calls for the same key skip the database. For example, CITY_ID "X9"
                    // with no EP_CITY row and originalValue "X9" returns "X9" now and on each
                    // later call.
                    if ((rs == null) || (!rs.next())) {
                        String value = (originalValue == null) ? ("") : (originalValue.toString());
                        nameMapping.put(combinedKey, value);
                        return value;

                    } else {
                        // Only the first column of the first row is read; further rows are
                        // ignored, and an SQL NULL name is cached and returned as "".
                        String value = rs.getString(1);
                        value = (value == null) ? ("") : (value);
                        nameMapping.put(combinedKey, value);
                        return value;
                    }
                }
            }

        } catch (Throwable t) {

            // A failure is logged at the globally configured level and passed to the exception
            // messenger, and null is returned. Nothing is cached on this path, so the next call
            // for the same key queries again.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;

        } finally {

            try {

                // Only the result set is closed here; the statement stays open because later
                // lookups reuse it, and close is what releases it.
                if (rs != null) {
                    rs.close();
                    rs = null;
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Without a property name this overload cannot choose a statement or cache, so it throws
     * rather than guessing.
     */
    @Override
    public String getConvertedValueString(Object originalValue, Map<String, Object> originalValueRowMap, Map<String, Object> genericNamedParameters) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    @Override
    public void close() {

        try {

            // Walks the list filled in the constructor, so any statement not added there is never
            // closed by this method.
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // Initialization
    public PomasRenderingConvertor() {

        try {

            // All statements are prepared once on the shared connection returned by Engine and
            // reused by every lookup on this instance.
            Connection connection = Engine.getSharedConnection();

            userNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            transportNameStatement = connection.prepareStatement("SELECT NAME FROM TRANSPORT WHERE TRANSPORT_ID = ?");
            purtypeNameStatement = connection.prepareStatement("SELECT NAME FROM PURTYPE WHERE PURTYPE_ID = ?");
            purcat1NameStatement = connection.prepareStatement("SELECT NAME FROM PURCAT1 WHERE PURCAT1_ID = ?");
            purcat2NameStatement = connection.prepareStatement("SELECT NAME FROM PURCAT2 WHERE PURCAT2_ID = ?");
            purcat3NameStatement = connection.prepareStatement("SELECT NAME FROM PURCAT3 WHERE PURCAT3_ID = ?");
            vslNameStatement = connection.prepareStatement("SELECT NAME FROM MLVESSEL WHERE VSL_ID = ?");
            markingNameStatement = connection.prepareStatement("SELECT NAME FROM MARKING WHERE MARKING = ? AND ORG_ID = ?");
            cityNameStatement = connection.prepareStatement("SELECT NAME FROM EP_CITY WHERE CITY_ID = ?");
            stateNameStatement = connection.prepareStatement("SELECT NAME FROM EP_STATE WHERE STATE_ID = ?");
            countryNameStatement = connection.prepareStatement("SELECT NAME FROM EP_COUNTRY WHERE COUNTRY_ID = ?");
            zoneNameStatement = connection.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
            // The D-prefixed statements repeat the plain ones' SQL as separate objects so that
            // each property keeps its own statement and cache.
            dcityNameStatement = connection.prepareStatement("SELECT NAME FROM EP_CITY WHERE CITY_ID = ?");
            dstateNameStatement = connection.prepareStatement("SELECT NAME FROM EP_STATE WHERE STATE_ID = ?");
            dcountryNameStatement = connection.prepareStatement("SELECT NAME FROM EP_COUNTRY WHERE COUNTRY_ID = ?");
            dzoneNameStatement = connection.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
            termNameStatement = connection.prepareStatement("SELECT NAME FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?");
            tradeNameStatement = connection.prepareStatement("SELECT NAME FROM TRADE WHERE TRADE_ID = ?");
            taxNameStatement = connection.prepareStatement("SELECT NAME FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?");
            currNameStatement = connection.prepareStatement("SELECT NAME FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?");

            // Registration here is what close iterates over; a new property needs a statement
            // field, its preparation, an entry here, a cache map and a branch in
            // getConvertedValueString.
            preparedStatements.add(userNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(transportNameStatement);
            preparedStatements.add(purtypeNameStatement);
            preparedStatements.add(purcat1NameStatement);
            preparedStatements.add(purcat2NameStatement);
            preparedStatements.add(purcat3NameStatement);
            preparedStatements.add(vslNameStatement);
            preparedStatements.add(markingNameStatement);
            preparedStatements.add(cityNameStatement);
            preparedStatements.add(stateNameStatement);
            preparedStatements.add(countryNameStatement);
            preparedStatements.add(zoneNameStatement);
            preparedStatements.add(dcityNameStatement);
            preparedStatements.add(dstateNameStatement);
            preparedStatements.add(dcountryNameStatement);
            preparedStatements.add(dzoneNameStatement);
            preparedStatements.add(termNameStatement);
            preparedStatements.add(tradeNameStatement);
            preparedStatements.add(taxNameStatement);
            preparedStatements.add(currNameStatement);

        } catch (Throwable t) {
            // Any exception is only printed, and the constructor still returns normally.
            t.printStackTrace();
        }
    }

    // DB statements
    private PreparedStatement userNameStatement = null;
    /**
     * These fields and the list and maps below are declared after the constructor, but their
     * initializers run before the constructor body, so preparedStatements already exists when the
     * constructor adds to it.
     */
    private PreparedStatement empNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement transportNameStatement = null;
    private PreparedStatement purtypeNameStatement = null;
    private PreparedStatement purcat1NameStatement = null;
    private PreparedStatement purcat2NameStatement = null;
    private PreparedStatement purcat3NameStatement = null;
    private PreparedStatement vslNameStatement = null;
    private PreparedStatement markingNameStatement = null;
    private PreparedStatement cityNameStatement = null;
    private PreparedStatement stateNameStatement = null;
    private PreparedStatement countryNameStatement = null;
    private PreparedStatement zoneNameStatement = null;
    private PreparedStatement dcityNameStatement = null;
    private PreparedStatement dstateNameStatement = null;
    private PreparedStatement dcountryNameStatement = null;
    private PreparedStatement dzoneNameStatement = null;
    private PreparedStatement termNameStatement = null;
    private PreparedStatement tradeNameStatement = null;
    private PreparedStatement taxNameStatement = null;
    private PreparedStatement currNameStatement = null;

    // All DB statements, closed together
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();

    // Key values mapping, format: id -> name
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    /**
     * Each map serves one property only; keys are the ID, or ID, "\b" and ORG_ID for the
     * org-scoped properties, and values are found names, "" for a null name, or the fallback
     * original text.
     */
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> transportIdToTransportNameMapping = new HashMap<String, String>();
    private final Map<String, String> purtypeIdToPurtypeNameMapping = new HashMap<String, String>();
    private final Map<String, String> purcat1IdToPurcat1NameMapping = new HashMap<String, String>();
    private final Map<String, String> purcat2IdToPurcat2NameMapping = new HashMap<String, String>();
    private final Map<String, String> purcat3IdToPurcat3NameMapping = new HashMap<String, String>();
    private final Map<String, String> vslIdToVslNameMapping = new HashMap<String, String>();
    private final Map<String, String> markingToMarkingNameMapping = new HashMap<String, String>();
    private final Map<String, String> cityIdToCityNameMapping = new HashMap<String, String>();
    private final Map<String, String> stateIdToStateNameMapping = new HashMap<String, String>();
    private final Map<String, String> countryIdToCountryNameMapping = new HashMap<String, String>();
    private final Map<String, String> zoneIdToZoneNameMapping = new HashMap<String, String>();
    private final Map<String, String> dcityIdToDcityNameMapping = new HashMap<String, String>();
    private final Map<String, String> dstateIdToDstateNameMapping = new HashMap<String, String>();
    private final Map<String, String> dcountryIdToDcountryNameMapping = new HashMap<String, String>();
    private final Map<String, String> dzoneIdToDzoneNameMapping = new HashMap<String, String>();
    /**
     * Holds TERM_NAME results keyed by TERM_ID and ORG_ID, matching the two-parameter EP_TERM
     * query.
     */
    private final Map<String, String> termIdToTearmNameMapping = new HashMap<String, String>();
    private final Map<String, String> tradeIdToTradeNameMapping = new HashMap<String, String>();
    private final Map<String, String> taxIdToTaxNameMapping = new HashMap<String, String>();
    private final Map<String, String> currIdToCurrNameMapping = new HashMap<String, String>();
}
