/*
 * Builds the query that loads the Invvalueline rows belonging to one master record. setup takes
 * the value of the block's recKey criterion and turns it into the condition masRecKey = value.
 * Rows are ordered by lineNo then recKey unless the block supplies its own order. The SQL text and
 * its parameters are left in the superclass fields.
 */
package com.solrolin.app.valueadjn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invvalueline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvvaluelineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(InvvaluelineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public InvvaluelineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> preparedStatementParametersList = new ArrayList<Object>();

        // If the block has no recKey criterion, the query is built from CriteriaItem.NEVER_TRUE
        // instead.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; all other criteria of the block are
                // ignored.
                break;
            }
        }
        super.local = false;
        // The parameter list passed in is what becomes preparedStatementParameters below, so it
        // must be converted before it is cleared.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Invvalueline.class,
                null, //sourceTable
                new CriteriaItem[]{masRecKeyCriteriaItem},
                preparedStatementParametersList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it next leaves the stored parameters intact.
        super.preparedStatementParameters = preparedStatementParametersList.toArray();
        preparedStatementParametersList.clear();
    }
}
