package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.jdesktop.swingx.JXDatePicker;

public class SINVN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
 
    private String changePriceSetting = "N";
    private boolean changePricePri = true;
    public JXDatePicker docDateDatePicker;
    public javax.swing.JTable sinvlineKitTable;
    public javax.swing.JTable sinvclrTable;
    public javax.swing.JTable sinvlineTable;
    public javax.swing.JTable sinvrefTable;

    private String[] doGetFactualEditableColumnsForSinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] editableColumns = new String[] {
                "ACC_ID"
               ,"ANA_ID1"
               ,"ANA_ID2"
               ,"ANA_ID3"
               ,"ANA_ID4"
               ,"ANA_ID5"
               ,"ANA_ID6"
               ,"ANA_ID7"
               ,"ANA_ID8"
               ,"ANA_ID9"
               ,"ANA_ID10"
               ,"BATCH_ID1"
               ,"BATCH_ID2"
               ,"BATCH_ID3"
               ,"BATCH_ID4"
               ,"DEPT_ID"
               ,"DLY_DESC"
               ,"DLYCODE_ID"
               ,"DLYTYPE_ID"
               ,"DLYZONE_ID"
               ,"EXP_DLY_DATE"
               ,"HS_ID"
               ,"KIT_PRICE_FLG"
               ,"KIT_QTY_FLG"
               ,"LINE_NO"
               ,"LINE_REF"
               ,"LINE_TYPE"
               ,"MODEL"
               ,"NAME"
               ,"PLU_ID"
               ,"PROJ_ID"
               ,"REF_STK_ID"
               ,"REF1"
               ,"REF2"
               ,"REF3"
               ,"REF4"
               ,"REMARK"
               ,"SRN_ID"
               ,"STK_ID"
               ,"STKATTR1"
               ,"STKATTR2"
               ,"STKATTR3"
               ,"STKATTR4"
               ,"STKATTR5"
               ,"STORE_ID"
               ,"TAX_ID"
               ,"UNIT_WEIGHT"
               ,"UNIT_WEIGHT_UOM"
               ,"UOM"
               ,"UOM_QTY"
               ,"ASSORTMENT_ID"
               ,"VOLUMN"
            };

            // The early return fires only when UOM ratio editing is disabled, price changing is on
            // ("Y") and the user lacks the price privilege; the base list is then returned as is,
            // with no UOM_RATIO, STK_QTY or price columns.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if("Y".equals(disableUomRatio) && "Y".equals(this.changePriceSetting) && !changePricePri){
                return editableColumns;
            }

            String[] updateEditableColumns = Arrays.copyOf(editableColumns, editableColumns.length);

            if("N".equals(disableUomRatio)){
                // With DISABLEUOMRATIO "N" the array grows by two slots for UOM_RATIO and STK_QTY.
                // Any other value, including null or an empty setting, leaves the two columns out,
                // since only the exact string "N" is tested.
                updateEditableColumns = Arrays.copyOf(editableColumns, editableColumns.length + 2);

                updateEditableColumns[updateEditableColumns.length - 2] = "UOM_RATIO";
                updateEditableColumns[updateEditableColumns.length - 1] = "STK_QTY";
            }

            // Price columns are added when changePriceSetting is not "Y", or when it is "Y" and
            // changePricePri is true. When it is "Y" without the privilege they stay read-only.
            if("Y".equals(this.changePriceSetting)){
                if(changePricePri){
                    // Each step copies the array with extra trailing slots and fills them from the
                    // end, so appended columns keep their order after any earlier additions. For
                    // example, 53 base columns grow to 55 and then to 58.
                    updateEditableColumns = Arrays.copyOf(updateEditableColumns, updateEditableColumns.length + 3);

                    updateEditableColumns[updateEditableColumns.length - 3] = "LIST_PRICE";
                    updateEditableColumns[updateEditableColumns.length - 2] = "DISC_CHR";
                    updateEditableColumns[updateEditableColumns.length - 1] = "NET_PRICE";
                }
            }else{
                updateEditableColumns = Arrays.copyOf(updateEditableColumns, updateEditableColumns.length + 3);

                updateEditableColumns[updateEditableColumns.length - 3] = "LIST_PRICE";
                updateEditableColumns[updateEditableColumns.length - 2] = "DISC_CHR";
                updateEditableColumns[updateEditableColumns.length - 1] = "NET_PRICE";
            }

            return updateEditableColumns;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Kit lines follow exactly the same editable-column rules as ordinary invoice lines.
     */
    private String[] doGetFactualEditableColumnsForSinvlineKit(Map<String, Object> referenceColumnToValueMapping) {

        return doGetFactualEditableColumnsForSinvline( referenceColumnToValueMapping) ;
    }

    private String[] doGetFactualEditableColumnsForSinvref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "LINE_NO"
               ,"LINE_REF"
               ,"REF1"
               ,"REF2"
               ,"REF3"
               ,"REF4"
               ,"REMARK"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSinvtax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "ACC_ID"
               ,"ACC_NAME"
               ,"TAX_REF"
               ,"TAX_SIGN"
               ,"TAX_ID"
               ,"REF_DATE"
               ,"TAX_INV_NO"
               ,"DESCRIPTION"
               ,"CURR_ID"
               ,"CURR_RATE"
               ,"CURR_AMT"
               ,"AMT"
               ,"SRC_CURR_AMT"
               ,"TAX_REF1"
               ,"TAX_REF2"
               ,"TAX_REF3"
               ,"TAX_REF4"
               ,"REMARK"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSinvclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "CURR_OPEN_AMT"
               ,"CLR_CURR_OPEN_AMT"
               ,"DESCRIPTION"
               ,"REF1"
               ,"REF2"
               ,"REF3"
               ,"REF4"
               ,"REMARK"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSinvgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "STK_QTY"
               ,"GR_NET_PRICE"
               ,"HS_ID"
            };
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    /**
     * Builds default values for a new invoice line. The reference map is the header row, so its
     * REC_KEY becomes both MAIN_REC_KEY and MAS_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId  = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary key is made from the negated current time in milliseconds, so it is
            // negative. Two rows created within the same millisecond get the same key.
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            String LINE_TYPE = "S";
            // The line number is derived from the LINE_NO values already present in sinvlineTable.
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppLineNo(sinvlineTable, "LINE_NO");
            BigDecimal UOM_QTY = new BigDecimal("1");
            BigDecimal UOM_RATIO = new BigDecimal("1");
            BigDecimal STK_QTY = new BigDecimal("1");

            BigDecimal UNIT_WEIGHT  =new BigDecimal("0");
            String UNIT_WEIGHT_UOM  =null;
            UNIT_WEIGHT_UOM  ="Kg";
            BigDecimal VOLUMN  =new BigDecimal("0");
            BigDecimal LIST_PRICE =new BigDecimal("0");
            BigDecimal NET_PRICE  =new BigDecimal("0");
            String DISC_CHR = null;
            BigDecimal DISC_NUM  =null;
            // Under discount format "B" the discount is stored as the share paid, so the default
            // is 100% (full price). Every other format, null or empty included, defaults to 0%.
            if ( setId != null && !"".equals(setId)&&"B" .equals(setId) ){
              DISC_CHR = "100%";
              DISC_NUM = new BigDecimal("100");
            }else {
              DISC_CHR = "0%";
              DISC_NUM = new BigDecimal("0");
            }

            String store_id = null;
            // The default store comes from the home location. Its name is looked up separately so
            // both columns are set together.
            store_id=EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_TYPE","S");
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            newColumnToValueMapping.put("UOM_QTY",UOM_QTY);
            newColumnToValueMapping.put("UOM_RATIO",UOM_RATIO);
            newColumnToValueMapping.put("STK_QTY",STK_QTY);
            newColumnToValueMapping.put("UNIT_WEIGHT",UNIT_WEIGHT);
            newColumnToValueMapping.put("UNIT_WEIGHT_UOM","Kg");
            newColumnToValueMapping.put("VOLUMN",VOLUMN);
            newColumnToValueMapping.put("LIST_PRICE",LIST_PRICE);
            newColumnToValueMapping.put("NET_PRICE",NET_PRICE);
            newColumnToValueMapping.put("DISC_CHR",DISC_CHR);
            newColumnToValueMapping.put("DISC_NUM",DISC_NUM);
            newColumnToValueMapping.put("STORE_ID",store_id);
            newColumnToValueMapping.put("STORE_NAME",getStoreName(store_id));
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Unlike a normal line, the reference map here is the parent invoice line. Its MAIN_REC_KEY
     * and MAS_REC_KEY are passed through, and its REC_KEY becomes REF_REC_KEY, which links the kit
     * row to that line.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId  = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal REF_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // LINE_NO may come as formatted text such as "1,000"; the commas are stripped before
            // parsing, so that value gives 1000. A missing LINE_NO gives a null parent line
            // number.
            BigDecimal ITEM_LINE_NO = referenceColumnToValueMapping.get("LINE_NO")==null?null:new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",",""));
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            String LINE_TYPE = "S";
            // Kit line numbers are taken among the kit rows of the same parent line, identified by
            // REF_REC_KEY and the parent's line number.
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppKitLineNo(sinvlineKitTable, "LINE_NO", REF_REC_KEY, ITEM_LINE_NO);
            BigDecimal UOM_QTY = new BigDecimal("1");

            BigDecimal UOM_RATIO = new BigDecimal("1");
            BigDecimal STK_QTY = new BigDecimal("1");
            BigDecimal UNIT_WEIGHT  =new BigDecimal("0");
            String UNIT_WEIGHT_UOM  =null;
            UNIT_WEIGHT_UOM  ="Kg";
            BigDecimal VOLUMN  =new BigDecimal("0");
            BigDecimal LIST_PRICE =new BigDecimal("0");
            BigDecimal NET_PRICE  =new BigDecimal("0");
            String DISC_CHR = null;
            BigDecimal DISC_NUM  =null;
            if ( setId != null && !"".equals(setId)&&"B" .equals(setId) ){
              DISC_CHR = "100%";
              DISC_NUM = new BigDecimal("100");
            }else {
              DISC_CHR = "0%";
              DISC_NUM = new BigDecimal("0");
            }
            String store_id = null;
            store_id=EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REF_REC_KEY",REF_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_TYPE","S");
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            newColumnToValueMapping.put("UOM_QTY",UOM_QTY);
            newColumnToValueMapping.put("UOM_RATIO",UOM_RATIO);
            newColumnToValueMapping.put("STK_QTY",STK_QTY);
            newColumnToValueMapping.put("UNIT_WEIGHT",UNIT_WEIGHT);
            newColumnToValueMapping.put("UNIT_WEIGHT_UOM","Kg");
            newColumnToValueMapping.put("VOLUMN",VOLUMN);
            newColumnToValueMapping.put("LIST_PRICE",LIST_PRICE);
            newColumnToValueMapping.put("NET_PRICE",NET_PRICE);
            newColumnToValueMapping.put("DISC_CHR",DISC_CHR);
            newColumnToValueMapping.put("DISC_NUM",DISC_NUM);
            newColumnToValueMapping.put("STORE_ID",store_id);
            newColumnToValueMapping.put("STORE_NAME",getStoreName(store_id));
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppLineNo(sinvrefTable, "LINE_NO");
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds a tax row from the invoice header. SUPP_ID and NAME become the account, and TOTAL_TAX
     * and TOTAL_NET become the currency amount and the source amount.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvtax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            String ACC_ID = (String)referenceColumnToValueMapping.get("SUPP_ID");
            String ACC_NAME = (String)referenceColumnToValueMapping.get("NAME");
            String TAX_ID = (String)referenceColumnToValueMapping.get("TAX_ID");
            BigDecimal TAX_RATE = (BigDecimal)referenceColumnToValueMapping.get("TAX_RATE");
            String ORG_ID=applicationHomeVariable.getHomeOrgId();

            String CURR_ID = (String)referenceColumnToValueMapping.get("CURR_ID");
            // A missing or empty currency falls back to the organisation's home currency. A
            // missing rate is then taken as today's purchase rate for that currency.
            if (CURR_ID == null || CURR_ID.length() == 0) {
                CURR_ID = EpbCommonQueryUtility.getHomeCurrId(ORG_ID);
            }

            BigDecimal CURR_RATE = (BigDecimal)referenceColumnToValueMapping.get("CURR_RATE");
            if (CURR_RATE == null) {
                CURR_RATE = EpbCommonQueryUtility.getPurchaseCurrRate(ORG_ID, CURR_ID, new Date());
            }

            BigDecimal CURR_AMT = (BigDecimal)referenceColumnToValueMapping.get("TOTAL_TAX");
            BigDecimal SRC_CURR_AMT = (BigDecimal)referenceColumnToValueMapping.get("TOTAL_NET");
            Character TAX_SIGN =new Character('+');
            // AMT is set only when both a rate and a tax amount exist; otherwise the key stays
            // absent. In home currency the tax amount is copied unchanged.
            if ((CURR_RATE != null) && (CURR_AMT != null)) {
                if (CURR_ID.equals(EpbCommonQueryUtility.getHomeCurrId(ORG_ID))) { // in home currency
                    newColumnToValueMapping.put("AMT", CURR_AMT);
                } else { // in non-home currency
                    // In a foreign currency the home tax is recomputed from the net rather than
                    // converting TOTAL_TAX. The net is converted and rounded first, then taxed and
                    // rounded again. Example: net 100 at rate 7.8 gives 780; with TAX_RATE 5 the
                    // result is 780 × 5 × 0.01 = 39.
                    BigDecimal homeTOTAL_NET = Calculator.getHomeRoundedValue(ORG_ID, SRC_CURR_AMT.multiply(CURR_RATE));
                    BigDecimal homeTOTAL_Tax = Calculator.getHomeRoundedValue(ORG_ID, homeTOTAL_NET.multiply(TAX_RATE).multiply(new BigDecimal("0.01")));
                    newColumnToValueMapping.put("AMT", homeTOTAL_Tax);
                }
            }
            // SRC_AMT holds the source amount in home currency. It is the converted, rounded net
            // when the currency is foreign.
            if ((CURR_RATE != null) && (SRC_CURR_AMT != null)) {
                if (CURR_ID.equals(EpbCommonQueryUtility.getHomeCurrId(ORG_ID))) { // in home currency
                    newColumnToValueMapping.put("SRC_AMT", SRC_CURR_AMT);
                } else { // in non-home currency
                    BigDecimal homeTOTAL_NET = Calculator.getHomeRoundedValue(ORG_ID, SRC_CURR_AMT.multiply(CURR_RATE));
                    newColumnToValueMapping.put("SRC_AMT", homeTOTAL_NET);
                }
            }
            // The supplier's tax reference is filled in only when a supplier with this org and
            // account ID is found. Otherwise TAX_REF is left unset.
            Supplier supp = (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(
                 Supplier.class,
                 "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ",
                 Arrays.asList(new Object[]{ORG_ID,  ACC_ID})
                 );
           if(supp != null){
                newColumnToValueMapping.put("TAX_REF", supp.getTaxRef());
           }
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("ACC_ID",ACC_ID);
            newColumnToValueMapping.put("ACC_NAME",ACC_NAME);
            newColumnToValueMapping.put("TAX_ID",TAX_ID);
            newColumnToValueMapping.put("TAX_RATE",TAX_RATE);
            newColumnToValueMapping.put("CURR_ID",CURR_ID);
            newColumnToValueMapping.put("CURR_RATE",CURR_RATE);
            newColumnToValueMapping.put("CURR_AMT",CURR_AMT);
            newColumnToValueMapping.put("SRC_CURR_AMT",SRC_CURR_AMT);
            newColumnToValueMapping.put("TAX_SIGN",TAX_SIGN);
            // The reference date follows the document date currently shown in the date picker, not
            // the current system date.
            newColumnToValueMapping.put("REF_DATE",docDateDatePicker.getDate());
            
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal LINE_NO = EpbCommonSysUtility.getAppLineNo(sinvclrTable, "LINE_NO");
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            newColumnToValueMapping.put("LINE_NO",LINE_NO);
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Default goods-receipt rows carry only the keys. The header REC_KEY is used as both the main
     * key and the master key.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForSinvgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal MAIN_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal MAS_REC_KEY = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal REC_KEY = new BigDecimal(System.currentTimeMillis() * -1);
            newColumnToValueMapping.put("MAIN_REC_KEY",MAIN_REC_KEY);
            newColumnToValueMapping.put("MAS_REC_KEY",MAS_REC_KEY);
            newColumnToValueMapping.put("REC_KEY",REC_KEY);
            return newColumnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    
}
