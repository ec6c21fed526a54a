/*
 * Builds the prepared SQL and its parameters for a database buffering thread that fills the
 * destination bean of a transfer. setup reads the application home and the destination bean from
 * the transfer context and turns them into required ORG_ID and optional STORE_ID conditions. It
 * combines these with any criteria configured on the block, orders the result, and hands the
 * statement and values to the base class through inherited fields. The statement is built only
 * when both context objects are present.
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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnInvtakeFromInvqtyDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnInvtakeFromInvqtyDBT.class);

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STORE_ID = "storeId";
    
    public TrnInvtakeFromInvqtyDBT(final Block block){
        super(block);
    }
    
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Both objects feed the mandatory conditions, so setup does nothing without either of
        // them.
        if (applicationHome != null && destinationBean != null) {
            // Parameters for preparedStatement.
            final List parameterList = new ArrayList();

            // Mandatory criteria items.
            final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(
                    applicationHome, destinationBean);

            // Mandatory clause.
            final String mandatoryClause;
            // A null list signals a logged failure, and an empty list cannot occur here because
            // ORG_ID is always added on success, so this branch only fires after an error.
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
            // The block's order items are used when present; otherwise the rows come back ordered
            // on stkId.
            super.preparedStatementSQL = SQLUtility.toSQL(this.getTemplateClass(), null, whereClause)
                    + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));

            // PreparedStatementParameters.
            super.preparedStatementParameters = parameterList.toArray();
            // The parameters were already copied into an array by toArray, so emptying the working
            // list does not alter them.
            parameterList.clear();
        }
    }

    /**
     * Collects the conditions that every query must include; if anything throws, including the
     * bean property lookup, the error is logged and null is returned.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(
            final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            // Declare the list.
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // ORG_ID.
                final String orgId = applicationHome.getOrgId();
                CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ? ");
                criteriaItem.addValue(orgId);
                criteriaItems.add(criteriaItem);
            
            // STORE_ID.      
                final String storeId = BeanUtils.getProperty(destinationBean, PROPERTY_STORE_ID);
                // A store filter is added only for a non-empty storeId: for orgId A and storeId S2
                // the items bind [A, S2], but with no storeId only [A].
                if (storeId != null && storeId.length() != 0) {
                    criteriaItem = new CriteriaItem("STORE_ID = ? ");
                    criteriaItem.addValue(storeId);
                    criteriaItems.add(criteriaItem);
                }

            // Return the object.
            return criteriaItems;
        } catch (final Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
   
}
