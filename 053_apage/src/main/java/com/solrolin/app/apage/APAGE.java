/*
 * Builds and runs an enquiry screen over SageItem rows, with SageDtl rows as a sub-block under
 * each item. The constructor creates both blocks and links them. It wraps the item block in an
 * Enquiry that also consults the application home and this object as value contexts. It builds the
 * view from a configuration whose age column titles come from the site's SAGE_MAS row. It then
 * preloads search criteria (an as-at date from the current fiscal period, a report type and an
 * optional default segment) and installs the query, report and source-viewing actions; close
 * releases the view on shutdown.
 */
package com.solrolin.app.apage;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.PropertyUtility;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.SageDtl;
import com.bririren.pst.entity.SageItem;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APAGE extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * A new array is built on each call, with the item block first and its detail block second.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    this.sageItemBlock,
                    this.sageDtlBlock
                };
    }

    /**
     * Returns 0 when the view cleanup succeeds and 1 when it throws; the failure is logged rather
     * than passed to the caller.
     */
    @Override
    public int close(int closeCondition) {
        try {
            
            enquiryView.cleanup();

            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * The enquiry reaches this method because the constructor registers this object as a value
     * context. Only the id "mandatoryCriteriaItems" is answered; every other id yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only a GotoEnquiryActionValueContext is routed, to gotoEnquiry; any other context type gets
     * null back.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof GotoEnquiryActionValueContext){
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }
    
    /**
     * A fresh, empty list is returned on each call, so callers asking for mandatory criteria get
     * none and may change the list freely.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Pairs the SageItem entity with SageItemRBT, which builds the item query. The five LOV
     * registrations cover the same fields the constructor later marks as accessible criteria,
     * apart from asat and rptType.
     */
    private Block createSageItemBlock() {
        Block block = new Block(SageItem.class, SageItemRBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.InvSegmas_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(SystemConstantMarks.CageItem_RptType());
        block.registerLOVBean("suppId",LOVBeanMarks.SUPPLIER() );
        block.registerLOVBean("contAcc",LOVBeanMarks.ACCMASCONT() );
        block.registerLOVBean("currId",LOVBeanMarks.CURR() );
        block.registerLOVBean("empId",LOVBeanMarks.EMP() );
        block.registerLOVBean("segId",LOVBeanMarks.ARAPSEGMAS() );
        return block;
    }

    /**
     * The detail block pairs SageDtl with SageDtlDBT and adds name transforms only, with no LOV
     * lookups, because its rows are reached through the item block it is attached to.
     */
    private Block createSageDtlBlock() {
        Block block = new Block(SageDtl.class, SageDtlDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        return block;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }

    /**
     * Loads the application configuration and, when SAGE_MAS can be synchronized for the current
     * site, overrides the age column titles of both blocks. It reads sageItemBlock and
     * sageDtlBlock, so it must run after both fields are assigned, as the constructor does.
     */
    private Properties loadConfig() {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        
        try{
            final Properties appConfig = ConfigUtility.loadAppConfig(this, true);            
            // If synchronizing fails, the configuration is returned with its default titles and
            // the database is not queried.
            final boolean isSynMas = EpbApplicationUtility.synchronizeTable("SAGE_MAS", "WHERE SITE_NUM = '" + EpbSharedObjects.getSiteNum() + "'");
            if (!isSynMas){
                return appConfig;
            }
            final String currLabel = bundle.getString("LABEL_CURR");

            String title;
            final Map<String, String> columnTitles = new HashMap<String, String>();
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareCall("SELECT T_AGE1,T_AGE2,T_AGE3,T_AGE4,T_AGE5,T_AGE6,T_AGE7,T_AGE8,T_AGE9,T_AGE10,T_AGE11,T_AGE12,T_OVER_AGE FROM SAGE_MAS " +
                                                            "WHERE SITE_NUM = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            // The site number is bound as an integer. A site number that does not parse throws
            // here and falls through to the catch block, which returns a configuration without
            // title overrides.
            preparedStatement.setObject(1, Integer.parseInt(EpbSharedObjects.getSiteNum()));
            resultSet = preparedStatement.executeQuery();
            // Only the first matching row is used. With no row, columnTitles stays empty and
            // appConfig is returned unchanged.
            if (resultSet.next()) {
                title = resultSet.getString(1);
                // A null or empty title leaves that column's default title in place. Otherwise two
                // keys are set; for example, a bucket title T with currency label L gives age1 = T
                // and currAge1 = L followed by T with no separator added.
                if (title != null && title.length() != 0) {
                    columnTitles.put("age1", title);
                    columnTitles.put("currAge1", currLabel + title);
                }
                title = resultSet.getString(2);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age2", title);
                    columnTitles.put("currAge2", currLabel + title);
                }
                title = resultSet.getString(3);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age3", title);
                    columnTitles.put("currAge3", currLabel + title);
                }
                title = resultSet.getString(4);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age4", title);
                    columnTitles.put("currAge4", currLabel + title);
                }
                title = resultSet.getString(5);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age5", title);
                    columnTitles.put("currAge5", currLabel + title);
                }
                title = resultSet.getString(6);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age6", title);
                    columnTitles.put("currAge6", currLabel + title);
                }
                title = resultSet.getString(7);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age7", title);
                    columnTitles.put("currAge7", currLabel + title);
                }
                title = resultSet.getString(8);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age8", title);
                    columnTitles.put("currAge8", currLabel + title);
                }
                title = resultSet.getString(9);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age9", title);
                    columnTitles.put("currAge9", currLabel + title);
                }
                title = resultSet.getString(10);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age10", title);
                    columnTitles.put("currAge10", currLabel + title);
                }
                title = resultSet.getString(11);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age11", title);
                    columnTitles.put("currAge11", currLabel + title);
                }
                title = resultSet.getString(12);
                if (title != null && title.length() != 0) {
                    columnTitles.put("age12", title);
                    columnTitles.put("currAge12", currLabel + title);
                }
                title = resultSet.getString(13);
                if (title != null && title.length() != 0) {
                    // The thirteenth column breaks the numbered pattern and sets the keys overAge
                    // and overCurrAge.
                    columnTitles.put("overAge", title);
                    columnTitles.put("overCurrAge", currLabel + title);
                }

                if (!columnTitles.isEmpty()) {
                    // The same titles go to both templates, keyed by each template class's simple
                    // name, so item and detail columns show matching headings.
                    PropertyUtility.updateColumnTitles(appConfig, sageItemBlock.getTemplateClass().getSimpleName(), columnTitles);
                    PropertyUtility.updateColumnTitles(appConfig, sageDtlBlock.getTemplateClass().getSimpleName(), columnTitles);
                    columnTitles.clear();
                }
            }
            return appConfig;
        }catch (Throwable throwable) {
            // Any failure, including a partial title update, discards the configuration built so
            // far and reloads it from scratch without overrides.
            LOG.error("error getting cagemas", throwable);
            final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
            return appConfig;
        }finally{
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    /**
     * Finds the fiscal period of this organisation that contains today's date. It returns a
     * partial Fperiod holding only year, period and end date, or null when no period matches or
     * the query fails.
     */
    private Fperiod getCurrFperiod(){
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Dates are compared as yyyy-MM-dd strings on both sides. That fixed-width,
            // zero-padded form sorts in calendar order, so 2024-03-05 <= 2024-03-31 holds as a
            // string test too, and both period bounds are inclusive.
            String currDateString = yyyyMMddSimpleDateFormat.format(new Date());

            connection = LocalPersistence.getSharedConnection();

            preparedStatement = connection.prepareCall(" SELECT FYEAR, FPERIOD, END_DATE FROM FPERIOD " +
                                                        " WHERE ORG_ID = ? " +
                                                        " AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? " +
                                                        " AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ? ",
                                                        ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, applicationHome.getOrgId());
            preparedStatement.setObject(2, currDateString);
            preparedStatement.setObject(3, currDateString);
            resultSet = preparedStatement.executeQuery();
            // If periods overlap, whichever row the database returns first is used.
            if (resultSet.next()) {
                Fperiod fperiod = new Fperiod();
                fperiod.setFyear((short) resultSet.getShort(1));
                fperiod.setFperiod((short) resultSet.getShort(2));
                fperiod.setEndDate((java.util.Date) resultSet.getDate(3));
                return fperiod;
            }else{
                return null;
            }

        } catch (Throwable throwable) {
            LOG.error("error getting fperiod", throwable);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    /**
     * Field initializers run before the constructor body, so bundle and applicationHome are
     * already set when the constructor calls loadConfig and getCurrFperiod.
     */
    private static final Log LOG = LogFactory.getLog(APAGE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("apage", BundleControl.getAppBundleControl());
    /**
     * Captures the charset, location, organisation and user from the shared session values once,
     * when this application object is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APAGE.class.getSimpleName(),
                                                                EpbSharedObjects.getCharset(),
                                                                EpbSharedObjects.getLocId(),
                                                                EpbSharedObjects.getOrgId(),
                                                                EpbSharedObjects.getUserId());
    private final Block sageItemBlock;
    private final Block sageDtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    
    /**
     * Order matters here. The detail block is attached before the Enquiry is built, and the view
     * must exist before criteria, actions and components can be placed on it.
     */
    public APAGE() {
        this.sageItemBlock = createSageItemBlock();
        this.sageDtlBlock = createSageDtlBlock();
        sageItemBlock.addSubBlock(sageDtlBlock);
        enquiry = new Enquiry(sageItemBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // loadConfig is called at this point because it needs both block fields set and returns
        // the configuration the view is built from.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, this.loadConfig());
        
        Fperiod fperiod = getCurrFperiod();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The asat criterion defaults to the end date of the current fiscal period and is omitted
        // when no period covers today.
        if (fperiod != null) {
            CriteriaItem aratCriteriaItem = new CriteriaItem("asat", Date.class);
            aratCriteriaItem.setKeyWord("=");
            aratCriteriaItem.setValue(fperiod.getEndDate());
            preloadedCriteriaItems.add(aratCriteriaItem);
        }
        // The rptType criterion is always preloaded with an equality on the character 'B'.
        CriteriaItem lowLevelFlgCriteriaItem = new CriteriaItem("rptType", Character.class);
        lowLevelFlgCriteriaItem.setKeyWord("=");
        lowLevelFlgCriteriaItem.setValue(new Character('B'));
        preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);

        String defSegSetting = BusinessUtility.getAppSetting(applicationHome, "DEFSEG");
        // A DEFSEG application setting that is null or empty adds no segment criterion; any other
        // value becomes an equality on segId.
        if (defSegSetting != null && !"".equals(defSegSetting)) {
            CriteriaItem segIdCriteriaItem = new CriteriaItem("segId", String.class);
            segIdCriteriaItem.setKeyWord("=");
            segIdCriteriaItem.setValue(defSegSetting);
            preloadedCriteriaItems.add(segIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Makes these seven criteria available to the user. They are the five LOV-backed fields
        // plus asat and rptType, all of which may be preloaded above.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{
                    "suppId",
                    "contAcc",
                    "asat",
                    "rptType",
                    "empId",
                    "currId",
                    "segId"
                });
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Searches run through QueryReportAction on the enquiry instead of the view's default
        // search.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, new PrepareReportAction(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.installComponent(enquiryView, -1, new BIShortCutPanel(enquiryView, this));
        // The report button receives the item block, whose last buffered temp file supplies the
        // rows it reports on.
        EnquiryViewBuilder.installComponent(enquiryView, -1, new ReportAction(enquiryView, -1, applicationHome, sageItemBlock));
        EnquiryViewBuilder.installComponent(enquiryView, 0, new ViewSourceAction(enquiryView, 0, 3, "srcCode", "srcRecKey", "srcLocId"));
        
    }
}
