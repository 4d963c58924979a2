/*
 * Builds and fills the general ledger viewer screen: a header panel of labels for the company,
 * account, sub and detail accounts and up to three segments, and a table with one row per ledger
 * detail. init must run first. It pads the condition's segment search conditions to three entries,
 * creates the components, places them in the viewer's panels, and only then creates the controller
 * that hooks up the drill-down button. Afterwards, drawHeader fills the labels and drawDetail
 * rebuilds the rows. The SC enum, the order in which initComponent adds columns and the order in
 * which drawDetail appends each row's values follow one sequence.
 */
package jp.co.zaltefen.trans2.pc.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerBook;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerHeader;
import jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition;

/**
 * 汎用元帳
 */
public class PcGeneralLedgerViewerLayout extends TViewerLayout {

	/** ドリルダウン */
	public TButton btnDrillDown;

	/** 会社抬頭 */
	public TLabel lblCompanyTitle;

	/** 会社名 */
	public TLabel lblCompany;

	/** 勘定科目抬頭 */
	public TLabel lblItemTitle;

	/** 勘定科目名 */
	public TLabel lblItem;

	/** 補助科目抬頭 */
	public TLabel lblSubItemTitle;

	/** 補助科目名 */
	public TLabel lblSubItem;

	/** 内訳科目抬頭 */
	public TLabel lblDetailItemTitle;

	/** 内訳科目名 */
	public TLabel lblDetailItem;

	/** セグメント1抬頭 */
	public TLabel lblManagementAngle1Title;

	/** セグメント1名 */
	public TLabel lblManagementAngle1;

	/** セグメント2抬頭 */
	public TLabel lblManagementAngle2Title;

	/** セグメント2名 */
	public TLabel lblManagementAngle2;

	/** セグメント3抬頭 */
	public TLabel lblManagementAngle3Title;

	/** セグメント3名 */
	public TLabel lblManagementAngle3;

	/** スプレッドシート */
	public TTable tbl;

	/** 入力条件 */
	protected PcGeneralLedgerGetterCondition condition;

	/** ボタン処理群 */
	protected PcGeneralLedgerViewerController controller;

	/**
	 * スプレッドシートカラム
	 */
	protected enum SC {
		/** 起票日 */
		slipDate,
		/** 伝票番号 */
		slipNo,
		/** 部門コード */
		depCode,
		/** 部門名 */
		depName,
		/** 相手科目コード */
		otherItemCode,
		/** 相手科目名 */
		otherItemName,
		/** 取引先コード */
		customerCode,
		/** 取引先名 */
		customerName,
		/** 通貨 */
		curCode,
		/** レート */
		rate,
		/** 借方金額 */
		debitAmount,
		/** 貸方金額 */
		creditAmount,
		/** 残高 */
		balance,
		/** 摘要コード */
		rowRemarkCode,
		/** 摘要 */
		rowRemark,
		/** セグメント1 */
		management1Code,
		/** セグメント1名 */
		management1Name,
		/** セグメント2 */
		management2Code,
		/** セグメント2名 */
		management2Name,
		/** セグメント3 */
		management3Code,
		/** セグメント3名 */
		management3Name,
	}

	/**
	 * 初期化
	 * @param viewer
	 */
	public void init(TFrameViewer viewer) {

		// 入力条件取得
		condition = ((PcGeneralLedgerBook) getBook()).getCondition();

		// セグメント条件を初期化
		List<SegmentAngleSearchCondition> segmentConditions = new ArrayList<SegmentAngleSearchCondition>();

		// Pads the segment search conditions to exactly three, since allocateComponent reads
		// indexes 0 to 2 without checks. Existing entries keep their position and missing ones
		// become new blank conditions. A list of one entry becomes that entry followed by two
		// blank ones, a null or empty list gives three blank ones, and entries past the third are
		// dropped.
		for (int i = 0; i < 3; i++) {
			// セグメント条件があればそのまま使用、なければ空の条件を設定
			if (condition.getSegmentAngleSearchConditions() != null
				&& !condition.getSegmentAngleSearchConditions().isEmpty()
				&& condition.getSegmentAngleSearchConditions().size() > i) {
				segmentConditions.add(condition.getSegmentAngleSearchConditions().get(i));
			} else {
				segmentConditions.add(new SegmentAngleSearchCondition());
			}
		}
		// The padded list replaces the one held by the condition read from the book, so later
		// readers of that condition see the three entries.
		condition.setSegmentAngleSearchConditions(segmentConditions);

		// コンポーネント
		initComponent();

		// コンポーネント配置
		allocateComponent(viewer);

		// 画面コントロール初期化
		controller = new PcGeneralLedgerViewerController(viewer);
	}

