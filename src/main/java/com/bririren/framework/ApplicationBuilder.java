package com.bririren.framework;

/**
 * Factory that the pool loads by class name to create an application for an app code.
 */
public abstract class ApplicationBuilder {

	/**
	 * Builds the application for the app code, or gives null; the user's roles are checked unless
	 * bypassRoleControl is set.
	 */
	public abstract Application buildApplication(String appCode, ApplicationHome applicationHome, boolean bypassRoleControl);

	public Application buildApplication(String appCode, ApplicationHome applicationHome) {
		return buildApplication(appCode, applicationHome, false);
	}
}
