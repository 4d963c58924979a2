/*
 * Lays out the evaluation list output screen. initComponents creates the preview and Excel
 * buttons, a slip date, an item reference range unit, and the book and book-currency selectors.
 * allocateComponents places them with absolute coordinates, and setTabIndex numbers the inputs
 * before the buttons. The body controls are stacked downward from y 10 with 10 pixels between
 * them, and the currency selector shares the book selector's row.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TItemReferenceRangeUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 評価リスト出力条件コントロール
 */
public class GL0290EvaluationListPanel extends TMainPanel {

	/** プレビューボタン */
	public TImageButton btnPreview;

	/** 評価リストエクセル出力 */
	public TImageButton btnExcel;

	/** 伝票日付 */
	public TSlipDate ctrlSlipDate;

	/** 範囲コントロール */
	public TItemReferenceRangeUnit ctrlItemReferenceRangeUnit;

	/** 会計帳簿単一選択 */
	public TBookSelector ctrlBookSelector;

	/** 会計帳簿通貨単一選択 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		ctrlSlipDate = new TSlipDate(2);
		ctrlItemReferenceRangeUnit = new TItemReferenceRangeUnit(true, true);
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// ctrlBookCurrencySelector is created first because the book selector takes it as a
		// constructor argument.
		ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);

	}

	/**
	 * コンポーネントの配置
	 */
	public void allocateComponents() {

		final int MARGIN = 5;
		int x = 30, y = 0;

		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnPreview.setLocation(x, y + 10);
		pnlHeader.add(btnPreview);
		// Moves x past the preview button plus MARGIN, so the Excel button starts 5 to its right.
		x += btnPreview.getWidth() + MARGIN;

		// エクセル出力
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new java.awt.Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, y + 10);
		pnlHeader.add(btnExcel);

		// body
		pnlBody.setLayout(null);
		y = 10;

		ctrlSlipDate.setLocation(40, y);
		pnlBody.add(ctrlSlipDate);
		// Each next y is the previous control's bottom edge plus 10, read from its actual position
		// and height.
		y = ctrlSlipDate.getY() + ctrlSlipDate.getHeight() + 10;

		ctrlItemReferenceRangeUnit.setLocation(40, y);
		pnlBody.add(ctrlItemReferenceRangeUnit);
		y = ctrlItemReferenceRangeUnit.getY() + ctrlItemReferenceRangeUnit.getHeight() + 10;

		// 会計帳簿
		ctrlBookSelector.setLocation(40, y);
		pnlBody.add(ctrlBookSelector);

		// 通貨種別
		ctrlBookCurrencySelector.setLocation(ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10, y);
		pnlBody.add(ctrlBookCurrencySelector);
	}

	/**
	 * タブの順番を設定
	 */
	public void setTabIndex() {

		int index = 1;

		ctrlSlipDate.setTabControlNo(index++);
		ctrlItemReferenceRangeUnit.setTabControlNo(index++);
		ctrlBookSelector.setTabControlNo(index++);
		ctrlBookCurrencySelector.setTabControlNo(index++);
		btnPreview.setTabControlNo(index++);
		btnExcel.setTabControlNo(index++);
	}

}
