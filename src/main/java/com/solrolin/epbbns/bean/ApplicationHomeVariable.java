/*
 * Holds, as a serializable bean, the context an application runs in: its app code, charset, org,
 * location, user, employee and department ids, each with a plain getter and setter. The
 * constructor that takes an ApplicationHome copies only the first five. The employee and
 * department ids stay null until their setters are called.
 */
package com.solrolin.epbbns.bean;

import java.io.Serializable;

import com.bririren.framework.ApplicationHome;

/**
 * The home an old-face application works in: its app code, the charset of its texts, and the
 * org, location, user (and employee, department) it works for.
 */
public class ApplicationHomeVariable implements Serializable {

    private String homeAppCode;
    private String homeCharset;
    private String homeOrgId;
    private String homeLocId;
    private String homeUserId;
    private String homeEmpId;
    private String homeDeptId;

    /**
     * A no-argument constructor, so the class can be created by reflection and filled through its
     * setters, with every id starting as null.
     */
    public ApplicationHomeVariable() {
    }

    /**
     * Takes the app code, charset, org, location and user of a new-face application home.
     */
    public ApplicationHomeVariable(ApplicationHome applicationHome) {
        // A null home leaves every field null instead of failing.
        if (applicationHome != null) {
            this.homeAppCode = applicationHome.getAppCode();
            this.homeCharset = applicationHome.getCharset();
            this.homeOrgId = applicationHome.getOrgId();
            this.homeLocId = applicationHome.getLocId();
            this.homeUserId = applicationHome.getUserId();
        }
    }

    public String getHomeAppCode() {
        return homeAppCode;
    }

    public void setHomeAppCode(String homeAppCode) {
        this.homeAppCode = homeAppCode;
    }

    public String getHomeCharset() {
        return homeCharset;
    }

    public void setHomeCharset(String homeCharset) {
        this.homeCharset = homeCharset;
    }

    public String getHomeOrgId() {
        return homeOrgId;
    }

    public void setHomeOrgId(String homeOrgId) {
        this.homeOrgId = homeOrgId;
    }

    public String getHomeLocId() {
        return homeLocId;
    }

    public void setHomeLocId(String homeLocId) {
        this.homeLocId = homeLocId;
    }

    public String getHomeUserId() {
        return homeUserId;
    }

    public void setHomeUserId(String homeUserId) {
        this.homeUserId = homeUserId;
    }

    public String getHomeEmpId() {
        return homeEmpId;
    }

    public void setHomeEmpId(String homeEmpId) {
        this.homeEmpId = homeEmpId;
    }

    public String getHomeDeptId() {
        return homeDeptId;
    }

    public void setHomeDeptId(String homeDeptId) {
        this.homeDeptId = homeDeptId;
    }

    @Override
    public String toString() {
        // The employee and department ids are not part of this text.
        return "ApplicationHomeVariable[appCode=" + homeAppCode + ", charset=" + homeCharset + ", orgId=" + homeOrgId
                + ", locId=" + homeLocId + ", userId=" + homeUserId + "]";
    }
}
