/*
 * Builds the prepared query that loads Sastx rows into the coupled block. setup joins a mandatory
 * clause from getMandatoryCriteriaItems (organisation, sale item status and user access limits)
 * with the block's own criteria. Those criteria are joined by OR in generic mode and by AND
 * otherwise. If no application home is found, or the mandatory items cannot be built, setup
 * returns before touching the inherited SQL, local and parameter fields.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputViewBuilder;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SastxDBT extends DatabaseBufferingThread {
    
    private static final String PROPERTY_STK_ID = "stkId";
    
    private static final Log LOG = LogFactory.getLog(SastxDBT.class);
    
    
    public SastxDBT(Block coupledBlock) {
        super(coupledBlock);
    }
    
    
    public void setup() {
        // A missing genericMode value is null and is treated the same as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The mandatory items are turned into a clause first, so their orgId parameter enters
        // feedBackParameters ahead of the criteria parameters. This matches the order in which the
        // two clauses are passed to connectClausesWithAnds.
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null) {
            // Without the mandatory limits no SQL is set up at all.
            return;
        }
        
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = null;
        // In generic mode a row passes if any one criterion matches, for example stkId = A OR
        // another field = B. The mandatory limits still apply to it through the outer AND.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        String clauseString = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clauseString);
        if (super.getOrderItems().length == 0) {
            // With no caller order items, rows are sorted by stkId with the flag true.
            super.preparedStatementSQL += SQLUtility.toOrderBy(new String[] { PROPERTY_STK_ID }, new boolean[] { true });
        } else {
            super.preparedStatementSQL += SQLUtility.toOrderBy(super.getOrderItems());
        }
        // The array is built before the list is cleared, so the stored parameters keep their
        // values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    
    /**
     * Returns null if building any item fails. setup then sets up no SQL at all.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        CriteriaItem criteriaItem;
        List<CriteriaItem> feedBack;
        try {
            // A fresh list is returned on each call, so setup can clear it after use without side
            // effects.
            feedBack = new ArrayList<CriteriaItem>();
            
            /*org id*/
            String orgId = applicationHome.getOrgId();
            // Rows whose ORG_ID is null or empty are visible to every organisation. Only orgId is
            // bound as a parameter, and this item is always the first in the list.
            criteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
            criteriaItem.addValue(orgId);
            feedBack.add(criteriaItem);
            
            /*status flg*/
            String saleItemStatus = BusinessUtility.getSaleItemStatus(applicationHome);
            if (saleItemStatus != null && saleItemStatus.trim().length() != 0) {
                // The status text is placed inside IN ( ) exactly as returned, with no quoting or
                // parameters added here. A null or blank status adds no status limit.
                criteriaItem = new CriteriaItem("STATUS_FLG IN (" + saleItemStatus + ")");
                feedBack.add(criteriaItem);
            }
            
            /*uac*/
            String stkRefCatClause = UserAccessControl.getStkRefCatClause(applicationHome, "SASTX");
            // A null or blank access clause leaves rows unrestricted by user access.
            if (stkRefCatClause != null && stkRefCatClause.trim().length() != 0) {
                criteriaItem = new CriteriaItem(stkRefCatClause);
                feedBack.add(criteriaItem);
            }
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            // Returning null rather than a partial list makes setup build no query, instead of
            // running with only some limits.
            feedBack = null;
        }
        return feedBack;
    }
}
