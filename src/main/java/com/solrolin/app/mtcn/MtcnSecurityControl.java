/*
 * Stops the document date from being edited once a record has a document id, when the DOCDATE
 * setting is "Y". Every other field follows the result of this check and is allowed. The
 * application home is looked up on first use and cached, and cleanup clears it so the next call
 * searches again.
 */
package com.solrolin.app.mtcn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mtcmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class MtcnSecurityControl extends DefaultSecurityControl {
    
    public boolean isUpdateFieldAllowed(Block block, Object bean, String fieldName) {
        // When the search returns null, the cache stays null and the search is repeated on the
        // next call. Until then, every field is allowed.
        this.applicationHome = (this.applicationHome == null ? super.searchForApplicationHome(block) : this.applicationHome);
        if (applicationHome == null)
            return true;

        if (Mtcmas.class.equals(block.getTemplateClass())) {
            
            // The DOCDATE setting is read on every check, so a change takes effect without
            // rebuilding.
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                String docId = ((Mtcmas) bean).getDocId();
                // A null or empty document id means the record has not yet been numbered, so its
                // date stays editable.
                if (docId != null && !"".equals(docId)) {
                    return false;
                }
            }
        }

        return true;
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        applicationHome = null;
    }
    
    private ApplicationHome applicationHome = null;
}
