package jp.co.zaltefen.trans2.fa.logic.asset;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

/**
 * 固定資産情報取得
 */
public interface AssetGetter {

	/**
	 * FA情報取得(資産番号ごとに検索して枝番号が最大)
	 * 
	 * @param kaiCode
	 * @return FA情報
	 */
	public Fa getMaxNoFa(String kaiCode);
	
	
	/**
	 * FA情報取得(資産番号を指定して、その資産番号の中で枝番号が最大)
	 * 
	 * @param kaiCode
	 * @param assetNo
	 * @return FA情報
	 */
	public Fa getMaxNoFa(String kaiCode, String assetNo);

	/**
	 * 固定資産情報取得
	 * 
	 * @param kaiCode 会社コード
	 * @param assetNo 資産番号
	 * @param assetSubNo 枝番号
	 * @return 帳簿単位固定資産情報
	 * @throws Exception
	 */
	@Deprecated
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception;

	/**
	 * 固定資産情報取得
	 * 
	 * @param kaiCode 会社コード
	 * @param assetNo 資産番号
	 * @param assetSubNo 枝番号
	 * @param nendo 年度
	 * @return 年度単位固定資産情報
	 * @throws Exception
	 */
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo, int nendo) throws Exception;

	/**
	 * 固定資産情報取得
	 * 
	 * @param kaiCode 会社コード
	 * @param assetNo 資産番号
	 * @param assetSubNo 枝番号
	 * @param nendo 年度
	 * @param tradeNo 取引番号
	 * @param kijyunGetuDo 基準月度
	 * @return 固定資産情報
	 * @throws Exception
	 */
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo, int nendo, String tradeNo, String kijyunGetuDo)
		throws Exception;

	/**
	 * 固定資産情報取得<br>
	 * 1つの資産に複数枝番が選択されている場合は枝番の数だけ固定資産情報を作成して返す
	 * 
	 * @param condition 固定資産検索条件
	 * @return 固定資産情報 (複数枝番の場合、複数要素存在)
	 * @throws Exception
	 */
	public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception;

	/**
	 * 固定資産情報取得<br>
	 * 1つの資産に複数枝番が選択されている場合は枝番の数だけ固定資産情報を作成して返す<br>
	 * 検索年度・期以内の伝票を取得する
	 * 
	 * @param condition 固定資産検索条件
	 * @return 固定資産情報 (複数枝番の場合、複数要素存在)
	 * @throws Exception
	 */
	public List<Fa> getFa(FaSearchConditon condition) throws Exception;

	/**
	 * 固定資産マスタ情報取得<br>
	 * 1つの資産に複数枝番が選択されている場合は枝番の数だけ固定資産情報を作成して返す<br>
	 * 検索年度・期以内の伝票を取得する
	 * 
	 * @param condition 固定資産検索条件
	 * @return 固定資産マスタ情報 (複数枝番の場合、複数要素存在)
	 * @throws Exception
	 */
	public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) throws Exception;
}
