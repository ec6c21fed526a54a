/*
 * Builds the parameterised SELECT that loads asset master rows for the transfer-from-asset picker.
 * setup joins mandatory conditions (the current org and status A or P) with the user's criteria
 * and collects the bind values in clause order. It stores the SQL and parameters on the
 * superclass, which runs the query.
 */
package com.solrolin.app.assetdepn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromAssetmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // If either the application home or the destination bean is missing, setup returns before
        // preparedStatementSQL is assigned.
        if ((applicationHome == null) || (destinationBean == null)) {
            return;
        }
        // Both toClauseWithAnds calls append to this list. The mandatory values go in first,
        // matching clause1's place before clause2, so the placeholder order and the parameter
        // order line up.
        List<Object> feedBackParameters = new ArrayList<Object>();
        //generate sql clause
        String clause1, clause2, clause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        // A null list comes from an exception in getMandatoryCriteriaItems; clause1 then stays
        // null and the query is built from the user's criteria alone.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            clause1 = null;
        } else {
            clause1 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});
        super.local = false;
        // With no order items set, rows are sorted on assetId with the flag true; any order items
        // the user sets replace that default.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_ASSET_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Reads the org id from the application home at call time. Any Throwable is logged and
     * returned as null instead of being propagated.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            //orgId
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            //statusFlg in (A, P)
            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?)");
            statusFlgCriteriaItem.addValue(new Character('A'));
            statusFlgCriteriaItem.addValue(new Character('P'));
            criteriaItems.add(statusFlgCriteriaItem);
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }

    public TrnFromAssetmasDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(TrnFromAssetmasDBT.class);
    private static final String PROPERTY_ASSET_ID = "assetId";
}
