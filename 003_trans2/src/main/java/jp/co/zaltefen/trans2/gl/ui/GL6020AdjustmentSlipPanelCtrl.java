/*
 * Drives the adjustment slip entry screen, on which one slip form can be booked either to the own
 * ledger or to the IFRS ledger. Both ledgers' slip types are loaded together during slip-type
 * initialisation, and most later steps depend on both fields being set. The IFRS choice on the
 * screen decides which slip type, data kind and account book are written into the header and
 * details, and which date checks run. Search, pattern search, unlocking and exclusive control all
 * cover both slip types, so slips of either ledger can be found, loaded and locked from this one
 * screen.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchCtrl;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * 修正振替伝票画面コントローラ
 */
public class GL6020AdjustmentSlipPanelCtrl extends TSlipPanelCtrl {

	/** 画面インスタンス */
	protected GL6020AdjustmentSlipPanel mainView = (GL6020AdjustmentSlipPanel) super.mainView;

	/** 会計帳簿=Oの時の伝票種別 */
	protected SlipType ownSlipType;

	/** 会計帳簿=Iの時の伝票種別 */
	protected SlipType ifrsSlipType;

	@Override
	protected TSlipPanel createMainView() {
		return new GL6020AdjustmentSlipPanel();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#getSlipTypeNo()
	 */
	@Override
	protected String getSlipTypeNo() {
		return "013";
	}

	/**
	 * 会計帳簿=Oの場合の伝票種別コードを返す
	 * 
	 * @return 伝票種別コード
	 */
	protected String getOwnSlipTypeNo() {
		return "017";
	}

	/**
	 * 会計帳簿=Iの場合の伝票種別コードを返す
	 * 
	 * @return 伝票種別コード
	 */
	protected String getIfrsSlipTypeNo() {
		return "016";
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#initSlipType()
	 */
	@Override
	protected void initSlipType() throws TException {

		// The base initialisation runs first; this override then loads the two ledger-specific
		// types in a single request and fails if either is missing.
		super.initSlipType();

		// OWNとIFRS両方の伝票種別をロード
		String ownCode = getOwnSlipTypeNo();
		String ifrsCode = getIfrsSlipTypeNo();

		SlipTypeSearchCondition condition = new SlipTypeSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(new String[] { ownCode, ifrsCode });
		List<SlipType> typeList = (List<SlipType>) request(SlipTypeManager.class, "get", condition);

		// Matching is by code, so the order of the returned list does not matter; codes other than
		// the two requested are ignored.
		for (SlipType type : typeList) {
			if (ifrsCode.equals(type.getCode())) {
				ifrsSlipType = type;
			} else if (ownCode.equals(type.getCode())) {
				ownSlipType = type;
			}
		}

		// Either check failing aborts initialisation, so later code can use ownSlipType and
		// ifrsSlipType without null checks.
		if (ownSlipType == null) {
			throw new TException("I00128", ownCode);
		}
		if (ifrsSlipType == null) {
			throw new TException("I00128", ifrsCode);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#getManagerClass()
	 */
	@Override
	protected Class getManagerClass() {
		return InputGLSlipManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#getSlipInputType()
	 */
	@Override
	protected ItemSearchCondition.SlipInputType getSlipInputType() {
		return ItemSearchCondition.SlipInputType.TransferSlip;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#getPrintName()
	 */
	@Override
	protected String getPrintName() {
		return getWord("C11200"); // 修正振替伝票
	}

	/**
	 * 画面イベントを定義します。
	 */
	@Override
	protected void addViewEvent() {

		super.addViewEvent();

		mainView.ctrlBookType.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				changedBookType();
			}
		});
	}

	/**
	 * 会計帳簿タイプに合わせて決算回次の入力可否を切り替える
	 */
	protected void changedBookType() {
		
		// The closing-stage field is editable only for IFRS and only when the company allows more
		// than one settlement stage; with a maximum of 1 it stays locked even for IFRS.
		int max = getCompany().getFiscalPeriod().getMaxSettlementStage();

		mainView.ctrlCloseEntry.setEditMode(mainView.isSelectedIFRS() && max > 1);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#createSlipSearchCtrl()
	 */
	@Override
	protected TSlipSearchCtrl createSlipSearchCtrl() {

		TSlipSearchCtrl ctrl = new TSlipSearchCtrl(mainView);
		// Slip type codes and data kinds are paired by index, IFRS first, so both arrays must keep
		// the same order.
		ctrl.setSlipType(new String[] { ifrsSlipType.getCode(), ownSlipType.getCode() });
		ctrl.setDataKind(new String[] { ifrsSlipType.getDataType(), ownSlipType.getDataType() });
		// 他システムの伝票も検索対象に含める
		ctrl.setIncludeOtherSystem(true);
		return ctrl;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#createPatternSearchCtrl()
	 */
	@Override
	protected TSlipPatternSearchCtrl createPatternSearchCtrl() {
		TSlipPatternSearchCtrl ctrl = new TSlipPatternSearchCtrl(mainView);
		ctrl.setSlipType(new String[] { ifrsSlipType.getCode(), ownSlipType.getCode() });
		ctrl.setDataKind(new String[] { ifrsSlipType.getDataType(), ownSlipType.getDataType() });
		return ctrl;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#dispatch()
	 */
	@Override
	protected void dispatch() {
		super.dispatch();

		SWK_HDR hdr = slip.getHeader();
		// The ledger is inferred from the loaded header's data kind: IFRS only when it equals the
		// IFRS slip type's data kind, otherwise the own ledger is selected.
		boolean isIFRS = ifrsSlipType.getDataType().equals(hdr.getSWK_DATA_KBN());

		mainView.setSelectIFRS(isIFRS);

		// 決算回次
		if (isIFRS && 0 < hdr.getSWK_KSN_KBN()) {
			mainView.ctrlCloseEntry.num.setNumber(hdr.getSWK_KSN_KBN());
		}
	}

	/**
	 * 伝票日付の各種チェック<br>
	 * 
	 * @return true:問題なし false:NG
	 * @throws TException
	 */
	@Override
	protected boolean checkSlipDate() throws TException {

		// IFRS slips use their own date rules in place of the base checks, not in addition to
		// them.
		if (mainView.isSelectedIFRS()) {
			return checkSlipDateIfrs();
		}

		return super.checkSlipDate();
	}

	/**
	 * 会計帳簿=Iの場合の伝票日付チェック
	 * 
	 * @return true:問題なし false:NG
	 * @throws TException
	 */
	protected boolean checkSlipDateIfrs() throws TException {

		List<SWK_DTL> dtlList = mainView.ctrlDetail.getEntityList();

		// 伝票日付が前期以前かどうかのチェック
		if (mainView.ctrlSlipDate.isPriorOver()) {
			// I00130 伝票日付は前期以前になっています。
			showMessage("I00130");
			mainView.ctrlSlipDate.requestFocus();
			return false;
		}

		// Closing-stage rules apply only when the closing entry option is ticked; the date must be
		// a settlement date and the stage must be present and in range.
		if (mainView.ctrlCloseEntry.isSelected()) {
			if (!mainView.ctrlSlipDate.isSettlementDate()) {
				// I00045 決算日の日付を入力してください。
				showMessage("I00045");
				mainView.ctrlSlipDate.requestFocus();
				return false;
			}

			// 決算回次の妥当性チェック
			if (mainView.ctrlCloseEntry.num.isEmpty()) {
				// I00037 {0}を入力してください。
				showMessage("I00037", "C00718");
				mainView.ctrlCloseEntry.num.requestFocus();
				return false;
			}

			int stage = mainView.ctrlCloseEntry.num.getInt();
			int max = getCompany().getFiscalPeriod().getMaxSettlementStage();

			// The accepted range is 1 to the company's maximum stage; with a maximum of 3, a stage
			// of 0 or 4 is rejected and the message shows the bounds 1 and 3.
			if (stage <= 0 || max < stage) {
				// I00247 {0}が入力不可です。{1}～{2}で入力してください。
				showMessage("I00247", "C00718", 1, max);
				mainView.ctrlCloseEntry.num.requestFocus();
				return false;
			}
		}

		// 明細で使用されている法人すべてを日付チェックする
		String keyCompany = getCompanyCode();

		CompanySearchCondition compParam = new CompanySearchCondition();
		// Detail lines booked to the key company are skipped because that company's date was
		// already checked above; every other company code goes into one lookup condition.
		for (SWK_DTL dtl : dtlList) {
			String kcompany = dtl.getSWK_K_KAI_CODE();

			if (keyCompany.equals(kcompany)) {
				// キー法人の場合には検索しない
				continue;
			}

			compParam.addCode(kcompany);
		}

		// When every detail line belongs to the key company the server request is skipped
		// entirely.
		if (!compParam.getCodeList().isEmpty()) {
			// 読み込むものがある場合

			List<Company> kcompanyList = (List<Company>) request(CompanyManager.class, "get", compParam);

			for (Company kcompany : kcompanyList) {
				// Each other company is checked against its own fiscal period, and the first
				// failure stops the check with that company's code in the message.
				if (mainView.ctrlSlipDate.isPriorOver(kcompany)) {
					// I00133 明細の法人コード{0}の伝票日付が不正となります。
					showMessage("I00133", kcompany.getCode());
					mainView.ctrlSlipDate.requestFocus();
					return false;
				}
			}

		}

		return true;
	}

	/**
	 * ヘッダ内容の反映
	 * 
	 * @param hdr ヘッダ
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {

		// 新規フラグ値を保持
		boolean isNew = hdr.getINP_DATE() == null;

		super.reflectHeader(hdr);

		SlipType selectedSlipType = (mainView.isSelectedIFRS() ? ifrsSlipType : ownSlipType);

		// 伝票種別
		hdr.setSWK_DEN_SYU_NAME(selectedSlipType.getName());
		hdr.setSWK_DEN_SYU_NAME_S(selectedSlipType.getNames());
		hdr.setSWK_DEN_SYU_NAME_K(selectedSlipType.getNamek());

		String syu = Util.avoidNull(hdr.getSWK_DEN_SYU());
		// A slip type code belonging to another screen is left as it is, so a slip loaded from
		// another system keeps its own type; only new slips or slips already using one of this
		// screen's two types are switched to the selected one.
		if (isNew || "016".equals(syu) || "017".equals(syu)) {
			// 新規または自画面の伝票種別の場合は選択したものへ変更
			hdr.setSWK_SYS_KBN(selectedSlipType.getSystemDiv());
			hdr.setSWK_DEN_SYU(selectedSlipType.getCode());
		}

		// データ区分
		hdr.setSWK_DATA_KBN(selectedSlipType.getDataType());
		hdr.setAccountBook(mainView.isSelectedIFRS() ? AccountBook.IFRS : AccountBook.OWN);// 会計帳簿
	}

	/**
	 * 明細内容の反映
	 */
	@Override
	protected void reflectDetails() {
		super.reflectDetails();

		AccountBook accountBook = (mainView.isSelectedIFRS() ? AccountBook.IFRS : AccountBook.OWN);

		// Every detail line is stamped with the same account book as the header, so header and
		// details never disagree about the ledger.
		for (SWK_DTL dtl : slip.getDetails()) {
			dtl.setAccountBook(accountBook);
		}
	}

	/**
	 * クリア
	 */
	@Override
	protected void clearComponents() {
		super.clearComponents();
		// Clearing always returns the screen to the own ledger.
		mainView.setSelectIFRS(false);
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPanelCtrl#unlockAll()
	 */
	@Override
	protected void unlockAll() {
		try {
			// Locks are released for both slip types because slips of either ledger may have been
			// opened from this screen.
			List<String> slipTypes = new ArrayList<String>(2);
			slipTypes.add(ownSlipType.getCode());
			slipTypes.add(ifrsSlipType.getCode());

			request(getManagerClass(), "unlockAll", slipTypes);
		} catch (TException ex) {
			// Failures are passed to the error handler and not rethrown, so callers continue after
			// a failed unlock.
			errorHandler(ex);
		}
	}

	/**
	 * 排他制御の為のオブジェクトを返します。
	 * 
	 * @return 排他制御の為のオブジェクトを返します。
	 *         このメソッドが、nullを返した場合は、排他制御を行いません。
	 */
	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {

		// Built from the code getters rather than the loaded SlipType fields, so this works even
		// before initSlipType has run.
		return new SlipExclusiveControlMethod(getProgramInfo(), new String[] { getIfrsSlipTypeNo(), getOwnSlipTypeNo() });
	}

}
