/*
 * Prepares the query that lists stock master rows for an input action, combining fixed filters
 * required by the calling application with the user's criteria. setup first builds the fixed
 * filters with getMandatoryCriteriaItems: organisation, item status by application group, purchase
 * line types and catalog access. It then turns those filters and the user criteria into clauses
 * that share one parameter list, joins the clauses with AND, wraps them in the template class's
 * SQL and appends an ordering. A true genericMode value in the input action context joins the user
 * criteria with OR instead of AND. If the context values are missing or the fixed filters fail, no
 * statement is set.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StkmasDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";

    public StkmasDBT(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
        // Without either context value, setup returns before any SQL or parameters are assigned.
        if (applicationHome == null || destinationBean == null) {
            return;
        }

        //mandatory
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryClause;
        // A null list means the mandatory lookup failed; no query is prepared then.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        // An empty list becomes a null clause, which is left for connectClausesWithAnds to combine
        // with the static clause.
        if (mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is written first, so its parameters come before the static
            // clause's parameters in feedBackParameters, matching the order of the clauses joined
            // below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        //static
        String staticClause;
        // A null or false genericMode gives the default behaviour, where every user criterion must
        // match.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
        if (genericMode != null && genericMode) {
            staticClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            staticClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        //local
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, staticClause});
        super.local = true;
        // The combined clause goes in whole, and its placeholder values are already collected in
        // feedBackParameters.
        super.preparedStatementSQL
                = SQLUtility.toSQL(
                        super.getTemplateClass(),
                        null,
                        clause);

        // If the caller gives no order items, the rows are ordered by stkId with a true flag;
        // otherwise the caller's order items are used.
        super.preparedStatementSQL
                += (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));

        // The array is taken before the list is cleared, so the stored parameters stay intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        //releasing memory
    }

    /**
     * Builds the fixed filters, returning null on any error so the caller prepares no query.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            // Filters are added in the same order as their placeholder values, because setup
            // relies on that order when it collects parameters.
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            String destinationAppCode = applicationHome.getAppCode();

            // The filter matches rows with no organisation, rows for the current organisation, and
            // rows whose ORG_ID equals the MAS_ORG_ID recorded in EP_ORG for the current
            // organisation.
            CriteriaItem orgIdCriteriaItem
                    = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
            // The clause has two placeholders, and both take the current organisation id, so the
            // id is added twice.
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            //sales item status
            if ("QUOTN".equals(destinationAppCode)
                    || "SON".equals(destinationAppCode)
                    || "DPN".equals(destinationAppCode)
                    || "DNN".equals(destinationAppCode)
                    || "RNCRN".equals(destinationAppCode)
                    || "RNCN".equals(destinationAppCode)
                    || "INVN".equals(destinationAppCode)
                    || "CINVN".equals(destinationAppCode)
                    || "CRNRN".equals(destinationAppCode)
                    || "CRNN".equals(destinationAppCode)
                    || "DRNN".equals(destinationAppCode)
                    || "SAMPLERN".equals(destinationAppCode)
                    || "SAMPLEIN".equals(destinationAppCode)
                    || "SAMPLETRN".equals(destinationAppCode)
                    || "SAMPLETN".equals(destinationAppCode)
                    || "SAN".equals(destinationAppCode)
                    || "SBOOKINGN".equals(destinationAppCode)) {
                // For the sales application codes, the status list is inserted directly inside IN
                // (...). A null or blank list adds no status filter.
                String salesStatusClause = BusinessUtility.getSaleItemStatus(applicationHome);
                if (salesStatusClause != null && salesStatusClause.trim().length() != 0) {
                    CriteriaItem statusCriteriaItem
                            = new CriteriaItem("STATUS_FLG IN (" + salesStatusClause + ")");
                    criteriaItems.add(statusCriteriaItem);
                }
                //PO status
            } else if ("RFQN".equals(destinationAppCode)
                    || "PON".equals(destinationAppCode)
                    || "SPN".equals(destinationAppCode)
                    || "GRN".equals(destinationAppCode)
                    || "RNSRN".equals(destinationAppCode)
                    || "RNSN".equals(destinationAppCode)
                    || "SINVN".equals(destinationAppCode)
                    || "SSN".equals(destinationAppCode)
                    || "SCRNRN".equals(destinationAppCode)
                    || "SCRNN".equals(destinationAppCode)
                    || "SDRNRN".equals(destinationAppCode)
                    || "SDRNN".equals(destinationAppCode)
                    || "SQCN".equals(destinationAppCode)
                    || "PRNN".equals(destinationAppCode)) {
                // For the purchase codes, a status filter is added only when the purchase status
                // list is non-blank. Codes that bypass status control then exclude only status 'I'
                // instead of using the list.
                String purStatusClause = BusinessUtility.getPurItemStatus(applicationHome);
                if (purStatusClause != null && purStatusClause.trim().length() != 0) {
                    CriteriaItem statusCriteriaItem;
                    if (BusinessUtility.isByPassPurStockStatusControl(destinationAppCode)) {
                        statusCriteriaItem = new CriteriaItem("STATUS_FLG != 'I'");
                    } else {
                        statusCriteriaItem
                                = new CriteriaItem("STATUS_FLG IN (" + purStatusClause + ")");
                    }
                    criteriaItems.add(statusCriteriaItem);
                }

                //only tradeable items + trading non-bulk items
                CriteriaItem purchaseCriteriaItem
                        = new CriteriaItem("LINE_TYPE != 'X' AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))");
                // This line-type filter applies to every purchase code, whatever the status
                // outcome. A row with LINE_TYPE 'N' and BULK_FLG 'Y' is dropped, 'X' is always
                // dropped, and any other line type passes.
                criteriaItems.add(purchaseCriteriaItem);

                //inventory item status
            } else if ("INVINRN".equals(destinationAppCode)
                    || "INVINN".equals(destinationAppCode)
                    || "INVOUTRN".equals(destinationAppCode)
                    || "INVOUTPN".equals(destinationAppCode)
                    || "INVOUTN".equals(destinationAppCode)
                    || "INVTRNN".equals(destinationAppCode)
                    || "INVTRNRN".equals(destinationAppCode)
                    || "INVTRNPN".equals(destinationAppCode)
                    || "INVTRNIN".equals(destinationAppCode)
                    || "INVTRNTN".equals(destinationAppCode)) {
                // For the inventory codes, the inventory status list is applied the same way, and
                // a blank list adds no filter.
                String inventoryStatusClause = BusinessUtility.getInvItemStatus(applicationHome);
                if (inventoryStatusClause != null && inventoryStatusClause.trim().length() != 0) {
                    CriteriaItem statusCriteriaItem
                            = new CriteriaItem("STATUS_FLG IN (" + inventoryStatusClause + ")");
                    criteriaItems.add(statusCriteriaItem);
                }
            }

            //Controlled by Item Catalog
            String userControlCatClause = UserAccessControl.getStkRefCatClause(applicationHome, "STKMAS");
            // The catalog filter is checked for every application code, so codes outside the three
            // groups above get only the organisation filter and this one.
            if (userControlCatClause != null && userControlCatClause.trim().length() != 0) {
                CriteriaItem stkUacCriteriaItem = new CriteriaItem(userControlCatClause);
                criteriaItems.add(stkUacCriteriaItem);
            }

            return criteriaItems;
        } catch (Throwable e) {
            LOG.error("error getting mandatory criteria items", e);
            // The method returns null rather than an empty list, so setup can tell a failure,
            // where it prepares no query, apart from having no extra filters.
            return null;
        }
    }
}
