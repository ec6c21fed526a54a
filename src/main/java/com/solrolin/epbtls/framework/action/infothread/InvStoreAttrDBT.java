/*
 * Prepares the SQL for a buffering thread that reads store-level rows for one stock item,
 * optionally narrowed by two attribute keys taken from a matrix adapter context. It combines four
 * conditions with AND: the stock item, the two attributes, and a store restriction. The store
 * restriction is wider for admin users than for others. The SQL text and its bound values come
 * from the same SQLUtility call.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.MatrixAdapter;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(InvStoreAttrDBT.class);
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_STKATTR1 = "stkattr1";
    private final static String PROPERTY_STKATTR2 = "stkattr2";
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static String PROPERTY_STORE_ID = "storeId";
    private final static String STAR = "*";
    
    public InvStoreAttrDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // Without an application home, setup returns before touching preparedStatementSQL, because
        // the store restriction needs its org, location and user ids.
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem cItem0 = CriteriaItem.NEVER_TRUE;
        // There is no break, so if several stkId criteria are supplied, the last one wins. With
        // none, the CriteriaItem.NEVER_TRUE default stays in the criteria array.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                cItem0 = new CriteriaItem(PROPERTY_STK_ID, String.class);
                cItem0.setKeyWord("=");
                cItem0.setValue(criteriaItem.getValue());
            }
        }
        // The row and column section keys are cast to String, so a non-string value would throw a
        // ClassCastException. There is no catch in this method.
        String stkattr1 = (String) super.findValueIn("matrixRowSectionKey", MatrixAdapter.CONTEXT_NAME_MATRIX_ADAPTER, false);
        String stkattr2 = (String) super.findValueIn("matrixColumnSectionKey", MatrixAdapter.CONTEXT_NAME_MATRIX_ADAPTER, false);
        CriteriaItem cItem1;
        // A null key maps to CriteriaItem.ALWAYS_TRUE rather than a null array entry, so the array
        // always holds four items.
        if (stkattr1 == null) {
            cItem1 = CriteriaItem.ALWAYS_TRUE;
        } else {
            cItem1 = new CriteriaItem(PROPERTY_STKATTR1, String.class);
            cItem1.setKeyWord("=");
            cItem1.setValue(stkattr1);
        }
        CriteriaItem cItem2;
        if (stkattr2 == null) {
            cItem2 = CriteriaItem.ALWAYS_TRUE;
        } else {
            cItem2 = new CriteriaItem(PROPERTY_STKATTR2, String.class);
            cItem2.setKeyWord("=");
            cItem2.setValue(stkattr2);
        }
        CriteriaItem cItem3;
        if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
            cItem3 = new CriteriaItem("STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I'))");
            cItem3.addValue(applicationHome.getOrgId());
        } else {
            cItem3 = new CriteriaItem("STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STORE_TYPE NOT IN ('W','I')) AND "
                    + "((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
            cItem3.addValue(applicationHome.getOrgId());
            cItem3.addValue(applicationHome.getLocId());
            cItem3.addValue(applicationHome.getUserId());
        }
        CriteriaItem[] cItems = new CriteriaItem[]{
            cItem0,
            cItem1,
            cItem2,
            cItem3
        };
        super.local = false;
        // With no caller ordering, rows are sorted by storeId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, cItems, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STORE_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
