// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.ext.textprocessing.data;

public enum SectionAnnotation {
    /**
     * KNIME defines more annotations.
     */
    UNKNOWN
}
