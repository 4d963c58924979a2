/*
 * Imports a journal CSV file into the PC_IF_SWK_DAT interface table in two passes over the file.
 * The first pass checks each line in turn: column count, then field formats and ranges in
 * inputCheck, then department existence in depBeingCheck, then account and sub-code existence in
 * subjectBeingCheck and haveCheck. Each failing line is written as one PC_ERR_DAT row. The second
 * pass runs only when no line failed; it re-reads the file, maps each line with editIfswkdatEntity
 * and inserts it. Master lookups go through per-instance maps keyed by joined codes, and the int
 * flag fields are per-line scratch state that clear() resets, subjectBeingCheck fills from the
 * account master and haveCheck narrows from the sub-account and breakdown masters.
 */
package jp.co.zaltefen.trans2.pc.model.othersystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;
import jp.co.zaltefen.trans2.common.file.TCsvFileReader;

/**
 * ファイル取込 実装クラス
 */
public class CsvImporterImpl implements CsvImporter {

	/** 部門マスタ */
	protected Map<String, BMN_MST> bmnMap = new HashMap<String, BMN_MST>();

	/** 科目マスタ */
	protected Map<String, KMK_MST> kmkMap = new HashMap<String, KMK_MST>();

	/** 補助科目マスタ */
	protected Map<String, HKM_MST> hkmMap = new HashMap<String, HKM_MST>();

	/** 内訳科目マスタ */
	protected Map<String, UKM_MST> ukmMap = new HashMap<String, UKM_MST>();

	/** 取引先マスタ */
	protected Map<String, TRI_MST> triMap = new HashMap<String, TRI_MST>();

	/** 管理コード1マスタ */
	protected Map<String, KNR1_MST> knr1Map = new HashMap<String, KNR1_MST>();

	/** 管理コード2マスタ */
	protected Map<String, KNR2_MST> knr2Map = new HashMap<String, KNR2_MST>();

	/** 管理コード3マスタ */
	protected Map<String, KNR3_MST> knr3Map = new HashMap<String, KNR3_MST>();

	/** 管理コード4マスタ */
	protected Map<String, KNR4_MST> knr4Map = new HashMap<String, KNR4_MST>();

	/** 管理コード5マスタ */
	protected Map<String, KNR5_MST> knr5Map = new HashMap<String, KNR5_MST>();

	/** 管理コード6マスタ */
	protected Map<String, KNR6_MST> knr6Map = new HashMap<String, KNR6_MST>();

	/** 金額上限 */
	protected static final BigDecimal MAX_AMOUNT = new BigDecimal("9999999999999.9999");

	/** 金額下限 */
	protected static final BigDecimal MIN_AMOUNT = new BigDecimal("-9999999999999.9999");

	// 科目マスタ情報
	/** 補助区分 */
	protected int intHkmKbn = 0;

	/** 内訳区分 */
	protected int intUkmKbn = 2;

	/** 取引先コードフラグ */
	protected int intTriKbn = 0;

	/** 管理使用区分1 */
	protected int intKnrFlg1 = 0;

	/** 管理使用区分2 */
	protected int intKnrFlg2 = 0;

	/** 管理使用区分3 */
	protected int intKnrFlg3 = 0;

	/** 管理使用区分4 */
	protected int intKnrFlg4 = 0;

	/** 管理使用区分5 */
	protected int intKnrFlg5 = 0;

	/** 管理使用区分6 */
	protected int intKnrFlg6 = 0;

	/** DAO 部門マスタ */
	protected BMN_MSTDao bmnMstDao = null;

	/** DAO 科目マスタ */
	protected KMK_MSTDao kmkMstDao = null;

	/** DAO 補助科目マスタ */
	protected HKM_MSTDao hkmMstDao = null;

	/** DAO 内訳科目マスタ */
	protected UKM_MSTDao ukmMstDao = null;

	/** DAO 取引先マスタ */
	protected TRI_MSTDao triMstDao = null;

	/** DAO 管理コード1マスタ */
	protected KNR1_MSTDao knr1MstDao = null;

	/** DAO 管理コード2マスタ */
	protected KNR2_MSTDao knr2MstDao = null;

	/** DAO 管理コード3マスタ */
	protected KNR3_MSTDao knr3MstDao = null;

	/** DAO 管理コード4マスタ */
	protected KNR4_MSTDao knr4MstDao = null;

	/** DAO 管理コード5マスタ */
	protected KNR5_MSTDao knr5MstDao = null;

	/** DAO 管理コード6マスタ */
	protected KNR6_MSTDao knr6MstDao = null;

	/** CSV列数 */
	protected int numColumnsCsv = 33;

	/** DAO 仕訳インターフェースデータ */
	protected PC_IF_SWK_DATDao pcSwkDatDao = null;

	/** DAO エラーデータ */
	protected PC_ERR_DATDao pcErrDatDao = null;

	/**
	 * Restores the per-line flag fields to their starting values so that no flag from an earlier
	 * line's account, sub-account or breakdown master carries into the next check. intUkmKbn goes
	 * back to 2, a value that neither breakdown branch in haveCheck acts on.
	 */
	protected void clear() {
		this.intHkmKbn = 0;
		this.intUkmKbn = 2;
		this.intTriKbn = 0;
		this.intKnrFlg1 = 0;
		this.intKnrFlg2 = 0;
		this.intKnrFlg3 = 0;
		this.intKnrFlg4 = 0;
		this.intKnrFlg5 = 0;
		this.intKnrFlg6 = 0;
	}

