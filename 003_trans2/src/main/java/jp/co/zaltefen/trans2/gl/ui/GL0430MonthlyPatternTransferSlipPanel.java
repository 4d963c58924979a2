/*
 * Lays out the monthly pattern transfer slip screen. The header has search, transfer-enable,
 * check-list and execute buttons; the body has a slip date, a closing-entry check bound to that
 * date, a print-stop check, and a multi-select table. The table's columns are keyed by the `SC`
 * enum. The body uses `GridBagLayout` with two rows: a fixed-height row of inputs, then the table
 * taking all remaining space. `initComponents` creates the controls and the table columns,
 * `allocateComponents` places them, and `setTabIndex` sets keyboard order.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.slip.TClosingEntryCheck;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPrintStopCheck;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 月次定型振替伝票作成のPanel
 */
public class GL0430MonthlyPatternTransferSlipPanel extends TMainPanel {

	/** 検索 */
	public TImageButton btnSearch;

	/** 振替有効化 */
	public TImageButton btnTrade;

	/** チェックリスト出力 */
	public TImageButton btnCheckList;

	/** 実行 */
	public TImageButton btnSettle;

	/** 伝票日付 */
	public TSlipDate ctrlSlipDate;

	/** 仮締めチェック */
	public TClosingEntryCheck ctrlCloseEntry;

	/** ストップチェック */
	public TSlipPrintStopCheck ctrlPrintStop;

	/** 一覧 */
	public TTable tblJob;

	/**
	 * テーブル内カラム<BR>
	 */
	public enum SC {

		/** 選択 */
		checkBox,

		/** 振替番号 */
		tradeNo,

		/** 振替名称 */
		tradeName,

		/** 開始 */
		start,

		/** 分割拠点 */
		divisionSite,

		/** 分割済み */
		divisionCount,

		/** エンティティ */
		entity
	}

	/**
	 * Componentの初期化
	 */
	@Override
	public void initComponents() {
		btnSearch = new TImageButton(IconType.SEARCH);
		btnTrade = new TImageButton(IconType.EDIT);
		btnCheckList = new TImageButton(IconType.PREVIEW);
		btnSettle = new TImageButton(IconType.SETTLE);

		ctrlSlipDate = new TSlipDate(2);
		// The closing-entry check is built with the slip-date control, so the date must be created
		// first.
		ctrlCloseEntry = new TClosingEntryCheck(ctrlSlipDate);
		ctrlPrintStop = new TSlipPrintStopCheck();

		tblJob = new TTable();

		// スプレットシートの初期化
		initSpreadSheet();
	}

	/**
	 * スプレットシートの初期化
	 */
	protected void initSpreadSheet() {
		// Columns are added in `SC` order, each with a title word, a width and an optional cell
		// class or alignment. The first column holds `TCheckBox` cells and has no title.
		tblJob.addColumn(SC.checkBox, "", 40, TCheckBox.class); // チェック
		tblJob.addColumn(SC.tradeNo, getWord("C03212"), 100); // 振替番号
		tblJob.addColumn(SC.tradeName, getWord("C00569"), 300); // 振替名称
		tblJob.addColumn(SC.start, getWord("C10954"), 100, SwingConstants.CENTER); // 開始
		tblJob.addColumn(SC.divisionSite, getWord("C10971"), 100, SwingConstants.CENTER); // 分割拠点
		tblJob.addColumn(SC.divisionCount, getWord("C10980"), 100, SwingConstants.CENTER); // 分割済み
		// The `SC.entity` column is added last, with an empty title and width -1.
		tblJob.addColumn(SC.entity, "", -1); // エンティティ

		// Multiple-interval mode lets the user select several separate blocks of rows at once.
		tblJob.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * 画面コントロール配置
	 */
	@Override
	public void allocateComponents() {

		int x = 30;

		// 検索
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 140);
		btnSearch.setLocation(x, 10);

		pnlHeader.add(btnSearch);
		// `x` moves past the search button plus a 5-pixel gap to place the transfer-enable button.
		x = x + btnSearch.getWidth() + 5;

		// 振替有効化
		btnTrade.setLangMessageID("C10981");
		btnTrade.setShortcutKey(KeyEvent.VK_F5);
		btnTrade.setSize(25, 140);
		btnTrade.setLocation(x, 10);

		pnlHeader.add(btnTrade);
		// `x` jumps to 450, leaving a gap before the check-list and execute buttons, which then
		// follow each other 5 pixels apart.
		x = 450;

		// チェックリスト出力
		btnCheckList.setLangMessageID("C01091");
		btnCheckList.setShortcutKey(KeyEvent.VK_F7);
		btnCheckList.setSize(25, 180);
		btnCheckList.setLocation(x, 10);

		pnlHeader.add(btnCheckList);
		x = btnCheckList.getX() + btnCheckList.getWidth() + 5;

		// 実行
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 130);
		btnSettle.setLocation(x, 10);

		pnlHeader.add(btnSettle);

		// BODY部
		pnlBody.setLayout(new GridBagLayout());

		// Body上部(伝票日付等)
		TPanel pnlTop = new TPanel();
		pnlTop.setLayout(null);
		// The top row is fixed at 30 pixels high. Its zero width is stretched by the `HORIZONTAL`
		// fill below.
		pnlTop.setMaximumSize(new Dimension(0, 30));
		pnlTop.setMinimumSize(new Dimension(0, 30));
		pnlTop.setPreferredSize(new Dimension(0, 30));

		// `gc` is replaced, not edited, for each row so that the top row's settings do not carry
		// over into the table row.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL; // 横幅いっぱい
		pnlBody.add(pnlTop, gc);

		// 伝票日付
		ctrlSlipDate.setLocation(40, 10);
		ctrlSlipDate.setLangMessageID("C00606");
		pnlTop.add(ctrlSlipDate);

		// 仮締めチェック
		ctrlCloseEntry.setSelected(true);
		ctrlCloseEntry.setNotVisibleCheckBox();
		// The closing-entry and print-stop controls each sit 5 pixels right of the control before
		// them on the same line.
		ctrlCloseEntry.setLocation(ctrlSlipDate.getX() + ctrlSlipDate.getWidth() + 5, 10);
		pnlTop.add(ctrlCloseEntry);

		// ストップチェック
		ctrlPrintStop.setLocation(ctrlCloseEntry.getX() + ctrlCloseEntry.getWidth() + 5, 10);
		pnlTop.add(ctrlPrintStop);

		// Body下部(スプレットシート)
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.BOTH;
		// `gridy` 1 places the table below the top row, and weights of 1 on both axes give it all
		// extra space, with a 10-pixel margin on every side.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(10, 10, 10, 10);
		pnlBody.add(tblJob, gc);
	}

	/**
	 * Tab順制御<BR>
	 */
	@Override
	public void setTabIndex() {
		// Tab order runs through the inputs and the table first, then the header buttons.
		int i = 0;
		ctrlSlipDate.setTabControlNo(++i);
		ctrlPrintStop.setTabControlNo(++i);
		tblJob.setTabControlNo(i++);
		btnSearch.setTabControlNo(++i);
		btnTrade.setTabControlNo(++i);
		btnCheckList.setTabControlNo(++i);
		btnSettle.setTabControlNo(++i);
	}

}
