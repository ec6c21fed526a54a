package com.solrolin.app.stkqtyy.ui;

import com.bririren.ftp.ui.FtpProgressDlg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.Icon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.jdesktop.swingx.JXTaskPane;

public class STKQTYY extends JInternalFrame implements EpbApplication {

    private Icon stkIcon = null;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private String queryStkId;
    private String queryName;
    private String queryStkattr1;
    private String queryStkattr2;
    private String queryStkattr3;
    private String queryStkattr4;
    private String queryStkattr5;
    
    private void viewSource(JTable jtable) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)(jtable.getModel());
            int modelIndex = getModelIndex(jtable);
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            // Works on a copy of the home variables, so the app code and location overridden below
            // never change this frame's own context.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            
            // SRC_REC_KEY may come back as BigInteger or BigDecimal, so both are turned into a
            // BigDecimal. Any other type fails the cast and goes to the catch block.
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : ((columnToValueMapping.get("SRC_REC_KEY") instanceof java.math.BigInteger) ? new BigDecimal((BigInteger) columnToValueMapping.get("SRC_REC_KEY")) : (BigDecimal) columnToValueMapping.get("SRC_REC_KEY"));
            String srcCode = columnToValueMapping.get("SRC_CODE") == null ? "" : (String) columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");

            // Nothing opens for a blank source code, for POSN, or for a row with no record key.
            if (srcCode == null || "".equals(srcCode) || "POSN".equals(srcCode) || recKey == null) {
                return;
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            // Legacy parameters are added after REC_KEY has been put into the map, and before the
            // application is called with that map.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void invpostlineViewSource() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)(invpostlineTable.getModel());
            int modelIndex = getModelIndex(invpostlineTable);
            Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            
            // A missing SRC_REC_KEY becomes 0, so recKey is never null here. The later null check
            // therefore cannot stop a row with no key, and the document is opened with key 0.
            BigDecimal recKey = new BigDecimal(columnToValueMapping.get("SRC_REC_KEY") == null ? "0" : columnToValueMapping.get("SRC_REC_KEY").toString());
            String srcCode = (String)columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String)columnToValueMapping.get("SRC_LOC_ID");

            if (srcCode == null || "".equals(srcCode) || "POSN".equals(srcCode) || recKey == null) {
                return;
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void viewInvqtySource() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)(invqtyTable.getModel());
            int modelIndex = getModelIndex(invqtyTable);
            Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            
            // A missing SRC_REC_KEY becomes 0, so recKey is never null and the document is opened
            // with key 0.
            BigDecimal recKey = new BigDecimal(columnToValueMapping.get("SRC_REC_KEY") == null ? "0" : columnToValueMapping.get("SRC_REC_KEY").toString());
            String srcCode = (String)columnToValueMapping.get("SRC_CODE");
            String srcLocId = (String)columnToValueMapping.get("SRC_LOC_ID");

            if (srcCode == null || "".equals(srcCode) || "POSN".equals(srcCode) || recKey == null) {
                return;
            }
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", recKey);
            
            modifiedApplicationHomeVariable.setHomeAppCode(srcCode);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, recKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void viewAttachment() {
        try {
            
            EpbTableModel epbTableModel = (EpbTableModel)(attachmentTable.getModel());
            int modelIndex = getModelIndex(attachmentTable);
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            
            String ftpFileName = (String)columnToValueMapping.get("FTP_FILE_NAME");
            String fileId = (String)columnToValueMapping.get("FILE_ID");
            
            // Both the remote name and the local file id are needed for a download.
            if (ftpFileName == null || "".equals(ftpFileName) || 
                fileId == null || "".equals(fileId)) {
                return;
            }
            
            String ftpServer = EpbCommonQueryUtility.getSetting("FTP_SERVER");
            String ftpServerUser = EpbCommonQueryUtility.getSetting("FTP_SERVER_USER");
            String ftpServerPassword = EpbCommonQueryUtility.getSetting("FTP_SERVER_PWD");
            
            boolean bResult = false;
            FtpProgressDlg dlg = new FtpProgressDlg();
            dlg.setModal(true);
            dlg.initFtpClient(ftpServerUser, ftpServerPassword, ftpServer);
            dlg.setLocalFileName(fileId);
            // The progress dialog is shown only when downLoad returns true.
            bResult = dlg.downLoad(ftpFileName);
            if (bResult) {
                dlg.setVisible(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Rebuilds the forecast table so row 0 is a TYPE 'A' opening-balance row holding
     * onhandQtyInit, and every original row moves down one place with a running BAL_QTY. An empty
     * table gets just the opening row. Example: with onhandQtyInit 10 and STK_QTY 5 and -3, the
     * result is A/10, then 5 with BAL_QTY 15, then -3 with BAL_QTY 12.
     */
    private void recalculateForecastBalQty() {
        try {
            //Handle empty table
            EpbTableModel epbTableModel = (EpbTableModel)(stkqty2Table.getModel());
            BigDecimal balQty = onhandQtyInit;
            int rowCount = epbTableModel.getRowCount();
            if (rowCount == 0) {
                Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
                newColumnToValueMapping.put("TYPE", new Character('A'));
                newColumnToValueMapping.put("BAL_QTY", balQty);
                epbTableModel.addRow(newColumnToValueMapping);
            } else {
                //shift every row down by one, with the opening balance row first
                Map<String, Object> backupColumnToValueMapping = new HashMap<String, Object>();
                for (int i = 0; i < rowCount; i++) {
                    // Read row i before overwriting it. The loop relies on row i still holding its
                    // original data at this point, because the row above was written from the
                    // backup and not into row i.
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    // A STK_QTY that is missing or not a BigDecimal counts as zero, so it leaves
                    // the running balance unchanged.
                    BigDecimal stkqty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? (BigDecimal)columnToValueMapping.get("STK_QTY") : BigDecimal.ZERO;
                    balQty = balQty.add(stkqty);
                    columnToValueMapping.put("BAL_QTY", balQty);
                    Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>();
                    if (i == 0) {
                        newColumnToValueMapping.put("TYPE", new Character('A'));
                        newColumnToValueMapping.put("BAL_QTY", onhandQtyInit);
                        epbTableModel.setRow(i, newColumnToValueMapping);
                    } else {
                        epbTableModel.setRow(i, backupColumnToValueMapping);
                    }
                    // The backup now holds the original row i with its new BAL_QTY, ready to be
                    // written into row i+1. putAll overwrites the keys but never clears them, so
                    // any key a later row lacks keeps the earlier row's value.
                    backupColumnToValueMapping.putAll(columnToValueMapping);
                }
                // After the loop the backup holds the last original row, so appending it restores
                // the one row that the shift pushed past the end.
                epbTableModel.addRow(backupColumnToValueMapping);
            }
            // Selects the opening-balance row, which now always exists at index 0.
            stkqty2Table.getSelectionModel().setSelectionInterval(0, 0);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Returns null both when no row matches and after an error has been shown to the user.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            //restrict to the home organisation or its master organisation
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ", Arrays.asList(new Object[]{stkId, this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeOrgId()}));
            if (stkmas != null) {
                return stkmas;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }
    
    private Storemas getStoremas(String storeId) {
        try {
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            return storemas;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }
    
    /**
     * Returns the model row of the single selected row, or -1 when no row or several rows are
     * selected or the conversion throws. Callers pass the result straight to
     * getColumnToValueMapping.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable t) {
            return -1;
        }
    }
    
    /**
     * Returns the trimmed upper-case column name, "" when the name is null, or null when the index
     * is -1 or is not below the data model's column count.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getDataModel().getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
            return smoothedColumnName;
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * Resets every panel for the given stock and then reloads the store summary with all five
     * attribute filters blank. Nothing happens if the id is blank or no STKMAS row exists.
     */
    private void bringUpStockInformation(String stkId) {
        try {
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            Stkmas stkmas = (stkId != null && !"".equals(stkId))?(Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList((Object) stkId)):null;

            if (stkmas == null) {
                return;
            }
            
            //display stock picture
            loadPicture(stkId);
            
            //refresh alternative and related items
            loadAlternativeAndRelated(stkId);
            
            ((EpbTableModel) cachedJTable.getModel()).cleanUp();
            EpbTableModel invStoreAttrSumEpbTableModel = (EpbTableModel)invStoreAttrSumTable.getModel();
            invStoreAttrSumEpbTableModel.cleanUp();
            
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return;
            }
            
            // This statement and its result set are released only on the normal path. An early
            // return or an exception leaves them open.
            Statement statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            if (statement == null) {
                return;
            }
            
            //empty query, only used for the column layout
              String invStoreAttrSumSql = "SELECT STORE_ID,STORE_ID AS STORE_NAME,0.0 AS STK_QTY, 0.0 AS ATP_QTY, 0.0 AS ATD_QTY, 0.0 AS RES_QTY, 0.0 AS RESDO_QTY, 0.0 AS LOCATE_QTY,0.0 AS PO_QTY, 0.0 AS PR_QTY, 0.0 AS WO_QTY, 0.0 AS TRN_QTY, 0.0 AS BO_QTY,0.0 AS TOTAL_IN_QTY, 0.0 AS TOTAL_SELL_QTY, 0.0 AS TOTAL_OTHERIN_QTY, 0.0 AS TOTAL_OTHEROUT_QTY, 0.0 AS IQC_QTY, 0.0 AS SS_QTY, 0.0 AS PICK_QTY, 0.0 AS GR_ALLOCATE_QTY, 0.0 AS PO_ALLOCATE_QTY, 0.0 AS SS_ALLOCATE_QTY FROM STOREMAS WHERE 1 = 2";
            
              // WHERE 1 = 2 returns no rows. The metadata alone gives the summary table its
              // columns, with every quantity column typed as numeric through its 0.0 literal.
              ResultSet resultSet = statement.executeQuery(invStoreAttrSumSql);
              
            if (resultSet == null) {
                return;
            }


            OracleCachedRowSet oracleCachedRowSet = new OracleCachedRowSet();
            // The metadata is copied into the cached row set, so the live result set and statement
            // can be released before restore reads it.
            oracleCachedRowSet.populate(resultSet);
            release(resultSet);
            release(statement);

            ResultSetMetaData resultSetMetaData = oracleCachedRowSet.getMetaData();
            invStoreAttrSumEpbTableModel.restore(resultSetMetaData, null);
            
            //clear attribute panel
            attributeTaskPane.setCollapsed(true);
            attributeMatrixPanel.setupAttributeMatrix(null, null);
            
            //refresh the inv_store_attr_sum table without input stkattr
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            // The query fields are kept so that later calls reuse the same stock and blank
            // attributes. queryName is not set here.
            queryStkId = stkId;
            queryStkattr1 = "";
            queryStkattr2 = "";
            queryStkattr3 = "";
            queryStkattr4 = "";
            queryStkattr5 = "";
            
            // Runs after the model has been restored, so the rows land in the new column layout.
            // clearTotal then resets the totals.
            getInvStoreAttr(orgId, userId, queryStkId, queryStkattr1, queryStkattr2, queryStkattr3, queryStkattr4, queryStkattr5);
            clearTotal();
 
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The full-size icon is kept for viewPictureInFullSize. The label shows a copy scaled to its
     * preferred size, which must be set before scaling.
     */
    private void loadPicture(String stkId) {
        stkIcon = null;
        pictureLabel.setIcon(null);
        
        stkIcon = EpbApplicationUtility.getStockImage(stkId);
        pictureLabel.setSize(pictureLabel.getPreferredSize());
        Icon scaledIcon = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(scaledIcon);
    }
    
    private void viewPictureInFullSize() {
        try {
            // Nothing to show when the stock has no image.
            if (stkIcon == null) {
                return;
            }
            int width = stkIcon.getIconWidth();
            int height = stkIcon.getIconHeight();
            
            PictureDialog pictureDialog = new PictureDialog();
            pictureDialog.pictureLabel.setIcon(stkIcon);
            // queryName can still be null here, which shows up as the text "null" in the title.
            pictureDialog.setTitle(queryStkId + " " + queryName);
            pictureDialog.mainPanel.setPreferredSize(new Dimension(width, height));
            pictureDialog.pack();
            
            // Display the dialog in the center of the screen
            pictureDialog.setLocationRelativeTo(null);
            pictureDialog.setVisible(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private final JTable cachedJTable = new JTable();
    /**
     * Opening on-hand balance. recalculateForecastBalQty uses it as the starting point for every
     * running total.
     */
    BigDecimal onhandQtyInit = BigDecimal.ZERO;
    public JTable attachmentTable;
    public AttributeMatrixPanel attributeMatrixPanel;
    public JXTaskPane attributeTaskPane;
    public JTable invStoreAttrSumTable;
    public JTable invpostlineTable;
    public JTable invqtyTable;
    public JLabel pictureLabel;
    public JTable stkqty2Table;

}
