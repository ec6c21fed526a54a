/*
 * When the target bean's currId holds a non-empty value, action sets its xcurrRate property to
 * null, but only if the bean has that property. getSourceFieldName and getTargetFieldNames tell
 * the framework that currId drives xcurrRate. initialize reads the application home and document
 * date from the value contexts before action runs. Any failure inside action is logged rather than
 * thrown.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Purpose: when currId is set, set xcurrRate to null
 */
class CustomizeXcurrIdAutomator
        implements Automator {
    
    private final String currIdFieldName = "currId";
    private final String xcurrRateFieldName = "xcurrRate";
    private final String docDateFieldName = "docDate";
    
    private ApplicationHome applicationHome;
    private Date docDate;
    
    @Override
    public String getSourceFieldName() {
        return currIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{xcurrRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
        docDate = (Date) ValueContextUtility.findValue(contexts, docDateFieldName);
    }
    
    @Override
    public void action(Object target, ValueContext[] contexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            Map descriptor = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            // An absent or empty currId leaves the target untouched.
            if (currId == null || currId.length() == 0) {
                return;
            }
            // describe lists the bean's readable properties, so checking it first stops
            // setProperty from failing on beans that have no xcurrRate.
            if (descriptor.containsKey(xcurrRateFieldName)) {
                PropertyUtils.setProperty(target, xcurrRateFieldName, null);
            }
            
        } catch (Throwable ex) {
            // Every Throwable from the body ends here and is logged instead of being passed to the
            // caller.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
        //DO nothing
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizeXcurrIdAutomator.class);
    
}
