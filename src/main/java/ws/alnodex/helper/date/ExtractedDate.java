/*
 * Holds a found date as numeric fields with its layout and exactness, and prints only as many
 * fields as the exactness covers.
 */
package ws.alnodex.helper.date;

/**
 * A date found in a text, with the pattern it was written in and how exact it is.
 * 
 */
public class ExtractedDate {

	private static final String[] FIELD_FORMATS = { "%04d", "-%02d", "-%02d", "T%02d", ":%02d", ":%02d" };

	/** index 1 year, 2 month (1-12), 3 day, 4 hour, 5 minute, 6 second; fields past the exactness are 0 */
	private final int[] fields;

	private final DateExactness exactness;

	private final String format;

	/**
	 * The field array is kept as passed, not copied.
	 */
	ExtractedDate(int[] fields, DateExactness exactness, String format) {
		this.fields = fields;
		this.exactness = exactness;
		this.format = format;
	}

	/**
	 * @param field 1 year, 2 month (1-12), 3 day, 4 hour, 5 minute, 6 second
	 */
	public int get(int field) {
		return fields[field];
	}

	/**
	 * @return the pattern that the date was written in, e.g. YYYY-MM-DD
	 */
	public String getFormat() {
		return format;
	}

	public DateExactness getExactness() {
		return exactness;
	}

	/**
	 * @return the date in ISO form, as exact as it is
	 */
	@Override
	public String toString() {
		StringBuilder iso = new StringBuilder();
		for (int i = 0; i <= exactness.ordinal(); i++) {
			// Each field brings its own separator; for MINUTE, ordinal 4, the loop prints year to
			// minute, e.g. 2010-07-03T08:05, and leaves out the zero seconds.
			iso.append(String.format(FIELD_FORMATS[i], fields[i + 1]));
		}
		return iso.toString();
	}

}
