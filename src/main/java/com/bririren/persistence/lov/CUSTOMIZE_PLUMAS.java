/*
 * Chooses the filter, columns and default ordering for item lookups from the LOV id in
 * initialize(). Each branch builds mandatoryClause from an org filter, optionally adds a
 * status-flag filter built from BusinessUtility text, then appends a user-access-control clause
 * whose own bound values follow the earlier parameters. Parameters are always added in the same
 * order as the ? marks they fill. An unrecognised LOV id leaves all inherited settings untouched.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.OrderItem;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CUSTOMIZE_PLUMAS extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();

		String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);

		if ("PLUMASALLFROMSTK".equals(epbLovId)) {
			String[] reversedValueContextNames2 = super.getReversedValueContextNames();
			
			// Parameters bind in clause order: orgId, then this stkId.
			String stkId = (String) super.findValueIn("stkId", reversedValueContextNames2, false);
			Arrays.fill(reversedValueContextNames2, null);

			String orgId = applicationHome.getOrgId();
			
			super.mandatoryClause = "((ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STK_ID = ?)";
			super.parameters.add(orgId);
			super.parameters.add(stkId);

			/* the following is for User Access Control */
			List<Object> feedBackParameters = new ArrayList<Object>();
			// getCatClause fills feedBackParameters for the ? marks in its own clause. Because
			// that clause is appended last, its values are appended last too. An empty or null
			// result adds neither text nor parameters. This branch and PLUMASINV share the
			// "PLUMASALL" key.
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
			if (uac != null && !uac.isEmpty()) {
				super.mandatoryClause = super.mandatoryClause + " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			// addAll has already copied the elements into parameters, so clearing the local list
			// does not remove them.
			feedBackParameters.clear();

			super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
		} else if ("PLUMASINV".equals(epbLovId)) {
			// statusClause is concatenated into IN (...) rather than bound, so it must already be
			// SQL list text. A value like 'A','B' gives " AND STATUS_FLG IN ('A','B') ". A null or
			// empty value drops the status filter.
			String statusClause = BusinessUtility.getInvItemStatus(applicationHome);
			
			String orgId = applicationHome.getOrgId();
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
										(statusClause != null && !"".equals(statusClause) ? 
										" AND STATUS_FLG IN (" + statusClause + ") " : "");
			super.parameters.add(orgId);

			/* the following is for User Access Control */
			List<Object> feedBackParameters = new ArrayList<Object>();
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASALL", feedBackParameters);
			if (uac != null && !uac.isEmpty()) {
				super.mandatoryClause = super.mandatoryClause + " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			feedBackParameters.clear();

			super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "nameLang", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
			// Only the inventory, purchase, supplier and sale-customer branches set
			// defaultOrderItems; the rest keep the inherited ordering.
			super.defaultOrderItems = new OrderItem[]{new OrderItem("pluId"), new OrderItem("stkattr1", false)};
		} else if ("PLUMASPUR".equals(epbLovId)) {
			String orgId = applicationHome.getOrgId();
			String statusClause = BusinessUtility.getPurItemStatus(applicationHome);
			// Keeps rows whose LINE_TYPE is not 'N', plus 'N' rows whose BULK_FLG is 'N'. Under
			// SQL null rules, a null LINE_TYPE passes neither test and is excluded.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
									" AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))" +
										(statusClause != null && !"".equals(statusClause) ? 
										" AND STATUS_FLG IN (" + statusClause + ") " : "");
			super.parameters.add(orgId);

			/* the following is for User Access Control */
			List<Object> feedBackParameters = new ArrayList<Object>();
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPUR", feedBackParameters);
			if (uac != null && !uac.isEmpty()) {
				super.mandatoryClause = super.mandatoryClause + " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			feedBackParameters.clear();

			super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
			super.defaultOrderItems = new OrderItem[]{new OrderItem("pluId"), new OrderItem("stkattr1", false)};
		} else if ("PLUMASPURSUPP".equals(epbLovId)) {
			String orgId = applicationHome.getOrgId();
			String appCode = applicationHome.getAppCode();
			String statusClause = BusinessUtility.getPurItemStatus(applicationHome);

			// When the app code bypasses purchase status control, the status list is replaced by
			// STATUS_FLG != 'I'. That filter is still added only when statusClause is non-empty,
			// so an empty list drops status filtering in both cases.
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + 
										(BusinessUtility.isByPassPurStockStatusControl(appCode) ?
											(statusClause != null && !"".equals(statusClause) ? 
											" AND STATUS_FLG != 'I' " : "") :
											(statusClause != null && !"".equals(statusClause) ? 
												" AND STATUS_FLG IN (" + statusClause + ") " : ""));
												

			super.parameters.add(orgId);

			/* the following is for User Access Control */
			List<Object> feedBackParameters = new ArrayList<Object>();
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASPURSUPP", feedBackParameters);
			if (uac != null && !uac.isEmpty()) {
				super.mandatoryClause = super.mandatoryClause + " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			feedBackParameters.clear();

			super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
			super.defaultOrderItems = new OrderItem[]{new OrderItem("pluId"), new OrderItem("stkattr1", false)};
		} else if ("PLUMASSALECUST".equals(epbLovId)) {
			String orgId = applicationHome.getOrgId();
			// Same shape as PLUMASINV, but with sale statuses, its own access key, and custId
			// among the columns.
			String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
									(statusClause != null && !"".equals(statusClause) ? 
									" AND STATUS_FLG IN (" + statusClause + ") " : "");
			super.parameters.add(orgId);

			/* the following is for User Access Control */
			List<Object> feedBackParameters = new ArrayList<Object>();
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALECUST", feedBackParameters);
			if (uac != null && !uac.isEmpty()) {
				super.mandatoryClause = super.mandatoryClause + " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			feedBackParameters.clear();

			super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "custId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
			super.defaultOrderItems = new OrderItem[]{new OrderItem("pluId"), new OrderItem("stkattr1", false)};
		} else if ("POSPLUMASSALE".equals(epbLovId)) {
			String orgId = applicationHome.getOrgId();
			// The access key is "PLUMASSALE", which differs from the LOV id. retailNetPrice is
			// added to the columns.
			String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
									(statusClause != null && !"".equals(statusClause) ? 
									" AND STATUS_FLG IN (" + statusClause + ") " : "");
			super.parameters.add(orgId);

			/* the following is for User Access Control */
			List<Object> feedBackParameters = new ArrayList<Object>();
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALE", feedBackParameters);
			if (uac != null && !uac.isEmpty()) {
				super.mandatoryClause = super.mandatoryClause + " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			feedBackParameters.clear();

			super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"};
			super.defaultOrderItems = new OrderItem[]{new OrderItem("pluId"), new OrderItem("stkattr1", false)};
		} else if ("POSPLUMASSALEORG".equals(epbLovId)) {
			String orgId = applicationHome.getOrgId();
			// Same clause and columns as POSPLUMASSALE, but with the "PLUMASSALEORG" access key
			// and no default ordering.
			String statusClause = BusinessUtility.getSaleItemStatus(applicationHome);
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
									(statusClause != null && !"".equals(statusClause) ? 
									" AND STATUS_FLG IN (" + statusClause + ") " : "");
			super.parameters.add(orgId);

			/* the following is for User Access Control */
			List<Object> feedBackParameters = new ArrayList<Object>();
			String uac = UserAccessControl.getCatClause(applicationHome, "PLUMASSALEORG", feedBackParameters);
			if (uac != null && !uac.isEmpty()) {
				super.mandatoryClause = super.mandatoryClause + " AND " + uac;
				super.parameters.addAll(feedBackParameters);
			}
			feedBackParameters.clear();

			super.selectingFieldNames = new String[]{"pluId", "name", "model", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"};
		}
	}	

	public CUSTOMIZE_PLUMAS(Block block) {
		super(block);
	}
}
