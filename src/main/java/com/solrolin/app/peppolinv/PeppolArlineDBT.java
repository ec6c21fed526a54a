/*
 * Builds the query for the lines of the selected header row. setup looks through the criteria
 * passed down for a recKey item and turns its value into a masRecKey = value condition; for
 * example, header recKey 1001 becomes masRecKey = 1001. When no recKey item is present,
 * CriteriaItem.NEVER_TRUE stays in place.
 */
package com.solrolin.app.peppolinv;

import com.bririren.beans.PeppolArline;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PeppolArlineDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
               masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
               // The first recKey item wins; any later ones are ignored.
               break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PeppolArline.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(PeppolArlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_ID = "lineId";
   
    
    public PeppolArlineDBT(Block block) {
        super(block);
    }
}
