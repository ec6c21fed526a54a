/*
 * Loads the bill rows of one master document for the bill child block. setup scans the block's
 * criteria for a recKey item, copies its value into a masRecKey equality criterion and lets
 * SQLUtility build the prepared statement and its parameters. When no recKey item exists,
 * CriteriaItem.NEVER_TRUE is the only criterion used. Rows are ordered by lineNo and then recKey
 * unless the block supplies its own order items.
 */
package com.solrolin.app.rachg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Rachgbill;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RachgbillDBT extends DatabaseBufferingThread {
    
    public void setup() {
        final List<Object> parameterList = new ArrayList<Object>();
        // This is the default criterion when the loop below finds no recKey item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey item counts. Its value becomes the masRecKey filter, typed as
            // BigInteger.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                    Rachgbill.class,
                    null,
                    new CriteriaItem[]{
                        masRecKeyCriteriaItem
                    },
                    parameterList) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(
                        new String[]{LINE_NO, REC_KEY},
                        new boolean[]{}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds filled parameterList while building the SQL, and the array is taken before
        // the list is cleared.
        super.preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }
    
    /**
     * Titles local logger.
     */
    private static final Log LOG =
            LogFactory.getLog(RachgbillDBT.class);
    
    /**
     * Titles the property "MasRecKey".
     */
    private static final String MAS_REC_KEY = "masRecKey";
    
    /**
     * Titles the property "RecKey".
     */
    private static final String REC_KEY = "recKey";
    
    /**
     * Titles the property "LineNo".
     */
    private static final String LINE_NO = "lineNo";
    
    /**
     * Creates a new <code>RachgbillDBT</code> instance.
     */
    public RachgbillDBT(Block block) {
        super(block);
    }
}
