package com.solrolin.app.procurepr.ui;

import com.bririren.pst.entity.PrPool;
import com.bririren.pst.entity.PrPoolLog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.BindingGroup;

public class PROCUREPR extends JInternalFrame implements EpbApplication {
    
    private final FilteringThread filteringThread = new FilteringThread();
    // suppresses the view table selection listener while a view row is rewritten
    private boolean breakPrPoolViewTableSelectionListener = false;

    private final class PrPoolViewTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Skips events that are still adjusting and events caused by rewriting a view row,
                // so the loaders below run once per user selection.
                if (e.getValueIsAdjusting() || breakPrPoolViewTableSelectionListener) {
                    return;
                }
                
                final int modelIndex = getModelIndex(prPoolViewTable);

                if (modelIndex == -1) {
                    loadPicture(null);
                } else {
                    final Map<String, Object> columnToValueMapping = ((EpbTableModel) prPoolViewTable.getModel()).getColumnToValueMapping(modelIndex);
                    // A missing stock id is passed as an empty string rather than null. Null is
                    // reserved for clearing the picture when no row is selected.
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    loadPicture(stkId);
                }
                // The detail and the price, history and quantity filters are refreshed on every
                // settled selection, including when the selection is cleared.
                showDetail();
                priceTriggerFiltering();
                historyTriggerFiltering();
                qtyTriggerFiltering();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
    
    private final class PrPoolTableSelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            try {
                if (e.getValueIsAdjusting()) {
                    return;
                }

                final int modelIndex = getModelIndex(prPoolTable);

                // With no single selection, the buttons are disabled and the bound bean is
                // cleared. Its currency is then reset to the home currency at today's rate, so the
                // form is not left without a currency.
                if (modelIndex == -1) {
                    confirmButton.setEnabled(false);
                    splitButton.setEnabled(false);
                    EpbBeansUtility.eraseContent(componentBindingSourcePrPool);
                    final String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
                    final Date enquiryDate = new Date(System.currentTimeMillis());
                    final BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(applicationHomeVariable.getHomeOrgId(), currId, enquiryDate);
                    componentBindingSourcePrPool.setCurrId(currId);
                    componentBindingSourcePrPool.setCurrRate(currRate);
                    EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourcePrPool, bindingGroup);
                } else {
                    confirmButton.setEnabled(true);
                    splitButton.setEnabled(true);
                    final Map<String, Object> columnToValueMapping = ((EpbTableModel) prPoolTable.getModel()).getColumnToValueMapping(modelIndex);

                    // A row without REC_KEY cannot be looked up, so the form keeps its current
                    // content.
                    if (columnToValueMapping == null) {
                        return;
                    }
                    if (columnToValueMapping.get("REC_KEY") == null) {
                        return;
                    }

                    final BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");

                    if (recKey == null) {
                        return;
                    }

                    // The record is reloaded by REC_KEY rather than taken from the row values, so
                    // the form shows the stored entity.
                    final PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, recKey);

