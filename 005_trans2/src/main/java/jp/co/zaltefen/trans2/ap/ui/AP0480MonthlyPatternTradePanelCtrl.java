/*
 * Drives the dialog that creates, modifies or copies a monthly pattern payment slip, reusing the
 * payment slip screen logic it extends. show stores the mode, initialises the panel, loads the
 * slip named by the header given to the constructor through the manager class, writes it onto the
 * screen and then opens the dialog. doEntry validates the screen, rebuilds the slip from it in
 * reflectSlip, rejects slips with several rows on both sides, sends it to the manager and records
 * ENTRY_OPTION. The fields slip, mode, dat and option are shared between these paths, and show
 * returns option to the caller.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFrame;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.slip.monthly.APMonthlyPatternTradeManager;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 月次取引パターンパネルを制御するクラス
 */
public class AP0480MonthlyPatternTradePanelCtrl extends AP0010PaymentSlipPanelCtrl {

	/** 画面更新方法の区分 */
	protected enum Mode {

		/** 新規 */
		NEW,
		/** 変更 */
		MODIFY,
		/** 複写 */
		COPY

	}

	/** キャンセルボタン */
	public static final int CANCEL_OPTION = 0;

	/** 登録ボタン */
	public static final int ENTRY_OPTION = 1;

	/** 実行オプション */
	protected int option = CANCEL_OPTION;

	/** 画面 */
	protected AP0480MonthlyPatternTradePanel mainView = (AP0480MonthlyPatternTradePanel) super.mainView;

	/** 本パネルを乗せるダイアログ */
	protected MyFrame frame;

	/** 伝票 */
	protected MonthlyPatternSlip slip = (MonthlyPatternSlip) super.slip;

	/** 画面更新用データ */
	protected GL_SWK_MPTN_HDR dat;

	/** 画面制御モード */
	protected Mode mode = null;

	/**
	 * コンストラクタ
	 * 
	 * @param dat
	 */
	public AP0480MonthlyPatternTradePanelCtrl(GL_SWK_MPTN_HDR dat) {
		// Keeps a clone of the given header: dispatchCollectData uses its job number to fetch the
		// slip, and reflectSlip compares its start date, division site and division count with the
		// screen. A null argument throws NullPointerException here.
		this.dat = dat.clone();
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#createMainView()
	 */
	@Override
	protected TSlipPanel createMainView() {
		// The returned panel is the object the mainView field casts to
		// AP0480MonthlyPatternTradePanel, so it must stay that type.
		return new AP0480MonthlyPatternTradePanel();
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#getManagerClass()
	 */
	@Override
	protected Class getManagerClass() {
		// Every server call in this class goes to this manager: "entry", "get" and
		// "getMonthlyPatternSlip".
		return APMonthlyPatternTradeManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#getPrintName()
	 */
	@Override
	protected String getPrintName() {
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#getSlipInputType()
	 */
	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.TransferSlip;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#getSlipTypeNo()
	 */
	@Override
	protected String getSlipTypeNo() {
		return "01E";
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#initHeaderView()
	 */
	@Override
	protected void initHeaderView() {

		super.initHeaderView();

		// After the parent's header setup the division interval defaults to monthly; dispatch
		// overwrites it when an existing slip is loaded.
		mainView.ctrlDivisionSite.setSelectedItemValue(SettlementTerm.MONTH);
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#addViewEvent()
	 */
	@Override
	protected void addViewEvent() {

		super.addViewEvent();

		// The close button takes the same confirmation path as the window's close box in show.
		mainView.btnClose.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				doClose();
			}
		});

		// 決算仕訳の変更
		mainView.ctrlCloseEntry.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Runs on every item state change of the closing entry control, both when it is
				// selected and when it is cleared.
				changedClosingEntry();
			}
		});
	}

