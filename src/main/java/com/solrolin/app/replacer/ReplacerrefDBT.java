/*
 * Builds the prepared SQL and parameters that load the Replacerref rows belonging to one master
 * record. setup takes the value of the block's recKey criterion, queries for masRecKey equal to it
 * and stores the SQL and bind values in the inherited fields. All other criteria are ignored.
 */
package com.solrolin.app.replacer;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Replacerref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReplacerrefDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(ReplacerrefDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    
    public void setup() {
        List<Object> feedBackParameters;
        String preparedStatementSQL;
        feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem;
        // NEVER_TRUE stays in place when no recKey criterion is given, so the query is built with
        // it rather than with no filter at all.
        masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used; the loop breaks after copying its value into an
        // equality test on masRecKey.
        for (CriteriaItem currentCriteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(currentCriteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(currentCriteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Replacerref.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem
        }, feedBackParameters) +
            (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
                LINE_NO, REC_KEY
            }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = preparedStatementSQL;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public ReplacerrefDBT(Block block) {
        super(block);
    }
    
}
