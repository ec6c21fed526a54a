/*
 * Holds one row of column values as a plain serializable bean. Each private field is tied by a JPA
 * @Column annotation to a column name and, for most strings, a maximum length, and is reached only
 * through its own getter and setter. The class has no @Entity or @Id annotation and no logic of
 * its own, so nothing here reads the annotations, validates values or links one field to another.
 * Code elsewhere fills an instance through the setters and reads it back through the getters, in
 * any order. Every field starts null after construction and stays null until set, so each reader
 * must be ready for null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Neither equals nor hashCode is overridden, so two instances holding the same recKey and values
 * are still different keys in a HashSet or HashMap; only the same object reference compares equal.
 */
public class Enqojobrpt implements Serializable {

    /**
     * Fixing the UID at 1 stops Java serialization from rejecting a stream written before a field
     * was added or removed: on reading, a field missing from the stream comes back null and a
     * field no longer declared is skipped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal equality also compares scale, so a key held as 5 and one held as 5.0 are not
     * equal under equals; compareTo returns 0 for that pair and is the way to match keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The setters do not enforce the declared lengths: a 10-character ORG_ID is stored as given,
     * and only whatever writes it to the 8-character column would reject or cut it.
     */
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "DOC_ID", length = 64)
    private String docId;
    /**
     * TIMESTAMP keeps both the date and the time of day of DOC_DATE when a JPA mapping applies
     * this annotation.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    /**
     * Flag columns such as STATUS_FLG use the boxed Character rather than char, so a missing value
     * stays null instead of becoming the char default of zero.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ATTN_TO", length = 256)
    private String attnTo;
    @Column(name = "BOX_TYPE")
    private Character boxType;
    @Column(name = "CUST_ID", length = 16)
    private String custId;
    @Column(name = "CUST_SUPPLY_FRAME")
    private Character custSupplyFrame;
    @Column(name = "CUST_SUPPLY_LENS")
    private Character custSupplyLens;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    /**
     * No length is given for DOMINANT_EYE, nor for the frame material, frame shape, prism and
     * shift direction columns, so JPA's default of 255 applies to them if a schema is generated
     * from these annotations.
     */
    @Column(name = "DOMINANT_EYE")
    private String dominantEye;
    @Column(name = "EMP_ID", length = 32)
    private String empId;
    /**
     * END_EMP_ID and START_EMP_ID allow 64 characters while EMP_ID allows 32, so a value copied
     * from either into empId can exceed EMP_ID's declared length.
     */
    @Column(name = "END_EMP_ID", length = 64)
    private String endEmpId;
    @Column(name = "END_USER_ID", length = 64)
    private String endUserId;
    @Column(name = "FRAME_MATERIAL")
    private String frameMaterial;
    @Column(name = "FRAME_RECEIVE_USER_ID", length = 64)
    private String frameReceiveUserId;
    @Column(name = "FRAME_SHAPE")
    private String frameShape;
    @Column(name = "FRAME_STATUS", length = 256)
    private String frameStatus;
    @Column(name = "FRAME_TYPE")
    private Character frameType;
    /**
     * Left and right prism and shift values are separate fields with no link between them; setting
     * a left value never touches the matching right one, so code filling both sides sets all six
     * fields.
     */
    @Column(name = "LEFT_PRISM1_DIR")
    private String leftPrism1Dir;
    @Column(name = "LEFT_PRISM2_DIR")
    private String leftPrism2Dir;
    @Column(name = "LEFT_SHIFT_DIRECTION")
    private String leftShiftDirection;
    @Column(name = "LENS_RECEIVE_USER_ID", length = 64)
    private String lensReceiveUserId;
    @Column(name = "LENS_STATUS", length = 256)
    private String lensStatus;
    @Column(name = "LENS_TYPE")
    private Character lensType;
    @Column(name = "OJOB_COMPLETE_USER_ID", length = 64)
    private String ojobCompleteUserId;
    @Column(name = "OJOB_STATUS")
    private Character ojobStatus;
    @Column(name = "OPT_ID", length = 32)
    private String optId;
    @Column(name = "ORDER_TYPE", length = 256)
    private String orderType;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "RIGHT_PRISM1_DIR")
    private String rightPrism1Dir;
    @Column(name = "RIGHT_PRISM2_DIR")
    private String rightPrism2Dir;
    @Column(name = "RIGHT_SHIFT_DIRECTION")
    private String rightShiftDirection;
    @Column(name = "ROUTE_ID", length = 32)
    private String routeId;
    @Column(name = "SALESCAT1_ID", length = 32)
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID", length = 32)
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID", length = 32)
    private String salescat3Id;
    @Column(name = "SALETYPE_ID", length = 32)
    private String saletypeId;
    @Column(name = "START_EMP_ID", length = 64)
    private String startEmpId;
    @Column(name = "START_USER_ID", length = 64)
    private String startUserId;
    /**
     * USER_ID allows 32 characters, half the 64 given to START_USER_ID, END_USER_ID and the
     * receive and complete user id columns.
     */
    @Column(name = "USER_ID", length = 32)
    private String userId;

    /**
     * The only constructor takes no arguments and sets nothing, so a new instance has every field
     * null until the setters fill it.
     */
    public Enqojobrpt() {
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
     * Returns the stored Date object, not a copy, so a caller that calls setTime on the result
     * changes this bean's docDate too.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps a reference to the caller's Date; later changes the caller makes to that object show
     * up through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns null when no flag was set; assigning the result to a char unboxes it and throws
     * NullPointerException in that case.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public Character getBoxType() {
        return boxType;
    }

    public void setBoxType(Character boxType) {
        this.boxType = boxType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Character getCustSupplyFrame() {
        return custSupplyFrame;
    }

    public void setCustSupplyFrame(Character custSupplyFrame) {
        this.custSupplyFrame = custSupplyFrame;
    }

    public Character getCustSupplyLens() {
        return custSupplyLens;
    }

    public void setCustSupplyLens(Character custSupplyLens) {
        this.custSupplyLens = custSupplyLens;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDominantEye() {
        return dominantEye;
    }

    public void setDominantEye(String dominantEye) {
        this.dominantEye = dominantEye;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEndEmpId() {
        return endEmpId;
    }

    public void setEndEmpId(String endEmpId) {
        this.endEmpId = endEmpId;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public String getFrameMaterial() {
        return frameMaterial;
    }

    public void setFrameMaterial(String frameMaterial) {
        this.frameMaterial = frameMaterial;
    }

    public String getFrameReceiveUserId() {
        return frameReceiveUserId;
    }

    public void setFrameReceiveUserId(String frameReceiveUserId) {
        this.frameReceiveUserId = frameReceiveUserId;
    }

    public String getFrameShape() {
        return frameShape;
    }

    public void setFrameShape(String frameShape) {
        this.frameShape = frameShape;
    }

    public String getFrameStatus() {
        return frameStatus;
    }

    public void setFrameStatus(String frameStatus) {
        this.frameStatus = frameStatus;
    }

    public Character getFrameType() {
        return frameType;
    }

    public void setFrameType(Character frameType) {
        this.frameType = frameType;
    }

    public String getLeftPrism1Dir() {
        return leftPrism1Dir;
    }

    public void setLeftPrism1Dir(String leftPrism1Dir) {
        this.leftPrism1Dir = leftPrism1Dir;
    }

    public String getLeftPrism2Dir() {
        return leftPrism2Dir;
    }

    public void setLeftPrism2Dir(String leftPrism2Dir) {
        this.leftPrism2Dir = leftPrism2Dir;
    }

    public String getLeftShiftDirection() {
        return leftShiftDirection;
    }

    public void setLeftShiftDirection(String leftShiftDirection) {
        this.leftShiftDirection = leftShiftDirection;
    }

    public String getLensReceiveUserId() {
        return lensReceiveUserId;
    }

    public void setLensReceiveUserId(String lensReceiveUserId) {
        this.lensReceiveUserId = lensReceiveUserId;
    }

    public String getLensStatus() {
        return lensStatus;
    }

    public void setLensStatus(String lensStatus) {
        this.lensStatus = lensStatus;
    }

    public Character getLensType() {
        return lensType;
    }

    public void setLensType(Character lensType) {
        this.lensType = lensType;
    }

    public String getOjobCompleteUserId() {
        return ojobCompleteUserId;
    }

    public void setOjobCompleteUserId(String ojobCompleteUserId) {
        this.ojobCompleteUserId = ojobCompleteUserId;
    }

    /**
     * Comparing the result with a char literal using == unboxes it and throws NullPointerException
     * when no status was set, whereas calling equals on a boxed literal just returns false.
     */
    public Character getOjobStatus() {
        return ojobStatus;
    }

    public void setOjobStatus(Character ojobStatus) {
        this.ojobStatus = ojobStatus;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRightPrism1Dir() {
        return rightPrism1Dir;
    }

    public void setRightPrism1Dir(String rightPrism1Dir) {
        this.rightPrism1Dir = rightPrism1Dir;
    }

    public String getRightPrism2Dir() {
        return rightPrism2Dir;
    }

    public void setRightPrism2Dir(String rightPrism2Dir) {
        this.rightPrism2Dir = rightPrism2Dir;
    }

    public String getRightShiftDirection() {
        return rightShiftDirection;
    }

    public void setRightShiftDirection(String rightShiftDirection) {
        this.rightShiftDirection = rightShiftDirection;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     * SALESCAT1_ID to SALESCAT3_ID are independent 32-character fields; nothing here orders them
     * or checks one against another.
     */
    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getStartEmpId() {
        return startEmpId;
    }

    public void setStartEmpId(String startEmpId) {
        this.startEmpId = startEmpId;
    }

    public String getStartUserId() {
        return startUserId;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the value unchanged, null included; like every setter here it neither trims it nor
     * checks the 32-character USER_ID length.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
