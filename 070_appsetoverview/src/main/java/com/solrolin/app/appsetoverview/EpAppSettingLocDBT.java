/*
 * Builds the SQL for location-level app setting rows in one of two shapes. When the searching
 * block's template is EpAppSettingLoc itself, the block is queried as a master: rows are held to
 * the application home's location and then combined with the user's criteria. Otherwise it runs as
 * a detail, filtered by the app code, set id and set number passed down as criteria and limited to
 * locations of the home's organisation. Each branch writes the SQL, its bound parameters and the
 * local flag into inherited fields for the buffering thread to use after setup.
 */
package com.solrolin.app.appsetoverview;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAppSettingLoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpAppSettingLocDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(EpAppSettingOrgDBT.class);
    
    public EpAppSettingLocDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // This code expects the master context to supply a non-null searchingBlock, because
        // getTemplateClass is called on the result straight away.
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == EpAppSettingLoc.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();        
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        final List<Object> parameters = new ArrayList<>();
        final String mandatoryClause;
        
        // With a home, the mandatory clause is an equality on locId against the home's location.
        // Without one, the NEVER_TRUE criterion takes its place.
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<>();
            final CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_LOC_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getLocId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            // toClauseWithAnds appends its bound values to parameters. The mandatory values
            // therefore come before those of the preloaded clause, matching the order of
            // placeholders in the final SQL.
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] { CriteriaItem.NEVER_TRUE }, parameters);
        }   
        final String preloadedClause;
        // A null genericMode counts as false, so the user's criteria are joined with AND unless
        // the flag is explicitly true.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }        
        // The mandatory clause is ANDed onto the user's clause, so the location restriction still
        // applies when generic mode joins the user's criteria with OR.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        
        // With no order items the rows are sorted by appCode. The empty boolean array supplies no
        // per-column direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { PROPERTY_APP_CODE }, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = (Object[]) parameters.toArray();
        super.local = Master.isLocalQuery();
        
        parameters.clear();
    }
    
    private void setupForDetail() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final String orgId = applicationHome == null ? null : applicationHome.getOrgId();
        
        // Both default to NEVER_TRUE, so a detail query whose criteria lack appCode or setId still
        // gets a clause for that field.
        CriteriaItem appCodeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem setIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem setNoCriteriaItem;
        Short setNo = null;
        
        // If a field name appears more than once, the last matching item wins. The setNo value
        // must be a Short, or the cast fails.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_APP_CODE.equals(criteriaItem.getFieldName())) {
                appCodeCriteriaItem = criteriaItem;
            } else if (PROPERTY_SET_ID.equals(criteriaItem.getFieldName())) {
                setIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_SET_NO.equals(criteriaItem.getFieldName())) {
                setNo = (Short) criteriaItem.getValue();
            }
        }
        // The set number filter is raw SQL text with orgId and setNo inlined, so it adds no bound
        // parameters. For example, setNo 3 gives "SET_NO = 3", and a missing setNo gives "SET_NO
        // IS NULL".
        if (applicationHome == null) {
            setNoCriteriaItem = CriteriaItem.NEVER_TRUE;
        } else if (setNo == null) {
            setNoCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_LOC WHERE ORG_ID = '" + orgId + "') AND SET_NO IS NULL");
        } else {
            setNoCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_LOC WHERE ORG_ID = '" + orgId + "') AND SET_NO = " + setNo);
        }
        final List<Object> feedBackParameters = new ArrayList<>();
        // The three items are ANDed in the order app code, set id, set number. The default sort is
        // recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] { appCodeCriteriaItem, setIdCriteriaItem, setNoCriteriaItem }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "recKey" }, new boolean[] {}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
    
    private static final String PROPERTY_APP_CODE = "appCode";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_SET_ID = "setId";
    private static final String PROPERTY_SET_NO = "setNo";
}
