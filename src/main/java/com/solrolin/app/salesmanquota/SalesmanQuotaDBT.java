/*
 * Builds the SQL and parameters the header block loads with. The query always restricts rows to
 * the home org; without an application home it uses a NEVER_TRUE clause, so no rows load. User
 * criteria are joined with AND or, in generic mode, with OR, then ANDed to the org clause. Rows
 * are sorted by fyear unless order items are given. Parameters are appended to one list in clause
 * order, so the org clause must be built before the criteria clause.
 */
package com.solrolin.app.salesmanquota;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalesmanQuota;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalesmanQuotaDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SalesmanQuotaDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public SalesmanQuotaDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // A missing genericMode value leaves it null, which is treated the same as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);

            // The temporary list and array are emptied once the clause and its parameters have
            // been produced.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the mandatory clause can never match, so the block stays
            // empty instead of showing rows from every org.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        if (genericMode == null || !genericMode) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }
        // --------------------------------------------------------------------
        // The clauses will be connected with ANDs and used with ORDER BY.
        String combinedClause;
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The default order is fyear alone; the empty boolean array supplies no direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(SalesmanQuota.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"fyear"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        // Parameters are copied to an array before the list is cleared, so clearing it does not
        // affect the prepared statement.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
}
