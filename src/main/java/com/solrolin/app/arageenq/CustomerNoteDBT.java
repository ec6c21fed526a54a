/*
 * Builds the prepared SQL and bind parameters that select CustomerNote rows for a customer,
 * including notes kept under that customer's parent. A first pass reads the orgId value, so the
 * second pass can bind it inside the customer subquery whatever the criteria order. Only custId
 * and orgId are used and the rest are ignored. Rows default to ordering by recKey.
 */
package com.solrolin.app.arageenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CustomerNote;

import java.util.ArrayList;
import java.util.List;

public class CustomerNoteDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String REC_KEY = "recKey";

    public void setup() {
        final List<Object> feedbackParameters = new ArrayList<Object>();
        CriteriaItem uCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Bound as the subquery's org_id when no orgId criterion is given.
        String m_orgid = "yyy";
        for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                m_orgid = criteriaItem.getValue().toString();
            }
        }
        // match the customer itself or its parent customer
        for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                // The three placeholders are bound in this order: customer id, org id, then the
                // customer id again.
                uCriteriaItem =  new CriteriaItem("(CUST_ID=? or cust_id in (select PARENT_CUST_ID from customer where org_id = ? and cust_id = ?))");
                uCriteriaItem.addValue(criteriaItem.getValue());
                uCriteriaItem.addValue(m_orgid);
                uCriteriaItem.addValue(criteriaItem.getValue());
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgCriteriaItem = criteriaItem;
            }
        }

        this.local = false;
        // Any slot not filled stays CriteriaItem.NEVER_TRUE. toArray below copies the collected
        // values into a new array, so the later clear does not affect them.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(CustomerNote.class, null, new CriteriaItem[]{uCriteriaItem, orgCriteriaItem}, feedbackParameters)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(this.getOrderItems()));
        this.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    public CustomerNoteDBT(final Block master) {
        super(master);
    }

}
