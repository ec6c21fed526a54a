/*
 * Locks the docDate of a Mallsetmas header once the header has a docId, but only while the DOCDATE
 * setting is "Y". Every other block, property and case is editable.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mallsetmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class MallsetnSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object template, String property) {
        
        // The application home is searched for once and cached until cleanup. If none is found,
        // every update is allowed.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if(applicationHome == null) {
            return true;
        }
        
        if (Mallsetmas.class.equals(block.getTemplateClass()) && "docDate".equals(property) && "Y".equals(BusinessUtility.getSetting(DOCDATE_SETTING))) {
            final Mallsetmas mallsetmasObj = (Mallsetmas) template;
            final String docId = mallsetmasObj.getDocId();
            if(docId != null && !"".equals(docId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.applicationHome = null;
    }
    
    private ApplicationHome applicationHome = null;
    private final String DOCDATE_SETTING = "DOCDATE";
}
