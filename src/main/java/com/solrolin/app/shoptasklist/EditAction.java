/*
 * Lets the user edit one selected usage record's previous and current readings, dates and usages,
 * and saves the change through a web service. The constructor fixes the edit type (electric, water
 * or washing) and postInit uses it to label the action. When update runs, it reads the selected
 * bean, shows EditView prefilled with its values, and sends the edited values as one
 * caret-delimited string to the common web service. On an "OK" reply it re-reads the record by its
 * key and copies the stored values back into the bean. Any failure stops the flow and either shows
 * a message or logs the error.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.ElectricUsageSubmit;
import com.bririren.beans.WaterUsageSubmit;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EditAction extends SingleSelectUpdateAction {

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            BigInteger recKey;
            Date preWeDate;
            BigDecimal preWeReading;
            BigDecimal preWeUsage;
            Date weDate;
            BigDecimal weReading;
            BigDecimal weUsage;
            try {
                // Each property is cast to a fixed type, so a bean whose properties have other
                // types fails here; that failure, or a missing property, is logged and the update
                // is dropped before any dialog opens.
                recKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                preWeDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PRE_WE_DATE);
                preWeReading = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PRE_WE_READING);
                preWeUsage = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PRE_WE_USAGE);
                weDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_WE_DATE);
                weReading = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_WE_READING);
                weUsage = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_WE_USAGE);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // The dialog keys are the upper-case column names, which are also the names used in
            // the service string and the keys read back from the dialog's result.
            Map<String, Object> parameterMap = new HashMap<>();
            parameterMap.put("PRE_WE_DATE", preWeDate);
            parameterMap.put("PRE_WE_READING", preWeReading);
            parameterMap.put("PRE_WE_USAGE", preWeUsage);
            parameterMap.put("WE_DATE", weDate);
            parameterMap.put("WE_READING", weReading);
            parameterMap.put("WE_USAGE", weUsage);
            
            //show dialog to edit the readings
            Map<String, Object> mapping = EditView.showDialog(applicationHome, parameterMap, editType);

            //check for return value from dialog
            if (!"N".equals(mapping.get("CANCELLED"))) {
                return;
            }

            //run epb ws with params
            final String params = "REC_KEY^=^" + recKey + "^PRE_WE_DATE^=^" + new SimpleDateFormat("yyyy-MM-dd").format(mapping.get("PRE_WE_DATE")) + "^PRE_WE_READING^=^" + mapping.get("PRE_WE_READING") + "^PRE_WE_USAGE^=^" + mapping.get("PRE_WE_USAGE") + "^WE_DATE^=^" + new SimpleDateFormat("yyyy-MM-dd").format(mapping.get("WE_DATE")) + "^WE_READING^=^" + mapping.get("WE_READING") + "^WE_USAGE^=^" + mapping.get("WE_USAGE");
            // This starts as the electric value, so an editType other than 0, 1 or 2 is sent to
            // the service as an electric edit.
            String para1 = "EDIT_TYPE_ELECTRIC";
            if (EDIT_TYPE_ELECTRIC == editType) {
                para1 = "EDIT_TYPE_ELECTRIC";
            } else if (EDIT_TYPE_WATER == editType) {
                para1 = "EDIT_TYPE_WATER";
            } else if (EDIT_TYPE_WASHING == editType) {
                para1 = "EDIT_TYPE_WASHING";
            }

            // The call passes the charset, the action name, the edit type, the module name, the
            // shared site, organisation, location and user ids, and the parameter string; the
            // remaining arguments are passed as null.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), "commonWsAction", para1, "SHOPTASKLIST", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), params, null, null, null, null, null, null, null, null, null);
            
            //checking for response form epb ws
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                //** not posistive response or not responsive **//
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            
            //reload the updated record into the bean
            if (EDIT_TYPE_ELECTRIC == editType) {
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM ELECTRIC_USAGE_SUBMIT WHERE REC_KEY = ?", new Object[]{recKey}, ElectricUsageSubmit.class);
                // Only the first row is used; if no row comes back, the bean keeps its pre-edit
                // values, yet the done message below still appears.
                if (!entities.isEmpty()) {
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_DATE, ((ElectricUsageSubmit) entities.get(0)).getPreWeDate());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_READING, ((ElectricUsageSubmit) entities.get(0)).getPreWeReading());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_USAGE, ((ElectricUsageSubmit) entities.get(0)).getPreWeUsage());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_DATE, ((ElectricUsageSubmit) entities.get(0)).getWeDate());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_READING, ((ElectricUsageSubmit) entities.get(0)).getWeReading());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_USAGE, ((ElectricUsageSubmit) entities.get(0)).getWeUsage());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, ((ElectricUsageSubmit) entities.get(0)).getLastupdate());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, ((ElectricUsageSubmit) entities.get(0)).getLastupdateUserId());
                }

            } else if (EDIT_TYPE_WATER == editType) {
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WATER_USAGE_SUBMIT WHERE REC_KEY = ?", new Object[]{recKey}, WaterUsageSubmit.class);
                if (!entities.isEmpty()) {
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_DATE, ((WaterUsageSubmit) entities.get(0)).getPreWeDate());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_READING, ((WaterUsageSubmit) entities.get(0)).getPreWeReading());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_USAGE, ((WaterUsageSubmit) entities.get(0)).getPreWeUsage());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_DATE, ((WaterUsageSubmit) entities.get(0)).getWeDate());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_READING, ((WaterUsageSubmit) entities.get(0)).getWeReading());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_USAGE, ((WaterUsageSubmit) entities.get(0)).getWeUsage());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, ((WaterUsageSubmit) entities.get(0)).getLastupdate());
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, ((WaterUsageSubmit) entities.get(0)).getLastupdateUserId());
                }
                
            } else if (EDIT_TYPE_WASHING == editType) {
                // Washing rows are loaded into the bean's own runtime class and copied by property
                // name, so that class must have every property named below; electric and water use
                // their typed entity classes instead.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WASHING_USAGE_SUBMIT WHERE REC_KEY = ?", new Object[]{recKey}, beanCopyToUpdate.getClass());
                if (!entities.isEmpty()) {
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_DATE, PropertyUtils.getProperty(entities.get(0), PROPERTY_PRE_WE_DATE));
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_READING, PropertyUtils.getProperty(entities.get(0), PROPERTY_PRE_WE_READING));
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PRE_WE_USAGE, PropertyUtils.getProperty(entities.get(0), PROPERTY_PRE_WE_USAGE));
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_DATE, PropertyUtils.getProperty(entities.get(0), PROPERTY_WE_DATE));
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_READING, PropertyUtils.getProperty(entities.get(0), PROPERTY_WE_READING));
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_WE_USAGE, PropertyUtils.getProperty(entities.get(0), PROPERTY_WE_USAGE));
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, PropertyUtils.getProperty(entities.get(0), PROPERTY_LASTUPDATE));
                    PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, PropertyUtils.getProperty(entities.get(0), PROPERTY_LASTUPDATE_USER_ID));
                }
            }

            // Shown only on the paths that reach this point: an "OK" reply, followed by the reload
            // for electric, water or washing. An unknown editType skips the reload but still gets
            // here.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }
    
    /**
     * Called from the constructor once editType and bundle hold values, because both are needed to
     * pick the action's name.
     */
    private void postInit() {
        // Sets this flag, inherited from the superclass, on every EditAction whatever its edit
        // type.
        super.byPassRecordControl = true;

        // An editType outside the three constants leaves Action.NAME unset, so the action has no
        // label, and its title argument to the dialogs in update is null.
        if (EDIT_TYPE_ELECTRIC == editType) {
            putValue(Action.NAME, bundle.getString("ACTION_ELECTRIC_EDIT"));
        } else if(EDIT_TYPE_WATER == editType) {
            putValue(Action.NAME, bundle.getString("ACTION_WATER_EDIT"));
        } else if (EDIT_TYPE_WASHING == editType) {
            putValue(Action.NAME, bundle.getString("ACTION_WASHING_EDIT"));
        }
        
        // The icon is loaded from the classpath, so the image must be packaged under this resource
        // path.
        putValue(SMALL_ICON, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/edit16_2.png")));
    }
    
    private static final Log LOG = LogFactory.getLog(EditAction.class);
    /**
     * These are bean property names in PropertyUtils form, used both to read the selected bean and
     * to copy reloaded values into it, including those of washing rows.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_PRE_WE_DATE = "preWeDate";
    private static final String PROPERTY_PRE_WE_READING = "preWeReading";
    private static final String PROPERTY_PRE_WE_USAGE = "preWeUsage";
    private static final String PROPERTY_WE_DATE = "weDate";
    private static final String PROPERTY_WE_READING = "weReading";
    private static final String PROPERTY_WE_USAGE = "weUsage";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    
    /**
     * Values the caller passes as the constructor's editType; they choose the action label, the
     * type string sent to the service, and the table and class used for the reload.
     */
    private static final int EDIT_TYPE_ELECTRIC = 0;
    private static final int EDIT_TYPE_WATER = 1;
    private static final int EDIT_TYPE_WASHING = 2;
    
    /**
     * Fixed at construction, so one instance always handles a single kind of usage record.
     */
    private final int editType;
    
    /**
     * Field initializers run after the superclass constructor but before the constructor body, so
     * bundle is already loaded when postInit runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoptasklist", BundleControl.getAppBundleControl());
    
    /**
     * The order matters: editType must be assigned before postInit, which reads it to choose the
     * label.
     */
    public EditAction(View view, Block block, int editType) {
        super(view, block);
        this.editType = editType;
        postInit();
    }

}
