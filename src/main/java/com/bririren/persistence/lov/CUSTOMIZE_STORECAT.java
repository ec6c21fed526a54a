/*
 * Sets up the query for a chain of store-category lists, levels 1 to 8, picked by the "epbLovId"
 * value in the LOV context. Level 1 lists the categories that match the organisation test. Each
 * level N from 2 to 8 is narrowed to the children of the level N-1 id in the current values. That
 * happens only when the parent id is non-empty and the app setting "CATN" under "STORECAT1", for
 * the current location and organisation, is "Y"; otherwise the level lists every row that matches
 * the organisation test. Each branch returns that level's id and name. An id matching no branch
 * leaves the inherited query fields unchanged.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_STORECAT extends LOVDatabaseBufferingThread {
    
    /**
     * The parent id is compared against this value, so an empty string is treated the same as a
     * missing id.
     */
    private static final String EMPTY = "";
    
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Every comparison puts the literal first, so a null id matches no branch.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("STORECAT1".equals(epbLovId)) {
            // The organisation bound here is read from the application-home value context, not
            // from applicationHome.getOrgId(). The settings lookups in the deeper levels use
            // getOrgId() instead.
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"storecat1Id", "name"};
        } else if ("STORECAT2".equals(epbLovId)) {
            // The setting key is "CAT2" under the name "STORECAT1", keyed by the current location
            // and organisation. Each deeper level asks for its own "CATn" key under the same
            // "STORECAT1" name.
            final String cat2Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            // The parent value is turned into text. findValue is called a second time for
            // toString, after the null check.
            final String storecat1Id = super.findValue("storecat1Id") == null ? null : super.findValue("storecat1Id").toString();
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Both conditions must hold: an id of "" or a setting other than exactly "Y" falls to
            // the else branch. For example, storecat1Id "A1" with setting "Y" binds [orgId, "A1"],
            // while the same id with setting "N" binds only [orgId].
            if (storecat1Id != null && !EMPTY.equals(storecat1Id) && cat2Setting != null && "Y".equals(cat2Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STORECAT1_ID = ?";
                super.parameters.add(orgId);
                // The parent id goes after orgId to match the order of the ? marks.
                super.parameters.add(storecat1Id);
                super.selectingFieldNames = new String[] {"storecat2Id", "name"};
            } else {
                // Without a usable parent id or the "Y" setting, the list is not narrowed and
                // shows every level 2 row that passes the organisation test.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"storecat2Id", "name"};
            }
        } else if ("STORECAT3".equals(epbLovId)) {
            final String cat3Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
            final String storecat2Id = super.findValue("storecat2Id") == null ? null : super.findValue("storecat2Id").toString();
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // This is the same pattern one level down: STORECAT2_ID must equal the chosen level 2
            // id when CAT3 is "Y".
            if (storecat2Id != null && !EMPTY.equals(storecat2Id) && cat3Setting != null && "Y".equals(cat3Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STORECAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(storecat2Id);
                super.selectingFieldNames = new String[] {"storecat3Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"storecat3Id", "name"};
            }
        } else if ("STORECAT4".equals(epbLovId)) {
            final String cat4Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT4");
            final String storecat3Id = super.findValue("storecat3Id") == null ? null : super.findValue("storecat3Id").toString();
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Narrowing by the level 3 id depends on CAT4 being "Y".
            if (storecat3Id != null && !EMPTY.equals(storecat3Id) && cat4Setting != null && "Y".equals(cat4Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STORECAT3_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(storecat3Id);
                super.selectingFieldNames = new String[] {"storecat4Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"storecat4Id", "name"};
            }
        } else if ("STORECAT5".equals(epbLovId)) {
            final String cat5Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT5");
            final String storecat4Id = super.findValue("storecat4Id") == null ? null : super.findValue("storecat4Id").toString();
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Narrowing by the level 4 id depends on CAT5 being "Y".
            if (storecat4Id != null && !EMPTY.equals(storecat4Id) && cat5Setting != null && "Y".equals(cat5Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STORECAT4_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(storecat4Id);
                super.selectingFieldNames = new String[] {"storecat5Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"storecat5Id", "name"};
            }
        } else if ("STORECAT6".equals(epbLovId)) {
            final String cat6Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT6");
            final String storecat5Id = super.findValue("storecat5Id") == null ? null : super.findValue("storecat5Id").toString();
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Narrowing by the level 5 id depends on CAT6 being "Y".
            if (storecat5Id != null && !EMPTY.equals(storecat5Id) && cat6Setting != null && "Y".equals(cat6Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STORECAT5_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(storecat5Id);
                super.selectingFieldNames = new String[] {"storecat6Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"storecat6Id", "name"};
            }
        } else if ("STORECAT7".equals(epbLovId)) {
            final String cat7Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT7");
            final String storecat6Id = super.findValue("storecat6Id") == null ? null : super.findValue("storecat6Id").toString();
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Narrowing by the level 6 id depends on CAT7 being "Y".
            if (storecat6Id != null && !EMPTY.equals(storecat6Id) && cat7Setting != null && "Y".equals(cat7Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STORECAT6_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(storecat6Id);
                super.selectingFieldNames = new String[] {"storecat7Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"storecat7Id", "name"};
            }
        } else if ("STORECAT8".equals(epbLovId)) {
            // Level 8 is the deepest level handled here. Its switch is CAT8 and its parent is the
            // level 7 id.
            final String cat8Setting = BusinessUtility.getAppSetting("STORECAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT8");
            final String storecat7Id = super.findValue("storecat7Id") == null ? null : super.findValue("storecat7Id").toString();
            final Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // When either condition fails, the else branch binds only orgId, and the storecat7Id
            // value is not used.
            if (storecat7Id != null && !EMPTY.equals(storecat7Id) && cat8Setting != null && "Y".equals(cat8Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STORECAT7_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(storecat7Id);
                super.selectingFieldNames = new String[] {"storecat8Id", "name"};
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"storecat8Id", "name"};
            }
        }
    }
    
    /**
     * The block is passed straight to the base constructor. The only field this class adds is the
     * static EMPTY constant.
     */
    public CUSTOMIZE_STORECAT(Block block) {
        super(block);
    }
    
}
