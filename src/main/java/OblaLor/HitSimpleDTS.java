/*
 * Static helpers for calendar dates, clock times and timestamps built on java.util.Date,
 * java.sql.Date, Time and Timestamp and their deprecated field accessors, which read and write
 * fields in the JVM's default time zone. The comparison methods either reduce dates to whole-day
 * numbers with a 12-hour shift or compare raw milliseconds for timestamps. The arithmetic methods
 * copy day, month and year onto a fresh object, shift one field and leave out-of-range values to
 * Date's lenient field handling. The parsers turn text into values: the strict ones throw
 * HitException with code 7 and write into a caller-supplied object, and the fallback ones try a
 * day-first dot form and then a year-first dash form. The short-input parsers run a character
 * state machine whose numeric states match the private scint... constants and whose int results
 * are the scintDateAppend... codes, while sobjSqlDateHeute, built on sintStrToSqlDate, supplies
 * "today" for the defaulting logic.
 */
package OblaLor;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * All members are static and the only shared data are the final constants at the end, so no state
 * is carried between calls.
 */
public class HitSimpleDTS
{


		/**
		 * Compares calendar days rather than instants: each millisecond value is shifted by 12
		 * hours and divided by the length of a day, so a local-midnight date in a zone within
		 * twelve hours of UTC lands on its own day number. Example: midnight in UTC+1 is 23:00 UTC
		 * the day before, and adding 12 hours gives 11:00 UTC on the intended day. For values with
		 * a time of day this rounds to the nearest UTC day, so 12:00 UTC or later counts toward
		 * the following day number.
		 */
		public static boolean sblnBefore( Date pobjDateThis, Date pobjDateThat )
		{
			long lngLokThis,lngLokThat;

			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			lngLokThis = (pobjDateThis.getTime()+43200000L)/86400000L;
			// Both arguments must be non-null, because getTime on a null reference throws
			// NullPointerException.
			lngLokThat = (pobjDateThat.getTime()+43200000L)/86400000L;
			if( lngLokThis < lngLokThat ){ return( true ); }

			return( false );

		}

		/**
		 * Uses the same day-number reduction as sblnBefore and is true when this day is the same
		 * as or earlier than that day; the time of day is ignored while both values round to the
		 * same day number.
		 */
		public static boolean sblnBeforeOrEQ( Date pobjDateThis, Date pobjDateThat )
		{
			long lngLokThis,lngLokThat;

			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			lngLokThis = (pobjDateThis.getTime()+43200000L)/86400000L;
			lngLokThat = (pobjDateThat.getTime()+43200000L)/86400000L;
			if( lngLokThis <= lngLokThat ){ return( true ); }

			return( false );

		}

		/**
		 * Inclusive range test on day numbers, so both boundary days count as inside. If Von's day
		 * is after Bis's day, no value satisfies both comparisons and the result is false.
		 */
		public static boolean sblnBetween( Date pobjDateThis, Date pobjDateVon, Date pobjDateBis )
		{
			long lngLokThis, lngLokVon, lngLokBis;

			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			lngLokThis = (pobjDateThis.getTime()+43200000L)/86400000L;
			lngLokVon = (pobjDateVon.getTime()+43200000L)/86400000L;
			lngLokBis = (pobjDateBis.getTime()+43200000L)/86400000L;
			if( lngLokVon <= lngLokThis && lngLokThis <= lngLokBis ){ return( true ); }
			return( false );

		}

		/**
		 * Two arguments that are both statically java.sql.Date resolve to the null-tolerant
		 * overload further down, not to this one.
		 */
		public static boolean sblnEquals( Date pobjDateThis, Date pobjDateThat )
		{
			long lngLokThis,lngLokThat;

			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			lngLokThis = (pobjDateThis.getTime()+43200000L)/86400000L;
			lngLokThat = (pobjDateThat.getTime()+43200000L)/86400000L;
			if( lngLokThis == lngLokThat ){ return( true ); }

			return( false );

		}

		public static boolean sblnAfter( Date pobjDateThis, Date pobjDateThat )
		{
			long lngLokThis,lngLokThat;

			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			lngLokThis = (pobjDateThis.getTime()+43200000L)/86400000L;
			lngLokThat = (pobjDateThat.getTime()+43200000L)/86400000L;
			if( lngLokThis > lngLokThat ){ return( true ); }

			return( false );

		}

		public static boolean sblnAfterOrEQ( Date pobjDateThis, Date pobjDateThat )
		{
			long lngLokThis,lngLokThat;

			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			lngLokThis = (pobjDateThis.getTime()+43200000L)/86400000L;
			lngLokThat = (pobjDateThat.getTime()+43200000L)/86400000L;
			if( lngLokThis >= lngLokThat ){ return( true ); }

			return( false );

		}

		/**
		 * The Timestamp overloads compare getTime() milliseconds directly with no day rounding, so
		 * any difference of one millisecond or more decides, while nanosecond digits below a
		 * millisecond are not seen.
		 */
		public static boolean sblnBefore( Timestamp pobjTsThis, Timestamp pobjTsThat )
		{
			long lngLokThis,lngLokThat;

			lngLokThis = pobjTsThis.getTime();
			lngLokThat = pobjTsThat.getTime();
			if( lngLokThis < lngLokThat ){ return( true ); }

			return( false );

		}

		public static boolean sblnBeforeOrEQ( Timestamp pobjTsThis, Timestamp pobjTsThat )
		{
			long lngLokThis,lngLokThat;

			lngLokThis = pobjTsThis.getTime();
			lngLokThat = pobjTsThat.getTime();
			if( lngLokThis <= lngLokThat ){ return( true ); }

			return( false );

		}

		/**
		 * Inclusive on both ends at millisecond precision: a timestamp equal to Von or to Bis
		 * counts as between.
		 */
		public static boolean sblnBetween( Timestamp pobjTsThis, Timestamp pobjTsVon, Timestamp pobjTsBis )
		{
			long lngLokThis, lngLokVon, lngLokBis;

			lngLokThis = pobjTsThis.getTime();
			lngLokVon  = pobjTsVon.getTime();
			lngLokBis  = pobjTsBis.getTime();
			if( lngLokVon <= lngLokThis && lngLokThis <= lngLokBis ){ return( true ); }
			return( false );

		}

		/**
		 * Closed-interval overlap on rounded day numbers: the two tests reject the cases where
		 * that range ends before this one starts or starts after this one ends, and everything
		 * else overlaps. Example: this 1st to 5th and that 5th to 9th share the 5th and give true.
		 */
		public static boolean sblnIntersect( Timestamp pobjTsThisVon, Timestamp pobjTsThisBis
		                                   , Timestamp pobjTsThatVon, Timestamp pobjTsThatBis )
		{
			boolean blnLokIntersect;
			long lngLokThisVon, lngLokThisBis, lngLokThatVon, lngLokThatBis;

			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			blnLokIntersect = false;
			lngLokThisVon = (pobjTsThisVon.getTime()+43200000L)/86400000L;
			lngLokThisBis = (pobjTsThisBis.getTime()+43200000L)/86400000L;
			lngLokThatVon = (pobjTsThatVon.getTime()+43200000L)/86400000L;
			lngLokThatBis = (pobjTsThatBis.getTime()+43200000L)/86400000L;
			if( lngLokThatBis < lngLokThisVon )      { blnLokIntersect = false; }
			else if( lngLokThatVon > lngLokThisBis ) { blnLokIntersect = false; }
			else                                     { blnLokIntersect = true; }
			return( blnLokIntersect );

		}

		/**
		 * Half-open overlap on raw milliseconds with no 12-hour day rounding: a range that ends
		 * exactly where the other starts does not intersect. Example: this 1st to 5th and that 5th
		 * to 9th give false here, while the Timestamp overload on the same days gives true.
		 */
		public static boolean sblnIntersect( java.sql.Date pobjDateThisVon, java.sql.Date pobjDateThisBis
		                                   , java.sql.Date pobjDateThatVon, java.sql.Date pobjDateThatBis )
		{
			boolean blnLokIntersect;
			long lngLokThisVon, lngLokThisBis, lngLokThatVon, lngLokThatBis;

			blnLokIntersect = false;
			lngLokThisVon = (pobjDateThisVon.getTime());
			lngLokThisBis = (pobjDateThisBis.getTime());
			lngLokThatVon = (pobjDateThatVon.getTime());
			lngLokThatBis = (pobjDateThatBis.getTime());
			if( lngLokThatBis <= lngLokThisVon )      { blnLokIntersect = false; }
			else if( lngLokThatVon >= lngLokThisBis ) { blnLokIntersect = false; }
			else                                      { blnLokIntersect = true; }
			return( blnLokIntersect );

		}

		/**
		 * Exact millisecond equality, so two timestamps on the same day with different times are
		 * unequal, unlike the day-based Date overload.
		 */
		public static boolean sblnEquals( Timestamp pobjTsThis, Timestamp pobjTsThat )
		{
			long lngLokThis,lngLokThat;

			lngLokThis = (pobjTsThis.getTime());
			lngLokThat = (pobjTsThat.getTime());
			if( lngLokThis == lngLokThat ){ return( true ); }

			return( false );

		}

		public static boolean sblnAfter( Timestamp pobjTsThis, Timestamp pobjTsThat )
		{
			long lngLokThis,lngLokThat;

			lngLokThis = (pobjTsThis.getTime());
			lngLokThat = (pobjTsThat.getTime());
			if( lngLokThis > lngLokThat ){ return( true ); }

			return( false );

		}

		public static boolean sblnAfterOrEQ( Timestamp pobjTsThis, Timestamp pobjTsThat )
		{
			long lngLokThis,lngLokThat;

			lngLokThis = (pobjTsThis.getTime());
			lngLokThat = (pobjTsThat.getTime());
			if( lngLokThis >= lngLokThat ){ return( true ); }

			return( false );

		}

		/**
		 * Builds a new java.sql.Date from the input's day, month and year with pintAdds added to
		 * the day; the input's time of day is not copied, so the result keeps the midnight of the
		 * 1998 object created below. A null input is replaced by today before the null check.
		 */
		public static java.sql.Date sobjDateAddDays( java.sql.Date pobjDate, int pintAdds )
		{
			java.sql.Date objRet;

			if( pobjDate == null ) { pobjDate = sobjSqlDateHeute(); }
			objRet = null;
			if( pobjDate != null )
			{
				// The constructed date only supplies a midnight time; its day, month and year are
				// all overwritten. The summed day goes to setDate unchecked, so a value past the
				// month's end or below 1 is left to Date's lenient field handling, and a negative
				// pintAdds subtracts days.
				objRet = new java.sql.Date( 98, 0, 1 );
				objRet.setDate( pobjDate.getDate()+pintAdds );
				objRet.setMonth( pobjDate.getMonth() );
				objRet.setYear( pobjDate.getYear() );
			}
			return( objRet );

		}

		/**
		 * Uses the same copy-and-shift approach for Timestamp: every field from date down to nanos
		 * is copied onto a new object, with pintAdds added to the day. A null input returns null
		 * rather than today, unlike sobjDateAddDays.
		 */
		public static Timestamp sobjTimestampAddDays( Timestamp pobjTimestamp, int pintAdds )
		{
			Timestamp objRet;

			objRet = null;
			if( pobjTimestamp != null )
			{
				objRet = new Timestamp( 98, 0, 1, 0, 0, 0, 0 );
				objRet.setDate( pobjTimestamp.getDate()+pintAdds );
				objRet.setMonth( pobjTimestamp.getMonth() );
				objRet.setYear( pobjTimestamp.getYear() );
				objRet.setHours( pobjTimestamp.getHours() );
				objRet.setMinutes( pobjTimestamp.getMinutes() );
				objRet.setSeconds( pobjTimestamp.getSeconds() );
				objRet.setNanos( pobjTimestamp.getNanos() );
			}
			return( objRet );

		}

