/*
 * Keeps one editable purchase-line record, held as a map from column names to values, in step as
 * the user changes single columns. The entry point is columnUpdated. It branches on the changed
 * column and fills in dependent columns: display names, supplier defaults, currency and tax rates,
 * unit-of-measure quantities, prices and the supplier's own item code. Private helpers read their
 * inputs from that same map and return a value or write results back into it, so the order of
 * writes in each branch decides what later helpers see. getDefaults supplies the starting map.
 * Every lookup is scoped by the home org or location taken from the ApplicationHomeVariable given
 * to the constructor.
 */
package com.solrolin.app.po.internal;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.TmpSpmas1;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.Trigger;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Trigger for a purchase-line record: columnUpdated reacts to one edited column by recomputing the
 * dependent columns in the shared map, and getDefaults builds the initial map. Helpers that return
 * a value swallow every Throwable and return null, so a failed lookup shows up as a null column
 * rather than an exception. The supplier and delivery-date helpers log and report failures
 * instead.
 */
public class TmpSpmasTrigger implements Trigger {

    /**
     * Source of the home org, location, employee, department and user ids and of app settings for
     * every lookup; set once in the constructor.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Turns the free-text discount in DISC_CHR into a number by way of Calculator.getNetDiscount.
     * A missing or non-String DISC_CHR, or any parse failure, gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            // Only a real String is used; any other type stored under DISC_CHR is treated as
            // absent.
            String discChr = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = (discChr == null) ? null : Calculator.getNetDiscount(discChr);

            return discNum;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Computes the net price from LIST_PRICE and DISC_NUM; callers put the fresh DISC_NUM into the
     * map first so this sees it.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // Values are taken only when already BigDecimal and are rebuilt from their string form
            // with commas removed. A number stored as another type, or a String such as "1,200",
            // counts as missing.
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = (columnToValueMapping.get("DISC_NUM") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            // Both inputs are required; if either is null the result is null and NET_PRICE is
            // cleared.
            BigDecimal netPrice = ((listPrice != null) && (discNum != null)) ? Calculator.getNetPrice(listPrice, discNum) : null;

            return netPrice;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Reverse of getNetPrice: derives the discount from LIST_PRICE and NET_PRICE when the user
     * types a net price directly.
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            // Nulls are passed straight to Calculator here without a guard; whatever it throws is
            // swallowed and null is returned.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

            return discNum;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Loads the stock master row for STK_ID; null or empty ids return null without a query.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;

            // The empty-string check stops a blank entry from querying STKMAS and lets
            // columnUpdated take its "no stock item" branch.
            if ((stkId == null) || ("".equals(stkId))) {
                return null;
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if (stkmas == null) {
                return null;
            }

            return stkmas;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Converts the entered quantity to stock units by applying UOM_RATIO to UOM_QTY through
     * Calculator.getStkQty. Returns null when either number is missing, so callers overwrite
     * STK_QTY with null in that case.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            // STK_ID is passed along even if null; only the two quantities are required.
            BigDecimal stkQty = ((uomQty != null) && (uomRatio != null)) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;

            return stkQty;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Looks up the conversion ratio between the item's base unit UOM_ID and the unit just chosen
     * in UOM, for the home org.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            // UOM is the target unit and UOM_ID the source, matching the order used when STK_ID or
            // PLU_ID sets a sales unit.
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

            return uomRatio;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Resolves TAX_RATE for TAX_ID as of DOC_DATE in the home org; returns null when no tax id is
     * set.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;
            // A missing DOC_DATE falls back to now. A non-Date value throws on the cast, which is
            // swallowed, so the rate becomes null.
            Date date = (columnToValueMapping.get("DOC_DATE") == null) ? (new Date()) : (Date) columnToValueMapping.get("DOC_DATE");
            BigDecimal taxRate = ((orgId != null) && (taxId != null) && (date != null)) ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date) : null;

            return taxRate;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Fetches the exchange rate for CURR_ID on DOC_DATE, falling back to today when the date is
     * missing. Called after CURR_ID is written so the new currency is used.
     */
    private BigDecimal getPurchaseCurrencyRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;
            // As in getLineTaxRate, a non-Date value fails the cast and yields null rather than
            // today's rate.
            Date date = (columnToValueMapping.get("DOC_DATE") == null) ? (new Date()) : (Date) columnToValueMapping.get("DOC_DATE");

