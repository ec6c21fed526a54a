/*
 * Sets up a lookup of the second-attribute values assigned to one stock item, filtered by the
 * block's stkId. Each row returns the value, its name, its sort order, twelve reference fields and
 * four reference flags.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR2ASSIGN extends LOVDatabaseBufferingThread {
    
    public STKATTR2ASSIGN(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        Object stkId = super.findValue("stkId");
        super.mandatoryClause = "STK_ID = ?";
        super.parameters.add(stkId);
        super.selectingFieldNames = new String[] {"stkattr2", "name", "sortNum", "stkattr2Ref1", "stkattr2Ref2", "stkattr2Ref3", "stkattr2Ref4", "stkattr2RefFlg1", "stkattr2RefFlg2", "stkattr2RefFlg3", "stkattr2RefFlg4", "stkattr2Ref5", "stkattr2Ref6", "stkattr2Ref7", "stkattr2Ref8", "stkattr2Ref9", "stkattr2Ref10", "stkattr2Ref11", "stkattr2Ref12"};         
    } 
}
