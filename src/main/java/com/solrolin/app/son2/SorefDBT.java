/*
 * Builds the query that loads the reference lines of one master record. setup turns the first
 * recKey criterion into a masRecKey equality filter, so references are chosen by their parent's
 * key. It appends either the caller's order items or a default order of lineNo then recKey. The
 * SQL and its parameters are stored in inherited fields for the base buffering thread.
 */
package com.solrolin.app.son2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Soref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SorefDBT extends DatabaseBufferingThread {

    public SorefDBT(Block block) {
        super(block);
    }

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE unless a recKey criterion is present; only the first one
        // found is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Caller order items replace the default lineNo, recKey ordering; with none, rows that
        // share a line number are ordered by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Soref.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[] {LINE_NO,REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds filled feedBackParameters while it built the SQL, so the array holds
        // exactly the values it bound.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }


    private static final Log LOG = LogFactory.getLog(SorefDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
