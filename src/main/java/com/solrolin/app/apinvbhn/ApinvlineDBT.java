/*
 * Builds the query that loads line rows for one master record. The first recKey criterion on the
 * block is rewritten as a masRecKey equality. The SQL is then built from that single criterion,
 * with the block's ordering or recKey order by default, and its parameters are stored on the
 * thread.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Apinvline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApinvlineDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // When no recKey criterion exists, the NEVER_TRUE item goes into the SQL unchanged.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used. For example, recKey = 42 becomes
                // masRecKey = 42.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Apinvline.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The list is cleared only after its values have been copied into the parameter array.
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(ApinvlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public ApinvlineDBT(Block sourceBlock) {
        super(sourceBlock);
    }
}