	/**
	 * コンポーネントの初期化
	 */
	protected void initComponent() {
		// Every label is created here, including the sub account, detail account and segment ones
		// that allocateComponent may leave off the panel, so drawHeader can set their text without
		// null checks.
		btnDrillDown = new TButton();
		lblCompanyTitle = new TLabel();
		lblCompany = new TLabel();
		lblItemTitle = new TLabel();
		lblItem = new TLabel();
		lblSubItemTitle = new TLabel();
		lblSubItem = new TLabel();
		lblDetailItemTitle = new TLabel();
		lblDetailItem = new TLabel();
		lblManagementAngle1Title = new TLabel();
		lblManagementAngle1 = new TLabel();
		lblManagementAngle2Title = new TLabel();
		lblManagementAngle2 = new TLabel();
		lblManagementAngle3Title = new TLabel();
		lblManagementAngle3 = new TLabel();

		tbl = new TTable();
		tbl.setRowLabelNumber(false);
		tbl.setRowHeight(35);
		// 起票日
		tbl.addColumn(SC.slipDate, "C00599", 80, SwingConstants.CENTER);
		// 伝票番号
		tbl.addColumn(SC.slipNo, "C00605", 100);
		// 部門コード
		tbl.addColumn(SC.depCode, "C10058", 100);
		// 部門名
		tbl.addColumn(SC.depName, "C10057", 200);
		// 相手科目コード
		tbl.addColumn(SC.otherItemCode, "C10897", 100);
		// 相手科目名
		tbl.addColumn(SC.otherItemName, "C00001", 200);
		// 取引先コード
		tbl.addColumn(SC.customerCode, "C00786", 100);
		// 取引先名
		tbl.addColumn(SC.customerName, "C00408", 200);
		// 通貨
		tbl.addColumn(SC.curCode, "C00371", 60, SwingConstants.CENTER);
		// レート
		tbl.addColumn(SC.rate, "C00556", 100, SwingConstants.RIGHT);
		// 借方金額
		tbl.addColumn(SC.debitAmount, "C00080", 150, SwingConstants.RIGHT);
		// 貸方金額
		tbl.addColumn(SC.creditAmount, "C00068", 150, SwingConstants.RIGHT);
		// 残高
		tbl.addColumn(SC.balance, "C00199", 150, SwingConstants.RIGHT);
		// 摘要コード
		tbl.addColumn(SC.rowRemarkCode, "C01560", 100);
		// 摘要
		tbl.addColumn(SC.rowRemark, "C00119", 300);

		// 管理1
		if (condition.getPcAccountConfig().isUseSegment1()) {
			// For a used segment, the code column header is the configured segment name followed
			// by the word C00174, and the name column header is the name alone. An unused segment
			// still gets both columns, with an empty header, width -1 and false as the last
			// argument, so the column sequence matches SC whatever the settings.
			tbl.addColumn(SC.management1Code, condition.getPcAccountConfig().getSegment1Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management1Name, condition.getPcAccountConfig().getSegment1Name(), 200);
		} else {
			tbl.addColumn(SC.management1Code, "", -1, false);
			tbl.addColumn(SC.management1Name, "", -1, false);
		}

		// 管理2
		if (condition.getPcAccountConfig().isUseSegment2()) {
			tbl.addColumn(SC.management2Code, condition.getPcAccountConfig().getSegment2Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management2Name, condition.getPcAccountConfig().getSegment2Name(), 200);
		} else {
			tbl.addColumn(SC.management2Code, "", -1, false);
			tbl.addColumn(SC.management2Name, "", -1, false);
		}

		// 管理3
		if (condition.getPcAccountConfig().isUseSegment3()) {
			tbl.addColumn(SC.management3Code, condition.getPcAccountConfig().getSegment3Name() + getWord("C00174"), 100);
			tbl.addColumn(SC.management3Name, condition.getPcAccountConfig().getSegment3Name(), 200);
		} else {
			tbl.addColumn(SC.management3Code, "", -1, false);
			tbl.addColumn(SC.management3Name, "", -1, false);
		}
	}

