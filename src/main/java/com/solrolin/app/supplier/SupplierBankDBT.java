/*
 * Builds the prepared SQL, bind parameters and local-query flag that the DatabaseBufferingThread
 * base uses to load SupplierBank rows. setup picks a path from the template class of the
 * "searchingBlock" value in the master context. If that block holds SupplierBank itself, the query
 * is a search limited to the home organisation plus the block's criteria. Otherwise the rows are
 * details of a parent record, keyed by the suppId and orgId criteria. Both paths write
 * preparedStatementSQL, preparedStatementParameters and local on the base, so setup must run
 * before those fields are read.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SupplierBank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierBankDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // The result is dereferenced with no null check, so setup relies on a searchingBlock being
        // present in the master context.
        Block searchingBlock = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if(searchingBlock.getTemplateClass() == SupplierBank.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode may be null; only a true value switches the block's criteria to OR joining
        // below.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // The mandatory clause and then the preloaded clause both append their bind values to this
        // one list, in the same order that connectClausesWithAnds joins the two clauses. Keep that
        // order if either clause changes.
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        if(applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID,  String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home there is no organisation to filter on, so
            // CriteriaItem.NEVER_TRUE takes the place of the orgId criterion.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        if(genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // The organisation clause is joined with AND whatever genericMode is, so OR mode only
        // changes how the block's own criteria combine with each other.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        // With no order items, rows are sorted by suppId and then recKey, and the empty boolean
        // array supplies no direction flags. Any order items on the block replace that default
        // entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_SUPP_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // List.toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Each key starts as NEVER_TRUE and is replaced only by a criterion whose field name
        // matches. A missing suppId or orgId criterion therefore leaves NEVER_TRUE in its slot. If
        // a field name appears twice, the later criterion wins.
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if(PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if(PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Only the two key criteria reach the SQL; any other criteria on the block are ignored on
        // this path. The default order is recKey alone, without the suppId column used in master
        // mode.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {suppIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(SupplierBankDBT.class);
    /**
     * Property names used both to match criteria by field name and as default ORDER BY columns.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public SupplierBankDBT(Block block) {
        super(block);
    }
}
