/*
 * Sets up the query for the booking lines of the current master record. setup turns the block's
 * recKey criterion into a masRecKey equality on Sbookingline and chooses the sort order. It leaves
 * the SQL and its parameters in the inherited preparedStatementSQL and preparedStatementParameters
 * fields.
 */
package com.solrolin.app.sbookingn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Sbookingline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This <code>DatabaseBufferingThread</code> is a <code>SBOOKINGLINE</code>
 * implementation.
 */
public class SbookinglineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SbookinglineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    /**
     * Creates a <code>SbookinglineDBT</code> instance.
     *
     * @param block the GUI block.
     */
    public SbookinglineDBT(Block block) {
        super(block);
    }

    /**
     * Performs the configuration.
     */
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Transform recKey criteria item to masRecKey
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // Prepare statement SQL
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Sbookingline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values toSQLWithAnds collected while building the SQL become the statement
        // parameters, and the list is then cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
