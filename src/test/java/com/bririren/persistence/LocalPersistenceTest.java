/*
 * Runs against a live local PostgreSQL database through LocalPersistence's static methods. A
 * one-time setup writes connection properties to a temporary file, points the
 * persistenceConfigFilePath system property at it, and then shuts LocalPersistence down, so the
 * tests start from that configuration. The tests read and write EP_APP rows as entities. They also
 * send Oracle-style SQL straight over the shared connection and expect this database to answer it.
 * Others check that a failing query yields an empty list without spoiling the next call, and run
 * SQL that SQLUtility builds from CriteriaItem filters, binding the parameters it collected in
 * order.
 */
package com.bririren.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.framework.CriteriaItem;
import com.bririren.pst.entity.EpApp;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The local database through LocalPersistence, configured as the shell configures it. */
class LocalPersistenceTest {

    /**
     * One app row looked up by code; the tests pass "START" and expect exactly one row, so the
     * seeded database must hold it.
     */
    private static final String BY_CODE = "SELECT * FROM EP_APP WHERE APP_CODE = ?";

    /** LaunchUtility.setupPersistenceProperties for DB_TYPE 0 and HOME epb (launch/epb/Setting.xml). */
    @BeforeAll
    static void configureAsTheShellDoes() throws Exception {
        Properties properties = new Properties();
        properties.put("vendor", "postgres");
        properties.put("serverName", "localhost");
        properties.put("portNumber", "5432");
        properties.put("databaseName", "epb");
        // Properties.store writes the pairs in the key=value form a Properties loader reads back;
        // the file is removed when the JVM exits.
        File file = File.createTempFile("persistence", ".properties");
        file.deleteOnExit();
        try (Writer writer = new FileWriter(file)) {
            properties.store(writer, null);
        }
        // The file's path reaches LocalPersistence only through this system property, so it is set
        // before any query runs.
        System.setProperty("persistenceConfigFilePath", file.getAbsolutePath());
        // Called after the property is set, so that whatever LocalPersistence held from before is
        // closed and the first test starts from this configuration.
        LocalPersistence.shutdown();
    }

    @Test
    void readsEpAppRowsAndWritesOneBack() throws Exception {
        // getResultList maps each row onto an EpApp; the arguments after the SQL fill its ?
        // placeholders in order.
        List<?> rows = LocalPersistence.getResultList(EpApp.class, BY_CODE, "START");
        assertEquals(1, rows.size());
        EpApp start = (EpApp) rows.get(0);
        assertEquals("com.bririren.start.START", start.getAppUrl());
        assertEquals(Character.valueOf('J'), start.getAppType());
        String name = start.getAppName();
        // The old name is restored in finally, so a failed assertion does not leave the shared row
        // changed for the other tests.
        try {
            start.setAppName("Start, written back");
            // update returns the count of rows written; exactly one must have changed.
            assertEquals(1, LocalPersistence.update(start));
            // Re-reading through a fresh query proves the change reached the database, not just
            // the bean.
            assertEquals("Start, written back", ((EpApp) LocalPersistence.getResultList(EpApp.class, BY_CODE, "START").get(0)).getAppName());
        } finally {
            start.setAppName(name);
            LocalPersistence.update(start);
        }
    }

    /** The given SQL is Oracle's: bare SYSDATE, NVL, DECODE and DUAL must run on PostgreSQL. */
    @Test
    void runsTheOracleFormsOfTheGivenSql() throws Exception {
        try (Statement statement = LocalPersistence.getSharedConnection().createStatement();
                ResultSet resultSet = statement.executeQuery("SELECT TO_CHAR(SYSDATE,'YYYYMMDD'), "
                        + "(SELECT NVL(MAX(APP_NAME), 'N') FROM EP_APP WHERE APP_CODE = 'NONE'), DECODE(1, 1, 'Y', 'N') FROM DUAL")) {
            assertTrue(resultSet.next());
            // Four digits of year and two each of month and day make eight characters; only the
            // length is checked, so the result does not depend on the day the test runs.
            assertEquals(8, resultSet.getString(1).length());
            // MAX over no rows is NULL, so NVL falls back to 'N'; this relies on EP_APP having no
            // APP_CODE 'NONE'.
            assertEquals("N", resultSet.getString(2));
            // DECODE(1, 1, 'Y', 'N') matches its first search value and returns 'Y'.
            assertEquals("Y", resultSet.getString(3));
        }
    }

