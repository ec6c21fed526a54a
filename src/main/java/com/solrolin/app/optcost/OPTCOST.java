package com.solrolin.app.optcost;

import com.bririren.beans.Optcost;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("ClassWithoutLogger")
public class OPTCOST extends AbstractApplication {

    /**
     * Charset, location, organisation and user are read from the shared session objects once, when
     * the application is constructed. The organisation id here scopes the period lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(OPTCOST.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());
    private static final Log LOG = LogFactory.getLog(OPTCOST.class);
    private final Block optcostBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public OPTCOST() {
        optcostBlock = createOptcostBlock();
        enquiry = new Enquiry(optcostBlock);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        // default the year/period criteria to the current financial period
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        Fperiod currFperiod = getCurrFperiod();
        if (currFperiod != null) {
            CriteriaItem temp;

            // From and to get the same year and period, so the default search covers exactly the
            // current period.
            temp = new CriteriaItem("fromYear", Short.class);
            temp.setKeyWord("=");
            temp.setValue(currFperiod.getFyear());
            preloadedCriteriaItems.add(temp);
            
            temp = new CriteriaItem("toYear", Short.class);
            temp.setKeyWord("=");
            temp.setValue(currFperiod.getFyear());
            preloadedCriteriaItems.add(temp);
            
            temp = new CriteriaItem("fromPeriod", Short.class);
            temp.setKeyWord("=");
            temp.setValue(currFperiod.getFperiod());
            preloadedCriteriaItems.add(temp);
            
            temp = new CriteriaItem("toPeriod", Short.class);
            temp.setKeyWord("=");
            temp.setValue(currFperiod.getFperiod());
            preloadedCriteriaItems.add(temp);
        } 
        // This must run after the view is built, because the criteria are set on enquiryView.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // Only these five criteria are passed to the accessibility setting.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fromYear", "fromPeriod", "toYear", "toPeriod", "valareaId"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Search runs PullReportAction on the enquiry instead of the default search.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{optcostBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 if it throws; the error is logged, not rethrown.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    private Block createOptcostBlock() {
        Block result = new Block(
                Optcost.class,
                ReportBufferingThread.class
            );

        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.Valarea_Name());
        result.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        
        result.registerLOVBean("orgId", LOVBeanMarks.ORG());
        result.registerLOVBean("userId", LOVBeanMarks.USER());
        result.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        return result;
    }

    
    /**
     * Finds the financial year and period whose date range contains today, for the organisation in
     * applicationHome.
     */
    private Fperiod getCurrFperiod() {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rst = null;
        try {
            SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd");
            String currDateString = dateFmt.format(new Date());

            conn = LocalPersistence.getSharedConnection();
            // Dates are compared as zero-padded yyyy-MM-dd strings, so text order matches date
            // order. Both bounds are inclusive, so a period that starts or ends today still
            // matches. If several rows match, only the first one returned is used.
            String sql = "SELECT FYEAR, FPERIOD FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ?";
            pstmt = conn.prepareCall(sql,
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstmt.setObject(1, applicationHome.getOrgId());
            pstmt.setObject(2, currDateString);
            pstmt.setObject(3, currDateString);
            rst = pstmt.executeQuery();
            // If no period covers today, this returns null and the year and period criteria start
            // empty.
            if (!rst.next()) {
                return null;
            }
            Fperiod result = new Fperiod();
            result.setFyear(rst.getShort(1));
            result.setFperiod(rst.getShort(2));
            return result;
        } catch (Throwable ex) {
            LOG.error("error getting fperiod", ex);
            return null;
        } finally {
            // Closed in reverse order of opening: result set, then statement, then connection.
            // This runs on every exit path, including the early null return.
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }
    }
}
