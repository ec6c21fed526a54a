/*
 * Works like the status-filtered lookup: it filters on orgId, limits STATUS_FLG by the CUSTOMER
 * STATUSA/B/C settings, then appends the getCustomerCatClause fragment. In addition, the DPN BLOCK
 * setting can remove status B from the list. It returns custId, name, nameLang, customercatId,
 * phone and smsPhone.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMEREDITB extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(applicationHome.getOrgId());
		String statusASetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
		String statusBSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
		String statusCSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
		// This setting decides below whether an enabled B status is left out of the IN list.
		String blockBSetting = BusinessUtility.getAppSetting("DPN", applicationHome.getLocId(), applicationHome.getOrgId(), "BLOCK");
		if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
			super.mandatoryClause += " AND STATUS_FLG IN (";
			String saleItemStatusString = "";
			if ("Y".equals(statusASetting)) saleItemStatusString = "'A'";
			if ("Y".equals(statusBSetting)) {
				// When BLOCK is "Y", an enabled B is skipped and the list stays as it was. With A
				// on, B on and BLOCK on, the list is just "'A'".
				if (blockBSetting != null && "Y".equals(blockBSetting))
					saleItemStatusString = (saleItemStatusString.equals("")) ? "" : saleItemStatusString;
				else
					saleItemStatusString = (saleItemStatusString.equals("")) ? "'B'" : saleItemStatusString + "," + "'B'";
			}
			// C is appended as before. With B blocked and C on, the result is "'C'".
			if ("Y".equals(statusCSetting)) saleItemStatusString = (saleItemStatusString.equals("")) ? "'C'" : saleItemStatusString + "," + "'C'";
			// If only B is enabled and blocked, the list is empty and gives "IN (NULL)", which matches no row.
			super.mandatoryClause += (saleItemStatusString.equals("") ? "NULL" : saleItemStatusString) + ")";
		}
		List<Object> feedBackParameters = new ArrayList<>();
		String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			// These parameters come after orgId, because the status values are literals and add no
			// placeholders of their own.
			super.mandatoryClause += " AND " + uac;
			super.parameters.addAll(feedBackParameters);
		}
		feedBackParameters.clear();
		super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone"};
	}

	public CUSTOMEREDITB(Block block) {
		super(block);
	}
}
