/*
 * Lays out the cash flow statement screen, with preview and Excel buttons in the header and a body
 * fixed at 800 by 600 with absolute positioning. The body holds a date range, and on the row below
 * it an organization unit, a book selector and a currency selector. PC0050CashFlowPanelCtrl reads
 * these public controls to build its output condition. initComponents must run before
 * allocateComponents and setTabIndex, since both use the controls it creates.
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
 * キャッシュフロー計算書
 */
public class PC0050CashFlowPanel extends TMainPanel {

	private static final long serialVersionUID = 8061673952384001897L;

	public TImageButton btnPerview;

	public TImageButton btnExcel;

	public TSlipDateRange ctrlSlipDateRange;

	public TPcCompanyOrganizationUnit ctrlDepartmentOrganizationUnit;

	public TBookSelector ctrlBookSelector;

	public TBookCurrencySelector ctrlBookCurrencySelector;

	@Override
	public void initComponents() {

		btnPerview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlDepartmentOrganizationUnit = new TPcCompanyOrganizationUnit();
		// Created first because the book selector's constructor is given it.
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
	}

	@Override
	public void allocateComponents() {

		// Running left edge for the header buttons; the Excel button is placed after the preview
		// button's width plus 5 pixels.
		int x = 30;

		btnPerview.setLangMessageID("C10019");
		btnPerview.setShortcutKey(KeyEvent.VK_F7);
		btnPerview.setSize(25, 130);
		btnPerview.setLocation(x, 10);
		pnlHeader.add(btnPerview);
		x += btnPerview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// With a null layout every body control is positioned by hand, and pinning the minimum,
		// preferred and maximum sizes keeps the body at 800 by 600.
		pnlBody.setLayout(null);
		pnlBody.setMaximumSize(new Dimension(800, 600));
		pnlBody.setMinimumSize(new Dimension(800, 600));
		pnlBody.setPreferredSize(new Dimension(800, 600));

		// 計算期間 From-To
		ctrlSlipDateRange.setLocation(40, 10);
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00921");
		pnlBody.add(ctrlSlipDateRange);

		// 組織参照
		ctrlDepartmentOrganizationUnit.setLocation(10, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5);
		pnlBody.add(ctrlDepartmentOrganizationUnit);

		// 会計帳簿
		ctrlBookSelector.setLocation(385, ctrlDepartmentOrganizationUnit.getY());
		pnlBody.add(ctrlBookSelector);

		// 通貨区分
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			ctrlDepartmentOrganizationUnit.getY());
		pnlBody.add(ctrlBookCurrencySelector);
	}

	@Override
	public void setTabIndex() {

		// Starts at 0 with pre-increment, so numbering runs 1 to 6 from the date range to the
		// Excel button.
		int i = 0;

		ctrlSlipDateRange.setTabControlNo(++i);
		ctrlDepartmentOrganizationUnit.setTabControlNo(++i);
		ctrlBookSelector.setTabControlNo(++i);
		ctrlBookCurrencySelector.setTabControlNo(++i);

		btnPerview.setTabControlNo(++i);
		btnExcel.setTabControlNo(++i);
	}
}
