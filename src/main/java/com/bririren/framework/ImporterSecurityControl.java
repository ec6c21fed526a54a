/*
 * Security policy used while importing, wrapping an optional inner SecurityControl. Inserting,
 * exporting, configuring required fields and post-appending are always refused, and removing
 * blocks or rows is always allowed, whatever the inner control says. Update and view checks, both
 * per block and per field, are passed to the inner control, and are allowed when there is none.
 */
package com.bririren.framework;

class ImporterSecurityControl implements SecurityControl
    {
        /**
         * May be null; every delegating method checks it, so without a wrapped control those
         * checks return true.
         */
        private final SecurityControl embeddedSecurityControl;

        @Override
        public boolean isInsertAllowed(Block block)
            {
                return false;
            }

        @Override
        public boolean isRemoveAllowed(Block block)
            {
                return true;
            }

        @Override
        public boolean isRemoveRowAllowed(Block block, Object rowObject)
            {
                return true;
            }

        @Override
        public boolean isUpdateAllowed(Block block)
            {
                return embeddedSecurityControl != null ? embeddedSecurityControl.isUpdateAllowed(block) : true;
            }

        @Override
        public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName)
            {
                return embeddedSecurityControl != null ? embeddedSecurityControl.isUpdateFieldAllowed(block, rowObject, fieldName) : true;
            }

        @Override
        public boolean isViewAllowed(Block block)
            {
                return embeddedSecurityControl != null ? embeddedSecurityControl.isViewAllowed(block) : true;
            }

        @Override
        public boolean isViewFieldAllowed(Block block, String fieldName)
            {
                return embeddedSecurityControl != null ? embeddedSecurityControl.isViewFieldAllowed(block, fieldName) : true;
            }

        @Override
        public boolean isExportAllowed(Block block)
            {
                return false;
            }

        @Override
        public boolean isConfigRequiredFieldAllowed(Block block)
            {
                return false;
            }

        @Override
        public boolean isPostAppendAllowed(Block block)
            {
                return false;
            }

        /**
         * Does not forward cleanup to the wrapped control.
         */
        @Override
        public void cleanup()
            {
                // do nothing
            }

        public ImporterSecurityControl(SecurityControl securityControl)
            {
                embeddedSecurityControl = securityControl;
            }
    }
