/*
 * Builds the query that lists open items for a transfer into a destination line. setup takes the
 * application home and the destination line bean from the transfer context and builds mandatory
 * criteria from them. It combines those with any criteria already on the thread and stores the SQL
 * text and bind parameters in the inherited fields. If either context value is missing or building
 * the criteria fails, setup returns and prepares no SQL.
 */
package com.solrolin.app.arrecbhn;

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

public class TrnFromArdtlPdcDBT extends DatabaseBufferingThread {

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationLineBean == null) {
            return;
        }
        // Bind values accumulate in clause order, mandatory first and preloaded second, matching
        // the placeholders in combinedClause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome,
                destinationLineBean);
        // Without the mandatory criteria, no SQL is prepared.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {

            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        // The mandatory and preloaded clauses are joined with AND into one condition.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // When the thread has no order items of its own, rows are ordered by fyear, fperiod and
        // docDate.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[]{true, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied into an array before the list is cleared, so the stored array
        // keeps its values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * Returns null on failure, and setup then prepares no SQL.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome,
            Object destinationLineBean) {
        try {
            // Five conditions: the home organisation, account type C, the line's currency, the
            // line's crAccId matched against ACC_ID, and a non-zero open amount flagged open.
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem accTypeCriteriaItem = new CriteriaItem("ACC_TYPE = ? ");
            accTypeCriteriaItem.addValue("C");
            criteriaItems.add(accTypeCriteriaItem);
            String currId = BeanUtils.getProperty(destinationLineBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? "); 
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);
            // The credit account of the destination line, not its accId, becomes the ACC_ID
            // filter.
            String accId = BeanUtils.getProperty(destinationLineBean, PROPERTY_CR_ACC_ID);
            CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ? ");
            accIdCriteriaItem.addValue(accId);
            criteriaItems.add(accIdCriteriaItem);


            // Literal condition with no placeholder, so no parameter is added for it.
            CriteriaItem addCriteriaItem = new CriteriaItem("OPEN_AMT != 0 AND OPEN_FLG = 'Y'");
            criteriaItems.add(addCriteriaItem);

            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }

    }

    public TrnFromArdtlPdcDBT(Block contextBlock) {
        super(contextBlock);
    }
    private static final Log LOG = LogFactory.getLog(TrnFromArdtlPdcDBT.class);
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String DOC_DATE = "docDate";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    private static final String PROPERTY_CR = "cr";
}
