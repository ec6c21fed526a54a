/*
 * Builds the parameterized query that loads SsmasView rows for a block, joining access-control
 * restrictions with the block's own criteria. setup gets org and location restrictions from
 * getMandatoryCriteriaItems, joins them with the user criteria, adds ordering and wraps the SQL
 * for user access control. It then stores the SQL and its parameters on the superclass fields.
 */
package com.solrolin.app.ss;

import com.bririren.beans.SsmasView;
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

public class SsmasViewDBT extends DatabaseBufferingThread{
    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home setup returns early and sets none of the superclass query
        // fields.
        if (applicationHome == null) {
            return;
        }

        // Both clause builders append to this one list, mandatory items first, matching mClause
        // coming before uClause in the joined clause.
        List<Object> feedBackParameters = new ArrayList<>();

        List<CriteriaItem> mCriteriaItems = getMandatoryCriteriaItems(applicationHome);

        String mClause = null;
        String uClause = null;
        String generatedClause = null;
        String sql = null;
        //Mandatory Criteria Items
        if (mCriteriaItems != null) {
            if (!mCriteriaItems.isEmpty()) {
                mClause = SQLUtility.toClauseWithAnds(mCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mCriteriaItems.clear();
            }
        }

        //Preloaded Criteria Items
        if(genericMode!= null && genericMode){
            // In generic mode a row passes if any user criterion holds, otherwise all must hold;
            // either way the result is ANDed with the mandatory clause.
            uClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }else{
            uClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        generatedClause = SQLUtility.connectClausesWithAnds(new String[]{mClause, uClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control wrapper below works with app code SSN rather than the caller's own
        // home app code.
        modifiedApplicationHomeVariable.setHomeAppCode("SSN");

        sql = SQLUtility.toSQL(SsmasView.class, null, generatedClause);
        // With no order items, rows are ordered by docId; the empty boolean array passes no
        // direction flags.
        String extra = super.getOrderItems().length==0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        sql += extra;
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        //Feed up
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();

        // toArray has already put the values in a new array, so clearing the list leaves the
        // stored parameters intact.
        feedBackParameters.clear();
    }

    /**
     * Adds an orgId filter unless cross-org access is enabled; non-admins may also get a location
     * filter.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // For example, DOCORGCONT "N" with SSN's CROSSORG "Y" yields "Y", so no orgId filter is
        // added.
        if (!"Y".equals(docOrgContSetting) && !"Y".equals(BusinessUtility.getAppSetting("SSN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            docOrgContSetting = "N";
        }else{
            docOrgContSetting = "Y";
        }

        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
        }

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        // Admins skip the location check but keep any org filter already added.
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        if ("Y".equals(docloccontSetting)) { // Restrict to locations where the user has a role for the app
            // The two placeholders are bound in order: the user id, then app code "SS".
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("SS");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    public SsmasViewDBT(Block block) {
        super(block);
    }
}
