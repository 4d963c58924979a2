/*
 * Defines a modal, resizable dialog that shows a list table over a fixed 60-high strip holding
 * settle and close buttons. It overrides init to give the dialog its own grid layout, with pnlBody
 * filling it. allocateComponents then places the table in row 0 and the button strip in row 1 of
 * pnlBody, after initComponents has created them.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * キャッシュフロー明細(直接法)明細画面のダイアログ
 */
public class GL0401CashFlowFactorDialog extends TDialog {

	/** 入力画面へボタン */
	public TButton btnSettle;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 一覧テーブル */
	public TTable tbl;

	/** 一覧テーブルカラム */
	public enum SC {
		/** Bean */
		BEAN,
		/** 会社コード **/
		KAI_CODE,
		/** 会社名略称 **/
		KAI_NAME_S,
		/** 伝票日付 **/
		ZAN_SEI_DEN_DATE,
		/** 伝票番号 **/
		ZAN_SEI_DEN_NO,
		/** 作成元勘定科目コード **/
		ZAN_KMK_CODE,
		/** 作成元勘定科目名略称 **/
		ZAN_KMK_NAME_S,
		/** 作成元補助科目コード **/
		ZAN_HMK_CODE,
		/** 作成元補助科目名略称 **/
		ZAN_HKM_NAME_S,
		/** 作成元内訳科目コード **/
		ZAN_UMK_CODE,
		/** 作成元内訳科目名略称 **/
		ZAN_UKM_NAME_S,
		ZAN_KESI_KIN,
		ZAN_SEI_KIN,
		/** 残高摘要 */
		ZAN_TEK,
		/** 残高データ区分 */
		ZAN_DATA_KBN,
		/** 会社エンティティー */
		ENTITY
	};

	/**
	 * コンストラクタ
	 * @param parent
	 */
	public GL0401CashFlowFactorDialog(Frame parent) {
		// The second argument, true, is passed as the modal flag.
		super(parent, true);
	}

	/**
	 * 初期化
	 */
	@Override
	protected void init() {
		this.gc = new GridBagConstraints();

		// pnlBody gets full weight and fill in both directions, so it follows the dialog's size as
		// it is resized.
		setLayout(new GridBagLayout());
		setResizable(true);

		this.pnlBody = new TPanel();
		this.pnlBody.setLayout(new GridBagLayout());
		this.gc.gridx = 0;
		this.gc.gridy = 0;
		this.gc.weightx = 1;
		this.gc.weighty = 1;
		this.gc.fill = GridBagConstraints.BOTH;
		add(this.pnlBody, gc);
	}

	/**
	 * 各コンポーネント初期化
	 */
	public void initComponents() {

		// 入力画面へ
		this.btnSettle = new TButton();

		// 閉じるボタン
		this.btnClose = new TButton();

		// 一覧
		this.tbl = new TTable();
	}

	/**
	 * コンポーネント構成
	 */
	public void allocateComponents() {

		// The size must be set before the button strip is built, because the strip reads
		// getWidth(), which gives 800 here.
		setSize(800, 600);

		// 一覧テーブル
		this.tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.gc = new GridBagConstraints();
		this.gc.gridx = 0; // グリッドxの位置
		this.gc.gridy = 0; // グリッドyの位置
		this.gc.anchor = GridBagConstraints.WEST;
		this.gc.fill = GridBagConstraints.BOTH;
		this.gc.weightx = 1;
		this.gc.weighty = 1;
		// The insets leave 10 above and on both sides of the table and none below, so it sits
		// right against the button strip.
		this.gc.insets = new Insets(10, 10, 0, 10);
		this.pnlBody.add(this.tbl, gc);

		// 閉じるボタン・入力画面へボタンを貼り付けるパネル
		TPanel pnlSearch = new TPanel();
		pnlSearch.setLayout(null);
		pnlSearch.setMaximumSize(new Dimension(getWidth(), 60));
		pnlSearch.setMinimumSize(new Dimension(getWidth(), 60));
		pnlSearch.setPreferredSize(new Dimension(getWidth(), 60));
		this.gc = new GridBagConstraints();
		this.gc.gridx = 0;
		this.gc.gridy = 1;
		this.gc.fill = GridBagConstraints.HORIZONTAL;
		this.pnlBody.add(pnlSearch, gc);

		// The buttons start at a fixed x of 280, and close follows 5 past the right edge of
		// settle.
		int x = 280;
		int y = 20;

		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F8);
		this.btnSettle.setSize(25, 110);
		this.btnSettle.setLocation(x, y);
		pnlSearch.add(this.btnSettle);

		x += this.btnSettle.getWidth() + 5;

		this.btnClose.setLangMessageID("C00405");
		this.btnClose.setShortcutKey(KeyEvent.VK_F12);
		this.btnClose.setSize(25, 110);
		this.btnClose.setLocation(x, y);
		pnlSearch.add(this.btnClose);
	}

	/**
	 * TabIndex設定
	 */
	public void setTabIndex() {
		// i starts at 1, so the numbers assigned are 2 for settle, 3 for close and 4 for the
		// table.
		int i = 1;
		this.btnSettle.setTabControlNo(++i);
		this.btnClose.setTabControlNo(++i);
		this.tbl.setTabControlNo(++i);
	}
}
