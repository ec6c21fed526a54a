/*
 * Adds a header status check on top of DefaultSecurityControl once the inherited check allows.
 * Inserts and removes on Raline and Rabill blocks, and updates on those and on Ramas blocks, are
 * refused when the Ramas context's statusFlg is 'L'. Separately, Ramas docDate becomes read-only
 * once a docId exists, if the DOCDATE setting is "Y". The ApplicationHome is found once and kept
 * in a field until cleanup.
 */
package com.solrolin.app.ran;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rabill;
import com.bririren.pst.entity.Raline;
import com.bririren.pst.entity.Ramas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Arrays;

public class RanSecurityControl extends DefaultSecurityControl{

    
        @Override
    public boolean isInsertAllowed(Block block) {
        // An inherited refusal always wins; only an allowed action goes on to the status check.
        if (!super.isInsertAllowed(block)) return false;
        
        if (block.getTemplateClass() == Raline.class || block.getTemplateClass() == Rabill.class) {
        return checkRamasStatusFlg(block);
        } else {
            return true;
        }
    }
    
    @Override
    public boolean isRemoveAllowed(Block block) {
        if (!super.isRemoveAllowed(block)) return false;
        
        if (block.getTemplateClass() == Raline.class || block.getTemplateClass() == Rabill.class) {
        return checkRamasStatusFlg(block);
        } else {
            return true;
        }
    }
    
    @Override
    public boolean isUpdateAllowed(Block block) {
        if (!super.isUpdateAllowed(block)) return false;
        
        if (block.getTemplateClass() == Raline.class || 
            block.getTemplateClass() == Rabill.class ||
            block.getTemplateClass() == Ramas.class ) {
        return checkRamasStatusFlg(block);
        } else {
            return true;
        }
    }    
    
    /**
     * If no application home can be found, every field stays editable.
     */
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        applicationHome=(applicationHome==null?super.searchForApplicationHome(block):applicationHome);        
        if(applicationHome==null) return true;   
        if (((Ramas.class.equals(block.getTemplateClass())) && ("docDate".equals(fieldName)))) {
            // Any setting other than "Y" leaves docDate editable. With "Y", a null or empty docId
            // still allows the edit.
            if ("Y".equals(BusinessUtility.getSetting("DOCDATE"))) {

                final String docId = ((Ramas)rowObject).getDocId();
                if (docId != null && !"".equals(docId)) {
                    return false;
                }
            } else {
                return true;
            }
        }
        return true;
    }
    
    @Override
    public void cleanup(){
        super.cleanup();
        // Dropping the cached home makes the next check search for it again.
        applicationHome = null;
    }  
    
    /**
     * Allows when the block has no Ramas context, no home is found, or statusFlg is null or
     * anything but 'L'. For example, 'A' allows and 'L' refuses.
     */
    private boolean checkRamasStatusFlg(Block block) {
        
        final ValueContext[] valueContexts = block.getValueContexts();
        final ValueContext ramasValueContext = ValueContextUtility.findValueContext(valueContexts, Ramas.class.getName());                      
        // The Ramas context was taken out of the array first, so blanking its entries does not
        // affect this check.
        Arrays.fill(valueContexts, null);
        if(ramasValueContext==null) return true;
        
        applicationHome=(applicationHome==null?super.searchForApplicationHome(block):applicationHome);
        if(applicationHome==null) return true;
        
        final Object statusFlg = ramasValueContext.getContextValue("statusFlg");
        return statusFlg == null || !(new Character('L').equals(statusFlg));
    }
    
    /**
     * Shared by isUpdateFieldAllowed and checkRamasStatusFlg; set on the first successful search.
     */
    private ApplicationHome applicationHome=null;    
}
