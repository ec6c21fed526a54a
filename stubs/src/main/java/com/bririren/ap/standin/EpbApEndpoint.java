/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: its SOAP endpoint.
 */
package com.bririren.ap.standin;

import com.bririren.ap.EPBAP;
import com.bririren.ap.Exception_Exception;
import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.ap.UploadData;
import com.bririren.ap.UploadDataArray;
import com.bririren.ap.XProcedure;
import com.bririren.ap.XProperties;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.TmpScanline;
import com.bririren.pst.entity.TmpTransfer;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.rfc.util.XPropertiesAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.jws.WebService;
import javax.xml.ws.soap.MTOM;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The EPB_AP operations, worked on the client's database. Each call runs in one transaction:
 * committed when it succeeds, rolled back when it is refused or fails. A refused call answers with
 * a message ID other than "OK" and a text the client shows (for the property calls: response
 * "failed" with the business code and message; for the stream calls: a trace message before the
 * end mark). Operations whose work lies outside this stand-in (work flows, stock and production
 * planning, outside services, mail and SMS, reports) are refused as not available.
 */
@WebService(serviceName = "EPB_APService", portName = "EPB_APPort", targetNamespace = "http://ap.bririren.com/", endpointInterface = "com.bririren.ap.EPBAP")
@MTOM(enabled = true, threshold = 0)
public class EpbApEndpoint implements EPBAP {

    private final StandInDatabase database;
    private final RecordLocks recordLocks;
    private final RowStore rowStore;
    private final Operations operations;
    private final MasterDetailStore masterDetailStore;
    private final DocumentLogic documentLogic;
    private final ProcedureRunner procedureRunner;
    private final EntityStore entityStore;
    private final HeaderLines headerLines;
    private final DocumentStore documentStore;
    private final DocumentTransfer documentTransfer;

    EpbApEndpoint(StandInDatabase database) {
        this.database = database;
        this.recordLocks = new RecordLocks();
        this.rowStore = new RowStore(database, recordLocks);
        this.operations = new Operations(rowStore);
        this.masterDetailStore = new MasterDetailStore(rowStore);
        this.documentLogic = new DocumentLogic(rowStore);
        this.procedureRunner = new ProcedureRunner(rowStore, operations);
        this.entityStore = new EntityStore(rowStore);
        this.headerLines = new HeaderLines(database);
        this.documentStore = new DocumentStore(rowStore);
        this.documentTransfer = new DocumentTransfer(rowStore);
    }

    @Override
    public ReturnValueManager update(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String recKey, final String timeStamp, final List<UploadData> uploadData) {
        return reply("update", connection -> {
            return ok(rowStore.update(connection, table(recTable), Operations.requireRecKey(recKey), timeStamp, toValues(uploadData), userID));
        });
    }

    @Override
    public ReturnValueManager delete(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String recKey, final String timeStamp) {
        return reply("delete", connection -> {
            headerLines.remove(connection, table(recTable), rowStore.delete(connection, table(recTable), Operations.requireRecKey(recKey), timeStamp, userID));
            return ok();
        });
    }

    @Override
    public ReturnValueManager insert(final String dbId, final String charSet, final String siteNum, final String userID, final List<UploadData> uploadData) {
        return reply("insert", connection -> {
            RowStore.Row row = rowStore.insert(connection, tableOf(uploadData), toValues(uploadData), userID, null);
            // a new user gets its password control (USER's Edit PWD Cont, the log-in's forced change)
            if ("EP_USER".equals(row.tableName)) {
                Map<String, Object> control = new HashMap<String, Object>();
                control.put("USER_ID", toValues(uploadData).get("USER_ID"));
                control.put("PWD_INIT_DATE", new Date());
                control.put("PWD_FORCE_CHANGE", "N");
                control.put("PWD_LOCK_FLG", "N");
                rowStore.insert(connection, "EP_USER_PWD_CONT", control, userID, null);
            }
            return ok(row);
        });
    }

    @Override
    public ReturnValueManager fTransSiteCheck(final String dbId, final String charSet, final String siteNum, final String epVer, final String macKey) {
        return reply("fTransSiteCheck", connection -> {
            operations.checkSite(connection, siteNum, macKey, epVer);
            return ok();
        });
    }

    @Override
    public ReturnValueManager synTableSiteFunction(final String dbId, final String charSet, final String siteNum, final String tableName) {
        return reply("synTableSiteFunction", connection -> {
            // every site works on this database, so there is no other copy to bring up to date
            database.getColumns(connection, table(tableName));
            return ok();
        });
    }

    @Override
    public ReturnValueManager importSalesmasGenerateDoc(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String salesmasRecKey, final String userID, final String type) {
        return refuse("importSalesmasGenerateDoc");
    }

    @Override
    public DataHandler pullJasperPrintStream(final XProperties parameterProperties, final XProcedure procedure) {
        Properties in = XPropertiesAdapter.toProperties(parameterProperties);
        List<Object> objects = new ArrayList<Object>();
        objects.add(StandInException.notAvailable("Report " + in.getProperty(EPBRemoteFunctionCall.PROPERTY_REPORT_CODE, "")).getMessage());
        return toDataHandler(objects);
    }

    @Override
    public ReturnValueManager updateMasterDetail2(final String dbId, final String charSet, final String siteNum, final String userID, final String recKey, final String timeStamp, final String recTable, final byte[] byteArray) {
        return reply("updateMasterDetail2", connection -> {
            return ok(masterDetailStore.apply(connection, userID, recTable, recKey, timeStamp, TreeUploadDataReader.read(byteArray)));
        });
    }

    @Override
    public ReturnValueManager updateMasterDetailCheckOut2(final String dbId, final String charSet, final String siteNum, final String userID, final String recKey, final String timeStamp, final String recTable, final byte[] byteArray) {
        return reply("updateMasterDetailCheckOut2", connection -> {
            return ok(masterDetailStore.apply(connection, userID, recTable, recKey, timeStamp, TreeUploadDataReader.read(byteArray)));
        });
    }

    @Override
    public byte[] getVectorsByteArray(final String dbId, final String clientTimeZoneId, final String sql, final int maxRows, final int absolute) {
        try {
            return inTransaction(connection -> {
                OracleCachedRowSet oracleCachedRowSet = RowSetFactory.query(connection, sql, null, absolute > 1 ? absolute - 1 : -1, -1, maxRows);
                Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
                int columnCount = oracleCachedRowSet.getMetaData().getColumnCount();
                while (oracleCachedRowSet.next()) {
                    Vector<Object> row = new Vector<Object>();
                    for (int i = 1; i <= columnCount; i++) {
                        row.add(oracleCachedRowSet.getObject(i));
                    }
                    rows.add(row);
                }
                return RowSetFactory.toCompressedObject(rows);
            });
        } catch (Throwable throwable) {
            LOG.error("getVectorsByteArray failed: " + sql, throwable);
            return null;
        }
    }

    @Override
    public ReturnValueManager epbAppleCareJsonEx(final String dbId, final String charSet, final String siteNum, final String userID, final String certFile, final String certPassword, final String url, final String json) {
        return refuse("epbAppleCareJsonEx");
    }

