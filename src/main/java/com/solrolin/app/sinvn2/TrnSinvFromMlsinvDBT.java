/*
 * Builds the prepared SELECT statement that loads rows for a transfer into the destination bean,
 * which is read from the transfer action context. setup takes the fixed criteria from
 * getMandatoryCriteriaItems and the block's preloaded criteria, joins them with AND and gathers
 * their bind values into one list in placeholder order. It then stores the SQL, with a default or
 * preloaded ORDER BY, and the values in fields inherited from DatabaseBufferingThread. The fixed
 * criteria limit rows to the organisation, status E, the bean's supplier through MLOWNER_REF, and
 * the bean's currency.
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

public class TrnSinvFromMlsinvDBT extends DatabaseBufferingThread{

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn(
                "destinationBean",
                TransferAction.CONTEXT_NAME_TRANSFER_ACTION,
                false);
        // If the application home or the destination bean is missing, setup sets none of the
        // statement fields.
        if (applicationHome != null && destinationBean != null) {
            // Each value is added in the order its ? appears in the SQL. Mandatory values come
            // first, then the preloaded ones, which matches the order the two clauses are joined
            // below.
            List<Object> feedBackParameters = new ArrayList<Object>();
            List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            // A null list, which getMandatoryCriteriaItems returns on any failure, or an empty
            // list leaves mandatoryClause null.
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
            // With no preloaded order items, rows are sorted by docDate, docId and itemNo, passing
            // true for all three. Otherwise the preloaded order items decide the sort.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) +
                    (super.getOrderItems().length
                    == 0 ? SQLUtility.toOrderBy(
                    new String[]{DOC_DATE, DOC_ID, ITEM_NO},
                    new boolean[]{true, true, true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            // toArray copies the values into a new array, so clearing the list afterwards leaves
            // the prepared parameters as they are.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Builds four criteria whose values, in bind order, are orgId, "E", orgId, the bean's suppId
     * and its currId. suppId is matched against CUST_ID inside the MLOWNER_REF subquery that
     * limits ACC_ID. Any exception, such as a bean lacking the suppId or currId property, is
     * logged and returns null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
			
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
			
            CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG = ? ");
            statusCriteriaItem.addValue("E");
            criteriaItems.add(statusCriteriaItem);
			
            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID IN (SELECT MLOWNER_ID FROM MLOWNER_REF WHERE ORG_ID = ?  AND CUST_ID = ?)");
            accIdCriteriaItem.addValue(orgId);
            accIdCriteriaItem.addValue(suppId);
            criteriaItems.add(accIdCriteriaItem);
			
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);
			
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
	
	
    private static final Log LOG = LogFactory.getLog(TrnSinvFromMlsinvDBT.class);
    /**
     * Bean property names. The first three are the default sort keys, and the last two are read
     * from the destination bean.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String ITEM_NO = "itemNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";

    /**
     * Creates a new instance
     * @param block the controlling block
     */
    public TrnSinvFromMlsinvDBT(Block block) {
        super(block);
    }
}
