/*
 * Shows the accounts receivable balance detail screen, laid out in a header area and a detail
 * table. init reads the search condition from the book and builds two group titles from the first
 * two management angles. It then creates the components and places them in the viewer's top,
 * header and detail panels, and only after that creates the controller. drawHeader fills the
 * read-only header fields from the header object and the cached condition. drawDetail clears the
 * table and refills it from ledger rows. Each lower row takes most of its fields from the row just
 * before it, so the list must put every lower row right after its partner.
 */
package jp.co.zaltefen.trans2.ar.viewer;

import java.awt.Color;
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
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBook;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookDetail;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookHeader;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerLayout;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 売掛金残高明細表 画面UI
 */
public class AccountReceivableDetailViewerLayout extends TViewerLayout {

	/**
	 * スプレッドシートで使用するカラムID
	 */
	protected enum SC {
		/** グループ1コード */
		group1Code,
		/** グループ1名 */
		group1Name,
		/** グループ2コード */
		group2Code,
		/** グループ2名 */
		group2Name,
		/** 伝票日付 */
		slipDate,
		/** 伝票番号 */
		slipNo,
		/** 証憑番号 */
		voucherNo,
		/** 入金日 */
		cashInDate,
		/** 入金伝票日付 */
		cashInSlipDate,
		/** 入金伝票番号 */
		cashInSlipNo,
		/** 通貨 */
		currencyCode,
		/** 請求金額 */
		billAmount,
		/** 入金金額 */
		cashInAmount,
		/** 残高 */
		balanceAmount,
		/** 延滞額 */
		delayAmount,
		/** 摘要コード */
		remarkCode,
		/** 摘要 */
		remark,
		/** 行タイプ */
		rowType

	}

	/** ドリルダウンボタン */
	public TButton btnDrillDown;

	/** 管理1タイトル */
	protected String group1Title;

	/** 管理2タイトル */
	protected String group2Title;

	/**
	 * 部門コード
	 */
	protected TLabelField ctrlDepartmentCode;

	/**
	 * 部門名称
	 */
	protected TTextField ctrlDepartmentName;

	/**
	 * 組織コード
	 */
	protected TLabelField ctrlOrganizationCode;

	/**
	 * 部門下位集計
	 */
	protected TLabelField ctrlDepCode;

	/**
	 * 仕訳状態
	 */
	protected TLabelField ctrlUpdate;

	/**
	 * 締日
	 */
	protected TLabelPopupCalendar ctrlSlipDateFrom;

	/**
	 * 内・外
	 */
	protected TLabelField soto;

	/** スプレッドシート */
	protected TTable tbl;

	/** 検索条件 */
	protected AccountReceivableBalanceDetailBookGetterCondition condition;

	/** Controller */
	protected AccountReceivableDetailViewerController controller;

	/**
	 * 初期化.
	 * @param viewer
	 */
	public void init(TFrameViewer viewer) {
		// The condition is cached here because drawHeader and drawDetail both read it, so init
		// must run before either of them; the cast requires the book to be an
		// AccountReceivableBalanceDetailBook.
		this.condition = ((AccountReceivableBalanceDetailBook) getBook()).getCondition();

		// The first and second management-angle search conditions supply the captions for the
		// group 1 and group 2 columns, so the list needs at least two entries or get(1) throws
		// IndexOutOfBoundsException.
		this.group1Title = getWord(ManagementAngle.getName(
			condition.getManagementAngleSearchConditions().get(0).getManagementAngle(),
			condition.getCompany()));
		this.group2Title = getWord(ManagementAngle.getName(
			condition.getManagementAngleSearchConditions().get(1).getManagementAngle(),
			condition.getCompany()));

		// The titles must be set before initComponent, which builds column captions from them, and
		// components must exist before allocateComponent places them.
		this.initComponent();
		this.allocateComponent(viewer);

		this.controller = new AccountReceivableDetailViewerController(viewer);
	}

