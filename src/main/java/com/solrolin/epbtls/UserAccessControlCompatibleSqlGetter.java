/*
 * Rewrites a query so that a non-admin user sees only the rows they or their hierarchy own.
 * getUserAccessControlCompatibleSql returns the query unchanged for admins, when USERCONT is not
 * "Y", or when the user holds the view privilege. Otherwise it resolves and escapes the org and
 * employee ids and passes them to getFullSql. getFullSql splits off a trailing GROUP BY or ORDER
 * BY, then uses indexOfTopLevelWhere to splice an ownership condition into the outer WHERE. On any
 * error, both methods return a wrapper query that yields no rows.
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

/**
 * The getFullSql method of this class is used for modifying sql, making it compatible to User Access Control
 * 
 */
class UserAccessControlCompatibleSqlGetter{
    
    String getUserAccessControlCompatibleSql(String origSql, ApplicationHomeVariable ahv){
        try{
            String userId = ahv.getHomeUserId();

            boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
            System.out.println("isAdmin: " + isAdmin);
            if (isAdmin){                
                return origSql;  // admin shall have no restriction
            }else{
                String usercont        = com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(ahv, "USERCONT"); 
                String usercontempdept = com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(ahv, "USERCONTEMPDEPT"); 
                // A missing setting becomes "A". getFullSql treats every value except "B" as the
                // department hierarchy, so "A" selects that hierarchy.
                usercontempdept = (usercontempdept == null || usercontempdept.length() == 0) ? "A" : usercontempdept;
                
                System.out.println("usercontSetting: " + usercont);
                
                // Only the exact value "Y" turns the restriction on. A null or any other value
                // returns the query unchanged.
                if ("Y".equals(usercont)){ // need access control
                    String locId = ahv.getHomeLocId();
                    String appCode = ahv.getHomeAppCode();
                    String privilegeId;
                    
                    // The listed CRM app codes are checked against VIEWALL. Every other app code
                    // is checked against VIEWOTHER.
                    if (    appCode.equals("CRMOPP") || appCode.equals("CRMOPPN") || 
                            appCode.equals("CRMLEAD") || appCode.equals("CRMLEAD") || 
                            appCode.equals("CRMLEADMSG") || appCode.equals("CRMLEADMSG") 
                       ){
                        privilegeId = "VIEWALL"; 
                    }else{
                        privilegeId = "VIEWOTHER"; 
                    }
                    
                    boolean privilegeCheckPassed = BusinessUtility.checkPrivilege(userId, locId, appCode, privilegeId);
                    System.out.println("privilegeCheckPassed: " + privilegeCheckPassed);
                    if (privilegeCheckPassed){
                        return origSql; // has view privilege
                    }else{
                        // A null org id becomes "". Quotes and backslashes are doubled because the
                        // value is later inlined into SQL string literals.
                        String orgId = ((ahv.getHomeOrgId() == null) ? "" : ahv.getHomeOrgId())
                                           .replace("'", "''")
                                           .replace("\\", "\\\\");

                        String empId = ((ahv.getHomeEmpId() == null) ? "" : ahv.getHomeEmpId())
                                           .replace("'", "''")
                                           .replace("\\", "\\\\");
                        
                        // empId cannot be null here, so this only tests for an empty id. It then
                        // falls back to the EP_EMP row linked to the user id.
                        if (empId == null || empId.length() == 0){                            
                            // The ORDER BY ranks a row of the home org first and rows with no org
                            // after it, so the org-specific employee wins when both exist.
                            List<Object> empList = LocalPersistence.getResultList(EpEmp.class, 
                                    "SELECT * FROM EP_EMP "
                                    + "WHERE USER_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
                                        + "ORDER BY (CASE WHEN ORG_ID = '" + orgId + "' THEN 1 ELSE 2 END) ASC", // put the preferred org on the top
                                    new Object[]{userId, orgId}
                            );           
                            
                            // Only the first row is used. With no row, empId stays "", which later
                            // drops the direct EMP_ID match.
                            String storedEmpId = (empList.isEmpty()) ? null : ((EpEmp)empList.get(0)).getEmpId();
                            empId = (storedEmpId == null) ? "" : storedEmpId
                                           .replace("'", "''")
                                           .replace("\\", "\\\\");
                        }
                        
                        // user id is inlined into the sql literal, so quotes are doubled
                        String escapedUserId = (userId == null) ? null : userId.replace("'", "''");
                        // getFullSql inlines these values as they are, so all escaping must
                        // already be done at this point.
                        String result = getFullSql(origSql, orgId, empId, escapedUserId, usercontempdept, appCode);
                        return result;
                    }
                }else{
                    return origSql;
                }
            }    
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // The original query is wrapped with an always-false condition. The caller gets its
            // columns but no rows, not the unrestricted result.
            return "SELECT * FROM (" + origSql + ") WHERE 1 = 0";
        }
    }
    
