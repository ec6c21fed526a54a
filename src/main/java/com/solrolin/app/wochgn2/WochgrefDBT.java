/*
 * Builds the search for detail rows that belong to one master record. setup takes the value of the
 * block's recKey criterion and turns it into an equality test on masRecKey. It then stores the
 * WHERE and ORDER BY text and the values to bind in inherited prepared-statement fields.
 */
package com.solrolin.app.wochgn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wochgref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WochgrefDBT extends DatabaseBufferingThread {
    
    
    
    // STATIC VARIABLES --------------------------------------------------------------------------
    private static final Log LOG = LogFactory.getLog(WochgrefDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    // CONSTRUCTORS ------------------------------------------------------------------------------

    /**
     * Constructor with block.
     */    
    public WochgrefDBT(Block block) {
        super(block);
    }
    
    
    // INHERITED METHODS -------------------------------------------------------------------------
    /**
     * Builds the SQL and the parameters for searching.
     */    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE; // never true if recKey is not found.

        CriteriaItem[] criteriaItemList = super.getCriteriaItems(); // get recKey of wochg.
        for (CriteriaItem criteriaItem : criteriaItemList) {
            // Only the first recKey criterion is used; the break stops any later one from
            // replacing it.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // to get the wochgref only. wochgref.masRecKey = wochg.recKey
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;

        // Only the masRecKey item is passed, so the block's other criteria never reach the WHERE
        // clause; toSQLWithAnds is given feedBackParameters to collect the values to bind.
        String whereUnitPart = SQLUtility.toSQLWithAnds(Wochgref.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters);

        // When no order items are requested, rows sort by lineNo and then recKey, and the empty
        // boolean array gives no direction for either field.
        String orderByUnitPart = ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementSQL = whereUnitPart + orderByUnitPart;
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list leaves the
        // stored parameters intact.
        feedBackParameters.clear();
    }
}
