/*
 * Builds the prepared SQL and bind parameters that the buffering thread runs for detail rows of
 * one organisation. setup maps the block's stock id and five stock attribute criteria to equality
 * items, adds an organisation filter from the application home and a fixed clause excluding zero
 * STK_QTY, and joins all eight with AND. Ordering uses the block's order items, or whId then
 * whbinId when none are set. SQL and parameters land in inherited fields, so setup must run before
 * they are read.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffer the detail records of whsumdtl table.
 *
 */
public class WhsumdtlDBT extends DatabaseBufferingThread {
    
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_WH_ID = "whId";
    private static final String PROPERTY_WHBIN_ID = "whbinId";
    
    /** Creates a new instance of WhsumdtlDBT */
    public WhsumdtlDBT(Block block) {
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
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem stkIdCriteriaItem;
        CriteriaItem stkattr1CriteriaItem;
        CriteriaItem stkattr2CriteriaItem;
        CriteriaItem stkattr3CriteriaItem;
        CriteriaItem stkattr4CriteriaItem;
        CriteriaItem stkattr5CriteriaItem;
        CriteriaItem orgIdCriteriaItem;
        CriteriaItem qtyCriteriaItem;
        
        // Stock id and all five attributes keep CriteriaItem.NEVER_TRUE when the block has no
        // criterion for that field; only these six fields are taken from the block's criteria.
        stkIdCriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr1CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr2CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr3CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr4CriteriaItem=CriteriaItem.NEVER_TRUE;
        stkattr5CriteriaItem=CriteriaItem.NEVER_TRUE;        
        orgIdCriteriaItem=new CriteriaItem(PROPERTY_ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The organisation comes from the application home, so every query built here is limited
        // to it.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        // Each match replaces the earlier item for that field, so the last duplicate wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem=new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                String stkattr1 = (String)criteriaItem.getValue();
                stkattr1CriteriaItem = new CriteriaItem(PROPERTY_STKATTR1, String.class);
                stkattr1CriteriaItem.setKeyWord("=");
                // A null or empty attribute becomes "*": "" gives "*" while "RED" stays "RED"; all
                // five attributes share this rule.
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
            }
        }
        // Built from a literal SQL condition rather than a field and keyword, it drops rows whose
        // STK_QTY is zero and keeps positive and negative quantities alike.
        qtyCriteriaItem=new CriteriaItem("STK_QTY != 0");
        
        //生成SQL语句
        super.local =false;
        // The eight items are joined by AND in this order, which is also the order of values in
        // feedBackParameters; the default ORDER BY is whId then whbinId, both with a true flag.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getTemplateClass(), null, new CriteriaItem[]{
                    stkIdCriteriaItem,
                    stkattr1CriteriaItem,
                    stkattr2CriteriaItem,
                    stkattr3CriteriaItem,
                    stkattr4CriteriaItem,
                    stkattr5CriteriaItem,
                    orgIdCriteriaItem,
                    qtyCriteriaItem,
                }, feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{PROPERTY_WH_ID,PROPERTY_WHBIN_ID}, new boolean[]{true,true}) :
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        // toArray copies the list, so clearing it next leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        //运行时状态的清理
        feedBackParameters.clear();
    }
    
}
