/*
 * Builds the prepared SQL for loading division-department links. setup asks the master which block
 * is being searched. If it is the link block itself, the query is an organisation-scoped search
 * using the user's criteria. Otherwise it is a detail load that keeps only the parent's divId and
 * orgId criteria. Each path fills preparedStatementSQL, preparedStatementParameters and the local
 * flag on the base class, adding parameters in the order their placeholders appear.
 */
package com.solrolin.app.division;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpDivDept;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("ClassWithoutLogger")
public class EpDivDeptDBT extends DatabaseBufferingThread {

    /**
     * {@inheritDoc }
     */
    @Override
    public void setup() {
        //
        // Queries as a master when EpDivDept itself is being searched, otherwise as a detail.
        //
        Block searchingBlock = (Block) super.findValueIn(
                "searchingBlock",
                Master.CONTEXT_NAME_MASTER,
                false);

        // The comparison is by class identity, so only the EpDivDept template takes the master
        // path; searching from the division block takes the detail path.
        if (searchingBlock.getTemplateClass() == EpDivDept.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        //
        // This is the thread for fetching records for masters.
        //
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode",
                Master.CONTEXT_NAME_MASTER,
                false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;

        // With no ApplicationHome, the mandatory part is never true, so the search returns no rows
        // whatever the user entered.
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

        if (genericMode != null && genericMode) {
            // Generic mode ORs the user's criteria, for example divId = X or deptId = Y, while
            // normal mode requires all of them. Either way the result is ANDed under the
            // organisation clause.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The mandatory clause was built first, so its parameters precede the user's in the list,
        // matching their order in the combined clause.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(),
                null,
                combinedClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_DIV_ID, PROPERTY_DEPT_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // intact.
        parameters.clear();
    }

    private void setupForDetail() {
        //
        // This is the thread for fetching details of a division.
        //
        final CriteriaItem NEVER_TRUE_DIV_ID = CriteriaItem.NEVER_TRUE;
        final CriteriaItem NEVER_TRUE_ORG_ID = CriteriaItem.NEVER_TRUE;
        CriteriaItem divIdCriteriaItem = NEVER_TRUE_DIV_ID;
        CriteriaItem orgIdCriteriaItem = NEVER_TRUE_ORG_ID;

        // Only divId and orgId criteria are kept, and any other criteria are ignored. If one
        // appears twice, the later one wins. A missing divId or orgId keeps its NEVER_TRUE
        // default, so no rows load.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_DIV_ID.equals(criteriaItem.getFieldName())) {
                divIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                // A parent whose orgId is null or empty is matched with a literal clause that
                // accepts both null and empty ORG_ID. An SQL equality test alone never matches
                // null.
                if (criteriaItem.getValue() == null || "".equals(criteriaItem.getValue())) {
                    orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '')");
                } else {
                    orgIdCriteriaItem = criteriaItem;
                }
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{
                    divIdCriteriaItem,
                    orgIdCriteriaItem
                },
                feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_DEPT_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();

        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(EpDivDeptDBT.class);
    private static final String PROPERTY_DIV_ID = "divId";
    private static final String PROPERTY_DEPT_ID = "deptId";
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * To construct an instance of EpDivDeptDBT.
     * @param block
     */
    public EpDivDeptDBT(Block block) {
        super(block);
    }
}
