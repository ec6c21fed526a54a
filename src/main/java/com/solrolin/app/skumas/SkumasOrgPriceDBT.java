/*
 * Builds the prepared SQL and parameters that load SkumasOrgPrice rows. setup checks the searching
 * block's template class to choose between two query forms. The master form limits rows to SKUs of
 * the current organisation, or SKUs with no organisation, and adds the user's criteria. The detail
 * form keeps only the skuId criterion passed down from the master. Both forms fall back to a fixed
 * sort order when none is given, and write the SQL, the positional parameters and the local flag
 * into inherited fields.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SkumasOrgPrice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SkumasOrgPriceDBT
        extends DatabaseBufferingThread {
    @Override
    public void setup() {
        // When the block being searched is itself a SkumasOrgPrice block, this thread serves the
        // master list; otherwise it loads the rows that belong to a selected master record.
        final Block block = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (block.getTemplateClass() == SkumasOrgPrice.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        String clause, clauseAnd, clauseOr;
        List<Object> parameters = new ArrayList<Object>();
        
        // With no application home, NEVER_TRUE makes the query return no rows instead of rows from
        // every organisation.
        if (applicationHome != null) {
            CriteriaItem[] criteriaItems = new CriteriaItem[1];
            criteriaItems[0] = new CriteriaItem("SKU_ID IN (SELECT SKU_ID FROM SKUMAS WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");

            criteriaItems[0].addValue(applicationHome.getOrgId());
            
            // The org id is added to parameters before the user criteria are converted, so its
            // value matches the first placeholder in the final clause.
            clauseAnd = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            Arrays.fill(criteriaItems, null);
        } else {
            clauseAnd = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        
        // In generic mode a row matches when any single user criterion matches; otherwise it must
        // match all of them.
        if (genericMode != null && genericMode.booleanValue()) {
            clauseOr = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clauseOr = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        // The org clause and the user clause are joined with AND, so the organisation limit
        // applies in both modes.
        clause = SQLUtility.connectClausesWithAnds(new String[] {clauseAnd, clauseOr});

        super.preparedStatementSQL =
                SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) +
                (
                 //Default order when query has none
                 (super.getOrderItems().length == 0)?
                     SQLUtility.toOrderBy(new String[] {SkumasOrgPriceDBT.PROPERTY_SKU_ID, SkumasOrgPriceDBT.PROPERTY_REC_KEY}, new boolean[0]) :
                     SQLUtility.toOrderBy(super.getOrderItems()));
        
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    private void setupForDetail() {
        // Starts as NEVER_TRUE, so the detail query returns nothing when no skuId criterion was
        // passed. If several are present, only the first one is used.
        CriteriaItem masterPseudoCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SkumasOrgPriceDBT.PROPERTY_SKU_ID.equals(criteriaItem.getFieldName())) {
                masterPseudoCriteriaItem = criteriaItem;
                break;
            }
        }

        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Only the single skuId criterion becomes the WHERE clause. For example, a criterion skuId
        // = X gives one placeholder, with X as the only entry in feedBackParameters.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {masterPseudoCriteriaItem}, feedBackParameters) +
                (
                 //Default order when query has none
                 (super.getOrderItems().length == 0)?
                     SQLUtility.toOrderBy(new String[] {SkumasOrgPriceDBT.PROPERTY_REC_KEY}, new boolean[0]) :
                     SQLUtility.toOrderBy(super.getOrderItems()));        
        
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The local flag comes from Master for both query forms.
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    
    public SkumasOrgPriceDBT(final Block block) {
        super(block);
    }
    
    private static final Log LOG = LogFactory.getLog(SkumasOrgPriceDBT.class);
    private static final String PROPERTY_SKU_ID = "skuId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
