/*
 * Builds a stock summary enquiry screen with one master block of store stock summaries and four
 * detail blocks beneath it. Field initializers create each block with its name transforms, lookup
 * lists and totals, and several of them read the CROSSORG app setting to choose between
 * organization-scoped and cross-organization lookups. The constructor then links the sub-blocks,
 * wraps them in an Enquiry, registers field privileges, builds the View, and installs default
 * criteria and actions. At run time the framework calls back into this object through
 * getContextValue to fetch mandatory row filters for the current user, and through action to run a
 * query for a given location and document.
 */
package com.solrolin.app.storesum;

import com.bririren.beans.InvqtyView;
import com.bririren.beans.Storedtl;
import com.bririren.beans.Storesum;
import com.bririren.beans.Storesumdtl;
import com.bririren.beans.Whsumdtl;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.storeasat.StoredtlDBT;
import com.solrolin.app.whsum.WhsumdtlDBT;

/**
 * Implements ValueContext so that the enquiry, after it is registered with addValueContext in the
 * constructor, can pull values such as the mandatory criteria from this application and pass
 * commands to it.
 */
public class STORESUM extends AbstractApplication implements ValueContext {

    /** {@inheritDoc } */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /** {@inheritDoc } */
    public View getApplicationView() {
        return enquiryView;
    }

    /** {@inheritDoc } */
    public Block[] getBlocks() {
        // Builds a new array on each call, with the master block first and then the detail blocks
        // in the order the constructor attaches them as sub-blocks.
        return new Block[]{
            storesumBlock,
            storesumdtlBlock,
            storedtlBlock,
            invqtyViewBlock,
            whsumdtlBlock
        };
    }

