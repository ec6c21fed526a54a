package com.solrolin.app.voun.ui;

import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import javax.swing.JTable;

public class VOUN extends javax.swing.JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private Voumas componentBindingSource;
    
    public JTable vouclrTable;
    
    public JTable voulineTable;
    
    public JTable voulineanaTable;
    
    public JTable voutaxTable;
    
    /**
     * Looks up the tax rate for the row's TAX_ID in the home organisation, as of the document
     * date. It returns null when TAX_ID is absent or is not a String. Any failure is logged and
     * shown to the user, and the method then returns null, so callers must handle a null result.
     */
    private java.math.BigDecimal getTaxRate(java.util.Map<String,Object> columnToValueMapping) {
        
        
        try {
            
            final String orgId;
            final java.util.Date date;
            final String taxId;
            java.math.BigDecimal result;
            
            orgId = applicationHomeVariable.getHomeOrgId();
            // falls back to today when the document date is not set
            date = (EpbBeansUtility.parse(componentBindingSource, "docDate") instanceof java.util.Date) ? ((java.util.Date)EpbBeansUtility.parse(componentBindingSource, "docDate")) : new java.util.Date();
            // A TAX_ID of any type other than String is treated as absent, and then no lookup is
            // made.
            taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? ((String)columnToValueMapping.get("TAX_ID")) : null;
            result = (taxId == null) ? null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            
            
            return result;
            
            
        } catch (Throwable t) {
            
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
            
            
        }
        
        
    }
    
    /**
     * Returns account name, currency, control account and account type, or an array of nulls when not found.
     */
    private String[] getAccountInformation(java.util.Map<String,Object> columnToValueMapping) {
        
        
        java.sql.PreparedStatement preparedStatement;
        java.sql.ResultSet resultSet;
        
        
        preparedStatement = null;
        resultSet = null;
        
        
        try {
            
            
            String accId;
            String orgId;
            java.sql.Connection sharedConnection;
            String sql;
            String[] accountInformation;
            
            
            // The cast fails if ACC_ID holds a value that is not a String, and the method then
            // falls through to the four-null result.
            accId = (String)columnToValueMapping.get("ACC_ID");
            orgId = applicationHomeVariable.getHomeOrgId();
            // The shared connection is only borrowed and is not closed here. Only the statement
            // and the result set are released.
            sharedConnection = com.solrolin.epbdtm.engine.Engine.getSharedConnection();
            sql = "SELECT ACC_NAME, CURR_ID, CONT_ACC, ACC_TYPE FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?";
            preparedStatement = sharedConnection.prepareStatement(sql, java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setString(1, accId);
            preparedStatement.setString(2, orgId);
            resultSet = preparedStatement.executeQuery();
            
            
            // Only the first matching row is used, even when ACC_ID and ORG_ID match more than one
            // row.
            if (resultSet != null && resultSet.next()) {
                
                
                String accName;
                String currId;
                String contAcc;
                String accType;
                
                accName = resultSet.getString(1);
                currId = resultSet.getString(2);
                contAcc = resultSet.getString(3);
                accType = resultSet.getString(4);
                
                accountInformation = new String[] { accName, currId, contAcc, accType };
                
                
            } else {
                
                
                accountInformation = new String[4];
                
                
            }
            
            
            return accountInformation;
            
            
        } catch (Throwable t) {
            
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[4];
            
            
        } finally {
            
            
            // The result set is closed before the statement that produced it. Either argument may
            // be null, because release ignores anything that is not a ResultSet or a Statement.
            release(resultSet);
            release(preparedStatement);
            
            
        }
        
        
    }
    
    /**
     * Closes a ResultSet or a Statement and ignores any other value, including null. A failure
     * while closing is logged and shown to the user, but it is not rethrown, so cleanup in a
     * finally block never replaces the original outcome.
     */
    private void release(Object resource) {
        
        
        try {
            
            
            if (resource instanceof java.sql.ResultSet) {
                
                
                ((java.sql.ResultSet)resource).close();
                
                
            } else if (resource instanceof java.sql.Statement) {
                
                
                ((java.sql.Statement)resource).close();
                
                
            }
            
            
        } catch (Throwable t) {
            
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            
            
        }
        
        
    }
    
    /**
     * Reloads the line table for the selected voucher, ordered by LINE_NO. It does nothing when
     * the reference map is null or its REC_KEY is not a BigDecimal, so the table keeps its old
     * rows in that case.
     */
    private void doFactualQueryForVoulineOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
                // The old rows are cleared before the SQL is built. If assembly then returns null,
                // the table is left empty rather than showing rows from the previous voucher.
                epbTableModel.cleanUp();
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOULINE",new String[]{"LINE_NO","ACC_TYPE","ACC_ID","ACC_ID AS ACC_NAME","DESCRIPTION","ITEM_REF","CURR_ID","CURR_RATE","CURR_DR","DR","CURR_CR","CR","REMARK","BASELINE_DATE","TERM_ID","TERM_ID AS TERM_NAME","TERMS","DUE_DATE","PAY_ID","PAY_ID AS PAY_NAME","PAY_REF","TAX_ID","TAX_ID AS TAX_NAME","TAX_RATE","CURR_SRC_AMT","SRC_AMT","CONT_ACC","CONT_ACC AS CONT_ACC_NAME","REF_ID","REF_SRC","REF_REC_KEY","EMP_ID","EMP_ID AS EMP_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","DEPT_ID","DEPT_ID AS DEPT_NAME","CS_ID","CS_ID AS CS_NAME","ANA_ID1","ANA_ID1 AS ANA_NAME1","ANA_ID2","ANA_ID2 AS ANA_NAME2","ANA_ID3","ANA_ID3 AS ANA_NAME3","ANA_ID4","ANA_ID4 AS ANA_NAME4","ANA_ID5","ANA_ID5 AS ANA_NAME5","ANA_ID6","ANA_ID6 AS ANA_NAME6","ANA_ID7","ANA_ID7 AS ANA_NAME7","ANA_ID8","ANA_ID8 AS ANA_NAME8","ANA_ID9","ANA_ID9 AS ANA_NAME9","ANA_ID10","ANA_ID10 AS ANA_NAME10","REF1","REF2","REF3","REF4","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","BLOCK_FLG","CHK_DATE","COST_ID","COST_ID AS COST_NAME","ITEM_DATE","UOM_QTY","UOM_ID","UOM_ID AS UOM_NAME ","UNIT_PRICE","LAST_PRICE","LINE_TOTAL","STK_ID","STK_ID AS STK_NAME","REF_DATE"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"LINE_NO"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                epbTableModel.query(sql);
            }
            
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);

            
            EpbExceptionMessenger.showExceptionMessage(t);
            
        }
        
    }
    
    /**
     * Reloads the analysis rows under the selected line, ordered by REC_KEY. It follows the same
     * null-key and cleanup rules as the line reload.
     */
    private void doFactualQueryForVoulineanaOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) voulineanaTable.getModel();
                epbTableModel.cleanUp();
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOULINEANA",new String[]{"ANA_ID1","ANA_ID1 AS ANA_NAME1","ANA_ID2","ANA_ID2 AS ANA_NAME2","ANA_ID3","ANA_ID3 AS ANA_NAME3","ANA_ID4","ANA_ID4 AS ANA_NAME4","ANA_ID5","ANA_ID5 AS ANA_NAME5","ANA_ID6","ANA_ID6 AS ANA_NAME6","ANA_ID7","ANA_ID7 AS ANA_NAME7","ANA_ID8","ANA_ID8 AS ANA_NAME8","ANA_ID9","ANA_ID9 AS ANA_NAME9","ANA_ID10","ANA_ID10 AS ANA_NAME10","AMT","CURR_AMT","DEPT_ID","DEPT_ID AS DEPT_NAME","EMP_ID","EMP_ID AS EMP_NAME","PROJ_ID","PROJ_ID AS PROJ_NAME","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY","COST_ID","COST_ID AS COST_NAME"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"REC_KEY"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                
                epbTableModel.query(sql);
            }
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }
    
    /**
     * Reloads the tax rows for the selected voucher, ordered by REC_KEY. It follows the same
     * null-key and cleanup rules as the line reload.
     */
    private void doFactualQueryForVoutaxOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) voutaxTable.getModel();
                epbTableModel.cleanUp();
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOUTAX",new String[]{"ACC_ID","ACC_NAME","ACC_TYPE","TAX_ID","TAX_RATE","CURR_ID","CURR_RATE","CURR_AMT","AMT","DESCRIPTION","REF_DATE","SRC_CURR_AMT","SRC_AMT","TAX_INV_NO","TAX_SIGN","TAX_REF","TAX_REF1","TAX_REF2","TAX_REF3","TAX_REF4","REMARK","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"REC_KEY"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                
                epbTableModel.query(sql);
            }
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }
    
    /**
     * Reloads the clearing rows for the selected voucher, ordered by REC_KEY. It follows the same
     * null-key and cleanup rules as the line reload.
     */
    private void doFactualQueryForVouclr(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.math.BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof java.math.BigDecimal) ? ((java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY")) : null;
            if (recKey != null) {
                EpbTableModel epbTableModel = (EpbTableModel) vouclrTable.getModel();
                epbTableModel.cleanUp();
                String sql = EpbApplicationUtility.getAssembledSqlForOracle("VOUCLR",new String[]{"ACC_ID","ACC_ID AS ACC_NAME","ACC_TYPE","CLR_CONT_ACC","CLR_CURR_ID","CLR_CURR_AMT","CLR_AMT","CLR_DATE","CLR_REC_KEY","DRCR_SIGN","OFF_CONT_ACC","OFF_CURR_ID","OFF_CURR_AMT","OFF_AMT","OFF_REC_KEY","ORG_ID","CREATE_DATE","CREATE_USER_ID","LASTUPDATE","LASTUPDATE_USER_ID","MAIN_REC_KEY","MAS_REC_KEY","REC_KEY"},new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null,null,new String[] {"REC_KEY"},new boolean[] {true});
                if (sql == null) {
                    return;
                }
                
                epbTableModel.query(sql);
            }
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
    }
    
    
    
    /**
     * Builds default values for a new voucher line. On any failure, including a null reference map
     * or a REC_KEY that is not a BigDecimal, the error is shown and an empty map is returned.
     */
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVoulineOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<>();
            // For a line, both MAIN_REC_KEY and MAS_REC_KEY come from the parent's REC_KEY. An
            // analysis row instead takes MAIN_REC_KEY from the parent's MAIN_REC_KEY.
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Temporary keys are the negated current time in milliseconds, so they are always
            // negative and sort apart from positive stored keys. Two lines created within the same
            // millisecond get the same key.
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            Character accType = new Character('G');
            Character blockFlg = new Character('N');
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            java.math.BigDecimal currRate = java.math.BigDecimal.ONE;
            // The next line number is taken from the rows already loaded in the line table, so it
            // must be read before anything is added to that table.
            java.math.BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(voulineTable, "LINE_NO");
            // The voucher header description is copied onto the new line as its default text.
            String description = (String)EpbBeansUtility.parse(componentBindingSource, "description");
            
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ACC_TYPE", accType);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("DESCRIPTION", description);
            columnToValueMapping.put("BLOCK_FLG", blockFlg);
            // The unit quantity starts at one, so a new line counts as a single unit until it is
            // edited.
            columnToValueMapping.put("UOM_QTY", java.math.BigDecimal.ONE);
            
            
            // pre-fill the new line with the amount that balances existing debits and credits
            final EpbTableModel epbTableModel;
            java.util.Map<String,Object> currColumnToValueMapping;
            java.math.BigDecimal cr;
            java.math.BigDecimal dr;
            java.math.BigDecimal totalCr;
            java.math.BigDecimal totalDr;
            boolean isFind;
            
            
            epbTableModel = (EpbTableModel)voulineTable.getModel();
            totalCr = java.math.BigDecimal.ZERO;
            totalDr = java.math.BigDecimal.ZERO;
            isFind = false;
            
            
            // Each row's CR and DR may come back as formatted text, so commas are stripped before
            // parsing. A null cell counts as zero, and a value that still fails to parse throws
            // and sends the method to its empty-map result.
            for (int rowIndex = 0; rowIndex < epbTableModel.getRowCount(); rowIndex ++) {
                currColumnToValueMapping = epbTableModel.getColumnToValueMapping(rowIndex);
                cr = currColumnToValueMapping.get("CR") == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(currColumnToValueMapping.get("CR").toString().replaceAll(",", ""));
                dr = currColumnToValueMapping.get("DR") == null ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(currColumnToValueMapping.get("DR").toString().replaceAll(",", ""));
                totalCr = totalCr.add(cr);
                totalDr = totalDr.add(dr);
                isFind = true;
            }
            
            // The new line takes the side that is short. With totals DR 150.00 and CR 100.00 it
            // gets CR and CURR_CR of 50.00, and with DR 80 and CR 120 it gets DR and CURR_DR of
            // 40. When the totals are equal, or the table has no rows, no amount is set.
            if (isFind) {
                if (totalDr.compareTo(totalCr) > 0) {
                    columnToValueMapping.put("CR", totalDr.subtract(totalCr));
                    // The currency amount is set equal to the home amount here because this line
                    // defaults to the home currency at a rate of one.
                    columnToValueMapping.put("CURR_CR", totalDr.subtract(totalCr));
                } else if (totalCr.compareTo(totalDr) > 0) {
                    columnToValueMapping.put("DR", totalCr.subtract(totalDr));
                    columnToValueMapping.put("CURR_DR", totalCr.subtract(totalDr));
                }
            }
            
            
            
            return columnToValueMapping;
            
        } catch (Throwable t) {
            
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new java.util.HashMap<>();
            
        }
        
    }
    
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVoulineanaOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<String, Object>();
            // An analysis row hangs under a voucher line, so its master is that line's REC_KEY,
            // while its main key is carried down from the line's MAIN_REC_KEY.
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            
            return columnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new java.util.HashMap<String, Object>();
        }
        
    }
    
    /**
     * Builds default values for a new tax row: account type G, home currency at rate one, today's
     * reference date and a plus sign. On failure, an empty map is returned.
     */
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVoutaxOnlineCascadingModule(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<String, Object>();
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            Character accType = new Character('G');
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            java.math.BigDecimal currRate = new java.math.BigDecimal("1");
            // The reference date is the current time, not the voucher's document date.
            java.util.Date refDate = new java.util.Date();
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("ACC_TYPE", accType);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("REF_DATE", refDate);
            columnToValueMapping.put("TAX_SIGN", "+");
            
            return columnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new java.util.HashMap<String, Object>();
        }
        
    }
    
    /**
     * Builds default values for a new clearing row with only its keys set. On failure, an empty
     * map is returned.
     */
    private java.util.Map<String, Object> doGetFactualNewColumnToValueMappingForVouclr(java.util.Map<String, Object> referenceColumnToValueMapping) {
        
        try {
            
            java.util.Map<String, Object> columnToValueMapping = new java.util.HashMap<String, Object>();
            java.math.BigDecimal mainRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal masRecKey = (java.math.BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            java.math.BigDecimal recKey = new java.math.BigDecimal(System.currentTimeMillis() * -1L);
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            
            return columnToValueMapping;
        } catch (Throwable t) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new java.util.HashMap<String, Object>();
        }
        
    }
    

}
