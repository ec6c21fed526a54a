/*
 * Builds a purchase-side enquiry application over one master block and four child blocks: item
 * lines, supplier scope, supplier-group scope and location scope. The field initializers create
 * the application home and the five blocks in declaration order. The constructor then attaches the
 * four children under the master, wraps the master in an Enquiry with price-field privileges, and
 * builds the view from the loaded app configuration. It also preloads default search criteria,
 * driven by settings read under app code "PPBSTKN", and installs the document, import and
 * scope-assignment actions. Each block names a buffering-thread class (the DBT classes) that
 * builds its query, and the child queries filter on the master's record key.
 */
package com.solrolin.app.ppbstk;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Itemmas;
import com.bririren.pst.entity.Plumasall;
import com.bririren.pst.entity.PurpbItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.PurpbSuppScope;
import com.bririren.pst.entity.PurpbSuppgroupScope;
import com.bririren.pst.entity.SalepbLocScope;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PPBSTK extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call, with the master block first and then the children in the
     * order the constructor attaches them as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{purpbMasBlock, purpbItemBlock, purpbSuppScopeBlock, purpbSuppgroupScopeBlock, salepbLocScopeBlock};
    }

    /**
     * Does not use closeCondition. The result depends only on whether view cleanup succeeds: 0 on
     * success, or 1 after logging any Throwable, including errors.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The master block registers name transforms for location, organisation, user, employee and
     * supplier, plus three system-constant fields. Its pick lists use the location-assign list for
     * locId, while the creating user and last-updating user share the same USER list as userId.
     */
    private Block createPurpbMasBlock() {
        Block block = new Block(PurpbMas.class, PurpbMasDBT.class);
        //transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());

        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());

        //lov
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return block;
    }

    /**
     * The item block has name transforms for the stock item, its attributes, UOM and source
     * application, and checks each code field against its own entity. The last two validators both
     * cover uomId: the first on that field alone, the second with the extra field name "uom".
     */
    private Block createPurpbItemBlock() {
        Block block = new Block(PurpbItem.class, PurpbItemDBT.class);
        //transform support
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());

        block.addTransformSupport(SystemConstantMarks.PurpbItem_StkFlg());

        //validator
        block.addValidator(new ForeignDatabaseValidator(Itemmas.class, "stkId", 2));
        // pluId is the only validator here that takes 1 as its final argument; the others take 2.
        block.addValidator(new ForeignDatabaseValidator(Plumasall.class, "pluId", 1));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, "stkattr1", 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, "stkattr2", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, "stkattr3", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, "stkattr4", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, "stkattr5", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId","uom", 2));
        return block;
    }

    private Block createPurpbSuppScopeBlock() {
        Block block = new Block(PurpbSuppScope.class, PurpbSuppScopeDBT.class);
        //transform support
        block.addTransformSupport(PQMarks.Supplier_Name());

        //lov
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        // In each of the three scope blocks, the two record-key fields are read-only, so users
        // cannot edit the keys that tie a scope row to its master.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPurpbSuppgroupScopeBlock() {
        Block block = new Block(PurpbSuppgroupScope.class, PurpbSuppgroupScopeDBT.class);
        //transform support
        block.addTransformSupport(PQMarks.Suppliergroup_Name());

        //lov
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createSalepbLocScopeBlock() {
        Block block = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
        //transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());

        //lov
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }
    /**
     * Initializers run in this order before the constructor body, so all five blocks and the home
     * already exist when the constructor links them.
     */
    private static final Log LOG = LogFactory.getLog(PPBSTK.class);
    /**
     * Named after the class, "PPBSTK", and filled from the shared session values. The constructor
     * adds it to the enquiry as a value context, and the default criteria below read the user and
     * location from it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PPBSTK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block purpbMasBlock = createPurpbMasBlock();
    private final Block purpbItemBlock = createPurpbItemBlock();
    private final Block purpbSuppScopeBlock = createPurpbSuppScopeBlock();
    private final Block purpbSuppgroupScopeBlock = createPurpbSuppgroupScopeBlock();
    private final Block salepbLocScopeBlock = createSalepbLocScopeBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    /**
     * Children must be attached before the master is handed to the Enquiry and before the view is
     * built from that enquiry.
     */
    public PPBSTK() {
        this.purpbMasBlock.addSubBlock(purpbItemBlock);
        this.purpbMasBlock.addSubBlock(purpbSuppScopeBlock);
        this.purpbMasBlock.addSubBlock(purpbSuppgroupScopeBlock);
        this.purpbMasBlock.addSubBlock(salepbLocScopeBlock);
        enquiry = new Enquiry(purpbMasBlock);
        enquiry.addValueContext(applicationHome);
        // The costPrice and trnCostPrice fields are tied to the COSTPRICE and TRNCOSTPRICE
        // privilege codes.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // This one config is shared by the view builder and by the import and assign actions
        // below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this,true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes search style 1 and hides the control for switching styles.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The home is named "PPBSTK", but settings are read under "PPBSTKN". This copy carries the
        // same session values under that other app code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPBSTKN");
        String usercont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // Only the exact value "Y" adds a userId = current-user criterion. A null setting fails
        // the literal's equals check and adds nothing.
        if ("Y".equals(usercont)) {
            final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }

        // A locId = current-location criterion is always preloaded, whatever the settings.
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // For DEFDATE, "A" gives docDate >= today, "B" gives docDate <= today, and "C" gives a
        // BETWEEN with today as both bounds, so it matches a single day. Any other value,
        // including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, -1, true);

        // The standard function panel goes into slot -1 and the transition actions become menu
        // items. Function 1 of the panel is switched off only after the import action is installed
        // at slot 0.
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        EnquiryViewBuilder.installComponent(enquiryView, -1, documentStandardFunctionPanel);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView);
        EnquiryViewBuilder.installMenuItem(enquiryView, -1, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installComponent(enquiryView, 0, new PushImportDocumentLineAction(enquiryView, -1, appConfig, "PURPB_MAS", purpbMasBlock,purpbItemBlock));
        documentStandardFunctionPanel.setFunctionAvailable(1, false);

        // Slots 1 to 3 each hold an assign action for one scope entity. Each uses the same key
        // field and pick list as the matching child block: SUPPLIER for suppId, SUPPLIERGROUP for
        // suppliergroupId and LOC for locId.
        EnquiryViewBuilder.installComponent(enquiryView, 1, new PbAssignAction(enquiryView, -1, appConfig, PurpbSuppScope.class,new String[]{"suppId"}, LOVBeanMarks.SUPPLIER()));
        EnquiryViewBuilder.installComponent(enquiryView, 2, new PbAssignAction(enquiryView, -1, appConfig, PurpbSuppgroupScope.class,new String[]{"suppliergroupId"}, LOVBeanMarks.SUPPLIERGROUP()));
        EnquiryViewBuilder.installComponent(enquiryView, 3, new PbAssignAction(enquiryView, -1, appConfig, SalepbLocScope.class,new String[]{"locId"}, LOVBeanMarks.LOC()));
    }
}