	/**
	 * ヘッダーデータを作成
	 * 
	 * @return ヘッダーデータ
	 */
	protected SWK_DTL createHeaderDetail() {

		// Builds the header row, marked by SWK_HDR_KBN 1, in the company's key currency at rate 1
		// with no tax. For payment schedule, purchase and employee advance slip kinds it is a
		// credit row; for any other kind it is a debit row.
		SWK_MPTN_DTL dtl = new SWK_MPTN_DTL();
		dtl.setAppropriateCompany(getCompany());
		dtl.setCurrency(getCompany().getAccountConfig().getKeyCurrency());
		dtl.setSWK_CUR_RATE(BigDecimal.ONE);
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		dtl.setSWK_AUTO_KBN(0);
		dtl.setSWK_HDR_KBN(1);

		// 貸借区分
		switch (SlipKind.get(slipType.getDataType())) {
			case OUTPUT_CASH_FLOW: // 支払予定
			case PURCHASE: // 仕入
			case EMPLOYEE: // 従業員立替
				dtl.setDC(Dc.CREDIT);
				break;

			default:
				dtl.setDC(Dc.DEBIT);
		}

		return dtl;
	}

	/**
	 * 登録します
	 */
	public void doEntry() {

		try {
			// 入力チェック
			if (!checkInput()) {
				return;
			}

			// 登録確認
			if (!showConfirmMessage(mainView, "Q00004")) {
				return;
			}

			// Any return after this point still reaches the finally block, so the wait cursor is
			// always reset.
			mainView.setWaitCursor();

			// 伝票作成
			reflectSlip();

			// エラーにより強制終了する場合
			if (!checkError()) {
				return;
			}

			// 登録処理を行う
			request(getManagerClass(), "entry", slip);

			// 登録完了メッセージ
			showMessage("I00013");

			// Set only after the entry request and its message succeed, so show reports
			// CANCEL_OPTION for a cancelled or failed entry.
			option = ENTRY_OPTION;

			// 終了
			hide();
		} catch (TException ex) {
			errorHandler(ex);
			return;
		} finally {
			mainView.setDefaultCursor();
		}
	}

