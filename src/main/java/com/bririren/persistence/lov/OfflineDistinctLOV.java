/*
 * Builds the filter, bind values and returned columns for a distinct list-of-values lookup, chosen
 * by the `epbLovId` string held in the LOV context. `initialize` reads that id once and walks a
 * long if/else chain, where at most one branch runs. Each branch writes three inherited fields:
 * `mandatoryClause`, an SQL condition with `?` placeholders; `parameters`, the values for those
 * placeholders, appended in the order the placeholders appear in the text; and
 * `selectingFieldNames`. Most branches look up the current user and skip or loosen the filter when
 * `BusinessUtility.isAdmin` says the user is an admin. Many branches also add an `orgId` column
 * when the `CUSTSUPPCROSSORG` system setting is "Y".
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.OrderItem;
import com.bririren.framework.SystemSetting;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class OfflineDistinctLOV extends LOVDatabaseBufferingThread {

    /**
     * Shared empty clause. Several admin branches assign it as the "no extra condition" filter,
     * and the shop and stock-attribute field pickers fall back to it when no id matches.
     */
    private static final String EMPTY = "";

    /**
     * Runs one branch chosen by the LOV id. If the id matches no branch, nothing here is assigned,
     * so the inherited fields keep the values they had before. Placeholder values are appended
     * with `add` rather than stored as a fresh list, so the order of the `add` calls inside a
     * branch must follow the order of the `?` marks in the clause text written in that branch.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Reads the LOV id from the LOV-named context and casts it to String. Every branch test is
        // written as `"LITERAL".equals(epbLovId)`, so a null id matches nothing and no branch
        // runs.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        // The account list gets a fixed filter on `CTL_ACC_FLG` with no placeholders. It is the
        // same for every user, and the admin check is never consulted.
        if ("ACCMASCONTCROSSORG".equals(epbLovId)) {
            super.mandatoryClause = "CTL_ACC_FLG = 'Y'";
            super.selectingFieldNames = new String[]{"accId", "accName", "glaccgroupId"};
        } else if ("CRMCAMPAIGNCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            // Only non-admins are restricted. Admins get `EMPTY`, so they see every campaign row.
            if (!BusinessUtility.isAdmin(userId)) {
                // Non-admins see rows whose `ORG_ID` is null, is an empty string, or equals the
                // org of any location linked to the user through `EP_USER_LOC` joined to `EP_LOC`.
                // The single `?` is the user id, which is supplied on the next line. Many later
                // branches reuse this org filter.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = EMPTY;
            }
            // Campaigns always return four columns, whatever the cross-org setting says.
            super.selectingFieldNames = new String[]{"campaignId", "name" ,"fromDate", "toDate"};
        } else if ("CURRCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            // Currency filtering uses only the org-membership test. Rows with a null or blank
            // `ORG_ID` are not let through here. When the user is an admin, this branch assigns no
            // clause at all.
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }            
            // When the system setting is exactly "Y", `orgId` is added as a third column. Any
            // other value, including null, selects only id and name.
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"currId", "name", "orgId"};                 
            } else {
                super.selectingFieldNames = new String[]{"currId", "name"};                                 
            }
        } else if ("CUSTOMERCATCROSSORG".equals(epbLovId)) {
            String locId = applicationHome.getLocId();
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Reads the `USERCATCONT` application setting for `CUSTOMERCAT`, keyed by the current
            // location and org. Its value decides whether category membership is enforced on top
            // of the org filter.
            String userControlSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", locId, orgId, "USERCATCONT");
            // There are three outcomes. Setting "Y" with a non-admin user filters on org plus
            // membership in `CUSTOMERCAT_USER`. Any other setting with a non-admin user filters on
            // org only. Admins always get `EMPTY`, whatever the setting says.
            if (userControlSetting != null && "Y".equals(userControlSetting) && !BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)" 
                        +"  AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = CUSTOMERCAT.CUSTOMERCAT_ID AND USER_ID = ?) ";
                // The clause has two placeholders, the org subquery first and the membership test
                // second, and both take the same user id. That is why it is added twice.
                super.parameters.add(userId);
                super.parameters.add(userId);
            } else if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            } else {
                // Admins see all customer categories; the empty clause adds no condition.
                super.mandatoryClause = EMPTY;
            }
            super.selectingFieldNames = new String[]{"customercatId", "name"};            
        } else if ("CUSTOMERCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Non-admin customers get the org filter. Admins get `EMPTY`, which the
                // access-clause join below relies on to tell the two cases apart.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = EMPTY;
            }
            // A fresh local list that receives the bind values for the access clause built on the
            // next line.
            List<Object> feedBackParameters = new ArrayList<>();
            // `getCustomerCatClause` returns an extra condition for the `CUSTOMER` table and
            // places its bind values in `feedBackParameters`. A null or empty result leaves both
            // the clause and `parameters` as they were.
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                // If no org clause was set (the admin case), the access clause stands alone,
                // because a leading " AND " would be invalid SQL. Otherwise the two are joined
                // with AND. The org clause here is in parentheses, so the ORs inside it stay
                // grouped under this AND.
                super.mandatoryClause =
                        super.mandatoryClause == null || super.mandatoryClause.length() == 0
                        ? uac : super.mandatoryClause + " AND " + uac;
                // The access values are appended after the org user id because the access clause
                // is appended after the org clause in the text. Swapping the two would misbind the
                // placeholders.
                super.parameters.addAll(feedBackParameters);
            }
            // This empties only the local list. The values already copied into `parameters` by
            // `addAll` stay there.
            feedBackParameters.clear();
            
            // With cross-org on, customers return eight columns ending in `orgId`. Otherwise they
            // return the same first seven.
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId", "orgId"};                
            } else {
                super.selectingFieldNames = new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"};                                
            }
        } else if ("DEPTCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            applicationHome.getOrgId();
            // Departments use the parenthesised org filter for non-admins. Admins get no clause
            // assigned in this branch.
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(userId);
            }            
            // The cross-org setting appends `orgId` after `deptId`, `name` and `deptName`.
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"deptId", "name", "deptName", "orgId"};                
            } else {
                super.selectingFieldNames = new String[]{"deptId", "name", "deptName"};                                
            }
        } else if ("DLYCODECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Delivery codes apply the org filter to non-admins only. The admin path leaves
                // the clause unassigned instead of setting it empty.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"dlycodeId", "name"};
        } else if ("DLYTYPECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Delivery types follow the same pattern as delivery codes, with one user-id
                // placeholder for non-admins.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"dlytypeId", "name"};
        } else if ("EMPCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Employees must always have `STATUS_FLG = 'A'`. Non-admins are further limited to
                // the grouped org filter, whose single placeholder takes the user id.
                super.mandatoryClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(userId);
            } else {
                // Admins keep only the status test, so inactive employees stay hidden from every
                // user.
                super.mandatoryClause = "STATUS_FLG = 'A'";
            }
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"empId", "name", "nameLang", "deptId", "orgId"};                 
            } else {
                super.selectingFieldNames = new String[]{"empId", "name", "nameLang", "deptId"};                                 
            }
        } else if ("EPEMPALLCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // This employee list carries no status test. Non-admins get only the org filter,
                // and admins get no clause.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"empId", "name"};
        } else if ("INPUTTAXCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            // Input taxes apply the org filter and `TAX_TYPE = 'I'` to every user. This branch has
            // no admin check, so admins are restricted too.
            super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                    +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) AND TAX_TYPE = 'I'";
            super.parameters.add(userId);
            // The cross-org setting adds `orgId` after `taxId` and `name`.
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"taxId", "name", "orgId"};                
            } else {
                super.selectingFieldNames = new String[]{"taxId", "name"};                                
            }
        } else if ("INVMOVECROSSORG".equals(epbLovId) || "INVMOVECROSSORGIN".equals(epbLovId) || "INVMOVECROSSORGOUT".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Example: for `INVMOVECROSSORGIN` and a non-admin user, the text is "SYS_FLG =
                // 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ...)" with one user-id value. For
                // plain `INVMOVECROSSORG`, the middle part is an empty string.
                super.mandatoryClause =
                        "SYS_FLG = 'N'"
                        +("INVMOVECROSSORGIN".equals(epbLovId) ? " AND MOVE_FLG = 'I'" : ("INVMOVECROSSORGOUT".equals(epbLovId) ? " AND MOVE_FLG = 'O'" : ""))
                        +" AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(userId);
            } else {
                // Admins keep the `SYS_FLG` test and the direction test but drop the org filter,
                // so no parameter is added.
                super.mandatoryClause =
                        "SYS_FLG = 'N'"
                        +("INVMOVECROSSORGIN".equals(epbLovId) ? " AND MOVE_FLG = 'I'" : ("INVMOVECROSSORGOUT".equals(epbLovId) ? " AND MOVE_FLG = 'O'" : ""));
            }
            // `moveFlg` is returned for every variant, so the direction of each row is visible
            // even in the unfiltered list.
            super.selectingFieldNames = new String[]{"invmoveId", "name", "moveFlg"};
        } else if ("INVTRNTYPECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"invtrntypeId", "name"};
        } else if ("LOCASSIGNCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Locations are filtered directly against the user's rows in `EP_USER_LOC`, not
                // through their org. A non-admin sees only the locations assigned to them.
                super.mandatoryClause = "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)";
                super.parameters.add(userId);
            }
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"locId", "name", "orgId"};                 
            } else {
                super.selectingFieldNames = new String[]{"locId", "name"};                                 
            }
        } else if ("MARKINGCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Markings use the org-membership test without allowing null or blank orgs. Admins
                // get `EMPTY`.
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = EMPTY;
            }            
            // Both column lists hold the same vessel, date and owner fields. The cross-org one
            // inserts `orgId` before `mlownerId`.
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"marking", "name", "vslId",
                    "vslName", "startDate", "endDate", "orgId", "mlownerId", "mlownerName"};     
            } else {
                super.selectingFieldNames = new String[]{"marking", "name", "vslId",
                    "vslName", "startDate", "endDate", "mlownerId", "mlownerName"};     
            }
        } else if ("OUTPUTTAXCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Output taxes always carry `TAX_TYPE = 'O'`. Non-admins also get the org filter,
                // with one placeholder for the user id.
                super.mandatoryClause = "TAX_TYPE = 'O' AND ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = "TAX_TYPE = 'O'";
            }
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"taxId", "name", "orgId"};                 
            } else {
                super.selectingFieldNames = new String[]{"taxId", "name"};  
            }
        } else if ("POSPMCROSS".equals(epbLovId)) {
            // Payment methods get only a column list. No clause or parameter is set, so the filter
            // comes from whatever the superclass already holds.
            super.selectingFieldNames = new String[]{"pmId", "name", "currId"}; 
        } else if ("POSSHOPCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Shops use the org filter for non-admins. The returned columns are `shopId` and
                // `shopName` rather than `name`.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"shopId", "shopName"};
        } else if ("PROJMASCROSSORG".equals(epbLovId) || "PROJMASCROSSORGALL".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            // The admin test is the reverse of most branches: admins come first. For
            // `PROJMASCROSSORG` they still get `STATUS_FLG != 'B'`, while the `ALL` variant gives
            // them `EMPTY`.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "PROJMASCROSSORG".equals(epbLovId) ? "STATUS_FLG != 'B'" : EMPTY;
            } else {
                // Non-admins get the grouped org filter, and `PROJMASCROSSORG` appends the status
                // test after the closing parenthesis. The `ALL` variant appends an empty string
                // instead, so one user-id value serves both.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))" +
                                ("PROJMASCROSSORG".equals(epbLovId) ? "AND STATUS_FLG != 'B'" : "");
                super.parameters.add(userId);
            }
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"projId", "name", "orgId"};                 
            } else {
                super.selectingFieldNames = new String[]{"projId", "name"};                                 
            }
        } else if ("PURTYPECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Purchase types need the org filter and a second condition. That condition passes
                // when `USERCONT_FLG` is 'N' or when `PURTYPE_USER` links the type to the user.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                     +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = ?))";                
                // Two placeholders, one in the org subquery and one in `PURTYPE_USER`, so the user
                // id is added twice in that order.
                super.parameters.add(userId);
                super.parameters.add(userId);                
            }
            super.selectingFieldNames = new String[]{"purtypeId", "name", "sortNum"};        
        } else if ("REPLACETYPECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            // Replacement types return `remark` and `sortNum` in addition to the id and name.
            super.selectingFieldNames = new String[]{"replacetypeId", "name", "remark", "sortNum"};        
        } else if ("SALESCAT1CROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // The three sales-category branches differ only in the id column they return. Each
                // applies the org filter to non-admins.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"salescat1Id", "name"};
        } else if ("SALESCAT2CROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"salescat2Id", "name"};
        } else if ("SALESCAT3CROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"salescat3Id", "name"};
        } else if ("SALETYPECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Sale types copy the purchase-type rule, checking `SALETYPE_USER` instead.
                // Non-admins bind the user id twice, and admins get `EMPTY`.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = ?))";                
                super.parameters.add(userId);
                super.parameters.add(userId);                                
            } else {
                super.mandatoryClause = EMPTY;
            }
            super.selectingFieldNames = new String[]{"saletypeId", "name", "remark", "sortNum"};        
        } else if ("SAMPLETYPECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            // Sample types return the same column shape as sale types: id, name, remark and
            // sortNum.
            super.selectingFieldNames = new String[]{"sampletypeId", "name", "remark", "sortNum"};        
        } else if ("SBOOKMASCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            // Stock books return `bookId` and `name`, with the org filter for non-admins only.
            super.selectingFieldNames = new String[]{"bookId", "name"};
        } else if ("SHOPCAT1CROSSORG".equals(epbLovId)
                || "SHOPCAT2CROSSORG".equals(epbLovId)
                || "SHOPCAT3CROSSORG".equals(epbLovId)
                || "SHOPCAT4CROSSORG".equals(epbLovId)
                || "SHOPCAT5CROSSORG".equals(epbLovId)
                || "SHOPCAT6CROSSORG".equals(epbLovId)
                || "SHOPCAT7CROSSORG".equals(epbLovId)
                || "SHOPCAT8CROSSORG".equals(epbLovId)) {            
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // All eight shop-category ids share one org filter. Only the returned id column
                // differs.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            // This maps the LOV id to its column. For example, `SHOPCAT3CROSSORG` gives `cat3Id`,
            // so the fields are {"cat3Id", "name"}. The outer test already limits the id to these
            // eight values, so the `EMPTY` arm is never chosen.
            String selectingFieldName = "SHOPCAT1CROSSORG".equals(epbLovId) ? "cat1Id" :
                "SHOPCAT2CROSSORG".equals(epbLovId) ? "cat2Id" : 
                "SHOPCAT3CROSSORG".equals(epbLovId) ? "cat3Id" : 
                "SHOPCAT4CROSSORG".equals(epbLovId) ? "cat4Id" :
                "SHOPCAT5CROSSORG".equals(epbLovId) ? "cat5Id" : 
                "SHOPCAT6CROSSORG".equals(epbLovId) ? "cat6Id" : 
                "SHOPCAT7CROSSORG".equals(epbLovId) ? "cat7Id" : 
                "SHOPCAT8CROSSORG".equals(epbLovId) ? "cat8Id" : EMPTY;
            super.selectingFieldNames = new String[]{selectingFieldName, "name"};
        } else if ("STKATTR1CROSSORG".equals(epbLovId)
                || "STKATTR2CROSSORG".equals(epbLovId)
                || "STKATTR3CROSSORG".equals(epbLovId)
                || "STKATTR4CROSSORG".equals(epbLovId)
                || "STKATTR5CROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            // Same mapping for the five stock attributes. For example, `STKATTR2CROSSORG` gives
            // `stkattr2Id`; the `EMPTY` arm cannot be reached here either.
            String selectingFieldName = "STKATTR1CROSSORG".equals(epbLovId) ? "stkattr1Id" : 
                "STKATTR2CROSSORG".equals(epbLovId) ? "stkattr2Id" : 
                "STKATTR3CROSSORG".equals(epbLovId) ? "stkattr3Id" : 
                "STKATTR4CROSSORG".equals(epbLovId) ? "stkattr4Id" : 
                "STKATTR5CROSSORG".equals(epbLovId) ? "stkattr5Id" : EMPTY;
            super.selectingFieldNames = new String[]{selectingFieldName, "name"};
        } else if ("STKBRANDCROSSORG".equals(epbLovId)) {
            // Reads the `USERBRANDCONT` setting for the current location and org. It only matters
            // for non-admins, because admins get no clause assigned in this branch.
            String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), applicationHome.getOrgId(), "USERBRANDCONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(userbrandcontsetting)) {
                    // With the setting "Y", a brand passes when it has no `STKBRAND_USER` rows, or
                    // when the user is listed. Inside subquery Z, each row's user is the group
                    // member from `EP_USER_GROUP_DTL` when `X.USER_ID` matches a group id, and
                    // otherwise `X.USER_ID` itself. Both direct assignment and group membership
                    // therefore count.
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKBRAND.BRAND_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y "
                            + " ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = STKBRAND.BRAND_ID AND USER_ID = ?))";
                    // The first value fills the org subquery and the second fills the `USER_ID =
                    // ?` test inside Z.
                    super.parameters.add(userId);                    
                    super.parameters.add(userId);
                } else {
                    // Without user control, non-admins fall back to the plain org filter with a
                    // single placeholder.
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"brandId", "name"};
        } else if ("STKCAT1CROSSORG".equals(epbLovId)) {
            // The eight stock-category branches repeat the brand logic, each with its own setting
            // name and user table.
            String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT1CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat1contsetting)) {
                    // Same structure as the brand clause, built on `STKCAT1_USER` and `CAT1_ID`.
                    // Two user-id values are bound: the org subquery first, then the user test in
                    // Z.
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKCAT1.CAT1_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y "
                            + " ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = STKCAT1.CAT1_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"cat1Id", "name"};
        } else if ("STKCAT2CROSSORG".equals(epbLovId)) {
            String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT2CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat2contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKCAT2.CAT2_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y "
                            + " ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = STKCAT2.CAT2_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            // From level 2 upward, each stock-category list also returns the id of the level
            // numbered one lower. For example, `STKCAT2CROSSORG` returns `cat1Id` and
            // `STKCAT5CROSSORG` returns `cat4Id`.
            super.selectingFieldNames = new String[]{"cat2Id", "name", "cat1Id"};            
        } else if ("STKCAT3CROSSORG".equals(epbLovId)) {
            String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT3CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat3contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKCAT3.CAT3_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y "
                            + " ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = STKCAT3.CAT3_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"cat3Id", "name", "cat2Id"};            
        } else if ("STKCAT4CROSSORG".equals(epbLovId)) {
            String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT4CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat4contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKCAT4.CAT4_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y "
                            + " ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = STKCAT4.CAT4_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"cat4Id", "name", "cat3Id"};            
        } else if ("STKCAT5CROSSORG".equals(epbLovId)) {
            String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT5CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat5contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKCAT5.CAT5_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y "
                            + " ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = STKCAT5.CAT5_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"cat5Id", "name", "cat4Id"};            
        } else if ("STKCAT6CROSSORG".equals(epbLovId)) {
            String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT6CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat6contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKCAT6.CAT6_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y "
                            + " ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = STKCAT6.CAT6_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"cat6Id", "name", "cat5Id"};            
        } else if ("STKCAT7CROSSORG".equals(epbLovId)) {
            String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT7CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat7contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKCAT7.CAT7_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y"
                            + "  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = STKCAT7.CAT7_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"cat7Id", "name", "cat6Id"};            
        } else if ("STKCAT8CROSSORG".equals(epbLovId)) {
            String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCAT8CONT");
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                if ("Y".equals(usercat8contsetting)) {
                    super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))"
                            + "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKCAT8.CAT8_ID)"
                            + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y"
                            + "  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = STKCAT8.CAT8_ID AND USER_ID = ?))";
                    super.parameters.add(applicationHome.getUserId());
                    super.parameters.add(userId);
                } else {
                    super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                            + " AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                    super.parameters.add(userId);
                }
            }
            super.selectingFieldNames = new String[]{"cat8Id", "name", "cat7Id"};            
        } else if ("STKBRANDORGASSIGN".equals(epbLovId)) {
            // The org-assignment lists take the key from `findValue`, not from the user. The
            // clause matches only rows for that brand, with no admin or org check.
            Object brandId = super.findValue("brandId"); 
            super.mandatoryClause = "BRAND_ID = ?";
            super.parameters.add(brandId);
            // Brand assignments return `defStoreId` and `deptId` in addition to the fields the
            // category assignment lists share.
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "defStoreId", "deptId", "remark"};
        } else if ("STKCAT1ORGASSIGN".equals(epbLovId)) {
            // Each category assignment list binds that level's id, obtained through `findValue`,
            // to a single `CAT*_ID = ?` test.
            Object cat1Id = super.findValue("cat1Id"); 
            super.mandatoryClause = "CAT1_ID = ?";
            super.parameters.add(cat1Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT2ORGASSIGN".equals(epbLovId)) {
            Object cat2Id = super.findValue("cat2Id"); 
            super.mandatoryClause = "CAT2_ID = ?";
            super.parameters.add(cat2Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT3ORGASSIGN".equals(epbLovId)) {
            Object cat3Id = super.findValue("cat3Id"); 
            super.mandatoryClause = "CAT3_ID = ?";
            super.parameters.add(cat3Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT4ORGASSIGN".equals(epbLovId)) {
            Object cat4Id = super.findValue("cat4Id"); 
            super.mandatoryClause = "CAT4_ID = ?";
            super.parameters.add(cat4Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT5ORGASSIGN".equals(epbLovId)) {
            Object cat5Id = super.findValue("cat5Id"); 
            super.mandatoryClause = "CAT5_ID = ?";
            super.parameters.add(cat5Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT6ORGASSIGN".equals(epbLovId)) {
            Object cat6Id = super.findValue("cat6Id"); 
            super.mandatoryClause = "CAT6_ID = ?";
            super.parameters.add(cat6Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT7ORGASSIGN".equals(epbLovId)) {
            Object cat7Id = super.findValue("cat7Id"); 
            super.mandatoryClause = "CAT7_ID = ?";
            super.parameters.add(cat7Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKCAT8ORGASSIGN".equals(epbLovId)) {
            Object cat8Id = super.findValue("cat8Id"); 
            super.mandatoryClause = "CAT8_ID = ?";
            super.parameters.add(cat8Id);
            super.selectingFieldNames = new String[]{"orgId", "name", "stkglId", "remark"};
        } else if ("STKMASCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Stock items need the org filter and `LINE_TYPE != 'X'` only for non-admins.
                // Admins get neither condition here.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                            +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)) AND LINE_TYPE != 'X'";
                super.parameters.add(applicationHome.getUserId());
            }
            List<Object> feedBackParameters = new ArrayList<>();
            // `getCatClause` supplies the category access condition for `STKMAS` and its bind
            // values. The same call is used by the `ITEMMASCROSSORG` branch.
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                // The null test matters here. For admins, this branch never assigns a clause, so
                // the access condition may be the whole filter.
                super.mandatoryClause =
                        super.mandatoryClause == null || super.mandatoryClause.length() == 0
                        ? uac : super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "uomId", "nameLang"};
        } else if ("STKUOMCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }

            super.selectingFieldNames = new String[]{"uomId", "name", "sortNum"};
            // This is the only branch that sets a default order: `sortNum` first, then `uomId` to
            // break ties.
            super.defaultOrderItems = new OrderItem[]{new OrderItem("sortNum"), new OrderItem("uomId")};
        } else if ("STOREMASCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            // `orgId` and `locId` are read up front because every store filter binds the current
            // org, and non-admins also bind the location.
            if (!BusinessUtility.isAdmin(userId)) {
                // Non-admins see active stores that belong to their org or are shared through
                // `VIEW_BY_OTHERS`. Each store must also be linked to the current location in
                // `STOREMAS_LOC` or assigned to the user in `EP_USER_STORE`.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'"
                        + " AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
                // Bind order follows the text: org, then location, then user.
                super.parameters.add(orgId);
                super.parameters.add(locId);
                super.parameters.add(userId);
            } else {
                // Admins keep the org-or-shared test and the active test, and drop both assignment
                // checks.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'";
                super.parameters.add(orgId);
            }

            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"storeId", "name", "OrgId"};                 
            } else {
                super.selectingFieldNames = new String[]{"storeId", "name"};                                 
            }
            
        } else if ("STOREMASCROSSORG1".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            // The reverse view: shared stores that belong to other orgs with `STORE_TYPE` 'N'. The
            // same filter applies to every user, binding the current org once.
            super.mandatoryClause = "(ORG_ID != ? AND VIEW_BY_OTHERS = 'Y') AND STORE_TYPE = 'N'";
            super.parameters.add(orgId);

            super.selectingFieldNames = new String[]{"storeId", "name"};
            
        } else if ("STOREMASCROSSORGALL".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Like `STOREMASCROSSORG`, but with no `STATUS_FLG` test, so inactive stores are
                // included.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')"
                        + " AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
                super.parameters.add(orgId);
                super.parameters.add(locId);
                super.parameters.add(userId);
            } else {
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')";
                super.parameters.add(orgId);
            }

            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"storeId", "name", "orgId"};                 
            } else {
                super.selectingFieldNames = new String[]{"storeId", "name"};                                 
            }
        } else if ("STOREMASVIEWCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            // Here the org comes from `findValue` rather than from the application home, so the
            // list follows the org held by the current record.
            if (BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'";
                super.parameters.add(super.findValue("orgId"));
            } else {
                // Non-admins are matched through every location linked to them in `EP_USER_LOC`,
                // not only the current one. Their direct store assignments also count.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC "
                        + "WHERE STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID AND EP_USER_LOC.USER_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ? )))";
                // Three values: the looked-up org, then the user id for the location join, then
                // the user id for `EP_USER_STORE`.
                super.parameters.add(super.findValue("orgId"));
                super.parameters.add(applicationHome.getUserId());
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"};
        } else if ("STOREVIEWDOCCROSSORG".equals(epbLovId)) {
            // These three ids are read from the application-home context by name rather than
            // through the `applicationHome` getters used in other branches.
            String orgId = (String) super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            String locId = (String) super.findValueIn("locId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            String userId = (String) super.findValueIn("userId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);

            boolean isAdmin = BusinessUtility.isAdmin(userId);

            if (isAdmin) {
                // Admins see stores of their org or shared stores, with `STORE_TYPE` 'W' and 'I'
                // excluded.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')  "
                        + " AND STORE_TYPE NOT IN ('W','I')";
                super.parameters.add(orgId);
            } else {
                // Non-admins keep the type exclusion and must also reach the store through the
                // current location or a direct assignment. That needs org, location and user
                // values in that order.
                super.mandatoryClause = "(ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') "
                        + " AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
                super.parameters.add(orgId);
                super.parameters.add(locId);
                super.parameters.add(userId);
            }
            super.selectingFieldNames = new String[]{"storeId", "name"};
        } else if ("SUPPLIERCATCROSSORG".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            String userId = applicationHome.getUserId();
            // The supplier-category branch mirrors the customer-category one, reading the
            // `USERCATCONT` setting for `SUPPLIERCAT`.
            String usercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", locId, orgId, "USERCATCONT");
            // With the setting "Y", non-admins must also be listed in `SUPPLIERCAT_USER`, which
            // takes a second user-id value.
            if (usercontSetting != null && "Y".equals(usercontSetting) && !BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)"
                        +"  AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = SUPPLIERCAT.SUPPLIERCAT_ID AND USER_ID = ?) ";
                super.parameters.add(userId);
                super.parameters.add(userId);
            } else if (!BusinessUtility.isAdmin(userId)) {
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            } else {
                super.mandatoryClause = EMPTY;
            }
            super.selectingFieldNames = new String[]{"suppliercatId", "name"};   
        } else if ("SUPPLIERCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Suppliers use the org-membership test for non-admins. Admins get `EMPTY`, which
                // the access-clause join below then takes the place of.
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = EMPTY;
            }
            List<Object> feedBackParameters = new ArrayList<>();
            // `getSupplierCatClause` supplies the category access condition for `SUPPLIER` and its
            // values, which are appended after any org value.
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause =
                        super.mandatoryClause == null || super.mandatoryClause.length() == 0
                        ? uac : super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"suppId", "name", "nameLang", "orgId"}; 
            } else {
                super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"}; 
            }
        } else if ("TERMCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Payment terms: non-admins get the org-membership test, and admins get no clause
                // assigned here.
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }            
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"termId", "name", "orgId"};                
            } else {
                super.selectingFieldNames = new String[]{"termId", "name"};                                
            }
        } else if ("TERMCROSSORGCUST".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // The customer-side terms add `TYPE IN ('A','C')` for everyone. Non-admins also
                // get the org filter with one user-id value.
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) AND TYPE IN ('A','C')";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause ="TYPE IN ('A','C')";
            }            
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"termId", "name", "orgId"};                
            } else {
                super.selectingFieldNames = new String[]{"termId", "name"};                                
            }
        } else if ("TERMCROSSORGSUPP".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // The supplier-side terms use `TYPE IN ('A','S')`. The admin and non-admin split
                // is the same as for the customer-side terms.
                super.mandatoryClause = "ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) AND TYPE IN ('A','S')";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause ="TYPE IN ('A','S')";
            }            
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) {
                super.selectingFieldNames = new String[]{"termId", "name", "orgId"};                
            } else {
                super.selectingFieldNames = new String[]{"termId", "name"};                                
            }
        } else if ("TIMESLOTCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Time slots have no direct org test. A slot passes when its `DLY_ZONE_ID` belongs
                // to a delivery zone whose org is one of the user's location orgs.
                super.mandatoryClause = "DLY_ZONE_ID IN (SELECT DLY_ZONE_ID FROM DELIVERYZONE WHERE ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?"
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID) )";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"timeslotId", "timeframe", "dlyZoneId"};
        } else if ("TRADECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Trades apply the org filter for non-admins and leave the admin clause
                // unassigned.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(userId);
            }
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) { 
                super.selectingFieldNames = new String[]{"tradeId", "name", "orgId"}; 
            } else {
                super.selectingFieldNames = new String[]{"tradeId", "name"}; 
            }
        } else if ("TRANSPORTCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Transports give admins `EMPTY`. The cross-org setting appends `orgId` after
                // `sortNum`.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            } else {
                super.mandatoryClause = EMPTY;
            }
            if ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))) { 
                super.selectingFieldNames = new String[]{"transportId", "name", "sortNum", "orgId"};  
            } else {
                super.selectingFieldNames = new String[]{"transportId", "name", "sortNum"};                  
            }
        } else if ("VALAREACROSSORG".equals(epbLovId)) {
            // Valuation areas set only the columns. No clause or parameter is assigned.
            super.selectingFieldNames = new String[]{"valareaId", "name"};
        } else if ("ZONECROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Zones apply the org filter to non-admins and return `zoneId` and `name`.
                super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
                super.parameters.add(applicationHome.getUserId());
            }
            super.selectingFieldNames = new String[]{"zoneId", "name"};
        } else if ("ITEMMASCROSSORG".equals(epbLovId)) {
            String userId = applicationHome.getUserId();
            if (!BusinessUtility.isAdmin(userId)) {
                // Item masters use the grouped org filter without the `LINE_TYPE` test that the
                // stock-master list applies.
                super.mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?" 
                        +" AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID))";
                super.parameters.add(applicationHome.getUserId());
            }
            
            List<Object> feedBackParameters = new ArrayList<>();
            // The same `STKMAS` category access rule as the stock-master list is applied to item
            // masters and combined in the same way.
            String uac = UserAccessControl.getCatClause(applicationHome, "STKMAS", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause =
                        super.mandatoryClause == null || super.mandatoryClause.length() == 0
                        ? uac : super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            // Unlike the stock-master list, `lineType` is returned, since rows of any line type
            // may appear.
            super.selectingFieldNames = new String[]{"stkId", "name", "model", "lineType", "uomId", "nameLang"};
        } else if ("INVMOVEORGASSIGN".equals(epbLovId)) {
            // The three inventory-movement assignment lists bind the `invmoveId` from `findValue`
            // to `INVMOVE_ID = ?` and differ only in the columns they return.
            Object invmoveId = super.findValue("invmoveId");
            super.mandatoryClause = "INVMOVE_ID = ?";
            super.parameters.add(invmoveId);
            super.selectingFieldNames = new String[]{"orgId", "name", "accId", "locId", "remark"};
        } else if ("INVMOVEOVERHEADASSIGN".equals(epbLovId)) {
            Object invmoveId = super.findValue("invmoveId");
            super.mandatoryClause = "INVMOVE_ID = ?";
            super.parameters.add(invmoveId);
            // The overhead assignment returns department rows: `deptId`, `name`, `orgId` and
            // `remark`.
            super.selectingFieldNames = new String[]{"deptId", "name", "orgId", "remark"};
        } else if ("INVMOVEUSERASSIGN".equals(epbLovId)) {
            Object invmoveId = super.findValue("invmoveId");
            super.mandatoryClause = "INVMOVE_ID = ?";
            super.parameters.add(invmoveId);
            // The user assignment returns `userId`, `name` and `remark` for the same movement key.
            super.selectingFieldNames = new String[]{"userId", "name", "remark"};
        } 
    }    
    
    /**
     * Always returns true, so every list configured here is marked for distinct querying through
     * this hook.
     */
    @Override
    boolean isDistinctQuery() {
        return true;
    }      
    
    /**
     * Passes the block straight to the superclass. The filter fields are filled later by
     * `initialize`, not here.
     */
    public OfflineDistinctLOV(Block block) {
        super(block);
    }
    
}
