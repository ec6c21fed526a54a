/*
 * Builds a three-level document editor for Pklmas headers, their Pklline rows and each row's
 * Pkldtl rows, and exposes it through the AbstractApplication hooks. The constructor derives an
 * ApplicationHome from the caller's home, or from EpbSharedObjects when none is given. It then
 * builds the three blocks, nests them master to line to detail, wraps the root in a Document and
 * builds the View from the loaded app config before installing menus and actions. Which transfer
 * actions appear depends on per-index TRANSFER app settings read once during construction.
 * action() then routes open and add requests into that Document, and close() releases the view.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromCinv;
import com.bririren.beans.TrnPklFromDo;
import com.bririren.beans.TrnPklFromDp;
import com.bririren.beans.TrnPklFromInvout;
import com.bririren.beans.TrnPklFromInvoutr;
import com.bririren.beans.TrnPklFromInvtrni;
import com.bririren.beans.TrnPklFromInvtrnp;
import com.bririren.beans.TrnPklFromInvtrnr;
import com.bririren.beans.TrnPklFromPick;
import com.bririren.beans.TrnPklFromRns;
import com.bririren.beans.TrnPklFromRnsr;
import com.bririren.beans.TrnPklFromSampler;
import com.bririren.beans.TrnPklFromSo;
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
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.pst.entity.Pklline;
import com.bririren.pst.entity.Pklmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Shopcuststoremas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSastAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every instance field is final and assigned once during construction. Settings such as REMARKLOV,
 * BILLADDR, UOMLOV, UOMREFSTK and the TRANSFER flags are therefore read when the application is
 * created and stay fixed for this instance; a changed setting only takes effect for a new PKLN.
 */