    @Override
    public ReturnValueManager commonWsInterface(final String dbId, final String charSet, final String wsType, final String parameter1, final String parameter2, final String parameter3, final String parameter4, final String parameter5, final String parameter6, final String parameter7, final String parameter8, final String parameter9, final String parameter10, final String parameter11, final String parameter12, final String parameter13, final String parameter14, final String parameter15, final String parameter16) {
        // Upload Picture and Delete Picture (CustomizeUploadPictureAction): the uploaded picture's
        // name (no type) in URL_ADDR of the record REC_KEY of the app's table (STKMAS, FOLDERMAS,
        // RESTMENU), or none
        if (!"commonWsAction".equals(wsType) || !"ADDPICTURE".equals(parameter1) && !"DELETEPICTURE".equals(parameter1)) {
            return refuse("commonWsInterface");
        }
        return reply("commonWsInterface", connection -> {
            Map<String, String> parameters = Operations.parseParameters(parameter7);
            RowStore.execute(connection, "UPDATE " + table(parameter2) + " SET URL_ADDR = ? WHERE REC_KEY = ?",
                    java.util.Arrays.<Object>asList("ADDPICTURE".equals(parameter1) ? parameters.get("FTP_FILE_NAME") : null, Operations.requireRecKey(parameters.get("REC_KEY"))));
            return ok();
        });
    }

    @Override
    public byte[] getOracleCachedRowSetByteArray(final String dbId, final String clientTimeZoneId, final String sql, final int maxRows, final int absolute) {
        try {
            return inTransaction(connection -> RowSetFactory.toCompressedObject(RowSetFactory.query(connection, sql, null, absolute > 1 ? absolute - 1 : -1, -1, maxRows)));
        } catch (Throwable throwable) {
            LOG.error("getOracleCachedRowSetByteArray failed: " + sql, throwable);
            return null;
        }
    }

    @Override
    public ReturnValueManager updateMasterDetailCheckOut(final String dbId, final String charSet, final String siteNum, final String userID, final String recKey, final String timeStamp, final String recTable, final List<TreeUploadData> treeUploadData) {
        return reply("updateMasterDetailCheckOut", connection -> {
            return ok(masterDetailStore.apply(connection, userID, recTable, recKey, timeStamp, treeUploadData));
        });
    }

    @Override
    public XProperties pushEntitiesStream(final XProperties parameterProperties, final DataHandler clientDataHandler) {
        final Properties in = XPropertiesAdapter.toProperties(parameterProperties);
        return properties("pushEntitiesStream", connection -> {
            List<Map<String, Object>> transfers = new ArrayList<Map<String, Object>>();
            Map<String, Object> out = okOutput();
            for (Object entity : EntityStore.readEntities(clientDataHandler.getInputStream())) {
                if (entity instanceof TmpTransfer || entity instanceof TmpGinput || entity instanceof TmpScanline) {
                    transfers.add(EntityStore.toColumnValues(entity, null));
                } else {
                    Object sentRecKey = EntityStore.toColumnValues(entity, null).get(RowStore.REC_KEY);
                    RowStore.Row row = entityStore.storeLine(connection, entity, in.getProperty(EPBRemoteFunctionCall.PROPERTY_USER_ID));
                    if ("STORELEVELMOQMAX".equals(in.getProperty(EPBRemoteFunctionCall.PROPERTY_APP_CODE))) {
                        new StockPosting(rowStore).setLevels(connection, EntityStore.toColumnValues(entity, null), in.getProperty(EPBRemoteFunctionCall.PROPERTY_USER_ID));
                    }
                    // each row's key as the client sent it (BARCODENO: a temporary one) answers its stored key
                    if (sentRecKey != null) {
                        out.put(sentRecKey.toString(), row.recKey.toPlainString());
                    }
                }
            }
            documentTransfer.transfer(connection, transfers, in.getProperty(EPBRemoteFunctionCall.PROPERTY_USER_ID));
            return out;
        });
    }

    @Override
    public ReturnValueManager updateMasterDetail(final String dbId, final String charSet, final String siteNum, final String userID, final String recKey, final String timeStamp, final String recTable, final List<TreeUploadData> treeUploadData) {
        return reply("updateMasterDetail", connection -> {
            return ok(masterDetailStore.apply(connection, userID, recTable, recKey, timeStamp, treeUploadData));
        });
    }

    @Override
    public XProperties batchRunProcedure(final XProperties parameterProperties, final List<XProcedure> procedure) {
        return properties("batchRunProcedure", connection -> {
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            for (XProcedure eachProcedure : procedure) {
                out = procedureRunner.run(connection, eachProcedure);
                checkProcedureResult(out);
            }
            return out;
        });
    }

    @Override
    public XProperties pushFlatEntitiesStream(final XProperties parameterProperties, final DataHandler clientDataHandler) {
        final Properties in = XPropertiesAdapter.toProperties(parameterProperties);
        return properties("pushFlatEntitiesStream", connection -> {
            List<Object> entities = EntityStore.readEntities(clientDataHandler.getInputStream());
            String deletingTable = in.getProperty(EPBRemoteFunctionCall.PROPERTY_TABLE_NAME);
            String whereClause = in.getProperty(EPBRemoteFunctionCall.PROPERTY_WHERE_CLAUSE);
            if (deletingTable != null && !deletingTable.trim().isEmpty() && whereClause != null && !whereClause.trim().isEmpty()) {
                StringBuilder sql = new StringBuilder("DELETE FROM " + table(deletingTable) + " WHERE (" + whereClause + ")");
                for (String additionalClause : EntityStore.toStrings(in.get("additionalClause"))) {
                    if (additionalClause != null && !additionalClause.trim().isEmpty()) {
                        sql.append(" AND (").append(additionalClause).append(")");
                    }
                }
                RowStore.execute(connection, sql.toString(), new ArrayList<Object>());
            }
            Map<String, Object> out = okOutput();
            for (Object entity : entities) {
                Object sentRecKey = EntityStore.toColumnValues(entity, null).get(RowStore.REC_KEY);
                RowStore.Row row = entityStore.store(connection, entity, in.getProperty(EPBRemoteFunctionCall.PROPERTY_USER_ID), null);
                // each row's key as the client sent it (SYSSET: a temporary one) answers its stored key
                if (sentRecKey != null) {
                    out.put(sentRecKey.toString(), row.recKey.toPlainString());
                }
            }
            return out;
        });
    }

    @Override
    public XProperties importEntitiesStream(final XProperties parameterProperties, final DataHandler clientDataHandler) {
        final Properties in = XPropertiesAdapter.toProperties(parameterProperties);
        return properties("importEntitiesStream", connection -> {
            String[] skips = EntityStore.toStrings(in.get(EPBRemoteFunctionCall.PROPERTY_SKIPS));
            int index = 0;
            Map<String, Object> out = okOutput();
            for (Object entity : EntityStore.readEntities(clientDataHandler.getInputStream())) {
                Object sentRecKey = EntityStore.toColumnValues(entity, null).get(RowStore.REC_KEY);
                RowStore.Row row = entityStore.store(connection, entity, in.getProperty(EPBRemoteFunctionCall.PROPERTY_USER_ID), skips);
                // each row's key as the client sent it (DefaultCommittingThread: -1, -2 ...) answers its stored key
                if (sentRecKey != null) {
                    out.put(sentRecKey.toString(), row.recKey.toPlainString());
                }
                index++;
            }
            out.put(EPBRemoteFunctionCall.PROPERTY_INDEX, Integer.toString(index));
            return out;
        });
    }