	protected void initComponent() {

		this.btnDrillDown = new TButton();
		this.ctrlDepartmentCode = new TLabelField();
		this.ctrlDepartmentName = new TTextField();
		this.ctrlOrganizationCode = new TLabelField();
		this.ctrlDepCode = new TLabelField();
		this.ctrlUpdate = new TLabelField();
		this.ctrlSlipDateFrom = new TLabelPopupCalendar();
		this.soto = new TLabelField();

		this.tbl = new TTable();

		// Each row list built in drawDetail supplies its 18 values in exactly this column order,
		// ending with the hidden rowType, so adding, removing or moving a column means changing
		// every branch there.
		this.tbl.setRowLabelNumber(false);
		this.tbl.setRowHeight(35);
		// A code or name caption is the group title followed by a common word, so both group
		// column pairs follow whichever management angles the condition uses.
		this.tbl.addColumn(SC.group1Code, this.group1Title + getWord("C00174"), 100);
		this.tbl.addColumn(SC.group1Name, this.group1Title + getWord("C00518"), 200);
		this.tbl.addColumn(SC.group2Code, this.group2Title + getWord("C00174"), 100);
		this.tbl.addColumn(SC.group2Name, this.group2Title + getWord("C00518"), 200);
		this.tbl.addColumn(SC.slipDate, getWord("C00598"), 100, SwingConstants.CENTER);
		this.tbl.addColumn(SC.slipNo, getWord("C10384"), 100);
		this.tbl.addColumn(SC.voucherNo, getWord("C01178"), 100);
		this.tbl.addColumn(SC.cashInDate, getWord("C01273"), 100, SwingConstants.CENTER);
		this.tbl.addColumn(SC.cashInSlipDate, getWord("C11291"), 100, SwingConstants.CENTER);
		this.tbl.addColumn(SC.cashInSlipNo, getWord("C10391"), 100);
		this.tbl.addColumn(SC.currencyCode, getWord("C00371"), 60, SwingConstants.CENTER);
		this.tbl.addColumn(SC.billAmount, getWord("C01689"), 150, SwingConstants.RIGHT);
		this.tbl.addColumn(SC.cashInAmount, getWord("C10126"), 150, SwingConstants.RIGHT);
		this.tbl.addColumn(SC.balanceAmount, getWord("C10381"), 150, SwingConstants.RIGHT);
		this.tbl.addColumn(SC.delayAmount, getWord("C10397"), 150, SwingConstants.RIGHT);
		this.tbl.addColumn(SC.remarkCode, getWord("C00564"), 100);
		this.tbl.addColumn(SC.remark, getWord("C00384"), 100);
		// Width -1 with false keeps this column hidden; drawDetail still stores each row's RowType
		// enum here as the last value.
		this.tbl.addColumn(SC.rowType, "", -1, false); // 行タイプ(表示しない)
	}

