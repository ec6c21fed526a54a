/*
 * Allows every field update, except docDate on an order header once it has a document id while the
 * DOCDATE setting is Y. The application home is looked up once and cached until cleanup.
 */
package com.solrolin.app.fon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fomas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class FonSecurityControl extends DefaultSecurityControl {
    private ApplicationHome applicationHome = null;
    
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The home is searched for only on the first call; later calls reuse it until cleanup
        // resets it.
        applicationHome = (applicationHome == null) ? super.searchForApplicationHome(block) : applicationHome;
        // With no home found, no restriction applies.
        if(applicationHome == null) {
            return true;
        }
        
        // The setting is read on each check, so a change to DOCDATE takes effect at once.
        if(Fomas.class.equals(block.getTemplateClass()) && "docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            String docId = ((Fomas)(rowObject)).getDocId();
            if(docId != null && !"".equals(docId)) {
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        
        // Dropping the cached home makes the next check search for it again.
        applicationHome = null;
    }
}
