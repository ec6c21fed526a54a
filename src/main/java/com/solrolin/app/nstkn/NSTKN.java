/*
 * Assembles an editable master-record screen: a header block for Nstkmas rows, up to nine child
 * blocks and a comment block, each set up with lookups, read-only fields, required-field and
 * foreign-key validators, and automators. The constructor does all the work in a fixed order. It
 * settles the application context and settings, builds every block, attaches the child blocks
 * whose display setting is not "N", wraps the tree in a Document, builds the view and installs
 * menus and actions. Afterwards the framework calls action to open or add documents through that
 * Document, and close to clean up the view.
 */
package com.solrolin.app.nstkn;

import com.bririren.beans.DocComment;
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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Nstkmas;
import com.bririren.pst.entity.NstkmasAlt;
import com.bririren.pst.entity.NstkmasAttr1;
import com.bririren.pst.entity.NstkmasAttr2;
import com.bririren.pst.entity.NstkmasCust;
import com.bririren.pst.entity.NstkmasOrg;
import com.bririren.pst.entity.NstkmasRet;
import com.bririren.pst.entity.NstkmasSupp;
import com.bririren.pst.entity.NstkmasUom;
import com.bririren.pst.entity.NstkmasWh;
import com.bririren.pst.entity.Pptype;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr1Dtl;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr2Dtl;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkgl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkmaspur;
import com.bririren.pst.entity.Stkmassale;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whpackage;
import com.bririren.pst.entity.Whzonemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application for the NSTKN screen. Every instance field is final and set once during
 * construction, so an instance is fully wired as soon as the constructor returns and nothing is
 * rebuilt later.
 */
public class NSTKN extends AbstractApplication {

    /**
     * Returns the context built in the constructor. Its values come either from the caller's
     * ApplicationHome or, when none was given, from the shared session objects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built from the document; close cleans up this same object.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists all eleven blocks, including child blocks the constructor left detached because their
     * display setting was "N". A new array is made on each call, so changing it does not touch the
     * stored fields. The comment block sits between the return and organisation blocks here, which
     * is not the order in which the blocks are attached.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    nstkmasBlock,
                    nstkmasAttr1Block,
                    nstkmasAttr2Block,
                    nstkmasCustBlock,
                    nstkmasSuppBlock,
                    nstkmasAltBlock,
                    nstkmasRetBlock,
                    docCommentBlock,
                    nstkmasOrgBlock,
                    nstkmasWhBlock,
                    nstkmasUomBlock
                };
    }

    /**
     * Cleans up the view and reports 0 on success. Any Throwable from cleanup, errors included, is
     * logged with this instance and turned into 1 instead of being thrown, so the caller always
     * gets a status code.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Routes framework requests to the document. An open request reopens from a source compound
     * view if one is given, and otherwise from sample beans; it does nothing when both are null.
     * An add request adds from its compound view. Any other context type is ignored, and every
     * path returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // The to-do type is passed through unchanged to whichever openDocument overload runs,
            // together with the position and the edit flag.
            Character todoType = openDocumentActionValueContext.getTodoType();
            // The compound view wins when both sources are present; the sample beans are read only
            // when it is null.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // The compound view is handed to addDocument as it is, with no null check on this
            // side.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }

        return null;
    }

    /**
     * Builds the header block for Nstkmas rows. It reads applicationHome, remarklovSetting and
     * bundle. It may therefore run only after the constructor has assigned the first two. bundle
     * is a field initializer, so it is ready before the constructor body starts.
     */
    private Block createNstkmasBlock() {
        // Every child block is created with a DBT class as its second argument; the header block
        // is created with null there instead.
        Block block = new Block(Nstkmas.class, null);
        // Only this block initializes its ApplicationHomeVariable with organisation, location,
        // charset, user and app code before handing it to the defaults applier. The customer,
        // supplier, alternative, return and unit blocks pass a freshly built one without this
        // call.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(),
                applicationHome.getLocId(), applicationHome.getCharset(),applicationHome.getUserId(),applicationHome.getAppCode());
        block.setDefaultsApplier(new NstkmasDefaultsApplier(applicationHomeVariable));

