/*
 * Recalculates the landed cost, list price and net price of every item row of one sales price
 * document in a single pass and writes the results back to the server.
 * SalepbBatchPriceCalculatorAction.update confirms that the view is editing with nothing unsaved,
 * reads the master row for its currency and rate, and pulls the item rows. It then lets the user
 * enter markup, purchase currency, other costs, rounding mask and discount in
 * SalepbBatchPriceCalculatorView. Each item is priced from those inputs and the OTHERCOST, MARKUP,
 * CALPRICETYPE and CALPRICECURRRATE application settings. Only the recalculated columns are pushed
 * back; every other column is excluded through getSkippingFieldNames.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Single-selection action that batch-prices the item rows of the selected document; its label
 * comes from the resource bundle set in postInit.
 */
public class SalepbBatchPriceCalculatorAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SalepbBatchPriceCalculatorAction.class);
    /**
     * Bean property read with PropertyUtils from the selected row; its value keys both the master
     * query and the item query.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());

    public SalepbBatchPriceCalculatorAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Any early return leaves the data unchanged, and no message is shown except for the editing,
     * uncommitted-changes and done cases.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Items are pulled fresh from the database and pushed back, so unsaved edits in the
            // view would not take part in the calculation; hence both checks come before the
            // confirmation.
            if (!DocumentViewBuilder.isEditing(super.compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_CAL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(super.compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_CAL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int decision;
            decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_BATCH_PRICE_CALCULATOR"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on; No or closing the confirm dialog aborts the calculation.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            String otherCostSetting = (String) BusinessUtility.getAppSetting(applicationHome, "OTHERCOST");
            List<Object> beans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALEPB_MAS WHERE REC_KEY = ?", new Object[]{PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY)}, SalepbMas.class);
            String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
            String masCurrId = beans == null ? homeCurrId : ((SalepbMas)beans.get(0)).getCurrId();
            Date masDocDate = beans == null ? new Date() : ((SalepbMas)beans.get(0)).getDocDate();
            // The rate is 1 when the document is in the home currency; otherwise it is looked up
            // for the document date with the type character 'S'.
            BigDecimal masCurrRate = homeCurrId.equals(masCurrId) ? BigDecimal.ONE : BusinessUtility.getCurrRate(applicationHome.getOrgId(), masCurrId, masDocDate, new Character('S'));
            beans.clear();
            
            // The beans variable is reused for the item rows; with no items there is nothing to
            // price and the dialog is never shown.
            beans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALEPB_ITEM WHERE MAS_REC_KEY = ?", new Object[]{PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY)}, SalepbItem.class);
            if (beans == null || beans.isEmpty()) {
                return;
            }
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            SalepbBatchPriceCalculatorView view = new SalepbBatchPriceCalculatorView(applicationHome, otherCostSetting, parameterMap);
            String linePurCurrId = ((SalepbItem)beans.get(0)).getPurCurrId();
            BigDecimal linePurCurrRate = ((SalepbItem)beans.get(0)).getPurCurrRate();
            // The dialog is pre-filled from the first item only: its purchase currency and rate,
            // or the master currency and rate when that item has none.
            view.setPurCurrId(linePurCurrId == null || linePurCurrId.length() == 0 ? masCurrId : linePurCurrId);
            view.setPurCurrRate(linePurCurrId == null || linePurCurrId.length() == 0 ? masCurrRate + "" : linePurCurrRate + "");
            
            View.showDialog(view, (String) getValue(Action.NAME));
            if (view.isCancelled()) {
                return;
            }
            // CALPRICECURRRATE defaults to "B"; any value other than "A" keeps list prices in the
            // purchase-converted amount instead of dividing by the master rate.
            String markupSetting = (String) BusinessUtility.getAppSetting(applicationHome, "MARKUP");
            String calPriceTypeSetting = (String) BusinessUtility.getAppSetting(applicationHome, "CALPRICETYPE");
            String calPriceCurrRateSetting = (String) BusinessUtility.getAppSetting(applicationHome, "CALPRICECURRRATE");
            calPriceCurrRateSetting = calPriceCurrRateSetting == null ? "B" : calPriceCurrRateSetting;

            BigDecimal BigDecimalONEHundred = new BigDecimal(100);
            // Commas are stripped as grouping separators, so "1,234.5" parses as 1234.5; text that
            // is still not numeric throws and ends in the catch block.
            BigDecimal markup = view.getMarkup() == null ? null : new BigDecimal(view.getMarkup().replaceAll(",", ""));
            String purCurrId = view.getPurCurrId();
            BigDecimal purCurrRate = view.getPurCurrRate() == null ? null : new BigDecimal(view.getPurCurrRate().replaceAll(",", ""));
            // A blank or missing other cost stays null, counts as zero in the additive case or as
            // factor 1 in the compound case, and is stored as null on the item.
            BigDecimal otherCost1 = view.getOtherCost1() == null || view.getOtherCost1().isEmpty() ? null : new BigDecimal(view.getOtherCost1().replaceAll(",", ""));
            BigDecimal otherCost2 = view.getOtherCost2() == null || view.getOtherCost2().isEmpty() ? null : new BigDecimal(view.getOtherCost2().replaceAll(",", ""));
            BigDecimal otherCost3 = view.getOtherCost3() == null || view.getOtherCost3().isEmpty() ? null : new BigDecimal(view.getOtherCost3().replaceAll(",", ""));
            BigDecimal otherCost4 = view.getOtherCost4() == null || view.getOtherCost4().isEmpty() ? null : new BigDecimal(view.getOtherCost4().replaceAll(",", ""));
            BigDecimal otherCost5 = view.getOtherCost5() == null || view.getOtherCost5().isEmpty() ? null : new BigDecimal(view.getOtherCost5().replaceAll(",", ""));
            BigDecimal otherCost6 = view.getOtherCost6() == null || view.getOtherCost6().isEmpty() ? null : new BigDecimal(view.getOtherCost6().replaceAll(",", ""));
            BigDecimal otherCost7 = view.getOtherCost7() == null || view.getOtherCost7().isEmpty() ? null : new BigDecimal(view.getOtherCost7().replaceAll(",", ""));
            BigDecimal otherCost8 = view.getOtherCost8() == null || view.getOtherCost8().isEmpty() ? null : new BigDecimal(view.getOtherCost8().replaceAll(",", ""));
            String mask = view.getMask();
            String disc = view.getDiscChr();
            // Markup, purchase currency and purchase rate are required; without them the method
            // returns before touching any item.
            if (markup == null || purCurrId == null || purCurrId.length() == 0 || purCurrRate == null) {
                return;
            }
            
            List<Object> entities = new ArrayList<Object>();
            for (Object object : beans) {
                // Markup is re-parsed for every item because further down it is overwritten with a
                // multiplier; without this the second item would apply a factor to the factor.
                markup = view.getMarkup() == null ? null : new BigDecimal(view.getMarkup().replaceAll(",", ""));
                
                SalepbItem salepbItem = (SalepbItem) object;
                
                BigDecimal freightCharge;
                // With other costs 10 and 5, setting "B" gives 1.10 × 1.05 = 1.155, so the charge
                // is 15.5; the additive branch gives 15.
                if ("B".equals(otherCostSetting)) {
                    // compound the percentages, then express the total as a percentage again
                    freightCharge = (otherCost1 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost1.divide(BigDecimalONEHundred)))
                            .multiply(otherCost2 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost2.divide(BigDecimalONEHundred)))
                            .multiply(otherCost3 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost3.divide(BigDecimalONEHundred)))
                            .multiply(otherCost4 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost4.divide(BigDecimalONEHundred)))
                            .multiply(otherCost5 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost5.divide(BigDecimalONEHundred)))
                            .multiply(otherCost6 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost6.divide(BigDecimalONEHundred)))
                            .multiply(otherCost7 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost7.divide(BigDecimalONEHundred)))
                            .multiply(otherCost8 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost8.divide(BigDecimalONEHundred))).subtract(BigDecimal.ONE).multiply(BigDecimalONEHundred);
                    
                } else {
                    freightCharge = (otherCost1 == null ? BigDecimal.ZERO : otherCost1)
                            .add(otherCost2 == null ? BigDecimal.ZERO : otherCost2)
                            .add(otherCost3 == null ? BigDecimal.ZERO : otherCost3)
                            .add(otherCost4 == null ? BigDecimal.ZERO : otherCost4)
                            .add(otherCost5 == null ? BigDecimal.ZERO : otherCost5)
                            .add(otherCost6 == null ? BigDecimal.ZERO : otherCost6)
                            .add(otherCost7 == null ? BigDecimal.ZERO : otherCost7)
                            .add(otherCost8 == null ? BigDecimal.ZERO : otherCost8);
                    
                }
                // The combined charge and the raw inputs are stored before freightCharge is turned
                // into a multiplier.
                salepbItem.setFreightCharge(freightCharge);
                salepbItem.setOtherCost1(otherCost1);
                salepbItem.setOtherCost2(otherCost2);
                salepbItem.setOtherCost3(otherCost3);
                salepbItem.setOtherCost4(otherCost4);
                salepbItem.setOtherCost5(otherCost5);
                salepbItem.setOtherCost6(otherCost6);
                salepbItem.setOtherCost7(otherCost7);
                salepbItem.setOtherCost8(otherCost8);
                salepbItem.setPurCurrId(purCurrId);
                salepbItem.setPurCurrRate(purCurrRate);
                
                // The percentage becomes a factor: 15.5 gives 0.845 under "A", where cost is
                // divided by it as a margin, or 1.155 otherwise, where it is multiplied; the
                // quotient is rounded up to 9 places.
                freightCharge = "A".equals(calPriceTypeSetting) ? BigDecimal.ONE.subtract(freightCharge.divide(BigDecimalONEHundred, 9, RoundingMode.UP)) :  BigDecimal.ONE.add(freightCharge.divide(BigDecimalONEHundred, 9, RoundingMode.UP));
                
                BigDecimal purPrice = salepbItem.getPurPrice() == null ? BigDecimal.ZERO : salepbItem.getPurPrice();
                // Cost is the item's own purchase price converted with the dialog rate, e.g. 20 ×
                // 7.8 = 156; a missing purchase price counts as zero.
                BigDecimal costPrice = purPrice.multiply(purCurrRate == null ? BigDecimal.ONE : purCurrRate);
                // For 156, type "A" gives 156 / 0.845 = 184.615384616 (rounded up), and the other
                // type gives 156 × 1.155 = 180.18.
                BigDecimal landedCost = "A".equals(calPriceTypeSetting) ? 
                            costPrice.divide(freightCharge, 9, RoundingMode.UP)
                            : costPrice.multiply(freightCharge).setScale(9, RoundingMode.UP);
                salepbItem.setLandedCost(landedCost);
                    
                // The percentage markup is saved before the variable is turned into a factor: 25
                // becomes 0.75 under "A", used as a divisor, or 1.25 otherwise, used as a
                // multiplier.
                salepbItem.setMarkup(markup);

                markup = "A".equals(markupSetting) ?  BigDecimal.ONE.subtract(markup.divide(BigDecimalONEHundred, 9, RoundingMode.UP)) : BigDecimal.ONE.add(markup.divide(BigDecimalONEHundred, 9, RoundingMode.UP));

                BigDecimal listPrice;
                
                // Eight branches combine the three settings; "A" for the rate setting divides by
                // the master rate, converting to the document currency. For cost 156, factors
                // 1.155 and 1.25, and master rate 7.8, the non-"A" type and markup give 225.225
                // without conversion and 28.875 with it.
                if ("A".equals(calPriceCurrRateSetting)) {
                    if ("A".equals(calPriceTypeSetting)) {

                        if ("A".equals(markupSetting)) {
                            listPrice = costPrice.divide(freightCharge.multiply(markup).multiply(masCurrRate), 9, RoundingMode.UP);
                        } else {
                            listPrice = costPrice.multiply(markup).divide(freightCharge.multiply(masCurrRate), 9, RoundingMode.UP);
                        }
                    } else {
                        if ("A".equals(markupSetting)) {
                            listPrice = costPrice.multiply(freightCharge).divide(markup.multiply(masCurrRate), 9, RoundingMode.UP);
                        } else {
                            listPrice = costPrice.multiply(freightCharge).multiply(markup).divide(masCurrRate, 9, RoundingMode.UP);
                        }
                    }
                } else {
                    if ("A".equals(calPriceTypeSetting)) {

                        if ("A".equals(markupSetting)) {
                            listPrice = costPrice.divide(freightCharge.multiply(markup), 9, RoundingMode.UP);
                        } else {
                            listPrice = costPrice.multiply(markup).divide(freightCharge, 9, RoundingMode.UP);
                        }
                    } else {
                        if ("A".equals(markupSetting)) {
                            listPrice = costPrice.multiply(freightCharge).divide(markup, 9, RoundingMode.UP);
                        } else {
                            // This is the only branch with no division, so it sets the 9-place
                            // scale itself, using HALF_UP instead of UP.
                            listPrice = costPrice.multiply(freightCharge).multiply(markup).setScale(9, RoundingMode.HALF_UP);
                        }
                    }
                }
                
                
                // The 9-place list price is rounded according to the mask chosen in the dialog.
                listPrice = EpbCommonSysUtility.getRoundValue(listPrice, mask);
                // A discount entered in the dialog replaces each item's discount and is stored as
                // its net percentage plus "%"; with none entered, each item keeps its own discount
                // number for the net price.
                if (disc != null && disc.length() != 0) {
                    BigDecimal discNum = Calculator.getNetDiscount(disc);
                    BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
                    salepbItem.setListPrice(listPrice);
                    salepbItem.setDiscNum(discNum);
                    salepbItem.setDiscChr(discNum + "%");
                    salepbItem.setNetPrice(netPrice);
                } else {
                    BigDecimal netPrice = Calculator.getNetPrice(listPrice, salepbItem.getDiscNum());
                    salepbItem.setListPrice(listPrice);
                    salepbItem.setNetPrice(netPrice);
                }
                entities.add(salepbItem);
            }
            beans.clear();
            
            // every column except the recalculated ones is skipped on push
            Set<String> skippingFieldNames = getSkippingFieldNames();
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("LIST_PRICE");
            skippingFieldNames.remove("NET_PRICE");
            skippingFieldNames.remove("DISC_CHR");
            skippingFieldNames.remove("DISC_NUM");
            skippingFieldNames.remove("MARKUP");
            skippingFieldNames.remove("LANDED_COST");
            skippingFieldNames.remove("FREIGHT_CHARGE");
            skippingFieldNames.remove("OTHER_COST1");
            skippingFieldNames.remove("OTHER_COST2");
            skippingFieldNames.remove("OTHER_COST3");
            skippingFieldNames.remove("OTHER_COST4");
            skippingFieldNames.remove("OTHER_COST5");
            skippingFieldNames.remove("OTHER_COST6");
            skippingFieldNames.remove("OTHER_COST7");
            skippingFieldNames.remove("OTHER_COST8");
            skippingFieldNames.remove("PUR_CURR_ID");
            skippingFieldNames.remove("PUR_CURR_RATE");
            
            String[] skippingArrays = new String[]{};
            
            int i = 0;
            // Each skipped column is qualified with the table name, growing the array by one
            // element per entry.
            for (String fieldName : skippingFieldNames) {
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "SALEPB_ITEM." + fieldName;
                i++;
            }
            Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities, skippingArrays);
            entities.clear();
            
            // The push counts only if the server answered at all and answered positively; a
            // failure returns silently with no message.
            boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
            
            if (!isPushSuccess) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reselecting reloads the view so the new prices written on the server become visible.
            super.reselect();
        } catch (Exception ex) {
            // Every failure, including a bad number in the dialog, is only logged; the user sees
            // no error dialog.
            LOG.error("error calculating", ex);
        }
    }

    
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_BATCH_PRICE_CALCULATION"));
    }

    /**
     * Returns the upper-cased column name of every field of SalepbItem annotated with Column;
     * fields without the annotation are ignored.
     */
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;
        try {
            entityClassFields = SalepbItem.class.getDeclaredFields();
        } catch (SecurityException ex) {
            // If reflection is refused, the set is empty, so no column would be skipped on push.
            return skippingFieldNames;
        }

        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation == null) {
                continue;
            }
            String columnName = ((Column) fieldAnnotation).name();
            skippingFieldNames.add(columnName.toUpperCase());
        }
        return skippingFieldNames;
    }
    
    /**
     * Formats a discount number as "n%", returning null for null, zero or exactly 100.
     */
    private String getDiscountChr(BigDecimal discNum) {
        if (discNum == null || discNum.compareTo(BigDecimal.ZERO) == 0 || discNum.compareTo(new BigDecimal(100)) == 0) {
            return null;
        }
        return discNum + "%";
    }

}
