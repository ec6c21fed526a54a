/*
 * Loads the contact lines that belong to one opportunity header. setup() turns the block's recKey
 * criterion into a masRecKey equality filter on CrmoppContact and builds the prepared SQL and its
 * parameters for the buffering thread. Without a recKey criterion, the filter falls back to
 * CriteriaItem.NEVER_TRUE. Rows are ordered by titleId unless the block supplies its own order
 * items.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmoppContact;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmoppContactDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(CrmoppContactDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String TITLE_ID = "titleId";

    
    /** Creates a new instance of CrmoppContactDBT */
    public CrmoppContactDBT(Block thisBlock) {
        super(thisBlock);
    }
    
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        // This is the fallback filter, kept when no criterion is named recKey.
        CriteriaItem theCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteria = super.getCriteriaItems();
        for (CriteriaItem eachCriteria : criteria) {
            // The header's recKey becomes the child's masRecKey, so only lines linked to that
            // header are selected.
            if (REC_KEY.equals(eachCriteria.getFieldName())) {
                theCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                theCriteriaItem.setKeyWord("=");
                theCriteriaItem.setValue(eachCriteria.getValue());
                // A null or negative key makes setup return before any SQL or parameters are
                // assigned by this call.
                if (eachCriteria.getValue() == null || ((BigDecimal) eachCriteria.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                }
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds fills parameters with the values for the placeholders, in the same order
        // the SQL uses them.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                CrmoppContact.class, 
                null, 
                new CriteriaItem[] {theCriteriaItem}, 
                parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {TITLE_ID}, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // Clearing is harmless because toArray has already copied the values into a new array.
        parameters.clear();
    }
    
}
