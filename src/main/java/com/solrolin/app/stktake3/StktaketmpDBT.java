/*
 * Builds the prepared SQL that loads temporary stock-take rows for one take and one organisation.
 * Only the takeId and orgId criteria are kept from those supplied; each starts as a never-true
 * item, so if either is absent the query matches no rows. Rows are ordered by recKey unless order
 * items are given.
 */
package com.solrolin.app.stktake3;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StktaketmpDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        CriteriaItem takeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Other criteria are ignored, and if a field appears more than once the last item wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_TAKE_ID.equals(criteriaItem.getFieldName())) {
                takeIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        // Only the two picked items go into the WHERE clause, ANDed together.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{takeIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(StktaketmpDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_TAKE_ID = "takeId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public StktaketmpDBT(final Block block) {
        super(block);
    }
}
