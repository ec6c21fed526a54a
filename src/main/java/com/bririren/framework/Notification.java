/*
 * Holds one message to be shown to the user, together with an optional title, a numeric type, an
 * attached object and a mutable acknowledged flag. It also serves as a ValueContext, so generic
 * code can read each field through getContextValue by one of the VALUE_ID constants. The context
 * name is the class's fully qualified name.
 */
package com.bririren.framework;

public class Notification implements ValueContext {
    @Override
    public String getConextName() {
        return CONTEXT_NAME_NOTIFICATION;
    }
    @Override
    public Object getContextValue(final String valueId) {
        // Each id is compared with equals on the constant, so a null valueId falls through to the
        // final branch and yields null.
        if (VALUE_ID_MESSAGE.equals(valueId)) {
            return message;
        } else if (VALUE_ID_TITLE.equals(valueId)) {
            return title;
        } else if (VALUE_ID_TYPE.equals(valueId)) {
            return type;
        } else if (VALUE_ID_USER_OBJECT.equals(valueId)) {
            // The type and acknowledged values come back boxed as Integer and Boolean.
            return userObject;
        } else if (VALUE_ID_ACKNOWLEDGED.equals(valueId)) {
            return acknowledged;
        } else {
            return null;
        }
    }
    /**
     * Derived from the class name, so the value is the same for every instance.
     */
    public static final String CONTEXT_NAME_NOTIFICATION = Notification.class.getName();
    public static final String VALUE_ID_MESSAGE = "message";
    public static final String VALUE_ID_TITLE = "title";
    public static final String VALUE_ID_TYPE = "type";
    public static final String VALUE_ID_USER_OBJECT = "userObject";
    public static final String VALUE_ID_ACKNOWLEDGED = "acknowledged";
    private final String message;
    private final String title;
    private final int type;
    private final Object userObject;
    /**
     * Acknowledged is the only state that changes after construction; message, title, type and
     * user object are fixed.
     */
    private boolean acknowledged = false;
    public Notification(final String message) {
        // The shorter constructors all default type to 0 and leave title and user object null
        // where not given.
        this(message, null, 0, null);
    }
    public Notification(final String message, final String title) {
        this(message, title, 0, null);
    }
    public Notification(final String message, final String title, final int type) {
        this(message, title, type, null);
    }
    public Notification(final String message, final String title, final int type, final Object userObject) {
        this.message = message;
        this.title = title;
        this.type = type;
        this.userObject = userObject;
    }
    public String getMessage() {
        return message;
    }
    public String getTitle() {
        return title;
    }
    public int getType() {
        return type;
    }
    public Object getUserObject() {
        return userObject;
    }
    public boolean isAcknowledged() {
        return acknowledged;
    }
    public void setAcknowledged(final boolean acknowledged) {
        this.acknowledged = acknowledged;
    }
}
