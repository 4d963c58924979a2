/*
 * Routes other-system data work to components looked up with getComponent: BalanceImporter for
 * listing, importing and deleting balances, CsvImporter for CSV files, IFDetailImporter for detail
 * import, and PC_ERR_DATDao for error rows. Each method fetches its component on every call and
 * keeps no state of its own. getExcel reads the login company's error rows and deletes them before
 * building the workbook. getCsvReport writes each PC_IF_SWK_DAT row that the DAO returns for the
 * condition as one line of double-quoted, comma-separated fields.
 */
package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.excel.OtherSystemErrDataExcel;

/**
 * 他システムデータサービス実装
 */
public class OtherSystemDataServiceManagerImpl extends TModel implements OtherSystemDataServiceManager {

	@Override
	public List<ImportData> get(OtherSystemDataCondition condition) throws TException {
		BalanceImporter dao = (BalanceImporter) getComponent(BalanceImporter.class);
		return dao.getImportData(condition);
	}

	@Override
	public List<PC_ERR_DAT> getErrData(OtherSystemDataCondition condition) {
		PC_ERR_DATDao dao = (PC_ERR_DATDao) getComponent(PC_ERR_DATDao.class);
		// getLoginCompanyCode calls loginCompany.getCode(), so the condition must carry a login
		// company or this throws a NullPointerException.
		return dao.getErrDatByKaicode(condition.getLoginCompanyCode());
	}

	@Override
	public Map<String, Object> importCsv(OtherSystemDataCondition condition, File file) throws Exception {
		CsvImporter logic = (CsvImporter) getComponent(CsvImporter.class);
		return logic.importCsv(condition, file);

	}

	@Override
	public void importBalance(OtherSystemDataCondition condition) throws TException {
		BalanceImporter dao = (BalanceImporter) getComponent(BalanceImporter.class);
		dao.importBalance(condition);
	}

	@Override
	public void delete(List<OtherSystemDataCondition> list) throws TException {
		BalanceImporter dao = (BalanceImporter) getComponent(BalanceImporter.class);
		dao.delete(list);
	}

	@Override
	public boolean importDetail(OtherSystemDataCondition condition) throws TException {
		IFDetailImporter dao = (IFDetailImporter) getComponent(IFDetailImporter.class);
		return dao.importDetail(condition);
	}

	@Override
	public byte[] getExcel(OtherSystemDataCondition condition) throws TException {
		// The rows must be read before deleteErrDat runs on the next lines, or the workbook would
		// be built from an empty table.
		List<PC_ERR_DAT> list = getErrData(condition);

		PC_ERR_DATDao dao = (PC_ERR_DATDao) getComponent(PC_ERR_DATDao.class);
		// Deletes every error row for the company, so a second call for the same company finds no
		// rows unless new errors have been written since.
		dao.deleteErrDat(condition.getLoginCompanyCode());// エラーデータ削除

		OtherSystemErrDataExcel layout = new OtherSystemErrDataExcel(getUser().getLanguage());

		return layout.getExcel(list);
	}

	@Override
	public byte[] getCsvReport(OtherSystemDataCondition condition) {
		// 出力ストリーム
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			// PrintWriter on a bare OutputStream encodes with the platform default charset, so the
			// bytes of the report depend on the server's setting.
			PrintWriter printWriter = new PrintWriter(byteArrayOutputStream);
			// CSVデータを取得する
			PC_IF_SWK_DATDao dao = (PC_IF_SWK_DATDao) getComponent(PC_IF_SWK_DATDao.class);
			List<PC_IF_SWK_DAT> list = dao.get(condition);

			// An empty list writes nothing, so the result is a zero-length array rather than null.
			for (PC_IF_SWK_DAT data : list) {
				StringBuffer line = new StringBuffer();

				// Fields are appended in a fixed order, 33 in all, and every field after the first
				// is preceded by a comma, so a line has no trailing comma. Dates go through
				// DateUtil.toYMDString and non-string values through Util.avoidNullNT before
				// StringUtil.addDQuo quotes them.
				line.append(StringUtil.addDQuo(data.getKAI_CODE()));
				line.append("," + StringUtil.addDQuo(DateUtil.toYMDString(data.getSWK_DEN_DATE())));
				line.append("," + StringUtil.addDQuo(data.getSWK_DEN_NO()));
				line.append("," + StringUtil.addDQuo(DateUtil.toYMDString(data.getSWK_UKE_DATE())));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_NENDO())));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_TUKIDO())));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_UPD_KBN())));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_KSN_KBN())));

				line.append("," + StringUtil.addDQuo(data.getSWK_DEP_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_KMK_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_HKM_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_UKM_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_TRI_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_CUR_CODE()));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_DC_KBN())));

				line.append("," + StringUtil.addDQuo(data.getSWK_KNR_CODE_1()));
				line.append("," + StringUtil.addDQuo(data.getSWK_KNR_CODE_2()));
				line.append("," + StringUtil.addDQuo(data.getSWK_KNR_CODE_3()));
				line.append("," + StringUtil.addDQuo(data.getSWK_KNR_CODE_4()));
				line.append("," + StringUtil.addDQuo(data.getSWK_KNR_CODE_5()));
				line.append("," + StringUtil.addDQuo(data.getSWK_KNR_CODE_6()));

				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_KIN())));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_BOOK_NO())));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_ADJ_KBN())));
				line.append("," + StringUtil.addDQuo(data.getSWK_GYO_TEK()));
				line.append("," + StringUtil.addDQuo(data.getSWK_GYO_TEK_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_AT_KMK_CODE()));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_IN_KIN())));
				line.append("," + StringUtil.addDQuo(Util.avoidNullNT(data.getSWK_CUR_RATE())));
				line.append("," + StringUtil.addDQuo(data.getSWK_AT_HKM_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_AT_UKM_CODE()));
				line.append("," + StringUtil.addDQuo(data.getSWK_KESI_KBN()));

				line.append("," + StringUtil.addDQuo(data.getSWK_GYO_NO()));

				// println ends each line with the platform line separator.
				printWriter.println(line.toString());
				printWriter.flush();
			}
			// The writer buffers characters, so this flush must come before toByteArray or the
			// last output could be missing from the array.
			printWriter.flush();
			return byteArrayOutputStream.toByteArray();
		} finally {
			// The finally block closes the stream on both the return path and the exception path.
			// The array has already been copied out by toByteArray before the stream is closed.
			ResourceUtil.closeOutputStream(byteArrayOutputStream);
		}
	}
}
