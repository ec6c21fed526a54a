/*
 * Builds the parameterised query for stock movement lines and stores it in the inherited
 * prepared-statement fields when setup runs. The organisation criterion from
 * getMandatoryCriteriaItems and the user's criteria each become a clause, and both write their
 * bind values into one shared list. The two clauses are then joined with AND, and an ORDER BY is
 * appended.
 */
package com.solrolin.app.storedtl;

import com.bririren.beans.Storedtl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the stock movement lines the search asks for: the user's criteria (ORed in generic mode), limited to the home organisation unless DOCORGCONT is "Y".
 */
public class StoredtlDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A null result counts as non-generic at the genericMode check, so the user's criteria are
        // ANDed.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        // The mandatory clause is built first so its bind values sit ahead of the user's in the
        // shared list. That matches its first place in the joined clause, so each value lines up
        // with its placeholder.
        final String mandatoryClause = mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // If the user set no sort order, rows are ordered by docDate.
        final String sql = SQLUtility.toSQL(Storedtl.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray copies the values into a new array, so clearing the list next leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        // The organisation filter applies unless DOCORGCONT is "Y".
        if (!"Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
        }
        return criteriaItems;
    }

    public StoredtlDBT(final Block block) {
        super(block);
    }
}
