/*
 * Builds the prepared query that loads PosMcHeadException detail rows belonging to one master
 * record. setup scans the block's criteria for a recKey entry, rewrites its value as a masRecKey
 * equality, and hands it to SQLUtility, which also collects the bind values into the statement's
 * parameter array.
 */
package com.solrolin.app.posrdiscn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcHeadException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcHeadExceptionDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PosMcHeadExceptionDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REF_REC_KEY = "refRecKey";
    private static final String LINE_NO = "lineNo";

    public PosMcHeadExceptionDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays the NEVER_TRUE item when no recKey criterion is present, so the query is still
        // built with exactly one criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // the master's recKey criterion selects the detail rows by masRecKey
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion found is copied.
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                PosMcHeadException.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();

        // The list is cleared only after toArray has copied its values into the parameter array.
        feedBackParameters.clear();
    }

}
