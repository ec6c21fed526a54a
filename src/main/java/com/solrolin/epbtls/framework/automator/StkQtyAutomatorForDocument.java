/*
 * Recomputes a document line's unit ratio, purchase-side quantities and price fields through
 * reflection whenever its stock quantity changes. initialize caches header values such as
 * customer, supplier, currency, rate and date from the value contexts. action later prefers those
 * cached values over same-named properties of the line bean. When DISABLEUOMRATIO is not N, action
 * rebuilds the stock quantity from the existing ratio and stops; otherwise it recomputes the
 * ratio. Then, only under the QTYPRICE app setting, it sorts the app code into sales, purchase,
 * inventory or other and copies a looked-up price bean onto whichever price properties exist.
 * Failures are logged, not thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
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
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private and stateful: the ten header fields filled by initialize stay on the instance
 * and feed every later action call until the next initialize, and cleanup leaves them as they are.
 */
class StkQtyAutomatorForDocument implements Automator {

    /**
     * Returns the source field name that this automator bound to. The source field is the field on which the user modification will
     * immediately meant an automation would be performed.
     */
    @Override
    public String getSourceFieldName() {
        // The automator is keyed on stkQty, so the value action reads first is the user's new
        // stock quantity. The same name is also listed among the targets because the
        // DISABLEUOMRATIO path rewrites it.
        return stkQtyFieldName;
    }

    /**
     * Returns the target field names that this automator can be operate on.
     */
    @Override
    public String[] getTargetFieldNames() {
        // A new array of twelve property names is built on each call, so a caller that alters the
        // returned array does not change what later calls return.
        return new String[]{uomRatioFieldName, stkQtyFieldName, purUomQtyFieldName, purStkQtyFieldName ,listPriceFieldName, discChrFieldName, discNumFieldName,
                    netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName};
    }

    /**
     * Initializes this class with the parameter valueContexts.
     */

