/*
 * Configures the transfer action that offers GLDTL rows for copying into the current document. The
 * constructor hands DefaultTransferAction the TrnFromGldtl row type, the TrnFromGldtlDBT loader,
 * the amount property and two fixed names, and then postInit names the action and installs its
 * security control. The setup methods return the criteria shown first, the running totals, the
 * code-to-text transforms and the lookup lists. Three of these methods log a failure and return
 * null or false instead of throwing. The bundle and the captured application home are per-instance
 * state that these methods read.
 */
package com.solrolin.app.nrinn;

import com.bririren.beans.TrnFromGldtl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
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

/**
 * Differs from DefaultTransferAction only through its constructor arguments, postInit, the values
 * its setup methods return and the catch around the enabled check; the transfer itself is
 * inherited.
 */
class TransferFromGldtlAction extends DefaultTransferAction{

    /**
     * Builds the search criteria shown before the first query.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A HashSet keeps no insertion order, so nothing may rely on the criteria coming back in
        // the order they are built here; CriteriaItem's own equality decides whether two items
        // count as one.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // This is the only item with a preset value, so rows start filtered to BLOCK_FLG = 'N'.
        CriteriaItem blockFlgCriteriaItem = new CriteriaItem("BLOCK_FLG", Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(blockFlgCriteriaItem);
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // The text criteria have no preset value. The spaces around LIKE are kept as written and
        // must not be trimmed to match the other keywords.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);
        
        CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef", String.class);
        payRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(payRefCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        return preloadedCriteriaItems;
    }

    /**
     * Builds three totals, each pairing a bean property with a label text from the nrinn bundle,
     * kept in the order currDr, currCr, then the selected amount.
     */
    public List<Calculator> setupCalculators() {
        try{
            List<Calculator> calculators = new ArrayList<Calculator>();    
            // A missing bundle key throws here; the whole list is then dropped and null is
            // returned, not a partial list.
            calculators.add(CalculatorMarks.FieldCalculator("currDr", bundle.getString("CALCULATOR_CURR_DR")));
            calculators.add(CalculatorMarks.FieldCalculator("currCr", bundle.getString("CALCULATOR_CURR_CR")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_SELECTED_CURR_AMT, bundle.getString("CALCULATOR_SELECTED_CURR_AMT")));
            return calculators;
        }catch (Throwable throwable){
            LOG.error("error calculting", throwable);
        }
        // Reached only when a calculator could not be built; the caller then gets null, not an
        // empty list.
        return null;
    }
    
    /**
     * Example: a destination bean whose recKey is still null gives null here, and so does an
     * instance whose captured applicationHome is null; only a bean with a recKey gets the
     * inherited control.
     */
    public SelectionControl setupSelectionControl() {
        try{
            // The destination bean's recKey must be a BigDecimal, or the cast fails. Any failure,
            // including a missing context value or property, is logged and null is returned
            // instead of a selection control.
            final Object destinationBean = getContextValue("destinationBean");
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);            
            // Rows picked for this document are tracked by the default selection control.
            return recKey == null || applicationHome == null ? null : super.setupSelectionControl();
        }catch (Throwable throwable){
            LOG.error("error setting up selection control", throwable);
        }
        return null;
    }

    /**
     * Each entry shows readable text in place of a stored code or id on the listed rows.
     */
    public List<TransformSupport> setupTransformSupports() {
        // A new list is built on every call, so a caller that changes the returned list never
        // affects later calls.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(SystemConstantMarks._StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Accmas_AccName());      
        customizeTransformSupports.add(PQMarks.Csmas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Costmas_Description());
        customizeTransformSupports.add(PQMarks.Paytype_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        return customizeTransformSupports;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; a key that does not match a property of the listed bean
        // gives that field no lookup list.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // A HashMap keeps one entry per key, so a second put for the same property would replace
        // the first list; each property appears once here.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        // The account lookup uses the bank-account list, not the full account list.
        customizeLOVBeans.put("accId", LOVBeanMarks.ACCMASBANK());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        // The organisation lookup uses the ORGSELF list.
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("anaId1", LOVBeanMarks.GLANAID01());
        customizeLOVBeans.put("anaId2", LOVBeanMarks.GLANAID02());
        customizeLOVBeans.put("anaId3", LOVBeanMarks.GLANAID03());
        customizeLOVBeans.put("anaId4", LOVBeanMarks.GLANAID04());
        customizeLOVBeans.put("anaId5", LOVBeanMarks.GLANAID05());
        customizeLOVBeans.put("anaId6", LOVBeanMarks.GLANAID06());
        customizeLOVBeans.put("anaId7", LOVBeanMarks.GLANAID07());
        customizeLOVBeans.put("anaId8", LOVBeanMarks.GLANAID08());
        customizeLOVBeans.put("anaId9", LOVBeanMarks.GLANAID09());
        customizeLOVBeans.put("anaId10", LOVBeanMarks.GLANAID10()); 
        customizeLOVBeans.put("costId", LOVBeanMarks.COSTMAS()); 
        customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE()); 
        customizeLOVBeans.put("csId", LOVBeanMarks.CSMAS()); 
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX()); 
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());       
        return customizeLOVBeans;
    }
    
    /**
     * Runs the query as soon as the dialog opens, using the preset criteria above.
     */
    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * Runs once, at the end of the constructor. A missing ACTION_TRANSFER_FROM_GLDTL key makes
     * getString throw MissingResourceException, which is not caught here, so construction itself
     * fails.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_GLDTL"));
        // A new security control is created for each action instance.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Grant the current action with security control.
        super.setTransferSecurityControl(securityControl);
    }
    
    /**
     * Keeps the inherited rule for whether the action applies to bean and adds only the catch
     * below.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean){
        try{
            // Any exception from the inherited check counts as disabled, so a failing check never
            // leaves the action enabled.
            return super.furtherCheckEnabled(bean);
        }catch (Throwable throwable){
            LOG.error("error checking enabled", throwable);
        }
        // Reached only after an exception; a normal result returns from inside the try.
        return false;
    }

    /**
     * One logger shared by all instances; every caught failure in this class is reported through
     * it and never rethrown.
     */
    private static final Log LOG = LogFactory.getLog(TransferFromGldtlAction.class);
    /**
     * Loaded once per instance through the application's bundle control; every display text in
     * this class comes from it, and a missing key throws MissingResourceException wherever
     * getString is called.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("nrinn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_SELECTED_CURR_AMT = "selectedCurrAmt";
    /**
     * Name of the destination bean property that setupSelectionControl reads and casts to
     * BigDecimal.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Captured during field initialisation, after the super constructor has finished;
     * setupSelectionControl reads this field rather than calling the getter each time.
     */
    private final ApplicationHome applicationHome = super.getApplicationHome();

    public TransferFromGldtlAction(View compoundView, Properties clientConfig){
        // The selected amount property is passed here and also summed by a calculator, so the two
        // names must stay the same. Instance fields such as bundle are only set after this super
        // call returns, which is why postInit runs afterwards and not from inside the super
        // constructor.
        super(compoundView, clientConfig, TrnFromGldtl.class, TrnFromGldtlDBT.class, PROPERTY_SELECTED_CURR_AMT, "GLDTL", "NRINN");
        postInit();
    }
}
