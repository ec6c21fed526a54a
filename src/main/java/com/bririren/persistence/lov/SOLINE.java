/*
 * Sets up a lookup of order line rows belonging to the master record whose key is the block's
 * recKey. Each row carries the line number, item ids, name, store, prices, discounts and two stock
 * attributes.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

import java.math.BigDecimal;

public class SOLINE extends LOVDatabaseBufferingThread {
    
    public SOLINE(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        BigDecimal masRecKey = super.findValue("recKey") == null ? null : (BigDecimal) (BigDecimal) super.findValue(("recKey"));
        super.mandatoryClause = "MAS_REC_KEY = ?";
        super.parameters.add(masRecKey);
        super.selectingFieldNames = new String[] {"lineNo", "pluId", "stkId", "name", "storeId", "listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"};
        // Clears the inherited local flag, which none of the other lookups here change.
        super.local = false;         
    } 
}
