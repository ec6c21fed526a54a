/*
 * Builds the SQL that loads candidate rows for the transfer. It takes the application home and the
 * destination bean from the context, adds fixed filters on org, account, currency and open state,
 * then joins the thread's own criteria with AND. Parameters for both clause groups go into one
 * list in clause order, so the placeholders and values line up. Without explicit order items, rows
 * are sorted by fyear, fperiod and docDate, each with the flag true.
 */
package com.solrolin.app.crnn;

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

public class TrnFromArapdtlDBT extends DatabaseBufferingThread {

    /**
     * Returns early, leaving the SQL fields unset, when either the application home or the
     * destination bean is missing.
     */
    public void setup() {
        
        
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return ;
        }
        
        // Collects the mandatory clause's parameters first and the preloaded clause's second,
        // which matches the placeholder order in combinedClause.
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryClause;
        // If building the mandatory items failed, they come back null and no SQL is prepared, so
        // the mandatory filters are never dropped.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[] {}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause}); 

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + 
                           (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[] {true, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray copies into a new array, so clearing the list afterwards keeps the bound
        // parameters.
        feedBackParameters.clear();
    }

    /**
     * Binds the org from the application home, the destination's custId to ACC_ID and its currId
     * to CURR_ID. The last item is a literal clause with no parameters. Any exception is logged
     * and yields null, and setup then returns without SQL.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList();
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            // BeanUtils returns the property as a String, which is then bound as a parameter.
            String custId = BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            CriteriaItem custIdCriteriaItem = new CriteriaItem("ACC_ID = ? ");
            custIdCriteriaItem.addValue(custId);
            criteriaItems.add(custIdCriteriaItem);
            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);
            
            CriteriaItem addCriteriaItem = new CriteriaItem("ACC_TYPE = 'C' AND OPEN_AMT != 0 AND OPEN_FLG = 'Y'");
            criteriaItems.add(addCriteriaItem);
            return criteriaItems;
            
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(com.solrolin.app.crnn.TrnFromArapdtlDBT.class);
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String DOC_DATE = "docDate";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";

    public TrnFromArapdtlDBT(Block block) {
        super(block);
    }
}
