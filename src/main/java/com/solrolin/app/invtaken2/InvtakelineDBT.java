package com.solrolin.app.invtaken2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invtakeline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads lines for one master document by turning the given recKey criterion into a masRecKey
 * filter.
 */
public class InvtakelineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion the query stays on NEVER_TRUE and loads nothing.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // Modifying criteria items.
        // recKey -> masRecKey, since we here are working on invtakeline (detail), we use the master record key
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // trying to decide what is the defining master record key
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }

        super.local = false;
        // Default order is lineNo then recKey; any given order items replace it.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Invtakeline.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? // no order items given
                SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : // order by line-no, then rec-key
                SQLUtility.toOrderBy(super.getOrderItems())); // order by the given items
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(InvtakelineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REF_REC_KEY = "refRecKey";
    private static final String LINE_NO = "lineNo";

    public InvtakelineDBT(Block block) {
        super(block);
    }
}
