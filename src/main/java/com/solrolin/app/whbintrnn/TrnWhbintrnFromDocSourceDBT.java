/*
 * Serves as the base for loaders that differ only in their source code. setup builds ORG_ID,
 * SRC_CODE and STATUS_FLG conditions, ANDs them with the block's criteria, and orders by docId
 * then lineNo unless the block supplies order items. The queried class is whatever
 * getTemplateClass returns for the block, not a fixed bean. Subclasses only fix srcCode in their
 * constructors.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the posted document lines of one source application (by SRC_CODE) that may be put away to
 * bins: the home organisation's rows of that source with status E, plus the user's criteria,
 * ordered by document and line.
 */
public class TrnWhbintrnFromDocSourceDBT extends DatabaseBufferingThread {

    /**
     * Fixed per subclass at construction and bound as the SRC_CODE value on every load.
     */
    private final String srcCode;

    /**
     * Protected, so loaders are created only through subclasses, each passing its own code.
     */
    protected TrnWhbintrnFromDocSourceDBT(final Block block, final String srcCode) {
        super(block);
        this.srcCode = srcCode;
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without an application home or a transfer destination, setup returns early and sets no
        // SQL.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        final CriteriaItem srcCodeCriteriaItem = new CriteriaItem("SRC_CODE = ?");
        srcCodeCriteriaItem.addValue(srcCode);
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ?");
        statusFlgCriteriaItem.addValue("E");
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // The three fixed values enter the parameter list first, in organisation, source, status
        // order, before any values from the user's criteria.
        final String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem, srcCodeCriteriaItem, statusFlgCriteriaItem}, feedBackParameters);
        final String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId", "lineNo"}, new boolean[]{true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
