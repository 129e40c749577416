/*
 * Holds a start and end moment, each kept as a Calendar with a derived Date, a formatted string, a
 * midnight date and its epoch milliseconds. add shifts both calendars by the same field and amount
 * and then recomputes every derived field, so startCa and endCa must be set first.
 */
package com.valneria.common.ui;

import lombok.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Data
public class ResetDayTime {

    private Long startDateTs;
    private Long endDateTs;


    private Date startDate;
    private Date endDate;

    private Calendar startCa;
    private Calendar endCa;

    private Date startTime;
    private Date endTime;
    private String startTimeStr;
    private String endTimeStr;



    public void add(int type, int step) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        startCa.add(type,step);
        startTime = startCa.getTime();
        startTimeStr=timeFormat.format(startTime);
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so 14:30 becomes 00:00
        // of the same day.
        startDate = dateFormat.parse(dateFormat.format(startTime));
        this.startDateTs= startDate.getTime();

        endCa.add(type,step);
        endTime = endCa.getTime();
        endTimeStr=timeFormat.format(endTime);
        endDate = dateFormat.parse(dateFormat.format(endTime));
        this.endDateTs= endDate.getTime();


    }
}