    @Override
    public XProperties customPushEntitiesStream(final XProperties parameterProperties, final DataHandler clientDataHandler) {
        final Properties in = XPropertiesAdapter.toProperties(parameterProperties);
        return properties("customPushEntitiesStream", connection -> {
            String[] skips = EntityStore.toStrings(in.get(EPBRemoteFunctionCall.PROPERTY_SKIPS));
            for (Object entity : EntityStore.readEntities(clientDataHandler.getInputStream())) {
                entityStore.store(connection, entity, in.getProperty(EPBRemoteFunctionCall.PROPERTY_USER_ID), skips);
            }
            return okOutput();
        });
    }

    @Override
    public XProperties pushDocumentEntitiesStream(final XProperties parameterProperties, final DataHandler clientDataHandler) {
        final Properties in = XPropertiesAdapter.toProperties(parameterProperties);
        return properties("pushDocumentEntitiesStream", connection -> {
            Map<String, Object> out = okOutput();
            out.putAll(documentStore.save(connection, EntityStore.readEntities(clientDataHandler.getInputStream()), in.getProperty(EPBRemoteFunctionCall.PROPERTY_USER_ID),
                    in.getProperty(EPBRemoteFunctionCall.PROPERTY_ORG_ID), in.getProperty(EPBRemoteFunctionCall.PROPERTY_APP_CODE), in.getProperty(EPBRemoteFunctionCall.PROPERTY_DOC_INTERVAL)));
            return out;
        });
    }

    @Override
    public ReturnValueManager useEpbCoupon(final String dbId, final String charSet, final String siteNum, final String userID, final String appCode, final String orgID, final String locID, final String vipID, final String vipPhone1, final String shopId, final String docId, final String docDate, final String couponNoList) {
        return refuse("useEpbCoupon");
    }

    @Override
    public byte[] exportSipXml(final String dbId, final String charSet, final String userID, final String recKey) throws Exception_Exception {
        throw fault("exportSipXml", StandInException.notAvailable("exportSipXml").getMessage());
    }

    @Override
    public byte[] exportSipXmlDoc(final String dbId, final String charSet, final String userID, final String appCode, final String recKey) throws Exception_Exception {
        throw fault("exportSipXmlDoc", StandInException.notAvailable("exportSipXmlDoc").getMessage());
    }

    @Override
    public ReturnValueManager loadPaySetting(final String dbId, final String charSet, final String siteNum, final String userID, final String vendor) {
        return refuse("loadPaySetting");
    }

    @Override
    public XProperties runProcedure(final XProperties parameterProperties, final XProcedure procedure) {
        return properties("runProcedure", connection -> procedureRunner.run(connection, procedure));
    }

    @Override
    public ReturnValueManager importSipXml(final String dbId, final String charSet, final String siteNum, final String userID, final String sipmasRecKey, final byte[] data) {
        return refuse("importSipXml");
    }

    @Override
    public int fGetWSTYPE() throws Exception_Exception {
        return WS_TYPE;
    }

    @Override
    public ReturnValueManager epbLinepayEx(final String dbId, final String charSet, final String siteNum, final String userID, final String channelId, final String channelSecret, final String merchantDeviceType, final String merchantDeviceProfileId, final String requestMethod, final String methodUrl, final String requestDataJson) {
        return refuse("epbLinepayEx");
    }

    @Override
    public ReturnValueManager checkOut(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String recKey, final String timeStamp) {
        return reply("checkOut", connection -> {
            return ok(operations.checkOut(connection, userID, recTable, recKey, timeStamp));
        });
    }

    @Override
    public ReturnValueManager checkLogin(final String dbId, final String charSet, final String siteNum, final String userID, final String userPWD, final String hwKey) {
        return reply("checkLogin", connection -> {
            operations.checkLogin(connection, userID, userPWD, hwKey);
            ReturnValueManager returnValueManager = ok();
            returnValueManager.setMasNo(StandInDatabase.formatDateTime(new Date()));
            return returnValueManager;
        });
    }

    @Override
    public ReturnValueManager updateWorkFlow2(final String dbId, final String charSet, final String siteNum, final String userID, final String recKey, final String timeStamp, final byte[] byteArray) {
        return reply("updateWorkFlow2", connection -> {
            return ok(masterDetailStore.apply(connection, userID, null, recKey, timeStamp, TreeUploadDataReader.read(byteArray)));
        });
    }

    @Override
    public ReturnValueManager acknowledgeTask(final String dbId, final String charSet, final String siteNum, final String redKey, final String userID, final String locId) {
        return refuse("acknowledgeTask");
    }

    @Override
    public ReturnValueManager assignUserToNode(final String dbId, final String charSet, final String siteNum, final String recKey, final String userID, final String assignUserID, final String remark) {
        return refuse("assignUserToNode");
    }

    @Override
    public ReturnValueManager getAccId(final String dbId, final String charSet, final String orgId, final String locId, final String accType) {
        return reply("getAccId", connection -> {
            String prefix = accType == null ? "" : accType.trim();
            return number(DocNumbers.next(connection, orgId, "", "ACC_" + prefix, prefix, null, "0"));
        });
    }

    @Override
    public ReturnValueManager getStkId(final String dbId, final String charSet, final String orgId, final String locId, final String brandId, final String cat1Id, final String cat2Id, final String cat3Id, final String cat4Id, final String cat5Id, final String cat6Id, final String cat7Id, final String cat8Id) {
        return reply("getStkId", connection -> {
            String prefix = "";
            for (String id : new String[]{brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}) {
                if (id != null && !id.trim().isEmpty()) {
                    prefix = id.trim();
                    break;
                }
            }
            return number(DocNumbers.next(connection, orgId, "", "STK_" + prefix, prefix, null, "0"));
        });
    }

    @Override
    public ReturnValueManager updateWorkFlow(final String dbId, final String charSet, final String siteNum, final String userID, final String recKey, final String timeStamp, final List<TreeUploadData> treeUploadData) {
        return reply("updateWorkFlow", connection -> {
            return ok(masterDetailStore.apply(connection, userID, null, recKey, timeStamp, treeUploadData));
        });
    }

    @Override
    public ReturnValueManager assignUserToTask(final String dbId, final String charSet, final String siteNum, final String recKey, final String userID, final String assignUserID, final String remark) {
        return refuse("assignUserToTask");
    }

    @Override
    public ReturnValueManager completeNode(final String dbId, final String charSet, final String siteNum, final String recKey, final String userID, final String completeFlg, final String remark, final String locId) {
        return refuse("completeNode");
    }

    @Override
    public ReturnValueManager completeTask(final String dbId, final String charSet, final String siteNum, final String recKey, final String userID, final String completeFlg, final String remark, final String locId) {
        return refuse("completeTask");
    }

    @Override
    public ReturnValueManager getRecKey(final String dbId, final String charSet) {
        return reply("getRecKey", connection -> {
            ReturnValueManager returnValueManager = ok();
            returnValueManager.setRecKey(database.nextRecKey(connection).toPlainString());
            return returnValueManager;
        });
    }

    @Override
    public ReturnValueManager getMarkingId(final String dbId, final String charSet, final String orgId, final String locId, final String vslId, final String dateStr) {
        return reply("getMarkingId", connection -> {
            String prefix = vslId == null ? "" : vslId.trim();
            return number(DocNumbers.next(connection, orgId, locId, "MARKING_" + prefix, prefix, dateStr, "1"));
        });
    }

