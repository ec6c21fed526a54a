/*
 * Builds the query that loads approving-budget rows for the sub-block of the budget enquiry, from
 * the criteria the enquiry hands over. A first pass over the criteria picks out the organization
 * id, and a second pass turns the department criterion into a budget-department equality and the
 * account criterion into a claim-id subquery that uses that organization id. Both pieces start as
 * CriteriaItem.NEVER_TRUE and are replaced only when the matching criterion is present. They are
 * then joined with AND, ordered, and stored with their bound parameters.
 */
package com.solrolin.app.enqbudget;

import com.bririren.beans.BudgetApproving;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class BudgetApprovingDBT extends DatabaseBufferingThread {
    
    
    private static final String PROPERTY_DEPT_ID = "deptId";
    private static final String PROPERTY_BUDGET_DEPT_ID = "budgetDeptId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String DOC_DATE = "docDate";
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        CriteriaItem budgetDeptIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem claimIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        String orgId = null;
        
        // The organization id is read in its own pass, so the account subquery can use it no
        // matter where orgId sits in the criteria order; the loop stops at the first match, and
        // orgId stays null if there is none.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgId = criteriaItem.getValue().toString();
                break;
            }
        }
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_DEPT_ID.equals(criteriaItem.getFieldName())) {
                // The enquiry's deptId is matched against the bean's budgetDeptId property, not
                // its deptId.
                budgetDeptIdCriteriaItem = new CriteriaItem(PROPERTY_BUDGET_DEPT_ID, String.class);
                budgetDeptIdCriteriaItem.setKeyWord("=");
                budgetDeptIdCriteriaItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_ACC_ID.equals(criteriaItem.getFieldName())) {
                String accId = criteriaItem.getValue() == null ? null : criteriaItem.getValue().toString();
                // The subquery matches a claim whose account is the given account, an S_ACC_ID
                // grouped under that account in GRPACC, or an ACC_ID whose S_ACC_ID is that
                // account, each within the organization.
                claimIdCriteriaItem = new CriteriaItem("CLAIM_ID IN (SELECT CLAIM_ID FROM CLAIMMAS WHERE ORG_ID = ? AND (ACC_ID = ? "
                                                        + " OR  ACC_ID IN (SELECT S_ACC_ID FROM GRPACC WHERE ORG_ID = ? AND ACC_ID = ?) "
                                                        + "or acc_id in (select acc_id from grpacc where org_id = ? and s_acc_id = ?) "
                                                        + "))");
                // The values must follow the six placeholders in order, as three orgId, accId
                // pairs, one for each branch of the subquery.
                claimIdCriteriaItem.addValue(orgId);
                claimIdCriteriaItem.addValue(accId);
                claimIdCriteriaItem.addValue(orgId);
                claimIdCriteriaItem.addValue(accId);
                claimIdCriteriaItem.addValue(orgId);
                claimIdCriteriaItem.addValue(accId);
            }
        }
        
        super.local = false;
        // SQLUtility fills feedBackParameters while building the WHERE part; with no order items
        // the rows are ordered by docDate.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(BudgetApproving.class, null, new CriteriaItem[]{budgetDeptIdCriteriaItem, claimIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // The list's values are copied into a new array before the list is cleared, so clearing it
        // leaves the statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Creates a new instance of BudgetApprovingDBT
     */
    public BudgetApprovingDBT(Block block) {
        super(block);
    }
}
