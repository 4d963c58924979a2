/*
 * Builds the slip inquiry search screen. The header holds buttons for search, select-all,
 * drill-down, preview and Excel. A body header panel holds search criteria: slip number, slip date
 * and payment date ranges, registrant/approval authority, an optional department, and state and
 * type lists. Below it sits a multi-select result table. initComponents creates every control and
 * then defines the table columns. allocateComponents places them, with the body header's height
 * depending on whether department search is configured. Two static flags read from client
 * configuration decide whether the department field and the attachment column are shown. The
 * column enum gives each table column its index.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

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
import jp.co.zaltefen.trans2.common.model.ui.TDepEmpReferenceUnit;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateListSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipTypeListSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 伝票照会指示画面
 */
public class GL0040SlipReferInstructionPanel extends TMainPanel {

	/** 一括選択 */
	public TButton btnAllSelect;

	/** ドリルダウン */
	public TButton btnDrillDown;

	/** プレビューボタン */
	public TImageButton btnPrint;

	/** 検索 */
	public TImageButton btnSearch;

	/** Excelボタン */
	public TImageButton btnExcel;

	/** ボディヘッダ */
	public TPanel pnlBodyHeader;

	/** 伝票番号範囲(伝票番号1 - 伝票番号2) */
	public TTextRange ctrlSlipNoRange;

	/** 伝票日付範囲(月、年 - 月、年) */
	public TSlipDateRange ctrlSlipDateRange;

	/** 支払日付範囲(月、年 - 月、年) */
	public TDateRange ctrlPaymentDateRange;

	/** 伝票登録者/承認権限ユニット */
	public TDepEmpReferenceUnit ctrlSlipRefAuthorityUnit;

	/** 部門 */
	public TDepartmentReference ctrlDepartment;

	/** 伝票状態選択リスト */
	public TSlipStateListSelector ctrlSlipStateListSelector;

	/** 伝票種類選択リスト */
	public TSlipTypeListSelector ctrlSlipTypeListSelector;

	/** 一覧を表示するテーブル */
	public TTable ssSlipList;

	/** 添付ボタン */
	public TAttachIcon btnAttach;

	/** 一覧の列 */
	public enum PANEL_SC {
		/**
		 * The declaration order must match the order of the addColumn calls in initSpreadSheet,
		 * because ordinal() is used as the column index. For example, the attach icon uses
		 * slipAttachment.ordinal(), which is 17. Reordering only one of the two lists misaligns
		 * the columns.
		 */
		Header, // ヘッダー用
		slipNo, // 伝票番号
		modNum, // 修正回数
		slipDate, // 伝票日付
		voucherNo, // 証憑番号
		department, // 部門
		inpUser, // 入力者
		remark, // 摘要
		slipType, // 伝票種別
		slipState, // 伝票状態
		settlementLevel, // 決算処理
		customer, // 顧客
		currencyCode, // 通貨
		paymentAmount, // 支払金額
		paymentDate, // 支払日
		bankAcct, // 支払口座
		paymentMethod, // 支払方法
		slipAttachment, // 添付
	}

	/** 伝票参照時に部門検索をするかを判定するフラグ */
	protected static boolean useDepartmentSearch = ClientConfig.isFlagOn("trans.inquiry.use.search.depcode");

	/** 伝票参照時に添付リストを表示するかを判定するフラグ */
	protected static boolean isUseAttachment = ClientConfig.isFlagOn("trans.slip.use.attachment");

	/**
	 * コンポーネントの初期化を行います。
	 */
	@Override
	public void initComponents() {

		// ヘッダ
		btnSearch = new TImageButton(IconType.SEARCH);
		// Each field must be assigned here before allocateComponents and setTabIndex run, since
		// both use them without null checks.
		btnAllSelect = new TButton();
		btnDrillDown = new TButton();
		btnPrint = new TImageButton(IconType.PREVIEW);
		btnExcel = new TImageButton(IconType.EXCEL);

		// ボディヘッダ
		pnlBodyHeader = new TPanel();
		ctrlSlipNoRange = new TTextRange();
		ctrlSlipDateRange = new TSlipDateRange();
		ctrlPaymentDateRange = new TDateRange();
		ctrlSlipRefAuthorityUnit = new TDepEmpReferenceUnit();
		ctrlDepartment = new TDepartmentReference();
		ctrlSlipStateListSelector = new TSlipStateListSelector();
		ctrlSlipTypeListSelector = new TSlipTypeListSelector(false);

		// 明細
		ssSlipList = new TTable();
		btnAttach = new TAttachIcon();

		// This call comes last because the column setup uses ssSlipList, btnAttach and
		// btnDrillDown, all created above.
		initSpreadSheet();
	}

