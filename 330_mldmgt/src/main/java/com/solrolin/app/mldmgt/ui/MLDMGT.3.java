package com.solrolin.app.mldmgt.ui;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MLDMGT extends JInternalFrame implements EpbApplication, ActionListener
{

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    private final MlmaschgTableCellEditorListener mlmasChgTableCellEditorListener = new MlmaschgTableCellEditorListener();
    private boolean isModifiedMl = false;
    private boolean isModifiedMld = false;
    private BigDecimal modifiedMlRecKey = null;
    private BigDecimal modifiedMldRecKey = null;
    public GeneralLovButton billIdLovButton;
    public JTextField billIdTextField;
    public JTable epAttachTable;
    public JButton genInvButton;
    public JSplitPane innerSplitPane;
    public JTable mlbillmasTable;
    public JTable mldchgTable;
    public JTable mlddtlTable;
    public JTable mldlineTable;
    public JTable mldmasTable;
    public JTable mlmaschgTable;
    public JTable mlsinvmasTable;
    public JSplitPane splitPane;
    public JSplitPane verticalInnerSplitPane;
    public JSplitPane verticalSplitPane;

    /**
     * Home charset, organisation, location, app code and user are registered on every table model
     * so that their queries can refer to them by name.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
    }

    /**
     * Gives the four split panes of the frame the shared application look.
     */
    private void customizeUI() {
        EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        EpbApplicationUtility.customizeSplitPane(splitPane);
        EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        EpbApplicationUtility.customizeSplitPane(verticalInnerSplitPane);
    }

    private void setupInputVerifiers() {
        // billIdTextField only accepts values that exist in the list behind billIdLovButton.
        EpbFunctionProvider.provideValidateFromListFunctionFor(billIdTextField, billIdLovButton);

    }

    private void setupListeners() {
        try {
            // The default Object editor is shared by every cell of that type in the table. The
            // listener therefore sees all edits of Object-typed columns in mldchgTable.
            mldchgTable.getDefaultEditor(Object.class).addCellEditorListener(tableCellEditorListener);
            // mlmaschgTable gets its own listener so its edits can be tracked apart from those of
            // mldchgTable.
            mlmaschgTable.getDefaultEditor(Object.class).addCellEditorListener(mlmasChgTableCellEditorListener);
            mldmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Intermediate events fired while a selection is being dragged are ignored, so
                    // saving and refreshing run once per final selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Both pending edit flags are checked before the master row is allowed to
                    // change. Switching rows clears every detail table, so unsaved charge edits
                    // would otherwise be lost.
                    if (isModifiedMl || isModifiedMld) {
                        EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(),
                            getClass().getSimpleName(), "MSG_ID_10", "Do you want to save the changes you have made?", null);
                        int decision = EpbSimpleMessenger.showSimpleConfirmation(MLDMGT.this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                        if (decision == JOptionPane.YES_OPTION) {
                            boolean isSuccess = true;
                            if (isModifiedMl) {
                                // Charge edits on the line level are saved before the master-level
                                // charges. If the first save fails, the second is never tried.
                                isSuccess = saveMlmaschgLogic(modifiedMlRecKey);
                            }
                            if (!isSuccess) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_11", "Save failed.", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                // On a failed save the previously modified master row is
                                // highlighted again. The listener then returns before any detail
                                // table is cleared.
                                reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                                return;
                            }
                            if (isModifiedMld) {
                                isSuccess = saveMldchgLogic(modifiedMldRecKey);
                            }
                            if (!isSuccess) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_11", "Save failed.", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                                return;
                            }
                        } else {
                            // Answering No leaves the edit flags and the detail tables as they
                            // were. The selection has already moved, but the listener still shows
                            // the old row's details.
                            return;
                        }
                    }
                    // *** 如果被选择的record和之前选择的record相同，不需要更新
                    EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
                    // Selection changes on the master table land here only after any unsaved edits
                    // have been saved or the user has answered. The row that was just modified is
                    // then checked by REC_KEY, so the reselect that follows a failed save does not
                    // wipe the details.
                    int modelIndex = getModelIndex(mldmasTable);
                    if (modelIndex != -1) {
                        Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
                        BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null ? null
                            : new BigDecimal(columnToValueMapping.get("REC_KEY").toString()));
                        // modifiedMldRecKey is compared by compareTo rather than equals because
                        // BigDecimal equals also compares scale. For example, "5" and "5.0" would
                        // differ under equals but match here.
                        if (recKey != null && modifiedMldRecKey != null && modifiedMldRecKey.compareTo(recKey) == 0) {
                            return;
                        }
                    }
                    // *** 所有可能被影响到的detail部分都需要被清空，然后重新查询数据
                    ((EpbTableModel) mldlineTable.getModel()).cleanUp();
                    ((EpbTableModel) mlmaschgTable.getModel()).cleanUp();
                    ((EpbTableModel) mldchgTable.getModel()).cleanUp();
                    ((EpbTableModel) mlddtlTable.getModel()).cleanUp();
                    ((EpbTableModel) epAttachTable.getModel()).cleanUp();
                    ((EpbTableModel) mlbillmasTable.getModel()).cleanUp();
                    ((EpbTableModel) mlsinvmasTable.getModel()).cleanUp();
                    // The detail tables are emptied first and then re-queried. refreshDetails
                    // begins with refreshMldline, which resets modifiedMlRecKey before the new
                    // line rows arrive.
                    refreshDetails();
                    // mldmasDefVal runs after the refresh. It disables genInvButton first and
                    // re-enables it only for a selected row whose STATUS_FLG is 'E'.
                    mldmasDefVal();
                }
            });
            mldmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // A double click opens the source only when it lands on the row that is
                    // already selected. This avoids opening a row that the first click of the
                    // double click has just selected.
                    if (e.getClickCount() >= 2 && mldmasTable.rowAtPoint(e.getPoint()) == mldmasTable.getSelectedRow()) {
                        viewSourceMld();
                    }
                }
            });
            mldlineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Selecting a different line can only lose master-charge edits, so only
                    // isModifiedMl is checked here. Line-level edits stay with the master row.
                    if (isModifiedMl) {
                        boolean isSuccess = true;
                        EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(),
                            getClass().getSimpleName(), "MSG_ID_10", "Do you want to save the changes you have made?", null);
                        int decision = EpbSimpleMessenger.showSimpleConfirmation(MLDMGT.this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                        if (decision == JOptionPane.YES_OPTION) {
                            isSuccess = saveMlmaschgLogic(modifiedMlRecKey);
                            if (!isSuccess) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_11", "Save failed.", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                // The line whose charges failed to save is highlighted again using
                                // modifiedMlRecKey. That key is matched against the line's
                                // SRC_REC_KEY, as in the check below.
                                reHighlightModifiedLine("MLMAS", modifiedMlRecKey);
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    // *** 如果被选择的record和之前选择的record相同，不需要更新
                    EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
                    int modelIndex = getModelIndex(mldlineTable);
                    if (modelIndex != -1) {
                        Map<String, Object> columnToValueMapping = mldlineEpbTableModel.getColumnToValueMapping(modelIndex);
                        // Lines are identified by SRC_REC_KEY, not REC_KEY, because that is the
                        // key modifiedMlRecKey holds for mlmaschg edits.
                        BigDecimal recKey = (columnToValueMapping.get("SRC_REC_KEY") == null ? null
                            : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString()));
                        if (recKey != null && modifiedMlRecKey != null && modifiedMlRecKey.compareTo(recKey) == 0) {
                            return;
                        }
                    }
                    // *** 所有可能被影响到的detail部分都需要被清空，然后重新查询数据
                    ((EpbTableModel) mlmaschgTable.getModel()).cleanUp();
                    // Only the master-charge table depends on the selected line, so it is the only
                    // table cleared and re-queried.
                    refreshMlmaschg();
                }
            });
            mldlineTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && mldlineTable.rowAtPoint(e.getPoint()) == mldlineTable.getSelectedRow()) {
                        viewSourceMl();
                    }
                }
            });
            mlbillmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && mlbillmasTable.rowAtPoint(e.getPoint()) == mlbillmasTable.getSelectedRow()) {
                        viewSourceMlbill();
                    }
                }
            });
            mlsinvmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && mlsinvmasTable.rowAtPoint(e.getPoint()) == mlsinvmasTable.getSelectedRow()) {
                        viewSourceMlsinv();
                    }
                }
            });
            // After the line table finishes loading, the first row and column are selected. This
            // fires the line selection listener, which fills mlmaschgTable for that row.
            DataModelListener dataModelListener = new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
                    // An empty result selects nothing, so mlmaschgTable stays cleared.
                    if (mldlineEpbTableModel.getRowCount() > 0) {
                        mldlineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                        mldlineTable.getSelectionModel().setSelectionInterval(0, 0);
                    }
                }
            };
            ((EpbTableModel) mldlineTable.getModel()).getDataModel().addDataModelListener(dataModelListener);
            DataModelListener impDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Import totals are recomputed every time mlmaschg finishes loading, so they
                    // always reflect the rows currently shown.
                    calculateImpTotals();
                }

            };
            ((EpbTableModel) mlmaschgTable.getModel()).getDataModel().addDataModelListener(impDataModelListener);
            DataModelListener expDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Export totals follow each reload of mldchg in the same way.
                    calculateExpTotals();
                }

            };
            ((EpbTableModel) mldchgTable.getModel()).getDataModel().addDataModelListener(expDataModelListener);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the header fields from the selected master row. genInvButton stays disabled whenever
     * there is no usable row or the status is not 'E'.
     */
    private void mldmasDefVal() {
        try {
            genInvButton.setEnabled(false);
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            int viewIndex = mldmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldmasTable.convertRowIndexToModel(viewIndex);
            // convertRowIndexToModel maps through any sorter. The bounds check guards against a
            // view index that is out of date while the model is being reloaded.
            if (modelIndex < 0 || modelIndex >= mldmasEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            // A row with no REC_KEY, or with an empty one, is treated as having no selection.
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || (!(columnToValueMapping.get("REC_KEY").toString().length() > 0))) {
                return;
            }
            String billId = columnToValueMapping.get("BILL_ID") == null ? null : ((String) columnToValueMapping.get("BILL_ID"));
            // Only the first character of STATUS_FLG is used. An empty string here would throw,
            // and the catch below reports it.
            Character statusFlg = columnToValueMapping.get("STATUS_FLG") == null ? null : Character.valueOf(columnToValueMapping.get("STATUS_FLG").toString().charAt(0));
            billIdTextField.setText(billId);
            if (statusFlg != null && statusFlg.equals(new Character('E'))) {
                genInvButton.setEnabled(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void refreshDetails() {
        try {
            refreshMldline();
            refreshMlddtl();
            refreshMldchg();
            refreshEpAttach();
            refreshMlbillmas();
            refreshMlsinvmas();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clearing modifiedMlRecKey first means that any line selected after this reload is never
     * mistaken for the line that was being edited.
     */
    private void refreshMldline() {
        try {
            modifiedMlRecKey = null;
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            int viewIndex = mldmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= mldmasEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || (!(columnToValueMapping.get("REC_KEY").toString().length() > 0))) {
                return;
            }
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            mldlineEpbTableModel.cleanUp();
            // The lines of the selected master row are queried by MAS_REC_KEY and sorted by
            // ITEM_NO descending, then REC_KEY ascending. The boolean array gives the direction
            // for each sort column, with true meaning ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDLINE",
                    new String[]{"SRC_DOC_ID", "SRC_DOC_DATE", "PKG_NUM", "PKG_UOM", "PKG_WT", "SUPP_ID", "SUPP_NAME", "AWB_NO", "PERMIT_NO", "ITEM_NO", "SHIP_AMT", "ITEM_REF", "REMARK", "ARR_COL_FLG", "ARR_COL_BY", "TRANSPORT_ID",
                        "DESCRIPTION", "LANDED_ITEM", "MLLOC_ID", "STOCK_DATE", "SRC_LOC_ID", "SRC_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"ITEM_NO", "REC_KEY"},
                    new boolean[]{false, true});
            System.out.println("sql:"+sql);
            mldlineEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void refreshMlddtl() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            int viewIndex = mldmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= mldmasEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || (!(columnToValueMapping.get("REC_KEY").toString().length() > 0))) {
                return;
            }
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            EpbTableModel mlddtlEpbTableModel = (EpbTableModel) mlddtlTable.getModel();
            mlddtlEpbTableModel.cleanUp();
            // Route details of the selected master row are queried by MAS_REC_KEY in ascending
            // REC_KEY order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDDTL",
                    new String[]{"CARRIER", "ETA", "ETD", "ORIGIN", "DESTINATION", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"REC_KEY"},
                    new boolean[]{true});
            System.out.println("sql:"+sql);
            mlddtlEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
