/*
 * Narrows the default insert, remove and update permissions for the BOMMAS screens according to
 * the parent record's status. Each check first defers to the inherited rule. After that, inserting
 * on the BOMMAS block itself is allowed, while any other change needs the block's BOMMAS value
 * context to hold status flag 'A'.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Bommas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Arrays;

public class BommasSecurityControl extends DefaultSecurityControl {
    
    @Override
    public boolean isInsertAllowed(Block block) {
        if (!super.isInsertAllowed(block)) {
            return false;
        }
        // Inserting on the BOMMAS block skips the status test. Removals and updates on it still
        // need status 'A'.
        if (block.getTemplateClass() == Bommas.class) {
            return true;
        }
        
        return checkBommasStatusFlg(block);
    }

    @Override
    public boolean isRemoveAllowed(Block block) {
        if (!super.isRemoveAllowed(block)) {
            return false;
        }
        return checkBommasStatusFlg(block);
    }

    @Override
    public boolean isUpdateAllowed(Block block) {
        if (!super.isUpdateAllowed(block)) {
            return false;
        }
        return checkBommasStatusFlg(block);
    }
        
    private boolean checkBommasStatusFlg(Block block) {
        ValueContext[] valueContexts = block.getValueContexts();
        ValueContext bommasValueContext = ValueContextUtility.findValueContext(valueContexts, Bommas.class.getName());
        // The value context array is cleared after the lookup, so only the found context is used
        // afterwards.
        Arrays.fill(valueContexts, null);
        // A block without a BOMMAS context denies the change.
        if (bommasValueContext == null) {
            return false;
        }
        Object statusFlg = bommasValueContext.getContextValue(PROPERTY_STATUS_FLG);
        // The flag is compared as a Character, so only a Character 'A' matches; a String "A" does
        // not.
        return new Character('A').equals(statusFlg);
    }
    
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
}