		/**
		 * Copies all fields and adds pintAdds to the seconds; a sum outside 0..59 is left to
		 * Date's lenient field handling, and the nanoseconds are copied unchanged. A null input
		 * returns null.
		 */
		public static Timestamp sobjTimestampAddSeconds( Timestamp pobjTimestamp, int pintAdds )
		{
			Timestamp objRet;

			objRet = null;
			if( pobjTimestamp != null )
			{
				objRet = new Timestamp( 98, 0, 1, 0, 0, 0, 0 );
				objRet.setDate( pobjTimestamp.getDate() );
				objRet.setMonth( pobjTimestamp.getMonth() );
				objRet.setYear( pobjTimestamp.getYear() );
				objRet.setHours( pobjTimestamp.getHours() );
				objRet.setMinutes( pobjTimestamp.getMinutes() );
				objRet.setSeconds( pobjTimestamp.getSeconds()+pintAdds );
				objRet.setNanos( pobjTimestamp.getNanos() );
			}
			return( objRet );

		}

		/**
		 * Returns a date one day later and one year earlier than the input with the month kept, so
		 * 15.03.2024 gives 16.03.2023. The time is midnight from the constructed object, and null
		 * gives null.
		 */
		public static java.sql.Date sobjDateJahresBeginn( java.sql.Date pobjDate )
		{
			java.sql.Date objRet;

			objRet = null;
			if( pobjDate != null )
			{
				objRet = new java.sql.Date( 98, 0, 1 );
				objRet.setDate( pobjDate.getDate()+1 );
				objRet.setMonth( pobjDate.getMonth() );
				objRet.setYear( pobjDate.getYear()-1 );
			}
			return( objRet );

		}

		/**
		 * Turns a day count into a date by adding it to 1 January 1970 at local midnight through
		 * setDate, so the counting follows the local calendar rather than UTC milliseconds: 0
		 * gives 01.01.1970 and 31 gives 01.02.1970. The long is cast to int before it is added.
		 */
		public static java.sql.Date sobjDaySinceBegin2Date( long plngDate )
		{
			java.sql.Date objRet;

			objRet = null;
			objRet = new java.sql.Date( 70, 0, 1 );
			objRet.setDate( objRet.getDate()+(int)plngDate );
			return( objRet );
		}

		/**
		 * Adds months and years while keeping the day of month, and clamps a day that does not
		 * exist in the target month. pintMode decides what happens after clamping: 0 returns null,
		 * 1 moves the clamped date forward one day, and any other value keeps it. Example:
		 * 31.01.2023 plus one month asks for 31 February, which the calendar carries into March,
		 * and the loop then steps back until the month is February again, ending on 28.02.2023
		 * with the overflow flag set.
		 */
		public static java.sql.Date sobjDateAddMonthsAndYears( java.sql.Date pobjDate, int pintMonths, int pintYears, int pintMode )
		{
			int intDate, intMonat, intTmpZiel;
			java.sql.Date objRet;
			boolean blnUeberlauf;

			objRet = null;
			if( pobjDate != null )
			{
				objRet = new java.sql.Date( 98, 0, 1 );
				objRet.setDate( pobjDate.getDate() );
				// Month arithmetic works on the zero-based month index, and the two loops fold it
				// into 0..11 while moving whole years into pintYears. For example month 10
				// (November) plus 3 gives 13, which folds to 1 (February) with one year added, and
				// month 0 minus 1 gives 11 with one year subtracted.
				intTmpZiel = pobjDate.getMonth()+pintMonths;
				while( intTmpZiel < 0 )
				{
					intTmpZiel += 12;
					pintYears --;
				}
				while( intTmpZiel > 11 )
				{
					intTmpZiel -= 12;
					pintYears ++;
				}
				objRet.setMonth( intTmpZiel );
				// When the day does not exist in the target month, getMonth afterwards reports a
				// later month; the loop below detects this by comparing against intTmpZiel.
				objRet.setYear( pobjDate.getYear()+pintYears );
				intTmpZiel = intTmpZiel%12;
				if( intTmpZiel < 0 ) { intTmpZiel += 12; }
				blnUeberlauf = false;
				// Each pass moves back one day until the month matches, and blnUeberlauf records
				// that at least one step was needed. Since a day of at most 31 overshoots a month
				// of at least 28 days by no more than three days, the loop ends after a few steps.
				while( true )
				{
					if( objRet.getMonth() == intTmpZiel )
					{
						/* Der TTT.MM-Zustand ist erreicht */
						break;
					}
					blnUeberlauf = true;
					intDate = objRet.getDate();
					intMonat = objRet.getMonth();
					objRet.setDate( objRet.getDate()-1 );
				}

				if( blnUeberlauf )
				{
					if( pintMode == 0 ) /* NULL? */
					{
						objRet = null;
					}
					else if( pintMode == 1 ) /* Ultimo? */
					{
						objRet.setDate( objRet.getDate()+1 );
					}
				}
			}
			return( objRet );

		}

		/**
		 * Computes the distance between two dates as months and days and returns null when either
		 * date is null. The later date always serves as the upper bound and the sign is restored
		 * at the end, so swapping the arguments only negates the result. Years count as twelve
		 * months, and when the upper day of month is smaller than the lower one a month is
		 * borrowed and the days are counted to the end of the month before the upper month, plus
		 * the upper day.
		 */
		public static BigDecimal sobjMonatTagesDiffenenz( java.sql.Date objDateUG, java.sql.Date objDateOG )
		{
			long lngDiff;
			int intDiffJ,intDiffM,intDiffT,intOGJ,intOGM,intOGT,intUGJ,intUGM,intUGT;
			boolean blnVertauscht;
			String strDateOG, strDateUG;
			BigDecimal objLokDiff;
			SimpleDateFormat objDateFormat;

			objLokDiff = null;
			// The single & evaluates both null tests, and either null skips the whole block so
			// that the method returns null.
			if( objDateUG != null & objDateOG != null )
			{
				/*übernehme die Daten in Strings */
				objDateFormat = new SimpleDateFormat( "dd.MM.yyyy/HH.mm.ss.SSS" );
				// Fixed positions of the dd.MM.yyyy prefix are read back below: characters 0-1
				// give the day, 3-4 the month and 6-9 the year.
				strDateOG = objDateFormat.format( objDateOG );
				strDateUG = objDateFormat.format( objDateUG );

				/*ermittele Jahr, Monat und Tag beider Grenzen, die kleinere als Untergrenze */
				blnVertauscht = false;
				intOGJ = 0; intOGM = 0; intOGT = 0; intUGJ = 0; intUGM = 0; intUGT = 0;
				if( objDateUG.getTime() > objDateOG.getTime() )
				{
					blnVertauscht = true;
					intOGJ = HitHelpers.sobjInteger( strDateUG.substring( 6,10 ) );
					intOGM = HitHelpers.sobjInteger( strDateUG.substring( 3, 5 ) );
					intOGT = HitHelpers.sobjInteger( strDateUG.substring( 0, 2 ) );
					intUGJ = HitHelpers.sobjInteger( strDateOG.substring( 6,10 ) );
					intUGM = HitHelpers.sobjInteger( strDateOG.substring( 3, 5 ) );
					intUGT = HitHelpers.sobjInteger( strDateOG.substring( 0, 2 ) );
				}
				else
				{
					intOGJ = HitHelpers.sobjInteger( strDateOG.substring( 6,10 ) );
					intOGM = HitHelpers.sobjInteger( strDateOG.substring( 3, 5 ) );
					intOGT = HitHelpers.sobjInteger( strDateOG.substring( 0, 2 ) );
					intUGJ = HitHelpers.sobjInteger( strDateUG.substring( 6,10 ) );
					intUGM = HitHelpers.sobjInteger( strDateUG.substring( 3, 5 ) );
					intUGT = HitHelpers.sobjInteger( strDateUG.substring( 0, 2 ) );
				}
				/*Bilde die einzelnen Intervalle */
				intDiffJ = intOGJ-intUGJ;
				intDiffM = intOGM-intUGM;
				intDiffT = intOGT-intUGT;
				// Worked borrow: 15.01.2023 to 10.03.2023 gives 0 years, 2 months and -5 days; one
				// month is borrowed, February 2023 has 28 days, 28-15 = 13, plus 10 gives 23, so
				// the result is 1 month and 23 days. When the lower day exceeds the borrowed
				// month's length, as in 31.01 to 01.03 in 2023, 28-31 is clamped to 0 and the
				// result is 1 month and 1 day.
				if( intDiffT<0 )
				{
					intDiffM--; /*leihe einen Monat*/
					/*ermittele wieviele Tage der Monat vor dem oberen Monat hat */
					if( intOGM>1 ) { intOGM--; }
					else           { intOGM = 12; intOGJ--; }
					intDiffT = sintMonatstage( intOGJ, intOGM )-intUGT;
					if( intDiffT<0 )           { intDiffT = 0; }
					intDiffT = intDiffT+intOGT;
				}
				/* Ergebnis als Monate.Tage */
				lngDiff = (intDiffJ*12+intDiffM)*100+intDiffT;
				objLokDiff = new BigDecimal( lngDiff );
				objLokDiff = objLokDiff.divide( HitHelpers.scobjBig10E2 , 2 , BigDecimal.ROUND_UNNECESSARY );
				/*bei vertauschten Grenzen wird die Differenz negativ */
				if( blnVertauscht ) { objLokDiff = objLokDiff.negate(); }
			}
			return( objLokDiff );

		}

		/* Umrechnung eines Datums in eine DB2-Tageszahl */
		public static int sintDb2Days( java.sql.Date pobjDate )
		{
			int intRet;

			// Returns -1 for null. Otherwise the milliseconds are divided by the length of a day,
			// truncating toward zero, and the two constants move this epoch-based count into the
			// DB2 day numbering. There is no 12-hour shift here, so a local-midnight date east of
			// UTC, which is stored as the previous UTC evening, counts as the previous day.
			intRet  = -1;
			if( pobjDate!=null )
			{
				/*Tage seit 1970 umgerechnet in die DB2-Tageszahl */
				intRet = (int)(pobjDate.getTime()/(1000*60*60*24))-10859+730023;
			}
			return( intRet );

		}

		/* ermittle die Anzahl der Tage im Monat */
		public static int sintMonatstage( int pintJahr, int pintMonat )
		{
			int intLokTage;

			// The month is 1-based here (1 = January), and any value outside 1..12 falls through
			// the switch and returns -1. February gets its 29th day from sblnSchaltJahr.
			intLokTage = -1;
			switch( pintMonat )
			{
				case  2 : intLokTage = 28; if( sblnSchaltJahr( pintJahr ) ) { intLokTage++; } break;
				case  1 :
				case  3 :
				case  5 :
				case  7 :
				case  8 :
				case 10 :
				case 12 : intLokTage = 31; break;
				case  4 :
				case  6 :
				case  9 :
				case 11 : intLokTage = 30; break;
			}
			return( intLokTage );

		}

		/* Umrechnung einer DB2-Tageszahl in ein Datum */
		public static java.sql.Date sobjDays2Db2( int pintDate )
		{
			java.sql.Date objTmpDate;

			objTmpDate = null;
			// Negative day numbers give null. The 1L makes the product a long so large day numbers
			// cannot overflow int; the same two constants as in sintDb2Days are applied in reverse
			// plus one more day, and the result is an instant at UTC midnight.
			if(pintDate>=0)
			{
				objTmpDate = new java.sql.Date((pintDate-730023+10859+1L)*(1000*60*60*24));
			}
			return( objTmpDate );

		}

		/**
		 * Counts whole days since 1 January 1970 in local time. getTimezoneOffset gives minutes
		 * that are negative east of UTC, so subtracting it turns the instant into local wall-clock
		 * milliseconds before the division, while for instants before 1970 the offset is added
		 * instead. A null date returns Integer.MIN_VALUE widened to long. Example in UTC+1:
		 * 02.01.1970 00:00 local is 82800000 ms with an offset of -60 minutes, and 82800000 +
		 * 3600000 = 86400000 gives day 1.
		 */
		public static long slngDaySinceBegin( java.sql.Date pobjDate )
		{
			long lngRet, lngTme, lngOff;

			lngRet = Integer.MIN_VALUE;
			if( pobjDate!=null )
			{
				lngOff = pobjDate.getTimezoneOffset()*60000L;
				lngTme = pobjDate.getTime();
				if( lngTme >= 0 ) { lngRet = (lngTme-lngOff)/(1000L*60*60*24); }
				else                    { lngRet = (lngTme+lngOff)/(1000L*60*60*24); }
			}
			return( lngRet );
		}


