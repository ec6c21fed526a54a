/*
 * Builds the prepared query that loads Wprline rows belonging to one master record. The caller's
 * recKey criterion becomes an equality test on masRecKey, and rows sort by lineNo unless the
 * caller gives order items.
 */
package com.solrolin.app.wpr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wprline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WprlineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WprlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    /** Creates a new instance of WprlineDBT */
    public WprlineDBT(Block block) {
        super(block);
    }

    /**
     * Set up prepared statement SQL & fields
     */
    public void setup() {
        List<Object> parameterList = new ArrayList();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (!REC_KEY.equals(ci.getFieldName())) {
                continue;
            }
            // The master's recKey value is matched against the line's masRecKey field, typed
            // BigDecimal; because of the break, the first recKey criterion wins.
            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(ci.getValue());
            break;
        }
        // Without a recKey criterion, the query carries the NEVER_TRUE item in place of the
        // masRecKey test.
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Wprline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameterList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // parameterList was filled by toSQLWithAnds; the array copy taken here survives the clear
        // below.
        preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }
}
