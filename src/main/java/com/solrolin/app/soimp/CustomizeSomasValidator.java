/*
 * Checks the einvType and einvCode1 pair on a bean and returns null when the pair is acceptable,
 * or a Validation describing the rejection. Both values are read as strings, with null turned into
 * empty. An empty type accepts any code. The PHONE type needs an 8-character code starting with
 * "/", the ICCARD type needs 16 characters (two upper-case letters, then 14 digits), and any other
 * type is accepted. A rule breach gives result level 2 with a bundle message, and an exception
 * while checking gives level Integer.MIN_VALUE with the exception text.
 */
package com.solrolin.app.soimp;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeSomasValidator implements Validator {


    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{einvTypeFieldName, einvCode1FieldName};
    }

    @Override
    public String getDescription() {
        return EMPTY;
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
    }

    @Override
    public Validation validate(Object applicant, ValueContext[] valueContexts) {
        String currEinvType;
        String currEinvCode1;
        try {
            /*store current value*/
            currEinvType = PropertyUtils.getProperty(applicant, einvTypeFieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(applicant, einvTypeFieldName);
            currEinvCode1 = PropertyUtils.getProperty(applicant, einvCode1FieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(applicant, einvCode1FieldName);

            // The defaulting above already turns null into empty, so only the empty check can
            // apply here.
            if (currEinvType == null || currEinvType.length() == 0) {
                //if einvType null or empty, ignore
            } else if (PHONE.equals(currEinvType) && currEinvCode1.length() != 8) {
                //If einvType as Cellphone carrier and the einvCode1 is null or empty or not/without length 8,reject
                return createBadCaseValidation();
            } else if (PHONE.equals(currEinvType) && !currEinvCode1.startsWith("/")) {
                //If einvType as Cellphone carrier and the einvCode1 is null or empty or isn't start with symbol '/',reject
                return createBadCaseValidation();
            } else if (ICCARD.equals(currEinvType)) {
                //If einvType as IC Card ,the einvCode1 must satisfy the following conditions：
                if (currEinvCode1.length() != 16) {
                    /*1. it's length not equal to 16,reject*/
                    return createBadCaseValidation();
                } else {
                    /*2. the first and second characters are capitals*/
                    for (int index = 0; index < 16; index++) {
                        // The loop walks all 16 positions and rejects at the first bad one:
                        // positions 0 and 1 must be upper case and positions 2 to 15 must be
                        // digits. For example, "AB12345678901234" passes, while "Ab12345678901234"
                        // is rejected at index 1.
                        boolean isOK = true;
                        Character chr = currEinvCode1.charAt(index);
                        if (chr == null) {
                            isOK = false;
                        } else {
                            if ((index == 0 || index == 1)) {
                                if (isUpperCharacter(chr) == false) {
                                    isOK = false;
                                }
                            } else if (isNumberCharacter(chr) == false) {
                                isOK = false;
                            }
                        }
                        if (!isOK) {
                            return createBadCaseValidation();
                        }
                    }
                    //3. characters from 2 to 15 are numbers,reject
                }
            }
            // Every accepted case ends here, including types other than PHONE and ICCARD, and null
            // means no problem was found.
            return null;
        } catch (Throwable th) {
            LOG.error("error validating", th);
            // Any failure while reading the properties, such as a value that is not a String, ends
            // here and becomes an exception-level result instead of a rejection.
            return createExceptionValidation(th.getMessage());
        }

    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    /**
     * Every rule breach shares this result, so all rejections show the same
     * MESSAGE_INVALID_EINV_CODE1 text at level 2.
     */
    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_EINV_CODE1"));
        return validation;
    }

    /**
     * Compares the character's code with an inclusive range, so only the ASCII digits '0' to '9'
     * count and other Unicode digits return false.
     */
    private boolean isNumberCharacter(Character chr) {
        if (chr == null) {
            return false;
        }
        Integer cv = new java.lang.Integer(chr);
        //48-57 are number
        if (cv >= 48 && cv <= 57) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the ASCII letters 'A' to 'Z' pass, so accented or other non-ASCII capitals return
     * false.
     */
    private boolean isUpperCharacter(Character chr) {
        if (chr == null) {
            return false;
        }
        Integer cv = new java.lang.Integer(chr);
        //65-90 are Upper case
        if (cv >= 65 && cv <= 90) {
            return true;
        } else {
            return false;
        }
    }
    private static final Log LOG = LogFactory.getLog(CustomizeSomasValidator.class);
    /**
     * The bundle is loaded once per validator instance, using the application bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("soimp", BundleControl.getAppBundleControl());
    private final static String einvTypeFieldName = "einvType";
    private final static String einvCode1FieldName = "einvCode1";
    private final static String PHONE = "3J0002";
    private final static String ICCARD = "CQ0001";
    private final static String EMPTY = "";
}
