package jp.co.zaltefen.trans.common.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Date field used in table rows (a TPopupCalendar); holds the month sheet the calendars open.
 */
public class TCalendar extends TPopupCalendar {

	/**
	 * Day field.
	 */
	public TCalendar() {
		super(5);
	}

	/**
	 * @param calendarType 1 year, 2 month, 3/5 day, 6 date and time
	 */
	public TCalendar(int calendarType) {
		super(calendarType);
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
}
