/*
 * Displays a ledger book in a window, one sheet at a time. show() creates a Controller for the
 * book and layout, lets the layout place its components into pnlTopAdd, pnlHeader and pnlDetail
 * through init, and then shows the first sheet. Each paging button calls Controller.showPage,
 * which keeps the index inside the book, has the layout draw the sheet's header and details, and
 * updates the page fields and the button states. The four paging listeners read controller, so it
 * must be set before they fire; show() sets it before the window becomes visible.
 */
package jp.co.zaltefen.trans2.common.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;

/**
 * A window showing a book one sheet at a time: the layout fills pnlHeader/pnlTopAdd/pnlDetail; the
 * buttons page through the sheets.
 */
public class TFrameViewer extends JFrame implements TViewer {

	private static final long serialVersionUID = 1L;

	/** Header panel (conditions of the sheet) */
	public TPanel pnlHeader = new TPanel();

	/** Panel above the header (extra controls of a layout) */
	public TPanel pnlTopAdd = new TPanel();

	/** Detail panel (the rows) */
	public TPanel pnlDetail = new TPanel(new BorderLayout());

	/** Paging */
	public TButton btnFirst = new TButton();

	public TButton btnPrev = new TButton();

	public TButton btnNext = new TButton();

	public TButton btnLast = new TButton();

	public TButton btnClose = new TButton();

	/** Current page and page count */
	public TTextField currentPage = new TTextField();

	public TTextField totalPage = new TTextField();

	/** Controller of the shown book */
	public Controller controller;

	/**
	 * The navigation row sits above the layout's extra controls, which sit above the header, and
	 * the detail fills the rest of the window. Closing the window disposes it rather than ending
	 * the application.
	 */
	public TFrameViewer() {
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		TPanel nav = new TPanel(new FlowLayout(FlowLayout.LEFT));
		btnFirst.setText("|<");
		btnPrev.setText("<");
		btnNext.setText(">");
		btnLast.setText(">|");
		btnClose.setText("x");
		currentPage.setEditable(false);
		totalPage.setEditable(false);
		currentPage.setColumns(4);
		totalPage.setColumns(4);
		nav.add(btnFirst);
		nav.add(btnPrev);
		nav.add(currentPage);
		nav.add(totalPage);
		nav.add(btnNext);
		nav.add(btnLast);
		nav.add(btnClose);
		TPanel top = new TPanel();
		top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
		top.add(nav);
		top.add(pnlTopAdd);
		top.add(pnlHeader);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(pnlDetail, BorderLayout.CENTER);
		setSize(new Dimension(1000, 700));
		btnFirst.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controller.showPage(0);
			}
		});
		btnPrev.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Prev and Next can ask for an index past either end, which showPage clamps. For
				// example, page 0 minus 1 is -1, which becomes 0.
				controller.showPage(controller.page - 1);
			}
		});
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				controller.showPage(controller.page + 1);
			}
		});
		btnLast.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// With an empty book this asks for -1, and showPage returns at once without any
				// change.
				controller.showPage(controller.book.getSheetCount() - 1);
			}
		});
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
	}

	public void show(LedgerBook book, TViewerLayout layout) {
		if (book.getTitle() != null) {
			setTitle(book.getTitle());
		}
		// The controller is assigned before layout.init runs, because a layout's getBook goes
		// through viewer.controller.
		controller = new Controller(this, book, layout);
		// layouts that override init read their book (getBook) before anything else
		layout.viewer = this;
		layout.init(this);
		// Until this first call, page is -1 and the page fields are empty.
		controller.showPage(0);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/** Pages through the sheets of a book with its layout. */
	public static class Controller {

		protected TFrameViewer viewer;

		protected LedgerBook book;

		protected TViewerLayout layout;

		/** Shown sheet (from 0) */
		protected int page = -1;

		public Controller(TFrameViewer viewer, LedgerBook book, TViewerLayout layout) {
			this.viewer = viewer;
			this.book = book;
			this.layout = layout;
		}

		public TViewerLayout getLayout() {
			return layout;
		}

		public LedgerBook getBook() {
			return book;
		}

		/** Shows a sheet (kept within the book). */
		public void showPage(int index) {
			int n = book.getSheetCount();
			// An empty book leaves page, the fields and the buttons as they were.
			if (n == 0) {
				return;
			}
			// The index is clamped to 0..n-1. With n = 3, index 5 gives 2 and index -1 gives 0.
			page = Math.max(0, Math.min(n - 1, index));
			LedgerSheet sheet = book.getSheetAt(page);
			// A drawing error goes to the client error handler, and the fields and buttons are
			// still updated for the new page.
			try {
				layout.drawHeader(sheet.getHeader());
				layout.drawDetail(sheet.getDetail());
			} catch (Exception e) {
				ClientErrorHandler.handledException(e);
			}
			// The field counts pages from 1, so page 0 of 3 shows 1 and 3.
			viewer.currentPage.setText(String.valueOf(page + 1));
			viewer.totalPage.setText(String.valueOf(n));
			// First and Prev are disabled on the first sheet, and Next and Last on the last. In a
			// one-sheet book all four are disabled.
			viewer.btnFirst.setEnabled(page > 0);
			viewer.btnPrev.setEnabled(page > 0);
			viewer.btnNext.setEnabled(page < n - 1);
			viewer.btnLast.setEnabled(page < n - 1);
			// validate lays out again whatever components the layout added or replaced while
			// drawing.
			viewer.validate();
			viewer.repaint();
		}
	}
}
