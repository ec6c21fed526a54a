/*
 * Sets up a lookup of zoneId and name rows for one shop. The organisation id comes from the
 * application-home context and the shop id from the searching block, and they are added in
 * placeholder order.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class SHOPZONE extends LOVDatabaseBufferingThread {
    
    public SHOPZONE(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        super.mandatoryClause =  "ORG_ID = ? AND SHOP_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.parameters.add(super.findValue("shopId"));
        super.selectingFieldNames = new String[] {"zoneId", "name"};         
    } 
}
