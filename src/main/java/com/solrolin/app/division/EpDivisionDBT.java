/*
 * Builds the prepared SQL for loading divisions. The query always carries an organisation clause:
 * the home organisation, or a never-true clause when no ApplicationHome is found. That clause is
 * ANDed with the user's criteria, which are ORed in generic mode and ANDed otherwise. The
 * statement, its parameters and the local flag are left on the base class for it to run.
 */
package com.solrolin.app.division;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpDivision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"ClassWithoutLogger"})
public class EpDivisionDBT extends DatabaseBufferingThread {

    /**
     * {@inheritDoc }
     */
    @Override
    public void setup() {
        //
        // This is the thread for fetching division records.
        //
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode",
                Master.CONTEXT_NAME_MASTER,
                false);

        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        // For example, home organisation X gives orgId = X with null included; without a home, no
        // division is returned.
        if (applicationHome != null) {
            // mandatory criteria: orgId must match the home org (null included)
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    criteriaItemsArray,
                    parameters);

            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        // we assign the effective condition as per the current context
        String preloadedClause;

        // Boolean.TRUE.equals treats a missing genericMode value the same as false.
        if (Boolean.TRUE.equals(genericMode)) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The mandatory parameters were added first, matching the clause order here, so the
        // placeholders bind in sequence.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        // The table is fixed to EpDivision, and with no order items the rows sort by divId.
        super.preparedStatementSQL = SQLUtility.toSQL(
                EpDivision.class,
                null,
                combinedClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_DIV_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(EpDivisionDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_DIV_ID = "divId";

    /**
     * To construct an instance of EpDivisionDBT.
     * @param block
     */
    public EpDivisionDBT(Block block) {
        super(block);
    }
}
