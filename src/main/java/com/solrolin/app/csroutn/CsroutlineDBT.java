/*
 * Builds the prepared statement that loads Csroutline rows for one master record. It looks for a
 * recKey criterion among those the framework supplies, rewrites it as masRecKey equality, and
 * appends an ordering, defaulting to line number and then record key.
 */
package com.solrolin.app.csroutn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csroutline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsroutlineDBT extends DatabaseBufferingThread {
    
    @Override
    @SuppressWarnings({"unchecked"})
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // lines are selected by the master's recKey; without one nothing matches
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used, and every other criterion is dropped. For
        // example, recKey = 1001 becomes masRecKey = 1001.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (CsroutlineDBT.REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(CsroutlineDBT.MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no order items supplied, lines sort by lineNo and then recKey. toSQLWithAnds adds
        // the bound values to feedBackParameters as it writes the SQL.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Csroutline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"lineNo", "recKey"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The values have already been copied into the parameter array, so clearing the working
        // list leaves the statement parameters intact.
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(CsroutlineDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    
    public CsroutlineDBT(Block block) {
        super(block);
    }
    
}
