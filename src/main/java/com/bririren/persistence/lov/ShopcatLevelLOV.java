/*
 * Shared base for the level-specific shop category lists. Each subclass passes only its level.
 * initialize() then reads the CATn app setting, looks through the block for a filled parent
 * category field that matches that setting, and fills the inherited mandatoryClause, parameters
 * and selectingFieldNames in one pass. Because parameters are appended in the same order as the
 * placeholders in the chosen clause, the clause and the add calls must be changed together.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

/**
 * Lists the shop categories of one level (cat3 to cat7) for the current org (its own, shared and
 * master-org rows), optionally narrowed by the one parent level chosen by the SHOPCAT1 setting
 * CATn ("1" to n - 1), as SHOPCAT8 does for level 8.
 */
abstract class ShopcatLevelLOV extends LOVDatabaseBufferingThread {

    /**
     * The category level this list serves. It chooses the setting key CATn, caps the parent search
     * at level - 1 and names the selected id field.
     */
    private final int level;

    ShopcatLevelLOV(Block block, int level) {
        super(block);
        this.level = level;
    }

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The setting is read for the location and organisation of the application home. A null
        // setting never equals a parent number, so the list is then left unnarrowed.
        String catSetting = BusinessUtility.getAppSetting("SHOPCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "CAT" + level);
        // Read once and added twice below, because both the direct ORG_ID test and the EP_ORG
        // subquery need it.
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        String parentColumn = null;
        String parentId = null;
        // Tries parents 1 to level - 1 and stops at the first match. For example, at level 5 with
        // setting "3", cat1Id "A" and cat3Id "X", parents 1 and 2 fail the setting test and parent
        // 3 gives CAT3_ID = ? bound to "X". A setting of level or higher, or an empty chosen
        // parent field, leaves the list unfiltered by parent.
        for (int parent = 1; parent < level && parentColumn == null; parent++) {
            Object value = super.findValue("cat" + parent + "Id");
            String id = value == null ? null : value.toString();
            // The parent field must be non-null and non-empty and its number must equal the
            // setting exactly, so a setting of "03" would match nothing.
            if (id != null && !id.isEmpty() && String.valueOf(parent).equals(catSetting)) {
                parentColumn = "CAT" + parent + "_ID";
                parentId = id;
            }
        }
        // The parent category id, when one applies, is the first placeholder; the org id fills
        // the two ORG_ID placeholders after it.
        if (parentColumn != null) {
            // Besides the shared rows and the organisation's own rows, this admits rows of any
            // organisation listed as MAS_ORG_ID for the current one in EP_ORG.
            super.mandatoryClause = parentColumn + " = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(parentId);
        } else {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        }
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        // The id column of this level comes first, for example cat5Id for SHOPCAT5, followed by
        // name.
        super.selectingFieldNames = new String[]{"cat" + level + "Id", "name"};
    }
}
