/*
 * Builds a master-detail maintenance screen for shop records: one header block bound to PosShopMas
 * and ten child blocks for employees, payment methods, suppliers, zones, users, brands, discounts,
 * exclusions, time slots and cash floats. The constructor first decides cross-organisation mode.
 * That mode changes which lookup beans the header registers and whether its orgId can be edited.
 * The constructor then builds every block, attaches as sub-blocks only those whose display setting
 * is not "N", and wraps the header in a Master and a View. Assign actions and an optional label
 * report action are installed on that view, and close releases it.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpUserShop;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GoodsDistFormula;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopDisc;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosShopException;
import com.bririren.pst.entity.PosShopFloat;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopPayMethod;
import com.bririren.pst.entity.PosShopProduct;
import com.bririren.pst.entity.PosShopSupp;
import com.bririren.pst.entity.PosShopWorkingPeriod;
import com.bririren.pst.entity.PosShopZone;
import com.bririren.pst.entity.PosShoptypeMas;
import com.bririren.pst.entity.Shopcat1;
import com.bririren.pst.entity.Shopcat2;
import com.bririren.pst.entity.Shopcat3;
import com.bririren.pst.entity.Shopcat4;
import com.bririren.pst.entity.Shopcat5;
import com.bririren.pst.entity.Shopcat6;
import com.bririren.pst.entity.Shopcat7;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Wfmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.AssignAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The application object owns every block, the Master and the View; all of them are final fields,
 * so each is fixed once the constructor finishes.
 */
public class POSSHOP extends AbstractApplication {
    
    /**
     * Returns the context built in the field initializer from the shared charset, location,
     * organisation and user; the constructor reads app settings through this same object.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built near the end of the constructor; it is set only after all blocks are
     * attached and the Master exists.
     */
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Returns a fresh array on each call with the header first and then all ten child blocks.
     * Blocks whose display setting is "N" are still in it, even though they were never attached to
     * the header.
     */
    public Block[] getBlocks() {
        return new Block[]{
            posShopMasBlock,
            posShopEmpBlock,
            posShopPayMethodBlock,
            posShopSuppBlock,
            epUserShopBlock,
            posShopZoneBlock,
            posShopProductBlock,
            posShopDiscBlock,
            posShopExceptionBlock,
            posShopWorkingPeriodBlock,
            posShopFloatBlock};
    }

