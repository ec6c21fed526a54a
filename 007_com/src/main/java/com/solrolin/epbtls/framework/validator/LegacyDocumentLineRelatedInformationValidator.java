/*
 * Validator that builds a document head bean from the surrounding value contexts. It passes that
 * head, with a copy of the edited line bean, to
 * EpbApplicationUtility.getRelatedInformationForDocumentLine. The head class is given at
 * construction and is instantiated reflectively in validate. initialize captures an
 * ApplicationHomeVariable and cleanup clears it. validate returns null on every path and logs any
 * failure instead of reporting it.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.beans.PropertyDescriptor;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings(value = {"rawtypes", "unchecked"})
public class LegacyDocumentLineRelatedInformationValidator implements Validator {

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
            // Not initialized, or initialized without an application home, so the head is never
            // built.
            if (applicationHomeVariable == null) {
                return null;
            }

            // build the document head from the values found in the value contexts
            Object documentHeadBean = documentHeadTemplateClass.newInstance();
            String documentHeadTemplateClassName = documentHeadTemplateClass.getName();
            // Each property name of the head class is looked up in the value contexts together
            // with the head class name. The found value is then written onto the new head through
            // BeanUtils, which converts it to the property type where it can.
            PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(documentHeadTemplateClass);
            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                String fieldName = propertyDescriptor.getName();
                Object value = ValueContextUtility.findValueIn(valueContexts, fieldName, documentHeadTemplateClassName, false);
                BeanUtils.setProperty(documentHeadBean, fieldName, value);
            }

            // The utility receives a clone, so the edited line bean itself is not passed on.
            Object lineBean = BeanUtils.cloneBean(bean);

            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, documentHeadBean, lineBean, null);

            return null;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            return null;
        }
    }

    @Override
    public final void cleanup() {
        applicationHomeVariable = null;
    }

    private static final Log LOG = LogFactory.getLog(LegacyDocumentLineRelatedInformationValidator.class);

    // newInstance on this class throws if it is abstract or lacks an accessible no-argument
    // constructor; validate catches and logs that.
    private final Class documentHeadTemplateClass;
    private final String associatedFieldName;

    private ApplicationHomeVariable applicationHomeVariable;

    public LegacyDocumentLineRelatedInformationValidator(Class documentHeadTemplateClass, String associatedFieldName) {
        this.documentHeadTemplateClass = documentHeadTemplateClass;
        this.associatedFieldName = associatedFieldName;
    }
}
