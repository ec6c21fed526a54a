/*
 * Buffering query for the stock-take temp rows. setup picks the take id, zone id and stock id
 * criteria out of those supplied to the thread and ANDs them into one SQL statement over
 * Stktaketmp with bound parameters. Results are ordered by recKey unless order items are given.
 */
package com.solrolin.app.stktakediff;

import com.bririren.beans.Stktaketmp;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * DBT of stock take temp records
 * 
 */
public class StktaketmpDBT extends DatabaseBufferingThread {

    /**
     * Setup preparedStatementSQL and preparedStatementParameters
     */
    @Override
    public void setup() {
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        // Take id and stock id stay CriteriaItem.NEVER_TRUE unless a criterion for that field is
        // supplied, while zone starts as a LIKE with the pattern %.
        CriteriaItem TakeIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem zoneIdCriteriaItem = new CriteriaItem("zoneId", String.class);
        zoneIdCriteriaItem.setKeyWord(" LIKE ");
        zoneIdCriteriaItem.setValue("%");
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Criteria for any other field are ignored, and if a field appears more than once the last
        // occurrence wins.
        for (CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if (PROPERTY_TAKE_ID.equals(criteriaItem.getFieldName())) {
                TakeIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ZONE_ID.equals(criteriaItem.getFieldName())) {
                Object zoneId = criteriaItem.getValue();
                // A null or empty zone value falls back to the % pattern, which in SQL matches any
                // non-null zone, so a blank zone filter does not narrow the rows by zone.
                if (zoneId == null || zoneId.equals("")) {
                    zoneIdCriteriaItem = new CriteriaItem("zoneId", String.class);
                    zoneIdCriteriaItem.setKeyWord(" LIKE ");
                    zoneIdCriteriaItem.setValue("%");
                } else {
                    zoneIdCriteriaItem = criteriaItem;
                }
            }
        }
        super.local = false;
        // toSQLWithAnds fills the parameter list in step with the placeholders it emits, so the
        // list is converted to the array only after this call.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Stktaketmp.class, null, new CriteriaItem[] {TakeIdCriteriaItem, zoneIdCriteriaItem, stkIdCriteriaItem} , preparedStatementParameters) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[]{}): SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        preparedStatementParameters.clear();
    }

    public StktaketmpDBT(Block block) {
        super(block);
    }
    
    private static final String PROPERTY_TAKE_ID = "takeId";
    private static final String PROPERTY_ZONE_ID = "zoneId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String REC_KEY = "recKey";
}
