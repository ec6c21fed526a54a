/*
 * Builds the prepared SQL and bind parameters that the buffering thread runs against its template
 * class. setup turns the block's stock id, five stock attribute and store criteria into equality
 * items, always adds an organisation filter from the application home, and joins them with AND.
 * Ordering comes from the block's order items, or docDate when none are set. Results go into
 * inherited fields, so setup must run before they are read.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Buffering the detail records of storedtl table.
 *
 */
public class StoredtlDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(StoredtlDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    
    
    /** Creates a new instance of StoredtlDBT */
    public StoredtlDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // Without an application home there is no organisation id, so setup returns and leaves the
        // inherited SQL and parameters unchanged.
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // Filled by toSQLWithAnds with bind values in the order it emits placeholders.
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem stkIdCriteriaItem;
        CriteriaItem stkattr1CriteriaItem;
        CriteriaItem stkattr2CriteriaItem;
        CriteriaItem stkattr3CriteriaItem;
        CriteriaItem stkattr4CriteriaItem;
        CriteriaItem stkattr5CriteriaItem;
        CriteriaItem orgIdCriteriaItem;
        CriteriaItem storeIdCriteriaItem = null;
        
        // Stock id and each attribute keep CriteriaItem.NEVER_TRUE unless the block supplies a
        // criterion for that field, while the store filter starts null and is simply left out when
        // absent.
        stkIdCriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr1CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr2CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr3CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr4CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr5CriteriaItem=CriteriaItem.NEVER_TRUE;        
        // The organisation filter comes from the application home rather than from user criteria,
        // so every query built here carries it.
        orgIdCriteriaItem=new CriteriaItem(PROPERTY_ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        // Each match replaces the earlier item for that field, so a duplicated field name means
        // the last one wins; other field names are skipped.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem=new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                String stkattr1 = (String)criteriaItem.getValue();
                stkattr1CriteriaItem = new CriteriaItem(PROPERTY_STKATTR1, String.class);
                stkattr1CriteriaItem.setKeyWord("=");
                // A null or empty attribute is stored as "*": for example "" becomes "*" while
                // "RED" stays "RED", and all five attributes use this rule.
                stkattr1CriteriaItem.setValue(stkattr1 == null || stkattr1.length() == 0 ? "*" : stkattr1);
            } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                String stkattr2 = (String)criteriaItem.getValue();
                stkattr2CriteriaItem=new CriteriaItem(PROPERTY_STKATTR2, String.class);
                stkattr2CriteriaItem.setKeyWord("=");
                stkattr2CriteriaItem.setValue(stkattr2== null || stkattr2.length() == 0 ? "*" : stkattr2);
            } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                String stkattr3 = (String)criteriaItem.getValue();
                stkattr3CriteriaItem=new CriteriaItem(PROPERTY_STKATTR3, String.class);
                stkattr3CriteriaItem.setKeyWord("=");
                stkattr3CriteriaItem.setValue(stkattr3 == null || stkattr3.length() == 0 ? "*" : stkattr3);
            } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                String stkattr4 = (String)criteriaItem.getValue();
                stkattr4CriteriaItem=new CriteriaItem(PROPERTY_STKATTR4, String.class);
                stkattr4CriteriaItem.setKeyWord("=");
                stkattr4CriteriaItem.setValue(stkattr4 == null || stkattr4.length() == 0 ? "*" : stkattr4);
            } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                String stkattr5 = (String)criteriaItem.getValue();
                stkattr5CriteriaItem=new CriteriaItem(PROPERTY_STKATTR5, String.class);
                stkattr5CriteriaItem.setKeyWord("=");
                stkattr5CriteriaItem.setValue(stkattr5 == null || stkattr5.length() == 0 ? "*" : stkattr5);
            } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                storeIdCriteriaItem=new CriteriaItem(PROPERTY_STORE_ID, String.class);
                storeIdCriteriaItem.setKeyWord("=");
                storeIdCriteriaItem.setValue(criteriaItem.getValue());
            }
        }
        CriteriaItem[] criteriaItems = new CriteriaItem[]{
                    stkIdCriteriaItem,
                    stkattr1CriteriaItem,
                    stkattr2CriteriaItem,
                    stkattr3CriteriaItem,
                    stkattr4CriteriaItem,
                    stkattr5CriteriaItem,
                    orgIdCriteriaItem,
                };
        if (storeIdCriteriaItem != null) {
            // The store filter is appended only when supplied, growing the array from seven to
            // eight entries.
            criteriaItems = Arrays.copyOf(criteriaItems, criteriaItems.length + 1);
            criteriaItems[criteriaItems.length - 1] = storeIdCriteriaItem;
        }
        
        //Create SQL
        super.local =false;
        // Builds the WHERE clause with the items joined by AND and collects their bind values,
        // then appends ORDER BY from the block's order items or, when there are none, docDate with
        // a false flag.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getTemplateClass(), null, criteriaItems, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE}, new boolean[]{false}) :
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        // toArray copies the list, so clearing it next leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        //Cleanup
        feedBackParameters.clear();
    }
    
}
