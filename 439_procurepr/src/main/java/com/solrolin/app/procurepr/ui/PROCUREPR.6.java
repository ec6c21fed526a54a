package com.solrolin.app.procurepr.ui;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPool;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellRenderer;

public class PROCUREPR
		extends JInternalFrame
		implements EpbApplication {

	private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

	private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
	private final QtyFilteringThread qtyFilteringThread = new QtyFilteringThread();

	private BigDecimal editingConfirmUomQty = BigDecimal.ZERO;
	private BigDecimal editingRecKey = null;
	private String qtyContSetId = "N";

	public JTable invStoreAttrTable;
	public JTable pomaslineTable;
	public JTable prPoolTable;
	public JTable prPoolViewTable;

	private final class AssignedQtyEditor
			extends NumberTextField {

		@Override
		public boolean selfValidate() {
			try {
				// Reset first so a rejected edit leaves the sentinel -1 and a null key, which
				// columnUpdated treats as "nothing to save".
				editingRecKey = null;
				editingConfirmUomQty = new BigDecimal("-1");
				boolean defaultResult = super.selfValidate();
				if (!defaultResult) {
					return false;
				}
				String text = getText();
				BigDecimal assignedQty;
				try {
					assignedQty = new BigDecimal(text.trim());
				} catch (Throwable th) {
					return false;
				}

				// Negative quantities are rejected; zero is allowed, so a confirmed qty can be
				// cleared back to 0.
				if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
					return false;
				}

				int selectedRowViewIndex = prPoolTable.getSelectedRow();
				int rowModelIndex = prPoolTable.convertRowIndexToModel(selectedRowViewIndex);
				EpbTableModel epbTableModel = (EpbTableModel) prPoolTable.getModel();
				Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);

				// UOM_QTY may arrive as formatted text such as "1,250.5"; commas are stripped
				// before parsing, and a missing value counts as zero.
				BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));

				// The cap on confirm qty applies only when qtyContSetId is "Y"; with the default
				// "N" any non-negative qty up to the field's own limits passes.
				if (uomQty.compareTo(assignedQty) < 0 && qtyContSetId.equals("Y")) {
					EpMsg msg = EpbCommonQueryUtility.getMessage(
							applicationHomeVariable.getHomeCharset(),
							applicationHomeVariable.getHomeAppCode(),
							PROCUREPR.class.getSimpleName(),
							"MSG_ID_7",
							"Confirm qty can not be greater than uom qty",
							null);

					// The message text comes from the lookup; the literal passed above is the
					// fallback text for MSG_ID_7.
					EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
					return false;
				}

				BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
				// These two fields carry the validated key and qty from here into columnUpdated,
				// which runs after editing stops and reads them instead of the cell value.
				editingRecKey = recKey;
				editingConfirmUomQty = assignedQty;

				return true;
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
				return false;
			}
		}
	}

	private final class PrPoolTableCellEditorListener
			implements CellEditorListener {

		@Override
		public void editingStopped(ChangeEvent e) {
			try {
				EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
				EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
				int row = epbCellEditor.getEditingRow();
				String columnName = epbCellEditor.getEditingColumnName();
				Object originalValue = epbCellEditor.getOriginalValue();
				Object editedValue = epbCellEditor.getCellEditorValue();
				Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

				// columnUpdated runs only when the value actually changed, comparing null-safely;
				// re-entering the same value saves nothing.
				if ((originalValue == null && editedValue != null)
						|| (originalValue != null && editedValue == null)
						|| (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
					columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
				}
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			}
		}

		@Override
		public void editingCanceled(ChangeEvent e) {
		}
	}

	private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		EpbTableModel epbTableModel = (EpbTableModel) prPoolTable.getModel();
		if ("CONFIRM_UOM_QTY".equals(columnName)) {
			BigDecimal confirmUomQty = editingConfirmUomQty;
			// The -1 sentinel or null key means the last validation failed or never finished, so
			// nothing is written.
			if (editingConfirmUomQty.compareTo(new BigDecimal("-1")) == 0 || editingRecKey == null) {
				return;
			}
			if (confirmUomQty.compareTo(BigDecimal.ZERO) >= 0) {
				PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, editingRecKey);

				if (prPool == null) {
					return;
				}

				prPool.setConfirmUomQty(confirmUomQty);
				// The row is reloaded by REC_KEY so the save works on the stored entity, not on
				// the table's display values.
				doUpdateAndInsertData(prPool);
			}
			// Selection is put back on the edited CONFIRM_UOM_QTY cell after saving, converting
			// model indexes to view indexes because the table may be sorted or have reordered
			// columns.
			int rowViewIndex = prPoolTable.convertRowIndexToView(row);
			int columnModelIndex = getColumnModelIndex(epbTableModel, "CONFIRM_UOM_QTY");
			int columnViewIndex = prPoolTable.convertColumnIndexToView(columnModelIndex);

			epbTableModel.getTable().getColumnModel().getSelectionModel().setSelectionInterval(columnViewIndex, columnViewIndex);
			epbTableModel.getTable().getSelectionModel().setSelectionInterval(rowViewIndex, rowViewIndex);
		}
	}

	//gets model index of a column with given name (column name trimmed and upper-cased before comparing)
	private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
		try {
			for (int i = 0; i < epbTableModel.getColumnCount(); i++) {
				String columnName = epbTableModel.getColumnName(i);
				String smoothedColumnName = (columnName == null) ? "" : columnName.trim().toUpperCase();
				if (targetColumnName.equals(smoothedColumnName)) {
					return i;
				}
			}
			// -1 means no column matched; callers pass it on to convertColumnIndexToView
			// unchecked.
			return -1;
		} catch (Throwable th) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
			EpbExceptionMessenger.showExceptionMessage(th);
			return -1;
		}
	}

	//highlights the first column of rows that have a positive confirmed qty
	private final class CustomTableCellRenderer
			implements TableCellRenderer {

		private final TableCellRenderer delegate;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			try {
				Component defaultComponent = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				// Only the first column is tinted; other cells keep the delegate's look.
				if (column != 0) {
					return defaultComponent;
				}
				EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
				int modelIndex = table.convertRowIndexToModel(row);
				Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
				// A missing CONFIRM_UOM_QTY counts as zero, and grouping commas are stripped
				// before parsing, for example "2,000" becomes 2000.
				BigDecimal confirmUomQty = (columnToValueMapping.get("CONFIRM_UOM_QTY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CONFIRM_UOM_QTY").toString().replaceAll(",", ""));
				if (confirmUomQty.compareTo(BigDecimal.ZERO) <= 0) {
					return defaultComponent;
				}
				// The cast assumes the delegate renders with a JLabel, as the default table
				// renderer does.
				JLabel label = (JLabel) defaultComponent;
				label.setBackground(Color.YELLOW);
				return label;
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
				// On any error the cell falls back to the delegate's plain rendering, so one bad
				// row still paints.
				return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}
		}

		private CustomTableCellRenderer(TableCellRenderer delegate) {
			this.delegate = delegate;
		}
	}

	/**
	 * Polls every 500 ms and re-queries pomaslineTable only when the newest queued SQL differs
	 * from the one last run, so quick selection changes collapse into one query.
	 */
	private final class HistoryFilteringThread
			extends Thread {

		private final Vector<String> filteringSqls = new Vector<>();
		private String filteringSql = "";
		private boolean isStopScheduled = false;

		@Override
		public void run() {
			System.out.println("THREAD STARTED");
			try {
				while (true) {
					// The stop flag is checked only after each sleep, so stopping can take up to
					// about half a second.
					Thread.sleep(500L);
					if (isStopScheduled) {
						return;
					}
					filter();
				}
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				System.out.println("THREAD FINISHED");
			}
		}

		private void filter() {
			try {
				if (filteringSqls.isEmpty()) {
					return;
				}
				// Requests are inserted at index 0, so element 0 is always the newest one; older
				// queued requests are dropped by the clear in finally.
				String currFilteringSql = filteringSqls.get(0);
				if (currFilteringSql == null) {
					return;
				}
				// Filtering starts from "", so the first real SQL always runs; the same SQL again
				// is skipped to avoid reloading an unchanged table.
				if (filteringSql.equals(currFilteringSql)) {
					return;
				}
				System.out.println("CLEARING TABLE");
				EpbTableModel epbTableModel = (EpbTableModel) pomaslineTable.getModel();
				// The table is emptied before filteringSql is updated, so a failing query leaves
				// an empty table but still records the SQL and is not retried until it changes.
				epbTableModel.cleanUp();
				filteringSql = currFilteringSql;
				if (filteringSql == null) {
					return;
				}
				System.out.println("FILLING TABLE");
				epbTableModel.query(filteringSql);
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				// The queue is cleared on every pass, including early returns and errors, so each
				// request is handled at most once.
				filteringSqls.clear();
			}
		}

		private void scheduleStop() {
			isStopScheduled = true;
		}
	}

	private void historyTriggerFiltering() {
		try {
			EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();

			int modelIndex = getModelIndex(prPoolViewTable);
			// No valid selected row means no request is queued and the history table keeps its
			// last contents.
			if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
				return;
			}
			Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

			String orgId = applicationHomeVariable.getHomeOrgId();
			String stkId = (columnToValueMapping.get("STK_ID") == null) ? null : columnToValueMapping.get("STK_ID").toString();
			String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
			String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
			String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
			String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
			String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");

			// single quotes are doubled so attribute values stay inside the SQL literals
			String stkattrClause = "\bNVL(STKATTR1, '*') = '" + ((stkattr1 != null && !"".equals(stkattr1)) ? stkattr1.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR2, '*') = '" + ((stkattr2 != null && !"".equals(stkattr2)) ? stkattr2.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR3, '*') = '" + ((stkattr3 != null && !"".equals(stkattr3)) ? stkattr3.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR4, '*') = '" + ((stkattr4 != null && !"".equals(stkattr4)) ? stkattr4.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR5, '*') = '" + ((stkattr5 != null && !"".equals(stkattr5)) ? stkattr5.replace("'", "''") : "*") + "'";

			String sql = EpbApplicationUtility.getAssembledSqlForOracle(
					"POMASLINE",
					new String[]{
						"SUPP_ID",
						"SUPP_NAME",
						"UOM_QTY",
						"NET_PRICE",
						"DISC_NUM",
						"LUMPSUM_DISC",
						"STK_ID",
						"NAME",
						"ATTN_TO",
						"CC_TO",
						"CURR_ID",
						"CURR_RATE",
						"DEPT_ID",
						"DISC_CHR",
						"DLY_DESC",
						"DLYCODE_ID",
						"DLYTYPE_ID",
						"DLYZONE_ID",
						"DOC_DATE",
						"DOC_ID",
						"EMP_ID",
						"LINE_NO",
						"LINE_REC_KEY",
						"LINE_REF",
						"LINE_TYPE",
						"LOC_ID",
						"MARKING",
						"MODEL",
						"ORG_ID",
						"OUR_REF",
						"PLU_ID",
						"PROJ_ID",
						"PURCAT1_ID",
						"PURCAT2_ID",
						"PURCAT3_ID",
						"PURTYPE_ID",
						"REC_KEY",
						"REF_STK_ID",
						"STATUS_FLG",
						"STK_QTY",
						"STKATTR1",
						"STKATTR2",
						"STKATTR3",
						"STKATTR4",
						"STKATTR5",
						"SUPP_REF",
						"TAX_FLG",
						"TAX_ID",
						"TAX_RATE",
						"TERM_ID",
						"TRADE_ID",
						"TRANSPORT_ID",
						"UOM",
						"UOM_ID",
						"UOM_RATIO",
						"USER_ID",
						"VSL_ID"
					},
					new String[]{
						"ORG_ID",
						"STK_ID",
						stkattrClause,
						"\bSTATUS_FLG IN ('E', 'F')"
					},
					new String[]{
						"=",
						"=",
						null,
						null
					},
					new Object[]{
						orgId,
						stkId,
						null,
						null
					},
					null,
					null,
					new String[]{
						"DOC_DATE"
					},
					new boolean[]{
						false
					}
			);
			// Insert at the head so the polling thread picks up this, the latest request.
			historyFilteringThread.filteringSqls.add(0, sql);
		} catch (Throwable th) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
			EpbExceptionMessenger.showExceptionMessage(th);
		}
	}

	/**
	 * Same polling scheme as HistoryFilteringThread, but it fills invStoreAttrTable with per-store
	 * stock for the selected item.
	 */
	private final class QtyFilteringThread
			extends Thread {

		private final Vector<String> filteringSqls = new Vector<>();
		private String filteringSql = "";
		private boolean isStopScheduled = false;

		@Override
		public void run() {
			System.out.println("THREAD STARTED");
			try {
				while (true) {
					Thread.sleep(500L);
					if (isStopScheduled) {
						return;
					}
					filter();
				}
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				System.out.println("THREAD FINISHED");
			}
		}

		private void filter() {
			try {
				if (filteringSqls.isEmpty()) {
					return;
				}
				String currFilteringSql = filteringSqls.get(0);
				if (currFilteringSql == null) {
					return;
				}
				if (filteringSql.equals(currFilteringSql)) {
					return;
				}
				System.out.println("CLEARING TABLE");
				EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrTable.getModel();
				epbTableModel.cleanUp();
				filteringSql = currFilteringSql;
				if (filteringSql == null) {
					return;
				}
				System.out.println("FILLING TABLE");
				epbTableModel.query(filteringSql);
			} catch (Throwable th) {
				Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
				EpbExceptionMessenger.showExceptionMessage(th);
			} finally {
				filteringSqls.clear();
			}
		}

		private void scheduleStop() {
			isStopScheduled = true;
		}
	}

	private void qtyTriggerFiltering() {
		try {
			EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();

			int modelIndex = getModelIndex(prPoolViewTable);
			if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
				return;
			}
			Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

			String orgId = applicationHomeVariable.getHomeOrgId();
			String stkId = (columnToValueMapping.get("STK_ID") == null) ? null : columnToValueMapping.get("STK_ID").toString();
			String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "" : (String) columnToValueMapping.get("STKATTR1");
			String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "" : (String) columnToValueMapping.get("STKATTR2");
			String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "" : (String) columnToValueMapping.get("STKATTR3");
			String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "" : (String) columnToValueMapping.get("STKATTR4");
			String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "" : (String) columnToValueMapping.get("STKATTR5");

			// single quotes are doubled so attribute values stay inside the SQL literals
			String stkattrClause = "\bNVL(STKATTR1, '*') = '" + ((stkattr1 != null && !"".equals(stkattr1)) ? stkattr1.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR2, '*') = '" + ((stkattr2 != null && !"".equals(stkattr2)) ? stkattr2.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR3, '*') = '" + ((stkattr3 != null && !"".equals(stkattr3)) ? stkattr3.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR4, '*') = '" + ((stkattr4 != null && !"".equals(stkattr4)) ? stkattr4.replace("'", "''") : "*") + "' AND "
					+ "NVL(STKATTR5, '*') = '" + ((stkattr5 != null && !"".equals(stkattr5)) ? stkattr5.replace("'", "''") : "*") + "'";

			String userId = applicationHomeVariable.getHomeUserId();
			boolean isAdmin = BusinessUtility.isAdmin(userId);

			// admins see all stores of the org; other users only the stores bound to their locations or to themselves
			String storeIdClause;
			// Both branches restrict to stores of the home org or stores flagged VIEW_BY_OTHERS =
			// 'Y'; non-admins also need the store linked to one of their locations or assigned to
			// them directly.
			if (isAdmin) {
				// orgId and userId have quotes doubled before being embedded, and String.valueOf
				// turns a null into the text "null" instead of throwing.
				storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + String.valueOf(orgId).replace("'", "''")
						+ "' OR VIEW_BY_OTHERS = 'Y'))";
			} else {
				storeIdClause = "\b(STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE (ORG_ID = '" + String.valueOf(orgId).replace("'", "''")
						+ "' OR VIEW_BY_OTHERS = 'Y')) AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN "
						+ "(SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = '" + String.valueOf(userId).replace("'", "''")
						+ "')) OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '"
						+ String.valueOf(userId).replace("'", "''") + "')))";
			}

			String sql = EpbApplicationUtility.getAssembledSqlForOracle(
					"INV_STORE_ATTR",
					new String[]{
						"STORE_ID",
						"STORE_ID AS STORE_NAME",
						"STK_QTY",
						"ATP_QTY",
						"ATD_QTY",
						"PO_QTY",
						"PR_QTY",
						"WO_QTY",
						"TRN_QTY",
						"RES_QTY",
						"RESDO_QTY",
						"LOCATE_QTY",
						"BO_QTY",
						"FIRST_IN_DATE",
						"FIRST_IN_QTY",
						"LAST_IN_DATE",
						"LAST_IN_QTY",
						"TOTAL_IN_QTY",
						"FIRST_SELL_DATE",
						"FIRST_SELL_QTY",
						"LAST_SELL_DATE",
						"LAST_SELL_QTY",
						"TOTAL_SELL_QTY",
						"TOTAL_OTHERIN_QTY",
						"TOTAL_OTHEROUT_QTY",
						"WS_RATIO",
						"SELL_RATIO",
						"REC_KEY",
						"ORG_ID"
					},
					new String[]{
						storeIdClause,
						"STK_ID",
						stkattrClause,
						"STK_QTY"
					},
					new String[]{
						null,
						"=",
						null,
						">"
					},
					new Object[]{
						null,
						stkId,
						null,
						"0"
					},
					null,
					null,
					new String[]{
						"STORE_ID"
					},
					new boolean[]{
						true
					}
			);
			// Insert at the head so the polling thread picks up this, the latest request.
			qtyFilteringThread.filteringSqls.add(0, sql);
		} catch (Throwable th) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
			EpbExceptionMessenger.showExceptionMessage(th);
		}
	}
}
