/*
 * Refuses edits of a StkmasOrg row whose haveTransactions is 'Y' for the type field, unless the
 * setting passed in is "Y", and for every field whose name ends in ContFlg. All other rows and
 * fields are decided by DefaultSecurityControl.
 */
package com.solrolin.app.stkmasorga;

import com.bririren.framework.Block;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * Field rules of the organisation rows of a stock item: once the item has transactions its type
 * and batch control flags stay as they are, unless the CHGTYPE setting is "Y", which lets the type
 * change; other fields follow the registered privileges.
 */
public class StkmasOrgSecurityControl extends DefaultSecurityControl {

    private static final Character YES = Character.valueOf('Y');
    private static final String TYPE = "type";
    private final boolean typeChangeable;

    public StkmasOrgSecurityControl(final String chgtypeSetting) {
        // Only the exact string "Y" unlocks the type; null, "y" or "N" keep it locked.
        this.typeChangeable = "Y".equals(chgtypeSetting);
    }

    @Override
    public boolean isUpdateFieldAllowed(final Block block, final Object rowObject, final String fieldName) {
        // YES.equals is null-safe, so a null haveTransactions is treated like 'N'; rows that are
        // not StkmasOrg go straight to the default rules.
        if (rowObject instanceof StkmasOrg && YES.equals(((StkmasOrg) rowObject).getHaveTransactions())) {
            if (TYPE.equals(fieldName) && !typeChangeable) {
                return false;
            }
            // Matches by suffix, so batchDateContFlg and batch1ContFlg to batch4ContFlg stay
            // locked whatever the setting says.
            if (fieldName != null && fieldName.endsWith("ContFlg")) {
                return false;
            }
        }
        return super.isUpdateFieldAllowed(block, rowObject, fieldName);
    }
}
