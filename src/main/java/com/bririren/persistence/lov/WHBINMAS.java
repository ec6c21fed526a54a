/*
 * List-of-values source for warehouse bins, restricted to one warehouse when findValue yields a
 * non-empty warehouse id.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WHBINMAS extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        // A non-null whId is used, and otherwise defWhId: whId null with defWhId "W2" gives "W2".
        // A non-null but empty whId does not fall back to defWhId, so it ends in the branch with
        // no condition.
        String whId =
                (super.findValue("whId") == null ?
                (super.findValue("defWhId") == null ? 
                null : super.findValue("defWhId").toString()): 
                super.findValue("whId").toString());
        if(whId == null || "".equals(whId)){
            super.mandatoryClause = "";  
            super.selectingFieldNames = new String[] {
                "whbinId","whzoneId","whId","brow","bcolumn","blevel"
            };
        }else{
            // The single placeholder takes whId, and the same six bin fields are selected in both
            // branches.
            super.mandatoryClause = "WH_ID = ?";    
            super.parameters.add(whId);
            super.selectingFieldNames = new String[] {
                "whbinId","whzoneId","whId","brow","bcolumn","blevel"
            };
        }
    }

    public WHBINMAS(Block block) {
        super(block);
    }
    
}
