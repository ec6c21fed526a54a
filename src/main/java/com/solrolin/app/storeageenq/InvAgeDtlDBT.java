/*
 * Builds the parameterised SQL that loads InvAgeDtl detail rows. setup scans the block's criteria
 * items by field name and keeps the ones for stock, store, org, user and site. SQLUtility joins
 * them with AND and an ORDER BY is appended. Both the statement text and its bind values are
 * stored on the superclass fields.
 */
package com.solrolin.app.storeageenq;

import com.bririren.beans.InvAgeDtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class InvAgeDtlDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_SITE_NUM = "siteNum";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_ITEM_DATE = "itemDate";

    @Override
    public void setup() {
        // Passed to toSQLWithAnds to collect the bind values of the criteria, then copied into
        // preparedStatementParameters.
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each filter starts as CriteriaItem.NEVER_TRUE and keeps it when no criteria item with
        // that field name is supplied.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem storeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem userIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Items with any other field name are ignored; if a name occurs twice, the later item
        // overwrites the earlier one.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                // Null and "" both become the literal STORE_ID IS NULL condition; a non-null value
                // must be a String for the cast below.
                if (criteriaItem.getValue() == null /* an empty store id matches rows without a store */
                        || ((String) criteriaItem.getValue()).length() == 0) {
                    storeIdCriteriaItem = new CriteriaItem(
                            "STORE_ID IS NULL");
                } else {
                    storeIdCriteriaItem = criteriaItem;
                }
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_USER_ID.equals(criteriaItem.getFieldName())) {
                userIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_SITE_NUM.equals(criteriaItem.getFieldName())) {
                siteNumCriteriaItem = criteriaItem;
            }
        }

        super.local = false;
        // The five items always go in this fixed order. With no order items on the block, rows are
        // sorted by itemDate with the flag true; otherwise the block's own order items decide.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                InvAgeDtl.class, null,
                new CriteriaItem[]{stkIdCriteriaItem,
                    storeIdCriteriaItem,
                    orgIdCriteriaItem,
                    userIdCriteriaItem,
                    siteNumCriteriaItem
                }, feedBackParameters)
                + // append order by clause
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                        new String[]{PROPERTY_ITEM_DATE},
                        new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public InvAgeDtlDBT(Block block) {
        super(block);
    }

}