    /**
     * Builds the restricted query from already-escaped values. Errors are handled the same way as
     * in the caller.
     */
    private String getFullSql(String origSql, String orgId, String empId, String userId, String usercontempdept, String appCode){
        try{
            int indexOfGB = origSql.toUpperCase().lastIndexOf(" GROUP BY ");
            int indexOfOB = origSql.toUpperCase().lastIndexOf(" ORDER BY ");

            // A GROUP BY position wins over ORDER BY, so in "... WHERE X GROUP BY A ORDER BY B"
            // both clauses move into byPart. Both searches ignore case and need a space on each
            // side of the keyword.
            int index = (indexOfGB == -1) ? ((indexOfOB == -1) ? -1 : indexOfOB) : (indexOfGB);
            String byPart = (index == -1) ? "" : origSql.substring(index);
            String nobyPart = (index == -1) ? origSql : origSql.substring(0, index);

            String addingPart = "";

            // The "B" condition matches rows of the user and of users whose leave agent is this
            // user during the current leave window. The window compares now as YYYYMMDDHH24MI
            // against the date plus the time padded to four digits, so 930 becomes "0930". It also
            // matches the user's own employee id and employees in groups reached from the user's
            // employee group through REF_EMP_GROUP_ID.
            if ("B".equals(usercontempdept)){ // usercontempdept : B - employee group hierarchy, otherwise department hierarchy
                addingPart = " (USER_ID = '" + userId + "'"
                        + " OR USER_ID IN (SELECT USER_ID FROM LEAVEDTL WHERE AGENT_USER_ID = '" + userId + "'AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') >= TO_CHAR(START_DATE,'YYYYMMDD') || LPAD(START_TIME,4,'0') AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') <= TO_CHAR(END_DATE,'YYYYMMDD') || LPAD(END_TIME,4,'0'))"
                    + ((empId == null || "".equals(empId)) ? "" : " OR EMP_ID = '" + empId + "'")
                        + " OR EMP_ID IN (SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') AND EMP_GROUP_ID IN ("
                        + "SELECT EMP_GROUP_ID FROM EP_EMP_GROUP WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + "START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '" + empId + "' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')) "
                            + "CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID"
                            + ")"
                        + "))"
                        + " ";
            }else{
                // This has the same user and leave-agent terms as above. The hierarchy instead
                // follows EP_DEPT from rows starting at the employee id through REF_DEPT_ID.
                addingPart = " (USER_ID = '" + userId + "'"
                        + " OR USER_ID IN (SELECT USER_ID FROM LEAVEDTL WHERE AGENT_USER_ID = '" + userId + "'AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') >= TO_CHAR(START_DATE,'YYYYMMDD') || LPAD(START_TIME,4,'0') AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') <= TO_CHAR(END_DATE,'YYYYMMDD') || LPAD(END_TIME,4,'0'))"
                    + ((empId == null || "".equals(empId)) ? "" : " OR EMP_ID = '" + empId + "'")
                        + " OR EMP_ID IN (SELECT EMP_ID FROM EP_EMP WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') AND DEPT_ID IN ("
                        + "SELECT DEPT_ID FROM EP_DEPT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                            + "START WITH EMP_ID = '" + empId + "' "
                                + "CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID"
                            + ")"
                        + "))"
                        + " ";
            }
            
            // When an employee id is known, or for MYCRM, this condition replaces the one built
            // above and keeps only the EMP_ID terms. The USER_ID and leave-agent terms therefore
            // survive only for a non-MYCRM user with no employee id.
            if (appCode.equals("MYCRM") || (empId != null && empId.length() != 0)){
                if ("B".equals(usercontempdept)){ // usercontempdept : B - employee group hierarchy, otherwise department hierarchy
                    addingPart = " ( EMP_ID = '" + empId + "'"
                            + " OR EMP_ID IN (SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') AND EMP_GROUP_ID IN ("
                            + "SELECT EMP_GROUP_ID FROM EP_EMP_GROUP WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                                + "START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '" + empId + "' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')) "
                                + "CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID"
                                + ")"
                            + "))"
                            + " ";
                }else{
                    addingPart = " (EMP_ID = '" + empId + "'"
                            + " OR EMP_ID IN (SELECT EMP_ID FROM EP_EMP WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') AND DEPT_ID IN ("
                            + "SELECT DEPT_ID FROM EP_DEPT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "') "
                                + "START WITH EMP_ID = '" + empId + "' "
                                    + "CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID"
                                + ")"
                            + "))"
                            + " ";
                }
            }
        
            // Only a WHERE outside parentheses counts, so a subquery's WHERE is not taken as the
            // place to join the condition.
            int whereIndex = indexOfTopLevelWhere(nobyPart);
            String full = "";
            if (whereIndex == -1){
                // With no top-level WHERE, one is added between the query body and the split-off
                // GROUP BY or ORDER BY.
                full = nobyPart + " WHERE " + addingPart + byPart;
            }else{
                String beforeCondition = nobyPart.substring(0, whereIndex + 7); // up to and including " WHERE "
                String condition = nobyPart.substring(whereIndex + 7); 
                // The existing condition is parenthesised so an OR inside it cannot escape the
                // AND. For example, "SELECT * FROM T WHERE A=1 OR B=2 ORDER BY X" becomes "SELECT
                // * FROM T WHERE  (A=1 OR B=2)  AND  (EMP_ID = ...) ORDER BY X".
                full = beforeCondition + " (" + condition + ")  AND " + addingPart + byPart;
            }
            // The final query is written to standard output on every call.
            System.out.println("UAC version sql:");
            System.out.println(full);
            
            return full;
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return "SELECT * FROM (" + origSql + ") WHERE 1 = 0";
        }
    }

