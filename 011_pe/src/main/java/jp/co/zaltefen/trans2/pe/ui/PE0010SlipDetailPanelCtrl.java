/*
 * Controls the slip detail panel: it shows detail rows (SWK_DTL) in a read-only table and edits
 * one row at a time through fields for vessel, voyage, port, remark, currency, foreign amount,
 * rate, key amount and occur date. Selecting a row runs selectedJornal, then dispatch, which loads
 * the bean into the fields; reflect writes the fields back into a bean. Verifiers on rate, amount
 * and date recompute the key amount as the user types, and summary refreshes the totals after each
 * row change. peCtrl must be set through setPortControl before rows are loaded or dispatched,
 * since getRow, reflect, dispatch and checkInput all dereference it.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.TTableColumn;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * ??d?????????????????????????????????????????????
 */
public class PE0010SlipDetailPanelCtrl extends TSlipDetailPanelCtrl {

	/** ?|?[?g?R?????? */
	public PortControl peCtrl = null;

	/**
	 * コンストラクタ
	 * 
	 * @param pnl
	 */
	public PE0010SlipDetailPanelCtrl(TSlipDetailPanel pnl) {
		super(pnl);
	}

	/**
	 * 入力を消します
	 */
	@Override
	public void clearInput() {
		// Resets the fields for a new row and re-enables the controls that dispatch disables for
		// erasing rows.
		getDetailPanel().ctrlVessel.clear();
		getDetailPanel().ctrlVoyage.clear();
		getDetailPanel().ctrlPort.clear();
		panel.ctrlRemark.clear();
		panel.ctrlRemark.setEditable(true);
		getDetailPanel().ctrlVessel.setEnabled(true);
		getDetailPanel().ctrlVoyage.setEditable(true);
		getDetailPanel().ctrlPort.setEditable(true);
		panel.ctrlInputAmount.setEditable(true);
		panel.ctrlInputAmount.clear();
		panel.ctrlKeyAmount.clear();
		// The occur date goes back to baseDate rather than blank, so a new row starts dated on the
		// slip's base date.
		panel.ctrlOccurDate.setValue(baseDate);

		// Runs after the amounts are cleared, so the currency-dependent handling in
		// changedCurrency starts from empty amounts.
		changedCurrency();// ?t?H?[???X
	}

	/**
	 * ??d???????X?v???b?h?V?[?g1?s?????????????????
	 * 
	 * @param bean ??d????????
	 * @return ?X?v???b?h?V?[?g1?s???????
	 */
	@Override
	public List<Object> getRow(SWK_DTL bean) {
		// These decimal places apply only to the SWK_IN_KIN column; the rate always uses 4 places
		// and the key amount uses keyDigit. For a currency with 2 decimal places, 1234.5 is
		// formatted to 2 places.
		int digit = bean.getCurrency().getDecimalPoint();

		// Values are added in the same order as the columns in initSpreadSheet: bean, vessel,
		// voyage, port, currency code, input amount, rate, key amount, date.
		List<Object> row = new ArrayList<Object>(TSlipDetailPanel.SC.values().length);
		row.add(bean);
		row.add(peCtrl.getVesselEntity(bean).getNames());
		row.add(peCtrl.getVoyageEntity(bean).getNames());
		row.add(peCtrl.getPortEntity(bean).getNames());
		row.add(bean.getSWK_CUR_CODE());
		row.add(NumberFormatUtil.formatNumber(bean.getSWK_IN_KIN(), digit));
		row.add(NumberFormatUtil.formatNumber(bean.getSWK_CUR_RATE(), 4));
		row.add(NumberFormatUtil.formatNumber(bean.getSWK_KIN(), this.keyDigit));
		row.add(DateUtil.toYMDString(bean.getHAS_DATE()));

		return row;
	}

