/*
 * Builds the query for PropertyMeter rows and picks one of two shapes. When the search runs on
 * PropertyMeter itself, the query combines a fixed clause with the user's criteria. When it runs
 * on another block, the meter block is a detail and loads only the meters of one property. Either
 * path fills preparedStatementSQL, preparedStatementParameters and local for the base thread to
 * run.
 */
package com.solrolin.app.propertymas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PropertyMeter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PropertyMeterDBT extends DatabaseBufferingThread {
    
    
    
    public PropertyMeterDBT(Block block) {
        super(block);
    }
    
    /**
     * Needs a searchingBlock value in the master context. Its template class decides between the
     * standalone shape and the detail shape.
     */
    public void setup(){
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if(searchingBlock.getTemplateClass() == PropertyMeter.class){
            setupForMaster();
        }else{
            setupForDetail();
        }
    }
    
    /**
     * The management clause limits rows to property ids found in PROPERTYMAS. Without an
     * application home, NEVER_TRUE is used instead, so the query returns nothing. In generic mode
     * the user's criteria are joined with OR, otherwise with AND, and the result is then ANDed
     * with the management clause.
     */
    private void setupForMaster(){
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER,false);
        final List<Object> parameters = new ArrayList<>();
        final String managementClause;
        if(applicationHome != null){
            final List<CriteriaItem> criteriaItems = new ArrayList<>();
            final CriteriaItem criteriaItem = new CriteriaItem("PROPERTY_ID IN (SELECT PROPERTY_ID FROM PROPERTYMAS WHERE  1 =1 )");
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // Any bind values from the criteria are added to the shared parameters list in clause
            // order. The preloaded clause then appends its own values after them, so placeholders
            // and values stay aligned.
            managementClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        }else{
            managementClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        final String preloadedClause;
        if(genericMode != null && genericMode){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String effectiveClause = SQLUtility.connectClausesWithAnds(new String[]{managementClause, preloadedClause});
        // With no user order, rows are sorted by propertyId and then recKey, giving a stable order
        // within each property.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null,effectiveClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_PROPERTY_ID,PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    /**
     * Uses the first criteria item on propertyId, which is the parent property's key. If there is
     * none, NEVER_TRUE is kept, so the detail loads no meters rather than every meter.
     */
    private void setupForDetail(){
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem feedBackParameter : super.getCriteriaItems()){
            if(PROPERTY_PROPERTY_ID.equals(feedBackParameter.getFieldName())){
                criteriaItem = feedBackParameter;
                break;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<>();
        // The detail query sorts by meterId by default, since every row shares one propertyId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{criteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_METER_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    
    private static final Log LOG = LogFactory.getLog(PropertyMeterDBT.class);
    private static final String PROPERTY_PROPERTY_ID = "propertyId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_METER_ID = "meterId";
}
