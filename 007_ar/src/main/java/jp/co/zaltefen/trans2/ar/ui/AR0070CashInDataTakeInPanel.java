/*
 * Defines the cash-in data take-in screen: one take-in button in the header, and a table whose
 * columns, keyed by SC, show file name, take-in time, row number and message.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * 入金データ取込画面
 */
public class AR0070CashInDataTakeInPanel extends TMainPanel {

	/** 取り込みボタン */
	public TButton btnTaleIn;

	/** テーブル */
	public TTable tbl;

	/** テーブル項目 */
	public enum SC {

		/** ファイル名 */
		fileName,

		/** 取込日時 */
		fileTakeInTime,

		/** 行番号 */
		rowNo,

		/** メッセージ */
		message,

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TPanel#initComponents()
	 */
	@Override
	public void initComponents() {

		btnTaleIn = new TButton();

		tbl = new TTable();
		// Columns are added in SC order. The take-in time is centred and the row number
		// right-aligned.
		tbl.addColumn(SC.fileName, getWord("C11099"), 200);
		tbl.addColumn(SC.fileTakeInTime, getWord("C11287"), 200, SwingConstants.CENTER);
		tbl.addColumn(SC.rowNo, getWord("C01588"), 100, SwingConstants.RIGHT);
		tbl.addColumn(SC.message, getWord("C10364"), 200);

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TPanel#allocateComponents()
	 */
	@Override
	public void allocateComponents() {

		int x = 30;

		// ボタンを配備
		btnTaleIn.setLangMessageID("C00406");
		btnTaleIn.setShortcutKey(KeyEvent.VK_F9);
		btnTaleIn.setSize(25, 110);
		btnTaleIn.setLocation(x, 10);
		pnlHeader.add(btnTaleIn);

		// Fill BOTH with weights of 1 lets the table fill the body, with a 10-pixel margin on
		// every side.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(10, 10, 10, 10);// 周囲との隙間

		pnlBody.add(tbl, gc);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.gui.TPanel#setTabIndex()
	 */
	@Override
	public void setTabIndex() {

		// The take-in button is the only control given a tab number.
		int i = 1;

		// 取込処理
		btnTaleIn.setTabControlNo(i++);

	}

}
