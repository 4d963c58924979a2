/*
 * Builds the monthly-close screen: execute and cancel buttons in the header, and on one row in the
 * body a date control, a one-digit settlement-level field and its label. initComponents must run
 * before allocateComponents, because the layout reads the sizes of controls it has already placed.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 締処理(月締め処理)
 */
public class GL0070MonthlyClosePanel extends TMainPanel {

	/** 実行ボタン */
	public TButton btnExcute;

	/** キャンセルボタン */
	public TImageButton btnCancel;

	/** 日付 */
	public TSlipDate ctrlSlipDate;

	/** 決算整理レベル */
	public TNumericField nmSettlementLevel;

	/** ラベル「現在の決算整理レベル」 */
	public TLabel lblSettltmentLevel;

	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {

		btnExcute = new TButton();
		btnCancel = new TImageButton();
		ctrlSlipDate = new TSlipDate(2);
		nmSettlementLevel = new TNumericField();
		lblSettltmentLevel = new TLabel();
	}

	/**
	 * コンポーネントの配置
	 */
	public void allocateComponents() {

		int x = 30;

		// 実行ボタン
		btnExcute.setLangMessageID("C00218");
		btnExcute.setShortcutKey(KeyEvent.VK_F9);
		btnExcute.setSize(25, 110);
		btnExcute.setMargin(new Insets(0, 0, 0, 0));
		btnExcute.setLocation(x, 10);
		btnExcute.setEnterFocusable(true);
		pnlHeader.add(btnExcute);

		// The cancel button is placed 5 px to the right of the execute button. Starting from x=30
		// with a width of w, the cancel button's x is 35+w.
		x += btnExcute.getWidth() + 5;

		// キャンセルボタン
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setSize(25, 110);
		btnCancel.setLocation(x, 10);
		pnlHeader.add(btnCancel);

		// With no layout manager, each body control is placed by its setLocation call.
		pnlBody.setLayout(null);

		// 日付
		ctrlSlipDate.setLabelSize(0);
		ctrlSlipDate.setLocation(40, 10);
		pnlBody.add(ctrlSlipDate);

		// 決算整理レベル
		nmSettlementLevel.setSize(20, 20);
		// The row is built left to right. The level field is 5 px right of the date, and the label
		// is 5 px right of the level field. Each position is derived from the control before it,
		// so the order of these steps matters.
		nmSettlementLevel.setLocation(ctrlSlipDate.getX()
			+ ctrlSlipDate.getWidth() + 5, 10);
		// Together these limit the field to a single non-negative digit.
		nmSettlementLevel.setMaxLength(1);
		nmSettlementLevel.setPositiveOnly(true);
		pnlBody.add(nmSettlementLevel);

		// ラベル「現在の決算整理レベル」
		lblSettltmentLevel.setLangMessageID("C01106");
		lblSettltmentLevel.setSize(100, 20);
		lblSettltmentLevel.setLocation(nmSettlementLevel.getX()
			+ nmSettlementLevel.getWidth() + 5, 10);
		pnlBody.add(lblSettltmentLevel);
	}

	/**
	 * Tabindex設定
	 */
	public void setTabIndex() {
		// Only the two buttons get tab numbers, because the controller makes the date and level
		// fields read-only.
		int i = 1;
		btnExcute.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}

}
