package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.PaymentDetailType;
import jp.co.zaltefen.trans2.sc.model.payment.PaymentSlip;
import jp.co.zaltefen.trans2.sc.model.payment.SC_SIHA_DTL;

/**
 * 船費支払伝票 明細: four lists under the slip header — running costs taken from the budget,
 * owner's account ship costs, manager's account and charterer's account (new rows or erased BS
 * lines) — with their buttons and the totals against the header amount.
 */
public class SC0020SlipDatailListsPanel extends TPanel {

	/** 予算(ランニングコスト)の列 */
	public enum AVC_RUNNING_COST {
		ITEM_GRP_CODE("CSC006"), ITEM_GRP_NAME("CSC050"), ITEM_NAME("CSC030"), REMARK("CSC024"),
		AMT_LCL("CSC045"), RATE("C00556"), AMT_BASE("CSC046"), ZEI_CAL("C00337"), ZEI_CODE("C00286"),
		IN_ZEI_AMOUNT("C10946"), ZEI_AMOUNT("C00674"), bean(""), itemBean(""), taxBean("");

		/** 列名の単語 */
		public String word;

		AVC_RUNNING_COST(String word) {
			this.word = word;
		}

		/** @return 列名 */
		public String getName() {
			return MessageUtil.getWord(word);
		}
	}

	/** 船主勘定(船費)の列 */
	public enum OWN_ACCT {
		ORDER_NO("CSC014"), SEQ("CSC048"), ITEM_GRP_CODE("CSC006"), ITEM_GRP_NAME("CSC050"), ITEM_NAME("CSC030"),
		AVC_CUST_CODE("C01690"), AVC_CUST_NAME(""), REMARK("CSC024"), AMT_LCL("CSC045"), RATE("C00556"),
		AMT_BASE("CSC046"), ZEI_CAL("C00337"), ZEI_CODE("C00286"), IN_ZEI_AMOUNT("C10946"), ZEI_AMOUNT("C00674"),
		bean(""), itemBean(""), taxBean("");

		/** 列名の単語 */
		public String word;

		OWN_ACCT(String word) {
			this.word = word;
		}

		/** @return 列名 */
		public String getName() {
			return MessageUtil.getWord(word);
		}

		/**
		 * @param col 列
		 * @return 列名
		 */
		public static String getName(OWN_ACCT col) {
			return col.getName();
		}
	}

	/** 管理会社勘定の列 */
	public enum MANA_ACCT {
		SLIP_NO("C00605"), REMARK("CSC024"), CUR("C00371"), AMT_LCL("CSC045"), RATE("C00556"), AMT_BASE("CSC046"),
		bean("");

		/** 列名の単語 */
		public String word;

		MANA_ACCT(String word) {
			this.word = word;
		}

		/** @return 列名 */
		public String getName() {
			return MessageUtil.getWord(word);
		}

		/**
		 * @param col 列
		 * @return 列名
		 */
		public static String getName(MANA_ACCT col) {
			return col.getName();
		}
	}

	/** 傭船者勘定の列 */
	public enum CHT_ACCT {
		CHARTERER_CODE("C01690"), CHATERER(""), SLIP_NO("C00605"), REMARK("CSC024"), CUR("C00371"),
		AMT_LCL("CSC045"), RATE("C00556"), AMT_BASE("CSC046"), bean("");

		/** 列名の単語 */
		public String word;

		CHT_ACCT(String word) {
			this.word = word;
		}

		/** @return 列名 */
		public String getName() {
			return MessageUtil.getWord(word);
		}

		/**
		 * @param col 列
		 * @return 列名
		 */
		public static String getName(CHT_ACCT col) {
			return col.getName();
		}
	}

	/** 一覧 */
	public TTable avcTable, ownTable, manaTable, chtTable;

	/** 予算年月 */
	public TLabelPopupCalendar ctrlBdtDate;

	/** 予算伝票番号 */
	public TLabelField ctrlSlipNoList;

	/** 予算: 取込 / 行削除 */
	public TButton btnBdt, btnBdtRowDel;

