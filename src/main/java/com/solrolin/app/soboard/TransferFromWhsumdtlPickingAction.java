/*
 * Configures the picking variant of the warehouse-summary transfer action and fills a picking
 * document from selected stock rows. It passes the base class TrnFromWhsumdtlDBT and the
 * WHSUMDTLPICKING code, and it preloads no criteria. The calculators and the selection control
 * both start from the destination bean in the action context and use its stkQty minus pickingQty
 * as the remaining quantity. The action is enabled only for users holding the ACT1 privilege and
 * for rows whose pickingFlg is Y.
 */
package com.solrolin.app.soboard;

import com.bririren.beans.BintrnBufView;
import com.bririren.beans.TrnFromWhsumdtl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.action.DefaultTransferMasterAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWhsumdtlPickingAction extends DefaultTransferMasterAction {
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final ApplicationHome applicationHome = super.getApplicationHome();        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // No preloaded criteria, so the set is always empty and the query runs without a bin
        // filter.
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {        
        // No extra transform supports are needed, but an empty list is returned rather than null.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {        
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // Only the whId field gets a list of values, the one built by LOVBeanMarks.WHMAS().
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        return customizeLOVBeans;
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {            
            // The destination bean must already be in the action context when calculators are
            // requested.
            Object destinationBean = getContextValue("destinationBean");
            // The quantity may come back as BigInteger or BigDecimal, so a BigInteger is widened
            // to BigDecimal. Any other type fails the cast and lands in the catch.
            BigDecimal parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
            BigDecimal parentPickingQty = PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY);
            // Remaining quantity is stkQty minus pickingQty, so 12 and 5 leave 7. A null in either
            // one throws and goes to the catch.
            parentStkQty = parentStkQty.subtract(parentPickingQty);
            List<Calculator> calculators = new ArrayList<Calculator>();
            // Publishes the remainder as the fixed value parentStkQty keyed by recKey, with a
            // bundle label. The second calculator works on each row's trnQty.
            calculators.add(CalculatorMarks.FixedValueCalculator(parentStkQty, "parentStkQty", PROPERTY_REC_KEY, bundle.getString("CALCULATOR_PARENT_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            // On failure the error is logged and null, not an empty list, is returned.
            return null;
        }
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationBean = getContextValue("destinationBean");
            // The destination's recKey is cast to BigDecimal and becomes the selection control's
            // document head key.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            // ACTION_PICKING makes the control cap selections by the same stkQty minus pickingQty
            // remainder as setupCalculators.
            return new TransferFromWhsumdtlSelectionControl(applicationHome,recKey,TransferFromWhsumdtlSelectionControl.ACTION_PICKING);
        } catch (Throwable throwable) {
            LOG.error("error setting up selection control", throwable);
            return null;
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Without the ACT1 privilege for the current user, location and app code, the action
            // is disabled before the row is even read.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ACT1")) {
                return false;
            }
            // Appending an empty string turns a Character or String flag into text. A null flag
            // becomes the text null, which never equals Y.
            String pickingFlg = PropertyUtils.getProperty(bean, PROPERTY_PICKING_FLG) + ""; 
            return "Y".equals(pickingFlg);
        } catch (Throwable throwable) {
            LOG.error("error checking enabled", throwable);
            return false;
        }
    }

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }
    
    private static final Log LOG = LogFactory.getLog(TransferFromWhsumdtlPickingAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard",BundleControl.getAppBundleControl());
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_PICKING_QTY = "pickingQty";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_PICKING_FLG = "pickingFlg";
    private static final String PROPERTY_DLYTYPE_ID = "dlytypeId";
    private static final String LOCKED = "B";
    /**
     * Read after super() returns, because field initialisers run only after the base constructor
     * finishes.
     */
    private final ApplicationHome applicationHome = super.getApplicationHome();

    /** Creates a new instance of TransferFromWhsumdtlPickingAction */
    public TransferFromWhsumdtlPickingAction(View compoundView, Block masBlock, Properties clientConfig) {
        // Same arguments as the machining action except TrnFromWhsumdtlDBT and the WHSUMDTLPICKING
        // code.
        super(compoundView, masBlock, clientConfig, TrnFromWhsumdtl.class, TrnFromWhsumdtlDBT.class, BintrnBufView.class, "stkId", "trnQty", "WHSUMDTLPICKING", "SOBOARD", false);
        // Runs after the field initialisers, so bundle is available for the action name.
        postInit();
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_PICKING"));
    }
}
