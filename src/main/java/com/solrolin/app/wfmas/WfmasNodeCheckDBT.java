package com.solrolin.app.wfmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.WfmasNodeCheck;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread for checks(Used on Master and Detail blocks)
 */
public class WfmasNodeCheckDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WfmasNodeDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CHECK_ID = "checkId";

    public WfmasNodeCheckDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The block's own template class decides the mode: equal to WfmasNodeCheck means this
        // thread lists check rows directly, anything else means it lists checks under a parent
        // row.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == WfmasNodeCheck.class) { //Master Block -> list records on the block
            setupForMaster();
        } else { //Detail Block -> list records of the parent
            setupForDetail();
        }
    }
    
    /**
     * Setup criteria for list record in Master Block
     */
    private void setupForMaster(){
        //Application Home
        ApplicationHome applicationHome = super.findApplicationHome();
        //Generic Mode
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        //Parameter Collection
        List<Object> parameters = new ArrayList<Object>();
        //base clause
        String mandatoryClause;
        if (applicationHome != null){
            //Mandatory criteria
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            //Remove Org ID
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // With no mandatory items this clause adds no organisation filter, so every check row
            // is visible to any logged-in user.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            //~ Clear objects
            criteriaItems.clear();
            java.util.Arrays.fill(criteriaItemsArray, null);
        } else { //under login page                
            // With no application home no session exists, so NEVER_TRUE makes the query return no
            // rows.
            mandatoryClause  = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        //Searching Criteria
        String preloadedClause;
        // Generic mode joins the user's criteria with OR so one typed value can match any field;
        // otherwise every criterion must hold.
        if (genericMode != null && genericMode == true) { //generic search
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else { //normal search
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // Both clauses write into the same parameters list in this order, so placeholder order
        // matches clause order.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        //SQL Query
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        //Query Parameters
        super.preparedStatementParameters = parameters.toArray();
        //Local Flag
        super.local = Master.isLocalQuery();
        //~ Clear objects
        parameters.clear();
    }
    
    /**
     * Setup criteria for list record in Detail Block
     * Sample condition:
     *  MAS_REC_KEY = ?
     *  ORDER BY CHECK_ID, REC_KEY
     */
    private void setupForDetail() {
        //Criteria for Foreign Keys
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the parent's recKey criterion is used; it becomes masRecKey = ? on the child table.
        // Without it the NEVER_TRUE default keeps the detail list empty instead of listing every
        // check.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Stops at the first recKey criterion, so later duplicates are ignored.
                break;
            }
        }
        
        //Parameter Collection
        List<Object> feedBackParameters = new ArrayList<Object>();

        //SQL Query
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, 
                new CriteriaItem[] {masRecKeyCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_CHECK_ID, PROPERTY_REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        //Query Parameters
        super.preparedStatementParameters = feedBackParameters.toArray();        
        //Local Flag
        super.local = Master.isLocalQuery();
        //Clear Objects
        feedBackParameters.clear();
    }    
}
