package com.solrolin.app.mldmgt.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.ftp.ui.FtpProgressDlg;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Mldchg;
import com.bririren.pst.entity.Mlddtl;
import com.bririren.pst.entity.Mldline;
import com.bririren.pst.entity.Mldmas;
import com.solrolin.app.mldmgt.internal.MldFunction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.TreeUploadDataFormatter;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class MLDMGT extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final List<Mldchg> modifiedMldchg = new ArrayList();
    public javax.swing.JTable epAttachTable;
    public javax.swing.JTable mlbillmasTable;
    public javax.swing.JTable mldlineTable;
    public javax.swing.JTable mldmasTable;
    public javax.swing.JTable mlsinvmasTable;


    private void viewSourceMl() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mldlineTable.getModel();
            int viewIndex = this.mldlineTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            // The selected view row is converted to a model row, because sorting or filtering the
            // table can make the two differ.
            int modelIndex = this.mldlineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // Returns without doing anything when there is no row data or when SRC_REC_KEY is
            // missing or empty. The value is then cast to BigDecimal, so any other type would
            // throw and the catch would report it.
            if (columnToValueMapping == null || columnToValueMapping.get("SRC_REC_KEY") == null || columnToValueMapping.get("SRC_REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("SRC_REC_KEY");
            String srcCode = "MLN";
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");
            // The home variables are copied so the target document opens under the source row's
            // location, and this frame's own home location stays unchanged.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            // This writes REC_KEY into the row mapping returned by the table model.
            columnToValueMapping.put("REC_KEY", srcRecKey);
            // The document is opened through application code "MLN", with the key passed both in
            // the parameters map and as legacy parameters.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void viewSourceMlbill() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mlbillmasTable.getModel();
            int viewIndex = this.mlbillmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = this.mlbillmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // Here the document's own REC_KEY and LOC_ID are used, instead of the SRC_ columns
            // that the line table uses.
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || columnToValueMapping.get("REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            String srcCode = "MLBILLN";
            String srcLocId = (String) columnToValueMapping.get("LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            columnToValueMapping.put("REC_KEY", srcRecKey);
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void viewSourceMlsinv() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mlsinvmasTable.getModel();
            int viewIndex = this.mlsinvmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = this.mlsinvmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || columnToValueMapping.get("REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            // Same as viewSourceMlbill, except the document is opened through application code
            // "MLSINVN".
            String srcCode = "MLSINVN";
            String srcLocId = (String) columnToValueMapping.get("LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            columnToValueMapping.put("REC_KEY", srcRecKey);
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doOpenButtonActionPerformed() {
        try {
            EpbTableModel epMailAttachEpbTableModel = (EpbTableModel) this.epAttachTable.getModel();
            if (epMailAttachEpbTableModel.getRowCount() == 0) {
                return;
            }
            int modelIndex = this.getModelIndex(epAttachTable);


            // When no row is selected (index -1), the first attachment row is opened. The early
            // return above makes sure row 0 exists.
            Map<String, Object> columnToValueMapping = epMailAttachEpbTableModel.getColumnToValueMapping(modelIndex == -1 ? 0 : modelIndex);
            // The attachment's REC_KEY is the name of the file on the FTP server. FILE_ID is the
            // local name it is saved under.
            String remoteFileName = columnToValueMapping.get("REC_KEY") == null ? null : columnToValueMapping.get("REC_KEY").toString();
            String dispFileName = columnToValueMapping.get("FILE_ID") == null ? null : columnToValueMapping.get("FILE_ID").toString();


            if (remoteFileName == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_1", "No file to open", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // The FTP connection settings are read from system settings each time a file is
            // opened.
            String ftpServer = EpbCommonQueryUtility.getSetting("FTP_SERVER");
            String ftpServerUser = EpbCommonQueryUtility.getSetting("FTP_SERVER_USER");
            String ftpServerPassword = EpbCommonQueryUtility.getSetting("FTP_SERVER_PWD");
            boolean bResult = false;
            FtpProgressDlg dlg = new FtpProgressDlg();
            dlg.setModal(true);
            dlg.initFtpClient(ftpServerUser, ftpServerPassword, ftpServer);
            dlg.setLocalFileName(dispFileName);
            // The progress dialog is shown only when the download call returns true. When it
            // returns false, the user sees nothing more.
            bResult = dlg.downLoad(remoteFileName);
            if (bResult) {
                dlg.setVisible(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    private void doSaveMldchg() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) this.mldmasTable.getModel();
            int modelIndex = this.getModelIndex(mldmasTable);
            if (modelIndex == -1) {
                return;
            }

            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            // REC_KEY may be shown with thousands separators, so commas are removed before
            // parsing, for example "1,234" becomes 1234. A null key goes on to the save logic,
            // which treats it as nothing to do.
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

            this.saveMldchgLogic(recKey);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private boolean saveMldchgLogic(BigDecimal recKey) {
        try {
            if (recKey == null) {
                return true;
            }

            //synch first
            boolean isSynAll = MldFunction.checkAndSynch("MLDMAS", recKey);
            if (!isSynAll) {
                return false;
            }

            // Loaded before checkout because its timestamp goes with both the checkout and the
            // update calls. The result is used without a null check, so a record missing after the
            // synch would throw, and the catch below would turn that into an error message and a
            // false return.
            Mldmas mldmas = (Mldmas) EpbApplicationUtility.findEntityBeanWithRecKey(Mldmas.class, recKey);

            List<Mldchg> mldchgs = new ArrayList();
            // Nothing to upload when no Mldchg rows were changed, so the method returns false
            // here, before the checkout. A null recKey, by contrast, returns true above.
            if (modifiedMldchg == null || modifiedMldchg.isEmpty()) {
                return false;
            }

            mldchgs.addAll(modifiedMldchg);
            List<Object> mldlines = LocalPersistence.getResultList(Mldline.class, "SELECT * FROM MLDLINE WHERE MAS_REC_KEY = ? ORDER BY ITEM_NO ASC", new Object[]{recKey});
            List<Object> mlddtls = LocalPersistence.getResultList(Mlddtl.class, "SELECT * FROM MLDDTL WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{recKey});
            //checkout
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), this.applicationHomeVariable.getHomeUserId(), "MLDMAS", recKey.toString(), mldmas.getTimeStamp());
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_9", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            //update
            ArrayList<TreeUploadData> treeUploadDatas = new ArrayList();
            //mas
            ArrayList<TreeUploadData> header = (ArrayList<TreeUploadData>) TreeUploadDataFormatter.formatHeader(mldmas);

            //mldchg
            if (mldchgs != null && !mldchgs.isEmpty()) {
                for (Mldchg mldchg : mldchgs) {
                    List<TreeUploadData> chgs = TreeUploadDataFormatter.formatHeader(mldchg);
                    for (TreeUploadData TreeUploadData1 : chgs) {
                        // Each child row is tied to the master by setting its ref rec key to the
                        // master's REC_KEY.
                        TreeUploadData1.setRefRecKey(recKey.toString());
                    }
                    header.addAll(chgs);
                }
            }


            if (mldlines != null && !mldlines.isEmpty()) {
                for (Object object : mldlines) {
                    Mldline mldline = (Mldline) object;
                    List<TreeUploadData> lines = TreeUploadDataFormatter.formatHeader(mldline);
                    for (TreeUploadData TreeUploadData1 : lines) {
                        TreeUploadData1.setRefRecKey(recKey.toString());
                    }
                    header.addAll(lines);
                }
                // The fetched lists are cleared once they have been copied into the upload list,
                // and they are not used after this.
                mldlines.clear();
            }
            if (mlddtls != null && !mlddtls.isEmpty()) {
                for (Object object : mlddtls) {
                    Mlddtl mlddtl = (Mlddtl) object;
                    List<TreeUploadData> dtls = TreeUploadDataFormatter.formatHeader(mlddtl);
                    for (TreeUploadData TreeUploadData1 : dtls) {
                        TreeUploadData1.setRefRecKey(recKey.toString());
                    }
                    header.addAll(dtls);
                }
                mlddtls.clear();
            }


            treeUploadDatas.addAll(header);


            // The same recKey and timestamp used for the checkout go with the update. A null reply
            // or a non-"OK" reply stops the save, and the pending changes are left in place.
            returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetailCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), this.applicationHomeVariable.getHomeUserId(), recKey.toString(), mldmas.getTimeStamp(), "MLDMAS", treeUploadDatas);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_9", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            //synch again
            boolean result = MldFunction.checkAndSynch("MLDMAS", recKey);
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("Synch failed");
            }

            // The pending change list is reset only when the upload has succeeded, so after any
            // failure the changes remain and can be saved again.
            this.resetModifiedMld(false);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    private void doSaveMlmaschg() {
        try {
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) this.mldlineTable.getModel();
            int modelIndex = this.getModelIndex(mldlineTable);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldlineEpbTableModel.getColumnToValueMapping(modelIndex);
            // The Mldline row's SRC_REC_KEY identifies the source record. Commas are removed
            // before parsing, and a row without one is ignored.
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
            if (recKey == null) {
                return;
            }

            this.saveMlmaschgLogic(recKey);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
