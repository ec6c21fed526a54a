/*
 * Configures a transfer action that lists WIP rows for the current location and keeps each row's
 * transfer quantity in step as rows are picked and released. The framework calls the setup methods
 * for the default filter, the display transforms and the pick lists. It also asks for a selection
 * control whose four hooks forward to private methods of this class. Those hooks share one rule
 * set: picking needs a destinationBean in the transfer context, picking proposes a quantity, and
 * releasing puts it back to zero. The constructor hands its classes to the base first, and only
 * then does postInit name the action and set security.
 */
package com.solrolin.app.fgrn;

import com.bririren.beans.TrnFgrFromWip;
import com.solrolin.app.fgrn2.TrnFgrFromWipDBT;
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
 * Transfer action that lists WIP lines for the current document and copies the chosen ones into
 * it. Rows are read through TrnFgrFromWipDBT, and the "WIP" and "FGRN" codes are passed to the
 * base action at construction.
 */
public class TransferFromWipAction extends DefaultTransferAction {
    
    /**
     * A new set is returned on each call, so nothing a caller does to it carries into later calls.
     * Each item is a plain criterion with one operator keyword and one value.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // These criteria are preloaded into the search, so by default only rows of the current
        // location with something still open are offered.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {   // locId
            // The location comes from the application home at the moment this runs, and rows must
            // equal it exactly.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        }
        {   // openQty
            // A strict greater-than on zero hides rows whose open quantity is zero or negative.
            CriteriaItem openQtyCriteriaItem = new CriteriaItem("openQty", BigDecimal.class);
            // The bound is BigDecimal.ZERO, so the value's type matches the BigDecimal class given
            // to the item. For example, openQty 0.001 passes and openQty 0 does not.
            openQtyCriteriaItem.setKeyWord(">");
            openQtyCriteriaItem.setValue(BigDecimal.ZERO);
            preloadedCriteriaItems.add(openQtyCriteriaItem);
        }
        return preloadedCriteriaItems;
    } 

    /**
     * A new list is returned on each call. Only the first entry comes from the system constant
     * set; the rest are PQ name and model lookups.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The order of this list is kept as built. Each entry supplies a display name or
        // description for a code column of the listed rows.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Model());
        // Stkuom appears twice, with Name and UomIdName, in the same way that setupLOVBeans gives
        // both uom and uomId the STKUOM list.
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Qtyarea_Name());
        customizeTransformSupports.add(PQMarks.Storemas_ToStoreName());
        return customizeTransformSupports;
    }

    /**
     * A new map is returned on each call. A property without a key here is given no pick list by
     * this action.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names. uom and uomId share one lookup, and storeId is limited to
        // WIP stores while toStoreId may pick any store.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASWIP());
        customizeLOVBeans.put("toStoreId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        // orgId offers only the ORGSELF list, while the five stock attribute keys below all use
        // the DTLALL lists.
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("qtyareaId", LOVBeanMarks.QTYAREA());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }
    
    /**
     * A new anonymous control is built on each call. It holds no state of its own and reaches this
     * action through the enclosing instance.
     */
    @Override
    public SelectionControl setupSelectionControl() {
        // Every selection hook forwards to the private methods below. That keeps the selection
        // rules in one place on the action.
        return new DefaultSelectionControl() {

            // Each hook passes the private method's result straight back, so a false from that
            // method is what the framework sees.
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWipAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }
            
            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWipAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }
            
            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWipAction.this.isSelectAllowed(bean, valueContexts);
            }
            
            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWipAction.this.isDeselectAllowed(bean, valueContexts);
            }
            
            // cleanup only calls the parent, so it adds no behaviour of its own.
            @Override
            public void cleanup() {
                super.cleanup();
            }
        };
    }
    
    /**
     * Called as the last step of the constructor, so bundle is already set when this runs.
     */
    private void postInit() {
        // Invoked once when the action is created.
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_WIP"));
        // Each action instance gets its own DefaultSecurityControl, handed to the base through
        // setTransferSecurityControl.
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }
    
    /**
     * On select, a transfer quantity the user already entered is kept. Otherwise the whole open
     * quantity is proposed, e.g. openQty 12 and trnQty 0 gives trnQty 12.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        
        // The setter is the last step in the try, so if the lookup or either read fails, trnQty
        // keeps the value it had.
        try {
            
            // get values
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            // Without a destination bean there is nothing to transfer into, so the bean is left
            // unchanged and the update reports failure.
            if (destinationBean == null) return false;
            // The cast needs openQty to be a BigDecimal. A null openQty is not checked, so when
            // trnQty is zero or below, trnQty is set to null.
            BigDecimal openQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
            // trnQty is read before the choice is made, so a quantity typed before the row was
            // picked survives. For example, trnQty 5 with openQty 12 stays 5, and trnQty -3
            // becomes 12.
            BigDecimal trnQty = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            
            // init values to set
            BigDecimal assigningTrnQty;
            {
                // A null trnQty throws here. The catch turns that into a logged false rather than
                // an exception.
                if (trnQty.compareTo(BigDecimal.ZERO) > 0) {
                    // no change
                    assigningTrnQty = trnQty;
                } else {
                    // use open quantity
                    assigningTrnQty = openQty;
                }
            }
            
            // set values
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningTrnQty);
            
            // finally
            return true;
            
        } catch (Throwable throwable) {
            // Any failure, including a wrong property type in the casts above, is reported as
            // false to the selection control.
            LOG.error("error post updating selected bean", throwable);
            // No exception leaves this method, so the selection control only ever sees true or
            // false.
            return false;
        }
        
    }
    
    /**
     * On deselect, the transfer quantity goes back to zero. A later select then refills it from
     * the open quantity.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        
        try {
            
            // Zero is written rather than null, so the compareTo in postUpdateSelectedBean has a
            // value to work on at the next pick.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
                
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
        
    }

    /**
     * Selecting is allowed only while a destination bean exists in the transfer context.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        
        try {
            
            // The lookup uses the same key, context name and flag as postUpdateSelectedBean. A row
            // allowed here therefore also passes that method's destination check.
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
     * Deselecting is always allowed, so a row can be released even after the destination is gone.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // No context lookup is made, so this check cannot fail or log.
        return true;
    }
    
    /**
     * One logger serves the class and is used by the three hooks that catch Throwable.
     */
    private static final Log LOG = LogFactory.getLog(TransferFromWipAction.class);
    /**
     * Instance field initialisers run before the constructor body, so postInit can read this
     * bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("fgrn", BundleControl.getAppBundleControl());
    
    // properties
    private static final String PROPERTY_OPEN_QTY = "openQty";
    /**
     * The pick and release hooks both write this property, and the pick hook also reads it.
     */
    private static final String PROPERTY_TRN_QTY = "trnQty";
    
    /**
     * The base constructor runs first, and only then is the name and security set in postInit.
     */
    public TransferFromWipAction(View compoundView, Properties clientConfig) {
        // The row bean class is TrnFgrFromWip, and the base is given the reader class rather than
        // an instance.
        super(compoundView, clientConfig, TrnFgrFromWip.class, TrnFgrFromWipDBT.class, "WIP", "FGRN");
        postInit();
    }
    
}
