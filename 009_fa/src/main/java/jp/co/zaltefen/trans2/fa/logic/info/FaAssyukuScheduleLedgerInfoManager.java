package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaAssyukuScheduleLedger;

/**
 * YūŅķ`ĖŲCN
 */
public interface FaAssyukuScheduleLedgerInfoManager {

	/**
	 * othex  љt f[^\`
	 * 
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public List<FaAssyukuScheduleLedger> getData(FaAssyukuScheduleLedgerSearchCondition condition) throws Exception;

	/**
	 * v\
	 * 
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public byte[] doPreview(FaAssyukuScheduleLedgerSearchCondition condition) throws Exception;

	/**
	 * G nly
	 * 
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public byte[] doExcel(FaAssyukuScheduleLedgerSearchCondition condition) throws Exception;

}
