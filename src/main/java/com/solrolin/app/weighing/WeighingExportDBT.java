/*
 * Builds the query for the export lines of one master record. setup takes the value of the first
 * recKey criterion and uses it as a masRecKey equality on WeighingExport. It stores the generated
 * SQL, sorted by lineNo by default, and its bound parameters in the inherited fields.
 */
package com.solrolin.app.weighing;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.WeighingExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WeighingExportDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(WeighingExportDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Replaced only when a recKey criterion exists. The key is passed as a typed BigDecimal
        // field criterion with keyword "=", whereas DocCommentDBT writes a raw SQL condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        super.local = false;
        // feedBackParameters is handed to toSQLWithAnds and read into preparedStatementParameters
        // only after the call, so the placeholders and values are produced together.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                WeighingExport.class,
                null, new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters)
                +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    
    public WeighingExportDBT(Block block) {
        super(block);
    }
}
