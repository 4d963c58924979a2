/*
 * Builds the estimate reference dialog: a table of estimate slips (number, date, counterpart,
 * vessel, voyage, port, currency, remarks, status) above a button panel with reference and close.
 * allocateComponents sizes the 850×600 window, lays out the table and buttons, and then calls
 * initSpreadSheet to define the columns. The controller fills the rows, adjusts the vessel, voyage
 * and port column widths, and reads the chosen row through SC.bean.
 */
package jp.co.zaltefen.trans2.pe.model.ui.slip;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 見積参照画面
 */
public class PESlipEstimateDialog extends TDialog {

	/** スプレッドシート列定義 */
	static public enum SC {
		/** Bean */
		bean,
		/** 伝票番号 */
		slipNo,
		/** 伝票日付 */
		slipDate,
		/** 相手先名称 */
		customer,
		/** Vessel */
		vessel,
		/** 航海番号 */
		voyage,
		/** Port */
		port,
		/** 通貨 */
		currency,
		/** 摘要 */
		remarks,
		/** 更新区分 */
		updDivision,
	}

	/** 参照ボタン */
	public TButton btnEnter;
	/** 閉じるボタン */
	public TButton btnCancel;

	/** メイン */
	public TPanel pnlMain;
	/** SSパネル */
	public TPanel pnlSS;
	/** ボタンパネル */
	public TPanel pnlButton;
	/** 一覧TABLE */
	public TTable tbl;

	/**
	 * コンストラクタ。
	 * 
	 * @param mainView
	 * @param company 会社情報
	 */
	public PESlipEstimateDialog(TPanel mainView, Company company) {
		super(company, mainView.getParentFrame(), true);
	}

	/**
	 * コンポーネントの初期化。
	 */
	@Override
	public void initComponents() {

		pnlMain = new TPanel();
		pnlSS = new TPanel();
		pnlButton = new TPanel();

		tbl = new TTable();

		btnEnter = new TButton();
		btnCancel = new TButton();
	}

	/**
	 * スプレッドシートの初期化。
	 */
	@Override
	public void initSpreadSheet() {

		// カラム定義
		tbl.addColumn(SC.bean, "", -1);
		// Headers here are passed as message IDs, not as words already looked up. The column order
		// must match the values built by the controller's getRow.
		tbl.addColumn(SC.slipNo, "C00605", 100); // 伝票番号
		tbl.addColumn(SC.slipDate, "C00599", 80, SwingConstants.CENTER); // 伝票日付
		tbl.addColumn(SC.customer, "C00408", 150); // 取引先
		tbl.addColumn(SC.vessel, "C00466", 100); // Vessel
		tbl.addColumn(SC.voyage, "C02925", 100); // 航海
		tbl.addColumn(SC.port, "C00510", 100); // Port
		tbl.addColumn(SC.currency, "C10548", 60, SwingConstants.CENTER); // 通貨
		tbl.addColumn(SC.remarks, "C00569", 350); // 摘要
		tbl.addColumn(SC.updDivision, "C01069", 70, SwingConstants.CENTER); // 状態

	}

	/**
	 * コンポーネント割り付け。
	 */
	@Override
	public void allocateComponents() {
		int dialogWidth = 850;

		// UI変更
		setLangMessageID("CPE0007"); // タイトル
		setSize(dialogWidth, 600);
		setResizable(true);
		setLayout(new BorderLayout());

		// メインパネル
		pnlMain.setLayout(new GridBagLayout());
		GridBagConstraints gc1 = new GridBagConstraints();
		gc1.weightx = 1.0d;

		// スプレッドシートパネル
		pnlSS.setLayout(new BorderLayout());
		TGuiUtil.setComponentSize(pnlSS, 0, 0);

		// TABLE
		tbl.addSpreadSheetSelectChange(btnEnter);
		tbl.setEnterToButton(true);
		tbl.getTableHeader().setReorderingAllowed(false);

		TGuiUtil.setComponentSize(tbl, new Dimension(0, 0));
		pnlSS.add(tbl, BorderLayout.CENTER);

		// スプレッドシートパネル MainPanel上配置
		gc1.gridx = 0;
		gc1.gridy = 0;
		// The table panel takes all extra height (weighty 1, fill BOTH), while the button panel
		// below keeps weighty 0 and fills only horizontally.
		gc1.weighty = 1.0d;
		gc1.fill = GridBagConstraints.BOTH;
		gc1.insets = new Insets(10, 10, 0, 10);
		pnlMain.add(pnlSS, gc1);

		// ボタンパネル
		pnlButton.setLayout(null);
		TGuiUtil.setComponentSize(pnlButton, 0, 45);

		// 明細閉じるボタン
		btnCancel.setLangMessageID("C00405"); // 閉じる
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setEnabled(true);
		TGuiUtil.setComponentSize(btnCancel, 25, 100);
		// With a null layout the buttons are placed by hand. If a button's width comes out as 100,
		// cancel is at x = 850 − 100 − 30 = 720 and enter is at 720 − 100 − 10 = 610.
		btnCancel.setLocation(dialogWidth - btnCancel.getWidth() - 30, 10);
		pnlButton.add(btnCancel);

		// 参照ボタン
		btnEnter.setLangMessageID("C01019"); // 参照
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		// The reference button starts disabled; the controller enables it only when the search
		// finds rows.
		btnEnter.setEnabled(false);
		TGuiUtil.setComponentSize(btnEnter, 25, 100);
		btnEnter.setLocation(btnCancel.getX() - btnCancel.getWidth() - 10, 10);
		pnlButton.add(btnEnter);

		// ボタンパネル MainPanel上配置
		gc1.gridx = 0;
		// gridy 2 places the button panel below the table panel; the gap left at row 1 holds no
		// component.
		gc1.gridy = 2;
		gc1.weighty = 0.0d;
		gc1.fill = GridBagConstraints.HORIZONTAL;
		gc1.insets = new Insets(0, 10, 0, 10);
		pnlMain.add(pnlButton, gc1);

		// メインパネル&ダイアログ上配置
		add(pnlMain);

		// スプレッドシート初期化
		initSpreadSheet();
	}

	/**
	 * タブインデックスを設定する。
	 */
	@Override
	public void setTabIndex() {
		int tabIndex = 1;
		// Tab order runs table (1), then reference (2), then close (3).
		tbl.setTabControlNo(tabIndex++);
		btnEnter.setTabControlNo(tabIndex++);
		btnCancel.setTabControlNo(tabIndex++);
	}

}
