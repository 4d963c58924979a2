/*
 * Runs the detail-line panel of a bunker payment slip: it sets up the table, moves each line
 * between the input fields and the table rows, and keeps the foreign-currency and key-currency
 * totals current. reflect copies the inputs into a BM_BUNKER_DTL, getRow turns that bean into the
 * positional row list the table stores, and dispatch copies a selected row back into the inputs.
 * Payment rows and Adjustment rows are linked by integer marks taken from the shared detailMark
 * counter, and each Adjustment row carries its list of linked payment entries. summary and
 * summaryInUSDAmount add up every row except the selected one, then add the current input fields,
 * so the selected line is counted once, through its inputs.
 */
package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.OilInventType;
import jp.co.zaltefen.trans2.bm.define.OilPaymentCurType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.define.TaniType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSlipManager;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableColumn;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Bunker_明細Panel制御
 */
public class BMSlipDetailPanelCtrl extends TSlipDetailPanelCtrl {

	/** key */
	public Integer detailMark = 0;

	/** ログインしている会社 */
	public Company loginCompany = null;

	/** 伝票日付 */
	public Date slipDate = null;

	/**
	 * @param panel
	 */
	public BMSlipDetailPanelCtrl(TSlipDetailPanel panel) {
		super(panel);
	}

	@Override
	public BMSlipDetailPanel getView() {
		// The cast assumes the panel given to the constructor is a BMSlipDetailPanel; any other
		// TSlipDetailPanel fails here with a ClassCastException.
		return (BMSlipDetailPanel) panel;
	}

	@Override
	protected void initView() {
		super.initView();

		// The customer field starts locked and is opened only by ctrlOilTypeInfo when the chosen
		// item's tate type is ADVANCE.
		getView().ctrlCustomer.setEditable(false);

		// 通貨により、小数点桁数を設定
		setDecKeta();
	}

	/**
	 * 数量の単位設定
	 * 
	 * @param one
	 */
	protected void setNumberTani(TaniType one) {
		// Builds the quantity label as the CBM0118 word followed by the unit's word in
		// parentheses, so each item change relabels the quantity field with that item's unit.
		this.getView().ctrlNumber.setLabelText(getWord("CBM0118") + "(" + this.getWord(one.getName()) + ")");
	}

	/**
	 * USDを取得
	 * 
	 * @return USD
	 */
	protected Currency getUsd() {
		return getCompany().getUSD();
	}

	/**
	 * JPYを取得
	 * 
	 * @return JPY
	 */
	protected Currency getJpy() {
		return getCompany().getJPY();

	}

	/**
	 * 課税入力欄を初期化
	 * 
	 * @param defaultTaxInnerDivision
	 */
	public void setDefaultTaxInnerDivision(boolean defaultTaxInnerDivision) {

		// The flag is kept because clearInput applies the same negated expression to the
		// tax-division control, so every cleared form goes back to this default.
		this.defaultTaxInnerDivision = defaultTaxInnerDivision;
		panel.ctrlTaxDivision.setSelectON(BooleanUtil.toInt(!this.defaultTaxInnerDivision));
	}

