package com.solrolin.app.scrnn.ui;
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
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import org.jdesktop.swingx.JXDatePicker;

public class SCRNN extends JInternalFrame implements EpbApplication {

    /**
     * Returns the scrnline columns the user may edit. The fixed list is always editable. UOM_RATIO
     * and STK_QTY, and the price columns LIST_PRICE, DISC_CHR and NET_PRICE, are added depending
     * on the DISABLEUOMRATIO setting, changePriceSetting and changePricePri.
     */
    private String[] doGetFactualEditableColumnsForScrnline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "ACC_ID",
                "ANA_ID1",
                "ANA_ID2",
                "ANA_ID3",
                "ANA_ID4",
                "ANA_ID5",
                "ANA_ID6",
                "ANA_ID7",
                "ANA_ID8",
                "ANA_ID9",
                "ANA_ID10",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "DEPT_ID",
                "DLY_DESC",
                "DLYCODE_ID",
                "DLYTYPE_ID",
                "DLYZONE_ID",
                "EXP_DLY_DATE",
                "HS_ID",
                "KIT_PRICE_FLG",
                "KIT_QTY_FLG",
                "LINE_NO",
                "LINE_REF",
                "LINE_TYPE",
                "MODEL",
                "NAME",
                "PLU_ID",
                "PROJ_ID",
                "REF_STK_ID",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "SRN_ID",
                "STK_ID",
                "STKATTR1",
                "STKATTR2",
                "STKATTR3",
                "STKATTR4",
                "STKATTR5",
                "STORE_ID",
                "TAX_ID",
                "UNIT_WEIGHT",
                "UNIT_WEIGHT_UOM",
                "UOM",
                "UOM_QTY",
                "ASSORTMENT_ID",
                "VOLUMN"
            };
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            // When the UOM ratio is disabled and price changes need a privilege the user lacks,
            // only the fixed list is returned. The ratio and price columns both stay read-only.
            if ("Y".equals(disableUomRatio)
                && "Y".equals(changePriceSetting)
                && !changePricePri) {
                return factualEditableColumns;
            }
            // Works on a copy, so the fixed list above is never the array that gets grown.
            factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length);
            // Only an explicit "N" adds the ratio columns. A null or any other setting value
            // leaves UOM_RATIO and STK_QTY read-only, the same as "Y".
            if ("N".equals(disableUomRatio)) {
                // Each growth copies into a longer array and fills the new tail slots. With the
                // ratio columns added, 52 columns become 54, and adding the price columns makes
                // 57.
                factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length + 2);
                factualEditableColumns[factualEditableColumns.length - 2] = "UOM_RATIO";
                factualEditableColumns[factualEditableColumns.length - 1] = "STK_QTY";
            }
            // With changePriceSetting at "Y", the price columns are editable only for a user
            // holding changePricePri. Any other setting value makes them editable for everyone.
            if ("Y".equals(changePriceSetting)) {
                if (changePricePri) {
                    factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length + 3);
                    factualEditableColumns[factualEditableColumns.length - 3] = "LIST_PRICE";
                    factualEditableColumns[factualEditableColumns.length - 2] = "DISC_CHR";
                    factualEditableColumns[factualEditableColumns.length - 1] = "NET_PRICE";

                }
            } else {
                factualEditableColumns = Arrays.copyOf(factualEditableColumns, factualEditableColumns.length + 3);
                factualEditableColumns[factualEditableColumns.length - 3] = "LIST_PRICE";
                factualEditableColumns[factualEditableColumns.length - 2] = "DISC_CHR";
                factualEditableColumns[factualEditableColumns.length - 1] = "NET_PRICE";

            }
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Kit lines follow exactly the same editability rules as ordinary lines.
     */
    private String[] doGetFactualEditableColumnsForScrnlineKit(Map<String, Object> referenceColumnToValueMapping) {
        return doGetFactualEditableColumnsForScrnline(referenceColumnToValueMapping);
    }

    /**
     * Reference lines: only the line number, references and remark can be edited.
     */
    private String[] doGetFactualEditableColumnsForScrnref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"};
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Tax lines: the listed columns are always editable, whatever the settings.
     */
    private String[] doGetFactualEditableColumnsForScrntax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "ACC_ID",
                "ACC_NAME",
                "TAX_REF",
                "TAX_SIGN",
                "TAX_ID",
                "REF_DATE",
                "TAX_INV_NO",
                "DESCRIPTION",
                "CURR_ID",
                "CURR_RATE",
                "CURR_AMT",
                "SRC_CURR_AMT",
                "TAX_REF1",
                "TAX_REF2",
                "TAX_REF3",
                "TAX_REF4",
                "REMARK"};
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Clearing lines: only the open amounts, description, references and remark can be edited.
     */
    private String[] doGetFactualEditableColumnsForScrnclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{
                "CURR_OPEN_AMT",
                "CLR_CURR_OPEN_AMT",
                "DESCRIPTION",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"};
            return factualEditableColumns;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[]{};
        }
    }

    /**
     * Builds the default values for a new scrnline row. referenceColumnToValueMapping holds the
     * header row, and its REC_KEY becomes both MAIN_REC_KEY and MAS_REC_KEY of the new line.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The new row gets a negative current-time key, so it cannot match a positive key. Two
            // rows created in the same millisecond would get the same value.
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            String lineType = "S";

            // The line number comes from the rows already in scrnlineTable, so that table must be
            // populated before this call.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.scrnlineTable, "LINE_NO");
            // Quantities default to 1 UOM at ratio 1, giving 1 stock unit, so UOM_QTY times
            // UOM_RATIO equals STK_QTY from the start.
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            // Only DiscFormat "B" starts a line at "100%" with DISC_NUM 100. A null, empty or any
            // other setting starts it at "0%" with 0. DISC_CHR and DISC_NUM are always set as a
            // pair.
            if (setId != null && !"".equals(setId)
                && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            // The default store comes from the home location, and its name is looked up so both
            // columns are filled together.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_TYPE", lineType);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            factualNewColumnToValueMapping.put("UOM_QTY", uomQty);
            factualNewColumnToValueMapping.put("UOM_RATIO", uomRatio);
            factualNewColumnToValueMapping.put("STK_QTY", stkQty);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            factualNewColumnToValueMapping.put("VOLUMN", volumn);
            factualNewColumnToValueMapping.put("LIST_PRICE", listPrice);
            factualNewColumnToValueMapping.put("NET_PRICE", netPrice);
            factualNewColumnToValueMapping.put("DISC_CHR", discChr);
            factualNewColumnToValueMapping.put("DISC_NUM", discNum);
            factualNewColumnToValueMapping.put("STORE_ID", storeId);
            factualNewColumnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Builds the defaults for a new kit row. The reference here is the parent line, not the
     * header. Its MAIN_REC_KEY and MAS_REC_KEY are carried over, and its REC_KEY becomes
     * REF_REC_KEY.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnlineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {

            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The parent line number may arrive as formatted text, so thousands separators are
            // stripped before parsing. For example, "1,020" becomes 1020. A missing LINE_NO passes
            // null on.
            BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            String lineType = "S";

            // Kit line numbers are counted among the kit rows of the given parent key and parent
            // line number, not across the whole kit table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(this.scrnlineKitTable, "LINE_NO", refRecKey, itemLineNo);
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            if (setId != null && !"".equals(setId)
                && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REF_REC_KEY", refRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_TYPE", lineType);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            factualNewColumnToValueMapping.put("UOM_QTY", uomQty);
            factualNewColumnToValueMapping.put("UOM_RATIO", uomRatio);
            factualNewColumnToValueMapping.put("STK_QTY", stkQty);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            factualNewColumnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            factualNewColumnToValueMapping.put("VOLUMN", volumn);
            factualNewColumnToValueMapping.put("LIST_PRICE", listPrice);
            factualNewColumnToValueMapping.put("NET_PRICE", netPrice);
            factualNewColumnToValueMapping.put("DISC_CHR", discChr);
            factualNewColumnToValueMapping.put("DISC_NUM", discNum);
            factualNewColumnToValueMapping.put("STORE_ID", storeId);
            factualNewColumnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Reference row defaults: only keys and the next line number, taken from scrnrefTable.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.scrnrefTable, "LINE_NO");
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Builds a new tax row from the header: supplier, name, tax code and rate, currency, and the
     * header totals TOTAL_TAX and TOTAL_NET.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrntax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            String accId = (String) referenceColumnToValueMapping.get("SUPP_ID");
            String accName = (String) referenceColumnToValueMapping.get("NAME");
            String taxId = (String) referenceColumnToValueMapping.get("TAX_ID");
            BigDecimal taxRate = (BigDecimal) referenceColumnToValueMapping.get("TAX_RATE");
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            // A null or empty header currency falls back to the home currency of the home
            // organisation.
            if (currId == null || (currId.length() == 0)) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            }
            BigDecimal currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            // A missing rate is fetched as the purchase rate for the current date, not the
            // document date.
            if (currRate == null) {
                // get the currency rate using date as key
                currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, new Date());
            }
            BigDecimal currAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_TAX");
            BigDecimal srcCurrAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_NET");
            // Tax rows always start with sign '-'.
            Character taxSign = new Character('-');
            // AMT is set only when both a rate and TOTAL_TAX are present, otherwise it is left out
            // of the map.
            if (currRate != null && currAmt != null) {
                // For a foreign currency, the home tax is recomputed from the net total rather
                // than converting TOTAL_TAX. For example, net 200 at rate 7.8 gives 1560 home, and
                // at tax rate 5 that gives 1560 × 5 × 0.01 = 78. Both steps are rounded to home
                // precision.
                if (!currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    BigDecimal homeTotalTax = Calculator.getHomeRoundedValue(orgId, homeTotalNet.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    factualNewColumnToValueMapping.put("AMT", homeTotalTax);
                } else {
                    // In home currency, TOTAL_TAX is used as is.
                    factualNewColumnToValueMapping.put("AMT", currAmt);
                }
            }
            // SRC_AMT follows the same rule: the net total is converted and rounded to home
            // precision for a foreign currency, and taken unchanged in home currency.
            if (currRate != null && srcCurrAmt != null) {
                if (!currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    factualNewColumnToValueMapping.put("SRC_AMT", homeTotalNet);
                } else {
                    factualNewColumnToValueMapping.put("SRC_AMT", srcCurrAmt);
                }
            }
            // get the supplier via accId
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                "SELECT * FROM SUPPLIER WHERE ORG_ID = ?" + " AND SUPP_ID = ? ",
                Arrays.asList(new Object[]{orgId, accId}));
            // TAX_REF is filled only when the supplier exists in the home organisation. Otherwise
            // the column is left out of the map.
            if (supplier != null) {
                factualNewColumnToValueMapping.put("TAX_REF", supplier.getTaxRef());
            }
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("ACC_ID", accId);
            factualNewColumnToValueMapping.put("ACC_NAME", accName);
            factualNewColumnToValueMapping.put("TAX_ID", taxId);
            factualNewColumnToValueMapping.put("TAX_RATE", taxRate);
            factualNewColumnToValueMapping.put("CURR_ID", currId);
            factualNewColumnToValueMapping.put("CURR_RATE", currRate);
            factualNewColumnToValueMapping.put("CURR_AMT", currAmt);
            factualNewColumnToValueMapping.put("SRC_CURR_AMT", srcCurrAmt);
            factualNewColumnToValueMapping.put("TAX_SIGN", taxSign);
            // REF_DATE takes the document date currently shown in the date picker.
            factualNewColumnToValueMapping.put("REF_DATE", docDateDatePicker.getDate());
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }

    /**
     * Clearing row defaults: only keys and the next line number, taken from scrnclrTable.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForScrnclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> factualNewColumnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal((System.currentTimeMillis() * -1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.scrnclrTable, "LINE_NO");
            factualNewColumnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            factualNewColumnToValueMapping.put("MAS_REC_KEY", masRecKey);
            factualNewColumnToValueMapping.put("REC_KEY", recKey);
            factualNewColumnToValueMapping.put("LINE_NO", lineNo);
            return factualNewColumnToValueMapping;
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new HashMap<String, Object>();

        }
    }
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Price-change rule flag. Only "Y" restricts price editing to users holding changePricePri.
     */
    private String changePriceSetting = "N";
    /**
     * Defaults to true, so until it is set otherwise, users may edit prices even when
     * changePriceSetting is "Y".
     */
    private boolean changePricePri = true;
    public JXDatePicker docDateDatePicker;
    public JTable scrnclrTable;
    public JTable scrnlineKitTable;
    public JTable scrnlineTable;
    public JTable scrnrefTable;
}
