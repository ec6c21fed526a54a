/*
 * Builds and confirms temporary purchase lines (TmpGinputpr) for a destination document. The user
 * searches stock items in a filter block, picks an item or a past order or receipt row, and
 * inspects supplier prices, store stock, history, on-order and shipment data in info blocks. The
 * constructor reads settings once, then builds and registers the InputAdapter. When the input
 * block creates a line, applyDefaults fills it from the picked bean or from fixed defaults. When
 * the user confirms, doConfirmInput stamps each line with target keys and a shared reference key,
 * then a worker thread pushes the lines to the server and reloads the destination bean while a
 * modal progress dialog blocks the caller.
 */
package com.solrolin.app.prnn.ginputpr;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Hisgr;
import com.bririren.beans.Hispo;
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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinputpr;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.framework.DefaultMatrixAdapter;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbtls.framework.action.infothread.StkmasGinputDBT;
import com.solrolin.epbtls.framework.action.infothread.SuppInfoBeanBufferingThread;
import com.solrolin.epbtls.framework.action.infothread.InvStoreAttrDBT;
import com.solrolin.epbtls.framework.action.infothread.HispoDBT;
import com.solrolin.epbtls.framework.action.infothread.HisgrDBT;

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
 * Implements DefaultsApplier so that setupInputBlock can register this object as the input block's
 * defaults applier; that makes the framework route new input lines through applyDefaults.
 */
public final class PrnnInputAction extends InputAction implements DefaultsApplier {

    private static final Log LOG = LogFactory.getLog(PrnnInputAction.class);
    /**
     * PropertyUtils.describe reports the getClass() accessor as a property named "class". Each
     * reflective copy loop in this file skips that name, because it has no setter and no matching
     * database column.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_EMP_ID = "empId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_DOC_ID = "docId";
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
    private static final String PROPERTY_LINE_REMARK = "lineRemark";
    private static final String EMPTY = "";
    /**
     * Character code passed to the currency-rate and tax lookups, so that rates and tax ids come
     * from the 'P' side of those tables rather than any other side.
     */
    private static final Character PURCHASE = new Character('P');
    private static final Character STOCKITEM = new Character('S');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String KG = "Kg";
    private static final String CONNECTOR = " - ";
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    /**
     * Kinds of picked bean that applyDefaults handles: a stock row from the filter block, or an
     * order or receipt history row. Any other bean type makes applyDefaults return without
     * touching the line.
     */
    private static final int PICK_STKMAS = 0;
    private static final int PICK_PURCHASE = 2;
    public static final int ACTION_REFRESHPRICE = 0;
    public static final int ACTION_TRANSFER = 1;
    /**
     * Settings are compared against these exact strings, so a lower-case "y" counts as not set.
     * YES.charAt(0) and NO.charAt(0) also supply the delete flag on confirmed lines.
     */
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * Line type that lets doOverwriteValues copy the name from a history row when only the
     * DESCCONT setting is "Y".
     */
    private static final Character NONSTOCKWITHCODE = new Character('N');
    private static final Character NONSTOCK = new Character('M');
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
    /**
     * Bridges framework callbacks to this class's private methods. It must be assigned before
     * postInit runs, because postInit hands this instance to the superclass.
     */
    private final InputAdapter inputAdapter;
    /**
     * These setting values are read once in the constructor. Changing a setting afterwards has no
     * effect on an action that already exists.
     */
    private final String stkNameSetting;
    private final String updateNameSetting;
    private final String desccontSetting;
    private final String autoPurPriceSetting;
    /**
     * Starting quantity for every new line in both applyDefaults paths. getDefQty falls back to 1
     * when the setting is blank or cannot be parsed.
     */
    private final BigDecimal defqty;
    /**
     * True only when the global GINPUTEXIT setting is exactly "Y". It selects the custom-confirm
     * route, where lines are re-read from the server after the push.
     */
    private final boolean isCustomizeInput;
    private final String destinationAppCode;
    /**
     * Template class of the recovering sample block. After a customized push, its simple name,
     * converted to database style, names the line table that is queried by MAS_REC_KEY.
     */
    private final Class templateClass;

