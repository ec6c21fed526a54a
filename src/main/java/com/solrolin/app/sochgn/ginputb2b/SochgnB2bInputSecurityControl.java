/*
 * Decides field editability for TmpGinputb rows. The name field of lines with lineType 'S' is
 * editable only when the STKNAME application setting is "Y", and every other case is allowed. The
 * application home and setting are cached across calls until cleanup() clears them.
 */
package com.solrolin.app.sochgn.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.TmpGinputb;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class SochgnB2bInputSecurityControl extends DefaultSecurityControl {
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object row, String fieldName) {
        // Resolved from the first block seen and then reused; if none is found, all edits are
        // allowed.
        applicationHome = applicationHome == null ? this.searchForApplicationHome(block) : applicationHome;
        // check
        if (applicationHome == null) return true;

        if (TmpGinputb.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName)) {
                // A row that is not a TmpGinputb gets a null lineType, which fails the 'S' test
                // below, so the edit is allowed.
                Character lineType = (row instanceof TmpGinputb) ? ((TmpGinputb) row).getLineType() : null;
                // check
                if (!new Character('S').equals(lineType)) return true;
                stknameSetting = stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                
                return "Y".equals(stknameSetting);
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
    }
}
