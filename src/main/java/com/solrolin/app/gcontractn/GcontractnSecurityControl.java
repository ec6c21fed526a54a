/*
 * Allows editing of the name field on Gcontractline and Gcontractmat rows of line type 'S' only
 * when the STKNAME application setting is "Y". Every other field, block or line type stays
 * editable, as does any block with no findable application home. The application home and the
 * setting are cached in fields after the first successful lookup. cleanup clears both, so the next
 * check looks them up again.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Gcontractline;
import com.bririren.pst.entity.Gcontractmat;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class GcontractnSecurityControl extends DefaultSecurityControl {
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
    
    @Override
    public boolean isUpdateFieldAllowed(final Block block, final Object rowObject, final String fieldName) {
        // A failed search leaves the field null, so the search is repeated on the next call.
        applicationHome = applicationHome == null ? searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        if (!Gcontractline.class.equals(block.getTemplateClass()) && !Gcontractmat.class.equals(block.getTemplateClass())) {
            return true;
        }
        if ("name".equals(fieldName)) {
            Character lineType = null;            
            if (rowObject instanceof Gcontractline) {
                lineType = ((Gcontractline) rowObject).getLineType();
            } else if (rowObject instanceof Gcontractmat) {
                lineType = ((Gcontractmat) rowObject).getLineType();
            }            
            // A null line type, or a row of neither entity type, is not equal to 'S' and stays
            // editable.
            if (!new Character('S').equals(lineType)) {
                return true;
            }       
            // A null setting is not cached and is fetched again on the next call. Any value other
            // than "Y", including null, blocks editing.
            stknameSetting = stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : stknameSetting;
            return "Y".equals(stknameSetting);
        }
        return true;
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        applicationHome = null;
        stknameSetting = null;
    }
}
