/*
 * Lays out the cash-flow comparison screen read by `GL0420CompareCashFlowPanelCtrl`. The header
 * holds preview and Excel buttons; the body holds a slip-date range, a department unit, and book
 * and currency selectors at fixed coordinates. `initComponents` creates the controls,
 * `allocateComponents` positions them, and `setTabIndex` numbers them for keyboard order. The book
 * selector is given the currency selector when it is built, so the two are linked from the start.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentOrganizationUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

public class GL0420CompareCashFlowPanel extends TMainPanel {

	private static final long serialVersionUID = 8061673952384001897L;

	/** プレビュー */
	public TImageButton btnPerview;
	/** EXCEL */
	public TImageButton btnExcel;

	/** 伝票日付 */
	public TSlipDateRange ctrlSlipDateRange;
	/** 部門 */
	public TDepartmentOrganizationUnit ctrlDepartmentOrganizationUnit;
	/** 帳簿 */
	public TBookSelector ctrlBookSelector;
	/** 通貨 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#initComponents()
	 */
	@Override
	public void initComponents() {
		btnPerview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlDepartmentOrganizationUnit = new TDepartmentOrganizationUnit();
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The currency selector is created first because it is passed into the book selector's
		// constructor.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#allocateComponents()
	 */
	@Override
	public void allocateComponents() {

		int px = 30;

		// プレビュー
		btnPerview.setLangMessageID("C10019");
		btnPerview.setShortcutKey(KeyEvent.VK_F7);
		btnPerview.setSize(25, 130);
		btnPerview.setLocation(px, 10);

		pnlHeader.add(btnPerview);
		// `px` moves past the preview button's width plus a 5-pixel gap, so the Excel button sits
		// directly to its right.
		px = px + btnPerview.getWidth() + 5;

		// EXCEL
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(px, 10);

		pnlHeader.add(btnExcel);

		// BODY部
		pnlBody.setLayout(null);

		// Setting the maximum, minimum and preferred sizes to the same 800×600 fixes the body at
		// that size.
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		// 伝票日付
		ctrlSlipDateRange.setLocation(40, 10);
		ctrlSlipDateRange.dateFrom.setLabelText("C00921");
		pnlBody.add(ctrlSlipDateRange);

		// 部門
		ctrlDepartmentOrganizationUnit.setLocation(10, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		// 帳簿・通貨
		ctrlBookSelector.setLocation(385, ctrlDepartmentOrganizationUnit.getY());
		pnlBody.add(ctrlBookSelector);

		// The currency selector shares the department row and sits 10 pixels right of the book
		// selector's right edge.
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
		                                     ctrlDepartmentOrganizationUnit.getY());
		pnlBody.add(ctrlBookCurrencySelector);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.ui.TMainPanel#setTabIndex()
	 */
	@Override
	public void setTabIndex() {
		// Pre-increment numbers the controls 1 to 6 in this order: date range, department, book,
		// currency, preview, Excel.
		int idx = 0;

		ctrlSlipDateRange.setTabControlNo(++idx);
		ctrlDepartmentOrganizationUnit.setTabControlNo(++idx);
		ctrlBookSelector.setTabControlNo(++idx);
		ctrlBookCurrencySelector.setTabControlNo(++idx);

		btnPerview.setTabControlNo(++idx);
		btnExcel.setTabControlNo(++idx);
	}

}
