/*
 * Decides whether a field in a Matirline or Matirmas block may be edited, and allows it unless a
 * rule below forbids it. Line name and model follow the STKNAME application setting, and the
 * header docDate follows the DOCDATE setting.
 */
package com.solrolin.app.matirn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matirline;
import com.bririren.pst.entity.Matirmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class MatirnSecurityControl extends DefaultSecurityControl {        
        
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object bean, String fieldName) {
        // The application home is found once from the block and then reused; if none is found,
        // every field stays editable.
        applicationHome = (applicationHome == null) ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        if (Matirline.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                Character lineType = (bean instanceof Matirline) ? ((Matirline) bean).getLineType() : null;
                stknameSetting = (stknameSetting == null) ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
                String stkId = (bean instanceof Matirline) ? ((Matirline) bean).getStkId() : null;
                // Worked cases: setting S with a non-S line type gives true. Setting N gives false
                // with a stock id and true without one. Setting Y gives true. S on an S line, or
                // no setting, gives false.
                if (!(new Character('S').equals(lineType)) && "S".equals(stknameSetting)) {
                    return true;
                } else if ((stkId != null && stkId.length() != 0) || !"N".equals(stknameSetting)) {
                    return "Y".equals(stknameSetting);
                }
                return true;
            }
        } else if (Matirmas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldName)) {
                // With DOCDATE set to Y, the date can be edited only until the header has a
                // document id.
                if ("Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                    String docId = ((Matirmas) bean).getDocId();
                    if (docId == null || "".equals(docId)) {
                        return true;
                    }
                
                    return false;
                }
            }
        }
        return true;
    }  
    
    @Override
    public void cleanup() {
        // Clearing both cached values makes the next check read the application home and STKNAME
        // again.
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
    }
    
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
}