                    if (prPool != null) {
                        EpbBeansUtility.tryToCopyContent(prPool, componentBindingSourcePrPool);
                        EpbApplicationUtility.refreshBeansBindingTarget(componentBindingSourcePrPool, bindingGroup);
                        // A non-zero confirmed quantity is left as it stands. Otherwise a positive
                        // requested quantity is offered as the confirmed quantity. For example, a
                        // UOM quantity of 12 with nothing confirmed fills the field with 12 in the
                        // shared quantity format.
                        if (componentBindingSourcePrPool.getConfirmUomQty() != null && BigDecimal.ZERO.compareTo(componentBindingSourcePrPool.getConfirmUomQty()) != 0) {
                            
                        } else {
                            final BigDecimal uomQty = componentBindingSourcePrPool.getUomQty();
                            if (uomQty != null && BigDecimal.ZERO.compareTo(uomQty) < 0) {
                                confirmUomQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(uomQty));
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class PurchasePriceBeanTableMouseAdapter extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            try {
                if (e.isPopupTrigger()) {
                    return;
                }

                if (e.getClickCount() < 2) {
                    return;
                }

                // A double click only acts when it lands on the row that is already selected. This
                // stops a double click on another row from copying values from the previous
                // selection.
                if (extendedPurchasePriceBeanTable.rowAtPoint(e.getPoint()) != extendedPurchasePriceBeanTable.getSelectedRow()) {
                    return;
                }

                final int modelIndex = getModelIndex(extendedPurchasePriceBeanTable);

                if (modelIndex == -1) {
                    return;
                }

                final EpbTableModel epbTableModel = (EpbTableModel) extendedPurchasePriceBeanTable.getModel();
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                // Thousands separators are removed before parsing. For example, "1,234.50" becomes
                // 1234.50. Without this, BigDecimal would reject the text.
                listPriceTextField.setText((columnToValueMapping.get("LIST_PRICE") == null) ? null : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")).toString());
                netPriceTextField.setText((columnToValueMapping.get("NET_PRICE") == null) ? null : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")).toString());
                discChrTextField.setText((columnToValueMapping.get("DISC_CHR") == null) ? null : (String) columnToValueMapping.get("DISC_CHR"));
                discNumTextField.setText((columnToValueMapping.get("DISC_NUM") == null) ? null : (new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", ""))).toString());
                suppIdTextField.setText((columnToValueMapping.get("SUPP_ID") == null) ? null : (String) columnToValueMapping.get("SUPP_ID"));
                suppNameTextField.setText((columnToValueMapping.get("SUPP_NAME") == null) ? null : (String) columnToValueMapping.get("SUPP_NAME"));
                // The remaining fields are copied as they stand. PB_CODE and PB_PRICE go into the
                // bound bean rather than into text fields.
                currIdComboBox.setSelectedItem((columnToValueMapping.get("CURR_ID") == null) ? null : (String) columnToValueMapping.get("CURR_ID"));
                componentBindingSourcePrPool.setPbCode((columnToValueMapping.get("PB_CODE") == null) ? null : (String) columnToValueMapping.get("PB_CODE"));
                componentBindingSourcePrPool.setPbPrice((columnToValueMapping.get("PB_PRICE") == null) ? null : (BigDecimal) columnToValueMapping.get("PB_PRICE"));
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        public void mousePressed(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                popupMenu(e);
            }
        }

        private void popupMenu(MouseEvent e) {
            try {
                e.getPoint();
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    private final class SearchTextFieldKeyAdapter extends KeyAdapter {
        public void keyPressed(KeyEvent e) {
            try {
                if ((e.getKeyCode() != KeyEvent.VK_UP) && (e.getKeyCode() != KeyEvent.VK_DOWN)) {
                    return;
                }

                // Navigation is ignored while a filtering run is still in progress, so the
                // selection does not move over rows that are about to be replaced.
                if (filteringThread.isAlive()) {
                    return;
                }

                if (prPoolViewTable.getRowCount() == 0) {
                    return;
                }

                // When every row is selected there is no single row to move from, so the key is
                // ignored.
                if (prPoolViewTable.getRowCount() == prPoolViewTable.getSelectedRowCount()) {
                    return;
                }

                if (prPoolViewTable.getSelectedRowCount() == 0) {
                    // With nothing selected, UP starts at the last row and DOWN starts at the
                    // first.
                    final int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP) ? prPoolViewTable.getRowCount() - 1 : 0;
                    prPoolViewTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // Moves one row up or down and wraps around. Adding the row count keeps the
                    // value non-negative before the modulo. With 5 rows, pressing UP on row 0
                    // gives (0 - 1 + 5) % 5 = 4, and pressing DOWN on row 4 gives (4 + 1 + 5) % 5
                    // = 0.
                    final int selectedRowIndex = (prPoolViewTable.getSelectedRow() + ((e.getKeyCode() == KeyEvent.VK_UP) ? -1 : 1) + prPoolViewTable.getRowCount()) % prPoolViewTable.getRowCount();
                    prPoolViewTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Returns -1 unless exactly one row is selected, and also returns -1 if conversion throws. The
     * view index goes through convertRowIndexToModel, so sorting or filtering the table does not
     * change which record is read.
     */
    private int getModelIndex(JTable jTable) {
        try {
            final int viewIndex;
            if (jTable.getSelectedRowCount() == 1) {
                viewIndex = jTable.getSelectedRows()[0];
            } else {
                return -1;
            }

            final int modelIndex = jTable.convertRowIndexToModel(viewIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /**
     * Closes a statement, result set or connection and ignores null. A failure to close is logged
     * and shown, but it is not rethrown.
     */
    private void release(Object resource) {
        try {
            if (resource == null) {
                return;
            } else if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Saves the pool line and its log, then refreshes the confirmed total on the matching view
     * row. Returns false for a null argument, a missing connection or an unexpected failure, and
     * true otherwise.
     */
    private boolean doUpdateAndInsertData(PrPool prPool) {
        try {
            if (prPool == null) {
                return false;
            }
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;

            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }

                // Auto-commit is turned off so the pool merge and its log write are committed
                // together by the single commit below.
                adHocConnection.setAutoCommit(false);
                final BigDecimal recKey = prPool.getRecKey();
                EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{prPool}), adHocConnection);
                PrPoolLog prPoolLog;

                // The log record shares the pool record's REC_KEY. A new log is persisted the
                // first time, and after that the existing one is overwritten with the pool's
                // current content.
                prPoolLog = (PrPoolLog) EpbApplicationUtility.findEntityBeanWithRecKey(PrPoolLog.class, recKey);

                if (prPoolLog == null) {
                    prPoolLog = new PrPoolLog();
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(new Object[]{prPoolLog}), adHocConnection);
                } else if (prPool.getConfirmUomQty() != null && BigDecimal.ZERO.compareTo(prPool.getConfirmUomQty()) != 0) {
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{prPoolLog}), adHocConnection);
                } else {
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{prPoolLog}), adHocConnection);
                }

                adHocConnection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }

            try {
                final EpbTableModel prPoolViewEpbTableModel = (EpbTableModel) prPoolViewTable.getModel();

                for (int i = 0; i < prPoolViewEpbTableModel.getRowCount(); i++) {
                    final Map<String, Object> columnToValueMapping = prPoolViewEpbTableModel.getColumnToValueMapping(i);

                    final String orgId = (columnToValueMapping.get("ORG_ID") == null) ? "" : (String) columnToValueMapping.get("ORG_ID");
                    final Character lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? new Character('S') : columnToValueMapping.get("LINE_TYPE").toString().charAt(0);
                    final String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
                    final String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                    final String name = (columnToValueMapping.get("NAME") == null) ? "" : (String) columnToValueMapping.get("NAME");
                    final String model = (columnToValueMapping.get("MODEL") == null) ? "" : (String) columnToValueMapping.get("MODEL");
                    final String stkattr1 = (columnToValueMapping.get("STKATTR1") == null) ? "*" : (String) columnToValueMapping.get("STKATTR1");
                    final String stkattr2 = (columnToValueMapping.get("STKATTR2") == null) ? "*" : (String) columnToValueMapping.get("STKATTR2");
                    final String stkattr3 = (columnToValueMapping.get("STKATTR3") == null) ? "*" : (String) columnToValueMapping.get("STKATTR3");
                    final String stkattr4 = (columnToValueMapping.get("STKATTR4") == null) ? "*" : (String) columnToValueMapping.get("STKATTR4");
                    final String stkattr5 = (columnToValueMapping.get("STKATTR5") == null) ? "*" : (String) columnToValueMapping.get("STKATTR5");
                    final Character handleType = (columnToValueMapping.get("HANDLE_TYPE") == null) ? new Character('X') : columnToValueMapping.get("HANDLE_TYPE").toString().charAt(0);
                    final String uom = (columnToValueMapping.get("UOM") == null) ? "" : (String) columnToValueMapping.get("UOM");
                    final String uomId = (columnToValueMapping.get("UOM_ID") == null) ? "" : (String) columnToValueMapping.get("UOM_ID");
                    final BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null) ? BigDecimal.ONE : (BigDecimal) columnToValueMapping.get("UOM_RATIO");

                    // Finds the view row that groups this pool line. Each field is compared after
                    // the same defaults that were applied to the row values: "" for text, '*' for
                    // stock attributes, 'S' for line type, 'X' for handle type and 1 for the UOM
                    // ratio. A null on one side therefore matches the default on the other.
                    if (orgId.equals((prPool.getOrgId() == null) ? "" : prPool.getOrgId()) &&
                        lineType.equals((prPool.getLineType() == null) ? new Character('S') : prPool.getLineType()) &&
                        pluId.equals((prPool.getPluId() == null) ? "" : prPool.getPluId()) &&
                        stkId.equals((prPool.getStkId() == null) ? "" : prPool.getStkId()) &&
                        name.equals((prPool.getName() == null) ? "" : prPool.getName()) &&
                        model.equals((prPool.getModel() == null) ? "" : prPool.getModel()) &&
                        stkattr1.equals((prPool.getStkattr1() == null) ? "*" : prPool.getStkattr1()) &&
                        stkattr2.equals((prPool.getStkattr2() == null) ? "*" : prPool.getStkattr2()) &&
                        stkattr3.equals((prPool.getStkattr3() == null) ? "*" : prPool.getStkattr3()) &&
                        stkattr4.equals((prPool.getStkattr4() == null) ? "*" : prPool.getStkattr4()) &&
                        stkattr5.equals((prPool.getStkattr5() == null) ? "*" : prPool.getStkattr5()) &&
                        handleType.equals((prPool.getHandleType() == null) ? new Character('X') : prPool.getHandleType()) &&
                        uom.equals((prPool.getUom() == null) ? "" : prPool.getUom()) &&
                        uomId.equals((prPool.getUomId() == null) ? "" : prPool.getUomId()) &&
                        uomRatio.compareTo((prPool.getUomRatio() == null) ? BigDecimal.ONE : prPool.getUomRatio()) == 0) {
                        // Reloads every pool record in the same group so the view can show the
                        // total confirmed quantity. ORG_ID, PLU_ID, STK_ID, NAME, UOM, UOM_ID and
                        // UOM_RATIO are always bound as parameters. LINE_TYPE is not part of this
                        // query.
                        final StringBuilder sql = new StringBuilder("SELECT * FROM PR_POOL WHERE ORG_ID = ? AND PLU_ID = ? AND STK_ID = ? AND NAME = ? AND UOM = ? AND UOM_ID = ? AND UOM_RATIO = ?");
                        final List<Object> params = new ArrayList<Object>(Arrays.asList(new Object[]{orgId, pluId, stkId, name, uom, uomId, uomRatio}));
                        // An empty model in the view stands for a missing model, so it matches
                        // both NULL and an empty string in the table.
                        if (model.equals("")) {
                            sql.append(" AND (MODEL IS NULL OR MODEL = '')");
                        } else {
                            sql.append(" AND MODEL = ?");
                            params.add(model);
                        }
                        final String[] stkattrs = new String[]{stkattr1, stkattr2, stkattr3, stkattr4, stkattr5};
                        for (int k = 0; k < stkattrs.length; k++) {
                            final String column = "STKATTR" + (k + 1);
                            // '*' is the default for a missing attribute, so it matches NULL, an
                            // empty string or a literal '*'. Any other value is bound as a
                            // parameter. The column names come only from the loop counter, which
                            // runs from STKATTR1 to STKATTR5.
                            if (stkattrs[k].equals("*")) {
                                sql.append(" AND (" + column + " IS NULL OR " + column + " = '' OR " + column + " = '*')");
                            } else {
                                sql.append(" AND " + column + " = ?");
                                params.add(stkattrs[k]);
                            }
                        }
                        // 'X' is the default handle type and matches NULL, an empty string or 'X'.
                        if (handleType.equals(new Character('X'))) {
                            sql.append(" AND (HANDLE_TYPE IS NULL OR HANDLE_TYPE = '' OR HANDLE_TYPE = 'X')");
                        } else {
                            sql.append(" AND HANDLE_TYPE = ?");
                            params.add(handleType.toString());
                        }
                        final List<PrPool> prPools = EpbApplicationUtility.getEntityBeanResultList(PrPool.class, sql.toString(), params);
                        // Null confirmed quantities are skipped. The total is zero when no records
                        // match. For example, records holding 3, null and 2 give 5.
                        BigDecimal confirmUomQty = BigDecimal.ZERO;
                        for (PrPool loopPrPool : prPools) {
                            if (loopPrPool.getConfirmUomQty() != null) {
                                confirmUomQty = confirmUomQty.add(loopPrPool.getConfirmUomQty());
                            }
                        }
                        // Set before setRow so the view table's selection listener does not reload
                        // the picture, detail and filters while this row is rewritten. The finally
                        // block clears it on every exit path.
                        breakPrPoolViewTableSelectionListener = true;
                        columnToValueMapping.put("CONFIRM_UOM_QTY", confirmUomQty);
                        prPoolViewEpbTableModel.setRow(i, columnToValueMapping);
                        // Only the first matching view row is updated.
                        break;
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // The pool record has already been committed at this point, so a failure while
                // refreshing the view is reported but still counts as a successful save.
                return true;
            } finally {
                breakPrPoolViewTableSelectionListener = false;
            }

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private PrPool componentBindingSourcePrPool;
    public JButton confirmButton;
    public JTextField confirmUomQtyTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTable extendedPurchasePriceBeanTable;
    public JTextField listPriceTextField;
    public JTextField netPriceTextField;
    public JTable prPoolTable;
    public JTable prPoolViewTable;
    public JButton splitButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    private BindingGroup bindingGroup;
}
