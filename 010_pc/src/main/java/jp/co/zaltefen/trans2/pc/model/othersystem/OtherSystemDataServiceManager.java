package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.io.File;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 他システムデータサービス
 */
public interface OtherSystemDataServiceManager {

	/**
	 * @param condition
	 * @return 結果リスト
	 * @throws TException
	 */
	public List<ImportData> get(OtherSystemDataCondition condition) throws TException;

	/**
	 * @param condition
	 * @return 結果リスト
	 */
	public List<PC_ERR_DAT> getErrData(OtherSystemDataCondition condition);

	/**
	 * @param condition
	 * @param file
	 * @return 結果
	 * @throws Exception
	 */
	public Map<String, Object> importCsv(OtherSystemDataCondition condition, File file) throws Exception;

	/**
	 * @param condition
	 * @throws TException
	 */
	public void importBalance(OtherSystemDataCondition condition) throws TException;

	/**
	 * @param conditions
	 * @throws TException
	 */
	public void delete(List<OtherSystemDataCondition> conditions) throws TException;

	/**
	 * @param condition
	 * @return 結果
	 * @throws TException
	 */
	public boolean importDetail(OtherSystemDataCondition condition) throws TException;

	/**
	 * ﾊﾞｯﾁｴﾗｰﾚﾎﾟｰﾄ作成(EXCEL)
	 * @param condition
	 * @return EXCELレポートデータ
	 * @throws TException
	 */
	public byte[] getExcel(OtherSystemDataCondition condition) throws TException;

	/**
	 * 自動・他システム伝票連携 CSVレポート
	 * @param condition
	 * @return CSVレポートデータ
	 * @throws TException
	 */
	public byte[] getCsvReport(OtherSystemDataCondition condition) throws TException;
}
