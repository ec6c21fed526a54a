/*
 * Checks that a bean's name property is not already used by another POS_VIP_MAS row. validate
 * reads name and recKey through PropertyUtils, skips blank names and runs one of two existence
 * queries. It returns null when the name is free, a level-2 Validation with a localized message
 * when another row matches, or a Integer.MIN_VALUE Validation when anything throws.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosVipMas;

import java.math.BigDecimal;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Rejects a name already used by another POS_VIP_MAS record.
 */
public class CustomizeNameUniqueValidator implements Validator {
    
    public String[] getAssociatedFieldNames() {
        return new String[]{nameFieldName};
    }
    
    public String getDescription() {
        return nameFieldName;
    }
    
    public int getPriority() {
        return 0;
    }
    
    public boolean suspendOthersWhenFail() {
        return true;
    }
    
    /**
     * No state is kept between records, so initialize and cleanup do nothing.
     */
    public void initialize(ValueContext[] valueContexts) {}
    
    /**
     * A null return means the object passes, both for blank names and for names with no match.
     */
    public Validation validate(Object object, ValueContext[] valueContexts) {
        Validation result = null;
        
        try {
            String name = (String) PropertyUtils.getProperty(object, nameFieldName);
            // recKey excludes the record itself, so re-saving an unchanged name does not conflict.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(object, recKeyFieldName);
            
            // Blank names are not checked.
            if (name == null || name.length() == 0) {
                return result;
            }
            
            // A new record (recKey null) conflicts with any row holding the name. For name "Ann"
            // with recKey 7, the second query binds {"Ann", 7} and only other rows count.
            List<Object> checkResult = recKey == null
                    ? LocalPersistence.getResultList(PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE NAME = ?", new Object[]{name})
                    : LocalPersistence.getResultList(PosVipMas.class, "SELECT 1 FROM POS_VIP_MAS WHERE NAME = ? AND REC_KEY != ?", 
                                                                      new Object[]{name, recKey});
            
            // A null list is treated like an empty one: no conflict.
            if (checkResult == null || checkResult.isEmpty()) {
                return result;
            } else {
                StringBuilder builder = new StringBuilder();
                // The conflicting name is appended between arrows to the localized message.
                builder.append("->").append(name).append("->");
                result = createBadCaseValidation(builder.toString());
            }
        
        } catch (Throwable t) {
            LOG.error("error validating", t);
            // Any Throwable lands here, including a ClassCastException if name is not a String or
            // recKey not a BigDecimal. The description may be null.
            result = createExceptionValidation(t.getMessage());
        }
        
        return result;
    }
    
    public void cleanup() {}
    
    private Validation createExceptionValidation(String exceptionMessage) {
        Validation result = new Validation();
        // Integer.MIN_VALUE marks a validator exception rather than a conflict.
        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(exceptionMessage);
        return result;
    }
    
    private Validation createBadCaseValidation(String appendMessage) {
        Validation result = new Validation();
        result.setResultLevel(2);
        // For name "Ann" the description is the MESSAGE_NAME_CONFLICT text followed by "->Ann->".
        // A missing key throws MissingResourceException, which validate's catch turns into an
        // exception Validation.
        result.setResultDescription(bundle.getString("MESSAGE_NAME_CONFLICT") + appendMessage);
        return result;
    }
    
    
    
    private static final Log LOG = LogFactory.getLog(CardNoCustomValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    /**
     * These are bean property names passed to PropertyUtils, not column names.
     */
    private final String nameFieldName = "name";
    private final String recKeyFieldName = "recKey";
    
    
}
