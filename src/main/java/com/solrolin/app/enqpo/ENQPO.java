/*
 * Builds and runs a read-only purchase-order enquiry screen with four detail grids under the order
 * grid. The constructor reads system and application settings and builds five data blocks. It
 * nests the display-enabled detail blocks under the order block in a configured order, then builds
 * the view with default criteria and installs the actions. While the screen is in use, the enquiry
 * reads this object as a value context for the mandatory row filters, and `action` handles
 * requests to jump straight to one document. `close` tears the view and the criteria component
 * down in that order.
 */
package com.solrolin.app.enqpo;

import com.bririren.beans.Enqgr;
import com.bririren.beans.Enqpo;
import com.bririren.beans.Enqpochg;
import com.bririren.beans.Enqsp;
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
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.PolineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as both the application shell and a value context. The constructor registers this object
 * with its own enquiry, so `getContextValue` and `action` answer that enquiry.
 */
public class ENQPO extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns all five blocks whatever the display and kit settings are. A block switched off by a
     * setting is still listed here, even though it was never added under the order block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqpoBlock,
                    enqpochgBlock,
                    enqspBlock,
                    polineKitBlock,
                    enqgrBlock
                };
    }

    /**
     * Returns 0 when both cleanups finish, and 1 after logging any `Throwable`. The view is
     * cleaned first, so if that call throws, the criteria component is not cleaned.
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

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the key "mandatoryCriteriaItems" gets a value. The list is rebuilt on each call, so
        // setting or access-rule changes apply at the next lookup. Every other key returns null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only a goto-enquiry context is handled. It triggers an immediate query for one document.
        // Every other context type is ignored and returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds the row filters that the user cannot remove. The result is an org or store
     * restriction, then a location or org restriction for non-admins, then optional clauses
     * returned by the utility helpers. Each item is either a bound field condition or a raw SQL
     * fragment with "?" placeholders. For a raw fragment, the `addValue` calls must match the
     * placeholders in number and order.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // Both switches are read on each call. "Y" turns on the control and any other value,
        // including null, leaves it off.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();

        // Without org control, rows must belong to the login org exactly. With org control, rows
        // pass if they have no store, or if their store belongs to the login org or is marked as
        // viewable by others.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // The single "?" is bound to the login org id on the next line.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        // Admin users skip the location, org-membership and stock-category restrictions, but the
        // supplier and user-access clauses below still apply to them.
        if (!BusinessUtility.isAdmin(userId)) {
            // With location control on, rows are limited to locations where one of the user's
            // roles is granted the "PO" application. The two binds follow the placeholder order:
            // user id first, then app code.
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (" +
                        "SELECT loc_id " +
                        "FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G " +
                        "WHERE F.user_id = ? AND " +
                        "F.role_id = G.role_id and G.app_code = ?" +
                        ")");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("PO");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // Without location control, rows are limited to orgs that own at least one of the
                // user's assigned locations.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (" +
                        "SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC " +
                        "WHERE EP_USER_LOC.USER_ID = ? " +
                        "AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            
            // The stock-reference-category clause is added only when the helper returns non-empty
            // text. Null or "" adds nothing.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQPO");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
            
        }
        // This clause is built for app code "ENQPO". It is used only when non-empty.
        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome),"ENQPO");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // `replaceFirst` deletes only the first "AND " in the clause, so the clause can stand
            // as its own criteria item rather than a continuation. "AND " has no regex
            // metacharacters, so it matches literally.
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }

        // A separate home variable is used so the home app code can be overridden to "PON" for the
        // user-access lookup without touching the shared application home.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Builds the master order block on the `Enqpo` bean with `EnqpoDBT` as its second argument. It
     * adds name and system-constant transforms for code columns, lookup lists whose scope follows
     * DOCORGCONT, calculators for derived quantities and amounts, and a stock-image indication
     * switch.
     */
    private Block createEnqpoBlock() {
        Block block = new Block(Enqpo.class, EnqpoDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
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

        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Stkhs_Name());        

        block.addTransformSupport(PQMarks.Marking_Name());
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());

        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());

        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        // These constants cover enquiry-only flags such as consignment, outstanding and the
        // date-later-than-delivery checks. They sit alongside the order status, line type, weight
        // unit, completion and kit flags.
        block.addTransformSupport(SystemConstantMarks.Enqpo_ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Enqpo_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Enqpo_Grdatelaterthandlydate());
        block.addTransformSupport(SystemConstantMarks.Enqpo_Spdatelaterthandlydate());

        block.addTransformSupport(SystemConstantMarks.Pomas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Poline_LineType());
        block.addTransformSupport(SystemConstantMarks.Poline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.BidistView_KitFlg());

        // DOCORGCONT is read again here instead of reusing a value, so each block build sees the
        // current setting. "Y" selects the cross-org lookup lists in the else branch.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            // Same-org lookups. Some fields use the same list in both branches, including orgId,
            // userId, vslId, reasonId and hsId. Only the others switch to cross-org variants.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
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
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());

            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());

            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());

            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());

            // Both "uom" and "uomId" map to the same unit list, so either field name offers the
            // same choices.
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
        } else {
            // Cross-org lookups, used when DOCORGCONT is "Y". They pair with the store-based
            // filter in `getMandatoryCriteriaItems`, so the choices offered match the wider row
            // scope.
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
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORGFORENQ());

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
        }




        // These three lookups are registered outside the branch, so they do not depend on
        // DOCORGCONT.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());


        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());

        // Calculators add derived values to each order line: stock quantity, completed quantity
        // based on "RQty", weight and volume from stock quantity, and line amounts converted by
        // the currency rate.
        block.addCalculator(CalculatorMarks.StkQty());
        block.addCalculator(CalculatorMarks.CompleteQty("RQty"));

        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());

        block.addCalculator(CalculatorMarks.CurrRate_LineTotal());
        block.addCalculator(CalculatorMarks.CurrRate_LineTotalAftdisc());
        block.addCalculator(CalculatorMarks.CurrRate_LineTax());
        block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
        block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());



        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Builds the order-change detail block. It only needs user, employee, stock attribute and
     * stock name transforms plus its own status, line type and weight unit constants. It has no
     * lookup lists or calculators.
     */
    private Block createPoChangeBlock() {
        Block block = new Block(Enqpochg.class, EnqpochgDBT.class);

        block.addTransformSupport(PQMarks.EpUser_Name());

        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        block.addTransformSupport(SystemConstantMarks.Pochgmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Pochgline_LineType());
        block.addTransformSupport(SystemConstantMarks.Pochgline_UnitWeightUom());

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Builds the sp detail block with the same shape as the change block but with `Spmas` and
     * `Spline` constants.
     */
    private Block createEnqspBlock() {
        Block block = new Block(Enqsp.class, EnqspDBT.class);

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        block.addTransformSupport(SystemConstantMarks.Spmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Spline_LineType());
        block.addTransformSupport(SystemConstantMarks.Spline_UnitWeightUom());

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Builds the kit-component block on `PolineKit`. It reuses the order line's line type and
     * weight unit constants and adds store, both unit-name forms and assortment transforms.
     */
    private Block createPolineKitBlock() {

        Block block = new Block(PolineKit.class, PolineKitDBT.class);

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());


        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        block.addTransformSupport(SystemConstantMarks.Poline_LineType());
        block.addTransformSupport(SystemConstantMarks.Poline_UnitWeightUom());

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Builds the gr detail block, which mirrors the change and sp blocks with `Grmas` and `Grline`
     * constants.
     */
    private Block createEnqgrBlock() {

        Block block = new Block(Enqgr.class, EnqgrDBT.class);

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());


        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        block.addTransformSupport(SystemConstantMarks.Grmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Grline_LineType());
        block.addTransformSupport(SystemConstantMarks.Grline_UnitWeightUom());

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    // orders the blocks by their numeric sort setting, ascending; non-numeric settings are skipped
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Selection sort over the map. Each of the `size()` passes picks the smallest numeric key
        // whose block is not yet in the list. Example: keys "3"→chg and "1"→sp give [sp, chg]. A
        // null key makes `Integer.valueOf` throw, and the catch skips it. If two keys parse to the
        // same number, the first met in `keySet` order wins that pass and the other comes next,
        // because `compareTo` must be strictly greater than 0 to replace.
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo = null;
                try {
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                }
                // Checking membership in the result list stops a block from being picked twice
                // across passes. Without it, every pass would return the same minimum.
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else {
                        if (minSortNo.compareTo(sortNo) > 0) {
                            minSortNo = sortNo;
                            block = sortNoSettingToBlockMapping.get(key);
                        }
                    }
                }
            }
            // When fewer keys are numeric than the map holds, later passes find nothing. The null
            // check keeps those passes from adding null entries.
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    /**
     * Jumps the screen to one source document by filtering on the exact location id and document
     * id from the incoming context.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();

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

        // The query runs with the two criteria first, and only then are they set as the view's
        // preloaded criteria. This keeps the criteria shown for the next search matching the
        // document just loaded.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);

        criteriaItems.clear();

        return null;
    }

    /**
     * App code of the purchase order source. It feeds the user-access lookup in
     * `getMandatoryCriteriaItems` and the order block's view-source action.
     */
    private String getSourceAppCode() {
        return "PON";
    }

    private static final Log LOG = LogFactory.getLog(ENQPO.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqpo", BundleControl.getAppBundleControl());
    /**
     * Sentinel for "block not shown". The detail index variables start here, and later checks
     * compare against it to decide whether to install a block's actions.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Built from the shared session values when the object is created. Field initializers run
     * before the constructor body, so this is ready when the constructor reads app settings from
     * it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ENQPO.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * The five blocks are created in the constructor, and the constructor decides which are nested
     * under `enqpoBlock` as sub blocks.
     */
    private final Block enqpoBlock;
    private final Block enqpochgBlock;
    private final Block enqspBlock;
    private final Block polineKitBlock;
    private final Block enqgrBlock;

    // enquiry
    private final Enquiry enquiry;
    /**
     * Assigned once in the constructor from the enquiry and the loaded app config, and cleaned up
     * in `close`.
     */
    private final View enquiryView;
    /**
     * Assigned inside the `installCriteriaComponent` call argument in the constructor, and cleaned
     * up in `close` after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order of steps matters. Blocks are created and nested before the `Enquiry` is built on
     * the order block. The view must exist before criteria and components are installed on it. The
     * index variables decide which detail-block actions get installed.
     */
    public ENQPO() {
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        // Each detail block is shown unless its setting is exactly "N". A numeric value sets its
        // position, and null or any other text still shows the block, appended after the numbered
        // ones.
        String dispEnqpochgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPOCHG");
        String dispEnqspSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSP");
        String dispEnqgrSetting = BusinessUtility.getAppSetting(applicationHome, "DISPGR");
        // These locals record each detail block's position among the order block's sub blocks.
        // They are only ever compared with `BLOCK_VIEW_INDEX_START` to test whether that block was
        // added.
        int BLOCK_VIEW_INDEX_ENQPOCHG = ENQPO.BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_ENQSP = ENQPO.BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_ENQGR = ENQPO.BLOCK_VIEW_INDEX_START;

        enqpoBlock = createEnqpoBlock();
        enqpochgBlock = createPoChangeBlock();
        enqspBlock = createEnqspBlock();
        polineKitBlock = createPolineKitBlock();
        enqgrBlock = createEnqgrBlock();

        // sub blocks not switched off by their display setting
        Set<Block> allSubBlocks = new HashSet<Block>();
        // Every shown block goes into this set. The second loop below uses it to catch shown
        // blocks that the numeric ordering left out.
        if (!"N".equals(dispEnqpochgSetting)) {
            allSubBlocks.add(enqpochgBlock);
        }
        if (!"N".equals(dispEnqspSetting)) {
            allSubBlocks.add(enqspBlock);
        }
        if (!"N".equals(dispEnqgrSetting)) {
            allSubBlocks.add(enqgrBlock);
        }

        // mapping of sort No. and block.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // The setting text itself is the map key. If two settings are equal, the later `put`
        // replaces the earlier block. The replaced block is still in `allSubBlocks`, so the second
        // loop adds it anyway.
        if (!"N".equals(dispEnqpochgSetting)) {
            sortNoSettingToBlockMapping.put(dispEnqpochgSetting, enqpochgBlock);
        }
        if (!"N".equals(dispEnqspSetting)) {
            sortNoSettingToBlockMapping.put(dispEnqspSetting, enqspBlock);
        }
        if (!"N".equals(dispEnqgrSetting)) {
            sortNoSettingToBlockMapping.put(dispEnqgrSetting, enqgrBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // The index starts at -1 and is incremented before each assignment, so the first added sub
        // block gets index 0. Example: DISPSP "1", DISPPOCHG "3", DISPGR "N" gives sp 0, chg 1,
        // and gr stays -1.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            enqpoBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == Enqpochg.class) {
                BLOCK_VIEW_INDEX_ENQPOCHG = currBlockIndex;
            } else if (block.getTemplateClass() == Enqsp.class) {
                BLOCK_VIEW_INDEX_ENQSP = currBlockIndex;
            } else if (block.getTemplateClass() == Enqgr.class) {
                BLOCK_VIEW_INDEX_ENQGR = currBlockIndex;
            }
        }
        // Appends the shown blocks that had non-numeric, null or duplicate settings. They come
        // after the numbered ones, in `HashSet` iteration order, which is not defined.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            enqpoBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == Enqpochg.class) {
                BLOCK_VIEW_INDEX_ENQPOCHG = currBlockIndex;
            } else if (block.getTemplateClass() == Enqsp.class) {
                BLOCK_VIEW_INDEX_ENQSP = currBlockIndex;
            } else if (block.getTemplateClass() == Enqgr.class) {
                BLOCK_VIEW_INDEX_ENQGR = currBlockIndex;
            }
        }
        // These three collections were only needed to order the sub blocks and are emptied once
        // nesting is done.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The kit block is added whenever KITITEM is not "N", including when it is unset. It is
        // added last, so it always follows every detail block.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            enqpoBlock.addSubBlock(polineKitBlock);
        }

        // enquiry
        enquiry = new Enquiry(enqpoBlock);
        // Value contexts are added in this order: the application home first, then this object,
        // which supplies the mandatory criteria items and handles goto-enquiry actions.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // Ties every price, discount and line amount field to the "PURPRICE" privilege.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        enquiry.setSecurityControl(securityControl);

        // The view is built from the enquiry and the app config loaded through `ConfigUtility`.
        // Every later install and criteria call works on this view, so it must come first.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // By default the search covers documents dated today, with today as both ends of the
        // BETWEEN range.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // The status criterion carries the two values 'E' and 'F' for its IN list, and also a
        // single value of 'E' set separately.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // Preloaded
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Without org control the search starts pre-filled with the login org. With org control,
        // this is left to the mandatory store filter.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // Unless KITALL is "Y", only lines whose `lineRefRecKey` is null are searched by default.
        String kitallSettiing = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "KITALL");
        if (!"Y".equals(kitallSettiing)) {
            CriteriaItem lineRefRecKeyCriteriaItem = new CriteriaItem("lineRefRecKey", BigInteger.class);
            lineRefRecKeyCriteriaItem.setKeyWord(" IS NULL ");
            preloadedCriteriaItems.add(lineRefRecKeyCriteriaItem);
        }

        // The name and model criteria are preloaded with LIKE and no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Installs the criteria component and stores it in the final field in one expression, so
        // `close` can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, new PrintDynamicReportAction(enquiryView, this, enqpoBlock),false);

        // Each detail block gets view-source and stock-quantity actions, as buttons and menu
        // items, only if the constructor added it. Blocks switched off by "N" still have their
        // index at -1 and are skipped. The view-source action for each block is given its own
        // source app code.
        if (BLOCK_VIEW_INDEX_ENQPOCHG != BLOCK_VIEW_INDEX_START) {
            Action viewSourceActionForPochg = new ViewSourceAction(enquiryView, enqpochgBlock, 0, "POCHGN");
            Action stockQuantityActionForEnqpochg = new StockQuantityAction(enquiryView, enqpochgBlock);
            EnquiryViewBuilder.installComponent(enquiryView, enqpochgBlock, viewSourceActionForPochg);
            EnquiryViewBuilder.installComponent(enquiryView, enqpochgBlock, stockQuantityActionForEnqpochg);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqpochgBlock, new Action[]{viewSourceActionForPochg});
            EnquiryViewBuilder.installMenuItem(enquiryView, enqpochgBlock, new Action[]{stockQuantityActionForEnqpochg});
        }
        if (BLOCK_VIEW_INDEX_ENQSP != BLOCK_VIEW_INDEX_START) {
            Action viewSourceActionForSp = new ViewSourceAction(enquiryView, enqspBlock, 0, "SPN");
            Action stockQuantityActionForEnqsp = new StockQuantityAction(enquiryView, enqspBlock);
            EnquiryViewBuilder.installComponent(enquiryView, enqspBlock, viewSourceActionForSp);
            EnquiryViewBuilder.installComponent(enquiryView, enqspBlock, stockQuantityActionForEnqsp);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqspBlock, new Action[]{viewSourceActionForSp});
            EnquiryViewBuilder.installMenuItem(enquiryView, enqspBlock, new Action[]{stockQuantityActionForEnqsp});
        }
        if (BLOCK_VIEW_INDEX_ENQGR != BLOCK_VIEW_INDEX_START) {
            Action viewSourceActionGr = new ViewSourceAction(enquiryView, enqgrBlock, 0, "GRN");
            Action stockQuantityActionForEnqgr = new StockQuantityAction(enquiryView, enqgrBlock);
            EnquiryViewBuilder.installComponent(enquiryView, enqgrBlock, viewSourceActionGr);
            EnquiryViewBuilder.installComponent(enquiryView, enqgrBlock, stockQuantityActionForEnqgr);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqgrBlock, new Action[]{viewSourceActionGr});
            EnquiryViewBuilder.installMenuItem(enquiryView, enqgrBlock, new Action[]{stockQuantityActionForEnqgr});
        }


        // The order block's view-source action uses `getSourceAppCode`, so it stays in step with
        // the app code used by the user-access filter.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqpoBlock, 0, getSourceAppCode());
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqpoBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqpoBlock);

        EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, stockQuantityAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, enqpoBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpoBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpoBlock, new Action[]{stockQuantityAction});


        // Uses the same KITITEM test as the kit block's nesting above, so the stock-quantity
        // action is installed only when the kit block is present.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            Action stockQuantityActionForKit = new StockQuantityAction(enquiryView, polineKitBlock);
            EnquiryViewBuilder.installComponent(enquiryView, polineKitBlock, stockQuantityActionForKit);
            EnquiryViewBuilder.installMenuItem(enquiryView, polineKitBlock, new Action[]{stockQuantityActionForKit});
        }

    }
}
