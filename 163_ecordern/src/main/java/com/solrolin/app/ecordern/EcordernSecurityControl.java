/*
 * Decides whether a field of an EC order record may be edited, by the block's template class and
 * the field name, and allows it in every case it does not match. On order lines and kit lines,
 * "name" is locked for lines of type 'S' unless the STKNAME app setting is "Y". On tax rows,
 * "taxInvNo" is locked once an invoice record key is set. On the order master, "docDate" is locked
 * once a document id exists and the DOCDATE setting is "Y". The application home and STKNAME value
 * are cached across calls until cleanup clears them.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Ecorderline;
import com.bririren.pst.entity.EcorderlineKit;
import com.bririren.pst.entity.Ecordermas;
import com.bririren.pst.entity.Ecordertax;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigInteger;

public class EcordernSecurityControl extends DefaultSecurityControl {

    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object obj, String fieldName) {
        // The first call that finds a home keeps it for all later calls, so the lookup runs again
        // only while the cache is still null.
        applicationHome = this.applicationHome==null ? super.searchForApplicationHome(block) : this.applicationHome;
        
        // With no application home there is nothing to read settings from, so every edit is
        // allowed.
        if (applicationHome == null) {
            return true;
        }
        
        if (Ecorderline.class.equals(block.getTemplateClass()) || EcorderlineKit.class.equals(block.getTemplateClass())) {//restrict edit in field name
            if ("name".equals(fieldName)) {
            {
                Character lineType = null;
                if (obj instanceof Ecorderline) {
                    Ecorderline l = (Ecorderline) obj;
                    lineType = l.getLineType();
                } else if (obj instanceof EcorderlineKit) {
                    EcorderlineKit l = (EcorderlineKit) obj;
                    lineType = l.getLineType();
                }

                // A null line type, or any type other than 'S', leaves the name editable.
                if (!new Character('S').equals(lineType)) {
                    return true;
                } else {
                    // Read once and reused, so a change to STKNAME is seen only after cleanup
                    // resets this cache.
                    stknameSetting = stknameSetting==null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                    return "Y".equals(stknameSetting);
                }
            } 
            }
        } else if (Ecordertax.class.equals(block.getTemplateClass())) {//restrict edit in field taxInvNo
            BigInteger oinvRecKey = ((Ecordertax) obj).getOinvRecKey();
            if ("taxInvNo".equals(fieldName)) {
                // Once the tax row has an invoice record key, for example after invoicing, its
                // number is frozen.
                if (oinvRecKey == null) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else if (Ecordermas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                String docId = ((Ecordermas) obj).getDocId();
                // A null or empty document id still lets the date be edited.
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
        // Both caches are cleared so the next call looks up the home and STKNAME again.
        applicationHome = null;
        stknameSetting = null;
    }

}
