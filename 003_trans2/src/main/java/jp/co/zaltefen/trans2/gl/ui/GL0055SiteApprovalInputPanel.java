/*
 * Builds a slip approval screen whose state selector leaves out both updated and approved slips.
 * initComponents creates the header buttons, the search conditions, the state and type selectors
 * and a result table keyed by PANEL_SC. allocateComponents lays these out and setTabIndex numbers
 * their tab order; both dereference fields made in initComponents, so it must run first. Column
 * indices are PANEL_SC ordinals, which holds only while the columns are added in enum order.
 * ApprovalRenderer colours each state cell from the SWK_HDR kept in the row's hidden BEAN column,
 * using GL0050ApprovalInputPanelCtrl.getFontColor.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TAttachIcon;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTextRange;
import jp.co.zaltefen.trans2.common.gui.table.TBaseCellRenderer;
import jp.co.zaltefen.trans2.common.model.ui.TDepEmpReferenceUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateListSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipTypeListSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 承認入力パネル
 */
public class GL0055SiteApprovalInputPanel extends TMainPanel {

	/** 検索 */
	public TImageButton btnSearch;

	/** 承認 */
	public TButton btnApprove;

	/** 却下 */
	public TButton btnDeny;

	/** 解除 */
	public TButton btnCancel;

	/** 全選択 */
	public TButton btnAllSelect;

	/** ドリルダウン */
	public TButton btnDrillDown;

	/** 伝票Noテキストフィールド */
	public TTextRange slipNoRange;

	/** 伝票日付テキストフィールド */
	public TSlipDateRange slipDateRange;

	/** 起票日付テキストフィールド */
	public TDateRange dateRange;

	/** 部門／社員テキストフィールド */
	public TDepEmpReferenceUnit ctrlSlipRefAuthorityUnit;

	/** 伝票状態入力テーブル */
	public TSlipStateListSelector tblSlipState;

	/** 伝票種別入力テーブル */
	public TSlipTypeListSelector tblSlipType;

	/** 条件パネル */
	public TPanel pnlSearch;

	/** 検索結果表 */
	public TTable tbl;

	/** 添付ファイルアイコン */
	public TAttachIcon btnAttach;

	/**
	 * テーブル列
	 */
	public enum PANEL_SC {

		/** 非表示データ */
		BEAN,

		/** 伝票状態 */
		SLIP_STATE,

		/** 伝票NO */
		SLIP_NO,

		/** 修正カウンター */
		UPD_CNT,

		/** 伝票日付 */
		SLIP_DATE,

		/** 証憑番号 */
		EVI_NO,

		/** 部門名 */
		DEP_NAME,

		/** 起票者名 */
		INPUT_NAME,

		/** 摘要 */
		SLIP_REMARK,

		/** 伝票種別 */
		SLIP_TYPE,

		/** 貸借 */
		SETTLE_DIV,

		/** 取引先社員 */
		CUSTOMER_EMP,

		/** ＫＥＹカレンシー */
		CUR_CODE,

		/** 金額 */
		AMOUNT,

		/** 支払日 */
		DATE,

		/** 銀行口座 */
		BANK_ACCOUNT,

		/** 支払方法 */
		PAY_METHOD,

		/** 添付ファイルリンク */
		SLIP_ATTACHMENT

	}

	/** 添付ファイル使用フラグ */
	protected static boolean isUseAttachment = ClientConfig.isFlagOn("trans.slip.use.attachment");

