/*
 * Builds the query for EpTaxDtl rows in one of two ways. When details themselves are being
 * searched, it filters by the home org plus the block's criteria, the same way the header query
 * does. When the block is loaded as a sub-block of the tax header, it uses only the taxId and
 * orgId criteria. The choice is made on every setup call from the searching block stored in the
 * master context.
 */
package com.solrolin.app.tax;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpTaxDtl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpTaxDtlDBT extends DatabaseBufferingThread{
    
    private static final Log LOG = LogFactory.getLog(EpTaxDtlDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_REC_KEY = "recKey";
    
    public EpTaxDtlDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // query on its own when searching details directly, otherwise as sub-block of the tax header
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // This is an identity test on the class, so only exactly EpTaxDtl selects the standalone
        // path. If the lookup yields null, this line throws a NullPointerException.
        if (searchingBlock.getTemplateClass() == EpTaxDtl.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    /**
     * Follows the same steps as EpTaxDBT.setup, but queries the effective template class. Its
     * default sort is taxId then recKey, so each tax's detail lines stay grouped.
     */
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        String clauseA;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            {
                CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(applicationHome.getOrgId());
                criteriaItem.setIncludingNull(false);
                criteriaItems.add(criteriaItem);
            }
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            clauseA = SQLUtility.toClauseWithAnds(criteriaItemsArray, preparedStatementParameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            clauseA = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, preparedStatementParameters);
        }
        String clauseB;
        if (genericMode != null && genericMode) {
            clauseB = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            clauseB = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        String clauseC = SQLUtility.connectClausesWithAnds(new String[] {clauseA, clauseB});
        super.preparedStatementSQL =
                SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clauseC) +
                        (super.getOrderItems().length == 0 ?
                            SQLUtility.toOrderBy(new String[] {PROPERTY_TAX_ID, PROPERTY_REC_KEY}, new boolean[0]) :
                            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameters.clear();
    }

    /**
     * Ignores genericMode, the application home and every criterion other than taxId and orgId. A
     * key missing from the criteria stays NEVER_TRUE in the query. Rows are ordered by recKey
     * unless order items are set.
     */
    private void setupForDetail() {
        CriteriaItem taxIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // If a field name appears twice among the criteria, the later item wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_TAX_ID.equals(criteriaItem.getFieldName())) {
                taxIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        // Both items are ANDed, and their values are collected in taxId, orgId order.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {taxIdCriteriaItem, orgIdCriteriaItem}, preparedStatementParameters) +
                        (super.getOrderItems().length == 0 ?
                            SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0]) :
                            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        super.local = Master.isLocalQuery();
        preparedStatementParameters.clear();
    }

}
