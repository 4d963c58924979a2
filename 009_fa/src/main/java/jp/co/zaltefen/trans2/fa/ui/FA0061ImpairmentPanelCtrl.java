/*
 * Runs an impairment screen for fixed assets: it finds assets in the selected book, either one
 * asset number or one asset group, checks that they can be impaired, shows one table row per
 * asset, and sends the rows to FaManager to register, modify or cancel the impairment. A search
 * puts the controller in NEW mode and the modify dialog puts it in MODIFY mode. That mode decides
 * how the rows and the header totals are built and which server call the execute button makes.
 * setDataList creates a component for each computed cell of each row. allocateValue writes into
 * those components and getParamater reads them back, so the amounts sent come from the components
 * and not from the table strings. The usual order is search or modify, then setFaValue, then edits
 * to the value field (ctrlValue_Verify calls allocateValue), then execute or delete.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetNoImpairmentRefDialog;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FractionMethod;
import jp.co.zaltefen.trans2.fa.ui.FA0061ImpairmentPanel.SC;

/**
 * Controller of the impairment panel
 */
public class FA0061ImpairmentPanelCtrl extends FACtrl {

	/** Main panel */
	protected FA0061ImpairmentPanel panel;

	/** Asset reference dialog for modification */
	protected TFaAssetNoImpairmentRefDialog dialog;

	/** Edit mode */
	public static enum Mode {
		/** New registration */
		NEW,
		/** Modification */
		MODIFY
	}

	/** Current edit mode */
	protected Mode mode;

	/**
	 * Constructor
	 */
	public FA0061ImpairmentPanelCtrl() {
		// The panel must exist before initializeMainPanel runs, because that method clears and
		// configures the panel's fields.
		panel = createPanel();
		initializeMainPanel();
	}

	/**
	 * Subclasses can override this to supply another panel. The panel is given this controller.
	 */
	protected FA0061ImpairmentPanel createPanel() {
		return new FA0061ImpairmentPanel(this);
	}

