/*
 * Builds the prepared SELECT that lists rows of the thread's template class for a transfer. setup
 * reads the application home and the transfer's destination bean from the context. It joins fixed
 * criteria (organization, stores of the current location, status, and the destination's customer,
 * currency and tax) with the block's own criteria, then stores the SQL and its ordered parameters
 * in the superclass fields. getMandatoryCriteriaItems supplies the fixed part; if it fails, only
 * the block's criteria remain.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnGcontractFromGquotDBT extends DatabaseBufferingThread    {
    
    @Override
    public void setup() {
        ApplicationHome home = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // With no home or no destination bean, setup returns without setting the SQL or the
        // parameters.
        if(home == null || destinationBean == null) return;
        List<Object> parameters = new ArrayList<Object>();
        // A null result means the fixed criteria could not be read, so the clause stays null and
        // only the block's criteria filter the rows.
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(home, destinationBean);
        String mandatoryClause;
        if(mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) mandatoryClause = null;
        else {
            // The mandatory values enter parameters first, which matches their clause standing
            // before the customized clause in the joined WHERE.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }        
        String customizedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        String whereClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, customizedClause});
        super.local = false;
        // When the block gives no order items, rows sort by docDate, docId and lineNo, with the
        // first key flagged false and the other two true; otherwise the block's own ordering is
        // used.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[] {DOC_DATE, DOC_ID, LINE_NO}, new boolean[] {false, true, true}): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }     
    
    private static final Log LOG = LogFactory.getLog(TrnGcontractFromGquotDBT.class);
    
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome home, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Only the exact value N narrows the status filter to E. A null or any other value
            // allows both E and F.
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String orgId = home.getOrgId();
            String userId = home.getUserId();
            String locId = home.getLocId();
            CriteriaItem aCriteriaItem = null;
            aCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            aCriteriaItem.addValue(orgId);
            criteriaItems.add(aCriteriaItem);
            
            aCriteriaItem = new CriteriaItem("STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W'))");
            aCriteriaItem.addValue(orgId);
            aCriteriaItem.addValue(locId);
            criteriaItems.add(aCriteriaItem);
            
            if("N".equals(trninactivdocSetting)) {
                aCriteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                aCriteriaItem.addValue("E");
                criteriaItems.add(aCriteriaItem);
            } else {
                aCriteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                aCriteriaItem.addValue("E");
                aCriteriaItem.addValue("F");
                criteriaItems.add(aCriteriaItem);
            }
            
            String targetCustId, targetCurrId, targetTaxId;
            // BeanUtils returns each property as a String, and each later criterion compares that
            // value with =. A missing property throws, so control reaches the catch below and null
            // is returned.
            targetCustId = BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            targetCurrId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            targetTaxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            aCriteriaItem = new CriteriaItem("CUST_ID = ? ");
            aCriteriaItem.addValue(targetCustId);
            criteriaItems.add(aCriteriaItem);
            
            aCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            aCriteriaItem.addValue(targetCurrId);
            criteriaItems.add(aCriteriaItem);
            
            aCriteriaItem = new CriteriaItem("TAX_ID = ? ");
            aCriteriaItem.addValue(targetTaxId);
            criteriaItems.add(aCriteriaItem);
            return criteriaItems;
        } catch(Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
    
    /**
     * Bean property names for the default ORDER BY in setup.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    /**
     * Property names read from the destination bean through BeanUtils.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    
    /**
     * The block goes to the superclass unchanged; no query is built until setup runs.
     */
    public TrnGcontractFromGquotDBT(Block block) {
        super(block);
    }
                        
}
