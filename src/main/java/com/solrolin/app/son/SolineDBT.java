/*
 * Builds the query that loads the top-level Soline rows of one master record. setup turns the
 * caller's recKey criterion into a masRecKey equality and adds a refRecKey IS NULL condition, so
 * only lines with no referenced record are loaded. The SQL and its parameters are stored for the
 * inherited buffering thread.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Soline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SolineDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REF_REC_KEY = "refRecKey";
    private static final String LINE_NO = "lineNo";

    public SolineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List parameters = new ArrayList();
        // If no recKey criterion is present, this NEVER_TRUE criterion is the master condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : getCriteriaItems()) {
            // The first recKey criterion found supplies the master key; any later ones are
            // ignored.
            if (REC_KEY.equals(item.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(item.getValue());
                // Returns early, leaving the prepared statement fields unset, when the key is null
                // or below zero. The value must be a BigDecimal or the cast throws.
                if ((item.getValue()==null) || ((BigDecimal)item.getValue()).compareTo(BigDecimal.ZERO)<0){
                    return;
                }
                break;
            }
        }
        
        CriteriaItem refRecKeyCriteriaItem = new CriteriaItem(REF_REC_KEY, BigInteger.class);
        // This keyword carries its own comparison, so no value is set and no parameter is bound
        // for it.
        refRecKeyCriteriaItem.setKeyWord(" IS NULL ");

        super.local = false;
        // Both criteria are joined with AND. Unlike the sibling queries, the default order is
        // lineNo first and then recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Soline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem, refRecKeyCriteriaItem}, parameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // Parameters are copied out in criterion order before the list is cleared.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
