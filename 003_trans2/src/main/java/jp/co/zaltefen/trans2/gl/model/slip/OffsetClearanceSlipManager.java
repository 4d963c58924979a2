package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 相殺消込機能の伝票Manager
 */
public interface OffsetClearanceSlipManager {

	/**
	 * 伝票データの登録
	 *
	 * @param slip 伝票更新用パラメタ
	 * @param obtainAmountDetail 回収処理金額明細
	 * @param offsetAmountDetail 相殺処理金額明細
	 * @param isPrint true:伝票を印刷する
	 * @param computeDivType
	 * @return byte[] 帳票作成
	 * @throws TException
	 */
	public byte[] entry(Slip slip, SWK_DTL obtainAmountDetail, SWK_DTL offsetAmountDetail, Boolean isPrint,
		String computeDivType) throws TException;

	/**
	 * 伝票番号指定のデータ削除
	 *
	 * @param slipNo 伝票番号
	 * @param dataType
	 *
	 * @throws TException
	 */
	void delete(String slipNo, String dataType) throws TException;

	/**
	 * パッケージによるExcel出力処理
	 *
	 * @param slip
	 * @return Excel出力Byte配列
	 */
	public byte[] getExcel(Slip slip) throws TException;

	/**
	 * Excel出力処理(明細1行ごとの出力)
	 *
	 * @param slip
	 * @param debit true:借方、false:貸方
	 * @return Excel出力Byte配列
	 */
	public byte[] getExcel(Slip slip, boolean debit) throws TException;

	/**
	 * 全伝票のロック解除
	 *
	 * @param slipType
	 * @throws TException 例外
	 */
	void unlockAll(String slipType) throws TException;

	/**
	 * 伝票を取得(明細毎出力)
	 *
	 * @param header
	 * @return slip
	 */
	public Slip getSlip(SWK_HDR header) throws TException;

	/**
	 * 取引先コードを条件に明細リスト（借方／貸方）を取得
	 *
	 * @param param 取引先コードを含むパラメータ
	 * @return 明細リスト
	 * @throws TException 例外
	 */
	public List<SWK_DTL> getDetailsByCustomer(SlipCondition param) throws TException;

	/**
	 * 取引先コードを条件に取引先情報を取得
	 *
	 * @param customerCode 取引先コード
	 * @return 取引先情報
	 * @throws TException 例外
	 */
	public Customer getCustomer(String customerCode) throws TException;

	/**
	 * 一時データに配賦情報を設定する
	 *
	 * @param slip 伝票
	 * @return 伝票
	 * @throws TException
	 */
	public Slip setupDetails(Slip slip) throws TException;
}
