/*
 * Abstract base for building closing (settlement) journal slips from a ClosingEntryCondition,
 * which must be set through setCondition before any other method runs, because the date, stage,
 * entry mode and slip-type choices all read it directly. Ordinary slips are dated from the
 * condition's date, and each can get a reverse slip dated one day later whose type comes from the
 * capital type or the contract type. createGroupSlips merges per-purpose details into one slip per
 * company code. Subclasses supply the slip-type codes and addFunctionSlip. Slip numbers are
 * assigned and slips linked to their reverses only in entry mode, not in preview.
 */
package jp.co.zaltefen.trans2.lm.model.slip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.model.close.ClosingEntryCondition;
import jp.co.zaltefen.trans2.lm.model.info.LmManagementInfo;
import jp.co.zaltefen.trans2.lm.model.info.LmManagementInfoCondition;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * LM伝票作成のための決算情報
 */
public abstract class ClosingSlipFactory extends SlipFactory {

	/** 決算情報 */
	protected ClosingEntryCondition condition;

	/**
	 * 伝票種類に対するリバース伝票種類コード
	 * @param conType SlipFactoryクラスで判定されるContractType
	 * @return 伝票種類に対するリバース伝票種類コード
	 */
	protected abstract String getReverseSlipTypeNo(ContractType conType);
	
	
	/**
	 * 伝票種類に対するリバース伝票種類コード
	 * @param captType SlipFactoryクラスで判定されるCapitalType
	 * @return 伝票種類に対するリバース伝票種類コード
	 */
	protected abstract String getReverseSlipTypeNo(CapitalType captType);
	
	/**
	 * 今月の短期調達金の残高振替に対する伝票種類コード
	 * @return 伝票種類に対する伝票種類コード
	 */
	protected abstract String getGroupSlipTypeNo();
	
	/**
	 * 今月の短期調達金の残高振替に対するリバース伝票種類コード
	 * @return 伝票種類に対する伝票種類コード
	 */
	protected abstract String getGroupReverseSlipTypeNo();
	
	/**
	 * 決算情報の設定
	 * @param condition 決算情報の設定
	 */
	public void setCondition(ClosingEntryCondition condition) {
		// This is the only setter for the shared condition, and no method checks it for null, so
		// calling them before this throws a NullPointerException.
		this.condition = condition;
	}
	
	/**
	 * 伝票日付の取得（決算情報の日付の月末日）
	 * @return 伝票日付
	 */
	protected Date getSlipDate() {
		return DateUtil.getLastDate(condition.getDate());
	}

	/**
	 * リバース伝票での伝票日付
	 * @return リバース伝票を作成する日付
	 */
	protected Date getReverseSlipDate() {
		// The reverse slip is always dated one day after the closing slip date.
		return DateUtil.addDay(getSlipDate(), 1);
	}
	
	/**
	 * 決算情報から決算段階を取得
	 * @return 決算段階
	 */
	protected int getSettlementStage() {
		return condition.getStage();
	}

	/**
	 * 決算書類の起票に関するフラグ判定<br>
	 * 入力とプレビューの切替
	 * @return true：入力画面での決算書類の起票<br>false：プレビュー画面での決算書類の起票
	 */
	protected boolean isEntry() {
		return condition.isEntry();
	}
	
	/**
	 * リバース伝票の作成判定
	 * @param slip 作成リバース伝票の判定するための仕訳伝票
	 * @return true：リバース有り<br>false：リバース無し
	 */
	protected boolean isCreateReverseSlip(Slip slip) {
		// リバース対象の判定に必要な決算関係の情報を決算情報から取得
		Date slipDate = slip.getSlipDate();
		// Both settings come from the current company, not from the company on the slip.
		AccountConfig conf = getCompany().getAccountConfig();
		FiscalPeriod peri = getCompany().getFiscalPeriod();
		
		// 中間決算仕訳を繰り越さない設定で、年度決算月以外の決算仕訳はリバースしない
		if (!conf.isCarryJournalOfMidtermClosingForward() &&
				!peri.isSettlementMonthForYear(slipDate) &&
				slip.getSettlementStage() != 0) {
			// A reverse is skipped only when all three hold: midterm closing journals are not
			// carried forward, the slip date is outside the year-end settlement month, and the
			// stage is non-zero. A stage-0 slip is always reversed.
			return false;
		}
		return true;
	}

