package com.solrolin.app.son.ui;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame with two detail tables, SOLINE_SBOM and SOMAS_PAYMENT. Each table has a query,
 * new-row defaults, an editable column list and a column-change handler. Every handler logs and
 * shows its error and does not rethrow it.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private String sbomSetId = "Y";
    private String payshSetId = "Y";

    private void doFactualQueryForSolineSbom(Map<String,Object> referenceColumnToValueMapping){
        try{
            // Only "N" turns this query off. The default "Y" and any other value let it run.
            if (sbomSetId.equals("N"))return;

            // Only a BigDecimal REC_KEY counts. A null map, a missing key or another numeric type
            // returns before cleanUp, so the rows already shown stay.
            final BigDecimal masRecKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));
            if (masRecKey == null)return;
            final EpbTableModel epbTableModel = (EpbTableModel) solineSbomTable.getModel();
            // The table is cleared before the SQL is built, so a null SQL leaves it empty rather
            // than holding the previous header's rows.
            epbTableModel.cleanUp();
            // UOM_ID is selected twice, the second time aliased as UOM_NAME, so the name column
            // starts out holding the id. The UOM_ID change handler keeps the two columns equal in
            // the same way.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOLINE_SBOM", new String [] {"LINE_NO", "LINE_TYPE", "STK_ID_MAT", "DESCRIPTION", "MODEL", "UOM_ID", "UOM_ID AS UOM_NAME", "PRICE", "REF1", "REF2", "REF3", "REF4", "REF5", "REF6", "REF7", "REF8", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "QTY", "OPTION_FLG"}, new String [] {"MAS_REC_KEY"}, new String [] {"="}, new Object [] {masRecKey}, null, null, new String [] {"LINE_NO"}, new boolean[]{true});
            if (sql == null)return;
            epbTableModel.query(sql);
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForSomasPayment(Map<String,Object> referenceColumnToValueMapping){
        try{
            if (payshSetId.equals("N"))return;

            final BigDecimal masRecKey = (referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null));
            if (masRecKey == null)return;
            final EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            epbTableModel.cleanUp();
            // TERM_ID, SRC_CODE and PAY_METHOD are also selected again under *_NAME aliases. Rows
            // are sorted by REC_KEY, not by LINE_NO.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("SOMAS_PAYMENT", new String [] {"LINE_NO", "PAY_DATE", "TERM_ID", "TERM_ID AS TERM_NAME", "PAY_DAY", "CURR_ID", "CURR_RATE", "CURR_AMT", "HOME_AMT", "REC_CURR_AMT", "REC_HOME_AMT", "PAY_METHOD", "TAX_INV_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "STATUS_FLG", "SRC_CODE", "SRC_CODE AS SRC_CODE_NAME", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "SO_LOC_ID", "SO_DOC_ID", "PAY_METHOD AS PAY_METHOD_NAME", "CUST_ID", "NAME"}, new String [] {"MAS_REC_KEY"}, new String [] {"="}, new Object [] {masRecKey}, null, null, new String [] {"REC_KEY"}, new boolean[]{true});
            if (sql == null)return;
            epbTableModel.query(sql);
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Map<String,Object> doGetFactualNewColumnToValueMappingForSolineSbom(Map<String,Object> referenceColumnToValueMapping){
        try{
            Map<String,Object> columnToValueMapping = new HashMap<>();

			// A null reference map or a non-BigDecimal key throws here. The catch then returns an
			// empty map, so the new row gets no defaults.
			final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
			final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

			// The key is the current time in milliseconds, negated. For example, 1700000000000
			// becomes -1700000000000.
			final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);

			final String lineType = "S";

			final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(solineSbomTable, "LINE_NO");

			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("LINE_TYPE", "S");
			columnToValueMapping.put("QTY", BigDecimal.ONE);
			columnToValueMapping.put("PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("OPTION_FLG", new Character('N'));

            return columnToValueMapping;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, the new row is created with no defaults.
            return new HashMap<String,Object>();
        }
    }

    private Map<String,Object> doGetFactualNewColumnToValueMappingForSomasPayment(Map<String,Object> referenceColumnToValueMapping){
        try{
            Map<String,Object> columnToValueMapping = new HashMap<>();

			final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

			final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);

			final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(somasPaymentTable, "LINE_NO");


			// The new payment line starts in the home currency, which is why the rate below is 1
			// and all amounts are 0.
			final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());

			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("CURR_ID", currId);
			columnToValueMapping.put("CURR_RATE", new BigDecimal("1"));
			columnToValueMapping.put("CURR_AMT", new BigDecimal("0"));
			columnToValueMapping.put("HOME_AMT", new BigDecimal("0"));
			columnToValueMapping.put("REC_CURR_AMT", new BigDecimal("0"));
			columnToValueMapping.put("REC_HOME_AMT", new BigDecimal("0"));
			columnToValueMapping.put("STATUS_FLG", new Character('A'));

            return columnToValueMapping;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String,Object>();
        }
    }

    private String[] doGetFactualEditableColumnsForSolineSbom(Map<String,Object> referenceColumnToValueMapping){
        try{
            final String[] editableColumns = new String [] {"LINE_NO", "LINE_TYPE", "STK_ID_MAT", "DESCRIPTION", "MODEL", "UOM_ID", "PRICE", "QTY", "REF1", "REF2", "REF3", "REF4", "REF5", "REF6", "REF7", "REF8", "OPTION_FLG", "REMARK"};

            return editableColumns;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForSomasPayment(Map<String,Object> referenceColumnToValueMapping){
        try{
            final String[] editableColumns = new String [] {"LINE_NO", "PAY_DATE", "TERM_ID", "PAY_DAY", "CURR_ID", "CURR_RATE", "CURR_AMT", "PAY_METHOD", "TAX_INV_NO", "REF1", "REF2", "REF3", "REF4", "STATUS_FLG", "CUST_ID", "NAME", "REMARK"};

            return editableColumns;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure, no column is editable.
            return new String[0];
        }
    }

    private void doColumnUpdatedForSolineSbom(int modelRowIndex,String columnName,Object newColumnValue,Map<String,Object> currentColumnToValueMapping){
        try{
            final EpbTableModel epbTableModel = (EpbTableModel) solineSbomTable.getModel();
            // A copy is edited so the caller's mapping stays untouched. Changes reach the table
            // only through setRow.
            Map<String,Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

			if ("STK_ID_MAT".equals(columnName)) {

				// Runs before the price and UOM name lookups, which read the same mapping.
				this.getModelStkattr(columnToValueMapping);

                SellingPriceBean sellingPrices = this.getSbomPrices(columnToValueMapping);
				// A null price bean throws here. The catch reports it, and the row is not written
				// back.
				columnToValueMapping.put("PRICE", sellingPrices.getNetPrice());
                columnToValueMapping.put("UOM_NAME", this.getUomName(columnToValueMapping));

				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
			} else if ("LINE_TYPE".equals(columnName)) {
				// A null LINE_TYPE is treated as "S", the type given to new rows.
				String line = (String)(columnToValueMapping.get("LINE_TYPE")==null?"S":columnToValueMapping.get("LINE_TYPE").toString());
				// Changing the line type clears the material, model, description and UOM fields.
				columnToValueMapping.put("STK_ID_MAT", null);
				columnToValueMapping.put("MODEL", null);
				if (!"T".equals(line) && !"M".equals(line))
					columnToValueMapping.put("DESCRIPTION", null);
				columnToValueMapping.put("DESCRIPTION", null);
				columnToValueMapping.put("UOM_ID", null);
				columnToValueMapping.put("UOM_NAME", null);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
			}
			else if ("UOM_ID".equals(columnName)) 
			{

				columnToValueMapping.put("UOM_NAME", newColumnValue);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
			}

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForSomasPayment(int modelRowIndex,String columnName,Object newColumnValue,Map<String,Object> currentColumnToValueMapping){
        try{
            final EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            Map<String,Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);

			if ("TERM_ID".equals(columnName)) {
				getTermName(columnToValueMapping);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);

			} else if ("PAY_METHOD".equals(columnName)) {
				columnToValueMapping.put("PAY_METHOD_NAME", newColumnValue);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);

			} else if ("CUST_ID".equals(columnName)) {
				getCustName(columnToValueMapping);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);

			} else if ("CURR_ID".equals(columnName)) {
				// The rate is replaced first because the home amount is computed from the rate now
				// in the mapping.
				BigDecimal currRate = this.getSomasPaymentCurrRate(columnToValueMapping);
				columnToValueMapping.put("CURR_RATE", currRate);
				BigDecimal homeAmt = this.getSomasPayHomeAmt(columnToValueMapping);
				columnToValueMapping.put("HOME_AMT", homeAmt);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
				// Totals are recalculated only after the row holding the new home amount has been
				// written back.
				calculateSomasPayTotals();
			} else if ("CURR_RATE".equals(columnName)) {
				// Changing only the rate or only the amount recomputes HOME_AMT from the row's
				// current values.
				BigDecimal homeAmt = this.getSomasPayHomeAmt(columnToValueMapping);
				columnToValueMapping.put("HOME_AMT", homeAmt);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
				calculateSomasPayTotals();
			} else if ("CURR_AMT".equals(columnName)) {

				BigDecimal homeAmt = this.getSomasPayHomeAmt(columnToValueMapping);
				columnToValueMapping.put("HOME_AMT", homeAmt);
				epbTableModel.setRow(modelRowIndex, columnToValueMapping);
				calculateSomasPayTotals();
			}

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule(){
        try{
            final Somas somas;
            somas = new Somas();
            somas.setOrgId(applicationHomeVariable.getHomeOrgId());
            somas.setLocId(applicationHomeVariable.getHomeLocId());
            somas.setStatusFlg(new Character('A'));
            somas.setUserId(applicationHomeVariable.getHomeUserId());

            // The document date is the current time, and the delivery date starts equal to it.
            final Date docDate = new Date(System.currentTimeMillis());
            somas.setDocDate(docDate);
            // Delivery date defaults to the document date
            somas.setDlyDate(docDate);

			// Override with the computed delivery date when available
			final Date dlyDate = this.getDlyDate(docDate);
			// A null computed delivery date keeps the document date.
			if (dlyDate != null)
				somas.setDlyDate(dlyDate);
			// Currency
			somas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
			// The rate is 1 because the currency is the home currency.
			somas.setCurrRate(new BigDecimal("1"));

			// Default discount
			somas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
			somas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
			
			// Default lump sum discount
			somas.setLumpsumDisc(new BigDecimal("0"));
			
			//Emp ID
			somas.setEmpId(applicationHomeVariable.getHomeEmpId());
			somas.setDeptId(applicationHomeVariable.getHomeDeptId());
			
			// Consignment flag
			somas.setConsignmentFlg(new Character('N'));

			// DEPOSIT_AMT
			somas.setDepositAmt(new BigDecimal("0"));

			// T/T completed
			somas.setTtCompletFlg(new Character('N'));
			
            return somas;
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Pomas();
        }
    }

    private void bringUpPluId(Map<String,Object> columnToValueMapping){
        try{
        	// Null values become "", so the equality tests below need no null checks. A non-String
        	// value throws and is reported by the catch.
        	String pluId = columnToValueMapping.get("PLU_ID")==null ? "" : (String)columnToValueMapping.get("PLU_ID");
        	String stkId = columnToValueMapping.get("STK_ID")==null ? "" : (String)columnToValueMapping.get("STK_ID");
        	String att1 = columnToValueMapping.get("STKATTR1")==null ? "" : (String)columnToValueMapping.get("STKATTR1");
        	String att2 = columnToValueMapping.get("STKATTR2")==null ? "" : (String)columnToValueMapping.get("STKATTR2");
        	String att3 = columnToValueMapping.get("STKATTR3")==null ? "" : (String)columnToValueMapping.get("STKATTR3");
        	String att4 = columnToValueMapping.get("STKATTR4")==null ? "" : (String)columnToValueMapping.get("STKATTR4");
        	String att5 = columnToValueMapping.get("STKATTR5")==null ? "" : (String)columnToValueMapping.get("STKATTR5");

        	if (pluId != null && !"".equals(pluId)){
	        	PluBean bean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeLocId(),pluId,"N");
	
	        	// check whether the current plu id still fits the stock and attributes
	        	if (bean != null && (bean.getStkId() == null || "".equals(bean.getStkId()))){
	        		
	        		if (stkId.equals(bean.getStkId()) 
	 	        			&& (att1.equals("*") ? "":att1).equals(bean.getStkattr1()) 
	 	        			&& (att2.equals("*") ? "":att2).equals(bean.getStkattr2())
	 	        			&& (att3.equals("*") ? "":att3).equals(bean.getStkattr3())
	 	        			&& (att4.equals("*") ? "":att4).equals(bean.getStkattr4())
	 	        			&& (att5.equals("*") ? "":att5).equals(bean.getStkattr5())){
	 	        			
	        			// Without a new PLU id the current one is kept.
	        			String newId = bean.getNewPluId()==null?pluId:bean.getNewPluId();
	        			
	        			if (!newId.equals(pluId)){
	        				columnToValueMapping.put("PLU_ID", bean.getNewPluId());
	        			}
	        			
	        			// A PLU that still matches the stock and attributes is kept, and the
	        			// lookup below is skipped.
	        			return;
	        		}
	        	}
        	}
        	
        	// With no stock id, the PLU id is cleared.
        	if (stkId == null || "".equals(stkId)){
        		columnToValueMapping.put("PLU_ID", null);
        	} else {
		        String newId = EpPluallutl.getPluId(applicationHomeVariable,stkId,att1,att2,att3,att4,att5,pluId);
				// The looked-up PLU id replaces the current one only when it is non-empty and
				// different. Otherwise the current value stays.
				if (newId!=null && !newId.equals("") && !newId.equals(pluId)){
					columnToValueMapping.put("PLU_ID", newId);
				}
        	}

        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTable solineSbomTable;

    public JTable somasPaymentTable;

}
