/*
 * Builds the prepared SQL and parameters that load PosMcHead lines for one master record. setup
 * scans the block's criteria for a recKey item and turns its value into a masRecKey equality
 * filter. With no such item the filter stays CriteriaItem.NEVER_TRUE. Rows are sorted by the
 * block's order items, or by lineNo then recKey when there are none.
 */
package com.solrolin.app.posrdiscn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcHead;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcHeadDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(PosMcHeadDBT.class);
    private static final String REC_KEY = "recKey"; //NOI18N
    private static final String MAS_REC_KEY = "masRecKey"; //NOI18N
    private static final String REF_REC_KEY = "refRecKey"; //NOI18N
    private static final String LINE_NO = "lineNo"; //NOI18N

    /** Creates a new instance of PosMcHeadDBT */
    public PosMcHeadDBT(Block parentBlock) {
        super(parentBlock);
    }

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // lines belong to the master whose recKey is in the criteria
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The first recKey item wins because of the break; later ones are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's recKey value is reused as the line's masRecKey, typed as
                // BigInteger.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("="); //NOI18N
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no order items the fallback sorts by lineNo and then recKey, passing an empty
        // boolean array for the sort directions.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                PosMcHead.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds fills the list; it is copied to an array before clear, so clearing does
        // not empty the statement's parameters.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
