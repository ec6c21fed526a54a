package com.solrolin.epbtls.framework;

/**
 * The earlier name of the application builder: a launch that names
 * "com.solrolin.epbtls.framework.DefaultApplicationPool" as applicationBuilderClassName gets the
 * same builder as DefaultApplicationBuilder.
 */
public class DefaultApplicationPool extends DefaultApplicationBuilder {
}
