/*
 * Decides, per field, whether a row on the Fgrn screen may be edited. For Fgrline rows, the name
 * and model fields follow the STKNAME application setting, combined with the row's line type and
 * stock id. For Fgrmas rows, docDate is locked once the row has a docId, but only when the DOCDATE
 * setting is Y. The application home and the STKNAME value are looked up on first need and kept in
 * fields until cleanup clears them. Every other field is editable.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

/**
 * SecurityControl for Fgrn program.
 */
public class FgrnSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;

    /**
     * Creates new FgrnSecurityControl.
     */
    public FgrnSecurityControl() {
    }

    @Override
    public boolean isUpdateFieldAllowed(
            final Block block, final Object rowObject, final String fieldName) {
        // get home
        applicationHome = applicationHome == null ?
                super.searchForApplicationHome(block) : applicationHome;
        // Without an application home the STKNAME setting cannot be read, so no field is
        // restricted.
        if (applicationHome == null) {
            return true;
        }

        // check name field availability
        if (Fgrline.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                // get line type
                Character lineType = null;
                // When the row is not an Fgrline, lineType and stkId stay null, and the checks
                // below treat them as "not S" and "empty".
                if (rowObject instanceof Fgrline) {
                    lineType = ((Fgrline) rowObject).getLineType();
                }
                // get STKNAME setting
                stknameSetting = stknameSetting == null ?
                        BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;

                // get STKID
                String stkId = null;
                if (rowObject instanceof Fgrline) {
                    stkId = ((Fgrline) rowObject).getStkId();
                }

                // check
                if (!new Character('S').equals(lineType) && "S".equals(stknameSetting)) {
                    // Under setting S only non-S lines are editable: a line of type 'N' returns
                    // true, while a line of type 'S' falls through to the last branch and gets
                    // false.
                    return true;
                } else if ((stkId == null || stkId.length() == 0) &&
                        "N".equals(stknameSetting)) {
                    // Under setting N the fields stay open only while no stock id is chosen: with
                    // stkId "" the result is true, and once stkId is set the result is false.
                    return true;
                } else {
                    // Setting Y opens the fields for every line, and any other value, including
                    // null, locks them.
                    return "Y".equals(stknameSetting);
                }
            }
        } else if (Fgrmas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldName)) {
                String docDateSetting = BusinessUtility.getSetting("DOCDATE");
                if ("Y".equals(docDateSetting)) {
                    // The row is cast to Fgrmas without an instanceof check, relying on the
                    // block's template class tested above.
                    String docId = ((Fgrmas) rowObject).getDocId();
                    if (docId != null && !"".equals(docId)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing both caches makes the next call look up the home and the STKNAME setting again.
        this.applicationHome = null;
        this.stknameSetting = null;
    }
}
