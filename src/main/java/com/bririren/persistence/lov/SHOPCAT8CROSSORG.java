/*
 * Sets up a cross-organisation lookup of cat8Id and name rows. For users that BusinessUtility does
 * not treat as admin, rows are limited to those with no organisation or whose organisation owns a
 * location linked to the user in EP_USER_LOC.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class SHOPCAT8CROSSORG extends LOVDatabaseBufferingThread {
    
    public SHOPCAT8CROSSORG(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        ApplicationHome ah = super.findApplicationHome(); 
        String userId = ah.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause =  "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            super.parameters.add(ah.getUserId());            
        } else {
            // Admins get an empty clause and no parameters.
            super.mandatoryClause =  "";
        }
        super.selectingFieldNames = new String[] {"cat8Id", "name"};         
    } 
}
