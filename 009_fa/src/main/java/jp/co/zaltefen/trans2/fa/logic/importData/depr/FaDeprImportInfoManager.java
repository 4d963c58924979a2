/*
 * Contract for reading a file into FaEstmDeprDtl rows and later updating from those rows under a
 * search condition and a tukido value.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.depr;

import java.io.File;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

public interface FaDeprImportInfoManager {
	
	public List<FaEstmDeprDtl> importData(File file) throws TException;
	
	public void update(List<FaEstmDeprDtl> deprList, FaSearchConditon condition, int tukido) throws TException;
}
