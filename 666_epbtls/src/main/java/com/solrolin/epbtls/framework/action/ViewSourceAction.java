/*
 * Swing action that opens another application on the record pointed to by the single row selected
 * in a block view. act skips a null row or a missing application home, then picks a route by the
 * type given at construction. Dynamic documents read the target application code from the row,
 * documents use the fixed sourceAppCode, and vouchers use a fixed code. Each route reads a numeric
 * record key, and optionally a location id, from the row bean's properties, and passes the key as
 * the only REC_KEY parameter. The home location is overridden only when a location was found; a
 * failure reading properties is logged and nothing opens.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewSourceAction extends SingleSelectAction {
    
    /**
     * These codes select both the label and icon in postInit and the route in act; a value outside
     * 0 to 3 leaves the action with null name and icon, and act then does nothing.
     */
    public static final int TYPE_DOCUMENT = 0;
    public static final int TYPE_VOUCHER = 1;
    public static final int TYPE_STCOK_VOUCHER = 2;
    public static final int TYPE_DYNAMIC_DOCUMENT = 3;
    
    @Override
    public void act(Object bean) {
        // The row bean is the source of the key, so with no selected row there is nothing to open.
        if (bean == null) {
            return;
        }
        // The home is copied into the ApplicationHomeVariable that carries org and location into
        // the opened application, so without it the action stops.
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (TYPE_DYNAMIC_DOCUMENT == type) {
            doDynamicDocument(bean, applicationHome);
        } else if (TYPE_DOCUMENT == type) {
            doDocument(bean, applicationHome);
        } else if (TYPE_STCOK_VOUCHER == type) {
        } else if (TYPE_VOUCHER == type) {
            doVoucherDocument(bean, applicationHome);
        }
    }
    
    /**
     * Only the document and dynamic-document types honour suggestedName, and only when it is
     * non-empty; an empty string falls back to the bundle text. Short and long descriptions copy
     * the resolved name, so the tooltip reads the same as the label. Must run after type and
     * suggestedName are assigned, which is why each constructor calls it last.
     */
    private void postInit() {
        String name = null;
        Icon icon = null;
        if (TYPE_DOCUMENT == type || TYPE_DYNAMIC_DOCUMENT == type) {
            name = (suggestedName != null && suggestedName.length() != 0) ? suggestedName : bundle.getString("ACTION_VIEW_DOCUMENT");
            icon = DOCUMENT_ICON;
        } else if (TYPE_VOUCHER == type) {
            name = bundle.getString("ACTION_VIEW_VOUCHER");
            icon = VOUCHER_ICON;
        } else if (TYPE_STCOK_VOUCHER == type) {
            name = bundle.getString("ACTION_VIEW_STOCK_VOUCHER");
            icon = STOCK_VOUCHER_ICON;
        }
        this.putValue(Action.NAME, name);
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.SMALL_ICON, icon);
    }
    
    /**
     * Each property name falls back to its srcCode, srcRecKey or srcLocId default in two cases:
     * when no override was given, and when the bean has no property under the override, judged by
     * getPropertyDescriptor returning null. For example, an override of origKey on a bean without
     * it reads srcRecKey instead.
     */
    private void doDynamicDocument(Object bean, ApplicationHome applicationHome) {
        String srcCode;
        BigDecimal recKey;
        String locId;
        try {
            String srcCodePropertyName = srcCodeFieldName == null ? PROPERTY_SRC_CODE : srcCodeFieldName;
            PropertyDescriptor srcCodeDescriptor = PropertyUtils.getPropertyDescriptor(bean, srcCodePropertyName);
            srcCode = srcCodeDescriptor != null ? BeanUtils.getProperty(bean, srcCodePropertyName) : BeanUtils.getProperty(bean, PROPERTY_SRC_CODE);
            String srcRecKeyPropertyName = srcRecKeyFieldName == null ? PROPERTY_SRC_REC_KEY : srcRecKeyFieldName;
            PropertyDescriptor recKeyDescriptor = PropertyUtils.getPropertyDescriptor(bean, srcRecKeyPropertyName);
            // BeanUtils returns the value as text, so a key of 1001 becomes BigDecimal 1001. A
            // null value makes toString throw and non-numeric text throws NumberFormatException;
            // both are caught below, so nothing opens.
            recKey = recKeyDescriptor != null ? new BigDecimal(BeanUtils.getProperty(bean, srcRecKeyPropertyName).toString()) : new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_SRC_REC_KEY).toString());
            String srcLocIdPropertyName = srcLocIdFieldName == null ? PROPERTY_SRC_LOC_ID : srcLocIdFieldName;
            PropertyDescriptor locIdDescriptor = PropertyUtils.getPropertyDescriptor(bean, srcLocIdPropertyName);
            // The location is the only optional value: if neither the override nor srcLocId
            // exists, the result is null and the current home location is kept. srcCode and the
            // key have no such check, so a bean missing them ends in the catch.
            locId = locIdDescriptor != null ? BeanUtils.getProperty(bean, srcLocIdPropertyName) : PropertyUtils.getPropertyDescriptor(bean, PROPERTY_SRC_LOC_ID) != null ? BeanUtils.getProperty(bean, PROPERTY_SRC_LOC_ID) : null;
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PARAMETER_REC_KEY, recKey);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        if (locId != null) {
            applicationHomeVariable.setHomeLocId(locId);
        }
        // The application to open comes from the row itself, so a single action can open a
        // different application for each row.
        EpbApplicationUtility.callEpbApplication(srcCode, parameters, applicationHomeVariable);
    }
    
    /**
     * Opens the fixed application given as sourceAppCode, reading the key from srcRecKeyFieldName
     * if set and from recKey otherwise, and the location from srcLocIdFieldName if set and from
     * locId otherwise. The location is optional: a bean without that property opens with the
     * current home location.
     */
    private void doDocument(Object bean, ApplicationHome applicationHome) {
        BigDecimal recKey;
        String locId;
        try {
            String recKeyPropertyName = srcRecKeyFieldName == null ? PROPERTY_REC_KEY : srcRecKeyFieldName;
            // Unlike the dynamic route, an override name the bean lacks is not replaced by recKey.
            // The lookup throws and the catch stops the action.
            recKey = new BigDecimal(BeanUtils.getProperty(bean, recKeyPropertyName).toString());
            String locIdPropertyName = srcLocIdFieldName == null ? PROPERTY_LOC_ID : srcLocIdFieldName;
            PropertyDescriptor locIdDescriptor = PropertyUtils.getPropertyDescriptor(bean, locIdPropertyName);
            locId = locIdDescriptor != null ? BeanUtils.getProperty(bean, locIdPropertyName) : null;
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PARAMETER_REC_KEY, recKey);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        if (locId != null) {
            applicationHomeVariable.setHomeLocId(locId);
        }
        // sourceAppCode is fixed per action, so every row opens the same application.
        EpbApplicationUtility.callEpbApplication(sourceAppCode, parameters, applicationHomeVariable);
    }
    
    /**
     * Ignores the field-name overrides: the key always comes from vouRecKey, the location from
     * locId, and the application code is a constant. A bean without vouRecKey, or with a null
     * value there, is logged and nothing opens.
     */
    private void doVoucherDocument(Object bean, ApplicationHome applicationHome) {
        BigDecimal recKey;
        String locId;
        try {
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_VOU_REC_KEY).toString());
            PropertyDescriptor locIdDescriptor = PropertyUtils.getPropertyDescriptor(bean, PROPERTY_LOC_ID);
            locId = locIdDescriptor != null ? BeanUtils.getProperty(bean, PROPERTY_LOC_ID) : null;
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(PARAMETER_REC_KEY, recKey);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        if (locId != null) {
            applicationHomeVariable.setHomeLocId(locId);
        }
        EpbApplicationUtility.callEpbApplication("VOUN", parameters, applicationHomeVariable);
    }
    
    private static final Log LOG = LogFactory.getLog(ViewSourceAction.class);
    private static final Icon DOCUMENT_ICON = new ImageIcon(ViewSourceAction.class.getResource("/com/solrolin/epbtls/internal/resources/document16.png"));
    private static final Icon VOUCHER_ICON = new ImageIcon(ViewSourceAction.class.getResource("/com/solrolin/epbtls/internal/resources/voucher16.png"));
    private static final Icon STOCK_VOUCHER_ICON = new ImageIcon(ViewSourceAction.class.getResource("/com/solrolin/epbtls/internal/resources/stockvoucher16.png"));
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_SRC_CODE = "srcCode";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_SRC_LOC_ID = "srcLocId";
    private static final String PROPERTY_VOU_REC_KEY = "vouRecKey";
    private static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * An instance field, so it is set after the superclass constructor returns and before each
     * constructor body runs, which makes it ready when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * The three field-name overrides below are null when not given, and the do methods read null
     * as "use the default property name".
     */
    private final int type;
    private final String sourceAppCode;
    private final String srcCodeFieldName;
    private final String srcRecKeyFieldName;
    private final String srcLocIdFieldName;
    private final String suggestedName;
    
    /**
     * Fixed application, default property names and the bundle label.
     */
    public ViewSourceAction(View compoundView, int blockViewIndex, int type, String sourceAppCode) {
        super(compoundView, blockViewIndex);
        this.type = type;
        this.sourceAppCode = sourceAppCode;
        srcCodeFieldName = null;
        srcRecKeyFieldName = null;
        srcLocIdFieldName = null;
        suggestedName = null;
        postInit();
    }
    
    /**
     * Fixed application with optional overrides for the key and location property names, and an
     * optional label used only by the document types. A null override keeps the default name.
     */
    public ViewSourceAction(View compoundView, int blockViewIndex, int type, String sourceAppCode, String srcRecKeyFieldName, String srcLocIdFieldName, String suggestedName) {
        super(compoundView, blockViewIndex);
        this.type = type;
        this.sourceAppCode = sourceAppCode;
        srcCodeFieldName = null;
        this.srcRecKeyFieldName = srcRecKeyFieldName;
        this.srcLocIdFieldName = srcLocIdFieldName;
        this.suggestedName = suggestedName;
        postInit();
    }
    
    /**
     * srcCodeFieldName names the property holding the application code and sourceAppCode is null.
     * This form pairs with TYPE_DYNAMIC_DOCUMENT, the only route that reads srcCodeFieldName.
     */
    public ViewSourceAction(View compoundView, int blockViewIndex, int type, String srcCodeFieldName, String srcRecKeyFieldName, String srcLocIdFieldName) {
        super(compoundView, blockViewIndex);
        this.type = type;
        this.sourceAppCode = null;
        this.srcCodeFieldName = srcCodeFieldName;
        this.srcRecKeyFieldName = srcRecKeyFieldName;
        this.srcLocIdFieldName = srcLocIdFieldName;
        this.suggestedName = null;
        postInit();
    }
    
}
