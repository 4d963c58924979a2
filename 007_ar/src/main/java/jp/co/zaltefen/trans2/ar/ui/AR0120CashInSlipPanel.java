/*
 * Builds a screen listing slips in a table with a leading check-box column, below a print/stop
 * control, with search, execute and adjust-confirm buttons in the header. initComponents creates
 * the buttons, the eight-column table keyed by SC and the print-stop control. allocateComponents
 * lines up the header buttons and stacks the control above the table in the body. setTabIndex
 * numbers the buttons and the control.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 *
 * 入金伝票
 *
 */
public class AR0120CashInSlipPanel extends TMainPanel {

	/**
	 * テーブル列名
	 */
	public enum SC {
		/** ﾁｪｯｸﾎﾞｯｸｽ */
		checkBox,
		/** 伝票番号 */
		acceptNo,
		/** 入金日 */
		cashDate,
		/** 銀行口座 */
		accountName,
		/** 明細金額 */
		amount,
		/** ステータス */
		status,
		/** 入金受付日 */
		takeInDate,
		/** entity */
		entity;
	}

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 実行ボタン */
	public TImageButton btnExecute;

	/** 調整確認ボタン */
	public TImageButton btnAdjust;

	/** テーブル */
	public TTable tbl;

	/** 伝票印字・停止 */
	TSlipPrintStopCheck ctrlPrintStop;

	/**
	 * コンストラクタ
	 */
	public AR0120CashInSlipPanel() {

	}

	/**
	 * コンポーネント初期化
	 */
	@Override
	public void initComponents() {

		btnSearch = new TImageButton();
		btnExecute = new TImageButton();
		btnAdjust = new TImageButton();

		tbl = new TTable();
		{
			// The first column takes TCheckBox as its cell class. The final entity column has an
			// empty header, width -1 and a false flag, unlike the seven display columns.
			tbl.addColumn(SC.checkBox, "", 50, TCheckBox.class);
			tbl.addColumn(SC.acceptNo, getWord("C02438"), 100);
			tbl.addColumn(SC.cashDate, getWord("C01579"), 100, SwingConstants.CENTER);
			tbl.addColumn(SC.accountName, getWord("C10390"), 100);
			tbl.addColumn(SC.amount, getWord("C11270"), 100, SwingConstants.RIGHT);
			tbl.addColumn(SC.status, getWord("C01173"), 100, SwingConstants.CENTER);
			tbl.addColumn(SC.takeInDate, getWord("C10101"), 100, SwingConstants.CENTER);
			tbl.addColumn(SC.entity, "", -1, false);
		}

		// 伝票印字・停止
		ctrlPrintStop = new TSlipPrintStopCheck();

	}

	/**
	 * コンポーネント配置
	 */
	@Override
	public void allocateComponents() {

		int x = 30;

		// ---------------------------------------------
		// ヘッダーボタン
		// ---------------------------------------------
		// 検索
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// Each next button starts at the previous button's x plus its width plus a 5-pixel gap, so
		// all three sit in one row starting at x = 30.
		x = btnSearch.getX() + btnSearch.getWidth() + 5;
		// 実行
		btnExecute.setLangMessageID("C00218");
		btnExecute.setShortcutKey(KeyEvent.VK_F8);
		btnExecute.setSize(25, 110);
		btnExecute.setLocation(x, 10);
		pnlHeader.add(btnExecute);

		x = btnExecute.getX() + btnExecute.getWidth() + 5;
		// 調整確認
		btnAdjust.setLangMessageID("C11269");
		btnAdjust.setShortcutKey(KeyEvent.VK_F9);
		btnAdjust.setSize(25, 110);
		btnAdjust.setLocation(x, 10);
		pnlHeader.add(btnAdjust);

		// ---------------------------------------------
		// ボディコンポーネント
		// ---------------------------------------------

		// 伝票印字・停止
		gc = new GridBagConstraints();
		// The print-stop control sits in row 0, anchored west with no fill, so it keeps its own
		// size at the left.
		gc.anchor = GridBagConstraints.WEST;
		gc.gridy = 0;
		gc.insets = new Insets(10, 10, 0, 10);
		pnlBody.add(ctrlPrintStop, gc);

		// Table
		gc = new GridBagConstraints();
		// The table in row 1 fills both ways and gets all the weight, so it absorbs any resize.
		gc.fill = GridBagConstraints.BOTH;
		gc.gridy = 1;
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.insets = new Insets(10, 10, 10, 10);
		pnlBody.add(tbl, gc);

	}

	/**
	 * Tabインデックス設定
	 */
	@Override
	public void setTabIndex() {
		int i = 1;
		btnSearch.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
		btnAdjust.setTabControlNo(i++);

		// After the three buttons (1 to 3), the print-stop control is 4; the table gets no number
		// here.
		ctrlPrintStop.setTabControlNo(i++);
	}

}
