/*
 * Configures the active sales category 3 lookup, narrowed to one sales category 2 only when the
 * CAT3 app setting for this location and organization is "Y" and a salescat2Id value is present.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SALESCAT3EDIT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String cat3Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
        // A missing value becomes null, and any other value becomes its string form.
        final String salescat2Id = super.findValue("salescat2Id") == null ? null : super.findValue("salescat2Id").toString();
        // Narrowing needs the setting to be exactly "Y" and a non-empty id. For example, setting
        // "N" with salescat2Id "7" still takes this unfiltered branch.
        if (cat3Setting == null || !"Y".equals(cat3Setting) || salescat2Id == null || salescat2Id.length() == 0) {
            super.mandatoryClause = "(" +
                    "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" +
                    ") AND STATUS_FLG = 'A'";
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"salescat3Id", "name"};
        }
        else {
            super.mandatoryClause = "(" +
                    "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" +
                    ") AND SALESCAT2_ID = ? AND STATUS_FLG = 'A'";
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Binds the third placeholder, SALESCAT2_ID, after the two org ids. For example,
            // salescat2Id "7" gives parameters [org, org, "7"].
            super.parameters.add(salescat2Id);
            super.selectingFieldNames = new String[]{"salescat3Id", "name"};
        }
    }

    public SALESCAT3EDIT(final Block creator) {
        super(creator);
    }
}
