/*
 * Configures a three-level category lookup, with the level chosen by the LOV id PURCAT1, PURCAT2
 * or PURCAT3. Rows are kept when their organisation is empty, is the current one, or is its master
 * organisation. Levels two and three are narrowed further to children of the parent category value
 * already present. This happens only when the PURCAT1 setting CAT2 or CAT3 is Y and that parent
 * value is non-empty. Any other LOV id leaves the clause, parameters and columns unchanged.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_PURCAT extends LOVDatabaseBufferingThread {

    private static final String EMPTY = "";

    public CUSTOMIZE_PURCAT(Block block) {
        super(block);
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();

        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);

        if ("PURCAT1".equals(epbLovId)) {
            // This clause has no outer parentheses and two placeholders. Both are bound to the
            // organisation id read from the application-home context: one for ORG_ID itself and
            // one for the master-organisation sub-select.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"purcat1Id", "name"};
        } else if ("PURCAT2".equals(epbLovId)) {
            final String cat2Setting = BusinessUtility.getAppSetting("PURCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            // A non-null parent value is turned into its string form, and null stays null.
            final String purcat1Id = (super.findValue("purcat1Id") == null) ? null : super.findValue("purcat1Id").toString();
            // Filtering by parent needs all three conditions: CAT2 present, CAT2 equal to Y, and a
            // parent id longer than zero. Example: CAT2 = Y and purcat1Id = A01 give parameters
            // orgId, orgId, A01. An empty purcat1Id falls to the unfiltered branch.
            if ((cat2Setting != null) && "Y".equals(cat2Setting) && (purcat1Id != null) && (purcat1Id.length() != 0)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND PURCAT1_ID = ?";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(purcat1Id);
                super.selectingFieldNames = new String[]{"purcat2Id", "name"};
            } else {
                // The fallback lists every level-two category visible to the organisation and
                // binds only the two organisation placeholders.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"purcat2Id", "name"};
            }
        } else if ("PURCAT3".equals(epbLovId)) {
            // Level three reads CAT3 from the same PURCAT1 setting group and filters by the
            // level-two id, mirroring the level-two branch.
            final String cat2Setting = BusinessUtility.getAppSetting("PURCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
            // The level-two id is taken as a string, or null when absent. An empty string is later
            // treated as missing.
            final String purcat2Id = (super.findValue("purcat2Id") == null) ? null : super.findValue("purcat2Id").toString();
            if ((cat2Setting != null) && "Y".equals(cat2Setting) && (purcat2Id != null) && (purcat2Id.length() != 0)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND PURCAT2_ID = ?";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);                
                super.parameters.add(purcat2Id);
                super.selectingFieldNames = new String[]{"purcat3Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
                super.parameters.add(orgId);
                super.parameters.add(orgId);                
                super.selectingFieldNames = new String[]{"purcat3Id", "name"};
            }
        }
    }
}
