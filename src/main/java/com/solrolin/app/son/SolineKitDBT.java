/*
 * Builds the query that loads the SolineKit rows belonging to one master record. setup turns the
 * recKey criterion passed in into a masRecKey equality. It then hands the prepared SQL, with a
 * default or caller-supplied ORDER BY, and its parameters to the inherited buffering thread.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SolineKit;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolineKitDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SolineKitDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    public SolineKitDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List parameters = new ArrayList();
        // This NEVER_TRUE criterion is the one used when no recKey criterion is among the inputs.
        CriteriaItem masRecKeyCriteriaItem =  CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : getCriteriaItems()) {
            // The scan stops at the first recKey criterion; its value becomes the master key.
            if (REC_KEY.equals(item.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(item.getValue());
                // A null or negative key exits before preparedStatementSQL is assigned. A value of
                // any type other than BigDecimal fails the cast.
                if ((item.getValue()==null) || ((BigDecimal)item.getValue()).compareTo(BigDecimal.ZERO)<0){
                    return;
                }
                break;
            }
        }
        
        super.local = false;
        // Caller order items take precedence; otherwise rows sort by recKey, then lineNo.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(SolineKit.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY, LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // The bound values are copied into an array before the working list is cleared.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