	/**
	 * 決算仕訳時の伝票日付チェック
	 * 
	 * @return true:正常
	 */
	protected boolean checkSlipDate() {
		// Applies only to closing entries: their slip date must be a settlement date, otherwise
		// the message is shown and focus moves to the date.
		if (mainView.ctrlCloseEntry.isSelected()) {
			if (!mainView.ctrlSlipDate.isSettlementDate()) {
				showMessage("I00045");
				mainView.ctrlSlipDate.requestFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * AP専用の項目入力チェックです。
	 * 
	 * @return true - チェックOK
	 */
	protected boolean checkAPHeaderInput() {
		// Calls the parent's header check directly, skipping the override below.
		return super.checkHeaderInput();
	}

	/**
	 * ヘッダ入力チェックです。
	 */
	@Override
	protected boolean checkHeaderInput() {
		// 伝票番号
		if (!checkInputBlank(mainView.ctrlSlipNo.getField(), getWord("C03212"))) {
			return false;
		}

		// In MODIFY mode the slip number is the stored one and is made read-only in
		// dispatchCollectData, so only new and copied slips are checked for duplicates.
		if (mode == Mode.NEW || mode == Mode.COPY) {
			// 伝票番号重複チェック
			if (isExist()) {
				return false;
			}
		}

		// 分割数
		if (!checkInputBlank(mainView.txtDivisionCount, getWord("C10972"))) {
			return false;
		}
		int divisionCount = mainView.txtDivisionCount.getInt();
		// Zero and negative counts are rejected; the value is also the loop bound in
		// checkAllCloseDate.
		if (divisionCount < 1) {
			showMessage("I00249", "C10972");
			mainView.txtDivisionCount.requestFocus();
			return false;
		}

		// 決算仕訳の場合、全ての分割計上日が決算月に入っているかどうかをチェック
		if (mainView.ctrlCloseEntry.isSelected()) {
			// With a count of 3 and a monthly interval, three month-end dates must all fall in
			// settlement months.
			if (!checkAllCloseDate(divisionCount)) {
				showMessage("I00250");
				mainView.ctrlDivisionSite.requestFocus();
				return false;
			}
		}

		// 摘要
		if (!checkInputBlank(mainView.ctrlSlipRemark.name, getWord("C00384"))) {
			return false;
		}

		return true;
	}

	/**
	 * 決算仕訳の場合、全ての分割計上日が決算月に入っているかどうかをチェック
	 * 
	 * @param divisionCount
	 * @return true:正常
	 */
	protected boolean
			checkAllCloseDate(int divisionCount) {
		// Starts from the month end of the slip date and tests division dates 1 through
		// divisionCount; the first date outside a settlement month stops the loop with false.
		Date startDate = mainView.ctrlSlipDate.getLastDate();

		SettlementTerm term = (SettlementTerm) mainView.ctrlDivisionSite.getSelectedItemValue();
		for (int i = 1; i <= divisionCount; i++) {
			if (!getCompany().getFiscalPeriod().isSettlementMonth(getDivideSlipDate(startDate, term, i)))
				return false;
		}
		return true;
	}

	/**
	 * 分割伝票日を取得
	 * 
	 * @param strDate 開始日
	 * @param divisionSite 分割間隔
	 * @param divNo 分割伝票日No
	 * @return 分割伝票日
	 */
	protected Date
			getDivideSlipDate(Date strDate, SettlementTerm divisionSite, int divNo) {
		// Every date is counted from the month end of the start date, and the result is taken to
		// month end again after the shift. For a quarterly interval, divNo 3 shifts by (3 - 1) * 3
		// = 6 months; divNo 1 is always the start month itself. Any interval other than month,
		// quarter or half falls into the yearly branch.
		Date slipDate = DateUtil.getLastDate(strDate);
		switch (divisionSite) {
			case MONTH: // 月次
				return DateUtil.getLastDate(DateUtil.addMonth(slipDate, (divNo - 1)));

			case QUARTER: // 4半期
				return DateUtil.getLastDate(DateUtil.addMonth(slipDate, (divNo - 1) * 3));

			case HALF: // 半年
				return DateUtil.getLastDate(DateUtil.addMonth(slipDate, (divNo - 1) * 6));

			default: // 年
				return DateUtil.getLastDate(DateUtil.addYear(slipDate, (divNo - 1)));
		}
	}

	/**
	 * パターンが存在するかチェック
	 * 
	 * @return true:存在する
	 */
	protected boolean isExist() {
		MonthlyPatternSlipCondition condition;
		try {
			condition = new MonthlyPatternSlipCondition();
			condition.setCompanyCode(getCompanyCode());
			condition.setSwkJobNo(mainView.ctrlSlipNo.getValue());

			List<GL_SWK_MPTN_HDR> list = (List<GL_SWK_MPTN_HDR>) request(getManagerClass(), "get", condition);
			// A null result is treated the same as an empty list: no pattern with this number.
			boolean exists = list != null && !list.isEmpty();
			if (!exists) {
				return false;
			}

			// 存在した
			showMessage("I00055", getWord("C03212") + "：" + mainView.ctrlSlipNo.getValue());
			mainView.ctrlSlipNo.requestFocus();
			return true;
		} catch (TException e) {
			errorHandler(e);
			// A failed lookup also returns true, so after errorHandler reports it the header check
			// stops the entry.
			return true;
		}
	}

	/**
	 * 月次伝票へ、現在の画面内表示を反映
	 * 
	 * @throws TException
	 */
	protected void reflectSlip() throws TException {

		// New and copied slips arrive here with slip set to null by dispatchCollectData, so a
		// fresh slip is built; a modified slip reuses the loaded one.
		if (slip == null) {
			slip = new MonthlyPatternSlip();
		}

		// The division site is compared with ==, so the enum constants must be identical. Only
		// when date, interval and count all match the loaded header is division creation switched
		// off.
		if (mode == Mode.MODIFY) {
			// 伝票日、分割単位、分割数が変更されていない場合は分割伝票を作成しない
			if (mainView.ctrlSlipDate.getValue().equals(dat.getSWK_STR_DATE()) &&
					mainView.ctrlDivisionSite.getSelectedItemValue() == dat.getDivisionSite() &&
					mainView.txtDivisionCount.getInt() == dat.getSWK_DIV_CNT()) {

				slip.setCreateDivision(false);
			}
		}

		// Header, then details, then the loss or profit rows, then reindexing: synchDetails runs
		// last so rows added by addLossOrProfit are numbered too, and the reassignment keeps
		// whatever object addLossOrProfit returns.
		GL_SWK_MPTN_HDR hdr = slip.getHeader();

		// 伝票ヘッダ
		reflectHeader(hdr);

		// 伝票明細
		reflectDetails();

		// 損益エントリー対応
		slip = (MonthlyPatternSlip) addLossOrProfit(slip);

		// 明細行のインデックス振り直し
		slip.synchDetails();
	}

	/**
	 * 表示内容をHeaderに設定します。
	 * 
	 * @param hdr
	 */
	protected void reflectHeader(GL_SWK_MPTN_HDR hdr) {

		// A header with no input date has never been stored; only such headers receive the system
		// division, slip kind and data type below, so a modified slip keeps its stored values.
		boolean isNew = hdr.getINP_DATE() == null;

		// 部門
		hdr.setDepartment(mainView.ctrlDepartment.getEntity());

		// 科目
		hdr.setItem(mainView.ctrlItem.getEntity());
		hdr.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());
		hdr.setCurrency(mainView.ctrlCurrency.getEntity());
		hdr.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
		hdr.setCustomer(mainView.ctrlCustomer.getEntity());
		hdr.setPaymentSetting(mainView.ctrlPaymentSetting.getEntity());
		hdr.setPaymentMethod(mainView.ctrlPaymentMethod.getEntity());
		hdr.setBankAccount(mainView.ctrlDrawingBank.getEntity());
		hdr.setPaymentType(mainView.ctrlPaymentDay.getPaymentDateType());
		hdr.setSWK_SIHA_DATE(mainView.ctrlPaymentDay.getPaymentDate());
		hdr.setSuspended(mainView.chkSuspension.isSelected());
		// The plain amounts are cleared while the payment and invoice amounts take the input and
		// key amounts from the screen.
		hdr.setSWK_IN_KIN(null);
		hdr.setSWK_KIN(null);
		hdr.setSWK_IN_SIHA_KIN(mainView.ctrlInputAmount.getBigDecimal());
		hdr.setSWK_SIHA_KIN(mainView.ctrlKeyAmount.getBigDecimal());
		hdr.setSWK_INV_CUR_CODE(mainView.ctrlCurrency.getCode());
		hdr.setSWK_INV_CUR_RATE(mainView.ctrlRate.getBigDecimal());
		hdr.setSWK_INV_KIN(mainView.ctrlInputAmount.getBigDecimal());
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		hdr.setSWK_SHR_KBN(0);
		hdr.setKAI_CODE(getCompanyCode());
		hdr.setSWK_STR_DATE(mainView.ctrlSlipDate.getValue());
		hdr.setSWK_JOB_NO(mainView.ctrlSlipNo.getValue());
		hdr.setDivisionSite((SettlementTerm) mainView.ctrlDivisionSite.getSelectedItemValue());
		hdr.setSWK_DIV_CNT(mainView.txtDivisionCount.getInt());
		hdr.setSWK_TEK_CODE(mainView.ctrlSlipRemark.getCode());
		hdr.setSWK_TEK(mainView.ctrlSlipRemark.getNames());
		hdr.setSWK_KSN_KBN(mainView.ctrlCloseEntry.getStage());
		hdr.setSWK_DEN_SYU_NAME(slipType.getName());
		hdr.setSWK_DEN_SYU_NAME_S(slipType.getNames());
		hdr.setSWK_DEN_SYU_NAME_K(slipType.getNamek());

		if (isNew) {
			hdr.setSWK_SYS_KBN(slipType.getSystemDiv());
			hdr.setSWK_DEN_SYU(slipType.getCode());
			hdr.setSWK_DATA_KBN(slipType.getDataType());
		}

		hdr.setKEY_CUR_CODE(keyCurrency.getCode());
		hdr.setKEY_CUR_DEC_KETA(keyCurrency.getDecimalPoint());
		hdr.setFUNC_CUR_CODE(conf.getFunctionalCurrency().getCode());
		hdr.setFUNC_CUR_DEC_KETA(conf.getFunctionalCurrency().getDecimalPoint());

		// 固定情報
		headerDetail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		headerDetail.setSWK_ZEI_KIN(BigDecimal.ZERO);
		headerDetail.setSWK_ZEI_RATE(BigDecimal.ZERO);
		headerDetail.setSWK_GYO_TEK(hdr.getSWK_TEK());
		headerDetail.setSWK_K_KAI_CODE(getCompanyCode());
		headerDetail.setSWK_TUKE_KBN(0);
		headerDetail.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		headerDetail.setSWK_KESI_KBN(0);

		// ヘッダ(明細1)は表示している情報と伝票情報とを紐付ける
		headerDetail.setDepartment(mainView.ctrlDepartment.getEntity());
		headerDetail.setItem(mainView.ctrlItem.getEntity());
		headerDetail.setSWK_SEI_NO(mainView.ctrlEvidenceNo.getValue());
		headerDetail.setCurrency(mainView.ctrlCurrency.getEntity());
		headerDetail.setSWK_CUR_RATE(mainView.ctrlRate.getBigDecimal());
		headerDetail.setSWK_IN_KIN(mainView.ctrlInputAmount.getBigDecimal());
		headerDetail.setSWK_KIN(mainView.ctrlKeyAmount.getBigDecimal());
		headerDetail.setSWK_TRI_CODE(mainView.ctrlCustomer.getCode());
		// The header row's date is the slip date on screen.
		headerDetail.setHAS_DATE(mainView.ctrlSlipDate.getValue());
	}

	/**
	 * 表示内容をDetailに設定します。
	 */
	protected void reflectDetails() {

		GL_SWK_MPTN_HDR hdr = slip.getHeader();

		// The remark is read from the header that reflectHeader just filled, before the detail
		// list is cleared and rebuilt.
		String slipRemarks = hdr.getSWK_TEK();
		slip.clearDetail();
		for (SWK_MPTN_DTL dtl : mainView.getDetailPanel().getEntityMptnList()) {

			// Rows are cloned, so the panel's own rows keep their tax-inclusive amounts. A
			// tax-inclusive row with input amount 1100 and tax 100 is stored as 1000; dispatch
			// adds the tax back when loading.
			SWK_MPTN_DTL cdtl = dtl.clone();

			// 全てクローンを作成するので各税抜き税込に応じて処理を分岐する
			if (cdtl.isTaxInclusive()) {
				// 税抜き
				cdtl.setSWK_IN_KIN(cdtl.getSWK_IN_KIN().subtract(cdtl.getSWK_IN_ZEI_KIN()));
				cdtl.setSWK_KIN(cdtl.getSWK_KIN().subtract(cdtl.getSWK_ZEI_KIN()));
			}

			// 摘要が入力されていない場合伝票摘要と同じにする
			if (Util.isNullOrEmpty(cdtl.getSWK_GYO_TEK())) {
				// A row with an empty remark inherits the slip remark.
				cdtl.setSWK_GYO_TEK(slipRemarks);
			}

			slip.addDetail(cdtl);
		}
	}

	/**
	 * エラーチェック
	 * 
	 * @return true:エラーなし
	 */
	protected boolean checkError() {
		// 借方、貸方ともに2件以上の場合はエラー
		if (slip.getDetails(Dc.DEBIT).size() > 1 && slip.getDetails(Dc.CREDIT).size() > 1) {
			// Only when both sides have more than one row: two debits with one credit passes, two
			// debits with two credits fails.
			showMessage("I00248");
			return false;
		}
		return true;
	}

	/**
	 * 閉じるボタン押下時
	 */
	public void doClose() {
		// Declining the confirmation leaves the dialog open and option unchanged.
		if (!showConfirmMessage(mainView, "Q00018")) {
			// 画面を閉じてよいかを確認するメッセージです。
			return;
		}

		hide();
	}

	/**
	 * パネルを画面に追加して、表示します
	 * 
	 * @param parent 親画面
	 * @param mode 呼び出しモード
	 * @return 処理実行結果
	 */
	public int show(Frame parent, Mode mode) {

		// The mode must be set before start and dispatchCollectData, because loading the slip,
		// copy handling and read-only setup all read it.
		this.mode = mode;

		// 初期化
		start();

		// データを元に画面を更新
		dispatchCollectData();

		// ダイアログ生成
		frame = new MyFrame(parent, mode);
		// The window's close box does nothing by itself; the listener below asks for confirmation
		// first and then releases the lock through hide.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e) {
				if (!showConfirmMessage(mainView, "Q00018")) {
					// 画面を閉じてよいかを確認するメッセージです。
					return;
				}

				hide();
			}
		});
		frame.add(mainView);
		mainView.setTabPolicy();
		mainView.transferFocusTopItem();
		mainView.setFocusable(true);
		frame.setVisible(true);

