package jp.co.zaltefen.trans2.fa.logic.depr;

import java.util.Date;

import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 償却方法のファクトリ
 */
public interface DepreciationMethodFactory {

	/**
	 * 償却方法のインスタンスを生成する
	 * 
	 * @param company
	 * @param kaiCode 会社コード
	 * @param currentDate
	 * @param deprMethod 償却方法
	 * @return 償却方法のインスタンス
	 * @throws Exception
	 */
	public DepreciationMethod getDepreciationMethod(Company company, String kaiCode, Date currentDate, int deprMethod) throws Exception;

	/**
	 * 償却方法のインスタンスを生成する
	 * 
	 * @param company
	 * @param deprMethod 償却方法
	 * @param currentDate
	 * @return 償却方法のインスタンス
	 * @throws Exception
	 */
	public DepreciationMethod getDepreciationMethod(Company company, int deprMethod, Date currentDate) throws Exception;

	/**
	 * 償却率取得クラスを作成する
	 * 
	 * @return DeprRateGetter 償却率取得クラス
	 */
	public DeprRateGetter createDeprRateGetter();

}