	/**
	 * 画面部品を生成 <br>
	 */
	public void initComponents() {

		// ボタン
		btnSearch = new TImageButton(IconType.SEARCH);
		// These buttons are created bare; their message IDs, F1–F6 shortcuts, sizes and positions
		// are set in allocateComponents.
		btnApprove = new TButton();
		btnDeny = new TButton();
		btnCancel = new TButton();
		btnAllSelect = new TButton();
		btnDrillDown = new TButton();

		// テキストボックス
		slipNoRange = new TTextRange();// 伝票No From-To
		slipDateRange = new TSlipDateRange(); // 伝票日付
		dateRange = new TDateRange(); // 起票日付 from 〜 to
		ctrlSlipRefAuthorityUnit = new TDepEmpReferenceUnit(); // 部門／社員
		// Updated and approved slips are left out of the slip state search conditions on this
		// screen.
		tblSlipState = new TSlipStateListSelector(new SlipState[] {

				SlipState.UPDATE, SlipState.APPROVE

		});
		tblSlipType = new TSlipTypeListSelector();
		pnlSearch = new TPanel();

		// 添付ファイルアイコンの生成
		btnAttach = new TAttachIcon();
		// The icon is bound to column 17, SLIP_ATTACHMENT's ordinal, which matches the real column
		// only because the columns below are added in PANEL_SC order.
		btnAttach.setColIndex(PANEL_SC.SLIP_ATTACHMENT.ordinal());

		// テーブル作成
		tbl = new TTable();
		// Lets the user select several rows, contiguous or not, at the same time.
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Each row's SWK_HDR must be stored in this column; getHeaderAt in the renderer reads it
		// back and casts it.
		tbl.addColumn(PANEL_SC.BEAN, "", -1);
		tbl.addColumn(PANEL_SC.SLIP_STATE, getWord("C01069"), 80, SwingConstants.CENTER);
		tbl.addColumn(PANEL_SC.SLIP_NO, getWord("C00605"), 100);
		tbl.addColumn(PANEL_SC.UPD_CNT, getShortWord("C01618"), 60, SwingConstants.RIGHT);
		tbl.addColumn(PANEL_SC.SLIP_DATE, getWord("C00599"), 80, SwingConstants.CENTER);
		tbl.addColumn(PANEL_SC.EVI_NO, getWord("C01178"), 150);
		tbl.addColumn(PANEL_SC.DEP_NAME, getWord("C01280"), 150);
		tbl.addColumn(PANEL_SC.INPUT_NAME, getWord("C01278"), 150);
		tbl.addColumn(PANEL_SC.SLIP_REMARK, getWord("C00569"), 300);
		tbl.addColumn(PANEL_SC.SLIP_TYPE, getWord("C00917"), 150);
		tbl.addColumn(PANEL_SC.SETTLE_DIV, getWord("C00610"), 60, SwingConstants.CENTER);
		tbl.addColumn(PANEL_SC.CUSTOMER_EMP, getWord("C01619"), 290);
		tbl.addColumn(PANEL_SC.CUR_CODE, getWord("C11081"), 120, SwingConstants.CENTER);
		tbl.addColumn(PANEL_SC.AMOUNT, getWord("C01620"), 125, SwingConstants.RIGHT);
		tbl.addColumn(PANEL_SC.DATE, getWord("C11191"), 100, SwingConstants.CENTER);
		tbl.addColumn(PANEL_SC.BANK_ACCOUNT, getWord("C00857"), 400);
		tbl.addColumn(PANEL_SC.PAY_METHOD, getWord("C00233"), 100);

		// 添付ファイル使用時のみ列を表示する
		tbl.addColumn(PANEL_SC.SLIP_ATTACHMENT, getWord("C11613"), (isUseAttachment ? 65 : -1), btnAttach);

		// 伝票状態の色を変える
		tbl.getColumnModel().getColumn(PANEL_SC.SLIP_STATE.ordinal())
				.setCellRenderer(new GL0055SiteApprovalInputPanel.ApprovalRenderer(tbl));

		// テーブルに選択時変更リスナー登録
		tbl.addSpreadSheetSelectChange(btnDrillDown);

		tbl.setRowColumnWidth(38);

	}

	/**
	 * 画面部品の配置 <br>
	 */
	public void allocateComponents() {

		// 位置の設定
		int x = 30;
		// Header buttons are placed left to right on row y = 10, starting at x = 30.
		int y = 10;

		// Headerボタン配置
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);

		// The next button's x is the previous button's x plus its width plus 5, so the gap stays 5
		// px whatever width setSize gives.
		x += btnSearch.getWidth() + 5;
		btnApprove.setLangMessageID("C01168");
		btnApprove.setShortcutKey(KeyEvent.VK_F2);
		btnApprove.setSize(25, 110);
		btnApprove.setLocation(x, y);
		pnlHeader.add(btnApprove);

		x += btnApprove.getWidth() + 5;
		btnDeny.setLangMessageID("C00447");
		btnDeny.setShortcutKey(KeyEvent.VK_F3);
		btnDeny.setSize(25, 110);
		btnDeny.setLocation(x, y);
		pnlHeader.add(btnDeny);

		x += btnDeny.getWidth() + 5;
		btnCancel.setLangMessageID("C00285");
		btnCancel.setShortcutKey(KeyEvent.VK_F4);
		btnCancel.setSize(25, 110);
		btnCancel.setLocation(x, y);
		pnlHeader.add(btnCancel);

		x += btnCancel.getWidth() + 5;
		btnAllSelect.setLangMessageID("C00321");
		btnAllSelect.setShortcutKey(KeyEvent.VK_F5);
		btnAllSelect.setSize(25, 110);
		btnAllSelect.setLocation(x, y);
		pnlHeader.add(btnAllSelect);

