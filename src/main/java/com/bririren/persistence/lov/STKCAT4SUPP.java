/*
 * Configures a supplier lookup returning suppId, name and nameLang, limited to suppliers that
 * STKCAT4_SUPP links to the block's cat4Id within the application's current organisation.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKCAT4SUPP extends LOVDatabaseBufferingThread { 
    
    public STKCAT4SUPP(Block block) {
        super(block);
    }
    
    @Override
    void initialize() {
        ApplicationHome home = super.findApplicationHome();
        String orgId = home.getOrgId();
        // A missing cat4Id stays null instead of becoming a string.
        String cat4Id = super.findValue("cat4Id") == null ? null : super.findValue("cat4Id").toString();
        super.mandatoryClause = "(ORG_ID, SUPP_ID) IN (SELECT ORG_ID, SUPP_ID FROM STKCAT4_SUPP WHERE CAT4_ID = ? AND ORG_ID = ?)";
        // Order matters: cat4Id fills the first placeholder and orgId the second.
        super.parameters.add(cat4Id);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"}; 
    }
}
