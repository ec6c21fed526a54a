/*
 * Refuses edits to a Billlistmas docDate once the row has a non-empty docId, but only while the
 * DOCDATE setting is exactly "Y". Every other field, block or row is allowed. It caches the
 * application home found through the block and answers true without checks while none is found.
 */
package com.solrolin.app.billlistn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Billlistmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class BilllistmasSecurityControl
  extends DefaultSecurityControl {
  
    private ApplicationHome applicationHome = null;
    
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The search repeats on each call until a home is found, and the found home is reused
        // until cleanup clears it.
        applicationHome = (applicationHome == null ? super.searchForApplicationHome(block) : applicationHome);
        if (applicationHome == null) {
            return true;
        }
        // The DOCDATE setting is read again on each check of docDate.
        if (Billlistmas.class.equals(block.getTemplateClass()) &&
                "docDate".equals(fieldName) &&
                "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            Billlistmas billlistmas = (Billlistmas) rowObject;
            String docId = billlistmas.getDocId();
            if (docId != null && !"".equals(docId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the cache makes the next check search for the home again.
        applicationHome = null;
    }
}