	/**
	 * GUI?????????????????????
	 * 
	 * @param dtl ??????????
	 */
	@Override
	protected void reflect(SWK_DTL dtl) {

		// portControl????
		dtl = peCtrl.setVesselToSlip(dtl, getDetailPanel().ctrlVessel.getEntity());
		// Each PortControl setter returns the detail that the next step works on, so dtl is
		// reassigned each time.
		dtl = peCtrl.setVoyageToSlip(dtl, getDetailPanel().ctrlVoyage.getEntity());
		dtl = peCtrl.setPortToSlip(dtl, getDetailPanel().ctrlPort.getEntity());
		dtl.setSWK_GYO_TEK_CODE(panel.ctrlRemark.getCode());
		dtl.setSWK_GYO_TEK(panel.ctrlRemark.getNames());

		// ?o?????t?H?[??
		dtl.setCurrency(panel.ctrlCurrency.getEntity());
		// ctrlCurrency must hold an entity here, because getCode is called on it.
		dtl.setSWK_CUR_CODE(panel.ctrlCurrency.getEntity().getCode());
		dtl.setSWK_IN_KIN(panel.ctrlInputAmount.getBigDecimal());
		dtl.setSWK_CUR_RATE(panel.ctrlRate.getBigDecimal());

		// ?L?[?i????????j?R?[????
		dtl.setSWK_KIN(panel.ctrlKeyAmount.getBigDecimal());
		// The key amount is taken from its field as shown rather than recomputed, so a value the
		// user typed by hand is kept.
		dtl.setHAS_DATE(panel.ctrlOccurDate.getValue());

	}