	/**
	 * Reads the file once to validate every line and log each failure, then reads it again to
	 * insert the lines, but only if all of them passed. Returns the shared condition map, which
	 * after the loop holds the last line's department code and any error fields set last.
	 */
	@Override
	public Map<String, Object> importCsv(OtherSystemDataCondition condition, File file) throws Exception {

		TCsvFileReader in = null;
		// Holds the company code, user ID and import timestamp string, and insertCheckErrData and
		// editIfswkdatEntity both read these keys. Because the timestamp is taken once here, every
		// error row and every inserted row in one run share it.
		Map<String, Object> conditionMap = new HashMap<String, Object>();

		conditionMap.put("kaiCode", condition.getLoginCompany().getCode());

		// ログインID
		conditionMap.put("usrID", condition.getUser().getCode());

		// システム日付(文字型)
		conditionMap.put("systemDate", DateUtil.toYMDHMSString(Util.getCurrentDate()));

		// returnMap is the same object as conditionMap, so a put through either name lands in one
		// map. The error branches below mix both names and still build a single record for
		// insertCheckErrData.
		Map<String, Object> returnMap = conditionMap;

		try {
			in = new TCsvFileReader(file);
			List<String> clmn = null;
			// Starts true, and any failing line sets it false, so a single bad line keeps the
			// whole file from being inserted.
			boolean errFlg = true;

			int lin = 0;
			while ((clmn = in.readLineToColumnList()) != null) {
				// The first column is stored as depCode before any check, so an error row for this
				// line records it even when the column count is wrong.
				returnMap.put("depCode", clmn.get(0));
				// データ行抽出
				if (numColumnsCsv == clmn.size()) {
					// Copied into an array because the check and mapping methods take String[] and
					// index columns 0 through 32 directly.
					String[] arr = new String[clmn.size()];

					for (int cnt = 0; cnt < clmn.size(); cnt++) {
						arr[cnt] = clmn.get(cnt);
					}
					// 入力チェック
					String msg = inputCheck(arr, lin + 1);
					// An empty message means the line passed. editIfswkdatEntity parses numeric
					// columns with Integer.parseInt, so it is called only after inputCheck has
					// confirmed that those columns hold digits.
					if (!Util.isNullOrEmpty(msg)) {
						// Builds the slip number the same way editIfswkdatEntity does: year, then
						// month, then company. For example, year "1950", month "7" and company
						// "K1" give "19507K1".
						conditionMap.put("denNo", String.valueOf(clmn.get(4)) + clmn.get(5) + clmn.get(0));
						conditionMap.put("errTxt", msg);
						returnMap.put("lin", String.valueOf(lin + 1));

						errFlg = false;
						// Records the failure and goes on to the next line, so one run reports
						// every bad line rather than stopping at the first.
						insertCheckErrData(returnMap);

					} else {

						// IF_SWK_DASTに設定
						PC_IF_SWK_DAT pcSwkDat = editIfswkdatEntity(arr, conditionMap);
						// 部門在籍チェック
						msg = depBeingCheck(pcSwkDat, lin + 1);
						// The department check works on the mapped entity, not the raw array. If
						// it fails, the account check for this line is skipped.
						if (!Util.isNullOrEmpty(msg)) {
							conditionMap.put("denNo", pcSwkDat.getSWK_DEN_NO());
							conditionMap.put("errTxt", msg);
							returnMap.put("lin", String.valueOf(lin + 1));

							errFlg = false;
							insertCheckErrData(returnMap);

						} else {
							// 科目存在チェック
							msg = subjectBeingCheck(pcSwkDat, lin + 1);
							// The account check also runs haveCheck for the sub-account,
							// breakdown, trading partner and management codes, and the first of
							// those to fail supplies the message.
							if (!Util.isNullOrEmpty(msg)) {
								conditionMap.put("denNo", pcSwkDat.getSWK_DEN_NO());
								conditionMap.put("errTxt", msg);
								returnMap.put("lin", String.valueOf(lin + 1));

								errFlg = false;
								insertCheckErrData(returnMap);
							}
						}
					}
				} else {
					// A short line may lack columns 4 and 5, so the slip number is built only when
					// there are more than five columns; otherwise it is an empty string.
					conditionMap.put("denNo", clmn.size() > 5 ? String.valueOf(clmn.get(4)) + clmn.get(5) + clmn.get(0) : "");
					// The message carries the one-based line number and the expected count 33,
					// written here as a literal.
					returnMap.put("errTxt", "W00204/ /" + (lin + 1) + "/33");
					returnMap.put("lin", String.valueOf(lin + 1));

					errFlg = false;
					insertCheckErrData(returnMap);
				}

				// lin advances for every line, failed ones included, so reported line numbers stay
				// aligned with the file.
				lin++;

			}

			// 入力エラーないか
			if (errFlg) {

				// Opens a fresh reader because in has already been read to the end of the file.
				TCsvFileReader reader = new TCsvFileReader(file);

				// Resets the counter so that, after this loop, lin equals the number of inserted
				// rows.
				lin = 0;
				while ((clmn = reader.readLineToColumnList()) != null) {
					// There is no column-count check here. This pass runs only when every line in
					// the first pass had 33 columns and passed all checks, so indexing up to 32
					// and parsing numbers stay within what was already vetted.
					String[] arr = new String[clmn.size()];
					for (int cnt = 0; cnt < clmn.size(); cnt++) {
						arr[cnt] = clmn.get(cnt);
					}
					// 処理データセット
					// IF_SWK_DASTに設定
					PC_IF_SWK_DAT pcSwkDat = editIfswkdatEntity(arr, conditionMap);

					// One insert per line, in file order. Any exception from the insert leaves the
					// loop and propagates out of importCsv.
					pcSwkDatDao.insert(pcSwkDat);
					lin++;
				}

				TCsvFileReader.close(reader);
			}

			// lin is zero only when the file had no lines at all, because every line, valid or
			// not, advances it in the first pass. An empty file raises W00203.
			if (lin == 0) {
				throw new TException("W00203");
			}

		} catch (FileNotFoundException ex) {
			// E00021 = File can't be opened.
			throw new TException("E00021");
		} finally {
			// Closes the first-pass reader. A TException thrown by the empty-file check still
			// passes through this finally block.
			if (in != null) {
				in.close();
			}
		}
		return returnMap;
	}

	/**
	 * チェックエラーデータを登録
	 * 
	 * @param conditonMap
	 * @throws Exception
	 */
	protected void insertCheckErrData(Map<String, Object> conditonMap) throws Exception {

		PC_ERR_DAT pcErrDat = new PC_ERR_DAT();

		// The timestamp string stored by importCsv is parsed back into a Date and used for the
		// receive, input and update dates, so all three hold the same value.
		Date systemDate = DateUtil.toYMDHMSDate(conditonMap.get("systemDate").toString());

		pcErrDat.setKAI_CODE(Util.avoidNull(conditonMap.get("kaiCode")));
		pcErrDat.setDEP_CODE(Util.avoidNull(conditonMap.get("depCode")));
		pcErrDat.setUKE_DATE(systemDate);

		// Without a line number no row is written; the method returns silently and discards the
		// partly filled entity.
		if (Util.isNullOrEmpty(Util.avoidNull(conditonMap.get("lin")))) {
			return;
		}
		// Parses the numeric string that importCsv stored from lin + 1.
		pcErrDat.setSEQ(Integer.parseInt(Util.avoidNull(conditonMap.get("lin"))));
		pcErrDat.setDEN_NO(Util.avoidNull(conditonMap.get("denNo")));

		// Likewise, a line with no error text produces no row.
		if (Util.isNullOrEmpty(Util.avoidNull(conditonMap.get("errTxt")))) {
			return;
		}
		pcErrDat.setERR_TXT(Util.avoidNull(conditonMap.get("errTxt")));
		pcErrDat.setINP_DATE(systemDate);
		pcErrDat.setUPD_DATE(systemDate);
		// The same fixed program ID is written on every error row.
		pcErrDat.setPRG_ID("PC0300");
		pcErrDat.setUSR_ID(Util.avoidNull(conditonMap.get("usrID")));

		pcErrDatDao.insert(pcErrDat);
	}

