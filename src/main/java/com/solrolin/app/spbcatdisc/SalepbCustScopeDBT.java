/*
 * Loads the customer scope rows of one master record. setup rewrites the master's recKey criterion
 * as a masRecKey filter, then builds the prepared SQL and its parameters, ordered by custId unless
 * order items are given.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbCustScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalepbCustScopeDBT  extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(SalepbCustScopeDBT.class);
    //query marks:
    private static final String
            REC_KEY = "recKey"
            ,MAS_REC_KEY = "masRecKey"
            ,CUST_ID = "custId"
            ;
    public SalepbCustScopeDBT(Block block) {
        super(block);
    }

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion this keeps the NEVER_TRUE item. With one, for example recKey
        // = 2002, the query filters on masRecKey = 2002, and the loop stops at the first match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // custId is the default sort key, used only when getOrderItems is empty.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbCustScope.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem
            }, feedBackParameters) +
                (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[] {CUST_ID}, new boolean[] {})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters come from the list that toSQLWithAnds filled, so their order matches the
        // placeholders in the SQL just built.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }
}
