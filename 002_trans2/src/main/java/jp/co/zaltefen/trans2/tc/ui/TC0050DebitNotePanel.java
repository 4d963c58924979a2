/*
 * Builds the debit note screen's widgets. initComponents creates each control, allocateComponents
 * places them at absolute coordinates in the header and body panels inherited from TMainPanel, and
 * setTabIndex numbers the focus order. allocateComponents and initTable use the fields that
 * initComponents assigns, so initComponents has to run first. The search conditions sit in a
 * titled box at the top of the body, and the result table, whose columns are keyed by the Spread
 * constants, sits beneath it.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * [TC0050]デビットノート作成画面: search conditions (own company and vessel, customer, item, slip
 * dates, DN reference, erased / not erased) and the list of journal lines to put on a debit note.
 */
public class TC0050DebitNotePanel extends TMainPanel {

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** DN作成ボタン */
	public TImageButton btnEdit;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** 検索条件パネル */
	public TPanel pnlSearch;

	/** 自社・船 */
	public TCompanyVesselGroup ctrlOwnerVesselGroup;

	/** 取引先 */
	public TCustomerReference ctrlCustomer;

	/** 科目・補助科目 */
	public TItemGroup ctrlItemGroup;

	/** 伝票日付範囲 */
	public TSlipDateRange ctrlSlipDateRange;

	/** DN参照番号 */
	public TLabelField ctrlDnRefNo;

	/** 消込状態 */
	public EraseCheckPanel ctrlEraseCheckbox;

	/** 明細 */
	public TTable tbl;

	/**
	 * 消込状態チェックボックス (chkOwn: 未消込, chkIfrs: 消込済)
	 */
	public static class EraseCheckPanel extends TPanel {

		/** 未消込 */
		public TCheckBox chkOwn = new TCheckBox();

		/** 消込済 */
		public TCheckBox chkIfrs = new TCheckBox();

		/** コンストラクタ */
		public EraseCheckPanel() {
			// With a null layout nothing is sized automatically, so each check box gets an
			// explicit size and position: both are 120 pixels wide, and the second starts at 125
			// to leave a 5 pixel gap.
			setLayout(null);
			chkOwn.setLangMessageID("CTC0049");
			chkOwn.setSize(120, 20);
			chkOwn.setLocation(0, 0);
			// Only chkOwn starts selected; chkIfrs starts cleared.
			chkOwn.setSelected(true);
			add(chkOwn);
			chkIfrs.setLangMessageID("CTC0050");
			chkIfrs.setSize(120, 20);
			chkIfrs.setLocation(125, 0);
			add(chkIfrs);
			// 250 by 20 covers both boxes, since 125 + 120 = 245.
			TGuiUtil.setComponentSize(this, 250, 20);
		}
	}

	/**
	 * 明細カラム
	 */
	public enum Spread {
		/** 選択 */
		CHECK,
		/** 自社 */
		OWNER_COMPANY_NAME,
		/** 船 */
		VESSEL_NAME,
		/** 取引先 */
		TRI_NAME,
		/** 科目 */
		KMK_NAME,
		/** 補助科目 */
		HKM_NAME,
		/** 内訳科目 */
		UKM_NAME,
		/** DN日付 */
		DN_DATE,
		/** DN参照番号 */
		DN_REF_NO,
		/** 通貨 */
		CUR_CODE,
		/** 金額 */
		AMOUNT,
		/** 伝票番号 */
		SLIP_NO,
		/** 伝票日付 */
		SLIP_DATE,
		/** Bean */
		BEAN
	}

	/**
	 * @param company 会社
	 */
	public TC0050DebitNotePanel(Company company) {
		super(company);
	}

	@Override
	public void initComponents() {
		btnSearch = new TImageButton(IconType.SEARCH);
		btnEdit = new TImageButton(IconType.SETTLE);
		btnDelete = new TImageButton(IconType.DELETE);
		pnlSearch = new TPanel();
		ctrlOwnerVesselGroup = new TCompanyVesselGroup(false);
		ctrlCustomer = new TCustomerReference();
		ctrlItemGroup = new TItemGroup();
		ctrlSlipDateRange = new TSlipDateRange();
		ctrlDnRefNo = new TLabelField();
		ctrlEraseCheckbox = new EraseCheckPanel();
		tbl = new TTable();
	}

