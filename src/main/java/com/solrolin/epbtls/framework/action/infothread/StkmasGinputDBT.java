/*
 * Builds the SQL text and bound parameters for a buffered stock lookup that is driven by the input
 * action context. setup reads the application home and destination bean from that context. It asks
 * getMandatoryCriteriaItems for filters based on the organisation and the destination application
 * code, and joins those with the preloaded criteria. It then stores the query, parameters and
 * local flag in the inherited fields. When either context value is absent, or the filter lookup
 * fails, setup returns early and leaves those inherited fields as they were.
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unchecked")
public class StkmasGinputDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StkmasGinputDBT.class);
    /**
     * Ordering property used only when no order items are configured.
     */
    private static final String PROPERTY_STK_ID = "stkId";

    /**
     * Constructs an <code>StkmasGinputDBT</code> with the specified parent block.
     *
     * @param block the specified parent block.
     */
    public StkmasGinputDBT(Block block) {
        super(block);
    }

    /**
     * Must run before the inherited statement fields are read. Each early return leaves them unset
     * for this call.
     */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        // One list collects bound values for both clauses. The mandatory clause is built first, so
        // its values sit ahead of the preloaded ones, matching the clause order in the joined
        // WHERE text.
        List<Object> parameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        // A null list means the lookup failed and was logged; then no statement is set up.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryClause;
        // With no mandatory filters, null is handed to the clause joiner in place of a clause
        // string.
        if (mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // A null or false flag falls through to AND-joining, so the flag is read null-safely
        // before unboxing.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = true;
        // With no configured order items, rows are ordered by stkId with the sort flag true.
        // Otherwise the configured order items are used as given.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array order must stay aligned with the "?" placeholders in the SQL above.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Returns the filters every stock row must pass for the destination application. Any failure,
     * including a missing "bookId" property, is logged and gives null, and then no statement is
     * set up.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            String destinationAppCode = applicationHome.getAppCode();
            // Matches rows with no organisation as well as rows of the current one, so shared
            // stock stays visible.
            CriteriaItem criteriaItem1 = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
            criteriaItem1.addValue(orgId);
            criteriaItems.add(criteriaItem1);

            // A bean without a readable bookId property makes getProperty throw, which lands in
            // the catch below and yields null.
            if ("SBOOKINGN".equals(destinationAppCode)) {
                String bookId = (String) PropertyUtils.getProperty(destinationBean, "bookId");
                // The subquery has its own organisation placeholder, so orgId is bound a second
                // time, before bookId.
                String sql1 = "STK_ID IN (SELECT STK_ID FROM SBOOKSTK_VIEW WHERE ((ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND BOOK_ID = ?))";
                CriteriaItem criteriaItem2 = new CriteriaItem(sql1);
                criteriaItem2.addValue(orgId);
                criteriaItem2.addValue(bookId);
                criteriaItems.add(criteriaItem2);
            } else if ("QUOTN".equals(destinationAppCode) || "QUOTCHGN".equals(destinationAppCode) || "SON".equals(destinationAppCode) || "SOCHGN".equals(destinationAppCode) || "DPN".equals(destinationAppCode) || "DNN".equals(destinationAppCode) || "RNCRN".equals(destinationAppCode) || "RNCN".equals(destinationAppCode) || "INVN".equals(destinationAppCode) || "CINVN".equals(destinationAppCode) || "CRNRN".equals(destinationAppCode) || "CRNN".equals(destinationAppCode) || "DRNN".equals(destinationAppCode) || "SAMPLERN".equals(destinationAppCode) || "SAMPLEIN".equals(destinationAppCode) || "SAMPLETRN".equals(destinationAppCode) || "SAMPLETN".equals(destinationAppCode) || "SAN".equals(destinationAppCode) || "SACHGN".equals(destinationAppCode) || "OJOBN".equals(destinationAppCode)) {
                String saleItemStatusClause = BusinessUtility.getSaleItemStatus(applicationHome);
                if (saleItemStatusClause != null && saleItemStatusClause.trim().length() != 0) {
                    CriteriaItem criteriaItem2 = new CriteriaItem("STATUS_FLG IN (" + saleItemStatusClause + ")");
                    criteriaItems.add(criteriaItem2);
                }
            } else if ("RFQN".equals(destinationAppCode) || "PON".equals(destinationAppCode) || "POCHGN".equals(destinationAppCode) || "SPN".equals(destinationAppCode) || "GRN".equals(destinationAppCode) || "RNSRN".equals(destinationAppCode) || "RNSN".equals(destinationAppCode) || "SINVN".equals(destinationAppCode) || "SSN".equals(destinationAppCode) || "SCRNRN".equals(destinationAppCode) || "SCRNN".equals(destinationAppCode) || "SDRNRN".equals(destinationAppCode) || "SDRNN".equals(destinationAppCode) || "SQCN".equals(destinationAppCode) || "PRNN".equals(destinationAppCode)) {
                String purCItemStatusClause = BusinessUtility.getPurItemStatus(applicationHome);
                if (purCItemStatusClause != null && purCItemStatusClause.trim().length() != 0) {
                    // Codes that bypass purchase status control only exclude status 'I', still
                    // only when a purchase status list is configured.
                    if (BusinessUtility.isByPassPurStockStatusControl(destinationAppCode)) {
                        CriteriaItem criteriaItem2 = new CriteriaItem("STATUS_FLG != 'I'");
                        criteriaItems.add(criteriaItem2);
                    } else {
                        CriteriaItem criteriaItem2 = new CriteriaItem("STATUS_FLG IN (" + purCItemStatusClause + ")");
                        criteriaItems.add(criteriaItem2);
                    }

                }
                
                // Added for every code in this branch, whether or not a status filter was added.
                // For example, "PON" with a non-blank status list, no bypass and a blank access
                // clause gives three items: organisation, status IN, and this line-type rule, with
                // one bound value.
                CriteriaItem criteriaItem = new CriteriaItem("LINE_TYPE != 'X' AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))");
                criteriaItems.add(criteriaItem);
            } else if ("INVINRN".equals(destinationAppCode) || "INVINN".equals(destinationAppCode) || "INVOUTRN".equals(destinationAppCode) || "INVOUTPN".equals(destinationAppCode) || "INVOUTN".equals(destinationAppCode) || "INVTRNN".equals(destinationAppCode) || "INVTRNRN".equals(destinationAppCode) || "INVTRNPN".equals(destinationAppCode) || "INVTRNIN".equals(destinationAppCode) || "INVTRNTN".equals(destinationAppCode)) {
                String invItemStatusClause = BusinessUtility.getInvItemStatus(applicationHome);
                if (invItemStatusClause != null && invItemStatusClause.trim().length() != 0) {
                    CriteriaItem criteriaItem2 = new CriteriaItem("STATUS_FLG IN (" + invItemStatusClause + ")");
                    criteriaItems.add(criteriaItem2);
                }
            }

            // Applied after the branch for every destination code, when the access clause is
            // non-blank.
            String uacClause = UserAccessControl.getStkRefCatClause(applicationHome, "STKMAS_GINPUT");
            if (uacClause != null && uacClause.trim().length() != 0) {
                CriteriaItem uacCriteriaItem = new CriteriaItem(uacClause);
                criteriaItems.add(uacCriteriaItem);
            }
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
