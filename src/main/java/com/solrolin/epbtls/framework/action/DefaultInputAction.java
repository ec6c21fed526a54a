/*
 * Configures a goods-input screen and fills and commits its rows: a filter block over StkmasGinput
 * for picking stock, an input grid of TmpGinput rows, and an ordered set of price, stock and
 * history info blocks. The constructor turns the destination app code into an input type and a set
 * of final history-view flags. The setup methods and applyDefaults read these flags later, so they
 * cannot change after construction. setupInputBlock calls getLineNoList first, which loads
 * existing line numbers into the shared values list that the line-number calculator uses when
 * applyDefaults numbers new rows. On confirm, doConfirmInput stamps each row with target and
 * reference keys, pushes the rows from a worker thread behind a modal progress dialog, and then
 * reloads the destination header.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Enqrns;
import com.bririren.beans.Hiscrn;
import com.bririren.beans.Hisdn;
import com.bririren.beans.Hisdrn;
import com.bririren.beans.Hisgr;
import com.bririren.beans.Hispo;
import com.bririren.beans.Hisquot;
import com.bririren.beans.Hisrnc;
import com.bririren.beans.Hisso;
import com.bririren.beans.Onorder;
import com.bririren.beans.Shipmentschedule;
import com.bririren.beans.StkmasGinput;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.InputAction;
import com.bririren.framework.InputAdapter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAlt;
import com.bririren.pst.entity.StkmasRet;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultMatrixAdapter;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.infothread.EnqrnsDBT;
import com.solrolin.epbtls.framework.action.infothread.HiscrnDBT;
import com.solrolin.epbtls.framework.action.infothread.HisdnDBT;
import com.solrolin.epbtls.framework.action.infothread.HisdrnDBT;
import com.solrolin.epbtls.framework.action.infothread.HisgrDBT;
import com.solrolin.epbtls.framework.action.infothread.HispoDBT;
import com.solrolin.epbtls.framework.action.infothread.HisquotDBT;
import com.solrolin.epbtls.framework.action.infothread.HisrncDBT;
import com.solrolin.epbtls.framework.action.infothread.HissoDBT;
import com.solrolin.epbtls.framework.action.infothread.InvStoreAttrDBT;
import com.solrolin.epbtls.framework.action.infothread.OnorderDBT;
import com.solrolin.epbtls.framework.action.infothread.PbColorSwitch;
import com.solrolin.epbtls.framework.action.infothread.PurchasePriceBeanBufferingThread;
import com.solrolin.epbtls.framework.action.infothread.SellingPriceBeanBufferingThread;
import com.solrolin.epbtls.framework.action.infothread.ShipmentscheduleDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasAltDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasGinputDBT;
import com.solrolin.epbtls.framework.action.infothread.StkmasRetDBT;
import com.solrolin.epbtls.framework.action.infothread.SuppInfoBeanBufferingThread;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.MaxCalculator;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Final, so this is the whole behavior. The framework calls setupFilterBlock, setupInputBlock and
 * setupInfoBlocks to build the screen. It calls applyDefaults for each new or picked row, through
 * the DefaultsApplier link that setupInputBlock registers. It commits through confirmInput or
 * through the input adapter. Most per-instance choices are frozen as final fields in the
 * constructor, so a different destination app code needs a new instance.
 */
final public class DefaultInputAction extends InputAction implements DefaultsApplier {

    private static final Log LOG = LogFactory.getLog(DefaultInputAction.class);
    /**
     * Input type codes, compared only by equality with inputType. In setupFilterBlock and
     * setupInputBlock, inventory and other types share the last else branch, so they get the same
     * stock and PLU LOVs. In setupInfoBlocks, every type except purchase gets the selling price
     * block.
     */
    private static final int INPUT_TYPE_PURCHASE = 0;
    private static final int INPUT_TYPE_SALES = 1;
    private static final int INPUT_TYPE_INVENTORY = 2;
    private static final int INPUT_TYPE_OTHERS = 3;
    /**
     * PropertyUtils.describe reports getClass() as a property named class, which has no setter.
     * Both copy loops in the confirm worker skip that name, so BeanUtils.setProperty is never
     * asked to write it.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Bean property names read and written by reflection through BeanUtils and PropertyUtils, on
     * the destination header, the picked bean and the saved lines. Each must match a getter
     * exactly. A misspelt name, or one the bean lacks, throws, and applyDefaults and
     * doConfirmInput then catch and log it.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_SALETYPE_ID = "saletypeId";
    private static final String PROPERTY_SUOM_ID = "suomId";
    private static final String PROPERTY_PUOM_ID = "puomId";
    private static final String PROPERTY_UOM_ID = "uomId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_MODEL = "model";
    private static final String PROPERTY_STKATTR1_ID = "stkattr1Id";
    private static final String PROPERTY_STKATTR2_ID = "stkattr2Id";
    private static final String PROPERTY_STKATTR3_ID = "stkattr3Id";
    private static final String PROPERTY_STKATTR4_ID = "stkattr4Id";
    private static final String PROPERTY_STKATTR5_ID = "stkattr5Id";
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    private static final String PROPERTY_UNIT_WEIGHT = "unitWeight";
    private static final String PROPERTY_UNIT_WEIGHT_UOM = "unitWeightUom";
    private static final String PROPERTY_VOLUMN = "volumn";
    private static final String PROPERTY_HS_ID = "hsId";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_LIST_PRICE = "listPrice";
    private static final String PROPERTY_DISC_CHR = "discChr";
    private static final String PROPERTY_DISC_NUM = "discNum";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_PB_CODE = "pbCode";
    private static final String PROPERTY_PB_PRICE = "pbPrice";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_REF_LOC_ID = "refLocId";
    private static final String PROPERTY_STORE_ID1 = "storeId1";
    private static final String PROPERTY_STORE_ID2 = "storeId2";
    /**
     * Line type given to rows typed in by hand, when applyDefaults runs without picking. Picked
     * rows take their line type from the selected bean instead.
     */
    private static final Character STOCKITEM = new Character('S');
    /**
     * Short aliases of the BigDecimal constants, used for default values and for the max-plus-one
     * line number arithmetic in applyDefaults.
     */
    private static final java.math.BigDecimal ZERO = BigDecimal.ZERO;
    private static final java.math.BigDecimal ONE = BigDecimal.ONE;
    /**
     * Weight unit written on manual rows only. Picked rows take their weight unit from the bean
     * when it has one, else from the stock master.
     */
    private static final String KG = "Kg";
    /**
     * Separator placed between the action name and the in-process message in the progress dialog
     * title while the push runs.
     */
    private static final String CONNECTOR = " - ";
    /**
     * Preferred pixel size of the indeterminate progress bar. The dialog is packed around it, so
     * these two values set the dialog's size.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    /**
     * Only an exact match with the GINPUTEXIT setting turns the custom confirm path on. A null
     * setting or any other text leaves it off.
     */
    private static final String YES = "Y";
    /**
     * Setting ids under REF_SET_ID GINPUT that switch optional info blocks on. setupInfoBlocks
     * compares each returned SET_ID with these strings, so a row with any other id adds no block.
     */
    private static final String DISPGINPUTALT = "DISPGINPUTALT";
    private static final String DISPGINPUTRET = "DISPGINPUTRET";
    private static final String DISPGINPUTHISQUOT = "DISPGINPUTHISQUOT";
    private static final String DISPGINPUTHISSO = "DISPGINPUTHISSO";
    private static final String DISPGINPUTHISDN = "DISPGINPUTHISDN";
    private static final String DISPGINPUTHISRNC = "DISPGINPUTHISRNC";
    private static final String DISPGINPUTHISDRN = "DISPGINPUTHISDRN";
    private static final String DISPGINPUTHISCRN = "DISPGINPUTHISCRN";
    private static final String DISPGINPUTHISPO = "DISPGINPUTHISPO";
    private static final String DISPGINPUTHISGR = "DISPGINPUTHISGR";
    private static final String DISPGINPUTHISRNS = "DISPGINPUTHISRNS";
    private static final String DISPGINPUTSS = "DISPGINPUTSS";
    private static final String DISPGINPUTONORDER = "DISPGINPUTONORDER";
    /**
     * Quantity every new row starts with, used as uomQty and as the base for stkQty. It comes from
     * getDefQty at the end of construction. It can be null for QUOTN and SON, and then new rows
     * get a null uomQty.
     */
    private final BigDecimal defqty;
    /**
     * True when GINPUTEXIT is Y. It turns confirmInput into a no-op, makes the input adapter
     * report a custom confirm, and selects batch key reservation and the line refresh step in
     * doConfirmInput.
     */
    private final boolean isCustomizeInput;
    /**
     * Bean class of the destination's line block. Its simple name, in database style, names the
     * line table that getLineNoList reads line numbers from and that the confirm worker pulls
     * saved lines from.
     */
    private final Class templateClass;
    /**
     * Library message bundle loaded once per instance for dialog texts and the progress title. A
     * key missing from the bundle makes getString throw inside the calling method.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * One of the INPUT_TYPE constants. It is chosen from the destination app code in the
     * constructor and read by every setup method and by applyDefaults to pick LOVs, privileges and
     * pricing.
     */
    private final int inputType;
    /**
     * Permission flags for the history info blocks, computed once from the session user and
     * location at construction. A false flag keeps the matching block out even when its display
     * setting is present.
     */
    private final boolean canViewHisquot;
    private final boolean canViewHisso;
    private final boolean canViewHisdn;
    private final boolean canViewHisrnc;
    private final boolean canViewHispo;
    private final boolean canViewHisgr;
    private final boolean canViewEnqrns;
    private final boolean canViewHiscrn;
    private final boolean canViewHisdrn;
    /**
     * Destination app code, also passed to the base class. Setup and default logic branch on its
     * exact text, so codes are case-sensitive here.
     */
    private final String destinationAppCode;
    /**
     * Tracks the highest lineNo in the grid. It stays null when getLineNoList loaded nothing, and
     * both numbering steps in applyDefaults then leave lineNo unset.
     */
    private MaxCalculator maxLineNoCalculator;
    /**
     * Existing line numbers of the destination. The same list instance is handed to the
     * calculator, and getLineNoList clears and refills it in place rather than replacing it.
     */
    private final java.util.List<Number> values = new ArrayList<Number>();
    /**
     * Stock-by-store info block, created with the instance. setupInfoBlocks configures it on each
     * call and always places it straight after the price block.
     */
    private final Block invStoreAttrBlock = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
    /**
     * Adapter handed to the framework in the constructor. It reports whether the custom confirm
     * path is active and routes that confirm into doConfirmInput.
     */
    private final InputAdapter inputAdapter;

