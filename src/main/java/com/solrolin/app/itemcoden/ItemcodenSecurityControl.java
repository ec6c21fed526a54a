/*
 * Blocks edits to the header's document date once a non-empty docId is set, but only while the
 * DOCDATE setting is "Y"; every other field stays editable. The application home is looked up
 * lazily, cached, and cleared on cleanup.
 */
package com.solrolin.app.itemcoden;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class ItemcodenSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldKey) {
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        // If no home can be found, every field is allowed, and the lookup is tried again on the
        // next call.
        if (applicationHome == null) {
            return true;
        }
        if (DataprepareMas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldKey) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                String docId = ((DataprepareMas) rowObject).getDocId();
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
        this.applicationHome = null;
    }
    private ApplicationHome applicationHome = null;
}
