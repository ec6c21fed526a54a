/*
 * Builds the prepared SQL and its parameters for loading TrnFgrFromWip rows into a transfer block.
 * setup reads the application home and the destinationBean from the transfer-action context. It
 * asks getMandatoryCriteriaItems for fixed clauses on organisation, work order and store, then
 * joins them with the user's criteria using AND. Values go into one parameter list in clause
 * order, fixed clauses first, so placeholders and values line up. If either input is missing or
 * the fixed clauses cannot be built, no SQL is assigned.
 */
package com.solrolin.app.fgrn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFgrFromWipDBT extends DatabaseBufferingThread {
    
    public TrnFgrFromWipDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        
        // get values
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // If either value is missing, setup ends before any SQL or parameter is set.
        if (applicationHome == null || destinationBean == null) return;
        // init contexts
        List<Object> parameters = new ArrayList<Object>();
        // mandatory
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryCriteria;
        // A null result means building the fixed criteria failed. No SQL is prepared then.
        if (mandatoryCriteriaItems == null) return;
        // An empty list yields a null fixed clause rather than an empty string.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryCriteria = null;
        } else {
            // Fixed-clause values are added to parameters before the user criteria add theirs,
            // matching the order in which the two clauses are joined below.
            mandatoryCriteria = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }
        // specified
        String specificedCriteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        // construct criteria
        String criteria = SQLUtility.connectClausesWithAnds(new String[]{mandatoryCriteria, specificedCriteria});
        // set infomation
        super.local = false;
        // Rows follow the user's order items; when there are none, the query orders on recKey with
        // the flag true.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, criteria) + 
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // The collected values become the statement parameters, and the working list is then
        // cleared.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
        
    }

    /**
     * Returns three clauses, or null after logging if a property read or cast throws. orgId is
     * bound twice because the store subquery carries its own placeholder.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        
        try {
            
            // init contexts
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // get org id
            String orgId = applicationHome.getOrgId();
            // ensure same org id
            {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
                orgIdCriteriaItem.addValue(orgId);
                criteriaItems.add(orgIdCriteriaItem);
            }
            // ensure same work order
            BigInteger woRecKey = (BigInteger)PropertyUtils.getProperty(destinationBean, "woRecKey");
            // With woRecKey 1001 the clause is WO_REC_KEY = ? bound to 1001. With none, rows match
            // any work order listed in FGRLINE lines whose MAS_REC_KEY equals the destination's
            // recKey, read as BigDecimal.
            if (woRecKey != null) {
                // by parent
                CriteriaItem woRecKeyCriteriaItem = new CriteriaItem("WO_REC_KEY = ? ");
                woRecKeyCriteriaItem.addValue(woRecKey);
                criteriaItems.add(woRecKeyCriteriaItem);
            } else {
                // by children
                BigDecimal recKey = (BigDecimal)  PropertyUtils.getProperty(destinationBean, "recKey");
                CriteriaItem woRecKeyCriteriaItem = new CriteriaItem("WO_REC_KEY IN (SELECT WO_REC_KEY FROM FGRLINE WHERE MAS_REC_KEY = ?)");
                woRecKeyCriteriaItem.addValue(recKey);
                criteriaItems.add(woRecKeyCriteriaItem);
            }
            // must save in wip
            {
                // Stores are limited to the organisation's STOREMAS entries with STORE_TYPE 'W',
                // and rows without a WO_DOC_ID are excluded.
                CriteriaItem addCriteriaItem = new CriteriaItem("STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? AND STORE_TYPE = 'W') AND WO_DOC_ID IS NOT NULL");
                addCriteriaItem.addValue(orgId);
                criteriaItems.add(addCriteriaItem);
            }
            // return result
            return criteriaItems;
            
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
        
    }
    
    private static final Log LOG = LogFactory.getLog(TrnFgrFromWipDBT.class);
    
    // properties
    private static final String PROPERTY_REC_KEY = "recKey";
    
}
