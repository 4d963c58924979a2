package jp.co.zaltefen.trans2.pe.model.agency;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * 代理店管理
 */
public interface AgencyManager extends InputGLSlipManager {

	/**
	 * 見積データ取得
	 * 
	 * @param cond
	 * @return 見積リスト
	 * @throws TException
	 */
	public List<SWK_DTL> getEstimateDataList(PESlipEstimateCondition cond) throws TException;
	
	/**
	 * 見積ヘッダ取得
	 * 
	 * @param cond
	 * @return 見積リスト
	 * @throws TException
	 */
	public List<SWK_HDR> getEstimateHdr(PESlipEstimateCondition cond) throws TException;

	/**
	 * 紐付見積情報取得
	 * 
	 * @param slip
	 * @return 仕訳明細情報
	 * @throws TException
	 */
	public List<SWK_DTL> getAdvancesEstimate(Slip slip) throws TException;

	/**
	 * 立替データ取得
	 * 
	 * @param cond
	 * @return 立替リスト
	 * @throws TException
	 */
	public List<SWK_DTL> getAdvancesList(PESlipAdvancesDetailCondition cond) throws TException;
	
	/**
	 * 代理店見積を登録
	 *
	 * @param slip
	 * @param oldSlip
	 * @param smeList
	 * @param isInvoice true:InvoiceNoを取得する false:InvoiceNoを取得しない
	 * @return 出力データ
	 * @throws TException 
	 */
	public byte[] entryEstimate(Slip slip, Slip oldSlip, List<SWK_DTL> smeList, Boolean isInvoice) throws TException;

	/**
	 * 代理店見積を削除
	 *
	 * @param slip
	 * @throws TException
	 */
	public void deleteEstimate(Slip slip) throws TException;

	/**
	 * 代理店見積削除キャンセルへ変更
	 *
	 * @param slip
	 * @throws TException
	 */
	public void deleteEstimateCancel(Slip slip) throws TException;

	/**
	 * 仕訳明細見積フラグOFFからONに更新
	 * 
	 * @param companyCode
	 * @param slipNo
	 * @throws TException
	 */
	public void lockAdvances(String companyCode, String slipNo) throws TException;
	
	/**
	 * 明細ロックを解除（見積フラグOFF）
	 * @param companyCode
	 * @param slipNo
	 * @throws TException
	 */
	public void unlockAdvances(String companyCode, String slipNo) throws TException;
	
	/**
	 * 全明細のロックを解除
	 * @param dtlList
	 * @throws TException
	 */
	public void unlockAllAdvances(List<SWK_DTL> dtlList) throws TException;

	/**
	 * 伝票取得
	 * 
	 * @param slipNo
	 * @param isEstimate
	 * @return Slip 
	 * @throws TException
	 */
	public Slip getSlip(String slipNo, Boolean isEstimate) throws TException;
	
	/**
	 * 代理店明細書実仕訳入力 確定
	 * @param slipList 複数伝票配列
	 * @param slipNo
	 * @param smeList
	 * @param isLeaveRes
	 * @return 出力データ
	 * @throws TException 
	 */
	public Map<String,byte[]> entryReal(List<Slip> slipList, String slipNo, List<SWK_DTL> smeList, Boolean isLeaveRes) throws TException;
	
	/**
	 * 代理店明細書実仕訳入力 削除
	 * @param slipList 複数伝票配列
	 * @throws TException
	 */
	public void deleteReal(List<Slip> slipList) throws TException;
	
	/**
	 * 指定された条件（日付、ポート）に合致する勘定科目を取得
	 * @param portControl
	 * @param standardDate
	 * @return 勘定科目
	 * @throws TException
	 */
	public List<PEItem> getItemList(PortControl portControl, Date standardDate) throws TException;

	/**
	 * 代理店実績見積の立替紐付を登録
	 * @param slip
	 * @param isLeaveRes
	 * @return 出力データ
	 * @throws TException
	 */
	public byte[] entryAdvances(Slip slip, Boolean isLeaveRes) throws TException;
		
	/**
	 * 伝票取得
	 * 
	 * @param headerEntity
	 * @param isEstimate
	 * @param portControl
	 * @return Slip 
	 * @throws TException
	 */
	public Slip getSlip(SWK_HDR headerEntity, Boolean isEstimate, PortControl portControl) throws TException;
}
