/*
 * Configures the transfer of open encashment lines into the document being edited. The constructor
 * hands the base DefaultTransferAction the row bean TrnFromNpencash, the query thread
 * TrnFromEncashDBT and the codes NPENCASHN and APPAYBHN. The setup methods supply the preset
 * search criteria, the calculators, transforms and value lists for that transfer. postInit then
 * sets the action's label and security control, which must wait until the bundle field exists.
 */
package com.solrolin.app.appaybhn;

import com.bririren.beans.TrnFromNpencash;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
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
 * Transfers open lines of encashed cheques (NPENCASHN) into the document being edited.
 */
class TransferFromEncashAction extends DefaultTransferAction {

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A new set on every call, so callers never share criteria; as a HashSet it keeps no
        // order.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        for (String fieldName : new String[]{"accId", "description", "itemRef", "remark"}) {
            // Each text field is preset for a LIKE match, so the user can enter patterns for
            // account, description, item reference and remark.
            CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    public List<Calculator> setupCalculators() {
        try {
            List<Calculator> calculators = new ArrayList<Calculator>();
            // Each label comes from the bundle; a missing key throws MissingResourceException,
            // which the catch turns into a logged null result instead of a partial list.
            calculators.add(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
            calculators.add(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_OPEN_AMT")));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculating", throwable);
        }
        return null;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        // Both transform supports come from PQMarks factory methods.
        transformSupports.add(PQMarks.Accmas_AccName());
        transformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        return transformSupports;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        // Value lists are keyed by bean property name, so only accId and currId get one.
        lovBeans.put("accId", LOVBeanMarks.ACCMAS());
        lovBeans.put("currId", LOVBeanMarks.CURR());
        return lovBeans;
    }

    protected boolean allowAutoQuery() {
        return true;
    }

    private void postInit() {
        // Runs from the constructor body, after instance fields such as bundle are initialised;
        // called from the base constructor, it would find bundle null.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_ENCASH"));
        // Goes through super to set the control the base class uses for the transfer.
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }

    private static final Log LOG = LogFactory.getLog(TransferFromEncashAction.class);
    /**
     * Loaded per instance from the "appaybhn" bundle with the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybhn", BundleControl.getAppBundleControl());

    public TransferFromEncashAction(View compoundView, Properties clientConfig) {
        // Besides the view and client settings, the base class is given the row bean class, the
        // query class and the two document codes.
        super(compoundView, clientConfig, TrnFromNpencash.class, TrnFromEncashDBT.class, "NPENCASHN", "APPAYBHN");
        postInit();
    }
}
