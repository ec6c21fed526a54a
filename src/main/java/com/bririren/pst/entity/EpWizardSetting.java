/*
 * Holds one wizard setting row: a 32-character SET_ID and a SET_NAME and SET_STRING of up to 256
 * characters each, plus REC_KEY and TIME_STAMP. Values are stored exactly as given; the class
 * neither parses SET_STRING nor relates it to SET_NAME.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpWizardSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    /**
     * The same 32-character SET_ID column as in EpWizardSettingLang.
     */
    @Column(name = "SET_ID", length = 32)
    private String setId;
    @Column(name = "SET_NAME", length = 256)
    private String setName;
    /**
     * A plain String; callers must handle any structure inside it.
     */
    @Column(name = "SET_STRING", length = 256)
    private String setString;

    public EpWizardSetting() {
    }

    public EpWizardSetting(BigDecimal recKey) {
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

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public String getSetString() {
        return setString;
    }

    public void setSetString(String setString) {
        this.setString = setString;
    }
}
