/*
 * Edits one selected POS header row. It reads the row's identity and editable fields from the
 * bean, shows them in EditView's dialog and, if the user confirms, builds a fresh Posmas that
 * holds only the key, document identity, edited fields and audit stamp. getSkippingFieldNames
 * collects every @Column name of Posmas so that update can tell customPushEntities to skip all
 * columns except those. Only after a responsive, positive reply are the edited and audit values
 * copied into the bean and a success message shown. Both constructors call postInit after the
 * superclass constructor to set the caption, icon and record-control bypass.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Posmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Edits only the reference number, remark and e-invoice fields of one POS header. The change is
 * pushed to the server first, and the local bean is updated only after the push succeeds.
 */
public class EditAction extends SingleSelectUpdateAction {
    
    private static final Log LOG = LogFactory.getLog(EditAction.class);
    /**
     * Bean property names read and written through PropertyUtils. Each must match a getter or
     * setter on the selected bean; a mismatch throws and update returns early or logs.
     */
    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * Of these six, docDate and docId go into the pushed Posmas. refDocDate, refDocId, masNo and
     * posNo are only passed to the dialog for display.
     */
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_REF_DOC_DATE = "refDocDate";
    private static final String PROPERTY_REF_DOC_ID = "refDocId";
    private static final String PROPERTY_MAS_NO = "masNo";
    private static final String PROPERTY_POS_NO = "posNo";
    private static final String PROPERTY_REF_NO = "refNo";
    private static final String PROPERTY_REMARK = "remark";
    private static final String PROPERTY_EINV_TYPE = "einvType";
    private static final String PROPERTY_EINV_CODE1 = "einvCode1";
    private static final String PROPERTY_EINV_CODE2 = "einvCode2";
    private static final String PROPERTY_EINV_CODE3 = "einvCode3";
    
    /**
     * The audit properties are never read from the bean, only written after a successful push.
     */
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";

    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    



    /**
     * Returns silently when the bean is null, when there is no application home, when the dialog
     * is not confirmed or when the push fails.
     */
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
            Date docDate;
            String docId;
            Date refDocDate;
            String refDocId;
            String posNo;
            BigDecimal masNo;
            String refNo;
            String remark;
            String einvType;
            String einvCode1;
            String einvCode2;
            String einvCode3;
            