		/**
		 * Counts calendar days from objDateUG to objDateOG and is negative when OG is earlier. The
		 * day-of-year difference is corrected by the length of each whole year between the two
		 * years. Example: 30.12.2023 (day 364) to 02.01.2024 (day 2) gives 2-364 = -362, plus 365
		 * for 2023, so 3.
		 */
		public static int sintTagesDiffenenz( java.sql.Date objDateUG, java.sql.Date objDateOG )
		{
			int intDiff;
			int intOGJ,intOGD,intUGJ,intUGD,intLauf;
			String strDateOG,strDateUG;
			SimpleDateFormat objDateFormat;

			/*übernehme die Daten in Strings */
			objDateFormat = new SimpleDateFormat( "DDD.yyyy/HH.mm.ss.SSS" );
			// DDD pads the day of the year to three digits, so characters 0-2 hold the day of the
			// year and 4-7 the four-digit year.
			strDateOG = objDateFormat.format( objDateOG );
			strDateUG = objDateFormat.format( objDateUG );

			/*ermittele Jahr und Tag im Jahr beider Grenzen */
			intOGJ = HitHelpers.sobjInteger( strDateOG.substring(4,8) );
			intOGD = HitHelpers.sobjInteger( strDateOG.substring(0,3) );
			intUGJ = HitHelpers.sobjInteger( strDateUG.substring(4,8) );
			intUGD = HitHelpers.sobjInteger( strDateUG.substring(0,3) );

			intDiff = intOGD-intUGD;

			if( intUGJ < intOGJ )
			{
				for( intLauf=intUGJ; intLauf<intOGJ; intLauf++ )
				{
					if( sblnSchaltJahr( intLauf ) ) { intDiff = intDiff+366; }
					else                            { intDiff = intDiff+365; }
				}
			}
			// Going backwards subtracts the lengths of the years from OG's year up to the year
			// before UG's, mirroring the forward loop: 02.01.2024 to 30.12.2023 gives 364-2 = 362
			// minus 365, so -3.
			if( intUGJ > intOGJ )
			{
				for( intLauf=intUGJ-1; intLauf>=intOGJ; intLauf-- )
				{
					if( sblnSchaltJahr( intLauf ) ) { intDiff = intDiff-366; }
					else                            { intDiff = intDiff-365; }
				}
			}
			return( intDiff );

		}

		/**
		 * Funktion liefert das aktuelle laufende Datum
		 * @return Das heutige Systemdatum
		 */
		public static java.sql.Date sobjSqlDateHeute( )
		{
			Date objNow;
			java.sql.Date objDate;
			SimpleDateFormat objDateFormat;

			/*nur die ersten 10 Zeichen ( dd.MM.yyyy ) verwenden */
			objNow = new Date();
			// Formatting the current instant and parsing back only the dd.MM.yyyy part drops the
			// time of day, so the result has today's local day, month and year at the midnight of
			// the constructed object.
			objDateFormat = new SimpleDateFormat( "dd.MM.yyyy/HH.mm.ss.SSS" );
			String strNow = objDateFormat.format( objNow ).substring( 0, 10 );
			try
			{
				objDate = new java.sql.Date( 98, 0, 1 );
			      sintStrToSqlDate( strNow, objDate );
				return( objDate );
			}
			catch( Exception E )
			{
				// Any failure, including a year outside the 1800..2100 range that sintStrToSqlDate
				// accepts, surfaces as an unchecked RuntimeException with no message or cause.
				throw new RuntimeException( );
			}

		}

		/**
		* Funktion liefert java.sql.Date Objekt aus einem String
		* Format dd.mm.yyyy fuehrende Nullen muessen nicht mitgeschickt werden
		* Trennzeichen zwischen Tag, Monat und Jahr kann auch yyyy-mm-dd sein
		* @return Date mit dem entsprechenden Datum
		* @exception HitException bei Fehler im Format
		*/
		public static final java.sql.Date sobjStrToSqlDate( String pstrDatum )throws HitException
		{
			java.sql.Date objLokSqlDate;
			StringTokenizer tokenizer;
			String strJahr;
			String strMonat;
			String strTag;
			int intTag;
			int intMonat;
			int intJahr;

			// Accepts day.month.year first and, if a token is missing or not an integer, falls
			// back to year-month-day. Unlike sintStrToSqlDate there is no range or month-length
			// check and extra tokens are ignored, so 31.02.2023 is accepted and left to Date's
			// lenient handling. Fields are set only after all three numbers parse, so a failed
			// first attempt leaves the object untouched for the second.
			objLokSqlDate = new java.sql.Date( 98, 0, 1 );
			try
			{
				tokenizer = new StringTokenizer( pstrDatum, "." );
				strTag = tokenizer.nextToken( );
				strMonat = tokenizer.nextToken( );
				strJahr = tokenizer.nextToken( );
				intTag = ( new Integer( strTag ) ).intValue( );
				intMonat = ( new Integer( strMonat ) ).intValue( );
				intJahr = ( new Integer( strJahr ) ).intValue( );
				objLokSqlDate.setDate( intTag );
				objLokSqlDate.setMonth( intMonat - 1 );
				objLokSqlDate.setYear( intJahr - 1900 );
			}
			catch( Exception E )
			{
				try
				{
					tokenizer = new StringTokenizer( pstrDatum, "-" );
				      strJahr = tokenizer.nextToken( );
				      strMonat = tokenizer.nextToken( );
					strTag = tokenizer.nextToken( );
					intTag = ( new Integer( strTag ) ).intValue( );
					intMonat = ( new Integer( strMonat ) ).intValue( );
					intJahr = ( new Integer( strJahr ) ).intValue( );
					objLokSqlDate.setDate( intTag );
					objLokSqlDate.setMonth( intMonat - 1 );
					objLokSqlDate.setYear( intJahr - 1900 );
				}
				catch( Exception EE )
				{
					// HitException is raised only when both forms fail, and its message includes
					// the input text.
					throw new HitException( "Invalid Format in HitHelper.sobjStrToSqlDate <" + pstrDatum + ">" );
				}
			}
			return ( objLokSqlDate );

		}

		/**
		* Funktion ermittelt aus einem String einen Datums-Wert und uebertraegt diesen
		* an das per Referenz uebergebene Date-Objekt
		* Format dd.mm.yyyy fuehrende Nullen muessen nicht mitgeschickt werden
		* @param pstrDatum String mit dem Datum
		* @param pobjSqlDate java.sql.Date mit dem das Ergebnis uebergeben wird
		* @return Append-Kennung ( hier immer scintDateAppendNone )
		* @exception HitException bei Fehler im Format
		*/
		public static final int sintStrToSqlDate( String pstrDatum, java.sql.Date pobjSqlDate )throws HitException
		{
			StringTokenizer tokenizer;
			String strJahr;
			String strMonat;
			String strTag;
			int intTag = 0;
			int intMonat = 0;
			int intJahr = 0;
			int intLokAppend = 0;

			// Strict parse requiring exactly three dot-separated tokens, followed by range and
			// month-length checks; every failure is a HitException with code 7. Only the day,
			// month and year of the caller's pobjSqlDate change, so its time of day survives, and
			// the return value is always 0 (scintDateAppendNone). StringTokenizer skips empty
			// tokens, so 01..02.2023 reads as 01.02.2023.
			tokenizer = new StringTokenizer( pstrDatum, "." );
			try
			{
				strTag = tokenizer.nextToken( );
				strMonat = tokenizer.nextToken( );
				strJahr = tokenizer.nextToken( );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Nicht im Format TT.MM.JJJJ" );
			}

			try
			{
				intTag = HitHelpers.sobjInteger( strTag );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Tag" );
			}
			try
			{
				intMonat = HitHelpers.sobjInteger( strMonat );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Monat" );
			}
			try
			{
				intJahr = HitHelpers.sobjInteger( strJahr );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Jahr" );
			}

			// A fourth token, as in 01.02.2023.5, is rejected here.
			if( tokenizer.hasMoreTokens( ) )
			{
				throw new HitException( 7, "Nicht im Format TT.MM.JJJJ" );
			}
			/* Range Checks */
			if( intTag < 1 || intTag > 31 ) throw new HitException( 7, "Falsche Tagesangabe" );
			if( intMonat < 1 || intMonat > 12 ) throw new HitException( 7, "Falsche Monatsangabe" );
			// Years are limited to 1800..2100, the same window the other strict parsers enforce.
			if( intJahr < 1800 || intJahr > 2100 ) throw new HitException( 7, "Falsche Jahresangabe" );
			/* Monat / Tag-Consistency */
			switch( intMonat )
			{
				case  2:
					// For February, day 29 passes only in leap years, so 29.02.2024 is accepted
					// and 29.02.2023 rejected. && binds tighter than ||, so the test reads day >
					// 29 or (not a leap year and day > 28).
					if( intTag > 29 || !sblnSchaltJahr( intJahr ) && intTag > 28 )
						throw new HitException( 7, "Falsche Tagesangabe" );
					break;
				case  4:
				case  6:
				case  9:
				case 11:
					if( intTag > 30 )
						throw new HitException( 7, "Falsche Tagesangabe" );
					break;
			}
			pobjSqlDate.setDate( intTag );
			pobjSqlDate.setMonth( intMonat - 1 );
			pobjSqlDate.setYear( intJahr - 1900 );
			return( intLokAppend );

		}

		/**
		* Funktion uebertraegt einen String in das erforderliche Format
		* @param pstrDatum String mit dem Datum
		* @param pstrFormat Wunschformat
		* @return String mit dem gewuenschten Format
		* @exception HitException bei Fehler im Format
		*/
		public static final String sstrFormatHitDate( String pstrDatum, String pstrFormat ) throws HitException
		{
			java.sql.Date objLokDate;
			String strJahr;
			String strMonat;
			String strTag;
			String strLokOut;
			int intTag;
			int intMonat;
			int intJahr;
			StringTokenizer tokenizer;

			strLokOut = null;
			// Parses with the same two forms as sobjStrToSqlDate, but unreadable text sets the
			// date to null instead of throwing, and the Date overload then returns null. Only a
			// pattern that SimpleDateFormat rejects leads to HitException.
			objLokDate = new java.sql.Date( 98, 0, 1 );
			try
			{
				tokenizer = new StringTokenizer( pstrDatum, "." );
				strTag = tokenizer.nextToken( );
				strMonat = tokenizer.nextToken( );
				strJahr = tokenizer.nextToken( );
				intTag = ( new Integer( strTag ) ).intValue( );
				intMonat = ( new Integer( strMonat ) ).intValue( );
				intJahr = ( new Integer( strJahr ) ).intValue( );
				objLokDate.setDate( intTag );
				objLokDate.setMonth( intMonat - 1 );
				objLokDate.setYear( intJahr - 1900 );
			}
			catch( Exception E )
			{
				try
				{
					tokenizer = new StringTokenizer( pstrDatum, "-" );
					strJahr = tokenizer.nextToken( );
					strMonat = tokenizer.nextToken( );
					strTag = tokenizer.nextToken( );
					intTag = ( new Integer( strTag ) ).intValue( );
					intMonat = ( new Integer( strMonat ) ).intValue( );
					intJahr = ( new Integer( strJahr ) ).intValue( );
					objLokDate.setDate( intTag );
					objLokDate.setMonth( intMonat - 1 );
					objLokDate.setYear( intJahr - 1900 );
				}
				catch( Exception EE )
				{
					objLokDate = null;
				}
			}
		   strLokOut = sstrFormatHitDate( objLokDate, pstrFormat );
			return( strLokOut );

		}

		/**
		* Funktion uebertraegt einen String in das erforderliche Format
		* @param pobjDate Datum
		* @param pstrFormat Wunschformat
		* @return String mit dem gewuenschten Format
		* @exception HitException bei Fehler im Format
		*/
		public static final String sstrFormatHitDate( java.sql.Date pobjDate, String pstrFormat ) throws HitException
		{
			SimpleDateFormat objTmpFormat;
			String strLokOut;

			// A null date gives null without the pattern being looked at. An invalid pattern makes
			// SimpleDateFormat throw, which is rethrown as HitException whose message names the
			// date, not the pattern.
			strLokOut = null;
			try
			{
				if( pobjDate != null )
				{
					objTmpFormat = new SimpleDateFormat( pstrFormat );
					strLokOut = objTmpFormat.format( pobjDate );
				}
			}
			catch( Exception E )
			{
				throw new HitException( "Invalid Format in HitHelper.sstrFormatHitDate <" + pobjDate + ">" );
			}
			return( strLokOut );

		}


