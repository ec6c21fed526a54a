/*
 * Runs a lookup of related document-line information when the associated field of a line bean is
 * validated, and never reports a failure. validate builds a fresh head bean by filling each
 * property of the head template class from the value contexts, and clones the line bean. For stkId
 * or pluId fields, when store bring-up is enabled and the line has storeId and stkId properties,
 * it first fills the line clone with a default store, or with the stock item and attributes found
 * for the PLU. It then calls EpbApplicationUtility.getRelatedInformationForDocumentLine with both
 * beans. initialize and cleanup manage the ApplicationHomeVariable that validate needs, and all
 * paths return null.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.beans.PropertyDescriptor;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LegacyDocumentLineRelatedInformationValidator
    implements Validator {
    private static final Log LOG = LogFactory.getLog(LegacyDocumentLineRelatedInformationValidator.class);
    /**
     * Its class must have a public no-argument constructor, since validate creates head beans with
     * newInstance.
     */
    private final Class documentHeadTemplateClass;
    private final String associatedFieldName;
    private final boolean autoBringupStore;
    private final boolean isSales;
    private ApplicationHomeVariable applicationHomeVariable;

    /**
     * Leaves both flags false, so the store and PLU bring-up steps are always skipped.
     */
    public LegacyDocumentLineRelatedInformationValidator(Class documentHeadTemplateClass, String associatedFieldName) {
        this.documentHeadTemplateClass = documentHeadTemplateClass;
        this.associatedFieldName = associatedFieldName;
        this.autoBringupStore = false;
        this.isSales = false;

    }

    public LegacyDocumentLineRelatedInformationValidator(Class documentHeadTemplateClass, String associatedFieldName, boolean isSales, boolean autoBringupStore) {
        this.documentHeadTemplateClass = documentHeadTemplateClass;
        this.associatedFieldName = associatedFieldName;
        this.autoBringupStore = autoBringupStore;
        this.isSales = isSales;
    }

    @Override
    public final String[] getAssociatedFieldNames() {
        return new String[]{associatedFieldName};
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public final void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome != null) {
            applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        }
    }

    @Override
    public final Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            if (applicationHomeVariable == null) {
                return null;
            }
            // A new head bean is made on each call, so no head values carry over between
            // validations.
            final Object documentHeadBean = documentHeadTemplateClass.newInstance();
            final String documentHeadTemplateClassName = documentHeadTemplateClass.getName();
            final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(documentHeadTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                final String fieldName = propertyDescriptor.getName();
                // Each head property is looked up in the contexts scoped to the head template
                // class name; the value found, possibly null, is set on the new bean.
                final Object value = ValueContextUtility.findValueIn(valueContexts, fieldName, documentHeadTemplateClassName, false);
                BeanUtils.setProperty(documentHeadBean, fieldName, value);
            }
            // Store and PLU results are written onto this clone, which is what the line lookup
            // receives.
            final Object lineBean = BeanUtils.cloneBean(bean);
            // The null check is needed because a switch on a null String throws
            // NullPointerException.
            if (null != associatedFieldName) {
                switch (associatedFieldName) {
                    case PROPERTIES_STK_ID:
                    case PROPERTIES_PLU_ID: {
                        // Bring-up needs the flag and a line type with both storeId and stkId
                        // properties, in the PLU case as well as the stock case.
                        if (autoBringupStore) {
                            final Map headerMeta = PropertyUtils.describe(documentHeadBean);
                            final Map lineMeta = PropertyUtils.describe(lineBean);
                            if (lineMeta.containsKey(PROPERTIES_STORE_ID) && lineMeta.containsKey(PROPERTIES_STK_ID)) {
                                // The header's locId is used when the head bean has that property,
                                // otherwise the home location.
                                final String locId = headerMeta.containsKey(PROPERTIES_LOC_ID) ? (String) BeanUtils.getProperty(documentHeadBean, PROPERTIES_LOC_ID) : applicationHomeVariable.getHomeLocId();
                                switch (associatedFieldName) {
                                    case PROPERTIES_STK_ID: {
                                        final String stkId = (String) BeanUtils.getProperty(lineBean, PROPERTIES_STK_ID);
                                        // A line without a lineType property is treated as a stock
                                        // item "S"; other line types skip bring-up.
                                        final String lineType = lineMeta.containsKey(PROPERTIES_LINE_TYPE) ? (String) BeanUtils.getProperty(lineBean, PROPERTIES_LINE_TYPE) : STOCKITEM;
                                        if (stkId != null && stkId.trim().length() != 0 && STOCKITEM.equals(lineType)) {
                                            // The default-store query gets a copy with its home
                                            // location replaced by locId, so the shared
                                            // applicationHomeVariable keeps its own location.
                                            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                                            modifiedApplicationHomeVariable.setHomeLocId(locId);
                                            final String defStoreId;
                                            // Sales documents whose head has a custId use the
                                            // customer-aware default-store query; all others use
                                            // the stock-only one.
                                            if (isSales && headerMeta.containsKey(PROPERTIES_CUST_ID)) {
                                                final String custId = (String) BeanUtils.getProperty(documentHeadBean, PROPERTIES_CUST_ID);
                                                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(modifiedApplicationHomeVariable, stkId, custId);
                                            }
                                            else {
                                                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(modifiedApplicationHomeVariable, stkId);
                                            }
                                            // A null or blank default store leaves any existing
                                            // storeId on the line untouched.
                                            if (defStoreId != null && defStoreId.trim().length() != 0) {
                                                BeanUtils.setProperty(lineBean, PROPERTIES_STORE_ID, defStoreId);
                                            }
                                        }
                                        break;
                                    }
                                    case PROPERTIES_PLU_ID: {
                                        if (lineMeta.containsKey(PROPERTIES_PLU_ID)) {
                                            final String pluId = (String) BeanUtils.getProperty(lineBean, PROPERTIES_PLU_ID);
                                            final String lineType = lineMeta.containsKey(PROPERTIES_LINE_TYPE) ? (String) BeanUtils.getProperty(lineBean, PROPERTIES_LINE_TYPE) : STOCKITEM;
                                            if (pluId != null && pluId.trim().length() != 0 && STOCKITEM.equals(lineType)) {
                                                // PLU lookup uses the home organisation, the chosen
                                                // locId and the PLU id, passing the flag "N".
                                                final PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), locId, pluId, "N");
                                                // Nothing is copied unless the PLU resolves to a
                                                // non-blank stock id.
                                                if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().trim().length() != 0) {
                                                    BeanUtils.setProperty(lineBean, PROPERTIES_STK_ID, pluBean.getStkId());
                                                    // Each of the five attributes is copied only if the
                                                    // line bean has that property, so line types with
                                                    // fewer attribute fields still work.
                                                    if (lineMeta.containsKey(PROPERTIES_STKATTR1)) {
                                                        BeanUtils.setProperty(lineBean, PROPERTIES_STKATTR1, pluBean.getStkattr1());
                                                    }
                                                    if (lineMeta.containsKey(PROPERTIES_STKATTR2)) {
                                                        BeanUtils.setProperty(lineBean, PROPERTIES_STKATTR2, pluBean.getStkattr2());
                                                    }
                                                    if (lineMeta.containsKey(PROPERTIES_STKATTR3)) {
                                                        BeanUtils.setProperty(lineBean, PROPERTIES_STKATTR3, pluBean.getStkattr3());
                                                    }
                                                    if (lineMeta.containsKey(PROPERTIES_STKATTR4)) {
                                                        BeanUtils.setProperty(lineBean, PROPERTIES_STKATTR4, pluBean.getStkattr4());
                                                    }
                                                    if (lineMeta.containsKey(PROPERTIES_STKATTR5)) {
                                                        BeanUtils.setProperty(lineBean, PROPERTIES_STKATTR5, pluBean.getStkattr5());
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // Runs even when no bring-up happened; passing null fills the last argument with
            // nothing.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, documentHeadBean, lineBean, null);
            return null;
        }
        catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            return null;
        }
    }

    @Override
    public final void cleanup() {
        applicationHomeVariable = null;
    }

    private final static String PROPERTIES_LOC_ID = "locId";
    private final static String PROPERTIES_CUST_ID = "custId";
    private final static String PROPERTIES_STK_ID = "stkId";
    private final static String PROPERTIES_PLU_ID = "pluId";
    private final static String PROPERTIES_LINE_TYPE = "lineType";
    private final static String PROPERTIES_STKATTR1 = "stkattr1";
    private final static String PROPERTIES_STKATTR2 = "stkattr2";
    private final static String PROPERTIES_STKATTR3 = "stkattr3";
    private final static String PROPERTIES_STKATTR4 = "stkattr4";
    private final static String PROPERTIES_STKATTR5 = "stkattr5";
    private final static String PROPERTIES_STORE_ID = "storeId";
    private static final String STOCKITEM = "S";
}
