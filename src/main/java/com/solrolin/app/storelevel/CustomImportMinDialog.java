/*
 * Runs a modal dialog that turns pasted, tab-separated rows of store minimum stock levels into
 * checked table rows and sends them to the server as InvStoreAttrImp entities. The constructor
 * fills the home variables, builds the Swing form, then wraps the table in an EpbTableModel. It
 * runs an empty query so the model knows its columns and SQL types. Pasting converts each cell by
 * that type, checks STK_ID, STORE_ID and ORG_ID, and records problems in errorComments, keyed by
 * (row, column), which the custom renderer paints red. OK blocks while errors exist, then a
 * background thread fetches record keys and pushes the entities. On success that thread closes the
 * dialog with cancelled set to false.
 */
package com.solrolin.app.storelevel;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.InvStoreAttrImp;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableColumnModel;

public class CustomImportMinDialog extends javax.swing.JDialog implements EpbApplication{


    /** Creates new form CustomImportMinDialog */
    public CustomImportMinDialog() {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit();
        initComponents();
        postInit();
    }
    
    /**
     * Copies the session's charset, location, organization and user into the dialog's own
     * ApplicationHomeVariable, with the app code from getAppCode. Any failure is logged and shown,
     * but construction still goes on, so later steps may see unset values.
     */
    private void preInit(){
        try{
            applicationHomeVariable.setHomeAppCode(getAppCode());
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());        
        }catch(Throwable throwable){
            // Each catch block in this class follows the same pattern: log at the global logging
            // level, then show the exception, or a message, to the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void postInit(){
        try{
            // Replaces the placeholder DefaultTableModel with the online EpbTableModel; everything
            // below reads invStoreAttrImpTable.getModel() as that type.
            EpbTableModel.intrudeTableWithOnlineDataModel(invStoreAttrImpTable);
            EpbTableModel vippointEpbTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            // These registered parameters carry the session context into the model's queries.
            vippointEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            vippointEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            vippointEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            vippointEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            vippointEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());        
            // One renderer instance serves every common value class, so error highlighting shows
            // whatever the column type.
            CustomEpbTableCellRenderer customEpbTableCellRenderer = new CustomEpbTableCellRenderer(vippointEpbTableModel);
            invStoreAttrImpTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            invStoreAttrImpTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // With sorting off, view row order stays equal to model row order, which the (row,
            // column) keys in errorComments rely on, because paste writes model positions and the
            // renderer reads view positions.
            vippointEpbTableModel.setSortable(false);
            // Escape anywhere inside the main panel runs the same confirm-and-close path as the
            // Cancel button and the window close box.
            mainPanel.registerKeyboardAction(new ActionListener(){
               public void actionPerformed(ActionEvent e) {
                   doCancelButtonActionPerformed();
               }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Ctrl+V while the table has focus runs the custom paste, so clipboard text goes
            // through validation rather than into a single cell.
            invStoreAttrImpTable.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doPasteButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), JComponent.WHEN_FOCUSED);  
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // The WHERE 1=2 condition returns no rows but still gives the model its four columns
            // and their metadata, which paste and the entity building depend on.
            vippointEpbTableModel.query("SELECT ORG_ID, STORE_ID, STK_ID, MIN_STK_LEVEL  FROM INV_STORE_ATTR_IMP WHERE 1=2");
            // A single one-second pause if the query is still running; it does not loop until the
            // query finishes, so metadata may still be missing afterwards.
            if(vippointEpbTableModel.getDataModel().isWorking()){
                Thread.sleep(1000);
            }
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
    
    /**
     * Looks up a localized message by charset, app code, this class's simple name and the id. On
     * any failure it logs, shows the exception, and returns defaultMessage, so callers always get
     * some text.
     */
    private String getMessage(String id, String defaultMessage){
        try{
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset()
                    , getAppCode()
                    , getClass().getSimpleName()
                    , id
                    , defaultMessage
                , null);
            return epMsg.getMsg();
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return defaultMessage;
        }
    }
    
