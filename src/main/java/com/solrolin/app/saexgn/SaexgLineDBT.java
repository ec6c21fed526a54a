/*
 * Builds the query that loads SaexgLine rows for one master. A recKey criterion among the incoming
 * criteria becomes an equality test on masRecKey, and the SQL plus its bound parameters are stored
 * on the buffering thread for execution.
 */
package com.solrolin.app.saexgn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SaexgLine;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SaexgLineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SaexgLineDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public SaexgLineDBT(final Block block) {
        super(block);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>(); // feedback parameters for sql construction

        // When no recKey criterion is present, this NEVER_TRUE item is what reaches the SQL
        // builder, so the query never goes out without a filter item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE; // default value
        // filter by the master record key
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            // The loop stops at the first recKey criterion; its value is reused as-is for
            // masRecKey, which is declared as BigInteger.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        local = false;

        // Default ordering is lineNo, then recKey, so lines sharing a lineNo still come back in a
        // stable order; any supplied order items replace both keys.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                SaexgLine.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                feedBackParameters
        ) + (
                (getOrderItems().length == 0) ?
                SQLUtility.toOrderBy(
                        new String[]{
                            LINE_NO,
                            REC_KEY
                        },
                        new boolean[]{
                            //since it is default direction, therefore, no need
                        }
            ) :
                SQLUtility.toOrderBy(
                        getOrderItems()
                )
            );

        // The array is a copy of the list, so the clear that follows does not empty the stored
        // parameters.
        preparedStatementParameters = feedBackParameters.toArray();

        // clear the used feed back parameters
        feedBackParameters.clear();
    }
}
