/*
 * Connects the HTML parser node to the framework, creating a fresh model and its dialog on each
 * call. The node declares no views.
 */
package ws.alnodex.nodes.retrieval.parser;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <p>
 * A factory for the <em>parser node</em>.
 * </p>
 * 
 */
@Deprecated
public class NekoHtmlParserNodeFactory extends NodeFactory<NekoHtmlParserNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public NekoHtmlParserNodeModel createNodeModel() {
        return new NekoHtmlParserNodeModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNrNodeViews() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeView<NekoHtmlParserNodeModel> createNodeView(final int viewIndex, final NekoHtmlParserNodeModel nodeModel) {
        // With zero views reported there is no valid index, so any call throws
        // UnsupportedOperationException rather than returning a view.
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        return new NekoHtmlParserNodeDialog();
    }

}
