/*
 * Builds a read-only enquiry screen over Vippointasat rows and, unless the DISPVIPPOINTAGE setting
 * is exactly "N", nests a VippointAge sub-block under it. The constructor wires everything in
 * order: it creates the blocks, builds the Enquiry and its View, preloads and limits search
 * criteria, and picks a report search action from AUTO_PREPARE_REPORT. The class is also a
 * ValueContext registered with that enquiry. VippointasatRBT finds it among its value contexts and
 * turns getMandatoryCriteriaItems into the WHERE clause for the main block. close releases the
 * view and the compound components.
 */
package com.solrolin.app.vippointasat;

import com.bririren.beans.VippointAge;
import com.bririren.beans.Vippointasat;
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
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VIPPOINTASAT extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(VIPPOINTASAT.class);
    private final ApplicationHome applicationHome = new ApplicationHome(VIPPOINTASAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block vippointasatBlock;
    private final Block vippointAgeBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;

    public VIPPOINTASAT() {
        // Only the exact value "N" hides the age block. Null, "Y" or any other value keeps it as a
        // sub-block.
        String dispVippointAgeSetting = BusinessUtility.getAppSetting(this.applicationHome, "DISPVIPPOINTAGE");

        this.vippointasatBlock = createVippointasatBlock();
        this.vippointAgeBlock = createVippointAgeBlock();

        if (!"N".equals(dispVippointAgeSetting)) {
            this.vippointasatBlock.addSubBlock(this.vippointAgeBlock);
        }

        // Both contexts are registered. VippointasatRBT scans its value contexts for a
        // VIPPOINTASAT instance, and without one it builds its query with no WHERE clause.
        this.enquiry = new Enquiry(this.vippointasatBlock);
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));

        // The screen opens with two preset criteria: asat equal to today's date and statusFlg
        // equal to 'A'.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("asat", Date.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character('A'));
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);

        preloadedCriteriaItems.clear();

        // asat may only be compared with "=", while ptsAsat allows the six listed comparison
        // operators. The accessibility call names the six fields offered as criteria.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "asat", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "ptsAsat", new String[]{"=", "<>", ">=", ">", "<=", "<"});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{"asat", "classId", "vipId", "ptsAsat", "validDate", "statusFlg"});
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);

        // Only "Y" skips the prepare-report component, leaving the field null, and passes true to
        // QueryReportAction. Any other value, including null, installs the component and passes
        // false. close relies on this null to decide what to clean up.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(this.applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            this.prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, true));
        } else {
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, Vippointasat.class);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, false));
        }

        EnquiryViewBuilder.installComponent(this.enquiryView, this.vippointasatBlock, new BIShortCutPanel(this.enquiryView, this, true));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Both blocks are always returned, even when the age block was not attached as a sub-block
     * because the setting was "N".
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            this.vippointasatBlock,
            this.vippointAgeBlock
        };
    }

    /**
     * Cleanup runs in this order: view, the prepare-report component if present, then search
     * criteria. It returns 0 on success. If any step throws, the error is logged, 1 is returned
     * and the remaining steps are skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            if (this.prepareReportCompoundComponent != null) {
                this.prepareReportCompoundComponent.cleanup();
            }
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" yields a value. Every other id yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * A new list is built on each call, holding siteNum equal to the shared site number and userId
     * equal to this home's user. The new list matters because VippointasatRBT clears the list it
     * receives after turning it into SQL.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("siteNum", Integer.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
            mandatoryCriteriaItems.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("userId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(this.applicationHome.getUserId());
            mandatoryCriteriaItems.add(criteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * The main block loads rows through VippointasatRBT. It adds name transforms for the code
     * fields, LOV lookups for the id fields, and field calculators on ptsAsat and totalPoint.
     */
    private Block createVippointasatBlock() {
        Block block = new Block(Vippointasat.class, VippointasatRBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.addCalculator(CalculatorMarks.FieldCalculator("ptsAsat"));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalPoint"));
        return block;
    }

    /**
     * The age block loads through VippointAgeDBT and gets name transforms only, with no LOV
     * lookups or calculators.
     */
    private Block createVippointAgeBlock() {
        Block block = new Block(VippointAge.class, VippointAgeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        return block;
    }

}
