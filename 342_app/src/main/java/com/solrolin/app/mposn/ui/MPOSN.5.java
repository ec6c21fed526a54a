package com.solrolin.app.mposn.ui;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Mposmas;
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
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.swingx.JXDatePicker;

public class MPOSN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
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
    public JXDatePicker validDateDatePicker;
    public JTextField vipPhone1TextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;

    private void doColumnUpdatedForMpospay(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel epbTableModel;

        Map<String, Object> columnToValueMapping;

        try {
            // initialize objects
            epbTableModel = (EpbTableModel) mpospayTable.getModel();

            // Works on a copy, so the caller's map is left as it was until setRow writes the whole
            // row back.
            columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            // check which payment column got updated
            if ("PM_ID".equals(columnName)) {
                getPmName(columnToValueMapping);
                    
                epbTableModel.setRow(row, columnToValueMapping);

            }//end if
            
            else if ("PAY_CURR_ID".equals(columnName)) {
                BigDecimal currRate;
                
                currRate = getPayCurrRate(columnToValueMapping);
                
                columnToValueMapping.put("PAY_CURR_RATE", currRate);
                
                calculatePayMoney(columnToValueMapping);
                
                epbTableModel.setRow(row, columnToValueMapping);
            }
            
            else if ("PAY_CURR_RATE".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                
                epbTableModel.setRow(row, columnToValueMapping);
            }//end else if
            
            else if ("PAY_CURR_MONEY".equals(columnName)) {
                calculatePayMoney(columnToValueMapping);
                
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    private void doFactualQueryForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        BigDecimal recKey;
        
        EpbTableModel epbTableModel;

        try {
            // initialize objects
            recKey = (referenceColumnToValueMapping == null) ? null : ((referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? ((BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null);

            if (recKey == null) {
                return;

            }//end if
            
            epbTableModel = (EpbTableModel) mpospayTable.getModel();
            
            // Clears the old rows before querying. If the SQL comes back null, the table is left
            // empty.
            epbTableModel.cleanUp();

            String sql;
            sql = EpbApplicationUtility.getAssembledSqlForOracle(
                        ////target table name
                        "MPOSPAY", 
                        ////target columns
                        new String[] {
                            "LINE_NO"
                            ,"PM_ID"
                            ,"NAME"
                            ,"PAY_CURR_ID"
                            ,"PAY_CURR_RATE"
                            ,"PAY_CURR_MONEY"
                            ,"PAY_MONEY"
                            ,"PAY_RECEIVE"
                            ,"PAY_CHANGE"
                            ,"ROUND_AMT"
                            ,"PTS_FLG"
                            ,"REF_FLG"
                            ,"PAY_REF"
                            ,"REMARK"
                            ,"MAIN_REC_KEY"
                            ,"MAS_REC_KEY"
                            ,"REC_KEY"
                         }, 
                        ////where params
                        new String[] {
                            "MAS_REC_KEY"
                        }, 
                        ////where operators
                        new String[] {
                            "="
                        }, 
                        ////where values
                        new Object[]{
                            recKey
                        }, 
                        ////IN clause columns
                        null, 
                        ////IN clause values
                        null, 
                        ////order by columns
                        new String[]{
                            "LINE_NO",
                            "REC_KEY"
                        }, 
                        ////order asc or desc or ignore
                        new boolean[]{
                            true,
                            true                        }
                    );

            if (sql == null) {
                return;

            }//end if

            epbTableModel.query(sql);
            
            System.out.println("mpospay sql:" + sql);
                    
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Every payment column except the money totals, PAY_MONEY and the key columns can be edited.
     */
    private String[] doGetFactualEditableColumnsForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "LINE_NO", 
                        "PM_ID",
                        "NAME",
                        "PAY_CURR_ID",
                        "PAY_CURR_RATE",
                        "PAY_CURR_MONEY",
                        "PAY_RECEIVE",
                        "PAY_CHANGE",
                        "ROUND_AMT",
                        "PTS_FLG",
                        "REF_FLG",
                        "PAY_REF",
                        "REMARK"
                    };
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMpospay(Map<String, Object> referenceColumnToValueMapping) {
        Map<String, Object> columnToValueMapping;

        BigDecimal mainRecKey,
                masRecKey,
                recKey,
                lineNo;
        String currId;
        
        BigDecimal currRate;
        
        try {
                    
            // initialize objects
            columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY. The payment query below
            // filters on MAS_REC_KEY alone, so that link must be set here.
            mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A new line gets a negative, time-based REC_KEY so it cannot clash with the positive
            // keys of stored rows. Two lines made within the same millisecond would get the same
            // key.
            recKey = new BigDecimal(System.currentTimeMillis() * -1);
            lineNo = EpbCommonSysUtility.getAppLineNo(mpospayTable, "LINE_NO");
            currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            // A new payment starts in the home currency at rate 1, with all amounts at zero. Both
            // flags start as 'N'.
            currRate = new BigDecimal("1");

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
            columnToValueMapping.put("PTS_FLG", new Character('N'));
            columnToValueMapping.put("REF_FLG", new Character('N'));            
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        Mposmas mposmas;

        // initialize objects
        mposmas = new Mposmas();
        mposmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        mposmas.setLocId(applicationHomeVariable.getHomeLocId());
        mposmas.setAppCode(applicationHomeVariable.getHomeAppCode());
        mposmas.setStatusFlg(new Character('A'));
        mposmas.setTransType(new Character('A'));
        mposmas.setTaxFlg(new Character('N'));
        
        EpTax epTax;
        
        epTax = EpbCommonQueryUtility.getDefaultOutTax(applicationHomeVariable.getHomeOrgId());
        // With no default output tax, the tax id is null and the rate is zero.
        mposmas.setTaxId(epTax == null ? null : epTax.getTaxId());
        mposmas.setTaxRate(epTax == null ? BigDecimal.ZERO : epTax.getTaxRate());

        mposmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        mposmas.setCurrRate(BigDecimal.ONE);
        mposmas.setValidDate(new Date(System.currentTimeMillis()));
        mposmas.setUserId(applicationHomeVariable.getHomeUserId());
        mposmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        mposmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        // class id and expire date come from the POSVIP settings
        Date currDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currDate);
        
        // The POSVIP settings are read through a copy of the home variable with the app code
        // changed. This way the shared applicationHomeVariable keeps its own app code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");

        String classIdSet = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CLASSID");
        // If the class setting is null, the class id is left unset. getExpireDate is still called,
        // and it then looks up a class with a null id.
        if(classIdSet != null){
            mposmas.setClassId(classIdSet);
        }

        // The expire date is counted from the current time, not from the valid date set above.
        Date expireDate = getExpireDate(currDate,classIdSet);
        mposmas.setExpireDate(expireDate);

        return mposmas;
    }
    
    
    private void setupInputVerifiers() {

        
        EpbFunctionProvider.provideValidateFromListFunctionFor(classIdTextField, classIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
    
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId1TextField, empId1LovButton);
        
        // CARD_NO validation, switched on by the POSVIP VALIDATECARD setting
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");

        String validateCardSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VALIDATECARD");
        // Card numbers are checked only when VALIDATECARD is exactly "Y". Any other value, or no
        // setting, skips the check.
        if (validateCardSetId != null && "Y".equals(validateCardSetId)) {
            // The new verifier wraps the one already on the field, so list and format checks set
            // up earlier still run.
            cardNoTextField.setInputVerifier( new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper)cardNoTextField.getInputVerifier()) 
            {
                @Override
                public boolean selfishVerify(JComponent input) {
                    try {
                        // Fields that cannot be edited and empty text always pass. Only typed-in
                        // values are checked.
                        if (!cardNoTextField.isEditable()) {
                            return true;
                        }//end if
                        final String verifyingValue;
                        verifyingValue = cardNoTextField.getText();
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }else{
                            Boolean isOk = checkVipcard(verifyingValue);
                            return isOk;
                        }//end if else
                    } catch (Throwable throwable) {
                        Logger.getLogger(MPOSN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // An error during the check blocks focus from leaving the field instead of
                        // letting the value through.
                        return false;
                    }//end try-catch
                }//end method selfishVerify
            });
        }
        //end if
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(self2IdTextField, self2IdLovButton); 
       
        // Phone length is checked the same way: text that cannot be edited, or empty text, passes
        // without a check.
        vipPhone1TextField.setInputVerifier(new AllInOneInputVerifierWrapper(
                (AllInOneInputVerifierWrapper) vipPhone1TextField.getInputVerifier()) {

            @Override
            public boolean selfishVerify(JComponent input) {
                try {
                    if (!vipPhone1TextField.isEditable()) {
                        return true;
                    }//end if
                    final String verifyingValue;
                    verifyingValue = vipPhone1TextField.getText();
                    if (verifyingValue == null || verifyingValue.length() == 0) {
                        return true;
                    }else{
                        Boolean isOk = checkVipPhoneNumberLth(verifyingValue);
                        return isOk;
                    }//end if else
                } catch (Throwable throwable) {
                    Logger.getLogger(MPOSN.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return false;
                }
            }
        });
        
    }

    
    private void bringUpPrice(Map<String, Object> columnToValueMapping) {
        SellingPriceBean sellingPriceBean;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId(),
                    locId = applicationHomeVariable.getHomeLocId(),
                    lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString(),
                    stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString(),
                    stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString(),
                    stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString(),
                    stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString(),
                    stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString(),
                    stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString();
            // Commas are stripped before parsing. A missing STK_QTY counts as 1.
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ONE : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
          
            // When the PLU price setting is "Y", the stock attributes are passed to the price
            // lookup. Otherwise only the stock id is used.
            if ("Y".equals(plupriceSetId)) {
               sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                        orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText())) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", "")),
                        lineType,
                        stkId,
                        stkattr1,
                        stkattr2,
                        stkattr3,
                        stkattr4,
                        stkattr5,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty);
            } else {
                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                        orgId,
                        locId,
                        "",
                        docDateDatePicker.getDate(),
                        classIdTextField.getText(),
                        null,
                        currIdComboBox.getSelectedItem().toString(),
                        (currRateTextField.getText() == null || "".equals(currRateTextField.getText())) ? BigDecimal.ONE : new BigDecimal(currRateTextField.getText().replaceAll(",", "")),
                        lineType,
                        stkId,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty,
                        BigDecimal.ONE,
                        stkQty.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : stkQty);
            }

            // With no price result, the prices fall back to zero and the discount to the system
            // defaults. The catch block below sets the same fallbacks.
            columnToValueMapping.put("LIST_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
            columnToValueMapping.put("NET_PRICE", sellingPriceBean == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
            columnToValueMapping.put("DISC_CHR", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscChr() : sellingPriceBean.getDiscChr());
            columnToValueMapping.put("DISC_NUM", sellingPriceBean == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

            columnToValueMapping.put("LIST_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("NET_PRICE", BigDecimal.ZERO);
            columnToValueMapping.put("DISC_CHR", EpbCommonSysUtility.getDefDiscChr());
            columnToValueMapping.put("DISC_NUM", EpbCommonSysUtility.getDefDiscNum());
        }
    }
    
    // expire date: the class's valid period, else the VALIDMTH setting, else one year
    private Date getExpireDate(Date validDate, String classId){
        
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(validDate);

            
            ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);
            modifyStkmasApplicationHomeVariable.setHomeAppCode("POSVIP");
            
            String validMthSetId = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "VALIDMTH");
            Short validMth = getValidMth(validMthSetId);

            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? "
                    , Arrays.asList(new Object[]{classId}));
            
            Short validPeriod;
            // When the class row exists but its VALID_PERIOD is null, VALIDMTH is used. If both
            // are null, the one-year rule below applies.
            if((posVipClass == null || posVipClass.getValidPeriod() == null) && validMth == null){
                validPeriod = null;
            }else if(posVipClass != null && posVipClass.getValidPeriod() != null){
                validPeriod = posVipClass.getValidPeriod();
            }else{
                validPeriod = validMth;
            }//end if else
            
            if(validPeriod == null){
                // With no period, the result is one year on, minus one day. For example, a start
                // of 2 March gives 1 March of the next year. A period of 12 months would give 2
                // March instead.
                cal.add(Calendar.YEAR, 1);
                cal.add(Calendar.DAY_OF_MONTH, -1 );
                
                Date nextYear = cal.getTime();
                return nextYear;
                
            }else {
                // A valid period is added as whole months, with no day taken off. So a period of 6
                // from 31 August gives the last day of February, because Calendar clamps to the
                // month's end.
                cal.add(Calendar.MONTH, (int)validPeriod);
                
                Date expireDate = cal.getTime();
                return expireDate;
            } //end if else
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On any failure the expire date is null. The header then gets a null expire date
            // rather than a default.
            return null;
        }
        
    }
    
    
    private void checkValidDate() {

        // exception handling procedure
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {

            Date validDate = validDateDatePicker.getDate();
            Date currDate = new Date();
            
            if(validDate == null){
                return;
            }//end if
            
            // A date later than now only shows a message. The value is kept and not reset.
            if(validDate.after(currDate)){
                System.out.println(" valid date  is = " + validDate);
                
                String epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset()
                        , applicationHomeVariable.getHomeAppCode()
                        , this.getClass().getSimpleName()
                        , "MSG_ID_12"
                        , "Valid date can not be later than today."
                );

                EpbSimpleMessenger.showSimpleMessage(epMsg);
            }//end if
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {

            // turn on ui-triggers
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

            }//end if

        }//end try-catch-finally
    }
    
    private void checkDocDate() {

        // exception handling procedure
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {

            Date docDate = docDateDatePicker.getDate();
            Date currDate = new Date();
            
            if(docDate == null){
                return;
            }//end if
            
            // A document date later than now only shows a message. The value is kept and not
            // reset.
            if(docDate.after(currDate)){
                System.out.println(" Document date  is = " + docDate);
                
                String epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset()
                        , applicationHomeVariable.getHomeAppCode()
                        , this.getClass().getSimpleName()
                        , "MSG_ID_13"
                        , "Document date can not be later than today."
                );

                EpbSimpleMessenger.showSimpleMessage(epMsg);
            }//end if
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {

            // turn on ui-triggers
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);

            }//end if

        }//end try-catch-finally
    }
    
    private Short getValidMth(String validMthSetId){
        try {
            if(validMthSetId == null || "".equals(validMthSetId)){
                return null;
            }else{
                // The setting goes through BigDecimal, so "12.7" becomes 12. shortValue keeps only
                // the low 16 bits, so values beyond the short range wrap around.
                Short validMth = new BigDecimal(validMthSetId).shortValue();
                
                return validMth;
            }//end if else
            
        } catch (Throwable throwable) {
            // A setting that is not a number is treated as unset, so it falls back to the class
            // period or to the one-year rule.
            return null;
        }//end try-catch
    }
    
}
