/*
 * Lists VIP records whose org is empty, the current org, a REF_ORG_ID match or the master org, and
 * whose location is empty or the current location.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class LIMITPOSVIPMAS extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String orgId = applicationHome.getOrgId();
        super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR " +
                "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND " +
                "(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ? )";
        // The first three values fill the three org placeholders.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        // The fourth value fills the LOC_ID placeholder.
        super.parameters.add(applicationHome.getLocId());
        super.selectingFieldNames = new String[]{"vipId", "name", "cardNo", "refVipId", "christianName"};
    }
    
    public LIMITPOSVIPMAS(Block block) {
        super(block);
    }
    
}
