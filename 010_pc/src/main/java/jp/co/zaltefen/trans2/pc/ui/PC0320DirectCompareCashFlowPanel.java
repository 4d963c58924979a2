/*
 * Lays out a main panel with preview and Excel buttons in the header and a fixed 800x600 body of
 * filters: date range, department unit, book selector and currency selector. The book selector is
 * built with the currency selector passed in, which links the two. The panel sets only layout and
 * tab order, with no event handling.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;

/**
 * 資金繰り画面
 */
public class PC0320DirectCompareCashFlowPanel extends TMainPanel {

	// Header
	public TImageButton btnPerview;

	// Header
	public TImageButton btnExcel;

	/** 伝票期間選択 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 部門 */
	public TPcCompanyOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 仕訳区分 */
	public TBookSelector ctrlBookSelector;

	/** 通貨区分 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	@Override
	public void initComponents() {

		// Header
		btnPerview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		// Slip Date Range
		ctrlSlipDateRange = new TSlipDateRange(2);

		// department
		ctrlDepartmentOrganizationUnit = new TPcCompanyOrganizationUnit();

		// currency
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The currency selector is created first because the book selector's constructor takes it.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

	}

	@Override
	public void allocateComponents() {
		// Header
		int x = 30;

		// Preview button
		btnPerview.setLangMessageID("C10019");
		btnPerview.setShortcutKey(KeyEvent.VK_F7);
		btnPerview.setSize(25, 130);
		btnPerview.setLocation(x, 10);
		pnlHeader.add(btnPerview);
		x += btnPerview.getWidth() + 5;

		// Excel button
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// pnlBody
		pnlBody.setLayout(null);
		// Null layout with a fixed 800x600 size, so every filter below uses absolute coordinates.
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		// Slip Date
		ctrlSlipDateRange.setLocation(40, 10);
		ctrlSlipDateRange.dateFrom.setLabelText("C00921");
		pnlBody.add(ctrlSlipDateRange);

		// Department
		ctrlDepartmentOrganizationUnit.setLocation(10, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		// currency
		ctrlBookSelector.setLocation(385, ctrlDepartmentOrganizationUnit.getY());
		// The book selector shares the department's row at x=385. The currency selector goes 10 px
		// right of it, so its x depends on the book selector's width.
		pnlBody.add(ctrlBookSelector);
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
				ctrlDepartmentOrganizationUnit.getY());
		pnlBody.add(ctrlBookCurrencySelector);

	}

	/**
	 * The filters come first in tab order and the two header buttons last.
	 */
	@Override
	public void setTabIndex() {

		int i = 0;
		ctrlSlipDateRange.setTabControlNo(++i);
		ctrlDepartmentOrganizationUnit.setTabControlNo(++i);
		ctrlBookSelector.setTabControlNo(++i);
		ctrlBookCurrencySelector.setTabControlNo(++i);

		btnPerview.setTabControlNo(++i);
		btnExcel.setTabControlNo(++i);

	}
}
