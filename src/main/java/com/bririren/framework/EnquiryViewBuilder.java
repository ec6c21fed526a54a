package com.bririren.framework;

import java.util.Properties;

import javax.swing.Action;

/**
 * A factory for building enquiry {@code View} objects.
 */
public final class EnquiryViewBuilder extends CommonViewBuilder {

        /**
         * Generic search is used.
         */
        public static final int SEARCH_STYLE_GENERIC = 0;
        /**
         * Advanced search is used.
         */
        public static final int SEARCH_STYLE_ADVANCED = 1;
        /**
         * Tabular visual style.
         */
        public static final int VISUAL_STYLE_TABLE = 0;
        /**
         * Form visual style.
         */
        public static final int VISUAL_STYLE_FORM = 1;
        /**
         * Chart visual style.
         */
        public static final int VISUAL_STYLE_CHART = 2;

        /**
         * Returns true if the compound view builds by this builder, false
         * otherwise.
         *
         * @param compoundView view to be tested
         * @return true if the compound view builds by this builder, false
         * otherwise.
         */
        public static synchronized boolean isEnquiryView(View compoundView) {
                // True only for views created by buildEnquiryView, since EnquiryView is
                // package-private.
                return compoundView instanceof EnquiryView;
        }

        /**
         * Builds a view based on specifications provided by
         * {@code enquiry} and {@code config}.
         *
         * @param enquiry specified enquiry
         * @param config configuration properties
         * @return a view
         */
        public static synchronized View buildEnquiryView(Enquiry enquiry, Properties config) {
                // The model is built from the enquiry and config and then handed to the view; each
                // call makes a new, unshared pair.
                return new EnquiryView(new EnquiryPM(enquiry, config));
        }

        /**
         * The enquiry shown by the view, or null for a view of another kind.
         */
        public static synchronized Enquiry getEnquiry(View compoundView) {
                return compoundView instanceof EnquiryView ? ((EnquiryView) compoundView).getEnquiry() : null;
        }

        /**
         * Selecting a single row of the block runs the action, when it is enabled.
         */
        public static synchronized void setSingleSelectTriggeredAction(View compoundView, Block block, Action action) {
                if (compoundView instanceof EnquiryView) {
                        ((EnquiryView) compoundView).setSingleSelectTriggeredAction(block, action);
                }
        }
}
