/*
 * Builds the query for SuppliergroupUser rows in one of two ways, chosen by the block being
 * searched. When this block is searched directly, rows are limited to groups of the home
 * organisation plus the user's criteria. Otherwise only the suppliergroupId criterion passed in is
 * used. Both paths fill the inherited SQL, parameter and local-flag fields read by the buffering
 * thread.
 */
package com.solrolin.app.suppliergroup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SuppliergroupUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SuppliergroupUserDBT extends com.bririren.persistence.DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // A search started on this block has SuppliergroupUser as its template class; any other
        // class is handled by setupForDetail.
        if (searchingBlock.getTemplateClass() == SuppliergroupUser.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();

        //---query criteria fixed by application logic
        String mandatoryClause;

        if (applicationHome != null) {
            //---query only groups of the current organization (or no organization)

            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            // Keeps rows whose group has the home orgId, a null orgId or an empty orgId. The home
            // org id is the only bound value and fills the single placeholder in the subquery.
            CriteriaItem criteriaItem = new CriteriaItem("SUPPLIERGROUP_ID IN (SELECT SUPPLIERGROUP_ID FROM SUPPLIERGROUP WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{
                    });

            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);

            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            //---query nothing as we can not find value for query organization
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }


        //---search criteria contributed by user
        String preloadedClause;
        // In generic mode the user's criteria are joined with OR, otherwise with AND; either way
        // the result stays ANDed with the organisation clause.
        if (genericMode != null && genericMode.booleanValue() == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        String connectedClause = SQLUtility.connectClausesWithAnds(
                new String[]{
                    mandatoryClause, preloadedClause
                });


        // The default order is suppliergroupId then recKey, so rows are grouped by supplier group
        // and kept in a fixed order within each group.
        super.preparedStatementSQL =
                SQLUtility.toSQL(super.getEffectiveTemplateClass(),
                null,
                connectedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{
                    PROPERTY_SUPPLIERGROUP_ID, PROPERTY_REC_KEY
                }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));


        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();

        parameters.clear();
    }

    private void setupForDetail() {
        // Starts from NEVER_TRUE, so if no suppliergroupId criterion was passed the detail returns
        // nothing rather than all rows. Only the first matching criterion is used, all others are
        // ignored, and no organisation filter is added.
        CriteriaItem suppliergroupIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SUPPLIERGROUP_ID.equals(criteriaItem.getFieldName())) {
                suppliergroupIdCriteriaItem = criteriaItem;
                break;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();
        // Ordered by recKey unless the user chose order items; the single criterion's value goes
        // into feedBackParameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{suppliergroupIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(SuppliergroupUserDBT.class);
    private static final String PROPERTY_SUPPLIERGROUP_ID = "suppliergroupId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public SuppliergroupUserDBT(Block entityBean) {
        super(entityBean);
    }
}
