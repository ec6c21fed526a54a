/*
 * Decides whether the current user may insert, remove, update, export, view a field or configure
 * required fields in a block. Each check that needs the user first calls searchForApplicationHome
 * to take the ApplicationHome out of the block's value contexts, then asks
 * EpbApplicationUtility.checkPrivilege with that home's user id, location id, app code and a
 * privilege id. Block-level checks query on every call and deny when no home is found. Field-level
 * view checks use a registry filled by registerPrivilege and cache each field's answer in a second
 * map until cleanup empties both.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DefaultSecurityControl implements SecurityControl {

    /**
     * Privilege ids passed to checkPrivilege. Within this class only NEW, DELETE, UPDATE and
     * EXPORT are referenced directly; any other id here has effect in this class only when passed
     * as priId to registerPrivilege.
     */
    public static final String PRI_ID_ACKNODE = "ACKNODE";
    public static final String PRI_ID_ACKTASK = "ACKTASK";    
    public static final String PRI_ID_ADJDATE = "ADJDATE";
    public static final String PRI_ID_CANCEL = "CANCEL";
    public static final String PRI_ID_CHECK = "CHECK";
    public static final String PRI_ID_CLOSE = "CLOSE";
    public static final String PRI_ID_COMNODE = "COMNODE";
    public static final String PRI_ID_COMPLETE = "COMPLETE";
    public static final String PRI_ID_COMTASK = "COMTASK";
    public static final String PRI_ID_CONVERT = "CONVERT";
    public static final String PRI_ID_COPY = "COPY";
    public static final String PRI_ID_COSTPRICE = "COSTPRICE";
    public static final String PRI_ID_CRLIMIT = "CRLIMIT";
    public static final String PRI_ID_DAYEND = "DAYEND";
    public static final String PRI_ID_DELETE = "DELETE";
    public static final String PRI_ID_DELETERPT = "DELETERPT";
    public static final String PRI_ID_DELETESN = "DELETESN";    
    public static final String PRI_ID_EMPCONT = "EMPCONT";    
    public static final String PRI_ID_EXPORT = "EXPORT";    
    public static final String PRI_ID_EXPORTSN = "EXPORTSN";    
    public static final String PRI_ID_GENERATE = "GENERATE";
    public static final String PRI_ID_IMPORT = "IMPORT";
    public static final String PRI_ID_ISSUE = "ISSUE";
    public static final String PRI_ID_LISTPRICE = "LISTPRICE";
    public static final String PRI_ID_Lock = "Lock";
    public static final String PRI_ID_MINPRICE = "MINPRICE";
    public static final String PRI_ID_NETPRICE = "NETPRICE";
    public static final String PRI_ID_NEW = "NEW";
    public static final String PRI_ID_NEWSN = "NEWSN";    
    public static final String PRI_ID_POST = "POST";
    public static final String PRI_ID_PRICE = "PRICE";
    public static final String PRI_ID_PRICEUPDATE = "PRICEUPDATE";
    public static final String PRI_ID_PRINT = "PRINT";
    public static final String PRI_ID_PURPRICE = "PURPRICE";
    public static final String PRI_ID_QTY = "QTY";
    public static final String PRI_ID_REFUND = "REFUND";
    public static final String PRI_ID_REOPEN = "REOPEN";
    public static final String PRI_ID_REPRINT = "REPRINT";
    public static final String PRI_ID_RESET = "RESET";    
    public static final String PRI_ID_RETAILPRICE = "RETAILPRICE";
    public static final String PRI_ID_RETURN = "RETURN";
    public static final String PRI_ID_SALEPRICE = "SALEPRICE";
    public static final String PRI_ID_SAVERPT = "SAVERPT";
    public static final String PRI_ID_SETTING = "SETTING";
    public static final String PRI_ID_SHOPSHIFT = "SHOPSHIFT";
    public static final String PRI_ID_STATUS = "STATUS";
    public static final String PRI_ID_STDCOST = "STDCOST";
    public static final String PRI_ID_STKQTY = "STKQTY";
    public static final String PRI_ID_STKVALUE = "STKVALUE";
    public static final String PRI_ID_SYSAMT = "SYSAMT";    
    public static final String PRI_ID_TAXSTATUS = "TAXSTATUS";
    public static final String PRI_ID_TERMS = "TERMS";
    public static final String PRI_ID_TRNCOSTPRICE = "TRNCOSTPRICE";
    public static final String PRI_ID_TRNSTKVALUE = "TRNSTKVALUE";
    public static final String PRI_ID_UNDOCANCEL = "UNDOCANCEL";
    public static final String PRI_ID_UNDOCHECK = "UNDOCHECK";
    public static final String PRI_ID_UNDOCOMPLETE = "UNDOCOMPLETE";
    public static final String PRI_ID_UNDOLOCK = "UNDOLOCK";
    public static final String PRI_ID_UNDOPOST = "UNDOPOST";
    public static final String PRI_ID_UPDATE = "UPDATE";
    public static final String PRI_ID_UPDATESALE = "UPDATESALE";
    public static final String PRI_ID_UPDATESN = "UPDATESN";    
    public static final String PRI_ID_USED = "USED";
    public static final String PRI_ID_VIEWAGEING = "VIEWAGEING";
    public static final String PRI_ID_VIEWALL = "VIEWALL";
    public static final String PRI_ID_VIEWASS = "VIEWASS";    
    public static final String PRI_ID_VIEWOTHER = "VIEWOTHER";
    public static final String PRI_ID_VIPCONT = "VIPCONT";    
    public static final String PRI_ID_WITHDRAW = "WITHDRAW";
   
    
    
    /**
     * Without an ApplicationHome the answer is false; otherwise it is the user's NEW privilege for
     * this app code and location.
     */
    @Override
    public boolean isInsertAllowed(Block block) {
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if( applicationHome==null ){
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(
            applicationHome.getUserId(), 
            applicationHome.getLocId(), 
            applicationHome.getAppCode(), 
            PRI_ID_NEW);
    }

    /**
     * Same pattern as isInsertAllowed, but checks the DELETE privilege.
     */
    @Override
    public boolean isRemoveAllowed(Block block) {
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if( applicationHome==null ){
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(
            applicationHome.getUserId(), 
            applicationHome.getLocId(), 
            applicationHome.getAppCode(), 
            PRI_ID_DELETE);
    }

    /**
     * Per-row removal is never restricted here, so isRemoveAllowed is the only removal gate this
     * class applies.
     */
    @Override
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        return true;
    }

    /**
     * Same pattern as isInsertAllowed, but checks the UPDATE privilege.
     */
    @Override
    public boolean isUpdateAllowed(Block block) {
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if( applicationHome==null ){
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(
            applicationHome.getUserId(), 
            applicationHome.getLocId(), 
            applicationHome.getAppCode(), 
            PRI_ID_UPDATE);
    }

    /**
     * Field updates are never restricted per row or per field; isUpdateAllowed is the only update
     * gate here.
     */
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        return true;
    }

    /**
     * Always true, so isViewFieldAllowed depends only on the field registry and the privilege
     * lookup.
     */
    @Override
    public boolean isViewAllowed(Block block) {
        return true;
    }

    /**
     * Unregistered fields are visible. A registered field is checked once and the answer is cached
     * by field name alone, not by block or user. Example: after registerPrivilege("cost",
     * PRI_ID_COSTPRICE), the first call runs checkPrivilege with COSTPRICE and stores the answer.
     * Later calls for "cost", from any block, return that stored answer until cleanup.
     */
    @Override
    public boolean isViewFieldAllowed(Block block, String fieldName) {
        boolean viewAllowed = isViewAllowed(block);
        if( !viewAllowed ){
            return false;
        }
        
        //if field name is not registered for privilege control, return true
        if( !fieldNameToPriId.containsKey(fieldName) ){
            return true;
        }
        
        //if already cached, retrieve data from cache
        if( fieldNameToViewFieldAllowed.containsKey(fieldName) ){
            // The cache lookup comes after the registry check, so a cached answer is only used
            // while the field is still registered.
            return fieldNameToViewFieldAllowed.get(fieldName);
        }

        String priId = fieldNameToPriId.get(fieldName);
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if( applicationHome==null ){
            // The denial is cached as well, so this field stays hidden for later blocks even if
            // they do carry an ApplicationHome, until cleanup runs.
            fieldNameToViewFieldAllowed.put(fieldName, false);
            return false;
        }
        
        // The privilege id comes from the registry rather than the block-level constants, so each
        // field can be tied to its own privilege.
        boolean result = EpbApplicationUtility.checkPrivilege(
            applicationHome.getUserId(), 
            applicationHome.getLocId(), 
            applicationHome.getAppCode(), 
            priId
        );

        //store in cache
        fieldNameToViewFieldAllowed.put(fieldName, result);
        return result;
    }
    
    /**
     * Same pattern as isInsertAllowed, but checks the EXPORT privilege.
     */
    @Override
    public boolean isExportAllowed(Block block) {
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if( applicationHome==null ){
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(
            applicationHome.getUserId(), 
            applicationHome.getLocId(), 
            applicationHome.getAppCode(), 
            PRI_ID_EXPORT);
    }
    
    /**
     * Decided by admin status from EpbCommonQueryUtility.isAdmin rather than by any privilege id;
     * a missing ApplicationHome still denies.
     */
    @Override
    public boolean isConfigRequiredFieldAllowed(Block block) {
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if( applicationHome==null ){
            return false;
        }
        
        // check if admin
        return EpbCommonQueryUtility.isAdmin(applicationHome.getUserId());
    }    

    /**
     * Clears the registrations as well as the cache, so after cleanup every field is treated as
     * unregistered, and therefore viewable, until registerPrivilege is called again.
     */
    @Override
    public void cleanup() {
        fieldNameToPriId.clear();
        fieldNameToViewFieldAllowed.clear();
    }
    
    
    /**
     * A later call for the same field replaces its priId. An answer already cached for that field
     * is not dropped, so the new id takes effect only after cleanup.
     */
    public final void registerPrivilege(String fieldName, String priId){
        fieldNameToPriId.put(fieldName, priId);
    }
    
    /**
     * Search for application home from value context array.
     * The array will be cleaned after the search.
     * 
     * @param block block
     * @return the application home, or null if none is available
     */
    public final ApplicationHome searchForApplicationHome(Block block){
        // A block with no value contexts yields null, which every caller above treats as a denial.
        ValueContext[] valueContexts = block.getValueContexts();
        if( valueContexts==null ){
            return null;
        }
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Every slot of the array the block returned is set to null once the home has been read.
        // The home therefore has to come from this single lookup; the contexts can no longer be
        // reached through that array.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }
    
    //field name to privilege Id
    private final Map<String,String> fieldNameToPriId = new HashMap<String,String>();
    //field name to isViewField allowed
    private final Map<String,Boolean> fieldNameToViewFieldAllowed = new HashMap<String,Boolean>();
}
