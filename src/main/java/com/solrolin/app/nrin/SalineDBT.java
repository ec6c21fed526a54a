/*
 * Builds the query for Saline lines that belong to one master record, ordered by lineNo unless the
 * block supplies order items. Of the block's criteria only the first one on recKey is used: its
 * value becomes an equality on masRecKey, and every other criterion is ignored.
 */
package com.solrolin.app.nrin;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Saline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SalineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public SalineDBT(Block block) {
        super(block);
    }
    
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Stays NEVER_TRUE when no recKey criterion is present, so the query is still built with
        // exactly one item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's key value is copied unchanged into a BigDecimal-typed masRecKey
                // item, and the loop stops at the first match.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Saline.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] {LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }    
}
