/*
 * Builds the prepared SQL and parameters that the inherited DatabaseBufferingThread uses to load
 * Moditem rows. setup checks which block started the search: when the Moditem block itself is
 * searched, it builds a standalone query limited to the home org. Otherwise it builds a detail
 * query keyed only by the parent's modId and orgId criteria. Both paths fill preparedStatementSQL,
 * preparedStatementParameters and local for the base class.
 */
package com.solrolin.app.modmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Moditem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ModitemDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(ModitemDBT.class);
    private final static String PROPERTY_MOD_ID = "modId";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_ORG_ID = "orgId";
    
    public ModitemDBT(Block block) {
        super(block);                
    }
    
    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The searching block is the Moditem block only when items are queried directly; a header
        // search reaches this thread as a detail load.
        if (searchingBlock.getTemplateClass() == Moditem.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }                        
    }        
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);        
        List<Object> parameters = new ArrayList<>();
        String mandatoryClause;        
        // Without an ApplicationHome, the NEVER_TRUE criterion is used instead of leaving the org
        // unrestricted.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();                    
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // The org parameter goes into the list first and the user criteria's parameters after
            // it, so the placeholder order matches the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // In generic mode the user criteria are joined with OR, and otherwise with AND; the org
        // clause is joined to them with AND in both cases. For example, itemNo and menuId in
        // generic mode give orgId = ? AND (itemNo = ? OR menuId = ?).
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no user ordering, rows are sorted by modId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{PROPERTY_MOD_ID, PROPERTY_REC_KEY},  new boolean[]{}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));            
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // The list can be cleared because toArray has already copied the values into the statement
        // parameters.
        parameters.clear();
    }
    
    private void setupForDetail() {
        // Both keys start as NEVER_TRUE, so if the parent supplies no modId or orgId criterion,
        // the query matches no items instead of every item.
        CriteriaItem modIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Any other criteria are ignored; if a field appears more than once, the last one wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_MOD_ID.equals(criteriaItem.getFieldName())) {
                modIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<>();
        // Only the two key criteria are ANDed, so user search criteria never reach the detail
        // query.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            super.getEffectiveTemplateClass(), null, 
            new CriteriaItem[]{modIdCriteriaItem, orgIdCriteriaItem}, 
            feedBackParameters
            ) + (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}) : 
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }    
}
