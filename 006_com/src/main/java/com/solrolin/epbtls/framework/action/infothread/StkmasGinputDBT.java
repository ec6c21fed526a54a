/*
 * Builds the prepared SQL and bind values for a stock master lookup that a DatabaseBufferingThread
 * runs later. It joins two groups of conditions with AND. The first group holds fixed limits: org
 * access, an item status rule picked by the destination application code, and user category
 * access. The second group holds the block's own criteria, joined by OR in generic mode and by AND
 * otherwise. One parameter list collects the bind values in the same order the clause text is
 * built, so each placeholder gets its value. When no order items are given, rows are sorted by
 * stkId.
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

public class StkmasGinputDBT extends DatabaseBufferingThread {

    public StkmasGinputDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Both the application home and the destination bean are needed; without them the
        // statement fields are left as they were.
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        // Values are added in the order the clauses are made, fixed limits first and then block
        // criteria, which matches their order in combinedClause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // If building the limits failed, null comes back and no statement is set up.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryClause;
        // With no fixed limits the clause is null and only the block criteria remain in the join.
        if (mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        // A missing genericMode value counts as false, so the criteria are joined by AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
        if (genericMode != null && genericMode) {
            // With OR, a row matching any one criterion is selected.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The fixed limits are joined with AND, so an OR search still stays within the org, status
        // and category limits.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = true;
        // The template class gives the table and columns, and the combined clause is the WHERE
        // part.
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getTemplateClass(),
                null,
                combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list is copied into an array before it is cleared, so the stored parameters keep
        // their values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Builds the fixed conditions for the lookup. Returns null on any error, and then no statement
     * is set up.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        // Any failure while building the limits returns null, and setup then stops.
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            String destinationAppCode = applicationHome.getAppCode();
            //Org access control
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID " +
                    "FROM EP_ORG WHERE ORG_ID = ?))");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            //Product status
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
                    || "SBOOKINGN".equals(destinationAppCode)
                    || "OJOBN".equals(destinationAppCode)) {
                String salesStatusClause = BusinessUtility.getSaleItemStatus(applicationHome);
                if (salesStatusClause != null && salesStatusClause.trim().length() != 0) {
                    // The status list text is put straight into IN (...), not bound as a
                    // parameter.
                    CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG IN (" + salesStatusClause + ")");
                    criteriaItems.add(statusCriteriaItem);
                }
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
                String purStatusClause = BusinessUtility.getPurItemStatus(applicationHome);
                if (purStatusClause != null && purStatusClause.trim().length() != 0) {
                    CriteriaItem statusCriteriaItem;
                    // The bypass check runs only when the purchase status list is non-blank;
                    // otherwise no status limit is added at all.
                    if(BusinessUtility.isByPassPurStockStatusControl(destinationAppCode)){
                        statusCriteriaItem = new CriteriaItem("STATUS_FLG != 'I'");
                    } else {
                        statusCriteriaItem = new CriteriaItem("STATUS_FLG IN (" + purStatusClause + ")");
                    }
                    criteriaItems.add(statusCriteriaItem);
                }
                // This line-type rule is added for every purchase code, even when no status limit
                // was added. It excludes type X, and keeps type N only where BULK_FLG is 'N'.
                CriteriaItem purchaseCriteriaItem = new CriteriaItem("LINE_TYPE != 'X' AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))");
                criteriaItems.add(purchaseCriteriaItem);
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
                String inventoryStatusClause = BusinessUtility.getInvItemStatus(applicationHome);
                if (inventoryStatusClause != null && inventoryStatusClause.trim().length() != 0) {
                    CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG IN (" + inventoryStatusClause + ")");
                    criteriaItems.add(statusCriteriaItem);
                }
            }
            //Category access control
            String userControlCatClause = UserAccessControl.getStkRefCatClause(applicationHome, "STKMAS_GINPUT");
            if (userControlCatClause != null && userControlCatClause.trim().length() != 0) {
                CriteriaItem stkUacCriteriaItem = new CriteriaItem(userControlCatClause);
                criteriaItems.add(stkUacCriteriaItem);
            }
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(StkmasGinputDBT.class);
    /**
     * Default sort column when the block gives no order items.
     */
    private static final String PROPERTY_STK_ID = "stkId";
}