    /** {@inheritDoc } */
    public int close(int closeCondition) {
        // The closeCondition argument is ignored. Any Throwable thrown by the view cleanup is
        // logged and reported as 1, so the caller receives a status code instead of an exception.
        // A clean close returns 0.
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /** {@inheritDoc } */
    public String getConextName() {
        // Returns the fully qualified class name, for example
        // "com.solrolin.app.storesum.STORESUM". The misspelled method name has to stay as it is
        // because it implements the interface method.
        return this.getClass().getName();
    }

    /** {@inheritDoc } */
    public Object getContextValue(String valueId) {
        // "mandatoryCriteriaItems" is the only key this context answers. Any other id returns
        // null. The list is rebuilt on every call, so it reflects the CROSSORG setting as it is at
        // the time of the query.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /** {@inheritDoc } */
    public ValueContext action(ValueContext actionCommand) {
        // Only GotoEnquiryActionValueContext commands are handled. Any other command returns null
        // and does nothing, and the handled case also returns null.
        if (actionCommand instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCommand);
        } else {
            return null;
        }
    }

    /**
     * Returns a list of mandatory <code>CriteriaItem</code> instances that restrict
     * the query to the organizations and stores available to the current user.
     * @return a list of mandatory <code>CriteriaItem</code> instances.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> items = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        // The admin flag controls both filters below. An admin is never restricted by store, and
        // in cross-org mode is not restricted by organization either.
        final boolean admin = BusinessUtility.isAdmin(userId);
        final String crossOrgFlg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // A null or "Y" setting means cross-org mode: a non-admin sees only the organizations of
        // the locations linked to them in EP_USER_LOC. Any other value, such as "N", pins every
        // user, admins included, to the home organization.
        if ((crossOrgFlg == null) || "Y".equals(crossOrgFlg)) {
            if (!admin) {
                // The single placeholder is bound to the user id by the addValue call that
                // follows. Each CriteriaItem carries its own values in the same order as its
                // question marks.
                CriteriaItem item = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_LOC.LOC_ID = EP_USER_LOC.LOC_ID AND EP_USER_LOC.USER_ID = ?) ");
                item.addValue(userId);
                items.add(item);
            }
        } else {
            CriteriaItem item = new CriteriaItem("ORG_ID = ? ");
            item.addValue(orgId);
            items.add(item);
        }
        if (!admin) {
            // For a non-admin, a store qualifies if it is linked to the current location or
            // assigned directly to the user. The values are added as location then user, matching
            // the order of the two placeholders. Worked example: a non-admin with CROSSORG "N"
            // receives two items (ORG_ID = home org and this store filter), while an admin with
            // CROSSORG null receives an empty list.
            CriteriaItem item = new CriteriaItem("((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) ");
            item.addValue(applicationHome.getLocId());
            item.addValue(userId);
            items.add(item);
        }
        return items;
    }

    /**
     * Called from a field initializer, so it depends on bundle and applicationHome being declared,
     * and therefore initialized, above storesumBlock. If those declarations are moved below it,
     * this method receives nulls.
     */
    private Block createStoresumBlock() {
        Block block = new Block(Storesum.class, StoresumDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(SystemConstantMarks.Enqstkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        final String crossOrgFlg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // Only an exact "Y" selects the cross-org lookup lists here, and a null setting keeps the
        // org-scoped ones. An orgId lookup is registered only in the cross-org branch.
        if (!"Y".equals(crossOrgFlg)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
        }
        // The warehouse and valuation-area lookups are the same in both modes.
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        // Each calculator gets its label from the "storesum" bundle. A missing key makes
        // ResourceBundle.getString throw MissingResourceException, which stops the application
        // from being constructed.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_TOTAL_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("storeStkValue", bundle.getString("CALCULATOR_TOTAL_STORE_STK_VALUE")));
        // retailListPrice uses CustomCalculator, while every other total here uses the standard
        // field calculator from CalculatorMarks.
        block.addCalculator(new CustomCalculator("retailListPrice", bundle.getString("CALCULATOR_TOTAL_STK_RETAIL_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lastCalValue", bundle.getString("CALCULATOR_TOTAL_LAST_CAL_VALUE")));
        return block;
    }

    /**
     * The detail block uses the same transforms as the master block, except the organization,
     * warehouse and valuation-area names, and adds attribute, assortment and customer names. Most
     * of its lookups are org-scoped whatever the setting.
     */
    private Block createStoresumdtlBlock() {
        Block block = new Block(Storesumdtl.class, StoresumdtlDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(SystemConstantMarks.Enqstkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        final String crossOrgFlg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // In this method a null setting falls into the cross-org store list, because only a
        // non-null value other than "Y" selects the org-scoped store lookup. Only storeId changes
        // with the mode, and orgId always gets the organization lookup.
        if ((crossOrgFlg != null) && !"Y".equals(crossOrgFlg)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
        }
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        return block;
    }

    /**
     * Same transforms and lookups as the store summary detail block, without the system-constant
     * status, source, type and cost-type transforms. Its data access comes from the storeasat
     * package's StoredtlDBT.
     */
    private Block createStoredtlBlock() {
        Block block = new Block(Storedtl.class, StoredtlDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        final String crossOrgFlg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if ((crossOrgFlg != null) && !"Y".equals(crossOrgFlg)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
        }
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        return block;
    }

    /**
     * Carries only name transforms plus a single customer lookup. The unit of measure is shown
     * both as an id-and-name and as a plain name, and attributes 3 to 5 use their detail-name
     * transforms.
     */
    private Block createInvqtyViewBlock() {
        Block block = new Block(InvqtyView.class, InvqtyViewDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        return block;
    }

    /**
     * Reuses WhsumdtlDBT from the whsum package. It follows the detail blocks' store-mode rule and
     * adds warehouse and warehouse-bin lookups.
     */
    private Block createWhsumdtlBlock() {
        Block block = new Block(Whsumdtl.class, WhsumdtlDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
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
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(SystemConstantMarks.Enqstkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        final String crossOrgFlg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if ((crossOrgFlg != null) && !"Y".equals(crossOrgFlg)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        } else {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
        }
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("whbinId", LOVBeanMarks.WHBINMAS());
        return block;
    }

    /**
     * Builds two equality criteria from the command's source location and document ids and runs
     * the query immediately with them. Returning null means no context is passed back to the
     * caller.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        final String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        final String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();
        Set<CriteriaItem> preloadedItems = new HashSet<CriteriaItem>();
        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(srcLocId);
        preloadedItems.add(ci);
        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord("=");
        ci.setValue(srcDocId);
        preloadedItems.add(ci);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, preloadedItems);
        // The set is cleared only after the query call has received it. Clearing it earlier would
        // pass the builder an empty set.
        preloadedItems.clear();
        return null;
    }

    private static final Log LOG = LogFactory.getLog(STORESUM.class);
    /**
     * Labels for the calculators come from this bundle. It is declared before the block fields
     * because createStoresumBlock reads it during field initialization.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storesum", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, organization and user from the shared objects once, at
     * construction. Every later organization, location, user and setting lookup in this class goes
     * through this instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STORESUM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order before the constructor body, so all five blocks
     * exist by the time the constructor links them.
     */
    private final Block storesumBlock = createStoresumBlock();
    private final Block storesumdtlBlock = createStoresumdtlBlock();
    private final Block storedtlBlock = createStoredtlBlock();
    private final Block invqtyViewBlock = createInvqtyViewBlock();
    private final Block whsumdtlBlock = createWhsumdtlBlock();
    /**
     * Both fields are assigned only in the constructor. enquiryView is then used by
     * getApplicationView, close and gotoEnquiry.
     */
    private final Enquiry enquiry;
    private final View enquiryView;

    public STORESUM() {
        // The order of the sub-blocks here matches the order of the detail blocks returned by
        // getBlocks.
        storesumBlock.addSubBlock(storesumdtlBlock);
        storesumBlock.addSubBlock(storedtlBlock);
        storesumBlock.addSubBlock(invqtyViewBlock);
        storesumBlock.addSubBlock(whsumdtlBlock);
        enquiry = new Enquiry(storesumBlock);
        // Registering this object lets the enquiry reach getContextValue and action, which supply
        // the mandatory user filters and handle jump-to-document commands.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Maps field names to privilege codes. Several fields share one code, so a single
        // privilege covers a whole group: the STKVALUE group, for example, covers stkValue,
        // storeStkValue, unitCost and the lastCal and lastUnitCost fields. A field name is
        // registered once, whichever block uses it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("storeStkValue", "STKVALUE");
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("unitCost", "STKVALUE");
        securityControl.registerPrivilege("storeTrnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("unitTrnCost", "TRNSTKVALUE");
        securityControl.registerPrivilege("listPrice", "PRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("stkRetailPrice", "RETAILPRICE");
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("lastCalUnitCost", "STKVALUE");
        securityControl.registerPrivilege("lastCalValue", "STKVALUE");
        securityControl.registerPrivilege("lastUnitCost", "STKVALUE");
        securityControl.registerPrivilege("lastUnitTrnCost", "TRNSTKVALUE");
        // The control is attached to the enquiry before the view is built from it on the next
        // line.
        enquiry.setSecurityControl(securityControl);
        // Builds the screen from the enquiry together with the application configuration that
        // ConfigUtility loads for this class.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Default criteria are the home organization, the default store of the current location,
        // and stkQty <> 0, so rows with zero stock are left out unless the user changes these
        // criteria.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("storeId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("stkQty", BigDecimal.class);
        criteriaItem.setKeyWord("<>");
        criteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // Same pattern as in gotoEnquiry: the local set is cleared after the builder call has
        // received it.
        preloadedCriteriaItems.clear();
        // Hides the control for switching search style, so users stay in the style set above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Actions are installed in pairs, a component and a menu item at the same position (-1, 0
        // and 1), so the toolbar and the menus offer the same stock-quantity and view-source
        // actions.
        EnquiryViewBuilder.installComponent(enquiryView, -1, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, -1, new StockQuantityAction(enquiryView, -1));
        EnquiryViewBuilder.installComponent(enquiryView, 0, new StockQuantityAction(enquiryView, 0));
        // ViewSourceAction is given the field names srcCode, srcRecKey and locId, which it reads
        // from the selected row of its block.
        EnquiryViewBuilder.installComponent(enquiryView, 1, new ViewSourceAction(enquiryView, 1, 3, "srcCode", "srcRecKey", "locId"));
        // Each menu entry gets a new action instance rather than sharing the one installed as a
        // component above.
        EnquiryViewBuilder.installMenuItem(enquiryView, -1, new Action[]{
            new StockQuantityAction(enquiryView, -1)
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, 0, new Action[]{
            new StockQuantityAction(enquiryView, 0)
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, 1, new Action[]{
            new ViewSourceAction(enquiryView, 1, 3, "srcCode", "srcRecKey", "locId")
        });
    }
}