	/**
	 * コンポーネントの配置
	 * @param viewer
	 */
	protected void allocateComponent(TFrameViewer viewer) {
		// ドリルダウンボタン
		btnDrillDown.setLangMessageID("C10017");
		// F11 is the button's shortcut, and equal preferred, maximum and minimum sizes fix the
		// button at 110 by 25 pixels.
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));

		GridBagConstraints gc = new GridBagConstraints();
		// With both weights at 1 and an EAST anchor, the button sits at the right edge of
		// pnlTopAdd, 10 pixels in from that edge.
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.EAST;
		viewer.pnlTopAdd.add(btnDrillDown, gc);

		// The header panel has no layout manager, so each label below is placed by its own setSize
		// and setLocation, and the panel height is fixed at 100 pixels. Titles sit at x 30 with
		// width 100 and right alignment, and values sit at x 130 with width 300. There is one row
		// every 20 pixels from y 10, and the segment block repeats this pattern at x 430 and 530.
		viewer.pnlHeader.setLayout(null);
		viewer.pnlHeader.setPreferredSize(new Dimension(0, 100));
		viewer.pnlHeader.setMaximumSize(new Dimension(0, 100));
		viewer.pnlHeader.setMinimumSize(new Dimension(0, 100));

		// 会社抬頭
		lblCompanyTitle.setSize(100, 25);
		lblCompanyTitle.setHorizontalAlignment(TLabel.RIGHT);
		lblCompanyTitle.setText(getWord("C10057") + " ： ");
		lblCompanyTitle.setLocation(30, 10);
		viewer.pnlHeader.add(lblCompanyTitle);

		// 会社名
		lblCompany.setSize(300, 25);
		lblCompany.setLocation(130, 10);
		viewer.pnlHeader.add(lblCompany);

		// 勘定科目抬頭
		lblItemTitle.setSize(100, 25);
		// The account title comes from the company's account config, while the sub and detail
		// account titles below use the condition's PcAccountConfig.
		lblItemTitle.setText(condition.getCompany().getAccountConfig().getItemName() + " ： ");
		lblItemTitle.setHorizontalAlignment(TLabel.RIGHT);
		lblItemTitle.setLocation(30, 30);
		viewer.pnlHeader.add(lblItemTitle);

		// 勘定科目名
		lblItem.setSize(300, 25);
		lblItem.setLocation(130, 30);
		viewer.pnlHeader.add(lblItem);

		// 補助科目の場合
		if (ItemLevel.ITEM != condition.getItemLevel()) {
			// 補助科目抬頭
			lblSubItemTitle.setSize(100, 25);
			// This row is shown for any item level other than ITEM, so at the DETAILITEM level
			// both the sub account row and the detail account row appear.
			lblSubItemTitle.setText(condition.getPcAccountConfig().getSubItemName() + " ： ");
			lblSubItemTitle.setHorizontalAlignment(TLabel.RIGHT);
			lblSubItemTitle.setLocation(30, 50);
			viewer.pnlHeader.add(lblSubItemTitle);

			// 補助科目名
			lblSubItem.setSize(300, 25);
			lblSubItem.setLocation(130, 50);
			viewer.pnlHeader.add(lblSubItem);
		}

		// 内訳科目の場合
		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			// 内訳科目抬頭
			lblDetailItemTitle.setSize(100, 25);
			// Only the DETAILITEM level adds this fourth row, at y 70.
			lblDetailItemTitle.setText(condition.getPcAccountConfig().getDetailItemName() + " ： ");
			lblDetailItemTitle.setHorizontalAlignment(TLabel.RIGHT);
			lblDetailItemTitle.setLocation(30, 70);
			viewer.pnlHeader.add(lblDetailItemTitle);

			// 内訳科目名
			lblDetailItem.setSize(300, 25);
			lblDetailItem.setLocation(130, 70);
			viewer.pnlHeader.add(lblDetailItem);
		}

		// セグメント1
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle()) {
			// セグメント1抬頭
			lblManagementAngle1Title.setSize(100, 25);
			// The title is the word for the name that SegmentAngle.getName returns for this angle
			// and the PcAccountConfig. When the first angle is NONE neither label is added, though
			// drawHeader still sets the value text.
			lblManagementAngle1Title.setText(getWord(SegmentAngle
				.getName(condition.getSegmentAngleSearchConditions().get(0).getSegmentAngle(),
					condition.getPcAccountConfig()))
					+ " ： ");
			lblManagementAngle1Title.setHorizontalAlignment(TLabel.RIGHT);
			lblManagementAngle1Title.setLocation(430, 10);
			viewer.pnlHeader.add(lblManagementAngle1Title);

			// セグメント1名
			lblManagementAngle1.setSize(300, 25);
			lblManagementAngle1.setLocation(530, 10);
			viewer.pnlHeader.add(lblManagementAngle1);
		}

		// セグメント2
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle()) {
			// セグメント2抬頭
			lblManagementAngle2Title.setSize(100, 25);
			lblManagementAngle2Title.setText(getWord(SegmentAngle
				.getName(condition.getSegmentAngleSearchConditions().get(1).getSegmentAngle(),
					condition.getPcAccountConfig()))
					+ " ： ");
			lblManagementAngle2Title.setHorizontalAlignment(TLabel.RIGHT);
			lblManagementAngle2Title.setLocation(430, 30);
			viewer.pnlHeader.add(lblManagementAngle2Title);

			// セグメント2名
			lblManagementAngle2.setSize(300, 25);
			lblManagementAngle2.setLocation(530, 30);
			viewer.pnlHeader.add(lblManagementAngle2);
		}

		// セグメント3
		if (SegmentAngle.NONE != condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle()) {
			// セグメント3抬頭
			lblManagementAngle3Title.setSize(100, 25);
			lblManagementAngle3Title.setText(getWord(SegmentAngle
				.getName(condition.getSegmentAngleSearchConditions().get(2).getSegmentAngle(),
					condition.getPcAccountConfig()))
					+ " ： ");
			lblManagementAngle3Title.setHorizontalAlignment(TLabel.RIGHT);
			lblManagementAngle3Title.setLocation(430, 50);
			viewer.pnlHeader.add(lblManagementAngle3Title);

			// セグメント3名
			lblManagementAngle3.setSize(300, 25);
			lblManagementAngle3.setLocation(530, 50);
			viewer.pnlHeader.add(lblManagementAngle3);
		}

		// The table fills the detail panel with 20-pixel side margins and a 10-pixel bottom
		// margin, and the drill-down button is registered with the table's selection-change hook.
		viewer.pnlDetail.setLayout(new GridBagLayout());
		tbl.setSortOff();
		tbl.addSpreadSheetSelectChange(btnDrillDown);
		gc = new GridBagConstraints();
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(0, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		viewer.pnlDetail.add(tbl, gc);
	}

	/**
	 * ヘッダーの表示
	 * @param header
	 */
	public void drawHeader(LedgerSheetHeader header) {

		// The header must be a PcGeneralLedgerHeader, or the cast throws ClassCastException. Each
		// label gets the code and the name joined by one space, with Util.avoidNull applied to
		// both. Labels that allocateComponent left off the panel are filled too but are not shown.
		PcGeneralLedgerHeader h = (PcGeneralLedgerHeader) header;

		// 会社
		lblCompany.setText(Util.avoidNull(h.getCompanyCode()) + " " + Util.avoidNull(h.getCompanyName()));

		// 勘定科目
		lblItem.setText(Util.avoidNull(h.getItemCode()) + " " + Util.avoidNull(h.getItemName()));

		// 補助科目
		lblSubItem.setText(Util.avoidNull(h.getSubItemCode()) + " " + Util.avoidNull(h.getSubItemName()));

		// 内訳科目
		lblDetailItem.setText(Util.avoidNull(h.getDetailItemCode()) + " " + Util.avoidNull(h.getDetailItemName()));

		// セグメント1
		lblManagementAngle1.setText(Util.avoidNull(h.getSegment1Code()) + " " + Util.avoidNull(h.getSegment1Name()));

		// セグメント2
		lblManagementAngle2.setText(Util.avoidNull(h.getSegment2Code()) + " " + Util.avoidNull(h.getSegment2Name()));

		// セグメント3
		lblManagementAngle3.setText(Util.avoidNull(h.getSegment3Code()) + " " + Util.avoidNull(h.getSegment3Name()));
	}

	/**
	 * 明細の表示
	 * @param detail
	 * @throws TException
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// The key currency from the company's account config is used, unless the condition asks
		// for the FUNCTIONAL currency type, in which case the functional currency replaces it.
		// This one currency drives the currency and rate columns and the decimal places of every
		// key amount below.
		AccountConfig ac = condition.getCompany().getAccountConfig();

		// 表示通貨種別
		Currency keyCurrency = ac.getKeyCurrency();

		if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
			// 機能通貨のみ
			keyCurrency = ac.getFunctionalCurrency();
		}

		// 前回表示のクリア
		tbl.removeRow();

		// The previous rows are removed first, so each call redraws the table from the given list
		// alone, and an empty list leaves the table with no rows.
		tbl.restoreTable();

		for (LedgerSheetDetail sheetDetail : detail) {
			// Each detail must be a PcGeneralLedgerDetail, or the cast throws ClassCastException.
			// Values are appended in the column order set in initComponent.
			PcGeneralLedgerDetail row = (PcGeneralLedgerDetail) sheetDetail;

			List<Object> list = new ArrayList<Object>();

			// 起票日
			list.add(DateUtil.toYMDString(row.getSlipDate()));

			// 伝票番号
			list.add(row.getSlipNo());

			// 部門コード
			list.add(row.getCompanyCode());

			// 部門名
			list.add(row.getCompanyName());

			// 相手科目コード
			list.add(row.getOtherItemCode());

			// 相手科目名
			list.add(row.getOtherItemName());

			// 取引先コード
			list.add(row.getCustomerCode());

			// 取引先名
			list.add(row.getCustomerName());

			// 通貨
			list.add(FormatUtil.currencyFormat(keyCurrency.getCode(), row.getCurrencyCode()));

			// レート
			list.add(FormatUtil.rateFormat(keyCurrency.getCode(), row.getCurrencyCode(), row.getRate()));

			// Rows of type KeyCurrencyPreBalance and KeyCurrencyBalance get empty strings in their
			// debit and credit cells, so only their balance shows.
			if (PcGeneralLedgerDetail.RowType.KeyCurrencyPreBalance != row.getRowType()
				&& PcGeneralLedgerDetail.RowType.KeyCurrencyBalance != row.getRowType()) {

				// 借方金額
				String debitKeyAmount = "";

				// A null key amount leaves this part empty; otherwise it is formatted with the key
				// currency's decimal places.
				if (row.getDebitAmount() != null) {
					debitKeyAmount =
							NumberFormatUtil.formatNumber(row.getDebitAmount(), keyCurrency.getDecimalPoint());
				}
				// The cell is right-aligned HTML built from two parts. The first is the foreign
				// amount text that FormatUtil produces from the key currency code, the row's
				// currency code, the foreign amount and the row's own decimal places. The second
				// is the key-currency amount.
				String debit =
						StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
							FormatUtil.foreingAmountFormat(keyCurrency.getCode(), row.getCurrencyCode(),
								row.getDebitForeignAmount(), row.getDecimalPoint()), debitKeyAmount });
				list.add(debit);

				// 貸方金額
				String creditKeyAmount = "";

				if (row.getCreditAmount() != null) {
					creditKeyAmount =
							NumberFormatUtil.formatNumber(row.getCreditAmount(), keyCurrency.getDecimalPoint());
				}
				String credit =
						StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
							FormatUtil.foreingAmountFormat(keyCurrency.getCode(), row.getCurrencyCode(),
								row.getCreditForeignAmount(), row.getDecimalPoint()), creditKeyAmount });
				list.add(credit);

			} else {
				// 借方金額
				list.add("");

				// 貸方金額
				list.add("");
			}

			// 残高

			// 残高金額
			String balanceKeyAmount = "";
			if (row.getBalance() != null) {
				balanceKeyAmount = NumberFormatUtil.formatNumber(row.getBalance(), keyCurrency.getDecimalPoint());
			}
			// The balance cell uses the same two-part HTML form as debit and credit, but its
			// foreign part is always empty, so only the key-currency balance shows.
			String balanceForeignAmount = "";
			String balance = StringUtil.getHtmlString(SwingConstants.RIGHT, new String[] {
				balanceForeignAmount, balanceKeyAmount });

			list.add(balance);

			// 摘要コード
			list.add(row.getRemarkCode());

			// 摘要
			list.add(row.getRemark());

			// 管理1
			if (condition.getPcAccountConfig().isUseSegment1()) {
				// A segment's code and name are added only when that segment is used; otherwise
				// two empty strings keep the later values in their columns.
				list.add(row.getSegment1Code());
				list.add(row.getSegment1Name());
			} else {
				list.add("");
				list.add("");
			}

			// 管理2
			if (condition.getPcAccountConfig().isUseSegment2()) {
				list.add(row.getSegment2Code());
				list.add(row.getSegment2Name());
			} else {
				list.add("");
				list.add("");
			}

			// 管理3
			if (condition.getPcAccountConfig().isUseSegment3()) {
				list.add(row.getSegment3Code());
				list.add(row.getSegment3Name());
			}

			tbl.addRow(list);

		}

	}

}
