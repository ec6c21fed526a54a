/*
 * Compares a PLU bean's stkattr2Id with the stkattr2Id of the STKMAS row found by the bean's
 * stkId, and reports a mismatch as an error. validate() does all the work on each call.
 * initialize() and cleanup() keep no state, and the only state held is the plumas resource bundle
 * used for the message text.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks that the attribute 2 id of a PLU is the one its stock item (STKMAS) carries. A PLU
 * without stock id or without attribute 2 id passes.
 */
public class CustomStkattr2IdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomStkattr2IdValidator.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STKATTR_ID = "stkattr2Id";
    private final ResourceBundle bundle = ResourceBundle.getBundle("plumas", BundleControl.getAppBundleControl());

    /**
     * The result is tied to the stkattr2Id field, although the check also depends on stkId.
     */
    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{PROPERTY_STKATTR_ID};
    }

    @Override
    public String getDescription() {
        return PROPERTY_STKATTR_ID;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // Both properties are cast to String; a value of another type throws
            // ClassCastException, which the catch below turns into a result.
            String stkId = (String) PropertyUtils.getProperty(bean, PROPERTY_STK_ID);
            String stkattrId = (String) PropertyUtils.getProperty(bean, PROPERTY_STKATTR_ID);
            // A null or empty value on either side means there is nothing to compare, so the bean
            // passes with a null result.
            if (stkId == null || stkId.length() == 0 || stkattrId == null || stkattrId.length() == 0) {
                return null;
            }
            // The stock item is read from STKMAS by STK_ID on every validation, using the stock id
            // exactly as entered.
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            // An unknown stock item is reported by the stock id validator, not here.
            if (stkmas == null || stkmas.getStkattr2Id() == null || stkattrId.equals(stkmas.getStkattr2Id())) {
                return null;
            }
            // Reached only when the stock item holds a different, non-null attribute 2 id,
            // compared exactly and case-sensitively; e.g. stkattr2Id M on stock K1 whose row holds
            // L gives an error.
            Validation validation = new Validation();
            validation.setResultLevel(Validation.RESULT_LEVEL_ERROR);
            // The message receives the entered id, the stock id and the stock item's own id as
            // arguments 0, 1 and 2.
            validation.setResultDescription(MessageFormat.format(bundle.getString("MESSAGE_STKATTR2_ID_NOT_OF_STOCK"), stkattrId, stkId, stkmas.getStkattr2Id()));
            return validation;
        } catch (Throwable throwable) {
            // Any failure, from reflection, the query or the bundle, is logged and returned as a
            // validation with result level Integer.MIN_VALUE and the throwable's message instead
            // of being thrown.
            LOG.error("error validating", throwable);
            Validation validation = new Validation();
            validation.setResultLevel(Integer.MIN_VALUE);
            validation.setResultDescription(throwable.getMessage());
            return validation;
        }
    }

    @Override
    public void cleanup() {
    }
}
