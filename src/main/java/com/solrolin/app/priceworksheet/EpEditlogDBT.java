/*
 * Builds the prepared SQL and its bound parameters for loading edit-log rows, in one of two ways
 * depending on which block is being searched. When the searched block is itself the edit-log
 * block, setup restricts rows to the current organisation through a subquery and joins that, with
 * AND, to the criteria the user entered. Otherwise the query is for rows under a selected parent
 * record and matches only its recKey. Either way, the result is left in the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.priceworksheet;

import com.bririren.beans.EpEditlog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpEditlogDBT extends DatabaseBufferingThread {
    /**
     * Picks the query shape from the template class of the block named "searchingBlock" in the
     * master context: the master form when it is the edit-log block, the detail form for any other
     * block.
     */
    public void setup() {
        //0 - whether it is operating over the masterBlock (Searching)
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass()==EpEditlog.class){
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    /**
     * Placeholders are filled in the order their clauses are added to one shared parameter list,
     * so the organisation clause must be built before the user criteria to match the final SQL,
     * where it also comes first.
     */
    private void setupForMaster(){
        //1 - get the current ApplicationHome object
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        List<Object> parameters = new ArrayList<Object>();
        String clauseWithAnds;
        
        //2 - setup the mandatory criteria items
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItemList = new ArrayList<CriteriaItem>();
            //2.1 - add org filter
            CriteriaItem mandatoryCriteriaItem;
            // Raw SQL item with one placeholder, bound to the home organisation id: only records
            // whose REC_KEY appears in CUSTOMER rows of that organisation pass.
            mandatoryCriteriaItem = new CriteriaItem("REC_KEY IN (SELECT REC_KEY FROM CUSTOMER WHERE ORG_ID =?)");
            mandatoryCriteriaItem.addValue(applicationHome.getOrgId());
            criteriaItemList.add(mandatoryCriteriaItem);
            // The array has exactly one item, so the resulting clause holds a single condition and
            // adds one value to parameters.
            CriteriaItem[] criteriaItemArray = criteriaItemList.toArray(new CriteriaItem[0]);
            //2.3 - convert to clause
            clauseWithAnds = SQLUtility.toClauseWithAnds(criteriaItemArray, parameters);
            criteriaItemList.clear();
            Arrays.fill(criteriaItemArray, null);
        } else {
            //2.4 - always false when cannot build a valid criteria item
            clauseWithAnds = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        //3 - build the clause that preloaded from the application
        //4 - combine with AND
        String preLoadedClause;
        // A null genericMode counts as false; when it is true the user's criteria are joined with
        // OR, so a row matching any one of them passes, but the organisation clause still applies
        // through the outer AND.
        if (genericMode != null && genericMode.booleanValue()) {
            preLoadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preLoadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedCriteriaClause = SQLUtility.connectClausesWithAnds(new String[]{clauseWithAnds, preLoadedClause});
        //5 - build the SQL statement
        super.local = false;
        // With no user sort order, rows are sorted by createDate; otherwise only the block's own
        // order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedCriteriaClause) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{PROPERTY_CREATE_DATE}, new boolean[]{}): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        //6 - cleanup
        parameters.clear();
    }
    
    /**
     * Builds a query tied to the parent record: only the first criteria item named recKey is used,
     * and all other criteria are ignored.
     */
    private void setupForDetail(){
        List<Object> parambuffer = new ArrayList<Object>();
        // Starting from NEVER_TRUE means that, when no recKey item is present, the query is still
        // valid but returns no rows.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if ( PROPERTY_REC_KEY.equals(ci.getFieldName())){
                // A new "=" item typed BigDecimal takes only the value of the incoming item, so
                // whatever keyword that item carried is dropped.
                parentCriteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                parentCriteriaItem.setKeyWord("=");
                parentCriteriaItem.setValue(ci.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds fills parambuffer with the single recKey value, or with nothing for
        // NEVER_TRUE, before it is copied to the parameters array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpEditlog.class, null, new CriteriaItem[]{parentCriteriaItem}, parambuffer) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{PROPERTY_CREATE_DATE}, new boolean[]{}): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parambuffer.toArray();
        parambuffer.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(EpEditlogDBT.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CREATE_DATE = "createDate";

    public EpEditlogDBT(Block block) {
        super(block);
    }
}
