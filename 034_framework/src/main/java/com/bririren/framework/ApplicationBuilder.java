package com.bririren.framework;

/**
 * Factory that the pool loads by class name to create an application for an app code.
 */
public abstract class ApplicationBuilder {
	public abstract Application buildApplication(String appCode, ApplicationHome applicationHome);
}
