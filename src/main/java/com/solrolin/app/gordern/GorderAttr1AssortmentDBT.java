/*
 * Prepares the query that loads the GorderAttr1Assortment rows of one master record for the
 * buffering thread it extends. setup turns the block's "recKey" criterion into a masRecKey
 * equality filter and appends an ordering. It then stores the SQL and its parameters in the
 * inherited prepared statement fields.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GorderAttr1Assortment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GorderAttr1AssortmentDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(GorderAttr1AssortmentDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public GorderAttr1AssortmentDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> parameterList = new ArrayList<>();

        // Stays CriteriaItem.NEVER_TRUE unless a "recKey" criterion is found, and the query is
        // built with it either way.
        CriteriaItem innerCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if(REC_KEY.equals(criteriaItem.getFieldName())) {
                innerCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                innerCriteriaItem.setKeyWord("=");
                innerCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key ends setup before local or the statement fields are set,
                // so they keep their earlier values. A key that is not a BigDecimal fails this
                // cast.
                if(criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }

        super.local = false;

        String sql = SQLUtility.toSQLWithAnds(GorderAttr1Assortment.class, null, new CriteriaItem[]{innerCriteriaItem}, parameterList);
        // Order items from the block take precedence; without any, rows sort by lineNo, then
        // recKey.
        sql += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = parameterList.toArray();

        // toArray has already copied the parameters into a new array, so clearing the list leaves
        // the stored parameters intact.
        parameterList.clear();
    }

}
