/*
 * Turns scanned text into one priced TmpScanline for the document whose header bean is stored in
 * the action context under "destinationBean". setupScanBlock builds the grid block the scanned
 * lines live in, with a stock-id validator, locked columns and recalculating automators, and
 * setupInfoBlocks adds nothing. scan trims the text, resolves it through the PLU lookup and reads
 * header properties such as customer, supplier, currency and docDate by reflection. It then routes
 * to a sales, purchase, inventory or fallback pricing branch chosen from the app code. The header
 * bean must be in the context before scan is called, and any failure is logged and yields null.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.TmpScanline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.action.infothread.TmpScanlineDBT;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Scan action that turns a scanned PLU into a TmpScanline priced for the current destination
 * document, choosing sales, purchase or inventory pricing by the app code.
 */
public class DocumentScanAction extends DefaultScanAction {

    /**
     * Used only by the catch block in getTmpScanline, which is the single place a scan failure is
     * reported.
     */
    private static final Log LOG = LogFactory.getLog(DocumentScanAction.class);
    /**
     * Used as the fixed uomQty of every scanned line, so each branch prices a quantity of one line
     * unit.
     */
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * These four codes act only as labels that getTmpScanline compares to pick a pricing branch;
     * their numeric values carry no other meaning.
     */
    private static final int INPUT_TYPE_PURCHASE = 0;
    private static final int INPUT_TYPE_SALES = 1;
    private static final int INPUT_TYPE_INVENTORY = 2;
    private static final int INPUT_TYPE_OTHERS = 3;

    /**
     * These names are resolved by PropertyUtils against the header bean's getters (custId needs
     * getCustId). A name the bean lacks makes getProperty throw, which ends the scan with null
     * unless the read sits inside one of the local try blocks.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    /**
     * docDate is read for every app code and passed to every price lookup, so each header bean
     * must expose it.
     */
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_EMP_ID = "empId";
    /**
     * Read only in the sales branch, and only after describe() shows that the bean has it.
     */
    private static final String PROPERTY_SALETYPE_ID = "saletypeId";
    /**
     * refLocId, storeId1 and storeId2 are read only by the transfer fallback, and refLocId is
     * skipped for INVTRNN.
     */
    private static final String PROPERTY_REF_LOC_ID = "refLocId";
    private static final String PROPERTY_STORE_ID1 = "storeId1";
    private static final String PROPERTY_STORE_ID2 = "storeId2";

    /**
     * The Block handed to the superclass here is a separate instance from the one setupScanBlock
     * returns, although both use the same entity and DBT classes.
     */
    public DocumentScanAction(View clientDocumentView, Properties clientConfig) {
        super(clientDocumentView, new Block(TmpScanline.class, TmpScanlineDBT.class), clientConfig);
    }

