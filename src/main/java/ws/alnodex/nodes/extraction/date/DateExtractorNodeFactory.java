/*
 * Gives the KNIME framework the parts of the date extractor node: a new model on each call, a
 * settings dialog, and no views.
 */
package ws.alnodex.nodes.extraction.date;

import org.knime.core.node.NodeDialogPane;
import org.knime.core.node.NodeFactory;
import org.knime.core.node.NodeView;

/**
 * <code>NodeFactory</code> for the "DateExtractor" Node.
 * 
 * 
 */
public class DateExtractorNodeFactory extends
		NodeFactory<DateExtractorNodeModel> {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DateExtractorNodeModel createNodeModel() {
		return new DateExtractorNodeModel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getNrNodeViews() {
		// createNodeView below throws for any index, which fits reporting zero views here.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public NodeView<DateExtractorNodeModel> createNodeView(final int viewIndex,
			final DateExtractorNodeModel nodeModel) {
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
		// The dialog and the model both build their settings models from the dialog's static
		// factory methods, so their config keys match.
		return new DateExtractorNodeDialog();
	}

}
