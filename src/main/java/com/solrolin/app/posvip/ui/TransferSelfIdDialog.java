/*
 * Lets a user link a VIP header record to entries from one of eight master tables, chosen by the
 * SELF_TYPE parameter, and saves those links as POS_VIP_MAS_SELF rows. The constructor seeds
 * session values and parameters and builds the widgets; postInit then wraps the table in an
 * EpbTableModel and runs the first query. When a load finishes, the inner listener checks each row
 * already linked to the header's VIP id. The user edits the check column, and Transfer inserts
 * links for newly checked rows and deletes links for unchecked ones through the web service,
 * mirroring each change locally. The cancelled flag, read through isCancelled, tells the caller
 * whether a transfer finished.
 */
package com.solrolin.app.posvip.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipMasSelf;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Modal dialog owned by the shared shell frame; it also implements EpbApplication, returning
 * itself as the view and null as outputs, so the framework can handle it like an application.
 */
public class TransferSelfIdDialog extends JDialog implements EpbApplication {

    /**
     * Key for a Boolean that enables Transfer; a missing or null value reads as false in
     * isEditable.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Key for a String from "1" to "8" that picks the master table and its id column; any other
     * value yields empty names in getTableName and getSelfId.
     */
    public static final String PARAMETER_SELF_TYPE = "SELF_TYPE";
    /**
     * Key for the PosVipMas whose VIP id the links belong to; without it the dialog still queries,
     * but it neither marks rows nor transfers.
     */
    public static final String PARAMETER_HEADER_ENTITY = "HEADER_ENTITY";

    public static final String MSG_ID_1 = "Content is not valid";


    /**
     * Application code stamped into the home variable in preInit and later passed to the table
     * model as APP_CODE.
     */
    public String getAppCode() {
        return "POSVIP";
    }