    @Override
    public ReturnValueManager updateTree2(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String recKey, final String timeStamp, final byte[] byteArray) {
        return reply("updateTree2", connection -> {
            return ok(masterDetailStore.apply(connection, userID, recTable, recKey, timeStamp, TreeUploadDataReader.read(byteArray)));
        });
    }

    @Override
    public ReturnValueManager startWF(final String dbId, final String charSet, final String siteNum, final String orgID, final String locID, final String recKey, final String docID, final String appCode, final String userID, final String amount, final String wfdRecKey) {
        return refuse("startWF");
    }

    @Override
    public ReturnValueManager smsKick(final String dbId, final String charSet, final String siteNum, final String recKey) {
        return refuse("smsKick");
    }

    @Override
    public ReturnValueManager getVoutypeSeq(final String dbId, final String charSet, final String siteNum, final String orgId, final String vouType, final String date) {
        return reply("getVoutypeSeq", connection -> {
            String prefix = vouType == null ? "" : vouType.trim();
            return number(DocNumbers.next(connection, orgId, "", "VOU_" + prefix, prefix, date, "1"));
        });
    }

    @Override
    public ReturnValueManager headerInsert(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String masCode, final List<UploadData> uploadData) {
        return reply("headerInsert", connection -> {
            String tableName = recTable == null || recTable.trim().isEmpty() ? tableOf(uploadData) : table(recTable);
            return ok(rowStore.insert(connection, tableName, toValues(uploadData), userID, masCode == null || masCode.trim().isEmpty() ? null : masCode.trim()));
        });
    }

    @Override
    public ReturnValueManager getDocLocNo(final String dbId, final String charSet, final String siteNum, final String userID, final String locID, final String appCode, final String docDate, final String docInterval) {
        return reply("getDocLocNo", connection -> {
            return number(DocNumbers.next(connection, "", locID, appCode, docDate, docInterval));
        });
    }

    @Override
    public ReturnValueManager updateTree(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String recKey, final String timeStamp, final List<TreeUploadData> treeUploadData) {
        return reply("updateTree", connection -> {
            return ok(masterDetailStore.apply(connection, userID, recTable, recKey, timeStamp, treeUploadData));
        });
    }

    @Override
    public ReturnValueManager getDocOrgNo(final String dbId, final String charSet, final String siteNum, final String userID, final String orgID, final String locID, final String appCode, final String docDate, final String docInterval) {
        return reply("getDocOrgNo", connection -> {
            return number(DocNumbers.next(connection, orgID, "", appCode, docDate, docInterval));
        });
    }

    @Override
    public ReturnValueManager generatWF(final String dbId, final String charSet, final String siteNum, final String orgID, final String locID, final String recKey, final String docID, final String appCode, final String userID, final String wfID, final String amount) {
        return refuse("generatWF");
    }

    @Override
    public ReturnValueManager acknowledgeNode(final String dbId, final String charSet, final String siteNum, final String recKey, final String userID, final String locId) {
        return refuse("acknowledgeNode");
    }

    @Override
    public ReturnValueManager getManyRecKey(final String dbId, final String charSet, final String recNum) {
        return reply("getManyRecKey", connection -> {
            int count;
            try {
                count = Integer.parseInt(recNum == null ? "" : recNum.trim());
            } catch (NumberFormatException ex) {
                count = -1;
            }
            if (count < 1 || count > MAX_REC_KEYS) {
                throw new StandInException(StandInException.INVALID_REQUEST, "Cannot give " + recNum + " rec keys");
            }
            ReturnValueManager returnValueManager = ok();
            for (int i = 0; i < count; i++) {
                returnValueManager.getManyRecKey().add(database.nextRecKey(connection).toPlainString());
            }
            returnValueManager.setRecKey(returnValueManager.getManyRecKey().get(0));
            return returnValueManager;
        });
    }

    @Override
    public ReturnValueManager copyRole(final String dbId, final String charSet, final String siteNum, final String roleID, final String newRoleID, final String newRoleName, final String userID) {
        return refuse("copyRole");
    }

    @Override
    public ReturnValueManager documentLogic(final String dbId, final String charSet, final String siteNum, final String recKey, final String timeStamp, final String userId, final String appCode, final String logicType, final String parameter1, final String parameter2, final String parameter3, final String parameter4) {
        return reply("documentLogic", connection -> {
            if ("ACTION".equals(logicType) && "CHANGEDATE".equals(parameter1)) {
                return ok(documentLogic.changeDate(connection, userId, Operations.requireRecKey(recKey), parameter2));
            }
            // ARAGEENQ opened from a document (rec key -1): the ageing rows of its customer, as the report request fills them
            if ("ACTION".equals(logicType) && "ARAGEENQ".equals(parameter1)) {
                Map<String, String> source = Operations.parseParameters(parameter2);
                Map<String, String> in = new HashMap<String, String>();
                in.put("V_USER_ID", userId);
                in.put("V_SITE_NUM", siteNum);
                in.put("V_ORG_ID", source.get("SRC_ORG_ID"));
                in.put("V_PARA", "CUST_ID^=^" + source.get("SRC_ACC_ID"));
                procedureRunner.prepareArageenq(connection, in);
                return ok();
            }
            return ok(documentLogic.run(connection, userId, Operations.requireRecKey(recKey), timeStamp, logicType, parameter1));
        });
    }

    @Override
    public ReturnValueManager checkinRefresh(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String recKey, final String timeStamp) {
        return reply("checkinRefresh", connection -> {
            operations.checkIn(connection, userID, recTable, recKey);
            return ok(operations.current(connection, recTable, Operations.requireRecKey(recKey)));
        });
    }

    @Override
    public ReturnValueManager createFPeriod(final String dbId, final String charSet, final String siteNum, final String orgID, final String fYear, final String recKey, final String userID) {
        return refuse("createFPeriod");
    }

    @Override
    public ReturnValueManager attachSucess(final String dbId, final String charSet, final String siteNum, final String recKey, final String userID) {
        return reply("attachSucess", connection -> {
            return ok(operations.setFlag(connection, userID, Operations.requireRecKey(recKey), "ATTACH_FLG", "Y"));
        });
    }

    @Override
    public ReturnValueManager deleteEpbshlInfo(final String dbId, final String charSet, final String siteNum, final String userId, final String recKey, final String param1, final String shlType) {
        return refuse("deleteEpbshlInfo");
    }

    @Override
    public ReturnValueManager detachSucess(final String dbId, final String charSet, final String siteNum, final String recKey, final String userID) {
        return reply("detachSucess", connection -> {
            return ok(operations.setFlag(connection, userID, Operations.requireRecKey(recKey), "ATTACH_FLG", "N"));
        });
    }

    @Override
    public ReturnValueManager insertCheckOut(final String dbId, final String charSet, final String siteNum, final String userID, final List<UploadData> uploadData) {
        return reply("insertCheckOut", connection -> {
            RowStore.Row row = rowStore.insert(connection, tableOf(uploadData), toValues(uploadData), userID, null);
            recordLocks.lock(row.tableName, row.recKey, userID);
            return ok(row);
        });
    }

    @Override
    public String fATestDB(final String dbId) throws Exception_Exception {
        try {
            return inTransaction(connection -> connection.isValid(10) ? "OK" : "FAILED");
        } catch (Throwable throwable) {
            throw fault("fATestDB", throwable.getMessage());
        }
    }

