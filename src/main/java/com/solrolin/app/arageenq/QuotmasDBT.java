/*
 * Builds the prepared SQL and bind parameters that select Quotmas rows for a customer, or under
 * that customer's parent, within an organisation. The orgId value is gathered in a first pass so
 * the customer subquery can use it in the second pass, whatever order the criteria come in. A
 * recKey criterion contributes a statusFlg = 'E' filter, independent of its value. All other
 * criteria are ignored, and rows default to docDate then recKey order.
 */
package com.solrolin.app.arageenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Quotmas;

import java.util.ArrayList;
import java.util.List;

public class QuotmasDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String DOC_DATE = "docDate";
    private static final String REC_KEY = "recKey";

    public void setup() {
        final List<Object> feedbackParameters = new ArrayList<Object>();
        CriteriaItem uCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem statCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Stands in as the subquery's org id if no orgId criterion is present.
        String m_orgid = "yyy";
        for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                m_orgid = criteriaItem.getValue().toString();
            }
        }

        // match the customer itself or its parent customer
        for (final CriteriaItem criteriaItem : this.getCriteriaItems()) {
            if (PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                // Placeholders are filled in order with the customer id, the org id and the
                // customer id again.
                uCriteriaItem =  new CriteriaItem("(CUST_ID=? or cust_id in (select PARENT_CUST_ID from customer where org_id = ? and cust_id = ?))");
                uCriteriaItem.addValue(criteriaItem.getValue());
                uCriteriaItem.addValue(m_orgid);
                uCriteriaItem.addValue(criteriaItem.getValue());
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgCriteriaItem = criteriaItem;
            } else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Without any recKey criterion, the status slot keeps CriteriaItem.NEVER_TRUE.
                statCriteriaItem = new CriteriaItem("statusFlg",Character.class);
                statCriteriaItem.setKeyWord("=");
                statCriteriaItem.setValue('E');
            }
        }

        this.local = false;
        // The three slots are joined with AND in this order, and the helper appends their values
        // to feedbackParameters for binding.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(Quotmas.class, null, new CriteriaItem[]{uCriteriaItem, orgCriteriaItem,statCriteriaItem}, feedbackParameters)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE,REC_KEY}, new boolean[]{false,true}) : SQLUtility.toOrderBy(this.getOrderItems()));
        // A new array is returned here, so the following clear leaves the bind parameters as they
        // are.
        this.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    public QuotmasDBT(final Block master) {
        super(master);
    }

}
