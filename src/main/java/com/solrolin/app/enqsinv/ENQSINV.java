/*
 * Sets up an enquiry screen over Enqsinv records, with SinvlineKit lines as an optional sub-block.
 * The constructor first decides cross-org mode and stores it in docOrgContSetting. It then builds
 * both blocks, links them, and wraps the root block in an Enquiry with field-level price
 * privileges. Next it builds the view, preloads default criteria and installs the row actions. The
 * enquiry is given this object as a value context, so it can ask getContextValue for the SQL
 * restrictions that getMandatoryCriteriaItems builds fresh on each call. action() serves
 * goto-enquiry requests by running a query on location, document and supplier, and close()
 * releases the view and the search component.
 */
package com.solrolin.app.enqsinv;

import com.bririren.beans.Enqsinv;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.pst.entity.SinvlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ValueContext so the constructor can register this instance with the enquiry, which
 * then reaches getContextValue and action through that registration.
 */
public class ENQSINV extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQSINV.class);
    /**
     * Loaded through the application bundle control; in this class it only supplies the label of
     * the second view-source action.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqsinv", BundleControl.getAppBundleControl());
    /**
     * Field initializers run before the constructor body, so this home, built from the shared
     * session charset, location, organisation and user ids, is already set when the constructor
     * reads its location and organisation ids for the CROSSORG lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQSINV.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Root block; created in the constructor only after docOrgContSetting is assigned, because its
     * list-of-values choices depend on that flag.
     */
    private final Block enqsinvBlock;
    /**
     * Kit-line block; it is always created, but it is attached under the root block only when the
     * KITITEM setting allows it.
     */
    private final Block sinvlineKitBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds only "Y" or "N", fixed once at construction; it picks both the cross-org
     * list-of-values set for the root block and the organisation or store restriction in
     * getMandatoryCriteriaItems.
     */
    private final String docOrgContSetting;
    /**
     * Kept as a field so close() can clean it up together with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns both blocks even when the kit block was never attached as a sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqsinvBlock, sinvlineKitBlock};
    }

    /**
     * The close condition is ignored. Success returns 0, and any Throwable is logged and returns
     * 1. If the view cleanup throws, the search component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable err) {
            LOG.error(this, err);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, and each request builds a new list, so
     * settings read inside it, such as DOCLOCCONT, are re-read on every query. Any other id yields
     * null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are handled; gotoEnquiry itself returns null, so
     * every call here returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds the raw SQL restrictions that every query must carry. Each CriteriaItem holds a WHERE
     * fragment whose ? placeholders are bound in the order of addValue. For example, a non-admin
     * user with DOCLOCCONT not "Y" and cross-org mode off gets "ENQSINV.ORG_ID = ?" bound to the
     * home organisation. They also get the subselect over the organisations of the user's
     * locations, bound to the user id. The three optional clauses are added after these whenever
     * they come back non-empty.
     */
    @SuppressWarnings(value = "unchecked")
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // Read on every call, unlike the cross-org flag, which is fixed when the screen is built.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String orgId = applicationHome.getOrgId();
        // Outside cross-org mode the rows are limited to the home organisation.
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem;
            orgIdCriteriaItem = new CriteriaItem("ENQSINV.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // In cross-org mode the organisation test is replaced by a store test. Rows pass when
            // their store is null, belongs to a store of the home organisation, or belongs to a
            // store flagged VIEW_BY_OTHERS = 'Y'.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(ENQSINV.STORE_ID IS NULL OR ENQSINV.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        String userId = applicationHome.getUserId();
        // Admin users skip both the location and the organisation restriction below. The
        // stock-category and supplier clauses still apply to them.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {

                CriteriaItem locIdCriteriaItem;
                // Two placeholders are bound in order: the user id, then the literal app code
                // "SINV" that the role join must match.
                locIdCriteriaItem = new CriteriaItem("ENQSINV.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("SINV");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                CriteriaItem orgIdCriteriaItem;
                // Without location control, the user sees every organisation that owns any
                // location assigned to them.
                orgIdCriteriaItem = new CriteriaItem("ENQSINV.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }

        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQSINV");
        // A null or empty clause adds nothing, so an unrestricted user gets no extra item.
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }

        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "ENQSINV");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // replaceFirst removes only the first "AND " found in the clause, so that a clause
            // starting with that connector can stand as its own criteria item.
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        // A separate home variable has its app code switched to "SINVN", so this access-control
        // clause is computed for that app code rather than for this screen's own code.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("SINVN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Builds the root block: it registers display transforms, then list-of-values lookups chosen
     * by cross-org mode, then calculators and an optional masking renderer. It reads
     * docOrgContSetting, so it must not be called before the constructor sets that field.
     */
    private Block createEnqsinvBlock() {
        Block block = new Block(Enqsinv.class, EnqsinvDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());

        // Outside cross-org mode most fields use lookups for the own organisation. In cross-org
        // mode the same fields switch to the CROSSORG variants. vslId, reasonId, itemProjId, hsId
        // and accId use the same lookup in both modes.
        if (!"Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            // userId is registered again after the branch with the same lookup, so both modes end
            // with EPUSER.
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());

            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
            
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());

            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        }
        // These registrations apply in both modes, after the mode-specific ones.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());

        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        // The weight and volume calculators are always added; the quantity, completed-quantity and
        // amount calculators below need the SUMMARY privilege.
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());

        // The privilege is checked for the home user, location and app code once, when the block
        // is built, so later privilege changes take effect only on a new screen.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.StkQty());
            block.addCalculator(CalculatorMarks.CompleteQty("sdrnQty"));
            block.addCalculator(CalculatorMarks.CurrRate_LineTax());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());
        }

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        // With the PDPA setting on, the EP_PDPA rows for this block's table are looked up. The
        // table name comes from the template class simple name in database style. Only rows with a
        // non-empty MASK_FORMAT are used.
        if (UISetting.boolPdpa()) {
            List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object entity : entities) {
               // The stored column name is turned into the Java field style so the renderer
               // delegate is keyed by the same name the block uses.
               String colName = StyleConvertor.toJavaStyle(((EpPdpa)entity).getColName());
               block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName,((EpPdpa)entity).getMaskFormat()));
            }           
        }        
        return block;
    }

    /**
     * Builds the kit-line block. Unlike the root block, it reads the global DOCORGCONT setting
     * directly and ignores the SINVN CROSSORG app setting. So with only that app setting set to
     * "Y", the root block is cross-org but this block is not.
     */
    private Block createSinvlineKitBlock() {
        Block block = new Block(SinvlineKit.class, SinvlineKitDBT.class);

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            // stkId uses STKMASPUR in both branches; the other fields switch to CROSSORG variants
            // in cross-org mode.
            block.registerLOVBean("stkId", LOVBeanMarks.STKMASPUR());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.STKMASPUR());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        }

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Turns a goto request into three equality criteria, on locId, docId and suppId, taken from
     * the request's source location, document and account ids. Null ids are passed through as
     * values unchanged.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        String srcAccId = context.getSrcAccId();

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("suppId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcAccId);
        criteriaItems.add(criteriaItem);

        // The query runs with the criteria first. They are then stored as the view's preloaded
        // criteria, so a later search starts from the same location, document and supplier.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();

        // Returns no context to the caller.
        return null;
    }

    /**
     * The order matters: cross-org mode first, then both blocks, then the sub-block link and the
     * enquiry, then security before the view is built, and the preloaded criteria and actions
     * last, because they need the built view.
     */
    public ENQSINV() {
        // KITITEM enables the kit sub-block unless it is exactly "N". For example, null or "Y"
        // attaches it and "N" leaves it out. The same test at the end decides whether kit actions
        // are installed.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        // Cross-org mode is on when either the global DOCORGCONT setting or the SINVN CROSSORG app
        // setting for the home location and organisation is "Y". If both are anything else,
        // including null, it is "N".
        if (("Y".equals(BusinessUtility.getSetting("DOCORGCONT")))
                || ("Y".equals(BusinessUtility.getAppSetting("SINVN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG")))) {
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }
        // Must follow the assignment above, because createEnqsinvBlock reads docOrgContSetting.
        enqsinvBlock = createEnqsinvBlock();
        sinvlineKitBlock = createSinvlineKitBlock();

        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            enqsinvBlock.addSubBlock(sinvlineKitBlock);
        }
        enquiry = new Enquiry(enqsinvBlock);
        // Both contexts are registered on the enquiry, and this instance supplies the mandatory
        // criteria and goto handling.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // Ties price and amount fields to the PRICE, RETAILPRICE and PURPRICE privileges. Fields
        // not listed here are not gated by this control.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkListPrice", "PRICE");
        securityControl.registerPrivilege("stkNetPrice", "PRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("srcLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeSrcLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("pbPrice","PURPRICE");
        enquiry.setSecurityControl(securityControl);

        // Built only after the security control is set, and from the app config loaded for this
        // instance.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
                ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem;
        // The default date range is today to today, so the first search covers only today's
        // documents until the user changes it.
        docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        CriteriaItem statusFlgCriteriaItem;
        // The status item gets 'E' and 'F' as its IN values, and also 'E' as its single value.
        statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // When DOCORGCONTDEFORG is "Y", the home organisation is preset as an equality criterion
        // on orgId; otherwise no organisation criterion is preloaded.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem;
            orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        CriteriaItem nameCriteriaItem;
        // The name and model items carry only a LIKE keyword and no value.
        nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem;
        modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Hiding the switch keeps the search style fixed at the 1 set above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Installed as the criteria component and kept in a field for cleanup in close().
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        EnquiryViewBuilder.installComponent(enquiryView, enqsinvBlock, new BIShortCutPanel(enquiryView, this));
        // The first view-source action is bound to the app code "SINVN". The second is given the
        // srcCode, srcRecKey and srcLocId fields and a bundle label.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqsinvBlock, 0, "SINVN");
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqsinvBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));

        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqsinvBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, enqsinvBlock);

        // Each action is installed both as a block component and as a menu item on the root block.
        EnquiryViewBuilder.installComponent(enquiryView, enqsinvBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqsinvBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqsinvBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqsinvBlock, displayStockInfoAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsinvBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsinvBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsinvBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsinvBlock, new Action[]{displayStockInfoAction});
        // Double-clicking a root-block row runs the first view-source action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqsinvBlock, viewSourceAction);

        // Same KITITEM test as the sub-block link, so kit actions are installed only when the kit
        // block is attached.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(enquiryView, sinvlineKitBlock);
            Action displayStockInfoActionForKit = new DisplayStockInfoAction(enquiryView, sinvlineKitBlock);

            EnquiryViewBuilder.installComponent(enquiryView, sinvlineKitBlock, stockQuantityActionForKit);
            EnquiryViewBuilder.installComponent(enquiryView, sinvlineKitBlock, displayStockInfoActionForKit);
            EnquiryViewBuilder.installMenuItem(enquiryView, sinvlineKitBlock, new Action[]{stockQuantityActionForKit});
            EnquiryViewBuilder.installMenuItem(enquiryView, sinvlineKitBlock, new Action[]{displayStockInfoActionForKit});
        }

    }
}