		x += btnAllSelect.getWidth() + 5;
		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F6);
		btnDrillDown.setSize(25, 110);
		btnDrillDown.setLocation(x, y);
		pnlHeader.add(btnDrillDown);

		// パネル初期化
		pnlSearch.setLayout(null);
		// Children of this null-layout panel are placed absolutely, and equal preferred, maximum
		// and minimum heights pin it at 130; the selectors at y = 10 with height 120 reach exactly
		// its bottom.
		pnlSearch.setPreferredSize(new Dimension(0, 130));
		pnlSearch.setMaximumSize(new Dimension(0, 130));
		pnlSearch.setMinimumSize(new Dimension(0, 130));

		// 条件パネル
		gc.fill = GridBagConstraints.HORIZONTAL;
		// The panel is added while gc still holds its earlier row; gc is modified in place
		// afterwards for the result table.
		pnlBody.add(pnlSearch, gc);

		// 検索条件配置

		x = 30;
		y = 10;

		slipNoRange.setLocation(x, y);
		// The first two fields start at x = 30 with a 75-wide label.
		slipNoRange.setLabelFrom(getWord("C00605"), 75);
		slipNoRange.resize();
		slipNoRange.setMaxLength(20);
		slipNoRange.setImeMode(false);
		pnlSearch.add(slipNoRange);

		// Each field is placed 5 px below the bottom of the previous one, so the vertical
		// positions depend on the heights returned after resize().
		y = slipNoRange.getY() + slipNoRange.getHeight() + 5;

		slipDateRange.setLocation(x, y);
		slipDateRange.setLabelFrom(getWord("C00599"), 75);
		slipDateRange.resize();
		pnlSearch.add(slipDateRange);

		y = slipDateRange.getY() + slipDateRange.getHeight() + 5;

		// Moved 10 px left to x = 20 but given an 85-wide label, so 20 + 85 = 105 gives the same
		// sum as 30 + 75 for the two fields above.
		dateRange.setLocation(x - 10, y);
		dateRange.setLabelFrom(getShortWord("C00600"), 85);
		dateRange.resize();
		pnlSearch.add(dateRange);

		y = dateRange.getY() + dateRange.getHeight() + 5;

		// Back at x = 30, in line with the first two fields.
		ctrlSlipRefAuthorityUnit.setLocation(x, y);
		pnlSearch.add(ctrlSlipRefAuthorityUnit);

		// The selectors start 10 px right of slipNoRange's resized width and back at the top row y
		// = 10.
		x = slipNoRange.getX() + slipNoRange.getWidth() + 10;
		y = 10;

		tblSlipState.setSize(tblSlipState.getWidth(), 120);
		tblSlipState.setLocation(x, y);
		pnlSearch.add(tblSlipState);

		x = tblSlipState.getX() + tblSlipState.getWidth() + 10;

		tblSlipType.setSize(tblSlipType.getWidth(), 120);
		tblSlipType.setLocation(x, y);
		pnlSearch.add(tblSlipType);

		// 明細テーブル
		gc.gridy = 1;
		// Row 1 with fill BOTH and both weights 1 gives the table all remaining space, with 10 px
		// above and below and 30 px at the sides.
		gc.insets = new Insets(10, 30, 10, 30);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(tbl, gc);

	}

	/**
	 * Tabに順序を設定する。<br>
	 */
	public void setTabIndex() {

		// Numbering starts at 1: conditions take 1 to 6 and buttons 7 to 12, following header
		// order.
		int i = 1;

		// 検索条件
		this.slipNoRange.setTabControlNo(i++);
		this.slipDateRange.setTabControlNo(i++);
		this.dateRange.setTabControlNo(i++);
		this.ctrlSlipRefAuthorityUnit.setTabControlNo(i++);
		this.tblSlipState.setTabControlNo(i++);
		this.tblSlipType.setTabControlNo(i++);

		// ボタン
		this.btnSearch.setTabControlNo(i++);
		this.btnApprove.setTabControlNo(i++);
		this.btnDeny.setTabControlNo(i++);
		this.btnCancel.setTabControlNo(i++);
		this.btnAllSelect.setTabControlNo(i++);
		this.btnDrillDown.setTabControlNo(i++);
	}

	/**
	 * Slip背景、フォント表示クラス
	 */
	public class ApprovalRenderer extends TBaseCellRenderer {

		/**
		 * コンストラクタ
		 * 
		 * @param tbl テーブル
		 */
		public ApprovalRenderer(TTable tbl) {
			super(tbl);

			// Keeps the state text centred, as set for SLIP_STATE in addColumn.
			setHorizontalAlignment(SwingConstants.CENTER);
		}

		/**
		 * セル表示情報取得 <br>
		 * 
		 * 1.background色設定 2.foreground色設定
		 * 
		 * @see javax.swing.table.TableCellRenderer
		 */
		@Override
		public Component getTableCellRendererComponent(JTable table1, Object value, boolean isSelected,
				boolean hasFocus, int nRow, int nCol) {
			// 値
			setValue(value);
			// セルの背景色
			setBackground(tbl.getBackgroundColor(nRow, isSelected, hasFocus));

			// Because one component serves every cell, the value and both colours are reset on
			// each call; the font colour comes from the row's slip state and selection through the
			// shared GL0050ApprovalInputPanelCtrl.getFontColor.
			SWK_HDR header = getHeaderAt(nRow);
			Color fontColor = GL0050ApprovalInputPanelCtrl.getFontColor(header.getSlipState(), isSelected);
			super.setForeground(fontColor);

			return this;
		}

		/**
		 * 指定行のデータを返す
		 * 
		 * @param nRow 行
		 * @return データ
		 */
		protected SWK_HDR getHeaderAt(int nRow) {
			// Fetches the row's BEAN value by this panel's own PANEL_SC.BEAN and casts it, so
			// every rendered row must hold an SWK_HDR there.
			return (SWK_HDR) tbl.getRowValueAt(nRow, GL0055SiteApprovalInputPanel.PANEL_SC.BEAN);
		}

	}

}
