package jp.co.zaltefen.trans2.tc.model.contract;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

public interface TCContractDao {

	/**
	 * TC_CTRT_HDRデータ削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteTC_CTRT_HDR(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_BUNKERデータ削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteTC_CTRT_BUNKER(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_HIREデータ削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteTC_CTRT_HIRE(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_BROKERAGEデータ削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteTC_CTRT_BROKERAGE(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_SCHEDULEデータ削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteSchedule(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_SCHEDULE_DTLデータ削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteTC_CTRT_SCHEDULE_DTL(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_BROKERAGE_DTLデータ削除
	 * @param condition
	 * @throws TException
	 */
	public void deleteTC_CTRT_BROKERAGE_DTL(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_HDRデータ登録
	 * @param tcCtrtHdr
	 * @throws TException
	 */
	public void insertTC_CTRT_HDR(TC_CTRT_HDR tcCtrtHdr) throws TException;

	/**
	 * TC_CTRT_BUNKERデータ登録
	 * @param tcCtrtBunker
	 * @throws TException
	 */
	public void insertTC_CTRT_BUNKER(TC_CTRT_BUNKER tcCtrtBunker) throws TException;

	/**
	 * TC_CTRT_HIREデータ登録
	 * @param tcCtrtHire
	 * @throws TException
	 */
	public void insertTC_CTRT_HIRE(TC_CTRT_HIRE tcCtrtHire) throws TException;

	/**
	 * TC_CTRT_BROKERAGEデータ登録
	 * @param tcCtrtBrokerage
	 * @throws TException
	 */
	public void insertTC_CTRT_BROKERAGE(TC_CTRT_BROKERAGE tcCtrtBrokerage) throws TException;

	/**
	 * TC_CTRT_SCHEDULE_DTLデータ登録
	 * @param tcCtrtScheduleDtl
	 * @throws TException
	 */
	public void insertTC_CTRT_SCHEDULE_DTL(TC_CTRT_SCHEDULE_DTL tcCtrtScheduleDtl) throws TException;

	/**
	 * TC_CTRT_BROKERAGE_DTLデータ登録
	 * @param tcCtrtBrokerageDtl
	 * @throws TException
	 */
	public void insertTC_CTRT_BROKERAGE_DTL(TC_CTRT_BROKERAGE_DTL tcCtrtBrokerageDtl) throws TException;

	/**
	 * TC_CTRT_HDRデータ更新
	 * @param tcCtrtHdr
	 * @throws TException
	 */
	public void modifyTC_CTRT_HDR(TC_CTRT_HDR tcCtrtHdr) throws TException;

	/**
	 * TC_CTRT_SCHEDULE_DTLデータ更新
	 * @param tcCtrtScheduleDtl
	 * @throws TException
	 */
	public void modifyTC_CTRT_SCHEDULE_DTL(TC_CTRT_SCHEDULE_DTL tcCtrtScheduleDtl) throws TException;

	/**
	 * コードの取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public String getCode(TcContractSearchCondition condition) throws TException;

	/**
	 * 最小昇順のスケジュール明細情報を取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public TC_CTRT_SCHEDULE_DTL getMinDuedateDtl(TC_CTRT_HIRE condition) throws TException;

	/**
	 * TC_CTRT_HDRデータ取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_HDR> getTC_CTRT_HDR(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_BUNKERデータ取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_BUNKER> getTC_CTRT_BUNKER(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_HIREデータ取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_HIRE> getTC_CTRT_HIRE(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_BROKERAGE取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_BROKERAGE> getTC_CTRT_BROKERAGE(TcContractSearchCondition condition) throws TException;

	/**
	 * TC_CTRT_SCHEDULE_DTL取得
	 * @param condition
	 * @param isAsc
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_SCHEDULE_DTL> getTC_CTRT_SCHEDULE_DTL(TcContractSearchCondition condition,
		boolean isAsc) throws TException;

	/**
	 * TC_CTRT_BROKERAGE_DTL取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_BROKERAGE_DTL> getTC_CTRT_BROKERAGE_DTL(TcContractSearchCondition condition) throws TException;

	/**
	 * Invoiceスケジュール情報の一覧
	 * @param condition
	 * @param onHire
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_SCHEDULE_DTL> getInvoiceScheduleList(TcContractSearchCondition condition, boolean onHire) throws TException;

	/**
	 * Invoiceバンカー情報の一覧
	 * @param condition
	 * @param scheduleSeq スケジュール通番
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_BUNKER> getInvoiceBunkerList(TcContractSearchCondition condition, String scheduleSeq) throws TException;

	/**
	 * ヘッダ部分のみのロック解除
	 * @param condition
	 * @throws TException
	 */
	public void unlockHeader(TcContractSearchCondition condition) throws TException;

	/**
	 * スケジュール部分のみのロック解除
	 * @param condition
	 * @throws TException
	 */
	public void unlockSchedule(TcContractSearchCondition condition) throws TException;

	/**
	 * 全ロック解除
	 * @throws TException
	 */
	public void unlockAll() throws TException;

	/**
	 * ヘッダ部分のロック登録
	 * @param condition
	 * @throws TException
	 */
	public void lockHeader(TcContractSearchCondition condition) throws TException;

	/**
	 * スケジュール部分のロック登録
	 * @param condition
	 * @throws TException
	 */
	public void lockSchedule(TcContractSearchCondition condition) throws TException;

	/**
	 * Invoice未紐づけ情報を紐づけ済みに変更
	 * @param condition
	 * @throws TException
	 */
	public void updateLinkedSchedule(TcContractSearchCondition condition) throws TException;

	/**
	 * Invoice紐づけ済みをInvoice未紐づけ情報に変更
	 * @param condition
	 * @throws TException
	 */
	public void updateUnlinkedSchedule(TcContractSearchCondition condition) throws TException;

	/**
	 * 入力中のDepartureのBunker Lock書込
	 * 
	 * @param condition 条件
	 * @param createdPerson 作成者
	 * @param recordDate レコード日付
	 * @throws TException 
	 */
	public void updateLinkedBunker(TcContractSearchCondition condition, String createdPerson, Date recordDate) throws TException;

	/**
	 * 入力中のDepartureのBunker Lockの解除 <br>
	 * BLOCK_FLG=1(ロック)を0(未ブロック)に変更<br>
	 * 
	 * @param condition 条件
	 * @param createdPerson 作成者
	 * @param recordDate レコード日付
	 * @throws TException
	 */
	public void updateUnlinkedBunker(TcContractSearchCondition condition, String createdPerson, Date recordDate) throws TException;
}