    public void initialize(ValueContext[] valueContexts) {
        // Each lookup is cast to the type action expects, so a context holding another type under
        // that name fails here with a ClassCastException. Values are only stored; action decides
        // later whether a blank one falls back to the line bean's own property.
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        // currRate and docDate are later tested only for null. The string fields also fall back to
        // the bean when they are empty.
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String)ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Executes the business logic on currentObject with the parameter ValueContexts.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        // The JDBC handles start as null and are assigned only on the purchase-requisition path
        // that looks up a supplier name. Declaring them outside the try lets the finally block
        // release them whichever branch ran.
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // describe yields a map keyed by the bean's readable property names. The many
            // containsKey tests below use it so one automator can serve line beans that lack some
            // optional price, purchase or header properties without a setter failure.
            Map describedTarget = PropertyUtils.describe(target);
            //checks user settings, if disable uom ratio, ratio will be remain using original return value.
            //otherwise, repeat the steps of modifying the auto-computed field
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);

            // These four properties are read without a presence test, so each line bean must
            // expose stkQty, uomQty, uomRatio and stkId. With PropertyUtils a missing one raises
            // NoSuchMethodException, which the catch at the end logs before anything is written.
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal oriUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            String stkId = (String)PropertyUtils.getProperty(target, stkIdFieldName);
            // Any non-null value other than N enables the shortcut below; a null setting and N
            // both skip it. For example, Y with uomQty 2 and an existing ratio of 12 rewrites
            // stkQty from 2 and 12 and keeps the ratio at 12.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
                // Both properties must exist on the bean for the shortcut to apply; otherwise
                // control goes on to the ratio path below.
                if (describedTarget.containsKey(uomRatioFieldName) && describedTarget.containsKey(stkQtyFieldName)) {
                    // When either the unit quantity or the existing ratio is null, the shortcut is
                    // skipped and control falls through to the ratio recomputation and pricing
                    // below.
                    if (uomQty != null && oriUomRatio != null) {
                        // The user's typed stock quantity is replaced by the value
                        // Calculator.getStkQty derives from the unit quantity, the unchanged ratio
                        // and the stock id.
                        PropertyUtils.setProperty(target, stkQtyFieldName, Calculator
                                .getStkQty(uomQty, oriUomRatio, stkId));
                        // Returning here skips the ratio update and every price lookup. The
                        // finally block still runs, though no JDBC handle has been opened yet.
                        return;
                    }
                }
            }
            // Each attribute is read twice and turned into text, with null becoming the empty
            // string, so later lookups never receive a null attribute. They are passed on only
            // when PLUPRICE is Y.
            String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(
			target, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(
			target, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(
			target, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(
			target, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(
			target, stkattr5FieldName).toString();
            // The line type is later appended to an empty string to produce the text argument that
            // every price lookup takes.
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
            // update uom ratio
            if (uomQty != null && stkQty != null) {
                // compareTo rather than equals makes the zero tests scale-blind, so 0.00 counts as
                // zero. When either quantity is zero or null, uomRatio keeps its previous value
                // and the purchase-side fields are left alone.
                if (!(bigDecimalZERO.compareTo(uomQty) == 0))	{
                    if (!(bigDecimalZERO.compareTo(stkQty) == 0)) {
                        // The ratio comes from Calculator.getUomRatio over the unit quantity, the
                        // new stock quantity and the stock id. It is written back before pricing
                        // so the lookups below see it.
                        BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty,
                                stkId);
                        PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                        // The purchase-side quantities are synchronised only on beans that have
                        // purStkQty. purUomRatio is written only if that property also exists,
                        // while purUomQty is written without its own presence test.
                        if (describedTarget.containsKey(purStkQtyFieldName)) {
                            PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                            // The purchase ratio is the sales-side ratio just computed, so on this
                            // path both sides end up with the same ratio.
                            BigDecimal purUomRatio =  uomRatio;
                            if (describedTarget.containsKey(purUomRatioFieldName)) {
                                PropertyUtils.setProperty(target, purUomRatioFieldName, purUomRatio);
                            }
                            // Division keeps nine decimals and rounds down, so stkQty 10 with
                            // ratio 3 gives 3.333333333 before formatting. A null ratio yields 1,
                            // and a zero ratio throws ArithmeticException, which ends up in the
                            // catch.
                            BigDecimal purUomQty = (stkQty != null && purUomRatio != null)? stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : bigDecimalONE;
                            // Passing the quotient through the shared quantity format makes the
                            // stored purUomQty rounded to the decimals that format uses for
                            // quantities.
                            DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat(); //inherit number format from epb sharedObjects
                            String fomattedQtyString = decimalFormat.format(purUomQty);
                            // Grouping separators must be stripped first because the BigDecimal
                            // string constructor rejects text such as 1,234.5 with a
                            // NumberFormatException.
                            String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, stringEMPTY);
                            // Parsing the formatted text back gives a BigDecimal whose scale
                            // follows the format's output; for example, a two-decimal format turns
                            // 3.333333333 into 3.33.
                            BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                            PropertyUtils.setProperty(target, purUomQtyFieldName, formattedPurUomQty);
                        }
                    }
                }
            }
            //update listPrice, discChr, discNum ,netPrice, minPrice, pbCode, pbPrice,
            //setting of QTYPRICE must be enabled
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            // The ratio is read again rather than reusing the local from the block above. Pricing
            // therefore sees either the freshly computed ratio or the untouched original when no
            // recomputation happened.
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);

            // Only an exact Y enables pricing; any other value, including null, ends action after
            // the quantity and ratio step.
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            if (YES.equals(qtyPriceSetting)) {
                // The app code alone chooses the pricing family. Each list below is matched by
                // exact string, and a code missing from all three lands in OTHERS, whose only
                // effect is resetting price fields.
                String appCode = applicationHome.getAppCode();
                String docType;//sales, purchase, inventory, others
                // Sales family: these codes take customer-based selling prices, and the quotation
                // and sales-order codes may also fetch a purchase price.
                if (QUOT.equals(appCode) ||
                        QUOTN.equals(appCode) ||
                        SO.equals(appCode) ||
                        SON.equals(appCode) ||
                        "DP".equals(appCode) ||
                        "DPN".equals(appCode) ||
                        "DN".equals(appCode) ||
                        "DNN".equals(appCode) ||
                        "RNCR".equals(appCode) ||
                        "RNCRN".equals(appCode) ||
                        "RNC".equals(appCode) ||
                        "RNCN".equals(appCode) ||
                        "INV".equals(appCode) ||
                        "INVN".equals(appCode) ||
                        "SAMPLER".equals(appCode) ||
                        "SAMPLERN".equals(appCode) ||
                        "SAMPLEI".equals(appCode) ||
                        "SAMPLEIN".equals(appCode) ||
                        "SAMPLETR".equals(appCode) ||
                        "SAMPLETRN".equals(appCode) ||
                        "SAMPLET".equals(appCode) ||
                        "SAMPLETN".equals(appCode) ||
                        "CINV".equals(appCode) ||
                        "CINVN".equals(appCode) ||
                        "CRN".equals(appCode) ||
                        "CRNN".equals(appCode) ||
                        "CRNR".equals(appCode) ||
                        "CRNRN".equals(appCode) ||
                        "DRN".equals(appCode) ||
                        "DRNN".equals(appCode) ||

                        "REPLACER".equals(appCode) ||
                        "REPLACERN".equals(appCode) ||
                        "REPLACEI".equals(appCode) ||
                        "REPLACEIN".equals(appCode) ||
                        "REPLACETR".equals(appCode) ||
                        "REPLACETRN".equals(appCode) ||
                        "REPLACET".equals(appCode) ||
                        "REPLACETN".equals(appCode) ||
                        "OJOB".equals(appCode) ||
                        "OJOBN".equals(appCode)
                        ) {
                    docType = SALES;
                } else if (
                        PR.equals(appCode) ||
                                "PRNN".equals(appCode) ||
                                "RFQ".equals(appCode) ||
                                "RFQN".equals(appCode) ||
                                "PO".equals(appCode) ||
                                "PON".equals(appCode) ||
                                "SP".equals(appCode) ||
                                "SPN".equals(appCode) ||
                                "SS".equals(appCode) ||
                                "SSN".equals(appCode) ||
                                "GR".equals(appCode) ||
                                "GRN".equals(appCode) ||
                                "RNSR".equals(appCode) ||
                                "RNSRN".equals(appCode) ||
                                "RNS".equals(appCode) ||
                                "RNSN".equals(appCode) ||
                                "SINV".equals(appCode) ||
                                "SINVN".equals(appCode) ||
                                "SCRN".equals(appCode) ||
                                "SCRNN".equals(appCode) ||
                                "SCRNR".equals(appCode) ||
                                "SCRNRN".equals(appCode) ||
                                "SDRN".equals(appCode) ||
                                "SDRNN".equals(appCode) ||
                                "POIMP".equals(appCode) ||
                                "RNSIMP".equals(appCode)
                ) {
                    // Purchase family: these codes use supplier-based purchase prices, except PR
                    // and PRNN, which are handled separately below.
                    docType = PURCHASE;
                } else if (
                        "INVINR".equals(appCode) ||
                                "INVINRN".equals(appCode) ||
                                "INVIN".equals(appCode) ||
                                "INVINN".equals(appCode) ||
                                "INVOUT".equals(appCode) ||
                                "INVOUTN".equals(appCode) ||
                                "INVOUTR".equals(appCode) ||
                                "INVOUTRN".equals(appCode) ||
                                "INVOUTP".equals(appCode) ||
                                "INVOUTPN".equals(appCode) ||
                                "INVTRNR".equals(appCode) ||
                                "INVTRNRN".equals(appCode) ||
                                "INVTRNI".equals(appCode) ||
                                "INVTRNIN".equals(appCode) ||
                                "INVTRNP".equals(appCode) ||
                                "INVTRNPN".equals(appCode) ||
                                "INVTRN".equals(appCode) ||
                                "INVTRNN".equals(appCode)
                ) {
                    // Inventory family: only the nine codes ending in N get a lookup further down,
                    // and the other nine reach the reset branch.
                    docType = INVENTORY;
                } else {
                    // Any unlisted code, including a null app code, is treated as OTHERS.
                    docType = OTHERS;
                }
                //for sales appCode, the arguments would need refStkId

                //arguments for common settings
                String custId = this.custId != null && this.custId.length() != 0 ? this.custId : describedTarget.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null;
                String suppId = this.suppId != null && this.suppId.length() != 0 ? this.suppId : describedTarget.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null;
                String currId = this.currId != null && this.currId.length() != 0 ? this.currId : describedTarget.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null;
                String empId = this.empId != null && this.empId.length() != 0 ? this.empId : describedTarget.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null;
                String saletypeId = this.saletypeId != null && this.saletypeId.length() != 0 ? this.saletypeId : describedTarget.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null;
                // Date and rate use only a null test: the cached value comes first, then the
                // bean's property, then null.
                Date docDate = this.docDate == null ? describedTarget.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null : this.docDate;
                BigDecimal currRate = this.currRate == null ? describedTarget.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null : this.currRate;

                // PLUPRICE is read from the STKMAS application for the current location and
                // organisation rather than from the running app. When it is Y, the five stock
                // attributes are passed to each price lookup; otherwise a variant without them is
                // called.
                String plupriceSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PLUPRICE");
                // The sales branch prices the line from the customer side with employee, sale type
                // and reference stock id, and then may add a purchase price.
                if (SALES.equals(docType)) {

                    // An absent refStkId property becomes the empty string, not null.
                    String refStkId = describedTarget.containsKey(refStkIdFieldName) ? (String)PropertyUtils.getProperty(target, refStkIdFieldName) : "";

                    SellingPriceBean sellingPriceBean;

                    //consider special settings
                    if (plupriceSetting!= null && YES.equals(plupriceSetting)) {
                        // The stock-quantity argument is derived from uomQty and the current ratio
                        // with Calculator.getStkQty, or is 1 when either is null, so the lookup
                        // always gets a quantity.
                        sellingPriceBean = com.solrolin.epbett.util.EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                    } else {   //consider not considering the special settings
                        // Makes the same sales lookup with null in the five attribute positions
                        // instead of the line's attributes.
                        sellingPriceBean = com.solrolin.epbett.util.EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, null, null ,null ,null ,null , refStkId, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                    }
                    // by default listPriceFieldName, discChrFieldName,discNumFieldName,minPriceFieldName,pbCodeFieldName are not compulsory settings
                    if (describedTarget.containsKey(listPriceFieldName)) {
                        // Every copy is guarded by containsKey because setProperty on a missing
                        // property throws, which would abort the remaining copies.
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (describedTarget.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (describedTarget.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (describedTarget.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    if (describedTarget.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }
                    if (describedTarget.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (describedTarget.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (describedTarget.containsKey(pbRemarkFieldName)) {
                        // The item-level remark wins when it is non-empty; otherwise the header
                        // remark is used, even if that is null.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0 ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                    }
                    //retrieve purchase price from purAccId and purCurrId during the sales pricing if the app is QUOT, QUOTN, SO or SON

                    if ((QUOT.equals(appCode) ||
                            QUOTN.equals(appCode) ||
                            SO.equals(appCode) ||
                            SON.equals(appCode)) && describedTarget.containsKey(purAccIdFieldName) && describedTarget.containsKey(purCurrIdFieldName)) {
                        // Purchase-side pricing runs inside sales only for quotations and sales
                        // orders, and only for beans that carry both purAccId and purCurrId.
                        String purAccId = (String) PropertyUtils.getProperty(target, purAccIdFieldName);
                        String purCurrId = (String) PropertyUtils.getProperty(target, purCurrIdFieldName);
                        // Missing purchase properties default to quantity 1, an empty unit and
                        // ratio 1. purUomQty may already hold the value computed earlier in this
                        // call.
                        BigDecimal purUomQty = (! describedTarget.containsKey(purUomQtyFieldName)) ? bigDecimalONE :
                                (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName);
                        String purUom = (! describedTarget.containsKey(purUomFieldName)) ? "" :
                                (String) PropertyUtils.getProperty(target, purUomFieldName);
                        BigDecimal purUomRatio = (! describedTarget.containsKey(purUomRatioFieldName)) ? bigDecimalONE :
                                (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName);

                        // A blank or whitespace-only account or currency id skips the lookup, so
                        // no purchase fields change.
                        if (purAccId != null && purAccId.trim().length() != 0 && purCurrId != null && purCurrId.trim().length() != 0) {
                            // check if the setting enables the auto update
                            String autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOPURPRICE");
                            if (YES.equals(autoPurPriceSetting)) {
                                PurchasePriceBean purchasePriceBean;
                                //consider special settings
                                if (plupriceSetting!= null && YES.equals(plupriceSetting)) {
                                    // The stock quantity again comes from the purchase quantity
                                    // and ratio, or is 1 when either is null.
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), purAccId, docDate, purCurrId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, purUomQty, purUom,purUomRatio, purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE,true);
                                } else {
                                    //consider not considering the special settings
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), purAccId, docDate, purCurrId, lineType + stringEMPTY, stkId, purUomQty, purUom,purUomRatio, purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE,true);
                                }
                                // A null bean leaves the purchase fields as they were.
                                if (purchasePriceBean != null) {
                                    // Only purPrice is checked before the other three purchase
                                    // fields are set. A bean with purPrice must therefore also
                                    // expose purDiscChr, purDiscNum and purNetPrice, or the setter
                                    // failure goes to the catch.
                                    if (describedTarget.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, purchasePriceBean.getListPrice());
                                        PropertyUtils.setProperty(target, purDiscChrFieldName, purchasePriceBean.getDiscChr());
                                        PropertyUtils.setProperty(target, purDiscNumFieldName, purchasePriceBean.getDiscNum());
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, purchasePriceBean.getNetPrice());
                                    }
                                }
                            }
                        }
                    }

                } else if (PURCHASE.equals(docType)) {
                    // Purchase requisitions get supplier-chosen pricing only when PBSUPPID is Y.
                    // With any other value they match neither branch, and their prices are left
                    // unchanged.
                    if ((PR.equals(appCode) || PRNN.equals(appCode)) && YES.equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
                        // The supplier-info lookup receives no supplier or currency. It gets the
                        // app code, stock id, unit data and null attributes, and its bean supplies
                        // the supplier and currency that are then written to the line.
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null, null, null, null, uomQty, uom,uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                        //clear the data if there is no supplier info
                        if (suppInfoBean == null) {
                            // Without supplier info, prices go to zero and discounts to the system
                            // defaults. The price-book code and supplier fields become null, and
                            // the currency becomes the organisation's home currency at rate 1.
                            if (describedTarget.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                            }
                            if (describedTarget.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (describedTarget.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (describedTarget.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                            }
                            if (describedTarget.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }
                            if (describedTarget.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                            }
                            if (describedTarget.containsKey(suppIdFieldName)) {
                                PropertyUtils.setProperty(target, suppIdFieldName, null);
                            }
                            if (describedTarget.containsKey(suppNameFieldName)) {
                                PropertyUtils.setProperty(target, suppNameFieldName, null);
                            }
                            if (describedTarget.containsKey(currIdFieldName)) {
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                // currRate is written whenever currId exists, so beans with currId
                                // must also have currRate.
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        } else {
                            if (describedTarget.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                            }
                            if (describedTarget.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                            }
                            if (describedTarget.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                            }
                            if (describedTarget.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            if (describedTarget.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                            }
                            if (describedTarget.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                            }
                            if (describedTarget.containsKey(suppIdFieldName)) {
                                // The supplier id from the info bean replaces the line's, and its
                                // name is refreshed only when the bean also has suppName.
                                String infoSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, suppIdFieldName, infoSuppId);
                                if (describedTarget.containsKey(suppNameFieldName)) {
                                    if (infoSuppId != null && infoSuppId.length() != 0) {
                                        // The name query runs on the shared connection, which the
                                        // finally block passes to closeConnection along with the
                                        // statement and result set.
                                        conn = LocalPersistence.getSharedConnection();
                                        // A forward-only, read-only cursor suffices because at
                                        // most the first row is read. The ids are bound as
                                        // parameters.
                                        stmt = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        stmt.setObject(1, infoSuppId);
                                        stmt.setObject(2, applicationHome.getOrgId());
                                        rs = stmt.executeQuery();
                                        // When no supplier row matches, the name stays the empty
                                        // string, whereas a blank supplier id sets it to null.
                                        String suppName = "";
                                        if (rs.next()) {
                                            suppName = rs.getString(1);
                                        }
                                        PropertyUtils.setProperty(target, suppNameFieldName, suppName);
                                    } else {
                                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                                    }
                                }
                            }
                            if (describedTarget.containsKey(currIdFieldName)) {
                                String purCurrId = suppInfoBean.getCurrId();
                                // The currency is first copied as is, then overwritten. A
                                // non-empty id gets its rate from BusinessUtility.getCurrRate with
                                // the characterP flag and the document date. An empty or null id
                                // falls back to the home currency at rate 1.
                                PropertyUtils.setProperty(target, currIdFieldName, purCurrId);
                                if (purCurrId != null && purCurrId.length() != 0) {
                                    PropertyUtils.setProperty(target, currIdFieldName, purCurrId);
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), purCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                } else {
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                    PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                }
                            }
                        }

                    } else if (!PR.equals(appCode) && !PRNN.equals(appCode)) {
                        //retrieve purchase price
                        PurchasePriceBean purchasePriceBean;
                        if (plupriceSetting!= null && YES.equals(plupriceSetting)) {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom,uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                        } else {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom,uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                        }
                        // by default listPriceFieldName, discChrFieldName,discNumFieldName,minPriceFieldName,pbCodeFieldName are not compulsory settings

                        if (describedTarget.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        if (describedTarget.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        if (describedTarget.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        if (describedTarget.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        if (describedTarget.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        if (describedTarget.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        if (describedTarget.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    }
                } else if (INVENTORY.equals(docType)) {
                    // Only these five N-suffixed receipt and issue codes get a lookup in this
                    // branch.
                    if (
                            "INVINN".equals(appCode) ||
                                    "INVINRN".equals(appCode) ||
                                    "INVOUTN".equals(appCode) ||
                                    "INVOUTRN".equals(appCode) ||
                                    "INVOUTPN".equals(appCode)
                       ) {
                        // A variable home is built from the running application and set to the
                        // current app code. It feeds the CHGCUSTPRICE setting and the inventory
                        // price lookup.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        boolean isGetSalePb = false;
                        //check for inv out with Change Customer Pricing
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode))
                                && custId != null && custId.length() != 0) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if (YES.equals(chgCustPriceAppSetting)) {
                                // The customer row is fetched only to confirm it exists in the
                                // organisation; none of its fields are used.
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                                        Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                        Arrays.asList(new Object[] {
                                                custId,
                                                applicationHome.getOrgId()
                                        })
                                );
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }

                        // Receipt codes with a supplier use purchase prices. A receipt without a
                        // supplier falls to the else branch, where isGetSalePb is always false for
                        // receipts, so the inventory selling price is used.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode))
                                && suppId != null && suppId.length() != 0) {
                            // A blank currency becomes the organisation's home currency before the
                            // lookup. The rate is not passed to this lookup.
                            currId = (currId != null && currId.length() != 0) ? currId : EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                            PurchasePriceBean purPriceBean;
                            //consider special settings
                            if (plupriceSetting!= null && YES.equals(plupriceSetting)) {
                                purPriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                        applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1,
                                        stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio,
                                        uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                            } else {
                                //consider not considering the special settings
                                purPriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                        applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio,
                                        uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                            }
                            if (describedTarget.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purPriceBean.getListPrice());
                            }
                            if (describedTarget.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purPriceBean.getDiscChr());
                            }
                            if (describedTarget.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purPriceBean.getDiscNum());
                            }
                            if (describedTarget.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purPriceBean.getNetPrice());
                            }
                            if (describedTarget.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purPriceBean.getMinPrice());
                            }
                            if (describedTarget.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purPriceBean.getPbCode());
                            }
                            if (describedTarget.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purPriceBean.getPbPrice());
                            }
                        } else {
                            //not supplier invin appCode
                            if (isGetSalePb) {
                                // Here the currency defaults only when null, not when empty, and a
                                // null rate defaults to 1. Employee and sale type are passed as
                                // null.
                                currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                                currRate = currRate == null ? bigDecimalONE : currRate;

                                SellingPriceBean salePriceBean;
                                //consider special settings
                                if (plupriceSetting!= null && YES.equals(plupriceSetting)) {
                                    salePriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                                } else {   //consider not considering the special settings
                                    salePriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                                }

                                if (describedTarget.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, salePriceBean.getListPrice());
                                }
                                if (describedTarget.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, salePriceBean.getDiscChr());
                                }
                                if (describedTarget.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, salePriceBean.getDiscNum());
                                }
                                if (describedTarget.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, salePriceBean.getNetPrice());
                                }
                                if (describedTarget.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, salePriceBean.getMinPrice());
                                }
                                if (describedTarget.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, salePriceBean.getPbCode());
                                }
                                if (describedTarget.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, salePriceBean.getPbPrice());
                                }
                            } else {
                                //get inventory price
                                SellingPriceBean sellingPriceBean;
                                //consider special settings
                                if (plupriceSetting!= null && YES.equals(plupriceSetting)) {
                                    // Inventory pricing for receipt and issue codes receives null
                                    // for the reference location.
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                                } else {    //consider not considering the special settings
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,true);
                                }
                                // by default listPriceFieldName, discChrFieldName,discNumFieldName,minPriceFieldName,pbCodeFieldName are not compulsory settings
                                if (describedTarget.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (describedTarget.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (describedTarget.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (describedTarget.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (describedTarget.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (describedTarget.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (describedTarget.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            }
                        }
                    }else if(
                            "INVTRNRN".equals(appCode) ||
                            "INVTRNIN".equals(appCode) ||
                            "INVTRNPN".equals(appCode) ||
                            "INVTRNN".equals(appCode)
                            ){
                        // Transfer codes ending in N use inventory pricing with both stores from
                        // initialize; the stores are never read from the bean.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean;
                        //consider special settings
                        if (plupriceSetting!= null && YES.equals(plupriceSetting)) {
                            // INVTRNN passes a null reference location, and the other three
                            // transfer codes pass the refLocId cached by initialize.
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode)? null:refLocId,lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom,uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2,true);
                        } else {    //consider not considering the special settings
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode)? null:refLocId,lineType + stringEMPTY, stkId, uomQty, uom,uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2,true);
                        }
                        if (describedTarget.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (describedTarget.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (describedTarget.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (describedTarget.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (describedTarget.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (describedTarget.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (describedTarget.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                    } else {
                        //reset prices to defaults
                        if (describedTarget.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }
                        if (describedTarget.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (describedTarget.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (describedTarget.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }
                        if (describedTarget.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }
                        if (describedTarget.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (describedTarget.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                } else {
                    //reset prices to defaults
                    if (describedTarget.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    if (describedTarget.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (describedTarget.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (describedTarget.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    if (describedTarget.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    if (describedTarget.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (describedTarget.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                }
            }
        } catch (Exception ex) {
            // Every exception, whether from reflection, JDBC, arithmetic or the lookups, is logged
            // and swallowed, so the caller sees no failure. Setters already applied before the
            // error stay on the bean.
            LOG.error("error in action", ex);
        } finally {
            // Resources are released in reverse order of opening. On every path except the
            // supplier-name lookup, all three are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Cleans up this instance for release.
     */
    public void cleanup() {
    }

    /**
     * Shared logger, used only by the catch in action.
     */
    private static final Log LOG = LogFactory.getLog(StkQtyAutomatorForDocument.class);

    /**
     * Bean property names handed to PropertyUtils; each must match the line bean's property name
     * exactly, case included.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String stkQtyFieldName = "stkQty";
    private static final String uomQtyFieldName = "uomQty";

    /**
     * Purchase-side property names. purUomQty, purDiscChr, purDiscNum and purNetPrice are written
     * once a related property has been found rather than after their own presence test.
     */
    private static final String purStkQtyFieldName = "purStkQty";
    private static final String purUomQtyFieldName = "purUomQty";
    private static final String purUomRatioFieldName = "purUomRatio";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purUomFieldName = "purUom";
    private static final String purUomIdFieldName = "purUomId";
    private static final String purPriceFieldName = "purPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purDiscNumFieldName = "purDiscNum";
    private static final String purNetPriceFieldName = "purNetPrice";

    /**
     * Stock attribute names, read in action and turned into text.
     */
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    /**
     * Price property names. Every write to these is guarded by containsKey, so beans may omit any
     * of them.
     */
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String minPriceFieldName = "minPrice";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    /**
     * From here, custId, suppId, currId, currRate, docDate, empId and saletypeId serve both as
     * value-context keys in initialize and as fallback bean properties in action. storeId1,
     * storeId2 and refLocId serve only as context keys, and suppName and refStkId only as bean
     * properties.
     */
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    private static final String refStkIdFieldName = "refStkId";
    /**
     * Empty text, used as the null replacement for attributes and to turn the line type into a
     * string.
     */
    private static final String stringEMPTY = "";
    /**
     * Stripped from formatted quantities so that BigDecimal can parse them.
     */
    private static final String stringCOMMA = ",";
    /**
     * Settings are compared as YES.equals(value), so a null setting simply counts as not enabled.
     */
    private static final String YES = "Y";
    /**
     * Flag passed with the supplier currency to BusinessUtility.getCurrRate.
     */
    private static final Character characterP = new Character('P');

    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    /**
     * Internal labels for the pricing family; they are only compared within action and never
     * written to the bean.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * App codes that action tests by constant; the other codes are written inline as literals.
     */
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    private static final String QUOT = "QUOT";
    private static final String QUOTN = "QUOTN";
    private static final String SO = "SO";
    private static final String SON = "SON";

    /**
     * Cached header values set by initialize. action prefers them over the bean's own properties,
     * so a value left from an earlier initialize call still takes precedence.
     */
    private String custId;
    private String suppId;
    /**
     * storeId1, storeId2 and refLocId are read only from these fields, never from the bean, and
     * only by the transfer branch.
     */
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;
}
