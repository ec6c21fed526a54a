/*
 * Reacts to a change of the tax code on a row object. When the code is blank, it clears the rate
 * and the two amount properties. Otherwise it looks up the rate for the organisation and document
 * date, and fills an empty account id from the EP_TAX table. initialize must run first, because it
 * caches the application home and the document date from the value contexts. action then reads and
 * writes the row only through bean property access, and it logs any failure instead of throwing
 * it.
 */
package com.solrolin.app.invn;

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

/**
 * Registered against taxId as its source field; the four target names are exactly the properties
 * action may set or clear.
 */
class CustomizeOtherTaxIdAutomator implements Automator{
    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private ApplicationHome applicationHome;    
    /**
     * Cached once by initialize and reused on every action call; a null here skips the rate
     * lookup.
     */
    private Date docDate;

    @Override
    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
       
        docDate = (Date)ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    @Override
    public void action(Object object, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try{        
            // describe gives a map of the row's readable properties, used below only to check that
            // taxRate and accId exist before setting them.
            Map meta = PropertyUtils.describe(object);        
            String orgId = applicationHome.getOrgId();
            String taxId = (String)PropertyUtils.getProperty(object, taxIdFieldName );
            String accId = (String)PropertyUtils.getProperty(object, accIdFieldName );
            
            // A blank code returns before any lookup or query, so accId is left untouched and the
            // finally block runs with all three handles still null.
            if (taxId == null || taxId.length() == 0) { //Clear taxRate, currSrcAmt and srcAmt
                PropertyUtils.setProperty(object, taxRateFieldName, null);
                PropertyUtils.setProperty(object, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(object, srcAmtFieldName, null);
                return;
            }
                        
            BigDecimal taxRate=null;
            // The lookup needs organisation, code and cached document date; if any is missing,
            // taxRate stays null.
            if(orgId!=null && taxId !=null && taxId.length()!=0 && docDate != null){
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
            }
            if(meta.containsKey(taxRateFieldName)){
                // A null rate never overwrites the rate already on the row.
                if(taxRate!=null) PropertyUtils.setProperty(object, taxRateFieldName, taxRate);
            }
            
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);            
            ps.setObject(1, taxId);
            ps.setObject(2, orgId);            
            rs = ps.executeQuery();

            // With no EP_TAX row for this code and organisation, action stops without touching
            // accId.
            if (!rs.next()) {
                return;
            }                
                       
            // Only an empty account is filled, so one already chosen is kept; a null ACC_ID in the
            // table also leaves it empty, and only the first matching row is read.
            if ((accId == null || accId.length() == 0)) {
                if (rs.getString(1) != null) {
                    if (meta.containsKey(accIdFieldName)) {
                        PropertyUtils.setProperty(object, accIdFieldName, rs.getString(1));
                    }
                } 
            }

        }catch(Throwable ex){
            // Every Throwable lands here, including SQL errors and reflection errors for absent
            // properties, so the row can be left partly updated, for example with the rate set but
            // no account.
            LOG.error("error in action", ex);
                
        }finally{
            // Closed in reverse order of opening; any handle may still be null if an early return
            // or exception came before it was assigned.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
        
    }

}
