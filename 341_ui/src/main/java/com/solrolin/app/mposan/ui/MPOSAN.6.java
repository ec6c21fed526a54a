package com.solrolin.app.mposan.ui;

import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class MPOSAN
        extends JInternalFrame
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable =
            new ApplicationHomeVariable();
    
    private String plupriceSetId = "N";

    public JTextField cardNoTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public GeneralLovButton classIdLovButton;
    public JTextField classIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empId1LovButton;
    public JTextField empId1TextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTable mpospayTable;
    public GeneralLovButton self2IdLovButton;
    public JTextField self2IdTextField;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField vipPhone1TextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;

    // expiry date: the VIP class valid period (in months) if set, otherwise the VALIDMTH setting, otherwise one year less one day
    private Date getExpireDate(Date validDate, String classId) {
        // Result is validDate plus the VIP class period, else plus the VALIDMTH months, else one
        // year less one day; null on error.
        try {
            
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(validDate);
            
            
            // Work on a copy so the shared home variable keeps its own app code while the POSVIP
            // settings are read.
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable =
                    new ApplicationHomeVariable();

            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);

            modifyStkmasApplicationHomeVariable.setHomeAppCode("POSVIP");

            String validMthSetId = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "VALIDMTH");
            
            Short validMth = getValidMth(validMthSetId);
            
            

            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
            
            Short validPeriod= null;
            
            // Because && binds tighter than ||, this is true when the VIP class has its own valid
            // period or when VALIDMTH gave a value; the class period wins over VALIDMTH when both
            // exist.
            if(posVipClass != null && posVipClass.getValidPeriod()!= null || validMth != null){
                if(posVipClass != null && posVipClass.getValidPeriod() != null){
                    validPeriod = posVipClass.getValidPeriod();
                }else {
                    validPeriod = validMth;
                }
            }
            
            if(validPeriod == null){
                // With no period from either source, expiry is one year less one day. For example,
                // a valid date on the 10th gives the 9th of the same month in the following year.
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DATE, -1);
                Date nextYear=calendar.getTime();
                return nextYear;
            }else{
                // Whole months are added with no day taken off. Calendar clamps to the month end,
                // so the 31st plus one month lands on the last day of a shorter month.
                calendar.add(Calendar.MONTH, validPeriod);
                Date date=calendar.getTime();
                return date;
            }
            
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            // On any failure the caller gets null, and a new header then carries no expiry date.
            return null;
        }
    }
    
    private void doFactualQueryForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
            //Note the extra validation - the retrieval of reference value from given Map is not a simple arrangement 
            BigDecimal masRecKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null));
            
            // Returning here skips cleanUp, so rows from the previous query stay in the table.
            if(masRecKey == null){ //if so stop action
                return;
            }
            
            EpbTableModel epbTableModel = (EpbTableModel)this.mpospayTable.getModel();
            
            //clean up all the records from previous document/ query
            epbTableModel.cleanUp();

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("MPOSPAY",  //the reference table name
                new String[]{"LINE_NO", "PM_ID", "NAME", "PAY_CURR_ID", "PAY_CURR_RATE", "PAY_CURR_MONEY", "PAY_MONEY", "PAY_RECEIVE", "PAY_CHANGE", "ROUND_AMT", "PTS_FLG", "REF_FLG", "PAY_REF", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"}, 
                new String[]{"MAS_REC_KEY"}/* the key column */, new String[]{"="}, new Object[]{masRecKey} /* the key column value */, null, null,
                new String[]{"LINE_NO", "REC_KEY"} /* more ordering columns */, new boolean[]{true,true} /* more ordering columns order */);

            if(sql == null) return; //something wrong happens

            epbTableModel.query(sql); //do the query
            
            System.out.println("mpospay sql:" + sql);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    private String[] doGetFactualEditableColumnsForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // PAY_MONEY and the three key columns are left out, so users cannot edit them
            // directly.
            return new String[]{
                    "LINE_NO", "PM_ID", "NAME", "PAY_CURR_ID", "PAY_CURR_RATE", "PAY_CURR_MONEY", "PAY_RECEIVE", "PAY_CHANGE", "ROUND_AMT", "PTS_FLG", "REF_FLG", "PAY_REF", "REMARK"
            };
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
             
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            
            // Both MAIN_REC_KEY and MAS_REC_KEY take the header REC_KEY. A null map or a
            // non-BigDecimal value throws here, and the catch returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal)referenceColumnToValueMapping.get("REC_KEY");
            // New rows get the negated current time as a temporary key, so it is negative and
            // cannot match a stored positive key. Two rows made in the same millisecond get the
            // same value.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The next line number is derived from the LINE_NO values already in the payment
            // table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mpospayTable, "LINE_NO");
            
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            // A rate of 1 matches the home currency set just above.
            BigDecimal currRate = new BigDecimal("1");
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            
            columnToValueMapping.put("PAY_CURR_ID", currId);
            columnToValueMapping.put("PAY_CURR_RATE", currRate);
            columnToValueMapping.put("PAY_MONEY", BigDecimal.ZERO);
            columnToValueMapping.put("ROUND_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("PAY_RECEIVE", BigDecimal.ZERO);
            columnToValueMapping.put("PAY_CHANGE", BigDecimal.ZERO);
            
            
            
            // Points and reference flags start as 'N'; amounts start at zero so totals stay
            // defined before the user enters anything.
            columnToValueMapping.put("PTS_FLG", new Character('N'));
            columnToValueMapping.put("REF_FLG", new Character('N'));
            
            return columnToValueMapping;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return new HashMap<String, Object>();
        }
    }

    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Mposmas mposmas  = new Mposmas();
        
        String orgId = applicationHomeVariable.getHomeOrgId();
        String locId = applicationHomeVariable.getHomeLocId();
        mposmas.setOrgId(orgId);
        mposmas.setLocId(locId);
        mposmas.setAppCode(applicationHomeVariable.getHomeAppCode());
        // A new header starts with status 'A', transaction type 'A' and tax flag 'N'.
        mposmas.setStatusFlg(new Character('A'));
        mposmas.setTransType(new Character('A'));
        mposmas.setTaxFlg(new Character('N'));

        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
        mposmas.setTaxId(epTax == null ? null : epTax.getTaxId());
        // With no default output tax, the tax id is null and the rate is zero rather than null.
        mposmas.setTaxRate(epTax == null ? BigDecimal.ZERO : epTax.getTaxRate());
        mposmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(orgId));
        mposmas.setCurrRate(BigDecimal.ONE);
        // The valid date and the date used for expiry are both taken from the clock at creation.
        mposmas.setValidDate(new Date(System.currentTimeMillis()));
        mposmas.setUserId(applicationHomeVariable.getHomeUserId());
        mposmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        mposmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        Date currDate = new Date();
        
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(currDate);
        
        
        ApplicationHomeVariable modifiedApplicationHomeVariable =
                    new ApplicationHomeVariable();

            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

            modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");
            
            //classId from the POSVIP app setting
            String classIdSet = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CLASSID");
            
            Date expireDate = getExpireDate(currDate, classIdSet);
            
            mposmas.setExpireDate(expireDate);
            
            // A shop matches when its ORG_ID is blank, equals the home org, or is the master org
            // of the home org. It must also be at the home location and not of type 'O'. If none
            // is found, the shop id is left unset.
            PosShopMas posShopMas = (PosShopMas)EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LOC_ID = ? AND TYPE <> 'O'", Arrays.asList(new Object[]{orgId, orgId, locId}));
            
            if(posShopMas != null){
                mposmas.setShopId(posShopMas.getShopId());
            }
        return mposmas;
    }
     private void setupInputVerifiers() {
        //LOV fields: validate from list of value

        EpbFunctionProvider.provideValidateFromListFunctionFor(classIdTextField, classIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId1TextField, empId1LovButton);

        ApplicationHomeVariable modifiedApplicationHomeVariable =
                new ApplicationHomeVariable();
        
        // Copied so that setting the POSVIP app code does not change the shared home variable.
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

        modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");
        
        String validateCardSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VALIDATECARD");

        // The card number is checked only when the POSVIP VALIDATECARD setting is exactly "Y".
        if (validateCardSetId != null && "Y".equals(validateCardSetId)) {

            // The new verifier wraps the one already on the field so the earlier checks still run.
            // The cast requires that verifier to be an AllInOneInputVerifierWrapper or null.
            this.cardNoTextField.setInputVerifier(new AllInOneInputVerifierWrapper(
                    (AllInOneInputVerifierWrapper) this.cardNoTextField.getInputVerifier()) {

                public boolean selfishVerify(JComponent input) {
                    try {
                        // Read-only or empty fields always pass, so a blank card number is
                        // allowed.
                        if (!MPOSAN.this.cardNoTextField.isEditable()) {
                            return true;
                        }
                        String verifyingValue = MPOSAN.this.cardNoTextField.getText();
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }
                        Boolean isOk = MPOSAN.this.checkVipcard(verifyingValue);
                        return isOk;
                    } catch (Throwable e) {
                        Logger.getLogger(MPOSAN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                        EpbExceptionMessenger.showExceptionMessage(e);
                        // Any exception fails verification, which keeps focus on the field until
                        // the value is corrected.
                        return false;
                    }
                }
            });

        }

        EpbFunctionProvider.provideValidateFromListFunctionFor(self2IdTextField, self2IdLovButton);
       
        // The phone check is always installed, unlike the card check. An empty or read-only field
        // passes.
        this.vipPhone1TextField.setInputVerifier(new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper) this.vipPhone1TextField.getInputVerifier()) {

            public boolean selfishVerify(JComponent input) {
                try {
                    if (!MPOSAN.this.vipPhone1TextField.isEditable()) {
                        return true;
                    }
                    String verifyingValue = MPOSAN.this.vipPhone1TextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }
                    
                    Boolean isOk = MPOSAN.this.checkVipPhoneNumberLth(verifyingValue);
                    
                    return isOk;
                } catch (Throwable e) {

                    Logger.getLogger(MPOSAN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
                    EpbExceptionMessenger.showExceptionMessage(e);
                    return false;
                }
            }
        });

    }

    /**
     * Fills LIST_PRICE, NET_PRICE, DISC_CHR and DISC_NUM into the given row map. A zero quantity
     * is priced as one, and an empty rate field is taken as rate 1.
     */
    private void bringUpPrice(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();

            // A missing LINE_TYPE is priced as line type "S"; missing stock id and attributes
            // become empty strings.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString();
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString();
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString();
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString();
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString();

            // Grouping commas are stripped before parsing, so "1,200" becomes 1200. A missing
            // quantity counts as one. Text that still cannot be parsed falls to the catch, which
            // writes zero prices.
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));

            SellingPriceBean sellingPriceBean;

            // The attribute-aware price lookup is used only when plupriceSetId is "Y". Any other
            // value uses the lookup without attributes.
            if ("Y".equals(plupriceSetId)) {
                //with multiple attribute

                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText()) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", ""))),
                        lineType,
                        stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty
                        );

            } else {

                //without multiple attr
                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText()) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", ""))),
                        lineType,
                        stkId, stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty
                        );

            }

            //put in
            columnToValueMapping.put("LIST_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
            // A null price bean gives zero prices plus the default discount character and number.
            columnToValueMapping.put("NET_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
            columnToValueMapping.put("DISC_CHR", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscChr() : sellingPriceBean.getDiscChr());
            columnToValueMapping.put("DISC_NUM", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());

        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);

            // On failure the row still gets zero prices and default discounts, so later steps
            // never see these columns missing.
            columnToValueMapping.put("LIST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("NET_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("DISC_CHR", EpbCommonSysUtility.getDefDiscChr());
            columnToValueMapping.put("DISC_NUM", EpbCommonSysUtility.getDefDiscNum());
        }
    }

}
