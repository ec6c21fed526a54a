/*
 * Builds the child query that loads Assetdetail rows for one asset, using only the parent's
 * assetId and orgId criteria and ignoring any others.
 */
package com.solrolin.app.assetmas;

import com.bririren.beans.Assetdetail;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetdetailDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // A missing assetId or orgId criterion stays NEVER_TRUE, so the query returns no rows
        // instead of every detail row; a repeated field keeps its last item.
        CriteriaItem assetIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_ASSET_ID.equals(criteriaItem.getFieldName())) {
                assetIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }
        // Unlike the depreciation query, this one sets local to false and names Assetdetail
        // directly rather than the effective template class.
        super.local = false;
        //Prepare Query
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetdetail.class, null,
                new CriteriaItem[]{assetIdCriteriaItem, orgIdCriteriaItem},feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters follow the criteria array order, assetId then orgId; toArray copies them,
        // so clearing the list is harmless.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }


    public AssetdetailDBT(Block block) {
        super(block);
    }
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_ASSET_ID = "assetId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
