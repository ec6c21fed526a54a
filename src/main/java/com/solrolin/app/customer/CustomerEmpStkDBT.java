/*
 * Builds the query that loads CustomerEmpStk rows in one of two shapes. setup reads the
 * searchingBlock from the master context. When that block's template class is CustomerEmpStk, the
 * rows are searched directly, limited to the application home's organisation and filtered by the
 * block's criteria. Otherwise the block sits under a customer, and only the custId and orgId
 * criteria are used. Both paths set the SQL, its bound parameters and the local flag from
 * Master.isLocalQuery().
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CustomerEmpStk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the CustomerEmpStk rows: searched on their own, those of the home organisation that match the
 * criteria; below a customer, those of that customer and organisation.
 */
public class CustomerEmpStkDBT extends DatabaseBufferingThread {  
    
    private static final Log LOG = LogFactory.getLog(CustomerEmpStkDBT.class);
    private static final String PROPERTY_CUST_ID        = "custId";
    private static final String PROPERTY_ORG_ID         = "orgId";
    private static final String PROPERTY_REC_KEY        = "recKey";
    
    public CustomerEmpStkDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        // searchingBlock must be present in the master context; if it is null, the next line
        // throws NullPointerException.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The test compares classes with ==, so a subclass template takes the detail path.
        if (searchingBlock.getTemplateClass() == CustomerEmpStk.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>();
        String orgIdClause_ands; {
            if (applicationHome != null) {
                List<CriteriaItem> cis = new ArrayList<CriteriaItem>();
                {
                    CriteriaItem ci = new CriteriaItem(PROPERTY_ORG_ID, String.class);                
                    ci.setKeyWord("=");
                    ci.setValue(applicationHome.getOrgId());
                    ci.setIncludingNull(false);
                    cis.add(ci);
                }        
                CriteriaItem[] ciArray = cis.toArray(new CriteriaItem[0]);
                // The organisation parameter is added to parameters before the criteria's,
                // matching the order in which the two clauses are joined below.
                orgIdClause_ands = SQLUtility.toClauseWithAnds(ciArray, parameters);
                cis.clear();
                Arrays.fill(ciArray, null);
            } else {
                // With no application home the organisation clause is never true, so the search
                // returns no rows.
                orgIdClause_ands = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
            }
        }
        
        String cisClause_ands_ors; {
            // A false or absent genericMode joins the block's criteria with AND, and true joins
            // them with OR. For two criteria, AND mode returns rows matching both and OR mode rows
            // matching either. The organisation clause is ANDed on top in both cases.
            if (genericMode == null || genericMode == false) {
                cisClause_ands_ors = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
            } else {
                cisClause_ands_ors = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
            }
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[] {orgIdClause_ands, cisClause_ands_ors});
        // The default order is custId then recKey, grouping the rows by customer.
        preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) 
                + (super.getOrderItems().length == 0 
                        ? SQLUtility.toOrderBy(new String[] {PROPERTY_CUST_ID, PROPERTY_REC_KEY}, new boolean[0]) 
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        
        parameters.clear();
    }
    
    private void setupForDetail() {
        // Each key starts as NEVER_TRUE, so if the parent sends no custId or no orgId criterion,
        // the query returns no rows rather than every row. If either field appears twice, the loop
        // keeps the last one; all other criteria are ignored.
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (PROPERTY_CUST_ID.equals(ci.getFieldName())) {
                custIdCriteriaItem = ci;
            } else if (PROPERTY_ORG_ID.equals(ci.getFieldName())) {
                orgIdCriteriaItem = ci;
            }
        }
        
        List<Object> feedBakParameters = new ArrayList<Object>();
        // The two criteria are passed through unchanged, keeping whatever keyword and value the
        // parent set.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), null, new CriteriaItem[] { 
                    custIdCriteriaItem
                    , orgIdCriteriaItem
                }, feedBakParameters) 
            + (super.getOrderItems().length == 0 
                ? SQLUtility.toOrderBy(new String[] { PROPERTY_REC_KEY }, new boolean[0]) 
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBakParameters.toArray();
        local = Master.isLocalQuery();
        
        feedBakParameters.clear();
    }

}
