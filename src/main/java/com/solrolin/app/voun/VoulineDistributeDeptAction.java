/*
 * Runs an action that asks the document logic web service to distribute a voucher line by
 * department. update first checks that the view is in editing mode with nothing uncommitted, and
 * reads the header's time stamp from VOUMAS. It then lets the user pick departments in a
 * list-of-values dialog, preselected with those already on the VOULINEANA rows. The choice goes
 * out as one parameter with action command DISTRIBUTEBYDEPT, and the view is reselected on
 * success. furtherCheckEnabled gates the action on the header's status flag.
 */
package com.solrolin.app.voun;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Voulineana;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoulineDistributeDeptAction extends SingleSelectUpdateAction {
    
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Distributing requires editing mode; otherwise an information dialog titled with the
            // action name is shown and nothing is sent.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Uncommitted changes in the view also stop the action with a message.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_DISTRIBUTE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }


            // masRecKey locates the header in VOUMAS, while recKey is sent to the web service and
            // used to find the existing VOULINEANA rows.
            BigInteger masRecKey = (BigInteger)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_REC_KEY);
            BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = null;
            String userId = applicationHome.getUserId();
            String sql = "SELECT * FROM VOUMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Unless exactly one header row comes back and can be read, timeStamp stays null and
            // is sent to the service as null.
            if ((rowSets == null) || (rowSets.size() != 1) || (!rowSets.get(0).next())) {
            } else {
                // The bean's property map is scanned only to check for a timeStamp property; its
                // database-style column name is then read from the header row.
                Map description = PropertyUtils.describe(beanCopyToUpdate);
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        timeStamp = rowSets.get(0).getString(columnName);
                    }
                }
                rowSets.clear();
            }




            // A null result means the dialog returned null and an empty one means nothing was
            // chosen; both end the action without a message.
            List<String> deptIds = getDeptIds(applicationHome, recKey, true);
            if ((deptIds == null) || deptIds.isEmpty()) {
                return;
            }


            // selected dept ids joined with "`" after the "DEPT_ID^ IN ^" prefix
            String deptParam = "DEPT_ID^ IN ^";

            // For departments D1 and D2 the parameter becomes DEPT_ID^ IN ^D1`D2.
            int i = 0;
            for (String deptId : deptIds) {
                deptParam += (i == 0 ? deptId : "`" + deptId);
                i++;
            }

            // The document record key is the bean's recKey, while the time stamp comes from the
            // header row; both callback parameters are passed as null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                    applicationHome.getCharset(), //charset
                    EpbSharedObjects.getSiteNum(), //Site Num
                    recKey.toString(), //document record key
                    timeStamp, //document time stamp
                    applicationHome.getUserId(), //login user id
                    applicationHome.getAppCode(), //application code
                    "ACTION", //action
                    "DISTRIBUTEBYDEPT", //actionCmd
                    deptParam, //param
                    null, //callBackParam1
                    null //callBackParam2
                    );

            // A null manager means the web service gave no answer.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Any message ID other than OK is shown in formatted form, and the view is not
            // reselected.
            if (!("OK".equals(returnValueManager.getMsgID()))) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // reselect runs only after the service answered OK and the done dialog was closed.
            super.reselect();

        } catch (Exception ex) {
            // Any exception, such as a failed cast or a remote error, is only logged; the user
            // sees no dialog.
            LOG.error("error acting", ex);
        }
    }
    
    /**
     * Returns true only when the header's STATUS_FLG is A, or when the header row cannot be found;
     * it returns false for a null masRecKey or any error.
     */
    public boolean furtherCheckEnabled(Object object) {
        try {
            BigInteger masRecKey = (BigInteger)PropertyUtils.getProperty(object, PROPERTY_MAS_REC_KEY);
            if (masRecKey == null) {
                return false;
            }
            String sql = "SELECT * FROM VOUMAS WHERE REC_KEY = " + masRecKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if ((rowSets == null) || (rowSets.size() != 1) || (!rowSets.get(0).next())) {
                return true;
            }
            String statusFlgString = rowSets.get(0).getString("STATUS_FLG");
            rowSets.clear();
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * Sets the action's display name from the voun bundle; the constructor calls it after the
     * bundle field has been initialised.
     */
    private void postInit(){
        putValue(Action.NAME, bundle.getString("ACTION_DISTRIBUTE_BY_DEPT"));
    }
    
    /**
     * Passes the department IDs already on VOULINEANA rows for recKey as the dialog's preselected
     * keys, and returns the selected IDs as strings, or null if the dialog returns null.
     */
    private List<String> getDeptIds(ApplicationHome applicationHome, BigDecimal recKey, boolean allowMultiSelection) {
        //displayed dept ids
        List<String> deptIds = new ArrayList<String>();
        
        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM VOULINEANA WHERE MAS_REC_KEY = ?", new Object[] {recKey}, Voulineana.class);
        if ((entities != null) && (!entities.isEmpty())) {
            for (Object object : entities) {
                deptIds.add(((Voulineana) object).getDeptId());
            }
        }
        
        Object[] recoveringSelectionKeys = deptIds.toArray();
        ValueContext[] valueContexts = {applicationHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("Department", LOVBeanMarks.DEPTANDREFDEPT(), valueContexts, allowMultiSelection, "", recoveringSelectionKeys);
        // Clears the context array after the dialog so it no longer refers to applicationHome.
        Arrays.fill(valueContexts, null);
        
        if (selections == null) {
            return null;
        } else {
            List<String> selectedDeptIds = new ArrayList<String>();
            for (Object selection : selections) {
                selectedDeptIds.add((String) selection);
            }
            return selectedDeptIds;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(VoulineDistributeDeptAction.class);
    
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());
    
    public VoulineDistributeDeptAction(View compoundView, Block block){
        super(compoundView, block);
        postInit();
    }
}
