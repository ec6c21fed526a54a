/*
 * Builds the query restrictions for a lookup of cat8Id and name rows. initialize reads a setting
 * through BusinessUtility for the current location and organisation, plus seven parent category
 * ids from the searching block. It then picks at most one parent column to filter on. Every branch
 * also keeps rows with no organisation, the current organisation, or an organisation that EP_ORG
 * lists as the current one's master. Values go into the inherited parameters list in the same
 * order as the ? placeholders in mandatoryClause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SHOPCAT8 extends LOVDatabaseBufferingThread {
    
    public SHOPCAT8(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        ApplicationHome ah = super.findApplicationHome();
        // The setting names, as a digit, the one parent level allowed to narrow the list; any
        // other value sends control to the final branch.
        String catSetting = BusinessUtility.getAppSetting("SHOPCAT1", ah.getLocId(), ah.getOrgId(), "CAT8");
        
        // Each id is null when the block holds no value and otherwise its string form; findValue
        // is called twice per id.
        String cat1Id = super.findValue("cat1Id") == null ? null : super.findValue("cat1Id").toString();
        String cat2Id = super.findValue("cat2Id") == null ? null : super.findValue("cat2Id").toString();
        String cat3Id = super.findValue("cat3Id") == null ? null : super.findValue("cat3Id").toString();
        String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
        String cat5Id = super.findValue("cat5Id") == null ? null : super.findValue("cat5Id").toString();
        String cat6Id = super.findValue("cat6Id") == null ? null : super.findValue("cat6Id").toString();
        String cat7Id = super.findValue("cat7Id") == null ? null : super.findValue("cat7Id").toString();
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // A branch fires only when its digit equals the setting and its id is non-empty, so at
        // most one can match and their order does not matter. Example: setting 3 with cat3Id A01
        // gives the parameters A01, orgId, orgId. Setting 3 with an empty cat3Id falls through to
        // the else.
        if (cat1Id != null && !"".equals(cat1Id) && "1".equals(catSetting)) {
            super.mandatoryClause = "CAT1_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(cat1Id);
        } else if (cat2Id != null && !"".equals(cat2Id) && "2".equals(catSetting) ) {
            super.mandatoryClause = "CAT2_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(cat2Id);
        } else if (cat3Id != null && !"".equals(cat3Id) && "3".equals(catSetting) ) {
            super.mandatoryClause = "CAT3_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(cat3Id);
        } else if (cat4Id != null && !"".equals(cat4Id) && "4".equals(catSetting) ) {
            super.mandatoryClause = "CAT4_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(cat4Id);
        } else if (cat5Id != null && !"".equals(cat5Id) && "5".equals(catSetting) ) {
            super.mandatoryClause = "CAT5_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(cat5Id);
        } else if (cat6Id != null && !"".equals(cat6Id) && "6".equals(catSetting) ) {
            super.mandatoryClause = "CAT6_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(cat6Id);
        } else if (cat7Id != null && !"".equals(cat7Id) && "7".equals(catSetting) ) {
            super.mandatoryClause = "CAT7_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            super.parameters.add(cat7Id);
        } else {
            // Only the two organisation placeholders remain here, so no category id is added.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        }
        // The organisation id is added twice, after any category id, because both organisation
        // placeholders come after the category placeholder in every branch.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"cat8Id", "name"};
    } 
}
