/*
 * Builds the parameterised SQL query and bound values that this buffering thread uses to load
 * Supplier rows. setup joins an organisation clause and a clause built from the inherited criteria
 * items with AND, appends an ORDER BY, and stores the SQL, the parameters and the local flag in
 * inherited fields. Bound values gather in one list in the order the clauses are built.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Supplier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome ah = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // Every toClause call appends its values here, so the organisation clause must be built
        // before the criteria clause to match its position in the joined SQL.
        List params = new ArrayList();
        // restrict to the home organisation, or match nothing without one
        String orgClause;
        if (ah != null) {
            List<CriteriaItem> items = new ArrayList();
            CriteriaItem orgId = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgId.setKeyWord("=");
            orgId.setValue(ah.getOrgId());
            orgId.setIncludingNull(false);
            items.add(orgId);
            CriteriaItem[] temp = items.toArray(new CriteriaItem[0]);
            orgClause = SQLUtility.toClauseWithAnds(temp, params);
            items.clear();
            Arrays.fill(temp, null);
        } else {
            orgClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, params);
        }
        String queryClause;
        CriteriaItem[] ci = super.getCriteriaItems();
        // A null genericMode counts as false; when true, a row matches if any criterion holds,
        // otherwise all criteria must hold.
        if (genericMode != null && genericMode == true) {
            queryClause = SQLUtility.toClauseWithOrs(ci, params);
        } else {
            queryClause = SQLUtility.toClauseWithAnds(ci, params);
        }
        final String sql = SQLUtility.toSQL(Supplier.class, null, SQLUtility.connectClausesWithAnds(new String[]{orgClause, queryClause}));
        // With no order items the rows are sorted by suppId alone, passing an empty boolean array.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_SUPP_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already copied the values into the parameter array, so clearing the list
        // leaves that array unchanged.
        params.clear();
    }
    private final static Log cat = LogFactory.getLog(SupplierDBT.class);
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static String PROPERTY_SUPP_ID = "suppId";

    public SupplierDBT(Block block) {
        super(block);
    }
}
