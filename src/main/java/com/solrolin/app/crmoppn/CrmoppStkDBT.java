/*
 * Loads the stock lines of one opportunity header. setup() converts the block's recKey criterion
 * into a masRecKey equality filter on CrmoppStk and stores the prepared SQL and its parameters for
 * the buffering thread. Without a recKey criterion the filter is CriteriaItem.NEVER_TRUE. Lines
 * are ordered by lineNo and then recKey unless the block provides order items.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmoppStk;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmoppStkDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(CrmoppStkDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    /** Creates a new instance of CrmoppStkDBT */
    public CrmoppStkDBT(Block thisBlock) {
        super(thisBlock);
    }
    
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        // This filter is used when no recKey criterion is present.
        CriteriaItem theCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteria = super.getCriteriaItems();
        for (CriteriaItem eachCriteria : criteria) {
            if (REC_KEY.equals(eachCriteria.getFieldName())) {
                theCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                theCriteriaItem.setKeyWord("=");
                theCriteriaItem.setValue(eachCriteria.getValue());
                // A null or negative header key ends setup before the SQL and parameter fields are
                // assigned here.
                if (eachCriteria.getValue() == null || ((BigDecimal) eachCriteria.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                CrmoppStk.class, 
                null, 
                new CriteriaItem[] {theCriteriaItem}, 
                parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // Clearing the list is safe for the stored array because toArray returned a copy.
        parameters.clear();
    }
}
