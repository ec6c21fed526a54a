/*
 * Carries one bulletin's display fields as a plain serializable bean. Every field is a reference
 * or boxed type, so null means not loaded. The getters and setters pass values through without
 * checks or copies, and createDate is returned as the same Date object, so changing it changes the
 * bean. Nothing links the id fields to their name fields.
 */
package com.bririren.start;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * What the preview pane of the bulletin card shows of the selected bulletin: its subject and
 * content, the organisation it is posted for, its type, who posted it and when. Filled by
 * BulletinPreviewBufferingThread, never stored.
 */
public class BulletinPreview implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The bulletin's key, kept exact as BigDecimal.
     */
    private BigDecimal recKey;
    /**
     * The organisation id and name are set separately and are not checked against each other.
     */
    private String orgId;
    private String orgName;
    private String type;
    private String subject;
    private String content;
    /**
     * The user id and display name are separate fields; setting one does not update the other.
     */
    private String createUserId;
    private String createUserName;
    /**
     * A mutable Date stored by reference.
     */
    private Date createDate;
    /**
     * A boxed flag, so null is allowed and stays distinct from any flag character.
     */
    private Character statusFlg;

    /**
     * Leaves every field null until the setters fill it.
     */
    public BulletinPreview() {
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        // Stores the caller's Date itself; later changes to that object show through here.
        this.createDate = createDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}
