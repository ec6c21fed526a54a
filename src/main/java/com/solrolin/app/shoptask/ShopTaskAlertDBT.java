/*
 * Prepares the query that loads ShopTaskAlert rows by filling the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields. setup picks master mode when alerts themselves are
 * being searched, and detail mode when alerts are loaded beneath a task. In master mode the SQL
 * joins a mandatory clause and the user's criteria. In detail mode only the taskId criterion is
 * used.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ShopTaskAlert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 在{@link #setup()}中自主拼出SQL，
 * 使用preparedStatementSQL、preparedStatementParameters成员进行对象数据库数据获取。
 */
public class ShopTaskAlertDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(ShopTaskAlertDBT.class);
    private static final String PROPERTY_TASK_ID = "taskId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SORT_NUM = "sortNum";

    public ShopTaskAlertDBT(Block block) {
        super(block);
    }

    public void setup() {
        // findValueIn is called with false; if the master has no searchingBlock value,
        // getTemplateClass on the next line throws NullPointerException.
        final Block searchingBlock =
                (Block) super.findValueIn(
                        "searchingBlock",
                        Master.CONTEXT_NAME_MASTER, false);
        // This is an exact class comparison, so only a block whose template is ShopTaskAlert
        // itself takes the master path.
        if (searchingBlock.getTemplateClass() == ShopTaskAlert.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode",
                Master.CONTEXT_NAME_MASTER, false);
        final List parameters = new ArrayList();
        final String mandatoryClause;

        // With an application home the mandatory clause comes from an empty criteria array, so it
        // adds no org filter. Without one, NEVER_TRUE makes the query match no rows.
        if (applicationHome != null) {
            final List<CriteriaItem> ciList = new ArrayList<CriteriaItem>();
            final CriteriaItem[] ciArray = ciList.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    ciArray,
                    parameters);
            ciList.clear();
            Arrays.fill(ciArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE
                    },
                    parameters);
        }


        final String preloadedClause;

        // A null genericMode counts as false. In generic mode the user criteria are joined with
        // OR, for example taskId = A OR alertUserId = B, and otherwise with AND.
        if (genericMode != null && genericMode) {
            preloadedClause =
                    SQLUtility.toClauseWithOrs(
                    super.getCriteriaItems(),
                    parameters);
        } else {
            preloadedClause =
                    SQLUtility.toClauseWithAnds(
                    super.getCriteriaItems(),
                    parameters);
        }
        // The mandatory and user clauses are ANDed together, so NEVER_TRUE still empties the
        // result even when the criteria are ORed.
        final String clause = SQLUtility.connectClausesWithAnds(
                new String[]{
                    mandatoryClause,
                    preloadedClause
                });

        // When the user gave no ordering, rows are sorted by taskId and then recKey; otherwise the
        // user's order items are used.
        super.preparedStatementSQL =
                SQLUtility.toSQL(super.getEffectiveTemplateClass(),
                null,
                clause) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{PROPERTY_TASK_ID, PROPERTY_REC_KEY},
                new boolean[]{})
                : SQLUtility.toOrderBy(
                super.getOrderItems()));
        // Parameters were appended mandatory-first and then user criteria, which matches the order
        // of the placeholders in the combined clause.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // The default is NEVER_TRUE, so a detail load with no taskId criterion returns no rows.
        // Only the first taskId criterion is used, and all other criteria are ignored.
        CriteriaItem taskIdCriteria = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_TASK_ID.equals(criteriaItem.getFieldName())) {
                taskIdCriteria = criteriaItem;
                break;
            }
        }
        final List parameters = new ArrayList();
        // Detail rows default to sortNum order, the same field that SHOPTASK's max calculator
        // tracks for new alert lines.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{
                    taskIdCriteria
                },
                parameters) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{PROPERTY_SORT_NUM},
                new boolean[]{})
                : SQLUtility.toOrderBy(
                super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
}
