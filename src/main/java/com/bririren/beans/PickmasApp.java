/*
 * Holds one record of fourteen columns as plain mutable fields, each tagged with the database
 * column it mirrors and, for text, a maximum length. There is no logic: a caller fills fields
 * through the setters in any order and reads them back through the getters, and every field is
 * null until set. The class has javax.persistence column annotations but no entity annotation, so
 * it declares no table or identity of its own.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class PickmasApp implements Serializable {

    /**
     * Fixed at 1 for Java serialization: adding a field still lets older serialized forms be read,
     * with the new field left null, but removing or retyping a field can break reading them.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The lengths in these annotations are metadata only; setOrgId stores a nine-character value
     * unchanged, because no setter here checks length.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * DOC_DATE is the only field here marked TIMESTAMP, so it is declared to keep the time of day
     * as well as the date.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Flags are boxed Character, so null means an unset flag and comparisons must allow for it;
     * this class defines no set of allowed values.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "DZONE_ID", length = 32)
    private String dzoneId;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    @Column(name = "PICK_FLG")
    private Character pickFlg;
    @Column(name = "PICK_USER_ID", length = 64)
    private String pickUserId;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    @Column(name = "WHPACKAGE_ID", length = 16)
    private String whpackageId;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * REC_KEY is a BigDecimal, so compare keys with compareTo: equals also compares scale, which
     * makes 5 and 5.0 unequal.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    public PickmasApp() {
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

    public Date getDocDate() {
        return docDate;
    }

    /**
     * The Date is stored as given, not copied, so later changes to the caller's Date object also
     * show up through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getPickFlg() {
        return pickFlg;
    }

    public void setPickFlg(Character pickFlg) {
        this.pickFlg = pickFlg;
    }

    public String getPickUserId() {
        return pickUserId;
    }

    public void setPickUserId(String pickUserId) {
        this.pickUserId = pickUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }
}