    /**
     * The closeCondition argument is not read. A successful cleanup yields JOptionPane.YES_OPTION.
     * Any Throwable, including an Error, is logged and turned into NO_OPTION, so a failed cleanup
     * never escapes as an exception.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            // The application object itself is passed as the log message, with the throwable as
            // the cause.
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }

    }

    /**
     * Builds the header block. It reads the crossorg and bundle fields, so it can run only after
     * the constructor has set crossorg; the bundle is already set because field initializers run
     * before the constructor body.
     */
    private Block createPosShopMasBlock() {
        // Pairs the PosShopMas entity with PosShopMasDBT. The defaults applier and duplicate
        // resetter set just after this are configured on the block before any other support is
        // added.
        Block block = new Block(PosShopMas.class, PosShopMasDBT.class);

        //---- Defaults Applier-----------------------------------------------        
        block.setDefaultsApplier(new PosShopMasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //---- Duplicate Resetter--------------------------------------------
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(SystemConstantMarks.PosShopMas_DetailRoundType());
        // Each system-constant mark is registered on its own. Most name PosShopMas columns such as
        // rounding types, POS type, status and mall file type. The rest are shared flag marks that
        // start with an underscore.
        block.addTransformSupport(SystemConstantMarks.PosShopMas_DocIdType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_HeadRoundType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_PosType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_QtyRoundType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_MallFileType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._LumpsumDiscPwdFlg());
        block.addTransformSupport(SystemConstantMarks._VipPtsFlg());
        block.addTransformSupport(SystemConstantMarks._VerifyFloatFlg());
        block.addTransformSupport(SystemConstantMarks._InvCtlFlg());
        block.addTransformSupport(SystemConstantMarks._CmbpluFlg());
        block.addTransformSupport(SystemConstantMarks._MinpriceCtlFlg());
        block.addTransformSupport(SystemConstantMarks._ExpArFlg());
        block.addTransformSupport(SystemConstantMarks._BatchFlg());
        block.addTransformSupport(SystemConstantMarks._ScrollFlg());
        block.addTransformSupport(SystemConstantMarks._RightFlg());
        block.addTransformSupport(SystemConstantMarks._CashCarryFlg());
        block.addTransformSupport(SystemConstantMarks._SelforderFlg());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_MallFtpMode());

        // These marks are name lookups for the header's foreign-key columns, for example city,
        // state, org, location, payment method, store, customer and the shop categories.
        // PosShopMas_RefShopName covers the reference to another shop in the same table.
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.EpLoc_WorkLocName());
        block.addTransformSupport(PQMarks.EpOrg_OrgNameF());
        block.addTransformSupport(PQMarks.Customer_CustNameF());
        block.addTransformSupport(PQMarks.GoodsDistFormula_Name());
        block.addTransformSupport(PQMarks.Shopcat1_Name());
        block.addTransformSupport(PQMarks.Shopcat2_Name());
        block.addTransformSupport(PQMarks.Shopcat3_Name());
        block.addTransformSupport(PQMarks.Shopcat4_Name());
        block.addTransformSupport(PQMarks.Shopcat5_Name());
        block.addTransformSupport(PQMarks.Shopcat6_Name());
        block.addTransformSupport(PQMarks.Shopcat7_Name());
        block.addTransformSupport(PQMarks.Shopcat8_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Accmas_SalesAccName());
        block.addTransformSupport(PQMarks.PosShopMas_RefShopName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        
        
        //---- Automator ------------------------------------------------------------        
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // The tax, city and state automators come from the shared AutomatorMarks. The org and
        // location ones are classes of this package, which keeps that behaviour local to this
        // screen.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new CustomizeOrgIdAutomator());
        block.addAutomator(new CustomizeLocIdAutomator());

        //----- Customized Defined Automator ----------------------------------------        
        block.registerLOVBean("postalcode", LOVBeanMarks.SGPOSTAL());
        // The postal code automator is given the field names postalcode and address1. The lookup
        // bean for postalcode is registered on the line just before it.
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));

        //----- LOV Bean Registration --------------------------------------------------
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        // Lookup beans are keyed by block field name, and one bean can serve several fields. For
        // example, USER is registered for both createUserId and lastupdateUserId.
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTORG());
        block.registerLOVBean("salesAccId", LOVBeanMarks.ACCMASALLORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
         block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("workLocId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgIdF", LOVBeanMarks.ORG());
        block.registerLOVBean("formulaId", LOVBeanMarks.DISTFORMULA());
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
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("refShopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        // In cross-org mode these 18 fields get the cross-organisation beans (ORGVIEW, the
        // CROSSORG variants and POSPMCROSS). Otherwise they get the organisation-scoped beans.
        // Both branches register the same 18 field names, so only the source of each list changes
        // with the mode, not which fields have lists.
        if ("Y".equals(crossorg)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("cat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPMCROSS());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("custIdF", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("refCurrId1", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("refCurrId2", LOVBeanMarks.CURRCROSSORG());
        } else {
            // The non-cross-org branch uses ORGSELF for orgId; together with the read-only rule
            // further down, this keeps the header on the user's own organisation.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("cat1Id", LOVBeanMarks.SHOPCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.SHOPCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.SHOPCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.SHOPCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.SHOPCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.SHOPCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.SHOPCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.SHOPCAT8());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERORG());
            block.registerLOVBean("custIdF", LOVBeanMarks.CUSTOMERORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXORG());
            block.registerLOVBean("refCurrId1", LOVBeanMarks.CURRORG());
            block.registerLOVBean("refCurrId2", LOVBeanMarks.CURRORG());
        }
                
        
        //---- Validator Registration---------------------------------------------------
        block.addValidator(new NotNullValidator("orgId", 2));
        // Together with the orgId check just above, ten header fields must be filled before a
        // save. Every NotNull and Foreign validator in this class passes 2 as its last argument,
        // and every Unique validator passes 1.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("shopName", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("taxFlg", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("cmbpluFlg", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        
        // The shopId must be unique across the whole PosShopMas table, not per organisation. The
        // child blocks, by contrast, include orgId or shopId in their unique keys.
        block.addValidator(new UniqueDatabaseValidator(PosShopMas.class, new String[]{"shopId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // An array of fields makes a composite check: a supplier matches only if both suppId and
        // orgId agree with one Supplier row. Supplier S1 existing only under org A therefore fails
        // for a header in org B.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        // The deptId check is handed the lookup bean fetched from the block, so the registration
        // of deptId above must come before this line.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, "deptId", block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"pmId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShoptypeMas.class, "shoptypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Wfmas.class, "wfId", 2));
        // The three-argument form maps an entity column to a differently named block field. Here
        // the header's workLocId must exist as an EpLoc locId.
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", "workLocId", 2));
        // Both reference currencies are checked within the header's organisation. The entity
        // columns currId and orgId are matched to the block fields refCurrId1 (or refCurrId2 on
        // the next line) and orgId.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"refCurrId1", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, new String[]{"refCurrId2", "orgId"}, 2));
        // The orgIdF and custIdF fields are validated against the same tables as orgId and custId.
        // The customer check is also tied to the header's orgId.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "orgIdF", 2));
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, new String[]{"custIdF", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(GoodsDistFormula.class, "formulaId", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Shopcat7.class, "cat7Id", 2));
        // The sales account must exist as an Accmas accId in the same organisation as the shop.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"salesAccId", "orgId"}, 2));
        // The refShopId field must name an existing shop in the same PosShopMas table that this
        // block edits.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", "refShopId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));

        // Outside cross-org mode, orgId is locked on the header. In cross-org mode it stays
        // editable and uses the ORGVIEW lookup registered above.
        if (!"Y".equals(crossorg)) {
             block.registerReadOnlyFieldName("orgId"); 
        }
        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The header shows seven form groups, including the one registered on the line above.
        // Their titles come from the posshop bundle, and ResourceBundle.getString throws
        // MissingResourceException for an absent key, so POSSHOP_GROUP_1 to POSSHOP_GROUP_7 must
        // all exist.
        block.registerFormGroup("posshopGroup2", bundle.getString("POSSHOP_GROUP_2"));
        block.registerFormGroup("posshopGroup3", bundle.getString("POSSHOP_GROUP_3"));
        block.registerFormGroup("posshopGroup4", bundle.getString("POSSHOP_GROUP_4"));
        block.registerFormGroup("posshopGroup5", bundle.getString("POSSHOP_GROUP_5"));
        block.registerFormGroup("posshopGroup6", bundle.getString("POSSHOP_GROUP_6"));
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        // The block is returned fully configured; sub-blocks are attached later by the
        // constructor, not here.
        return block;
    }


    /**
     * Builds the employee child block. Like most child blocks, it reuses
     * PosShopMasDuplicateResetter rather than a resetter of its own.
     */
    private Block createPosShopEmpBlock() {
        // Pairs PosShopEmp with its DBT class; its defaults applier wraps a new
        // ApplicationHomeVariable around the shared applicationHome.
        Block block = new Block(PosShopEmp.class, PosShopEmpDBT.class);
        //---- Defaults Applier---------------------------------------------------------
        block.setDefaultsApplier(new PosShopEmpDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //---- Duplicate Resetter--------------------------------------------------------
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // These transforms support the employee name and supervisor flag columns, along with the
        // organisation name registered on the line above.
        block.addTransformSupport(PQMarks.EpEmpALL_EmpName());
        block.addTransformSupport(SystemConstantMarks._SuppervisorFlg());

        //---- LOV Bean Registration--------------------------------------------------------

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // The empId bean POSSHOPEMPASSIGN is used in three places: the field's lookup, the EpEmp
        // validator below, and the assign action that the constructor builds for this block.
        block.registerLOVBean("empId", LOVBeanMarks.POSSHOPEMPASSIGN());

        //---- Validator Registration---------------------------------------------------
        block.addValidator(new NotNullValidator("orgId", 2));
        // The organisation, shop and employee are all required; the orgId check is on the line
        // above.
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("empId", 2));
        // An employee may appear once per organisation and shop. Adding E1 to shop S1 twice in org
        // A is rejected, while E1 in shop S2 is accepted.
        block.addValidator(new UniqueDatabaseValidator(PosShopEmp.class, new String[]{"orgId", "shopId", "empId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The EpEmp check takes the same empId lookup bean, so the existence test is tied to the
        // bean behind the field's list.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        // The shopId and orgId columns that link the row to its shop cannot be edited in this
        // child block.
        block.registerReadOnlyFieldName("shopId");
        block.registerReadOnlyFieldName("orgId");
        
        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // Child blocks register only groups 1 and 7, reusing the same bundle keys as the header.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the payment-method child block. A MaxCalculator built for sortNum is created first,
     * so the same instance can be added to the block and handed to the defaults applier.
     */
    private Block createPosShopPayMethodBlock() {
        Block block = new Block(PosShopPayMethod.class, PosShopPayMethodDBT.class);
        //---- Calculator ---------------------------------------------------                    
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("sortNum");
        // Adding the calculator to the block and passing it to the applier on the next lines
        // shares one object between them.
        block.addCalculator(maxLineNoCalculator);
        
        //---- Defaults Applier--------------------------------------------------                
        block.setDefaultsApplier(new PosShopPayMethodDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        //---- Duplicate Resetter--------------------------------------------------------
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(SystemConstantMarks._SuppervisorFlg());
        // The supervisor and mall flag transforms come from the shared underscore-prefixed marks;
        // the lines after add lookup names for the organisation, payment method and bank account.
        block.addTransformSupport(SystemConstantMarks._MallFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Accmas_BankAccName());

        
        //---- LOV Bean Registration--------------------------------------------------------
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        // Unlike the header, this block always uses the POSPM and ACCMASBANKALL beans, whatever
        // the cross-org setting.
        block.registerLOVBean("bankAccId", LOVBeanMarks.ACCMASBANKALL());

        //---- Validator Registration---------------------------------------------------
        block.addValidator(new NotNullValidator("orgId", 2));
        // Rows require orgId, shopId and pmId, and the next line makes that triple unique. This
        // lets one method appear once per shop.
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("pmId", 2));
        block.addValidator(new UniqueDatabaseValidator(PosShopPayMethod.class, new String[]{"orgId", "shopId", "pmId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, new String[]{"pmId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        // The bank account must exist as an Accmas accId within the row's organisation.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"bankAccId", "orgId"}, 2));

        // The shop and organisation keys are locked, as in the employee block.
        block.registerReadOnlyFieldName("shopId");
        block.registerReadOnlyFieldName("orgId");
        
        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the supplier child block, which carries seven weekly flags per supplier row.
     */
    private Block createPosShopSuppBlock() {
        Block block = new Block(PosShopSupp.class, PosShopSuppDBT.class);
        //---- Defaults Applier--------------------------------------------------                
        block.setDefaultsApplier(new PosShopSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //---- Duplicate Resetter--------------------------------------------------------
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        // One transform is registered for each of the seven RepWeek flag columns, so all seven can
        // be shown through their system constants.
        block.addTransformSupport(SystemConstantMarks._RepWeek1Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek2Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek3Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek4Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek5Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek6Flg());
        block.addTransformSupport(SystemConstantMarks._RepWeek7Flg());        

        //---- LOV Bean Registration--------------------------------------------------------
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        // The suppId lookup is the organisation-scoped SUPPLIERORG bean in both modes.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());

        //---- Validator Registration---------------------------------------------------
        block.addValidator(new NotNullValidator("orgId", 2));
        // Only orgId and shopId are required here. The unique key on the next line also includes
        // suppId, so the same supplier cannot be listed twice for one shop in one organisation.
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new UniqueDatabaseValidator(PosShopSupp.class, new String[]{"orgId", "shopId", "suppId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The supplier is checked together with orgId, the same composite rule the header applies
        // to its own suppId.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        // The shop and organisation keys are locked in this block too.
        block.registerReadOnlyFieldName("shopId");
        block.registerReadOnlyFieldName("orgId");
        
        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the zone child block. It has only an organisation lookup and no zone lookup or zone
     * existence check.
     */
    private Block createPosShopZoneBlock() {
        Block block = new Block(PosShopZone.class, PosShopZoneDBT.class);

        //---- Defaults Applier--------------------------------------------------                
        block.setDefaultsApplier(new PosShopZoneDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //---- Duplicate Resetter--------------------------------------------
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support-----------------------------------------------------
        block.addTransformSupport(PQMarks.EpOrg_Name());

        //---- LOV Bean Registration------------------------------------------------
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());


        //----- Validator Registration------------------------------------------------

        block.addValidator(new NotNullValidator("orgId", 2));
        // The organisation and shop are required; the orgId check is on the line above.
        block.addValidator(new NotNullValidator("shopId", 2));
        // A zone may appear once per organisation and shop.
        block.addValidator(new UniqueDatabaseValidator(PosShopZone.class, new String[]{"orgId", "shopId", "zoneId"}, 1));
        // The organisation and shop must exist (the shop check follows after one blank line).
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));

        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        // The shop and organisation keys are locked.
        block.registerReadOnlyFieldName("shopId");
        block.registerReadOnlyFieldName("orgId");

        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the user child block. Its defaults applier takes no application context, and no
     * duplicate resetter is set. The constructor also turns off the duplicate action for this
     * block.
     */
    private Block createEpUserShopBlock() {
        Block block = new Block(EpUserShop.class, EpUserShopDBT.class);

        //---- Defaults Applier-------------------------------------------------------------------------- 
        block.setDefaultsApplier(new EpUserShopDefaultsApplier());
        
        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(PQMarks.EpUser_Name());

        //---- LOV Bean Registration--------------------------------------------------------
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        //---- Validator Registration---------------------------------------------------                
        block.addValidator(new NotNullValidator("shopId", 2));
        // A row needs a shop and a user, and both must exist. There is no unique validator on this
        // block.
        block.addValidator(new NotNullValidator("userId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        // Only shopId is locked, because this block has no orgId field in its checks.
        block.registerReadOnlyFieldName("shopId");

        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the brand child block, which links stock brands to a shop.
     */
    private Block createPosShopProductBlock() {
        Block block = new Block(PosShopProduct.class, PosShopProductDBT.class);

        //---- Defaults Applier-------------------------------------------------------------------------- 
        block.setDefaultsApplier(new PosShopProductDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //---- Duplicate Resetter------------------------------------------------------------------------- 
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(PQMarks.Stkbrand_Name());

        //---- LOV Bean Registration--------------------------------------------------------
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());

        //---- Validator Registration---------------------------------------------------                
        block.addValidator(new NotNullValidator("brandId", 2));        
        // The brand and shop are required, and a brand may be linked to a shop only once. The key
        // has no organisation column.
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new UniqueDatabaseValidator(PosShopProduct.class, new String[]{"shopId", "brandId"}, 1));
        // Both the brand and the shop must exist.
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        // The shop key is locked.
        block.registerReadOnlyFieldName("shopId");

        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the discount child block. Its lookup uses the POSDISCMASACTIVE bean, while the assign
     * action in the constructor uses POSDISCMASASSIGN.
     */
    private Block createPosShopDiscBlock() {
        Block block = new Block(PosShopDisc.class, PosShopDiscDBT.class);

        //---- Defaults Applier-------------------------------------------------------------------------- 
        block.setDefaultsApplier(new PosShopDiscDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //---- Duplicate Resetter------------------------------------------------------------------------- 
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());
        // The organisation name transform is registered after the discount name transform.
        block.addTransformSupport(PQMarks.EpOrg_Name());

        //---- LOV Bean Registration--------------------------------------------------------
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMASACTIVE());
        
        

        //---- Validator Registration---------------------------------------------------                
        block.addValidator(new NotNullValidator("shopId", 2));
        // The shop, discount and organisation are all required; the shopId check is on the line
        // above.
        block.addValidator(new NotNullValidator("discId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        // A discount may appear once per shop and organisation.
        block.addValidator(new UniqueDatabaseValidator(PosShopDisc.class, new String[]{"shopId", "discId", "orgId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        // The discount check takes the block's discId bean, so that bean must be registered first,
        // as it is above.
        block.addValidator(new ForeignDatabaseValidator(PosDiscMas.class, new String[]{"discId"}, block.getLOVBean("discId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The shop and organisation keys are locked.
        block.registerReadOnlyFieldName("shopId");
        block.registerReadOnlyFieldName("orgId");

        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the exclusion child block, which is keyed by brand and eight stock categories. No
     * duplicate resetter is set on it.
     */
    private Block createPosShopExceptionBlock() {
        Block block = new Block(PosShopException.class, PosShopExceptionDBT.class);

        //---- Defaults Applier-------------------------------------------------------------------------- 
        block.setDefaultsApplier(new PosShopExceptionDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        //---- Transform Support--------------------------------------------------
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        // There is one name transform for each of the eight stock category columns, after the
        // brand transform.
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());

        //---- LOV Bean Registration--------------------------------------------------------
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        // There is one lookup per stock category; unlike the header's shop categories, these never
        // switch with the cross-org mode.
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

        //---- Validator Registration---------------------------------------------------                
        block.addValidator(new NotNullValidator("shopId", 2));
        // Only shopId is required, but the unique key spans ten columns. One shop can hold several
        // exclusions as long as the combination differs: brand B with cat1 C1 and brand B with
        // cat1 C2 are two valid rows.
        block.addValidator(new UniqueDatabaseValidator(PosShopException.class, new String[]{"shopId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id"}, 1));
        // Each brand or category field is checked on its own against its master table.
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        // The shop must exist as a PosShopMas row.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        // The shop key is locked.
        block.registerReadOnlyFieldName("shopId");

        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));
        return block;
    }


    /**
     * Builds the working-period child block: time slots per weekday for a shop.
     */
    private Block createPosShopWorkingPeriodBlock() {
        Block block = new Block(PosShopWorkingPeriod.class, PosShopWorkingPeriodDBT.class);
        //---- Defaults Applier-------------------------------------------------------------------------- 
        block.setDefaultsApplier(new PosShopWorkingPeriodDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        //---- Duplicate Resetter------------------------------------------------------------------------- 
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------        
        block.addTransformSupport(SystemConstantMarks.Weekday_Weekday());

        //---- Validator Registration---------------------------------------------------                
        block.addValidator(new NotNullValidator("timeslotId", 2));
        // A slot can be used once per shop and weekday. For example, slot T1 may repeat across
        // Monday and Tuesday but not twice on Monday.
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new UniqueDatabaseValidator(PosShopWorkingPeriod.class, new String[]{"timeslotId", "shopId", "weekday"}, 1));
        // The shop must exist as a PosShopMas row.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        //---- Automator ---------------------------------------------------------------------------        
        block.addAutomator(AutomatorMarks.DateTimeAutomator("fromHrs"));
        // The date-time automators for fromHrs and toHrs are added after the validators here,
        // whereas the header adds its automators first.
        block.addAutomator(AutomatorMarks.DateTimeAutomator("toHrs"));

        // The shop key is locked.
        block.registerReadOnlyFieldName("shopId");

        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));

        // As in the other create methods, the block is returned without being attached; the
        // constructor decides that.
        return block;
    }

    /**
     * Builds the cash-float child block.
     */
    private Block createPosShopFloatBlock() {
        Block block = new Block(PosShopFloat.class, PosShopFloatDBT.class);
        //---- Defaults Applier-------------------------------------------------------------------------- 
        block.setDefaultsApplier(new PosShopFloatDefaultsApplier(new ApplicationHomeVariable(applicationHome)));         
        //---- Duplicate Resetter------------------------------------------------------------------------- 
        block.setDuplicateResetter(new PosShopMasDuplicateResetter());

        //---- Transform Support--------------------------------------------------        
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());

        //---- Validator Registration---------------------------------------------------                
        block.addValidator(new NotNullValidator("shopId", 2));
        // Each note amount can be listed once per shop; a second row with the same noteAmt for
        // that shop is rejected.
        block.addValidator(new UniqueDatabaseValidator(PosShopFloat.class, new String[]{"shopId", "noteAmt"}, 1));
        // The shop must exist as a PosShopMas row.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        // The shop key is locked.
        block.registerReadOnlyFieldName("shopId");

        //---- Register Form Group---------------------------------------------        
        block.registerFormGroup("posshopGroup1", bundle.getString("POSSHOP_GROUP_1"));
        // The form groups are the same pair as in the other child blocks.
        block.registerFormGroup("posshopGroup7", bundle.getString("POSSHOP_GROUP_7"));

        // The float block is returned unattached, like the others.
        return block;
    }
    /**
     * Set-up order matters here: crossorg, then all blocks, then sub-block attachment, then the
     * Master, then the view, and last the actions that need the view.
     */
    public POSSHOP() {
        // Cross-org mode is on when either the global DOCORGCONT setting or this app's CROSSORG
        // setting is "Y". Any other value, null included, gives "N", because "Y".equals(null) is
        // false.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG"))) {
            crossorg = "Y";
        } else {
            crossorg = "N";
        }
        // Each display setting works two ways. "N" hides its block. Any other value, null
        // included, shows the block and is also used as that block's key in the ordering map.
        String dispPosShopEmpSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEMP");
        String dispPosShopPayMethodSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPAYMETHOD");
        String dispPosShopSuppSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSUPP");        
        String dispPosShopZoneSetting = BusinessUtility.getAppSetting(applicationHome, "DISPZONE");
        String dispEpUserShopSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUSER");
        String dispPosShopProductSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPRODUCT");
        String dispPosShopDiscSetting = BusinessUtility.getAppSetting(applicationHome, "DISPDISC");
        String dispPosShopExceptionSetting = BusinessUtility.getAppSetting(applicationHome, "DISPEXCLUDE");
        String dispPosShopWorkingPeriodSetting = BusinessUtility.getAppSetting(applicationHome, "DISPTIMESLOT");
        String dispPosShopFloatSetting = BusinessUtility.getAppSetting(applicationHome, "DISPFLOAT");
        
        // All eleven blocks are built whatever the settings say, which is why getBlocks can always
        // return them.
        this.posShopMasBlock = this.createPosShopMasBlock();
        this.posShopEmpBlock = this.createPosShopEmpBlock();
        this.posShopPayMethodBlock = this.createPosShopPayMethodBlock();
        this.posShopSuppBlock = this.createPosShopSuppBlock();        
        this.posShopZoneBlock = this.createPosShopZoneBlock();
        this.epUserShopBlock = this.createEpUserShopBlock();
        this.posShopProductBlock = this.createPosShopProductBlock();
        this.posShopDiscBlock = this.createPosShopDiscBlock();
        this.posShopExceptionBlock = this.createPosShopExceptionBlock();
        this.posShopWorkingPeriodBlock = this.createPosShopWorkingPeriodBlock();
        this.posShopFloatBlock = this.createPosShopFloatBlock();
        // This set collects every visible child block. A HashSet has no defined order, so blocks
        // left over after the ordered pass are attached in an unpredictable order.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispPosShopEmpSetting)) {
            allSubBlocks.add(this.posShopEmpBlock);
        }
        if (!"N".equals(dispPosShopPayMethodSetting)) {
            allSubBlocks.add(this.posShopPayMethodBlock);
        }
        if (!"N".equals(dispPosShopSuppSetting)) {
            allSubBlocks.add(this.posShopSuppBlock);
        }
        if (!"N".equals(dispPosShopZoneSetting)) {
            allSubBlocks.add(this.posShopZoneBlock);
        }
        if (!"N".equals(dispEpUserShopSetting)) {
            allSubBlocks.add(this.epUserShopBlock);
        }
        if (!"N".equals(dispPosShopProductSetting)) {
            allSubBlocks.add(this.posShopProductBlock);
        }
        if (!"N".equals(dispPosShopDiscSetting)) {
            allSubBlocks.add(this.posShopDiscBlock);
        }
        if (!"N".equals(dispPosShopExceptionSetting)) {
            allSubBlocks.add(this.posShopExceptionBlock);
        }
        if (!"N".equals(dispPosShopWorkingPeriodSetting)) {
            allSubBlocks.add(this.posShopWorkingPeriodBlock);
        }
        if (!"N".equals(dispPosShopFloatSetting)) {
            allSubBlocks.add(this.posShopFloatBlock);
        }
        // sub blocks whose setting holds a sort number are added first, in that order
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // Keys are the setting values themselves, so equal values collide. If DISPEMP and DISPZONE
        // are both null, the null key ends up pointing only at the zone block. The employee block
        // then misses the ordered pass but is still attached by the second loop.
        if (!"N".equals(dispPosShopEmpSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopEmpSetting, this.posShopEmpBlock);
        }
        if (!"N".equals(dispPosShopPayMethodSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopPayMethodSetting, this.posShopPayMethodBlock);
        }
        if (!"N".equals(dispPosShopSuppSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopSuppSetting, this.posShopSuppBlock);
        }        
        if (!"N".equals(dispPosShopZoneSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopZoneSetting, this.posShopZoneBlock);
        }
        if (!"N".equals(dispEpUserShopSetting)) {
            sortNoSettingToBlockMapping.put(dispEpUserShopSetting, this.epUserShopBlock);
        }
        if (!"N".equals(dispPosShopProductSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopProductSetting, this.posShopProductBlock);
        }
        if (!"N".equals(dispPosShopDiscSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopDiscSetting, this.posShopDiscBlock);
        }
        if (!"N".equals(dispPosShopExceptionSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopExceptionSetting, this.posShopExceptionBlock);
        }
        if (!"N".equals(dispPosShopWorkingPeriodSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopWorkingPeriodSetting, this.posShopWorkingPeriodBlock);
        }
        if (!"N".equals(dispPosShopFloatSetting)) {
            sortNoSettingToBlockMapping.put(dispPosShopFloatSetting, this.posShopFloatBlock);
        }
        // The helper's list drives the first attach pass. Its result has clear() called on it a
        // few lines down, so it must be a list that allows removal.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // The first pass attaches blocks in the order the helper returned.
        for (Block block : subBlockBySortSet) {
            this.posShopMasBlock.addSubBlock(block);
        }
        // The second pass attaches every remaining visible block and skips any already in the
        // ordered list, so no block is added twice.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            this.posShopMasBlock.addSubBlock(block);           
        }
        // The three working collections are emptied; none of them is read again after this point.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The Master is built around the header only after all of its sub-blocks are attached.
        master = new Master(this.posShopMasBlock);
        // The application context becomes a value context of the Master, and
        // DefaultSecurityControl is set on it.
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        
        // The loaded config is used to build the view and is then passed to every assign action
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view must exist before the report and assign actions are created, since each of them
        // receives it.
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        
        //Label Report
        String labelRptFile = BusinessUtility.getAppSetting(applicationHome, "LABELRPTFILE");
        // The label report action is added only for a non-blank LABELRPTFILE setting: null, "" or
        // "   " all skip it.
        if (labelRptFile != null && labelRptFile.trim().length() != 0) {
            // The report action works on the header block and receives the report file name from
            // the setting.
            Action reportAction = new CustomizeReportAction(masterView, posShopMasBlock, labelRptFile);
            MasterViewBuilder.installComponent(masterView, posShopMasBlock, reportAction);
        }
            
        // Assign Action
        if (!"N".equals(dispPosShopEmpSetting)) {
            // This assign action exists only when the employee block is shown, matching the attach
            // test above. It receives the header block, the field arrays {shopId, orgId}, {empId}
            // and {suppervisorFlg, approveCode}, and the same POSSHOPEMPASSIGN bean the empId
            // field uses.
            Action assignActionForPosShopEmp = new AssignAction(
                    masterView,
                    this.posShopMasBlock,
                    appConfig,
                    PosShopEmp.class,
                    new String[]{"shopId", "orgId"},
                    new String[]{"empId"},
                    new String[]{"suppervisorFlg", "approveCode"},
                    LOVBeanMarks.POSSHOPEMPASSIGN());
            // The same action instance is installed as a component on the child block and then
            // added as a menu item, so both entry points share it.
            MasterViewBuilder.installComponent(
                    masterView,
                    this.posShopEmpBlock,
                    assignActionForPosShopEmp);

            MasterViewBuilder.installMenuItem(
                    masterView,
                    this.posShopEmpBlock,
                    new Action[]{assignActionForPosShopEmp});
        }

        // The payment-method assign action lists six extra fields and uses POSPAYMETHODASSIGN, a
        // different bean from the POSPM lookup on the pmId field.
        if (!"N".equals(dispPosShopPayMethodSetting)) {
            Action customAssignAction = new AssignAction(
                    masterView,
                    this.posShopMasBlock,
                    appConfig,
                    PosShopPayMethod.class,
                    new String[]{"shopId", "orgId"},
                    new String[]{"pmId"},
                    new String[]{"sortNum", "bankAccId", "remark", "mallFlg", "selfCheckout", "cashierCheckout"},
                    LOVBeanMarks.POSPAYMETHODASSIGN());
            // The action is installed as a component on the payment-method block.
            MasterViewBuilder.installComponent(
                    masterView,
                    this.posShopPayMethodBlock,
                    customAssignAction);

            // The same instance is added to that block's menu.
            MasterViewBuilder.installMenuItem(
                    masterView,
                    this.posShopPayMethodBlock,
                    new Action[]{customAssignAction});
        }

        // The supplier assign action's third array includes orgId together with the seven weekly
        // flags.
        if (!"N".equals(dispPosShopSuppSetting)) {
            Action assignActionForPosShopSupp = new AssignAction(
                    masterView,
                    this.posShopMasBlock,
                    appConfig,
                    PosShopSupp.class,
                    new String[]{"shopId", "orgId"},
                    new String[]{"suppId"},
                    new String[]{"orgId", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"},
                    LOVBeanMarks.POSSHOPSUPPASSIGN());
            // The action is installed as a component on the supplier block.
            MasterViewBuilder.installComponent(
                    masterView,
                    this.posShopSuppBlock,
                    assignActionForPosShopSupp);

            // The same instance is added to that block's menu.
            MasterViewBuilder.installMenuItem(
                    masterView,
                    this.posShopSuppBlock,
                    new Action[]{assignActionForPosShopSupp});
        }

        // Duplicating is switched off for the user block, which is also the block created without
        // a duplicate resetter.
        if (!"N".equals(dispEpUserShopSetting)) {
            MasterViewBuilder.setDuplicateActionAvailable(masterView, this.epUserShopBlock, false);
            // This call uses the shorter AssignAction form, with no third field array, keyed on
            // shopId alone and picking userId from the USER bean.
            Action assignActionForEpusershop = new AssignAction(
                    masterView,
                    this.posShopMasBlock,
                    appConfig,
                    EpUserShop.class,
                    new String[]{"shopId"},
                    new String[]{"userId"},
                    LOVBeanMarks.USER());
            // The action is installed as a component on the user block.
            MasterViewBuilder.installComponent(
                    masterView,
                    this.epUserShopBlock,
                    assignActionForEpusershop);

            // The same instance is added to that block's menu.
            MasterViewBuilder.installMenuItem(
                    masterView,
                    this.epUserShopBlock,
                    new Action[]{assignActionForEpusershop});
        }

      
        // The brand block gets an assign action keyed on shopId alone, picking from the STKBRAND
        // bean that its brandId field also uses.
        if (!"N".equals(dispPosShopProductSetting)) {
            Action assignActionForPosShopProduct = new AssignAction(
                    masterView,
                    this.posShopMasBlock,
                    appConfig,
                    PosShopProduct.class,
                    new String[]{"shopId"},
                    new String[]{"brandId"},
                    LOVBeanMarks.STKBRAND());
            // The action is installed as a component on the brand block.
            MasterViewBuilder.installComponent(
                    masterView,
                    this.posShopProductBlock,
                    assignActionForPosShopProduct);

            // The same instance is added to that block's menu.
            MasterViewBuilder.installMenuItem(
                    masterView,
                    this.posShopProductBlock,
                    new Action[]{assignActionForPosShopProduct});
        }

        // The discount assign action picks both discId and orgId from POSDISCMASASSIGN and is
        // keyed on shopId only. The zone, exclusion, working-period and float blocks get no assign
        // action.
        if (!"N".equals(dispPosShopDiscSetting)) {
            Action assignActionForPosshopdisc = new AssignAction(
                    masterView,
                    this.posShopMasBlock,
                    appConfig,
                    PosShopDisc.class,
                    new String[]{"shopId"},
                    new String[]{"discId","orgId"},
                    LOVBeanMarks.POSDISCMASASSIGN());
            // The action is installed as a component on the discount block.
            MasterViewBuilder.installComponent(
                    masterView,
                    this.posShopDiscBlock,
                    assignActionForPosshopdisc);

            // The same instance is added to that block's menu.
            MasterViewBuilder.installMenuItem(
                    masterView,
                    this.posShopDiscBlock,
                    new Action[]{assignActionForPosshopdisc});
        }
    }
    
    /**
     * The logger is used only by close to record cleanup failures.
     */
    private final static Log LOG = LogFactory.getLog(POSSHOP.class);
    /**
     * Field initializers run before the constructor body, so this bundle is ready when the create
     * methods ask it for form group titles.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "posshop",
            BundleControl.getAppBundleControl());
    /**
     * The context is built from the shared session values. The constructor reads app settings
     * through it, each defaults applier wraps it in a new ApplicationHomeVariable, and it becomes
     * the Master's value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            POSSHOP.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Each block field is assigned exactly once, by its create method in the constructor.
     */
    private final Block posShopMasBlock;
    private final Block posShopEmpBlock;
    private final Block posShopPayMethodBlock;    
    private final Block posShopSuppBlock;    
    private final Block posShopZoneBlock;
    private final Block epUserShopBlock;
    private final Block posShopProductBlock;
    private final Block posShopDiscBlock;
    private final Block posShopExceptionBlock;
    private final Block posShopWorkingPeriodBlock;
    private final Block posShopFloatBlock;

    /**
     * Holds "Y" or "N", decided at the start of the constructor and read by createPosShopMasBlock.
     */
    private final String crossorg;

    /**
     * The Master wraps the header block with its attached children.
     */
    private final Master master;
    /**
     * The view is built from the Master and the app config and is returned by getApplicationView.
     */
    private final View masterView;
}
