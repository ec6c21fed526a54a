/*
 * Prepares a remote query for EpAttach rows that belong to one stock. setup keeps the first stkId
 * criterion and turns it into a sub-select on STKMAS, then stores the statement and its parameters
 * for DatabaseBufferingThread to run. Rows sort by name unless the caller supplies order items.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAttach;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAttachDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpAttachDBT.class);
    private static final String STK_ID = "stkId", NAME = "name";

    public EpAttachDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List paramList = new ArrayList();
        CriteriaItem stkId_ci = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (STK_ID.equals(ci.getFieldName())) {
                // Because of the break, only the first stkId criterion is used; without one,
                // stkId_ci stays NEVER_TRUE. The supplied value is bound to the ? in the
                // sub-select.
                stkId_ci = new CriteriaItem("SRC_REC_KEY IN (SELECT REC_KEY FROM STKMAS WHERE STK_ID = ?)");
                stkId_ci.addValue(ci.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                EpAttach.class, null, new CriteriaItem[]{stkId_ci}, paramList)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{NAME}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = paramList.toArray();
        paramList.clear();
    }
}