    @Override
    public ReturnValueManager documentRefresh(final String dbId, final String charSet, final String siteNum, final String userID, final String appCode, final String recKey, final String timeStamp) {
        return reply("documentRefresh", connection -> {
            BigDecimal documentRecKey = Operations.requireRecKey(recKey);
            String tableName = rowStore.findTable(connection, documentRecKey);
            if (tableName == null) {
                throw new StandInException(StandInException.NOT_FOUND, "The document no longer exists");
            }
            RowStore.Row row = operations.current(connection, tableName, documentRecKey);
            if (timeStamp != null && row.timeStamp != null && !timeStamp.equals(row.timeStamp)) {
                throw new StandInException(StandInException.RECORD_CHANGED, "The document has been changed by another user, please reload it");
            }
            return ok(row);
        });
    }

    @Override
    public ReturnValueManager duplicateDoc(final String dbId, final String charSet, final String siteNum, final String srcOrgId, final String locId, final String srcDocId, final String recKey, final String userId, final String appCode, final String docDate) {
        return reply("duplicateDoc", connection -> {
            String docId = DocNumbers.next(connection, srcOrgId, "", appCode, docDate, "1");
            return ok(operations.copyDocument(connection, userId, Operations.requireRecKey(recKey), docId, docDate));
        });
    }

    @Override
    public ReturnValueManager addDashBoard(final String dbId, final String charSet, final String siteNum, final String userID, final String fromUserID, final String dashBoardType, final String subject, final String message, final String srcOrgID, final String srcLocID, final String srcAppCode, final String srcRecKey, final String srcDocID) {
        return refuse("addDashBoard");
    }

    @Override
    public ReturnValueManager copyDoc(final String dbId, final String charSet, final String siteNum, final String srcRecKey, final String srcAppCode, final String userId, final String locId, final String appCode, final String docDate, final String empId) {
        return reply("copyDoc", connection -> {
            String docId = DocNumbers.next(connection, "", locId, appCode, docDate, "1");
            return ok(operations.copyDocument(connection, userId, Operations.requireRecKey(srcRecKey), docId, docDate));
        });
    }

    @Override
    public ReturnValueManager getDoc(final String dbId, final String charSet, final String siteNum, final String tableName, final String recKey) {
        return reply("getDoc", connection -> {
            return ok(operations.current(connection, tableName, Operations.requireRecKey(recKey)));
        });
    }

    @Override
    public String fAVersion() {
        return VERSION;
    }

    @Override
    public String fTransCheck(final String sdbId) throws Exception_Exception {
        return fATestDB(sdbId);
    }

    @Override
    public ReturnValueManager checkIn(final String dbId, final String charSet, final String siteNum, final String userID, final String recTable, final String recKey, final String timeStamp) {
        return reply("checkIn", connection -> {
            operations.checkIn(connection, userID, recTable, recKey);
            return ok();
        });
    }

    @Override
    public ReturnValueManager setUserPwd(final String dbId, final String charSet, final String userID, final String userPwd, final String setUserID) {
        return reply("setUserPwd", connection -> {
            BigDecimal userRecKey = findRecKey(connection, "EP_USER", "USER_ID", userID);
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("USER_PWD", userPwd);
            RowStore.Row row = rowStore.change(connection, "EP_USER", userRecKey, values, setUserID);
            if (database.getColumns(connection, "EP_USER_PWD_CONT").containsKey("USER_ID")) {
                BigDecimal controlRecKey = findRecKeyOrNull(connection, "EP_USER_PWD_CONT", "USER_ID", userID);
                if (controlRecKey != null) {
                    Map<String, Object> control = new HashMap<String, Object>();
                    control.put("PWD_INIT_DATE", new Date());
                    control.put("PWD_FORCE_CHANGE", "N");
                    rowStore.change(connection, "EP_USER_PWD_CONT", controlRecKey, control, setUserID);
                }
            }
            return ok(row);
        });
    }

    @Override
    public ReturnValueManager stkqtyPrepare(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5) {
        return refuse("stkqtyPrepare");
    }

    @Override
    public ReturnValueManager insertTransLine(final String dbId, final String charSet, final String siteNum, final String userId, final List<UploadDataArray> uploadData) {
        return reply("insertTransLine", connection -> {
            ReturnValueManager returnValueManager = ok();
            for (UploadDataArray uploadDataArray : uploadData) {
                RowStore.Row row = rowStore.insert(connection, tableOf(uploadDataArray.getItem()), toValues(uploadDataArray.getItem()), userId, null);
                returnValueManager.getManyRecKey().add(row.recKey.toPlainString());
            }
            return returnValueManager;
        });
    }

    @Override
    public ReturnValueManager docGenDoc(final String dbId, final String charSet, final String siteNum, final String recKey, final String timeStamp, final String userId, final String lineType, final String appCode, final String toAppCode, final String parameter1) {
        return refuse("docGenDoc");
    }

    @Override
    public ReturnValueManager mrpshortageGenPr(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String userId) {
        return refuse("mrpshortageGenPr");
    }

    @Override
    public ReturnValueManager allocateDefSupp(final String dbId, final String charSet, final String siteNum, final String appCode, final String recKey, final String timeStamp, final String userId) {
        return refuse("allocateDefSupp");
    }

    @Override
    public ReturnValueManager tracePrepare(final String dbId, final String charSet, final String siteNum, final String userId, final String srcAppCode, final String srcLocId, final String srcDocDate, final String srcDocId, final String srcRecKey, final String tableName) {
        return refuse("tracePrepare");
    }

    @Override
    public ReturnValueManager ediAppleStk(final String dbId, final String charSet, final String siteNum, final String orgId, final String dateAsat) {
        return refuse("ediAppleStk");
    }

    @Override
    public ReturnValueManager setDocNumSetting(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String appCode, final String userId, final String type, final String prefix, final String length, final String seqNo) {
        return refuse("setDocNumSetting");
    }

    @Override
    public ReturnValueManager shoprepPrepare(final String dbId, final String charSet, final String siteNum, final String orgId, final String shopId, final String stkId1, final String stkId2, final String userId, final String brandId, final String dateFrom, final String dateTo, final String repType) {
        return refuse("shoprepPrepare");
    }

    @Override
    public ReturnValueManager stktakestart(final String dbId, final String charSet, final String siteNum, final String orgId, final String takeId, final String storeId, final String userID, final String empId, final String remark) {
        return refuse("stktakestart");
    }

    @Override
    public ReturnValueManager stktakelockmap(final String dbId, final String charSet, final String siteNum, final String orgId, final String takeId, final String storeId, final String userID) {
        return refuse("stktakelockmap");
    }

    @Override
    public ReturnValueManager sendMail(final String dbId, final String recKey, final String charSet, final String siteNum) {
        return reply("sendMail", connection -> {
            operations.sendMail(connection, RowStore.toRecKey(recKey));
            return ok();
        });
    }

    @Override
    public ReturnValueManager getVipPoints(final String dbId, final String charSet, final String siteNum, final String orgId, final String vipId) {
        return refuse("getVipPoints");
    }

    @Override
    public ReturnValueManager sotraceGenMps(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String empId, final String soRecKey, final String soItemRecKey, final String planQty) {
        return refuse("sotraceGenMps");
    }

    @Override
    public ReturnValueManager getDocNumSetting(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String appCode, final String userId) {
        return refuse("getDocNumSetting");
    }

    @Override
    public ReturnValueManager tinyWizard(final String dbId, final String charSet, final String siteNum, final String userId, final String appCode, final String orgId, final String locId, final String accId, final String storeId, final String stkId, final String currId, final String docDate, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5) {
        return refuse("tinyWizard");
    }

