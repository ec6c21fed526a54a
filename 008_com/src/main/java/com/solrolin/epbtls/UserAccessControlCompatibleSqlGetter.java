/*
 * Rewrites a SELECT statement so that a user without full access sees only some rows. Those are
 * rows tied to the user's id or employee id, or to employees in the department tree found through
 * EP_DEPT. getUserAccessControlCompatibleSql decides whether a rewrite is needed, escapes the ids
 * and hands them to getFullSql. getFullSql splits off a trailing GROUP BY or ORDER BY, uses
 * indexOfTopLevelWhere to find the main WHERE, and either adds a WHERE or ANDs onto the existing
 * conditions. When either method fails, it falls back to getNoRowSql, which keeps the query's
 * columns but returns no rows.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.logging.Logger;

class UserAccessControlCompatibleSqlGetter {
    
    /**
     * Returns the SQL unchanged when the user is admin, when the USERCONT app setting is anything
     * other than "Y", or when VIEWOTHER is granted. When any step throws, the error is logged and
     * shown first and a query returning no rows is given back.
     */
    String getUserAccessControlCompatibleSql(String originalSql, ApplicationHomeVariable applicationHomeVariable) {
        try {
            String userId = applicationHomeVariable.getHomeUserId();
            boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
            System.out.println("isAdmin: " + isAdmin);
            if (isAdmin) {
                return originalSql;
            }
            String appSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable ,"USERCONT");
            System.out.println("appSetting: " + appSetting);
            if (!"Y".equals(appSetting)) {
                return originalSql;
            }
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            boolean privilegeCheckPassed = new PrivilegeChecker().checkPrivilege(userId, locId, appCode, "VIEWOTHER");
            System.out.println("privilegeCheckPassed: " + privilegeCheckPassed);
            if (privilegeCheckPassed) {
                return originalSql;
            }
            
            // Single quotes and backslashes are doubled so each id can sit inside the quoted
            // literals that getFullSql builds; for example O'Neil becomes O''Neil. A null org or
            // employee id becomes an empty string, but a null user id stays null and is joined
            // into the SQL as the text null.
            String orgId = (applicationHomeVariable.getHomeOrgId() == null)? "" : applicationHomeVariable.getHomeOrgId().replace("'", "''").replace("\\", "\\\\");
            String empId = (applicationHomeVariable.getHomeEmpId() == null)? "" : applicationHomeVariable.getHomeEmpId().replace("'", "''").replace("\\", "\\\\");
            String escapedUserId = (userId == null)? null : userId.replace("'", "''").replace("\\", "\\\\");
            String fullSql = getFullSql(originalSql, orgId, empId, escapedUserId);
            return fullSql;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return getNoRowSql(originalSql);
        }
    }

    /**
     * The original query becomes an inline view under an always-false condition, so callers still
     * get its column list. For example "SELECT A FROM T" becomes "SELECT * FROM (SELECT A FROM T)
     * WHERE 1 = 0".
     */
    private static String getNoRowSql(String originalSql) {
        return "SELECT * FROM (" + originalSql + ") WHERE 1 = 0";
    }

    /**
     * Scans an upper-cased copy one character at a time, tracking bracket depth and whether it is
     * inside single quotes. It returns the position of the last " WHERE " at depth 0 outside
     * quotes, or -1. For "SELECT * FROM (SELECT * FROM T WHERE A=1) WHERE B=2" it returns the
     * second WHERE.
     */
    private static int indexOfTopLevelWhere(String sql) {
        String upper = sql.toUpperCase();
        int depth = 0;
        boolean inQuote = false;
        int found = -1;
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            // A doubled quote inside a literal toggles the flag twice, so the quoted state is the
            // same after it as before.
            if (c == '\'') {
                inQuote = !inQuote;
            } else if (inQuote) {
                continue;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (depth == 0 && upper.startsWith(" WHERE ", i)) {
                found = i;
            }
        }
        return found;
    }
    
    private String getFullSql(String originalSql, String orgId, String empId, String userId) {
        try {
            // Both searches run over the whole upper-cased text and take the last match.
            int indexOfGroupBy = originalSql.toUpperCase().lastIndexOf(" GROUP BY ");
            int indexOfOrderBy = originalSql.toUpperCase().lastIndexOf(" ORDER BY ");
            // A GROUP BY wins over an ORDER BY, so an ORDER BY after a GROUP BY stays in the tail.
            // In main there is no GROUP BY, so byClause becomes " ORDER BY DOC_ID".
            int index = (indexOfGroupBy == -1)? (indexOfOrderBy == -1)? -1 : indexOfOrderBy : indexOfGroupBy;
            String byClause = (index == -1)? "" : originalSql.substring(index);
            String front = (index == -1)? originalSql : originalSql.substring(0, index);

            // This is searched in front only, outside brackets and quotes, so a WHERE in the tail
            // or in a subquery is not taken as the split point.
            int indexOfWhere = indexOfTopLevelWhere(front);
            String fullSql;
            // With no top-level WHERE, a new WHERE clause is placed between front and the tail.
            if (indexOfWhere == -1) {
                // A row passes if its USER_ID matches, or its EMP_ID equals a non-empty employee
                // id, or its EMP_ID belongs to an org employee whose department is reached by the
                // CONNECT BY walk that starts at that employee id. The START WITH part is always
                // added, even when empId is empty.
                String insertingClause = " WHERE USER_ID = '" + userId + "'" + 
                        ((empId == null || "".equals(empId))? "" : " OR EMP_ID = '" + empId + "'") + 
                        " OR EMP_ID IN (" +
                            "SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '" + orgId + "' AND " +
                                "DEPT_ID IN (" +
                                    "SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '" + orgId + "' " +
                                        "START WITH EMP_ID = '" + empId + "' " +
                                        "CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID" +
                                ")" +
                        ") ";
                fullSql = front + insertingClause + byClause; 
            } else {
                // Same condition as the other branch, bracketed and joined with AND so it narrows
                // the existing conditions.
                String insertingClause = " AND (USER_ID = '" + userId + "'" + 
                        ((empId == null || "".equals(empId))? "" : " OR EMP_ID = '" + empId + "'") + 
                        " OR EMP_ID IN (" +
                            "SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '" + orgId + "' AND " +
                                "DEPT_ID IN (" +
                                    "SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '" + orgId + "' " +
                                        "START WITH EMP_ID = '" + empId + "' " +
                                        "CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID" +
                                ")" +
                        ")) ";
                
                // Splitting just after " WHERE " lets the existing conditions be bracketed so an
                // OR in them cannot bind across the added AND. For example "FROM T WHERE A=1 OR
                // B=2" becomes "FROM T WHERE  (A=1 OR B=2)  AND (USER_ID = ...".
                String beforeLeftBracket = front.substring(0, indexOfWhere + " WHERE ".length());
                String inTheBracket = front.substring(indexOfWhere + " WHERE ".length());
                
                // byClause is appended last, so the GROUP BY or ORDER BY still ends the statement.
                fullSql = beforeLeftBracket + " (" + inTheBracket + ") " + insertingClause + byClause; 
            }
            
            System.out.println("UAC version sql:");
            System.out.println(fullSql);
            
            return fullSql;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return getNoRowSql(originalSql);
        }
    }

    /**
     * Runs getFullSql on a sample query that has a top-level WHERE and an ORDER BY, so the AND
     * branch is taken and the result is printed.
     */
    public static void main(String[] args) {
        String originalSql = "SELECT DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, USER_ID AS USER_NAME, EMP_ID, EMP_ID AS EMP_NAME, CUST_ID, NAME, ATTN_TO, CC_TO, PROJ_ID, PROJ_ID AS PROJ_NAME, DEPT_ID, DEPT_ID AS DEPT_NAME, TAX_FLG, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, CUST_REF, OUR_REF, TERM_ID, TAX_ID, VALIDITY, DLY_DATE, CAMPAIGN_ID, CAMPAIGN_ID AS CAMPAIGN_NAME, TRADE_ID, TERM_ID, TRANSPORT_ID, TRANSPORT_ID AS TRANSPORT_NAME, SALETYPE_ID, SALETYPE_ID AS SALETYPE_NAME, SALESCAT1_ID, SALESCAT1_ID AS SALESCAT1_NAME, SALESCAT2_ID, SALESCAT2_ID AS SALESCAT2_NAME, SALESCAT3_ID, SALESCAT3_ID AS SALESCAT3_NAME, VSL_ID, VSL_ID AS VSL_NAME, MARKING, MARKING AS MARKING_NAME, DISC_CHR, DISC_NUM, LUMPSUM_DISC, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, CITY_ID AS CITY_NAME, STATE_ID, STATE_ID AS STATE_NAME, COUNTRY_ID, COUNTRY_ID AS COUNTRY_NAME, POSTALCODE, PHONE, FAX, ZONE_ID, ZONE_ID AS ZONE_NAME, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DCITY_ID, DCITY_ID AS DCITY_NAME, DSTATE_ID, DSTATE_ID AS DSTATE_NAME, DCOUNTRY_ID, DCOUNTRY_ID AS DCOUNTRY_NAME, DPOSTALCODE, DPHONE, DFAX, DZONE_ID, DZONE_ID AS DZONE_NAME, BOOK_ID, BOOK_ID AS BOOK_NAME, ANA_ID1, ANA_ID2, ANA_ID3, ANA_ID4, ANA_ID5, ANA_ID6, ANA_ID7, ANA_ID8, ANA_ID9, ANA_ID10, REF1, REF2, REF3, REF4, REMARK, CREATE_DATE, CREATE_USER_ID, REC_KEY, TIME_STAMP, LASTUPDATE_USER_ID, LASTUPDATE, ORG_ID, LOC_ID, BEFORE_DISC, TOTAL_DISC, TOTAL_TAX, TOTAL_NET, GRANT_TOTAL FROM QUOTMAS WHERE (ORG_ID = \'01\')  AND (LOC_ID = \'01\') " +
                " AND (TO_CHAR(DOC_DATE, 'YYYY-MM-DD') >= \'2010-04-01\')  AND (STATUS_FLG LIKE \'%\') " +
                " ORDER BY DOC_ID";
        UserAccessControlCompatibleSqlGetter getter = new UserAccessControlCompatibleSqlGetter();
        getter.getFullSql(originalSql, "qqq", "www", "hll");
    }
}
