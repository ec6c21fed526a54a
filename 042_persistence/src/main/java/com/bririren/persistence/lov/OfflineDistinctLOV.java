/*
 * Sets up a buffered list-of-values lookup for the id stored under "epbLovId" in the LOV value
 * context. initialize matches that id against one if/else-if chain and writes inherited fields
 * owned by LOVDatabaseBufferingThread: mandatoryClause (an SQL filter), parameters (its bind
 * values), selectingFieldNames (the columns to read) and, for one id, defaultOrderItems. Most ids
 * ending in CROSSORG limit users whom BusinessUtility.isAdmin rejects to rows whose ORG_ID is an
 * org of a location linked to that user, and some also let null or blank ORG_ID through. Some ids
 * add per-user category rules from app settings or UserAccessControl. The ORGASSIGN ids filter on
 * one key value found through findValue, and isDistinctQuery always returns true.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.OrderItem;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds no state of its own and does its work in initialize, which fills inherited fields for the
 * base class to use. Every clause below uses positional ? markers, and each branch adds one value
 * to parameters for each marker, in the order the markers appear from left to right. When editing
 * a clause, keep that order or values will bind to the wrong marker.
 */
public class OfflineDistinctLOV extends LOVDatabaseBufferingThread {

    private static final String EMPTY = "";