		// CANCEL_OPTION unless doEntry completed an entry.
		return option;
	}

	/**
	 * 画面データを表示更新します
	 */
	protected void dispatchCollectData() {

		try {
			// 伝票日付
			Date slipDate = mainView.ctrlSlipDate.getValue();

			// With no job number in the header nothing is loaded and the screen keeps the state
			// left by start. The slip date read above is the initial screen value, restored for
			// new and copied slips after dispatch overwrites it.
			if (!Util.isNullOrEmpty(dat.getSWK_JOB_NO())) {

				// 伝票取得
				slip = getSlip();

				if (slip == null) {
					// A job number that yields no slip is reported through errorHandler below, and
					// the rest of the loading is skipped.
					throw new TException("W00084", "C03212", dat.getSWK_JOB_NO());
				}

				if (mode == Mode.COPY) {
					// 複写の場合

					// ***********************************
					// * 初期化
					// ***********************************

					// 伝票番号
					slip.setJobNo(null);

					// 実行回数
					slip.setExeCount(0);

					// 明細部
					List dtlList = slip.getDetails();
					for (int i = 0; i < dtlList.size(); i++) {

						SWK_MPTN_DTL dtl = (SWK_MPTN_DTL) dtlList.get(i);

						// A copied slip drops its job number and execution count, and each row
						// drops its slip number, clearing and offset references and balances, so
						// the copy starts unlinked.
						dtl.setSWK_DEN_NO(null);
						dtl.setSWK_KESI_KBN(0);
						dtl.setSWK_KESI_DATE(null);
						dtl.setSWK_KESI_DEN_NO(null);
						dtl.setSWK_SOUSAI_DATE(null);
						dtl.setSWK_SOUSAI_DEN_NO(null);

						dtl.setAP_ZAN(null);
						dtl.setAR_ZAN(null);
					}
				}

				// 画面更新
				dispatch();

				// 変更
				if (mode == Mode.MODIFY) {
					// In modify mode the slip number cannot be edited, which is why
					// checkHeaderInput skips the duplicate check in this mode.
					mainView.ctrlSlipNo.setEditable(false);
					switchModify();
				} else {
					// 新規

					slip = null;

					// 日付
					mainView.ctrlSlipDate.setValue(slipDate);

					// 伝票番号
					mainView.ctrlSlipNo.clear();

					// 決算仕訳
					mainView.ctrlCloseEntry.setSelected(false);

					// 新規モードに
					switchNew();
				}
			}

			// ダウンロード・アップロードボタンは非表示
			mainView.getDetailPanel().btnDownload.setVisible(false);
			mainView.getDetailPanel().btnUpload.setVisible(false);

		} catch (TException ex) {
			// An error also skips hiding the download and upload buttons.
			errorHandler(ex);
		}
	}

	/**
	 * 伝票取得
	 * 
	 * @return 伝票オブジェクト
	 * @throws TException
	 */
	protected MonthlyPatternSlip getSlip() throws TException {
		// The extra flag passed to the manager is true only in MODIFY mode.
		return (MonthlyPatternSlip) request(getManagerClass(), "getMonthlyPatternSlip", dat, mode == Mode.MODIFY);
	}

	/**
	 * 任意の伝票オブジェクトの情報を画面に反映します。
	 * 
	 * @see jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl#dispatch()
	 */
	@Override
	protected void dispatch() {
		GL_SWK_MPTN_HDR hdr = slip.getHeader();

		// 伝票日付
		mainView.ctrlSlipDate.setValue(hdr.getSWK_STR_DATE());

		// 伝票番号
		mainView.ctrlSlipNo.setValue(hdr.getSWK_JOB_NO());
		// The update count is stored on the slip number control alongside the number.
		mainView.ctrlSlipNo.setUpdateCount(hdr.getMPTN_UPD_CNT());

		// 証憑番号
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());

		// 分割単位
		mainView.ctrlDivisionSite.setSelectedItemValue(hdr.getDivisionSite());

		// 分割数
		mainView.txtDivisionCount.setValue(hdr.getSWK_DIV_CNT());

		// 伝票摘要
		mainView.ctrlSlipRemark.setCode(hdr.getSWK_TEK_CODE());
		mainView.ctrlSlipRemark.setNames(hdr.getSWK_TEK());

		// 決算仕訳
		if (slip.isClosingSlip()) {
			// The closing entry flag is only ever set here, not cleared; the new and copy branch
			// clears it afterwards.
			mainView.ctrlCloseEntry.setSelected(true);
		}

		// 明細部
		List<SWK_MPTN_DTL> dtlList = new ArrayList(slip.getDetails().size());
		List list = slip.getDetails();
		for (int i = 0; i < list.size(); i++) {
			SWK_MPTN_DTL dtl = (SWK_MPTN_DTL) list.get(i);
			// The header row, SWK_HDR_KBN 1, is left out of the detail panel because the header
			// controls show it.
			if (dtl.getSWK_HDR_KBN() != 1) {
				SWK_MPTN_DTL cdtl = dtl.clone();
				// 税込の場合は税額を加算
				if (dtl.isTaxInclusive()) {
					// Stored rows are net of tax, so a tax-inclusive row stored as 1000 with tax
					// 100 is shown as 1100, the reverse of reflectDetails.
					cdtl.setSWK_IN_KIN(cdtl.getSWK_IN_KIN().add(cdtl.getSWK_IN_ZEI_KIN()));
					cdtl.setSWK_KIN(cdtl.getSWK_KIN().add(cdtl.getSWK_ZEI_KIN()));
				}
				dtlList.add(cdtl);
			}
		}
		mainView.getDetailPanel().setSlipNo(slip.getSlipNo());
		mainView.getDetailPanel().setEntityMptnList(dtlList);

		// 部門
		setDepartment(hdr.getDepartment());

		// 科目
		mainView.ctrlItem.setEntity(hdr.getItem());
		changedItem();

		// 通貨
		setCurrecy(hdr.getCurrency());

		// 証憑番号
		mainView.ctrlEvidenceNo.setValue(hdr.getSWK_SEI_NO());

		// レート
		mainView.ctrlRate.setNumber(hdr.getSWK_CUR_RATE());

		// 相手先
		mainView.ctrlCustomer.setEntity(hdr.getCustomer());
		if (hdr.getCustomer() != null) {
			// The payment setting search is limited to the loaded customer, or unrestricted when
			// there is none.
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(hdr.getCustomer().getCode());
		} else {
			mainView.ctrlPaymentSetting.getSearchCondition().setCustomerCode(null);
		}

		// 支払条件
		mainView.ctrlPaymentSetting.setEntity(hdr.getPaymentSetting());
		mainView.ctrlPaymentSetting.setEditable(true);

		// 支払方法
		mainView.ctrlPaymentMethod.setEntity(hdr.getPaymentMethod());
		// The drawing bank is only filled when the payment method needs an account; otherwise it
		// is emptied.
		if (mainView.ctrlPaymentMethod.isNeedInputAccount()) {
			// 自社口座
			mainView.ctrlDrawingBank.setEntity(hdr.getBankAccount());
		} else {
			mainView.ctrlDrawingBank.setEntity(null);
		}

		// 支払日
		mainView.ctrlPaymentDay.setPaymentDateType(hdr.getPaymentType());
		mainView.ctrlPaymentDay.setPaymentDate(hdr.getSWK_SIHA_DATE());

		// 支払保留
		mainView.chkSuspension.setSelected(hdr.isSuspended());

		// 入力金額
		mainView.ctrlInputAmount.setNumber(hdr.getSWK_IN_SIHA_KIN());

		// 基軸金額
		mainView.ctrlKeyAmount.setNumber(hdr.getSWK_SIHA_KIN());

		// The key amount handler runs both before and after the header row is placed on screen.
		changedKeyAmount();

		// ヘッダ(明細1)を画面に配置
		dispatchHeaderDetail(hdr);

		// 消費税
		changedKeyAmount();
	}

	/**
	 * パネル非表示
	 */
	protected void hide() {
		// The lock is released before the dialog is disposed; frame is only set in show, so this
		// must not run before show.
		unlock();
		frame.dispose();
	}

	/**
	 * 本パネルを乗せるダイアログ
	 */
	public class MyFrame extends TDialog {

		/**
		 * コンストラクタ
		 * 
		 * @param parent
		 * @param mode 呼び出しモード
		 */
		public MyFrame(Frame parent, Mode mode) {
			super(parent);

			// The title is built from word codes for the mode; a null mode throws
			// NullPointerException at the switch, and the default branch empties the title before
			// the final word is appended.
			String title = getWord("C00407");

			switch (mode) {
				case NEW:
					title += getWord("C00303");
					break;
				case MODIFY:
					title += getWord("C00481");
					break;
				case COPY:
					title += getWord("C00459");
					break;
				default:

					title = "";
			}

			title += getWord("C00075");

			setTitle(title);
			// Fixed initial size of 1000 by 750 pixels; the user may resize it.
			setSize(1000, 750);
			setResizable(true);
		}
	}

}