    @Override
    public ReturnValueManager traceQtydtl(final String dbId, final String charSet, final String siteNum, final String userId, final String appCode, final String recKey) {
        return refuse("traceQtydtl");
    }

    @Override
    public ReturnValueManager checkSiteVersion(final String dbId, final String charSet, final String siteNum, final String macKey, final String versionNo) {
        return reply("checkSiteVersion", connection -> {
            operations.checkSite(connection, siteNum, macKey, versionNo);
            return ok();
        });
    }

    @Override
    public ReturnValueManager linkSitePos(final String dbId, final String charSet, final String siteNum, final String macKey, final String posNo, final String locId) {
        return refuse("linkSitePos");
    }

    @Override
    public ReturnValueManager docAllocateSupp(final String dbId, final String charSet, final String siteNum, final String quotRecKey, final String timeStamp, final String userId, final String appCode, final String allocateType) {
        return refuse("docAllocateSupp");
    }

    @Override
    public ReturnValueManager ediAppleSales(final String dbId, final String charSet, final String siteNum, final String orgId, final String dateFrom, final String dateTo) {
        return refuse("ediAppleSales");
    }

    @Override
    public ReturnValueManager shoptakePrepare(final String dbId, final String charSet, final String siteNum, final String orgId, final String shopId, final String stkId1, final String stkId2, final String userId, final String brandId, final String stkcat8Id) {
        return refuse("shoptakePrepare");
    }

    @Override
    public ReturnValueManager getStkqtyInfo(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String storeId, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5) {
        return refuse("getStkqtyInfo");
    }

    @Override
    public ReturnValueManager epbInvSharingGen(final String dbId, final String charSet, final String siteNum, final String recKey, final String userId) {
        return refuse("epbInvSharingGen");
    }

    @Override
    public ReturnValueManager oinvStatus(final String dbId, final String charSet, final String siteNum, final String recKey, final String timeStamp, final String userId) {
        return refuse("oinvStatus");
    }

    @Override
    public String smsSend(final String dbId, final String phones, final String message) throws Exception_Exception {
        throw fault("smsSend", StandInException.notAvailable("smsSend").getMessage());
    }

    @Override
    public ReturnValueManager docmentAction(final String dbId, final String charSet, final String siteNum, final String recKey, final String timeStamp, final String userId, final String appCode, final String actionType, final String param) {
        return reply("docmentAction", connection -> {
            return ok(documentLogic.run(connection, userId, Operations.requireRecKey(recKey), timeStamp, actionType, param));
        });
    }

    @Override
    public ReturnValueManager svAction(final String dbId, final String charSet, final String siteNum, final String recKey, final String userId, final String orgId, final String actionType, final String svPrefix, final String svId, final String svNum, final String svType, final String svDate, final String svAmt, final String shopId, final String remark, final String csFlg, final String csId, final String csName, final String expDate, final String svIdTo) {
        return refuse("svAction");
    }

    @Override
    public ReturnValueManager vipcardAction(final String dbId, final String charSet, final String siteNum, final String recKey, final String userId, final String orgId, final String actionType, final String classId, final String cardPrefix, final String cardNo, final String cardNum, final String remark, final String type, final String vipId, final String shopId) {
        return refuse("vipcardAction");
    }

    @Override
    public ReturnValueManager checkUnpostItem(final String dbId, final String charSet, final String siteNum, final String shopId) {
        return refuse("checkUnpostItem");
    }

    @Override
    public ReturnValueManager ppAction(final String dbId, final String charSet, final String siteNum, final String userId, final String orgId, final String ppId, final String actionType, final String locId, final String shopId, final String empId, final String docId, final String vipId, final String cardNo, final String amt) {
        return refuse("ppAction");
    }

    @Override
    public ReturnValueManager deleteOrg(final String dbId, final String charSet, final String siteNum, final String orgId, final String timeStamp, final String userId) {
        return reply("deleteOrg", connection -> {
            rowStore.delete(connection, "EP_ORG", findRecKey(connection, "EP_ORG", "ORG_ID", orgId), timeStamp, userId);
            return ok();
        });
    }

    @Override
    public ReturnValueManager woWipClr(final String dbId, final String charSet, final String siteNum, final String recKey, final String userId, final String timeStamp) {
        return refuse("woWipClr");
    }

    @Override
    public String smsQueryBalance(final String dbId) throws Exception_Exception {
        throw fault("smsQueryBalance", StandInException.notAvailable("smsQueryBalance").getMessage());
    }

    @Override
    public ReturnValueManager invDateAdj(final String dbId, final String charSet, final String invPostKey, final String date) {
        return refuse("invDateAdj");
    }

    @Override
    public ReturnValueManager importMasterItem(final String dbId, final String charSet, final String siteNum, final String userID, final String masterTableName, final String itemTableName, final byte[] byteArray) {
        return refuse("importMasterItem");
    }

    @Override
    public ReturnValueManager synTaxInvToSite(final String dbId, final String charSet, final String siteNum, final String recKey) {
        return refuse("synTaxInvToSite");
    }

    @Override
    public ReturnValueManager posGenInvtake(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String empId, final String shopId) {
        return refuse("posGenInvtake");
    }

    @Override
    public ReturnValueManager importDocument(final String dbId, final String charSet, final String siteNum, final String userID, final String masterTableName, final String itemTableName, final String docDate, final String docType, final String appCode, final String interval, final String orgID, final String locID, final List<String> masRecKeys, final byte[] byteArray) {
        return refuse("importDocument");
    }

    @Override
    public ReturnValueManager deleteStk(final String dbId, final String charSet, final String siteNum, final String stkId, final String timeStamp, final String userId) {
        return reply("deleteStk", connection -> {
            for (BigDecimal stkRecKey : findRecKeys(connection, "STKMAS", "STK_ID", stkId)) {
                rowStore.delete(connection, "STKMAS", stkRecKey, timeStamp, userId);
            }
            return ok();
        });
    }

    @Override
    public ReturnValueManager epbFullSynData(final String dbId, final String charSet, final String siteNum, final String userId, final String recKey) {
        return refuse("epbFullSynData");
    }

    @Override
    public ReturnValueManager soGenMps(final String dbId, final String charSet, final String siteNum, final String recKey, final String timeStamp, final String userId) {
        return refuse("soGenMps");
    }

    @Override
    public ReturnValueManager woGenWpo(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String userId, final String empId, final String woRecKey, final String optRecKey) {
        return refuse("woGenWpo");
    }

    @Override
    public ReturnValueManager doclineComplete(final String dbId, final String charSet, final String siteNum, final String recKey, final String lineRecKey, final String userId, final String appCode) {
        return reply("doclineComplete", connection -> {
            // the line is complete; a line that keeps COMPLETE_QTY (POLINE) completes what is still open of
            // it, its quantity less what was received (the old face PO's OUTSTANDING_QTY)
            BigDecimal lineKey = Operations.requireRecKey(lineRecKey);
            String table = operations.setFlag(connection, userId, lineKey, "COMPLETE_FLG", "Y").tableName;
            Map<String, Object> line = rowStore.lockRow(connection, table, lineKey);
            Map<String, Object> completeQty = new HashMap<String, Object>();
            completeQty.put("COMPLETE_QTY", DocumentTotals.number(line.get("STK_QTY")).subtract(DocumentTotals.number(line.get("GR_QTY"))));
            return ok(rowStore.change(connection, table, lineKey, completeQty, userId));
        });
    }

