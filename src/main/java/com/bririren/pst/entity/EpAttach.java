/*
 * Serializable bean for an attachment record, with each field bound to a column by @Column. It
 * describes a file by several name fields and links it to a source document through an app code,
 * doc id, doc date, loc id, org id and source keys. It also carries account, project, stock, task,
 * node and workflow ids, posting keys and audit data. The class only stores and returns values: it
 * builds no paths, looks nothing up and checks no lengths. Mixed numeric types, a BigDecimal
 * record key beside BigInteger source and posting keys, mean values copied between them need
 * explicit conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class EpAttach implements Serializable {

    /**
     * Kept at 1L so streams written before fields were added or removed still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This key is a BigDecimal, while srcRecKey, srcLineRecKey and vouPostKey are BigInteger.
     * Copying a BigDecimal key into them needs toBigInteger, which drops any fraction (12.5
     * becomes 12), or toBigIntegerExact, which throws ArithmeticException for 12.5.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The account id allows 16 characters, half the width of most other ids here.
     */
    @Column(name = "ACC_ID", length = 16)
    private String accId;

    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    @Column(name = "DOCTYPE_ID", length = 32)
    private String doctypeId;

    /**
     * fileId, fileName, folderName and ftpFileName are separate strings. Nothing in this class
     * joins them into a path or keeps them consistent, so callers must set each one.
     */
    @Column(name = "FILE_ID", length = 32)
    private String fileId;

    @Column(name = "FILE_NAME", length = 256)
    private String fileName;

    @Column(name = "FOLDER_NAME", length = 256)
    private String folderName;

    @Column(name = "FTP_FILE_NAME", length = 256)
    private String ftpFileName;

    /**
     * This posting key is text of up to 256 characters, unlike vouPostKey, which is numeric. The
     * two are not interchangeable without parsing or formatting.
     */
    @Column(name = "INV_POST_KEY", length = 256)
    private String invPostKey;

    /**
     * Widest text column in the bean at 512 characters; as with every field, the setter passes
     * longer values through unchecked.
     */
    @Column(name = "NAME", length = 512)
    private String name;

    @Column(name = "NODE_ID", length = 32)
    private String nodeId;

    @Column(name = "PROJ_ID", length = 16)
    private String projId;

    @Column(name = "RPT_NAME", length = 256)
    private String rptName;

    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;

    /**
     * The source document date is a mutable Date kept by reference, so changing the object passed
     * in also changes this field.
     */
    @Column(name = "SRC_DOC_DATE")
    private Date srcDocDate;

    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;

    /**
     * BigInteger has no upper bound in Java, so only the database column limits the values that
     * can be saved.
     */
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;

    /**
     * The source location id allows 8 characters.
     */
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;

    /**
     * The source org id column allows 32 characters.
     */
    @Column(name = "SRC_ORG_ID", length = 32)
    private String srcOrgId;

    /**
     * Stored as given; this class never checks that it points to an existing row.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    @Column(name = "STK_ID", length = 32)
    private String stkId;

    @Column(name = "TASK_ID", length = 32)
    private String taskId;

    /**
     * Numeric posting key held as BigInteger, so it cannot carry a fraction; it is kept apart from
     * the text invPostKey.
     */
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;

    /**
     * Plain 32-character string; no workflow logic reads it here.
     */
    @Column(name = "WF_ID", length = 32)
    private String wfId;

    @Column(name = "CREATE_DATE")
    private Date createDate;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    public EpAttach() {
    }

    /**
     * Sets only the key; every file, source and audit field stays null until set.
     */
    public EpAttach(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getDoctypeId() {
        return doctypeId;
    }

    public void setDoctypeId(String doctypeId) {
        this.doctypeId = doctypeId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFtpFileName() {
        return ftpFileName;
    }

    public void setFtpFileName(String ftpFileName) {
        this.ftpFileName = ftpFileName;
    }

    public String getInvPostKey() {
        return invPostKey;
    }

    public void setInvPostKey(String invPostKey) {
        this.invPostKey = invPostKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRptName() {
        return rptName;
    }

    public void setRptName(String rptName) {
        this.rptName = rptName;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public Date getSrcDocDate() {
        return srcDocDate;
    }

    public void setSrcDocDate(Date srcDocDate) {
        this.srcDocDate = srcDocDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    /**
     * Returns the stored Date object itself, so a caller that modifies it changes this bean's
     * create date.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

}
