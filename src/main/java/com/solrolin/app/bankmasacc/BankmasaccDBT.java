/*
 * Builds the parameterised SELECT for Bankmasacc rows each time setup runs. A mandatory clause
 * limits rows to the home organisation's orgId. With no home, a never-true criterion is used so
 * nothing loads. The user's criteria are then joined with OR in generic mode and with AND
 * otherwise. The two clauses are ANDed, and the rows are ordered by bankId unless order items were
 * supplied.
 */
package com.solrolin.app.bankmasacc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bankmasacc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BankmasaccDBT extends DatabaseBufferingThread {

    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode is read from the master context with a default of false; the null check
        // below still guards a missing value.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // One parameter list is shared by every clause builder. The mandatory clause's values go
        // in first, matching its position first in the connected WHERE clause, so the placeholders
        // line up.
        final List<Object> parameters = new ArrayList<Object>();
        final String mandatoryWhereClause;

        if (applicationHome != null) {
            final List<CriteriaItem> itemList = new ArrayList<CriteriaItem>();
            CriteriaItem item;
            item = new CriteriaItem(BankmasaccDBT.PROPERTY_ORG_ID, java.lang.String.class);
            item.setKeyWord("=");
            item.setValue(applicationHome.getOrgId());
            item.setIncludingNull(false);
            itemList.add(item);

            final CriteriaItem[] items = itemList.toArray(new CriteriaItem[0]);
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(items, parameters);

            itemList.clear();
            Arrays.fill(items, null);
        } else {
            // Without a home there is no org to filter on, so a never-true clause returns an empty
            // result instead of every organisation's rows.
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        final String preloadedWhereClause;
        // With criteria bankId and currId, generic mode keeps rows matching either one, while
        // normal mode keeps only rows matching both.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedWhereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryWhereClause, preloadedWhereClause});

        // When no order items are given, results sort by bankId.
        super.preparedStatementSQL = SQLUtility.toSQL(Bankmasacc.class,
                null,
                whereClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"bankId"},
                new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(BankmasaccDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public BankmasaccDBT(Block block) {
        super(block);
    }
}
