/*
 * Builds and fills the cash-book viewer screen. It adds a drill-down button to the frame's top
 * panel, a fixed-position header of department and account-item labels, and a nineteen-column
 * table in the detail panel. init must run first: it reads the book's condition, creates the
 * components, places them, and only then creates the controller that attaches to the button.
 * drawHeader and drawDetail are called later with ledger data, and both depend on the components
 * and condition set up by init. The condition decides the department caption, how many item rows
 * the header shows, the key currency and whether foreign balances appear.
 */
package jp.co.zaltefen.trans2.gl.viewer;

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
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksBook;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksDetail;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksGetterCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBooksHeader;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;

public class CashBooksViewerLayout extends TViewerLayout {


	public TButton btnDrillDown;

	protected TLabel lblDepartmentTitle;

	protected TLabel lblDepartment;

	protected TLabel lblItemTitle;

	protected TLabel lblItem;

	protected TLabel lblSubItemTitle;

	protected TLabel lblSubItem;

	protected TLabel lblDetailItemTitle;

	protected TLabel lblDetailItem;

	/**
	 * Columns are keyed by SC constants, and the controller reads the selected row's slip number
	 * through SC.slipNo.
	 */
	protected TTable tbl;

	/**
	 * Read by allocateComponent for the header layout and by every drawDetail call for currency
	 * and by-currency display, and replaced by setCondition.
	 */
	protected CashBooksGetterCondition condition;

	protected CashBooksViewerController controller;

	/**
	 * Constant order matches both the addColumn calls in initComponent and the order values are
	 * appended in drawDetail, nineteen in all.
	 */
	protected static enum SC {
		slipDate,
		slipNo,
		depCode,
		depName,
		otherItemCode,
		otherItemName,
		customerCode,
		customerName,
		curCode,
		rate,
		debitAmount,
		creditAmount,
		balance,
		rowRemarkCode,
		rowRemark,
		voucherNo,
		slipTypeCode,
		slipType,
		slipState
	}

	public void init(TFrameViewer frame) {

		// The condition must be set before allocateComponent, which dereferences it for captions
		// and the item level.
		this.condition = ((CashBooksBook) getBook()).getCondition();
		initComponent();
		allocateComponent(frame);
		// Created last because its constructor registers a listener on btnDrillDown, which would
		// still be null if this ran before initComponent.
		this.controller = new CashBooksViewerController(frame);
	}

	protected void initComponent() {

		// All eight labels are created here whatever the item level, so drawHeader can set their
		// text even when allocateComponent never adds them to the panel.
		btnDrillDown = new TButton();

		this.lblDepartmentTitle = new TLabel();
		this.lblDepartment = new TLabel();

		this.lblItemTitle = new TLabel();
		this.lblItem = new TLabel();

		this.lblSubItemTitle = new TLabel();
		this.lblSubItem = new TLabel();

		this.lblDetailItemTitle = new TLabel();
		this.lblDetailItem = new TLabel();

		tbl = new TTable();
		tbl.setRowLabelNumber(false);
		tbl.setRowHeight(35);
		tbl.addColumn(SC.slipDate, getWord("C00599"), 80, SwingConstants.CENTER);
		tbl.addColumn(SC.slipNo, getWord("C00605"), 100);
		tbl.addColumn(SC.depCode, getWord("C00571"), 100);
		tbl.addColumn(SC.depName, getWord("C10538"), 200);
		tbl.addColumn(SC.otherItemCode, getWord("C10897"), 100);
		tbl.addColumn(SC.otherItemName, getWord("C10963"), 200);
		tbl.addColumn(SC.customerCode, getWord("C00786"), 100);
		tbl.addColumn(SC.customerName, getWord("C00830"), 200);
		tbl.addColumn(SC.curCode, getWord("C00371"), 60, SwingConstants.CENTER);
		tbl.addColumn(SC.rate, getWord("C00556"), 100, SwingConstants.RIGHT);
		tbl.addColumn(SC.debitAmount, getWord("C00080"), 100, SwingConstants.RIGHT);
		tbl.addColumn(SC.creditAmount, getWord("C00068"), 100, SwingConstants.RIGHT);
		tbl.addColumn(SC.balance, getWord("C00199"), 100, SwingConstants.RIGHT);
		tbl.addColumn(SC.rowRemarkCode, getWord("C01560"), 100);
		tbl.addColumn(SC.rowRemark, getWord("C00119"), 300);
		tbl.addColumn(SC.voucherNo, getWord("C01178"), 100);
		tbl.addColumn(SC.slipTypeCode, getWord("C00837"), 100);
		tbl.addColumn(SC.slipType, getWord("C00838"), 200);
		tbl.addColumn(SC.slipState, getWord("C01069"), 60, SwingConstants.CENTER);

	}

