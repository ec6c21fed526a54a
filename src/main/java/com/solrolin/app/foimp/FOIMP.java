/*
 * Sets up an enquiry screen over a single block of TmpFomas rows and exposes it through the
 * application interface. The block gets name transforms, LOV lookups, automators, validators and a
 * read-only discNum field. The constructor then builds the view from loaded client config,
 * preloads an orgId filter, and installs import, generate, purge and stock-quantity actions as
 * both components and menu items. The instance also registers itself as a value context of the
 * enquiry. It answers the "mandatoryCriteriaItems" request with orgId and impUserId filters taken
 * from the shared application home.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.TmpFomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FOIMP extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{tmpFomasBlock};
    }

    /**
     * Returns 0 when the view cleans up and 1 if cleanup throws anything. The throwable is logged
     * rather than rethrown, so closing never propagates an error; closeCondition is not consulted.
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

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id, with a freshly built list. Any other id gets
     * null, and so does a null id, since the comparison is made on the literal.
     */
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Handles only GotoEnquiryActionValueContext requests, delegating them to gotoEnquiry. Every
     * other context type gets null back, and so does null, because instanceof is false for it.
     */
    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call with two equality criteria: orgId equal to the home's org id,
     * then impUserId equal to the home's user id. For example, with org "01" and user "ADMIN", the
     * list holds orgId = "01" and impUserId = "ADMIN", in that order.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        CriteriaItem impUserIdCriteriaItem = new CriteriaItem("impUserId", String.class);
        impUserIdCriteriaItem.setKeyWord("=");
        impUserIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(impUserIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initializer, so it runs before the constructor body and relies on
     * applicationHome already being set. Registration is grouped as display transforms, LOV beans,
     * automators, validators, then field flags. Some validators read their LOV bean back from the
     * block, so the LOV registrations must come before them.
     */
    private Block createTmpFomasBlock() {
        final Block block = new Block(TmpFomas.class, TmpFomasDBT.class);
        // Defaults for new rows are drawn from the application home through an
        // ApplicationHomeVariable wrapper.
        block.setDefaultsApplier(new TmpFomasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Transform supports add name lookups for the code fields, such as location, department,
        // employee, user, unit and stock attribute names, plus two system-constant fields at the
        // end.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.EpUser_ImpUserName());
        block.addTransformSupport(PQMarks.EpUser_RepUserName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        block.addTransformSupport(SystemConstantMarks._GenWoFlg());

        // One LOV bean is registered per code field. The three user fields share the USER list,
        // and uom and uomId share the STKUOM list.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("impUserId", LOVBeanMarks.USER());
        block.registerLOVBean("repUserId", LOVBeanMarks.USER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());

        // Automators are added in this order. Four come from shared marks and the rest are local
        // classes, with CustomizeXAutomatorForDocument added once for each of eight field names.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(new CustomizeStkQtyAutomator());
        block.addAutomator(new CustomizeUomAutomator());
        block.addAutomator(new CustomizeUomQtyAutomator());
        block.addAutomator(new CustomizeUomRatioAutomator());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(new CustomizeXAutomatorForDocument("custId"));
        block.addAutomator(new CustomizeXAutomatorForDocument("currId"));
        block.addAutomator(new CustomizeXAutomatorForDocument("docDate"));
        block.addAutomator(new CustomizeXAutomatorForDocument("stkId"));
        block.addAutomator(new CustomizeXAutomatorForDocument("uomQty"));
        block.addAutomator(new CustomizeXAutomatorForDocument("uom"));
        block.addAutomator(new CustomizeXAutomatorForDocument("uomRatio"));
        block.addAutomator(new CustomizeXAutomatorForDocument("stkQty"));

        // The six NotNullValidators make orgId, locId, uomQty, stkQty, docDate and currId
        // required. Every validator here is created with the same level argument 2.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        // These four foreign-key checks (custId, projId, deptId, empId) pass the LOV bean read
        // back through getLOVBean, so each field must have been registered above.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // Multi-column keys are checked as a pair: currId within orgId, and the stkattr1 and
        // stkattr2 values within the row's stkId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        // Attribute 3 to 5 detail values are checked together with their header id fields. Those
        // ids, and the ids for attributes 1 and 2, are checked on their own just below.
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        // Stkuom is validated twice: once with the uomId and uom names together, and once with
        // uomId alone.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));

        block.registerReadOnlyFieldName("discNum");
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiry) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(FOIMP.class);
    /**
     * Built once from the shared session charset, location, org and user, with this class's simple
     * name as the first argument. The defaults applier and the generate, purge and import actions
     * read their org, location, user and charset from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(FOIMP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run top to bottom before the constructor body. This line must therefore
     * stay below applicationHome, which createTmpFomasBlock reads, and above enquiry, which wraps
     * the block.
     */
    private final Block tmpFomasBlock = createTmpFomasBlock();
    private final Enquiry enquiry = new Enquiry(tmpFomasBlock);
    private final View enquiryView;

    public FOIMP() {
        // The application home and this instance are added as value contexts before the view is
        // built. This instance's getContextValue is what answers the "mandatoryCriteriaItems" id.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // Client config is loaded for this application and passed both to the view builder and to
        // ImportAction, which hands it on to the importer dialog.
        final Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        // Search style 1 is set here and set again by the import and purge actions before they
        // re-query. The control for switching it is hidden below.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Preloads a single criterion, orgId equal to the current org, into the view. ImportAction
        // and PurgeAction rebuild the same filter when they refresh.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // All four actions share the same view and block. ImportAction also gets the client
        // config, and the generate and purge actions get the application home for their
        // web-service calls.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, tmpFomasBlock);
        Action importAction = new ImportAction(enquiryView, clientConfig, tmpFomasBlock, applicationHome);
        Action genAction = new GenAction(enquiryView, applicationHome, tmpFomasBlock);
        Action purgeAction = new PurgeAction(enquiryView, tmpFomasBlock, applicationHome);
        // Each action is installed as a view component and then, in the same order, as its own
        // single-entry menu item.
        EnquiryViewBuilder.installComponent(enquiryView, tmpFomasBlock, importAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpFomasBlock, genAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpFomasBlock, purgeAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpFomasBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpFomasBlock, new Action[]{importAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpFomasBlock, new Action[]{genAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpFomasBlock, new Action[]{purgeAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpFomasBlock, new Action[]{stockQuantityAction});
    }
}
