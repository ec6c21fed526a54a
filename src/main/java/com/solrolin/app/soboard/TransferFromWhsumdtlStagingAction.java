/*
 * Configures a transfer action that takes stock from warehouse summary detail rows in staging,
 * with TrnFromWhsumdtl as the row type, TrnFromWhsumdtl2DBT as the loader and "stkId" and "trnQty"
 * as the key and quantity fields. The setup hooks read the "destinationBean" context value: the
 * calculators show its staging quantity less its trucknote quantity, and the selection control is
 * keyed by its recKey. The action is enabled only for users holding the ACT3 privilege and only on
 * beans whose stagingFlg is "Y". Each hook logs any failure and returns null or false instead of
 * throwing.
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWhsumdtlStagingAction extends DefaultTransferMasterAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // An empty set means no bin filter; a whbinId "=" criterion is added only when the
        // DEFSTAGINGBIN setting has a non-empty value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        String defBinSet = BusinessUtility.getAppSetting(applicationHome, "DEFSTAGINGBIN");
        if (defBinSet != null && !defBinSet.isEmpty()) {
            CriteriaItem criteriaItem = new CriteriaItem("whbinId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(defBinSet);
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        return customizeLOVBeans;
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = this.getContextValue("destinationBean");
            // The property can arrive as BigInteger or BigDecimal, so BigInteger is wrapped and
            // anything else is cast; a null value passes through here and then fails in subtract,
            // which the catch turns into a null result.
            BigDecimal parentStkQty = (PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY));
            BigDecimal parentTrucknoteQty = (PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY));
            // Remaining quantity is staging less what is already on truck notes, e.g. stagingQty
            // 10 and trucknoteQty 4 give 6.
            parentStkQty = parentStkQty.subtract(parentTrucknoteQty);

            List<Calculator> calculators = new ArrayList();
            // The fixed remaining quantity is offered under the name parentStkQty with a localized
            // label, while the second calculator works on the trnQty field of the rows.
            calculators.add(CalculatorMarks.FixedValueCalculator(parentStkQty, "parentStkQty", PROPERTY_REC_KEY, bundle.getString("CALCULATOR_PARENT_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationBean = this.getContextValue("destinationBean");
            // recKey is cast straight to BigDecimal, so any other numeric type throws here and the
            // method returns null.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            return new TransferFromWhsumdtlSelectionControl(applicationHome,
                recKey,
                2);
        } catch (Throwable throwable) {
            LOG.error("error setting up selection control", throwable);
            return null;
        }
    }

    /**
     * Runs from the constructor after super returns; by then the field initializers have run, so
     * bundle is already loaded.
     */
    private void postInit() {
        this.putValue("Name", bundle.getString("ACTION_TRANSFER_STAGING"));
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The privilege check comes first, so a user without ACT3 is refused before the bean
            // is read.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "ACT3")) {
                return false;
            }
            // Appending "" turns a null flag into the text "null", so a missing flag means
            // disabled rather than an exception.
            String stagingFlg = PropertyUtils.getProperty(bean, PROPERTY_STAGING_FLG) + "";
            return "Y".equals(stagingFlg);
        } catch (Throwable throwable) {
            LOG.error("error checking enabled", throwable);
            return false;
        }
    }

    @Override
	protected boolean allowAutoQuery() {
		return true;
	}

    private static final Log LOG = LogFactory.getLog(TransferFromWhsumdtlStagingAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard", BundleControl.getAppBundleControl());
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_TRUCKNOTE_QTY = "trucknoteQty";
    private static final String PROPERTY_STAGING_QTY = "stagingQty";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_STAGING_FLG = "stagingFlg";
    private static final String LOCKED = "B";
    /**
     * Initialized after the superclass constructor has run, so the home it returns is available to
     * postInit and every hook.
     */
    private final ApplicationHome applicationHome = super.getApplicationHome();

    public TransferFromWhsumdtlStagingAction(View compoundView, Block masBlock, Properties clientConfig) {
        // Arguments are, in order, the row template, the loader, the buffer view, the key and
        // quantity fields, and two code strings.
        super(compoundView, masBlock, clientConfig,
            TrnFromWhsumdtl.class,
            TrnFromWhsumdtl2DBT.class,
            BintrnBufView.class,
            "stkId",
            "trnQty",
            "WHSUMDTLSTAGING",
            "SOBOARD", false);
        postInit();
    }
}