	protected void allocateComponent(TFrameViewer modelFrame) {

		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F11);
		btnDrillDown.setPreferredSize(new Dimension(110, 25));
		btnDrillDown.setMaximumSize(new Dimension(110, 25));
		btnDrillDown.setMinimumSize(new Dimension(110, 25));
		GridBagConstraints gc = new GridBagConstraints();
		gc.insets = new Insets(0, 0, 0, 10);
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.anchor = GridBagConstraints.EAST;
		modelFrame.pnlTopAdd.add(btnDrillDown, gc);

		// With a null layout every header label is placed by explicit size and location. Titles
		// sit at x 30 with width 100 and values at x 130 with width 300, in rows 20 pixels apart
		// starting at y 10, so four rows end at y 95 inside the 100-pixel-high panel.
		modelFrame.pnlHeader.setLayout(null);
		modelFrame.pnlHeader.setPreferredSize(new Dimension(0, 100));
		modelFrame.pnlHeader.setMaximumSize(new Dimension(0, 100));
		modelFrame.pnlHeader.setMinimumSize(new Dimension(0, 100));

		String depWord = "C00467";

		// A company-level output condition switches the caption to another word ID, and any other
		// condition keeps the default.
		if (condition.getOutputCondition() instanceof CompanyOutputCondition) {
			depWord = "C00053";
		}

		lblDepartmentTitle.setSize(100, 25);
		lblDepartmentTitle.setHorizontalAlignment(SwingConstants.RIGHT);
		lblDepartmentTitle.setText(getWord(depWord) + " ： ");
		lblDepartmentTitle.setLocation(30, 10);
		modelFrame.pnlHeader.add(lblDepartmentTitle);

		lblDepartment.setSize(300, 25);
		lblDepartment.setLocation(130, 10);
		modelFrame.pnlHeader.add(lblDepartment);

		lblItemTitle.setSize(100, 25);
		lblItemTitle.setText(condition.getCompany().getAccountConfig().getItemName() + " ： ");
		lblItemTitle.setHorizontalAlignment(SwingConstants.RIGHT);
		lblItemTitle.setLocation(30, 30);
		modelFrame.pnlHeader.add(lblItemTitle);

		lblItem.setSize(300, 25);
		lblItem.setLocation(130, 30);
		modelFrame.pnlHeader.add(lblItem);

		// Item level decides how many item rows appear: ITEM shows only the item row, DETAILITEM
		// shows item, sub-item and detail-item rows, and any other level shows item and sub-item.
		if (ItemLevel.ITEM != condition.getItemLevel()) {

			lblSubItemTitle.setSize(100, 25);
			lblSubItemTitle.setText(condition.getCompany().getAccountConfig().getSubItemName() + " ： ");
			lblSubItemTitle.setHorizontalAlignment(SwingConstants.RIGHT);
			lblSubItemTitle.setLocation(30, 50);
			modelFrame.pnlHeader.add(lblSubItemTitle);

			lblSubItem.setSize(300, 25);
			lblSubItem.setLocation(130, 50);
			modelFrame.pnlHeader.add(lblSubItem);

		}

		if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
			lblDetailItemTitle.setSize(100, 25);
			lblDetailItemTitle.setText(condition.getCompany().getAccountConfig().getDetailItemName() + " ： ");
			lblDetailItemTitle.setHorizontalAlignment(SwingConstants.RIGHT);
			lblDetailItemTitle.setLocation(30, 70);
			modelFrame.pnlHeader.add(lblDetailItemTitle);

