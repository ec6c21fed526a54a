/*
 * Sets a settlement period from a bean's document date. It reads the shop's SETTLEMENT_DAY for the
 * current organisation from POS_SHOP_MAS, then derives the start and end dates of the period that
 * holds the document date. initialize must run first so action can read the organisation; each
 * action opens and closes its own statement, result set and connection.
 */
package com.solrolin.app.mallsetn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeDocDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDocDateAutomator.class);
    private final String shopIdFieldName = "shopId";
    private final String startDateFieldName = "startDate";
    private final String endDateFieldName = "endDate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {


        return docDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.startDateFieldName,this.endDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
    
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            String orgId = this.applicationHome.getOrgId();
            String shopId = (String) PropertyUtils.getProperty(o, shopIdFieldName);
            Map property = PropertyUtils.describe(o);
            // With no shop ID the dates are left unchanged.
            if ( shopId == null || shopId.length() == 0 ) {
                return;
            } 
            connection = LocalPersistence.getSharedConnection();
            ps = connection.prepareStatement("SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, shopId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if ( !rs.next() ) {
                return ; 
            }            
            // A NULL settlement day reads as 0, which skips the calculation and leaves both dates
            // as they were.
            int settlementDay = rs.getString("SETTLEMENT_DAY") == null ? 0 : rs.getInt("SETTLEMENT_DAY");
            if(settlementDay!=0){
                Date currDate = (Date) PropertyUtils.getProperty(o, this.docDateFieldName);
                Calendar calendar = Calendar.getInstance(); 
                // calendar.set below changes only year, month and day, so the results keep the
                // document date's time of day.
                calendar.setTime(currDate);
                Date date = calendar.getTime();
                int currSettlementDay = calendar.get(calendar.DAY_OF_MONTH);
                // On or after the settlement day, the period ends on this month's settlement day;
                // e.g. settlement day 25 and a document on day 28 give end day 25 of that month
                // and start day 26 of the month before.
                if(currSettlementDay >= settlementDay){
                    calendar.set(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), settlementDay);
                    if(property.containsKey(this.endDateFieldName)){
                        PropertyUtils.setProperty(o, this.endDateFieldName, calendar.getTime());
                    }
                    // Going back a month and forward a day turns the end date into the day after
                    // the previous settlement day.
                    calendar.add(calendar.MONTH, -1);
                    calendar.add(calendar.DAY_OF_MONTH, 1);
                    if(property.containsKey(this.startDateFieldName)){
                        PropertyUtils.setProperty(o, this.startDateFieldName, calendar.getTime());
                    }
                }else{
                    // Before the settlement day, the period ends on last month's settlement day;
                    // e.g. day 10 with settlement day 25 gives end day 25 of the previous month
                    // and start day 26 of the month before that.
                    calendar.add(calendar.MONTH, -1);
                    date = calendar.getTime();
                    System.out.println("--------date:"+date);
                    calendar.set(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), settlementDay);
                    if(property.containsKey(this.endDateFieldName)){
                        PropertyUtils.setProperty(o, this.endDateFieldName, calendar.getTime());
                    }
                    calendar.add(calendar.MONTH, -1);
                    calendar.add(calendar.DAY_OF_MONTH, 1);
                    if(property.containsKey(this.startDateFieldName)){
                        PropertyUtils.setProperty(o, this.startDateFieldName, calendar.getTime());
                    }
                }
            }
            
            
        }catch(Throwable ex){
            // Errors, such as a docDate that is not a Date, are logged and not rethrown.
            LOG.error("error in action", ex);
        }finally{
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
       
    }

    @Override
    public void cleanup() {
       
    }
}
