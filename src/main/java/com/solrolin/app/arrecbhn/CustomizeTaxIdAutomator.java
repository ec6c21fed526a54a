/*
 * When the tax id changes, refreshes the tax rate and may fill the account id from the tax master.
 * action reads taxId and accId from the bean and looks up the rate for the organisation and the
 * document date cached by initialize. It then queries EP_TAX for the tax's ACC_ID. A blank tax id
 * instead clears the rate and the three amount fields. Errors are logged and not rethrown.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTaxIdAutomator implements Automator {
    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName, xsrcAmtFieldName};
    }

    public void action(Object fromBean, ValueContext[] contexts) {
        String taxId, accId, orgId;
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            final Map<String,Object> beanProperty = PropertyUtils.describe(fromBean);
            orgId = applicationHome.getOrgId();
            taxId = (String) PropertyUtils.getProperty(fromBean, taxIdFieldName);
            accId = (String) PropertyUtils.getProperty(fromBean, accIdFieldName);
            // A blank tax id sets taxRate, currSrcAmt, srcAmt and xsrcAmt to null but leaves accId
            // as it is. These writes are made without the describe check that guards the later
            // writes.
            if (taxId == null || taxId.length() == 0) {
                PropertyUtils.setProperty(fromBean, taxRateFieldName, null);
                PropertyUtils.setProperty(fromBean, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(fromBean, srcAmtFieldName, null);
                PropertyUtils.setProperty(fromBean, xsrcAmtFieldName, null);
                return;
            }

            BigDecimal taxRate = null;
            // The rate lookup is skipped when the organisation or document date is missing.
            // taxRate then stays null, and the bean's existing rate is kept.
            if (orgId != null && taxId != null && taxId.length() != 0 && docDate != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);    
            }
            
            // A null rate never overwrites an existing one, and the rate is written only if the
            // bean has the property.
            if (beanProperty.containsKey(taxRateFieldName) && taxRate != null) {
                PropertyUtils.setProperty(fromBean, taxRateFieldName, taxRate);
            }
                                      
            con = LocalPersistence.getSharedConnection();
            st = con.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, taxId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // The account id is filled only when the bean has none and the tax row names one, so
            // an account the bean already holds is kept.
            if (rs.next()) {
                if ((accId == null || accId.length() == 0) && rs.getString(1) != null) {
                    if (beanProperty.containsKey(accIdFieldName)) PropertyUtils.setProperty(fromBean, accIdFieldName, rs.getString(1));
                }
            }
        } catch (Throwable th) {
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }

    /**
     * This must run before action, which needs applicationHome for the organisation and docDate
     * for the rate lookup.
     */
    public void initialize(ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
        this.docDate = (Date) ValueContextUtility.findValue(contexts, docDateFieldName);
    }
    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    private ApplicationHome applicationHome;
    private Date docDate;
}
