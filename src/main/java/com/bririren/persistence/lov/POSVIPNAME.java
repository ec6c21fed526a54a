/*
 * Sets up a member lookup with the same organization and location filter as the master member
 * list. It returns name first and never adds phone or birth-date columns. The clause takes four
 * parameters: the organization three times, then the location.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class POSVIPNAME extends LOVDatabaseBufferingThread {
    public POSVIPNAME(Block requestingBlock) {
        super(requestingBlock);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIP_PHONE1");
        BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIP_PHONE2");
        BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_YEAR");
        BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_MONTH");
        BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "DOB_DAY");
        // orgId is read once and reused for all three organization placeholders.
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )";
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(applicationHome.getLocId());
        // Putting name ahead of vipId gives this lookup a different selecting field order from the
        // other member lookups.
        String [] baseSelectingFieldNames = new String[] {"name", "vipId", "cardNo", "refVipId", "christianName",
        };
        super.selectingFieldNames = baseSelectingFieldNames;
    }
}