            return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Writes DLY_DATE into the map from the payment terms in TERM_ID, the supplier in ACC_ID and
     * DOC_DATE, using the "S" side of the terms lookup. Unlike the value helpers, failures are
     * logged and shown to the user.
     */
    private void getDlyDate(Map<String, Object> columnToValueMapping) {
        try {
            String termId = (columnToValueMapping.get("TERM_ID") instanceof String) ? (String) columnToValueMapping.get("TERM_ID") : null;
            String suppId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            Date date = (columnToValueMapping.get("DOC_DATE") == null) ? (new Date()) : (Date) columnToValueMapping.get("DOC_DATE");
            String orgId = applicationHomeVariable.getHomeOrgId();

            // With no term id the existing DLY_DATE is left untouched rather than cleared.
            if ((termId != null) && (termId.length() != 0)) {
                TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, date);
                // A null TermsInfoBean would throw here; that lands in the catch below and is
                // reported, leaving DLY_DATE unchanged.
                columnToValueMapping.put("DLY_DATE", termsInfoBean.getDueDate());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Copies a supplier's defaults into the header columns when ACC_ID changes: trade and category
     * ids, currency and rate, tax id and rate, manager and department, terms, and the billing and
     * delivery addresses. Nothing is written when ACC_ID is empty or no SUPPLIER row matches the
     * id in the home org. A failure partway leaves the keys already written in place, then logs
     * and shows the error.
     */
    private void bringUpSupplierInformation(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            // Uses instanceof, so any non-Date DOC_DATE quietly becomes today here, unlike the
            // cast-based helpers.
            Date docDate = (columnToValueMapping.get("DOC_DATE") instanceof Date) ? (Date) columnToValueMapping.get("DOC_DATE") : (new Date());
            String orgId = applicationHomeVariable.getHomeOrgId();

            if ((suppId != null) && (suppId.length() != 0)) {
                // The supplier is matched on both SUPP_ID and the home ORG_ID, so the same id in
                // another org is not picked up.
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(suppId, orgId));

                if (supplier != null) {
                    // Overwrites the ACC_NAME that columnUpdated put in from the raw value with
                    // the supplier's stored name.
                    columnToValueMapping.put("ACC_NAME", supplier.getName());
                    columnToValueMapping.put("TRADE_ID", supplier.getTradeId());
                    columnToValueMapping.put("TRANSPORT_ID", supplier.getTransportId());
                    columnToValueMapping.put("PURTYPE_ID", supplier.getPurtypeId());
                    columnToValueMapping.put("PURCAT1_ID", supplier.getPurcat1Id());
                    columnToValueMapping.put("PURCAT2_ID", supplier.getPurcat2Id());
                    columnToValueMapping.put("PURCAT3_ID", supplier.getPurcat3Id());

                    // A blank supplier currency falls back to the org's home currency, so CURR_ID
                    // is always set before the rate lookup below.
                    if ((supplier.getCurrId() != null) && (!"".equals(supplier.getCurrId()))) {
                        columnToValueMapping.put("CURR_ID", supplier.getCurrId());
                    } else {
                        columnToValueMapping.put("CURR_ID", EpbCommonQueryUtility.getHomeCurrId(orgId));
                    }

                    // Must come after CURR_ID is written, because getPurchaseCurrencyRate reads
                    // CURR_ID from the map.
                    columnToValueMapping.put("CURR_RATE", getPurchaseCurrencyRate(columnToValueMapping));

                    // If the supplier has no tax id, the org's default input tax is used. If that
                    // is also missing, TAX_ID keeps its previous value.
                    if ((supplier.getTaxId() != null) && (!"".equals(supplier.getTaxId()))) {
                        columnToValueMapping.put("TAX_ID", supplier.getTaxId());
                    } else {
                        EpTax epTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                        if (epTax != null) {
                            String taxId = epTax.getTaxId();
                            if ((taxId != null) && (!"".equals(taxId))) {
                                columnToValueMapping.put("TAX_ID", taxId);
                            }
                        }
                    }

                    // Reads the TAX_ID just written, so it must stay after the tax id block.
                    columnToValueMapping.put("TAX_RATE", getLineTaxRate(columnToValueMapping));
                    // Stored as a Boolean: true only when the supplier flag is the character 'Y';
                    // a null or any other flag gives false.
                    columnToValueMapping.put("TAX_FLG", (new Character('Y')).equals(supplier.getTaxFlg()));

                    // Takes the supplier's default manager as of the document date. That manager's
                    // department comes from EP_EMP, and DEPT_ID is left as it was if the employee
                    // row is missing.
                    SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, docDate);
                    if (supplierMgr != null) {
                        columnToValueMapping.put("EMP_ID", supplierMgr.getEmpId());

                        EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(orgId, supplierMgr.getEmpId()));
                        if (epEmp != null) {
                            columnToValueMapping.put("DEPT_ID", epEmp.getDeptId());
                        }

                    } else {
                        // With no supplier manager, the logged-in home employee and department are
                        // used instead.
                        columnToValueMapping.put("EMP_ID", applicationHomeVariable.getHomeEmpId());
                        columnToValueMapping.put("DEPT_ID", applicationHomeVariable.getHomeDeptId());
                    }

                    // Sets TERM_ID here; columnUpdated calls getDlyDate right after this method so
                    // the delivery date follows the new terms.
                    columnToValueMapping.put("ATTN_TO", EpbCommonQueryUtility.getCustomerAttnTo(suppId, orgId));
                    columnToValueMapping.put("TERM_ID", EpbCommonQueryUtility.getCustomerTermId(suppId, orgId, docDate));

                    // A null address result would throw on the first getter and stop the method,
                    // leaving the later address and delivery columns unset.
                    SupplierAddr billingAddress = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId, orgId);
                    columnToValueMapping.put("ADDR_NAME", billingAddress.getName());
                    columnToValueMapping.put("ADDRESS1", billingAddress.getAddress1());
                    columnToValueMapping.put("ADDRESS2", billingAddress.getAddress2());
                    columnToValueMapping.put("ADDRESS3", billingAddress.getAddress3());
                    columnToValueMapping.put("ADDRESS4", billingAddress.getAddress4());
                    columnToValueMapping.put("CITY_ID", billingAddress.getCityId());
                    columnToValueMapping.put("STATE_ID", billingAddress.getStateId());
                    columnToValueMapping.put("COUNTRY_ID", billingAddress.getCountryId());
                    columnToValueMapping.put("ZONE_ID", billingAddress.getZoneId());
                    columnToValueMapping.put("POSTALCODE", billingAddress.getPostalcode());
                    columnToValueMapping.put("PHONE", billingAddress.getPhone());
                    columnToValueMapping.put("FAX", billingAddress.getFax());

                    // The delivery address comes from the line's LOC_ID when it is a String,
                    // otherwise from the home location, not from the supplier.
                    String locId = (columnToValueMapping.get("LOC_ID") instanceof String) ? (String) columnToValueMapping.get("LOC_ID") : applicationHomeVariable.getHomeLocId();
                    SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
                    columnToValueMapping.put("DADDR_NAME", deliveryAddress.getName());
                    columnToValueMapping.put("DADDRESS1", deliveryAddress.getAddress1());
                    columnToValueMapping.put("DADDRESS2", deliveryAddress.getAddress2());
                    columnToValueMapping.put("DADDRESS3", deliveryAddress.getAddress3());
                    columnToValueMapping.put("DADDRESS4", deliveryAddress.getAddress4());
                    columnToValueMapping.put("DCITY_ID", deliveryAddress.getCityId());
                    columnToValueMapping.put("DSTATE_ID", deliveryAddress.getStateId());
                    columnToValueMapping.put("DCOUNTRY_ID", deliveryAddress.getCountryId());
                    columnToValueMapping.put("DZONE_ID", deliveryAddress.getZoneId());
                    columnToValueMapping.put("DPOSTALCODE", deliveryAddress.getPostalcode());
                    columnToValueMapping.put("DPHONE", deliveryAddress.getPhone());
                    columnToValueMapping.put("DFAX", deliveryAddress.getFax());
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Inverse of getStkQty: derives UOM_RATIO from STK_QTY and UOM_QTY when the user edits the
     * stock quantity directly. Returns null if either is missing.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = ((stkQty != null) && (uomQty != null)) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;

            return uomRatio;
        } catch (Throwable throwable) {
        }

