/*
 * Builds the prepared SQL and parameters the buffering thread uses to load Oinvmas rows. A
 * mandatory clause limits rows to the home organisation, or matches nothing when no home context
 * is found. The user's criteria are joined with OR in generic mode and with AND otherwise. The two
 * clauses are then joined with AND, and the result is ordered by the user's order items or by
 * ypFrom.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Oinvmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>写生成的数据中心，设定了只读取用户作用的组织数据</p>
 */
public class OinvmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(OinvmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a genericMode value in the master context, false is the default, so criteria are
        // joined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        //prepare mandatory condition
        List<Object> parameters = new ArrayList();
        String mandatoryClause;
        // Without a home context, the NEVER_TRUE item makes the query return no rows at all.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            // Rows with a null orgId are not matched, even when the home organisation is null.
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{});
            // Parameters are added in the order the clauses are built, mandatory first, so they
            // line up with the placeholders in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.preparedStatementSQL = SQLUtility.toSQL(Oinvmas.class, null, combinedClause);
        // With no user order items, results are sorted by ypFrom; otherwise the user's order
        // replaces that default.
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"ypFrom"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems());
        // toArray makes a new array, so clearing the list afterwards does not touch the stored
        // parameters.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();

    }

    public OinvmasDBT(Block block) {
        super(block);
    }
}
