/*
 * Builds the query for asset depreciation lines belonging to one master record. setup takes the
 * value of the block's recKey criterion and turns it into a masRecKey equality filter, orders by
 * lineNo unless the block supplies its own order items, and hands the SQL and bound values to the
 * buffering superclass.
 */
package com.solrolin.app.assetdep;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdepline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetdeplineDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(AssetdeplineDBT.class);
    /**
     * Criterion field on the master that identifies which lines to load.
     */
    private final static String REC_KEY = "recKey";
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String LINE_NO = "lineNo";

    public AssetdeplineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Starts as NEVER_TRUE, so when no recKey criterion is present the query returns no lines
        // at all.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                // The master's recKey value is compared against the lines' masRecKey column as a
                // BigDecimal.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        //Generate SQL
        super.local = false;
        // feedBackParameters collects the bound values in placeholder order while the WHERE clause
        // is generated.
        super.preparedStatementSQL =
            SQLUtility.toSQLWithAnds(Assetdepline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                    + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0])
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards does not
        // empty the parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
