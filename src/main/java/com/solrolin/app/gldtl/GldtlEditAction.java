/*
 * Lets a user edit the block flag, item reference, description and block reason of the selected
 * general-ledger detail row. act() checks the UPDATE privilege, reads the row's current values,
 * shows them in GldtlEditDialog, and, on confirm, pushes a Gldtl entity through a remote call.
 * Every other @Column of Gldtl is listed as a skipped field, so only the edited columns are
 * written. A success message is shown only when the remote response is both responsive and
 * positive; otherwise the action returns silently.
 */
package com.solrolin.app.gldtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Gldtl;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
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
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GldtlEditAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(GldtlEditAction.class);
    /**
     * Bean property names read from the selected row through PropertyUtils.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final String PROPERTY_ITEM_REF = "itemRef";
    private static final String PROPERTY_DESCRIPTION = "description";
    private static final String PROPERTY_BLOCK_REASON = "blockReason";
    private static final String PROPERTY_BLOCK_USER_ID = "blockUserId";
    private static final String PROPERTY_BLOCK_DATE = "blockDate";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private final ResourceBundle bundle;

    /**
     * The bundle must be loaded before postInit, which reads the action label from it.
     */
    public GldtlEditAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        bundle = ResourceBundle.getBundle("gldtl", BundleControl.getAppBundleControl());
        this.postInit();
    }

    @Override
    public void act(Object bean) {
        ApplicationHome applicationHome;
        BigDecimal recKey;
        Character blockFlg;
        String itemRef;
        String description;
        Date blockDate;
        String blockUserId;
        String blockReason;
        String timeStamp;
        Map<String, Object> parameterMap;
        GldtlEditDialog editDialog;
        Set<String> skippingFieldNames;
        String[] skippingArrays;
        int i;
        Gldtl gldtl;
        List<Object> arapdtls;
        Properties properties;
        boolean isPushSuccess;

        // No selected row or no application home ends the action silently.
        if (bean == null) {
            return;
        }

        applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // Checks the UPDATE privilege for this user, location and app code. On denial it shows a
        // message and stops before any value is read.
        if (!BusinessUtility.checkPrivilege(
                applicationHome.getUserId(),
                applicationHome.getLocId(),
                applicationHome.getAppCode(),
                "UPDATE")) {
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_NO_PRI_TO_EDIT"),
                    (String) this.getValue(NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Any missing property or wrong type is logged and ends the action before the dialog
        // opens.
        try {
            recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            itemRef = (String) PropertyUtils.getProperty(bean, PROPERTY_ITEM_REF);
            description = (String) PropertyUtils.getProperty(bean, PROPERTY_DESCRIPTION);
            blockDate = (Date) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_DATE);
            blockUserId = (String) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_USER_ID);
            blockReason = (String) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_REASON);
            timeStamp = (String) PropertyUtils.getProperty(bean, PROPERTY_TIME_STAMP);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        // Column-style keys carry the current values into the dialog. TIME_STAMP is passed in, but
        // it is never set on the entity below and stays in the skip list.
        parameterMap = new HashMap<String, Object>();
        parameterMap.put("REC_KEY", recKey);
        parameterMap.put("BLOCK_FLG", blockFlg);
        parameterMap.put("ITEM_REF", itemRef);
        parameterMap.put("BLOCK_REASON", blockReason);
        parameterMap.put("BLOCK_USER_ID", blockUserId);
        parameterMap.put("DESCRIPTION", description);
        parameterMap.put("TIME_STAMP", timeStamp);
        parameterMap.put("BLOCK_DATE", blockDate);

        editDialog = new GldtlEditDialog(parameterMap);
        View.showDialog(editDialog, (String) this.getValue(NAME));
        if (editDialog.isCancelled()) {
            return;
        }

        /* Update the records */
        skippingFieldNames = this.getSkippingFieldNames();
        skippingFieldNames.remove("REC_KEY");
        skippingFieldNames.remove("BLOCK_FLG");
        skippingFieldNames.remove("ITEM_REF");
        skippingFieldNames.remove("BLOCK_REASON");
        skippingFieldNames.remove("BLOCK_USER_ID");
        skippingFieldNames.remove("DESCRIPTION");
        skippingFieldNames.remove("BLOCK_DATE");
        skippingArrays = new String[0];
        i = 0;
        // The array grows by one slot per name. Because the source is a HashSet, the order of the
        // names is not fixed.
        for (String fieldName : skippingFieldNames) {
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            skippingArrays[skippingArrays.length - 1] = "GLDTL." + fieldName;
            i++;
        }

        // blockUserId and blockDate come from the current user and the current time, not from the
        // dialog or the original row. Every save therefore restamps them, even when the block flag
        // is unchanged.
        gldtl = new Gldtl();
        gldtl.setRecKey(recKey);
        gldtl.setBlockFlg(editDialog.getBlockFlg());
        gldtl.setItemRef(editDialog.getItemRef());
        gldtl.setBlockReason(editDialog.getBlockReason());
        gldtl.setBlockUserId(applicationHome.getUserId());
        gldtl.setBlockDate(new Date());
        gldtl.setDescription(editDialog.getDescription());

        arapdtls = new ArrayList<Object>();
        arapdtls.add(gldtl);

        properties = EPBRemoteFunctionCall.customPushEntities(
                applicationHome.getCharset(),
                applicationHome.getAppCode(),
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getUserId(),
                arapdtls,
                skippingArrays);
        // Both checks must pass. A failed or negative push returns without any message.
        isPushSuccess =
                EPBRemoteFunctionCall.isResponsive(properties) && 
                EPBRemoteFunctionCall.isPositiveResponse(properties);
        if (!isPushSuccess) {
            return;
        }
        JOptionPane.showMessageDialog(
                null,
                bundle.getString("MESSAGE_EDIT_SUCCEEDED"),
                (String) this.getValue(NAME),
                JOptionPane.INFORMATION_MESSAGE);
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames;
        Field[] entityClassFields;
        Annotation fieldAnnotation;
        String columnName;

        skippingFieldNames = new HashSet<String>();

        try {
            entityClassFields = Gldtl.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }

        for (Field field : entityClassFields) {
            fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }

        return skippingFieldNames;
    }

    /**
     * This name is also used as the title of the privilege message, the edit dialog and the
     * success message.
     */
    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_EDIT"));
    }
}
