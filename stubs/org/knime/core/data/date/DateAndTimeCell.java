// Stand-in for the KNIME API (host program): only what the plug-in calls.
package org.knime.core.data.date;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;

/** A date, or a date and time; the month is 0-based as in java.util.Calendar. */
public class DateAndTimeCell extends DataCell {

    public static final DataType TYPE = DataType.getType(DateAndTimeCell.class);

    private final String m_iso;

    public DateAndTimeCell(final int year, final int month, final int dayOfMonth) {
        m_iso = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    public DateAndTimeCell(final int year, final int month, final int dayOfMonth, final int hourOfDay,
            final int minute, final int second) {
        m_iso = String.format("%04d-%02d-%02dT%02d:%02d:%02d", year, month + 1, dayOfMonth, hourOfDay, minute,
                second);
    }

    @Override
    public String toString() {
        return m_iso;
    }
}
