/*
 * Buffering thread that loads the Assetgenref rows of one master record. setup scans the block's
 * criteria for the first recKey criterion and turns it into an equality test on masRecKey with the
 * same value. If no recKey criterion is present it keeps NEVER_TRUE, so the query selects no rows.
 * It then builds the prepared SQL and its parameter array for the parent to run.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetgenref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetgenrefDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(AssetgenrefDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    private static final String MAS_REC_KEY = "masRecKey";
    
    public AssetgenrefDBT(Block block){
        super(block);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used; break stops the scan, and every other criterion
        // is ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Rows are sorted by the block's own order items when it has any, otherwise by lineNo and
        // then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetgenref.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the parameters into a new array, so clearing the list afterwards leaves
        // the statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clears the feedbackParameters
        feedBackParameters.clear();
    }
    
}