    /**
     * Puts a header row on the system clipboard that users can paste into a spreadsheet as a
     * template for the import layout.
     */
    private void doFormatButtonActionPerformed(){
        try{
            EpbTableModel vippointEpbTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            TableColumnModel tableColumnModel = invStoreAttrImpTable.getColumnModel();
            List<String> columnLabels = new ArrayList<String>();
            // Starts at 1 because model column 0 is not a data column; paste likewise writes cell
            // j into model column j + 1.
            for(int i = 1; i < vippointEpbTableModel.getColumnCount(); i++){
                String columnLabel = (String) tableColumnModel.getColumn(i).getHeaderValue();
                String columnName = vippointEpbTableModel.getColumnName(i);
                columnLabels.add(columnLabel + " (" + columnName + ")");
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Example: with labels A (ORG_ID), B (STORE_ID), C (STK_ID) and D (MIN_STK_LEVEL), the
            // result is the four entries joined by tabs, ending in one newline.
            for(int i = 0; i < columnLabels.size(); i++){
                String columnLabel = columnLabels.get(i);
                stringBuilder.append(columnLabel);
                stringBuilder.append((i == columnLabels.size() - 1) ? "\n" : "\t");                 
            }
            StringSelection stringSelection = new StringSelection(stringBuilder.toString());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, stringSelection);
            JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "The table format is sent to system clipboard for your convenience"));
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Parses clipboard text into rows of tab-separated cells, converts each cell by its SQL column
     * type, and flags bad cells in errorComments. It appends one model row per clipboard line,
     * including rows with errors, so the user sees and fixes them in place.
     */
    private void doPasteButtonActionPerformed(){
        try{
            Vector<Vector<String>> stringsVectors = new Vector<Vector<String>>();
            try{
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // The cast and getTransferData fail when the clipboard holds no text; the inner
                // catch turns that into a format message and stops without touching the table.
                String data = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
                String rowSplitter;
                // The first matching separator wins: CRLF, then LF, else CR. "a\tb\r\nc\td" gives
                // two rows. Text with no line break becomes a single row.
                if(data.contains("\r\n")){
                    rowSplitter = "\r\n";
                }else if(data.contains("\n")){
                    rowSplitter = "\n";
                }else{
                    rowSplitter = "\r";
                }
                // String.split drops trailing empty strings, so a final line break adds no empty
                // row. Blank lines in the middle still become rows.
                String[] rowTexts = data.split(rowSplitter);
                for(String rowText : rowTexts){
                    // split("\t") also drops trailing empty cells: "S1\tP1\t\t" yields two cells,
                    // and the missing ones are read as null further down.
                    stringsVectors.add(new Vector<String>(Arrays.asList(rowText.split("\t"))));
                }
            }catch(Throwable throwable){
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                JOptionPane.showMessageDialog(this, 
                        getMessage("MSG_ID_4", "The clipboard source format is not correct")
                    , null, JOptionPane.ERROR_MESSAGE);
                return;
            }
            if(stringsVectors.size() <= 0){
                return;
            }
            EpbTableModel vippointTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            // Metadata comes from the empty query in postInit; if it is still null, paste does
            // nothing and gives no message.
            ResultSetMetaData resultSetMetaData = vippointTableModel.getDataModel().getMetaData();
            if(resultSetMetaData == null){
                return;
            }
            // Keys are trimmed, upper-cased column labels, so they match the labels normalized
            // inside the cell loop; values are java.sql.Types codes.
            Map<String, Integer> columnTypeMapping = new HashMap<String, Integer>();
            for(int i = 0; i < resultSetMetaData.getColumnCount(); i++){
                String columnName = resultSetMetaData.getColumnLabel(i+1);
                columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                int columnType = resultSetMetaData.getColumnType(i+1);
                columnTypeMapping.put(columnName, columnType);
            }
            // Per-paste cache of STK_ID lookups, including null results, so a repeated stock id
            // hits the database only once.
            Map<String, Stkmas> loadStkIdToStkmasMappings = new HashMap<String, Stkmas>();
            int rowNo = vippointTableModel.getRowCount();
            for(int i = 0; i < stringsVectors.size(); i++){
                Vector<String> stringsVector = stringsVectors.get(i);
                LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
                // Limited both by the model's data columns (all but column 0) and by the metadata
                // columns; extra clipboard cells past that are ignored.
                for(int j = 0; j < vippointTableModel.getColumnCount() - 1 && j < resultSetMetaData.getColumnCount(); j++){                    
                    String contentFortheCell = j >= stringsVector.size() ? null : stringsVector.get(j);
                    String columnLabel;
                    // A registered column sequence, when present, decides which column the j-th
                    // cell maps to; otherwise the model's own column names at j + 1 are used.
                    if (vippointTableModel.getRegisteredColumnSequence() == null 
                            || vippointTableModel.getRegisteredColumnSequence().isEmpty()){
                        columnLabel = vippointTableModel.getColumnName(j + 1);
                    }else{
                        columnLabel = (String) vippointTableModel.getRegisteredColumnSequence().get(j);
                    }
                    columnLabel = columnLabel == null ? "" : columnLabel.trim().toUpperCase();
                    // Unboxing fails with a NullPointerException if the label is not among the
                    // metadata columns. The outer catch then ends the paste, keeping rows already
                    // added.
                    int columnType = columnTypeMapping.get(columnLabel);
                    Object fieldContent;
                    // CHAR cells are trimmed, and blank cells become "". If the column edits
                    // through a constant combo box, the text must equal either a stored value or
                    // its display name.
                    if(columnType == Types.CHAR){
                        String content = contentFortheCell != null && contentFortheCell.trim().length() != 0 ? contentFortheCell.trim() : "";
                        if(vippointTableModel.getRegisteredEditorComponents().get(columnLabel) instanceof GeneralSystemConstantComboBox){
                            GeneralSystemConstantComboBox generalSystemConstantComboBox = (GeneralSystemConstantComboBox) vippointTableModel.getRegisteredEditorComponents().get(columnLabel);
                            boolean constFound = false;
                            for(String constant : generalSystemConstantComboBox.getValueToValueNameMapping().keySet()){
                                if(content.equals(constant)
                                        || content.equals(generalSystemConstantComboBox.getValueToValueNameMapping().get(constant))){
                                    constFound = true;
                                    break;
                                }
                            }
                            if(!constFound) {
                                String warningComment = getMessage("MSG_ID_7", "Undefined constant") + ": " + contentFortheCell;
                                // The error key uses j + 1 to point at the table column, since
                                // column 0 holds no pasted data.
                                errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                            }
                            
                        }
                        fieldContent = content;
                    }else if(columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP){
                        Date date;
                        try{
                            date = (contentFortheCell != null && contentFortheCell.trim().length() != 0) ? 
                                    EpbSharedObjects.getDateFormat().parse(contentFortheCell.trim()) : null;                            
                        }catch(Throwable throwable){
                            date = null;
                            String warningComment = getMessage("MSG_ID_6", "Please follow the date format") + " (" + EpbSharedObjects.getDateFormat().toPattern() + ")" + ": " + contentFortheCell;
                            errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                        }
                        fieldContent = date;
                    }else if(columnType == Types.VARCHAR){
                        if(contentFortheCell != null && contentFortheCell.trim().length() != 0){
                            fieldContent = contentFortheCell.trim();
                            JComponent editingComponent = (JComponent) vippointTableModel.getRegisteredEditorComponents().get(columnLabel);                        
                            if(editingComponent instanceof AbstractLovTextField){
                                boolean exists = ((AbstractLovTextField)editingComponent).getLov().validateFromResultList(contentFortheCell.trim());
                                if(!exists){
                                    String warningComment = getMessage("MSG_ID_8", "Undefined value") + ": " + contentFortheCell.trim();
                                    errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                                }
                            }
                        }else{
                            fieldContent = "";
                        }
                    }else{
                        BigDecimal value;
                        try{
                            value = (contentFortheCell != null && contentFortheCell.trim().length() != 0) ? 
                                    new BigDecimal(contentFortheCell.trim())
                                 : null;                            
                        }catch(Throwable throwable){
                            value = null;
                            String warningComment = getMessage("MSG_ID_5", "Invalid number format") + ": " + contentFortheCell;
                            errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                        }
                        fieldContent = value;
                    }
                    // After type conversion, key columns get business checks. A missing or blank
                    // STK_ID is an error; otherwise it must exist in STKMAS.
                    if (columnLabel.equals("STK_ID")) {
                        if (contentFortheCell == null 
                                || fieldContent.toString().trim().length() == 0) {
                            String warningComment = getMessage("MSG_ID_12", "STK_ID is null");
                            errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                        } else {
                            String stkId = fieldContent.toString().trim();
                            Stkmas stkmas;
                            if (loadStkIdToStkmasMappings.containsKey(stkId)) {
                                stkmas = loadStkIdToStkmasMappings.get(stkId);
                            } else {
                                // Only cache misses query the table. The result is stored even
                                // when null, so the unknown-id error repeats without repeating the
                                // query.
                                stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{fieldContent.toString().trim()}));
                                loadStkIdToStkmasMappings.put(stkId, stkmas);
                            }
                            if (stkmas == null) {
                                String warningComment = getMessage("MSG_ID_13", "STK_ID is unvalid") + ": " + contentFortheCell.trim();
                                errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                            }
                        }
                        
                    } else if (columnLabel.equals("STORE_ID")) {
                        if (contentFortheCell == null 
                                || fieldContent.toString().trim().length() == 0) {
                            String warningComment = getMessage("MSG_ID_14", "STORE_ID is null");
                            errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                        } else {
                            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{fieldContent.toString().trim(), applicationHomeVariable.getHomeOrgId()}));
                            if (storemas == null) {
                                String warningComment = getMessage("MSG_ID_15", "STORE_ID is unvalid") + ": " + contentFortheCell.trim();
                                errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                            }
                        }                        
                    } else if(columnLabel.equals("ORG_ID")){
                        String orgId = applicationHomeVariable.getHomeOrgId();
                        if (contentFortheCell == null 
                                || fieldContent.toString().trim().length() == 0) {
                            fieldContent = orgId;                            
                        } else {
                            if (!orgId.equals(fieldContent.toString().trim())) {
                                String warningComment = getMessage("MSG_ID_19", "ORG_ID is unvalid, pls change to the login organization") + ": " + contentFortheCell.trim();
                                errorComments.put(new Point(rowNo + i, j + 1), warningComment);
                            }
                        }                        
                    }
                    // Null and blank values are left out of the row map, so those columns start
                    // empty in the new row; the rest keep column order through the LinkedHashMap.
                    if(fieldContent != null && fieldContent.toString().trim().length() != 0){
                        map.put(columnLabel, fieldContent);
                    }
                }
                // A fresh copy is handed to addRow for each line, so the model never shares a map
                // with this loop.
                LinkedHashMap<String, Object> newMap = new LinkedHashMap<String, Object>();
                newMap.putAll(map);
                vippointTableModel.addRow(newMap);
            }
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * After a yes answer, removes every row and both comment maps. Stale (row, column) keys would
     * otherwise paint red on rows pasted later.
     */
    private void doClearButtonActionPerformed(){
        try{
            EpbTableModel vippointTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            if(vippointTableModel.getRowCount() == 0){
                return;
            }
            int optionType = JOptionPane.YES_NO_OPTION;
            int responseType = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_3", "Clear the content?")
                , null, optionType, JOptionPane.QUESTION_MESSAGE);
            if(JOptionPane.YES_OPTION != responseType){
                return;
            }
            // Always removes index 0 until the count reaches zero, so shifting indexes cannot skip
            // rows.
            while(vippointTableModel.getRowCount() != 0){
                vippointTableModel.removeRow(0);
            }
            cancelled = true;
            warningComments.clear();
            errorComments.clear();
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Import is refused when the table is empty or when any cell error remains. Rows already
     * flagged must be cleared and pasted again, because editing a cell does not remove its entry
     * in errorComments.
     */
    private void doOkButtonActionPerformed(){
        try{
            EpbTableModel vippointTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            if(vippointTableModel.getRowCount() == 0){
                JOptionPane.showMessageDialog(this, 
                        getMessage("MSG_ID_10", "No records to import")
                    , null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if(!errorComments.isEmpty()){
                JOptionPane.showMessageDialog(this, 
                        getMessage("MSG_ID_11", "Please correct the errors first")
                    , null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // doImport starts the push on a background thread and returns at once. That thread
            // itself disposes the dialog and sets cancelled on success.
            doImport();
            if (!isImpSuccess) {
                return;
            }
            
            cancelled = false;
            dispose();
            warningComments.clear();
            errorComments.clear();
            
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Shared by the Cancel button, the window close box and Escape. An empty table closes at once;
     * otherwise the user must confirm. Either way cancelled becomes true and the comment maps are
     * emptied.
     */
    private void doCancelButtonActionPerformed(){
        try{
            EpbTableModel vippointImpTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            if(vippointImpTableModel.getRowCount() == 0){
                cancelled = true;
                dispose();
                warningComments.clear();
                errorComments.clear();
                return;
            }
            int optionType = JOptionPane.YES_NO_OPTION;
            int responseType = JOptionPane.showConfirmDialog(this, getMessage("MSG_ID_1", "Cancel import?")
                , null, optionType, JOptionPane.QUESTION_MESSAGE);
            if(JOptionPane.YES_OPTION != responseType){
                return;
            }
            cancelled = true;
            dispose();
            warningComments.clear();
            errorComments.clear();
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Resets isImpSuccess, builds one entity per table row, and hands them to pushEntities. It
     * returns true once the push thread is started, not when the server accepts the data. A
     * failure while building entities gives null and a "no data" message.
     */
    private boolean doImport() {
        try {
            isImpSuccess = false;
            List<InvStoreAttrImp> invStoreAttrImps = getSatisfiedVippoints();
            if (invStoreAttrImps == null) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                applicationHomeVariable.getHomeCharset()
                , getAppCode()
                , getClass().getSimpleName()
                , "MSG_ID_25"
                , "No data to import."
                , null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            
            // The typed list is copied into a raw List because pushEntities and the remote call
            // take an untyped list.
            List entities = new ArrayList();
            entities.addAll(invStoreAttrImps);
            
            pushEntities(entities);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println("----throwable:" + throwable.getMessage());
            return false;
        }
    }
    
    /**
     * Disables OK so a second import cannot start while this one runs; promptFailure turns it back
     * on, and success closes the dialog instead.
     */
    private void pushEntities(final List entities) {
        try {
            okButton.setEnabled(false);
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // First pass: counts entities without a positive recKey, which is how many
                        // new keys the web service must supply.
                        int length = 0;
                        for (Object entity : entities) {
                            Object recKey = EpbBeansUtility.parse(entity, "recKey");
                            if (recKey != null && ((BigDecimal) recKey).longValue() > 0) {
                                continue;
                            }
                            length++;
                        }
                        if (length > 0) {
                            EpbWebServiceConsumer eWsc = new EpbWebServiceConsumer();
                            ReturnValueManager rvm = eWsc.consumeGetManyRecKey(
                                applicationHomeVariable.getHomeCharset(),
                                length + ""
                            );
                            if (rvm == null || !"OK".equals(rvm.getMsgID())) {
                                promptFailure("MSG_ID_22", "Failed to get rec keys.");
                                return;
                            }
                            List<String> recKeys = rvm.getManyRecKey();
                            // recRecKey holds the first key met, existing or newly assigned, and
                            // is written as recKeyRef on every entity. Example: new rows given
                            // keys 101, 102 and 103 each keep their own recKey and all get
                            // recKeyRef 101.
                            BigDecimal recRecKey = BigDecimal.ZERO;
                            for (Object entity : entities) {
                                Object recKey = EpbBeansUtility.parse(entity, "recKey");
                                String currRecKey;
                                if (recKey != null && ((BigDecimal) recKey).longValue() > 0) {
                                    if (recRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                        recRecKey = (BigDecimal) recKey;
                                    }
                                } else {
                                    // New keys are taken from the front of the returned list in
                                    // entity order, so each one is used once.
                                    currRecKey = recKeys.remove(0);
                                    EpbBeansUtility.injectRecKey(entity, currRecKey);
                                    if (recRecKey.compareTo(BigDecimal.ZERO) == 0) {
                                        recRecKey = new BigDecimal(currRecKey);
                                    }
                                }
                                EpbBeansUtility.inject(entity, "recKeyRef", recRecKey);
                            }                        
                        }
                        // Pushes every entity in one call under the STORELEVELMOQ function code
                        // with the session's organization, location and user. When no key was
                        // needed, recKeyRef is left untouched.
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(
                            applicationHomeVariable.getHomeCharset()
                            , "STORELEVELMOQ"
                            , applicationHomeVariable.getHomeOrgId()
                            , applicationHomeVariable.getHomeLocId()
                            , applicationHomeVariable.getHomeUserId()
                            , entities);
                        // Both checks must pass: the server must answer, and the answer must be
                        // positive.
                        if (!EPBRemoteFunctionCall.isResponsive(responseProperties)
                            || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            promptFailure("MSG_ID_24", "Failed to import.");
                            return;
                        }
                        
                        promptSuccess();
                        
                        // Success clears the pushed list, marks the dialog not cancelled, and
                        // closes it from this worker thread.
                        isImpSuccess = true;
                        entities.clear();
                        
                        cancelled = false;
                        dispose();
                        warningComments.clear();
                        errorComments.clear();
                        
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        // Any exception in the worker is shown twice, first as the raw exception,
                        // then as the import-failed message, which also re-enables OK.
                        promptFailure("MSG_ID_24", "Failed to import.");
                    }
                }

                // Re-enables OK before showing the localized failure text so the user can correct
                // the data and retry.
                private void promptFailure(String msgId, String defaultMsg) {
                    okButton.setEnabled(true);
                    EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset()
                        , getAppCode()
                        , CustomImportMinDialog.this.getClass().getSimpleName()
                        , msgId
                        , defaultMsg
                        , null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());    
                }

                private void promptSuccess() {
                    EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset()
                        , getAppCode()
                        , CustomImportMinDialog.this.getClass().getSimpleName()
                        , "MSG_ID_23"
                        , "Import successful."
                        , null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }
            });        
            thread.start();        
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * The app code used for the home variables and for every message lookup in this dialog.
     */
    public String getAppCode() {
        return("STORELEVEL");
    }

    public void setParameters(Map<String, Object> parameters) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Stays true unless an import completes, so callers can tell after the modal dialog closes
     * whether data was sent.
     */
    public boolean isCancelled(){
        return(cancelled);
    }

    /**
     * Builds one InvStoreAttrImp per row of the model's raw data vector, mapping values by the
     * query's metadata. Any failure returns null, which doImport reports as no data.
     */
    private List<InvStoreAttrImp> getSatisfiedVippoints(){
        try{
            EpbTableModel vippointImpTableModel = (EpbTableModel) invStoreAttrImpTable.getModel();
            Vector<Vector> dataVector = vippointImpTableModel.getDataModel().getDataVector();
            ResultSetMetaData resultSetMetaData = vippointImpTableModel.getDataModel().getMetaData();
            List<InvStoreAttrImp> invStoreAttrImps = new ArrayList<InvStoreAttrImp>();
            for(Vector localVector : dataVector){
                InvStoreAttrImp invStoreAttrImp = (InvStoreAttrImp) EpbBeansUtility.buildEntityInstance(InvStoreAttrImp.class, resultSetMetaData, localVector);
                invStoreAttrImps.add(invStoreAttrImp);
            }
            return(invStoreAttrImps);
        }catch(Throwable throwable){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println("----throwable:" + throwable.getMessage());
            return(null);
        }
    }
    
    /**
     * Colours cells that have a comment: yellow for a warning, red for an error, with the comment
     * as tooltip. A warning takes precedence when a cell has both.
     */
    private class CustomEpbTableCellRenderer extends EpbTableCellRenderer{

        private CustomEpbTableCellRenderer(EpbTableModel epbTableModel){
            super(epbTableModel); 
            // The labels must be opaque, or their background colour would not be painted.
            errorLabel.setOpaque(true);
            errorLabel.setBackground(Color.RED);
            warningLabel.setOpaque(true);
            warningLabel.setBackground(Color.YELLOW);
        }            

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component returnedComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Non-label components, such as boolean check boxes, are returned unchanged and never
            // highlighted.
            if(!(returnedComponent instanceof JLabel)) {
                return(returnedComponent);
            }
            defaultLabel = (JLabel) returnedComponent;
            // Uses view row and column, which match the keys written at paste time only because
            // sorting is disabled.
            Point location = new Point(row, column);
            if(warningComments.containsKey(location)){
                // Copying foreground, border, font, text and alignment from the default label
                // makes the highlight differ only in background and tooltip.
                warningLabel.setForeground(defaultLabel.getForeground());
                warningLabel.setBorder(defaultLabel.getBorder());
                warningLabel.setFont(defaultLabel.getFont());
                warningLabel.setText(defaultLabel.getText());
                warningLabel.setToolTipText(warningComments.get(location));
                warningLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return(warningLabel);
            }else if(errorComments.containsKey(location)){
                errorLabel.setForeground(defaultLabel.getForeground());
                errorLabel.setBorder(defaultLabel.getBorder());
                errorLabel.setFont(defaultLabel.getFont());
                errorLabel.setText(defaultLabel.getText());
                errorLabel.setToolTipText(errorComments.get(location));
                errorLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return(errorLabel);            
            }else{
                return(returnedComponent);
            }
        }

        /**
         * One label of each kind is reused for every cell, which works because a renderer's
         * component is painted and then set up again for the next cell.
         */
        private final JLabel errorLabel = new JLabel();
        private final JLabel warningLabel = new JLabel();
        
        private JLabel defaultLabel;
        
    }

    /**
     * Keyed by Point(x = model row, y = table column); any entry in errorComments blocks OK.
     */
    private final Map<Point, String> warningComments = new HashMap<Point, String>();
    private final Map<Point, String> errorComments = new HashMap<Point, String>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true so closing without a successful import reports cancelled.
     */
    private boolean cancelled = true;
    /**
     * Set only by the push thread after a positive server response.
     */
    private boolean isImpSuccess = false;
    
    /**
     * Default English texts for the message ids used in the lookups.
     */
    public static final String MSG_ID_1 = "Cancel import?";
    public static final String MSG_ID_2 = "The table format is sent to system clipboard for your convenience";
    public static final String MSG_ID_3 = "Clear the content?";
    public static final String MSG_ID_4 = "The clipboard source format is not correct";
    public static final String MSG_ID_5 = "Invalid number format";
    public static final String MSG_ID_6 = "Please follow the date format";
    public static final String MSG_ID_7 = "Undefined constant";
    public static final String MSG_ID_8 = "Undefined value";
    public static final String MSG_ID_9 = "Uneditable value";    
    public static final String MSG_ID_10 = "No records to import";
    public static final String MSG_ID_11 = "Please correct the errors first";    
    public static final String MSG_ID_12 = "STK_ID is null";    
    public static final String MSG_ID_13 = "STK_ID is unvalid";    
    public static final String MSG_ID_14 = "STORE_ID is null";    
    public static final String MSG_ID_15 = "STORE_ID is unvalid";       
    public static final String MSG_ID_16 = "STKATTR1 is unvalid";    
    public static final String MSG_ID_17 = "STKATTR2 is unvalid";  
    public static final String MSG_ID_19 = "ORG_ID is unvalid, pls change to the login organization";    
    public static final String MSG_ID_22 = "Failed to get rec keys.";
    public static final String MSG_ID_23 = "Import successful.";
    public static final String MSG_ID_24 = "Failed to import.";
    public static final String MSG_ID_25 = "No data to import.";

    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        mainPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        invStoreAttrImpTable = new javax.swing.JTable();
        formatButton = new javax.swing.JButton();
        pasteButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel1 = new javax.swing.JLabel();

        // Closing the window does nothing by itself; the listener below sends it through the
        // cancel path, so a filled table asks for confirmation.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Import");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        mainPanel.setName("mainPanel");
        scrollPane.setBorder(null);
        scrollPane.setName("scrollPane");
        // An empty placeholder model that postInit replaces with the EpbTableModel.
        invStoreAttrImpTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invStoreAttrImpTable.setColumnSelectionAllowed(true);
        invStoreAttrImpTable.setName("invStoreAttrImpTable");
        scrollPane.setViewportView(invStoreAttrImpTable);
        // Only one column can be selected at a time.
        invStoreAttrImpTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setName("formatButton");
        formatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setName("pasteButton");
        pasteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setName("clearButton");
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel1.setName("dualLabel1");
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pasteButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 498, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 896, Short.MAX_VALUE)
        );

        // Gives all five buttons the same width.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, clearButton, formatButton, okButton, pasteButton});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(formatButton)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(pasteButton)
                    .addComponent(clearButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1))
        );

        // The main panel fills the whole content pane in both directions.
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
        pack();
    }//GEN-END:initComponents

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void formatButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_formatButtonActionPerformed
        doFormatButtonActionPerformed();
    }//GEN-LAST:event_formatButtonActionPerformed

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }//GEN-LAST:event_pasteButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JButton formatButton;
    public javax.swing.JTable invStoreAttrImpTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    public javax.swing.JScrollPane scrollPane;
    // End of variables declaration//GEN-END:variables
    
}
