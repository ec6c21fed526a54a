/*
 * A callback that is told which searching block and criteria became current.
 */
package com.bririren.framework;

interface MasterPMListener {

    public void searchingBlockSwitched(BlockFullPM searchingBlockFullPM, CriteriaPM searchingBlockCriteriaPM);
}
