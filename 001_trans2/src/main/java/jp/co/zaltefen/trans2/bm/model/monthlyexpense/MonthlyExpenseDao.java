package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 船舶燃料月次払出のDaoインターフェース
 */
public interface MonthlyExpenseDao {

	/**
	 * 検索
	 * 
	 * @param condition 条件
	 * @return 取得したデータリスト
	 * @throws TException
	 */
	public List<BM_BOM_DTL> get(MonthlyExpenseCondition condition) throws TException;

	/**
	 * 帳票用データ取得
	 * 
	 * @param dataList データリスト
	 * @param condition 条件
	 * @return 帳票用データ
	 */
	public MonthlyExpenseBook getBook(List<BM_BOM_DTL> dataList, MonthlyExpenseCondition condition);

	/**
	 * 帳票用伝票データ取得
	 * 
	 * @param condition 条件
	 * @param bmBomDtlList データリスト
	 * @param bmBunkerDtlList データリスト
	 * @throws TException
	 */
	public void getList(final MonthlyExpenseCondition condition, final List<BM_BOM_DTL> bmBomDtlList,
		final List<BM_BUNKER_DTL> bmBunkerDtlList) throws TException;

	/**
	 * 仮登録（燃料伝票明細金額計算部）
	 * 
	 * @param cond 条件
	 * @param dtl 燃料月別被帳データ
	 * @param dtlList 明細一覧
	 * @return 燃料伝票明細一覧
	 * @throws TException
	 */
	public List<BM_BUNKER_DTL> initBmBunkerDtl(final MonthlyExpenseCondition cond, final BM_BOM_DTL dtl,
		final List<BM_BUNKER_DTL> dtlList) throws TException;

	/**
	 * 燃料伝票データ取得処理。
	 * 
	 * @param condition 検索条件
	 * @param bmBomDtl 燃料月別被帳データ(絞込のためのデータ)
	 * @param slipNo 伝票番号
	 * @return 燃料伝票データ取得結果
	 * @throws TException
	 */
	public Slip getSlip(final MonthlyExpenseCondition condition, final BM_BOM_DTL bmBomDtl, final String slipNo)
		throws TException;

	/**
	 * 相殺データ取得処理。
	 * 
	 * @param condition 検索条件
	 * @param bmBomDtl 燃料月別被帳データ(絞込のための条件)
	 * @param slipNo 伝票番号
	 * @return 相殺伝票データ取得結果
	 * @throws TException
	 */
	public List<Slip> getStockSlip(final MonthlyExpenseCondition condition, final BM_BOM_DTL bmBomDtl,
		final String slipNo) throws TException;

	/**
	 * 船舶燃料月次払出データ削除
	 * 
	 * @param bmFuelBillHdr 船舶燃料月次払出データ
	 * @param bmCtrl 船舶マスタ情報
	 * @throws TException
	 */
	public void deleteBMDetail(BM_BOM_DTL bmFuelBillHdr, BMFuelControl bmCtrl) throws TException;

	/**
	 * 登録処理 (燃料月別被帳データ)
	 * 
	 * @param dtlList 燃料月別被帳データ一覧
	 * @throws TException
	 */
	public void entryBomDetail(List<BM_BOM_DTL> dtlList) throws TException;

	/**
	 * 登録処理(燃料伝票データ)。 (内部にて登録処理呼び出し)
	 * 
	 * @param dtlList 登録対象データリスト(燃料伝票明細)
	 * @param usrName ユーザ名
	 * @param entryFlag 本番、最終登録時はtrue、テスト時はfalse
	 * @throws TException
	 */
	public void entryBunkerDetail(List<BM_BUNKER_DTL> dtlList, String usrName, boolean entryFlag) throws TException;

	/**
	 * 在庫情報の更新
	 * 
	 * @param bmBom
	 * @throws TException
	 */
	public void updateBMFuelControl(BM_BOM_DTL bmBom) throws TException;

	/**
	 * 伝票ヘッダ作成
	 * 
	 * @param slipHdr ヘッダ情報
	 * @param cond 条件
	 * @param bmBomHdr 船舶燃料月次払出データ
	 * @param entryFlag 仮登録時はtrue、本登録時はfalse
	 * @return 作成処理後のヘッダ
	 * @throws TException 例外
	 */
	public SWK_HDR makeSlipHeader(SWK_HDR slipHdr, MonthlyExpenseCondition cond, BM_BOM_DTL bmBomHdr,
		boolean entryFlag) throws TException;
}
