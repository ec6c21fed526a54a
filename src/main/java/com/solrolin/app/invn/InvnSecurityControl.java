/*
 * Decides, field by field, whether a row in an invoice screen block may be edited, extending
 * DefaultSecurityControl. Four cases have their own rule: cost price and name or model on invoice
 * and kit lines, the tax invoice number on tax rows, and the document date on the header. Every
 * other field or block is allowed, and so is any request made while no application home can be
 * found. The application home and the STKNAME setting are looked up lazily and cached in fields.
 * cleanup resets the home but leaves the cached setting.
 */
package com.solrolin.app.invn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.InvlineKit;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invtax;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigInteger;

public class InvnSecurityControl extends DefaultSecurityControl {
    private ApplicationHome applicationHome = null;
    
    private static final String PROPERTY_COST_PRICE = "costPrice";
    private String stknameSetting = null;
    
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowBean, String fieldName) {
        // Searched from the block on the first call and then reused; while none is found, the
        // search repeats on every call and every edit is allowed.
        this.applicationHome = this.applicationHome == null? super.searchForApplicationHome(block) : this.applicationHome;
        if (this.applicationHome != null) {
            //<editor-fold defaultstate="collapsed" desc="For Cost Price Field">
            if (Invline.class.equals(block.getTemplateClass()) || InvlineKit.class.equals(block.getTemplateClass())) {
                if (PROPERTY_COST_PRICE.equals(fieldName)) {
                    // Takes the line type from whichever of the two line classes the row is; any
                    // other row gives null, which does not match 'S'.
                    Character lineType = (rowBean instanceof Invline)? ((Invline)rowBean).getLineType() : (rowBean instanceof InvlineKit)? ((InvlineKit)rowBean).getLineType() : null;
                    // Lines of type 'S' never allow cost price edits; all other lines need the
                    // COSTPRICE privilege for the current user, location and app code.
                    if (Character.valueOf('S').equals(lineType))  {
                        return false;
                    } else  if (BusinessUtility.checkPrivilege(
                            this.applicationHome.getUserId(), this.applicationHome.getLocId(), 
                            this.applicationHome.getAppCode(), "COSTPRICE")) {
                        return true;
                    } else {
                        return false;
                    }
                } else 
                //</editor-fold>
                
                //<editor-fold defaultstate="collapsed" desc="For Name Field">
                if ("name".equals(fieldName) || "model".equals(fieldName)) {
                    Character lineType = (rowBean instanceof Invline)? ((Invline)rowBean).getLineType() : (rowBean instanceof InvlineKit)? ((InvlineKit)rowBean).getLineType() : null;
                    // Fetched once and cached; a null result is fetched again on the next call.
                    stknameSetting = stknameSetting==null? BusinessUtility.getAppSetting(this.applicationHome, "STKNAME") : stknameSetting;
                    String stkId = (rowBean instanceof Invline)? ((Invline)rowBean).getStkId() : (rowBean instanceof InvlineKit)? ((InvlineKit)rowBean).getStkId() : null;
                    
                    // Worked cases: with STKNAME 'S', non-S lines are editable but an S line falls
                    // through to false; 'N' allows editing only when the line has no stock id; 'Y'
                    // always allows; any other or null setting denies.
                    if (!new Character('S').equals(lineType) && "S".equals(this.stknameSetting)) {
                        return true;  
                    } else if ((stkId == null || stkId.length() == 0) && "N".equals(this.stknameSetting) ) {
                        return true;
                    } else {
                        return "Y".equals(this.stknameSetting);
                    }

                }
            }
            //</editor-fold>
          
            else if (Invtax.class.equals(block.getTemplateClass())){
                // Assumes every row in an Invtax block is an Invtax.
                final Invtax invtax = (Invtax)rowBean;
                final BigInteger oinvRecKey = invtax.getOinvRecKey();
                
                if ("taxInvNo".equals(fieldName)) {
                    // The tax invoice number stays editable only while the row has no oinvRecKey.
                    if (oinvRecKey == null )    {
                        return true;
                    }
                    else return false;
                    
                }
                
            } else if(Invmas.class.equals(block.getTemplateClass())){
                if ("docDate".equals(fieldName)) { //no update to docDate when the document has an id and DOCDATE is set to Yes
                    // DOCDATE is read with getSetting, without the application home that the
                    // STKNAME lookup uses.
                    if ("Y".equals(BusinessUtility.getSetting("DOCDATE")) ){
                        final Invmas invmas = (Invmas)rowBean;
                        String docId = invmas.getDocId();
                        if(docId != null && !"".equals(docId)){
                            return false;
                        }
                    }
                }
            }
            
        }
        // Reached by every field and block without a specific rule, and when no application home
        // was found.
        return true;
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the home makes the next call search the block for it again.
        this.applicationHome = null;
    }
}
