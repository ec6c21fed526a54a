/*
 * Builds a document application over three blocks: a Csrinrmas parent block with Csrinrline and
 * Csrinrmsg sub-blocks, each set up with defaults appliers, name transforms, lookup beans,
 * read-only fields, validators and automators. The constructor fixes the resource bundle and an
 * ApplicationHome first, because the block factories read both. It then links the sub-blocks,
 * wraps the parent in a Document and builds the view from the loaded app config before installing
 * menus and actions on that view. The blocks, document and view are created once and never
 * replaced; callers reach them through the getters, send open and add requests through action, and
 * release the view through close.
 */
package com.solrolin.app.csrinrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CSRINRN extends AbstractApplication {

    /**
     * Returns the home built in the constructor, named after this class, not the source home that
     * may have been passed in.
     */
    public com.bririren.framework.ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public com.bririren.framework.View getApplicationView() {
        return this.documentView;
    }

    /**
     * Builds a new array on each call, with the parent block first and the two sub-blocks in the
     * order the constructor attaches them.
     */
    public com.bririren.framework.Block[] getBlocks() {
        return new com.bririren.framework.Block[]{
            csrinrmasBlock,
            csrinrlineBlock,
            csrinrmsgBlock
        };
    }

    /**
     * closeCondition is not consulted. Returns 0 once the view is cleaned up; any Throwable,
     * errors included, is logged and turned into a return of 1 so it does not reach the caller.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        }
        catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Handles two request kinds and always returns null. An open request prefers the source
     * compound view and falls back to the sample beans only when no compound view is given; if
     * both are null nothing is opened. Any other ValueContext type is ignored.
     */
    public com.bririren.framework.ValueContext action(com.bririren.framework.ValueContext vc) {
        if (vc instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext nvc = (OpenDocumentActionValueContext) vc;
            if (nvc.getSourceCompoundView () != null) {
                document.openDocument(
                    nvc.getSourceCompoundView (),
                    nvc.getSourcePosition(),
                    nvc.isOpenForEdit());
            } else if (nvc.getSourceSampleBeans() != null) {
                document.openDocument(
                    nvc.getSourceSampleBeans (),
                    nvc.getSourcePosition(),
                    nvc.isOpenForEdit());
            }
        } else if (vc instanceof AddDocumentActionValueContext) {
            // An add request passes on only the source compound view; position and edit flags play
            // no part here.
            AddDocumentActionValueContext nvc = (AddDocumentActionValueContext) vc;
            document.addDocument(
                nvc.getSourceCompoundView ());
        }
        return null;
    }

    /**
     * Configures the Csrinrmas parent block. It reads applicationHome and bundle, so it may run
     * only after the constructor has assigned both. A missing group key in the bundle makes
     * getString throw MissingResourceException, which fails the whole constructor.
     */
    private com.bririren.framework.Block createCsrinrmasBlock() {
        // Passes null as the second argument, where both sub-blocks pass their own
        // DatabaseBufferingThread subclass.
        com.bririren.framework.Block returnBlock = new com.bririren.framework.Block(com.bririren.pst.entity.Csrinrmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Copies organisation, location, charset, user and app code from the home into the
        // variable before the defaults applier receives it. The line block's applier gets a
        // variable without this call.
        EpbApplicationUtility.initializeApplicationHomeVariable(
            applicationHomeVariable,
            applicationHome.getOrgId(),
            applicationHome.getLocId(),
            applicationHome.getCharset(),
            applicationHome.getUserId(),
            applicationHome.getAppCode());
        returnBlock.setDefaultsApplier(new com.solrolin.app.csrinrn.CsrinrmasDefaultsApplier(applicationHomeVariable));
        // Name transforms for the lookup keys this block shows, followed by two system-constant
        // transforms.
        returnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        returnBlock.addTransformSupport(PQMarks.EpOrg_Name());
        returnBlock.addTransformSupport(PQMarks.EpUser_Name());
        returnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        returnBlock.addTransformSupport(PQMarks.PosShopMas_ShopName());
        returnBlock.addTransformSupport(PQMarks.Csrtype_Name());
        returnBlock.addTransformSupport(PQMarks.Csrclaim_Name());
        returnBlock.addTransformSupport(PQMarks.Csrrate_Name());
        returnBlock.addTransformSupport(PQMarks.Csrclose_Name());
        returnBlock.addTransformSupport(PQMarks.EpCity_Name());
        returnBlock.addTransformSupport(PQMarks.EpCountry_Name());
        returnBlock.addTransformSupport(PQMarks.EpState_Name());
        returnBlock.addTransformSupport(PQMarks.Stkuom_Name());
        returnBlock.addTransformSupport(PQMarks.EpUser_CloseUserName());
        returnBlock.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        returnBlock.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        // These field names are the same ones the validators below check, so renaming a field
        // means changing its lookup, validator and any automator arguments together.
        returnBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        returnBlock.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        returnBlock.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        returnBlock.registerLOVBean("csrtypeId", LOVBeanMarks.CSRTYPE());
        returnBlock.registerLOVBean("csrclaimId", LOVBeanMarks.CSRCLAIM());
        returnBlock.registerLOVBean("csrrateId", LOVBeanMarks.CSRRATE());
        returnBlock.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        returnBlock.registerLOVBean("csrcloseId", LOVBeanMarks.CSRCLOSE());
        returnBlock.registerLOVBean("cityId", LOVBeanMarks.CITY());
        returnBlock.registerLOVBean("stateId", LOVBeanMarks.STATE());
        returnBlock.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        returnBlock.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        // Location, organisation, user, close details and every src and oriRecKey field are locked
        // against editing in the form.
        returnBlock.registerReadOnlyFieldName("locId");
        returnBlock.registerReadOnlyFieldName("orgId");
        returnBlock.registerReadOnlyFieldName("userId");
        returnBlock.registerReadOnlyFieldName("closeDate");
        returnBlock.registerReadOnlyFieldName("closeUserId");
        returnBlock.registerReadOnlyFieldName("srcCode");
        returnBlock.registerReadOnlyFieldName("srcDocId");
        returnBlock.registerReadOnlyFieldName("srcLocId");
        returnBlock.registerReadOnlyFieldName("srcRecKey");
        returnBlock.registerReadOnlyFieldName("srcLineRecKey");
        returnBlock.registerReadOnlyFieldName("oriRecKey");
        // csrclaimId must be present and must also exist in Csrclaim; the other foreign checks do
        // not come with a not-null rule.
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("locId", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("orgId", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("docDate", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("csrclaimId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.PosShopMas.class, "shopId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Csrtype.class, "csrtypeId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Csrrate.class, "csrrateId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Csrclaim.class, "csrclaimId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkmas.class, "stkId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Csrclose.class, "csrcloseId", 2));
        // Employees are matched on empId together with orgId, so an employee id from another
        // organisation does not pass.
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.EpEmp.class, new String[]{"empId", "orgId"}, 2));
        // Csaccmas is matched on its csId and orgId using this block's accId and orgId. In this
        // block it is the only check where the entity's field names differ from the block's.
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.beans.Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkuom.class, "uomId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.EpCity.class, "cityId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.EpState.class, "stateId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.EpCountry.class, "countryId", 2));
        // Both account automators receive the same three names, accId, accName and accType.
        // Renaming any of them means changing both calls and the accId and accName form pair
        // below.
        returnBlock.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        returnBlock.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        returnBlock.addAutomator(AutomatorMarks.CityIdAutomator());
        returnBlock.addAutomator(AutomatorMarks.StateIdAutomator());
        // The stock field here uses CustomizeStkIdAutomator, while the line block uses
        // AutomatorMarks.StkIdAutomatorForDocument.
        returnBlock.addAutomator(new CustomizeStkIdAutomator());
        returnBlock.registerFormGroup("csrinrmasnGroup1", bundle.getString("CSRINRN_GROUP_1"));
        returnBlock.registerFormGroup("csrinrmasnGroup2", bundle.getString("CSRINRN_GROUP_2"));
        returnBlock.registerFormGroup("csrinrmasnGroup3", bundle.getString("CSRINRN_GROUP_3"));
        // Pairs accId with accName and stkId with stkName in the form layout.
        returnBlock.registerFormPair("accId", "accName");
        returnBlock.registerFormPair("stkId", "stkName");
        return returnBlock;
    }

    /**
     * Configures the Csrinrline sub-block. Its rows are loaded through CsrinrlineDBT, which
     * filters on the parent's recKey.
     */
    private com.bririren.framework.Block createCsrinrlineBlock() {
        com.bririren.framework.Block returnBlock = new com.bririren.framework.Block(
            com.bririren.pst.entity.Csrinrline.class, CsrinrlineDBT.class);
        // Wraps a new ApplicationHomeVariable without the initializeApplicationHomeVariable call
        // the parent block makes.
        returnBlock.setDefaultsApplier(new com.solrolin.app.csrinrn.CsrinrlineDefaultsApplier(
            new ApplicationHomeVariable(applicationHome)));
        returnBlock.addTransformSupport(PQMarks.Storemas_Name());
        returnBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        returnBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        returnBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        returnBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        returnBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        returnBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        returnBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Sets up a transform support pool for lineMsg and colorMap alongside the per-field name
        // transforms.
        returnBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        returnBlock.addTransformSupport(SystemConstantMarks.Csrline_LineType());
        returnBlock.addTransformSupport(SystemConstantMarks.Csrline_UnitWeightUom());
        // stkId uses the STKMASSALESINPUT lookup while refStkId uses STKMAS, so the two stock
        // fields offer different lookups.
        returnBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        returnBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        returnBlock.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        returnBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        returnBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        returnBlock.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        returnBlock.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        returnBlock.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        returnBlock.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        returnBlock.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        // Keys, costPrice, discNum, minPrice, trnCostPrice, the five attribute ids, uomId and
        // csrinQty are locked. uom itself stays editable.
        returnBlock.registerReadOnlyFieldName("recKey");
        returnBlock.registerReadOnlyFieldName("mainRecKey");
        returnBlock.registerReadOnlyFieldName("masRecKey");
        returnBlock.registerReadOnlyFieldName("costPrice");
        returnBlock.registerReadOnlyFieldName("discNum");
        returnBlock.registerReadOnlyFieldName("minPrice");
        returnBlock.registerReadOnlyFieldName("oriRecKey");
        returnBlock.registerReadOnlyFieldName("srcCode");
        returnBlock.registerReadOnlyFieldName("srcLocId");
        returnBlock.registerReadOnlyFieldName("srcRecKey");
        returnBlock.registerReadOnlyFieldName("srcLineRecKey");
        returnBlock.registerReadOnlyFieldName("srcDocId");
        returnBlock.registerReadOnlyFieldName("stkattr1Id");
        returnBlock.registerReadOnlyFieldName("stkattr2Id");
        returnBlock.registerReadOnlyFieldName("stkattr3Id");
        returnBlock.registerReadOnlyFieldName("stkattr4Id");
        returnBlock.registerReadOnlyFieldName("stkattr5Id");
        returnBlock.registerReadOnlyFieldName("trnCostPrice");
        returnBlock.registerReadOnlyFieldName("uomId");
        returnBlock.registerReadOnlyFieldName("csrinQty");

        // Any DISABLEUOMRATIO value other than "N" locks uomRatio and stkQty. For example, "Y"
        // locks both, while "N" or no setting at all leaves them editable. The setting is read
        // once, when the block is built.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if(disableUomRatio != null && !"N".equals(disableUomRatio)){
            returnBlock.registerReadOnlyFieldName("uomRatio");
            returnBlock.registerReadOnlyFieldName("stkQty");
        }
            

        // stkQty stays required even when locked, and discNum is required though always read-only,
        // so their values have to come from something other than user typing.
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("name", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("uomQty", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("stkQty", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("listPrice", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("discNum", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("netPrice", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("unitWeight", 2));
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("storeId", 2));
        // The PLU validator is given the same PLUMASSALECUST name as the pluId lookup bean.
        returnBlock.addValidator(new com.solrolin.epbtls.framework.validator.PluIdValidator("PLUMASSALECUST"));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkmas.class, "stkId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Storemas.class, "storeId", 2));
        // uomId is checked against Stkuom twice, once paired with uom and once on its own.
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkuom.class, "uomId", "uom", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkuom.class, "uomId", 2));
        // Attributes 1 and 2 are checked as stkId-plus-attribute pairs, while attributes 3 to 5
        // pair each attribute with its own id. The id fields are then checked alone against
        // Stkattr1 to Stkattr5.
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr1.class, "stkattr1Id", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr2.class, "stkattr2Id", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr3.class, "stkattr3Id", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr4.class, "stkattr4Id", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkattr5.class, "stkattr5Id", 2));
        // refStkId is checked against Stkmas, with stkId as the entity-side name.
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Stkmas.class, "stkId", "refStkId", 2));
        // Automators for stock, PLU, discount, line type, name, prices, quantities, unit and the
        // five attributes. The stock automator here differs from the parent block's custom one.
        returnBlock.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        returnBlock.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        returnBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        returnBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        returnBlock.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        returnBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        returnBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        returnBlock.addAutomator(AutomatorMarks.StkQtyAutomator());
        returnBlock.addAutomator(AutomatorMarks.UomAutomator());
        returnBlock.addAutomator(AutomatorMarks.UomQtyAutomator());
        returnBlock.addAutomator(AutomatorMarks.UomRatioAutomator());
        returnBlock.addAutomator(AutomatorMarks.Stkattr1Automator());
        returnBlock.addAutomator(AutomatorMarks.Stkattr2Automator());
        returnBlock.addAutomator(AutomatorMarks.Stkattr3Automator());
        returnBlock.addAutomator(AutomatorMarks.Stkattr4Automator());
        returnBlock.addAutomator(AutomatorMarks.Stkattr5Automator());
        return returnBlock;
    }

    /**
     * Configures the Csrinrmsg sub-block, loaded through CsrinrmsgDBT, with only activity and
     * employee lookups.
     */
    private com.bririren.framework.Block createCsrinrmsgBlock() {
        com.bririren.framework.Block returnBlock = new com.bririren.framework.Block(
            com.bririren.pst.entity.Csrinrmsg.class, CsrinrmsgDBT.class);
        // Unlike the other two blocks, its defaults applier takes no ApplicationHomeVariable.
        returnBlock.setDefaultsApplier(new com.solrolin.app.csrinrn.CsrinrmsgDefaultsApplier());
        returnBlock.addTransformSupport(PQMarks.Csractivity_Name());
        returnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        returnBlock.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        returnBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        returnBlock.registerReadOnlyFieldName("mainRecKey");
        returnBlock.registerReadOnlyFieldName("masRecKey");
        returnBlock.registerReadOnlyFieldName("recKey");
        returnBlock.addValidator(new com.bririren.framework.NotNullValidator("csractivityId", 2));
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.Csractivity.class, "csractivityId", 2));
        // As in the parent block, employees are matched on empId together with orgId.
        returnBlock.addValidator(new com.bririren.persistence.validator.ForeignDatabaseValidator(com.bririren.pst.entity.EpEmp.class, new String[]{"empId", "orgId"}, 2));
        returnBlock.registerLOVBean("csractivityId", LOVBeanMarks.CSRACTIVITY());
        returnBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        returnBlock.registerReadOnlyFieldName("mainRecKey");
        returnBlock.registerReadOnlyFieldName("masRecKey");
        return returnBlock;
    }

    /**
     * Shared logger for the class; only close writes to it.
     */
    private static final Log LOG = LogFactory.getLog(CSRINRN.class);
    /**
     * Loaded first in the constructor because the parent block factory reads its form group titles
     * from it.
     */
    private final ResourceBundle bundle;
    /**
     * Built in the constructor and read by the block factories, by the document as a value
     * context, and by getApplicationHome.
     */
    private final ApplicationHome applicationHome;
    /**
     * The parent block; the two blocks below are attached to it as sub-blocks.
     */
    private final com.bririren.framework.Block csrinrmasBlock;
    private final com.bririren.framework.Block csrinrlineBlock;
    private final com.bririren.framework.Block csrinrmsgBlock;
    /**
     * Wraps the parent block; action opens and adds documents through it.
     */
    private final com.bririren.framework.Document document;
    /**
     * Built from the document and the app config; close cleans it up.
     */
    private final com.bririren.framework.View documentView;

    /**
     * With no source home, every identity value comes from EpbSharedObjects.
     */
    public CSRINRN() {
        this(null);
    }

    /**
     * Each of charset, location, organisation and user comes from the source home when one is
     * given, and otherwise from EpbSharedObjects. The ApplicationHome arguments run name, charset,
     * locId, orgId, userId, an order different from the one initializeApplicationHomeVariable
     * uses.
     */
    public CSRINRN(ApplicationHome sourceApplicationHome) {
        // Must come before block creation, since createCsrinrmasBlock reads its group titles from
        // this bundle.
        this.bundle = ResourceBundle.getBundle("csrinrn", BundleControl.getAppBundleControl());
        applicationHome = new ApplicationHome(
            CSRINRN.class.getSimpleName(),
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // The factories run only after applicationHome is assigned. The sub-blocks are attached
        // afterwards, line block before message block.
        csrinrmasBlock = createCsrinrmasBlock();
        csrinrlineBlock = createCsrinrlineBlock();
        csrinrmsgBlock = createCsrinrmsgBlock();
        csrinrmasBlock.addSubBlock(csrinrlineBlock);
        csrinrmasBlock.addSubBlock(csrinrmsgBlock);
        // The document is built on the parent block only after both sub-blocks are attached, so it
        // covers all three.
        this.document = new Document(this.csrinrmasBlock);
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The same appConfig goes to the view builder and to both import actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Menus are installed only after buildDocumentView returns, because each function group is
        // constructed over the finished view and its int array is passed through as given.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
            documentView,
            new int[]{0, 1, 2, 3, 12, 13, 4, 5, 11});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
            documentView,
            new int[]{1, 11, 12, 14, 13, 15, 10, 16});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Each sub-block gets its own import action. Both actions receive the parent block and the
        // "CSRINRMAS" key, and they differ only in the last block argument.
        DocumentViewBuilder.installComponent(documentView, csrinrlineBlock,
            new PushImportDocumentLineAction(documentView, csrinrmasBlock, appConfig, "CSRINRMAS", csrinrmasBlock, csrinrlineBlock));
        DocumentViewBuilder.installComponent(documentView, csrinrmsgBlock,
            new PushImportDocumentLineAction(documentView, csrinrmasBlock, appConfig, "CSRINRMAS", csrinrmasBlock, csrinrmsgBlock));
        // Shortcut actions are installed on the parent block only.
        DocumentViewBuilder.installComponents(documentView, csrinrmasBlock, (new DocumentShortcutFunctionGroup(documentView)).getActions(), false);
        // One StockQuantityAction instance is used both as a line-block component and as that
        // block's menu item.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, csrinrlineBlock);
        DocumentViewBuilder.installComponent(documentView, csrinrlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, csrinrlineBlock, new Action[]{stockQuantityActionForLine});
        // Only an APPROVINGEDIT value of exactly "Y" allows editing while approving; null, "N" or
        // any other value disallows it. The default runs the opposite way from the DISABLEUOMRATIO
        // test above.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
