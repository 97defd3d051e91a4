// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import java.util.Collections;

import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.DataValue;

/** A combo box of the input spec's columns that are compatible with one of the value classes. */
public class DialogComponentColumnNameSelection extends DialogComponentStringSelection {

    private final int m_specIndex;

    private final Class<? extends DataValue>[] m_classes;

    @SafeVarargs
    public DialogComponentColumnNameSelection(final SettingsModelString model, final String label,
            final int specIndex, final Class<? extends DataValue>... classes) {
        super(model, label, Collections.<String>emptyList());
        m_specIndex = specIndex;
        m_classes = classes;
    }

    @Override
    void updateComponent(final DataTableSpec[] specs) {
        m_comboBox.removeAllItems();
        for (DataColumnSpec column : specs[m_specIndex]) {
            for (Class<? extends DataValue> valueClass : m_classes) {
                if (column.getType().isCompatible(valueClass)) {
                    m_comboBox.addItem(column.getName());
                    break;
                }
            }
        }
        super.updateComponent(specs);
    }
}
