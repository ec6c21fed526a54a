/*
 * Builds the prepared SQL and its parameters for loading BintrnBufView rows from the criteria and
 * order items the block supplies. setup() keeps an equality match on oriRecKey and the caller's
 * srcLineRecKey item, ANDs them into one query, and appends the caller's ordering or recKey by
 * default.
 */
package com.solrolin.app.soboard;

import com.bririren.beans.BintrnBufView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BintrnBufViewDBT extends DatabaseBufferingThread {
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<>();

        // The original record key criterion starts as NEVER_TRUE, and that placeholder is passed
        // if the caller did not supply it; the source line record key is passed only when given.
        CriteriaItem oriRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem srcLineRecKeyCriteriaItem = null;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (ORI_REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the caller's value is kept: a new BigDecimal-typed "=" item replaces its
                // operator, and if oriRecKey appears twice the later one wins.
                oriRecKeyCriteriaItem = new CriteriaItem(ORI_REC_KEY, BigDecimal.class);
                oriRecKeyCriteriaItem.setKeyWord("=");
                oriRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            } else if (SRC_LINE_REC_KEY.equals(criteriaItem.getFieldName())) {
                srcLineRecKeyCriteriaItem = criteriaItem;
            }
        }

        super.local = false;
        // The WHERE clause has one item, or two when srcLineRecKey was found. With no order items,
        // rows are ordered by recKey, and no direction flags are passed.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(BintrnBufView.class, null, srcLineRecKeyCriteriaItem == null ? new CriteriaItem[]{oriRecKeyCriteriaItem} : new CriteriaItem[]{oriRecKeyCriteriaItem,srcLineRecKeyCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems())));
        // toSQLWithAnds fills feedBackParameters in placeholder order, so the SQL and these
        // parameters must come from the same call.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(BintrnBufViewDBT.class);
    
    private static final String LINE_NO = "lineNo";
    private static final String REC_KEY = "recKey";
    private static final String ORI_REC_KEY = "oriRecKey";
    private static final String SRC_LINE_REC_KEY = "srcLineRecKey";
    
    public BintrnBufViewDBT (Block argBlock) {
        super(argBlock);
    }
}
