/*
 * Builds the prepared query for Assetadjref rows from the block's criteria and ordering. The
 * block's recKey criterion value is rebound to the masRecKey field. The list filled while building
 * the SQL becomes the statement parameters.
 */
package com.solrolin.app.assetadjn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetadjref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetadjrefDBT extends DatabaseBufferingThread{

    private static final Log LOG = LogFactory.getLog(AssetadjrefDBT.class);
    
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    private static final String MAS_REC_KEY = "masRecKey";

    public AssetadjrefDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        // Stays NEVER_TRUE when the block has no recKey criterion; otherwise only the first recKey
        // item is used, because of the break.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (REC_KEY.equals(item.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(item.getValue());
                break;
            }
        }

        super.local = false;
        // The criteria list passed to toSQLWithAnds holds the single masRecKey item, and
        // feedBackParameters is handed along so it can be copied into the statement parameters
        // below.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Assetadjref.class,
                        null,
                        new CriteriaItem[] {
                            masRecKeyCriteriaItem
                        },
                        feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing is harmless because toArray already copied the values.
        feedBackParameters.clear();
    }//setup    

}
