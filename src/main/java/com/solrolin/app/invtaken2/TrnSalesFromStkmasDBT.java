/*
 * Prepares the SQL and parameters for a database buffering thread that reads rows from a master
 * table into a transfer's destination bean. setup fetches the application home and the destination
 * bean from the transfer context, then combines a broad organisation condition and a fixed
 * line-type condition with the block's own criteria. The finished statement, ordered by stkId
 * unless the block sets its own ordering, and its bound values go into inherited fields for the
 * base class. The destination bean has to be present, although its properties are never read.
 */
package com.solrolin.app.invtaken2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnSalesFromStkmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnSalesFromStkmasDBT.class);

    private static final String STK_ID = "stkId";

    public TrnSalesFromStkmasDBT(final Block block){
        super(block);
    }
    
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // When either lookup returns null, no statement or parameters are assigned by this call.
        if (applicationHome != null && destinationBean != null) {
            // Parameters for preparedStatement.
            final List parameterList = new ArrayList();

            // Mandatory criteria items.
            final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(
                    applicationHome, destinationBean);

            // Mandatory clause.
            final String mandatoryClause;
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(
                        mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameterList);
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }

            // Criteria clause.
            final String criteriaClause = SQLUtility.toClauseWithAnds(
                    super.getCriteriaItems(), parameterList);

            // Where clause.
            final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{
                        mandatoryClause,
                        criteriaClause,
                    });

            // Sql.
            super.local = false;
            // The block's order items are used when present; otherwise the default ordering is on
            // stkId.
            super.preparedStatementSQL = SQLUtility.toSQL(this.getTemplateClass(), null, whereClause)
                    + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{STK_ID}, new boolean[]{true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));

            // PreparedStatementParameters.
            super.preparedStatementParameters = parameterList.toArray();
            // The parameters now live in the array built by toArray, so the working list can be
            // cleared safely.
            parameterList.clear();
        }
    }

    /**
     * Unlike its siblings, this method filters on no property of the destination bean; any
     * exception is logged and null is returned.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(
            final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            // Declare the list.
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // ORG_ID.
                final String orgId = applicationHome.getOrgId();
                // Accepts rows with a null or blank ORG_ID, the current organisation, or that
                // organisation's master from EP_ORG; both placeholders take orgId, so orgId A
                // binds [A, A].
                CriteriaItem criteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
                criteriaItem.addValue(orgId);
                criteriaItem.addValue(orgId);
                criteriaItems.add(criteriaItem);
            
            // LINE_TYPE.      
                criteriaItem = new CriteriaItem("LINE_TYPE IN ('S')");
                criteriaItems.add(criteriaItem);

            // Return the object.
            return criteriaItems;
        } catch (final Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
   
}
