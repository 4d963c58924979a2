/*
 * Lays out the input screen for a cash-flow report: three header buttons (edit, preview and Excel)
 * and a fixed 800×600 body holding a slip-date range, a department unit, a book selector and a
 * book-currency selector. allocateComponents and setTabIndex use the fields that initComponents
 * creates, so it has to run first. Positions are chained, with each control placed from the
 * location and size of the one before it.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.pc.model.ui.TPcCompanyOrganizationUnit;

/**
 * 資金繰りレポート
 */
public class PC0310CashFlowPanel extends TMainPanel {

	public TButton btnEdit;

	public TImageButton btnPerview;

	public TImageButton btnExcel;

	public TSlipDateRange ctrlSlipDateRange;

	/** コントロール：部門モジュール */
	public TPcCompanyOrganizationUnit ctrlDepartmentOrganizationUnit;

	/** 帳簿選択コンポーネント */
	public TBookSelector ctrlBookSelector;

	/** 帳簿通貨選択コンポーネント */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポーネント生成
	 */
	public void initComponents() {
		this.btnEdit = new TButton();
		this.btnPerview = new TImageButton(IconType.PREVIEW);
		this.btnExcel = new TImageButton(IconType.EXCEL);
		this.ctrlSlipDateRange = new TSlipDateRange(2);
		this.ctrlDepartmentOrganizationUnit = new TPcCompanyOrganizationUnit();
		this.ctrlBookCurrencySelector = new TBookCurrencySelector();
		// The book selector takes the currency selector, so the currency selector is created on
		// the line before it.
		this.ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {

		// ヘッダー
		int x = 30;
		btnEdit.setLangMessageID("C10970");
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.setSize(25, 160);
		btnEdit.setLocation(x, 10);
		super.pnlHeader.add(btnEdit);
		// Header buttons run left to right, each placed 5 pixels after the previous button's
		// width.
		x += btnEdit.getWidth() + 5;

		btnPerview.setLangMessageID("C10019");
		btnPerview.setShortcutKey(KeyEvent.VK_F7);
		btnPerview.setSize(25, 130);
		btnPerview.setLocation(x, 10);
		super.pnlHeader.add(btnPerview);
		x += btnPerview.getWidth() + 5;

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		super.pnlHeader.add(btnExcel);

		// ボディ
		super.pnlBody.setLayout(null);
		super.pnlBody.setMaximumSize(new Dimension(800, 600));
		super.pnlBody.setMinimumSize(new Dimension(800, 600));
		super.pnlBody.setPreferredSize(new Dimension(800, 600));

		// 伝票日付
		ctrlSlipDateRange.setLocation(40, 10);
		ctrlSlipDateRange.dateFrom.setLabelText("C00921");
		super.pnlBody.add(ctrlSlipDateRange);

		// 部門
		ctrlDepartmentOrganizationUnit.setLocation(10, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5);
		super.pnlBody.add(ctrlDepartmentOrganizationUnit);

		// 出力帳簿
		ctrlBookSelector.setLocation(385, ctrlDepartmentOrganizationUnit.getY());
		super.pnlBody.add(ctrlBookSelector);

		// 帳簿通貨
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			ctrlDepartmentOrganizationUnit.getY());
		super.pnlBody.add(ctrlBookCurrencySelector);
	}

	/**
	 * タブ順設定
	 */
	public void setTabIndex() {
		int i = 0;
		ctrlSlipDateRange.setTabControlNo(++i); // 伝票日付
		ctrlDepartmentOrganizationUnit.setTabControlNo(++i); // 部門
		ctrlBookSelector.setTabControlNo(++i); // 出力帳簿
		ctrlBookCurrencySelector.setTabControlNo(++i); // 帳簿通貨
		// Tab order runs through the body inputs first, then the edit, preview and Excel buttons.
		btnEdit.setTabControlNo(++i);

		// ボタン系
		btnPerview.setTabControlNo(++i);
		btnExcel.setTabControlNo(++i);
	}
}
