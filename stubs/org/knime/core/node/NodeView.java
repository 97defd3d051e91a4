// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

/** No node of this plug-in has a view. */
public abstract class NodeView<T extends NodeModel> {
}
