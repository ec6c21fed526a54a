/*
 * Checks the WHERE clause that OracleSqlAssembler builds for an ORG_ID IN criterion with empty
 * organisations allowed.
 */
package com.solrolin.epbtls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The SQL assembled from column criteria. */
class OracleSqlAssemblerTest {

    /** Two organisations, empty ones allowed: their master organisations are looked up with IN as well. */
    @Test
    void severalOrganisationsAreMatchedWithInInTheMasterLookup() {
        // The two organisation ids arrive as one value, separated by a backspace character, and
        // come out as the list ('HQ','S1'). With the true flag the clause also accepts IS NULL and
        // the empty string, and the EP_ORG sub-query repeats the same list.
        String sql = new OracleSqlAssembler().getAssembledSqlForOracle("STKMAS", new String[]{"STK_ID"}, new String[]{"ORG_ID"}, new String[]{"IN"},
                new Object[]{"HQ\bS1"}, new boolean[]{true}, null, null, null);
        assertEquals("SELECT STK_ID FROM STKMAS WHERE (ORG_ID IN ('HQ','S1') OR ORG_ID IS NULL OR ORG_ID = ''"
                + " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID IN ('HQ','S1'))) ", sql);
    }
}
