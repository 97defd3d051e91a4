/*
 * Gives the KNIME framework the parts of the NER node: a new AlnodexNerNodeModel on each call, a
 * dialog, and no views.
 */
package ws.alnodex.nodes.preprocessing.nlp.ner;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "AlnodexNamedEntityRecognition" Node.
 * 
 */
public class AlnodexNerNodeFactory extends NodeFactory<AlnodexNerNodeModel> {

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public AlnodexNerNodeModel createNodeModel() {
        return new AlnodexNerNodeModel();
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public int getNrNodeViews() {
        // createNodeView below throws for any index, which fits reporting zero views.
        return 0;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public NodeView<AlnodexNerNodeModel> createNodeView(final int viewIndex, final AlnodexNerNodeModel nodeModel) {
        throw new UnsupportedOperationException();
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public boolean hasDialog() {
        return true;
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public NodeDialogPane createNodeDialogPane() {
        // The dialog's static factories also supply the model's settings, which keeps their keys
        // the same.
        return new AlnodexNerNodeDialog();
    }

}
