package jp.co.zaltefen.trans2.tc.model.contract;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

public interface TCContractManager {

	/**
	 * コードの取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public String getCode(TcContractSearchCondition condition) throws TException;

	/**
	 * 最大SEQ取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public TC_CTRT_SCHEDULE_DTL getMaxSeqSchedule(TcContractSearchCondition condition) throws TException;

	/**
	 * 最小昇順のスケジュール明細情報を取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public TC_CTRT_SCHEDULE_DTL getMinDuedateDtl(TC_CTRT_HIRE condition) throws TException;

	/**
	 * スケジュール明細取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_SCHEDULE_DTL> getTC_CTRT_SCHEDULE_DTL(TcContractSearchCondition condition) throws TException;

	/**
	 * 代理店取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_BROKERAGE> getTC_CTRT_BROKERAGE(TcContractSearchCondition condition) throws TException;

	/**
	 * 傭船契約情報を取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public TcContract get(TcContractSearchCondition condition) throws TException;

	/**
	 * 傭船契約情報の一覧取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_HDR> getList(TcContractSearchCondition condition) throws TException;

	/**
	 * 指定された傭船契約情報の中から最小Off HireのScheduleデータと、同じ傭船契約に当たる同じNominationのScheduleデータを取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_SCHEDULE_DTL> getScheduleList(TcContractSearchCondition condition) throws TException;

	/**
	 * Invoiceスケジュール情報の一覧
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_SCHEDULE_DTL> getInvoiceScheduleList(TcContractSearchCondition condition) throws TException;

	/**
	 * Invoiceバンカー情報の一覧
	 * @param condition
	 * @param scheduleSeq スケジュール通番
	 * @return
	 * @throws TException
	 */
	public List<TC_CTRT_BUNKER> getInvoiceBunkerList(TcContractSearchCondition condition, String scheduleSeq) throws TException;

	/**
	 * Invoiceリストを取得
	 * @param scdl
	 * @return
	 * @throws TException
	 */
	public TcContract getInvoiceList(List<TC_CTRT_SCHEDULE_DTL> scdl) throws TException;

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
	 * 入力中のDepartureのBunker Lock書込<br>
	 * BLOCK_FLG=0を1に変更
	 * 
	 * @param condition 実行条件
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

	/**
	 * 最小Off Hire日付のスケジュール明細情報を取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public TC_CTRT_SCHEDULE_DTL getOffHireSchedule(TcContractSearchCondition condition) throws TException;

	/**
	 * スケジュール明細情報からCTRT情報を取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public TC_CTRT_HDR getScheduleContract(TC_CTRT_SCHEDULE_DTL condition) throws TException;

	/**
	 * 傭船契約削除
	 * @param tc
	 * @throws TException
	 */
	public void delete(TcContractSearchCondition tc) throws TException;

	/**
	 * 傭船契約登録
	 * @param tc
	 * @throws TException
	 */
	public void entry(TcContract tc) throws TException;

	/**
	 * スケジュール登録
	 * @param tc
	 * @param updAct
	 * @throws TException
	 */
	public void entrySchedule(TcContractSearchCondition tc, List<TC_CTRT_SCHEDULE_DTL> updAct) throws TException;

	/**
	 * 傭船契約更新
	 * @param tc
	 * @throws TException
	 */
	public void modify(TcContract tc) throws TException;

	/**
	 * bytesを取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public byte[] getExcel(TcContractSearchCondition condition) throws TException;

	/**
	 * スケジュールEXCELファイルを取得
	 * @param condition
	 * @return
	 * @throws TException
	 */
	public byte[] getScheduleExcel(TcContractSearchCondition condition) throws TException;

	/**
	 * コラボ用 全ロック解除
	 * @param condition
	 * @throws TException
	 */
	public void unlock(TcContractSearchCondition condition) throws TException;

	/**
	 * 本体のみ全ロック解除
	 * @throws TException
	 */
	public void unlockAll() throws TException;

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
	 * コラボ用 ロック登録
	 * @param condition
	 * @throws TException
	 */
	public void lock(TcContractSearchCondition condition) throws TException;

	/**
	 * Bunkerロック登録
	 * @param headerInfo
	 * @throws TException
	 */
	public void lockBunker(TC_CTRT_BUNKER headerInfo) throws TException;
}
