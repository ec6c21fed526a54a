/*
 * Builds the truck note document screen: a header block of truck note masters, a line sub block,
 * and up to three optional sub blocks for charges, discrepancies and logs, all wired into a
 * document, a view, menus and actions. The constructor first fixes the ApplicationHome. It then
 * creates each block through its own factory method and attaches the optional sub blocks in an
 * order read from app settings. Only after that does it build the Document and its view, so the
 * later actions see the final block tree. Index locals record where each optional sub block landed
 * and stay at -1 for a hidden block, so the matching actions are skipped. getBlocks,
 * getApplicationView, action and close expose and drive the finished instance.
 */
package com.solrolin.app.trucknoten;

import com.bririren.beans.Csaccmas;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.bririren.pst.entity.Charge3pl;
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
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Truckmas;
import com.bririren.pst.entity.TrucknoteDiscrepancy;
import com.bririren.pst.entity.TrucknoteLog;
import com.bririren.pst.entity.Trucknotechg;
import com.bririren.pst.entity.Trucknoteline;
import com.bririren.pst.entity.Trucknotemas;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.ArrayList;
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

/**
 * Application entry for the truck note screen; all blocks, the document and the view are final and
 * created once in the constructor, so each accessor below returns the same objects for the life of
 * the instance.
 */
