/*
 * Builds, in setup, a parameterised query filtered by the stock ID from the thread's criteria
 * items and by the application home's organisation ID. It then appends an ORDER BY and stores the
 * SQL and its bind values in DatabaseBufferingThread's fields.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OnorderDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome home = super.findApplicationHome();
        // A missing application home makes setup return at once, leaving the SQL fields untouched.
        if (home == null) {
            return;
        }
        List<Object> feedbackValues = new ArrayList<Object>();

        // Keeps CriteriaItem.NEVER_TRUE when no stkId criterion is found; the break uses only the
        // first match.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The organisation is taken from the home rather than a view bean.
        orgIdCriteriaItem.setValue(home.getOrgId());

        super.local = false;
        // The stock item comes first in the array passed to SQLUtility, ahead of the organisation
        // item.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null,
                new CriteriaItem[]{stkIdCriteriaItem, orgIdCriteriaItem}, feedbackValues);
        // ordering
        super.preparedStatementSQL += (super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SRC_DOC_DATE},
                new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems());

        // toArray creates a new array, so clearing the list next leaves the stored parameters as
        // they are.
        super.preparedStatementParameters = feedbackValues.toArray();
        feedbackValues.clear();
    }

    private static final Log LOG = LogFactory.getLog(OnorderDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * srcDocDate is the default sort column, used only when no order items were supplied.
     */
    private static final String PROPERTY_SRC_DOC_DATE = "srcDocDate";

    public OnorderDBT(Block coupledBlock) {
        super(coupledBlock);
    }
}
