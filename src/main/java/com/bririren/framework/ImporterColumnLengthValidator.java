/*
 * Validator that flags a bean property whose text is longer than the column length the block
 * defines for it. The static builder makes one validator per declared field of the block's
 * template class with a positive length; each reads its length and trim flag from the block once,
 * in the constructor. validate compares the property's text length with that limit and returns a
 * level 2 Validation carrying both lengths, or null.
 */
package com.bririren.framework;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ImporterColumnLengthValidator implements Validator {
        
    /**
     * Only fields declared on the template class itself are scanned, not inherited ones; a length
     * of zero or less yields no validator.
     */
    static Set<Validator> buildImportColumnLengthValidators(Block block) {
        Set<Validator> validators = new HashSet<Validator>();
        for (Field field : block.getTemplateClass().getDeclaredFields()) {
            String fieldName = field.getName();
            if (block.getColumnLengh(fieldName) > 0) {
                validators.add(new ImporterColumnLengthValidator(block, fieldName));
            }
        }
        return validators;
    }
    
    /**
     * Empty, so code that picks validators by associated field name, such as the LOV check in
     * FormTextsComponent, never selects this one.
     */
    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{};
    }

    @Override
    public String getDescription() {
        return fieldName;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        //do nothing
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            if (definedColumnLength < 0) {
                return null;
            }
            // Only String, Integer, BigInteger, Short and Long are measured; any other type, and
            // null, passes.
            Object value = PropertyUtils.getProperty(bean, fieldName);
            if (!(value instanceof String) &&
                !(value instanceof Integer) &&
                !(value instanceof BigInteger) &&
                !(value instanceof Short) &&
                !(value instanceof Long)) {
                return null;
            }
            String trimmedString;
            if ((value instanceof Integer) ||
               (value instanceof BigInteger) ||
               (value instanceof Short) ||
               (value instanceof Long)) {
                // Integers are measured by their decimal text with sign: -1234 has length 5.
                trimmedString = value + "";
            } else {
                // Strings are trimmed unless the block marks the field to keep spaces: "  ab "
                // counts 2 trimmed, 5 untrimmed.
                trimmedString = ignoreTrimSpacesFieldName ? (String)value : ((String)value).trim();
            }
            // Equal to the limit passes: length 10 against limit 10 gives null.
            if (trimmedString.length() <= definedColumnLength) {
                return null;
            }
            //result
            Validation validation = new Validation();
            // Limit 10 and a 12-char text give the bundle's maximum text, ": 10; ", the bundle's
            // current text, then ": 12".
            validation.setResultDescription(stringMaximumLength + ": " + definedColumnLength + "; " + stringCurrentLength + ": " + trimmedString.length());
            validation.setResultLevel(2);
            return validation;
        } catch (Exception ex) {
            LOG.error("error validating column length", ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
        //do nothing
    }
    
    /**
     * Length and trim flag are read once, so later changes in the block don't reach an existing
     * validator.
     */
    private ImporterColumnLengthValidator(Block clientBlock, String fieldName) {
        super();
        this.fieldName = fieldName;
        this.definedColumnLength = clientBlock.getColumnLengh(this.fieldName);
        this.ignoreTrimSpacesFieldName = clientBlock.isIgnoreTrimSpacesFieldName(fieldName);
    }
    
    private static final Log LOG = LogFactory.getLog(ImporterColumnLengthValidator.class);

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final String stringMaximumLength = bundle.getString("MESSAGE_MAXIMUM_LENGTH");
    private final String stringCurrentLength = bundle.getString("MESSAGE_CURRENT_LENGTH");
    private final String fieldName;
    private final int definedColumnLength;
    private final boolean ignoreTrimSpacesFieldName;

}
