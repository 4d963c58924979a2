/*
 * Builds a search-form panel with three header buttons and a body of filter controls placed at
 * absolute coordinates. initComponents creates the controls, allocateComponents positions them and
 * adds them to pnlHeader and pnlBody, and setTabIndex numbers them for keyboard order. All three
 * methods work on the same public fields, which a controller reads and wires directly, so the
 * layout and tab steps need the objects that initComponents creates.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TItemOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSettlementStageSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class GL0110CashBooksPanel extends TMainPanel {

	public TImageButton btnSearch;

	public TImageButton btnPreview;

	public TImageButton btnExcel;

	public TSlipDateRange ctrlSlipDateRange;

	/**
	 * The department unit and the company unit share one position, and only one of them is meant
	 * to be visible at a time.
	 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;

	public TCompanyOrganizationUnit ctrlCompanyOrganizationUnit;

	public TItemOrganizationUnit ctrlItemUnit;


	public TSlipStateSelector ctrlSlipStateSelector;

	public TSettlementStageSelector ctrlSettlementStageSelector;

	public TCurrencySelector ctrlCurrencySelector;

	public TBookSelector ctrlBookSelector;

	public TBookCurrencySelector ctrlBookCurrencySelector;


	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlSlipDateRange = new TSlipDateRange();

		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();

		ctrlCompanyOrganizationUnit = new TCompanyOrganizationUnit();

		ctrlItemUnit = new TItemOrganizationUnit();


		ctrlSlipStateSelector = new TSlipStateSelector();

		ctrlSettlementStageSelector = new TSettlementStageSelector();

		ctrlCurrencySelector = new TCurrencySelector();

		ctrlBookCurrencySelector = new TBookCurrencySelector();

		// The book selector is given the book currency selector in its constructor, so that
		// selector must be created first; swapping these two lines would pass a null field.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
	}

	public void allocateComponents() {

		// w is the running x position for the header buttons; each button starts 5 pixels to the
		// right of the previous button's right edge.
		int w = 30;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setLocation(w, 10);
		pnlHeader.add(btnSearch);

		w += btnSearch.getWidth() + 5;
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(w, 10);
		pnlHeader.add(btnPreview);

		w += btnPreview.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(w, 10);
		pnlHeader.add(btnExcel);

		// With no layout manager, every body control keeps the exact location set below, and equal
		// minimum, preferred and maximum sizes pin the body at 800 by 600.
		pnlBody.setLayout(null);
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		ctrlSlipDateRange.setLocation(40, 10);
		pnlBody.add(ctrlSlipDateRange);

		int x = 10;
		// The organization units go 5 pixels below the bottom edge of the date range, so the date
		// range must already have its location and size when this runs.
		int y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;

		// Both units are added at the same spot; this default visibility can be reset by a
		// controller after construction.
		ctrlCompanyOrganizationUnit.setLocation(x, y);
		ctrlDepartmentOrganizationUnit.setLocation(x, y);
		pnlBody.add(ctrlCompanyOrganizationUnit);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		ctrlCompanyOrganizationUnit.setVisible(false);
		ctrlDepartmentOrganizationUnit.setVisible(true);

		// The item unit is placed by the department unit's bounds, even when the company unit is
		// the visible one.
		ctrlItemUnit.setLocation(x, ctrlDepartmentOrganizationUnit.getY() + ctrlDepartmentOrganizationUnit.getHeight()
			+ 5);
		pnlBody.add(ctrlItemUnit);


		// A second column starts at this fixed point; slip state, settlement stage and currency
		// run left to right with 10-pixel gaps, and each position is taken from the previous
		// control's x and width.
		x = 385;
		y = 35;
		ctrlSlipStateSelector.setLocation(x, y);
		pnlBody.add(ctrlSlipStateSelector);

		ctrlSettlementStageSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10, y);
		pnlBody.add(ctrlSettlementStageSelector);

		ctrlCurrencySelector.setLocation(ctrlSettlementStageSelector.getX() + ctrlSettlementStageSelector.getWidth()
			+ 10, y);
		pnlBody.add(ctrlCurrencySelector);

		// The book selector's y is the slip state selector's y plus its width, and the book
		// currency selector uses that same y, 10 pixels to the right.
		ctrlBookSelector.setLocation(x, ctrlSlipStateSelector.getY() + ctrlSlipStateSelector.getWidth());
		pnlBody.add(ctrlBookSelector);

		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			ctrlSlipStateSelector.getY() + ctrlSlipStateSelector.getWidth());
		pnlBody.add(ctrlBookCurrencySelector);

	}

	public void setTabIndex() {
		// Numbering starts at 0 and covers the nine filter controls first, then the three buttons,
		// giving numbers 0 through 11.
		int tab = 0;
		ctrlSlipDateRange.setTabControlNo(tab++);
		ctrlDepartmentOrganizationUnit.setTabControlNo(tab++);
		ctrlCompanyOrganizationUnit.setTabControlNo(tab++);
		ctrlItemUnit.setTabControlNo(tab++);
		ctrlSlipStateSelector.setTabControlNo(tab++);
		ctrlSettlementStageSelector.setTabControlNo(tab++);
		ctrlCurrencySelector.setTabControlNo(tab++);
		ctrlBookSelector.setTabControlNo(tab++);
		ctrlBookCurrencySelector.setTabControlNo(tab++);

		btnSearch.setTabControlNo(tab++);
		btnPreview.setTabControlNo(tab++);
		btnExcel.setTabControlNo(tab++);
	}
}
