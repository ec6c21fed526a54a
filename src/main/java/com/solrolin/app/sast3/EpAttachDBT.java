/*
 * Builds the query for stock attachments. The stkId criterion supplied by the block is rewritten
 * as a match on srcDocId and combined by AND with srcAppCode fixed to STKMAS. Results are ordered
 * by recKey unless the block gives its own order.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpAttachDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_SRC_APP_CODE = "srcAppCode";
    private static final String PROPERTY_SRC_DOC_ID = "srcDocId";
    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * Sets up SQL statement for attachment retrieval
     */
    @Override
    public void setup() {

        List<Object> feedBackParameters = new ArrayList<Object>();

        // Stays NEVER_TRUE when the block supplies no stkId criterion; if it supplies several, the
        // last one wins.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_SRC_DOC_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
            } 
        }
        CriteriaItem srcAppCodeCriteriaItem = new CriteriaItem(PROPERTY_SRC_APP_CODE, String.class);
        srcAppCodeCriteriaItem.setKeyWord("=");
        srcAppCodeCriteriaItem.setValue("STKMAS");
       

        super.local = false;
        // toSQLWithAnds appends the bound values to feedBackParameters, and they are then copied
        // into preparedStatementParameters. The list is cleared only after toArray has taken that
        // copy.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null,
                new CriteriaItem[]{
                    stkIdCriteriaItem, srcAppCodeCriteriaItem
                }, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * Data buffering thread for attachment retrieval constructor
     */
    public EpAttachDBT(Block block) {
        super(block);
    }

}
