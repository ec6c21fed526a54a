/*
 * Builds the query for the Poline rows of a master. It turns the incoming recKey criterion into a
 * masRecKey match, adds a refRecKey IS NULL filter, and stores the SQL and bound values in the
 * superclass fields. With master recKey 1001, the statement selects rows where masRecKey = 1001
 * and refRecKey is null. These are ordered by lineNo then recKey unless order items are given.
 */
package com.solrolin.app.pon2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Poline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PolineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no criterion names recKey, so the query then carries that constant
        // instead of a master match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion found is used.
                break;
            }
        }
        CriteriaItem refRecKeyCriteriaItem = new CriteriaItem(REF_REC_KEY, BigInteger.class);
        // A keyword-only item that sets no value.
        refRecKeyCriteriaItem.setKeyWord(" IS NULL ");        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Poline.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem, refRecKeyCriteriaItem},
                feedBackParameters)
                +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray returns a new array, so clearing the list leaves the stored parameters intact.
        feedBackParameters.clear();
    }
    
    public PolineDBT(Block block) {
        super(block);
    }

    private static final Log LOG = LogFactory.getLog(PolineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";    
    private static final String REF_REC_KEY = "refRecKey";    
    private static final String LINE_NO = "lineNo";
}
