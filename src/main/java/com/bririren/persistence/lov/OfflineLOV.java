/*
 * Configures a database-backed list-of-values lookup before it runs. initialize reads the LOV id
 * from the value contexts and, in one long if/else chain, sets the inherited mandatoryClause (an
 * SQL filter with ? placeholders). It appends to parameters one value per placeholder, in
 * placeholder order, chooses the selectingFieldNames columns and, for some ids, defaultOrderItems.
 * Filter values come from the application home (org, location, user, app code), from findValue on
 * the current screen, or from findValueIn over the reversed context names. Some branches also
 * consult BusinessUtility settings, admin status or UserAccessControl to narrow rows per user; the
 * constructor only hands the Block to the superclass.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.OrderItem;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Translates an LOV id into query settings. The two constants below are its only fields;
 * everything initialize produces is written into fields inherited from LOVDatabaseBufferingThread.
 */
public class OfflineLOV extends LOVDatabaseBufferingThread {

    /**
     * Serves three roles: appended with + to turn a looked-up Object into its string form (value +
     * EMPTY), as the no-extra-filter arm of the suffix ternaries, and as the fallback result of
     * several id-to-column mapping chains.
     */
    private static final String EMPTY = "";
    /**
     * Compared as YES.equals(setting), so a null setting simply counts as not enabled instead of
     * throwing a NullPointerException.
     */
    private static final String YES = "Y";
    
