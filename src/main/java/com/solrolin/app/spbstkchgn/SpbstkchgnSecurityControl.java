/*
 * Decides whether a row's field may be edited: for rows of the SalepbchgMas template, docDate is
 * refused once the row has a non-empty docId and the DOCDATE setting is "Y", while every other
 * field stays editable. The application home is looked up once per instance and cached until
 * cleanup.
 */
package com.solrolin.app.spbstkchgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SalepbchgMas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class SpbstkchgnSecurityControl extends DefaultSecurityControl {
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // A null lookup is not cached, so the search repeats on each later call until one
        // succeeds.
        applicationHome = (applicationHome == null)?(super.searchForApplicationHome(block)):applicationHome;
        if (applicationHome == null) {
            // Without an application home, no field is restricted.
            return true;
        } else {
            if (SalepbchgMas.class.equals(block.getTemplateClass())) {
                // document date is locked once a document id exists, when the DOCDATE setting is on
                if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                    // The cast relies on the row object matching the block's template class
                    // checked above.
                    String docId = ((SalepbchgMas)rowObject).getDocId();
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
        // Clearing the cache makes the next check search for the application home again.
        applicationHome = null;
    }
    private ApplicationHome applicationHome = null;

}
