/*
 * Builds the query for loading Pochgref rows that belong to one master record. setup turns the
 * block's recKey criterion into an equality test on masRecKey and joins it into an AND-ed SQL
 * condition, collecting bind values in a list passed to SQLUtility. It then appends the caller's
 * order items, or lineNo then recKey when none are given.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pochgref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PochgrefDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PochgrefDBT.class);

    /**
     * Field names shared by the criteria lookup and the SQL builders.
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public PochgrefDBT(Block block) {
        super(block);

    }

    @Override
    public void setup () {
        List<Object> feedBackParameters = new ArrayList<Object> ();
        //---map the master recKey criterion onto masRecKey; match nothing if absent---
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is copied; break skips any later ones and all other
        // criteria are dropped.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals (criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // An empty order list falls back to lineNo, recKey with an empty direction array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Pochgref.class, null,
                new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
