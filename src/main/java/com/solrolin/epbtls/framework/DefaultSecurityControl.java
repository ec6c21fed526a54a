/*
 * Decides, per block, whether a user may insert, delete, update, export, append or configure
 * required fields, and whether single fields may be shown. Each block-level check first gets an
 * ApplicationHome from the block's value contexts through searchForApplicationHome. It denies when
 * none is found, and otherwise asks EpbApplicationUtility.checkPrivilege with the home's user,
 * location and app code plus one privilege id. Field visibility uses two maps shared across calls:
 * registerPrivilege ties a field name to a privilege id, and isViewFieldAllowed caches each answer
 * by field name until cleanup empties both maps.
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

    @Override
    public boolean isInsertAllowed(Block block) {
        // The home is resolved again on every call; only field-view answers are cached, never
        // block-level ones.
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (null == applicationHome) {
            // record allowed only if applicationHome is known
            return false;
        };
        // The home supplies user, location and app code, and the constant names the operation
        // being asked for.
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_NEW);
    }

    @Override
    public boolean isRemoveAllowed(Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (null == applicationHome) {
            // record allowed only if applicationHome is known
            return false;
        };
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_DELETE);
    }

    /**
     * Always true; this class applies no restriction per row.
     */
    @Override
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        return true;
    }

    @Override
    public boolean isUpdateAllowed(Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (null == applicationHome) {
            // record allowed only if applicationHome is known
            return false;
        };
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_UPDATE);
    }

    /**
     * Always true; update permission is only checked per block, in isUpdateAllowed.
     */
    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        return true;
    }

    /**
     * Always true here, but isViewFieldAllowed consults it first, so a subclass that overrides it
     * to deny a block also denies every field of that block.
     */
    @Override
    public boolean isViewAllowed(Block block) {
        return true;
    }

    /**
     * Fields never passed to registerPrivilege are visible with no lookup at all. For a registered
     * field the answer is computed once and cached by field name alone, not by block, so the same
     * name in another block gets the same answer until cleanup. Example: after
     * registerPrivilege("price", PRI_ID_NETPRICE), the first call for "price" resolves the home
     * and checks NETPRICE, and a later call returns the cached value without touching the block.
     */
    @Override
    public boolean isViewFieldAllowed(Block block, String fieldName) {
        if (false == isViewAllowed(block)) {
            // return false if view is not allowed
            return false;
        };
        if (false == fieldNameToPriId.containsKey(fieldName)) {
            // no priId related then allowed to view
            return true;
        };
        if (fieldNameToViewFieldAllowed.containsKey(fieldName)) {
            // return result from cache
            return fieldNameToViewFieldAllowed.get(fieldName);
        };
        // get priId for this field
        final String priId = fieldNameToPriId.get(fieldName);
        // resolve current context
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        // The false is cached as well, so later calls for this field do not retry the lookup until
        // cleanup runs.
        if (null == applicationHome) {
            // unable to resolve current context, cache and return false
            fieldNameToViewFieldAllowed.put(fieldName, false);
            return false;
        };
        // finally, search for priId along current path
        final boolean result = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), priId);
        // registerPrivilege does not remove a cached entry, so re-registering a field with a new
        // id only takes effect after cleanup.
        fieldNameToViewFieldAllowed.put(fieldName, result);
        return result;
    }

    @Override
    public boolean isExportAllowed(Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (null == applicationHome) {
            // record allowed only if applicationHome is known
            return false;
        };
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_EXPORT);
    }

    @Override
    public boolean isConfigRequiredFieldAllowed(Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (null == applicationHome) {
            // record allowed only if applicationHome is known
            return false;
        };
        // Gated on the user's admin flag rather than on a privilege id, so location and app code
        // play no part here.
        return EpbCommonQueryUtility.isAdmin(applicationHome.getUserId());
    }

    @Override
    public boolean isPostAppendAllowed(Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (null == applicationHome) {
            // record allowed only if applicationHome is known
            return false;
        };
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_APPEND);
    }

    /**
     * Drops both registrations and cached answers; isViewFieldAllowed then treats every field as
     * unregistered and visible until registerPrivilege is called again.
     */
    @Override
    public void cleanup() {
        fieldNameToPriId.clear();
        fieldNameToViewFieldAllowed.clear();
    }

    /**
     * A later call with the same field name replaces the id, while any cached answer for that
     * field stays in place.
     */
    public final void registerPrivilege(String fieldName, String priId) {
        fieldNameToPriId.put(fieldName, priId);
    }

    /**
     * Returns null when the block has no value contexts; every caller in this class treats null as
     * a denial.
     */
    public final ApplicationHome searchForApplicationHome(Block block) {
        final ValueContext[] valueContexts = block.getValueContexts();
        if (null == valueContexts) {
            // invalid current context
            return null;
        };
        // After the lookup, every slot of the array returned by the block is set to null, so
        // anything needed from the contexts must be read before this point.
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // as soon as we retrieve all necessary information, cleanup immediately
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }
    /**
     * Field name to privilege id, filled only by registerPrivilege; a field absent here is always
     * viewable.
     */
    private final Map<String, String> fieldNameToPriId = new HashMap<String, String>();
    /**
     * Cached isViewFieldAllowed answers keyed by field name; both maps are plain HashMaps with no
     * locking.
     */
    private final Map<String, Boolean> fieldNameToViewFieldAllowed = new HashMap<String, Boolean>();
    /**
     * Privilege ids given as the last argument of checkPrivilege; NEW, DELETE, UPDATE, EXPORT and
     * APPEND are used by this class, and the rest are public for other code, for example as ids
     * passed to registerPrivilege.
     */
    public static final String PRI_ID_NEW = "NEW",
            PRI_ID_DELETE = "DELETE",
            PRI_ID_UPDATE = "UPDATE",
            PRI_ID_EXPORT = "EXPORT",
            PRI_ID_LISTPRICE = "LISTPRICE",
            PRI_ID_GRPRICE = "GRPRICE",
            PRI_ID_NETPRICE = "NETPRICE",
            PRI_ID_ADJDATE = "ADJDATE",
            PRI_ID_EMPCONT = "EMPCONT",
            PRI_ID_COMTASK = "COMTASK",
            PRI_ID_SHOPSHIFT = "SHOPSHIFT",
            PRI_ID_ACKTASK = "ACKTASK",
            PRI_ID_ACKNODE = "ACKNODE",
            PRI_ID_COMNODE = "COMNODE",
            PRI_ID_TERMS = "TERMS",
            PRI_ID_PRINT = "PRINT",
            PRI_ID_RETURN = "RETURN",
            PRI_ID_REFUND = "REFUND",
            PRI_ID_WITHDRAW = "WITHDRAW",
            PRI_ID_ISSUE = "ISSUE",
            PRI_ID_RETAILPRICE = "RETAILPRICE",
            PRI_ID_SALEPRICE = "SALEPRICE",
            PRI_ID_CLOSE = "CLOSE",
            PRI_ID_CANCEL = "CANCEL",
            PRI_ID_STATUS = "STATUS",
            PRI_ID_VIEWALL = "VIEWALL",
            PRI_ID_MINPRICE = "MINPRICE",
            PRI_ID_REPRINT = "REPRINT",
            PRI_ID_QTY = "QTY",
            PRI_ID_CHECK = "CHECK",
            PRI_ID_DAYEND = "DAYEND",
            PRI_ID_IMPORT = "IMPORT",
            PRI_ID_CRLIMIT = "CRLIMIT",
            PRI_ID_STKVALUE = "STKVALUE",
            PRI_ID_TRNSTKVALUE = "TRNSTKVALUE",
            PRI_ID_STKQTY = "STKQTY",
            PRI_ID_TRNCOSTPRICE = "TRNCOSTPRICE",
            PRI_ID_TRNMARGIN = "TRNMARGIN",
            PRI_ID_GENERATE = "GENERATE",
            PRI_ID_SAVERPT = "SAVERPT",
            PRI_ID_DELETERPT = "DELETERPT",
            PRI_ID_NEWSN = "NEWSN",
            PRI_ID_USED = "USED",
            PRI_ID_EXPORTSN = "EXPORTSN",
            PRI_ID_UPDATESN = "UPDATESN",
            PRI_ID_CONVERT = "CONVERT",
            PRI_ID_UNDOCHECK = "UNDOCHECK",
            PRI_ID_UNDOPOST = "UNDOPOST",
            PRI_ID_POST = "POST",
            PRI_ID_COMPLETE = "COMPLETE",
            PRI_ID_STDCOST = "STDCOST",
            PRI_ID_Lock = "Lock",
            PRI_ID_UNDOLOCK = "UNDOLOCK",
            PRI_ID_UNDOCOMPLETE = "UNDOCOMPLETE",
            PRI_ID_MARGIN = "MARGIN",
            PRI_ID_PRICE = "PRICE",
            PRI_ID_DELETESN = "DELETESN",
            PRI_ID_SYSAMT = "SYSAMT",
            PRI_ID_VIPID = "VIPID",
            PRI_ID_VIEWOTHER = "VIEWOTHER",
            PRI_ID_UPDATESALE = "UPDATESALE",
            PRI_ID_VIEWASS = "VIEWASS",
            PRI_ID_UNDOCANCEL = "UNDOCANCEL",
            PRI_ID_VIEWAGEING = "VIEWAGEING",
            PRI_ID_SETTING = "SETTING",
            PRI_ID_VIPCONT = "VIPCONT",
            PRI_ID_REOPEN = "REOPEN",
            PRI_ID_RESET = "RESET",
            PRI_ID_PURPRICE = "PURPRICE",
            PRI_ID_TAXSTATUS = "TAXSTATUS",
            PRI_ID_COPY = "COPY",
            PRI_ID_COSTPRICE = "COSTPRICE",
            PRI_ID_PRICEUPDATE = "PRICEUPDATE",
            PRI_ID_APPEND = "APPEND";

     /**
      * Further privilege ids of the same kind, none of them used by the methods of this class.
      */
     public static final String
            PRI_ID_SRCPRICE = "SRCPRICE",
            PRI_ID_SUPPID = "SUPPID",
                    PRI_ID_CUSTID = "CUSTID",
            PRI_ID_REFCOST = "REFCOST",
            PRI_ID_SELLPRICE = "SELLPRICE",
            PRI_ID_SELLCHGPRICE = "SELLCHGPRICE",
            PRI_ID_BALAMT = "BALAMT",
            PRI_ID_SOAMT = "SOAMT",
            PRI_ID_DPAMT = "DPAMT",
            PRI_ID_DOAMT = "DOAMT",
            PRI_ID_RNCRAMT = "RNCRAMT",
            PRI_ID_RNCAMT = "RNCAMT",
            PRI_ID_INVAMT = "INVAMT",
            PRI_ID_CRNRAMT = "CRNRAMT",
            PRI_ID_CRNAMT = "CRNAMT",
            PRI_ID_DRNAMT = "DRNAMT",
            PRI_ID_CINVAMT = "CINVAMT",
            PRI_ID_POAMT = "POAMT",
            PRI_ID_GRAMT = "GRAMT",
            PRI_ID_RFQAMT  = "RFQAMT";
}
