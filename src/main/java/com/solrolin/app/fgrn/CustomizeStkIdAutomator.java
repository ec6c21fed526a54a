/*
 * Fills a bean's stock-related properties from its stock id. initialize keeps the ApplicationHome
 * found in the value contexts. action then reads the stock id and loads the matching STKMAS row.
 * It copies the unit, model, name, line type and attribute ids into the bean, clears the attribute
 * values, and sets a default store and a PLU id. Each write is guarded by a check that the bean
 * has that property, so one automator serves beans with different field sets, and failures are
 * logged rather than thrown to the caller.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    /**
     * Bean property names read and written through PropertyUtils; each must match the bean's
     * getter and setter names exactly.
     */
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String lineTypeFieldName = "lineType";
    private final String modelFieldName = "model";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String storeIdFieldName = "storeId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private static final String stringEMPTY = "";
    private ApplicationHome applicationHome;

    /**
     * Names the property that action reads as its input.
     */
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * pluId and the stkattr1 to stkattr5 value fields are also written or cleared by action,
     * though they are not listed here.
     */
    public String[] getTargetFieldNames() {
        return new String[]{lineTypeFieldName,
                    stkattr1IdFieldName,
                    stkattr2IdFieldName,
                    stkattr3IdFieldName,
                    stkattr4IdFieldName,
                    stkattr5IdFieldName,
                    storeIdFieldName,
                    nameFieldName,
                    uomIdFieldName,
                    uomFieldName,
                    modelFieldName};
    }

    /**
     * Must run before action, because action passes the stored ApplicationHome to the default
     * store lookup.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object targetObject, ValueContext[] valueContexts) {
        try {
            // The property map is used only to test which properties the bean has; values are read
            // separately.
            Map map = PropertyUtils.describe(targetObject);
            String stkId = (String) PropertyUtils.getProperty(targetObject, stkIdFieldName);
            // A null or empty stock id leaves the bean untouched.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // current attribute values, used below for the PLU lookup before they are cleared
            String stkattr1 = map.containsKey(stkattr1FieldName) && PropertyUtils.getProperty(targetObject, stkattr1FieldName) != null ? PropertyUtils.getProperty(targetObject, stkattr1FieldName).toString() : stringEMPTY;
            String stkattr2 = map.containsKey(stkattr2FieldName) && PropertyUtils.getProperty(targetObject, stkattr2FieldName) != null ? PropertyUtils.getProperty(targetObject, stkattr2FieldName).toString() : stringEMPTY;
            String stkattr3 = map.containsKey(stkattr3FieldName) && PropertyUtils.getProperty(targetObject, stkattr3FieldName) != null ? PropertyUtils.getProperty(targetObject, stkattr3FieldName).toString() : stringEMPTY;
            String stkattr4 = map.containsKey(stkattr4FieldName) && PropertyUtils.getProperty(targetObject, stkattr4FieldName) != null ? PropertyUtils.getProperty(targetObject, stkattr4FieldName).toString() : stringEMPTY;
            String stkattr5 = map.containsKey(stkattr5FieldName) && PropertyUtils.getProperty(targetObject, stkattr5FieldName) != null ? PropertyUtils.getProperty(targetObject, stkattr5FieldName).toString() : stringEMPTY;
            // The lookup is by stock id alone; if no row is found, action returns before any
            // property is changed.
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }
            if (map.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(targetObject, uomIdFieldName, stkmas.getUomId());
            }
            // uom receives the stock's unit id, the same value written to uomId.
            if (map.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(targetObject, uomFieldName, stkmas.getUomId());
            }
            
            // model, name and line type are copied as they come from STKMAS, null included.
            if (map.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(targetObject, modelFieldName, stkmas.getModel());
            }
            if (map.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(targetObject, nameFieldName, stkmas.getName());
            }
            if (map.containsKey(lineTypeFieldName)) {
                PropertyUtils.setProperty(targetObject, lineTypeFieldName, stkmas.getLineType());
            }
            // Attribute ids come from the stock master and overwrite whatever ids the bean held.
            if (map.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }
            if (map.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }
            if (map.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr3IdFieldName, stkmas.getStkattr3Id());
            }
            if (map.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr4IdFieldName, stkmas.getStkattr4Id());
            }
            if (map.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr5IdFieldName, stkmas.getStkattr5Id());
            }
            // The attribute values are cleared after their ids are set, but the copies taken
            // earlier survive for the PLU lookup. For example, a bean with stkattr1 "RED" ends
            // with stkattr1 null, yet "RED" is still passed to getPluId.
            if (map.containsKey(stkattr1FieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr1FieldName, null);
            }
            if (map.containsKey(stkattr2FieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr2FieldName, null);
            }
            if (map.containsKey(stkattr3FieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr3FieldName, null);
            }
            if (map.containsKey(stkattr4FieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr4FieldName, null);
            }
            if (map.containsKey(stkattr5FieldName)) {
                PropertyUtils.setProperty(targetObject, stkattr5FieldName, null);
            }
            // The default store is looked up for the stock id even when the bean has no storeId
            // property.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(new ApplicationHomeVariable(applicationHome), stkId);
            if (map.containsKey(storeIdFieldName)) {
                PropertyUtils.setProperty(targetObject, storeIdFieldName, storeId);
            }
            if (map.containsKey(this.pluIdFieldName)) {
                // The org id here comes from EpbSharedObjects, not from the stored
                // ApplicationHome.
                String masOrgId = EpbSharedObjects.getOrgId();
                // Missing or null attribute properties reach getPluId as empty strings.
                String pluId = BusinessUtility.getPluId(masOrgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
                PropertyUtils.setProperty(targetObject, this.pluIdFieldName, pluId);
            }
        } catch (Exception ex) {
            // The failure is not rethrown, so properties set before it keep their new values.
            LOG.error("error in action", ex);
        }
    }

    /**
     * Does nothing; applicationHome stays set.
     */
    public void cleanup() {
    }
}
