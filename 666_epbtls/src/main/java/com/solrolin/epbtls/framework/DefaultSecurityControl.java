/*
 * Answers the framework's permission questions for a block by finding the user's ApplicationHome
 * among the block's value contexts. It then checks a privilege id for that user, location and
 * application code. A missing application context denies everything except plain viewing, which is
 * always allowed. Per-field view rules come from registerPrivilege, and their results are cached
 * until cleanup clears both the registrations and the cache.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DefaultSecurityControl implements SecurityControl {

    /**
     * Checks the NEW privilege; the same pattern with DELETE, UPDATE and EXPORT backs the remove,
     * update and export checks.
     */
    @Override
    public boolean isInsertAllowed(final Block block) {
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if (applicationHome == null) {
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_NEW);
    }

    @Override
    public boolean isRemoveAllowed(final Block block) {
        ApplicationHome applicationHome = searchForApplicationHome(block);
        if (applicationHome == null) {
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_DELETE);
    }

    @Override
    public boolean isUpdateAllowed(final Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (applicationHome == null) {
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_UPDATE);
    }

    /**
     * The field name is ignored, so any field is editable exactly when the block is.
     */
    @Override
    public boolean isUpdateFieldAllowed(final Block block, final String fieldName) {
        return isUpdateAllowed(block);
    }

    @Override
    public boolean isViewAllowed(final Block block) {
        return true;
    }

    /**
     * Fields never registered are visible. A registered field is checked against its privilege
     * once, and the answer is cached by field name alone, so the first block asked decides for
     * every later block until cleanup. For example, after registerPrivilege("cost",
     * PRI_ID_COSTPRICE), the first call for "cost" runs checkPrivilege and later calls read the
     * cache.
     */
    @Override
    public boolean isViewFieldAllowed(final Block block, final String fieldName) {
        final boolean viewAllowed = isViewAllowed(block);
        if (!viewAllowed) {
            return false;
        }
        if (!fieldNameToPriId.containsKey(fieldName)) {
            return true;
        }
        if (fieldNameToViewFieldAllowed.containsKey(fieldName)) {
            return fieldNameToViewFieldAllowed.get(fieldName);
        }
        final String priId = fieldNameToPriId.get(fieldName);
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        // A missing application home is cached as a denial too, so the field stays hidden even if
        // a later block has one.
        if (applicationHome == null) {
            fieldNameToViewFieldAllowed.put(fieldName, false);
            return false;
        }
        final boolean passed = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), priId);
        fieldNameToViewFieldAllowed.put(fieldName, passed);
        return passed;
    }

    @Override
    public boolean isExportAllowed(final Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (applicationHome == null) {
            return false;
        }
        return EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_EXPORT);
    }

    /**
     * Clears the registrations as well as the cached answers, so field privileges must be
     * registered again before they take effect.
     */
    @Override
    public void cleanup() {
        fieldNameToPriId.clear();
        fieldNameToViewFieldAllowed.clear();
    }

    /**
     * Only administrators, as judged by EpbCommonQueryUtility.isAdmin, may configure required
     * fields; no privilege id is involved.
     */
    @Override
    public boolean isConfigRequiredFieldAllowed(Block block) {
        final ApplicationHome applicationHome = searchForApplicationHome(block);
        if (applicationHome == null) {
            return false;
        }
        return EpbCommonQueryUtility.isAdmin(applicationHome.getUserId());
    }

    /**
     * Maps a field to the privilege id that controls its visibility. Re-registering a field that
     * already has a cached answer does not change that answer until cleanup.
     */
    public void registerPrivilege(final String fieldName, final String priId) {
        fieldNameToPriId.put(fieldName, priId);
    }

    /**
     * Takes the first value context that is an ApplicationHome, or builds one from a context named
     * CONTEXT_NAME_APPLICATION_HOME using its appCode, charset, locId, orgId and userId values. It
     * returns null if neither is found. Every slot of the array obtained from the block is set to
     * null afterwards, whether or not a match was found.
     */
    private ApplicationHome searchForApplicationHome(final Block block) {
        ApplicationHome applicationHome = null;
        final ValueContext[] valueContexts = block.getValueContexts();
        for (final ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ApplicationHome) {
                applicationHome = (ApplicationHome) valueContext;
                break;
            } else if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                applicationHome = new ApplicationHome(
                        (String) valueContext.getContextValue("appCode"),
                        (String) valueContext.getContextValue("charset"),
                        (String) valueContext.getContextValue("locId"),
                        (String) valueContext.getContextValue("orgId"),
                        (String) valueContext.getContextValue("userId"));
                break;
            }
        }
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }
    /**
     * Registered field-to-privilege mapping, filled only by registerPrivilege.
     */
    private final Map<String, String> fieldNameToPriId = new HashMap<String, String>();
    /**
     * Cached view answers per field name, filled lazily by isViewFieldAllowed.
     */
    private final Map<String, Boolean> fieldNameToViewFieldAllowed = new HashMap<String, Boolean>();

    /**
     * Privilege ids passed as the priId of checkPrivilege; this class checks only NEW, DELETE,
     * UPDATE and EXPORT itself.
     */
    public static final String PRI_ID_NEW = "NEW";
    public static final String PRI_ID_DELETE = "DELETE";
    public static final String PRI_ID_UPDATE = "UPDATE";
    public static final String PRI_ID_PRINT = "PRINT";
    public static final String PRI_ID_EXPORT = "EXPORT";

    public static final String PRI_ID_REPRINT = "REPRINT";
    public static final String PRI_ID_IMPORT = "IMPORT";
    public static final String PRI_ID_COMPLETE = "COMPLETE";
    public static final String PRI_ID_UNDOCOMPLETE = "UNDOCOMPLETE";
    public static final String PRI_ID_POST = "POST";
    public static final String PRI_ID_UNDOPOST = "UNDOPOST";
    public static final String PRI_ID_CHECK = "CHECK";
    public static final String PRI_ID_UNDOCHECK = "UNDOCHECK";
    public static final String PRI_ID_CANCEL = "CANCEL";
    public static final String PRI_ID_UNDOCANCEL = "UNDOCANCEL";
    public static final String PRI_ID_COPY = "COPY";
    public static final String PRI_ID_CONVERT = "CONVERT";
    public static final String PRI_ID_ISSUE = "ISSUE";
    public static final String PRI_ID_WITHDRAW = "WITHDRAW";
    public static final String PRI_ID_REFUND = "REFUND";
    public static final String PRI_ID_RETURN = "RETURN";
    public static final String PRI_ID_CLOSE = "CLOSE";
    public static final String PRI_ID_REOPEN = "REOPEN";
    public static final String PRI_ID_SYSAMT = "SYSAMT";
    public static final String PRI_ID_QTY = "QTY";
    public static final String PRI_ID_PRICE = "PRICE";
    public static final String PRI_ID_PRICEUPDATE = "PRICEUPDATE";
    public static final String PRI_ID_EMPCONT = "EMPCONT";
    public static final String PRI_ID_VIPCONT = "VIPCONT";
    public static final String PRI_ID_TERMS = "TERMS";
    public static final String PRI_ID_SETTING = "SETTING";
    public static final String PRI_ID_SAVERPT = "SAVERPT";
    public static final String PRI_ID_DELETERPT = "DELETERPT";
    public static final String PRI_ID_RESET = "RESET";
    public static final String PRI_ID_DAYEND = "DAYEND";
    public static final String PRI_ID_GENERATE = "GENERATE";
    public static final String PRI_ID_RETAILPRICE = "RETAILPRICE";
    public static final String PRI_ID_TRNCOSTPRICE = "TRNCOSTPRICE";
    public static final String PRI_ID_COSTPRICE = "COSTPRICE";
    public static final String PRI_ID_NETPRICE = "NETPRICE";
    public static final String PRI_ID_LISTPRICE = "LISTPRICE";
    public static final String PRI_ID_SALEPRICE = "SALEPRICE";
    public static final String PRI_ID_MINPRICE = "MINPRICE";
    public static final String PRI_ID_STDCOST = "STDCOST";
    public static final String PRI_ID_PURPRICE = "PURPRICE";
    public static final String PRI_ID_COMTASK = "COMTASK";
    public static final String PRI_ID_ACKTASK = "ACKTASK";
    public static final String PRI_ID_COMNODE = "COMNODE";
    public static final String PRI_ID_ACKNODE = "ACKNODE";
    public static final String PRI_ID_ADJDATE = "ADJDATE";
    public static final String PRI_ID_SHOPSHIFT = "SHOPSHIFT";
    public static final String PRI_ID_STKVALUE = "STKVALUE";
    public static final String PRI_ID_USED = "USED";
    public static final String PRI_ID_NEWSN = "NEWSN";
    public static final String PRI_ID_UPDATESN = "UPDATESN";
    public static final String PRI_ID_DELETESN = "DELETESN";
    public static final String PRI_ID_EXPORTSN = "EXPORTSN";
    public static final String PRI_ID_CRLIMIT = "CRLIMIT";
    public static final String PRI_ID_STKQTY = "STKQTY";
    public static final String PRI_ID_TRNSTKVALUE = "TRNSTKVALUE";
    public static final String PRI_ID_VIEWALL = "VIEWALL";
    public static final String PRI_ID_VIEWASS = "VIEWASS";
    public static final String PRI_ID_VIEWAGEING = "VIEWAGEING";
    public static final String PRI_ID_VIEWOTHER = "VIEWOTHER";
    public static final String PRI_ID_STATUS = "STATUS";
    public static final String PRI_ID_Lock = "Lock";
    public static final String PRI_ID_UNDOLOCK = "UNDOLOCK";
    public static final String PRI_ID_UPDATESALE = "UPDATESALE";
    public static final String PRI_ID_TAXSTATUS = "TAXSTATUS";
}
