/*
 * Serializable bean with twenty-six mapped columns for one row: a BigDecimal recKey, Character
 * flags for status, document status and type, user and team ids, source and target app codes and
 * document ids, and several dates. Each field is reached only through its own getter and setter,
 * which copy nothing and check nothing, so the bean is only as consistent as the code that fills
 * it. The no-argument constructor leaves everything null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Every field type is serializable too, so default Java serialization writes out the whole object.
 */
public class EpTodo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Compare recKey values with compareTo, not equals: new BigDecimal("10") and new
     * BigDecimal("10.0") are unequal under equals because their scales differ.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "AGENT_USER_ID", length = 32)
    private String agentUserId;
    @Column(name = "DOC_STATUS")
    private Character docStatus;
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    @Column(name = "FROM_USER_ID", length = 32)
    private String fromUserId;
    @Column(name = "MARKING", length = 32)
    private String marking;
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "SRC_APP_CODE", length = 32)
    private String srcAppCode;
    @Column(name = "SRC_LOC_ID", length = 8)
    private String srcLocId;
    @Column(name = "SRC_ORG_ID", length = 8)
    private String srcOrgId;
    /**
     * srcRecKey is a BigInteger, unlike the BigDecimal recKey, so matching it against a recKey
     * needs a conversion such as toBigInteger().
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "TEAM_ID", length = 32)
    private String teamId;
    @Column(name = "TEAM_USER_ID", length = 32)
    private String teamUserId;
    @Column(name = "TODO_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date todoDate;
    @Column(name = "TODO_TYPE")
    private Character todoType;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "ACK_DATE")
    private Date ackDate;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    /**
     * siteNum is an Integer and stays null until set, so arithmetic on getSiteNum() needs a null
     * check first.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "SRC_DOC_ID", length = 64)
    private String srcDocId;
    @Column(name = "TAR_APP_CODE", length = 32)
    private String tarAppCode;
    @Column(name = "TAR_DOC_DATE")
    private Date tarDocDate;
    @Column(name = "TAR_DOC_ID", length = 256)
    private String tarDocId;
    @Column(name = "TODO_ID", length = 256)
    private String todoId;
    @Column(name = "TODO_NAME", length = 256)
    private String todoName;

    public EpTodo() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public Character getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(Character docStatus) {
        this.docStatus = docStatus;
    }

    /**
     * Hands back the stored Date itself, so mutating the result with setTime also moves this
     * bean's dueDate.
     */
    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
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

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamUserId() {
        return teamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.teamUserId = teamUserId;
    }

    public Date getTodoDate() {
        return todoDate;
    }

    public void setTodoDate(Date todoDate) {
        this.todoDate = todoDate;
    }

    public Character getTodoType() {
        return todoType;
    }

    public void setTodoType(Character todoType) {
        this.todoType = todoType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getAckDate() {
        return ackDate;
    }

    public void setAckDate(Date ackDate) {
        this.ackDate = ackDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getTarAppCode() {
        return tarAppCode;
    }

    public void setTarAppCode(String tarAppCode) {
        this.tarAppCode = tarAppCode;
    }

    public Date getTarDocDate() {
        return tarDocDate;
    }

    public void setTarDocDate(Date tarDocDate) {
        this.tarDocDate = tarDocDate;
    }

    public String getTarDocId() {
        return tarDocId;
    }

    public void setTarDocId(String tarDocId) {
        this.tarDocId = tarDocId;
    }

    public String getTodoId() {
        return todoId;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public String getTodoName() {
        return todoName;
    }

    public void setTodoName(String todoName) {
        this.todoName = todoName;
    }
}
