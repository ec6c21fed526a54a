/*
 * Builds an enquiry screen over PeppolAr records and exposes it to the framework as an
 * application. One Block, whose rows are loaded by PeppolArDBT, is created during field
 * initialization, wrapped in an Enquiry, and turned into a View in the constructor. The class
 * registers itself and its ApplicationHome as value contexts, so PeppolArDBT can find it and call
 * getMandatoryCriteriaItems while building its query. The search starts preloaded with status 'A'
 * and the current organisation, and a view-source action is bound to the block's button, menu and
 * double-click.
 */
package com.solrolin.app.peppolinv;

import com.bririren.beans.PeppolAr;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PEPPOLINV extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(PEPPOLINV.class);
    /**
     * Built from the shared session values. Field initializers run in textual order, so this
     * exists before peppolArBlock and enquiry below, and before the constructor adds it as a value
     * context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PEPPOLINV.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    @Override
    public ApplicationHome getApplicationHome() {
        return (applicationHome);
    }

    @Override
    public View getApplicationView() {
        return (enquiryView);
    }

    @Override
    public Block[] getBlocks() {
        return (new Block[]{peppolArBlock});
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return (1);
        }
        return (0);
    }

    @Override
    public String getConextName() {
        return (getClass().getName());
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return (getMandatoryCriteriaItems());
        }
        return (null);
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return (gotoEnquiry((GotoEnquiryActionValueContext) valueContext));
        }

        return (null);
    }

    /**
     * Returns a new list that nothing here fills, so PeppolArDBT.setup sees it empty and builds no
     * mandatory clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        applicationHome.getOrgId();
        applicationHome.getUserId();
        EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        return (mandatoryCriteriaItems);
    }
    /**
     * Must stay declared before enquiry, which is built from it during field initialization, ahead
     * of the constructor body.
     */
    private final Block peppolArBlock = createPeppolArBlock();
    private final Enquiry enquiry = new Enquiry(peppolArBlock);
    private final View enquiryView;

    public PEPPOLINV() {
        // Registering this object lets PeppolArDBT find it among the value contexts and ask it for
        // mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);


        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // enquiryView is final and assigned only here, after both value contexts and the security
        // control are attached to enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Default search: statusFlg equal to 'A' and orgId equal to the session organisation.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(Character.valueOf('A'));
            preloadedCriteriaItems.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // One action instance drives the block's component, its context menu item and the
        // double-click, configured with the srcCode, srcRecKey and srcLocId fields.
        final Action a_goToSource = new ViewSourceAction(enquiryView, peppolArBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, peppolArBlock, a_goToSource);
        EnquiryViewBuilder.installMenuItem(enquiryView, peppolArBlock, new Action[]{a_goToSource});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, peppolArBlock, a_goToSource);
    }

    private Block createPeppolArBlock() {
        // Rows are of type PeppolAr and are loaded through PeppolArDBT. Each registerLOVBean call
        // binds a value list to one field, and both user-id fields share the USER list.
        Block block = new Block(PeppolAr.class, PeppolArDBT.class);

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());


        block.addTransformSupport(SystemConstantMarks.PeppolAr_StatusFlg());

        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        return (block);
    }

    /**
     * Returns null for every context passed in, so action also yields null for this type.
     */
    private ValueContext gotoEnquiry(
            GotoEnquiryActionValueContext valueContext) {

        valueContext.getSrcLocId();
        valueContext.getSrcDocId();
        return (null);
    }
}
