/*
 * Builds the parameterised query that loads supplier rows for a transfer. setup requires both the
 * application home and the transfer's destination bean; without either, preparedStatementSQL and
 * preparedStatementParameters are not touched. When both exist, it joins an organisation filter
 * from getMandatoryCriteriaItems to the block's criteria. It orders by the block's order items, or
 * by suppId when there are none.
 */
package com.solrolin.app.lettern;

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

public class TrnFromSupplierDBT extends DatabaseBufferingThread {
    //<editor-fold defaultstate="collapsed" desc="Custom Attributes Setup Methods">
    
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            // Both clause builders append to this list, so the organisation id is added first,
            // ahead of any values from the preloaded criteria, in preparedStatementParameters.
            List<Object> feedBackParameters = new ArrayList<Object>();
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            if(mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()){
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                // A null or empty list means the organisation lookup failed and was logged; the
                // combined clause is then built from a null mandatory part plus the preloaded one.
                mandatoryClause = null;
            }
            String preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
            String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
            local = false;
            // An empty order-item array selects the default sort on suppId alone, with its sort
            // flag set to true.
            preparedStatementSQL = SQLUtility.toSQL(getTemplateClass(), null, combinedClause)
                    + (getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{PROPERTY_SUPP_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            // Returns one ORG_ID = ? item holding the application home's organisation id. If
            // anything throws, the error is logged and null comes back in place of a list.
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
    //</editor-fold>
    
    public TrnFromSupplierDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(TrnFromSupplierDBT.class);

    private static final String PROPERTY_SUPP_ID = "suppId";
}
