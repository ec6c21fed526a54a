/*
 * Builds the query that loads SaexgData rows for one parent. A recKey criterion found among the
 * incoming criteria is rewritten as an equality on masRecKey, and the resulting SQL and its bound
 * parameters are stored for the buffering thread to run.
 */
package com.solrolin.app.saexgn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SaexgData;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SaexgDataDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SaexgDataDBT.class);

    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";

    public SaexgDataDBT(final Block block) {
        super(block);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>(); // feedback parameters for sql construction

        // If no recKey criterion arrives, this NEVER_TRUE item stays in place, so the query still
        // carries a filter item rather than none.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE; // default value
        // filter by the parent record key
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            // Only the first recKey criterion counts, because the break skips any later one; its
            // value is copied unchanged into a masRecKey item typed as BigInteger.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        local = false;

        // With no order items the rows sort by recKey alone; when order items are given, they
        // replace that default entirely.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                SaexgData.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                feedBackParameters
        ) + (
                (getOrderItems().length == 0) ?
                SQLUtility.toOrderBy(
                        new String[]{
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
        // toArray copies the list, so clearing it below leaves the stored parameters intact.
        preparedStatementParameters = feedBackParameters.toArray();

        // clear the used feed back parameters
        feedBackParameters.clear();
    }
}
