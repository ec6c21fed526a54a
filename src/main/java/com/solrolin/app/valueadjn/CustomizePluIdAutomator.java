/*
 * Fills a bean's product fields from a product lookup keyed by its pluId. The framework is
 * expected to call initialize first, which captures the ApplicationHome whose org, location and
 * user ids action later passes to EpPluUtility.getPluinvutl. getSourceFieldName names pluId as the
 * trigger and getTargetFieldNames lists the 17 fields action may write. action reads and writes
 * the applicant only through PropertyUtils reflection, and it sets a property only when
 * PropertyUtils.describe reports it. Any failure is logged rather than thrown, so the caller never
 * sees an exception from a lookup.
 */
package com.solrolin.app.valueadjn;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.EpPluUtility;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 *
 * <p>Title: CustomizePluIdAutomator</p>
 * <p>Description: Application Component </p>
 */
class CustomizePluIdAutomator implements Automator {

    /**
     * Shared by every instance; action uses it only to record failures, which are otherwise
     * swallowed.
     */
    private static final Log LOG = LogFactory.getLog(CustomizePluIdAutomator.class);
    /**
     * These names are the bean property names passed to PropertyUtils, so they must match the
     * applicant's getter and setter names exactly.
     */
    private final String pluIdFieldName = "pluId";
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String newValueFieldName = "newValue";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    private static final String skuIdFieldName = "skuId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    /**
     * Stays null until initialize runs, so an action call before initialize fails on getOrgId and
     * is only logged.
     */
    private ApplicationHome applicationHome;

    CustomizePluIdAutomator() {
    }

    /**
     * Obtain the name of the source field of this automator.
     *
     * @return the name of the source field of this automator.
     */
    public String getSourceFieldName() {
        // A change to pluId is what triggers action.
        return this.pluIdFieldName;
    }

    /**
     * Obtain the names of the fields to be modified by this automator
     *
     * @return the names of the target fields.
     */
    public String[] getTargetFieldNames() {
        // The size 17 must match the indices 0 to 16 below, so adding a target means growing the
        // array as well.
        String[] targetFieldNames = new String[17];
        targetFieldNames[0] = this.nameFieldName;
        targetFieldNames[1] = this.stkIdFieldName;
        targetFieldNames[2] = this.modelFieldName;
        targetFieldNames[3] = this.uomFieldName;
        targetFieldNames[4] = this.uomIdFieldName;

        targetFieldNames[5] = this.stkattr1FieldName;
        targetFieldNames[6] = this.stkattr1IdFieldName;
        targetFieldNames[7] = this.stkattr2FieldName;
        targetFieldNames[8] = this.stkattr2IdFieldName;
        targetFieldNames[9] = this.stkattr3FieldName;
        targetFieldNames[10] = this.stkattr3IdFieldName;
        targetFieldNames[11] = this.stkattr4FieldName;
        targetFieldNames[12] = this.stkattr4IdFieldName;
        targetFieldNames[13] = this.stkattr5FieldName;
        targetFieldNames[14] = this.stkattr5IdFieldName;
        targetFieldNames[15] = this.skuIdFieldName;
        targetFieldNames[16] = this.newValueFieldName;
        return targetFieldNames;
    }

    public void initialize(ValueContext[] contexts) {
        // Captures the ApplicationHome from the contexts once, so each later action call reuses
        // the same org, location and user.
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    public void action(Object applicant, ValueContext[] contexts) {

        try {
            String orgId = this.applicationHome.getOrgId();
            // locId is read with getLocId, so the lookup below receives the user's current location.
            String locId = this.applicationHome.getLocId();
            String userId = this.applicationHome.getUserId();
            // The cast means a pluId property that is not a String throws ClassCastException,
            // which the catch below logs.
            String pluId = (String) PropertyUtils.getProperty(applicant,
                       this.pluIdFieldName);

            // A null or empty pluId leaves the applicant untouched.
            if(null==pluId||pluId.length()==0)return;
            final PluBean pluBean = EpPluUtility.getPluinvutl(orgId, locId,
                    userId, pluId);

            // The lookup must return a product that has a non-empty stkId; otherwise nothing on
            // the applicant is changed.
            if(null==pluBean)return;
            if(null==pluBean.getStkId()||"".equals(pluBean.getStkId()))return;
            // describe yields the readable property names, and each containsKey check below lets
            // beans that lack a field skip it instead of failing.
            Map propertyMap = PropertyUtils.describe(applicant);

            if(propertyMap.containsKey(this.nameFieldName))
                    PropertyUtils.setProperty(applicant, this.nameFieldName, pluBean.getName());
            if(propertyMap.containsKey(this.stkIdFieldName))
                    PropertyUtils.setProperty(applicant, this.stkIdFieldName, pluBean.getStkId());
            if(propertyMap.containsKey(this.modelFieldName))
                    PropertyUtils.setProperty(applicant, this.modelFieldName, pluBean.getModel());
            if(propertyMap.containsKey(this.uomIdFieldName))
                    PropertyUtils.setProperty(applicant, this.uomIdFieldName, pluBean.getUomId());
            // uom receives the uom id as well, so uom and uomId end up holding the same value.
            if(propertyMap.containsKey(this.uomFieldName))
                    PropertyUtils.setProperty(applicant, this.uomFieldName, pluBean.getUomId());   
            final BigDecimal newValue = (BigDecimal) PropertyUtils.getProperty(applicant, this.newValueFieldName);
            // An existing newValue is kept, and only a null one becomes zero, so a later
            // calculation always sees a number.
            if (newValue == null) {
                if(propertyMap.containsKey(this.newValueFieldName))
                    PropertyUtils.setProperty(applicant, this.newValueFieldName, BigDecimal.ZERO);
            }

            if (propertyMap.containsKey(this.skuIdFieldName)) {
                PropertyUtils.setProperty(applicant, this.skuIdFieldName, pluBean.getSkuId());
            }

            // Attribute ids are copied first and their descriptions after; each pair is written
            // independently, depending on which properties the bean exposes.
            if (propertyMap.containsKey(this.stkattr1IdFieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr1IdFieldName, pluBean.getStkattr1Id());
            }
            if (propertyMap.containsKey(this.stkattr2IdFieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr2IdFieldName, pluBean.getStkattr2Id());
            }
            if (propertyMap.containsKey(this.stkattr3IdFieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr3IdFieldName, pluBean.getStkattr3Id());
            }
            if (propertyMap.containsKey(this.stkattr4IdFieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr4IdFieldName, pluBean.getStkattr4Id());
            }
            if (propertyMap.containsKey(this.stkattr5IdFieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr5IdFieldName, pluBean.getStkattr5Id());
            }

            if (propertyMap.containsKey(this.stkattr1FieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr1FieldName, pluBean.getStkattr1());
            }
            if (propertyMap.containsKey(this.stkattr2FieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr2FieldName, pluBean.getStkattr2());
            }
            if (propertyMap.containsKey(this.stkattr3FieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr3FieldName, pluBean.getStkattr3());
            }
            if (propertyMap.containsKey(this.stkattr4FieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr4FieldName, pluBean.getStkattr4());
            }
            if (propertyMap.containsKey(this.stkattr5FieldName)) {
                PropertyUtils.setProperty(applicant, this.stkattr5FieldName, pluBean.getStkattr5());
            }
        } catch (Throwable ex) {
            // Fields written before the failure keep their new values, because nothing is rolled
            // back.
            LOG.error("error in action", ex);
        }

    }//end of action()

    /**************************************************************************
     * Cleanup all resources used by this automator
     **************************************************************************/
    public void cleanup() {
    }//end of cleanup
}//end of class
