/*
 * Builds the prepared SQL and parameters used to load BommasByprod rows. When the search started
 * on a BommasByprod block, it builds a master query: stock IDs limited to BOMMAS rows of the
 * user's organisation or of none, plus the block's criteria joined by AND or OR according to
 * genericMode, ordered by stock ID and record key. Any other searching block gets a detail query,
 * which takes the value of the parent's stkId criterion and applies it as an equality on bomStkId,
 * ordered by record key. The result is left in preparedStatementSQL and
 * preparedStatementParameters.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BommasByprod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BommasByprodDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // A search started on BommasByprod itself is a master search. Any other block means these
        // rows are details.
        if (searchingBlock.getTemplateClass() == BommasByprod.class) {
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
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The single placeholder in this raw fragment takes the user's org ID. BOMMAS rows
            // with a null or empty org also qualify.
            CriteriaItem criteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM BOMMAS WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]); 
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the never-true criterion yields an empty result.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // genericMode true switches the block's criteria from AND to OR. A null mode counts as
        // false.
        if (genericMode==null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        // The org clause placeholder comes first in the parameter list, followed by the criteria
        // values, matching their order in the combined clause.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[] {})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    private void setupForDetail() {
        // The never-true default keeps the detail query empty when the parent supplies no stkId
        // criterion.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // change "stkId" into "bomStkId"
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                // The parent criterion is keyed on stkId, but by-product rows are matched through
                // bomStkId. A new equality criterion is therefore built on that field with the
                // parent's value; for example, stkId = X becomes bomStkId = X.
                stkIdCriteriaItem = new CriteriaItem(BOM_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {stkIdCriteriaItem}, feedBackParameters)
                + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[] {})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters hold at most the one bomStkId value, in placeholder order.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public BommasByprodDBT(Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(BommasByprodDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String BOM_STK_ID = "bomStkId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
