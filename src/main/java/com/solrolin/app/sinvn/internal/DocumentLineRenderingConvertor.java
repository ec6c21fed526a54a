/*
 * Maps each grid column name to a Lookup that pairs a source column with its query, and
 * getConvertedValueString resolves a cell through it. The code is taken from the row, or from the
 * cell value when there is no row. The cache is checked next, and only on a miss is the query run
 * on the shared local connection. Rules come from the constructor and from subclasses through
 * registerLookup. The cache lives until close(), keyed by column and code together.
 */
package com.solrolin.app.sinvn.internal;

import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the names behind the codes of a document grid: a name column (STK_NAME, STORE_NAME,
 * UOM_NAME, EMP_NAME, ...) gets the name of the code its row holds in the source column, read from
 * the master table once and then cached; SRC_CODE_NAME and SRC_NAME show the name of the source
 * application. An empty code shows nothing, a code without a master row shows the code; a column
 * with no rule gives null. Grids with more columns register further rules.
 */
public class DocumentLineRenderingConvertor implements RenderingConvertor {

    private static final Log LOG = LogFactory.getLog(DocumentLineRenderingConvertor.class);

    /**
     * Pairs the column that holds the code with the one-parameter query returning its name; both
     * fields are final once built.
     */
    private static final class Lookup {
        private final String sourceColumn;
        private final String sql;

        private Lookup(final String sourceColumn, final String sql) {
            this.sourceColumn = sourceColumn;
            this.sql = sql;
        }
    }

    /**
     * Keyed by the rendered name column, so each column has at most one rule.
     */
    private final Map<String, Lookup> lookups = new HashMap<String, Lookup>();
    /**
     * Keeps every resolved name, including codes kept after a failed or empty query, so a failing
     * code is not queried again until close().
     */
    private final Map<String, String> cache = new HashMap<String, String>();

    /**
     * A subclass constructor runs after this one and can add rules or replace these by column
     * name.
     */
    public DocumentLineRenderingConvertor() {
        registerLookup("STK_NAME", "STK_ID", "SELECT NAME FROM STKMAS WHERE STK_ID = ?");
        registerLookup("STORE_NAME", "STORE_ID", "SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
        registerLookup("UOM_NAME", "UOM_ID", "SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
        registerLookup("EMP_NAME", "EMP_ID", "SELECT NAME FROM EP_EMP WHERE EMP_ID = ?");
        registerLookup("DEPT_NAME", "DEPT_ID", "SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ?");
        registerLookup("PROJ_NAME", "PROJ_ID", "SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
        registerLookup("SUPP_NAME", "SUPP_ID", "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ?");
        registerLookup("CUST_NAME", "CUST_ID", "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ?");
        registerLookup("USER_NAME", "USER_ID", "SELECT NAME FROM EP_USER WHERE USER_ID = ?");
        registerLookup("LOC_NAME", "LOC_ID", "SELECT NAME FROM EP_LOC WHERE LOC_ID = ?");
        registerLookup("ORG_NAME", "ORG_ID", "SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
        registerLookup("CURR_NAME", "CURR_ID", "SELECT NAME FROM EP_CURR WHERE CURR_ID = ?");
        registerLookup("TERM_NAME", "TERM_ID", "SELECT NAME FROM EP_TERM WHERE TERM_ID = ?");
        registerLookup("TAX_NAME", "TAX_ID", "SELECT NAME FROM EP_TAX WHERE TAX_ID = ?");
        registerLookup("WH_NAME", "WH_ID", "SELECT NAME FROM WHMAS WHERE WH_ID = ?");
        // ORDER BY ORG_ID makes the row taken, the first, the one with the lowest ORG_ID when an
        // account exists under several organisations.
        registerLookup("ACC_NAME", "ACC_ID", "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? ORDER BY ORG_ID");
    }

    /**
     * Adds (or replaces) a rule: the name column shows the first column of the one-parameter query,
     * run with the row's value of the source column.
     */
    protected final void registerLookup(final String nameColumn, final String sourceColumn, final String sql) {
        lookups.put(nameColumn, new Lookup(sourceColumn, sql));
    }

    @Override
    public String getConvertedValueString(final String columnName, final Object value, final Map<String, Object> row, final Map<String, Object> parameter) {
        // Checked before the rule map, so these two columns need no rule; the result comes from
        // EpbCommonSysUtility.getAppName and is not cached here.
        if ("SRC_CODE_NAME".equals(columnName) || "SRC_NAME".equals(columnName)) {
            final Object srcCode = row == null ? null : row.get("SRC_CODE");
            return srcCode == null || srcCode.toString().length() == 0 ? "" : EpbCommonSysUtility.getAppName("", srcCode.toString());
        }
        final Lookup lookup = lookups.get(columnName);
        if (lookup == null) {
            return null;
        }
        // With no row the cell value itself is the code; with a row the source column is used,
        // e.g. STK_NAME in a row holding STK_ID "A1" looks up "A1".
        final Object code = row == null ? value : row.get(lookup.sourceColumn);
        if (code == null || code.toString().length() == 0) {
            return "";
        }
        // The separator keeps keys apart per column: "A1" under STK_NAME and under UOM_NAME are
        // looked up and cached separately.
        final String key = columnName + '\b' + code;
        // Cached values are never null, because name starts as the code and is replaced only by a
        // non-null result.
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        // Shown when the query finds no row, returns a null name or throws.
        String name = code.toString();
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Only the first column of the first row is read, so a forward-only, read-only cursor
            // suffices.
            statement = connection.prepareStatement(lookup.sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The code is bound as its own object type, not its string form.
            statement.setObject(1, code);
            resultSet = statement.executeQuery();
            if (resultSet.next() && resultSet.getString(1) != null) {
                name = resultSet.getString(1);
            }
        } catch (Throwable throwable) {
            // After logging, the code stays as the name and is cached below, so the error does not
            // repeat for that key.
            LOG.error("error looking up " + columnName, throwable);
        } finally {
            // Closed in reverse order of opening inside finally, so a failed query still releases
            // them.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
        cache.put(key, name);
        return name;
    }

    /** Forgets the cached names. */
    public void close() {
        // The rules stay; after this, each code is queried again on its next render.
        cache.clear();
    }
}
