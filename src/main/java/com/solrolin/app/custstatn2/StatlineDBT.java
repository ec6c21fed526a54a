/*
 * Builds the query for a buffering thread that loads Statline rows belonging to one master record.
 * setup copies the value of the caller's recKey criterion into an equality criterion on masRecKey.
 * It renders that criterion to SQL with an ORDER BY clause and stores the SQL and its bound
 * parameters in the superclass fields.
 */
package com.solrolin.app.custstatn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Statline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the statement lines whose master rec key matches the rec key criteria.
 */
public class StatlineDBT extends DatabaseBufferingThread {
    
    @SuppressWarnings("unchecked")
    public void setup() {
        final List feedBackParameters = new ArrayList();
        // If no criterion is named recKey, this NEVER_TRUE item is what gets rendered into the
        // WHERE clause.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY,BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; any later one with the same name is
                // ignored.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Statline.class, null,new CriteriaItem[]
        {masRecKeyCriteriaItem}
        , feedBackParameters)
        +(super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]
        {REC_KEY}
        , new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds fills feedBackParameters with the values to bind, so the array must be
        // taken after the SQL is built; clearing the list afterwards leaves the array intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(StatlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    /**
     * Creates a new instance of StatlineDBT
     */
    public StatlineDBT(Block block) {
        super(block);
    }
}
