/*
 * Decides per field whether a user may edit invoice lines, kit lines and the invoice header, and
 * allows everything not covered below. For line "name" and "model" fields, the answer depends on
 * the line type, whether a stock id is set and the "STKNAME" app setting. The header's docDate is
 * locked once the document has an id and "DOCDATE" is "Y". The application home and the STKNAME
 * value are cached across calls until cleanup resets them.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.SinvlineKit;
import com.bririren.pst.entity.Sinvmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class SinvnSecurityControl extends DefaultSecurityControl {
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object app, String fieldName) {
        // The application home is looked up lazily on the first call; without one, every field is
        // editable.
        applicationHome = (applicationHome == null)?super.searchForApplicationHome(block):applicationHome;  
        if (applicationHome == null) {
            return true;
        }
        if(Sinvline.class.equals(block.getTemplateClass()) || SinvlineKit.class.equals(block.getTemplateClass())) {
            if("name".equals(fieldName) || "model".equals(fieldName)) {
                // Line type and stock id are read from whichever of the two line entities is
                // passed; any other object gives null.
                Character lineType = (app instanceof Sinvline?(Character) ((Sinvline)app).getLineType():(app instanceof SinvlineKit?(Character) ((SinvlineKit)app).getLineType():null));
                stknameSetting = (stknameSetting == null?BusinessUtility.getAppSetting(applicationHome, "STKNAME"):stknameSetting);
                String stkId = (app instanceof Sinvline?(String) ((Sinvline)app).getStkId():(app instanceof SinvlineKit?(String) ((SinvlineKit)app).getStkId():null));
                // This branch is entered for line type 'S' or whenever STKNAME is not "S".
                // Otherwise control falls through to the final true. For example, with STKNAME
                // "N", a non-'S' line and stkId "A1", the branch is entered and returns false;
                // with STKNAME "S" and a non-'S' line, the result is true.
                if(new Character('S').equals(lineType) || !"S".equals(stknameSetting)) {
                    if(stkId == null || stkId.length() == 0) {
                        if("N".equals(stknameSetting)){
                            return true;
                        }
                        else {
                            if("Y".equals(stknameSetting)){
                                return true;
                            }
                            else {
                                return false;
                            }
                        }
                    }
                    else {
                        // With a stock id set, the name and model can be edited only when STKNAME
                        // is "Y". If the setting is null, this returns false.
                        return "Y".equals(stknameSetting);
                    }
                }
            }
        }
        else if(Sinvmas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldName)) {
                // Unlike STKNAME, the DOCDATE setting is read again on every call.
                if ("Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                    String docId = ((Sinvmas)app).getDocId();
                    if(docId != null && !"".equals(docId)) {
                        return false;
                    }
                }
            }
        }
        
        
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing both caches makes the next use look up the application home and the STKNAME
        // setting again.
        applicationHome = null;
        stknameSetting = null;
    }
    
}
