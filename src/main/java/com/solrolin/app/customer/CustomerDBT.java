/*
 * Builds the single parameterised query, and its arguments, that the inherited buffering thread
 * runs to load customer rows. setup limits rows to the home organisation, adds a customer-category
 * restriction when the user has one, and then adds the user's criteria joined with AND or OR. It
 * always selects from Customer, orders by custId unless the block has order items, and sets
 * preparedStatementSQL, preparedStatementParameters and local before execution.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomerDBT extends DatabaseBufferingThread {  
    
    private static final Log LOG = LogFactory.getLog(CustomerDBT.class);
    private static final String PROPERTY_ORG_ID         = "orgId";
    private static final String PROPERTY_CUST_ID        = "custId";
    
    public CustomerDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        // Without an application home, neither the organisation nor the category restriction is
        // built.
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
                // customer category control
                String clauseUserControl = EpbCommonQueryUtility.getUserControlCustomerCatClause(new ApplicationHomeVariable(applicationHome), "CUSTOMER");
                // A null or empty result adds no restriction, so the organisation condition stays
                // alone.
                if (clauseUserControl != null && clauseUserControl.length() != 0) {
                    // replaceFirst removes the first "AND " anywhere in the text; toClauseWithAnds
                    // supplies its own connectors between items.
                    CriteriaItem ci = new CriteriaItem(clauseUserControl.replaceFirst("AND ",""));
                    cis.add(ci);
                }
                
                CriteriaItem[] ciArray = cis.toArray(new CriteriaItem[0]);
                // The organisation and category items go into the parameter list before the user
                // criteria, which matches their placeholder order.
                orgIdClause_ands = SQLUtility.toClauseWithAnds(ciArray, parameters);
                cis.clear();
                Arrays.fill(ciArray, null);
            } else {
                orgIdClause_ands = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
            }
        }
        
        String cisClause_ands_ors; {
            if (genericMode == null || genericMode == false) {
                cisClause_ands_ors = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
            } else {
                cisClause_ands_ors = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
            }
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[] {orgIdClause_ands, cisClause_ands_ors});
        // The query always selects from Customer, whatever the block's effective template class.
        preparedStatementSQL = SQLUtility.toSQL(Customer.class, null, clause) 
                + (super.getOrderItems().length == 0 
                        ? SQLUtility.toOrderBy(new String[] {PROPERTY_CUST_ID}, new boolean[0]) 
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        
        parameters.clear();
    }
    
}
