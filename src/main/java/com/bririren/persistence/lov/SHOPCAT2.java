/*
 * Builds the filter for the cat2Id and name lookup. Rows are limited to those with a null or empty
 * ORG_ID, the session organisation, or its master organisation from EP_ORG. The parent category
 * filter depends on the SHOPCAT1 setting CAT2, which must equal "1", not "Y", before the list is
 * narrowed to the selected cat1Id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SHOPCAT2 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String cat2Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
        // The null check before toString means a missing cat1Id leaves shopcat1Id null, which
        // routes to the unfiltered branch.
        final String shopcat1Id = super.findValue("cat1Id") == null ? null
                : super.findValue("cat1Id").toString();
        final Object organisationId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Example: a cat1Id of "" or a setting of "0" fails this test, so every category from the
        // visible organisations is listed.
        if ((shopcat1Id != null && !"".equals(shopcat1Id))
                && cat2Setting != null && "1".equals(cat2Setting)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)"
                    + ") AND CAT1_ID = ?";
            // Organisation, organisation, then shopcat1Id: this order matches the three ?
            // placeholders from left to right.
            super.parameters.add(organisationId);
            super.parameters.add(organisationId);
            super.parameters.add(shopcat1Id);
            selectingFieldNames = new String[]{"cat2Id", "name"};
        } else {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR "
                    + "ORG_ID = ? OR "
                    + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(organisationId);
            super.parameters.add(organisationId);

            selectingFieldNames = new String[]{"cat2Id", "name"};
        }
    }

    public SHOPCAT2(Block block) {
        super(block);
    }

}
