package jp.co.zaltefen.trans2.pe.model.agency;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 代理店管理
 */
public interface AgencyDao {
	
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
	 * 立替データ取得
	 * 
	 * @param cond
	 * @return 立替リスト
	 * @throws TException
	 */
	public List<SWK_DTL> getAdvancesList(PESlipAdvancesDetailCondition cond) throws TException;
	
	/**
	 * 仕訳明細見積フラグOFFからONに更新
	 * 
	 * @param companyCode
	 * @param dtlList 仕訳明細情報
	 * @throws TException
	 */
	public void updateAdvancesEstimate(String companyCode, SWK_DTL dtlList) throws TException;
	
	/**
	 * 仕訳明細見積フラグONからOFFに更新
	 * 
	 * @param slipNo
	 * @throws TException
	 */
	public void clearAdvancesEstimate(String slipNo) throws TException;
	
	/**
	 * 見積情報を更新
	 * 
	 * @param companyCode
	 * @param slipNo
	 * @throws TException
	 */
	public void updateEstimate(String companyCode, String slipNo) throws TException;

	/**
	 * 仕訳明細見積フラグOFFからONに更新（実仕訳のupdate用)
	 * 
	 * @param companyCode
	 * @param dtlList 仕訳明細情報
	 * @throws TException
	 */
	public void updateAdvancesReal(String companyCode, SWK_DTL dtlList) throws TException;

	/**
	 * 仕訳明細見積フラグONからOFFに更新(実仕訳のupdate用)
	 * 
	 * @param slipNo
	 * @throws TException
	 */
	public void clearAdvancesReal(String slipNo) throws TException;

	/**
	 * 紐付見積情報取得
	 * 
	 * @param slip
	 * @return 仕訳明細情報
	 * @throws TException
	 */
	public List<SWK_DTL> getAdvancesEstimate(Slip slip) throws TException;

	/**
	 * 紐付見積情報を元に戻す
	 * 
	 * @param slip
	 * @throws TException
	 */
	public void restoreAdvancesEstimate(Slip slip) throws TException;
}
