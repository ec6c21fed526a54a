/*
 * Builds the parameterized SELECT for SMS template headers from the search block's criteria. A
 * mandatory clause is ANDed with the user's condition clause, which joins criteria with OR in
 * generic mode and with AND otherwise. The mandatory clause comes from an internal criteria list,
 * or from a NEVER_TRUE guard when no application home is found. Rows default to smsId order, and
 * the SQL, bound values and local flag are stored in inherited fields.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SmsTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SmsTemplateDBT extends DatabaseBufferingThread {

    public SmsTemplateDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean selectAny = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> dataFeed = new ArrayList();

        //  Without an application home, match no rows.
        String statementSQLMandatoryClause = null;
        if (applicationHome != null) {
            // No items are added to this list, so the mandatory clause is built from an empty
            // array. Clearing the list and filling the array with null afterwards drops their
            // references.
            List<CriteriaItem> criteriaItems = new ArrayList();
            
            CriteriaItem[] search = criteriaItems.toArray(new CriteriaItem[0]);
            statementSQLMandatoryClause = SQLUtility.toClauseWithAnds(search, dataFeed);
            criteriaItems.clear();
            Arrays.fill(search, null);
        } else {
            // ANDed with the rest of the WHERE, NEVER_TRUE blocks every row when no application
            // home is found.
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

        // The entity class is fixed to SmsTemplate here, while the button and param threads use
        // the effective template class.
        super.preparedStatementSQL = SQLUtility.toSQL(SmsTemplate.class, null, statementSQLWhereClause)
                 + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{
                
                    "smsId"
                } , new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        // Values were appended as each clause was built, mandatory before condition, matching
        // their order in the joined WHERE text.
        super.preparedStatementParameters = dataFeed.toArray();
        super.local = Master.isLocalQuery();
        dataFeed.clear();
    }
    /*
     * CONSTANTS
     */
    private static final Log LOG = LogFactory.getLog(SmsTemplateDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

}