    /**
     * Index-based form kept for older callers. The index is boxed and resolved to a block in the
     * private constructor, where a negative index means the action's own block.
     */
    @Deprecated
    public DefaultInputAction(View clientDocumentView, int clientRecoveringSampleBlockViewIndex, Properties clientConfig, String destinationAppCode) {
        // The Object cast picks the private constructor. The Block overload could not take an
        // Integer in any case.
        this(clientDocumentView, (Object) Integer.valueOf(clientRecoveringSampleBlockViewIndex), clientConfig, destinationAppCode);
    }

    /**
     * Preferred form. The caller names the block whose template class describes the destination's
     * line rows, so no index lookup is needed.
     */
    public DefaultInputAction(View clientDocumentView, Block clientRecoveringSampleBlock, Properties clientConfig, String destinationAppCode) {
        // Without the Object cast, this call would resolve to this same constructor, which Java
        // rejects as a recursive constructor invocation.
        this(clientDocumentView, (Object) clientRecoveringSampleBlock, clientConfig, destinationAppCode);
    }

    /**
     * Shared constructor. It passes the block or index to InputAction, derives the line template
     * class and reads GINPUTEXIT. It then sorts the destination code into one of five branches,
     * each assigning every final permission flag as Java requires, and last computes the default
     * quantity.
     */
    private DefaultInputAction(View clientDocumentView, Object clientRecoveringSampleBlockViewIndexOrBlock, Properties clientConfig, String destinationAppCode) {
        super(clientDocumentView, clientRecoveringSampleBlockViewIndexOrBlock, clientConfig, destinationAppCode);
        // The deprecated int constructor passes an Integer, read as the base class reads it: the
        // top block (the action's block) for a negative index, else that sub-block of it.
        templateClass = (clientRecoveringSampleBlockViewIndexOrBlock instanceof Integer
                ? (Integer) clientRecoveringSampleBlockViewIndexOrBlock < 0 ? block : block.getSubBlocks()[(Integer) clientRecoveringSampleBlockViewIndexOrBlock]
                : (Block) clientRecoveringSampleBlockViewIndexOrBlock).getTemplateClass();
        // When the GINPUTEXIT setting is "Y", the custom confirm path is chosen and confirmInput
        // stops doing the transfer itself.
        isCustomizeInput = YES.equals(BusinessUtility.getSetting("GINPUTEXIT"));
        // Installs the matrix adapter on the base class before the input adapter is registered
        // further down.
        super.setMatrixAdapter(new DefaultMatrixAdapter());
        this.destinationAppCode = destinationAppCode;
        // The anonymous adapter reads isCustomizeInput, which is already assigned above, and calls
        // the private doConfirmInput of this same instance.
        inputAdapter = new InputAdapter() {
            @Override
            public boolean isCustomConfirm() {
                return isCustomizeInput;
            }

            @Override
            public boolean customConfirm(List<Object> negativeObjects, List<Object> positiveObjects) {
                // The framework passes the negative list first, while doConfirmInput takes the
                // positive list first, hence the swapped order.
                return doConfirmInput(positiveObjects, negativeObjects);
            }
        };
        // The destination app code decides the input type, which drives LOV choices, price lookups
        // and privileges. Sales codes also check the user's rights to view past sales documents at
        // the current location.
        if ("QUOTN".equals(destinationAppCode) || "SON".equals(destinationAppCode)
                || "DPN".equals(destinationAppCode) || "DNN".equals(destinationAppCode)
                || "RNCRN".equals(destinationAppCode) || "RNCN".equals(destinationAppCode)
                || "INVN".equals(destinationAppCode) || "CINVN".equals(destinationAppCode)
                || "CRNRN".equals(destinationAppCode) || "CRNN".equals(destinationAppCode)
                || "DRNN".equals(destinationAppCode) || "SAMPLERN".equals(destinationAppCode)
                || "SAMPLEIN".equals(destinationAppCode) || "SAMPLETRN".equals(destinationAppCode)
                || "SAMPLETN".equals(destinationAppCode) || "SAN".equals(destinationAppCode)
                || "SBOOKINGN".equals(destinationAppCode) || "REPLACERN".equals(destinationAppCode)
                || "REPLACEIN".equals(destinationAppCode) || "REPLACETRN".equals(destinationAppCode)
                || "REPLACETN".equals(destinationAppCode)) {
            // Sales destinations. Each sales-side history flag comes from a live permission check,
            // while the Hispo, Hisgr and Enqrns flags stay false, so a sales screen never shows
            // those blocks.
            inputType = INPUT_TYPE_SALES;
            // Location and user come from the shared session objects, not from the application
            // home that the rest of the class uses.
            String locId = EpbSharedObjects.getLocId();
            String userId = EpbSharedObjects.getUserId();
            canViewHisquot = BusinessUtility.canViewApp(locId, userId, "QUOT");
            canViewHisso = BusinessUtility.canViewApp(locId, userId, "SO");
            canViewHisdn = BusinessUtility.canViewApp(locId, userId, "DN");
            canViewHisrnc = BusinessUtility.canViewApp(locId, userId, "RNC");
            canViewHiscrn = BusinessUtility.canViewApp(locId, userId, "CRN");
            canViewHisdrn = BusinessUtility.canViewApp(locId, userId, "DRN");
            canViewHispo = false;
            canViewHisgr = false;
            canViewEnqrns = false;
        } else if ("RFQN".equals(destinationAppCode) || "PON".equals(destinationAppCode)
                || "SPN".equals(destinationAppCode) || "GRN".equals(destinationAppCode)
                || "RNSRN".equals(destinationAppCode) || "RNSN".equals(destinationAppCode)
                || "SINVN".equals(destinationAppCode) || "SSN".equals(destinationAppCode)
                || "SCRNRN".equals(destinationAppCode) || "SCRNN".equals(destinationAppCode)
                || "SDRNRN".equals(destinationAppCode) || "SDRNN".equals(destinationAppCode)
                || "SQCN".equals(destinationAppCode) || "PRNN".equals(destinationAppCode)) {
            // Purchase destinations. All sales-side history flags are false, so at most the Hispo,
            // Hisgr and Enqrns blocks can appear, and for PRNN none of them can.
            inputType = INPUT_TYPE_PURCHASE;
            String locId = EpbSharedObjects.getLocId();
            String userId = EpbSharedObjects.getUserId();
            canViewHisquot = false;
            canViewHisso = false;
            canViewHisdn = false;
            canViewHisrnc = false;
            canViewHiscrn = false;
            canViewHisdrn = false;
            // A PRNN destination never shows purchase history, even when the user can view PO, GR
            // or RNS.
            canViewHispo = "PRNN".equals(destinationAppCode) ? false : BusinessUtility.canViewApp(locId, userId, "PO");
            canViewHisgr = "PRNN".equals(destinationAppCode) ? false : BusinessUtility.canViewApp(locId, userId, "GR");
            canViewEnqrns = "PRNN".equals(destinationAppCode) ? false : BusinessUtility.canViewApp(locId, userId, "RNS");
        } else if ("INVINRN".equals(destinationAppCode) || "INVINN".equals(destinationAppCode)
                || "INVOUTRN".equals(destinationAppCode) || "INVOUTPN".equals(destinationAppCode)
                || "INVOUTN".equals(destinationAppCode) || "INVTRNN".equals(destinationAppCode)
                || "INVTRNRN".equals(destinationAppCode) || "INVTRNPN".equals(destinationAppCode)
                || "INVTRNIN".equals(destinationAppCode) || "INVTRNTN".equals(destinationAppCode)) {
            // Inventory destinations show no history block at all, whatever rights the user holds,
            // and run no permission queries.
            inputType = INPUT_TYPE_INVENTORY;
            canViewHisquot = false;
            canViewHisso = false;
            canViewHisdn = false;
            canViewHisrnc = false;
            canViewHiscrn = false;
            canViewHisdrn = false;
            canViewHispo = false;
            canViewHisgr = false;
            canViewEnqrns = false;
        } else if ("OJOBN".equals(destinationAppCode)) {
            // OJOBN counts as a sales input for LOVs, privileges and pricing. Unlike the other
            // sales codes, it grants no history view, so no permission queries run.
            inputType = INPUT_TYPE_SALES;
            canViewHisquot = false;
            canViewHisso = false;
            canViewHisdn = false;
            canViewHisrnc = false;
            canViewHiscrn = false;
            canViewHisdrn = false;
            canViewHispo = false;
            canViewHisgr = false;
            canViewEnqrns = false;
        } else {
            // Any unlisted code, null included, ends here. It shows no history, gets
            // inventory-style LOVs, and applyDefaults gives its picked stock rows zero prices and
            // the default discount.
            inputType = INPUT_TYPE_OTHERS;
            canViewHisquot = false;
            canViewHisso = false;
            canViewHisdn = false;
            canViewHisrnc = false;
            canViewHiscrn = false;
            canViewHisdrn = false;
            canViewHispo = false;
            canViewHisgr = false;
            canViewEnqrns = false;
        }
        // Registered only after every final field is assigned, because the adapter reads
        // isCustomizeInput and may be called by the framework.
        setInputAdapter(inputAdapter);
        // This runs last because getDefQty relies on the application home set up by the super
        // constructor. A null result leaves the default quantity unset.
        defqty = getDefQty();
    }

    /**
     * With the custom exit enabled, the framework path returns true without work. The real confirm
     * then runs through inputAdapter.customConfirm, which calls doConfirmInput.
     */
    @Override
    public final boolean confirmInput(
            String destinationAppCode,
            Object destinationBean,
            java.util.List<Object> positiveObjects,
            java.util.List<Object> negativeObjects) {
        if (isCustomizeInput) {
            return true;
        }
        // Standard path. The framework's own confirm does the stamping, the push and the header
        // reload directly.
        return doConfirmInput(positiveObjects, negativeObjects);
    }