	/**
	 * 決算仕訳伝票にリバース仕訳伝票の追加
	 * @param slipList
	 * @param slip
	 * @throws TException
	 */
	protected void addReverseSlip(List<Slip> slipList, Slip slip) throws TException {
		
		// リバース仕訳伝票を作成しない判定
		if(isCreateReverseSlip(slip)){
			// 仕訳伝票がリバースの場合
			Slip reverseSlip = createReverseSlip(slip);
			// Only in entry mode does the reverse get a real slip number and the original point
			// back to it. In preview the reverse keeps the empty number set in createReverseSlip
			// and the original is not linked.
			if (isEntry()) {
				// 伝票番号の設定
				setSlipNo(reverseSlip);
				// 伝票明細と紐づき設定（リバースの伝票番号を入れる）
				slip.setReversingSlipNo(reverseSlip.getSlipNo());
			}
			// Only the reverse is added here; the caller must add the original slip to the list
			// itself.
			slipList.add(reverseSlip);
		}
	}

	
	/**
	 * リバース伝票の作成
	 * @param slip 振替前伝票
	 * @return リバース伝票
	 * @throws TException
	 */
	protected Slip createReverseSlip(Slip slip) throws TException {
		// リバース仕訳伝票の作成
		Slip reverseSlip = slip.toReverseSlip();
		// 伝票番号はまっさらの状態
		reverseSlip.setSlipNo("");
		// リバース伝票の発生日の設定
		reverseSlip.setSlipDate(getReverseSlipDate());
		// リバース元伝票番号の設定
		reverseSlip.setReversingSlipNo(slip.getSlipNo());
		// リバースされていることの方向
		reverseSlip.setReversing(true);
		
		// 伝票ヘッダ
		SWK_HDR hdr = reverseSlip.getHeader();
		// 決算仕訳区分の初期化
		hdr.setSWK_KSN_KBN(0);
		
		// 段取り情報での権利種類がnullの場合
		if(Util.isNullOrEmpty(condition.getCapitalType())){
			// LMパラメータの権利種類の種類のデフォルトを適用
			setSlipType(reverseSlip, getReverseSlipTypeNo(condition.getContractType()));
		} else {
			// LMパラメータの権利種類の種類のデフォルトを適用
			setSlipType(reverseSlip, getReverseSlipTypeNo(condition.getCapitalType()));
		}		
		// 伝票確定処理
		buildSlip(reverseSlip, getUser());
		// The reverse has an empty number, a date one day after the slip date, a back-link to the
		// original's number, a cleared settlement stage, and a type taken from the condition's
		// capital type, or from the contract type when the capital type is null or empty. It is
		// built before it is returned.
		return reverseSlip;
	}
	
	/**
	 * 伝票の新規作成
	 * @param company 対象会社
	 * @return 伝票の新規作成
	 */
	protected Slip createSlip(Company company) {
		// The new slip has no details and no date, so callers must set these.
		Slip slip = new Slip();
		// 伝票ヘッダの作成
		slip.setHeader(createHeader(company));
		// 対象会社の設定
		slip.setCompany(company);
		return slip;
	}

	/**
	 * 伝票ヘッダの新規作成
	 * @param company 対象会社
	 * @return 伝票の新規作成
	 */
	protected SWK_HDR createHeader(Company company) {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE(company.getCode());
		hdr.setSWK_TEK(getWord("C11431")); // 決算伝票
		// The request date is the current time, and the update count starts at zero, as for a new
		// slip.
		hdr.setSWK_IRAI_DATE(getNow());
		hdr.setSWK_SHR_KBN(0);
		hdr.setSWK_TUKE_KBN(0);
		hdr.setSWK_UPD_CNT(0);
		hdr.setAccountBook(AccountBook.BOTH);
		return hdr;
	}
	
