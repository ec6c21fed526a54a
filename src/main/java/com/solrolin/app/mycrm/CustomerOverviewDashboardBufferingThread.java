/*
 * Runs a fixed SQL query on CUSTCRMAS instead of generating one from criteria. Only the values of
 * the custId and orgId criteria are taken. Their operators and any order items from the block are
 * ignored, and both values bind with equality.
 */
package com.solrolin.app.mycrm;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the year-to-date figures of the customer selected in the overview from the customer's
 * latest credit review (CUSTCRMAS); without a customer criterion no row loads.
 */
public class CustomerOverviewDashboardBufferingThread extends DatabaseBufferingThread {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public CustomerOverviewDashboardBufferingThread(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Object custId = null;
        Object orgId = null;
        // A later duplicate field replaces an earlier value.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                custId = criteriaItem.getValue();
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgId = criteriaItem.getValue();
            }
        }
        // With no org criterion the current application home's org is used. If there is no home,
        // orgId stays null, and ORG_ID = NULL matches no rows.
        if (orgId == null) {
            orgId = super.findApplicationHome() == null ? null : super.findApplicationHome().getOrgId();
        }
        final List<Object> parameters = new ArrayList<Object>();
        // The order must match the placeholders: custId first, then orgId.
        parameters.add(custId);
        parameters.add(orgId);
        super.local = false;
        // The latest review first; the gauges read the first row.
        super.preparedStatementSQL = "SELECT ORG_ID, CUST_ID, YTD_QUOTA, YTD_SALES, YTD_QUOT_NUM, YTD_SO_NUM, YTD_QUOT_AMT, YTD_SO_AMT"
                + " FROM CUSTCRMAS WHERE CUST_ID = ? AND ORG_ID = ? ORDER BY DOC_DATE DESC, REC_KEY DESC";
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
