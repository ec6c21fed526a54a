/*
 * Sets up a cross-organisation lookup of stkattr2Id, name and orgId rows. Non-admin users see rows
 * with no organisation or from organisations owning locations assigned to them in EP_USER_LOC,
 * while admins get an empty clause.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STKATTR2CROSSORG extends LOVDatabaseBufferingThread {
    
    public STKATTR2CROSSORG(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        ApplicationHome ah = super.findApplicationHome(); 
        String userId = ah.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            super.mandatoryClause =  "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
            // The user id fills the single placeholder inside the subquery.
            super.parameters.add(ah.getUserId());            
        } else {
            super.mandatoryClause =  "";
        }
        super.selectingFieldNames = new String[] {"stkattr2Id", "name", "orgId"};         
    } 
}
