/*
 * Swing action that opens the cost price update dialog for the bean passed to update. update reads
 * masRecKey from the bean and fetches the matching SALES_PROJECTION row through a remote call. It
 * then hands that row's fyear and fperiod to UpdateCostPriceView.showDialog, which performs the
 * submission itself. Failures inside update are logged rather than thrown. The action counts as
 * enabled whenever an ApplicationHome is available.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.beans.SalesProjection;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateCostPriceAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(UpdateCostPriceAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String SKIPPING_PROPERTY = "class";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String OK = "OK";
    private static final String EMPTY = "";
    /**
     * Loaded with the app bundle control; it supplies the caption for the action.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("budgetcalculate", BundleControl.getAppBundleControl());

    public void update(Object beanCopyToUpdate) {
        try {            
            if(beanCopyToUpdate == null){
                return;
            }            
            
            ApplicationHome applicationHome = super.getApplicationHome();
            if(applicationHome == null){
                return;
            }
            
            // Concatenating with "" turns the key into a String, so a null property becomes the
            // text "null".
            String masRecKey = (PropertyUtils.getProperty(beanCopyToUpdate, "masRecKey") + "");
            List<Object> objs = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALES_PROJECTION WHERE REC_KEY = ?", new Object[]{masRecKey}, SalesProjection.class);
            // With no parent row there is no fiscal year or period to show, so the dialog is not
            // opened.
            if(objs.isEmpty()){
                return;
            }
            
            // Only the first returned row is used. The casts require the SalesProjection bean to
            // hold fyear and fperiod as Short.
            Short fyear = (Short)PropertyUtils.getProperty(objs.get(0), "fyear");
            Short fperiod = (Short)PropertyUtils.getProperty(objs.get(0), "fperiod");
            // Blocks until the modal dialog closes. The result is true unless the web service
            // accepted the change.
            boolean cancelled = UpdateCostPriceView.showDialog(applicationHome, beanCopyToUpdate, fyear, fperiod);     
            if(cancelled){
                return;
            }
            
            LOG.info("Done");            
        } catch (Throwable throwable) {
            LOG.error("update error", throwable);
        }
    }

    /**
     * Enabled only when an ApplicationHome can be obtained; any exception while checking disables
     * the action.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LOG.error("error checking", e);
            return false;
        }
    }

    private void postInit() {
        // Runs from the constructor, so record control is bypassed and the localized name is set
        // before the action is first shown.
        super.byPassRecordControl=true;	
        putValue(Action.NAME, bundle.getString("ACTION_UPDATE_COST"));
    }

    public UpdateCostPriceAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
