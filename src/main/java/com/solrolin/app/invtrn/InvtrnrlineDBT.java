/*
 * Builds the query for the detail lines of one master record. The block's recKey criterion becomes
 * an equality filter on the Invtrnrline masRecKey column, and all other block criteria are
 * ignored.
 */
package com.solrolin.app.invtrn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invtrnrline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvtrnrlineDBT extends DatabaseBufferingThread {
    private final static Log LOG = LogFactory.getLog(InvtrnrlineDBT.class);
    
    private final static String REC_KEY = "recKey", MAS_REC_KEY = "masRecKey", LINE_NO = "lineNo";

    public InvtrnrlineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        String sql;
        final List<Object> parameters = new ArrayList<Object>();
        final List<CriteriaItem> criteriaItems1 = new ArrayList<CriteriaItem>();
        // Stays as NEVER_TRUE when the block has no recKey criterion.
        CriteriaItem c = CriteriaItem.NEVER_TRUE;
        
        //Transfer recKey to masRecKey
        for (CriteriaItem c0 : super.getCriteriaItems()) {
            if (REC_KEY.equals(c0.getFieldName())) {
                // The key value is bound as BigDecimal, and the loop stops at the first recKey
                // match.
                c = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                c.setKeyWord("=");
                c.setValue(c0.getValue());
                break;
            }
        }
        criteriaItems1.add(c);
       
        sql = SQLUtility.toSQLWithAnds(Invtrnrline.class, null, criteriaItems1.toArray(new CriteriaItem[0]), parameters);
        // Without explicit order items, rows come back by lineNo alone.
        sql += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        super.local = false;
        super.preparedStatementSQL = sql;
        // The parameters are copied into an array before the list is cleared.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

}
