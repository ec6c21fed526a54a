/*
 * Builds the SQL and parameters that load JobtypeChk rows. The query shape depends on whether the
 * rows are searched directly or loaded as details of a job type. A direct search limits rows to
 * job types of the session org, or to job types with no org, and then adds the user's criteria. A
 * detail load uses only the criteria item on jobtypeId. Both paths store their results in the
 * inherited preparedStatementSQL, preparedStatementParameters and local fields.
 */
package com.solrolin.app.jobtype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.JobtypeChk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread class for {@code JobtypeChk}.
 *
 */
public class JobtypeChkDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(JobtypeChkDBT.class);
    private static final String PROPERTY_JOBTYPE_ID = "jobtypeId"; //$NON-NLS-1$
    private static final String PROPERTY_REC_KEY = "recKey";

    public JobtypeChkDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // If the block being searched has JobtypeChk as its template, check lines are queried on
        // their own; any other searching block means they are being loaded under a header row.
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, /*recursive*/false);
        if (searchingBlock.getTemplateClass() == JobtypeChk.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, /*recursive*/false);
        String clauseWithAnds;
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Without an ApplicationHome, the NEVER_TRUE criterion is used so the query matches no
        // rows instead of rows from every org.
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            // The subquery keeps check lines whose job type belongs to the session org, has a NULL
            // ORG_ID or has an empty ORG_ID. The org id is bound as the single placeholder.
            criteriaItem = new CriteriaItem("JOBTYPE_ID IN (SELECT JOBTYPE_ID FROM JOBTYPE WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            clauseWithAnds = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            // Drops the references once the clause text and parameters are built; the list and
            // array are not used again.
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            clauseWithAnds = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        String clauseWithNotGeneric;
        // In generic mode the user's criteria are joined with OR, so a row matching any one of
        // them passes; otherwise every criterion must hold. A null flag counts as non-generic.
        if (genericMode == null || !genericMode) {
            clauseWithNotGeneric = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            clauseWithNotGeneric = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        // Both clauses added their values to the same feedBackParameters list, and they are joined
        // in that same order so the placeholders line up with the parameters.
        final String clauseConntected = SQLUtility.connectClausesWithAnds(new String[] {clauseWithAnds, clauseWithNotGeneric});
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clauseConntected)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_JOBTYPE_ID, "sortNum"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));//$NON-NLS-1$
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // Starts as NEVER_TRUE, so if no criterion on jobtypeId is present the detail query
        // returns nothing.
        CriteriaItem autoGenerateCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first criterion on jobtypeId is kept, and all other criteria are ignored. For
        // example, items on name and jobtypeId yield a query on jobtypeId alone.
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_JOBTYPE_ID.equals(criteriaItem.getFieldName())) {
                autoGenerateCriteriaItem = criteriaItem;
                break;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {autoGenerateCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"sortNum"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems())); //$NON-NLS-1$
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
