package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipPatternExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;

/**
 * Controller of a slip entry screen: builds a Slip (SWK_HDR and SWK_DTL lines) from the screen,
 * checks it and saves it through the screen's manager (getManagerClass(): entry, checkError,
 * delete, unlock), prints it, and shows a slip read back. Subclasses give the view, the slip type
 * and the manager.
 */
public abstract class TSlipPanelCtrl extends TController implements TExclusive {

	/** the view */
	protected TSlipPanel mainView;

	/** slip being entered */
	protected Slip slip;

	/** slip type of the screen */
	protected SlipType slipType;

	/** account settings */
	protected AccountConfig conf;

	/** key currency */
	protected Currency keyCurrency;

	/** amounts and tax */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** a copied or pattern slip keeps its own date (else the date on the screen stays) */
	protected boolean notReservationSlipDate = ClientConfig.isFlagOn("trans.slip.copy.not.reservation.slipdate");

	/** a copied slip keeps its closing entry (else it is cleared) */
	protected boolean notReservationCloseEntry = ClientConfig.isFlagOn("trans.slip.copy.not.reservation.closeentry");

	/** a copied slip's lines take the slip date as occurrence date (amounts at its rate) */
	protected boolean isCopySlipDateToOccurDate = ClientConfig.isFlagOn("trans.slip.copy.slipdate.to.occurdate");

	/** the screen runs as a program of the menu (not as the dialog of a screen that holds its locks) */
	protected boolean startedAsProgram;

	/**
	 * Builds the view.
	 */
	public TSlipPanelCtrl() {
		if (getCompany() != null) {
			conf = getCompany().getAccountConfig();
			keyCurrency = conf.getKeyCurrency();
		}
		mainView = createMainView();
	}

	/** @return the view of the screen */
	protected abstract TSlipPanel createMainView();

	/** @return slip type code of the screen */
	protected abstract String getSlipTypeNo();

	/** @return manager interface the slips are saved through */
	protected abstract Class getManagerClass();

