/*
 * Loads the customer-category scope rows linked to one master record. setup maps the first recKey
 * criterion from the master onto masRecKey, builds the prepared SQL with the matching bind
 * parameters, and orders by customercatId unless order items are supplied.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbCustcatScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalepbCustcatScopeDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SalepbCustcatScopeDBT.class);
    //query marks:
    private static final String
            REC_KEY = "recKey"
            ,MAS_REC_KEY = "masRecKey"
            ,CUSTOMERCAT_ID = "customercatId"
            ;

    public SalepbCustcatScopeDBT(Block block) {
        super(block);
    }

    public void setup() {
       final List<Object> feedBackParameters = new ArrayList<Object>();
        // The filter defaults to NEVER_TRUE. A recKey criterion such as recKey = 3003 replaces it
        // with masRecKey = 3003, and any later recKey criterion is ignored.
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
        // The master filter is the only condition passed to toSQLWithAnds. Sorting falls back to
        // customercatId when the caller gives no order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbCustcatScope.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem
            }, feedBackParameters) +
                (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[] {CUSTOMERCAT_ID}, new boolean[] {})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
        // These values are the ones toSQLWithAnds appended while it built the SQL, so this
        // assignment must run after it.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }
}
