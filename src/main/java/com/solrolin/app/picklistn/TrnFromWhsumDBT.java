/*
 * Builds the prepared statement that loads warehouse summary rows for the transfer. Rows are
 * limited to the destination line's stock id and to the default warehouse of its store, then
 * narrowed further by the user's criteria. The mandatory and user clauses share one parameter
 * list, so the placeholders match the values in clause order. The SQL and parameters are left in
 * superclass fields for it to run.
 */
package com.solrolin.app.picklistn;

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

public class TrnFromWhsumDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromWhsumDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_WHBIN_ID = "whbinId";
    private static final String PROPERTY_STORE_ID = "storeId";

    public TrnFromWhsumDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        final Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without an application home or destination bean the statement fields are left unset.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        // Both clause builders append to this one list. Mandatory values come first, then user
        // values, matching the order of the placeholders in the combined clause.
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationLineBean);
        // Null means the mandatory lookup threw; the query then matches no rows.
        String mandatoryClause = mandatoryCriteriaItems == null ? "1 = 2" : null;
        // An empty list leaves mandatoryClause null, so only the user criteria are combined.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // When the user chose no ordering, rows are sorted by whbinId.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_WHBIN_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationLineBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            applicationHome.getOrgId();
            String stkId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STK_ID);
            // Restricts rows to the stock id of the destination line.
            CriteriaItem stkIdCriteriaItem = new CriteriaItem("STK_ID = ? ");
            stkIdCriteriaItem.addValue(stkId);
            criteriaItems.add(stkIdCriteriaItem);
            String storeId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STORE_ID);
            // A subquery maps the line's storeId to that store's def_wh_id in storemas, so only
            // that one warehouse is searched.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("WH_ID = (select def_wh_id from storemas where STORE_ID = ? )");
            storeIdCriteriaItem.addValue(storeId);
            criteriaItems.add(storeIdCriteriaItem);
            return criteriaItems;
        } catch (Throwable ex) {
            // Returning null here makes setup fall back to the "1 = 2" clause.
            LOG.error("error getting mandatory criteria items", ex);
        }
        return null;
    }

}
