/*
 * Builds the prepared-statement SQL and parameter array for loading timing-control rows, choosing
 * between two query shapes once setup is called. When the searching block's template is exactly
 * RestmenuTimingControl the rows are queried as a master list: the application home's orgId filter
 * is ANDed with the user's search criteria. Otherwise the rows are loaded as details of a parent
 * menu, filtered only by the menuId and orgId criteria handed in. Both paths store the SQL, the
 * parameters and the local flag on the inherited fields, and fill parameters in the same order as
 * their placeholders.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.RestmenuTimingControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RestmenuTimingControlDBT extends DatabaseBufferingThread {
    
    public RestmenuTimingControlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Block masterBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Exact class identity is compared, so a subclass template would take the detail path; the
        // searching block must be present in the master context.
        boolean setupForMaster = (masterBlock.getTemplateClass() == RestmenuTimingControl.class);
                
        if (setupForMaster) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }
    
    private void setupForMaster() {
        
        ApplicationHome appHome = super.findApplicationHome();
        // A missing flag (null) is treated the same as false at the search-clause step below.
        Boolean isGenericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        // Shared by the org clause and the search clause, so its values end up in placeholder
        // order: org parameters first, then search parameters, matching the clause order joined
        // below.
        List<Object> params = new ArrayList<Object>();
        
        String criteriaForAppHome = null;
        if (appHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(appHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] items = criteriaItems.toArray(new CriteriaItem[0]);
            criteriaForAppHome = SQLUtility.toClauseWithAnds(items, params);
            criteriaItems.clear();
            Arrays.fill(items, null);
            
        } else {
            // Without an application home the NEVER_TRUE item makes the whole query match no rows
            // instead of returning every organisation's data.
            criteriaForAppHome = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, params);
        }

        // In generic mode the search items are ORed; for example menuId=A and recKey=B returns
        // rows matching either, while the org clause is still ANDed around the result.
        String criteriaForSearching = ((isGenericMode != null) && isGenericMode.booleanValue())
            ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params)
            : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        
        String criteria = SQLUtility.connectClausesWithAnds(new String[] {criteriaForAppHome, criteriaForSearching});
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(),
                null,
                criteria) +
                (
                    (super.getOrderItems().length == 0) ?
                    SQLUtility.toOrderBy(new String[] {PROPERTY_MENU_ID, PROPERTY_REC_KEY}, new boolean[0]) :
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        super.preparedStatementParameters = params.toArray();
        super.local = Master.isLocalQuery();
        
        params.clear();
    }
    
    private void setupForDetail() {
        
        // Any key not supplied stays NEVER_TRUE, so a detail query without a parent menuId or
        // orgId returns nothing.
        CriteriaItem itemParentId = CriteriaItem.NEVER_TRUE;
        CriteriaItem itemOrgId = CriteriaItem.NEVER_TRUE;
        
        // Criteria with other field names are ignored; if a field name repeats, the last item
        // wins.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_MENU_ID.equals(item.getFieldName())) {
                itemParentId = item;
            } else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                itemOrgId = item;
            }
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getEffectiveTemplateClass(), //class of template bean
                null, //sql selected columns
                new CriteriaItem[] {itemParentId, itemOrgId}, //fixed criteria
                feedBackParameters) + //feedback parameters
                (
                    (super.getOrderItems().length == 0) ?
                    SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0]) :
                    SQLUtility.toOrderBy(super.getOrderItems())
                ); //get preparedstatement sql
        super.preparedStatementParameters = feedBackParameters.toArray(); //get preparedstatement parameters
        super.local = Master.isLocalQuery();
        
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(RestmenuTimingControlDBT.class);
    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
}
