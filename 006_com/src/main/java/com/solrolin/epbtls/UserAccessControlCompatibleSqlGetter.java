/*
 * Rewrites a query so that a user without full viewing rights sees only rows tied to their user
 * id, their employee id, or the employees beneath them. getUserAccessControlCompatibleSql checks
 * admin status, the USERCONT setting and a view privilege in that order, and returns the SQL
 * unchanged at the first check that passes. Otherwise it resolves the org and employee ids and
 * passes them to getFullSql, which adds a visibility condition to the top-level WHERE, ahead of
 * any GROUP BY or ORDER BY tail. lastIndexOfTopLevel finds keywords outside brackets. Any error
 * yields a query that returns no rows.
 */
package com.solrolin.epbtls;

import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Arrays;
import java.util.logging.Logger;

class UserAccessControlCompatibleSqlGetter {
	/**
	 * Only users failing all three checks get the filtered query. Any Throwable is logged, shown
	 * to the user and turned into a wrapper over the original that matches no rows, so the caller
	 * still gets SQL with the same columns.
	 */
	String getUserAccessControlCompatibleSql(String originalSql, ApplicationHomeVariable applicationHomeVariable) {
		try {
			String userId = applicationHomeVariable.getHomeUserId();
			boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
			System.out.println("isAdmin: " + isAdmin);
			if (isAdmin) {
				return originalSql;
			}

			String usercontSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "USERCONT");
			String usercontempdeptSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "USERCONTEMPDEPT");
			// A null or empty value falls back to "A"; getFullSql uses the employee-group
			// condition only for "B" and the department condition for every other value.
			usercontempdeptSetting = usercontempdeptSetting == null || usercontempdeptSetting.length() == 0 ? "A" : usercontempdeptSetting;
			System.out.println("usercontSetting: " + usercontSetting);
			if (!"Y".equals(usercontSetting)) {
				return originalSql;
			}

			String locId = applicationHomeVariable.getHomeLocId();
			String appCode = applicationHomeVariable.getHomeAppCode();
			String viewOtherPriId;
			// These CRM app codes are checked against the VIEWALL privilege, and all other app
			// codes against VIEWOTHER.
			if (appCode.equals("CRMOPP") || appCode.equals("CRMOPPN") || appCode.equals("CRMLEAD") || appCode.equals("CRMLEAD") || appCode.equals("CRMLEADMSG") || appCode.equals("CRMLEADMSG")) {
				viewOtherPriId = "VIEWALL";
			} else {
				viewOtherPriId = "VIEWOTHER";
			}
			boolean privilegeCheckPassed = new PrivilegeChecker().checkPrivilege(userId, locId, appCode, viewOtherPriId);
			System.out.println("privilegeCheckPassed: " + privilegeCheckPassed);
			if (privilegeCheckPassed) {
				return originalSql;
			}

			// Both ids are put into quoted SQL literals, so single quotes and backslashes are
			// doubled; a null id becomes "".
			String orgId = applicationHomeVariable.getHomeOrgId() == null ? "" : applicationHomeVariable.getHomeOrgId().replace("'", "''").replace("\\", "\\\\");
			String empId = applicationHomeVariable.getHomeEmpId() == null ? "" : applicationHomeVariable.getHomeEmpId().replace("'", "''").replace("\\", "\\\\");
			// When the home variable has no employee id, it is looked up in EP_EMP by user and
			// org. If none is found, the id stays "" and the condition leaves out its EMP_ID
			// equality term.
			if (empId == null || empId.length() == 0) {
				EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?", Arrays.asList(userId, orgId));
				empId = epEmp == null ? "" : epEmp.getEmpId();
			}

