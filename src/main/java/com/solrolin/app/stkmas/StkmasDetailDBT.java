/*
 * Builds the prepared SQL, the parameters and the local flag that DatabaseBufferingThread runs for
 * one detail block of the stock master. setup chooses between two queries: when the master's
 * searchingBlockIndex equals this block's index, the block itself is being searched and
 * setupForMaster applies the organisation filter plus the user's criteria; otherwise
 * setupForDetail loads only the rows of one stock id. Subclasses supply nothing but the index and
 * the default order, and both paths write the same three inherited fields.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader of a detail block of the stock master. Searched as the master (its index in the master
 * is the searching block index) it loads the rows of the stock items of the home organisation (or
 * of no organisation) that match the user's criteria, ORed in generic mode; as a detail it loads
 * the rows of the one stock id the master row gives.
 */
public abstract class StkmasDetailDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * The searchingBlockIndex value that makes this block answer a master search instead of a
     * detail load.
     */
    private final int masterSearchIndex;
    /**
     * Default order of detail loads; when a subclass passes no names it becomes recKey alone.
     */
    private final String[] defaultOrder;

    protected StkmasDetailDBT(final Block block, final int masterSearchIndex, final String... defaultOrder) {
        super(block);
        this.masterSearchIndex = masterSearchIndex;
        this.defaultOrder = defaultOrder.length == 0 ? new String[]{PROPERTY_REC_KEY} : defaultOrder;
    }

    @Override
    public void setup() {
        // A missing value gives null and leads to the detail path; a non-null Integer is unboxed
        // before it is compared with the int index.
        final Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex != null && searchingBlockIndex == masterSearchIndex) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    /**
     * Without an application home the mandatory criterion is NEVER_TRUE, so the search returns no
     * rows. With a home it keeps stock ids whose STKMAS row has the home org id, a null org id or
     * an empty one.
     */
    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        final CriteriaItem mandatoryCriteriaItem;
        if (applicationHome != null) {
            mandatoryCriteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = ''))");
            mandatoryCriteriaItem.addValue(applicationHome.getOrgId());
        } else {
            mandatoryCriteriaItem = CriteriaItem.NEVER_TRUE;
        }
        // One parameter list collects values in clause order: the org id first, then the criteria
        // values, matching the placeholders of the joined clause.
        final String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{mandatoryCriteriaItem}, parameters);
        // A null genericMode counts as false, so criteria are ANDed unless generic mode is
        // explicitly true.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = Master.isLocalQuery();
        // With no user order a master search sorts by stkId then recKey, not by the subclass's
        // defaultOrder.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // toArray has already made a separate array, so clearing the list does not change the
        // stored parameters.
        parameters.clear();
    }

    /**
     * Only the first stkId criterion is used; its value is copied into a new criterion that always
     * compares with "=", whatever keyword the source item had, and every other criterion is
     * dropped.
     */
    private void setupForDetail() {
        // Without a stock id criterion no rows are loaded.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        final List<Object> parameters = new ArrayList<Object>();
        // Detail loads are never local, whatever Master.isLocalQuery returns.
        super.local = false;
        // With no user order the subclass's defaultOrder is used; for example StkmasPriceDBT sorts
        // by orgId, then eftDate.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{stkIdCriteriaItem}, parameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(defaultOrder, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