            // A property whose value has another type than its cast throws ClassCastException,
            // which is caught below, so no dialog opens and nothing is sent.
            try {
                recKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                docDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_DATE);
                docId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_ID);
                refDocDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DOC_DATE);
                refDocId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_DOC_ID);
                posNo = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_POS_NO);
                masNo = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAS_NO);
                refNo = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REF_NO);
                remark = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REMARK);
                einvType = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_TYPE);
                einvCode1 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_CODE1);
                einvCode2 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_CODE2);
                einvCode3 = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_EINV_CODE3);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            
            
            // Of these keys, only REF_NO, REMARK and the four EINV values are read back from the
            // dialog's returned map.
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("DOC_DATE", docDate);
            parameterMap.put("DOC_ID", docId); 
            parameterMap.put("REF_DOC_ID", refDocId);
            parameterMap.put("REF_DOC_DATE", refDocDate);
            parameterMap.put("MAS_NO", masNo);
            parameterMap.put("POS_NO", posNo);
            parameterMap.put("REF_NO", refNo);
            parameterMap.put("REMARK", remark);
            parameterMap.put("EINV_TYPE", einvType);
            parameterMap.put("EINV_CODE1", einvCode1);
            parameterMap.put("EINV_CODE2", einvCode2);
            parameterMap.put("EINV_CODE3", einvCode3);
            
            // The dialog receives the current values, and only a CANCELLED value of exactly "N"
            // goes on; a missing key counts as a cancel.
            Map<String, String> mapping = EditView.showDialog(
                    applicationHome, 
                    parameterMap);
            
            
            //User cancelled the action
            if (!"N".equals(mapping.get("CANCELLED"))) {
                return;
            }
            
            
            // The edited values come from the returned map, not parameterMap. A key the dialog
            // leaves out yields null, which is then both pushed and written to the bean.
            String viewRefNo = mapping.get("REF_NO");
            String viewRemark = mapping.get("REMARK");
            String viewEinvType = mapping.get("EINV_TYPE");
            String viewEinvCode1 = mapping.get("EINV_CODE1");
            String viewEinvCode2 = mapping.get("EINV_CODE2");
            String viewEinvCode3 = mapping.get("EINV_CODE3");
            
            
            // Every mapped POSMAS column is skipped except the key, the document identity, the
            // editable fields and the audit fields. The push therefore writes only those columns,
            // and the other columns of the new Posmas, which are left unset, do not overwrite
            // stored data.
            Set<String> skippingFieldNames = getSkippingFieldNames();
            // The removals are case-sensitive. They match because getSkippingFieldNames
            // upper-cases each column name, so a column named "remark" becomes "REMARK" and is
            // removed here. Removing a name that is not present does nothing.
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("DOC_ID");
            skippingFieldNames.remove("DOC_DATE");
            skippingFieldNames.remove("REMARK");
            skippingFieldNames.remove("REF_NO");
            skippingFieldNames.remove("EINV_TYPE");
            skippingFieldNames.remove("EINV_CODE1");
            skippingFieldNames.remove("EINV_CODE2");
            skippingFieldNames.remove("EINV_CODE3");
            skippingFieldNames.remove("LASTUPDATE");
            skippingFieldNames.remove("LASTUPDATE_USER_ID");
            
            
            // Each skipped name is prefixed "POSMAS." to match the entity-qualified form passed to
            // customPushEntities. The counter i is incremented but never read.
            String[] skippingArrays = new String[0];
            int i = 0;
            for (String fieldName : skippingFieldNames) {
                // The array grows by one slot per name, so n skipped columns give n entries in
                // HashSet iteration order. For example, {"POS_NO", "MAS_NO"} gives "POSMAS.POS_NO"
                // and "POSMAS.MAS_NO" in either order.
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "POSMAS." + fieldName;
                i++;
                
            }
            
            Posmas posmas = new Posmas();
            // recKey is read as a BigInteger but the entity takes a BigDecimal. A null recKey
            // throws here and is caught by the outer handler.
            posmas.setRecKey(new BigDecimal(recKey));
            posmas.setDocId(docId);
            posmas.setDocDate(docDate);
            posmas.setRefNo(viewRefNo);
            posmas.setRemark(viewRemark);
            posmas.setEinvType(viewEinvType);
            posmas.setEinvCode1(viewEinvCode1);
            posmas.setEinvCode2(viewEinvCode2);
            posmas.setEinvCode3(viewEinvCode3);

            // The same timestamp is sent to the server and then copied to the bean, so the two
            // agree.
            Date lastupdate = new Date();
            posmas.setLastupdate(lastupdate);
            // The same user id is written back to the bean after the push.
            posmas.setLastupdateUserId(applicationHome.getUserId());
            
            
            
            
            // customPushEntities takes a list, which here holds the single Posmas.
            List<Object> posmases = new ArrayList<Object>();
            posmases.add(posmas);
            // The push is made under the application home's charset, app code, org, location and
            // user. It returns Properties that are checked below.
            Properties properties = EPBRemoteFunctionCall.customPushEntities(
                        applicationHome.getCharset(), 
                        applicationHome.getAppCode(), 
                        applicationHome.getOrgId(), 
                        applicationHome.getLocId(), 
                        applicationHome.getUserId(), 
                        posmases, 
                        skippingArrays);
            
            // The push counts as successful only if the server answered and the answer was
            // positive.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            
            if (!isPushSuccess) {
                // On failure no message is shown and the bean keeps its old values, so the row
                // still matches what was read.
                return;
            }
            
            // Only the edited and audit properties are written, and identity fields stay as read.
            // If a setter throws partway, the earlier properties remain set and the outer catch
            // logs, while the server already holds the change.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REF_NO, viewRefNo);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_REMARK, viewRemark);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_TYPE, viewEinvType);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_CODE1, viewEinvCode1);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_CODE2, viewEinvCode2);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_EINV_CODE3, viewEinvCode3);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, lastupdate);
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, applicationHome.getUserId());
            
            // The dialog title is the action's NAME, which postInit sets from ACTION_EDIT.
            JOptionPane.showMessageDialog(
                        null, 
                        bundle.getString("MESSAGE_EDIT_SUCCEEDED"), 
                        (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            
        } catch (Exception ex) {
            // Catches failures from the dialog, the push, the bean writes and the message, and
            // only logs them.
            LOG.error("error updating", ex);
        }
        
    }
    
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field [] entityClassFields;
        try {
            entityClassFields = Posmas.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        
        for (Field field : entityClassFields) {
            // Fields without @Column are not columns here and are left out.
            Annotation fieldAnnotation = field.getAnnotation(javax.persistence.Column.class);
            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        
        return skippingFieldNames;
    }
    
    
    /**
     * Runs from each constructor after super, when the bundle field initialiser has already run.
     */
    private void postInit() {
        // Record control is bypassed for this action.
        super.byPassRecordControl = true;
        putValue(NAME, bundle.getString("ACTION_EDIT"));
        // getResource returns null if the icon is missing, and the ImageIcon constructor then
        // throws, so construction fails.
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/epbresource/ui/resources/edit16_2.png")));
    }
    
    
    /**
     * The two constructors differ only in whether the target block is given directly or by its
     * index in the view.
     */
    public EditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    public EditAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }

}
