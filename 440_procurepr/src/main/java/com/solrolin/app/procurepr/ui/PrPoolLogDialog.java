/*
 * Runs a modal dialog that lists suppliers who still have unlinked PR_POOL_LOG rows with a
 * positive confirmed quantity, shows the selected supplier's rows below, and on Generate stamps
 * the rows with a shared reference key and queues them for transfer. The constructor runs preInit
 * to fill the session values, then initComponents to build the Swing form, then postInit to swap
 * in offline table models, register renderers and query parameters, install the selection trigger
 * and load suppliers. Selecting a supplier row refreshes the item table. Generate checks tax ids,
 * asks for confirmation, merges the stamped rows with one queue master and its data rows, sets the
 * flag read by isGenerated and closes the dialog.
 */
package com.solrolin.app.procurepr.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPoolLog;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements the EpbApplication contract: the app code is fixed, the parameter and home-variable
 * hooks are no-ops, the view is the dialog itself and there are no outputs.
 */
public class PrPoolLogDialog extends JDialog implements EpbApplication {

    /**
     * These three texts equal the fallback texts given to EpbCommonQueryUtility.getMessage under
     * the keys "MSG_ID_1" to "MSG_ID_3", which name these fields; the lookups pass the literals,
     * not these constants.
     */
    public final static String MSG_ID_1 = "Do you want to generate PO?";//Message Dialog
    public final static String MSG_ID_2 = "Generate success";//Message Dialog
    public final static String MSG_ID_3 = "Tax id must be entered!";//Message Dialog

    @Override
    public String getAppCode() {
        // preInit copies this code into the home variable, so it also reaches every table model as
        // APP_CODE and the queue master as its app code.
        return "PROCUREPR";
    }//getAppCode()

    /**
     * Ignores its argument; the dialog takes its settings only from the constructor's
     * ApplicationHomeVariable.
     */
    @Override
    public void setParameters(Map<String, Object> arg0) {
    }//setParameters(Map<String,Object>)

