/*
 * Loads DocComment rows for one master record: setup turns the block's recKey criterion into a
 * SRC_REC_KEY filter and stores the SQL and bound values in inherited fields for the buffering
 * thread.
 */
package com.solrolin.app.sinvn;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DocCommentDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
           
    public void setup() {
        List sqlParameterList = new ArrayList();           
        // Stays NEVER_TRUE unless a recKey criterion exists; the break means only the first one
        // counts.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;   
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;

        // Without block order items, rows sort by recKey; otherwise the block's ordering is used
        // instead.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, sqlParameterList)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = sqlParameterList.toArray();            
        // toArray already copied the values, so clearing the list leaves the stored parameters
        // intact.
        sqlParameterList.clear();
    }

    public DocCommentDBT(Block block) {
        super(block);
    }
}
