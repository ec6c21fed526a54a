/*
 * Defines a query screen over VIP point records (Vippoint), with Enqposr rows as a linked detail
 * block. It also serves as a value context that supplies an organisation filter. The constructor
 * builds the Vippoint block and makes the Enqposr block its sub-block. It wraps them in an Enquiry
 * that takes values from the application home and from this object, then builds the view from
 * saved app config. The first search is preset to today's document date. VippointDBT later finds
 * this object among its value contexts by type and calls getMandatoryCriteriaItems, which rebuilds
 * the org filter on every call from the CROSSORG app setting.
 */
package com.solrolin.app.pospoint;

import com.bririren.beans.Enqposr;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Vippoint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSPOINT extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(POSPOINT.class);
    /**
     * Must be loaded before the blocks are created, because createVippointBlock reads the
     * calculator labels from it.
     */
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block vippointBlock;
    private final Block enqposrBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public POSPOINT() {
        bundle = ResourceBundle.getBundle("pospoint", BundleControl.getAppBundleControl());
        // Keyed by the simple class name "POSPOINT" plus the shared charset, location, org and
        // user; its org id is the value bound into the mandatory org filter.
        applicationHome = new ApplicationHome(POSPOINT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

        vippointBlock = createVippointBlock();
        enqposrBlock = createEnqposrBlock();
        // Makes the Vippoint block the root, which is the block the Enquiry is built on next.
        vippointBlock.addSubBlock(enqposrBlock);

        enquiry = new Enquiry(vippointBlock);
        enquiry.addValueContext(applicationHome);
        // Offering this instance as a value context is how getContextValue and the org filter
        // become reachable; VippointDBT locates it by type, and if no POSPOINT is found it adds no
        // org filter at all.
        enquiry.addValueContext(this);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Ties the costPrice field to the COSTPRICE privilege in the security control used by the
        // enquiry.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A BETWEEN item with two values, both today, so the preset search covers exactly one day,
        // e.g. today to today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The search style is fixed at 1 and the switch is hidden, so users cannot change it from
        // the view.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        MasterViewBuilder.installComponent(enquiryView, -1, new BIShortCutPanel(enquiryView, this));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Root block first, then its sub-block, matching the order they are linked in the
        // constructor.
        return new Block[]{vippointBlock, enqposrBlock};
    }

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
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // This is the only id answered; every other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Returns a new list on each call, so a caller may clear it (VippointDBT does) without
     * affecting later calls; the CROSSORG setting is re-read every time.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String crossOrg = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "CROSSORG");
        // Unless cross-org access is enabled, only VIPs visible to the current organisation are shown
        if (!"Y".equals(crossOrg)) {
            // The three placeholders are all bound to the current org id, in order: ORG_ID,
            // REF_ORG_ID, and the EP_ORG lookup. For org A, a VIP passes if its ORG_ID is null,
            // empty or A, if its REF_ORG_ID is A, or if its ORG_ID equals MAS_ORG_ID of A's EP_ORG
            // row.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("VIP_ID IN (SELECT VIP_ID FROM POS_VIP_MAS WHERE " +
                    "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?)))");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        // The list is empty only when CROSSORG is exactly "Y"; null, "N" or lower-case "y" all
        // yield the one org item.
        return mandatoryCriteriaItems;
    }

    private Block createVippointBlock() {
        // Pairs the Vippoint entity with VippointDBT, the DatabaseBufferingThread subclass that
        // builds its query.
        Block block = new Block(Vippoint.class, VippointDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Vippoint_PointType());

        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        // empId1 and empId2 share the same EMP lookup, and their names come from the EpEmp_Name1
        // and EpEmp_Name2 transforms above.
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());

        // getString throws MissingResourceException if the bundle lacks the key, which would fail
        // the constructor.
        block.addCalculator(CalculatorMarks.FieldCalculator("grantTotal", bundle.getString("CALCULATOR_GRANT_TOTAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalPts", bundle.getString("CALCULATOR_TOTAL_PTS")));
        return block;
    }

    private Block createEnqposrBlock() {
        // The detail block pairs Enqposr with EnqposrDBT and carries many more name transforms
        // than the root, but lookups only for location, org, shop, VIP and item.
        Block block = new Block(Enqposr.class, EnqposrDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Enqposr_PointType());

        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        return block;
    }
}
