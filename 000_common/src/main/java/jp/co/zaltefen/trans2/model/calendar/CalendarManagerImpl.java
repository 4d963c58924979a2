package jp.co.zaltefen.trans2.model.calendar;

import jp.co.zaltefen.trans2.model.TModel;

/** CalendarManagerImpl */
public class CalendarManagerImpl extends TModel implements CalendarManager {
}
