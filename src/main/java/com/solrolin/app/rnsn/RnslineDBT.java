/*
 * Builds the buffered query that loads the Rnsline rows belonging to one master record: setup maps
 * the block's recKey criterion to a masRecKey equality filter, renders it through SQLUtility, and
 * stores the SQL and bound parameters on the inherited fields. With no recKey criterion the
 * NEVER_TRUE criterion is rendered instead, so nothing matches.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Rnsline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RnslineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative master key ends setup before any SQL or parameters are
                // assigned, which leaves the inherited fields as they were; the value must be a
                // BigDecimal or the cast throws.
                if(criteriaItem.getValue()==null || ((java.math.BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO)<0){
                    return;
                }
                break;
            }
        }
        super.local = false;
        // The default order is line number, with recKey breaking ties between equal line numbers.
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(Rnsline.class,
                                           null,
                                           new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                                           feedBackParameters)
                  + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            LINE_NO, REC_KEY
        }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters filled in by toSQLWithAnds are copied out before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Creates a new instance of RnslineDBT
     * @param block
     */
    public RnslineDBT(Block block
            ) {
        super(block);


    }
    private static final Log LOG = LogFactory.getLog(RnslineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
