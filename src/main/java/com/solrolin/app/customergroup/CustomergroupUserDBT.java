/*
 * Builds the SQL that loads CustomergroupUser rows in one of two ways. When the member block
 * itself is searched, setupForMaster filters by the home organisation's groups plus the search
 * criteria. When rows load under a selected group, setupForDetail uses only the customergroupId
 * criterion passed down. Both store their result in the inherited SQL, parameter and local fields.
 */
package com.solrolin.app.customergroup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CustomergroupUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomergroupUserDBT extends DatabaseBufferingThread {

    /**
     * Prepares the query, as master when searching this block directly,
     * otherwise as detail of Customergroup
     */
    public void setup() {
        // searchingBlock in the master context is the block the search started from, and its
        // template class picks which query is built.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        if (searchingBlock.getTemplateClass() == CustomergroupUser.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryClause, preloadedClause;
        List<Object> parameters = new ArrayList<Object>();

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            //raw
            CriteriaItem criteriaItem = new CriteriaItem("CUSTOMERGROUP_ID IN (SELECT CUSTOMERGROUP_ID FROM CUSTOMERGROUP WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // As in the header query, a missing application home gives a never-true clause and no
            // rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        // Generic mode ORs the search criteria, and the group filter is still ANDed on top.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // By default, members are ordered by group and then by recKey within each group.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_CUSTOMERGROUP_ID, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        parameters.clear();
    }

    /**
     * Uses the first inherited criterion on customergroupId, which carries the selected group's
     * id, and ignores every other criterion. If there is none, the never-true item stays and no
     * rows load. Rows are ordered by recKey unless order items are given.
     */
    private void setupForDetail() {
        CriteriaItem customergroupIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_CUSTOMERGROUP_ID.equals(criteriaItem.getFieldName())) {
                customergroupIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(),
                null, new CriteriaItem[]{customergroupIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(CustomergroupUserDBT.class);
    private static final String PROPERTY_CUSTOMERGROUP_ID = "customergroupId",  PROPERTY_REC_KEY= "recKey";

    /**
     * Constructor for the CustomergroupUserDBT object
     *
     * @param senderBlock the block this thread serves
     */
    public CustomergroupUserDBT(Block senderBlock) {
        super(senderBlock);
    }
}
