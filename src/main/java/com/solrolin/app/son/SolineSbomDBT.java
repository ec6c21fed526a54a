/*
 * Builds the query that loads the SolineSbom rows of a single master record. setup replaces the
 * recKey criterion with a masRecKey equality. It then stores the resulting prepared SQL, with its
 * ORDER BY, and the bound parameters for the inherited buffering thread.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SolineSbom;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolineSbomDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SolineSbomDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public SolineSbomDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List parameters = new ArrayList();
        // When no recKey criterion is supplied, the NEVER_TRUE criterion stays as the filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : getCriteriaItems()) {
            // Only the first recKey criterion is used; the break skips the rest.
            if (REC_KEY.equals(item.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(item.getValue());
                // Returns with no SQL prepared when the key is null or negative. The key value
                // must be a BigDecimal for the cast to succeed.
                if ((item.getValue()==null) || ((BigDecimal)item.getValue()).compareTo(BigDecimal.ZERO)<0){
                    return;
                }
                break;
            }
        }

        super.local = false;
        // If the caller gives no order items, results sort by recKey and then lineNo.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(SolineSbom.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY, LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // The parameters are snapshotted into an array, so the clear below does not affect them.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
