/*
 * Builds the search screen for a tax-account ledger: Preview (F7) and Excel (F9) buttons in the
 * header, and in the body a target date range above a row of slip-state, book and currency-type
 * selectors. initComponents constructs the controls, allocateComponents places them with absolute
 * coordinates derived from controls already placed, and setTabIndex numbers them for focus order,
 * with the buttons last.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * GL0350TaxAccountLedger
 */
public class GL0350TaxAccountLedgerPanel extends TMainPanel {

	/** Previewボタン */
	public TImageButton btnPreview;

	/** EXCELボタン */
	public TImageButton btnExcel;

	/** 対象年月範囲 */
	public TSlipDateRange ctrlSlipDateRange;

	/** 伝票状態コンポーネント */
	public TSlipStateSelector ctrlSlipStateSelector;

	/** コース */
	public TBookSelector ctrlBookSelector;

	/** 通貨種別 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポートメント初期化
	 */
	@Override
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		// The book selector is given the currency-type selector at construction, so
		// ctrlBookCurrencySelector must be created before it.
		ctrlSlipDateRange = new TSlipDateRange(2);
		ctrlSlipStateSelector = new TSlipStateSelector();
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

	}

	/**
	 * コンポートメント配置
	 */
	@Override
	public void allocateComponents() {

		// --- ヘッダーエリア ---
		// Preview ボタン
		int intMargin = 5;
		int nextRight = 30;// 初期位置
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(nextRight, 10);
		pnlHeader.add(btnPreview);
		nextRight += btnPreview.getWidth() + intMargin;

		// EXCEL 出力ボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(nextRight, 10);
		pnlHeader.add(btnExcel);

		// --- ボディエリア ---
		pnlBody.setLayout(null);

		// 対象年月
		ctrlSlipDateRange.dateFrom.setLangMessageID("C00606");
		// The label message is set on the range's from-date, and the range is placed at (40, 20).
		ctrlSlipDateRange.setLocation(40, 20);
		pnlBody.add(ctrlSlipDateRange);

		// 伝票状態
		ctrlSlipStateSelector.setLocation(40, ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 15);
		pnlBody.add(ctrlSlipStateSelector);

		// コース
		ctrlBookSelector.setLocation(ctrlSlipStateSelector.getX() + ctrlSlipStateSelector.getWidth() + 10,
			ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 15);
		pnlBody.add(ctrlBookSelector);

		// 通貨種別
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10,
			ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 15);
		pnlBody.add(ctrlBookCurrencySelector);

	}

	/**
	 * タブ順番・編集制限
	 */
	@Override
	public void setTabIndex() {

		// Focus numbers start at 1 and follow the visual order: date range, then the selector row
		// from left to right, then Preview and Excel.
		int tabIndex = 1;

		// 対象年月
		ctrlSlipDateRange.setTabControlNo(tabIndex++);
		// 伝票状態
		ctrlSlipStateSelector.setTabControlNo(tabIndex++);
		// コース
		ctrlBookSelector.setTabControlNo(tabIndex++);
		// 通貨種別
		ctrlBookCurrencySelector.setTabControlNo(tabIndex++);

		// 各ボタン
		btnPreview.setTabControlNo(tabIndex++);
		// The Excel button takes the last number, so focus reaches it after every input control
		// and Preview.
		btnExcel.setTabControlNo(tabIndex++);
	}
}
