/*
 * Sets up an enquiry over staged TmpSpmas rows with import and purge actions. Field initialisers
 * build the application home from the shared objects, then the staging block, then the Enquiry
 * around it. The constructor adds the home and this object as value contexts, builds the view from
 * the loaded client config and installs the actions. TmpSpmasDBT finds this object among the
 * enquiry's value contexts and calls getMandatoryCriteriaItems, which pins every query to the home
 * org, the current user and app code RNSN. The preloaded criteria set at construction hold the org
 * and app code but not the user.
 */
package com.solrolin.app.rnsimp;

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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpSpmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplier return note import (RNSIMP): the rows staged in TMP_SPMAS for app code RNSN by the
 * current user, the import of a file into them and the purge of them (the server turns the staged
 * rows into return notes).
 */
public class RNSIMP extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(RNSIMP.class);
    /**
     * App code whose staged rows this enquiry covers; used in both the preloaded and the mandatory
     * criteria.
     */
    private static final String IMPORT_APP_CODE = "RNSN";
    /**
     * Read by createTmpSpmasBlock during field initialisation, and by getMandatoryCriteriaItems
     * whenever a query is built.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(RNSIMP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Declared after applicationHome, which the block reads for its defaults and settings.
     */
    private final Block tmpSpmasBlock = createTmpSpmasBlock();
    /**
     * Wraps the staging block; its value contexts are added in the constructor, before the view is
     * built from it.
     */
    private final Enquiry enquiry = new Enquiry(tmpSpmasBlock);
    /**
     * Assigned once in the constructor, after the value contexts and security control are set on
     * the enquiry.
     */
    private final View enquiryView;

    public RNSIMP() {
        // Registering this object lets TmpSpmasDBT reach getMandatoryCriteriaItems through an
        // instanceof check over the value contexts. Without it, the query carries no org, user or
        // app code restriction.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // Loaded once and passed to both the view builder and ImportAction.
        final Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // the staged rows of this org and app code are offered first; the binding restriction
        // comes from getMandatoryCriteriaItems
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Two items are preloaded, appCode = RNSN and orgId = home org, each with the = keyword;
        // unlike the mandatory items, they carry no impUserId.
        CriteriaItem preloadedItem = new CriteriaItem("appCode", String.class);
        preloadedItem.setKeyWord("=");
        preloadedItem.setValue(IMPORT_APP_CODE);
        preloadedCriteriaItems.add(preloadedItem);
        // Bound to the org of the application home built at construction.
        preloadedItem = new CriteriaItem("orgId", String.class);
        preloadedItem.setKeyWord("=");
        preloadedItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(preloadedItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Both actions take the view and the staging block; only the purge action also takes the
        // application home.
        final Action importAction = new ImportAction(enquiryView, clientConfig, tmpSpmasBlock);
        final Action purgeAction = new PurgeAction(enquiryView, applicationHome, tmpSpmasBlock);

        // Each action is installed twice, once as a component on the block and once as a menu
        // item.
        EnquiryViewBuilder.installComponent(enquiryView, tmpSpmasBlock, importAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpSpmasBlock, purgeAction);

        // installMenuItem takes an array, and each call here passes a single action.
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSpmasBlock, new Action[]{importAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSpmasBlock, new Action[]{purgeAction});
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array on each call, holding only the staging block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{tmpSpmasBlock};
    }

    /**
     * Returns 0 after the view's cleanup and 1 when cleanup throws; the throwable is logged, not
     * passed on.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the id mandatoryCriteriaItems, returning the result of
     * getMandatoryCriteriaItems; every other id yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * A new list on each call: the rows of the home org, imported by the current user, for app
     * code RNSN.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Three items, each matching one property with the = keyword: orgId to the home org,
        // impUserId to the home user and appCode to RNSN. TmpSpmasDBT clears the returned list
        // once its clause is built.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("impUserId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("appCode", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(IMPORT_APP_CODE);
        mandatoryCriteriaItems.add(criteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * The staging block: the supplier is the row's accId; stock, price, UOM and tax fields work as
     * on a purchase document line.
     */
    private Block createTmpSpmasBlock() {
        // Pairs the TmpSpmas entity with TmpSpmasDBT, whose setup builds the query from this
        // object's mandatory criteria.
        final Block block = new Block(TmpSpmas.class, TmpSpmasDBT.class);
        // Defaults for new rows come from the application home, wrapped in an
        // ApplicationHomeVariable.
        block.setDefaultsApplier(new TmpSpmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpUser_ImpUserName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());

        // Lists of values are keyed by field name; uom and uomId share STKUOM, and impUserId and
        // userId share USER.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("impUserId", LOVBeanMarks.USER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());

        // docDate is checked whatever the VALIDATE setting holds.
        block.addValidator(new NotNullValidator("docDate", 2));
        // with app setting VALIDATE = "N" only the document date is checked
        if (!"N".equals(BusinessUtility.getAppSetting(applicationHome, "VALIDATE"))) {
            // Any VALIDATE value other than exactly N, null included, enables these checks.
            block.addValidator(new NotNullValidator("orgId", 2));
            block.addValidator(new NotNullValidator("locId", 2));
            block.addValidator(new NotNullValidator("currId", 2));
            block.addValidator(new NotNullValidator("accId", 2));
            // Maps the row's orgId and accId onto Supplier's orgId and suppId, narrowed by the
            // additional clause BusinessUtility derives for the SUPPLIEREDIT list of values
            // registered on accId.
            block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "accId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
            block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
            // Stock id is checked against Stkmas with the clause of STKMASPURINPUT, the list of
            // values registered on stkId.
            block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
            block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
            // Attribute pairs: stkattr1 and stkattr2 are checked together with stkId, and stkattr3
            // to stkattr5 with their own attribute id fields.
            block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
            block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        }
        block.registerReadOnlyFieldName("discNum");
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