    /**
     * Does nothing; parameters reach this dialog only through the constructor.
     */
    public void setParameters(Map<String, Object> parameters) {
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns null; callers learn the outcome through isCancelled instead.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Fills the private home variable field by field, from the shared session objects when no
     * variable is passed and from the given one otherwise. It then puts the three parameter keys
     * with null values, so each key exists before the constructor copies the caller's values over
     * them.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVarible) {
        if (applicationHomeVarible == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVarible.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVarible.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVarible.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVarible.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        parameterMap.put(PARAMETER_EDITABLE, null);
        parameterMap.put(PARAMETER_HEADER_ENTITY, null);
        parameterMap.put(PARAMETER_SELF_TYPE, null);
    }

    /**
     * Must run after initComponents, because it replaces the table's placeholder model and casts
     * it back to EpbTableModel, and every later method relies on that cast. Failures anywhere in
     * setup are logged and shown, not thrown out of the constructor.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor =
                    new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            // Installs the EpbTableModel on the table; the cast on the next line depends on this
            // call.
            EpbTableModel.intrudeTableWithOfflineDataModel(vipSelfmasTable);
            final EpbTableModel epbTableModel = (EpbTableModel) vipSelfmasTable.getModel();
            vipSelfmasEpbTableToolBar.registerEpbTableModel(epbTableModel);
            // Renderers are keyed by column name: the two date columns get date-time formatting
            // and REC_KEY is shown as a line number.
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // Session values registered as named parameters of the table model.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // The check column is made editable with a check box editor; the inner listener later
            // locks and unlocks it around each load.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            vipSelfmasTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                public void editingCanceled(ChangeEvent e) {
                }

                public void editingStopped(ChangeEvent e) {
                }
            });
            // After every completed load this listener sets CHK_FLG to false on each row,
            // replacing the NULL the query supplies. The inner listener registered later in
            // setupListeners sets it back to true for linked rows, so the final check state
            // depends on the order in which the data model notifies the two listeners.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        for(int i = 0; i < epbTableModel.getRowCount(); i ++){
                            Map<String, Object> rs = epbTableModel.getColumnToValueMapping(i);
                            rs.put("CHK_FLG", false);
                            epbTableModel.setRow(i, rs);
                        }
                    } catch (Throwable throwable) {
                        // A failure while rewriting rows is logged and shown, leaving the rows
                        // processed so far changed.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // Registers the inner listener that marks linked rows and locks the check column
            // during loads.
            setupListeners();
            // Applies the framework's title, column control, per-user UI properties and script
            // generation function to this dialog.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Enables Transfer only when the EDITABLE parameter is true.
            customizeUI();

            // Loads the first result set as the dialog opens, with the search box still empty.
            doQueryButtonActionPerformed();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds the single listener instance held in a field, so the same object serves every load.
     */
    private void setupListeners() {
        try {
            ( (EpbTableModel) vipSelfmasTable.getModel()).getDataModel().addDataModelListener(vipSelfmasTableDataModelListener);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void customizeUI() {
        boolean editable = isEditable();
        transferButton.setEnabled(editable);
    }

    /**
     * Reads EDITABLE as a Boolean; null gives false, and a value of another type fails the cast,
     * which is logged and shown and also gives false.
     */
    private boolean isEditable() {
        try {
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : ((Boolean) parameterMap.get(PARAMETER_EDITABLE)).booleanValue();
            return editable;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Maps the SELF_TYPE parameter to one of eight master tables: for example "3" gives
     * VIP_SELFMAS3, while null, empty or any other value gives an empty name.
     */
    private String getTableName(){
        String selfType = parameterMap.get(PARAMETER_SELF_TYPE) == null ? "" : (String) parameterMap.get(PARAMETER_SELF_TYPE);
        if (selfType.equals("1")){
            return "VIP_SELFMAS1";
        } else if (selfType.equals("2")){
            return "VIP_SELFMAS2";
        } else if (selfType.equals("3")){
            return "VIP_SELFMAS3";
        } else if (selfType.equals("4")){
            return "VIP_SELFMAS4";
        } else if (selfType.equals("5")){
            return "VIP_SELFMAS5";
        } else if (selfType.equals("6")){
            return "VIP_SELFMAS6";
        } else if (selfType.equals("7")){
            return "VIP_SELFMAS7";
        } else if (selfType.equals("8")){
            return "VIP_SELFMAS8";
        } else {
            return "";
        }
    }

    /**
     * Derives the id column from the table name, so "3" leads via VIP_SELFMAS3 to SELF3_ID; an
     * empty table name gives an empty column name.
     */
    private String getSelfId(){
        String tableName = getTableName();
        if (tableName.equals("VIP_SELFMAS1")){
            return "SELF1_ID";
        } else if (tableName.equals("VIP_SELFMAS2")){
            return "SELF2_ID";
        } else if (tableName.equals("VIP_SELFMAS3")){
            return "SELF3_ID";
        } else if (tableName.equals("VIP_SELFMAS4")){
            return "SELF4_ID";
        } else if (tableName.equals("VIP_SELFMAS5")){
            return "SELF5_ID";
        } else if (tableName.equals("VIP_SELFMAS6")){
            return "SELF6_ID";
        } else if (tableName.equals("VIP_SELFMAS7")){
            return "SELF7_ID";
        } else if (tableName.equals("VIP_SELFMAS8")){
            return "SELF8_ID";
        } else {
            return "";
        }
    }

    /**
     * Clears the model and runs a fresh query built from the home org, the search text and the
     * chosen table; the listeners registered in postInit and setupListeners handle the model's
     * work events.
     */
    private void doQueryButtonActionPerformed() {
        try {
            // pass orgId
            String orgId = applicationHomeVariable.getHomeOrgId();

            EpbTableModel epbTableModel = (EpbTableModel) vipSelfmasTable.getModel();
            epbTableModel.cleanUp();
            // Selects a NULL CHK_FLG column for the check boxes and aliases the table's own id
            // column to SELF_ID, so the rest of the code reads one name whichever table is used.
            // The first criterion keeps rows with no org, the home org, or an org listed as
            // SET_ORG_ID for the home org; the next two match the search text against the id
            // column and NAME with LIKE, and the results are ordered by the id column.
            String query = EpbApplicationUtility.getAssembledSqlForOracle(
                    getTableName(),
                    new String[]{"NULL AS CHK_FLG", getSelfId() + " AS SELF_ID", "NAME", "REMARK", "ORG_ID"},
                    new String[]{"\bORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "' OR ORG_ID IN (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "') ", getSelfId(), "NAME"},
                    new String[]{null, "LIKE", "LIKE"},
                    new Object[]{null, searchTextField.getText(), searchTextField.getText()},
                    null, null,
                    new String[]{getSelfId()},
                    new boolean[]{true});
            System.out.println("----sql:" + query);
            epbTableModel.query(query);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Compares each row's check state with the links stored for the header's VIP id and the
     * current type, then writes the differences. A checked row without a link becomes a new link,
     * an unchecked row with a link is queued for deletion, and every other row is left alone.
     * Nothing happens without a header entity.
     */
    private void doTransferButtonActionPerformed() {
        try {
            PosVipMas posVipMas =
                    parameterMap.get(PARAMETER_HEADER_ENTITY) == null ? null : (PosVipMas) parameterMap.get(PARAMETER_HEADER_ENTITY);
            String selfType = parameterMap.get(PARAMETER_SELF_TYPE) == null ? "" : (String) parameterMap.get(PARAMETER_SELF_TYPE);

            if (posVipMas == null){
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) vipSelfmasTable.getModel();
            List<PosVipMasSelf> newPosVipMasSelfs = new ArrayList();
            List<PosVipMasSelf> delPosVipMasSelfs = new ArrayList();
            // Each row costs one lookup of POS_VIP_MAS_SELF by VIP id, type and self id.
            for(int i = 0; i < epbTableModel.getRowCount(); i ++){
                Map<String, Object> rs = epbTableModel.getColumnToValueMapping(i);
                // A missing flag counts as unchecked.
                Boolean chkFlg = rs.get("CHK_FLG") == null ? false : (Boolean) rs.get("CHK_FLG");
                String vipId = posVipMas.getVipId();
                String selfId = rs.get("SELF_ID") == null ? "" : (String) rs.get("SELF_ID");
                PosVipMasSelf posVipMasSelf =
                        (PosVipMasSelf) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMasSelf.class, "SELECT * FROM POS_VIP_MAS_SELF WHERE VIP_ID = ? AND TYPE= ? AND SELF_ID = ?", Arrays.asList(vipId, selfType, selfId));
                if (chkFlg){
                    if (posVipMasSelf == null){
                        // temporary non-positive key, replaced by the one returned from the web service
                        BigDecimal recKey = new BigDecimal(i*-1);
                        // Row 4 yields key -4, so new links built in one pass carry distinct keys
                        // until the web service supplies real ones.
                        PosVipMasSelf posVipMasSelf2 = new PosVipMasSelf();
                            posVipMasSelf2.setVipId(vipId);
                            // The type column holds only the first character of the self type; for
                            // example "3" is stored as '3'.
                            posVipMasSelf2.setType((selfType==null) ? null : selfType.charAt(0));
                            posVipMasSelf2.setSelfId(selfId);
                            posVipMasSelf2.setRecKey(recKey);
                            posVipMasSelf2.setCreateDate(new Date());
                            posVipMasSelf2.setCreateUserId(applicationHomeVariable.getHomeUserId());
                        newPosVipMasSelfs.add(posVipMasSelf2);
                    }
                } else {
                    if (!chkFlg && (posVipMasSelf != null)){
                        delPosVipMasSelfs.add(posVipMasSelf);
                    }
                }
            }
            // Inserts run before deletes, with one web service call per link. The first failure
            // shows a message and returns, so links already sent stay saved, the dialog stays open
            // and cancelled stays true.
            for(PosVipMasSelf posVipMasSelf : newPosVipMasSelfs){
                // insert
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeInsert(
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        EpbSharedObjects.getUserId(),
                        UploadDataFormatter.format(posVipMasSelf));
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return ;
                } else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return ;
                } else {
                    // On success the server's key, timestamp and create date replace the temporary
                    // values, and the create date also serves as the last update time. The entity
                    // is then persisted locally by key, and a false result from that stops the
                    // transfer.
                    String timestamp = returnValueManager.getTimestamp();
                    String createDateString = returnValueManager.getCreateDate();
                    // The create date arrives as text in yyyy-MM-dd HH:mm:ss form; a null string
                    // leaves both create and last update dates null.
                    Date createDate = createDateString == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDateString);
                    EpbBeansUtility.injectRecKey(posVipMasSelf, returnValueManager.getRecKey());
                    EpbBeansUtility.injectTimeStamp(posVipMasSelf, timestamp);
                    EpbBeansUtility.injectCreateUserId(posVipMasSelf, EpbSharedObjects.getUserId());
                    EpbBeansUtility.injectCreateDate(posVipMasSelf, createDate);
                    EpbBeansUtility.injectLastupdateUserId(posVipMasSelf, EpbSharedObjects.getUserId());
                    EpbBeansUtility.injectLastupdate(posVipMasSelf, createDate);
                    if (!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(posVipMasSelf))) {
                        return;
                    }
                }

            }
            // Each delete sends the table name read from the entity's annotation, its record key
            // and its stored timestamp, and removes the local copy only after the server answers
            // OK.
            for(PosVipMasSelf posVipMasSelf : delPosVipMasSelfs){
                // delete
                BigDecimal recKey = posVipMasSelf.getRecKey();
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDelete(
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        EpbSharedObjects.getUserId(),
                        EpbBeansUtility.parseTableAnnotation(PosVipMasSelf.class),
                        recKey.toString(),
                        posVipMasSelf.getTimeStamp());
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                    return ;
                }
                else if (!returnValueManager.getMsgID().equals("OK")) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return ;
                } else {
                    if (!EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(posVipMasSelf))) {
                        return;
                    }
                }
            }
            // Reached only when every insert and delete has succeeded, so the caller then sees
            // isCancelled() as false.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Query follows the argument, while Transfer also needs EDITABLE to be true; the inner
     * listener calls this with true once a load finishes with a header entity present.
     */
    private void setButtonEnable(boolean isQuerying) {
        queryButton.setEnabled(isQuerying);
        transferButton.setEnabled(isQuerying && isEditable());
    }

    /**
     * Sets every row's check flag to the Select All box's state; nothing is saved until Transfer.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) vipSelfmasTable.getModel();
            for(int i = 0; i < epbTableModel.getRowCount(); i ++){
                Map<String, Object> rs = epbTableModel.getColumnToValueMapping(i);
                rs.put("CHK_FLG", checked);
                epbTableModel.setRow(i, rs);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cleans up the model before closing and marks the dialog cancelled.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel)vipSelfmasTable.getModel()).cleanUp();
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The order matters: preInit creates the default parameter keys, copyParameters overlays the
     * caller's values, initComponents builds the widgets, and postInit needs both the widgets and
     * the parameters before it runs the first query.
     */
    public TransferSelfIdDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        EpbApplicationUtility.copyParameters(parameters, parameterMap);
        initComponents();
        postInit();
    }

