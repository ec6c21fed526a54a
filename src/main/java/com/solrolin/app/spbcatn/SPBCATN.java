/*
 * Builds a two-level document application: a SalepbMas master block with a SalepbCatItem detail
 * block nested under it, wrapped in a Document with default security and rendered as a View driven
 * by the app config. Each block's setup registers lookups, read-only fields, not-null and
 * foreign-key validators, and defaults appliers that fill new records; the item block also gets
 * price, discount and UOM automators. Construction has a fixed order: application home first,
 * because block setup reads its org id, then the blocks, document, config and view, and last the
 * menus and actions that need the view. Afterwards action() routes open and add requests into the
 * document, and close() tears the view down.
 */
package com.solrolin.app.spbcatn;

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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.spbcat.SalepbCatItemDBT;

public class SPBCATN extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(SPBCATN.class);
        
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when
     * createSpbcatmasBlock reads the group title from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbcatn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block spbcatmasBlock;
    private final Block salepbCatItemBlock;
    private final Document document;
    private final View documentView;
    
    public SPBCATN() {
        // A null source makes the other constructor take charset, location, org and user from
        // EpbSharedObjects.
        this(null);
    }
    
    public SPBCATN(ApplicationHome sourceApplicationHome) {
        // Must be assigned before the block factories run: both wrap applicationHome for their
        // defaults appliers, and the master block builds its org clause from getOrgId().
        applicationHome = new ApplicationHome(
        SPBCATN.class.getSimpleName(),
        sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
        sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
        sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
        sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        
        spbcatmasBlock = createSpbcatmasBlock();
        salepbCatItemBlock = createSalepbCatItemBlock();
        // The item block must be attached as a sub-block before the Document is created around the
        // master block.
        spbcatmasBlock.addSubBlock(salepbCatItemBlock);
        document = new Document(spbcatmasBlock);
        // Registering the home as a value context exposes this application's charset, location,
        // org and user ids to the document's other parts.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        
        // The loaded config is used twice, to build the view and to set up the import action on
        // the item block.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        
        // The view is built from the fully assembled document, so every menu and component install
        // below has to come after this line.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 10, 11, 12, 13, 14, 15});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        DocumentViewBuilder.installComponents(documentView, spbcatmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The import action sits on the item block; it gets the master block twice and the
        // SALEPB_MAS name along with the config.
        DocumentViewBuilder.installComponent(documentView, salepbCatItemBlock, new PushImportDocumentLineAction(documentView, spbcatmasBlock, appConfig, "SALEPB_MAS", spbcatmasBlock, salepbCatItemBlock));
        // Editing during approval is turned on only when the APPROVINGEDIT setting equals "Y"
        // exactly; a null or any other value leaves it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return documentView;
    }
    
    /**
     * Returns a new array on every call, with the master block first and the item block second.
     */
    public Block[] getBlocks() {
        return new Block[]{spbcatmasBlock, salepbCatItemBlock};
    }
    
    public int close(int closeCondition) {
        // Returns 0 when view cleanup succeeds; any Throwable, errors included, is logged and
        // turned into 1 instead of being thrown.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; when both are null the
            // open request does nothing.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                    openDocumentActionValueContext.getSourceCompoundView(),
                    openDocumentActionValueContext.getSourcePosition(),
                    openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans()!= null) {
                document.openDocument(
                    openDocumentActionValueContext.getSourceSampleBeans(),
                    openDocumentActionValueContext.getSourcePosition(),
                    openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Returns null for every kind of value context, including types it does not handle.
        return null;
    }
    
    private Block createSpbcatmasBlock() {
        // The master block passes null as its second constructor argument, unlike the item block
        // below.
        Block block = new Block(SalepbMas.class, null);
        // The defaults applier gets a fresh ApplicationHomeVariable wrapping this application's
        // home.
        block.setDefaultsApplier(new SpbcatmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        
        //contextHelp
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_CampaignName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.EpCurr_CurrRate());
        
        //option group
        block.addTransformSupport(SystemConstantMarks.SalepbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());
        
        //LOVBean
        block.registerLOVBean("campaignId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // The org lookup uses the ORGSELF list.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        
        //readonly field
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("appCode");
        
        //validator
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        // Reads the org id from the home built in the constructor, so it is either the source
        // application's org or the shared one.
        String orgId = applicationHome.getOrgId();
        String additionalClause = "ORG_ID = '" + orgId + "'";
        // Maps the form's campaignId to PosMcCode's mcId and limits the check to rows whose ORG_ID
        // matches this home's org.
        block.addValidator(new ForeignDatabaseValidator(PosMcCode.class, new String[]{"mcId"}, new String[]{"campaignId"}, additionalClause, 2));
        // The employee check takes its extra clause from BusinessUtility, keyed by the same EMP
        // list used for the empId lookup, instead of the org clause.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMP()), 2));
        // Reuses the org clause built above, so currency is checked only within the current org.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId"}, additionalClause, 2));
        // Sale type and org are checked by field name alone, with no extra clause.
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        
        //form group
        block.registerFormGroup("spbcatnGroup1", bundle.getString("SPBCATN_GROUP_1"));
        
        //form pair
        block.registerFormPair("currId", "currRate");
        
        // The returned block carries no sub-block yet; the constructor attaches the item block
        // afterwards.
        return block;
    }
    
    private Block createSalepbCatItemBlock() {
        // SalepbCatItemDBT is passed as the block's second class.
        Block block = new Block(SalepbCatItem.class, SalepbCatItemDBT.class);
        block.setDefaultsApplier(new SalepbCatItemDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Only the item block gets a duplicate resetter; the master block registers none.
        block.setDuplicateResetter(new SalepbCatItemDuplicateResetter());
        
        //contextHelp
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        // The pool is set up with lineMsg and colorMap, supplied as a String array.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        //LOVBean
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // Both uom and uomId use the STKUOM list, so either field can be picked from the same
        // list.
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        
        //readOnly
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        // Record keys and source-document fields are read-only, so lines cannot be relinked to
        // other records from the form.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        // discNum is read-only yet required; the defaults applier fills it when a line is created.
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcOrgId");
        block.registerReadOnlyFieldName("srcRecKey");
        // ratio is read-only yet required; it starts at 1 from the defaults applier and is a
        // target of both UOM automators below.
        block.registerReadOnlyFieldName("ratio");
        
        //validator
        block.addValidator(new NotNullValidator("ratio", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat1.class, "cat1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat2.class, "cat2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat3.class, "cat3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat4.class, "cat4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat5.class, "cat5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat6.class, "cat6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat7.class, "cat7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkcat8.class, "cat8Id", 2));
        // Checks uom against Stkuom through its uomId, in the way campaignId is mapped to mcId on
        // the master block; the next line checks the uomId field itself.
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        
        //automator
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        // Two automators differ only in the first argument, uom or uomId, and both name uom, ratio
        // and uomId as targets, so a change to either unit field updates all three.
        block.addAutomator(AutomatorMarks.UomAutomatorForNostkcode("uom","uom","ratio", "uomId"));
        block.addAutomator(AutomatorMarks.UomAutomatorForNostkcode("uomId","uom","ratio", "uomId"));
        
        return block;
    }
}
