/*
 * Builds the query that loads the sale lines of one document. setup takes the docId criterion from
 * the criteria handed to this thread, turns it into prepared SQL with bound parameters, and orders
 * by the caller's order items or, when there are none, by recKey.
 */
package com.solrolin.app.posemp;

import com.bririren.beans.Posline;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PoslineDBT extends DatabaseBufferingThread {

    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no docId criterion is supplied, so the query then matches no
        // lines.
        CriteriaItem docIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        //-- GET DOC ID
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(DOC_ID.equals(criteriaItem.getFieldName())){
                docIdCriteriaItem = criteriaItem;
                break;
            }
        }//for

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Posline.class,
                null,
                new CriteriaItem[]{docIdCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the list afterwards leaves the statement
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    public PoslineDBT(Block block) {
        super(block);
    }
}
