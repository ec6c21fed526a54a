/*
 * Builds the prepared SQL and parameters that load TrnFromGldtl rows for the transfer dialog.
 * setup reads the application home and the destination line bean from the transfer action's
 * context. It turns the organisation, currency, account and an open-amount condition into a
 * mandatory clause, ANDs that with the dialog's criteria and appends an order. The results are
 * left in the inherited local, preparedStatementSQL and preparedStatementParameters fields. setup
 * has no effect until both the home and the line bean can be found.
 */
package com.solrolin.app.npoutrn;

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

/**
 * Database Buffering Thread
 */
public class TrnFromGldtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromGldtlDBT.class);
    /**
     * This and the next two constants are the default sort columns, used only when the user has
     * set no order.
     */
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String DOC_DATE = "docDate";
    /**
     * Property names read from the destination line bean, not from the header.
     */
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CR = "cr";

    public TrnFromGldtlDBT(Block block) {
        super(block);
    }

    /**
     * Builds the query only when both the application home and the transfer target line are found;
     * otherwise the SQL and parameters are left as they were.
     */
    public void setup() {
        ApplicationHome applicationHome = findApplicationHome();
        Object destinationLineBean = findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if ((applicationHome != null) && (destinationLineBean != null)) {
            List<Object> feedBackParameters = new ArrayList<>();
            // Example: with home organisation A, currId USD and accId 1001 on the line, the
            // parameter list starts as A, USD, 1001, because the open-amount item adds no value.
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationLineBean);
            String mandatoryClause;
            if ((mandatoryCriteriaItems != null) && (!mandatoryCriteriaItems.isEmpty())) {
                // Mandatory parameters go into the list first, so their placeholders must come
                // before the preloaded ones in the combined clause.
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                // The items are only needed to produce the clause, so the list is emptied once the
                // text and parameters exist.
                mandatoryCriteriaItems.clear();
            } else {
                // A failed lookup gives null here, and the query then runs with the preloaded
                // criteria alone.
                mandatoryClause = null;
            }
            // Parameters for these criteria are appended to the same list, after the mandatory
            // ones.
            String preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
            // The order of the array sets the order of the placeholders and must match the order
            // in which parameters were added above.
            String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
            this.local = false;
            // With no user sort order, rows are sorted by fyear, fperiod and then docDate, with
            // all three flags true.
            this.preparedStatementSQL = SQLUtility.toSQL(getTemplateClass(), null, combinedClause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[]{true, true, true}) : SQLUtility.toOrderBy(getOrderItems()));
            this.preparedStatementParameters = feedBackParameters.toArray();
            // toArray has already copied the values, so clearing the list leaves the stored
            // parameters unchanged.
            feedBackParameters.clear();
        }
    }

    /**
     * Returns null if any property lookup fails, after logging the error. Unlike the other two
     * sources, there is no account type filter.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationLineBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            // Currency and account come from the line being filled, so only rows matching it are
            // listed.
            String currId = BeanUtils.getProperty(destinationLineBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);

            String accId = BeanUtils.getProperty(destinationLineBean, PROPERTY_ACC_ID);
            CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ? ");
            accIdCriteriaItem.addValue(accId);
            criteriaItems.add(accIdCriteriaItem);
            
            // No placeholder: rows must still be open and carry a non-zero open amount.
            criteriaItems.add(new CriteriaItem("OPEN_AMT != 0 AND OPEN_FLG = 'Y'"));

            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
}