	/**
	 * グループ毎に伝票が作成される
	 * @param groupMap 調達金情報
	 * @return グループ毎の伝票
	 * @throws TException
	 */
	protected List<Slip> createGroupSlips(Map<Purpose, List<SWK_DTL>> groupMap) throws TException {
		// 対象会社に該当する仕訳伝票の抽出
		Map<String, Slip> gruopSlipMap = new TreeMap<String, Slip>();

		// Each entry adds its details to its company's slip, then runs detail setup, name lookup,
		// build and addFunctionSlip on that slip again. A company with two purposes is therefore
		// processed twice, the second time with all of its details.
		for (Map.Entry<Purpose, List<SWK_DTL>> entry : groupMap.entrySet()) {
			Purpose purpose = entry.getKey();
			
			Company tcompany = purpose.getCmpBean();
			
			// ユーザ情報を対象会社に変更
			User groupUser = getUser(tcompany.getCode(), getUserCode());
			// グループ毎に伝票の作成
			Slip groupSlip = gruopSlipMap.get(tcompany.getCode());
			// The first purpose seen for a company fixes the header's department and customer. For
			// example, if purposes A and B both belong to company X, A creates the slip and B only
			// adds its details and sets its own customer on them.
			if (groupSlip == null) {
				// 未作成の場合、新規作成
				groupSlip = createSlip(tcompany);
				// 伝票発生日の設定
				groupSlip.setSlipDate(getSlipDate());
				// 決算仕訳区分の設定
				groupSlip.getHeader().setSWK_KSN_KBN(getSettlementStage());
				// LMパラメータの権利種類の種類のデフォルトを適用
				setSlipType(groupSlip, getGroupSlipTypeNo());
				
				// 部門・取引先の設定
				groupSlip.getHeader().setDepartment(purpose.getDepBean());
				groupSlip.getHeader().setCustomer(purpose.getCustomerBean());
				
				// A TreeMap keyed by company code keeps the returned slips in ascending
				// company-code order.
				gruopSlipMap.put(tcompany.getCode(), groupSlip);
			}
			// 各伝票に分けられた伝票明細の追加
			groupSlip.getDetails().addAll(entry.getValue());
			// 支払先の設定
			for (SWK_DTL dtl : entry.getValue()) {
				// This runs only over the details of the current purpose, so each detail keeps
				// the customer of the purpose it came from.
				dtl.setCustomer(purpose.getCustomerBean());
			}

			// サブクラスにて明細の配賦設定
			setupGroupDetails(getCompany(), tcompany, groupSlip.getDetails());

			// 各管理項目に対する名称補完
			transferNames(groupSlip);
			// 伝票確定処理
			buildSlip(groupSlip, groupUser);
			
			addFunctionSlip(groupSlip);
		}

		// A new list is returned, so changing it does not affect the map.
		return new ArrayList<Slip>(gruopSlipMap.values());
	}
	
	/**
	 * いくつかの処理の場合、伝票を分岐するようにした。<br>
	 * 前払利息の前準備、前払利息の洗替え:前払利息を含む伝票
	 * @param groupSlip
	 * @throws TException
	 */
	protected abstract void addFunctionSlip(Slip groupSlip) throws TException;
	
	/**
	 * リバース仕訳伝票を起票する。<br>
	 * （前払利息、前払利息の前準備・洗替え）
	 * @param slipList
	 * @param groupSlip
	 * @throws TException
	 */
	protected void addGroupReverseSlip(List<Slip> slipList, Slip groupSlip) throws TException {
		// リバース仕訳伝票を作成しない判定
		if(isCreateReverseSlip(groupSlip)){
			// グループ用のリバース仕訳伝票の作成
			Slip groupReverseSlip = createGroupReverseSlip(groupSlip);
			// As in addReverseSlip, numbering and the back-link happen only in entry mode; the
			// preview reverse stays unnumbered.
			if (isEntry()) {
				// 伝票番号の設定
				setSlipNo(groupReverseSlip);
				// 伝票明細のリバース伝票に紐づき設定
				groupSlip.setReversingSlipNo(groupReverseSlip.getSlipNo());
			}
			slipList.add(groupReverseSlip);
		}
		
	}
	
	/**
	 * リバース仕訳伝票の作成(前払利息、前払利息の前準備・洗替え)
	 * @param slip 振替対象の仕訳伝票
	 * @return グループ毎に振り替えられたリバース伝票
	 * @throws TException
	 */
	protected Slip createGroupReverseSlip(Slip slip) throws TException {
		// createReverseSlip sets and builds with the condition-based reverse type first. The group
		// reverse type replaces it here after the build, and setSlipType syncs the details again.
		Slip groupSlip = createReverseSlip(slip);
		// リバース仕訳伝票の伝票種類コード
		setSlipType(groupSlip, getGroupReverseSlipTypeNo());
		return groupSlip;
	}
	
