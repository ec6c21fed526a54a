/*
 * Restricts field edits on the SalepbMas block. Once a document has an id and the DOCDATE setting
 * is "Y", its docDate becomes read-only; other fields stay editable.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SalepbMas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class SpbstknSecurityControl
        extends DefaultSecurityControl {

    public boolean isUpdateFieldAllowed(Block block, Object rowObject,
            String fieldName) {
        // The application home is looked up once and cached until cleanup; if none is found, every
        // edit is allowed.
        applicationHome = (applicationHome == null) ? super.
                searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        if (SalepbMas.class.equals(block.getTemplateClass()) &&
            "docDate".equals(fieldName) &&
            "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            String docId = ((SalepbMas)rowObject).getDocId();
            if (docId != null && !"".equals(docId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clears the cache so the next check searches the block again.
        applicationHome = null;
    }


    // <editor-fold defaultstate="collapsed" desc="DataMembers">
    private ApplicationHome applicationHome = null;
    // </editor-fold>
}