    /** The parts' Oracle outer joins (PROCUREPR, PINVASCHING, ENQFORM, OINVMAS's export) keep the row that has no match. */
    @Test
    void runsTheOracleOuterJoinsOfTheGivenSql() throws Exception {
        // Each pair is a query and the value its first column must hold in the first row. Where
        // the (+) side has no matching row (no PR_POOL row for user NOBODY, for instance), the row
        // survives only if the join is kept as a left outer join. In the last form, NVL then falls
        // back to A.LOC_ID, giving HQ01.
        String[][] forms = {
            {"SELECT A.ORG_ID, B.REC_KEY FROM EP_ORG A, (SELECT MAX(ORG_ID) ORG_ID, MIN(REC_KEY) REC_KEY FROM PR_POOL "
                + "WHERE USER_ID = 'NOBODY') B WHERE A.ORG_ID = B.ORG_ID(+) AND A.ORG_ID = 'HQ'", "HQ"},
            {"SELECT B.ORG_ID, D.STK_ID FROM EP_ORG B,EP_ORG A, INV_STORE_ATTR D WHERE A.ORG_ID = B.ORG_ID "
                + "AND B.ORG_ID = D.STORE_ID(+) AND NVL(B.ORG_ID,'*') = D.STKATTR1(+)  AND B.ORG_ID = 'HQ' ORDER BY B.ORG_ID", "HQ"},
            {"SELECT * FROM (SELECT A.*, B.* FROM (SELECT ORG_ID FROM EP_ORG WHERE ORG_ID = 'HQ') A, (SELECT ORG_ID POOL_ORG_ID "
                + "FROM PR_POOL WHERE USER_ID = 'NOBODY') B WHERE A.ORG_ID = B.POOL_ORG_ID(+))", "HQ"},
            {"SELECT (SELECT NVL(B.TAX_REG_NO, A.LOC_ID) FROM EP_LOC A, POS_SHOP_MAS B WHERE A.LOC_ID = B.LOC_ID (+) "
                + "AND A.LOC_ID = 'HQ01' AND ROWNUM = 1) LOC_ID FROM DUAL", "HQ01"}};
        try (Statement statement = LocalPersistence.getSharedConnection().createStatement()) {
            for (String[] form : forms) {
                // Each ResultSet is closed before the next query runs on the same Statement.
                try (ResultSet resultSet = statement.executeQuery(form[0])) {
                    // The query text is the failure message, so a failing form names itself.
                    assertTrue(resultSet.next(), form[0]);
                    assertEquals(form[1], resultSet.getString(1));
                }
            }
        }
    }

    /** The (+) of a later UNION branch, and an outer join whose ON names a table listed after it. */
    @Test
    void runsOuterJoinsOfALaterUnionBranchInJoinOrder() throws Exception {
        // The first branch returns nothing (1 = 0), so any row must come from the second, whose
        // (+) marks are handled within that branch. Its B.ORG_ID = C.LOC_ID(+) joins C to B
        // although C is listed before B in FROM.
        try (Statement statement = LocalPersistence.getSharedConnection().createStatement();
                ResultSet resultSet = statement.executeQuery("SELECT A.ORG_ID FROM EP_ORG A WHERE 1 = 0 UNION SELECT A.ORG_ID "
                        + "FROM EP_ORG A, EP_LOC C, EP_ORG B WHERE A.ORG_ID = B.ORG_ID(+) AND B.ORG_ID = C.LOC_ID(+) AND A.ORG_ID = 'HQ'")) {
            assertTrue(resultSet.next());
        }
    }

    /** A failing query gives an empty list (callers test isEmpty) and leaves the shared connection usable. */
    @Test
    void aFailingQueryGivesNoRowsAndTheNextOneStillRuns() {
        // getResultList must return an empty list here rather than throw, or the test fails at
        // this call.
        assertTrue(LocalPersistence.getResultList(EpApp.class, "SELECT * FROM NO_SUCH_TABLE").isEmpty());
        // Runs on the same shared connection right after the failure; a failed statement left
        // inside an open PostgreSQL transaction would block every later statement until a
        // rollback.
        assertEquals(1, LocalPersistence.getResultList(EpApp.class, BY_CODE, "START").size());
    }

    /** The blocks' IS NULL and "or null" criteria run on a number column as on a text one. */
    @Test
    void nullCriteriaRunOnNumberAndTextColumns() throws Exception {
        // A CriteriaItem pairs a bean property with its Java type; ' IS NULL ' with no value tests
        // the column for null.
        CriteriaItem noRecKey = new CriteriaItem("recKey", BigDecimal.class);
        noRecKey.setKeyWord(" IS NULL ");
        CriteriaItem noName = new CriteriaItem("appName", String.class);
        noName.setKeyWord(" IS NULL ");
        // A "greater than 0 or null" filter: setIncludingNull widens the comparison so rows whose
        // REC_KEY is null match too.
        CriteriaItem recKeyOrNone = new CriteriaItem("recKey", BigDecimal.class);
        recKeyOrNone.setKeyWord(">");
        recKeyOrNone.setValue(BigDecimal.ZERO);
        recKeyOrNone.setIncludingNull(true);
        List<Object> parameters = new ArrayList<>();
        // toSQLWithOrs builds the SELECT over EpApp's table and appends to parameters the values
        // its placeholders need, in placeholder order.
        String sql = SQLUtility.toSQLWithOrs(EpApp.class, null, new CriteriaItem[] {noRecKey, noName, recKeyOrNone}, parameters);
        try (PreparedStatement statement = LocalPersistence.getSharedConnection().prepareStatement(sql)) {
            // JDBC parameter indexes start at 1, so list position i binds placeholder i + 1.
            for (int i = 0; i < parameters.size(); i++) {
                statement.setObject(i + 1, parameters.get(i));
            }
            try (ResultSet resultSet = statement.executeQuery()) {
                // The generated SQL is the failure message, showing how each null test was
                // written.
                assertTrue(resultSet.next(), sql);
            }
        }
    }
}
