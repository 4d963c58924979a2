/*
 * Builds the daily-close screen: one execute button in the header, and a date input in the body
 * with a label beside it and a read-only field below for the last daily-close date. initComponents
 * must run before allocateComponents, because allocateComponents uses every field it creates.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 締処理(日締め処理)
 */
public class GL0060DailyUpdatePanel extends TMainPanel {

	/** 実行ボタン */
	public TButton btnExcute;

	/** 日付 */
	public TSlipDate ctrlSlipDate;

	/** ラベル「まで」 */
	public TLabel lblUntil;

	/** 最終日締処理日付 */
	public TLabelPopupCalendar ctrlLastUpdateDate;

	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {

		btnExcute = new TButton();
		ctrlSlipDate = new TSlipDate();
		lblUntil = new TLabel();
		ctrlLastUpdateDate = new TLabelPopupCalendar();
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

		// With no layout manager, the setLocation and setSize calls below place each body control
		// directly.
		pnlBody.setLayout(null);

		// 日付
		ctrlSlipDate.setLocation(40, 10);
		pnlBody.add(ctrlSlipDate);

		// ラベル「まで」
		lblUntil.setLangMessageID("C01317"); // まで
		lblUntil.setSize(100, 20);
		// The label is placed 5 px to the right of the date control's right edge and on the same
		// row. If the date control sits at x=40 with width w, the label's x is 45+w.
		lblUntil.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth()
			+ 5, ctrlSlipDate.getY());
		pnlBody.add(lblUntil);

		// 最終日締処理日付
		ctrlLastUpdateDate.setLabelSize(75);
		ctrlLastUpdateDate.setLangMessageID("C00187"); // 最終日締処理日付：
		// The field only shows a value that the controller fills in, so it is made read-only.
		ctrlLastUpdateDate.setEditable(false);
		// Placed 10 px below the bottom edge of the date control.
		ctrlLastUpdateDate.setLocation(25, ctrlSlipDate.getY()
			+ ctrlSlipDate.getHeight() + 10);
		pnlBody.add(ctrlLastUpdateDate);
	}

	/**
	 * Tabindex設定
	 */
	public void setTabIndex() {
		// Only the date input and the execute button get tab numbers, with the date first. The
		// read-only field and the label get none.
		int i = 1;
		ctrlSlipDate.setTabControlNo(i++);
		btnExcute.setTabControlNo(i++);
	}

}
