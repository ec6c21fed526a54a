/*
 * Fills in a document line's PLU id and, optionally, its pricing fields after the line's first
 * stock attribute is set. initialize must run first: it stores the application home and the header
 * values (customer, supplier, stores, currency, date, employee, sale type) in instance fields.
 * action then reads the line bean through PropertyUtils reflection, builds the PLU id from the
 * stock id and five attributes, and, when the PLUPRICE setting is "Y", sorts the application code
 * into sales, purchase, inventory or other and calls the matching price-book lookup. A property is
 * written only if the bean has it. cleanup releases nothing.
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
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Automator tied to the stkattr1 property; the whole pricing flow is in action, which depends on
 * the header state that initialize captures.
 */
class Stkattr1AutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(Stkattr1AutomatorForDocument.class);

    /**
     * Bean property names passed to PropertyUtils by string. Each must match a line bean's getter
     * and setter exactly, or the desc.containsKey checks will skip that property.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private final String lineTypeFieldName = "lineType";
    /**
     * The three quantity names are read on every priced path and passed unchanged to the price
     * lookups, which receive UOM quantity, ratio and stock quantity together.
     */
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    /**
     * Used as the replacement for null attributes, supplier and currency, and appended to lineType
     * to turn the Character into the String that the price utilities take.
     */
    private final String stringEMPTY = "";
    private final String stringCOMMA = ",";
    private final String stringY = "Y";
    /**
     * Zero fills price fields when no lookup applies; one is the fallback currency rate in the
     * inventory sale-price branch.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Labels for the four document families that action derives from the app code; they are
     * compared only within this class.
     */
    private final String SALES = "SALES";
    private final String PURCHASE = "PURCHASE";
    private final String INVENTORY = "INVENTORY";
    private final String OTHERS = "OTHERS";
    /**
     * Header state set by initialize. action reassigns suppId, currId and currRate on some paths,
     * so later action calls on the same instance use the reassigned values, not the initialize
     * values.
     */
    private ApplicationHome applicationHome;
    private String custId;
    private String suppId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * Reports stkattr1 as the source field; action itself reads all five attributes plus the stock
     * id.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }

    /**
     * The ten properties that action may write. Each write is still skipped when the bean lacks
     * that property. Attributes, quantities and lineType are only read, so they are not listed.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName, retailNetPriceFieldName};
    }

    /**
     * Looks up every header value by name and casts it directly. A value of another type (for
     * example a currRate that is not a BigDecimal) fails here with a ClassCastException instead of
     * later in action.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Recomputes pluId and, under PLUPRICE=Y, the price fields of a single line bean obj. Any
     * exception is logged and swallowed, so the caller never sees a failure.
     */
    @Override
    public void action(Object obj, ValueContext[] valueContexts) {

        Connection con = null;
        PreparedStatement pst = null;
        ResultSet rst = null;
        try {
            // The property map is used only as a set of names. The containsKey tests let one
            // automator serve line beans that lack, for example, minPrice or pbRemark, without a
            // setProperty error.
            Map desc = PropertyUtils.describe(obj);
            String stkId = (String) PropertyUtils.getProperty(obj, stkIdFieldName);
            // A null or empty stock id leaves the bean untouched, including any pluId it already
            // holds.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // Organisation and location come from the application home, not the value contexts.
            // Every lookup below is scoped by them.
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();

            // The pluId property gates everything: a bean without it gets neither a new PLU nor
            // prices.
            if (desc.containsKey(pluIdFieldName)) {
                // Each null attribute becomes an empty string before being passed to the PLU and
                // price lookups. Each getter is called twice, once for the null test and once for
                // the value.
                String stkattr1 = PropertyUtils.getProperty(obj, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(obj, stkattr1FieldName).toString();
                String stkattr2 = PropertyUtils.getProperty(obj, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(obj, stkattr2FieldName).toString();
                String stkattr3 = PropertyUtils.getProperty(obj, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(obj, stkattr3FieldName).toString();
                String stkattr4 = PropertyUtils.getProperty(obj, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(obj, stkattr4FieldName).toString();
                String stkattr5 = PropertyUtils.getProperty(obj, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(obj, stkattr5FieldName).toString();
                // The PLU is derived from the organisation, stock id and all five attributes, with
                // null as the final argument. It is stored before any pricing, so it stays set
                // even if pricing later throws.
                String pluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
                PropertyUtils.setProperty(obj, pluIdFieldName, pluId);

                // Calculate and set price when PLUPRICE setting is 'Y'
                String value = BusinessUtility.getAppSetting(applicationHome, "PLUPRICE");
                // Only the exact value "Y" enables pricing. For null or any other value, the
                // existing price fields keep their previous contents while pluId has already
                // changed.
                if (stringY.equals(value)) {
                    String docType;
                    // Codes are matched with exact equals against fixed lists, mostly a base code
                    // paired with an "N" variant. For example, "INV" and "INVN" are sales, while
                    // "INVIN" falls through to the inventory list. Any code not listed becomes
                    // OTHERS.
                    String appCode = applicationHome.getAppCode();
                    if ("QUOT".equals(appCode) || "QUOTN".equals(appCode)
                            || "SO".equals(appCode) || "SON".equals(appCode)
                            || "DP".equals(appCode) || "DPN".equals(appCode)
                            || "DN".equals(appCode) || "DNN".equals(appCode)
                            || "RNCR".equals(appCode) || "RNCRN".equals(appCode)
                            || "RNC".equals(appCode) || "RNCN".equals(appCode)
                            || "INV".equals(appCode) || "INVN".equals(appCode)
                            || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode)
                            || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode)
                            || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode)
                            || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)
                            || "CINV".equals(appCode) || "CINVN".equals(appCode)
                            || "CRN".equals(appCode) || "CRNN".equals(appCode)
                            || "CRNR".equals(appCode) || "CRNRN".equals(appCode)
                            || "DRN".equals(appCode) || "DRNN".equals(appCode)) {
                        docType = SALES;
                    } else if ("PR".equals(appCode) || "PRNN".equals(appCode)
                            || "RFQ".equals(appCode) || "RFQN".equals(appCode)
                            || "PO".equals(appCode) || "PON".equals(appCode)
                            || "SP".equals(appCode) || "SPN".equals(appCode)
                            || "GR".equals(appCode) || "GRN".equals(appCode)
                            || "RNSR".equals(appCode) || "RNSRN".equals(appCode)
                            || "RNS".equals(appCode) || "RNSN".equals(appCode)
                            || "SINV".equals(appCode) || "SINVN".equals(appCode)
                            || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                            || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                            || "SDRN".equals(appCode) || "SDRNN".equals(appCode)) {
                        docType = PURCHASE;
                    } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                            || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                            || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                            || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                            || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                            || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                            || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                            || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                            || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        docType = INVENTORY;
                    } else {
                        // OTHERS does no lookup; its branch below resets the prices to zero and
                        // the default discounts.
                        docType = OTHERS;
                    }

                    // lineType is read once as a Character and passed to every lookup as a String
                    // built by concatenation.
                    Character lineType = (Character) PropertyUtils.getProperty(obj, lineTypeFieldName);
                    // Sales pricing uses the full header context: employee, customer, sale type,
                    // currency and rate, plus the line's attributes and quantities. Only this
                    // branch also writes pbRemark, taken from the bean's item remark.
                    if (SALES.equals(docType)) {
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                        if (desc.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(obj, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (desc.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(obj, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (desc.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(obj, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (desc.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(obj, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (desc.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(obj, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (desc.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(obj, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (desc.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(obj, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        if (desc.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(obj, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                        }
                    } // end if
                    else if (PURCHASE.equals(docType)) {
                        // For the codes tested here, the supplier and currency come from the line
                        // bean rather than the header, with null mapped to an empty string. The
                        // instance fields are overwritten, so they keep these line values on later
                        // calls.
                        if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                            suppId = PropertyUtils.getProperty(obj, suppIdFieldName) == null ? stringEMPTY : PropertyUtils.getProperty(obj, suppIdFieldName).toString();
                            currId = PropertyUtils.getProperty(obj, currIdFieldName) == null ? stringEMPTY : PropertyUtils.getProperty(obj, currIdFieldName).toString();
                        }

                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                        // Purchase pricing takes supplier and currency but no rate, customer,
                        // employee or sale type. This branch leaves pbRemark and retail price
                        // aside, apart from the shared retail step at the end.
                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                        if (desc.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(obj, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        if (desc.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(obj, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        if (desc.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(obj, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        if (desc.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(obj, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        if (desc.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(obj, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        if (desc.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(obj, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        if (desc.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(obj, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    } // end else if
                    else if (INVENTORY.equals(docType)) {
                        // Only the "N" variants of inbound and outbound inventory codes get a real
                        // price lookup. Transfers are handled in the next branch, and every other
                        // inventory code gets zeros.
                        if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                                || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {

                            // Copies the application home with the app code set explicitly, so
                            // that the CHGCUSTPRICE lookup and the inventory price lookup are
                            // resolved for this code.
                            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                            applicationHomeVariable.setHomeAppCode(appCode);
                            // Selects the customer sale price book instead of inventory pricing.
                            // It can become true only for outbound codes with a non-empty
                            // customer, CHGCUSTPRICE equal to "Y" and a matching customer row.
                            boolean isGetSalePb = false;
                            if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && custId != null && custId.length() != 0) {
                                String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGCUSTPRICE");
                                // A missing setting counts as "N", so the customer price book
                                // stays off unless it is explicitly enabled.
                                chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                                if ("Y".equals(chgCustPriceAppSetting)) {
                                    // The query only confirms that the header customer exists in
                                    // this organisation; apart from the null test, the returned
                                    // entity is not used.
                                    Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                                    if (customer != null) {
                                        isGetSalePb = true;
                                    }
                                }
                            }
                            // Inbound codes with a supplier are priced from the purchase price
                            // book. Because inbound and outbound codes do not overlap, this test
                            // and isGetSalePb are never both true. An empty or null currency falls
                            // back to the organisation's home currency and is stored in currId.
                            if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && suppId != null && suppId.length() != 0) {
                                currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;

                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                                if (desc.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, listPriceFieldName, purchasePriceBean.getListPrice());
                                }
                                if (desc.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(obj, discChrFieldName, purchasePriceBean.getDiscChr());
                                }
                                if (desc.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(obj, discNumFieldName, purchasePriceBean.getDiscNum());
                                }
                                if (desc.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, netPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                                if (desc.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, minPriceFieldName, purchasePriceBean.getMinPrice());
                                }
                                if (desc.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(obj, pbCodeFieldName, purchasePriceBean.getPbCode());
                                }
                                if (desc.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, pbPriceFieldName, purchasePriceBean.getPbPrice());
                                }
                            } else if (isGetSalePb) {
                                // Here only a null currency is replaced by the home currency, and
                                // a null rate becomes one. Both replacements are stored in the
                                // instance fields.
                                currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                currRate = currRate == null ? bigDecimalONE : currRate;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);

                                // Unlike the sales branch above, this call passes null for the
                                // employee and sale type, so only the customer, currency and date
                                // steer the lookup.
                                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                                if (desc.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (desc.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(obj, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (desc.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(obj, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (desc.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (desc.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (desc.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(obj, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (desc.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            } else {
                                // Reached by inbound codes without a supplier and by outbound
                                // codes not using the customer price book. It prices from
                                // inventory settings with a null reference location.
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                                if (desc.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (desc.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(obj, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (desc.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(obj, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (desc.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (desc.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (desc.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(obj, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (desc.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(obj, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            }
                        } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)
                                || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {

                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(obj, uomQtyFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(obj, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(obj, stkQtyFieldName);

                            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                            applicationHomeVariable.setHomeAppCode(appCode);

                            // INVTRNN passes a null reference location; the other three transfer
                            // codes pass the header refLocId.
                            SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, storeId1, storeId2, true);
                            if (desc.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(obj, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            if (desc.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(obj, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            if (desc.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(obj, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            if (desc.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(obj, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            if (desc.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(obj, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            if (desc.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(obj, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            if (desc.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(obj, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                        } else {
                            // Inventory codes without an "N" price lookup get zero prices, the
                            // system default discount character and number, and no price-book
                            // code.
                            if (desc.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(obj, listPriceFieldName, bigDecimalZERO);
                            }
                            if (desc.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(obj, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (desc.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(obj, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (desc.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(obj, netPriceFieldName, bigDecimalZERO);
                            }
                            if (desc.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(obj, minPriceFieldName, bigDecimalZERO);
                            }
                            if (desc.containsKey(pbCodeFieldName)) {
                                // pbCode is cleared to null rather than an empty string, so a code
                                // from earlier pricing does not remain.
                                PropertyUtils.setProperty(obj, pbCodeFieldName, null);
                            }
                            if (desc.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(obj, pbPriceFieldName, bigDecimalZERO);
                            }
                        }
                    } // end else if
                    else { // OTHERS
                        // The OTHERS reset is identical to the inventory fallback. Each field is
                        // written only when present, and pbRemark is not touched.
                        if (desc.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(obj, listPriceFieldName, bigDecimalZERO);
                        }
                        if (desc.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(obj, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (desc.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(obj, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (desc.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(obj, netPriceFieldName, bigDecimalZERO);
                        }
                        if (desc.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(obj, minPriceFieldName, bigDecimalZERO);
                        }
                        if (desc.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(obj, pbCodeFieldName, null);
                        }
                        if (desc.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(obj, pbPriceFieldName, bigDecimalZERO);
                        }
                    } // end else

                    // Get retail price and assign to retailNetPrice
                    if (desc.containsKey(retailNetPriceFieldName)) {
                        // Runs for every document family, OTHERS included, but only when PLUPRICE
                        // is "Y". This wrapper has no app code set, unlike the inventory ones.
                        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        // The retail price is looked up for a quantity of one, at the document
                        // date, by the new PLU and attributes. A null result stores zero in
                        // retailNetPrice.
                        SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                        PropertyUtils.setProperty(obj, retailNetPriceFieldName, sellingPriceBean == null ? bigDecimalZERO : sellingPriceBean.getNetPrice());
                    }
                } // end if
            }
        } catch (Throwable e) {
            // Any failure, including reflection errors for a missing stkattr or lineType getter
            // and failed lookups, is logged and discarded. Properties written before the failure
            // keep their new values, so the bean can hold a new pluId with old prices.
            LOG.error("error in action", e);
        } finally {
            // The three handles declared at the top of action are passed to the LocalPersistence
            // close helpers on every exit path, including the early return.
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pst);
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * No per-call resources are held, so there is nothing to release. The header fields stay set
     * until the next initialize.
     */
    @Override
    public void cleanup() {
    }
}
