/*
 * Builds the prepared query that loads sampler master rows from SamplermasView for the owning
 * block, and hands the SQL and its bind values to the base thread through its inherited fields.
 * setup first asks getMandatoryCriteriaItems for the organisation and, for non-admin users, the
 * customer/supplier category and location restrictions. It then joins those with the block's own
 * criteria, appends an ordering, and passes the result through the user access control rewrite.
 * The mandatory clause is built before the block's clause, so bind values are collected in the
 * order their placeholders appear.
 */
package com.solrolin.app.sampler;

import com.bririren.beans.SamplermasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class SamplermasViewDBT extends DatabaseBufferingThread {

    public SamplermasViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Defaults to false when the enquiry context has no genericMode entry; when true, the
        // block's criteria are joined with OR instead of AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home nothing is assigned, so the base-class query fields keep
        // whatever they held before.
        if (applicationHome == null) {
            return;
        }
        //return row(s) from the corresponding view
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        // This must run before the preloaded clause is built, because both calls append to
        // feedBackParameters and the mandatory clause comes first in the combined clause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // For block criteria A and B this gives "A OR B" in generic mode and "A AND B" otherwise;
        // the result is joined to the mandatory clause with AND.
        String preloadedClause = genericMode != null && genericMode ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters) : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        //Retrieve record(s) fulfilling all conditions
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control rewrite below receives a separate ApplicationHomeVariable built from
        // the home with app code SAMPLERN; applicationHome itself is not changed.
        modifiedApplicationHomeVariable.setHomeAppCode("SAMPLERN");
        // With no order items from the block, rows are sorted by docId.
        String sql = SQLUtility.toSQL(SamplermasView.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters were already copied into an array, so clearing the working list does not
        // affect the prepared statement values.
        feedBackParameters.clear();
    }

    /**
     * The ORG_ID criterion is always first; admins receive only that one, while other users may
     * also get customer/supplier category control and document location control.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        //Org Id
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        //User Control
        String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        String suppUsercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
        String suppGroupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
        // Any one of the four settings equal to "Y" turns on category control; a null or other
        // value counts as off.
        if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
            String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "SAMPLERMAS_VIEW");
            String userControlSQL2 = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "SAMPLERMAS_VIEW");
            if (userControlSQL != null && userControlSQL.length() != 0) {
                // The leading "AND " is dropped so the fragment can stand alone as its own
                // criterion.
                userControlSQL = userControlSQL.replaceFirst("AND ", "");
            }
            if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                // The supplier rule is pointed at the view's CUST_ID column, so the same party
                // column is checked by both rules.
                userControlSQL2 = userControlSQL2.replaceFirst("AND ", "").replaceAll("SAMPLERMAS_VIEW.SUPP_ID", "SAMPLERMAS_VIEW.CUST_ID");
            }
            // When both fragments exist they are ORed, so a row passes if either the customer or
            // the supplier control allows it.
            if (userControlSQL != null && userControlSQL.length() != 0 && userControlSQL2 != null && userControlSQL2.length() != 0) {
                criteriaItems.add(new CriteriaItem("((" + userControlSQL + ") OR (" + userControlSQL2 + "))"));
            } else if (userControlSQL != null && userControlSQL.length() != 0) {
                criteriaItems.add(new CriteriaItem(userControlSQL));
            } else if (userControlSQL2 != null && userControlSQL2.length() != 0) {
                criteriaItems.add(new CriteriaItem(userControlSQL2));
            }
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The two placeholders take the user id and then "SAMPLER", in that order.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("SAMPLER");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }
}
