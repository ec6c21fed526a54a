/*
 * Fills a newly created EpCart line with default values taken from the value contexts the
 * framework passes in. applyDefaults chooses one of two paths from the "picking" flag. Without
 * picking, it sets fixed placeholders: quantity one, zero prices, weight and volume, and the
 * default discount. With picking, it copies the item chosen in the selected filter bean, looks up
 * its STKMAS row and the customer's name, and asks the pricing utility for list and net price. The
 * only state is the ApplicationHome given at construction, which supplies organisation and
 * location ids; initialize and cleanup do nothing, so calls need no ordering.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DefaultsApplier for EpCart rows; each call works only on the applicant passed in and keeps
 * nothing between calls.
 */
public class EpCartDefaultsApplier implements DefaultsApplier {

    private final static Log LOG = LogFactory.getLog(EpCartDefaultsApplier.class);
    /**
     * Source of the organisation and location ids; when it is null, applyDefaults returns before
     * touching the applicant.
     */
    private final ApplicationHome applicationHome;
    private final static String PROPERTY_UOM_ID = "uomId";
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_LINE_TYPE = "lineType";
    private final static String PROPERTY_NAME = "name";
    private final static String PROPERTY_MODEL = "model";
    private final static String PROPERTY_STKATTR1_ID = "stkattr1Id";
    private final static String PROPERTY_STKATTR2_ID = "stkattr2Id";
    private final static String PROPERTY_STKATTR3_ID = "stkattr3Id";
    private final static String PROPERTY_STKATTR4_ID = "stkattr4Id";
    private final static String PROPERTY_STKATTR5_ID = "stkattr5Id";
    private final static String PROPERTY_UNIT_WEIGHT = "unitWeight";
    private final static String PROPERTY_UNIT_WEIGHT_UOM = "unitWeightUom";
    private final static String PROPERTY_VOLUMN = "volumn";
    /**
     * Line type given to every row on the non-picking path; it matches the "S" fallback the
     * picking path uses when no stock master row is found.
     */
    private final static Character STOCKITEM = new Character('S');
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final static BigDecimal ONE = BigDecimal.ONE;
    private final static String KG = "Kg";

