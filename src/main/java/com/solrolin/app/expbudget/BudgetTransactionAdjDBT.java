/*
 * Builds the parameterized SELECT that loads BudgetTransactionAdj rows, and picks one of two query
 * shapes from the template class of the "searchingBlock" value in the master context. When the
 * search is on this entity itself, setupForMaster ANDs a safety clause with the user's criteria,
 * which are joined by OR in generic mode and by AND otherwise, and sorts by accId then deptId by
 * default. Otherwise setupForDetail keeps only the criteria on the five key fields and sorts by
 * lineNo. Both paths leave their results in the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields.
 */
package com.solrolin.app.expbudget;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.BudgetTransactionAdj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BudgetTransactionAdjDBT extends DatabaseBufferingThread {

    public BudgetTransactionAdjDBT(Block block) {
        super(block);
    }

    /**
     * The searching block is dereferenced without a null check, so a "searchingBlock" value must
     * be present in the master context before setup runs.
     */
    public void setup() {
        Block searchingBlock = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == BudgetTransactionAdj.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        List<Object> parameters = new ArrayList<Object>();
        
        // With an application home the safety criteria list stays empty, so the clause is built
        // from an empty array; without a home the single CriteriaItem.NEVER_TRUE item becomes the
        // whole safety clause.
        String safeClause;
        if (applicationHome != null) {
            List<CriteriaItem> safeCriteria = new ArrayList<CriteriaItem>();
            
            CriteriaItem[] safeCriteriaArray = safeCriteria.toArray(new CriteriaItem[0]);
            safeClause = SQLUtility.toClauseWithAnds(safeCriteriaArray, parameters);
            
            // The list and the array are not used after the clause is built, so clearing them only
            // drops their references.
            safeCriteria.clear();
            Arrays.fill(safeCriteriaArray, null);
        } else {
            safeClause = 
                SQLUtility.toClauseWithAnds(
                    new CriteriaItem[] {
                        CriteriaItem.NEVER_TRUE
                    }, 
                    parameters
                );
        }
        
        // A missing genericMode value counts as false, so criteria are ANDed unless the flag is
        // explicitly true.
        String queryClause;
        if (genericMode != null && genericMode) {
            // The safety clause has already added its values to the same parameters list, so the
            // query clause's values follow them, in the same order as the two clauses in
            // effectiveClause.
            queryClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            queryClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        String effectiveClause = SQLUtility.connectClausesWithAnds(
            new String[] {
                safeClause, 
                queryClause
            });
                
        // With no user order items the rows sort by accId then deptId, and the empty boolean array
        // gives no per-column direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, effectiveClause) +
            (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_ACC_ID, PROPERTY_DEPT_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list into a new array, so clearing the list afterwards leaves the
        // prepared parameters intact.
        super.preparedStatementParameters = parameters.toArray();  
        super.local = Master.isLocalQuery();
        
        parameters.clear();        
    }
    
    private void setupForDetail() {
        // Each key criterion starts as CriteriaItem.NEVER_TRUE and is replaced only when the user
        // criteria hold an item for that field, so a key with no criterion still puts NEVER_TRUE
        // into the ANDed list.
        CriteriaItem accIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem deptIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fyearCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fperiodCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Criteria on any other field are ignored, and if two items name the same key field the
        // later one wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_ACC_ID.equals(criteriaItem.getFieldName())) {
                accIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_DEPT_ID.equals(criteriaItem.getFieldName())) {
                deptIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                fyearCriteriaItem = criteriaItem;
            } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                fperiodCriteriaItem = criteriaItem;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The five items are ANDed in the fixed order accId, orgId, deptId, fyear, fperiod, and
        // feedBackParameters fills in that order; with no user order items the rows sort by
        // lineNo.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] { accIdCriteriaItem, orgIdCriteriaItem, deptIdCriteriaItem, fyearCriteriaItem, fperiodCriteriaItem}, feedBackParameters) +
            (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(BudgetTransactionAdjDBT.class);
    /**
     * These strings are compared with CriteriaItem field names, so they must match the entity's
     * property names exactly.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_DEPT_ID = "deptId";
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String PROPERTY_LINE_NO = "lineNo";
}