	/** 予算: 消費税 */
	public TTaxReference btnBdtTax;

	/** 船費: 取込 / 三国間クリア / 行削除 */
	public TButton btnSc, btnScTriClear, btnScRowDel;

	/** 船費: 三国間(立替先) */
	public TCustomerReference btnScTri;

	/** 船費: 消費税 */
	public TTaxReference btnScTax;

	/** 管理会社: 消込 / 行追加 / 行削除 */
	public TButton btnManaErase, btnManaRowAdd, btnManaRowDel;

	/** 傭船者: 消込 / 行追加 / 行削除 */
	public TButton btnChtErase, btnChtRowAdd, btnChtRowDel;

	/** 傭船者選択 */
	public TCustomerReference btnCht;

	/** 傭船者(三国間) */
	public TCustomerReference chtSprdTriCode;

	/** 合計: 外貨借方 / 外貨貸方 / 借方 / 貸方 / 差額 / 為替差額 */
	public TLabelNumericField ctrlFcDrTotal, ctrlFcCrTotal, ctrlDrTotal, ctrlCrTotal, ctrlDiff, ctrlExchangeDiff;

	/** ログイン会社 */
	protected Company company;

	/** ユーザー */
	protected User user;

	/** 計上会社 */
	protected Company headerCompany;

	/** 基準日 */
	protected Date baseDate;

	/** 通貨 */
	protected Currency currency;

	/** レート */
	protected BigDecimal rate;

	/** 部門 */
	protected Department department;

	/** 支払先 */
	protected Customer customer;

	/** 船 */
	protected Vessel vessel;

	/** O/D区分 */
	protected ODType odType;

	/** ヘッダ金額 */
	protected SWK_DTL headerDetail;

	/** 行の書き換え中 */
	protected boolean updating = false;

	/**
	 * コンストラクタ
	 */
	public SC0020SlipDatailListsPanel() {
		initComponents();
		allocateComponents();
		addEvents();
	}

	/** 部品の生成 */
	protected void initComponents() {
		avcTable = new TTable();
		ownTable = new TTable();
		manaTable = new TTable();
		chtTable = new TTable();
		ctrlBdtDate = new TLabelPopupCalendar();
		ctrlSlipNoList = new TLabelField();
		btnBdt = new TButton();
		btnBdtRowDel = new TButton();
		btnBdtTax = new TTaxReference();
		btnSc = new TButton();
		btnScTri = new TCustomerReference();
		btnScTriClear = new TButton();
		btnScRowDel = new TButton();
		btnScTax = new TTaxReference();
		btnManaErase = new TButton();
		btnManaRowAdd = new TButton();
		btnManaRowDel = new TButton();
		btnChtErase = new TButton();
		btnCht = new TCustomerReference();
		chtSprdTriCode = new TCustomerReference();
		btnChtRowAdd = new TButton();
		btnChtRowDel = new TButton();
		ctrlFcDrTotal = new TLabelNumericField();
		ctrlFcCrTotal = new TLabelNumericField();
		ctrlDrTotal = new TLabelNumericField();
		ctrlCrTotal = new TLabelNumericField();
		ctrlDiff = new TLabelNumericField();
		ctrlExchangeDiff = new TLabelNumericField();

		for (AVC_RUNNING_COST c : AVC_RUNNING_COST.values()) {
			addColumn(avcTable, c, c.word, c.ordinal() >= AVC_RUNNING_COST.bean.ordinal());
		}
		for (OWN_ACCT c : OWN_ACCT.values()) {
			addColumn(ownTable, c, c.word, c.ordinal() >= OWN_ACCT.bean.ordinal());
		}
		for (MANA_ACCT c : MANA_ACCT.values()) {
			addColumn(manaTable, c, c.word, c == MANA_ACCT.bean);
		}
		for (CHT_ACCT c : CHT_ACCT.values()) {
			addColumn(chtTable, c, c.word, c == CHT_ACCT.bean);
		}
	}

