/*
 * Builds the filter for a list of shop categories at one of eight levels, chosen by the epbLovId
 * value in the LOV context. It sets mandatoryClause, appends the matching bind values to the
 * inherited parameters list, and names the fields to select, which are the level's id and name.
 * Every level admits rows with no ORG_ID, rows of the current org, and rows of the MAS_ORG_ID that
 * EP_ORG records for that org. For levels two to eight, an app setting keyed by the level says
 * which higher level, if any, narrows the list, and the id already chosen at that level supplies
 * the value. The values appended must match the clause's placeholders in count and in order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

/**
 * Everything except initialize and the constructor is inherited from LOVDatabaseBufferingThread,
 * including how mandatoryClause, parameters and selectingFieldNames are used.
 */
public class CUSTOMIZE_SHOPCAT extends LOVDatabaseBufferingThread {
    
    /**
     * Each parent category id is compared with this value, so an empty string is treated like a
     * missing id and never produces a CATn_ID filter.
     */
    private static final String EMPTY = "";
    
    /**
     * Runs one if/else chain on epbLovId. An id other than SHOPCAT1 to SHOPCAT8 leaves
     * mandatoryClause, parameters and selectingFieldNames as this method found them. The
     * application home is fetched once up front because levels two to eight read their setting
     * with its location and org ids; the SHOPCAT1 branch does not use it.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The result is cast to String, so a non-String value under epbLovId would throw
        // ClassCastException. A null value matches no branch, because each test calls equals on
        // the literal.
        String epbLovId = (String) ValueContextUtility.findValueIn(
                super.getValueContexts(), "epbLovId",
                LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        
        if ("SHOPCAT1".equals(epbLovId)) {
            // Rows with a null or empty ORG_ID are shared by all orgs. The other two tests admit
            // rows of the current org and rows whose ORG_ID is the MAS_ORG_ID that EP_ORG holds
            // for the current org, so both placeholders take the same orgId.
            mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            // orgId is read from the application-home context, while applicationHome.getOrgId() is
            // used only for the setting lookups in this file.
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);

            selectingFieldNames = new String[]{"cat1Id", "name"};
        } else if ("SHOPCAT2".equals(epbLovId)) {
            // The CAT2 setting stored under SHOPCAT1 for this location and org decides whether
            // level two is narrowed by level one; "1" is the only value acted on.
            String cat2Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            // findValue is called twice, once for the null test and once for toString, so any
            // non-null value is turned into its string form; each parent id below is read the same
            // way.
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Example: cat1Id "A" with setting "1" gives the three-placeholder clause and the
            // parameters orgId, orgId, "A". An empty cat1Id or any other setting falls to the else
            // branch and lists every level-two category visible to the org.
            if (cat1Id != null && !EMPTY.equals(cat1Id) && cat2Setting != null && "1".equals(cat2Setting)) {
                // The org tests are wrapped in parentheses because AND binds tighter than OR.
                // Without them, CAT1_ID = ? would apply only to the MAS_ORG_ID subquery test, and
                // rows with no org or with the current org would pass unfiltered.
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                // The category id is added after both org values because its placeholder comes
                // last in this clause.
                super.parameters.add(cat1Id);
                selectingFieldNames = new String[]{"cat2Id", "name"};
            } else {
                // This unfiltered case uses the same org rule as SHOPCAT1, and only the two org
                // values are bound.
                mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                selectingFieldNames = new String[]{"cat2Id", "name"};
            }
        } else if ("SHOPCAT3".equals(epbLovId)) {
            // For level three, the CAT3 setting names the parent level that filters the list: "1"
            // uses cat1Id and "2" uses cat2Id. Because the setting holds one value, at most one
            // branch can match on it, and that branch also needs its own parent id to be
            // non-empty.
            String cat3Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // Example: setting "2" with cat1Id "A" and cat2Id "" fails the first test (the setting
            // is not "1") and the second (cat2Id is empty). The list therefore falls back to the
            // org-only clause even though a level-one id is chosen.
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat3Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat1Id);
                selectingFieldNames = new String[]{"cat3Id", "name"};
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat3Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat2Id);
                selectingFieldNames = new String[]{"cat3Id", "name"};
            } else {
                mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                selectingFieldNames = new String[]{"cat3Id", "name"};
            }
        } else if ("SHOPCAT4".equals(epbLovId)) {
            // Levels four and five follow the same scheme with more parents: the CAT4 setting may
            // be "1" to "3", and the CAT5 setting below may be "1" to "4". Each filtering branch
            // adds its parent id after the two org values.
            String cat4Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT4");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat4Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat1Id);
                selectingFieldNames = new String[]{"cat4Id", "name"};
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat4Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat2Id);
                selectingFieldNames = new String[]{"cat4Id", "name"};
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat4Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT3_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat3Id);
                selectingFieldNames = new String[]{"cat4Id", "name"};
            } else {
                mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                selectingFieldNames = new String[]{"cat4Id", "name"};
            }
        } else if ("SHOPCAT5".equals(epbLovId)) {
            String cat5Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT5");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat5Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat1Id);
                selectingFieldNames = new String[]{"cat5Id", "name"};
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat5Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat2Id);
                selectingFieldNames = new String[]{"cat5Id", "name"};
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat5Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT3_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat3Id);
                selectingFieldNames = new String[]{"cat5Id", "name"};
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat5Setting)) {
                mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND CAT4_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(cat4Id);
                selectingFieldNames = new String[]{"cat5Id", "name"};
            } else {
                mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                selectingFieldNames = new String[]{"cat5Id", "name"};
            }
        } else if ("SHOPCAT6".equals(epbLovId)) {
            String cat6Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT6");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            String cat5Id = super.findValue("cat5Id") == null ? null : super.findValue("cat5Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // From level six on, the CATn_ID test comes first in each clause, so each branch binds
            // only its parent id, and the two org values are appended after the whole chain.
            // Moving those appends into or before the branches would bind the org into the CATn_ID
            // placeholder.
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat6Setting)) {
                mandatoryClause = "CAT1_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat1Id);
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat6Setting)) {
                mandatoryClause = "CAT2_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat2Id);
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat6Setting)) {
                mandatoryClause = "CAT3_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat3Id);
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat6Setting)) {
                mandatoryClause = "CAT4_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat4Id);
            } else if (cat5Id != null && !EMPTY.equals(cat5Id) && "5".equals(cat6Setting)) {
                mandatoryClause = "CAT5_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat5Id);
            } else {
                mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            }
            // These appends are shared by every branch above. For a filtered branch the list ends
            // up as parent id, orgId, orgId; for example, it is "E", orgId, orgId when the setting
            // is "5" and cat5Id is "E".
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Set after the chain because every branch of a level selects the same two fields.
            selectingFieldNames = new String[]{"cat6Id", "name"};
        } else if ("SHOPCAT7".equals(epbLovId)) {
            // Level seven repeats the level-six layout with one more parent level; the CAT7
            // setting may name levels "1" to "6".
            String cat7Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT7");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            String cat5Id = super.findValue("cat5Id") == null ? null : super.findValue("cat5Id").toString();
            String cat6Id = super.findValue("cat6Id") == null ? null : super.findValue("cat6Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat7Setting)) {
                mandatoryClause = "CAT1_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat1Id);
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat7Setting)) {
                mandatoryClause = "CAT2_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat2Id);
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat7Setting)) {
                mandatoryClause = "CAT3_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat3Id);
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat7Setting)) {
                mandatoryClause = "CAT4_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat4Id);
            } else if (cat5Id != null && !EMPTY.equals(cat5Id) && "5".equals(cat7Setting)) {
                mandatoryClause = "CAT5_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat5Id);
            } else if (cat6Id != null && !EMPTY.equals(cat6Id) && "6".equals(cat7Setting)) {
                mandatoryClause = "CAT6_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat6Id);
            } else {
                mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            }
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            selectingFieldNames = new String[]{"cat7Id", "name"};
        } else if ("SHOPCAT8".equals(epbLovId)) {
            // Level eight extends the same layout to seven parent levels and reads the CAT8
            // setting.
            String cat8Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT8");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            String cat5Id = super.findValue("cat5Id") == null ? null : super.findValue("cat5Id").toString();
            String cat6Id = super.findValue("cat6Id") == null ? null : super.findValue("cat6Id").toString();
            String cat7Id = super.findValue("cat7Id") == null ? null : super.findValue("cat7Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat8Setting)) {
                mandatoryClause = "CAT1_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat1Id);
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat8Setting)) {
                mandatoryClause = "CAT2_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat2Id);
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat8Setting)) {
                mandatoryClause = "CAT3_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat3Id);
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat8Setting)) {
                mandatoryClause = "CAT4_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat4Id);
            } else if (cat5Id != null && !EMPTY.equals(cat5Id) && "5".equals(cat8Setting)) {
                mandatoryClause = "CAT5_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat5Id);
            } else if (cat6Id != null && !EMPTY.equals(cat6Id) && "6".equals(cat8Setting)) {
                mandatoryClause = "CAT6_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat6Id);
            } else if (cat7Id != null && !EMPTY.equals(cat7Id) && "7".equals(cat8Setting)) {
                mandatoryClause = "CAT7_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
                super.parameters.add(cat7Id);
            } else {
                mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            }
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            selectingFieldNames = new String[]{"cat8Id", "name"};
        }
    }

    /**
     * Only hands the block to the superclass; all filter setup is left to initialize.
     */
    public CUSTOMIZE_SHOPCAT(Block block) {
        super(block);
    }    
}
