package com.solrolin.app.son.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame that shows three related tables: sales lines, kit lines under a selected line,
 * and supplier rows for a selected line. Each table is reloaded from its own loader method below.
 */
public class SON
  extends JInternalFrame
  implements EpbApplication, ActionListener
{
  private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
  private String kititemSetId = "Y";
  public JTable solineTable;
  public JTable solineKitTable;
  public JTable solineSuppTable;
  
  /**
   * Recalculates the purchase fields that depend on the edited column of a supplier row. The new
   * values are written back with one setRow call. Columns not listed here leave the row untouched.
   */
  private void doColumnUpdatedForSupp(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel)
  {
    try
    {
      // All work is done on a copy of the row map. If any step throws, the catch runs before
      // setRow, so the row keeps its old values.
      Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
      if ("PUR_ACC_ID".equals(columnName))
      {
        // The order matters. The rate is read from the map after the account step has run.
        // PUR_CURR_RATE is stored before prices are fetched so that the price lookup sees the new
        // rate.
        getPurAcc(columnToValueMapping);
        BigDecimal purCurrRate = getPurCurrRate(columnToValueMapping);
        columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
        getPurPrices(columnToValueMapping, epbTableModel);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_CURR_ID".equals(columnName))
      {
        BigDecimal purCurrRate = getPurCurrRate(columnToValueMapping);
        columnToValueMapping.put("PUR_CURR_RATE", purCurrRate);
        getPurPrices(columnToValueMapping, epbTableModel);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_DISC_CHR".equals(columnName))
      {
        // PUR_DISC_NUM is stored before the net price is computed, because that calculation reads
        // it from the map.
        BigDecimal purDiscNum = getPurDiscNum(columnToValueMapping);
        columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
        BigDecimal purNetPrice = getPurNetPrice(columnToValueMapping);columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_PRICE".equals(columnName))
      {
        BigDecimal purDiscNum = getPurDiscNum(columnToValueMapping);
        columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
        BigDecimal purNetPrice = getPurNetPrice(columnToValueMapping);columnToValueMapping.put("PUR_NET_PRICE", purNetPrice);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_NET_PRICE".equals(columnName))
      {
        // This runs in the opposite direction to the PUR_PRICE branch. The discount is derived
        // from the edited net price, and PUR_PRICE is left as it is.
        BigDecimal purDiscNum = getDiscFromPurNetPrice(columnToValueMapping);
        columnToValueMapping.put("PUR_DISC_NUM", purDiscNum);
        // The text form is the number followed by "%", so a discount of 12.5 is stored as "12.5%".
        // A null discount clears both fields.
        String purDiscChr = purDiscNum == null ? null : purDiscNum.toString() + "%";
        columnToValueMapping.put("PUR_DISC_CHR", purDiscChr);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_STK_QTY".equals(columnName))
      {
        // Editing the stock quantity changes the ratio, not the unit quantity.
        BigDecimal purUomRatio = getPurUomRatio(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
        
        // Only when QTYPRICE is "Y" does a quantity change trigger repricing. The fetched purchase
        // price is then copied into DISC_CHR, DISC_NUM, LIST_PRICE and NET_PRICE.
        String setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYPRICE");
        if ("Y".equals(setting))
        {
          PurchasePriceBean purchasePriceBean = getPurPrices(columnToValueMapping, epbTableModel);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
        }
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_UOM".equals(columnName))
      {
        columnToValueMapping.put("PUR_UOM_NAME", value);
        
        // The ratio is reset to the default for the new unit before the stock quantity is
        // recomputed, so the new quantity uses the new ratio.
        BigDecimal purUomRatio = getDefaultPurUomRatio(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_UOM_RATIO", purUomRatio);
        
        BigDecimal purStkQty = getPurStkQty(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_STK_QTY", purStkQty);
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_UOM_QTY".equals(columnName))
      {
        // This branch does not refetch the ratio. It uses the PUR_UOM_RATIO value already in the
        // row.
        BigDecimal purStkQty = getPurStkQty(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_STK_QTY", purStkQty);
        
        String setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYPRICE");
        if ("Y".equals(setting))
        {
          PurchasePriceBean purchasePriceBean = getPurPrices(columnToValueMapping, epbTableModel);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
        }
        epbTableModel.setRow(row, columnToValueMapping);
      }
      else if ("PUR_UOM_RATIO".equals(columnName))
      {
        BigDecimal purStkQty = getPurStkQty(columnToValueMapping, epbTableModel);
        columnToValueMapping.put("PUR_STK_QTY", purStkQty);
        
        String setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYPRICE");
        if ("Y".equals(setting))
        {
          PurchasePriceBean purchasePriceBean = getPurPrices(columnToValueMapping, epbTableModel);
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
        }
        epbTableModel.setRow(row, columnToValueMapping);
      }
    }
    catch (Throwable throwable)
    {
      // Failures are logged and shown to the user, not rethrown.
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
  
  private void doFactualQueryForSoline(Map<String, Object> referenceColumnToValueMapping)
  {
    try
    {
      // REC_KEY counts only if it is a BigDecimal; any other type is treated as absent. When there
      // is no key, the method returns before cleanUp, so the rows already in the table stay.
      BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null;
      
      if (recKey == null) {
        return;
      }
      EpbTableModel epbTableModel = (EpbTableModel)this.solineTable.getModel();
      
      // Rows from the previous selection are cleared before the query. If no SQL is built, the
      // table is left empty.
      epbTableModel.cleanUp();
      
      // Only lines whose REF_REC_KEY is null are loaded here. The kit query below loads the lines
      // where it is not null. Results are ordered by LINE_NO and then REC_KEY.
      String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE", new String[] { "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "COST_PRICE", "MIN_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "COM_DLY_DATE", "DP_QTY", "DO_QTY", "INV_QTY", "CINV_QTY", "RNC_QTY", "CRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "PUR_ACC_ID", "PUR_ACC_ID AS PUR_ACC_NAME", "PUR_CURR_ID", "PUR_CURR_RATE", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "PUR_STK_QTY", "PUR_UOM_ID", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "TIME_STAMP", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "DISC_NUM", "PUR_DISC_NUM", "UOM AS UOM_NAME", "PUR_UOM AS PUR_UOM_NAME", "ORI_REC_KEY", "TRACE_REC_KEY", "LINE_TOTAL_NET", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TAX", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "TRN_COST_PRICE", "PICK_QTY", "SRC_CODE AS SRC_CODE_NAME", "0.0 AS LINE_DISC", "MARGIN", "DO_DATE", "LAST_PRICE", "SALES_COST", "R_QTY", "TRN_MARGIN", "PB_CODE", "PB_PRICE", "OTHER_COST1", "OTHER_COST2", "OTHER_COST3", "OTHER_COST4", "OTHER_COST5", "OTHER_COST6", "OTHER_COST7", "OTHER_COST8", "MARKUP", "STD_COST", "BO_FLG", "RETAIL_NET_PRICE", "PACKLIST_QTY", "PO_QTY", "GR_QTY", "EMP_ID", "EMP_ID AS EMP_NAME", "LINE_TOTAL_WITH_TAX", "PB_REMARK", "PICK_FLG" }, new String[] { "MAS_REC_KEY", "\bREF_REC_KEY IS NULL" }, new String[] { "=", null }, new Object[] { recKey, null }, null, null, new String[] { "LINE_NO", "REC_KEY" }, new boolean[] { true, true });
      
      if (sql == null) { return;
      }
      epbTableModel.query(sql);
    }
    catch (Throwable throwable)
    {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
  
  private void doFactualQueryForSolineKit(Map<String, Object> referenceColumnToValueMapping)
  {
    try
    {
      // Kit lines are never loaded when this field is "N". It starts as "Y".
      if (this.kititemSetId.equals("N")) {
        return;
      }
      BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("MAIN_REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("MAIN_REC_KEY") : null;
      
      BigDecimal refRecKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null;
      
      // Commas are removed so that a formatted quantity such as "1,200" parses as 1200. A null map
      // falls back to 1. A non-null map without STK_QTY throws here, even before the key checks,
      // and the catch reports it.
      BigDecimal itemStkQty = referenceColumnToValueMapping == null ? BigDecimal.ONE : new BigDecimal(referenceColumnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
      
      if ((recKey == null) || (refRecKey == null)) {
        return;
      }
      EpbTableModel epbTableModel = (EpbTableModel)this.solineKitTable.getModel();
      
      epbTableModel.cleanUp();
      
      // The parent quantity is placed into the select text as a literal number. With a kit STK_QTY
      // of 2, a parent quantity of 3 and a PUR_PRICE of 5.00, TOTAL_QTY is 6 and LINE_PUR_TOTAL is
      // 30.00. Rows must match both the parent's MAIN_REC_KEY and, through REF_REC_KEY, the
      // parent's REC_KEY.
      String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE", new String[] { "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "COST_PRICE", "MIN_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "EXP_DLY_DATE", "REF_STK_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "COMPLETE_FLG", "COM_DLY_DATE", "DP_QTY", "DO_QTY", "INV_QTY", "CINV_QTY", "RNC_QTY", "CRN_QTY", "TAX_ID", "TAX_RATE", "ACC_ID", "ACC_ID AS ACC_NAME", "KIT_QTY_FLG", "KIT_PRICE_FLG", "PUR_ACC_ID", "PUR_CURR_ID", "PUR_ACC_ID AS PUR_ACC_NAME", "PUR_CURR_RATE", "PUR_PRICE", "PUR_DISC_CHR", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "PUR_STK_QTY", "PUR_UOM_ID", "HS_ID", "HS_ID AS HS_NAME", "DLYTYPE_ID", "DLYTYPE_ID AS DLYTYPE_NAME", "DLYCODE_ID", "DLYCODE_ID AS DLYCODE_NAME", "DLY_DESC", "DLYZONE_ID", "DLYZONE_ID AS DLYZONE_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REF_REC_KEY", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "PUR_UOM AS PUR_UOM_NAME", "ORI_REC_KEY", "TRACE_REC_KEY", "LINE_TOTAL_NET", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TAX", "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "TRN_COST_PRICE", "PICK_QTY", "SRC_CODE AS SRC_CODE_NAME", "0.0 AS LINE_DISC", "MARGIN", "DO_DATE", "(STK_QTY * " + itemStkQty + ") AS TOTAL_QTY", "LAST_PRICE", "SALES_COST", "R_QTY", "TRN_MARGIN", "(STK_QTY * " + itemStkQty + "  * PUR_PRICE) AS LINE_PUR_TOTAL", "PB_CODE", "PB_PRICE", "OTHER_COST1", "OTHER_COST2", "OTHER_COST3", "OTHER_COST4", "OTHER_COST5", "OTHER_COST6", "OTHER_COST7", "OTHER_COST8", "MARKUP", "STD_COST", "BO_FLG", "RETAIL_NET_PRICE", "PACKLIST_QTY", "PO_QTY", "GR_QTY", "EMP_ID", "EMP_ID AS EMP_NAME", "DISC_NUM", "PUR_DISC_NUM", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "LINE_TOTAL_WITH_TAX", "PB_REMARK", "PICK_FLG" }, new String[] { "MAIN_REC_KEY", "REF_REC_KEY", "\bREF_REC_KEY IS NOT NULL" }, new String[] { "=", "=", null }, new Object[] { recKey, refRecKey, null }, null, null, new String[] { "LINE_NO", "REC_KEY" }, new boolean[] { true, true });
      
      if (sql == null) { return;
      }
      epbTableModel.query(sql);
    }
    catch (Throwable throwable)
    {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
  
  private void doFactualQueryForSolineSupp(Map<String, Object> referenceColumnToValueMapping)
  {
    try
    {
      BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal)referenceColumnToValueMapping.get("REC_KEY") : null;
      
      if (recKey == null) {
        return;
      }
      EpbTableModel epbTableModel = (EpbTableModel)this.solineSuppTable.getModel();
      
      epbTableModel.cleanUp();
      
      // The selected line's REC_KEY is matched against MAS_REC_KEY of the supplier rows, which are
      // ordered by REC_KEY.
      String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_SUPP", new String[] { "PUR_ACC_ID", "PUR_ACC_ID AS PUR_ACC_NAME", "PUR_CURR_ID", "PUR_CURR_RATE", "PUR_DISC_CHR", "PUR_PRICE", "PUR_NET_PRICE", "PUR_UOM_QTY", "PUR_UOM", "PUR_UOM_RATIO", "PUR_STK_QTY", "PUR_UOM_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "PUR_UOM AS PUR_UOM_NAME", "PUR_DISC_NUM", "SRC_CODE AS SRC_CODE_NAME", "SELECT_FLG" }, new String[] { "MAS_REC_KEY" }, new String[] { "=" }, new Object[] { recKey }, null, null, new String[] { "REC_KEY" }, new boolean[] { true });
      
      if (sql == null) { return;
      }
      epbTableModel.query(sql);
    }
    catch (Throwable throwable)
    {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }
}
