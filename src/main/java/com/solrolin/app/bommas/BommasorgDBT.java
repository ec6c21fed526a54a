/*
 * Builds the SQL and bind values that the inherited buffering thread uses to load Bommasorg rows.
 * setup compares the template class of the master context's "searchingBlock" with Bommasorg. On a
 * match, setupForMaster limits rows to stock ids of the current organisation and adds the block's
 * own criteria. Otherwise setupForDetail keeps only the block's stkId criterion. Each path ends by
 * storing preparedStatementSQL and preparedStatementParameters in the superclass, with the values
 * in placeholder order.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bommasorg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread for Multi-Org.
 */
public class BommasorgDBT extends DatabaseBufferingThread {
    
    /**
     * construct a database buffering thread for Multi-Org.
     * @param block block to buffer
     */
    public BommasorgDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // The master context must hold a Block under "searchingBlock"; without one, the next line
        // throws NullPointerException.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == Bommasorg.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // Without an application home there is no organisation id to bind, so
        // CriteriaItem.NEVER_TRUE takes the place of the organisation filter.
        if (applicationHome != null){
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Matches stock ids listed in BOMMAS for the current organisation or for none, where
            // ORG_ID is null or an empty string; the one placeholder gets the org id added next.
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM BOMMAS WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The org id enters parameters first and the block's criteria append after it, so the
            // values match the placeholder order of the mandatory clause followed by the preloaded
            // clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
            new CriteriaItem [] {CriteriaItem.NEVER_TRUE},
            parameters); 
        }
        String preloadedClause;
        // Only a true genericMode joins the criteria with OR; null or false joins them with AND.
        // For example, stkId and name criteria then match rows meeting either one instead of both.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String connectedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        // Without block order items, rows sort by stkId then recKey; any block order items replace
        // that default.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, connectedClause)
        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_STK_ID,PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    /**
     * Takes the first criterion on stkId and ignores the rest, including the organisation filter;
     * with none, NEVER_TRUE is used.
     */
    private void setupForDetail() {
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[] {stkIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(BommasorgDBT.class);
    
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
