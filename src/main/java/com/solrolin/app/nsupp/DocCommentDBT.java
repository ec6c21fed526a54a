/*
 * Builds the prepared SQL and parameters that load DocComment rows whose SRC_REC_KEY equals the
 * recKey value among the block's criteria items. setup scans the criteria and turns the recKey
 * item into one bound condition. It passes that condition to SQLUtility to render the statement,
 * appends an ORDER BY, and stores the collected parameters in the superclass fields.
 */
package com.solrolin.app.nsupp;

import com.bririren.beans.DocComment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Database buffering thread that loads the <code>DocComment</code> records belonging to a source record key.
 * 
 * @see         DatabaseBufferingThread
 */
public class DocCommentDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    
    /**
     * Performs setup operation.
     * 
     * @see DatabaseBufferingThread#setup()
     */
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        //
        // Prepare the specific WHERE criteria item for building SQL.
        //
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first recKey item is used because of the break; if there is none, the condition
        // stays CriteriaItem.NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // When the caller supplies no order items, rows are sorted by recKey.
        super.preparedStatementSQL = new StringBuffer()
                .append(SQLUtility.toSQLWithAnds(DocComment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters))
                .append(super.getOrderItems().length == 0 
                    ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                    : SQLUtility.toOrderBy(super.getOrderItems())).toString();
        // The parameters that toSQLWithAnds gathered into feedBackParameters become the
        // statement's bound values, in the order they were added.
        super.preparedStatementParameters = feedBackParameters.<Object>toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Constructor.
     * 
     * @param block block
     */
    public DocCommentDBT(Block block) {
        super(block);
    }
}
