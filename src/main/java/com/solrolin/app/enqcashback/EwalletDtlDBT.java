/*
 * Prepares the query that loads EwalletDtl rows for the detail block. setup takes the orgId,
 * custId and ewalletType criteria from the search and passes them to SQLUtility.toSQLWithAnds,
 * then appends an ORDER BY. It leaves the SQL and its parameters in the inherited fields.
 */
package com.solrolin.app.enqcashback;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EwalletDtl;

import java.util.ArrayList;
import java.util.List;

public class EwalletDtlDBT extends DatabaseBufferingThread {
    private static final String ORG_ID = "orgId";
    private static final String REC_KEY = "recKey";
    private static final String CUST_ID = "custId";
    private static final String EWALLET_TYPE = "ewalletType";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each of the three fields keeps NEVER_TRUE when the search has no item for it, so every
        // array slot is filled; for a repeated field the last item wins.
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem ewalletTypeCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (CUST_ID.equals(criteriaItem.getFieldName())) {
                custIdCriteriaItem = criteriaItem;
            } else if (EWALLET_TYPE.equals(criteriaItem.getFieldName())) {
                ewalletTypeCriteriaItem = criteriaItem;
            }
        }
        this.local = false;
        // With no order items, rows are ordered by recKey with its flag true; any supplied order
        // items replace this default entirely.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(EwalletDtl.class, null,
                new CriteriaItem[]{orgIdCriteriaItem, custIdCriteriaItem, ewalletTypeCriteriaItem}, feedBackParameters)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(this.getOrderItems()));
        // toArray returns a copy, so clearing the list afterwards leaves the statement parameters
        // intact.
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EwalletDtlDBT(Block block) {
        super(block);
    }
}
