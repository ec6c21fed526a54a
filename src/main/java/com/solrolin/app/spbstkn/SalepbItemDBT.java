package com.solrolin.app.spbstkn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbItem;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads item lines for a header, ordered by line number unless the block supplies its own order.
 */
public class SalepbItemDBT extends DatabaseBufferingThread{

    private static final Log LOG = LogFactory.getLog(SalepbItemDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REF_REC_KEY = "refRecKey";
    private static final String LINE_NO = "lineNo";

    @Override
    /** Customize SQL and replace it with our implementation, in order to order thenby with lineNo
     */
    public void setup() {
        // Creates parameter list.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Maps the header recKey criteria to the item masRecKey criteria.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem: super.getCriteriaItems()){
            if(!REC_KEY.equals(criteriaItem.getFieldName())) continue;

            masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
            masRecKeyCriteriaItem.setKeyWord("=");
            masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
            // A null or negative header key leaves the SQL unprepared and returns early. The value
            // is cast to BigDecimal, so any other numeric type would throw here.
            if(criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) return;
            break;
        }
        // Always read from the database, never from a local buffer.
        super.local = false;

        // Prepares preparedStatementSQL and preparedStatementParameters.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(SalepbItem.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
                // orderItems.length == 0 implies default order by lineNo, recKey.
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Creates new instance for new block object.
     * @param block
     */
    public SalepbItemDBT(Block block) {
        super(block);
    }
}