public class TRUCKNOTEN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists all five blocks, including any whose display was switched off by a setting of N;
     * hidden blocks are created but never attached under the header block.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    trucknotemasBlock,
                    trucknotelineBlock,
                    trucknotechgBlock,
                    trucknoteDiscrepancyBlock,
                    trucknoteLogBlock
                };
    }

    /**
     * Returns 0 when the view's cleanup succeeds; if cleanup throws, the throwable is logged and 1
     * is returned, so a failing cleanup never propagates to the caller.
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

    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext)valueContext;
            // A source compound view takes precedence over sample beans; when both are null
            // nothing is opened and the call still returns null.
            if(openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if(openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if(valueContext instanceof AddDocumentActionValueContext) {
            // Adding a document uses only the source compound view; any other context type falls
            // through both branches untouched.
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext)valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        // Always null, whatever the context type, so callers get no result context back from this
        // application.
        return null;
    }

    /**
     * Builds the header block, passing null for the second Block argument where each sub block
     * factory passes its DBT class. It reads applicationHome and bundle, so it must run after the
     * constructor assigns applicationHome; bundle is a field initializer and is therefore already
     * set by then.
     */
    private Block createTrucknotemasBlock() {
        Block block = new Block(Trucknotemas.class, null);
        // The defaults applier gets its own ApplicationHomeVariable, filled from the home's org,
        // location, charset, user and app code before it is handed over.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
                applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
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
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_AccType());
        block.addTransformSupport(SystemConstantMarks.Invtrntmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_TruckStatus());
        // Each LOV registration ties a header field to a picker list; the
        // ForeignDatabaseValidators below check a typed value against the entity behind the same
        // kind of list.
        block.registerLOVBean("truckId", LOVBeanMarks.TRUCKMAS());
        block.registerLOVBean("driverId", LOVBeanMarks.DRIVERMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("printFlg");
        block.registerReadOnlyFieldName("statusFlg");
        // Location, organisation and document date must be present; the first two are also read
        // only on the form.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // The block's accId and orgId are matched against the Csaccmas columns csId and orgId,
        // narrowed by the extra clause BusinessUtility derives for the same CSACCMAS2 list mark.
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CSACCMAS2()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        // Department and employee codes are checked together with orgId, each with the extra
        // clause for its own list mark.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // City, state, country, zone, driver, truck and vessel are checked on a single field with
        // no extra clause; only marking is checked together with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Drivermas.class, "driverId", 2));
        block.addValidator(new ForeignDatabaseValidator(Truckmas.class, "truckId", 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        // The two custom automators for driver and truck run alongside the shared ones from
        // AutomatorMarks; the account id and account type automators both receive the same three
        // field names, accId, accName and accType.
        block.addAutomator(new CustomizeDriverIdAutomator());
        block.addAutomator(new CustomizeTruckIdAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.AccIdAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        // Group captions come from the trucknoten bundle keys TRUCKNOTEN_GROUP_1 to 3; a missing
        // key makes getString throw MissingResourceException, which aborts the constructor.
        block.registerFormGroup("trucknotenGroup1", bundle.getString("TRUCKNOTEN_GROUP_1"));
        block.registerFormGroup("trucknotenGroup2", bundle.getString("TRUCKNOTEN_GROUP_2"));
        block.registerFormGroup("trucknotenGroup3", bundle.getString("TRUCKNOTEN_GROUP_3"));
        block.registerFormPair("truckId", "truckName");
        block.registerFormPair("driverId", "driverName");
        block.registerFormPair("accId", "accName");
        return block;
    }

    /**
     * Builds the line block for Trucknoteline rows, stored through TrucknotelineDBT; the
     * constructor attaches it first under the header, ahead of any optional sub block.
     */
    private Block createTrucknotelineBlock() {
        Block block = new Block(Trucknoteline.class, TrucknotelineDBT.class);
        block.setDefaultsApplier(new TrucknotelineDefaultsApplier());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        // The transform pool is set up for TmpQtydtl with the two extra columns lineMsg and
        // colorMap, registered between the name transforms and the line status flag transform.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Trucknoteline_StatusFlg());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("podId", LOVBeanMarks.PODMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // Destination fields carry a d prefix, so each validator maps the master column, cityId
        // for instance, onto the line field dcityId.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Podmas.class, "podId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", 2));
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("packlistQty");
        block.registerReadOnlyFieldName("whbintrnQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("chargeAmt");
        block.registerReadOnlyFieldName("collectAmt");
        block.registerReadOnlyFieldName("dattnTo");
        block.registerReadOnlyFieldName("termId");
        block.registerReadOnlyFieldName("totalAmt");
        block.registerReadOnlyFieldName("totalCarton");
        block.registerReadOnlyFieldName("sinvQty");
        return block;
    }

    /**
     * Builds the charge block; its defaults applier gets an ApplicationHomeVariable that, unlike
     * the header's, is not passed through initializeApplicationHomeVariable here.
     */
    private Block createTrucknotechgBlock() {
        Block block = new Block(Trucknotechg.class, TrucknotechgDBT.class);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        block.setDefaultsApplier(new TrucknotechgDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.registerLOVBean("chargeId", LOVBeanMarks.CHARGE3PL());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        // UOMREFSTK is read once while the block is built; the unit check below is added only when
        // the value is exactly N, so any other value, null included, leaves uom unchecked against
        // Stkuom.
        String sSetting = BusinessUtility.getSetting("UOMREFSTK");

        // Charge, quantity and the three price fields must be filled; discNum is also registered
        // read only below, so its value must come from something other than user typing.
        block.addValidator(new NotNullValidator("chargeId", 2));
        block.addValidator(new NotNullValidator("qty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));

        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId",
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"},
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Charge3pl.class, "chargeId", 2));
        if (sSetting != null && "N".equals(sSetting)) {
            // The line's uom field is matched against the uomId column of Stkuom.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("discNum");

        // The charge, discount, list price and net price automators run on this block, and the
        // security control built in the constructor guards discNum, discChr, listPrice and
        // netPrice with price privileges.
        block.addAutomator(new CustomizeChargeIdAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        return block;
    }

    /**
     * Builds the discrepancy block with no defaults applier; when it is shown, the constructor
     * later makes its lines read only.
     */
    private Block createTrucknoteDiscrepancyBlock() {
        Block block = new Block(TrucknoteDiscrepancy.class, TrucknoteDiscrepancyDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        block.registerLOVBean("podId", LOVBeanMarks.PODMAS());

        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Podmas.class, "podId", 2));

        block.addAutomator(AutomatorMarks.StkIdAutomator());
        return block;
    }

    /**
     * Builds the log block with only a port list and its validator; like the discrepancy block,
     * its lines are made read only when it is shown.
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
     * Orders the blocks by their map keys read as integers, using selection: each of size passes
     * scans every key and takes the block with the smallest numeric key not yet taken. Keys that
     * do not parse, including a null key for which Integer.valueOf throws, are never taken, so the
     * list can be shorter than the map. For keys 3, 1 and Y, the passes add the block at 1, then
     * the block at 3, and the third pass adds nothing.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block tempBlock = null;
            for (String sortNo : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNoInt;
                try {
                    // Catching Throwable turns any parse failure into null, which marks the key as
                    // not sortable.
                    sortNoInt = Integer.valueOf(sortNo);
                } catch (Throwable ex) {
                    sortNoInt = null;
                }
                // The contains check skips blocks placed in earlier passes, so each block is added
                // at most once.
                if (sortNoInt != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(sortNo))) {
                    if (minSortNo == null) {
                        minSortNo = sortNoInt;
                        tempBlock = sortNoSettingToBlockMapping.get(sortNo);
                    } else if (minSortNo.compareTo(sortNoInt) > 0) {
                        minSortNo = sortNoInt;
                        tempBlock = sortNoSettingToBlockMapping.get(sortNo);
                    }
                }
            }
            // tempBlock stays null once every numeric key has been used, and that pass then adds
            // nothing.
            if (tempBlock != null) {
                subBlockBySortSet.add(tempBlock);
            }
        }
        return subBlockBySortSet;
    }
    private static final Log LOG = LogFactory.getLog(TRUCKNOTEN.class);
    /**
     * Loaded as a field initializer, so it exists before the constructor body calls the block
     * factories that read captions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("trucknoten", BundleControl.getAppBundleControl());
    //Index of SubBlocks+SubViews
    //With -1 we can distinguish by positive numbers, whether sub blocks are available
    private static final int BLOCK_VIEW_INDEX_START = -1;
    private final ApplicationHome applicationHome;
    private final Block trucknotemasBlock;
    private final Block trucknotelineBlock;
    private final Block trucknotechgBlock;
    private final Block trucknoteDiscrepancyBlock;
    private final Block trucknoteLogBlock;
    private final Document document;
    private final View documentView;
    private static final String YES = "Y";

    /**
     * Without a source home, every identity value is taken from EpbSharedObjects.
     */
    public TRUCKNOTEN() {
        this(null);
    }

    public TRUCKNOTEN(ApplicationHome sourceApplicationHome) {
        // The new home takes the class's simple name as its first argument and copies charset,
        // location, organisation and user from the source home when one is given, otherwise from
        // EpbSharedObjects. It must be assigned first because every block factory and setting
        // lookup below reads it.
        this.applicationHome = new ApplicationHome(TRUCKNOTEN.class.getSimpleName(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                (sourceApplicationHome == null) ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Each DISP setting does two jobs: the value N hides that sub block, and any other value
        // also serves as its sort key. With DISPCHG 2, DISPDISCREPANCY N and DISPLOG 1, the log
        // block is placed before the charge block and the discrepancy block is never attached.
        String sSettingDispTrucknotechgSetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPCHG");
        String sSettingTrucknoteDiscrepancySetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPDISCREPANCY");
        String sSettingTrucknoteLogSetting = BusinessUtility.getAppSetting("TRUCKNOTEN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPLOG");
        // These locals start at -1 and receive a position only if their block is attached; the
        // checks at the end compare against -1 to skip actions for hidden blocks.
        int BLOCK_VIEW_INDEX_TRUCKNOTECHG = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_TRUCKNOTE_DISCREPANCY = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_TRUCKNOTE_LOG = BLOCK_VIEW_INDEX_START;

        // All five blocks are built even when some are hidden, and getBlocks returns all of them.
        trucknotemasBlock = createTrucknotemasBlock();
        trucknotelineBlock = createTrucknotelineBlock();
        trucknotechgBlock = createTrucknotechgBlock();
        trucknoteDiscrepancyBlock = createTrucknoteDiscrepancyBlock();
        trucknoteLogBlock = createTrucknoteLogBlock();

        // The line block is attached first and takes no index, so index 0 refers to the first
        // optional sub block, not to the lines.
        trucknotemasBlock.addSubBlock(trucknotelineBlock);

        // Holds every shown optional block, whether or not its setting is a number.
        Set<Block> allSubBlocks = new HashSet<Block>();

        // A null setting is not equal to N, so a missing setting shows the block.
        if (!"N".equals(sSettingDispTrucknotechgSetting)) {
            allSubBlocks.add(trucknotechgBlock);
        }
        if (!"N".equals(sSettingTrucknoteDiscrepancySetting)) {
            allSubBlocks.add(trucknoteDiscrepancyBlock);
        }
        if (!"N".equals(sSettingTrucknoteLogSetting)) {
            allSubBlocks.add(trucknoteLogBlock);
        }

        // The setting value is the map key, so when two shown blocks share a value the later put
        // replaces the earlier one. The replaced block is then absent from the sorted list and is
        // picked up by the second loop below.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(sSettingDispTrucknotechgSetting)) {
            sortNoSettingToBlockMapping.put(sSettingDispTrucknotechgSetting, trucknotechgBlock);
        }
        if (!"N".equals(sSettingTrucknoteDiscrepancySetting)) {
            sortNoSettingToBlockMapping.put(sSettingTrucknoteDiscrepancySetting, trucknoteDiscrepancyBlock);
        }
        if (!"N".equals(sSettingTrucknoteLogSetting)) {
            sortNoSettingToBlockMapping.put(sSettingTrucknoteLogSetting, trucknoteLogBlock);
        }

        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);

        // currBlockIndex is incremented before use, so the first attached optional block gets 0
        // and the next one gets 1.
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        // Blocks with numeric settings are attached first, in ascending order, and each writes its
        // position into the index local matching its template class.
        for (Block subBlock : subBlockBySortSet) {
            trucknotemasBlock.addSubBlock(subBlock);
            currBlockIndex++;
            if (subBlock.getTemplateClass() == Trucknotechg.class) {
                BLOCK_VIEW_INDEX_TRUCKNOTECHG = currBlockIndex;
            } else if (subBlock.getTemplateClass() == TrucknoteDiscrepancy.class) {
                BLOCK_VIEW_INDEX_TRUCKNOTE_DISCREPANCY = currBlockIndex;
            } else if (subBlock.getTemplateClass() == TrucknoteLog.class) {
                BLOCK_VIEW_INDEX_TRUCKNOTE_LOG = currBlockIndex;
            }

        }

        // Any shown block left unsorted, because its setting was not a number or its key was
        // overwritten, is appended next in HashSet iteration order, which is not fixed. For
        // DISPCHG Y, DISPDISCREPANCY 1 and DISPLOG Y, the discrepancy block gets 0, and the charge
        // and log blocks take 1 and 2 in either order.
        for (Block subBlock : allSubBlocks) {
            if (subBlockBySortSet.contains(subBlock)) {
                continue;
            }

            trucknotemasBlock.addSubBlock(subBlock);
            currBlockIndex++;
            if (subBlock.getTemplateClass() == Trucknotechg.class) {
                BLOCK_VIEW_INDEX_TRUCKNOTECHG = currBlockIndex;
            } else if (subBlock.getTemplateClass() == TrucknoteDiscrepancy.class) {
                BLOCK_VIEW_INDEX_TRUCKNOTE_DISCREPANCY = currBlockIndex;
            } else if (subBlock.getTemplateClass() == TrucknoteLog.class) {
                BLOCK_VIEW_INDEX_TRUCKNOTE_LOG = currBlockIndex;
            }
        }

        // The temporary collections are emptied once the blocks are attached; the index locals
        // already hold everything the later steps read.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The document is built only after the block tree is final, and the home is registered on
        // it as a value context.
        document = new Document(trucknotemasBlock);
        document.addValueContext(applicationHome);
        // discNum, discChr and netPrice require the SALEPRICE privilege, while listPrice requires
        // LISTPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");

        document.setSecurityControl(securityControl);

        // The app config is loaded once and shared by the view builder and by every action
        // constructor that takes it.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // The transition and helper groups each get their fixed list of function numbers, and each
        // is installed as a separate menu under the group's own name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, new int[]{1, 9, 11, 12, 14, 13, 15, 16});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(documentView);
        DocumentViewBuilder.installComponents(documentView, trucknotemasBlock, documentShortcutFunctionGroup.getActions(), false);
        // The transfer-from-pallet action is installed only when the TRANSFER setting for this
        // location and organisation is Y; this lookup uses the home's app code rather than the
        // literal TRUCKNOTEN used for the DISP settings.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1))) {
            DocumentViewBuilder.installComponent(documentView, trucknotemasBlock, new TransferFromPalletAction(documentView, appConfig), true);
            DocumentViewBuilder.installComponent(documentView, trucknotemasBlock, null, true);
        }
        // The scan action is bound to the line block but installed on the header block.
        ScanTrucknotelineAction scanTrucknotelineAction = new ScanTrucknotelineAction(documentView, trucknotelineBlock, appConfig);
        DocumentViewBuilder.installComponent(documentView, trucknotemasBlock, scanTrucknotelineAction, true);
        // Both push-import actions use the TRUCKNOTEMAS code with the header block as master; the
        // line version is always installed, the charge version only when the charge block is
        // attached.
        PushImportDocumentLineAction pushToTrucknotemasAction = new PushImportDocumentLineAction(
                documentView, trucknotemasBlock,
                appConfig, "TRUCKNOTEMAS", trucknotemasBlock, trucknotelineBlock);
        DocumentViewBuilder.installComponent(documentView, trucknotelineBlock, pushToTrucknotemasAction);
        // Editing while a document is being approved is allowed only when the global APPROVINGEDIT
        // setting is exactly Y.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
        // An index still at -1 means the charge block was hidden, so no push action is created for
        // it.
        if (BLOCK_VIEW_INDEX_TRUCKNOTECHG != BLOCK_VIEW_INDEX_START) {
            PushImportDocumentLineAction pushToTrucknotechgAction = new PushImportDocumentLineAction(
                    documentView, trucknotemasBlock,
                    appConfig, "TRUCKNOTEMAS", trucknotemasBlock, trucknotechgBlock);
            DocumentViewBuilder.installComponent(documentView, trucknotechgBlock, pushToTrucknotechgAction);
        }
        // When shown, discrepancy lines are read only. The view-source action reads each line's
        // srcCode, srcRecKey and srcLocId with the ACTION_VIEW_SOURCE caption, the stock quantity
        // action goes on the enquiry view, and each action is installed both as a component and as
        // a menu item.
        if (BLOCK_VIEW_INDEX_TRUCKNOTE_DISCREPANCY != BLOCK_VIEW_INDEX_START) {
            DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{trucknoteDiscrepancyBlock});
            Action viewTrucknoteDiscrepancySourceAction = new ViewSourceAction(
                    documentView, trucknoteDiscrepancyBlock, 3,
                    "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
            Action stockQuantityAction = new StockQuantityAction(documentView, trucknoteDiscrepancyBlock);
            DocumentViewBuilder.installComponent(documentView, trucknoteDiscrepancyBlock, viewTrucknoteDiscrepancySourceAction);
            EnquiryViewBuilder.installComponent(documentView, trucknoteDiscrepancyBlock, stockQuantityAction);
            DocumentViewBuilder.installMenuItem(documentView, trucknoteDiscrepancyBlock, new Action[]{viewTrucknoteDiscrepancySourceAction});
            EnquiryViewBuilder.installMenuItem(documentView, trucknoteDiscrepancyBlock, new Action[]{stockQuantityAction});
        }
        // The log block gets the same read-only lines and view-source action as the discrepancy
        // block, but no stock quantity action.
        if (BLOCK_VIEW_INDEX_TRUCKNOTE_LOG != BLOCK_VIEW_INDEX_START) {
            DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{trucknoteLogBlock});
            Action viewTrucknoteLogSourceAction = new ViewSourceAction(
                    documentView, trucknoteLogBlock, 3,
                    "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
            DocumentViewBuilder.installComponent(documentView, trucknoteLogBlock, viewTrucknoteLogSourceAction);
            DocumentViewBuilder.installMenuItem(documentView, trucknoteLogBlock, new Action[]{viewTrucknoteLogSourceAction});
        }
    }
}