	/**
	 * パラメータ毎に設定された伝票種類の設定
	 * @param slip パラメータから設定された伝票種類の設定
	 * @param slipTypeNo 参照されている伝票種類コード
	 * @throws TException 
	 */
	protected void setSlipType(Slip slip, String slipTypeNo) throws TException {
		
		// 自身パラメータの伝票種類をマスター情報から取得
		SlipType slipType = getSlipType(slip.getCompanyCode(), slipTypeNo);
		// 伝票ヘッダ
		SWK_HDR hdr = slip.getHeader();
		hdr.setSlipType(slipType);
		// 伝票種類の承認状態を設定する
		hdr.setSWK_UPD_KBN(slipType.getSlipState().value);
		// The approver fields are filled with the logged-in employee and the current time only
		// when the slip type's state is APPROVE. Otherwise they are cleared, so switching the type
		// on a slip also resets any earlier approval data.
		if (slipType.getSlipState() == SlipState.APPROVE) {
			hdr.setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode()); // ログイン者
			hdr.setSWK_SYO_EMP_NAME(getUser().getEmployee().getName()); // ログイン者
			hdr.setSWK_SYO_DATE(getNow()); // システム日時
		} else {
			hdr.setSWK_SYO_EMP_CODE(null);
			hdr.setSWK_SYO_EMP_NAME(null);
			hdr.setSWK_SYO_DATE(null);
		}
		// ヘッダ情報を明細に同期
		slip.synchDetails();
	}
	
	/**
	 * 各管理項目の名称補完
	 * @param slip 伝票
	 * @throws TException
	 */
	protected void transferNames(Slip slip) throws TException {

		// One condition object is reused for every detail. All six codes are overwritten on each
		// pass, so no code carries over from the previous detail.
		LmManagementInfoCondition tcondition = new LmManagementInfoCondition();
		// 対象会社の設定
		tcondition.setCompany(slip.getCompanyCode());

		// 各管理項目に対する名称補完
		for (SWK_DTL dtl : slip.getDetails()) {
			tcondition.setMana1_code(dtl.getSWK_KNR_CODE_1());
			tcondition.setMana2_code(dtl.getSWK_KNR_CODE_2());
			tcondition.setMana3_code(dtl.getSWK_KNR_CODE_3());
			tcondition.setMana4_code(dtl.getSWK_KNR_CODE_4());
			tcondition.setMana5_code(dtl.getSWK_KNR_CODE_5());
			tcondition.setMana6_code(dtl.getSWK_KNR_CODE_6());

			// The six names come from a single lookup on the detail's six codes within the slip's
			// company.
			LmManagementInfo info = getManagementInfo(tcondition);

			dtl.setSWK_KNR_NAME_1(info.getMana1_name());
			dtl.setSWK_KNR_NAME_2(info.getMana2_name());
			dtl.setSWK_KNR_NAME_3(info.getMana3_name());
			dtl.setSWK_KNR_NAME_4(info.getMana4_name());
			dtl.setSWK_KNR_NAME_5(info.getMana5_name());
			dtl.setSWK_KNR_NAME_6(info.getMana6_name());
		}
	}

	/**
	 * 科目に未使用の項目をカット
	 * @param slip 
	 */
	protected void cutNotUseItems(Slip slip) {
		// Every detail must already have an item, because its preferred item decides which fields
		// are kept. Each code is cleared together with its name, so the two never disagree.
		for (SWK_DTL dtl : slip.getDetails()) {
			// 明細の科目
			Item item = dtl.getItem();
			// 対象科目が取引先 を使用しないの場合
			if (item.getPreferedItem().getClientType() == CustomerType.NONE) {
				// The customer is dropped only when the item's client type is NONE; any other type
				// keeps it.
				dtl.setSWK_TRI_CODE(null);
				dtl.setSWK_TRI_NAME(null);
			}
			// 対象科目が社員を使用しないの場合
			if (!item.getPreferedItem().isUseEmployee()) {
				dtl.setSWK_EMP_CODE(null);
				dtl.setSWK_EMP_NAME(null);
			}
			// 対象科目が管理1を使用しないの場合
			if (!item.getPreferedItem().isUseManagement1()) {
				dtl.setSWK_KNR_CODE_1(null);
				dtl.setSWK_KNR_NAME_1(null);
			}
			// 対象科目が管理2を使用しないの場合
			if (!item.getPreferedItem().isUseManagement2()) {
				dtl.setSWK_KNR_CODE_2(null);
				dtl.setSWK_KNR_NAME_2(null);
			}
			// 対象科目が管理3を使用しないの場合
			if (!item.getPreferedItem().isUseManagement3()) {
				dtl.setSWK_KNR_CODE_3(null);
				dtl.setSWK_KNR_NAME_3(null);
			}
			// 対象科目が管理4を使用しないの場合
			if (!item.getPreferedItem().isUseManagement4()) {
				dtl.setSWK_KNR_CODE_4(null);
				dtl.setSWK_KNR_NAME_4(null);
			}
			// 対象科目が管理5を使用しないの場合
			if (!item.getPreferedItem().isUseManagement5()) {
				dtl.setSWK_KNR_CODE_5(null);
				dtl.setSWK_KNR_NAME_5(null);
			}
			// 対象科目が管理6を使用しないの場合
			if (!item.getPreferedItem().isUseManagement6()) {
				dtl.setSWK_KNR_CODE_6(null);
				dtl.setSWK_KNR_NAME_6(null);
			}
		}
	}
}