			// the user id is embedded in a quoted SQL literal, so single quotes are doubled
			String fullSql = getFullSql(originalSql, orgId, empId, userId == null ? null : userId.replace("'", "''"), usercontempdeptSetting);
			return fullSql;
		} catch (Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return "SELECT * FROM (" + originalSql + ") WHERE 1 = 0";
		}
	}

	/**
	 * Returns the last position of keyword at bracket depth zero, or -1. For each candidate, it
	 * counts '(' minus ')' before it; a non-zero depth means the candidate is inside a subquery,
	 * so the search moves to the previous occurrence. For "SELECT * FROM (SELECT A FROM T WHERE X
	 * = 1) WHERE Y = 2" the outer " WHERE " has depth 0 and is returned; if only the inner one
	 * existed, its depth would be 1 and the result -1.
	 */
	private static int lastIndexOfTopLevel(String upperSql, String keyword) {
		int index = upperSql.lastIndexOf(keyword);
		while (index != -1) {
			int depth = 0;
			for (int i = 0; i < index; i++) {
				char c = upperSql.charAt(i);
				if (c == '(') {
					depth++;
				} else if (c == ')') {
					depth--;
				}
			}
			if (depth == 0) {
				return index;
			}
			index = upperSql.lastIndexOf(keyword, index - 1);
		}
		return -1;
	}

	private String getFullSql(String originalSql, String orgId, String empId, String userId, String usercontempdeptSetting) {
		try {
			// Keywords are matched only when surrounded by single spaces, in any case. Only the
			// last such clause outside brackets is used, so ones inside subqueries are skipped.
			int indexOfGroupBy = lastIndexOfTopLevel(originalSql.toUpperCase(), " GROUP BY ");
			int indexOfOrderBy = lastIndexOfTopLevel(originalSql.toUpperCase(), " ORDER BY ");
			// GROUP BY wins when both are present, and because ORDER BY follows it, the tail then
			// holds both clauses; byClause keeps its leading space.
			int index = indexOfGroupBy == -1 ? (indexOfOrderBy == -1 ? -1 : indexOfOrderBy) : indexOfGroupBy;
			String byClause = index == -1 ? "" : originalSql.substring(index);
			String front = index == -1 ? originalSql : originalSql.substring(0, index);
			
			String insertingClause;
			// "B" widens visibility to employees in the user's employee group and every group
			// below it, walking EP_EMP_GROUP from the employee's own group through
			// REF_EMP_GROUP_ID with START WITH and CONNECT BY.
			if ("B".equals(usercontempdeptSetting)) {
				insertingClause =
						" (USER_ID = '" + userId + "'" + (empId == null || "".equals(empId) ? "" : (" OR EMP_ID = '" + empId + "'")) +
						" OR EMP_ID IN (" +
							"SELECT EMP_ID FROM EP_EMP_GROUP_DTL WHERE ORG_ID = '" + orgId + "' AND EMP_GROUP_ID IN (" +
								"SELECT EMP_GROUP_ID FROM EP_EMP_GROUP " +
								"WHERE ORG_ID = '" + orgId + "' " +
								"START WITH EMP_GROUP_ID IN (SELECT EMP_GROUP_ID FROM EP_EMP WHERE EMP_ID = '" + empId + "' AND ORG_ID = '" + orgId + "') " +
								"CONNECT BY REF_EMP_GROUP_ID = PRIOR EMP_GROUP_ID" +
							")" +
						")) ";
			} else {
				// Otherwise visibility covers employees of the departments reached from EP_DEPT
				// rows whose EMP_ID is the user's employee, following REF_DEPT_ID down to child
				// departments.
				insertingClause =
						" (USER_ID = '" + userId + "'" + (empId == null || "".equals(empId) ? "" : (" OR EMP_ID = '" + empId + "'")) +
						" OR EMP_ID IN (" +
							"SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '" + orgId + "' AND DEPT_ID IN (" +
								"SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '" + orgId + "' START WITH EMP_ID = '" + empId + "' CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID" +
							")" +
						")) ";
			}
			

			// Found in originalSql but used to cut front; a top-level WHERE comes before the GROUP
			// BY or ORDER BY tail, so the index also lies inside front.
			int indexOfWhere = lastIndexOfTopLevel(originalSql.toUpperCase(), " WHERE ");
			String fullSql;
			// The existing condition is bracketed so that its ORs cannot bind to the new AND:
			// "SELECT A FROM T WHERE X = 1 OR Y = 2 ORDER BY A" becomes "SELECT A FROM T WHERE  (X
			// = 1 OR Y = 2)  AND  (USER_ID = ...)  ORDER BY A".
			if (indexOfWhere == -1) {
				fullSql = front + " WHERE " + insertingClause + byClause;
			} else {
				String beforeLeftBracket = front.substring(0, indexOfWhere + " WHERE ".length());
				String inTheBracket = front.substring(indexOfWhere + " WHERE ".length());
				fullSql = beforeLeftBracket + " (" + inTheBracket + ") " + " AND " + insertingClause + byClause;
			}

			System.out.println("UAC version sql:");
			System.out.println(fullSql);
			return fullSql;
		} catch (Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return "SELECT * FROM (" + originalSql + ") WHERE 1 = 0";
		}
	}
	
	/**
	 * Runs getFullSql on a sample quotation query with fixed ids and setting "A"; getFullSql
	 * prints the rewritten SQL.
	 */
	public static void main(String[] args) {
		String originalSql = "SELECT DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, USER_ID AS USER_NAME, EMP_ID, EMP_ID AS EMP_NAME, CUST_ID, NAME, ATTN_TO, CC_TO, PROJ_ID, PROJ_ID AS PROJ_NAME, DEPT_ID, DEPT_ID AS DEPT_NAME, TAX_FLG, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, CUST_REF, OUR_REF, TERM_ID, TAX_ID, VALIDITY, DLY_DATE, CAMPAIGN_ID, CAMPAIGN_ID AS CAMPAIGN_NAME, TRADE_ID, TERM_ID, TRANSPORT_ID, TRANSPORT_ID AS TRANSPORT_NAME, SALETYPE_ID, SALETYPE_ID AS SALETYPE_NAME, SALESCAT1_ID, SALESCAT1_ID AS SALESCAT1_NAME, SALESCAT2_ID, SALESCAT2_ID AS SALESCAT2_NAME, SALESCAT3_ID, SALESCAT3_ID AS SALESCAT3_NAME, VSL_ID, VSL_ID AS VSL_NAME, MARKING, MARKING AS MARKING_NAME, DISC_CHR, DISC_NUM, LUMPSUM_DISC, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, CITY_ID AS CITY_NAME, STATE_ID, STATE_ID AS STATE_NAME, COUNTRY_ID, COUNTRY_ID AS COUNTRY_NAME, POSTALCODE, PHONE, FAX, ZONE_ID, ZONE_ID AS ZONE_NAME, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DCITY_ID, DCITY_ID AS DCITY_NAME, DSTATE_ID, DSTATE_ID AS DSTATE_NAME, DCOUNTRY_ID, DCOUNTRY_ID AS DCOUNTRY_NAME, DPOSTALCODE, DPHONE, DFAX, DZONE_ID, DZONE_ID AS DZONE_NAME, BOOK_ID, BOOK_ID AS BOOK_NAME, ANA_ID1, ANA_ID2, ANA_ID3, ANA_ID4, ANA_ID5, ANA_ID6, ANA_ID7, ANA_ID8, ANA_ID9, ANA_ID10, REF1, REF2, REF3, REF4, REMARK, CREATE_DATE, CREATE_USER_ID, REC_KEY, TIME_STAMP, LASTUPDATE_USER_ID, LASTUPDATE, ORG_ID, LOC_ID, BEFORE_DISC, TOTAL_DISC, TOTAL_TAX, TOTAL_NET, GRANT_TOTAL FROM QUOTMAS WHERE (ORG_ID = '01')  AND (LOC_ID = '01')  AND (TO_CHAR(DOC_DATE, 'YYYY-MM-DD') >= '2010-04-01')  AND (STATUS_FLG LIKE '%')  ORDER BY DOC_ID";
		new UserAccessControlCompatibleSqlGetter().getFullSql("SELECT DOC_ID, DOC_DATE, STATUS_FLG, USER_ID, USER_ID AS USER_NAME, EMP_ID, EMP_ID AS EMP_NAME, CUST_ID, NAME, ATTN_TO, CC_TO, PROJ_ID, PROJ_ID AS PROJ_NAME, DEPT_ID, DEPT_ID AS DEPT_NAME, TAX_FLG, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, CUST_REF, OUR_REF, TERM_ID, TAX_ID, VALIDITY, DLY_DATE, CAMPAIGN_ID, CAMPAIGN_ID AS CAMPAIGN_NAME, TRADE_ID, TERM_ID, TRANSPORT_ID, TRANSPORT_ID AS TRANSPORT_NAME, SALETYPE_ID, SALETYPE_ID AS SALETYPE_NAME, SALESCAT1_ID, SALESCAT1_ID AS SALESCAT1_NAME, SALESCAT2_ID, SALESCAT2_ID AS SALESCAT2_NAME, SALESCAT3_ID, SALESCAT3_ID AS SALESCAT3_NAME, VSL_ID, VSL_ID AS VSL_NAME, MARKING, MARKING AS MARKING_NAME, DISC_CHR, DISC_NUM, LUMPSUM_DISC, ADDR_NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, CITY_ID AS CITY_NAME, STATE_ID, STATE_ID AS STATE_NAME, COUNTRY_ID, COUNTRY_ID AS COUNTRY_NAME, POSTALCODE, PHONE, FAX, ZONE_ID, ZONE_ID AS ZONE_NAME, DADDR_NAME, DADDRESS1, DADDRESS2, DADDRESS3, DADDRESS4, DCITY_ID, DCITY_ID AS DCITY_NAME, DSTATE_ID, DSTATE_ID AS DSTATE_NAME, DCOUNTRY_ID, DCOUNTRY_ID AS DCOUNTRY_NAME, DPOSTALCODE, DPHONE, DFAX, DZONE_ID, DZONE_ID AS DZONE_NAME, BOOK_ID, BOOK_ID AS BOOK_NAME, ANA_ID1, ANA_ID2, ANA_ID3, ANA_ID4, ANA_ID5, ANA_ID6, ANA_ID7, ANA_ID8, ANA_ID9, ANA_ID10, REF1, REF2, REF3, REF4, REMARK, CREATE_DATE, CREATE_USER_ID, REC_KEY, TIME_STAMP, LASTUPDATE_USER_ID, LASTUPDATE, ORG_ID, LOC_ID, BEFORE_DISC, TOTAL_DISC, TOTAL_TAX, TOTAL_NET, GRANT_TOTAL FROM QUOTMAS WHERE (ORG_ID = '01')  AND (LOC_ID = '01')  AND (TO_CHAR(DOC_DATE, 'YYYY-MM-DD') >= '2010-04-01')  AND (STATUS_FLG LIKE '%')  ORDER BY DOC_ID", "qqq", "www", "hll", "A");
	}
}
