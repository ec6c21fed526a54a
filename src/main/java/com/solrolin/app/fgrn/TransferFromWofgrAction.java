/*
 * Configures a transfer action that lists work-order rows of the current location that have a
 * matching status and a positive whole-number balance. It keeps each row's transfer quantity in
 * step as rows are picked and released. The framework calls the setup methods for the default
 * filter, the display transforms and the pick lists, and for a selection control that forwards
 * every hook to a private method here. Picking needs a destinationBean in the transfer context and
 * proposes the balance, converted to BigDecimal; releasing writes zero. The constructor passes its
 * classes to the base before postInit names the action and sets security.
 */
package com.solrolin.app.fgrn;

import com.bririren.beans.TrnFromWofgr;
import com.solrolin.app.fgrn2.TrnFromWofgrDBT;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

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

/**
 * Transfer action that lists work-order lines still holding a balance and copies the chosen ones
 * into the current document, reading through TrnFromWofgrDBT.
 */
public class TransferFromWofgrAction extends DefaultTransferAction {
    
    /**
     * A new set of three preloaded criteria is built on each call: location, status flag and
     * balance.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {   // locId
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            // The location is taken from the application home when this runs and is matched
            // exactly.
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        }
        {   // statusFlg
            // Only rows whose statusFlg equals 'E' are offered by default.
            CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
            // The value is a Character, which matches the Character class given to the item.
            statusFlgCriteriaItem.setKeyWord("=");
            statusFlgCriteriaItem.setValue(new Character('E'));
            preloadedCriteriaItems.add(statusFlgCriteriaItem);
        }
        {   // balQty
            // balQty is compared as a BigInteger here, so the criterion type matches that
            // property's type.
            CriteriaItem balQtyCriteriaItem = new CriteriaItem("balQty", BigInteger.class);
            // balQty is whole-numbered, so a bound of zero with > keeps rows whose balance is at
            // least one.
            balQtyCriteriaItem.setKeyWord(">");
            balQtyCriteriaItem.setValue(BigInteger.ZERO);
            preloadedCriteriaItems.add(balQtyCriteriaItem);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Display names and descriptions for the listed work-order rows.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        // The status flag uses the Womas_StatusFlg system constant set, and every other entry is a
        // PQ name lookup.
        customizeTransformSupports.add(SystemConstantMarks.Womas_StatusFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        // Only UomIdName is listed for the unit, which matches the single uomId pick list in
        // setupLOVBeans.
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // locId may be chosen from assigned locations, and stkId is picked from the BOMMAS list
        // rather than the stock master.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        // orgId is limited to the ORGSELF list.
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        // storeId uses the STOREMASLOC list here.
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("stkId", LOVBeanMarks.BOMMAS());
        // The unit has one pick list, under uomId only.
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }
    
    /**
     * A new anonymous control is built on each call and reaches this action through the enclosing
     * instance.
     */
    @Override
    public SelectionControl setupSelectionControl() {
        // Each hook forwards to the matching private method of this action.
        return new DefaultSelectionControl() {

            // Results are passed straight back, so a false from the private method is what the
            // framework receives.
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWofgrAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }
            
            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWofgrAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }
            
            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWofgrAction.this.isSelectAllowed(bean, valueContexts);
            }
            
            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWofgrAction.this.isDeselectAllowed(bean, valueContexts);
            }
            
            // cleanup only calls the parent, so nothing of this action is released here.
            @Override
            public void cleanup() {
                super.cleanup();
            }
        };
    }
    
    /**
     * Runs once, at the end of the constructor.
     */
    private void postInit() {
        // Invoked once when the action is created.
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_WOFGR"));
        // Each instance gets its own DefaultSecurityControl through setTransferSecurityControl.
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }
    
    /**
     * On select, a positive transfer quantity is kept. Otherwise it is taken from the balance,
     * converted from BigInteger, e.g. balQty 7 gives trnQty 7.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        
        // The setter is the last step inside the try, so a failed lookup, read or cast leaves
        // trnQty unchanged.
        try {
            
            // get values
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            // With no destination bean, nothing is set and false is returned.
            if (destinationBean == null) return false;
            // The cast requires balQty to be a BigInteger, while trnQty on the same bean is a
            // BigDecimal.
            BigInteger balQty = (BigInteger)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_BAL_QTY);
            // trnQty is read first, so a positive amount entered earlier is kept. For example,
            // trnQty 3 with balQty 7 stays 3, and trnQty 0 with balQty 7 becomes 7.
            BigDecimal trnQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            
            // init values to set
            BigDecimal assigningTrnQty;
            {
                // A null trnQty throws and is caught, so the method logs the error and returns
                // false.
                if (trnQty.compareTo(BigDecimal.ZERO) > 0) {
                    // no change
                    assigningTrnQty = trnQty;
                } else {
                    // use balance quantity
                    assigningTrnQty = balQty == null ? null : new BigDecimal(balQty);
                }
            }
            
            // set values
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningTrnQty);
            
            // finally
            return true;
            
        } catch (Throwable throwable) {
            // Every failure ends here and returns false; nothing is rethrown.
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
        
    }
    
    /**
     * Deselecting resets the transfer quantity to zero.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        
        try {
            
            // Zero is written rather than null, so the next pick has a value for its compareTo and
            // refills from the balance.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
                
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
        
    }

    /**
     * Rows can be selected only when the transfer context holds a destination bean.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        
        try {
            
            // The key, context name and flag are the same as in postUpdateSelectedBean, so both
            // methods agree on whether a destination exists.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean != null) {
                return true;
            } else {
                return false;
            }

        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
        
    }
    
    /**
     * Deselection is never blocked.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // No lookup is made, so a row can always be released.
        return true;
    }
    
    /**
     * One logger serves the hooks that catch Throwable.
     */
    private static final Log LOG = LogFactory.getLog(TransferFromWofgrAction.class);
    /**
     * The bundle is set as a field initialiser, ahead of the constructor body, which is why
     * postInit can call getString on it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("fgrn", BundleControl.getAppBundleControl());
    
    // properties
    private static final String PROPERTY_BAL_QTY = "balQty";
    /**
     * Written by both the pick and the release hooks.
     */
    private static final String PROPERTY_TRN_QTY = "trnQty";
    
    public TransferFromWofgrAction(View compoundView, Properties clientConfig) {
        // The base constructor gets the row type, its reader and the "WOFGR" and "FGRN" codes.
        // postInit then sets the name and security.
        super(compoundView, clientConfig, TrnFromWofgr.class, TrnFromWofgrDBT.class, "WOFGR", "FGRN");
        // postInit runs after the base constructor has returned, so putValue and
        // setTransferSecurityControl act on a base that is fully built.
        postInit();
    }
    
}