    @Override
    public Block setupScanBlock() {
        // A fresh block is built on every call, carrying its own validators, read-only fields and
        // automators.
        Block scanBlock = new Block(TmpScanline.class, TmpScanlineDBT.class);
        // The application home is added as a value context, so the block is tied to the same home
        // that scan later prices against.
        scanBlock.addValueContext(super.getApplicationHome());
        // Transforms are registered for the five stock attributes, the store and the line type,
        // matching the stkattr, storeId and lineType columns that are locked below.
        scanBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        scanBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        scanBlock.addTransformSupport(PQMarks.Stkattr3_Name());
        scanBlock.addTransformSupport(PQMarks.Stkattr4_Name());
        scanBlock.addTransformSupport(PQMarks.Stkattr5_Name());
        scanBlock.addTransformSupport(PQMarks.Storemas_Name());
        scanBlock.addTransformSupport(SystemConstantMarks.Stkmas_LineType());
        // The "uom" column gets its list of choices from the STKUOM list-of-values bean.
        scanBlock.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // A scanned stkId must exist in Stkmas.
        scanBlock.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        //register none editable column
        scanBlock.registerReadOnlyFieldName("pluId");
        // Identity, key and price-book columns are locked so that values set by the scan lookup
        // cannot be edited in the grid; lineType is registered again further down.
        scanBlock.registerReadOnlyFieldName("stkId");
        scanBlock.registerReadOnlyFieldName("lineType");
        scanBlock.registerReadOnlyFieldName("discNum");
        scanBlock.registerReadOnlyFieldName("uomId");
        scanBlock.registerReadOnlyFieldName("recKey");
        scanBlock.registerReadOnlyFieldName("recKeyRef");
        scanBlock.registerReadOnlyFieldName("tarRecKey");
        scanBlock.registerReadOnlyFieldName("tarAppCode");
        scanBlock.registerReadOnlyFieldName("siteNum");
        scanBlock.registerReadOnlyFieldName("userId");
        scanBlock.registerReadOnlyFieldName("lineType");
        scanBlock.registerReadOnlyFieldName("stkattr1Id");
        scanBlock.registerReadOnlyFieldName("stkattr2Id");
        scanBlock.registerReadOnlyFieldName("stkattr3Id");
        scanBlock.registerReadOnlyFieldName("stkattr4Id");
        scanBlock.registerReadOnlyFieldName("stkattr5Id");
        scanBlock.registerReadOnlyFieldName("stkattr1");
        scanBlock.registerReadOnlyFieldName("stkattr2");
        scanBlock.registerReadOnlyFieldName("stkattr3");
        scanBlock.registerReadOnlyFieldName("stkattr4");
        scanBlock.registerReadOnlyFieldName("stkattr5");
        scanBlock.registerReadOnlyFieldName("storeId");
        scanBlock.registerReadOnlyFieldName("hsId");
        scanBlock.registerReadOnlyFieldName("pbCode");
        scanBlock.registerReadOnlyFieldName("pbPrice");
        scanBlock.registerReadOnlyFieldName("pbRemark");
        // This flag is read with getSetting and no application home, whereas STKNAME below is read
        // per application home through getAppSetting.
        String stkMasAppSetting = BusinessUtility.getSetting("DISABLEUOMRATIO");
        // Quantity and ratio can be edited only when DISABLEUOMRATIO is unset or "N"; any other
        // value locks both.
        if (!(stkMasAppSetting == null || "N".equals(stkMasAppSetting))) {
            scanBlock.registerReadOnlyFieldName("uomRatio");
            scanBlock.registerReadOnlyFieldName("stkQty");
        }
        // The home is read again here; it is the same accessor used for the value context above.
        ApplicationHome applicationHome = super.getApplicationHome();
        String stkName = BusinessUtility.getAppSetting(applicationHome, "STKNAME");
        // The model can be edited unless the STKNAME app setting is exactly "N".
        if ("N".equals(stkName)) {
            scanBlock.registerReadOnlyFieldName("model");
        }
        // These automators recalculate dependent price and quantity fields when the user edits a
        // scanned line.
        scanBlock.addAutomator(AutomatorMarks.DiscChrAutomator());
        // The uom, uomQty and uomRatio automators sit beside the price ones, so changing the unit
        // or quantity of a line can also change its stock quantity and prices.
        scanBlock.addAutomator(AutomatorMarks.ListPriceAutomator());
        scanBlock.addAutomator(AutomatorMarks.NetPriceAutomator());
        scanBlock.addAutomator(AutomatorMarks.StkQtyAutomator());
        scanBlock.addAutomator(AutomatorMarks.UomAutomator());
        scanBlock.addAutomator(AutomatorMarks.UomQtyAutomator());
        scanBlock.addAutomator(AutomatorMarks.UomRatioAutomator());
        return scanBlock;
    }

    @Override
    public List<Block> setupInfoBlocks() {
        // This action has no info blocks.
        return new ArrayList<Block>();
    }

    /**
     * Returns null for null or empty text without touching the database; any other text, including
     * whitespace, goes to getTmpScanline, which does the real checks.
     */
    @Override
    public Object scan(String scanningText) {
        Object result = null;
        if (scanningText != null && scanningText.length() != 0) {
            ApplicationHome applicationHome = super.getApplicationHome();
            result = getTmpScanline(applicationHome, scanningText);
        }
        return result;
    }

