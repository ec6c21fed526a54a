/*
 * Builds the prepared SQL and parameters that load EpAttach rows matched by a source record key,
 * by records linked to it through EP_TRACE, or by a supplier account. setup maps the recKey and
 * suppId criteria items to SQL conditions and joins them with OR through SQLUtility. It then
 * appends an ORDER BY and stores the collected parameters in the superclass fields.
 */
package com.solrolin.app.nsupp;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread that loads the <code>EpAttach</code> records of a source record (and its traced records) or of a supplier.
 * 
 * @see DatabaseBufferingThread
 */
public class EpAttachDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String NAME = "name";
    private static final String PROPERTY_SUPP_ID = "suppId";
    
    /**
     * Performs setup operation.
     * 
     * @see DatabaseBufferingThread#setup() 
     */
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        //
        // Prepare the specific WHERE criteria item for building SQL.
        //
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem accIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // There is no break, so a later item with the same field name replaces an earlier one; a
        // field that is not given keeps CriteriaItem.NEVER_TRUE.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Matches the key itself, or any MAS_REC_KEY that shares an ORI_REC_KEY in
                // EP_TRACE with rows whose MAS_REC_KEY is the key.
                masRecKeyCriteriaItem = new CriteriaItem("(SRC_REC_KEY = ? OR SRC_REC_KEY IN (SELECT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)))");
                // The same value is bound twice because the condition has two placeholders.
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
                masRecKeyCriteriaItem.addValue(criteriaItem.getValue());
             } else if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                accIdCriteriaItem.addValue(criteriaItem.getValue());
            }
        }
        super.local = false;
        // Because the conditions are joined with OR, a row matching either the record condition or
        // ACC_ID = suppId is loaded.
        super.preparedStatementSQL = new StringBuffer()
                .append(SQLUtility.toSQLWithOrs(EpAttach.class, null, new CriteriaItem[]{masRecKeyCriteriaItem, accIdCriteriaItem}, feedBackParameters))
                .append(super.getOrderItems().length == 0 
                    ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[]{})
                    : SQLUtility.toOrderBy(super.getOrderItems())).toString();
        super.preparedStatementParameters = feedBackParameters.<Object>toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Constructor.
     * 
     * @param block block
     */
    public EpAttachDBT(Block block) {
        super(block);
    }
}
