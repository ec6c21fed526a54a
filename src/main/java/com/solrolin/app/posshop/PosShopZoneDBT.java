/*
 * Builds the SQL and bind parameters that the buffering thread runs to load shop zone rows. setup
 * chooses between two modes based on the searching block in the master context. In master mode the
 * query limits rows to the user's organisation, unless the CROSSORG setting is "Y", and adds the
 * user's criteria. In detail mode rows are filtered only by the shopId criterion. Both modes store
 * preparedStatementSQL, preparedStatementParameters and the local flag on the superclass. Bind
 * values are collected in feedBackParameters in the same order as their placeholders.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopZone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosShopZoneDBT extends DatabaseBufferingThread {

    
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The class check is exact identity, so a block whose template is a subclass of
        // PosShopZone is handled as a detail block.
        if (searchingBlock.getTemplateClass() == PosShopZone.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> mandatoryCriteriaItemList = new ArrayList<CriteriaItem>();
            // Any setting value other than "Y", null included, adds the organisation filter; with
            // "Y" no mandatory criteria are added.
            if (!"Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
                CriteriaItem orgCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                orgCriteriaItem.setKeyWord("=");
                orgCriteriaItem.setValue(applicationHome.getOrgId());
                orgCriteriaItem.setIncludingNull(false);
                mandatoryCriteriaItemList.add(orgCriteriaItem);
            }
            CriteriaItem[] criteriaItemArray = mandatoryCriteriaItemList.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemArray, feedBackParameters);
            mandatoryCriteriaItemList.clear();
            Arrays.fill(criteriaItemArray, null);
        } else {
            // With no application home, a never-true criterion is used, so the query returns no
            // rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        String preloadedClause;
        // In generic mode a row matches when any user criterion holds; otherwise every criterion
        // must hold.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The mandatory clause is joined with AND, so even in generic OR mode the organisation
        // limit still applies to every row.
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no user ordering, rows are sorted by shopId and then recKey; the empty boolean
        // array gives no per-column direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_SHOP_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters from the mandatory clause come before those from the user criteria, which
        // matches the clause order in the WHERE text.
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // If no criterion names shopId, this never-true default is kept and the detail query
        // returns nothing.
        CriteriaItem keyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first shopId criterion is used; all other criteria are ignored in detail mode.
        for (CriteriaItem criterionItem : super.getCriteriaItems()) {
            if (PROPERTY_SHOP_ID.equals(criterionItem.getFieldName())) {
                keyCriteriaItem = criterionItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without user ordering, detail rows are sorted by recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{keyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PosShopZoneDBT.class);
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    public PosShopZoneDBT(Block masterBlock) {
        super(masterBlock);
    }
}
