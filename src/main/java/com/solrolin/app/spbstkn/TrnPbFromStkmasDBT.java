/*
 * Builds the parameterized SELECT that loads TrnPbFromStkmas candidates for a transfer. setup
 * joins filters this class always imposes, taken from getMandatoryCriteriaItems, with the criteria
 * supplied to the thread, connects them with AND and appends an ORDER BY. A single parameter list
 * collects the values for the ? markers of both parts in clause order. If the application home or
 * the transfer context's destinationBean is missing, or the mandatory filters fail, setup leaves
 * the statement fields unset.
 */
package com.solrolin.app.spbstkn;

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

    private static final Log LOG = LogFactory.getLog(TrnPbFromStkmasDBT.class);
    private static final String STK_ID = "stkId";

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            // Shared by both toClauseWithAnds calls so values line up with markers: for org id O
            // the mandatory part adds O, O, 'A', O, the catalog clause adds none, and the external
            // criteria values follow.
            List<Object> feedBackParameters = new ArrayList<Object>();
            String mandatoryFilterClause = null;
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            // null means an error was already logged, unlike an empty list; returning here leaves
            // preparedStatementSQL unset.
            if (mandatoryCriteriaItems == null) {
                return;
            }
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryFilterClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
// and connect to the criteriaItems given from outside.
            String externalFilterClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
// and final results as following.
            String finalFilterClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryFilterClause, externalFilterClause});
            super.local = false;
            // With no order items given, rows are ordered on stkId alone; any given order items
            // replace that default entirely.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, finalFilterClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            // toArray copies the values, so clearing the list next does not touch the prepared
            // parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Returns filters that apply whatever the user enters: org visibility, active status, supplier
     * org and item catalog access. On any failure it logs and returns null, and setup then prepares
     * no SQL at all.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            // Admits rows with no org, an empty org, the current org, or the master org of the
            // current org; both markers take the same orgId.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ?");
            // Applied regardless of the external criteria, alongside the preloaded statusFlg item
            // that the actions set to 'A'.
            statusFlgCriteriaItem.addValue('A');
            criteriaItems.add(statusFlgCriteriaItem);
            
            CriteriaItem stkmassuppOrgIdCriteriaItem = new CriteriaItem("(STKMASSUPP_ORG_ID IS NULL OR STKMASSUPP_ORG_ID = '' OR STKMASSUPP_ORG_ID = ?)");
            stkmassuppOrgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(stkmassuppOrgIdCriteriaItem);
            // Looked up for the TRN_PB_FROM_STKMAS key and added only when non-empty; it is built
            // without bound values, so it adds nothing to the parameter list.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "TRN_PB_FROM_STKMAS");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
// Itemcatalog related.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                criteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }

    /**
     * Only the block is passed on; all query state is filled in later by setup.
     */
    public TrnPbFromStkmasDBT(Block block) {
        super(block);
    }
}