	/**
	 * Adds a column: amounts and rates editable as numbers, the remark as text, beans hidden.
	 */
	protected void addColumn(TTable tbl, Enum<?> col, String word, boolean hidden) {
		String name = col.name();
		if (hidden) {
			tbl.addColumn(col, "", -1);
		} else if (name.startsWith("AMT_") || name.equals("RATE") || name.endsWith("ZEI_AMOUNT")) {
			tbl.addColumn(col, word, 110, new TNumericField());
		} else if (name.equals("REMARK")) {
			tbl.addColumn(col, word, 200, new TTextField());
		} else if (name.equals("ZEI_CAL")) {
			TComboBox cmb = new TComboBox();
			for (TaxCalcType type : TaxCalcType.values()) {
				cmb.addTextValueItem(type, MessageUtil.getWord(TaxCalcType.getTaxCalcTypeName(type)));
			}
			tbl.addColumn(col, word, 80, cmb);
		} else {
			tbl.addColumn(col, word, name.endsWith("_CODE") || name.equals("SEQ") || name.equals("CUR") ? 90 : 150,
				SwingConstants.LEFT);
		}
	}

	/** 部品の配置 */
	protected void allocateComponents() {
		setLayout(new GridBagLayout());

		ctrlBdtDate.setLangMessageID("C00606");
		ctrlBdtDate.setLabelSize(80);
		ctrlSlipNoList.setLangMessageID("C00605");
		ctrlSlipNoList.setLabelSize(80);
		ctrlSlipNoList.setFieldSize(300);
		ctrlSlipNoList.setEditable(false);
		addList(0, avcTable, ctrlBdtDate, btnBdt, "C00122", btnBdtRowDel, "C01071", btnBdtTax, ctrlSlipNoList);
		addList(1, ownTable, btnSc, "C00122", btnScTri, btnScTriClear, "C01747", btnScRowDel, "C01071", btnScTax);
		addList(2, manaTable, btnManaErase, "C02095", btnManaRowAdd, "C01744", btnManaRowDel, "C01071");
		addList(3, chtTable, btnChtErase, "C02095", btnCht, chtSprdTriCode, btnChtRowAdd, "C01744", btnChtRowDel,
			"C01071");

		TPanel pnlTotal = new TPanel(new GridBagLayout());
		TLabelNumericField[] totals = { ctrlFcDrTotal, ctrlFcCrTotal, ctrlDrTotal, ctrlCrTotal, ctrlDiff,
				ctrlExchangeDiff };
		String[] words = { "CSC045", "CSC045", "CSC046", "CSC046", "C00191", "C00191" };
		for (int i = 0; i < totals.length; i++) {
			totals[i].setLangMessageID(words[i]);
			totals[i].setEditable(false);
			pnlTotal.add(totals[i], new GridBagConstraints());
		}
		GridBagConstraints gc = new GridBagConstraints();
		gc.gridy = 4;
		gc.anchor = GridBagConstraints.EAST;
		add(pnlTotal, gc);
	}

