/*
 * Builds the store list-of-values filter: initialize reads epbLovId from the LOV context and runs
 * the one branch that matches it. That branch sets the inherited mandatoryClause SQL condition,
 * appends one value to parameters for each ? placeholder in left-to-right order, and sets
 * selectingFieldNames. Its inputs are organization, location, user and inventory transaction type
 * values from the value contexts, plus BusinessUtility's admin check and CROSSORGTRN setting. Many
 * branches limit non-admin users to stores linked to their locations or assigned to them. Many
 * also narrow stores by a transaction type's store types, unless the INVTRNTYPE row has
 * CONTROL_FLG 'N'.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Arrays;

/**
 * Configured once, in initialize; apart from the two string constants, the only state it touches
 * is the inherited query fields.
 */
public class CUSTOMIZE_STORE extends LOVDatabaseBufferingThread {

    /**
     * Compared with equals on the constant side, so each branch that uses it checks null
     * separately beforehand.
     */
    private static final String EMPTY = "";
    /**
     * Only the STOREREQ branch uses this to test the CROSSORGTRN setting; STOREVIEWINPUT and
     * STOREVIEWOUTPUT compare the same setting with a literal "Y" instead.
     */
    private static final String YES = "Y";
    
    /**
     * Each branch appends to parameters instead of replacing the list, so anything already in it
     * stays in front of these values. Each value is added in the same order as its ? appears in
     * mandatoryClause.
     */
    @Override
    void initialize() {
        
        // Fetched once here; STOREMASALL and STOREMASVIEW read the user id from it, while STOREREQ
        // calls findApplicationHome again to get the app code.
        ApplicationHome applicationHome = super.findApplicationHome();
        
        // Every test below puts the literal first, so a null or unknown id matches no branch and
        // leaves mandatoryClause, parameters and selectingFieldNames as they were.
        final String epbLovId = (String)ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        
        // STORE_TYPE 'C' and 'S' separate the two consignment lookups; both take orgId from the
        // application home context only and bind that single value.
        if ("STORECONSIGNMENTCUST".equals(epbLovId)) {
            
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'C'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames =  new String[] {"storeId", "name"};
            
        } else if ("STORECONSIGNMENTSUPP".equals(epbLovId)) {
            
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'S'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        
        } else if ("STOREMAS".equals(epbLovId)){
        
            // Same as the consignment branches but without a STORE_TYPE test, so every active
            // store of the org qualifies.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        
        } else if ("STOREMASALL".equals(epbLovId)) {

            // userId feeds the admin check and, for non-admins, the location subquery.
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            
            // Non-admins see only stores whose STOREMAS_LOC location is one of their EP_USER_LOC
            // locations; orgId then userId fill the two placeholders in that order.
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID =? AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM  EP_USER_LOC WHERE USER_ID  = ?))";
                super.parameters.add(orgId);
                super.parameters.add(userId);
            } else {
                // The admin clause tests only ORG_ID, with no STATUS_FLG condition, and binds one
                // value.
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        } else if ("STOREMASFORTAKEPLAM".equals(epbLovId)) {
            // findValue is called without naming a context, so orgId can come from any context,
            // while locId below is searched with the application home excluded.
            final String orgId = (String)super.findValue("orgId");
            final String[] reversedValueContextNames = super.getReversedValueContextNames();
            // locId is looked up in every context except the application home
            ValueContext[] newValueContexts = new ValueContext[0];
            // Grows the filtered array by one slot for each kept context and preserves their
            // order; for example, three contexts whose second is the application home yield a
            // two-element array holding the first and third.
            for (ValueContext valueContext : super.getValueContexts()) {
                String contextName = valueContext.getConextName();
                if (!ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(contextName)) {
                    newValueContexts = Arrays.copyOf(newValueContexts, newValueContexts.length + 1);
                    newValueContexts[newValueContexts.length - 1] = valueContext;
                }
            }
            // The filtered contexts are searched using the reversed context name order fetched
            // above.
            final String locId = (String)ValueContextUtility.findValueIn(newValueContexts, "locId", reversedValueContextNames, false);
            // Both arrays are cleared once locId has been read; nothing after this point reads
            // them.
            Arrays.fill(newValueContexts, null);
            Arrays.fill(reversedValueContextNames, null);
            // A null or empty locId drops the location subquery, so the clause then has one
            // placeholder (orgId) instead of two (orgId, locId).
            if (locId != null && !EMPTY.equals(locId)) {
                // STORE_TYPE 'W' and 'I' are excluded here; STOREMASWIP and STOREMASINTRANSIT
                // below select exactly those types.
                super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ? "
                        + " AND STORE_TYPE NOT IN ('W','I') "
                        + " AND STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(locId);
            } else {
                super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ? "
                        + "  AND STORE_TYPE NOT IN ('W','I')";
                super.parameters.add(orgId);
            }
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        } else if ("STOREMASINTRANSIT".equals(epbLovId)){
        
            // Takes orgId from the application home only; STOREMASINTRANSITORG below differs only
            // in where it looks for orgId.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'I'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames =  new String[] {"storeId", "name"};
            
        } else if ("STOREMASINTRANSITORG".equals(epbLovId)){
        	
        	// Searched across contexts in reversed name order rather than only in the application
        	// home, so a value held in another context can choose the org.
        	String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'I'";
            super.parameters.add(orgId);
            super.selectingFieldNames =  new String[] {"storeId", "name"};
            
        } else if ("STOREMASLOC".equals(epbLovId)) {

            // Whether this is set decides between the plain location filter and the
            // transaction-type filter below.
            String invtrntypeId = (String)super.findValue("invtrntypeId");
            
            // findValue runs twice per key, once for the null test and once for toString, and the
            // result becomes a String whatever type the stored value has.
            String locId = super.findValue("locId") ==
                    null ? null : super.findValue("locId").toString();
            
            String orgId = super.findValue("orgId") ==
                    null ? null : super.findValue("orgId").toString();
            
            // A missing or empty locId or orgId falls back to the application home context. For
            // example, a blank locId found by findValue, with L1 as the application home locId,
            // filters on L1.
            if (locId == null || locId.length() == 0) {
                locId = (String)super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            
            if (orgId == null || orgId.length() == 0) {
                orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            
            // Without a type id, only the location and an active store in the org are required.
            // The subquery refers to STOREMAS_LOC_VIEW.STORE_ID from the outer row, so the outer
            // query must expose that name.
            if (invtrntypeId == null || invtrntypeId.equals(EMPTY)) {
                
                super.mandatoryClause = "LOC_ID = ? AND EXISTS (SELECT 1 FROM STOREMAS WHERE ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)";
                super.parameters.add(locId);
                super.parameters.add(orgId);
                
            } else {

                // With a type id, a store qualifies if its STORETYPE_ID is linked to the type with
                // MOVE_FLG 'O', or if the INVTRNTYPE row has CONTROL_FLG 'N' and an ORG_ID that is
                // null, blank or equal to orgId.
                super.mandatoryClause = 
                                       "LOC_ID = ? AND ((" +
                                                            "STORE_ID IN (" + 
                                                                            "SELECT STORE_ID FROM STOREMAS WHERE STATUS_FLG = 'A'"
                                                                                    + " AND STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE "
                                                                                    +" WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?)))"
                                                            
                                        + " OR EXISTS ("
                                                            + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                                        + ")" 
                                        + ")";
                // Binding order follows the four placeholders: locId, invtrntypeId, then
                // invtrntypeId and orgId for the EXISTS test.
                super.parameters.add(locId);
                super.parameters.add(invtrntypeId);
                
                super.parameters.add(invtrntypeId);
                super.parameters.add(orgId);
                
            }
            
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        
        } else if ("STOREMASLOC3".equals(epbLovId)) {
            
            // Unlike STOREMASLOC, orgId and locId come from the application home alone with no
            // fallback, and the store-type subquery uses MOVE_FLG 'I' instead of 'O'.
            String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            String locId = (String)super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            String invtrntypeId = (String)super.findValue("invtrntypeId");
            
            // Null or empty type id takes the plain location branch, with two values bound (locId,
            // orgId).
            if(invtrntypeId == null || invtrntypeId.equals(EMPTY)) {
                
                super.mandatoryClause = "LOC_ID = ? AND EXISTS (SELECT 1 FROM STOREMAS WHERE ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)";
                super.parameters.add(locId);
                super.parameters.add(orgId);
                
            } else {

                super.mandatoryClause = "LOC_ID = ? AND ((" +
                                            "STORE_ID IN (" + 
                                                            "SELECT STORE_ID FROM STOREMAS WHERE STATUS_FLG = 'A'"
                                                                + " AND STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE "
                                                            +" WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?)))"
                                            
                        + " OR EXISTS ("
                                            + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                        + ")" 
                       + ")";
                
                // Same order as in STOREMASLOC: locId, invtrntypeId, invtrntypeId, orgId.
                super.parameters.add(locId);
                super.parameters.add(invtrntypeId);
                
                super.parameters.add(invtrntypeId);
                super.parameters.add(orgId);
            }
            
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        
        } else if ("STOREMASNOORG".equals(epbLovId)){
        
            // The clause has no placeholders, so nothing is added to parameters, and active stores
            // of every org are listed.
            super.mandatoryClause = "STATUS_FLG = 'A'";
            super.selectingFieldNames =  new String[] {"storeId", "name"};
            
        } else if("STOREMASORG".equals(epbLovId)){
            
            // orgId comes from the reversed context search, and orgId is also added to the
            // selected fields.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add((String)super.findValueIn("orgId", super.getReversedValueContextNames(), false));
            super.selectingFieldNames =  new String[] {"storeId", "name", "orgId"};
            
        } else if("STOREMASCROSSORGID".equals(epbLovId)){
            
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            // Same query as STOREMASORG, but the ORG_ID placeholder is filled with the crossOrgId
            // value.
            super.parameters.add((String)super.findValueIn("crossOrgId", super.getReversedValueContextNames(), false));
            super.selectingFieldNames =  new String[] {"storeId", "name", "orgId"};
            
        } else if("STOREMASORGALLSTATUS".equals(epbLovId)){
            
            // No STATUS_FLG test, so stores of any status in the org are listed; orgId comes from
            // findValue without a named context.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValue("orgId"));
            super.selectingFieldNames =  new String[] {"storeId", "name"};
            
        } else if("STOREMASVIEW".equals(epbLovId)){
            
            String userId = applicationHome.getUserId();
            
            // Admins see all active stores of the org. Others also need the store to be linked
            // through STOREMAS_LOC to one of their EP_USER_LOC locations, or listed for them in
            // EP_USER_STORE.
            if( BusinessUtility.isAdmin(userId) ){
                
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
                super.parameters.add(super.findValue("orgId"));
            
            }else{
                
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'"
                        + " AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID AND EP_USER_LOC.USER_ID = ?))" 
                        + " OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ? )))";
                
                // Three values in order: orgId, then the user id once for the location subquery
                // and once for the EP_USER_STORE subquery.
                super.parameters.add(super.findValue("orgId"));
                super.parameters.add(applicationHome.getUserId());
                super.parameters.add(applicationHome.getUserId()); 
            }
            
            // Selects zone and three store category fields in addition to id and name.
            super.selectingFieldNames =  new String[] {"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"};
            
        } else if ("STOREMASWIP".equals(epbLovId)){
        
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'W'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames =  new String[] {"storeId", "name"};
            
        } else if ("STOREMASWIPORG".equals(epbLovId)){
        	
        	// Same as STOREMASWIP except that orgId is searched across contexts in reversed name
        	// order.
        	String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
        
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'W'";
            super.parameters.add(orgId);
            super.selectingFieldNames =  new String[] {"storeId", "name"};
            
        } else if("STOREREQ".equals(epbLovId)){
            
            String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // A CROSSORGTRN value of "Y" widens the org test to stores flagged VIEW_BY_OTHERS 'Y';
            // any other value, null included, keeps the single-org test.
            String setValue = BusinessUtility.getSetting("CROSSORGTRN");
            String invtrntypeId = (String)super.findValue("invtrntypeId");
            String appCode = super.findApplicationHome().getAppCode();
            
            if( YES.equals(setValue) ){
                
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')";
                super.parameters.add(orgId);
            
            }else{
                
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   " +
                                        " AND STORE_TYPE NOT IN ('W','I')";
                super.parameters.add(orgId);
            }
            
            // The store-type filter is appended only when the app code is INVTRNRN and the type id
            // is non-blank after trimming, so an all-space id is skipped. That adds invtrntypeId,
            // invtrntypeId and orgId after the first orgId, for four values in all.
            if ("INVTRNRN".equals(appCode)) {
                if (invtrntypeId != null && invtrntypeId.trim().length() != 0) {

                    super.mandatoryClause = 
                                           super.mandatoryClause
                                           + "AND ((" +
                                                                "STORE_ID IN (" +
                                                                                    "SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ("
                                                                                    + "SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE "
                                                                                    + "WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'" + "))" +
                                                                        ") " +
                                                    "OR " +
                                                                "EXISTS ("
                                                    + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                                    + ")" + 
                                                ")";
                    super.parameters.add(invtrntypeId);
                    super.parameters.add(invtrntypeId);
                    super.parameters.add(orgId);
                    
                }
            }
            super.selectingFieldNames =  new String[] {"storeId", "name"}; 
            
            
        } else if ( "STOREVIEWDOC".equals(epbLovId) )
        {
            // Both orgId and userId are read from the application home context, and the admin
            // check uses this userId.
            final String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final boolean isAdmin = BusinessUtility.isAdmin(userId);
            if( isAdmin )
            {
                // Neither branch of STOREVIEWDOC tests STATUS_FLG; admins are limited only by org
                // and store type, with one value bound.
                super.mandatoryClause = "ORG_ID = ?   AND STORE_TYPE NOT IN ('W','I')";
                
                super.parameters.add(orgId);
            }
            else
            {
                super.mandatoryClause = 
                    "ORG_ID = ?  AND STORE_TYPE NOT IN ('W','I') AND "
                    +
                    "("
                      +
                      "(STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) ) "
                      + 
                      "OR"
                      + 
                      "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))"
                    +
                    ")";
                
                // orgId first, then userId twice, matching the org test, the user location
                // subquery and the user store subquery.
                super.parameters.add(orgId);
                super.parameters.add(userId);
                super.parameters.add(userId);
            }
            
             super.selectingFieldNames =  new String[] {"storeId", "name"};
        }
        else if ( "STOREVIEWDOCNOORGCTL".equals(epbLovId) )
        {
            // Like STOREVIEWDOC without any org condition, so the admin clause binds nothing and
            // the non-admin clause binds userId twice.
            final String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final boolean isAdmin = BusinessUtility.isAdmin(userId);
            if( isAdmin )
            {
                super.mandatoryClause = "STORE_TYPE NOT IN ('W','I')";
            }
            else
            {
                super.mandatoryClause = "STORE_TYPE NOT IN ('W','I') AND"
                    +
                    "("
                      +
                      "(STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) ) "
                      + 
                      "OR"
                      + 
                      "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))"
                    +
                    ")";
                super.parameters.add(userId);
                super.parameters.add(userId);
            }
            
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        }
        else if ( "STOREVIEWINPUT".equals(epbLovId) )
        {
            // The branch picks one of eight clauses from three tests: whether invtrntypeId is set,
            // whether the user is an admin, and whether CROSSORGTRN is "Y".
            final String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final boolean isAdmin = BusinessUtility.isAdmin(userId);
            final String invtrntypeId = (String)super.findValue("invtrntypeId");
            final String grossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
            // With a type id, stores must also pass the MOVE_FLG 'I' store-type subquery or the
            // INVTRNTYPE EXISTS test, which adds invtrntypeId, invtrntypeId and orgId after the
            // leading values.
            if(invtrntypeId != null && !"".equals(invtrntypeId)){
                
                if( isAdmin )
                {
                    // The cross-org setting only widens the first condition to VIEW_BY_OTHERS 'Y'
                    // stores; the values stay orgId, invtrntypeId, invtrntypeId, orgId.
                    if( "Y".equals(grossOrgTrnSetting) ){
                        super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')"
                                  + " AND (("
                                              + "STORE_ID IN (" + "SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (" + "SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + "WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'I'" + ")" + "))" 
                                              + " OR EXISTS("
                                              + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                          + ")" 
                                   + ")";
                        super.parameters.add(orgId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(orgId);
                    }else{
                        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')"
                                         + " AND (("
                                             + "STORE_ID IN (" + "SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (" + "SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + " WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'I')"+"))" +
                                            " OR EXISTS("
                                            + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                         + ")"+")";
                       super.parameters.add(orgId);
                       super.parameters.add(invtrntypeId);
                       super.parameters.add(invtrntypeId);
                       super.parameters.add(orgId);
                    }
                }
                else
                {
                    // Non-admins get the user location and user store conditions ahead of the type
                    // filter, giving six values. For example, org O1, user U1 and type T1 bind O1,
                    // U1, U1, T1, T1, O1.
                    if( "Y".equals(grossOrgTrnSetting) ){
                            super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') "
                                    + " AND"
                                    + " ("
                                      + "( STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) ) " 
                                      + 
                                      "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) "
                                    + ") " 
                                            + "AND ("
                                            + "( STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + " WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?" + "))" + " ) " 
                                            + "OR ("
                                            + "EXISTS("
                                            + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                            + ")"
                                            + ")"+
                                      ")";
                            super.parameters.add(orgId);
                            super.parameters.add(userId);
                            super.parameters.add(userId);
                            super.parameters.add(invtrntypeId);
                            super.parameters.add(invtrntypeId);
                            super.parameters.add(orgId);
                    }else{
                       super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I')"
                               + " AND"
                               + " ("
                                 + "( STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) )" 
                                 + 
                                 " OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) " 
                               + ")"
                                       + "AND ("
                                       + "( STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + "WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?" + "))"+ " ) "
                                       + " OR ("
                                       + "EXISTS("
                                       + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                       + ")" 
                                       + ")"+
                                 ")";
                       super.parameters.add(orgId);
                       super.parameters.add(userId);
                       super.parameters.add(userId);
                       super.parameters.add(invtrntypeId);
                       super.parameters.add(invtrntypeId);
                       super.parameters.add(orgId);
                    }
                }
            }
            else
            {
                // Without a type id, only the org, status and store type tests apply, plus the
                // user access conditions for non-admins: one value for admins, three for others.
                if( isAdmin )
                {
                    if( "Y".equals(grossOrgTrnSetting) ){
                        super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ";
                        super.parameters.add(orgId);
                    }else{
                        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
                        super.parameters.add(orgId);
                    }
                }else{
                    if( "Y".equals(grossOrgTrnSetting) ){
                        super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')"
                          + " AND"
                          + "("
                            +
                             "(STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) ) "
                            +
                             "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) "
                          + ")"; 
                         super.parameters.add(orgId);
                         super.parameters.add(userId);
                         super.parameters.add(userId);
                    }else{
                        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I')"
                                + " AND"
                                + " ("
                                 +
                                  " (STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) )"
                                   + 
                                   " OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) " 
                               + ")"; 
                        super.parameters.add(orgId);
                        super.parameters.add(userId);
                        super.parameters.add(userId);
                    }
                }
            }
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        }
        else if ( "STOREVIEWOUTPUT".equals(epbLovId) )
        {
            // Mirrors STOREVIEWINPUT case for case, except that the store-type subquery uses
            // MOVE_FLG 'O' instead of 'I'; the placeholder order in each case is the same.
            final String orgId = (String)super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final String userId = (String)super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final boolean isAdmin = BusinessUtility.isAdmin(userId);
            final String invtrntypeId = (String)super.findValue("invtrntypeId");
            final String grossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
            if(invtrntypeId != null && !"".equals(invtrntypeId)){
                if( isAdmin ){
                    if( "Y".equals(grossOrgTrnSetting) ){
                        super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')"
                                  + " AND (("
                                              + "STORE_ID IN (" + "SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (" + "SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + "WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'" + ")" + "))" 
                                             + " OR EXISTS("
                                          + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                          + ")" 
                                   + ")";
                        // Four values for admins with a type id: orgId, invtrntypeId,
                        // invtrntypeId, orgId.
                        super.parameters.add(orgId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(orgId);
                    }else{
                        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I')"
                                + " AND (("
                                  + "STORE_ID IN (" + "SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (" + "SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + "WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'" + ")))"
                                  + " OR EXISTS("
                                          + "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"
                                          + ")" 
                           + ")"; 
                        super.parameters.add(orgId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(orgId);
                    }
                }else{
                    if( "Y".equals(grossOrgTrnSetting) ){
                        super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')"+
                          " AND ("+
                            "(" + "STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)" + ") " 
                            + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) " 
                            + ")"+
                            "AND ("+
                            "( " +
                            "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + "WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?" + ")" + ")" + 
                            " ) " +
                            "OR ("+
                            "EXISTS("+
                            "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"+
                            ")" +
                            ")"+
                            ")";
                        // Six values for non-admins with a type id: orgId, userId, userId,
                        // invtrntypeId, invtrntypeId, orgId.
                        super.parameters.add(orgId);
                        super.parameters.add(userId);
                        super.parameters.add(userId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(invtrntypeId);
                        super.parameters.add(orgId);
                    }else{
                       super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I')"
                               + " AND"
                               +"("
                               +"(STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) ) "
                               +"OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) "
                               + ")"
                               + "AND ("
                               + "( STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE " + "WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?" + ")" + ") "+
                               " ) "+
                               "OR ("+
                               "EXISTS("+
                               "SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND CONTROL_FLG = 'N'"+
                               ")"+
                               ")"+
                               ")";
                       super.parameters.add(orgId);
                       super.parameters.add(userId);
                       super.parameters.add(userId);
                       super.parameters.add(invtrntypeId);
                       super.parameters.add(invtrntypeId);
                       super.parameters.add(orgId);
                    }
                }
            }
            else
            {
                // With no type id, admins bind only orgId and non-admins bind orgId, userId,
                // userId, whatever the CROSSORGTRN value.
                if( isAdmin )
                {
                    if( "Y".equals(grossOrgTrnSetting) )
                    {
                        super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')";
                        super.parameters.add(orgId);
                    }else
                    {
                        super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'    AND STORE_TYPE NOT IN ('W','I')";
                        super.parameters.add(orgId);
                    }
                }else{
                    if( "Y".equals(grossOrgTrnSetting) )
                    {
                        super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I')"
                          + " AND ("+
                             "(STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) ) "
                            + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) "
                          + ")";
                        super.parameters.add(orgId);
                        super.parameters.add(userId);
                        super.parameters.add(userId);
                    }else{
                       super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I')"
                               + " AND ("+
                                 "(STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) "
                               + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)) "
                               + ")"; 
                       super.parameters.add(orgId);
                       super.parameters.add(userId);
                       super.parameters.add(userId);
                    }
                }
            }
            super.selectingFieldNames =  new String[] {"storeId", "name"};
        }
    }
    
    /**
     * Only passes the block to the superclass; this class sets its query fields only in
     * initialize.
     */
    public CUSTOMIZE_STORE(Block block) {
        super(block);
    }
}
