/*
 * Lays out the securities ledger screen. The header holds preview (F7) and Excel (F9) buttons side
 * by side. The body stacks a processing-month field, a book selector, a securities range inside a
 * titled panel and a book-currency selector in one column at x 100. No listeners are attached in
 * this class.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 有価証券台帳画面
 */
public class VS0060ValuableSecuritiesLedgerPanel extends TMainPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -6170021596968496269L;

	/** プレビューボタン */
	TImageButton btnPreview;

	/** エクセルボタン */
	TImageButton btnExcel;

	/** 処理年月 */
	TSlipDate dateField;

	/** 帳簿コンボボックス */
	TVsBookComboBox bookSelector;

	/** 有価証券範囲指定 */
	TValuableSecuritiesReferenceRange vsRefRange;

	/** 帳簿通貨選択エリア */
	TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		dateField = new TSlipDate(2);
		bookSelector = new TVsBookComboBox();
		vsRefRange = new TValuableSecuritiesReferenceRange();
		ctrlBookCurrencySelector = new TBookCurrencySelector();
	}

	/**
	 * コンポーネント配置
	 */
	@Override
	public void allocateComponents() {

		// ボタン等の初期位置
		int x = 30;

		// プレビュー
		btnPreview.setLangMessageID("プレビュー");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// エクセル
		x += btnPreview.getWidth() + 30;
		btnExcel.setLangMessageID("エクセル");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 本体
		pnlBody.setLayout(null);

		// 初期位置
		x = 100;
		int y = 10;

		// 処理年月
		dateField.setLangMessageID("処理年月");
		dateField.setLocation(x, y);
		pnlBody.add(dateField);

		// 帳簿
		y += dateField.getHeight() + 10;
		bookSelector.setLocation(x, y);
		pnlBody.add(bookSelector);

		// 有価証券
		y += bookSelector.getHeight() + 10;
		TTitlePanel vsPanel = new TTitlePanel();
		vsPanel.setSize(350, 80);
		vsPanel.setLangMessageID("有価証券範囲");
		vsPanel.setLocation(x, y);
		pnlBody.add(vsPanel);

		// vsRefRange is positioned relative to vsPanel, inset 10 from its top-left corner.
		vsRefRange.setLocation(10, 10);
		vsPanel.add(vsRefRange);

		// 帳簿通貨選択エリア
		y += vsPanel.getHeight() + 10;
		ctrlBookCurrencySelector.setLocation(x, y);
		pnlBody.add(ctrlBookCurrencySelector);
	}

	/**
	 * Tabオーダー設定
	 */
	@Override
	public void setTabIndex() {
		// The inputs are numbered 1 to 4 in placement order, then the preview and Excel buttons
		// take 5 and 6.
		int i = 1;

		dateField.setTabControlNo(i++);
		bookSelector.setTabControlNo(i++);
		vsRefRange.setTabControlNo(i++);
		ctrlBookCurrencySelector.setTabControlNo(i++);

		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
