/*
 * Builds the prepared SQL and parameters that load automail detail rows. If the searched block is
 * the detail block itself, the user's criteria are applied directly. Otherwise rows are loaded
 * under their parent automail by turning the parent's recKey criterion into a masRecKey match.
 * Either way rows default to recKey order, and the results go into the inherited SQL, parameter
 * and local fields.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ExcelAutomailDtl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExcelAutomailDtlDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock = (Block) findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == ExcelAutomailDtl.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = findApplicationHome();
        Boolean genericMode = (Boolean) findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<>();

        String mandatoryClause;
        // Here the mandatory clause is built from an empty criteria list, so with a home no
        // organization filter is added, unlike in the automail query. Without a home, NEVER_TRUE
        // is used instead.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // Generic mode joins the user criteria with OR, otherwise AND. The parameters of the
        // mandatory clause are added before the user ones, matching placeholder order in the
        // combined clause.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items the rows are sorted by recKey.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, combinedClause) + ((getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Only the first recKey criterion is used, rewritten as masRecKey equal to its value with
        // BigDecimal type. For example, a parent recKey of 57 yields masRecKey = 57. With no
        // recKey criterion the query keeps NEVER_TRUE, and any other criteria are ignored.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItems = getCriteriaItems();
        
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<>();
        preparedStatementSQL = SQLUtility.toSQLWithAnds(getEffectiveTemplateClass(), null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + ((getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(getOrderItems()));
        // toArray copies the collected values, so clearing the list on the following lines does
        // not affect the prepared parameters.
        preparedStatementParameters = feedBackParameters.toArray();
        local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    public ExcelAutomailDtlDBT(Block parentBlock) {
        super(parentBlock);
    }

    private static final Log LOG = LogFactory.getLog(ExcelAutomailDtlDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
}
