/*
 * Builds the SQL and bind values that the inherited buffering thread uses to load Bommat rows.
 * setup tests whether the master context's "searchingBlock" has Bommat as its template class. If
 * it does, setupForMaster combines an organisation filter on stock ids with the block's criteria.
 * If not, setupForDetail keeps only the block's stkId criterion. Both store preparedStatementSQL
 * and preparedStatementParameters in the superclass, with the values in placeholder order.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bommat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread for Materials.
 */
public class BommatDBT extends DatabaseBufferingThread {
    
    /**
     * construct a database buffering thread for Materials.
     * @param block block to buffer
     */
    public BommatDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // A missing "searchingBlock" leads to NullPointerException on the next line.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == Bommat.class) {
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
        // Without an application home, CriteriaItem.NEVER_TRUE replaces the organisation filter.
        if (applicationHome != null){
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Allows stock ids that BOMMAS ties to the current organisation or to no organisation,
            // meaning ORG_ID is null or an empty string; the placeholder is bound to the org id.
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM BOMMAS WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // Binding the org id first means the criteria values added next follow it, in the same
            // order as their placeholders in the joined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
            new CriteriaItem [] {CriteriaItem.NEVER_TRUE},
            parameters); 
        }
        String preloadedClause;
        // genericMode true gives OR between the block's criteria; null or false gives AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String connectedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        // With no block order items the default order is stkId, recKey; otherwise the block's
        // order is used as is.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, connectedClause)
        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_STK_ID,PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    /**
     * Only the first stkId criterion is kept; every other criterion and the organisation filter
     * are left out. With no stkId criterion, NEVER_TRUE is used.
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
        // The default order here is recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[] {stkIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(BommatDBT.class);
    
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