    @Override
    public ReturnValueManager bomLogic(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String bomStk, final String newBomStkOrReqType, final String newName, final String userId, final String bomLogicType, final String ref1, final String ref2) {
        return refuse("bomLogic");
    }

    @Override
    public ReturnValueManager bookplan(final String dbId, final String action, final String charSet, final String siteNum, final String orgId, final String userId, final String yp_from, final String yp_to, final String shopId, final String shopIdClause, final String bookId, final String stkIdOperator, final String stkId, final String stkId2Operator, final String stkId2, final String brandId, final String brandInClause, final String cat1Id, final String cat1IdInClause, final String cat2Id, final String cat2IdInClause, final String cat3Id, final String cat3IdInClause, final String cat4Id, final String cat4IdInClause, final String cat5Id, final String cat5IdInClause, final String cat6Id, final String cat6IdInClause, final String cat7Id, final String cat7IdInClause, final String cat8Id, final String cat8IdInClause, final String shoptypeId, final String shoptypeIdClause, final String shopcat1Id, final String shopcat1IdInClause, final String shopcat2Id, final String shopcat2IdInClause, final String shopcat3Id, final String shopcat3IdInClause, final String shopcat4Id, final String shopcat4IdInClause, final String shopcat5Id, final String shopcat5IdInClause, final String shopcat6Id, final String shopcat6IdInClause, final String shopcat7Id, final String shopcat7IdInClause, final String shopcat8Id, final String shopcat8IdInClause) {
        return refuse("bookplan");
    }

    @Override
    public ReturnValueManager epbDocExport(final String dbId, final String charSet, final String siteNum, final String appCode, final String expType, final String recKey, final String orgId, final String locId, final String userId) {
        return refuse("epbDocExport");
    }

    @Override
    public ReturnValueManager updateB2BRemark(final String dbId, final String charSet, final String siteNum, final String userId, final String srcCode, final String recKey, final String type, final String remark) {
        return refuse("updateB2BRemark");
    }

    @Override
    public DataHandler pullRowSetStream(final XProperties parameterProperties, final XProcedure procedure) {
        Properties in = XPropertiesAdapter.toProperties(parameterProperties);
        final String sql = in.getProperty(EPBRemoteFunctionCall.PROPERTY_PREPARED_STATEMENT_SQL);
        final Object[] parameters = in.get(EPBRemoteFunctionCall.PROPERTY_PREPARED_STATEMENT_PARAMETERS) instanceof Object[] ? (Object[]) in.get(EPBRemoteFunctionCall.PROPERTY_PREPARED_STATEMENT_PARAMETERS) : null;
        final int startIndex = in.get(EPBRemoteFunctionCall.PROPERTY_RESULT_START_INDEX) instanceof Integer ? (Integer) in.get(EPBRemoteFunctionCall.PROPERTY_RESULT_START_INDEX) : -1;
        final int endIndex = in.get(EPBRemoteFunctionCall.PROPERTY_RESULT_END_INDEX) instanceof Integer ? (Integer) in.get(EPBRemoteFunctionCall.PROPERTY_RESULT_END_INDEX) : -1;
        List<Object> objects = new ArrayList<Object>();
        try {
            objects.add(inTransaction(connection -> {
                if (procedure != null) {
                    checkProcedureResult(procedureRunner.run(connection, procedure));
                }
                return RowSetFactory.query(connection, sql, parameters, startIndex, endIndex, 0);
            }));
        } catch (StandInException ex) {
            objects.add(ex.getMessage());
        } catch (Throwable throwable) {
            LOG.error("pullRowSetStream failed: " + sql, throwable);
            objects.add("Error reading data: " + throwable.getMessage());
        }
        return toDataHandler(objects);
    }

    @Override
    public ReturnValueManager multiTableImport(final String dbId, final String charSet, final String siteNum, final String userId, final byte[] byteArray) {
        return refuse("multiTableImport");
    }

    @Override
    public ReturnValueManager genDoc(final String dbId, final String charSet, final String siteNum, final String orgId, final String locId, final String recKey, final String userId, final String billId, final String genType) {
        return refuse("genDoc");
    }

    @Override
    public ReturnValueManager getArApAgeInfo(final String dbId, final String charSet, final String siteNum, final String orgId, final String accId, final String accType, final String contAcc) {
        return refuse("getArApAgeInfo");
    }

    @Override
    public ReturnValueManager getPosTotal2(final String dbId, final String charSet, final String siteNum, final String orgId, final String recKey) {
        return refuse("getPosTotal2");
    }

    @Override
    public ReturnValueManager getWhTotal(final String dbId, final String charSet, final String siteNum, final String sourceCode, final String orgId, final String docDateFrom, final String docDateTo, final String dlyDateFrom, final String dlyDateTo, final String whIdFromOperator, final String whIdFrom, final String whIdToOperator, final String whIdTo, final String whonwerIdFromOperator, final String whonwerIdFrom, final String whonwerIdToOperator, final String whonwerIdTo, final String stkIdFromOperator, final String stkIdFrom, final String stkIdToOperator, final String stkIdTo, final String docId, final String deptId, final String projId, final String statusFlg, final String advQuiry, final String batchId1, final String batchId2, final String batchId3, final String batchId4, final String srnId, final String userId, final String locId) {
        return refuse("getWhTotal");
    }

    @Override
    public byte[] transData(final String dbId, final String clientTimeZoneId, final String charSet, final String siteNum, final String userID, final String orgID, final String locID, final String type, final String recKey, final byte[] data) {
        LOG.info(StandInException.notAvailable("transData").getMessage());
        return null;
    }

    // ------------------------------------------------------------------ transactions and replies

    private interface Work<T> {
        T run(Connection connection) throws Exception;
    }

    private <T> T inTransaction(Work<T> work) throws Exception {
        Connection connection = database.open();
        boolean committed = false;
        try {
            T result = work.run(connection);
            connection.commit();
            committed = true;
            return result;
        } finally {
            try {
                if (!committed) {
                    connection.rollback();
                }
            } finally {
                connection.close();
            }
        }
    }

    private ReturnValueManager reply(String operation, Work<ReturnValueManager> work) {
        try {
            return inTransaction(work);
        } catch (StandInException ex) {
            LOG.info(operation + " refused: " + ex.getMessage());
            return error(ex.getMsgId(), ex.getMessage());
        } catch (SQLException ex) {
            LOG.error(operation + " failed", ex);
            return error(StandInException.DATABASE_ERROR, ex.getMessage());
        } catch (Throwable throwable) {
            LOG.error(operation + " failed", throwable);
            return error(ERROR, throwable.toString());
        }
    }

