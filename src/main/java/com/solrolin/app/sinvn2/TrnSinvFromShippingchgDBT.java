/*
 * Builds the prepared SELECT statement for a transfer into the destination bean taken from the
 * transfer action context. The bean supplies the supplier, currency and tax flag used as fixed
 * criteria alongside the organisation. setup joins these with the block's preloaded criteria by
 * AND and gathers the bind values in placeholder order. It then stores the SQL, a default or
 * preloaded ORDER BY and the values in inherited fields. Unlike the case where the application
 * home or bean is missing, a failure while reading the bean stops setup early.
 */
package com.solrolin.app.sinvn2;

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

public class TrnSinvFromShippingchgDBT extends DatabaseBufferingThread{

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn(
                "destinationBean",
                TransferAction.CONTEXT_NAME_TRANSFER_ACTION,
                false);
        // If either the application home or the destination bean is missing, the statement fields
        // are not touched.
        if (applicationHome != null && destinationBean != null) {
            // Mandatory values go in before preloaded ones, matching the order of the two clauses
            // passed to connectClausesWithAnds.
            List<Object> feedBackParameters = new ArrayList<Object>();
            List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            if (mandatoryCriteriaItems == null) {
                // Returning here leaves preparedStatementSQL and preparedStatementParameters as
                // they were before this call.
                return;
            }
            String mandatoryClause;
            // By this point the list is non-null, so only an empty list leads to a null mandatory
            // clause.
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(
                        mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                        feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }
            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            String combinedClause = SQLUtility.connectClausesWithAnds(
                    new String[]{
                mandatoryClause,
                preloadedClause});
            super.local = false;
            // Without preloaded order items, the default sort is docDate, docId and lineNo, with
            // true passed for each.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) +
                    (super.getOrderItems().length
                    == 0 ? SQLUtility.toOrderBy(
                    new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO},
                    new boolean[]{true, true, true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            // toArray copies the list, so clearing it afterwards does not alter the stored
            // parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Returns null on any failure, in which case setup builds no query.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        // The values, in bind order, are orgId, the bean's suppId, its currId and the first
        // character of its taxFlg, four in all.
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
			
            String orgId = applicationHome.getOrgId();

            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            
            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            // Only the first character of taxFlg is bound, boxed as a Character. A null or empty
            // property makes charAt throw, and the catch turns that into a null return.
            Character taxFlg = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_FLG).charAt(0);
            
            CriteriaItem accIdCriteriaItem = new CriteriaItem("SUPP_ID = ?");
            accIdCriteriaItem.addValue(suppId);
            criteriaItems.add(accIdCriteriaItem);
			
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);
            
            CriteriaItem taxFlgCriteriaItem = new CriteriaItem("TAX_FLG = ? ");
            taxFlgCriteriaItem.addValue(taxFlg);
            criteriaItems.add(taxFlgCriteriaItem);
			
            return criteriaItems;
        } catch (Throwable throwable) {
            // Any Throwable is caught, including a missing bean property reported by BeanUtils,
            // and is logged before null is returned.
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
	
    private static final Log LOG = LogFactory.getLog(TrnSinvFromShippingchgDBT.class);
    /**
     * Bean property names. The first three are the default sort keys, and the last three are read
     * from the destination bean.
     */
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_FLG = "taxFlg";

    /**
     * Creates a new instance
     * @param block the controlling block
     */
    public TrnSinvFromShippingchgDBT(Block block) {
        super(block);
    }
}
