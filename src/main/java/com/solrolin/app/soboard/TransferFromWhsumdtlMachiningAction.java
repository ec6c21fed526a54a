/*
 * Configures a transfer-master action that fills a machining document from selected stock rows.
 * The constructor hands the base class three bean classes, the stkId and trnQty property names and
 * the WHSUMDTLMACHINING and SOBOARD codes, and each setup method supplies one piece of the
 * transfer screen. A bin filter comes from an application setting, and the warehouse id gets a
 * list of values. The calculators and the selection control both start from the destination bean
 * in the action context and use its machiningQty minus machineQty as the remaining quantity. The
 * action is enabled only with the ACT2 privilege and a machiningFlg of Y.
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

class TransferFromWhsumdtlMachiningAction extends DefaultTransferMasterAction {
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Reads the DEFMACHININGBIN application setting. When it is null or empty no criterion is
        // added, and the empty set leaves the query without a bin filter.
        String defBinSet = BusinessUtility.getAppSetting(applicationHome, "DEFMACHININGBIN");
        if (!(null == defBinSet || defBinSet.isEmpty())) {
            // Filters whbinId by equality with the setting's value, so a setting of M1 preloads
            // whbinId = M1.
            CriteriaItem criteriaItem = new CriteriaItem("whbinId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(defBinSet);
            preloadedCriteriaItems.add(criteriaItem);
        }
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
            // The destination bean comes from the action context, so it must be set there before
            // calculators are requested.
            Object destinationBean = getContextValue("destinationBean");
            // The quantity may come back as BigInteger or BigDecimal, so a BigInteger is widened
            // to BigDecimal. Any other type fails the cast and lands in the catch.
            BigDecimal parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY);
            BigDecimal parentMachineQty = PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY);
            // Remaining quantity is machiningQty minus machineQty, so 10 and 4 give 6. A null in
            // either one throws and goes to the catch.
            parentStkQty = parentStkQty.subtract(parentMachineQty);
            List<Calculator> calculators = new ArrayList<Calculator>();
            // Publishes the remainder as a fixed value named parentStkQty, keyed by recKey and
            // labelled from the bundle. The second calculator works on the trnQty field of the
            // rows.
            calculators.add(CalculatorMarks.FixedValueCalculator(parentStkQty, "parentStkQty", PROPERTY_REC_KEY, bundle.getString("CALCULATOR_PARENT_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            // On any failure the error is logged and null, not an empty list, goes back to the
            // caller.
            return null;
        }
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationBean = getContextValue("destinationBean");
            // recKey is cast straight to BigDecimal, unlike the quantities, and becomes the
            // selection control's document head key.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            // ACTION_MACHINING makes the control use the same machiningQty minus machineQty
            // remainder as setupCalculators.
            return new TransferFromWhsumdtlSelectionControl(applicationHome,recKey,TransferFromWhsumdtlSelectionControl.ACTION_MACHINING);
        } catch (Throwable throwable) {
            LOG.error("error setting up selection control", throwable);
            return null;
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The privilege check comes first. Without ACT2 for the current user, location and app
            // code, the action is disabled whatever the row holds.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ACT2")) {
                return false;
            }
            // Concatenating with an empty string turns a Character or String flag into text. A
            // null flag becomes the text null, which is not Y, so the action stays off.
            String machiningFlg = PropertyUtils.getProperty(bean, PROPERTY_MACHINING_FLG) + ""; 
            return "Y".equals(machiningFlg);
        } catch (Throwable throwable) {
            LOG.error("error checking enabled", throwable);
            return false;
        }
    }

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }
    
    private static final Log LOG = LogFactory.getLog(TransferFromWhsumdtlMachiningAction.class);
    /**
     * Loaded with the application's bundle control. It supplies the action name and the calculator
     * label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard",BundleControl.getAppBundleControl());
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_MACHINE_QTY = "machineQty";
    private static final String PROPERTY_MACHINING_QTY = "machiningQty";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_MACHINING_FLG = "machiningFlg";
    private static final String LOCKED = "B";
    /**
     * Field initialisers run after super() returns, so the home is read once the base class is set
     * up.
     */
    private final ApplicationHome applicationHome = super.getApplicationHome();

    /** Creates a new instance of TransferFromWhsumdtlMachiningAction */
    public TransferFromWhsumdtlMachiningAction(View compoundView, Block masBlock, Properties clientConfig) {
        super(compoundView, masBlock, clientConfig, TrnFromWhsumdtl.class, TrnFromWhsumdtl2DBT.class, BintrnBufView.class, "stkId", "trnQty", "WHSUMDTLMACHINING", "SOBOARD", false);
        // Runs after the field initialisers, so bundle is already loaded when the action name is
        // set.
        postInit();
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_MACHINING"));
    }
}
