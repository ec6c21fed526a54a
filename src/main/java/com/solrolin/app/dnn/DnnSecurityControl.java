/*
 * Decides whether a property of a model may be edited in a block, chosen by the block's template
 * class: Doline and DolineKit lines have rules for name, model and costPrice, Dotax for taxInvNo
 * and Domas for docDate. The application home and the STKNAME setting are looked up on first use
 * and kept in fields until cleanup resets them. A missing application home, or any class or
 * property without a rule, allows the edit.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.DolineKit;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Dotax;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigInteger;

public class DnnSecurityControl extends DefaultSecurityControl {

    public boolean isUpdateFieldAllowed(Block block, Object model, String propertyName) {
        // Kept after the first successful search; a null result means the search is tried again on
        // the next call.
        applicationHome = applicationHome == null ? super.searchForApplicationHome(block) : applicationHome;
        if (applicationHome == null) {
            return true;
        }
        if (Doline.class.equals(block.getTemplateClass()) || DolineKit.class.equals(block.getTemplateClass())) {
            if ("name".equals(propertyName) || "model".equals(propertyName)) {
                // Taken from whichever of the two line classes the model is; any other model
                // yields null.
                Character lineType = (model instanceof Doline ? ((Doline)model).getLineType() : model instanceof DolineKit ? ((DolineKit) model).getLineType() : null);
                // Fetched once and cached; a null setting is fetched again on each call.
                stknameSetting = (stknameSetting == null)?BusinessUtility.getAppSetting(applicationHome,"STKNAME"):stknameSetting;
                String stkId = (model instanceof Doline ? ((Doline) model).getStkId() : model instanceof DolineKit ? ((DolineKit) model).getStkId() : null);
                // Setting S allows the edit only on lines not of type S; setting N also allows it
                // when the stock id is blank; setting Y always allows it. Example: setting S on a
                // type S line fails both checks, misses Y and returns false.
                if(!new Character('S').equals(lineType) && "S".equals(stknameSetting)){
                        return true;
                }
                if(stkId == null || stkId.length() == 0){
                    if("N".equals(stknameSetting)){
                        return true;
                    }
                }
                if("Y".equals(stknameSetting)){
                    return true;
                }else{
                    return false;
                }
            }
            if(PROPERTY_COST_PRICE.equals(propertyName)){
                Character lineType = (model instanceof Doline ? ((Doline)model).getLineType() : model instanceof DolineKit ? ((DolineKit) model).getLineType() : null);
                // Type S lines never allow a cost price edit, whatever the privilege.
                if(Character.valueOf('S').equals(lineType)){
                    return false;
                }
                // Otherwise the COSTPRICE privilege of this user, location and app code decides.
                if(BusinessUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"COSTPRICE")){
                    return true;
                }else{
                    return false;
                }
            }
        }else if(Dotax.class.equals(block.getTemplateClass())){
            // The model is cast to Dotax for any property in this block; taxInvNo is editable only
            // while oinvRecKey is null.
            BigInteger oinvRecKey = ((Dotax)model).getOinvRecKey();
            if("taxInvNo".equals(propertyName)){
                if(oinvRecKey==null){
                    return true;
                } 
            return false;
            }
        }else if(Domas.class.equals(block.getTemplateClass())){
            // docDate is locked once the document has an id, but only while the DOCDATE setting is
            // Y; any other setting falls through to true.
            if("docDate".equals(propertyName)&&("Y".equals(BusinessUtility.getSetting("DOCDATE")))){
                String docId=((Domas)model).getDocId();
                if(docId!=null&&!"".equals(docId)){
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing both caches makes the next call search the application home and re-read
        // STKNAME.
        applicationHome = null;
        stknameSetting  = null;
    }
    private ApplicationHome applicationHome = null;
    private String stknameSetting=null;
    private final static String PROPERTY_COST_PRICE ="costPrice";
}
