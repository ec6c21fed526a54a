/*
 * Calls the private getFullSql of UserAccessControlCompatibleSqlGetter by reflection, with a query
 * whose conditions include a location sub-query. It checks where the user filter lands. The whole
 * original condition list must come back in one pair of parentheses, followed by AND and the
 * employee filter, with ORDER BY still at the end.
 */
package com.solrolin.epbtls;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/** The access filter a user without VIEWOTHER gets on a document list (SON's list, here). */
class UserAccessControlCompatibleSqlGetterTest {

    /**
     * DOCLOCCONT's location rule (a sub-query) and the user's customer criterion: the filter is
     * joined to the main query's conditions, not split into the sub-query.
     */
    @Test
    void filterFollowsTheMainConditionsNotTheSubQuery() throws Exception {
        // The sub-query has its own WHERE and ANDs. A split at the wrong WHERE or AND would put
        // the filter inside it.
        String conditions = "(ORG_ID = ?) AND (LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID AND G.APP_CODE = ?)) AND (CUST_ID = ?)";
        // getFullSql is private, so it is looked up by its six String parameters and opened with
        // setAccessible.
        Method getFullSql = UserAccessControlCompatibleSqlGetter.class.getDeclaredMethod("getFullSql", String.class, String.class, String.class, String.class, String.class, String.class);
        getFullSql.setAccessible(true);
        String sql = (String) getFullSql.invoke(new UserAccessControlCompatibleSqlGetter(),
                "SELECT * FROM SOMAS_VIEW WHERE " + conditions + " ORDER BY DOC_ID ASC", "HQ", "E1", "U1", "A", "SON");
        // The double spaces are part of the expected text. E1, passed in above, appears as EMP_ID
        // = 'E1'.
        assertTrue(sql.startsWith("SELECT * FROM SOMAS_VIEW WHERE  (" + conditions + ")  AND  (EMP_ID = 'E1'"), sql);
        assertTrue(sql.endsWith(" ORDER BY DOC_ID ASC"), sql);
    }
}
