package com.bririren.framework;

import java.util.Properties;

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
}
