/*
 * Builds the SQL and bind values that the inherited buffering thread uses to load BommatAlt rows.
 * setup compares the template class of the master context's "searchingBlock" with BommatAlt. On a
 * match, setupForMaster filters stock ids by the current organisation and adds the block's
 * criteria. Otherwise setupForDetail narrows the rows to the block's stkId and matNo criteria.
 * Each path stores preparedStatementSQL and matching preparedStatementParameters in the
 * superclass.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BommatAlt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread for Replacement Materials.
 */
public class BommatAltDBT extends DatabaseBufferingThread {
    
    /**
     * construct a database buffering thread for Replacement Materials.
     * @param block block to buffer
     */
    public BommatAltDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // A missing "searchingBlock" in the master context makes the next line throw
        // NullPointerException.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == BommatAlt.class) {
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
        // With no application home, CriteriaItem.NEVER_TRUE replaces the organisation filter, and
        // no org id is bound.
        if (applicationHome != null){
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Accepts stock ids that BOMMAS links to the current organisation or to none, meaning
            // a null or empty ORG_ID.
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM BOMMAS WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The org id is added to parameters before the block's criteria, which keeps the
            // values in the order of the placeholders.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
            new CriteriaItem [] {CriteriaItem.NEVER_TRUE},
            parameters); 
        }
        String preloadedClause;
        // true ORs the block's criteria together; null or false ANDs them.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String connectedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        // The default order is stkId then sortNum, used only when the block supplies no order
        // items.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, connectedClause)
        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_STK_ID,PROPERTY_SORT_NUM}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    private void setupForDetail() {
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem matNoCriteriaItem = CriteriaItem.NEVER_TRUE;
        // There is no break, so if several criteria share a field, the last one wins. Any field
        // that is not matched keeps NEVER_TRUE.
        for (CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_MAT_NO.equals(criteriaItem.getFieldName())) {
                matNoCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Both items are always passed in stkId, matNo order. The default order here is matNo then
        // sortNum, for example matNo 10 sortNum 1, 10/2, then 20/1.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[] {stkIdCriteriaItem, matNoCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_MAT_NO, PROPERTY_SORT_NUM}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(BommasAttrDBT.class);
    
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_MAT_NO = "matNo";
    private static final String PROPERTY_SORT_NUM = "sortNum";

}
