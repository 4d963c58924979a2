/*
 * Controls the reversing-slip entry screen on top of TSlipPanelCtrl, adding handling for the
 * reverse date. Whenever the header is initialised, cleared, loaded from a slip, or the slip date
 * or closing-entry box changes, controlReverseDate decides whether the date may be edited and
 * clears it if not. checkSlipDate runs the inherited date check first and then checkReverseDate.
 * That check tests the reverse date for blankness, order against the slip date and accounting
 * period, and the periods of other posting companies found in the detail lines. reflectHeader
 * copies the date back onto the slip.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl;
import jp.co.zaltefen.trans2.gl.model.slip.InputReversingSlipManager;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 振戻仕訳入力の共通UIコントローラー
 */
public class GL6010ReversingSlipPanelCtrl extends TSlipPanelCtrl {

	/** mainView */
	protected GL6010ReversingSlipPanel mainView = (GL6010ReversingSlipPanel) super.mainView;

	/**
	 * コンストラクタ
	 */
	public GL6010ReversingSlipPanelCtrl() {
		// The typed mainView field is initialised after this superclass constructor call returns,
		// so it holds whatever super.mainView is at that point.
		super();
	}

	/**
	 * 画面初期化
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#initHeaderView()
	 */
	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mainView.ctrlReverseDate.clear();
		// The date is cleared first, and then editability is set again for the fresh header.
		controlReverseDate();
	}

	/**
	 * 画面上の入力情報を初期化する
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#clearComponents()
	 */
	@Override
	protected void clearComponents() {
		super.clearComponents();
		mainView.ctrlReverseDate.clear();
		controlReverseDate();
	}

	/**
	 * 伝票日付変更
	 * 
	 */
	@Override
	protected void changedSlipDate() {
		super.changedSlipDate();
		controlReverseDate(); // 振戻日制御
	}

	/**
	 * 決算仕訳チェックボックス変更
	 * 
	 */
	@Override
	protected void changedClosingEntry() {
		super.changedClosingEntry();
		controlReverseDate(); // 振戻日制御
	}

	/**
	 * 振戻日制御 振戻日の入力可、不可の制御を行う。 また、不可の場合は値のクリアを行う。
	 */
	protected void controlReverseDate() {
		// Editable when the slip is not a closing entry. For a closing entry, it is editable only
		// if isCreateReverseSlip allows it. For example, a closing entry with the carry-forward
		// setting off and a slip date outside the settlement month is locked and cleared.
		boolean isCreateReverseSlip = !mainView.ctrlCloseEntry.isSelected() ||
			isCreateReverseSlip(mainView.ctrlSlipDate.getValue());

		mainView.ctrlReverseDate.setEditable(isCreateReverseSlip); // 編集可否の設定

		if (!isCreateReverseSlip) mainView.ctrlReverseDate.clear(); // 値のクリア
	}

	/**
	 * 戻仕訳作成判断 決算仕訳ではない場合 or
	 * (決算仕訳であるが、中締仕訳の次期戻し仕訳設定ＯＮのときはつねに作成)
	 * (決算仕訳であり中締仕訳の次期戻し仕訳設定ＯＦＦのときは、決算月の決算仕訳以外は作成してはいけない)
	 * 
	 * @param slipDate
	 * @return true:戻し仕訳作成
	 */
	protected boolean isCreateReverseSlip(Date slipDate) {
		FiscalPeriod fp = this.getCompany().getFiscalPeriod();
		// Either the carry-forward setting for midterm closing entries is on, or the slip date
		// falls in the settlement month of the fiscal year. The closing-entry checkbox itself is
		// tested by the caller.
		boolean isCreateNextPeriodReversedSlip = conf.isCarryJournalOfMidtermClosingForward()
			|| (fp.isSettlementMonthForYear(slipDate));
		return isCreateNextPeriodReversedSlip;
	}

	/**
	 * 仕訳データを画面へ表示
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#dispatch()
	 */
	@Override
	protected void dispatch() {
		super.dispatch();

		mainView.ctrlReverseDate.setValue(slip.getReverseDate());
		// The loaded reverse date is shown first, and then may be cleared if the loaded slip's
		// date and closing flag no longer allow it.
		controlReverseDate(); // 振戻日制御
	}

	/**
	 * 仕訳データ(ヘッダ)へ画面入力値を反映
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#reflectHeader(jp.co.zaltefen.trans2.model.slip.SWK_HDR)
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {
		super.reflectHeader(hdr);

		// The value is stored on the slip, with null when the field was cleared.
		slip.setReverseDate(mainView.ctrlReverseDate.getValue());
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#checkSlipDate()
	 */
	@Override
	protected boolean checkSlipDate() throws TException {

		// 先に親クラスの「伝票日付」のチェックを行う
		// 「伝票日付」が問題なければ「振戻日」をチェックする
		if (!super.checkSlipDate()) return false;
		// The reverse date is checked only once the slip date has passed, since the date-order
		// check below relies on it.
		if (!checkReverseDate()) return false;

		return true;
	}

	/**
	 * 振戻日チェック
	 * 
	 * @return true:OK false:NG
	 * @throws TException
	 */
	protected boolean checkReverseDate() throws TException {
		// 入力必須
		if (!checkInputBlank(mainView.ctrlReverseDate.getCalendar(), "C01189")) return false;

		// The date-order and own-period checks run only while the field is editable; the
		// other-company period checks below run either way.
		if (mainView.ctrlReverseDate.isEditable()) {
			// 伝票日付以前ではないか
			// 日時以前チェック用の日付を取得する
			Date slipDate = DateUtil.getFirstDate(mainView.ctrlSlipDate.getValue());

			// 日時以前チェック用の日付を取得する
			Date reverseDate = DateUtil.getFirstDate(mainView.ctrlReverseDate.getValue());

			// Both dates pass through DateUtil.getFirstDate and are compared by year, month and
			// day. For example, a slip date of the 10th with a reverse date of the 9th is
			// rejected.
			if (Util.isSmallerThenByYMD(reverseDate, slipDate)) {
				showMessage(mainView, "I00122");
				mainView.ctrlReverseDate.requestTextFocus();
				return false;
			}

			// 会計期間内か
			if (mainView.ctrlReverseDate.isPriorOver()) {
				showMessage("I00142");
				mainView.ctrlReverseDate.requestFocus();
				return false;
			}
		}

		// 自社以外の計上会社コードをリストにする
		String keyCompany = getCompanyCode();
		List<SWK_DTL> dtlList = mainView.ctrlDetail.getEntityList();
		CompanySearchCondition compParam = new CompanySearchCondition();
		// Each detail line whose posting company code differs from the login company is added to
		// the search condition.
		for (SWK_DTL dtl : dtlList) {
			String kcompany = dtl.getSWK_K_KAI_CODE();

			if (keyCompany.equals(kcompany)) {
				continue;
			}
			compParam.addCode(kcompany);
		}
		if (compParam.getCodeList().isEmpty()) {
			// When every line posts to the login company, no server call is made and the check
			// passes.
			return true;
		}

		// 会計期間内か
		List<Company> kcompanyList = (List<Company>) request(CompanyManager.class, "get", compParam);
		for (Company kcompany : kcompanyList) {
			// The first posting company whose period rejects the reverse date stops the check, and
			// its code appears in the message.
			if (mainView.ctrlReverseDate.isPriorOver(kcompany)) {
				showMessage("I00114", kcompany.getCode());
				mainView.ctrlReverseDate.requestFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * 伝票入力画面を作成
	 * 
	 * @return 伝票入力画面
	 */
	protected TSlipPanel createMainView() {
		return new GL6010ReversingSlipPanel();
	}

	/** 伝票種別番号 */
	protected String getSlipTypeNo() {
		return "014";
	}

	/**
	 * RMIクラスを返します
	 * 
	 * @return 振戻伝票入力用RMIクラス
	 */
	protected Class getManagerClass() {
		return InputReversingSlipManager.class;
	}

	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.ReversingSlip;
	}

	/** 帳票名称 */
	protected String getPrintName() {
		return getWord("C01903");
	}
}
