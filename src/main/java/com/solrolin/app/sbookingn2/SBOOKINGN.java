/*
 * Builds a data-entry application for a two-level document: a master record (Sbookingmas) with
 * line records (Sbookingline) nested beneath it. The constructor first fixes the resource bundle
 * and the application context, taken from a caller's ApplicationHome or from shared session
 * values. It then builds the master and line blocks, nests the line block under the master, and
 * wraps both in a Document with default security. A view is built from the app configuration, and
 * menus, shortcuts and a stock quantity action are installed on it. The two block builders
 * register display transforms, lookup lists, read-only fields, validators, automators and
 * calculators, and they read the bundle and context set earlier. action() lets another application
 * open or add a document here, and close() releases the view.
 */
package com.solrolin.app.sbookingn2;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Assortment;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Sbookingline;
import com.bririren.pst.entity.Sbookingmas;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Shopcuststoremas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SBOOKINGN extends AbstractApplication {

    /**
     * Returns the context built in the constructor, which is assigned once and is never null after
     * construction.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * The master block comes first and the line block second, and a new array is built on each
     * call.
     */
    public Block[] getBlocks() {
        return new Block[]{this.sbookingmasBlock, this.sbookinglineBlock};
    }

    /**
     * closeCondition is not consulted. The method returns 0 when the view cleans up and 1 when
     * cleanup throws. Any Throwable is caught and logged, including Errors, so a failing cleanup
     * never propagates to the caller.
     */
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Dispatches on the runtime type of the context. An open request goes to Document.openDocument
     * and an add request goes to Document.addDocument. Any other context type is ignored, and the
     * method always returns null whatever the request.
     */
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext vc = (OpenDocumentActionValueContext) actionContext;
            // The compound view is checked first, so when a context carries both a compound view
            // and sample beans, the sample beans are not used. When both are null, nothing is
            // opened.
            if (vc.getSourceCompoundView() != null) {
                this.document.openDocument(vc.getSourceCompoundView(), vc.getSourcePosition(), vc.isOpenForEdit());
            } else if (vc.getSourceSampleBeans() != null) {
                this.document.openDocument(vc.getSourceSampleBeans(), vc.getSourcePosition(), vc.isOpenForEdit());
            }
        } else if (actionContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext vc = (AddDocumentActionValueContext) actionContext;
            // Only the source compound view is passed on, with no position or edit flag as the
            // open path uses.
            this.document.addDocument(vc.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the master block. Unlike the line block, it passes null as the second Block argument,
     * and its defaults applier gets a context variable that is explicitly initialized first.
     */
    private Block createSbookingmasBlock() {
        Block block = new Block(Sbookingmas.class, null);

        ApplicationHomeVariable var = new ApplicationHomeVariable(this.applicationHome);
        // Argument order here is org, location, charset, user, app code, which differs from the
        // ApplicationHome constructor's order of charset, location, org, user. Keep each call's
        // own order when editing either call.
        EpbApplicationUtility.initializeApplicationHomeVariable(var,
                this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(),
                this.applicationHome.getCharset(),
                this.applicationHome.getUserId(),
                this.applicationHome.getAppCode());
        block.setDefaultsApplier(new SbookingmasDefaultsApplier(var));

        // Registers name lookups so that ids for location, org, user, employee, book, sale type
        // and store can be shown with their names.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());

        // bookType and statusFlg are shown through system-constant transforms rather than as raw
        // stored values.
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_BookType());
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());

        // Maps each master field to its lookup list. storeId uses the all-stores list.
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("custshopId", LOVBeanMarks.SHOPCUSTSTOREMAS());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());

        // These fields are shown but cannot be typed into. The quota figures and the totalQty and
        // grantTotal summaries are never user-edited on this block.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("qtyQuota");
        block.registerReadOnlyFieldName("amtQuota");

        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("grantTotal");


        // Mandatory header fields. A record missing location, org, document date or currency fails
        // validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        // Employee and currency are checked as composite keys together with orgId. An employee id
        // that exists only under another org is therefore rejected.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        // This form takes two arrays, csId/orgId and custshopId/orgId, that pair by position. The
        // customer/shop reference is stored as custshopId but its lookup columns are named csId
        // and orgId.
        block.addValidator(new ForeignDatabaseValidator(Shopcuststoremas.class, new String[]{"csId", "orgId"}, new String[]{"custshopId", "orgId"}, 2));
        // Book, sale type and store are checked by their single id field alone, without orgId.
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));


        // The account-type automator is wired with the custshopId, name and bookType fields. It is
        // followed by two custom automators for the customer/shop and book fields.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("custshopId", "name", "bookType"));
        block.addAutomator(new CustomizeCustshopIdAutomator());
        block.addAutomator(new CustomizeBookIdAutomator());

        // Group titles come from the bundle. ResourceBundle.getString throws
        // MissingResourceException if a key is absent, which would abort construction.
        block.registerFormGroup("sbookingnGroup1", this.bundle.getString("SBOOKINGN_GROUP_1"));
        block.registerFormGroup("sbookingnGroup2", this.bundle.getString("SBOOKINGN_GROUP_2"));
        block.registerFormGroup("sbookingnGroup3", this.bundle.getString("SBOOKINGN_GROUP_3"));

        // custshopId is laid out paired with name, which the automator above fills from the chosen
        // customer/shop.
        block.registerFormPair("custshopId", "name");

        return block;
    }

    /**
     * Builds the line block, which is backed by SbookinglineDBT. Its defaults applier gets a fresh
     * context variable without the explicit initialization the master block performs.
     */
    private Block createSbookinglineBlock() {
        Block block = new Block(Sbookingline.class, SbookinglineDBT.class);
        block.setDefaultsApplier(new SbookinglineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome)));

        // Name lookups for stock attributes, brand, the eight category levels, unit of measure
        // (name and id-name) and assortment.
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
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());

        // Sets up a pooled transform support covering the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        // lineType and the stock item's statusFlg are shown through system-constant transforms.
        block.addTransformSupport(SystemConstantMarks.Sbookingline_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());

        // Maps each line field to its lookup list. pluId uses the inventory PLU list, and
        // attributes 3 to 5 use their detail lists.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        // QTYONLY is read per application through the context. Only the exact value "Y" selects
        // quantity-only mode, and null, "N" or "y" all take the else branch.
        String qtyOnlySetting = BusinessUtility.getAppSetting(this.applicationHome, "QTYONLY");
        if (qtyOnlySetting != null && "Y".equals(qtyOnlySetting)) {
            // In quantity-only mode nearly every descriptive, pricing, reference, attribute and
            // category field is locked. Fields not listed, such as uomQty, stay editable, and
            // uomRatio and stkQty stay editable unless DISABLEUOMRATIO locks them below.
            block.registerReadOnlyFieldName("lineNo");
            block.registerReadOnlyFieldName("pluId");
            block.registerReadOnlyFieldName("lineType");
            block.registerReadOnlyFieldName("lineRef");
            block.registerReadOnlyFieldName("name");
            block.registerReadOnlyFieldName("listPrice");
            block.registerReadOnlyFieldName("model");
            block.registerReadOnlyFieldName("remark");
            block.registerReadOnlyFieldName("stkId");
            block.registerReadOnlyFieldName("uom");
            block.registerReadOnlyFieldName("uomId");
            block.registerReadOnlyFieldName("stkattr1");
            block.registerReadOnlyFieldName("stkattr2");
            block.registerReadOnlyFieldName("stkattr3");
            block.registerReadOnlyFieldName("stkattr4");
            block.registerReadOnlyFieldName("stkattr5");
            block.registerReadOnlyFieldName("stkattr1Id");
            block.registerReadOnlyFieldName("stkattr2Id");
            block.registerReadOnlyFieldName("stkattr3Id");
            block.registerReadOnlyFieldName("stkattr4Id");
            block.registerReadOnlyFieldName("stkattr5Id");
            block.registerReadOnlyFieldName("comUomQty");
            block.registerReadOnlyFieldName("comStkQty");
            block.registerReadOnlyFieldName("ref1");
            block.registerReadOnlyFieldName("ref2");
            block.registerReadOnlyFieldName("ref3");
            block.registerReadOnlyFieldName("ref4");
            block.registerReadOnlyFieldName("mainRecKey");
            block.registerReadOnlyFieldName("masRecKey");
            block.registerReadOnlyFieldName("oriRecKey");
            block.registerReadOnlyFieldName("srcCode");
            block.registerReadOnlyFieldName("srcDocId");
            block.registerReadOnlyFieldName("srcLocId");
            block.registerReadOnlyFieldName("srcRecKey");
            block.registerReadOnlyFieldName("srcLineRecKey");
            block.registerReadOnlyFieldName("assortmentId");
            block.registerReadOnlyFieldName("discChr");
            block.registerReadOnlyFieldName("discNum");
            block.registerReadOnlyFieldName("netPrice");
            block.registerReadOnlyFieldName("sugStkQty");
            block.registerReadOnlyFieldName("statusFlg");
            block.registerReadOnlyFieldName("brandId");
            block.registerReadOnlyFieldName("cat1Id");
            block.registerReadOnlyFieldName("cat2Id");
            block.registerReadOnlyFieldName("cat3Id");
            block.registerReadOnlyFieldName("cat4Id");
            block.registerReadOnlyFieldName("cat5Id");
            block.registerReadOnlyFieldName("cat6Id");
            block.registerReadOnlyFieldName("cat7Id");
            block.registerReadOnlyFieldName("cat8Id");

            // stock and order information
            block.registerReadOnlyFieldName("onhandQty");
            // This stock and sales history block is identical in both branches, so these fields
            // are read-only whatever QTYONLY holds.
            block.registerReadOnlyFieldName("onorderQty");
            block.registerReadOnlyFieldName("avgSellQtyPerMth");
            block.registerReadOnlyFieldName("mthL01SellQty");
            block.registerReadOnlyFieldName("mthL02SellQty");
            block.registerReadOnlyFieldName("mthL03SellQty");
            block.registerReadOnlyFieldName("mthL04SellQty");
            block.registerReadOnlyFieldName("mthL05SellQty");
            block.registerReadOnlyFieldName("mthL06SellQty");
            block.registerReadOnlyFieldName("mthL07SellQty");
            block.registerReadOnlyFieldName("mthL08SellQty");
            block.registerReadOnlyFieldName("mthL09SellQty");
            block.registerReadOnlyFieldName("mthL10SellQty");
            block.registerReadOnlyFieldName("mthL11SellQty");
            block.registerReadOnlyFieldName("mthL12SellQty");
            block.registerReadOnlyFieldName("grAllocateQty");
            block.registerReadOnlyFieldName("poAllocateQty");
            block.registerReadOnlyFieldName("ssAllocateQty");
            block.registerReadOnlyFieldName("soQty");
            block.registerReadOnlyFieldName("dpQty");
            block.registerReadOnlyFieldName("doQty");
            block.registerReadOnlyFieldName("invQty");
            block.registerReadOnlyFieldName("rncQty");
            block.registerReadOnlyFieldName("crnQty");
            block.registerReadOnlyFieldName("rncrQty");
            block.registerReadOnlyFieldName("invtrnrQty");
            block.registerReadOnlyFieldName("invtrniQty");
            block.registerReadOnlyFieldName("invtrnpQty");
            block.registerReadOnlyFieldName("invtrntQty");
            block.registerReadOnlyFieldName("moq");
            block.registerReadOnlyFieldName("sellMth");
            block.registerReadOnlyFieldName("firstInDate");

            // DISABLEUOMRATIO is read through getSetting without the application context, unlike
            // QTYONLY. When it is absent, uomRatio and stkQty stay editable. Any value other than
            // "N" locks them, so "Y" locks them and "N" leaves them editable.
            String disableUom = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUom != null) {
                if (!"N".equals(disableUom)) {
                    block.registerReadOnlyFieldName("uomRatio");
                    block.registerReadOnlyFieldName("stkQty");
                }
            }
        } else {
            // In normal mode only derived ids, record keys, source references, discNum and the
            // stock information below are locked. Name, price, uom, attribute values and
            // categories stay editable.
            block.registerReadOnlyFieldName("uomId");
            block.registerReadOnlyFieldName("stkattr1Id");
            block.registerReadOnlyFieldName("stkattr2Id");
            block.registerReadOnlyFieldName("stkattr3Id");
            block.registerReadOnlyFieldName("stkattr4Id");
            block.registerReadOnlyFieldName("stkattr5Id");
            block.registerReadOnlyFieldName("comStkQty");
            block.registerReadOnlyFieldName("mainRecKey");
            block.registerReadOnlyFieldName("masRecKey");
            block.registerReadOnlyFieldName("oriRecKey");
            block.registerReadOnlyFieldName("srcCode");
            block.registerReadOnlyFieldName("srcDocId");
            block.registerReadOnlyFieldName("srcLocId");
            block.registerReadOnlyFieldName("srcRecKey");
            block.registerReadOnlyFieldName("srcLineRecKey");
            block.registerReadOnlyFieldName("discNum");

            // stock and order information
            block.registerReadOnlyFieldName("onhandQty");
            block.registerReadOnlyFieldName("onorderQty");
            block.registerReadOnlyFieldName("avgSellQtyPerMth");
            block.registerReadOnlyFieldName("mthL01SellQty");
            block.registerReadOnlyFieldName("mthL02SellQty");
            block.registerReadOnlyFieldName("mthL03SellQty");
            block.registerReadOnlyFieldName("mthL04SellQty");
            block.registerReadOnlyFieldName("mthL05SellQty");
            block.registerReadOnlyFieldName("mthL06SellQty");
            block.registerReadOnlyFieldName("mthL07SellQty");
            block.registerReadOnlyFieldName("mthL08SellQty");
            block.registerReadOnlyFieldName("mthL09SellQty");
            block.registerReadOnlyFieldName("mthL10SellQty");
            block.registerReadOnlyFieldName("mthL11SellQty");
            block.registerReadOnlyFieldName("mthL12SellQty");
            block.registerReadOnlyFieldName("grAllocateQty");
            block.registerReadOnlyFieldName("poAllocateQty");
            block.registerReadOnlyFieldName("ssAllocateQty");
            block.registerReadOnlyFieldName("soQty");
            block.registerReadOnlyFieldName("dpQty");
            block.registerReadOnlyFieldName("doQty");
            block.registerReadOnlyFieldName("invQty");
            block.registerReadOnlyFieldName("rncQty");
            block.registerReadOnlyFieldName("crnQty");
            block.registerReadOnlyFieldName("rncrQty");
            block.registerReadOnlyFieldName("invtrnrQty");
            block.registerReadOnlyFieldName("invtrniQty");
            block.registerReadOnlyFieldName("invtrnpQty");
            block.registerReadOnlyFieldName("invtrntQty");
            block.registerReadOnlyFieldName("moq");
            block.registerReadOnlyFieldName("sellMth");
            block.registerReadOnlyFieldName("firstInDate");

            // Same rule as in the quantity-only branch. Here it also locks comStkQty, which this
            // branch has already made read-only, so the effect is to add uomRatio and stkQty.
            String disableUom = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUom != null) {
                if (!"N".equals(disableUom)) {
                    block.registerReadOnlyFieldName("uomRatio");
                    block.registerReadOnlyFieldName("stkQty");
                    block.registerReadOnlyFieldName("comStkQty");
                }
            }
        }

        // Mandatory line fields, covering both quantity pairs (uomQty/stkQty and
        // comUomQty/comStkQty), unit, prices and the suggested quantity.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("comUomQty", 2));
        block.addValidator(new NotNullValidator("comStkQty", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("sugStkQty", 2));
        // The PLU is validated against the same inventory PLU list the pluId lookup uses.
        block.addValidator(new PluIdValidator("PLUMASINV"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Assortment.class, "assortmentId", 2));
        // Attributes 1 and 2 are valid only per stock item, keyed with stkId. Attributes 3 to 5
        // are checked against detail tables keyed by their attribute id, and the ids themselves
        // are checked against the attribute master tables below.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        // Brand and each category level are checked by their single id field.
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        // Applies the line-related information check for pluId and for stkId, each in relation to
        // the Sbookingmas master class.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sbookingmas.class, "pluId"));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sbookingmas.class, "stkId"));

        // The stock and PLU automators are added first, then name, price, discount and net price,
        // then quantity, unit and attribute automators.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(new CustomizeNameAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        // The quantity, unit and ratio automators are each added twice. The default form handles
        // the main quantity pair, and the second form handles comUomQty/comStkQty, sharing
        // uomRatio so both pairs convert with the same ratio.
        block.addAutomator(AutomatorMarks.UomQtyAutomator("comUomQty", "uomRatio", "comStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator());
        // The second unit automator is given uom, uomRatio and uomId together with the
        // comUomQty/comStkQty pair.
        block.addAutomator(AutomatorMarks.UomAutomator("uom", "uomRatio", "uomId", "comUomQty", "comStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator("comUomQty", "uomRatio", "comStkQty"));
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        // Adds four field calculators for totalQty, totalAmt, totalAmtQty and totalComAmt, each
        // labelled from the bundle. A missing bundle key throws during construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", this.bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalAmt", this.bundle.getString("CALCULATOR_TOTAL_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalAmtQty", this.bundle.getString("CALCULATOR_TOTAL_COM_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalComAmt", this.bundle.getString("CALCULATOR_TOTAL_COM_AMT")));

        return block;
    }
    /**
     * Shared logger used by close() to record a cleanup failure.
     */
    private static final Log LOG = LogFactory.getLog(SBOOKINGN.class);
    /**
     * Bundle named "sbookingn", loaded with the app bundle control. It supplies the form group
     * titles and calculator labels, so it must be loaded before either block builder runs.
     */
    private final ResourceBundle bundle;
    /**
     * Context named by this class's simple name. It carries charset, location, org and user, feeds
     * both defaults appliers and the app settings, and is added to the document.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root block of the document, holding the line block as its sub block.
     */
    private final Block sbookingmasBlock;
    private final Block sbookinglineBlock;
    private final Document document;
    /**
     * View built from the document and app config. Menus and actions are installed on it, and
     * close() cleans it up.
     */
    private final View documentView;

    /**
     * Takes every context value from the shared session objects.
     */
    public SBOOKINGN() {
        this(null);
    }

    /**
     * A caller may pass its own ApplicationHome so that this application inherits its charset,
     * location, org and user. The app code is always this class's simple name.
     */
    public SBOOKINGN(ApplicationHome sourceApplicationHome) {
        // Assigned before the blocks are built because both block builders read the bundle.
        this.bundle = ResourceBundle.getBundle("sbookingn", BundleControl.getAppBundleControl());
        // When sourceApplicationHome is null, each of the four values falls back to the shared
        // session objects individually.
        this.applicationHome = new ApplicationHome(SBOOKINGN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Both builders read applicationHome and bundle, so they must run after those assignments.
        // Attaching the line block as a sub block lets the Document rooted at the master cover the
        // lines too.
        this.sbookingmasBlock = createSbookingmasBlock();
        this.sbookinglineBlock = createSbookinglineBlock();
        this.sbookingmasBlock.addSubBlock(this.sbookinglineBlock);

        // The context is added to the document as a value context, and default security control is
        // applied.
        this.document = new Document(this.sbookingmasBlock);
        this.document.addValueContext(this.applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.document.setSecurityControl(securityControl);

        // The view is built from the document and the loaded app config, and it must exist before
        // any function group, since each group takes the view.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);

        // Transition functions are created for the view from the given code list and installed as
        // a menu under the group's name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup
                = new DocumentTransitionFunctionGroup(this.documentView, new int[]{0, 1, 4, 5, 2, 3, 13, 11, 12});

        DocumentViewBuilder.installMenu(this.documentView,
                documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

        // Helper functions are built from a separate code list and installed as another named
        // menu.
        DocumentHelperFunctionGroup documentHelperFunctionGroup
                = new DocumentHelperFunctionGroup(this.documentView, new int[]{1, 10, 11, 13, 12, 14, 9, 15});

        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        // Shortcut actions are installed as components with position -1 and flag false.
        DocumentViewBuilder.installComponents(this.documentView, -1, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);

        // The stock quantity action is installed both as a component and as a menu item, each with
        // its own instance bound to the same view.
        DocumentViewBuilder.installComponent(this.documentView, 0, new StockQuantityAction(this.documentView, 0));
        DocumentViewBuilder.installMenuItem(this.documentView, 0, new Action[]{new StockQuantityAction(this.documentView, 0)});
    }
}
