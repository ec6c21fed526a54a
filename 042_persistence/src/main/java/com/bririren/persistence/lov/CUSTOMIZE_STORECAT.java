/*
 * Builds the filter for a pick list of store categories at one of eight levels, chosen by the
 * epbLovId value in the LOV context. Every level shows rows whose ORG_ID is null, empty, the
 * current organisation's id, or the MAS_ORG_ID of that organisation's EP_ORG row. From the second
 * level on, the list can also be limited to children of the category picked one level up: this
 * happens only when that parent id is filled in and the matching CATn app setting (stored under
 * the STORECAT1 key) is "Y". Each branch sets the clause, its parameters and the two selected
 * fields in one pass of initialize.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

/**
 * Adds nothing to its parent type but the level-by-level clause set up in initialize.
 */
public class CUSTOMIZE_STORECAT extends LOVDatabaseBufferingThread {

    /**
     * Used so that an empty parent id counts the same as a missing one.
     */
    private static final String EMPTY = "";

    /**
     * Sets mandatoryClause, parameters and selectingFieldNames for the requested level; an
     * epbLovId other than STORECAT1 to STORECAT8 leaves all three untouched.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("STORECAT1".equals(epbLovId)) {
            // The organisation id is read from the application home context and added twice, once
            // for each '?' in the clause.
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // The first level never filters by a parent, so it needs no app setting.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"storecat1Id", "name"};
        } else if ("STORECAT2".equals(epbLovId)) {
            // The CAT2 setting decides whether level two depends on the level-one choice; any
            // value other than "Y", including null, turns the parent filter off.
            String cat2Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            // The parent id is taken from the current values and turned into a string, so a
            // non-string value is compared by its text.
            String storecat1Id = super.findValue("storecat1Id") == null ? null : super.findValue("storecat1Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Example: storecat1Id "A1" with CAT2 "Y" takes this branch and gives parameters
            // [orgId, orgId, "A1"]; storecat1Id "" or CAT2 "N" falls to the unfiltered clause
            // below.
            if (storecat1Id != null && !EMPTY.equals(storecat1Id) && cat2Setting != null && "Y".equals(cat2Setting)) {
                // The org test is wrapped in brackets so that the added AND applies to the whole
                // OR group, not just its last term.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                // The parent id goes last because its '?' comes after the two org placeholders.
                super.parameters.add(storecat1Id);
                super.selectingFieldNames = new String[]{"storecat2Id", "name"};
            } else {
                // Without a parent filter, every category of this level for the organisation is
                // listed.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"storecat2Id", "name"};
            }
        } else if ("STORECAT3".equals(epbLovId)) {
            // Levels three to eight repeat the level-two pattern, each reading its own CATn
            // setting and the id one level up.
            String cat3Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
            String storecat2Id = super.findValue("storecat2Id") == null ? null : super.findValue("storecat2Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Example: with storecat2Id "B7" and CAT3 "Y", only level-three rows with STORECAT2_ID
            // = "B7" are listed.
            if (storecat2Id != null && !EMPTY.equals(storecat2Id) && cat3Setting != null && "Y".equals(cat3Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(storecat2Id);
                super.selectingFieldNames = new String[]{"storecat3Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"storecat3Id", "name"};
            }
        } else if ("STORECAT4".equals(epbLovId)) {
            // Level four is filtered by the level-three id when CAT4 is "Y".
            String cat4Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT4");
            String storecat3Id = super.findValue("storecat3Id") == null ? null : super.findValue("storecat3Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (storecat3Id != null && !EMPTY.equals(storecat3Id) && cat4Setting != null && "Y".equals(cat4Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT3_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(storecat3Id);
                super.selectingFieldNames = new String[]{"storecat4Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"storecat4Id", "name"};
            }
        } else if ("STORECAT5".equals(epbLovId)) {
            // Level five is filtered by the level-four id when CAT5 is "Y".
            String cat5Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT5");
            String storecat4Id = super.findValue("storecat4Id") == null ? null : super.findValue("storecat4Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (storecat4Id != null && !EMPTY.equals(storecat4Id) && cat5Setting != null && "Y".equals(cat5Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT4_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(storecat4Id);
                super.selectingFieldNames = new String[]{"storecat5Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"storecat5Id", "name"};
            }
        } else if ("STORECAT6".equals(epbLovId)) {
            // Level six is filtered by the level-five id when CAT6 is "Y".
            String cat6Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT6");
            String storecat5Id = super.findValue("storecat5Id") == null ? null : super.findValue("storecat5Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (storecat5Id != null && !EMPTY.equals(storecat5Id) && cat6Setting != null && "Y".equals(cat6Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT5_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(storecat5Id);
                super.selectingFieldNames = new String[]{"storecat6Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"storecat6Id", "name"};
            }
        } else if ("STORECAT7".equals(epbLovId)) {
            // Level seven is filtered by the level-six id when CAT7 is "Y".
            String cat7Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT7");
            String storecat6Id = super.findValue("storecat6Id") == null ? null : super.findValue("storecat6Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (storecat6Id != null && !EMPTY.equals(storecat6Id) && cat7Setting != null && "Y".equals(cat7Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT6_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(storecat6Id);
                super.selectingFieldNames = new String[]{"storecat7Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"storecat7Id", "name"};
            }
        } else if ("STORECAT8".equals(epbLovId)) {
            // Level eight is filtered by the level-seven id when CAT8 is "Y"; it is the last level
            // handled here.
            String cat8Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT8");
            String storecat7Id = super.findValue("storecat7Id") == null ? null : super.findValue("storecat7Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (storecat7Id != null && !EMPTY.equals(storecat7Id) && cat8Setting != null && "Y".equals(cat8Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STORECAT7_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(storecat7Id);
                super.selectingFieldNames = new String[]{"storecat8Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"storecat8Id", "name"};
            }
        }
    }

    /**
     * Passes the block straight to the parent; the filter is built later in initialize.
     */
    public CUSTOMIZE_STORECAT(Block block) {
        super(block);
    }
}