        // PQMarks supports each pair an entity with a name field. There are three Stkuom entries,
        // one for each of the unit fields uomId, puomId and suomId that share the STKUOM lookup
        // further down.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpOrg_StkorgName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkuom_SuomName());
        block.addTransformSupport(PQMarks.Stkuom_PuomName());
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Stkattr4_Name());
        block.addTransformSupport(PQMarks.Stkattr5_Name());
        block.addTransformSupport(PQMarks.Stkmaspur_Name());
        block.addTransformSupport(PQMarks.Stkmassale_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.Whpackage_Name());

        // SystemConstantMarks supports for the flag and type columns. The ones named with an
        // entity prefix (Stkmas, Plumas, Docstatus, Nstkmas) are listed first. The
        // underscore-prefixed shared ones follow, grouped as attribute, batch, reference, tax,
        // discount and FIFO flags.
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_DlyType());
        block.addTransformSupport(SystemConstantMarks.Plumas_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Nstkmas_StkstatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        block.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        block.addTransformSupport(SystemConstantMarks._Stkattr5Flg());
        block.addTransformSupport(SystemConstantMarks._Batch1ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3ContFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4ContFlg());
        block.addTransformSupport(SystemConstantMarks._SrnContFlg());
        block.addTransformSupport(SystemConstantMarks._UomContFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._HomecurrFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TaxonlyFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._SumType());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks._BfFlg());
        block.addTransformSupport(SystemConstantMarks._RaeFlg());
        block.addTransformSupport(SystemConstantMarks._BondedFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_B2bFlg());
        block.addTransformSupport(SystemConstantMarks._Batch1FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch2FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch3FifoFlg());
        block.addTransformSupport(SystemConstantMarks._Batch4FifoFlg());
        block.addTransformSupport(SystemConstantMarks._SrnFifoFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateContFlg());
        block.addTransformSupport(SystemConstantMarks._BatchDateFifoFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg5());
        block.addTransformSupport(SystemConstantMarks._RefFlg6());
        block.addTransformSupport(SystemConstantMarks._RefFlg7());
        block.addTransformSupport(SystemConstantMarks._RefFlg8());
        
        // Sales channels and the eight country-of-sales fields each get their own support. This
        // keeps the numbered fields independent, so adding a ninth country needs its own line
        // here.
        block.addTransformSupport(SystemConstantMarks._SalesChannel1());
        block.addTransformSupport(SystemConstantMarks._SalesChannel2());
        block.addTransformSupport(SystemConstantMarks._SalesChannel3());
        block.addTransformSupport(SystemConstantMarks._SalesChannel4());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales1());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales2());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales3());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales4());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales5());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales6());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales7());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CountryOfSales8());
        
        // Certificate documents one to eight, then product, storage, packing and warranty fields;
        // all of these are registered only on the header block.
        block.addTransformSupport(SystemConstantMarks._CertDoc1());
        block.addTransformSupport(SystemConstantMarks._CertDoc2());
        block.addTransformSupport(SystemConstantMarks._CertDoc3());
        block.addTransformSupport(SystemConstantMarks._CertDoc4());
        block.addTransformSupport(SystemConstantMarks._CertDoc5());
        block.addTransformSupport(SystemConstantMarks._CertDoc6());
        block.addTransformSupport(SystemConstantMarks._CertDoc7());
        block.addTransformSupport(SystemConstantMarks._CertDoc8());
        block.addTransformSupport(SystemConstantMarks.Stkmas_ProductDurability());
        block.addTransformSupport(SystemConstantMarks.Stkmas_ProductDuration());
        block.addTransformSupport(SystemConstantMarks.Stkmas_WeighingFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PoCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PrCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StorageClimate());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PackingType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_WarrantyProvideBy());

        // Each lookup is keyed by the field it serves. Some ForeignDatabaseValidators further down
        // fetch their lookup by the same name with getLOVBean, so such a field must be registered
        // here before its validator is built.
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("stkorgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKSTKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKSTKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKSTKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKSTKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKSTKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKSTKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKSTKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKSTKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("hsName", LOVBeanMarks.STKHSNAME());
        block.registerLOVBean("stkmaspurId", LOVBeanMarks.STKMASPUR());
        block.registerLOVBean("stkmassaleId", LOVBeanMarks.STKMASSALE());
        // uomId, puomId and suomId share one STKUOM lookup, and separate validators below check
        // each of them against Stkuom.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("puomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        
        // ref1 to ref32 each get the INVREFMAS lookup with the matching number. None of the
        // ForeignDatabaseValidators in this method name these fields.
        block.registerLOVBean("ref1", LOVBeanMarks.INVREFMAS1());
        block.registerLOVBean("ref2", LOVBeanMarks.INVREFMAS2());
        block.registerLOVBean("ref3", LOVBeanMarks.INVREFMAS3());
        block.registerLOVBean("ref4", LOVBeanMarks.INVREFMAS4());
        block.registerLOVBean("ref5", LOVBeanMarks.INVREFMAS5());
        block.registerLOVBean("ref6", LOVBeanMarks.INVREFMAS6());
        block.registerLOVBean("ref7", LOVBeanMarks.INVREFMAS7());
        block.registerLOVBean("ref8", LOVBeanMarks.INVREFMAS8());
        block.registerLOVBean("ref9", LOVBeanMarks.INVREFMAS9());
        block.registerLOVBean("ref10", LOVBeanMarks.INVREFMAS10());
        block.registerLOVBean("ref11", LOVBeanMarks.INVREFMAS11());
        block.registerLOVBean("ref12", LOVBeanMarks.INVREFMAS12());
        block.registerLOVBean("ref13", LOVBeanMarks.INVREFMAS13());
        block.registerLOVBean("ref14", LOVBeanMarks.INVREFMAS14());
        block.registerLOVBean("ref15", LOVBeanMarks.INVREFMAS15());
        block.registerLOVBean("ref16", LOVBeanMarks.INVREFMAS16());
        block.registerLOVBean("ref17", LOVBeanMarks.INVREFMAS17());
        block.registerLOVBean("ref18", LOVBeanMarks.INVREFMAS18());
        block.registerLOVBean("ref19", LOVBeanMarks.INVREFMAS19());
        block.registerLOVBean("ref20", LOVBeanMarks.INVREFMAS20());
        block.registerLOVBean("ref21", LOVBeanMarks.INVREFMAS21());
        block.registerLOVBean("ref22", LOVBeanMarks.INVREFMAS22());
        block.registerLOVBean("ref23", LOVBeanMarks.INVREFMAS23());
        block.registerLOVBean("ref24", LOVBeanMarks.INVREFMAS24());
        block.registerLOVBean("ref25", LOVBeanMarks.INVREFMAS25());
        block.registerLOVBean("ref26", LOVBeanMarks.INVREFMAS26());
        block.registerLOVBean("ref27", LOVBeanMarks.INVREFMAS27());
        block.registerLOVBean("ref28", LOVBeanMarks.INVREFMAS28());
        block.registerLOVBean("ref29", LOVBeanMarks.INVREFMAS29());
        block.registerLOVBean("ref30", LOVBeanMarks.INVREFMAS30());
        block.registerLOVBean("ref31", LOVBeanMarks.INVREFMAS31());
        block.registerLOVBean("ref32", LOVBeanMarks.INVREFMAS32());

        // Only the exact value "Y" turns on the remark lookup; null, "N" or any other value leaves
        // remark as a plain field. The customer, supplier, alternative, return, organisation,
        // warehouse and unit builders repeat this same check. The attribute and comment blocks do
        // not.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // These fields are shown but cannot be edited. discNum and retailDiscNum are also required
        // by NotNullValidators below, so they must get a value other than by being typed into.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        block.registerReadOnlyFieldName("homecurrFlg");
        block.registerReadOnlyFieldName("taxonlyFlg");
        block.registerReadOnlyFieldName("homecurrFlg");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("formRecKey");

        // Required header fields cover location, organisation, date, name, unit, type, source,
        // cost type, both full price sets (list, discount number, net, minimum), margins, cost,
        // lead time, weight and the two batch-date flags.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("lineType", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("type", 2));
        block.addValidator(new NotNullValidator("source", 2));
        block.addValidator(new NotNullValidator("costType", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        block.addValidator(new NotNullValidator("retailMargin", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("margin", 2));
        block.addValidator(new NotNullValidator("vipPointCoef", 2));
        block.addValidator(new NotNullValidator("leadTime", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("batchDateFifoFlg", 2));
        block.addValidator(new NotNullValidator("batchDateContFlg", 2));
        
        // The department and employee checks pass the lookup registered above for the same field,
        // so they rely on registerLOVBean having run first. The other checks pass only names.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class,
                new String[]{"deptId"},
                block.getLOVBean("deptId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class,
                new String[]{"empId"},
                block.getLOVBean("empId"),
                2));
        // The two-name form pairs EpOrg's orgId with this block's stkorgId. Qc's qcId is paired
        // with iqcId in the same way just below.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                "stkorgId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Qc.class,
                "qcId",
                "iqcId",
                2));
        // Each single-name check looks up the field under the same name in its entity: the five
        // attributes, brand, eight categories, HS code, purchase and sale groups.
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class,
                "stkattr1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class,
                "stkattr2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class,
                "stkattr3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class,
                "stkattr4Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class,
                "stkattr5Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class,
                "brandId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class,
                "cat1Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class,
                "cat2Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class,
                "cat3Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class,
                "cat4Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class,
                "cat5Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class,
                "cat6Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class,
                "cat7Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class,
                "cat8Id",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkhs.class,
                "hsId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkmaspur.class,
                "stkmaspurId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkmassale.class,
                "stkmassaleId",
                2));
        // There are three checks against Stkuom: uomId directly, then puomId and suomId, each
        // paired with Stkuom's uomId. One lookup table therefore serves all three unit fields.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId",
                "puomId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId",
                "suomId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Whpackage.class,
                "whpackageId",
                2));
        // refStkId is paired with Stkmas's stkId, so a reference item is checked against the
        // Stkmas table.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId",
                "refStkId",
                2));

        // UNQBARCODE is read for this screen's location and organisation. BarCodesValidator is
        // added only when the value is exactly "Y", so null or any other value skips it.
        String unqbarcodeSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "UNQBARCODE");
        if (unqbarcodeSetting != null && "Y".equals(unqbarcodeSetting)) {
            block.addValidator(new BarCodesValidator());
        }

        // StkIdValidator and DocDateValidator are added in every case, after all required-field
        // and foreign-key checks.
        block.addValidator(new StkIdValidator());
        block.addValidator(new DocDateValidator());

        // The wholesale price automators use their default field names. The three retail ones
        // reuse the ListPrice, DiscChr and NetPrice automators, passing the retail fields in list,
        // discount text, discount number, net order.
        block.addAutomator(AutomatorMarks.StkId2Automator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.DiscNumAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator
                ("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator
                ("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator
                ("retailListPrice", "retailDiscChr", "retailDiscNum", "retailNetPrice"));
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The two block-specific automators for hsId and stkId are registered last, after all the
        // generic ones.
        block.addAutomator(new CustomizeHsIdAutomator());
        block.addAutomator(new CustomizeStkIdAutomator());

        // Six form groups take their captions from the nstkn bundle. ResourceBundle.getString
        // throws MissingResourceException if any NSTKN_GROUP key is absent, and that would abort
        // the constructor.
        block.registerFormGroup("nstknGroup1", bundle.getString("NSTKN_GROUP_1"));
        block.registerFormGroup("nstknGroup2", bundle.getString("NSTKN_GROUP_2"));
        block.registerFormGroup("nstknGroup3", bundle.getString("NSTKN_GROUP_3"));
        block.registerFormGroup("nstknGroup4", bundle.getString("NSTKN_GROUP_4"));
        block.registerFormGroup("nstknGroup5", bundle.getString("NSTKN_GROUP_5"));
        block.registerFormGroup("nstknGroup6", bundle.getString("NSTKN_GROUP_6"));
        
        // Pairs each discount text field with its number field, once for the wholesale set and
        // once for the retail set.
        block.registerFormPair("discChr", "discNum");
        block.registerFormPair("retailDiscChr", "retailDiscNum");


        return block;
    }

    /**
     * Builds the first attribute child block. Its only required and foreign-checked field is
     * stkattr1, which is checked against Stkattr1Dtl through the STKATTR1DTL lookup.
     */
    private Block createNstkmasAttr1Block() {
        Block block = new Block(NstkmasAttr1.class, NstkmasAttr1DBT.class);
        block.setDefaultsApplier(new NstkmasAttr1DefaultsApplier());
        // Each child block gets a duplicate resetter. The header and comment blocks do not set
        // one.
        block.setDuplicateResetter(new NstkmasAttr1DuplicateResetter());
        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg1());
        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg2());
        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg3());
        block.addTransformSupport(SystemConstantMarks._Stkattr1RefFlg4());
        // This is the only block that sets up a transform support pool, naming the lineMsg and
        // colorMap fields for TmpQtydtl.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTL());
        // mainRecKey, masRecKey and srcRecKey are read-only here, as on every child block except
        // the comment block.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("stkattr1", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1Dtl.class,
                "stkattr1", 2));
        // Stkattr1Automator is the only automator on this block.
        block.addAutomator(new Stkattr1Automator());
        return block;
    }

    /**
     * Mirrors the first attribute block for stkattr2, which is checked against Stkattr2Dtl, but
     * without a transform pool.
     */
    private Block createNstkmasAttr2Block() {
        Block block = new Block(NstkmasAttr2.class, NstkmasAttr2DBT.class);
        block.setDefaultsApplier(new NstkmasAttr2DefaultsApplier());
        block.setDuplicateResetter(new NstkmasAttr2DuplicateResetter());
        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg1());
        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg2());
        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg3());
        block.addTransformSupport(SystemConstantMarks._Stkattr2RefFlg4());

        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTL());
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("stkattr2", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2Dtl.class,
                "stkattr2", 2));
        block.addAutomator(new Stkattr2Automator());
        return block;
    }

    /**
     * Builds the customer price child block. A line needs an organisation, a customer and the
     * list, discount and net prices. A customer group is optional but must exist if given.
     */
    private Block createNstkmasCustBlock() {
        Block block = new Block(NstkmasCust.class, NstkmasCustDBT.class);
        block.setDefaultsApplier(new NstkmasCustDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new NstkmasCustDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());

        // orgId uses the plain ORG lookup here, while the header's stkorgId uses ORGSELF.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERORG());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("custId", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
      
        // The customer check passes the CUSTOMERORG lookup registered above, so that registration
        // must stay ahead of this line.
        block.addValidator(new ForeignDatabaseValidator(Customer.class,
                new String[]{"custId"},
                block.getLOVBean("custId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Customergroup.class,
                "customergroupId",
                2));
        // currId and orgId are checked together as one key against EpCurr rather than each on its
        // own.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,
                new String[]{"currId", "orgId"},
                2));

        // Only three price automators run here, in a different order from the header block:
        // discount text first, then list, then net.
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        return block;
    }

    /**
     * Builds the supplier child block. Besides supplier and organisation, it requires every
     * lead-time figure and the minimum order quantity.
     */
    private Block createNstkmasSuppBlock() {
        Block block = new Block(NstkmasSupp.class, NstkmasSuppDBT.class);
        block.setDefaultsApplier(new NstkmasSuppDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new NstkmasSuppDuplicateResetter());


        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());

        // A supplier-line status flag support is registered here, the only status support on a
        // child block.
        block.addTransformSupport(SystemConstantMarks.StkmasSupp_StatusFlg());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERORG());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("currId", LOVBeanMarks.CURRORG());
        
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // discNum is read-only yet required below, as on the header block.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new NotNullValidator("leadTime", 2));
        block.addValidator(new NotNullValidator("iqcLeadtime", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("productionLeadtime", 2));
        block.addValidator(new NotNullValidator("transportLeadtime", 2));
        block.addValidator(new NotNullValidator("customLeadtime", 2));
        block.addValidator(new NotNullValidator("putawayLeadtime", 2));
        block.addValidator(new NotNullValidator("minOrderQty", 2));
        
        // The supplier check passes the SUPPLIERORG lookup registered above; the currency is
        // checked with the organisation as a pair, as on the customer block.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class,
                new String[]{"suppId"},
                block.getLOVBean("suppId"),
                2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class,
                new String[]{"currId", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Suppliergroup.class,
                "suppliergroupId",
                2));
        // iqcId is paired with Qc's qcId, and locId is checked against EpLoc.
        block.addValidator(new ForeignDatabaseValidator(Qc.class,
                "qcId",
                "iqcId",
                2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class,
                "locId",
                2));

        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        // CustomizeSuppIdAutomator runs after the three price automators.
        block.addAutomator(new CustomizeSuppIdAutomator());
        return block;
    }

    /**
     * Builds the alternative-item child block. Each line needs an organisation and an alternative
     * item stkIdAlt, and this block registers no automators.
     */
    private Block createNstkmasAltBlock() {
        Block block = new Block(NstkmasAlt.class, NstkmasAltDBT.class);
        block.setDefaultsApplier(new NstkmasAltDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new NstkmasAltDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkAltName());

        block.addTransformSupport(SystemConstantMarks._MrpFlg());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkIdAlt", LOVBeanMarks.STKMAS());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stkIdAlt", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        // stkIdAlt is paired with Stkmas's stkId, the same pairing the header uses for refStkId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId",
                "stkIdAlt",
                2));
        return block;
    }

    /**
     * Builds the return-item child block. Each line needs an organisation and stkIdRet, which is
     * checked against Stkmas's stkId; an optional uomId is checked against Stkuom.
     */
    private Block createNstkmasRetBlock() {
        Block block = new Block(NstkmasRet.class, NstkmasRetDBT.class);
        block.setDefaultsApplier(new NstkmasRetDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new NstkmasRetDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkRetName());
        block.addTransformSupport(PQMarks.Stkuom_Name());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkIdRet", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stkIdRet", 2));
       
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class,
                "stkId",
                "stkIdRet",
                2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId",
                2));

        // CustomizeStkIdRetAutomator is the only automator on this block.
        block.addAutomator(new CustomizeStkIdRetAutomator());
        return block;
    }

    /**
     * Builds the per-organisation child block. It carries its own wholesale and retail price sets
     * and its costs, plus quality-control, ledger, movement, type and tax references.
     */
    private Block createNstkmasOrgBlock() {
        Block block = new Block(NstkmasOrg.class, NstkmasOrgDBT.class);
        block.setDefaultsApplier(new NstkmasOrgDefaultsApplier());
        block.setDuplicateResetter(new NstkmasOrgDuplicateResetter());

        block.addTransformSupport(SystemConstantMarks._RefFlg1());
        block.addTransformSupport(SystemConstantMarks._RefFlg2());
        block.addTransformSupport(SystemConstantMarks._RefFlg3());
        block.addTransformSupport(SystemConstantMarks._RefFlg4());
        block.addTransformSupport(SystemConstantMarks._PostaccFlg());
        block.addTransformSupport(SystemConstantMarks._HeadDiscFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks.StkmasOrg_BoContFlg());
        block.addTransformSupport(SystemConstantMarks.PurchargeOrg_DisType());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(PQMarks.Stkgl_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Pptype_Name());

        // locId uses LOCOFORG here instead of a plain location lookup. stkglId uses STKGLORG, and
        // the two tax fields use OUTPUTTAXORG and INPUTTAXORG.
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("stkglId", LOVBeanMarks.STKGLORG());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerLOVBean("pptypeId", LOVBeanMarks.PPTYPE());
        block.registerLOVBean("outputTaxId", LOVBeanMarks.OUTPUTTAXORG());
        block.registerLOVBean("inputTaxId", LOVBeanMarks.INPUTTAXORG());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Automators are registered before the read-only fields and validators here, unlike the
        // other builders. The retail ones come from dedicated Retail marks instead of the
        // parameterised form the header block uses.
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        // Required fields are organisation, standard and last goods-receipt cost, the VIP point
        // coefficient and both full price sets.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        block.addValidator(new NotNullValidator("lastGrCost", 2));
        block.addValidator(new NotNullValidator("vipPointCoef", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));

        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Qc.class,
                "qcId",
                "iqcId",
                2));
        // stkglId is checked together with orgId as one key against Stkgl.
        block.addValidator(new ForeignDatabaseValidator(Stkgl.class,
                new String[]{"stkglId", "orgId"},
                2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class,
                "invmoveId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Pptype.class,
                "pptypeId",
                2));
        
        // Output and input tax ids are both checked against EpTax's taxId, each with its own
        // lookup. That is why both lookups are registered above, before getLOVBean is called.
        block.addValidator(new ForeignDatabaseValidator(EpTax.class,
               new String[]{"taxId"},
                new String[]{"outputTaxId"},
                block.getLOVBean("outputTaxId"),
                2));
         block.addValidator(new ForeignDatabaseValidator(EpTax.class,
               new String[]{"taxId"},
                new String[]{"inputTaxId"},
                block.getLOVBean("inputTaxId"),
                2));
        return block;
    }

    /**
     * Builds the default storage child block. Only orgId is required. Store, warehouse, zone and
     * bin defaults are optional, but any that is set must match its master.
     */
    private Block createNstkmasWhBlock() {
        Block block = new Block(NstkmasWh.class, NstkmasWhDBT.class);
        block.setDefaultsApplier(new NstkmasWhDefaultsApplier());
        block.setDuplicateResetter(new NstkmasWhDuplicateResetter());

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_DefStoreName());
        block.addTransformSupport(PQMarks.Whmas_DefWhName());
        block.addTransformSupport(PQMarks.EpZone_DefZoneName());

        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("defStoreId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("defWhId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("defZoneId", LOVBeanMarks.WHZONE());
        block.registerLOVBean("defBinId", LOVBeanMarks.WHBINMAS());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("orgId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class,
                "orgId",
                2));
        // Each default field is paired with its master's key: defStoreId with storeId, defWhId
        // with whId, defZoneId with whzoneId and defBinId with whbinId.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class,
                "storeId",
                "defStoreId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class,
                "whId",
                "defWhId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Whzonemas.class,
                "whzoneId",
                "defZoneId",
                2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class,
                "whbinId",
                "defBinId",
                2));
        return block;
    }

    /**
     * Builds the alternative unit child block. A line needs uomId and uomRatio, and uomId must
     * exist in Stkuom.
     */
    private Block createNstkmasUomBlock() {
        Block block = new Block(NstkmasUom.class, NstkmasUomDBT.class);
        block.setDefaultsApplier(new NstkmasUomDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new NstkmasUomDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcRecKey");
        block.addValidator(new NotNullValidator("uomId", 2));
        block.addValidator(new NotNullValidator("uomRatio", 2));
        
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class,
                "uomId",
                2));

        // UomRatioAutomator is the only automator here.
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        return block;
    }

    /**
     * Builds the comment block with only two name transform supports and no lookups, validators,
     * defaults or duplicate resetter. The constructor later makes its lines read-only and disables
     * insert, remove and duplicate on it.
     */
    private Block createDocCommentBlock() {
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }
    /**
     * Shared by all instances. In this class only close writes to it.
     */
    private static final Log LOG = LogFactory.getLog(NSTKN.class);
    /**
     * Initialized before the constructor body runs, which is why createNstkmasBlock can read group
     * captions from it. A missing nstkn bundle throws MissingResourceException while the object is
     * being built.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("nstkn", BundleControl.getAppBundleControl());
    
    /**
     * Built in the constructor from the caller's context or, when none is given, from the shared
     * session values. The block builders read it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the block tree. Child blocks are attached to it in the constructor according to
     * their display settings.
     */
    private final Block nstkmasBlock;
    /**
     * Every child block is always created, even when its display setting keeps it out of the tree,
     * so getBlocks can still return it.
     */
    private final Block nstkmasAttr1Block;
    private final Block nstkmasAttr2Block;
    private final Block nstkmasCustBlock;
    private final Block nstkmasSuppBlock;
    private final Block nstkmasAltBlock;
    private final Block nstkmasRetBlock;
    private final Block nstkmasOrgBlock;
    private final Block nstkmasWhBlock;
    private final Block nstkmasUomBlock;
    /**
     * Always attached to the header, after every other child block.
     */
    private final Block docCommentBlock;

    /**
     * Wraps the root block. action delegates open and add requests to it.
     */
    private final Document document;
    private final View documentView;
    /**
     * Raw REMARKLOV setting. It must be assigned before any block builder runs, because each
     * builder compares it with "Y". Read before assignment it would be null, and the remark
     * lookups would quietly not be registered.
     */
    private final String remarklovSetting;




    /**
     * No-argument form for callers without a context. Passing null makes every context value come
     * from EpbSharedObjects.
     */
    public NSTKN() {
        this(null);
    }

    /**
     * Order matters here. applicationHome and remarklovSetting are set first because the block
     * builders read them. The block tree is completed before the Document wraps it. The view is
     * built from the document and its config before any menu or action is installed on it.
     */
    public NSTKN(final ApplicationHome sourceApplicationHome) {
        // The first argument is the class's simple name, "NSTKN". The other values come either all
        // from the source home or all from EpbSharedObjects, with no fallback per field, so a
        // source home with a null location keeps that null.
        applicationHome = new ApplicationHome(
                NSTKN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // A global setting, unlike the STKMAS app settings read next, which depend on this
        // screen's location and organisation.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // Nine display switches for the child blocks, each tested with !"N".equals, so only the
        // exact value "N" hides a block. For example, DISPWH = null attaches the warehouse block,
        // and DISPWH = "n" also attaches it because equals is case-sensitive. Only DISPWH = "N"
        // leaves it out.
        String stkattr1Setting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPATTR1");
        String stkattr2Setting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPATTR2");
        String custSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPCUST");
        String suppSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSUPP");
        String altSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPALT");
        String retSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPRET");
        String whSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPWH");
        String stkmasOrgSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSTKMASORG");
        String stkmasUomSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSTKMASUOM");
        
        // Every block is built whatever the settings say; only the attachment below depends on
        // them.
        nstkmasBlock = createNstkmasBlock();
        nstkmasAttr1Block = createNstkmasAttr1Block();
        nstkmasAttr2Block = createNstkmasAttr2Block();
        nstkmasCustBlock = createNstkmasCustBlock();
        nstkmasSuppBlock = createNstkmasSuppBlock();
        nstkmasAltBlock = createNstkmasAltBlock();
        nstkmasRetBlock = createNstkmasRetBlock();
        nstkmasOrgBlock = createNstkmasOrgBlock();
        nstkmasWhBlock = createNstkmasWhBlock();
        nstkmasUomBlock = createNstkmasUomBlock();
        docCommentBlock = createDocCommentBlock();
        // Blocks are attached in this order: attributes, customer, supplier, alternative, return,
        // organisation, warehouse, unit, then comment. This differs from the array order in
        // getBlocks.
        if (!"N".equals(stkattr1Setting)) {
            nstkmasBlock.addSubBlock(nstkmasAttr1Block);
        }
        if (!"N".equals(stkattr2Setting)) {
            nstkmasBlock.addSubBlock(nstkmasAttr2Block);
        }
        if (!"N".equals(custSetting)) {
            nstkmasBlock.addSubBlock(nstkmasCustBlock);
        }
        if (!"N".equals(suppSetting)) {
            nstkmasBlock.addSubBlock(nstkmasSuppBlock);
        }
        if (!"N".equals(altSetting)) {
            nstkmasBlock.addSubBlock(nstkmasAltBlock);
        }
        if (!"N".equals(retSetting)) {
            nstkmasBlock.addSubBlock(nstkmasRetBlock);
        }
        if (!"N".equals(stkmasOrgSetting)) {
            nstkmasBlock.addSubBlock(nstkmasOrgBlock);
        }
        if (!"N".equals(whSetting)) {
            nstkmasBlock.addSubBlock(nstkmasWhBlock);
        }
        if (!"N".equals(stkmasUomSetting)) {
            nstkmasBlock.addSubBlock(nstkmasUomBlock);
        }
        // The comment block is attached in every case and always last.
        nstkmasBlock.addSubBlock(docCommentBlock);


        // The document is created only after the tree is complete, and applicationHome is added to
        // it as a value context.
        document = new Document(nstkmasBlock);
        document.addValueContext(applicationHome);
        // stdCost is tied to the STDCOST privilege, and it is the only field given a privilege
        // here. The control is set on the document before the view is built from it.
        NstknSecurityControl securityControl = new NstknSecurityControl();
        securityControl.registerPrivilege("stdCost", "STDCOST");

        document.setSecurityControl(securityControl);

        // The same config is used by the view builder and by every import action below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 19, 11});
        // Each menu is installed under its function group's own name, after the view exists.
        DocumentViewBuilder.installMenu(documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());

        // The helper group is installed after the transition group, with its own integer list
        // passed as given.
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 6, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());

        // Import actions use the same display checks as the attachment above, so an import
        // component appears only for a child block that is in the tree. Each one is constructed
        // with the header block and the child block it belongs to.
        if (!"N".equals(stkattr1Setting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasAttr1Block,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasAttr1Block));
        }
        if (!"N".equals(stkattr2Setting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasAttr2Block,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasAttr2Block));
        }
        if (!"N".equals(custSetting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasCustBlock,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasCustBlock));
        }
        if (!"N".equals(suppSetting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasSuppBlock,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasSuppBlock));
        }
        if (!"N".equals(altSetting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasAltBlock,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasAltBlock));
        }
        if (!"N".equals(retSetting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasRetBlock,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasRetBlock));
        }
        if (!"N".equals(stkmasOrgSetting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasOrgBlock,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasOrgBlock));
        }
        if (!"N".equals(whSetting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasWhBlock,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasWhBlock));
        }
        if (!"N".equals(stkmasUomSetting)) {
        DocumentViewBuilder.installComponent(documentView, nstkmasUomBlock,
                new PushImportDocumentLineAction(documentView, nstkmasBlock, appConfig, "NSTKMAS", nstkmasBlock, nstkmasUomBlock));
        }
        // Components on the header block: the shortcut actions, a chat room keyed by the app code,
        // and GenerateStkIdAction, which is the only one installed without the trailing false
        // argument.
        DocumentViewBuilder.installComponents(documentView, nstkmasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, nstkmasBlock,
                new OpenChatRoomAction(documentView, nstkmasBlock, applicationHome.getAppCode()), false);
        DocumentViewBuilder.installComponent(documentView, nstkmasBlock,
                new GenerateStkIdAction(documentView, nstkmasBlock));
        // The comment action is installed on the comment block but constructed with the header
        // block.
        DocumentViewBuilder.installComponent(documentView, docCommentBlock,
                new DocumentCommentAction(documentView, nstkmasBlock), false);

        // With insert, remove and duplicate disabled and the block listed as read-only, comment
        // lines cannot be edited as ordinary lines in the view.
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{
                    docCommentBlock
                });
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y". Null or any
        // other value turns it off, which is the opposite default to the display switches above.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
