// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

/** Progress has no display and a run is never canceled from the command line. */
public class ExecutionMonitor {

    public void setProgress(final double progress) {
    }

    public void setProgress(final double progress, final String message) {
    }

    public void setProgress(final String message) {
    }

    public void checkCanceled() throws CanceledExecutionException {
    }
}
