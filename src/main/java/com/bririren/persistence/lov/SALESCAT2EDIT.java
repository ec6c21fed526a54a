/*
 * Configures the active sales category 2 lookup, narrowed to one sales category 1 only when the
 * CAT2 app setting for this location and organization is "Y" and a salescat1Id value is present.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SALESCAT2EDIT extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String cat2Setting = BusinessUtility.getAppSetting("SALESCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
        // A missing value becomes null, and any other value becomes its string form.
        final String salescat1Id = super.findValue("salescat1Id") == null ? null : super.findValue("salescat1Id").toString();
        // Narrowing needs the setting to be exactly "Y" and a non-empty id. For example, setting
        // "Y" with salescat1Id "" still takes this unfiltered branch.
        if (cat2Setting == null || !"Y".equals(cat2Setting) || salescat1Id == null || salescat1Id.length() == 0) {
            super.mandatoryClause = "(" +
                    "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" +
                    ") AND STATUS_FLG = 'A'";
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"salescat2Id", "name"};
        }
        else {
            super.mandatoryClause = "(" +
                    "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)" +
                    ") AND SALESCAT1_ID = ? AND STATUS_FLG = 'A'";
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Binds the third placeholder, SALESCAT1_ID, after the two org ids. For example,
            // salescat1Id "10" gives parameters [org, org, "10"].
            super.parameters.add(salescat1Id);
            super.selectingFieldNames = new String[]{"salescat2Id", "name"};
        }
    }

    public SALESCAT2EDIT(final Block creator) {
        super(creator);
    }
}