	protected void allocateComponent(TFrameViewer viewer) {

		// ドリルダウン
		{
			this.btnDrillDown.setLangMessageID("C10017");
			// F11 triggers the button, and setting the preferred, maximum and minimum sizes to the
			// same 110 by 25 fixes its size.
			this.btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
			this.btnDrillDown.setPreferredSize(new Dimension(110, 25));
			this.btnDrillDown.setMaximumSize(new Dimension(110, 25));
			this.btnDrillDown.setMinimumSize(new Dimension(110, 25));

			GridBagConstraints gc = new GridBagConstraints();
			// With weightx 1 and an EAST anchor, the button sits at the right edge of pnlTopAdd,
			// 10 pixels from the border.
			gc.insets = new Insets(0, 0, 0, 10);
			gc.weightx = 1;
			gc.weighty = 1;
			gc.anchor = GridBagConstraints.EAST;
			viewer.pnlTopAdd.add(this.btnDrillDown, gc);
		}

		// ヘッダー
		{
			// A null layout means every header field is placed by its own setLocation; the fixed
			// 80-pixel height holds the three rows at y 10, 30 and 50.
			viewer.pnlHeader.setLayout(null);
			viewer.pnlHeader.setPreferredSize(new Dimension(0, 80));
			viewer.pnlHeader.setMaximumSize(new Dimension(0, 80));
			viewer.pnlHeader.setMinimumSize(new Dimension(0, 80));
			viewer.pnlHeader.setBackground(new Color(250, 250, 250));

			this.ctrlDepartmentCode.setEditable(false);
			this.ctrlDepartmentCode.setOpaque(false);
			this.ctrlDepartmentCode.getField().setOpaque(false);
			this.ctrlDepartmentCode.setLabelSize(75);
			this.ctrlDepartmentCode.setFieldSize(80);
			this.ctrlDepartmentCode.setLangMessageID("C00467"); // 部門
			this.ctrlDepartmentCode.setLocation(10, 10);
			viewer.pnlHeader.add(this.ctrlDepartmentCode);

			this.ctrlDepartmentName.setEditable(false);
			this.ctrlDepartmentName.setOpaque(false);
			this.ctrlDepartmentName.setSize(150, 20);
			// The name field starts where the code field ends, so its x follows the label and
			// field sizes set just above.
			this.ctrlDepartmentName.setLocation(this.ctrlDepartmentCode.getX() + this.ctrlDepartmentCode.getWidth(), 10);
			viewer.pnlHeader.add(this.ctrlDepartmentName);

			this.ctrlOrganizationCode.setEditable(false);
			this.ctrlOrganizationCode.setOpaque(false);
			this.ctrlOrganizationCode.getField().setOpaque(false);
			this.ctrlOrganizationCode.setFieldSize(230);
			this.ctrlOrganizationCode.setLabelSize(75);
			this.ctrlOrganizationCode.setLangMessageID("C00335"); // 組織
			this.ctrlOrganizationCode.setLocation(10, 30);
			viewer.pnlHeader.add(this.ctrlOrganizationCode);

			this.ctrlDepCode.setEditable(false);
			this.ctrlDepCode.setOpaque(false);
			this.ctrlDepCode.getField().setOpaque(false);
			this.ctrlDepCode.setFieldSize(175);
			this.ctrlDepCode.setLabelSize(75);
			this.ctrlDepCode.setLangMessageID("C00904"); // 部門下位集計
			this.ctrlDepCode.setLocation(325, 30);
			viewer.pnlHeader.add(this.ctrlDepCode);

			this.soto.setEditable(false);
			this.soto.setOpaque(false);
			this.soto.getField().setOpaque(false);
			this.soto.setFieldSize(175);
			this.soto.setLabelSize(75);
			this.soto.setLangMessageID("C10016"); // 内/外
			this.soto.setLocation(325, 50);
			viewer.pnlHeader.add(this.soto);

			this.ctrlUpdate.setEditable(false);
			this.ctrlUpdate.setOpaque(false);
			this.ctrlUpdate.getField().setOpaque(false);
			this.ctrlUpdate.setFieldSize(230);
			this.ctrlUpdate.setLabelSize(75);
			this.ctrlUpdate.setLangMessageID("C01069"); // 仕訳状態
			this.ctrlUpdate.setLocation(10, 50);
			viewer.pnlHeader.add(this.ctrlUpdate);

			this.ctrlSlipDateFrom.setEditable(false);
			this.ctrlSlipDateFrom.setOpaque(false);
			this.ctrlSlipDateFrom.setLabelSize(75);
			// The width is 150 plus the calendar button's size plus a 5-pixel gap.
			this.ctrlSlipDateFrom.setSize(150 + this.ctrlSlipDateFrom.getCalendarSize() + 5, 20);
			this.ctrlSlipDateFrom.setLocation(288, 10);
			this.ctrlSlipDateFrom.setLangMessageID("C00599");
			viewer.pnlHeader.add(this.ctrlSlipDateFrom);
		}

		// 明細
		{
			viewer.pnlDetail.setLayout(new GridBagLayout());
			// Sorting is turned off so rows stay in the order drawDetail adds them; the lower-row
			// pairing and the subtotal placement depend on that order.
			this.tbl.setSortOff();
			this.tbl.addSpreadSheetSelectChange(this.btnDrillDown);

			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 1;
			gc.weighty = 1;
			gc.insets = new Insets(0, 20, 10, 20);
			// Weights of 1 with BOTH fill let the table take all the space in the detail panel,
			// with 20-pixel side margins and 10 at the bottom.
			gc.fill = GridBagConstraints.BOTH;
			viewer.pnlDetail.add(this.tbl, gc);
		}
	}

