/*
 * Keeps the single pool of open applications in opening order and tells registered listeners when
 * one is opened, closed or activated. Applications are built by an ApplicationBuilder whose class
 * name comes from a system property, either on a worker thread behind a modal progress dialog or
 * entirely in the background. Closing goes through closeApplication, which may ask the user to
 * confirm, then closes the application, drops it from the pool and fires the closed event.
 * openApplication refuses new openings once the pool holds as many applications as the static
 * limit.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ApplicationPool {
	/**
	 * System property naming the ApplicationBuilder class, which is instantiated by reflection for
	 * each build.
	 */
	public static final String APPLICATION_BUILDER_CLASS_NAME = "applicationBuilderClassName";

	public static synchronized ApplicationPool getInstance() {
		return INSTANCE;
	}

	public static synchronized void cleanup() {
		if(null == INSTANCE) return;
		// Calls close(0) directly, so nothing prompts, and the pool and listeners are cleared
		// without firing closed events.
		for(Application pooledApplication : INSTANCE.pooledApplications)
			pooledApplication.close(0);
		INSTANCE.pooledApplications.clear();
		INSTANCE.applicationPoolListeners.clear();
	}
	
	/**
	 * The most applications the pool keeps open at once; 0 or less means no limit. When the limit
	 * is reached, opening another application is refused with a message.
	 */
	public static synchronized void setMaxOpenApps(int maxOpenApps) {
		ApplicationPool.maxOpenApps = maxOpenApps;
	}

	public static synchronized int getMaxOpenApps() {
		return maxOpenApps;
	}

	public final void addApplicationPoolListener(ApplicationPoolListener applicationPoolListener) {
		// Listeners are kept in a plain list, so one added twice is notified twice.
		applicationPoolListeners.add(applicationPoolListener);
	}
	
	/**
	 * Builds the application on a new thread with no progress dialog, and the caller gets no
	 * result. Pooling, the optional initial action and the opened event are then passed to the
	 * event dispatch thread.
	 */
	public final void openApplicationInBackgroud(final String appCode, final ApplicationHome applicationHome, final ValueContext valueContext) {
    	(new Thread(new Runnable() {
			public void run() {
				final ApplicationBuilder applicationBuilder = getApplicationBuilder();
		    	if(null != applicationBuilder) {
		    		// If the builder cannot be created the thread just ends; getApplicationBuilder
		    		// has already logged the error.
		    		final Application application = applicationBuilder.buildApplication(appCode, applicationHome);
			    	if(null == application) {
				    	LOG.debug("no application instance created");
			    		return;
			    	}
			    	// Pool changes and listener events are handed to the event dispatch thread
			    	// instead of running on this worker thread.
			    	SwingUtilities.invokeLater(new Runnable() {
			    		public void run() {
			    			pooledApplications.add(application);
			    			if(null != valueContext) application.action(valueContext);
			    			fireApplicationOpened(application);
			    		}
			    	});
		    	}
	    	}
		})).
		start();
	}

	public final Application openApplication(final String appCode, final ApplicationHome applicationHome, final ValueContext valueContext) {
    	// Example: with maxOpenApps 3 and three pooled applications, the user is told the limit
    	// (3) and nothing is built.
    	if (isMaxOpenAppsReached()) {
    		JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_MAX_OPEN_APPS_REACHED") + " (" + maxOpenApps + ")",
    				bundle.getString("STRING_PREPARING_APPLICATION"), JOptionPane.INFORMATION_MESSAGE);
    		return null;
    	}
    	final JDialog progressDialog = createProgressDialog(bundle.getString("STRING_PREPARING_APPLICATION"));
    	// A one-element array lets the worker hand its result back; this method reads it after the
    	// modal dialog closes.
    	final Application []applications = new Application[1];
    	final Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					final ApplicationBuilder applicationBuilder = getApplicationBuilder();
			    	applications[0] = (null == applicationBuilder) ? null : applicationBuilder.buildApplication(appCode, applicationHome);
				}
				finally {
					// Disposing in finally closes the dialog even when building throws, so the
					// blocked setVisible call below returns.
					progressDialog.dispose();
				}
			}
		});
    	progressDialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// The worker starts only once the dialog is open, so its dispose always comes
				// after the dialog is shown.
				thread.start();
			}
		});
    	// Modal: this call blocks until the worker disposes the dialog.
    	progressDialog.setVisible(true);
    	final Application application = applications[0];
    	if(null == application) {
	    	LOG.debug("no application instance created");
    		return null;
    	}
    	// The optional initial action runs before listeners hear of the opening.
    	pooledApplications.add(application);
		if(null != valueContext) application.action(valueContext);
    	fireApplicationOpened(application);
    	return application;
	}

	public void closeApplication(final Application application, final int closeCondition) {
		//handle confirmation to close application
    	if(1 == closeCondition && application.hasUncommittedChanges()) {
    		// Only condition 1 with uncommitted changes asks; any answer but Yes cancels and
    		// leaves the application open and pooled.
    		final int decision = JOptionPane.showConfirmDialog(
				null,
				bundle.getString("MESSAGE_CONFIRM_EXIT_APPLICATION"),
				bundle.getString("STRING_EXIT_APPLICATION"),
				JOptionPane.YES_NO_OPTION
			);
			if(JOptionPane.YES_OPTION != decision) return;
    	}
    	//handle actual close
		final int closeResult = application.close(closeCondition);
		// remove reports whether the application was pooled; the closed event fires either way.
		final boolean removed = pooledApplications.remove(application);
		fireApplicationClosed(application);
		//log, for debugging
		LOG.debug("application closed: " + closeResult + 
			( 0 == closeResult ? " (fine)" : (
					1 == closeResult ? " (error)" : " (unknown)"
			))
			+ (removed ? " [and removed from pool]" : " [but not removed from pool]")
		);
	}
	
	public ValueContext activateApplication(String appCode) {
		return activateApplication(appCode, null);
	}

	public ValueContext activateApplication(String appCode, ValueContext valueContext) {
		Application targetApplication = null;
		final Application []applications = pooledApplications.toArray(new Application[0]);
		// Searches a copy from the end, so the most recently opened application with the code wins
		// when several are pooled.
		for(int i = applications.length - 1; i >= 0; i--) {
			final Application application = applications[i];
			if(application.getApplicationHome().getAppCode().equals(appCode)) {
				targetApplication = application;
				break;
			}
		}
		Arrays.fill(applications, null);
		if(null == targetApplication) return null;
		// The value context, possibly null, goes to the application's action; its response is
		// returned after listeners are told of the activation.
		final ValueContext response = targetApplication.action(valueContext);
		activateApplication(targetApplication);
		return response;
	}

	public void activateApplication(Application application) {
		fireApplicationActivated(application);
	}
	
	/**
	 * Closes every pooled application with the app code, without asking; used before a
	 * single-instance application is opened again.
	 */
	public void closeApplications(String appCode) {
		// Works on a copy because closeApplication removes entries from the pool while this loop
		// runs.
		final Application []applications = pooledApplications.toArray(new Application[0]);
		for (Application application : applications) {
			if (application.getApplicationHome() != null && appCode != null
					&& appCode.equals(application.getApplicationHome().getAppCode())) {
				// Condition 0 skips the confirmation dialog.
				closeApplication(application, 0);
			}
		}
		Arrays.fill(applications, null);
	}

	/**
	 * Builds an application that creates records for another screen (an application implementing
	 * Creator), outside the pool: it is not shown in the shell, and the caller closes it. Gives
	 * null when no such application can be built.
	 */
	public Application getCreatorApplication(String appCode, ApplicationHome applicationHome, ValueContext valueContext) {
		// Builds on the calling thread, with no progress dialog, limit check or pooling.
		final ApplicationBuilder applicationBuilder = getApplicationBuilder();
		if (null == applicationBuilder) {
			return null;
		}
		final Application application = applicationBuilder.buildApplication(appCode, applicationHome);
		if (null == application) {
			LOG.debug("no creator application instance created");
			return null;
		}
		if (!(application instanceof Creator)) {
			LOG.debug("application is not a creator: " + appCode);
			// A built application that is not a Creator is closed at once instead of being handed
			// out.
			application.close(0);
			return null;
		}
		if (null != valueContext) {
			application.action(valueContext);
		}
		return application;
	}

	public boolean containsApplication(String appCode) {
		for(Application pooledApplication : pooledApplications)
			if(pooledApplication.getApplicationHome().getAppCode().equals(appCode)) return true;
		return false;
	}

	/**
	 * Private, so INSTANCE is the only pool.
	 */
	private ApplicationPool() {}

	private boolean isMaxOpenAppsReached() {
		return maxOpenApps > 0 && pooledApplications.size() >= maxOpenApps;
	}

	@SuppressWarnings("unchecked")
	private ApplicationBuilder getApplicationBuilder() {
    	try {
			// With the property unset Class.forName gets null and throws; that and any
			// instantiation failure are logged and give null.
			final Class applicationBuilderClass = Class.forName(System.getProperty(APPLICATION_BUILDER_CLASS_NAME));
			return (ApplicationBuilder)applicationBuilderClass.newInstance();
		}
		catch(Exception ex) {
			LOG.error("error getting application builder", ex);
			return null;
		}
	}
	
	private JDialog createProgressDialog(final String title) {
    	final JProgressBar progressBar = new JProgressBar();
    	progressBar.setPreferredSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        progressBar.setIndeterminate(true);
        final JDialog progressDialog = new JDialog((Frame)null, title, true);
        progressDialog.getContentPane().add(progressBar);
        progressDialog.pack();
        progressDialog.setLocationRelativeTo(null);
        // The user cannot close the dialog; only the worker's dispose ends it.
        progressDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        return progressDialog;
	}

	private void fireApplicationOpened(Application openedApplication) {
		// Listeners are called in registration order on the caller's thread.
		for(ApplicationPoolListener applicationPoolListener : applicationPoolListeners)
			applicationPoolListener.applicationOpened(openedApplication);
	}
	
	private void fireApplicationClosed(Application closedApplication) {
		for(ApplicationPoolListener applicationPoolListener : applicationPoolListeners)
			applicationPoolListener.applicationClosed(closedApplication);
	}

	private void fireApplicationActivated(Application activatedApplication) {
		for(ApplicationPoolListener applicationPoolListener : applicationPoolListeners)
			applicationPoolListener.applicationActivated(activatedApplication);
	}

	private static final Log LOG = LogFactory.getLog(ApplicationPool.class);
	private static final ApplicationPool INSTANCE = new ApplicationPool();
	private static final int DIALOG_WIDTH = 200;
	private static final int DIALOG_HEIGHT = 25;
	/**
	 * Starts at 0, so no limit applies until setMaxOpenApps is called.
	 */
	private static int maxOpenApps = 0;
	
	private final ResourceBundle bundle = BundleGetter.getBundle();
	private final List<ApplicationPoolListener> applicationPoolListeners = new ArrayList<ApplicationPoolListener>();
	/**
	 * Insertion-ordered set: iteration follows opening order, and one instance is never pooled
	 * twice.
	 */
	private final LinkedHashSet<Application> pooledApplications = new LinkedHashSet<Application>();
}
