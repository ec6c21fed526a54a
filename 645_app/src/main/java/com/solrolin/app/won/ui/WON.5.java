package com.solrolin.app.won.ui;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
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

public class WON extends JInternalFrame implements EpbApplication, ActionListener {
	private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
	public JTable wofgAttrTable;
	public JTable wofgrTable;
	public JTable womatTable;
	public JTable wooptTable;

	/**
	 * Handles a single-cell edit in the material table. The incoming row map is copied so the
	 * caller's map is never changed. Derived columns are filled into the copy, and the whole row
	 * is written back through setRow. Columns not listed here leave the row unchanged. Any failure
	 * is logged and shown to the user rather than thrown, so a bad lookup does not break the edit.
	 */
	private void doColumnUpdatedForWomat(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

			if ("STK_ID_MAT".equals(columnName)) {
                                // The stock id is read from the copied row map, not from the value
                                // argument. The value argument is only used as a provisional NAME.
                                // A null cell is treated as "", and that can never match a stock
                                // record.
                                String stkId = columnToValueMapping.get("STK_ID_MAT") == null ? "" : columnToValueMapping.get("STK_ID_MAT").toString();
                                
				// keep the entered value as the name until the stock record is looked up
                                columnToValueMapping.put("NAME", value);
                                
				final Stkmas stkmas = getStkmas(stkId);

				// A missing record, or one with a null or empty id, counts as "not found". The row
				// then falls back to LINE_TYPE "M" with every descriptive and attribute field
				// blanked, so no values from an earlier item remain on the line.
				if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
					columnToValueMapping.put("LINE_TYPE", "M");
					columnToValueMapping.put("STK_NAME_MAT", "");
					columnToValueMapping.put("NAME", "");
					columnToValueMapping.put("MODEL", "");
					columnToValueMapping.put("UOM_ID", "");
					columnToValueMapping.put("STKATTR1", "");
                                        columnToValueMapping.put("STKATTR2", "");
                                        columnToValueMapping.put("STKATTR3", "");
                                        columnToValueMapping.put("STKATTR4", "");
                                        columnToValueMapping.put("STKATTR5", "");
                                        
                                        columnToValueMapping.put("STKATTR1_ID", "");
                                        columnToValueMapping.put("STKATTR2_ID", "");
                                        columnToValueMapping.put("STKATTR3_ID", "");
                                        columnToValueMapping.put("STKATTR4_ID", "");
                                        columnToValueMapping.put("STKATTR5_ID", "");
                                        
                                        columnToValueMapping.put("STKATTR1_NAME", "");
                                        columnToValueMapping.put("STKATTR2_NAME", "");
                                        columnToValueMapping.put("STKATTR3_NAME", "");
                                        columnToValueMapping.put("STKATTR4_NAME", "");
                                        columnToValueMapping.put("STKATTR5_NAME", "");
                                        
				} else {
					columnToValueMapping.put("STK_NAME_MAT", stkmas.getName());
					columnToValueMapping.put("NAME", stkmas.getName());
					columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
					columnToValueMapping.put("MODEL", stkmas.getModel());
					// The attribute values are always cleared, even when the item is found. Only
					// the attribute ids come from the stock record, because values chosen for a
					// previous item need not be valid for the new one.
					columnToValueMapping.put("STKATTR1", "");
                                        columnToValueMapping.put("STKATTR2", "");
                                        columnToValueMapping.put("STKATTR3", "");
                                        columnToValueMapping.put("STKATTR4", "");
                                        columnToValueMapping.put("STKATTR5", "");
                                        
                                        columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                                        columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                                        columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                                        columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                                        columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
					columnToValueMapping.put("UOM_ID", stkmas.getUomId());
					columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkId));
					// BULK_FLG is normalised to exactly 'Y' or 'N'. Any flag other than 'Y' is
					// stored as 'N'.
					columnToValueMapping.put("BULK_FLG", stkmas.getBulkFlg().equals(new Character('Y')) ? new Character('Y') : new Character('N'));
				}
                                // The attribute names are resolved after both branches have filled
                                // the ids and values, so the names always match what is written to
                                // the row. The row is written before setPara runs, so setPara sees
                                // the same map that the table holds.
                                getStkattr1Name(columnToValueMapping);
                                getStkattr2Name(columnToValueMapping);
                                getStkattr3Name(columnToValueMapping);
                                getStkattr4Name(columnToValueMapping);
                                getStkattr5Name(columnToValueMapping);
                                epbTableModel.setRow(row, columnToValueMapping);
                                setPara(columnToValueMapping, stkId);
			} else if (("LINE_TYPE").equals(columnName)){
                            columnToValueMapping.put("STK_ID_MAT", null);
                            columnToValueMapping.put("STK_NAME_MAT", null);
                            columnToValueMapping.put("NAME", null);
                            columnToValueMapping.put("MODEL", null);
                            columnToValueMapping.put("UOM_ID", null);
                            columnToValueMapping.put("STKATTR1_ID", null);
                            columnToValueMapping.put("STKATTR1", null);
                            columnToValueMapping.put("STKATTR2_ID", null);
                            columnToValueMapping.put("STKATTR2", null);
                            columnToValueMapping.put("STKATTR3_ID", null);
                            columnToValueMapping.put("STKATTR3", null);
                            columnToValueMapping.put("STKATTR4_ID", null);
                            columnToValueMapping.put("STKATTR4", null);
                            columnToValueMapping.put("STKATTR5_ID", null);
                            columnToValueMapping.put("STKATTR5", null);
                            
                            epbTableModel.setRow(row, columnToValueMapping);
                            setPara(null, "");
                        } else if ("STORE_ID".equals(columnName)) {
                                columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
                        else if("UOM_ID".equals(columnName)){
                                columnToValueMapping.put("UOM_NAME", value);
                                 epbTableModel.setRow(row, columnToValueMapping);
                        } else if ("OPT_ID".equals(columnName)) {
                        	String optId = columnToValueMapping.get("OPT_ID") == null ? "" : columnToValueMapping.get("OPT_ID").toString();
                        	
	                        if ("".equals(optId)) {
	                            columnToValueMapping.put("OPT_NAME", "");
	                        } else {
	                            final Optmas optmas = getOptmas(optId);
	
	                            if (optmas == null) {
	                                columnToValueMapping.put("OPT_NAME", "");
	                            } else {
	                                columnToValueMapping.put("OPT_NAME", optmas.getDescription());
	                            }
	                        }
	
	                        epbTableModel.setRow(row, columnToValueMapping);
			} else if ("STKATTR1".equals(columnName)) {
                            getStkattr1Name(columnToValueMapping);
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if ("STKATTR2".equals(columnName)) {
                            getStkattr2Name(columnToValueMapping);
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                            getStkattr3Name(columnToValueMapping);
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                            getStkattr4Name(columnToValueMapping);
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                            getStkattr5Name(columnToValueMapping);
                            epbTableModel.setRow(row, columnToValueMapping);
                        }
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}
        
	/**
	 * Handles a single-cell edit in the option table, using the same copy-then-setRow pattern as
	 * the material table.
	 */
	private void doColumnUpdatedForWoopt(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) wooptTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

			if ("OPT_ID".equals(columnName)) {
                                String optId = columnToValueMapping.get("OPT_ID") == null ? "" : columnToValueMapping.get("OPT_ID").toString();
                                
				// An empty or unknown option id gives a blank description and OPT_TYPE "I". Only a
				// found option supplies its own type.
				if ("".equals(optId)) {
					columnToValueMapping.put("DESCRIPTION", "");
					columnToValueMapping.put("OPT_TYPE", "I");
				} else {
					final Optmas optmas = getOptmas(optId);

					if (optmas == null) {
						columnToValueMapping.put("DESCRIPTION", "");
						columnToValueMapping.put("OPT_TYPE", "I");
					} else {
						columnToValueMapping.put("DESCRIPTION", optmas.getDescription());
						columnToValueMapping.put("OPT_TYPE", optmas.getOptType().toString());
					}
				}

				epbTableModel.setRow(row, columnToValueMapping);
			} else if (("SUPP_ID").equals(columnName)){
                            // The home currency of the home organisation is the fallback CURR_ID.
                            // It is used when no supplier is entered, when the supplier is not
                            // found, or when the supplier's currency is null or empty.
                            final String orgId = applicationHomeVariable.getHomeOrgId();
                            final String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                            String suppId = columnToValueMapping.get("SUPP_ID")==null?"":columnToValueMapping.get("SUPP_ID").toString();
                            if ("".equals(suppId)){
                                columnToValueMapping.put("SUPP_NAME", "");
                                columnToValueMapping.put("CURR_ID", homeCurrId);
                            }else{
                                Supplier supplier = getSupplier(suppId);
                                columnToValueMapping.put("SUPP_NAME", supplier ==null?"":supplier.getName());
                                columnToValueMapping.put("CURR_ID", supplier!=null && supplier.getCurrId()!=null && supplier.getCurrId().length()!=0?supplier.getCurrId():homeCurrId);
                            }
                            // Prices are requested only after SUPP_ID and CURR_ID are set in the
                            // map, so the lookup uses the new supplier and currency. DISC_CHR,
                            // DISC_NUM, LIST_PRICE and NET_PRICE are always replaced together from
                            // one price bean.
                            PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                            columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                            columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                            columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
			    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if(("UOM_ID").equals(columnName)){
                            columnToValueMapping.put("UOM_NAME", value);
                            epbTableModel.setRow(row, columnToValueMapping);
                        } else if(("CURR_ID").equals(columnName)){
                            // A currency change repeats the supplier price lookup with the
                            // supplier left as it is.
                            PurchasePriceBean purchasePriceBean = getPrices(columnToValueMapping);
                            columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                            columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                            columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
			    columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                    
                            epbTableModel.setRow(row, columnToValueMapping);
                        }
                        
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}
	
	/**
	 * Handles a single-cell edit in the finished-goods table. It uses the same copy-then-setRow
	 * pattern and the same error handling as the material table.
	 */
	private void doColumnUpdatedForWofgr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) wofgrTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

			if ("STK_ID".equals(columnName)) {
				String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                                
				// keep the entered value as the name until the stock record is looked up
                                columnToValueMapping.put("NAME", value);
                                
				final Stkmas stkmas = getStkmas(stkId);

				// Not-found handling matches the material table, except that no line type is set
				// and MODEL, UOM and STORE_ID keep their previous values.
				if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
					columnToValueMapping.put("NAME", "");
					columnToValueMapping.put("STKATTR1", "");
                                        columnToValueMapping.put("STKATTR2", "");
                                        columnToValueMapping.put("STKATTR3", "");
                                        columnToValueMapping.put("STKATTR4", "");
                                        columnToValueMapping.put("STKATTR5", "");
                                        
                                        columnToValueMapping.put("STKATTR1_ID", "");
                                        columnToValueMapping.put("STKATTR2_ID", "");
                                        columnToValueMapping.put("STKATTR3_ID", "");
                                        columnToValueMapping.put("STKATTR4_ID", "");
                                        columnToValueMapping.put("STKATTR5_ID", "");
                                        
                                        columnToValueMapping.put("STKATTR1_NAME", "");
                                        columnToValueMapping.put("STKATTR2_NAME", "");
                                        columnToValueMapping.put("STKATTR3_NAME", "");
                                        columnToValueMapping.put("STKATTR4_NAME", "");
                                        columnToValueMapping.put("STKATTR5_NAME", "");
				} else {
					columnToValueMapping.put("NAME", stkmas.getName());
					columnToValueMapping.put("MODEL", stkmas.getModel());
					columnToValueMapping.put("STKATTR1", "");
                                        columnToValueMapping.put("STKATTR2", "");
                                        columnToValueMapping.put("STKATTR3", "");
                                        columnToValueMapping.put("STKATTR4", "");
                                        columnToValueMapping.put("STKATTR5", "");
                                        
                                        columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                                        columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                                        columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                                        columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                                        columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                                        columnToValueMapping.put("UOM", stkmas.getUomId());
                                        columnToValueMapping.put("UOM_ID", stkmas.getUomId());
					// A freshly chosen stock item starts in its own base unit, with UOM and UOM_ID
					// equal and the ratio at 1. A line of UOM_QTY 5 therefore stands for 5 stock
					// units until the unit is changed.
					columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
					columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkId));
				}
                                getStkattr1Name(columnToValueMapping);
                                getStkattr2Name(columnToValueMapping);
                                getStkattr3Name(columnToValueMapping);
                                getStkattr4Name(columnToValueMapping);
                                getStkattr5Name(columnToValueMapping);
                                epbTableModel.setRow(row, columnToValueMapping);
                                setPara(columnToValueMapping, stkId);                                
			} else if ("UOM".equals(columnName)){
                                columnToValueMapping.put("UOM_NAME", value);
                                
				// Changing the unit resets UOM_RATIO to the default for that unit. STK_QTY is then
				// recomputed from the new ratio, so the ratio must be stored in the map before
				// getStkQty reads it.
				final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
				columnToValueMapping.put("UOM_RATIO", uomRatio);
                                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                                columnToValueMapping.put("STK_QTY", stkQty);

                                epbTableModel.setRow(row, columnToValueMapping);
                        }
                        else if ("UOM_QTY".equals(columnName)) {
                                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                                columnToValueMapping.put("STK_QTY", stkQty);
                                epbTableModel.setRow(row, columnToValueMapping);
                        }
                        else if ("UOM_RATIO".equals(columnName)) {
                                final BigDecimal stkQty = getStkQty(columnToValueMapping);
				columnToValueMapping.put("STK_QTY", stkQty);
				epbTableModel.setRow(row, columnToValueMapping);
                        }
			else if ("STK_QTY".equals(columnName)) {
                                // The ratio is derived from the quantity the user just typed, so
                                // UOM_RATIO is refreshed before PUR_STK_QTY is copied from
                                // STK_QTY. Editing STK_QTY flows into the ratio, while the UOM,
                                // UOM_QTY and UOM_RATIO branches flow the other way, into STK_QTY.
                                final BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                                columnToValueMapping.put("UOM_RATIO", uomRatio);

				// PUR_STK_QTY copies STK_QTY only when the cell already holds a BigDecimal. The
				// value passes through its string form with any comma separators stripped, so a
				// value written as "1,200" becomes 1200. Any other type, including null, gives a
				// default of 1.
				final BigDecimal purStkQty = (columnToValueMapping.get("STK_QTY")) instanceof BigDecimal ? new BigDecimal((columnToValueMapping.get("STK_QTY")).toString().replaceAll(",", "")) : new BigDecimal("1");
				columnToValueMapping.put("PUR_STK_QTY", purStkQty);
				epbTableModel.setRow(row, columnToValueMapping);
			}
                        else if ("STORE_ID".equals(columnName)) {
                                columnToValueMapping.put("STORE_NAME", value);
				epbTableModel.setRow(row, columnToValueMapping);
			}
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}	

	private void doColumnUpdatedForWoref(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
		try {
			final EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
			final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}

        /**
         * Handles a single-cell edit in the finished-goods attribute table. The attribute-name
         * rules match the material table, including the id-column triggers for attributes 3 to 5
         * only.
         */
        private void doColumnUpdatedForWofgAttr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
            try {
                final EpbTableModel epbTableModel = (EpbTableModel) wofgAttrTable.getModel();
                final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
                 if ("STKATTR1".equals(columnName)) {
                    getWofgStkattr1Name(columnToValueMapping);
                    epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR2".equals(columnName)) {
                        getWofgStkattr2Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                        getWofgStkattr3Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                        getWofgStkattr4Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                        getWofgStkattr5Name(columnToValueMapping);
                        epbTableModel.setRow(row, columnToValueMapping);
                }
            } catch (final Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

	
	/**
	 * Reloads the material lines for the master record whose REC_KEY is in the given map. Nothing
	 * happens, and the table is not cleared, when the map is null or REC_KEY is missing or not a
	 * BigDecimal.
	 */
	private void doFactualQueryForWomat(Map<String, Object> referenceColumnToValueMapping) {
		try {
			final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
			if (recKey == null) return;
			
			final EpbTableModel epbTableModel = (EpbTableModel) womatTable.getModel();
			// The table is cleaned before the query is built. A null SQL therefore leaves an empty
			// table rather than the previous master's lines.
			epbTableModel.cleanUp();
			
			// The "X AS X_NAME" entries load the raw codes into the name columns. Rows are
			// filtered on MAS_REC_KEY equal to the key and sorted by MAT_NO and then REC_KEY, both
			// ascending, so lines with equal MAT_NO keep a stable order.
			final String factualSql = EpbApplicationUtility.getAssembledSqlForOracle("WOMAT", new String[] {"MAT_NO", "STK_ID_MAT", "LINE_TYPE", "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "CHK_FLG", "MAT_QTY", "SHRINK_QTY", "ADJ_QTY", "ISSUE_QTY", "OVER_ISSUE_RATE", "RETURN_QTY", "STORE_ID", "DUE_DATE", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "MAT_REC_KEY", "REC_KEY", "STORE_ID AS STORE_NAME", "STK_ID_MAT AS STK_NAME_MAT", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "OPT_ID", "OPT_ID AS OPT_NAME", "MATIR_QTY", "MODEL", "BULK_FLG", "LAST_GR_COST", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "UOM_ID", "UOM_ID AS UOM_NAME", "NAME"}, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] { "MAT_NO", "REC_KEY" }, new boolean[] { true, true });
			System.out.println("---------------womat sql:" + factualSql);
			if (factualSql == null) return;
			epbTableModel.query(factualSql);
		} catch (final Throwable throwable) {
			Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
	}

}
