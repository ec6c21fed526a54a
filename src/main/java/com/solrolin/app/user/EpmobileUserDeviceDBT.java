/*
 * Builds the prepared SQL for EpmobileUserDevice rows of one user: setup keeps only the first
 * criterion named userId, or NEVER_TRUE when there is none, and builds an AND query from that
 * single item, so other criteria never reach the SQL.
 */
package com.solrolin.app.user;

import com.bririren.beans.EpmobileUserDevice;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpmobileUserDeviceDBT extends DatabaseBufferingThread {
    
    private static final String USER_ID        = "userId";
    private static final String REC_KEY        = "recKey";
    private static final String CREATE_DATE    = "createDate";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>(); // always pass this to all toSQLXXX and use its result as preparedStatementParameters
        CriteriaItem userIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (USER_ID.equals(criteriaItem.getFieldName())) {
                userIdCriteriaItem = criteriaItem;
                break;
            }
        }
        // Here local is fixed to false instead of being taken from Master.isLocalQuery().
        super.local = false;
        // The default order is createDate with a one-element flag array holding false; any caller
        // order items replace it.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpmobileUserDevice.class, null, new CriteriaItem[]{userIdCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{CREATE_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array copy keeps its values after the list is cleared below.
        super.preparedStatementParameters = feedBackParameters.toArray(); // always use this
        feedBackParameters.clear();
    }

    public EpmobileUserDeviceDBT(Block initiator) {
        super(initiator);
    }
}