	/** @return input type offered by the item searches (none: all) */
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return null;
	}

	/** @return name of the printed slip (the slip type name) */
	protected String getPrintName() {
		return slipType == null ? getSlipTypeNo() : slipType.getName();
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	@Override
	public void startProgram() throws TException {
		startedAsProgram = true;
		super.startProgram();
	}

	/**
	 * Starts the screen: slip type, header, lines, events, then a new slip. A program of the menu
	 * first releases the user's locks of its slip type left from before; a dialog (AR0020's erasing
	 * slip) keeps the lock its caller took for it.
	 */
	@Override
	public void start() {
		try {
			initSlipType();
			initHeaderView();
			initDetailView();
			addViewEvent();
			if (startedAsProgram) {
				unlockAll();
			}
			clearView();
			switchNew();
			mainView.setTabPolicy();
			mainView.setVisible(true);
			requestFocusFirst();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Reads the slip type of the screen.
	 * 
	 * @throws TException no such slip type
	 */
	@SuppressWarnings("unchecked")
	protected void initSlipType() throws TException {
		slipType = (SlipType) request(SlipTypeManager.class, "get", getCompanyCode(), getSlipTypeNo());
		if (slipType == null) {
			throw new TException("I00128", getSlipTypeNo());
		}
	}

	/** First state of the header. */
	protected void initHeaderView() {
		mainView.ctrlSlipDate.initSlipDate();
		mainView.ctrlSlipNo.setEditable(isPatternMode());
		if (isPatternMode()) {
			mainView.ctrlSlipNo.setLangMessageID("C00987");
			mainView.btnPattern.setVisible(false);
		}
	}

	/** Puts the tables back into the column layout kept for them. */
	protected void initSaveLoad() {
		mainView.restoreComponent();
	}

	/** First state of the lines. */
	protected void initDetailView() {
		mainView.ctrlDetail.setProgramInfo(getProgramInfo());
		mainView.ctrlDetail.setBaseDate(mainView.ctrlSlipDate.getValue());
		mainView.ctrlDetail.ctrlItem.getItemSearchCondition().setSlipInputType(getSlipInputType());
		mainView.ctrlDetail.init();
	}

	/** Listeners of the buttons and the header. */
	protected void addViewEvent() {
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doNew();
			}
		});
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doDelete();
			}
		});
		mainView.btnEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doEntry();
			}
		});
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doModify();
			}
		});
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchSlip(false);
			}
		});
		mainView.btnPattern.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				searchPatternSlip();
			}
		});
		mainView.ctrlSlipDate.addCallBackListener(new TCallBackListener() {

			public void after() {
				changedSlipDate();
			}
		});
		mainView.ctrlCloseEntry.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(java.awt.event.ItemEvent e) {
				changedClosingEntry();
			}
		});
	}

	/** The slip date changed: the lines follow. */
	protected void changedSlipDate() {
		mainView.ctrlDetail.setBaseDate(mainView.ctrlSlipDate.getValue());
	}

	/** The closing entry changed: settlement rates for the lines. */
	protected void changedClosingEntry() {
		mainView.ctrlDetail.getController().setClosing(mainView.ctrlCloseEntry.isSelected());
	}

	/** @param date slip date */
	public void setSlipDate(Date date) {
		mainView.ctrlSlipDate.setValue(date);
		changedSlipDate();
	}

	/** Focus on the first header item. */
	protected void requestFocusFirst() {
		mainView.transferFocusTopItem();
	}

	/** New mode (the state of the buttons and fields; the screen is emptied by clearView). */
	protected void switchNew() {
		mainView.lblState.setText(getWord("C00303"));
		mainView.ctrlSlipNo.setEditable(isPatternMode());
		mainView.btnDelete.setEnabled(false);
		mainView.ctrlSlipDate.setEditable(true);
	}

	/** Modify mode: a saved slip is shown. */
	protected void switchModify() {
		mainView.lblState.setText(getWord("C01760"));
		mainView.btnDelete.setEnabled(true);
		mainView.ctrlSlipNo.setEditable(false);
	}

	/** Empties the screen for a new slip, keeping the slip date. */
	protected void clearView() {
		slip = null;
		clearComponents();
		switchNew();
	}

	/** Empties the header and the lines. */
	protected void clearComponents() {
		Date date = mainView.ctrlSlipDate.getValue();
		mainView.ctrlSlipNo.clear();
		mainView.ctrlCloseEntry.clear();
		mainView.ctrlEvidenceNo.clear();
		mainView.ctrlSlipRemark.clear();
		mainView.ctrlPrintStop.clear();
		mainView.btnAttach.setAttachments(null);
		mainView.ctrlDetail.setSlipNo(null);
		mainView.ctrlDetail.init();
		if (date != null) {
			mainView.ctrlSlipDate.setValue(date);
		}
	}

	/** New slip (the one shown is released). */
	public void doNew() {
		unlock();
		clearView();
		switchNew();
		requestFocusFirst();
	}

	/** Modify button: a saved slip is chosen and shown for modification (a screen may read its own slips). */
	public void doModify() {
		searchSlip(true);
	}

	/** A copy of the slip shown as a new slip. */
	public void doCopy() {
		if (slip == null) {
			return;
		}
		unlock();
		slip = null;
		mainView.ctrlSlipNo.clear();
		mainView.ctrlDetail.setSlipNo(null);
		switchNew();
	}

	/** Deletes the slip shown. */
	public void doDelete() {
		if (slip == null || !showConfirmMessage("Q00007")) {
			return;
		}
		try {
			request(getManagerClass(), isPatternMode() ? "deletePattern" : "delete", slip);
			clearView();
			switchNew();
			showMessage("I00013");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** Saves the slip: checks, builds, checks again, saves and prints. */
	public void doEntry() {
		try {
			if (!checkInput()) {
				return;
			}
			String msgID = "Q00004";
			if (mainView.btnAttach.isVisible()
				&& (mainView.btnAttach.getAttachments() == null || mainView.btnAttach.getAttachments().isEmpty())) {
				msgID = "Q00075";
			}
			if (!showConfirmMessage(msgID)) {
				return;
			}
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			reflectSlip();
			if (isPatternMode()) {
				request(getManagerClass(), "entryPattern", slip);
				clearView();
				switchNew();
				showMessage("I00013");
				return;
			}
			if (!checkError()) {
				return;
			}
			boolean isPrint = !mainView.ctrlPrintStop.isSelected();
			byte[] pdf = (byte[]) request(getManagerClass(), "entry", slip, isPrint);
			if (isPrint && pdf != null && pdf.length > 0) {
				new TPrinter().preview(pdf, getPrintName() + ".pdf");
			}
			Date slipDate = mainView.ctrlSlipDate.getValue();
			clearView();
			switchNew();
			mainView.ctrlSlipDate.setValue(slipDate);
			showMessage("I00013");
		} catch (Exception e) {
			errorHandler(e);
		} finally {
			mainView.setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * @return whether the screen makes a slip
	 * @throws TException
	 */
	protected boolean checkInput() throws TException {
		if (isPatternMode()) {
			return checkInputBlank(mainView.ctrlSlipNo.getField(), mainView.ctrlSlipNo.getLabel().getText())
				&& checkPatternSaveInput();
		}
		return checkSlipDate() && checkHeaderInput() && checkDetailInput();
	}

	/**
	 * @return whether the lines make a slip (the detail panel's checks)
	 */
	protected boolean checkDetailInput() {
		return mainView.ctrlDetail.checkInput();
	}

	/**
	 * @return whether the slip date is set and open
	 * @throws TException
	 */
	protected boolean checkSlipDate() throws TException {
		if (!checkInputBlank(mainView.ctrlSlipDate.getCalendar(), mainView.ctrlSlipDate.getLabel().getText())) {
			return false;
		}
		if (mainView.ctrlSlipDate.isPriorOver()) {
			showMessage("I00130");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}
		if (mainView.ctrlCloseEntry.isSelected() && !mainView.ctrlSlipDate.isSettlementDate()) {
			showMessage("I00045");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}
		if (mainView.ctrlSlipDate.isClosed(mainView.ctrlCloseEntry.getStage())) {
			showMessage("I00132");
			mainView.ctrlCloseEntry.resetStage();
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return whether the header is complete
	 * @throws TException
	 */
	protected boolean checkHeaderInput() throws TException {
		return true;
	}

	/**
	 * Asks the manager to check the slip built: a copy whose amounts hold the tax of their lines,
	 * which the tax lines, added when the slip is built, will carry.
	 * 
	 * @return false (errors shown) when it has errors
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected boolean checkError() throws TException {
		Slip check = slip.clone();
		for (int i = 0; i < check.getDetails().size(); i++) {
			check.getDetails().set(i, withTax(check.getDetails().get(i), true));
		}
		List<Message> list = (List<Message>) request(getManagerClass(), "checkError", check);
		if (list != null && !list.isEmpty()) {
			showMessageList(list);
			return false;
		}
		return true;
	}

	/**
	 * @param field text field
	 * @param name word of the item
	 * @return false (message shown) when empty
	 */
	protected boolean checkInputBlank(TTextField field, String name) {
		if (field.isEditable() && field.isEnabled() && field.isEmpty()) {
			showMessage("I00037", name);
			field.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @param field numeric field
	 * @param name word of the item
	 * @return false when empty
	 */
	protected boolean checkInputBlank(TNumericField field, String name) {
		return checkInputBlank((TTextField) field, name);
	}

	/**
	 * @param field calendar
	 * @param name word of the item
	 * @return false when empty
	 */
	protected boolean checkInputBlank(TPopupCalendar field, String name) {
		if (field.isEnabled() && field.getValue() == null) {
			showMessage("I00037", name);
			field.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Builds the slip from the screen.
	 * 
	 * @throws TException
	 */
	protected void reflectSlip() throws TException {
		if (slip == null) {
			slip = new Slip();
			slip.setHeader(new SWK_HDR());
		}
		reflectHeader(slip.getHeader());
		reflectDetails();
	}

	/**
	 * @param hdr header taking the screen's header
	 */
	protected void reflectHeader(SWK_HDR hdr) {
		hdr.setKAI_CODE(getCompanyCode());
		hdr.setSWK_DEN_NO(mainView.ctrlSlipNo.getValue());
		hdr.setSWK_UPD_CNT(mainView.ctrlSlipNo.getUpdateCount());
		hdr.setSWK_DEN_DATE(mainView.ctrlSlipDate.getValue());
		hdr.setSWK_KSN_KBN(mainView.ctrlCloseEntry.getStage());
		hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());
		hdr.setSWK_TEK_CODE(mainView.ctrlSlipRemark.getCode());
		hdr.setSWK_TEK(mainView.ctrlSlipRemark.getNames());
		hdr.setAttachments(mainView.btnAttach.getAttachments());
		if (slipType != null) {
			if (hdr.getSWK_DEN_SYU() == null) {
				hdr.setSWK_DEN_SYU(slipType.getCode());
				hdr.setSWK_SYS_KBN(slipType.getSystemDiv());
			}
			hdr.setSWK_DATA_KBN(slipType.getDataType());
			hdr.setSWK_DEN_SYU_NAME(slipType.getName());
			hdr.setSWK_DEN_SYU_NAME_S(slipType.getNames());
			hdr.setSWK_DEN_SYU_NAME_K(slipType.getNamek());
		}
	}

	/**
	 * Takes the lines of the screen into the slip. A line entered with the tax inside its amount is
	 * kept without its tax, as every line of a slip is: its tax line (added when the slip is built)
	 * carries the tax.
	 */
	protected void reflectDetails() {
		slip.clearDetail();
		for (SWK_DTL dtl : mainView.ctrlDetail.getEntityList()) {
			slip.addDetail(dtl.isTaxInclusive() ? withTax(dtl, false) : dtl);
		}
	}

	/**
	 * @param dtl line
	 * @param add true: the tax is added to the amounts, false: taken out of them
	 * @return a copy of the line with the amounts so changed
	 */
	protected static SWK_DTL withTax(SWK_DTL dtl, boolean add) {
		SWK_DTL c = dtl.clone();
		BigDecimal inZei = DecimalUtil.avoidNull(c.getSWK_IN_ZEI_KIN());
		BigDecimal zei = DecimalUtil.avoidNull(c.getSWK_ZEI_KIN());
		c.setSWK_IN_KIN(DecimalUtil.avoidNull(c.getSWK_IN_KIN()).add(add ? inZei : inZei.negate()));
		c.setSWK_KIN(DecimalUtil.avoidNull(c.getSWK_KIN()).add(add ? zei : zei.negate()));
		return c;
	}

	/** Shows the slip (its header and lines). */
	protected void dispatch() {
		SWK_HDR hdr = slip.getHeader();
		mainView.ctrlSlipDate.setValue(hdr.getSWK_DEN_DATE());
		mainView.ctrlSlipNo.setValue(hdr.getSWK_DEN_NO());
		mainView.ctrlSlipNo.setUpdateCount(hdr.getSWK_UPD_CNT());
		mainView.ctrlCloseEntry.setSelected(hdr.getSWK_KSN_KBN() > 0);
		if (hdr.getSWK_KSN_KBN() > 0) {
			mainView.ctrlCloseEntry.num.setNumber(hdr.getSWK_KSN_KBN());
		}
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());
		mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE());
		mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK());
		mainView.btnAttach.setAttachments(hdr.getAttachments());
		mainView.ctrlDetail.setSlipNo(hdr.getSWK_DEN_NO());
		mainView.ctrlDetail.setBaseDate(hdr.getSWK_DEN_DATE());
		// a line with the tax inside its amount shows the amount with its tax, as it was entered
		List<SWK_DTL> lines = new ArrayList<SWK_DTL>();
		for (SWK_DTL dtl : slip.getDetails()) {
			lines.add(dtl.isTaxInclusive() ? withTax(dtl, true) : dtl);
		}
		mainView.ctrlDetail.setEntityList(lines);
	}

	/**
	 * Reads a saved slip (locking it) and shows it for modification.
	 * 
	 * @param hdr header of the slip
	 */
	protected void showSlip(SWK_HDR hdr) {
		try {
			unlock();
			slip = (Slip) request(getManagerClass(), isPatternMode() ? "getPatternSlip" : "getSlip", hdr, Boolean.TRUE);
			dispatch();
			switchModify();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** Releases the slip shown. */
	protected void unlock() {
		if (slip == null || slip.getHeader().getSWK_DEN_NO() == null) {
			return;
		}
		try {
			request(getManagerClass(), isPatternMode() ? "unlockPattern" : "unlock", slip);
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/** Releases every slip of this type locked by the user. */
	protected void unlockAll() {
		try {
			request(getManagerClass(), isPatternMode() ? "unlockPatternAll" : "unlockAll", getSlipTypeNo());
		} catch (TException e) {
			errorHandler(e);
		}
	}

	public TExclusiveControlMethod getExclusiveControlMethod() {
		if (isPatternMode()) {
			return new SlipPatternExclusiveControlMethod(getProgramInfo(), new String[] { getSlipTypeNo() });
		}
		return new SlipExclusiveControlMethod(getProgramInfo(), new String[] { getSlipTypeNo() });
	}

	/**
	 * Adds the exchange profit or loss line that balances the key amounts of a foreign currency
	 * slip (the manager's addLossOrProfit).
	 * 
	 * @param slip slip
	 * @return the slip with the line
	 * @throws TException
	 */
	protected Slip addLossOrProfit(Slip slip) throws TException {
		return (Slip) request(getManagerClass(), "addLossOrProfit", slip);
	}

	/**
	 * @return true for a pattern screen: the slip number is the pattern number, the slip is kept
	 *         as a pattern (entryPattern, deletePattern, pattern locks)
	 */
	protected boolean isPatternMode() {
		return false;
	}

	/**
	 * @return whether the screen may be kept as a pattern (the header checks are looser)
	 */
	protected boolean checkPatternSaveInput() {
		return true;
	}

	/** @return date the masters and rates go by: the slip date, else today */
	protected Date getBaseDate() {
		Date date = mainView.ctrlSlipDate.getValue();
		return date != null ? date : Util.getCurrentYMDDate();
	}

	/** @return search of the slips of the screen's type (to modify or copy) */
	protected TSlipSearchCtrl createSlipSearchCtrl() {
		TSlipSearchCtrl ctrl = isPatternMode() ? new TSlipPatternSearchCtrl(mainView) : new TSlipSearchCtrl(mainView);
		ctrl.setSlipType(new String[] { getSlipTypeNo() });
		if (slipType != null) {
			ctrl.setDataKind(new String[] { slipType.getDataType() });
		}
		return ctrl;
	}

	/** @return search of the patterns of the screen's type */
	protected TSlipPatternSearchCtrl createPatternSearchCtrl() {
		TSlipPatternSearchCtrl ctrl = new TSlipPatternSearchCtrl(mainView);
		ctrl.setSlipType(new String[] { getSlipTypeNo() });
		if (slipType != null) {
			ctrl.setDataKind(new String[] { slipType.getDataType() });
		}
		return ctrl;
	}

	/**
	 * Modify (true) or copy (false) button: a slip is chosen and shown.
	 * 
	 * @param isModify true to modify it, false to enter a copy as a new slip
	 */
	protected void searchSlip(boolean isModify) {
		searchSlipAddResult(isModify);
	}

	/**
	 * Lets the user choose a slip (a pattern on a pattern screen); to modify, it is read locked and
	 * shown in modify mode; to copy, it is read and shown as a new slip (no number, no erasing of
	 * balances; a cancelling or reversing slip when chosen), keeping the date on the screen.
	 * 
	 * @param isModify true to modify, false to copy
	 * @return whether a slip was shown
	 */
	protected boolean searchSlipAddResult(boolean isModify) {
		try {
			TSlipSearchCtrl ctrl = isPatternMode() ? createPatternSearchCtrl() : createSlipSearchCtrl();
			if (!isModify) {
				ctrl.switchCopyMode();
				if (isPatternMode()) {
					ctrl.switchNonVisibleCopyMode();
				}
			}
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				(isModify ? mainView.btnModify : mainView.btnCopy).requestFocus();
				return false;
			}
			SWK_HDR hdr = ctrl.getSelectedRow();
			if (isModify) {
				unlock();
				clearView();
				showSlip(hdr);
				return slip != null;
			}
			Date slipDate = mainView.ctrlSlipDate.getValue();
			unlock();
			clearView();
			slip = (Slip) request(getManagerClass(), isPatternMode() ? "getPatternSlip" : "getSlip", hdr, Boolean.FALSE);
			if (slip == null) {
				return false;
			}
			slip.setSlipNo(null);
			slip.getHeader().setAttachments(null);
			for (SWK_DTL dtl : slip.getDetails()) {
				dtl.setSWK_DEN_NO(null);
				dtl.setSWK_KESI_KBN(0);
				dtl.setSWK_KESI_DATE(null);
				dtl.setSWK_KESI_DEN_NO(null);
				dtl.setSWK_SOUSAI_DATE(null);
				dtl.setSWK_SOUSAI_DEN_NO(null);
				dtl.setAP_ZAN(null);
				dtl.setAR_ZAN(null);
				dtl.setBsDetail(null);
				if (isCopySlipDateToOccurDate && slipDate != null) {
					dtl.setHAS_DATE(slipDate);
				}
			}
			if (ctrl.isSelectedCancel()) {
				slip = slip.toCancelSlip();
			} else if (ctrl.isSelectedReverse()) {
				slip = slip.toReverseSlip();
			}
			showAsNew(slipDate);
			return true;
		} catch (Exception e) {
			errorHandler(e);
			return false;
		}
	}

	/**
	 * Shows the slip read (a copy or a pattern) as a new slip: no number; the date on the screen
	 * stays unless notReservationSlipDate, the closing entry is cleared unless
	 * notReservationCloseEntry.
	 * 
	 * @param slipDate date on the screen before
	 */
	protected void showAsNew(Date slipDate) {
		dispatch();
		slip = null;
		if (!notReservationSlipDate && slipDate != null) {
			setSlipDate(slipDate);
		}
		mainView.ctrlSlipNo.clear();
		mainView.ctrlDetail.setSlipNo(null);
		if (!notReservationCloseEntry) {
			mainView.ctrlCloseEntry.setSelected(false);
		}
		switchNew();
	}

	/** Pattern button: a pattern is chosen and shown as a new slip. */
	protected void searchPatternSlip() {
		searchPatternSlipAddResult();
	}

	/**
	 * Lets the user choose a pattern and shows it as a new slip.
	 * 
	 * @return whether a pattern was shown
	 */
	protected boolean searchPatternSlipAddResult() {
		try {
			TSlipPatternSearchCtrl ctrl = createPatternSearchCtrl();
			if (ctrl.show() != TSlipSearchCtrl.OK_OPTION) {
				mainView.btnPattern.requestFocus();
				return false;
			}
			Date slipDate = mainView.ctrlSlipDate.getValue();
			unlock();
			clearView();
			slip = (Slip) request(getManagerClass(), "getPatternSlip", ctrl.getSelectedRow());
			if (slip == null) {
				return false;
			}
			slip.setSlipNo(null);
			for (SWK_DTL dtl : slip.getDetails()) {
				dtl.setSWK_DEN_NO(null);
			}
			boolean keep = notReservationSlipDate;
			notReservationSlipDate = false;
			try {
				showAsNew(slipDate);
			} finally {
				notReservationSlipDate = keep;
			}
			return true;
		} catch (Exception e) {
			errorHandler(e);
			return false;
		}
	}
}