	@Override
	public void allocateComponents() {
		// x runs left to right across the header row: after each button it advances by that
		// button's width plus 5, so the next button sits beside it.
		int x = 30;
		btnSearch.setLangMessageID("C00147"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F4);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x += btnSearch.getWidth() + 5;
		btnEdit.setLangMessageID("CTC0007"); // DN作成
		btnEdit.setShortcutKey(KeyEvent.VK_F8);
		btnEdit.setSize(25, 130);
		btnEdit.setLocation(x, 10);
		// DN作成 starts disabled.
		btnEdit.setEnabled(false);
		pnlHeader.add(btnEdit);

		x += btnEdit.getWidth() + 5;
		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setShortcutKey(KeyEvent.VK_F7);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		pnlBody.setLayout(null);
		pnlSearch.setLayout(null);
		pnlSearch.setBorder(TBorderFactory.createTitledBorder(getWord("C00003")));
		pnlSearch.setSize(760, 170);
		pnlSearch.setLocation(10, 5);
		pnlBody.add(pnlSearch);

		// y runs down the left column of the search box.
		int y = 20;
		ctrlOwnerVesselGroup.setLocation(10, y);
		pnlSearch.add(ctrlOwnerVesselGroup);

		// The gap below the company/vessel group is at least 45 pixels: with a 40 pixel high group
		// y becomes 20 + 45 + 5 = 70, and with a 60 pixel one it becomes 20 + 60 + 5 = 85.
		y += Math.max(ctrlOwnerVesselGroup.getHeight(), 45) + 5;
		ctrlCustomer.setLocation(10, y);
		pnlSearch.add(ctrlCustomer);

		// The item group goes in the right column on the top row and does not advance y.
		ctrlItemGroup.setLocation(400, 20);
		pnlSearch.add(ctrlItemGroup);

		y += ctrlCustomer.getHeight() + 5;
		ctrlSlipDateRange.setLabelFrom("C00599", 75);
		ctrlSlipDateRange.setLocation(10, y);
		pnlSearch.add(ctrlSlipDateRange);

		y += ctrlSlipDateRange.getHeight() + 5;
		ctrlDnRefNo.setLangMessageID("CTC0028"); // DN参照番号
		ctrlDnRefNo.setLabelSize(75);
		ctrlDnRefNo.setFieldSize(140);
		ctrlDnRefNo.setMaxLength(20);
		ctrlDnRefNo.setLocation(10, y);
		pnlSearch.add(ctrlDnRefNo);

		// Same row as the DN reference number field, in the right column.
		ctrlEraseCheckbox.setLocation(400, y);
		pnlSearch.add(ctrlEraseCheckbox);

		initTable();
		tbl.setSize(760, 330);
		// The table starts at 180, just below the search box, which spans 5 to 175.
		tbl.setLocation(10, 180);
		pnlBody.add(tbl);
	}

	/**
	 * 明細の列
	 */
	protected void initTable() {
		// Columns are added in Spread order. Headers for item, sub item and detail item come from
		// the company's account config rather than message IDs, so getCompany() must return a
		// company that has one.
		AccountConfig ac = getCompany().getAccountConfig();
		tbl.addColumn(Spread.CHECK, "", 30, Boolean.class);
		tbl.addColumn(Spread.OWNER_COMPANY_NAME, getWord("CTC0030"), 100);
		tbl.addColumn(Spread.VESSEL_NAME, getWord("C00922"), 100);
		tbl.addColumn(Spread.TRI_NAME, getWord("CTC0009"), 100);
		tbl.addColumn(Spread.KMK_NAME, ac.getItemName(), 100);
		tbl.addColumn(Spread.HKM_NAME, ac.getSubItemName(), 100);
		// When the account config does not use detail items, this column gets width -1 and false
		// as its last argument; otherwise it gets 100 and true.
		tbl.addColumn(Spread.UKM_NAME, ac.getDetailItemName(), ac.isUseDetailItem() ? 100 : -1, ac.isUseDetailItem());
		tbl.addColumn(Spread.DN_DATE, getWord("CTC0027"), 75, SwingConstants.CENTER);
		tbl.addColumn(Spread.DN_REF_NO, getWord("CTC0028"), 120);
		tbl.addColumn(Spread.CUR_CODE, getWord("C00371"), 50, SwingConstants.CENTER);
		tbl.addColumn(Spread.AMOUNT, getWord("C01347"), 100, SwingConstants.RIGHT);
		tbl.addColumn(Spread.SLIP_NO, getWord("C00605"), 120);
		tbl.addColumn(Spread.SLIP_DATE, getWord("C00599"), 75, SwingConstants.CENTER);
		// BEAN gets the same width -1 / false pair that the detail item column gets when detail
		// items are unused.
		tbl.addColumn(Spread.BEAN, "", -1, false);
	}

	@Override
	public void setTabIndex() {
		// Focus numbers start at 1 and follow call order; ctrlItemGroup and ctrlEraseCheckbox get
		// no number here.
		int i = 1;
		ctrlOwnerVesselGroup.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlSlipDateRange.setTabControlNo(i++);
		ctrlDnRefNo.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEdit.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
	}
}
