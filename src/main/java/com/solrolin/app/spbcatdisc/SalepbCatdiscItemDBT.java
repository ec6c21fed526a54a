/*
 * Loads the discount item lines that belong to one master record. setup takes the recKey criterion
 * passed down from the master and turns it into a masRecKey = value filter. It then builds the
 * prepared SQL and its bind parameters, and sorts by lineNo unless the caller supplies order
 * items.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbCatdiscItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalepbCatdiscItemDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(SalepbCatdiscItemDBT.class);
    //query marks:
    private static final String
            REC_KEY = "recKey"
            ,MAS_REC_KEY = "masRecKey"
            ,LINE_NO = "lineNo"
            ;
    public SalepbCatdiscItemDBT(Block block) {
        super(block);
    }

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // This stays NEVER_TRUE unless a recKey criterion is present, and only the first recKey
        // criterion is used. For example, recKey = 1001 becomes masRecKey = 1001.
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
        // When no order items are given, the rows are sorted by lineNo with an empty direction
        // array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbCatdiscItem.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem
            }, feedBackParameters) +
                (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[] {LINE_NO}, new boolean[] {})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
        // The bind values that toSQLWithAnds gathers in feedBackParameters become the statement's
        // parameters, so this step must follow the SQL build.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }
}
