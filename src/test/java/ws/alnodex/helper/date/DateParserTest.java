/*
 * Checks DateParser's output, each date printed as its ISO form, layout and exactness.
 */
package ws.alnodex.helper.date;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DateParserTest {

    private static List<String> find(String text) {
        List<String> found = new ArrayList<String>();
        for (ExtractedDate date : DateParser.findDates(text)) {
            found.add(date + " " + date.getFormat() + " " + date.getExactness());
        }
        return found;
    }

    @Test
    public void findsEachFormatInTextOrder() {
        // The weekday layout claims all of "Fri, 02 Jul 2010 13:45:00 GMT" before "02 Jul 2010"
        // alone can match, and "Jul 3rd" shows the ordinal suffix being read.
        assertEquals("[2010-07-02T13:45:00 YYYY-MM-DDThh:mm:ss SECOND, 2010-07-03T08:05 YYYY-MM-DD hh:mm MINUTE, "
                + "2010-07-15 MM/DD/YYYY DAY, 2010-08-02 DD.MM.YYYY DAY, 2010-07-02 Month DD, YYYY DAY, "
                + "2010-07-03 Month DD, YYYY DAY, 2010-08-04 DD Month YYYY DAY, "
                + "2010-07-02T13:45:00 EEE, DD Month YYYY hh:mm:ss GMT SECOND, 2010-09 Month YYYY MONTH]",
                find("2010-07-02T13:45:00, 2010-07-03 08:05; 07/15/2010 and 02.08.2010. July 2, 2010 or "
                        + "Jul 3rd, 2010 - 4 August 2010 (Fri, 02 Jul 2010 13:45:00 GMT) in September 2010")
                        .toString());
    }

    @Test
    public void rejectsImpossibleValuesAndPartsOfWords() {
        // Each entry breaks one rule: month 13, day 32, 29 February of a non-leap year, hour 24
        // with "T" blocking the bare date, a letter before the date, and no space after "May".
        assertEquals("[]", find("2010-13-02 32.01.2010 2011-02-29 2010-07-02T24:00 x2010-07-02 Mayor 2010").toString());
        // Hour 25 sinks the longer layout, so the bare date wins, and 25:61 alone matches nothing.
        assertEquals("[2012-02-29 YYYY-MM-DD DAY]", find("leap day 2012-02-29 25:61").toString());
    }
}
