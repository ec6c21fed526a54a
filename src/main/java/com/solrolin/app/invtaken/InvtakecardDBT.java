/*
 * Builds the query that loads the inventory-take card rows belonging to one master record. setup()
 * searches the block's criteria for a recKey item and turns its value into a masRecKey equality
 * filter. It then writes the SQL, the ORDER BY clause and the bound parameters into the fields
 * inherited from DatabaseBufferingThread. If there is no recKey criterion, the filter stays
 * CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invtakecard;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvtakecardDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(InvtakecardDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String CARD_NO = "cardNo";

    public InvtakecardDBT(Block block) {
        super(block);
    }

    public void setup() {
        //Fix the search criteria
        List<Object> parameters = new ArrayList<Object>();
        // Used as the filter when the loop finds no recKey criterion.
        CriteriaItem master_recKey = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            // Only the first recKey criterion is used, because of the break below.
            if (REC_KEY.equals(item.getFieldName())) {
                master_recKey = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                master_recKey.setKeyWord("=");
                master_recKey.setValue(item.getValue());
                // The value is cast to BigDecimal, so a value of any other type throws
                // ClassCastException. A null or negative value returns before the statement fields
                // are set, so this call leaves them as they were.
                if (item.getValue() == null || ((BigDecimal) item.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }                
        }

        //make them source and feedback
        super.local = false;
        // toSQLWithAnds fills parameters with the bound values. With no order items from the
        // block, rows are sorted by cardNo and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Invtakecard.class, null, new CriteriaItem[]{master_recKey}, parameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{CARD_NO,REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // toArray already copied the values into a new array, so clearing the list does not affect
        // the stored parameters.
        parameters.clear();
    }
    
    
}
