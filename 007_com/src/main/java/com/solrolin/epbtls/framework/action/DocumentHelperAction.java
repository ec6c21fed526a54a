/*
 * Turns the selected document record into a menu action that opens one of twenty helper functions,
 * such as workflow, voucher, ageing or attachment screens. The constructor stores the helper type
 * and then names the action from the epbtls resource bundle. act re-checks the record, wraps a
 * copy of the bean in a read-only header adapter and passes it to GeneralFunctionModule, calling
 * the method that matches the helper type. The label and the dispatched function both depend on
 * the same helper type, so a new type must be added to postInit and to act.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.LegacyDataBindingHeaderModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentHelperAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(DocumentHelperAction.class);
    
    /**
     * Bean property read by furtherCheckEnabled; its value must be a BigDecimal, or the check ends
     * in the exception path and returns false.
     */
    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * Helper types that act dispatches and postInit labels; each value from 0 to 19 is handled in
     * both, and any other value gives an action with no name that does nothing when run.
     */
    public static final int HELPER_TYPE_GENERATE_WORKFLOW = 0;
    public static final int HELPER_TYPE_VIEW_WORKFLOW = 1;
    public static final int HELPER_TYPE_GOTO_WORKFLOW = 2;
    public static final int HELPER_TYPE_VIEW_STOCK_VOUCHER = 3;
    public static final int HELPER_TYPE_VIEW_ACCOUNT_VOUCHER = 4;
    public static final int HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER = 5;
    public static final int HELPER_TYPE_VIEW_AR_AGING = 6;
    public static final int HELPER_TYPE_VIEW_AP_AGING = 7;
    public static final int HELPER_TYPE_VIEW_WIP = 8;
    public static final int HELPER_TYPE_PREVIEW_VOUCHER = 9;
    public static final int HELPER_TYPE_GOTO_ATTACHMENT = 10;  
    public static final int HELPER_TYPE_PUSH_TO_DASHBOARD = 11;
    public static final int HELPER_TYPE_RESET_NUMBER = 12;
    public static final int HELPER_TYPE_TRACE = 13;
    public static final int HELPER_TYPE_EVENT_VIEWER = 14;
    public static final int HELPER_TYPE_LOG_INFORMATION = 15;
    public static final int HELPER_TYPE_GOTO_ENQUIRY = 16;
    public static final int HELPER_TYPE_RECURRING = 17;
    public static final int HELPER_TYPE_SPECIAL_NOTE= 18;
    public static final int HELPER_TYPE_ALTERNATIVE_ADDRESS= 19;
   
    
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when the
     * constructor calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
            
    /**
     * Fixed once at construction; it selects both the label in postInit and the function called in
     * act.
     */
    private final int helperType;

    /**
     * The compound view must be a document view, because its document's top block becomes the
     * block this action selects from. helperType is assigned before postInit because postInit
     * reads it to pick the label.
     */
    public DocumentHelperAction(View compoundView, int helperType) {
        super(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        this.helperType = helperType;
        postInit(); }

    
    
    @Override
    public void act(final Object bean) {
        try {
            
            // Repeats the enable check, so act does nothing for a record that furtherCheckEnabled
            // rejects, even if act is called directly.
            if (!furtherCheckEnabled(bean)) {
                return; }
            
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home the helper modules have no context, so the action stops
            // without any effect.
            if (applicationHome == null) {
                return; }
            
            // Read-only adapter that presents the selected bean as a document header in viewing
            // state: save and edit report false, the document never reports itself modified, and
            // state changes, refreshes and exit requests are ignored.
            final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule = new LegacyDataBindingHeaderModule() {

                @Override
                public ApplicationHomeVariable getApplicationHomeVariable() {
                    return new ApplicationHomeVariable(applicationHome); }

                @Override
                public Object getComponentBindingSource() {
                    // A new clone is made on each call, so separate callers never share one copy;
                    // if cloning fails, the error is logged and null goes back to the module.
                    try {
                        //hand out a copy so the original bean stays untouched
                        return BeanUtils.cloneBean(bean); }
                    catch (final Throwable throwable) {
                        LOG.error("error getting component binding source", throwable);
                        return null; } }

                @Override
                public void refreshDocumentHeaderModule() {
                    //DO NOTHING
                }

                @Override
                public boolean isDocumentModified() {
                    return false; }

                @Override
                public boolean doSave() {
                    return false; }

                @Override
                public boolean doEdit() {
                    return false; }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    // No existing-mapping data is offered for this read-only view.
                    return null; }

                @Override
                public void setDocumentModified(boolean modified) {
                   //DO NOTHING
                    }

                @Override
                public void rollStateMachine(Object state) {
                   //DO NOTHING
                    }

                @Override
                public Object getCurrentState() {
                    // Always VIEWING, which matches the refusal to save or edit.
                    return OnlineDocumentHeaderModule.State.VIEWING; }

                @Override
                public void exitUI() {
                   //DO NOTHING
                } };
            
            // A new module is built on each run from the adapter, so no state carries over between
            // invocations.
            final GeneralFunctionModule generalFunctionModule = new GeneralFunctionModule(null, legacyDataBindingHeaderModule);
            // One branch for each helper type; a type outside 0 to 19 matches none, and the action
            // ends without effect.
            if (HELPER_TYPE_GENERATE_WORKFLOW == helperType) {
                generalFunctionModule.doGenerateWorkflow(); }
            else if (HELPER_TYPE_VIEW_WORKFLOW == helperType) {
                generalFunctionModule.doViewWorkflow(); }
            else if (HELPER_TYPE_GOTO_WORKFLOW == helperType) {
                generalFunctionModule.doGotoWorkflow(); }
            else if (HELPER_TYPE_VIEW_STOCK_VOUCHER == helperType) {
                generalFunctionModule.doViewStockVoucher(); }
            else if (HELPER_TYPE_VIEW_ACCOUNT_VOUCHER == helperType) {
                generalFunctionModule.doViewAccountVoucher(); }
            else if (HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER == helperType) {
                generalFunctionModule.doViewWarehouseVoucher(); }
            else if (HELPER_TYPE_VIEW_AR_AGING == helperType) {
                generalFunctionModule.doViewARAgeing(); }
            else if (HELPER_TYPE_VIEW_AP_AGING == helperType) {
                generalFunctionModule.doViewAPAgeing(); }
            else if (HELPER_TYPE_VIEW_WIP == helperType) {
                generalFunctionModule.doViewWip(); }
            else if (HELPER_TYPE_PREVIEW_VOUCHER == helperType) {
                generalFunctionModule.previewVou(); }
            else if (HELPER_TYPE_GOTO_ATTACHMENT == helperType) {
                generalFunctionModule.doGotoAttachment(); }
             else if (HELPER_TYPE_PUSH_TO_DASHBOARD == helperType) {
                generalFunctionModule.doPushToDashboard(); }
             else if (HELPER_TYPE_RESET_NUMBER == helperType) {
                generalFunctionModule.doResetNumber(); }
            else if (HELPER_TYPE_TRACE == helperType) {
                generalFunctionModule.doTrace(); }
            else if (HELPER_TYPE_EVENT_VIEWER == helperType) {
                generalFunctionModule.doEventViewer(); }
            else if (HELPER_TYPE_LOG_INFORMATION == helperType) {
                generalFunctionModule.doLogInformation(); }
            else if (HELPER_TYPE_GOTO_ENQUIRY == helperType) {
                generalFunctionModule.doGotoEnquiry(); } 
            else if (HELPER_TYPE_RECURRING == helperType) {
                generalFunctionModule.doRecurring(); } 
            else if (HELPER_TYPE_SPECIAL_NOTE == helperType) {
                generalFunctionModule.specialNote(); }  
            else if (HELPER_TYPE_ALTERNATIVE_ADDRESS == helperType) {
                generalFunctionModule.alternativeAddress(); }  
            
        } catch (Throwable t) {
            // Every failure, including Errors, is logged and swallowed, so act never throws to its
            // caller.
            LOG.error("error acting", t);
        }
    }

    @Override
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            // Reset number is enabled without reading recKey, so it also works on a bean whose key
            // is null or negative or that has no recKey property.
            if (HELPER_TYPE_RESET_NUMBER == helperType) {
                return true; }
            // A recKey that is not a BigDecimal causes a ClassCastException, and the catch block
            // then returns false.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Null or negative keys disable the action, while zero passes. Example: recKey -1
            // gives compareTo -1, and 0 > -1 disables it; recKey 0 gives 0, and 0 > 0 is false, so
            // it stays enabled.
            if ((null == recKey) || (0 > recKey.compareTo(BigDecimal.ZERO))) {
                return false; }
            return true;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Sets the Swing action name from the bundle key for the helper type. A missing key throws
     * MissingResourceException out of the constructor, and an unknown type leaves the name unset.
     */
    private void postInit() {
        if (HELPER_TYPE_GENERATE_WORKFLOW == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_GENERATE_WORKFLOW")); }
        else  if (HELPER_TYPE_VIEW_WORKFLOW == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_WORKFLOW")); }
        else if (HELPER_TYPE_GOTO_WORKFLOW == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_GOTO_WORKFLOW")); }
        else if (HELPER_TYPE_VIEW_STOCK_VOUCHER == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_STOCK_VOUCHER")); }
        else if (HELPER_TYPE_VIEW_ACCOUNT_VOUCHER == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_ACCOUNT_VOUCHER")); }
        else if (HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_WAREHOUSE_VOUCHER")); }
        else if (HELPER_TYPE_VIEW_AR_AGING == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_AR_AGING")); }
        else if (HELPER_TYPE_VIEW_AP_AGING == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_AP_AGING")); }
        else if (HELPER_TYPE_VIEW_WIP == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_VIEW_WIP")); }
        else if (HELPER_TYPE_PREVIEW_VOUCHER == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_PREVIEW_VOUCHER")); }
        else if (HELPER_TYPE_GOTO_ATTACHMENT == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_GOTO_ATTACHMENT")); }
        else if (HELPER_TYPE_PUSH_TO_DASHBOARD == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_PUSH_TO_DASHBOARD")); }
        else if (HELPER_TYPE_RESET_NUMBER == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_RESET_NUMBER")); }
        else if (HELPER_TYPE_TRACE== helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_TRACE")); }
        else if (HELPER_TYPE_EVENT_VIEWER == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_EVENT_VIEWER")); }
        else if (HELPER_TYPE_LOG_INFORMATION == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_LOG_INFORMATION")); }
        else if (HELPER_TYPE_GOTO_ENQUIRY == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_GOTO_ENQUIRY")); } 
        else if (HELPER_TYPE_RECURRING == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_RECURRING")); }  
        else if (HELPER_TYPE_SPECIAL_NOTE == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_SPECIAL_NOTE")); }  
         else if (HELPER_TYPE_ALTERNATIVE_ADDRESS == helperType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_ALTERNATIVE_ADDRESS")); }  
        
        
        
    }

  
}
