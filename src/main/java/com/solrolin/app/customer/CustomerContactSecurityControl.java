/*
 * Lets customer contact rows be inserted, removed and updated for any block.
 */
package com.solrolin.app.customer;

import com.bririren.framework.Block;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * All three checks return true without looking at the block.
 */
class CustomerContactSecurityControl extends DefaultSecurityControl {

    @Override    
    public boolean isInsertAllowed(Block block) {
        return true;
    }

    @Override    
    public boolean isRemoveAllowed(Block block) {
        return true;
    }

    @Override    
    public boolean isUpdateAllowed(Block block) {
        return true;
    }

}
