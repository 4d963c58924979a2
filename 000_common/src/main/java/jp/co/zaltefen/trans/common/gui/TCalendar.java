package jp.co.zaltefen.trans.common.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.table.TDateEditor;
import jp.co.zaltefen.trans2.common.gui.table.TDateRenderer;

/**
 * Date field: edits a date as text in the format of its type (1 year yyyy, 2 month yyyy/MM,
 * 3 and 5 day yyyy/MM/dd, 6 date and time yyyy/MM/dd HH:mm:ss); F4 or a double click opens a
 * month sheet to pick the day.
 */
public class TCalendar extends TTextField {

	/** type: 1 year, 2 month, 3/5 day, 6 date and time */
	protected int calendarType = 5;

	/** the field works as a table cell editor */
	protected boolean tableCellEditor;

	/** replacing the text forgets the text of the focus time */
	protected boolean clearOldValueByReplesedText;

	/** earliest date accepted (null: none); the framework's first date 1900/01/01 unless set */
	protected Date minimumDate = DateUtil.getDate(1900, 1, 1);

	/** latest date accepted (null: none); the framework's last date 2099/12/31 unless set */
	protected Date maximumDate = DateUtil.getDate(2099, 12, 31);

	/** an empty field is accepted */
	protected boolean allowableBlank = true;

