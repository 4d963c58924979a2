package jp.co.zaltefen.trans2.common.gui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Progress dialog: run() does the work (calling setProgressValue, setException and at its end
 * progressEnd); startSilence() runs it and returns when it is done. Closing the window cancels:
 * run() asks canceled() between its steps.
 */
public abstract class TProgressDialog extends JDialog implements Runnable {

	/** message */
	protected JLabel message = new JLabel();

	/** bar */
	protected JProgressBar bar = new JProgressBar();

	/** the exception of the work (null: none) */
	protected Throwable exception;

	/** the work ended */
	protected volatile boolean ended;

	/** the user closed the dialog to stop the work */
	protected volatile boolean canceled;

	/**
	 * @param parent owner
	 * @param modal modal
	 */
	public TProgressDialog(Frame parent, boolean modal) {
		super(parent, modal);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setLayout(new BorderLayout(5, 5));
		add(message, BorderLayout.NORTH);
		add(bar, BorderLayout.CENTER);
		bar.setStringPainted(true);
		setSize(350, 90);
		setLocationRelativeTo(parent);
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowOpened(WindowEvent e) {
				if (ended) {
					setVisible(false);
				}
			}

			@Override
			public void windowClosing(WindowEvent e) {
				canceled = true;
				setVisible(false);
			}
		});
	}

	/**
	 * @param text message shown
	 */
	public void setMessage(String text) {
		message.setText(text);
	}

	/**
	 * @param max number of steps
	 */
	public void init(int max) {
		bar.setMinimum(0);
		bar.setMaximum(max);
		bar.setValue(0);
	}

	/**
	 * @param value steps done
	 */
	public void setProgressValue(final int value) {
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				bar.setValue(value);
			}
		});
	}

	/**
	 * @param e the exception of the work
	 */
	public void setException(Throwable e) {
		this.exception = e;
	}

	/**
	 * @return the exception of the work (null: none)
	 */
	public Throwable getException() {
		return exception;
	}

	/**
	 * @return true when the user closed the dialog: the work should stop
	 */
	public boolean canceled() {
		return canceled;
	}

	/**
	 * Called by run() at its end: closes the dialog.
	 */
	public void progressEnd() {
		ended = true;
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				setVisible(false);
			}
		});
	}

	/**
	 * Runs the work and returns when it ended.
	 *
	 * @param silent true: no dialog, the work runs in this thread
	 */
	public void startSilence(boolean silent) {
		ended = false;
		canceled = false;
		if (silent) {
			run();
			return;
		}
		Thread t = new Thread(this, "TProgressDialog");
		t.start();
		if (!ended) {
			setVisible(true);
		}
		try {
			t.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
