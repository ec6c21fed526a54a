/*
 * Decides whether a field on a TmpGinputb row may be edited. Only "name" and "model" are
 * restricted, by the STKNAME application setting. Any other field, another block or a missing
 * application home allows editing. The home and the setting are looked up once and kept in fields
 * until cleanup clears them.
 */
package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.TmpGinputb;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class QuotnB2bInputSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;

    public QuotnB2bInputSecurityControl() {

    }

    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The home found from the first block is reused for later calls until cleanup.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }

        if (TmpGinputb.class.equals(block.getTemplateClass())) {
            if (!"name".equals(fieldName) && !"model".equals(fieldName)) {
                return true;
            }

            Character lineType;

            lineType = (rowObject instanceof TmpGinputb ? ((TmpGinputb) rowObject).getLineType() : null);
            stknameSetting = (stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting);
            String stkId = (rowObject instanceof TmpGinputb ? ((TmpGinputb) rowObject).getStkId() : null);
            // STKNAME setting decides whether name and model can be edited on stock lines
            if (!new Character('S').equals(lineType) && "S".equals(stknameSetting)) {
                return true;
            } else if ((stkId == null || stkId.length() == 0) && "N".equals(stknameSetting)) {
                return true;
            }
            // Reached only when no earlier branch allowed the edit: "Y" allows every row, while
            // "S" with a stock line, "N" with a stock id, or any other or missing value denies.
            return "Y".equals(stknameSetting);

        } else {
            return true;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing both cached values makes the next call look up the home and setting again.
        applicationHome = null;
        stknameSetting = null;
    }
}
