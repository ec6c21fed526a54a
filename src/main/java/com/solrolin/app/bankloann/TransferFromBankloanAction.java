/*
 * Configures a transfer action that pulls Bankloan documents into the current view. The
 * constructor passes the entity, the TrnFromBankloanDBT loader and the BANKLOANN codes to
 * DefaultTransferAction, then postInit names the action and installs security. The setup methods
 * supply what the superclass asks for: search criteria, field calculators, name lookups and value
 * lists. allowAutoQuery returns true, which permits auto querying.
 */
package com.solrolin.app.bankloann;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.pst.entity.Bankloan;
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
 * Transfers bank loan drawdowns (BANKLOANN) of the same loan and currency into the lines of the
 * repayment or interest document being edited.
 */
class TransferFromBankloanAction extends DefaultTransferAction {

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        for (String fieldName : new String[]{"loanId", "remark"}) {
            CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
            // Both loanId and remark are matched with LIKE, and no value is preset, so each starts
            // empty.
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    public List<Calculator> setupCalculators() {
        try {
            List<Calculator> calculators = new ArrayList<Calculator>();
            calculators.add(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
            calculators.add(CalculatorMarks.FieldCalculator("homeAmt", bundle.getString("CALCULATOR_HOME_AMT")));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculating", throwable);
        }
        return null;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        transformSupports.add(PQMarks.Bankmas_Name());
        transformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        return transformSupports;
    }

    /**
     * Keys are field names: bankId gets the bank master list and currId gets the currency list.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        lovBeans.put("bankId", LOVBeanMarks.BANKMAS());
        lovBeans.put("currId", LOVBeanMarks.CURR());
        return lovBeans;
    }

    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * Runs at the end of the constructor, after field initialisers have loaded bundle, so
     * getString can read the action name.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BANKLOAN"));
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }

    private static final Log LOG = LogFactory.getLog(TransferFromBankloanAction.class);
    /**
     * A missing bankloann bundle makes getBundle throw, which fails construction of the action.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankloann", BundleControl.getAppBundleControl());

    public TransferFromBankloanAction(View compoundView, Properties clientConfig) {
        // Bankloan is the transferred entity and TrnFromBankloanDBT loads it; the two BANKLOANN
        // strings are passed through as the superclass's codes.
        super(compoundView, clientConfig, Bankloan.class, TrnFromBankloanDBT.class, "BANKLOANN", "BANKLOANN");
        postInit();
    }
}
