/*
 * Prepares the parameterised SQL that loads the header rows. setup first collects the fixed
 * criteria from getMandatoryCriteriaItems, then adds the criteria entered in the enquiry, joining
 * the entered criteria with OR in generic mode and with AND otherwise. It appends an order,
 * rewrites the statement for user access control, and stores the SQL and its parameters in the
 * inherited fields. A single parameter list gathers the values from each clause in the order that
 * clause is built.
 */
package com.solrolin.app.ppbstkchg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbchgMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PurpbchgMasDBT extends DatabaseBufferingThread {

    public PurpbchgMasDBT(Block block) {
        super(block);
    }


    @Override
    public void setup() {
        // genericMode comes from the enquiry context; a missing value is null and is treated as
        // AND mode.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // With no home, setup returns before setting the SQL or parameter fields.
        if (applicationHome == null) {
            return;
        }
        // Values are appended in the order of their placeholders: the mandatory values first, then
        // the preloaded ones. This matches the clause order passed to connectClausesWithAnds
        // below.
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        String mandatoryClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && (!mandatoryCriteriaItems.isEmpty())) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The mandatory clause must stay first in this array, or the placeholders would no longer
        // line up with the parameter order.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPBSTKCHGN");
        // When no order items are set, rows are ordered by docId.
        String sql = SQLUtility.toSQL(PurpbchgMas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The access-control rewrite uses the home copy whose app code is PPBSTKCHGN.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();       
    }
    
    
    /**
     * Every caller gets the APP_CODE criterion, and admins get nothing more. For other users,
     * DOCLOCCONT = Y adds a limit to their assigned locations, and an organisation criterion is
     * always added. It matches rows whose ORG_ID is null, empty or equal to the user's. Example: a
     * non-admin with DOCLOCCONT Y gets three items, with parameters PPBSTKCHGN, userId and orgId
     * in that order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("PPBSTKCHGN");
        criteriaItems.add(appCodeCriteriaItem);
        
        String userId = applicationHome.getUserId();
        String orgId = applicationHome.getOrgId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        
        if (isAdmin) {
            return criteriaItems;
        }

        final String DOCLOCCONT_SETTING = "DOCLOCCONT";
        
        String docloccontSetting = EpbCommonQueryUtility.getSetting(DOCLOCCONT_SETTING);
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        return criteriaItems;
    }
}
