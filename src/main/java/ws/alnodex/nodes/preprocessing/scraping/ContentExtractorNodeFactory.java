/*
 * Wires the content extractor node into the framework: each call creates a fresh model, and the
 * dialog edits the same extractor and input column settings the model reads. The node offers no
 * views.
 */
package ws.alnodex.nodes.preprocessing.scraping;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <p>
 * A factory for the content extractor node.
 * </p>
 * 
 */
public class ContentExtractorNodeFactory extends NodeFactory<ContentExtractorNodeModel> {

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentExtractorNodeModel createNodeModel() {
        return new ContentExtractorNodeModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNrNodeViews() {
        // With zero views there is no valid view index, so createNodeView returns null.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NodeView<ContentExtractorNodeModel> createNodeView(final int viewIndex, final ContentExtractorNodeModel nodeModel) {
        return null;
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
        return new ContentExtractorNodeDialog();
    }

}
