/*
 * Configures a DefaultTransferAction for picking source rows into the document being edited. Its
 * setup methods supply the default search criteria, two amount calculators, display transforms and
 * value lists keyed by field name. The constructor hands the base the row bean class, the
 * TrnFromGldtlDBT query thread class and the name of the selected-amount property, then sets the
 * action's label and security control.
 */
package com.solrolin.app.appaybankn;

import com.bririren.beans.TrnFromGldtl;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Transfers open GL entries of the header's currency into the bank payment lines; the selected
 * amount of each entry becomes the line amount.
 */
class TransferFromGldtlAction extends DefaultTransferAction {

    /**
     * A new HashSet is built on each call, so the items reach the base in no defined order.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The one preset criterion: BLOCK_FLG compared with '=' against the Character 'N'.
        CriteriaItem blockFlgCriteriaItem = new CriteriaItem("BLOCK_FLG", Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(blockFlgCriteriaItem);
        // The seven text fields get the LIKE operator but no value, which leaves the pattern for
        // the user to enter.
        for (String fieldName : new String[]{"docId", "accId", "csId", "description", "itemRef", "payRef", "remark"}) {
            CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    /**
     * Any Throwable, such as a missing bundle key, is logged and gives null rather than a partial
     * list.
     */
    public List<Calculator> setupCalculators() {
        try {
            List<Calculator> calculators = new ArrayList<Calculator>();
            calculators.add(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
            // Uses the same property name the constructor passes to the base as the selected
            // amount, so the calculator and the transfer refer to one property.
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_SELECTED_CURR_AMT, bundle.getString("CALCULATOR_SELECTED_CURR_AMT")));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculating", throwable);
        }
        return null;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        transformSupports.add(SystemConstantMarks.Vouline_AccType());
        transformSupports.add(SystemConstantMarks._OpenFlg());
        transformSupports.add(SystemConstantMarks._BlockFlg());
        transformSupports.add(SystemConstantMarks._StatusFlg());
        transformSupports.add(PQMarks.EpLoc_Name());
        transformSupports.add(PQMarks.Voutype_Name());
        transformSupports.add(PQMarks.Accmas_AccName());
        transformSupports.add(PQMarks.Csmas_Name());
        transformSupports.add(PQMarks.EpOrg_Name());
        transformSupports.add(PQMarks.EpTerm_Name());
        return transformSupports;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        lovBeans.put("locId", LOVBeanMarks.LOC());
        lovBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        lovBeans.put("accId", LOVBeanMarks.ACCMAS());
        lovBeans.put("currId", LOVBeanMarks.CURR());
        lovBeans.put("csId", LOVBeanMarks.CSMAS());
        lovBeans.put("termId", LOVBeanMarks.TERM());
        return lovBeans;
    }

    protected boolean allowAutoQuery() {
        return true;
    }

    private void postInit() {
        // The label comes from the bundle key ACTION_TRANSFER_FROM_GLDTL, and a missing key throws
        // MissingResourceException out of the constructor.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_GLDTL"));
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }

    private static final Log LOG = LogFactory.getLog(TransferFromGldtlAction.class);
    private static final String PROPERTY_SELECTED_CURR_AMT = "selectedCurrAmt";
    /**
     * Loaded once per instance through the application bundle control. getBundle throws if no
     * appaybankn bundle is found, so the action cannot be built without it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybankn", BundleControl.getAppBundleControl());

    public TransferFromGldtlAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromGldtl.class, TrnFromGldtlDBT.class, PROPERTY_SELECTED_CURR_AMT, "GLDTL", "APPAYBANKN");
        // Runs after super(...) has returned and after the field initialisers, so bundle is
        // already loaded here.
        postInit();
    }
}
