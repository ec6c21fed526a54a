/*
 * Builds the SQL and the parameters for loading combo group rows, in one of two modes chosen in
 * setup. When the searching block's template class is RestmenuCombogroup, groups are queried as
 * masters; otherwise they are queried as details of a menu. Both paths fill preparedStatementSQL,
 * preparedStatementParameters and the local flag on the base thread, adding parameters in the same
 * order as their placeholders. Master mode restricts rows to the home organisation plus the user's
 * criteria. Detail mode maps the parent's menuId criterion onto refMenuId.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.RestmenuCombogroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RestmenuCombogroupDBT extends DatabaseBufferingThread {
    public RestmenuCombogroupDBT(Block block) {
        super(block);
    }

    public void setup() {
        Block block = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        // The mode is chosen by comparing the class objects themselves, so a subclass of
        // RestmenuCombogroup would take the detail path.
        if (block.getTemplateClass() == RestmenuCombogroup.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<>();
        String orgIdClause;

        // Without an application home the organisation clause is NEVER_TRUE, so the query matches
        // no rows at all rather than rows of every organisation.
        if (applicationHome != null) {
            java.util.List criteriaItems = new ArrayList();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItems_ = (CriteriaItem[]) criteriaItems.toArray(new CriteriaItem[0]);
            // The organisation parameter enters the list first, ahead of the criteria parameters,
            // matching the order of the clauses joined below.
            orgIdClause = SQLUtility.toClauseWithAnds(criteriaItems_, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItems_, null);
        } else {
            orgIdClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {
                        CriteriaItem.NEVER_TRUE
                    }, parameters);
        }

        String whereClause;

        // In generic mode the user's criteria are joined with OR, so a row matching any one of
        // them qualifies; otherwise every criterion must hold. A null flag counts as false.
        if (genericMode != null
                && genericMode.booleanValue()) {
            whereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            whereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The organisation clause is always ANDed with the criteria clause, so OR-joined criteria
        // cannot reach rows of other organisations.
        whereClause = SQLUtility.connectClausesWithAnds(new String[] {
                    orgIdClause,
                    whereClause
                });

        // Without explicit order items, rows sort by group number and then by record key, with an
        // empty boolean array passed for the sort directions.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null,
                whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
                    PROPERTY_GROUP_NO,
                    PROPERTY_REC_KEY
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Both criteria start as NEVER_TRUE, so if the parent passes no menuId or no orgId the
        // detail query returns nothing.
        CriteriaItem criteriaItemPassingRefMenuId = CriteriaItem.NEVER_TRUE;
        CriteriaItem criteriaItemPassingOrgId = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_MENU_ID.equals(criteriaItem.getFieldName())) {
                // The parent's menuId value is reused as a refMenuId criterion, the field linking
                // a combo group to its menu. If several menuId items are present, the last one
                // wins.
                criteriaItemPassingRefMenuId = new CriteriaItem(PROPERTY_REF_MENU_ID, String.class);
                criteriaItemPassingRefMenuId.setKeyWord("=");
                criteriaItemPassingRefMenuId.setValue(criteriaItem.getValue());
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                // The orgId criterion is passed through unchanged, keeping the parent's operator
                // and value.
                criteriaItemPassingOrgId = criteriaItem;
            }
        }

        List<Object> feedBackParameters = new ArrayList<>();
        // Parameters are collected into feedBackParameters in criterion order. By default, detail
        // rows sort by group number only.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(),
                null, new CriteriaItem[] {
                    criteriaItemPassingRefMenuId,
                    criteriaItemPassingOrgId
                }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
                    PROPERTY_GROUP_NO
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(RestmenuCombogroupDBT.class);
    private static final String PROPERTY_GROUP_NO = "groupNo";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REF_MENU_ID = "refMenuId";
    private static final String PROPERTY_MENU_ID = "menuId";
}