    /**
     * Builds a line in this order: context header check, app-code classification, PLU lookup,
     * copying of PLU fields, branch pricing and final assignment. Every checked exception in these
     * steps is caught at the end, so callers see only a TmpScanline or null, never an exception
     * from pricing.
     */
    private TmpScanline getTmpScanline(ApplicationHome applicationHome, String scanningText) {
        try {
            /*
             * Scanning
             */
            BigDecimal listPrice;
            BigDecimal netPrice;
            String discChr;
            BigDecimal discNum;
            BigDecimal minPrice;
            String pbCode;
            BigDecimal pbPrice;
            String pbRemark;

            //get information
            String destinationAppCode = applicationHome.getAppCode();
            // Without a header bean there is no customer, supplier or date to price against, so
            // nothing is scanned.
            Object destinationBean = super.getContextValue("destinationBean");
            if (destinationBean == null) {
                return null;
            }

            // This unmodified variable feeds only the default-store lookups; the inventory
            // branches build their own copy with the home app code replaced.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);

            // The destination app code decides which price source and unit are used. Codes not
            // listed fall to INPUT_TYPE_OTHERS, which gives zero prices and the default discount.
            int inputType;
            // Example: "INVN" matches this list, so the line is priced from the customer's selling
            // price book in the header currency.
            if ("QUOTN".equals(destinationAppCode)
                    || "SON".equals(destinationAppCode)
                    || "DPN".equals(destinationAppCode)
                    || "DNN".equals(destinationAppCode)
                    || "RNCRN".equals(destinationAppCode)
                    || "RNCN".equals(destinationAppCode)
                    || "INVN".equals(destinationAppCode)
                    || "CINVN".equals(destinationAppCode)
                    || "CRNRN".equals(destinationAppCode)
                    || "CRNN".equals(destinationAppCode)
                    || "DRNN".equals(destinationAppCode)
                    || "SAMPLERN".equals(destinationAppCode)
                    || "SAMPLEIN".equals(destinationAppCode)
                    || "SAMPLETRN".equals(destinationAppCode)
                    || "SAMPLETN".equals(destinationAppCode)
                    || "SAN".equals(destinationAppCode)
                    || "SBOOKINGN".equals(destinationAppCode)
                    || "REPLACERN".equals(destinationAppCode)
                    || "REPLACEIN".equals(destinationAppCode)
                    || "REPLACETRN".equals(destinationAppCode)
                    || "REPLACETN".equals(destinationAppCode)) {
                inputType = INPUT_TYPE_SALES;
            } else if ("RFQN".equals(destinationAppCode)
                    || "PON".equals(destinationAppCode)
                    || "SPN".equals(destinationAppCode)
                    || "GRN".equals(destinationAppCode)
                    || "RNSRN".equals(destinationAppCode)
                    || "RNSN".equals(destinationAppCode)
                    || "SINVN".equals(destinationAppCode)
                    || "SSN".equals(destinationAppCode)
                    || "SCRNRN".equals(destinationAppCode)
                    || "SCRNN".equals(destinationAppCode)
                    || "SDRNRN".equals(destinationAppCode)
                    || "SDRNN".equals(destinationAppCode)
                    || "SQCN".equals(destinationAppCode)
                    || "PRNN".equals(destinationAppCode)) {
                inputType = INPUT_TYPE_PURCHASE;
            } else if ("INVINRN".equals(destinationAppCode)
                    || "INVINN".equals(destinationAppCode)
                    || "INVOUTRN".equals(destinationAppCode)
                    || "INVOUTPN".equals(destinationAppCode)
                    || "INVOUTN".equals(destinationAppCode)
                    || "INVTRNN".equals(destinationAppCode)
                    || "INVTRNRN".equals(destinationAppCode)
                    || "INVTRNPN".equals(destinationAppCode)
                    || "INVTRNIN".equals(destinationAppCode)
                    || "INVTRNTN".equals(destinationAppCode)) {
                inputType = INPUT_TYPE_INVENTORY;
            } else if ("OJOBN".equals(destinationAppCode)) {
                inputType = INPUT_TYPE_SALES;
            } else {
                inputType = INPUT_TYPE_OTHERS;//check more appCode
            }

            // Text that is only whitespace is rejected here, because the caller checks only for
            // empty text.
            if (scanningText == null || scanningText.trim().length() == 0) {
                return null;
            }
            // The trimmed text is used as the PLU id, so leading or trailing spaces from a scanner
            // do not change the lookup.
            String tempPluId = scanningText.trim();

            // The lookup is scoped to the home's organisation and location, so the same text can
            // resolve to different stock in another location.
            PluBean pluBean = EpPluallutl.getPluallutl(applicationHome.getOrgId(), applicationHome.getLocId(), tempPluId, "N");
            // A scan that does not resolve to a stock id yields no line.
            if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                return null;
            }
            String stkId = pluBean.getStkId();

            // The line is filled in place and returned only after pricing succeeds; any throw
            // after this point discards it.
            TmpScanline tmpScanline = new TmpScanline();

            tmpScanline.setPluId(pluBean.getPluId());
            tmpScanline.setStkId(stkId);
            // Only the first character of the PLU line type is stored; an empty line type throws
            // and the scan returns null.
            tmpScanline.setLineType(pluBean.getLineType().charAt(0));
            tmpScanline.setName(pluBean.getName());
            tmpScanline.setModel(pluBean.getModel());

            // The five attribute id and name pairs are copied as given; no branch below changes
            // them.
            tmpScanline.setStkattr1Id(pluBean.getStkattr1Id());
            tmpScanline.setStkattr1(pluBean.getStkattr1());
            tmpScanline.setStkattr2Id(pluBean.getStkattr2Id());
            tmpScanline.setStkattr2(pluBean.getStkattr2());
            tmpScanline.setStkattr3Id(pluBean.getStkattr3Id());
            tmpScanline.setStkattr3(pluBean.getStkattr3());
            tmpScanline.setStkattr4Id(pluBean.getStkattr4Id());
            tmpScanline.setStkattr4(pluBean.getStkattr4());
            tmpScanline.setStkattr5Id(pluBean.getStkattr5Id());
            tmpScanline.setStkattr5(pluBean.getStkattr5());

            tmpScanline.setUnitWeight(pluBean.getUnitWeight());
            tmpScanline.setUnitWeightUom(pluBean.getUnitWeightUom());
            tmpScanline.setVolumn(pluBean.getVolumn());

            //prepare data
            Map headerMeta = PropertyUtils.describe(destinationBean);
            // docDate must exist on every destination bean; if it is missing, getProperty throws
            // and no line is produced.
            Date docDate = (Date) PropertyUtils.getProperty(destinationBean, PROPERTY_DOC_DATE);

            // uomId is the stock's base unit. It is always stored as uomId on the line, while uom
            // holds the unit the branch chose.
            String uomId = pluBean.getUomId();
            // Every scan adds exactly one unit of the chosen uom.
            BigDecimal uomQty = ONE;
            String uom;
            BigDecimal uomRatio;
            BigDecimal stkQty;

            // Each branch sets the default store. Sales passes the customer so the store can
            // depend on the customer, and inventory leaves it null.
            String defStoreId;
            if (INPUT_TYPE_SALES == inputType) {
                // These four reads are unguarded, so a sales header missing any of them ends the
                // scan. currRate is passed as read, even when null, unlike the inventory sale
                // path, which turns null into 1.
                String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                String empId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_EMP_ID);
                // Not every sales header has a saletypeId property, so it is read only when
                // describe() lists it; otherwise null is passed.
                String saletypeId = headerMeta.containsKey(PROPERTY_SALETYPE_ID)
                        ? (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SALETYPE_ID)
                        : null;

                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(
                        applicationHomeVariable,
                        stkId,
                        custId);

                // The sales unit (suomId) is preferred and the base unit is used when it is blank.
                // The ratio converts one line unit to stock units: for example, a carton of 12
                // gives uomRatio 12, so stkQty is 12 for the default uomQty of 1.
                String suomId = pluBean == null ? null : pluBean.getSuomId();
                uom = suomId == null || suomId.length() == 0 ? uomId : suomId;
                // The ratio is looked up from the base unit uomId to the chosen unit uom, by
                // organisation and stock id; when no sales unit exists both are the same unit.
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

                // Employee, customer, sale type, currency and rate all come from the header, and
                // the five nulls are passed unchanged.
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                        applicationHome.getOrgId(), applicationHome.getLocId(),
                        empId,
                        custId, docDate, saletypeId, currId, currRate,
                        pluBean.getLineType(), stkId,
                        null, null, null, null, null,
                        uomQty, uom, uomRatio, stkQty,
                        true);

