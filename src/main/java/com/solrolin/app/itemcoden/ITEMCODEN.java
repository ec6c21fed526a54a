/*
 * Builds a two-level data-entry application: a header block over DataprepareMas records holds one
 * sub-block of DataprepareItemcode lines, and both are wrapped in a Document and a view built from
 * the application's configuration. The constructor fixes the setup order. It builds the
 * application home first, then reads the REMARKLOV setting that both block factories use, then
 * creates the two blocks and links them as parent and child. After that it creates the document
 * and its security control, and last the view with its menus and actions. action routes open and
 * add requests into the document, getBlocks exposes both blocks, and close releases the view.
 */
package com.solrolin.app.itemcoden;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.DataprepareItemcode;
import com.bririren.pst.entity.DataprepareMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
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
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Suppliercat;
import com.bririren.pst.entity.Whmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ITEMCODEN extends AbstractApplication {

    /**
     * Returns the home built in the constructor, which holds the charset, location, organisation
     * and user taken either from a caller's home or from the shared objects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Header block first, lines block second, the same parent-then-child order used when the
        // constructor links them.
        return new Block[]{
            dataprepareMasBlock, dataprepareItemcodeBlock
        };
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from view cleanup is logged and turned into a return value of 1 instead of
        // being thrown, so closing never propagates an error from here; closeCondition is not
        // consulted.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Dispatches on the concrete context type. An open request uses the source compound view
        // if there is one and falls back to sample beans; if both are null nothing is opened. An
        // add request passes the source compound view to addDocument. Any other context type is
        // ignored, and every path returns null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext vc = (OpenDocumentActionValueContext) valueContext;
            Character todoType = vc.getTodoType();
            if (vc.getSourceCompoundView() != null) {
                document.openDocument(vc.getSourceCompoundView(), vc.getSourcePosition(), vc.isOpenForEdit(), todoType);
            } else if (vc.getSourceSampleBeans() != null) {
                document.openDocument(vc.getSourceSampleBeans(), vc.getSourcePosition(), vc.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext vc = (AddDocumentActionValueContext) valueContext;
            document.addDocument(vc.getSourceCompoundView());
        }
        return null;
    }

    private Block createDataprepareMasBlock() {
        // The header block gets no second class argument, unlike the lines block, which is given
        // DataprepareItemcodeDBT.
        final Block block = new Block(DataprepareMas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable is filled with this home's organisation, location, charset, user and app
        // code before the defaults applier receives it, so defaults for new header rows come from
        // the same identity as the document.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new DataprepareMasDefaultsApplier(applicationHomeVariable));

        // Display-name transforms for every lookup field the header carries, followed by
        // system-constant transforms for its coded flag fields.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName1());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName2());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name1());
        block.addTransformSupport(PQMarks.Stkmas_Name2());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchMode());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SrcType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkqty_Type());
        block.addTransformSupport(SystemConstantMarks._PurgeFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PoCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PrCategory());
        // Paired range fields share one list: storeId1 and storeId2 both use STOREMASALL, shopId1
        // and shopId2 both use POSSHOP, and stkId1 and stkId2 both use ITEMMAS.
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("storeId1", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("storeId2", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("shopId1", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("shopId2", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("stkId1", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("stkId2", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // The remark list is offered only when the setting is exactly "Y"; a null or any other
        // value leaves remark without a list. This depends on remarklovSetting being assigned in
        // the constructor before this method is called.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // These header fields cannot be edited by the user; they are filled by the defaults
        // applier or elsewhere.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("actionDate");
        block.registerReadOnlyFieldName("finishDate");
        block.registerReadOnlyFieldName("jobNo");
        // Location, organisation and document date must be present before the header can pass
        // validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        // The three-argument form maps a block field onto a differently named entity key, so
        // storeId1 and storeId2 are each checked against Storemas.storeId on their own, and the
        // same applies to the shop and stock range ends below.
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId1", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId2", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", "shopId1", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", "shopId2", 2));
        block.addValidator(new ForeignDatabaseValidator(Purtype.class, "purtypeId", 2));
        // Supplier is checked on the suppId and orgId pair, so a supplier code from another
        // organisation fails. The extra clause is built from this home and the same SUPPLIER mark
        // used by the list registered above.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIER()), 2));
        // Supplier category is checked together with orgId but without any additional clause.
        block.addValidator(new ForeignDatabaseValidator(Suppliercat.class, new String[]{"suppliercatId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId1", 2));
        // Project is checked with the extra clause built from the PROJMAS mark, the same mark as
        // the projId list.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        // The title comes from the bundle key ITEMCODEN_GROUP_1; getString throws
        // MissingResourceException if the key is absent. The bundle field is initialised at
        // declaration, which runs before the constructor body calls this method.
        block.registerFormGroup("itemcodenGroup1", bundle.getString("ITEMCODEN_GROUP_1"));
        // Registers schHour and schMin as a pair of fields.
        block.registerFormPair("schHour", "schMin");

        return block;
    }

    private Block createDataprepareItemcodeBlock() {
        // Unlike the header block, the lines block is given a DBT class as its second argument.
        final Block block = new Block(DataprepareItemcode.class, DataprepareItemcodeDBT.class);

        // The single lineNo max calculator is registered on the block and the same instance is
        // handed to the defaults applier, so both work against one calculator rather than separate
        // copies.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new DataprepareItemcodeDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // Duplicated lines pass through the resetter before they are kept.
        block.setDuplicateResetter(new DataprepareItemcodeDuplicateResetter());
        // Name transforms for the old stock item and for the new and old names of each of the five
        // attributes.
        block.addTransformSupport(PQMarks.Stkmas_OldStkName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Stkattr1NewName());
        block.addTransformSupport(PQMarks.StkmasAttr2_Stkattr2NewName());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Stkattr3NewName());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Stkattr4NewName());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Stkattr5NewName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Stkattr1OldName());
        block.addTransformSupport(PQMarks.StkmasAttr2_Stkattr2OldName());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Stkattr3OldName());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Stkattr4OldName());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Stkattr5OldName());

        // The transform pool uses TmpQtydtl with the field names lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        // oldStkId and newStkId share the STKMAS list, while each of the five attributes has a
        // separate list for its old side and its new side.
        block.registerLOVBean("oldStkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("stkattr1Old", LOVBeanMarks.STKMASATTR1OLD());
        block.registerLOVBean("stkattr2Old", LOVBeanMarks.STKMASATTR2OLD());
        block.registerLOVBean("stkattr3Old", LOVBeanMarks.STKATTR3DTLOLD());
        block.registerLOVBean("stkattr4Old", LOVBeanMarks.STKATTR4DTLOLD());
        block.registerLOVBean("stkattr5Old", LOVBeanMarks.STKATTR5DTLOLD());
        block.registerLOVBean("newStkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("stkattr1New", LOVBeanMarks.STKMASATTR1NEW());
        block.registerLOVBean("stkattr2New", LOVBeanMarks.STKMASATTR2NEW());
        block.registerLOVBean("stkattr3New", LOVBeanMarks.STKATTR3DTLNEW());
        block.registerLOVBean("stkattr4New", LOVBeanMarks.STKATTR4DTLNEW());
        block.registerLOVBean("stkattr5New", LOVBeanMarks.STKATTR5DTLNEW());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Record keys and the resolved attribute ID fields on both old and new sides are
        // read-only; the user edits only the attribute codes next to them.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("stkattr1IdOld");
        block.registerReadOnlyFieldName("stkattr2IdOld");
        block.registerReadOnlyFieldName("stkattr3IdOld");
        block.registerReadOnlyFieldName("stkattr4IdOld");
        block.registerReadOnlyFieldName("stkattr5IdOld");
        block.registerReadOnlyFieldName("stkattr1IdNew");
        block.registerReadOnlyFieldName("stkattr2IdNew");
        block.registerReadOnlyFieldName("stkattr3IdNew");
        block.registerReadOnlyFieldName("stkattr4IdNew");
        block.registerReadOnlyFieldName("stkattr5IdNew");
        // The old stock code is checked against Stkmas.stkId. The ten attribute checks that follow
        // use composite keys: attributes 1 and 2 pair the line's stkId with the attribute code,
        // and attributes 3 to 5 pair the line's stkattrNId with the code. The old and new side of
        // each attribute are validated independently.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "oldStkId", 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, new String[]{"stkId", "stkattr1Old"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, new String[]{"stkId", "stkattr2Old"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, new String[]{"stkattr3Id", "stkattr3Old"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, new String[]{"stkattr4Id", "stkattr4Old"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, new String[]{"stkattr5Id", "stkattr5Old"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, new String[]{"stkId", "stkattr1New"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, new String[]{"stkId", "stkattr2New"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, new String[]{"stkattr3Id", "stkattr3New"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, new String[]{"stkattr4Id", "stkattr4New"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, new String[]{"stkattr5Id", "stkattr5New"}, 2));
        // Two automators are registered, the new stock ID one first and the old stock ID one
        // second.
        block.addAutomator(new CustomizeNewStkIdAutomator());
        block.addAutomator(new CustomizeOldStkIdAutomator());
        // The tooltip depends on the STKNAMEUOM setting: "Y" gives the stock-name tooltip, and any
        // other value, null included, shows the plain "name" column value.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }

        return block;
    }
    private static final Log LOG = LogFactory.getLog(ITEMCODEN.class);
    /**
     * Loaded with the application bundle control under the base name itemcoden, when the instance
     * is created and before any constructor body runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("itemcoden", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block dataprepareMasBlock;
    private final Block dataprepareItemcodeBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once per instance in the constructor; both block factories test it against "Y".
     */
    private final String remarklovSetting;

    public ITEMCODEN() {
        // Passing null makes every identity value come from EpbSharedObjects.
        this(null);
    }

    public ITEMCODEN(final ApplicationHome sourceApplicationHome) {
        // The app code is always the simple class name. Charset, location, organisation and user
        // are each taken from the caller's home when one is given, otherwise from the shared
        // objects.
        applicationHome = new ApplicationHome(ITEMCODEN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must run before the block factories, because both read remarklovSetting; moving it below
        // them would leave the remark list unregistered.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        dataprepareMasBlock = createDataprepareMasBlock();
        dataprepareItemcodeBlock = createDataprepareItemcodeBlock();
        // The lines block must be linked under the header before the Document is built from the
        // header block.
        dataprepareMasBlock.addSubBlock(dataprepareItemcodeBlock);
        document = new Document(dataprepareMasBlock);
        // Adds the application home to the document as a value context.
        document.addValueContext(applicationHome);
        // The security control is set before the view is built.
        ItemcodenSecurityControl securityControl = new ItemcodenSecurityControl();
        document.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // install a menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
            0, 1, 2, 3, 13, 19, 11, 12});
        // Installs the transition functions as a menu under the group's own name; the helper group
        // below is installed the same way.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
            1, 11, 12, 14, 13, 10, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The line-import action is attached to the lines block. It is given the app
        // configuration, the DATAPREPARE_MAS key and both blocks.
        DocumentViewBuilder.installComponent(documentView, dataprepareItemcodeBlock,
                new PushImportDocumentLineAction(documentView, dataprepareMasBlock, appConfig, "DATAPREPARE_MAS", dataprepareMasBlock, dataprepareItemcodeBlock));
        // install other actions
        DocumentViewBuilder.installComponents(documentView, dataprepareMasBlock,
                new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Editing while approving is allowed only when the APPROVINGEDIT setting is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // Attaches a posting-withdrawal action to the header block.
        DocumentViewBuilder.installComponent(documentView, dataprepareMasBlock, new WithdrawPostingAction(documentView, dataprepareMasBlock));
    }

}
