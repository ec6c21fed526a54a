/*
 * Builds the query for a database buffering thread over Storedtl rows. setup scans the block's
 * criteria and fills one slot each for stock id, store id, org id and the five stock attributes.
 * An asatDate criterion becomes a docDate <= condition. All nine slots are joined with AND into a
 * where clause, with NEVER_TRUE in any slot that was not filled. An order-by is appended, and the
 * SQL and the gathered bind values are stored in inherited fields.
 */
package com.solrolin.app.storeasat;

import com.bririren.beans.Storedtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoredtlDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_ASAT_DATE = "asatDate";

    public StoredtlDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each slot starts as NEVER_TRUE and keeps it unless a criterion with the matching field
        // name arrives, so toSQLWithAnds always receives nine entries.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem storeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr1CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr2CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr3CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr4CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr5CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem docDateCriteriaItem = CriteriaItem.NEVER_TRUE;
        // If a field name appears more than once, the later item replaces the earlier one. Names
        // outside the listed properties, including docDate itself, are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                storeIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                stkattr1CriteriaItem = criteriaItem;
            } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                stkattr2CriteriaItem = criteriaItem;
            } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                stkattr3CriteriaItem = criteriaItem;
            } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                stkattr4CriteriaItem = criteriaItem;
            } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                stkattr5CriteriaItem = criteriaItem;
            } else if (PROPERTY_ASAT_DATE.equals(criteriaItem.getFieldName())) {
                // the as-at date limits the detail lines to those dated on or before it
                docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
                docDateCriteriaItem.setKeyWord("<=");
                // Only the value is carried over, not the incoming keyword, so an asatDate value V
                // always becomes docDate <= V.
                docDateCriteriaItem.setValue(criteriaItem.getValue());
            }
        }
        super.local = false;
        // feedBackParameters receives the bind values from toSQLWithAnds. When the block gives no
        // order items, rows are ordered by docDate with the flag true; otherwise the block's order
        // items are used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Storedtl.class, null, new CriteriaItem[]{
            stkIdCriteriaItem,
            storeIdCriteriaItem,
            orgIdCriteriaItem,
            stkattr1CriteriaItem,
            stkattr2CriteriaItem,
            stkattr3CriteriaItem,
            stkattr4CriteriaItem,
            stkattr5CriteriaItem,
            docDateCriteriaItem
        }, feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE}, new boolean[]{true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards does not
        // empty the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