	/**
	 * コンポーネントの配置、サイズ調節をします。
	 */
	@Override
	public void allocateComponents() {

		int x = 30;
		int y = 10;

		// depY is the extra height reserved for the department row. It is 0 when department search
		// is off and 30 when it is on.
		int depY = 0;

		if (useDepartmentSearch) {
			depY = 30;
		}

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		// All header buttons share this size and zero margins. Each one's x is the previous
		// button's x plus its width plus 10, so resizing one shifts those to its right.
		btnSearch.setSize(25, 110);
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		// 一括選択ボタン
		btnAllSelect.setLangMessageID("C00321");
		btnAllSelect.setShortcutKey(KeyEvent.VK_F2);
		btnAllSelect.setSize(25, 110);
		btnAllSelect.setMargin(new Insets(0, 0, 0, 0));
		btnAllSelect.setLocation(btnSearch.getX() + btnSearch.getWidth() + 10, 10);
		pnlHeader.add(btnAllSelect);

		// ドリルダウンボタン
		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F3);
		btnDrillDown.setSize(25, 110);
		btnDrillDown.setMargin(new Insets(0, 0, 0, 0));
		btnDrillDown.setLocation(btnAllSelect.getX() + btnAllSelect.getWidth() + 10, 10);
		pnlHeader.add(btnDrillDown);

		// プレビューボタン
		btnPrint.setLangMessageID("C10019");
		btnPrint.setShortcutKey(KeyEvent.VK_F7);
		btnPrint.setSize(25, 130);
		btnPrint.setMargin(new Insets(0, 0, 0, 0));
		btnPrint.setLocation(btnDrillDown.getX() + btnDrillDown.getWidth() + 10, 10);
		pnlHeader.add(btnPrint);

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setMargin(new Insets(0, 0, 0, 0));
		btnExcel.setLocation(btnPrint.getX() + btnPrint.getWidth() + 10, 10);
		pnlHeader.add(btnExcel);

		// ボディヘッダ
		{
			// レイアウト
			pnlBodyHeader.setLayout(null);
			// Preferred, maximum and minimum heights are all set the same so the grid layout keeps
			// the panel at this height. It is 130 px, or 160 px with department search.
			pnlBodyHeader.setPreferredSize(new Dimension(0, 130 + depY));
			pnlBodyHeader.setMaximumSize(new Dimension(0, 130 + depY));
			pnlBodyHeader.setMinimumSize(new Dimension(0, 130 + depY));

			// gc is the inherited constraints object. The body header is added with its current
			// gridy, and the table is later added at gridy 1 below it.
			gc.fill = GridBagConstraints.HORIZONTAL;
			pnlBody.add(pnlBodyHeader, gc);

			x = 20;
			y = 10;

			// 伝票番号範囲(伝票番号1 - 伝票番号2)
			ctrlSlipNoRange.setLabelFrom("C00605", 85);
			// Slip numbers are limited to 20 characters, with the input method turned off so they
			// are typed directly.
			ctrlSlipNoRange.setMaxLength(20);
			ctrlSlipNoRange.setImeMode(false);
			ctrlSlipNoRange.setLocation(x, y);
			pnlBodyHeader.add(ctrlSlipNoRange);

			// 伝票日付範囲(月、年 - 月、年)
			y = ctrlSlipNoRange.getY() + ctrlSlipNoRange.getHeight() + 5;
			ctrlSlipDateRange.setLocation(x, y);
			ctrlSlipDateRange.setLabelFrom("C00599", 85);
			pnlBodyHeader.add(ctrlSlipDateRange);

			// 支払日付範囲(月、年 - 月、年)
			y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;
			ctrlPaymentDateRange.setLocation(x, y);
			ctrlPaymentDateRange.setLabelFrom("C00600", 85);
			pnlBodyHeader.add(ctrlPaymentDateRange);

			// 伝票登録者/承認権限ユニット
			y = ctrlPaymentDateRange.getY() + ctrlPaymentDateRange.getHeight() + 5;
			// The authority unit and the department field are indented 10 px more than the range
			// controls above them.
			ctrlSlipRefAuthorityUnit.setLocation(x + 10, y);
			pnlBodyHeader.add(ctrlSlipRefAuthorityUnit);

			// 部門
			if (useDepartmentSearch) {
				// The department field goes below the authority unit only when the flag is on.
				// Otherwise it is created but never added to the panel.
				y = ctrlSlipRefAuthorityUnit.getY() + ctrlSlipRefAuthorityUnit.getHeight() + 5;
				ctrlDepartment.setLocation(x + 10, y);
				pnlBodyHeader.add(ctrlDepartment);
			}

			// 伝票状態選択リスト
			x = ctrlSlipNoRange.getX() + ctrlSlipNoRange.getWidth() + 10;
			y = 10;
			// Both list selectors are 120 px tall plus depY, which is 10 px less than the body
			// header. This keeps them inside the panel when the department row adds 30 px.
			ctrlSlipStateListSelector.setSize(ctrlSlipStateListSelector.getWidth(), 120 + depY);
			ctrlSlipStateListSelector.setLocation(x, y);
			pnlBodyHeader.add(ctrlSlipStateListSelector);

			// 伝票種類選択リスト
			x = ctrlSlipStateListSelector.getX() + ctrlSlipStateListSelector.getWidth() + 10;
			ctrlSlipTypeListSelector.setSize(ctrlSlipTypeListSelector.getWidth(), 120 + depY);
			ctrlSlipTypeListSelector.setLocation(x, y);
			pnlBodyHeader.add(ctrlSlipTypeListSelector);
		}

