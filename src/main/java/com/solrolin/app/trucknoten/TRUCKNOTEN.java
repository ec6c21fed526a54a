/*
 * Builds the truck note document screen. The constructor reads settings for the current location
 * and organisation, creates one Block per entity, nests the blocks under the master block, wraps
 * the tree in a Document and builds a View with menus and actions. Checks hang under each line.
 * The charge, discrepancy and log blocks are attached to the master only when their display
 * setting is not "N", ordered by the setting's value. All state lives in final fields set once in
 * the constructor, and afterwards action forwards open and add requests to the Document while
 * close cleans up the view.
 */
package com.solrolin.app.trucknoten;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.DocComment;
import com.bririren.beans.TrnTrucknoteFromInvtrnimas;
import com.bririren.beans.TrnTrucknoteFromPallet;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Drivermas;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Podmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Saletype;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Truckmas;
import com.bririren.pst.entity.TrucknoteDiscrepancy;
import com.bririren.pst.entity.TrucknoteDriver;
import com.bririren.pst.entity.TrucknoteLog;
import com.bririren.pst.entity.Trucknotecheck;
import com.bririren.pst.entity.Trucknotechg;
import com.bririren.pst.entity.Trucknoteline;
import com.bririren.pst.entity.Trucknotemas;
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
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeTimeslotIdOnlineValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.trucknoten2.TrucknotemasDefaultsApplier;

/**
 * Every field is fixed in the constructor; the other methods only hand out that state or forward
 * requests to the Document and the View.
 */
public class TRUCKNOTEN extends AbstractApplication {

    /**
     * Passes null, so every ApplicationHome value comes from EpbSharedObjects.
     */
    public TRUCKNOTEN() {
        this(null);
    }

    /**
     * Copies charset, location, organisation and user from the given home when there is one,
     * otherwise from EpbSharedObjects. The application code is always this class's simple name, so
     * the later lookups through getAppCode read the TRUCKNOTEN settings even when the screen is
     * opened from another application's home.
     */
    public TRUCKNOTEN(ApplicationHome sourceApplicationHome) {
        this.applicationHome = new ApplicationHome(
                TRUCKNOTEN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()
        );
        // The three display settings are read once and reused below. A value of "N" hides the
        // block; any other value, including null, shows it and also serves as that block's sort
        // key.
        String dispTrucknotechgSetting = BusinessUtility.getAppSetting(
                "TRUCKNOTEN",
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "DISPCHG"
        );
        String dispTrucknoteDiscrepancySetting = BusinessUtility.getAppSetting(
                "TRUCKNOTEN",
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "DISPDISCREPANCY"
        );
        String dispTrucknoteLogSetting = BusinessUtility.getAppSetting(
                "TRUCKNOTEN",
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "DISPLOG"
        );
        
        // Must be assigned before the create methods run, because four of them read it to decide
        // whether the remark field gets a LOV. The bundle is already usable here because field
        // initialisers run before the constructor body.
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // The blocks are only created here and nested afterwards, so the creation order does not
        // decide the display order. Hidden blocks are still created.
        this.trucknotemasBlock = this.createTrucknotemasBlock();
        this.trucknotelineBlock = this.createTrucknotelineBlock();
        this.trucknotechgBlock = this.createTrucknotechgBlock();
        this.trucknoteDiscrepancyBlock = this.createTrucknoteDiscrepancyBlock();
        this.trucknoteLogBlock = this.createTrucknoteLogBlock();
        this.trucknotechckBlock = this.createTrucknotechckBlock();
        this.docCommentBlock = this.createDocCommentBlock();
        this.trucknoteDriverBlock = this.createTrucknoteDriverBlock();
        
        // Lines are always the first sub block of the master, ahead of every optional block.
        this.trucknotemasBlock.addSubBlock(this.trucknotelineBlock);
        // Collects the optional blocks that are shown, so that any block the sorted list leaves
        // out can still be attached afterwards.
        Set<Block> allSubBlocks = new HashSet<>();
        
        if (!"N".equals(dispTrucknotechgSetting)) {
            allSubBlocks.add(this.trucknotechgBlock);
        }
        if (!"N".equals(dispTrucknoteDiscrepancySetting)) {
            allSubBlocks.add(this.trucknoteDiscrepancyBlock);
        }
        if (!"N".equals(dispTrucknoteLogSetting)) {
            allSubBlocks.add(this.trucknoteLogBlock);
        }
        
        // Checks belong to each line rather than to the master, so they nest one level deeper.
        this.trucknotelineBlock.addSubBlock(this.trucknotechckBlock);
        
        // sub blocks are added in the order given by their display settings, the rest follow
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        // The keys are the raw setting values, and a HashMap accepts a null key. When two settings
        // share a value, the later put replaces the earlier block. For example, DISPCHG "2",
        // DISPDISCREPANCY "2" and DISPLOG "N" leave only the discrepancy block under "2", and the
        // charge block is then attached by the loop over allSubBlocks.
        if (!"N".equals(dispTrucknotechgSetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknotechgSetting, this.trucknotechgBlock);
        }
        if (!"N".equals(dispTrucknoteDiscrepancySetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknoteDiscrepancySetting, this.trucknoteDiscrepancyBlock);
        }
        if (!"N".equals(dispTrucknoteLogSetting)) {
            sortNoSettingToBlockMapping.put(dispTrucknoteLogSetting, this.trucknoteLogBlock);
        }
        
        // The order of the returned list is the order in which the blocks are added to the master.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            this.trucknotemasBlock.addSubBlock(block);
        }
        
