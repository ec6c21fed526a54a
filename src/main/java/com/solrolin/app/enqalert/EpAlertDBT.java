/*
 * Builds the SELECT statement and bind parameters that load EpAlert rows. setup reads the
 * genericMode flag and application home from context, joins a site-number filter with the block's
 * criteria, appends an ordering, and stores the results in preparedStatementSQL and
 * preparedStatementParameters. With no application home it returns without setting either.
 */
package com.solrolin.app.enqalert;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAlert;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.List;

public class EpAlertDBT extends DatabaseBufferingThread {

    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // One list gathers bind values in generation order, so the site filter's value comes
        // before the criteria values, matching their order in the joined clause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause = null;
        String preloadedClause = null;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // A null flag counts as false: criteria are ANDed unless genericMode is true, when they
        // are ORed.
        if (genericMode == null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        // Joining with AND keeps the site filter binding even when the block's criteria are ORed.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        local = false;
        // With no order items, rows are ordered by alterDate then srcAppCode, paired with the
        // flags false and true.
        preparedStatementSQL = SQLUtility.toSQL(EpAlert.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"alterDate", "srcAppCode"}, new boolean[]{false, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    // restricts the alerts to the current site
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        applicationHome.getOrgId();
        applicationHome.getUserId();
        CriteriaItem locIdCriteriaItem;
        locIdCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        locIdCriteriaItem.setKeyWord("=");
        // The site number comes from EpbSharedObjects at each setup, not from the application home
        // passed in.
        locIdCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        criteriaItems.add(locIdCriteriaItem);
        return criteriaItems;
    }

    public EpAlertDBT(Block block) {
        super(block);
    }
}
