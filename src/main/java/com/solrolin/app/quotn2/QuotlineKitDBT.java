/*
 * Builds the query that a buffering thread uses to load QuotlineKit rows for a block. setup scans
 * the block's criteria for mainRecKey and recKey and turns them into equality filters on
 * mainRecKey and masRecKey. It then stores the SQL and its bind values in inherited fields for the
 * superclass to run. When no order items are given, rows sort by lineNo, then recKey.
 */
package com.solrolin.app.quotn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.QuotlineKit;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QuotlineKitDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(QuotlineKitDBT.class);
    private static final String MAIN_REC_KEY = "mainRecKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    public QuotlineKitDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Both filters start as CriteriaItem.NEVER_TRUE and keep that value when the block carries
        // no matching criterion.
        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (MAIN_REC_KEY.equals(criteriaItem.getFieldName())) {
                mainRecKeyCriteriaItem = new CriteriaItem(MAIN_REC_KEY, BigInteger.class);
                mainRecKeyCriteriaItem.setKeyWord("=");
                mainRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            } else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            }
            
            // The loop stops once both filters are built; the reference check works because each
            // replacement is a new object. A field repeated before both are found overwrites the
            // earlier value.
            if (mainRecKeyCriteriaItem != CriteriaItem.NEVER_TRUE &&
                    masRecKeyCriteriaItem != CriteriaItem.NEVER_TRUE) {
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends a bind value to feedBackParameters for each filter in the order
        // given, so the SQL placeholders and the parameter array line up.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(QuotlineKit.class, null,
                new CriteriaItem[]{
                    mainRecKeyCriteriaItem,
                    masRecKeyCriteriaItem},
                feedBackParameters) +
                (super.getOrderItems().length == 0?
                    SQLUtility.toOrderBy(new String[]{
                        LINE_NO,
                        REC_KEY}) : 
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