	/**
	 * PC_IF_SWK_DASTに設定
	 * 
	 * @param colmn
	 * @param conditonMap
	 * @return PC_IF_SWK_DAT
	 * @throws ParseException
	 */
	protected PC_IF_SWK_DAT editIfswkdatEntity(final String[] colmn, final Map<String, Object> conditonMap)
		throws ParseException {

		// Maps one validated line onto a new entity, column by column. No master lookups happen
		// here, and the fixed update and closing classes are both set to 1.
		PC_IF_SWK_DAT pcSwkDat = new PC_IF_SWK_DAT();

		// Nullの場合、空文字にする
		for (int i = 0; i < colmn.length; i++) {
			// Replaces nulls in the caller's array in place, so after this call the caller's array
			// also holds empty strings instead of nulls.
			colmn[i] = Util.avoidNull(colmn[i]);
		}
		// 会社コード
		pcSwkDat.setKAI_CODE(colmn[0]);
		// 伝票日付
		pcSwkDat.setSWK_DEN_DATE(Util.isNullOrEmpty(colmn[1]) ? null : DateUtil.toYMDDate(colmn[1]));
		// 伝票番号
		pcSwkDat.setSWK_DEN_NO(Util.avoidNull(colmn[4]) + colmn[5] + colmn[0]);
		// 受付日
		Date systemDate = DateUtil.toYMDHMSDate(conditonMap.get("systemDate").toString());
		// Formatting to a year-month-day string and parsing it back drops the time part. The
		// receive date is therefore the import day at midnight, while the error table keeps the
		// full timestamp.
		String date = DateUtil.toYMDString(systemDate);
		systemDate = DateUtil.toYMDDate(date);
		pcSwkDat.setSWK_UKE_DATE(systemDate);

		// 年度
		if (!Util.isNullOrEmpty(colmn[4])) {
			// Integer.parseInt throws NumberFormatException on non-digits. inputCheck's digit and
			// range checks on column 4 keep such values from reaching this point.
			pcSwkDat.setSWK_NENDO(Integer.parseInt(colmn[4]));
		} else {
			pcSwkDat.setSWK_NENDO(0);
		}
		// 月度
		if (!Util.isNullOrEmpty(colmn[5])) {
			// An empty month maps to 0. inputCheck does not require column 5 and accepts the range
			// 0 to 12.
			pcSwkDat.setSWK_TUKIDO(Integer.parseInt(colmn[5]));
		} else {
			pcSwkDat.setSWK_TUKIDO(0);
		}
		// 更新区分
		pcSwkDat.setSWK_UPD_KBN(1);
		// 決算区分
		pcSwkDat.setSWK_KSN_KBN(1);
		// 部門コード
		pcSwkDat.setSWK_DEP_CODE(colmn[8]);
		// 科目コード
		pcSwkDat.setSWK_KMK_CODE(colmn[9]);
		// 補助科目
		pcSwkDat.setSWK_HKM_CODE(colmn[10]);
		// 内訳科目
		pcSwkDat.setSWK_UKM_CODE(colmn[11]);
		// 取引先
		pcSwkDat.setSWK_TRI_CODE(colmn[12]);
		// 通貨コード
		pcSwkDat.setSWK_CUR_CODE(colmn[13]);
		// 貸借区分
		if (!Util.isNullOrEmpty(colmn[14])) {
			// Left unset when empty. inputCheck requires this column and limits it to one digit
			// between 0 and 1, so on validated lines it is always 0 or 1.
			pcSwkDat.setSWK_DC_KBN(Integer.parseInt(colmn[14]));
		}
		// 管理1
		pcSwkDat.setSWK_KNR_CODE_1(colmn[15]);
		// 管理2
		pcSwkDat.setSWK_KNR_CODE_2(colmn[16]);
		// 管理3
		pcSwkDat.setSWK_KNR_CODE_3(colmn[17]);
		// 管理4
		pcSwkDat.setSWK_KNR_CODE_4(colmn[18]);
		// 管理5
		pcSwkDat.setSWK_KNR_CODE_5(colmn[19]);
		// 管理6
		pcSwkDat.setSWK_KNR_CODE_6(colmn[20]);
		// 金額
		pcSwkDat.setSWK_KIN(Util.isNullOrEmpty(colmn[21]) ? null : DecimalUtil.toBigDecimal(trimNum(colmn[21])));
		// 帳簿番号
		if (!Util.isNullOrEmpty(colmn[22])) {
			// After inputCheck, the book number is a single digit, 1 or 2.
			pcSwkDat.setSWK_BOOK_NO(Integer.parseInt(colmn[22]));
		}
		// 組区分
		if (!Util.isNullOrEmpty(colmn[23])) {
			// After inputCheck, the adjustment class is a single digit from 0 to 2.
			pcSwkDat.setSWK_ADJ_KBN(Integer.parseInt(colmn[23]));
		}
		// 行摘要
		pcSwkDat.setSWK_GYO_TEK(colmn[24]);
		// 摘要コード
		pcSwkDat.setSWK_GYO_TEK_CODE(colmn[25]);
		// 相手科目
		pcSwkDat.setSWK_AT_KMK_CODE(colmn[26]);
		// 外貨金額
		pcSwkDat.setSWK_IN_KIN(Util.isNullOrEmpty(colmn[27]) ? null : DecimalUtil.toBigDecimal(trimNum(colmn[27])));
		// 通貨レート
		pcSwkDat.setSWK_CUR_RATE(Util.isNullOrEmpty(colmn[28]) ? null : DecimalUtil.toBigDecimal(trimNum(colmn[28])));
		// 相手補助科目
		pcSwkDat.setSWK_AT_HKM_CODE(colmn[29]);
		// 相手内訳科目
		pcSwkDat.setSWK_AT_UKM_CODE(colmn[30]);
		// 消込区分
		pcSwkDat.setSWK_KESI_KBN(colmn[31]);
		// 行番号
		pcSwkDat.setSWK_GYO_NO(colmn[32]);

		// Column 32 is the last one read, which is why importCsv requires exactly 33 columns
		// before mapping.
		return pcSwkDat;
	}

