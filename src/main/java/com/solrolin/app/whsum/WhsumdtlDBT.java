/*
 * Builds the prepared SQL text and bind parameters used to load Whsumdtl rows. setup scans the
 * criteria items from the superclass and keeps one item per known field name. It replaces blank
 * attribute and uomRatio values with fallback items, joins nine items with AND and appends an
 * ORDER BY. The SQL text and the parameter array are stored in superclass fields, with local set
 * to false. The constructor only hands the block to the superclass.
 */
package com.solrolin.app.whsum;

import com.bririren.beans.Whsumdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WhsumdtlDBT extends DatabaseBufferingThread {            
    
    /**
     * Property names used both to match incoming criteria items in setup and to build the fallback
     * items for blank attribute values.
     */
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    
    @Override
    public void setup() {
        // Prepared SQL Statement Strings
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem whIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr1CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr2CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr3CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr4CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkattr5CriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem uomRatioCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if ("orgId".equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }else if ("whId".equals(criteriaItem.getFieldName())) {
                whIdCriteriaItem = criteriaItem;
            }else if ("stkId".equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                // empty attribute means the "*" attribute
                Object stkattr1 = criteriaItem.getValue();
                // For example, a stkattr1 item whose value is "" or null is replaced by a new
                // String item with keyword "=" and value "*", while a value of "RED" keeps the
                // caller's item as it is. A non-String value is never equal to "", so it is kept
                // as given.
                if (stkattr1 == null || stkattr1.equals("")) {
                    stkattr1CriteriaItem = new CriteriaItem(PROPERTY_STKATTR1, String.class);
                    stkattr1CriteriaItem.setKeyWord("=");
                    stkattr1CriteriaItem.setValue("*");
                } else {
                    stkattr1CriteriaItem = criteriaItem;
                }         
                                
            } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                Object stkattr2 = criteriaItem.getValue();
                if (stkattr2 == null || stkattr2.equals("")) {
                    stkattr2CriteriaItem = new CriteriaItem(PROPERTY_STKATTR2, String.class);
                    stkattr2CriteriaItem.setKeyWord("=");
                    stkattr2CriteriaItem.setValue("*");
                } else {
                    stkattr2CriteriaItem = criteriaItem;
                }                
            } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                Object stkattr3 = criteriaItem.getValue();
                if (stkattr3 == null || stkattr3.equals("")) {
                    stkattr3CriteriaItem = new CriteriaItem(PROPERTY_STKATTR3, String.class);
                    stkattr3CriteriaItem.setKeyWord("=");
                    stkattr3CriteriaItem.setValue("*");
                } else {
                    stkattr3CriteriaItem = criteriaItem;
                }     
            }else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                Object stkattr4 = criteriaItem.getValue();
                if (stkattr4 == null || stkattr4.equals("")) {
                    stkattr4CriteriaItem = new CriteriaItem(PROPERTY_STKATTR4, String.class);
                    stkattr4CriteriaItem.setKeyWord("=");
                    stkattr4CriteriaItem.setValue("*");
                } else {
                    stkattr4CriteriaItem = criteriaItem;
                }     
            }else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                Object stkattr5 = criteriaItem.getValue();
                if (stkattr5 == null || stkattr5.equals("")) {
                    stkattr5CriteriaItem = new CriteriaItem(PROPERTY_STKATTR5, String.class);
                    stkattr5CriteriaItem.setKeyWord("=");
                    stkattr5CriteriaItem.setValue("*");
                } else {
                    stkattr5CriteriaItem = criteriaItem;
                }     
            }else if (PROPERTY_UOM_RATIO.equals(criteriaItem.getFieldName())) {
                // no ratio given means no restriction
                Object uomRatio = criteriaItem.getValue();
                // Unlike the attribute fields, a blank uomRatio becomes the raw condition " 1 = 1"
                // rather than an item with a substituted value.
                if (uomRatio == null || uomRatio.equals("")) {
                    uomRatioCriteriaItem = new CriteriaItem(" 1 = 1");
                } else {
                    uomRatioCriteriaItem = criteriaItem;
                }     
            }
        }
        super.local = false;
        // feedBackParameters is passed to toSQLWithAnds and converted afterwards, so the stored
        // parameters are whatever that call placed in the list. When no order items are set, rows
        // are sorted by whId and then stkId; otherwise the superclass's order items are used as
        // given.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Whsumdtl.class, null, new CriteriaItem[]{ orgIdCriteriaItem, whIdCriteriaItem, stkIdCriteriaItem, stkattr1CriteriaItem, stkattr2CriteriaItem, stkattr3CriteriaItem, stkattr4CriteriaItem, stkattr5CriteriaItem, uomRatioCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[] {"whId", "stkId"}, new boolean[] {true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
   
    /**
     * Only binds this buffering thread to the given block through the superclass; the SQL and
     * parameters are set later, in setup.
     */
    public WhsumdtlDBT(Block block) {
        super(block);
    }
    
}
