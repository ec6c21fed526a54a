/*
 * Builds the query that lists source document lines for a bin transfer. setup reads the
 * application home and destination bean from the transfer action context. When both exist, it ANDs
 * three fixed filters (current organisation, source code DNN, status E) with the thread's own
 * criteria and orders by document id and line number unless order items are given. Bound values
 * from both clause builders go into one shared list, so they follow the placeholder order.
 */
package com.solrolin.app.whbintrnn;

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

public class TrnWhbintrnFromDocDoDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        
        // If either lookup is null, the statement SQL and parameters are not set here.
        if (applicationHome != null && destinationBean != null) {
            
            final List<Object> feedBackParameters = new ArrayList<>();
            final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            final String mandatoryClause;
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                // Mandatory values enter feedBackParameters first, matching their position ahead
                // of the preloaded clause in the combined clause.
                mandatoryClause =
                        SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }
            final String preloadedClause =
                    SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            
            final String combinedClause =
                    SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
            
            super.local = false;
            // The default ordering is docId then lineNo, both ascending per the true flags; any
            // caller-supplied order items replace it entirely.
            super.preparedStatementSQL =
                    SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause)
                    + (super.getOrderItems().length == 0 ?
                            SQLUtility.toOrderBy(new String[]{TrnWhbintrnFromDocDoDBT.PROPERTY_DOC_ID, TrnWhbintrnFromDocDoDBT.PROPERTY_LINE_NO}, new boolean[]{true, true, true}) :
                            SQLUtility.toOrderBy(super.getOrderItems()));
            
            // toArray copies into a new array, so clearing the working list afterwards leaves the
            // bound parameters intact.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
        
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome, final Object destinationBean) {
        // Any failure, such as getOrgId throwing, is logged and becomes null rather than stopping
        // setup.
        try {
            
            final List<CriteriaItem> criteriaItems = new ArrayList<>();
            
            final String orgId = applicationHome.getOrgId();
            
            // Each item carries one placeholder and its value, for example ORG_ID = ? bound to the
            // current organisation id.
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            
            final CriteriaItem srcCodeCriteriaItem = new CriteriaItem("SRC_CODE = ? ");
            srcCodeCriteriaItem.addValue("DNN");
            criteriaItems.add(srcCodeCriteriaItem);
            
            final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ? ");
            statusFlgCriteriaItem.addValue("E");
            criteriaItems.add(statusFlgCriteriaItem);
            
            return criteriaItems;
            
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(TrnWhbintrnFromDocDoDBT.class);
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    
    public TrnWhbintrnFromDocDoDBT(Block block) {
        super(block);
    }
}
