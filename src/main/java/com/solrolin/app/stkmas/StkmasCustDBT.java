/*
 * Builds the prepared SQL, its bound parameters and the local-query flag for reading
 * customer-specific stock rows. The searching block's template class decides between a master
 * query and a detail query. The master query ANDs an organisation and line-type subquery, plus
 * category limits for non-admin users, with the block's own criteria. The detail query keeps only
 * the stkId criterion and one customer-category limit. Both paths leave their results in
 * preparedStatementSQL, preparedStatementParameters and local on the superclass.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasCustDBT extends DatabaseBufferingThread {

    private final static Log LOG = LogFactory.getLog(StkmasCustDBT.class);
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_REC_KEY = "recKey";

    public StkmasCustDBT(Block block) {
        super(block);
    }

    /**
     * When the searching block in the master context holds StkmasCust rows, the master query is
     * built; any other template class gets the detail query.
     */
    @Override
    public void setup() {
        Block mainBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (mainBlock.getTemplateClass() == StkmasCust.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // Every clause builder appends to this one list in the order the clauses are joined, so
        // the org id comes first, followed by the block criteria values, matching the placeholder
        // order.
        List<Object> preparedStatementParameterList = new ArrayList<Object>();

        String clause0; //Way out clause
        String clause2; //preloaded clause



        //clause0
        if (applicationHome != null) {
            List<CriteriaItem> controlCriteriaItemList = new ArrayList<CriteriaItem>();
            // Keeps stock whose STKMAS row is of line type 'S' and belongs to the user's org or to
            // no org; the org id binds to the single placeholder.
            CriteriaItem controlCriteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'S')");
            controlCriteriaItem.addValue(applicationHome.getOrgId());
            controlCriteriaItemList.add(controlCriteriaItem);

            String userId = applicationHome.getUserId();
            boolean admin = EpbCommonQueryUtility.isAdmin(userId);
            // Admins skip the category limits; for other users each non-empty clause returned for
            // STKMAS_CUST is added as another ANDed criterion.
            if(!admin)
            {
                String userControlCatRefStkClause = EpbCommonQueryUtility.getUserControlCatRefStkClause(new ApplicationHomeVariable(applicationHome), "STKMAS_CUST");
                if(userControlCatRefStkClause != null && userControlCatRefStkClause.length() != 0) {
                    // replaceFirst removes only the first AND, so a clause such as ' AND X'
                    // becomes '  X' and can stand as its own criterion for toClauseWithAnds.
                    controlCriteriaItem = new CriteriaItem(userControlCatRefStkClause.replaceFirst("AND", ""));
                    controlCriteriaItemList.add(controlCriteriaItem);
                }
                
                String userControlCustomerCatClause = EpbCommonQueryUtility.getUserControlCustomerCatClause(new ApplicationHomeVariable(applicationHome), "STKMAS_CUST");
                if(userControlCustomerCatClause != null && userControlCustomerCatClause.length() != 0) {
                    controlCriteriaItem = new CriteriaItem(userControlCustomerCatClause.replaceFirst("AND", ""));
                    controlCriteriaItemList.add(controlCriteriaItem);
                }
            }
            
            
            CriteriaItem[] controlCriteriaItemArray = (CriteriaItem[]) controlCriteriaItemList.toArray(new CriteriaItem[0]);

            clause0 = SQLUtility.toClauseWithAnds(controlCriteriaItemArray, preparedStatementParameterList);
            // The clause string is already built and its values sit in
            // preparedStatementParameterList, so the working list and array are emptied here.
            controlCriteriaItemList.clear();
            Arrays.fill(controlCriteriaItemArray, null);

        } else {
            CriteriaItem wayOutCriteriaItem = CriteriaItem.NEVER_TRUE;
            CriteriaItem[] wayOutCriteriaItemArray = new CriteriaItem[]{wayOutCriteriaItem};
            clause0 = SQLUtility.toClauseWithAnds(wayOutCriteriaItemArray, preparedStatementParameterList);
        }

        //clause2
        if (genericMode != null && genericMode == true) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameterList);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameterList);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{clause0, clause2});
        // With no user order items, rows sort by stkId and then recKey, passing an empty direction
        // array.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameterList.clear();
    }

    /**
     * Only the first criterion on stkId is used, and the block's other criteria are ignored. If no
     * stkId criterion exists, the never-true default returns no rows rather than every customer
     * record.
     */
    private void setupForDetail() {
        ApplicationHome applicationHome = super.findApplicationHome();
        CriteriaItem stkCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem userControlCriteriaItem = CriteriaItem.ALWAYS_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkCriteriaItem = criteriaItem;
                break;
            }
        }

        String userId = applicationHome.getUserId();
        boolean admin = EpbCommonQueryUtility.isAdmin(userId);
        if(!admin)
        {
            String customerControlCatRefCustomerClause = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "STKMAS_CUST");
            if(customerControlCatRefCustomerClause != null && customerControlCatRefCustomerClause.length() != 0) {
                // The always-true default is replaced only for a non-admin user with a non-empty
                // clause. This path uses the customer category-ref clause, not the stock clauses
                // of the master query.
                userControlCriteriaItem = new CriteriaItem(customerControlCatRefCustomerClause.replaceFirst("AND", ""));
            }
        }


        List<Object> preparedStatementParameterList = new ArrayList<Object>();

        // The rows are already narrowed by stkId, so the default order is recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{stkCriteriaItem, userControlCriteriaItem}, preparedStatementParameterList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameterList.clear();
    }
}