    /**
     * Reads the LOV id once and runs at most one branch. If the id is null or matches no branch,
     * nothing is assigned: String.equals on a null argument returns false, so no test passes and
     * the fields keep whatever they already held. Branches that have no else for the admin case
     * also leave mandatoryClause unassigned for admins. Values are only appended to parameters and
     * never removed, so the list is expected to start without stale entries.
     */
    @Override
    void initialize() {
        // Most branches take the current user, location and org from this one object; the
        // STOREVIEWDOCCROSSORG branch reads them from the value context instead.
        ApplicationHome applicationHome = super.findApplicationHome(); 
        // Casts the found value to String, so any other type stored under "epbLovId" throws
        // ClassCastException. A null result makes every branch test below false.
        final String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        // String literals sit on the left of each equals call, so a null epbLovId fails the test
        // instead of throwing.
        if ("ACCMASCONTCROSSORG".equals(epbLovId)) {
            // This filter has no user check and no bind value, so admins and other users get the
            // same accounts.
            super.mandatoryClause = "CTL_ACC_FLG = 'Y'";
            // Each assignment replaces the whole array. Position 0 here is the account id column,
            // followed by its display columns.
            super.selectingFieldNames = new String [] {"accId", "accName", "glaccgroupId"};
        } else if ("CRMCAMPAIGNCROSSORG".equals(epbLovId)) {
            // Non-admins see rows with no org, rows with a blank org, and rows from orgs of their
            // linked locations. Admins get an empty clause. This clause has no outer parentheses,
            // so its ORs apply to whatever later text is joined onto it.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                // Supplies the single ? inside the EP_USER_LOC subquery. It calls getUserId again
                // rather than using the local variable, which gives the same value for the same
                // applicationHome.
                super.parameters.add(applicationHome.getUserId());
            } else {
                // Admins get an explicit empty string, not an untouched field, so no earlier value
                // can carry over for this id.
                super.mandatoryClause = "";
            }  
            // Campaign rows also return their date range, so callers can show or check the
            // campaign period.
            super.selectingFieldNames = new String[] {"campaignId", "name", "fromDate", "toDate"};
        } else if ("CURRCROSSORG".equals(epbLovId)) {
            // Unlike most CROSSORG ids, this clause has no ORG_ID IS NULL or blank allowance, so
            // currencies with no org are hidden from non-admins.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            // Admins fall through with mandatoryClause untouched, because this branch has no else.
            super.selectingFieldNames = new String [] {"currId", "name"};
        } else if ("CUSTOMERCATCROSSORG".equals(epbLovId)) {
            // Location and org ids are read only to look up the app setting below; the clause
            // itself binds only the user id.
            final String locId = applicationHome.getLocId();
            final String orgId = applicationHome.getOrgId();
            final String userId = applicationHome.getUserId();
            final String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", locId, orgId, "USERCATCONT");
            // Three outcomes. A non-admin with USERCATCONT set to "Y" must pass both the org check
            // and a CUSTOMERCAT_USER link. Any other non-admin passes the org check only. Admins
            // get an empty clause. Example: a non-admin with the setting "N" gets one marker and
            // one value.
            if(userControlSetting != null && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId)){
                // The two ? markers are the org subquery's user id and the CUSTOMERCAT_USER user
                // id. That is why the same userId is added twice below.
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)" +
                        "  AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = CUSTOMERCAT.CUSTOMERCAT_ID AND USER_ID = ?) ";
                super.parameters.add(userId);
                super.parameters.add(userId);
            } else if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            } else {
                // The empty string matters because the clause is set explicitly and not left over
                // from before.
                super.mandatoryClause = "";
            } 
            super.selectingFieldNames = new String [] {"customercatId", "name"};
        } else if ("CUSTOMERCROSSORG".equals(epbLovId)) {
            // Customer lookups combine two filters: the org rule set here, then an optional
            // customer-category rule built by UserAccessControl.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {                
                // This clause is wrapped in parentheses, so its ORs stay grouped when the category
                // clause is appended with AND below.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = "";
            } 
            // A fresh list collects the bind values that UserAccessControl produces for its own
            // clause, kept apart from parameters until that clause is known to be non-empty.
            List<Object> feedBackParameters = new ArrayList<>();
            // The helper returns an SQL fragment and fills feedBackParameters with that fragment's
            // values. A null or empty fragment means no extra rule applies.
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                // Joins the fragments. If the clause is null or empty (the admin case), the
                // category clause stands alone; otherwise it follows with " AND ". Example: admin
                // with uac "X" gives "X"; non-admin gives "(ORG_ID …) AND X", with the userId
                // already in parameters followed by the feedback values, matching marker order.
                super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0 ? uac : super.mandatoryClause + " AND " + uac);
                super.parameters.addAll(feedBackParameters);
            }
            // The local list is not read after this; the values already handed to parameters were
            // added before it was cleared.
            feedBackParameters.clear();
            // termId and customercatId come back with each customer row, alongside the name and
            // phone columns.
            super.selectingFieldNames = new String [] {"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"};
        } else if ("DEPTCROSSORG".equals(epbLovId)) {
            // Department rows without an org are hidden from non-admins, because this clause has
            // only the IN test. The leading space in the clause text has no effect on matching.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = " ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"deptId", "name", "deptName"};
        } else if ("DLYCODECROSSORG".equals(epbLovId)) {
            // Delivery codes follow the common pattern: null or blank ORG_ID, or an org of the
            // user's linked locations. Admins keep the clause as it was.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"dlycodeId", "name"};
        } else if ("DLYTYPECROSSORG".equals(epbLovId)) {
            // Same org rule as the delivery-code branch, applied to delivery types.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"dlytypeId", "name"};
        }  else if ("EMPCROSSORG".equals(epbLovId)) {
            // STATUS_FLG = 'A' applies to every user; only non-admins get the org restriction
            // added after it with AND.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Here the OR-free IN test is joined with AND, so both conditions must hold.
                super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                // Admins still see only employees whose status flag is 'A'.
                super.mandatoryClause = "STATUS_FLG = 'A'";
            }
            // deptId is returned with each employee, so a pick can also fill a department field.
            super.selectingFieldNames = new String [] {"empId", "name", "nameLang", "deptId"};
        } else if ("EPEMPALLCROSSORG".equals(epbLovId)) {
            // Unlike EMPCROSSORG, no status filter is applied, so rows with any STATUS_FLG are
            // listed. Non-admins are still limited by org.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String [] {"empId", "name"};
        } else if ("INPUTTAXCROSSORG".equals(epbLovId)) {
            // No isAdmin check in this branch: admins and non-admins alike are limited to their
            // linked orgs and to tax type 'I'.
            final String userId = applicationHome.getUserId();
            // The single ? belongs to the org subquery, which comes before the TAX_TYPE test.
            super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) AND TAX_TYPE = 'I'";
            super.parameters.add(userId);
            super.selectingFieldNames = new String [] {"taxId", "name"};
        } else if ("INVMOVECROSSORG".equals(epbLovId)||"INVMOVECROSSORGIN".equals(epbLovId)||"INVMOVECROSSORGOUT".equals(epbLovId)) {
            // Three ids share one branch. The plain id adds no direction filter, the IN id adds
            // MOVE_FLG = 'I', and the OUT id adds MOVE_FLG = 'O'.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // The nested conditional picks the direction fragment. Example: INVMOVECROSSORGOUT
                // for a non-admin gives "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR …
                // USER_ID = ? …)", which has one marker. The parentheses keep the ORs from
                // overriding the SYS_FLG and MOVE_FLG tests.
                super.mandatoryClause = "SYS_FLG = 'N'" + ("INVMOVECROSSORGIN".equals(epbLovId)?" AND MOVE_FLG = 'I'":"INVMOVECROSSORGOUT".equals(epbLovId)?" AND MOVE_FLG = 'O'":"") + " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(userId);
            } else {
                // Admins get the same SYS_FLG and direction tests without the org part, and no
                // bind value.
                super.mandatoryClause = "SYS_FLG = 'N'" + ("INVMOVECROSSORGIN".equals(epbLovId)?" AND MOVE_FLG = 'I'":"INVMOVECROSSORGOUT".equals(epbLovId)?" AND MOVE_FLG = 'O'":"");
            }
            // moveFlg is returned so callers can see each row's direction, which matters for the
            // plain id since it lists both directions.
            super.selectingFieldNames = new String [] {"invmoveId", "name", "moveFlg"};
        } else if ("INVTRNTYPECROSSORG".equals(epbLovId)) {
            // Standard org rule for inventory transaction types; admins keep the clause as it was.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"invtrntypeId", "name"};
        } else if ("LOCASSIGNCROSSORG".equals(epbLovId)) {
            // This filter works on locations, not orgs: non-admins see only locations directly
            // listed for them in EP_USER_LOC.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // One ? bound to the user id. orgId is selected below so each location's org is
                // returned too.
                super.mandatoryClause = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)";
                super.parameters.add(userId);
            } 
            super.selectingFieldNames = new String [] {"locId", "name", "orgId"};
        } else if ("MARKINGCROSSORG".equals(epbLovId)) {
            // Non-admins get the org IN test with no null or blank allowance; admins get an empty
            // clause.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = "";
            }  
             // Besides the marking itself, each row carries vessel id and name plus start and end
             // dates.
             super.selectingFieldNames = new String [] {"marking", "name", "vslId", "vslName", "startDate", "endDate"};
        } else if ("OUTPUTTAXCROSSORG".equals(epbLovId)) {
            // TAX_TYPE = 'O' holds for all users. Non-admins also get the org restriction, whose ?
            // comes after the literal test.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "TAX_TYPE = 'O' AND ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                // Admins still see only output-type taxes.
                super.mandatoryClause = "TAX_TYPE = 'O'";
            }
            super.selectingFieldNames = new String [] {"taxId", "name"};
        }  else if ("POSPMCROSS".equals(epbLovId)) {
            // No clause and no bind values are set here, so only the selected columns change for
            // this id.
            super.selectingFieldNames = new String[]{"pmId", "name", "currId"};
        } else if ("POSSHOPCROSSORG".equals(epbLovId)) {
            // Standard org rule for shops; shopName is the display column and not "name".
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"shopId", "shopName"};
        } else if ("PROJMASCROSSORG".equals(epbLovId) || "PROJMASCROSSORGALL".equals(epbLovId)) {
            // Two ids share one branch. PROJMASCROSSORG excludes STATUS_FLG 'B' and
            // PROJMASCROSSORGALL does not. Example: an admin with the ALL id gets an empty clause.
            final String userId = applicationHome.getUserId();
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "PROJMASCROSSORG".equals(epbLovId) ? "STATUS_FLG != 'B'" : "";
            } else {
                // Non-admins also see projects whose org is the MAS_ORG_ID of one of their orgs,
                // through the second subquery on EP_ORG. That adds a second ? marker, so the user
                // id is added twice. The status test is appended after the closing parenthesis.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)))" + ("PROJMASCROSSORG".equals(epbLovId) ? "AND STATUS_FLG != 'B'" : "");
                super.parameters.add(userId);
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"projId", "name"};
        } else if ("PURTYPECROSSORG".equals(epbLovId)) {
            // Purchase types need both the org rule and a user rule: the type's USERCONT_FLG is
            // 'N', or the user is listed in PURTYPE_USER.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Markers in order: the org subquery's user id, then the PURTYPE_USER user id;
                // both bind to userId.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND (USERCONT_FLG = 'N' OR "
                        + "EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = ?))";
                super.parameters.add(userId);
                super.parameters.add(userId);
            } 
            // sortNum is selected alongside id and name, though no order items are set for this
            // id.
            super.selectingFieldNames = new String [] {"purtypeId", "name", "sortNum"};
        } else if ("REPLACETYPECROSSORG".equals(epbLovId)) {
            // Standard org rule; remark and sortNum come back with each replacement type.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"replacetypeId", "name", "remark", "sortNum"};
        } else if ("SALESCAT1CROSSORG".equals(epbLovId)) {
            // Sales category 1 uses the standard org rule with one bind value.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"salescat1Id", "name"};
        } else if ("SALESCAT2CROSSORG".equals(epbLovId)) {
            // Same rule for sales category 2.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"salescat2Id", "name"};
        }  else if ("SALESCAT3CROSSORG".equals(epbLovId)) {
            // Same rule for sales category 3.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());            
            } 
            super.selectingFieldNames = new String [] {"salescat3Id", "name"};
        } else if ("SALETYPECROSSORG".equals(epbLovId)) {
            // Same two-part rule as PURTYPECROSSORG, over SALETYPE_USER. Admins get an explicit
            // empty clause.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Two markers, both bound to the user id, in org-then-user order.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND (USERCONT_FLG = 'N' OR "
                        + "EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = ?))";
                super.parameters.add(userId);
                super.parameters.add(userId);
            } else {
                // Empty string, so admins see all sale types.
                super.mandatoryClause = "";
            }
            super.selectingFieldNames = new String [] {"saletypeId", "name", "remark", "sortNum"};
        } else if ("SAMPLETYPECROSSORG".equals(epbLovId)) {
            // Sample types use the standard org rule; remark and sortNum are returned.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {                
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"sampletypeId", "name", "remark", "sortNum"};
        } else if ("SBOOKMASCROSSORG".equals(epbLovId)) {
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"bookId", "name"};
        } else if ("SHOPCAT1CROSSORG".equals(epbLovId) || "SHOPCAT2CROSSORG".equals(epbLovId) ||
                "SHOPCAT3CROSSORG".equals(epbLovId) || "SHOPCAT4CROSSORG".equals(epbLovId) ||
                "SHOPCAT5CROSSORG".equals(epbLovId) || "SHOPCAT6CROSSORG".equals(epbLovId) ||
                "SHOPCAT7CROSSORG".equals(epbLovId) || "SHOPCAT8CROSSORG".equals(epbLovId)) {
            // Eight shop-category ids share the same org rule; only the id column differs.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            // Maps the LOV id to its id column. Example: SHOPCAT3CROSSORG gives "cat3Id". The
            // trailing "" cannot be reached, because the branch test admits only these eight ids.
            String selectingFieldName = "SHOPCAT1CROSSORG".equals(epbLovId) ? "cat1Id" :
                "SHOPCAT2CROSSORG".equals(epbLovId) ? "cat2Id" :
                "SHOPCAT3CROSSORG".equals(epbLovId) ? "cat3Id" :
                "SHOPCAT4CROSSORG".equals(epbLovId) ? "cat4Id" :
                "SHOPCAT5CROSSORG".equals(epbLovId) ? "cat5Id" :
                "SHOPCAT6CROSSORG".equals(epbLovId) ? "cat6Id" :
                "SHOPCAT7CROSSORG".equals(epbLovId) ? "cat7Id" :
                "SHOPCAT8CROSSORG".equals(epbLovId) ? "cat8Id" : "";
            // The computed id column goes first and "name" second.
            super.selectingFieldNames = new String [] {selectingFieldName, "name"};
        } else if ("STKATTR1CROSSORG".equals(epbLovId) || "STKATTR2CROSSORG".equals(epbLovId) ||
                "STKATTR3CROSSORG".equals(epbLovId) || "STKATTR4CROSSORG".equals(epbLovId) ||
                "STKATTR5CROSSORG".equals(epbLovId)) {
            // Five stock-attribute ids share the standard org rule and differ only in id column.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            // Example: STKATTR5CROSSORG gives "stkattr5Id". As above, the final "" is never picked
            // inside this branch.
            String selectingFieldName = "STKATTR1CROSSORG".equals(epbLovId) ? "stkattr1Id" :
                "STKATTR2CROSSORG".equals(epbLovId) ? "stkattr2Id" :
                "STKATTR3CROSSORG".equals(epbLovId) ? "stkattr3Id" :
                "STKATTR4CROSSORG".equals(epbLovId) ? "stkattr4Id" :
                "STKATTR5CROSSORG".equals(epbLovId) ? "stkattr5Id" : "";
            super.selectingFieldNames = new String [] {selectingFieldName, "name"};
        } else if ("STKBRANDCROSSORG".equals(epbLovId)) {
            // Reads the USERBRANDCONT setting for the current location and org before the admin
            // test. Admins ignore it, since the nested check runs only for non-admins.
            final String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND",applicationHome.getLocId(), applicationHome.getOrgId(), "USERBRANDCONT");
            final String userId = applicationHome.getUserId();
            // Admins skip both forms of the clause and keep mandatoryClause as it was.
            if (!BusinessUtility.isAdmin(userId)) {             
                // Only the exact value "Y" turns on the per-user brand rule; null or any other
                // value falls to the plain org rule.
                if ("Y".equals(userbrandcontsetting)) {
                    // A brand passes if no STKBRAND_USER row names it, or if the user matches it
                    // either directly or through a group. Z maps group entries to their members.
                    // Example: rows (B1,G1) with group details (G1,U1),(G1,U2) give Z rows
                    // (U1,B1),(U2,B1); a row (B2,U3) with no group match stays (U3,B2).
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND "
                            + "(NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = ?))";
                    // First value for the org subquery, second for Z's USER_ID = ?.
                    super.parameters.add(userId);
                    super.parameters.add(userId);                     
                } else {
                    // Without the setting, non-admins get only the org rule and one bind value.
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            } 
            super.selectingFieldNames = new String [] {"brandId", "name"};
        } else if ("STKCAT1CROSSORG".equals(epbLovId)) {
            // Stock category 1 follows the brand branch's pattern with STKCAT1_USER and setting
            // USERCAT1CONT.
            final String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1",applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT1CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat1contsetting)) {
                    // Same grouping logic as for brands: unlisted categories are open, and listed
                    // ones need the user directly or through an EP_USER_GROUP_DTL group.
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = ?))";
                    // Both values are the same user id; one comes from a fresh getUserId call and
                    // one from the local variable.
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            // Level 1 has no parent column; lower levels also return their parent's id.
            super.selectingFieldNames = new String [] {"cat1Id", "name"};
        } else if ("STKCAT2CROSSORG".equals(epbLovId)) {
            // Level 2 uses STKCAT2_USER and USERCAT2CONT, with the same two-marker versus
            // one-marker split.
            final String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT2CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat2contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }           
            }
            // cat1Id, the parent level, is returned with each level-2 row.
            super.selectingFieldNames = new String [] {"cat2Id", "name", "cat1Id"};
        } else if ("STKCAT3CROSSORG".equals(epbLovId)) {
            // Level 3 repeats the pattern over STKCAT3_USER and USERCAT3CONT.
            final String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat3contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                } 
            }
            // Returns cat2Id as the parent column.
            super.selectingFieldNames = new String [] {"cat3Id", "name", "cat2Id"};
        } else if ("STKCAT4CROSSORG".equals(epbLovId)) {
            // Level 4 repeats the pattern over STKCAT4_USER and USERCAT4CONT.
            final String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT4CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat4contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            // Returns cat3Id as the parent column.
            super.selectingFieldNames = new String [] {"cat4Id", "name", "cat3Id"};
        } else if ("STKCAT5CROSSORG".equals(epbLovId)) {
            // Level 5 repeats the pattern over STKCAT5_USER and USERCAT5CONT; cat4Id is its parent
            // column.
            final String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat5contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String [] {"cat5Id", "name", "cat4Id"};
        } else if ("STKCAT6CROSSORG".equals(epbLovId)) {
            // Level 6 repeats the pattern over STKCAT6_USER and USERCAT6CONT; cat5Id is its parent
            // column.
            final String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat6contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String [] {"cat6Id", "name", "cat5Id"};
        } else if ("STKCAT7CROSSORG".equals(epbLovId)) {
            // Level 7 repeats the pattern over STKCAT7_USER and USERCAT7CONT; cat6Id is its parent
            // column.
            final String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat7contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String [] {"cat7Id", "name", "cat6Id"};
        } else if ("STKCAT8CROSSORG".equals(epbLovId)) {
            // Level 8 repeats the pattern over STKCAT8_USER and USERCAT8CONT; cat7Id is its parent
            // column.
            final String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT8CONT");
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat8contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID) "
                            + "OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X "
                            + "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);        
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            // The eight category levels each select their own id, name, and (from level 2 on) the
            // id one level up.
            super.selectingFieldNames = new String [] {"cat8Id", "name", "cat7Id"};
        }  else if ("STKMASCROSSORG".equals(epbLovId)) {
            // Stock masters get the org rule for non-admins, then a category rule from
            // UserAccessControl for everyone it applies to.
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // LINE_TYPE != 'X' sits inside the non-admin clause only, so admins are not held
                // to it unless it comes from elsewhere.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND LINE_TYPE != 'X'";
                super.parameters.add(applicationHome.getUserId());
            } 
            List<Object> feedBackParameters = new ArrayList<>();
            // getCatClause is given "STKMAS" and fills feedBackParameters with the values its
            // fragment needs.
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                // Admins reach here with mandatoryClause unassigned by this branch, so the
                // null-or-empty test decides whether the fragment stands alone or is joined with "
                // AND ".
                super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0 ? uac : super.mandatoryClause + " AND " + uac);
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            // nameLang and uomId are returned with each stock row.
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKUOMCROSSORG".equals(epbLovId)) {
            // Units of measure use the standard org rule for non-admins.
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            // sortNum is both selected and used as the first sort key below.
            super.selectingFieldNames = new String[]{"uomId", "name", "sortNum"};
            // Rows are ordered by sortNum and then by uomId, which breaks ties between units with
            // the same sortNum.
            super.defaultOrderItems = new OrderItem[] {new OrderItem("sortNum"), new OrderItem("uomId")};
        } else if ("STOREMASCROSSORG".equals(epbLovId)) {
            // Store lists are scoped by the current org rather than by the user's linked orgs.
            final String userId = applicationHome.getUserId();
            final String orgId = applicationHome.getOrgId();
            final String locId = applicationHome.getLocId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Non-admins see active stores that belong to the current org or are marked
                // VIEW_BY_OTHERS. The store must also be linked to the current location through
                // STOREMAS_LOC or to the user through EP_USER_STORE.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?) OR "
                        + "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
                // Values follow marker order: org id, then location id, then user id.
                super.parameters.add(orgId);
                super.parameters.add(locId); 
                super.parameters.add(userId);
            } else {                   
                // Admins keep the org-or-shared and active tests but skip the location and user
                // links, so one value is bound.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'"; 
                super.parameters.add(orgId);
            }
            // The third column name is "OrgId", with a capital O, unlike the "orgId" spelling used
            // elsewhere in this method.
            super.selectingFieldNames = new String [] {"storeId", "name", "OrgId"};                    
        } else if ("STOREMASCROSSORG1".equals(epbLovId)) {
            // Lists only stores of other orgs that are shared and have STORE_TYPE 'N'; there is no
            // admin split.
            final String orgId = applicationHome.getOrgId();
            // ORG_ID != ? excludes the current org, so this list never shows the user's own org's
            // stores.
            super.mandatoryClause = "(ORG_ID != ? AND VIEW_BY_OTHERS = 'Y') AND STORE_TYPE = 'N'"; 
            super.parameters.add(orgId);
            super.selectingFieldNames = new String [] {"storeId", "name"};
        } else if ("STOREMASCROSSORGALL".equals(epbLovId)) {
            // Same as STOREMASCROSSORG but without STATUS_FLG = 'A', so stores of any status are
            // listed.
            final String userId = applicationHome.getUserId();
            final String orgId = applicationHome.getOrgId();
            final String locId = applicationHome.getLocId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Three markers bound as org id, location id, user id.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?) OR "
                                         + "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))"; 
                super.parameters.add(orgId);
                super.parameters.add(locId);
                super.parameters.add(userId);
            } else {
                // Admins get only the org-or-shared test with one value.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')";  
                super.parameters.add(orgId); 
            }
            super.selectingFieldNames = new String [] {"storeId", "name", "OrgId"};
        } else if ("STOREMASVIEWCROSSORG".equals(epbLovId)) {
            // The org id for this branch comes from findValue("orgId") and not from
            // applicationHome, so it can differ from the session org.
            final String userId = applicationHome.getUserId();
            // Admin test is positive here: admins take the shorter clause first.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'"; 
                // One value for the single ORG_ID marker.
                super.parameters.add(super.findValue("orgId"));
            } else {
                // Non-admins need both the org-or-shared test and a location or user store link;
                // values bind in org, location, user order.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR "
                                         + "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ? )))"; 
                super.parameters.add(super.findValue("orgId"));
                super.parameters.add(applicationHome.getLocId());
                super.parameters.add(applicationHome.getUserId());
            }
            // Zone and three store-category ids are returned with each store.
            super.selectingFieldNames = new String [] {"storeId", "name","zoneId","storecat1Id","storecat2Id","storecat3Id"}; 
        } else if ("STOREVIEWDOCCROSSORG".equals(epbLovId)) {
            // All three ids are read from the application-home value context and cast to String;
            // this branch does not call applicationHome's getters.
            final String orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final String locId = (String) super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            final String userId = (String) super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            // The admin result is computed once and reused.
            final boolean isAdmin = BusinessUtility.isAdmin(userId);
            if (isAdmin) {
                // Store types 'W' and 'I' are excluded for every user.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') "
                             + "  AND STORE_TYPE NOT IN ('W','I')";
                super.parameters.add(orgId);
            } else {
                // Non-admins also need the location or user store link, giving three markers.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') "
                        + " AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR "
                        + "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))"; 
                super.parameters.add(orgId);
                super.parameters.add(locId);
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"storeId", "name"};   
        } else if ("STKBRANDORGASSIGN".equals(epbLovId)) {
            // Orgs assigned to one brand: the brand id is looked up through findValue and bound as
            // is, with no null check.
            Object brandId = super.findValue("brandId");
            // One marker; the whole list depends on the found brand id.
            super.mandatoryClause = "BRAND_ID = ?";
            super.parameters.add(brandId);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "defStoreId", "deptId", "remark"};
        } else if ("STKCAT1ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 1, keyed by cat1Id.
            Object cat1Id = super.findValue("cat1Id");
            super.mandatoryClause = "CAT1_ID = ?";
            super.parameters.add(cat1Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT2ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 2, keyed by cat2Id.
            Object cat2Id = super.findValue("cat2Id");
            super.mandatoryClause = "CAT2_ID = ?";
            super.parameters.add(cat2Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT3ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 3, keyed by cat3Id.
            Object cat3Id = super.findValue("cat3Id");
            super.mandatoryClause = "CAT3_ID = ?";
            super.parameters.add(cat3Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT4ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 4, keyed by cat4Id.
            Object cat4Id = super.findValue("cat4Id");
            super.mandatoryClause = "CAT4_ID = ?";
            super.parameters.add(cat4Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT5ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 5, keyed by cat5Id.
            Object cat5Id = super.findValue("cat5Id");
            super.mandatoryClause = "CAT5_ID = ?";
            super.parameters.add(cat5Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT6ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 6, keyed by cat6Id.
            Object cat6Id = super.findValue("cat6Id");
            super.mandatoryClause = "CAT6_ID = ?";
            super.parameters.add(cat6Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT7ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 7, keyed by cat7Id.
            Object cat7Id = super.findValue("cat7Id");
            super.mandatoryClause = "CAT7_ID = ?";
            super.parameters.add(cat7Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT8ORGASSIGN".equals(epbLovId)) {
            // Same pattern for category level 8, keyed by cat8Id.
            Object cat8Id = super.findValue("cat8Id");
            super.mandatoryClause = "CAT8_ID = ?";
            super.parameters.add(cat8Id);
            super.selectingFieldNames = new String [] {"orgId", "name", "stkglId", "remark"};
        } else if ("SUPPLIERCATCROSSORG".equals(epbLovId)) {
            // Supplier categories mirror CUSTOMERCATCROSSORG, using the SUPPLIERCAT setting
            // USERCATCONT and the SUPPLIERCAT_USER table.
            final String orgId = applicationHome.getOrgId();
            final String locId = applicationHome.getLocId();
            final String userId = applicationHome.getUserId();
            final String usercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", locId, orgId, "USERCATCONT");
            // With the setting "Y", a non-admin needs both the org test and a SUPPLIERCAT_USER
            // link, so the user id is bound twice.
            if(usercontSetting != null && "Y".equals(usercontSetting) && !BusinessUtility.isAdmin(userId)){
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)" + 
                                        "  AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = SUPPLIERCAT.SUPPLIERCAT_ID AND USER_ID = ?) ";
                super.parameters.add(userId);
                super.parameters.add(userId);
            } else if (!BusinessUtility.isAdmin(userId)) {                
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            } else {
                // Admins get an empty clause.
                super.mandatoryClause = "";                
            }
            super.selectingFieldNames = new String [] {"suppliercatId", "name"};
        } else if ("SUPPLIERCROSSORG".equals(epbLovId)) {
            // Suppliers mirror CUSTOMERCROSSORG: an org rule for non-admins, then an optional
            // supplier-category rule.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {                
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = "";
            } 
            List<Object> feedBackParameters = new ArrayList<>();
            // getSupplierCatClause receives "SUPPLIER" and fills the local list with its
            // fragment's bind values.
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                // Same join rule as elsewhere: the fragment alone if the clause is empty,
                // otherwise appended with " AND ". The org clause here has no OR, so the join
                // keeps both tests.
                super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0 ? uac : super.mandatoryClause + " AND " + uac);
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String [] {"suppId", "name", "nameLang" };            
        } else if ("TERMCROSSORG".equals(epbLovId)) {
            // Payment terms of every type; non-admins are limited to their linked orgs.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"termId", "name"};
        } else if ("TERMCROSSORGCUST".equals(epbLovId)) {
            // Customer-side terms: TYPE 'A' or 'C' holds for all users.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // The TYPE test follows the org subquery, so the one ? still binds to the user id.
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) AND TYPE IN ('A','C')";
                super.parameters.add(applicationHome.getUserId());
            } else {
                // Admins see all customer-side terms.
                super.mandatoryClause = "TYPE IN ('A','C')";
            }
            super.selectingFieldNames = new String [] {"termId", "name"};
        } else if ("TERMCROSSORGSUPP".equals(epbLovId)) {
            // Supplier-side terms: TYPE 'A' or 'S' holds for all users.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) AND TYPE IN ('A','S')";
                super.parameters.add(applicationHome.getUserId());
            } else {
                // Admins see all supplier-side terms.
                super.mandatoryClause = "TYPE IN ('A','S')";
            }
            super.selectingFieldNames = new String [] {"termId", "name"};   
        } else if ("TIMESLOTCROSSORG".equals(epbLovId)) {
            // Time slots carry no org column in this filter; they are limited through their
            // delivery zone's org in DELIVERYZONE.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // One ? inside the innermost subquery, bound to the user id.
                super.mandatoryClause = "DLY_ZONE_ID IN (SELECT DLY_ZONE_ID FROM DELIVERYZONE WHERE ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) )";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String [] {"timeslotId", "timeframe", "dlyZoneId"};
        } else if ("TRADECROSSORG".equals(epbLovId)) {
            // Standard org rule; this branch binds the local userId rather than calling getUserId
            // again.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            } 
            super.selectingFieldNames = new String [] {"tradeId", "name"};
        } else if ("TRANSPORTCROSSORG".equals(epbLovId)) {
            // Standard org rule; admins get an explicit empty clause.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = "";
            }
            super.selectingFieldNames = new String [] {"transportId", "name", "sortNum"};            
        } else if ("VALAREACROSSORG".equals(epbLovId)) {
            // Only columns are set; no clause or bind value for this id.
            super.selectingFieldNames = new String [] {"valareaId", "name"};
        } else if ("ZONECROSSORG".equals(epbLovId)) {
            // Standard org rule for zones; admins keep the clause as it was.
            final String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } 
            super.selectingFieldNames = new String[]{"zoneId", "name"};
        } else if ("ITEMMASCROSSORG".equals(epbLovId)) {
            // Like STKMASCROSSORG but without LINE_TYPE != 'X', and it also returns lineType.
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(applicationHome.getUserId());
            } 
            List<Object> feedBackParameters = new ArrayList<>();
            // Uses the same "STKMAS" category rule as STKMASCROSSORG.
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                // Joined with " AND " after the parenthesised org clause, or used alone when no
                // org clause was set.
                super.mandatoryClause = (super.mandatoryClause == null || super.mandatoryClause.length() == 0 ? uac : super.mandatoryClause + " AND " + uac);
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            // lineType is returned here because this list does not exclude any line type.
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "lineType", "uomId", "nameLang"};
        } else if ("INVMOVEORGASSIGN".equals(epbLovId)) {
            // Orgs assigned to one inventory move, keyed by the invmoveId found through findValue.
            Object invmoveId = super.findValue("invmoveId");
            super.mandatoryClause = "INVMOVE_ID = ?";
            super.parameters.add(invmoveId);
            super.selectingFieldNames = new String [] {"orgId", "name", "accId", "locId", "remark"};
        } else if ("INVMOVEOVERHEADASSIGN".equals(epbLovId)) {
            // Overhead assignments for the same move key; returns department rows with their org.
            Object invmoveId = super.findValue("invmoveId");
            super.mandatoryClause = "INVMOVE_ID = ?";
            super.parameters.add(invmoveId);
            super.selectingFieldNames = new String [] {"deptId", "name", "orgId", "remark"};
        } else if ("INVMOVEUSERASSIGN".equals(epbLovId)) {
            // Users assigned to the move; the clause and bind value match the two other INVMOVE
            // branches.
            Object invmoveId = super.findValue("invmoveId");
            super.mandatoryClause = "INVMOVE_ID = ?";
            super.parameters.add(invmoveId);
            // Returns the user id, name and remark for each assigned user.
            super.selectingFieldNames = new String [] {"userId", "name", "remark"};
        }
    }

    /**
     * Always true, so every id configured above is run as a distinct query.
     */
    @Override
    boolean isDistinctQuery() {
        return true;
    }
    
    /**
     * The block is handed straight to the base class; initialize sets the query fields afterwards.
     */
    public OfflineDistinctLOV (Block block) {
        super(block);
    }
}
