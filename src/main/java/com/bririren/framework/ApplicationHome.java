/*
 * Immutable: the five values are set once in the constructor and read either through plain getters
 * or by id through getContextValue, the route a block's value-context lookups take. Ids match
 * exactly and case-sensitively, and an unknown id gives null. The context name is the class's full
 * name, one constant shared by every instance.
 */
package com.bririren.framework;

import java.io.Serializable;

/**
 * The session values an application runs under: its app code, the charset (language) of the
 * user, and the location, organisation and user. Registered as a value context on every block, so
 * the ids "appCode", "charset", "locId", "orgId" and "userId" resolve anywhere in a block tree.
 */
public final class ApplicationHome implements ValueContext, Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CONTEXT_NAME_APPLICATION_HOME = ApplicationHome.class.getName();

    public static final String VALUE_ID_APP_CODE = "appCode";
    public static final String VALUE_ID_CHARSET = "charset";
    public static final String VALUE_ID_LOC_ID = "locId";
    public static final String VALUE_ID_ORG_ID = "orgId";
    public static final String VALUE_ID_USER_ID = "userId";

    private final String appCode;
    private final String charset;
    private final String locId;
    private final String orgId;
    private final String userId;

    public ApplicationHome(String appCode, String charset, String locId, String orgId, String userId) {
        this.appCode = appCode;
        this.charset = charset;
        this.locId = locId;
        this.orgId = orgId;
        this.userId = userId;
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_APPLICATION_HOME;
    }

    @Override
    public Object getContextValue(String valueId) {
        // The constants are the receivers of equals, so a null valueId falls through every branch
        // and gives null instead of throwing.
        if (VALUE_ID_APP_CODE.equals(valueId)) {
            return appCode;
        } else if (VALUE_ID_CHARSET.equals(valueId)) {
            return charset;
        } else if (VALUE_ID_LOC_ID.equals(valueId)) {
            return locId;
        } else if (VALUE_ID_ORG_ID.equals(valueId)) {
            return orgId;
        } else if (VALUE_ID_USER_ID.equals(valueId)) {
            return userId;
        } else {
            return null;
        }
    }

    public String getAppCode() {
        return appCode;
    }

    public String getCharset() {
        return charset;
    }

    public String getLocId() {
        return locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // All five values are listed, with null ones printed as "null".
        return "ApplicationHome[appCode=" + appCode + ", charset=" + charset + ", locId=" + locId
                + ", orgId=" + orgId + ", userId=" + userId + "]";
    }
}
