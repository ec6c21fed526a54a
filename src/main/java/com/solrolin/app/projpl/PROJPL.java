/*
 * Builds a report enquiry screen over Projpl rows, which ProjplDBT fetches. The constructor
 * registers the application home and this object as the enquiry's value contexts, then builds the
 * view from the app config. It then adds preset criteria, operator limits, a criteria panel, a
 * search action chosen by the AUTO_PREPARE_REPORT setting, a shortcut panel and a view-source
 * action. ProjplDBT finds this object among the value contexts and asks it for the site and user
 * filters it adds to its query. close releases the view and panels built here.
 */
package com.solrolin.app.projpl;

import com.bririren.beans.Projpl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PROJPL extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(PROJPL.class);
    /**
     * Captures the module name and the charset, location, organisation and user ids from
     * EpbSharedObjects once, when the object is built; it serves as a value context, supplies the
     * user filter and is the key for the app setting lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PROJPL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Set by a field initializer, so createProjplBlock runs before the constructor body; enquiry
     * is initialised from it on the next line, which is why projplBlock must be declared first.
     */
    private final Block projplBlock = createProjplBlock();
    private final Enquiry enquiry = new Enquiry(projplBlock);
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is Y, because no prepare-report panel is installed then; close
     * checks for that before cleaning it up.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PROJPL() {
        enquiry.addValueContext(applicationHome);
        // Registering this object lets ProjplDBT find it by type among the enquiry's value
        // contexts and call getMandatoryCriteriaItems.
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        //preload criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Builds the current month's bounds: day of month set to 1 gives the first day, then
        // adding one month and subtracting one day gives the last. From the 17th of a 31-day
        // month: the 1st, then the 1st of the next month, then the 31st.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfCurrMonth = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date lastDayOfCurrMonth = calendar.getTime();
        // BETWEEN takes two values, added as lower bound first and upper bound second.
        CriteriaItem docDateCriteriaItem = new CriteriaItem(ProjplDBT.DOC_DATE, Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(firstDayOfCurrMonth);
        docDateCriteriaItem.addValue(lastDayOfCurrMonth);
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // The literal is the same name as FIX_PERIOD; the preset starts the search with fixPeriod
        // = 'N'.
        CriteriaItem fixPeriodCriteriaItem = new CriteriaItem("fixPeriod", Character.class);
        fixPeriodCriteriaItem.setKeyWord("=");
        fixPeriodCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(fixPeriodCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        //restrict keywords
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, ProjplDBT.DOC_DATE, new String[]{" BETWEEN "});
        // Each listed field accepts a single operator, so docDate stays a range and the others
        // exact matches, consistent with the presets above.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, ProjplDBT.STATUS_FLG, new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, ProjplDBT.PROJ_ID, new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, ProjplDBT.REF_PROJ_ID, new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, ProjplDBT.ACC_ID, new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, ProjplDBT.CAT1_ID, new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, ProjplDBT.FIX_PERIOD, new String[]{"="});
        //set criteria accessibility
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{ProjplDBT.DOC_DATE, ProjplDBT.STATUS_FLG, ProjplDBT.PROJ_ID, ProjplDBT.REF_PROJ_ID, ProjplDBT.ACC_ID, ProjplDBT.CAT1_ID, ProjplDBT.FIX_PERIOD});
        //hide search style switching
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        //set search style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //install search criteria panel
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        //customise search action
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), ProjplDBT.AUTO_PREPARE_REPORT);
        // Only the exact value "Y" counts as yes; any other value, including null, takes the else
        // branch.
        if(ProjplDBT.YES.equals(autoPrepareReport)){
            prepareReportCompoundComponent=null;
            // No prepare-report panel is installed on this path and the search action gets true;
            // the else branch installs the panel and passes false.
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        }else{
            //install prepare report panel
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Projpl.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            //customise search action
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        //install shortcut panel
        EnquiryViewBuilder.installComponent(enquiryView, projplBlock, new BIShortCutPanel(enquiryView, this, true));
        //install view source action
        Action viewSourceAction = new ViewSourceAction(enquiryView, projplBlock, 3, ProjplDBT.SRC_CODE, ProjplDBT.SRC_REC_KEY, ProjplDBT.SRC_LOC_ID);
        // The same action instance is installed both on the block and as its only menu item, so
        // both trigger one object.
        EnquiryViewBuilder.installComponent(enquiryView, projplBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, projplBlock, new Action[]{viewSourceAction});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{projplBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            //clean up & release resources
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Any Throwable is logged and turned into 1; cleanups after the one that threw are
            // skipped.
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Returns a new list on every call, which matters because ProjplDBT.setup clears the list it
     * receives.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        //obtain common criteria
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        //siteNum
        CriteriaItem siteNumCriteriaItem = new CriteriaItem(ProjplDBT.SITE_NUM, Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number is read from EpbSharedObjects at call time, not stored in a field.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        //userId
        CriteriaItem userIdCriteriaItem = new CriteriaItem(ProjplDBT.USER_ID, String.class);
        userIdCriteriaItem.setKeyWord("=");
        // The user id comes from applicationHome, captured when this object was built.
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs during field initialisation, so it must not touch enquiry, enquiryView or the panel
     * fields, which are still null then.
     */
    private Block createProjplBlock() {
        Block block = new Block(Projpl.class, ProjplDBT.class);
        //transform support
        //epOrgName
        block.addTransformSupport(PQMarks.EpOrg_Name());
        //accmasAccName
        block.addTransformSupport(PQMarks.Accmas_AccName());
        //epDeptName
        block.addTransformSupport(PQMarks.EpDept_Name());
        //csmasName
        block.addTransformSupport(PQMarks.Csmas_Name());
        //epEmpName
        block.addTransformSupport(PQMarks.EpEmp_Name());
        //acccat1Name
        block.addTransformSupport(PQMarks.Acccat1_Name());
        //acccat2Name
        block.addTransformSupport(PQMarks.Acccat2_Name());
        //acccat3Name
        block.addTransformSupport(PQMarks.Acccat3_Name());
        //customerName
        block.addTransformSupport(PQMarks.Customer_Name());
        //epUserName
        block.addTransformSupport(PQMarks.EpUser_Name());
        //projmgrEmpName
        block.addTransformSupport(PQMarks.EpEmp_ProjmgrEmpName());
        //projasstEmpName
        block.addTransformSupport(PQMarks.EpEmp_ProjasstEmpName());
        //empNameTester
        block.addTransformSupport(PQMarks.EpEmp_TesterEmpName());
        //dlyTypeName
        block.addTransformSupport(PQMarks.Dlytype_Name());
        //cityName
        block.addTransformSupport(PQMarks.EpCity_Name());
        //countryName
        block.addTransformSupport(PQMarks.EpCountry_Name());
        //statusFlg
        block.addTransformSupport(SystemConstantMarks.Projmas_StatusFlg());
        //fixPeriod
        block.addTransformSupport(SystemConstantMarks._FixPeriod());
        //registration of LOV beans
        block.registerLOVBean(ProjplDBT.ACC_ID, LOVBeanMarks.ACCMAS());
        // One LOV bean per field; the EMP LOV serves empId and the project manager, tester and
        // assistant fields, and PROJMAS serves both projId and refProjId.
        block.registerLOVBean(ProjplDBT.DEPT_ID, LOVBeanMarks.DEPT());
        block.registerLOVBean(ProjplDBT.PROJ_ID, LOVBeanMarks.PROJMAS());
        block.registerLOVBean(ProjplDBT.REF_PROJ_ID, LOVBeanMarks.PROJMAS());
        block.registerLOVBean(ProjplDBT.CS_ID, LOVBeanMarks.CSMAS());
        block.registerLOVBean(ProjplDBT.STK_ID, LOVBeanMarks.STKMAS());
        block.registerLOVBean(ProjplDBT.EMP_ID, LOVBeanMarks.EMP());
        block.registerLOVBean(ProjplDBT.CAT1_ID, LOVBeanMarks.ACCCAT1());
        block.registerLOVBean(ProjplDBT.CAT2_ID, LOVBeanMarks.ACCCAT2());
        block.registerLOVBean(ProjplDBT.CAT3_ID, LOVBeanMarks.ACCCAT3());
        block.registerLOVBean(ProjplDBT.CUST_ID, LOVBeanMarks.CUSTOMER());
        block.registerLOVBean(ProjplDBT.USER_ID, LOVBeanMarks.USER());
        block.registerLOVBean(ProjplDBT.CITY_ID, LOVBeanMarks.CITY());
        block.registerLOVBean(ProjplDBT.COUNTRY_ID, LOVBeanMarks.COUNTRY());
        block.registerLOVBean(ProjplDBT.PROJMGR_EMP_ID, LOVBeanMarks.EMP());
        block.registerLOVBean(ProjplDBT.TESTER_EMP_ID, LOVBeanMarks.EMP());
        block.registerLOVBean(ProjplDBT.PROJASST_EMP_ID, LOVBeanMarks.EMP());
        block.registerLOVBean(ProjplDBT.DLYTYPE_ID, LOVBeanMarks.DLYTYPE());
        //image indication
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        // The block also carries the transform supports added above, which attach name lookups and
        // system-constant values for display.
        return block;
    }
}