    public void applyDefaults(Object applicant, final ValueContext[] valueContexts) {
        try {
            // The selected bean and the picking flag come from the input view builder's context,
            // while custId and currId come from the CustomView context.
            Object selectedFilterBean = ValueContextUtility.findValueIn(valueContexts, "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            Boolean isPicking = (Boolean) ValueContextUtility.findValueIn(valueContexts, "picking", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            String custId = (String) ValueContextUtility.findValueIn(valueContexts, "custId", CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(valueContexts, "currId", CustomView.CONTEXT_NAME, false);
            if (applicationHome == null) {
                return;
            }

            // The flag is unboxed here, so the contexts have to hold a Boolean under "picking";
            // the non-picking path needs no selected bean, no customer and no database access.
            if(!isPicking){
                final EpCart epCart = (EpCart) applicant;
                final Character lineType = STOCKITEM;
                final BigDecimal uomQty = ONE;
                final BigDecimal uomRatio = ONE;
                final BigDecimal stkQty = ONE;
                final BigDecimal unitWeight = ZERO;
                final String unitWeightUom = KG;
                final BigDecimal volumn = ZERO;
                final BigDecimal listPrice = ZERO;
                final BigDecimal netPrice = ZERO;
                // Discount defaults come from system settings, so the placeholder row carries the
                // configured discount even though both prices are zero.
                final String discChr = EpbCommonSysUtility.getDefDiscChr();
                final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
                epCart.setLineType(lineType);
                epCart.setUomQty(uomQty);
                epCart.setUomRatio(uomRatio);
                epCart.setStkQty(stkQty);
                epCart.setUnitWeight(unitWeight);
                epCart.setUnitWeightUom(unitWeightUom);
                epCart.setVolumn(volumn);
                epCart.setListPrice(listPrice);
                epCart.setNetPrice(netPrice);
                epCart.setDiscChr(discChr);
                epCart.setDiscNum(discNum);
                epCart.setNetPrice(netPrice);
                return;
            }
            // With picking on but nothing selected there is no item to copy, so the applicant
            // keeps whatever values it already had.
            if (selectedFilterBean == null) {
                return;
            }
            // Property map of the selected bean, used only to test which optional properties it
            // exposes; a bean that carries attributes, weight or volume itself takes priority over
            // the STKMAS row.
            final Map selectBeanMeta = PropertyUtils.describe(selectedFilterBean);
            final String stkId = BeanUtils.getProperty(selectedFilterBean, PROPERTY_STK_ID);
            final String uomId = BeanUtils.getProperty(selectedFilterBean, PROPERTY_UOM_ID);

            final BigDecimal uomQty = BigDecimal.ONE;
            // Only the first matching stock master row is used; a null or empty result leaves
            // stkmas null, and every stock-derived field then takes its fallback.
            final List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
            final Stkmas stkmas = (entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0));
            // Example: if the bean exposes a stkattr1Id property, its value is used even when that
            // value is null; only when the property is absent does the STKMAS value, or null
            // without a row, apply. Attributes 2 to 5 follow the same rule.
            final String stkattr1Id = (selectBeanMeta.containsKey(PROPERTY_STKATTR1_ID)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_STKATTR1_ID) : (stkmas == null ? null : stkmas.getStkattr1Id()));
            final String stkattr2Id = (selectBeanMeta.containsKey(PROPERTY_STKATTR2_ID)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_STKATTR2_ID) : (stkmas == null ? null : stkmas.getStkattr2Id()));
            final String stkattr3Id = (selectBeanMeta.containsKey(PROPERTY_STKATTR3_ID)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_STKATTR3_ID) : (stkmas == null ? null : stkmas.getStkattr3Id()));
            final String stkattr4Id = (selectBeanMeta.containsKey(PROPERTY_STKATTR4_ID)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_STKATTR4_ID) : (stkmas == null ? null : stkmas.getStkattr4Id()));
            final String stkattr5Id = (selectBeanMeta.containsKey(PROPERTY_STKATTR5_ID)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_STKATTR5_ID) : (stkmas == null ? null : stkmas.getStkattr5Id()));
            // Kept as a String because the price lookup below takes the line type as text;
            // charAt(0) recovers the character for the cart.
            final String lineType = (stkmas == null ? "S" : stkmas.getLineType()+"");
            // assign to new object
            ((EpCart) applicant).setPluId(BusinessUtility.getPluId(applicationHome.getOrgId(), stkId, null, null, null, null, null, null));
            ((EpCart) applicant).setOrgId(applicationHome.getOrgId());
            ((EpCart) applicant).setStkId(stkId);
            ((EpCart) applicant).setLineType(lineType.charAt(0));
            ((EpCart) applicant).setName(BeanUtils.getProperty(selectedFilterBean, PROPERTY_NAME));
            ((EpCart) applicant).setModel(BeanUtils.getProperty(selectedFilterBean, PROPERTY_MODEL));
            ((EpCart) applicant).setUomQty(uomQty);
            ((EpCart) applicant).setUom(uomId);
            ((EpCart) applicant).setUomRatio(BigDecimal.ONE);
            ((EpCart) applicant).setStkQty(BigDecimal.ONE);


            ((EpCart) applicant).setUomId(uomId);
            ((EpCart) applicant).setCurrId(currId);

            ((EpCart) applicant).setCustsuppId(custId);
            // A null or empty customer id clears the name without querying; otherwise the name
            // comes from the first CUSTOMER row matching both the id and the organisation, or is
            // null if none match.
            if (custId == null || custId.length() == 0) {
                ((EpCart) applicant).setCustsuppName(null);
            } else {
                final List<Object> customers = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custId, applicationHome.getOrgId()});
                //set custsupp name
                ((EpCart) applicant).setCustsuppName((customers == null || customers.isEmpty() ? null : ((Customer) customers.get(0)).getName()));
                customers.clear();
            }

            //computation of list price and net price
            BigDecimal listPrice = ZERO;
            BigDecimal netPrice = ZERO;
            String discChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
            // This home-currency fallback reaches only the price lookup; the cart's currId was
            // already set from the context value above.
            if(currId == null){
                 currId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
            }
            // Prices are quoted for one unit of uomId at today's date, using the exchange rate for
            // currId at the current time. The returned bean supplies list price, net price,
            // discount and the pb fields set further down, and these replace the system discount
            // defaults read just above.
            final SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, BusinessUtility.today(), null,
                    currId, BusinessUtility.getCurrRate(applicationHome.getOrgId(), currId, new Date(), new Character('S')),
                    lineType+"", stkId, null, null, null, null, null,
                    BigDecimal.ONE, uomId,
                    BigDecimal.ONE, BigDecimal.ONE, true);
            listPrice = sellingPriceBean.getListPrice();
            netPrice = sellingPriceBean.getNetPrice();
            discChr = sellingPriceBean.getDiscChr();
            discNum = sellingPriceBean.getDiscNum();

            ((EpCart) applicant).setListPrice(listPrice);
            ((EpCart) applicant).setDiscChr(discChr);
            ((EpCart) applicant).setDiscNum(discNum);
            ((EpCart) applicant).setNetPrice(netPrice);


            ((EpCart) applicant).setStkattr1Id(stkattr1Id);
            ((EpCart) applicant).setStkattr2Id(stkattr2Id);
            ((EpCart) applicant).setStkattr3Id(stkattr3Id);
            ((EpCart) applicant).setStkattr4Id(stkattr4Id);
            ((EpCart) applicant).setStkattr5Id(stkattr5Id);
            ((EpCart) applicant).setUnitWeight((selectBeanMeta.containsKey(PROPERTY_UNIT_WEIGHT)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_UNIT_WEIGHT) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedFilterBean, PROPERTY_UNIT_WEIGHT)) : (stkmas == null ? BigDecimal.ZERO : stkmas.getUnitWeight())));
            ((EpCart) applicant).setUnitWeightUom((selectBeanMeta.containsKey(PROPERTY_UNIT_WEIGHT_UOM)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_UNIT_WEIGHT_UOM) : (stkmas == null ? null : stkmas.getUnitWeightUom())));
            ((EpCart) applicant).setVolumn((selectBeanMeta.containsKey(PROPERTY_VOLUMN)? /*this case is product tree*/ BeanUtils.getProperty(selectedFilterBean, PROPERTY_VOLUMN) == null ? BigDecimal.ZERO : new BigDecimal(BeanUtils.getProperty(selectedFilterBean, PROPERTY_VOLUMN)) : (stkmas == null ? null : stkmas.getVolumn())));
            ((EpCart) applicant).setPbCode(sellingPriceBean.getPbCode());
            ((EpCart) applicant).setPbPrice(sellingPriceBean.getPbPrice());
        } catch (final Throwable throwable) {
            // Any exception, including a failed lookup or a weight or volume string that
            // BigDecimal cannot parse, is logged and swallowed, so the cart keeps whatever fields
            // were set before the failure.
            LOG.error("error applying defaults", throwable);
        }
    }

    /**
     * Nothing to prepare; applyDefaults reads everything it needs from the contexts of each call.
     */
    public void initialize(final ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    /**
     * Passing a null home makes every later applyDefaults call a no-op.
     */
    public EpCartDefaultsApplier(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }
}