    @Override
    final public Block setupFilterBlock() {
        // Filter block listing StkmasGinput rows, loaded through StkmasGinputDBT. The user picks
        // stock items here, and the picked bean reaches applyDefaults as selectedBean.
        Block filterBlock = new Block(StkmasGinput.class, StkmasGinputDBT.class);
        //value context
        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            // Each shared value context is attached to the filter block, so its loader and LOVs
            // see the same header and session values as the input grid.
            filterBlock.addValueContext(valueContexts);
        }
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        filterBlock.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr1Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr2Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr3Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr4Flg());
        filterBlock.addTransformSupport(SystemConstantMarks._Stkattr5Flg());
        filterBlock.addTransformSupport(PQMarks.EpOrg_Name());
        filterBlock.addTransformSupport(PQMarks.Stkuom_Name());
        filterBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        filterBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        filterBlock.addTransformSupport(PQMarks.Stkhs_Name());
        // LOVs for the filter's lookup columns. Both user-id columns share the user LOV, and both
        // UOM columns share the stock UOM LOV.
        filterBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        filterBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        filterBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        filterBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        filterBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        filterBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        filterBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        filterBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        filterBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        filterBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        filterBlock.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        filterBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        filterBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        filterBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        filterBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        filterBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        filterBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        filterBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        filterBlock.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        filterBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        // The stock-id LOV follows the input type. Inventory and other types both fall to the last
        // branch.
        if (INPUT_TYPE_SALES == inputType) {
            filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        } else if (INPUT_TYPE_PURCHASE == inputType) {
            filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        } else {
            filterBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        }
        filterBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        //security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each price column is tied to a privilege code, and several columns share one code:
        // SALEPRICE covers discNum, discChr and netPrice, and RETAILPRICE covers all four retail
        // columns.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        filterBlock.setSecurityControl(securityControl);
        // Only QUOTN and SON get the indication switch built with PbColorSwitch. Every other
        // destination uses the plain stock image switch.
        if ("QUOTN".equals(destinationAppCode) || "SON".equals(destinationAppCode)) {
            filterBlock.setIndicationSwitch(new StockImageIndicationSwitch(new PbColorSwitch()));
        } else {
            filterBlock.setIndicationSwitch(new StockImageIndicationSwitch());
        }
        return filterBlock;
    }

    @Override
    final public Block setupInputBlock() {
        // Input grid of TmpGinput rows. No loader class is given, unlike the filter and info
        // blocks, so its rows come only from picking, typing or copying.
        Block inputBlock = new Block(TmpGinput.class, null);
        // This must run before the check below. If loading failed, values is empty and line
        // numbers are then never assigned by applyDefaults.
        getLineNoList();
        // With at least one value, for example [0], the calculator starts from that list, and
        // applyDefaults numbers the first new row 1. An empty list installs no calculator.
        if (!values.isEmpty()) {
            maxLineNoCalculator = new MaxCalculator("lineNo");
            maxLineNoCalculator.setValues(values);
            inputBlock.addCalculator(maxLineNoCalculator);
        }
        //value context
        for (ValueContext valueContexts : super.getInputActionValueContexts()) {
            inputBlock.addValueContext(valueContexts);
        }
        // All TmpGinput properties, including class, are walked, so any property not named in the
        // list below becomes read-only, including ones added to TmpGinput later.
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(TmpGinput.class);
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            final String fieldName = propertyDescriptor.getName();
            // Every TmpGinput property outside this list is read-only in the input grid.
            if (!("discChr".equals(fieldName) || "expDlyDate".equals(fieldName) || "lineNo".equals(fieldName)
                    || "lineRef".equals(fieldName) || "lineType".equals(fieldName) || "pluId".equals(fieldName)
                    || "stkId".equals(fieldName) || "name".equals(fieldName) || "model".equals(fieldName)
                    || "listPrice".equals(fieldName) || "netPrice".equals(fieldName) || "ref1".equals(fieldName)
                    || "ref2".equals(fieldName) || "ref3".equals(fieldName) || "ref4".equals(fieldName)
                    || "remark".equals(fieldName) || "stkQty".equals(fieldName) || "storeId".equals(fieldName)
                    || "taxId".equals(fieldName) || "taxRate".equals(fieldName) || "uom".equals(fieldName)
                    || "uomQty".equals(fieldName) || "uomRatio".equals(fieldName))) {
                inputBlock.registerReadOnlyFieldName(fieldName);
            }
        }
        // DISABLEUOMRATIO locks the ratio and stock quantity when set to anything other than N.
        // For example, Y or an empty string locks them, while null or N leaves them editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        //read only
        if (!(disableUomRatio == null || "N".equals(disableUomRatio))) {
            inputBlock.registerReadOnlyFieldName("uomRatio");
            inputBlock.registerReadOnlyFieldName("stkQty");
        }
        //model
        ApplicationHome applicationHome = super.getApplicationHome();
        // Only an exact N locks the model column. Null or any other value leaves model editable.
        String stkNameSetting = BusinessUtility.getAppSetting(applicationHome, "STKNAME");
        if ("N".equals(stkNameSetting)) {
            inputBlock.registerReadOnlyFieldName("model");
        }
        inputBlock.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        inputBlock.addTransformSupport(PQMarks.Storemas_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        // Sales and purchase types each get their own PLU and stock LOVs. Inventory and other
        // types share the inventory pair.
        if (inputType == INPUT_TYPE_SALES) {
            inputBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
            inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        } else if (inputType == INPUT_TYPE_PURCHASE) {
            inputBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        } else {
            inputBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            inputBlock.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        }
        inputBlock.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        //automator
        inputBlock.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        inputBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        inputBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        inputBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        inputBlock.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        // Makes this instance's applyDefaults the defaults hook for the grid, which is how new and
        // picked rows get filled.
        inputBlock.setDefaultsApplier(this);
        //security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Purchase inputs tie the price columns to PURPRICE. Other types use list, sale and cost
        // privileges. Both paths keep pbPrice under PURPRICE and retailNetPrice under RETAILPRICE.
        if (inputType == INPUT_TYPE_PURCHASE) {
            securityControl.registerPrivilege("discNum", "PURPRICE");
            securityControl.registerPrivilege("discChr", "PURPRICE");
            securityControl.registerPrivilege("listPrice", "PURPRICE");
            securityControl.registerPrivilege("netPrice", "PURPRICE");
            securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            securityControl.registerPrivilege("lastPrice", "PURPRICE");
        } else {
            securityControl.registerPrivilege("listPrice", "LISTPRICE");
            securityControl.registerPrivilege("discNum", "SALEPRICE");
            securityControl.registerPrivilege("discChr", "SALEPRICE");
            securityControl.registerPrivilege("netPrice", "SALEPRICE");
            securityControl.registerPrivilege("stdCost", "COSTPRICE");
            securityControl.registerPrivilege("costPrice", "COSTPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        }
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        // The UOM is checked against Stkuom only when UOMREFSTK is exactly "N". Otherwise the UOM
        // LOV limits choices to those tied to the stock item.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            inputBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", 2));
            inputBlock.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", 2));
        }
        inputBlock.setSecurityControl(securityControl);
        //return block
        return inputBlock;
    }

    /**
     * Setups the blocks for various information content.
     */
    @Override
    public LinkedHashMap<Block, Boolean> setupInfoBlocks() {
        // Insertion-ordered map from block to flag. The order of the put calls is the order the
        // framework receives the blocks. The flag is true only for history blocks.
        final LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<Block, Boolean>();
        //1st block
        if (INPUT_TYPE_PURCHASE == inputType && "PRNN".equals(destinationAppCode)) {
            // Exactly one price block comes first: supplier info for PRNN, purchase price for
            // other purchase codes, and selling price for sales, inventory and other types.
            final Block suppInfoBlock = new Block(SuppInfoBean.class, SuppInfoBeanBufferingThread.class);
            final DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("listPrice", "PURPRICE");
            securityControl.registerPrivilege("discNum", "PURPRICE");
            securityControl.registerPrivilege("discChr", "PURPRICE");
            securityControl.registerPrivilege("netPrice", "PURPRICE");
            securityControl.registerPrivilege("minPrice", "MINPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            suppInfoBlock.setSecurityControl(securityControl);
            infoBlocks.put(suppInfoBlock, false);
        } else if (INPUT_TYPE_PURCHASE == inputType) {
            final Block purchasePriceBlock = new Block(PurchasePriceBean.class, PurchasePriceBeanBufferingThread.class);
            final DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("listPrice", "PURPRICE");
            securityControl.registerPrivilege("discNum", "PURPRICE");
            securityControl.registerPrivilege("discChr", "PURPRICE");
            securityControl.registerPrivilege("netPrice", "PURPRICE");
            securityControl.registerPrivilege("minPrice", "MINPRICE");
            securityControl.registerPrivilege("pbPrice", "PURPRICE");
            purchasePriceBlock.setSecurityControl(securityControl);
            infoBlocks.put(purchasePriceBlock, false);
        } else {
            final Block sellingPriceBlock = new Block(SellingPriceBean.class, SellingPriceBeanBufferingThread.class);
            final DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("listPrice", "SALEPRICE");
            securityControl.registerPrivilege("discNum", "SALEPRICE");
            securityControl.registerPrivilege("discChr", "SALEPRICE");
            securityControl.registerPrivilege("netPrice", "SALEPRICE");
            securityControl.registerPrivilege("minPrice", "MINPRICE");
            securityControl.registerPrivilege("pbPrice", "SALEPRICE");
            sellingPriceBlock.setSecurityControl(securityControl);
            infoBlocks.put(sellingPriceBlock, false);
        }
        //InvStoreAttr Block
        invStoreAttrBlock.addTransformSupport(PQMarks.Storemas_Name());
        // The stock-by-store block always follows the price block. Its value columns are tied to
        // COSTPRICE and TRNCOSTPRICE.
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        //invStoreAttr Block security control
        final DefaultSecurityControl invSecurityControl = new DefaultSecurityControl();
        invSecurityControl.registerPrivilege("stkValue", "COSTPRICE");
        invSecurityControl.registerPrivilege("trnStkValue", "TRNCOSTPRICE");
        invStoreAttrBlock.setSecurityControl(invSecurityControl);
        infoBlocks.put(invStoreAttrBlock, false);
        //2nd block
        final Block hisquotBlock = new Block(Hisquot.class, HisquotDBT.class);
        // Every history block is built on each call, even though it is added only when its setting
        // and permission both allow. Blocks that are not added are discarded with the method's
        // locals.
        hisquotBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisquotBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisquotBlock.addTransformSupport(PQMarks.Trade_Name());
        hisquotBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisquotBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisquotBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisquotBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisquotBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisquotBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpState_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisquotBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisquotBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisquotBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisquotBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisquotBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisquotBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hisquotSecurityControl = new DefaultSecurityControl();
        hisquotSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisquotSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisquotSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisquotSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        // For SON and QUOTN, the pur* columns of this block need PURPRICE. For every other
        // destination, they fall under COSTPRICE.
        if ("SON".equals(destinationAppCode) || "QUOTN".equals(destinationAppCode)) {
            hisquotSecurityControl.registerPrivilege("purDiscChr", "PURPRICE");
            hisquotSecurityControl.registerPrivilege("purDiscNum", "PURPRICE");
            hisquotSecurityControl.registerPrivilege("purNetPrice", "PURPRICE");
            hisquotSecurityControl.registerPrivilege("purPrice", "PURPRICE");
        } else {
            hisquotSecurityControl.registerPrivilege("purDiscChr", "COSTPRICE");
            hisquotSecurityControl.registerPrivilege("purDiscNum", "COSTPRICE");
            hisquotSecurityControl.registerPrivilege("purNetPrice", "COSTPRICE");
            hisquotSecurityControl.registerPrivilege("purPrice", "COSTPRICE");
        }
        hisquotSecurityControl.registerPrivilege("oriDiscChr", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("oriDiscNum", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("totalDisc", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisquotSecurityControl.registerPrivilege("oriListPrice", "LISTPRICE");
        hisquotSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("oriNetPrice", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("grandTotal", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("totalNet", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("totalTax", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisquotSecurityControl.registerPrivilege("pbPrice", "SALEPRICE");
        hisquotBlock.setSecurityControl(hisquotSecurityControl);
        //3rd block --->
        final Block hissoBlock = new Block(Hisso.class, HissoDBT.class);
        hissoBlock.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        hissoBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hissoBlock.addTransformSupport(PQMarks.Storemas_Name());
        hissoBlock.addTransformSupport(PQMarks.EpUser_Name());
        hissoBlock.addTransformSupport(PQMarks.EpDept_Name());
        hissoBlock.addTransformSupport(PQMarks.Trade_Name());
        hissoBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hissoBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hissoBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hissoBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hissoBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hissoBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hissoBlock.addTransformSupport(PQMarks.EpCity_Name());
        hissoBlock.addTransformSupport(PQMarks.EpState_Name());
        hissoBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hissoBlock.addTransformSupport(PQMarks.EpZone_Name());
        hissoBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hissoBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hissoBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hissoBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hissoBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hissoBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hisoSecurityControl = new DefaultSecurityControl();
        hisoSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisoSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisoSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        // Same split as the Hisquot block: the pur* columns need PURPRICE for SON and QUOTN and
        // COSTPRICE elsewhere.
        if ("SON".equals(destinationAppCode) || "QUOTN".equals(destinationAppCode)) {
            hisoSecurityControl.registerPrivilege("purDiscChr", "PURPRICE");
            hisoSecurityControl.registerPrivilege("purDiscNum", "PURPRICE");
            hisoSecurityControl.registerPrivilege("purNetPrice", "PURPRICE");
            hisoSecurityControl.registerPrivilege("purPrice", "PURPRICE");
        } else {
            hisoSecurityControl.registerPrivilege("purDiscChr", "COSTPRICE");
            hisoSecurityControl.registerPrivilege("purDiscNum", "COSTPRICE");
            hisoSecurityControl.registerPrivilege("purNetPrice", "COSTPRICE");
            hisoSecurityControl.registerPrivilege("purPrice", "COSTPRICE");
        }
        hisoSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisoSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisoSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisoSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hissoBlock.setSecurityControl(hisoSecurityControl);
        //4th block --->
        final Block hisdnBlock = new Block(Hisdn.class, HisdnDBT.class);
        // The Hisdn, Hisrnc, Hisdrn and Hiscrn blocks share the same transforms and the same
        // privilege map. Only their bean and loader classes differ, so a change to one usually
        // belongs in all four.
        hisdnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisdnBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisdnBlock.addTransformSupport(PQMarks.Trade_Name());
        hisdnBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisdnBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisdnBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisdnBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisdnBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisdnBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpState_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisdnBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisdnBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisdnBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisdnBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisdnBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisdnBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hisdnSecurityControl = new DefaultSecurityControl();
        hisdnSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisdnSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisdnSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisdnSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisdnSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisdnSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisdnSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisdnBlock.setSecurityControl(hisdnSecurityControl);
        //5th block --->
        final Block hisrncBlock = new Block(Hisrnc.class, HisrncDBT.class);
        hisrncBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisrncBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisrncBlock.addTransformSupport(PQMarks.Trade_Name());
        hisrncBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisrncBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisrncBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisrncBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisrncBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisrncBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpState_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisrncBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisrncBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisrncBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisrncBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisrncBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisrncBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hisrncSecurityControl = new DefaultSecurityControl();
        hisrncSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisrncSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisrncSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisrncSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisrncSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisrncSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisrncSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisrncBlock.setSecurityControl(hisrncSecurityControl);
        //6th block
        final Block hisdrnBlock = new Block(Hisdrn.class, HisdrnDBT.class);
        hisdrnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Trade_Name());
        hisdrnBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisdrnBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisdrnBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisdrnBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpState_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisdrnBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisdrnBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisdrnBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisdrnBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisdrnBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisdrnBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hisdrnSecurityControl = new DefaultSecurityControl();
        hisdrnSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hisdrnSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hisdrnSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hisdrnSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hisdrnSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hisdrnSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hisdrnSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hisdrnBlock.setSecurityControl(hisdrnSecurityControl);
        //7th block --->
        final Block hiscrnBlock = new Block(Hiscrn.class, HiscrnDBT.class);
        hiscrnBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Storemas_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpUser_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpDept_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Trade_Name());
        hiscrnBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hiscrnBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hiscrnBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hiscrnBlock.addTransformSupport(PQMarks.EpCity_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpState_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpZone_Name());
        hiscrnBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hiscrnBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hiscrnBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hiscrnBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hiscrnBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hiscrnBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hiscrnSecurityControl = new DefaultSecurityControl();
        hiscrnSecurityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        hiscrnSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        hiscrnSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        hiscrnSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        hiscrnSecurityControl.registerPrivilege("lastPrice", "LISTPRICE");
        hiscrnSecurityControl.registerPrivilege("stdCost", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("totalCost", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("margin", "COSTPRICE");
        hiscrnSecurityControl.registerPrivilege("trnMargin", "COSTPRICE");
        hiscrnBlock.setSecurityControl(hiscrnSecurityControl);
        //8th block
        final Block hispoBlock = new Block(Hispo.class, HispoDBT.class);
        // The Hispo, Hisgr and Enqrns blocks tie every price and total column to PURPRICE and
        // register no cost-price column.
        hispoBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hispoBlock.addTransformSupport(PQMarks.Storemas_Name());
        hispoBlock.addTransformSupport(PQMarks.EpUser_Name());
        hispoBlock.addTransformSupport(PQMarks.EpDept_Name());
        hispoBlock.addTransformSupport(PQMarks.Trade_Name());
        hispoBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hispoBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hispoBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hispoBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hispoBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hispoBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hispoBlock.addTransformSupport(PQMarks.EpCity_Name());
        hispoBlock.addTransformSupport(PQMarks.EpState_Name());
        hispoBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hispoBlock.addTransformSupport(PQMarks.EpZone_Name());
        hispoBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hispoBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hispoBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hispoBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hispoBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hispoBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hispoSecurityControl = new DefaultSecurityControl();
        hispoSecurityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("discNum", "PURPRICE");
        hispoSecurityControl.registerPrivilege("discChr", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        hispoSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotal", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTax", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        hispoSecurityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        hispoBlock.setSecurityControl(hispoSecurityControl);
        //9th block
        final Block hisgrBlock = new Block(Hisgr.class, HisgrDBT.class);
        hisgrBlock.addTransformSupport(PQMarks.EpLoc_Name());
        hisgrBlock.addTransformSupport(PQMarks.Storemas_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpUser_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpDept_Name());
        hisgrBlock.addTransformSupport(PQMarks.Trade_Name());
        hisgrBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        hisgrBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        hisgrBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpEmp_Name());
        hisgrBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        hisgrBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        hisgrBlock.addTransformSupport(PQMarks.EpCity_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpState_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpCountry_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpZone_Name());
        hisgrBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        hisgrBlock.addTransformSupport(PQMarks.EpState_DstateName());
        hisgrBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        hisgrBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        hisgrBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        hisgrBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl hisgrsecurityControl = new DefaultSecurityControl();
        hisgrsecurityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("discNum", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("discChr", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("listPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("netPrice", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotal", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTax", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        hisgrsecurityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        hisgrBlock.setSecurityControl(hisgrsecurityControl);
        //10th block
        final Block enqrnsBlock = new Block(Enqrns.class, EnqrnsDBT.class);
        enqrnsBlock.addTransformSupport(PQMarks.EpLoc_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Storemas_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpUser_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpDept_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Trade_Name());
        enqrnsBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        enqrnsBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpEmp_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        enqrnsBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        enqrnsBlock.addTransformSupport(PQMarks.EpCity_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpState_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpCountry_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpZone_Name());
        enqrnsBlock.addTransformSupport(PQMarks.EpCity_DcityName());
        enqrnsBlock.addTransformSupport(PQMarks.EpState_DstateName());
        enqrnsBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
        enqrnsBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
        enqrnsBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        enqrnsBlock.addTransformSupport(PQMarks.Marking_Name());
        final DefaultSecurityControl enqrnsSecurityControl = new DefaultSecurityControl();
        enqrnsSecurityControl.registerPrivilege("stkNetPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("stkRetailNetPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("discNum", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("discChr", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("listPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotal", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTax", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        enqrnsSecurityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        enqrnsBlock.setSecurityControl(enqrnsSecurityControl);
        // 11th Block
        final Block onorderBlock = new Block(Onorder.class, OnorderDBT.class);
        // The Onorder and Shipmentschedule blocks get only store and attribute transforms and no
        // security control.
        onorderBlock.addTransformSupport(PQMarks.Storemas_Name());
        onorderBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        onorderBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        // 12th Block
        final Block shipmentscheduleBlock = new Block(Shipmentschedule.class, ShipmentscheduleDBT.class);
        shipmentscheduleBlock.addTransformSupport(PQMarks.Storemas_Name());
        shipmentscheduleBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        shipmentscheduleBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        // The StkmasAlt and StkmasRet blocks each get a single name transform and no security
        // control. Like Onorder, they are added with a false flag.
        final Block stkmasAltBlock = new Block(StkmasAlt.class, StkmasAltDBT.class);
        stkmasAltBlock.addTransformSupport(PQMarks.Stkmas_StkAltName());
        final Block stkmasRetBlock = new Block(StkmasRet.class, StkmasRetDBT.class);
        stkmasRetBlock.addTransformSupport(PQMarks.Stkmas_StkRetName());
        // The display settings come back sorted by length and then by name. The map is
        // insertion-ordered, so this decides the on-screen order of optional blocks. Settings
        // whose value is "N" are excluded.
        final List<Object> entities = LocalPersistence.getResultList(EpSysSetting.class,
                "SELECT SET_ID, SET_STRING FROM EP_SYS_SETTING WHERE REF_SET_ID = 'GINPUT' AND SET_STRING != ? ORDER BY LENGTH(SET_STRING) ASC, SET_STRING ASC", new Object[]{"N"});
        // A history block is added only when its setting is present and the user's view permission
        // from the constructor allows it. The true flag marks these blocks, unlike the price,
        // stock and alt blocks.
        for (Object entitie : entities) {
            // Each returned row adds at most one block, chosen by the first matching branch. A
            // block put twice keeps its first position, because re-inserting a LinkedHashMap key
            // does not change the order. Sorting by SET_STRING length first makes numeric strings
            // sort by value: 1, 2, 10 stays in that order instead of 1, 10, 2.
            if (DISPGINPUTALT.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(stkmasAltBlock, false);
            } else if (DISPGINPUTRET.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(stkmasRetBlock, false);
            } else if (canViewHisquot && DISPGINPUTHISQUOT.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisquotBlock, true);
            } else if (canViewHisso && DISPGINPUTHISSO.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hissoBlock, true);
            } else if (canViewHisdn && DISPGINPUTHISDN.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisdnBlock, true);
            } else if (canViewHisrnc && DISPGINPUTHISRNC.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisrncBlock, true);
            } else if (canViewHisdrn && DISPGINPUTHISDRN.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisdrnBlock, true);
            } else if (canViewHiscrn && DISPGINPUTHISCRN.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hiscrnBlock, true);
            } else if (canViewHispo && DISPGINPUTHISPO.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hispoBlock, true);
            } else if (canViewHisgr && DISPGINPUTHISGR.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(hisgrBlock, true);
            } else if (canViewEnqrns && DISPGINPUTHISRNS.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(enqrnsBlock, true);
            } else if (DISPGINPUTSS.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(shipmentscheduleBlock, false);
            } else if (DISPGINPUTONORDER.equals(((EpSysSetting) entitie).getSetId())) {
                infoBlocks.put(onorderBlock, false);
            }
        }
        // Every chosen info block, price and stock blocks included, gets the same value contexts
        // as the filter and input blocks. The feeding runs after all puts.
        final ValueContext[] valueContexts = super.getInputActionValueContexts();
        for (Iterator allIter = infoBlocks.keySet().iterator(); allIter.hasNext();) {
            final Block infoBlock = (Block) allIter.next();
            //feed values
            for (ValueContext valueContext : valueContexts) {
                infoBlock.addValueContext(valueContext);
            }
        }
        // The shared context array is cleared after the blocks are fed, so the contexts are held
        // only by the blocks.
        Arrays.fill(valueContexts, null);
        return infoBlocks;
    }

    /**
     * No setup is needed here. All configuration happens in the block setup methods, and row
     * values in applyDefaults.
     */
    @Override
    final public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Fills a TmpGinput row. Without picking, it writes fixed defaults. For a picked filter or
     * history bean, it reads the stock master and then, by input type and destination, a selling,
     * purchase or supplier price, a UOM conversion and a tax. Failures are logged and swallowed.
     */
    @Override
    final public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        try {
            // All three values come from the input action's own context name, which the framework
            // fills for this action.
            Object selectedBean = ValueContextUtility.findValueIn(valueContexts, "selectedBean", CONTEXT_NAME_INPUT_ACTION, false);
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", CONTEXT_NAME_INPUT_ACTION, false);
            Boolean isPicking = (Boolean) ValueContextUtility.findValueIn(valueContexts, "picking", CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // Without a header bean or an application home, nothing is written, and the row keeps
            // whatever the grid gave it.
            if (destinationBean == null || applicationHome == null) {
                return;
            }
            // A missing "picking" value throws a NullPointerException on unboxing here, and the
            // outer catch swallows it.
            if (!isPicking) {
                // Manual row: stock line type, default quantity with ratio one, zero weight,
                // volume and prices, the system default discount, and the location's default
                // store.
                final TmpGinput tmpGinput = (TmpGinput) applicant;
                final Character lineType = STOCKITEM;
                final java.math.BigDecimal uomQty = defqty;
                final java.math.BigDecimal uomRatio = ONE;
                final java.math.BigDecimal stkQty = defqty;
                final java.math.BigDecimal unitWeight = ZERO;
                final String unitWeightUom = KG;
                final java.math.BigDecimal volumn = ZERO;
                final java.math.BigDecimal listPrice = ZERO;
                final java.math.BigDecimal netPrice = ZERO;
                final String discChr = EpbCommonSysUtility.getDefDiscChr();
                final java.math.BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
                final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());
                // Only the manual and picked branches number rows. A copied TmpGinput keeps the
                // lineNo it had.
                if (maxLineNoCalculator != null) {
                    Object maxLineNo = maxLineNoCalculator.getCurrentValue();
                    // The next line number is the current maximum plus one; for example, lines 1,
                    // 2 and 5 give 6. A null maximum yields 1.
                    tmpGinput.setLineNo((maxLineNo == null ? ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
                }
                tmpGinput.setLineType(lineType);
                tmpGinput.setUomQty(uomQty);
                tmpGinput.setUomRatio(uomRatio);
                tmpGinput.setStkQty(stkQty);
                tmpGinput.setUnitWeight(unitWeight);
                tmpGinput.setUnitWeightUom(KG);
                tmpGinput.setVolumn(volumn);
                tmpGinput.setListPrice(listPrice);
                tmpGinput.setNetPrice(netPrice);
                tmpGinput.setDiscChr(discChr);
                tmpGinput.setDiscNum(discNum);
                tmpGinput.setStoreId(storeId);
                tmpGinput.setNetPrice(netPrice);
                return;
            }
            // Picking with no selected bean leaves the row untouched.
            if (selectedBean == null) {
                return;
            }
            final boolean isHistory;
            // Beans are sorted by type. A stock filter row is priced from scratch, any history
            // bean reuses its own prices, a TmpGinput is copied, and any other type is ignored.
            if (selectedBean instanceof StkmasGinput) {
                isHistory = false;
            } else if (selectedBean instanceof Hisquot || selectedBean instanceof Hisso
                    || selectedBean instanceof Hisdn || selectedBean instanceof Hisrnc
                    || selectedBean instanceof Hiscrn || selectedBean instanceof Hisdrn
                    || selectedBean instanceof Hispo || selectedBean instanceof Hisgr
                    || selectedBean instanceof Enqrns) {
                isHistory = true;
            } else if (selectedBean instanceof TmpGinput) {
                // A picked TmpGinput is copied over whole, without any lookup.
                BeanUtils.copyProperties(applicant, selectedBean);
                return;
            } else {
                return;
            }
            // The descriptions of the header and the picked bean are used only to test, with
            // containsKey, which optional properties exist.
            final Map headerMeta = PropertyUtils.describe(destinationBean);
            final Map selectBeanMeta = PropertyUtils.describe(selectedBean);
            final ApplicationHomeVariable mApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // BeanUtils.getProperty returns these as strings, so lineType is a String here and is
            // cut to its first character when written to the row.
            final String stkId = BeanUtils.getProperty(selectedBean, PROPERTY_STK_ID);
            final String lineType = BeanUtils.getProperty(selectedBean, PROPERTY_LINE_TYPE);
            final String uomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM_ID);
            final Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
            // Picked rows always start from the default quantity, not from the quantity on a
            // history line.
            final java.math.BigDecimal uomQty = defqty;
            // A missing stock master leaves stkmas null. The attributes, weight and volume then
            // fall back to null, or to zero for the weight.
            java.util.List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
            final Stkmas stkmas = entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0);
            // Attribute ids on the picked bean win over those on the stock master, even when the
            // bean's value is null.
            final String stkattr1Id = selectBeanMeta.containsKey(PROPERTY_STKATTR1_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1_ID) : stkmas == null ? null : stkmas.getStkattr1Id();
            final String stkattr2Id = selectBeanMeta.containsKey(PROPERTY_STKATTR2_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2_ID) : stkmas == null ? null : stkmas.getStkattr2Id();
            final String stkattr3Id = selectBeanMeta.containsKey(PROPERTY_STKATTR3_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3_ID) : stkmas == null ? null : stkmas.getStkattr3Id();
            final String stkattr4Id = selectBeanMeta.containsKey(PROPERTY_STKATTR4_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4_ID) : stkmas == null ? null : stkmas.getStkattr4Id();
            final String stkattr5Id = selectBeanMeta.containsKey(PROPERTY_STKATTR5_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5_ID) : stkmas == null ? null : stkmas.getStkattr5Id();
            String defStoreId;
            String uom;
            BigDecimal uomRatio;
            BigDecimal stkQty;
            BigDecimal listPrice;
            BigDecimal netPrice;
            String discChr;
            BigDecimal discNum;
            BigDecimal minPrice;
            String pbCode;
            BigDecimal pbPrice;
            String pbRemark;
            String taxId;
            // Branch order matters. The non-history branches come first, so any history bean,
            // whatever the input type, falls to the history branch. The inventory and other
            // branches are reached only for stock filter rows.
            if (INPUT_TYPE_SALES == inputType && !isHistory) {
                // These header properties are required. If the header lacks one, the reflection
                // call throws, and the outer catch leaves the row unpriced.
                final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                final String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                // saletypeId is optional. A header without it passes null to the price lookup.
                final String saletypeId = headerMeta.containsKey(PROPERTY_SALETYPE_ID) ? (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID) : null;
                // The sales default store depends on stock id and customer. Purchase and other
                // types look it up by stock id only.
                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(mApplicationHomeVariable, stkId, custId);
                final String suomId = stkmas == null ? null : stkmas.getSuomId();
                // The sales UOM on the stock master replaces the picked UOM when set. The ratio
                // then converts from the base uomId to that UOM.
                uom = (suomId == null || suomId.length() == 0) ? uomId : suomId;
                // If the sales UOM is empty, uom equals uomId, so the ratio is asked for between a
                // unit and itself. stkQty then follows from the default quantity and that ratio.
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                // stkQty is the default quantity scaled by the UOM ratio, through Calculator for
                // the stock item.
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                // The selling price call gets the header's customer, employee, sale type and
                // currency, plus the UOM figures. The bean's list, net, discount, minimum and
                // price-book values are copied over unchanged.
                final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
                pbRemark = sellingPriceBean.getPbItemRemark();
                // Sales tax is looked up with 'S' and purchase tax with 'P'. History and inventory
                // rows get no tax id, so the tax rate written at the end is null.
                taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, 'S');
            } else if (INPUT_TYPE_PURCHASE == inputType && "PRNN".equals(destinationAppCode) && !isHistory) {
                // PRNN uses supplier info without reading a supplier from the header. getSuppInfo
                // gets the app code, org, location, date, stock and UOM figures only.
                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(mApplicationHomeVariable, stkId);
                final String puomId = stkmas == null ? null : stkmas.getPuomId();
                uom = puomId == null || puomId.length() == 0 ? uomId : puomId;
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                final SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(destinationAppCode,
                        applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null,
                        null, null, null, uomQty, uom, uomRatio, stkQty, true);
                // When no supplier info is found, the PRNN row falls back to zero prices, the
                // default discount and no tax.
                if (suppInfoBean == null) {
                    listPrice = BigDecimal.ZERO;
                    netPrice = BigDecimal.ZERO;
                    discChr = EpbCommonSysUtility.getDefDiscChr();
                    discNum = EpbCommonSysUtility.getDefDiscNum();
                    minPrice = BigDecimal.ZERO;
                    pbCode = null;
                    pbPrice = BigDecimal.ZERO;
                    pbRemark = null;
                    taxId = null;
                } else {
                    listPrice = suppInfoBean.getListPrice();
                    netPrice = suppInfoBean.getNetPrice();
                    discChr = suppInfoBean.getDiscChr();
                    discNum = suppInfoBean.getDiscNum();
                    minPrice = BigDecimal.ZERO;
                    pbCode = suppInfoBean.getPbCode();
                    pbPrice = suppInfoBean.getPbPrice();
                    pbRemark = null;
                    taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, 'P');
                }
            } else if (INPUT_TYPE_PURCHASE == inputType && !isHistory) {
                // Other purchase codes read the supplier and currency from the header. No currency
                // rate is passed, and minPrice is always zero on this path.
                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(mApplicationHomeVariable, stkId);
                final String puomId = stkmas == null ? null : stkmas.getPuomId();
                uom = puomId == null || puomId.length() == 0 ? uomId : puomId;
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                // A header without suppId or currId throws here, and the outer catch ends
                // applyDefaults with the row unpriced.
                final String suppId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                final PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + "", stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, true);
                listPrice = purchasePriceBean.getListPrice();
                netPrice = purchasePriceBean.getNetPrice();
                discChr = purchasePriceBean.getDiscChr();
                discNum = purchasePriceBean.getDiscNum();
                minPrice = BigDecimal.ZERO;
                pbCode = purchasePriceBean.getPbCode();
                pbPrice = purchasePriceBean.getPbPrice();
                pbRemark = null;
                taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, 'P');
            } else if (isHistory) {
                // History beans supply the store, UOM, ratio and every price from the old line.
                // stkQty is recomputed from the default quantity and that ratio. The tax id is
                // null, so the tax rate is null too.
                defStoreId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                listPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE);
                netPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE);
                discChr = BeanUtils.getProperty(selectedBean, PROPERTY_DISC_CHR);
                discNum = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM);
                minPrice = BigDecimal.ZERO;
                pbCode = BeanUtils.getProperty(selectedBean, PROPERTY_PB_CODE);
                pbPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_PB_PRICE);
                pbRemark = null;
                taxId = null;
            } else if (INPUT_TYPE_INVENTORY == inputType && !isHistory) {
                // Inventory picks keep the picked UOM with ratio one, so stkQty equals the default
                // quantity. No default store or tax is set.
                defStoreId = null;
                uom = uomId;
                uomRatio = BigDecimal.ONE;
                stkQty = uomQty;
                taxId = null;
                // Stock-in and stock-out codes price through a copy of the application home whose
                // home app code is the destination code.
                if ("INVINN".equals(destinationAppCode)
                        || "INVINRN".equals(destinationAppCode)
                        || "INVOUTN".equals(destinationAppCode)
                        || "INVOUTRN".equals(destinationAppCode)
                        || "INVOUTPN".equals(destinationAppCode)) {
                    // The copy is used for the app setting and the inventory price call. The
                    // customer and purchase price calls take org and location from the original
                    // home.
                    final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);
                    boolean isGetSalePb = false;
                    String custId;
                    // Headers for these codes may lack custId or suppId. A failed read is treated
                    // as null instead of ending applyDefaults.
                    try {
                        custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                    } catch (Throwable t) {
                        custId = null;
                    }
                    String suppId;
                    try {
                        suppId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                    } catch (Throwable t) {
                        suppId = null;
                    }
                    // For stock-out codes, customer pricing is used only when CHGCUSTPRICE is "Y"
                    // and the customer exists in this org.
                    if (("INVOUTN".equals(destinationAppCode)
                            || "INVOUTRN".equals(destinationAppCode)
                            || "INVOUTPN".equals(destinationAppCode))
                            && custId != null && custId.length() != 0) {
                        String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                        chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                        if ("Y".equals(chgCustPriceAppSetting)) {
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                    Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                            if(customer != null){
                                isGetSalePb = true;
                            }
                        }
                    }
                    // For stock-in codes with a supplier, purchase pricing wins over customer
                    // pricing, and an empty currency falls back to the home currency.
                    if(("INVINN".equals(destinationAppCode) || "INVINRN".equals(destinationAppCode)) && suppId != null && suppId.length() != 0){
                        String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                        // This shorter overload gets ratio one, and the default quantity as the
                        // stock quantity.
                        final PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + "", stkId, uomQty, uom, BigDecimal.ONE, uomQty, true);
                        listPrice = purchasePriceBean.getListPrice();
                        netPrice = purchasePriceBean.getNetPrice();
                        discChr = purchasePriceBean.getDiscChr();
                        discNum = purchasePriceBean.getDiscNum();
                        minPrice = BigDecimal.ZERO;
                        pbCode = purchasePriceBean.getPbCode();
                        pbPrice = purchasePriceBean.getPbPrice();
                        pbRemark = null;

                    }else if(isGetSalePb){
                        String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                        // A missing currency rate defaults to one.
                        BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                        currRate = currRate == null ? BigDecimal.ONE : currRate;
                        final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + "", stkId, uomQty, uom, BigDecimal.ONE, uomQty, true);
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                    } else{
                        // Fallback when no supplier applies and no eligible customer was found:
                        // the inventory selling price, through the modified home.
                        final SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + "", stkId, uomQty, uom, BigDecimal.ONE, uomQty, true);
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                    }
                } else if ("INVTRNN".equals(destinationAppCode)
                        || "INVTRNRN".equals(destinationAppCode)
                        || "INVTRNPN".equals(destinationAppCode)
                        || "INVTRNIN".equals(destinationAppCode)) {
                    // Transfer codes price from the customer when it exists in the org, and
                    // otherwise from the inventory price using the header's two store ids.
                    // INVTRNTN is an inventory code but appears in neither list, so it takes the
                    // zero-price branch.
                    final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);
                    // Transfers always use the home currency at rate one, whatever currency the
                    // header holds.
                    final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                    final BigDecimal currRate = BigDecimal.ONE;
                    boolean isGetSalePb = false;
                    // Unlike the stock-in and stock-out branch, this read has no local catch. A
                    // header without custId ends applyDefaults through the outer catch.
                    final String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                    if (custId != null && custId.length() != 0) {
                        Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                        if (customer != null) {
                            isGetSalePb = true;
                        }
                    }
                    if (isGetSalePb) {
                        final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + "", stkId, uomQty, uom, BigDecimal.ONE, uomQty, true);
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                    } else {
                        // For INVTRNN no reference location is passed. The other transfer codes
                        // pass the header's refLocId, and all of them pass both store ids.
                        final SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(destinationAppCode) ? null : (String) PropertyUtils.getProperty(destinationBean, PROPERTY_REF_LOC_ID), lineType + "", stkId, uomQty, uom, BigDecimal.ONE, uomQty, (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STORE_ID1), (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STORE_ID2), true);
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                    }
                } else {
                    // Inventory codes outside both lists get zero prices, a zero price-book price
                    // and the default discount.
                    listPrice = BigDecimal.ZERO;
                    netPrice = BigDecimal.ZERO;
                    discChr = EpbCommonSysUtility.getDefDiscChr();
                    discNum = EpbCommonSysUtility.getDefDiscNum();
                    minPrice = BigDecimal.ZERO;
                    pbCode = null;
                    pbPrice = BigDecimal.ZERO;
                    pbRemark = null;
                }
            } else {
                // For other input types, the UOM is unchanged, prices are zero and the discount is
                // the default.
                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(mApplicationHomeVariable, stkId);
                uom = uomId;
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                listPrice = BigDecimal.ZERO;
                netPrice = BigDecimal.ZERO;
                discChr = EpbCommonSysUtility.getDefDiscChr();
                discNum = EpbCommonSysUtility.getDefDiscNum();
                minPrice = BigDecimal.ZERO;
                pbCode = null;
                pbPrice = BigDecimal.ZERO;
                pbRemark = null;
                taxId = null;
            }
            // The remaining steps number the row and write every field in turn. Unit weight,
            // weight unit, volume and HS id come from the picked bean when it has the property,
            // else from the stock master. A null weight or volume on the bean becomes zero. If a
            // setter or conversion throws, fields already written stay and the rest are skipped.
            if (maxLineNoCalculator != null) {
                Object maxLineNo = maxLineNoCalculator.getCurrentValue();
                ((TmpGinput) applicant).setLineNo((maxLineNo == null ? ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
            }

            ((TmpGinput) applicant).setPluId(BusinessUtility.getPluId(applicationHome.getOrgId(), stkId, null, null, null, null, null, null));
            ((TmpGinput) applicant).setStkId(stkId);
            ((TmpGinput) applicant).setLineType(lineType.charAt(0));
            ((TmpGinput) applicant).setName(BeanUtils.getProperty(selectedBean, PROPERTY_NAME));
            ((TmpGinput) applicant).setModel(BeanUtils.getProperty(selectedBean, PROPERTY_MODEL));
            ((TmpGinput) applicant).setUomQty(uomQty);
            ((TmpGinput) applicant).setUom(uom);
            ((TmpGinput) applicant).setUomRatio(uomRatio);
            ((TmpGinput) applicant).setStkQty(stkQty);
            ((TmpGinput) applicant).setUomId(uomId);
            ((TmpGinput) applicant).setStoreId(defStoreId);
            ((TmpGinput) applicant).setListPrice(listPrice);
            ((TmpGinput) applicant).setDiscChr(discChr);
            ((TmpGinput) applicant).setDiscNum(discNum);
            ((TmpGinput) applicant).setNetPrice(netPrice);
            ((TmpGinput) applicant).setMinPrice(minPrice);
            ((TmpGinput) applicant).setPbCode(pbCode);
            ((TmpGinput) applicant).setPbPrice(pbPrice);
            ((TmpGinput) applicant).setPbRemark(pbRemark);
            ((TmpGinput) applicant).setStkattr1Id(stkattr1Id);
            ((TmpGinput) applicant).setStkattr2Id(stkattr2Id);
            ((TmpGinput) applicant).setStkattr3Id(stkattr3Id);
            ((TmpGinput) applicant).setStkattr4Id(stkattr4Id);
            ((TmpGinput) applicant).setStkattr5Id(stkattr5Id);
            ((TmpGinput) applicant).setUnitWeight(selectBeanMeta.containsKey(PROPERTY_UNIT_WEIGHT) ? (BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT))) : (stkmas == null ? BigDecimal.ZERO : stkmas.getUnitWeight()));
            ((TmpGinput) applicant).setUnitWeightUom(selectBeanMeta.containsKey(PROPERTY_UNIT_WEIGHT_UOM) ? BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT_UOM) : (stkmas == null ? null : stkmas.getUnitWeightUom()));
            ((TmpGinput) applicant).setVolumn(selectBeanMeta.containsKey(PROPERTY_VOLUMN) ? (BeanUtils.getProperty(selectedBean, PROPERTY_VOLUMN) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedBean, PROPERTY_VOLUMN))) : (stkmas == null ? null : stkmas.getVolumn()));
            ((TmpGinput) applicant).setHsId(selectBeanMeta.containsKey(PROPERTY_HS_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_HS_ID) : (stkmas == null ? null : stkmas.getHsId()));
            ((TmpGinput) applicant).setTaxId(taxId);
            ((TmpGinput) applicant).setTaxRate(taxId == null ? null : EpbCommonQueryUtility.getTaxRate(applicationHome.getOrgId(), taxId, docDate));
        } catch (Throwable t) {
            // Any failure is only logged: a missing picking flag, a header without a needed
            // property, or a price lookup that throws. The framework is not told that defaults
            // were incomplete.
            LOG.error("error applying defaults", t);
        }
    }

    /**
     * Nothing to release. The blocks and lists are held only by this instance and the framework.
     */
    @Override
    final public void cleanup() {
    }

    /**
     * Both preloaded criteria match with LIKE, so users can enter wildcard patterns for stock id
     * and name.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Exactly two criteria, on stkId and name, both of String type.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Only QUOTN and SON read DEFQTY; for example, a setting of "12" gives 12. If the setting is
     * empty, unparsable or throws, the method returns null. Every other app code gets 1.
     */
    private BigDecimal getDefQty() {
        // Any exception, such as a non-numeric DEFQTY like 12a, is swallowed, and the method
        // returns null.
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // The app code tested belongs to the application home, not to the destination code
            // held by this action. An empty DEFQTY for these two codes falls through to null.
            if ("QUOTN".equals(applicationHome.getAppCode()) || "SON".equals(applicationHome.getAppCode())) {
                String defqtySetting = BusinessUtility.getAppSetting(applicationHome, "DEFQTY");
                if (!(defqtySetting == null || defqtySetting.length() == 0)) {
                    return new BigDecimal(defqtySetting);
                }
            } else {
                return BigDecimal.ONE;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Reserves numerOfRecKeys keys from the web service. It returns null and shows a message when
     * there is no reply, a non-OK status or an exception.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            // The count is sent as a string with the session charset. For example, 3 asks for
            // three keys in one request.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (returnValueManager == null) {
                // A null reply shows the web-service error message, with the action name as the
                // title.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            // Any status other than OK is shown to the user with the formatted reply details, and
            // no keys are returned.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            // The key list is returned unchecked. doConfirmInput compares its size with the count
            // it asked for.
            return returnValueManager.getManyRecKey();
        } catch (Throwable t) {
            // Exceptions are logged at the global level and also shown to the user, and the method
            // returns null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        return null;
    }

    /**
     * Loads existing LINE_NO values of the destination's line table into values, feeding the
     * max-line-number calculator. A pull with no line number yields [0]. Any error leaves the list
     * empty, so no calculator is installed.
     */
    public void getLineNoList() {
        try {
            // Cleared first, so a second call does not stack values from the previous one. The
            // calculator then sees only the fresh list.
            values.clear();
            final ValueContext[] valueContexts = super.getInputActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", CONTEXT_NAME_INPUT_ACTION,
                    false);
            // The context array is cleared right after the header is found. Any later read of it
            // in this call would find nulls.
            Arrays.fill(valueContexts, null);
            // A destination without a numeric recKey throws here, which leaves values empty.
            BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            // The line table name is derived from the template class. For example, a simple name
            // of SoLine would map, in database style, to SO_LINE.
            String sampleTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT LINE_NO FROM ");
            stringBuilder.append(sampleTableName);
            stringBuilder.append(" WHERE MAS_REC_KEY = ?");
            String sql = stringBuilder.toString();
            // The master key is bound as a parameter. Only the table name is concatenated, and it
            // comes from the template class name.
            java.util.List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{destinationRecKey});
            if (rowSets == null || rowSets.isEmpty()) {
                values.add(ZERO);
                return;
            }
            for (RowSet rowSet : rowSets) {
                while (rowSet.next()) {
                    Object value = rowSet.getObject(1);
                    if (value != null) {
                        // The LINE_NO column is assumed to come back as BigDecimal; any other type
                        // throws and clears the list.
                        values.add((BigDecimal) value);
                    }
                }
            }
            // Line rows whose LINE_NO values are all null also give [0].
            if (values.isEmpty()) {
                values.add(ZERO);
            }
        } catch (Exception ex) {
            // On any failure the list is emptied, so setupInputBlock installs no calculator, and
            // new rows get no line number.
            LOG.error("error getting line NO", ex);
            values.clear();
        }
    }

    /**
     * Writes the picked and removed TmpGinput rows to the server, then reloads the destination
     * header from the database. It returns true only when the push got a positive response and the
     * background thread reached its end. Any failure before the dialog opens is logged and yields
     * false.
     */
    private boolean doConfirmInput(List<Object> positiveObjects, List<Object> negativeObjects) {
        try {
            // Only the destination header is read from the contexts. The application home comes
            // from the base class below.
            final ValueContext[] valueContexts = super.getInputActionValueContexts();
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", CONTEXT_NAME_INPUT_ACTION, false);
            // The context array is wiped after lookup, so this method must read every value it
            // needs before this point.
            Arrays.fill(valueContexts, null);

            // The destination must already hold a numeric recKey. It becomes the target key on
            // every stamped row and the key for the header reload.
            final BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String userId = applicationHome.getUserId();

            // Positive rows come before removed ones. The first stamped row, which sets recKeyRef,
            // is the first positive row when there is one.
            final java.util.List<Object> allObjects = new ArrayList<Object>();
            allObjects.addAll(positiveObjects);
            allObjects.addAll(negativeObjects);

            // Shared reference key. It stays null until the first stamped row, and every stamped
            // row then carries it.
            BigInteger recKeyRef = null;
            // Custom path. It drops zero-recKey rows, rejects positive rows with an empty name,
            // and reserves every needed recKey in one batch before any row is changed.
            if (isCustomizeInput) {
                // Only allObjects loses the zero-key rows. The caller's positive and negative
                // lists still hold them.
                Iterator iter = allObjects.iterator();
                while (iter.hasNext()) {
                    TmpGinput tmpGinput = (TmpGinput) iter.next();
                    // A recKey of exactly zero marks the placeholder row added after an earlier
                    // custom confirm. It is never pushed.
                    if (BigDecimal.ZERO.compareTo(tmpGinput.getRecKey()) == 0) {
                        iter.remove();
                    }
                }
                // size counts every row left in allObjects whose recKey is negative, positive or
                // removed. For example, two new rows and one removed unsaved row give 3.
                int size = 0;
                for (Object object : allObjects) {
                    TmpGinput tmpGinput = (TmpGinput) object;
                    // A blank name on any positive row aborts the whole confirm before keys are
                    // reserved or rows are changed.
                    if (positiveObjects.contains(object) && (tmpGinput.getName() == null || tmpGinput.getName().length() == 0)) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EMPTY_LINE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                    BigDecimal oldRecKey = tmpGinput.getRecKey();
                    // Rows with a recKey of zero or more already have a real key. Only negative
                    // recKeys, which mean rows not yet saved, need a new one.
                    if (BigDecimal.ZERO.compareTo(oldRecKey) <= 0) {
                        continue;
                    }
                    size++;
                }
                // For example, three unsaved rows lead to one request for 3 keys. If the service
                // returns fewer, nothing is changed and the method returns false.
                final List<String> recKeys = size == 0 ? null : getRecKeys(size);
                // A null reply or a list of the wrong size stops the confirm before any row is
                // stamped. The dialog is never shown.
                if (size != 0 && (recKeys == null || recKeys.size() != size)) {
                    return false;
                }
                // Stamping loop. Each row gets its target, user, site and delete flag, and
                // negative keys are replaced by reserved ones in list order.
                for (Object object : allObjects) {
                    TmpGinput tmpGinput = (TmpGinput) object;
                    BigDecimal oldRecKey = tmpGinput.getRecKey();
                    // A removed row that was never saved, having a negative recKey, is left out of
                    // the stamping and keeps its temporary key. It is still in allObjects, so it
                    // is still pushed.
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    }
                    // The site number is parsed on every row. A non-numeric value throws and
                    // aborts the confirm through the outer catch.
                    tmpGinput.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                    tmpGinput.setTarAppCode(destinationAppCode);
                    tmpGinput.setTarRecKey(destinationRecKey);
                    tmpGinput.setUserId(userId);
                    // Removed rows that reach this point already had a real key and are flagged Y.
                    // Positive rows are flagged N.
                    tmpGinput.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');
                    // The first stamped row supplies recKeyRef: its newly assigned key, or its
                    // existing one. Every later row is linked to that same reference.
                    if (recKeyRef == null) {
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            // recKeys.remove(0) hands out the reserved keys in list order. The
                            // count matches the number of negative-key rows, which is checked at
                            // 1534.
                            BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                            tmpGinput.setRecKey(newRecKey);
                            recKeyRef = newRecKey.toBigInteger();
                        } else {
                            // A first row that already has a key supplies that key as the
                            // reference, and no reserved key is used for it.
                            recKeyRef = oldRecKey.toBigInteger();
                        }
                    } else if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        // Later unsaved rows take the next reserved key but keep the first row's
                        // reference.
                        BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                        tmpGinput.setRecKey(newRecKey);
                    }
                    // Every stamped row, the first included, carries the same reference key.
                    tmpGinput.setRecKeyRef(recKeyRef);
                }
            } else {
                // Standard path. Only the first stamped row with a negative key gets a fresh key,
                // fetched one at a time. Later unsaved rows keep their negative recKey and share
                // recKeyRef.
                for (Object object : allObjects) {
                    final TmpGinput tmpGinput = (TmpGinput) object;
                    final BigDecimal oldRecKey = tmpGinput.getRecKey();
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    }
                    // Stamping mirrors the custom path. The paths differ only in key handling: no
                    // zero-key filter, no name check, and at most one fresh key.
                    tmpGinput.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                    tmpGinput.setTarAppCode(destinationAppCode);
                    tmpGinput.setTarRecKey(destinationRecKey);
                    tmpGinput.setUserId(userId);
                    tmpGinput.setDeleteFlg(negativeObjects.contains(object) ? 'Y' : 'N');
                    if (recKeyRef == null) {
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            // Here the service result is not checked. A null or error reply
                            // throws, and the outer catch turns that into a false return.
                            final String newRecKeyString = (String) new EpbWebServiceConsumer().consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                            final BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                            tmpGinput.setRecKey(newRecKey);
                            recKeyRef = newRecKey.toBigInteger();
                        } else {
                            recKeyRef = oldRecKey.toBigInteger();
                        }
                    }
                    tmpGinput.setRecKeyRef(recKeyRef);
                }
            }
            // A modal progress dialog with an indeterminate bar covers the push, which runs on a
            // separate thread.
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(Action.NAME);
            // Modal with no owner frame, so setVisible below blocks the calling thread until the
            // worker disposes the dialog.
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            // The user cannot close the progress dialog; it goes away only when the worker's
            // finally block disposes it.
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // A one-element array lets the anonymous Runnable report success back to this method,
            // since a captured local must be effectively final.
            final boolean[] result = new boolean[]{false};
            // The worker pushes the rows, refreshes the lines on the custom path, reloads the
            // header, and records success in result[0].
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The title gains the in-process message, joined to the action name by
                        // CONNECTOR.
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS"));
                        // All rows in allObjects are sent in one push under the application home's
                        // session values, including removed unsaved rows that stamping skipped.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), allObjects);
                        // A missing or negative response returns without setting result[0], so the
                        // caller sees false and the header is not reloaded.
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            return;
                        }
                        // With the custom exit on, the server may have changed the lines. Each
                        // pushed positive row is refreshed from the saved line with the same
                        // recKey, and both lists are then reset to a single negative marker row.
                        if (isCustomizeInput) {
                            // The refresh and reset run only when something was pushed. With an
                            // empty allObjects, the caller's lists are left as they were.
                            if (allObjects != null && !allObjects.isEmpty()) {
                                final String lineTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
                                final StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("SELECT * FROM ");
                                stringBuilder.append(lineTableName);
                                stringBuilder.append(" WHERE MAS_REC_KEY = ?");
                                final String sql = stringBuilder.toString();
                                // Saved lines of the destination are pulled as template-class
                                // beans and matched to pushed rows by recKey.
                                final java.util.List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{destinationRecKey}, templateClass);
                                for (Object object : allObjects) {
                                    TmpGinput tmpGinput = (TmpGinput) object;
                                    // Removed rows are not refreshed, since the caller's lists are
                                    // cleared just after.
                                    if (!positiveObjects.contains(object)) {
                                        continue;
                                    }
                                    BigDecimal recKey = tmpGinput.getRecKey();
                                    Object line = null;
                                    for (Object entity : entities) {
                                        // When several saved lines share a recKey, the last one
                                        // matched wins.
                                        if (recKey.compareTo((BigDecimal) PropertyUtils.getProperty(entity, PROPERTY_REC_KEY)) == 0) {
                                            line = entity;
                                        }
                                    }
                                    // A positive row with no saved counterpart keeps the values
                                    // the user entered.
                                    if (line == null) {
                                        continue;
                                    }
                                    // The copy runs over the TmpGinput properties. Fields found
                                    // only on the saved line are ignored.
                                    final Map description = PropertyUtils.describe(tmpGinput);
                                    final Map solineMeta = PropertyUtils.describe(line);
                                    for (Object key : description.keySet()) {
                                        final String fieldName = (String) key;
                                        // The "class" property is skipped because it is read-only.
                                        // Only fields that exist on both beans are copied.
                                        if (!SKIPPING_PROPERTY.equals(fieldName) && solineMeta.containsKey(fieldName)) {
                                            BeanUtils.setProperty(tmpGinput, fieldName, PropertyUtils.getProperty(line, fieldName));
                                        }
                                    }
                                }
                                // The caller's lists are cleared in place, so after a successful
                                // custom confirm they hold only the marker row added below.
                                entities.clear();
                                positiveObjects.clear();
                                negativeObjects.clear();
                                // The marker row has recKey 0. The custom branch of this method
                                // drops every zero-recKey row before pushing, so the marker is
                                // never sent.
                                TmpGinput tmpGinput = new TmpGinput();
                                tmpGinput.setRecKey(BigDecimal.ZERO);
                                negativeObjects.add(tmpGinput);
                            }
                        }
                        // The header table is named from the destination bean's simple class name
                        // in database style. This reload runs on both paths.
                        String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                        // destinationRecKey is a BigInteger parsed from the bean, so only digits
                        // and a sign can reach this concatenated SQL.
                        String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + destinationRecKey;
                        // The pull takes the finished SQL with no bind parameters.
                        java.util.List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                        // The header is copied back only when exactly one rowset with at least one
                        // row comes back. Otherwise the bean keeps its current values, but the
                        // transfer still counts as successful.
                        if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                            final Map description = PropertyUtils.describe(destinationBean);
                            for (Object key : description.keySet()) {
                                final String fieldName = (String) key;
                                if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                    final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                    // Each bean property is read from the column with the same
                                    // database-style name. A property with no matching column
                                    // throws, which leaves result false even though the push
                                    // already succeeded.
                                    final Object value = rowSets.get(0).getObject(columnName);
                                    BeanUtils.setProperty(destinationBean, fieldName, value);
                                }
                            }
                            rowSets.clear();
                        }
                        // Reached only after a positive push and a header read that did not throw.
                        result[0] = true;
                    } catch (Throwable t) {
                        // Worker failures are logged, and result stays false.
                        LOG.error("error transferring", t);
                    } finally {
                        // Disposing here, in finally, releases the modal setVisible call on every
                        // path, including early returns and exceptions.
                        progressDialog.dispose();
                        // allObjects is cleared after the push. Callers keep only the
                        // positiveObjects and negativeObjects lists they passed in.
                        allObjects.clear();
                    }
                }
            });
            // The thread starts only once the window has opened. This way dispose() from the
            // worker cannot run before the modal dialog is showing, which would leave setVisible
            // blocked forever.
            progressDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            // The dialog is modal, so this call blocks until the worker thread disposes it. That
            // is why result[0] can be read straight after, and why the thread is started from
            // windowOpened rather than before setVisible.
            progressDialog.setVisible(true);
            // Read after the modal call returns. It is false when the worker failed, returned
            // early, or never ran.
            return result[0];
        } catch (Throwable t) {
            // Failures while preparing end here and give false: a bad recKey, a site number that
            // is not numeric, or a failed key request on the standard path.
            LOG.error("error transferring", t);
        }
        return false;
    }
}
