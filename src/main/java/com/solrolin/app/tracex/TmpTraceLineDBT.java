/*
 * Builds the query for TmpTraceLine rows from two criteria, always ANDed. An oriRecKey criterion
 * is passed through unchanged, and a lineRecKey criterion's value is re-expressed as headRecKey
 * equality. Either one starts as CriteriaItem.NEVER_TRUE, so a criterion missing from the block's
 * items is still sent, as that constant.
 */
package com.solrolin.app.tracex;

import com.bririren.beans.TmpTraceLine;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TmpTraceLineDBT extends DatabaseBufferingThread{
    
    private static final String HEAD_REC_KEY = "headRecKey";
       private static final String ORI_REC_KEY = "oriRecKey";
       private static final String LINE_REC_KEY = "lineRecKey";

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem ciOriRecKey = CriteriaItem.NEVER_TRUE;
        CriteriaItem ciHeadRecKey= CriteriaItem.NEVER_TRUE;
        // a lineRecKey criterion from the head block selects lines by headRecKey
        for(CriteriaItem ci : this.getCriteriaItems()){
            if(ORI_REC_KEY.equals(ci.getFieldName())){
                ciOriRecKey = ci;
            }else if(LINE_REC_KEY.equals(ci.getFieldName())){
                ciHeadRecKey = new CriteriaItem(HEAD_REC_KEY, BigInteger.class);
                ciHeadRecKey.setKeyWord("=");
                ciHeadRecKey.setValue(ci.getValue());
            }
        }        
        local = false;
        // With no order items from the view, rows are sorted by lineRecKey, passing an empty flag
        // array.
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(TmpTraceLine.class, null, new CriteriaItem[]{ciOriRecKey,ciHeadRecKey}, feedBackParameters) +
                (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_REC_KEY},new boolean[]{}) : SQLUtility.toOrderBy(getOrderItems()));
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public TmpTraceLineDBT(Block block) {
        super(block);
    }
}