	/**
	 * Adds one list with its row of buttons and fields (a String after a button is its word).
	 */
	protected void addList(int y, TTable tbl, Object... parts) {
		TPanel pnl = new TPanel(new GridBagLayout());
		pnl.setBorder(BorderFactory.createEtchedBorder());
		TPanel pnlButtons = new TPanel(new GridBagLayout());
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] instanceof TButton && i + 1 < parts.length && parts[i + 1] instanceof String) {
				((TButton) parts[i]).setLangMessageID((String) parts[++i]);
				((TButton) parts[i - 1]).setPreferredSize(new Dimension(100, 22));
				pnlButtons.add((TButton) parts[i - 1], new GridBagConstraints());
			} else {
				pnlButtons.add((java.awt.Component) parts[i], new GridBagConstraints());
			}
		}
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.WEST;
		pnl.add(pnlButtons, gc);
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		tbl.setPreferredSize(new Dimension(900, 90));
		pnl.add(tbl, gc);

		gc = new GridBagConstraints();
		gc.gridy = y;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(2, 2, 2, 2);
		add(pnl, gc);
	}

	/** 部品のイベント */
	protected void addEvents() {
		TableModelListener listener = new TableModelListener() {

			public void tableChanged(TableModelEvent e) {
				if (updating || e.getType() != TableModelEvent.UPDATE || e.getFirstRow() < 0) {
					return;
				}
				recalc((javax.swing.table.TableModel) e.getSource(), e.getFirstRow(), e.getColumn());
			}
		};
		avcTable.getModel().addTableModelListener(listener);
		ownTable.getModel().addTableModelListener(listener);
		manaTable.getModel().addTableModelListener(listener);
		chtTable.getModel().addTableModelListener(listener);

		btnScTriClear.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnScTri.clear();
				changedScTri();
			}
		});

		btnBdtTax.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				setTax(avcTable, btnBdtTax.getEntity());
			}
		});

		btnScTax.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				setTax(ownTable, btnScTax.getEntity());
			}
		});
	}

	/**
	 * An edited amount or rate: the key amount follows the foreign amount and the rate, the tax
	 * follows the amounts, and the totals are summed again.
	 */
	protected void recalc(javax.swing.table.TableModel model, int row, int column) {
		TTable tbl = getTable(model);
		if (tbl == null || column < 0) {
			return;
		}
		Enum<?>[] cols = getColumns(tbl);
		String name = cols[column].name();
		if (!name.equals("AMT_LCL") && !name.equals("RATE") && !name.equals("AMT_BASE") && !name.equals("ZEI_CAL")) {
			return;
		}
		updating = true;
		try {
			if (!name.equals("AMT_BASE") && !name.equals("ZEI_CAL")) {
				BigDecimal amount = DecimalUtil.toBigDecimalNVL(tbl.getModelValueAt(row, col(cols, "AMT_LCL")));
				BigDecimal rowRate = DecimalUtil.toBigDecimalNVL(tbl.getModelValueAt(row, col(cols, "RATE")));
				tbl.setModelValueAt(toKeyAmount(amount, rowRate), row, col(cols, "AMT_BASE"));
			}
			calcTax(tbl, cols, row);
		} finally {
			updating = false;
		}
		summary();
	}

	/**
	 * @param model table model
	 * @return the list of the model
	 */
	protected TTable getTable(javax.swing.table.TableModel model) {
		for (TTable tbl : new TTable[] { avcTable, ownTable, manaTable, chtTable }) {
			if (tbl.getModel() == model) {
				return tbl;
			}
		}
		return null;
	}

	/**
	 * @param tbl list
	 * @return its columns
	 */
	protected Enum<?>[] getColumns(TTable tbl) {
		if (tbl == avcTable) {
			return AVC_RUNNING_COST.values();
		}
		if (tbl == ownTable) {
			return OWN_ACCT.values();
		}
		if (tbl == manaTable) {
			return MANA_ACCT.values();
		}
		return CHT_ACCT.values();
	}

	/**
	 * @return index of the named column, -1 if the list has none
	 */
	protected static int col(Enum<?>[] cols, String name) {
		for (Enum<?> c : cols) {
			if (c.name().equals(name)) {
				return c.ordinal();
			}
		}
		return -1;
	}

	/**
	 * Foreign amount to key amount by the company's conversion, rounded to the key currency.
	 */
	protected BigDecimal toKeyAmount(BigDecimal amount, BigDecimal exRate) {
		if (DecimalUtil.isNullOrZero(exRate)) {
			return BigDecimal.ZERO;
		}
		Currency key = company.getAccountConfig().getKeyCurrency();
		BigDecimal value = ConvertType.MULTIPLICATION.equals(company.getAccountConfig().getConvertType())
			? amount.multiply(exRate) : amount.divide(exRate, key.getDecimalPoint() + 4, RoundingMode.HALF_UP);
		return value.setScale(key.getDecimalPoint(), RoundingMode.HALF_UP);
	}

	/**
	 * Tax of one row (lists with tax columns): outer tax on top of the amounts, inner tax out of
	 * them, none without a tax or with NONE.
	 */
	protected void calcTax(TTable tbl, Enum<?>[] cols, int row) {
		int taxCol = col(cols, "taxBean");
		if (taxCol < 0) {
			return;
		}
		ConsumptionTax tax = (ConsumptionTax) tbl.getModelValueAt(row, taxCol);
		Object calc = tbl.getModelValueAt(row, col(cols, "ZEI_CAL"));
		BigDecimal inTax = BigDecimal.ZERO;
		BigDecimal keyTax = BigDecimal.ZERO;
		if (tax != null && calc instanceof TaxCalcType && calc != TaxCalcType.NONE) {
			BigDecimal taxRate = DecimalUtil.avoidNull(tax.getRate());
			BigDecimal base = TaxCalcType.IN == calc ? taxRate.add(new BigDecimal(100)) : new BigDecimal(100);
			int lcl = currency == null ? 0 : currency.getDecimalPoint();
			int key = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
			inTax = DecimalUtil.toBigDecimalNVL(tbl.getModelValueAt(row, col(cols, "AMT_LCL"))).multiply(taxRate)
				.divide(base, lcl, RoundingMode.DOWN);
			keyTax = DecimalUtil.toBigDecimalNVL(tbl.getModelValueAt(row, col(cols, "AMT_BASE"))).multiply(taxRate)
				.divide(base, key, RoundingMode.DOWN);
		}
		tbl.setModelValueAt(inTax, row, col(cols, "IN_ZEI_AMOUNT"));
		tbl.setModelValueAt(keyTax, row, col(cols, "ZEI_AMOUNT"));
	}

	/**
	 * Sets a tax on the selected rows of a list.
	 */
	protected void setTax(TTable tbl, ConsumptionTax tax) {
		Enum<?>[] cols = getColumns(tbl);
		updating = true;
		try {
			for (int row : tbl.getSelectedRows()) {
				tbl.setRowValueAt(tax, row, cols[col(cols, "taxBean")]);
				tbl.setRowValueAt(tax == null ? null : tax.getCode(), row, cols[col(cols, "ZEI_CODE")]);
				if (tax != null && tbl.getRowValueAt(row, cols[col(cols, "ZEI_CAL")]) == null) {
					tbl.setRowValueAt(TaxCalcType.OUT, row, cols[col(cols, "ZEI_CAL")]);
				}
				calcTax(tbl, cols, tbl.convertRowIndexToModel(row));
			}
		} finally {
			updating = false;
		}
		summary();
	}

	/**
	 * @param list 予算の支払明細
	 */
	public void setBudgetRow(List<SC_SIHA_DTL> list) {
		for (SC_SIHA_DTL dtl : list) {
			avcTable.addRow(new Object[] { dtl.getGrpCode(), dtl.getGrpNames(), dtl.getItmNames(), dtl.getRemark(),
					dtl.getAmtLcl(), dtl.getExRate(), dtl.getAmtBase(), TaxCalcType.get(dtl.getZeiCalc()),
					dtl.getZeiCode(), dtl.getInZeiKin(), dtl.getZeiKin(), toBean(dtl), dtl.getShipItem(), dtl.getTax() });
		}
		btnBdtTax.setEnabled(avcTable.getRowCount() > 0);
		summary();
	}

	/**
	 * @param list 船費の支払明細
	 */
	public void setScRow(List<SC_SIHA_DTL> list) {
		for (SC_SIHA_DTL dtl : list) {
			ownTable.addRow(new Object[] { dtl.getOrderNo(), dtl.getSeqNoSc(), dtl.getGrpCode(), dtl.getGrpNames(),
					dtl.getItmNames(), dtl.getAvcCode(), dtl.getAvcNames(), dtl.getRemark(), dtl.getAmtLcl(),
					dtl.getExRate(), dtl.getAmtBase(), TaxCalcType.get(dtl.getZeiCalc()), dtl.getZeiCode(),
					dtl.getInZeiKin(), dtl.getZeiKin(), toBean(dtl), dtl.getShipItem(), dtl.getTax() });
		}
		btnScTax.setEditable(ownTable.getRowCount() > 0);
		summary();
	}

	/**
	 * Adds a manager's account row: an erased BS line, or an empty row in the slip currency.
	 * 
	 * @param dtl erased line (null: new row)
	 * @param mode 処理モード
	 */
	public void setManagerRow(SWK_DTL dtl, SC0020PaymentSlipPanelCtrl.Mode mode) {
		manaTable.addRow(new Object[] { dtl == null ? null : getEraseSlipNo(dtl), dtl == null ? null : dtl.getSWK_GYO_TEK(),
				curCode(dtl), dtl == null ? null : dtl.getSWK_IN_KIN(), dtl == null ? rate : dtl.getSWK_CUR_RATE(),
				dtl == null ? null : dtl.getSWK_KIN(), toBean(dtl) });
		summary();
	}

	/**
	 * Adds a charterer's account row: an erased BS line, or an empty row in the slip currency.
	 * 
	 * @param dtl erased line (null: new row)
	 * @param mode 処理モード
	 */
	public void setChartererRow(SWK_DTL dtl, SC0020PaymentSlipPanelCtrl.Mode mode) {
		chtTable.addRow(new Object[] { dtl == null ? null : dtl.getSWK_TRI_CODE(),
				dtl == null ? null : dtl.getSWK_TRI_NAME_S(), dtl == null ? null : getEraseSlipNo(dtl),
				dtl == null ? null : dtl.getSWK_GYO_TEK(), curCode(dtl), dtl == null ? null : dtl.getSWK_IN_KIN(),
				dtl == null ? rate : dtl.getSWK_CUR_RATE(), dtl == null ? null : dtl.getSWK_KIN(), toBean(dtl) });
		summary();
	}

	/**
	 * @return slip no. of the erased line
	 */
	protected String getEraseSlipNo(SWK_DTL dtl) {
		return dtl.getBsDetail() != null ? dtl.getBsDetail().getSWK_DEN_NO() : dtl.getSWK_DEN_NO();
	}

	/**
	 * @return currency code of a row
	 */
	protected String curCode(SWK_DTL dtl) {
		if (dtl != null) {
			return dtl.getSWK_CUR_CODE();
		}
		return currency == null ? null : currency.getCode();
	}

	/**
	 * Puts the saved payment lines of a slip into the four lists by their kind.
	 * 
	 * @param list 支払明細
	 */
	public void dispatch(List<SC_SIHA_DTL> list) {
		clearConponents();
		if (list == null) {
			return;
		}
		List<SC_SIHA_DTL> avc = new ArrayList<SC_SIHA_DTL>();
		List<SC_SIHA_DTL> own = new ArrayList<SC_SIHA_DTL>();
		for (SC_SIHA_DTL dtl : list) {
			String kbn = dtl.getSihaKbn();
			if (PaymentDetailType.ADVANCED.code.equals(kbn)) {
				avc.add(dtl);
				ctrlBdtDate.setValue(dtl.getNengetu());
			} else if (PaymentDetailType.OWNERS.code.equals(kbn)) {
				own.add(dtl);
			} else if (PaymentDetailType.MANAGERS.code.equals(kbn)) {
				manaTable.addRow(new Object[] { dtl.getEraseSlipNo(), dtl.getRemark(), dtl.getCurCode(),
						dtl.getAmtLcl(), dtl.getExRate(), dtl.getAmtBase(), toBean(dtl) });
			} else if (PaymentDetailType.CHARTERERS.code.equals(kbn)) {
				chtTable.addRow(new Object[] { dtl.getCustCode(), dtl.getCustNames(), dtl.getEraseSlipNo(),
						dtl.getRemark(), dtl.getCurCode(), dtl.getAmtLcl(), dtl.getExRate(), dtl.getAmtBase(),
						toBean(dtl) });
			}
		}
		setBudgetRow(avc);
		setScRow(own);
		btnBdtRowDel.setEnabled(avcTable.getRowCount() > 0);
		ctrlBdtDate.setEditable(avcTable.getRowCount() == 0);
		btnScRowDel.setEnabled(ownTable.getRowCount() > 0);
		btnScTri.btn.setEnabled(ownTable.getRowCount() > 0);
		btnScTriClear.setEnabled(ownTable.getRowCount() > 0);
		btnManaRowDel.setEnabled(manaTable.getRowCount() > 0);
		btnChtRowDel.setEnabled(chtTable.getRowCount() > 0);
		summary();
	}

	/**
	 * @return row bean of a payment line
	 */
	protected PaymentSlip toBean(SC_SIHA_DTL dtl) {
		PaymentSlip bean = new PaymentSlip();
		bean.setScDtl(dtl);
		return bean;
	}

	/**
	 * @return row bean of an erased line (null: none)
	 */
	protected PaymentSlip toBean(SWK_DTL dtl) {
		PaymentSlip bean = new PaymentSlip();
		bean.setSwkDtl(dtl);
		return bean;
	}

	/**
	 * @return the ship cost lines in the owner's list (the cost dialog leaves them out)
	 */
	public List<SC_SIHA_DTL> getScCostDetails() {
		List<SC_SIHA_DTL> list = new ArrayList<SC_SIHA_DTL>();
		for (int row = 0; row < ownTable.getRowCount(); row++) {
			PaymentSlip bean = (PaymentSlip) ownTable.getRowValueAt(row, OWN_ACCT.bean);
			if (bean != null && bean.getScDtl() != null) {
				list.add(bean.getScDtl());
			}
		}
		return list;
	}

	/**
	 * The three-country customer chosen (or cleared) goes to the selected ship cost rows.
	 */
	public void changedScTri() {
		for (int row : ownTable.getSelectedRows()) {
			ownTable.setRowValueAt(Util.isNullOrEmpty(btnScTri.getCode()) ? null : btnScTri.getCode(), row,
				OWN_ACCT.AVC_CUST_CODE);
			ownTable.setRowValueAt(Util.isNullOrEmpty(btnScTri.getCode()) ? null : btnScTri.getNames(), row,
				OWN_ACCT.AVC_CUST_NAME);
		}
	}

	/**
	 * The charterer pickers serve the rows added by hand, not the erased lines.
	 * 
	 * @param row 選択行
	 */
	public void ctrlSprdCht(int row) {
		boolean manual = false;
		if (row >= 0 && row < chtTable.getRowCount()) {
			PaymentSlip bean = (PaymentSlip) chtTable.getRowValueAt(row, CHT_ACCT.bean);
			manual = bean == null || (bean.getSwkDtl() == null && Util.isNullOrEmpty(bean.getScDtl() == null ? null
				: bean.getScDtl().getEraseSlipNo()));
		}
		btnCht.btn.setEnabled(manual);
		chtSprdTriCode.btn.setEnabled(manual);
	}

	/**
	 * Sums the lists against the header: debit the lines, credit the header amount. When the
	 * foreign amounts balance in a foreign currency, the key difference is the exchange difference.
	 */
	public void summary() {
		BigDecimal fcDr = BigDecimal.ZERO;
		BigDecimal dr = BigDecimal.ZERO;
		for (TTable tbl : new TTable[] { avcTable, ownTable, manaTable, chtTable }) {
			Enum<?>[] cols = getColumns(tbl);
			for (int row = 0; row < tbl.getRowCount(); row++) {
				fcDr = fcDr.add(DecimalUtil.toBigDecimalNVL(tbl.getRowValueAt(row, cols[col(cols, "AMT_LCL")])));
				dr = dr.add(DecimalUtil.toBigDecimalNVL(tbl.getRowValueAt(row, cols[col(cols, "AMT_BASE")])));
			}
		}
		BigDecimal fcCr = headerDetail == null ? BigDecimal.ZERO : DecimalUtil.avoidNull(headerDetail.getSWK_IN_KIN());
		BigDecimal cr = headerDetail == null ? BigDecimal.ZERO : DecimalUtil.avoidNull(headerDetail.getSWK_KIN());
		BigDecimal diff = dr.subtract(cr);
		BigDecimal exchange = BigDecimal.ZERO;
		boolean foreign = currency != null && company != null
			&& !company.getAccountConfig().getKeyCurrency().getCode().equals(currency.getCode());
		if (foreign && fcDr.compareTo(fcCr) == 0 && diff.signum() != 0) {
			exchange = diff;
			diff = BigDecimal.ZERO;
		}
		ctrlFcDrTotal.setNumber(fcDr);
		ctrlFcCrTotal.setNumber(fcCr);
		ctrlDrTotal.setNumber(dr);
		ctrlCrTotal.setNumber(cr);
		ctrlDiff.setNumber(diff);
		ctrlExchangeDiff.setNumber(exchange);
	}

	/**
	 * Empties the lists and the totals and sets the buttons to their start.
	 */
	public void clearConponents() {
		avcTable.removeRow();
		ownTable.removeRow();
		manaTable.removeRow();
		chtTable.removeRow();
		ctrlSlipNoList.clear();
		ctrlBdtDate.setValue(baseDate);
		ctrlBdtDate.setEditable(true);
		btnScTri.clear();
		btnCht.clear();
		chtSprdTriCode.clear();
		btnBdtRowDel.setEnabled(false);
		btnBdtTax.setEnabled(false);
		btnScTri.btn.setEnabled(false);
		btnScTriClear.setEnabled(false);
		btnScRowDel.setEnabled(false);
		btnScTax.setEditable(false);
		btnManaRowDel.setEnabled(false);
		btnChtRowDel.setEnabled(false);
		btnCht.btn.setEnabled(false);
		summary();
	}

	/**
	 * @param amount ヘッダ金額 (SWK_IN_KIN foreign, SWK_KIN key)
	 */
	public void setHeaderAmount(SWK_DTL amount) {
		this.headerDetail = amount;
	}

	/**
	 * @param company ログイン会社
	 */
	public void setCompany(Company company) {
		this.company = company;
		int key = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
		ctrlDrTotal.setDecimalPoint(key);
		ctrlCrTotal.setDecimalPoint(key);
		ctrlDiff.setDecimalPoint(key);
		ctrlExchangeDiff.setDecimalPoint(key);
	}

	/**
	 * @param company 計上会社
	 */
	public void setHeaderCompany(Company company) {
		this.headerCompany = company;
	}

	/**
	 * @param user ユーザー
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * @param baseDate 基準日 (the budget month starts there)
	 */
	public void setBaseDate(Date baseDate) {
		this.baseDate = baseDate;
		if (ctrlBdtDate.getValue() == null) {
			ctrlBdtDate.setValue(baseDate);
		}
	}

	/**
	 * @param currency 伝票通貨
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;
		if (currency != null) {
			ctrlFcDrTotal.setDecimalPoint(currency.getDecimalPoint());
			ctrlFcCrTotal.setDecimalPoint(currency.getDecimalPoint());
		}
	}

	/**
	 * @param rate 伝票レート (new manager's and charterer's rows take it)
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @param department 部門
	 */
	public void setDepartment(Department department) {
		this.department = department;
	}

	/**
	 * @param customer 支払先
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * @param vessel 船
	 */
	public void setVessel(Vessel vessel) {
		this.vessel = vessel;
	}

	/**
	 * @param type O/D区分
	 */
	public void setODType(ODType type) {
		this.odType = type;
	}

	/** @param name 予算一覧の保存キー */
	public void setAvcTableKeyName(String name) {
		avcTable.setTableKeyName(name);
	}

	/** @param name 船費一覧の保存キー */
	public void setScTableKeyName(String name) {
		ownTable.setTableKeyName(name);
	}

	/** @param name 管理会社一覧の保存キー */
	public void setManaTableKeyName(String name) {
		manaTable.setTableKeyName(name);
	}

	/** @param name 傭船者一覧の保存キー */
	public void setChtTableKeyName(String name) {
		chtTable.setTableKeyName(name);
	}
}
