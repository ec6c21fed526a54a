/*
 * Produces the query that the DatabaseBufferingThread base runs for SupplierContact rows, storing
 * the SQL text, its bind values and the local flag in base fields. The template class of the
 * master context's "searchingBlock" decides the mode. A SupplierContact block gets a search bound
 * to the home organisation combined with the block's criteria. Any other block gets a detail load
 * keyed by the suppId and orgId criteria of the parent. setup has to complete before the base
 * reads those fields.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SupplierContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierContactDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // searching is used without a null check, so a master context lacking searchingBlock would
        // make setup fail here.
        Block searching = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searching.getTemplateClass() == SupplierContact.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A null or false genericMode keeps AND joining for the block's criteria; only true
        // selects OR.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // Both clause builders append bind values here, the organisation clause first, which
        // matches the order of the two clauses in the combined WHERE text.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home there is no orgId to bind, so NEVER_TRUE fills the
            // mandatory clause instead of the organisation criterion.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // The organisation clause is always joined with AND to the block's criteria, so even in OR
        // mode every row stays inside the home organisation's filter.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        // Default ordering, used only when the block has no order items, is suppId then recKey
        // with no direction flags. For example, a block sorted by one column uses only that column
        // and drops both defaults.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_SUPP_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array before the list is cleared.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Criteria are matched by field name. A key with no matching criterion keeps NEVER_TRUE,
        // and when a name repeats, the later criterion overwrites the earlier one.
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Only the suppId and orgId criteria shape this query; the block's other criteria play no
        // part. Without order items, rows are sorted by recKey only.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {suppIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(SupplierContactDBT.class);
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public SupplierContactDBT(Block block) {
        super(block);
    }
}