	 /**
		* Funktion gibt den Inhalt der Instanz in Form eines String zurueck.
		* Format dd.mm.yyyy
		* @return String im Form dd.mm.yyyy
		*/
		public static final String sstrToString( java.sql.Date pobjDate )
		{
			int intX;
			String strLokString;
			StringBuffer objLokStringBuffer;

			// Builds dd.MM.yyyy by hand from the deprecated getters: day and month are padded to
			// two digits but the year only below 10, so 5 March 2024 gives 05.03.2024 and year 123
			// prints as 123. Null gives null.
			if( pobjDate == null ) return( null );
			objLokStringBuffer = new StringBuffer( 12 );
			intX = pobjDate.getDate( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjDate.getMonth( ) + 1;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjDate.getYear( ) + 1900;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			strLokString = objLokStringBuffer.toString( );
			return( strLokString );

		}

	 /**
		* Funktion gibt den Inhalt der Instanz in Form eines String fuer einen Datenbankzugriff zurueck.
		* Format 'dd.mm.yyyy'
		* @return String im Form 'dd.mm.yyyy'
		*/
		public static final String sstrToDb2String( java.sql.Date pobjDate )
		{
			int intX;
			String strLokString;
			StringBuffer objLokStringBuffer;

			// Produces the same text as sstrToString wrapped in single quotes, such as
			// '05.03.2024'; null gives null rather than a quoted value.
			if( pobjDate == null ) return( null );
			objLokStringBuffer = new StringBuffer( 12 );
			objLokStringBuffer.append( "'" );
			intX = pobjDate.getDate( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjDate.getMonth( ) + 1;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjDate.getYear( ) + 1900;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '\'' );
			strLokString = objLokStringBuffer.toString( );
			return( strLokString );

		}

		/**
		 * Null-tolerant day equality for java.sql.Date: two nulls are equal and one null is not,
		 * otherwise the same 12-hour-shifted day numbers as in the java.util.Date overload are
		 * compared. Calls whose two arguments are both statically java.sql.Date pick this
		 * overload.
		 */
		public static final boolean sblnEquals( java.sql.Date pobj1, java.sql.Date pobj2 )
		{
			long lngLokThis, lngLokThat;
			
			if( pobj1 == null && pobj2 == null ) return( true );
			if( pobj1 == null ) return( false );
			if( pobj2 == null ) return( false );
			/* hier 12h addieren weil der cast in einen long das Datum nach unten rundet ! */
			lngLokThis = (pobj1.getTime()+43200000L)/86400000L;
			lngLokThat = (pobj2.getTime()+43200000L)/86400000L;
			if( lngLokThis == lngLokThat ) return( true );
			return( false );
		}

		/**
		 * Treats a missing side as a match: either argument null, or either with an empty
		 * toString, gives true. Otherwise the exact milliseconds must agree with no day rounding,
		 * so two dates of the same day with different times are unequal.
		 */
		public static final boolean sblnEqualsOrMiss( java.sql.Date pobj1, java.sql.Date pobj2 )
		{
			if( pobj1 == null || pobj2 == null ) return( true );
			if( pobj1.toString().length() == 0 || pobj2.toString().length() == 0 ) return( true );
			if( pobj1.getTime() == pobj2.getTime() ) return( true );
			return( false );
		}

		/**
		 * Times equal in milliseconds are equal; otherwise their toString texts are compared, and
		 * for java.sql.Time these show only hours, minutes and seconds, so the same clock time
		 * with a different date part or different milliseconds also counts as equal.
		 */
		public static final boolean sblnEquals( Time pobj1, Time pobj2 )
		{
			if( pobj1 == null && pobj2 == null ) return( true );
			if( pobj1 == null ) return( false );
			if( pobj2 == null ) return( false );
			if( pobj1.getTime() == pobj2.getTime() ) return( true );
			return( pobj1.toString().equals( pobj2.toString() ) );
		}

		/**
		* Funktion ermittelt aus einem String einen abgekuerzten Datums-Wert
		* und uebertraegt diesen an das per Referenz uebergebene java.sql.Date-Objekt
		* Format [T[T]][[-|/| |.|,|;]][M[M]][[-|/| |.|,|;]][[[C]C]J|J[J[J]]]
		* @param pstrDatum String mit dem Datum
		* @param pobjSqlDate java.sql.Date mit dem das Ergebnis uebergeben wird
		* @param pintFillup Wie soll aufgefuellt werden
		* @return Append-Kennung ( scintDateAppend... )
		* @exception HitException bei Fehler im Format
		*/
		public static final int sintStrToSqlDateKurz( String pstrDatum, java.sql.Date pobjSqlDate, int pintFillup )throws HitException
		{
			int intTag;
			int intMonat;
			int intJahr;
			int intAppend;
			int intLen;
			int intZustand;
			int i;
			int intJahresZiffern;
			long lngDaysInMillis;
			java.sql.Date objSqlDateHeute;
			java.sql.Date objSqlDateDamals;
			boolean blnFillup;

			// Parses abbreviated date input in three phases. A character state machine collects
			// the day, month and year digits, pintFillup (one of the sintFillup constants)
			// completes a missing year or a whole date relative to today, and the range and
			// month-length checks run before the fields are written into pobjSqlDate. The returned
			// scintDateAppend code tells how the value was completed. States: 0 nothing read, 1
			// and 2 day digits, 3 after the day separator, 4 and 5 month digits, 6 after the month
			// separator, 7 inside the year, 8 four year digits read.
			blnFillup = false;
			intAppend = 0;
			// Only leading and trailing blanks are trimmed, so blanks inside the text act as
			// separators.
			pstrDatum = pstrDatum.trim( );
			intLen = pstrDatum.length( );
			intZustand = 0; intTag = 0; intMonat = 0; intJahr = 0;
			intJahresZiffern = 0;
			for( i = 0; i < intLen && intZustand < 9; i++ )
			{
				switch( pstrDatum.charAt( i ) )
				{
					case ' ' :
					case ',' :
	    		   case '.' :
   	 		   case '/' :
    	 		   case ';' : // Trennzeichen
   		 				// A separator ends the day (states 1-2) or the month (states 4-5). A
   		 				// second separator in a row, one before any digit, or one inside the year
   		 				// is rejected. So 1.2.24, 01/02/24 and 1 2 24 all parse as day 1, month 2,
   		 				// year 24.
   		 				switch( intZustand )
		 		 				{
		 	    						case 1 :  // Trennzeichen aber noch nicht genug Tage eingegeben
		 	    						case 2 : intZustand = 3; break; // Tag fertig
		             				case 4 : // Trennzeichen aber noch nicht genug Monate eingegeben
		 	    						case 5 : intZustand = 6; break; // Monat fertig
	 									case 3 :
	 									case 6 : // Trennzeichen mehrfach
		 	    							throw new HitException( 7,
		 	    							                        "Mehrere Trennzeichen hintereinander" );
		 	    						default:  // Trennzeichen vorne dran oder im Jahr
		 	    							throw new HitException( 7,
		 	    							                        "Falsches Trennzeichen" );
		 					}
	 						break;
					case '0' :
					case '1' :
					case '2' :
					case '3' :
					case '4' :
					case '5' :
					case '6' :
					case '7' :
					case '8' :
					case '9' :
	            	 		switch( intZustand )
		 		 				{
		 	    						// A third digit in a row moves on without a separator:
		 	    						// state 2 treats it as the first month digit and state 5
		 	    						// as the first year digit. So 010224 reads as day 01,
		 	    						// month 02 and year 24, and 1.2.2024 as day 1, month 2 and
		 	    						// year 2024.
		 	    						case 0 : intZustand = 1; intTag = pstrDatum.charAt( i ) - '0'; break; // erste Tagesziffer
		 	    						case 1 : intZustand = 2; intTag = 10 * intTag + pstrDatum.charAt( i ) - '0'; break; // zweite Tagesziffer
	   				   case 2 :
		 	    						case 3 : intZustand = 4; intMonat = pstrDatum.charAt( i ) - '0'; break; // erste Monatsziffer
		 	    						case 4 : intZustand = 5; intMonat = 10 * intMonat + pstrDatum.charAt( i ) - '0'; break; // zweite Monatsziffer
		 	    				   case 5 :
		 								case 6 : intZustand = 7; intJahr = pstrDatum.charAt( i ) - '0'; break; // erste Jahresziffer
		 	    						// intJahresZiffern counts the digits after the first, so
		 	    						// state 8 is reached with the fourth year digit and a
		 	    						// fifth raises Falsches Datumsformat; one to three year
		 	    						// digits leave the state at 7.
		 	    						case 7 : intJahr = 10 * intJahr + pstrDatum.charAt( i ) - '0'; // weitere Jahresziffer
		    										  if( ++intJahresZiffern >= 3 ) intZustand = 8;
		 											  break;
		 	    						case 8 : throw new HitException( 7,
		 	    						                                 "Falsches Datumsformat" ); // Zuviele Jahresziffern
		 					}
		    				break;
		 	 	   default:  throw new HitException( 7,
		 	    						               "Falsches Zeichen in Datum" ); // Weder Zahl noch Trennzeichen
			}
		}

		/* Erkennung von Eingaben im Format JJJJMMTT */
	   if( intLen == 8 && intZustand == 8 && intJahr >= 100 && intJahr <= 1299 )
		{
			// Eight characters that end in state 8 may be year-first input without separators. The
			// state machine reads 20240315 as day 20, month 24 and year 315, and the 100..1299
			// window picks out such cases; the digits are regrouped as 315 % 100 = 15 for the day,
			// (315-15)/100 = 3 for the month and 20*100+24 = 2024 for the year. The swap is kept
			// only for a plausible day, month and a year in 1900..2100, and 1.2.2024, also eight
			// characters, keeps its fields because 2024 is outside the window.
			int intTagAlt = intTag;
			int intMonatAlt = intMonat;
			int intJahrAlt = intJahr;
			int intTagNeu = intJahrAlt % 100;
			int intMonatNeu = ( intJahrAlt - intTagNeu ) / 100;
			int intJahrNeu = intTagAlt * 100 + intMonatAlt;
			if( intTagNeu   >= 1 && intTagNeu   <= 31 &&
			    intMonatNeu >= 1 && intMonatNeu <= 12 &&
			    intJahrNeu >= 1900 && intJahrNeu <= 2100 )
			{
				intTag   = intTagNeu;
				intMonat = intMonatNeu;
				intJahr  = intJahrNeu;
			}
		}

		/* Das Systemdatum ermitteln */
		objSqlDateHeute = sobjSqlDateHeute();

		/*Stand heute etc.*/
		if( pintFillup == -5 )
		{
			// sintFillupVerySmart (-5) completes partial input relative to today. A lone one- or
			// two-digit number counts days back, a day followed by a separator picks the current
			// or the previous month, and day plus month takes the current or the previous year,
			// each choosing the option that is not after today. Input with a year (states 7 and 8)
			// passes through unchanged.
			switch( intZustand )
			{
				case 0: // schon beim ersten Durchgang fertig
					throw new HitException( 7, "Eingabe für Datum fehlt" );
				// Nur eine Zahl: so viele Tage vor heute
				case 1:
				case 2:
					// The day count is subtracted in milliseconds from today's local noon, so a
					// daylight saving change does not move the date. For example, "7" gives the
					// date seven days before today.
					lngDaysInMillis = intTag * (1000L*60*60*24);
					objSqlDateDamals = new java.sql.Date(
					   objSqlDateHeute.getTime() - lngDaysInMillis + 43200000L );
					// The fields come from the computed date, so the year already has four digits
					// and the two-digit correction below leaves it alone; the code is
					// scintDateAppendTageszahl.
					intTag = objSqlDateDamals.getDate();
					intMonat = objSqlDateDamals.getMonth() + 1;
					intJahr = objSqlDateDamals.getYear() + 1900;
					intAppend = 1;
					break;
				// Nur Tag eingegeben: aktueller Monat, bei Tag in der Zukunft Vormonat
				case 3:
					intMonat = objSqlDateHeute.getMonth() + 1;
					intJahr = objSqlDateHeute.getYear() + 1900;
					// Example on 15.03.2024: input 20. means 20.02.2024 with code 2
					// (scintDateAppendMonatJahrVorher), and input 10. means 10.03.2024 with code
					// 3. In January the previous month is December of the previous year.
					if( intTag > objSqlDateHeute.getDate() )
					{
						if( intMonat > 1 )
							intMonat--;
		    			else
		    			{
		       			intMonat = 12;
		       			intJahr--;
		    			}
						intAppend = 2;
					}
					else
						intAppend = 3;
					break;
				// Tag und Monat eingegeben, Jahr fehlt
				case 4:
				case 5:
				case 6:
		 			intJahr = objSqlDateHeute.getYear() + 1900;
		 			int intAktMonat = objSqlDateHeute.getMonth() + 1;
	  		 		// Example on 15.03.2024: 20.04 would lie after today in 2024, so 20.04.2023 is
	  		 		// used with code 4, while 10.03 stays in 2024 with code 5.
	  		 		if( intMonat > intAktMonat ||
	  		 			 intMonat == intAktMonat && intTag > objSqlDateHeute.getDate() )
	  		 		{
		     			intJahr--;  // Monat und Tag liegen in der Zukunft, nehme 1 Jahr zurueck
	     		  		intAppend = 4;
	  		 		}
	  		 		else             // Prima Einstellungen
	     		  		intAppend = 5;
			}
		}
		else
		{
			switch( intZustand )
			{
			case 0: // schon beim ersten Durchgang fertig
				throw new HitException( 7, "Eingabe für Datum fehlt" );
			case 1:
			case 2:
			case 3:
				throw new HitException( 7, "Eingabe für Datum unvollständig" );
			case 4:
			case 5:
			case 6: // Tag und Monat eingegeben, Jahr fehlt
				// Outside mode -5 only day plus month may lack a year: -6 always takes the current
				// year, -7 and -9 take the current year unless that puts the date after today, and
				// every other mode rejects the input. A lone day, with or without a separator, is
				// rejected in every mode except -5.
				if (pintFillup == -6)
				{
					intJahr = objSqlDateHeute.getYear() + 1900;
					intAppend = 5;
				}
				else if( pintFillup == -7 || pintFillup == -9 )
				{
					intJahr = objSqlDateHeute.getYear() + 1900;
					int intOnlyAktMonat = objSqlDateHeute.getMonth() + 1;
					if( intMonat > intOnlyAktMonat || intMonat == intOnlyAktMonat &&
						 intTag > objSqlDateHeute.getDate() )
					{
						intJahr--;  // Monat und Tag liegen in der Zukunft, nehme 1 Jahr zurueck
				  		intAppend = 4;
					}
					else             // Prima Einstellungen
				  		intAppend = 5;
				}
				else
					throw new HitException( 7, "Beim Datum fehlt das Jahr" );
			}
		}

		/* Jahr korrigieren fuer 2-stellige Jahresangaben */
		switch (pintFillup)
		{
		// Two-digit years (0..99) get the century of today's year: from 2000 on 2000 is added,
		// before that 1900. In modes -5, -4, -8, -7 and -9 a result after today moves back one
		// century, so on 15.03.2024 31.12.24 becomes 31.12.1924 with code 6 and 31.12.23 becomes
		// 31.12.2023 with code 7. Modes -6 and -3 add the century without that check, -2 keeps the
		// year as typed, and any other mode is rejected with Systemfehler. Three-digit years are
		// not expanded and then fail the range check.
		case -5:
		case -4:
		case -8:
		case -7:
		case -9:
			if( intJahr >= 0 && intJahr < 100 )
			{
				blnFillup = true;
				if( objSqlDateHeute.getYear() >= 100)
					intJahr += 2000;
				else
					intJahr += 1900;
				int intAktMonat = objSqlDateHeute.getMonth() + 1;
				int intAktJahr = objSqlDateHeute.getYear() + 1900;
				if( intJahr > intAktJahr ||
					 intJahr == intAktJahr && ( intMonat > intAktMonat ||
							intMonat == intAktMonat && intTag > objSqlDateHeute.getDate() ) )
				  { intJahr -= 100;  intAppend = 6;  }            // Monat und Tag liegen in der Zukunft,
				else   // Prima Einstellungen
		  		   intAppend = 7;
			}
			break;
			case -6:
			case -3:
				if( intJahr >= 0 && intJahr < 100 )
				{
					if( objSqlDateHeute.getYear() >= 100)
						intJahr += 2000;
					else
						intJahr += 1900;
			  		intAppend = 7;
				}
				break;
			case -2 : break;
			default: throw new HitException( 7, "Systemfehler Fillup falsch" );
		}

		/* Range Checks */
		if( intTag < 1 || intTag > 31 ) throw new HitException( 7, "Falsche Tagesangabe" );
		if( intMonat < 1 || intMonat > 12 ) throw new HitException( 7, "Falsche Monatsangabe" );
		// The range and month-length checks match those of sintStrToSqlDate and apply to the
		// completed values, so input 31. in mode -5 on 15.05.2024 resolves to 31.04.2024 and is
		// rejected here.
		if( intJahr < 1800 || intJahr > 2100 ) throw new HitException( 7, "Falsche Jahresangabe" );
		/* Monat / Tag-Consistency */
		switch( intMonat )
		{
			case  2:
				if( intTag > 29 || !sblnSchaltJahr( intJahr ) && intTag > 28 )
					throw new HitException( 7, "Falsche Tagesangabe" );
				break;
			case  4:
			case  6:
			case  9:
			case 11:
				if( intTag > 30 )
					throw new HitException( 7, "Falsche Tagesangabe" );
				break;
		 }
		 // As in sintStrToSqlDate, only the day, month and year of the caller's object are set,
		 // and its time of day is kept.
		 pobjSqlDate.setDate( intTag );
		 pobjSqlDate.setMonth( intMonat - 1 );
		 pobjSqlDate.setYear( intJahr - 1900 );
		 // The final future check applies only when a two-digit year was expanded and the mode is
		 // -4, -7 or -5, and the NoCheck modes -8 and -9 skip it. The comparison is against
		 // today's local midnight from sobjSqlDateHeute.
		 if( blnFillup && ( pintFillup == -4 || pintFillup == -7 || pintFillup == -5 ) )
		 {
			 if( pobjSqlDate.getTime() > objSqlDateHeute.getTime() )   // Datum in der Zukunft
			 	throw new HitException( 7, "Datum liegt in der Zukunft" );
		 }
		 return( intAppend );

	}

		/**
		* Funktion liefert java.sql.Time Objekt aus einem String
		* @param pstrZeit String mit der Zeit
		* @return Time mit der entsprechenden Zeit
		* @exception HitException bei Fehler im Format
		*/
		public static final Time sobjStrToSqlTime( String pstrZeit )throws HitException
		{
			Time objLokSqlTime;
			StringTokenizer tokenizer;
			String strStu;
			String strMin;
			String strSek;
			int intStu;
			int intMin;
			int intSek;

			// Accepts hours.minutes.seconds with dots and falls back to dashes. There is no range
			// check, so 25.00.00 reaches the setters and is left to Date's lenient handling.
			// Time(0,0,0) gives the value the date part of 1 January 1970.
			objLokSqlTime = new Time( 0, 0, 0 );
			try
			{
				tokenizer = new StringTokenizer( pstrZeit, "." );
				strStu = tokenizer.nextToken( );
				strMin = tokenizer.nextToken( );
				strSek = tokenizer.nextToken( );
				intStu = ( new Integer( strStu ) ).intValue( );
				intMin = ( new Integer( strMin ) ).intValue( );
				intSek = ( new Integer( strSek ) ).intValue( );
				objLokSqlTime.setHours( intStu );
				objLokSqlTime.setMinutes( intMin );
				objLokSqlTime.setSeconds( intSek );
			}
			catch( Exception E )
			{
				try
				{
					tokenizer = new StringTokenizer( pstrZeit, "-" );
					strStu = tokenizer.nextToken( );
					strMin = tokenizer.nextToken( );
					strSek = tokenizer.nextToken( );
					intStu = ( new Integer( strStu ) ).intValue( );
					intMin = ( new Integer( strMin ) ).intValue( );
					intSek = ( new Integer( strSek ) ).intValue( );
					objLokSqlTime.setHours( intStu );
					objLokSqlTime.setMinutes( intMin );
					objLokSqlTime.setSeconds( intSek );
				}
				catch( Exception EE )
				{
					throw new HitException( "Invalid Format in HitHelper.sobjStrToSqlTime <" + pstrZeit + ">" );
				}
			}
			return ( objLokSqlTime );

		}

		/**
		* Funktion uebertraegt einen String in das erforderliche Format
		* @param pstrZeit String mit der Zeit
		* @param pstrFormat Wunschformat
		* @return String mit dem gewuenschten Format
		* @exception HitException bei Fehler im Format
		*/
		public static final String sstrFormatHitTime( String pstrZeit, String pstrFormat ) throws HitException
		{
			Time objLokTime;
			SimpleDateFormat objTmpFormat;
			StringTokenizer tokenizer;
			String strStu;
			String strMin;
			String strSek;
			String strLokOut;
			int intStu;
			int intMin;
			int intSek;

			// Parses like sobjStrToSqlTime but turns unreadable text into a null result instead of
			// an exception. Only a pattern that SimpleDateFormat rejects raises HitException, and
			// its message names the input rather than the pattern.
			strLokOut = null;
			objLokTime = new Time( 0, 0, 0 );
			try
			{
				tokenizer = new StringTokenizer( pstrZeit, "." );
				strStu = tokenizer.nextToken( );
				strMin = tokenizer.nextToken( );
				strSek = tokenizer.nextToken( );
				intStu = ( new Integer( strStu ) ).intValue( );
				intMin = ( new Integer( strMin ) ).intValue( );
				intSek = ( new Integer( strSek ) ).intValue( );
				objLokTime.setHours( intStu );
				objLokTime.setMinutes( intMin );
				objLokTime.setSeconds( intSek );
			}
			catch( Exception E )
			{
				try
				{
					tokenizer = new StringTokenizer( pstrZeit, "-" );
					strStu = tokenizer.nextToken( );
					strMin = tokenizer.nextToken( );
					strSek = tokenizer.nextToken( );
					intStu = ( new Integer( strStu ) ).intValue( );
					intMin = ( new Integer( strMin ) ).intValue( );
					intSek = ( new Integer( strSek ) ).intValue( );
					objLokTime.setHours( intStu );
					objLokTime.setMinutes( intMin );
					objLokTime.setSeconds( intSek );
				}
				catch( Exception EE )
				{
					objLokTime = null;
				}
			}
			try
			{
				if( objLokTime != null )
				{
					objTmpFormat = new SimpleDateFormat( pstrFormat );
					strLokOut = objTmpFormat.format( objLokTime );
				}
			}
			catch( Exception E )
			{
				throw new HitException( "Invalid Format in HitHelper.sstrFormatHitTime <" + pstrZeit + ">" );
			}
			return( strLokOut );

		}

	 /**
		* Funktion gibt den Inhalt der Instanz in Form eines String fuer einen Datenbankzugriff zurueck.
		* Format 'hh.mm.ss'
		* @return String im Form 'hh.mm.ss'
		*/
		public static final String sstrToDb2String( Time pobjTime )
		{
			int intX;
			String strLokString;
			StringBuffer objLokStringBuffer;

			// Null gives null; otherwise hours, minutes and seconds are padded to two digits and
			// quoted, so 9:05 gives '09.05.00'.
			if( pobjTime == null ) return( null );
			objLokStringBuffer = new StringBuffer( 12 );
			objLokStringBuffer.append( "'" );
			intX = pobjTime.getHours( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTime.getMinutes( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTime.getSeconds( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '\'' );
			strLokString = objLokStringBuffer.toString( );
			return( strLokString );

		}

		/**
		* Funktion ermittelt aus einem String einen abgekuerzten Zeit-Wert
		* und uebertraegt diesen an das per Referenz uebergebene java.sql.Time-Objekt
		* Format [HH[MM[SS]]]
		* @param pstrZeit String mit der Zeit
		* @param pobjSqlTime java.sql.Time mit dem das Ergebnis uebergeben wird
		* @return erreichter Zustand der Zerlegung
		* @exception HitException bei Fehler im Format
		*/
		public static final int sintStrToSqlTimeKurz( String pstrZeit, Time pobjSqlTime )throws HitException
		{
			int intStu;
			int intMin;
			int intSek;
			int intLen;
			int intZustand;
			int i;

			// Runs the same state machine as sintStrToSqlDateKurz, with hours, minutes and seconds
			// in place of day, month and year: states 1-2 are hour digits, 3 follows the hour
			// separator, 4-5 are minute digits, 6 follows the minute separator and 7-8 are second
			// digits. A third digit in a row starts the next field, so 1230 reads as 12:30 and
			// 123045 as 12:30:45. The return value is the final state, which tells how far the
			// input went.
			pstrZeit = pstrZeit.trim( );
			intLen = pstrZeit.length( );
			intZustand = 0; intStu = 0; intMin = 0; intSek = 0;
			// 0 Noch nichts eingegeben
			for( i = 0; i < intLen && intZustand < 9; i++ )
			{
				switch( pstrZeit.charAt( i ) )
				{
					case ' ' :
					case ',' :
		   		   case '.' :
	   			   case '/' :
    				   case ';' : // Trennzeichen
    	  						switch( intZustand )
		 		 				{
		 		 					case 1 :  // Trennzeichen aber noch nicht genug Stunden eingegeben
		 								case 2 : intZustand = 3; break; // Stunde fertig
		 	    						case 4 : // Trennzeichen aber noch nicht genug Minuten eingegeben
		 	    						case 5 : intZustand = 6; break; // Minute fertig
		 								case 3 :
		 								case 6 : // Trennzeichen mehrfach
		 			    				       throw new HitException( 7,
		 			    						                           "Mehrere Trennzeichen hintereinander" );
		 			    					default: // Trennzeichen vorne dran oder in den Sekunden
		 			    				       throw new HitException( 7,
		 			    						                           "Falsches Trennzeichen" );
		 					}
						break;
					case '0' :
					case '1' :
					case '2' :
					case '3' :
					case '4' :
					case '5' :
					case '6' :
					case '7' :
					case '8' :
					case '9' :
	            	 		switch( intZustand )
		 		 				{
		 		 					case 0 : intZustand = 1; intStu = pstrZeit.charAt( i ) - '0'; break;
// erste Stundenziffer
					         		   case 1 : intZustand = 2; intStu = 10 * intStu + pstrZeit.charAt( i ) - '0'; break;
		 													// zweite Stundenziffer
		 				   case 2 :
		 	    			         	   case 3 : intZustand = 4; intMin = pstrZeit.charAt( i ) - '0'; break;
		 												// erste Minutenziffer
	 								   case 4 : intZustand = 5; intMin = 10 * intMin + pstrZeit.charAt( i ) - '0'; break;
// zweite Minutenziffer
	 								   case 5 :
	 		    						case 6 : intZustand = 7; intSek = pstrZeit.charAt( i ) - '0'; break;
// erste Sekundenziffer
	 								   case 7 : intZustand = 8; intSek = 10 * intSek + pstrZeit.charAt( i ) - '0'; break;
					      				   // Digits after two second digits are rejected here,
					      				   // while a separator after the seconds reaches the
					      				   // default branch of the separator switch.
					      				   case 8 : throw new HitException( 7,
		 	    										                        "Falsches Zeitformat" ); // Zuviele Sekundenziffern
		 					}
	 						break;
		 		   default : throw new HitException( 7,
		 	    				                    "Falsches Zeichen in Zeit" ); // Weder Zahl noch Trennzeichen
				}
			}
			// At least one minute digit is required: empty input, a lone hour and an hour with a
			// trailing separator are rejected, while states 4 to 8 pass. So 9.5 gives 09:05:00,
			// with the seconds staying 0.
			switch( intZustand )
			{
				case 0 : // schon beim ersten Durchgang fertig
					throw new HitException( 7, "Eingabe für Zeit fehlt" );
				case 1:
				case 2:
				case 3:
					throw new HitException( 7, "Eingabe für Zeit unvollständig" );
			}
			/* Range Checks */
			if( intStu < 0 || intStu > 23 ) throw new HitException( 7, "Falsche Stundenangabe" );
			if( intMin < 0 || intMin > 59 ) throw new HitException( 7, "Falsche Minutenangabe" );
			if( intSek < 0 || intSek > 59 ) throw new HitException( 7, "Falsche Sekundenangabe" );

		      // Only the clock fields of the caller's Time change, and its date part stays as it
		      // was.
		      pobjSqlTime.setHours( intStu );
			pobjSqlTime.setMinutes( intMin );
		    	pobjSqlTime.setSeconds( intSek );
			return( intZustand );

    }
	
		/**
		 * Unlike the java.sql.Date overload, null gives -1 and the offset is always subtracted,
		 * including for instants before 1970. The division truncates toward zero.
		 */
		public static long slngDaySinceBegin( Timestamp pobjTS )
		{
			long lngRet;
			long lngOff;

			lngRet = -1;
			if( pobjTS != null )
			{
				lngOff = pobjTS.getTimezoneOffset()*60000L;
				lngRet = (pobjTS.getTime()-lngOff)/(1000L*60*60*24);
			}
			return( lngRet );
		}


		/**
		 * Reduces a timestamp to its local calendar date at midnight. pintRound picks the
		 * rounding: 2 moves to the next day whenever any time component is non-zero, 1 moves to
		 * the next day from 12:00 on, and any other value truncates. Example: 10.05.2024 12:00:00
		 * gives 11.05.2024 with 1 or 2 and 10.05.2024 with 0, while 10.05.2024 00:00:00 gives
		 * 10.05.2024 in every mode.
		 */
		public static java.sql.Date sobjTsToDate( Timestamp pobjTS, int pintRound )
		{
			int intTT;
			java.sql.Date objTmpDate;

			objTmpDate = null;
			if( pobjTS != null )
			{
				objTmpDate = new java.sql.Date( 98, 0, 1 );
				intTT = pobjTS.getDate();
				if( pintRound == 2 )
				{
					/* aufrunden, sobald eine Uhrzeit gesetzt ist */
					if( pobjTS.getHours() > 0 || pobjTS.getMinutes() > 0 || pobjTS.getSeconds() > 0 || pobjTS.getNanos() > 0 ) intTT++;
				}
				else if( pintRound == 1 )
				{
					if( pobjTS.getHours() >= 12 ) intTT++;
				}
				// The incremented day can exceed the month's length, such as on the 31st; it is
				// passed unchecked to setDate and left to Date's lenient handling.
				objTmpDate.setDate( intTT );
				objTmpDate.setMonth( pobjTS.getMonth() );
				objTmpDate.setYear( pobjTS.getYear() );
			}
			return( objTmpDate );

		}

		/**
		 * Builds a midnight Timestamp from the local day, month and year of pobjDate, dropping its
		 * time of day, and checks the round trip through sobjTsToDate. If the day numbers differ,
		 * both dates are written field by field to standard error and a NullPointerException is
		 * thrown. A null argument fails on getYear.
		 */
		public static Timestamp sobjDateToTs( java.sql.Date pobjDate )
		{
			java.sql.Date objTmpDate;
			Timestamp objTmpTS;

			objTmpTS = new Timestamp( pobjDate.getYear(),pobjDate.getMonth(), pobjDate.getDate(),0,0,0,0 );
			objTmpDate = sobjTsToDate( objTmpTS, 0 );
			// Both arguments are java.sql.Date, so the null-tolerant day-number overload of
			// sblnEquals decides.
			if( !sblnEquals( objTmpDate, pobjDate ) )
			{
				System.err.print( "Date:" );
				System.err.println( pobjDate );
				System.err.print( "Year:" );
				System.err.println( pobjDate.getYear() );
				System.err.print( "Mon :" );
				System.err.println( pobjDate.getMonth() );
				System.err.print( "Date:" );
				System.err.println( pobjDate.getDate() );
				System.err.print( "Day :" );
				System.err.println( pobjDate.getDay() );
				System.err.print( "TS  :" );
				System.err.println( objTmpTS );
				System.err.print( "Dat2:" );
				System.err.println( objTmpDate );
				System.err.print( "Year:" );
				System.err.println( objTmpDate.getYear() );
				System.err.print( "Mon :" );
				System.err.println( objTmpDate.getMonth() );
				System.err.print( "Date:" );
				System.err.println( objTmpDate.getDate() );
				System.err.print( "Day :" );
				System.err.println( objTmpDate.getDay() );
				throw new NullPointerException();
			}
			return( objTmpTS );

		}

		/**
		* Funktion liefert java.sql.Timestamp Objekt aus einem String
		* @param pstrTS String mit dem TS
		* @return Timestamp mit dem entsprechenden Datum
		* @exception HitException bei Fehler im Format
		*/
		public static final Timestamp sobjStrToSqlTS( String pstrTS )throws HitException
		{
			Timestamp objLokSqlTimestamp;
			StringTokenizer tokenizer;
			String strJahr;
			String strMonat;
			String strTag;
			String strStunde;
			String strMinute;
			String strSekunde;
			String strMikro;
			int intTag;
			int intMonat;
			int intJahr;
			int intStunde;
			int intMinute;
			int intSekunde;
			int intMikro;

			// Needs all seven fields: day, month, year, hours, minutes, seconds and microseconds
			// split at dots, colons, slashes or blanks, as in 05.03.2024/13:45:10.250000. The
			// fallback also splits at dashes and reads the year first, as in
			// 2024-03-05-13.45.10.250000. The last field is a whole number of microseconds
			// multiplied by 1000 into nanoseconds, so .25 means 25 microseconds. There are no
			// range checks and extra tokens are ignored.
			objLokSqlTimestamp = new Timestamp( 98, 0, 1, 0, 0, 0, 0 );
			try
			{
				tokenizer = new StringTokenizer( pstrTS, ".:/ " );
				strTag = tokenizer.nextToken( );
				strMonat = tokenizer.nextToken( );
				strJahr = tokenizer.nextToken( );
				strStunde = tokenizer.nextToken( );
				strMinute = tokenizer.nextToken( );
				strSekunde = tokenizer.nextToken( );
				strMikro = tokenizer.nextToken( );
				intTag = ( new Integer( strTag ) ).intValue( );
				intMonat = ( new Integer( strMonat ) ).intValue( );
				intJahr = ( new Integer( strJahr ) ).intValue( );
				intStunde = ( new Integer( strStunde ) ).intValue( );
				intMinute = ( new Integer( strMinute ) ).intValue( );
				intSekunde = ( new Integer( strSekunde ) ).intValue( );
				intMikro = ( new Integer( strMikro ) ).intValue( );
				objLokSqlTimestamp.setDate( intTag );
				objLokSqlTimestamp.setMonth( intMonat - 1 );
				objLokSqlTimestamp.setYear( intJahr - 1900 );
				objLokSqlTimestamp.setHours( intStunde );
				objLokSqlTimestamp.setMinutes( intMinute );
				objLokSqlTimestamp.setSeconds( intSekunde );
				objLokSqlTimestamp.setNanos( intMikro * 1000 );
			}
			catch( Exception E )
			{
				try
				{
					tokenizer = new StringTokenizer( pstrTS, "-.:/ " );
					strJahr = tokenizer.nextToken( );
					strMonat = tokenizer.nextToken( );
					strTag = tokenizer.nextToken( );
					strStunde = tokenizer.nextToken( );
					strMinute = tokenizer.nextToken( );
					strSekunde = tokenizer.nextToken( );
					strMikro = tokenizer.nextToken( );
					intTag = ( new Integer( strTag ) ).intValue( );
					intMonat = ( new Integer( strMonat ) ).intValue( );
					intJahr = ( new Integer( strJahr ) ).intValue( );
					intStunde = ( new Integer( strStunde ) ).intValue( );
					intMinute = ( new Integer( strMinute ) ).intValue( );
					intSekunde = ( new Integer( strSekunde ) ).intValue( );
					intMikro = ( new Integer( strMikro ) ).intValue( );
					objLokSqlTimestamp.setDate( intTag );
					objLokSqlTimestamp.setMonth( intMonat - 1 );
					objLokSqlTimestamp.setYear( intJahr - 1900 );
					objLokSqlTimestamp.setHours( intStunde );
					objLokSqlTimestamp.setMinutes( intMinute );
					objLokSqlTimestamp.setSeconds( intSekunde );
					objLokSqlTimestamp.setNanos( intMikro * 1000 );
				}
				catch( Exception EE )
				{
					throw new HitException( "Invalid Format in HitHelper.sobjStrToSqlTS <" + pstrTS + ">" );
				}
			}
			return( objLokSqlTimestamp );

		}

		/**
		* Funktion ermittelt aus einem String einen Datums-Wert und uebertraegt diesen
		* an das per Referenz uebergebene Timestamp-Objekt
		* Format dd.mm.yyyy/HH.MM.SS[.mmmmmm]
		* @param pstrTimestamp String mit dem Datum
		* @param pobjSqlTS java.sql.Timestamp mit dem das Ergebnis uebergeben wird
		* @return Append-Kennung ( scintDateAppend... )
		* @exception HitException bei Fehler im Format
		*/
		public static final int sintStrToSqlTimeStamp( String pstrTimestamp, Timestamp pobjSqlTS )
		                                                throws HitException
		{
			// Delegates with pint0low9high set to 0, so missing time fields default to the start
			// of the day.
			return( sintStrToSqlTimeStamp( pstrTimestamp, pobjSqlTS, 0 ) );
		}
		
		/**
		 * Strict timestamp parser that allows trailing time fields to be left out. pint0low9high 0
		 * fills missing fields with 00:00:00.000000, and any other value fills them with
		 * 23:59:59.999999, the last microsecond of the day. A single token offen or ende, in any
		 * case, stands for 31.12.2100. The return code is 0 when everything was given, 8 for a
		 * date alone, 9 when only the hour follows, 11 when minutes are given but no microseconds,
		 * and 99 when 24:00 was rolled into the next day.
		 */
		public static final int sintStrToSqlTimeStamp( String pstrTimestamp, Timestamp pobjSqlTS, int pint0low9high )
		                                                throws HitException
		{
			StringTokenizer tokenizer;
			String strTag = null;
			String strMonat = null;
			String strJahr = null;
			String strStunde = pint0low9high==0?"0":"23";
			String strMinute = pint0low9high==0?"0":"59";
			String strSekunde = pint0low9high==0?"0":"59";
			String strMikro = pint0low9high==0?"0":"999999";
			int intTag = 0;
			int intMonat = 0;
			int intJahr = 0;
			int intStunde = pint0low9high==0?0:23;
			int intMinute = pint0low9high==0?0:59;
			int intSekunde = pint0low9high==0?0:59;
			int intMikro = pint0low9high==0?0:999999;
			int intAppend = 0;

			// The text is trimmed first, and StringTokenizer treats a run of dots, colons, slashes
			// or blanks as one separator, so 05.03.2024 13:45 reads as a date with hour 13 and
			// minute 45.
			tokenizer = new StringTokenizer( pstrTimestamp.trim(), ".:/ " );
			try
			{
				strTag = tokenizer.nextToken( );
				if( !tokenizer.hasMoreTokens( ) )
				{   // keine Trennzeichen mehr
					// Only a lone token is checked for offen or ende; any other single token
					// leaves the month and year strings null for the conversions below.
					if( strTag.equalsIgnoreCase( "offen" ) || strTag.equalsIgnoreCase( "ende" ) )
					{
						strTag = "31";
						strMonat = "12";
						strJahr = "2100";
					}
				}
				else
				{
					strMonat = tokenizer.nextToken( );
					strJahr = tokenizer.nextToken( );
					if( tokenizer.hasMoreTokens( ) )
					{
						strStunde = tokenizer.nextToken( );
						if( tokenizer.hasMoreTokens( ) )
						{
							strMinute = tokenizer.nextToken( );
							if( tokenizer.hasMoreTokens( ) )
								strSekunde = tokenizer.nextToken( );
							else intAppend = 10;
							if( tokenizer.hasMoreTokens( ) )
								strMikro = tokenizer.nextToken( );
							else intAppend = 11;
						}
						else intAppend = 9;
					}
					else intAppend = 8;
				}
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Nicht im Format TT.MM.JJJJ/HH.NN.SS[.XXXXXX]" );
			}

			try
			{
				intTag = HitHelpers.sobjInteger( strTag );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Tag" );
			}
			try
			{
				intMonat = HitHelpers.sobjInteger( strMonat );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Monat" );
			}
			try
			{
				intJahr = HitHelpers.sobjInteger( strJahr );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Jahr" );
			}
			try
			{
				intStunde = HitHelpers.sobjInteger( strStunde );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Stunde" );
			}
			try
			{
				intMinute = HitHelpers.sobjInteger( strMinute );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Minute" );
			}
			try
			{
				intSekunde = HitHelpers.sobjInteger( strSekunde );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Sekunde" );
			}
			try
			{
				intMikro = HitHelpers.sobjInteger( strMikro );
			}
			catch( Exception E )
			{
				throw new HitException( 7, "Fehler bei Mikro" );
			}

			// Tokens left over after the microseconds make the input invalid.
			if( tokenizer.hasMoreTokens( ) )
			{
				throw new HitException( 7, "Nicht im Format TT.MM.JJJJ/HH.NN.SS[.XXXXXX]" );
			}
			/* Range Checks */
			if( intTag < 1 || intTag > 31 ) throw new HitException( 7, "Falsche Tagesangabe" );
			if( intMonat < 1 || intMonat > 12 ) throw new HitException( 7, "Falsche Monatsangabe" );
			if( intJahr < 1800 || intJahr > 2100 ) throw new HitException( 7, "Falsche Jahresangabe" );
			/* Monat / Tag-Consistency */
			switch( intMonat )
			{
				case 2:
					if( intTag > 29 || !sblnSchaltJahr( intJahr ) && intTag > 28 )
						throw new HitException( 7, "Falsche Tagesangabe" );
					break;
				case 4:
				case 6:
				case 9:
				case 11:
					if( intTag > 30 )
						throw new HitException( 7, "Falsche Tagesangabe" );
					break;
			}
			/* 24:00 wird als 00:00 des Folgetags behandelt */
			if( intStunde == 24 && intMinute == 0 && intSekunde == 0 && intMikro == 0 )
			{
				// Only an exact 24:00:00.000000 is accepted as hour 24, and it is rolled to 00:00
				// of the next day using caaintMonatstage, so 31.12.2023/24.00.00.000000 becomes
				// 01.01.2024/00.00.00. When pint0low9high is not 0 the missing minutes default to
				// 59, so a bare hour 24 is rejected by the hour check below.
				intStunde = 0;
				intTag++;
				int intTmpSchaltJahr = sblnSchaltJahr( intJahr ) ? 1 : 0;
				if( intTag > caaintMonatstage[ intTmpSchaltJahr ][ intMonat - 1 ] )
				{
					intTag = 1;
					intMonat++;
					if( intMonat > 12 )
					{
						intMonat = 1;
						intJahr++;
					}
				}
				intAppend = 99; /* scintDateAppendNextDayWg24h */
			}
			if( intStunde < 0 || intStunde > 23 ) throw new HitException( 7, "Falsche Stundenangabe" );
			if( intMinute < 0 || intMinute > 59 ) throw new HitException( 7, "Falsche Minutenangabe" );
			if( intSekunde < 0 || intSekunde > 59 ) throw new HitException( 7, "Falsche Sekundenangabe" );
			if( intMikro < 0 || intMikro > 999999 ) throw new HitException( 7, "Falsche Mikrosekundenangabe" );
			// The day, month, year and all clock fields of the caller's Timestamp are overwritten,
			// with the microseconds stored as nanoseconds.
			pobjSqlTS.setDate( intTag );
			pobjSqlTS.setMonth( intMonat - 1 );
			pobjSqlTS.setYear( intJahr - 1900 );
			pobjSqlTS.setHours( intStunde );
			pobjSqlTS.setMinutes( intMinute );
			pobjSqlTS.setSeconds( intSekunde );
			pobjSqlTS.setNanos( intMikro * 1000 );
			return( intAppend );
			
		}

		/**
		 * Funktion uebertraegt einen String in das erforderliche Format
		 * @param pstrTS String mit dem TS
		 * @param pstrFormat Wunschformat
		 * @return String mit dem gewuenschten Format
		 * @exception HitException bei Fehler im Format
		 */
		public static final String sstrFormatHitTS( String pstrTS, String pstrFormat ) throws HitException
		{
			Timestamp objLokTimestamp;
			SimpleDateFormat objTmpFormat;
			StringBuffer objTmpDFpattern;
			StringTokenizer tokenizer;
			String strJahr;
			String strMonat;
			String strTag;
			String strStunde;
			String strMinute;
			String strSekunde;
			String strMikro;
			String strLokOut;
			String strTmpSrc;
			String strTmpTrg;
			int intTag;
			int intMonat;
			int intJahr;
			int intStunde;
			int intMinute;
			int intSekunde;
			int intMikro;
			int intTmpPosS;
			int intTmpLen;
			int intTmpAnzS;
			int intTmpMikro;
			int i;
			DecimalFormat objDF;

			// Parses like sobjStrToSqlTS but returns null instead of throwing when the text is
			// unreadable, then formats with pstrFormat after its first run of S letters has been
			// handled. SimpleDateFormat's S stands for milliseconds, so the run is exchanged for
			// literal microsecond digits before the pattern is built, and digits are not pattern
			// letters, so they are copied verbatim.
			strLokOut = null;
			objLokTimestamp = new Timestamp( 98, 0, 1, 0, 0, 0, 0 );
			try
			{
				tokenizer = new StringTokenizer( pstrTS, ".:/ " );
				strTag = tokenizer.nextToken( );
				strMonat = tokenizer.nextToken( );
				strJahr = tokenizer.nextToken( );
				strStunde = tokenizer.nextToken( );
				strMinute = tokenizer.nextToken( );
				strSekunde = tokenizer.nextToken( );
				strMikro = tokenizer.nextToken( );
				intTag = ( new Integer( strTag ) ).intValue( );
				intMonat = ( new Integer( strMonat ) ).intValue( );
				intJahr = ( new Integer( strJahr ) ).intValue( );
				intStunde = ( new Integer( strStunde ) ).intValue( );
				intMinute = ( new Integer( strMinute ) ).intValue( );
				intSekunde = ( new Integer( strSekunde ) ).intValue( );
				intMikro = ( new Integer( strMikro ) ).intValue( );
				objLokTimestamp.setDate( intTag );
				objLokTimestamp.setMonth( intMonat - 1 );
				objLokTimestamp.setYear( intJahr - 1900 );
				objLokTimestamp.setHours( intStunde );
				objLokTimestamp.setMinutes( intMinute );
				objLokTimestamp.setSeconds( intSekunde );
				objLokTimestamp.setNanos( intMikro * 1000 );
			}
			catch( Exception E )
			{
				try
				{
					tokenizer = new StringTokenizer( pstrTS, "-.:/ " );
					strJahr = tokenizer.nextToken( );
					strMonat = tokenizer.nextToken( );
					strTag = tokenizer.nextToken( );
					strStunde = tokenizer.nextToken( );
					strMinute = tokenizer.nextToken( );
					strSekunde = tokenizer.nextToken( );
					strMikro = tokenizer.nextToken( );
					intTag = ( new Integer( strTag ) ).intValue( );
					intMonat = ( new Integer( strMonat ) ).intValue( );
					intJahr = ( new Integer( strJahr ) ).intValue( );
					intStunde = ( new Integer( strStunde ) ).intValue( );
					intMinute = ( new Integer( strMinute ) ).intValue( );
					intSekunde = ( new Integer( strSekunde ) ).intValue( );
					intMikro = ( new Integer( strMikro ) ).intValue( );
					objLokTimestamp.setDate( intTag );
					objLokTimestamp.setMonth( intMonat - 1 );
					objLokTimestamp.setYear( intJahr - 1900 );
					objLokTimestamp.setHours( intStunde );
					objLokTimestamp.setMinutes( intMinute );
					objLokTimestamp.setSeconds( intSekunde );
					objLokTimestamp.setNanos( intMikro * 1000 );
				}
				catch( Exception EE )
				{
					objLokTimestamp = null;
				}
			}
			try
			{
				if( objLokTimestamp != null )
				{
					/* Schalte auf Mikro um: */
					/* ersetze das SS.SSS mit einer Notation in der Dezimalzahlen fuer Mikro stehen */
					intTmpPosS = pstrFormat.indexOf( 'S' );
					// The length of the run sets the minimum number of digits in the DecimalFormat
					// pattern, so with SSSSSS and 2500 microseconds the digits handed to
					// HitHelpers.sstrTranslate are 002500. A shorter run pads less but does not
					// cut digits, so SSS with 123456 microseconds still gives 123456.
					if( intTmpPosS >= 0 )
					{
						objTmpDFpattern = new StringBuffer( "0" );
						intTmpAnzS = 1;
						intTmpLen = pstrFormat.length();
						i = intTmpPosS+1;
						while( i < intTmpLen && pstrFormat.charAt( i ) == 'S' )
						{
							objTmpDFpattern.append( '0' );
							intTmpAnzS++;
							i++;
						}
						strTmpSrc = pstrFormat.substring( intTmpPosS, intTmpPosS+intTmpAnzS );
						objDF = new DecimalFormat( objTmpDFpattern.toString() );
						intTmpMikro = objLokTimestamp.getNanos() / 1000;
						strTmpTrg = objDF.format( intTmpMikro );
						pstrFormat = HitHelpers.sstrTranslate( pstrFormat, strTmpSrc, strTmpTrg );

					}
					objTmpFormat = new SimpleDateFormat( pstrFormat );
					strLokOut = objTmpFormat.format( objLokTimestamp );
				}
			}
			catch( Exception E )
			{
				throw new HitException( "Invalid Format in HitHelper.sstrFormatHitTS <" + pstrTS + ">" );
			}
			return( strLokOut );

		}

		/**
		* Funktion gibt den Inhalt der Instanz in Form eines String zurueck.
		* Format dd.mm.yyyy/HH.MM.SS.mmmmmm
		* @return String im Form dd.mm.yyyy/HH.MM.SS.mmmmmm
		*/
		public static final String sstrToString( Timestamp pobjTimestamp )
		{
			int intX;
			String strLokString;
			StringBuffer objLokStringBuffer;

			// Produces dd.MM.yyyy/HH.mm.ss followed by the microseconds without zero padding, so 5
			// microseconds print as .5 and 250000 as .250000; null gives null.
			if( pobjTimestamp == null ) return( null );
			objLokStringBuffer = new StringBuffer( 27 );
			intX = pobjTimestamp.getDate( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getMonth( ) + 1;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getYear( ) + 1900;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '/' );
			intX = pobjTimestamp.getHours( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getMinutes( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getSeconds( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getNanos( ) / 1000;
			objLokStringBuffer.append( intX );
			strLokString = objLokStringBuffer.toString( );
			return( strLokString );

		}

		/**
		* Funktion gibt den Inhalt der Instanz in Form eines String fuer einen Datenbankzugriff zurueck.
		* Format 'yyyy-mm-dd-hh.mm.ss.mmmmmm'
		* @return String im Form 'yyyy-mm-dd-hh.mm.ss.mmmmmm'
		*/
		public static final String sstrToDb2String( Timestamp pobjTimestamp )
		{
			int intX;
			String strLokString;
			StringBuffer objLokStringBuffer;

			// Produces a quoted yyyy-MM-dd-HH.mm.ss literal followed by the microseconds
			// left-padded to six digits, so 42 microseconds give '2024-03-05-13.45.10.000042';
			// null gives null.
			if( pobjTimestamp == null ) return( null );
			objLokStringBuffer = new StringBuffer( "'" );
			intX = pobjTimestamp.getYear( ) + 1900;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '-' );
			intX = pobjTimestamp.getMonth( ) + 1;
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '-' );
			intX = pobjTimestamp.getDate( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '-' );
			intX = pobjTimestamp.getHours( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getMinutes( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getSeconds( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTimestamp.getNanos( ) / 1000;
			if( intX < 10 )
				objLokStringBuffer.append( "00000" );
			else if( intX < 100 )
			    objLokStringBuffer.append( "0000" );
			else if( intX < 1000 )
			    objLokStringBuffer.append( "000" );
			else if( intX < 10000 )
			    objLokStringBuffer.append( "00" );
			else if( intX < 100000 )
			    objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '\'' );
			strLokString = objLokStringBuffer.toString( );
			return( strLokString );

		}

		/**
		* Funktion prueft, ob das uebergebene Jahr ein Schaltjahr ist.
		* @param pintJahr Jahr, das ueberprueft wird auf Schaltjahr
		* @return true ( Schaltjahr ) oder false ( kein Schaltjahr )
		*/
		public static final boolean sblnSchaltJahr( int pintJahr )
		{
			// Gregorian rule: a year divisible by 4 but not by 100, or one divisible by 400, is a
			// leap year, so 2024 and 2000 are leap years and 1900 and 2100 are not.
			if(    pintJahr % 4 == 0 && pintJahr % 100 != 0
			    || pintJahr % 400 == 0
			  )
				return( true );
			else
				return( false );

		}

		/**
		 * Returns the current local year as a four-digit number taken from sobjSqlDateHeute.
		 */
		public static final int sintGetHeuer()
		{
			return( sobjSqlDateHeute().getYear() + 1900 );
		}

		/**
		 * Formats a Time as HH.mm.ss with two-digit padding, the form that sobjStrToSqlTime reads
		 * first; null gives null.
		 */
		public static final String sstrToString( Time pobjTime )
		{
			int intX;
			String strLokString;
			StringBuffer objLokStringBuffer;

			if( pobjTime == null ) return( null );
			objLokStringBuffer = new StringBuffer( 12 );
			intX = pobjTime.getHours( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTime.getMinutes( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			objLokStringBuffer.append( '.' );
			intX = pobjTime.getSeconds( );
			if( intX < 10 ) objLokStringBuffer.append( '0' );
			objLokStringBuffer.append( intX );
			strLokString = objLokStringBuffer.toString( );
			return( strLokString );

		}
		
		/**
		 * Half-open test: pobjVON itself is inside and pobjBIS is not, and Timestamp.before
		 * includes the nanoseconds in the comparison. Any null argument counts as inside, so an
		 * unset bound excludes nothing.
		 */
		public static final boolean sblnTsIsInIntervall( Timestamp pobjTS, Timestamp pobjVON, Timestamp pobjBIS )
		{

			if( pobjTS == null || pobjVON == null || pobjBIS == null ) return( true );

			if( pobjTS.before( pobjVON ) ) return( false );
			if( pobjTS.before( pobjBIS ) ) return( true );

			return( false );

		}		
		
		/**
		 * Bestimme wie genau die Zeiten angegeben sind ( Tag, Stunde, Minute )
		 *
		 * @param pobjTS Timestamp Objekt, das geprueft werden soll
		 *
		 * @return siehe scintResolution*
		 *
		 */
		public static int sintGetResulution( Timestamp pobjTS )
		{
			int intLokRc;

			// Returns the finest non-zero field, checked from nanoseconds up to hours. So 10:30:00
			// gives scintRESOLUTION_MIN, 10:00:05 gives scintRESOLUTION_SEC, midnight gives
			// scintRESOLUTION_DATE, and null gives 0, the value of scintRESOLUTION_NULL.
			intLokRc = 0;
			if( pobjTS != null )
			{
					if( pobjTS.getNanos() > 0 )           { intLokRc = scintRESOLUTION_NANO; }
					else if( pobjTS.getSeconds() > 0 )    { intLokRc = scintRESOLUTION_SEC;  }
					else if( pobjTS.getMinutes() > 0 )    { intLokRc = scintRESOLUTION_MIN;  }
					else if( pobjTS.getHours() > 0 )      { intLokRc = scintRESOLUTION_HOUR; }
					else                                  { intLokRc = scintRESOLUTION_DATE; }
			}
			return( intLokRc );

		}

		/**
		 * Zustaende der Zerlegung von Datums- und Zeiteingaben
		 */
		private static final int scintVOR_TAG   = 0, scintIN_TAG   = 1, scintNACH_TAG   = 2;
		/**
		 * The short date and time parsers use these numbers as literal states: VOR before a field,
		 * IN while its digits are read and NACH once it is complete. The hour, minute and second
		 * states reuse the values 0 to 8 of the day, month and year states.
		 */
		private static final int scintVOR_MONAT = 3, scintIN_MONAT = 4, scintNACH_MONAT = 5;
		private static final int scintVOR_JAHR  = 6, scintIN_JAHR  = 7, scintNACH_JAHR  = 8;
		private static final int scintVOR_HH    = 0, scintIN_HH    = 1, scintNACH_HH    = 2;
		private static final int scintVOR_MM    = 3, scintIN_MM    = 4, scintNACH_MM    = 5;
		private static final int scintVOR_SS    = 6, scintIN_SS    = 7, scintNACH_SS    = 8;
		private static final int scintIN_ERROR  = 9;

		/**
		 * Return codes of the short and timestamp parsers that tell how the input was completed: 1
		 * days counted back from today, 2 and 3 month filled in (previous or current), 4 and 5
		 * year filled in, 6 and 7 century filled in, 8 to 11 the time field from which input was
		 * missing, and 99 the 24:00 roll-over.
		 */
		public static final int scintDateAppendNone         = 0;
		public static final int scintDateAppendTageszahl    = 1;
		public static final int scintDateAppendMonatJahrVorher = 2;
		public static final int scintDateAppendMonatJahrAkt  = 3;
		public static final int scintDateAppendJahrVorher   = 4;
		public static final int scintDateAppendJahrAkt      = 5;
		public static final int scintDateAppendJahrhundertVorher = 6;
		public static final int scintDateAppendJahrhundertAkt = 7;
		public static final int scintDateAppendStunde = 8;
		public static final int scintDateAppendMinute = 9;
		public static final int scintDateAppendSekunde = 10;
		public static final int scintDateAppendMikro = 11;
		public static final int scintDateAppendNextDayWg24h = 99;

		/**
		 * Values for pintFillup of sintStrToSqlDateKurz. Any other value makes that method throw
		 * Systemfehler Fillup falsch once it reaches the two-digit year stage.
		 */
		public static final int sintFillupNothing = -2;
		public static final int sintFillupVerySmart = -5;
		public static final int sintFillupYearCurrent = -6;
		public static final int sintFillupYearNoFuture = -7;
		public static final int sintFillupYearNoFutureNoCheck = -9;
		public static final int sintFillupCenturyCurrent = -3;
		public static final int sintFillupCenturyNoFuture = -4;
		public static final int sintFillupCenturyNoFutureNoCheck = -8;

		/* Tage je Monat ( jan..dez ), zweite Zeile fuer Schaltjahre */
		public static final int[][] caaintMonatstage = new int[][]{ new int[]{31,28,31,30,31,30,31,31,30,31,30,31},
			   														 new int[]{31,29,31,30,31,30,31,31,30,31,30,31} };


		/**
		 *  Die Aufloesungen der Zeitstempelintervalle
		 **/
		public static final int scintRESOLUTION_NULL      = 0;
		/**
		 * Resolution codes returned by sintGetResulution, ordered from the coarsest, a bare date,
		 * to the finest, non-zero nanoseconds.
		 */
		public static final int scintRESOLUTION_DATE      = 1;
		public static final int scintRESOLUTION_HOUR      = 2;
		public static final int scintRESOLUTION_MIN       = 3;
		public static final int scintRESOLUTION_SEC       = 4;
		public static final int scintRESOLUTION_NANO      = 5;

}
