/*
 * Builds the filter for a store list-of-values lookup. initialize reads an LOV id from the LOV
 * context and runs the one branch that matches it. That branch sets the inherited mandatoryClause
 * SQL fragment and adds one bound value to the inherited parameters for each ? mark in that
 * fragment, in mark order. It also sets selectingFieldNames to the fields to return. Bound values
 * come from the application home, from general context lookups, or from BusinessUtility settings
 * and its admin check. When the LOV id matches no branch, none of the three inherited fields is
 * touched.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

/**
 * A store lookup whose query shape depends on the LOV id; every branch returns storeId and name,
 * and most return only those two.
 */
public class CUSTOMIZE_STORE extends LOVDatabaseBufferingThread {
	
	private static final String EMPTY = "";
	/**
	 * Compared against the CROSSORGTRN setting; a value of Y, or S, widens several branches to
	 * other organisations' stores flagged VIEW_BY_OTHERS.
	 */
	private static final String YES = "Y";
	
	/**
	 * Each branch adds to parameters rather than replacing it, so the number of values added must
	 * equal the number of ? marks in the clause it sets, in the same order. When changing a
	 * clause, change its add calls with it, or values will bind to the wrong marks.
	 */
	@Override
	void initialize() {
		// Used directly by the STOREMASALL and STOREMASVIEW branches, which read user,
		// organisation and location from its getters; STOREREQ calls findApplicationHome again
		// instead of using this.
		ApplicationHome applicationHome = super.findApplicationHome();
		// The LOV id is read from the LOV context only; if the lookup yields null, every
		// constant-first equals test below is false and no branch runs.
		String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
		// Active stores of the home organisation with STORE_TYPE C; the next branch is identical
		// except that it matches type S.
		if ("STORECONSIGNMENTCUST".equals(epbLovId)) {
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'C'";
			// The organisation is read from the application-home context only, so an orgId held in
			// another context is ignored here.
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STORECONSIGNMENTSUPP".equals(epbLovId)) {
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'S'";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));			
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREMAS".equals(epbLovId)) {
			// Every active store of the home organisation, with no store-type filter.
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREMASALL".equals(epbLovId)) {
			String userId = applicationHome.getUserId();
			String orgId = applicationHome.getOrgId();
			String locId = applicationHome.getLocId();

			// Non-admin users see stores linked to their current location in STOREMAS_LOC or
			// granted to them in EP_USER_STORE; the three values fill the marks in the order
			// organisation, location, user.
			if(!BusinessUtility.isAdmin(userId)) {
				super.mandatoryClause = "ORG_ID =? AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID  = ?) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
				super.parameters.add(orgId);
				super.parameters.add(locId);
				super.parameters.add(userId);
			}
			else {
				// Admins get every store of the organisation; neither path in this branch filters
				// on STATUS_FLG, so stores of any status are listed.
				super.mandatoryClause = "ORG_ID = ?";
				super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			}
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREMASFORTAKEPLAM".equals(epbLovId)) {
			// orgId may come from any context, but locId below is looked up outside the
			// application home, so the home location is never used as a default in this branch.
			String orgId = (String)super.findValue("orgId");
			String[] reversedValueContextNames2 = super.getReversedValueContextNames();
			// look up locId in every context except the application home
			ValueContext[] newValueContexts = new ValueContext[0];
			// Copies the contexts except the application home, growing the array by one slot per
			// kept context; for three contexts of which one is the home, the loop ends with an
			// array of length two.
			for (ValueContext valueContext : super.getValueContexts()) {
				String contextName = valueContext.getConextName();
				if (! ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(contextName)) {
					newValueContexts = Arrays.copyOf(newValueContexts, newValueContexts.length + 1);
					newValueContexts[newValueContexts.length - 1] = valueContext;
				}
			}
			// locId is searched only in the reduced contexts, following the reversed-name order.
			String locId = (String)ValueContextUtility.findValueIn(newValueContexts, "locId", reversedValueContextNames2, false);
			// Both arrays are blanked once locId has been read, so neither may be used later in
			// this branch.
			Arrays.fill(newValueContexts, null);
			Arrays.fill(reversedValueContextNames2, null);
			if(locId == null || "".equals(locId)) {
				super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ?   AND STORE_TYPE NOT IN ('W','I')";
				super.parameters.add(orgId);
					
			} 
			else {
				super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ? "
						+ " AND STORE_TYPE NOT IN ('W','I') "
						+ " AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)";
				super.parameters.add(orgId);
				super.parameters.add(locId);
			}
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREMASINTRANSIT".equals(epbLovId)) {
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'I'";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREMASINTRANSITORG".equals(epbLovId)) {
			String orgId = (String)super.findValueIn("orgId", super.getReversedValueContextNames(), false);
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'I'";
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} 
		else if ("STOREMASLOC".equals(epbLovId)) {
			// The transaction type, location and organisation are first looked up in all contexts;
			// location and organisation fall back to the application home when missing or empty,
			// while invtrntypeId has no fallback.
			String invtrntypeId = (String)super.findValue("invtrntypeId");
			// toString is used rather than a cast, so a non-String value is accepted; findValue is
			// called twice for each of these values.
			String locId=super.findValue("locId") == null ? null : super.findValue("locId").toString();
			String orgId=super.findValue("orgId") == null ? null : super.findValue("orgId").toString();
			if(locId == null || locId.length() ==0 ) {
				locId=(String)super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			}
			if(orgId == null || orgId.length() ==0 ) {
				orgId=(String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			}	
			// Without a transaction type, stores at the location that are active in the
			// organisation are returned; the EXISTS refers to STOREMAS_LOC_VIEW.STORE_ID, so the
			// clause relies on the outer query reading that view.
			if(invtrntypeId == null || invtrntypeId.equals("")) {
				super.mandatoryClause = "LOC_ID = ? AND EXISTS (SELECT 1 FROM STOREMAS WHERE ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)";
				super.parameters.add(locId);
				super.parameters.add(orgId);
			} else {
				// With a transaction type, a store qualifies if it is active and its store type is
				// allowed for MOVE_FLG O under that type. It also qualifies if that type exists
				// with CONTROL_FLG N for this organisation or for none, which lets every store at
				// the location through. Values bind as location, type, type, organisation.
				super.mandatoryClause = "LOC_ID = ? AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STATUS_FLG = 'A' " +
						"AND STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?))) " +
						"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
				super.parameters.add(locId);
				super.parameters.add(invtrntypeId);
				super.parameters.add(invtrntypeId);
				super.parameters.add(orgId);
			}
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} 
		else if ("STOREMASLOC3".equals(epbLovId)) {
			// Unlike STOREMASLOC, organisation and location come only from the application home,
			// with no fallback order, and the store-type check uses MOVE_FLG I.
			String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			String locId = (String)super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			String invtrntypeId = (String)super.findValue("invtrntypeId");
			if(invtrntypeId == null || invtrntypeId.equals("")) {
				super.mandatoryClause = "LOC_ID = ? AND EXISTS (SELECT 1 FROM STOREMAS WHERE ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)";
				super.parameters.add(locId);
				super.parameters.add(orgId);
			} else {
				super.mandatoryClause = "LOC_ID = ? AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STATUS_FLG = 'A' " +
						"AND STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?))) " +
						"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
				super.parameters.add(locId);
				super.parameters.add(invtrntypeId);
				super.parameters.add(invtrntypeId);
				super.parameters.add(orgId);
			}
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} 
		else if ("STOREMASNOORG".equals(epbLovId)) {
			// Active stores of all organisations; the clause has no marks, so no parameter is
			// added.
			super.mandatoryClause = "STATUS_FLG = 'A'";
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREMASORG".equals(epbLovId)) {
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
			// The organisation is taken in reversed context order, and orgId is returned as a
			// third field alongside storeId and name.
			super.parameters.add((String) super.findValueIn("orgId", super.getReversedValueContextNames(), false));
			super.selectingFieldNames = new String[] {"storeId", "name", "orgId"};
		} else if ("STOREMASCROSSORGID".equals(epbLovId)) {
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
			// Same clause and fields as STOREMASORG, but the organisation bound is the crossOrgId
			// value.
			super.parameters.add((String) super.findValueIn("crossOrgId", super.getReversedValueContextNames(), false));
			super.selectingFieldNames = new String[] {"storeId", "name", "orgId"};
		}
		 else if ("STOREMASORGALLSTATUS".equals(epbLovId)) {
				// Every store of the organisation regardless of STATUS_FLG, with orgId found by
				// plain findValue.
				super.mandatoryClause = "ORG_ID = ?";
				super.parameters.add(super.findValue("orgId"));
				super.selectingFieldNames = new String[] {"storeId", "name"};
			}
		 else if ("STOREMASVIEW".equals(epbLovId)) {
				String userId = applicationHome.getUserId();

				// Admins see all active stores of the organisation, bound by one value.
				if(BusinessUtility.isAdmin(userId))
				{
					super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
					super.parameters.add( super.findValue("orgId"));
				}
				else
				{
					// Non-admins are limited to stores at locations linked to them through
					// EP_USER_LOC, or granted in EP_USER_STORE, so the user id fills two marks
					// after orgId.
					super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID AND EP_USER_LOC.USER_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ? )))";
					super.parameters.add(super.findValue("orgId"));
					super.parameters.add(applicationHome.getUserId());
					super.parameters.add(applicationHome.getUserId());
				}
				// This branch also returns the zone and three store-category fields.
				super.selectingFieldNames = new String[] {"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"};
			}
		 else if ("STOREMASWIP".equals(epbLovId)) {
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'W'";
			super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREMASWIPORG".equals(epbLovId)) {
			String orgId = (String)super.findValueIn("orgId", super.getReversedValueContextNames(), false);
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'W'";
			super.parameters.add(orgId);
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} 
		else if ("STOREREQ".equals(epbLovId)) {
			String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			// CROSSORGTRN of Y or S also admits stores of other organisations marked
			// VIEW_BY_OTHERS; any other value, including null, keeps only the home organisation.
			String crossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
			String invtrntypeId = (String)super.findValue("invtrntypeId");
			String appCode = super.findApplicationHome().getAppCode();
			if(YES.equals(crossOrgTrnSetting) || "S".equals(crossOrgTrnSetting))
			{
				super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')";
				super.parameters.add(orgId);
					
			} 
			else {
			super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'    AND STORE_TYPE NOT IN ('W','I')";
			super.parameters.add(orgId);
			}
			
			// The transaction-type filter is added only for app code INVTRNRN with a non-blank
			// invtrntypeId; a value of spaces counts as absent because of trim. Its three values
			// follow orgId, giving four in all: organisation, type, type, organisation.
			if("INVTRNRN".equals(appCode) && invtrntypeId != null && invtrntypeId.trim().length() != 0) {
				super.mandatoryClause += "AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  " +
						"WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'))) " +
						"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";	
				super.parameters.add(invtrntypeId);
				super.parameters.add(invtrntypeId);
				super.parameters.add(orgId);
			}
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREVIEWDOC".equals(epbLovId)) {
			String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			// Neither path filters on STATUS_FLG; non-admin access is limited through EP_USER_LOC
			// and EP_USER_STORE, with userId filling two marks after orgId.
			boolean isAdmin = BusinessUtility.isAdmin(userId);
			if(isAdmin){
				super.mandatoryClause = "ORG_ID = ?   AND STORE_TYPE NOT IN ('W','I')";
				super.parameters.add(orgId);
			}
			else
			{
				super.mandatoryClause = "ORG_ID = ?  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
				super.parameters.add(orgId);
				super.parameters.add(userId);
				super.parameters.add(userId);
			}
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} 
		else if ("STOREVIEWDOCNOORGCTL".equals(epbLovId)) {
			String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			boolean isAdmin = BusinessUtility.isAdmin(userId);
			if(isAdmin){
				super.mandatoryClause = "STORE_TYPE NOT IN ('W','I')";
			}
			else
			{
				super.mandatoryClause = "STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
				super.parameters.add(userId);
				super.parameters.add(userId);
			}
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREVIEWINPUT".equals(epbLovId)) {
			String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			boolean isAdmin = BusinessUtility.isAdmin(userId);
			String invtrntypeId = (String)super.findValue("invtrntypeId");
			String crossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
			
			// Three tests pick one of eight clauses: whether a transaction type is given, whether
			// the user is an admin, and whether CROSSORGTRN is Y or S. For a non-admin with a type
			// and cross-org on, six values bind: organisation, user, user, type, type,
			// organisation.
			if (invtrntypeId == null || "".equals(invtrntypeId)) {
				if (isAdmin) {			
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ";
						super.parameters.add(orgId);
							
					} 
					else {
					super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
					super.parameters.add(orgId);
					}
				} else {		
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
						super.parameters.add(orgId);
						super.parameters.add(userId);
						super.parameters.add(userId);
					}
					else 
					{
						super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
						super.parameters.add(orgId);	
						super.parameters.add(userId);
						super.parameters.add(userId);
					}			
				}			
			} else {
				// restrict to the store types allowed for incoming moves of the transaction type
				if (isAdmin) {
					// The cross-org case only widens the first condition to VIEW_BY_OTHERS stores;
					// the type check still compares INVTRNTYPE.ORG_ID with the home orgId.
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'I'))) " +
								"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
						super.parameters.add(orgId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(orgId);		
							
					} 
					else {
					super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'I'))) " +
							"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
					super.parameters.add(orgId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(orgId);
					}
					} else {
					// Non-admin clauses join the user access condition and the transaction-type
					// condition with AND, so a store must pass both.
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?))) " +
							"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
						super.parameters.add(orgId);	
						super.parameters.add(userId);
						super.parameters.add(userId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(orgId);
							
					} 
					else 
					{
					super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?))) " +
							"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
					super.parameters.add(orgId);	
					super.parameters.add(userId);
					super.parameters.add(userId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(orgId);
					}		
				}
			}
			
			// Set after all eight cases, so every case of this branch returns storeId and name.
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} else if ("STOREVIEWOUTPUT".equals(epbLovId)) {
			String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
			boolean isAdmin = BusinessUtility.isAdmin(userId);
			String invtrntypeId = (String)super.findValue("invtrntypeId");
			String crossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
			
			// The same eight-way choice as STOREVIEWINPUT; only the MOVE_FLG compared in the type
			// filter differs, O here instead of I.
			if (invtrntypeId == null || "".equals(invtrntypeId)) {
				if (isAdmin) {			
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')";
						super.parameters.add(orgId);
							
					} 
					else {
					super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'    AND STORE_TYPE NOT IN ('W','I')";
					super.parameters.add(orgId);
					}
				} else {		
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
						super.parameters.add(orgId);
						super.parameters.add(userId);
						super.parameters.add(userId);
					}
					else
					{
						super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
						super.parameters.add(orgId);	
						super.parameters.add(userId);
						super.parameters.add(userId);
					}			
				}			
			} else {
				// restrict to the store types allowed for outgoing moves of the transaction type
				if (isAdmin) {
					// As in the input branch, cross-org only widens the organisation test, while
					// the type check's last mark still takes the home orgId.
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'))) " +
						"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
						super.parameters.add(orgId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(orgId);
							
					} 
					else {
					super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'))) " +
							"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
					super.parameters.add(orgId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(orgId);
					}
					} else {
					// For a non-admin with a type and cross-org on, values bind in the order
					// organisation, user, user, type, type, organisation.
					if(YES.equals(crossOrgTrnSetting)||"S".equals(crossOrgTrnSetting))
					{
						super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?))) " +
							"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
						super.parameters.add(orgId);	
						super.parameters.add(userId);
						super.parameters.add(userId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(invtrntypeId);
						super.parameters.add(orgId);
							
					} 
					else 
					{
						super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?))) " +
							"OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'))";
					super.parameters.add(orgId);	
					super.parameters.add(userId);
					super.parameters.add(userId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(invtrntypeId);
					super.parameters.add(orgId);
					}		
				}
			}
			
			// The field list is set after all eight cases, so each case of this branch returns
			// storeId and name.
			super.selectingFieldNames = new String[] {"storeId", "name"};
		} 
	}

	/**
	 * Only passes the block to the superclass; no query state is set until initialize runs.
	 */
	public CUSTOMIZE_STORE(Block block) {
		super(block);
	}

}