	/**
	 * ?X?v???b?h?V?[?g?????
	 */
	@Override
	public void initSpreadSheet() {

		// This untitled column holds the SWK_DTL itself; selectedJornal, summary and
		// reflectDetailCurrency read the bean back from it.
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.bean, null, -1));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.vessel, getWord("C00466"), 120));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.voyage, getWord("C02925"), 120));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.port, getWord("C00510")/* ?|?[?g */, 120));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.prepaidCurrency, getWord("CPE0014")/* ?O???? */, 80,
			SwingConstants.CENTER));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.prepaidCurrencyAmount,
			getWord("CPE0015")/* ?O??????????? */, 150, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.prepaymentRate, getWord("CPE0016")/* ???O?????? */, 100,
			SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.prepaymentConvertAmount,
			getWord("CPE0017")/* ???O?????????? */, 150, SwingConstants.RIGHT));
		panel.tbl.addColumn(new TTableColumn(PE0010SlipDetailPanel.SC.OccurDate,
			getWord("C00431")/* ???????? */, 100, SwingConstants.CENTER));

	}

	/**
	 * ?`?F?b?N
	 * 
	 * @return ???͍?????????true
	 */
	@Override
	protected boolean checkInput() {

		// Checks run in a fixed order and stop at the first failure: occur date, then vessel,
		// voyage and port (each only when PortControl says it is used), then rate, input amount
		// and key amount.
		if (!checkInputBlank(panel.ctrlOccurDate.getCalendar(), panel.ctrlOccurDate.getLabel().getText())) {
			return false;
		}

		if (!peCtrl.isNonVessel()) {
			if (!checkInputBlank(getDetailPanel().ctrlVessel.code, getDetailPanel().ctrlVessel.btn.getText())) {
				return false;
			}
		}

		if (!peCtrl.isNonVoyage()) {
			if (!checkInputBlank(getDetailPanel().ctrlVoyage.code, getDetailPanel().ctrlVoyage.btn.getText())) {
				return false;
			}
		}

		if (!peCtrl.isNonPort()) {
			if (!checkInputBlank(getDetailPanel().ctrlPort.code, getDetailPanel().ctrlPort.btn.getText())) {
				return false;
			}
		}

		if (!checkInputBlank(panel.ctrlRate.getField(), panel.ctrlRate.getLabel().getText())) {
			return false;
		}

		if (!checkInputBlank(panel.ctrlInputAmount.getField(), panel.ctrlInputAmount.getLabel().getText())) {
			return false;
		}

		// ????????????????
		BigDecimal inKin = panel.ctrlInputAmount.getBigDecimal();
		BigDecimal kin = panel.ctrlKeyAmount.getBigDecimal();

		// A zero key amount is rejected and focus moves to it.
		if (DecimalUtil.isZero(kin)) {
			showMessage("I00037", panel.ctrlKeyAmount.getLabel().getText());
			panel.ctrlKeyAmount.requestFocus();
			return false;
		}

		// A nonzero input amount must have the same sign as the key amount. For example, an input
		// of -100 with a key amount of 50 gives signum -1 against 1 and is rejected. An input of 0
		// skips this check.
		if (!DecimalUtil.isZero(inKin) && inKin.signum() != kin.signum()) {
			showMessage("I00125");// ???????????????
			panel.ctrlKeyAmount.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * ????????????????????
	 */
	@Override
	protected void selectedJornal() {
		int row = getDetailPanel().tbl.getSelectedRow();

		// getSelectedRow gives -1 when nothing is selected; dispatch(null) then just clears the
		// fields.
		if (row < 0) {
			dispatch(null);
		} else {
			SWK_DTL intHead = (SWK_DTL) getDetailPanel().tbl.getRowValueAt(row, TSlipDetailPanel.SC.bean);
			dispatch(intHead);
		}

		this.controllButtons();
	}

	/**
	 * ?????????????????????????
	 * 
	 * @param detail ??????
	 */
	@Override
	protected void dispatch(SWK_DTL detail) {

		// Recorded before the null check, so dispatchDetail becomes null when the selection is
		// cleared.
		dispatchDetail = detail;

		// Clearing first re-enables every control, so locks set for a previous erasing row do not
		// carry over to this one.
		this.clearInput();

		if (detail == null) {
			return;
		}

		// ???ban???
		setCurrecy(detail.getCurrency());

		// This block runs after setCurrecy, so its setEditable(false) on the rate overrides the
		// editability setCurrecy chose. Rows that are AP erasing also lock both amount fields.
		if (detail.isErasing()) {
			getDetailPanel().ctrlVessel.setEnabled(false);
			getDetailPanel().ctrlVoyage.setEditable(false);
			getDetailPanel().ctrlPort.setEditable(false);
			panel.btnRowCopy.setEnabled(false);
			panel.ctrlRate.setEditable(false);

			// ?????????????????
			if (detail.isAPErasing()) {
				getDetailPanel().ctrlInputAmount.setEditable(false);
				getDetailPanel().ctrlKeyAmount.setEditable(false);
			}
		}

		// portControl????
		getDetailPanel().ctrlVessel.setEntity(peCtrl.getVesselEntity(detail));
		getDetailPanel().ctrlVoyage.setEntity(peCtrl.getVoyageEntity(detail));
		getDetailPanel().ctrlPort.setEntity(peCtrl.getPortEntity(detail));

		// ???????????
		panel.ctrlOccurDate.setValue(detail.getHAS_DATE());

		panel.ctrlRemark.setCode(detail.getSWK_GYO_TEK_CODE());
		panel.ctrlRemark.setNames(detail.getSWK_GYO_TEK());
		// ?o?????t?H?[??
		panel.ctrlCurrency.setEntity(detail.getCurrency());
		// setCurrecy has already set the input decimal places and a default rate. The stored rate
		// and key amount set below overwrite those defaults.
		panel.ctrlInputAmount.setNumberValue(detail.getSWK_IN_KIN());

		// ?????????????C????
		panel.ctrlRate.setNumberValue(detail.getSWK_CUR_RATE());

		// ?L?[?i????????j?R?[????
		panel.ctrlKeyAmount.setNumberValue(detail.getSWK_KIN());
	}

	/**
	 * @return panel
	 */
	protected PE0010SlipDetailPanel getDetailPanel() {
		// panel must be a PE0010SlipDetailPanel; any other panel type throws ClassCastException.
		return (PE0010SlipDetailPanel) panel;
	}

	/**
	 * 明細追加用の初期化メソッド
	 */
	public void clearInputForItem() {
		// ????????? ?f?[?g???C???[?J?[???
		panel.ctrlOccurDate.setValue(baseDate);

		// Unlike clearInput, this also clears both totals and unlocks the key amount. It does not
		// call changedCurrency or re-enable the vessel control.
		getDetailPanel().ctrlVessel.clear();
		getDetailPanel().ctrlVoyage.clear();
		getDetailPanel().ctrlPort.clear();
		panel.ctrlRemark.clear();
		panel.ctrlRemark.setEditable(true);
		panel.ctrlInputAmount.clear();
		panel.ctrlKeyAmount.clear();
		panel.ctrlKeyAmount.setEditable(true);
		panel.ctrlDrTotal.clear();
		panel.ctrlCrTotal.clear();
	}

	/**
	 * ????????
	 */
	@Override
	protected void addViewEvent() {
		panel.btnRowNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doNew();
			}
		});

		panel.btnRowCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doCopy();
			}
		});

		panel.btnRowDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doDelete();
			}
		});

		panel.btnRowEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doEntry();
			}
		});

		panel.btnRowTop.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doMoveTop();
			}
		});

		panel.btnRowUp.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doMoveUp();
			}
		});

		panel.btnRowDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doMoveDown();
			}
		});

		panel.btnRowUnder.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doMoveUnder();
			}
		});

		// ?s????????????
		panel.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Skipping adjusting events makes selectedJornal run once per finished selection
				// change instead of once per intermediate step.
				if (e.getValueIsAdjusting()) {
					return;
				}

				selectedJornal();
			}
		});

		panel.tbl.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Focusing a non-empty table with no selection selects row 0, and the selection
				// listener then dispatches that row into the fields.
				if ((panel.tbl.getRowCount() != 0) && (panel.tbl.getSelectedRow() < 0)) {
					panel.tbl.setRowSelection(0);
				}
			}
		});

		// ?d???????t???????C??lCheck
		panel.ctrlOccurDate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent c) {
				// changedOccurDate runs only when the value really changed. The verifier always
				// returns true, so focus is never held in the field.
				if (!panel.ctrlOccurDate.isValueChanged2()) {
					return true;
				}

				changedOccurDate();

				return true;
			}
		});

		// ?o?????t?H?[????
		panel.ctrlCurrency.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {
				// A false result from the currency lookup leaves the dependent fields as they are.
				if (!result) {
					return;
				}

				changedCurrency();// ?t?H?[???X
			}
		});

		// ????????????
		panel.ctrlRate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent c) {
				if (!panel.ctrlRate.isValueChanged2()) {
					return true;
				}

				changedRate();

				return true;
			}
		});

		// ???z
		panel.ctrlInputAmount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent c) {
				if (!panel.ctrlInputAmount.isValueChanged2()) {
					return true;
				}

				changedInputAmount();

				return true;
			}
		});

		panel.tbl.setAdapter(new TTableAdapter() {

			@Override
			public boolean isCellEditable(int row, int colIndex) {
				// No cell is editable in place; edits go through the fields below the table and
				// doEntry.
				return false;
			}
		});

	}

	/**
	 * ?O??????????
	 * 
	 * @param currency ?O????
	 */
	protected void setCurrecy(Currency currency) {
		panel.ctrlCurrency.setEntity(currency);

		// With no currency, the rate and key amount are cleared and locked, and the input decimal
		// places are left as they were.
		if (currency == null) {
			panel.ctrlRate.clear();
			panel.ctrlRate.setEditable(false);

			panel.ctrlKeyAmount.clear();
			panel.ctrlKeyAmount.setEditable(false);// ????

			return;
		}

		String currencyCode = currency.getCode();

		// ??????????????????
		boolean isKey = keyCurrency.getCode().equals(currencyCode);

		// For the key currency the rate is fixed at 1 and locked. For any other currency it is
		// cleared for entry. changedRate then runs on the new rate.
		panel.ctrlRate.setEditable(!isKey);
		panel.ctrlRate.setNumberValue(isKey ? BigDecimal.ONE : null);

		changedRate();// ????

		// The key amount can be edited only for a foreign currency; for the key currency it is
		// locked.
		panel.ctrlKeyAmount.setEditable(!isKey);// ????

		int digit = currency.getDecimalPoint();

		panel.ctrlInputAmount.setDecimalPoint(digit);

	}

	/**
	 * ?|?[?g?R???????Z?b?g
	 * 
	 * @param bean ?|?[?g?R?????
	 */
	public void setPortControl(PortControl bean) {
		// Must be called before rows are loaded or dispatched.
		this.peCtrl = bean;
	}

	/**
	 * ?O??????????X
	 */
	protected void changedInputAmount() {
		BigDecimal inAmount = panel.ctrlInputAmount.getBigDecimal();

		// Overwrites any key amount typed by hand with the converted value.
		panel.ctrlKeyAmount.setNumber(convertKeyAmount(inAmount));
	}

	/**
	 * ??????????????
	 * 
	 * @param amount ???z
	 * @return ????
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount) {
		// A null or zero amount gives ZERO without reading the rate or currency, so an empty
		// amount converts even when no rate is entered.
		if (DecimalUtil.isNullOrZero(amount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal rate = panel.ctrlRate.getBigDecimal();
		Currency currency = panel.ctrlCurrency.getEntity();

		return convertKeyAmount(amount, currency, rate);
	}

	/**
	 * ???????????
	 * 
	 * @param amount ?O??????
	 * @param currency ????
	 * @param rate ????
	 * @return ????
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount, Currency currency, BigDecimal rate) {

		if (DecimalUtil.isNullOrZero(amount)) {
			return BigDecimal.ZERO;
		}

		// The rounding setting comes from the company account config and the conversion type from
		// conf. The result is rounded to the key currency's decimal places and scaled by the
		// currency's rate power. calculator does the arithmetic. currency must not be null here.
		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
		param.setConvertType(conf.getConvertType());
		param.setDigit(keyCurrency.getDecimalPoint());// ???????
		param.setForeignAmount(amount);
		param.setRate(rate);
		param.setRatePow(currency.getRatePow());

		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * ????????
	 */
	@Override
	public void summary() {
		// ?o????????????

		Currency currency = panel.ctrlCurrency.getEntity();

		// dTotal sums the foreign amounts read back from the table column, and cTotal sums each
		// bean's SWK_KIN.
		BigDecimal dTotal = BigDecimal.ZERO;
		BigDecimal cTotal = BigDecimal.ZERO;

		for (int i = 0; i < panel.tbl.getRowCount(); i++) {
			SWK_DTL bean = (SWK_DTL) panel.tbl.getModelValueAt(i, PE0010SlipDetailPanel.SC.bean);

			BigDecimal innerMount = panel.tbl.getModelDecimalValueAt(i, PE0010SlipDetailPanel.SC.prepaidCurrencyAmount);

			dTotal = dTotal.add(innerMount);
			cTotal = cTotal.add(bean.getSWK_KIN());
		}

		panel.ctrlDrTotal.setNumberValue(dTotal);
		panel.ctrlCrTotal.setNumberValue(cTotal);
		// Only the foreign total takes the current currency's decimal places; it keeps its old
		// setting when no currency is selected.
		if (currency != null) {
			panel.ctrlDrTotal.setDecimalPoint(currency.getDecimalPoint());
		}

		// The difference is the outer detail's SWK_KIN (null counts as 0) minus the key total. For
		// an outer amount of 1000 and rows of 300 and 500, it shows 200.
		if (outerDetail != null) {
			panel.ctrlDiff.setNumber(DecimalUtil.avoidNull(outerDetail.getSWK_KIN()).subtract(cTotal));
		}
	}

	/**
	 * ?????????
	 * 
	 * @param baseDate ?????
	 */
	@Override
	public void setBaseDate(Date baseDate) {

		// ?e?????
		super.baseDate = baseDate;

		// ?e?q??????????????????????b???_
		getDetailPanel().ctrlRemark.getSearchCondition().setValidTerm(baseDate);
		// Lookups in the remark, vessel, voyage and port fields are limited to entries valid on
		// the base date. Changing it does not update the occur date field.
		getDetailPanel().ctrlVessel.getSearchCondition().setValidTerm(baseDate);
		getDetailPanel().ctrlVoyage.getSearchCondition().setValidTerm(baseDate);
		getDetailPanel().ctrlPort.getSearchCondition().setValidTerm(baseDate);
	}

	/**
	 * ???????????????
	 * 
	 * @param bean ??d???????????????
	 */
	@Override
	public void setEntityList(List<SWK_DTL> bean) {

		// Rebuilds the table from the list; a null list throws NullPointerException in the loop.
		this.panel.tbl.removeRow();

		for (SWK_DTL intHead : bean) {

			List<Object> row = getRow(intHead);

			this.panel.tbl.addRow(row);
		}

		// ???????????
		this.panel.tbl.getHorizontalScrollBar().setValue(0);
		// Scrolls back to the top-left so the first rows are visible after a reload.
		this.panel.tbl.getVerticalScrollBar().setValue(0);

		this.clearInput();

		// The buttons are updated after the fields are cleared, and then the totals are recomputed
		// for the new rows.
		controllButtons();

		summary();

	}

	/*
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl#doEntry()
	 */
	@Override
	protected void doEntry() {

		super.doEntry();// ?e????

		// The totals are recomputed after the base class has added or updated the row.
		summary();
	}

	/*
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl#doCopy()
	 */
	@Override
	protected void doCopy() {

		super.doCopy();// ?e????

		summary();
	}

	/*
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl#doNew()
	 */
	@Override
	protected void doNew() {

		super.doNew();// ?e????

		// A new row changes no amounts, so there is no summary here; focus goes straight to the
		// occur date.
		panel.ctrlOccurDate.requestTextFocus();
	}

	/*
	 * (non-Javadoc)
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl#doDelete()
	 */
	@Override
	protected void doDelete() {

		super.doDelete();// ?e????

		summary();
	}

	/**
	 * ???????
	 */
	@Override
	public void init() {

		// ???????R?[??
		dispatchDetail = null;
		// Clearing these means no row counts as being edited and no slip number is bound.
		slipNo = null;

		// ????????
		panel.tbl.removeRow();

		this.controllButtons();

		this.clearInput();

		// ????????????
		panel.ctrlOccurDate.setValue(this.baseDate);

		// ?????
		panel.ctrlDrTotal.setNumber(0);
		panel.ctrlCrTotal.setNumber(0);

		// Vessel, voyage and port lookups are scoped to the current company.
		getDetailPanel().ctrlVessel.setCompanyCode(getCompany().getCode());
		getDetailPanel().ctrlVoyage.setCompanyCode(getCompany().getCode());
		getDetailPanel().ctrlPort.setCompanyCode(getCompany().getCode());

	}

	/**
	 * ?e???????????????????????????????
	 * 
	 * @param currency ?O????
	 */
	@Override
	public void setCurrency(Currency currency) {

		// Does nothing when the currency is null or has the same code as the current one, so rows
		// are recomputed only when the currency really changes.
		if ((currency == null) || currency.getCode().equals(panel.ctrlCurrency.getCode())) {
			return;// ??????????????????????
		}

		panel.ctrlCurrency.setEntity(currency);

		changedCurrency();// ???X

		// Runs after changedCurrency, so every row is rewritten with the currency now held by the
		// field.
		reflectDetailCurrency();
	}

	/**
	 * ???????????????
	 */
	protected void reflectDetailCurrency() {
		Currency currency = panel.ctrlCurrency.getEntity();

		if (currency == null) {
			return;
		}

		// For each row, the bean and its table cells are updated together: currency code,
		// currency, a rate fetched for that row's HAS_DATE, and a key amount recomputed from the
		// unchanged foreign amount. Rows with different dates can get different rates.
		for (int i = 0; i < panel.tbl.getRowCount(); i++) {

			SWK_DTL dtl = (SWK_DTL) panel.tbl.getModelValueAt(i, PE0010SlipDetailPanel.SC.bean);

			// ?O????
			dtl.setSWK_CUR_CODE(currency.getCode());
			panel.tbl.setModelValueAt(dtl.getSWK_CUR_CODE(), i, PE0010SlipDetailPanel.SC.prepaidCurrency);

			// ?O??????????
			dtl.setCurrency(currency);

			// The foreign amount keeps its value and is only reformatted to the new currency's
			// decimal places.
			panel.tbl.setModelValueAt(NumberFormatUtil.zeroToEmptyFormat(dtl.getSWK_IN_KIN(), dtl.getCurrency()
				.getDecimalPoint()), i, PE0010SlipDetailPanel.SC.prepaidCurrencyAmount);

			// ????
			dtl.setSWK_CUR_RATE(getCurrencyRate(currency, dtl.getHAS_DATE()));

			panel.tbl.setModelValueAt(NumberFormatUtil.formatNumber(dtl.getSWK_CUR_RATE(), 4), i,
				PE0010SlipDetailPanel.SC.prepaymentRate);

			// ????
			dtl.setSWK_KIN(convertKeyAmount(dtl.getSWK_IN_KIN(), currency, dtl.getSWK_CUR_RATE()));

			// zeroToEmptyFormat is used for the amounts, while the rate column uses formatNumber
			// with 4 places.
			panel.tbl.setModelValueAt(
				NumberFormatUtil.zeroToEmptyFormat(dtl.getSWK_KIN(), this.keyDigit),
				i,
				PE0010SlipDetailPanel.SC.prepaymentConvertAmount);
		}

	}

	/**
	 * ??????
	 * 
	 * @param currency ?O????
	 * @param ymd ??????
	 * @return ????
	 */
	protected BigDecimal getCurrencyRate(Currency currency, Date ymd) {
		try {
			// The key currency always has rate 1, without a request.
			if (currency.getCode().equals(keyCurrency.getCode())) {
				return BigDecimal.ONE;
			}

			// Asks RateManager for the settlement rate while closing, otherwise for the normal
			// rate, for the given currency and date.
			return (BigDecimal) request(RateManager.class, (isClosing ? "getSettlementRate" : "getRate"), currency, ymd);

		} catch (TException e) {
			// On TException the error goes to errorHandler and the caller receives null.
			errorHandler(e);
			return null;
		}
	}

}