public class PKLN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PKLN.class);
    /**
     * Instance field initializers run before the constructor body, so the bundle is ready when
     * createPklmasBlock looks up the PKLN_GROUP_n labels. A missing key makes getString throw
     * MissingResourceException and aborts construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    /**
     * Names the same header property as the literal "custId" used for the LOV registration. It is
     * reused for the document validator, the account-type automator and the initial focus field,
     * so renaming the property means changing both this constant and the literals.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private final Block pklmasBlock;
    private final Block pkllineBlock;
    private final Block pkldtlBlock;
    private final Document document;
    private final View documentView;
    /**
     * Shared by all three block builders to decide whether a "remark" LOV is registered. Only the
     * exact value "Y" enables it, so a null or unset setting leaves every block without the remark
     * LOV.
     */
    private final String remarklovSetting;

    /**
     * Passing null makes the other constructor take charset, location, organisation and user from
     * EpbSharedObjects instead of a calling application.
     */
    public PKLN() {
        this(null);
    }

    /**
     * Each of the four identity values falls back independently to EpbSharedObjects only when
     * sourceApplicationHome is null. The application code is always this class's simple name,
     * "PKLN", which later keys the TRANSFER and MULTRN app settings and the chat room action.
     */
    public PKLN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(
                PKLN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // This must stay before the block builders. They read this.remarklovSetting, and a final
        // field read through a method call before its assignment is still null. Moving this line
        // down would silently drop the remark LOV from all three blocks.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // The builders read applicationHome (and bundle), so they must run after both exist. The
        // detail block is built last, but it is only attached under the line block afterwards.
        pklmasBlock = createPklmasBlock();
        pkllineBlock = createPkllineBlock();
        pkldtlBlock = createPkldtlBlock();
        // Only the root block goes to the Document. The line and detail blocks reach it solely
        // through these two addSubBlock calls, so the nesting order master, line, detail is set
        // here.
        pklmasBlock.addSubBlock(pkllineBlock);
        pkllineBlock.addSubBlock(pkldtlBlock);
        document = new Document(pklmasBlock);
        document.addValueContext(applicationHome);
        PklnSecurityControl securityControl = new PklnSecurityControl();
        document.setSecurityControl(securityControl);
        // The single appConfig loaded here is shared by the view builder, both
        // PushImportDocumentLineAction instances and every transfer action, so all of them see the
        // same configuration.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        //Installing buttons and menus for document (function ids)
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup =
                new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 12, 4, 5, 19, 11});
        // The function id arrays are passed to each group as given. Changing an array changes
        // which entries the installed menus offer.
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup =
                new DocumentHelperFunctionGroup(documentView, new int[]{1, 11, 12, 14, 13, 10, 18, 19, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // Shortcut actions and the chat room action go on the master block with the flag false,
        // while the scan-transfer and transfer actions further down pass true.
        DocumentViewBuilder.installComponents(documentView, pklmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, pklmasBlock, new OpenChatRoomAction(documentView, pklmasBlock, applicationHome.getAppCode()), false);
        // Two import actions are installed with the same "PKLMAS" key and root block. The second
        // argument is the parent of the target block: pklmasBlock when importing into lines, and
        // pkllineBlock (next line) when importing into details.
        DocumentViewBuilder.installComponent(documentView, pkllineBlock, new PushImportDocumentLineAction(documentView, pklmasBlock, appConfig, "PKLMAS", pklmasBlock, pkllineBlock));
        DocumentViewBuilder.installComponent(documentView, pkldtlBlock, new PushImportDocumentLineAction(documentView, pkllineBlock, appConfig, "PKLMAS", pklmasBlock, pkldtlBlock));

        // Installed on the master block, unlike the transfer-from actions below, which all attach
        // to the line block.
        Action pklScanTransferAction = new PklTransferAction(documentView, pklmasBlock);
        DocumentViewBuilder.installComponent(documentView, pklmasBlock, pklScanTransferAction, true);

        // The print action is installed through EnquiryViewBuilder rather than
        // DocumentViewBuilder, but on the same documentView and master block.
        final PkllinePrintAction pkllinePrintAction = new PkllinePrintAction(documentView, pklmasBlock);
        EnquiryViewBuilder.installComponent(documentView, pklmasBlock, pkllinePrintAction);

        // transfer actions, each enabled by its own TRANSFER app setting
        String multrnSetting = BusinessUtility.getAppSetting(applicationHome, "MULTRN");

        // Each TRANSFER index is looked up separately for this app code, location and
        // organisation. Only an exact "Y" installs the matching action, so null or any other value
        // leaves it out. Index 1 maps to So, 2 Dp, 3 Do, 4 Pick, 5 Invtrni, 6 Invout, 7 Invoutr, 8
        // Invtrnp, 9 Invtrnr, 10 Sampler, 11 Rnsr, 12 Rns, 13 Sa and 14 Cinv. All of them receive
        // the same MULTRN value read once above.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromSoAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromDpAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromDoAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromPickAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromInvtrniAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 6))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromInvoutAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 7))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromInvoutrAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 8))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromInvtrnpAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 9))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromInvtrnrAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 10))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromSamplerAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 11))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromRnsrAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 12))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromRnsAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 13))) {
            // Index 13 installs TransferFromSaAction. Keep the index-to-action pairing in step
            // with the TRANSFER settings when reordering these blocks.
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromSaAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 14))) {
            DocumentViewBuilder.installComponent(documentView, pkllineBlock, new TransferFromCinvAction(documentView, pkllineBlock, appConfig, multrnSetting), true);
        }
        // Both detail-level actions are installed as components and then each added through its
        // own installMenuItem call, so they appear as two separate single-action menu entries
        // rather than one group.
        Action stockQuantityActionForKit = new StockQuantityAction(documentView, pkldtlBlock);
        Action viewSastAction = new ViewSastAction(documentView, pkldtlBlock);
        DocumentViewBuilder.installComponent(documentView, pkldtlBlock, stockQuantityActionForKit);
        DocumentViewBuilder.installComponent(documentView, pkldtlBlock, viewSastAction);
        DocumentViewBuilder.installMenuItem(documentView, pkldtlBlock, new Action[]{stockQuantityActionForKit});
        DocumentViewBuilder.installMenuItem(documentView, pkldtlBlock, new Action[]{viewSastAction});

        //allow editing while approving
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built once in the constructor; each call yields the same instance.
     */
    public View getApplicationView() {
        return documentView;
    }

    /**
     * A new array is built on every call. The first three entries are the live blocks used by the
     * document. The remaining thirteen are fresh Block objects for the TrnPklFrom beans, with a
     * null second argument, created anew each time, in the order listed with Cinv last.
     */
    public Block[] getBlocks() {
        return new Block[]{pklmasBlock, pkllineBlock, pkldtlBlock, new Block(TrnPklFromDo.class, null), new Block(TrnPklFromDp.class, null), new Block(TrnPklFromInvout.class, null), new Block(TrnPklFromInvoutr.class, null), new Block(TrnPklFromInvtrni.class, null), new Block(TrnPklFromInvtrnp.class, null), new Block(TrnPklFromInvtrnr.class, null), new Block(TrnPklFromPick.class, null), new Block(TrnPklFromRns.class, null), new Block(TrnPklFromRnsr.class, null), new Block(TrnPklFromSampler.class, null), new Block(TrnPklFromSo.class, null), new Block(TrnPklFromCinv.class, null)
        };
    }

    /**
     * closeCondition is not consulted. The result is 0 when documentView.cleanup() completes and 1
     * when it throws anything at all: catching Throwable also covers Errors, which are logged with
     * this application as the message.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    /**
     * Always returns null. An open request prefers a source compound view. It falls back to source
     * sample beans only when the compound view is null, and does nothing when both are null. An
     * add request uses only the source compound view. Any other ValueContext type is ignored.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();

            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }

        return null;
    }

    /**
     * Reads the applicationHome, bundle and remarklovSetting fields, so it may only run after the
     * constructor has assigned them.
     */
    private Block createPklmasBlock() {
        Block block = new Block(Pklmas.class, null);
        //setup defaults applier
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The argument order here is org, location, charset, user, app code, which differs from
        // the charset, location, org, user order of the ApplicationHome constructor above; keep it
        // as written when editing.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PklmasDefaultsApplier(applicationHomeVariable));
        //setup transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        // The Dcity, Dcountry, Dstate and Dzone name supports are registered in addition to their
        // plain counterparts, so each d-prefixed id field gets its own name lookup.
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._GenDocFlg());
        block.addTransformSupport(SystemConstantMarks.Pklmas_PklType());
        //setup LOV bean
        block.registerLOVBean("custId", LOVBeanMarks.SHOPCUSTSTOREFORPKL());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1EDIT());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2EDIT());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3EDIT());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Several fields share one LOV mark: countryId and dcountryId share COUNTRY, zoneId and
        // dzoneId share ZONE, dlyAddrKey and billAddrKey share CUSTOMERADDR, and empId and empId2
        // share EMPEDIT. City and state, by contrast, use separate CITY/DCITY and STATE/DSTATE
        // marks for the d-prefixed fields.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("dlyAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("billAddrKey", LOVBeanMarks.CUSTOMERADDR());
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("dattnTo", LOVBeanMarks.CUSTCONTACTDETAIL());
        // This same exact-"Y" check is repeated in the line and detail builders, so all three
        // blocks either have the remark LOV or all lack it.
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //setup read-only field
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        // Source reference fields and the two totals are read-only on the header, so users cannot
        // type over them.
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("totalAmount");
        block.registerReadOnlyFieldName("totalQty");
        //setup billaddr read only
        String billAddrSetting = BusinessUtility.getSetting("BILLADDR");
        // Any value other than exactly "Y" locks the bill address fields, including null and
        // lowercase "y" because equals is case-sensitive. For example, BILLADDR unset makes
        // billAddrKey, the address lines, phone, city/state/country/zone, postalcode and fax all
        // read-only.
        if (!"Y".equals(billAddrSetting)) {
            block.registerReadOnlyFieldName("billAddrKey");
            block.registerReadOnlyFieldName("addrName");
            block.registerReadOnlyFieldName("address1");
            block.registerReadOnlyFieldName("address2");
            block.registerReadOnlyFieldName("address3");
            block.registerReadOnlyFieldName("address4");
            block.registerReadOnlyFieldName("phone");
            block.registerReadOnlyFieldName("cityId");
            block.registerReadOnlyFieldName("stateId");
            block.registerReadOnlyFieldName("countryId");
            block.registerReadOnlyFieldName("zoneId");
            block.registerReadOnlyFieldName("postalcode");
            block.registerReadOnlyFieldName("fax");
        }
        //setup validator
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Unlike most checks, this one passes two name lists: csId/orgId and custId/orgId, since
        // the header field is named custId. The empId2 check and the d-prefixed address checks
        // below likewise give a second name for the header field.
        block.addValidator(new ForeignDatabaseValidator(Shopcuststoremas.class, new String[]{"csId", "orgId"}, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // empId and empId2 are both checked against EpEmp, each with its own LOV bean, so either
        // employee field can fail validation independently.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, new String[]{"empId2"}, block.getLOVBean("empId2"), 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
        block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", block.getLOVBean("salescat1Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", block.getLOVBean("salescat2Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", block.getLOVBean("salescat3Id"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        // The d-prefixed address ids are validated against the same entities as their plain
        // counterparts, using the three-string form that names the header field separately.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));

        // The document date check follows the field-level not-null and foreign-key checks, which
        // include a not-null rule on docDate.
        block.addValidator(new DocDateValidator());

        // Only the customer property is supplied; the other two arguments are null.
        block.addValidator(new LegacyDocumentHeadRelatedInformationValidator(PROPERTY_CUST_ID, null, null));

        //setup automator
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument(PROPERTY_CUST_ID, "name", "pklType"));
        // Automators are registered in this order, with the two customized supplier and customer
        // automators ahead of the framework's customer and currency automators.
        block.addAutomator(new CustomizesSuppIdAutomator());
        block.addAutomator(new CustomizeCustIdAutomator());
        block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());

        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.DlyAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.BillAddrKeyAutomator());
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.DcityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(AutomatorMarks.DstateIdAutomator());
        block.addAutomator(new CustomizeDattnToAutomator());
        // The postal code automators are added only when POSTALCONT is exactly "Y" and POSTALURL
        // is non-null and longer than 8 characters. An 8-character value is skipped, while 9 or
        // more passes. One automator pairs postalcode with address1 and the other pairs
        // dpostalcode with daddress1, both using the same URL.
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
            }
        }

        //setup group
        block.registerFormGroup("pklnGroup1", bundle.getString("PKLN_GROUP_1"));
        // Labels come from the pkln bundle keys PKLN_GROUP_1 to PKLN_GROUP_6; any missing key
        // throws during construction.
        block.registerFormGroup("pklnGroup2", bundle.getString("PKLN_GROUP_2"));
        block.registerFormGroup("pklnGroup3", bundle.getString("PKLN_GROUP_3"));
        block.registerFormGroup("pklnGroup4", bundle.getString("PKLN_GROUP_4"));
        block.registerFormGroup("pklnGroup5", bundle.getString("PKLN_GROUP_5"));
        block.registerFormGroup("pklnGroup6", bundle.getString("PKLN_GROUP_6"));
        //setup pair
        block.registerFormPair("suppId", "suppName");
        // Pairs an id field with the field it is shown next to on the form, for example currId
        // beside currRate.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("custId", "name");
        block.registerFormPair("dlyAddrKey", "daddrName");
        block.registerFormPair("billAddrKey", "addrName");
        //setup focus field
        block.setRequestFocusFieldName(PROPERTY_CUST_ID);
        // The finished block has no sub-blocks yet; the constructor attaches the line block
        // afterwards.
        return block;
    }

    private Block createPkllineBlock() {
        // Unlike the header, which passes null, the line block supplies PkllineDBT as its second
        // class.
        Block block = new Block(Pklline.class, PkllineDBT.class);
        //setup calculator
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        // The same calculator instance is both registered on the block and handed to the defaults
        // applier, so the applier works with the very object that computes the lineNo maximum for
        // this block.
        block.addCalculator(maxLineNoCalculator);
        //setup defaults applier
        block.setDefaultsApplier(new PkllineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        //setup duplicate resetter
        block.setDuplicateResetter(new PkllineDuplicateResetter());
        //setup transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // The pool is set up for the lineMsg and colorMap properties; the plain transform supports
        // are added around it.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        //setup lov bean
        block.registerLOVBean("carton", LOVBeanMarks.WHPACKAGE());
        // Same exact-"Y" REMARKLOV rule as the header block.
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //setup read-only field
        block.registerReadOnlyFieldName("lineTotalQty");
        // Keys linking a line to its header and the trucknote reference fields are read-only, so
        // they can only be set by code, not typed.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("trucknoteLocId");
        block.registerReadOnlyFieldName("trucknoteRecKey");
        block.registerReadOnlyFieldName("trucknoteLineRecKey");
        block.registerReadOnlyFieldName("trucknoteDocId");
        //setup validator
        block.addValidator(new NotNullValidator("grossWt", 2));
        // Every dimension and weight field, including the property spelled "volumn", must be
        // non-null for a line to pass validation.
        block.addValidator(new NotNullValidator("measureL", 2));
        block.addValidator(new NotNullValidator("measureW", 2));
        block.addValidator(new NotNullValidator("measureH", 2));
        block.addValidator(new NotNullValidator("volumn", 2));
        block.addValidator(new NotNullValidator("netWt", 2));
        block.addValidator(new NotNullValidator("totalGrossWt", 2));
        block.addValidator(new NotNullValidator("totalNetWt", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        //setup automator
        block.addAutomator(new CustomizeMeasureHAutomator("measureW"));
        // One automator class is registered three times, once per dimension field W, H and L, each
        // instance bound to its own property name.
        block.addAutomator(new CustomizeMeasureHAutomator("measureH"));
        block.addAutomator(new CustomizeMeasureHAutomator("measureL"));

        // Returned unattached; the constructor links it under the header and then hangs the detail
        // block beneath it.
        return block;
    }

    private Block createPkldtlBlock() {
        // Like the line block, the detail block supplies its own DBT class, PkldtlDBT.
        Block block = new Block(Pkldtl.class, PkldtlDBT.class);

        //setup Calculator
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("itemNo");
        // Despite the variable name, this calculator tracks itemNo. The same instance goes to the
        // defaults applier, mirroring the lineNo setup of the line block.
        block.addCalculator(maxLineNoCalculator);

        //setup defaults applier
        block.setDefaultsApplier(new PkldtlDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        //setup duplicate resetter
        block.setDuplicateResetter(new PkldtlDuplicateResetter());
        //setup transform support

        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        // Attribute, unit-of-measure, source-code and stock-name name supports let the detail rows
        // show names alongside their ids.
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());

        //setup lov bean
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        // UOMLOV is read once and used twice: here to pick the uom LOV, and again below to pick
        // the uom validator, so both choices always agree.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        // Only exactly "N" selects SALESUOMREFSTK; null or any other value selects STKUOM.
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.SALESUOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        // stkattr1 and stkattr2 use the stock-specific attribute LOVs, while 3 to 5 use the
        // detail-table LOVs, matching how they are validated below.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //setup read-only field
        block.registerReadOnlyFieldName("mainRecKey");
        // Link keys, source references, attribute ids, uomId and skuId are read-only. Users pick
        // stkattrN or uom values, and the paired id fields are filled by code.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("skuId");
        //setup validator
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        // Name, both quantities and unitWeight must be non-null on every detail row.
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        // Uses the same PLUMASSALECUST key as the pluId LOV registered above.
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        // The uom validators are added only when UOMREFSTK is "N" or "S". Inside, UOMLOV "N" adds
        // CustomizeUomValidator, otherwise the "uom" variant, and then the no-arg variant is
        // always added. For example, UOMREFSTK "S" with UOMLOV unset gives two validators, ("uom")
        // and (); UOMREFSTK "Y" or null gives none.
        if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
            }
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
        }
        // Attributes 1 and 2 are checked by stkId plus the attribute value, while 3 to 5 are
        // checked by their stkattrNId plus value. The following five checks then validate each
        // stkattrNId on its own.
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

        //setup automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        // The customized stock automator follows the framework one. The quantity-related
        // automators come next in a fixed order: carton, uom qty, pack, stock qty, then unit
        // weight.
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(new CustomizeCartonQtyAutomator());
        block.addAutomator(new CustomizeUomQtyAutomator());
        // A second CustomizeUomQtyAutomator is added with explicit uomQty/uomRatio arguments
        // alongside the no-arg one, so two instances of this class are active on the detail block.
        block.addAutomator(new CustomizeUomQtyAutomator("uomQty", "uomRatio", "uomRatio"));
        block.addAutomator(new CustomizePackQtyAutomator());
        block.addAutomator(new CustomizeStkQtyAutomator());
        block.addAutomator(new CustomizeUnitWeightAutomator());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());

        // With STKNAMEUOM exactly "Y", rows get a stock-name tooltip plus a red comparison tooltip
        // between uom and uomId. Otherwise they get a plain tooltip on the name column. The remark
        // tooltip after this branch is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));

        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // Returned unattached; the constructor adds it under the line block as the deepest level.
        return block;
    }
}
