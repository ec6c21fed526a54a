/*
 * Sets up a product lookup: it reads epbLovId from the LOV context and picks the WHERE clause, its
 * bind values and the field list that the base buffering thread will query. Each branch binds the
 * org id twice for a shared org filter. That filter keeps rows whose ORG_ID is null, blank, equal
 * to the org, or the master org of the org. Most branches then narrow by a status list from
 * BusinessUtility and append a category clause from UserAccessControl, together with the values it
 * fills in. Clause text and parameters must grow in step, because values bind to the ?
 * placeholders in order. An epbLovId that matches no branch leaves the clause, parameters and
 * fields untouched.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CUSTOMIZE_PLUMAS extends LOVDatabaseBufferingThread {
	
	public CUSTOMIZE_PLUMAS(Block block) {
		super(block);
	}	

	@Override
	void initialize(){
		ApplicationHome applicationHome = super.findApplicationHome();
		
		// Each branch below tests with equals on its literal, so a null or unlisted id matches
		// none of them.
		String epbLovId = (String)ValueContextUtility.findValueIn(
				super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
		if ("PLUMASALLFROMSTK".equals(epbLovId)){
			String[] reversedValueContextNames 
					= super.getReversedValueContextNames();
			// If no context holds stkId, the value is null and is still bound to STK_ID = ?.
			String stkId = (String)super.findValueIn(
					"stkId", reversedValueContextNames, false);
			// This clears the names array the base class returned, so any other lookup that uses
			// these names must run before this line.
			Arrays.fill(reversedValueContextNames, null);
			String orgId = applicationHome.getOrgId();
			// The three placeholders take orgId, orgId and stkId, in the order they are added
			// below.
			super.mandatoryClause = "((ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
				+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
				+ ")  AND STK_ID = ?)";
					super.parameters.add(orgId);
					super.parameters.add(orgId);
					super.parameters.add(stkId);
			List<Object> feedBackParameters = new ArrayList<>();
			// getCatClause fills feedBackParameters with the values for its own placeholders. They
			// are added only when the clause is non-empty, and after the values above, because the
			// clause is appended last.
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
			if (uac != null && !uac.isEmpty()){
				super.mandatoryClause += " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			// addAll has already copied the elements into parameters, so clearing this local list
			// does not remove them from the query.
			feedBackParameters.clear();
					// Unlike the PLUMASINV branch, this list has no nameLang.
					super.selectingFieldNames = new String[] {
							"pluId", "name", "model", "stkId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}else if ("PLUMASINV".equals(epbLovId)){
			String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
			String orgId = applicationHome.getOrgId();
			// Example: a statusClause of 'A','B' adds " AND STATUS_FLG IN ('A','B') ". A null or
			// empty statusClause adds nothing, and the org filter then stands alone.
			super.mandatoryClause = "(ORG_ID IS NULL "
					+ "OR ORG_ID = '' OR ORG_ID = ? "
					+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
					+ (statusClause != null && !"".equals(statusClause) ? 
							" AND STATUS_FLG IN (" + statusClause + ") " : "");
					super.parameters.add(orgId);
					super.parameters.add(orgId);
				List<Object> feedBackParameters = new ArrayList<>();
				// The category clause here is looked up under PLUMASALL, not under this branch's
				// own id.
				String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
				if (uac != null && !uac.isEmpty()){
					super.mandatoryClause += " AND " + uac;
					super.parameters.addAll(feedBackParameters);
				}
				feedBackParameters.clear();
					super.selectingFieldNames = new String[] {
							"pluId", "name", "model", "stkId", "nameLang", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}else if ("PLUMASPUR".equals(epbLovId)){
			String orgId = applicationHome.getOrgId();
			String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
			// Rows with LINE_TYPE 'N' are kept only when BULK_FLG is 'N'; rows with any other line
			// type pass this test.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
					+ " " + "AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))"
					+ (statusClause != null && !"".equals(statusClause) ? 
							" AND STATUS_FLG IN (" + statusClause + ") " : "");
					super.parameters.add(orgId);
					super.parameters.add(orgId);
				List<Object> feedBackParameters = new ArrayList<>();
				String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPUR", feedBackParameters);
				if (uac != null && !uac.isEmpty()){
					super.mandatoryClause += " AND " + uac;
					super.parameters.addAll(feedBackParameters);
				}
				feedBackParameters.clear();
					super.selectingFieldNames = new String[] {
							"pluId", "name", "model", "stkId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}else if ("PLUMASPURSUPP".equals(epbLovId)){
			String orgId = applicationHome.getOrgId();
			String appCode = applicationHome.getAppCode();
			String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
			// When isByPassPurStockStatusControl is true for the app code, a non-empty status list
			// is replaced by STATUS_FLG != 'I'; otherwise the list itself is used. An empty status
			// list adds nothing in either case.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
					+ (BusinessUtility.isByPassPurStockStatusControl(appCode) ? (
							statusClause != null && !"".equals(statusClause) ? 
									" AND STATUS_FLG != 'I' " : "") : (
											statusClause != null && !"".equals(statusClause) ? 
													" AND STATUS_FLG IN (" + statusClause + ") " : ""));
					super.parameters.add(orgId);
					super.parameters.add(orgId);
				List<Object> feedBackParameters = new ArrayList<>();
				String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPURSUPP", feedBackParameters);
				if (uac != null && !uac.isEmpty()){
					super.mandatoryClause += " AND " + uac;
					super.parameters.addAll(feedBackParameters);
				}
				feedBackParameters.clear();
					// suppId is selected only in this branch.
					super.selectingFieldNames = new String[] {
							"pluId", "name", "model", "stkId", "suppId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}else if ("PLUMASSALECUST".equals(epbLovId)){
			String orgId = applicationHome.getOrgId();
			String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
					+ (statusClause != null && !"".equals(statusClause) ? 
							" AND STATUS_FLG IN (" + statusClause + ") " : "");
					super.parameters.add(orgId);
					super.parameters.add(orgId);
				List<Object> feedBackParameters = new ArrayList<>();
				String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALECUST", feedBackParameters);
				if (uac != null && !uac.isEmpty()){
					super.mandatoryClause += " AND " + uac;
					super.parameters.addAll(feedBackParameters);
				}
				feedBackParameters.clear();
					// custId is selected only in this branch.
					super.selectingFieldNames = new String[] {
							"pluId", "name", "model", "stkId", "custId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		}else if ("POSPLUMASSALE".equals(epbLovId)){
			String orgId = applicationHome.getOrgId();
			String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
					+ (statusClause != null && !"".equals(statusClause) ? 
							" AND STATUS_FLG IN (" + statusClause + ") " : "");
					super.parameters.add(orgId);
					super.parameters.add(orgId);
				List<Object> feedBackParameters = new ArrayList<>();
				// The category key is PLUMASSALE, without the POS prefix. The field list puts
				// uomId and retailNetPrice after the five attributes.
				String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALE", feedBackParameters);
				if (uac != null && !uac.isEmpty()){
					super.mandatoryClause += " AND " + uac;
					super.parameters.addAll(feedBackParameters);
				}
				feedBackParameters.clear();
					super.selectingFieldNames = new String[] {
							"pluId", "name", "model", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"};
		}else if ("POSPLUMASSALEORG".equals(epbLovId)){
			String orgId = applicationHome.getOrgId();
			String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
					+ (statusClause != null && !"".equals(statusClause) ? 
							" AND STATUS_FLG IN (" + statusClause + ") " : "");
					super.parameters.add(orgId);
					super.parameters.add(orgId);
				List<Object> feedBackParameters = new ArrayList<>();
				// This branch matches POSPLUMASSALE except for this category key.
				String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALEORG", feedBackParameters);
				if (uac != null && !uac.isEmpty()){
					super.mandatoryClause += " AND " + uac;
					super.parameters.addAll(feedBackParameters);
				}
				feedBackParameters.clear();
					super.selectingFieldNames = new String[] {
							"pluId", "name", "model", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"};
		}
	}
	
}
