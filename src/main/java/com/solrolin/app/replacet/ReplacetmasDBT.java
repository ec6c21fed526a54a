package com.solrolin.app.replacet;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class ReplacetmasDBT extends DatabaseBufferingThread {

    public ReplacetmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home there is no org or user to filter on, so setup returns without
        // setting the statement fields.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // A null genericMode is treated as false. Only the block criteria switch to OR; the
        // mandatory clause is still ANDed in front.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The mandatory clause comes first, matching the order in which its values were added to
        // feedBackParameters.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("REPLACETN");
        String sql = SQLUtility.toSQL(Replacetmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems;
        String orgId;
        String userId;
        criteriaItems = new ArrayList();
        orgId = applicationHome.getOrgId();
        userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        // Customer and supplier category and group controls are read per location and
        // organisation. If any one of them is set to Y, the customer/supplier clause below is
        // turned on.
        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        
        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        
        if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
            String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "REPLACETMAS");
            String userControlSQL2 = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "REPLACETMAS");

            if (userControlSQL != null && userControlSQL.length() != 0) {
                // Removes the first occurrence of "AND " so the fragment can stand alone as a
                // criterion. For example, "AND CUST_ID IN (...)" becomes "CUST_ID IN (...)".
                userControlSQL = userControlSQL.replaceFirst("AND ", "");
            }

            if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                // The supplier clause is rewritten to test REPLACETMAS.CUST_ID instead of
                // REPLACETMAS.SUPP_ID, so both controls check the same column.
                userControlSQL2 = userControlSQL2.replaceFirst("AND ", "").replaceAll("REPLACETMAS.SUPP_ID", "REPLACETMAS.CUST_ID");
            }

            // When both fragments are non-empty they are combined as ((customer) OR (supplier)),
            // so a row passing either control is kept. If only one exists it is added alone, and
            // if neither exists nothing is added.
            if ((userControlSQL == null || userControlSQL.length() == 0) ? false : (userControlSQL2 == null || userControlSQL2.length() == 0 ? false : true)) {
                criteriaItems.add(new CriteriaItem(new StringBuilder().append("((").append(userControlSQL).append(") OR (").append(userControlSQL2).append("))").toString()));
            } else if (userControlSQL != null && userControlSQL.length() != 0) {
                criteriaItems.add(new CriteriaItem(userControlSQL));
            } else if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                criteriaItems.add(new CriteriaItem(userControlSQL2));
            }
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // Locations here come from the user's roles that grant the REPLACET app. The user id
            // and the app code fill the two placeholders in that order.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("REPLACET");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