    /**
     * Shared listener that locks the check column while the model is working. When work is done it
     * unlocks the column, enables the buttons and checks each row whose self id is already linked
     * to the header's VIP id.
     */
    private final class VipSelfmasTableDataModelListener extends DataModelAdapter {

        public VipSelfmasTableDataModelListener() {
        }

        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {


                PosVipMas posVipMas =
                        parameterMap.get(PARAMETER_HEADER_ENTITY) == null ? null : (PosVipMas) parameterMap.get(PARAMETER_HEADER_ENTITY);
                String selfType = parameterMap.get(PARAMETER_SELF_TYPE) == null ? "" : (String) parameterMap.get(PARAMETER_SELF_TYPE);

                // Without a header entity the method returns before enabling editing, so the check
                // column stays locked after the load and the buttons keep the state customizeUI
                // gave them.
                if (posVipMas == null){
                    return;
                }

                enableEditing(true);
                setButtonEnable(true);

                EpbTableModel epbTableModel = (EpbTableModel) vipSelfmasTable.getModel();
                for(int i = 0; i < epbTableModel.getRowCount(); i ++){
                    Map<String, Object> rs = epbTableModel.getColumnToValueMapping(i);
                    String selfId = rs.get("SELF_ID") == null ? "" : (String) rs.get("SELF_ID");
                    // One lookup per row; only rows with an existing link are changed, and
                    // unlinked rows keep the flag set by the other listener.
                    PosVipMasSelf posVipMasSelf =
                        (PosVipMasSelf) EpbApplicationUtility.getSingleEntityBeanResult
                        (PosVipMasSelf.class, "SELECT * FROM POS_VIP_MAS_SELF WHERE VIP_ID = ? AND TYPE = ? AND SELF_ID = ? ", Arrays.asList(posVipMas.getVipId(), selfType, selfId));
                    if (posVipMasSelf != null){
                        rs.put("CHK_FLG", true);
                        epbTableModel.setRow(i, rs);
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * A cancelled load also leaves the check column locked.
         */
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
           enableEditing(false);
        }

        /**
         * Editability is set on the CHK_FLG column only; a failure is logged and shown.
         */
        private void enableEditing(boolean enabled) {
            try {
                EpbTableModel epbTableModel = (EpbTableModel) vipSelfmasTable.getModel();
                epbTableModel.setColumnEditable("CHK_FLG", enabled);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * True until a transfer completes fully; Exit and the window close button both leave it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    /**
     * Holds the three parameter keys, filled in preInit and then by the constructor's copy.
     */
    private final Map<String, Object> parameterMap = new HashMap();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so any close other than a finished transfer reads as cancelled.
     */
    private boolean cancelled = true;
    private final VipSelfmasTableDataModelListener vipSelfmasTableDataModelListener = new VipSelfmasTableDataModelListener();

    /**
     * Builds the widgets and nested GroupLayouts, with the criteria panel on top, the table panel
     * and its toolbar in the middle and the button panel below, then packs the dialog.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        criteriaPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        queryButton = new JButton();
        tablePanel = new JPanel();
        vipSelfmasEpbTableToolBar = new EpbTableToolBar();
        vipSelfmasScrollPane = new JScrollPane();
        vipSelfmasTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        transferButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();

        // 0 is WindowConstants.DO_NOTHING_ON_CLOSE, so the close button acts only through
        // formWindowClosing below.
        setDefaultCloseOperation(0);
        setTitle("CART");
        setModal(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setPreferredSize(new Dimension(450, 350));

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(0));
        criteriaPanel.setName("criteriaPanel");

        dualLabel1.setName("dualLabel1");

        searchLabel.setFont(new Font("SansSerif", 1, 12));
        searchLabel.setHorizontalAlignment(11);
        searchLabel.setText("Search:");
        searchLabel.setMaximumSize(new Dimension(120, 23));
        searchLabel.setMinimumSize(new Dimension(120, 23));
        searchLabel.setName("searchLabel");
        searchLabel.setPreferredSize(new Dimension(80, 23));

        searchTextField.setFont(new Font("SansSerif", 0, 12));
        searchTextField.setMinimumSize(new Dimension(6, 23));
        searchTextField.setName("searchTextField");
        searchTextField.setPreferredSize(new Dimension(6, 23));

        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/epbout/ui/resources/query.gif")));
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton");
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, -1, 446, 32767)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, -1, 446, 32767)
                .addGap(0, 0, 0))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel, -2, 100, -2)
                .addGap(2, 2, 2)
                .addComponent(searchTextField, -2, 150, -2)
                .addGap(2, 2, 2)
                .addComponent(queryButton, -2, 23, -2)
                .addContainerGap(159, 32767))
        );
        criteriaPanelLayout.setVerticalGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(searchLabel, -2, 23, -2)
                    .addComponent(searchTextField, -2, 23, -2)
                    .addComponent(queryButton, -2, 23, -2))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        tablePanel.setBorder(BorderFactory.createEtchedBorder(0));
        tablePanel.setName("upperPanel");
        tablePanel.setPreferredSize(new Dimension(700, 258));

        // Placeholder model with no rows or columns; postInit replaces it with an EpbTableModel.
        vipSelfmasTable.setModel(new DefaultTableModel(new Object [][] {},new String [] {}));
        vipSelfmasScrollPane.setViewportView(vipSelfmasTable);

        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(vipSelfmasScrollPane, -1, 446, 32767)
            .addComponent(vipSelfmasEpbTableToolBar, -1, 446, 32767)
        );
        tablePanelLayout.setVerticalGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(vipSelfmasEpbTableToolBar, -2, -1, -2)
                .addGap(0, 0, 0)
                .addComponent(vipSelfmasScrollPane, -1, 245, 32767))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(0));
        buttonPanel.setName("upperPanel");

        dualLabel3.setName("dualLabel1");

        transferButton.setFont(new Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2");

        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        selectionCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, -1, 446, 32767)
            .addComponent(dualLabel4, -1, 446, 32767)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, -2, 100, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 148, 32767)
                .addComponent(transferButton, -2, 100, -2)
                .addGap(2, 2, 2)
                .addComponent(exitButton, -2, 80, -2)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, -2, 23, -2)
                    .addComponent(transferButton, -2, 23, -2)
                    .addComponent(selectionCheckBox, -2, 23, -2))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, -1, 450, 32767)
            .addComponent(buttonPanel, -1, -1, 32767)
            .addComponent(criteriaPanel, -1, -1, 32767)
        );
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(criteriaPanel, -2, -1, -2)
                .addGap(2, 2, 2)
                .addComponent(tablePanel, -1, 274, 32767)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, -2, -1, -2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, -1, -1, 32767)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, -1, -1, 32767)
        );

        pack();
    }
    public JPanel buttonPanel;
    public JPanel criteriaPanel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel mainPanel;
    public JButton queryButton;

    /**
     * Unlike Exit, closing the window disposes without cleaning up the model and leaves cancelled
     * unchanged.
     */
    private void formWindowClosing(WindowEvent evt) {
        dispose();
    }
    public JLabel searchLabel;
    public JTextField searchTextField;

    /**
     * This handler and the three below pass straight to the do methods, which hold the logic and
     * catch their own errors.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        doQueryButtonActionPerformed();
    }
    public JCheckBox selectionCheckBox;
    public JPanel tablePanel;
    public JButton transferButton;

    private void transferButtonActionPerformed(ActionEvent evt) {
        doTransferButtonActionPerformed();
    }
    public EpbTableToolBar vipSelfmasEpbTableToolBar;
    public JScrollPane vipSelfmasScrollPane;
    public JTable vipSelfmasTable;

    private void exitButtonActionPerformed(ActionEvent evt) {
        doExitButtonActionPerformed();
    }


    private void selectionCheckBoxActionPerformed(ActionEvent evt) {
        doSelectionCheckBoxActionPerformed();
    }
}