	/**
	 * Returns the panel
	 * 
	 * @return Panel
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Initializes the main panel
	 */
	protected void initializeMainPanel() {
		// Any exception goes to errorHandler, so a failure partway through leaves the later setup
		// steps undone.
		try {
			panel.assetNoField.clear();
			panel.ctrlAssetGrp.clear();
			panel.ctrlCost.clear();
			panel.ctrlNowAmount.clear();
			panel.ctrlValue.clear();
			panel.ctrlGensonAmount.clear();

			// empty table
			JCVectorDataSource ds = new JCVectorDataSource();
			// With zero rows, the radio handlers and dtDenDate_Verify see an empty table and skip
			// their confirmation prompts.
			Vector cells = new Vector();
			ds.setNumColumns(FA0011AcquisitionPanel.SC.values().length);
			ds.setNumRows(cells.size());
			ds.setCells(cells);
			panel.ssAsset.setDataSource(ds);

			// Delete and execute stay disabled until a search or the modify dialog loads rows.
			setMainButtonEnabled(false);

			panel.dtDenDate.setValue(getFaCurrentDate());

			if (faControll.isAssetGroupUse()) {
				panel.rdoGroup.setSelected(true);
				// The table is empty here, so rdoGroup_Click asks for no confirmation and just
				// makes the group field editable.
				rdoGroup_Click();
			} else {
				// asset groups not used: only single asset selection
				panel.ctrlAssetGrp.setVisible(false);
				panel.rdoGroup.setVisible(false);
				panel.rdoOne.setSelected(true);
				rdoOne_Click();
			}

			// These three totals are derived from the loaded assets, so only ctrlValue is typed by
			// the user.
			panel.ctrlCost.setEditable(false);
			panel.ctrlNowAmount.setEditable(false);
			panel.ctrlGensonAmount.setEditable(false);

			// decimal digits of the key currency
			int keyCurrencyDegit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

			// Each amount field allows 17 characters and shows as many decimals as the key
			// currency has. For example, a currency with 0 decimals shows whole numbers.
			panel.ctrlCost.setMaxLength(17);
			panel.ctrlCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

			panel.ctrlNowAmount.setMaxLength(17);
			panel.ctrlNowAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

			panel.ctrlValue.setMaxLength(17);
			panel.ctrlValue.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

			panel.ctrlGensonAmount.setMaxLength(17);
			panel.ctrlGensonAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrencyDegit));

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Search button
	 */
	public void btnSearch_Click() {

		// The checks run in a fixed order. Each one shows its own message and returns false at its
		// first failure, and the first failure stops the search.
		try {
			if (!isInputRightWhenSearch()) {
				return;
			}

			// The mode must be NEW before getConvertedToVectorData and setFaValue run, because
			// both branch on it.
			mode = Mode.NEW;

			setMainButtonEnabled(false);

			// The table is emptied first, so a failed or rejected search leaves no stale rows
			// behind.
			setDataList(new Vector());

			FaSearchConditon condition = getSearchCondition();

			List<Fa> list = getFa(condition);

			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			// Despite its name, this returns true only when every asset's book allows impairment.
			if (!isExistNonImparireBook(list)) {
				return;
			}

			// Returns true only when no asset has a trade dated after the transaction date.
			if (!isExistOtherTransaction(list, panel.dtDenDate.getValue())) {
				return;
			}

			// Returns true only when no asset uses a depreciation method code that is excluded
			// there.
			if (!isExistImpossibleImpairmentDeprMethod(list)) {
				return;
			}

			setDataList(getConvertedToVectorData(list));

			// select the first row
			panel.ssAsset.setRowSelection(0, 0);
			panel.ssAsset.setCurrentCell(0, 0);

			// Runs after the rows are built, so the header totals follow the same book value rules
			// as the rows.
			setFaValue(list);

			// Only execute is enabled. Delete stays disabled, because a new registration has
			// nothing to cancel.
			panel.btnExecute.setEnabled(true);

			// The value field's verifier is what spreads the amount over the rows, so focus goes
			// there next.
			panel.ctrlValue.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Modify button: loads a registered impairment for modification
	 */
	public void btnModify_Click() {

		try {
			dialog = new TFaAssetNoImpairmentRefDialog(panel.getParentFrame(), true, faControll);

			dialog.setVisible(true);

			List<Fa> list = dialog.getSelectedFa();
			// The book number comes from the dialog's combo box. It is used both to look up each
			// asset's book and to set the panel's own combo box.
			int book_no = dialog.cmboBook.getSelectedBookNo();

			// If the dialog returns no selection, the panel is left as it was.
			if (list == null || list.isEmpty()) {
				return;
			}

			// Rows are loaded only when every selected asset's latest trade carries the same trade
			// number as the first asset's current trade in that book.
			if (isModifiable(list)) {

				// The first asset's current trade supplies the date and the brief for the whole
				// set.
				FaTradeDtl currentTrade = list.get(0).getFaBookByBookNo(book_no).getCurrentTrade();

				// The mode must be MODIFY before the rows are built, so that the registered
				// amounts and the trade before the impairment are used.
				mode = Mode.MODIFY;

				panel.dtDenDate.setValue(currentTrade.getTRANSACT_DATE());

				panel.cmboBook.setSelectedBookName(book_no);

				// One asset selects single mode. More than one selects group mode, using the first
				// asset's group. If rows from an earlier search are still loaded, the radio
				// handler may ask for confirmation and clear them first.
				if (list.size() == 1) {
					// single asset
					panel.rdoOne.setSelected(true);
					rdoOne_Click();
					panel.assetNoField.setAssetNo(list.get(0).getBase().getASSET_NO());
					panel.assetNoField.setAssetSubNo(list.get(0).getBase().getASSET_SUB_NO());

				} else {
					// asset group
					panel.rdoGroup.setSelected(true);
					rdoGroup_Click();
					panel.ctrlAssetGrp.setEntity(list.get(0).getBase().getAssetGroup());
				}

				panel.ctrlBrief.setCode(currentTrade.getTEK_CODE());
				panel.ctrlBrief.setNames(currentTrade.getTEK());

				setDataList(getConvertedToVectorData(list));

				// select the first row
				panel.ssAsset.setRowSelection(0, 0);
				panel.ssAsset.setCurrentCell(0, 0);

				setFaValue(list);

				// The header impairment is the adjusted book value minus the value amount. For
				// example, 1,000 − 600 = 400.
				panel.ctrlGensonAmount.setNumberValue(panel.ctrlNowAmount.getBigDecimalValue()
						.subtract(panel.ctrlValue.getBigDecimalValue()));

				// Both buttons are enabled so that a loaded impairment can be saved again or
				// cancelled.
				setMainButtonEnabled(true);

			} else {
				// isModifiable has already shown its message, so only the inputs are cleared here.
				initPanel();
				return;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Delete button: cancels the impairment
	 */
	public void btnDelete_Click() {
		// Only the brief is required, because deletion sends nothing else from the inputs. The
		// confirmation opens with NO focused.
		try {
			if (!isInputRightWhenDelete()) {
				return;
			}

			if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
				return;
			}

			List<Fa> faList = new ArrayList<Fa>();
			// Trade rows are rebuilt from the table. Each asset is then fetched again by company,
			// number, sub number and fiscal year, and the brief is copied onto that book's current
			// trade so the cancellation carries it.
			List<FaTradeDtl> list = getParamater();

			for (FaTradeDtl trade : list) {
				Fa fa = (Fa) request(FaManager.class, "getFa", trade.getKAI_CODE(), trade.getASSET_NO(), trade
						.getASSET_SUB_NO(), trade.getNENDO());

				fa.getFaBookByBookNo(trade.getBOOK_NO()).getCurrentTrade().setTEK_CODE(trade.getTEK_CODE());
				fa.getFaBookByBookNo(trade.getBOOK_NO()).getCurrentTrade().setTEK(trade.getTEK());
				faList.add(fa);

			}

			request(FaManager.class, "cancelImpaireFa", faList);

			showMessage(panel.getParentFrame(), "I00013");

			// After a successful call the screen resets to its starting state.
			initializeMainPanel();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Execute button: registers or modifies the impairment
	 */
	public void btnExecute_Click() {

		// The steps are validate, confirm, then build one trade per table row from the row
		// components.
		try {
			if (!isInputRightWhenExecute()) {
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			List<FaTradeDtl> faTradeList = getParamater();

			// Any mode other than NEW, including a mode that was never set, takes the modification
			// call.
			if (Mode.NEW == mode) {
				request(FaManager.class, "impaireFaTrade", faTradeList);
			} else {
				request(FaManager.class, "modifyImpaireFaTrade", faTradeList);
			}

			showMessage(panel.getParentFrame(), "I00013");

			initializeMainPanel();

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Verifies the transaction date
	 * 
	 * @return true if valid
	 */
	public boolean dtDenDate_Verify() {
		// An empty date skips the fiscal year check and the upper date limit.
		// isInputRightWhenSearch rejects an empty date later.
		if (!Util.isNullOrEmpty(panel.dtDenDate.getValue())) {
			// the date must be in the current fiscal year
			int Nendo = getCompany().getFiscalPeriod().getFiscalYear(panel.dtDenDate.getValue());
			// The date's fiscal year must equal the fiscal year the fixed asset control is working
			// in.
			if (faControll.getFISCALYEAR() != Nendo) {
				showMessage(panel, "I00097", "C10589");
				panel.dtDenDate.requestTextFocus();
				return false;
			}

			// the date must not be after the current FA date
			if (getFaCurrentDate().compareTo(panel.dtDenDate.getValue()) < 0) {
				showMessage(panel, "I00098", "C10589");
				panel.dtDenDate.requestTextFocus();
				return false;
			}

		}
		// a changed date clears loaded rows after confirmation
		TableDataModel model = panel.ssAsset.getDataSource();
		int rowNo = model.getNumRows();
		if (panel.dtDenDate.getCalendar().isValueChanged()) {
			if (rowNo == 0) {
				return true;
			} else {
				if (showConfirmMessage(panel.getParentFrame(), "Q00056")) {
					initPanel();
				} else {
					panel.dtDenDate.requestTextFocus();
					return false;
				}

			}
		}
		return true;
	}

	/**
	 * Asset group radio button
	 */
	public void rdoGroup_Click() {
		try {
			TableDataModel model = panel.ssAsset.getDataSource();
			int rowNo = model.getNumRows();
			// Confirmation is needed only when rows are loaded and the asset number button is
			// enabled, meaning the rows came from single asset mode.
			if (rowNo == 0 || panel.assetNoField.button.isEnabled() == false) {
				// nothing loaded for a single asset: no confirmation needed
			} else {
				if (showConfirmMessage(panel.getParentFrame(), "Q00056")) {
					initPanel();
				} else {
					// If the user refuses, the selection goes back to single asset mode and the
					// loaded rows are kept.
					panel.rdoOne.setSelected(true);
					rdoOne_Click();
					return;
				}

			}

			// Clearing the asset number matters, because getSearchCondition sends both the asset
			// number and the group code.
			panel.ctrlAssetGrp.setEditable(true);
			panel.assetNoField.setEditable(false);
			panel.assetNoField.setAssetNo(null);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Single asset radio button
	 */
	public void rdoOne_Click() {

		try {
			TableDataModel model = panel.ssAsset.getDataSource();
			int rowNo = model.getNumRows();
			// This mirrors rdoGroup_Click. Confirmation is needed only when rows are loaded and
			// the group picker button is enabled.
			if (rowNo == 0 || panel.ctrlAssetGrp.btn.isEnabled() == false) {
				// nothing loaded for an asset group: no confirmation needed
			} else {
				if (showConfirmMessage(panel.getParentFrame(), "Q00056")) {
					initPanel();
				} else {
					panel.rdoGroup.setSelected(true);
					rdoGroup_Click();
					return;
				}

			}
			panel.ctrlAssetGrp.setEditable(false);
			// Clears the group code so the next search does not also filter by a stale group.
			panel.ctrlAssetGrp.clear();
			panel.assetNoField.setEditable(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Verifies the value amount and reallocates it over the rows
	 * 
	 * @return true if valid
	 */
	public boolean ctrlValue_Verify() {

		// Works only when rows are loaded. An empty value counts as zero. Exceptions are reported
		// and the input is rejected.
		try {
			TableDataModel model = panel.ssAsset.getDataSource();
			int rowNo = model.getNumRows();

			if (rowNo != 0) {

				BigDecimal value = BigDecimal.ZERO;
				if (panel.ctrlValue.getBigDecimalValue() != null) {
					value = panel.ctrlValue.getBigDecimalValue();
				}

				// For example, a current amount of 1,000 and a value of 600 give an impairment of
				// 400.
				panel.ctrlGensonAmount.setNumberValue(panel.ctrlNowAmount.getBigDecimalValue().subtract(value));

				// The header amounts must be final before allocation, because allocateValue reads
				// both of them.
				allocateValue();
			}

		} catch (Exception e) {
			errorHandler(panel, e);
			return false;
		}

		return true;
	}

	/**
	 * Clears the input
	 */
	protected void initPanel() {

		// The date, the book and the radio selection are kept, and mode is left unchanged. Only
		// the amounts, the brief and the rows are cleared.
		panel.ctrlAssetGrp.clear();
		panel.assetNoField.setAssetNo(null);
		panel.ctrlCost.setNumberValue(BigDecimal.ZERO);
		panel.ctrlNowAmount.setNumberValue(BigDecimal.ZERO);
		panel.ctrlValue.setNumberValue(BigDecimal.ZERO);
		panel.ctrlGensonAmount.setNumberValue(BigDecimal.ZERO);
		panel.ctrlBrief.clear();

		setMainButtonEnabled(false);

		setDataList(new Vector());

	}

	/**
	 * Allocates the value amount and impairment amount over the rows in proportion to the current amount, and
	 * recalculates the dependent columns
	 * 
	 * @throws Exception
	 */
	protected void allocateValue() throws Exception {

		// Spreads the header value and impairment amounts over the rows in proportion to each
		// row's current amount. Each share is rounded half up to the key currency's decimals, and
		// the last row takes whatever is left, so the rows add up exactly to the header. For
		// example, a value of 1,000 with rows of 300 and 600 (total 900) and 0 decimals gives
		// 1000×300/900 = 333.33, rounded to 333, and the last row gets 667.
		TableDataModel model = panel.ssAsset.getDataSource();

		int digit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		// The total stays fixed for the share formula, while the remaining copy is reduced row by
		// row for the last row.
		BigDecimal totalValueAmount = DecimalUtil.avoidNull(panel.ctrlValue.getBigDecimalValue());
		BigDecimal remainValueAmount = DecimalUtil.avoidNull(panel.ctrlValue.getBigDecimalValue());

		BigDecimal totalNowAmount = DecimalUtil.avoidNull(panel.ctrlNowAmount.getBigDecimalValue());

		BigDecimal totalGensonAmount = DecimalUtil.avoidNull(panel.ctrlGensonAmount.getBigDecimalValue());

		BigDecimal remainGensonAmount = DecimalUtil.avoidNull(panel.ctrlGensonAmount.getBigDecimalValue());

		// The transaction date's fiscal year and month feed the rate calculation for every row.
		int nendo = getCompany().getFiscalPeriod().getFiscalYear(panel.dtDenDate.getValue());

		int tukido = getCompany().getFiscalPeriod().getFiscalMonth(panel.dtDenDate.getValue());

		for (int i = 0; i < model.getNumRows(); i++) {
			BigDecimal valueAmount = BigDecimal.ZERO;
			BigDecimal gensonAmount = BigDecimal.ZERO;
			BigDecimal nowAmount = DecimalUtil.toBigDecimal((String) model.getTableDataItem(i, SC.nowAmount.ordinal()));

			// When the total current amount is zero, the rows before the last get zero and the
			// last row receives the whole amount.
			if (totalNowAmount.compareTo(BigDecimal.ZERO) != 0) {
				valueAmount = totalValueAmount.multiply(nowAmount).divide(totalNowAmount, digit, BigDecimal.ROUND_HALF_UP);

			}

			if (totalNowAmount.compareTo(BigDecimal.ZERO) != 0) {
				gensonAmount = totalGensonAmount.multiply(nowAmount).divide(totalNowAmount, digit,
						BigDecimal.ROUND_HALF_UP);
			}

			// the last row takes the remainder
			if (i == model.getNumRows() - 1) {
				valueAmount = remainValueAmount;
				gensonAmount = remainGensonAmount;
			}

			((TNumericField) panel.ssAsset.getComponent(i, SC.valueAmount.ordinal())).setNumber(valueAmount);

			((TNumericField) panel.ssAsset.getComponent(i, SC.gensonAmount.ordinal())).setNumber(gensonAmount);

			remainValueAmount = remainValueAmount.subtract(valueAmount);

			remainGensonAmount = remainGensonAmount.subtract(gensonAmount);

			// The method code and the acquisition date come from hidden columns filled by
			// getConvertedToVectorData.
			int deprMethod = Integer.parseInt((String) model.getTableDataItem(i, SC.deprMethodInt.ordinal()));

			Date acqDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, SC.acqDate.ordinal()));

			BigDecimal salvageAmountAfter = BigDecimal.ZERO;

			// salvage amount after impairment for assets acquired before the law date
			if (FaConst.LAW_DATE_20070401.compareTo(acqDate) > 0) {
				if (1 == deprMethod || 3 == deprMethod) {
					BigDecimal acqCost = DecimalUtil.toBigDecimal((String) model.getTableDataItem(i, SC.acqCost
							.ordinal()));

					salvageAmountAfter = getSalvageAmountAfter(acqCost, valueAmount, digit);
					((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal()))
							.setNumber(salvageAmountAfter);

				}

			}

			// depreciation rate after impairment
			{
				BigDecimal estimatedLife = new BigDecimal((String) model.getTableDataItem(i, SC.estimatedLife.ordinal()));

				int acqNendo = getCompany().getFiscalPeriod().getFiscalYear(acqDate);

				// A rate getter is requested from the factory class for every row.
				DeprRateGetter depr = (DeprRateGetter) request(createDepreciationMethodFactory(), "createDeprRateGetter");

				// The rate after impairment depends on the row's value amount and salvage. A null
				// rate leaves the cell blank, and otherwise it shows as a percentage with one
				// decimal, for example 0.125 shows as 12.5%.
				BigDecimal rate = depr.getAfterImpairmentRate(deprMethod, acqDate, estimatedLife, nendo, tukido,
						acqNendo, valueAmount, salvageAmountAfter);

				if (rate == null) {
					((TTextField) panel.ssAsset.getComponent(i, SC.deprRateAfter.ordinal())).setValue("");
				} else {

					((TTextField) panel.ssAsset.getComponent(i, SC.deprRateAfter.ordinal())).setValue(NumberFormatUtil
							.formatNumber(rate.multiply(new BigDecimal("100")), 1)
							+ "%");
				}

			}

			// impairment part of the reduction entry
			{
				BigDecimal acqCost = DecimalUtil.toBigDecimal((String) model.getTableDataItem(i, SC.acqCost.ordinal()));

				BigDecimal assyuku = DecimalUtil.toBigDecimal((String) model.getTableDataItem(i, SC.assyukuValue
						.ordinal()));

				BigDecimal gensonAssyuku = BigDecimal.ZERO;

				// Only rows with reduction method "2" get an impairment share: the row's
				// impairment × reduction value / acquisition cost, rounded half up and capped at
				// the recorded reserve. For example, 400×200/1,000 = 80, capped to 50 when the
				// reserve is 50. Other rows get null, which getParamater sends as it is.
				if (((String) model.getTableDataItem(i, SC.assyukuMethod.ordinal())).equals(Integer.toString(2))) {

					gensonAssyuku = gensonAmount.multiply(assyuku).divide(acqCost, digit, BigDecimal.ROUND_HALF_UP);

					BigDecimal keijouAssyuku = DecimalUtil.toBigDecimal((String) model.getTableDataItem(i, SC.assyukuResv
							.ordinal()));

					// limited to the recorded reserve
					if (gensonAssyuku.compareTo(keijouAssyuku) > 0) {
						gensonAssyuku = keijouAssyuku;
					}

					((TNumericField) panel.ssAsset.getComponent(i, SC.gensonAssyuku.ordinal())).setNumber(gensonAssyuku);

				} else {
					((TNumericField) panel.ssAsset.getComponent(i, SC.gensonAssyuku.ordinal())).setNumber(null);
				}
			}

		}

	}

	/**
	 * Salvage amount after impairment: the value amount below 5% of the cost, 5% below 10%, otherwise 10%
	 * 
	 * @param acqCost
	 * @param valueAmount
	 * @param digit
	 * @return salvage amount
	 */
	protected BigDecimal getSalvageAmountAfter(BigDecimal acqCost, BigDecimal valueAmount, int digit) {
		// Both limits are rounded to the given decimals before comparing. For example, a cost of
		// 1,000 with 0 decimals gives 10% = 100 and 5% = 50. A value of 30 returns 30, 70 returns
		// 50, and 150 returns 100. A value of exactly 50 returns 50, and exactly 100 returns 100.
		BigDecimal cont10Per = DecimalUtil.roundNum(acqCost.multiply(new BigDecimal("0.1")), digit);
		BigDecimal cont5Per = DecimalUtil.roundNum(acqCost.multiply(new BigDecimal("0.05")), digit);

		if (valueAmount.compareTo(cont5Per) < 0) {
			return valueAmount;
		}

		if (valueAmount.compareTo(cont10Per) < 0) {
			return cont5Per;
		}

		return cont10Per;

	}

	/**
	 * Enables the main buttons
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Delete and execute are always switched together.
		panel.btnDelete.setEnabled(bln);
		panel.btnExecute.setEnabled(bln);
	}

	/**
	 * Checks the search input
	 * 
	 * @return bln
	 */

	protected boolean isInputRightWhenSearch() {
		// The order is: date present, fiscal year, date limit, then the group code or the asset
		// number and sub number, depending on the radio. Focus moves to the first field that
		// fails.
		if (Util.isNullOrEmpty(panel.dtDenDate.getValue())) {
			showMessage(panel, "I00037", "C10589");
			panel.dtDenDate.requestTextFocus();
			return false;
		}

		// the date must be in the current fiscal year
		int Nendo = getCompany().getFiscalPeriod().getFiscalYear(panel.dtDenDate.getValue());
		if (faControll.getFISCALYEAR() != Nendo) {
			showMessage(panel, "I00097", "C10589");
			panel.dtDenDate.requestTextFocus();
			return false;
		}

		if (getFaCurrentDate().compareTo(panel.dtDenDate.getValue()) < 0) {
			showMessage(panel, "I00098", "C10589");
			panel.dtDenDate.requestTextFocus();
			return false;
		}

		if (panel.rdoGroup.isSelected() && Util.isNullOrEmpty(panel.ctrlAssetGrp.getCode())) {
			showMessage(panel, "I00037", "C03923");
			panel.ctrlAssetGrp.requestTextFocus();
			return false;
		}

		if (panel.rdoOne.isSelected()) {
			if (Util.isNullOrEmpty(panel.assetNoField.getAssetNo())) {
				showMessage(panel, "I00037", "C01105");
				panel.assetNoField.assetNoField.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(panel.assetNoField.getAssetSubNo())) {
				showMessage(panel, "I00037", "C01105");
				panel.assetNoField.assetSubNoField.requestTextFocus();
				return false;
			}

		}

		return true;
	}

	/**
	 * Checks that impairment is used in the selected book for every asset
	 * 
	 * @param list
	 * @return bln
	 */
	protected boolean isExistNonImparireBook(List<Fa> list) {
		// The book master entry is looked up only for the message text. If no entry matches, an
		// empty FaBookMst is used.
		FaBookMst book = new FaBookMst();
		for (FaBookMst bean : panel.cmboBook.getController().getList()) {
			if (bean.getBOOK_NO() == panel.cmboBook.getSelectedBookNo()) {
				book = bean;
			}
		}

		for (Fa fa : list) {
			// Stops at the first asset whose book in the selected book number has GENSON_USE_KBN
			// 0.
			if (fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getGENSON_USE_KBN() == 0) {
				showMessage(panel, "I00216", fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO(), book
						.getBOOK_NO()
						+ ":" + book.getBOOK_NAME());
				panel.cmboBook.requestTextFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks that no asset has a transaction after the given date
	 * 
	 * @param list
	 * @param date
	 * @return bln
	 */
	protected boolean isExistOtherTransaction(List<Fa> list, Date date) {

		for (Fa fa : list) {

			// Compares against the latest trade across all books. A trade on the same date passes,
			// and only a later trade fails.
			if (date.compareTo(fa.getCurrentTradeFromAll().getTRANSACT_DATE()) < 0) {
				showMessage(panel, "I00217",
						new Object[] { fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO(),
								fa.getCurrentBook().getBookNo() + "_" + fa.getCurrentBook().getBookName(),
								DateUtil.toYMDString(fa.getCurrentTradeFromAll().getTRANSACT_DATE()),
								getWord(FaConst.getTradeName(fa.getCurrentTradeFromAll().getTRANSACT_KBN())) });
				panel.dtDenDate.requestTextFocus();
				return false;

			}

		}

		return true;
	}

	/**
	 * Checks that no asset uses a depreciation method that cannot be impaired
	 * 
	 * @param list
	 * @return bln
	 */
	protected boolean isExistImpossibleImpairmentDeprMethod(List<Fa> list) {
		int deprMethod;

		for (Fa fa : list) {

			// Looks at the method code of the current trade in the selected book. Codes 4, 5 and
			// 16 stop the search at the first asset that has one.
			deprMethod = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo()).getCurrentTrade().getDEPR_METHOD();

			if (4 == deprMethod || 5 == deprMethod || 16 == deprMethod) {
				showMessage(panel, "I00319", fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO(),
						getWord(DeprMethod.getDeprMethodName(deprMethod)));

				panel.dtDenDate.requestTextFocus();

				return false;
			}

		}

		return true;
	}

	/**
	 * Converts the assets to table rows
	 * 
	 * @param list
	 * @return Vector
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {
		// Each row is a Vector of strings built with add(index, value). Vector.add inserts at the
		// index and requires it to be no larger than the current size. The columns must therefore
		// be added in SC ordinal order with no gaps, or values shift or an index exception is
		// thrown.
		Vector<Vector> cells = new Vector<Vector>();

		int degit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		int nendo = getCompany().getFiscalPeriod().getFiscalYear(panel.dtDenDate.getValue());

		int tukido = getCompany().getFiscalPeriod().getFiscalMonth(panel.dtDenDate.getValue());

		for (int row = 0; row < list.size(); row++) {
			Fa fa = list.get(row);
			Vector<String> rowData = new Vector<String>();

			// In modify mode the combo box was already set from the dialog's book, so both modes
			// read the same book.
			FaBook fabook = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo());

			FaTradeDtl currentTrade = fabook.getCurrentTrade();

			// trade before the impairment, used in modify mode
			FaTradeDtl preTrade = null;

			int deprMethod = currentTrade.getDEPR_METHOD();

			// The trade before the impairment is fetched only in MODIFY mode. It supplies the
			// salvage and the rate as they were before the registered impairment.
			if (Mode.MODIFY == mode) {
				preTrade = fabook.getTradeBefore(currentTrade);
			}

			rowData.add(SC.assetUtitNo.ordinal(), fa.getBase().getASSET_NO() + "-" + fa.getBase().getASSET_SUB_NO());

			rowData.add(SC.assetName.ordinal(), fa.getBase().getASSET_NAME());

			rowData.add(SC.acqCost.ordinal(), NumberFormatUtil.formatNumber(fabook.getCurrentCost(), degit));

			if (Mode.NEW == mode) {

				BigDecimal boka = BigDecimal.ZERO;

				// Method code 15 uses a daily value: the previous month's book value less the
				// depreciation for the days already passed.
				if (deprMethod == 15) {
					// daily based book value
					boka = calcDailyBasedBV(fabook, fabook.getBokaAt(tukido - 1), tukido);
				} else {
					boka = fabook.getBokaAt(tukido);
				}

				rowData.add(SC.nowAmount.ordinal(), NumberFormatUtil.formatNumber(boka, degit));

				// The value and impairment cells start at "0" until allocateValue fills the
				// components.
				rowData.add(SC.valueAmount.ordinal(), "0");

				rowData.add(SC.gensonAmount.ordinal(), "0");

				rowData.add(SC.salvageAmount.ordinal(), NumberFormatUtil.formatNumber(DecimalUtil
						.avoidNull(currentTrade.getSALVAGE_AMOUNT()), degit));

			} else {

				// book value plus the registered impairment
				rowData.add(SC.nowAmount.ordinal(), NumberFormatUtil.formatNumber(fabook.getBokaAt(tukido).add(
						DecimalUtil.avoidNull(currentTrade.getINC_GENSON_COST())), degit));

				// These are written with toString rather than the number formatter, because
				// setDataList hands them straight to the numeric components.
				rowData.add(SC.valueAmount.ordinal(), DecimalUtil.avoidNull(currentTrade.getVALUE_AMOUNT())
						.toString());

				rowData.add(SC.gensonAmount.ordinal(), DecimalUtil.avoidNull(currentTrade.getINC_GENSON_COST())
						.toString());

				rowData.add(SC.salvageAmount.ordinal(), NumberFormatUtil.formatNumber(DecimalUtil
						.avoidNull(preTrade.getSALVAGE_AMOUNT()), degit));

			}

			rowData.add(SC.deprMethod.ordinal(), getWord(DeprMethod.getDeprMethodName(currentTrade.getDEPR_METHOD())));

			if (currentTrade.getESTIMATED_LIFE() == null) {
				rowData.add(SC.estimatedLife.ordinal(), "");
			} else {
				rowData.add(SC.estimatedLife.ordinal(), currentTrade.getESTIMATED_LIFE().toString());
			}

			// depreciation rate before impairment
			if (Mode.NEW == mode) {
				if (currentTrade.getDEPR_RATE() == null) {
					rowData.add(SC.deprRate.ordinal(), "");
				} else {
					rowData.add(SC.deprRate.ordinal(), NumberFormatUtil.formatNumber(currentTrade.getDEPR_RATE()
							.multiply(new BigDecimal("100")), 1)
							+ "%");
				}

			}
			else {
				if (preTrade.getDEPR_RATE() == null) {
					rowData.add(SC.deprRate.ordinal(), "");
				} else {
					rowData.add(SC.deprRate.ordinal(), NumberFormatUtil.formatNumber(preTrade.getDEPR_RATE().multiply(
							new BigDecimal("100")), 1)
							+ "%");
				}
			}

			// remaining estimated life after impairment
			if (currentTrade.getESTIMATED_LIFE() == null) {
				rowData.add(SC.estimatedLifeAfter.ordinal(), "");
			} else {
				// The acquisition fiscal year is needed only by the year based branch below.
				int acqNendo = getCompany().getFiscalPeriod().getFiscalYear(fa.getBase().getSYUTOKU_DATE());

				int remainEstimatedLife = currentTrade.getESTIMATED_LIFE().intValue();

				int monthCnt;
				int depr_METHOD = currentTrade.getDEPR_METHOD();

				// Method codes 5, 13 and 15 count the life in months: life − months from DEPR_DATE
				// to the transaction date − 1. Other codes count in fiscal years: life − (current
				// fiscal year − acquisition fiscal year). For example, a 5 year life acquired two
				// fiscal years earlier leaves 3.
				if (depr_METHOD == 5 || depr_METHOD == 13 || depr_METHOD == 15) {

					// life counted in months
					monthCnt = DateUtil.getMonthCount(currentTrade.getDEPR_DATE(), panel.dtDenDate.getValue());
					remainEstimatedLife = currentTrade.getESTIMATED_LIFE().intValue() - monthCnt - 1;

				} else {
					// life counted in fiscal years
					remainEstimatedLife = currentTrade.getESTIMATED_LIFE().intValue() - (nendo - acqNendo);
				}

				// at least 1
				if (remainEstimatedLife <= 0) {
					remainEstimatedLife = 1;
				}

				rowData.add(SC.estimatedLifeAfter.ordinal(), Integer.toString(remainEstimatedLife));
			}

			// A new row starts with a blank rate and a salvage of "0". A modified row shows the
			// current trade's rate, blank when it is null or zero, and its salvage. The salvage
			// must be a plain number string, because setDataList parses it with new BigDecimal.
			if (Mode.NEW == mode) {
				rowData.add(SC.deprRateAfter.ordinal(), "");
				rowData.add(SC.salvageAmountAfter.ordinal(), "0");
			} else {
				if (!DecimalUtil.isNullOrZero(currentTrade.getDEPR_RATE())) {
					rowData.add(SC.deprRateAfter.ordinal(), NumberFormatUtil.formatNumber(currentTrade.getDEPR_RATE()
							.multiply(new BigDecimal("100")), 1)
							+ "%");
				} else {
					rowData.add(SC.deprRateAfter.ordinal(), "");
				}
				rowData.add(SC.salvageAmountAfter.ordinal(), DecimalUtil.avoidNull(currentTrade.getSALVAGE_AMOUNT())
						.toString());
			}

			// The hidden key and calculation columns are read back by allocateValue,
			// nmSalvageAmountAfter_Verify and getParamater.
			rowData.add(SC.assetNo.ordinal(), fa.getBase().getASSET_NO());

			rowData.add(SC.assetSubNo.ordinal(), fa.getBase().getASSET_SUB_NO());

			rowData.add(SC.acqNendo.ordinal(), Integer.toString(getCompany().getFiscalPeriod().getFiscalYear(
					fa.getBase().getSYUTOKU_DATE())));

			rowData.add(SC.deprMethodInt.ordinal(), Integer.toString(currentTrade.getDEPR_METHOD()));

			rowData.add(SC.acqDate.ordinal(), DateUtil.toYMDString(fa.getBase().getSYUTOKU_DATE()));

			if (Mode.NEW == mode) {

				rowData.add(SC.assyukuValue.ordinal(), NumberFormatUtil.formatNumber(fabook.getCurrentAssyukuCost(),
						degit));

				// The reserve is filled only for reduction method 2, which is the only method
				// allocateValue uses it for.
				if (currentTrade.getASSYUKU_METHOD() == 2) {
					rowData.add(SC.assyukuResv.ordinal(), NumberFormatUtil.formatNumber(fabook.getAssyukuBokaAt(tukido),
							degit));
				} else {
					rowData.add(SC.assyukuResv.ordinal(), "");
				}

				// A new row has no impairment share of the reduction yet. A modified row shows the
				// registered DEC_ASSYUKU_BOKA_RESV.
				rowData.add(SC.gensonAssyuku.ordinal(), "");

				rowData.add(SC.assyukuMethod.ordinal(), Integer.toString(currentTrade.getASSYUKU_METHOD()));
			}

			else {
				rowData.add(SC.assyukuValue.ordinal(), NumberFormatUtil.formatNumber(fabook.getCurrentAssyukuCost(),
						degit));

				if (currentTrade.getASSYUKU_METHOD() == 2) {
					rowData.add(SC.assyukuResv.ordinal(), NumberFormatUtil.formatNumber(fabook.getAssyukuBokaAt(tukido),
							degit));
				} else {
					rowData.add(SC.assyukuResv.ordinal(), "");
				}

				rowData.add(SC.gensonAssyuku.ordinal(), NumberFormatUtil.formatNumber(fabook.getCurrentTrade()
						.getDEC_ASSYUKU_BOKA_RESV(), degit));

				rowData.add(SC.assyukuMethod.ordinal(), Integer.toString(currentTrade.getASSYUKU_METHOD()));

			}

			cells.add(row, rowData);
		}
		return cells;
	}

	/**
	 * Sets the rows to the table and creates the cell components
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector<Vector> cells) {

		// Replacing the data source drops the old rows. New components are then created for every
		// row of the computed columns, and those components become the source of truth for the
		// amounts read later.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssAsset.setDataSource(ds);

		int degit = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		for (int i = 0; i < cells.size(); i++) {

			// The value, impairment and rate cells are read-only. Only allocateValue and the rate
			// verifier change them.
			TNumericField nmValueAmount = new TNumericField();
			nmValueAmount.setOpaque(false);
			nmValueAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(degit));
			nmValueAmount.setEditable(false);
			nmValueAmount.setValue(cells.get(i).get(SC.valueAmount.ordinal()));
			panel.ssAsset.setComponent(i, SC.valueAmount.ordinal(), nmValueAmount);

			TNumericField gensonAmount = new TNumericField();
			gensonAmount.setOpaque(false);
			gensonAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(degit));
			gensonAmount.setEditable(false);
			gensonAmount.setValue(cells.get(i).get(SC.gensonAmount.ordinal()));
			panel.ssAsset.setComponent(i, SC.gensonAmount.ordinal(), gensonAmount);

			TTextField deprRateAfter = new TTextField();
			deprRateAfter.setOpaque(false);
			deprRateAfter.setEditable(false);
			deprRateAfter.setHorizontalAlignment(TTextField.RIGHT);
			deprRateAfter.setValue(cells.get(i).get(SC.deprRateAfter.ordinal()));
			panel.ssAsset.setComponent(i, SC.deprRateAfter.ordinal(), deprRateAfter);

			// the row number is kept in the name for the verifier
			TNumericField nmSalvageAmountAfter = new TNumericField();
			nmSalvageAmountAfter.setOpaque(false);
			nmSalvageAmountAfter.setNumericFormat(NumberFormatUtil.makeNumberFormat(degit));
			nmSalvageAmountAfter.setName(Integer.toString(i));

			nmSalvageAmountAfter.setNumber(new BigDecimal((String) cells.get(i)
					.get(SC.salvageAmountAfter.ordinal())));

			int deprMethod = Integer.parseInt((String) cells.get(i).get(SC.deprMethodInt.ordinal()));

			// Only rows with method code 3 recompute their rate when the salvage is edited. Edits
			// in other rows are kept without a recalculation.
			if (3 == deprMethod) {
				nmSalvageAmountAfter.setInputVerifier(new TInputVerifier() {
					public boolean verifyCommit(JComponent comp) {
						return nmSalvageAmountAfter_Verify(Integer.parseInt(comp.getName()));
					}

				});
			}
			panel.ssAsset.setComponent(i, SC.salvageAmountAfter.ordinal(), nmSalvageAmountAfter);

			// This cell is filled by allocateValue, or is null for rows that are not on reduction
			// method 2.
			TNumericField nmGensonAssyuku = new TNumericField();
			nmGensonAssyuku.setOpaque(false);
			nmGensonAssyuku.setNumericFormat(NumberFormatUtil.makeNumberFormat(degit));
			nmGensonAssyuku.setEditable(false);
			nmGensonAssyuku.setValue(cells.get(i).get(SC.gensonAssyuku.ordinal()));
			panel.ssAsset.setComponent(i, SC.gensonAssyuku.ordinal(), nmGensonAssyuku);
		}

	}

	/**
	 * Recalculates the depreciation rate after impairment when the salvage amount of a row changes
	 * 
	 * @param rowNo
	 * @return true
	 */
	protected boolean nmSalvageAmountAfter_Verify(int rowNo) {

		// Recomputes one row's rate after impairment from the row's current value and salvage
		// components, using the same inputs as allocateValue.
		try {
			TableDataModel model = panel.ssAsset.getDataSource();

			int deprMethod = Integer.parseInt((String) model.getTableDataItem(rowNo, SC.deprMethodInt.ordinal()));
			Date acqDate = DateUtil.toYMDDate((String) model.getTableDataItem(rowNo, SC.acqDate.ordinal()));

			BigDecimal estimatedLife = new BigDecimal((String) model.getTableDataItem(rowNo, SC.estimatedLife
					.ordinal()));

			int nendo = getCompany().getFiscalPeriod().getFiscalYear(panel.dtDenDate.getValue());

			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(panel.dtDenDate.getValue());

			int acqNendo = getCompany().getFiscalPeriod().getFiscalYear(acqDate);

			BigDecimal valueAmount = ((TNumericField) panel.ssAsset.getComponent(rowNo, SC.valueAmount.ordinal()))
					.getBigDecimal();

			BigDecimal salvageAmountAfter = ((TNumericField) panel.ssAsset.getComponent(rowNo,
					SC.salvageAmountAfter.ordinal())).getBigDecimal();

			DeprRateGetter depr = (DeprRateGetter) request(createDepreciationMethodFactory(), "createDeprRateGetter");

			BigDecimal rate = depr.getAfterImpairmentRate(deprMethod, acqDate, estimatedLife, nendo, tukido, acqNendo,
					valueAmount, salvageAmountAfter);

			if (rate == null) {

				((TTextField) panel.ssAsset.getComponent(rowNo, SC.deprRateAfter.ordinal())).setValue("");
			} else {
				((TTextField) panel.ssAsset.getComponent(rowNo, SC.deprRateAfter.ordinal())).setValue(NumberFormatUtil
						.formatNumber(rate.multiply(new BigDecimal("100")), 1)
						+ "%");

			}

		} catch (Exception ex) {
			// Failures are only printed and the method still returns true, so a failed
			// recalculation never blocks leaving the cell.
			ex.printStackTrace();
		}

		return true;
	}

	/**
	 * Sets the totals of the assets to the header fields
	 * 
	 * @param list
	 */
	protected void setFaValue(List<Fa> list) {

		// Totals the selected book over every asset. An empty list leaves every header field at
		// zero.
		int tukido = getCompany().getFiscalPeriod().getFiscalMonth(panel.dtDenDate.getValue());

		BigDecimal cost = BigDecimal.ZERO;

		BigDecimal nowAmount = BigDecimal.ZERO;

		BigDecimal valueAmount = BigDecimal.ZERO;

		BigDecimal curBV_D = BigDecimal.ZERO;

		for (Fa fa : list) {

			FaBook faBook = fa.getFaBookByBookNo(panel.cmboBook.getSelectedBookNo());

			cost = cost.add(faBook.getCurrentCost());

			int deprMethod = faBook.getDEPR_METHOD();

			// In NEW mode the current amount is the book value at the fiscal month. In MODIFY mode
			// the registered impairment is added back, and the value amount is summed. In NEW mode
			// the value amount stays zero, so the header impairment starts equal to the current
			// amount.
			if (Mode.NEW == mode) {
				nowAmount = nowAmount.add(faBook.getBokaAt(tukido));

			} else {
				// book value plus the registered impairment
				nowAmount = nowAmount.add(faBook.getBokaAt(tukido).add(
						DecimalUtil.avoidNull(faBook.getCurrentTrade().getINC_GENSON_COST())));

				valueAmount = valueAmount.add(DecimalUtil.avoidNull(faBook.getCurrentTrade().getVALUE_AMOUNT()));
			}

			// In new mode a method-15 book counts with its daily value instead of its month-end
			// book value, as in the rows. curBV_D holds the running total.
			if (Mode.NEW == mode && deprMethod == 15) {
				// The month-end value just added is taken back out and replaced by the daily
				// value, so the header matches the rows. For example, 100,000 is replaced by
				// 99,100.
				nowAmount = nowAmount.subtract(faBook.getBokaAt(tukido)).add(
						calcDailyBasedBV(faBook, faBook.getBokaAt(tukido - 1), tukido));
			}
			curBV_D = nowAmount;

		}

		panel.ctrlCost.setNumberValue(cost);

		panel.ctrlNowAmount.setNumberValue(curBV_D);

		panel.ctrlValue.setNumberValue(valueAmount);

		// Header impairment = current amount − value amount.
		panel.ctrlGensonAmount.setNumberValue(curBV_D.subtract(valueAmount));
	}

	/**
	 * Calculates the daily based book value at the transaction date
	 * 
	 * @param book
	 * @param curBV_M book value at the end of the previous month
	 * @param tukido
	 * @return book value
	 */
	protected BigDecimal calcDailyBasedBV(FaBook book, BigDecimal curBV_M, int tukido) {
		// Returns the previous month's book value less the depreciation for the days already
		// passed. For example, in a month counted as 30 days with 21 remaining, 9 days have
		// passed. A monthly depreciation of 3,000 gives 3,000×9/30 = 900, so 100,000 becomes
		// 99,100.
		Date tDt = panel.dtDenDate.getValue();

		Date fDt = DateUtil.getFirstDate(tDt);

		Date lDt = DateUtil.getLastDate(tDt);

		// aDt is the transaction date of the trade getCurrentTrade(1) returns. It decides which
		// day counts apply.
		Date aDt = book.getCurrentTrade(1).getTRANSACT_DATE();

		int fy = getCompany().getFiscalPeriod().getFiscalYear(tDt);

		BigDecimal curBV_D = BigDecimal.ZERO;
		BigDecimal days = getWhaleDays(tDt, aDt, fDt, lDt);

		// elapsed days of the month
		BigDecimal day = getRemainingDay(tDt, aDt, lDt);
		day = days.subtract(day);

		int decPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

		BigDecimal residualDeprAmt = BigDecimal.ZERO;
		BigDecimal deprAmt = BigDecimal.ZERO;

		// Uses the booked depreciation at the fiscal month of the depreciation record whose fiscal
		// year matches the transaction date. When there is no such record, the amount is zero and
		// the book value is unchanged.
		for (FaDeprDtl depr : book.getDeprList()) {
			if (depr.getNENDO() == fy) {
				deprAmt = depr.getKeijyoCostAt(tukido);
			}
		}
		residualDeprAmt = deprAmt.multiply(day);

		FractionMethod fractionMethod = faConfig.getFractionMethod();
		RoundingMode roundMode;

		// The division is rounded to the key currency's decimals, using the rounding set in the
		// fixed asset configuration.
		if (FractionMethod.ceiling == fractionMethod) {
			roundMode = RoundingMode.CEILING;
		} else if (FractionMethod.round == fractionMethod) {
			roundMode = RoundingMode.HALF_UP;
		} else if (FractionMethod.truncate == fractionMethod) {
			roundMode = RoundingMode.DOWN;
		} else {
			roundMode = null;
		}

		residualDeprAmt = residualDeprAmt.divide(days, decPoint, roundMode);

		curBV_D = curBV_M.subtract(residualDeprAmt);

		return curBV_D;
	}

	/**
	 * Number of days of the month to be depreciated
	 * 
	 * @param tDt
	 * @param aDt
	 * @param fDt
	 * @param lDt
	 * @return days
	 */
	protected BigDecimal getWhaleDays(Date tDt, Date aDt, Date fDt, Date lDt) {
		// When the transaction falls in the same year and month as aDt, the days are counted from
		// the transaction date to the month end. Otherwise they are counted from the first of the
		// month to the month end.
		int tYear = DateUtil.getYear(tDt);
		int tMonth = DateUtil.getMonth(tDt);
		int aYear = DateUtil.getYear(aDt);
		int aMonth = DateUtil.getMonth(aDt);

		BigDecimal days = BigDecimal.ZERO;

		if (tYear == aYear && tMonth == aMonth) {
			days = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(tDt, lDt));
		} else {
			days = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(fDt, lDt));
		}
		return days;
	}

	/**
	 * Remaining days of the month
	 * 
	 * @param tDt
	 * @param aDt
	 * @param lDt
	 * @return remaining days
	 */
	protected BigDecimal getRemainingDay(Date tDt, Date aDt, Date lDt) {
		// On the very day of aDt, the same count as getWhaleDays is used. On any other day,
		// getDayCount from the date to the month end plus one is used.
		BigDecimal day = BigDecimal.ZERO;

		if (tDt.equals(aDt)) {
			day = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(tDt, lDt));
		} else {
			day = DecimalUtil.toBigDecimal(DateUtil.getDayCount(tDt, lDt)).add(BigDecimal.ONE);
		}
		return day;
	}

	/**
	 * Search condition of the assets
	 * 
	 * @return condition
	 */
	protected FaSearchConditon getSearchCondition() {
		// Both the asset number and the group code are always sent. The radio handlers blank the
		// one that is not in use. The working fiscal year is used for both the exist-at bound and
		// the before bound.
		FaSearchConditon condition = new FaSearchConditon();
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNo(panel.assetNoField.getAssetNo());
		condition.setAssetSubNo(panel.assetNoField.getAssetSubNo());
		condition.setAssetGroup(panel.ctrlAssetGrp.getCode());
		condition.setExistAtNendo(faControll.getFISCALYEAR());

		condition.setNendoBefore(faControll.getFISCALYEAR());
		return condition;
	}

	/**
	 * Gets the assets
	 * 
	 * @param condition
	 * @return List
	 * @throws Exception
	 */
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {

		// The server result is cast without a check. It may be null, and btnSearch_Click handles
		// that case.
		List<Fa> list = (List<Fa>) request(FaManager.class, "getFa", condition);

		return list;
	}

	/**
	 * Builds the trade details from the table
	 * 
	 * @return list
	 */
	protected List<FaTradeDtl> getParamater() {
		// Builds one trade per table row. The amounts come from the row components, while the
		// book, date, fiscal year and brief are the same for every row. The fiscal year is
		// faControll's year, which the date checks have already required the date to match.
		List<FaTradeDtl> list = new ArrayList<FaTradeDtl>();
		TableDataModel model = panel.ssAsset.getDataSource();
		for (int i = 0; i < model.getNumRows(); i++) {
			FaTradeDtl bean = new FaTradeDtl();
			bean.setBOOK_NO(panel.cmboBook.getSelectedBookNo());
			bean.setKAI_CODE(getLoginUserCompanyCode());
			bean.setASSET_NO((String) model.getTableDataItem(i, SC.assetNo.ordinal()));
			bean.setASSET_SUB_NO((String) model.getTableDataItem(i, SC.assetSubNo.ordinal()));
			bean.setVALUE_AMOUNT(((TNumericField) panel.ssAsset.getComponent(i, SC.valueAmount.ordinal()))
					.getBigDecimal());
			bean.setSALVAGE_AMOUNT(((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal()))
					.getBigDecimal());
			bean.setTRANSACT_DATE(panel.dtDenDate.getValue());
			bean.setNENDO(faControll.getFISCALYEAR());
			bean.setINC_GENSON_COST(((TNumericField) panel.ssAsset.getComponent(i, SC.gensonAmount.ordinal()))
					.getBigDecimal());
			bean.setTEK_CODE(panel.ctrlBrief.getCode());
			bean.setTEK(panel.ctrlBrief.getNames());
			bean.setDEC_ASSYUKU_BOKA_RESV(((TNumericField) panel.ssAsset.getComponent(i, SC.gensonAssyuku.ordinal()))
					.getBigDecimal());
			list.add(bean);

		}
		return list;
	}

	/**
	 * Checks the input before execution
	 * 
	 * @return bln
	 */

	protected boolean isInputRightWhenExecute() {
		// value amount must be greater than 0 and less than the current amount
		if (panel.ctrlValue.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
			showMessage(panel, "I00091", "C10702", "0");
			panel.ctrlValue.requestTextFocus();
			return false;
		}

		// The value must be strictly between zero and the current amount. For example, with a
		// current amount of 1,000, both 0 and 1,000 are rejected.
		if (panel.ctrlValue.getBigDecimalValue().compareTo(panel.ctrlNowAmount.getBigDecimalValue()) >= 0) {
			showMessage(panel, "I00092", "C10702", "C03977");
			panel.ctrlValue.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.ctrlBrief.getNames())) {
			showMessage(panel, "I00037", "C00119");
			panel.ctrlBrief.name.requestFocus();
			return false;
		}

		// salvage amount check for methods that use it
		TableDataModel model = panel.ssAsset.getDataSource();
		// Rows with method code 1, 3, 10, 13 or 15 need a salvage that is present and no larger
		// than the row's value. For example, a value of 333 with a salvage of 400 is rejected, and
		// focus moves to that cell.
		for (int i = 0; i < model.getNumRows(); i++) {

			int deprMethod = Integer.parseInt((String) model.getTableDataItem(i, SC.deprMethodInt.ordinal()));

			if (1 == deprMethod || 3 == deprMethod || 10 == deprMethod || 15 == deprMethod || 13 == deprMethod) {

				BigDecimal valueAmount = ((TNumericField) panel.ssAsset.getComponent(i, SC.valueAmount.ordinal()))
						.getBigDecimal();

				BigDecimal salvageAmount = ((TNumericField) panel.ssAsset
						.getComponent(i, SC.salvageAmountAfter.ordinal())).getBigDecimal();

				if (salvageAmount == null) {
					showMessage(panel, "I00037", "C10702");
					((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal())).requestFocus();
					return false;
				}

				if (valueAmount.compareTo(salvageAmount) < 0) {
					showMessage(panel, "I00090", "C10706", "C10702");
					((TNumericField) panel.ssAsset.getComponent(i, SC.salvageAmountAfter.ordinal())).requestFocus();
					return false;

				}

			}

		}

		return true;
	}

	/**
	 * Checks the input before deletion
	 * 
	 * @return bln
	 */

	protected boolean isInputRightWhenDelete() {
		if (Util.isNullOrEmpty(panel.ctrlBrief.getNames())) {
			showMessage(panel, "I00037", "C00119");
			panel.ctrlBrief.name.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Checks that the selected impairment is the latest trade of every asset
	 * 
	 * @param faList
	 * @return bln
	 */
	protected boolean isModifiable(List<Fa> faList) {
		// Takes the trade number of the first asset's current trade in the dialog's book. Every
		// asset's latest trade across all books must carry that same number.
		String stringNendo = faList.get(0).getFaBookByBookNo(dialog.cmboBook.getSelectedBookNo()).getCurrentTrade()
				.getTRADE_NO();

		for (Fa fa : faList) {
			if (!stringNendo.equals(fa.getCurrentTradeFromAll().getTRADE_NO())) {
				Fa errorFa = fa;

				// Trade numbers are compared as strings. On a mismatch, the message names
				// whichever asset holds the greater number.
				if (stringNendo.compareTo(fa.getCurrentTradeFromAll().getTRADE_NO()) > 0) {
					errorFa = faList.get(0);
				}

				FaTradeDtl currentTrade = errorFa.getCurrentTradeFromAll();
				showMessage(panel, "I00217",
						new Object[] { errorFa.getBase().getASSET_NO() + "-" + errorFa.getBase().getASSET_SUB_NO(),
								currentTrade.getBOOK_NO() + "_" + errorFa.getCurrentBook().getBookName(),
								DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()),
								getWord(FaConst.getTradeName(currentTrade.getTRANSACT_KBN())) });

				return false;

			}

		}

		return true;
	}

	/**
	 * Clears the loaded rows when the book is changed
	 */
	public void changeBookNo() {
		TableDataModel model = panel.ssAsset.getDataSource();
		int rowNo = model.getNumRows();

		// Rows belong to one book, so changing the book clears them after an informational
		// message, without asking first.
		if (rowNo != 0) {
			showMessage(panel, "I00179");
			initPanel();
		}
	}

	/**
	 * @return DepreciationMethodFactory
	 */
	protected Class createDepreciationMethodFactory() {
		// The class is passed to request along with a method name, and subclasses can supply a
		// different factory.
		return DepreciationMethodFactory.class;
	}

}
