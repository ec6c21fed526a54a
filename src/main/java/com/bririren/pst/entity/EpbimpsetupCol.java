package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpbimpsetupCol implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "COL_NAME", length = 256)
    private String colName;

    @Column(name = "COL_SEQ_NO")
    private BigDecimal colSeqNo;

    @Column(name = "COL_STATUS_FLG")
    private Character colStatusFlg;

    @Column(name = "IMP_ID", length = 32)
    private String impId;
    @Column(name = "COL_DESC", length = 256)
    private String colDesc;

    public EpbimpsetupCol() {
    }

    public EpbimpsetupCol(BigDecimal recKey) {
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

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public BigDecimal getColSeqNo() {
        return colSeqNo;
    }

    public void setColSeqNo(BigDecimal colSeqNo) {
        this.colSeqNo = colSeqNo;
    }

    public Character getColStatusFlg() {
        return colStatusFlg;
    }

    public void setColStatusFlg(Character colStatusFlg) {
        this.colStatusFlg = colStatusFlg;
    }

    public String getImpId() {
        return impId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public String getColDesc() {
        return colDesc;
    }

    public void setColDesc(String colDesc) {
        this.colDesc = colDesc;
    }
}