        // Adds the shown blocks missing from the sorted list in the HashSet's iteration order,
        // which is not defined. The contains check keeps a block from being added twice.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) continue;
            this.trucknotemasBlock.addSubBlock(block);
        }
        // Comments and drivers are always attached, and always after the optional blocks.
        this.trucknotemasBlock.addSubBlock(this.docCommentBlock);
        this.trucknotemasBlock.addSubBlock(this.trucknoteDriverBlock);
        
        // The blocks are already attached to the master, so these working collections are no
        // longer needed.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        
        // Built only after the whole block tree is in place, with the master as its root; the
        // application home is then added as a value context.
        this.document = new Document(this.trucknotemasBlock);
        this.document.addValueContext(this.applicationHome);
        
        // Ties the AMT privilege to all three field names used for totals: totalAmount, totalAmt
        // and totalValue.
        TrucknotenSecurityControl securityControl = new TrucknotenSecurityControl();
        securityControl.registerPrivilege("totalAmount", "AMT");
        securityControl.registerPrivilege("totalAmt", "AMT");
        securityControl.registerPrivilege("totalValue", "AMT");
        this.document.setSecurityControl(securityControl);
        
        
        // The same config object is passed to the transfer, scan and push import actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(
                this.document,
                appConfig
        );

        // The index arrays select which actions of each function group are taken into the menus;
        // what each index stands for is defined by the function group class.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(
                        this.documentView,
                        new int[]{
                            0, 1, 2,
                            3, 4, 5,
                            19,
                            11, 12, 13,
                            6, 7
                        }
                );
        
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(
                        this.documentView,
                        new int[]{
                            1, 9, 11,
                            12, 14, 13,
                            16, 30
                        }
                );
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // The shortcut actions and the chat room action are installed on the master with the false
        // flag, while the optional toolbar actions after them pass true.
        DocumentViewBuilder.installComponents(
                this.documentView,
                this.trucknotemasBlock,
                (new DocumentShortcutFunctionGroup(this.documentView)).getActions(),
                false
        );
        DocumentViewBuilder.installComponent(
                this.documentView,
                this.trucknotemasBlock,
                new OpenChatRoomAction(this.documentView, this.trucknotemasBlock, this.applicationHome.getAppCode()), false
        );
        // Each TRANSFER setting, looked up with index 1, 2 or 3, must be exactly "Y" to install
        // its action: index 1 gives the pallet transfer, 2 the Pkl transfer and 3 the Invtrnimas
        // transfer.
        if ("Y".equals(BusinessUtility.getAppSetting(
                this.applicationHome.getAppCode(),
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(1)
        ))) {
            DocumentViewBuilder.installComponent(
                    this.documentView,
                    this.trucknotemasBlock,
                    new TransferFromPalletAction(this.documentView, appConfig), true
            );
        }
        if ("Y".equals(BusinessUtility.getAppSetting(
                this.applicationHome.getAppCode(),
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(2)
        ))) {
            DocumentViewBuilder.installComponent(
                    this.documentView,
                    this.trucknotemasBlock,
                    new TransferFromPklAction(this.documentView, appConfig), true
            );
        }
        if ("Y".equals(BusinessUtility.getAppSetting(
                this.applicationHome.getAppCode(),
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "TRANSFER",
                Integer.valueOf(3)
        ))) {
            DocumentViewBuilder.installComponent(
                    this.documentView,
                    this.trucknotemasBlock,
                    new TransferFromInvtrnimasAction(this.documentView, appConfig), true
            );
        }
        // Passes null in place of an action at this point in the install sequence, between the
        // transfer actions and those that follow.
        DocumentViewBuilder.installComponent(
                this.documentView,
                this.trucknotemasBlock,
                null, true);
        // The clear setoff action is installed only when EPODCONT is exactly "Y".
        if ("Y".equals(BusinessUtility.getAppSetting(
                this.applicationHome.getAppCode(),
                this.applicationHome.getLocId(),
                this.applicationHome.getOrgId(),
                "EPODCONT"
        ))) {
            DocumentViewBuilder.installComponent(
                    this.documentView,
                    this.trucknotemasBlock,
                    new TrucknoteClearSetoffAction(this.documentView, this.trucknotemasBlock), true
            );
        }
        // Installed on the master view but given the line block, so scanning acts on lines; it
        // also receives the app config.
        DocumentViewBuilder.installComponent(
                this.documentView, 
                this.trucknotemasBlock, 
                new ScanTrucknotelineAction(this.documentView, this.trucknotelineBlock, appConfig), true
        ); 
        
        // Receives the master block in two argument positions together with the table name
        // TRUCKNOTEMAS. The charge block gets its own instance below only when it is shown.
        DocumentViewBuilder.installComponent(
                this.documentView,
                this.trucknotelineBlock,
                new PushImportDocumentLineAction(this.documentView, this.trucknotemasBlock, appConfig, "TRUCKNOTEMAS", this.trucknotemasBlock, this.trucknotelineBlock)
        );                
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value turns it off.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                this.documentView,
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT"))
        );
        // Uses the same test that attached the charge block, so this action is installed only when
        // that block is part of the document.
        if (!"N".equals(dispTrucknotechgSetting)) {
            DocumentViewBuilder.installComponent(
                    this.documentView,
                    this.trucknotechgBlock,
                    new PushImportDocumentLineAction(this.documentView, this.trucknotemasBlock, appConfig, "TRUCKNOTEMAS", this.trucknotemasBlock, this.trucknotechgBlock)
            );
        }
        
        // sfexpress printing
        DocumentViewBuilder.installComponent(
                this.documentView,
                this.trucknotemasBlock,
                new TrucknotemasSfexpressAction(this.documentView, this.trucknotemasBlock), true);
        
        // A second null in place of an action, placed between the print and the reprint action.
        DocumentViewBuilder.installComponent(
                this.documentView,
                this.trucknotemasBlock, null, true);
        
        DocumentViewBuilder.installComponent(
                this.documentView,
                this.trucknotemasBlock,
                new TrucknotemasSfexpressReprintAction(this.documentView, this.trucknotemasBlock), true);        
        // Discrepancy lines are made read-only and get a view source action and a stock quantity
        // action, each installed both as a component and as a menu item. None of this happens when
        // the block is hidden.
        if (!"N".equals(dispTrucknoteDiscrepancySetting)) {
            DocumentViewBuilder.setReadOnlyLineBlocks(
                    this.documentView,
                    new Block[]{
                        this.trucknoteDiscrepancyBlock
                    }
            );
            
            // The view source action reads the srcCode, srcRecKey and srcLocId fields of the
            // discrepancy line and takes its label from the bundle key ACTION_VIEW_SOURCE.
            Action viewSourceActionForSource = new ViewSourceAction(
                    this.documentView,
                    this.trucknoteDiscrepancyBlock,
                    3,
                    "srcCode",
                    "srcRecKey",
                    "srcLocId",
                    this.bundle.getString("ACTION_VIEW_SOURCE")
            );
            Action stockQuantityAction = new StockQuantityAction(this.documentView, this.trucknoteDiscrepancyBlock);
            
            DocumentViewBuilder.installComponent(this.documentView, this.trucknoteDiscrepancyBlock, viewSourceActionForSource);
            // The stock quantity action is installed through EnquiryViewBuilder, while the view
            // source action uses DocumentViewBuilder.
            EnquiryViewBuilder.installComponent(this.documentView, this.trucknoteDiscrepancyBlock, stockQuantityAction);
            
            DocumentViewBuilder.installMenuItem(this.documentView, this.trucknoteDiscrepancyBlock, new Action[]{viewSourceActionForSource});
            DocumentViewBuilder.installMenuItem(this.documentView, this.trucknoteDiscrepancyBlock, new Action[]{stockQuantityAction});
        }
        
        // Log lines get the same read-only treatment and view source action as discrepancies, but
        // no stock quantity action.
        if (!"N".equals(dispTrucknoteLogSetting)) {
            DocumentViewBuilder.setReadOnlyLineBlocks(
                    this.documentView,
                    new Block[]{
                        this.trucknoteLogBlock
                    }
            );
            
            // Built with the same source fields and bundle label as the discrepancy version, but
            // bound to the log block.
            Action viewSourceActionForLogSource = new ViewSourceAction(
                    this.documentView,
                    this.trucknoteLogBlock,
                    3,
                    "srcCode",
                    "srcRecKey",
                    "srcLocId",
                    this.bundle.getString("ACTION_VIEW_SOURCE")
            );
            
            DocumentViewBuilder.installComponent(this.documentView, this.trucknoteLogBlock, viewSourceActionForLogSource);
            
            DocumentViewBuilder.installMenuItem(this.documentView, this.trucknoteLogBlock, new Action[]{viewSourceActionForLogSource});
        }
        
        // The line version is installed whatever the settings say, uses the same source fields and
        // passes no label argument.
        Action viewSourceActionForLine = new ViewSourceAction(
                this.documentView,
                this.trucknotelineBlock,
                3,
                "srcCode",
                "srcRecKey",
                "srcLocId"
        );
        
        DocumentViewBuilder.installComponent(this.documentView, this.trucknotelineBlock, viewSourceActionForLine);        
        DocumentViewBuilder.installMenuItem(this.documentView, this.trucknotelineBlock, new Action[]{viewSourceActionForLine});
        
        // A locked document cannot be modified from this view.
        DocumentViewBuilder.setModifyAfterLockAllowed(this.documentView, false);
        
        // The comment action is given the master block. The comment block itself is read-only,
        // with insert, remove and duplicate turned off, so the standard line actions cannot change
        // comments.
        DocumentViewBuilder.installComponent(
                this.documentView,
                this.docCommentBlock,
                new DocumentCommentAction(this.documentView, this.trucknotemasBlock),
                false
        );
        
        DocumentViewBuilder.setInsertLineActionAvailable(this.documentView, this.docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(this.documentView, this.docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(this.documentView, this.docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(
                this.documentView,
                new Block[]{
                    this.docCommentBlock
                }
        );
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * Returns a new array on every call. It lists the seven document blocks, including hidden
     * optional ones, and ends with two freshly built Blocks for the pallet and Invtrnimas transfer
     * beans. These last two have no DBT class and are not attached to the document tree.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            this.trucknotemasBlock,
            this.trucknotelineBlock,
            this.trucknotechgBlock,
            this.trucknoteDiscrepancyBlock,
            this.trucknoteLogBlock,
            this.trucknotechckBlock,
            this.docCommentBlock,
            new Block(TrnTrucknoteFromPallet.class, null),
            new Block(TrnTrucknoteFromInvtrnimas.class, null)
        };
    }

    /**
     * Ignores closeCondition. Returns 0 after the view's cleanup, or 1 after logging anything
     * thrown, Errors included, since it catches Throwable.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.documentView.cleanup();
            return 0;
            
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Always returns null. An open request uses the source compound view when present and
     * otherwise the sample beans; with neither, nothing is opened. An add request adds from the
     * compound view, and other context types are ignored.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();

            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType
                );

            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(),
                        todoType
                );
            }
        }else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the master block, which has no DBT class. Its defaults applier works from an
     * ApplicationHomeVariable filled from the same home values used for the settings lookups.
     */
    private Block createTrucknotemasBlock() {
        Block block = new Block(Trucknotemas.class, null);
        
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(),
                this.applicationHome.getCharset(),
                this.applicationHome.getUserId(),
                this.applicationHome.getAppCode()
        );
        
        // The defaults applier comes from the trucknoten2 package and is handed the variable
        // initialised above.
        block.setDefaultsApplier(new TrucknotemasDefaultsApplier(applicationHomeVariable));
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_ReadyTimeframe());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_AccType());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_TruckStatus());
        
        // The LOV beans are registered before the validators because several validators fetch them
        // with getLOVBean while they are being constructed.
        block.registerLOVBean("truckId", LOVBeanMarks.TRUCKMAS());
        block.registerLOVBean("driverId", LOVBeanMarks.DRIVERMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("readyTime", LOVBeanMarks.TIMESLOT());
        // The remark LOV exists only when REMARKLOV is "Y"; the line, charge and check blocks
        // follow the same rule.
        if (YES.equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }      
        
        // Location, organisation, user, status, print flag and coordinates are registered
        // read-only on the master form.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("longitude");
        block.registerReadOnlyFieldName("latitude");
        
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // The account check pairs the Csaccmas column csId with the block's accId and uses the
        // account LOV. Marking, by contrast, is checked on both marking and orgId.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId"}, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Drivermas.class, "driverId", 2));
        block.addValidator(new ForeignDatabaseValidator(Truckmas.class, "truckId", 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        // The date validator is added on top of the not-null check on docDate.
        block.addValidator(new DocDateValidator());
        
        // The same automator class is also added to the driver block, so driverId is handled by
        // one class in both places.
        block.addAutomator(new CustomizeDriverIdAutomator());
        block.addAutomator(new CustomizeTruckIdAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // The account id and account type automators are both given accId, accName and accType as
        // their fields.
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId","accName","accType"));
        block.addAutomator(AutomatorMarks.MarkingAutomator()); 
        
        // The postal code LOV is registered after the validators, and its automator is given
        // postalcode and address1.
        block.registerLOVBean("postalcode",LOVBeanMarks.SGPOSTAL());        
        block.addAutomator(AutomatorMarks.PostalcodeSgAutomator("postalcode", "address1"));  
        
        // Group titles come from the bundle; each form pair joins an id field with its name field.
        block.registerFormGroup("trucknotenGroup1", this.bundle.getString("TRUCKNOTEN_GROUP_1"));
        block.registerFormGroup("trucknotenGroup2", this.bundle.getString("TRUCKNOTEN_GROUP_2"));
        block.registerFormGroup("trucknotenGroup3", this.bundle.getString("TRUCKNOTEN_GROUP_3"));
        block.registerFormPair("truckId","truckName");
        block.registerFormPair("driverId","driverName");
        block.registerFormPair("accId","accName");
        
        return block;
    }
    
    /**
     * Builds the line block, backed by TrucknotelineDBT.
     */
    private Block createTrucknotelineBlock() {
        Block block = new Block(Trucknoteline.class, TrucknotelineDBT.class);

        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        // The max calculator on lineNo is registered on the block and the same instance is handed
        // to the defaults applier, so both refer to one calculator. The charge, check and driver
        // blocks repeat this pattern.
        block.setDefaultsApplier(new TrucknotelineDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));

        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_DlyTimeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_CollectionTimeframe());
        // The transform support pool is given lineMsg and colorMap as its field names.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Trucknoteline_StatusFlg());
        
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("podId", LOVBeanMarks.PODMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("dlyTime", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("collectionTime", LOVBeanMarks.TIMESLOT());
        if (YES.equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }        
        // TIMESLOTLOV only decides whether the online timeslot validator is added; the timeslotId
        // LOV is registered in every case.
        String timeslotLov = BusinessUtility.getSetting("TIMESLOTLOV");
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        if (timeslotLov != null && "A".equals(timeslotLov)) {
            block.addValidator(new CustomizeTimeslotIdOnlineValidator());
        }         
        
        // These four validators name the entity's column first and the line field second, so
        // dcityId is checked against EpCity's cityId, and likewise for state, country and zone.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Podmas.class, "podId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(Saletype.class, "saletypeId", 2));
        // Unlike the master, the line checks marking alone, and it uses the marking LOV.
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking"}, block.getLOVBean("marking"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        
        // Keys, source references, the quantities taken from other documents, and totals are
        // read-only on lines.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("packlistQty");
        block.registerReadOnlyFieldName("whbintrnQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("dattnTo");
        block.registerReadOnlyFieldName("termId");
        block.registerReadOnlyFieldName("totalAmt");
        block.registerReadOnlyFieldName("totalCarton");
        block.registerReadOnlyFieldName("sinvQty");
        block.registerReadOnlyFieldName("cartonKey");
        
        block.addAutomator(AutomatorMarks.MarkingAutomator());     
        
        return block;
    }

    /**
     * Builds the charge block, backed by TrucknotechgDBT; it is created even when DISPCHG is "N"
     * and the block is never attached.
     */
    private Block createTrucknotechgBlock() {
        Block block = new Block(Trucknotechg.class, TrucknotechgDBT.class);
        
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new TrucknotechgDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        if (YES.equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        
        // The uom validator is added only when UOMREFSTK is exactly "N"; with null or any other
        // value, uom is not checked against Stkuom.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");               
        
        // discNum is both required and read-only, so the user cannot enter it directly on this
        // block.
        block.addValidator(new NotNullValidator("chargeId", 2));
        block.addValidator(new NotNullValidator("qty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"), 2));
        }        
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("sinvQty");
        
        // The charge id, discount, list price and net price automators are added in this order.
        block.addAutomator(new CustomizeChargeIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        
        return block;
    }

    /**
     * Builds the discrepancy block; it has no defaults applier or line number calculator, and the
     * constructor makes it read-only when it is shown.
     */
    private Block createTrucknoteDiscrepancyBlock() {
        Block block = new Block(TrucknoteDiscrepancy.class, TrucknoteDiscrepancyDBT.class);
        
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());

        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        
        // UOMLOV set to "N" switches the uom LOV to UOMREFSTK; null or any other value keeps
        // STKUOM.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
            
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("podId", LOVBeanMarks.PODMAS());
        
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Podmas.class, "podId", 2));

        block.addAutomator(AutomatorMarks.StkIdAutomator());

        return block;
    }

    /**
     * Builds the log block, with transforms for the pod name, the creator name and the action
     * type, and a check of podId against Podmas.
     */
    private Block createTrucknoteLogBlock() {
        Block block = new Block(TrucknoteLog.class, TrucknoteLogDBT.class);
        
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        
        block.addTransformSupport(SystemConstantMarks.TrucknoteLog_ActionType());
        
        block.registerLOVBean("podId", LOVBeanMarks.PODMAS());
        
        block.addValidator(new ForeignDatabaseValidator(Podmas.class, "podId", 2));
        
        return block;
    }
    
    /**
     * Builds the check block, nested under each line; chkType is required, and the two parent keys
     * are read-only.
     */
    private Block createTrucknotechckBlock() {
        Block block = new Block(Trucknotecheck.class, TrucknotecheckDBT.class);
        
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new TrucknotecheckDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        
        block.addTransformSupport(SystemConstantMarks.JobtypeChk_ChkType());
        
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        if (YES.equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }        
        
        block.addValidator(new NotNullValidator("chkType", 2));
        
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        
        return block;
    }    

    /**
     * Builds the driver block, which is always attached, last of all the sub blocks; driverId is
     * checked against Drivermas.
     */
    private Block createTrucknoteDriverBlock() {
        Block block = new Block(TrucknoteDriver.class, TrucknoteDriverDBT.class);
        
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new TrucknoteDriverDefaultsApplier(new ApplicationHomeVariable(this.applicationHome), maxLineNoCalculator));
        
        block.addTransformSupport(PQMarks.Drivermas_Name());
                
        block.registerLOVBean("driverId", LOVBeanMarks.DRIVERMAS());
        
        block.addValidator(new ForeignDatabaseValidator(Drivermas.class,"driverId", 2));
        
        block.addAutomator(new CustomizeDriverIdAutomator());
        
        return block;
    }
    
    /**
     * Builds the comment block, which only adds name transforms; its read-only and line action
     * limits are set in the constructor.
     */
    private Block createDocCommentBlock() {
        Block block = new Block(DocComment.class, DocCommentDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());

        return block;
    }

    /**
     * Initialised before the constructor body runs, which is why the create methods and the view
     * source actions can read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("trucknoten", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Each block field is set once in the constructor; optional blocks are kept here even when
     * their display setting hides them.
     */
    private final Block trucknotemasBlock;
    private final Block trucknotelineBlock;
    private final Block trucknotechgBlock;
    private final Block trucknoteDiscrepancyBlock;
    private final Block trucknoteLogBlock;
    private final Block trucknotechckBlock;
    private final Block trucknoteDriverBlock;
    private final Block docCommentBlock;
    private final Document document;
    private final View documentView;
    /**
     * Used only in comparisons with the REMARKLOV value.
     */
    private static final String YES = "Y";
    private static final Log LOG = LogFactory.getLog(TRUCKNOTEN.class);
    /**
     * The REMARKLOV value, read once in the constructor before any block is created.
     */
    private final String remarklovSetting;
    
}
