package com.solrolin.app.sast.ui;

import com.bririren.pst.entity.EpCart;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

public class SAST extends JInternalFrame implements EpbApplication{
   //<editor-fold  defaultstate="collapsed" desc="EpbApplication implementation">
   private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
   /**
    * A positive value caps how many history rows are returned; zero or null means no cap.
    */
   private BigDecimal maxHistory = new BigDecimal("10");
   //</editor-fold>

   //<editor-fold  defaultstate="collapsed" desc="Inner Classes">
   private final class FilteringThread extends Thread{
      public void run(){
         System.out.println("THREAD STARTED");
         try{
            // Polls every 500 ms until scheduleStop is called; any Throwable escaping the loop
            // also ends the thread.
            while(true){
               sleep(500);
               if(isStopScheduled){
                  break;
               }
               filter();
            }
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         } finally{
            System.out.println("THREAD FINISHED");
         }
      }

      private void filter(){
         try{
            // Nothing has been typed yet, so there is nothing to filter.
            if(filteringStrings.isEmpty()){return;}
            String filteringString = filteringStrings.get(0);
            // Only the newest string at index 0 is used and older entries stay in the vector; a
            // string equal to the last one handled is skipped so the table is not cleared and
            // refilled while the text is unchanged.
            if(cachedFilteringString.equals(filteringString)){return;}
            //Start actual filtering process
            System.out.println("CLEARING TABLE");
            EpbTableModel epbTableModel = (EpbTableModel)stkmasTable.getModel();
            epbTableModel.cleanUp();
            cachedFilteringString = new String(filteringString);
            // The table stays cleared for blank input; the cached value is set first so the same
            // blank text is not handled again.
            if(cachedFilteringString.trim().length() == 0){return;}
            System.out.println("FILLING TABLE");
            String filteringQueryString = buildSql(cachedFilteringString);
            System.out.println("FilteringString:" + filteringQueryString);
            // buildSql returning an empty string means there is nothing to query; the table is
            // left empty.
            if("".equals(filteringQueryString)){
                return;
            }
            epbTableModel.query(filteringQueryString);
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         }
      }

      /**
       * The stop takes effect on the next tick, up to 500 ms later, and is never reset, so the
       * thread cannot be restarted.
       */
      private void scheduleStop(){
         isStopScheduled = true;
      }

