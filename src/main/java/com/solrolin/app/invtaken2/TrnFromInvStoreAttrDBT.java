/*
 * Builds the prepared SQL statement and its bound parameters for a database buffering thread that
 * transfers rows into a destination bean. setup finds the application home and the destination
 * bean in the transfer context, then asks getMandatoryCriteriaItems for an organisation condition
 * and an optional store condition. It joins those with the block's own criteria into one where
 * clause, adds an ordering, and stores the SQL and parameters in inherited fields for the base
 * class to run. If either lookup is missing, setup assigns nothing.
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

public class TrnFromInvStoreAttrDBT extends DatabaseBufferingThread{
    private static final Log LOG = LogFactory.getLog(TrnFromInvStoreAttrDBT.class);

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STORE_ID = "storeId";

    public TrnFromInvStoreAttrDBT(Block block){
        super(block);
    }

    @Override
    public void setup(){
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without the application home or the destination bean, this call leaves the SQL and
        // parameter fields unassigned.
        if (applicationHome != null && destinationBean != null) {
            // Parameters for preparedStatement.
            final List parameterList = new ArrayList();

            // Mandatory criteria items.
            final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(
                    applicationHome, destinationBean);

            // Mandatory clause.
            final String mandatoryClause;
            // A null list means the lookup threw and the error was logged, so the where clause
            // then rests on the block's criteria alone.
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
            // Order items set on the block take precedence; with none, the query falls back to
            // ordering on stkId.
            super.preparedStatementSQL = SQLUtility.toSQL(this.getTemplateClass(), null, whereClause)
                    + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));

            // PreparedStatementParameters.
            super.preparedStatementParameters = parameterList.toArray();
            // toArray copies the values into a new array, so clearing the list afterwards leaves
            // the stored parameters intact.
            parameterList.clear();
        }
    }

    /**
     * Returns the conditions every query must carry, each holding its own bound value; any
     * exception, such as a failing bean property read, is logged and null is returned instead.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(
            final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            // Declare the list.
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // ORG_ID.
                final String orgId = applicationHome.getOrgId();
                CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ?");
                criteriaItem.addValue(orgId);
                criteriaItems.add(criteriaItem);
            
            // STORE_ID.      
                final String storeId = BeanUtils.getProperty(destinationBean, PROPERTY_STORE_ID);
                // A null or empty storeId adds no store filter: orgId A with a blank storeId
                // yields one item bound to [A], while storeId S1 yields two items bound to [A,
                // S1].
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
