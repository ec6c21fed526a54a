/*
 * Narrows the default field-update rules for the store master. A Storemas row whose
 * haveTransactions flag is 'Y' refuses edits to four fields. Every other case, including other row
 * types and other fields, falls through to DefaultSecurityControl.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.Block;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * Field rules of the store master: once a store has stock transactions its store id, organisation,
 * store type and valuation area stay as they are, since the posted stock refers to them.
 */
public class StoremasSecurityControl extends DefaultSecurityControl {

    /**
     * Boxed once so equals can compare it with the Character the entity returns; a null flag never
     * matches, so the four fields stay editable.
     */
    private static final Character YES = Character.valueOf('Y');

    @Override
    public boolean isUpdateFieldAllowed(final Block block, final Object rowObject, final String fieldName) {
        // Field names are matched exactly and case-sensitively against the bean property names.
        if (rowObject instanceof Storemas
                && YES.equals(((Storemas) rowObject).getHaveTransactions())
                && ("storeId".equals(fieldName) || "orgId".equals(fieldName) || "storeType".equals(fieldName) || "valareaId".equals(fieldName))) {
            return false;
        }
        return super.isUpdateFieldAllowed(block, rowObject, fieldName);
    }
}
