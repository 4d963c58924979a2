package jp.co.zaltefen.trans2.model.calendar;

/** CalendarManager */
public interface CalendarManager {
}
