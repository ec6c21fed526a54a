/*
 * Reacts to a change of a line's stock item. When the item exists in STKMAS, it zeroes the last
 * price and, unless sales-link content is kept, clears the line's links to its source document.
 * initialize must run first to cache the application home used to read the SALINKCONT setting.
 * action checks existence through a shared JDBC connection, then writes through bean properties,
 * skipping any the bean lacks; errors are logged, not thrown.
 */
package com.solrolin.app.son;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);

    private final String stkIdFieldName = "stkId";
    private final String lastPriceFieldName = "lastPrice";
    private final String oriRecKeyFieldName = "oriRecKey";
    private final String srcCodeFieldName = "srcCode";
    private final String srcDocIdFieldName = "srcDocId";
    private final String srcLocIdFieldName = "srcLocId";
    private final String srcRecKeyFieldName = "srcRecKey";
    private final String srcLineRecKeyFieldName = "srcLineRecKey";
    private final String traceRecKeyFieldName = "traceRecKey";
    private final String srcQtyFieldName = "srcQty";
    /**
     * Set by initialize and used by action only to read the SALINKCONT app setting.
     */
    private ApplicationHome applicationHome;

    public CustomizeStkIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{lastPriceFieldName,oriRecKeyFieldName,srcCodeFieldName,srcDocIdFieldName,
            srcLineRecKeyFieldName,srcLocIdFieldName,srcRecKeyFieldName,traceRecKeyFieldName,srcQtyFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection con1 = null;
        PreparedStatement ps1 = null;
        ResultSet rs1 = null;

        try {
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);

            // An empty or null stock item leaves every field unchanged.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            con1 = LocalPersistence.getSharedConnection();
            // Only the existence of a row matters; no column of the result is read.
            ps1 = con1.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            ps1.setObject(1, stkId);
            rs1 = ps1.executeQuery();

            // An item not found in STKMAS leaves the line untouched, including its last price and
            // source links.
            if (!rs1.next()) {
                return;
            }

            // The property map only tells which target fields the bean has.
            Map<String, Object> props = PropertyUtils.describe(target);

            if (props.containsKey(lastPriceFieldName)) {
                // Any change to an existing item resets the last price to zero, whatever the
                // setting.
                PropertyUtils.setProperty(target, lastPriceFieldName, BigDecimal.ZERO);
            }
            
            String salineclearcontSetting = BusinessUtility.getAppSetting(applicationHome, "SALINKCONT");
            
            // Read without a presence check: a bean with no srcCode property throws here after the
            // last price was already zeroed, and the catch below logs it.
            String srcCode = (String) PropertyUtils.getProperty(target, srcCodeFieldName);

            // Links are kept only when SALINKCONT is exactly Y and the line's srcCode is SAN;
            // setting Y with any other or null code clears them, and any setting other than Y
            // clears them for every line.
            if (!"Y".equals(salineclearcontSetting) || !"SAN".equals(srcCode)) {
                
                if (props.containsKey(srcCodeFieldName)) {
                    PropertyUtils.setProperty(target, srcCodeFieldName, null);
                }

                if (props.containsKey(srcDocIdFieldName)) {
                    PropertyUtils.setProperty(target, srcDocIdFieldName, null);
                }

                if (props.containsKey(srcLocIdFieldName)) {
                    PropertyUtils.setProperty(target, srcLocIdFieldName, null);
                }

                if (props.containsKey(srcRecKeyFieldName)) {
                    PropertyUtils.setProperty(target, srcRecKeyFieldName, null);
                }

                if (props.containsKey(srcLineRecKeyFieldName)) {
                    PropertyUtils.setProperty(target, srcLineRecKeyFieldName, null);
                }

                if (props.containsKey(oriRecKeyFieldName)) {
                    PropertyUtils.setProperty(target, oriRecKeyFieldName, null);
                }

                if (props.containsKey(srcQtyFieldName)) {
                    PropertyUtils.setProperty(target, srcQtyFieldName, null);
                }

                if (props.containsKey(traceRecKeyFieldName)) {
                    PropertyUtils.setProperty(target, traceRecKeyFieldName, null);
                }
            }

        } catch (Throwable t) {
            // Throwable is caught, so even errors stop at the log and the bean keeps whatever was
            // written before the failure.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs1);
            LocalPersistence.closeStatement(ps1);
            LocalPersistence.closeConnection(con1);
        }
    }    
    
    @Override
    public void cleanup() {
    }   

}
