/*
 * Rewrites a query so that a restricted user sees only rows tied to their own user id, users they
 * stand in for during leave, their own employee id, or employees below them in a department or
 * employee-group tree. getUserAccessControlCompatibleSql runs the gate checks and returns the SQL
 * unchanged whenever any check lets the user see everything. Otherwise it resolves the org and
 * employee ids and passes them to getFullSql. getFullSql splits off the trailing GROUP BY or ORDER
 * BY part, finds the outermost WHERE with indexOfTopLevelWhere, and joins the access filter with
 * AND. Any failure in either method falls back to a query that returns no rows.
 */
package com.solrolin.epbtls;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.List;
import java.util.logging.Logger;

class UserAccessControlCompatibleSqlGetter {
    
    /**
     * The checks run in this order: admin status, then the USERCONT setting, then the view
     * privilege. The first one that passes returns originalSql untouched, so the filter is built
     * only for users who fail all three.
     */
    String getUserAccessControlCompatibleSql(String originalSql, ApplicationHomeVariable applicationHomeVariable){
        try {
        //Get the current user id
        String userId = applicationHomeVariable.getHomeUserId();
        
        //Check if the user is an admin
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        System.out.println("isAdmin: " + isAdmin);
        
        if (isAdmin) return originalSql;
        
        //Get the USERCONT (user access control) setting
        String usercontSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "USERCONT");
        //Get the USERCONTEMPDEPT (user access control is employee department referenced) setting
        String usercontempdeptSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "USERCONTEMPDEPT");
        // A missing or empty USERCONTEMPDEPT becomes "A". getFullSql then takes its department
        // branch, because only an exact "B" selects the employee-group branch.
        usercontempdeptSetting = usercontempdeptSetting == null || usercontempdeptSetting.length()==0? "A" : usercontempdeptSetting;
        System.out.println("usercontSetting: " + usercontSetting);
        
        // Any value other than exactly "Y", including null, turns access control off.
        if (!"Y".equals(usercontSetting)) return originalSql;
        
        //Get the current location id
        String locId = applicationHomeVariable.getHomeLocId();
        
        //Get the current function id of application
        String appCode = applicationHomeVariable.getHomeAppCode();
        //Convert to the special privilege id for CRM module first
        String viewOtherPriId;
        // The CRM opportunity and lead functions are checked against VIEWALL, and every other
        // function against VIEWOTHER. A null appCode throws here, and the catch block then turns
        // that into the no-row query.
        if (appCode.equals("CRMOPP") || 
            appCode.equals("CRMOPPN") || 
            appCode.equals("CRMLEAD") ||
            appCode.equals("CRMLEAD") ||
            appCode.equals("CRMLEADMSG") ||
            appCode.equals("CRMLEADMSG")) {
            viewOtherPriId = "VIEWALL";
        } else {
            //Use the general view other privilege id for all other function
            viewOtherPriId = "VIEWOTHER";
        }
        //Check the view other privilege
        boolean privilegeCheckPassed = BusinessUtility.checkPrivilege(userId, locId, appCode, viewOtherPriId);
        
        System.out.println("privilegeCheckPassed: " + privilegeCheckPassed);
        
        if (privilegeCheckPassed) return originalSql;
        
        // These ids are pasted into SQL literals, so each quote and each backslash is doubled: O'B
        // becomes O''B. A null id becomes an empty string.
        String orgId = applicationHomeVariable.getHomeOrgId()==null? "" : 
                       applicationHomeVariable.getHomeOrgId().replace("'", "''").replace("\\", "\\\\");
        String empId = applicationHomeVariable.getHomeEmpId()==null? "" : 
                       applicationHomeVariable.getHomeEmpId().replace("'", "''").replace("\\", "\\\\");
        
