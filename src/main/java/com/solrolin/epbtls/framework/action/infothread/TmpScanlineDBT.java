/*
 * Sets up a database buffering thread over TmpScanline whose query selects no rows. setup ignores
 * the block's criteria and uses only the literal condition 1=2, which SQL never satisfies, so only
 * the ordering depends on the block.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TmpScanline;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TmpScanlineDBT extends DatabaseBufferingThread {
    
    public TmpScanlineDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // With no application home, setup returns before any SQL is set.
        ApplicationHome applicationHome = super.findApplicationHome();
        
        if (applicationHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = new CriteriaItem("1=2");
        
        super.local = false;
        // When the block has no ordering, this falls back to recKey with an empty direction array;
        // unlike StkmasRetDBT, any exception here propagates to the caller.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(TmpScanline.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied out before the list is cleared, so clearing does not affect
        // them.
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(TmpScanlineDBT.class);
    private static final String REC_KEY = "recKey";
    
}
