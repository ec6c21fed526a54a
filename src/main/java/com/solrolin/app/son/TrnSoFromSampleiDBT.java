/*
 * Builds the filtered, sorted query for this transfer's source lines before the buffering thread
 * runs it. setup reads the application home and the destination bean. It asks
 * getMandatoryCriteriaItems for fixed filters on organisation, store, status, customer, currency
 * and tax. It joins these with the sub-form's criteria and stores the SQL and its bind values on
 * the superclass. Both clause builds write into one shared parameter list, so their order fixes
 * which value meets which placeholder.
 */
package com.solrolin.app.son;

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

public class TrnSoFromSampleiDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(TrnSoFromSampleiDBT.class);
    
    /**
     * Default sort keys: used only when the sub-form supplies no order items, with docDate
     * descending and docId and lineNo ascending, so the newest documents come first.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    
    /**
     * Properties read from the destination bean, so that only lines with the same customer,
     * currency and tax code as the target document are offered.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    
    
    
    /** Creates a new instance of TrnSoFromSampleiDBT . */
    public TrnSoFromSampleiDBT(Block block) {
        super(block);
    }
    
    /** Setup parameters. */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        
        // Without either object nothing is set up, so preparedStatementSQL and its parameters keep
        // whatever values they already had.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        
        // toClauseWithAnds appends each item's values here as it renders the items. Mandatory
        // values go in first (org, org, loc, status E or E and F, cust, curr, tax) and sub-form
        // values follow, matching the order of the placeholders in the joined clause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        // gather mandatory criterias
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        // A failed lookup leaves no SQL or parameters set up.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryWhereClause;
        // No items means the query runs with the sub-form criteria alone.
        if (mandatoryCriteriaItems.isEmpty()) {
            mandatoryWhereClause = null;
        } else {
            // compose the mandatory criterias
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // compose the sub-form criterias
        String subFormWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        // compose the sql
        String sqlWhereClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryWhereClause, subFormWhereClause});
        super.local = false;
        // The template class's base SELECT gets the joined WHERE clause, then ORDER BY from the
        // sub-form's order items if any, or else the three default keys.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, sqlWhereClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {DOC_DATE, DOC_ID, LINE_NO}, new boolean[] {false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // supply the feedback parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }
    
    /** Get mandatory criteria items. */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            
            // Only the exact value "N" limits results to status E. Any other value, including
            // null, admits both E and F.
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");  
            
            // localize
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            String locId = applicationHome.getLocId();
            
            // required criterias
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            
            // active stores of the current location, excluding types I and W
            CriteriaItem storeCriteriaItem = new CriteriaItem("STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ? "
                + " AND A.STORE_TYPE NOT IN ('I', 'W'))");
            // The organisation id is bound twice, once for ORG_ID and once inside the store
            // subquery, followed by the location for B.LOC_ID.
            storeCriteriaItem.addValue(orgId);
            storeCriteriaItem.addValue(locId);
            criteriaItems.add(storeCriteriaItem);
            if ("N".equals(trninactivdocSetting)) {
                CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                statusCriteriaItem.addValue("E");
                criteriaItems.add(statusCriteriaItem);
            } else {
                CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                statusCriteriaItem.addValue("E");
                statusCriteriaItem.addValue("F");
                criteriaItems.add(statusCriteriaItem);
            }
            
            
            // BeanUtils returns the property as a String. A bean lacking the property throws,
            // which ends the whole lookup in the catch block.
            String custId = BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            CriteriaItem custIdCriteriaItem = new CriteriaItem("CUST_ID = ? ");
            custIdCriteriaItem.addValue(custId);
            criteriaItems.add(custIdCriteriaItem);

            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);

            String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            CriteriaItem taxIdCriteriaItem = new CriteriaItem("TAX_ID = ? ");
            taxIdCriteriaItem.addValue(taxId);
            criteriaItems.add(taxIdCriteriaItem);            
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
}
