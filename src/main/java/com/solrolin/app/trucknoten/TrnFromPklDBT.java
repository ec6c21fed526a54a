/*
 * Builds the query that lists the TrnFromPkl rows offered by the transfer action. setup needs both
 * the ApplicationHome and the destination bean from the TransferAction context. If either is
 * missing, or the mandatory criteria cannot be built, it returns without setting any SQL. The
 * mandatory filters are the current org, STATUS_FLG 'E' with no TRUCKNOTE_LINE_REC_KEY, and a
 * CUST_ID match when the destination's accType is "C". These are joined with AND to the block's
 * own criteria. Rows are ordered by docDate, docId and lineNo unless order items are given.
 */
package com.solrolin.app.trucknoten;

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

public class TrnFromPklDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(TrnFromPklDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_ACC_TYPE = "accType";
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);    
        
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        
        // Both clause builders append to the same feedBackParameters list. The mandatory clause is
        // built first, so the bind values follow the placeholders in mandatory-then-preloaded
        // order.
        List feedBackParameters = new ArrayList();
        String mandatoryQueryClause;
        List<CriteriaItem> mandatoryCIList = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // Without the mandatory filters no SQL is prepared either.
        if (mandatoryCIList == null) {
            return;
        }
        // An empty list gives a null mandatory clause, which is passed to connectClausesWithAnds
        // together with the preloaded clause.
        if (mandatoryCIList != null && !mandatoryCIList.isEmpty()) {
            mandatoryQueryClause = SQLUtility.toClauseWithAnds(
                    mandatoryCIList.toArray(new CriteriaItem[0]),
                    feedBackParameters);   
            mandatoryCIList.clear();
        } else {
            mandatoryQueryClause = null;
        }
        
        String preloadedQueryClause = SQLUtility.toClauseWithAnds(
                super.getCriteriaItems(),
                feedBackParameters);        
                
        // Example: for a destination with accType "S", the clause joins the ORG_ID placeholder,
        // the status text and the preloaded clause with AND. The parameters are then the org id
        // followed by the preloaded values.
        String finalQueryClause = SQLUtility.connectClausesWithAnds(
                new String[]{mandatoryQueryClause, preloadedQueryClause});       
        
        super.local = false;      
        // Order items from the block replace the default docDate, docId, lineNo ordering
        // completely.
        super.preparedStatementSQL = SQLUtility.toSQL(
            super.getTemplateClass(),
            null,
            finalQueryClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO},
                new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns null only when reading orgId or a destination property throws, and the caller then
     * skips setup. Otherwise it always returns at least the org and status items.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            final String orgId = applicationHome.getOrgId();
            {
                CriteriaItem citOrgId = new CriteriaItem("ORG_ID = ? ");     
                citOrgId.addValue(orgId);
                criteriaItems.add(citOrgId);
            }
            {
                // A literal fragment with no bind value, so nothing is added to the parameters for
                // it.
                CriteriaItem citAddClause = new CriteriaItem("STATUS_FLG = 'E' AND TRUCKNOTE_LINE_REC_KEY IS NULL");     
                criteriaItems.add(citAddClause);
            }
            {
                String accId = BeanUtils.getProperty(destinationBean, PROPERTY_ACC_ID);
                String accType = BeanUtils.getProperty(destinationBean, PROPERTY_ACC_TYPE);
                // The customer filter is added only when accId is non-empty and accType is exactly
                // "C". For any other account, every customer's rows in the org remain.
                if (accId != null && accId.length() != 0 && "C".equals(accType)) {
                    CriteriaItem citSuppId = new CriteriaItem("CUST_ID = ? ");     
                    citSuppId.addValue(accId);
                    criteriaItems.add(citSuppId);
                }
            }
            return criteriaItems;
        } catch (Throwable ex) {
            LOG.error("error getting mandatory criteria items", ex);
        }
        return null;
    }
    
    public TrnFromPklDBT(Block block) {
        super(block);
    }
    
}
