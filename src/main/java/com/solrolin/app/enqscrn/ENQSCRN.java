/*
 * Builds an enquiry screen over Enqscrn header rows, with an optional ScrnlineKit sub-block, on
 * top of the framework's application model. The constructor first resolves the cross-organisation
 * flag, then builds both blocks, wraps the header block in an Enquiry, and attaches security,
 * preset criteria, actions and menu items to the generated view. The class also registers itself
 * as a ValueContext on the enquiry. Through getContextValue the framework can then ask it for the
 * mandatory criteria, and through action it can route goto requests to gotoEnquiry. Mandatory
 * criteria are rebuilt from settings and the user's access rules on every request, and close
 * releases the view and the search-criteria component.
 */
package com.solrolin.app.enqscrn;

import com.bririren.beans.Enqscrn;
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
import com.bririren.pst.entity.ScrnlineKit;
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

public class ENQSCRN extends AbstractApplication implements ValueContext {

    /**
     * Hands back the ApplicationHome built in the field initialiser from the shared charset,
     * location, organisation and user, so it reflects the session that was current when this
     * screen was constructed.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built once in the constructor; the same instance is later cleaned up by
     * close.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new two-element array on each call, header block first and kit block second. The
     * kit block is listed even when the KITITEM setting kept it from being attached as a
     * sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqscrnBlock, scrnlineKitBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when anything is thrown, logging the throwable.
     * Because both calls share one try, a failure in the view cleanup skips the search-criteria
     * cleanup.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Uses the fully qualified class name as the context name, so each instance of this class
     * reports the same name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id, which rebuilds the list on every request; any
     * other id, including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only goto requests are handled: a GotoEnquiryActionValueContext runs a preset query, and any
     * other context type gets null back with no side effect.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Collects the SQL fragments that every query on this screen must satisfy. There is always one
     * organisation or store filter, a location or organisation filter for non-admin users, and
     * optional stock, supplier and access-control clauses. Placeholders are bound through addValue
     * in the order the question marks appear in each fragment.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        // This flag is read here on every call through EpbCommonQueryUtility, whereas
        // docOrgContSetting was fixed once in the constructor.
        final String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        final String orgId = applicationHome.getOrgId();
        // With cross-organisation mode on, rows pass if they have no store, or if their store
        // belongs to the current organisation or is marked VIEW_BY_OTHERS = 'Y'. Otherwise, rows
        // must belong exactly to the current organisation.
        if ("Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ENQSCRN.STORE_ID IS NULL OR ENQSCRN.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            final CriteriaItem criteriaItem = new CriteriaItem("ENQSCRN.ORG_ID = ?");
            criteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(criteriaItem);
        }
        // Users that BusinessUtility.isAdmin accepts skip the next block entirely, so they see
        // every location and organisation that the first filter allows.
        final String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            // When DOCLOCCONT is "Y", the user is limited to locations where one of their roles
            // grants the SCRN app code. Otherwise, the user is limited to organisations of the
            // locations assigned to them. For example, a user assigned only to one location sees
            // only that location's organisation.
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQSCRN.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("SCRN");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQSCRN.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // The stock reference category clause takes no bound values; it is added only when the
        // utility returns non-empty text.
        final String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQSCRN");
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
            final CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }

        // add user control clause
        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "ENQSCRN");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // The supplier clause is turned into a standalone item by dropping the first "AND " in
            // its text; an empty or null result adds nothing.
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        // add user access control clause
        ApplicationHomeVariable v = new ApplicationHomeVariable(applicationHome);
        v.setHomeAppCode("SCRNN");
        userControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(v);
        if (userControlSQL != null && userControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Builds the header block. Its LOV choices depend on docOrgContSetting, so this must run after
     * the constructor has assigned that field. Calculators depend on the SUMMARY privilege, and
     * masking depends on PDPA rows for the block's table.
     */
    private Block createEnqscrnBlock() {
        // The block pairs the Enqscrn row bean with EnqscrnDBT, both passed as classes to the
        // framework.
        final Block block = new Block(Enqscrn.class, EnqscrnDBT.class);
        // Support for transforming
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Each transform support added below is one of the name lookups provided by PQMarks,
        // registered on this block for the listed code fields.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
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
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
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
        // Format
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        // These SystemConstantMarks transforms handle flag and type columns, such as status and
        // line type, in the same way as the name lookups above.
        block.addTransformSupport(SystemConstantMarks.Scrnmas_CrnType());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        // LOV Beans
        if (!"Y".equals(docOrgContSetting)) {
            // In single-organisation mode, most code fields use the plain lists. The else branch
            // swaps in the CROSSORG variants, but a few fields keep the same list in both
            // branches: userId, vslId, reasonId, hsId and accId.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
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
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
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
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASCROSSORGALL());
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
        // These registrations sit outside the branch, so they apply whatever the
        // cross-organisation flag says.
        block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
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
        // Calculators
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.StkQty());
            block.addCalculator(CalculatorMarks.CurrRate_LineTax());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
            block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());
        }
        // Indication Switch
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        // Mask personal data columns
        if (UISetting.boolPdpa()) {
            // Loads the PDPA rows whose TABLE_NAME matches the block's bean class name in database
            // style, keeping only rows that have a non-empty mask format. An empty result leaves
            // every column unmasked.
            List<Object> ep_pdpaSet = LocalPersistence.getResultList(EpPdpa.class,
                    "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0",
                    new Object[]{
                            StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())
                    });
            for (Object o_pdpaSet : ep_pdpaSet) {
                EpPdpa pdpaSet = (EpPdpa) o_pdpaSet;
                // Each database column name is turned back into the Java property name, so the
                // mask renderer is keyed the same way as the block's fields.
                String javaColName = StyleConvertor.toJavaStyle(pdpaSet.getColName());
                block.registerRendererDelegate(javaColName,
                        new MaskFieldRendererDelegate(javaColName, pdpaSet.getMaskFormat()));
            }
        }
        return block;
    }

    /**
     * Builds the kit line block with a smaller set of stock transforms and LOVs than the header
     * block.
     */
    private Block createScrnlineKitBlock() {
        final Block block = new Block(ScrnlineKit.class, ScrnlineKitDBT.class);
        // Support for transforming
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
        // LOV Beans
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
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
            // stkId uses STKMASPUR in both branches; only the other lists change with the flag.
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
        // Indication Switch
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Presets location, document and supplier equality criteria from the calling context. It runs
     * the query immediately, then stores the same items as preloaded criteria, so the search panel
     * shows the values that produced the result. A null field in the context becomes a criterion
     * with a null value.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        String srcAccId = context.getSrcAccId();
        // Configure the enquiry's preloaded criteria item
        final Set<CriteriaItem> criteriaItems = new HashSet<>();
        // LOC_ID
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        // DOC_ID
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        // SUPP_ID
        criteriaItem = new CriteriaItem("suppId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcAccId);
        criteriaItems.add(criteriaItem);
        // The query runs before the set is stored as preloaded criteria; the set is cleared only
        // after both calls.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        // Returns null, meaning the goto action passes no follow-up context back to the caller.
        return null;
    }
    /**
     * Logger shared by all instances; close uses it to report cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(ENQSCRN.class);
    /**
     * Supplies localised text for this screen; the constructor reads the ACTION_VIEW_SOURCE label
     * from it for the second view-source action.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqscrn", BundleControl.getAppBundleControl());
    /**
     * Field initialisers run before the constructor body, so applicationHome is ready when the
     * constructor reads location and organisation for the CROSSORG lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQSCRN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqscrnBlock;
    private final Block scrnlineKitBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * "Y" or "N", fixed at construction. It drives the header block's LOV choice and the first
     * filter in getMandatoryCriteriaItems.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and later cleaned up by
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Wires the whole screen. The order matters: the cross-organisation flag comes first, then the
     * blocks, then the Enquiry and its value contexts, then security, and only then the view that
     * the presets and actions attach to.
     */
    public ENQSCRN() {
        // Check whether KITITEM is enabled
        final String kititemSetting = BusinessUtility.getSetting("KITITEM");
        // Check whether DOCORGCONT is enabled
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting("SCRNN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }
        // Initialize the blocks
        enqscrnBlock = createEnqscrnBlock();
        scrnlineKitBlock = createScrnlineKitBlock();
        // The kit block is attached unless KITITEM is exactly "N". A null or any other value, such
        // as "Y", attaches it. The same test later decides whether kit actions are installed.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            enqscrnBlock.addSubBlock(scrnlineKitBlock);
        }
        // Create the Enquiry object
        enquiry = new Enquiry(enqscrnBlock);
        // Install Locatable
        enquiry.addValueContext(applicationHome);
        // Install this controller
        enquiry.addValueContext(this);
        // Register privileges
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each registration ties a price or amount field to a privilege code. Several fields can
        // share one code; for example, every purchase-line total here uses PURPRICE.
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
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        // Security is attached before the view is built from the enquiry.
        enquiry.setSecurityControl(securityControl);
        // Initialize the viewer
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Set search style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Configure the enquiry's preloaded criteria item
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // DOC_DATE
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // BETWEEN with today's date added twice, so the default search covers a single day.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // STATUS_FLG
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // The IN criterion holds the two status values E and F, and setValue is also called with
        // E.
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // ORG_ID
        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // Only when DOCORGCONTDEFORG is "Y" is the organisation field preset to the current
        // organisation; otherwise it starts empty.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // NAME
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        // The name and model criteria carry only a LIKE keyword and no value, so the fields are
        // preset with no starting value.
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        // MODEL
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        // Load the preloaded criteria item
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The set is cleared only after it has been passed to setPreloadedCriteriaItems.
        preloadedCriteriaItems.clear();
        // Hide search style button
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Install filters
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Install the ShortCutPanel on SCRN block
        EnquiryViewBuilder.installComponent(enquiryView, enqscrnBlock, new BIShortCutPanel(enquiryView, this));
        // View Source Action
        final Action viewSourceAction = new ViewSourceAction(enquiryView, enqscrnBlock, 0, "SCRNN");
        // This second view-source action is configured from the row's srcCode, srcRecKey and
        // srcLocId columns and uses the bundle label. The first action is configured with the
        // SCRNN app code.
        final Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqscrnBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        // Stockinfo Action
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, enqscrnBlock);
        final Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, enqscrnBlock);
        // Install Actions
        // Tool Bar button
        EnquiryViewBuilder.installComponent(enquiryView, enqscrnBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqscrnBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqscrnBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqscrnBlock, displayStockInfoAction);
        // Popup menu
        EnquiryViewBuilder.installMenuItem(enquiryView, enqscrnBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqscrnBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqscrnBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqscrnBlock, new Action[]{displayStockInfoAction});
        // Set double click triggered Action
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqscrnBlock, viewSourceAction);
        // Kit item actions
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            // Stockinfo Action
            final Action stockQuantityActionForKit = new StockQuantityAction(enquiryView, scrnlineKitBlock);
            final Action displayStockInfoActionForKit = new DisplayStockInfoAction(enquiryView, scrnlineKitBlock);
            // Install Actions
            // Tool Bar button
            EnquiryViewBuilder.installComponent(enquiryView, scrnlineKitBlock, stockQuantityActionForKit);
            EnquiryViewBuilder.installComponent(enquiryView, scrnlineKitBlock, displayStockInfoActionForKit);
            // Popup menu
            EnquiryViewBuilder.installMenuItem(enquiryView, scrnlineKitBlock, new Action[]{stockQuantityActionForKit});
            EnquiryViewBuilder.installMenuItem(enquiryView, scrnlineKitBlock, new Action[]{displayStockInfoActionForKit});
        }
    }
}