    /**
     * Reads every setting before the adapter is built, registers a DefaultMatrixAdapter, and only
     * then wires the adapter and computes the default quantity.
     */
    public PrnnInputAction(final View clientDocumentView,
            final Block clientRecoveringSampleBlock,
            final Properties clientConfig,
            final String destinationAppCode) {
        super(clientDocumentView, clientRecoveringSampleBlock, clientConfig, destinationAppCode);
        this.destinationAppCode = destinationAppCode;
        this.templateClass = clientRecoveringSampleBlock.getTemplateClass();
        // A null or any non-"Y" value keeps the standard confirmInput route.
        this.isCustomizeInput = "Y".equals(BusinessUtility.getSetting("GINPUTEXIT"));
        super.setMatrixAdapter(new DefaultMatrixAdapter());
        final ApplicationHome applicationHome = super.getApplicationHome();
        this.stkNameSetting = BusinessUtility.getAppSetting(applicationHome,
                "STKNAME");
        this.updateNameSetting = BusinessUtility.getAppSetting(applicationHome,
                "UPDATENAME");
        this.desccontSetting = BusinessUtility.getAppSetting(applicationHome,
                "DESCCONT");
        // AUTOPURPRICE is read from explicit app code, location and organisation values, whereas
        // the three settings above it are read through the ApplicationHome overload.
        this.autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                "AUTOPURPRICE");
        // Each callback delegates to a private method of the enclosing action, so these methods
        // share its settings and its application home.
        this.inputAdapter = new InputAdapter() {

            @Override
            public boolean isOverwriteValuesSupported(final Block infoBlock) {
                return PrnnInputAction.this.doIsOverwriteValuesSupported(infoBlock);
            }

            @Override
            public void overwriteValues(final Object inputBlockBeanCopy, final Object infoBlockBeanCopy) {
                PrnnInputAction.this.doOverwriteValues(inputBlockBeanCopy, infoBlockBeanCopy);
            }

            @Override
            public boolean isCustomConfirm() {
                return PrnnInputAction.this.isCustomizeInput;
            }

            // The framework passes the negative list first, and the call swaps the arguments into
            // doConfirmInput's positive-then-negative order. Keep this swap if either signature
            // changes.
            @Override
            public boolean customConfirm(final List<Object> negativeObjects, final List<Object> positiveObjects) {
                return PrnnInputAction.this.doConfirmInput(positiveObjects, negativeObjects);
            }
        };
        // postInit needs inputAdapter already assigned, and getDefQty needs the application home
        // that the super constructor set up, so these two calls must stay last.
        postInit();
        this.defqty = getDefQty();
    }

    /**
     * Under the customized route this returns true without pushing anything, and the push happens
     * only when the framework calls the adapter's customConfirm. Otherwise the lines are stamped
     * and pushed right here.
     */
    @Override
    public boolean confirmInput(final String destinationAppCode,
            final Object destinationBean,
            final List<Object> positiveObjects,
            final List<Object> negativeObjects) {
        if (isCustomizeInput) {
            return true;
        } else {
            return doConfirmInput(positiveObjects, negativeObjects);
        }
    }

    /**
     * Builds the search grid over StkmasGinput rows, which StkmasGinputDBT loads. It adds
     * code-to-name transforms, pick lists for the key columns, a tooltip on the name column, and
     * privilege gating on price columns.
     */
    @Override
    public Block setupFilterBlock() {
        final Block filterBlock = new Block(StkmasGinput.class, StkmasGinputDBT.class);

        // Each shared input-action value context is attached, so that the block's loaders and
        // lookups can see the same application home and beans as the rest of the action.
        for (final ValueContext valueContexts : super.getInputActionValueContexts()) {
            filterBlock.addValueContext(valueContexts);
        }

        // Transforms turn stored codes and ids into display text, such as line type, status flag,
        // attribute flags, and the names of organisation, unit, brand, categories and HS code.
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

        // Each registerLOVBean call binds a column to a pick list. The stock id column uses the
        // purchase-input stock list, whereas the input block uses the sales-input list.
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
        filterBlock.registerLOVBean(PROPERTY_HS_ID, LOVBeanMarks.STKHS());
        filterBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        filterBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        filterBlock.registerLOVBean(PROPERTY_STKATTR1_ID, LOVBeanMarks.STKATTR1());
        filterBlock.registerLOVBean(PROPERTY_STKATTR2_ID, LOVBeanMarks.STKATTR2());
        filterBlock.registerLOVBean(PROPERTY_STKATTR3_ID, LOVBeanMarks.STKATTR3());
        filterBlock.registerLOVBean(PROPERTY_STKATTR4_ID, LOVBeanMarks.STKATTR4());
        filterBlock.registerLOVBean(PROPERTY_STKATTR5_ID, LOVBeanMarks.STKATTR5());
        filterBlock.registerLOVBean("suomId", LOVBeanMarks.STKUOM());
        filterBlock.registerLOVBean(PROPERTY_UOM_ID, LOVBeanMarks.STKUOM());
        filterBlock.registerLOVBean(PROPERTY_STK_ID, LOVBeanMarks.STKMASPURINPUT());

        filterBlock.addToolTipSwitch(new ColumnValueToolTipSwitch(PROPERTY_NAME));

        // Each price column is bound to a privilege name, so users without LISTPRICE, PURPRICE or
        // RETAILPRICE do not see the matching values.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege(PROPERTY_LIST_PRICE, "LISTPRICE");
        securityControl.registerPrivilege(PROPERTY_DISC_NUM, "PURPRICE");
        securityControl.registerPrivilege(PROPERTY_DISC_CHR, "PURPRICE");
        securityControl.registerPrivilege(PROPERTY_NET_PRICE, "PURPRICE");
        securityControl.registerPrivilege("stdCost", "PURPRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscChr", "RETAILPRICE");
        securityControl.registerPrivilege("retailDiscNum", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        filterBlock.setSecurityControl(securityControl);

        filterBlock.setIndicationSwitch(new StockImageIndicationSwitch());

        return filterBlock;
    }

    /**
     * Builds the editable grid of TmpGinputpr lines. Reflection marks most properties read-only,
     * settings adjust the unit-ratio, model and unit pick list, automators recalculate dependent
     * columns, and validators check ids against the database.
     */
    @Override
    public Block setupInputBlock() {
        final Block inputBlock = new Block(TmpGinputpr.class, null);
        final ApplicationHome applicationHome = super.getApplicationHome();

        for (final ValueContext valueContexts : super.getInputActionValueContexts()) {
            inputBlock.addValueContext(valueContexts);
        }

        // Every TmpGinputpr property missing from the list below becomes read-only. A new editable
        // column therefore has to be added to this condition, or users cannot type into it.
        final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(TmpGinputpr.class);

        for (final PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            final String fieldName = propertyDescriptor.getName();

            if (!PROPERTY_DISC_CHR.equals(fieldName)
                    && !"expDlyDate".equals(fieldName)
                    && !"lineNo".equals(fieldName)
                    && !"lineRef".equals(fieldName)
                    && !PROPERTY_LINE_TYPE.equals(fieldName)
                    && !PROPERTY_LIST_PRICE.equals(fieldName)
                    && !PROPERTY_NET_PRICE.equals(fieldName)
                    && !PROPERTY_STK_ID.equals(fieldName)
                    && !"pluId".equals(fieldName)
                    && !PROPERTY_STKATTR1.equals(fieldName)
                    && !PROPERTY_STKATTR2.equals(fieldName)
                    && !PROPERTY_STKATTR3.equals(fieldName)
                    && !PROPERTY_STKATTR4.equals(fieldName)
                    && !PROPERTY_STKATTR5.equals(fieldName)
                    && !PROPERTY_NAME.equals(fieldName)
                    && !PROPERTY_MODEL.equals(fieldName)
                    && !"ref1".equals(fieldName)
                    && !"ref2".equals(fieldName)
                    && !"ref3".equals(fieldName)
                    && !"ref4".equals(fieldName)
                    && !"remark".equals(fieldName)
                    && !"stkQty".equals(fieldName)
                    && !PROPERTY_STORE_ID.equals(fieldName)
                    && !PROPERTY_TAX_ID.equals(fieldName)
                    && !"taxRate".equals(fieldName)
                    && !PROPERTY_UOM.equals(fieldName)
                    && !"uomQty".equals(fieldName)
                    && !PROPERTY_UOM_RATIO.equals(fieldName)
                    && !PROPERTY_SUPP_ID.equals(fieldName)
                    && !PROPERTY_CURR_ID.equals(fieldName)) {
                inputBlock.registerReadOnlyFieldName(fieldName);
            }
        }

        // Any non-null value other than "N" locks both the unit ratio and the stock quantity. A
        // null setting leaves them editable.
        final String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if (disableUomRatio != null && !NO.equals(disableUomRatio)) {
            inputBlock.registerReadOnlyFieldName(PROPERTY_UOM_RATIO);
            inputBlock.registerReadOnlyFieldName("stkQty");
        }

        // Only an exact "N" locks the model column. A null or any other value leaves it editable.
        if (NO.equals(stkNameSetting)) {
            inputBlock.registerReadOnlyFieldName(PROPERTY_MODEL);
        }

        inputBlock.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());

        inputBlock.registerLOVBean(PROPERTY_STK_ID, LOVBeanMarks.STKMASSALESINPUT());
        inputBlock.registerLOVBean(PROPERTY_SUPP_ID, LOVBeanMarks.SUPPLIER());
        inputBlock.registerLOVBean(PROPERTY_CURR_ID, LOVBeanMarks.CURR());
        
        // An exact "N" selects the pick list of units tied to the stock item. A null or any other
        // value selects the plain stock-unit list.
        String uomlovSetting = null;
        uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && NO.equals(uomlovSetting)) {
            inputBlock.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            inputBlock.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        inputBlock.addTransformSupport(PQMarks.Storemas_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        inputBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        inputBlock.addTransformSupport(PQMarks.Supplier_PurAccName());

        // Automators fill or recalculate related columns when one column changes, for example
        // quantities from unit ratio, or net price from list price and discount.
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
        inputBlock.addAutomator(AutomatorMarks.SuppIdAutomator());
        inputBlock.addAutomator(AutomatorMarks.TaxIdAutomator());
        inputBlock.addAutomator(AutomatorMarks.CurrIdAutomator());
        inputBlock.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr3AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr4AutomatorForDocument());
        inputBlock.addAutomator(AutomatorMarks.Stkattr5AutomatorForDocument());

        // The stock id must exist in Stkmas, filtered by the extra clause that BusinessUtility
        // builds for the sales-input stock pick list.
        inputBlock.addValidator(
                new ForeignDatabaseValidator(Stkmas.class,
                PROPERTY_STK_ID,
                PROPERTY_STK_ID,
                BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()),
                2));
        // Supplier and currency are checked by the pair of organisation id and the line's id, so
        // an id that exists only in another organisation fails.
        inputBlock.addValidator(
                new ForeignDatabaseValidator(Supplier.class,
                new String[]{"orgId", PROPERTY_SUPP_ID},
                2));
        inputBlock.addValidator(
                new ForeignDatabaseValidator(EpCurr.class,
                new String[]{"orgId", PROPERTY_CURR_ID},
                2));

        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch(PROPERTY_NAME));
        inputBlock.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        // The unit validators on uomId are added only when UOMREFSTK is exactly "N". With a null
        // or any other value, units are not checked against Stkuom here.
        String uomRefStkSetting = null;
        uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if (uomRefStkSetting != null && NO.equals(uomRefStkSetting)) {
            inputBlock.addValidator(
                    new ForeignDatabaseValidator(Stkuom.class,
                    PROPERTY_UOM_ID,
                    "uom",
                    2));
            inputBlock.addValidator(
                    new ForeignDatabaseValidator(Stkuom.class,
                    PROPERTY_UOM_ID,
                    2));
        }
        // Registers this action so the block calls applyDefaults for each new line, with the value
        // contexts that carry the selected bean and the picking flag.
        inputBlock.setDefaultsApplier(this);

        // This security control covers fewer columns than the filter block's control, because the
        // input line has no standard cost or retail price columns.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege(PROPERTY_LIST_PRICE, "LISTPRICE");
        securityControl.registerPrivilege(PROPERTY_DISC_NUM, "PURPRICE");
        securityControl.registerPrivilege(PROPERTY_DISC_CHR, "PURPRICE");
        securityControl.registerPrivilege(PROPERTY_NET_PRICE, "PURPRICE");
        inputBlock.setSecurityControl(securityControl);

        return inputBlock;
    }

    /**
     * The LinkedHashMap keeps insertion order: supplier price info, store attributes, order
     * history, receipt history, on-order, then shipment schedule. The Boolean passed with each
     * block is true only for the two history blocks.
     */
    @Override
    public LinkedHashMap<Block, Boolean> setupInfoBlocks() {
        final LinkedHashMap<Block, Boolean> infoBlocks = new LinkedHashMap<Block, Boolean>();
        final Block suppInfoBlock = new Block(SuppInfoBean.class, SuppInfoBeanBufferingThread.class);
        // Supplier price rows also hide the minimum price and price-book price from users without
        // PURPRICE.
        final DefaultSecurityControl ppbSecurityControl = new DefaultSecurityControl();
        ppbSecurityControl.registerPrivilege(PROPERTY_LIST_PRICE, "LISTPRICE");
        ppbSecurityControl.registerPrivilege(PROPERTY_DISC_NUM, "PURPRICE");
        ppbSecurityControl.registerPrivilege(PROPERTY_DISC_CHR, "PURPRICE");
        ppbSecurityControl.registerPrivilege(PROPERTY_NET_PRICE, "PURPRICE");
        ppbSecurityControl.registerPrivilege("minPrice", "PURPRICE");
        ppbSecurityControl.registerPrivilege(PROPERTY_PB_PRICE, "PURPRICE");
        suppInfoBlock.setSecurityControl(ppbSecurityControl);
        infoBlocks.put(suppInfoBlock, false);

        // One control object serves both history blocks. It is built here but attached to them
        // only after the store-attribute block is set up.
        final DefaultSecurityControl hisPurSecurityControl = new DefaultSecurityControl();
        hisPurSecurityControl.registerPrivilege(PROPERTY_LIST_PRICE, "LISTPRICE");
        hisPurSecurityControl.registerPrivilege(PROPERTY_DISC_NUM, "PURPRICE");
        hisPurSecurityControl.registerPrivilege(PROPERTY_DISC_CHR, "PURPRICE");
        hisPurSecurityControl.registerPrivilege(PROPERTY_NET_PRICE, "PURPRICE");
        hisPurSecurityControl.registerPrivilege("minPrice", "PURPRICE");
        hisPurSecurityControl.registerPrivilege(PROPERTY_PB_PRICE, "PURPRICE");

        //INV_STORE_ATTR
        final Block invStoreAttrBlock = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
        invStoreAttrBlock.addTransformSupport(PQMarks.Storemas_Name());
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        invStoreAttrBlock.addTransformSupport(PQMarks.Stkattr2_Name());

        final DefaultSecurityControl invSecurityControl = new DefaultSecurityControl();
        invSecurityControl.registerPrivilege("stkValue", "PURPRICE");
        invSecurityControl.registerPrivilege("trnStkValue", "PURPRICE");
        invStoreAttrBlock.setSecurityControl(invSecurityControl);
        infoBlocks.put(invStoreAttrBlock, false);

        //HISPO
        final Block hispoBlock = new Block(Hispo.class, HispoDBT.class);
        hispoBlock.setSecurityControl(hisPurSecurityControl);
        infoBlocks.put(hispoBlock, true);

        //HISGR
        final Block hisgrBlock = new Block(Hisgr.class, HisgrDBT.class);
        hisgrBlock.setSecurityControl(hisPurSecurityControl);
        infoBlocks.put(hisgrBlock, true);

        // Index 0 selects the order-history block and index 1 the receipt-history block. Both
        // receive the same list of name transforms for location, store, user, department, trade
        // partner, attributes, region and vessel fields.
        for (int i = 0; i <= 1; i++) {

            final Block hisBlock = (i == 0) ? hispoBlock : hisgrBlock;
            hisBlock.addTransformSupport(PQMarks.EpLoc_Name());
            hisBlock.addTransformSupport(PQMarks.Storemas_Name());
            hisBlock.addTransformSupport(PQMarks.EpUser_Name());
            hisBlock.addTransformSupport(PQMarks.EpDept_Name());
            hisBlock.addTransformSupport(PQMarks.Trade_Name());
            hisBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
            hisBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
            hisBlock.addTransformSupport(PQMarks.EpEmp_Name());
            hisBlock.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
            hisBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
            hisBlock.addTransformSupport(PQMarks.EpCity_Name());
            hisBlock.addTransformSupport(PQMarks.EpState_Name());
            hisBlock.addTransformSupport(PQMarks.EpCountry_Name());
            hisBlock.addTransformSupport(PQMarks.EpZone_Name());
            hisBlock.addTransformSupport(PQMarks.EpCity_DcityName());
            hisBlock.addTransformSupport(PQMarks.EpState_DstateName());
            hisBlock.addTransformSupport(PQMarks.EpCountry_DcountryName());
            hisBlock.addTransformSupport(PQMarks.EpZone_DzoneName());
            hisBlock.addTransformSupport(PQMarks.Mlvessel_Name());
            hisBlock.addTransformSupport(PQMarks.Marking_Name());

        }

        //ONORDER
        final Block onorderBlock = new Block(Onorder.class,
                com.solrolin.epbtls.framework.action.infothread.OnorderDBT.class);
        onorderBlock.addTransformSupport(PQMarks.Storemas_Name());
        onorderBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        onorderBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        infoBlocks.put(onorderBlock, false);

        //SHIPMENTSCHEDULE
        final Block shipmentscheduleBlock = new Block(Shipmentschedule.class,
                com.solrolin.epbtls.framework.action.infothread.ShipmentscheduleDBT.class);
        shipmentscheduleBlock.addTransformSupport(PQMarks.Storemas_Name());
        shipmentscheduleBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        shipmentscheduleBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        infoBlocks.put(shipmentscheduleBlock, false);

        // Every info block gets every shared value context. The array entries are then nulled,
        // which drops this method's references to the contexts held in that array.
        final ValueContext[] valueContexts = super.getInputActionValueContexts();

        for (final Block infoBlock : infoBlocks.keySet()) {
            for (final ValueContext valueContext : valueContexts) {
                infoBlock.addValueContext(valueContext);
            }
        }
        Arrays.fill(valueContexts, null);

        return infoBlocks;
    }

    /**
     * No main or detail info block is used here. All info blocks come from setupInfoBlocks.
     */
    @Override
    public Block getMainInfoBlock() {
        return null;
    }

    @Override
    public Block getDetailInfoBlock() {
        return null;
    }

    /**
     * No setup is needed when the action is initialized. Contexts are read directly in the methods
     * that use them.
     */
    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    /**
     * Fills a new TmpGinputpr either with fixed defaults, when not picking, or with data copied
     * from the picked bean and looked up from master data. Any exception is logged and the line
     * stays as far as it was filled.
     */
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        try {
            // The selected bean, the destination bean and the picking flag are looked up in the
            // input-action context, and the application home is found among the same contexts.
            final Object selectedBean =
                    ValueContextUtility.findValueIn(valueContexts,
                    "selectedBean",
                    InputAction.CONTEXT_NAME_INPUT_ACTION,
                    false);
            final Object destinationBean =
                    ValueContextUtility.findValueIn(valueContexts,
                    "destinationBean",
                    InputAction.CONTEXT_NAME_INPUT_ACTION,
                    false);
            final Boolean isPicking =
                    (Boolean) ValueContextUtility.findValueIn(valueContexts,
                    "picking",
                    InputAction.CONTEXT_NAME_INPUT_ACTION,
                    false);
            final ApplicationHome applicationHome =
                    ValueContextUtility.findApplicationHome(valueContexts);

            // Without a destination document or an application home, no context is available to
            // work from, so the line keeps whatever values it already has.
            if (destinationBean == null || applicationHome == null) {
                return;
            }

            // A typed-in line gets stock line type, quantity from DEFQTY with ratio 1, zero weight
            // and volume in Kg, zero prices, the system default discount, the home currency and
            // the location's default store. For example, DEFQTY "5" gives uomQty 5 and stkQty 5.
            if (isPicking == false) {

                final TmpGinputpr tmpGinputpr = (TmpGinputpr) applicant;
                final Character lineType = STOCKITEM;
                final BigDecimal uomQty = defqty;
                final BigDecimal uomRatio = ONE;
                final BigDecimal stkQty = defqty;
                final BigDecimal unitWeight = ZERO;
                final String unitWeightUom = KG;
                final BigDecimal volumn = ZERO;
                final BigDecimal listPrice = ZERO;
                final BigDecimal netPrice = ZERO;
                final String discChr = EpbCommonSysUtility.getDefDiscChr();
                final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
                final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());

                tmpGinputpr.setLineType(lineType);
                tmpGinputpr.setUomQty(uomQty);
                tmpGinputpr.setUomRatio(uomRatio);
                tmpGinputpr.setStkQty(stkQty);
                tmpGinputpr.setUnitWeight(unitWeight);
                tmpGinputpr.setUnitWeightUom(KG);
                tmpGinputpr.setVolumn(volumn);
                tmpGinputpr.setListPrice(listPrice);
                tmpGinputpr.setNetPrice(netPrice);
                tmpGinputpr.setDiscChr(discChr);
                tmpGinputpr.setDiscNum(discNum);
                tmpGinputpr.setNetPrice(netPrice);
                tmpGinputpr.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                tmpGinputpr.setStoreId(storeId);

                return;
            } else {
                // In picking mode a missing selection leaves the line untouched, as does a bean
                // that is neither a stock row nor an order or receipt history row.
                if (selectedBean == null) {
                    return;
                }

                final int pickType;

                if (selectedBean instanceof StkmasGinput) {
                    pickType = PICK_STKMAS;
                } else if (selectedBean instanceof Hispo || selectedBean instanceof Hisgr) {
                    pickType = PICK_PURCHASE;
                } else {
                    return;
                }

                // describe() gives a map of the bean's property names. containsKey on it tells
                // whether the picked bean carries a field at all, before the code falls back to
                // the stock master.
                final Map meta = PropertyUtils.describe(selectedBean);
                // BeanUtils.getProperty returns string forms, so the line type arrives as text and
                // is later reduced to its first character for the line.
                final String stkId = BeanUtils.getProperty(selectedBean, PROPERTY_STK_ID);
                final String lineType = BeanUtils.getProperty(selectedBean, PROPERTY_LINE_TYPE);
                final String uomId = BeanUtils.getProperty(selectedBean, PROPERTY_UOM_ID);
                // The destination document's date drives the currency rates, the supplier price
                // lookup and the tax rate used below.
                final Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);
                String defStoreId, uom, suppId, suppName, currId;
                BigDecimal uomQty, uomRatio, stkQty, currRate, listPrice, netPrice, pbPrice;
                String discChr, pbCode, pbRemark, taxId;
                BigDecimal discNum;

                // Both pick paths start from the configured default quantity, not from the
                // quantity on the picked row.
                uomQty = defqty;

                //Stkmas
                final List<Object> entities = LocalPersistence.getResultList(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ?",
                        new Object[]{stkId});
                final Stkmas stkmas = (entities == null || entities.isEmpty()) ? null : (Stkmas) entities.get(0);
                String stkattr1Id = (meta.containsKey(PROPERTY_STKATTR1_ID))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1_ID)
                        : (stkmas == null) ? null : stkmas.getStkattr1Id(),
                        stkattr2Id = (meta.containsKey(PROPERTY_STKATTR2_ID))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2_ID)
                        : (stkmas == null) ? null : stkmas.getStkattr2Id(),
                        stkattr3Id = (meta.containsKey(PROPERTY_STKATTR3_ID))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3_ID)
                        : (stkmas == null) ? null : stkmas.getStkattr3Id(),
                        stkattr4Id = (meta.containsKey(PROPERTY_STKATTR4_ID))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4_ID)
                        : (stkmas == null) ? null : stkmas.getStkattr4Id(),
                        stkattr5Id = (meta.containsKey(PROPERTY_STKATTR5_ID))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5_ID)
                        : (stkmas == null) ? null : stkmas.getStkattr5Id(),
                        stkattr1 = (meta.containsKey(PROPERTY_STKATTR1))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR1)
                        : null,
                        stkattr2 = (meta.containsKey(PROPERTY_STKATTR2))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR2)
                        : null,
                        stkattr3 = (meta.containsKey(PROPERTY_STKATTR3))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR3)
                        : null,
                        stkattr4 = (meta.containsKey(PROPERTY_STKATTR4))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR4)
                        : null,
                        stkattr5 = (meta.containsKey(PROPERTY_STKATTR5))
                        ? BeanUtils.getProperty(selectedBean, PROPERTY_STKATTR5)
                        : null;

                // A history row supplies supplier, currency, store, unit, ratio and prices
                // directly. The rate is re-read for the document date, the price-book code is the
                // history document id, and the price-book price is its net price. taxId stays null
                // so that the supplier's tax can fill it below.
                if (pickType == PICK_PURCHASE) {
                    suppId = (String) PropertyUtils.getProperty(selectedBean, PROPERTY_SUPP_ID);
                    suppName = getSuppName(suppId);
                    currId = (String) PropertyUtils.getProperty(selectedBean, PROPERTY_CURR_ID);
                    currRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                            currId,
                            docDate,
                            PURCHASE);
                    defStoreId = BeanUtils.getProperty(selectedBean, PROPERTY_STORE_ID);
                    uom = BeanUtils.getProperty(selectedBean, PROPERTY_UOM);
                    uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_UOM_RATIO);
                    // Stock quantity is derived from unit quantity and ratio by Calculator for
                    // this item. For example, 2 units at ratio 12 would give 24 if the calculator
                    // simply multiplies.
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    listPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_LIST_PRICE);
                    netPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE);
                    discChr = BeanUtils.getProperty(selectedBean, PROPERTY_DISC_CHR);
                    discNum = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_DISC_NUM);
                    pbCode = BeanUtils.getProperty(selectedBean, PROPERTY_DOC_ID);
                    pbPrice = (BigDecimal) PropertyUtils.getProperty(selectedBean, PROPERTY_NET_PRICE);
                    pbRemark = null;
                    taxId = null;
                } else if (stkmas == null) {
                    return;
                } else {
                    final ApplicationHomeVariable applicationHomeVariable
                            = new ApplicationHomeVariable(applicationHome);
                    // The store comes from the default for this item and application home. The
                    // unit is the master's purchase unit when one is set, otherwise the picked
                    // row's unit. The ratio converts from the stock unit to that unit.
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
                    final String puomId = (stkmas == null) ? null : stkmas.getPuomId();
                    uom = (puomId == null || puomId.length() == 0) ? uomId : puomId;
                    uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                    stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                    // Asks GetSuppInfo for the supplier price at the document date for this item,
                    // quantity, unit and ratio. The five nulls leave the remaining lookup keys
                    // unset.
                    final SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(applicationHome.getAppCode(),
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            docDate,
                            stkId,
                            null,
                            null,
                            null,
                            null,
                            null,
                            uomQty,
                            uom,
                            uomRatio,
                            stkQty,
                            true);
                    // With no supplier price found, the line gets an empty supplier, the home
                    // currency at rate 1, zero prices, the system default discount and an empty
                    // price-book code.
                    if (suppInfoBean == null) {
                        suppId = EMPTY;
                        suppName = EMPTY;
                        currId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                        currRate = ONE;
                        listPrice = ZERO;
                        netPrice = ZERO;
                        discChr = EpbCommonSysUtility.getDefDiscChr();
                        discNum = EpbCommonSysUtility.getDefDiscNum();
                        pbCode = EMPTY;
                        pbPrice = ZERO;
                        pbRemark = EMPTY;
                    } else {
                        suppId = suppInfoBean.getSuppId();
                        suppName = getSuppName(suppId);
                        currId = suppInfoBean.getCurrId();
                        currRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                                suppInfoBean.getCurrId(),
                                docDate,
                                PURCHASE);
                        listPrice = suppInfoBean.getListPrice();
                        netPrice = suppInfoBean.getNetPrice();
                        discChr = suppInfoBean.getDiscChr();
                        discNum = suppInfoBean.getDiscNum();
                        pbCode = suppInfoBean.getPbCode();
                        pbPrice = suppInfoBean.getPbPrice();
                        pbRemark = EMPTY;
                    }
                    // Stock picks take the item's own tax id first. History picks arrive here with
                    // null.
                    taxId = BusinessUtility.getTaxId(applicationHome.getOrgId(), stkId, PURCHASE);
                }

                // When a supplier is known and no tax id has been found yet, the supplier's tax id
                // is used. The tax rate set on the line is then read for that id at the document
                // date.
                if (suppId != null && suppId.length() != 0) {
                    final Supplier supplier = getSupplier(suppId);
                    if (supplier != null && (taxId == null || taxId.length() == 0)) {
                        taxId = supplier.getTaxId();
                    }
                }

                ((TmpGinputpr) applicant).setPluId(BusinessUtility.getPluId(applicationHome.getOrgId(), stkId,
                        stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
                ((TmpGinputpr) applicant).setStkId(stkId);
                ((TmpGinputpr) applicant).setLineType(lineType.charAt(0));
                ((TmpGinputpr) applicant).setName(BeanUtils.getProperty(selectedBean, PROPERTY_NAME));
                ((TmpGinputpr) applicant).setModel(BeanUtils.getProperty(selectedBean, PROPERTY_MODEL));
                ((TmpGinputpr) applicant).setUomQty(uomQty);
                ((TmpGinputpr) applicant).setUom(uom);
                ((TmpGinputpr) applicant).setUomRatio(uomRatio);
                ((TmpGinputpr) applicant).setStkQty(stkQty);
                ((TmpGinputpr) applicant).setUomId(uomId);
                ((TmpGinputpr) applicant).setStoreId(defStoreId);
                ((TmpGinputpr) applicant).setListPrice(listPrice);
                ((TmpGinputpr) applicant).setDiscChr(discChr);
                ((TmpGinputpr) applicant).setDiscNum(discNum);
                ((TmpGinputpr) applicant).setNetPrice(netPrice);
                ((TmpGinputpr) applicant).setSuppId(suppId);
                ((TmpGinputpr) applicant).setSuppName(suppName);
                ((TmpGinputpr) applicant).setCurrId(currId);
                ((TmpGinputpr) applicant).setCurrRate(currRate);
                ((TmpGinputpr) applicant).setPbCode(pbCode);
                ((TmpGinputpr) applicant).setPbPrice(pbPrice);
                ((TmpGinputpr) applicant).setPbRemark(pbRemark);
                ((TmpGinputpr) applicant).setStkattr1Id(stkattr1Id);
                ((TmpGinputpr) applicant).setStkattr2Id(stkattr2Id);
                ((TmpGinputpr) applicant).setStkattr3Id(stkattr3Id);
                ((TmpGinputpr) applicant).setStkattr4Id(stkattr4Id);
                ((TmpGinputpr) applicant).setStkattr5Id(stkattr5Id);
                ((TmpGinputpr) applicant).setUnitWeight(meta.containsKey(PROPERTY_UNIT_WEIGHT) ? (BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT))) : (stkmas == null ? BigDecimal.ZERO : stkmas.getUnitWeight()));
                ((TmpGinputpr) applicant).setUnitWeightUom(meta.containsKey(PROPERTY_UNIT_WEIGHT_UOM) ? BeanUtils.getProperty(selectedBean, PROPERTY_UNIT_WEIGHT_UOM) : (stkmas == null ? null : stkmas.getUnitWeightUom()));
                ((TmpGinputpr) applicant).setVolumn(meta.containsKey(PROPERTY_VOLUMN) ? (BeanUtils.getProperty(selectedBean, PROPERTY_VOLUMN) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedBean, PROPERTY_VOLUMN))) : (stkmas == null ? null : stkmas.getVolumn()));
                ((TmpGinputpr) applicant).setHsId(meta.containsKey(PROPERTY_HS_ID) ? BeanUtils.getProperty(selectedBean, PROPERTY_HS_ID) : (stkmas == null ? null : stkmas.getHsId()));
                ((TmpGinputpr) applicant).setTaxId(taxId);
                ((TmpGinputpr) applicant).setTaxRate(taxId == null ? null : EpbCommonQueryUtility.getTaxRate(applicationHome.getOrgId(), taxId, docDate));
            }
        } catch (final Throwable throwable) {
            // Throwable is caught, so a bad numeric string, a wrong cast or a failed lookup is
            // only logged. Setters that already ran keep their values.
            LOG.error("error applying defaults", throwable);
        }
    }

    /**
     * The stock id and name search fields are preloaded with a LIKE comparison, so users can type
     * partial values into them.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem(PROPERTY_NAME, String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * No resources are held between calls, so nothing needs releasing here.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Sets the action's display name from the bundle key, which later titles the message and
     * progress dialogs, and registers the adapter with the superclass.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GINPUTPR"));
        super.setInputAdapter(inputAdapter);
    }

    // -------------------------------------------------------------------------
    private boolean doIsOverwriteValuesSupported(final Block infoBlock) {
        // Only supplier price, receipt history and order history rows may overwrite a line's
        // values. A null block or any other template class returns false.
        if (infoBlock == null) {
            return false;
        } else if (SuppInfoBean.class != infoBlock.getTemplateClass()
                && Hisgr.class != infoBlock.getTemplateClass()
                && Hispo.class != infoBlock.getTemplateClass()) {
            return false;
        } else {
            return true;
        }
    }

    // -------------------------------------------------------------------------
    private void doOverwriteValues(final Object inputBlockBeanCopy, final Object infoBlockBeanCopy) {
        // Copies supplier, currency and prices from the chosen info row into the input line.
        // Unlike applyDefaults, the rate here is read for the current date, not the document date.
        final ApplicationHome applicationHome = super.getApplicationHome();

        // Anything that is not a TmpGinputpr, or a null info row, leaves the line unchanged.
        if (inputBlockBeanCopy instanceof TmpGinputpr == false || infoBlockBeanCopy == null) {
            return;
        }

        final TmpGinputpr tmpGinputpr = (TmpGinputpr) inputBlockBeanCopy;

        // Supplier price rows overwrite only supplier, currency, rate and the four price fields.
        // Name, model and remark stay as they are.
        if (infoBlockBeanCopy instanceof SuppInfoBean) {
            final SuppInfoBean suppInfoBean = (SuppInfoBean) infoBlockBeanCopy;
            tmpGinputpr.setSuppId(suppInfoBean.getSuppId());
            tmpGinputpr.setSuppName(getSuppName(suppInfoBean.getSuppId()));
            tmpGinputpr.setCurrId(suppInfoBean.getCurrId());
            tmpGinputpr.setCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                    suppInfoBean.getCurrId(),
                    new Date(),
                    PURCHASE));
            tmpGinputpr.setListPrice(suppInfoBean.getListPrice());
            tmpGinputpr.setDiscChr(suppInfoBean.getDiscChr());
            tmpGinputpr.setDiscNum(suppInfoBean.getDiscNum());
            tmpGinputpr.setNetPrice(suppInfoBean.getNetPrice());
        } else if (infoBlockBeanCopy instanceof Hisgr) {
            // Receipt history rows overwrite the same fields as supplier price rows, and may also
            // overwrite the descriptive text, depending on settings.
            final Hisgr hisgr = (Hisgr) infoBlockBeanCopy;
            tmpGinputpr.setSuppId(hisgr.getSuppId());
            tmpGinputpr.setSuppName(getSuppName(hisgr.getSuppId()));
            tmpGinputpr.setCurrId(hisgr.getCurrId());
            tmpGinputpr.setCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                    hisgr.getCurrId(),
                    new Date(),
                    PURCHASE));
            tmpGinputpr.setListPrice(hisgr.getListPrice());
            tmpGinputpr.setDiscChr(hisgr.getDiscChr());
            tmpGinputpr.setDiscNum(hisgr.getDiscNum());
            tmpGinputpr.setNetPrice(hisgr.getNetPrice());

            // UPDATENAME "Y" copies name, model and line remark. Otherwise DESCCONT "Y" copies
            // just the name, and only for a line type of 'N'.
            if (YES.equals(updateNameSetting)) {
                tmpGinputpr.setName(hisgr.getName());
                tmpGinputpr.setModel(hisgr.getModel());
                tmpGinputpr.setRemark(hisgr.getLineRemark());
            } else if (YES.equals(desccontSetting)) {
                if (NONSTOCKWITHCODE.equals(hisgr.getLineType())) {
                    tmpGinputpr.setName(hisgr.getName());
                }
            }
        } else if (infoBlockBeanCopy instanceof Hispo) {
            // Order history rows are handled exactly like receipt rows, including the same name,
            // model and remark rules.
            final Hispo hispo = (Hispo) infoBlockBeanCopy;
            tmpGinputpr.setSuppId(hispo.getSuppId());
            tmpGinputpr.setSuppName(getSuppName(hispo.getSuppId()));
            tmpGinputpr.setCurrId(hispo.getCurrId());
            tmpGinputpr.setCurrRate(BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                    hispo.getCurrId(),
                    new Date(),
                    PURCHASE));
            tmpGinputpr.setListPrice(hispo.getListPrice());
            tmpGinputpr.setDiscChr(hispo.getDiscChr());
            tmpGinputpr.setDiscNum(hispo.getDiscNum());
            tmpGinputpr.setNetPrice(hispo.getNetPrice());

            // The same settings order applies as for receipt history: UPDATENAME wins over
            // DESCCONT.
            if (YES.equals(updateNameSetting)) {
                tmpGinputpr.setName(hispo.getName());
                tmpGinputpr.setModel(hispo.getModel());
                tmpGinputpr.setRemark(hispo.getLineRemark());
            } else if (YES.equals(desccontSetting)) {
                if (NONSTOCKWITHCODE.equals(hispo.getLineType())) {
                    tmpGinputpr.setName(hispo.getName());
                }
            }
        }
    }

    /**
     * A null or empty id returns null without a query. Otherwise it returns the name of the first
     * supplier with that id in the current organisation, or null if there is none.
     */
    private String getSuppName(final String suppId) {
        if (suppId == null || suppId.length() == 0) {
            return null;
        }

        final ApplicationHome applicationHome = super.getApplicationHome();
        final List<Object> entities = LocalPersistence.getResultList(Supplier.class,
                "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?",
                new Object[]{suppId, applicationHome.getOrgId()});

        return (entities == null || entities.isEmpty())
                ? null
                : ((Supplier) entities.get(0)).getName();
    }

    /**
     * Runs the same organisation-scoped query as getSuppName but returns the whole entity, which
     * applyDefaults uses to read the supplier's tax id.
     */
    private Supplier getSupplier(final String suppId) {
        if (suppId == null || suppId.length() == 0) {
            return null;
        }

        final ApplicationHome applicationHome = super.getApplicationHome();
        final List<Object> entities = LocalPersistence.getResultList(Supplier.class,
                "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?",
                new Object[]{suppId, applicationHome.getOrgId()});

        return (entities == null || entities.isEmpty())
                ? null
                : (Supplier) entities.get(0);
    }

    /**
     * Retrieves rec_keys from WebService
     *
     * @param numerOfRecKeys
     * @return List of String, point for String of digits
     */
    private List<String> getRecKeys(final int numerOfRecKeys) {
        // Asks the web service for the requested number of keys in one call. A null response, a
        // message id other than "OK", or any exception each shows a dialog and returns null, so
        // the caller must check for null.
        try {
            final ReturnValueManager returnValueManager
                    = new EpbWebServiceConsumer().consumeGetManyRecKey(
                            EpbSharedObjects.getCharset(),
                            Integer.toString(numerOfRecKeys));

            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return null;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                // The formatter turns the service's message id and text into the dialog body, so
                // the user sees the server's own reason.
                JOptionPane.showMessageDialog(null,
                        ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return null;
            }

            return returnValueManager.getManyRecKey();
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * A blank or missing DEFQTY gives 1, "2.5" gives 2.5, and a value such as "abc" throws
     * NumberFormatException, which is caught and also gives 1.
     */
    private BigDecimal getDefQty() {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String defqtySetting = BusinessUtility.getAppSetting(applicationHome,
                    "DEFQTY");

            if (defqtySetting == null || defqtySetting.length() == 0) {
                return ONE;
            } else {
                return new BigDecimal(defqtySetting);
            }
        } catch (final Throwable throwable) {
            return ONE;
        }
    }

    /**
     * Stamps every line with site, target app, target record key, user, delete flag and a shared
     * reference key. It then pushes the lines on a worker thread behind a modal progress dialog
     * and returns whether the push and reload finished.
     */
    private boolean doConfirmInput(final List<Object> positiveObjects, final List<Object> negativeObjects) {
        try {
            // The destination bean comes from the shared contexts, and the array entries are then
            // nulled as in setupInfoBlocks.
            final ValueContext[] valueContexts = super.getInputActionValueContexts();
            final Object destinationBean
                    = ValueContextUtility.findValueIn(valueContexts,
                            "destinationBean",
                            InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            Arrays.fill(valueContexts, null);

            // The destination's rec key is read as a string and parsed. A missing key makes the
            // BigInteger constructor throw, which the outer catch turns into false.
            final BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            final ApplicationHome applicationHome = super.getApplicationHome();
            final String userId = applicationHome.getUserId();
            // Positive lines come first, so the first kept line, which supplies the reference key,
            // is a positive one whenever any exist.
            final List<Object> allObjects = new ArrayList<Object>();
            allObjects.addAll(positiveObjects);
            allObjects.addAll(negativeObjects);
            // The reference key is set once from the first stamped line, either a newly fetched
            // key or that line's existing key, and is then copied to every stamped line.
            BigInteger recKeyRef = null;

            if (isCustomizeInput) {
                // Drops lines whose rec key is exactly zero, such as the placeholder this method
                // puts into negativeObjects after a customized push.
                final Iterator iter = allObjects.iterator();
                while (iter.hasNext()) {
                    final TmpGinputpr tmpGinputpr = (TmpGinputpr) iter.next();
                    if (BigDecimal.ZERO.compareTo(tmpGinputpr.getRecKey()) == 0) {
                        iter.remove();
                    }
                }
                // Rejects the whole confirm if any positive line has an empty name, then counts
                // negative keys to size a single key request.
                int size = 0;
                for (final Object object : allObjects) {
                    final TmpGinputpr tmpGinputpr = (TmpGinputpr) object;
                    if (positiveObjects.contains(object)
                            && (tmpGinputpr.getName() == null || tmpGinputpr.getName().length() == 0)) {
                        JOptionPane.showMessageDialog(null,
                                bundle.getString("MESSAGE_EMPTY_LINE"),
                                (String) getValue(Action.NAME),
                                JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                    final BigDecimal oldRecKey = tmpGinputpr.getRecKey();
                    // lines with a negative rec key still need a new one
                    if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        size += 1;
                    }
                }
                // One service call fetches all needed keys. A null list or a count different from
                // the request returns false before any line is changed.
                final List<String> recKeys = (size == 0) ? null : getRecKeys(size);
                if (size != 0 && (recKeys == null || recKeys.size() != size)) {
                    return false;
                }
                // For example, with lines keyed -1 and -2 and the keys "101" and "102" returned,
                // the first line gets 101 and becomes the reference, and the second gets 102; both
                // get reference 101.
                for (final Object object : allObjects) {
                    final TmpGinputpr tmpGinputpr = (TmpGinputpr) object;
                    final BigDecimal oldRecKey = tmpGinputpr.getRecKey();
                    // Removed lines whose key is still negative get no stamp and take no key here.
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    }
                    tmpGinputpr.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                    tmpGinputpr.setTarAppCode(destinationAppCode);
                    tmpGinputpr.setTarRecKey(destinationRecKey);
                    tmpGinputpr.setUserId(userId);
                    // Lines from the negative list are flagged "Y", all others "N".
                    tmpGinputpr.setDeleteFlg(negativeObjects.contains(object) ? YES.charAt(0) : NO.charAt(0));
                    if (recKeyRef == null) {
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            final BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                            tmpGinputpr.setRecKey(newRecKey);
                            recKeyRef = newRecKey.toBigInteger();
                        } else {
                            recKeyRef = oldRecKey.toBigInteger();
                        }
                    } else {
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            final BigDecimal newRecKey = new BigDecimal(recKeys.remove(0));
                            tmpGinputpr.setRecKey(newRecKey);
                        }
                    }
                    tmpGinputpr.setRecKeyRef(recKeyRef);
                }
            } else {
                // Standard route: the same stamping, but a key is fetched, one at a time, only for
                // the first stamped line with a negative key. Later lines keep the key they
                // already have.
                for (final Object object : allObjects) {
                    final TmpGinputpr tmpGinputpr = (TmpGinputpr) object;
                    final BigDecimal oldRecKey = tmpGinputpr.getRecKey();
                    if (negativeObjects.contains(object) && BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                        continue;
                    }
                    tmpGinputpr.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                    tmpGinputpr.setTarAppCode(destinationAppCode);
                    tmpGinputpr.setTarRecKey(destinationRecKey);
                    tmpGinputpr.setUserId(userId);
                    tmpGinputpr.setDeleteFlg(negativeObjects.contains(object) ? YES.charAt(0) : NO.charAt(0));
                    if (recKeyRef == null) {
                        if (BigDecimal.ZERO.compareTo(oldRecKey) > 0) {
                            // Asks for a single key and reads the first entry. Any failure along
                            // this chain throws and lands in the outer catch, which returns false.
                            final String newRecKeyString = (String) new EpbWebServiceConsumer().
                                    consumeGetManyRecKey(applicationHome.getCharset(), "1").getManyRecKey().get(0);
                            final BigDecimal newRecKey = new BigDecimal(newRecKeyString);
                            tmpGinputpr.setRecKey(newRecKey);
                            recKeyRef = newRecKey.toBigInteger();
                        } else {
                            recKeyRef = oldRecKey.toBigInteger();
                        }
                    }
                    tmpGinputpr.setRecKeyRef(recKeyRef);
                }
            }

            // An indeterminate bar in a modal, parentless dialog that the user cannot close, so
            // the user waits until the worker disposes it.
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String) getValue(Action.NAME);
            final JDialog progressDialog = new JDialog((Frame) null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

            // A one-element array lets the anonymous worker write the outcome, which is read after
            // the modal dialog returns.
            final boolean[] result = new boolean[]{false};

            final Thread thread = new Thread(
                    new Runnable() {

                        @Override
                        public void run() {
                            try {
                                // The title gains a suffix so the user can see the push is
                                // running.
                                progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_CONFIRM_INPUT_IN_PROCESS"));

                                // Sends every line, kept and removed, together with the user's
                                // charset, app, organisation, location and user id.
                                final Properties responseProperties
                                        = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(),
                                                applicationHome.getAppCode(),
                                                applicationHome.getOrgId(),
                                                applicationHome.getLocId(),
                                                applicationHome.getUserId(),
                                                allObjects);

                                // No answer or a negative answer leaves result false. The finally
                                // block still closes the dialog and clears the list.
                                if (!EPBRemoteFunctionCall.isResponsive(responseProperties)
                                        || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                                    return;
                                }
                                // Customized route only: re-reads the destination's lines and
                                // copies back every shared column into each positive line whose
                                // rec key matches.
                                if (isCustomizeInput && allObjects != null && !allObjects.isEmpty()) {

                                    final String lineTableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
                                    final StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("SELECT * FROM ");
                                    stringBuilder.append(lineTableName);
                                    stringBuilder.append(" WHERE MAS_REC_KEY = ?");
                                    final String sql = stringBuilder.toString();

                                    final List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql,
                                            new Object[]{destinationRecKey},
                                            templateClass);

                                    for (final Object object : allObjects) {
                                        final TmpGinputpr tmpGinputpr = (TmpGinputpr) object;
                                        if (positiveObjects.contains(object) == false) {
                                            continue;
                                        }
                                        final BigDecimal recKey = tmpGinputpr.getRecKey();
                                        Object line = null;
                                        // Scans every reloaded line for the matching rec key. If
                                        // more than one matched, the last one would be used.
                                        for (final Object entity : entities) {
                                            if (recKey.compareTo((BigDecimal) PropertyUtils.getProperty(entity, PROPERTY_REC_KEY)) == 0) {
                                                line = entity;
                                            }
                                        }
                                        if (line == null) {
                                            continue;
                                        }

                                        // Copies only the properties that both beans report,
                                        // skipping "class", so server-side values replace the
                                        // local ones.
                                        final Map description = PropertyUtils.describe(tmpGinputpr);
                                        final Map solineMeta = PropertyUtils.describe(line);
                                        for (final Object key : description.keySet()) {
                                            final String fieldName = (String) key;
                                            if (SKIPPING_PROPERTY.equals(fieldName)) {
                                                continue;
                                            }
                                            if (solineMeta.containsKey(fieldName)) {
                                                BeanUtils.setProperty(tmpGinputpr, fieldName, PropertyUtils.getProperty(line, fieldName));
                                            }

                                        }
                                    }
                                    // Empties both caller lists and leaves one zero-key line in
                                    // negativeObjects. A later customized confirm removes that
                                    // line at the start of its loop.
                                    entities.clear();
                                    positiveObjects.clear();
                                    negativeObjects.clear();
                                    TmpGinputpr tmpGinputb = new TmpGinputpr();
                                    tmpGinputb.setRecKey(BigDecimal.ZERO);
                                    negativeObjects.add(tmpGinputb);
                                }

                                // The destination table name comes from the bean's simple class
                                // name, and the numeric rec key is appended directly to the query.
                                final String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());

                                final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + destinationRecKey;

                                final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);

                                // Only when exactly one row set comes back, and it has a row, is
                                // every bean property refreshed from the column of the same
                                // database-style name.
                                if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                    final Map description = PropertyUtils.describe(destinationBean);

                                    for (final Object key : description.keySet()) {
                                        final String fieldName = (String) key;

                                        if (SKIPPING_PROPERTY.equals(fieldName)) {
                                            continue;
                                        } else {
                                            final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                            final Object value = rowSets.get(0).getObject(columnName);

                                            BeanUtils.setProperty(
                                                    destinationBean,
                                                    fieldName,
                                                    value);
                                        }
                                    }

                                    rowSets.clear();
                                }
                                // Reached only after a positive push and a reload without
                                // exception.
                                result[0] = true;
                            } catch (final Throwable throwable) {
                                // Failures are only logged, so the caller sees false with no
                                // dialog from this thread.
                                LOG.error("error transferring", throwable);
                            } finally {
                                // Disposing the dialog ends the modal wait in the calling thread.
                                // Clearing allObjects drops the references to the pushed lines.
                                progressDialog.dispose();
                                allObjects.clear();
                            }
                        }
                    }
            );

            // Starting the worker when the dialog opens means dispose cannot run before the dialog
            // is shown, which could otherwise leave the modal dialog open for good.
            progressDialog.addWindowListener(
                    new WindowAdapter() {

                        @Override
                        public void windowOpened(final WindowEvent e) {
                            thread.start();
                        }
                    }
            );
            // Blocks here until the worker disposes the dialog, because the dialog is modal.
            progressDialog.setVisible(true);

            // Holds the worker's outcome, which stays false unless the push and reload both
            // finished.
            return result[0];
        } catch (final Throwable throwable) {
            // Covers failures before the worker starts, such as key fetching or stamping, and
            // reports them as an unconfirmed input.
            LOG.error("error transferring", throwable);
            return false;
        }
    }

}