                // If the lookup returned null, the first getter throws and the outer catch turns
                // the scan into null.
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
                pbRemark = sellingPriceBean.getPbItemRemark();
            } else if (INPUT_TYPE_PURCHASE == inputType && "PRNN".equals(destinationAppCode)) {
                //special case of PRN
                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(
                        applicationHomeVariable,
                        stkId);

                // The purchase unit is preferred and the base unit is used when it is blank, the
                // same rule the sales branch applies to the sales unit.
                String puomId = pluBean.getPuomId();
                uom = puomId == null || puomId.length() == 0 ? uomId : puomId;
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

                // The app code is passed first, so the supplier lookup knows the request is for
                // PRNN.
                SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(
                        destinationAppCode,
                        applicationHome.getOrgId(), applicationHome.getLocId(),
                        docDate,
                        stkId,
                        null, null, null,
                        null, null, uomQty, uom, uomRatio, stkQty, true);

                // When no supplier info is found, the line keeps zero prices and the system
                // default discount.
                if (suppInfoBean == null) {
                    listPrice = BigDecimal.ZERO;
                    netPrice = BigDecimal.ZERO;
                    discChr = EpbCommonSysUtility.getDefDiscChr();
                    discNum = EpbCommonSysUtility.getDefDiscNum();
                    minPrice = BigDecimal.ZERO;
                    pbCode = null;
                    pbPrice = BigDecimal.ZERO;
                    pbRemark = null;
                } else {
                    listPrice = suppInfoBean.getListPrice();
                    netPrice = suppInfoBean.getNetPrice();
                    discChr = suppInfoBean.getDiscChr();
                    discNum = suppInfoBean.getDiscNum();
                    // Purchase pricing has no minimum price, so minPrice is zero in both the found
                    // and not-found cases, and pbRemark is always null.
                    minPrice = BigDecimal.ZERO;
                    pbCode = suppInfoBean.getPbCode();
                    pbPrice = suppInfoBean.getPbPrice();
                    pbRemark = null;
                }
            } else if (INPUT_TYPE_PURCHASE == inputType) {
                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(
                        applicationHomeVariable,
                        stkId);

                String puomId = pluBean.getPuomId();
                uom = puomId == null || puomId.length() == 0 ? uomId : puomId;
                uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

                String suppId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);

                // Unlike the inventory purchase path, currId is passed as read, with no fallback
                // to the home currency when it is empty.
                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                        applicationHome.getOrgId(), applicationHome.getLocId(),
                        suppId,
                        docDate,
                        currId,
                        pluBean.getLineType(),
                        stkId,
                        null,
                        null,
                        null,
                        null, null,
                        uomQty, uom, uomRatio, stkQty,
                        true);
                listPrice = purchasePriceBean.getListPrice();
                netPrice = purchasePriceBean.getNetPrice();
                discChr = purchasePriceBean.getDiscChr();
                discNum = purchasePriceBean.getDiscNum();
                // Purchase prices carry no minimum or remark, matching the PRNN branch.
                minPrice = BigDecimal.ZERO;
                pbCode = purchasePriceBean.getPbCode();
                pbPrice = purchasePriceBean.getPbPrice();
                pbRemark = null;
            } else if (INPUT_TYPE_INVENTORY == inputType) {
                // Inventory lines get no default store.
                defStoreId = null;

                uom = uomId;
                uomRatio = BigDecimal.ONE;
                stkQty = uomQty;

                if ("INVINN".equals(destinationAppCode)
                        || "INVINRN".equals(destinationAppCode)
                        || "INVOUTN".equals(destinationAppCode)
                        || "INVOUTRN".equals(destinationAppCode)
                        || "INVOUTPN".equals(destinationAppCode)) {
                    //other inventory price main
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);

                    // Stays false unless this is an outgoing document with a customer,
                    // CHGCUSTPRICE is "Y" and the customer row exists in the organisation.
                    boolean isGetSalePb = false;
                    String custId;
                    // Inventory headers may not have a custId or suppId property at all, so a
                    // failed lookup is treated as "no party" instead of aborting the scan.
                    try {
                        custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                    } catch (Throwable ex) {
                        custId = null;
                    }

                    String suppId;
                    try {
                        suppId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                    } catch (Throwable ex) {
                        suppId = null;
                    }

                    if (("INVOUTN".equals(destinationAppCode)
                            || "INVOUTRN".equals(destinationAppCode)
                            || "INVOUTPN".equals(destinationAppCode))
                            && (custId != null && custId.length() != 0)) {
                        // The setting is read through the modified variable, so it is looked up
                        // for the destination app code; a missing value counts as "N" and keeps
                        // normal inventory pricing.
                        String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                        chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                        if ("Y".equals(chgCustPriceAppSetting)) {
                            // The query only checks that the customer exists in the home
                            // organisation; the customer row itself is not otherwise used.
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                    Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                            if (customer != null) {
                                //can get sale pb by customer
                                isGetSalePb = true;
                            }
                        }
                    }

                    // A non-empty supplier on incoming documents takes priority over the customer
                    // price book, so when both custId and suppId are filled on an INVINN or
                    // INVINRN header, the purchase price is used.
                    if (("INVINN".equals(destinationAppCode)
                            || "INVINRN".equals(destinationAppCode))
                            && (suppId != null && suppId.length() != 0)) {
                        // This currency read is unguarded, unlike the custId and suppId reads
                        // above, so an incoming header needs a currId property once a supplier is
                        // set.
                        String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                        // An empty header currency falls back to the organisation's home currency
                        // before the price lookup.
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;

                        // This shorter overload receives ratio 1 and uomQty as stkQty, matching
                        // the fixed base-unit quantities chosen above.
                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                applicationHome.getOrgId(), applicationHome.getLocId(),
                                suppId,
                                docDate,
                                currId,
                                pluBean.getLineType(), stkId,
                                uomQty, uom, BigDecimal.ONE, uomQty,
                                true);

                        listPrice = purchasePriceBean.getListPrice();
                        netPrice = purchasePriceBean.getNetPrice();
                        discChr = purchasePriceBean.getDiscChr();
                        discNum = purchasePriceBean.getDiscNum();
                        minPrice = BigDecimal.ZERO;
                        pbCode = purchasePriceBean.getPbCode();
                        pbPrice = purchasePriceBean.getPbPrice();
                        pbRemark = null;
                    } else if (isGetSalePb) {
                        String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;

                        BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
                        // A null header rate is treated as 1, so prices are not scaled.
                        currRate = currRate == null ? BigDecimal.ONE : currRate;

                        // Employee and sale type are passed as null, because inventory headers are
                        // not read for them.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                                applicationHome.getOrgId(), applicationHome.getLocId(),
                                null,
                                custId, docDate, null, currId, currRate,
                                pluBean.getLineType(), stkId,
                                uomQty, uom, BigDecimal.ONE, uomQty,
                                true);

                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                    } else {
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                modifiedApplicationHomeVariable,
                                docDate,
                                null,
                                pluBean.getLineType(), stkId, uomQty, uom, BigDecimal.ONE, uomQty,
                                true);

                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                    }
                } else if ("INVTRNRN".equals(destinationAppCode)
                        || "INVTRNIN".equals(destinationAppCode)
                        || "INVTRNPN".equals(destinationAppCode)
                        || "INVTRNN".equals(destinationAppCode)) {
                    //same case
                    //ignore purchase price
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    // As in the inventory-in and inventory-out branch, the copied home variable
                    // carries the destination app code into the inventory price lookup.
                    modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);

                    // Transfers always price in home currency at rate 1, whatever currency the
                    // header carries.
                    String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                    BigDecimal currRate = BigDecimal.ONE;
                    boolean isGetSalePb = false;
                    // Unlike the INVIN/INVOUT branch, this read is not guarded, so a transfer
                    // header without a custId property throws and the scan returns null through
                    // the outer catch.
                    String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
                    // Unlike outgoing inventory, no CHGCUSTPRICE check applies here; a filled
                    // custId whose customer row exists is enough to use the sales price book.
                    if (custId != null && custId.length() != 0) {
                        Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                        if (customer != null) {
                            //can get sale pb by customer
                            isGetSalePb = true;
                        }
                    }
                    if (isGetSalePb) {
                        // Prices come out in home currency at rate 1 from the values set above,
                        // even when the transfer header has its own currency.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                                applicationHome.getOrgId(), applicationHome.getLocId(),
                                null,
                                custId, docDate, null, currId, currRate,
                                pluBean.getLineType(), stkId,
                                uomQty, uom, BigDecimal.ONE, uomQty,
                                true);

                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        minPrice = sellingPriceBean.getMinPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                        pbRemark = sellingPriceBean.getPbItemRemark();
                    } else {
                        // refLocId, storeId1 and storeId2 are read unguarded, so a transfer header
                        // lacking storeId1 or storeId2 ends the scan; refLocId is read only when
                        // the app code is not INVTRNN.
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                modifiedApplicationHomeVariable,
                                docDate,
                                ("INVTRNN".equals(destinationAppCode) ? null : (String) PropertyUtils.getProperty(destinationBean, PROPERTY_REF_LOC_ID)),
                                pluBean.getLineType(), stkId, uomQty, uom, BigDecimal.ONE, uomQty,
                                (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STORE_ID1),
                                (String) PropertyUtils.getProperty(destinationBean, PROPERTY_STORE_ID2),
                                true);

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
                defStoreId = EpbCommonQueryUtility.getDefaultStoreId(
                        applicationHomeVariable,
                        stkId);

                // Other documents use the base unit, so the ratio lookup is from the unit to
                // itself.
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
            }
            // Every branch above assigns all of the pricing and unit values, so each line is
            // filled the same way.
            tmpScanline.setHsId(pluBean.getHsId());
            tmpScanline.setUomQty(uomQty);
            tmpScanline.setUom(uom);
            tmpScanline.setUomRatio(uomRatio);
            // uomId keeps the base unit while uom holds the branch's chosen unit; the ratio links
            // the two.
            tmpScanline.setUomId(uomId);
            tmpScanline.setStkQty(stkQty);
            // storeId is null for every inventory line, because that branch sets no default store.
            tmpScanline.setStoreId(defStoreId);
            tmpScanline.setListPrice(listPrice);
            tmpScanline.setDiscChr(discChr);
            tmpScanline.setDiscNum(discNum);
            tmpScanline.setNetPrice(netPrice);
            tmpScanline.setMinPrice(minPrice);
            tmpScanline.setPbCode(pbCode);
            tmpScanline.setPbPrice(pbPrice);
            tmpScanline.setPbRemark(pbRemark);

            // A line is returned only when PLU lookup, header reads and pricing all succeeded.
            return tmpScanline;

        } catch (Exception ex) {
            LOG.error("error getting scan line", ex);
        }
        // Reached only after a caught exception; the early returns above cover the missing-header,
        // blank-text and unknown-PLU cases.
        return null;
    }
}
