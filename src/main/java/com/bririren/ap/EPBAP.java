/*
 * Declares the SOAP contract of the EPB_AP port type as a JAX-WS service endpoint interface: each
 * method is one operation, and a JAX-WS proxy or endpoint packs its arguments into the request
 * wrapper bean named in @RequestWrapper and unpacks the reply from the @ResponseWrapper bean. Most
 * operations start with a db_id element and a charSet element, many add siteNum and a user id, and
 * most return a ReturnValueManager. A few move records through XProperties, XProcedure and
 * DataHandler values, or return raw bytes, a String or an int. The wire names live only in the
 * annotations, so Java names can change freely while name attributes, wrapper classes and action
 * URIs must stay in step with the service description.
 */
package com.bririren.ap;

import java.util.List;

import javax.activation.DataHandler;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "EPB_AP", targetNamespace = "http://ap.bririren.com/")
@XmlSeeAlso({
    // @XmlSeeAlso adds both ObjectFactory classes to the JAXB context built for this port, so the
    // wrapper beans and the xmlmime types used for binary content are known when the runtime binds
    // messages; dropping either entry can leave some classes unbound and fail at the first call
    // that needs them.
    ObjectFactory.class,
    org.w3._2005._05.xmlmime.ObjectFactory.class
})
public interface EPBAP {

