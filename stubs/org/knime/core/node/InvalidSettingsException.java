// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

public class InvalidSettingsException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidSettingsException(final String message) {
        super(message);
    }
}
