/*
 * List-of-values source that selects userId, name, nameLang and smsPhone, with no condition text
 * and no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class USERGRPVIEW extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "userId","name","nameLang","smsPhone"
        };  
    }

    public USERGRPVIEW(Block block) {
        super(block);
    }
    
}
