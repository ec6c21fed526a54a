/*
 * Filters on the application home's orgId and optionally limits STATUS_FLG to the statuses enabled
 * by the CUSTOMER STATUSA, STATUSB and STATUSC settings. The getCustomerCatClause fragment and its
 * parameters are then appended. It returns custId, name, nameLang, customercatId, phone and
 * smsPhone.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMEREDIT extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		super.mandatoryClause = "ORG_ID = ?";
		super.parameters.add(applicationHome.getOrgId());
		String statusASetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
		String statusBSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
		String statusCSetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
		// The IN list is only added when at least one status setting is "Y", so the list built
		// below can never be empty.
		if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
			super.mandatoryClause += " AND STATUS_FLG IN (";
			String saleItemStatusString = "";
			if ("Y".equals(statusASetting)) saleItemStatusString = "'A'";
			// A comma is added only when a status already precedes it. With A off and B and C on,
			// the result is "'B','C'".
			if ("Y".equals(statusBSetting)) saleItemStatusString = (saleItemStatusString.equals("")) ? "'B'" : saleItemStatusString + "," + "'B'";
			if ("Y".equals(statusCSetting)) saleItemStatusString = (saleItemStatusString.equals("")) ? "'C'" : saleItemStatusString + "," + "'C'";
			// Example: A and C on gives ORG_ID = ? AND STATUS_FLG IN ('A','C'). The statuses are
			// literals rather than placeholders, so the parameter list is unchanged.
			super.mandatoryClause += saleItemStatusString + ")";
		}
		List<Object> feedBackParameters = new ArrayList<>();
		String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			// The fragment goes last, so its parameters are appended after orgId to keep the
			// placeholder order.
			super.mandatoryClause += " AND " + uac;
			super.parameters.addAll(feedBackParameters);
		}
		feedBackParameters.clear();
		super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone"};
	}

	public CUSTOMEREDIT(Block block) {
		super(block);
	}
}
