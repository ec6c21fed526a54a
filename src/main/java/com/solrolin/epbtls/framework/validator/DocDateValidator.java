/*
 * Checks a bean's docDate with BusinessUtility.checkDocDate, passing the bean's orgId and locId
 * and the application code from the contexts. The check runs only when the bean has all three
 * properties and the date is non-null, and otherwise the bean passes. A non-empty message from
 * checkDocDate becomes a level-2 failure that shows the message, then the date as formatted by
 * Formatting on the next line. An exception while validating is also reported at level 2, with its
 * message.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocDateValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(DocDateValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String docDateFieldName = "docDate";
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";

    public DocDateValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{docDateFieldName};
    }

    @Override
    public String getDescription() {
        return docDateFieldName;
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
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public Validation validate(Object target, ValueContext[] contexts) {
        try {
            // Its application code is used only in the checkDocDate call below.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
            Map beanProps = PropertyUtils.describe(target);
            
            /* Don't perform validation if properties not found */
            if (!beanProps.containsKey(docDateFieldName)) {   
                return null;
            }
            if (!beanProps.containsKey(orgIdFieldName)) {   
                return null;
            }
            if (!beanProps.containsKey(locIdFieldName)) {   
                return null;
            }
            
            Date docDate = (Date)PropertyUtils.getProperty(target, docDateFieldName);
            // orgId and locId may be null and are passed to checkDocDate as they are.
            String orgId = (String)PropertyUtils.getProperty(target, orgIdFieldName);
            String locId = (String)PropertyUtils.getProperty(target, locIdFieldName);

            /* Don't perform validation if value not found */
            if (docDate == null) {   
                return null;
            }
            
            // Formatted before the check, only for use in the failure text.
            String value = Formatting.getDateFormatInstance().format(docDate);
            
            String errMsg = BusinessUtility.checkDocDate(orgId, locId, applicationHome.getAppCode(), docDate);
            // A null or empty message means the date is accepted.
            if(errMsg!=null && errMsg.length()>0){
                // For example, message M gives the text M, a newline, and then the formatted date.
                return createExceptionValidation(errMsg + "\n" +value);
            }
            
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
        return null;
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String desc) {
        Validation eval = new Validation();
        // Level 2 serves both the rejected-date case and thrown exceptions here.
        eval.setResultLevel(2);
        eval.setResultDescription(desc);
        return eval;
    }
}
