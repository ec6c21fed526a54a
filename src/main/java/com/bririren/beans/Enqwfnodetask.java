/*
 * Holds one row of node-task data as a serializable bean. Each private field carries a JPA @Column
 * naming its database column, and a public getter and setter read and write it with no checks or
 * conversions. The no-argument constructor leaves every field null, so the caller fills the object
 * through the setters. Nothing derives one field from another or needs a set order of calls.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Enqwfnodetask implements Serializable {

    /**
     * Fixed at 1L, so older serialized copies still pass the version check after fields change,
     * and a retyped field then fails only while the stream is read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey is a BigDecimal, so equals treats 5 and 5.0 as different because scale counts;
     * compareTo returns 0 for both.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The length values (8 here, 64 and 512 further down) only shape a generated schema; setOrgId
     * stores any string it is given without checking its size.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TemporalType.TIMESTAMP keeps the time of day, so a docDate of 9:30 survives a round trip
     * instead of being cut to midnight as TemporalType.DATE would do.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * The flag fields use the Character wrapper, so an unset column stays null; unboxing one into
     * a char, as in a switch on getStatusFlg(), throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "AMT_CONT_FLG")
    private Character amtContFlg;
    @Column(name = "AMT_CTRL_TYPE")
    private Character amtCtrlType;
    @Column(name = "AUTO_FLG")
    private Character autoFlg;
    @Column(name = "FUNC_ID", length = 32)
    private String funcId;
    @Column(name = "LOC_FLG")
    private Character locFlg;
    @Column(name = "MUST_FLG")
    private Character mustFlg;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * No length is given, so JPA's default of 255 applies to a generated column, unlike the 32 set
     * on nodeId below.
     */
    @Column(name = "NODE_FUNC_ID")
    private String nodeFuncId;
    @Column(name = "NODE_ID", length = 32)
    private String nodeId;
    @Column(name = "NODE_TYPE", length = 32)
    private String nodeType;
    @Column(name = "SRC_TYPE", length = 32)
    private String srcType;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    @Column(name = "TAKE_ID", length = 32)
    private String takeId;
    @Column(name = "TASK_FUNC_ID")
    private String taskFuncId;
    @Column(name = "TASK_USER_ID")
    private String taskUserId;
    @Column(name = "TYPE_ID", length = 32)
    private String typeId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WF_ID", length = 32)
    private String wfId;

    public Enqwfnodetask() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
     * this bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getAmtContFlg() {
        return amtContFlg;
    }

    public void setAmtContFlg(Character amtContFlg) {
        this.amtContFlg = amtContFlg;
    }

    public Character getAmtCtrlType() {
        return amtCtrlType;
    }

    public void setAmtCtrlType(Character amtCtrlType) {
        this.amtCtrlType = amtCtrlType;
    }

    public Character getAutoFlg() {
        return autoFlg;
    }

    public void setAutoFlg(Character autoFlg) {
        this.autoFlg = autoFlg;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public Character getLocFlg() {
        return locFlg;
    }

    public void setLocFlg(Character locFlg) {
        this.locFlg = locFlg;
    }

    public Character getMustFlg() {
        return mustFlg;
    }

    public void setMustFlg(Character mustFlg) {
        this.mustFlg = mustFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodeFuncId() {
        return nodeFuncId;
    }

    public void setNodeFuncId(String nodeFuncId) {
        this.nodeFuncId = nodeFuncId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public String getTaskFuncId() {
        return taskFuncId;
    }

    public void setTaskFuncId(String taskFuncId) {
        this.taskFuncId = taskFuncId;
    }

    public String getTaskUserId() {
        return taskUserId;
    }

    public void setTaskUserId(String taskUserId) {
        this.taskUserId = taskUserId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }
}
