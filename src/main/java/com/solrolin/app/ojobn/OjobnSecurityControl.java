/*
 * Makes the docDate field of an Ojobmas header read-only once the header has a document id, while
 * the DOCDATE setting is "Y". Every other field, block and setting stays editable. The application
 * home is looked up once and cached in a field until cleanup clears it.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ojobmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class OjobnSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;

    @Override
    public boolean isUpdateFieldAllowed(final Block block, final Object rowObject, final String fieldName) {
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;

        // Without an application home every field is editable, and the lookup is retried on the
        // next call because the field is still null.
        if (applicationHome == null) {
            return true;
        }
        if (Ojobmas.class.equals(block.getTemplateClass()) && "docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {


            final String docId = ((Ojobmas) rowObject).getDocId();
            // A null or empty docId keeps docDate editable; once an id is present the field is
            // locked.
            if (docId == null || "".equals(docId)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
        applicationHome = null;
    }
}