	/**
	 * ヘッダーに値をセット
	 * @param header ヘッダー情報
	 */
	public void drawHeader(LedgerSheetHeader header) {

		// The header passed in must be an AccountReceivableBalanceDetailBookHeader, or the cast
		// throws ClassCastException.
		AccountReceivableBalanceDetailBookHeader h = (AccountReceivableBalanceDetailBookHeader) header;

		this.ctrlDepartmentCode.setValue(h.getDepartmentCode());
		this.ctrlDepartmentName.setValue(h.getDepartmentName());
		// The organization code and the slip date below come from the search condition, not from
		// the header object.
		this.ctrlOrganizationCode.setValue(condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

		if (condition.getDepartmentOutputCondition().isIncludeUnderDepartment()) {
			this.ctrlDepCode.setValue(getWord("C00461")); // 下位集計
		} else {
			this.ctrlDepCode.setValue(getWord("C00460")); // 明細でみる
		}

		this.ctrlSlipDateFrom.setValue(condition.getSlipDate());

		// The four branches cover every mix of the approve and entry flags: both true shows the
		// C01258, C01168 and C00169 words joined by spaces, and neither shows C00169 alone.
		if (condition.isApprove() && !condition.isEntry()) {
			this.ctrlUpdate.setValue(getWord("C01168") + " " + getWord("C00169"));

		} else if (condition.isEntry() && !condition.isApprove()) {
			this.ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C00169"));

		} else if (condition.isApprove() && condition.isEntry()) {
			this.ctrlUpdate.setValue(getWord("C01258") + " " + getWord("C01168") + " " + getWord("C00169"));

		} else {
			this.ctrlUpdate.setValue(getWord("C00169"));
		}

		// The inside or outside label depends only on the first management angle: CUSTOMER shows
		// C00408, and any other angle shows C00077.
		ManagementAngleSearchCondition c = condition.getManagementAngleSearchConditions().get(0);

		if (ManagementAngle.CUSTOMER == c.getManagementAngle()) {
			this.soto.setValue(getWord("C00408")); // 外
		} else {
			this.soto.setValue(getWord("C00077")); // 内
		}
	}

	/**
	 * 明細に値をセット
	 * @param detail 明細情報
	 * @throws TException
	 */
	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		// Clearing the rows first makes each call replace the previous result instead of appending
		// to it.
		this.tbl.removeRow();
		this.tbl.restoreTable();

		// The company's key currency code is passed to every currency and amount formatter below.
		String keyCurrency = this.condition.getCompany().getAccountConfig().getKeyCurrency().getCode();

		for (int i = 0; i < detail.size(); i++) {

			AccountReceivableBalanceDetailBookDetail row = (AccountReceivableBalanceDetailBookDetail) detail.get(i);

			// A detailLower row merges with the row before it: codes, dates, slip number,
			// currency, remark and foreign-currency amounts come from preRow, while names, voucher
			// number and key-currency amounts come from row. A row of any type these branches
			// don't match adds no table row of its own.
			if (RowType.detailLower == row.getRowType()) {

				// Taking index i - 1 means a lower row can never come first in the list, or get
				// throws IndexOutOfBoundsException.
				AccountReceivableBalanceDetailBookDetail preRow = (AccountReceivableBalanceDetailBookDetail) detail
					.get(i - 1);

				List<Object> list = new ArrayList<Object>();
				list.add(preRow.getGroup1Code());
				list.add(row.getGroup1Name());
				list.add(preRow.getGroup2Code());
				list.add(row.getGroup2Name());
				list.add(DateUtil.toYMDString(preRow.getSlipDate()));
				list.add(preRow.getSlipNo());
				list.add(row.getVoucherNo());
				list.add(DateUtil.toYMDString(preRow.getCashInDate()));
				// The cash-in slip date and number stay blank on a detail line; they appear on the
				// following cashInLower lines instead.
				list.add("");
				list.add("");
				list.add(FormatUtil.currencyFormat(keyCurrency, preRow.getCurrencyCode()));

				// Each amount cell joins two texts through getHtmlString, right-aligned: the
				// foreign-currency amount from preRow using preRow's decimal point, and the
				// key-currency amount from row using row's decimal point.
				String billKeyAmount = NumberFormatUtil.formatNumber(row.getBillAmount(), row.getDecimalPoint());
				String billAmount = StringUtil.getHtmlString(SwingConstants.RIGHT,
					FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getBillAmount(),
						preRow.getDecimalPoint()), billKeyAmount);
				list.add(billAmount);

				String cashInKeyAmount = NumberFormatUtil.formatNumber(row.getCashInAmount(), row.getDecimalPoint());
				String cashInAmount = StringUtil.getHtmlString(SwingConstants.RIGHT,
					FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getCashInAmount(),
						preRow.getDecimalPoint()), cashInKeyAmount);
				list.add(cashInAmount);

				String balanceKeyAmount = NumberFormatUtil.formatNumber(row.getBalanceAmount(), row.getDecimalPoint());
				String balanceAmount = StringUtil.getHtmlString(SwingConstants.RIGHT,
					FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(),
						preRow.getBalanceAmount(), preRow.getDecimalPoint()), balanceKeyAmount);
				list.add(balanceAmount);

