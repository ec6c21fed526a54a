/*
 * Loads the message lines of one opportunity header. setup() maps the block's recKey criterion to
 * a masRecKey equality filter on CrmoppMsg and stores the resulting prepared SQL and parameters.
 * Without a recKey criterion, CriteriaItem.NEVER_TRUE is used as the filter. The default order is
 * msgDate and then recKey, which is replaced when the block gives order items.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmoppMsg;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmoppMsgDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(CrmoppMsgDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String MSG_DATE = "msgDate";
    
    /** Creates a new instance of CrmoppMsgDBT */
    public CrmoppMsgDBT(Block thisBlock) {
        super(thisBlock);
    }
    
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        // This fallback filter is used when the criteria contain no recKey.
        CriteriaItem theCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteria = super.getCriteriaItems();
        for (CriteriaItem eachCriteria : criteria) {
            if (REC_KEY.equals(eachCriteria.getFieldName())) {
                theCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                theCriteriaItem.setKeyWord("=");
                theCriteriaItem.setValue(eachCriteria.getValue());
                // For a null or negative header key, setup returns before preparedStatementSQL and
                // its parameters are set.
                if (eachCriteria.getValue() == null || ((BigDecimal) eachCriteria.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                CrmoppMsg.class, 
                null, 
                new CriteriaItem[] {theCriteriaItem}, 
                parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {MSG_DATE, REC_KEY}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // The parameter array was copied by toArray, so clearing the list does not affect it.
        parameters.clear();
    }
}
