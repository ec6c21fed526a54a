/*
 * Builds the prepared query that loads Ojobline rows belonging to one master record. setup scans
 * the block's criteria for a recKey item, turns its value into a masRecKey equality condition, and
 * stores the generated SQL, an ORDER BY clause and the bound parameters in inherited fields used
 * by the buffering thread. Without a recKey criterion the condition falls back to
 * CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ojobline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OjoblineDBT extends DatabaseBufferingThread {

    /**
     * The logger instance for logging runtime message.
     */
    private static final Log LOG = LogFactory.getLog(OjoblineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public OjoblineDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> params = new ArrayList<Object>();
        CriteriaItem masRecKeyCri = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : this.getCriteriaItems()) {
            if (!REC_KEY.equals(item.getFieldName())) {
                continue;
            }
            // The first recKey criterion found becomes an equality test on the line's masRecKey
            // column; later recKey items are ignored because of the break below.
            masRecKeyCri = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
            masRecKeyCri.setKeyWord("=");
            masRecKeyCri.setValue(item.getValue());
            // A null or negative key returns before local, SQL and parameters are assigned, so
            // those inherited fields keep their earlier values.
            if (item.getValue() == null || ((BigDecimal) item.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                return;
            }
            break;
        }

        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(Ojobline.class, null, new CriteriaItem[] {masRecKeyCri}, params); // NOI18N
        // With no order items on the block, rows sort by lineNo then recKey, and the empty boolean
        // array gives no direction flags; any block order items replace this default.
        this.preparedStatementSQL += this.getOrderItems().length == 0 ? 
            SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[0]) : // NOI18N
            SQLUtility.toOrderBy(this.getOrderItems());
        // toSQLWithAnds filled params with the values for the placeholders, so they are copied out
        // before the list is cleared.
        this.preparedStatementParameters = params.toArray();
        params.clear();
    }

}
