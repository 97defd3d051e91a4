// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

/** Warnings go to stderr; debug messages are dropped. */
public final class NodeLogger {

    private final String m_name;

    private NodeLogger(final String name) {
        m_name = name;
    }

    public static NodeLogger getLogger(final Class<?> c) {
        return new NodeLogger(c.getSimpleName());
    }

    public void debug(final Object message) {
    }

    public void warn(final Object message) {
        System.err.println("WARN " + m_name + ": " + message);
    }

    public void warn(final Object message, final Throwable cause) {
        warn(message + " (" + cause + ")");
    }
}
