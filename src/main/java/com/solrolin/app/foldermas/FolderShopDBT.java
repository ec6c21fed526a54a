/*
 * Prepares the SQL and parameters used to load FolderShop rows. setup looks at the block being
 * searched: when it is the shop block, the query combines a filter on the home organisation with
 * the user's criteria. When the shop block is loaded under a folder, only the folderId and orgId
 * criteria apply. Each path ends by storing the SQL text, its parameter array and the local-query
 * flag in superclass fields.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.FolderShop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FolderShopDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(FolderShopDBT.class);

    private static final String PROPERTY_FOLDER_ID = "folderId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    public FolderShopDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // The searchingBlock value is read from the master context without a fallback, so a null
        // there throws NullPointerException.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if(searchingBlock.getTemplateClass() == FolderShop.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        // constructing criteria items for enforcing host
        List<Object> parameters = new ArrayList<Object>();
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryClause;
        if(applicationHome != null) {
            List<CriteriaItem> _criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem ci = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            ci.setKeyWord("=");
            // The organisation comes from the application home found through the superclass, not
            // from the search criteria.
            ci.setValue(applicationHome.getOrgId());
            ci.setIncludingNull(false);
            _criteriaItems.add(ci);
            CriteriaItem[] criteriaItems = _criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems, parameters);
            _criteriaItems.clear();
            Arrays.fill(criteriaItems, null);
        } else {
            // With no application home, the org filter is swapped for CriteriaItem.NEVER_TRUE.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        // constructing selected criteria items
        String selectedClause;
        // genericMode joins the user's criteria with OR when it is true, and with AND when it is
        // false or missing.
        if(genericMode != null && genericMode) {
            selectedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            selectedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // creating the where clause
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, selectedClause});
        String frontOfSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause);
        // Without order items, the master query sorts by folderId, then recKey.
        String tailOfSQL = super.getOrderItems().length == 0 ? 
            SQLUtility.toOrderBy(new String[]{PROPERTY_FOLDER_ID,PROPERTY_REC_KEY}, new boolean[0]) : 
            SQLUtility.toOrderBy(super.getOrderItems());
        // assigning the product
        super.preparedStatementSQL = frontOfSQL + tailOfSQL;
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    private void setupForDetail() {
        // parsing of criteria items
        CriteriaItem forderIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The loop keeps the last folderId item and the last orgId item and ignores all others; a
        // key with no item stays NEVER_TRUE. For example, items folderId, orgId, shopId and
        // statusFlg build a query on folderId and orgId alone.
        for(CriteriaItem ci : super.getCriteriaItems()) {
            if(PROPERTY_FOLDER_ID.equals(ci.getFieldName())) {
                forderIdCriteriaItem = ci;
            } else if(PROPERTY_ORG_ID.equals(ci.getFieldName())) {
                orgCriteriaItem = ci;
            }            
        }
        // only the key fields are used as criteria
        List<Object> feedBackParameters = new ArrayList<Object>();
        String frontOfSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(),
                null, new CriteriaItem[]{forderIdCriteriaItem,orgCriteriaItem},
                feedBackParameters);
        // Detail rows default to recKey order only, unlike the menu detail query, which sorts by
        // sortNum first.
        String tailOfSQL = super.getOrderItems().length == 0 ? 
            SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : 
            SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementSQL = frontOfSQL + tailOfSQL;
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
