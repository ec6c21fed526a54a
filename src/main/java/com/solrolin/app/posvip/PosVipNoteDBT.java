/*
 * Builds the query for VIP notes in one of two ways, chosen by the master's searchingBlockIndex.
 * When index 0 is searching, notes are queried with the user's criteria like any list. Otherwise
 * they load only for the vipId named in the criteria. Both paths leave the SQL and its parameters
 * in the inherited fields.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosVipNoteDBT extends DatabaseBufferingThread {

    public PosVipNoteDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        int effectiveIndex = searchingBlockIndex;
        // Index 0 takes the master path, and any other index takes the detail path.
        if (effectiveIndex == 0) setupForMaster();
        else setupForDetail();
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>();

        String clause0;
        // Unlike the VIP master query, this one has no organisation filter. Only a missing home
        // blocks all rows, through the never-true item.
        if (null != applicationHome) {
            clause0 = null;
        } else {
            clause0 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        // As in the master query, genericMode true joins the user's criteria with OR, while false
        // or absent joins them with AND.
        String clause1 = genericMode == null || !genericMode
            ? SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters)
            : SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        String sqlWhereClause = SQLUtility.connectClausesWithAnds(new String[]{clause0, clause1});

        // The default order is vipId then recKey, so each VIP's notes appear together.
        super.preparedStatementSQL = SQLUtility.toSQL(
            super.getEffectiveTemplateClass(),
            null,
            sqlWhereClause)
            + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_VIP_ID, PROPERTY_SORT_NUM}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private void setupForDetail() {
        // Only the first vipId criterion is used, and every other criterion is dropped. If there
        // is none, the never-true item makes the query return no notes.
        CriteriaItem pluIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {
                pluIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        // Parameters come only from the chosen vipId item, and the default order here is recKey
        // alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            super.getEffectiveTemplateClass(),
            null, new CriteriaItem[]{pluIdCriteriaItem},
            feedBackParameters)
            + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SORT_NUM}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PosVipNoteDBT.class);
    private static final String PROPERTY_VIP_ID = "vipId";
    /**
     * The default sort key for notes is recKey.
     */
    private static final String PROPERTY_SORT_NUM = "recKey";
}
