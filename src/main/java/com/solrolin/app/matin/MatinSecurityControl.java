/*
 * Decides whether a matin header or line field may be edited, and allows every edit when no
 * application home is found. The application home and the STKNAME setting are cached on first use
 * and cleared by cleanup.
 */
package com.solrolin.app.matin;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.Matimas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class MatinSecurityControl extends DefaultSecurityControl {

    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // A null search result is not cached, so the search runs again on the next call.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }

        if (Matiline.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName)
                    || "model".equals(fieldName)) {
                final Character lineType = (rowObject instanceof Matiline) ? ((Matiline) rowObject).getLineType() : null;

                stknameSetting = (stknameSetting == null)
                        ? BusinessUtility.getAppSetting(applicationHome, "STKNAME")
                        : stknameSetting;

                // STKNAME decides whether stock names and models may be edited on the line
                String stkId = (rowObject instanceof Matiline) ? ((Matiline) rowObject).getStkId() : null;
                // Example: under "S" a line whose type is not 'S' is editable and an 'S' line is
                // refused; a setting other than S, N or Y refuses all such edits.
                if (!new Character('S').equals(lineType) && "S".equals(stknameSetting)) {
                    return true;
                }
                // Under "N" only lines without a stock id are editable.
                if ((stkId == null || stkId.length() == 0) && "N".equals(stknameSetting)) {
                    return true;
                }
                return "Y".equals(stknameSetting);
            }
        } else if (Matimas.class.equals(block.getTemplateClass())) {
            // Under DOCDATE "Y" the date stays editable only while the header has no document id.
            if ("docDate".equals(fieldName)
                    && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                final String docId = ((Matimas) rowObject).getDocId();
                if (docId == null || "".equals(docId)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing both caches makes the next check look them up again.
        applicationHome = null;
        stknameSetting = null;
    }

    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
}
