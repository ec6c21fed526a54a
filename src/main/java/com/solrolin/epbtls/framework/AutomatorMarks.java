package com.solrolin.epbtls.framework;

/**
 * @see com.solrolin.epbtls.framework.automator.AutomatorMarks
 * @deprecated Use {@link com.solrolin.epbtls.framework.automator.AutomatorMarks} instead.
 */
@Deprecated
public class AutomatorMarks extends com.solrolin.epbtls.framework.automator.AutomatorMarks {}
