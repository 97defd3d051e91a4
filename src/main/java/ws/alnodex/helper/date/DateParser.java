/*
 * Builds one regular expression per date layout once, at class load, and scans free text with
 * them. findDates tries every layout at each position, keeps the longest match that toDate accepts
 * and jumps past it; toDate reads the named groups into numeric fields, rejects impossible values
 * and takes the exactness from the layout's field count.
 */
package ws.alnodex.helper.date;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the dates in free text.
 * 
 */
public class DateParser {

	/**
	 * The patterns looked for. Each one is written in the letters of its fields (YYYY year, MM or
	 * Month month, DD day, hh hour, mm minute, ss second, EEE weekday); the rest stands as it is.
	 */
	private static final String[] FORMATS = { "YYYY-MM-DDThh:mm:ss", "YYYY-MM-DD hh:mm:ss", "YYYY-MM-DDThh:mm",
			"YYYY-MM-DD hh:mm", "YYYY-MM-DD", "MM/DD/YYYY", "DD.MM.YYYY", "Month DD, YYYY", "DD Month YYYY",
			"EEE, DD Month YYYY hh:mm:ss GMT", "Month YYYY" };

	private static final String MONTHS = "JanFebMarAprMayJunJulAugSepOctNovDec";

	/** The tokens of the patterns; the arrays below give what each one matches and its field (0 for none). */
	private static final List<String> TOKEN_NAMES = Arrays.asList("EEE", "YYYY", "MM", "Month", "DD", "hh", "mm", "ss");

	private static final String[] TOKEN_REGEXES = { "(?:Mon|Tue|Wed|Thu|Fri|Sat|Sun)", "(?<f1>\\d{4})",
			"(?<f2>\\d{1,2})", "(?<f2>Jan(?:uary)?|Feb(?:ruary)?|Mar(?:ch)?|Apr(?:il)?|May|June?|July?"
					+ "|Aug(?:ust)?|Sep(?:tember)?|Oct(?:ober)?|Nov(?:ember)?|Dec(?:ember)?)",
			"(?<f3>\\d{1,2})(?:st|nd|rd|th)?", "(?<f4>\\d{1,2})", "(?<f5>\\d{2})", "(?<f6>\\d{2})" };

	/**
	 * Field 0 means matched but not stored; MM and Month share field 2, since a month comes as
	 * digits or as a name.
	 */
	private static final int[] TOKEN_FIELDS = { 0, 1, 2, 2, 3, 4, 5, 6 };

	private static final Pattern TOKENS = Pattern.compile(String.join("|", TOKEN_NAMES));

	private static final Pattern[] PATTERNS = new Pattern[FORMATS.length];

	/** The number of fields in each pattern: they are always the first ones, from the year on. */
	private static final int[] FIELD_COUNTS = new int[FORMATS.length];

	static {
		for (int i = 0; i < FORMATS.length; i++) {
			StringBuilder regex = new StringBuilder("(?<!\\w)");
			Matcher token = TOKENS.matcher(FORMATS[i]);
			int last = 0;
			while (token.find()) {
				int index = TOKEN_NAMES.indexOf(token.group());
				// Literal text between tokens is quoted, so "DD.MM.YYYY" becomes a day group, a
				// literal dot, a month group, a literal dot and a year group.
				regex.append(Pattern.quote(FORMATS[i].substring(last, token.start()))).append(TOKEN_REGEXES[index]);
				// The count is the highest field seen: 2 for "Month YYYY", 6 for the layout with
				// weekday and GMT.
				FIELD_COUNTS[i] = Math.max(FIELD_COUNTS[i], TOKEN_FIELDS[index]);
				last = token.end();
			}
			regex.append(Pattern.quote(FORMATS[i].substring(last))).append("(?!\\w)");
			PATTERNS[i] = Pattern.compile(regex.toString());
		}
	}

	private DateParser() {

	}

	/**
	 * Finds every date in the text, in text order and not overlapping; where several patterns
	 * match at one place, the longest match wins. Impossible dates (month 13, day 32) are none.
	 */
	public static List<ExtractedDate> findDates(String text) {
		List<ExtractedDate> dates = new ArrayList<ExtractedDate>();
		Matcher[] matchers = new Matcher[PATTERNS.length];
		for (int i = 0; i < PATTERNS.length; i++) {
			// Transparent bounds let the (?<!\w) lookbehind see the character before the region,
			// so "x2010-07-02" yields no date.
			matchers[i] = PATTERNS[i].matcher(text).useTransparentBounds(true);
		}
		int position = 0;
		while (position < text.length()) {
			ExtractedDate longest = null;
			int end = position;
			for (int i = 0; i < matchers.length; i++) {
				Matcher matcher = matchers[i].region(position, text.length());
				// Only a strictly longer valid match replaces the best, so ties go to the layout
				// earlier in FORMATS, and an impossible long match still leaves shorter ones a
				// chance.
				if (matcher.lookingAt() && matcher.end() > end) {
					ExtractedDate date = toDate(matcher, i);
					if (date != null) {
						longest = date;
						end = matcher.end();
					}
				}
			}
			if (longest != null) {
				dates.add(longest);
				position = end;
			} else {
				position++;
			}
		}
		return dates;
	}

	/**
	 * @return the date that the matcher found with the pattern of the index, or null where it is
	 *         impossible
	 */
	private static ExtractedDate toDate(Matcher matcher, int patternIndex) {
		int[] fields = new int[7];
		for (int field = 1; field <= FIELD_COUNTS[patternIndex]; field++) {
			String value = matcher.group("f" + field);
			// "July" starts with "Jul", at index 18 of MONTHS, giving month 18 / 3 + 1 = 7.
			fields[field] = Character.isDigit(value.charAt(0)) ? Integer.parseInt(value)
					: MONTHS.indexOf(value.substring(0, 3)) / 3 + 1;
		}
		boolean hasDay = FIELD_COUNTS[patternIndex] >= 3;
		// && binds tighter than ||, so only layouts with a day need day 1 or more; "Month YYYY"
		// leaves day 0, which passes the month-length check.
		if (fields[2] < 1 || fields[2] > 12 || hasDay && fields[3] < 1
				|| fields[3] > YearMonth.of(fields[1], fields[2]).lengthOfMonth() || fields[4] > 23
				|| fields[5] > 59 || fields[6] > 59) {
			return null;
		}
		DateExactness exactness = DateExactness.values()[FIELD_COUNTS[patternIndex] - 1];
		return new ExtractedDate(fields, exactness, FORMATS[patternIndex]);
	}

}
