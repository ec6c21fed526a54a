/*
 * Sets the row filter and output columns for eight levels of shop-category lookup lists, chosen by
 * the epbLovId value read from the LOV context. The constructor hands the block to
 * LOVDatabaseBufferingThread, and initialize() fills the inherited fields mandatoryClause,
 * parameters and selectingFieldNames. Every level keeps rows whose ORG_ID is null, empty or the
 * application's orgId. Levels 2 to 8 can also narrow the rows to one parent level. An application
 * setting for the level names that parent, and the narrowing applies only when the block holds a
 * non-empty id for it. The order of the parameters.add calls follows the order of the ? marks in
 * the clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

/**
 * One lookup-list filter covers all eight category levels. The branch is picked by the LOV id
 * string rather than by separate classes.
 */
public class CUSTOMIZE_SHOPCAT extends LOVDatabaseBufferingThread {
    
    /**
     * Compared against each parent id so that an empty id is treated the same as a missing one,
     * and falls through to the org-only filter.
     */
    private static final String EMPTY = "";
    
    public CUSTOMIZE_SHOPCAT(Block block) {
        super(block);
    }
    
    @Override
    void initialize() {
        // Supplies the location and org ids for the per-level setting lookups. Only levels 2 to 8
        // use it.
        ApplicationHome applicationHome = super.findApplicationHome();
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        // Top level has no parent, so it only filters by organisation. The orgId comes from the
        // application-home context, not from the block.
        if ("SHOPCAT1".equals(epbLovId)) {            
            // No parentheses are needed here because the clause is a plain OR chain with a single
            // placeholder.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            // Each level returns its own id column plus name. Here that is the cat1Id of the
            // chosen row.
            super.selectingFieldNames = new String[] {"cat1Id", "name"};
        }
        else if ("SHOPCAT2".equals(epbLovId)) {
            // Setting "CAT2" under the "SHOPCAT1" key, scoped by location and org, says which
            // parent level filters level 2. Only "1" is acted on. A null or any other value gives
            // the org-only filter.
            String cat2Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT2");
            // findValue is called twice, once for the null test and once for the value. A non-null
            // value is turned into text with toString, so numeric ids are bound as strings.
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false); 
            // Both conditions must hold: a non-empty cat1Id in the block and the setting equal to
            // "1". Either one alone falls to the else branch.
            if (cat1Id != null && !EMPTY.equals(cat1Id) && cat2Setting != null && "1".equals(cat2Setting)) {
                // The parentheses keep the OR group together, because AND binds tighter than OR.
                // Without them, a row with a null ORG_ID would match whatever its CAT1_ID is.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT1_ID = ?";
                // orgId is added first because its ? comes first in this clause, then cat1Id for
                // CAT1_ID.
                super.parameters.add(orgId);
                super.parameters.add(cat1Id);
                super.selectingFieldNames = new String[] {"cat2Id", "name"};
            } else {
                // Fallback: no parent id or a non-matching setting lists all level-2 categories
                // visible to the org.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"cat2Id", "name"};
            }
        }
        else if ("SHOPCAT3".equals(epbLovId)) {
            // For level 3 the setting value names the parent level whose id filters the rows: "1"
            // for cat1, "2" for cat2.
            String cat3Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT3");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false); 
            // Example: cat3Setting "1" with cat1Id "A" gives CAT1_ID = ? and parameters [orgId,
            // "A"].
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat3Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat1Id);
                super.selectingFieldNames = new String[] {"cat3Id", "name"};
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat3Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat2Id);
                super.selectingFieldNames = new String[] {"cat3Id", "name"};
            } else {
                // Same org-only clause as level 1. It applies when the setting is null, names a
                // level whose id is empty, or names no valid parent.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"cat3Id", "name"};
            }
        }
        else if ("SHOPCAT4".equals(epbLovId)) {
            // Level 4 follows the same pattern, with setting values "1" to "3" choosing cat1Id,
            // cat2Id or cat3Id as the filter.
            String cat4Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT4");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false); 
            // The branches are tested in order from the lowest level. Only the one whose number
            // equals the setting can match, so at most one parent filter is ever applied.
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat4Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat1Id);
                super.selectingFieldNames = new String[] {"cat4Id", "name"};
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat4Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat2Id);
                super.selectingFieldNames = new String[] {"cat4Id", "name"};
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat4Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT3_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat3Id);
                super.selectingFieldNames = new String[] {"cat4Id", "name"};
            } else {
                // Taken when the named parent's id is missing or empty, so the list widens to
                // every level-4 row for the org.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"cat4Id", "name"};
            }
        }
        else if ("SHOPCAT5".equals(epbLovId)) {
            // Level 5 accepts setting values "1" to "4". Example: setting "2", cat1Id "A", cat2Id
            // "B" fails the first test on the setting and matches the second, giving CAT2_ID = ?
            // with [orgId, "B"].
            String cat5Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT5");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false); 
            // The first three branches mirror level 4. The extra cat4Id branch below handles
            // setting "4".
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat5Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT1_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat1Id);
                super.selectingFieldNames = new String[] {"cat5Id", "name"};
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat5Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT2_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat2Id);
                super.selectingFieldNames = new String[] {"cat5Id", "name"};
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat5Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT3_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat3Id);
                super.selectingFieldNames = new String[] {"cat5Id", "name"};
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat5Setting)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CAT4_ID = ?";
                super.parameters.add(orgId);
                super.parameters.add(cat4Id);
                super.selectingFieldNames = new String[] {"cat5Id", "name"};
            } else {
                // Single placeholder, so orgId is the only parameter on this path.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[] {"cat5Id", "name"};
            }
        }
        else if ("SHOPCAT6".equals(epbLovId)) {
            // From level 6 on, the clause puts CATk_ID = ? before the org group. So each branch
            // adds only the parent id, and orgId is appended once after the chain.
            String cat6Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT6");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            String cat5Id = super.findValue("cat5Id") == null ? null : super.findValue("cat5Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false); 
            // Setting values "1" to "5" select which of cat1Id to cat5Id filters level 6.
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat6Setting)) {
                // The trailing space and parentheses leave the org test grouped after AND, so a
                // null-org row must still match CAT1_ID.
                super.mandatoryClause = "CAT1_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                // This is the first parameter, matching the leading CAT1_ID placeholder. orgId
                // follows below.
                super.parameters.add(cat1Id);
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat6Setting)) {
                super.mandatoryClause = "CAT2_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat2Id);
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat6Setting)) {
                super.mandatoryClause = "CAT3_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat3Id);
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat6Setting)) {
                super.mandatoryClause = "CAT4_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat4Id);
            } else if (cat5Id != null && !EMPTY.equals(cat5Id) && "5".equals(cat6Setting)) {
                super.mandatoryClause = "CAT5_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat5Id);
            } else {
                // Org-only fallback. Its single ? is filled by the orgId added after the chain.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            }
            // Runs on every level-6 path, so orgId is always the last parameter. That matches the
            // org placeholder, which comes last in every clause above.
            super.parameters.add(orgId);
            // Set outside the branches because every level-6 path returns the same columns.
            super.selectingFieldNames = new String[] {"cat6Id", "name"};
        }
        else if ("SHOPCAT7".equals(epbLovId)) {
            // Level 7 has the same structure as level 6, with setting values "1" to "6" naming the
            // parent level.
            String cat7Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT7");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            String cat5Id = super.findValue("cat5Id") == null ? null : super.findValue("cat5Id").toString();
            String cat6Id = super.findValue("cat6Id") == null ? null : super.findValue("cat6Id").toString();
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false); 
            // Example: cat7Setting "6" with cat6Id "F" matches only the last branch, giving
            // CAT6_ID = ? and parameters ["F", orgId].
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat7Setting)) {
                super.mandatoryClause = "CAT1_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat1Id);
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat7Setting)) {
                super.mandatoryClause = "CAT2_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat2Id);
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat7Setting)) {
                super.mandatoryClause = "CAT3_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat3Id);
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat7Setting)) {
                super.mandatoryClause = "CAT4_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat4Id);
            } else if (cat5Id != null && !EMPTY.equals(cat5Id) && "5".equals(cat7Setting)) {
                super.mandatoryClause = "CAT5_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat5Id);
            } else if (cat6Id != null && !EMPTY.equals(cat6Id) && "6".equals(cat7Setting)) {
                // Highest parent option for level 7. It needs both a non-empty cat6Id and the
                // setting "6".
                super.mandatoryClause = "CAT6_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat6Id);
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            }
            // Appended after whichever branch ran, so there are two parameters with a parent
            // filter and one without.
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[] {"cat7Id", "name"};
        }
        else if ("SHOPCAT8".equals(epbLovId)) {
            // Level 8 reads setting "CAT8", where "1" to "7" name the parent level. It reads all
            // seven parent ids from the block.
            String cat8Setting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT8");
            String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
            String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
            String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
            String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
            String cat5Id = super.findValue("cat5Id") == null ? null : super.findValue("cat5Id").toString();
            String cat6Id = super.findValue("cat6Id") == null ? null : super.findValue("cat6Id").toString(); 
            String cat7Id = super.findValue("cat7Id") == null ? null : super.findValue("cat7Id").toString(); 
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false); 
            // Only the branch whose number equals cat8Setting and whose id is non-empty applies.
            // Otherwise control reaches the org-only else.
            if (cat1Id != null && !EMPTY.equals(cat1Id) && "1".equals(cat8Setting)) {
                super.mandatoryClause = "CAT1_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat1Id);
            } else if (cat2Id != null && !EMPTY.equals(cat2Id) && "2".equals(cat8Setting)) {
                super.mandatoryClause = "CAT2_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat2Id);
            } else if (cat3Id != null && !EMPTY.equals(cat3Id) && "3".equals(cat8Setting)) {
                super.mandatoryClause = "CAT3_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat3Id);
            } else if (cat4Id != null && !EMPTY.equals(cat4Id) && "4".equals(cat8Setting)) {
                super.mandatoryClause = "CAT4_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat4Id);
            } else if (cat5Id != null && !EMPTY.equals(cat5Id) && "5".equals(cat8Setting)) {
                super.mandatoryClause = "CAT5_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat5Id);
            } else if (cat6Id != null && !EMPTY.equals(cat6Id) && "6".equals(cat8Setting)) {
                super.mandatoryClause = "CAT6_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat6Id);
            } else if (cat7Id != null && !EMPTY.equals(cat7Id) && "7".equals(cat8Setting)) {
                // Covers the nearest parent, cat7Id, which applies when the setting is "7".
                super.mandatoryClause = "CAT7_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ";
                super.parameters.add(cat7Id);
            } else {
                // Fallback with a single placeholder. Example: setting "7" with an empty cat7Id
                // lands here and binds only orgId.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            }
            // Shared last parameter for every level-8 path, filling the org placeholder that ends
            // each clause.
            super.parameters.add(orgId);
            // Every level-8 path returns cat8Id and name.
            super.selectingFieldNames = new String[] {"cat8Id", "name"};
        }        
    }
}
