/*
 * Builds the sales-line enquiry: a master block of Sast rows with eight sub-blocks beneath it,
 * wrapped in an Enquiry and turned into the View that this application exposes. Field initializers
 * create the master and four of the sub-blocks. The constructor then creates the other four, links
 * all eight under the master, registers applicationHome and this instance as value contexts, adds
 * price and cost privileges, builds the view, and gives it default criteria and extra components.
 * After that the instance serves three roles: getContextValue returns row filters built from
 * settings and the user's rights, action queries the view for one item handed in from another
 * screen, and the IndicationSwitch methods tint and annotate master rows whose item has a stock
 * image.
 */
package com.solrolin.app.sast3;

import com.bririren.beans.Sast;
import com.bririren.beans.Storedtl;
import com.bririren.beans.Whsumdtl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasCust;
import com.bririren.pst.entity.StkmasRet;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.awt.Color;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as its own ValueContext, so the enquiry can ask it for values by id, and as the master
 * block's IndicationSwitch. Both roles rely on fields that are set during construction, so neither
 * is usable until the constructor has finished.
 */
public class SAST extends AbstractApplication implements ValueContext, IndicationSwitch {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns a new array on each call, holding all nine blocks with the master first. The
        // order here differs from the order in which the constructor attaches the sub-blocks; for
        // example, extendedStkqtyBlock comes last here but is attached fourth.
        return new Block[]{sastBlock, invStoreAttrBlock, sellingPriceBlock, storedtlBlock, stkmasAltBlock, stkmasRetBlock, epAttachBlock, whsumdtlBlock, extendedStkqtyBlock,};
    }

    @Override
    public int close(int closeCondition) {
        // The view's cleanup does the actual teardown. The return value reports the outcome: 0
        // when cleanup completes, and 1 when it throws anything, including an Error, which is
        // logged rather than propagated.
        try {
            this.enquiryView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public String getConextName() {
        // Returns the fully qualified class name, "com.solrolin.app.sast3.SAST", which serves as
        // this context's name.
        return this.getClass().getName();
    }

    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered. Any other id, including null, yields
        // null, since the constant is the receiver of equals. The list is rebuilt from current
        // settings on every call, so a changed setting takes effect on the next request without
        // reopening the application.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * A document line's View SAST (F11) hands the line's item: its sales are listed.
     */
    @Override
    public ValueContext action(ValueContext actionContext) {
        // Both checks are needed before either cast. Any other context type, or a source object
        // that is not a StkmasCust, falls through, so the view is left untouched and null is
        // returned.
        if (actionContext instanceof GotoEnquiryActionValueContext && ((GotoEnquiryActionValueContext) actionContext).getSrcObject() instanceof StkmasCust) {
            // The criterion is named by the same PROPERTY_STK_ID constant that the indication
            // methods read from each row, so it matches on the item id column.
            final CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            stkIdCriteriaItem.setKeyWord("=");
            stkIdCriteriaItem.setValue(((StkmasCust) ((GotoEnquiryActionValueContext) actionContext).getSrcObject()).getStkId());
            final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            criteriaItems.add(stkIdCriteriaItem);
            // Runs the query at once with only the item criterion. The same set is then stored as
            // the preloaded criteria, so the search panel holds the item that produced the current
            // result.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        }
        return null;
    }

    /**
     * Builds the filters every query must carry, in this order: one organisation rule, then, for
     * non-admin users only, a location or organisation rule, a store rule and an optional
     * access-control clause. For example, a non-admin user with both settings unset gets orgId =
     * own org, the ORG_ID IN (...) rule, the store rule, and the access clause if one exists. An
     * admin with DOCORGCONT = "Y" gets only the STORE_ID rule.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        // Both settings are compared with "Y".equals, so a setting that is absent or null counts
        // the same as any value other than "Y".
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();
        CriteriaItem locateUserLoc = null;
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgit = null;
        
        //install org id mandatory criteria
        if (!"Y".equals(docorgcont)) {
            orgit = new CriteriaItem("orgId", String.class);
            orgit.setKeyWord("=");
            orgit.setValue(orgId);
            result.add(orgit);
        } else {
            orgit = new CriteriaItem("STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')");
            orgit.addValue(orgId);
            result.add(orgit);
        }

        // Administrators skip every remaining rule and see all rows that pass the organisation
        // filter above.
        if (!BusinessUtility.isAdmin(userId)) {
            // With location control on, rows must come from a location assigned to the user.
            // Otherwise the check is wider and admits any row whose organisation owns one of the
            // user's assigned locations. Each clause has one placeholder, bound to userId.
            if ("Y".equals(docloccont)) {
                locateUserLoc = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locateUserLoc.addValue(userId);
                result.add(locateUserLoc);
            } else {
                locateUserLoc = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                locateUserLoc.addValue(userId);
                result.add(locateUserLoc);
            }
            // Storemas_loc relationship
            final CriteriaItem storeCriteriaItem = new CriteriaItem("((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) ");
            // Values bind to the placeholders in the order they are added, so the location id must
            // come before the user id to match the two ? marks in the clause. Swapping these two
            // calls would silently compare the wrong ids. The clause passes a store that is linked
            // to the current location or assigned directly to the user.
            storeCriteriaItem.addValue(applicationHome.getLocId());
            storeCriteriaItem.addValue(userId);
            result.add(storeCriteriaItem);
            // The clause is taken under this application's code "SAST". A null or empty result
            // adds nothing, so the list stays at its three non-admin entries.
            String accessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "SAST");
            if (accessControlClause != null && accessControlClause.length() > 0) {
                CriteriaItem applicationAccessControlCriteriaItem = new CriteriaItem(accessControlClause);
                result.add(applicationAccessControlCriteriaItem);
            }
        }
        return result;
    }
    private static final Log LOG = LogFactory.getLog(SAST.class);
    /**
     * Resource bundle named "sast", loaded through the application bundle control when the
     * instance is created.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sast", BundleControl.getAppBundleControl());
    /**
     * Background colour given to master rows whose item has a stock image file; rows without one
     * get null from getIndicationColor.
     */
    private final static Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);
    /**
     * Together with URI_SUFFIX, wraps an image file URI in a small HTML page that shows the
     * picture at 150 by 150 for the row hint.
     */
    private final static String URI_PREFIX = "<html><body><img src='";
    private final static String URI_SUFFIX = "' width = 150 height = 150></body></html>";
    /**
     * Bean property name shared by the stkId criterion in action and the BeanUtils lookups in the
     * two indication methods. Renaming it changes all three.
     */
    private final static String PROPERTY_STK_ID = "stkId";
    /**
     * Session values (charset, location, organisation, user) are copied from EpbSharedObjects when
     * the instance is created. The user, organisation and location checks in
     * getMandatoryCriteriaItems and the constructor all read them from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SAST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order before the constructor body, so these four
     * sub-blocks and extendedStkqtyBlock already exist when the constructor attaches them.
     * createSastBlock also passes this to the block while the object is still being built.
     */
    private final Block sastBlock = createSastBlock();
    private final Block invStoreAttrBlock = createInvStoreAttrBlock();
    private final Block sellingPriceBlock = createSellingPriceBeanBlock();
    private final Block storedtlBlock = createStoredtlBlock();
    /**
     * Blank finals assigned only in the constructor, before any addSubBlock call uses them. Until
     * then they are null, so no field initializer may refer to them.
     */
    private final Block stkmasAltBlock;
    private final Block stkmasRetBlock;
    private final Block epAttachBlock;
    private final Block whsumdtlBlock;
    private final Block extendedStkqtyBlock = createExtendedStkqtyBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    /**
     * Configures the master block for Sast rows loaded through SastDBT. It adds transform supports
     * for names and system constants, binds LOV beans to property names, and adds the line
     * calculators. Some LOV beans serve two properties; for example, uom and uomId both use
     * STKUOM, and empId and empId2 both use EMP.
     */
    private Block createSastBlock() {
        final Block block = new Block(Sast.class, SastDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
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
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(SystemConstantMarks.Enqso_ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Enqso_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        block.addTransformSupport(SystemConstantMarks.Soline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.BidistView_KitFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks.Sast_AppCode());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("pur_acc_id", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("pur_curr_id", LOVBeanMarks.CURR());
        block.registerLOVBean("pur_uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("pur_uomId", LOVBeanMarks.STKUOM());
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
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2MAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        // Further transform supports and LOV beans for the two address sets: country, city, state
        // and zone, plus their d-prefixed counterparts.
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());   
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());         
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());  
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        // Calculators for quantity and unit weight, and for the currency-rate variants of the line
        // total, discounted total, tax, net total and total amount.
        block.addCalculator(CalculatorMarks.StkQty());  
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.CurrRate_LineTotal());
        block.addCalculator(CalculatorMarks.CurrRate_LineTotalAftdisc());
        block.addCalculator(CalculatorMarks.CurrRate_LineTax());
        block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
        block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());            
        // Makes this instance supply the colour and hint for master rows through
        // getIndicationColor and getIndicationHint. Only the master block gets this switch.
        block.setIndicationSwitch(this);
        return block;
    }

    /**
     * Sub-block of InvStoreAttr rows loaded through InvStoreAttrDBT, with lookups for the status
     * flags, the five stock attributes and the store name, and LOV beans for organisation, store,
     * item and attributes.
     */
    private Block createInvStoreAttrBlock() {
        final Block block = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
        block.addTransformSupport(SystemConstantMarks._UpdateFlg());
        block.addTransformSupport(SystemConstantMarks.InvStoreAttr_StatusFlg());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2MAS());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return block;
    }

    private Block createSellingPriceBeanBlock() {
        // Sub-block of SellingPriceBean rows paired with SellingPriceBeanBufferingThread as its
        // second class. It has no transform supports or LOV beans.
        final Block block = new Block(SellingPriceBean.class, SellingPriceBeanBufferingThread.class);
        return block;
    }

    private Block createExtendedStkqtyBlock() {
        // Sub-block of ExtendedStkqty rows paired with StkqtyBufferingThread. Unlike the other
        // blocks, it gets a per-row colour from StkqtyColorSwitch instead of this instance's
        // indication switch.
        final Block block = new Block(ExtendedStkqty.class, StkqtyBufferingThread.class);
        block.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.setColorSwitch(new StkqtyColorSwitch());
        return block;
    }

    private Block createStoredtlBlock() {
        // Sub-block of Storedtl rows loaded through StoredtlDBT. It has the widest set of lookups
        // among the sub-blocks, covering flags, store and destination store, partners, vessel,
        // marking, project, department, user, employee, item, attributes, brand and eight
        // categories, plus ten analysis-code LOVs.
        final Block block = new Block(Storedtl.class, StoredtlDBT.class);
        block.addTransformSupport(SystemConstantMarks._TrueFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Invpostmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Whpostline_MoveFlg());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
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
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("toStoreId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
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
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEALL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("suppId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPE());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("stkglId", LOVBeanMarks.STKGL());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        return block;
    }

    private Block createWhsumdtlBlock() {
        // Sub-block of Whsumdtl rows loaded through WhsumdtlDBT, with cost-type, type and source
        // constants, organisation, warehouse, attribute, brand and category names.
        final Block block = new Block(Whsumdtl.class, WhsumdtlDBT.class);
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        return block;
    }

    private Block createStkmasAltBlock() {
        // Sub-block of StkmasAlt rows. The organisation and alternative item names are looked up,
        // and stkIdAlt picks from the item master LOV.
        final Block block = new Block(StkmasAlt.class, StkmasAltDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkAltName());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkIdAlt", LOVBeanMarks.ITEMMAS());
        return block;
    }

    private Block createStkmasRetBlock() {
        // Sub-block of StkmasRet rows, set up the same way as the alternative-item block but keyed
        // on stkIdRet.
        final Block block = new Block(StkmasRet.class, StkmasRetDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkRetName());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkIdRet", LOVBeanMarks.ITEMMAS());
        return block;
    }

    private Block createEpAttachBlock() {
        // Sub-block of EpAttach rows loaded through EpAttachDBT, with no lookups.
        final Block block = new Block(EpAttach.class, EpAttachDBT.class);
        return block;
    }

    /**
     * The order of steps matters. All blocks must exist before they are attached, the enquiry must
     * be complete with its contexts and security before the view is built from it, and the view
     * must exist before criteria and components are installed on it.
     */
    public SAST() {
        // These four are created here rather than in initializers; all eight must be non-null
        // before the addSubBlock calls below.
        this.stkmasAltBlock = createStkmasAltBlock();
        this.stkmasRetBlock = createStkmasRetBlock();
        this.epAttachBlock = createEpAttachBlock();
        this.whsumdtlBlock = createWhsumdtlBlock();
        // Attaches all eight sub-blocks to the master in a fixed order.
        this.sastBlock.addSubBlock(invStoreAttrBlock);
        this.sastBlock.addSubBlock(sellingPriceBlock);
        this.sastBlock.addSubBlock(storedtlBlock);
        this.sastBlock.addSubBlock(extendedStkqtyBlock);
        this.sastBlock.addSubBlock(stkmasAltBlock);
        this.sastBlock.addSubBlock(stkmasRetBlock);
        this.sastBlock.addSubBlock(epAttachBlock);
        this.sastBlock.addSubBlock(whsumdtlBlock);
        // The enquiry is rooted at the master block, which carries the sub-blocks. Registering
        // this instance as a value context makes getContextValue reachable from the enquiry,
        // alongside applicationHome.
        this.enquiry = new Enquiry(sastBlock);
        this.enquiry.addValueContext(applicationHome);
        this.enquiry.addValueContext(this);
        //单据安全控制
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Fifteen properties are tied to privilege codes. Ten discount, price, total and tax
        // fields share SALEPRICE, the two cost fields share COSTPRICE, and listPrice, trnCostPrice
        // and minPrice each have a code of their own.
        securityControl.registerPrivilege("discNum", "SALEPRICE"); // 折扣金额
        securityControl.registerPrivilege("discChr", "SALEPRICE"); // 折扣%
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE"); // 项目折扣%
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE"); // 项目折扣金额
        securityControl.registerPrivilege("listPrice", "LISTPRICE"); // 报价
        securityControl.registerPrivilege("netPrice", "SALEPRICE"); // 折后单价
        securityControl.registerPrivilege("lineTotal", "SALEPRICE"); // 项目小计
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE"); // 项目小计（折后）
        securityControl.registerPrivilege("lineTax", "SALEPRICE"); //项目税
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE"); // 项目小计（净）
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE"); // 项目含税总额
        securityControl.registerPrivilege("costPrice", "COSTPRICE"); // 成本价
        securityControl.registerPrivilege("stdCost", "COSTPRICE"); // 标准成本
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE"); // 更新成本价
        securityControl.registerPrivilege("minPrice", "MINPRICE"); // 最低价
        // Set before buildEnquiryView below, so the view is built from an enquiry that already
        // carries its security control.
        enquiry.setSecurityControl(securityControl);
        // Builds the view from the enquiry and this application's loaded configuration. The search
        // style is then set to 1.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //显示切换查询样式的功能
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, true);

        // Default criteria shown when the view opens. They are separate from the mandatory
        // filters, which are built anew on every getContextValue call.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem ci;
        // When the organisation has a current fiscal period, the default date range runs from that
        // period's start date to today. For example, a period that starts on the 1st and a today
        // of the 15th gives docDate BETWEEN the 1st and the 15th. With no current period, no date
        // criterion is added.
        final Fperiod currFperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if (currFperiod != null) {
            ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(" BETWEEN ");
            ci.addValue(currFperiod.getStartDate());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        }
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Uses the same DOCORGCONT rule as getMandatoryCriteriaItems: unless the setting is "Y",
        // the search starts limited to the current organisation.
        if (!"Y".equals(docorgcont)) {
            ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(ci);
        }
        // The application code criterion always starts at the fixed value "DNN".
        ci = new CriteriaItem("appCode", String.class);
        ci.setKeyWord("=");
        ci.setValue("DNN");
        preloadedCriteriaItems.add(ci);
        // Name and model are added with the LIKE keyword but no value.
        ci = new CriteriaItem("name", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("model", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Adds a BI shortcut panel at index -1 that receives both the view and this application.
        EnquiryViewBuilder.installComponent(this.enquiryView, -1, new BIShortCutPanel(enquiryView, this));
        //关联应用程序
        EnquiryViewBuilder.installComponent(enquiryView, -1,
                new ViewSourceAction(enquiryView, -1, 3, "appCode", "masRecKey", "locId"));
        //关联应用程序
        EnquiryViewBuilder.installComponent(enquiryView, 2,
                new ViewSourceAction(enquiryView, 2, 3, "srcCode", "srcRecKey", "locId"));
        EnquiryViewBuilder.installComponent(enquiryView, 3,
                new ViewSourceAction(enquiryView, 3, 3, "srcCode", "srcRecKey", "locId"));
        //打开附件
        EnquiryViewBuilder.installComponent(enquiryView, 6,
                new SastOpenAttachAction(enquiryView, 6));
    }

    /**
     * Does nothing; the view's resources are released in close.
     */
    public void cleanup() {
    }

    /**
     * Reads stkId from the row as a string and looks up the item's stock image path. A null or
     * empty path means no highlight (null), and any other path gives IMAGE_INDICATION_COLOR. A
     * failure in either step is logged and also returns null, so a row whose bean lacks an stkId
     * property (BeanUtils throws NoSuchMethodException) is shown without colour instead of
     * breaking the view.
     */
    public Color getIndicationColor(Object dbt, ValueContext[] valueContext, TransformSupport[] applicationTransformSupport) {
        try {
            final String stkId = BeanUtils.getProperty(dbt, PROPERTY_STK_ID);
            final String filePath = EpbApplicationUtility.getStockImageFilePath(stkId);
            if (filePath == null || filePath.isEmpty()) {
                return null;
            } else {
                return IMAGE_INDICATION_COLOR;
            }
        } catch (final Throwable t) {
            LOG.error("error getting indication color", t);
            return null;
        }
    }

    /**
     * Repeats the same path lookup as getIndicationColor, so the hint and the colour always agree
     * for a row: both are null when there is no image, and both are set when there is one.
     */
    public String getIndicationHint(Object dbt, ValueContext[] valueContext, TransformSupport[] applicationTransformSupport) {
        try {
            final String stkId = BeanUtils.getProperty(dbt, PROPERTY_STK_ID);
            final String filePath = EpbApplicationUtility.getStockImageFilePath(stkId);
            if (filePath == null || filePath.isEmpty()) {
                return null;
            } else {
                // Turns the local path into a file URI. For example, a path /img/A1.jpg becomes
                // file:/img/A1.jpg, giving the hint <html><body><img src='file:/img/A1.jpg' width
                // = 150 height = 150></body></html>.
                final URI uri = new File(filePath).toURI();
                return URI_PREFIX + uri + URI_SUFFIX;
            }
        } catch (final Throwable t) {
            // Errors are logged and the hint is dropped, so one bad row does not stop the others
            // from rendering.
            LOG.error("error getting indication hint", t);
            return null;
        }
    }
}
