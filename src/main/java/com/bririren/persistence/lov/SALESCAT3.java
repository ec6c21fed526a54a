/*
 * Builds the filter for the salescat3Id and name lookup. Rows are limited to those with a null or
 * empty ORG_ID, the session organisation, or its master organisation from EP_ORG. When the
 * SALESCAT1 setting CAT3 is "Y" and a salescat2Id value is present, the list is narrowed to
 * children of that category.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SALESCAT3 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String cat3Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
        // Checking findValue for null before calling toString keeps a missing parent value as
        // null.
        final String salescat2Id = super.findValue("salescat2Id") == null ? null : super.findValue("salescat2Id").toString();
        // If the setting is absent or not "Y", or salescat2Id is null or "", the else branch runs
        // and no parent filter applies.
        if (cat3Setting != null && "Y".equals(cat3Setting)
                && (salescat2Id != null && salescat2Id.length() != 0)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
                    + ") AND SALESCAT2_ID = ?";            
            final Object organisationId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // The organisation id fills the first two placeholders, ORG_ID = ? and the EP_ORG
            // subquery. salescat2Id fills the third, SALESCAT2_ID = ?.
            super.parameters.add(organisationId);
            super.parameters.add(organisationId);
            super.parameters.add(salescat2Id);
            super.selectingFieldNames = new String[]{"salescat3Id", "name"};
        } else {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            final Object organisationId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(organisationId);
            super.parameters.add(organisationId);
            super.selectingFieldNames = new String[]{"salescat3Id", "name"};
        }
    }
    
    public SALESCAT3(Block block) {
        super(block);
    }
    
}
