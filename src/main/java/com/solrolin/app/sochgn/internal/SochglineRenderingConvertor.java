/*
 * Turns raw row values into display names for a fixed set of name fields by looking up an ID from
 * the row in a database master table. The constructor prepares one parameterized query per field
 * on the engine's shared connection and records each in a list so that close can release them.
 * getConvertedValueString picks the query and a per-field cache by field name, builds a cache key
 * from the row's ID columns, and queries only when that key is not yet cached. Nothing in the
 * class clears the caches, so each key is looked up at most once per instance unless the lookup
 * throws. On failure the method falls back to the raw value's text.
 */
package com.solrolin.app.sochgn.internal;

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
 * Each instance keeps its prepared statements and caches between calls, so reusing one instance
 * across rows is what lets the caches save queries.
 */
public class SochglineRenderingConvertor implements RenderingConvertor {

    /** Creates a new instance of SochglineRenderingConvertor */
    public SochglineRenderingConvertor() {
        // If any prepare throws, the error is printed and swallowed. Statements not yet prepared
        // stay null, and a later lookup on such a field ends in the catch block of
        // getConvertedValueString and returns the raw text.
        try {
            // Only the statements are closed by close; the shared connection itself is never
            // closed here.
            final Connection SHARED_CONNECTION = Engine.getSharedConnection();
            storeNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            // Parameter order is the attribute code first, then the filter. STKATTR1 and STKATTR2
            // are filtered by the row's STK_ID, while STKATTR3 to STKATTR5 are filtered by their
            // own *_ID columns.
            stkattr1NameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
            stkattr4NameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
            stkattr5NameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
            projNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            // The second placeholder of the department, account, supplier and employee queries
            // takes ORG_ID from the parameters map, not from the row.
            deptNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            accNameStatement = SHARED_CONNECTION.prepareStatement("SELECT ACC_NAME FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?");
            // The four unit-of-measure statements run the same SQL, but each field has its own
            // statement and its own cache, so their keys never share entries.
            uomNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            purUomNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            purUomIdNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            purAccNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            hsNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM STKHS WHERE HS_ID = ?");
            dlycodeNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM DLYCODE WHERE DLYCODE_ID = ?");
            dlytypeNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM DLYTYPE WHERE DLYTYPE_ID = ?");
            dlyzoneNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
            assortmentIdNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
            empNameStatement = SHARED_CONNECTION.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");

            // The list is filled only after all twenty prepares succeed, so a failed constructor
            // leaves it empty. Its order matters only for the order in which close releases
            // statements.
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(accNameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(purUomNameStatement);
            preparedStatements.add(purUomIdNameStatement);
            preparedStatements.add(purAccNameStatement);
            preparedStatements.add(hsNameStatement);
            preparedStatements.add(dlycodeNameStatement);
            preparedStatements.add(dlytypeNameStatement);
            preparedStatements.add(dlyzoneNameStatement);
            preparedStatements.add(assortmentIdNameStatement);
            preparedStatements.add(empNameStatement);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Runs close when the instance is garbage collected. If close was already called explicitly,
     * it runs again, and JDBC defines closing an already closed statement as having no effect.
     */
    @Override
    protected void finalize()
    throws Throwable {
        super.finalize();
        close();
    }

    /**
     * The try wraps the whole loop, so the first close that throws stops the remaining statements
     * from being closed.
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

    /**
     * Returns the display name for fieldName. The lookup key comes from valueMap's ID columns, not
     * from value; value only decides the empty short-circuit, the unknown-field result and the
     * fallback text.
     */
    public String getConvertedValueString(String fieldName, Object value, Map<String, Object> valueMap, Map<String, Object> parameters) {
        String newValue = null;
        ResultSet rs = null;
        try {
            // An empty or null value returns "" before the field name is checked, so this applies
            // even to fields this class does not know.
            if ((value == null) || (value.toString().length() == 0)) {
                newValue = "";
                return newValue;
            }

            // The casts assume String entries. Any other type throws ClassCastException, which the
            // catch block turns into the raw-text fallback.
            final String ORG_ID = (String) parameters.get("ORG_ID");
            final String STORE_ID = (String) valueMap.get("STORE_ID");
            final String PROJ_ID = (String) valueMap.get("PROJ_ID");
            final String DEPT_ID = (String) valueMap.get("DEPT_ID");
            final String ACC_ID = (String) valueMap.get("ACC_ID");
            final String HS_ID = (String) valueMap.get("HS_ID");
            final String DLYTYPE_ID = (String) valueMap.get("DLYTYPE_ID");
            final String DLYCODE_ID = (String) valueMap.get("DLYCODE_ID");
            final String DLYZONE_ID = (String) valueMap.get("DLYZONE_ID");
            final String STK_ID = (String) valueMap.get("STK_ID");
            final String STKATTR1_ID = (String) valueMap.get("STKATTR1_ID");
            final String STKATTR1 = (String) valueMap.get("STKATTR1");
            final String STKATTR2_ID = (String) valueMap.get("STKATTR2_ID");
            final String STKATTR2 = (String) valueMap.get("STKATTR2");
            final String STKATTR3_ID = (String) valueMap.get("STKATTR3_ID");
            final String STKATTR3 = (String) valueMap.get("STKATTR3");
            final String STKATTR4_ID = (String) valueMap.get("STKATTR4_ID");
            final String STKATTR4 = (String) valueMap.get("STKATTR4");
            final String STKATTR5_ID = (String) valueMap.get("STKATTR5_ID");
            final String STKATTR5 = (String) valueMap.get("STKATTR5");
            final String UOM = (String) valueMap.get("UOM");
            final String UOM_ID = (String) valueMap.get("UOM_ID");
            final String PUR_UOM = (String) valueMap.get("PUR_UOM");
            final String PUR_UOM_ID = (String) valueMap.get("PUR_UOM_ID");
            final String PUR_ACC_ID = (String) valueMap.get("PUR_ACC_ID");
            final String ASSORTMENT_ID = (String) valueMap.get("ASSORTMENT_ID");
            final String EMP_ID = (String) valueMap.get("EMP_ID");

            String COL_KEY;
            String FILTER_KEY;
            Map<String, String> dataCache;
            PreparedStatement validatingStatement;

            // Each branch sets four things: the column key (the row's ID, with null turned into
            // ""), the filter key, the field's cache and its statement.
            if ("STORE_NAME".equals(fieldName)) {
                COL_KEY = STORE_ID == null ? "" : STORE_ID;
                // A null filter key marks a one-placeholder query, and it also keeps the separator
                // out of the cache key.
                FILTER_KEY = null;
                dataCache = storeIdToStoreNameMapping;
                validatingStatement = storeNameStatement;
            } else if ("STKATTR1_NAME".equals(fieldName)) {
                COL_KEY = STKATTR1 == null ? "" : STKATTR1;
                FILTER_KEY = STK_ID == null ? "" : STK_ID;
                dataCache = stkattr1IdToStkattr1NameMapping;
                validatingStatement = stkattr1NameStatement;
            } else if ("STKATTR2_NAME".equals(fieldName)) {
                COL_KEY = STKATTR2 == null ? "" : STKATTR2;
                FILTER_KEY = STK_ID == null ? "" : STK_ID;
                dataCache = stkattr2IdToStkattr2NameMapping;
                validatingStatement = stkattr2NameStatement;
            } else if ("STKATTR3_NAME".equals(fieldName)) {
                COL_KEY = STKATTR3 == null ? "" : STKATTR3;
                FILTER_KEY = STKATTR3_ID == null ? "" : STKATTR3_ID;
                dataCache = stkattr3IdToStkattr3NameMapping;
                validatingStatement = stkattr3NameStatement;
            } else if ("STKATTR4_NAME".equals(fieldName)) {
                COL_KEY = STKATTR4 == null ? "" : STKATTR4;
                FILTER_KEY = STKATTR4_ID == null ? "" : STKATTR4_ID;
                dataCache = stkattr4IdToStkattr4NameMapping;
                validatingStatement = stkattr4NameStatement;
            } else if ("STKATTR5_NAME".equals(fieldName)) {
                COL_KEY = STKATTR5 == null ? "" : STKATTR5;
                FILTER_KEY = STKATTR5_ID == null ? "" : STKATTR5_ID;
                dataCache = stkattr5IdToStkattr5NameMapping;
                validatingStatement = stkattr5NameStatement;
            } else if ("PROJ_NAME".equals(fieldName)) {
                COL_KEY = PROJ_ID == null ? "" : PROJ_ID;
                FILTER_KEY = null;
                dataCache = projIdToProjNameMapping;
                validatingStatement = projNameStatement;
            } else if ("DEPT_NAME".equals(fieldName)) {
                COL_KEY = DEPT_ID == null ? "" : DEPT_ID;
                FILTER_KEY = ORG_ID;
                dataCache = deptIdToDeptNameMapping;
                validatingStatement = deptNameStatement;
            } else if ("ACC_NAME".equals(fieldName)) {
                COL_KEY = ACC_ID == null ? "" : ACC_ID;
                FILTER_KEY = ORG_ID;
                dataCache = accIdToAccNameMapping;
                validatingStatement = accNameStatement;
            } else if ("UOM_NAME".equals(fieldName)) {
                // Unlike the other branches, UOM_NAME falls back to the row's UOM_ID rather than
                // "" when UOM is missing.
                COL_KEY = UOM == null ? UOM_ID : UOM;
                FILTER_KEY = null;
                dataCache = uomToUomNameMapping;
                validatingStatement = uomNameStatement;
            } else if ("UOM_ID_NAME".equals(fieldName)) {
                COL_KEY = UOM_ID == null ? "" : UOM_ID;
                FILTER_KEY = null;
                dataCache = uomIdToUomIdNameMapping;
                validatingStatement = uomIdNameStatement;
            } else if ("PUR_UOM_NAME".equals(fieldName)) {
                COL_KEY = PUR_UOM == null ? "" : PUR_UOM;
                FILTER_KEY = null;
                dataCache = purUomToPurUomNameMapping;
                validatingStatement = purUomNameStatement;
            } else if ("PUR_UOM_ID_NAME".equals(fieldName)) {
                COL_KEY = PUR_UOM_ID == null ? "" : PUR_UOM_ID;
                FILTER_KEY = null;
                dataCache = purUomIdToPurUomIdNameMapping;
                validatingStatement = purUomIdNameStatement;
            } else if ("PUR_ACC_NAME".equals(fieldName)) {
                COL_KEY = PUR_ACC_ID == null ? "" : PUR_ACC_ID;
                FILTER_KEY = ORG_ID;
                dataCache = purAccIdToPurAccNameMapping;
                validatingStatement = purAccNameStatement;
            } else if ("HS_NAME".equals(fieldName)) {
                COL_KEY = HS_ID == null ? "" : HS_ID;
                FILTER_KEY = null;
                dataCache = hsIdToHsNameMapping;
                validatingStatement = hsNameStatement;
            } else if ("DLYTYPE_NAME".equals(fieldName)) {
                COL_KEY = DLYTYPE_ID == null ? "" : DLYTYPE_ID;
                FILTER_KEY = null;
                dataCache = dlytypeIdToDlytypeNameMapping;
                validatingStatement = dlytypeNameStatement;
            } else if ("DLYCODE_NAME".equals(fieldName)) {
                COL_KEY = DLYCODE_ID == null ? "" : DLYCODE_ID;
                FILTER_KEY = null;
                dataCache = dlycodeIdToDlycodeNameMapping;
                validatingStatement = dlycodeNameStatement;
            } else if ("DLYZONE_NAME".equals(fieldName)) {
                COL_KEY = DLYZONE_ID == null ? "" : DLYZONE_ID;
                FILTER_KEY = null;
                dataCache = dlyzoneIdToDlyzoneNameMapping;
                validatingStatement = dlyzoneNameStatement;
            } else if ("ASSORTMENT_NAME".equals(fieldName)) {
                COL_KEY = ASSORTMENT_ID == null ? "" : ASSORTMENT_ID;
                FILTER_KEY = null;
                dataCache = assortmentToAssortmentNameMapping;
                validatingStatement = assortmentIdNameStatement;
            } else if ("EMP_NAME".equals(fieldName)) {
                COL_KEY = EMP_ID == null ? "" : EMP_ID;
                FILTER_KEY = ORG_ID;
                dataCache = empIdToEmpNameMapping;
                validatingStatement = empNameStatement;
            } else {
                // Unknown field names pass the value's text through unchanged, with no query and
                // no caching.
                return value == null ? null : value.toString();
            }

            // Cache key joins the column key and the filter key with a backspace separator
            final String DATA_KEY = COL_KEY + ((FILTER_KEY == null) ? "" : ("\b" + FILTER_KEY));

            // For example, ACC_NAME with ACC_ID "A01" and ORG_ID "01" gives the key "A01\b01",
            // while STORE_NAME with STORE_ID "S1" gives just "S1". Because misses are cached with
            // the fallback text, an ID with no row is queried only once.
            if (dataCache.containsKey(DATA_KEY)) {
                //Data has been cached
                newValue = (String) dataCache.get(DATA_KEY);
                return newValue;
            }

            // The first placeholder is always the column key. The second is bound only when a
            // filter exists, which matches the branches whose queries have two placeholders.
            validatingStatement.setString(1, COL_KEY);

            if (FILTER_KEY != null) {
                validatingStatement.setString(2, FILTER_KEY);
            }

            // Writes the statement's text to standard output on every cache miss.
            System.out.println(validatingStatement.toString());

            // execute returns false when the statement produced an update count instead of a
            // result set. That case is cached and answered with the raw text, the same as an empty
            // result.
            final boolean STATUS = validatingStatement.execute();

            if (STATUS == false) {
                String tmpValue = (value == null) ? "" : value.toString();
                dataCache.put(DATA_KEY, tmpValue);
                newValue = tmpValue;
                return newValue;
            }

            rs = validatingStatement.getResultSet();

            // When no row matches, the raw value's text is cached and returned, so the display
            // shows the code itself instead of a blank.
            if ((rs == null) || rs.next() == false) {
                String tmpValue = (value == null) ? "" : value.toString();
                dataCache.put(DATA_KEY, tmpValue);
                newValue = tmpValue;
                return newValue;
            }

            // Only the first column of the first row is used; any further rows are ignored. A NULL
            // name becomes "" and is cached as "".
            String tmpValue = rs.getString(1);
            tmpValue = tmpValue == null ? "" : tmpValue;
            dataCache.put(DATA_KEY, tmpValue);
            newValue = tmpValue;

        } catch (Throwable t) {
            // A failure is logged, shown to the user through the messenger, and answered with the
            // raw text. Nothing is cached on this path, so the next call with the same key queries
            // again.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            newValue = value == null ? null : value.toString();
        } finally {
            try {
                // The finally block closes the result set on every path that opened one. On the
                // early returns before the query, rs is still null and nothing is closed.
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return newValue;
    }
    /**
     * Each statement is assigned once in the constructor and is reused for every lookup of its
     * field, with its parameters rebound on each cache miss.
     */
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement accNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement purUomNameStatement = null;
    private PreparedStatement purUomIdNameStatement = null;
    private PreparedStatement purAccNameStatement = null;
    private PreparedStatement hsNameStatement = null;
    private PreparedStatement dlycodeNameStatement = null;
    private PreparedStatement dlytypeNameStatement = null;
    private PreparedStatement dlyzoneNameStatement = null;
    private PreparedStatement assortmentIdNameStatement = null;
    private PreparedStatement empNameStatement = null;
    /**
     * Read only by close, which releases every statement it holds.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList();
    /**
     * Each cache maps a key built from the column key and the optional filter key to the name
     * found, or to the raw fallback text when the lookup found nothing. The caches have no size
     * limit and grow by one entry per distinct key.
     */
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap();
    private final Map<String, String> projIdToProjNameMapping = new HashMap();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap();
    private final Map<String, String> accIdToAccNameMapping = new HashMap();
    /**
     * For UOM_NAME this cache is keyed by UOM, or by UOM_ID when the row has no UOM.
     */
    private final Map<String, String> uomToUomNameMapping = new HashMap();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap();
    private final Map<String, String> purUomToPurUomNameMapping = new HashMap();
    private final Map<String, String> purUomIdToPurUomIdNameMapping = new HashMap();
    private final Map<String, String> purAccIdToPurAccNameMapping = new HashMap();
    private final Map<String, String> hsIdToHsNameMapping = new HashMap();
    private final Map<String, String> dlycodeIdToDlycodeNameMapping = new HashMap();
    private final Map<String, String> dlytypeIdToDlytypeNameMapping = new HashMap();
    private final Map<String, String> dlyzoneIdToDlyzoneNameMapping = new HashMap();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap();
}
