package com.solrolin.app.rncn.ui;

import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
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

public class RNCN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JXDatePicker docDateDatePicker;
    public JTable rnclineBatchTable;
    public JTable rnclineKitTable;
    public JTable rnclineTable;
    public JTable rncrefTable;
    public JTable rnctaxTable;

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRncline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both parent keys come from the header REC_KEY, so the line hangs directly off the
            // header.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary negative key is taken from the current time in milliseconds. Rows
            // created within the same millisecond share it.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String lineType = "S";
            // The line number is derived from the LINE_NO values already in the line table.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rnclineTable, "LINE_NO");
            final BigDecimal uomQty = new BigDecimal("1");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("1");
            final BigDecimal unitWeight = new BigDecimal("0");
            final String unitWeightUom = "Kg";
            final BigDecimal volumn = new BigDecimal("0");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            final BigDecimal costPrice = new BigDecimal("0");
            final BigDecimal minPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            // The DiscFormat setting decides the starting discount. Only "B" gives 100%; null,
            // empty or any other value gives 0%.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            // The store defaults from the home location, and its name is looked up at once so the
            // row shows both.
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("MIN_PRICE", minPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            // Every failure is logged and shown to the user, and an empty map is returned. Callers
            // therefore get no defaults rather than an exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRnclineKit(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // A kit row inherits both parent keys from the item line, and REF_REC_KEY points at
            // that line's REC_KEY.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAS_REC_KEY");
            final BigDecimal refRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // LINE_NO may arrive as formatted text such as "1,000". The commas are stripped before
            // parsing, and a null value stays null.
            final BigDecimal itemLineNo = referenceColumnToValueMapping.get("LINE_NO") == null ? null : new BigDecimal(referenceColumnToValueMapping.get("LINE_NO").toString().replaceAll(",", ""));

            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String lineType = "S";
            // Kit line numbers are numbered per item line, using the parent key and the parent
            // line number.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppKitLineNo(rnclineKitTable, "LINE_NO", refRecKey, itemLineNo);
            final BigDecimal uomQty = new BigDecimal("1");
            final BigDecimal uomRatio = new BigDecimal("1");
            final BigDecimal stkQty = new BigDecimal("1");
            final BigDecimal unitWeight = new BigDecimal("0");
            final String unitWeightUom = "Kg";
            final BigDecimal volumn = new BigDecimal("0");
            final BigDecimal listPrice = new BigDecimal("0");
            final BigDecimal netPrice = new BigDecimal("0");
            final BigDecimal costPrice = new BigDecimal("0");
            final BigDecimal minPrice = new BigDecimal("0");

            String discChr;
            BigDecimal discNum;
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REF_REC_KEY", refRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("MIN_PRICE", minPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRnclineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            // The batch row's MAS_REC_KEY is the item line's REC_KEY, while MAIN_REC_KEY is passed
            // through from that line.
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rnclineBatchTable, "LINE_NO");
            // UOM fields are copied from the item line. Missing quantities and ratio become zero
            // and missing codes stay null; names are then looked up for both codes.
            final String uom = referenceColumnToValueMapping.get("UOM") == null ? null : (String) referenceColumnToValueMapping.get("UOM");
            final BigDecimal uomQty = referenceColumnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("UOM_QTY");
            final String uomId = referenceColumnToValueMapping.get("UOM_ID") == null ? null : (String) referenceColumnToValueMapping.get("UOM_ID");
            final BigDecimal uomRatio = referenceColumnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("UOM_RATIO");
            final BigDecimal stkQty = referenceColumnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) referenceColumnToValueMapping.get("STK_QTY");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_ID", uomId);
            columnToValueMapping.put("UOM", uom);
            columnToValueMapping.put("UOM_NAME", getUomName(uom));
            columnToValueMapping.put("UOM_ID_NAME", getUomName(uomId));
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRncref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Reference rows attach directly to the header, with both parent keys set from its
            // REC_KEY.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(rncrefTable, "LINE_NO");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private void doFactualQueryForRnctax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Nothing is queried unless the header REC_KEY is a BigDecimal. A null map, a missing
            // key or another type returns early and leaves the table as it was.
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) rnctaxTable.getModel();
            // The table is cleared before the SQL is built. If assembly then yields null, the
            // table stays empty.
            epbTableModel.cleanUp();

            final String[] columnNames = {"ACC_ID", "ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "AMT", "SRC_CURR_AMT", "SRC_AMT", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4", "REMARK", "REC_KEY", "MAS_REC_KEY", "MAIN_REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "OINV_REC_KEY",};
            // Rows are selected by MAS_REC_KEY equal to the header key and ordered by REC_KEY
            // using the flag given with it.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("RNCTAX", columnNames, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String[] doGetFactualEditableColumnsForRnctax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // AMT, SRC_AMT, TAX_RATE and the keys are left out of this list. They are only set by
            // the recalculations in the column-update handler.
            return new String[]{"ACC_ID", "ACC_NAME", "CURR_AMT", "CURR_ID", "CURR_RATE", "DESCRIPTION", "REF_DATE", "SRC_CURR_AMT", "TAX_ID", "TAX_INV_NO", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4", "TAX_REF", "TAX_SIGN", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }

    private void doColumnUpdatedForRnctax(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) rnctaxTable.getModel();
            // Changes are made on a copy of the row and written back as a whole with setRow. The
            // caller's map is never changed.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // The account name is filled into the copied map before the row is written back.
            if ("ACC_ID".equals(columnName)) {
                getAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                final BigDecimal taxRate = getRnctaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                final BigDecimal currRate = getRnctaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                final BigDecimal amt = getRnctaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                final BigDecimal srcAmt = getRnctaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                final BigDecimal amt = getRnctaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                final BigDecimal srcAmt = getRnctaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                final BigDecimal amt = getRnctaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                final BigDecimal srcAmt = getRnctaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_INV_NO".equals(columnName)) {
                // When the tax invoice number is cleared, the invoice key is cleared with it so
                // the link does not outlive the number.
                final String taxInvNo = columnToValueMapping.get("TAX_INV_NO") == null ? "" : (String) columnToValueMapping.get("TAX_INV_NO");
                if (taxInvNo.equals("")) {
                    columnToValueMapping.put("OINV_REC_KEY", null);
                }
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForRnctax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY take the header's REC_KEY, because the reference
            // row passed in is the header itself.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A new row gets a temporary negative key from the clock. For example, 1700000000000
            // ms becomes -1700000000000, which keeps it apart from positive stored keys. Two rows
            // created within the same millisecond get the same key.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            final String accId = (String) referenceColumnToValueMapping.get("CUST_ID");
            final String accName = (String) referenceColumnToValueMapping.get("NAME");
            final String taxId = (String) referenceColumnToValueMapping.get("TAX_ID");
            final BigDecimal taxRate = (BigDecimal) referenceColumnToValueMapping.get("TAX_RATE");
            final String orgId = applicationHomeVariable.getHomeOrgId();

            String currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            // A null or empty CURR_ID falls back to the home currency of the home org. This
            // default also makes the home-currency comparisons below take their first branch.
            if (currId == null || currId.length() == 0) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            }

            BigDecimal currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            // A missing rate is fetched as the sales rate for today, not for the document date,
            // even though REF_DATE below uses the document date.
            if (currRate == null) {
                currRate = EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, new Date());
            }

            final BigDecimal currAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_TAX");
            final BigDecimal srcCurrAmt = (BigDecimal) referenceColumnToValueMapping.get("TOTAL_NET");
            // New tax lines always start with a minus sign.
            Character taxSign = new Character('-');

            // AMT is left unset when either the rate or TOTAL_TAX is missing. The row then carries
            // no home tax amount until CURR_ID, CURR_RATE or CURR_AMT is edited.
            if (currRate != null && currAmt != null) {
                // AMT takes TOTAL_TAX unchanged only when the currency equals the home currency of
                // the home org. The home currency is looked up again here, not reused from the
                // defaulting step above.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    columnToValueMapping.put("AMT", currAmt);
                } else {
                    // For a foreign currency the home tax is recomputed from the net amount rather
                    // than converted from TOTAL_TAX, and it is rounded twice. For example,
                    // TOTAL_NET 100 at rate 7.8 gives home net 780; a TAX_RATE of 5 then gives 780
                    // × 5 × 0.01 = 39 as AMT.
                    final BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    final BigDecimal homeTotalTax = Calculator.getHomeRoundedValue(orgId, homeTotalNet.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    columnToValueMapping.put("AMT", homeTotalTax);
                }
            }

            // SRC_AMT follows the same rule as AMT. It is the net amount, either as is in the home
            // currency or converted and rounded to the home currency.
            if (currRate != null && srcCurrAmt != null) {
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    columnToValueMapping.put("SRC_AMT", srcCurrAmt);
                } else {
                    final BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    columnToValueMapping.put("SRC_AMT", homeTotalNet);
                }
            }

            // TAX_REF is copied from the customer whose CUST_ID matches ACC_ID within the home
            // org. When no customer matches, TAX_REF stays unset.
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ?", Arrays.asList(new Object[]{orgId, accId}));
            if (customer != null) {
                columnToValueMapping.put("TAX_REF", customer.getTaxRef());
            }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ACC_ID", accId);
            columnToValueMapping.put("ACC_NAME", accName);
            columnToValueMapping.put("TAX_ID", taxId);
            columnToValueMapping.put("TAX_RATE", taxRate);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("CURR_AMT", currAmt);
            columnToValueMapping.put("SRC_CURR_AMT", srcCurrAmt);
            columnToValueMapping.put("TAX_SIGN", taxSign);
            // REF_DATE is taken from the header date picker as it is at the moment the line is
            // created.
            columnToValueMapping.put("REF_DATE", docDateDatePicker.getDate());
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
}
