// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data.container;

import java.util.Iterator;

import org.knime.core.data.DataRow;

/** Iterates the rows of a table; close releases what the iteration holds (nothing here). */
public abstract class CloseableRowIterator implements Iterator<DataRow> {

    /**
     * Abstract in KNIME; empty here.
     */
    public void close() {
    }
}