			lblDetailItem.setSize(300, 25);
			lblDetailItem.setLocation(130, 70);
			modelFrame.pnlHeader.add(lblDetailItem);
		}

		// The table fills the detail panel in both directions, inset 20 pixels left and right and
		// 10 below.
		modelFrame.pnlDetail.setLayout(new GridBagLayout());
		tbl.setSortOff();
		tbl.setTableKeyName("GeneralLeger");
		tbl.addSpreadSheetSelectChange(btnDrillDown);

		gc = new GridBagConstraints();
		gc.weightx = 1.0;
		gc.weighty = 1.0;
		gc.insets = new Insets(0, 20, 10, 20);
		gc.fill = GridBagConstraints.BOTH;
		modelFrame.pnlDetail.add(tbl, gc);

	}



	/**
	 * Each label shows a code and a name separated by a space, with both parts passed through
	 * Util.avoidNull. The header must be a CashBooksHeader or the cast throws.
	 */
	public void drawHeader(LedgerSheetHeader header) {
		CashBooksHeader h = ((CashBooksHeader) header);
		lblDepartment.setText(Util.avoidNull(h.getDepartmentCode()) + " " + Util.avoidNull(h.getDepartmentName()));
		lblItem.setText(Util.avoidNull(h.getItemCode()) + " " + Util.avoidNull(h.getItemName()));
		lblSubItem.setText(Util.avoidNull(h.getSubItemCode()) + " " + Util.avoidNull(h.getSubItemName()));
		lblDetailItem.setText(Util.avoidNull(h.getDetailItemCode()) + " " + Util.avoidNull(h.getDetailItemName()));
	}

	public void drawDetail(List<LedgerSheetDetail> detail) throws TException {

		AccountConfig ac = condition.getCompany().getAccountConfig();

		// The key currency chosen by the condition's currency type supplies the decimal places for
		// every key amount and the code passed to each formatter.
		Currency keyCurrency = ac.getCurrency(condition.getCurrencyType());
		// Existing rows are removed first, so each call replaces the table contents rather than
		// appending to them.
		tbl.removeRow();
		tbl.restoreTable();
		for (LedgerSheetDetail rows : detail) {
			// Every element must be a CashBooksDetail, and any other LedgerSheetDetail subtype
			// makes this cast throw.
			CashBooksDetail row = (CashBooksDetail) rows;

			// Values are appended in column order, so inserting or moving a column means changing
			// both initComponent and this sequence.
			List<Object> list = new ArrayList<Object>();

			list.add(DateUtil.toYMDString(row.getSlipDate()));
			list.add(row.getSlipNo());
			list.add(row.getDepartmentCode());
			list.add(row.getDepartmentName());
			list.add(row.getOtherItemCode());
			list.add(row.getOtherItemName());
			list.add(row.getCustomerCode());
			list.add(row.getCustomerName());

			// Currency and rate cells are formatted with the key currency code alongside the row's
			// own currency code.
			list.add(FormatUtil.currencyFormat(keyCurrency.getCode(), row.getCurrencyCode()));
			list.add(FormatUtil.rateFormat(keyCurrency.getCode(), row.getCurrencyCode(), row.getRate()));

			// The four pre-balance and balance row types leave the debit and credit cells empty,
			// and only other rows show amounts.
			if (CashBooksDetail.RowType.KeyCurrencyPreBalance != row.getRowType()
				&& CashBooksDetail.RowType.ByCurrencyPreBalance != row.getRowType()
				&& CashBooksDetail.RowType.KeyCurrencyBalance != row.getRowType()
				&& CashBooksDetail.RowType.ByCurrencyBalance != row.getRowType()) {
				String debitKeyAmount = "";
				if (row.getDebitAmount() != null) {
					debitKeyAmount = NumberFormatUtil.formatNumber(row.getDebitAmount(), keyCurrency.getDecimalPoint());
				}
				// Each amount cell joins two parts into one right-aligned HTML string: the foreign
				// amount, formatted with the row's own decimal places, and the key amount,
				// formatted with the key currency's. A null key amount becomes an empty part.
				String debit = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCurrency
					.getCode(), row.getCurrencyCode(), row.getDebitForeignAmount(), row.getDecimalPoint()),

				debitKeyAmount);

				list.add(debit);

				String creditKeyAmount = "";
				if (row.getCreditAmount() != null) {
					creditKeyAmount = NumberFormatUtil.formatNumber(row.getCreditAmount(), keyCurrency.getDecimalPoint());
				}
				String credit = StringUtil.getHtmlString(SwingConstants.RIGHT, FormatUtil.foreingAmountFormat(keyCurrency
					.getCode(), row.getCurrencyCode(), row.getCreditForeignAmount(), row.getDecimalPoint()),

				creditKeyAmount);

				list.add(credit);
			} else {
				list.add("");
				list.add("");
			}

			// The key balance is shown for every row type whenever it is present.
			String balanceKeyAmount = "";
			if (row.getBalance() != null) {
				balanceKeyAmount = NumberFormatUtil.formatNumber(row.getBalance(), keyCurrency.getDecimalPoint());
			}

			String balanceForeignAmount = "";
			// The foreign balance appears only when the condition is by currency and the row is
			// not a key-currency pre-balance or balance row. For example, a ByCurrencyBalance row
			// under a by-currency condition shows both balances, while a KeyCurrencyBalance row
			// shows only the key amount.
			if (CashBooksDetail.RowType.KeyCurrencyPreBalance != row.getRowType()
				&& CashBooksDetail.RowType.KeyCurrencyBalance != row.getRowType() && condition.isByCurrency()) {
				balanceForeignAmount = FormatUtil.foreingAmountFormat(keyCurrency.getCode(), row.getCurrencyCode(), row
					.getForeignBalance(), row.getDecimalPoint());
			}

			String balance = StringUtil
				.getHtmlString(SwingConstants.RIGHT, balanceForeignAmount, balanceKeyAmount);

			list.add(balance);

			list.add(row.getRemarkCode());
			list.add(row.getRemark());
			list.add(row.getVoucherNo());
			list.add(row.getSlipTypeCode());
			list.add(row.getSlipTypeName());
			// The slip state is turned into a name key, and getWord turns that key into display
			// text.
			list.add(getWord(SlipState.getSlipStateName(row.getSlipState())));

			tbl.addRow(list);
		}
	}

	/**
	 * Only drawDetail picks up the new condition, while captions and header rows placed by
	 * allocateComponent keep reflecting the condition read in init.
	 */
	public void setCondition(CashBooksGetterCondition condition) {
		this.condition = condition;
	}
}
