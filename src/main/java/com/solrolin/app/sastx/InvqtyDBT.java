/*
 * Builds the prepared query that loads inventory quantity rows (Invqty) for a single stock item
 * into the coupled block. setup reads the block's criteria items and keeps the stkId value as an
 * equality test. It turns the five stock attribute values into literal SQL conditions and joins
 * them to a non-zero open quantity filter. It then writes the SQL text, the order clause and the
 * bound parameters into the inherited preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invqty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvqtyDBT extends DatabaseBufferingThread {
    
    public static final String ASTERIST_MARK = "*";
    
    public static final String EMPTY = "";
    
    private static final String PROPERTY_IN_DATE = "inDate";
    
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    
    private static final String PROPERTY_STK_ID = "stkId";
    
    private static final String PROPERTY_STORE_ID = "storeId";
    
    private static final String WILDCARD = "%";
    
    private static final Log LOG = LogFactory.getLog(InvqtyDBT.class);
    
    public InvqtyDBT(Block coupledBlock) {
        super(coupledBlock);
    }
    
    
    public void setup() {
        
        super.local = false;
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem stkIdCriteriaItem;
        // When no stkId criterion is supplied, the stock id condition stays
        // CriteriaItem.NEVER_TRUE instead of becoming an equality test.
        stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        String stkAttr1 = null;
        String stkAttr2 = null;
        String stkAttr3 = null;
        String stkAttr4 = null;
        String stkAttr5 = null;
        CriteriaItem stkAttrCriteriaItem;
        String clauseString;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                // A new item is built instead of reusing the incoming one, so the operator is
                // always "=" whatever keyword the caller used, and only the value is carried over.
                // If stkId appears more than once, the last one wins.
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                // Each attribute value is cast to String, so a non-String value makes setup throw
                // a ClassCastException.
                stkAttr1 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                stkAttr2 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                stkAttr3 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                stkAttr4 = (String) criteriaItem.getValue();
            } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                stkAttr5 = (String) criteriaItem.getValue();
            }
        }
        
        // attribute values are embedded as SQL literals, so single quotes are doubled
        StringBuilder attrSB = new StringBuilder();
        // This condition is always present, so each attribute condition can simply start with "
        // AND ".
        attrSB.append("OPEN_QTY != 0");
        // An attribute filters only when it is non-null, non-empty and not a bare "%" or "*". For
        // example, stkAttr1 = "RED" appends " AND STKATTR1 = 'RED'", while "%", "*", "" or null
        // appends nothing and so matches any value.
        if (stkAttr1 != null && stkAttr1.length() != 0 && !"%".equals(stkAttr1) && !"*".equals(stkAttr1)) {
            attrSB.append(" AND STKATTR1 = '").append(stkAttr1.replace("'", "''")).append("'");
        }
        if (stkAttr2 != null && stkAttr2.length() != 0 && !"%".equals(stkAttr2) && !"*".equals(stkAttr2)) {
            attrSB.append(" AND STKATTR2 = '").append(stkAttr2.replace("'", "''")).append("'");
        }
        if (stkAttr3 != null && stkAttr3.length() != 0 && !"%".equals(stkAttr3) && !"*".equals(stkAttr3)) {
            attrSB.append(" AND STKATTR3 = '").append(stkAttr3.replace("'", "''")).append("'");
        }
        if (stkAttr4 != null && stkAttr4.length() != 0 && !"%".equals(stkAttr4) && !"*".equals(stkAttr4)) {
            attrSB.append(" AND STKATTR4 = '").append(stkAttr4.replace("'", "''")).append("'");
        }
        if (stkAttr5 != null && stkAttr5.length() != 0 && !"%".equals(stkAttr5) && !"*".equals(stkAttr5)) {
            attrSB.append(" AND STKATTR5 = '").append(stkAttr5.replace("'", "''")).append("'");
        }
        // The whole attribute text becomes one raw clause item with no bound parameters, unlike
        // the stkId item.
        stkAttrCriteriaItem = new CriteriaItem(attrSB.toString());
        
        // feedBackParameters goes in empty and is filled while the two items are joined with AND.
        // It is read afterwards as the statement's parameter array.
        clauseString = SQLUtility.toSQLWithAnds(Invqty.class, null, new CriteriaItem[] { stkIdCriteriaItem, stkAttrCriteriaItem }, feedBackParameters);
        super.preparedStatementSQL = clauseString;
        // With no caller order items, rows are sorted by inDate with the flag false. SastxDBT's
        // default sort passes true.
        if (super.getOrderItems().length == 0) {
            super.preparedStatementSQL += SQLUtility.toOrderBy(new String[] { PROPERTY_IN_DATE }, new boolean[] { false });
        } else {
            super.preparedStatementSQL += SQLUtility.toOrderBy(super.getOrderItems());
        }
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list does not
        // touch the stored parameters.
        feedBackParameters.clear();
    }
}
