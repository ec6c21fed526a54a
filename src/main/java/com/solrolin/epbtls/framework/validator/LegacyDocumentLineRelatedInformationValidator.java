/*
 * Shows related information for a document line after a watched line field changes, and never
 * fails validation. validate rebuilds the document head from the value contexts into a fresh
 * instance of the head template class and works on a copy of the line bean. When the field is
 * stkId or pluId and store defaulting is on, it fills the default storeId, or resolves the PLU to
 * a stock id and attributes, on that copy. For the SON app it may also send campaign details to
 * the wizard. The head and the amended copy then go to EpbApplicationUtility; initialize must
 * supply an application home first, or validate does nothing.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.CustomizeCampaignInformationValidator;

import java.beans.PropertyDescriptor;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LegacyDocumentLineRelatedInformationValidator implements Validator {

    public final String[] getAssociatedFieldNames() {
        return new String[]{associatedFieldName};
    }

    public final String getDescription() {
        return null;
    }

    public final int getPriority() {
        return 2;
    }

    public final boolean suspendOthersWhenFail() {
        return false;
    }

    public final void initialize(ValueContext[] vc) {
        ApplicationHome home = ValueContextUtility.findApplicationHome(vc);
        if(home!=null){
            applicationHomeVariable = new ApplicationHomeVariable(home);
        }
    }

    public final Validation validate(Object bean, ValueContext[] vc) {
        try {
            if (applicationHomeVariable == null) {
                return null;
            }
            //先处理documentHead符合条件
            Object entityDocumentHeadInstance = documentHeadTemplateClass.newInstance();
            String documentHeadTemplateClassName = documentHeadTemplateClass.getName();
            PropertyDescriptor[] propertyDescriptorArray = PropertyUtils.getPropertyDescriptors(documentHeadTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptorArray) {
                String field = propertyDescriptor.getName();
                Object fieldValue = ValueContextUtility.findValueIn(vc, field, documentHeadTemplateClassName, false);
                BeanUtils.setProperty(entityDocumentHeadInstance, field, fieldValue);
            }
            // All line changes below are made on this copy, which is what the related-information
            // lookup receives; the caller's bean is not written here.
            Object entityInstance = BeanUtils.cloneBean(bean);
            // Defaulting runs only for the two item fields and only when autoBringupStore is set,
            // which the two-argument constructor never does.
            if((PROPERTIES_STK_ID.equals(associatedFieldName) || PROPERTIES_PLU_ID.equals(associatedFieldName)) && autoBringupStore){
                Map masterProperties = PropertyUtils.describe(entityDocumentHeadInstance);
                Map slaveProperties = PropertyUtils.describe(entityInstance);
                // describe is used only to test which properties each bean has. Both branches need
                // the line to have storeId and stkId properties, the PLU branch included.
                if(slaveProperties.containsKey(PROPERTIES_STORE_ID)){
                    if(slaveProperties.containsKey(PROPERTIES_STK_ID)){
                        String locId;
                        // The head's own locId takes precedence over the home location; for
                        // example, a head with locId W2 makes the store and PLU lookups use W2.
                        if (masterProperties.containsKey(PROPERTIES_LOC_ID)) {
                            locId = (String) BeanUtils.getProperty(entityDocumentHeadInstance, PROPERTIES_LOC_ID);
                        } else {
                            locId = applicationHomeVariable.getHomeLocId();
                        }
                        if (PROPERTIES_STK_ID.equals(associatedFieldName)) {
                            String stkId = (String) BeanUtils.getProperty(entityInstance, PROPERTIES_STK_ID);
                            String lineType;
                            // A line without a lineType property is treated as a stock line, and a
                            // line without skuId passes an empty sku.
                            if (slaveProperties.containsKey(PROPERTIES_LINE_TYPE)) {
                                lineType = (String) BeanUtils.getProperty(entityInstance, PROPERTIES_LINE_TYPE);
                            } else {
                                lineType = STOCKITEM;
                            }
                            String skuId;
                            if (slaveProperties.containsKey(PROPERTIES_SKU_ID)) {
                                skuId = (String) BeanUtils.getProperty(entityInstance, PROPERTIES_SKU_ID);
                            } else {
                                skuId = EMPTY;
                            }
                            // Only a non-blank stock id on a stock line of type S triggers the
                            // lookup; other line types keep their store.
                            if (stkId != null && stkId.trim().length() != 0 && STOCKITEM.equals(lineType)) {
                                // The home variable is copied and its location replaced, so the
                                // lookup sees the document location while the validator's own home
                                // variable stays unchanged.
                                ApplicationHomeVariable applicationHomeVariableClone = new ApplicationHomeVariable();
                                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, applicationHomeVariableClone);
                                applicationHomeVariableClone.setHomeLocId(locId);
                                String storeId;
                                // Sales documents pass the head's custId so the default store can
                                // depend on the customer. Otherwise, or when the head has no
                                // custId, null is passed.
                                if (isSales && masterProperties.containsKey(PROPERTIES_CUST_ID)) {
                                    String custId = (String) BeanUtils.getProperty(entityDocumentHeadInstance, PROPERTIES_CUST_ID);
                                    storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariableClone, stkId, custId, skuId);
                                } else {
                                    storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariableClone, stkId, null, skuId);
                                }
                                // A blank result leaves the line's current storeId as it is.
                                if (storeId != null && storeId.trim().length() != 0) {
                                    BeanUtils.setProperty(entityInstance, PROPERTIES_STORE_ID, storeId);
                                }
                                // Campaign details are sent only for app code SON with the
                                // CAMPRICE setting Y for this location and organisation. The head
                                // then needs custId and docDate properties; if one is missing, the
                                // exception ends validate in the catch block and skips the
                                // related-information call.
                                if ("SON".equals(applicationHomeVariableClone.getHomeAppCode())) {
                                    if ("Y".equals(BusinessUtility.getAppSetting("SON", locId, applicationHomeVariableClone.getHomeOrgId(), "CAMPRICE"))) {
                                        String custId = (String) BeanUtils.getProperty(entityDocumentHeadInstance, PROPERTIES_CUST_ID);
                                        Date docDate = (Date) PropertyUtils.getProperty(entityDocumentHeadInstance, "docDate");
                                        String wizardStr = CustomizeCampaignInformationValidator.getInfoOfCampaignForWizard(applicationHomeVariableClone.getHomeOrgId(), locId, custId, docDate, stkId);
                                        if (wizardStr != null && wizardStr.length() > 0) {
                                            setWizard(wizardStr);
                                        }
                                    }
                                }
                            }
                        } else if (PROPERTIES_PLU_ID.equals(associatedFieldName)) {
                            // The PLU is resolved at the document location with the original
                            // organisation and user. A PLU without a stock id leaves the line
                            // unchanged.
                            if (slaveProperties.containsKey(PROPERTIES_PLU_ID)) {
                                String pluId = (String) BeanUtils.getProperty(entityInstance, PROPERTIES_PLU_ID);
                                String lineType;
                                if (slaveProperties.containsKey(PROPERTIES_LINE_TYPE)) {
                                    lineType = (String) BeanUtils.getProperty(entityInstance, PROPERTIES_LINE_TYPE);
                                } else {
                                    lineType = STOCKITEM;
                                }
                                if (pluId != null && pluId.trim().length() != 0 && STOCKITEM.equals(lineType)) {
                                    PluBean pluBean = EpPluUtility.getPluallutl(applicationHomeVariable.getHomeOrgId(), locId, applicationHomeVariable.getHomeUserId(), pluId);
                                    if (pluBean != null) {
                                        String stkId = pluBean.getStkId();
                                        if (stkId != null && stkId.trim().length() != 0) {
                                            // The stock id is copied whenever one is found, but
                                            // each stkattr value is copied only if the line has
                                            // that property.
                                            BeanUtils.setProperty(entityInstance, PROPERTIES_STK_ID, pluBean.getStkId());
                                            if (slaveProperties.containsKey(PROPERTIES_STKATTR1)) {
                                                BeanUtils.setProperty(entityInstance, PROPERTIES_STKATTR1, pluBean.getStkattr1());
                                            }
                                            if (slaveProperties.containsKey(PROPERTIES_STKATTR2)) {
                                                BeanUtils.setProperty(entityInstance, PROPERTIES_STKATTR2, pluBean.getStkattr2());
                                            }
                                            if (slaveProperties.containsKey(PROPERTIES_STKATTR3)) {
                                                BeanUtils.setProperty(entityInstance, PROPERTIES_STKATTR3, pluBean.getStkattr3());
                                            }
                                            if (slaveProperties.containsKey(PROPERTIES_STKATTR4)) {
                                                BeanUtils.setProperty(entityInstance, PROPERTIES_STKATTR4, pluBean.getStkattr4());
                                            }
                                            if (slaveProperties.containsKey(PROPERTIES_STKATTR5)) {
                                                BeanUtils.setProperty(entityInstance, PROPERTIES_STKATTR5, pluBean.getStkattr5());
                                            }
                                            // Same location-adjusted copy as in the stock branch;
                                            // here it is needed only for the campaign check.
                                            ApplicationHomeVariable applicationHomeVariableClone = new ApplicationHomeVariable();
                                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, applicationHomeVariableClone);
                                            applicationHomeVariableClone.setHomeLocId(locId);
                                            if ("SON".equals(applicationHomeVariableClone.getHomeAppCode())) {
                                                if ("Y".equals(BusinessUtility.getAppSetting("SON", locId, applicationHomeVariableClone.getHomeOrgId(), "CAMPRICE"))) {
                                                    String custId = (String) BeanUtils.getProperty(entityDocumentHeadInstance, PROPERTIES_CUST_ID);
                                                    Date docDate = (Date) PropertyUtils.getProperty(entityDocumentHeadInstance, "docDate");
                                                    // The campaign is looked up by the PLU's stock id,
                                                    // not by the PLU id.
                                                    String wizardStr = CustomizeCampaignInformationValidator.getInfoOfCampaignForWizard(applicationHomeVariableClone.getHomeOrgId(), locId, custId, docDate, pluBean.getStkId());
                                                    if (wizardStr != null && wizardStr.length() > 0) {
                                                        setWizard(wizardStr);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
            }
            // Runs for every watched field, whether or not defaulting happened, passing the head
            // and the possibly amended line copy.
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, entityDocumentHeadInstance, entityInstance, null);
            return null;
        } catch (Throwable t) {
            // Errors are logged and swallowed, so a failure during defaulting also skips the
            // related-information call but still returns null.
            LOG.error("error validating", t);
            return null;
        }
    }

    public final void cleanup() {
        // After this, validate returns null immediately until initialize runs again.
        applicationHomeVariable = null;
    }

    /**
     * Sends the campaign text to the wizard under the TEXT key, prefixed with "Campaign as
     * follow:". Null or empty text sends nothing, and errors are only logged.
     */
    public void setWizard(String wizardString) {
        try {
            if (wizardString != null && !wizardString.equals(EMPTY)) {
                Map messageParameters = new HashMap();
                messageParameters.put("TEXT", "Campaign as follow:"+wizardString);
                EpbApplicationUtility.sendFormattedMessageToWizard(messageParameters, null);
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
        }
    }
    private static final Log LOG = LogFactory.getLog(LegacyDocumentLineRelatedInformationValidator.class);
    //documentHead的class
    private final Class documentHeadTemplateClass;
    //和当前validator相关的field的名称
    private final String associatedFieldName;
    /**
     * Turns on store and PLU defaulting in validate; it is false when the two-argument constructor
     * is used.
     */
    private final boolean autoBringupStore;
    /**
     * When true, the default store lookup receives the head's customer id if the head has one.
     */
    private final boolean isSales;
    //默认仓库指定字段
    private final static String PROPERTIES_LOC_ID = "locId";
    private final static String PROPERTIES_CUST_ID = "custId";
    private final static String PROPERTIES_STK_ID = "stkId";
    private final static String PROPERTIES_PLU_ID = "pluId";
    private final static String PROPERTIES_SKU_ID = "skuId";
    private final static String PROPERTIES_LINE_TYPE = "lineType";
    private final static String PROPERTIES_STKATTR1 = "stkattr1";
    private final static String PROPERTIES_STKATTR2 = "stkattr2";
    private final static String PROPERTIES_STKATTR3 = "stkattr3";
    private final static String PROPERTIES_STKATTR4 = "stkattr4";
    private final static String PROPERTIES_STKATTR5 = "stkattr5";
    private final static String PROPERTIES_STORE_ID = "storeId";
    /**
     * Line type code for stock lines, also assumed when a line has no lineType property.
     */
    private final static String STOCKITEM = "S";
    private final static String EMPTY = "";
    private ApplicationHomeVariable applicationHomeVariable;

    /**
     * Constructor.
     *
     * @param documentHeadTemplateClass
     * @param associatedFieldName
     */
    public LegacyDocumentLineRelatedInformationValidator(Class documentHeadTemplateClass, String associatedFieldName) {
        // Leaves defaulting and the sales flag off, so validate only builds the head and calls the
        // related-information lookup.
        this.documentHeadTemplateClass = documentHeadTemplateClass;
        this.associatedFieldName = associatedFieldName;
        this.autoBringupStore = false;
        this.isSales = false;
    }

    /**
     * Constructor.
     * 
     * @param documentHeadTemplateClass
     * @param associatedFieldName
     * @param isSales
     * @param autoBringupStore
     */
    public LegacyDocumentLineRelatedInformationValidator(Class documentHeadTemplateClass, String associatedFieldName, boolean isSales, boolean autoBringupStore) {
        this.documentHeadTemplateClass = documentHeadTemplateClass;
        this.associatedFieldName = associatedFieldName;
        this.autoBringupStore = autoBringupStore;
        this.isSales = isSales;
    }
}
