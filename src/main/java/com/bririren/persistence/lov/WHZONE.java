/*
 * List-of-values source for warehouse zones, restricted to one warehouse when findValue yields a
 * non-empty warehouse id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHZONE extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        // A non-null whId is used, and otherwise defWhId: whId null with defWhId "W2" gives "W2".
        // An empty whId does not fall back, so it ends in the branch with no condition.
        String whId =
                (super.findValue("whId") == null ?
                (super.findValue("defWhId") == null ? 
                null : super.findValue("defWhId").toString()): 
                super.findValue("whId").toString());
        if(whId == null || "".equals(whId)){
            super.mandatoryClause = "";  
            super.selectingFieldNames = new String[] {
                "whzoneId","name"
            };
        }else{
            // The single placeholder takes whId, and both branches select the same zone fields.
            super.mandatoryClause = "WH_ID = ?";    
            super.parameters.add(whId);
            super.selectingFieldNames = new String[] {
                "whzoneId","name"
            };
        }
    }

    public WHZONE(Block block) {
        super(block);
    }
    
}