    /**
     * Does nothing, so the home values fixed in preInit cannot be replaced after construction.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }//overWriteApplicationHomeVariable(ApplicationHomeVariable)

    @Override
    public Container getApplicationView() {
        // The dialog is its own view, so whoever hosts the application gets this JDialog itself.
        return this;

    }//getApplicationView()

    @Override
    public Map<String, Object> getOutputs() {
        // Always null; the outcome of a run is exposed through isGenerated instead.
        return null;
    }//getOutputs()

    /**
     * Must run before postInit, because registerParameters and every query read the values set
     * here. A null argument falls back to the shared session's charset, location, organisation and
     * user; otherwise those four are copied from the argument.
     */
    private void preInit(ApplicationHomeVariable argAppHomeVar) {
        if (argAppHomeVar == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(argAppHomeVar.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(argAppHomeVar.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(argAppHomeVar.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(argAppHomeVar.getHomeUserId());
        }//if
        // Set in both branches, so the home app code is always "PROCUREPR" whatever the argument
        // carried.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }//preInit(ApplicationHomeVariable)

    private void postInit() {
        try {
            // One instance per format kind is built and shared across every column that uses that
            // kind.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);

            // Replaces the empty DefaultTableModel set by initComponents with an EpbTableModel;
            // the cast on the next line depends on this call having run first.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.supplierTable);
            final EpbTableModel supplierEpbTableModel = (EpbTableModel) this.supplierTable.getModel();
            this.supplierEpbTableToolBar.registerEpbTableModel(supplierEpbTableModel);
            supplierEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            EpbTableModel.intrudeTableWithOfflineDataModel(this.prPoolLogTable);
            final EpbTableModel prPoolLogEpbTableModel = (EpbTableModel) this.prPoolLogTable.getModel();
            this.prPoolLogEpbTableToolBar.registerEpbTableModel(prPoolLogEpbTableModel);
            // The two code columns are shown through system-constant lookups keyed by "PRLINE" and
            // the column name, not as raw codes.
            prPoolLogEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "LINE_TYPE"));
            prPoolLogEpbTableModel.registerRenderingConvertor("HANDLE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "HANDLE_TYPE"));
            prPoolLogEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("PR_MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("PR_REC_KEY", lineNumberFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY_REF", lineNumberFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            // DISC_NUM and SITE_NUM are shown with the same line-number format as the key columns,
            // not a quantity or price format.
            prPoolLogEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("CONFIRM_UOM_QTY", quantityFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("SITE_NUM", lineNumberFormattingRenderingConvertor);
            prPoolLogEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);

            // Both models get the same five session values, so they must be registered after
            // preInit has filled applicationHomeVariable.
            this.registerParameters(supplierEpbTableModel);
            this.registerParameters(prPoolLogEpbTableModel);

            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // The listener is installed before loadSuppliers so that selecting the first supplier
            // row in loadSuppliers fires it and fills the item table on open.
            this.setupTriggers();

            this.loadSuppliers();
        } catch (Throwable th) {
            // Any failure during setup is logged and shown, but the constructor still returns and
            // the dialog may open partly set up.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }//try-catch
    }//postInit()

    /**
     * Copies the five home values onto a table model under fixed parameter names; a failure is
     * reported and the other model is still registered by the caller.
     */
    private void registerParameters(EpbTableModel argEpbTableModel) {
        try {
            argEpbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            argEpbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            argEpbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            argEpbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            argEpbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }//try-catch
    }//registerParameters(EpbTableModel)

    /**
     * Fills the supplier table and selects its first row, which through the selection listener
     * also loads the item table.
     */
    private void loadSuppliers() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.supplierTable.getModel();
            // Clears the rows of any earlier load before the new query.
            epbTableModel.cleanUp();
            // Keeps only suppliers with at least one PR_POOL_LOG row that has no REC_KEY_REF yet
            // and a CONFIRM_UOM_QTY above zero. This clause goes in as a condition entry paired
            // with a null operator and a null value in the arrays below.
            final String whereClause = "\bSUPP_ID IN (SELECT DISTINCT SUPP_ID FROM PR_POOL_LOG WHERE REC_KEY_REF IS NULL AND CONFIRM_UOM_QTY > 0)";
            // The condition, operator and value arrays are parallel: ORG_ID "=" home organisation,
            // then the raw clause; rows are ordered by SUPP_ID.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("SUPPLIER",
                    new String[]{"SUPP_ID", "NAME", "ADDRESS1", "ADDRESS2", "ADDRESS3", "ADDRESS4", "TAX_ID", "ORG_ID", "REC_KEY"},
                    new String[]{"ORG_ID", whereClause},
                    new String[]{"=", null},
                    new Object[]{this.applicationHomeVariable.getHomeOrgId(), null},
                    null,
                    null,
                    new String[]{"SUPP_ID"},
                    new boolean[]{true});
            ((EpbTableModel) this.supplierTable.getModel()).query(sql);
            // With no suppliers nothing is selected and the item table is left as it was;
            // otherwise selecting row 0 triggers refreshPrPoolLog for that supplier.
            if (this.supplierTable.getRowCount() > 0) {
                this.supplierTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }//try-catch
    }//loadSuppliers()

    /**
     * Ties the item table to the supplier selection: each settled change of selection reloads the
     * items.
     */
    private void setupTriggers() {
        try {
            this.supplierTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    try {
                        // Skips the intermediate events fired while a selection is still being
                        // dragged, so the query runs once for the final selection.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }
                        refreshPrPoolLog();
                    } catch (Throwable th) {
                        // Inside the anonymous class getClass() names the listener class, so the
                        // log entry is filed under that name, not the dialog's.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    }//try-catch
                }//valueChanged(ListSelectionEvent)
            });
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }//try-catch
    }//setupTriggers()

    /**
     * Reloads the item table for the one selected supplier, using the same unlinked and
     * positive-quantity filter as the supplier list, plus ORG_ID and SUPP_ID equality.
     */
    private void refreshPrPoolLog() {
        try {
            // With no rows or with two or more rows selected it returns before cleanUp, so the
            // item table keeps showing the last supplier's rows.
            if (this.supplierTable.getSelectedRows() == null || this.supplierTable.getSelectedRows().length != 1) {
                return;
            }
            final int viewIndex = this.supplierTable.getSelectedRows()[0];
            // The selected index is a view index; converting it keeps the right supplier when the
            // table is sorted or filtered, where view row 0 might be model row 3.
            final int modelIndex = this.supplierTable.convertRowIndexToModel(viewIndex);
            final Map<String, Object> columnToValueMapping = ((EpbTableModel) this.supplierTable.getModel()).getColumnToValueMapping(modelIndex);
            final String suppId = columnToValueMapping.get("SUPP_ID").toString();
            final EpbTableModel epbTableModel = (EpbTableModel) this.prPoolLogTable.getModel();
            epbTableModel.cleanUp();
            // Same filter as the supplier subquery in loadSuppliers, so the items shown are
            // exactly the rows that Generate would pick up for this supplier.
            final String whereClause = "\bREC_KEY_REF IS NULL AND CONFIRM_UOM_QTY > 0";
            // Item rows are ordered by STK_ID, unlike Generate's own query, which orders by
            // REC_KEY.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("PR_POOL_LOG",
                    new String[]{"SUPP_ID", "SUPP_NAME", "UOM", "UOM_QTY", "NET_PRICE", "DISC_NUM",
                        "LIST_PRICE", "CONFIRM_UOM_QTY", "CURR_ID", "CURR_RATE", "DEPT_ID", "DISC_CHR",
                        "DOC_DATE", "DOC_ID", "EMP_ID", "EXP_DLY_DATE", "HANDLE_TYPE", "LINE_NO",
                        "LINE_TYPE", "LOC_ID", "MODEL", "NAME", "ORG_ID", "PLU_ID", "PR_MAS_REC_KEY",
                        "PR_REC_KEY", "PROJ_ID", "PURTYPE_ID", "REC_KEY", "REF_STK_ID", "STK_ID", "STK_QTY",
                        "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3", "STKATTR3_ID",
                        "STKATTR4", "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "TRADE_ID", "TRANSPORT_ID",
                        "UOM_ID", "UOM_RATIO", "USER_ID"},
                    new String[]{"ORG_ID", "SUPP_ID", whereClause},
                    new String[]{"=", "=", null},
                    new Object[]{this.applicationHomeVariable.getHomeOrgId(), suppId, null},
                    null,
                    null,
                    new String[]{"STK_ID"},
                    new boolean[]{true});
            ((EpbTableModel) this.prPoolLogTable.getModel()).query(sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }//try-catch
    }//refreshPrPoolLog()

    /**
     * Runs the Generate action: tax-id check, confirmation, load, stamping, queue build and a
     * single merge, in that order; any early return leaves generated false and the dialog open.
     */
    private void doGenerateButtonActionPerformed() {
        try {
            // An empty supplier list means there is nothing to generate, so it returns with no
            // message.
            if (this.supplierTable.getRowCount() == 0) {
                return;
            }
            final EpbTableModel supplierEpbTableModel = (EpbTableModel) this.supplierTable.getModel();
            // Checks every supplier row in the model, not only the selected one. The first row
            // with a null or empty TAX_ID stops the whole run: with S1 having "T1" and S2 having
            // none, the fallback text becomes "Tax id must be entered!---->S2" and nothing is
            // saved.
            for (int i = 0; i < supplierEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = supplierEpbTableModel.getColumnToValueMapping(i);
                String suppId = columnToValueMapping.get("SUPP_ID") == null ? "" : (String) columnToValueMapping.get("SUPP_ID");
                String taxId = columnToValueMapping.get("TAX_ID") == null ? "" : (String) columnToValueMapping.get("TAX_ID");

                if (taxId.equals("")) {
                    EpMsg msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PrPoolLogDialog.class.getSimpleName(), "MSG_ID_3", "Tax id must be entered!"+"---->"+suppId, null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg());
                    return;
                }
            }

            // The message is looked up under getAppCode() here and under the home app code
            // elsewhere; preInit makes these equal. Any answer but Yes, including closing the box,
            // cancels.
            final EpMsg msg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Do you want to generate PO?", null);
            final int decision = EpbSimpleMessenger.showSimpleConfirmation(
                    this,
                    msg.getMsg(),
                    msg.getMsgTitle(),
                    JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }

            // Loads every unlinked PR_POOL_LOG row with a positive confirmed quantity for the home
            // organisation, not only the selected supplier's rows, using the same filter as the
            // two tables. All of these rows are stamped and queued together, so the batch can be
            // wider than what the item table showed.
            final List<PrPoolLog> prPoolLogs = EpbApplicationUtility.getEntityBeanResultList(
                    PrPoolLog.class,
                    "SELECT * FROM PR_POOL_LOG WHERE ORG_ID = ? AND REC_KEY_REF IS NULL AND CONFIRM_UOM_QTY > 0 ORDER BY REC_KEY ",
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeOrgId()}));
            // No matching rows ends the run silently: no success message, no merge, generated
            // stays false.
            if (prPoolLogs == null || prPoolLogs.isEmpty()) {
                return;
            }
            // The rows are ordered by REC_KEY, so the lowest key becomes the batch reference. For
            // rows with keys 101, 105 and 230, all three get REC_KEY_REF 101, which after the
            // merge drops them from both tables' REC_KEY_REF IS NULL filter.
            final BigDecimal firstRecKey = prPoolLogs.get(0).getRecKey();
            for (PrPoolLog prPoolLog : prPoolLogs) {
                // toBigInteger drops any fractional part of the BigDecimal key.
                prPoolLog.setRecKeyRef(firstRecKey.toBigInteger());
            }
            // A single queue master stands for the whole batch. Both its old and new keys are the
            // first row's key, and its table name is PR_POOL_LOG.
            final SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
            final List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
            sysTransQueueMas.setCharset(this.applicationHomeVariable.getHomeCharset());
            sysTransQueueMas.setAppCode(this.applicationHomeVariable.getHomeAppCode());
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(this.applicationHomeVariable.getHomeLocId());
            sysTransQueueMas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
            sysTransQueueMas.setRecKeyOld(firstRecKey.toBigInteger());
            sysTransQueueMas.setRecKeyNew(firstRecKey.toBigInteger());
            sysTransQueueMas.setRecTable("PR_POOL_LOG");
            // Status 'A' and the delete-after-transfer flag 'Y' are fixed literals; nothing in
            // this code reads them back.
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setDelAftTrans(new Character('Y'));
            sysTransQueueMas.setUserId(this.applicationHomeVariable.getHomeUserId());
            // Adds one data entry per stamped row, each linked to the master and carrying that
            // row's own key as both old and new key; the three rows above give entries for 101,
            // 105 and 230, all with main flag 'N'.
            for (PrPoolLog prPoolLog : prPoolLogs) {
                final SysTransQueueData sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(prPoolLog.getRecKey().toBigInteger());
                sysTransQueueData.setRecKeyNew(prPoolLog.getRecKey().toBigInteger());
                sysTransQueueData.setRecTable("PR_POOL_LOG");
                sysTransQueueDatas.add(sysTransQueueData);
            }//for
            // The data entries reach the database only through this collection on the master; they
            // are not added to the merge list themselves.
            sysTransQueueMas.setSysTransQueueDataCollection(sysTransQueueDatas);
            // The stamped rows go first and the master last, and all are passed in one call to
            // mergeOrPersistEntityBeanWithRecKey.
            final List<Object> entitiesToMerge = new ArrayList<Object>();
            entitiesToMerge.addAll(prPoolLogs);
            entitiesToMerge.add(sysTransQueueMas);
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge);
            // Set only after the merge returns normally; an exception skips this and the dispose
            // below, so the dialog stays open with generated false.
            generated = true;

            EpMsg msg2 = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), PrPoolLogDialog.class.getSimpleName(), "MSG_ID_2", "Generate success", null);
            EpbSimpleMessenger.showSimpleMessage(msg2.getMsg());
            // Closes the dialog after success, so a second Generate cannot run from this instance.
            this.dispose();
        } catch (Throwable th) {
            // Failures from any step, including the merge, are logged and shown, and the dialog
            // remains open for another attempt.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }//try-catch
    }//doGenerateButtonActionPerformed()

    /**
     * Filled once by preInit and read by parameter registration, both queries, the message lookups
     * and the queue master; it is final, so the reference never changes.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * False from construction until a Generate run finishes its merge; it is never reset to false.
     */
    private boolean generated;

    /**
     * Modal over the shared shell frame. The three steps must keep this order: preInit fills the
     * values that postInit registers, and initComponents creates the tables that postInit wraps.
     */
    public PrPoolLogDialog(ApplicationHomeVariable argAppHomeVar) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.preInit(argAppHomeVar);
        this.initComponents();
        this.postInit();
    }//PrPoolLogDialog(ApplicationHomeVariable)

    /**
     * True only if a Generate run in this dialog completed its merge; closing the window or
     * cancelling leaves it false.
     */
    public boolean isGenerated() {
        return generated;
    }//isGenerated()

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        supplierPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        supplierLabel = new javax.swing.JLabel();
        supplierScrollPane = new javax.swing.JScrollPane();
        supplierTable = new javax.swing.JTable();
        supplierEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        prPoolLogPanel = new javax.swing.JPanel();
        dualLabel2 = new javax.swing.JLabel();
        itemLabel = new javax.swing.JLabel();
        generateButton = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        prPoolLogScrollPane = new javax.swing.JScrollPane();
        prPoolLogTable = new javax.swing.JTable();
        prPoolLogEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();

        // Closing the window disposes the dialog without running Generate, so isGenerated stays
        // false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        supplierPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        supplierLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        supplierLabel.setText("Supplier");

        // The designer's empty model is only a placeholder; postInit replaces it with an
        // EpbTableModel before any query runs.
        supplierTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        supplierScrollPane.setViewportView(supplierTable);

        supplierEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        javax.swing.GroupLayout supplierPanelLayout = new javax.swing.GroupLayout(supplierPanel);
        supplierPanel.setLayout(supplierPanelLayout);
        supplierPanelLayout.setHorizontalGroup(
            supplierPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(supplierLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 545, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addComponent(supplierScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        supplierPanelLayout.setVerticalGroup(
            supplierPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGroup(supplierPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(supplierPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(supplierLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(supplierEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(supplierScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        prPoolLogPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        itemLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        itemLabel.setText("Item");

        generateButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        generateButton.setText("Generate");
        // The Generate button's only action: it forwards to generateButtonActionPerformed, which
        // calls doGenerateButtonActionPerformed.
        generateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        // Placeholder model for the item table, replaced in postInit like the supplier table's.
        prPoolLogTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        prPoolLogScrollPane.setViewportView(prPoolLogTable);

        prPoolLogEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        javax.swing.GroupLayout prPoolLogPanelLayout = new javax.swing.GroupLayout(prPoolLogPanel);
        prPoolLogPanel.setLayout(prPoolLogPanelLayout);
        prPoolLogPanelLayout.setHorizontalGroup(
            prPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(itemLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(prPoolLogEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(generateButton)
                .addContainerGap(501, Short.MAX_VALUE))
            .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                .addComponent(prPoolLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        prPoolLogPanelLayout.setVerticalGroup(
            prPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2)
                .addGroup(prPoolLogPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(prPoolLogPanelLayout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(itemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(prPoolLogEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(prPoolLogScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addComponent(generateButton)
                .addGap(5, 5, 5)
                .addComponent(jLabel2))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(supplierPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(prPoolLogPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(supplierPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(prPoolLogPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Sizes the dialog to the preferred sizes set in the layout groups above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Drops the event and runs the Generate logic, which needs nothing from it.
     */
    private void generateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_generateButtonActionPerformed
        this.doGenerateButtonActionPerformed();
    }//GEN-LAST:event_generateButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton generateButton;
    public javax.swing.JLabel itemLabel;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JPanel mainPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar prPoolLogEpbTableToolBar;
    public javax.swing.JPanel prPoolLogPanel;
    public javax.swing.JScrollPane prPoolLogScrollPane;
    /**
     * Shows the PR_POOL_LOG rows of the selected supplier; its model is reloaded by
     * refreshPrPoolLog.
     */
    public javax.swing.JTable prPoolLogTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar supplierEpbTableToolBar;
    public javax.swing.JLabel supplierLabel;
    public javax.swing.JPanel supplierPanel;
    public javax.swing.JScrollPane supplierScrollPane;
    /**
     * Its selection model drives refreshPrPoolLog, and doGenerateButtonActionPerformed reads every
     * row of its model for the tax-id check.
     */
    public javax.swing.JTable supplierTable;
    // End of variables declaration//GEN-END:variables
}//PrPoolLogDialog
