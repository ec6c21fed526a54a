/*
 * Locks the master record's docDate against editing once the row has a non-empty docId and the
 * DOCDATE setting is "Y". The application home is found lazily and cached until cleanup clears it;
 * if none is found, every update is allowed.
 */
package com.solrolin.app.mrpcn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.MrpprepareMas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class MrpcnSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;
    
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        applicationHome = applicationHome==null? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        if (MrpprepareMas.class.equals(block.getTemplateClass())) {
            // The DOCDATE setting is read again on every call rather than cached.
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                String docId = ((MrpprepareMas) rowObject).getDocId();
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
}
