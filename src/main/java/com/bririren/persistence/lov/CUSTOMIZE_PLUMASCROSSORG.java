/*
 * Sets up the filter and column list for three cross-org item lookups, picked by the epbLovId
 * value read from the LOV context. The base class is asked for distinct rows. initialize builds
 * super.mandatoryClause from up to three parts: an org restriction for non-admin users, an item
 * status filter, and a category clause from UserAccessControl. super.parameters receives the bind
 * values in the same order as the clause's placeholders, and each branch ends by naming the fields
 * to select.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Cross-org item lookups: non-admin users see items of every org reachable through their assigned
 * locations; rows are returned distinct.
 */
public class CUSTOMIZE_PLUMASCROSSORG extends LOVDatabaseBufferingThread {
	
	/**
	 * The block goes to the base class unchanged; no query state is set here, only in initialize.
	 */
	public CUSTOMIZE_PLUMASCROSSORG(Block block) {
		super(block);
	}

	@Override	
	boolean isDistinctQuery() {
		return true;
	}
	
	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		
		// If the id is absent or matches none of the three names, no branch runs, and the clause,
		// parameters and field names stay as the base class holds them.
		String epbLovId = (String)ValueContextUtility.findValueIn(
				super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
		if ("PLUMASINVCROSSORG".equals(epbLovId)){
			String userId = applicationHome.getUserId();
			String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
			// Admins skip the org restriction and bind no user id. Other users see rows with no
			// org, or with an org reached through their EP_USER_LOC locations.
			if (!BusinessUtility.isAdmin(userId)){
				// The org tests are wrapped in parentheses, so an appended AND applies to
				// every OR term; changing the grouping changes which rows pass.
				super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN ("
						+ "SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC "
						+ "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) "
						+ (statusClause != null && !"".equals(statusClause) ? 
								" AND STATUS_FLG IN (" + statusClause + ") " : "");
						// The user id is added before any category parameters because the org
						// subquery's placeholder comes first in the clause text.
						super.parameters.add(userId);
			}else
				super.mandatoryClause = statusClause != null && !"".equals(statusClause) ? 
						"STATUS_FLG IN (" + statusClause + ") " : "";
					// Despite the indentation, the else covers only the previous assignment, so
					// this category step runs for admins and non-admins alike. For example, a
					// non-admin with status list S and category clause C gets "(org test) AND
					// STATUS_FLG IN (S) AND C".
					List<Object> feedBackParameters = new ArrayList<>();
					String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
					if (uac != null && !uac.isEmpty()){
						// An empty clause takes the category clause alone, avoiding a leading AND.
						super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0) ?
							uac : super.mandatoryClause + " AND " + uac;
						super.parameters.addAll(feedBackParameters);
					}
					feedBackParameters.clear();
				// These names set which fields the lookup returns; the purchase and sale branches
				// add suppId or custId after stkId.
				super.selectingFieldNames = new String[] {
						"pluId", "name", "model", "stkId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}else if ("PLUMASPURSUPPCROSSORG".equals(epbLovId)){
			String appCode = applicationHome.getAppCode();
			String userId = applicationHome.getUserId();
			String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
			// When the app code bypasses purchase stock status control, a non-empty status list is
			// replaced by a plain exclusion of STATUS_FLG 'I'. An empty list adds no status filter
			// in either mode.
			if (!BusinessUtility.isAdmin(userId)){
				super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN ("
						+ "SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC "
						+ "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) "
						+ (BusinessUtility.isByPassPurStockStatusControl(appCode) ? (
								statusClause != null && !"".equals(statusClause) ?
										" AND STATUS_FLG != 'I' " : "") : (
												statusClause != null && !"".equals(statusClause) ? 
														" AND STATUS_FLG IN (" + statusClause + ") " : ""));
						super.parameters.add(userId);
			}else 
				super.mandatoryClause = (BusinessUtility.isByPassPurStockStatusControl(appCode) ? (
						statusClause != null && !"".equals(statusClause) ?
								"STATUS_FLG != 'I' " : "") : (
										statusClause != null && !"".equals(statusClause) ? 
												"STATUS_FLG IN (" + statusClause + ") " : ""));
					// Same category step as the inventory branch, keyed by PLUMASPURSUPP and again
					// applied to admins too.
					List<Object> feedBackParameters = new ArrayList<>();
					String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPURSUPP", feedBackParameters);
					if (uac != null && !uac.isEmpty()){
						super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0) ?
							uac : super.mandatoryClause + " AND " + uac;
						super.parameters.addAll(feedBackParameters);
					}
					feedBackParameters.clear();
				super.selectingFieldNames = new String[] {
						"pluId", "name", "model", "stkId", "suppId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}else if ("PLUMASSALECUSTCROSSORG".equals(epbLovId)){
			String userId = applicationHome.getUserId();
			String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
			if (!BusinessUtility.isAdmin(userId)){
				super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN ("
						+ "SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC "
						+ "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) "
						+ (statusClause != null && !"".equals(statusClause) ? 
								" AND STATUS_FLG IN (" + statusClause + ") " : "");
						super.parameters.add(userId);
			}else
				super.mandatoryClause = statusClause != null && !"".equals(statusClause) ? 
						"STATUS_FLG IN (" + statusClause + ") " : "";
					// The category clause is keyed by PLUMASSALECUST, and its parameters follow
					// the user id so the bind order matches the clause text.
					List<Object> feedBackParameters = new ArrayList<>();
					String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALECUST", feedBackParameters);
					if (uac != null && !uac.isEmpty()){
						super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0) ?
							uac : super.mandatoryClause + " AND " + uac;
						super.parameters.addAll(feedBackParameters);
					}
					feedBackParameters.clear();
				super.selectingFieldNames = new String[] {
						"pluId", "name", "model", "stkId", "custId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}
	}
	
}
