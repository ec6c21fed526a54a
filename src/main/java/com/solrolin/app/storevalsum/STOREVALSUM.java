/*
 * Hosts an enquiry over TempInvSump3 rows whose columns are opening, movement and closing
 * quantities and values. Field initialisers build, in order, the application home from the shared
 * session objects, the single block with its transforms, lookups and field calculators, and the
 * Enquiry over that block. The constructor then registers the home and this object as value
 * contexts, builds the view, presets the period criteria to the financial period containing today,
 * and installs the report, shortcut, drill-down and stock quantity components. As a ValueContext
 * it answers requests for mandatoryCriteriaItems with the organisation and site filters.
 */
package com.solrolin.app.storevalsum;

import com.bririren.beans.TempInvSump3;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrepareReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREVALSUM extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[] {tempInvSump3Block};
    }
    
    /**
     * returns 0 after the view is cleaned up, or 1 if cleanup throws anything; the error is logged
     * and not propagated to the caller.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }
    
    public String getConextName() {
        return getClass().getName();
    }
    
    /**
     * only the id mandatoryCriteriaItems is answered, with a fresh list on each call; any other id
     * gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    /**
     * builds exactly two positional-parameter filters: ORG_ID bound to the application home's org
     * id and SITE_NUM bound to the shared site number. A caller therefore always gets both filters
     * in that order.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem ci;
        
        ci = new CriteriaItem("ORG_ID = ?");
        ci.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(ci);
        
        ci = new CriteriaItem("SITE_NUM = ?");
        ci.addValue(EpbSharedObjects.getSiteNum());
        mandatoryCriteriaItems.add(ci);

        return mandatoryCriteriaItems;
    }

    /**
     * pairs the TempInvSump3 bean class with TmpInvSump3RBT, whose setup builds the site-filtered
     * query for this block.
     */
    private Block createTempInvSump3Block() {
        Block block = new Block(TempInvSump3.class, TmpInvSump3RBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        // each lookup is registered against a bean property name, so the names must match the
        // properties of TempInvSump3 exactly.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());

        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());

        // every calculator label comes from the storevalsum bundle, and ResourceBundle.getString
        // throws MissingResourceException for a missing key. A missing key therefore stops the
        // application from being constructed at all.
        block.addCalculator(CalculatorMarks.FieldCalculator("oStkQty", bundle.getString("CALCULATOR_O_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("oStkValue", bundle.getString("CALCULATOR_O_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grQty", bundle.getString("CALCULATOR_GR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grValue", bundle.getString("CALCULATOR_GR_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsQty", bundle.getString("CALCULATOR_RNS_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsValue", bundle.getString("CALCULATOR_RNS_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doQty", bundle.getString("CALCULATOR_DO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doValue", bundle.getString("CALCULATOR_DO_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncQty", bundle.getString("CALCULATOR_RNC_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncValue", bundle.getString("CALCULATOR_RNC_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeQty", bundle.getString("CALCULATOR_TAKE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeValue", bundle.getString("CALCULATOR_TAKE_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutQty", bundle.getString("CALCULATOR_INVOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutValue", bundle.getString("CALCULATOR_INVOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinQty", bundle.getString("CALCULATOR_INVIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinValue", bundle.getString("CALCULATOR_INVIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutQty", bundle.getString("CALCULATOR_INVTOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutValue", bundle.getString("CALCULATOR_INVTOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtinQty", bundle.getString("CALCULATOR_INVTIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("iinvtinValue", bundle.getString("CALCULATOR_INVTIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutQty", bundle.getString("CALCULATOR_POSOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutValue", bundle.getString("CALCULATOR_POSOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinQty", bundle.getString("CALCULATOR_POSIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinValue", bundle.getString("CALCULATOR_POSIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("adjValue", bundle.getString("CALCULATOR_ADJ_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cStkQty", bundle.getString("CALCULATOR_C_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cStkValue", bundle.getString("CALCULATOR_C_STK_VALUE")));

        return block;
    }
    
    // looks up the financial year and period that contain today's date
    private Fperiod getCurrFperiod() {
        // returns null when no period row covers today or when any step fails. The constructor
        // reads null as having no period defaults.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // zero-padded year-month-day strings sort in the same order as the dates they encode,
            // so the string comparisons in the query act as a date range that includes both end
            // dates.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currDateString = yyyyMMddSimpleDateFormat.format(new Date());
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareCall("SELECT FYEAR, FPERIOD FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, applicationHome.getOrgId());
            preparedStatement.setObject(2, currDateString);
            preparedStatement.setObject(3, currDateString);
            resultSet = preparedStatement.executeQuery();
            // only the first matching row is read, and the query has no ORDER BY, so the
            // database's row order decides which row is used when more than one period covers
            // today.
            if (!resultSet.next()) {
                return null;
            }
            Fperiod fperiod = new Fperiod();
            fperiod.setFyear(resultSet.getShort(1));
            fperiod.setFperiod(resultSet.getShort(2));
            return fperiod;
        } catch (Throwable t) {
            LOG.error("error getting fperiod", t);
            return null;
        } finally {
            // the finally block runs on every path, including both null returns, and closes the
            // objects in reverse order of opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(STOREVALSUM.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("storevalsum", BundleControl.getAppBundleControl());
    
    /**
     * built from the shared session values while the object is constructed, with the simple class
     * name STOREVALSUM as its first argument.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STOREVALSUM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * this initialiser calls createTempInvSump3Block, which reads bundle, so bundle must stay
     * declared above this field; placed after it, bundle would still be null here.
     */
    private final Block tempInvSump3Block = createTempInvSump3Block();
    
    /**
     * depends on tempInvSump3Block, so this field must stay below it.
     */
    private final Enquiry enquiry = new Enquiry(tempInvSump3Block);
    
    /**
     * assigned in the constructor, not as an initialiser, because the enquiry must first have its
     * value contexts and security control.
     */
    private final View enquiryView;

    public STOREVALSUM() {
        // both contexts and the security control are set before buildEnquiryView receives the
        // enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        
        enquiry.setSecurityControl(securityControl);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        // default the period range criteria to the current financial period
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // this query runs only after every field initialiser, so applicationHome already has the
        // org id that the query binds.
        Fperiod fperiod = getCurrFperiod();

        // the from and to criteria get the same year and period, so the default range covers one
        // period. For example, fyear Y and fperiod 3 give fyear=Y, fperiod=3, toYear=Y,
        // toPeriod=3.
        if (fperiod != null) {
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);

            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", Short.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);

            CriteriaItem toYearCriteriaItem = new CriteriaItem("toYear", Short.class);
            toYearCriteriaItem.setKeyWord("=");
            toYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(toYearCriteriaItem);

            CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", Short.class);
            toPeriodCriteriaItem.setKeyWord("=");
            toPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }
        // called even when no period was found; in that case the set is empty and no period
        // defaults are applied.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        
        preloadedCriteriaItems.clear();
        
        // the names must match the criteria field ids; fyear, fperiod, toYear and toPeriod are the
        // same ids used for the period defaults above.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear", "fperiod", "toYear", "toPeriod", "stkId", "storeId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "brandId"});
        
        // the search style is fixed to 1 and the control for switching it is hidden, so users
        // cannot change the style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // the standard search is replaced by QueryReportAction on the same enquiry, and the
        // criteria panel gets a PrepareReportAction for the view.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, new PrepareReportAction(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, -1, new BIShortCutPanel(enquiryView, this));
        
        // both actions are built with the same -1 block index that is passed to installComponent.
        EnquiryViewBuilder.installComponent(enquiryView, -1, new GotoEnquiryAction(enquiryView, -1));
        EnquiryViewBuilder.installComponent(enquiryView, -1, new StockQuantityAction(enquiryView, -1));
    }
    
}
