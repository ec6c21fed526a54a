/*
 * Builds the prepared query that loads the Mpospay rows of one master record. setup converts the
 * block's recKey criterion into a masRecKey equality, lets SQLUtility produce the SQL and its bind
 * values, then appends the block's ordering or a default one.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Mpospay;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MpospayDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(MpospayDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public MpospayDBT(Block block) {
        super(block);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setup() {
        List feedBackParameters = new ArrayList();
        // When the block carries no recKey criterion, CriteriaItem.NEVER_TRUE is the only
        // condition passed on, so the query is never left without one.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        final CriteriaItem[] unmodifiedCriteriaItems = this.getCriteriaItems();
        // The loop stops at the first recKey item; no other criterion from the block reaches the
        // SQL.
        for (CriteriaItem criteriaItem : unmodifiedCriteriaItems) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Mpospay.class,
                null,
                new CriteriaItem[]{
                        masRecKeyCriteriaItem
                },
                feedBackParameters
        );
        // Without order items from the block, payments are sorted by lineNo and then recKey, with
        // an empty direction array.
        this.preparedStatementSQL += (this.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(this.getOrderItems());
        // The bind values collected by toSQLWithAnds are copied into the statement parameters
        // before the shared list is cleared.
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
