/*
 * Field-level update rule for the opportunity screen. It locks a Crmopp header's docDate once the
 * header has a non-empty docId, but only when the DOCDATE setting is "Y". All other fields and
 * blocks stay editable. The application home is looked up once and cached until cleanup clears it.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crmopp;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class CrmoppnSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The first successful lookup is cached, and a failed lookup is retried on the next call.
        applicationHome = (applicationHome == null ? super.searchForApplicationHome(block) : applicationHome);
        // Without an application home, every field is allowed.
        if (applicationHome == null) {
            return true;
        }
        if (Crmopp.class.equals(block.getTemplateClass()) && "docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            // This assumes that rows in a Crmopp-template block are Crmopp instances.
            String docId = ((Crmopp) rowObject).getDocId();
            if (docId != null && !"".equals(docId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Resetting the cache forces a fresh lookup the next time this control is used.
        applicationHome = null;
    }
}
