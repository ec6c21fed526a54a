/*
 * Builds the query that loads the lines of one master record. It turns the block's recKey
 * criterion into an equality on masRecKey and ignores all other criteria. Rows are ordered by
 * lineNo then recKey unless the block supplies its own order items. SQLUtility fills the parameter
 * list while generating the SQL, and setup then hands both to the superclass.
 */
package com.solrolin.app.assetdepn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdepline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetdeplineDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(AssetdeplineDBT.class);
    
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public AssetdeplineDBT(final Block block) {
        super(block);
    }    

    @Override
    public void setup() {
        final List<Object> preparedStatementParameters = new ArrayList<Object>();        
        // lines are loaded by the master's recKey; without one, nothing matches
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts: recKey = 1001 becomes masRecKey = 1001, which
        // loads every line whose masRecKey is 1001.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The empty boolean array supplies no sort directions for the default lineNo, recKey
        // order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetdepline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        preparedStatementParameters.clear();
    }
}
