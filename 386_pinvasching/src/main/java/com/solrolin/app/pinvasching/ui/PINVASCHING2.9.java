package com.solrolin.app.pinvasching.ui;

import com.solrolin.app.pinvasching.internal.PinvaschingUtility;
import com.solrolin.app.pinvasching.internal.StoresBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PINVASCHING2
  extends JInternalFrame
  implements EpbApplication
{
  private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

  public GeneralCollectorButton fromStorecat1IdCollectorButton;

  public JTextField fromStorecat1IdTextField;

  public GeneralCollectorButton fromStorecat2IdCollectorButton;

  public JTextField fromStorecat2IdTextField;

  public GeneralCollectorButton fromStorecat3IdCollectorButton;

  public JTextField fromStorecat3IdTextField;

  public JTable invStoreAttrTable;

  public JTable invStoreAttrViewTable;

  private GeneralCollectorButton storeId2CollectorButton;

  public JTextField storeId2TextField;

  private GeneralCollectorButton storetypeId2CollectorButton;

  public JTextField storetypeId2TextField;

  public JTextField totalAssignTextField;

  public JTextField totalQtyTextField;

  private final StoresBean currentStoreBean = new StoresBean();
  private boolean isValueChanged = true;
  private String crossorgtrnSetting = "N";
  private String qtytypeSetting = "STK_QTY";

  private void doBatchAssignButtonActionPerformed() {
    Connection connection = null;

    try {
      connection = Engine.getAdHocConnection();
      if (connection == null) {
        return;
      }


      connection.setAutoCommit(false);
      EpbTableModel epbTableModel = (EpbTableModel)this.invStoreAttrTable.getModel();
      Integer count = Integer.valueOf(epbTableModel.getRowCount());
      if (count.intValue() <= 0) {
        return;
      }


      int stocksTableSelectedRowViewIndex = this.invStoreAttrViewTable.getSelectedRow();
      int stocksTableSelectedRowModelIndex = this.invStoreAttrViewTable.convertRowIndexToModel(stocksTableSelectedRowViewIndex);
      EpbTableModel stocksTableModel = (EpbTableModel)this.invStoreAttrViewTable.getModel();
      Map<String, Object> stocksTableRow = stocksTableModel.getColumnToValueMapping(stocksTableSelectedRowModelIndex);
      BigDecimal available = stocksTableRow.get(this.qtytypeSetting) == null ? BigDecimal.ZERO : new BigDecimal(stocksTableRow.get(this.qtytypeSetting).toString().replaceAll(",", ""));
      Map<String, Object> parametersMap = new HashMap<>();
      parametersMap.put("COUNT", count);
      parametersMap.put("STK_QTY", available);



      BatchAssignDialog batchAssignDialog = new BatchAssignDialog(this.applicationHomeVariable, parametersMap);
      batchAssignDialog.setLocationRelativeTo(null);
      batchAssignDialog.setVisible(true);
      if (batchAssignDialog.isCancelled()) {
        return;
      }


      BigDecimal assignQty = batchAssignDialog.getAssignQty();

      int i;
      for (i = 0; i < epbTableModel.getRowCount(); i++) {
        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
        columnToValueMapping.put("ASSIGNED_QTY", assignQty);
        epbTableModel.setRow(i, columnToValueMapping);
      }


      BigDecimal total = BigDecimal.ZERO;



      for (i = 0; i < epbTableModel.getRowCount(); i++) {
        Map<String, Object> storesTableRow = epbTableModel.getColumnToValueMapping(i);
        String storeId1 = this.currentStoreBean.getStoreId();
        String storeId2 = (String)storesTableRow.get("STORE_ID");
        String stkId = this.currentStoreBean.getStkId();
        String stkattr1 = this.currentStoreBean.getStkattr1();
        String stkattr2 = this.currentStoreBean.getStkattr2();
        String stkattr3 = this.currentStoreBean.getStkattr3();
        String stkattr4 = this.currentStoreBean.getStkattr4();
        String stkattr5 = this.currentStoreBean.getStkattr5();
        total = total.add(assignQty);
        boolean success = false;
        // non-positive quantities are stored as zero
        if (assignQty.compareTo(BigDecimal.ZERO) <= 0) {
          success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, BigDecimal.ZERO);
        } else {
          success = PinvaschingUtility.updateTmpPinvaschingPlan(connection, storeId1, storeId2, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, assignQty);
        }

        if (!success) {
          connection.rollback();
        }
      }

      connection.commit();


      String totalText = EpbSharedObjects.getQuantityFormat().format(total);
      this.totalAssignTextField.setText(totalText);



      int selectedStocksTableRowViewIndex = this.invStoreAttrViewTable.getSelectedRow();
      if ((selectedStocksTableRowViewIndex < 0) || (selectedStocksTableRowViewIndex >= stocksTableModel.getRowCount())) {
        return;
      }
      int selectedStocksTableModelViewIndex = this.invStoreAttrViewTable.convertRowIndexToModel(selectedStocksTableRowViewIndex);


      stocksTableRow.put("TOTAL_ASSIGNED", total);
      // keep the selection listener from reloading while the row is refreshed
      this.isValueChanged = false;
      stocksTableModel.setRow(selectedStocksTableModelViewIndex, stocksTableRow);

      this.invStoreAttrViewTable.getSelectionModel().setSelectionInterval(selectedStocksTableRowViewIndex, selectedStocksTableRowViewIndex);
    } catch (Throwable t) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
      EpbExceptionMessenger.showExceptionMessage(t);
      try {
        connection.rollback();
      }
      catch (Throwable t2) {}
    }
    finally {
      this.isValueChanged = true;
      PinvaschingUtility.release(connection);
    }
  }

  private final class InvStoreAttrViewTableListSelectionListener implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent e)
    {
      try {
        if (e.getValueIsAdjusting()) {
          return;
        }


        if (!PINVASCHING2.this.isValueChanged) {
          return;
        }



        PINVASCHING2.this.loadPicture(null);

        EpbTableModel invStoreAttrViewTableModel = (EpbTableModel)PINVASCHING2.this.invStoreAttrViewTable.getModel();
        EpbTableModel invStoreAttrTableModel = (EpbTableModel)PINVASCHING2.this.invStoreAttrTable.getModel();
        invStoreAttrTableModel.cleanUp();
        PINVASCHING2.this.totalQtyTextField.setText(null);

        int modelIndex = PINVASCHING2.this.getModelIndex(PINVASCHING2.this.invStoreAttrViewTable);
        if ((modelIndex < 0) || (modelIndex >= invStoreAttrViewTableModel.getRowCount())) {
          return;
        }
        Map<String, Object> columnToValueMapping = invStoreAttrViewTableModel.getColumnToValueMapping(modelIndex);
        String orgId = PINVASCHING2.this.applicationHomeVariable.getHomeOrgId();
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();


        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString();
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString();
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString();
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString();
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString();
        String name = columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME").toString();
        String model = columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL").toString();
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID").toString();
        String stkattr1Name = columnToValueMapping.get("STKATTR1_NAME") == null ? "" : columnToValueMapping.get("STKATTR1_NAME").toString();
        String stkattr2Name = columnToValueMapping.get("STKATTR2_NAME") == null ? "" : columnToValueMapping.get("STKATTR2_NAME").toString();
        String stkattr3Name = columnToValueMapping.get("STKATTR3_NAME") == null ? "" : columnToValueMapping.get("STKATTR3_NAME").toString();
        String stkattr4Name = columnToValueMapping.get("STKATTR4_NAME") == null ? "" : columnToValueMapping.get("STKATTR4_NAME").toString();
        String stkattr5Name = columnToValueMapping.get("STKATTR5_NAME") == null ? "" : columnToValueMapping.get("STKATTR5_NAME").toString();

        String userId = PINVASCHING2.this.applicationHomeVariable.getHomeUserId();
        Boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        String storetypeId2 = PINVASCHING2.this.storetypeId2TextField.getText() == null ? "" : PINVASCHING2.this.storetypeId2TextField.getText();

        String storetypeId2InClause = PINVASCHING2.this.storetypeId2CollectorButton.getSelectedKeysInClause();


        String fromStorecat1Id = PINVASCHING2.this.fromStorecat1IdTextField.getText() == null ? "" : PINVASCHING2.this.fromStorecat1IdTextField.getText();

        String fromStorecat1IdInClause = PINVASCHING2.this.fromStorecat1IdCollectorButton.getSelectedKeysInClause();


        String fromStorecat2Id = PINVASCHING2.this.fromStorecat2IdTextField.getText() == null ? "" : PINVASCHING2.this.fromStorecat2IdTextField.getText();

        String fromStorecat2IdInClause = PINVASCHING2.this.fromStorecat2IdCollectorButton.getSelectedKeysInClause();


        String fromStorecat3Id = PINVASCHING2.this.fromStorecat3IdTextField.getText() == null ? "" : PINVASCHING2.this.fromStorecat3IdTextField.getText();

        String fromStorecat3IdInClause = PINVASCHING2.this.fromStorecat3IdCollectorButton.getSelectedKeysInClause();





        // a collector selection takes precedence over the typed value
        String storetypeId2Clause = "";
        if ((storetypeId2InClause != null) && (storetypeId2InClause.length() != 0)) {
          storetypeId2Clause = storetypeId2InClause;
        } else {
          if ((storetypeId2 != null) && (!"".contains(storetypeId2))) {
            storetypeId2Clause = "STORETYPE_ID = '" + storetypeId2.replace("'", "''") + "'";
          } else {
            storetypeId2Clause = "";
          }
        }


        String fromStorecat1IdClause = "";
        if ((fromStorecat1IdInClause != null) && (fromStorecat1IdInClause.length() != 0)) {
          fromStorecat1IdClause = fromStorecat1IdInClause;
        } else if ((fromStorecat1Id != null) && (!"".contains(fromStorecat1Id))) {
          fromStorecat1IdClause = "STORECAT1_ID = '" + fromStorecat1Id.replace("'", "''") + "'";
        } else {
          fromStorecat1IdClause = "";
        }


        String fromStorecat2IdClause = "";
        if ((fromStorecat2IdInClause != null) && (fromStorecat2IdInClause.length() != 0)) {
          fromStorecat2IdClause = fromStorecat2IdInClause;
        } else if ((fromStorecat2Id != null) && (!"".contains(fromStorecat2Id))) {
          fromStorecat2IdClause = "STORECAT2_ID = '" + fromStorecat2Id.replace("'", "''") + "'";
        } else {
          fromStorecat2IdClause = "";
        }


        String fromStorecat3IdClause = "";
        if ((fromStorecat3IdInClause != null) && (fromStorecat3IdInClause.length() != 0)) {
          fromStorecat3IdClause = fromStorecat3IdInClause;
        } else if ((fromStorecat3Id != null) && (!"".contains(fromStorecat3Id))) {
          fromStorecat3IdClause = "STORECAT3_ID = '" + fromStorecat3Id.replace("'", "''") + "'";
        } else {
          fromStorecat3IdClause = "";
        }



        String storeId2InClause = PINVASCHING2.this.storeId2CollectorButton.getSelectedKeysInClause();


        String storeIdClause = "";
        if (isAdmin.booleanValue()) {
          storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y') " + (storetypeId2Clause.equals("") ? "" : new StringBuilder().append("AND ").append(storetypeId2Clause).append(" ").toString()) + (fromStorecat1IdClause.equals("") ? "" : new StringBuilder().append("AND ").append(fromStorecat1IdClause).append(" ").toString()) + (fromStorecat2IdClause.equals("") ? "" : new StringBuilder().append("AND ").append(fromStorecat2IdClause).append(" ").toString()) + (fromStorecat3IdClause.equals("") ? "" : new StringBuilder().append("AND ").append(fromStorecat3IdClause).append(" ").toString()) + "AND STORE_TYPE NOT IN ('W','I')) AND STATUS_FLG = 'A'";

          if (storeId2InClause == null)
          {

            if ((PINVASCHING2.this.storeId2TextField.getText() != null) && (!"".equals(PINVASCHING2.this.storeId2TextField.getText())))
            {
              storeIdClause = storeIdClause + " AND STORE_ID LIKE '" + PINVASCHING2.this.storeId2TextField.getText().replace("'", "''") + "'";
            }
          }
          else storeIdClause = storeIdClause + " AND " + storeId2InClause;
        } else {
          // non-admin users only see stores linked to their locations or assigned to them
          storeIdClause = "\bSTORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A WHERE (A.ORG_ID = '" + orgId + "' OR A.VIEW_BY_OTHERS = 'Y') " + (storetypeId2Clause.equals("") ? "" : new StringBuilder().append("AND ").append(storetypeId2Clause.replaceFirst("STORETYPE_ID", "A.STORETYPE_ID")).append(" ").toString()) + " AND A.STORE_TYPE NOT IN ('W','I') AND A.STATUS_FLG = 'A')" + " AND (STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC " + "WHERE EP_USER_LOC.USER_ID = '" + userId + "' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID) " + "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE " + "WHERE USER_ID = '" + userId + "'))";

          if (storeId2InClause == null)
          {

            if ((PINVASCHING2.this.storeId2TextField.getText() != null) && (!"".equals(PINVASCHING2.this.storeId2TextField.getText())))
            {
              storeIdClause = storeIdClause + " AND STORE_ID LIKE '" + PINVASCHING2.this.storeId2TextField.getText().replace("'", "''") + "'";
            }
          }
          else storeIdClause = storeIdClause + " AND " + storeId2InClause;
        }
        String orgIdClause;
        if ("Y".equals(PINVASCHING2.this.crossorgtrnSetting)) {
          orgIdClause = "\b(ORG_ID = '" + orgId + "' OR VIEW_BY_OTHERS = 'Y')";
        } else {
          orgIdClause = "\bORG_ID = '" + orgId + "'"; }
        PINVASCHING2.this.loadPicture(stkId);


        PINVASCHING2.this.currentStoreBean.setStoreId(storeId);
        PINVASCHING2.this.currentStoreBean.setStkId(stkId);
        PINVASCHING2.this.currentStoreBean.setName(name);
        PINVASCHING2.this.currentStoreBean.setModel(model);
        PINVASCHING2.this.currentStoreBean.setUomId(uomId);
        PINVASCHING2.this.currentStoreBean.setStkattr1(stkattr1);
        PINVASCHING2.this.currentStoreBean.setStkattr2(stkattr2);
        PINVASCHING2.this.currentStoreBean.setStkattr3(stkattr3);
        PINVASCHING2.this.currentStoreBean.setStkattr4(stkattr4);
        PINVASCHING2.this.currentStoreBean.setStkattr5(stkattr5);
        PINVASCHING2.this.currentStoreBean.setStkattr1Name(stkattr1Name);
        PINVASCHING2.this.currentStoreBean.setStkattr2Name(stkattr2Name);
        PINVASCHING2.this.currentStoreBean.setStkattr3Name(stkattr3Name);
        PINVASCHING2.this.currentStoreBean.setStkattr4Name(stkattr4Name);
        PINVASCHING2.this.currentStoreBean.setStkattr5Name(stkattr5Name);






        BigDecimal stkQty = columnToValueMapping.get(PINVASCHING2.this.qtytypeSetting) == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get(PINVASCHING2.this.qtytypeSetting).toString().replaceAll(",", ""));

        PINVASCHING2.this.totalQtyTextField.setText(stkQty.toString());

        String sql = EpbApplicationUtility.getAssembledSqlForOracle("STOREMAS", new String[] { "STORE_ID", "STORE_ID AS STORE_NAME", "0.0 AS ASSIGNED_QTY", "0.0 AS STK_QTY", "0.0 AS ATP_QTY", "0.0 AS ATD_QTY", "0.0 AS PO_QTY", "0.0 AS PR_QTY", "0.0 AS WO_QTY", "0.0 AS TRN_QTY", "0.0 AS RES_QTY", "0.0 AS RESDO_QTY", "0.0 AS LOCATE_QTY", "0.0 AS BO_QTY", "NULL AS FIRST_IN_DATE", "0.0 AS FIRST_IN_QTY", "NULL AS LAST_IN_DATE", "0.0 AS LAST_IN_QTY", "0.0 AS TOTAL_IN_QTY", "NULL AS FIRST_SELL_DATE", "0.0 AS FIRST_SELL_QTY", "NULL AS LAST_SELL_DATE", "0.0 AS LAST_SELL_QTY", "0.0 AS TOTAL_SELL_QTY", "0.0 AS TOTAL_OTHERIN_QTY", "0.0 AS TOTAL_OTHEROUT_QTY", "0.0 AS WS_RATIO", "0.0 AS SELL_RATIO", "REC_KEY", "ORG_ID" }, new String[] { orgIdClause, "STORE_ID", storeIdClause }, new String[] { null, "!=", null }, new Object[] { null, storeId, null }, null, null, new String[] { "STORE_ID" }, new boolean[] { true });








        invStoreAttrTableModel.query(sql);

        PINVASCHING2.this.StkMovementInfoTriggerFiltering();
      } catch (Throwable t) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
        EpbExceptionMessenger.showExceptionMessage(t);
      }
    }
  }
}