	/**
	 * Spreadsheetの初期化を行います
	 */
	public void initSpreadSheet() {

		// The first three columns have width -1 and hold the bean, its linked payment list and the
		// BunkerDataType. getRow adds its values in exactly this column order, so adding or moving
		// a column means changing getRow the same way.
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.bean, "", -1));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.list, "", -1));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.chargeKbn, "", -1, false));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.chargeKbnName, getWord("CBM0157"), 70, SwingConstants.CENTER));

		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.supplyDate, getWord("CBM0113"), 100, SwingConstants.CENTER));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.vesselCode, getWord("CBM0014"), 80));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.vesselName, getWord("C00466"), 100));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.portCode, getWord("C00584"), 80));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.portName, getWord("C00510"), 100));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.itemCode, getWord("CBM0040"), 80));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.itemName, getWord("CBM0105"), 100));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.oilKindKbn, getWord("CBM0017"), 100));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.AdvCustmorCode, getWord("CBM0187"), 80));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.AdvCustmorCode, getWord("CBM0186"), 80));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.currency, getWord("C00371"), 60, SwingConstants.CENTER));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.rate, getWord("C00556"), 70, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.priceKbn, getWord("CBM0156"), 80, SwingConstants.CENTER));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.price, getWord("CBM0110"), 80, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.amount, getWord("C03988"), 100, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.taxkbn, getWord("C00312"), 50, SwingConstants.CENTER));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.taxCode, getWord("C00573"), 90));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.taxName, getWord("C00286"), 90));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.InputAmout, getWord("C00574"), 100, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.InputTaxAmount, getWord("C00575"), 100, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.jpyAmount, getWord("C00576"), 100, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(BMSlipDetailPanel.BMSC.jpyTaxAmount, getWord("CBM0153"), 100, SwingConstants.RIGHT));

		// When the table gets focus with rows present but nothing selected, the first row is
		// selected. An empty table is left alone.
		panel.tbl.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				if (panel.tbl.getRowCount() == 0) {
					return;
				}

				if (panel.tbl.getSelectedRow() < 0) {
					panel.tbl.setRowSelection(0);
				}
			}
		});
	}

	@Override
	protected void addViewEvent() {

		super.addViewEvent();

		// Only a lookup that really changed the item (isUpdate true) reloads the item-dependent
		// fields.
		getView().ctrlBmItem.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean isUpdate) {

				if (!isUpdate) {
					return;
				}

				changedBmItem();
			}
		});

		// 為替レート
		getView().numBmCtrlRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// Re-rating runs only when the value has changed, and the verifier always returns
				// true, so focus is never held in the rate field.
				if (!getView().numBmCtrlRate.isValueChanged2()) {
					return true;
				}

				changedRate();
				return true;
			}
		});

		// 消費税
		getView().ctrlTax.addCallBackListener(new TCallBackListener() {

			@Override
			public void after(boolean isUpdate) {

				if (!isUpdate) {
					return;
				}

				changedTax();
			}
		});

		// 通貨Event
		getView().rdoCurrency.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				// A radio switch fires a DESELECTED event and a SELECTED event; only the SELECTED
				// one is acted on, so the limits are reset once per switch.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changedRdoCurrency();
				}
			}
		});

		// 単価
		getView().ctrlPrice.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// The amount is recalculated only when the quantity is filled and the price has
				// changed; returning true never blocks focus.
				if (Util.isNullOrEmpty(getView().ctrlNumber.getValue())) {
					return true;
				}else if (!getView().ctrlPrice.isValueChanged2()) {
					return true;
				}

				calculateInputAmount();
				return true;
			}
		});

		// 数量
		getView().ctrlNumber.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// Mirror of the price verifier: the product is formed only when the price is
				// already filled and the quantity has changed.
				if (Util.isNullOrEmpty(getView().ctrlPrice.getValue())) {
					return true;
				}else if (!getView().ctrlNumber.isValueChanged2()) {
					return true;
				}

				calculateInputAmount();
				return true;
			}
		});

		panel.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Events sent while a selection is still being adjusted are skipped, so dispatch
				// runs once per finished selection change.
				if (e.getValueIsAdjusting()) {
					return;
				}

				selectedJornal();
			}
		});

	}

	/**
	 * 通貨を変更の場合、単価の小数点も変わる
	 */
	protected void changedRdoCurrency() {

		Currency cur;
		// The header currency, when present, decides the price limits, and the company key
		// currency is the fallback. If neither yields a currency, the field is left as it was.
		if (Util.isNullOrEmpty(getView().headerCurrency)) {
			cur = getCompany().getAccountConfig().getKeyCurrency();
		} else {
			cur = getView().headerCurrency.getEntity();
		}

		if (cur == null) {
			return;
		}

		// The 17 digits are shared between the integer and decimal parts: a currency with 2
		// decimals allows 15 integer digits and 2 decimals.
		getView().ctrlPrice.setMaxLength(17 - cur.getDecimalPoint(), cur.getDecimalPoint());
	}

	/**
	 * ボタン制御
	 */
	protected void controllButtons() {

		// true is passed, but every row button also needs a selected row. After doNew clears the
		// selection, all of them end up disabled.
		ctrlDetailButtons(true);
	}

	/**
	 * 明細情報を表に追加
	 * 
	 * @param list
	 * @throws TException
	 */
	public void dispatchDetails(List<BM_BUNKER_DTL> list) throws TException {

		// Maps "settlement slip-settlement line" to clones of the Payment rows settled by this
		// slip. The second pass uses it to give Adjustment rows' linked entries the same marks.
		Map<String, List<BM_BUNKER_DTL>> map = new HashMap<String, List<BM_BUNKER_DTL>>();

		String mapString = null;

		for (BM_BUNKER_DTL bean : list) {

			// A null slipNo ends the first pass at its first element, so no marks are handed out
			// and the map stays empty.
			if (slipNo == null) {
				break;
			}

			if (BunkerDataType.Payment.value == bean.getDataKbn() && !Util.isNullOrEmpty(bean.getSeisanDenNo())) {
				// key
				bean.setMark(detailMark++);
				mapString = bean.getSeisanDenNo() + "-" + bean.getSeisanGyoNo();

				if (slipNo.equals(bean.getSeisanDenNo())) {

					if (!map.containsKey(mapString)) {

						map.put(mapString, new ArrayList<BM_BUNKER_DTL>());
					}

					List<BM_BUNKER_DTL> valu = map.get(mapString);

					// The clone keeps the mark set just above. The original bean is added to the
					// table in the second pass with that same mark.
					valu.add(bean.clone());

					map.put(mapString, valu);

				}
			}

		}

		List<BM_BUNKER_DTL> motoList = null;

		for (BM_BUNKER_DTL bean : list) {

			// The key is built from the Adjustment row's own slip and line numbers, so it meets
			// the first-pass key of the payments that point at this row.
			mapString = bean.getDenNo() + "-" + bean.getGyoNo();

			if (BunkerDataType.Adjustment.value == bean.getDataKbn()) {

				// Each Adjustment row costs one server call. A null result is passed on to getRow
				// unchanged, and getRow then queries the server again itself.
				motoList = getmotoPaymentList(bean.getDenNo(), bean.getGyoNo());

				for (BM_BUNKER_DTL moto : motoList == null ? new ArrayList<BM_BUNKER_DTL>() : motoList) {

					// With no grouped payment for this row, each linked entry still gets its own
					// new mark, so unmatched entries never share a mark.
					if (Util.isNullOrEmpty(map.get(mapString))) {
						moto.setMark(detailMark++);
						continue;
					}

					for (int row = 0; row < map.get(mapString).size(); row++) {

						BM_BUNKER_DTL valu = map.get(mapString).get(row);

						// A linked entry matches when its date, slip number and line number all
						// equal those of a grouped payment. It then takes that payment's mark,
						// which resetBuyDetail and resetCalculateDetail later compare.
						if (moto.getDenDate().equals(valu.getDenDate()) && moto.getDenNo().equals(valu.getDenNo())
							&& moto.getGyoNo() == valu.getGyoNo()) {
							moto.setMark(valu.getMark());
							break;
						}

						// The last entry is reached without a match, so a new mark is issued. With
						// a group of 2 and no match, this happens at row 1.
						if (row == map.get(mapString).size() - 1) {
							moto.setMark(detailMark++);
						}
					}

				}

				panel.tbl.addRow(getRow(bean, motoList, null));

				// Once any Adjustment row is loaded, the header customer and currency are locked.
				// doDelete unlocks them when no Adjustment row is left.
				getView().headerCustomer.setEditable(false);
				getView().headerCurrency.setEditable(false);
			} else {
				panel.tbl.addRow(getRow(bean, null, null));
			}

		}

	}

	/**
	 * 品名を変更
	 */
	protected void changedBmItem() {

		try {

			BMItem bmItem = getView().ctrlBmItem.getEntity();
			Item item = null;

			// Clearing the item resets oil type, price kind, tax and customer without any server
			// lookup.
			if (bmItem == null) {
				clearItemInfo();
				return;
			}

			ctrlOilTypeInfo(bmItem);

			item = ctrlItemInfo(bmItem);

			// 消費税
			if (item != null) {
				getView().ctrlTax.setEntity(item.getConsumptionTax());
				getView().ctrlTax.getSearchCondition().setHasSales(item.isUseSalesTaxation());
				getView().ctrlTax.getSearchCondition().setHasPurcharse(item.isUsePurchaseTaxation());
			}

			// Tax
			changedTax();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 油種を表示設定
	 * 
	 * @param item
	 */
	protected void ctrlOilTypeInfo(BMItem item) {
		// 油種
		getView().txtOilKind.setValue(item.getOilType() + " ： " + item.getOilTypeName());
		// The oil text is written first and then cleared when the item code is empty, so a blank
		// code never shows leftover oil data.
		if (Util.isNullOrEmpty(getView().ctrlBmItem.getCode())) {
			getView().txtOilKind.clear();
		}

		// 単価
		getView().ctrlPriceKbn.setEnabled(OilPriceType.BOTH == OilPriceType.get(item.getCostType()));
		if (OilPriceType.DECIDED_PRICE == OilPriceType.get(item.getCostType())) {
			getView().ctrlPriceKbn.setSelectON(OilPriceType.DECIDED_PRICE);
		} else {
			getView().ctrlPriceKbn.setSelectON(OilPriceType.PROVISIONAL_PRICE);
		}

		// 建前得意先
		if (TateType.ADVANCE == TateType.get(item.getTateType())) {
			getView().ctrlCustomer.setEditable(true);
		} else {
			getView().ctrlCustomer.clear();
			getView().ctrlCustomer.setEditable(false);
		}

		this.setNumberTani(TaniType.get(item.getTani()));
	}

	/**
	 * 品名の情報を初期化
	 */
	protected void clearItemInfo() {

		getView().txtOilKind.clear();
		getView().ctrlPriceKbn.setSelectON(OilPriceType.PROVISIONAL_PRICE);
		getView().ctrlPriceKbn.setEnabled(false);
		getView().ctrlTax.clear();
		getView().ctrlTax.setEditable(true);
		getView().ctrlTaxDivision.setEnabled(true);
		getView().ctrlCustomer.clear();
		getView().ctrlCustomer.setEditable(false);
	}

	/**
	 * 選択された明細情報
	 */
	public void selectedJornal() {

		// dispatch loads the row into the inputs. summary then leaves this row out of the table
		// loop, because the inputs now carry its values.
		int row = panel.tbl.getSelectedRow();
		try {
			dispatch(row);
			summary();
		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * 新規追加ボタンイベントを行います。
	 */
	public void doNew() {

		// The selection is cleared first, so controllButtons sees no selected row and summary
		// counts every table row.
		panel.tbl.clearSelection();
		panel.tbl.setShowRowHeaderStar(false);

		controllButtons();

		clearInput();

		getView().ctrlSupplyDate.requestTextFocus();

		summary();
	}

	/**
	 * 行複写ボタンイベントを行います。
	 */
	protected void doCopy() {

		// A copy is always added as a new Payment row, because reflect sets that data kind
		// whatever row was loaded.
		if (!checkInput()) {
			return;
		}

		try {

			BM_BUNKER_DTL dtl = createBMSlipDetail();

			BM_BUNKER_DTL detail = reflect(dtl.clone());

			// false is passed because the copy is added beside the selected row rather than
			// replacing it, so the selected row stays in the digit total.
			if (!checkDigitOver(detail, false)) {
				showMessage(panel, "W00211");
				return;
			}

			List<Object> list = getRow(detail, null, null);

			panel.tbl.addRow(list);

			doNew();

		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * 行削除ボタンイベントを行います。
	 */
	protected void doDelete() {

		// The confirmation defaults to NO, so pressing Enter keeps the row.
		if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {// 選択された明細行を削除してよろしいですか
			return;
		}

		try {
			int row = panel.tbl.getSelectedRow();

			// unlock reads the selected row, so it has to run before that row is removed below.
			unlock();

			BM_BUNKER_DTL detail = (BM_BUNKER_DTL) panel.tbl.getSelectedRowValueAt(BMSlipDetailPanel.BMSC.bean);

			// Deleting an Adjustment row frees the marks of its linked payments. Deleting any
			// other row instead takes that payment out of the Adjustment row that holds it and
			// recalculates that row.
			if (BunkerDataType.Adjustment.value == detail.getDataKbn()) {
				resetBuyDetail(row);
			} else {
				resetCalculateDetail(row);
			}

			boolean isEditable = true;

			// The header stays locked while any Adjustment row remains. Currency becomes editable
			// again only on a foreign-currency view.
			for (BM_BUNKER_DTL bean : getBmEntityList()) {
				if (BunkerDataType.Adjustment.value == bean.getDataKbn()) {
					isEditable = false;
				}
			}

			getView().headerCustomer.setEditable(isEditable);
			getView().headerCurrency.setEditable(getView().isForeignCurrency ? isEditable : false);

			doNew();

		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * 購入明細を初期化
	 * 
	 * @param deleteRow
	 */
	protected void resetBuyDetail(int deleteRow) {

		BM_BUNKER_DTL detail = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(deleteRow, BMSlipDetailPanel.BMSC.bean);

		BM_BUNKER_DTL bean = null;

		// An Adjustment row with no linked payments just disappears.
		if (Util.isNullOrEmpty(detail.getMotoList())) {
			panel.tbl.removeRow(deleteRow);
			return;
		}

		List<Integer> mark = new ArrayList<Integer>();

		for (BM_BUNKER_DTL moto : detail.getMotoList()) {
			if (Util.isNullOrEmpty(moto.getMark())) {
				continue;
			}
			mark.add(moto.getMark());
		}

		// Clearing the mark on each matching Payment row makes that row editable again in dispatch
		// and returns it to getBmNonSeisanList.
		for (int row = 0; row < panel.tbl.getRowCount(); row++) {

			bean = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			if (BunkerDataType.Payment.value == bean.getDataKbn()) {
				for (Integer key : mark) {
					if (key.equals(bean.getMark())) {
						bean.setMark(null);
					}
				}
			}
		}

		panel.tbl.removeRow(deleteRow);
	}

	/**
	 * 行登録ボタンイベントを行います。
	 */
	protected void doEntry() {

		if (!checkInput()) {
			return;
		}

		try {

			// With a row selected, the edit starts from a clone of that row's bean, so fields that
			// reflect doesn't set, such as slip numbers, the mark and fixCost for provisional
			// prices, carry over. Otherwise it starts from a new bean.
			boolean isUpdate = (panel.tbl.getSelectedRow() != -1);

			BM_BUNKER_DTL dtl = isUpdate ? (BM_BUNKER_DTL) panel.tbl.getSelectedRowValueAt(TSlipDetailPanel.SC.bean)
				: createBMSlipDetail();

			BM_BUNKER_DTL detail = reflect(dtl.clone());

			// On update the selected row is left out of the digit check because modifySelectedRow
			// replaces it with this detail.
			if (!checkDigitOver(detail, isUpdate)) {
				showMessage(panel, "W00211");
				return;
			}

			List<Object> list = getRow(detail, null, null);

			if (isUpdate) {
				panel.tbl.modifySelectedRow(list);
			} else {
				panel.tbl.addRow(list);
			}
			doNew();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 桁数をcheck
	 * 
	 * @param dtl
	 * @param isSelected
	 * @return true:OK
	 */
	protected boolean checkDigitOver(BM_BUNKER_DTL dtl, boolean isSelected) {

		// Sums foreign (input) and key amounts over the table plus the candidate line. OUT tax is
		// added on top, while IN and NONE amounts are taken as they are. For example, an OUT row
		// of 100 + 10 tax and a new IN line of 50 give a foreign total of 160.
		BigDecimal usdTotal = BigDecimal.ZERO;// 入力額
		BigDecimal jpyTotal = BigDecimal.ZERO;// 邦貨額

		BM_BUNKER_DTL bean = null;

		int selectRow = panel.tbl.getSelectedRow();

		for (int row = 0; row < panel.tbl.getRowCount(); row++) {

			if (isSelected && row == selectRow) {
				continue;
			}

			bean = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			// The switch has no default, so a tax kind other than OUT, IN or NONE adds nothing to
			// either total.
			switch (TaxCalcType.get(bean.getZeiKbn())) {
				case OUT: {
					usdTotal = usdTotal.add(bean.getInKin().add(bean.getInZeiKin()));
					jpyTotal = jpyTotal.add(bean.getKin().add(bean.getZeiKin()));
					break;
				}
				case IN:
				case NONE: {
					usdTotal = usdTotal.add(bean.getInKin());
					jpyTotal = jpyTotal.add(bean.getKin());
					break;
				}
			}
		}

		switch (TaxCalcType.get(dtl.getZeiKbn())) {
			case OUT: {
				usdTotal = usdTotal.add(dtl.getInKin().add(dtl.getInZeiKin()));
				jpyTotal = jpyTotal.add(dtl.getKin().add(dtl.getZeiKin()));
				break;
			}
			case IN:
			case NONE: {
				usdTotal = usdTotal.add(dtl.getInKin());
				jpyTotal = jpyTotal.add(dtl.getKin());
				break;
			}
		}

		// Fails when either total is over the limit that Util.isOverAmount checks; the callers
		// then show W00211.
		return !(Util.isOverAmount(usdTotal.toString()) || Util.isOverAmount(jpyTotal.toString()));
	}

	/**
	 * 支払の行削除の時、対象の部分行を初期化
	 * 
	 * @param deleteRow
	 * @throws TException
	 */
	protected void resetCalculateDetail(int deleteRow) throws TException {

		// 削除する明細
		BM_BUNKER_DTL delDetail = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(deleteRow, BMSlipDetailPanel.BMSC.bean);

		// 対象を削除
		panel.tbl.removeRow(deleteRow);

		// データがない場合、Summary行う
		if (panel.tbl.getRowCount() == 0 || Util.isNullOrEmpty(delDetail.getMark())) {
			// An unmarked payment was never linked to an Adjustment row, so only the totals need
			// refreshing.
			summary();
			return;
		}

		int maxRow = panel.tbl.getRowCount(); // rowCount
		int selectRow = -1;
		BM_BUNKER_DTL bean = null;
		BM_BUNKER_DTL delMoto = null;

		// Scans from the bottom and stops at the first Adjustment row that holds an entry with the
		// deleted row's mark, removing that entry from the row's own bean list.
		for (int row = maxRow - 1; row >= 0; row--) {

			bean = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);
			if (BunkerDataType.Adjustment.value == bean.getDataKbn()) {

				for (BM_BUNKER_DTL moto : bean.getMotoList()) {

					if (delDetail.getMark().equals(moto.getMark())) {
						delMoto = moto;
						break;
					}
				}

				if (!Util.isNullOrEmpty(delMoto)) {
					// 元明細から削除してください
					bean.getMotoList().remove(delMoto);
					selectRow = row;
					break;
				}
			}
		}

		// 無効請求行
		if (selectRow == -1) {
			return;
		}

		// 削除した支払行を注入

		BigDecimal diff = BigDecimal.ZERO; // 支払行金額

		BM_BUNKER_DTL dtl = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(selectRow, BMSlipDetailPanel.BMSC.bean);

		List<BM_BUNKER_DTL> motoDtls = dtl.getMotoList();

		if (motoDtls.size() != 0) {

			for (BM_BUNKER_DTL motoBean : motoDtls) {

				// Each remaining linked entry adds fixed price × its quantity − its input amount.
				// For example, fixCost 500, quantity 10 and input 4,800 add 200.
				BigDecimal amount = dtl.getFixCost().multiply(motoBean.getSuryo()).subtract(motoBean.getInKin());
				diff = diff.add(amount);
			}

			// 支払行を再計算
			dtl.setInKin(diff);
			// Tax is computed with JPY decimals, and the key amount is converted at the form's
			// rate from convertKeyAmount rather than the row's stored rate.
			dtl.setInZeiKin(reCalculateTax(dtl.getTax(), diff, getJpy().getDecimalPoint()));
			dtl.setKin(convertKeyAmount(diff));
			dtl.setZeiKin(reCalculateTax(dtl.getTax(), dtl.getKin(), getJpy().getDecimalPoint()));

			List<Object> list = getRow(dtl, motoDtls, null);

			// 支払の情報を表再注入
			panel.tbl.removeRow(selectRow);
			panel.tbl.insertRow(selectRow, list);

		} else {
			// 支払の場合、行削除
			panel.tbl.removeRow(selectRow);
		}

		// Summary
		summary();
	}

	/**
	 * 金額を規定桁数で税金計算
	 * 
	 * @param tax
	 * @param kin
	 * @param digit
	 * @return 税金
	 */
	protected BigDecimal reCalculateTax(ConsumptionTax tax, BigDecimal kin, int digit) {

		// No tax, or a tax without a code, gives zero without calling the calculator.
		if (Util.isNullOrEmpty(tax) || Util.isNullOrEmpty(tax.getCode())) {
			return BigDecimal.ZERO;
		}
		BigDecimal zeiKin = BigDecimal.ZERO;
		BigDecimal inAmount = (BigDecimal.ZERO.compareTo(kin) != 0) ? kin : BigDecimal.ZERO;
		TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
		// Inside or outside is read from the form's tax-division option 0 and not from any row, so
		// callers recomputing table rows get the form's current setting.
		param.setInside(getView().ctrlTaxDivision.isSelected(0));
		param.setAmount(inAmount);
		param.setTax(tax);
		param.setDigit(digit);
		param.setReceivingFunction(conf.getReceivingFunction());
		param.setPaymentFunction(conf.getPaymentFunction());
		zeiKin = calculator.calculateTax(param);
		return zeiKin;
	}

	/**
	 * 明細のロックを解除
	 * 
	 * @throws TException
	 */
	protected void unlock() throws TException {

		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

		// Collects the linked entries that have a slip number, plus the selected bean itself when
		// it is an Adjustment with zero input and key amounts. The server is called only when
		// something was collected.
		List<BM_BUNKER_DTL> motoList = (List<BM_BUNKER_DTL>) panel.tbl
			.getSelectedRowValueAt(BMSlipDetailPanel.BMSC.list);

		BM_BUNKER_DTL bean = (BM_BUNKER_DTL) panel.tbl.getSelectedRowValueAt(BMSlipDetailPanel.BMSC.bean);

		if (motoList != null && !motoList.isEmpty()) {

			for (int row = 0; row < motoList.size(); row++) {
				if (!Util.isNullOrEmpty(motoList.get(row).getDenNo())) {
					list.add(motoList.get(row));
				}

			}
		}

		if (BunkerDataType.Adjustment.value == bean.getDataKbn()//
			&& BigDecimal.ZERO.compareTo(bean.getInKin()) == 0//
			&& BigDecimal.ZERO.compareTo(bean.getKin()) == 0) {
			list.add(bean);
		}

		// サーバーを呼ぶ
		if (list.isEmpty()) {
			return;
		}

		request(getManagerClass(), "unlockBM", new Object[] { list });
	}

	/**
	 * @return Class
	 */
	protected Class getManagerClass() {
		return OilPaymentSlipManager.class;
	}

	/**
	 * 明細情報をセレクター
	 * 
	 * @param row
	 * @throws TException
	 */
	protected void dispatch(int row) throws TException {

		TTable table = panel.tbl;

		// An empty bean cell means there is nothing to load.
		if (Util.isNullOrEmpty(table.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean))) {
			return;
		}

		// The row is loaded from a clone, so changes in the inputs don't reach the table until
		// doEntry replaces the row.
		BM_BUNKER_DTL dtl = ((BM_BUNKER_DTL) table.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean)).clone();

		boolean isEditable = true;

		// A Payment row is locked once it carries a mark (it is linked to an Adjustment).
		// Adjustment rows are always locked. Kinds not listed stay editable.
		switch (BunkerDataType.get(dtl.getDataKbn())) {
			case Payment: {
				if (!Util.isNullOrEmpty(dtl.getMark())) {
					isEditable = false;
				}
				break;
			}
			case Adjustment: {
				isEditable = false;
				break;
			}
		}

		ctrlDetailButtons(isEditable);

		getView().ctrlVessel.setEntity(dtl.getVessel() != null ? dtl.getVessel() : null);
		getView().ctrlPort.setEntity(dtl.getPort() != null ? dtl.getPort() : null);
		getView().ctrlBmItem.setEntity(dtl.getBMItem() != null ? dtl.getBMItem() : null);
		getView().ctrlCustomer.setEntity(dtl.getTate());
		getView().ctrlTax.setEntity(dtl.getTax() != null ? dtl.getTax() : null);

		getView().ctrlSupplyDate.setValue(dtl.getNouhinDate());
		getView().ctrlSupplyDate.setEditable(isEditable);

		getView().ctrlVessel.setCode(dtl.getVesselCode());
		getView().ctrlVessel.setNames(dtl.getVesselNames());
		getView().ctrlVessel.setEditable(isEditable);

		getView().ctrlPort.setCode(dtl.getPortCode());
		getView().ctrlPort.setNames(dtl.getPortNames());
		getView().ctrlPort.setEditable(isEditable);

		getView().ctrlBmItem.setCode(dtl.getBmItemCode());
		getView().ctrlBmItem.setNames(dtl.getBmItemNames());
		getView().ctrlBmItem.setEditable(isEditable);

		getView().ctrlCustomer.setCode(dtl.getTateCode());
		getView().ctrlCustomer.setNames(dtl.getTateNames());

		// 油種
		getView().txtOilKind.setValue(dtl.getBMItem().getOilType() + " ： " + dtl.getBMItem().getOilTypeName());
		getView().rdoCurrency.setSelectON(OilPaymentCurType.get(dtl.getCurCode()));

		// The rate field is never editable here; its value comes from the row.
		getView().numBmCtrlRate.setEditable(false);
		getView().numBmCtrlRate.setNumberValue(dtl.getCurRate());

		getView().ctrlTax.setCode(dtl.getZeiCode());
		getView().ctrlTax.setNames(dtl.getZeiNames());
		getView().ctrlTax.setEditable(isEditable);

		getView().ctrlTaxDivision.setEnabled(isEditable);
		// NONE and OUT both select option 1, so a NONE row reloads with the same option as an OUT
		// row.
		if (TaxCalcType.NONE.value == dtl.getZeiKbn()) {
			getView().ctrlTaxDivision.setSelectON(1);
		} else {
			getView().ctrlTaxDivision.setSelectON(TaxCalcType.OUT.value == dtl.getZeiKbn() ? 1 : 0);
		}

		getView().ctrlPrice.setNumberValue(dtl.getCost());
		getView().ctrlPrice.setEditable(isEditable);

		getView().ctrlNumber.setNumberValue(dtl.getSuryo());
		getView().ctrlNumber.setEditable(isEditable);

		// Editable rows show numeric bean values. Locked rows show the formatted text already in
		// their table cells.
		if (isEditable) {
			getView().ctrlInputAmount.setNumberValue(dtl.getInKin());
		} else {
			getView().ctrlInputAmount.setValue(table.getRowValueAt(row, BMSlipDetailPanel.BMSC.InputAmout).toString());
		}
		getView().ctrlInputAmount.setEditable(isEditable);

		if (isEditable) {
			getView().ctrlTaxAmount.setNumberValue(dtl.getInZeiKin());
		} else {
			getView().ctrlTaxAmount.setValue(table.getRowValueAt(row, BMSlipDetailPanel.BMSC.InputTaxAmount).toString());
		}
		getView().ctrlTaxAmount.setEditable(isEditable);

		if (isEditable) {
			getView().ctrlKeyAmount.setNumberValue(dtl.getKin());
		} else {
			getView().ctrlKeyAmount.setValue(table.getRowValueAt(row, BMSlipDetailPanel.BMSC.jpyAmount).toString());
		}
		getView().ctrlKeyAmount.setEditable(isEditable);

		getView().btnRowCopy.setEnabled(isEditable);
		getView().btnRowEntry.setEnabled(isEditable);

		BMItem bmItem = getView().ctrlBmItem.getEntity();

		// Editable rows rerun the item-dependent setup, including ctrlItemInfo's server lookup.
		// The row's price kind is restored right after because ctrlOilTypeInfo overwrites it.
		if (isEditable) {
			ctrlOilTypeInfo(bmItem);
			ctrlItemInfo(bmItem);
		}

		getView().ctrlPriceKbn.setSelectON(OilPriceType.get(dtl.getCostKbn()));
		getView().ctrlPriceKbn.setEnabled(isEditable);

		// Payment rows rerun the oil setup either way and restore the price kind again. When the
		// JPY option is selected, the key amount is locked.
		if (BunkerDataType.Payment.value == dtl.getDataKbn()) {
			ctrlOilTypeInfo(bmItem);
			getView().ctrlPriceKbn.setSelectON(OilPriceType.get(dtl.getCostKbn()));

			if (((OilPaymentCurType) getView().rdoCurrency.getSelected()).code.equals(getCompany().getJPY().getCode())) {
				getView().ctrlKeyAmount.setEditable(false);
			}
		}

		// 消費税
		ConsumptionTax tax = getView().ctrlTax.getEntity();
		// With no tax or a zero rate, the method returns before summary; selectedJornal calls
		// summary afterwards in any case.
		if (tax == null || DecimalUtil.isNullOrZero(tax.getRate())) {
			getView().ctrlTaxAmount.clear();
			getView().ctrlTaxAmount.setEditable(false);
			return;
		}

		summary();
	}

	/**
	 * 明細ボタンの制御
	 * 
	 * @param isEditable
	 */
	protected void ctrlDetailButtons(boolean isEditable) {

		// For example, with 5 rows and row 0 selected, top and up are disabled while down and
		// bottom are enabled; row 4 gives the opposite. Delete needs only a selection and ignores
		// isEditable.
		int row = panel.tbl.getSelectedRow(); // 選択行
		int count = panel.tbl.getRowCount(); // データ数

		panel.btnRowCopy.setEnabled((row >= 0) && isEditable);// 行コピー
		panel.btnRowDelete.setEnabled(row >= 0);// 行削除
		// 以降は選択行が先頭行/最終行でない時に有効
		panel.btnRowTop.setEnabled((count != 0) && (row >= 0) && (row != 0));// 先頭へ
		panel.btnRowUp.setEnabled((count != 0) && (row >= 0) && (row != 0));// 上へ
		panel.btnRowDown.setEnabled((count != 0) && (row >= 0) && (row != count - 1));// 下へ
		panel.btnRowUnder.setEnabled((count != 0) && (row >= 0) && (row != count - 1));// 最後へ
	}

	/**
	 * 通貨による、レートを取得
	 * 
	 * @return 通貨による、レート、基軸通貨=1
	 */
	public BigDecimal getCurrencyRate() {

		try {

			Currency currency = null;

			// The radio decides the currency: the JPY option gives JPY and any other option gives
			// USD.
			if (OilPaymentCurType.JPY == getView().rdoCurrency.getSelected()) {
				currency = getJpy();
			} else {
				currency = getUsd();
			}

			// 対象通貨がキー通過の場合
			if (currency.getCode().equals(keyCurrency.getCode())) {
				return BigDecimal.ONE;
			}

			// 伝票日付
			Date occurDate = baseDate;

			// 対象通貨のレートを取得
			return (BigDecimal) request(RateManager.class, isClosing ? "getSettlementRate" : "getRate",
					new Object[] { currency, occurDate });

		} catch (TException e) {
			errorHandler(e);
			return null;
		}

	}

	/**
	 * 伝票番号、行番号により、対象支払リストを取得
	 * 
	 * @param denNo
	 * @param gyoNo
	 * @return 支払リスト
	 * @throws TException
	 */
	protected List<BM_BUNKER_DTL> getmotoPaymentList(String denNo, int gyoNo) throws TException {

		List<BM_BUNKER_DTL> list = (List<BM_BUNKER_DTL>) request(getManagerClass(), "getPaymentList", new Object[] {
				denNo, gyoNo });

		// An empty result is turned into null, so callers check only for null.
		if (list == null || list.isEmpty()) {
			return null;
		}

		return list;
	}

	/**
	 * @param bean
	 * @throws TException
	 * @return Item
	 */
	protected Item ctrlItemInfo(BMItem bean) throws TException {

		Item item = new Item();

		String kmk = null; // 科目コード
		String hkm = null; // 補助科目コード
		String ukm = null; // 内訳科目コード

		// Chooses the account codes for the lookup. Tate items use the tate codes, inventory items
		// with FIFO evaluation use the stock codes, and all others use the bunker codes.
		if (bean.isTate()) {
			kmk = bean.getTateKmkCode();
			hkm = bean.getTateHkmCode();
			ukm = bean.getTateUkmCode();
		} else if (OilInventType.Inventory.value == bean.getInventKbn()) {
			if (bean.getEvlType() == EvaluationType.Fifo.getIntValue()) {
				kmk = bean.getStockKmkCode();
				hkm = bean.getStockHkmCode();
				ukm = bean.getStockUkmCode();
			} else {
				kmk = bean.getBunkerKmkCode();
				hkm = bean.getBunkerHkmCode();
				ukm = bean.getBunkerUkmCode();
			}
		} else {
			kmk = bean.getBunkerKmkCode();
			hkm = bean.getBunkerHkmCode();
			ukm = bean.getBunkerUkmCode();
		}

		item = (Item) request(ItemManager.class, "getItem", new Object[] { getCompanyCode(), kmk, hkm, ukm });

		if (Util.isNullOrEmpty(item)) {
			showMessage(getView(), "I00498");
			return null;
		}

		// The lookup result is replaced by its preferred item before its taxation flags are read.
		item = item.getPreferedItem();

		// 消費税
		if (!item.isUseSalesTaxation() && !item.isUsePurchaseTaxation()) {
			// ・売上および仕入れ課税が不要の場合は、【消費税】、【消費税額】、【課税】の編集を不可とする。
			getView().ctrlTax.getSearchCondition().setHasSales(false);
			getView().ctrlTax.getSearchCondition().setHasPurcharse(false);
			getView().ctrlTax.setEditable(false);
			getView().ctrlTax.setEntity(null);
			getView().ctrlTaxDivision.setEnabled(false);
			getView().ctrlTaxAmount.clear();
			getView().ctrlTaxAmount.setEditable(false);
		} else {
			// それ以外は、【消費税】、【消費税額】、【課税】を編集可とする
			getView().ctrlTax.setEditable(true);
			getView().ctrlTaxDivision.setEnabled(true);
			getView().ctrlTaxAmount.setEditable(true);
		}

		return item;
	}

	/**
	 * 契約通貨（外貨）の税額税金計算
	 */
	protected void changedTax() {

		ConsumptionTax tax = getView().ctrlTax.getEntity();
		// The input amount is read before the try so the finally block can convert it whichever
		// path returns.
		BigDecimal inAmount = panel.ctrlInputAmount.getBigDecimal();

		try {

			if (tax == null || DecimalUtil.isNullOrZero(tax.getRate())) {
				getView().ctrlTaxAmount.clear();
				getView().ctrlTaxAmount.setEditable(false);
				return;
			}

			// The tax is rounded to the decimals of the radio currency, JPY or else USD.
			int digit = 0;

			if (OilPaymentCurType.JPY == getView().rdoCurrency.getSelected()) {
				digit = getJpy().getDecimalPoint();
			} else {
				digit = getUsd().getDecimalPoint();
			}

			// The switch has no default, so any other tax type leaves the tax amount field as it
			// was.
			switch (tax.getTaxType()) {
				case NOT:
					getView().ctrlTaxAmount.clear();
					getView().ctrlTaxAmount.setEditable(false);
					break;
				case SALES:
				case PURCHAESE:

					getView().ctrlTaxAmount.setEditable(true);

					// A zero amount clears the tax amount. An empty amount instead clears the tax
					// code control.
					if (DecimalUtil.isZero(inAmount)) {
						panel.ctrlTaxAmount.clear();
						break;
					}

					if (Util.isNullOrEmpty(inAmount)) {
						getView().ctrlTax.clear();
						break;
					}

					getView().ctrlTaxAmount.setNumberValue(reCalculateTax(tax, inAmount, digit));
					break;

			}

		} finally {

			// Runs on every exit, including the early return, so the key amount and totals always
			// follow the input amount.
			panel.ctrlKeyAmount.setNumberValue(convertKeyAmount(inAmount));

			summary();
		}
	}

	/**
	 * 小数点を変更する
	 * 
	 */
	protected void setDecKeta() {

		Currency cur = null;

		if (OilPaymentCurType.JPY == getView().rdoCurrency.getSelected()) {
			cur = getJpy();
		} else {
			cur = getUsd();
		}

		// Price, input amount, tax amount and the foreign total use the radio currency's decimals,
		// while the key amount and key totals use the key currency's decimals.
		getView().ctrlPrice.setDecimalPoint(cur.getDecimalPoint());

		getView().ctrlInputAmount.setDecimalPoint(cur.getDecimalPoint());

		getView().ctrlTaxAmount.setDecimalPoint(cur.getDecimalPoint());

		getView().numTotalAmoutSum.setDecimalPoint(cur.getDecimalPoint());

		getView().ctrlKeyAmount.setDecimalPoint(keyCurrency.getDecimalPoint());

		getView().numTotalJpyAmoutSum.setDecimalPoint(keyCurrency.getDecimalPoint());

		getView().numTotalTaxAmoutSum.setDecimalPoint(keyCurrency.getDecimalPoint());

		// 通過のEvent
		changedRdoCurrency();
	}

	/**
	 * レートにより、表の原価、金額に関係を更新する
	 */
	protected void changedRate() {

		// 通貨
		Currency currency = getView().ctrlCurrency.getEntity();

		if (currency == null) {
			return;
		}

		// Key-currency amounts use the key currency's decimals. Foreign amounts use USD's decimals
		// when the selected currency is USD, and the key decimals otherwise.
		int keyDigit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint(); // JPY or 基軸通貨
		int dec = keyDigit;

		if (currency.getCode().equals(getCompany().getUSD().getCode())) {
			dec = getCompany().getUSD().getDecimalPoint(); // USD
		}

		// 入力金額を邦貨に変更
		if (!panel.ctrlInputAmount.isEmpty()) {
			BigDecimal inAmount = panel.ctrlInputAmount.getBigDecimal();
			panel.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));
		}

		int maxRow = panel.tbl.getRowCount() - 1; // rowCount

		// 再計算の金額
		BigDecimal inkin = null;
		BigDecimal rate = getView().numBmCtrlRate.getBigDecimal();
		BigDecimal kin = BigDecimal.ZERO;
		BigDecimal zeikin = BigDecimal.ZERO;
		BigDecimal inzeikin = BigDecimal.ZERO;
		BigDecimal cost = BigDecimal.ZERO;

		// すべて行に対して、レートを再設定
		for (int row = 0; row <= maxRow; row++) {

			BM_BUNKER_DTL bean = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			if (bean == null) {
				break;
			}

			inkin = bean.getInKin();

			// 入力金額を邦貨に変更
			kin = convertKeyAmount(inkin);

			// 金額により、邦貨に計算
			zeikin = reCalculateTax(bean.getTax(), kin, keyDigit);
			inzeikin = bean.getInZeiKin();
			cost = bean.getCost();

			bean.setCurCode(currency.getCode());// 通貨
			bean.setCurRate(rate);// レート
			bean.setKin(kin); // 邦貨
			bean.setZeiKin(zeikin); // 邦貨-消費税
			bean.setInKin(DecimalUtil.truncateNum(inkin, dec)); // 外貨-金額
			bean.setInZeiKin(DecimalUtil.truncateNum(inzeikin, dec)); // 外貨-消費税
			bean.setCost(DecimalUtil.truncateNum(cost, dec));

			// 画面に対して、更新する
			panel.tbl.setRowValueAt(bean, row, BMSlipDetailPanel.BMSC.bean);
			panel.tbl.setRowValueAt(bean.getCurCode(), row, BMSlipDetailPanel.BMSC.currency);
			panel.tbl.setRowValueAt(NumberFormatUtil.formatNumber(rate, 4), row, BMSlipDetailPanel.BMSC.rate);
			panel.tbl.setRowValueAt(NumberFormatUtil.formatNumber(kin, keyDigit), row, BMSlipDetailPanel.BMSC.jpyAmount);
			panel.tbl.setRowValueAt(NumberFormatUtil.formatNumber(zeikin, keyDigit), row,
					BMSlipDetailPanel.BMSC.jpyTaxAmount);
			panel.tbl
					.setRowValueAt(NumberFormatUtil.formatNumber(inkin, dec), row, BMSlipDetailPanel.BMSC.InputAmout);
			panel.tbl.setRowValueAt(NumberFormatUtil.formatNumber(inzeikin, dec), row,
					BMSlipDetailPanel.BMSC.InputTaxAmount);
			panel.tbl.setRowValueAt(NumberFormatUtil.formatNumber(cost, dec), row, BMSlipDetailPanel.BMSC.price);

		} // ループ

		summary();
	}

	/**
	 * 金額の計算
	 */
	protected void calculateInputAmount() {

		BigDecimal amount = null;
		BigDecimal cost = null;
		BigDecimal result = null;

		amount = getView().ctrlNumber.getBigDecimal(); // 数量
		cost = getView().ctrlPrice.getBigDecimal(); // 単価
		// The product is not rounded here: 12.5 × 480.25 gives 6003.125. The verifiers call this
		// only when the other field is filled.
		result = amount.multiply(cost);

		panel.ctrlInputAmount.setNumberValue(result);

		// 邦貨額
		panel.ctrlKeyAmount.setNumberValue(convertKeyAmount(result));

		// changedTax also sets the key amount and runs summary, so the totals are computed twice.
		changedTax();

		// 集計
		summary();
	}

	/**
	 * 金額のSummary
	 */
	public void summary() {

		// 邦貨額、消費税を明細の合計エリアに出力
		BigDecimal amount = BigDecimal.ZERO;
		BigDecimal taxKin = BigDecimal.ZERO;

		int selRow = panel.tbl.getSelectedRow(); // 選択行

		// The selected row is skipped because its values are counted below from the input fields.
		for (int row = 0; row < panel.tbl.getRowCount(); row++) {

			if (selRow == row) {
				continue;
			}

			BM_BUNKER_DTL dtl = ((BM_BUNKER_DTL) panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean)).clone();

			amount = amount.add(DecimalUtil.avoidNull(dtl.getKin()));

			// 支払いの場合
			if (BunkerDataType.Adjustment.value == dtl.getDataKbn()) {

				// 邦貨-消費税
				if (Util.isNullOrEmpty(panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.jpyTaxAmount))) {
					taxKin = taxKin.add(BigDecimal.ZERO);
				} else {
					taxKin = taxKin.add(dtl.getZeiKin());
				}
			} else {
				taxKin = taxKin.add(dtl.getZeiKin());
			}

			// OUT rows add their tax to the amount as well, again only when the key-tax cell is
			// non-empty.
			if (TaxCalcType.OUT.value == dtl.getZeiKbn()) {

				if (Util.isNullOrEmpty(panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.jpyTaxAmount))) {
					amount = amount.add(BigDecimal.ZERO);
				} else {
					amount = amount.add(dtl.getZeiKin());
				}

			}

		}

		BigDecimal taxAmount = BigDecimal.ZERO;

		BigDecimal keyAmount = panel.ctrlKeyAmount.getBigDecimal();

		// 消費税計算
		ConsumptionTax tax = getView().ctrlTax.getEntity();
		// If the radio currency is the key currency, the tax field is taken as it is. Otherwise
		// the tax is recomputed from the key amount with the key currency's decimals.
		if (OilPaymentCurType.get(conf.getKeyCurrency().getCode()) == getView().rdoCurrency.getSelected()) {
			taxAmount = getView().ctrlTaxAmount.getBigDecimal();
		} else {
			taxAmount = reCalculateTax(tax, keyAmount, conf.getKeyCurrency().getDecimalPoint());
		}

		if (!getView().ctrlTaxDivision.isSelected(0)) {
			keyAmount = keyAmount.add(taxAmount); // タックス込
		}

		// For example, other rows with key amounts 1,000 and 2,000 (tax 91 and 182) plus inputs of
		// 500 with an outside tax of 50 give an amount of 3,550 and a tax of 323.
		amount = amount.add(keyAmount);
		taxKin = taxKin.add(taxAmount);

		// 邦貨金額合計
		getView().numTotalJpyAmoutSum.setNumberValue(amount);

		// 邦貨消費税合計
		getView().numTotalTaxAmoutSum.setNumberValue(taxKin);

		// 合計金額
		getView().headerKeyAmout.setNumber(amount);

		// 外貨
		summaryInUSDAmount();
	}

	/**
	 * Taxを含むの場合、邦貨
	 * 
	 * @param amount
	 * @return TaxKin
	 */
	protected BigDecimal convertHeaderAmount(BigDecimal amount) {

		Currency currency = getView().headerCurrency.getEntity();

		BigDecimal rate = getView().headerRate.getBigDecimal();

		// Uses the header's currency and rate, unlike convertKeyAmount, which uses the line's own
		// rate.
		return convertAmount(amount, rate, currency);
	}

	/**
	 * 邦貨の変換によるTotal金額を求める
	 * 
	 * @param amount
	 * @return 邦貨-Total
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount) {

		BigDecimal rate = getView().numBmCtrlRate.getBigDecimal();

		// Converts at the line's rate field and rounds to the key currency's decimals.
		return convertAmount(amount, rate, conf.getKeyCurrency());
	}

	/**
	 * 外貨により、邦貨を再計算
	 * 
	 * @param amount
	 * @param rate
	 * @param currency
	 * @return 邦貨
	 */
	protected BigDecimal convertAmount(BigDecimal amount, BigDecimal rate, Currency currency) {

		// A null or zero amount or rate gives zero. The calculator is used only with both values
		// present.
		if (DecimalUtil.isNullOrZero(amount) || DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		// The company's exchange fraction setting and the configured convert type decide the
		// rounding and the direction of the rate.
		param.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(currency.getDecimalPoint());
		param.setForeignAmount(amount);
		param.setRate(rate);
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * USD金額を合計
	 */
	protected void summaryInUSDAmount() {

		// 入力金額
		BigDecimal inKin = BigDecimal.ZERO;
		BigDecimal inTax = BigDecimal.ZERO;
		int row = panel.tbl.getSelectedRow(); // 選択行

		// Adds up foreign input amounts over the unselected rows, adding tax on top for OUT rows.
		// The input fields are then added, with their tax when the outside option is chosen. For
		// example, rows of OUT 100 + 10 and IN 50, plus inputs of 30 with an outside tax of 3,
		// give 193.
		for (int i = 0; i < panel.tbl.getRowCount(); i++) {

			if (row == i) {
				continue;
			}

			BM_BUNKER_DTL dtl = ((BM_BUNKER_DTL) panel.tbl.getRowValueAt(i, TSlipDetailPanel.SC.bean)).clone();

			// 入力額
			inKin = inKin.add(dtl.getInKin());
			inTax = dtl.getInZeiKin();
			if (TaxCalcType.OUT.value == dtl.getZeiKbn()) {
				inKin = inKin.add(inTax);
			}
		}

		BigDecimal inUsdKin = BigDecimal.ZERO; // 入力金額
		BigDecimal inUsdZei = BigDecimal.ZERO; // 入力-消費税
		inUsdKin = getView().ctrlInputAmount.getBigDecimal();
		inUsdZei = getView().ctrlTaxAmount.getBigDecimal();
		if (!getView().ctrlTaxDivision.isSelected(0)) {
			inUsdKin = inUsdKin.add(inUsdZei); // タックス込
		}

		// 入力金額合計
		inKin = inKin.add(inUsdKin);

		// 外貨-入力金額合計
		getView().numTotalAmoutSum.setNumberValue(inKin);

		// JPY-入力金額合計
		getView().headerInputAmount.setNumber(inKin);

	}

	/**
	 * 一行を生成
	 * 
	 * @param dtl
	 * @param dtls
	 * @param markList
	 * @return List<Object>
	 * @throws TException
	 */
	public List<Object> getRow(BM_BUNKER_DTL dtl, List<BM_BUNKER_DTL> dtls, List<BM_BUNKER_DTL> markList)
			throws TException {

		// The row's slip number is stored in the inherited slipNo, which dispatchDetails' first
		// pass compares settlement numbers against.
		if (!Util.isNullOrEmpty(dtl.getDenNo())) {
			slipNo = dtl.getDenNo();
		}

		// Foreign amounts and price use the header currency's decimals when a header currency
		// exists, and the key currency's decimals otherwise.
		int digit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		if (!Util.isNullOrEmpty(getView().headerCurrency)) {
			digit = getView().headerCurrency.getEntity().getDecimalPoint();
		}
		// 行
		List<Object> list = new ArrayList<Object>(TSlipDetailPanel.SC.values().length);

		List<BM_BUNKER_DTL> motoData = new ArrayList<BM_BUNKER_DTL>();

		// dtlsに対象行データ
		if (!Util.isNullOrEmpty(dtls)) {

			for (BM_BUNKER_DTL data : dtls) {

				// The key joins slip number, line number, delivery date, vessel, port, item and
				// currency, for example "A1-2-<date>-V9-P3-B5-USD".
				String dataKey = Util.avoidNull(data.getDenNo()) + "-" + Util.avoidNull(data.getGyoNo()) + "-"
						+ DateUtil.toY2MDPlainString(data.getNouhinDate()) + "-" + data.getVesselCode() + "-"
						+ data.getPortCode() + "-" + data.getBmItemCode() + "-" + data.getCurCode();

				// With a mark list, every entry is kept and takes the mark of a matching mark
				// entry. Without one, entries are kept only when the row itself has a slip number.
				if (!Util.isNullOrEmpty(markList)) {
					for (BM_BUNKER_DTL markData : markList) {

						String markKey = Util.avoidNull(markData.getDenNo()) + "-"
								+ Util.avoidNull(markData.getGyoNo()) + "-"
								+ DateUtil.toY2MDPlainString(markData.getNouhinDate()) + "-" + markData.getVesselCode()
								+ "-" + markData.getPortCode() + "-" + markData.getBmItemCode() + "-"
								+ markData.getCurCode();

						if (dataKey.equals(markKey)) {
							data.setMark(markData.getMark());
						}
					}

					motoData.add(data);
				} else {
					if (!Util.isNullOrEmpty(dtl.getDenNo())) {
						motoData.add(data);
					}
				}
			}
		} else if (BunkerDataType.Adjustment.value == dtl.getDataKbn()) {

			motoData = getmotoPaymentList(dtl.getDenNo(), dtl.getGyoNo());
			if (motoData == null) {
				motoData = new ArrayList<BM_BUNKER_DTL>();
			}
		} else {
			motoData = new ArrayList<BM_BUNKER_DTL>();
		}

		dtl.setMotoList(motoData);

		// The table stores a clone, so later edits to dtl don't change the row. The next cell
		// holds the linked list.
		list.add(dtl.clone());
		list.add(motoData);

		// Any data kind other than Payment is shown as Adjustment.
		if (BunkerDataType.Payment.value == dtl.getDataKbn()) {
			list.add(BunkerDataType.Payment);

			list.add(getWord(BunkerDataType.Payment.getName())); // 区分
		} else {
			list.add(BunkerDataType.Adjustment);

			list.add(getWord(BunkerDataType.Adjustment.getName())); // 区分
		}
		list.add(DateUtil.toYMDString(dtl.getNouhinDate()));// 納品日
		list.add(dtl.getVesselCode());// 船コード
		list.add(dtl.getVesselNames());// 船名称
		list.add(dtl.getPortCode());// 寄港地コード
		list.add(dtl.getPortNames());// 寄港地名称
		list.add(dtl.getBmItemCode());// 品名コード
		list.add(dtl.getBmItemNames());// 品名名称
		list.add(dtl.getBMItem().getOilType() + " ： " + dtl.getBMItem().getOilTypeName());// 油種
		list.add(dtl.getTateCode());// 建前得意先コード
		list.add(dtl.getTateNames());// 建前得意先名称
		list.add(dtl.getCurCode()); // 契約通貨コード
		// The rate is shown with 4 decimals and the quantity with 3, whatever the currency.
		list.add(NumberFormatUtil.formatNumber(dtl.getCurRate(), 4)); // レート
		if (OilPriceType.DECIDED_PRICE.value == dtl.getCostKbn()) {
			list.add(getWord(OilPriceType.getName(OilPriceType.DECIDED_PRICE)));
		} else {
			list.add(getWord(OilPriceType.getName(OilPriceType.PROVISIONAL_PRICE)));
		}
		list.add(NumberFormatUtil.formatNumber(dtl.getCost(), digit));
		list.add(NumberFormatUtil.formatNumber(dtl.getSuryo(), 3));
		list.add(getWord((TaxCalcType.get(dtl.getZeiKbn())).getName()));
		list.add(dtl.getZeiCode());
		list.add(dtl.getZeiNames());// 消費税
		list.add(NumberFormatUtil.formatNumber(dtl.getInKin(), digit)); // 外貨金額
		list.add(NumberFormatUtil.formatNumber(dtl.getInZeiKin(), digit)); // 外貨消費税額
		list.add(NumberFormatUtil.formatNumber(dtl.getKin(), keyDigit));// 邦貨金額
		list.add(NumberFormatUtil.formatNumber(dtl.getZeiKin(), keyDigit)); // 邦貨消費税額
		list.add(null);

		return list;
	}

	/**
	 * 入力項目を初期化
	 */
	public void clearInput() {

		Currency currency = null;

		// The header currency decides the radio default, and the key currency is used without one.
		if (Util.isNullOrEmpty(getView().headerCurrency)) {
			currency = getCompany().getAccountConfig().getKeyCurrency();
		} else {
			currency = getView().headerCurrency.getEntity();
		}

		getView().ctrlSupplyDate.clear();
		getView().ctrlSupplyDate.setValue(this.baseDate);

		getView().ctrlVessel.clear();

		getView().ctrlPort.clear();

		getView().ctrlBmItem.clear();

		getView().ctrlCustomer.clear();

		// 油種
		getView().txtOilKind.clear();

		getView().rdoCurrency.setSelectON(OilPaymentCurType.get(currency.getCode()));

		// A new line starts at the header's rate, and the rate stays locked; doNew relies on this
		// to reset the line rate.
		getView().numBmCtrlRate.setNumber(getView().headerRate.getBigDecimal());

		getView().ctrlPriceKbn.setSelectON(OilPriceType.PROVISIONAL_PRICE);
		getView().ctrlTax.clear();

		getView().ctrlTaxAmount.clear();

		getView().ctrlPrice.clear();

		getView().ctrlNumber.clear();

		getView().ctrlInputAmount.clear();

		getView().ctrlKeyAmount.clear();

		// The currency radio and price kind are disabled; the price kind is enabled only by
		// ctrlOilTypeInfo for BOTH items.
		getView().rdoCurrency.setEnabled(false);

		getView().ctrlPriceKbn.setEnabled(false);

		getView().ctrlSupplyDate.setEditable(true);

		getView().ctrlVessel.setEditable(true);

		getView().ctrlPort.setEditable(true);

		getView().ctrlBmItem.setEditable(true);

		getView().ctrlCustomer.setEditable(false);

		getView().numBmCtrlRate.setEditable(false);

		getView().ctrlPrice.setEditable(true);

		getView().ctrlNumber.setEditable(true);

		getView().ctrlInputAmount.setEditable(true);

		getView().ctrlTaxAmount.setEditable(true);

		getView().ctrlTax.setEditable(true);

		getView().ctrlTaxDivision.setEnabled(true);

		getView().btnRowEntry.setEnabled(true);

		panel.ctrlTaxDivision.setSelectON(BooleanUtil.toInt(!defaultTaxInnerDivision));

		// The unit label goes back to KL until an item supplies its own unit.
		this.setNumberTani(TaniType.KL);
	}

	/**
	 * @param dtl
	 * @return 画面の入力値を反映した明細
	 */
	protected BM_BUNKER_DTL reflect(BM_BUNKER_DTL dtl) {

		// 明細情報をセット
		dtl.setVessel(getView().ctrlVessel.getEntity());
		dtl.setPort(getView().ctrlPort.getEntity());
		dtl.setBMItem(getView().ctrlBmItem.getEntity());
		dtl.setTax(getView().ctrlTax.getEntity());
		// Every line saved through the inputs becomes a Payment row.
		dtl.setDataKbn(BunkerDataType.Payment.value);
		dtl.setNouhinDate(getView().ctrlSupplyDate.getValue());
		dtl.setVesselCode(getView().ctrlVessel.getCode());
		dtl.setVessleNames(getView().ctrlVessel.getNames());
		dtl.setPortCode(getView().ctrlPort.getCode());
		dtl.setPortNames(getView().ctrlPort.getNames());
		dtl.setBmItemCode(getView().ctrlBmItem.getCode());
		dtl.setBmItemNames(getView().ctrlBmItem.getNames());
		dtl.setTateCode(getView().ctrlCustomer.getCode());
		dtl.setTateNames(getView().ctrlCustomer.getNames());
		dtl.setOilTypeKbn(getView().ctrlBmItem.getEntity().getOilType());
		dtl.setCurCode(((OilPaymentCurType) getView().rdoCurrency.getSelected()).getName());
		dtl.setCurRate(getView().numBmCtrlRate.getBigDecimal());
		dtl.setCostKbn(((OilPriceType) getView().ctrlPriceKbn.getSelected()).value);
		dtl.setCost(getView().ctrlPrice.getBigDecimal());
		dtl.setSuryo(getView().ctrlNumber.getBigDecimal());

		// The fixed price is written only for decided prices. For provisional prices the bean
		// keeps whatever fixCost it had, which for an updated row is the stored value.
		if (((OilPriceType) getView().ctrlPriceKbn.getSelected()).value == OilPriceType.DECIDED_PRICE.value) {
			dtl.setFixCost(getView().ctrlPrice.getBigDecimal());
		}

		ConsumptionTax tax = dtl.getTax();
		// No tax, a NOT tax or a zero rate makes the line tax-exempt (NONE). Otherwise
		// tax-division option 0 stores 1 and the other option stores 0.
		if (tax == null || tax.getTaxType() == TaxType.NOT || DecimalUtil.isNullOrZero(tax.getRate())) {
			// 消費税未入力、計算設定がTaxType.NOTは、非課税
			dtl.setZeiKbn(TaxCalcType.NONE.value);
		} else {
			// 課税
			dtl.setZeiKbn(getView().ctrlTaxDivision.isSelected(0) ? 1 : 0);
		}

		dtl.setZeiCode(getView().ctrlTax.getCode());
		dtl.setZeiNames(getView().ctrlTax.getNames());

		dtl.setInKin(DecimalUtil.avoidNull(getView().ctrlInputAmount.getBigDecimal()));

		dtl.setKin(DecimalUtil.avoidNull(getView().ctrlKeyAmount.getBigDecimal()));

		dtl.setInZeiKin(DecimalUtil.avoidNull(getView().ctrlTaxAmount.getBigDecimal()));

		// When the radio currency is the key currency, the key tax equals the tax field. Otherwise
		// it is recomputed from the key amount with the key currency's decimals.
		if (OilPaymentCurType.get(keyCurrency.getCode()) == getView().rdoCurrency.getSelected()) {
			dtl.setZeiKin(getView().ctrlTaxAmount.getBigDecimal());
		} else {
			dtl.setZeiKin(reCalculateTax(tax, getView().ctrlKeyAmount.getBigDecimal(), keyCurrency.getDecimalPoint()));
		}

		// All values were read before this call, so changedTax refreshes only the form's tax, key
		// amount and totals, not the returned bean.
		changedTax();

		return dtl;
	}

	/**
	 * 支払情報を作成します。
	 * 
	 * @return Bean
	 */
	protected BM_BUNKER_DTL createBMSlipDetail() {

		return new BM_BUNKER_DTL();
	}

	/**
	 * @return BM_BUNKER_DTLのリスト
	 */
	public List<BM_BUNKER_DTL> getBmEntityList() {

		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();

		for (int row = 0; row < panel.tbl.getRowCount(); row++) {

			// Returns the bean objects held in the rows without cloning them, unlike summary, so
			// changes to them change the table's data.
			BM_BUNKER_DTL dtl = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			list.add(dtl);
		}

		return list;
	}

	/**
	 * 行複写、新規追加時の明細入力チェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkInput() {

		// The checks run in order and stop at the first failure, which shows its message and
		// usually moves focus to the field.
		if (!checkInputBlank(getView().ctrlSupplyDate.getCalendar(), getView().ctrlSupplyDate.getLabel().getText())) {
			return false;
		}

		// Once a slip date is set, the supply date must fall in the same year and month; a supply
		// date in the month after the slip date fails with I00610.
		if (!Util.isNullOrEmpty(slipDate)
				&& !DateUtil.toYMString(getView().ctrlSupplyDate.getValue()).equals(DateUtil.toYMString(slipDate))) {
			showMessage("I00610");
			getView().ctrlSupplyDate.requestTextFocus();
			return false;
		}

		if (!checkInputBlank(getView().ctrlVessel.code, getView().ctrlVessel.btn.getText())) {
			return false;
		}

		if (!checkInputBlank(getView().ctrlPort.code, getView().ctrlPort.btn.getText())) {
			return false;
		}

		if (!checkInputBlank(getView().ctrlBmItem.code, getView().ctrlBmItem.btn.getText())) {
			return false;
		}

		if (getView().ctrlCustomer.isEditable()) {
			if (!checkInputBlank(getView().ctrlCustomer.code, getView().ctrlCustomer.btn.getText())) {
				return false;
			}
		}

		// The rate is checked only when editable; clearInput and dispatch both lock it.
		if (getView().numBmCtrlRate.isEditable()) {
			if (!checkInputBlank(getView().numBmCtrlRate.getField(), getView().numBmCtrlRate.getLabel().getText())) {
				return false;
			}
		}

		if (getView().ctrlTax.code.isEditable()) {
			// 消費税
			if (!checkInputBlank(getView().ctrlTax.code, getView().ctrlTax.btn.getText())) {
				return false;
			}
		}

		// Price, quantity and input amount must not be zero, and each failure names its field in
		// I00037.
		if (DecimalUtil.isZero(getView().ctrlPrice.getBigDecimal())) {
			showMessage("I00037", "CBM0110");
			getView().ctrlPrice.requestTextFocus();
			return false;
		}

		if (DecimalUtil.isZero(getView().ctrlNumber.getBigDecimal())) {
			showMessage("I00037", "CBM0118");
			getView().ctrlNumber.requestTextFocus();
			return false;
		}

		if (DecimalUtil.isZero(getView().ctrlInputAmount.getBigDecimal())) {
			showMessage("I00037", "CBM0111");
			getView().ctrlInputAmount.requestTextFocus();
			return false;
		}

		if (!checkInputBlank(getView().ctrlKeyAmount.getField(), "C00576")) {
			return false;
		}

		return true;
	}

	@Override
	public void setBaseDate(Date baseDate) {

		// The date becomes the validity date for the vessel, port and item lookups and the slip
		// date that checkInput compares.
		super.setBaseDate(baseDate);
		// 初期日付を基準に、SearchConditionをセット

		getView().ctrlVessel.getSearchCondition().setValidTerm(baseDate);
		getView().ctrlPort.getSearchCondition().setValidTerm(baseDate);
		getView().ctrlBmItem.getSearchCondition().setValidTerm(baseDate);

		// 品名の入力時に過去日を入力不可にする
		getView().ctrlBmItem.setAllowedOverValidDate(false);

		this.slipDate = baseDate;
	}

	/**
	 * @return 未清算明細
	 */
	public List<BM_BUNKER_DTL> getBmNonSeisanList() {

		List<BM_BUNKER_DTL> list = new ArrayList<BM_BUNKER_DTL>();
		BM_BUNKER_DTL bean = null;

		for (int row = 0; row < panel.tbl.getRowCount(); row++) {

			bean = (BM_BUNKER_DTL) panel.tbl.getRowValueAt(row, BMSlipDetailPanel.BMSC.bean);

			// Payment rows without a mark are the ones not linked to any Adjustment row.
			if (BunkerDataType.Payment.value == bean.getDataKbn() && Util.isNullOrEmpty(bean.getMark())) {
				list.add(bean);
			}
		}

		return list;
	}

	/**
	 * ヘッダーのCompanyを設定
	 * 
	 * @param company
	 */
	public void setHeaderCompany(Company company) {
		this.loginCompany = company;

	}

	/**
	 * 通過を設定
	 * 
	 * @param currency
	 */
	protected void setCurrecy(Currency currency) {
		panel.ctrlCurrency.setEntity(currency);

		// With no currency, the rate and key amount are cleared and locked, and nothing is
		// recalculated.
		if (currency == null) {
			panel.ctrlRate.clear();

			panel.ctrlRate.setEditable(false);

			panel.ctrlKeyAmount.clear();

			panel.ctrlKeyAmount.setEditable(false);

			return;
		}

		String currencyCode = currency.getCode();
		// The key currency needs no rate or separate key amount, so both fields open only for
		// other currencies.
		boolean isKey = keyCurrency.getCode().equals(currencyCode);			// 基軸通貨

		panel.ctrlRate.setEditable(!isKey);

		panel.ctrlKeyAmount.setEditable(!isKey);

		// 幣種変更
		getView().rdoCurrency.setSelectON(OilPaymentCurType.get(currencyCode));

		// 桁数を変更
		setDecKeta();

		// レートを変更
		changedRate();

		// 消費設定による計算
		changedTax();

		// 集計
		summary();
	}

}
