/*
 * Builds the parameterized SELECT for SMS template parameter rows in one of two modes, chosen by
 * setup from the block being searched. When parameters are the search target, the user's criteria
 * are joined with AND, or with OR in generic mode, then ANDed with a guard clause and ordered by
 * smsId. Otherwise only the smsId criterion is used, which limits rows to one template, and they
 * are ordered by lineNo. Both modes store SQL, parameters and the local flag in inherited fields.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SmsTemplateParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SmsTemplateParamDBT extends DatabaseBufferingThread {

    public SmsTemplateParamDBT(Block block) {
        super(block);
    }

    public void setup() {
        // A searching block whose template class is SmsTemplateParam means parameters are searched
        // directly. Any other block means they are loaded as details of a template.
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (block.getTemplateClass() == SmsTemplateParam.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean selectAny = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> dataFeed = new ArrayList();

        //  Without an application home, match no rows.
        String statementSQLMandatoryClause = null;
        if (applicationHome != null) {
        } else {
            // ANDed with the condition clause, NEVER_TRUE yields an empty result when no
            // application home is found.
            statementSQLMandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, dataFeed);
        }

        String statementSQLConditionClause = null;
        // A null genericMode counts as false, so criteria are ANDed by default.
        if (selectAny != null && selectAny.booleanValue()) {
            statementSQLConditionClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), dataFeed);
        } else {
            statementSQLConditionClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), dataFeed);
        }

        String statementSQLWhereClause = null;
        statementSQLWhereClause = SQLUtility.connectClausesWithAnds(new String[]{
                    statementSQLMandatoryClause,
                    statementSQLConditionClause
                });

        // Any user-supplied order items fully replace the default smsId ordering.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, statementSQLWhereClause)
                 + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{
                
                    PROPERTY_SMS_ID
                } , new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        // Bound values are copied out in the order their clauses appended them, so clearing
        // dataFeed afterwards leaves the parameters intact.
        super.preparedStatementParameters = dataFeed.toArray();
        super.local = Master.isLocalQuery();
        dataFeed.clear();
    }

    private void setupForDetail() {
        // If no smsId criterion is present, NEVER_TRUE stays in place and the detail query returns
        // no rows.
        CriteriaItem smsIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The loop stops at the first smsId criterion, and all other criteria are ignored in
        // detail mode.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SMS_ID.equals(criteriaItem.getFieldName())) {
                smsIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> dataFeed = new ArrayList();
        // Lines default to lineNo order, so parameters come back in the order they were numbered.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{smsIdCriteriaItem}, dataFeed)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{
                    PROPERTY_LINE_NO
                } , new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = dataFeed.toArray();
        super.local = Master.isLocalQuery();
        dataFeed.clear();
    }
    /*
     * CONSTANTS
     */
    private static final Log LOG = LogFactory.getLog(SmsTemplateParamDBT.class);
    private static final String PROPERTY_SMS_ID = "smsId";
    private static final String PROPERTY_LINE_NO = "lineNo";

}