        // With no employee id on the session, the employee is looked up by user id. Rows with no
        // org are allowed, but the CASE sorts rows for the current org first (1 before 2), so the
        // first entity is the best match. No rows leaves empId empty.
        if (empId==null || empId.length()==0){
            List<Object> entities = LocalPersistence.getResultList(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY (CASE WHEN ORG_ID = '" + orgId + "' THEN 1 ELSE 2 END) ASC", new Object[]{userId, orgId});
            empId = entities.isEmpty()? "" : ((EpEmp) entities.get(0)).getEmpId();
        }
        
        String fullSql = getFullSql(originalSql, orgId, empId, userId, usercontempdeptSetting);
        
        return fullSql;
        
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return getNoRecordSql(originalSql);
        }
    }
    
    private String getNoRecordSql(String originalSql) {
        // The original query is wrapped as a subquery under an always-false condition, so the
        // column shape stays the same but zero rows come back. Null input gives null.
        return originalSql == null ? null : "SELECT * FROM (" + originalSql + ") WHERE 1 = 0";
    }
    
    /**
     * The method scans one character at a time. Each single quote toggles the in-quote state, so a
     * doubled quote toggles twice and leaves it unchanged. Parentheses outside quotes raise or
     * lower the depth. It keeps the last depth-0 match of " WHERE " with a space on both sides and
     * returns the index of the leading space, or -1. For example, in "SELECT * FROM (SELECT * FROM
     * T WHERE A=1) WHERE B=2", the inner WHERE is at depth 1, so only the outer one is found.
     */
    private static int indexOfTopLevelWhere(String sql) {
        String upper = sql.toUpperCase();
        int depth = 0;
        boolean inQuote = false;
        int found = -1;
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            if (c == '\'') {
                inQuote = !inQuote;
            } else if (!inQuote && c == '(') {
                depth++;
            } else if (!inQuote && c == ')') {
                depth--;
            } else if (!inQuote && depth == 0 && upper.startsWith(" WHERE ", i)) {
                found = i;
            }
        }
        return found;
    }
    
    private String getFullSql(String originalSql, String orgId, String empId, String userId, String usercontempdeptSetting) {
        try {
        
        //Escape the quotes of the user id before putting it into the SQL
        userId = userId==null? null : userId.replace("'", "''");
            
        // GROUP BY wins over ORDER BY, so with "... GROUP BY A ORDER BY B" the whole byClause is "
        // GROUP BY A ORDER BY B". The last match in the string is used, with no check of depth or
        // quotes.
        int indexOfGroupBy = originalSql.toUpperCase().lastIndexOf(" GROUP BY ");
        int indexOfOrderBy = originalSql.toUpperCase().lastIndexOf(" ORDER BY ");
        int index = (indexOfGroupBy==-1)? 
                     ((indexOfOrderBy==-1)? -1 : indexOfOrderBy) 
                     : indexOfGroupBy;
        String byClause = (index==-1)? "" : originalSql.substring(index);
        String front = (index==-1)? originalSql : originalSql.substring(0, index);
        
        String insertingClause;
        // For "B", the Oracle hierarchical subquery starts at the employee's own group. CONNECT BY
        // REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID then walks down to every child group, and the
        // employees of all those groups qualify.
        if ("B".equals(usercontempdeptSetting)){
        // During a leave, the agent sees the absent user's rows. The time is padded to four
        // digits, so START_TIME 930 becomes "0930". The date plus time then forms a 12-digit
        // string that compares in order against the current YYYYMMDDHH24MI string.
        insertingClause = " (USER_ID = '" + userId + "'" + 
                          " OR USER_ID IN (SELECT USER_ID FROM LEAVEDTL " + "WHERE AGENT_USER_ID = '" + userId + "'" + "AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') >= TO_CHAR(START_DATE,'YYYYMMDD') || LPAD(START_TIME,4,'0') " + 
                                            "AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') <= TO_CHAR(END_DATE,'YYYYMMDD') || LPAD(END_TIME,4,'0'))" +
                          ((empId==null || "".equals(empId))? "" : " OR EMP_ID = '" + empId + "'") +
                          " OR EMP_ID IN (" + 
                          "SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') AND EMP_GROUP_ID IN ("+
                          "SELECT EMP_GROUP_ID FROM EP_EMP_GROUP " +
                          "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') " +
                          "START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '" + empId + "' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')) " +
                          "CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID))) ";
        } else {
        // This is the department branch. It starts at EP_DEPT rows whose EMP_ID is the employee,
        // and CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID descends into sub-departments, so staff in
        // every lower department qualify.
        insertingClause = " (USER_ID = '" + userId + "'" + 
                          " OR USER_ID IN (SELECT USER_ID FROM LEAVEDTL " + "WHERE AGENT_USER_ID = '" + userId + "'" + "AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') >= TO_CHAR(START_DATE,'YYYYMMDD') || LPAD(START_TIME,4,'0') " + 
                                            "AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') <= TO_CHAR(END_DATE,'YYYYMMDD') || LPAD(END_TIME,4,'0'))" +
                          ((empId==null || "".equals(empId))? "" : " OR EMP_ID = '" + empId + "'" ) +
                          " OR EMP_ID IN (" + 
                          "SELECT EMP_ID FROM EP_EMP WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') AND DEPT_ID IN (" +
                          "SELECT DEPT_ID FROM EP_DEPT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') START WITH EMP_ID = '" + empId + "' CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID))) ";
        }
        
        int indexOfWhere = indexOfTopLevelWhere(front);
        
        String fullSql;
        if (indexOfWhere==-1) {
        //If there is no WHERE clause
        fullSql = front + " WHERE " + insertingClause + byClause; 
        } else {
        //If there is an WHERE clause
        String beforeLeftBracket = front.substring(0, indexOfWhere + 7);
        // The offset 7 is the length of " WHERE ". The existing conditions are wrapped in
        // parentheses before the AND, so an OR inside them cannot bind to the access filter. For
        // example, " WHERE A=1 OR B=2" becomes " WHERE  (A=1 OR B=2)  AND (USER_ID ...".
        String inTheBracket = front.substring(indexOfWhere + 7);
        fullSql = beforeLeftBracket + " (" + inTheBracket + ") " +
                                " AND " + insertingClause + byClause;
        }
        System.out.println("UAC version sql:");
        System.out.println(fullSql);
        return fullSql;
        
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return getNoRecordSql(originalSql);
        }
    }
    
    /**
     * Builds the filter for a sample quotation query with fixed ids and setting "A". The result is
     * seen only through the printed output, because the return value is discarded.
     */
    public static void main(String[] args) {
        String originalSql = "SELECT DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, USER_ID AS USER_NAME, EMP_ID, EMP_ID AS EMP_NAME, CUST_ID, NAME, ATTN_TO, CC_TO, PROJ_ID, PROJ_ID AS PROJ_NAME, DEPT_ID, DEPT_ID AS DEPT_NAME, TAX_FLG, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, CUST_REF, OUR_REF, TERM_ID, TAX_ID, VALIDITY, DLY_DATE, CAMPAIGN_ID, CAMPAIGN_ID AS CAMPAIGN_NAME, TRADE_ID, TERM_ID, TRANSPORT_ID, TRANSPORT_ID AS TRANSPORT_NAME, SALETYPE_ID, SALETYPE_ID AS SALETYPE_NAME, SALESCAT1_ID, SALESCAT1_ID AS SALESCAT1_NAME, SALESCAT2_ID, SALESCAT2_ID AS SALESCAT2_NAME, SALESCAT3_ID, SALESCAT3_ID AS SALESCAT3_NAME, VSL_ID, VSL_ID AS VSL_NAME, MARKING, MARKING AS MARKING_NAME, DISC_CHR, DISC_NUM, LUMPSUM_DISC, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, CITY_ID AS CITY_NAME, STATE_ID, STATE_ID AS STATE_NAME, COUNTRY_ID, COUNTRY_ID AS COUNTRY_NAME, POSTALCODE, PHONE, FAX, ZONE_ID, ZONE_ID AS ZONE_NAME, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DCITY_ID, DCITY_ID AS DCITY_NAME, DSTATE_ID, DSTATE_ID AS DSTATE_NAME, DCOUNTRY_ID, DCOUNTRY_ID AS DCOUNTRY_NAME, DPOSTALCODE, DPHONE, DFAX, DZONE_ID, DZONE_ID AS DZONE_NAME, BOOK_ID, BOOK_ID AS BOOK_NAME, ANA_ID1, ANA_ID2, ANA_ID3, ANA_ID4, ANA_ID5, ANA_ID6, ANA_ID7, ANA_ID8, ANA_ID9, ANA_ID10, REF1, REF2, REF3, REF4, REMARK, CREATE_DATE, CREATE_USER_ID, REC_KEY, TIME_STAMP, LASTUPDATE_USER_ID, LASTUPDATE, ORG_ID, LOC_ID, BEFORE_DISC, TOTAL_DISC, TOTAL_TAX, TOTAL_NET, GRANT_TOTAL FROM QUOTMAS WHERE (ORG_ID = '01')  AND (LOC_ID = '01')  AND (TO_CHAR(DOC_DATE, 'YYYY-MM-DD') >= '2010-04-01')  AND (STATUS_FLG LIKE '%')  ORDER BY DOC_ID";
        new UserAccessControlCompatibleSqlGetter().getFullSql(originalSql, "qqq","www","hll","A");
    }
}
