/*
 * Builds the query for a buffered read of PpcardLog rows, filtered by the block's ppId and orgId
 * criteria and sorted by the caller's order items, or by createDate when none are given. setup
 * picks out the two criteria, has SQLUtility produce the SQL and its bound parameters, and stores
 * both on inherited fields.
 */
package com.solrolin.app.ppcard;

import com.bririren.beans.PpcardLog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PpcardLogDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_PP_ID = "ppId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String CREATE_DATE = "createDate";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // When the block has no ppId or orgId item, CriteriaItem.NEVER_TRUE stands in its place in
        // the two-item array.
        CriteriaItem ppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Items for other fields are skipped, and if a field appears twice the later item wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if ((PROPERTY_PP_ID.equals(criteriaItem.getFieldName()))) {
               ppIdCriteriaItem = criteriaItem;
            } else if ((PROPERTY_ORG_ID.equals(criteriaItem.getFieldName()))) {
               orgIdCriteriaItem = criteriaItem;
            }
        }
        
        super.local = false;
        // With no order items, sorting falls back to createDate with a false direction flag.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PpcardLog.class, null, new CriteriaItem[]{ppIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{CREATE_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds filled feedBackParameters while building the SQL; toArray copies them out
        // first, so the clear below leaves the stored array intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PpcardLogDBT(Block block) {
        super(block);
    }
}
