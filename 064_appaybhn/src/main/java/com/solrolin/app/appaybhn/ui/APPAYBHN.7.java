package com.solrolin.app.appaybhn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class APPAYBHN extends JInternalFrame implements EpbApplication {

//<editor-fold defaultstate="collapsed" desc=" Variables ">
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable appaydtlTable;
    public JTable appaylineTable;
    public JTable appayotherTable;
    public CurrencyComboBox bankCurrIdComboBox;   
    public JTextField bankCurrRateTextField;   
    public CurrencyComboBox currIdComboBox;   
    public JTextField currRateTextField;   
    public JTextArea descriptionTextArea;  
    public JXDatePicker docDateDatePicker;    
    //</editor-fold>

   
   
    private String[] doGetFactualEditableColumnsForAppaydtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only these columns may be edited on payment detail rows; every other column stays
            // read-only.
            String[] factualEditableColumns = new String[]{"LINE_NO", "DR_ACC_ID", "CURR_ID", "CURR_AMT", "BANK_CURR_ID", "BANK_CURR_AMT", "CHK_ID", "CHK_BANK_ACC", "CHK_TITLE", "CHK_BANK_ID", "DUE_DATE", "PROJ_ID", "DEPT_ID", "BLOCK_FLG", "AMT_SPELL", "SUB_BANK_ID","REMARK"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            // Any failure is logged and shown to the user. An empty array then means no column can
            // be edited.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }    

    private String[] doGetFactualEditableColumnsForAppayline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{"LINE_NO", "DESCRIPTION", "ITEM_REF", "CLR_CURR_OPEN_AMT", "REMARK", "REF_ID", "REF1", "REF2", "REF3", "REF4"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }    

    private String[] doGetFactualEditableColumnsForAppayother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{"LINE_NO", "ACC_TYPE", "ACC_ID", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "REMARK", "BASELINE_DATE", "TERM_ID", "TERMS", "DUE_DATE", "PAY_ID", "PAY_REF", "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC", "REF_ID", "EMP_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }    

    private String[] doGetFactualEditableColumnsForAppaytax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] factualEditableColumns = new String[]{"ACC_ID", "ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "SRC_CURR_AMT", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4","REMARK"};
        
            return factualEditableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }    


    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppaydtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A negative key taken from the current time marks the row as new and not yet saved.
            // Two rows created within the same millisecond would get the same key. Example:
            // 1700000000000 ms gives -1700000000000.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The same row-count rule applies here. The currency and bank currency are copied from
            // the header combo boxes, which must have a selection, or toString throws.
            BigDecimal lineNo = new BigDecimal(appaydtlTable.getRowCount() + 1);                
            String currId = currIdComboBox.getSelectedItem().toString();
            String bankcurrId = bankCurrIdComboBox.getSelectedItem().toString();
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("HOME_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("BANK_CURR_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("BANK_HOME_AMT", BigDecimal.ZERO);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("BANK_CURR_ID", bankcurrId);
            // All amounts start at zero and the block flag at 'N' so the row never carries nulls
            // into the later calculations.
            columnToValueMapping.put("BLOCK_FLG",  new Character('N')); 

            return columnToValueMapping;
        } catch (Throwable throwable) {
            // On failure an empty map is returned, so the new row gets no defaults.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppayline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
             // The next line number is taken from the table's LINE_NO column by the shared
             // utility. The sibling tables use the row count plus one instead.
             BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(appaylineTable,"LINE_NO");
            // Clearing lines start in home currency at rate 1, so amounts are one-to-one until
            // changed.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");

            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);  

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppayother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number is the row count plus one. After rows are deleted this can repeat an
            // existing LINE_NO. Example: rows 1 and 3 left gives 3.
            BigDecimal lineNo = new BigDecimal(appayotherTable.getRowCount() + 1);                
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            // New other-lines default to account type "G" and copy the header description.
            String accType = "G";
            String description = descriptionTextArea.getText();
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate); 
            columnToValueMapping.put("ACC_TYPE", "G");
            columnToValueMapping.put("DESCRIPTION", description);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }    

    private Map<String, Object> doGetFactualNewColumnToValueMappingForAppaytax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = (String) referenceColumnToValueMapping.get("CURR_ID");
            {
                // A tax line inherits the parent's currency; only a null or empty CURR_ID falls
                // back to the home currency.
                if (currId == null || currId.length() == 0) {
                    currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                }
            }
            BigDecimal currRate = (BigDecimal) referenceColumnToValueMapping.get("CURR_RATE");
            {
                // When no rate comes from the parent, the rate for today's date is looked up. The
                // document date is not used here.
                if (currRate == null) {
                currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, new Date());
                }
            }
            BigDecimal currAmt = (BigDecimal) referenceColumnToValueMapping.get("CURR_AMT");
            Character taxSign = new Character('+');
            // AMT is prefilled only for home-currency lines, where the home amount equals the
            // foreign amount. For other currencies AMT is left unset.
            if (currRate != null && currAmt != null) {
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    columnToValueMapping.put("AMT", currAmt);
                }
            }

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("CURR_AMT", currAmt);
            columnToValueMapping.put("TAX_SIGN", taxSign);
            // REF_DATE defaults to the moment the row is created.
            columnToValueMapping.put("REF_DATE", new Date());
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private BigDecimal getClrOpenAmt(Map<String, Object> columnToValueMapping) {
        try {
            // CURR_OPEN_AMT is only used when the stored value is already a BigDecimal; any other
            // type, including a formatted string, is treated as absent. Any commas are stripped
            // before the value is parsed again.
            BigDecimal currOpenAmt = ((columnToValueMapping.get("CURR_OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("CURR_OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            BigDecimal openAmt = ((columnToValueMapping.get("OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            BigDecimal clrCurrOpenAmt = ((columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("CLR_CURR_OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            // An empty CURR_RATE string counts as missing, so the result becomes null instead of
            // raising a parse error.
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") != null && !(columnToValueMapping.get("CURR_RATE")).toString().equals("")
                    ? new BigDecimal(((columnToValueMapping.get("CURR_RATE")).toString()).replaceAll(",", "")) : null);         
            // When the whole foreign open amount is being cleared, the stored home OPEN_AMT is
            // returned unchanged rather than recomputed. This keeps rounding on rate × amount from
            // leaving a small home residue. Example: 100.00 open and 100.00 cleared returns
            // OPEN_AMT as it is.
            if (currOpenAmt != null && clrCurrOpenAmt != null) {
                if (currOpenAmt.compareTo(clrCurrOpenAmt) == 0) {
                    return openAmt;
                }
            } 
            // For a partial clearance, the home amount is the cleared foreign amount times the
            // line's CURR_RATE, rounded by the home organisation's rule. Example: 40.00 × 7.8 =
            // 312.00. The result is null when either input is missing.
            BigDecimal clrOpenAmt = (clrCurrOpenAmt != null && currRate != null
                    ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrCurrOpenAmt.multiply(currRate))
                    : null);
            return clrOpenAmt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getSrcClrAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal clrCurrOpenAmt = ((columnToValueMapping.get("CLR_CURR_OPEN_AMT")) instanceof BigDecimal
                    ? new BigDecimal(((columnToValueMapping.get("CLR_CURR_OPEN_AMT")).toString()).replaceAll(",", "")) : null);
            BigDecimal cr;
            {
                if (columnToValueMapping.get("CR") == null) {
                    cr = BigDecimal.ZERO;
                } else{
                    cr = (BigDecimal)columnToValueMapping.get("CR");
                }
            }
            BigDecimal dr;
            {
                if (columnToValueMapping.get("DR") == null) {
                    dr = BigDecimal.ZERO;
                } else{
                    dr = (BigDecimal)columnToValueMapping.get("DR");
                }
            }
            // The header rate is read straight from the text field, so it must be a plain number
            // apart from commas. Any other text makes BigDecimal throw, and the catch then returns
            // null.
            String currRateStr = currRateTextField.getText();
            BigDecimal currRate = (currRateStr != null && !currRateStr.equals("")
                    ? new BigDecimal((currRateStr.toString()).replaceAll(",", "")) : null);
            BigDecimal lineCurrRate = (columnToValueMapping.get("CURR_RATE") != null && !(columnToValueMapping.get("CURR_RATE")).toString().equals("")
                    ? new BigDecimal(((columnToValueMapping.get("CURR_RATE")).toString()).replaceAll(",", "")) : null);     
            BigDecimal srcClrAmt;            
            // A net debit (DR greater than CR) takes the line's own CURR_RATE. A net credit or a
            // zero balance takes the header rate from currRateTextField. Missing DR or CR values
            // count as zero.
            if(dr.subtract(cr).compareTo(BigDecimal.ZERO)>0){
                srcClrAmt = (clrCurrOpenAmt != null && currRate != null
                    ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrCurrOpenAmt.multiply(lineCurrRate))
                    : null);
            } else{
                srcClrAmt = (clrCurrOpenAmt != null && currRate != null
                    ? Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), clrCurrOpenAmt.multiply(currRate))
                    : null);
            }
            return srcClrAmt;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String
                    ? (String) columnToValueMapping.get("TAX_ID") : null);
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            // The tax rate is looked up as of the document date. A non-String TAX_ID is passed as
            // null.
            BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String
                    ? (String) columnToValueMapping.get("CURR_ID") : null);
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            // The currency rate is looked up as of the document date, not today. A non-String
            // CURR_ID is passed as null.
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    private void calculateAppaydtlHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currAmt = ((columnToValueMapping.get("CURR_AMT") instanceof BigDecimal) ? new BigDecimal((columnToValueMapping.get("CURR_AMT").toString()).replaceAll(",", "")) : BigDecimal.ZERO);
            // An empty header rate is treated as zero, so HOME_AMT becomes zero rather than the
            // call failing. A CURR_AMT that is not a BigDecimal counts as zero.
            BigDecimal currRate = ((currRateTextField.getText().equals("") ? BigDecimal.ZERO : new BigDecimal((currRateTextField.getText()).replaceAll(",", ""))));

            if (currAmt != null && currRate != null) { 
                BigDecimal tempHomeAmt = currAmt.multiply(currRate);
                // The home amount is CURR_AMT × header rate, rounded per the home organisation.
                // Example: 50.00 × 7.8 = 390.00.
                BigDecimal homeAmt = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), tempHomeAmt);               
                columnToValueMapping.put("HOME_AMT", homeAmt);
            }   
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    } 
    
    private void calculateAppaydtlBankHomeAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal currAmt = ((columnToValueMapping.get("BANK_CURR_AMT") instanceof BigDecimal) ? new BigDecimal((columnToValueMapping.get("BANK_CURR_AMT").toString()).replaceAll(",", "")) : BigDecimal.ZERO);
            // This mirrors the home amount calculation, using BANK_CURR_AMT and the bank rate
            // field; an empty field gives zero.
            BigDecimal bankCurrRate = ((bankCurrRateTextField.getText().equals("") ? BigDecimal.ZERO : new BigDecimal((bankCurrRateTextField.getText()).replaceAll(",", ""))));

            if (currAmt != null && bankCurrRate != null) { 
                BigDecimal tempHomeAmt = currAmt.multiply(bankCurrRate);
                BigDecimal bankHomeAmt = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), tempHomeAmt);               
                columnToValueMapping.put("BANK_HOME_AMT", bankHomeAmt);
            }   
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }   
    
}
