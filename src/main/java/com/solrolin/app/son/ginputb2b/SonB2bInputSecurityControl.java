/*
 * Decides whether a field of a block may be edited. It restricts only the name and model fields of
 * TmpGinputb rows, using the row's line type, its stock id and the STKNAME app setting. The
 * application home and the STKNAME value are looked up on first use and cached in fields until
 * cleanup clears them.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.TmpGinputb;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class SonB2bInputSecurityControl extends DefaultSecurityControl {

    public SonB2bInputSecurityControl() {
    }

    public boolean isUpdateFieldAllowed(Block block, Object object, String fieldName) {
        // Without an application home every edit is allowed.
        applicationHome = applicationHome == null? super.searchForApplicationHome(block): applicationHome;
        if (applicationHome == null) {
            return true;
        } else if (TmpGinputb.class.equals(block.getTemplateClass())) {
            if (!"name".equals(fieldName) && !"model".equals(fieldName)) {
                return true;
            } else {
                Character lineType = object instanceof TmpGinputb? ((TmpGinputb)object).getLineType(): null;
                stknameSetting = stknameSetting == null? BusinessUtility.getAppSetting(applicationHome, "STKNAME"): stknameSetting;
                String stkId = object instanceof TmpGinputb? ((TmpGinputb)object).getStkId(): null;
                // Rows with line type 'S', or any row when STKNAME is not "S", are editable only
                // if STKNAME is "Y", or if the stock id is empty and STKNAME is "N". For example,
                // line type 'S' with STKNAME "S" is locked, while another line type with STKNAME
                // "S" falls through to true.
                if (new Character('S').equals(lineType) || !"S".equals(stknameSetting)) {
                    if (stkId == null || stkId.length() == 0) {
                        if ("N".equals(stknameSetting)) {
                            return true;
                        }
                    }

                    return "Y".equals(stknameSetting);
                }
            }
        }

        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing both caches makes the next check fetch them again.
        applicationHome = null;
        stknameSetting = null;
    }
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
}
