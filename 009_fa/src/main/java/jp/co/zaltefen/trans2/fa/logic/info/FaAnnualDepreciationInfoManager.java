package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaAnnualDepreciation;

/**
 * N×v
 */
public interface FaAnnualDepreciationInfoManager {

	/**
	 * othex  љt f[^\`
	 * 
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public List<FaAnnualDepreciation> getData(FaAnnualDepreciationSearchCondition condition) throws Exception;

	/**
	 * v\
	 * 
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public byte[] doPreview(FaAnnualDepreciationSearchCondition condition) throws Exception;

	/**
	 * G nly
	 * 
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public byte[] doExcel(FaAnnualDepreciationSearchCondition condition) throws Exception;

}
