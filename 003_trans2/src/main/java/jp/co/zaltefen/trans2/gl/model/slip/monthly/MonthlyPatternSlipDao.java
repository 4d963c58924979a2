package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 月次仕訳Dao
 */
public interface MonthlyPatternSlipDao {

	/**
	 * 月次仕訳取り込み管理情報を取得します。
	 * 
	 * @param md 月次取込履歴条件パラメータ
	 * @return List<GL_SWK_MPTN_HDR> 月次取込履歴管理情報
	 * @throws TException
	 */
	public List<GL_SWK_MPTN_HDR> findHeaderByCondition(MonthlyPatternSlipCondition md) throws TException;

	/**
	 * 月次仕訳取り込み詳細情報を取得します。
	 * 
	 * @param param 月次取込履歴条件パラメータ
	 * @return List<SWK_DTL> 月次仕訳取り込み詳細情報
	 * @throws TException
	 */
	public List<SWK_DTL> findDetailByCondition(MonthlyPatternSlipCondition param) throws TException;

	/**
	 * 月次仕訳取り込み情報を取得します。
	 * 
	 * @param md 月次取込履歴条件パラメータ
	 * @return List<Slip> 月次仕訳取り込み情報
	 * @throws TException
	 */
	public List<Slip> findByCondition(MonthlyPatternSlipCondition md) throws TException;

	/**
	 * 部門別の月次パターン伝票を取得します。
	 * 
	 * @param md 月次取込履歴条件パラメータ
	 * @return List<MonthlyPatternSlip> 月次パターン伝票
	 * @throws TException
	 */
	public List<MonthlyPatternSlip> findDivisionByCondition(MonthlyPatternSlipCondition md) throws TException;

	/**
	 * ＧＬ＿伝票マスタとＧＬ＿伝票明細マスタを更新する
	 * 
	 * @param slip 仕訳
	 * @throws TException
	 */
	public void entryPattern(MonthlyPatternSlip slip) throws TException;
	
	/**
	 * 部門別をＤＢに保存する。
	 * 
	 * @param slip 仕訳
	 * @throws TException
	 */
	public void entryDivision(MonthlyPatternSlip slip) throws TException;

	/**
	 * ＧＬ＿伝票マスタとＧＬ＿伝票明細マスタを削除する
	 * 
	 * @param slip 仕訳
	 * @throws TException
	 */
	public void deletePattern(MonthlyPatternSlip slip) throws TException;
	

	/**
	 * 部門別ＧＬ＿伝票マスタとＧＬ＿伝票明細マスタを削除する
	 * 
	 * @param slip 仕訳
	 * @throws TException
	 */
	public void deleteDivision(MonthlyPatternSlip slip) throws TException;

	/**
	 * GL_SWK_MPTN_HDRを更新する
	 * 
	 * @param hdr ヘッダ情報のEntity
	 * @throws TException
	 */
	public void updateHistory(GL_SWK_MPTN_HDR hdr) throws TException;

}