    /**
     * Returns the index of the last " WHERE " that sits at parenthesis depth 0 and outside quotes,
     * or -1 if there is none. In "SELECT A FROM (SELECT B FROM T WHERE X) WHERE Y", the inner
     * WHERE is at depth 1 and is skipped. Only a WHERE with a space on each side matches.
     */
    private static int indexOfTopLevelWhere(String sql){
        String upper = sql.toUpperCase();
        int depth = 0;
        boolean inQuote = false;
        int found = -1;
        for (int i = 0; i < upper.length(); i++){
            char c = upper.charAt(i);
            // Each apostrophe flips the quote state. A doubled '' flips it twice, so 'O''BRIEN'
            // still reads as one quoted run, and parentheses or WHERE inside it are ignored.
            if (c == '\''){
                inQuote = !inQuote;
            }else if (!inQuote && c == '('){
                depth++;
            }else if (!inQuote && c == ')'){
                depth--;
            }else if (!inQuote && depth == 0 && upper.startsWith(" WHERE ", i)){
                found = i;
            }
        }
        return found;
    }

    
    /**
     * Runs getFullSql on a fixed quotation query with fixed ids. Because empId is non-empty and
     * the mode is "A", the department EMP_ID condition is used. The trailing ORDER BY DOC_ID is
     * split off and re-appended after it.
     */
    public static void main(String[] args){
        String sql = "SELECT DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, USER_ID AS USER_NAME, EMP_ID, EMP_ID AS EMP_NAME, CUST_ID, NAME, ATTN_TO, CC_TO, PROJ_ID, PROJ_ID AS PROJ_NAME, DEPT_ID, DEPT_ID AS DEPT_NAME, TAX_FLG, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, CUST_REF, OUR_REF, TERM_ID, TAX_ID, VALIDITY, DLY_DATE, CAMPAIGN_ID, CAMPAIGN_ID AS CAMPAIGN_NAME, TRADE_ID, TERM_ID, TRANSPORT_ID, TRANSPORT_ID AS TRANSPORT_NAME, SALETYPE_ID, SALETYPE_ID AS SALETYPE_NAME, SALESCAT1_ID, SALESCAT1_ID AS SALESCAT1_NAME, SALESCAT2_ID, SALESCAT2_ID AS SALESCAT2_NAME, SALESCAT3_ID, SALESCAT3_ID AS SALESCAT3_NAME, VSL_ID, VSL_ID AS VSL_NAME, MARKING, MARKING AS MARKING_NAME, DISC_CHR, DISC_NUM, LUMPSUM_DISC, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, CITY_ID AS CITY_NAME, STATE_ID, STATE_ID AS STATE_NAME, COUNTRY_ID, COUNTRY_ID AS COUNTRY_NAME, POSTALCODE, PHONE, FAX, ZONE_ID, ZONE_ID AS ZONE_NAME, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DCITY_ID, DCITY_ID AS DCITY_NAME, DSTATE_ID, DSTATE_ID AS DSTATE_NAME, DCOUNTRY_ID, DCOUNTRY_ID AS DCOUNTRY_NAME, DPOSTALCODE, DPHONE, DFAX, DZONE_ID, DZONE_ID AS DZONE_NAME, BOOK_ID, BOOK_ID AS BOOK_NAME, ANA_ID1, ANA_ID2, ANA_ID3, ANA_ID4, ANA_ID5, ANA_ID6, ANA_ID7, ANA_ID8, ANA_ID9, ANA_ID10, REF1, REF2, REF3, REF4, REMARK, CREATE_DATE, CREATE_USER_ID, REC_KEY, TIME_STAMP, LASTUPDATE_USER_ID, LASTUPDATE, ORG_ID, LOC_ID, BEFORE_DISC, TOTAL_DISC, TOTAL_TAX, TOTAL_NET, GRANT_TOTAL FROM QUOTMAS WHERE (ORG_ID = '01')  AND (LOC_ID = '01')  AND (TO_CHAR(DOC_DATE, 'YYYY-MM-DD') >= '2010-04-01')  AND (STATUS_FLG LIKE '%')  ORDER BY DOC_ID";
        
        UserAccessControlCompatibleSqlGetter getter = new UserAccessControlCompatibleSqlGetter();
        // The returned query is discarded; the result is visible only through getFullSql's console
        // output.
        getter.getFullSql(sql, "qqq", "www", "hll", "A", "A");
        
    }
    
    
}
