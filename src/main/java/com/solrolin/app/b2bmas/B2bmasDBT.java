/*
 * Builds the parameterized query for the B2bmas block. Rows are limited to the current org, or to
 * none when no application home is found. The user's search criteria are joined to that with AND,
 * and the criteria themselves are combined with OR in generic mode and with AND otherwise. When no
 * order is given, results are sorted by recKey. The SQL, its parameters and the local-query flag
 * are stored in the inherited fields for the buffering thread to run.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.B2bmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class B2bmasDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(B2bmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public B2bmasDBT(Block blockIn) {
        super(blockIn);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A genericMode that is missing, null or false means the criteria are joined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        String orgClause;
        String genericClause;
        // One list collects parameters for both clauses, the org clause first, so that its values
        // line up with the placeholders in the joined clause text.
        List<Object> parameters = new ArrayList<Object>();
        
        if(applicationHome != null){
            List<CriteriaItem> criteriaItemTempList = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItemTemp = new CriteriaItem(PROPERTY_ORG_ID, String.class); 
            criteriaItemTemp.setKeyWord("=");
            criteriaItemTemp.setValue(applicationHome.getOrgId());
            criteriaItemTemp.setIncludingNull(true);
            criteriaItemTempList.add(criteriaItemTemp);
            CriteriaItem[] criteriaItemTempArr = criteriaItemTempList.toArray(new CriteriaItem[0]);
            orgClause = SQLUtility.toClauseWithAnds(criteriaItemTempArr, parameters);
            // The temporary holders are emptied once the clause text and its parameters have been
            // produced.
            criteriaItemTempList.clear();
            Arrays.fill(criteriaItemTempArr, null);
        }else{
            // Without an application home the org clause never matches, so the query returns no
            // rows instead of rows from every org.
            orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE},parameters);
        }
        if (genericMode != null && genericMode.booleanValue()) {
            genericClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            genericClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[] {orgClause, genericClause});
        // When no order items are set, rows are sorted by recKey, and the empty boolean array
        // gives that column no explicit direction.
        super.preparedStatementSQL = SQLUtility.toSQL(B2bmas.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"recKey"}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

}
