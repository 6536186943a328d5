/*
 * Builds the current date and time as display text in the Persian calendar. It takes the Gregorian
 * year, month and day from java.util.Date and counts the day of the year with a cumulative month
 * table. That count is split around a threshold day into the first six 31-day months, the
 * following 30-day months, or months 10 to 12 for days up to the threshold. The month number,
 * weekday and a 12-hour clock from Calendar are then turned into the final text.
 */
package ir.galvolin.navigation.guidance.setting;

import java.util.Calendar;
import java.util.Date;

/**
 * نمایش تاریخ و زمان همگام با مبدا
 */
public class PersianDateFormatter {

    public static String getPersianDateTime() {

        int iy, im, id, T1, T2;
        int day_of_year;
        // isum1 and isum2 hold the days before each month in a common and a leap Gregorian year;
        // e.g. isum1[4] is 31+28+31+30 = 120, the days before May.
        int[] isum1 = new int[12];
        int[] isum2 = new int[12];
        String display_date = "";
        Date d = new Date();
        // Date.getYear counts from 1900, getMonth from 0 and getDay from 0 for Sunday, hence the
        // adjustments.
        int year = (d.getYear() + 1900);
        int month = (d.getMonth() + 1);
        int day = d.getDate();
        int DayOfWeek = d.getDay();
        isum1[0] = 0;
        isum1[1] = 31;
        isum1[2] = 31 + 28;
        isum1[3] = 31 + 28 + 31;
        isum1[4] = 31 + 28 + 31 + 30;
        isum1[5] = 31 + 28 + 31 + 30 + 31;
        isum1[6] = 31 + 28 + 31 + 30 + 31 + 30;
        isum1[7] = 31 + 28 + 31 + 30 + 31 + 30 + 31;
        isum1[8] = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31;
        isum1[9] = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30;
        isum1[10] = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31;
        isum1[11] = 31 + 28 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30;
        isum2[0] = 0;
        isum2[1] = 31;
        isum2[2] = 31 + 29;
        isum2[3] = 31 + 29 + 31;
        isum2[4] = 31 + 29 + 31 + 30;
        isum2[5] = 31 + 29 + 31 + 30 + 31;
        isum2[6] = 31 + 29 + 31 + 30 + 31 + 30;
        isum2[7] = 31 + 29 + 31 + 30 + 31 + 30 + 31;
        isum2[8] = 31 + 29 + 31 + 30 + 31 + 30 + 31 + 31;
        isum2[9] = 31 + 29 + 31 + 30 + 31 + 30 + 31 + 31 + 30;
        isum2[10] = 31 + 29 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31;
        isum2[11] = 31 + 29 + 31 + 30 + 31 + 30 + 31 + 31 + 30 + 31 + 30;
        day_of_year = day;
        // Only year % 4 selects the table here, so every fourth year counts as leap.
        if (year % 4 != 0) { // not leap_grg year
            month = month - 1;
            day_of_year += isum1[month];
            if (day_of_year > 79) { // 79 is Mar 20
                // Worked example for 10 May 2023: day_of_year is 10 + isum1[4] = 130, and 130
                // minus 79 leaves 51. Then 51 % 31 = 20 gives month 51/31+1 = 2, day 20, and year
                // 2023-621 = 1402.
                day_of_year = day_of_year - 79;
                if (day_of_year <= 186) {
                    // A remainder of 0 means the last day of a 31-day month: a count of 62 gives
                    // month 2, day 31, rather than month 3, day 0.
                    switch (day_of_year % 31) {
                        case 0:
                            im = day_of_year / 31;
                            id = 31;
                            iy = year - 621;
                            break;
                        default:
                            im = day_of_year / 31 + 1;
                            id = day_of_year % 31;
                            iy = year - 621;
                            break;
                    }
                } else {
                    // Past 186 days, which is six months of 31, counting goes on in 30-day months
                    // from month 7. For 1 October 2023: 274 - 79 = 195, and 195 - 186 = 9, giving
                    // month 7, day 9.
                    day_of_year = day_of_year - 186;
                    switch (day_of_year % 30) {
                        case 0:
                            im = day_of_year / 30 + 6;
                            id = 30;
                            iy = year - 621;
                            break;
                        default:
                            im = day_of_year / 30 + 7;
                            id = day_of_year % 30;
                            iy = year - 621;
                            break;
                    }
                }
            } else {
                // Days up to the threshold fall in the previous Persian year. The offset is 10, or
                // 11 for years after 1996 with year % 4 == 1, and it shifts these days into 30-day
                // months from month 10. For 15 January 2023, 15 + 10 = 25 gives month 10, day 25,
                // year 1401.
                T1 = (year > 1996) && (year % 4 == 1) ? 11 : 10;
                day_of_year += T1;
                switch (day_of_year % 30) {
                    case 0:
                        im = day_of_year / 30 + 9;
                        id = 30;
                        iy = year - 622;
                        break;
                    default:
                        im = day_of_year / 30 + 10;
                        id = day_of_year % 30;
                        iy = year - 622;
                        break;
                }
            }
        } else { // leap_grg year
            month = month - 1;
            day_of_year += isum2[month];
            // In a leap year the threshold is 79 from 1996 on and 80 before; the same month splits
            // follow.
            T2 = (year >= 1996) ? 79 : 80;
            if (day_of_year > T2) { // Farvardin first
                day_of_year = day_of_year - T2;
                if (day_of_year <= 186) {
                    switch (day_of_year % 31) {
                        case 0:
                            im = day_of_year / 31;
                            id = 31;
                            iy = year - 621;
                            break;
                        default:
                            im = day_of_year / 31 + 1;
                            id = day_of_year % 31;
                            iy = year - 621;
                            break;
                    }
                } else {
                    day_of_year = day_of_year - 186;
                    switch (day_of_year % 30) {
                        case 0:
                            im = day_of_year / 30 + 6;
                            id = 30;
                            iy = year - 621;
                            break;
                        default:
                            im = day_of_year / 30 + 7;
                            id = day_of_year % 30;
                            iy = year - 621;
                            break;
                    }
                }
            } else {
                // In this branch the offset is always 10, with no year condition.
                T1 = 10;
                day_of_year += T1;
                switch (day_of_year % 30) {
                    case 0:
                        im = day_of_year / 30 + 9;
                        id = 30;
                        iy = year - 622;
                        break;
                    default:
                        im = day_of_year / 30 + 10;
                        id = day_of_year % 30;
                        iy = year - 622;
                        break;
                }
            }
        } // End of the year calendar checking code
        String Day = "";
        // Month numbers 1 to 12 map to month names followed by a space; any other value leaves the
        // text empty.
        switch (im) {
            case 0:
                break;
            case 1:
                display_date = "فروردین ";
                break;
            case 2:
                display_date = "اردیبهشت ";
                break;
            case 3:
                display_date = "خرداد ";
                break;
            case 4:
                display_date = "تیر ";
                break;
            case 5:
                display_date = "مرداد ";
                break;
            case 6:
                display_date = "شهریور ";
                break;
            case 7:
                display_date = "مهر ";
                break;
            case 8:
                display_date = "آبان ";
                break;
            case 9:
                display_date = "آذر ";
                break;
            case 10:
                display_date = "دی ";
                break;
            case 11:
                display_date = "بهمن ";
                break;
            case 12:
                display_date = "اسفند ";
                break;
        }
        // Weekday names are indexed by Date.getDay, from 0 for Sunday through 6.
        switch (DayOfWeek) {
            case 0:
                Day = "یکشنبه";
                break;
            case 1:
                Day = "دوشنبه";
                break;
            case 2:
                Day = "سه شنبه";
                break;
            case 3:
                Day = "چهارشنبه";
                break;
            case 4:
                Day = "پنج شنبه";
                break;
            case 5:
                Day = "جمعه";
                break;
            case 6:
                Day = "شنبه";
                break;
        }
        Day += " " + id + " ";
        display_date = Day + display_date + iy + "\n";
        Calendar c = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11. The hour and minute are zero-padded to two digits, e.g.
        // 7 becomes "07".
        int h = c.get(Calendar.HOUR);
        int m = c.get(Calendar.MINUTE);
        int ampm = c.get(Calendar.AM_PM);

        String hour = "";
        String min = "";
        if (h < 10) {
            hour = "0" + h;
        } else {
            hour = "" + h;
        }
        if (m < 10) {
            min = "0" + m;
        } else {
            min = "" + m;
        }
        String AP = "";
        if (ampm == Calendar.AM) {
            AP = "قبل از ظهر  ";
        } else {
            AP = "بعد از ظهر  ";
        }
        // An afternoon hour of 0 is shown as "12", while a morning hour of 0 stays "00".
        if (AP.equals("بعد از ظهر  ") && h == 0) {
            hour = "12";
        }
        // In the returned text the minute comes before the hour, joined by " : ", followed by the
        // half-day label.
        return display_date + "در ساعت " + min + " : " + hour + " " + AP;
    }


}
