/*
 * Builds the prepared query for Samplerref detail rows of one master record. setup takes the first
 * block criterion on recKey and turns it into masRecKey = value, ignoring every other criterion.
 * If there is none, the query is built from CriteriaItem.NEVER_TRUE. Rows are ordered by lineNo
 * then recKey unless the block supplies its own order.
 */
package com.solrolin.app.sampler;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Samplerref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SamplerrefDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(SamplerrefDBT.class);
    
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";


    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        //Return row(s) from the corresponding table
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The master's recKey value is matched against the detail's masRecKey; only the first
            // match is used because of the break.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // Each bind value from the criterion goes into feedBackParameters, which becomes the
        // statement's parameter array below.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Samplerref.class, null, new CriteriaItem[]{
                    masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }


    public SamplerrefDBT(Block block) {
        super(block);
    }
}