	/**
	 * Day field.
	 */
	public TCalendar() {
		this(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	public TCalendar(int calendarType) {
		super();
		setCalendarType(calendarType);
		enableInputMethods(false);
		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				focusGainedAction();
			}

			@Override
			public void focusLost(FocusEvent e) {
				if (!e.isTemporary()) {
					Date d = getValue();
					if (d != null) {
						if (minimumDate != null && d.before(minimumDate)) {
							d = minimumDate;
						} else if (maximumDate != null && d.after(maximumDate)) {
							d = maximumDate;
						}
						setValue(d);
					} else if (!allowableBlank && getText().trim().length() == 0 && oldText != null) {
						setText(oldText);
					}
				}
			}
		});
		getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), "tPopup");
		getActionMap().put("tPopup", new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				showPopup();
			}
		});
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					showPopup();
				}
			}
		});
	}

	/**
	 * Opens the month sheet under the field.
	 */
	protected void showPopup() {
		if (!isEditable() || !isEnabled() || calendarType == 1) {
			return;
		}
		final JPopupMenu popup = new JPopupMenu();
		final MonthSheet sheet = new MonthSheet(getValue(), new DayListener() {

			@Override
			public void daySelected(Date day) {
				setValue(day);
				popup.setVisible(false);
				requestFocusInWindow();
			}
		});
		popup.add(sheet);
		popup.show(this, 0, getHeight());
	}

	/**
	 * Called when the field gets the focus: selects the text.
	 */
	protected void focusGainedAction() {
		focusAdjustment();
		selectAll();
	}

	/**
	 * Writes a date typed without separators (20240131, 202401) in the format of the type.
	 */
	protected void focusAdjustment() {
		Date d = parse(getText().trim());
		if (d != null) {
			String old = oldText;
			setText(format(d));
			oldText = old;
		}
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	public void setCalendarType(int calendarType) {
		Date d = getValue();
		this.calendarType = calendarType;
		setMaxLength(pattern().length());
		if (d != null) {
			setValue(d);
		}
	}

	/**
	 * @return the type
	 */
	public int getCalendarType() {
		return calendarType;
	}

	/**
	 * @param allowableBlank false: the field must not stay empty
	 */
	public void setAllowableBlank(boolean allowableBlank) {
		this.allowableBlank = allowableBlank;
	}

	/**
	 * @return true when the field may stay empty
	 */
	public boolean isAllowableBlank() {
		return allowableBlank;
	}

	/**
	 * @return the format of the type
	 */
	protected String pattern() {
		switch (calendarType) {
			case 1:
				return "yyyy";
			case 2:
				return "yyyy/MM";
			case 6:
				return "yyyy/MM/dd HH:mm:ss";
			default:
				return "yyyy/MM/dd";
		}
	}

	/**
	 * @param d date
	 * @return the date as text of the type
	 */
	protected String format(Date d) {
		return new SimpleDateFormat(pattern()).format(d);
	}

	/**
	 * @param text text with or without separators
	 * @return the date (null when the text is no date)
	 */
	protected Date parse(String text) {
		if (text == null || text.length() == 0) {
			return null;
		}
		String p = pattern();
		String[] tries = { p, p.replace("/", ""), p.replace("/", "-") };
		for (String t : tries) {
			SimpleDateFormat f = new SimpleDateFormat(t);
			f.setLenient(false);
			try {
				java.text.ParsePosition pos = new java.text.ParsePosition(0);
				Date d = f.parse(text, pos);
				if (d != null && pos.getIndex() == text.length()) {
					return d;
				}
			} catch (RuntimeException e) {
				// next format
			}
		}
		return null;
	}

	/**
	 * @return the date (the first day of the month or year for those types; null when empty
	 *         or no date)
	 */
	public Date getValue() {
		return parse(getText().trim());
	}

	/**
	 * @param value the date (null: empty)
	 */
	public void setValue(Date value) {
		setText(value == null ? "" : format(value));
	}

	@Override
	public void setValue(Object value) {
		if (value == null || value instanceof Date) {
			setValue((Date) value);
		} else {
			super.setValue(value);
		}
	}

	/**
	 * @return the year of the date (0 when empty)
	 */
	public int getYear() {
		Date d = getValue();
		if (d == null) {
			return 0;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.YEAR);
	}

	/**
	 * @return the last day of the month (or year, for the year type) of the date
	 */
	public Date getLastDate() {
		Date d = getValue();
		if (d == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		if (calendarType == 1) {
			c.set(Calendar.MONTH, Calendar.DECEMBER);
		}
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	}

	/**
	 * @return true when the date differs from the one when the field got the focus
	 */
	public boolean isValueChanged2() {
		Date now = getValue();
		Date old = oldText == null ? null : parse(oldText.trim());
		return oldText == null || (now == null ? old != null : !now.equals(old));
	}

	/** @param date earliest date accepted (null: none) */
	public void setMinimumDate(Date date) {
		this.minimumDate = date;
	}

	/** @return earliest date accepted */
	public Date getMinimumDate() {
		return minimumDate;
	}

	/** @param date latest date accepted (null: none) */
	public void setMaximumDate(Date date) {
		this.maximumDate = date;
	}

	/** @return latest date accepted */
	public Date getMaximumDate() {
		return maximumDate;
	}

	/** Told the day picked on a month sheet. */
	interface DayListener {

		/**
		 * @param day the day picked
		 */
		void daySelected(Date day);
	}

	/** A month of days to pick from, with buttons for the month before and after. */
	static class MonthSheet extends JPanel {

		private final Calendar month = Calendar.getInstance();

		private final DayListener listener;

		private final JPanel days = new JPanel(new GridLayout(0, 7));

		private final JLabel title = new JLabel("", SwingConstants.CENTER);

		MonthSheet(Date date, DayListener listener) {
			super(new BorderLayout());
			this.listener = listener;
			if (date != null) {
				month.setTime(date);
			}
			month.set(Calendar.DAY_OF_MONTH, 1);
			JPanel head = new JPanel(new BorderLayout());
			JButton prev = new JButton("<");
			JButton next = new JButton(">");
			prev.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					month.add(Calendar.MONTH, -1);
					fill();
				}
			});
			next.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					month.add(Calendar.MONTH, 1);
					fill();
				}
			});
			head.add(prev, BorderLayout.WEST);
			head.add(title, BorderLayout.CENTER);
			head.add(next, BorderLayout.EAST);
			add(head, BorderLayout.NORTH);
			add(days, BorderLayout.CENTER);
			fill();
		}

		private void fill() {
			days.removeAll();
			title.setText(new SimpleDateFormat("yyyy/MM").format(month.getTime()));
			Calendar c = (Calendar) month.clone();
			for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
				days.add(new JLabel());
			}
			int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
			for (int d = 1; d <= last; d++) {
				c.set(Calendar.DAY_OF_MONTH, d);
				final Date day = c.getTime();
				JButton b = new JButton(String.valueOf(d));
				b.setMargin(new java.awt.Insets(1, 1, 1, 1));
				b.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						listener.daySelected(day);
					}
				});
				days.add(b);
			}
			revalidate();
			repaint();
		}
	}

	/**
	 * @param tbl table
	 * @return renderer of a date column: the date in this field's format
	 */
	@Override
	public TableCellRenderer getCellRenderer(TTable tbl) {
		return new TDateRenderer(new TCalendar(calendarType), tbl);
	}

	/**
	 * @param tbl table
	 * @return editor of a date column: this field
	 */
	@Override
	public TableCellEditor getCellEditor(TTable tbl) {
		tableCellEditor = true;
		return new TDateEditor(this, tbl);
	}
}