        return null;
    }

    /**
     * Asks EpPurpbutl for list price, discount and net price, using the line type, item, the three
     * quantities, supplier, date and currency. The result is never null, so callers can read the
     * bean's getters without checking.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE may be stored as a Character or a String, so it is read via toString
            // rather than cast.
            String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The supplier for pricing is read from SUPP_ID, a different key from the ACC_ID
            // filled by bringUpSupplierInformation.
            String suppId = (columnToValueMapping.get("SUPP_ID") == null) ? null : (String) columnToValueMapping.get("SUPP_ID");
            Date docDate = (columnToValueMapping.get("DOC_DATE") == null) ? (new Date()) : (Date) columnToValueMapping.get("DOC_DATE");
            // No currency in the map means the home currency; DOC_DATE likewise falls back to now.
            String currId = (columnToValueMapping.get("CURR_ID") == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : (String) columnToValueMapping.get("CURR_ID");

            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, uomQty, uomRatio, stkQty);

            // A null price result or any failure gives an empty PurchasePriceBean, whose values
            // then overwrite the four price columns.
            return (purchasePriceBean == null) ? (new PurchasePriceBean()) : purchasePriceBean;
        } catch (Throwable throwable) {
            return new PurchasePriceBean();
        }
    }

    /**
     * Called after the user changes columnName to value; value has already been stored in the map
     * under columnName. Most id columns just copy value into the matching *_NAME key. The other
     * branches recompute derived columns in a set order, because each helper reads the columns
     * earlier steps have written. Columns not listed are ignored. The STK_ID, PLU_ID and QTYPRICE
     * branches call lookups outside any try, so their failures reach the caller.
     */
    public void columnUpdated(String columnName, Object value, Map<String, Object> columnToValueMapping) {

        // Order matters: supplier defaults set TERM_ID, which getDlyDate then uses to set
        // DLY_DATE.
        if ("ACC_ID".equals(columnName)) {
            columnToValueMapping.put("ACC_NAME", value);
            bringUpSupplierInformation(columnToValueMapping);
            getDlyDate(columnToValueMapping);
        } else if ("DEPT_ID".equals(columnName)) {
            columnToValueMapping.put("DEPT_NAME", value);
        } else if ("DISC_CHR".equals(columnName)) {
            // DISC_NUM is written before getNetPrice runs, because getNetPrice reads DISC_NUM from
            // the map.
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            columnToValueMapping.put("DISC_NUM", discNum);
            BigDecimal netPrice = getNetPrice(columnToValueMapping);
            columnToValueMapping.put("NET_PRICE", netPrice);
        } else if ("DLYCODE_ID".equals(columnName)) {
            columnToValueMapping.put("DLYCODE_NAME", value);
        } else if ("DLYTYPE_ID".equals(columnName)) {
            columnToValueMapping.put("DLYTYPE_NAME", value);
        } else if ("DLYZONE_ID".equals(columnName)) {
            columnToValueMapping.put("DLYZONE_NAME", value);
        } else if ("HS_ID".equals(columnName)) {
            columnToValueMapping.put("HS_NAME", value);
        } else if ("ASSORTMENT_ID".equals(columnName)) {
            columnToValueMapping.put("ASSORTMENT_NAME", value);
        } else if ("LINE_TYPE".equals(columnName)) {
            // Changing the line type clears all item data and resets quantities to one. An unset
            // type counts as "S".
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();

            columnToValueMapping.put("PLU_ID", null);
            columnToValueMapping.put("STK_ID", null);

            columnToValueMapping.put("MODEL", null);
            // For "T" and "M" lines the typed description in NAME is kept; other line types lose
            // it along with the item.
            if ((!"T".equals(lineType)) && (!"M".equals(lineType))) {
                columnToValueMapping.put("NAME", null);
            }

            columnToValueMapping.put("UOM", null);
            columnToValueMapping.put("UOM_ID", null);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", null);

            columnToValueMapping.put("STKATTR1_ID", null);
            columnToValueMapping.put("STKATTR1", null);
            columnToValueMapping.put("STKATTR2_ID", null);
            columnToValueMapping.put("STKATTR2", null);
            columnToValueMapping.put("STKATTR3_ID", null);
            columnToValueMapping.put("STKATTR3", null);
            columnToValueMapping.put("STKATTR4_ID", null);
            columnToValueMapping.put("STKATTR4", null);
            columnToValueMapping.put("STKATTR5_ID", null);
            columnToValueMapping.put("STKATTR5", null);

            // Resetting UOM_QTY, STK_QTY and UOM_RATIO to 1 keeps them consistent, since 1 × 1 = 1
            // stock unit.
            columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
            columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
            columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
            columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
            columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
            columnToValueMapping.put("HS_ID", "");
        } else if ("LIST_PRICE".equals(columnName)) {
            // Recomputes the discount from DISC_CHR and then the net price from the new
            // LIST_PRICE, keeping the typed discount fixed.
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            columnToValueMapping.put("DISC_NUM", discNum);
            BigDecimal netPrice = getNetPrice(columnToValueMapping);
            columnToValueMapping.put("NET_PRICE", netPrice);
        } else if ("NET_PRICE".equals(columnName)) {
            // Here the net price is fixed and the discount is derived, the opposite direction to
            // the LIST_PRICE branch.
            BigDecimal discNum = getDiscFromNetPrice(columnToValueMapping);
            columnToValueMapping.put("DISC_NUM", discNum);
            // The derived number gets a percent sign appended: a DISC_NUM of 12.5 becomes "12.5%".
            // Null clears DISC_CHR.
            String discChr = (discNum == null) ? null : (discNum.toString() + "%");
            columnToValueMapping.put("DISC_CHR", discChr);
        } else if ("PROJ_ID".equals(columnName)) {
            columnToValueMapping.put("PROJ_NAME", value);
        } else if ("STK_ID".equals(columnName)) {
            // A known item fills name, type, model, attributes, weight, volume, units, prices and
            // the supplier's item code. An unknown or blank item turns the line into a manual
            // line.
            Stkmas stkmas = getStkmas(columnToValueMapping);
            if (stkmas != null) {
                columnToValueMapping.put("NAME", stkmas.getName());
                // Assumes the stock master has a line type; a null would throw here, and nothing
                // in this branch catches it.
                columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                columnToValueMapping.put("MODEL", stkmas.getModel());
                columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");
                columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                // The weight is formatted with the shared line number format and re-parsed after
                // dropping commas: a formatted "1,234.5" becomes 1234.5. Missing weight becomes 0.
                columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? (new BigDecimal("0")) : (new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", ""))));
                columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                columnToValueMapping.put("VOLUMN", (stkmas.getVolumn() == null) ? (new BigDecimal("0")) : (new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", ""))));
                // If the item has a separate purchase unit, UOM becomes that unit and its ratio to
                // the base unit is looked up. Otherwise UOM is the base unit and UOM_RATIO stays
                // as it was.
                if ((stkmas.getSuomId() != null) && (!"".equals(stkmas.getSuomId()))) {
                    columnToValueMapping.put("UOM", stkmas.getSuomId());
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String stkId = stkmas.getStkId();
                    String uomId = stkmas.getUomId();
                    String toUomId = stkmas.getSuomId();
                    BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                    columnToValueMapping.put("UOM_RATIO", uomRatio);
                    // UOM_RATIO must be in the map first because getStkQty reads it together with
                    // UOM_QTY.
                    columnToValueMapping.put("STK_QTY", getStkQty(columnToValueMapping));
                } else {
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                }

                // Pricing runs after the units and quantities are set, since getPrices reads
                // UOM_QTY, UOM_RATIO and STK_QTY from the map.
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                String suppId = columnToValueMapping.get("SUPP_ID") == null ? "" : (String) columnToValueMapping.get("SUPP_ID");
                // Rows are ordered by REC_KEY descending, so the first one is the highest-keyed
                // supplier link. A missing SUPP_ID is queried as the empty string.
                List<StkmasSupp> stkmasSupps = EpbApplicationUtility.
                        getEntityBeanResultList(
                                StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC",
                                Arrays.asList(stkmas.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId)

                        );
                // With no supplier link, REF_STK_ID is set to the empty string rather than left
                // from a previous item.
                if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                    StkmasSupp stkmasSupp = stkmasSupps.get(0);
                    String refStkId = stkmasSupp.getStkIdSupp();
                    columnToValueMapping.put("REF_STK_ID", refStkId);
                } else {
                    columnToValueMapping.put("REF_STK_ID", "");
                }

            } else {
                // Without a stock item, a text line ("T") stays as is; any other type becomes "M",
                // and attribute and reference columns are blanked.
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                if (!"T".equals(lineType)) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                }
                columnToValueMapping.put("PLU_ID", "");
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");

                columnToValueMapping.put("STKATTR1_ID", "");
                columnToValueMapping.put("STKATTR2_ID", "");
                columnToValueMapping.put("STKATTR3_ID", "");
                columnToValueMapping.put("STKATTR4_ID", "");
                columnToValueMapping.put("STKATTR5_ID", "");

                columnToValueMapping.put("STKATTR1_NAME", "");
                columnToValueMapping.put("STKATTR2_NAME", "");
                columnToValueMapping.put("STKATTR3_NAME", "");
                columnToValueMapping.put("STKATTR4_NAME", "");
                columnToValueMapping.put("STKATTR5_NAME", "");
                columnToValueMapping.put("REF_STK_ID", "");
            }
        } else if ("NAME".equals(columnName)) {
            // Typing a name on a line without STK_ID makes it a manual "M" line, except text
            // lines. A line with an item is left alone.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            if ("".equals(stkId)) {
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                if (!"T".equals(lineType)) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                }
                columnToValueMapping.put("PLU_ID", "");

            }
        } else if ("STORE_ID".equals(columnName)) {
            columnToValueMapping.put("STORE_NAME", value);
        } else if ("TAX_ID".equals(columnName)) {
            // Only the rate is refreshed; nothing recalculates amounts here.
            BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
            columnToValueMapping.put("TAX_RATE", taxRate);
        } else if ("CURR_ID".equals(columnName)) {
            BigDecimal currRate = getPurchaseCurrencyRate(columnToValueMapping);
            columnToValueMapping.put("CURR_RATE", currRate);
        } else if ("DOC_DATE".equals(columnName)) {
            // A new document date changes the delivery date, the tax rate and the exchange rate,
            // since all three are date-dependent lookups.
            getDlyDate(columnToValueMapping);
            BigDecimal taxRate = getLineTaxRate(columnToValueMapping);
            columnToValueMapping.put("TAX_RATE", taxRate);
            BigDecimal currRate = getPurchaseCurrencyRate(columnToValueMapping);
            columnToValueMapping.put("CURR_RATE", currRate);
        } else if ("TERM_ID".equals(columnName)) {
            getDlyDate(columnToValueMapping);
        } else if ("UOM".equals(columnName)) {
            // A new unit gets its ratio from the lookup, then the stock quantity is recomputed
            // from that ratio and the current UOM_QTY.
            BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);

            BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
        } else if ("UOM_QTY".equals(columnName)) {
            // STK_QTY is recomputed first so the optional repricing below sees the new stock
            // quantity.
            BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            // With the QTYPRICE app setting equal to "Y", prices depend on quantity and are
            // fetched again. Any other value keeps the current prices.
            String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
            if ("Y".equals(setting)) {
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
            }
        } else if ("UOM_RATIO".equals(columnName)) {
            BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
            if ("Y".equals(setting)) {
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
            }
        } else if ("STK_QTY".equals(columnName)) {
            // Editing the stock quantity keeps UOM_QTY fixed and derives a new UOM_RATIO, so the
            // two stay consistent.
            BigDecimal uomRatio = getUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);

            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("1");
            String setting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYPRICE");
            if ("Y".equals(setting)) {
                PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
            }
        } else if ("PLU_ID".equals(columnName)) {
            // A blank PLU id does nothing. Otherwise the line is filled like the STK_ID branch,
            // only when the lookup returns a non-empty stock id.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            if (!"".equals(pluId)) {
                // Looks up the PLU for the home org and location, passing "Y" as the last
                // argument.
                PluBean pluBean = EpPlupurutl.getPlupursupputl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                    columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                    columnToValueMapping.put("MODEL", pluBean.getModel());
                    columnToValueMapping.put("STK_ID", pluBean.getStkId());
                    columnToValueMapping.put("NAME", pluBean.getName());
                    columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                    columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                    columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                    columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                    columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());

                    columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());

                    // Unlike the STK_ID branch, a PLU match also sets a default store for the
                    // item.
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                    columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? (new BigDecimal("0")) : (new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", ""))));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                    columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? (new BigDecimal("0")) : (new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", ""))));
                    // Same unit handling as the STK_ID branch: the purchase unit's ratio is
                    // written before getStkQty reads it.
                    if ((pluBean.getSuomId() != null) && (!"".equals(pluBean.getSuomId()))) {
                        columnToValueMapping.put("UOM", pluBean.getSuomId());
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        String stkId = pluBean.getStkId();
                        String uomId = pluBean.getUomId();
                        String toUomId = pluBean.getSuomId();
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        columnToValueMapping.put("STK_QTY", getStkQty(columnToValueMapping));
                    } else {
                        columnToValueMapping.put("UOM", pluBean.getUomId());
                    }

                    // Prices and the supplier item reference are derived as in the STK_ID branch,
                    // using the stock id the PLU resolved to.
                    PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                    columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    String suppId = columnToValueMapping.get("SUPP_ID") == null ? "" : (String) columnToValueMapping.get("SUPP_ID");
                    List<StkmasSupp> stkmasSupps = EpbApplicationUtility.
                            getEntityBeanResultList(
                                    StkmasSupp.class,
                                    "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC",
                                    Arrays.asList(pluBean.getStkId(), applicationHomeVariable.getHomeOrgId(), suppId)

                            );
                    if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                        StkmasSupp stkmasSupp = stkmasSupps.get(0);
                        String refStkId = stkmasSupp.getStkIdSupp();
                        columnToValueMapping.put("REF_STK_ID", refStkId);
                    } else {
                        columnToValueMapping.put("REF_STK_ID", "");
                    }
                }
            }
        } else if ("STKATTR1".equals(columnName)) {
            columnToValueMapping.put("STKATTR1_NAME", value);
        } else if ("STKATTR2".equals(columnName)) {
            columnToValueMapping.put("STKATTR2_NAME", value);
        } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
            columnToValueMapping.put("STKATTR3_NAME", value);
        } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
            columnToValueMapping.put("STKATTR4_NAME", value);
        } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
            columnToValueMapping.put("STKATTR5_NAME", value);
        } else if ("LINE_PROJ_ID".equals(columnName)) {
            columnToValueMapping.put("LINE_PROJ_NAME", value);
        }

    }

    /**
     * Builds a fresh purchase-line entity with starting values: today's date, tax flag 'N', the
     * home currency at rate 1, line type 'S', unit ratio 1, zero prices and reference quantity,
     * the system default discount, and the home user as importer.
     */
    public Map<String, Object> getDefaults() {
        TmpSpmas1 tmpSpmas1 = new TmpSpmas1();
        tmpSpmas1.setDocDate(new Date());
        tmpSpmas1.setTaxFlg(new Character('N'));
        tmpSpmas1.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        tmpSpmas1.setCurrRate(BigDecimal.ONE);
        tmpSpmas1.setLineType(new Character('S'));
        tmpSpmas1.setUomRatio(BigDecimal.ONE);
        tmpSpmas1.setListPrice(BigDecimal.ZERO);
        tmpSpmas1.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        tmpSpmas1.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        tmpSpmas1.setNetPrice(BigDecimal.ZERO);
        tmpSpmas1.setRefQty(BigDecimal.ZERO);
        tmpSpmas1.setImpUserId(this.applicationHomeVariable.getHomeUserId());

        // The entity is converted into the same column-to-value map that columnUpdated later
        // edits.
        return EpbBeansUtility.toColumnToValueMapping(tmpSpmas1);
    }

    /**
     * The given home variable is kept for the trigger's lifetime and used by every lookup; it is
     * not checked for null here.
     */
    public TmpSpmasTrigger(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
