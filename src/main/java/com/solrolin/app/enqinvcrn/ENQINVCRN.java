/*
 * Builds a single-block enquiry screen over Enqinvcrn rows and supplies the filters every search
 * must carry. Field initializers run first: the resource bundle, then the ApplicationHome built
 * from the shared session values, then the block with its transforms, LOV beans and calculators,
 * and finally the Enquiry that wraps the block. The constructor then registers the home and this
 * object as value contexts on the enquiry, builds the view from the loaded app config, and
 * installs default criteria, the search panel and the actions. getMandatoryCriteriaItems, reached
 * through getContextValue, turns the DOCORGCONT and DOCLOCCONT settings, admin status and
 * access-control clauses into criteria, and close releases the view and the search component.
 */
package com.solrolin.app.enqinvcrn;

import com.bririren.beans.Enqinvcrn;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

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
 * Acts both as the application and as a ValueContext, so the enquiry it owns can look values up on
 * it by id; its state is the final fields declared after getMandatoryCriteriaItems, each set once
 * during construction.
 */
public class ENQINVCRN extends AbstractApplication implements ValueContext {

    /**
     * Returns the home created in the field initializer, which carries the class's simple name and
     * the charset, location, org and user ids read from EpbSharedObjects when this object was
     * built.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new one-element array on each call, since the screen has exactly one block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqinvcrnBlock};
    }

    /**
     * Cleans up the view first and then the search component, and closeCondition is not read. A
     * throw from either is logged and reported as 1, otherwise 0 is returned; if the view's
     * cleanup throws, the search component's cleanup does not run.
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
     * Reports the fully qualified class name as this context's name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems yields a value, a freshly built list from
     * getMandatoryCriteriaItems; every other id, including null, gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Takes no action and returns null whatever context is passed in.
     */
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds a new list on each call, so settings and access rules are re-read every time. The
     * list always holds at least one item, either the org equality or the store subquery. Example:
     * DOCORGCONT is Y, DOCLOCCONT is not Y, the user is not an admin and both control clauses come
     * back empty; the list then holds the store clause bound to the org id and the org subquery
     * bound to the user id, two items in all.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String userId = getApplicationHome().getUserId();
        // Both settings are compared only against exactly "Y", so a null, empty or any other value
        // is treated as off.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = getApplicationHome().getOrgId();
        // With DOCORGCONT off, searches are pinned to the session's org by plain equality on
        // orgId. With it on, the rows allowed are those with no store, or whose store belongs to
        // this org, or whose store is marked VIEW_BY_OTHERS = 'Y', so the single ? is bound to
        // orgId.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
        // Admins skip both the location-based limit and the stock-category clause; the customer
        // and user-access clauses below still apply to every user.
        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT on, rows must sit in a location assigned to the user in EP_USER_LOC.
            // Otherwise the row's org must be the org of any such location, which is a wider
            // limit. Each subquery has one ? bound to userId.
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            // A null or empty clause adds nothing, and a non-empty one is added as raw SQL with no
            // bound values.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINVCRN");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        //add for user customerCat and custId
        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(getApplicationHome()), "ENQINVCRN");
        // replaceFirst strips the first "AND " found anywhere in the clause, so a clause such as
        // "AND A = ?" becomes "A = ?" and can stand alone as a criterion.
        if (userControlSQL != null && userControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        //end of user customerCat and custId
        //add for userAccess Control
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(getApplicationHome());
        // This instance gets the home app code INVN before the access clause is requested; the
        // customer lookup above used its own unmodified instance.
        applicationHomeVariable.setHomeAppCode("INVN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // Added as returned, so unlike the customer clause no leading AND is stripped.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        //end of userAccess Control
        return mandatoryCriteriaItems;
    }
    /**
     * Used only by close, to record a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ENQINVCRN.class);
    /**
     * Loads the enqinvcrn bundle under the app bundle control. getString on it throws
     * MissingResourceException for an absent key, so the constructor's ACTION_VIEW_SOURCE lookup
     * needs that key to be present.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvcrn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINVCRN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so the block is built before enquiry wraps it and
     * before the constructor body runs; createEnqinvcrnBlock must not use enquiry, enquiryView or
     * searchCriteriaCompoundComponent, which are still null at that point.
     */
    private final Block enqinvcrnBlock = createEnqinvcrnBlock();
    private final Enquiry enquiry = new Enquiry(enqinvcrnBlock);
    /**
     * Assigned only in the constructor; the search component below is assigned inside the
     * installCriteriaComponent call.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Builds a new block bound to the Enqinvcrn bean and EnqinvcrnDBT, then registers transforms,
     * per-field LOV beans and calculators on it; only the choice of LOV beans depends on
     * DOCORGCONT.
     */
    private Block createEnqinvcrnBlock() {
        Block block = new Block(Enqinvcrn.class, EnqinvcrnDBT.class);

        // Every transform is added regardless of DOCORGCONT, in the order listed.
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
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());

        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Customer_ParentCustName());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());

        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());

        // The SystemConstantMarks transforms are added after all the PQMarks ones.
        block.addTransformSupport(SystemConstantMarks.Enqinvcrn_ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Invmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Invline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invline_UnitWeightUom());

        // The setting is read here separately from getMandatoryCriteriaItems and the constructor,
        // and all three must agree for the LOVs, preloaded criteria and mandatory filters to
        // match.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Both branches register the same field names and differ only in the bean chosen. The Y
        // branch uses the CROSSORG variants for most fields, while orgId, userId, accId, vslId,
        // hsId and the country, city and state fields get the same bean in both.
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.USER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
            block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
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
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            // Each country, city, state and zone LOV is registered for both the plain field and
            // the d-prefixed field.
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMER());

            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());

            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.USER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCATCROSSORG());
            block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUPORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGNCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMASCROSSORG());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORGFORENQ());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUSTCROSSORG());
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
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("cityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("stateId", LOVBeanMarks.STATE());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("dzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("parentCustId", LOVBeanMarks.CUSTOMERCROSSORG());

            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());

            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
        }

        // Registered after the branch so that these apply under either setting; customergroupId
        // was also registered in both branches above.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());

        // Calculators are added only after all the LOV beans, in the order listed.
        block.addCalculator(CalculatorMarks.StkQty());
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
     * Order matters here: the value contexts and security control are set on the enquiry before
     * the view is built from it, and the view must exist before its search style, preloaded
     * criteria and components are set.
     */
    public ENQINVCRN() {
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // The app config is loaded for this instance with true, and the resulting view is kept for
        // getApplicationView and close.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is set here, and the control for switching styles is hidden further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Both bounds are today, so the preset date range covers a single day, from today to
        // today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // The status flag is preset for an IN test over 'E' and 'F', and 'E' is also passed to
        // setValue.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));

        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // Mirrors getMandatoryCriteriaItems: the orgId equality is preloaded only when DOCORGCONT
        // is not Y, and with it on no org criterion is preloaded.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(getApplicationHome().getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // name and model get a LIKE keyword but no value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        // The set is emptied right after being passed on; being a HashSet, it keeps no order among
        // the items.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call sets the final field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The shortcut panel is given this application as well as the view and is attached to the
        // single block.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvcrnBlock, new BIShortCutPanel(enquiryView, this));

        EnquiryViewBuilder.installComponent(enquiryView, enqinvcrnBlock, new PrintDynamicReportAction(enquiryView, this, enqinvcrnBlock), false);

        // The two source-view actions differ in the fields they read: the first uses type, recKey
        // and locId, and the second uses srcCode, srcRecKey and srcLocId, with its label taken
        // from the ACTION_VIEW_SOURCE bundle key.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqinvcrnBlock, 3, "type", "recKey", "locId");
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqinvcrnBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvcrnBlock);

        // Each action is installed as a component and then, one per call, as a menu item on the
        // block, so one Action instance backs both places.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvcrnBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvcrnBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvcrnBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvcrnBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvcrnBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvcrnBlock, new Action[]{stockQuantityAction});
    }
}