    // Operation "update", named after the Java method because @WebMethod sets no operationName.
    // The Java parameter dbId travels as element db_id, and every element has an empty namespace,
    // so it is unqualified; the reply is the unqualified default "return" element. All seven
    // leading arguments are Strings passed by position, so swapping recKey and timeStamp still
    // compiles yet sends each value under the wrong element. Each UploadData in the list becomes
    // one repeated uploadData element, so an empty list sends none.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "update", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.Update")
    @ResponseWrapper(localName = "updateResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateRequest", output = "http://ap.bririren.com/EPB_AP/updateResponse")
    public ReturnValueManager update(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "uploadData", targetNamespace = "")
        List<UploadData> uploadData);

    // Takes the same seven leading elements as update, in the same order (db_id, charSet, siteNum,
    // userID, recTable, recKey, timeStamp), without the uploadData list. checkOut, checkIn and
    // checkinRefresh share this exact signature and differ from it only in wrapper classes and
    // action URIs, so the request wrapper localName "delete" is what tells the server which of
    // them was called.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "delete", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.Delete")
    @ResponseWrapper(localName = "deleteResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DeleteResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/deleteRequest", output = "http://ap.bririren.com/EPB_AP/deleteResponse")
    public ReturnValueManager delete(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp);

    // Five elements: db_id, charSet, siteNum, userID and the repeated uploadData list. Unlike
    // update there is no recTable, recKey or timeStamp, so nothing here names a target row;
    // insertCheckOut has the identical parameter list and differs only in its wrapper and action
    // names, which is all that lets the two be told apart on the wire.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insert", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.Insert")
    @ResponseWrapper(localName = "insertResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.InsertResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/insertRequest", output = "http://ap.bririren.com/EPB_AP/insertResponse")
    public ReturnValueManager insert(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "uploadData", targetNamespace = "")
        List<UploadData> uploadData);

    // operationName gives the wire name fTrans_Site_Check, which differs from the Java name
    // fTransSiteCheck; the wrapper classes FTransSiteCheck and FTransSiteCheckResponse follow the
    // Java spelling while their localNames keep the underscores. Renaming the Java method does not
    // touch the wire, but the operationName, localName and action strings must stay identical to
    // the service's. epVer comes before macKey here, whereas checkSiteVersion sends macKey first.
    @WebMethod(operationName = "fTrans_Site_Check")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "fTrans_Site_Check", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FTransSiteCheck")
    @ResponseWrapper(localName = "fTrans_Site_CheckResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FTransSiteCheckResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/fTrans_Site_CheckRequest", output = "http://ap.bririren.com/EPB_AP/fTrans_Site_CheckResponse")
    public ReturnValueManager fTransSiteCheck(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "epVer", targetNamespace = "")
        String epVer,
        @WebParam(name = "macKey", targetNamespace = "")
        String macKey);

    // Four String elements: db_id, charSet, siteNum and tableName. The table is identified only by
    // name text, with no user element, so whatever the server does is not tied to a user id in
    // this call. The reply is a ReturnValueManager, whose content is not described by this
    // interface.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "synTableSiteFunction", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SynTableSiteFunction")
    @ResponseWrapper(localName = "synTableSiteFunctionResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SynTableSiteFunctionResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/synTableSiteFunctionRequest", output = "http://ap.bririren.com/EPB_AP/synTableSiteFunctionResponse")
    public ReturnValueManager synTableSiteFunction(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "tableName", targetNamespace = "")
        String tableName);

    // Eight String elements in this order: db_id, charSet, siteNum, orgId, locId, salesmasRecKey,
    // userID, type. Note userID sits seventh here, after the record key, while most other
    // operations put it fourth; all arguments are Strings, so a caller copying the argument order
    // from update would compile yet send values under the wrong elements.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importSalesmasGenerateDoc", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportSalesmasGenerateDoc")
    @ResponseWrapper(localName = "importSalesmasGenerateDocResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportSalesmasGenerateDocResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/importSalesmasGenerateDocRequest", output = "http://ap.bririren.com/EPB_AP/importSalesmasGenerateDocResponse")
    public ReturnValueManager importSalesmasGenerateDoc(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "salesmasRecKey", targetNamespace = "")
        String salesmasRecKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "type", targetNamespace = "")
        String type);

    // Has no db_id or charSet elements: both inputs are objects, parameterProperties of type
    // XProperties and a single XProcedure. The result is a DataHandler, which JAX-WS carries as
    // base64 binary, or as an attachment when MTOM is on; a caller reads it through getInputStream
    // and should close that stream. runProcedure and pullRowSetStream take the same two inputs and
    // differ in result type or wrapper names.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "pullJasperPrintStream", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PullJasperPrintStream")
    @ResponseWrapper(localName = "pullJasperPrintStreamResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PullJasperPrintStreamResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/pullJasperPrintStreamRequest", output = "http://ap.bririren.com/EPB_AP/pullJasperPrintStreamResponse")
    public DataHandler pullJasperPrintStream(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "procedure", targetNamespace = "")
        XProcedure procedure);

    // Eight elements, with recKey, timeStamp and recTable in that order after userID, which is not
    // the recTable, recKey, timeStamp order used by update and updateTree2. The data arrives as
    // one byteArray, which JAXB binds to base64Binary; updateMasterDetail takes the same leading
    // elements but a repeated treeUploadData list instead of bytes.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateMasterDetail2", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetail2")
    @ResponseWrapper(localName = "updateMasterDetail2Response", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetail2Response")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateMasterDetail2Request", output = "http://ap.bririren.com/EPB_AP/updateMasterDetail2Response")
    public ReturnValueManager updateMasterDetail2(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "byteArray", targetNamespace = "")
        byte[] byteArray);

    // Identical parameter list to updateMasterDetail2, including the recKey, timeStamp, recTable
    // order and the closing byteArray; only the operation name, wrapper classes and action URIs
    // differ. Because the Java signatures match exactly, calling the wrong one of the pair
    // compiles without complaint, and only the request wrapper element tells the server which was
    // meant.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateMasterDetailCheckOut2", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetailCheckOut2")
    @ResponseWrapper(localName = "updateMasterDetailCheckOut2Response", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetailCheckOut2Response")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateMasterDetailCheckOut2Request", output = "http://ap.bririren.com/EPB_AP/updateMasterDetailCheckOut2Response")
    public ReturnValueManager updateMasterDetailCheckOut2(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "byteArray", targetNamespace = "")
        byte[] byteArray);

    // Unlike the operations that send db_id, this one names its first element dbId. The five
    // inputs are dbId, clientTimeZoneId, the sql text, and two primitive ints, maxRows and
    // absolute; being int, neither can be sent as null. The result is a raw byte array, bound to
    // base64Binary, whose layout this interface does not define. getOracleCachedRowSetByteArray
    // has the same five parameters with the same element names.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getVectorsByteArray", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetVectorsByteArray")
    @ResponseWrapper(localName = "getVectorsByteArrayResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetVectorsByteArrayResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getVectorsByteArrayRequest", output = "http://ap.bririren.com/EPB_AP/getVectorsByteArrayResponse")
    public byte[] getVectorsByteArray(
        @WebParam(name = "dbId", targetNamespace = "")
        String dbId,
        @WebParam(name = "clientTimeZoneId", targetNamespace = "")
        String clientTimeZoneId,
        @WebParam(name = "sql", targetNamespace = "")
        String sql,
        @WebParam(name = "maxRows", targetNamespace = "")
        int maxRows,
        @WebParam(name = "absolute", targetNamespace = "")
        int absolute);

    // Eight String elements: db_id, charSet, siteNum, userID, certFile, certPassword, url and
    // json. Every value, the json payload included, is a plain string element in the SOAP body, so
    // the payload is escaped as XML text rather than sent as an attachment. The outcome comes back
    // as a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "epbAppleCareJsonEx", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbAppleCareJsonEx")
    @ResponseWrapper(localName = "epbAppleCareJsonExResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbAppleCareJsonExResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/epbAppleCareJsonExRequest", output = "http://ap.bririren.com/EPB_AP/epbAppleCareJsonExResponse")
    public ReturnValueManager epbAppleCareJsonEx(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "certFile", targetNamespace = "")
        String certFile,
        @WebParam(name = "certPassword", targetNamespace = "")
        String certPassword,
        @WebParam(name = "url", targetNamespace = "")
        String url,
        @WebParam(name = "json", targetNamespace = "")
        String json);

    // Has no siteNum or user element: after db_id and charSet come wsType and sixteen generic
    // Strings, parameter1 through parameter16, for 19 elements in total. What each numbered
    // parameter means is not fixed by this interface, so the caller and the server must agree on
    // it for each wsType; since all are Strings, passing them out of order compiles silently.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "commonWsInterface", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CommonWsInterface")
    @ResponseWrapper(localName = "commonWsInterfaceResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CommonWsInterfaceResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/commonWsInterfaceRequest", output = "http://ap.bririren.com/EPB_AP/commonWsInterfaceResponse")
    public ReturnValueManager commonWsInterface(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "wsType", targetNamespace = "")
        String wsType,
        @WebParam(name = "parameter1", targetNamespace = "")
        String parameter1,
        @WebParam(name = "parameter2", targetNamespace = "")
        String parameter2,
        @WebParam(name = "parameter3", targetNamespace = "")
        String parameter3,
        @WebParam(name = "parameter4", targetNamespace = "")
        String parameter4,
        @WebParam(name = "parameter5", targetNamespace = "")
        String parameter5,
        @WebParam(name = "parameter6", targetNamespace = "")
        String parameter6,
        @WebParam(name = "parameter7", targetNamespace = "")
        String parameter7,
        @WebParam(name = "parameter8", targetNamespace = "")
        String parameter8,
        @WebParam(name = "parameter9", targetNamespace = "")
        String parameter9,
        @WebParam(name = "parameter10", targetNamespace = "")
        String parameter10,
        @WebParam(name = "parameter11", targetNamespace = "")
        String parameter11,
        @WebParam(name = "parameter12", targetNamespace = "")
        String parameter12,
        @WebParam(name = "parameter13", targetNamespace = "")
        String parameter13,
        @WebParam(name = "parameter14", targetNamespace = "")
        String parameter14,
        @WebParam(name = "parameter15", targetNamespace = "")
        String parameter15,
        @WebParam(name = "parameter16", targetNamespace = "")
        String parameter16);

    // Same five parameters and element names as getVectorsByteArray, dbId rather than db_id,
    // clientTimeZoneId, sql, and the ints maxRows and absolute, and also returns base64-bound
    // bytes. Only the operation, wrapper and action names tell the two apart, so a caller must
    // pick the one whose byte layout it can read.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getOracleCachedRowSetByteArray", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetOracleCachedRowSetByteArray")
    @ResponseWrapper(localName = "getOracleCachedRowSetByteArrayResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetOracleCachedRowSetByteArrayResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getOracleCachedRowSetByteArrayRequest", output = "http://ap.bririren.com/EPB_AP/getOracleCachedRowSetByteArrayResponse")
    public byte[] getOracleCachedRowSetByteArray(
        @WebParam(name = "dbId", targetNamespace = "")
        String dbId,
        @WebParam(name = "clientTimeZoneId", targetNamespace = "")
        String clientTimeZoneId,
        @WebParam(name = "sql", targetNamespace = "")
        String sql,
        @WebParam(name = "maxRows", targetNamespace = "")
        int maxRows,
        @WebParam(name = "absolute", targetNamespace = "")
        int absolute);

    // Same eight leading elements as updateMasterDetail, with recKey, timeStamp, recTable after
    // userID, and the same repeated treeUploadData list, each TreeUploadData becoming one element
    // and an empty list sending none. updateMasterDetailCheckOut2 is its byte-array counterpart;
    // keep the element order in mind, since it differs from update and checkOut.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateMasterDetailCheckOut", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetailCheckOut")
    @ResponseWrapper(localName = "updateMasterDetailCheckOutResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetailCheckOutResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateMasterDetailCheckOutRequest", output = "http://ap.bririren.com/EPB_AP/updateMasterDetailCheckOutResponse")
    public ReturnValueManager updateMasterDetailCheckOut(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "treeUploadData", targetNamespace = "")
        List<TreeUploadData> treeUploadData);

    // Takes parameterProperties as XProperties and a DataHandler named clientDataHandler, and
    // returns XProperties, so the upload is binary while the reply is structured.
    // pushFlatEntitiesStream, importEntitiesStream, customPushEntitiesStream and
    // pushDocumentEntitiesStream share this exact signature; on the wire they differ only in the
    // request wrapper localName and action URI, which therefore must never be copied unchanged
    // from one to another.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "pushEntitiesStream", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PushEntitiesStream")
    @ResponseWrapper(localName = "pushEntitiesStreamResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PushEntitiesStreamResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/pushEntitiesStreamRequest", output = "http://ap.bririren.com/EPB_AP/pushEntitiesStreamResponse")
    public XProperties pushEntitiesStream(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "clientDataHandler", targetNamespace = "")
        DataHandler clientDataHandler);

    // Eight elements: db_id, charSet, siteNum, userID, recKey, timeStamp, recTable, then the
    // repeated treeUploadData list. The recKey, timeStamp, recTable order matches
    // updateMasterDetail2 but not update or updateTree, so check each String's position when
    // switching between these calls.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateMasterDetail", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetail")
    @ResponseWrapper(localName = "updateMasterDetailResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateMasterDetailResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateMasterDetailRequest", output = "http://ap.bririren.com/EPB_AP/updateMasterDetailResponse")
    public ReturnValueManager updateMasterDetail(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "treeUploadData", targetNamespace = "")
        List<TreeUploadData> treeUploadData);

    // The procedure element is declared once but bound to a List<XProcedure>, so JAXB writes one
    // repeated procedure element per entry, in list order; an empty list sends no procedure
    // element at all. runProcedure sends exactly one XProcedure under the same element name. Both
    // take parameterProperties first and return XProperties.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "batchRunProcedure", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.BatchRunProcedure")
    @ResponseWrapper(localName = "batchRunProcedureResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.BatchRunProcedureResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/batchRunProcedureRequest", output = "http://ap.bririren.com/EPB_AP/batchRunProcedureResponse")
    public XProperties batchRunProcedure(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "procedure", targetNamespace = "")
        List<XProcedure> procedure);

    // Same signature as pushEntitiesStream, XProperties plus a clientDataHandler upload returning
    // XProperties, and told apart only by its pushFlatEntitiesStream wrapper localName and
    // matching action. The DataHandler's content is read by the runtime while the request is being
    // written, so the underlying source must still be readable at call time.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "pushFlatEntitiesStream", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PushFlatEntitiesStream")
    @ResponseWrapper(localName = "pushFlatEntitiesStreamResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PushFlatEntitiesStreamResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/pushFlatEntitiesStreamRequest", output = "http://ap.bririren.com/EPB_AP/pushFlatEntitiesStreamResponse")
    public XProperties pushFlatEntitiesStream(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "clientDataHandler", targetNamespace = "")
        DataHandler clientDataHandler);

    // Another operation with the pushEntitiesStream shape: parameterProperties as XProperties and
    // a clientDataHandler whose content travels as base64 binary or an MTOM attachment. Its reply
    // is XProperties. The request wrapper importEntitiesStream and the action
    // importEntitiesStreamRequest are what select this operation on the server.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importEntitiesStream", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportEntitiesStream")
    @ResponseWrapper(localName = "importEntitiesStreamResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportEntitiesStreamResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/importEntitiesStreamRequest", output = "http://ap.bririren.com/EPB_AP/importEntitiesStreamResponse")
    public XProperties importEntitiesStream(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "clientDataHandler", targetNamespace = "")
        DataHandler clientDataHandler);

    // Same XProperties and DataHandler inputs and XProperties reply as the other entity-stream
    // uploads; only the customPushEntitiesStream wrapper localName and action distinguish it.
    // Because five methods share this Java signature, a wrong method name at a call site compiles
    // and reaches a different server operation.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "customPushEntitiesStream", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CustomPushEntitiesStream")
    @ResponseWrapper(localName = "customPushEntitiesStreamResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CustomPushEntitiesStreamResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/customPushEntitiesStreamRequest", output = "http://ap.bririren.com/EPB_AP/customPushEntitiesStreamResponse")
    public XProperties customPushEntitiesStream(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "clientDataHandler", targetNamespace = "")
        DataHandler clientDataHandler);

    // Last of the five operations taking parameterProperties and clientDataHandler and returning
    // XProperties, selected on the wire by its pushDocumentEntitiesStream request wrapper and
    // action URI. Nothing in the signature marks the upload as document data; what the server
    // expects in the stream is decided outside this interface.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "pushDocumentEntitiesStream", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PushDocumentEntitiesStream")
    @ResponseWrapper(localName = "pushDocumentEntitiesStreamResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PushDocumentEntitiesStreamResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/pushDocumentEntitiesStreamRequest", output = "http://ap.bririren.com/EPB_AP/pushDocumentEntitiesStreamResponse")
    public XProperties pushDocumentEntitiesStream(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "clientDataHandler", targetNamespace = "")
        DataHandler clientDataHandler);

    // Thirteen String elements: db_id, charSet, siteNum, userID, appCode, orgID, locID, vipID,
    // vipPhone1, shopId, docId, docDate and couponNoList. couponNoList is a single String, not a
    // list, so several coupon numbers must be packed into one text value in a form the server
    // accepts. docDate is text too, with its format left to that agreement.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "useEpbCoupon", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UseEpbCoupon")
    @ResponseWrapper(localName = "useEpbCouponResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UseEpbCouponResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/useEpbCouponRequest", output = "http://ap.bririren.com/EPB_AP/useEpbCouponResponse")
    public ReturnValueManager useEpbCoupon(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "orgID", targetNamespace = "")
        String orgID,
        @WebParam(name = "locID", targetNamespace = "")
        String locID,
        @WebParam(name = "vipID", targetNamespace = "")
        String vipID,
        @WebParam(name = "vipPhone1", targetNamespace = "")
        String vipPhone1,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId,
        @WebParam(name = "docId", targetNamespace = "")
        String docId,
        @WebParam(name = "docDate", targetNamespace = "")
        String docDate,
        @WebParam(name = "couponNoList", targetNamespace = "")
        String couponNoList);

    // One of the few operations that declares a checked fault: a server fault carried under the
    // exportSipXml fault action arrives as Exception_Exception, while undeclared SOAP faults and
    // transport errors reach a client as the runtime WebServiceException family. Inputs are db_id,
    // charSet, userID and recKey, with no siteNum, and the result is raw bytes.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "exportSipXml", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ExportSipXml")
    @ResponseWrapper(localName = "exportSipXmlResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ExportSipXmlResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/exportSipXmlRequest", output = "http://ap.bririren.com/EPB_AP/exportSipXmlResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://ap.bririren.com/EPB_AP/exportSipXml/Fault/Exception")
    })
    public byte[] exportSipXml(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey)
        throws Exception_Exception
    ;

    // Like exportSipXml, but with an appCode element between userID and recKey, for five String
    // inputs. It too returns bytes and declares Exception_Exception under its own fault action
    // URI; a caller must catch that checked exception, and the two fault action strings must not
    // be swapped.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "exportSipXmlDoc", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ExportSipXmlDoc")
    @ResponseWrapper(localName = "exportSipXmlDocResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ExportSipXmlDocResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/exportSipXmlDocRequest", output = "http://ap.bririren.com/EPB_AP/exportSipXmlDocResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://ap.bririren.com/EPB_AP/exportSipXmlDoc/Fault/Exception")
    })
    public byte[] exportSipXmlDoc(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey)
        throws Exception_Exception
    ;

    // Five String elements: db_id, charSet, siteNum, userID and vendor. The selection is made only
    // by the vendor text, with no organisation or location element, and the settings come back
    // inside a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "loadPaySetting", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.LoadPaySetting")
    @ResponseWrapper(localName = "loadPaySettingResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.LoadPaySettingResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/loadPaySettingRequest", output = "http://ap.bririren.com/EPB_AP/loadPaySettingResponse")
    public ReturnValueManager loadPaySetting(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "vendor", targetNamespace = "")
        String vendor);

    // Sends parameterProperties and a single XProcedure and gets XProperties back, unlike
    // pullJasperPrintStream and pullRowSetStream, which take the same two inputs but return a
    // DataHandler. For several procedures in one call, batchRunProcedure takes a list under the
    // same procedure element name.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "runProcedure", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.RunProcedure")
    @ResponseWrapper(localName = "runProcedureResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.RunProcedureResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/runProcedureRequest", output = "http://ap.bririren.com/EPB_AP/runProcedureResponse")
    public XProperties runProcedure(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "procedure", targetNamespace = "")
        XProcedure procedure);

    // Six elements: db_id, charSet, siteNum, userID, sipmasRecKey and data, the last a byte array
    // bound to base64Binary. Unlike exportSipXml and exportSipXmlDoc it declares no checked fault,
    // so server faults surface only as runtime exceptions, and the outcome comes back as a
    // ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importSipXml", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportSipXml")
    @ResponseWrapper(localName = "importSipXmlResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportSipXmlResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/importSipXmlRequest", output = "http://ap.bririren.com/EPB_AP/importSipXmlResponse")
    public ReturnValueManager importSipXml(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "sipmasRecKey", targetNamespace = "")
        String sipmasRecKey,
        @WebParam(name = "data", targetNamespace = "")
        byte[] data);

    // Takes no arguments, so its FGetWSTYPE request wrapper has no children, and returns a
    // primitive int, which cannot be null. The wire name fGet_WSTYPE differs from the Java name
    // fGetWSTYPE, and a fault under the fGet_WSTYPE fault action surfaces as the checked
    // Exception_Exception.
    @WebMethod(operationName = "fGet_WSTYPE")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "fGet_WSTYPE", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FGetWSTYPE")
    @ResponseWrapper(localName = "fGet_WSTYPEResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FGetWSTYPEResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/fGet_WSTYPERequest", output = "http://ap.bririren.com/EPB_AP/fGet_WSTYPEResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://ap.bririren.com/EPB_AP/fGet_WSTYPE/Fault/Exception")
    })
    public int fGetWSTYPE()
        throws Exception_Exception
    ;

    // Eleven String elements: db_id, charSet, siteNum, userID, channelId, channelSecret,
    // merchantDeviceType, merchantDeviceProfileId, requestMethod, methodUrl and requestDataJson.
    // requestMethod and methodUrl are plain text, and requestDataJson is carried as escaped XML
    // text; the reply comes back as a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "epbLinepayEx", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbLinepayEx")
    @ResponseWrapper(localName = "epbLinepayExResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbLinepayExResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/epbLinepayExRequest", output = "http://ap.bririren.com/EPB_AP/epbLinepayExResponse")
    public ReturnValueManager epbLinepayEx(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "channelId", targetNamespace = "")
        String channelId,
        @WebParam(name = "channelSecret", targetNamespace = "")
        String channelSecret,
        @WebParam(name = "merchantDeviceType", targetNamespace = "")
        String merchantDeviceType,
        @WebParam(name = "merchantDeviceProfileId", targetNamespace = "")
        String merchantDeviceProfileId,
        @WebParam(name = "requestMethod", targetNamespace = "")
        String requestMethod,
        @WebParam(name = "methodUrl", targetNamespace = "")
        String methodUrl,
        @WebParam(name = "requestDataJson", targetNamespace = "")
        String requestDataJson);

    // Same seven String elements, in the same order, as delete, checkIn and checkinRefresh: db_id,
    // charSet, siteNum, userID, recTable, recKey, timeStamp. Only the checkOut wrapper localName
    // and action select this operation, so a call site naming the wrong method of that group
    // compiles unchanged.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkOut", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckOut")
    @ResponseWrapper(localName = "checkOutResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckOutResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/checkOutRequest", output = "http://ap.bririren.com/EPB_AP/checkOutResponse")
    public ReturnValueManager checkOut(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp);

    // Six elements: db_id, charSet, siteNum, userID, userPWD and hwKey. Element names are
    // case-sensitive, and this one is spelled userPWD, while setUserPwd sends userPwd; each must
    // match the server's name exactly or the value is not bound to the intended field.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkLogin", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckLogin")
    @ResponseWrapper(localName = "checkLoginResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckLoginResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/checkLoginRequest", output = "http://ap.bririren.com/EPB_AP/checkLoginResponse")
    public ReturnValueManager checkLogin(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "userPWD", targetNamespace = "")
        String userPWD,
        @WebParam(name = "hwKey", targetNamespace = "")
        String hwKey);

    // Seven elements: db_id, charSet, siteNum, userID, recKey, timeStamp and byteArray, with no
    // recTable. It is the byte-array counterpart of updateWorkFlow, which sends the same first six
    // elements followed by a repeated treeUploadData list.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateWorkFlow2", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateWorkFlow2")
    @ResponseWrapper(localName = "updateWorkFlow2Response", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateWorkFlow2Response")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateWorkFlow2Request", output = "http://ap.bririren.com/EPB_AP/updateWorkFlow2Response")
    public ReturnValueManager updateWorkFlow2(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "byteArray", targetNamespace = "")
        byte[] byteArray);

    // Six elements in this order: db_id, charSet, siteNum, redKey, userID, locId. The key element
    // is spelled redKey, while acknowledgeNode, which otherwise has the same shape, sends recKey;
    // the wire name must match the server's, so neither spelling can be copied from the other.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "acknowledgeTask", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AcknowledgeTask")
    @ResponseWrapper(localName = "acknowledgeTaskResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AcknowledgeTaskResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/acknowledgeTaskRequest", output = "http://ap.bririren.com/EPB_AP/acknowledgeTaskResponse")
    public ReturnValueManager acknowledgeTask(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "redKey", targetNamespace = "")
        String redKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "locId", targetNamespace = "")
        String locId);

    // Seven elements: db_id, charSet, siteNum, recKey, userID, assignUserID and remark. Here
    // recKey comes before userID, the reverse of update, and userID and assignUserID are both
    // Strings, so the two users can be swapped without a compile error. assignUserToTask has the
    // identical signature.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "assignUserToNode", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AssignUserToNode")
    @ResponseWrapper(localName = "assignUserToNodeResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AssignUserToNodeResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/assignUserToNodeRequest", output = "http://ap.bririren.com/EPB_AP/assignUserToNodeResponse")
    public ReturnValueManager assignUserToNode(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "assignUserID", targetNamespace = "")
        String assignUserID,
        @WebParam(name = "remark", targetNamespace = "")
        String remark);

    // Five elements with no siteNum: db_id, charSet, orgId, locId and accType. The account is
    // selected by organisation, location and type text; the result comes back inside a
    // ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getAccId", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetAccId")
    @ResponseWrapper(localName = "getAccIdResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetAccIdResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getAccIdRequest", output = "http://ap.bririren.com/EPB_AP/getAccIdResponse")
    public ReturnValueManager getAccId(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "accType", targetNamespace = "")
        String accType);

    // Thirteen elements with no siteNum: db_id, charSet, orgId, locId, brandId, then cat1Id
    // through cat8Id in numeric order. Since the eight category ids are positional Strings, a
    // caller that omits one shifts the rest into the wrong slots only if it also reorders
    // arguments; pass null for unused categories rather than dropping them.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getStkId", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetStkId")
    @ResponseWrapper(localName = "getStkIdResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetStkIdResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getStkIdRequest", output = "http://ap.bririren.com/EPB_AP/getStkIdResponse")
    public ReturnValueManager getStkId(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "brandId", targetNamespace = "")
        String brandId,
        @WebParam(name = "cat1Id", targetNamespace = "")
        String cat1Id,
        @WebParam(name = "cat2Id", targetNamespace = "")
        String cat2Id,
        @WebParam(name = "cat3Id", targetNamespace = "")
        String cat3Id,
        @WebParam(name = "cat4Id", targetNamespace = "")
        String cat4Id,
        @WebParam(name = "cat5Id", targetNamespace = "")
        String cat5Id,
        @WebParam(name = "cat6Id", targetNamespace = "")
        String cat6Id,
        @WebParam(name = "cat7Id", targetNamespace = "")
        String cat7Id,
        @WebParam(name = "cat8Id", targetNamespace = "")
        String cat8Id);

    // Seven elements: db_id, charSet, siteNum, userID, recKey, timeStamp and the repeated
    // treeUploadData list, each TreeUploadData one element and an empty list none. updateWorkFlow2
    // sends the same first six elements followed by a single byteArray instead of the list.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateWorkFlow", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateWorkFlow")
    @ResponseWrapper(localName = "updateWorkFlowResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateWorkFlowResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateWorkFlowRequest", output = "http://ap.bririren.com/EPB_AP/updateWorkFlowResponse")
    public ReturnValueManager updateWorkFlow(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "treeUploadData", targetNamespace = "")
        List<TreeUploadData> treeUploadData);

    // Identical to assignUserToNode in parameters and order: db_id, charSet, siteNum, recKey,
    // userID, assignUserID, remark. Only the assignUserToTask wrapper and action pick this
    // operation, so calls to the two must be kept apart by method name.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "assignUserToTask", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AssignUserToTask")
    @ResponseWrapper(localName = "assignUserToTaskResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AssignUserToTaskResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/assignUserToTaskRequest", output = "http://ap.bririren.com/EPB_AP/assignUserToTaskResponse")
    public ReturnValueManager assignUserToTask(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "assignUserID", targetNamespace = "")
        String assignUserID,
        @WebParam(name = "remark", targetNamespace = "")
        String remark);

    // Eight elements: db_id, charSet, siteNum, recKey, userID, completeFlg, remark and locId.
    // completeFlg is a String rather than a boolean, so its accepted values are whatever the
    // server agrees to; completeTask has the same signature and the same element names.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "completeNode", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CompleteNode")
    @ResponseWrapper(localName = "completeNodeResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CompleteNodeResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/completeNodeRequest", output = "http://ap.bririren.com/EPB_AP/completeNodeResponse")
    public ReturnValueManager completeNode(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "completeFlg", targetNamespace = "")
        String completeFlg,
        @WebParam(name = "remark", targetNamespace = "")
        String remark,
        @WebParam(name = "locId", targetNamespace = "")
        String locId);

    // Same eight elements as completeNode, including the text flag completeFlg and the trailing
    // locId, differing only in wrapper classes and action URI. Both take remark before locId, two
    // Strings that are easy to transpose.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "completeTask", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CompleteTask")
    @ResponseWrapper(localName = "completeTaskResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CompleteTaskResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/completeTaskRequest", output = "http://ap.bririren.com/EPB_AP/completeTaskResponse")
    public ReturnValueManager completeTask(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "completeFlg", targetNamespace = "")
        String completeFlg,
        @WebParam(name = "remark", targetNamespace = "")
        String remark,
        @WebParam(name = "locId", targetNamespace = "")
        String locId);

    // Takes only db_id and charSet, with no site or user element, and returns a
    // ReturnValueManager. getManyRecKey adds a recNum element to ask for more than one key in a
    // single call.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getRecKey", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetRecKey")
    @ResponseWrapper(localName = "getRecKeyResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetRecKeyResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getRecKeyRequest", output = "http://ap.bririren.com/EPB_AP/getRecKeyResponse")
    public ReturnValueManager getRecKey(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet);

    // Six elements: db_id, charSet, orgId, locId, vslId and dateStr, with no siteNum. The date is
    // sent as text in dateStr, so its format is a matter of agreement with the server rather than
    // a JAXB date type.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getMarkingId", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetMarkingId")
    @ResponseWrapper(localName = "getMarkingIdResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetMarkingIdResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getMarkingIdRequest", output = "http://ap.bririren.com/EPB_AP/getMarkingIdResponse")
    public ReturnValueManager getMarkingId(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "vslId", targetNamespace = "")
        String vslId,
        @WebParam(name = "dateStr", targetNamespace = "")
        String dateStr);

    // Eight elements with recTable, recKey, timeStamp in the order update uses, then byteArray. It
    // is the byte counterpart of updateTree, which has the same first seven elements followed by a
    // treeUploadData list, and its order differs from updateMasterDetail2, which puts recTable
    // last.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateTree2", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateTree2")
    @ResponseWrapper(localName = "updateTree2Response", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateTree2Response")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateTree2Request", output = "http://ap.bririren.com/EPB_AP/updateTree2Response")
    public ReturnValueManager updateTree2(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "byteArray", targetNamespace = "")
        byte[] byteArray);

    // Eleven String elements: db_id, charSet, siteNum, orgID, locID, recKey, docID, appCode,
    // userID, amount and wfdRecKey. amount is text rather than a number. generatWF shares the
    // first nine elements but then sends wfID before amount, so amount is tenth here and eleventh
    // there.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "startWF", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.StartWF")
    @ResponseWrapper(localName = "startWFResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.StartWFResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/startWFRequest", output = "http://ap.bririren.com/EPB_AP/startWFResponse")
    public ReturnValueManager startWF(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgID", targetNamespace = "")
        String orgID,
        @WebParam(name = "locID", targetNamespace = "")
        String locID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "docID", targetNamespace = "")
        String docID,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "amount", targetNamespace = "")
        String amount,
        @WebParam(name = "wfdRecKey", targetNamespace = "")
        String wfdRecKey);

    // Four elements: db_id, charSet, siteNum and recKey, the same shape as synTaxInvToSite. No
    // user element is sent, and the outcome comes back inside a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "smsKick", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SmsKick")
    @ResponseWrapper(localName = "smsKickResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SmsKickResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/smsKickRequest", output = "http://ap.bririren.com/EPB_AP/smsKickResponse")
    public ReturnValueManager smsKick(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey);

    // Six elements: db_id, charSet, siteNum, orgId, vouType and date. The element is spelled
    // vouType while the Java method reads Voutype; only the annotation string matters on the wire.
    // date is plain text.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getVoutypeSeq", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetVoutypeSeq")
    @ResponseWrapper(localName = "getVoutypeSeqResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetVoutypeSeqResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getVoutypeSeqRequest", output = "http://ap.bririren.com/EPB_AP/getVoutypeSeqResponse")
    public ReturnValueManager getVoutypeSeq(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "vouType", targetNamespace = "")
        String vouType,
        @WebParam(name = "date", targetNamespace = "")
        String date);

    // Seven elements: db_id, charSet, siteNum, userID, recTable, masCode and the repeated
    // uploadData list. It takes masCode where update takes recKey and timeStamp, and each
    // UploadData becomes one uploadData element.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "headerInsert", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.HeaderInsert")
    @ResponseWrapper(localName = "headerInsertResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.HeaderInsertResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/headerInsertRequest", output = "http://ap.bririren.com/EPB_AP/headerInsertResponse")
    public ReturnValueManager headerInsert(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "masCode", targetNamespace = "")
        String masCode,
        @WebParam(name = "uploadData", targetNamespace = "")
        List<UploadData> uploadData);

    // Eight String elements: db_id, charSet, siteNum, userID, locID, appCode, docDate and
    // docInterval. getDocOrgNo takes the same elements with orgID inserted before locID, so the
    // two are not interchangeable by position.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getDocLocNo", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDocLocNo")
    @ResponseWrapper(localName = "getDocLocNoResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDocLocNoResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getDocLocNoRequest", output = "http://ap.bririren.com/EPB_AP/getDocLocNoResponse")
    public ReturnValueManager getDocLocNo(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "locID", targetNamespace = "")
        String locID,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "docDate", targetNamespace = "")
        String docDate,
        @WebParam(name = "docInterval", targetNamespace = "")
        String docInterval);

    // Eight elements: db_id, charSet, siteNum, userID, recTable, recKey, timeStamp and the
    // repeated treeUploadData list. It keeps update's recTable, recKey, timeStamp order, unlike
    // updateMasterDetail, which sends recKey, timeStamp, recTable.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateTree", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateTree")
    @ResponseWrapper(localName = "updateTreeResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateTreeResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateTreeRequest", output = "http://ap.bririren.com/EPB_AP/updateTreeResponse")
    public ReturnValueManager updateTree(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "treeUploadData", targetNamespace = "")
        List<TreeUploadData> treeUploadData);

    // Nine elements: db_id, charSet, siteNum, userID, orgID, locID, appCode, docDate and
    // docInterval. Compared with getDocLocNo it adds orgID in fifth place, pushing every later
    // argument one slot along.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getDocOrgNo", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDocOrgNo")
    @ResponseWrapper(localName = "getDocOrgNoResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDocOrgNoResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getDocOrgNoRequest", output = "http://ap.bririren.com/EPB_AP/getDocOrgNoResponse")
    public ReturnValueManager getDocOrgNo(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "orgID", targetNamespace = "")
        String orgID,
        @WebParam(name = "locID", targetNamespace = "")
        String locID,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "docDate", targetNamespace = "")
        String docDate,
        @WebParam(name = "docInterval", targetNamespace = "")
        String docInterval);

    // Eleven String elements: db_id, charSet, siteNum, orgID, locID, recKey, docID, appCode,
    // userID, wfID and amount. The first nine match startWF, but the last two are wfID then
    // amount, whereas startWF sends amount then wfdRecKey; copying a startWF call here would put
    // the amount under wfID.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "generatWF", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GeneratWF")
    @ResponseWrapper(localName = "generatWFResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GeneratWFResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/generatWFRequest", output = "http://ap.bririren.com/EPB_AP/generatWFResponse")
    public ReturnValueManager generatWF(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgID", targetNamespace = "")
        String orgID,
        @WebParam(name = "locID", targetNamespace = "")
        String locID,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "docID", targetNamespace = "")
        String docID,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "wfID", targetNamespace = "")
        String wfID,
        @WebParam(name = "amount", targetNamespace = "")
        String amount);

    // Six elements: db_id, charSet, siteNum, recKey, userID and locId. acknowledgeTask has the
    // same shape but names its key element redKey; this one uses recKey.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "acknowledgeNode", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AcknowledgeNode")
    @ResponseWrapper(localName = "acknowledgeNodeResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AcknowledgeNodeResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/acknowledgeNodeRequest", output = "http://ap.bririren.com/EPB_AP/acknowledgeNodeResponse")
    public ReturnValueManager acknowledgeNode(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "locId", targetNamespace = "")
        String locId);

    // Three elements: db_id, charSet and recNum. recNum is a String, so the number of keys
    // requested travels as text and is not checked by JAXB; getRecKey sends only db_id and
    // charSet.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getManyRecKey", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetManyRecKey")
    @ResponseWrapper(localName = "getManyRecKeyResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetManyRecKeyResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getManyRecKeyRequest", output = "http://ap.bririren.com/EPB_AP/getManyRecKeyResponse")
    public ReturnValueManager getManyRecKey(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "recNum", targetNamespace = "")
        String recNum);

    // Seven elements: db_id, charSet, siteNum, roleID, newRoleID, newRoleName and userID. roleID,
    // newRoleID and newRoleName are three adjacent Strings, so their order is kept only by
    // call-site care.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "copyRole", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CopyRole")
    @ResponseWrapper(localName = "copyRoleResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CopyRoleResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/copyRoleRequest", output = "http://ap.bririren.com/EPB_AP/copyRoleResponse")
    public ReturnValueManager copyRole(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "roleID", targetNamespace = "")
        String roleID,
        @WebParam(name = "newRoleID", targetNamespace = "")
        String newRoleID,
        @WebParam(name = "newRoleName", targetNamespace = "")
        String newRoleName,
        @WebParam(name = "userID", targetNamespace = "")
        String userID);

    // Twelve elements: db_id, charSet, siteNum, recKey, timeStamp, userId, appCode, logicType and
    // parameter1 through parameter4. The user element here is userId with a lower-case d, unlike
    // the userID of update; element names are case-sensitive, so each operation's spelling must be
    // kept.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "documentLogic", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocumentLogic")
    @ResponseWrapper(localName = "documentLogicResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocumentLogicResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/documentLogicRequest", output = "http://ap.bririren.com/EPB_AP/documentLogicResponse")
    public ReturnValueManager documentLogic(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "logicType", targetNamespace = "")
        String logicType,
        @WebParam(name = "parameter1", targetNamespace = "")
        String parameter1,
        @WebParam(name = "parameter2", targetNamespace = "")
        String parameter2,
        @WebParam(name = "parameter3", targetNamespace = "")
        String parameter3,
        @WebParam(name = "parameter4", targetNamespace = "")
        String parameter4);

    // Same seven elements as checkIn and checkOut: db_id, charSet, siteNum, userID, recTable,
    // recKey, timeStamp. Only its checkinRefresh wrapper and action separate it from those on the
    // wire.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkinRefresh", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckinRefresh")
    @ResponseWrapper(localName = "checkinRefreshResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckinRefreshResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/checkinRefreshRequest", output = "http://ap.bririren.com/EPB_AP/checkinRefreshResponse")
    public ReturnValueManager checkinRefresh(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp);

    // Seven elements: db_id, charSet, siteNum, orgID, fYear, recKey and userID. fYear is sent as
    // text, not as an int, so no range or format is enforced on the client side.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createFPeriod", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CreateFPeriod")
    @ResponseWrapper(localName = "createFPeriodResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CreateFPeriodResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/createFPeriodRequest", output = "http://ap.bririren.com/EPB_AP/createFPeriodResponse")
    public ReturnValueManager createFPeriod(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgID", targetNamespace = "")
        String orgID,
        @WebParam(name = "fYear", targetNamespace = "")
        String fYear,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID);

    // Five elements: db_id, charSet, siteNum, recKey and userID, the same signature as
    // detachSucess. The operation name attachSucess must be kept exactly as spelled, since it is
    // the wire name and the wrapper localName.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "attachSucess", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AttachSucess")
    @ResponseWrapper(localName = "attachSucessResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AttachSucessResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/attachSucessRequest", output = "http://ap.bririren.com/EPB_AP/attachSucessResponse")
    public ReturnValueManager attachSucess(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID);

    // Seven elements: db_id, charSet, siteNum, userId, recKey, Param1 and shlType. The Java
    // parameter param1 maps to the element Param1 with a capital P; element names are
    // case-sensitive, so the annotation value, not the Java name, must match the server.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteEpbshlInfo", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DeleteEpbshlInfo")
    @ResponseWrapper(localName = "deleteEpbshlInfoResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DeleteEpbshlInfoResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/deleteEpbshlInfoRequest", output = "http://ap.bririren.com/EPB_AP/deleteEpbshlInfoResponse")
    public ReturnValueManager deleteEpbshlInfo(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "Param1", targetNamespace = "")
        String param1,
        @WebParam(name = "shlType", targetNamespace = "")
        String shlType);

    // Same five elements as attachSucess: db_id, charSet, siteNum, recKey, userID. The operation
    // name detachSucess is the wire name and must be kept as spelled.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "detachSucess", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DetachSucess")
    @ResponseWrapper(localName = "detachSucessResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DetachSucessResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/detachSucessRequest", output = "http://ap.bririren.com/EPB_AP/detachSucessResponse")
    public ReturnValueManager detachSucess(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userID", targetNamespace = "")
        String userID);

    // Identical parameter list to insert: db_id, charSet, siteNum, userID and the repeated
    // uploadData list. Only the insertCheckOut wrapper localName and action tell the server which
    // of the two was called.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertCheckOut", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.InsertCheckOut")
    @ResponseWrapper(localName = "insertCheckOutResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.InsertCheckOutResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/insertCheckOutRequest", output = "http://ap.bririren.com/EPB_AP/insertCheckOutResponse")
    public ReturnValueManager insertCheckOut(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "uploadData", targetNamespace = "")
        List<UploadData> uploadData);

    // Takes only db_id and returns a String. It declares Exception_Exception, so a fault sent
    // under its fault action reaches a client as that checked exception; smsQueryBalance has the
    // same shape.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "fATestDB", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FATestDB")
    @ResponseWrapper(localName = "fATestDBResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FATestDBResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/fATestDBRequest", output = "http://ap.bririren.com/EPB_AP/fATestDBResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://ap.bririren.com/EPB_AP/fATestDB/Fault/Exception")
    })
    public String fATestDB(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId)
        throws Exception_Exception
    ;

    // Seven elements: db_id, charSet, siteNum, userID, appCode, recKey and timeStamp. The fifth
    // slot holds appCode where checkOut and checkIn hold recTable, so the two groups are not
    // interchangeable by position even though all values are Strings.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "documentRefresh", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocumentRefresh")
    @ResponseWrapper(localName = "documentRefreshResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocumentRefreshResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/documentRefreshRequest", output = "http://ap.bririren.com/EPB_AP/documentRefreshResponse")
    public ReturnValueManager documentRefresh(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp);

    // Ten elements: db_id, charSet, siteNum, srcOrgId, locId, srcDocId, recKey, userId, appCode
    // and docDate. Source fields carry the src prefix while locId, recKey and appCode do not, so
    // read each element name rather than guessing from position.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "duplicateDoc", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DuplicateDoc")
    @ResponseWrapper(localName = "duplicateDocResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DuplicateDocResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/duplicateDocRequest", output = "http://ap.bririren.com/EPB_AP/duplicateDocResponse")
    public ReturnValueManager duplicateDoc(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "srcOrgId", targetNamespace = "")
        String srcOrgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "srcDocId", targetNamespace = "")
        String srcDocId,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "docDate", targetNamespace = "")
        String docDate);

    // Thirteen String elements: db_id, charSet, siteNum, userID, fromUserID, dashBoardType,
    // subject, message, then five source fields srcOrgID, srcLocID, srcAppCode, srcRecKey and
    // srcDocID. The two user ids sit side by side, so their order must be kept at call sites.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addDashBoard", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AddDashBoard")
    @ResponseWrapper(localName = "addDashBoardResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AddDashBoardResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/addDashBoardRequest", output = "http://ap.bririren.com/EPB_AP/addDashBoardResponse")
    public ReturnValueManager addDashBoard(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "fromUserID", targetNamespace = "")
        String fromUserID,
        @WebParam(name = "dashBoardType", targetNamespace = "")
        String dashBoardType,
        @WebParam(name = "subject", targetNamespace = "")
        String subject,
        @WebParam(name = "message", targetNamespace = "")
        String message,
        @WebParam(name = "srcOrgID", targetNamespace = "")
        String srcOrgID,
        @WebParam(name = "srcLocID", targetNamespace = "")
        String srcLocID,
        @WebParam(name = "srcAppCode", targetNamespace = "")
        String srcAppCode,
        @WebParam(name = "srcRecKey", targetNamespace = "")
        String srcRecKey,
        @WebParam(name = "srcDocID", targetNamespace = "")
        String srcDocID);

    // Ten elements: db_id, charSet, siteNum, srcRecKey, srcAppCode, userId, locId, appCode,
    // docDate and empId. srcAppCode and appCode are both sent, the first for the source and the
    // second after locId, so keep them apart when calling.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "copyDoc", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CopyDoc")
    @ResponseWrapper(localName = "copyDocResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CopyDocResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/copyDocRequest", output = "http://ap.bririren.com/EPB_AP/copyDocResponse")
    public ReturnValueManager copyDoc(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "srcRecKey", targetNamespace = "")
        String srcRecKey,
        @WebParam(name = "srcAppCode", targetNamespace = "")
        String srcAppCode,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "docDate", targetNamespace = "")
        String docDate,
        @WebParam(name = "empId", targetNamespace = "")
        String empId);

    // Five elements: db_id, charSet, siteNum, tableName and recKey. The table is passed by name as
    // text, and the document comes back inside a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getDoc", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDoc")
    @ResponseWrapper(localName = "getDocResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDocResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getDocRequest", output = "http://ap.bririren.com/EPB_AP/getDocResponse")
    public ReturnValueManager getDoc(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "tableName", targetNamespace = "")
        String tableName,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey);

    // Takes no arguments, so its request wrapper has no children, and returns a String. Unlike
    // fATestDB and fTransCheck it declares no checked fault, so any server fault reaches a client
    // only as a runtime exception.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "fAVersion", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FAVersion")
    @ResponseWrapper(localName = "fAVersionResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FAVersionResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/fAVersionRequest", output = "http://ap.bririren.com/EPB_AP/fAVersionResponse")
    public String fAVersion();

    // The wire name fTrans_Check differs from the Java name fTransCheck, and its single element is
    // sDB_ID, bound to the Java parameter sdbId. It returns a String and declares the checked
    // Exception_Exception under the fTrans_Check fault action.
    @WebMethod(operationName = "fTrans_Check")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "fTrans_Check", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FTransCheck")
    @ResponseWrapper(localName = "fTrans_CheckResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.FTransCheckResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/fTrans_CheckRequest", output = "http://ap.bririren.com/EPB_AP/fTrans_CheckResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://ap.bririren.com/EPB_AP/fTrans_Check/Fault/Exception")
    })
    public String fTransCheck(
        @WebParam(name = "sDB_ID", targetNamespace = "")
        String sdbId)
        throws Exception_Exception
    ;

    // Same seven elements and order as checkOut: db_id, charSet, siteNum, userID, recTable,
    // recKey, timeStamp. Its checkIn wrapper and action are all that distinguish it from checkOut
    // and checkinRefresh.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkIn", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckIn")
    @ResponseWrapper(localName = "checkInResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckInResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/checkInRequest", output = "http://ap.bririren.com/EPB_AP/checkInResponse")
    public ReturnValueManager checkIn(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "recTable", targetNamespace = "")
        String recTable,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp);

    // Five elements with no siteNum: db_id, charSet, userID, userPwd and setUserID. userID and
    // setUserID are two Strings with a password between them, so keeping their order at the call
    // site decides which user is addressed; the element spelled userPwd differs in case from
    // checkLogin's userPWD.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setUserPwd", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SetUserPwd")
    @ResponseWrapper(localName = "setUserPwdResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SetUserPwdResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/setUserPwdRequest", output = "http://ap.bririren.com/EPB_AP/setUserPwdResponse")
    public ReturnValueManager setUserPwd(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "userPwd", targetNamespace = "")
        String userPwd,
        @WebParam(name = "setUserID", targetNamespace = "")
        String setUserID);

    // Twelve elements: db_id, charSet, siteNum, orgId, locId, userId, stkId and stkattr1 through
    // stkattr5. getStkqtyInfo takes the same elements with storeId inserted before stkId, so its
    // arguments from stkId on sit one place later.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "stkqtyPrepare", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.StkqtyPrepare")
    @ResponseWrapper(localName = "stkqtyPrepareResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.StkqtyPrepareResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/stkqtyPrepareRequest", output = "http://ap.bririren.com/EPB_AP/stkqtyPrepareResponse")
    public ReturnValueManager stkqtyPrepare(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "stkId", targetNamespace = "")
        String stkId,
        @WebParam(name = "stkattr1", targetNamespace = "")
        String stkattr1,
        @WebParam(name = "stkattr2", targetNamespace = "")
        String stkattr2,
        @WebParam(name = "stkattr3", targetNamespace = "")
        String stkattr3,
        @WebParam(name = "stkattr4", targetNamespace = "")
        String stkattr4,
        @WebParam(name = "stkattr5", targetNamespace = "")
        String stkattr5);

    // Five elements: db_id, charSet, siteNum, userId and uploadData. The element is named
    // uploadData as in insert, but here it is bound to a list of UploadDataArray, a different type
    // from insert's UploadData, so values from the two calls are not interchangeable.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "insertTransLine", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.InsertTransLine")
    @ResponseWrapper(localName = "insertTransLineResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.InsertTransLineResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/insertTransLineRequest", output = "http://ap.bririren.com/EPB_AP/insertTransLineResponse")
    public ReturnValueManager insertTransLine(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "uploadData", targetNamespace = "")
        List<UploadDataArray> uploadData);

    // Ten elements: db_id, charSet, siteNum, recKey, timeStamp, userId, lineType, appCode,
    // toAppCode and parameter1. appCode and toAppCode are adjacent Strings, so the source and
    // target codes must be passed in this order.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "docGenDoc", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocGenDoc")
    @ResponseWrapper(localName = "docGenDocResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocGenDocResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/docGenDocRequest", output = "http://ap.bririren.com/EPB_AP/docGenDocResponse")
    public ReturnValueManager docGenDoc(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "lineType", targetNamespace = "")
        String lineType,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "toAppCode", targetNamespace = "")
        String toAppCode,
        @WebParam(name = "parameter1", targetNamespace = "")
        String parameter1);

    // Six String elements: db_id, charSet, siteNum, orgId, locId and userId, the same shape as
    // other organisation-and-location calls without a record key. The result comes back inside a
    // ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "mrpshortageGenPr", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.MrpshortageGenPr")
    @ResponseWrapper(localName = "mrpshortageGenPrResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.MrpshortageGenPrResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/mrpshortageGenPrRequest", output = "http://ap.bririren.com/EPB_AP/mrpshortageGenPrResponse")
    public ReturnValueManager mrpshortageGenPr(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Seven elements: db_id, charSet, siteNum, appCode, recKey, timeStamp and userId. appCode
    // comes before the record key here, unlike docAllocateSupp, which puts appCode after userId.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "allocateDefSupp", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AllocateDefSupp")
    @ResponseWrapper(localName = "allocateDefSuppResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.AllocateDefSuppResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/allocateDefSuppRequest", output = "http://ap.bririren.com/EPB_AP/allocateDefSuppResponse")
    public ReturnValueManager allocateDefSupp(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Ten elements: db_id, charSet, siteNum, userId, then srcAppCode, srcLocId, srcDocDate,
    // srcDocId, srcRecKey and tableName. The source document is identified by several fields at
    // once, all Strings, with srcDocDate as plain text.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "tracePrepare", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TracePrepare")
    @ResponseWrapper(localName = "tracePrepareResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TracePrepareResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/tracePrepareRequest", output = "http://ap.bririren.com/EPB_AP/tracePrepareResponse")
    public ReturnValueManager tracePrepare(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "srcAppCode", targetNamespace = "")
        String srcAppCode,
        @WebParam(name = "srcLocId", targetNamespace = "")
        String srcLocId,
        @WebParam(name = "srcDocDate", targetNamespace = "")
        String srcDocDate,
        @WebParam(name = "srcDocId", targetNamespace = "")
        String srcDocId,
        @WebParam(name = "srcRecKey", targetNamespace = "")
        String srcRecKey,
        @WebParam(name = "tableName", targetNamespace = "")
        String tableName);

    // Five elements: db_id, charSet, siteNum, orgId and dateAsat. The single date is text;
    // ediAppleSales takes the same first four elements followed by a dateFrom and dateTo pair.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ediAppleStk", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EdiAppleStk")
    @ResponseWrapper(localName = "ediAppleStkResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EdiAppleStkResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/ediAppleStkRequest", output = "http://ap.bririren.com/EPB_AP/ediAppleStkResponse")
    public ReturnValueManager ediAppleStk(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "dateAsat", targetNamespace = "")
        String dateAsat);

    // Eleven String elements: db_id, charSet, siteNum, orgId, locId, appCode, userId, type,
    // prefix, length and seqNo. length and seqNo are text rather than numbers, so no numeric check
    // happens before the call; getDocNumSetting sends the same first seven elements.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "setDocNumSetting", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SetDocNumSetting")
    @ResponseWrapper(localName = "setDocNumSettingResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SetDocNumSettingResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/setDocNumSettingRequest", output = "http://ap.bririren.com/EPB_AP/setDocNumSettingResponse")
    public ReturnValueManager setDocNumSetting(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "type", targetNamespace = "")
        String type,
        @WebParam(name = "prefix", targetNamespace = "")
        String prefix,
        @WebParam(name = "length", targetNamespace = "")
        String length,
        @WebParam(name = "seqNo", targetNamespace = "")
        String seqNo);

    // Twelve elements: db_id, charSet, siteNum, orgId, shopId, stkId1, stkId2, userId, brandId,
    // dateFrom, dateTo and repType. shoptakePrepare shares the first nine, then sends stkcat8Id
    // instead of the date range and report type.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "shoprepPrepare", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ShoprepPrepare")
    @ResponseWrapper(localName = "shoprepPrepareResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ShoprepPrepareResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/shoprepPrepareRequest", output = "http://ap.bririren.com/EPB_AP/shoprepPrepareResponse")
    public ReturnValueManager shoprepPrepare(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId,
        @WebParam(name = "stkId1", targetNamespace = "")
        String stkId1,
        @WebParam(name = "stkId2", targetNamespace = "")
        String stkId2,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "brandId", targetNamespace = "")
        String brandId,
        @WebParam(name = "dateFrom", targetNamespace = "")
        String dateFrom,
        @WebParam(name = "dateTo", targetNamespace = "")
        String dateTo,
        @WebParam(name = "repType", targetNamespace = "")
        String repType);

    // Nine elements: db_id, charSet, siteNum, orgId, takeId, storeId, userID, empId and remark.
    // stktakelockmap takes the same first seven elements and stops at userID.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "stktakestart", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.Stktakestart")
    @ResponseWrapper(localName = "stktakestartResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.StktakestartResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/stktakestartRequest", output = "http://ap.bririren.com/EPB_AP/stktakestartResponse")
    public ReturnValueManager stktakestart(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "takeId", targetNamespace = "")
        String takeId,
        @WebParam(name = "storeId", targetNamespace = "")
        String storeId,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "empId", targetNamespace = "")
        String empId,
        @WebParam(name = "remark", targetNamespace = "")
        String remark);

    // Seven elements: db_id, charSet, siteNum, orgId, takeId, storeId and userID, the leading part
    // of stktakestart's list without empId and remark.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "stktakelockmap", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.Stktakelockmap")
    @ResponseWrapper(localName = "stktakelockmapResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.StktakelockmapResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/stktakelockmapRequest", output = "http://ap.bririren.com/EPB_AP/stktakelockmapResponse")
    public ReturnValueManager stktakelockmap(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "takeId", targetNamespace = "")
        String takeId,
        @WebParam(name = "storeId", targetNamespace = "")
        String storeId,
        @WebParam(name = "userID", targetNamespace = "")
        String userID);

    // Four elements, but recKey comes second, before charSet and siteNum: db_id, recKey, charSet,
    // siteNum. Callers used to charSet in second place must not follow habit here, since all four
    // are Strings and a swap compiles.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "sendMail", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SendMail")
    @ResponseWrapper(localName = "sendMailResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SendMailResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/sendMailRequest", output = "http://ap.bririren.com/EPB_AP/sendMailResponse")
    public ReturnValueManager sendMail(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum);

    // Five elements: db_id, charSet, siteNum, orgId and vipId. The points come back inside a
    // ReturnValueManager rather than as a number.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getVipPoints", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetVipPoints")
    @ResponseWrapper(localName = "getVipPointsResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetVipPointsResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getVipPointsRequest", output = "http://ap.bririren.com/EPB_AP/getVipPointsResponse")
    public ReturnValueManager getVipPoints(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "vipId", targetNamespace = "")
        String vipId);

    // Ten elements: db_id, charSet, siteNum, orgId, locId, userId, empId, soRecKey, soItemRecKey
    // and planQty. planQty is text, not a number, and the two record keys sit next to each other,
    // so their order matters at the call site.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "sotraceGenMps", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SotraceGenMps")
    @ResponseWrapper(localName = "sotraceGenMpsResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SotraceGenMpsResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/sotraceGenMpsRequest", output = "http://ap.bririren.com/EPB_AP/sotraceGenMpsResponse")
    public ReturnValueManager sotraceGenMps(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "empId", targetNamespace = "")
        String empId,
        @WebParam(name = "soRecKey", targetNamespace = "")
        String soRecKey,
        @WebParam(name = "soItemRecKey", targetNamespace = "")
        String soItemRecKey,
        @WebParam(name = "planQty", targetNamespace = "")
        String planQty);

    // Seven elements: db_id, charSet, siteNum, orgId, locId, appCode and userId, the same leading
    // list as setDocNumSetting without type, prefix, length and seqNo.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getDocNumSetting", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDocNumSetting")
    @ResponseWrapper(localName = "getDocNumSettingResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetDocNumSettingResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getDocNumSettingRequest", output = "http://ap.bririren.com/EPB_AP/getDocNumSettingResponse")
    public ReturnValueManager getDocNumSetting(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Seventeen String elements: db_id, charSet, siteNum, userId, appCode, orgId, locId, accId,
    // storeId, stkId, currId, docDate and stkattr1 through stkattr5. With this many positional
    // Strings, argument order at the call site is the only guard against sending a value under the
    // wrong element.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "tinyWizard", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TinyWizard")
    @ResponseWrapper(localName = "tinyWizardResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TinyWizardResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/tinyWizardRequest", output = "http://ap.bririren.com/EPB_AP/tinyWizardResponse")
    public ReturnValueManager tinyWizard(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "accId", targetNamespace = "")
        String accId,
        @WebParam(name = "storeId", targetNamespace = "")
        String storeId,
        @WebParam(name = "stkId", targetNamespace = "")
        String stkId,
        @WebParam(name = "currId", targetNamespace = "")
        String currId,
        @WebParam(name = "docDate", targetNamespace = "")
        String docDate,
        @WebParam(name = "stkattr1", targetNamespace = "")
        String stkattr1,
        @WebParam(name = "stkattr2", targetNamespace = "")
        String stkattr2,
        @WebParam(name = "stkattr3", targetNamespace = "")
        String stkattr3,
        @WebParam(name = "stkattr4", targetNamespace = "")
        String stkattr4,
        @WebParam(name = "stkattr5", targetNamespace = "")
        String stkattr5);

    // Six elements: db_id, charSet, siteNum, userId, appCode and recKey. The result comes back
    // inside a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "traceQtydtl", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TraceQtydtl")
    @ResponseWrapper(localName = "traceQtydtlResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TraceQtydtlResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/traceQtydtlRequest", output = "http://ap.bririren.com/EPB_AP/traceQtydtlResponse")
    public ReturnValueManager traceQtydtl(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey);

    // Five elements: db_id, charSet, siteNum, macKey and versionNo. fTransSiteCheck sends a
    // similar pair in the opposite order, epVer before macKey, so the two calls cannot share an
    // argument list.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkSiteVersion", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckSiteVersion")
    @ResponseWrapper(localName = "checkSiteVersionResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckSiteVersionResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/checkSiteVersionRequest", output = "http://ap.bririren.com/EPB_AP/checkSiteVersionResponse")
    public ReturnValueManager checkSiteVersion(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "macKey", targetNamespace = "")
        String macKey,
        @WebParam(name = "versionNo", targetNamespace = "")
        String versionNo);

    // Six elements: db_id, charSet, siteNum, macKey, posNo and locId. All are Strings, so posNo
    // and locId must be passed in this order.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "linkSitePos", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.LinkSitePos")
    @ResponseWrapper(localName = "linkSitePosResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.LinkSitePosResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/linkSitePosRequest", output = "http://ap.bririren.com/EPB_AP/linkSitePosResponse")
    public ReturnValueManager linkSitePos(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "macKey", targetNamespace = "")
        String macKey,
        @WebParam(name = "posNo", targetNamespace = "")
        String posNo,
        @WebParam(name = "locId", targetNamespace = "")
        String locId);

    // Eight elements: db_id, charSet, siteNum, quotRecKey, timeStamp, userId, appCode and
    // allocateType. appCode comes after userId here, unlike allocateDefSupp, which puts it before
    // the record key.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "docAllocateSupp", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocAllocateSupp")
    @ResponseWrapper(localName = "docAllocateSuppResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocAllocateSuppResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/docAllocateSuppRequest", output = "http://ap.bririren.com/EPB_AP/docAllocateSuppResponse")
    public ReturnValueManager docAllocateSupp(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "quotRecKey", targetNamespace = "")
        String quotRecKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "allocateType", targetNamespace = "")
        String allocateType);

    // Six elements: db_id, charSet, siteNum, orgId, dateFrom and dateTo. Both dates are text, and
    // nothing on the client checks that dateFrom is not after dateTo.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ediAppleSales", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EdiAppleSales")
    @ResponseWrapper(localName = "ediAppleSalesResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EdiAppleSalesResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/ediAppleSalesRequest", output = "http://ap.bririren.com/EPB_AP/ediAppleSalesResponse")
    public ReturnValueManager ediAppleSales(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "dateFrom", targetNamespace = "")
        String dateFrom,
        @WebParam(name = "dateTo", targetNamespace = "")
        String dateTo);

    // Ten elements: db_id, charSet, siteNum, orgId, shopId, stkId1, stkId2, userId, brandId and
    // stkcat8Id. It shares the first nine with shoprepPrepare but ends with a single category id
    // instead of a date range and report type.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "shoptakePrepare", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ShoptakePrepare")
    @ResponseWrapper(localName = "shoptakePrepareResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ShoptakePrepareResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/shoptakePrepareRequest", output = "http://ap.bririren.com/EPB_AP/shoptakePrepareResponse")
    public ReturnValueManager shoptakePrepare(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId,
        @WebParam(name = "stkId1", targetNamespace = "")
        String stkId1,
        @WebParam(name = "stkId2", targetNamespace = "")
        String stkId2,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "brandId", targetNamespace = "")
        String brandId,
        @WebParam(name = "stkcat8Id", targetNamespace = "")
        String stkcat8Id);

    // Thirteen elements: db_id, charSet, siteNum, orgId, locId, userId, storeId, stkId and
    // stkattr1 through stkattr5. Compared with stkqtyPrepare it adds storeId before stkId.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getStkqtyInfo", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetStkqtyInfo")
    @ResponseWrapper(localName = "getStkqtyInfoResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetStkqtyInfoResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getStkqtyInfoRequest", output = "http://ap.bririren.com/EPB_AP/getStkqtyInfoResponse")
    public ReturnValueManager getStkqtyInfo(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "storeId", targetNamespace = "")
        String storeId,
        @WebParam(name = "stkId", targetNamespace = "")
        String stkId,
        @WebParam(name = "stkattr1", targetNamespace = "")
        String stkattr1,
        @WebParam(name = "stkattr2", targetNamespace = "")
        String stkattr2,
        @WebParam(name = "stkattr3", targetNamespace = "")
        String stkattr3,
        @WebParam(name = "stkattr4", targetNamespace = "")
        String stkattr4,
        @WebParam(name = "stkattr5", targetNamespace = "")
        String stkattr5);

    // Five elements: db_id, charSet, siteNum, recKey and userId. No timeStamp is sent, unlike
    // oinvStatus and soGenMps.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "epbInvSharingGen", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbInvSharingGen")
    @ResponseWrapper(localName = "epbInvSharingGenResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbInvSharingGenResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/epbInvSharingGenRequest", output = "http://ap.bririren.com/EPB_AP/epbInvSharingGenResponse")
    public ReturnValueManager epbInvSharingGen(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Six elements: db_id, charSet, siteNum, recKey, timeStamp and userId, the same order as
    // soGenMps. woWipClr takes the same elements but swaps the last two, userId then timeStamp.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "oinvStatus", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.OinvStatus")
    @ResponseWrapper(localName = "oinvStatusResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.OinvStatusResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/oinvStatusRequest", output = "http://ap.bririren.com/EPB_AP/oinvStatusResponse")
    public ReturnValueManager oinvStatus(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Three elements, db_id, phones and message, with no charSet. phones is one String, so several
    // numbers must be packed into that single value; the reply is a String, and a fault under the
    // smsSend fault action surfaces as the checked Exception_Exception.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "smsSend", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SmsSend")
    @ResponseWrapper(localName = "smsSendResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SmsSendResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/smsSendRequest", output = "http://ap.bririren.com/EPB_AP/smsSendResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://ap.bririren.com/EPB_AP/smsSend/Fault/Exception")
    })
    public String smsSend(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "phones", targetNamespace = "")
        String phones,
        @WebParam(name = "message", targetNamespace = "")
        String message)
        throws Exception_Exception
    ;

    // Nine elements: db_id, charSet, siteNum, recKey, timeStamp, userId, appCode, actionType and
    // param. The operation name docmentAction is the wire name and wrapper localName, so it must
    // be kept as spelled.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "docmentAction", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocmentAction")
    @ResponseWrapper(localName = "docmentActionResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DocmentActionResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/docmentActionRequest", output = "http://ap.bririren.com/EPB_AP/docmentActionResponse")
    public ReturnValueManager docmentAction(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "actionType", targetNamespace = "")
        String actionType,
        @WebParam(name = "param", targetNamespace = "")
        String param);

    // Twenty String elements: db_id, charSet, siteNum, recKey, userId, orgId, actionType,
    // svPrefix, svId, svNum, svType, svDate, svAmt, shopId, remark, csFlg, csId, csName, expDate
    // and svIdTo. svNum and svAmt are text, and svId and svIdTo sit far apart in the list, so
    // check each position when changing a call.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "svAction", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SvAction")
    @ResponseWrapper(localName = "svActionResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SvActionResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/svActionRequest", output = "http://ap.bririren.com/EPB_AP/svActionResponse")
    public ReturnValueManager svAction(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "actionType", targetNamespace = "")
        String actionType,
        @WebParam(name = "svPrefix", targetNamespace = "")
        String svPrefix,
        @WebParam(name = "svId", targetNamespace = "")
        String svId,
        @WebParam(name = "svNum", targetNamespace = "")
        String svNum,
        @WebParam(name = "svType", targetNamespace = "")
        String svType,
        @WebParam(name = "svDate", targetNamespace = "")
        String svDate,
        @WebParam(name = "svAmt", targetNamespace = "")
        String svAmt,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId,
        @WebParam(name = "remark", targetNamespace = "")
        String remark,
        @WebParam(name = "csFlg", targetNamespace = "")
        String csFlg,
        @WebParam(name = "csId", targetNamespace = "")
        String csId,
        @WebParam(name = "csName", targetNamespace = "")
        String csName,
        @WebParam(name = "expDate", targetNamespace = "")
        String expDate,
        @WebParam(name = "svIdTo", targetNamespace = "")
        String svIdTo);

    // Fifteen String elements: db_id, charSet, siteNum, recKey, userId, orgId, actionType,
    // classId, cardPrefix, cardNo, cardNum, remark, type, vipId and shopId. cardNo and cardNum are
    // adjacent and both text, so their order must be kept.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "vipcardAction", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.VipcardAction")
    @ResponseWrapper(localName = "vipcardActionResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.VipcardActionResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/vipcardActionRequest", output = "http://ap.bririren.com/EPB_AP/vipcardActionResponse")
    public ReturnValueManager vipcardAction(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "actionType", targetNamespace = "")
        String actionType,
        @WebParam(name = "classId", targetNamespace = "")
        String classId,
        @WebParam(name = "cardPrefix", targetNamespace = "")
        String cardPrefix,
        @WebParam(name = "cardNo", targetNamespace = "")
        String cardNo,
        @WebParam(name = "cardNum", targetNamespace = "")
        String cardNum,
        @WebParam(name = "remark", targetNamespace = "")
        String remark,
        @WebParam(name = "type", targetNamespace = "")
        String type,
        @WebParam(name = "vipId", targetNamespace = "")
        String vipId,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId);

    // Four elements: db_id, charSet, siteNum and shopId. The result comes back inside a
    // ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "checkUnpostItem", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckUnpostItem")
    @ResponseWrapper(localName = "checkUnpostItemResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.CheckUnpostItemResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/checkUnpostItemRequest", output = "http://ap.bririren.com/EPB_AP/checkUnpostItemResponse")
    public ReturnValueManager checkUnpostItem(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId);

    // Fourteen String elements: db_id, charSet, siteNum, userId, orgId, ppId, actionType, locId,
    // shopId, empId, docId, vipId, cardNo and amt. amt is text, so no numeric check happens before
    // the call.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "ppAction", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PpAction")
    @ResponseWrapper(localName = "ppActionResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PpActionResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/ppActionRequest", output = "http://ap.bririren.com/EPB_AP/ppActionResponse")
    public ReturnValueManager ppAction(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "ppId", targetNamespace = "")
        String ppId,
        @WebParam(name = "actionType", targetNamespace = "")
        String actionType,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId,
        @WebParam(name = "empId", targetNamespace = "")
        String empId,
        @WebParam(name = "docId", targetNamespace = "")
        String docId,
        @WebParam(name = "vipId", targetNamespace = "")
        String vipId,
        @WebParam(name = "cardNo", targetNamespace = "")
        String cardNo,
        @WebParam(name = "amt", targetNamespace = "")
        String amt);

    // Six elements: db_id, charSet, siteNum, orgId, timeStamp and userId. deleteStk has the same
    // shape with stkId in place of orgId.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteOrg", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DeleteOrg")
    @ResponseWrapper(localName = "deleteOrgResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DeleteOrgResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/deleteOrgRequest", output = "http://ap.bririren.com/EPB_AP/deleteOrgResponse")
    public ReturnValueManager deleteOrg(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Six elements, ending with userId then timeStamp: db_id, charSet, siteNum, recKey, userId,
    // timeStamp. oinvStatus and soGenMps send the last two the other way round, so arguments
    // copied from those calls would swap these values.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "woWipClr", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.WoWipClr")
    @ResponseWrapper(localName = "woWipClrResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.WoWipClrResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/woWipClrRequest", output = "http://ap.bririren.com/EPB_AP/woWipClrResponse")
    public ReturnValueManager woWipClr(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp);

    // Takes only db_id, returns a String, and declares the checked Exception_Exception under its
    // fault action; fATestDB has the same shape.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "smsQueryBalance", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SmsQueryBalance")
    @ResponseWrapper(localName = "smsQueryBalanceResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SmsQueryBalanceResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/smsQueryBalanceRequest", output = "http://ap.bririren.com/EPB_AP/smsQueryBalanceResponse", fault = {
        @FaultAction(className = Exception_Exception.class, value = "http://ap.bririren.com/EPB_AP/smsQueryBalance/Fault/Exception")
    })
    public String smsQueryBalance(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId)
        throws Exception_Exception
    ;

    // Four elements with no siteNum: db_id, charSet, invPostKey and date. The date is plain text.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "invDateAdj", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.InvDateAdj")
    @ResponseWrapper(localName = "invDateAdjResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.InvDateAdjResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/invDateAdjRequest", output = "http://ap.bririren.com/EPB_AP/invDateAdjResponse")
    public ReturnValueManager invDateAdj(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "invPostKey", targetNamespace = "")
        String invPostKey,
        @WebParam(name = "date", targetNamespace = "")
        String date);

    // Seven elements: db_id, charSet, siteNum, userID, masterTableName, itemTableName and
    // byteArray. The two table names are adjacent Strings, master first, and the data travels as
    // one base64-bound byte array.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importMasterItem", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportMasterItem")
    @ResponseWrapper(localName = "importMasterItemResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportMasterItemResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/importMasterItemRequest", output = "http://ap.bririren.com/EPB_AP/importMasterItemResponse")
    public ReturnValueManager importMasterItem(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "masterTableName", targetNamespace = "")
        String masterTableName,
        @WebParam(name = "itemTableName", targetNamespace = "")
        String itemTableName,
        @WebParam(name = "byteArray", targetNamespace = "")
        byte[] byteArray);

    // Four elements: db_id, charSet, siteNum and recKey, the same shape as smsKick. The outcome
    // comes back inside a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "synTaxInvToSite", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SynTaxInvToSite")
    @ResponseWrapper(localName = "synTaxInvToSiteResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SynTaxInvToSiteResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/synTaxInvToSiteRequest", output = "http://ap.bririren.com/EPB_AP/synTaxInvToSiteResponse")
    public ReturnValueManager synTaxInvToSite(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey);

    // Eight elements: db_id, charSet, siteNum, orgId, locId, userId, empId and shopId. All are
    // Strings, so userId and empId must be kept in this order.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "posGenInvtake", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PosGenInvtake")
    @ResponseWrapper(localName = "posGenInvtakeResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PosGenInvtakeResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/posGenInvtakeRequest", output = "http://ap.bririren.com/EPB_AP/posGenInvtakeResponse")
    public ReturnValueManager posGenInvtake(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "empId", targetNamespace = "")
        String empId,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId);

    // Fourteen elements: db_id, charSet, siteNum, userID, masterTableName, itemTableName, docDate,
    // docType, appCode, interval, orgID, locID, the masRecKeys list and byteArray. Each String in
    // masRecKeys becomes one repeated masRecKeys element, and an empty list sends none.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importDocument", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportDocument")
    @ResponseWrapper(localName = "importDocumentResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.ImportDocumentResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/importDocumentRequest", output = "http://ap.bririren.com/EPB_AP/importDocumentResponse")
    public ReturnValueManager importDocument(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "masterTableName", targetNamespace = "")
        String masterTableName,
        @WebParam(name = "itemTableName", targetNamespace = "")
        String itemTableName,
        @WebParam(name = "docDate", targetNamespace = "")
        String docDate,
        @WebParam(name = "docType", targetNamespace = "")
        String docType,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "interval", targetNamespace = "")
        String interval,
        @WebParam(name = "orgID", targetNamespace = "")
        String orgID,
        @WebParam(name = "locID", targetNamespace = "")
        String locID,
        @WebParam(name = "masRecKeys", targetNamespace = "")
        List<String> masRecKeys,
        @WebParam(name = "byteArray", targetNamespace = "")
        byte[] byteArray);

    // Six elements: db_id, charSet, siteNum, stkId, timeStamp and userId, the same shape as
    // deleteOrg with stkId in place of orgId.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "deleteStk", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DeleteStk")
    @ResponseWrapper(localName = "deleteStkResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DeleteStkResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/deleteStkRequest", output = "http://ap.bririren.com/EPB_AP/deleteStkResponse")
    public ReturnValueManager deleteStk(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "stkId", targetNamespace = "")
        String stkId,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Five elements: db_id, charSet, siteNum, userId and recKey. userId comes before recKey here,
    // unlike epbInvSharingGen, which sends recKey first.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "epbFullSynData", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbFullSynData")
    @ResponseWrapper(localName = "epbFullSynDataResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbFullSynDataResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/epbFullSynDataRequest", output = "http://ap.bririren.com/EPB_AP/epbFullSynDataResponse")
    public ReturnValueManager epbFullSynData(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey);

    // Six elements: db_id, charSet, siteNum, recKey, timeStamp and userId, the same order as
    // oinvStatus and the reverse of woWipClr's last two.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "soGenMps", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SoGenMps")
    @ResponseWrapper(localName = "soGenMpsResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.SoGenMpsResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/soGenMpsRequest", output = "http://ap.bririren.com/EPB_AP/soGenMpsResponse")
    public ReturnValueManager soGenMps(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "timeStamp", targetNamespace = "")
        String timeStamp,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // Nine elements: db_id, charSet, siteNum, orgId, locId, userId, empId, woRecKey and optRecKey.
    // The two record keys are adjacent Strings, so their order must be kept.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "woGenWpo", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.WoGenWpo")
    @ResponseWrapper(localName = "woGenWpoResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.WoGenWpoResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/woGenWpoRequest", output = "http://ap.bririren.com/EPB_AP/woGenWpoResponse")
    public ReturnValueManager woGenWpo(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "empId", targetNamespace = "")
        String empId,
        @WebParam(name = "woRecKey", targetNamespace = "")
        String woRecKey,
        @WebParam(name = "optRecKey", targetNamespace = "")
        String optRecKey);

    // Seven elements: db_id, charSet, siteNum, recKey, lineRecKey, userId and appCode. The header
    // key comes before the line key.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "doclineComplete", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DoclineComplete")
    @ResponseWrapper(localName = "doclineCompleteResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.DoclineCompleteResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/doclineCompleteRequest", output = "http://ap.bririren.com/EPB_AP/doclineCompleteResponse")
    public ReturnValueManager doclineComplete(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "lineRecKey", targetNamespace = "")
        String lineRecKey,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode);

    // Twelve elements: db_id, charSet, siteNum, orgId, locId, bomStk, newBomStkOrReqType, newName,
    // userId, bomLogicType, ref1 and ref2. newBomStkOrReqType carries one of two meanings in a
    // single String, so what it holds depends on the other values sent.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "bomLogic", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.BomLogic")
    @ResponseWrapper(localName = "bomLogicResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.BomLogicResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/bomLogicRequest", output = "http://ap.bririren.com/EPB_AP/bomLogicResponse")
    public ReturnValueManager bomLogic(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "bomStk", targetNamespace = "")
        String bomStk,
        @WebParam(name = "newBomStkOrReqType", targetNamespace = "")
        String newBomStkOrReqType,
        @WebParam(name = "newName", targetNamespace = "")
        String newName,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "bomLogicType", targetNamespace = "")
        String bomLogicType,
        @WebParam(name = "ref1", targetNamespace = "")
        String ref1,
        @WebParam(name = "ref2", targetNamespace = "")
        String ref2);

    // Fifty-one String elements, with action second, ahead of charSet, unlike any other call.
    // After orgId, userId, yp_from and yp_to come filter pairs: stkId and stkId2 each follow an
    // operator element, while shopId, brand, cat1 to cat8, shoptype and shopcat1 to shopcat8 each
    // pair an id with a clause. Clause elements are spelled either InClause or Clause, and each
    // spelling must be kept as written.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "bookplan", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.Bookplan")
    @ResponseWrapper(localName = "bookplanResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.BookplanResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/bookplanRequest", output = "http://ap.bririren.com/EPB_AP/bookplanResponse")
    public ReturnValueManager bookplan(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "action", targetNamespace = "")
        String action,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "yp_from", targetNamespace = "")
        String yp_from,
        @WebParam(name = "yp_to", targetNamespace = "")
        String yp_to,
        @WebParam(name = "shopId", targetNamespace = "")
        String shopId,
        @WebParam(name = "shopIdClause", targetNamespace = "")
        String shopIdClause,
        @WebParam(name = "bookId", targetNamespace = "")
        String bookId,
        @WebParam(name = "stkIdOperator", targetNamespace = "")
        String stkIdOperator,
        @WebParam(name = "stkId", targetNamespace = "")
        String stkId,
        @WebParam(name = "stkId2Operator", targetNamespace = "")
        String stkId2Operator,
        @WebParam(name = "stkId2", targetNamespace = "")
        String stkId2,
        @WebParam(name = "brandId", targetNamespace = "")
        String brandId,
        @WebParam(name = "brandInClause", targetNamespace = "")
        String brandInClause,
        @WebParam(name = "cat1Id", targetNamespace = "")
        String cat1Id,
        @WebParam(name = "cat1IdInClause", targetNamespace = "")
        String cat1IdInClause,
        @WebParam(name = "cat2Id", targetNamespace = "")
        String cat2Id,
        @WebParam(name = "cat2IdInClause", targetNamespace = "")
        String cat2IdInClause,
        @WebParam(name = "cat3Id", targetNamespace = "")
        String cat3Id,
        @WebParam(name = "cat3IdInClause", targetNamespace = "")
        String cat3IdInClause,
        @WebParam(name = "cat4Id", targetNamespace = "")
        String cat4Id,
        @WebParam(name = "cat4IdInClause", targetNamespace = "")
        String cat4IdInClause,
        @WebParam(name = "cat5Id", targetNamespace = "")
        String cat5Id,
        @WebParam(name = "cat5IdInClause", targetNamespace = "")
        String cat5IdInClause,
        @WebParam(name = "cat6Id", targetNamespace = "")
        String cat6Id,
        @WebParam(name = "cat6IdInClause", targetNamespace = "")
        String cat6IdInClause,
        @WebParam(name = "cat7Id", targetNamespace = "")
        String cat7Id,
        @WebParam(name = "cat7IdInClause", targetNamespace = "")
        String cat7IdInClause,
        @WebParam(name = "cat8Id", targetNamespace = "")
        String cat8Id,
        @WebParam(name = "cat8IdInClause", targetNamespace = "")
        String cat8IdInClause,
        @WebParam(name = "shoptypeId", targetNamespace = "")
        String shoptypeId,
        @WebParam(name = "shoptypeIdClause", targetNamespace = "")
        String shoptypeIdClause,
        @WebParam(name = "shopcat1Id", targetNamespace = "")
        String shopcat1Id,
        @WebParam(name = "shopcat1IdInClause", targetNamespace = "")
        String shopcat1IdInClause,
        @WebParam(name = "shopcat2Id", targetNamespace = "")
        String shopcat2Id,
        @WebParam(name = "shopcat2IdInClause", targetNamespace = "")
        String shopcat2IdInClause,
        @WebParam(name = "shopcat3Id", targetNamespace = "")
        String shopcat3Id,
        @WebParam(name = "shopcat3IdInClause", targetNamespace = "")
        String shopcat3IdInClause,
        @WebParam(name = "shopcat4Id", targetNamespace = "")
        String shopcat4Id,
        @WebParam(name = "shopcat4IdInClause", targetNamespace = "")
        String shopcat4IdInClause,
        @WebParam(name = "shopcat5Id", targetNamespace = "")
        String shopcat5Id,
        @WebParam(name = "shopcat5IdInClause", targetNamespace = "")
        String shopcat5IdInClause,
        @WebParam(name = "shopcat6Id", targetNamespace = "")
        String shopcat6Id,
        @WebParam(name = "shopcat6IdInClause", targetNamespace = "")
        String shopcat6IdInClause,
        @WebParam(name = "shopcat7Id", targetNamespace = "")
        String shopcat7Id,
        @WebParam(name = "shopcat7IdInClause", targetNamespace = "")
        String shopcat7IdInClause,
        @WebParam(name = "shopcat8Id", targetNamespace = "")
        String shopcat8Id,
        @WebParam(name = "shopcat8IdInClause", targetNamespace = "")
        String shopcat8IdInClause);

    // Nine elements: db_id, charSet, siteNum, appCode, expType, recKey, orgId, locId and userId.
    // The export result comes back inside a ReturnValueManager rather than as bytes.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "epbDocExport", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbDocExport")
    @ResponseWrapper(localName = "epbDocExportResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.EpbDocExportResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/epbDocExportRequest", output = "http://ap.bririren.com/EPB_AP/epbDocExportResponse")
    public ReturnValueManager epbDocExport(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "appCode", targetNamespace = "")
        String appCode,
        @WebParam(name = "expType", targetNamespace = "")
        String expType,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId);

    // The wire name updateB2bRemark uses a lower-case b, while the Java method and both wrapper
    // classes spell it B2B; renaming the Java side does not change the wire, but operationName,
    // localName and action must stay as written. Inputs: db_id, charSet, siteNum, userId, srcCode,
    // recKey, type and remark.
    @WebMethod(operationName = "updateB2bRemark")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "updateB2bRemark", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateB2BRemark")
    @ResponseWrapper(localName = "updateB2bRemarkResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.UpdateB2BRemarkResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/updateB2bRemarkRequest", output = "http://ap.bririren.com/EPB_AP/updateB2bRemarkResponse")
    public ReturnValueManager updateB2BRemark(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "srcCode", targetNamespace = "")
        String srcCode,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "type", targetNamespace = "")
        String type,
        @WebParam(name = "remark", targetNamespace = "")
        String remark);

    // Same two inputs as runProcedure, parameterProperties and one XProcedure, but returns a
    // DataHandler like pullJasperPrintStream. The caller reads the content through getInputStream
    // and should close it.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "pullRowSetStream", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PullRowSetStream")
    @ResponseWrapper(localName = "pullRowSetStreamResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.PullRowSetStreamResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/pullRowSetStreamRequest", output = "http://ap.bririren.com/EPB_AP/pullRowSetStreamResponse")
    public DataHandler pullRowSetStream(
        @WebParam(name = "parameterProperties", targetNamespace = "")
        XProperties parameterProperties,
        @WebParam(name = "procedure", targetNamespace = "")
        XProcedure procedure);

    // The wire name MultiTableImport starts with a capital M, while the Java method starts lower
    // case; the wrapper classes follow the capitalised form. Inputs: db_id, charSet, siteNum,
    // userId and one base64-bound byteArray.
    @WebMethod(operationName = "MultiTableImport")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "MultiTableImport", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.MultiTableImport")
    @ResponseWrapper(localName = "MultiTableImportResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.MultiTableImportResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/MultiTableImportRequest", output = "http://ap.bririren.com/EPB_AP/MultiTableImportResponse")
    public ReturnValueManager multiTableImport(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "byteArray", targetNamespace = "")
        byte[] byteArray);

    // Nine elements: db_id, charSet, siteNum, orgId, locId, recKey, userId, billId and genType.
    // The result comes back inside a ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "genDoc", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GenDoc")
    @ResponseWrapper(localName = "genDocResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GenDocResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/genDocRequest", output = "http://ap.bririren.com/EPB_AP/genDocResponse")
    public ReturnValueManager genDoc(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "billId", targetNamespace = "")
        String billId,
        @WebParam(name = "genType", targetNamespace = "")
        String genType);

    // Age information of one AR/AP account (accType and contAcc choose which side and contra
    // account); the result comes back inside ReturnValueManager.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getArApAgeInfo", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetArApAgeInfo")
    @ResponseWrapper(localName = "getArApAgeInfoResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetArApAgeInfoResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getArApAgeInfoRequest", output = "http://ap.bririren.com/EPB_AP/getArApAgeInfoResponse")
    public ReturnValueManager getArApAgeInfo(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "accId", targetNamespace = "")
        String accId,
        @WebParam(name = "accType", targetNamespace = "")
        String accType,
        @WebParam(name = "contAcc", targetNamespace = "")
        String contAcc);

    // Totals of one POS document, identified by orgId and recKey.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getPosTotal2", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetPosTotal2")
    @ResponseWrapper(localName = "getPosTotal2Response", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetPosTotal2Response")
    @Action(input = "http://ap.bririren.com/EPB_AP/getPosTotal2Request", output = "http://ap.bririren.com/EPB_AP/getPosTotal2Response")
    public ReturnValueManager getPosTotal2(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey);

    // Warehouse totals for the ranges and filters given; each range comes as an operator and a
    // value. The XML name of statusFlg is "status_flg".
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getWhTotal", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetWhTotal")
    @ResponseWrapper(localName = "getWhTotalResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.GetWhTotalResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/getWhTotalRequest", output = "http://ap.bririren.com/EPB_AP/getWhTotalResponse")
    public ReturnValueManager getWhTotal(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "sourceCode", targetNamespace = "")
        String sourceCode,
        @WebParam(name = "orgId", targetNamespace = "")
        String orgId,
        @WebParam(name = "docDateFrom", targetNamespace = "")
        String docDateFrom,
        @WebParam(name = "docDateTo", targetNamespace = "")
        String docDateTo,
        @WebParam(name = "dlyDateFrom", targetNamespace = "")
        String dlyDateFrom,
        @WebParam(name = "dlyDateTo", targetNamespace = "")
        String dlyDateTo,
        @WebParam(name = "whIdFromOperator", targetNamespace = "")
        String whIdFromOperator,
        @WebParam(name = "whIdFrom", targetNamespace = "")
        String whIdFrom,
        @WebParam(name = "whIdToOperator", targetNamespace = "")
        String whIdToOperator,
        @WebParam(name = "whIdTo", targetNamespace = "")
        String whIdTo,
        @WebParam(name = "whonwerIdFromOperator", targetNamespace = "")
        String whonwerIdFromOperator,
        @WebParam(name = "whonwerIdFrom", targetNamespace = "")
        String whonwerIdFrom,
        @WebParam(name = "whonwerIdToOperator", targetNamespace = "")
        String whonwerIdToOperator,
        @WebParam(name = "whonwerIdTo", targetNamespace = "")
        String whonwerIdTo,
        @WebParam(name = "stkIdFromOperator", targetNamespace = "")
        String stkIdFromOperator,
        @WebParam(name = "stkIdFrom", targetNamespace = "")
        String stkIdFrom,
        @WebParam(name = "stkIdToOperator", targetNamespace = "")
        String stkIdToOperator,
        @WebParam(name = "stkIdTo", targetNamespace = "")
        String stkIdTo,
        @WebParam(name = "docId", targetNamespace = "")
        String docId,
        @WebParam(name = "deptId", targetNamespace = "")
        String deptId,
        @WebParam(name = "projId", targetNamespace = "")
        String projId,
        @WebParam(name = "status_flg", targetNamespace = "")
        String statusFlg,
        @WebParam(name = "advQuiry", targetNamespace = "")
        String advQuiry,
        @WebParam(name = "batchId1", targetNamespace = "")
        String batchId1,
        @WebParam(name = "batchId2", targetNamespace = "")
        String batchId2,
        @WebParam(name = "batchId3", targetNamespace = "")
        String batchId3,
        @WebParam(name = "batchId4", targetNamespace = "")
        String batchId4,
        @WebParam(name = "srnId", targetNamespace = "")
        String srnId,
        @WebParam(name = "userId", targetNamespace = "")
        String userId,
        @WebParam(name = "locId", targetNamespace = "")
        String locId);

    // Sends one block of data (type says what it holds) with the client time zone and returns
    // the server's reply as bytes.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "transData", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TransData")
    @ResponseWrapper(localName = "transDataResponse", targetNamespace = "http://ap.bririren.com/", className = "com.bririren.ap.TransDataResponse")
    @Action(input = "http://ap.bririren.com/EPB_AP/transDataRequest", output = "http://ap.bririren.com/EPB_AP/transDataResponse")
    public byte[] transData(
        @WebParam(name = "db_id", targetNamespace = "")
        String dbId,
        @WebParam(name = "clientTimeZoneId", targetNamespace = "")
        String clientTimeZoneId,
        @WebParam(name = "charSet", targetNamespace = "")
        String charSet,
        @WebParam(name = "siteNum", targetNamespace = "")
        String siteNum,
        @WebParam(name = "userID", targetNamespace = "")
        String userID,
        @WebParam(name = "orgID", targetNamespace = "")
        String orgID,
        @WebParam(name = "locID", targetNamespace = "")
        String locID,
        @WebParam(name = "type", targetNamespace = "")
        String type,
        @WebParam(name = "recKey", targetNamespace = "")
        String recKey,
        @WebParam(name = "data", targetNamespace = "")
        byte[] data);

}
