/*
 * Reads the bean's userId property reflectively through PropertyUtils and rejects it when it
 * contains any of ten characters: dot, both slashes, colon, question mark, double quote, vertical
 * bar, asterisk and angle brackets. A null or blank value, or one free of those characters, yields
 * null, meaning no finding. A forbidden character yields a level 2 result whose message comes from
 * the "user" resource bundle. Any failure while reading or casting the property is logged and
 * returned as a result at Integer.MIN_VALUE.
 */
package com.solrolin.app.user;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(UserIdValidator.class);
    /**
     * The bundle loads when each instance is constructed, so a missing bundle or
     * MESSAGE_INVALID_CHARACTER key makes construction throw rather than validate() fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("user", BundleControl.getAppBundleControl());
    
    /**
     * This initializer relies on the bundle field above being declared, and so initialized, first.
     */
    private final String errorInvalidCharacterDescription = bundle.getString("MESSAGE_INVALID_CHARACTER");
    
    private static final String userIdFieldName = "userId";
    
    private static final String DOT = ".";
    private static final String SLASH = "\\";
    private static final String BACKLASH = "/";
    private static final String COLON = ":";
    private static final String QUESTION_MARK = "?";
    private static final String DOUBLE_QUOTATION_MARKS = "\"";
    private static final String VERTICAL_BAR = "|";
    private static final String ASTERISK = "*";
    private static final String IS_LESS_THAN = "<";
    private static final String IS_GREATER_THAN = ">";

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{userIdFieldName};
    }

    @Override
    public String getDescription() {
        return "userId";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Do nothing by default.
    }

    @Override
    public Validation validate(Object masterBean, ValueContext[] valueContexts) {
        try {
            // A non-String property makes this cast throw ClassCastException, which the catch
            // below turns into an exception result.
            String value = (String) PropertyUtils.getProperty(masterBean, userIdFieldName);
            // Whitespace-only input such as "   " trims to empty and is accepted as no finding.
            if (value == null || value.trim().length() == 0){
                return null;
            }else{
                // Each constant is a single character, so contains() is a plain character search:
                // "john.doe" fails on DOT, "john_doe" passes.
                if (!value.contains(DOT) && 
                        !value.contains(SLASH) &&
                        !value.contains(COLON) &&
                        !value.contains(QUESTION_MARK) &&
                        !value.contains(DOUBLE_QUOTATION_MARKS) &&
                        !value.contains(VERTICAL_BAR) &&
                        !value.contains(ASTERISK) &&
                        !value.contains(BACKLASH) &&
                        !value.contains(IS_LESS_THAN) &&
                        !value.contains(IS_GREATER_THAN)
                        ) {
                    return null;
                }else{
                    return createBadCaseInvalidCharacterValidation();
                }
            }
        }catch (Throwable ex) {
            LOG.error("error validating", ex);
            // getMessage() can be null, in which case the result carries a null description.
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
        // Do nothing by default.
    }
    
    private Validation createExceptionValidation(String msg) {
        Validation result = new Validation();
        // Integer.MIN_VALUE keeps exception results apart from the level 2 character failure.
        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(msg);
        return result;
    }
    
    private Validation createBadCaseInvalidCharacterValidation(){
        Validation result = new Validation();
        result.setResultLevel(2);
        result.setResultDescription(errorInvalidCharacterDescription);
        return result;
    }
    
}
