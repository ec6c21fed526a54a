/*
 * Builds the query that loads EpAttach rows for a block. setup looks for the first recKey
 * criterion and turns it into a filter on the record's own attachments and on those of records
 * sharing its origin in EP_TRACE. It then writes the SQL and its parameters into inherited fields.
 */
package com.solrolin.app.wrns;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread{

    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    
    private static final String REC_KEY = "recKey";
    private static final String NAME="name";
    
    public EpAttachDBT(Block block){
        super(block);
    }

    @Override
    public void setup(){
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays NEVER_TRUE unless a recKey item is found, and only this item reaches the query.
        CriteriaItem SrcRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()){
            if (REC_KEY.equals(criteriaItem.getFieldName())){
                // attachments of the record itself or of any record traced from the same origin
                SrcRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The value is added twice because the filter has two placeholders.
                SrcRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                SrcRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // With no order items, rows are ordered by name.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpAttach.class, null, new CriteriaItem[]{SrcRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{NAME},new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
}
