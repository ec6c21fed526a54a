/*
 * Builds the query that loads the SolineSupp rows of one master record. setup maps the caller's
 * recKey criterion onto masRecKey. It stores the SQL and parameters for the inherited buffering
 * thread, and by default the rows sort by recKey alone.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SolineSupp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolineSuppDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SolineSuppDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public SolineSuppDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List parameters = new ArrayList();
        // The NEVER_TRUE criterion remains when no recKey criterion is passed in.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : getCriteriaItems()) {
            // The first recKey criterion found supplies the master key.
            if (REC_KEY.equals(item.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(item.getValue());
                // A null or negative key returns early with no SQL built. The value is cast to
                // BigDecimal, and any other type throws.
                if ((item.getValue()==null) || ((BigDecimal)item.getValue()).compareTo(BigDecimal.ZERO)<0){
                    return;
                }
                break;
            }
        }

        super.local = false;
        // These rows have no line number, so the default order uses recKey only.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(SolineSupp.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // The parameters are copied out before the list is cleared.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
