/*
 * Lays out the deleted-slip list screen: preview and Excel buttons in the header, and in the body
 * a slip date range with a two-option radio panel beneath it. Its controller reads these public
 * fields to build the report condition.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 削除伝票リスト
 */
public class GL6050DeleteSlipListPanel extends TMainPanel {

	/** 印刷ボタン */
	public TImageButton btnPreview;

	/** Excel出力ボタン */
	public TImageButton btnExcel;

	/** 伝票日付範囲 */
	public TSlipDateRange ctrlSlipDateRange;

	/** ラジオボタン */
	public TRadioPanel ctrlType;

	/** コントローラ */
	public GL6050DeleteSlipListPanelCtrl controller;

	/**
	 * コンポーネントを初期化します。
	 */
	@Override
	public void initComponents() {

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);
		// The date range is the only input the controller validates before building the report
		// condition.
		ctrlSlipDateRange = new TSlipDateRange(3);
		ctrlType = new TRadioPanel("C11924");
	}

	/**
	 * コンポーネントを配置します。
	 */
	@Override
	public void allocateComponents() {

		int x = 30;
		int y = 35;

		// ヘッダーにプレビューボタンを配置
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setMargin(new Insets(0, 0, 0, 0));
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// The Excel button sits to the right of the preview button, separated by a 5-pixel gap.
		x += btnPreview.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		pnlBody.setLayout(null);

		ctrlSlipDateRange.dateFrom.setLangMessageID("C00599");
		ctrlSlipDateRange.setLocation(40, 20);
		pnlBody.add(ctrlSlipDateRange);

		// 各種ラジオボタン
		x = 40;
		// The radio panel is placed below the date range, starting from y = 35 plus the range's
		// height.
		y += ctrlSlipDateRange.getHeight();

		TGuiUtil.setComponentSize(ctrlType, new Dimension(0, 50));
		// The controller reads option index 0 as the flag for including user information, so the
		// order of these two calls matters.
		ctrlType.addRadioButton("C00455", 120);
		ctrlType.addRadioButton("C00456", 120);
		ctrlType.setLocation(x, y);
		pnlBody.add(ctrlType);
	}

	/**
	 * タブ順の設定を行います。 デフォルトで、コンポーネントのコンストラクタ順で設定されます。
	 */
	@Override
	public void setTabIndex() {
		// Tab order runs from the inputs to the action buttons, numbered from 1.
		int i = 1;

		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlType.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
