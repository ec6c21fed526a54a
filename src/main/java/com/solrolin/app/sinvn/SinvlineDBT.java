/*
 * Prepares the query that loads Sinvline rows belonging to one master record: setup maps the
 * block's recKey criterion onto masRecKey with "=", then stores the SQL and its parameters in
 * inherited fields. A missing or negative key makes setup return before any SQL is set.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Sinvline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SinvlineDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(SinvlineDBT.class);

    private static final String REC_KEY = "recKey";

    private static final String MAS_REC_KEY = "masRecKey";

    private static final String LINE_NO = "lineNo";

    public void setup() {
        List sqlParameterList = new ArrayList();
        // Used as the filter when the block supplies no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // The value must be a BigDecimal; null or anything below zero, e.g. -1, exits here
                // and leaves local and preparedStatementSQL as they were.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }

        super.local = false;

        // The default order is lineNo then recKey, so lines come back in line-number order with
        // recKey breaking ties.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Sinvline.class, null, new CriteriaItem[] { masRecKeyCriteriaItem }, sqlParameterList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { LINE_NO, REC_KEY }, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = sqlParameterList.toArray();

        sqlParameterList.clear();
    }

    public SinvlineDBT(Block block) {
        super(block);
    }
}
