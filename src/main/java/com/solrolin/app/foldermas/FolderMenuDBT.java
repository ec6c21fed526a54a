/*
 * Prepares the SQL and parameters used to load FolderMenu rows, choosing a mode from the block
 * being searched. When the menu block itself is searched, rows are filtered by the home
 * organisation plus the user's criteria. When it is loaded under a folder, only the folderId and
 * orgId criteria are used. Both modes fall back to a default order when none is given, and both
 * end by setting preparedStatementSQL, preparedStatementParameters and local on the superclass.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.FolderMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FolderMenuDBT extends DatabaseBufferingThread{
    private static final Log LOG = LogFactory.getLog(FolderMenuDBT.class);
    private static final String PROPERTY_FORDER_ID = "folderId";
    private static final String PROPERTY_REC_KEY="recKey";
    private static final String PROPERTY_ORG_ID="orgId";
    private static final String PROPERTY_SORT_NUM="sortNum";

    public FolderMenuDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // setup assumes the master context holds a searchingBlock; if it is null, getTemplateClass
        // throws NullPointerException.
        Block searchingBlock = (Block)super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if(searchingBlock.getTemplateClass()==FolderMenu.class)
            setupForMaster();
        else
            setupForDetail();
    }
    private void setupForMaster(){

        String mandatoryClause;
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // This list collects placeholder values in the order the clauses are built: the org clause
        // first, then the user criteria, matching their order in the where clause. Building them
        // in another order would bind values to the wrong placeholders.
        List<Object> parameters= new ArrayList<Object>();
        // Without an application home, the org filter is replaced by CriteriaItem.NEVER_TRUE.
        if(applicationHome!=null){
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem ci = new CriteriaItem(PROPERTY_ORG_ID,String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            ci.setIncludingNull(false);
            criteriaItems.add(ci);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray,parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }
        else
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE},parameters);

        String selectClause;
        // A missing genericMode counts as false; when it is true the user's criteria are joined
        // with OR, otherwise with AND, and either way the result is ANDed with the org clause.
        if(genericMode!=null && genericMode)
            selectClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(),parameters);
        else
            selectClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(),parameters);

        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause,selectClause});

        String frontOfSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause);
        // With no order items, rows are sorted by folderId, then recKey.
        String tailOfSQL = super.getOrderItems().length==0 ?
            SQLUtility.toOrderBy(new String[]{PROPERTY_FORDER_ID,PROPERTY_REC_KEY}, new boolean[0]) :
            SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementSQL = frontOfSQL + tailOfSQL;
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }


    private void setupForDetail() {
        // parsing of criteria items
        CriteriaItem forderIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only folderId and orgId items are kept; if either is absent its slot stays NEVER_TRUE,
        // and a repeated field keeps the last item seen. For example, items folderId, orgId and
        // menuId give a query on folderId and orgId only.
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (PROPERTY_FORDER_ID.equals(ci.getFieldName())) {
                forderIdCriteriaItem = ci;
            } else if (PROPERTY_ORG_ID.equals(ci.getFieldName())) {
                orgCriteriaItem = ci;
            }
        }

        // only the key fields are used as criteria
        List<Object> feedBackParameters = new ArrayList<Object>();
        String frontOfSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null, new CriteriaItem[]{forderIdCriteriaItem,orgCriteriaItem},
                feedBackParameters);
        // Detail rows default to sortNum, then recKey.
        String tailOfSQL = super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
            new String[]{PROPERTY_SORT_NUM,PROPERTY_REC_KEY},
            new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementSQL = frontOfSQL + tailOfSQL;
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
