package com.solrolin.app.invtaken.ui;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class INVTAKEN extends JInternalFrame implements EpbApplication
{
	public JTable invtakelineBinTable;
	public JTable invtakelineStoreDiffTable;
	public JTable invtakelineStoreTable;
	public JTable invtakelineTable;
	public JTable invtakemasStoreTable;

	private String[] doGetFactualEditableColumnsForInvtakeline(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			// A missing STATUS_FLG is treated as empty, which falls through to the full editable
			// list.
			String statusFlg = referenceColumnToValueMapping.get("STATUS_FLG") == null ? ""
					: referenceColumnToValueMapping.get("STATUS_FLG").toString();
			// Lines with status "L" may only change quantity, reference and analysis fields; item
			// identity, attributes, batch and serial fields lock.
			if (statusFlg.equals("L"))
			{
				return new String[]
				{ "LINE_NO", "LINE_REF", "ACT_UOM_QTY", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2",
						"ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9",
						"ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK" };
			} else
			{
				return new String[]
				{ "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL",
						"ACT_UOM_QTY", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3",
						"STKATTR4", "STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4",
						"SRN_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4",
						"ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1",
						"REF2", "REF3", "REF4", "REMARK" };
			}

		} catch (Throwable throwable)
		{
			// Failures are logged and shown to the user, then an empty array is returned so
			// callers treat the row as having no editable columns.
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	private String[] doGetFactualFullEditableColumnsForInvtakeline(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			// Same columns as the non-"L" branch of the status-dependent list, regardless of
			// status.
			return new String[]
			{ "LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL",
					"ACT_UOM_QTY", "STKATTR1_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4",
					"STKATTR5", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID",
					"PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5",
					"ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3",
					"REF4", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtakeline(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			// A line row hangs directly under the header, so the header REC_KEY serves as both
			// MAIN_REC_KEY and MAS_REC_KEY.
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			BigDecimal masRecKey = mainRecKey;
			// The key is the negated current time in milliseconds, so it is negative and cannot
			// clash with positive stored keys; two rows created within the same millisecond get
			// the same value.
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			// The next line number is derived from the LINE_NO values already in the line table.
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakelineTable, "LINE_NO");

			// uom include
			BigDecimal uomQty = BigDecimal.ZERO;
			// Ratio starts at 1 rather than 0 so quantity conversions on a fresh line are not
			// zeroed or divided by zero.
			BigDecimal uomRatio = BigDecimal.ONE;
			BigDecimal stkQty = BigDecimal.ZERO;
			BigDecimal actUomQty = BigDecimal.ZERO;
			BigDecimal actStkQty = BigDecimal.ZERO;

			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("UOM_QTY", uomQty);
			columnToValueMapping.put("UOM_RATIO", uomRatio);
			columnToValueMapping.put("STK_QTY", stkQty);
			columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("ACT_UOM_QTY", actUomQty);
			columnToValueMapping.put("ACT_STK_QTY", actStkQty);
			columnToValueMapping.put("INTRANSIT_QTY", BigDecimal.ZERO);
			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			// On failure an empty map is returned, so the new row gets no defaults.
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}

	private void doFactualQueryForinvtakemasStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			// Null map or a REC_KEY that is not a BigDecimal means no header is selected, so the
			// query is skipped and the table left untouched.
			BigDecimal recKey = (referenceColumnToValueMapping == null) ? null
					: referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping
							.get("REC_KEY")
							: null;

			if (recKey == null)
			{
				return;
			}

			EpbTableModel epbTableModel = (EpbTableModel) invtakemasStoreTable.getModel();
			// Clearing happens only after a key is known, so a query with no selection keeps the
			// current rows.
			epbTableModel.cleanUp();

			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKEMAS_STORE",
					new String[]
					{ "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "REMARK", "MAIN_REC_KEY",
							"MAS_REC_KEY", "REC_KEY" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			// A null SQL leaves the table cleared and empty.
			if (sql == null)
			{
				return;
			}

			epbTableModel.query(sql);

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	private String[] doGetFactualEditableColumnsForInvtakemasStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			return new String[]
			{ "LINE_NO", "STORE_ID", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);

			return new String[0];
		}

	}

	private void doColumnUpdatedForInvtakemasStoreOnlineCascadingModule(int row, String columnName,
			Object value, Map<String, Object> currentColumnToValueMapping)
	{
		try
		{

			EpbTableModel epbTableModel = (EpbTableModel) this.invtakemasStoreTable.getModel();
			// Work on a copy so the caller's row map is not changed when STORE_NAME is added.
			Map<String, Object> columnToValueMapping = new HashMap<String, Object>(
					currentColumnToValueMapping);
			// Only a STORE_ID edit rewrites the row; other columns need no derived value.
			if ("STORE_ID".equals(columnName))
			{
				columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	private Map<String, Object> doGetFactualNewColumnToValueMappingForInvtakemasStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			// A store row under the header takes the header REC_KEY as both MAIN_REC_KEY and
			// MAS_REC_KEY; a missing REC_KEY leaves both null, and a null map throws and yields an
			// empty map.
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			BigDecimal masRecKey = mainRecKey;
			// Negated millisecond time as a provisional key; rows added in the same millisecond
			// share it.
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakemasStoreTable,
					"LINE_NO");
			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}

	private void doFactualQueryForLineStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			BigDecimal recKey = (referenceColumnToValueMapping == null) ? null
					: referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping
							.get("REC_KEY")
							: null;

			if (recKey == null)
			{
				return;
			}

			EpbTableModel epbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
			epbTableModel.cleanUp();
			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKELINE_STORE",
					new String[]
					{ "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "REMARK", "MAIN_REC_KEY",
							"MAS_REC_KEY", "REC_KEY", "STK_QTY", "ACT_STK_QTY", "INTRANSIT_QTY",
							"COST_PRICE", "TRN_COST_PRICE" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			if (sql == null)
			{
				return;
			}

			epbTableModel.query(sql);
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	private void doQueryForLineStoreDiff(BigDecimal recKey)
	{
		try
		{
			EpbTableModel epbTableModel = (EpbTableModel) invtakelineStoreDiffTable.getModel();

			// Unlike the other queries this one neither requires a map nor clears the model first,
			// so a null key leaves the previous rows showing.
			if (recKey == null)
			{
				return;
			}

			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKELINE_STORE",
					new String[]
					{ "LINE_NO", "STORE_ID", "STORE_ID AS STORE_NAME", "STK_QTY", "ACT_STK_QTY",
							"INTRANSIT_QTY", "COST_PRICE", "TRN_COST_PRICE", "REMARK",
							"MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY",
							"ACT_STK_QTY - STK_QTY AS DIFF_QTY",
							"(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			if (sql == null)
			{
				return;
			}
			epbTableModel.query(sql);
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);

		}
	}

	private void doColumnUpdatedForLineStoreOnlineCascadingModule(int row, String columnName,
			Object value, Map<String, Object> currentColumnToValueMapping)
	{
		try
		{
			EpbTableModel epbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
			Map<String, Object> columnToValueMapping = new HashMap<String, Object>(
					currentColumnToValueMapping);
			if ("STORE_ID".equals(columnName))
			{
				columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	private String[] doGetFactualEditableColumnsForLineStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			// STK_QTY, INTRANSIT_QTY and the prices are read-only here; only the counted quantity
			// is entered.
			return new String[]
			{ "LINE_NO", "STORE_ID", "ACT_STK_QTY", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	private Map<String, Object> doGetFactualNewColumnToValueMappingForLineStoreOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			// Bin and store rows take MAIN_REC_KEY from the parent line's MAIN_REC_KEY and
			// MAS_REC_KEY from the line's REC_KEY, so both keys chain back to the header.
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
			BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			// Negated millisecond time as a provisional key, as for line rows; rows added in the
			// same millisecond share it.
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakelineStoreTable,
					"LINE_NO");
			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("ACT_STK_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("INTRANSIT_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);
			columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);

			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}

	private void doFactualQueryForLineBinOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			BigDecimal recKey = (referenceColumnToValueMapping == null) ? null
					: referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping
							.get("REC_KEY")
							: null;

			if (recKey == null)
			{
				return;
			}

			EpbTableModel epbTableModel = (EpbTableModel) invtakelineBinTable.getModel();
			epbTableModel.cleanUp();

			String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTAKELINE_BIN",
					new String[]
					{ "LINE_NO", "WH_ID", "WH_ID AS WH_NAME", "BIN_ID", "BIN_QTY", "ACT_BIN_QTY",
							"REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY" },
					new String[]
					{ "MAS_REC_KEY" }, new String[]
					{ "=" }, new Object[]
					{ recKey }, null, null, new String[]
					{ "REC_KEY" }, new boolean[]
					{ true });

			if (sql == null)
			{
				return;
			}

			epbTableModel.query(sql);
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	private String[] doGetFactualEditableColumnsForLineBinOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{
			return new String[]
			{ "LINE_NO", "BIN_ID", "WH_ID", "BIN_QTY", "ACT_BIN_QTY", "REMARK" };
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new String[0];
		}

	}

	private void doColumnUpdatedForLineBinOnlineCascadingModule(int row, String columnName,
			Object value, Map<String, Object> currentColumnToValueMapping)
	{
		try
		{
			EpbTableModel epbTableModel = (EpbTableModel) invtakelineBinTable.getModel();
			Map<String, Object> columnToValueMapping = new HashMap<String, Object>(
					currentColumnToValueMapping);
			// Only a WH_ID edit rewrites the row, copying the id into WH_NAME.
			if ("WH_ID".equals(columnName))
			{
				columnToValueMapping.put("WH_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}

	}

	private Map<String, Object> doGetFactualNewColumnToValueMappingForLineBinOnlineCascadingModule(
			Map<String, Object> referenceColumnToValueMapping)
	{
		try
		{

			Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
			BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
			BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
			// Negated millisecond time as a provisional key; rows added in the same millisecond
			// share it.
			BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
			BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(this.invtakelineBinTable,
					"LINE_NO");
			columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
			columnToValueMapping.put("MAS_REC_KEY", masRecKey);
			columnToValueMapping.put("REC_KEY", recKey);
			columnToValueMapping.put("LINE_NO", lineNo);
			columnToValueMapping.put("BIN_QTY", BigDecimal.ZERO);
			columnToValueMapping.put("ACT_BIN_QTY", BigDecimal.ZERO);

			return columnToValueMapping;

		} catch (Throwable throwable)
		{
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
					throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return new HashMap<String, Object>();
		}

	}
}
