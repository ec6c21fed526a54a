/*
 * Prepares the SQL statement and parameters for loading column rows. setup() picks one of two
 * modes: a direct search of the column block, filtered by the user's criteria, or a detail load
 * under a header, filtered by the header's impId. Each mode leaves the SQL text, the parameter
 * array and the local-query flag in the superclass fields.
 */
package com.solrolin.app.epbimpsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpbimpsetupCol;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbimpsetupColDBT extends DatabaseBufferingThread {

    /**
     * searchingBlock is cast and dereferenced without a null check, so the master context must
     * supply it.
     */
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // A direct search of the column block needs full criteria handling; any other searching
        // block means the rows are loaded as details of a header.
        if (searchingBlock.getTemplateClass() == EpbimpsetupCol.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String clause1;
        // With an application home there is no extra restriction; without one, the NEVER_TRUE
        // criterion makes the query return no rows.
        if (applicationHome != null) {
            clause1 = null;
        } else {
            clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String clause2;
        // In generic mode the user's criteria are joined with OR, so a row matching any one of
        // them is returned; otherwise every criterion must hold.
        if ((genericMode != null) && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[] {clause1, clause2});
        // With no user ordering, rows are sorted by impId and then recKey, which keeps each
        // setup's columns together in insertion order.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_IMP_ID, PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray already copied the values, so clearing the list leaves the prepared parameters
        // untouched.
        parameters.clear();
    }

    /**
     * Only the first criterion on impId is kept and all others are ignored; if none is present,
     * NEVER_TRUE stays in place and the detail load returns nothing.
     */
    private void setupForDetail() {
        CriteriaItem latestFormReferenceCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_IMP_ID.equals(criteriaItem.getFieldName())) {
                latestFormReferenceCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Detail rows default to recKey order, since all of them share one impId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {latestFormReferenceCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(EpbimpsetupColDBT.class);

    private static final String PROPERTY_IMP_ID = "impId";
    private static final String PROPERTY_REC_KEY = "recKey";

    /** Creates a new instance of EpbimpsetupColDBT */
    public EpbimpsetupColDBT(Block block) {
        super(block);
    }

}
