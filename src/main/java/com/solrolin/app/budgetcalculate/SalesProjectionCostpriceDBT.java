/*
 * Builds the query for the Costprice sub block, filtering by org and sorting by the requested
 * order items or else by recKey. setup produces the parameterized SQL and its parameter array for
 * the superclass to execute.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.beans.SalesProjectionCostprice;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SalesProjectionCostpriceDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String ORG_ID = "orgId";

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final ApplicationHome applicationHome = super.findApplicationHome();

        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The org value comes from the application home, not from any incoming criterion.
        String orgId = applicationHome.getOrgId();

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // An orgId criterion switches the filter from NEVER_TRUE to orgId = application org id
            // while its own value goes unused, so criterion orgId = B with application org A gives
            // orgId = A.
            if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = new CriteriaItem(ORG_ID, String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(orgId);
                break;
            }
        }
        super.local = false;
        // Without order items the rows sort by recKey, with an empty boolean array passed for the
        // sort directions.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalesProjectionCostprice.class,
                null, new CriteriaItem[]{orgIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    public SalesProjectionCostpriceDBT(Block block) {
        super(block);
    }
}
