package jp.co.zaltefen.trans2.fa.logic.importData.assyuku;

import java.io.File;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

/**
 * 償却プラン取り込みのinterface
 */
public interface FaAssyukuImportInfoManager {
	
	/**
	 * @param file
	 * @return 取り込み後のList
	 * @throws TException
	 */
	public List<FaEstmAssyukuDtl> importData(File file) throws TException;
	
	/**
	 * 償却処理の更新
	 * @param list 
	 * @param cond 
	 * @param tukido 
	 * @throws TException
	 */
	public void update(List<FaEstmAssyukuDtl> list, FaSearchConditon cond, int tukido) throws TException;
}
