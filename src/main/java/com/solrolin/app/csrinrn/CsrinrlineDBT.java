/*
 * Loads Csrinrline rows for one parent record. It turns the block's recKey criterion into a
 * masRecKey filter, and setup fills the inherited prepared-statement SQL and parameters from it.
 */
package com.solrolin.app.csrinrn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrinrline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrinrlineDBT extends com.bririren.persistence.DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(CsrinrlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public CsrinrlineDBT(Block block) {
        super(block);
    }

    /**
     * Only the first recKey criterion is used; for example, recKey = 1001 becomes masRecKey =
     * 1001. If no criterion names recKey, the statement is built with CriteriaItem.NEVER_TRUE
     * instead.
     */
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCI = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCI = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCI.setKeyWord("=");
                masRecKeyCI.setValue(ci.getValue());
                break;
            }
        }

        super.local = false;
        // When the block supplies no order items, rows sort by lineNo, then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Csrinrline.class, null, new CriteriaItem[]{masRecKeyCI}, parameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // Clearing the list leaves the parameters intact, since toArray returned a separate array.
        parameters.clear();
    }
}
