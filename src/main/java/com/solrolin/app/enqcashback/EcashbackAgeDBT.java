/*
 * Prepares the query that loads EcashbackAge rows for the detail block. setup takes the orgId and
 * custId criteria from the search and passes them to SQLUtility.toSQLWithAnds, then appends an
 * ORDER BY. It leaves the SQL and its parameters in the inherited fields.
 */
package com.solrolin.app.enqcashback;

import com.bririren.beans.EcashbackAge;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EcashbackAgeDBT extends DatabaseBufferingThread {

    private static final String ORG_ID = "orgId";
    private static final String REC_KEY = "recKey";
    private static final String CUST_ID = "custId";
    private static final String EXPIRE_DATE = "expireDate";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // A field with no matching criterion keeps NEVER_TRUE, so both array slots are always
        // filled; if a field repeats, the last item wins.
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (CUST_ID.equals(criteriaItem.getFieldName())) {
                custIdCriteriaItem = criteriaItem;
            }
        }
        this.local = false;
        // With no order items, rows are ordered by expireDate with its flag true; supplied order
        // items replace that default.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(EcashbackAge.class, null,
                new CriteriaItem[]{orgIdCriteriaItem, custIdCriteriaItem}, feedBackParameters)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{EXPIRE_DATE}, new boolean[]{true}) : SQLUtility.toOrderBy(this.getOrderItems()));
        // toArray returns a copy, so clearing the list afterwards leaves the statement parameters
        // intact.
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EcashbackAgeDBT(Block block) {
        super(block);
    }
}
