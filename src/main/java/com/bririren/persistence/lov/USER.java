/*
 * List-of-values source for rows whose STATUS_FLG is 'A', selecting userId, name and nameLang,
 * with no parameters.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class USER extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "STATUS_FLG = 'A'";
        super.selectingFieldNames = new String[] {
            "userId","name","nameLang"
        };  
    }

    public USER(Block block) {
        super(block);
    }
    
}