		// 一覧を表示するテーブル
		{
			// Full weights and BOTH fill let the table take all remaining space below the body
			// header, with a 10 px vertical and 30 px horizontal margin.
			gc.gridy = 1;
			gc.insets = new Insets(10, 30, 10, 30);
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 1;
			gc.weighty = 1;
			gc.anchor = GridBagConstraints.NORTHWEST;
			pnlBody.add(ssSlipList, gc);
		}

	}

	/**
	 * テーブルの初期化を行います。
	 */
	protected void initSpreadSheet() {

		// The icon is told its column before the column is created, using the same enum ordinal
		// that the addColumn order below produces.
		btnAttach.setColIndex(PANEL_SC.slipAttachment.ordinal());

		// The Header column is given a width of -1 instead of a pixel width, the same value the
		// attachment column gets when attachments are off.
		ssSlipList.addColumn(PANEL_SC.Header, "header", -1);
		ssSlipList.addColumn(PANEL_SC.slipNo, getWord("C00605"), 130);
		ssSlipList.addColumn(PANEL_SC.modNum, getWord("C01618"), 68, SwingConstants.RIGHT);
		ssSlipList.addColumn(PANEL_SC.slipDate, getWord("C00599"), 100, SwingConstants.CENTER);// 伝票日付(年月日)
		ssSlipList.addColumn(PANEL_SC.voucherNo, getWord("C01178"), 160);
		ssSlipList.addColumn(PANEL_SC.department, getWord("C01280"), 150);
		ssSlipList.addColumn(PANEL_SC.inpUser, getWord("C01278"), 150);
		ssSlipList.addColumn(PANEL_SC.remark, getWord("C00569"), 570);
		ssSlipList.addColumn(PANEL_SC.slipType, getWord("C00917"), 126);
		ssSlipList.addColumn(PANEL_SC.slipState, getWord("C01069"), 65, SwingConstants.CENTER);
		ssSlipList.addColumn(PANEL_SC.settlementLevel, getWord("C00610"), 65, SwingConstants.CENTER);
		ssSlipList.addColumn(PANEL_SC.customer, getWord("C01619"), 290);
		ssSlipList.addColumn(PANEL_SC.currencyCode, getWord("C11081"), 120, SwingConstants.CENTER);
		ssSlipList.addColumn(PANEL_SC.paymentAmount, getWord("C01620"), 125, SwingConstants.RIGHT);
		ssSlipList.addColumn(PANEL_SC.paymentDate, getWord("C00600"), 100, SwingConstants.CENTER);
		ssSlipList.addColumn(PANEL_SC.bankAcct, getWord("C00857"), 430);
		ssSlipList.addColumn(PANEL_SC.paymentMethod, getWord("C00233"), 150);
		// The attachment column is 65 px wide only when the attachment flag is on, and otherwise
		// -1 like the Header column. btnAttach is passed in as the control for this column.
		ssSlipList.addColumn(PANEL_SC.slipAttachment, getWord("C11613"), isUseAttachment ? 65 : -1, btnAttach);

		// ドリルダウンボタンと連動させる
		ssSlipList.addSpreadSheetSelectChange(btnDrillDown);

		// 複数行選択を可能にさせる。
		ssSlipList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// The row header column is 38 px wide. Multiple-interval selection was set just above so
		// select-all and drill-down can act on several rows.
		ssSlipList.setRowColumnWidth(38);

	}

	/**
	 * コンポーネントのTabIndexを設定します。
	 */
	public void setTabIndex() {

		// The eleven controls get tab numbers 1 to 11. The search criteria come first (1–6), then
		// the header buttons (7–11).
		int i = 1;

		ctrlSlipNoRange.setTabControlNo(i++);// 伝票番号1－伝票番号2
		ctrlSlipDateRange.setTabControlNo(i++);// 伝票日付
		ctrlPaymentDateRange.setTabControlNo(i++);// 支払日付
		ctrlSlipRefAuthorityUnit.setTabControlNo(i++);// 伝票登録者/承認権限ユニット
		ctrlSlipStateListSelector.setTabControlNo(i++);// 伝票状態選択リスト
		ctrlSlipTypeListSelector.setTabControlNo(i++);// 伝票種類選択リスト 

		// ヘッダコントロール
		btnSearch.setTabControlNo(i++);// 検索
		// The buttons follow the criteria in the tab order, so the search button, numbered 7, is
		// reached after the type list.
		btnAllSelect.setTabControlNo(i++);// 一括選択
		btnDrillDown.setTabControlNo(i++);// ドリルダウン
		btnPrint.setTabControlNo(i++);// プレビュー
		btnExcel.setTabControlNo(i++);// Excel
	}
}
