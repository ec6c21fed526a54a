/*
 * Prepares the parameterised query that this database buffering thread runs to list shipment
 * schedule rows for one stock item within the current organisation. setup pairs the stkId
 * criterion with an orgId equality built from the application home and ANDs the two onto the
 * template class's SQL. It then appends an ordering and stores the collected values as the
 * statement parameters. Without an application home, setup returns and prepares nothing.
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

public class ShipmentscheduleDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(ShipmentscheduleDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_SRC_DOC_DATE="srcDocDate";

    public ShipmentscheduleDBT(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<Object>();

        //static
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The stock criterion stays CriteriaItem.NEVER_TRUE unless a stkId criterion is supplied;
        // in that case its value is copied into a fresh "=" item, and only the first match is
        // used.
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
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());

        //local    
        super.local = false;
        // SQLUtility appends the placeholder values to feedBackParameters as it writes the
        // clauses, so the list ends up in the same order as the question marks in the SQL.
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(
                        super.getTemplateClass(),
                        null,
                        new CriteriaItem[]{
                            stkIdCriteriaItem,
                            orgIdCriteriaItem
                        },
                        feedBackParameters);

        // If the caller gives no order items, the rows are ordered by srcDocDate with a false
        // flag; otherwise the caller's order items replace that default.
        super.preparedStatementSQL
                += (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_SRC_DOC_DATE}, new boolean[]{false})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list is copied to an array before it is cleared, so clearing the list does not empty
        // the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        //releasing memory
    }

}
