/*
 * Drives a search list of fixed assets and a dialog that records, edits or cancels the removal or
 * sale of one of them. btnSearch_Click queries FaManager through request and fills the panel
 * table. The edit, remove and sell buttons call openDialog, which loads the selected asset into fa
 * and removeFa, fills the dialog and shows it. While the dialog is open, the verify and radio
 * handlers rerun setRemoveBoka, which rebuilds one table row per book from the entered date,
 * quantity and amounts. btnExecute_Click turns those rows into trade details through getParamater
 * and sends them to FaManager, while btnCancel_Click sends a cancel request; both then close the
 * dialog and search again.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;

public class FA0021RemoveSellPanelCtrl extends FACtrl {

	/**
	 * Main search panel, built once in the constructor; its table ss holds one row per found
	 * asset, plus the asset number and sub number columns that getSelectedFa reads.
	 */
	protected FA0021RemoveSellPanel panel;

	/**
	 * Replaced by a new instance on each openDialog call that gets past its checks, so it is null
	 * until the first dialog is opened.
	 */
	protected FA0021RemoveSellDialog dialog;

	/**
	 * NEW records a fresh removal or sale; MODIFY edits the one already recorded and also allows
	 * it to be cancelled.
	 */
	public static enum Mode {

		NEW,
		MODIFY
	}
	;

	/**
	 * Chooses the FaManager method names, the captions used in messages and how the loss column of
	 * the dialog table is computed.
	 */
	public static enum Trade {
		REMOVE,
		SELL
	};

	/**
	 * Asset whose books the dialog works on: the selected asset in NEW mode, the version returned
	 * by getBeforeFa in MODIFY mode. getParamater adds trade details to it and returns it.
	 */
	protected Fa fa = null;

	/**
	 * Set only in MODIFY mode, to the selected asset as getFa returns it; initializeRemoveDialog
	 * reads the recorded trade from it and btnCancel_Click sends it. Opening in NEW mode leaves
	 * any earlier value in place.
	 */
	protected Fa removeFa = null;

	protected Trade trade;

	protected Mode mode;

	/**
	 * True from the end of openDialog until btnReturn_Click. While it is false in NEW mode,
	 * setRemoveBoka and getParamater skip the previous-month adjustment for depreciation methods
	 * 14, 15 and 16. It is still false while initializeRemoveDialog runs, so during initialization
	 * only MODIFY mode takes that path.
	 */
	protected boolean blnOpen = false;

	/**
	 * Builds the panel through the overridable createPanel before disabling the buttons, so a
	 * subclass can supply its own panel; any failure goes to errorHandler.
	 */
	public FA0021RemoveSellPanelCtrl() {
		try {
			panel = createPanel();
			initializeMainPanel();
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	protected FA0021RemoveSellPanel createPanel() {
		return new FA0021RemoveSellPanel(this);
	}

	/**
	 * Edit, remove and sell act on a selected row, so they start disabled; btnSearch_Click enables
	 * them only after it has filled the table.
	 */
	public void initializeMainPanel() {
		try {
			setMainButtonEnabled(false);

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Validates the check boxes and the range first, then disables the row buttons and empties the
	 * table, so a failed or empty search leaves nothing selectable. A null or empty result and a
	 * result whose rows are all dropped both show the same message and stop. On success the first
	 * row is made current so that btnEdit_Click and openDialog have a row to read.
	 */
	public void btnSearch_Click() {
		try {
			if (!isInputRightWhenSearch()) {
				return;
			}

			setMainButtonEnabled(false);

			setDataList(new Vector<Vector>());

			FaSearchConditon condition = getSearchCondition();

			List<Fa> list = getFa(condition);

			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			// getConvertedToVectorData can skip assets, so a non-empty list can still give no
			// rows.
			Vector<Vector> cells = getConvertedToVectorData(list);
			if (cells.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			setDataList(cells);

            // Making row 0 current gives getCurrentRow a valid index before the buttons are
            // enabled.
            panel.ss.setRowSelection(0, 0);
            panel.ss.setCurrentCell(0, 0);
            
			setMainButtonEnabled(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * Opens the dialog for a new removal; openDialog refuses assets whose current cost is zero or
	 * less.
	 */
	public void btnRemove_Click() {
		try {
			openDialog(Trade.REMOVE, Mode.NEW);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Opens the dialog for a new sale, with the same cost check in openDialog.
	 */
	public void btnSell_Click() {
		try {
			openDialog(Trade.SELL, Mode.NEW);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Looks the selected asset up again and picks the dialog from its current trade kind: kind 5
	 * opens a REMOVE edit, kind 4 a SELL edit, and any other kind shows a message. openDialog
	 * fetches the asset again itself, so this lookup only decides which dialog to open.
	 */
	public void btnEdit_Click() {

		try {

			fa = getSelectedFa();
			
			if (fa != null) {
				if (5 == fa.getCurrentTradeFromAll().getTRANSACT_KBN()) {
					openDialog(Trade.REMOVE, Mode.MODIFY);
				} else if (4 == fa.getCurrentTradeFromAll().getTRANSACT_KBN()) {
					openDialog(Trade.SELL, Mode.MODIFY);
				} else {
					showMessage(panel, "I00102");
				}

			} else {
				showMessage(panel, "I00144");
			}

		} catch (Exception ex) {
			errorHandler(panel, ex);
		}
	}

	/**
	 * Needs a brief, then asks for confirmation with NO as the focused button. The brief code and
	 * names are written onto removeFa's current trade before it is sent, so the cancel request
	 * carries them. trade picks the FaManager method; after success the dialog closes and the
	 * search reruns so the list shows the new state.
	 */
	public void btnCancel_Click() {

		try {
			if (!isInputRightWhenDelete()) {
				return;
			}

			if (!showConfirmMessage(dialog, FocusButton.NO, "Q00011")) {
				return;
			}

			removeFa.getCurrentTradeFromAll().setTEK_CODE(dialog.ctrlBrief.getCode());
			removeFa.getCurrentTradeFromAll().setTEK(dialog.ctrlBrief.getNames());

			if (FA0021RemoveSellPanelCtrl.Trade.REMOVE == trade) {
				request(FaManager.class, "cancelRemoveFa", removeFa);
			} else {
				request(FaManager.class, "cancelSellFa", removeFa);
			}

			showMessage(dialog.getParentFrame(), "I00013");

			btnReturn_Click();

			btnSearch_Click();
		} catch (Exception e) {
			errorHandler(dialog, e);
			dialog.setVisible(false);
		}
	}

	/**
	 * Runs the full input check and a confirmation before building the request. trade and mode
	 * together pick one of four FaManager methods. On success the dialog closes and the search
	 * reruns.
	 */
	public void btnExecute_Click() {
		try {
			if (!isInputRightWhenExecute()) {
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// getParamater reads the dialog table, so setRemoveBoka must already have filled it;
			// it appends one trade detail to each book of fa and returns fa itself.
			Fa remfa = getParamater();

			if (FA0021RemoveSellPanelCtrl.Trade.REMOVE == trade) {
				if (FA0021RemoveSellPanelCtrl.Mode.NEW == mode) {
					request(FaManager.class, "removeFa", remfa);
				} else {
					request(FaManager.class, "modifyRemoveFa", remfa);
				}
			} else {
				if (FA0021RemoveSellPanelCtrl.Mode.NEW == mode) {
					request(FaManager.class, "sellFa", remfa);
				} else {
					request(FaManager.class, "modifySellFa", remfa);
				}
			}

			showMessage(panel.getParentFrame(), "I00013");

			btnReturn_Click();

			btnSearch_Click();
		} catch (Exception e) {
			errorHandler(panel, e);
			dialog.setVisible(false);
		}
	}

	/**
	 * Clearing blnOpen here matters: later setRemoveBoka calls in NEW mode then skip the
	 * previous-month adjustment.
	 */
	public void btnReturn_Click() {
		dialog.setVisible(false);
		blnOpen = false;
	}

	/**
	 * Full removal: the quantity becomes the current book quantity and is locked. When quantities
	 * apply, getDecBoka then divides equal values and scales by exactly 1.
	 */
	public void rdoAll_Click() {

		dialog.ctrlNumber.setNumberValue(fa.getCurrentBook().getCurrentQuantity());
		dialog.ctrlNumber.setEditable(false);

		setRemoveBoka();
	}

	/**
	 * Partial removal unlocks the quantity only for asset kinds with isSuuUse; for other kinds the
	 * field stays locked and getDecBoka uses the whole amount.
	 */
	public void rdoPart_Click() {
		dialog.ctrlNumber.setEditable(dialog.ctrlAssetsType.getEntity().isSuuUse());

		setRemoveBoka();
	}

	/**
	 * With a date entered, rejects it in order when its fiscal year differs from faControll's
	 * year, when it is later than getFaCurrentDate, when it is before the depreciation date, and
	 * when it is before the date of the asset's latest trade. Each failure shows a message,
	 * returns focus to the date field and returns false without recomputing. An empty date passes,
	 * and setRemoveBoka then returns at once.
	 */
	public boolean dtRemoveDate_Verify() {

		if (!Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			// The caption switches with trade so that the messages name the right kind of date.
			String dateCaption = getWord("C03985");
			if (Trade.SELL == trade) {
				dateCaption = getWord("C04008");
			}




			int nendo = getCompany().getFiscalPeriod().getFiscalYear(dialog.dtRemoveDate.getValue());
			if (faControll.getFISCALYEAR() != nendo) {
				showMessage(dialog, "I00097", dateCaption);
				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}

			if (getFaCurrentDate().compareTo(dialog.dtRemoveDate.getValue()) < 0) {
				showMessage(dialog, "I00098", dateCaption);
				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}




			// isInputRightWhenExecute repeats this check before execution.
			if (dialog.dtRemoveDate.getValue().compareTo(dialog.dtDeprDate.getValue()) < 0) {
				showMessage(dialog, "I00090", "C11925", dateCaption);
				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}

			FaTradeDtl currentTrade = fa.getCurrentTradeFromAll();
			Date removeDate = dialog.dtRemoveDate.getValue();
			if (removeDate.compareTo(currentTrade.getTRANSACT_DATE()) < 0) {
				String messege = "I00212";
				// The message gets the book number and book name joined by an underscore, the
				// trade date as year, month and day, and the trade name.
				showMessage(dialog,
					messege,
					currentTrade.getBOOK_NO() + "_" + fa.getCurrentBook().getBookName(),
					DateUtil.toYMDString(currentTrade.getTRANSACT_DATE()),
					getWord(FaConst.getTradeName(currentTrade.getTRANSACT_KBN())));
				dialog.dtRemoveDate.requestTextFocus();
				return false;
			}
		}

		setRemoveBoka();

		return true;
	}

	/**
	 * Applies only when the asset kind uses quantities: the entered quantity must be above zero
	 * and no more than the current book quantity. With 10 on the books, 10 passes while 11 and 0
	 * fail, and focus returns to the quantity field.
	 */
	public boolean removeCost_Verify() {

		String tradeCaption = getWord("C03971");
		if (Trade.SELL == trade) {
			tradeCaption = getWord("C03972");
		}

		if (dialog.ctrlAssetsType.getEntity().isSuuUse()) {
			if (dialog.ctrlNumber.getBigDecimalValue().compareTo(fa.getCurrentBook().getCurrentQuantity()) > 0) {
				showMessage(dialog, "W00149", null, tradeCaption + getWord("C03988"), "C10695");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			} else if (dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
				showMessage(dialog, "W00150", null, tradeCaption + getWord("C03988"), "0");
				dialog.ctrlNumber.requestTextFocus();
				return false;

			}
		}

		setRemoveBoka();

		return true;
	}

	/**
	 * The amount, tax and real cost hooks have no checks of their own; they only recompute the
	 * table and accept the value.
	 */
	public boolean sellAmount_Verify() {

		setRemoveBoka();

		return true;
	}

	public boolean tax_Verify() {

		setRemoveBoka();

		return true;
	}

	/**
	 * Switching the tax kind first lets amountUnit recompute the tax, so setRemoveBoka reads the
	 * updated main amount for the sale result.
	 */
	public void rdoIn_Click() {
		dialog.amountUnit.calculateTax();

		setRemoveBoka();
	}

	public void rdoOut_Click() {
		dialog.amountUnit.calculateTax();

		setRemoveBoka();
	}

	public boolean taxKin_Verify() {

		setRemoveBoka();

		return true;
	}

	/**
	 * Rebuilds the dialog table from scratch with one SSData row per book of fa. Each row shows
	 * the costs as of the fiscal month of the removal date and, through getDecBoka, their share
	 * for the removed quantity. The method returns without touching the table while no date is
	 * entered. The rows go to setRemoveDataList, whose table getRemoveSSValue later reads back.
	 */
	protected void setRemoveBoka() {
		if (Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {
			return;
		}

		List<FA0021RemoveSellDialog.SSData> list = new ArrayList<FA0021RemoveSellDialog.SSData>();

		int tukido = getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue());

		for (FaBook book : fa.getFaBookList()) {

			FA0021RemoveSellDialog.SSData rowData = dialog.new SSData();

			rowData.setBookNo(book.getBookNo());
			rowData.setBookName(book.getBookName());
			// The main cost column starts from fa's current book cost for each row; books whose
			// assyuku method is 1 add their own assyuku cost on top.
			BigDecimal currentCost =  fa.getCurrentBook().getCurrentCost();
			rowData.setMainCost(currentCost);
			if (1 == book.getCurrentTrade().getASSYUKU_METHOD()) {
				rowData.setMainCost(rowData.getMainCost().add(book.getCurrentAssyukuCost()));
			}

			rowData.setAssyukuMethod(book.getCurrentTrade().getASSYUKU_METHOD());
			rowData.setAssyukuCost(book.getCurrentAssyukuCost());

			rowData.setSyutokuCost(book.getCurrentCost());

			// getDecBoka scales by the entered quantity over the previous quantity: 4 of 10 turns
			// a syutoku cost of 1,000 into 400.
			rowData.setRetSyutokuCost(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				rowData.getSyutokuCost()));

			rowData.setRetAssyukuCost(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				rowData.getAssyukuCost()));

			// By default the boka of the removal month is used.
			BigDecimal retirementDateBookCost = book.getBokaAt(tukido);

			BigDecimal nowDepr = BigDecimal.ZERO;
			FaAssetKindBookMst kind = dialog.ctrlAssetsType.getEntity().getAssetKindBookByBookNo(rowData.getBookNo());
			// For depreciation methods 14, 15 and 16, the boka of the month before is used instead
			// and this month's share of depreciation is subtracted, but only while the dialog is
			// open or in MODIFY mode. Method 16 takes that share from getDailyDeprAmount in the
			// key currency, the other two from getDeprAmount.
			if (14 == kind.getDEPR_METHOD() || 15 == kind.getDEPR_METHOD()) {

				if (blnOpen) {
					retirementDateBookCost = book.getBokaAt(tukido - 1);
					nowDepr = getDeprAmount(currentCost, rowData, 1);
				} else {
					if (FA0021RemoveSellPanelCtrl.Mode.MODIFY == mode) {
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						nowDepr = getDeprAmount(currentCost, rowData, 1);
					}
				}
			} else if (16 == kind.getDEPR_METHOD()) {

				if (blnOpen) {
					retirementDateBookCost = book.getBokaAt(tukido - 1);
					nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.KEY);
				} else {
					if (FA0021RemoveSellPanelCtrl.Mode.MODIFY == mode) {
						retirementDateBookCost = book.getBokaAt(tukido - 1);
						nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.KEY);
					}
				}
			}

			// A previous-month boka of 10,000 and a share of 500 give 9,500, which getDecBoka then
			// scales by quantity.
			rowData.setRetirementDateBookCost(retirementDateBookCost.subtract(nowDepr));

			rowData.setRetirementBookCost(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				rowData.getRetirementDateBookCost()));

			// The assyuku reserve follows the same rule, but only methods 14 and 15 adjust it;
			// method 16 keeps the removal-month value.
			BigDecimal retDateAssyukuResv = book.getAssyukuBokaAt(tukido);
			BigDecimal nowAssyuku = BigDecimal.ZERO;
			if (14 == kind.getDEPR_METHOD() || 15 == kind.getDEPR_METHOD()) {

				if (blnOpen) {
					retDateAssyukuResv = book.getAssyukuBokaAt(tukido - 1);
					nowAssyuku = getDeprAmount(currentCost, rowData, 2);
				} else {
					if (FA0021RemoveSellPanelCtrl.Mode.MODIFY == mode) {
						retDateAssyukuResv = book.getAssyukuBokaAt(tukido - 1);
						nowAssyuku = getDeprAmount(currentCost, rowData, 2);
					}
				}
			}
			rowData.setRetDateAssyukuResv(retDateAssyukuResv.subtract(nowAssyuku));

			rowData.setRetAssyukuResv(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				rowData.getRetDateAssyukuResv()));

			// Jokyo cost and jokyo balance use the removal-month values without adjustment and are
			// scaled by quantity like the others.
			rowData.setRetDateJokyoCost(book.getJokyoBokaAt(tukido));

			rowData.setRetJokyoCost(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				rowData.getRetDateJokyoCost()));

			rowData.setRetDateJokyoZan(book.getJokyoZanAt(tukido));

			rowData.setRetJokyoZan(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				rowData.getRetDateJokyoZan()));


			// REMOVE rows show the retirement book cost plus the jokyo cost. SELL rows show the
			// sale amount minus the retirement book cost, with a missing amount counted as zero: a
			// sale of 1,200 against 800 gives 400.
			if (Trade.REMOVE == trade) {
				rowData.setLossOnRetirement(rowData.getRetirementBookCost().add(rowData.getRetJokyoCost()));
			} else {
				BigDecimal sellProfit = dialog.amountUnit.getMainItemKeyValue();
				if (sellProfit == null) {
					sellProfit = BigDecimal.ZERO;
				}

				if (rowData.getRetirementBookCost() != null) {
					sellProfit = sellProfit.subtract(rowData.getRetirementBookCost());

				}

				rowData.setLossOnRetirement(sellProfit);

			}

			// The obligations must be set before setSagakuCost runs, because that method subtracts
			// them from the real cost.
			rowData.setAssetRetirementObligations(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				book.getJokyoZanAt(tukido)));

			// Only books with JOKYO_USE_KBN 1 and a positive estimated jokyo get a difference; the
			// others show zero.
			if (book.getJOKYO_USE_KBN() == 1 && book.getCurrentEstimatedJokyo().compareTo(BigDecimal.ZERO) > 0) {
				setSagakuCost(rowData);
			} else {
				rowData.setSagakuCost(BigDecimal.ZERO);
			}

			list.add(rowData);

		}

		setRemoveDataList(list);

	}

	/**
	 * Sets trade and mode before anything reads them. MODIFY loads fa through getBeforeFa and
	 * removeFa through getFa for the same row; NEW loads only fa. A new entry is refused with a
	 * message when the current cost is zero or less, and a row that finds no asset gives another
	 * message. blnOpen is set only after initializeRemoveDialog, so the calculations run during
	 * initialization see it false.
	 */
	protected void openDialog(Trade newTrade, Mode newMode) throws Exception {

		trade = newTrade;
		mode = newMode;
		if (Mode.MODIFY == newMode) {
			fa = getSelectedBeforeFa();
			removeFa = getSelectedFa();
		} else {
			fa = getSelectedFa();
		}

		if (fa != null) {
			if (Mode.NEW == newMode && fa.getCurrentBook().getCurrentCost().compareTo(BigDecimal.ZERO) <= 0) {
				showMessage(panel, "I00213");
				return;
			}

			dialog = new FA0021RemoveSellDialog(panel.getParentFrame(), true, this, newTrade);
			initializeRemoveDialog(fa, removeFa, newMode);
			blnOpen = true;
			
			int siz = fa.getFaBookList().size();
			
			// The table panel grows 20 pixels per book plus 40: with 3 books the preferred and
			// minimum heights are 100, while the maximum height stays 170.
			dialog.pnlSs.setMaximumSize(new Dimension(800, 170));
			dialog.pnlSs.setMinimumSize(new Dimension(800, 20 * siz + 40));
			dialog.pnlSs.setPreferredSize(new Dimension(800, 20 * (siz ) + 40));
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
			
		} else {
			showMessage(panel, "I00144");
		}

	}

	/**
	 * Scales boka by the removed share. When the asset kind uses quantities, the rate is decCost
	 * divided by cost to 10 places, rounded half up: 4 of 10 with a boka of 1,000 gives a rate of
	 * 0.4 and a result of 400. Otherwise the rate is 1 and the whole boka returns. The result is
	 * rounded to the key currency's decimal places. Null inputs, a zero boka and, in quantity
	 * mode, a zero cost return zero, which also avoids dividing by zero.
	 */
	protected BigDecimal getDecBoka(BigDecimal cost, BigDecimal decCost, BigDecimal boka) {

		if (dialog.ctrlAssetsType.getEntity().isSuuUse()) {
			if (cost == null || decCost == null || boka == null || cost.compareTo(BigDecimal.ZERO) == 0 || boka.compareTo(BigDecimal.ZERO) == 0) {
				return BigDecimal.ZERO;
			}
		} else {
			if (cost == null || decCost == null || boka == null || boka.compareTo(BigDecimal.ZERO) == 0) {
				return BigDecimal.ZERO;
			}

		}
		BigDecimal decRate = BigDecimal.ZERO;
		if (dialog.ctrlAssetsType.getEntity().isSuuUse()) {
			decRate = decCost.divide(cost, 10, BigDecimal.ROUND_HALF_UP);
		} else {
			decRate = DecimalUtil.toBigDecimal(1);
		}

		BigDecimal decBoka = DecimalUtil.roundNum(boka.multiply(decRate), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());

		return decBoka;
	}

	/**
	 * Cancelling needs only a brief name; on failure, focus goes to the name part of ctrlBrief.
	 */
	protected boolean isInputRightWhenDelete() {

		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
			showMessage(dialog, "I00037", "C00119");
			dialog.ctrlBrief.name.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * The checks run in screen order and stop at the first failure, which gets a message and the
	 * focus: removal date present; not before the depreciation date; quantity within range when
	 * quantities apply; brief present. A sale also needs a customer, an amount above zero and,
	 * when the tax field can be edited, a tax code.
	 */
	protected boolean isInputRightWhenExecute() {
		String tradeCaption = getWord("C03971");
		if (Trade.SELL == trade) {
			tradeCaption = getWord("C03972");
		}


		if (Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {
			showMessage(dialog, "I00037", tradeCaption + getWord("C00439"));
			dialog.dtRemoveDate.requestTextFocus();
			return false;
		}

		if (dialog.dtRemoveDate.getValue().compareTo(dialog.dtDeprDate.getValue()) < 0) {
			showMessage(dialog, "I00090", "C11925", tradeCaption + getWord("C00439"));
			dialog.dtRemoveDate.requestTextFocus();
			return false;
		}

		if (dialog.ctrlAssetsType.getEntity().isSuuUse()) {
			if (dialog.ctrlNumber.getBigDecimalValue().compareTo(fa.getCurrentBook().getCurrentQuantity()) > 0) {
				showMessage(dialog, "W00149", null, tradeCaption + getWord("C03988"), "C10695");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			} else if (dialog.ctrlNumber.getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
				showMessage(dialog, "W00150", null, tradeCaption + getWord("C03988"), "0");
				dialog.ctrlNumber.requestTextFocus();
				return false;
			}
		}


		if (Util.isNullOrEmpty(dialog.ctrlBrief.getNames())) {
			showMessage(dialog, "I00037", "C00119");
			dialog.ctrlBrief.name.requestFocus();
			return false;
		}

		if (FA0021RemoveSellPanelCtrl.Trade.SELL == trade) {

			if (Util.isNullOrEmpty(dialog.ctrlCustomer.getCode())) {
				showMessage(dialog, "I00037", "C03986");
				dialog.ctrlCustomer.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.amountUnit.getKinField().getBigDecimalValue())
				|| dialog.amountUnit.getKinField().getBigDecimalValue().compareTo(BigDecimal.ZERO) <= 0) {
				showMessage(dialog, "I00099", "C10690");
				dialog.amountUnit.getKinField().requestTextFocus();
				return false;

			}

			if (dialog.amountUnit.getTaxField().isEditable()) {
				if (Util.isNullOrEmpty(dialog.amountUnit.getTaxField().getCode())) {
					showMessage(dialog, "I00037", "C00673");
					dialog.amountUnit.getTaxField().requestTextFocus();
					return false;
				}
			}

		}

		return true;
	}

	/**
	 * Builds one FaTradeDtl per book in the key currency, appends it to that book with addTrade
	 * and returns fa itself. The syutoku and boka costs come from the dialog table through
	 * getRemoveSSValue, so the table must hold a row for each book. The reserves and jokyo values
	 * are scaled again from the book with getDecBoka. The customer, sale and tax fields are copied
	 * for removals as well.
	 */
	protected Fa getParamater() {

		for (FaBook book : fa.getFaBookList()) {
			FaTradeDtl tradeDtl = new FaTradeDtl();

			tradeDtl.setCurType(CurrencyType.KEY);

			tradeDtl.setTRANSACT_DATE(dialog.dtRemoveDate.getValue());
			tradeDtl.setNENDO(faControll.getFISCALYEAR());

			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue());

			FA0021RemoveSellDialog.SSData ssData = getRemoveSSValue(book.getBookNo());

			tradeDtl.setDEC_SYUTOKU_COST(ssData.getRetSyutokuCost());
			tradeDtl.setASSYUKU_METHOD(book.getCurrentTrade().getASSYUKU_METHOD());

			FaAssetKindBookMst kind = dialog.ctrlAssetsType.getEntity().getAssetKindBookByBookNo(ssData.getBookNo());

			tradeDtl.setDEC_BOKA_COST(ssData.getRetirementBookCost());
			
			// The assyuku syutoku reserve is scaled from the book's current assyuku cost rather
			// than read from the table.
			tradeDtl.setDEC_ASSYUKU_SYUTOKU_RESV(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				book.getCurrentAssyukuCost()));

			BigDecimal assyukuBoka = book.getAssyukuBokaAt(tukido);
			BigDecimal nowAssyuku = BigDecimal.ZERO;

			// Methods 14 and 15 use the previous month's assyuku boka less this month's prorated
			// share, the same rule setRemoveBoka applies.
			if (14 == kind.getDEPR_METHOD() || 15 == kind.getDEPR_METHOD()) {
				BigDecimal currentCost =  fa.getCurrentBook().getCurrentCost();

				if (blnOpen) {
					assyukuBoka = book.getAssyukuBokaAt(tukido - 1);
					nowAssyuku = getDeprAmount(currentCost, ssData, 2);
				} else {
					if (FA0021RemoveSellPanelCtrl.Mode.MODIFY == mode) {
						assyukuBoka = book.getAssyukuBokaAt(tukido - 1);
						nowAssyuku = getDeprAmount(currentCost, ssData, 2);
					}
				}
			}
			assyukuBoka = assyukuBoka.subtract(nowAssyuku);

			tradeDtl.setDEC_ASSYUKU_BOKA_RESV(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
				dialog.ctrlNumber.getBigDecimalValue(),
				assyukuBoka));

			// Jokyo amounts are filled only for books with JOKYO_USE_KBN 1; the real jokyo cost is
			// taken as entered, without scaling.
			if (book.getJOKYO_USE_KBN() == 1) {

				tradeDtl.setDEC_JOKYO_BOKA_COST(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
					dialog.ctrlNumber.getBigDecimalValue(),
					book.getJokyoBokaAt(tukido)));

				tradeDtl.setDEC_JOKYO_SYUTOKU_COST(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
					dialog.ctrlNumber.getBigDecimalValue(),
					book.getCurrentJokyoCost()));

				tradeDtl.setDEC_JOKYO_ZAN(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
					dialog.ctrlNumber.getBigDecimalValue(),
					book.getJokyoZanAt(tukido)));

				tradeDtl.setDEC_JOKYO_PRINCIPAL(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
					dialog.ctrlNumber.getBigDecimalValue(),
					book.getCurrentJokyoPrincipal()));

				tradeDtl.setDISCOUNT_CASH_FLOW_RATE(book.getCurrentTrade().getDISCOUNT_CASH_FLOW_RATE());
				tradeDtl.setESTIMATED_JOKYO(getDecBoka(dialog.ctrlPreNumber.getBigDecimalValue(),
					dialog.ctrlNumber.getBigDecimalValue(),
					book.getCurrentEstimatedJokyo()));
				tradeDtl.setREAL_JOKYO_COST(dialog.realJokyoCost.getBigDecimalValue());

			}

			tradeDtl.setSELL_TRI_CODE(dialog.ctrlCustomer.getCode());

			tradeDtl.setJYOBAIKYAKU_KIN(dialog.amountUnit.getMainItemKeyValue());

			// The tax kind, tax amount and tax code come from amountUnit as the dialog shows them.
			tradeDtl.setBAIKYAKU_ZEI_KBN(dialog.amountUnit.getZeiKbn().value);
			tradeDtl.setBAIKYAKU_ZEI_KIN(dialog.amountUnit.getTaxKinField().getBigDecimalValue());
			tradeDtl.setBAIKYAKU_ZEI_CODE(dialog.amountUnit.getTaxField().getCode());

			tradeDtl.setQUANTITY(dialog.ctrlNumber.getBigDecimalValue());

			tradeDtl.setTEK_CODE(dialog.ctrlBrief.getCode());
			tradeDtl.setTEK(dialog.ctrlBrief.getNames());

			// With IFRS in use, the book's functional-currency depreciation lists are changed in
			// place before the trade is added. For methods 14 and 15, getFncDeprAmount overwrites
			// this month's value with its prorated share. For method 16, the daily amount in the
			// functional currency replaces the removal-month entry of each detail of the current
			// fiscal year.
			if (getCompany().getAccountConfig().isUseIfrs()) {

				if (14 == kind.getDEPR_METHOD() || 15 == kind.getDEPR_METHOD()) {

					BigDecimal currentCost =  fa.getCurrentBook().getCurrentCost();

					if (blnOpen) {
						getFncDeprAmount(currentCost, ssData, 1);
					}

					if (blnOpen) {
						getFncDeprAmount(currentCost, ssData, 2);
					}

				} else if (16 == kind.getDEPR_METHOD()) {


					BigDecimal nowDepr = BigDecimal.ZERO;

					if (blnOpen) {
						nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.FUNCTIONAL);
					} else {
						if (FA0021RemoveSellPanelCtrl.Mode.MODIFY == mode) {
							nowDepr = getDailyDeprAmount(book, dialog.dtRemoveDate.getValue(), CurrencyType.FUNCTIONAL);
						}
					}

					int nendo = 0;
					for (FaDeprDtl dtl : book.getFuncDeprList()) {
						nendo = dtl.getNENDO();
						if (faControll.getFISCALYEAR() == nendo) {

							// The month loop only matches ii to tukido, so a tukido outside 1 to
							// 12 writes nothing.
							for (int ii = 1; ii <= 12; ii++) {

								if (ii == tukido) {

									dtl.setRironCostAt(ii, nowDepr);
									break;
								}
							}
						}
					}

				}
			}

			book.addTrade(tradeDtl);

		}

		return fa;

	}

	/**
	 * Finds the dialog table row whose book number matches and parses its formatted strings back
	 * with DecimalUtil.toBigDecimal. Only the book number and four retirement values are filled
	 * in; a book with no row gives null.
	 */
	protected FA0021RemoveSellDialog.SSData getRemoveSSValue(int bookNo) {
		TableDataModel modelDetails = dialog.ss.getDataSource();

		for (int i = 0; i < modelDetails.getNumRows(); i++) {

			int ssBookNo = Integer.parseInt((String) modelDetails.getTableDataItem(i, FA0021RemoveSellDialog.SC.bookNo.ordinal()));

			if (bookNo == ssBookNo) {

				FA0021RemoveSellDialog.SSData data = dialog.new SSData();

				data.setBookNo(ssBookNo);
				data.setRetSyutokuCost(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
					FA0021RemoveSellDialog.SC.retSyutokuCost.ordinal())));
				data.setRetirementBookCost(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
					FA0021RemoveSellDialog.SC.retirementBookCost.ordinal())));
				data.setRetAssyukuCost(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
					FA0021RemoveSellDialog.SC.retAssyukuCost.ordinal())));

				data.setRetAssyukuResv(DecimalUtil.toBigDecimal((String) modelDetails.getTableDataItem(i,
					FA0021RemoveSellDialog.SC.retAssyukuResv.ordinal())));
				return data;
			}

		}

		return null;
	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * The three row buttons are switched together here.
	 */
	protected void setMainButtonEnabled(boolean bln) {
		panel.btnEdit.setEnabled(bln);
		panel.btnRemove.setEnabled(bln);
		panel.btnSell.setEnabled(bln);
	}

	/**
	 * At least one of new and modify must be checked, and the asset number range must run from low
	 * to high; either failure sets the focus on the offending control.
	 */
	protected boolean isInputRightWhenSearch() {

		if (!panel.chkNew.isSelected() && !panel.chkModify.isSelected()) {
			showMessage(panel, "I00096", "C02829");
			panel.chkNew.requestFocus();
			return false;
		}

		if (!panel.ctrlFaAssetNoRangeReferField.isBeginValueSmallerThanEndValue()) {
			showMessage(panel, "I00143");
			panel.ctrlFaAssetNoRangeReferField.getBeginField().assetNoField.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * Restricts the search to the user's company, the asset number and sub number range, and
	 * assets existing in the current fiscal year. When only modify is checked, the current trade
	 * kind must be 5 or 4, the same kinds btnEdit_Click accepts.
	 */
	protected FaSearchConditon getSearchCondition() {

		FaSearchConditon condition = new FaSearchConditon();

		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetNoValue());
		condition.setAssetNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetNoValue());
		condition.setAssetSubNoFrom(panel.ctrlFaAssetNoRangeReferField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.ctrlFaAssetNoRangeReferField.getEndAssetSubNoValue());



		condition.setDepr(false);


		condition.setExistAtNendo(faControll.getFISCALYEAR());
		


		// Only already removed or sold assets when just "modify" is checked
		if (!panel.chkNew.isSelected() && panel.chkModify.isSelected()) {
			condition.addCurrentTradeKbn(5);
			condition.addCurrentTradeKbn(4);
		}

		condition.setNendoBefore(faControll.getFISCALYEAR());

		condition.setSearchFa(true);

		return condition;
	}

	/**
	 * Calls FaManager's getFa by name through request; the result is cast unchecked, so it has to
	 * be a list of Fa or null.
	 */
	@SuppressWarnings("unchecked")
	protected List<Fa> getFa(FaSearchConditon condition) throws Exception {

		List<Fa> list = (List<Fa>) request(FaManager.class, "getFa", condition);
		return list;

	}

	/**
	 * Same call to FaManager's getBeforeFa; openDialog uses it for fa in MODIFY mode.
	 */
	@SuppressWarnings("unchecked")
	protected List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception {

		List<Fa> list = (List<Fa>) request(FaManager.class, "getBeforeFa", condition);
		return list;
	}

	/**
	 * Builds a condition from the asset number and sub number columns of the current table row and
	 * returns the first match, or null. The current row must be valid, which btnSearch_Click sets
	 * up.
	 */
	protected Fa getSelectedFa() throws Exception {

		TableDataModel modelDetails = panel.ss.getDataSource();
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0021RemoveSellPanel.SC.assetNo.ordinal());
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0021RemoveSellPanel.SC.assetSubNo.ordinal());

		FaSearchConditon condition = new FaSearchConditon();

		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		condition.setNendoBefore(faControll.getFISCALYEAR());

		List<Fa> list = getFa(condition);

		if (list != null && list.size() != 0) {

			return list.get(0);

		}
		return null;
	}

	/**
	 * Same lookup as getSelectedFa, but through getBeforeFa.
	 */
	protected Fa getSelectedBeforeFa() throws Exception {

		TableDataModel modelDetails = panel.ss.getDataSource();
		String assetNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0021RemoveSellPanel.SC.assetNo.ordinal());
		String assetSubNo = (String) modelDetails.getTableDataItem(panel.ss.getCurrentRow(), FA0021RemoveSellPanel.SC.assetSubNo.ordinal());

		FaSearchConditon condition = new FaSearchConditon();

		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setAssetNo(assetNo);
		condition.setAssetSubNo(assetSubNo);

		condition.setNendoBefore(faControll.getFISCALYEAR());

		List<Fa> list = getBeforeFa(condition);

		if (list != null && list.size() != 0) {

			return list.get(0);

		}
		return null;
	}

	/**
	 * Turns each asset into a row of strings. When only new is checked, assets with a null or zero
	 * current cost are skipped, and rowIndex counts only kept rows, so the result has no gaps.
	 * Vector.add with an index needs each index to be at most the current size, so the calls must
	 * follow the SC column order; reordering SC without reordering these calls can throw.
	 */
	protected Vector<Vector> getConvertedToVectorData(List<Fa> list) {

		Vector<Vector> cells = new Vector<Vector>();

		int rowIndex = 0;
		for (int row = 0; row < list.size(); row++) {

			Fa item = list.get(row);

			if (panel.chkNew.isSelected() && !panel.chkModify.isSelected()) {

				if (DecimalUtil.isNullOrZero(item.getCurrentBook().getCurrentCost())) {
					continue;
				}
			}

			Vector<String> rowData = new Vector<String>();

			rowData.add(FA0021RemoveSellPanel.SC.assetUtitNo.ordinal(),
				(item.getBase().getASSET_NO()) + "-" + item.getBase().getASSET_SUB_NO());

			rowData.add(FA0021RemoveSellPanel.SC.assetName.ordinal(), item.getBase().getASSET_NAME());
			rowData.add(FA0021RemoveSellPanel.SC.acqDate.ordinal(), DateUtil.toYMDString(item.getBase().getSYUTOKU_DATE()));
			rowData.add(FA0021RemoveSellPanel.SC.tradeKbn.ordinal(),
				getWord(FaConst.getTradeName(item.getCurrentTradeFromAll().getTRANSACT_KBN())));

			// The removal date column is filled only for trade kinds 5 and 4 and the sale amount
			// only for kind 4; other rows get empty strings.
			if (5 == item.getCurrentTradeFromAll().getTRANSACT_KBN()
				|| 4 == item.getCurrentTradeFromAll().getTRANSACT_KBN()) {
				rowData.add(FA0021RemoveSellPanel.SC.removeDate.ordinal(),
					DateUtil.toYMDString(item.getCurrentTradeFromAll().getTRANSACT_DATE()));
			} else {
				rowData.add(FA0021RemoveSellPanel.SC.removeDate.ordinal(), "");
			}

			rowData.add(FA0021RemoveSellPanel.SC.assetKindCode.ordinal(), item.getCurrentTradeFromAll().getASSETKIND_CODE());
			rowData.add(FA0021RemoveSellPanel.SC.assetKindName.ordinal(), item.getCurrentTradeFromAll().getASSETKIND_NAME_S());

			rowData.add(FA0021RemoveSellPanel.SC.knrDepCode.ordinal(), item.getCurrentTradeFromAll().getDEP_CODE());
			rowData.add(FA0021RemoveSellPanel.SC.knrDepNames.ordinal(), item.getCurrentTradeFromAll().getDEP_NAME_S());

			rowData.add(FA0021RemoveSellPanel.SC.cost.ordinal(), NumberFormatUtil.formatNumber(item.getCurrentBook().getCurrentCost(),
				getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));

			if (4 == item.getCurrentTradeFromAll().getTRANSACT_KBN()) {
				rowData.add(FA0021RemoveSellPanel.SC.removeAmount.ordinal(), NumberFormatUtil.formatNumber(item.getCurrentTradeFromAll()
					.getJYOBAIKYAKU_KIN(), getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellPanel.SC.removeAmount.ordinal(), "");
			}

			rowData.add(FA0021RemoveSellPanel.SC.assetNo.ordinal(), item.getBase().getASSET_NO());
			rowData.add(FA0021RemoveSellPanel.SC.assetSubNo.ordinal(), item.getBase().getASSET_SUB_NO());

			cells.add(rowIndex, rowData);

			rowIndex++;

		}

		return cells;
	}

	/**
	 * Replaces the panel table's data source, taking the column count from the SC enum so the
	 * asset number columns are included.
	 */
	protected void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(FA0021RemoveSellPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ss.setDataSource(ds);
	}

	/**
	 * Fills the dialog from bean and locks each field that describes the asset; optional controls
	 * are shown only when faControll or faConfig enables them. NEW mode selects all and lists each
	 * book with its fixed costs and blank retirement values. MODIFY mode restores the recorded
	 * trade from removeSource and calls setRemoveBoka only after the date, amounts and quantity
	 * are in place, because it reads them.
	 */
	protected void initializeRemoveDialog(Fa bean, Fa removeSource, Mode dialogMode) {

		if (dialogMode == Mode.NEW) {
			dialog.setTitle(getWord("C01698"));
			dialog.btnCancel.setEnabled(false);
		} else if (dialogMode == Mode.MODIFY) {
			dialog.setTitle(getWord("C00977"));
		}

		dialog.consDetField.getConstructionField().setVisible(faControll.isConsUse());
		dialog.consDetField.getDetailField().setVisible(faControll.isDetUse());
		dialog.ctrlAssetGrp.setVisible(faControll.isAssetGroupUse());
		dialog.ctrlManagement1.setVisible(faControll.isKnrKbn1Use());
		dialog.ctrlManagement2.setVisible(faControll.isKnrKbn2Use());
		dialog.ctrlManagement3.setVisible(faControll.isKnrKbn3Use());
		dialog.dtDeprDate.setVisible(faConfig.isDeprDate());

		dialog.ctrlAssetsNo.setEditable(false);
		dialog.ctrlAssetsNo.setAssetNo(bean.getBase().getASSET_NO());
		dialog.ctrlAssetsNo.setAssetSubNo(bean.getBase().getASSET_SUB_NO());

		dialog.ctrlAssetsType.setEditable(false);


		// refleshEntity after setCode loads the asset kind entity that the labels, the unit names
		// and isSuuUse below read.
		dialog.ctrlAssetsType.setCode(bean.getCurrentTradeFromAll().getASSETKIND_CODE());
		dialog.ctrlAssetsType.refleshEntity();

		dialog.ctrlAssetName.setEditable(false);
		dialog.ctrlAssetName.setValue(bean.getBase().getASSET_NAME());

		dialog.ctrlItem1.setEditable(false);
		dialog.ctrlItem2.setEditable(false);
		dialog.ctrlItem3.setEditable(false);
		dialog.ctrlItem4.setEditable(false);

		dialog.ctrlItem1.setValue(bean.getBase().getITEM_1());
		dialog.ctrlItem2.setValue(bean.getBase().getITEM_2());
		dialog.ctrlItem3.setValue(bean.getBase().getITEM_3());
		dialog.ctrlItem4.setValue(bean.getBase().getITEM_4());

		FaAssetKindMst assetKind = dialog.ctrlAssetsType.getEntity();
		dialog.ctrlItem1.setLabelText(assetKind.getITEM1_NAME());
		dialog.ctrlItem2.setLabelText(assetKind.getITEM2_NAME());
		dialog.ctrlItem3.setLabelText(assetKind.getITEM3_NAME());
		dialog.ctrlItem4.setLabelText(assetKind.getITEM4_NAME());

		dialog.consDetField.setConstructionEntity(bean.getBase().getCons());
		dialog.consDetField.setDetailEntity(bean.getBase().getDet());
		dialog.consDetField.setEditable(false);

		dialog.ctrlAssetGrp.setEditable(false);
		dialog.ctrlAssetGrp.setEntity(bean.getBase().getAssetGroup());

		dialog.ctrlManagement1.setEditable(false);
		dialog.ctrlManagement2.setEditable(false);
		dialog.ctrlManagement3.setEditable(false);

		dialog.ctrlManagement1.setEntity(bean.getBase().getKnr1());
		dialog.ctrlManagement2.setEntity(bean.getBase().getKnr2());
		dialog.ctrlManagement3.setEntity(bean.getBase().getKnr3());

		dialog.dtAcqDate.setEditable(false);
		dialog.dtAcqDate.setValue(bean.getBase().getSYUTOKU_DATE());

		dialog.dtDeprDate.setEditable(false);
		dialog.dtDeprDate.setValue(bean.getBase().getDEPR_DATE());

		dialog.acqCost.setEditable(false);
		dialog.acqCost.setNumberValue(bean.getCurrentBook().getCurrentCost());

		dialog.ctrlNumber.setEditable(assetKind.isSuuUse());
		dialog.ctrlPreNumber.setNumberValue(bean.getCurrentBook().getCurrentQuantity());

		dialog.ctrlNoUnit.setText(assetKind.getUNIT_NAME());
		dialog.ctrlPreNoUnit.setText(assetKind.getUNIT_NAME());

		dialog.amountUnit.setTaxFieldConfig(true, false);

		dialog.amountUnit.getTaxKinField().setEditable(false);

		if (dialogMode == Mode.NEW) {

			dialog.allPartSelectField.rdoAll.setSelected(true);

			rdoAll_Click();

			List<FA0021RemoveSellDialog.SSData> list = new ArrayList<FA0021RemoveSellDialog.SSData>();

			for (FaBook book : bean.getFaBookList()) {

				FA0021RemoveSellDialog.SSData rowData = dialog.new SSData();
				

				rowData.setBookNo(book.getBookNo());
				rowData.setBookName(book.getBookName());
				rowData.setMainCost(bean.getCurrentBook().getCurrentCost());
				rowData.setAssyukuMethod(book.getCurrentTrade().getASSYUKU_METHOD());

				if (1 == book.getCurrentTrade().getASSYUKU_METHOD()) {
					rowData.setMainCost(rowData.getMainCost().add(book.getCurrentAssyukuCost()));
				}
				rowData.setAssyukuCost(book.getCurrentAssyukuCost());
				rowData.setSyutokuCost(book.getCurrentCost());
				rowData.setRetSyutokuCost(null);
				rowData.setRetirementDateBookCost(null);
				rowData.setRetirementBookCost(null);
				rowData.setLossOnRetirement(null);

				list.add(rowData);

			}

			setRemoveDataList(list);

		} else {

			FaTradeDtl currentTrade = removeSource.getCurrentTradeFromAll();

			// A recorded current cost of zero selects all and anything else selects part. The date
			// is set only after this, so the radio handlers' setRemoveBoka call returns at once.
			if (removeSource.getCurrentBook().getCurrentCost().compareTo(BigDecimal.ZERO) == 0) {

				dialog.allPartSelectField.rdoAll.setSelected(true);

				rdoAll_Click();
			} else {
				dialog.allPartSelectField.rdoPart.setSelected(true);
				rdoPart_Click();
			}
			dialog.dtRemoveDate.setValue(removeSource.getCurrentTradeFromAll().getTRANSACT_DATE());

			dialog.ctrlCustomer.setCode(currentTrade.getSELL_TRI_CODE());
			dialog.ctrlCustomer.refleshEntity();
			dialog.ctrlCustomer.setEntity(dialog.ctrlCustomer.getEntity());


			// For tax kind IN the amount field shows the stored amount plus tax, so 1,000 and 100
			// give 1,100; other kinds show the stored amount alone.
			if (TaxCalcType.IN.value == removeSource.getCurrentTradeFromAll().getBAIKYAKU_ZEI_KBN()) {
				dialog.amountUnit.getKinField().setNumberValue(
					currentTrade.getJYOBAIKYAKU_KIN().add(currentTrade.getBAIKYAKU_ZEI_KIN()));
			} else {
				if (currentTrade.getJYOBAIKYAKU_KIN() != null) {
					dialog.amountUnit.getKinField().setNumberValue(currentTrade.getJYOBAIKYAKU_KIN());
				}
			}

			dialog.amountUnit.getTaxField().setCode(currentTrade.getBAIKYAKU_ZEI_CODE());
			dialog.amountUnit.getTaxField().refleshEntity();

			dialog.amountUnit.setZeiKbn(TaxCalcType.get(currentTrade.getBAIKYAKU_ZEI_KBN()));

			if (currentTrade.getBAIKYAKU_ZEI_KIN() != null) {
				dialog.amountUnit.getTaxKinField().setNumberValue(currentTrade.getBAIKYAKU_ZEI_KIN());
			}

			if (currentTrade.getQUANTITY() != null) {
				// The recorded quantity is stored negated, so -3 shows as 3, replacing the value
				// the radio handler put there.
				dialog.ctrlNumber.setNumberValue(currentTrade.getQUANTITY().multiply(new BigDecimal("-1")));
			}

			setRemoveBoka();

			dialog.ctrlBrief.setCode(currentTrade.getTEK_CODE());
			dialog.ctrlBrief.setNames(currentTrade.getTEK());
		}

		dialog.ctrlManDept.setCode(bean.getCurrentTradeFromAll().getDEP_CODE());
		dialog.ctrlManDept.refleshEntity();
		dialog.ctrlManDept.setEditable(false);

		// When the first book uses method 16, both the all and part radios are disabled.
		boolean isDeprDays = true;
		// Only the first book decides
		for (FaBook book : bean.getFaBookList()) {
			if (book.getDEPR_METHOD() == 16) {
				isDeprDays = false;
			}
			break;
		}

		dialog.allPartSelectField.rdoAll.setEnabled(isDeprDays);
		dialog.allPartSelectField.rdoPart.setEnabled(isDeprDays);

	}

	/**
	 * Formats each SSData in SC column order with the key currency's decimal places, writes an
	 * empty string for null values and replaces the dialog table's data source. The assyuku method
	 * column shows the word looked up for the method name.
	 */
	protected void setRemoveDataList(List<FA0021RemoveSellDialog.SSData> list) {

		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			Vector<String> rowData = new Vector<String>();

			FA0021RemoveSellDialog.SSData bean = list.get(row);

			rowData.add(FA0021RemoveSellDialog.SC.bookNo.ordinal(), Integer.toString(bean.getBookNo()));
			rowData.add(FA0021RemoveSellDialog.SC.bookName.ordinal(), bean.getBookName());

			if (bean.getMainCost() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.mainCost.ordinal(), NumberFormatUtil.formatNumber(bean.getMainCost(), getCompany()
					.getAccountConfig()
					.getKeyCurrency()
					.getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.mainCost.ordinal(), "");
			}

			rowData.add(FA0021RemoveSellDialog.SC.assyukuMethod.ordinal(), getWord(FaConst.getAssyukuMethodName(bean.getAssyukuMethod())));

			if (bean.getAssyukuCost() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.assyukuCost.ordinal(), NumberFormatUtil.formatNumber(bean.getAssyukuCost(), getCompany()
					.getAccountConfig()
					.getKeyCurrency()
					.getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.assyukuCost.ordinal(), "");
			}

			if (bean.getSyutokuCost() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.syutokuCost.ordinal(), NumberFormatUtil.formatNumber(bean.getSyutokuCost(), getCompany()
					.getAccountConfig()
					.getKeyCurrency()
					.getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.syutokuCost.ordinal(), "");
			}

			if (bean.getRetSyutokuCost() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.retSyutokuCost.ordinal(), NumberFormatUtil.formatNumber(bean.getRetSyutokuCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retSyutokuCost.ordinal(), "");
			}

			if (bean.getRetAssyukuCost() != null) {

				rowData.add(FA0021RemoveSellDialog.SC.retAssyukuCost.ordinal(), NumberFormatUtil.formatNumber(bean.getRetAssyukuCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retAssyukuCost.ordinal(), "");
			}

			if (bean.getRetirementDateBookCost() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.retirementDateBookCost.ordinal(), NumberFormatUtil.formatNumber(bean
						.getRetirementDateBookCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retirementDateBookCost.ordinal(), "");
			}

			if (bean.getRetirementBookCost() != null) {

				rowData.add(FA0021RemoveSellDialog.SC.retirementBookCost.ordinal(), NumberFormatUtil.formatNumber(bean.getRetirementBookCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retirementBookCost.ordinal(), "");
			}

			if (bean.getRetDateAssyukuResv() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.retDateAssyukuResv.ordinal(), NumberFormatUtil.formatNumber(bean.getRetDateAssyukuResv(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retDateAssyukuResv.ordinal(), "");
			}

			if (bean.getRetAssyukuResv() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.retAssyukuResv.ordinal(), NumberFormatUtil.formatNumber(bean.getRetAssyukuResv(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retAssyukuResv.ordinal(), "");
			}

			if (bean.getRetDateJokyoCost() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.retDateJokyoCost.ordinal(), NumberFormatUtil.formatNumber(bean.getRetDateJokyoCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retDateJokyoCost.ordinal(), "");
			}

			if (bean.getRetJokyoCost() != null) {

				rowData.add(FA0021RemoveSellDialog.SC.retJokyoCost.ordinal(), NumberFormatUtil.formatNumber(bean.getRetJokyoCost(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retJokyoCost.ordinal(), "");
			}

			if (bean.getRetDateJokyoZan() != null) {
				rowData.add(FA0021RemoveSellDialog.SC.retDateJokyoZan.ordinal(), NumberFormatUtil.formatNumber(bean.getRetDateJokyoZan(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retDateJokyoZan.ordinal(), "");
			}

			if (bean.getRetJokyoZan() != null) {

				rowData.add(FA0021RemoveSellDialog.SC.retJokyoZan.ordinal(), NumberFormatUtil.formatNumber(bean.getRetJokyoZan(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.retJokyoZan.ordinal(), "");
			}

			if (bean.getLossOnRetirement() != null) {

				rowData.add(FA0021RemoveSellDialog.SC.lossOnRetirement.ordinal(), NumberFormatUtil.formatNumber(bean.getLossOnRetirement(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.lossOnRetirement.ordinal(), "");
			}

			if (bean.getAssetRetirementObligations() != null) {

				rowData.add(FA0021RemoveSellDialog.SC.AssetRetirementObligations.ordinal(), NumberFormatUtil.formatNumber(bean
						.getAssetRetirementObligations(),
					getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.AssetRetirementObligations.ordinal(), "");
			}

			if (bean.getAssetRetirementObligations() != null) {

				rowData.add(FA0021RemoveSellDialog.SC.sagakuCost.ordinal(), NumberFormatUtil.formatNumber(bean.getSagakuCost(), getCompany()
					.getAccountConfig()
					.getKeyCurrency()
					.getDecimalPoint()));
			} else {
				rowData.add(FA0021RemoveSellDialog.SC.sagakuCost.ordinal(), "");
			}

			cells.add(row, rowData);
		}

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(FA0021RemoveSellDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		dialog.ss.setDataSource(ds);
	}

	public boolean realJokyoCost_Verify() {
		setRemoveBoka();

		return true;
	}

	/**
	 * Real jokyo cost minus the obligations already set on the row: 500 against 450 gives 50.
	 */
	protected void setSagakuCost(FA0021RemoveSellDialog.SSData rowData) {

		BigDecimal sagaku = BigDecimal.ZERO;

		sagaku = dialog.realJokyoCost.getBigDecimalValue().subtract(rowData.getAssetRetirementObligations());
		rowData.setSagakuCost(sagaku);

	}

	/**
	 * Returns one book's share of this month's depreciation up to the target date. Type 1 sums the
	 * month value of each depreciation detail in the target fiscal year; type 2 does the same with
	 * the assyuku details. When currentCost differs from the row's retSyutokuCost, the target date
	 * moves back one day, and if that lands in another fiscal month the sum stays zero. The sum is
	 * multiplied by baseDay over monthDay and rounded by getCalculated; with no date the result is
	 * zero.
	 */
	protected BigDecimal getDeprAmount(BigDecimal currentCost, FA0021RemoveSellDialog.SSData rowData, int type) {

		BigDecimal depr = BigDecimal.ZERO;
		BigDecimal bfDepr = BigDecimal.ZERO;

		BigDecimal baseDay = BigDecimal.ONE;
		BigDecimal monthDay = BigDecimal.ONE;

		BigDecimal retSyutokuCost = rowData.getRetSyutokuCost();

		int sagakuDays = 0;
		if (!DecimalUtil.equals(currentCost, retSyutokuCost)) {
			sagakuDays = -1;
		}


		if (!Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			Date tgtDate = DateUtil.addDay(dialog.dtRemoveDate.getValue(), sagakuDays);

			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(tgtDate);
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(tgtDate);

			boolean blnChk = false;
			if (tukido != getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue())) {
				blnChk = true;
			}

			// If getDayCountFC gives 15 and 30, the ratio is 0.5 and a month value of 1,000
			// becomes 500 before getCalculated applies the key currency's decimals and faConfig's
			// fraction method.
			baseDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), tgtDate));
			monthDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), DateUtil
				.getLastDate(tgtDate)));


			FaBook currFA = fa.getFaBookByBookNo(rowData.getBookNo());

			if (type == 1) {
				for (FaDeprDtl dtl : currFA.getDeprList()) {
					if (blnChk) {
						break;
					}
					if (nendo == dtl.getNENDO()) {

						for (int ii = 1; ii <= 12; ii++) {

							if (ii == tukido) {

								bfDepr = bfDepr.add(dtl.getRironCostAt(tukido));

								break;
							}
						}
					}
				}

			} else if (type == 2) {
				for (FaAssyukuDtl dtl : currFA.getAssyukuList()) {
					if (blnChk) {
						break;
					}
					if (nendo == dtl.getNENDO()) {

						for (int ii = 1; ii <= 12; ii++) {

							if (ii == tukido) {

								bfDepr = bfDepr.add(dtl.getRironCostAt(tukido));

								break;
							}
						}
					}
				}

			}

			BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(DecimalUtil.toBigDecimal(monthDay),
				10,
				BigDecimal.ROUND_HALF_UP);

			depr = getCalculated(bfDepr.multiply(cntDay),
				getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint(),
				faConfig.getFractionMethod());

		}

		return depr;

	}

	/**
	 * Applies the same proration as getDeprAmount to the functional-currency lists, rounds to the
	 * functional currency's decimals and writes the result back with setRironCostAt instead of
	 * returning it. Type 1 rewrites the month entry of each matching depreciation detail, while
	 * type 2 stops after the first matching assyuku detail by setting blnChk.
	 */
	protected void getFncDeprAmount(BigDecimal currentCost, FA0021RemoveSellDialog.SSData rowData, int type) {

		BigDecimal depr = BigDecimal.ZERO;
		BigDecimal bfDepr = BigDecimal.ZERO;

		BigDecimal baseDay = BigDecimal.ONE;
		BigDecimal monthDay = BigDecimal.ONE;

		BigDecimal retSyutokuCost = rowData.getRetSyutokuCost();

		int sagakuDays = 0;
		if (!DecimalUtil.equals(currentCost, retSyutokuCost)) {
			sagakuDays = -1;
		}


		if (!Util.isNullOrEmpty(dialog.dtRemoveDate.getValue())) {

			Date tgtDate = DateUtil.addDay(dialog.dtRemoveDate.getValue(), sagakuDays);

			int tukido = getCompany().getFiscalPeriod().getFiscalMonth(tgtDate);
			int nendo = getCompany().getFiscalPeriod().getFiscalYear(tgtDate);

			boolean blnChk = false;
			if (tukido != getCompany().getFiscalPeriod().getFiscalMonth(dialog.dtRemoveDate.getValue())) {
				blnChk = true;
			}

			baseDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), tgtDate));
			monthDay = DecimalUtil.toBigDecimal(DateUtil.getDayCountFC(DateUtil.getFirstDate(tgtDate), DateUtil
				.getLastDate(tgtDate)));



			FaBook currFA = fa.getFaBookByBookNo(rowData.getBookNo());

			if (type == 1) {
				for (FaDeprDtl dtl : currFA.getFuncDeprList()) {
					if (blnChk) {
						break;
					}
					if (nendo == dtl.getNENDO()) {

						for (int ii = 1; ii <= 12; ii++) {

							if (ii == tukido) {

								bfDepr = dtl.getRironCostAt(tukido);

								BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(DecimalUtil
									.toBigDecimal(monthDay), 10, BigDecimal.ROUND_HALF_UP);
								depr = getCalculated(bfDepr.multiply(cntDay), getCompany()
									.getAccountConfig()
									.getFunctionalCurrency()
									.getDecimalPoint(), faConfig.getFractionMethod());
								dtl.setRironCostAt(ii, depr);

								break;
							}
						}
					}
				}

			} else if (type == 2) {
				for (FaAssyukuDtl dtl : currFA.getFuncAssyukuList()) {
					if (blnChk) {
						break;
					}
					if (nendo == dtl.getNENDO()) {

						for (int ii = 1; ii <= 12; ii++) {

							if (ii == tukido) {

								bfDepr = dtl.getRironCostAt(tukido);

								BigDecimal cntDay = DecimalUtil.toBigDecimal(baseDay).divide(DecimalUtil
									.toBigDecimal(monthDay), 10, BigDecimal.ROUND_HALF_UP);
								depr = getCalculated(bfDepr.multiply(cntDay), getCompany()
									.getAccountConfig()
									.getFunctionalCurrency()
									.getDecimalPoint(), faConfig.getFractionMethod());

								blnChk = true;
								dtl.setRironCostAt(ii, depr);

								break;
							}
						}
					}
				}

			}

		}

	}

}
