/*
 * Prepares the query that loads TrucknoteDriver lines for one master record. setup finds the
 * recKey criterion among the block's criteria and reuses its value as a mainRecKey equality
 * filter. Lines are ordered by lineNo then recKey unless order items are supplied. With no recKey
 * criterion, the filter stays CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TrucknoteDriver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrucknoteDriverDBT extends DatabaseBufferingThread{
    

    private static final Log LOG = LogFactory.getLog(TrucknoteDriverDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAIN_REC_KEY = "mainRecKey";
    private static final String LINE_NO = "lineNo";    

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                masRecKeyCriteriaItem = new CriteriaItem(MAIN_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key returns before any SQL is set. The value must be a
                // BigDecimal for this cast, or setup throws ClassCastException. Example: a key of
                // -1 returns early, while 0 goes on to build the query.
                if(criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0){
                    return;
                }
                break;
            }
        }
        super.local = false;
        // The bind values produced by toSQLWithAnds land in feedBackParameters, which becomes the
        // statement's parameter array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(TrucknoteDriver.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public TrucknoteDriverDBT(Block block) {
        super(block);
    }
    
}
