// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data;

/** Marker of the value interfaces that cells implement. */
public interface DataValue {
}
