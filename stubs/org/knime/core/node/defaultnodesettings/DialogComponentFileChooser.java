// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.node.defaultnodesettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import org.knime.core.data.DataTableSpec;

/** A path field and a button that opens a file chooser showing files with the given extensions. */
public class DialogComponentFileChooser extends DialogComponent {

    private final SettingsModelString m_model;

    private final JTextField m_path = new JTextField(30);

    /** The history of chosen files that historyID names is not kept here. */
    public DialogComponentFileChooser(final SettingsModelString model, final String historyID,
            final String... validExtensions) {
        super(model);
        m_model = model;
        JButton browse = new JButton("Browse...");
        browse.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                JFileChooser chooser = new JFileChooser(m_path.getText());
                chooser.setFileFilter(new FileFilter() {
                    @Override
                    public boolean accept(final File file) {
                        for (String extension : validExtensions) {
                            // Each argument is matched as a single suffix, whereas the platform's
                            // chooser also splits an argument at '|' into several extensions.
                            if (file.getName().endsWith(extension)) {
                                return true;
                            }
                        }
                        return file.isDirectory();
                    }

                    @Override
                    public String getDescription() {
                        return String.join(", ", validExtensions);
                    }
                });
                if (chooser.showOpenDialog(m_path) == JFileChooser.APPROVE_OPTION) {
                    m_path.setText(chooser.getSelectedFile().getPath());
                }
            }
        });
        getComponentPanel().add(m_path);
        getComponentPanel().add(browse);
    }

    @Override
    void updateComponent(final DataTableSpec[] specs) {
        m_path.setText(m_model.getStringValue());
    }

    @Override
    void updateModel() {
        m_model.setStringValue(m_path.getText().isEmpty() ? null : m_path.getText());
    }
}
