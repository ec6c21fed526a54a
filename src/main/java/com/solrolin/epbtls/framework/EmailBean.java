/*
 * A plain data holder for one outgoing mail. The attachment list is fixed when the bean is built
 * and never changes; every other field starts unset (null, or zero for status) and is filled
 * through its setter. The dialog reads the values back through the getters, and nothing in the
 * bean checks or links them.
 */
package com.solrolin.epbtls.framework;

import java.io.File;

/**
 * One mail of the e-mail dialog: recipients, copy, subject, text, the report files to attach, the
 * sending status shown in the dialog, and the report and documents it was made for.
 */
public class EmailBean {

    /**
     * Never null and never holds a null entry, because both constructors ensure it, so callers of
     * getAttachment and getAttachments need no null checks on the elements.
     */
    private final File[] attachments;
    private String recipient;
    private String cc;
    private String subject;
    private String message;
    private int status;
    private String rptCode;
    private String docIds;
    private String docRecKeys;

    /**
     * A mail with one attachment (or none, when null).
     */
    public EmailBean(File attachment) {
        this.attachments = attachment == null ? new File[0] : new File[]{attachment};
    }

    /**
     * A mail with several attachments; null entries are left out.
     */
    public EmailBean(File[] attachments) {
        // Two passes over the input: the first counts the non-null entries so the array is sized
        // exactly, and the second copies them in order. For example, {a, null, b} gives count 2
        // and the array [a, b].
        int count = 0;
        if (attachments != null) {
            for (File attachment : attachments) {
                if (attachment != null) {
                    count++;
                }
            }
        }
        this.attachments = new File[count];
        if (attachments != null) {
            int i = 0;
            for (File attachment : attachments) {
                if (attachment != null) {
                    this.attachments[i++] = attachment;
                }
            }
        }
    }

    /**
     * The first attachment, or null when there is none.
     */
    public File getAttachment() {
        return attachments.length == 0 ? null : attachments[0];
    }

    public File[] getAttachments() {
        // Returns a copy, so a caller that changes the returned array does not change this mail's
        // attachments.
        return attachments.clone();
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
    }

    public String getDocIds() {
        return docIds;
    }

    public void setDocIds(String docIds) {
        this.docIds = docIds;
    }

    public String getDocRecKeys() {
        return docRecKeys;
    }

    public void setDocRecKeys(String docRecKeys) {
        this.docRecKeys = docRecKeys;
    }
}
