/*
 * Decides, per block and field, whether a cell may be edited: item name and model on Matibline
 * rows follow the STKNAME application setting, and the Matibmas docDate follows the DOCDATE
 * setting. The application home and the STKNAME value are looked up on first use and kept until
 * cleanup clears them, so a changed setting is seen only after cleanup.
 */
package com.solrolin.app.matibn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matibline;
import com.bririren.pst.entity.Matibmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class MatibnSecurityControl extends DefaultSecurityControl{

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        applicationHome = (applicationHome == null) ? super.searchForApplicationHome(block) : applicationHome;
        // Without an application home no setting can be read, so every field stays editable.
        if (applicationHome == null) return true;
        
        if (Matibline.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName) || "model".equals(fieldName)) {
                Character lineType = (rowObject instanceof Matibline)?((Matibline)rowObject).getLineType():null;
                stknameSetting = (stknameSetting == null)?BusinessUtility.getAppSetting(applicationHome, "STKNAME"):stknameSetting;
                String stkId = (rowObject instanceof Matibline)?((Matibline)rowObject).getStkId():null;
                // With STKNAME "S", only lines whose type is not 'S' are editable; with "N", only
                // lines lacking a stock id are; otherwise only "Y" allows editing.
                if (!new Character('S').equals(lineType) && "S".equals(stknameSetting)) {
                    return true;
                }
                if ((stkId == null || stkId.length() == 0) && "N".equals(stknameSetting)) {
                    return true;
                }
                return "Y".equals(stknameSetting);
            }
        } else if (Matibmas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldName)) {
                String yymmdd = BusinessUtility.getSetting("DOCDATE");
                // With DOCDATE "Y", the date is editable only until the document has an id.
                if ("Y".equals(yymmdd)) {
                    String docId = ((Matibmas)rowObject).getDocId();
                    if (docId == null || "".equals(docId)) {
                        return true;
                    } else {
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
        applicationHome = null;
        stknameSetting = null;
    }
    private ApplicationHome applicationHome = null;
    private String stknameSetting = null;
}
