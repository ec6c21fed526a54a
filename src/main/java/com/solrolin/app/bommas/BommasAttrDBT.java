/*
 * Builds the prepared SQL and parameters used to load BommasAttr rows, in one of two modes chosen
 * by the block the search started from. In master mode the query keeps rows whose stock ID belongs
 * to a BOMMAS row of the user's organisation or of no organisation. It ANDs that filter with the
 * block's criteria and orders by stock ID then record key. In detail mode the rows belong to one
 * BOMMAS record: they are filtered by its stock ID only and ordered by record key. setup leaves
 * the result in preparedStatementSQL and preparedStatementParameters for the inherited loading
 * logic.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BommasAttr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BommasAttrDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Template class identity decides the mode. A search started on BommasAttr is a master
        // search; any other block means these rows are details.
        if (searchingBlock.getTemplateClass() == BommasAttr.class) {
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
        // The org filter is a raw SQL fragment with one placeholder, which takes the user's org
        // ID. Rows whose BOMMAS has a null or empty org also match.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM BOMMAS WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]); 
            // Parameters are appended in clause order, so the org value is added before the
            // preloaded criteria values to match the placeholder order.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the never-true criterion makes the query return no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // A null or false genericMode joins the block's criteria with AND. True joins them with
        // OR, so one matching criterion is enough. Either way the result is still ANDed with the
        // org clause.
        if (genericMode==null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        // With no order items, the default order is stkId then recKey, and an empty direction
        // array is passed.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[] {})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    private void setupForDetail() {
        // If the criteria carry no stkId item, the never-true default keeps the detail query empty
        // rather than loading every row.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first stkId criterion is used. All other criteria are ignored in detail mode.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
                break;
            }
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {stkIdCriteriaItem}, feedBackParameters)
                + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[] {})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public BommasAttrDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(BommasAttrDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";

}
