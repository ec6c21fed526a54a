/*
 * Builds the filter for the salescat2Id and name lookup. Rows are limited to those with a null or
 * empty ORG_ID, the session organisation, or that organisation's master organisation as found in
 * EP_ORG. When the SALESCAT1 setting CAT2 is "Y" and a salescat1Id value is present, the list is
 * further limited to that parent category.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SALESCAT2 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String cat2Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
        // Calling findValue twice means a missing value yields null instead of throwing from
        // toString.
        final String salescat1Id = super.findValue("salescat1Id") == null ? null : super.findValue("salescat1Id").toString();
        // Both conditions must hold. If the setting is absent or not "Y", or salescat1Id is null
        // or "", the else branch lists every category from the visible organisations.
        if (cat2Setting != null && "Y".equals(cat2Setting)
                && (salescat1Id != null && salescat1Id.length() != 0)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
                    + ") AND SALESCAT1_ID = ?";            
            final Object organisationId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // The organisation id is added twice, once for ORG_ID = ? and once for the EP_ORG
            // subquery. salescat1Id comes third, matching the order of the placeholders.
            super.parameters.add(organisationId);
            super.parameters.add(organisationId);
            super.parameters.add(salescat1Id);
            super.selectingFieldNames = new String[]{"salescat2Id", "name"};
        } else {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            final Object organisationId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(organisationId);
            super.parameters.add(organisationId);
            super.selectingFieldNames = new String[]{"salescat2Id", "name"};
        }
    }
    
    public SALESCAT2(Block block) {
        super(block);
    }
    
}
