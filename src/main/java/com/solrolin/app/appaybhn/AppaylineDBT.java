/*
 * Builds the query that loads the Appayline rows belonging to one master record. setup maps the
 * first recKey criterion from the block onto masRecKey with an equals test. It then places the
 * generated SQL, and the parameters that SQLUtility collected, into the inherited
 * preparedStatement fields.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Appayline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppaylineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(AppaylineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public AppaylineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays as the filter when no criterion is named recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Later recKey criteria are ignored.
                break;
            }
        }

        super.local = false;
        // The default order is lineNo, then recKey, so rows that share a line number still come
        // back in a fixed order; any caller order items replace both.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Appayline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        // The parameter array is a copy made by toArray, so this clear leaves it intact.
        feedBackParameters.clear();
    }
}
