// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

/** Thrown where a user cancels a run; the command-line start never cancels. */
public class CanceledExecutionException extends Exception {

    private static final long serialVersionUID = 1L;
}
