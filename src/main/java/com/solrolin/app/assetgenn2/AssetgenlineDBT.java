/*
 * Loads the detail lines of one asset-generation master record. setup turns the master's recKey
 * criterion into a masRecKey equality on Assetgenline, then stores the prepared SQL, its ordering
 * and its bound parameters in the superclass fields.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetgenline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetgenlineDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(AssetgenlineDBT.class);
    private final static String REC_KEY = "recKey";
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String LINE_NO = "lineNo";

    @Override
    @SuppressWarnings("unchecked")
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // With no recKey criterion, CriteriaItem.NEVER_TRUE is kept as the only condition. If
        // several exist, only the first is used because of the break.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Example: a criterion recKey = 1001 becomes masRecKey = 1001, typed as
                // BigInteger.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetgenline.class, null,
                new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds adds the bound values to the list. toArray copies them into a new array,
        // so clearing the list afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The owning block is passed straight to the superclass.
     */
    public AssetgenlineDBT(Block owner) {
        super(owner);
    }
}