    private XProperties properties(String operation, Work<Map<String, Object>> work) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        try {
            Map<String, Object> result = inTransaction(work);
            for (Map.Entry<String, Object> entry : result.entrySet()) {
                if (!ProcedureRunner.V_ERR_CODE.equals(entry.getKey()) && !ProcedureRunner.V_ERR_MSG.equals(entry.getKey()) && entry.getValue() != null) {
                    out.put(entry.getKey(), entry.getValue());
                }
            }
            Object code = result.get(ProcedureRunner.V_ERR_CODE);
            out.put(EPBRemoteFunctionCall.PROPERTY_RESPONSE, code == null || ProcedureRunner.OK.equals(code) ? EPBRemoteFunctionCall.CONSTANT_RESPONSE_OK : RESPONSE_FAILED);
            putIfNotNull(out, EPBRemoteFunctionCall.PROPERTY_BUSINESS_RESPONSE_CODE, code);
            putIfNotNull(out, EPBRemoteFunctionCall.PROPERTY_BUSINESS_RESPONSE_MESSAGE, result.get(ProcedureRunner.V_ERR_MSG));
        } catch (StandInException ex) {
            LOG.info(operation + " refused: " + ex.getMessage());
            out.put(EPBRemoteFunctionCall.PROPERTY_RESPONSE, RESPONSE_FAILED);
            out.put(EPBRemoteFunctionCall.PROPERTY_BUSINESS_RESPONSE_CODE, ex.getMsgId());
            out.put(EPBRemoteFunctionCall.PROPERTY_BUSINESS_RESPONSE_MESSAGE, ex.getMessage());
        } catch (Throwable throwable) {
            LOG.error(operation + " failed", throwable);
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            out.put(EPBRemoteFunctionCall.PROPERTY_RESPONSE, RESPONSE_FAILED);
            out.put(EPBRemoteFunctionCall.PROPERTY_EXCEPTION_MASSAGE, String.valueOf(throwable.getMessage()));
            out.put(EPBRemoteFunctionCall.PROPERTY_EXCEPTION_TRACE, trace.toString());
        }
        return XPropertiesAdapter.toXProperties(out);
    }

    private static Map<String, Object> okOutput() {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put(ProcedureRunner.V_ERR_CODE, ProcedureRunner.OK);
        return out;
    }

    private static void checkProcedureResult(Map<String, Object> out) throws StandInException {
        Object code = out.get(ProcedureRunner.V_ERR_CODE);
        if (code != null && !ProcedureRunner.OK.equals(code)) {
            Object message = out.get(ProcedureRunner.V_ERR_MSG);
            throw new StandInException(code.toString(), message == null ? code.toString() : message.toString());
        }
    }

    private static ReturnValueManager ok() {
        ReturnValueManager returnValueManager = new ReturnValueManager();
        returnValueManager.setMsgID(ProcedureRunner.OK);
        return returnValueManager;
    }

    /**
     * OK with what the write left on the row: rec key, version, dates and document number.
     */
    private static ReturnValueManager ok(RowStore.Row row) {
        ReturnValueManager returnValueManager = ok();
        if (row != null) {
            returnValueManager.setRecKey(row.recKey == null ? null : row.recKey.toPlainString());
            returnValueManager.setTimestamp(row.timeStamp);
            returnValueManager.setCreateDate(StandInDatabase.formatDateTime(row.createDate));
            returnValueManager.setLastUpDate(StandInDatabase.formatDateTime(row.lastupdate));
            returnValueManager.setMasNo(row.docId);
        }
        return returnValueManager;
    }

    private static ReturnValueManager number(String number) {
        ReturnValueManager returnValueManager = ok();
        returnValueManager.setMasNo(number);
        return returnValueManager;
    }

    private static ReturnValueManager error(String msgId, String message) {
        ReturnValueManager returnValueManager = new ReturnValueManager();
        returnValueManager.setMsgID(msgId);
        returnValueManager.setMsgTitle(MESSAGE_TITLE);
        returnValueManager.setMsg(message);
        return returnValueManager;
    }

    private static ReturnValueManager refuse(String operation) {
        StandInException ex = StandInException.notAvailable(operation);
        LOG.info(ex.getMessage());
        return error(ex.getMsgId(), ex.getMessage());
    }

    private XProperties refuseProperties(final String operation) {
        return properties(operation, connection -> {
            throw StandInException.notAvailable(operation);
        });
    }

    private static DataHandler refuseStream(String operation) {
        List<Object> objects = new ArrayList<Object>();
        objects.add(StandInException.notAvailable(operation).getMessage());
        return toDataHandler(objects);
    }

    private static Exception_Exception fault(String operation, String message) {
        com.bririren.ap.Exception faultInfo = new com.bririren.ap.Exception();
        faultInfo.setMessage(message);
        return new Exception_Exception(operation + ": " + message, faultInfo);
    }

    private static DataHandler toDataHandler(List<Object> objects) {
        final byte[] bytes;
        try {
            bytes = RowSetFactory.toStream(objects);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return new DataHandler(new DataSource() {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(bytes);
            }

            @Override
            public OutputStream getOutputStream() throws IOException {
                throw new IOException("read only");
            }

            @Override
            public String getContentType() {
                return "application/octet-stream";
            }

            @Override
            public String getName() {
                return "rows";
            }
        });
    }

    // ------------------------------------------------------------------ request values

    private static String table(String tableName) throws SQLException {
        return StandInDatabase.checkIdentifier(tableName).toUpperCase();
    }

    /**
     * The table the uploaded columns belong to.
     */
    private static String tableOf(List<UploadData> uploadDatas) throws SQLException, StandInException {
        for (UploadData uploadData : uploadDatas) {
            if (uploadData != null && uploadData.getTableName() != null && !uploadData.getTableName().trim().isEmpty()) {
                return table(uploadData.getTableName());
            }
        }
        throw new StandInException(StandInException.INVALID_REQUEST, "No table given for the uploaded data");
    }

    private static Map<String, Object> toValues(List<UploadData> uploadDatas) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (UploadData uploadData : uploadDatas) {
            if (uploadData != null && uploadData.getColName() != null) {
                values.put(uploadData.getColName().trim().toUpperCase(), uploadData.getColValue());
            }
        }
        return values;
    }

    private static BigDecimal findRecKey(Connection connection, String tableName, String column, String value) throws SQLException, StandInException {
        BigDecimal recKey = findRecKeyOrNull(connection, tableName, column, value);
        if (recKey == null) {
            throw new StandInException(StandInException.NOT_FOUND, "No " + tableName + " " + value);
        }
        return recKey;
    }

    private static BigDecimal findRecKeyOrNull(Connection connection, String tableName, String column, String value) throws SQLException {
        List<BigDecimal> recKeys = findRecKeys(connection, tableName, column, value);
        return recKeys.isEmpty() ? null : recKeys.get(0);
    }

    private static List<BigDecimal> findRecKeys(Connection connection, String tableName, String column, String value) throws SQLException {
        PreparedStatement preparedStatement = connection.prepareStatement("SELECT REC_KEY FROM " + table(tableName) + " WHERE " + StandInDatabase.checkIdentifier(column) + " = ? ORDER BY REC_KEY");
        try {
            preparedStatement.setString(1, value);
            ResultSet resultSet = preparedStatement.executeQuery();
            List<BigDecimal> recKeys = new ArrayList<BigDecimal>();
            while (resultSet.next()) {
                recKeys.add(resultSet.getBigDecimal(1));
            }
            return recKeys;
        } finally {
            preparedStatement.close();
        }
    }

    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value.toString());
        }
    }

    private static final Log LOG = LogFactory.getLog(EpbApEndpoint.class);
    private static final String ERROR = "EPB_AP-ERROR";
    private static final String MESSAGE_TITLE = "Application Server";
    private static final String RESPONSE_FAILED = "failed";
    private static final String VERSION = "EPB_AP stand-in 1.0";
    private static final int WS_TYPE = 0;
    private static final int MAX_REC_KEYS = 100000;
}
