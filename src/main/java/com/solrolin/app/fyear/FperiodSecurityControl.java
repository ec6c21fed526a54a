/*
 * Limits editing of fiscal-year records: inserts are refused for every block and removals are
 * allowed for every block. Field updates are allowed only on Fperiod blocks, and only for the
 * listed status properties and posCutFlg.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.Block;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

class FperiodSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isInsertAllowed(Block tmpBlock) {
        return false;
    }

    @Override
    public boolean isRemoveAllowed(Block tmpBlock) {
        return true;
    }

    @Override
    public boolean isUpdateFieldAllowed(Block tmpBlock, Object record, String propertyName) {
        // The template class must be exactly Fperiod; any other block class gets no editable
        // field.
        if (Fperiod.class.equals(tmpBlock.getTemplateClass())) {
            if ("taxStatus".equals(propertyName)
                    || "arStatus".equals(propertyName)
                    || "apStatus".equals(propertyName)
                    || "glStatus".equals(propertyName)
                    || "inventoryStatus".equals(propertyName)
                    || "posCutFlg".equals(propertyName)) {
                return true;
            }
        }
        return false;
    }
}
