/*
 * Builds the query that loads the payment rows belonging to one header record. It looks for a
 * recKey criterion among the inherited criteria and turns its value into an equality test on
 * masRecKey. Rows are ordered by lineNo unless the caller supplied order items. setup only fills
 * in the inherited SQL text and parameters and sets local to false; executing the query is left to
 * the base class.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pospay;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PospayDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        // If no criterion is named recKey, the SQL is built from NEVER_TRUE instead of a key
        // match.
        CriteriaItem masCI = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masCI = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masCI.setKeyWord("=");
                masCI.setValue(ci.getValue());
                // Only the first recKey criterion is used; any later one is ignored.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                    Pospay.class, null, new CriteriaItem[] { masCI }, parameters
                );
        // With no order items, this orders by lineNo and passes an empty direction array.
        super.preparedStatementSQL += (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {LINE_NO}, new boolean[0]) :
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        super.preparedStatementParameters = parameters.toArray();
        // toArray has already produced the array handed to the base class, so clearing the working
        // list does not touch it.
        parameters.clear();
    }

    /** Creates a new instance of PospayDBT */
    public PospayDBT(Block headerBlock) {
        super(headerBlock);
    }

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

}
