/*
 * Decides, field by field, whether a row may be edited, returning true unless one of two rules
 * applies. The "name" of a Grline or GrlineKit row with line type 'S' is editable only when the
 * "STKNAME" app setting is "Y". A Grmas row's "docDate" is locked once its docId is non-empty
 * while the "DOCDATE" setting is "Y".
 */
package com.solrolin.app.grn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineKit;
import com.bririren.pst.entity.Grmas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

public class GrnSecurityControl extends DefaultSecurityControl {
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // The application home is searched for once and then cached; if none is found, every field
        // stays editable.
        this.applicationHome = (this.applicationHome == null ? super.searchForApplicationHome(block) : this.applicationHome);
        if (this.applicationHome == null) {
            return true;
        }
        
        if (Grline.class.equals(block.getTemplateClass()) || GrlineKit.class.equals(block.getTemplateClass())) {
            if ("name".equals(fieldName)) {
                // A row of any other class gives null, which is not 'S', so its name stays
                // editable.
                final Character lineType = 
                        (rowObject instanceof Grline ? ((Grline) rowObject).getLineType() : 
                         (rowObject instanceof GrlineKit ? ((GrlineKit) rowObject).getLineType() : null));
                if (!new Character('S').equals(lineType)) {
                    return true;
                }
                
                // Fetched with the cached home on the first 'S' line and reused for later rows.
                this.stknameSetting = (this.stknameSetting == null ? BusinessUtility.getAppSetting(applicationHome, "STKNAME") : this.stknameSetting);
                return "Y".equals(this.stknameSetting);
            }
        } else if (Grmas.class.equals(block.getTemplateClass())) {
            if ("docDate".equals(fieldName) && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
                // The row is cast to Grmas, so rows in a Grmas block must be Grmas instances. A
                // null or empty docId leaves docDate editable.
                final String docId = ((Grmas) rowObject).getDocId();
                if (docId != null && !"".equals(docId)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Clears the cached application home so the next check searches the block again.
     */
    public void cleanup() {
        super.cleanup();
        this.applicationHome = null;
    }

    private ApplicationHome applicationHome = null;
    
    private String stknameSetting = null;
}
