/*
 * Builds the filter in two steps. Non-admins first see rows whose ORG_ID is null, empty, or an org
 * of one of their assigned locations, while admins start with no filter. The getCustomerCatClause
 * fragment is then joined on. It returns custId, name, nameLang, customercatId, orgId, phone and
 * smsPhone.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMERCROSSORG extends LOVDatabaseBufferingThread {

	@Override
	void initialize() {
		ApplicationHome applicationHome = super.findApplicationHome();
		String userId = applicationHome.getUserId();
		// mandatoryClause used to change case by case.
		if (!BusinessUtility.isAdmin(userId)) {
			// filter all locations assigned to the user
			super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
			super.parameters.add(applicationHome.getUserId());
		} else {
			super.mandatoryClause = "";
		}
		List<Object> feedBackParameters = new ArrayList<>();
		String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
		if (uac != null && !uac.isEmpty()) {
			// An admin's clause is still empty, so the fragment stands alone instead of gaining a
			// leading AND. An admin gets uac; a non-admin gets "(...) AND uac".
			super.mandatoryClause = (super.mandatoryClause != null && super.mandatoryClause.length() != 0) ? super.mandatoryClause + " AND " + uac : uac;
			// These follow the userId, if one was added, because the fragment's placeholders come
			// later in the clause.
			super.parameters.addAll(feedBackParameters);
		}
		feedBackParameters.clear();
		super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone"};
	}

	public CUSTOMERCROSSORG(Block block) {
		super(block);
	}
}
