/*
 * A process-wide singleton that holds a list of pushed notifications. A push appends to the list
 * under the object lock. Then, if listeners are registered, it fires a property change that
 * carries a copy of the pushed array. With no listeners, it shows each message in a dialog on the
 * event thread, marks it acknowledged and prunes the acknowledged entries. When listeners are
 * registered, entries stay in the list until removeAcknowledged finds them acknowledged.
 */
package com.bririren.framework;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Collects the notifications apps push for the user. Listeners (the shell) get a property change
 * "notifications" for each push; when nobody listens, each notification is shown in a message
 * dialog and acknowledged.
 */
public final class NotificationCenter {

    public static final String PROP_NOTIFICATIONS = "notifications";

    private static final NotificationCenter INSTANCE = new NotificationCenter();

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final List<Notification> notifications = new ArrayList<Notification>();

    private NotificationCenter() {
    }

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void pushNotification(final Notification[] pushedNotifications) {
        if (pushedNotifications == null || pushedNotifications.length == 0) {
            return;
        }
        final boolean listened;
        // The list update and the listener check share one lock, and the event is fired after the
        // lock is released, so listener code never runs while this object is locked.
        synchronized (this) {
            notifications.addAll(Arrays.asList(pushedNotifications));
            listened = propertyChangeSupport.getPropertyChangeListeners().length != 0;
        }
        if (listened) {
            // The old value is null so the event always fires, and the clone keeps listeners from
            // changing the caller's array.
            propertyChangeSupport.firePropertyChange(PROP_NOTIFICATIONS, null, pushedNotifications.clone());
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                for (Notification notification : pushedNotifications) {
                    // Empty or null messages are acknowledged without a dialog.
                    if (notification.getMessage() == null || notification.getMessage().isEmpty()) {
                        notification.setAcknowledged(true);
                        continue;
                    }
                    JOptionPane.showMessageDialog(null, notification.getMessage(), notification.getTitle(),
                            notification.getType() == 0 ? JOptionPane.INFORMATION_MESSAGE : notification.getType());
                    notification.setAcknowledged(true);
                }
                // Runs after all the dialogs have closed, since showMessageDialog blocks, and it
                // removes every acknowledged entry, not only these ones.
                removeAcknowledged();
            }
        });
    }

    public synchronized Notification[] getNotifications() {
        return notifications.toArray(new Notification[0]);
    }

    public synchronized void removeAcknowledged() {
        // Walks backwards so that removing by index does not skip the entry that follows.
        for (int i = notifications.size() - 1; i >= 0; i--) {
            if (notifications.get(i).isAcknowledged()) {
                notifications.remove(i);
            }
        }
    }
}