      private final Vector<String> filteringStrings = new Vector<String>();
      private String cachedFilteringString = "";
      private boolean isStopScheduled = false;
   }

    
   private final class SearchTextFieldKeyAdapter extends KeyAdapter{
      public void keyPressed(KeyEvent e){
         try{
            if(e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN){return;}
            // Arrow keys are ignored while the filtering thread is alive, so the table is not
            // navigated while a refill may be under way.
            if(filteringThread.isAlive()){return;}
            if(stkmasTable.getRowCount() == 0){return;}
            // Nothing to move when every row is already selected.
            if(stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()){return;}
            if(stkmasTable.getSelectedRowCount() == 0){
               // With nothing selected, up starts at the last row and down at the first.
               int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0);
               stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
            }else{
               // Adding the row count before the modulo keeps the index non-negative when moving
               // up from row 0, so selection wraps: with 5 rows, up from 0 gives (0 - 1 + 5) % 5 =
               // 4 and down from 4 gives 0.
               int selectedRowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
               stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
            }
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         }
      }
   }

   //<editor-fold defaultstate="collapsed" desc="Sales History">
   private void refreshEpCart(boolean boolQueryData){
      try{
         EpbTableModel epbTableModel = (EpbTableModel)epCartTable.getModel();
         epbTableModel.cleanUp();
         String queryClause;
         if(boolQueryData){
            // The leading backspace character is part of the clause format passed to
            // getAssembledSqlForOracle and must stay.
            queryClause = "\b"+"ORG_ID = '" + escapeLiteral(applicationHomeVariable.getHomeOrgId()) + "'";
         }else{
            // 1=2 matches no rows, giving the cart table its columns with no data.
            queryClause = "\b"+"1=2";
         }
         String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                 "EP_CART",
                 new String[]{"STK_ID","NAME","MODEL","UOM_QTY","UOM","NET_PRICE","STKATTR1_ID","STKATTR1","STKATTR2_ID","STKATTR2","STKATTR3_ID","STKATTR3","STKATTR4_ID","STKATTR4","STKATTR5_ID","STKATTR5","UNIT_WEIGHT","UNIT_WEIGHT_UOM","VOLUMN","UOM_ID","UOM_RATIO","STK_QTY","DISC_CHR","DISC_NUM","LIST_PRICE","MIN_PRICE","COST_PRICE","LINE_TYPE","CURR_ID","CUSTSUPP_ID","CUSTSUPP_NAME","ORG_ID","PLU_ID","USER_ID","CREATE_DATE","REC_KEY"},
                 new String[]{queryClause},
                 new String[]{null},
                 new Object[]{null},
                 null,
                 null,
                 new String[]{"STK_ID"},
                 new boolean[]{true});
         epbTableModel.query(sql);
      } catch(Throwable throwable){
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
         EpbExceptionMessenger.showExceptionMessage(throwable);
      }
   }

   private String getSalesHistorySql(String stkId){
     return getSalesHistorySql(true, stkId);
   }
   private String getSalesHistoryForNoCodeSql(String stkName){
     return getSalesHistorySql(false, stkName);
   }
   private String getSalesHistorySql(boolean isStkItem, String id){
      String appCode = "";
      if(isStkItem){
        // Tab order must match this list: SO, quotation, DO, invoice, RNC, CRN and DRN.
        if(salesHistorytabbedPane.getSelectedIndex() == 0){
           appCode = "SON";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 1){
           appCode = "QUOTN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 2){
           appCode = "DNN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 3){
           appCode = "INVN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 4){
           appCode = "RNCN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 5){
           appCode = "CRNN";
        } else if(salesHistorytabbedPane.getSelectedIndex() == 6){
           appCode = "DRNN";
        }
      } else {
        if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 0){
           appCode = "SON";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 1){
           appCode = "QUOTN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 2){
           appCode = "DNN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 3){
           appCode = "INVN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 4){
           appCode = "RNCN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 5){
           appCode = "CRNN";
        } else if(salesHistoryNoCodetabbedPane.getSelectedIndex() == 6){
           appCode = "DRNN";
        }
      }
      String orgId = applicationHomeVariable.getHomeOrgId();
      String custId = componentBindingSourceEpCart.getCustsuppId();
      String currId = componentBindingSourceEpCart.getCurrId();
      // ID must not NULL
      if(appCode == null || appCode.equals("")||(isStkItem && (id == null || currId == null || id.length() == 0 || currId.length() == 0))||( (!isStkItem) && (currId == null ||  currId.length() == 0)) ){
         return "";
      }
        // Both lookups must follow the same appCode order, and unknown codes fall back to the SO
        // tables.
        String masTable = appCode.equals("SON") ? "SOMAS" : appCode.equals("QUOTN") ? "QUOTMAS" :
           appCode.equals("DNN") ? "DOMAS" : appCode.equals("INVN") ? "INVMAS" : appCode.equals("RNCN") ? "RNCMAS" :
           appCode.equals("CRNN") ? "CRNMAS" : appCode.equals("DRNN") ? "DRNMAS" : "SOMAS";
        String lineTable = appCode.equals("SON") ? "SOLINE" : appCode.equals("QUOTN") ? "QUOTLINE" :
           appCode.equals("DNN") ? "DOLINE" : appCode.equals("INVN") ? "INVLINE" : appCode.equals("RNCN") ? "RNCLINE" :
           appCode.equals("CRNN") ? "CRNLINE" : appCode.equals("DRNN") ? "DRNLINE" : "SOLINE";
        String sql = "SELECT A.DOC_DATE AS DOC_DATE,"
           + "A.DOC_ID AS HEADER_DOC_ID,"
           + "B.STK_ID, B.NAME AS STK_NAME, (CASE WHEN B.REF_REC_KEY IS NULL THEN B.UOM_QTY ELSE (SELECT UOM_QTY*B.UOM_QTY FROM " + lineTable+ " WHERE REC_KEY = B.REF_REC_KEY) END) AS UOM_QTY,"
           + "B.UOM AS UOM,"
           + "B.NET_PRICE AS NET_PRICE,"
           + "B.LIST_PRICE AS LIST_PRICE,"
           + "B.DISC_CHR AS DISC_CHR,"
           + "B.DISC_NUM AS DISC_NUM,"
           + "B.UOM_ID AS UOM_ID,"
           + "B.UNIT_WEIGHT AS UNIT_WEIGHT,"
           + "B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,"
           + "(CASE WHEN B.REF_REC_KEY IS NULL THEN B.STK_QTY ELSE (SELECT UOM_QTY*B.STK_QTY FROM " + lineTable+ " WHERE REC_KEY = B.REF_REC_KEY) END) AS STK_QTY,"
           + "B.UOM_RATIO AS UOM_RATIO,"
           + "A.USER_ID AS HEADER_USER_ID,"
           + "A.EMP_ID AS HEADER_EMP_ID,"
           + "A.CUST_ID AS CUST_ID, A.NAME AS NAME, A.LOC_ID AS LOC_ID, A.REC_KEY AS REC_KEY,"
           + "'" + appCode + "' AS APP_CODE," //Application code is MANDATORY
           + "A.STATUS_FLG AS STATUS_FLG, B.REMARK AS LINE_REMARK,"
           + "B.SRC_CODE AS SRC_CODE, B.SRC_DOC_ID AS SRC_DOC_ID, B.SRC_REC_KEY AS SRC_REC_KEY, B.SRC_LINE_REC_KEY AS SRC_LINE_REC_KEY,A.DLY_DATE AS DLY_DATE "
           + "FROM " + masTable + " A, " + lineTable + " B "
           + "WHERE A.REC_KEY = B.MAS_REC_KEY AND A.ORG_ID = '" + escapeLiteral(orgId) + "' "
           + "AND A.CUST_ID LIKE '" + (custId == null || "".equals(custId) ? "%" : escapeLiteral(custId)) + "' "
           + "AND A.CURR_ID LIKE '" + (currId == null || "".equals(currId) ? "%" : escapeLiteral(currId)) + "' "
           //STK_ID/NAME, single quotes escaped for the SQL literal
           + ( isStkItem ? "AND B.STK_ID = '" + id.replace("'", "''") + "'" : "AND B.STK_ID IS NULL " + ((id == null || id.length() == 0 || "%".equals(id)) ? "" : " AND UPPER(B.NAME) LIKE '" + id.replace("'", "''") + "'" ))
           + " ORDER BY A.DOC_DATE DESC";

        // The ROWNUM wrapper is applied outside the ORDER BY so the newest rows are kept; with
        // maxHistory 10 at most the 10 latest lines are returned. Zero, negative or null means no
        // limit.
        if(maxHistory != null && BigDecimal.ZERO.compareTo(maxHistory) < 0){
            sql = "SELECT * FROM ("+ sql + ") WHERE ROWNUM <= "+ maxHistory;
        }
      return sql;
   }

   /**
    * Doubles single quotes so the value can sit inside a SQL string literal; null stays null.
    */
   private static String escapeLiteral(String value){
      return value == null ? null : value.replace("'", "''");
   }

   private void doSalesTabStateChange(ChangeEvent e) {
      JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
      salesHistoryTriggerFiltering();
   }
   private void doSalesNoCodeTabStateChange(ChangeEvent e) {
      JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
      noCodeTriggerFiltering();
   }

   private final class SalesHistoryFilteringThread extends Thread {

      public void run(){
         System.out.println("THREAD STARTED");
         try{
            while(true){
               // Same 500 ms polling loop as FilteringThread, stopped by scheduleStop.
               sleep(500);
               if(isStopScheduled){
                  break;
               }
               filter();
            }
         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         } finally{
            System.out.println("THREAD FINISHED");
         }
      }

      private void filter(){
         try{
            if(filteringSqls.isEmpty()){return;}
            String currFilteringSql = filteringSqls.get(0);
            if(currFilteringSql == null){return;}
            // A repeat of the SQL last run is skipped, so reselecting the same item on the same
            // tab does not re-query; a failed query still counts as run because filteringSql is
            // set before querying.
            if(filteringSql.equals(currFilteringSql)){return;}
            //Start actual filtering process
            System.out.println("CLEARING TABLE");
            filteringSql = currFilteringSql;
            if(filteringSql == null){return;}
            EpbTableModel epbTableModel =null;
           // The target table is picked by the header table name in the SQL text; SOMAS is tested
           // first and an unmatched name falls back to the SO table, so a new document type needs
           // a branch here as well as in getSalesHistorySql.
           if(filteringSql.indexOf("SOMAS")>0)
             epbTableModel = (EpbTableModel)historyLineBeanTable.getModel();
           else if(filteringSql.indexOf("QUOTMAS")>0)
             epbTableModel = (EpbTableModel)quotTable.getModel();
            else if(filteringSql.indexOf("DOMAS")>0)
                epbTableModel = (EpbTableModel)doTable.getModel();
            else if(filteringSql.indexOf("INVMAS")>0)
                epbTableModel = (EpbTableModel)invTable.getModel();
            else if(filteringSql.indexOf("RNCMAS")>0)
                epbTableModel = (EpbTableModel)rncTable.getModel();
            else if(filteringSql.indexOf("CRNMAS")>0)
                epbTableModel = (EpbTableModel)crnTable.getModel();
            else if(filteringSql.indexOf("DRNMAS")>0)
                epbTableModel = (EpbTableModel)drnTable.getModel();
            else
                epbTableModel = (EpbTableModel)historyLineBeanTable.getModel();

            epbTableModel.query(filteringSql);

         } catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
         } finally{
            // The queue is always emptied after each pass, so only the newest request posted since
            // the last tick is run and older ones are dropped, whether or not the query succeeded.
            filteringSqls.clear();
         }
      }

      private void scheduleStop(){
         isStopScheduled = true;
      }

      private final Vector<String> filteringSqls = new Vector<String>();
      private String filteringSql = "";
      private boolean isStopScheduled = false;
   }

   private void salesHistoryTriggerFiltering(){
      try{
         int modelIndex = getModelIndex(epCartTable);
         Map<String,Object> columnToValueMapping = new HashMap<String,Object>();
         // The selected cart row is preferred; if no cart row is selected, the selected stock
         // master row is used.
         if (modelIndex != -1) {
            columnToValueMapping = ((EpbTableModel) epCartTable.getModel()).getColumnToValueMapping(modelIndex);
         } else {
            modelIndex = getModelIndex(stkmasTable);
            columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
         }

         if(columnToValueMapping == null){
            return;
         }
         // A row without STK_ID stops here, so items with no code never reach the coded history
         // query.
         String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
         if(stkId == null || stkId.equals("")){
            return;
         }

        String salesHistorySql = getSalesHistorySql(stkId);
        // The request is posted at index 0 for the sales history thread and is not run here; the
        // thread picks it up on its next 500 ms tick.
        salesHistoryFilteringThread.filteringSqls.add(0, salesHistorySql);
      } catch(Throwable throwable){
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
         EpbExceptionMessenger.showExceptionMessage(throwable);
      }
   }

   private final FilteringThread filteringThread = new FilteringThread();

   private final SalesHistoryFilteringThread salesHistoryFilteringThread = new SalesHistoryFilteringThread();
   private EpCart componentBindingSourceEpCart;
   //</editor-fold>
   
   private void triggerFiltering(){
      try{
         // With wildcard on, spaces become % and the text is wrapped in %, so "AB CD" becomes
         // "%AB%CD%"; text is upper-cased either way.
         String filteringString = (wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase());
         // Inserting at index 0 makes this the newest string for the filtering thread to pick up.
         filteringThread.filteringStrings.add(0, filteringString);
      } catch(Throwable throwable){
         Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
         EpbExceptionMessenger.showExceptionMessage(throwable);
      }
   }

   
   //</editor-fold>

   public JTable crnTable;
   public JTable doTable;
   public JTable drnTable;
   public JTable epCartTable;
   public JTable historyLineBeanTable;
   public JTable invTable;
   public JTable quotTable;
   public JTable rncTable;
   public JTabbedPane salesHistoryNoCodetabbedPane;
   public JTabbedPane salesHistorytabbedPane;
   public JTextField searchTextField;
   public JTable stkmasTable;
   public JCheckBox wildcardCheckBox;
}
