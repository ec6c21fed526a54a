/*
 * Decides per field whether a row may be edited. It locks the Voumas docDate once that row has a
 * document ID and the DOCDATE setting is Y. The application home is looked up from the block on
 * first use and cached until cleanup; while none is found, every field stays editable.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class VounSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) return true;
        // with the DOCDATE setting on, the document date is locked once a document ID exists
        if (Voumas.class.equals(block.getTemplateClass())&&
                "docDate".equals(fieldName)&&
                "Y".equals(BusinessUtility.getSetting("DOCDATE"))){
            String docId = ((Voumas)rowObject).getDocId();
            // A null or empty docId counts as no document ID.
            if (docId!=null&&(!"".equals(docId))) {
                return false;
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
