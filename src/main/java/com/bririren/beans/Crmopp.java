package com.bririren.beans;

import java.io.Serializable;
import javax.persistence.Column;

/**
 * The row of table CRMOPP as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Crmopp}, whose columns it inherits.
 */
public class Crmopp extends com.bririren.pst.entity.Crmopp implements Serializable {
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "DEPT_ID", length = 16)
    private String deptId;
    @Column(name = "LEADCLOSE_ID", length = 32)
    private String leadcloseId;
    @Column(name = "LEADSTAGE_ID", length = 32)
    private String leadstageId;
    @Column(name = "PROJ_ID", length = 16)
    private String projId;
    @Column(name = "STATE_ID")
    private String stateId;

    private static final long serialVersionUID = 1L;

    public Crmopp() {
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getLeadcloseId() {
        return leadcloseId;
    }

    public void setLeadcloseId(String leadcloseId) {
        this.leadcloseId = leadcloseId;
    }

    public String getLeadstageId() {
        return leadstageId;
    }

    public void setLeadstageId(String leadstageId) {
        this.leadstageId = leadstageId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }
}