	/**
	 * Runs the field checks in a fixed order and returns the message for the first failure, or an
	 * empty string. Required checks come first, then digit checks, the date format, and finally
	 * byte lengths and ranges, so the later checks parse values already known to be digits.
	 */
	@Override
	public String inputCheck(final String[] pcIfSwkDat, final int recordNumber) {
		// Resets the per-line flags at the start of each line's checks.
		this.clear();

		// エラーメッセージ
		String strMsgId = "";

		// 会社コード(必須)
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[0]))) {
			// Required-field messages take the form "W00180/<line>/<item code>".
			strMsgId = "W00180/" + recordNumber + "/" + "C02449";
			return strMsgId;
		}
		// 伝票日付(必須)
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[1]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C00599";
			return strMsgId;
		}
		// 年度(必須)
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[4])) || "0".equals(Util.avoidNull(pcIfSwkDat[4]))) {
			// A year of "0" counts as missing. "00" passes this check, but it is later rejected by
			// the 1900 to 2099 range check.
			strMsgId = "W00180/" + recordNumber + "/" + "C01940";
			return strMsgId;
		}
		// 部門コード(必須)
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[8]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C00571";
			return strMsgId;
		}
		// 科目コード(必須)
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[9]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C00572";
			return strMsgId;
		}
		// 貸借区分（必須）
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[14]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C01226";
			return strMsgId;
		}
		// 金額（必須）
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[21]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C00576";
			return strMsgId;
		}
		// 帳簿番号（必須）
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[22]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C11143";
			return strMsgId;
		}
		// 組区分（必須）
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[23]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C04017";
			return strMsgId;
		}
		// 外貨金額（必須）
		if (Util.isNullOrEmpty(Util.avoidNull(pcIfSwkDat[27]))) {
			strMsgId = "W00180/" + recordNumber + "/" + "C00574";
			return strMsgId;
		}

		// 半角数字以外（1）
		if (!Util.avoidNull(pcIfSwkDat[4]).matches("[0-9]*")) {
			// Digit-only messages put the item code before the line number:
			// "W00221/<item>/<line>". The pattern [0-9]* also matches an empty string, so an empty
			// month passes here.
			strMsgId = "W00221/C01940" + "/" + recordNumber;
			return strMsgId;
		}
		// 半角数字以外（2）
		if (!Util.avoidNull(pcIfSwkDat[5]).matches("[0-9]*")) {
			strMsgId = "W00221/C01941" + "/" + recordNumber;
			return strMsgId;
		}
		// 半角数字以外（3）
		if (!Util.avoidNull(pcIfSwkDat[14]).matches("[0-9]*")) {
			strMsgId = "W00221/C01226" + "/" + recordNumber;
			return strMsgId;
		}
		// 半角数字以外（4）
		if (!Util.isNumber(trimNum(pcIfSwkDat[21]))) {
			// The amount may contain commas and surrounding spaces, which trimNum removes before
			// Util.isNumber sees it. For example, " 1,234.5" becomes "1234.5".
			strMsgId = "W00221/C00576" + "/" + recordNumber;
			return strMsgId;
		}
		// 日付フォーマット
		if (!Util
			.avoidNull(pcIfSwkDat[1])
			.matches("^(?:19|20)[0-9][0-9](-|/)(?:(?:0{0,1}[1-9])|(?:1[0-2]))(-|/)(?:(?:[0-2]{0,1}[1-9])|(?:[1-3]{0,1}[0-1]))"))
		{
			// Checks form only: a four-digit year starting with 19 or 20, "-" or "/" separators
			// chosen independently, a month from 1 to 12 with an optional leading zero, and a day
			// pattern up to 31. So "1999/2/31" passes. This message carries no line number.
			strMsgId = "W00142";
			return strMsgId;
		}
		// 半角数字以外（5）
		if (!Util.avoidNull(pcIfSwkDat[22]).matches("[0-9]*")) {
			strMsgId = "W00221/C11143" + "/" + recordNumber;
			return strMsgId;
		}
		// 半角数字以外（6）
		if (!Util.avoidNull(pcIfSwkDat[23]).matches("[0-9]*")) {
			strMsgId = "W00221/C04017" + "/" + recordNumber;
			return strMsgId;
		}
		// 半角数字以外（7）
		if (!Util.isNumber(trimNum(pcIfSwkDat[27]))) {
			strMsgId = "W00221/C00574" + "/" + recordNumber;
			return strMsgId;
		}
		// 最大桁数
		// 会社コード
		if (Util.avoidNull(pcIfSwkDat[0]).getBytes().length > 10) {
			// Length checks count bytes from getBytes() in the platform default charset, so a
			// multi-byte character counts as more than one. Messages take the form
			// "W00223/<item>/<line>/<column>/<limit>", although this one ends with only "1".
			strMsgId = "W00223/C02449" + "/" + recordNumber + "/" + "1";
			return strMsgId;
		}

		// 年度
		if (Util.avoidNull(pcIfSwkDat[4]).getBytes().length > 4) {
			strMsgId = "W00223/C01940" + "/" + recordNumber + "/" + "5/4";
			return strMsgId;
		}
		// Runs only after the digit and length checks. For example, "2100" has four bytes and
		// passes the length check, but fails here with limit code C01267.
		if (Util.avoidNullAsInt(pcIfSwkDat[4]) < 1900 || Util.avoidNullAsInt(pcIfSwkDat[4]) > 2099) {
			strMsgId = "W00223/C01940" + "/" + recordNumber + "/" + "5/C01267";
			return strMsgId;
		}

		// 月度
		if (Util.avoidNull(pcIfSwkDat[5]).getBytes().length > 2) {
			strMsgId = "W00223/C01941" + "/" + recordNumber + "/" + "6/2";
			return strMsgId;
		}
		// The month range is 0 to 12 inclusive, so a month of 0 is accepted.
		if (Util.avoidNullAsInt(pcIfSwkDat[5]) < 0 || Util.avoidNullAsInt(pcIfSwkDat[5]) > 12) {
			strMsgId = "W00223/C01941" + "/" + recordNumber + "/" + "6/C01267";
			return strMsgId;
		}
		// 部門コード
		if (Util.avoidNull(pcIfSwkDat[8]).getBytes().length > 10) {
			strMsgId = "W00223/C00571" + "/" + recordNumber + "/" + "9/10";
			return strMsgId;
		}
		// 科目コード
		if (Util.avoidNull(pcIfSwkDat[9]).getBytes().length > 10) {
			// The item, column and limit in each message follow the same pattern: the column is
			// the one-based CSV position, here 10 for array index 9.
			strMsgId = "W00223/C00572" + "/" + recordNumber + "/" + "10/10";
			return strMsgId;
		}
		// 通貨コード
		if (Util.avoidNull(pcIfSwkDat[13]).getBytes().length > 3) {
			strMsgId = "W00223/C00665" + "/" + recordNumber + "/" + "14/3";
			return strMsgId;
		}
		// 貸借区分
		if (Util.avoidNull(pcIfSwkDat[14]).getBytes().length > 1) {
			strMsgId = "W00223/C01226" + "/" + recordNumber + "/" + "15/1";
			return strMsgId;
		}
		// The debit/credit class must be 0 or 1.
		if (Util.avoidNullAsInt(pcIfSwkDat[14]) < 0 || Util.avoidNullAsInt(pcIfSwkDat[14]) > 1) {
			strMsgId = "W00223/C01226" + "/" + recordNumber + "/" + "15/C01267";
			return strMsgId;
		}
		// 金額
		if (DecimalUtil.toBigDecimal(trimNum(pcIfSwkDat[21])).compareTo(MAX_AMOUNT) > 0
			|| DecimalUtil.toBigDecimal(trimNum(pcIfSwkDat[21])).compareTo(MIN_AMOUNT) < 0)
		{
			// Amounts outside plus or minus 9999999999999.9999 (13 integer digits and 4 fractional
			// digits) fail. This message has no limit part.
			strMsgId = "W00223/C00576" + "/" + recordNumber + "/" + "22";
			return strMsgId;
		}
		// 帳簿番号
		if (Util.avoidNull(pcIfSwkDat[22]).getBytes().length > 1) {
			strMsgId = "W00223/C11143" + "/" + recordNumber + "/" + "23/1";
			return strMsgId;
		}
		if (Util.avoidNullAsInt(pcIfSwkDat[22]) < 1 || Util.avoidNullAsInt(pcIfSwkDat[22]) > 2) {
			// The book number must be 1 or 2.
			strMsgId = "W00223/C11143" + "/" + recordNumber + "/" + "23/C11143";
			return strMsgId;
		}
		// 組区分
		if (Util.avoidNull(pcIfSwkDat[23]).getBytes().length > 1) {
			strMsgId = "W00223/C04017" + "/" + recordNumber + "/" + "24/1";
			return strMsgId;
		}
		if (Util.avoidNullAsInt(pcIfSwkDat[23]) < 0 || Util.avoidNullAsInt(pcIfSwkDat[23]) > 2) {
			// The adjustment class must be between 0 and 2.
			strMsgId = "W00223/C04017" + "/" + recordNumber + "/" + "24/C04017";
			return strMsgId;
		}
		// 外貨金額
		if (DecimalUtil.toBigDecimal(trimNum(pcIfSwkDat[27])).compareTo(MAX_AMOUNT) > 0
			|| DecimalUtil.toBigDecimal(trimNum(pcIfSwkDat[27])).compareTo(MIN_AMOUNT) < 0)
		{
			// The foreign-currency amount in column 28 has the same bounds as the amount.
			strMsgId = "W00223/C00574" + "/" + recordNumber + "/" + "28";
			return strMsgId;
		}

		// An empty string means every check passed.
		return strMsgId;
	}

	/**
	 * 半角カンマを空へ変換し、前後の空白を除去
	 * 
	 * @param value
	 * @return String 変換後文字列
	 */
	protected String trimNum(final String value) {
		// For example, " 12,345 " becomes "12345", and null becomes an empty string through
		// avoidNull. Only commas are removed.
		return Util.avoidNull(value).replaceAll(",", "").trim();
	}

	/**
	 * Looks up the department by company and department code through the cached getter. A missing
	 * department gives "W00224/ /<line>/9/C00571", where 9 is the one-based column of the
	 * department code.
	 */
	@Override
	public String depBeingCheck(final PC_IF_SWK_DAT pcIfSwkDat, final int num) {
		this.clear();

		// エラーメッセージ
		String strMsgId = "";

		String cmpCode = Util.avoidNull(pcIfSwkDat.getKAI_CODE());
		String depCode = Util.avoidNull(pcIfSwkDat.getSWK_DEP_CODE());

		// 部門マスタの取得
		BMN_MST bmnMstBean = getBMN_MST(cmpCode, depCode);

		if (bmnMstBean == null) {
			strMsgId = "W00224/ /" + num + "/" + "9" + "/" + "C00571";
			return strMsgId;
		}

		return strMsgId;
	}

	/**
	 * Fetches the account master, applies the fixed-department rule, loads the account's flags and
	 * then delegates to haveCheck. Because it starts with clear(), no flags from a previous line
	 * survive.
	 */
	@Override
	public String subjectBeingCheck(final PC_IF_SWK_DAT pcIfSwkDat, final int num) {
		this.clear();

		// エラーメッセージ
		String strMsgId = "";

		String cmpCode = Util.avoidNull(pcIfSwkDat.getKAI_CODE());
		String swkKmkCode = Util.avoidNull(pcIfSwkDat.getSWK_KMK_CODE());
		String depCode = Util.avoidNull(pcIfSwkDat.getSWK_DEP_CODE());

		// 科目マスタの取得
		KMK_MST kmkMstBean = getKMK_MST(cmpCode, swkKmkCode);

		// 固定部門と異なる部門の場合、科目マスタに存在しないデータとする
		if (pcIfSwkDat.getSWK_DEP_CODE() != null && kmkMstBean != null) {
			// When the account has a fixed department and the line's department differs, the
			// account is treated as missing. For example, fixed "D1" with line department "D2"
			// gives the not-found message for column 10. Only the local reference is cleared; the
			// cached master entry stays.
			if (kmkMstBean.getKOTEI_DEP_CODE() != null && !Util.isNullOrEmpty(kmkMstBean.getKOTEI_DEP_CODE())) {
				if (!depCode.equals(kmkMstBean.getKOTEI_DEP_CODE())) {
					kmkMstBean = null;
				}
			}
		}

		if (kmkMstBean == null) {
			strMsgId = "W00224/ /" + num + "/" + "10" + "/" + "C00572";
			return strMsgId;
		}

		// 科目マスタの設定
		intHkmKbn = kmkMstBean.getHKM_KBN();
		intTriKbn = kmkMstBean.getTRI_CODE_FLG();
		intKnrFlg1 = kmkMstBean.getKNR_FLG_1();
		intKnrFlg2 = kmkMstBean.getKNR_FLG_2();
		intKnrFlg3 = kmkMstBean.getKNR_FLG_3();
		intKnrFlg4 = kmkMstBean.getKNR_FLG_4();
		intKnrFlg5 = kmkMstBean.getKNR_FLG_5();
		intKnrFlg6 = kmkMstBean.getKNR_FLG_6();

		// The sub-code checks depend on the flags just copied, so this call must come after
		// clear() and after the copy.
		strMsgId = haveCheck(pcIfSwkDat, num);

		return strMsgId;
	}

	/**
	 * 補助科目・内訳科目・管理1〜6・取引先のチェック
	 * 
	 * @param pcIfSwkDat
	 * @param num
	 * @return strMsgId
	 */
	protected String haveCheck(final PC_IF_SWK_DAT pcIfSwkDat, final int num) {
		// エラーメッセージ
		String strMsgId = "";

		// Each code is read with nulls turned into empty strings. The checks run in order:
		// sub-account, breakdown, trading partner, then management codes 1 to 6, and the first
		// failure is returned.
		String cmpCode = Util.avoidNull(pcIfSwkDat.getKAI_CODE());
		String swkKmkCode = Util.avoidNull(pcIfSwkDat.getSWK_KMK_CODE());
		String swkHkmCode = Util.avoidNull(pcIfSwkDat.getSWK_HKM_CODE());
		String swkUkmCode = Util.avoidNull(pcIfSwkDat.getSWK_UKM_CODE());
		String swkTriCode = Util.avoidNull(pcIfSwkDat.getSWK_TRI_CODE());
		String swkKnrCode1 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_1());
		String swkKnrCode2 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_2());
		String swkKnrCode3 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_3());
		String swkKnrCode4 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_4());
		String swkKnrCode5 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_5());
		String swkKnrCode6 = Util.avoidNull(pcIfSwkDat.getSWK_KNR_CODE_6());

		// 補助科目・内訳科目チェック
		if (intHkmKbn == 0) {
			// When the account has no sub-accounts, any sub-account or breakdown code on the line
			// is an error. A code over 10 bytes gives the length message; otherwise the not-found
			// message is returned.
			if (!Util.isNullOrEmpty(swkHkmCode)) {
				if (swkHkmCode.getBytes().length > 10) {
					strMsgId = "W00223/C00602" + "/" + num + "/" + "11/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "11/" + "C00602";
				return strMsgId;
			}

			if (!Util.isNullOrEmpty(swkUkmCode)) {
				if (swkUkmCode.getBytes().length > 10) {
					strMsgId = "W00223/C00603" + "/" + num + "/" + "12/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "12/" + "C00603";
				return strMsgId;
			}
		}

		// 補助データ存在場合
		if (1 == intHkmKbn) {
			// 補助管理マスタの取得
			HKM_MST hkmMstBean = getHKM_MST(cmpCode, swkKmkCode, swkHkmCode);

			// The sub-account lookup is keyed by company, account and sub-account. An empty code
			// still queries the master under that key.
			if (hkmMstBean == null) {
				if (swkHkmCode.getBytes().length > 10) {
					strMsgId = "W00223/C00602" + "/" + num + "/" + "11/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "11/" + "C00602";
				return strMsgId;
			}
			// 内訳管理まで存在チェック対応
			intTriKbn = hkmMstBean.getTRI_CODE_FLG();
			intUkmKbn = hkmMstBean.getUKM_KBN();
			intKnrFlg1 = hkmMstBean.getKNR_FLG_1();
			intKnrFlg2 = hkmMstBean.getKNR_FLG_2();
			intKnrFlg3 = hkmMstBean.getKNR_FLG_3();
			intKnrFlg4 = hkmMstBean.getKNR_FLG_4();
			intKnrFlg5 = hkmMstBean.getKNR_FLG_5();
			intKnrFlg6 = hkmMstBean.getKNR_FLG_6();
		}

		// 内訳科目データなし場合
		if (intUkmKbn == 0) {
			// 内訳データまだある場合
			if (!Util.isNullOrEmpty(swkUkmCode)) {
				// Breakdown class 0 forbids a breakdown code on the line.
				if (swkUkmCode.getBytes().length > 10) {
					strMsgId = "W00223/C00603" + "/" + num + "/" + "12/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "12/" + "C00603";
				return strMsgId;
			}
		} else if (1 == intUkmKbn) {
			// 内訳管理マスタの取得
			UKM_MST ukmMstBean = getUKM_MST(cmpCode, swkKmkCode, swkHkmCode, swkUkmCode);

			// The breakdown lookup uses the full four-part key. A found breakdown overrides the
			// partner and management flags once more.
			if (ukmMstBean == null) {
				if (swkUkmCode.getBytes().length > 10) {
					strMsgId = "W00223/C00603" + "/" + num + "/" + "12/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "12/" + "C00603";
				return strMsgId;
			}
			// 管理まで存在チェック対応
			intTriKbn = ukmMstBean.getTRI_CODE_FLG();
			intKnrFlg1 = ukmMstBean.getKNR_FLG_1();
			intKnrFlg2 = ukmMstBean.getKNR_FLG_2();
			intKnrFlg3 = ukmMstBean.getKNR_FLG_3();
			intKnrFlg4 = ukmMstBean.getKNR_FLG_4();
			intKnrFlg5 = ukmMstBean.getKNR_FLG_5();
			intKnrFlg6 = ukmMstBean.getKNR_FLG_6();
		}

		// 取引先チェック
		if (isOffCheckExists(intTriKbn == 0, swkTriCode)) {
			if (!Util.isNullOrEmpty(swkTriCode)) {
				if (swkTriCode.getBytes().length > 10) {
					strMsgId = "W00223/C00786" + "/" + num + "/" + "13/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "13/" + "C00786";
				return strMsgId;
			}
		}

		// 得意先存在場合
		if (isOnCheckExists(intTriKbn == 2, swkTriCode, 2)) {
			// 取引先マスタの取得(得意先)
			TRI_MST mst = getTokuiTRI_MST(cmpCode, swkTriCode);

			// Partner class 2 looks the code up as a customer. The three-argument check passes
			// only when the code is non-empty and intTriKbn equals the requested class, so at most
			// one of the three partner lookups runs.
			if (mst == null) {
				if (swkTriCode.getBytes().length > 10) {
					strMsgId = "W00223/C00786" + "/" + num + "/" + "13/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "13/" + "C00786";
				return strMsgId;
			}
		}

		// 仕入先存在場合
		if (isOnCheckExists(intTriKbn == 3, swkTriCode, 3)) {
			// 取引先マスタの取得(仕入先)
			TRI_MST mst = getSiireTRI_MST(cmpCode, swkTriCode);

			// Partner class 3 looks the code up as a supplier, using its own cache key.
			if (mst == null) {
				if (swkTriCode.getBytes().length > 10) {
					strMsgId = "W00223/C00786" + "/" + num + "/" + "13/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "13/" + "C00786";
				return strMsgId;
			}
		}

		// 得意先 or 仕入先 存在場合
		if (isOnCheckExists(intTriKbn == 4, swkTriCode, 4)) {
			// 取引先マスタの取得(得意先 or 仕入先)
			TRI_MST mst = getToOrSiiTRI_MST(cmpCode, swkTriCode);

			// Partner class 4 accepts a partner of either kind.
			if (mst == null) {
				if (swkTriCode.getBytes().length > 10) {
					strMsgId = "W00223/C00786" + "/" + num + "/" + "13/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "13/" + "C00786";
				return strMsgId;
			}
		}

		// 管理使用区分1のチェック
		if (isOffCheckExists(intKnrFlg1 == 0, swkKnrCode1)) {
			if (!Util.isNullOrEmpty(swkKnrCode1)) {
				if (swkKnrCode1.getBytes().length > 10) {
					strMsgId = "W00223/C01025" + "/" + num + "/" + "16/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "16/" + "C01025";
				return strMsgId;
			}
		}

		// 管理コード1存在場合
		if (isOnCheckExists(1 == intKnrFlg1, swkKnrCode1)) {
			// 管理コード1マスタの取得
			KNR1_MST knr1MstBean = getKNR1_MST(cmpCode, swkKnrCode1);

			// The lookup runs for any non-empty management code 1, whatever intKnrFlg1 holds,
			// because the two-argument isOnCheckExists looks only at the code. Column 16 is
			// reported.
			if (knr1MstBean == null) {
				if (swkKnrCode1.getBytes().length > 10) {
					strMsgId = "W00223/C01025" + "/" + num + "/" + "16/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "16/" + "C01025";
				return strMsgId;
			}
		}

		// 管理使用区分2のチェック
		if (isOffCheckExists(intKnrFlg2 == 0, swkKnrCode2)) {
			if (!Util.isNullOrEmpty(swkKnrCode2)) {
				if (swkKnrCode2.getBytes().length > 10) {
					strMsgId = "W00223/C01027" + "/" + num + "/" + "17/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "17/" + "C01027";
				return strMsgId;
			}
		}

		// 管理コード2存在場合
		if (isOnCheckExists(1 == intKnrFlg2, swkKnrCode2)) {
			// 管理コード2マスタの取得
			KNR2_MST knr2MstBean = getKNR2_MST(cmpCode, swkKnrCode2);

			// Management code 2 follows the same pattern and reports column 17.
			if (knr2MstBean == null) {
				if (swkKnrCode2.getBytes().length > 10) {
					strMsgId = "W00223/C01027" + "/" + num + "/" + "17/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "17/" + "C01027";
				return strMsgId;
			}
		}

		// 管理使用区分3のチェック
		if (isOffCheckExists(intKnrFlg3 == 0, swkKnrCode3)) {
			if (!Util.isNullOrEmpty(swkKnrCode3)) {
				if (swkKnrCode3.getBytes().length > 10) {
					strMsgId = "W00223/C01029" + "/" + num + "/" + "18/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "18/" + "C01029";
				return strMsgId;
			}
		}

		// 管理コード3存在場合
		if (isOnCheckExists(1 == intKnrFlg3, swkKnrCode3)) {
			// 管理コード3マスタの取得
			KNR3_MST knr3MstBean = getKNR3_MST(cmpCode, swkKnrCode3);

			// Management code 3 follows the same pattern and reports column 18.
			if (knr3MstBean == null) {
				if (swkKnrCode3.getBytes().length > 10) {
					strMsgId = "W00223/C01029" + "/" + num + "/" + "18/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "18/" + "C01029";
				return strMsgId;
			}
		}

		// 管理使用区分4のチェック
		if (isOffCheckExists(intKnrFlg4 == 0, swkKnrCode4)) {
			if (!Util.isNullOrEmpty(swkKnrCode4)) {
				if (swkKnrCode4.getBytes().length > 10) {
					strMsgId = "W00223/C01031" + "/" + num + "/" + "19/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "19/" + "C01031";
				return strMsgId;
			}
		}

		// 管理コード4存在場合
		if (isOnCheckExists(1 == intKnrFlg4, swkKnrCode4)) {
			// 管理コード4マスタの取得
			KNR4_MST knr4MstBean = getKNR4_MST(cmpCode, swkKnrCode4);

			// Management code 4 follows the same pattern and reports column 19.
			if (knr4MstBean == null) {
				if (swkKnrCode4.getBytes().length > 10) {
					strMsgId = "W00223/C01031" + "/" + num + "/" + "19/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "19/" + "C01031";
				return strMsgId;
			}
		}

		// 管理使用区分5のチェック
		if (isOffCheckExists(intKnrFlg5 == 0, swkKnrCode5)) {
			if (!Util.isNullOrEmpty(swkKnrCode5)) {
				if (swkKnrCode5.getBytes().length > 10) {
					strMsgId = "W00223/C01033" + "/" + num + "/" + "20/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "20/" + "C01033";
				return strMsgId;
			}
		}

		// 管理コード5存在場合
		if (isOnCheckExists(1 == intKnrFlg5, swkKnrCode5)) {
			// 管理コード5マスタの取得
			KNR5_MST knr5MstBean = getKNR5_MST(cmpCode, swkKnrCode5);

			// Management code 5 follows the same pattern and reports column 20.
			if (knr5MstBean == null) {
				if (swkKnrCode5.getBytes().length > 10) {
					strMsgId = "W00223/C01033" + "/" + num + "/" + "20/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "20/" + "C01033";
				return strMsgId;
			}
		}

		// 管理使用区分6のチェック
		if (isOffCheckExists(intKnrFlg6 == 0, swkKnrCode6)) {
			if (!Util.isNullOrEmpty(swkKnrCode6)) {
				if (swkKnrCode6.getBytes().length > 10) {
					strMsgId = "W00223/C01035" + "/" + num + "/" + "21/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "21/" + "C01035";
				return strMsgId;
			}
		}

		// 管理コード6存在場合
		if (isOnCheckExists(1 == intKnrFlg6, swkKnrCode6)) {
			// 管理コード6マスタの取得
			KNR6_MST knr6MstBean = getKNR6_MST(cmpCode, swkKnrCode6);

			// Management code 6 follows the same pattern and reports column 21.
			if (knr6MstBean == null) {
				if (swkKnrCode6.getBytes().length > 10) {
					strMsgId = "W00223/C01035" + "/" + num + "/" + "21/10";
					return strMsgId;
				}
				strMsgId = "W00224/ /" + num + "/" + "21/" + "C01035";
				return strMsgId;
			}
		}
		// An empty string means every sub-code check passed.
		return strMsgId;

	}

	/**
	 * Off時チェックするかどうか
	 * 
	 * @param off
	 * @param code
	 * @return off時チェックするかどうか
	 */
	protected boolean isOffCheckExists(final boolean off, final String code) {
		// Returns false for every input.
		return false;
	}

	/**
	 * On時チェックするかどうか
	 * 
	 * @param on
	 * @param code
	 * @return on時チェックするかどうか
	 */
	protected boolean isOnCheckExists(final boolean on, final String code) {

		// True exactly when the code is non-empty; the boolean parameter does not enter the
		// result.
		return !Util.isNullOrEmpty(code);
	}

	/**
	 * チェックするかどうか
	 * 
	 * @param on
	 * @param code
	 * @param triKbn
	 * @return チェックするかどうか
	 */
	protected boolean isOnCheckExists(final boolean on, final String code, final int triKbn) {

		// Compares the instance field intTriKbn, not the passed boolean, with the requested
		// partner class.
		if (!Util.isNullOrEmpty(code) && this.intTriKbn == triKbn) {
			return true;
		}
		return false;
	}

	/**
	 * 部門取得
	 * 
	 * @param cmpCode
	 * @param depCode
	 * @return BMN_MST
	 */
	protected BMN_MST getBMN_MST(final String cmpCode, final String depCode) {
		// The key joins company and department with "<>". Null results are cached too, because
		// containsKey rather than a non-null get decides a hit, so a missing department is queried
		// only once per instance.
		String key = cmpCode + "<>" + depCode;

		if (this.bmnMap.containsKey(key)) {
			return this.bmnMap.get(key);
		}

		BMN_MST bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(cmpCode, depCode);

		this.bmnMap.put(key, bmnMstBean);

		return bmnMstBean;
	}

	/**
	 * 科目取得
	 * 
	 * @param cmpCode
	 * @param swkKmkCode
	 * @return KMK_MST
	 */
	protected KMK_MST getKMK_MST(final String cmpCode, final String swkKmkCode) {
		// Like the other maps, the account cache is never cleared in this class, so entries last
		// across lines and across calls for the life of the instance.
		String key = cmpCode + "<>" + swkKmkCode;

		if (this.kmkMap.containsKey(key)) {
			return this.kmkMap.get(key);
		}

		KMK_MST kmkMstBean = this.kmkMstDao.getKMK_MSTByKaicodeKmkcode(cmpCode, swkKmkCode);

		this.kmkMap.put(key, kmkMstBean);

		return kmkMstBean;
	}

	/**
	 * 補助科目
	 * 
	 * @param cmpCode
	 * @param swkKmkCode
	 * @param swkHkmCode
	 * @return HKM_MST
	 */
	protected HKM_MST getHKM_MST(final String cmpCode, final String swkKmkCode, final String swkHkmCode) {
		// The three-part key separates sub-accounts that share a code under different accounts.
		String key = cmpCode + "<>" + swkKmkCode + "<>" + swkHkmCode;
		if (this.hkmMap.containsKey(key)) {
			return this.hkmMap.get(key);
		}

		HKM_MST hkmMstBean = this.hkmMstDao.getHKM_MSTByKaicodeKmkcodeHkmcode(cmpCode, swkKmkCode, swkHkmCode);

		this.hkmMap.put(key, hkmMstBean);

		return hkmMstBean;
	}

	/**
	 * 内訳科目
	 * 
	 * @param cmpCode
	 * @param swkKmkCode
	 * @param swkHkmCode
	 * @param swkUkmCode
	 * @return UKM_MST
	 */
	protected UKM_MST getUKM_MST(final String cmpCode,
		final String swkKmkCode,
		final String swkHkmCode,
		final String swkUkmCode) {
		// The four-part key separates breakdowns that share a code under different account and
		// sub-account pairs.
		String key = cmpCode + "<>" + swkKmkCode + "<>" + swkHkmCode + "<>" + swkUkmCode;
		if (this.ukmMap.containsKey(key)) {
			return this.ukmMap.get(key);
		}

		UKM_MST ukmMstBean = this.ukmMstDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(cmpCode,
			swkKmkCode,
			swkHkmCode,
			swkUkmCode);

		this.ukmMap.put(key, ukmMstBean);

		return ukmMstBean;
	}

	/**
	 * 取引先取得(得意先)
	 * 
	 * @param cmpCode
	 * @param swkTriCode
	 * @return TRI_MST
	 */
	protected TRI_MST getTokuiTRI_MST(final String cmpCode, final String swkTriCode) {
		// Customer lookups use a two-part key, while supplier and either-kind lookups add "<>3"
		// and "<>4". The three searches therefore share triMap without overwriting one another for
		// the same code.
		String key = cmpCode + "<>" + swkTriCode;
		if (this.triMap.containsKey(key)) {
			return this.triMap.get(key);
		}

		TRI_MST mst = this.triMstDao.conditionTokuiSearch(cmpCode, swkTriCode);

		this.triMap.put(key, mst);

		return mst;
	}

	/**
	 * 取引先取得(仕入先)
	 * 
	 * @param cmpCode
	 * @param swkTriCode
	 * @return TRI_MST
	 */
	protected TRI_MST getSiireTRI_MST(final String cmpCode, final String swkTriCode) {
		// The "<>3" suffix keeps supplier results apart from customer results for the same code.
		String key = cmpCode + "<>" + swkTriCode + "<>3";
		if (this.triMap.containsKey(key)) {
			return this.triMap.get(key);
		}

		TRI_MST mst = this.triMstDao.conditionSiireSearch(cmpCode, swkTriCode);

		this.triMap.put(key, mst);

		return mst;
	}

	/**
	 * 取引先取得(得意先 or 仕入先)
	 * 
	 * @param cmpCode
	 * @param swkTriCode
	 * @return TRI_MST
	 */
	protected TRI_MST getToOrSiiTRI_MST(final String cmpCode, final String swkTriCode) {
		// The "<>4" suffix keeps either-kind results apart from the other two searches.
		String key = cmpCode + "<>" + swkTriCode + "<>4";
		if (this.triMap.containsKey(key)) {
			return this.triMap.get(key);
		}

		TRI_MST mst = this.triMstDao.conditionToOrSiiSearch(cmpCode, swkTriCode);

		this.triMap.put(key, mst);

		return mst;
	}

	/**
	 * 管理コード1
	 * 
	 * @param cmpCode
	 * @param swkKnrCode1
	 * @return KNR1_MST
	 */
	protected KNR1_MST getKNR1_MST(final String cmpCode, final String swkKnrCode1) {
		// Management-code caches key only on company and code, with no account part.
		String key = cmpCode + "<>" + swkKnrCode1;
		if (this.knr1Map.containsKey(key)) {
			return this.knr1Map.get(key);
		}

		KNR1_MST knr1MstBean = this.knr1MstDao.getKNR1_MSTByKaicodeKnrcode1(cmpCode, swkKnrCode1);

		this.knr1Map.put(key, knr1MstBean);

		return knr1MstBean;
	}

	/**
	 * 管理コード2
	 * 
	 * @param cmpCode
	 * @param swkKnrCode2
	 * @return KNR2_MST
	 */
	protected KNR2_MST getKNR2_MST(final String cmpCode, final String swkKnrCode2) {
		String key = cmpCode + "<>" + swkKnrCode2;
		if (this.knr2Map.containsKey(key)) {
			return this.knr2Map.get(key);
		}

		KNR2_MST knr2MstBean = this.knr2MstDao.getKNR2_MSTByKaicodeKnrcode2(cmpCode, swkKnrCode2);

		this.knr2Map.put(key, knr2MstBean);

		return knr2MstBean;
	}

	/**
	 * 管理コード3
	 * 
	 * @param cmpCode
	 * @param swkKnrCode3
	 * @return KNR3_MST
	 */
	protected KNR3_MST getKNR3_MST(final String cmpCode, final String swkKnrCode3) {
		String key = cmpCode + "<>" + swkKnrCode3;
		if (this.knr3Map.containsKey(key)) {
			return this.knr3Map.get(key);
		}

		KNR3_MST knr3MstBean = this.knr3MstDao.getKNR3_MSTByKaicodeKnrcode3(cmpCode, swkKnrCode3);

		this.knr3Map.put(key, knr3MstBean);

		return knr3MstBean;
	}

	/**
	 * 管理コード4
	 * 
	 * @param cmpCode
	 * @param swkKnrCode4
	 * @return KNR4_MST
	 */
	protected KNR4_MST getKNR4_MST(final String cmpCode, final String swkKnrCode4) {
		String key = cmpCode + "<>" + swkKnrCode4;
		if (this.knr4Map.containsKey(key)) {
			return this.knr4Map.get(key);
		}

		KNR4_MST knr4MstBean = this.knr4MstDao.getKNR4_MSTByKaicodeKnrcode4(cmpCode, swkKnrCode4);

		this.knr4Map.put(key, knr4MstBean);

		return knr4MstBean;
	}

	/**
	 * 管理コード5
	 * 
	 * @param cmpCode
	 * @param swkKnrCode5
	 * @return KNR5_MST
	 */
	protected KNR5_MST getKNR5_MST(final String cmpCode, final String swkKnrCode5) {
		String key = cmpCode + "<>" + swkKnrCode5;
		if (this.knr5Map.containsKey(key)) {
			return this.knr5Map.get(key);
		}

		KNR5_MST knr5MstBean = this.knr5MstDao.getKNR5_MSTByKaicodeKnrcode5(cmpCode, swkKnrCode5);

		this.knr5Map.put(key, knr5MstBean);

		return knr5MstBean;
	}

	/**
	 * 管理コード6
	 * 
	 * @param cmpCode
	 * @param swkKnrCode6
	 * @return KNR6_MST
	 */
	protected KNR6_MST getKNR6_MST(final String cmpCode, final String swkKnrCode6) {
		String key = cmpCode + "<>" + swkKnrCode6;
		if (this.knr6Map.containsKey(key)) {
			return this.knr6Map.get(key);
		}

		KNR6_MST knr6MstBean = this.knr6MstDao.getKNR6_MSTByKaicodeKnrcode6(cmpCode, swkKnrCode6);

		this.knr6Map.put(key, knr6MstBean);

		return knr6MstBean;
	}

	/**
	 * @param bmnMstDao bmnMstDao セットする BMN_MSTDao
	 */
	public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
		// Every DAO field starts as null and must be set before importCsv runs, or the first
		// lookup that needs it throws a NullPointerException.
		this.bmnMstDao = bmnMstDao;
	}

	/**
	 * @param hkmMstDao hkmMstDao セットする HKM_MSTDao
	 */
	public void setHkmMstDao(HKM_MSTDao hkmMstDao) {
		this.hkmMstDao = hkmMstDao;
	}

	/**
	 * @param kmkMstDao kmkMstDao セットする KMK_MSTDao
	 */
	public void setKmkMstDao(KMK_MSTDao kmkMstDao) {
		this.kmkMstDao = kmkMstDao;
	}

	/**
	 * @param knr1MstDao knr1MstDao セットする KNR1_MSTDao
	 */
	public void setKnr1MstDao(KNR1_MSTDao knr1MstDao) {
		this.knr1MstDao = knr1MstDao;
	}

	/**
	 * @param knr2MstDao knr2MstDao セットする KNR2_MSTDao
	 */
	public void setKnr2MstDao(KNR2_MSTDao knr2MstDao) {
		this.knr2MstDao = knr2MstDao;
	}

	/**
	 * @param knr3MstDao knr3MstDao セットする KNR3_MSTDao
	 */
	public void setKnr3MstDao(KNR3_MSTDao knr3MstDao) {
		this.knr3MstDao = knr3MstDao;
	}

	/**
	 * @param knr4MstDao knr4MstDao セットする KNR4_MSTDao
	 */
	public void setKnr4MstDao(KNR4_MSTDao knr4MstDao) {
		this.knr4MstDao = knr4MstDao;
	}

	/**
	 * @param knr5MstDao knr5MstDao セットする KNR5_MSTDao
	 */
	public void setKnr5MstDao(KNR5_MSTDao knr5MstDao) {
		this.knr5MstDao = knr5MstDao;
	}

	/**
	 * @param knr6MstDao knr6MstDao セットする KNR6_MSTDao
	 */
	public void setKnr6MstDao(KNR6_MSTDao knr6MstDao) {
		this.knr6MstDao = knr6MstDao;
	}

	/**
	 * @param triMstDao triMstDao セットする TRI_MSTDao
	 */
	public void setTriMstDao(TRI_MSTDao triMstDao) {
		this.triMstDao = triMstDao;
	}

	/**
	 * @param ukmMstDao セットする UKM_MSTDao
	 */
	public void setUkmMstDao(UKM_MSTDao ukmMstDao) {
		this.ukmMstDao = ukmMstDao;
	}

	/**
	 * @param pcSwkDatDao
	 */
	public void setPcSwkDatDao(PC_IF_SWK_DATDao pcSwkDatDao) {
		// Used only in importCsv's second pass, to insert validated lines.
		this.pcSwkDatDao = pcSwkDatDao;
	}

	/**
	 * @param pcErrDatDao
	 */
	public void setPcErrDatDao(PC_ERR_DATDao pcErrDatDao) {
		// Used by insertCheckErrData to write one row per failing line.
		this.pcErrDatDao = pcErrDatDao;
	}

}
