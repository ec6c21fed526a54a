/*
 * Validator for the field named at construction. It passes a copy of the edited document head bean
 * to EpbApplicationUtility.getRelatedInformationForDocumentHead, together with the pop type and
 * message type given to the constructor. initialize has to run first to capture an
 * ApplicationHomeVariable from the value contexts, and cleanup drops it again. validate returns
 * null on every path, and failures are only logged, so this validator never reports a failed
 * validation.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LegacyDocumentHeadRelatedInformationValidator implements Validator {

    @Override
    public final String[] getAssociatedFieldNames() {
        // A new one-element array holding the field name given to the constructor.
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
            // Without an application home the variable keeps its value, which is null before the
            // first initialize and after cleanup.
            applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        }
    }

    @Override
    public final Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // Not initialized, or initialized without an application home, so there is nothing to
            // look up.
            if (applicationHomeVariable == null) {
                return null;
            }

            // work on a copy so the edited bean stays untouched
            Object documentHeadBean = BeanUtils.cloneBean(bean);

            // popType and messageType are null when one of the shorter constructors was used.
            EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, documentHeadBean, null, popType, messageType);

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

    private static final Log LOG = LogFactory.getLog(LegacyDocumentHeadRelatedInformationValidator.class);

    private final String associatedFieldName;
    private final String popType;
    private final String messageType;

    private ApplicationHomeVariable applicationHomeVariable;

    /**
     * Leaves both popType and messageType null.
     */
    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName) {
        this(associatedFieldName, null, null);
    }

    /**
     * Leaves messageType null.
     */
    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName, String popType) {
        this(associatedFieldName, popType, null);
    }

    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName, String popType, String messageType) {
        this.associatedFieldName = associatedFieldName;
        this.popType = popType;
        this.messageType = messageType;
    }
}
