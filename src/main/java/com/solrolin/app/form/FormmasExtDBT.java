/*
 * Builds the query for the extension rows of the selected form master. setup maps the recKey
 * criterion it receives onto masRecKey equality. A master with recKey 1001 thus loads the
 * FormmasExt rows whose masRecKey is 1001, ordered by recKey unless order items are given.
 */
package com.solrolin.app.form;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.FormmasExt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FormmasExtDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(FormmasExtDBT.class);

    private static final String REC_KEY = "recKey";
    
    private static final String MAS_REC_KEY = "masRecKey";    

    public FormmasExtDBT(Block parent) {
        super(parent);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays as the NEVER_TRUE item when no recKey criterion arrives, so the query is still
        // built without a key match.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Typed as BigDecimal with "=", taking the recKey value unchanged; only the first
                // recKey item is used.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // feedBackParameters collects the bound value for this single criterion and becomes the
        // parameter array below.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            FormmasExt.class,
            null,
            new CriteriaItem[]{masRecKeyCriteriaItem},
            feedBackParameters) + (
            super.getOrderItems().length == 0 ?
            SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