    /**
     * Runs one branch per call, chosen by exact, case-sensitive comparison with epbLovId; an id
     * that matches nothing leaves mandatoryClause, parameters, selectingFieldNames and
     * defaultOrderItems as they were. The rule the branches follow is that each ? in the clause is
     * matched by one parameters.add, in left-to-right order. When a clause is edited, its add
     * calls must be edited in step, or values bind to the wrong placeholders.
     */
    @Override
    void initialize() {
        // Fetched once up front for the branches that need org, location, user or app code
        // directly. Many branches instead look orgId up through findValueIn with the
        // application-home context name, which goes through the value contexts rather than this
        // object's getters.
        ApplicationHome applicationHome = super.findApplicationHome();
        
        // If no String is stored under epbLovId, the result is null, every "X".equals(epbLovId)
        // test below is false and no branch runs. A value of another type fails the cast with
        // ClassCastException before any branch is reached.
        String epbLovId = (String) ValueContextUtility.findValueIn(
                super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        
        // The L and R cash-flow lists differ only in which screen field supplies ACC_TYPE:
        // LAccType here, RAccType below. Appending EMPTY turns any value into text, so a numeric 3
        // is bound as "3". A missing value is added as null, and ACC_TYPE = NULL matches no row in
        // SQL.
        if ("ACCCASHFLOWMASL".equals(epbLovId)){
            String accType = (super.findValue("LAccType") == null) ? null : super.findValue("LAccType") + EMPTY;
            super.mandatoryClause = "ORG_ID = ? AND ACC_TYPE = ?";
            // The org here comes from findValue, the screen's own value, rather than from the
            // application-home context that most branches use, so this list can show another org's
            // entries.
            super.parameters.add(super.findValue("orgId"));
            super.parameters.add(accType);           
            // Both cash-flow lists return csId, name and accType, so the screen can read back the
            // ACC_TYPE that was used as a filter.
            super.selectingFieldNames = new String[]{"csId", "name", "accType"};
        }else if ("ACCCASHFLOWMASR".equals(epbLovId)){
            String accType = (super.findValue("RAccType") == null) ? null : super.findValue("RAccType") + EMPTY;
            super.mandatoryClause = "ORG_ID = ? AND ACC_TYPE = ?";
            super.parameters.add(super.findValue("orgId"));
            super.parameters.add(accType);           
            super.selectingFieldNames = new String[]{"csId", "name", "accType"};
        }else if ("ACCCAT1".equals(epbLovId) || "ACCCAT2".equals(epbLovId) || "ACCCAT3".equals(epbLovId)) {
            // The three category levels share the org filter and bind a single org taken from the
            // application-home context.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            // Picks the key column from the id: ACCCAT2 gives "cat2Id", so the selection becomes
            // {"cat2Id", "name"}.
            String selectingFieldName
                    = "ACCCAT1".equals(epbLovId) ? "cat1Id"
                    : "ACCCAT2".equals(epbLovId) ? "cat2Id"
                    : "ACCCAT3".equals(epbLovId) ? "cat3Id"
                    : EMPTY;
            super.selectingFieldNames = new String[]{selectingFieldName, "name"};
        }else if ("ACCMAS".equals(epbLovId)
                || "ACCMASALL".equals(epbLovId)
                || "ACCMASBANK".equals(epbLovId) 
                || "ACCMASBANKALL".equals(epbLovId) 
                || "ACCMASBANKSUB".equals(epbLovId)
                || "ACCMASCONT".equals(epbLovId)
                || "ACCMASNOS".equals(epbLovId)
                || "ACCMASOPEN".equals(epbLovId)
                || "ACCMASSUM".equals(epbLovId)) {
            // Appends a per-id suffix to the org filter. ACCMASBANKSUB yields "ORG_ID = ? AND
            // SUB_BANK_FLG = 'Y'". ACCMASNOS drops rows whose ACCINDEX is 'S' while ACCMASSUM
            // keeps only those, and ACCMASALL reaches EMPTY and is filtered by org alone. Every
            // suffix is literal text, so the single org added next stays the only parameter.
            super.mandatoryClause = "ORG_ID = ?"
                    + ("ACCMAS".equals(epbLovId) ? " AND ACCINDEX = 'D'" 
                            : "ACCMASBANK".equals(epbLovId) ? " AND MAIN_BANK_FLG = 'Y'" 
                            : "ACCMASBANKALL".equals(epbLovId) ? " AND (MAIN_BANK_FLG = 'Y' OR SUB_BANK_FLG = 'Y')" 
                            : "ACCMASBANKSUB".equals(epbLovId) ? " AND SUB_BANK_FLG = 'Y'" 
                            : "ACCMASCONT".equals(epbLovId) ? " AND CTL_ACC_FLG = 'Y'" 
                            : "ACCMASNOS".equals(epbLovId) ? " AND ACCINDEX != 'S'" 
                            : "ACCMASOPEN".equals(epbLovId) ? " AND OPEN_ACC_FLG = 'Y'" 
                            : "ACCMASSUM".equals(epbLovId) ? " AND ACCINDEX = 'S'" 
                            : EMPTY);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            // All nine ids return the same three columns, so a screen can switch between them
            // without changing how it reads the selected row.
            super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
            
        } else if ("ACCMASBANKFORDOC".equals(epbLovId) || "ACCMASCONTEDIT".equals(epbLovId) || "ACCMASFORDOC".equals(epbLovId)) {
            // The whole application home is passed to getAccmasStatus, and its text is pasted
            // verbatim inside STATUS_FLG IN ( ). It must therefore already be a comma-separated
            // SQL value list with its own quotes, and it contributes no placeholders. A null or
            // empty result skips the status condition instead of producing an IN () with nothing
            // in it.
            String statusClause = BusinessUtility.getAccmasStatus(applicationHome);
            if(statusClause!=null && !statusClause.isEmpty()){
                // The three document ids share the org prefix. ACCMASBANKFORDOC adds ACCINDEX 'D'
                // and the main-or-sub bank flags, ACCMASCONTEDIT adds CTL_ACC_FLG 'Y', and
                // ACCMASFORDOC, reached through the final else arm, adds only ACCINDEX 'D'; each
                // ends with the status list.
                super.mandatoryClause = "ORG_ID = ? "
                    + ("ACCMASBANKFORDOC".equals(epbLovId) ? " AND ACCINDEX = 'D' AND (MAIN_BANK_FLG = 'Y' OR SUB_BANK_FLG = 'Y') AND STATUS_FLG IN ("+statusClause+")" 
                            : "ACCMASCONTEDIT".equals(epbLovId) ? " AND CTL_ACC_FLG = 'Y' AND STATUS_FLG IN ("+statusClause+")" 
                            : " AND ACCINDEX = 'D' AND STATUS_FLG IN ("+statusClause+")");
            }else{
                // The same three shapes without the STATUS_FLG list, used when no status text came
                // back. The org placeholder is still the only one, so the parameter added below
                // fits both paths.
                super.mandatoryClause = "ORG_ID = ? "
                    + ("ACCMASBANKFORDOC".equals(epbLovId) ? " AND ACCINDEX = 'D' AND (MAIN_BANK_FLG = 'Y' OR SUB_BANK_FLG = 'Y') " 
                            : "ACCMASCONTEDIT".equals(epbLovId) ? " AND CTL_ACC_FLG = 'Y'" 
                            : " AND ACCINDEX = 'D' ");
            }
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
            
        } else if ("ACCMASALLORG".equals(epbLovId)) {
            // Takes the org from findValue on the screen and applies no ACCINDEX or flag filter,
            // so every account of the chosen org is offered.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValue("orgId"));
            super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
            
        } else if ("ACCMASBANKORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND MAIN_BANK_FLG = 'Y'";
            // The returned names are the contexts findValueIn searches for orgId. The result is
            // cast to String, so a non-String value stored there raises ClassCastException.
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            String subOrgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
            // Nulls every slot of the name array once orgId has been read. Any later findValueIn
            // with the same array in this branch would search only nulls, so all lookups must
            // happen before this call.
            Arrays.fill(reversedValueContextNames, null);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
        } else if ("ACCMASEDIT".equals(epbLovId)) {
            // Uses the same status-list handling as the document ids, but with a single ACCINDEX
            // 'D' rule, and the org comes from applicationHome.getOrgId() rather than from a
            // context lookup.
            String statusClause = BusinessUtility.getAccmasStatus(applicationHome);
            if(statusClause!=null && !statusClause.isEmpty()){
                super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D'  AND STATUS_FLG IN ("+statusClause+")";
            }else{
                super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D' ";
            }
            super.parameters.add(applicationHome.getOrgId());
            super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
            
        } else if ("ACCMASFROMORG".equals(epbLovId) || "ACCMASTOORG".equals(epbLovId) || "ACCMASORG".equals(epbLovId)) {
            // The three org-specific ids share one clause, built with the same status logic as
            // ACCMASEDIT; only the source of the bound org differs.
            String statusClause = BusinessUtility.getAccmasStatus(applicationHome);                     
            if(statusClause!=null && !statusClause.isEmpty()){
                super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D'  AND STATUS_FLG IN ("+statusClause+")";
            }else{
                super.mandatoryClause = "ORG_ID = ? AND ACCINDEX = 'D' ";
            }
            // The array is requested up front even though only the ACCMASORG arm uses it. It is
            // cleared after the parameter expression has been evaluated.
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            // Chooses the org to bind: ACCMASFROMORG reads fromOrgId from the screen, ACCMASORG
            // searches the reversed contexts for orgId, and ACCMASTOORG, the final arm, reads
            // toOrgId. Only the chosen arm runs, so at most one lookup happens.
            super.parameters.add("ACCMASFROMORG".equals(epbLovId) ? super.findValue("fromOrgId")
                    : "ACCMASORG".equals(epbLovId) ? (String) super.findValueIn("orgId", reversedValueContextNames, false)
                    : super.findValue("toOrgId"));
            Arrays.fill(reversedValueContextNames, null);
            super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
        } else if ("ACCORG".equals(epbLovId)) {
            // Both values come from the screen. An unset csFlg is bound as null and CS_FLG = ?
            // then matches nothing, so this list stays empty until the screen has a flag.
            super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
            super.parameters.add(super.findValue("orgId"));         
            super.parameters.add(super.findValue("csFlg"));
            super.selectingFieldNames = new String[]{"csId", "name", "nameLang"};
            
        } else if ("ADDRTYPE".equals(epbLovId)) {
            // An empty string is assigned explicitly, so this list is unfiltered no matter what
            // mandatoryClause held before. Branches that never assign the field keep whatever
            // value it already had.
            super.mandatoryClause = "";            
            super.selectingFieldNames = new String[]{"addrId", "name"};
            
        } else if ("ARAPSEGMAS".equals(epbLovId)) {
            // Admits rows with no org (null or empty), rows of the current org, and rows owned by
            // the org stored as MAS_ORG_ID for the current org in EP_ORG. Both placeholders need
            // the same org, so it is looked up once and added twice. With org "B" whose EP_ORG row
            // names "A", rows for null, "", "B" and "A" all qualify.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            // Kept as Object rather than cast, so whatever type the context stores is added to
            // parameters as is and no ClassCastException can occur.
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"segId", "name"};    
        } else if ("ASSETCAT".equals(epbLovId)) {
            // Strict org match: unlike the ASSETCAT1 to ASSETCAT3 lists below, rows with a null or
            // empty ORG_ID are not offered.
            super.mandatoryClause = "ORG_ID = ?";            
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));   
            super.selectingFieldNames = new String[]{"catId", "name"};
            
        } else if ("ASSETCAT1".equals(epbLovId)) {
            // The three asset category levels repeat the shared-or-master-org pattern; the only
            // difference is the key column, cat1Id, cat2Id or cat3Id.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";                       
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"cat1Id", "name"};    
        } else if ("ASSETCAT2".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";                       
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"cat2Id", "name"};    
        } else if ("ASSETCAT3".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";                       
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"cat3Id", "name"};    
        } else if ("ASSETCATEDIT".equals(epbLovId)) {
            // User and org come from the application home rather than from screen values, so the
            // restriction follows the current session.
            String userId = applicationHome.getUserId();       
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
            // Admins skip the setting lookup. For other users, the CATCONT setting of the ASSETMAS
            // app, read for the current location and org, decides whether categories are limited
            // to those linked to the user.
            if (!BusinessUtility.isAdmin(userId)) {
                String catSetting = BusinessUtility.getAppSetting("ASSETMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "CATCONT");
                if (YES.equals(catSetting)) {
                    // += extends the clause that already holds ORG_ID = ?. That gives three
                    // placeholders in order: org, org for the subquery, then user, so a non-admin
                    // under CATCONT 'Y' binds [org, org, user].
                    super.mandatoryClause += " AND CAT_ID IN (SELECT CAT_ID FROM ASSET_CAT_USER WHERE ORG_ID = ? AND USER_ID = ?)";
                    super.parameters.add(orgId);
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"catId", "name"};
            
        } else if ("ASSETECO".equals(epbLovId)) {                        
            // No filter and no parameters: every row is listed.
            super.mandatoryClause = "";                   
            super.selectingFieldNames = new String[]{"ecoId", "name"};
            
        } else if ("ASSETLOC".equals(epbLovId)) {
            // Asset locations use the shared-or-master-org pattern with the application-home org
            // bound twice.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"assetLocId", "name"};    
        } else if ("ASSETMAS".equals(epbLovId)) {
            // Strict org match against the application-home org; assets with no org are not
            // offered.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));            
            super.selectingFieldNames = new String[]{"assetId", "name"};
            
        } else if ("BANKLOANMAS".equals(epbLovId)) {
            // The org alternatives are wrapped in parentheses before AND STATUS_FLG = 'A'. AND
            // binds tighter than OR, so without them the status test would apply only to the final
            // master-org alternative.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STATUS_FLG = 'A'";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"loanId", "bankId", "orgId"};
            
        } else if ("BANKLOANMASALL".equals(epbLovId)) {            
            // No filter and no parameters: loans of every org and status, with orgId among the
            // returned columns.
            super.mandatoryClause = "";                 
            super.selectingFieldNames = new String[]{"loanId", "bankId", "orgId"};
            
        } else if ("BANKMAS".equals(epbLovId)) {
            // The org is read into a local first, but it is bound only once, since the clause has
            // a single placeholder.
            super.mandatoryClause = "ORG_ID = ?";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"bankId", "name"};
            
        } else if ("BANKMASACC".equals(epbLovId)) {       
            // Both values are read from the screen. A null bankId bound to BANK_ID = ? matches
            // nothing, so the list stays empty until a bank is chosen.
            super.mandatoryClause = "ORG_ID = ? AND BANK_ID = ?";
            super.parameters.add(super.findValue("orgId"));
            super.parameters.add(super.findValue("bankId"));
            super.selectingFieldNames = new String[]{"accId", "bankId"}; 
            
        } else if ("BANKMASACCACC".equals(epbLovId)) {        
            // Same two-value filter as BANKMASACC; it returns bank account, bank, account and
            // currency columns.
            super.mandatoryClause = "ORG_ID = ? AND BANK_ID = ?";
            super.parameters.add(super.findValue("orgId"));
            super.parameters.add(super.findValue("bankId"));
            super.selectingFieldNames = new String[]{"bankAcc", "bankId", "accId", "currId"}; 
            
        } else if ("BANKMASSUB".equals(epbLovId)) {
            // Reads bankId from the reversed contexts and clears the array before the org is
            // fetched. The org comes from the application-home context, not from that array, so
            // the clearing does not affect it.
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            String masBankId = (String) super.findValueIn("bankId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            super.mandatoryClause = " ORG_ID = ? AND BANK_ID = ?";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            // Placeholder order is org then bank, matching the clause above.
            super.parameters.add(masBankId);
            super.selectingFieldNames = new String[]{"subBankId", "name"};
            
        } else if ("BANKMASSUBCHK".equals(epbLovId)) {
            // Same clause as BANKMASSUB, but the bank comes from the screen's chkBankId field
            // instead of the reversed contexts.
            super.mandatoryClause = " ORG_ID = ? AND BANK_ID = ?";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(super.findValue("chkBankId"));
            super.selectingFieldNames = new String[]{"subBankId", "name"};
            
        } else if ("BANKMASSURCHARGE".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            String masBankId = (String) super.findValueIn("bankId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            // A new SimpleDateFormat is made per call. The pattern yields zero-padded, year-first
            // text, so comparing two such strings with <= and >= orders them the same way as the
            // dates they spell.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String currDateString = yyyyMMddSimpleDateFormat.format(new Date());
            // Compares TO_CHAR renderings of START_DATE and END_DATE with today's string. A
            // surcharge is kept when today falls within its range, both ends included. Placeholder
            // order is bank, org, then today twice, matching the four adds below.
            super.mandatoryClause = "BANK_ID = ? AND ORG_ID = ? "
                    + " AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? "
                    + " AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ?";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(masBankId);
            super.parameters.add(orgId);
            super.parameters.add(currDateString);
            super.parameters.add(currDateString);
            super.selectingFieldNames = new String[]{"surchargeId", "name", "remark", "bankId"}; 
            
        } else if ("BARCODEPRNVAR".equals(epbLovId)) {
            // The app code is a fixed literal, so nothing is bound; only the variable column is
            // returned.
            super.mandatoryClause = "APP_CODE = 'BARCODEPRNSET'";
            super.selectingFieldNames = new String[]{"variable"};
            
        } else if ("BIAPPCODE".equals(epbLovId)) {
            // Explicitly unfiltered, listing every app code with its name.
            super.mandatoryClause = "";
            super.selectingFieldNames = new String[]{"appCode", "appName"};
            
        } else if ("BOMMAS".equals(epbLovId)) {
            // Unlike the shared pattern, this clause has no master-org subquery: only rows with no
            // org or the application-home org match, with one parameter.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR  ORG_ID = ?)";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId"};
        } else if ("BOMMATNO".equals(epbLovId)) {
            // Material lines of the stock item currently on the screen. A missing stkId is bound
            // as null and yields no rows.
            super.mandatoryClause = "STK_ID = ?";
            super.parameters.add(super.findValue("stkId"));
            super.selectingFieldNames = new String[]{"matNo", "stkId", "stkIdMat"};
        } else if ("EBOMMAS".equals(epbLovId)) {    
            // Same org rule as BOMMAS, but only stkId and remark are returned.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR  ORG_ID = ?)";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"stkId", "remark"};
            
        } else if ("BULLETINTYPE".equals(epbLovId)) {
            // Bulletin types follow the shared-or-master-org pattern, binding the application-home
            // org twice.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"bulletintypeId", "name"};
            
        } else if ("CASHFLOW".equals(epbLovId) || "GLANAID10".equals(epbLovId)) {
            // GLANAID10 reads the same rows as CASHFLOW with the shared-or-master-org filter,
            // unlike GLANAID01 to GLANAID09, which filter on GLANA_ID.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"code", "name"};
            
        } else if ("CITY".equals(epbLovId)) {
            // stateId is turned into text. A null or empty value leaves mandatoryClause unassigned
            // and adds no parameter, so cities of all states are listed. With a value, LIKE is
            // used, so a % or _ inside stateId acts as a wildcard, and cities with no state are
            // always kept.
            String stateId = (super.findValue("stateId") == null) ? null : super.findValue("stateId") + EMPTY;
            if (stateId != null && stateId.length() != 0) {
                super.mandatoryClause = "STATE_ID IS NULL OR STATE_ID = '' OR STATE_ID LIKE ? ";
                super.parameters.add(stateId);
            }
            super.selectingFieldNames = new String[]{"cityId", "name", "stateId", "countryId"};
            
        } else if ("CLAIMMAS".equals(epbLovId)) {
            // Claims of the application-home org in any status; CLAIMMASACTIVE below adds
            // STATUS_FLG = 'A' to the same filter.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"claimId", "name", "remark"};
        } else if ("CLAIMMASACTIVE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"claimId", "name", "remark"};
            
        } else if ("CLAIMTYPE".equals(epbLovId)) {
            // Claim types use the shared-or-master-org pattern and also return wfId.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"claimtypeId", "name", "wfId"};
            
        } else if ("CONTAINER".equals(epbLovId)) {
            // No filter and no parameters; containers are listed with their description.
            super.mandatoryClause = "";
            super.selectingFieldNames = new String[]{"containerId", "description"};
            
        } else if ("COSTMAS".equals(epbLovId)) {
            // Cost codes of the application-home org only, with one bound parameter.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"costId", "description"};
            
        } else if ("COUNTRY".equals(epbLovId)) {
            // Countries are global: the filter is explicitly empty.
            super.mandatoryClause = "";
            super.selectingFieldNames = new String[]{"countryId", "name"};
            
        } else if ("CREWMAS".equals(epbLovId)) { 
            // Crew entries are limited to the application-home org.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"crewId", "description"};
            
        } else if ("CRMACTIVITY".equals(epbLovId)) {
            // CRM activity codes use the shared-or-master-org pattern; the same org value fills
            // both placeholders.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"activityId", "name"};
            
        } else if ("CRMCAMPAIGN".equals(epbLovId)) {
            // Parenthesised org alternatives followed by STATUS_FLG = 'A', so only active
            // campaigns of any admitted org appear, with their from and to dates.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STATUS_FLG = 'A'";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"campaignId", "name", "fromDate", "toDate"};            
        } else if ("CRMCOMPETITOR".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"competitorId", "name"};
            
        } else if ("CRMINDUSTRY".equals(epbLovId)) {
            // The status test comes first and the org alternatives are parenthesised, so the
            // active flag applies to every org case.
            super.mandatoryClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"industryId", "name"};
            
        } else if ("CRMLEADCLOSE".equals(epbLovId)) {
            // Lead-close codes share the same two-placeholder org pattern as the other CRM lists
            // below.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"leadcloseId", "name"};
            
        } else if ("CRMLEADCONTACT".equals(epbLovId)) {        
            // Sets only the selected columns. mandatoryClause and parameters are not touched in
            // this branch, so any values they already held stay in effect.
            super.selectingFieldNames = new String[]{"lastName", "firstName", "titleId", "position"};
            
        } else if ("CRMLEADRATING".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"leadratingId", "name"};
            
        } else if ("CRMLEADSOURCE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"leadsourceId", "name"};
            
        } else if ("CRMLEADSTAGE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"leadstageId", "name"};
            
        } else if ("CRMOPPCLOSE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"oppcloseId", "name"};
            
        } else if ("CRMOPPSTAGE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Opportunity stages also return probability alongside the id and name.
            super.selectingFieldNames = new String[]{"oppstageId", "name", "probability"};
            
        } else if ("CRMOPPTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Opportunity types also return wfId.
            super.selectingFieldNames = new String[]{"opptypeId", "name", "wfId"};
            
        } else if ("CRMOWNERSHIP".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"ownershipId", "name"};
            
        } else if ("CRMSALESTEAM".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"salesteamId", "name"};
            
        } else if ("CRMSUBJECT".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"subjectId", "name"};
            
        } else if ("CRMTITLE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"titleId", "name"};
            
        } else if ("CSACCMAS".equals(epbLovId)) {
            // Org filter plus a fixed set of CS_FLG codes written as literals; only the org is
            // bound.
            super.mandatoryClause = "ORG_ID = ? AND CS_FLG IN ('C','S','G','E')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
            
        } else if ("CSACCMASCRTYPE".equals(epbLovId) || "CSACCMASCRTYPE2".equals(epbLovId) || "CSACCMASCRTYPE3".equals(epbLovId)
                || "CSACCMASDRTYPE".equals(epbLovId) || "CSACCMASDRTYPE2".equals(epbLovId) || "CSACCMASDRTYPE3".equals(epbLovId)) {
            // Six ids read six screen fields. CSACCMASCRTYPE3 reads crAccType3, CSACCMASDRTYPE
            // reads drAccType, and CSACCMASCRTYPE, the final arm, reads crAccType. Both the type
            // and the org are looked up in the reversed contexts before the array is cleared.
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object accTypeCandidate = super.findValueIn("CSACCMASCRTYPE3".equals(epbLovId)
                    ? "crAccType3" : "CSACCMASCRTYPE2".equals(epbLovId) ? "crAccType2"
                    : "CSACCMASDRTYPE3".equals(epbLovId) ? "drAccType3" : "CSACCMASDRTYPE2".equals(epbLovId) ? "drAccType2"
                    : "CSACCMASDRTYPE".equals(epbLovId) ? "drAccType"
                    : "crAccType", reversedValueContextNames, false);
            String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            // The value is bound as its toString() text. When it is absent, null is bound and
            // CS_FLG = ? returns no rows.
            String csFlg = accTypeCandidate != null ? accTypeCandidate.toString() : null;
            super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
            super.parameters.add(orgId);            
            super.parameters.add(csFlg);
            super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
            
        } else if ("CSACCMASDRCRTYPE".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object crAccTypeCandidate = super.findValueIn("crAccType", reversedValueContextNames, false);
            Object drAccTypeCandidate = super.findValueIn("drAccType", reversedValueContextNames, false);
            String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            // Takes crAccType if present, else drAccType, else "%". Under LIKE, "%" matches every
            // non-null CS_FLG, so with neither type set the whole org is listed. With crAccType
            // 'C' it behaves as an exact match on 'C'.
            String csFlg =  crAccTypeCandidate != null ? crAccTypeCandidate.toString()
                    : (drAccTypeCandidate != null ? drAccTypeCandidate.toString() :"%");
            super.mandatoryClause = "ORG_ID = ? AND CS_FLG LIKE ?";
            super.parameters.add(orgId);
            super.parameters.add(csFlg);
            super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
            
        } else if ("CSMAS".equals(epbLovId)) {
            // Org filter only, so every CS_FLG value of the application-home org appears.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
            
        } else if ("CSMAS2".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
            Object csFlgCandidate = super.findValueIn("csFlg", reversedValueContextNames, false);
            Object csTypeCandidate = super.findValueIn("csType", reversedValueContextNames, false);
            String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            // The first non-null of accType, csFlg and csType wins; with accType absent and csFlg
            // 'S', 'S' is bound. If all three are absent, null is bound and, with = rather than
            // LIKE, nothing matches.
            String csFlg = accTypeCandidate != null ? accTypeCandidate.toString()
                    : (csFlgCandidate != null ? csFlgCandidate.toString()
                    : (csTypeCandidate != null ? csTypeCandidate.toString() : null));
            super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
            super.parameters.add(orgId);
            super.parameters.add(csFlg);
            super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
            
        } else if ("CSMASSTORETYPE".equals(epbLovId)) {
            // The screen's storeType value becomes the CS_FLG filter; the org comes from the
            // screen too.
            String csFlg = (super.findValue("storeType") == null) ? null : super.findValue("storeType").toString();
            super.mandatoryClause = "ORG_ID = ? AND CS_FLG = ?";
            super.parameters.add(super.findValue("orgId"));
            super.parameters.add(csFlg);
            super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
            
        } else if ("CSRACTIVITY".equals(epbLovId)) {
            // The CSR lists from here on all bind the application-home org twice for the
            // shared-or-master-org pattern and differ only in the key column.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csractivityId", "name"};            
           
        } else if ("CSRCLAIM".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csrclaimId", "name"};        
            
        } else if ("CSRCLOSE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csrcloseId", "name"};  
            
        } else if ("CSRCOLLECTION".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csrcollectionId", "name"};
            
        } else if ("CSRRATE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csrrateId", "name"}; 
            
        } else if ("CSRRETURN".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csrreturnId", "name"};  
            
        } else if ("CSRTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csrtypeId", "name"};            
        }  else if ("CSRCHKLIST".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"csrchkId", "name"};            
        } else if ("CSVIPMAS".equals(epbLovId)) {
            // Org filter plus literal CS_FLG codes C, S and V; one parameter.
            super.mandatoryClause = "ORG_ID = ? AND CS_FLG IN ('C','S','V')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"csId", "name", "csFlg", "nameLang"};
            
        } else if ("CURR".equals(epbLovId)) {
            // Currencies of the application-home org.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"currId", "name"};
            
        } else if ("CURRORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            // Same clause as CURR, but the org is found by searching the reversed contexts, so a
            // value set closer to the calling screen decides which org's currencies appear.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"currId", "name"};
            
        } else if ("CUSTCONTACT".equals(epbLovId)) {
            // Contacts of the customer shown on the screen, restricted to the application-home org
            // and to rows with STATUS_FLG 'A'. Placeholder order is customer then org.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "CUST_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValue("custId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"firstName", "lastName", "titleId", "position", "phone", "homePhone", "mobilePhone"};
            
        } else if ("CUSTCONTACTDETAIL".equals(epbLovId)) {
            // Same filter as CUSTCONTACT; adds contactKey and fax to the returned columns.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "CUST_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValue("custId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"contactKey", "firstName", "lastName", "titleId", "position", "phone", "fax", "homePhone"};            
        } else if ("CUSTOMER".equals(epbLovId)) {
            // Starts with the application-home org; a category restriction may be appended below.
            super.mandatoryClause = "ORG_ID = ?";            
            super.parameters.add(applicationHome.getOrgId());             
            // The list is given to getCustomerCatClause to be filled with values for any
            // placeholders in the clause it returns. Those values are appended after the org
            // parameter, matching the clause's position after ORG_ID = ?.
            List<Object> feedBackParameters = new ArrayList<>(); 
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters );            
            // A null or empty clause means no category restriction, and any values left in the
            // list are ignored.
            if (uac != null && !uac.isEmpty()){
                super.mandatoryClause += (" AND " + uac);    
                super.parameters.addAll(feedBackParameters);
            }
            // Empties only the local list; its elements were already added to parameters by
            // addAll.
            feedBackParameters.clear();                         
            super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"};
            
        } else if ("CUSTOMERADDR".equals(epbLovId)) {
            // Active addresses of the screen's customer within the application-home org; customer
            // is bound first, then org.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "CUST_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValue("custId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"recKey", "name", "attnTo", "address1", "address2",
                "address3", "address4", "cityId", "stateId", "countryId", "zoneId", "postalcode", "phone", "fax"};
            // Default ordering is sortNum then name. These are OrderItem entries handed to the
            // superclass, not SQL text appended to the clause.
            super.defaultOrderItems = new OrderItem[]{new OrderItem("sortNum"), new OrderItem("name")};
            
        } else if ("CUSTOMERCAT".equals(epbLovId)) {
            String locId = applicationHome.getLocId();
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // The USERCATCONT setting of CUSTOMERCAT, read for the current location and org,
            // switches on per-user restriction. Admins are exempt even when the setting is 'Y'.
            String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", locId, orgId, "USERCATCONT");
            if ((userControlSetting != null) && YES.equals(userControlSetting) && (!BusinessUtility.isAdmin(userId))) {
                // The correlated EXISTS refers to the outer row as CUSTOMERCAT.CUSTOMERCAT_ID,
                // which resolves only when the outer query's table is named or aliased
                // CUSTOMERCAT. Parameters are org then user.
                super.mandatoryClause = "ORG_ID = ?  "
                        + "AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = CUSTOMERCAT.CUSTOMERCAT_ID AND USER_ID = ?) ";
                super.parameters.add(orgId);
                super.parameters.add(userId);
                super.selectingFieldNames = new String[]{"customercatId", "name"};
            } else {
                // Unrestricted path: org filter only, with the same two columns as the restricted
                // path.
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(orgId);
                super.selectingFieldNames = new String[]{"customercatId", "name"};
            }                        
            
        } else if ("CUSTOMERCAT1".equals(epbLovId) || "CUSTOMERCAT1ORG".equals(epbLovId) 
                || "CUSTOMERCAT2".equals(epbLovId) || "CUSTOMERCAT2ORG".equals(epbLovId) 
                || "CUSTOMERCAT3".equals(epbLovId) || "CUSTOMERCAT3ORG".equals(epbLovId)
                || "CUSTOMERCAT4".equals(epbLovId) || "CUSTOMERCAT4ORG".equals(epbLovId)
                || "CUSTOMERCAT5".equals(epbLovId) || "CUSTOMERCAT5ORG".equals(epbLovId)
                || "CUSTOMERCAT6".equals(epbLovId) || "CUSTOMERCAT6ORG".equals(epbLovId)
                || "CUSTOMERCAT7".equals(epbLovId) || "CUSTOMERCAT7ORG".equals(epbLovId)
                || "CUSTOMERCAT8".equals(epbLovId) || "CUSTOMERCAT8ORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            String orgId;
            // The ...ORG variants take the org from the reversed contexts; the plain ids use the
            // application-home context.
            if ("CUSTOMERCAT1ORG".equals(epbLovId) || "CUSTOMERCAT2ORG".equals(epbLovId) 
                || "CUSTOMERCAT3ORG".equals(epbLovId) || "CUSTOMERCAT4ORG".equals(epbLovId)
                || "CUSTOMERCAT5ORG".equals(epbLovId) || "CUSTOMERCAT6ORG".equals(epbLovId)
                || "CUSTOMERCAT7ORG".equals(epbLovId) || "CUSTOMERCAT8ORG".equals(epbLovId)) {
                orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            } else {
                orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            super.parameters.add(orgId);
            // Both spellings of a level map to the same column; CUSTOMERCAT5 and CUSTOMERCAT5ORG
            // both give cat5Id.
            String id = "CUSTOMERCAT1".equals(epbLovId) || "CUSTOMERCAT1ORG".equals(epbLovId) ? "cat1Id"
                    : "CUSTOMERCAT2".equals(epbLovId) || "CUSTOMERCAT2ORG".equals(epbLovId) ? "cat2Id"
                    : "CUSTOMERCAT3".equals(epbLovId) || "CUSTOMERCAT3ORG".equals(epbLovId) ? "cat3Id"
                    : "CUSTOMERCAT4".equals(epbLovId) || "CUSTOMERCAT4ORG".equals(epbLovId) ? "cat4Id"
                    : "CUSTOMERCAT5".equals(epbLovId) || "CUSTOMERCAT5ORG".equals(epbLovId) ? "cat5Id"
                    : "CUSTOMERCAT6".equals(epbLovId) || "CUSTOMERCAT6ORG".equals(epbLovId) ? "cat6Id"
                    : "CUSTOMERCAT7".equals(epbLovId) || "CUSTOMERCAT7ORG".equals(epbLovId) ? "cat7Id"
                    : "CUSTOMERCAT8".equals(epbLovId) || "CUSTOMERCAT8ORG".equals(epbLovId) ? "cat8Id"
                    : "cat1Id";
            super.selectingFieldNames = new String[]{id, "name"};        
            
        } else if ("CUSTOMERFORCLASS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            // The org is looked up in the reversed contexts before the class condition is
            // appended. Its parameter therefore sits first, ahead of any category values added
            // later.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            // Appended before the category clause. The literal adds no placeholder, so the order
            // stays org first, then the category values.
            super.mandatoryClause += " AND CLASS_ID IS NOT NULL";
            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += (" AND " + uac);
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            // Returns classId so the caller can see which class each listed customer carries.
            super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "classId", "phone"};
            
        } else if ("CUSTOMERGROUP".equals(epbLovId) || "CUSTOMERGROUPORG".equals(epbLovId)) {
            String homeLocId = applicationHome.getLocId();
            String homeOrgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();            
            Object orgId;
            // Only CUSTOMERGROUPORG reads the org from the reversed contexts. The USERGROUPCONT
            // setting below, however, is read for the home location and org, not for the org
            // looked up here.
            if ("CUSTOMERGROUPORG".equals(epbLovId)) {
                orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            } else {
                orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", homeLocId, homeOrgId, "USERGROUPCONT");
            if ((userControlSetting != null) && YES.equals(userControlSetting) && (!BusinessUtility.isAdmin(userId))) {
                // Restricted form. The org alternatives are parenthesised so the EXISTS on
                // CUSTOMERGROUP_USER applies to every org case, and the correlation needs the
                // outer table to be CUSTOMERGROUP. Parameters are org, org, user.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))  "
                        + "AND EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER WHERE CUSTOMERGROUP_ID = CUSTOMERGROUP.CUSTOMERGROUP_ID AND USER_ID = ?) ";
                super.parameters.add(orgId);
                super.parameters.add(orgId);                
                super.parameters.add(userId);
            } else {
                // Unrestricted form: the shared-or-master-org pattern, with the chosen org bound
                // twice.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);               
            }            
            super.selectingFieldNames = new String[]{"customergroupId", "name"};
            
        } else if ("CUSTOMERORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";            
            // Org comes from the reversed contexts under the key orgId; the category restriction
            // is then applied as in CUSTOMER.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            List<Object> feedBackParameters = new ArrayList<>(); 
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters );            
            if (uac != null && !uac.isEmpty()){
                super.mandatoryClause += (" AND " + uac);   
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();            
            super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "termId"};
            
        } else if ("CUSTOMERINORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?"; 
            // The org is read from the inOrgId key of the reversed contexts, so this list follows
            // a second org field instead of orgId.
            String subOrgId = (String) super.findValueIn("inOrgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            List<Object> feedBackParameters = new ArrayList<>(); 
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters );            
            if (uac != null && !uac.isEmpty()){
                super.mandatoryClause += (" AND " + uac);   
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "orgId"};
            
        } else if ("CUSTOMERFROMORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";            
            // Reads the org from fromOrgId in the reversed contexts; otherwise identical to
            // CUSTOMERINORG, including the orgId column.
            String subOrgId = (String) super.findValueIn("fromOrgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            List<Object> feedBackParameters = new ArrayList<>(); 
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters );            
            if (uac != null && !uac.isEmpty()){
                super.mandatoryClause += (" AND " + uac);    
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();                         
            super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "orgId"};
            
        } else if ("CUSTOMERCROSSORGID".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            // Reads the org from crossOrgId in the reversed contexts; the category values still
            // follow that single org parameter.
            String crossOrgId = (String) super.findValueIn("crossOrgId", super.getReversedValueContextNames(), false);
            super.parameters.add(crossOrgId);
            List<Object> feedBackParameters = new ArrayList<>(); 
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters );            
            if (uac != null && !uac.isEmpty()){
                super.mandatoryClause += (" AND " + uac);    
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();            
            super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "termId"};
                        
        } else if ("CUSTSHOPCONTACT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Keyed by the screen's custshopId and the application-home org. There is no status
            // filter here, unlike CUSTCONTACT.
            super.mandatoryClause = "CUST_ID = ? AND ORG_ID = ?";
            super.parameters.add(super.findValue("custshopId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"firstName", "lastName", "titleId", "position"};
                        
        } else if ("WOOPT".equals(epbLovId)) {
            // The subquery collects every OPT_ID present in WOOPT, so any row with a non-null
            // OPT_ID qualifies; no parameters are needed.
            super.mandatoryClause = "OPT_ID IN (SELECT OPT_ID FROM WOOPT GROUP BY OPT_ID)";
            super.selectingFieldNames = new String[]{"optId", "description"};
            
        } else if ("DASHBOARDSUBJECT".equals(epbLovId)) {
            // Dashboard subjects use the shared-or-master-org pattern and also return sortNum.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"subjectId", "name", "sortNum"};
            
        } else if ("DEPT".equals(epbLovId)) { 
            // No status filter, unlike DEPTEDIT and DEPTANDREFDEPT, so inactive departments also
            // appear.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            super.selectingFieldNames = new String[]{"deptId", "name", "deptName", "orgId"};
            
        } else if ("DEPTANDREFDEPT".equals(epbLovId)) { 
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            // Returns the referenced department's id and names next to each active department.
            super.selectingFieldNames = new String[]{"deptId", "name", "deptName", "orgId", "refDeptId", "refName", "refDeptName"};
            
        } else if ("DEPTEDIT".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            super.selectingFieldNames = new String[]{"deptId", "name", "deptName", "orgId"};
            
        } else if ("DEPTFROMORG".equals(epbLovId)) {
            // Active departments of the org named by fromOrgId in the reversed contexts. DEPTORG
            // and DEPTTOORG below differ only in reading orgId or toOrgId.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            String subOrgId = (String) super.findValueIn("fromOrgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"deptId", "name", "deptName"};
            
        } else if ("DEPTORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"deptId", "name", "deptName"};
            
        } else if ("DEPTTOORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            String subOrgId = (String) super.findValueIn("toOrgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"deptId", "name", "deptName"};
            
        } else if ("DISTFORMULA".equals(epbLovId)) {
            // mandatoryClause and parameters are untouched, so the list uses whatever values those
            // fields held before initialize.
            super.selectingFieldNames = new String[]{"formulaId", "name"};
            
        } else if ("DIVISION".equals(epbLovId)) {        
            // Active divisions of the application-home org.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            super.selectingFieldNames = new String[]{"divId", "name", "divName"};
            
        } else if ("DLYCODE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"dlycodeId", "name"};
            
        } else if ("DLYTIMESLOT".equals(epbLovId)) {
            // TYPE 'A' here and 'B' in DLYTIMESLOTB. The org alternatives are parenthesised so the
            // type test applies to all of them.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND TYPE = 'A'";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"dlyZoneId", "name"};
            
        } else if ("DLYTIMESLOTB".equals(epbLovId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND TYPE = 'B'";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"dlyZoneId", "name"};
            
        } else if ("DLYTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);             
            super.selectingFieldNames = new String[]{"dlytypeId", "name"};
            
        } else if ("DOCREFMAS".equals(epbLovId)) {        
            // Column selection only: no filter is set in this branch.
            super.selectingFieldNames = new String[]{"docrefId", "ref1", "ref2", "ref3", "ref4", "remark"};         
           
        } else if ("DRIVERMAS".equals(epbLovId)) {        
            super.selectingFieldNames = new String[]{"driverId", "name"};
            
        } else if ("ECCAT".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"eccatId", "name"};
            
        } else if ("EC3RDCAT".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"ec3rdcatId", "name"};
            
        } else if ("ECLOG".equals(epbLovId)) {        
            super.selectingFieldNames = new String[]{"eclogId", "name"};
            
        } else if ("ECPLATFORM".equals(epbLovId)) {        
            super.selectingFieldNames = new String[]{"ecId", "name"};
            
        } else if ("ECSHOP".equals(epbLovId)) {        
            // The trailing space in the clause text adds no condition; one org parameter is bound.
            super.mandatoryClause = "ORG_ID = ? ";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));     
            super.selectingFieldNames = new String[]{"ecshopId", "ecshopName"};            
            
        } else if ("ECSHOPACTIVE".equals(epbLovId)) {        
            // ECSHOPACTIVE adds STATUS_FLG = 'A' to the same org filter.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));     
            super.selectingFieldNames = new String[]{"ecshopId", "ecshopName"};

        } else if ("ECSKU".equals(epbLovId)) {  
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId"};
            
        } else if ("ECSKUACTIVE".equals(epbLovId)) {  
            // The parenthesised org alternatives let STATUS_FLG = 'A' apply to every admitted org;
            // otherwise this is the same as ECSKU.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STATUS_FLG = 'A'";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId"};
            
        } else if ("ECSKUSTKATTR".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            // Returns the five stkattr columns for each SKU in addition to its id and name.
            super.selectingFieldNames = new String[]{"stkId", "name",
                "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"};
            
        } else if ("ECSPEC".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"ecspecId", "name"};

        } else if ("ECSUBCAT".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"ecsubcatId", "name"};
                        
        } else if ("ECUSER".equals(epbLovId)) {        
            // No filter; ECUSERACTIVE below is the same list limited to STATUS_FLG 'A'.
            super.selectingFieldNames = new String[]{"ecuserId", "name", "nameLang"}; 
            
        } else if ("ECUSERACTIVE".equals(epbLovId)) {        
            super.mandatoryClause = "STATUS_FLG = 'A'";
            super.selectingFieldNames = new String[]{"ecuserId", "name", "nameLang"}; 
            
        } else if ("EDUCATION".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"educationId", "name"};
            
        } else if ("EMP".equals(epbLovId)) {
            // Active employees of the application-home org.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"empId", "name", "nameLang", "deptId", "orgId"};
        } else if ("EMPEDIT".equals(epbLovId)) {          
            
            // Org from the application-home getter; the status list below is appended only when a
            // setting asks for it.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(applicationHome.getOrgId());
            // Two settings of the EMP app decide which statuses show: STATUSA adds 'A' and STATUSC
            // adds 'I'. Both 'Y' gives IN ('A','I'), STATUSC alone gives IN ('I'), and neither
            // leaves only the org filter.
            String statusASetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusCSetting = BusinessUtility.getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if ("Y".equals(statusASetting) || "Y".equals(statusCSetting)) {
                // The opening parenthesis is added only when at least one setting is 'Y', which
                // ensures the list built below is non-empty before it is closed.
                super.mandatoryClause += " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if ("Y".equals(statusASetting)) {
                    saleItemStatusString = "'A'";
                }
                if ("Y".equals(statusCSetting)) {
                    // A comma is put in front only when 'A' is already present, so the list never
                    // begins with a comma.
                    saleItemStatusString = saleItemStatusString.equals(EMPTY) ? "'I'" : saleItemStatusString + ",'I'";
                }
                super.mandatoryClause += (saleItemStatusString + ")");
            }           
            super.selectingFieldNames = new String[]{"empId", "name", "nameLang", "deptId", "orgId"};            
            
        } else if ("EMPGROUP".equals(epbLovId)) {        
            // Employee groups of the application-home org.
            super.mandatoryClause = "ORG_ID = ? ";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));   
            super.selectingFieldNames = new String[]{"empGroupId", "name"};
            
        } else if ("EMPGROUPORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? ";
            // Same as EMPGROUP, but the org is searched for in the reversed contexts.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);   
            super.selectingFieldNames = new String[]{"empGroupId", "name"};
            
        } else if ("EMPORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            // Active employees of the org found in the reversed contexts; unlike EMP, orgId is not
            // among the returned columns.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"empId", "name", "nameLang", "deptId"};
            
        } else if ("EMPSHOP".equals(epbLovId)) {  
            // Read before the shop lookup and used in the shop case; the no-shop case repeats the
            // application-home lookup.
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            String shopId = (String) super.findValueIn("shopId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            // A null, empty or whitespace-only shopId falls back to all active employees of the
            // org.
            if (shopId == null || shopId.trim().length() == 0) {
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            } else {
                // An employee qualifies if linked directly to the shop in POS_SHOP_EMP, or if the
                // shop's POS_SHOP_EMP.EMP_ID equals an EMP_GROUP_ID whose EP_EMP_GROUP_DTL lists
                // the employee. The correlation uses EP_EMP.EMP_ID, so the outer table must be
                // EP_EMP. Placeholders run shop, org, shop, org.
                super.mandatoryClause = "(EXISTS "
                        + "(SELECT 1 FROM POS_SHOP_EMP WHERE SHOP_ID = ? AND EMP_ID = EP_EMP.EMP_ID AND ORG_ID = ?) OR EXISTS "
                        + "(SELECT 1 FROM POS_SHOP_EMP, EP_EMP_GROUP_DTL "
                        + "WHERE POS_SHOP_EMP.SHOP_ID = ? AND POS_SHOP_EMP.EMP_ID = EP_EMP_GROUP_DTL.EMP_GROUP_ID "
                        + "AND EP_EMP_GROUP_DTL.EMP_ID = EP_EMP.EMP_ID)) AND ORG_ID = ? AND STATUS_FLG = 'A'";
                super.parameters.add(shopId);
                super.parameters.add(orgId);
                super.parameters.add(shopId);
                super.parameters.add(orgId);
            }
            super.selectingFieldNames = new String[]{"empId", "name", "nameLang", "deptId"};
            
        } else if ("EPAPP".equals(epbLovId)) {
            // Unquoted SQL identifiers are case-insensitive, so the lower-case names match the
            // same columns. Internal apps with ref_app_id not '0' are listed, plus POSN.
            super.mandatoryClause = "(internal = 'Y' and ref_app_id != '0') or app_code = 'POSN' ";
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPALL".equals(epbLovId)) {
            super.mandatoryClause = "app_type !='G' and ref_app_id != '0'";
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPALLCHARSET".equals(epbLovId)) {
            // The charset value comes from the screen; a missing charset binds null and returns no
            // rows.
            super.mandatoryClause = "app_code in (select app_code from ep_app where app_type !='G' and ref_app_id != '0' ) and charset = ?";
            super.parameters.add(super.findValue("charset"));
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        }       
         else if ("EPAPPALLGROUP".equals(epbLovId)) {
            // Null and empty ref_app_id are admitted explicitly because ref_app_id != '0' is not
            // true for a null value.
            super.mandatoryClause = "(ref_app_id != '0' OR ref_app_id is null or ref_app_id = '') and app_id != '0'";
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId", "appType"};
        } else if ("EPAPPASSET".equals(epbLovId)) {  
            super.mandatoryClause = "app_code in ('ASSETGENN','ASSETREGN','ASSETDEPN','ASSETDELN','ASSETVALN', 'ASSETADJN', 'ASSETRELOCN') and charset = ?";
            super.parameters.add(super.findValue("charset"));
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPBIDIST".equals(epbLovId)) {
            super.mandatoryClause = "app_code in ('DNN','RNCN','INVN','CRNN','DRNN', 'SON') and charset = ?";
            super.parameters.add(super.findValue("charset"));
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPCHARSET".equals(epbLovId)) {  
            // Keeps internal apps, plus non-internal apps whose app_id does not equal an internal
            // app's app_id with its last character removed. For example, a non-internal 'AB' is
            // dropped if an internal 'ABC' exists. The charset comes last as the only placeholder.
            super.mandatoryClause = "app_code in (select app_code from ep_app where ref_app_id != '0' and app_type != 'G' and (internal = 'Y'"
                    + "or (internal = 'N' and app_id not in (select substr(app_id,1,length(app_id)-1) from ep_app "
                    + "where internal = 'Y' and ref_app_id != '0' and app_type != 'G')))) and charset = ?";
            super.parameters.add(super.findValue("charset"));
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPDOCNCHARSET".equals(epbLovId)) { 
            // Internal apps whose img_url is 'document', in the screen's charset.
            super.mandatoryClause = "app_code in (select app_code from ep_app where internal = 'Y'  and img_url = 'document') and charset = ?";
            super.parameters.add(super.findValue("charset"));
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPENQSALES".equals(epbLovId)) { 
            super.mandatoryClause = "app_code in ('DNN', 'RNCN', 'POSN', 'POSRNCN', 'INVN', 'CRNN', 'DRNN', 'CINVN', 'SAN', 'ARACCRUALN') and charset = ?";
            super.parameters.add(super.findValue("charset"));
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPPICK".equals(epbLovId)) { 
            // A fixed app list with no charset placeholder, so nothing is bound, unlike the
            // neighbouring charset-filtered lists.
            super.mandatoryClause = "app_code in ('DNN', 'INVOUTN', 'INVTRNIN', 'SAMPLEIN', 'INVN', 'RNSN', 'RNCRN', 'MISCN', 'REPLACEIN', 'REPLACETRN', 'CSRINRN', 'CSROUTRN', 'SAMPLETRN')";
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPAPPRPT".equals(epbLovId)) {
            // Non-internal apps other than type 'G' with ref_app_id not '0'.
            super.mandatoryClause = "internal = 'N' and app_type !='G' and ref_app_id != '0'";
            super.selectingFieldNames = new String[]{"appCode", "appName", "appId"};
        } else if ("EPB".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"epbId", "name"};
        } else if ("EPBEXGTABCOL".equals(epbLovId)) { 
            super.selectingFieldNames = new String[]{"tableName"};
        } else if ("EPBEXGTABCOLNAME".equals(epbLovId)) {
            // The screen's tableName is turned into text; a missing table binds null and lists no
            // columns.
            String tableName = (super.findValue("tableName") == null) ? null : super.findValue("tableName").toString();                
            super.mandatoryClause = "TABLE_NAME = ?";
            super.parameters.add(tableName);
            super.selectingFieldNames = new String[]{"colName", "tableName"};
        } else if ("EPBSMS".equals(epbLovId)) {
            // SMS messages use the shared-or-master-org pattern.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"smsId", "message"};
            
        } else if ("EPDOCTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"doctypeId", "name"};
            
        } else if ("EPEMPALL".equals(epbLovId)) { 
            // All employees of the application-home org, with no status filter, unlike EMP.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"empId", "name"};
            
        } else if ("EPREMARK".equals(epbLovId)) {
            // App code from the application home. Remarks with a null or empty app code are
            // offered in every app, and placeholder order is just the app code.
            String appCode = applicationHome.getAppCode();
            super.mandatoryClause = "(APP_CODE IS NULL OR APP_CODE = '' OR APP_CODE = ?)";
            super.parameters.add(appCode);
            super.selectingFieldNames = new String[]{"remark", "appCode"};
            
        } else if ("EPRPT".equals(epbLovId)) {
            super.mandatoryClause = "APP_CODE = ?";
            // The cast assumes the screen stores appCode as a String; another type raises
            // ClassCastException.
            String appCode = (String) super.findValue("appCode");
            super.parameters.add(appCode);
            super.selectingFieldNames = new String[]{"rptCode", "name", "appCode"};
            
        } else if ("EPTABLE".equals(epbLovId)) {         
            super.selectingFieldNames = new String[]{"tableName"};
            
        } else if ("EPUSER".equals(epbLovId)) { 
            // Users are listed under the shared-or-master-org pattern; the trailing space adds
            // nothing.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?) ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"userId", "name", "nameLang"};
            
        } else if ("EQUIPMENT".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            super.selectingFieldNames = new String[]{"equipmentId", "description"};
            
        } else if ("EXPDISTMAS".equals(epbLovId)) {
            // Active entries of the application-home org, returning refId, description and
            // itemRef.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false)); 
            super.selectingFieldNames = new String[]{"refId", "description", "itemRef"};
            
        } else if ("FGRTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"fgrtypeId", "description"};
            
        } else if ("FIFORMULAR".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"forId", "name"};
            
        } else if ("FOLDERGRP".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG= 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));  
            super.selectingFieldNames = new String[]{"foldergrpId", "name"}; 
            
        } else if ("FOLDERMASEDIT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"folderId", "name"};
            
        } else if ("FORMMETA".equals(epbLovId)) {
            // FORMMETA and FORMSETUP below use the same SYS_FLG = 'N' filter and return the same
            // columns.
            super.mandatoryClause = "SYS_FLG = 'N'";
            super.selectingFieldNames = new String[]{"formId", "formName"};
            
        } else if ("FORMSETUP".equals(epbLovId)) {
            super.mandatoryClause = "SYS_FLG = 'N'";
            super.selectingFieldNames = new String[]{"formId", "formName"};
            
        } else if ("FORMSETUPALL".equals(epbLovId)) {
            // No SYS_FLG filter, and sysFlg is returned so both kinds can be told apart.
            super.selectingFieldNames = new String[]{"formId", "formName", "sysFlg"};
 
        } else if ("FORM".equals(epbLovId)) {
            // Lists forms of any SYS_FLG except the three literal ids; nothing is bound.
            super.mandatoryClause = "FORM_ID NOT IN ('TODO', 'APPROVED', 'SUBMITTED')";
            super.selectingFieldNames = new String[]{"formId", "formName", "sysFlg"};            
            
        } else if ("FRPTFORMATMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            super.selectingFieldNames = new String[]{"frptformatId", "name"}; 
            
        } else if ("GLACCGROUP".equals(epbLovId)) {
            // Account groups also return accType alongside id and name.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"glaccgroupId", "name", "accType"};
            
        } else if ("GLANAID01".equals(epbLovId) || "GLANAID02".equals(epbLovId) || "GLANAID03".equals(epbLovId) 
                || "GLANAID04".equals(epbLovId) || "GLANAID05".equals(epbLovId) || "GLANAID06".equals(epbLovId) 
                || "GLANAID07".equals(epbLovId) || "GLANAID08".equals(epbLovId) || "GLANAID09".equals(epbLovId)){     
            // The LOV id itself is bound as GLANA_ID, so GLANAID04 selects codes whose GLANA_ID is
            // 'GLANAID04'. The org test here has no master-org subquery.
            super.mandatoryClause = "GLANA_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(epbLovId);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));            
            super.selectingFieldNames = new String[]{"code", "name", "remark"};
            
        } else if ("HAULIER".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));   
            super.selectingFieldNames = new String[]{"haulierId", "name"};
            
        } else if ("INCOME".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);            
            super.selectingFieldNames = new String[]{"incomeId", "name"};
            
        } else if ("INPUTTAX".equals(epbLovId)) {
            // TAX_TYPE 'I' here; the OUTPUTTAX branches use 'O'. The ACTIVE variant adds
            // STATUS_FLG = 'A'.
            super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"taxId", "name"};         
            
        } else if ("INPUTTAXACTIVE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I' AND STATUS_FLG = 'A' ";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"taxId", "name"}; 
            
        } else if ("INPUTTAXORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I'";
            // Same as INPUTTAX, but the org is searched for in the reversed contexts.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"taxId", "name"};                 
            
        } else if ("INPUTTAXORGACTIVE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'I' AND STATUS_FLG = 'A' ";
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"taxId", "name"};            
        } else if ("INVMOVE".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // SYS_FLG 'N' rows whose org is null, the current org, or its master. An empty-string
            // ORG_ID is not admitted here, unlike INVMOVEGRP and INVMOVEIN.
            super.mandatoryClause = "SYS_FLG = 'N' AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
            
        } else if ("INVMOVEALL".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // No SYS_FLG test, and sysFlg is returned, so rows of both flag values appear.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg", "sysFlg"};

        } else if ("INVMOVEGRP".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"invmovegrpId", "name"};
            
        } else if ("INVMOVEIN".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Narrows INVMOVE to MOVE_FLG 'I' and also admits an empty-string ORG_ID.
            super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
            
        } else if ("INVMOVEINEDIT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Admins see every inward move type. Other users see types with USERCONT_FLG 'N' plus
            // those granted to them in INVMOVE_USER, with the user bound as the third parameter.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
            } else {
                super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                        + "AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = ?))";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
            
        } else if ("INVMOVEORG".equals(epbLovId)) {
            // Prefers an org from the reversed contexts; a null or empty result falls back to the
            // application-home org.
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            if (orgId == null || orgId.length() == 0) {
                orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            super.mandatoryClause = "SYS_FLG = 'N' AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
            
        } else if ("INVMOVEOUT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // MOVE_FLG 'O' mirrors INVMOVEIN for outward moves.
            super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
            
        } else if ("INVMOVEOUTEDIT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Same admin and USERCONT_FLG logic as INVMOVEINEDIT, applied to MOVE_FLG 'O'.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
            } else {
                super.mandatoryClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                        + "AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = ?))";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
            
        } else if ("INVREFMAS".equals(epbLovId)) {
            // TYPE comes from the screen's type field.
            super.mandatoryClause = "TYPE = ?";            
            super.parameters.add(super.findValue("type"));
            super.selectingFieldNames = new String[]{"ref", "type"};           
            
        } else if ("INVREFMAS1".equals(epbLovId) || "INVREFMAS2".equals(epbLovId)
                || "INVREFMAS3".equals(epbLovId) || "INVREFMAS4".equals(epbLovId)
                || "INVREFMAS5".equals(epbLovId) || "INVREFMAS6".equals(epbLovId)
                || "INVREFMAS7".equals(epbLovId) || "INVREFMAS8".equals(epbLovId)
                || "INVREFMAS9".equals(epbLovId) || "INVREFMAS10".equals(epbLovId)
                || "INVREFMAS11".equals(epbLovId) || "INVREFMAS12".equals(epbLovId)
                || "INVREFMAS13".equals(epbLovId) || "INVREFMAS14".equals(epbLovId)
                || "INVREFMAS15".equals(epbLovId) || "INVREFMAS16".equals(epbLovId)
                || "INVREFMAS17".equals(epbLovId) || "INVREFMAS18".equals(epbLovId)
                || "INVREFMAS19".equals(epbLovId) || "INVREFMAS20".equals(epbLovId)
                || "INVREFMAS21".equals(epbLovId) || "INVREFMAS22".equals(epbLovId)
                || "INVREFMAS23".equals(epbLovId) || "INVREFMAS24".equals(epbLovId)
                || "INVREFMAS25".equals(epbLovId) || "INVREFMAS26".equals(epbLovId)
                || "INVREFMAS27".equals(epbLovId) || "INVREFMAS28".equals(epbLovId) 
                || "INVREFMAS29".equals(epbLovId) || "INVREFMAS30".equals(epbLovId)
                || "INVREFMAS31".equals(epbLovId) || "INVREFMAS32".equals(epbLovId)) {
            // STKMASREF is mapped to STKMAS, so both apps read the same reference rows; any other
            // app code is used unchanged.
            String appCode = "STKMASREF".equals(applicationHome.getAppCode()) ? "STKMAS" : applicationHome.getAppCode();          
            // Maps the id's numeric suffix to a two-digit type: INVREFMAS7 gives "07" and
            // INVREFMAS23 gives "23".
            String type = "INVREFMAS1".equals(epbLovId) ? "01"
                    : "INVREFMAS2".equals(epbLovId) ? "02"
                    : "INVREFMAS3".equals(epbLovId) ? "03"
                    : "INVREFMAS4".equals(epbLovId) ? "04"
                    : "INVREFMAS5".equals(epbLovId) ? "05"
                    : "INVREFMAS6".equals(epbLovId) ? "06"
                    : "INVREFMAS7".equals(epbLovId) ? "07"
                    : "INVREFMAS8".equals(epbLovId) ? "08"
                    : "INVREFMAS9".equals(epbLovId) ? "09"
                    : "INVREFMAS10".equals(epbLovId) ? "10"
                    : "INVREFMAS11".equals(epbLovId) ? "11"
                    : "INVREFMAS12".equals(epbLovId) ? "12"
                    : "INVREFMAS13".equals(epbLovId) ? "13"
                    : "INVREFMAS14".equals(epbLovId) ? "14"
                    : "INVREFMAS15".equals(epbLovId) ? "15"
                    : "INVREFMAS16".equals(epbLovId) ? "16"
                    : "INVREFMAS17".equals(epbLovId) ? "17"
                    : "INVREFMAS18".equals(epbLovId) ? "18"
                    : "INVREFMAS19".equals(epbLovId) ? "19"
                    : "INVREFMAS20".equals(epbLovId) ? "20"
                    : "INVREFMAS21".equals(epbLovId) ? "21"
                    : "INVREFMAS22".equals(epbLovId) ? "22"
                    : "INVREFMAS23".equals(epbLovId) ? "23"
                    : "INVREFMAS24".equals(epbLovId) ? "24"
                    : "INVREFMAS25".equals(epbLovId) ? "25"
                    : "INVREFMAS26".equals(epbLovId) ? "26"
                    : "INVREFMAS27".equals(epbLovId) ? "27"
                    : "INVREFMAS28".equals(epbLovId) ? "28" 
                    : "INVREFMAS29".equals(epbLovId) ? "29" 
                    : "INVREFMAS30".equals(epbLovId) ? "30" 
                    : "INVREFMAS31".equals(epbLovId) ? "31" 
                    : "INVREFMAS32".equals(epbLovId) ? "32" : EMPTY;           
            // Rows whose APP_CODE is the literal 'All' are offered in every app; the bound app
            // code adds that app's own rows.
            super.mandatoryClause = "TYPE = ? AND (APP_CODE = 'All' OR APP_CODE = ?)";
            super.parameters.add(type);
            super.parameters.add(appCode);           
            super.selectingFieldNames = new String[]{"ref", "type"}; 
            
        } else if ("INVREFMAS1CUST".equals(epbLovId) || "INVREFMAS2CUST".equals(epbLovId)
                || "INVREFMAS3CUST".equals(epbLovId) || "INVREFMAS4CUST".equals(epbLovId)) {
            // The customer variant maps suffixes 1 to 4 to "01" to "04" and fixes the app code to
            // 'STKMAS_CUST', so only the type is bound.
            String type = "INVREFMAS1CUST".equals(epbLovId) ? "01" 
                    : "INVREFMAS2CUST".equals(epbLovId) ? "02"
                    : "INVREFMAS3CUST".equals(epbLovId) ? "03"
                    : "INVREFMAS4CUST".equals(epbLovId) ? "04" : EMPTY;
            super.mandatoryClause = "TYPE = ? AND (APP_CODE = 'All' OR APP_CODE = 'STKMAS_CUST')"; 
            super.parameters.add(type);            
            super.selectingFieldNames = new String[]{"ref", "type"};  
            
        } else if ("INVATTR1REFMAS1".equals(epbLovId) || "INVATTR1REFMAS2".equals(epbLovId)
                || "INVATTR1REFMAS3".equals(epbLovId) || "INVATTR1REFMAS4".equals(epbLovId)) {
            // Same suffix mapping, with the fixed app code 'STKMAS_ATTR1'.
            String type = "INVATTR1REFMAS1".equals(epbLovId) ? "01" 
                    : "INVATTR1REFMAS2".equals(epbLovId) ? "02"
                    : "INVATTR1REFMAS3".equals(epbLovId) ? "03"
                    : "INVATTR1REFMAS4".equals(epbLovId) ? "04" : EMPTY;
            super.mandatoryClause = "TYPE = ? AND (APP_CODE = 'All' OR APP_CODE = 'STKMAS_ATTR1')"; 
            super.parameters.add(type);            
            super.selectingFieldNames = new String[]{"ref", "type"}; 
            
        } else if ("INVATTR2REFMAS1".equals(epbLovId) || "INVATTR2REFMAS2".equals(epbLovId)
                || "INVATTR2REFMAS3".equals(epbLovId) || "INVATTR2REFMAS4".equals(epbLovId)) {
            // Same suffix mapping, with the fixed app code 'STKMAS_ATTR2'.
            String type = "INVATTR2REFMAS1".equals(epbLovId) ? "01" 
                    : "INVATTR2REFMAS2".equals(epbLovId) ? "02"
                    : "INVATTR2REFMAS3".equals(epbLovId) ? "03"
                    : "INVATTR2REFMAS4".equals(epbLovId) ? "04" : EMPTY;
            super.mandatoryClause = "TYPE = ? AND (APP_CODE = 'All' OR APP_CODE = 'STKMAS_ATTR2')"; 
            super.parameters.add(type);            
            super.selectingFieldNames = new String[]{"ref", "type"};
            
        } else if ("INVSEGMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"segId", "name"}; 
            
        } else if ("INVTRNTYPE".equals(epbLovId)) {
            // Admits rows with no org or with the application-home org, with no master-org
            // subquery.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"invtrntypeId", "name"};
            
        } else if ("JOBTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"jobtypeId", "name"}; 
            
        } else if ("KITMAS".equals(epbLovId)) {
            // Kit items use the shared-or-master-org pattern and return model and uomId.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId"}; 
            
        } else if ("INGREDIENT".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"indId", "name"};
            
        } else if ("LANG".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"charset", "description"};
            
        } else if ("LCFMAS".equals(epbLovId)) {
            // Strict org match, with one parameter.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"lcfId", "name"};           
            
        } else if ("LEAVETYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? ";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"leavetypeId", "name"};           
            
        } else if ("LETTERTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"letterId", "subject"};
            
        } else if ("LINEMETA".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"lineId", "lineName"};
            
        } else if ("LOC".equals(epbLovId)) {
            // No filter, so locations of every org appear along with their orgId.
            super.selectingFieldNames = new String[]{"locId", "name", "locName", "orgId"};
            
        } else if ("LOCACTIVE".equals(epbLovId)) {
            // Active locations of every org.
            super.mandatoryClause = "STATUS_FLG = 'A'";
            super.selectingFieldNames = new String[]{"locId", "name", "locName", "orgId"};
            
        } else if ("LOCFORORG".equals(epbLovId)) {
            // Locations of the application-home org, returned with full address fields.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"recKey", "locId", "name", "address1", "address2",
                "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"};
            // Default ordering is locId then name.
            super.defaultOrderItems = new OrderItem[]{new OrderItem("locId"), new OrderItem("name")};

        } else if ("LOCOFORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            // Locations of the org found in the reversed contexts.
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"locId", "name"};
            
        } else if ("LOCROLE".equals(epbLovId)) {
            // Rows for the locations the screen's userId is linked to in EP_USER_LOC.
            super.mandatoryClause = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)";
            super.parameters.add(super.findValue("userId"));
            super.selectingFieldNames = new String[]{"combinedKey", "locId", "locName", "roleId", "roleName"};
            
        } else if ("LOCUSER".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"recKey", "locId", "locName", "userId", "userName"};   
            // Unfiltered, ordered by locId by default.
            super.defaultOrderItems = new OrderItem[]{new OrderItem("locId")};
            
        } else if ("LOV".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"lovId", "name"};
            
        } else if ("LOVMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"lovId", "lovName"};
            
        } else if ("MALLCAMSTK".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"mallgrpId", "name"};
            
        } else if ("MALLEXPMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"mallexpId", "name"};
            
        } else if ("MARKING".equals(epbLovId) || "MARKINGEDIT".equals(epbLovId)) {
            // MARKINGEDIT appends the active test; MARKING lists every status.
            super.mandatoryClause = "ORG_ID = ? " + ("MARKINGEDIT".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : EMPTY);            
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate"};
            
        } else if ("MARKINGFORVSL".equals(epbLovId) || "MARKINGFORVSL2".equals(epbLovId)) {
            // The screen's vslId is turned into text. A null or empty value drops the vessel test,
            // leaving active markings of the org.
            String vslId = (super.findValue("vslId") == null) ? null : super.findValue("vslId").toString();
            if ((vslId != null) && (!EMPTY.equals(vslId))) {
                super.mandatoryClause = "ORG_ID = ? AND VSL_ID = ? AND STATUS_FLG = 'A'";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(vslId);
            } else {
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            super.selectingFieldNames = new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate"};
            
        } else if ("MARRIAGE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"marriageId", "name"};
            
        } else if ("MATERRMAS".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            super.selectingFieldNames = new String[]{"matErrId", "description", "remark"};
        
        } else if ("MATINTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?) ";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"matintypeId", "description"};
        
        } else if ("MATOUTTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?) ";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"matouttypeId", "description"};
        
        } else if ("MENUCAT".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"catId", "name"};
            
        } else if ("MISCTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"misctypeId", "name"};
            
        } else if ("MLCHG".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"chgId", "name"};
            
        } else if ("MLLOC".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"mllocId", "name"};
            
        } else if ("MLOWNER".equals(epbLovId) || "MLOWNER2".equals(epbLovId) || "MLOWNERALL".equals(epbLovId) || "MLOWNERAGENT".equals(epbLovId) || "MLOWNERSUPP".equals(epbLovId)) {            
            // MLOWNER2 and MLOWNER end with active owners only; MLOWNERAGENT narrows to OWNER_TYPE
            // 'A' and MLOWNERSUPP to 'S' or 'A'. MLOWNERALL matches neither test, so
            // mandatoryClause keeps its previous value.
            if ("MLOWNER2".equals(epbLovId)) {
                super.mandatoryClause = "STATUS_FLG= 'A'";
            } else if ("MLOWNER".equals(epbLovId) || "MLOWNERAGENT".equals(epbLovId) || "MLOWNERSUPP".equals(epbLovId)) {
                super.mandatoryClause = " STATUS_FLG= 'A'" + ("MLOWNERAGENT".equals(epbLovId) ? " AND OWNER_TYPE = 'A'" : "MLOWNERSUPP".equals(epbLovId) ? " AND OWNER_TYPE IN ('S', 'A')" : EMPTY);
            }            
            super.selectingFieldNames = new String[]{"mlownerId", "name"};
            
        } else if ("MLPORT".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"portId", "name"};
            
        } else if ("MLUOM".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"mluomId", "remark"};
            
        } else if ("MLVESSEL".equals(epbLovId)) {
            // Active vessels, with their owner id and name.
            super.mandatoryClause = "STATUS_FLG = 'A'";        
            super.selectingFieldNames = new String[]{"vslId", "name", "mlownerId", "mlownerName"};
            
        } else if ("MLVESSELALL".equals(epbLovId)) {
            // Filters by the screen's mlownerId when it is non-empty; otherwise the explicit empty
            // clause lists every vessel.
            String mlownerId = (super.findValue("mlownerId") == null) ? null : super.findValue("mlownerId").toString();
            if ((mlownerId != null) && (!EMPTY.equals(mlownerId))) {
                super.mandatoryClause = "MLOWNER_ID = ?";                
                super.parameters.add(mlownerId);
                super.selectingFieldNames = new String[]{"vslId", "name", "mlownerId"};
            } else {                
                super.mandatoryClause = "";
                super.selectingFieldNames = new String[]{"vslId", "name", "mlownerId"};
            }
            
        } else if ("MODMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"modId", "name"};
            
        } else if ("MODITEM".equals(epbLovId)) {
            // Default ordering by itemNo.
            super.selectingFieldNames = new String[]{"name", "itemNo"};
            super.defaultOrderItems = new OrderItem[]{new OrderItem("itemNo")};
            
        } else if ("MTMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"mapId", "mapName"};  
            
        } else if ("NOTETYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"notetypeId", "name"};
            
        } else if ("NPOUTTYPE".equals(epbLovId)) {
            // Both this list and NRINTYPE below return a column named type as the key.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?) ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            super.selectingFieldNames = new String[]{"type", "name"};
            
        } else if ("NRINTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?) ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            super.selectingFieldNames = new String[]{"type", "name"};
            
        } else if ("OCCUPATION".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"occupationId", "name"};            
            
        } else if ("OOPTMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            super.selectingFieldNames = new String[]{"optId", "description"};
            
        } else if ("OPERATOR".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"operatorUserId", "name"};
            
        } else if ("OPROMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            super.selectingFieldNames = new String[]{"processId", "description"};
            
        } else if ("OPTCOST".equals(epbLovId)) {   
            String orgId = applicationHome.getOrgId();
            // Row-value IN: a cost qualifies when its (COST_ID, ORG_ID) pair is listed in
            // OPTMAS_COST for the screen's optId and the application-home org. Placeholder order
            // is optId, then org.
            super.mandatoryClause = "(COST_ID, ORG_ID) IN (SELECT COST_ID, ORG_ID FROM OPTMAS_COST WHERE OPT_ID = ? AND ORG_ID = ?)";
            super.parameters.add(super.findValue("optId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"costId", "description"};
            
        } else if ("OPTERRMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"optErrId", "description", "remark"};
            
        } else if ("OPTMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"optId", "description", "remark"};
            
        } else if ("OPTMASOUT".equals(epbLovId)) {
            // Strict org match plus OPT_TYPE 'O'.
            super.mandatoryClause = "ORG_ID = ? AND OPT_TYPE = 'O'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"optId", "description", "remark"};
            
        } else if ("ORG".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
        } else if ("ORGSELF".equals(epbLovId)) {
            // A list holding only the application-home org.
            String homeOrgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(homeOrgId);
            super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
        }  else if ("ORGVIEW".equals(epbLovId)) {
            String userId = applicationHome.getUserId(); 
            // Admins get every org with no filter. For other users, the branch below builds a
            // subquery on the user's locations.
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            if(isAdmin){
                super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};             
            }else{
                // Non-admins see only orgs that own at least one location linked to them in
                // EP_USER_LOC.
                super.mandatoryClause = "ORG_ID IN (SELECT DISTINCT A.ORG_ID FROM EP_LOC A, EP_USER_LOC B WHERE B.USER_ID = ? AND A.LOC_ID = B.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
                super.selectingFieldNames = new String[]{"orgId", "name", "orgName"};
            }         
        } else if ("OROUTEMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"routeId", "description"};
            
        } else if ("OUTPUTTAX".equals(epbLovId) || "OUTPUTTAXACTIVE".equals(epbLovId)) {
            // OUTPUTTAXACTIVE appends the active test. TAX_TYPE 'O' marks these as the counterpart
            // of the 'I' input-tax lists.
            super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'O'" + ("OUTPUTTAXACTIVE".equals(epbLovId) ? " AND STATUS_FLG = 'A' " : EMPTY);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"taxId", "name"};
            
        } else if ("OUTPUTTAXORG".equals(epbLovId) || "OUTPUTTAXORGACTIVE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND TAX_TYPE = 'O'" + ("OUTPUTTAXORGACTIVE".equals(epbLovId) ? " AND STATUS_FLG = 'A' " : EMPTY);
            // The org comes from the reversed contexts; the ACTIVE variant appends STATUS_FLG =
            // 'A' the same way.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);
            super.selectingFieldNames = new String[]{"taxId", "name"};
            
        } else if ("PACK".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"packId", "packName"};
            
        } else if ("PALLETTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"palletType", "name"};
            
        } else if ("PAYTYPE".equals(epbLovId)) {
            // Pay types use the shared-or-master-org pattern.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"payId", "name"};
            
        } else if ("PICKTYPE".equals(epbLovId)) {
            // Returns saletypeId as the key column for this list.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"saletypeId", "name"};
            
        } else if ("PAYTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"payId", "name"};
            
        } else if ("PICKTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"saletypeId", "name"};
            
        } else if ("PLUMAS".equals(epbLovId)) {
            // Active PLUs of the application-home org, returned with line type and the five
            // stkattr values.
            super.mandatoryClause = "ORG_ID = ?  AND STATUS_FLG = 'A' ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"pluId", "stkId", "lineType", "stkattr1", "stkattr2",
                "stkattr3", "stkattr4", "stkattr5"};  
            
        } else if ("PLUMASORG".equals(epbLovId)) {
            // All PLUs of the org, with their effective date.
            super.mandatoryClause = "ORG_ID = ?";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"pluId", "orgId", "effectiveDate"};
            
        } else if ("PODMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"podId", "name"};
            
        } else if ("POINTADJTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"adjtypeId", "name"};
            
        } else if ("POSCLASS".equals(epbLovId)) {
            // Three placeholders all take the same org: one for ORG_ID, one for REF_ORG_ID and one
            // for the master-org subquery. The group is parenthesised so STATUS_FLG = 'A' applies
            // to all of them.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + " AND STATUS_FLG = 'A' ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);            
            super.parameters.add(orgId);  
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"classId", "className"};
            
        } else if ("POSDAYENDPRNVAR".equals(epbLovId)) {     
            // TYPE comes from the screen.
            super.mandatoryClause = "TYPE = ?";
            super.parameters.add(super.findValue("type"));
            super.selectingFieldNames = new String[]{"variable"};
            
        } else if ("POSIOMODEL".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"iomodelId", "name"};
            
        } else if ("POSMCCODE".equals(epbLovId)) {
            // Rows with no org or the application-home org, active only.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"mcId", "mcName"};
            
        } else if ("POSMCCODESELECTED".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            String shopId = (String) super.findValueIn("shopId", reversedValueContextNames, false);
            // BusinessUtility.today() is bound twice, once for DATE_FROM <= ? and once for DATE_TO
            // >= ?, so only codes whose range includes today are kept.
            Date today = BusinessUtility.today();
            // Codes with STATUS_FLG 'E' and SELECT_FLG 'Y' qualify. A code with no POS_MC_SCOPE
            // rows applies to every shop; otherwise the shop must appear in its scope. Placeholder
            // order is org, today, today, shop.
            super.mandatoryClause = "MC_ID IN ("
                    + "SELECT MC_ID FROM POS_MC_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'E' AND SELECT_FLG = 'Y' "
                    + "AND DATE_FROM <= ? AND DATE_TO >= ?  "
                    + "AND (NOT EXISTS (SELECT 1 FROM POS_MC_SCOPE WHERE MAS_REC_KEY = POS_MC_MAS.REC_KEY) OR EXISTS (SELECT 1 FROM POS_MC_SCOPE WHERE MAS_REC_KEY = POS_MC_MAS.REC_KEY AND SHOP_ID = ?))) ";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(today);
            super.parameters.add(today);
            super.parameters.add(shopId);
            super.selectingFieldNames = new String[]{"mcId", "mcName"};            
            
        } else if ("POSMCCODEFORCOUPON".equals(epbLovId)) {
            // Active codes with COUPON_FLG 'Y', for no org or the application-home org.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND COUPON_FLG = 'Y' AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"mcId", "mcName"};
            
        } else if ("POSMCGRP".equals(epbLovId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"mcgrpId", "name"};
            
        } else if ("POSPAYGRP".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"payGroupId", "name"};            
            
        } else if ("POSPM".equals(epbLovId)) {
            // Prefers the org from the reversed contexts and falls back to the application-home
            // org when that is null or empty.
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            if (orgId == null || orgId.length() == 0) {
                orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"pmId", "name", "currId"};
            
        } else if ("POSPM2".equals(epbLovId)) {
            // Active-shop payment methods. The org is bound for the outer table and again for
            // POS_SHOP_PAY_METHOD, followed by the screen's shopId.
            super.mandatoryClause = "ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE ORG_ID = ? AND SHOP_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);            
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(super.findValue("shopId"));
            super.selectingFieldNames = new String[]{"pmId", "name"};            
            
        } else if ("POSPRINTMODEL".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"printmodelId", "name"};
            
        } else if ("POSPRNVAR".equals(epbLovId)) {
            // Print variables of the screen's TYPE under the literal app code 'POSPRNSET'.
            super.mandatoryClause = "TYPE = ? AND APP_CODE = 'POSPRNSET'";
            super.parameters.add(super.findValue("type"));
            super.selectingFieldNames = new String[]{"variable"};
            
        } else if ("POSRETURNMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"returnId", "name"};
            
        } else if ("POSSHOP".equals(epbLovId)) {
            // All shops under the shared-or-master-org pattern; POSSHOPACTIVE below adds the
            // active test outside the parenthesised org group.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            super.selectingFieldNames = new String[]{"shopId", "shopName", "shoptypeId"};
            
        } else if ("POSSHOPACTIVE".equals(epbLovId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND STATUS_FLG = 'A'";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            super.selectingFieldNames = new String[]{"shopId", "shopName", "shoptypeId"};
            
        } else if ("POSSHOP2".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Admins see every shop of the org.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(orgId);
            } else {
                // Other users see shops in their EP_USER_LOC locations or directly assigned in
                // EP_USER_SHOP, with user bound twice after the org.
                super.mandatoryClause = "ORG_ID = ? AND (LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?) "
                        + "OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID = ?))";
                super.parameters.add(orgId);
                super.parameters.add(userId);
                super.parameters.add(userId);
            }                     
            super.selectingFieldNames = new String[]{"shopId", "shopName"};
            
        } else if ("POSSHOP2ORG".equals(epbLovId)) {            
            String userId = applicationHome.getUserId();
            if (BusinessUtility.isAdmin(userId)) {
                // Admins get an explicitly empty filter: shops of every org.
                super.mandatoryClause = "";
            } else {
                // Has no org condition, so non-admins see shops of any org that lie in their
                // locations or are assigned to them directly.
                super.mandatoryClause = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?) "
                        + "OR SHOP_ID IN (SELECT SHOP_ID FROM EP_USER_SHOP WHERE USER_ID = ?)";               
                super.parameters.add(userId);
                super.parameters.add(userId);
            }                     
            super.selectingFieldNames = new String[]{"shopId", "shopName"};
            
        } else if ("POSSHOP3".equals(epbLovId)) {
            // TYPE <> 'O' is not true for a null TYPE, so shops without a type are left out.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + "AND TYPE <> 'O'";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            super.selectingFieldNames = new String[]{"shopId", "shopName"};
            
        } else if ("POSSHOPVIEW".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);        
            // Returns shop type and eight category id/name pairs for each shop.
            super.selectingFieldNames = new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName", 
                "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name", "cat4Id", "cat4Name",
                "cat5Id", "cat5Name", "cat6Id", "cat6Name", "cat7Id", "cat7Name", "cat8Id", "cat8Name"};
            
        } else if ("POSSUBPAY".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"subPmId", "name"};
        
        } else if ("POSSUBPAYSURCHARGE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"subPmId", "name"};
            
        } else if ("PPTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"pptypeId", "name"};
            
        } else if ("PRODMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"prodId", "name", "model", "uomId"};
            
        } else if ("PROFESSION".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);         
            super.selectingFieldNames = new String[]{"professionId", "name"};
            
        } else if ("PROJMAS".equals(epbLovId) || "PROJMASALL".equals(epbLovId)) {
            // PROJMAS hides STATUS_FLG 'B' and PROJMASALL shows every status. The org is cast to
            // String here, unlike most branches that keep it as Object.
            String orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))" + ("PROJMAS".equals(epbLovId) ? " AND STATUS_FLG != 'B'" : EMPTY);            
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"projId", "name"};
            
        } else if ("PROJNOTE".equals(epbLovId) || "PROJNOTEACTIVE".equals(epbLovId)) {
            // PROJNOTEACTIVE keeps STATUS_FLG 'A' or 'B'.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " + ("PROJNOTEACTIVE".equals(epbLovId) ? " AND STATUS_FLG IN ('A','B')" : EMPTY);
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"projId", "name"};
            
        } else if ("PROJPROGMAS".equals(epbLovId) || "PROJPROGMASACTIVE".equals(epbLovId)) {
            // The ACTIVE variant keeps STATUS_FLG 'A'.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " + ("PROJPROGMASACTIVE".equals(epbLovId) ? " AND STATUS_FLG  = 'A'" : EMPTY);
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"progressId", "name"};
            
        } else if ("PROJTESTMAS".equals(epbLovId) || "PROJTESTMASACTIVE".equals(epbLovId)) {
            // Same pattern for testing entries.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) " + ("PROJTESTMASACTIVE".equals(epbLovId) ? " AND STATUS_FLG  = 'A'" : EMPTY);
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"testingId", "name"};
            
        } else if ("PROSTOREMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"procureId", "name"};
            
        } else if ("PURDLYADDR1".equals(epbLovId)) {
            // Addresses of the application-home org, ordered by locId then name.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"recKey", "locId", "name", "address1", "address2",
                "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"};
            super.defaultOrderItems = new OrderItem[]{new OrderItem("locId"), new OrderItem("name")};
            
        } else if ("PURDLYADDR1X".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);   
            // Returns masId in place of locId and omits phone and fax.
            super.selectingFieldNames = new String[]{"recKey", "masId", "name", "address1", "address2",
                "address3", "address4", "cityId", "stateId", "countryId", "postalcode"};
            super.defaultOrderItems = new OrderItem[]{new OrderItem("masId"), new OrderItem("name")};
            
        } else if ("PURDLYADDRSUPP".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);   
            super.selectingFieldNames = new String[]{"recKey", "locId", "name", "address1", "address2",
                "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"};
            super.defaultOrderItems = new OrderItem[]{new OrderItem("locId"), new OrderItem("name")};
            
        } else if ("PURDLYADDRSUPPX".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            // When the ADDRTOPO setting of SUPPLIER is 'A', every LOC and SUPP address of the org
            // is offered. Otherwise SUPP rows are limited to the supplier found in the reversed
            // contexts.
            if ("A".equals(BusinessUtility.getAppSetting("SUPPLIER", locId, orgId, "ADDRTOPO"))) {
                super.mandatoryClause = "ORG_ID = ? AND (TYPE = 'LOC' OR TYPE = 'SUPP')";
                super.parameters.add(orgId);
            } else {
                String[] reversedValueContextNames = super.getReversedValueContextNames();
                Object suppIdCandidate = super.findValueIn("suppId", reversedValueContextNames, false);
                Arrays.fill(reversedValueContextNames, null);
                super.mandatoryClause = "ORG_ID = ? AND (TYPE = 'LOC' OR (TYPE = 'SUPP' AND MAS_ID = ?))";
                super.parameters.add(orgId);
                // A missing supplier binds null, MAS_ID = NULL matches nothing, and only LOC rows
                // remain.
                super.parameters.add(suppIdCandidate);
            }
            super.selectingFieldNames = new String[]{"recKey", "masId", "name", "address1", "address2",
                "address3", "address4", "cityId", "stateId", "countryId", "postalcode"};
            super.defaultOrderItems = new OrderItem[]{new OrderItem("masId"), new OrderItem("name")};
            
        } else if ("PURTYPE".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Admins see every purchase type; others see types with USERCONT_FLG 'N' or granted to
            // them in PURTYPE_USER, bound as the third parameter.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
            } else {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                        + "AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = ?))";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"purtypeId", "name", "sortNum"};
            
        } else if ("QC".equals(epbLovId) || "QCFAULT".equals(epbLovId) || "QCFAULTCAT1".equals(epbLovId)
                || "QCFAULTCAT2".equals(epbLovId) || "QCFAULTCAT3".equals(epbLovId) || "QCPROCESS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Maps each id to its key column. QCFAULTCAT1 has no arm of its own and reaches the
            // final "faultCat1Id".
            String selectingFieldName
                    = "QCPROCESS".equals(epbLovId) ? "processId"
                    : "QC".equals(epbLovId) ? "qcId"
                    : "QCFAULT".equals(epbLovId) ? "faultId"
                    : "QCFAULTCAT2".equals(epbLovId) ? "faultCat2Id"
                    : "QCFAULTCAT3".equals(epbLovId) ? "faultCat3Id"
                    : "faultCat1Id";
            super.selectingFieldNames = new String[]{selectingFieldName, "name"};
        
        }  else if ("QCORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            // Same clause as QC, but the org comes from the reversed contexts and is bound twice.
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"qcId", "name"};
            
        } else if ("REPLACETYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);   
            // Also returns remark and sortNum.
            super.selectingFieldNames = new String[]{"replacetypeId", "name", "remark", "sortNum"};
            
        } else if ("RESOURCE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));   
            super.selectingFieldNames = new String[]{"resourceId", "description"};
            
        } else if ("RESTMENU".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));                
            super.selectingFieldNames = new String[]{"menuId", "menuName"};
            
        } else if ("ROCKKEY".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"rockey", "statusFlg"};
            
        } else if ("ROLE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"roleId", "name"};
            
        } else if ("ROUTE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"routeId", "description"};
            
        } else if ("ROUTEOPT".equals(epbLovId)) {
            // Both values come from the screen; ROUTEOPTALL below is the same filter and columns.
            super.mandatoryClause = "ORG_ID = ? AND ROUTE_ID =?";
            super.parameters.add(super.findValue("orgId"));   
            super.parameters.add(super.findValue("routeId"));
            super.selectingFieldNames = new String[]{"optNo", "routeId", "description"};
            
        } else if ("ROUTEOPTALL".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND ROUTE_ID =?";
            super.parameters.add(super.findValue("orgId"));   
            super.parameters.add(super.findValue("routeId"));
            super.selectingFieldNames = new String[]{"optNo", "routeId", "description"};
        
        } else if ("ROUTEORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            // Routes of the org found in the reversed contexts.
            String selftableOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(selftableOrgId);
            super.selectingFieldNames = new String[]{"routeId", "description"};
            
        } else if ("SALESCAT1".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"salescat1Id", "name"};
            
        } else if ("SALETYPE".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Same admin and USERCONT_FLG logic as PURTYPE, using SALETYPE_USER and correlating on
            // SALETYPE.SALETYPE_ID.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
            } else {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                        + "AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = ?))";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"saletypeId", "name", "remark", "sortNum"};
            
        } else if ("SAMPLETYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"sampletypeId", "name", "remark", "sortNum"};
            
        } else if ("SBOOKMAS".equals(epbLovId)) {
            // Rows with no org or the application-home org; there is no master-org subquery.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));   
            super.selectingFieldNames = new String[]{"bookId", "name"};
            
        } else if ("SECTIONMASEDIT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Active sections of the screen's shop in the application-home org; placeholder order
            // is shop then org.
            super.mandatoryClause = "SHOP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'";
            super.parameters.add(super.findValue("shopId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"sectionId", "name", "shopId"};
            
        } else if ("SEGAMOUNT".equals(epbLovId)) {
            // Each SEG list here filters only by the application-home org and returns its own id
            // and name pair.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"asegId", "asegName"};
            
        } else if ("SEGDAY".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"daysegId", "daysegName"};

        } else if ("SEGDISC".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"dsegId", "dsegName"};
            
        } else if ("SEGHRS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"hsegId", "hsegName"};
            
        } else if ("SEGPRICE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"psegId", "psegName"};
            
        } else if ("SHIFTMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"shiftId", "description"};
            
        } else if ("SHOPCUSTSTOREFORPKL".equals(epbLovId)) {
            // An absent pklType defaults to "C". The no-type path therefore runs only when a value
            // is present whose text is empty.
            String pklType = (super.findValue("pklType") == null) ? "C" : super.findValue("pklType") + EMPTY;
            if ((pklType != null) && (pklType.length() != 0)){
                super.mandatoryClause = "ORG_ID = ? AND ACC_TYPE = ?";
                super.parameters.add(super.findValue("orgId"));
                super.parameters.add(pklType);           
            }else{
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(super.findValue("orgId")); 
            }
            super.selectingFieldNames = new String[]{"csId", "name", "accType"};                
            
        }else if ("SHOPCUSTSTOREMAS".equals(epbLovId)) {
            // Uses accType if present, else bookType, else null. An empty or null result filters
            // by org only instead of binding an empty ACC_TYPE.
            String accType = (super.findValue("accType") == null) 
                    ? (super.findValue("bookType") == null) ? null : super.findValue("bookType") + EMPTY
                    : super.findValue("accType") + EMPTY;    
            if ((accType != null) && (accType.length() != 0)){
                super.mandatoryClause = "ORG_ID = ? AND ACC_TYPE = ?";
                super.parameters.add(super.findValue("orgId"));
                super.parameters.add(accType);           
            }else{
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(super.findValue("orgId")); 
            }
            super.selectingFieldNames = new String[]{"csId", "name", "accType"};   
            
        }else if ("SHOPTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"shoptypeId", "name"};
            
        } else if ("SHOPZONE".equals(epbLovId)) {
            // Zones of the screen's shop within the application-home org.
            super.mandatoryClause = "ORG_ID = ? AND SHOP_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(super.findValue("shopId"));
            super.selectingFieldNames = new String[]{"zoneId", "name"};
            
        } else if ("SOURCE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";            
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"sourceId", "name"};
            
        } else if ("STATE".equals(epbLovId)) {
            // Same optional LIKE filter as CITY, keyed on countryId; without a value,
            // mandatoryClause is left unassigned.
            String countryId = (super.findValue("countryId") == null) ? null : super.findValue("countryId").toString();
            if ((countryId != null) && (countryId.length() != 0)) {
                super.mandatoryClause = "COUNTRY_ID IS NULL OR COUNTRY_ID = '' OR COUNTRY_ID LIKE ?";
                super.parameters.add(countryId);
            }
            super.selectingFieldNames = new String[]{"stateId", "name", "countryId"};
            
        } else if ("STKCAT4SUPP".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String cat4Id = (super.findValue("cat4Id") == null) ? null : super.findValue("cat4Id").toString();
            // Suppliers linked to the screen's cat4Id through STKCAT4_SUPP, for the
            // application-home org, using row-value IN.
            super.mandatoryClause = "(ORG_ID, SUPP_ID) IN (SELECT ORG_ID, SUPP_ID FROM STKCAT4_SUPP WHERE CAT4_ID = ? AND ORG_ID = ?)";
            super.parameters.add(cat4Id);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"};
            
        } else if ("STKGL".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"stkglId", "name"};
            
        } else if ("STKGLORG".equals(epbLovId)) {
            // The org comes from the screen rather than the application home.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValue("orgId"));
            super.selectingFieldNames = new String[]{"stkglId", "name"};

        } else if ("STKHS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"hsId", "name"};            
            
        } else if ("STKHSNAME".equals(epbLovId)) {
            // HS names for the screen's hsId.
            super.mandatoryClause = "HS_ID = ?";
            super.parameters.add(super.findValue("hsId"));
            super.selectingFieldNames = new String[]{"hsName", "hsId"};
            
        } else if ("STKMASBOOK".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // A missing bookId binds null, so BOOK_ID = ? matches no stock items.
            String bookId = (super.findValue("bookId") == null) ? null : super.findValue("bookId").toString();
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                    + "AND BOOK_ID = ? ";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.parameters.add(bookId);
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId", "bookId"};
            
        } else if ("STKMASCUST".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String custId = (super.findValue("custId") == null) ? null : super.findValue("custId").toString();
            String stkId = (super.findValue("stkId") == null) ? null : super.findValue("stkId").toString();
            // STK_ID is added only for a non-empty stkId, and the add below follows the same test.
            // With stkId "S1", the clause is "ORG_ID = ? AND STK_ID = ? AND CUST_ID = ? " with
            // [org, "S1", cust]; with no stkId, only [org, cust] are bound.
            super.mandatoryClause = "ORG_ID = ? " + (stkId == null || stkId.length() == 0 ? "" : "AND STK_ID = ?") + " AND CUST_ID = ? ";      
            super.parameters.add(orgId);            
            if (stkId != null && stkId.length() != 0) {
                super.parameters.add(stkId);
            }
            super.parameters.add(custId);      
            super.selectingFieldNames = new String[]{"stkIdCust", "name", "stkId"};
            
        } else if ("STKMASPUR".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"stkmaspurId", "name"};
            
        } else if ("STKMASSALE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"stkmassaleId", "name"};

        } else if ("STKMASSUPP".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String suppId = (super.findValue("suppId") == null) ? null : super.findValue("suppId").toString();
            String stkId = (super.findValue("stkId") == null) ? null : super.findValue("stkId").toString();
            // Same optional STK_ID logic as STKMASCUST, keyed on SUPP_ID instead of CUST_ID.
            super.mandatoryClause = "ORG_ID = ? " + (stkId == null || stkId.length() == 0 ? "" : "AND STK_ID = ?") + " AND SUPP_ID = ? ";      
            super.parameters.add(orgId);            
            if (stkId != null && stkId.length() != 0) {
                super.parameters.add(stkId);
            }
            super.parameters.add(suppId);      
            super.selectingFieldNames = new String[]{"stkIdSupp", "name", "stkId"};
            
        } else if ("STKTAKEPLAN".equals(epbLovId)) {
            // When the VIPCONT setting of STKTAKEPLAN is 'Y', plans are also limited to the
            // application-home location, bound after the org.
            String vipcontlocSetting = BusinessUtility.getAppSetting("STKTAKEPLAN", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCONT");
            if (YES.equals(vipcontlocSetting)) {
                super.mandatoryClause = "ORG_ID = ? AND LOC_ID = ? AND STATUS_FLG = 'A' ";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
                super.parameters.add(applicationHome.getLocId());
            } else {
                super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A'";
                super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            }
            super.selectingFieldNames = new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};            
            
        } else if ("STKTAKEPLANALL".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};
            
        } else if ("STKTAKEPLANOFONE".equals(epbLovId)) {
            // Only plans without a REF_TAKE_ID, whether null or empty.
            super.mandatoryClause = "ORG_ID = ? AND (REF_TAKE_ID IS NULL OR REF_TAKE_ID = '')";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};            
            
        } else if ("STKTAKEPLANSKU".equals(epbLovId)) {
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"skuplanId", "name"};
            
        } else if ("STKTAKEPLANSTATUS".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            Object statusFlgCandidate = super.findValueIn("statusFlg", reversedValueContextNames, false);
            String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            // An absent statusFlg becomes "%", which LIKE matches against every non-null
            // STATUS_FLG.
            String statusFlg = (statusFlgCandidate != null) ? statusFlgCandidate.toString() : "%";
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG LIKE ?";
            super.parameters.add(orgId);            
            super.parameters.add(statusFlg);
            super.selectingFieldNames = new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"};
            
        } else if ("STKUOM".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"uomId", "name", "sortNum"};
            // Default ordering is sortNum then uomId.
            super.defaultOrderItems = new OrderItem[]{new OrderItem("sortNum"), new OrderItem("uomId")};
            
        } else if ("STORECAT1ORG".equals(epbLovId) || "STORECAT2ORG".equals(epbLovId)
                || "STORECAT3ORG".equals(epbLovId) || "STORECAT4ORG".equals(epbLovId)
                || "STORECAT5ORG".equals(epbLovId) || "STORECAT6ORG".equals(epbLovId)
                || "STORECAT7ORG".equals(epbLovId) || "STORECAT8ORG".equals(epbLovId)) {
            // Prefers the org from the reversed contexts, falling back to the application-home org
            // when that is null or empty.
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            if (orgId == null || orgId.length() == 0) {
                orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // STORECAT3ORG gives storecat3Id, and so on for the eight levels.
            String selectingFieldName
                    = "STORECAT1ORG".equals(epbLovId) ? "storecat1Id"
                    : "STORECAT2ORG".equals(epbLovId) ? "storecat2Id"
                    : "STORECAT3ORG".equals(epbLovId) ? "storecat3Id"
                    : "STORECAT4ORG".equals(epbLovId) ? "storecat4Id"
                    : "STORECAT5ORG".equals(epbLovId) ? "storecat5Id"
                    : "STORECAT6ORG".equals(epbLovId) ? "storecat6Id"
                    : "STORECAT7ORG".equals(epbLovId) ? "storecat7Id"
                    : "STORECAT8ORG".equals(epbLovId) ? "storecat8Id"
                    : EMPTY;
            super.selectingFieldNames = new String[]{selectingFieldName, "name"};
            
        }  else if ("STORECONSIGNMENTCUST".equals(epbLovId)) {
            // Active stores of STORE_TYPE 'C'; the SUPP variant below uses 'S'.
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'C'";           
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"storeId", "name"};
        }  else if ("STORECONSIGNMENTSUPP".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ? AND STATUS_FLG = 'A' AND STORE_TYPE = 'S'";           
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"storeId", "name"};
            
        } else if ("STORETYPE".equals(epbLovId)) {
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            // Rows with no org or the application-home org.
            super.parameters.add(applicationHome.getOrgId());       
            super.selectingFieldNames = new String[]{"storetypeId", "name"};
            
        } else if ("STORETYPEORG".equals(epbLovId)) {
            // Same clause as STORETYPE, with the org from the reversed contexts.
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(orgId);       
            super.selectingFieldNames = new String[]{"storetypeId", "name"};
            
        } else if ("SUPPLIERADDR".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Addresses of the screen's supplier in the application-home org, ordered by suppId
            // then name.
            super.mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
            super.parameters.add(super.findValue("suppId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"recKey", "suppId", "name", "address1", "address2",
                "address3", "address4", "cityId", "stateId", "countryId", "zoneId", "postalcode", "phone", "fax"};
            super.defaultOrderItems = new OrderItem[]{new OrderItem("suppId"), new OrderItem("name")};
            
        } else if ("SUPPLIERBANK".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
            // The screen's drAccId value is bound as SUPP_ID.
            super.parameters.add(super.findValue("drAccId"));
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"bankId", "bankName", "subBankId", "bankAcc", "bankAccName"};
            
        } else if ("SUPPLIERBANK2".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
            super.parameters.add(super.findValue("drAccId"));
            super.parameters.add(orgId);
            // Same filter as SUPPLIERBANK, with recKey and suppId added to the columns.
            super.selectingFieldNames = new String[]{"recKey", "bankId", "bankName", "bankAcc", "bankAccName", "subBankId", "suppId"};
        } else if ("SUPPLIERCAT".equals(epbLovId)) {
            String locId = applicationHome.getLocId();
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Same pattern as CUSTOMERCAT, using the SUPPLIERCAT setting and the SUPPLIERCAT_USER
            // table; admins are exempt.
            String userControlSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", locId, orgId, "USERCATCONT");
            if ((userControlSetting != null) && YES.equals(userControlSetting) && (!BusinessUtility.isAdmin(userId))) {
                super.mandatoryClause = "ORG_ID = ?  "
                        + "AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = SUPPLIERCAT.SUPPLIERCAT_ID AND USER_ID = ?) ";
                super.parameters.add(orgId);
                super.parameters.add(userId);
            } else {
                super.mandatoryClause = "ORG_ID = ?";
                super.parameters.add(orgId);
            }                        
            super.selectingFieldNames = new String[]{"suppliercatId", "name"}; 
            
        } else if ("SUPPLIERCONTACT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "SUPP_ID = ? AND ORG_ID = ?";
            super.parameters.add(super.findValue("suppId"));
            super.parameters.add(orgId);
            // Contacts of the screen's supplier; only first and last names are returned.
            super.selectingFieldNames = new String[]{"firstName", "lastName"}; 
            
        } else if ("SUPPLIERGROUP".equals(epbLovId) || "SUPPLIERGROUPORG".equals(epbLovId)) {
            String homeLocId = applicationHome.getLocId();
            String homeOrgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            Object orgId;
            if ("SUPPLIERGROUPORG".equals(epbLovId)) {
                // As with CUSTOMERGROUP, the ORG variant reads the org from the reversed contexts,
                // while the setting is read for the home location and org.
                orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            } else {
                orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            }
            String userControlSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", homeLocId, homeOrgId, "USERGROUPCONT");
            if ((userControlSetting != null) && YES.equals(userControlSetting) && (!BusinessUtility.isAdmin(userId))) {
                // The parenthesised org group keeps the EXISTS on SUPPLIERGROUP_USER applied to
                // every org case; parameters are org, org, user.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))  "
                        + "AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE SUPPLIERGROUP_ID = SUPPLIERGROUP.SUPPLIERGROUP_ID AND USER_ID = ?) ";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(userId);
            } else {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
                super.parameters.add(orgId);
                super.parameters.add(orgId);
            }
            super.selectingFieldNames = new String[]{"suppliergroupId", "name"};
            
        } else if ("SURCHARGE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"surchargeId", "name"};
            
        } else if ("SVTYPE".equals(epbLovId)) {
            // Rows with no org or the application-home org.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));         
            super.selectingFieldNames = new String[]{"svtypeId", "name"};
            
        } else if ("TABLEMAS".equals(epbLovId) || "TABLEMASEDIT".equals(epbLovId)) { 
            // TABLEMASEDIT appends the active test; both bind org then the screen's shopId.
            super.mandatoryClause = "ORG_ID = ? AND SHOP_ID = ? " + ("TABLEMASEDIT".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : EMPTY);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(super.findValue("shopId"));
            super.selectingFieldNames = new String[]{"tableId", "name", "shopId"};
            
        } else if ("TAX".equals(epbLovId) || "TAXACTIVE".equals(epbLovId)) {
            // TAXACTIVE appends STATUS_FLG = 'A'; both bind only the org.
            super.mandatoryClause = "ORG_ID = ? " + ("TAXACTIVE".equals(epbLovId) ? " AND STATUS_FLG = 'A'" : EMPTY);         
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"taxId", "name"};
            
        } else if ("TERM".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"termId", "name"};
            
        } else if ("TERMORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            // The org comes from the screen's value.
            super.parameters.add(super.findValue("orgId"));
            super.selectingFieldNames = new String[]{"termId", "name"};
            
        } else if ("TERMCUST".equals(epbLovId)) {
            // Uses the screen's orgId when set and falls back to the application-home context
            // otherwise. TYPE 'A' or 'C' is kept, and TERMSUPP below keeps 'A' or 'S'.
            Object orgId = (super.findValue("orgId") == null)
                    ? super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false) : super.findValue("orgId");
            super.mandatoryClause = "ORG_ID = ? AND TYPE IN ('A','C')";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"termId", "name"};
            
        } else if ("TERMSUPP".equals(epbLovId)) {
            Object orgId = (super.findValue("orgId") == null)
                    ? super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false) : super.findValue("orgId");
            super.mandatoryClause = "ORG_ID = ? AND TYPE IN ('A','S')";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"termId", "name"};
            
        } else if ("TERMCSTYPE".equals(epbLovId)) {
            Object orgId = (super.findValue("orgId") == null)
                    ? super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false) : super.findValue("orgId");
            Object accTypeCandidate = super.findValue("accType");
            // An absent accType becomes "X", which matches neither test, so only the org filter
            // applies. 'C' keeps TYPE 'A' or 'C', and 'S' keeps 'A' or 'S'.
            String accType = accTypeCandidate != null ? accTypeCandidate.toString() : "X";
            String clause;
            if (accType != null && accType.equals("C")) 
                clause = "ORG_ID = ? AND TYPE IN ('A','C')";
            else if (accType != null && accType.equals("S"))
                clause = "ORG_ID = ? AND TYPE IN ('A','S')";
            else
                clause = "ORG_ID = ? "; 
            super.mandatoryClause = clause;
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"termId", "name"};
            
        } else if ("TERMCUSTSUPP".equals(epbLovId)) {
            Object orgId = (super.findValue("orgId") == null)
                    ? super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false) : super.findValue("orgId");
            // A null csId leaves only the org filter. Otherwise TYPE 'A' is kept, plus the type
            // equal to that record's CS_FLG in CSMAS.
            Object csIdCandidate = super.findValue("csId");         
            String csId = csIdCandidate != null ? csIdCandidate.toString() : null;
            if (csId != null) {
                // Three placeholders: org for the outer table, org for the CSMAS subquery, then
                // csId.
                String clause = "ORG_ID = ? AND (TYPE = 'A' OR TYPE = (SELECT CS_FLG FROM CSMAS WHERE ORG_ID = ? AND CS_ID = ?))";
                super.mandatoryClause = clause;
                super.parameters.add(orgId);
                super.parameters.add(orgId);
                super.parameters.add(csId);
            } else {
                String clause = "ORG_ID = ? ";
                super.mandatoryClause = clause;
                super.parameters.add(orgId);                
            }           
            super.selectingFieldNames = new String[]{"termId", "name"};            
        }  else if ("TIMESALE".equals(epbLovId)) {
            // Active time-sale entries under parenthesised org alternatives.
            super.mandatoryClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"timesaleId", "name"};
        } else if ("TIMESLOT".equals(epbLovId)) {         
            // The org alternatives sit inside the subquery's WHERE, so they decide which delivery
            // zones are collected; time slots are then kept by DLY_ZONE_ID.
            super.mandatoryClause = "DLY_ZONE_ID IN (SELECT DLY_ZONE_ID FROM DELIVERYZONE WHERE  ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?) )";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"timeslotId", "timeframe", "dlyZoneId"};
        } else if ("TRADE".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));          
            super.selectingFieldNames = new String[]{"tradeId", "name"};
            
        } else if ("TRANSPORT".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"transportId", "name", "sortNum"};
            
        } else if ("TRUCKMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"truckId", "name"};
            
        } else if ("UNDOPOSTREASON".equals(epbLovId)) {
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            // A null or empty type from the reversed contexts leaves mandatoryClause unassigned
            // and lists every reason.
            String type = (String) super.findValueIn("type", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            if ((type != null) && (type.length() != 0)) {
                super.mandatoryClause = "ACTION_TYPE = ?";
                super.parameters.add(type);
            }                
            super.selectingFieldNames = new String[]{"undoId", "name"};            
            
        } else if ("USER".equals(epbLovId)) {
            super.mandatoryClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"userId", "name", "nameLang"};
            
        } else if ("USERGRP".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"userGroupId", "name"};
            
        } else if ("USERGRPVIEW".equals(epbLovId)) {        
            super.selectingFieldNames = new String[]{"userId", "name", "nameLang", "smsPhone"}; 
            
        } else if ("VACCMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";        
            // The org comes from the screen's value.
            super.parameters.add(super.findValue("orgId"));           
            super.selectingFieldNames = new String[]{"accId", "accName"};
            
        } else if ("VALAREA".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.selectingFieldNames = new String[]{"valareaId", "name"};
            
        } else if ("VALAREAORG".equals(epbLovId)) {
            // The org comes from the reversed contexts.
            String orgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"valareaId", "name"};
            
        } else if ("VIPSELF1".equals(epbLovId) || "VIPSELF2".equals(epbLovId)
                || "VIPSELF3".equals(epbLovId) || "VIPSELF4".equals(epbLovId)
                || "VIPSELF5".equals(epbLovId) || "VIPSELF6".equals(epbLovId)
                || "VIPSELF7".equals(epbLovId) || "VIPSELF8".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);          
            // VIPSELF6 gives self6Id, and so on for the eight levels.
            String selectingFieldName
                    = "VIPSELF1".equals(epbLovId) ? "self1Id"
                    : "VIPSELF2".equals(epbLovId) ? "self2Id"
                    : "VIPSELF3".equals(epbLovId) ? "self3Id"
                    : "VIPSELF4".equals(epbLovId) ? "self4Id"
                    : "VIPSELF5".equals(epbLovId) ? "self5Id"
                    : "VIPSELF6".equals(epbLovId) ? "self6Id"
                    : "VIPSELF7".equals(epbLovId) ? "self7Id"
                    : "VIPSELF8".equals(epbLovId) ? "self8Id"
                    : EMPTY;
            super.selectingFieldNames = new String[]{selectingFieldName, "name"};
                        
        } else if ("VOUDESCMAS".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);      
            // Returns name and vouType, with name as the first column.
            super.selectingFieldNames = new String[]{"name", "vouType"};
            
        } else if ("VOUTYPE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));      
            // Strict org match.
            super.selectingFieldNames = new String[]{"vouType", "name"};
            
        } else if ("VSLTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"vsltypeId", "name"};
            
        } else if ("WEATHERCITY".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"cityCode", "name"};
            
        } else if ("WEIGHINGSCALEMAS".equals(epbLovId)) {
            // Active devices under parenthesised org alternatives.
            super.mandatoryClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"deviceId", "name"};
            
        } else if ("WFCHECK".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"checkId", "name"};
            
        } else if ("WFEVENT".equals(epbLovId)) {
            // The org is read before the clause is set; the order of these two steps does not
            // affect the result.
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"eventId", "name"};     
            
        } else if ("WFFUNC".equals(epbLovId)) {        
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"funcId", "name"};
            
        } else if ("WFMAS".equals(epbLovId)) { 
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);            
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Also returns typeId.
            super.selectingFieldNames = new String[]{"wfId", "name", "typeId"};
            
        } else if ("WFNODE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";         
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Also returns funcId.
            super.selectingFieldNames = new String[]{"nodeId", "name", "funcId"}; 
            
        } else if ("WFNODEGROUP".equals(epbLovId)) {        
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"wfnodegroupId", "name"};
            
        } else if ("WFTASK".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"taskId", "name", "funcId"};
            
        } else if ("WFTEAM".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // Also returns teamUserId.
            super.selectingFieldNames = new String[]{"teamId", "name", "teamUserId"}; 
            
        } else if ("WFTYPE".equals(epbLovId)) {        
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"typeId", "name"};
            
        } else if ("WHBINMAS".equals(epbLovId) || "WHBINMASWHID1".equals(epbLovId) || "WHBINMASWHID2".equals(epbLovId)) {
            // WHBINMASWHID1 and WHBINMASWHID2 read whId1 and whId2. Plain WHBINMAS reads whId and
            // falls back to defWhId when whId is absent.
            String whId;
            if (("WHBINMASWHID1".equals(epbLovId))) {
                whId = (super.findValue("whId1") == null) ? null : super.findValue("whId1").toString();
            } else if (("WHBINMASWHID2".equals(epbLovId))) {
                whId = (super.findValue("whId2") == null) ? null : super.findValue("whId2").toString();
            } else {
                whId = (super.findValue("whId") == null) 
                        ? ((super.findValue("defWhId") == null) ? null : super.findValue("defWhId").toString())
                        : super.findValue("whId").toString();
            }
            // A null or empty warehouse leaves mandatoryClause unassigned, so bins of every
            // warehouse are listed.
            if (whId != null && !"".equals(whId)) {
                super.mandatoryClause = "WH_ID = ?";
                super.parameters.add(whId);
            }
            super.selectingFieldNames = new String[]{"whbinId", "whzoneId", "whId", "brow", "bcolumn", "blevel"};
            
        } else if ("WHBINTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"bintypeId", "name"};
            
        } else if ("WHMAS".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"whId", "name"};
            
        } else if ("WHOWNER".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"whownerId", "name"};
            
        } else if ("WHPACKAGE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"whpackageId", "name"};
            
        } else if ("WHPACKTYPE".equals(epbLovId)) {
            super.selectingFieldNames = new String[]{"whpacktypeId", "name"};
            
        } else if ("WHZONE".equals(epbLovId)) {            
            // Same whId-then-defWhId fallback as WHBINMAS; an empty result lists zones of every
            // warehouse.
            String whId = (super.findValue("whId") == null)
                    ? ((super.findValue("defWhId") == null) ? null : super.findValue("defWhId").toString())
                    : super.findValue("whId").toString();
            if ((whId != null) && (!EMPTY.equals(whId))){
                super.mandatoryClause = "WH_ID = ?";
                super.parameters.add(whId);
            }
            super.selectingFieldNames = new String[]{"whzoneId", "name"};
            
        } else if ("WOTYPE".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // Application-home org bound twice for the shared-or-master-org pattern.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"wotypeId", "description"};
            
        } else if ("ZONE".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"zoneId", "name"};
        } else if ("POSTMPITEMSKU".equals(epbLovId)) {
            // Also returns model and remark.
            super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
            Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "remark"};      
            
        }  else if ("SKUMAS".equals(epbLovId)) { 
            String orgId = applicationHome.getOrgId();
            // Same org pattern, with the org taken from the application-home getter.
            super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";            
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            super.selectingFieldNames = new String[]{"skuId", "name"};
 
        }   else if ("SKUMASFORPLU".equals(epbLovId)) {
            // Reads stkId and the five stkattr values from the reversed contexts before the array
            // is cleared.
            String[] reversedValueContextNames = super.getReversedValueContextNames();
            String stkId = (String) super.findValueIn("stkId", reversedValueContextNames, false);
            String stkattr1 = (String) super.findValueIn("stkattr1", reversedValueContextNames, false);
            String stkattr2 = (String) super.findValueIn("stkattr2", reversedValueContextNames, false);
            String stkattr3 = (String) super.findValueIn("stkattr3", reversedValueContextNames, false);
            String stkattr4 = (String) super.findValueIn("stkattr4", reversedValueContextNames, false);
            String stkattr5 = (String) super.findValueIn("stkattr5", reversedValueContextNames, false);
            Arrays.fill(reversedValueContextNames, null);
            String orgId = applicationHome.getOrgId();             
            String clause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
            StringBuilder stringBuilder = new StringBuilder();     
            stringBuilder.append(clause);   
            // The two org parameters are added before any attribute parameters, matching the org
            // placeholders at the front of the builder.
            super.parameters.add(orgId);
            super.parameters.add(orgId);
            // When every value is null or empty, only the org filter applies and SKUs are not
            // narrowed further.
            if ((stkId == null || "".equals(stkId))
                    && (stkattr1 == null || "".equals(stkattr1)) && (stkattr2 == null || "".equals(stkattr2))
                    && (stkattr3 == null || "".equals(stkattr3)) && (stkattr4 == null || "".equals(stkattr4))
                    && (stkattr5 == null || "".equals(stkattr5))) {
                super.mandatoryClause = stringBuilder.toString();
            } else {                 
                // Otherwise each of the six fields adds either an = ? test with its parameter or
                // an IS NULL OR = '' test with no parameter. With stkId "S1", stkattr2 "RED" and
                // the rest empty, the clause ends with STK_ID = ?, four null-or-empty tests and
                // STKATTR2 = ?, and binds [org, org, "S1", "RED"].
                if ((stkId != null) && (!EMPTY.equals(stkId))) {
                    stringBuilder.append(" AND STK_ID = ? ");
                    super.parameters.add(stkId);
                }else {
                    stringBuilder.append(" AND (STK_ID IS NULL OR STK_ID = '')");
                }                
                if ((stkattr1 != null) && (!EMPTY.equals(stkattr1))) {
                    stringBuilder.append(" AND STKATTR1 = ? ");
                    super.parameters.add(stkattr1);
                } else {
                    stringBuilder.append(" AND (STKATTR1 IS NULL OR STKATTR1 = '')");
                }
                if ((stkattr2 != null) && (!EMPTY.equals(stkattr2))) {
                    stringBuilder.append(" AND STKATTR2 = ? ");
                    super.parameters.add(stkattr2);
                } else {
                    stringBuilder.append(" AND (STKATTR2 IS NULL OR STKATTR2 = '')");
                }               
                if ((stkattr3 != null) && (!EMPTY.equals(stkattr3))) {
                    stringBuilder.append(" AND STKATTR3 = ? ");
                    super.parameters.add(stkattr3);
                } else {
                    stringBuilder.append(" AND (STKATTR3 IS NULL OR STKATTR3 = '')");
                }
                if ((stkattr4 != null) && (!EMPTY.equals(stkattr4))) {
                    stringBuilder.append(" AND STKATTR4 = ? ");
                    super.parameters.add(stkattr4);
                } else {
                    stringBuilder.append(" AND (STKATTR4 IS NULL OR STKATTR4 = '')");
                }
                if ((stkattr5 != null) && (!EMPTY.equals(stkattr5))) {
                    stringBuilder.append(" AND STKATTR5 = ? ");
                    super.parameters.add(stkattr5);
                } else {
                    stringBuilder.append(" AND (STKATTR5 IS NULL OR STKATTR5 = '')");
                }            
                super.mandatoryClause = stringBuilder.toString();
            }
            // Returns the SKU key together with the stock id and five attributes that were used to
            // narrow it.
            super.selectingFieldNames = new String[]{"skuId", "name", "stkId", "stkattr1", "stkattr2",
                "stkattr3", "stkattr4", "stkattr5"};
            
        }
    }

    /**
     * Passes the Block to the superclass. Query settings are filled later by initialize, not here.
     */
    public OfflineLOV(Block block) {
        super(block);
    }
    
}
