/*
 * Sets up a lookup of the first-attribute values assigned to one stock item, filtered by the
 * block's stkId. Each row returns the value, its name, its sort order, twelve reference fields and
 * four reference flags.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKATTR1ASSIGN extends LOVDatabaseBufferingThread {
    
    public STKATTR1ASSIGN(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        Object stkId = super.findValue("stkId");
        super.mandatoryClause = "STK_ID = ?";
        super.parameters.add(stkId);
        super.selectingFieldNames = new String[] {"stkattr1", "name", "sortNum", "stkattr1Ref1", "stkattr1Ref2", "stkattr1Ref3", "stkattr1Ref4", "stkattr1RefFlg1", "stkattr1RefFlg2", "stkattr1RefFlg3", "stkattr1RefFlg4", "stkattr1Ref5", "stkattr1Ref6", "stkattr1Ref7", "stkattr1Ref8", "stkattr1Ref9", "stkattr1Ref10", "stkattr1Ref11", "stkattr1Ref12"};         
    } 
}
