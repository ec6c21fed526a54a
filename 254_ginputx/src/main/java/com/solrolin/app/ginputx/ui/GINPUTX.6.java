package com.solrolin.app.ginputx.ui;
import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

public class GINPUTX
        extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Object headerEntityInstance; // reference to the DB main table JavaBean
    private String inputType;
    private String srcAppCode;
    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;
    private final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
    private boolean isManualInputPrice = false;
    private LineBean componentBindingSourceLineBean;
    public JTextField stkQtyTextField;
    public JTextField uomQtyTextField;
    public JTextField uomRatioTextField;
    private BindingGroup bindingGroup;

    private void bringUpPrices(JComponent sourceComponent) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers are turned off first so that the setters on the line bean below do not fire
            // bound listeners that call back into price lookup; the finally block restores them
            // whatever the outcome.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, sourceComponent);
            // prepare the parameters
            String lineType = null;
            String stkId = null;
            BigDecimal uomQty = null;
            BigDecimal uomRatio = null;
            BigDecimal stkQty = null;
            try {
                lineType = "S";
                stkId = componentBindingSourceLineBean.getStkId();
                // Thousands separators are stripped before parsing, so "1,250.5" becomes 1250.5;
                // an empty or non-numeric field makes the method return with the line bean
                // unchanged.
                uomQty = new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
                uomRatio = new BigDecimal(uomRatioTextField.getText().replaceAll(",", ""));
                stkQty = new BigDecimal(stkQtyTextField.getText().replaceAll(",", ""));
            } catch (Throwable t) {
                // This early return happens inside the outer try, so the finally block still turns
                // the UI triggers back on.
                System.out.println("bringUpPrices: " + t); // abort if the quantity fields cannot be parsed
                return;
            }
            // Any price fetched here replaces what was typed, so the manual-input flag is cleared
            // before lookup.
            isManualInputPrice = false;
            String discChr;
            BigDecimal discNum;
            BigDecimal listPrice;
            BigDecimal netPrice;
            BigDecimal minPrice;
            String pbCode;
            BigDecimal pbPrice;
            // try to get price
            if ("SALES".equals(inputType) && !srcAppCode.equals("POSN")) {//if input type is SALES and source app is not POSN
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        EpbBeansUtility.parse(headerEntityInstance, "empId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "empId", false),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "custId"),
                        (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                        EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "currId"),
                        (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate"),
                        lineType, stkId, uomQty, uomRatio, stkQty, true);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                listPrice = sellingPriceBean.getListPrice();
                netPrice = sellingPriceBean.getNetPrice();
                minPrice = sellingPriceBean.getMinPrice();
                pbCode = sellingPriceBean.getPbCode();
                pbPrice = sellingPriceBean.getPbPrice();
            } else if ("PURCHASE".equals(inputType)) {
                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "suppId"),
                        (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                        (String) EpbBeansUtility.parse(headerEntityInstance, "currId"),
                        lineType, stkId, uomQty, uomRatio, stkQty, true);
                // minPrice is not valid for purchase price
                discChr = purchasePriceBean.getDiscChr();
                discNum = purchasePriceBean.getDiscNum();
                listPrice = purchasePriceBean.getListPrice();
                netPrice = purchasePriceBean.getNetPrice();
                // Purchase lookups give no minimum price, so it is fixed at zero rather than left
                // null.
                minPrice = BigDecimalZERO;
                pbCode = purchasePriceBean.getPbCode();
                pbPrice = purchasePriceBean.getPbPrice();
            } else if ("INVENTORY".equals(inputType)) {
                if ("INVINN".equals(srcAppCode) || "INVINRN".equals(srcAppCode)
                        || "INVOUTN".equals(srcAppCode) || "INVOUTRN".equals(srcAppCode)) {
                    // The price utility reads the application code from the home variable, so a
                    // copy is given the source code instead of changing the shared field.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable,
                            (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate"),
                            null, lineType, stkId, uomQty, uomRatio, stkQty, true);
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else if ("INVTRNRN".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode)
                        || "INVTRNPN".equals(srcAppCode) || "INVTRNN".equals(srcAppCode)) {
                    Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                    String storeId1 = EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId1", false);
                    String storeId2 = EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId2", false);
                    String refLocId = EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "refLocId", false);
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode(srcAppCode);
                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable,
                            docDate, "INVTRNN".equals(srcAppCode) ? null : refLocId, lineType, stkId, uomQty, uomRatio, stkQty, storeId1, storeId2, true);
                    discChr = sellingPriceBean.getDiscChr();
                    discNum = sellingPriceBean.getDiscNum();
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else { // no prices
                    discChr = defDiscChr;
                    discNum = defDiscNum;
                    listPrice = BigDecimalZERO;
                    netPrice = BigDecimalZERO;
                    minPrice = BigDecimalZERO;
                    pbCode = null;
                    pbPrice = BigDecimalZERO;
                }//if..else
            } else if (srcAppCode.equals("POSN")) {//source app is POSN
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                //get retail multi-currency setting
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                // A missing setting counts as "N", so the later equals calls never see null.
                appSettingPriceCont = appSettingPriceCont == null ? "N" : appSettingPriceCont;
                String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                appSettingPriceCurr = appSettingPriceCurr == null ? "N" : appSettingPriceCurr;
                //end get retail multi-currency setting

                String orgId = applicationHomeVariable.getHomeOrgId();          //org id for home & price
                String posCurrId = EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);   //currency used in pos
                // A missing header rate falls back to 1, which means no conversion; a missing
                // docDate falls back to the current time.
                BigDecimal posCurrRate = EpbBeansUtility.parse(headerEntityInstance, "currRate", false) == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false);    //currency rate used in pos
                Date docDate = EpbBeansUtility.parse(headerEntityInstance, "docDate", false) == null ? new Date() : (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);   //doc date
                String classId = EpbBeansUtility.parse(headerEntityInstance, "classId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "classId", false);
                String currId;          //currency used in getting price
                BigDecimal currRate;    //currency rate used in getting price
                //check retail multi-currency settings, whether to use pos currency or selected currency
                if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {
                    currId = appSettingPriceCurr;
                    currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                } else {
                    currId = posCurrId;
                    currRate = posCurrRate;
                }
                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(), "", docDate, classId, null,
                        currId, currRate, lineType, stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                discChr = sellingPriceBean.getDiscChr();
                discNum = sellingPriceBean.getDiscNum();
                // currId comes from the setting or from the header; if it is the header currency
                // and that is null, this throws and the catch zeroes the prices.
                if (currId.equals(posCurrId)) {//no need conversion
                    listPrice = sellingPriceBean.getListPrice();
                    netPrice = sellingPriceBean.getNetPrice();
                    minPrice = sellingPriceBean.getMinPrice();
                    pbCode = sellingPriceBean.getPbCode();
                    pbPrice = sellingPriceBean.getPbPrice();
                } else {//need conversion
                    // Prices in the pricing currency are multiplied by its rate and rounded by the
                    // org's home rule, for example 10.00 at rate 7.8 gives 78.00.
                    listPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate));
                    netPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate));
                    minPrice = Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate));
                    pbCode = sellingPriceBean.getPbCode();
                    // pbPrice may be null and is left null rather than converted; the other prices
                    // are multiplied without a null check.
                    pbPrice = sellingPriceBean.getPbPrice() == null ? null : Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getPbPrice().multiply(currRate));
                }//if..else
            } else { // no prices
                listPrice = BigDecimalZERO;
                netPrice = BigDecimalZERO;
                minPrice = BigDecimalZERO;
                discChr = defDiscChr;
                discNum = defDiscNum;
                pbCode = null;
                pbPrice = null;
            }//if..else

            // update the line bean
            componentBindingSourceLineBean.setDiscChr(discChr == null || "".equals(discChr) ? defDiscChr : discChr);
            componentBindingSourceLineBean.setDiscNum(discNum == null ? defDiscNum : discNum);
            componentBindingSourceLineBean.setListPrice(listPrice == null ? BigDecimalZERO : listPrice);
            componentBindingSourceLineBean.setNetPrice(netPrice == null ? BigDecimalZERO : netPrice);
            componentBindingSourceLineBean.setMinPrice(minPrice);
            componentBindingSourceLineBean.setPbCode(pbCode);
            componentBindingSourceLineBean.setPbPrice(pbPrice);
        } catch (Throwable t) {
            // logging
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            // show exception message in a pop up modal dialog
            EpbExceptionMessenger.showExceptionMessage(t);
            // zero off price corresponding values
            componentBindingSourceLineBean.setDiscChr(defDiscChr);
            componentBindingSourceLineBean.setDiscNum(defDiscNum);
            componentBindingSourceLineBean.setListPrice(BigDecimalZERO);
            componentBindingSourceLineBean.setNetPrice(BigDecimalZERO);
            componentBindingSourceLineBean.setMinPrice(BigDecimalZERO);
            componentBindingSourceLineBean.setPbCode(null);
            componentBindingSourceLineBean.setPbPrice(BigDecimalZERO);
        } finally {
            // The mapping stays null if turning triggers off itself failed, and then there is
            // nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }//try..catch..finally
    }
}
