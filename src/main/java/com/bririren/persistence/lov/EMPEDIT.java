/*
 * Builds a filter for a list limited to the current organisation, optionally narrowed to the
 * statuses that the EMP settings switch on.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class EMPEDIT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();

        super.mandatoryClause = "ORG_ID = ?";
        super.parameters.add(applicationHome.getOrgId());

        String statusASetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusCSetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");

        // Only an exact "Y" enables a status here, so null or any other value leaves it out. If
        // neither setting is "Y", no STATUS_FLG test is added at all.
        if ("Y".equals(statusASetting) || "Y".equals(statusCSetting)) {
            super.mandatoryClause += " AND STATUS_FLG IN (";

            String saleItemStatusString = "";
            if ("Y".equals(statusASetting)) {
                saleItemStatusString = "'A'";
            }
            // The STATUSC setting adds the letter 'I', not 'C'. Example: STATUSA null and STATUSC
            // "Y" give ORG_ID = ? AND STATUS_FLG IN ('I').
            if ("Y".equals(statusCSetting)) {
                saleItemStatusString = saleItemStatusString.equals("") ? "'I'" : saleItemStatusString + ",'I'";
            }

            super.mandatoryClause += saleItemStatusString + ")";
        }

        super.selectingFieldNames = new String[]{"empId", "name", "nameLang", "deptId", "orgId"};
    }

    public EMPEDIT(Block block) {
        super(block);
    }

}