				String delayKeyAmount = NumberFormatUtil.formatNumber(row.getDelayAmount(), row.getDecimalPoint());
				String delayAmount = StringUtil.getHtmlString(SwingConstants.RIGHT,
					FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getDelayAmount(),
						preRow.getDecimalPoint()), delayKeyAmount);
				list.add(delayAmount);
				list.add(preRow.getRemarkCode());
				list.add(preRow.getRemark());

				// The row type goes in the hidden last column and is stored with every line.
				list.add(row.getRowType());

				this.tbl.addRow(list);

			} else if (RowType.cashInLower == row.getRowType()) {

				AccountReceivableBalanceDetailBookDetail preRow = (AccountReceivableBalanceDetailBookDetail) detail
					.get(i - 1);

				// A cash-in line fills only the cash-in slip date, the cash-in slip number, the
				// currency and the cash-in amount. Every other cell is blank, so the line reads as
				// a continuation of the detail above it.
				List<Object> list = new ArrayList<Object>();
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add(DateUtil.toYMDString(preRow.getCashInSlipDate()));
				list.add(preRow.getCashInSlipNo());
				list.add(FormatUtil.currencyFormat(keyCurrency, preRow.getCurrencyCode()));
				list.add("");

				String cashInKeyAmount = NumberFormatUtil.formatNumber(row.getCashInAmount(), row.getDecimalPoint());
				String cashInAmount = StringUtil.getHtmlString(SwingConstants.RIGHT,
					FormatUtil.foreingAmountFormat(keyCurrency, preRow.getCurrencyCode(), preRow.getCashInAmount(),
						preRow.getDecimalPoint()), cashInKeyAmount);
				list.add(cashInAmount);
				list.add("");
				list.add("");
				list.add("");
				list.add("");

				list.add(row.getRowType());
				this.tbl.addRow(list);

			} else if (RowType.group1Sum == row.getRowType()
				|| RowType.group12Sum == row.getRowType()
				|| RowType.departmentSum == row.getRowType()
				|| RowType.allSum == row.getRowType()) {

				List<Object> list = new ArrayList<Object>();
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				list.add("");
				// The nine blanks put the subtotal title into the cashInSlipNo column, just left
				// of the currency.
				list.add("");

				// <管理1>計、<管理2>計、<部門>合計、<総合計>
				String title = "";
				// For example, if group2Title is "X", a group12Sum row's title becomes "<" + "X" +
				// the C01899 word + ">"; group1Sum rows use group1Title the same way.
				if (RowType.group12Sum == row.getRowType()) {
					title = "<" + this.group2Title + getWord("C01899") + ">";
				} else if (RowType.group1Sum == row.getRowType()) {
					title = "<" + this.group1Title + getWord("C01899") + ">";
				} else if (RowType.departmentSum == row.getRowType()) {
					title = "<" + getWord("C02506") + ">";
				} else if (RowType.allSum == row.getRowType()) {
					title = "<" + getWord("C01787") + ">";
				}

				list.add(title);
				// The currency code is shown as it is here, while detail lines pass it through
				// FormatUtil.currencyFormat.
				list.add(row.getCurrencyCode());
				// An empty first text leaves only the key amount, formatted with the row's own
				// decimal point.
				list.add(StringUtil.getHtmlString(SwingConstants.RIGHT, "", NumberFormatUtil.formatNumber(row.getBillAmount(), row
					.getDecimalPoint())));
				list.add(StringUtil.getHtmlString(SwingConstants.RIGHT, "", NumberFormatUtil.formatNumber(row.getCashInAmount(), row
					.getDecimalPoint())));
				list.add(StringUtil.getHtmlString(SwingConstants.RIGHT, "", NumberFormatUtil.formatNumber(row.getBalanceAmount(), row
					.getDecimalPoint())));
				list.add(StringUtil.getHtmlString(SwingConstants.RIGHT, "", NumberFormatUtil.formatNumber(row.getDelayAmount(), row
					.getDecimalPoint())));
				list.add("");
				list.add("");
				list.add(row.getRowType());
				this.tbl.addRow(list);
			}
		}
	}
}
