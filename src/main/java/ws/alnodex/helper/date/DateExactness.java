/*
 * Orders exactness by declaration, so provides compares ordinals: SECOND provides DAY, MONTH does
 * not.
 */
package ws.alnodex.helper.date;

/**
 * How exact an extracted date is, from the year alone to the second.
 * 
 */
public enum DateExactness {

	YEAR, MONTH, DAY, HOUR, MINUTE, SECOND;

	/**
	 * @return true if this exactness is at least as exact as the other one
	 */
	public boolean provides(DateExactness other) {
		return compareTo(other) >= 0;
	}

}
