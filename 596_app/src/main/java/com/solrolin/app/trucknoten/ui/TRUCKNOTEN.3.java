package com.solrolin.app.trucknoten.ui;

import com.bririren.pst.entity.Charge3pl;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Trucknotemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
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
import javax.swing.JTextField;

public class TRUCKNOTEN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField totalGrossWtTextField;
    public JTextField totalNetWtTextField;
    public JTextField totalVolumnTextField;
    public JTable trucknotechgTable;
    public JTable trucknotelineTable;
    
    private void doColumnUpdatedForTrucknoteline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            // Changes are made on a copy and written back in one go through setRow, so the map the
            // caller passed in is never altered.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // The three measure columns change no other column in the row; they only refresh the
            // totals shown below the table.
            if ("VOLUMN".equals(columnName)) {
                this.calculateTotals();
            }else if ("GROSS_WT".equals(columnName)) {
                this.calculateTotals();
            }else if ("NET_WT".equals(columnName)) {
                this.calculateTotals();
            }else if ("DCITY_ID".equals(columnName)) {
                // Each ID change copies the ID itself into its NAME column, which matches the "ID
                // AS NAME" aliases used when the lines are loaded.
                columnToValueMapping.put("DCITY_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DSTATE_ID".equals(columnName)) {
                columnToValueMapping.put("DSTATE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DCOUNTRY_ID".equals(columnName)) {
                columnToValueMapping.put("DCOUNTRY_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DZONE_ID".equals(columnName)) {
                columnToValueMapping.put("DZONE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("POD_ID".equals(columnName)) {
                columnToValueMapping.put("POD_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("USER_ID".equals(columnName)) {
                columnToValueMapping.put("USER_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }            
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doColumnUpdatedForTrucknotechg(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) trucknotechgTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("CHARGE_ID".equals(columnName)) {
                // The charge name lookup writes NAME into the copy before setRow, so the row and
                // its name are stored together.
                this.getChargeName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("DISC_CHR".equals(columnName)) {
                // DISC_NUM has to be put into the map before getNetPrice runs, because getNetPrice
                // reads the discount from the map and not from a parameter.
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);

                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);

                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("NET_PRICE".equals(columnName)) {
                BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);

                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForTrucknoteline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Loading needs the header's REC_KEY as a BigDecimal. Without it the method returns
            // before the table is cleared, so the rows already shown stay in place.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            // The table is cleared before the SQL is built. If no SQL comes back, the table is
            // left empty rather than keeping stale lines.
            epbTableModel.cleanUp();
            // Lines are selected by MAS_REC_KEY and sorted by LINE_NO and then REC_KEY, both
            // ascending, so rows with the same line number keep a fixed order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "TRUCKNOTELINE",
                    new String[]{
                        "LINE_NO",
                        "LINE_REF",
                        "NAME",
                        "CUST_REF",
                        "OUR_REF",
                        "V_FROM",
                        "V_TO",
                        "GROSS_WT",
                        "NET_WT",
                        "VOLUMN",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "SRC_CODE",
                        "SRC_CODE AS SRC_CODE_NAME",
                        "SRC_LOC_ID",
                        "SRC_REC_KEY",
                        "SRC_DOC_ID",
                        "ORI_REC_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "CONTAINER",
                        "PALLET_NO",
                        "CARTON",
                        "DADDR_NAME",
                        "DADDRESS1",
                        "DADDRESS2",
                        "DADDRESS3",
                        "DADDRESS4",
                        "DCITY_ID",
                        "DCITY_ID AS DCITY_NAME",
                        "DSTATE_ID",
                        "DSTATE_ID AS DSTATE_NAME",
                        "DCOUNTRY_ID",
                        "DCOUNTRY_ID AS DCOUNTRY_NAME",
                        "DPOSTALCODE",
                        "DPHONE",
                        "DFAX",
                        "DZONE_ID",
                        "DZONE_ID AS DZONE_NAME",
                        "POD_ID",
                        "POD_ID AS POD_NAME",
                        "POD_DATE",
                        "USER_ID",
                        "USER_ID AS USER_NAME"                                           
                    },
                    new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }            
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doFactualQueryForTrucknotechg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal) ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) trucknotechgTable.getModel();
            epbTableModel.cleanUp();
            // This uses the same pattern as the line query: the charges belonging to one header,
            // ordered by LINE_NO and then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "TRUCKNOTECHG",
                    new String[]{
                        "LINE_NO",
                        "CHARGE_ID",
                        "NAME",
                        "QTY",
                        "UOM",
                        "UOM AS UOM_NAME",
                        "LIST_PRICE",
                        "DISC_CHR",
                        "DISC_NUM",
                        "NET_PRICE",
                        "PROJ_ID",
                        "PROJ_ID AS PROJ_NAME",
                        "DEPT_ID",
                        "DEPT_ID AS DEPT_NAME",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY"                                                
                    },
                    new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey},
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }            
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    
    
    private String[] doGetFactualEditableColumnsForTrucknoteline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The key columns, the source columns and the NAME alias columns are left out, so only
            // the columns in this list can be edited in the grid.
            String[] result = {"LINE_NO", "LINE_REF", "NAME", "CUST_REF", "OUR_REF", "V_FROM", "V_TO", "GROSS_WT", "NET_WT", "VOLUMN", "REF1", "REF2", "REF3", "REF4",  "CONTAINER", "PALLET_NO", "CARTON", "DADDR_NAME", "DADDRESS1", "DADDRESS2", "DADDRESS3", "DADDRESS4", "DCITY_ID", "DSTATE_ID", "DCOUNTRY_ID", "DPOSTALCODE", "DPHONE", "DFAX", "DZONE_ID", "POD_ID", "POD_DATE", "USER_ID", "REMARK"};
            return result;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }    
    
    private String[] doGetFactualEditableColumnsForTrucknotechg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // DISC_NUM and the NAME alias columns are not editable; they are only set as side
            // effects of the edits handled in doColumnUpdatedForTrucknotechg.
            return new String[]{"LINE_NO", "CHARGE_ID", "NAME", "QTY", "UOM", "LIST_PRICE", "DISC_CHR", "NET_PRICE", "PROJ_ID", "DEPT_ID", "REF1", "REF2", "REF3", "REF4", "REMARK"};            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }    
    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForTrucknoteline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY are taken from the header's REC_KEY. A null header
            // mapping or a REC_KEY that is not a BigDecimal throws here, and the catch then
            // returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary REC_KEY is the current time in milliseconds made negative, so a new
            // row's key is always below zero, for example -1700000000000.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1l));
            // The line number comes from the rows already present in the line table's LINE_NO
            // column.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(trucknotelineTable, "LINE_NO");
        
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
    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForTrucknotechg(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1l));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(trucknotechgTable, "LINE_NO");
            BigDecimal listPrice = new BigDecimal("0");                                 
            BigDecimal netPrice = new BigDecimal("0");                     
            
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            
            String discChr = null;  
            BigDecimal discNum = null;
            // Only the exact setting value "B" selects the first branch. The null and empty checks
            // only guard that comparison, and any other value, including a missing setting, falls
            // to the 0% default.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {   
                // DISC_CHR and DISC_NUM are always set as a matching pair, "100%" with 100 or "0%"
                // with 0, so the row starts out consistent with what getDiscNum would parse from
                // the text.
                discChr = "100%";     
                discNum = new BigDecimal("100");   
            } else {    
                discChr = "0%";      
                discNum = new BigDecimal("0");    
            }            
           
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);   
            // A new charge line starts with a quantity of one and zero prices. Together with the
            // discount chosen above, this means NET_PRICE stays 0 until a price is entered.
            columnToValueMapping.put("QTY", BigDecimal.ONE);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice); 
            columnToValueMapping.put("DISC_CHR", discChr);  
            columnToValueMapping.put("DISC_NUM", discNum); 

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }
    
    /**
     * A new header starts with status 'A' and print flag 'N', and takes its organisation,
     * location, user, employee and department from the home variables. The document date is set to
     * the current time.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
          Trucknotemas trucknotemas = new Trucknotemas();          
          trucknotemas.setOrgId(applicationHomeVariable.getHomeOrgId());
          trucknotemas.setLocId(applicationHomeVariable.getHomeLocId());          
          trucknotemas.setStatusFlg(new Character('A'));
          trucknotemas.setPrintFlg(new Character('N'));
          trucknotemas.setUserId(applicationHomeVariable.getHomeUserId());
          trucknotemas.setDocDate(new Date(System.currentTimeMillis()));
          trucknotemas.setEmpId(applicationHomeVariable.getHomeEmpId());
          trucknotemas.setDeptId(applicationHomeVariable.getHomeDeptId());           
          return trucknotemas;          
    }
        
  private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) trucknotelineTable.getModel();
            // With no lines the totals are blanked rather than shown as 0.
            if (epbTableModel.getRowCount() == 0) {
                totalGrossWtTextField.setText(null);
                totalNetWtTextField.setText(null);
                totalVolumnTextField.setText(null);
                return;
            }
            int lineCount = 0;
            BigDecimal totalGrossWt = new BigDecimal("0");
            BigDecimal totalVolumn = new BigDecimal("0");
            BigDecimal totalNtWt = new BigDecimal("0");
            
            
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    lineCount = i+1;
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);                 
                    
                    // Only values that are already BigDecimal are summed; anything else, including
                    // null or text, counts as zero. The value goes through toString with commas
                    // removed before being parsed again, so 1250.5 stays 1250.5.
                    BigDecimal grossWt = ((columnToValueMapping.get("GROSS_WT")instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("GROSS_WT").toString().replaceAll(",", "")) : new BigDecimal("0"));
                    BigDecimal netWt = ((columnToValueMapping.get("NET_WT")instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_WT").toString().replaceAll(",", "")) : new BigDecimal("0"));;
                    BigDecimal volumn = ((columnToValueMapping.get("VOLUMN") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("VOLUMN").toString().replaceAll(",", "")) : new BigDecimal("0"));
                    
                    totalGrossWt = totalGrossWt.add(grossWt);
                    totalVolumn = totalVolumn.add(volumn);  
                    totalNtWt = totalNtWt.add(netWt);                  
            }
            
            // The home currency row for the home organisation supplies the rounding point. It
            // falls back to 2 when the row is missing or its round point is null.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            int groundRound;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // Both weight totals use the quantity format, while the volume total uses the line
            // number format, so the two can show different numbers of decimals.
            String weightString = EpbSharedObjects.getQuantityFormat().format(totalGrossWt);
            String netWtString = EpbSharedObjects.getQuantityFormat().format(totalNtWt);
            String volumnString = EpbSharedObjects.getLineNumberFormat().format(totalVolumn);
            
            totalGrossWtTextField.setText(weightString);            
            totalNetWtTextField.setText(netWtString);
            totalVolumnTextField.setText(volumnString);

            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    
  
  private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // Both inputs must be BigDecimal, otherwise the result is null. The comma-stripping
            // round trip matches the one used in calculateTotals.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            // If either the list price or the discount is missing, the net price is cleared
            // instead of being computed.
            BigDecimal netPrice = listPrice == null || discNum == null ? null : Calculator.getNetPrice(listPrice, discNum);
            return netPrice;
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }  
  
  private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            // Only a String discount is read; any other type, or a missing value, gives a null
            // DISC_NUM.
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }  
  
  private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            // The text is parsed to a number and then rebuilt with a trailing "%", so the result
            // always has the form "<number>%".
            BigDecimal discNum = this.getDiscNum(columnToValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
   
  private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;

            // Prices that are missing or not BigDecimal reach the calculator as null.
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);

            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private void getChargeName(Map<String, Object> columnToValueMapping) {
        try {
            String chargeId = columnToValueMapping.get("CHARGE_ID") instanceof String ? (String) columnToValueMapping.get("CHARGE_ID") : null;
            // A null or empty charge ID clears NAME to "", and so does an ID with no CHARGE3PL
            // row, so an old name never stays on the line.
            if (chargeId != null && !"".equals(chargeId)) {
                Charge3pl charge3pl = (Charge3pl) EpbApplicationUtility.getSingleEntityBeanResult(Charge3pl.class, "SELECT * FROM CHARGE3PL WHERE CHARGE_ID = ? ", Arrays.asList(new Object[]{chargeId}));
                if (charge3pl != null) {
                    columnToValueMapping.put("NAME", charge3pl.getName());
                } else {
                    columnToValueMapping.put("NAME", "");
                }
            } else {
                columnToValueMapping.put("NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
