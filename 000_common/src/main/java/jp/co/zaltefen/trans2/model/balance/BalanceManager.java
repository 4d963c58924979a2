package jp.co.zaltefen.trans2.model.balance;

import java.util.List;

import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * AP (AP_ZAN) and AR (AR_ZAN) balances: their erasing by slips, reading and row maintenance.
 * Database errors come back as TRuntimeException (the callers declare no checked exception).
 */
public interface BalanceManager {

	/**
	 * 伝票の明細が消し込む残高に消込情報を書く
	 * @param slip 伝票
	 */
	void updateBalance(Slip slip);

	/**
	 * 消込伝票の債務残高の消込情報を消す
	 * @param condition 会社・消込伝票番号 (行)
	 */
	void clearApBalance(BalanceCondition condition);

	/**
	 * 消込伝票の債権残高の消込情報を消す
	 * @param condition 会社・消込伝票番号 (行)
	 */
	void clearArBalance(BalanceCondition condition);

	/**
	 * @param condition 会社・伝票番号/行・消込伝票番号/行
	 * @return 債務残高
	 */
	List<AP_ZAN> getApBalance(BalanceCondition condition);

	/**
	 * @param condition 会社・請求伝票番号/行・消込伝票番号/行
	 * @return 債権残高
	 */
	List<AR_ZAN> getArBalance(BalanceCondition condition);

	/**
	 * 債務残高のロック (USR_ID/PRG_ID) を外す
	 * @param condition 伝票番号・行
	 */
	void unlockApBalance(BalanceCondition condition);

	/**
	 * 債権残高のロック (USR_ID/PRG_ID) を外す
	 * @param condition 請求伝票番号・行
	 */
	void unlockArBalance(BalanceCondition condition);

	/** @param zan 追加する行 */
	void insertByUpdateDate(AP_ZAN zan);

	/**
	 * @param zan 更新する行 (UPD_DATE が一致する場合のみ)
	 * @return 更新件数 (0 は他で更新・削除済み)
	 */
	int updateByUpdateDate(AP_ZAN zan);

	/** @param zan 削除する行 (UPD_DATE が一致する場合のみ) */
	void deleteByUpdateDate(AP_ZAN zan);
}
