/*
 * Builds the overseas-remittance check-list screen: preview and Excel buttons in the header and a
 * payment-date range in the body. allocateComponents uses the fields that initComponents creates,
 * so it must run after it.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0440のViewクラス
 */
public class AP0440AbroadRemittanceCheckListPanel extends TMainPanel {

	// コンポーネント
	TImageButton btnPreview;

	TImageButton btnExcel;

	TDateRange ctrlPaymentDateRange;

	/**
	 * コンポーネントの生成・設定を行います。
	 */
	public void initComponents() {
		// プレビュー
		btnPreview = new TImageButton(IconType.PREVIEW);
		// EXCEL
		btnExcel = new TImageButton(IconType.EXCEL);
		// 支払日（期間）
		ctrlPaymentDateRange = new TDateRange();

	}

	/**
	 * コンポーネントの配置を行います。
	 */
	public void allocateComponents() {

		// プレビューボタン
		btnPreview.setLangMessageID("C10019"); // プレビュー
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		// Preview sits at (30, 10), and Excel follows its right edge with a 5-pixel gap.
		btnPreview.setLocation(30, 10);
		pnlHeader.add(btnPreview);

		 // EXCELボタン
		btnExcel.setLangMessageID("C01545"); // EXCEL
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(btnPreview.getX() + btnPreview.getWidth() + 5, 10);
		pnlHeader.add(btnExcel);

		// ボディー部
		pnlBody.setLayout(null);

		// 支払日（期間）
		ctrlPaymentDateRange.setLocation(35, 10);
		ctrlPaymentDateRange.setLabelFrom(getWord("C01098"), 75);
		pnlBody.add(ctrlPaymentDateRange);

	}

	/**
	 * タブ遷移順の設定を行います。
	 */
	public void setTabIndex() {
		// Tab numbering starts at 0, and the date range comes before both buttons.
		int i = 0;

		// 支払日（期間）
		ctrlPaymentDateRange.setTabControlNo(i++);

		// プレビュー
		btnPreview.setTabControlNo(i++);
		// EXCEL
		btnExcel.setTabControlNo(i++);
	}
}
