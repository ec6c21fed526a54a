/*
 * Triggers a lookup of related document-head information whenever the associated field changes,
 * and never reports a validation failure. initialize wraps the ApplicationHome found in the
 * contexts; validate does nothing until that exists, and cleanup drops it. validate clones the
 * bean, keys a cache on field name plus value, and uses the record key stored for that value to
 * decide whether to skip the lookup or run
 * EpbApplicationUtility.getRelatedInformationForDocumentHead on the clone. Every path, including
 * exceptions, returns null.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LegacyDocumentHeadRelatedInformationValidator
    implements Validator {
    private static final Log LOG = LogFactory.getLog(LegacyDocumentHeadRelatedInformationValidator.class);
    private final String associatedFieldName;
    private final String popType;
    private final String messageType;
    private ApplicationHomeVariable applicationHomeVariable;
    /**
     * Holds at most the entries since the last value not seen before, since a new value clears the
     * map; keys are field name, TOKEN and value, mapped to the record key last seen with that
     * value.
     */
    private final Map<Object, BigDecimal> validatorValueToKeyMappings;
    private static final String recKeyFieldName = "recKey";

    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName) {
        this(associatedFieldName, null, null);
    }

    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName, String popType) {
        this(associatedFieldName, popType, null);
    }

    public LegacyDocumentHeadRelatedInformationValidator(String associatedFieldName, String popType, String messageType) {
        this.validatorValueToKeyMappings = new HashMap<Object, BigDecimal>();
        this.associatedFieldName = associatedFieldName;
        this.popType = popType;
        this.messageType = messageType;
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
        // Without an ApplicationHome in the contexts the variable stays null, and validate then
        // returns immediately.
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
            // The lookup receives this clone rather than the bean passed in.
            final Object documentHeadBean = BeanUtils.cloneBean(bean);
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(documentHeadBean, recKeyFieldName);
            final Object value = PropertyUtils.getProperty(documentHeadBean, associatedFieldName);
            // Built before the empty check; a null value would turn into the text "null" here, but
            // such values return below before the key is used.
            final String validatorValue = associatedFieldName + TOKEN + value;
            if (value == null || value.toString().length() == 0) {
                return null;
            }
            else {
                // For a value already seen, record keys decide: stored 0 or null with a new key of
                // 5 stores 5 and skips the lookup; stored 5 with new 5 skips; stored 5 with new 7
                // stores 7 and runs the lookup.
                if (validatorValueToKeyMappings.containsKey(validatorValue)) {
                    final BigDecimal mappingRecKey = validatorValueToKeyMappings.get(validatorValue);
                    if ((mappingRecKey == null || mappingRecKey.compareTo(BigDecimal.ZERO) <= 0)
                     && recKey.compareTo(BigDecimal.ZERO) > 0) {
                        validatorValueToKeyMappings.put(validatorValue, recKey);
                        return null;
                    }
                    else if ((mappingRecKey == null ? BigDecimal.ZERO : mappingRecKey).compareTo(recKey == null ? BigDecimal.ZERO : recKey) == 0) {
                        return null;
                    }
                    else {
                        validatorValueToKeyMappings.put(validatorValue, recKey);
                    }
                }
                else {
                    // A value not in the map starts over: the map is emptied, so only the newest
                    // value is remembered, and the lookup runs.
                    validatorValueToKeyMappings.clear();
                    validatorValueToKeyMappings.put(validatorValue, recKey);
                    //a new session, bring other values and validate
                }
            }
            // Reached only when the value is new or its record key changed; passing null fills the
            // third argument with nothing.
            EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, documentHeadBean, null, popType, messageType);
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

    /**
     * A backspace character separates field name and value in cache keys.
     */
    private final static String TOKEN = "\b";
}
