/*
 * Builds the query for the thread that feeds the stock transfer. setup reads the application home
 * and destination bean from the transfer action's context. It sets no SQL when either is missing
 * or when the mandatory criteria fail to build. Otherwise it joins the mandatory clause and the
 * thread's own criteria with AND, adds an ORDER BY, and stores the text and parameters in the
 * inherited preparedStatementSQL and preparedStatementParameters. Both clauses append bound values
 * to one shared list, so the array follows the order of the ? marks.
 */
package com.solrolin.app.spbstkn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnPbFromStkmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            List<Object> feedBackParameters = new ArrayList<Object>();

            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                // This clause is built before the preloaded one so its values come first. With
                // orgId "X", the parameter list begins X, X, 'A', X.
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                // When the mandatory items cannot be built, no SQL is set up.
                return;
            }

            // This clause's values go after the mandatory ones, matching its second place in the
            // combined clause.
            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);

            String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

            super.local = false;
            // With no order items set, rows are sorted by stkId ascending; the true flag gives
            // ascending.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) +
                    (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{STK_ID}, new boolean[]{true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            // toArray copies the list, so the clear below leaves the stored parameters intact.
            super.preparedStatementParameters = feedBackParameters.toArray();

            feedBackParameters.clear();
        }
    }

    /**
     * Returns null instead of throwing on any failure; setup then sets up no SQL.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            String orgId = applicationHome.getOrgId();
            // Matches rows with no org, the user's org, or the MAS_ORG_ID that EP_ORG lists for
            // the user's org. The two ? marks are why orgId is added twice.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ?");
            statusFlgCriteriaItem.addValue(new Character('A'));
            criteriaItems.add(statusFlgCriteriaItem);

            CriteriaItem stkmassuppOrgIdCriteriaItem = new CriteriaItem("STKMASSUPP_ORG_ID IS NULL OR STKMASSUPP_ORG_ID = '' OR STKMASSUPP_ORG_ID = ?");
            stkmassuppOrgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(stkmassuppOrgIdCriteriaItem);

            // The access clause is added only when non-empty, and no values are attached to it
            // here.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "TRN_PB_FROM_STKMAS");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                criteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
            // On success the list always holds at least three items, so setup's empty branch is
            // reached only through the null returned on failure.
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(TrnPbFromStkmasDBT.class);
    /**
     * Default sort field, used when no order items are set.
     */
    private static final String STK_ID = "stkId";

    public TrnPbFromStkmasDBT(Block block) {
        super(block);
    }
}
