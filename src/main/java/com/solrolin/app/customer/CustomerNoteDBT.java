/*
 * Builds the SQL text and positional parameters used to load customer note rows. setup reads
 * searchingBlockIndex from the master context and picks one of two builders. The master builder
 * joins a home clause with all criteria items, while the detail builder keeps only the custId and
 * orgId items. Both builders end by assigning the inherited preparedStatementSQL and
 * preparedStatementParameters fields together, so the SQL text and its parameter array are always
 * produced by the same builder.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomerNoteDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(CustomerNoteDBT.class);
    
    /**
     * Bean property names used both to pick out criteria items and as the default ORDER BY
     * columns.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public CustomerNoteDBT(Block owner) {
        super(owner);
    }

    @Override
    public void setup() {
        // The result is unboxed for the comparison below, so a value must be present; a null would
        // throw NullPointerException.
        Integer blockRole = (Integer) super.findValueIn(
                "searchingBlockIndex",
                Master.CONTEXT_NAME_MASTER,
                false);
        // Index 4 goes to setupForMaster; any other value, for example 2, goes to setupForDetail.
        if(blockRole == 4){
            setupForMaster();
        }else{
            setupForDetail();
        }
    }

    private void setupForMaster(){
         ApplicationHome applicationHome = super.findApplicationHome();
         Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
         // One list gathers the parameters of both clauses in the order the clauses are joined,
         // home clause first, so they line up with the placeholders in the final WHERE text.
         List<Object> parameters = new ArrayList<Object>();
         String homeSQL;
        // With an application home, homeSQL stays null and only the criteria clause is passed on;
        // without one, a clause built from CriteriaItem.NEVER_TRUE is added and its parameters go
        // into the list first.
        if(applicationHome != null){
            homeSQL = null;
        }else{
            homeSQL = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String sql;
        // A null genericMode counts as false; only an explicit true joins the criteria items with
        // OR instead of AND.
        if(genericMode != null && genericMode){
            sql = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }else{
            sql = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        
        String where = SQLUtility.connectClausesWithAnds(new String[]{
            homeSQL, sql
        });
    
        // With no order items set, rows sort by custId then recKey; any order items given replace
        // that default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, where) + 
                (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{PROPERTY_CUST_ID, PROPERTY_REC_KEY}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
    
    private void setupForDetail(){
         // Each kept item starts as CriteriaItem.NEVER_TRUE, and that item stays in the query
         // whenever no criteria item names the field.
         CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // gather criteria items
        CriteriaItem[] acceptedItems;
        {
            CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            
            
            // Every item is checked, so if a field appears twice the later item wins, and items
            // for any other field are dropped. For example, criteria [orgId=O1, custId=C1,
            // custId=C2, recKey=9] give acceptedItems [C2, O1].
            for(CriteriaItem criteriaItem: super.getCriteriaItems()){
                if(PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())){
                    custIdCriteriaItem = criteriaItem;
                }else if(PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())){
                    orgIdCriteriaItem = criteriaItem;
                }
            }
            
            // The array always holds exactly two items, custId first and orgId second.
            acceptedItems = new CriteriaItem[]{custIdCriteriaItem, orgIdCriteriaItem};
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without order items, detail rows sort by recKey alone, unlike the master default of
        // custId then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, acceptedItems, feedBackParameters)
                + (super.getOrderItems().length == 0 ? 
                        SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}) : 
                        SQLUtility.toOrderBy(super.getOrderItems()));
        // The same copy-then-clear step as the master builder, so the list can be dropped without
        // touching the stored array.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
