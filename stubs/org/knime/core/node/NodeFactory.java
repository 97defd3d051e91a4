// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node;

/** The class that the platform finds through plugin.xml and asks for a node's parts. */
public abstract class NodeFactory<T extends NodeModel> {

    public abstract T createNodeModel();

    public abstract int getNrNodeViews();

    public abstract NodeView<T> createNodeView(int viewIndex, T nodeModel);

    public abstract boolean hasDialog();

    public abstract NodeDialogPane createNodeDialogPane();
}
