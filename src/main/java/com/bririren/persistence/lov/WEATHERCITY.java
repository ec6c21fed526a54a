/*
 * List-of-values source that sets no condition text and no parameters, and selects the cityCode
 * and name fields.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class WEATHERCITY extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        
        super.mandatoryClause = "";
        super.selectingFieldNames = new String[] {
            "cityCode", "name"
        };
    }

    public WEATHERCITY(Block block) {
        super(block);
    }
    
}
