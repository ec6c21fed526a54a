/*
 * Builds the prepared SQL and parameters that load automail rows, choosing one of two modes at
 * setup. When the searched block is the automail block itself, the query keeps the user's criteria
 * and confines rows to the home organization. Otherwise rows are loaded as children, keyed by the
 * report code and organization found among the criteria. Both modes store their results in the
 * inherited SQL, parameter and local fields and sort by recKey when no order is given.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ExcelAutomail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExcelAutomailDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // The searching block is read from the master context, and its template class picks the
        // mode; a null value there would fail on the next line.
        Block searchingBlock = (Block) findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == ExcelAutomail.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = findApplicationHome();
        Boolean genericMode = (Boolean) findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // One parameter list serves both clauses. The mandatory clause adds its values first and
        // the user clause adds its values after, matching the order of their placeholders in the
        // combined clause, so the two steps must not be swapped.
        List<Object> parameters = new ArrayList<>();

        String mandatoryClause;
        // With a home, the mandatory clause pins orgId to the home's organization; without one,
        // the NEVER_TRUE criterion takes its place.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            CriteriaItem criteriaItem;

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // Generic mode joins the user criteria with OR, otherwise with AND. Either way the result
        // is ANDed with the mandatory clause, for example code X or template Y, and orgId equal to
        // the home organization.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items the rows are sorted by recKey.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, combinedClause) + ((getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        // toArray has already copied the values into a new array, so clearing the list leaves the
        // prepared parameters intact.
        parameters.clear();
    }

    private void setupForDetail() {
        // Each key starts as NEVER_TRUE and is replaced only by a matching criterion, so if
        // reportCode or orgId is not among the criteria, that slot stays NEVER_TRUE. Other
        // criteria are ignored, and for a repeated field the last one wins.
        CriteriaItem reportCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItems = getCriteriaItems();

        for (CriteriaItem criteriaItem : criteriaItems) {
            if (PROPERTY_REPORT_CODE.equals(criteriaItem.getFieldName())) {
                reportCodeCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        List<Object> feedBackParameters = new ArrayList<>();
        // Unlike master mode, only the two key criteria go into the WHERE clause, joined with AND,
        // and their values are collected into feedBackParameters as the SQL is built.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(getEffectiveTemplateClass(), null, new CriteriaItem[]{reportCodeCriteriaItem, orgIdCriteriaItem}, feedBackParameters) + ((getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public ExcelAutomailDBT(Block parentBlock) {
        super(parentBlock);
    }

    private static final Log LOG = LogFactory.getLog(ExcelAutomailDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REPORT_CODE = "reportCode";
    private static final String PROPERTY_REC_KEY = "recKey";
}
